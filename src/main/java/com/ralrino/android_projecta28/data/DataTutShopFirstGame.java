/*
 * Runs the shop tutorial through static state: reset() turns it on and setIndex starts the only
 * stage at sub-step 6, and update() advances count as each step completes. It shows a dialogue,
 * waits for it to close, then places SubShopWeapon's target over a spot whose release handler buys
 * weapon 1, then over one that equips it. A second dialogue leads to a last target whose handler
 * saves the file and switches the game to loading. The touch handlers move count themselves, so
 * those sub-steps hold until the player releases inside the target.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.sub.SubText;

public class DataTutShopFirstGame {
	public static final int INDEX_D_1 = 0;
	
	/**
	 * Static, so there is one shop tutorial state for the whole program; isTut stays false until
	 * reset().
	 */
	private static boolean isNext, isTut;
	private static int index, count;
	
	public static void next() {
		isNext = true;
	}
	
	public static void reset() {
		isTut = true;
		setIndex(INDEX_D_1);
	}
	
	public static void setIndex(int index) {
		DataTutShopFirstGame.index = index;
		count = 0;
		isNext = false;
		
		// The sub-steps of INDEX_D_1 are numbered from 6, so its count starts there instead of at
		// 0.
		if(DataTutShopFirstGame.index == INDEX_D_1) {
			count = 6;
		}
	}
	
	public static void update() {
		if(!isTut) {
			return;
		}
		switch (index) {
		case INDEX_D_1:
			switch (count) {
			case 6:
				SubDialogue.createDialogue(ScreenShop.get().getStage(), "让我们购买一把武器吧", SubText.DIALOGUE);
				count += 1;
				break;
				
			case 7:
				if(!SubDialogue.isDialogue()) {
					count += 1;
				}
				break;
				
			case 8:
				// count stays 8 until this handler sets it to 9, so setTarget is called again on
				// every update until the player taps.
				SubShopWeapon.setTarget(155, 175, new ActorGestureListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// Acts only when the touch is released strictly inside the target actor,
						// so sliding off it cancels the tap.
						if(x>0&&x<event.getListenerActor().getWidth()) if(y>0&&y<event.getListenerActor().getHeight()) {
							DataGame.setWeaponBuy(1, true, false);
							SubShopWeapon.buttonGun[1].removeActor(SubShopWeapon.buttonGun[1].buttonBuy);
							if(GameGun.isEquipNone()) {
								SubShopWeapon.buttonGun[1].addActor(SubShopWeapon.buttonGun[1].buttonEquip);
							}
							SubShopWeapon.buttonGun[1].imgWeaponIcon.setColor(1, 1, 1, 1);
							SubShopWeapon.setTarget(false);
							count = 9;
						}
					}
				});
				break;
				
			case 9:
				SubShopWeapon.setTarget(155, 175, new ActorGestureListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if(x>0&&x<event.getListenerActor().getWidth()) if(y>0&&y<event.getListenerActor().getHeight()) {
							GameGun.addEquip(1);
							SubShopWeapon.buttonGun[1].removeActor(SubShopWeapon.buttonGun[1].buttonEquip);
							SubShopWeapon.setTarget(false);
							count = 10;
						}
					}
				});
				break;
				
			case 10:
				SubDialogue.createDialogue(ScreenShop.get().getStage(), "准备好了，就马上进入战\n斗吧", SubText.DIALOGUE);
				count += 1;
				break;
				
			case 11:
				if(!SubDialogue.isDialogue()) {
					count += 1;
				}
				break;
				
			case 12:
				SubShopWeapon.setTarget(708, 38, new ActorGestureListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if(x>0&&x<event.getListenerActor().getWidth()) if(y>0&&y<event.getListenerActor().getHeight()) {
							YouMeng.教程进入第一关();
							// The tutorial flag is written to the save file before the switch to
							// loading.
							DataFile.setTutGame();
							DataFile.saveFile();
							RalriNoMain.game.setState(RalriNoMain.ScreenType.LOADING);
						}
					}
				});
				// Moving to 13, which has no case, means this last target is set only once.
				count += 1;
				break;
			}
			break;
		}
	}
}
