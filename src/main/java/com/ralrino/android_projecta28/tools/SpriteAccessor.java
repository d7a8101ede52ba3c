/*
 * Maps the tween engine's integer types to Sprite properties. getValues reads the start values and
 * returns how many there are, and setValues writes the interpolated values back. Callers pass the
 * constants below as the type when they start a tween.
 */
package com.ralrino.android_projecta28.tools;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween engine accessor. The count returned by getValues tells the engine how many values to tween
 * for each type.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> 
{
	/**
	 * Tween type codes. Each must stay unique, since both switches pick the property by it.
	 */
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int BLENDING = 5;
	public static final int ROTATION_CPOS_XY = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues)
	{
		
		switch (tweenType)
		{
			case POS_XY:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				return 2;

			// Tweens the centre, so setValues takes half the size off again.
			case CPOS_XY:
				// A 64x32 sprite at 100,50 gives 132,66; setting 200,100 then places it at 168,84.
				returnValues[0] = target.getX()+target.getWidth()/2;
				returnValues[1] = target.getY()+target.getHeight()/2;
				return 2;

			case SCALE_XY:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;

			case ROTATION:
				returnValues[0] = target.getRotation();
				return 1;

			case BLENDING:
				returnValues[0] = target.getColor().a;
				return 1;

			// Only rotation is tweened. setValues also moves the origin to the centre so the
			// sprite spins about its middle.
			case ROTATION_CPOS_XY:
				returnValues[0] = target.getRotation();
				return 1;

			// -1 marks a type this accessor does not handle.
			default:
				return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) 
	{
		// An unknown type falls through the switch and changes nothing.
		switch (tweenType) 
		{
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
			
		case CPOS_XY:
			target.setPosition(newValues[0]-target.getWidth()/2,newValues[1]-target.getHeight()/2);
			break;

		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
			
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
			
		case BLENDING:
			// Only alpha changes, and red, green and blue are kept.
			Color temp = target.getColor();
			temp.set(temp.r, temp.g, temp.b, newValues[0]);
			// setColor is needed for the sprite to apply the changed alpha to its vertices.
			target.setColor(temp);
			break;
			
		case ROTATION_CPOS_XY:
			// The origin is reset on every step, so the spin stays centred even if the size
			// changes during the tween.
			target.setOrigin(target.getWidth()/2,target.getHeight()/2);
			target.setRotation(newValues[0]);
			break;
		}
	}	
}
