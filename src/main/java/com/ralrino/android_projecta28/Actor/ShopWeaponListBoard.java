/*
 * A fixed-size entry in the shop's weapon list. draw shows the selection frame, icon and name. It
 * then shows either a lock overlay with progress text or the equipped badge, price and an
 * affordability marker. The buy and equip child buttons come from setWeapon and reset. Buying is
 * handed to SubShopWeapon, while equipping goes straight to GameGun. A second tap on an already
 * chosen locked weapon unlocks it with money, outside tutorials. The static lock image must be
 * created through createRes before any locked weapon is drawn.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class ShopWeaponListBoard extends Group {
	private Image imgBoard;
	/**
	 * This image is shared by every board and exists only after createRes runs.
	 */
	private static Image imgWeaponLock;
	public Image imgWeaponIcon;
	private Image imgEquiped;
	public ImageButton buttonBuy;
	public ImageButton buttonEquip;
	private Image imgRedCap;
	private Image imgLockCircle;//锁圈

	private Image imgGold;
	private Image imgMoney;
	
	private int index;
	
	private boolean isChoose;
	
	public ShopWeaponListBoard(Drawable imageUp) {
		// The size is fixed at 219×132 and every draw offset below is relative to it.
		setSize(219, 132);
		
		imgRedCap = new Image(GameAssets.getInstance().tShopRedCap);
		imgGold = new Image(GameAssets.getInstance().tGoldIcon);
		imgMoney = new Image(GameAssets.getInstance().tMoneyIcon);
		imgBoard = new Image(GameAssets.getInstance().tShopWeaponSelectBg);		
		imgEquiped = new Image(GameAssets.getInstance().tShopWeaponHaveEquipButton);
		imgLockCircle = new Image(GameAssets.getInstance().tShopWeaponLockedCircle);
		// Putting the origin at the centre makes the rotation spin the ring in place.
		imgLockCircle.setOrigin(imgLockCircle.getWidth()/2, imgLockCircle.getHeight()/2);
		// One pulse takes 1.5 s: 1 to 0.5 to 1 alpha, with an extra 0.5 s held at 1.
		imgLockCircle.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(//透明闪动效果
				Actions.alpha(1, 0.5f),
				Actions.alpha(0.5f, 0.5f),
				Actions.alpha(1, 0.5f)))
		);
		// The ring turns −48 degrees each second, forever.
		imgLockCircle.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(//旋转效果
				Actions.rotateBy(-48, 1f)))
		);
		
		
		buttonBuy = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopWeaponPurchaseButton);
		// The button is centred on (140, 40); for example, an 80×40 button is placed at (100, 20)
		// plus getX().
		buttonBuy.setPosition(getX()+140-buttonBuy.getWidth()/2, 40-buttonBuy.getHeight()/2);
		buttonBuy.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x> 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					// Only a confirmation box opens here, with this board's entry in
					// SubShopWeapon.buttonGun; the purchase is done there.
					SubShopWeapon.createBuyWeaponMsgBox(SubShopWeapon.buttonGun[index],index);
				}
			}
		});
		
		buttonEquip = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopWeaponEquipButton);
		
		buttonEquip.setPosition(getX()+140-buttonEquip.getWidth()/2, 40-buttonEquip.getHeight()/2);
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
	}

	
	public static void createRes(){
		imgWeaponLock = new Image(GameAssets.getInstance().tShopWeaponLocked);
	}
	
	@Override
	public void act(float delta) {
		// Only the lock ring is advanced, using the frame delta from Gdx.graphics; the board's own
		// actions and its children are not advanced here.
		imgLockCircle.act(Gdx.graphics.getDeltaTime());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		if(isChoose){
			imgBoard.setPosition(super.getX(),super.getY());
			imgBoard.draw(batch, parentAlpha);
		}
		
		super.draw(batch, parentAlpha);
		
		// The icon is centred on (45, 55) relative to the board.
		if(imgWeaponIcon!=null){
			imgWeaponIcon.setPosition(45+super.getX()-imgWeaponIcon.getWidth()/2, 
					55+super.getY()-imgWeaponIcon.getHeight()/2);
			imgWeaponIcon.draw(batch, parentAlpha);
		}
		
		// The batch colour is reset to white with the parent alpha before text, so earlier tints
		// don't carry over.
		batch.setColor(1, 1, 1, parentAlpha);
		SubText.getBitmapFont(batch, SubText.SHOP_WEAPON_TEXT).draw(batch, DataGame.getWeaponName(index), 10+getX(), 122+getY());
		
		// The lock overlay appears only while the weapon is locked and unbought; otherwise the
		// equip badge and price are shown.
		if(DataGame.isWeaponLock(index)&&!DataGame.isWeaponBuy(index)){
			//绘制锁
			imgWeaponLock.setPosition(25+getX(), 66+getY()-24);
			imgWeaponLock.draw(batch, parentAlpha);
			//绘制锁圈
			imgLockCircle.setPosition(14+getX(), 66+getY()-32);
			imgLockCircle.draw(batch, parentAlpha);
			//绘制锁值文字
			//绘制当前值和条件值的文字（例0-100）
			batch.setColor(1, 1, 1, parentAlpha);
			// The text reads "current-target" from getWeaponLock entries 0 and 1. Its x subtracts
			// the width of the current value, so the dash stays near x+102. If "30" is 20 px wide,
			// the text starts at x+82.
			SubText.getBitmapFont(batch, SubText.QUEST_NUM).draw(batch, DataGame.getWeaponLock(index)[0]+"-"+DataGame.getWeaponLock(index)[1],
					getX()+102-SubText.getWidth(SubText.QUEST_NUM, String.valueOf(DataGame.getWeaponLock(index)[0])), 
					72+getY());
		}else{

			if(DataGame.isWeaponEquip(index)){
				imgEquiped.setPosition(140+getX()-imgEquiped.getWidth()/2, 40+getY()-imgEquiped.getHeight()/2);
				imgEquiped.draw(batch, parentAlpha);
			}
			
			if(!DataGame.isWeaponBuy(index)){
				switch(DataGame.getWeaponPayType(index)){
				case DataGame.WEAPON_GOLD:
					imgGold.setPosition(getX()+110-imgGold.getWidth()/2, 85+getY()-imgGold.getWidth()/2);
					imgGold.draw(batch, 1);
					SubText.getBitmapFont(batch, SubText.SHOP_WEAPON_BUY_GOLD).draw(batch, String.valueOf(DataGame.getWeaponPay(index)), getX()+110+15, getY()+102);
					break;
				case DataGame.WEAPON_MONEY:
					imgMoney.setPosition(getX()+110-imgMoney.getWidth()/2-2, 5+85+getY()-imgMoney.getWidth()/2);
					imgMoney.draw(batch, 1);
					SubText.getBitmapFont(batch, SubText.SHOP_WEAPON_BUY_MONEY).draw(batch, String.valueOf(DataGame.getWeaponPay(index)), getX()+110+15, getY()+102);
					break;
				}
				
				// The red marker appears only when isRedCap says the price is affordable.
				if(isRedCap()){
					imgRedCap.setPosition(185+getX(), 90+getY());
					imgRedCap.draw(batch, 1);
				}
			}	
		}
	}
	
	/**
	 * Returns true only for an unbought, unlocked weapon whose price the hero can pay in its pay
	 * type's currency; other pay types give false.
	 */
	public boolean isRedCap(){
		boolean isShow = false;
		if(!DataGame.isWeaponBuy(index)&&!DataGame.isWeaponLock(index)){
			switch(DataGame.getWeaponPayType(index)){
			case DataGame.WEAPON_GOLD:
				if(DataHero.isEnoughGold(DataGame.getWeaponPay(index))){
					isShow = true;
				}
				break;
			case DataGame.WEAPON_MONEY:
				if(DataHero.isEnoughMoney(DataGame.getWeaponPay(index))){
					isShow = true;
				}
				break;
			default:
				break;
			}
		}
		return isShow;
	}
	
	/**
	 * Both buttons are removed first so repeated calls leave at most one. Buy is shown for
	 * unbought, unlocked weapons. Equip is shown for bought, unequipped, unlocked weapons while
	 * nothing is equipped.
	 */
	public void reset(){
		removeActor(buttonBuy);
		removeActor(buttonEquip);
		if(!DataGame.isWeaponBuy(index)){
			imgWeaponIcon.setColor(0, 0, 0, 1);
			//未锁并未买时显示购买按钮
			if(!DataGame.isWeaponLock(index)){
				addActor(buttonBuy);
			}
		}else if(!DataGame.isWeaponEquip(index) && GameGun.isEquipNone() && !DataGame.isWeaponLock(index)){		
			addActor(buttonEquip);	
		}
	}
	
	public void setChoose(boolean isChoose){
		
		// This runs only when the board is chosen again while already chosen, and never during
		// tutorials. getWeaponLock entry 2 is the money cost. With a cost of 50 and 80 money, 50
		// is deducted, the weapon unlocked and the views refreshed. With 30 money, the bank dialog
		// opens instead.
		if(isChoose && this.isChoose==isChoose){
			if(!(DataFile.isTutGame() || DataFile.isTutUpgradeGame())){
				if(DataGame.isWeaponLock(index)){
					if(DataHero.isEnoughMoney(DataGame.getWeaponLock(index)[2])){//钻石够的情况，解锁
						YouMeng.解锁武器(index);
						// The charge comes before the unlock, and the large view and this entry's
						// buttons are refreshed after both.
						DataHero.changeMoney(-DataGame.getWeaponLock(index)[2], true);
						DataGame.setWeaponUnlock(index, true, true);
						ScreenShop.getWeapon().setWeaponBig(index);
						ScreenShop.getWeapon();
						SubShopWeapon.buttonGun[index].reset();
					}else{//钻石不够的情况
						GameWindow.getInstance().createBankMoney(SubShopWeapon.stageScreen);
					}
				}			
			}
		}
		
		// The flag is stored after the check, so the first tap only selects.
		this.isChoose = isChoose;		
	}
	
	/**
	 * index must be valid for tWeaponSmall. Existing buttons are not removed here, unlike reset,
	 * and unbought icons are grey (0.5) rather than black.
	 */
	public void setWeapon(int index){
		this.index = index;
		imgWeaponIcon = new Image(GameAssets.getInstance().tWeaponSmall[index]);
		
		if(!DataGame.isWeaponBuy(index)){
			imgWeaponIcon.setColor(0.5f, 0.5f, 0.5f, 1);
			//未锁并未买时显示购买按钮
			if(!DataGame.isWeaponLock(this.index)){
				addActor(buttonBuy);
			}
			
		}else if(!DataGame.isWeaponEquip(index)&&GameGun.isEquipNone()){
			addActor(buttonEquip);
		}	
	}
}
