/*
 * Entry point of the libGDX game, holding the static state that its screens and purchase callbacks
 * share through the static game field. create sizes the display against an 800 by 480 design,
 * shows the logo screen and builds an overlay batch that render draws after the current screen.
 * setState switches screens: it frees the previous asset groups, loads the next group to
 * completion and fades into a newly built screen. The pay methods run after a purchase: each
 * updates hero or weapon data, saves, refreshes whichever screen is showing and usually detaches
 * payWindow from payStage, so those fields must already hold the popup.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.Actor.GameFinishCard;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ActionWindow;
import com.ralrino.android_projecta28.screen.EffectScreen;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenCreateGameRes;
import com.ralrino.android_projecta28.screen.ScreenDay;
import com.ralrino.android_projecta28.screen.ScreenLogo;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.screen.ScreenStandardLoading;
import com.ralrino.android_projecta28.sub.SubMouse;
import com.ralrino.android_projecta28.sub.SubShopUpgrade;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.tools.IBsuEvent;
import com.ralrino.android_projecta28.tools.TransitionScreenFade;

public class RalriNoMain extends Game implements IBsuEvent {
	/**
	 * Assigned in create() and also shared with JalneTorSystem.game.
	 */
	public static RalriNoMain game = null;

	/**
	 * Values held in screenType and passed to setState. LOGO has no case there, so setState(LOGO)
	 * only records the type and leaves the current screen showing.
	 */
	public static enum ScreenType {
		LOGO, CREATE_GAME_RES, DAY, COVER, SELECT_STAGE, SHOP, LOADING, STANDARD
	}

	/**
	 * Purchase popup parts shared by the pay handlers. Most handlers end by removing payWindow
	 * from payStage's root and clearing it, and some also clear payBoard.
	 */
	public static Stage payStage; // 支付
	public static Window payBoard;
	public static Window payWindow;
	public static long userid;
	public static UIFnt payCoinNumber;
	public static Image payButtonGetAll;
	public static Image payButtonStartReady;
	public static GameFinishCard payGfc;

	public static int inIndexLevel;

	/**
	 * sysWidth and sysHeight hold the real display size in pixels, and scaleWidth and scaleHeight
	 * hold its ratio to the 800 by 480 design size. For example, 1280 by 720 gives 1.6 and 1.5.
	 */
	public static int sysWidth, sysHeight;
	public static float scaleWidth, scaleHeight;
	public static int screenWidth = 800;
	public static int screenHeight = 480;

	/**
	 * Batch that render uses for overlay drawing. create scales its transform so that coordinates
	 * in design units fill the real display.
	 */
	public static Batch gameG; // 游戏层渲染精灵
	public static ScreenType lastType;

	public static ScreenType screenType;

	public float ScreenScaleWidth;
	public float ScreenScaleHeight;
	public ScreenCover screenCover;
	public ScreenLogo screenLogo;
	public ScreenDay screenDay;
	public ScreenCreateGameRes screenCreateGameRes;
	public ScreenSelectWorld screenSelectWorld;
	public ScreenShop screenShop;
	public ScreenStandardLoading screenStandardLoading;
	/**
	 * The starting values of these two fields match what sethelp_xs_size(false) sets.
	 */
	public static boolean is_dakai_qiangzhilibao = false;
	public static float is_xdlb_fanwei_x = 156;
	public static float is_xdlb_fanwei_y = 63;
	public ScreenStandard screenStandard;
	public int[] youMengData = new int[3];

	// ============================

	public RalriNoMain() {
	}

	public static ScreenType getState() {
		return screenType;
	}

	/**
	 * 设置点击范围大小
	 * 
	 * @param is_old
	 */
	public static void sethelp_xs_size(boolean is_old) {
		// True sets the wider 550 by 306 range, and false restores the 156 by 63 defaults.
		if (is_old) {
			is_xdlb_fanwei_x = 550;
			is_xdlb_fanwei_y = 306;
		} else {
			is_xdlb_fanwei_x = 156;
			is_xdlb_fanwei_y = 63;
		}
	}

	@Override
	public void create() {
		ScreenScaleWidth = 1;
		ScreenScaleHeight = 1;
		// Assigned before any screen is built, so the notify overrides created in setState, and
		// JalneTorSystem, can reach this instance through the static field.
		game = this;
		JalneTorSystem.game = game;

		sysWidth = Gdx.graphics.getWidth();
		sysHeight = Gdx.graphics.getHeight();
		// Float division keeps the fraction. A 1600 by 960 display gives 2.0 on both axes, and
		// 1280 by 720 gives 1.6 and 1.5.
		scaleWidth = (float) sysWidth / (float) screenWidth;
		scaleHeight = (float) sysHeight / (float) screenHeight;
		resize(800, 480);
		screenLogo = new ScreenLogo();
		setScreen(screenLogo);
		// The transform scale maps design coordinates onto pixels. With a scale of 2, x = 400 is
		// drawn at pixel 800. The z factor of 0 flattens depth, which 2D drawing does not use.
		gameG = new SpriteBatch();
		Matrix4 m = gameG.getTransformMatrix();
		m.scale(scaleWidth, scaleHeight, 0);
		gameG.setTransformMatrix(m);

	}

	@Override
	public void dispose() {
		// Game.dispose hides the current screen first. The shared assets are freed next, and then
		// each screen field that is still set is disposed.
		super.dispose();
		GameAssets.getInstance().dispose();
		if (screenLogo != null) {
			screenLogo.dispose();
		}
		if (screenCreateGameRes != null) {
			screenCreateGameRes.dispose();
		}
		if (screenDay != null) {
			screenDay.dispose();
		}
		if (screenCover != null) {
			screenCover.dispose();
		}
		if (screenSelectWorld != null) {
			screenSelectWorld.dispose();
		}
		if (screenShop != null) {
			screenShop.dispose();
		}
		if (screenStandardLoading != null) {
			screenStandardLoading.dispose();
		}
		if (screenStandard != null) {
			screenStandard.dispose();
		}
		System.out.println("===============dispose");
	}

	/**
	 * 复活
	 */
	public void fuhuo() {
		// Revive: counts one more use in fuhuoCishu, restores wall life, resumes play in GAME and
		// then closes the popup and clears its board.
		YouMeng.计费点购买();
		ScreenStandard.fuhuoCishu++;
		DataHero.resetWallLife();
		ScreenStandard.getInstance().setState(STATE.GAME);
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();
		payBoard.clear();
	}

	public void gameExit() {
		Gdx.app.exit();
	}

	@Override
	public void notify(Object sender, String command) {

	}

	public void onPause() {
		// Acts only while the battle screen is in GAME. It stops touch firing before switching to
		// MAIN, so the gun does not keep firing.
		if (getState() == ScreenType.STANDARD) {
			if (ScreenStandard.getState() == STATE.GAME) {
				GameGun.setTouchFire(false);
				ScreenStandard.getInstance().setState(STATE.MAIN);
			}
		}
	}

	@Override
	public void pause() {
		System.out.println("=================pause");
	}

	/**
	 * 全获卡牌
	 */
	public void payCardGetAll() {
		YouMeng.计费点购买();
		// Hides the get-all button, takes every card through payGfc, closes the popup and then
		// moves the battle to WIN.
		payButtonGetAll.setVisible(false);
		payGfc.getAll();
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();
		ScreenStandard.getInstance().setState(STATE.WIN);
	}

	public void payDayGetAll() {
		YouMeng.计费点购买();
		// The isAll flag and indexAll are reset before createShow runs. The popup is closed only
		// when DataFile.isDay() is true; otherwise createShow draws over the popup that is still
		// on payStage.
		ScreenDay.isAll = true;
		screenDay.indexAll = 0;
		if (DataFile.isDay()) {
			payStage.getRoot().removeActor(payWindow);
			payWindow.clear();
		}
		screenDay.createShow(payStage);
	}

	/**
	 * 支援战机
	 */
	public void payDefense() {
		YouMeng.计费点购买();
		// Raises skills 0 to 2 of group 1 to their top level and saves before any screen is
		// refreshed.
		DataHero.setHeroLevelMax(1, 0); // 无坚不摧
		DataHero.setHeroLevelMax(1, 1); // 暴风
		DataHero.setHeroLevelMax(1, 2); // 寒冰
		DataFile.saveFile();
		if (screenType == ScreenType.SHOP) {
			// Refreshes the icons and locks for group 1, indices 0 to 2. The arrow is then
			// restored to the current selection. The skill page exists only once it was opened.
			if (SubShopUpgrade.getInstance() != null) {
				SubShopUpgrade.getInstance().setArrow(0, 0);
				SubShopUpgrade.getInstance().imgIcon[1][0].setVisible(true);
				SubShopUpgrade.getInstance().imgIconLock[1][0].setVisible(false);

				SubShopUpgrade.getInstance().imgIcon[1][1].setVisible(true);
				SubShopUpgrade.getInstance().imgIconLock[1][1].setVisible(false);

				SubShopUpgrade.getInstance().imgIcon[1][2].setVisible(true);
				SubShopUpgrade.getInstance().imgIconLock[1][2].setVisible(false);
				SubShopUpgrade.getInstance().setArrow(SubShopUpgrade.group, SubShopUpgrade.index);
			}
			// The defense sprite and its button are removed together, but only spDefense is
			// checked, because both are expected to exist at the same time.
			if (ScreenShop.getWeapon().spDefense != null) {
				ScreenShop.getWeapon().spDefense.remove();
				ScreenShop.getWeapon().btnDefense.remove();
			}
		} else if (screenType == ScreenType.SELECT_STAGE) {
			// On the stage select screen, the matching button is removed from its stage window
			// instead.
			screenSelectWorld.getsStageWindow().removeDeBtn();
		}
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();

	}

	/**
	 * 普通弹框购买金币
	 */
	public void payGetGold10(int num) {
		// Adds num gold, saves, and shows a reward window holding the single pair {1, num}. Unlike
		// most pay handlers, these gold and diamond handlers leave payWindow attached. The first
		// entry of each pair differs between them (1 or 2 for gold, 3, 4 or 5 for diamonds).
		YouMeng.计费点购买();
		YouMeng.游戏商城未购买=false;
		DataHero.changeGold(num, true);
		DataFile.saveFile();
		GameWindow.getInstance().createShow(payStage, new int[][] { { 1, num } });
	}

	/**
	 * 普通弹框购买金币
	 */
	public void payGetGold20(int num) {
		YouMeng.计费点购买();
		YouMeng.游戏商城未购买=false;
		DataHero.changeGold(num, true);
		DataFile.saveFile();
		GameWindow.getInstance().createShow(payStage, new int[][] { { 2, num } });
	}

	/**
	 * 普通弹框购买金币
	 */
	public void payGetGold5(int num) {
		YouMeng.计费点购买();
		YouMeng.游戏商城未购买=false;
		DataHero.changeGold(num, true);
		DataFile.saveFile();
		GameWindow.getInstance().createShow(payStage, new int[][] { { 1, num } });
	}

	/**
	 * 普通弹框购买钻石
	 */
	public void payGetMoney10(int num) {
		YouMeng.计费点购买();
		YouMeng.游戏商城未购买=false;
		DataHero.changeMoney(num, true);
		DataFile.saveFile();
		GameWindow.getInstance().createShow(payStage, new int[][] { { 4, num } });
	}

	/**
	 * 普通弹框购买钻石
	 */
	public void payGetMoney20(int num) {
		YouMeng.计费点购买();
		YouMeng.游戏商城未购买=false;
		DataHero.changeMoney(num, true);
		DataFile.saveFile();
		GameWindow.getInstance().createShow(payStage, new int[][] { { 5, num } });
	}

	/**
	 * 普通弹框购买钻石
	 */
	public void payGetMoney5(int num) {
		YouMeng.计费点购买();
		YouMeng.游戏商城未购买=false;
		DataHero.changeMoney(num, true);
		DataFile.saveFile();
		GameWindow.getInstance().createShow(payStage, new int[][] { { 3, num } });
	}

	/**
	 * 特惠礼包
	 */
	public void payGetTehui(int num, int num1) {
		// Grants num gold and num1 diamonds. The popup closes in every case except the COVER
		// screen and the battle screen while it is in MAIN. The reward window then lists both
		// amounts.
		ScreenSelectWorld.isShop = false;
		YouMeng.计费点购买();
		DataHero.changeGold(num, true);
		DataHero.changeMoney(num1, true);
		DataFile.saveFile();
		if (getState() == ScreenType.STANDARD) {
			if (ScreenStandard.getState() != STATE.MAIN) {
				payStage.getRoot().removeActor(payWindow);
				payWindow.clear();
			}
		} else if (getState() == ScreenType.COVER) {

		} else {
			payStage.getRoot().removeActor(payWindow);
			payWindow.clear();
		}
		GameWindow.getInstance().createShow(payStage, new int[][] { { 2, num }, { 5, num1 } });
	}

	/**
	 * 购买六代机
	 */
	public void payGetWeapons() {
		ScreenSelectWorld.isShop = false;
		// Everything in the runnable waits until the board's exit action has finished, because
		// SequenceAction runs its actions one after another.
		ActionWindow.setType(5, 3);
		payBoard.addAction(new SequenceAction(ActionWindow.getOut(payBoard), new RunnableAction() {

			@Override
			public void run() {
				YouMeng.计费点购买();
				// 解锁armor
				DataGame.setWeaponUnlock(2, true, true);
				DataGame.setWeaponBuy(2, true, true);
				// 升级到最高
				DataGame.setWeapon_level(2, 5, true);
				DataHero.changeGold(100000, true);

				// The weapon goes into the first empty slot (value -1). weaponIndex counts the
				// filled slots before that point, so it reaches the array length only when no slot
				// is empty. For example, {0, 1, -1} fills slot 2, while {0, 1, 3} takes the
				// fallback below.
				int weaponIndex = 0;
				int i = 0;
				for (; i < DataGame.equipWeapon.length; i++) {
					if (DataGame.equipWeapon[i] == -1) {
						GameGun.setHeroEquip(i, 2);
						break;
					} else {
						weaponIndex++;
					}
				}
				if (weaponIndex >= DataGame.equipWeapon.length) {
					if (getState() == ScreenType.STANDARD) {
						if (ScreenStandard.getState() == STATE.MAIN) {
							// Fallback when every slot is full. In battle MAIN the weapon replaces
							// the current slot and also selects it, except when that slot is 0, in
							// which case slot 1 is used. Everywhere else it goes into slot 1.
							if (GameGun.getEquipIndex() == 0) {
								GameGun.setHeroEquip(1, 2);
								GameGun.setWeaponIndex(1);
							} else {
								GameGun.setHeroEquip(GameGun.getEquipIndex(), 2);
								GameGun.setWeaponIndex(GameGun.getEquipIndex());
							}
						} else {
							GameGun.setHeroEquip(1, 2);

						}
					} else {
						GameGun.setHeroEquip(1, 2);
					}
				}
				DataFile.saveFile();
				payStage.getRoot().removeActor(payWindow);
				payWindow.clear();
				// Refreshes the showing screen after saving. In battle MAIN it re-applies MAIN. In
				// any other battle state it sets GAME and then switches the whole game to stage
				// select.
				if (getState() == ScreenType.STANDARD) {
					if (ScreenStandard.getState() == STATE.MAIN) {
						ScreenStandard.getInstance().setState(STATE.MAIN);
					} else {
						ScreenStandard.getInstance().setState(STATE.GAME);
						game.setState(ScreenType.SELECT_STAGE);
					}
				} else if (getState() == ScreenType.SHOP) {
					// The shop drops both gift animations if they exist, and re-applies WEAPON
					// only when that tab is already active.
					if (ScreenShop.getWeapon().spineShopGift != null) {
						ScreenShop.getWeapon().spineShopGift.remove();
					}
					if (ScreenShop.getUpgrade().spineShopGift != null) {
						ScreenShop.getUpgrade().spineShopGift.remove();
					}
					if (ScreenShop.getState() == ScreenShop.STATE.WEAPON) {
						ScreenShop.get().setState(ScreenShop.STATE.WEAPON);
					}
				} else if (getState() == ScreenType.COVER) {
					screenCover.createExit();
					screenCover.createShowGun();
				} else if (getState() == ScreenType.SELECT_STAGE) {
					screenSelectWorld.getsStageWindow().removeGWbtn();

				}
			}
		}));

	}

	/**
	 * 新手大礼包
	 */
	public void payGiftxinshou() {
		YouMeng.计费点购买();
		YouMeng.新手大礼包未购买=false;
		// The tier is read before the stored index is raised, so each purchase grants the next
		// tier: 0 gives 3000 gold and 6 diamonds, 1 gives 36000 and 72, and 2 gives 270000 and
		// 450. Any higher index grants nothing but still advances the index and saves.
		int index = DataFile.getNewGiftIndex();
		DataFile.saveNewGiftIndex(DataFile.getNewGiftIndex() + 1);
		switch (index) {
		case 0:
			DataHero.changeGold(3000, true);
			DataHero.changeMoney(6, true);
			// The reward uses GameWindow's own stage rather than payStage.
			GameWindow.getInstance().createShow(GameWindow.getInstance().getStage(), new int[][] { { 1, 3000 }, { 3, 6 } });
			if (screenType == ScreenType.COVER) {
				screenCover.setxianshianniu(1);
			} else if (screenType == ScreenType.SELECT_STAGE) {
				screenSelectWorld.getsStageWindow().removeNewLastBtn();
			} else if (screenType == ScreenType.SHOP) {
				ScreenShop.getWeapon().xinshouxianshi(1);
			}
			break;
		case 1:
			DataHero.changeGold(36000, true);
			DataHero.changeMoney(72, true);
			GameWindow.getInstance().createShow(GameWindow.getInstance().getStage(), new int[][] { { 1, 36000 }, { 4, 72 } });
			if (screenType == ScreenType.COVER) {
				screenCover.setxianshianniu(2);
			} else if (screenType == ScreenType.SELECT_STAGE) {
				screenSelectWorld.getsStageWindow().removeNewLastBtn();
			} else if (screenType == ScreenType.SHOP) {
				ScreenShop.getWeapon().xinshouxianshi(2);
			}
			break;
		case 2:
			DataHero.changeGold(270000, true);
			DataHero.changeMoney(450, true);
			GameWindow.getInstance().createShow(GameWindow.getInstance().getStage(), new int[][] { { 2, 270000 }, { 5, 450 } });
			if (screenType == ScreenType.COVER) {
				// The last tier removes the gift button entirely, while tiers 0 and 1 pass the
				// next tier number to the cover or shop screen.
				screenCover.removeBtn_new();
			} else if (screenType == ScreenType.SELECT_STAGE) {
				screenSelectWorld.getsStageWindow().removeNewLastBtn();
			} else if (screenType == ScreenType.SHOP) {
				ScreenShop.getWeapon().removexinshou();
			}
			break;
		}
		DataFile.saveFile();
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();

	}

	/**
	 * 技能提升到最高级
	 */
	public void payMaxLevel() {
		YouMeng.计费点购买();
		// Uses the skill currently selected in the upgrade page (SubShopUpgrade.group and index).
		// The arrow is refreshed only when the shop screen is showing.
		DataHero.setHeroLevelMax(SubShopUpgrade.group, SubShopUpgrade.index);
		DataFile.saveFile();

		if (getState() == ScreenType.SHOP) {
			SubShopUpgrade.getInstance().setArrow(SubShopUpgrade.group, SubShopUpgrade.index);
		}
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();
	}

	/**
	 * 解锁指定炸弹
	 */
	public void payUnlock() {
		YouMeng.计费点购买();
		// Gives the same data change as payMaxLevel. In the shop it also reveals the icon and
		// hides its lock. In battle it resumes GAME.
		DataHero.setHeroLevelMax(SubShopUpgrade.group, SubShopUpgrade.index);
		DataFile.saveFile();
		switch (getState()) {
		case SHOP:
			SubShopUpgrade.getInstance().setArrow(SubShopUpgrade.group, SubShopUpgrade.index);
			SubShopUpgrade.getInstance().imgIcon[SubShopUpgrade.group][SubShopUpgrade.index].setVisible(true);
			SubShopUpgrade.getInstance().imgIconLock[SubShopUpgrade.group][SubShopUpgrade.index].setVisible(false);
			break;
		case STANDARD:
			ScreenStandard.getInstance().setState(STATE.GAME);
			break;
		default:
			break;
		}
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();
	}

	/**
	 * 武器提升到最高级
	 */
	public void payUpgradeMax() {
		YouMeng.计费点购买();
		// Level 5 matches the top level set in payGetWeapons. The shop's effect, stars and bar are
		// refreshed for SubShopWeapon.indexWeapon before the save.
		DataGame.setWeapon_level(SubShopWeapon.indexWeapon, 5, true);
		ScreenShop.getWeapon().playEffect();
		ScreenShop.getWeapon().changeStar(SubShopWeapon.indexWeapon);
		ScreenShop.getWeapon().resetBar(SubShopWeapon.indexWeapon);
		DataFile.saveFile();
		payStage.getRoot().removeActor(payWindow);
		payWindow.clear();
		payBoard.clear();
	}

	@Override
	public void render() {
		// The current screen renders first, so the skill particles, screen effects and pointer
		// drawn through gameG appear on top of it.
		super.render();
		gameG.begin();
		SubSkill.drawSkill3Particle(gameG);
		EffectScreen.draw(gameG);
		SubMouse.draw(gameG);
		gameG.end();
	}

	@Override
	public void resume() {

		System.out.println("===================resume");
	}

	/**
	 * 游戏中上一个元素逻辑处理和毁灭，下一个元素逻辑处理和显示
	 * 
	 * @param state
	 */
	public void setState(ScreenType state) {
		// Asking for the state already held does nothing. A new fade transition is created for
		// each change.
		if (screenType != state) {
			screenType = state;
			TransitionScreenFade fade = new TransitionScreenFade();
			switch (screenType) {
			case CREATE_GAME_RES:
				// Only this screen is reused once built; every other case builds a new screen each
				// time. Each notify override forwards only "SYSTEM_EXIT" to game.notify, which has
				// an empty body here.
				if (screenCreateGameRes == null) {
					screenCreateGameRes = new ScreenCreateGameRes() {
						@Override
						public void notify(String command) {
							if (command.equals("SYSTEM_EXIT")) {
								game.notify(null, command);
							}
						}
					};
				}

				fade.transition(getScreen(), screenCreateGameRes);
				break;
			case DAY:
				GameAssets.getInstance().disposeGameRes();
				screenDay = new ScreenDay() {
					@Override
					public void notify(String command) {
						if (command.equals("SYSTEM_EXIT")) {
							game.notify(null, command);
						}
					}
				};

				fade.transition(getScreen(), screenDay);
				break;
			case COVER:
				GameAssets.getInstance().disposeShopRes();
				GameAssets.getInstance().disposeGameRes();
				// Dropping screenStandard here and in the following cases only clears the
				// reference; the screen's dispose is not called.
				screenStandard = null;
				screenCover = new ScreenCover() {
					@Override
					public void notify(String command) {
						if (command.equals("SYSTEM_EXIT")) {
							game.notify(null, command);
						}
					}
				};

				fade.transition(getScreen(), screenCover);
				break;
			case SELECT_STAGE:
				GameAssets.getInstance().disposeGameRes();
				screenStandard = null;
				screenShop = null;
				GameAssets.getInstance().disposeShopRes();
				// The asset group is queued first, and the loop calls update until progress
				// reaches 1. This blocks the calling thread until every asset is loaded, so
				// loadWorldRes can then read them. The SHOP and LOADING cases follow the same
				// order.
				GameAssets.getInstance().preWorldRes();
				while (GameAssets.getInstance().assetManager.getProgress() < 1) {
					GameAssets.getInstance().assetManager.update();
				}
				GameAssets.getInstance().loadWorldRes();
				screenSelectWorld = new ScreenSelectWorld() {
					@Override
					public void notify(String command) {
						if (command.equals("SYSTEM_EXIT")) {
							game.notify(null, command);
						}
					}
				};
				fade.transition(getScreen(), screenSelectWorld);
				break;
			case SHOP:
				GameAssets.getInstance().disposeWorldRes();
				GameAssets.getInstance().disposeGameRes();
				screenStandard = null;
				GameAssets.getInstance().preShopRes();
				while (GameAssets.getInstance().assetManager.getProgress() < 1) {
					GameAssets.getInstance().assetManager.update();
				}
				GameAssets.getInstance().loadShopRes();
				screenShop = new ScreenShop() {
					@Override
					public void notify(String command) {
						if (command.equals("SYSTEM_EXIT")) {
							game.notify(null, command);
						}
					}
				};
				fade.transition(getScreen(), screenShop);
				break;
			case LOADING:
				screenShop = null;
				GameAssets.getInstance().disposeShopRes();
				GameAssets.getInstance().preLoadingRes();
				while (GameAssets.getInstance().assetManager.getProgress() < 1) {
					GameAssets.getInstance().assetManager.update();
				}
				GameAssets.getInstance().loadLoadingRes();
				screenStandardLoading = new ScreenStandardLoading() {
					@Override
					public void notify(String command) {
						if (command.equals("SYSTEM_EXIT")) {
							game.notify(null, command);
						}
					}
				};

				fade.transition(getScreen(), screenStandardLoading);
				break;
			case STANDARD:
				// The loading assets are freed before the battle screen is built, so the
				// transition starts from the already built loading screen.
				GameAssets.getInstance().disposeLoadingRes();
				screenStandard = new ScreenStandard() {
					@Override
					public void notify(String command) {
						if (command.equals("SYSTEM_EXIT")) {
							RalriNoMain.game.notify(null, command);
						}
					}
				};

				fade.transition(getScreen(), screenStandard);
				break;
			default:
				break;
			}
		}
	}
}
