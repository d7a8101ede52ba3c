/*
 * Stand-in for the device's javax.microedition.khronos.egl.EGLContext, for running AndroidLauncher
 * under Robolectric on a JVM: the device's class binds its EGL through JNI, which a JVM lacks.
 * getEGL() gives a proxy EGL10 that reports one config from eglChooseConfig (so libGDX's OpenGL ES
 * 2.0 check passes), true from the other boolean calls and EGL_SUCCESS from eglGetError; no surface
 * is ever made, so nothing is drawn.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGLDisplay DISPLAY = new EGLDisplay() {
	};
	private static final EGLConfig CONFIG = new EGLConfig() {
	};
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					String name = method.getName();
					if (name.equals("eglChooseConfig")) {
						EGLConfig[] configs = (EGLConfig[]) args[2];
						if (configs != null && configs.length > 0) {
							configs[0] = CONFIG;
						}
						((int[]) args[4])[0] = 1;
						return true;
					} else if (name.equals("eglGetDisplay")) {
						return DISPLAY;
					} else if (name.equals("eglGetError")) {
						return EGL10.EGL_SUCCESS;
					} else if (name.equals("hashCode")) {
						return System.identityHashCode(proxy);
					} else if (name.equals("equals")) {
						return proxy == args[0];
					} else if (name.equals("toString")) {
						return "EGL10 stand-in";
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) {
						return true;
					} else if (type == int.class) {
						return 0;
					}
					return null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
