/*
 * Runs the first-game upgrade tutorial in the shop as a static step machine. reset starts it at
 * step 0, and each call to update does the work of the current step. Most steps either open a
 * dialogue on the shop stage or wait until SubDialogue reports none open. Target steps install a
 * gesture listener through SubShopWeapon or SubShopUpgrade and move on only when the player
 * releases a touch inside the highlighted actor. All state is static, so only one tutorial run
 * exists at a time.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubShopUpgrade;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.sub.SubText;

public class DataTutUpgradeFirstGame {
	/** 正在第一次游戏中的Tut阶段 */
	private static boolean isTut;
	/**
	 * Current tutorial step; every change through setCount also clears effectCount.
	 */
	private static int count;
	/**
	 * Number of update calls spent waiting in step 10; reset on every step change.
	 */
	private static int effectCount;

	public static int getCount() {
		return count;
	}

	public static void reset() {
		// isTut starts false, so update does nothing until reset has been called.
		isTut = true;
		setCount(0);
		effectCount = 0;
	}

	public static void setCount(int count) {
		DataTutUpgradeFirstGame.count = count;
		// Clearing here gives each step a fresh effectCount, so step 10 always waits its full 100
		// calls.
		effectCount = 0;
	}

	public static void update() {
		// A count outside 0 to 24 matches no case and leaves the tutorial idle.
		if (isTut) {
			switch (count) {
			case 0:
				SubDialogue
						.createDialogue(ScreenShop.get().getStage(),
								"仅仅是拥有武器还不够哦~要想强力还\n需要升级武器！",
								SubText.DIALOGUE2);
				// Advancing straight after createDialogue opens the dialogue only once, and the
				// next step polls until it closes.
				setCount(getCount() + 1);
				break;
			case 1:
				// Waiting step: it stays on this count until the dialogue opened by the previous
				// step is gone.
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 2:
				SubDialogue.createDialogue(ScreenShop.get().getStage(),
						"接下来让我们熟悉一下武器升级吧！", SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 3:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 4:
				// The step does not advance here, so until the player taps, each update call
				// passes setTarget a new listener at (500, 120).
				SubShopWeapon.setTarget(500, 120, new ActorGestureListener() {
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// touchUp coordinates are local to the listener actor, so this accepts
						// only a release strictly inside its bounds; a release outside leaves the
						// step unchanged.
						if (x > 0 && x < event.getListenerActor().getWidth()
								&& y > 0
								&& y < event.getListenerActor().getHeight()) {
							ScreenShop.getWeapon().tutUpgradeWeapon2();
							SubShopWeapon.setTarget(false);
							setCount(getCount() + 1);
						}
					};
				});
				break;
			case 5:
				SubDialogue.createDialogue(ScreenShop.get().getStage(),
						"点击“升级”按钮可以增加武器的\n性能哦，“星”级别越高武器越强力！",
						SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 6:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 7:
				SubDialogue
						.createDialogue(ScreenShop.get().getStage(),
								"“一键升级”可以瞬间使武器满级\n哦！！！",
								SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 8:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 9:
				SubShopWeapon.setTarget(676, 254, new ActorGestureListener() {
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if (x > 0 && x < event.getListenerActor().getWidth()
								&& y > 0
								&& y < event.getListenerActor().getHeight()) {
							// Upgrades only weapon index 1, by exactly one level, then redraws
							// that weapon's star and bar and clears the pay board and window,
							// detaching the window from payStage.
							DataGame.setWeapon_level(1, DataGame.getWeapon_level(1) + 1, false);
							ScreenShop.getWeapon().playEffect();
							YouMeng.升级武器(1, DataGame.getWeapon_level(1));
							ScreenShop.getWeapon().changeStar(1);
							ScreenShop.getWeapon().resetBar(1);
							RalriNoMain.payBoard.clear();
							RalriNoMain.payWindow.clear();
							RalriNoMain.payStage.getRoot().removeActor(
									RalriNoMain.payWindow);
							SubShopWeapon.setTarget(false);
							setCount(getCount() + 1);
						}
					};
				});
				break;
			case 10:
				// Pause of 100 update calls after the upgrade before the next dialogue;
				// effectCount starts at 0 because setCount cleared it on entry.
				if (effectCount < 100) {
					effectCount++;
				} else {
					setCount(getCount() + 1);
				}
				break;
			case 11:
				SubDialogue
						.createDialogue(ScreenShop.get().getStage(),
								"武器也升级了，那么接下来让我们看\n一下“技能”吧",
								SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 12:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 13:
				SubDialogue
						.createDialogue(ScreenShop.get().getStage(),
								"用的好可以瞬间翻盘哦~请点击左上\n角的“技能”按钮打开技能升级页面。",
								SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 14:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 15:
				// 点击打开技能升级页面
				SubShopWeapon.setTarget(152, 440, new ActorGestureListener() {
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if (x > 0 && x < event.getListenerActor().getWidth()
								&& y > 0
								&& y < event.getListenerActor().getHeight()) {
							// Switches the shop to its UPGRADE state, so the later SubShopUpgrade
							// targets act on that page.
							ScreenShop.get().setState(ScreenShop.STATE.UPGRADE);
							SubShopWeapon.setTarget(false);
							setCount(getCount() + 1);
						}
					};
				});
				break;
			case 16:
				SubDialogue.createDialogue(ScreenShop.get().getStage(),
						"请选择之前熟悉过的“炎爆弹”作为\n升级条件",
						SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 17:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 18:
				SubShopUpgrade.setTarget(254, 330,
						new ActorGestureListener() {
							public void touchUp(InputEvent event, float x,
									float y, int pointer, int button) {
								if (x > 0
										&& x < event.getListenerActor()
												.getWidth()
										&& y > 0
										&& y < event.getListenerActor()
												.getHeight()) {
									SubShopUpgrade.setTarget(false);
									setCount(getCount() + 1);
								}
							};
						});
				break;
			case 19:
				SubDialogue.createDialogue(ScreenShop.get().getStage(),
						"点击“升级”按钮提升技能等级，可\n以大幅度增加技能的伤害及数量哦！",
						SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 20:
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 1);
				}
				break;
			case 21:
				SubShopUpgrade.setTarget(471, 30,
						new ActorGestureListener() {
							public void touchUp(InputEvent event, float x,
									float y, int pointer, int button) {
								if (x > 0
										&& x < event.getListenerActor()
												.getWidth()
										&& y > 0
										&& y < event.getListenerActor()
												.getHeight()) {
									ScreenShop.getUpgrade()
											.tutMoneyUpgrade();
									SubShopUpgrade.setTarget(false);
									setCount(getCount() + 1);
								}
							};
						});
				break;
			case 22:
				SubDialogue
						.createDialogue(ScreenShop.get().getStage(),
								"通过“一键满级”功能可以瞬间将技\n能提升至满级哦！！",
								SubText.DIALOGUE2);
				setCount(getCount() + 1);
				break;
			case 23:
				if (RalriNoMain.is_dakai_qiangzhilibao) {
					if (!SubDialogue.isDialogue()) {
						setCount(getCount() + 2);
					}
				}
				// With no dialogue open, count jumps by two past step 24, and tutorial completion
				// is stored through DataFile and saved.
				if (!SubDialogue.isDialogue()) {
					setCount(getCount() + 2);
					DataFile.setTutUpgradeGame();
					DataFile.saveFile();
					SubShopUpgrade.setTarget(false);
				}
				break;
			case 24:
				// Only when RalriNoMain.is_dakai_qiangzhilibao is set does this step place a
				// target at (577, 55), and completion is saved inside its touch handler instead.
				if (RalriNoMain.is_dakai_qiangzhilibao) {
					SubShopUpgrade.setTarget(577, 55,
							new ActorGestureListener() {
								public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
									if (x > 0
											&& x < event.getListenerActor()
													.getWidth()
											&& y > 0
											&& y < event.getListenerActor()
													.getHeight()) {
										
										ScreenShop.getUpgrade()
												.createMaxLevel(ScreenShop.get().getStage());
										DataFile.setTutUpgradeGame();
										DataFile.saveFile();
										SubShopUpgrade.setTarget(false);
									}
								};
							});
				}
				// Advances unconditionally, so the listener is installed in a single update call
				// and the step machine then idles at 25.
				setCount(getCount() + 1);
				break;
			}

		}
	}

}
