/*
 * Lets the tween engine animate an Actor's transparency: getValues reports one value, the color's
 * alpha, for ALPHA and none for any other type, and setValues writes the alpha.
 */
package com.ralrino.android_projecta28.Actor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Object>{
	public static final int ALPHA = 0;						//透明
	
	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		Actor actor = (Actor)target;
		switch (tweenType) {
			case ALPHA:
				returnValues[0] = actor.getColor().a;
			    return 1;
			default:
			    return 0;
		}
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		Actor actor = (Actor)target;
		switch (tweenType) {
			case ALPHA:
				// The color becomes white with the new alpha, so any earlier tint on the actor is
				// replaced.
				actor.setColor(1, 1, 1, newValues[0]);
				break;
			default:
			    break;
		}
	}
}
