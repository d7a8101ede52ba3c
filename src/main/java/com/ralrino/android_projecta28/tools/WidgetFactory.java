/*
 * Static helpers that turn textures and fonts into scene2d buttons and labels. Each Texture is
 * first wrapped in a whole-texture TextureRegion, then in a TextureRegionDrawable, so the widget's
 * style can use it.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Builds the scene2d widgets the screens use. Each widget takes the size of its image or text.
 */
public class WidgetFactory {

	/** A button showing the same image up and pressed. */
	public static ImageButton makeImageButton(Texture up) {
		return new ImageButton(new TextureRegionDrawable(new TextureRegion(up)));
	}

	/** A button showing up when released and down while pressed. */
	public static ImageButton makeImageButton(Texture up, Texture down) {
		// The two drawables fill the up and down slots in that order, so swapping the arguments
		// swaps which image shows while pressed.
		return new ImageButton(new TextureRegionDrawable(new TextureRegion(up)),
				new TextureRegionDrawable(new TextureRegion(down)));
	}

	/** A label drawn in the font's own colours, tinted by the label's colour. */
	public static Label makeLabel(BitmapFont font, CharSequence text) {
		return new Label(text, new Label.LabelStyle(font, Color.WHITE));
	}
}
