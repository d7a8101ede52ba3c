/*
 * Captures the current frame buffer as a texture wrapped in an image, disposing any earlier
 * capture and storing its size in static fields for other code.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ScreenUtils;

public class ScreenTools {
	public static Texture tScreenShot;
	public static int widthScreenShot;
	public static int heightScreenShot;
	
	public static Image getScreenShot() {
		if (tScreenShot != null) {
			tScreenShot.dispose();
			tScreenShot = null;
		}
		
		tScreenShot = ScreenUtils.getFrameBufferTexture().getTexture();
		Image imgScreen = new Image(tScreenShot);
		imgScreen.setOrigin(imgScreen.getWidth() / 2, imgScreen.getHeight() / 2);
		// Flipped vertically around its centre because frame buffer pixels are read bottom row
		// first.
		imgScreen.setScale(1.0f, -1.0f);
		widthScreenShot = (int) imgScreen.getWidth();
		heightScreenShot = (int) imgScreen.getHeight();
		
		return imgScreen;
	}
}
