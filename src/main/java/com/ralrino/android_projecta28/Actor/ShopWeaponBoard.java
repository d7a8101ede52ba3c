/*
 * A selectable weapon slot that draws the selection frame, the weapon icon and the equipped badge
 * directly in draw. It adds a buy or an equip child button depending on DataGame state. setWeapon
 * must run before drawing or touching, because it creates the icon and picks the first button.
 * Buying marks the weapon bought and swaps in the equip button when GameGun reports nothing
 * equipped. Equipping removes that button.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.statics.Buffers;

public class ShopWeaponBoard extends ImageButton {
	private ImagePlus imgWeaponIcon;
	private Image imgBoard = new Image(GameRes.getImage(GameRes.IMAGE.imgShopWeaponChooseBoard));
	private ImagePlus imgEquiped = new ImagePlus(GameRes.IMAGE.imgShopEquiped,0,0,20);
	/**
	 * Both button states use the same texture, so pressing shows no visual change.
	 */
	private ImageButton buttonBuy = new ImageButton(new TextureRegionDrawable(GameRes.getImage(GameRes.IMAGE.imgShopBuyWait)),
			new TextureRegionDrawable(GameRes.getImage(GameRes.IMAGE.imgShopBuyWait)));
	private ImageButton buttonEquip;
	
	private boolean isChoose;
	private int index;
	
	public ShopWeaponBoard(Drawable imageUp, Drawable imageDown) {
		super(imageUp, imageDown);
		
		buttonBuy.setPosition(getX()+150, 0);
		buttonBuy.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x> 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BTNFLAP, false);
					// The purchase is recorded before the UI swap, so the equip check and the next
					// draw already see the weapon as owned.
					DataGame.setWeaponBuy(index, true, true);
					removeActor(buttonBuy);
					if(GameGun.isEquipNone())
						addActor(buttonEquip);
					// This restores full colour, undoing the black silhouette set for unbought
					// weapons.
					imgWeaponIcon.setColor(1, 1, 1, 1);
				}
			}
		});
		
		buttonEquip = new ImageButton(new TextureRegionDrawable(GameRes.getImage(GameRes.IMAGE.imgShopEquipWait)),
				new TextureRegionDrawable(GameRes.getImage(GameRes.IMAGE.imgShopEquipWait)));
		
		buttonEquip.setPosition(getX()+150, 0);
		buttonEquip.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x> 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BTNFLAP, false);
					GameGun.addEquip(index);
					removeActor(buttonEquip);
				}
			}
		});
		
		// The button takes the selection frame's size, so its touch area matches the frame.
		this.setWidth(imgBoard.getWidth());
		this.setHeight(imgBoard.getHeight());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(isChoose){
			// Y is mirrored against Buffers.GAME_HEIGHT. For example, with a height of 480 and y
			// of 100, the frame's y becomes 280.
			imgBoard.setPosition(super.getX(), Buffers.GAME_HEIGHT-getY()-100);
			imgBoard.draw(batch, parentAlpha);
		}
		
		super.draw(batch, parentAlpha);
		imgWeaponIcon.setPosition(10+getX(), Buffers.GAME_HEIGHT-getY()-80);
		imgWeaponIcon.draw(batch, parentAlpha);
		
		// The badge is decided each frame from DataGame, so equipping shows without rebuilding the
		// board.
		if(DataGame.isWeaponEquip(index)){
			imgEquiped.setPosition(150+getX(), Buffers.GAME_HEIGHT-getY()-GameRes.getImage(GameRes.IMAGE.imgShopEquiped).getRegionHeight());
			imgEquiped.draw(batch, parentAlpha);
		}
		if(!DataGame.isWeaponBuy(index)){
		}
	}
	
	@Override
	public void reset(){
		if(!DataGame.isWeaponBuy(index)){
			imgWeaponIcon.setColor(0, 0, 0, 1);
			addActor(buttonBuy);
		}else if(!DataGame.isWeaponEquip(index)&&GameGun.isEquipNone()){
			addActor(buttonEquip);
		}
	}
	
	public void setChoose(boolean isChoose){
		this.isChoose = isChoose;
	}
	
	/**
	 * Only indexes 0–2 create an icon; any other index leaves imgWeaponIcon as it was.
	 */
	public void setWeapon(int index){
		this.index = index;
		switch(index){
		case 0:
			imgWeaponIcon = new ImagePlus(GameRes.IMAGE.imgGameUiWeaponIconUmp,0,0,6);
			break;
		case 1:
			imgWeaponIcon = new ImagePlus(GameRes.IMAGE.imgGameUiWeaponIconUzi,0,0,6);
			break;
		case 2:
			imgWeaponIcon = new ImagePlus(GameRes.IMAGE.imgGameUiWeaponIcon95M,0,0,6);
			break;
		}
		
		// An unbought weapon is tinted solid black and offered the buy button. A bought weapon
		// gets the equip button only while GameGun has nothing equipped.
		if(!DataGame.isWeaponBuy(index)){
			imgWeaponIcon.setColor(0, 0, 0, 1);
			addActor(buttonBuy);
		}else if(!DataGame.isWeaponEquip(index)&&GameGun.isEquipNone()){
			addActor(buttonEquip);
		}	
	}
}
