/*
 * A 50 by 50 equipment slot that shows the small image of one weapon, or nothing when its weapon
 * index is negative.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;

public class ShopEquipBoard extends Group{
	
	private Image imgWeaponSmall;
	private int index;

	public ShopEquipBoard(final int wIndex) {

		setSize(50,50);

		if(wIndex>=0) {
			imgWeaponSmall = new Image(GameAssets.getInstance().tWeaponSmall[wIndex]);
			this.addActor(imgWeaponSmall);
		}
		
		index = wIndex;
		
	}
	
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public int getWeapon() {
		return index;
	}
	
	/**
	 * Clears the old image before adding the new one, so a negative index leaves the slot empty,
	 * and getWeapon then returns that negative index.
	 */
	public void setWeapon(final int wIndex) {
		index = wIndex;
		this.clearChildren();
		if(wIndex>=0) {
			imgWeaponSmall = new Image(GameAssets.getInstance().tWeaponSmall[wIndex]);
			this.addActor(imgWeaponSmall);
		}
	}
}
