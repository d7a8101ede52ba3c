/*
 * A shop gun tile: a frame whose texture shows whether the weapon is equipped, sized to that
 * frame, with the weapon's small image laid over it.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;

public class ShopEquipGunBoard extends Group {

	private Image imgFrame;
	public Image imgWeaponSmall;

	public ShopEquipGunBoard(final int wIndex, boolean isEquip) {

		if (isEquip) {
			imgFrame = new Image(GameAssets.getInstance().tGunFrameEquip);
		} else {
			imgFrame = new Image(GameAssets.getInstance().tShopGunFrameUnequip);
		}
		setSize(imgFrame.getWidth(), imgFrame.getHeight());
		this.addActor(imgFrame);

		imgWeaponSmall = new Image(GameAssets.getInstance().tWeaponSmall[wIndex]);
		// The weapon image sits 3 units right and 2 units up from the frame's lower-left corner.
		imgWeaponSmall.setPosition(3, 2);
		this.addActor(imgWeaponSmall);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
}
