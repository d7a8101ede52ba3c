/*
 * Keeps one pixmap at a time. Each createImage disposes the last one and replaces it, and the size
 * getters read the current one, so getPixmapWidth before any createImage throws a
 * NullPointerException.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

/**
 * Reads images into pixmaps. The size of the last image read stays readable until the next one.
 */
public class Render {
	private static Pixmap pixmap;

	/**
	 * Reads an image from the internal files. The pixmap read before it is disposed, since its
	 * texture has been made by then.
	 */
	public static Pixmap createImage(String fileName) {
		// A caller must not use a returned pixmap after the next createImage call.
		if (pixmap != null) {
			pixmap.dispose();
		}
		pixmap = new Pixmap(Gdx.files.internal(fileName));
		return pixmap;
	}

	public static int getPixmapWidth() {
		return pixmap.getWidth();
	}

	public static int getPixmapHeight() {
		return pixmap.getHeight();
	}
}
