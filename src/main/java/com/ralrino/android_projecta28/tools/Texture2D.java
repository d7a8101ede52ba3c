/*
 * Wraps a linearly filtered texture built from Render.createImage, with width and height taken
 * from Render's pixmap getters.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.graphics.Texture;

public class Texture2D {
	private Texture image;
	private int width;
	private int height;

	public Texture2D(String fileName) {
		this.image = new Texture(Render.createImage(fileName));
		this.image.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		this.width = Render.getPixmapWidth();
		this.height = Render.getPixmapHeight();
	}

	/**
	 * Frees the texture's GPU memory, so getTexture must not be used afterwards.
	 */
	public void dispose() {
		image.dispose();
	}

	public int getHeight() {
		return this.height;
	}

	public Texture getTexture() {
		return this.image;
	}

	public int getWidth() {
		return this.width;
	}
}
