/*
 * Image button built from a single drawable, used as its up image.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ButtonPlusGdx extends ImageButton{
	public ButtonPlusGdx(Drawable imgDrawable) {
		super(imgDrawable);
	}
}
