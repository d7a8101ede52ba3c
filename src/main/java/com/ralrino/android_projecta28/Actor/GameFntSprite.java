/*
 * Floating number text that rises from its start point, fades out, and switches itself off when
 * count reaches 61, after 60 calls to draw.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralrino.android_projecta28.sub.SubText;

public class GameFntSprite {
	public static final int LIFE = 30;
	private boolean isOn = true;
	public boolean getOn() {
		return isOn;
	}
	public void setOn(boolean flag) {
		isOn = flag;
	}
	
	private int fntType;
	private String fntValue;
	private int x,y; 
	private int count;
	
	public GameFntSprite(int fntType, String fntValue, int x, int y) {
		this.fntType = fntType;
		this.fntValue = fntValue;
		this.x = x;
		this.y = y;
		count = 1;
	}
	
	public void draw(Batch batch) {
		int w = SubText.getWidth(fntType, fntValue);
		// fade out during the second half of the sprite's life
		if (count > LIFE) {
			// count 45 gives alpha 0.5, reaching 0 at count 60.
			batch.setColor(1, 1, 1, 1 - (count-LIFE)/(float)LIFE);
		}
		// y + count/2 uses integer division, so the text climbs one pixel every second frame;
		// resetting the batch colour afterwards keeps the fade from tinting later draws.
		SubText.getBitmapFont(batch, fntType).draw(batch, fntValue, x-w/2, y+count/2);
		batch.setColor(1, 1, 1, 1);
		
		count ++;
		if (count-LIFE > LIFE) {
			setOn(false);
		}
	}

}
