/*
 * Image button built from an up and a down game image, placed by top-down coordinates.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.statics.Buffers;

public class ButtonPlus extends ImageButton{

	public ButtonPlus(int x, int y, GameRes.IMAGE upImage, GameRes.IMAGE downImage) {
		super(GameRes.getTextureRegionDrawable(upImage),
				GameRes.getTextureRegionDrawable(downImage));
		// Y is measured down from the top: y 0 with a 50-pixel-high up image gives GAME_HEIGHT -
		// 50, so the button's top edge touches the top of the game area.
		setPosition(x, Buffers.GAME_HEIGHT - y - GameRes.getImage(upImage).getRegionHeight());
	}
	
}
