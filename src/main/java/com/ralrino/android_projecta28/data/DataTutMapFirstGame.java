/*
 * Runs the first in-game tutorial as a per-frame state machine. update(batch) does nothing until
 * resetTutMap() hides most of the HUD, locks aim, fire and map, creates the timer and starts the
 * HP stage. index picks the stage and count the sub-step inside it. setIndex clears count, the
 * dialogue counter and the isNext/isGunRight flags, which other code raises through next() and
 * nextGunRight() to release a waiting stage. Stages wait on the timer, on SubDialogue closing or
 * on those flags, then change equipment, hero levels and HUD locks; the later stages draw the boss
 * created at the end of the rocket stage and finally switch the screen to its gift state.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubCGBoss;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.tools.MyTime;

public class DataTutMapFirstGame {
	public static final int INDEX_SHOW_HP = 0, INDEX_SHOW_MAPBAR = 1;
	public static final int INDEX_KILL_1 = 11;
	public static final int INDEX_WEAPON4 = 21, INDEX_WEAPON4_KILL = 22;
	public static final int INDEX_WEAPON3 = 31, INDEX_WEAPON3_EQUIP = 32, INDEX_WEAPON3_KILL = 33;
	public static final int INDEX_BOSS = 51, INDEX_BOSS_DIALOGUE = 52, INDEX_SKILL2 = 53, INDEX_FINISH = 54, INDEX_NEXT = 55, INDEX_PAY_WEAPON = 56;
		
	private static DataTutMapFirstGame instance;
	/**
	 * Countdown timer shared by all stages; it stays null until resetTutMap(), and update() is
	 * kept from using it before then because isTut is still false.
	 */
	private MyTime time;
	private boolean isTut;
	/**
	 * index is the current stage (one of the INDEX_ constants) and count the sub-step inside it;
	 * count can also be read and overwritten from outside through getCount/setCount.
	 */
	private int index, count;
	/**
	 * Flags raised from outside by next() and nextGunRight() and consumed by whichever stage is
	 * waiting for them.
	 */
	private boolean isNext, isGunRight;
	public static DataTutMapFirstGame getInstance() {
		if(instance == null) {
			instance = new DataTutMapFirstGame();
		}
		return instance;
	}
	
	
	private UISpine spineHand;
	private SubCGBoss boss;
	
	/**
	 * countDialogue counts closeDialogue() calls while a dialogue is open; goldTut starts at 30000
	 * and afterwards changes only through changeGoldTut.
	 */
	private int countDialogue, goldTut;
	public final int INDEX_DIALOGUE_1 = 30;
	public DataTutMapFirstGame() {
		spineHand = new UISpine("guideHand");
		goldTut = 30000;
	}	
		
	public void dispose () {
		spineHand.dispose();
		// boss 只在引导进行到 boss 阶段后才创建
		if(boss != null) {
			boss.dispose();
		}
	}
	
	public int getCount() {
		return count;
	}
	
	private int getCountDialogue() {
		return countDialogue;
	}
	
	public int getGoldTut() {
		return goldTut;
	}
	
	public boolean isNext() {
		return isNext;
	}
	
	public void next() {
		isNext = true;
	}
	
	public void nextGunRight() {
		isGunRight = true;
	}
	
	public void resetTutMap() {
		time = new MyTime(1);
		LayerGameUI.updateHpBar(0);
		LayerGameUI.setAimLock(true);
		LayerGameUI.setFireLock(true);
		LayerGameUI.setMapLock(true);
		showHp(false);
		showHpFull(false);
		showMapBar(false);
		showMain(false);
		showGem(false);
		LayerGameUI.getInstance().setBlackBottom();
		isTut = true;
		setIndex(INDEX_SHOW_HP);
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	private void setCountDialogue(int countDialogue) {
		this.countDialogue = countDialogue;
	}
	
	/**
	 * Clearing both flags on every stage change keeps a next() or right-gun press meant for the
	 * previous stage from ending the new stage at once.
	 */
	private void setIndex(int index) {
		setCount(0);
		setCountDialogue(0);
		this.index = index;
		isNext = false;
		isGunRight = false;
	}

	public void changeGoldTut(int gold) {
		goldTut += gold;
	}
	
	// 对话显示超过 50 帧后自动关闭
	private void closeDialogue() {
		// The counter rises by one per call from 0, so the 51st consecutive call closes the
		// dialogue and resets the counter for the next dialogue.
		if(getCountDialogue() >= 50) {
			SubDialogue.closeDialogue();
			setCountDialogue(0);
		} else {
			setCountDialogue(getCountDialogue() + 1);
		}
	}
	
	private void showGem(boolean isShow) {
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_SPINE, LayerGameUI.SPINE_GEM, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_GEM_BG, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_GEM_X, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_FNT, LayerGameUI.FNT_GEM, isShow);
	}
	
	private void showHp(boolean isShow) {
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGEPLUS, LayerGameUI.IMG_HP, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_HP_BOARD, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_FNT, LayerGameUI.FNT_HP, isShow);
	}
	
	private void showHpFull(boolean isShow) {
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.BUTTON_HP_FULL, isShow);
	}
	
	private void showMain(boolean isShow) {
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_MONEY, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_FNT, LayerGameUI.FNT_MONEY, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_BUTTON, LayerGameUI.BUTTON_MAIN, isShow);
	}
	
	private void showMapBar(boolean isShow) {
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_MapBar, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_MapBarArrow, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_MapBoard, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_IMAGE, LayerGameUI.IMG_MapNameBoard, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_FNT, LayerGameUI.FNT_MAP, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_FNT, LayerGameUI.FNT_S_M, isShow);
		LayerGameUI.getInstance().setVisible(LayerGameUI.TYPE_FNT, LayerGameUI.FNT_STAGE, isShow);
	}
	
	/**
	 * Called once per render with the batch the guide hand and boss draw into; each call runs only
	 * the current stage's current sub-step.
	 */
	public void update(Batch batch) {
		
		if(!isTut) {
			return;
		}
		
		switch (index) {
		// 重置装备 显示血条并逐渐充满
		case INDEX_SHOW_HP:
			switch (getCount()) {
			case 0:
				// Sets fixed equipment, weapon index and two hero levels, so the tutorial starts
				// from the same loadout whatever was set before.
				GameGun.setHeroEquip(0, 1);
				GameGun.setWeaponIndex(0);
				DataHero.setHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL1, 0);
				DataHero.setHeroLevel(DataHero.GROUP3, DataHero.HERO_FIRE_RATE, 30);
				time.setTime(0.5f);
				setCount(getCount() + 1);
				break;
				
			case 1:
				if(time.update()) {
					showHp(true);
					time.setTime(0.5f);
					setCount(getCount() + 1);
				}
				break;
				
			case 2:
				// With the 0.5 timer the fill is max*2*(0.5 - t): t = 0.5 gives 0, t = 0.25 gives
				// half the maximum wall life, t = 0 gives the full maximum.
				LayerGameUI.updateHpBar((int) (DataHero.getWallLifeMax() * 2 * (0.5f - time.getTime())));
				if(time.update()) {
					// Sets the exact maximum because the int cast can leave the last interpolated
					// value short of it.
					LayerGameUI.updateHpBar(DataHero.getWallLifeMax());
					setIndex(INDEX_SHOW_MAPBAR);
				}
				break;
			}
			break;
			
		// 显示地图条 提示开火 显示小手
		case INDEX_SHOW_MAPBAR:
			switch (getCount()) {
			case 0:
				time.setTime(0.5f);
				setCount(getCount() + 1);
				break;
				
			case 1:
				if(time.update()) {
					showMapBar(true);
					time.setTime(1f);
					setCount(getCount() + 1);
				}
				break;
				
			case 2:
				if(time.update()) {
					LayerGameUI.getInstance().setBlackVisible(false, 1);
					setCount(getCount() + 2);
				}
				break;
				
			case 3:
				SubDialogue.setDialogue("触摸屏幕并滑动屏幕开火");
				setCount(getCount() + 1);
				break;
				
			case 4:
				if(!SubDialogue.isDialogue()) {
					// The hand loops from here on; INDEX_KILL_1 draws it on every frame of that
					// stage.
					spineHand.setAnimation(0, "animation", true);
					spineHand.setPosition(400, 240);
					setIndex(INDEX_KILL_1);
				}
				break;
			}
			break;
			
		// 无限血量 地图解锁
		case INDEX_KILL_1:
			DataHero.resetWallLife();
			spineHand.draw(batch, 1);
			
			// Only the first frame of the stage unlocks aim, fire and map; after that the stage
			// just waits for next().
			if(getCount() == 0) {
				LayerGameUI.setAimLock(false);
				LayerGameUI.setFireLock(false);
				LayerGameUI.setMapLock(false);
				setCount(getCount() + 1);
				
			} else {
				if(isNext()) {
					time.setTime(1);
					setIndex(INDEX_WEAPON4);
				}
			}
			break;
			
		// 装备 M4A1 并引导切换右侧武器
		case INDEX_WEAPON4:
			switch (getCount()) {
			case 0:
				if(time.update()) {
					time.setTime(5);
					setCount(getCount() + 2);
				}
				break;
			case 1:
				if(time.update()) {
					LayerGameUI.setAim(400, 480);
					SubDialogue.setDialogue("敌人增多了，使用兴奋剂和\nM4A1战斗吧！");
					setCount(getCount() + 1);
				}
				break;
			case 2:
				// 对话结束
				if(!SubDialogue.isDialogue()) {
					// The weapon change and the highlight on the right gun button wait until the
					// dialogue has closed.
					GameGun.setHeroEquip(1, 7);
					LayerGameUI.getInstance().setTarget(LayerGameUI.TYPE_BUTTON,
							LayerGameUI.BUTTON_GUN_RIGHT);
					setCount(getCount() + 1);
				}
				break;
			case 3:
				// Set by nextGunRight(); raises skill 1 to level 10 and moves the target to image
				// 4, after which case 4 waits for next() before lifting the locks and the target.
				if(isGunRight) {
					DataHero.setHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL1, 10);
					LayerGameUI.getInstance().setTarget(LayerGameUI.TYPE_IMAGE, 4);
					setCount(getCount() + 1);
				}
				break;
			case 4:
				if(isNext()) {
					LayerGameUI.setMapLock(false);
					LayerGameUI.getInstance().setTarget(false);
					LayerGameUI.setFireLock(false);
					LayerGameUI.setAimLock(false);
					setIndex(INDEX_WEAPON4_KILL);
				}
				break;
			}
			// Sits after the inner switch, so wall life is refilled on every frame of this stage
			// whichever sub-step ran.
			DataHero.resetWallLife();
			break;
			
		// 无限血量 等待进入下一步
		case INDEX_WEAPON4_KILL:
			DataHero.resetWallLife();
			if(isNext()) {
				LayerGameUI.setFireLock(false);
				LayerGameUI.setMapLock(false);
				time.setTime(2);
				setIndex(INDEX_WEAPON3);
			}
			break;
			
		// 装备火箭弹 引导切换右侧武器
		case INDEX_WEAPON3:
			DataHero.resetWallLife();
			switch (getCount()) {
			case 0:
				if(time.update()) {
					// Runs after the 2-second wait set when INDEX_WEAPON4_KILL ended, equipping
					// the rocket loadout at weapon level 5.
					GameGun.setHeroEquip(2, 2);
					DataGame.setWeapon_level(2, 5, false);
					GameGun.setWeaponIndex(1);
					time.setTime(5);
					setCount(getCount() + 2);
				}
				break;
			case 1:
				if(time.update()) {
					SubDialogue.setDialogue("敌人太多太密集了，使用\n火箭弹摧毁他们吧");
					setCount(getCount() + 1);
				}
				break;
			case 2:
				if(!SubDialogue.isDialogue()) {
					LayerGameUI.getInstance().setTarget(LayerGameUI.TYPE_BUTTON,
							LayerGameUI.BUTTON_GUN_RIGHT);
					setIndex(INDEX_WEAPON3_EQUIP);
				}
				break;
			}
			break;
			
		// 换火箭弹 解锁操作
		case INDEX_WEAPON3_EQUIP:
			// 选择火箭弹
			if(isGunRight) {
				// Runs once per press: setIndex below clears isGunRight, so this block cannot
				// repeat on later frames.
				YouMeng.教程使用火箭弹();
				GameGun.setWeaponIndex(2);
				LayerGameUI.getInstance().setTarget(false);
				LayerGameUI.setMapLock(false);
				LayerGameUI.setFireLock(false);
				LayerGameUI.setAimLock(false);
				time.setTime(2);
				setIndex(INDEX_WEAPON3_KILL);
			}
			break;
			// 无限血量 地图上锁 无瞄准
		case INDEX_WEAPON3_KILL:
			DataHero.resetWallLife();
			// The 2-second timer set on entry is polled only after next() arrives; until it
			// reports done, the locks and aim point are reapplied on every frame.
			if(isNext()) {
				LayerGameUI.setFireLock(true);
				LayerGameUI.setMapLock(true);
				LayerGameUI.setAimLock(true);
				LayerGameUI.setAim(400, 480);
				if(time.update()) {
					LayerGameUI.getInstance().setBlackVisible(true, 0.8f);
					// Strips the tutorial loadout and returns weapon 2 to level 0 before the boss
					// scene.
					GameGun.setHeroEquip(0, 0);
					GameGun.setWeaponIndex(0);
					time.setTime(1);
					DataGame.setWeapon_level(2, 0, false);
					GameGun.setHeroEquip(1, DataGame.EQUIP_NONE);
					GameGun.setHeroEquip(2, DataGame.EQUIP_NONE);
					LayerGameUI.setMapLock(true);
					LayerGameUI.getInstance().setTarget(false);
					// Every later stage draws this boss, so they must only be entered after this
					// point; dispose() releases it.
					boss = new SubCGBoss();
					setIndex(INDEX_BOSS);
				}
			}
			break;
			
		// 播放 boss 动画
		case INDEX_BOSS:
			boss.draw(batch, 1);
			if(boss.isFinish()) {
				setIndex(INDEX_BOSS_DIALOGUE);
			}
			break;
			
		// boss对话
		case INDEX_BOSS_DIALOGUE:
			boss.draw(batch, 1);
			switch (getCount()) {
			// count is 0 on entry, so this stage passes straight to INDEX_SKILL2 on its first
			// frame.
			case 0:
				setIndex(INDEX_SKILL2);
				break;

			case 3:
				if(!SubDialogue.isDialogue()) {
					setIndex(INDEX_SKILL2);
				} else {
					closeDialogue();
				}
				break;
				
			}
			
			break;

		// 显示金钱和宝石
		case INDEX_SKILL2:
			boss.draw(batch, 1);
			switch (getCount()) {
			case 0:
				// Moves to sub-step 4, which on the next frame unlocks the map, shows money and
				// gems and sets the 0.5 s wait used by INDEX_NEXT.
				setCount(4);
				break;
				
			case 4:
				LayerGameUI.setMapLock(false);
				showMain(true);
				showGem(true);
				LayerGameUI.getInstance().setBlackVisible(true, 0.5f, 3);
				time.setTime(0.5f);
				setIndex(INDEX_NEXT);
				break;
			}
			break;
		
		case INDEX_FINISH:
			boss.draw(batch, 1);
			if(isNext()) {
				time.setTime(0.5f);
				setIndex(INDEX_NEXT);
			}
			break;
			
		case INDEX_NEXT:
			boss.draw(batch, 1);
			
			// When the 0.5 s wait ends, the map is locked again before the retreat dialogues.
			if(time.update()) {
				LayerGameUI.setMapLock(true);
				setIndex(INDEX_PAY_WEAPON);
			}
			break;
			
		// 撤离对话 结束后进入领取礼包状态
		case INDEX_PAY_WEAPON:
			boss.draw(batch, 1);
			switch (getCount()) {
			case 0:
				SubDialogue.setDialogue("敌人居然是富坚博士，您\n的经验尚且不足，赶快撤\n离战场！");
				setCount(getCount() + 1);
				break;
				
			case 1:
				if(!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				} else {
					// If the dialogue is still open, closeDialogue() closes it on the 51st frame,
					// so the sequence cannot stall here.
					closeDialogue();
				}
				break;
				
			case 2:
				SubDialogue.setDialogue("保命要紧，不要管武器了！");
				setCount(getCount() + 1);
				break;
				
			case 3:
				if(!SubDialogue.isDialogue()) {
					// count then moves to 4, which matches no case, so the screen state is set
					// only once and the stage idles afterwards.
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.GET_GIFT);
					setCount(getCount() + 1);
				} else {
					closeDialogue();
				}
				break;
				
			}
			break;
		}
	}
}
