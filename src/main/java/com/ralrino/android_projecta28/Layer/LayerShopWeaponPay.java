/*
 * Builds the purchase panel for one locked weapon: a half-transparent board, a looping Spine
 * circle, a money icon with price text, and an invisible touch area over the left part. Touching
 * that area outside both tutorials pays the weapon's price and unlocks it when the hero has enough
 * money, or opens the bank window otherwise. The index field is read at touch time, so setIndex
 * retargets the same panel to another weapon and must be called to fill in the price.
 */
package com.ralrino.android_projecta28.Layer;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.sub.SubText;

public class LayerShopWeaponPay extends Group{

	private int index;
	private Image imgBackpicture;
	private UISpine spineLock;
	private Image imgMoneyIcon;
	private UIFnt fntMoney;
	private Image imgText;
	
	public LayerShopWeaponPay(int weaponIndex){
		this.index=weaponIndex;
		setSize(519, 307);
		
		imgBackpicture=new Image(GameAssets.getInstance().tShopWeaponPayBoard);
		imgBackpicture.setColor(1, 1, 1, 0.5f);
		addActor(imgBackpicture);
		
		// Uses the first UISpine constructor, so it loads the temp/spine/circleBg files; track 0
		// loops forever.
		spineLock=new UISpine("circleBg");
		spineLock.setPosition(135, 175);
		spineLock.setAnimation(0, "animation", true);
		addActor(spineLock);
		
		imgMoneyIcon=new Image(GameAssets.getInstance().tMoney);
		imgMoneyIcon.setPosition(218, 92);
		addActor(imgMoneyIcon);
		
		// Starts without text; setIndex writes the price.
		fntMoney=new UIFnt(SubText.NUMBER_MONEY);
		fntMoney.setPosition(275, 126);
		addActor(fntMoney);
		
		imgText=new Image(GameAssets.getInstance().tShopUnlockText2);
		imgText.setPosition(207, 75);
		addActor(imgText);
		
		Image button=new Image(GameAssets.getInstance().tBlack60_60);
		button.setPosition(35, 70);
		button.setSize(215, 215);
		// Drawn at zero alpha, the image serves only as a 215 by 215 hit area, and it still
		// receives touches.
		button.setColor(1, 1, 1, 0);
		button.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				// Coordinates are local to the button, so only touches strictly inside its bounds
				// pass, with the edges excluded.
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					if (!DataFile.isTutGame()&&!DataFile.isTutUpgradeGame()) {
						// The third element of the weapon lock entry is the price, used both for
						// this check and for the deduction below.
						if(DataHero.isEnoughMoney(DataGame.getWeaponLock(index)[2])){
							YouMeng.解锁武器(LayerShopWeaponPay.this.index);
							//解锁处理
							DataHero.changeMoney(-DataGame.getWeaponLock(index)[2], true);
							DataGame.setWeaponUnlock(index, true, true);
							//切换变色
							ScreenShop.getWeapon().setWeaponBig(index);
							SubShopWeapon.buttonGun[index].reset();
						}else{
							GameWindow.getInstance().createBankMoney(getStage());
						}
					}
				}
			}
		});
		addActor(button);
		
	}
	
	public void dispose(){
		spineLock.dispose();
	}
	
	public void setIndex(int index){
		this.index=index;
		fntMoney.setText(String.valueOf(DataGame.getWeaponLock(index)[2]));
	}
	
}
