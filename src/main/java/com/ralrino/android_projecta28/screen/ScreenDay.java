/*
 * Daily login reward screen on a five-day cycle. Static state holds the reward table, the current
 * day from 1 to TOTAL_DAY and the last day of year seen, so it outlives any one screen instance.
 * The constructor builds a dimmed full-screen modal window holding a bonus window that slides down
 * with day labels, slot frames, a progress bar, the rewards and a claim button. The button opens a
 * claim window for item[indexAll] through createShow; confirming fades it out, adds the reward
 * with SubReward.toBag, advances and saves the day, then either switches the game to the cover
 * state or removes the claim window and disposes this screen, as DataFile.isDay() decides.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.GameItem;
import com.ralrino.android_projecta28.Actor.MouseParticle;
import com.ralrino.android_projecta28.Actor.UIParticle;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.tools.RalriNoScreen;
import com.ralrino.android_projecta28.tools.WidgetFactory;

import java.util.Calendar;

public class ScreenDay extends RalriNoScreen {

	public static final int TOTAL_DAY = 5;
	/**
	 * Row i is the reward for day i + 1: both values go to SubReward.toBag and to GameItem, which
	 * shows the second as text; createMain reads TOTAL_DAY rows.
	 */
	private static int[][] item = { { 1, 1000 }, { 4, 10 }, { 1, 5000 },
			{ 2, 10000 }, { 5, 50 } };
	/**
	 * 1-based position in the cycle; a claim moves it from TOTAL_DAY back to 1.
	 */
	private static int day = 1;
	private static int dayOfYear;
	public static boolean isDay = true;
	
	/**
	 * Row of item shown in the claim window; set to today's row when the bonus button is released.
	 */
	public int indexAll;
	/**
	 * When true, each confirm adds the current row and opens the next one until the table runs
	 * out; createMain resets it to false.
	 */
	public static boolean isAll;
	
	private UIParticle peButtonAll;
	private UISpine spineCover;
	private UISpine spineHighlight;
	private Image[] imgTextDay;
	private MouseParticle pPoolHelper;
	
	public ScreenDay() {
		resize(800, 480);
		create(stage);
	}

	/**
	 * Returns false only when the stored day of year equals today's, and every branch stores
	 * today. Stored 99 with today 100 gives true, 100 with 100 gives false, and since dayOfYear
	 * starts at 0 the first call returns true.
	 */
	public static boolean toState() {
		boolean isChange = true;
		if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1 == getDayOfYear()) {
			setDayOfYear(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		} else if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != getDayOfYear()) {
			setDayOfYear(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		}else {
			isChange = false;//取消changeDay
			setDayOfYear(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
		}
		return isChange;
	}

	public static int getDay() {
		return day;
	}

	public static void setDay(int indexOfDay) {
		day = indexOfDay;
	}

	public static int getDayOfYear() {
		return dayOfYear;
	}

	public static void setDayOfYear(int indexOfYear) {
		dayOfYear = indexOfYear;
	}

	public static void toBag() {
		for (int j = 0; j < item.length; j++) {
			SubReward.toBag(item[j][0], item[j][1]);
		}
	}

	public void create(Stage stage) {
		pPoolHelper = new MouseParticle();
		spineHighlight = new UISpine("highlight");
		spineHighlight.setAnimation(0, "animation", true);
		spineHighlight.setTimeScale(0.4f);
		peButtonAll = new UIParticle("temp/standard/","button.p");
		peButtonAll.setPosition(400, 52);
		peButtonAll.loop();
		peButtonAll.start();
		imgTextDay = new Image[TOTAL_DAY];
		// Day 3 example: label 2 uses the A textures, labels 0 and 1 the P textures, labels 3 and
		// 4 the plain ones.
		for (int i = 0; i < TOTAL_DAY; i++) {
			if (i + 1 == ScreenDay.getDay()) {
				imgTextDay[i] = new Image(GameAssets.getInstance().tDayTextDayA[i]);
			}else if (i + 1 < ScreenDay.getDay()) {
				imgTextDay[i] = new Image(GameAssets.getInstance().tDayTextDayP[i]);
			}else {
				imgTextDay[i] = new Image(GameAssets.getInstance().tDayTextDay[i]);
			}
		}
		createMain(stage);
		if(!DataFile.isDay()){
			stage.addListener(pPoolHelper.getListener());
			stage.addActor(pPoolHelper);
		}
	}
	
	private void createMain(Stage stage) {
		isAll = false;
		// Has to come before getIn below, which reads the stored entry type: the bonus window
		// drops in from above.
		ActionWindow.setType(ActionWindow.TYPE_DOWN, ActionWindow.TYPE_ALPHA);
		Window.WindowStyle tStyle = new Window.WindowStyle();
		tStyle.titleFont = new BitmapFont();
		final Window backgroundWindow = new Window("", tStyle);
		backgroundWindow.setModal(true);
		// Modal and full-screen, so it takes touches meant for the actors beneath it.
		backgroundWindow.setBounds(0, 0, 800, 480);

		Window bonusWindow = new Window("", tStyle);
		bonusWindow.setModal(true);
		bonusWindow.setBounds(78, 42, 645, 396);
		spineCover = new UISpine("cover");
		spineCover.setAnimation(0, "animation", true);
		spineCover.setPosition(400, 240);
		bonusWindow.addActor(new Image(GameAssets.getInstance().tDayBonusBg));
		// getIn replaces the position set by the bounds: the window ends at x = (800 - 645) / 2 =
		// 77.5 and y = (480 - 396) / 2 = 42.
		bonusWindow.addAction(ActionWindow.getIn(bonusWindow));

		Window progressWindow = new Window("", tStyle);
		progressWindow.setModal(false);
		progressWindow.setBounds(134, 161, 283, 12);

		Image imgProgress = new Image(GameAssets.getInstance().tDayProcessDay);
		// The bar image is slid left inside its 283 px window to show less of it: day 1 sits at
		// -283, day 2 at 75 - 270 = -195, day 3 at -120, days 4 and 5 at 0.
		if (getDay() == 1)
			imgProgress.setPosition(-283, 0);
		else if (getDay() >= 4) {
			imgProgress.setPosition(0, 0);
		} else {
			imgProgress.setPosition((getDay() - 1) * 75 - 270, 0);
		}
		progressWindow.addActor(imgProgress);
		bonusWindow.addActor(progressWindow);

		Image imgFrameP;
		Image[] imgItemFrameP = new Image[TOTAL_DAY];
		// Slots step 89 px from x = 104; each label sits 11 px further right, at y = 209.
		for (int i = 0; i < TOTAL_DAY; i++) {
			imgTextDay[i].setPosition(i * 89 + 115, 209);
			bonusWindow.addActor(imgTextDay[i]);

			imgFrameP = new Image(GameAssets.getInstance().tItemFrameWait);
			imgFrameP.setPosition(i * 89 + 104, 133);
			bonusWindow.addActor(imgFrameP);
			imgItemFrameP[i] = imgFrameP;
		}
		Image imgNow = new Image(GameAssets.getInstance().tDayItemFrameNow);
		imgNow.setPosition((getDay() - 1) * 89 + 104, 133);
		bonusWindow.addActor(imgNow);

		ImageButton ibtnBonus = WidgetFactory.makeImageButton(GameAssets.getInstance().tDayBonusBtnWait, GameAssets.getInstance().tDayBonusBtnPress);
		ibtnBonus.setPosition(267, 27);
		ibtnBonus.addListener(new ActorGestureListener() {
			@SuppressWarnings("static-access")
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Counts only a release inside the button, so sliding off it before lifting
				// cancels the claim.
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0 && y < event.getListenerActor().getHeight()) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BUTTON, false);
					indexAll = getDay() - 1;
					// In the isDay case the background window is removed before the claim window
					// appears; otherwise it stays underneath.
					if (DataFile.isDay()) {
						stage.getRoot().removeActor(backgroundWindow);
					}
					createShow(stage);
				}
			};
		});
		bonusWindow.addActor(ibtnBonus);
		if(!DataFile.isDay())backgroundWindow.addActor(spineCover);

		GameItem[] gItem = new GameItem[TOTAL_DAY];
		for (int i = 0; i < gItem.length; i++) {
			gItem[i] = new GameItem(item[i][0], String.valueOf(item[i][1]));
			gItem[i].setPosition(i * 89 + 104, 133);
		}
		for (int i = 0; i < gItem.length; i++) {
			bonusWindow.addActor(gItem[i]);
		}
		// Past days get an end frame, added after the reward items so it draws over them.
		if(getDay()-1>0){
			for (int i = 0; i < getDay()-1; i++) {
				imgItemFrameP[i] = new Image(GameAssets.getInstance().tDayItemFrameEnd);
				imgItemFrameP[i].setPosition(i * 89 + 104, 133);
				bonusWindow.addActor(imgItemFrameP[i]);
			}
		}
		Image imgScreenBg = new Image(GameAssets.getInstance().tScreenBlack);
		imgScreenBg.setColor(1, 1, 1, 0.5f);
		backgroundWindow.addActor(imgScreenBg);
		// Day 3 example: (3 - 1) * 89 + 104 - 4 + 41 = 319.
		spineHighlight.setPosition((getDay() - 1) * 89 + 104 - 4 + 41, 164);
		bonusWindow.addActor(spineHighlight);
		backgroundWindow.addActor(bonusWindow);
		stage.addActor(backgroundWindow);
	}

	@SuppressWarnings("static-access")
	public void createShow(final Stage stage) {

		ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_ALPHA);

		final Window.WindowStyle tStyle = new Window.WindowStyle();
		tStyle.titleFont = new BitmapFont();
		final Window claimWindow = new Window("", tStyle);
		claimWindow.setModal(true);
		// getIn recentres it to x = (800 - 258) / 2 = 271 and y = (480 - 279) / 2 = 100.5.
		claimWindow.setBounds(270, 100, 258, 279);
		claimWindow.addAction(ActionWindow.getIn(claimWindow));
		claimWindow.addActor(new Image(GameAssets.getInstance().tGetBg));
		Image itemGotTitle = new Image(GameAssets.getInstance().tDayConfirmTitle);
		itemGotTitle.setPosition(67, 192);
		claimWindow.addActor(itemGotTitle);
		Image imgItemFrame = new Image(GameAssets.getInstance().tItemFrameWait);
		imgItemFrame.setPosition(91, 93);
		claimWindow.addActor(imgItemFrame);

		final ImageButton ibtnNext = WidgetFactory.makeImageButton(GameAssets.getInstance().tDayBtnConfirmWait, GameAssets.getInstance().tDayBtnConfirmPress);
		ibtnNext.setPosition(72, 32);
		ibtnNext.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0 && y < event.getListenerActor().getHeight()) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BUTTON,false);
					// Listeners are removed at once so that a second tap during the fade cannot
					// claim again.
					ibtnNext.clearListeners();
					// The runnable runs only after the exit fade has finished.
					claimWindow.addAction(new SequenceAction(ActionWindow.getOut(claimWindow), new RunnableAction() {
						public void run() {
							if(!isAll){//判断是全部领取
								SubReward.toBag(item[indexAll][0], item[indexAll][1]);//道具取出数据后添加
								// Day 5 wraps to 1; any other day adds one.
								if(getDay() == TOTAL_DAY) setDay(1);
								else {setDay(getDay()+1);}
								DataFile.saveDay();
								DataFile.saveFile();
								// Outside the isDay case the game switches to the cover state;
								// otherwise the window is removed, its font disposed,
								// DataFile.setDay() runs and this screen disposes itself.
								if(!DataFile.isDay()){
									RalriNoMain.game.setState(RalriNoMain.ScreenType.COVER);
								}else{
									stage.getRoot().removeActor(claimWindow);
									tStyle.titleFont.dispose();
									DataFile.setDay();
									dispose();
								}
							}else{
								SubReward.toBag(item[indexAll][0], item[indexAll][1]);//道具取出数据后添加
								indexAll++;
								// True while indexAll is below item.length: after row 3, indexAll
								// is 4 and row 4 opens next; after row 4 it is 5, and the day
								// advances once.
								if(indexAll+1<=item.length){
									stage.getRoot().removeActor(claimWindow);
									tStyle.titleFont.dispose();
									createShow(stage);
								}else{
									if(getDay() == TOTAL_DAY) setDay(1);
									else setDay(getDay()+1);
									DataFile.saveDay();
									DataFile.saveFile();
									if(!DataFile.isDay()){
										RalriNoMain.game.setState(RalriNoMain.ScreenType.COVER);
									}else{
										stage.getRoot().removeActor(claimWindow);
										tStyle.titleFont.dispose();
										DataFile.setDay();
										dispose();
									}
								}
							}
						}
					}));
				}
			};
		});
		claimWindow.addActor(ibtnNext);
		
		GameItem[] gItem = new GameItem[7];
		gItem[0] = new GameItem(item[indexAll][0], String.valueOf(item[indexAll][1]));
		gItem[0].setPosition(91, 93);
		// addActor moves the cover spine from the background window onto the stage, so it and the
		// dim image draw under the claim window added last.
		if(!DataFile.isDay())stage.addActor(spineCover);
		claimWindow.addActor(gItem[0]);
		Image imgBlack = new Image(GameAssets.getInstance().tScreenBlack);
		imgBlack.setColor(1, 1, 1, 0.5f);
		if(!DataFile.isDay()) stage.addActor(imgBlack);
		stage.addActor(claimWindow);

	}
	
	@Override
	public void show() {
		super.show();
		Gdx.input.setInputProcessor(stage);	
	}
	
	/**
	 * Frees the particles and spines built in create and createMain; the claim handler calls it in
	 * the isDay case.
	 */
	public void dispose() {
		super.dispose();
		pPoolHelper.dispose();
		spineHighlight.dispose();
		peButtonAll.dispose();
		spineCover.dispose();
	}

}
