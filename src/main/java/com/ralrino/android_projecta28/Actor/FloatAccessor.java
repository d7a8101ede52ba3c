/*
 * Tween accessor for Float targets: getValues reports the float itself as one value only for SCALE
 * and zero values for any other type, while setValues changes nothing for every type.
 */
package com.ralrino.android_projecta28.Actor;

import aurelienribon.tweenengine.TweenAccessor;

public class FloatAccessor implements TweenAccessor<Float>{
	public static final int ALPHA = 0;						//透明
	public static final int SCALE = 1;						//缩放
	
	@Override
	public int getValues(Float target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case SCALE:
				returnValues[0] = target;
			    return 1;
			default:
			    return 0;
		}
	}

	@Override
	public void setValues(Float target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case SCALE:
				break;
			default:
			    break;
		}
	}
}
