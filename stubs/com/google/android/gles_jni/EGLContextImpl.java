/*
 * Stand-in for the device's com.google.android.gles_jni.EGLContextImpl, for running AndroidLauncher
 * under Robolectric on a JVM: EGL10.EGL_NO_CONTEXT is one of these, and the device's class makes a
 * JNI-bound GL on construction, which a JVM lacks. This one holds only its handle.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}
