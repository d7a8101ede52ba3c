/*
 * Draws a map texture through a wrapped Image and carries an integer z value that is only stored
 * and read back.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * @class：地图图片精灵 
 */
public class SpriteMapImage extends Actor {
	/** Z轴 */
	private int z;
	private Image imgMap;
	
	public SpriteMapImage(Texture texture) {
		imgMap = new Image(texture);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		imgMap.draw(batch, parentAlpha);
	}

	public int getZ() {
		return z;
	}
	
	/**
	 * Only the inner image moves. The actor's own x and y are left unchanged, so getX and getY do
	 * not report where the map is drawn.
	 */
	@Override
	public void setPosition(float x, float y) {
		imgMap.setPosition(x, y);
	}
	
	public void setZ(int z) {
		this.z = z;
	}
}
