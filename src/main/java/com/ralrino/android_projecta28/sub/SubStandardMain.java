/*
 * Builds the modal overlays shown over the standard game screen: a pause menu, a defeat board and
 * a victory board. Each is a full-screen dimmed Window holding a centred board Window. Each create
 * method replaces the shared window field, and the button listeners close it by clearing it and
 * removing it from the stage root before changing the game screen or state. The end boards slide
 * in and out through ActionWindow actions and hold back their work until the exit animation ends.
 * The victory board derives rewards and a grade from the remaining wall life, and payment requests
 * receive this stage and window through static fields on the main game object.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.Actor.FuHuoButton;
import com.ralrino.android_projecta28.Actor.GameFinishCard;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.screen.ActionWindow;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.tools.Util;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class SubStandardMain extends SubStage {
	
	/**
	 * Full-screen modal overlay of whichever dialog was built last; every close path clears it and
	 * removes it from the stage root.
	 */
	private Window window; //窗口
	/**
	 * Inner board of the win or lose dialog, kept as a field so the button listeners can run its
	 * exit action and the revive purchase can receive it.
	 */
	private Window windowBoard; //游戏结束信息板
	private ImageButton buttonResume; //继续游戏
	/**
	 * Set to FT_BACK, FT_WIN or FT_LOSE when the pause menu quits or an end dialog opens; it is
	 * static, so it outlives this instance and can be read elsewhere.
	 */
	public static int finishType; //结束游戏信息
	public static final int FT_BACK = 0; //返回游戏
	public static final int FT_WIN = 1; //游戏结束胜利
	public static final int FT_LOSE = 2; //游戏结束失败
	private Image imgMainBoard; //游戏主菜单图片
	private Image imgTitle;
	private ImageButton buttonQuit; //退出游戏
	private Image imgGift; //购买礼包图标
		
	/**
	 * Reward values computed from the remaining wall life when a win or lose dialog opens; the win
	 * buttons credit winGold and winMoney only when pressed.
	 */
	private int winPercent; //胜利生命百分比
	private int winGold; //胜利怪金币
	private int winMoney; //胜利怪水晶
	/**
	 * Number labels on the win board; the percent label is right-aligned against x 220 by
	 * subtracting its text width.
	 */
	private UIFnt fntWinPercent; //获取生命比例
	private UIFnt fntWinGold;
	private UIFnt fntWinMoney;
	
	public SubStandardMain() {
		
	}
	
	/**
	 * Registers the BACK-key handler on the stage. BACK closes the pause overlay only while the
	 * screen is in MAIN state and the shop is not open. Returning super.keyDown, which is false
	 * for the base InputListener, leaves the event unhandled.
	 */
	public void create() { 
		getStage().addListener(new InputListener() {
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					if (ScreenStandard.getState() == ScreenStandard.STATE.MAIN && !ScreenSelectWorld.isShop) {
						window.clear();
						stage.getRoot().removeActor(window);
						ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);			
					}
				}
				return super.keyDown(event, keycode);
			}
		});
	}
	
	/**
	 * Builds the pause menu. Any earlier window is torn down first, including disposing its title
	 * font, because each call allocates a new BitmapFont for the style.
	 */
	public void createGameMain() {
		if (window != null) {
			window.getStyle().titleFont.dispose();
			window.clear();
			stage.getRoot().removeActor(window);
		}	
		// One style, and so one font, is shared by the overlay and the board, so disposing
		// window's title font on the next call frees the font of both.
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();
					
		window = new Window("", style);
		window.setModal(true);	
		// 800 by 480 covers the whole screen, and as a modal window it blocks input to the actors
		// behind it.
		window.setBounds(0, 0, 800, 480);
		
		Image image = new Image(GameAssets.getInstance().tScreenBlack);
		// Tinting the black texture with alpha 0.6 dims the game behind the menu instead of hiding
		// it.
		image.setColor(1,1,1,0.6f);
		window.addActor(image);
				
		Window boardWindow = new Window("", style);
		boardWindow.setModal(true);	
		// 391 by 247 placed at 205, 117 puts the board centre at about 400, 240, the middle of the
		// 800 by 480 overlay.
		boardWindow.setBounds(205, 117, 391, 247);
		
		imgMainBoard = new Image(GameAssets.getInstance().tPauseBg);
		imgTitle = new Image(GameAssets.getInstance().tPauseTitle);
		// With Align.center the position is the actor's centre; 391/2 gives x 195.5, and the quit
		// and resume buttons sit 90 pixels either side of it.
		imgTitle.setPosition(boardWindow.getWidth()/2f, 208, Align.center);
		
		buttonQuit = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardQuitBtReady, 
				GameAssets.getInstance().tStandardQuitBtPress);
		buttonQuit.setPosition(boardWindow.getWidth()/2f-90f, 42, Align.center);
		buttonQuit.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// touchUp also fires when the finger slides off before release, so the press
				// counts only if it ends strictly inside the button's local bounds; every button
				// below uses the same test.
				if (x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					// In the tutorial, quitting goes straight to the cover screen; otherwise
					// finishType becomes FT_BACK and the shop opens. Both paths first return the
					// standard screen to GAME state.
					if (DataFile.isTutGame()) {
						window.clear();
						stage.getRoot().removeActor(window);
						ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
						RalriNoMain.game.setState(RalriNoMain.ScreenType.COVER);						
					} else {
						finishType = FT_BACK;
						window.clear();
						stage.getRoot().removeActor(window);
						ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
						RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
					}
				}
			}
		});
		buttonResume = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardContinueReady, 
				GameAssets.getInstance().tStandardContinuePress);
		buttonResume.setPosition(boardWindow.getWidth()/2f+90f, 42, Align.center);
		buttonResume.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					// Resume only closes the overlay and restores GAME state, the same steps the
					// BACK key takes.
					window.clear();
					stage.getRoot().removeActor(window);
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
				}
			}
		});
		
		// Two flags choose the icon. The offer kind depends on whether weapon 2 is owned or the
		// tutorial is running, and buy_icon equal to 1 picks the get texture instead of the buy
		// texture.
		if(DataGame.isWeaponBuy(2) || DataFile.isTutGame()){
			if (DataFile.buy_icon == 1) {
				imgGift = new Image(GameAssets.getInstance().tShopGetGiftTehuiIcon);
			} else {
				imgGift = new Image(GameAssets.getInstance().tShopBuyGiftTehuiIcon);
			}
			imgGift.addListener(new ActorGestureListener() {
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					boolean b = x > 0 && x < event.getListenerActor().getWidth() 
							&& y > 0 && y < event.getListenerActor().getHeight();
					if (b) {
						// The stage and window are stored on the main game object before the named
						// purchase request is sent, so the payment handling can reach this
						// overlay.
						RalriNoMain.payStage = getStage();
						RalriNoMain.payWindow = window;
						RalriNoMain.game.notify(null, "特惠礼包");
					}
				}
			});
		}else{
			if (DataFile.buy_icon == 1) {
				imgGift = new Image(GameAssets.getInstance().tShopGetWeaponIcon);
			} else {
				imgGift = new Image(GameAssets.getInstance().tShopBuyWeaponIcon);
			}
			imgGift.addListener(new ActorGestureListener() {
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					boolean b = x > 0 && x < event.getListenerActor().getWidth() 
							&& y > 0 && y < event.getListenerActor().getHeight();
					if (b) {
						// 设置支付成功界面
						RalriNoMain.payStage = getStage();
						RalriNoMain.payWindow = window;
						// Unlike the gift branch, this purchase also sets payBoard, here to the
						// same full-screen window.
						RalriNoMain.payBoard = window;
						RalriNoMain.game.notify(null, "购买黄金枪");
					}
				}
			});
		}		
		imgGift.setPosition(boardWindow.getWidth()/2f, 150, Align.center);
		
		boardWindow.addActor(imgMainBoard);
		boardWindow.addActor(imgTitle);
		boardWindow.addActor(buttonQuit);
		boardWindow.addActor(buttonResume);
		window.addActor(boardWindow);
		stage.addActor(window);
		
	}
	
	// 失败弹框
	public void createLose() {
		// Builds the defeat board and records FT_LOSE. The transition type is set before
		// ActionWindow builds the board's entry and exit actions.
		finishType = FT_LOSE;
		ActionWindow.setType(ActionWindow.TYPE_LEFT, ActionWindow.TYPE_ALPHA);
		
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();	
			
		window = new Window("", style);
		window.setModal(true);	
		window.setBounds(0, 0, 800, 480);
		
		Image image = new Image(GameAssets.getInstance().tScreenBlack);
		image.setColor(1,1,1,0.6f);
		window.addActor(image);
				
		windowBoard = new Window("", style);
		windowBoard.setModal(true);	
		// 700 by 400 at 50, 40 centres the board at 400, 240 in the overlay.
		windowBoard.setBounds(50, 40, 700, 400);
		windowBoard.addAction(
				ActionWindow.getIn(windowBoard));
		
		Image imgBoard = new Image(GameAssets.getInstance().tFinishBg);
		Image imgTitle = new Image(GameAssets.getInstance().tFinishLoseTitle);
		imgTitle.setPosition(264, 321);
		
		ImageButton buttonRetry = WidgetFactory.makeImageButton(GameAssets.getInstance().tFinishRetryBtReady, 
				GameAssets.getInstance().tFinishRetryBtPress);
		buttonRetry.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					// The exit animation runs first. The RunnableAction in the sequence removes
					// the overlay and changes the screen only after it ends, so the board stays on
					// stage while it animates out.
					windowBoard.addAction(new SequenceAction(
							ActionWindow.getOut(windowBoard), 
							new RunnableAction() {
								public void run() {
									window.clear();
									stage.getRoot().removeActor(window);
									RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
								}
							}));
				}
			}
		});
		ImageButton buttonSelectMap = WidgetFactory.makeImageButton(GameAssets.getInstance().tFinishSelectMapBtReady, 
				GameAssets.getInstance().tFinishSelectMapBtPress);
		buttonSelectMap.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					windowBoard.addAction(new SequenceAction(
							ActionWindow.getOut(windowBoard), 
							new RunnableAction() {
								public void run() {
									window.clear();
									stage.getRoot().removeActor(window);
									// The screen state is switched before createSelectMap builds
									// the map selection.
									RalriNoMain.game.setState(RalriNoMain.ScreenType.SELECT_STAGE);
									ScreenSelectWorld.getInstance().createSelectMap();
								}
							}));
				}
			}
		});
		
		Image imgCondition = new Image(GameAssets.getInstance().tFinishKillText);
		imgCondition.setPosition(126, 223);
				
		// The kill count comes from the finished map and is drawn with the HP number font.
		Label labelKill = WidgetFactory.makeLabel(GameAssets.getInstance().bitmapFont[SubText.NUMBER_HP], String.valueOf(DataMap.getMapKill()));
		labelKill.setPosition(296, 255);
		
		windowBoard.addActor(imgBoard);
		windowBoard.addActor(imgTitle);
		windowBoard.addActor(buttonRetry);
		windowBoard.addActor(buttonSelectMap);
		
		System.out.println("ScreenStandard.fuhuoCishu   " + ScreenStandard.fuhuoCishu);
		// The revive button is built from the revive count and is hidden from the third revive on.
		final FuHuoButton fuhuo = new FuHuoButton(ScreenStandard.fuhuoCishu);
		if (ScreenStandard.fuhuoCishu >= 3) {
			fuhuo.setVisible(false);
		}
		fuhuo.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The visibility check stops a hidden revive button from starting a purchase.
				boolean b = x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight() 
						&& fuhuo.isVisible();
				if (b) {
					RalriNoMain.payStage = stage;
					RalriNoMain.payWindow = window;
					// Here payBoard is the inner board, and the request name includes the button's
					// price.
					RalriNoMain.payBoard = windowBoard;
					RalriNoMain.game.notify(null, "复活" + fuhuo.price + "元");
				}
			}
		});
		
		windowBoard.addActor(fuhuo);
				
		// The buttons are centred on the board background: retry 135 left of its middle, select
		// map on it, revive 140 right of it.
		buttonRetry.setPosition(imgBoard.getWidth()/2-135, 55, Align.center);
		buttonSelectMap.setPosition(imgBoard.getWidth()/2, 55, Align.center);
		fuhuo.setPosition(imgBoard.getWidth()/2+140, 55, Align.center);
		windowBoard.addActor(imgCondition);
		windowBoard.addActor(labelKill);
		
		window.addActor(windowBoard);
		stage.addActor(window);
				
		// Integer maths multiplies before dividing, so the results keep their precision. For
		// example, wall life 450 of 600 gives 45000/600 = 75 percent, and 40 kills give 40*450/600
		// = 30 gold. getWallLifeMax must not be zero, or the division throws ArithmeticException.
		winPercent = DataHero.getWallLife()*100/DataHero.getWallLifeMax();
		winGold = DataMap.getMapKill()*DataHero.getWallLife()/DataHero.getWallLifeMax();
		winMoney = Util.getRandomInt(2);
	}
	
	// 胜利弹框
	public void createWin() {
		// Builds the victory board. Rewards are computed first so the labels below can show them.
		// winGold adds the finish card bonus to the kill share, so 30 kill gold plus a card bonus
		// of 20 shows 50.
		finishType = FT_WIN;		
		winPercent = DataHero.getWallLife()*100/DataHero.getWallLifeMax();
		winGold = DataMap.getMapKill()*DataHero.getWallLife()/DataHero.getWallLifeMax() + GameFinishCard.cardGold;
		winMoney = Util.getRandomInt(2);
		ActionWindow.setType(ActionWindow.TYPE_LEFT, ActionWindow.TYPE_ALPHA);
		
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();	
			
		window = new Window("", style);
		window.setModal(true);	
		window.setBounds(0, 0, 800, 480);
		
		Image image = new Image(GameAssets.getInstance().tScreenBlack);
		image.setColor(1,1,1,0.6f);
		window.addActor(image);
				
		windowBoard = new Window("", style);
		windowBoard.setModal(true);	
		windowBoard.setBounds(50, 40, 700, 400);
		windowBoard.addAction(
				ActionWindow.getIn(windowBoard));
		
		Image imgBoard = new Image(GameAssets.getInstance().tFinishBg);
		Image imgGameWinBg = new Image(GameAssets.getInstance().tFinishGameWinBg);
		imgGameWinBg.setPosition(278, 95);
	
		Image imgTitle = new Image(GameAssets.getInstance().tFinishWinTitle);
		imgTitle.setPosition(264, 321);
		
		ImageButton buttonResume = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardContinueReady, 
				GameAssets.getInstance().tStandardContinuePress);
		buttonResume.setPosition(imgBoard.getWidth()/2f+90, 55, Align.center);
		buttonResume.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					windowBoard.addAction(new SequenceAction(
							ActionWindow.getOut(windowBoard), 
							new RunnableAction() {
								public void run() {
									// 友盟统计
									YouMeng.教程第一关结束();
									// Stage and map indexes are passed one-based to the statistics
									// call.
									YouMeng.各关卡通关次数(0, DataStage.getStage()+1, DataStage.getMap()+1);
									
									window.clear();
									stage.getRoot().removeActor(window);
									// Rewards are credited here, when the player leaves the board,
									// not when it opens. saveFile runs after nextMap, so the file
									// stores both the gold and the advanced map.
									DataHero.changeGold(winGold, false);
									DataHero.changeMoney(winMoney, false);
									DataStage.nextMap();
									GameAssets.getInstance().musicPause();
									DataFile.saveFile();
									
									RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
								}
							}));
				}
			}
		});
		ImageButton buttonRetry = WidgetFactory.makeImageButton(GameAssets.getInstance().tFinishRetryBtReady, 
				GameAssets.getInstance().tFinishRetryBtPress);
		buttonRetry.setPosition(imgBoard.getWidth()/2f-90, 55, Align.center);
		buttonRetry.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() 
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					windowBoard.addAction(new SequenceAction(
							ActionWindow.getOut(windowBoard), 
							new RunnableAction() {
								public void run() {
									// The current map is stored first, then the rewards and
									// progress to the next map are saved. Only after that is the
									// map set back to the stored one. The file therefore keeps the unlock
									// while the next run replays the same map. saveFile must stay
									// between nextMap and setMap.
									int stageIndex = DataStage.getStage();
									int mapIndex = DataStage.getMap();
									DataHero.changeGold(winGold, false);
									DataHero.changeMoney(winMoney, false);
									DataStage.nextMap();
									DataFile.saveFile();
									DataStage.setMap(stageIndex, mapIndex);
									window.clear();
									stage.getRoot().removeActor(window);
									GameAssets.getInstance().musicPause();
									RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
								}
							}));
				}
			}
		});
		Image imgBg = new Image(GameAssets.getInstance().tFinishGradeBg);
		imgBg.setPosition(350, 107);
		
		Image imgCondition = new Image(GameAssets.getInstance().tFinishAmmorCondition);
		imgCondition.setPosition(126, 223);
		
		Image imgGold = new Image(GameAssets.getInstance().tGold);
		imgGold.setPosition(132, 171);
		
		Image imgMoney = new Image(GameAssets.getInstance().tMoney);
		imgMoney.setPosition(123, 118);
		
		Image imgPercent = new Image(GameAssets.getInstance().tFinishPercentN);
		imgPercent.setPosition(220, 233);
		
		Image imgGrade = null;
		// The grade bands use the same truncated percent as winPercent. 96 and up is S, then the
		// bands at 90, 80, 70 and 60 run down to D, and anything lower is E; for example, 93 gives
		// A and class 1. The class is written to DataFile as soon as the board opens.
		if(DataHero.getWallLife()*100/DataHero.getWallLifeMax()>= 96){
			imgGrade =  new Image(GameAssets.getInstance().tFinishGradeS);
			DataFile.setClass(0);
		} else if(DataHero.getWallLife()*100/DataHero.getWallLifeMax()>= 90){
			imgGrade =  new Image(GameAssets.getInstance().tFinishGradeA);
			DataFile.setClass(1);
		}else if(DataHero.getWallLife()*100/DataHero.getWallLifeMax()>= 80){
			imgGrade =  new Image(GameAssets.getInstance().tFinishGradeB);
			DataFile.setClass(2);
		}else if(DataHero.getWallLife()*100/DataHero.getWallLifeMax()>= 70){
			imgGrade =  new Image(GameAssets.getInstance().tFinishGradeC);
			DataFile.setClass(3);
		}else if(DataHero.getWallLife()*100/DataHero.getWallLifeMax()>= 60){
			imgGrade =  new Image(GameAssets.getInstance().tFinishGradeD);
			DataFile.setClass(4);
		}else{
			imgGrade =  new Image(GameAssets.getInstance().tFinishGradeE);
			DataFile.setClass(5);
		}
		imgGrade.setPosition(387, 129);
		
		fntWinPercent = new UIFnt(SubText.NUMBER_HP);
		// Subtracting the rendered width right-aligns the number so it ends at x 220, where the
		// percent image sits; 75 and 100 both end at the same spot.
		fntWinPercent.setPosition(220-SubText.getWidth(SubText.NUMBER_HP, String.valueOf(winPercent)), 259);
		fntWinPercent.setText(String.valueOf(winPercent));
		fntWinGold = new UIFnt(SubText.NUMBER_GOLD);
		fntWinGold.setPosition(182, 207);
		fntWinGold.setText(String.valueOf(winGold));
		fntWinMoney = new UIFnt(SubText.NUMBER_MONEY);
		fntWinMoney.setPosition(182, 155);
		fntWinMoney.setText(String.valueOf(winMoney));	
		
		// Actors draw in the order they are added, so the background goes first and the grade
		// image last, over its frame imgBg.
		windowBoard.addActor(imgBoard);
		windowBoard.addActor(imgGameWinBg);
		windowBoard.addActor(imgTitle);
		windowBoard.addActor(buttonResume);
		windowBoard.addActor(buttonRetry);
		windowBoard.addActor(imgBg);
			
		windowBoard.addActor(fntWinPercent);
		windowBoard.addActor(fntWinGold);
		windowBoard.addActor(fntWinMoney);
		
		windowBoard.addActor(imgCondition);
		windowBoard.addActor(imgGold);
		windowBoard.addActor(imgMoney);
		windowBoard.addActor(imgPercent);
		windowBoard.addActor(imgGrade);
		
		window.addActor(windowBoard);
		stage.addActor(window);
		
		// The success sound plays once the board is on stage.
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_SUCCESS, false);
	}
	
	public void draw(Batch batch) {
		super.draw(batch);
	}
	
	public void drawWin(Batch batch) {
				
	}
	
	/**
	 * Returns the stage this sub-stage draws into; the gift listeners pass it to the payment code.
	 */
	public Stage getStage() {
		return stage;
	}

}
