/*
 * An Image that either draws normally or, in rect mode, draws only the left part of a texture, a
 * set percent of its width, like a fill bar. The GameRes constructors always draw normally. The
 * texture and name constructors start at 100 percent and crop only when isDrawRect is true.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.statics.Buffers;
import com.ralrino.android_projecta28.tools.Util;

public class ImagePlus extends Image {

	private int percent;

	private Texture texture;
	private boolean isDrawRect;

	public ImagePlus(Texture texture, boolean isDrawRect) {
		super();
		this.isDrawRect = isDrawRect;
		this.texture = texture;
		setPercent(100);
	}

	public ImagePlus(GameRes.IMAGE image) {
		super(GameRes.getImage(image));
	}

	public ImagePlus(String name, boolean isDrawRect) {
		super();
		this.isDrawRect = isDrawRect;
		this.texture = Util.loadImage(name).getTexture();
		setPercent(100);
	}

	public ImagePlus(GameRes.IMAGE image, int x, int y, int alignment) {
		super(GameRes.getImage(image));
		// y is measured from the top of a 480-high screen; alignment 3 centers the image on (x, y)
		switch (alignment) {
		case 3:
			this.setPosition(x - this.getWidth() / 2, Buffers.GAME_HEIGHT - y - this.getHeight() / 2);
			break;
		default:
			// Other alignments put the image's top-left corner at (x, y).
			this.setPosition(x, Buffers.GAME_HEIGHT - y - this.getHeight());
			break;
		}
	}

	public void setDrawRect(float x, float y) {

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isDrawRect) {
			super.draw(batch, parentAlpha);
		} else {
			// A new region is built each frame from the clamped percent; the width uses integer
			// math, so a 200-pixel texture at 45 percent shows 200 * 45 / 100 = 90 pixels, drawn
			// at full alpha.
			Image temp = new Image(new TextureRegion(texture, 0, 0, texture.getWidth() * percent / 100,
					texture.getHeight()));
			temp.setPosition(getX(), getY());
			temp.draw(batch, 1);
		}
	}

	/**
	 * Clamps to the range 0 to 100, so 150 stores 100 and -5 stores 0.
	 */
	public void setPercent(int percent) {
		this.percent = percent;
		if (this.percent > 100) {
			this.percent = 100;
		}
		if (this.percent < 0) {
			this.percent = 0;
		}

	}
}
