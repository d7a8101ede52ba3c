/*
 * Runs the world selection screen, switching between a stage-choice window and a map-choice
 * window, each built once and later reshown on top. The state field records which window is
 * current and drives the back key: stage goes back to the cover screen, map goes back to stage.
 * During the tutorial, five mask images dim everything but one tap target and a guide hand is
 * drawn near it. Tapping inside the target steps from stage selection to map selection and then to
 * the shop.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.MouseParticle;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.tools.RalriNoScreen;
import com.ralrino.gdx.window.SelectMapWindow;
import com.ralrino.gdx.window.SelectStageWindow;

public class ScreenSelectWorld extends RalriNoScreen {
	
	public static final int STATE_STAGE 		= 0;
	public static final int STATE_MAP 			= 1;
	
	public static boolean isGame;
	public static boolean isShop;
	public static boolean isSlot;
	public static boolean isQuest;
	
	public static int currentStage = 0;

	/**
	 * Set by the constructor, so getInstance returns the most recently built screen, or null
	 * before any.
	 */
	private static ScreenSelectWorld	instance;

	private SelectStageWindow	sStageWindow;
	private SelectMapWindow 	sMapWindow;
	private MouseParticle 		pPoolHelper;
	private UISpine 			spineHand;
	
	private int state;
	
	/**
	 * Exists only when the tutorial is active: index 0 is the see-through highlight, indexes 1 to
	 * 4 are black panels arranged around it by setTarget.
	 */
	public Image[]	imgMask;
	
	public ScreenSelectWorld() {
		resize(800, 480);
		pPoolHelper = new MouseParticle();
		spineHand = new UISpine("guideHand");

		spineHand.setAnimation(0, "animation", true);
		
		if (DataFile.isTutGame()) {
			imgMask = new Image[5];
			imgMask[0] = new Image(GameAssets.getInstance().tMask);
			stage.addActor(imgMask[0]);
			for (int i = 1; i < imgMask.length; i++) {
				imgMask[i] = new Image(GameAssets.getInstance().tScreenBlack);
				stage.addActor(imgMask[i]);
			}
		}

		createSelectStage();
		instance = this;
		GameAssets.getInstance().musicPlay(GameAssets.MUSIC_COVER);
		isSlot = isQuest = false;
	}
	
	private void createSelectStage() {
		setState(STATE_STAGE);

		// The first call builds the window with its own BitmapFont title; later calls show it
		// again and move it to the last stage slot so it draws above the map window.
		if (getsStageWindow() == null) {
			Window.WindowStyle wStyle = new Window.WindowStyle();
			wStyle.titleFont = new BitmapFont();
		setsStageWindow(	new SelectStageWindow("", wStyle){
				@Override
				public void notify(Object object, String param) {
					super.notify(object, param);
					if (param.equals("returnCover")) {
						RalriNoMain.game.setState(RalriNoMain.ScreenType.COVER);
					}else if (param.equals("map")) {
						createSelectMap();
					}
				}
			});
			stage.addActor(getsStageWindow());
		} else {
			getsStageWindow().show();
			getsStageWindow().setZIndex(stage.getActors().size - 1);
		}
		
		// Tutorial step one: highlight a point near the screen centre; a tap inside it hides all
		// masks and opens the map selection.
		if (DataFile.isTutGame()) {
			setTarget(400, 240, new ActorGestureListener() {
				@Override
				public void touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					// x and y are local to the mask, so this accepts only touches strictly inside
					// its bounds.
					if (x > 0 && x < event.getListenerActor().getWidth()
							&& y > 0
							&& y < event.getListenerActor().getHeight()) {
						for (int i = 0; i < imgMask.length; i++) {
							imgMask[i].setVisible(false);
						}
						createSelectMap();
					}
				}
			});
		}
	}
	
	public static ScreenSelectWorld getInstance() {
		return ScreenSelectWorld.instance;
	}

	private void setTarget(int x, int y, EventListener listener) {
		spineHand.setPosition(x + 32, y - 17);
		
		// Centres the highlight on (x, y); a 100x100 highlight at (400, 240) would sit at (350,
		// 190).
		imgMask[0].setPosition(x - imgMask[0].getWidth() / 2f,
				y - imgMask[0].getHeight() / 2f);
		imgMask[0].setVisible(true);
		imgMask[0].setZIndex(100);
		imgMask[0].setColor(1, 1, 1, 0.55f);
		for (int i = 0; i < imgMask[0].getListeners().size; i++) {
			imgMask[0].removeListener(imgMask[0].getListeners().get(i));
		}
		imgMask[0].addListener(listener);
		// darken the screen around the highlighted area
		int mx = (int) imgMask[0].getX();
		int my = (int) imgMask[0].getY();
		int mw = (int) imgMask[0].getWidth();
		int mh = (int) imgMask[0].getHeight();
		// Panels fill the strips left (full height), below, right and above the highlight. For
		// mx=350, my=190, mw=mh=100 they become 350x480, 450x190 at (350,0), 351x290 at (450,190)
		// and 100x191 at (350,290). A panel whose strip is empty is not touched, so it keeps its
		// earlier size and visibility.
		if (mx > 0) {
			imgMask[1].setSize(mx, 480);
			imgMask[1].setVisible(true);
			imgMask[1].setZIndex(100);
			imgMask[1].setColor(1, 1, 1, 0.5f);
		}
		if (my > 0) {
			imgMask[2].setSize(800 - mx, my);
			imgMask[2].setPosition(mx, 0);
			imgMask[2].setVisible(true);
			imgMask[2].setZIndex(100);
			imgMask[2].setColor(1, 1, 1, 0.5f);
		}
		if (mx + mw < 800) {
			imgMask[3].setSize(800 - mx - mw + 1, 480 - my);
			imgMask[3].setPosition(mx + mw, my);
			imgMask[3].setVisible(true);
			imgMask[3].setZIndex(100);
			imgMask[3].setColor(1, 1, 1, 0.5f);
		}
		if (my + mh + 1 < 480) {
			imgMask[4].setSize(mw, 480 - my - mh + 1);
			imgMask[4].setPosition(mx, my + mh);
			imgMask[4].setVisible(true);
			imgMask[4].setZIndex(100);
			imgMask[4].setColor(1, 1, 1, 0.5f);
		}
		// setZIndex clamps to the last slot, so raising each in turn puts all five above the
		// windows in array order, with the highlight lowest.
		for (int i = 0; i < imgMask.length; i++) {
			imgMask[i].setZIndex(100);
		}
	}

	public void createSelectMap() {
		setState(STATE_MAP);

		if( sMapWindow == null ) {
			Window.WindowStyle wStyle = new Window.WindowStyle();
			wStyle.titleFont = new BitmapFont();
			sMapWindow = new SelectMapWindow("", wStyle){
				@Override
				public void notify(Object object, String param) {
					super.notify(object, param);
					// The map window reports stage to go back: it closes itself and the stage
					// window is reshown.
					if (param.equals("stage")) {
						sMapWindow.close();
						createSelectStage();
					}
				};
			};
			stage.addActor(sMapWindow);
		} else {
			sMapWindow.show();
			sMapWindow.setZIndex(stage.getActors().size - 1);
		}
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_STAGEMAP, false);
		// Tutorial step two: highlight the point (235, 300); a tap inside it hides the masks and
		// jumps to the shop.
		if (DataFile.isTutGame()) {
			setTarget(235, 300, new ActorGestureListener() {
				@Override
				public void touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					if (x > 0 && x < event.getListenerActor().getWidth()
							&& y > 0
							&& y < event.getListenerActor().getHeight()) {
						for (int i = 0; i < imgMask.length; i++) {
							imgMask[i].setVisible(false);
						}
						RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
					}
				}
			});
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		spineHand.dispose();
		pPoolHelper.dispose();
		// Each window's title font was created alongside it and is held by its style, so it is
		// released here.
		if( sMapWindow != null ) {
			sMapWindow.getStyle().titleFont.dispose();
			sMapWindow.dispose();
			sMapWindow = null;
		}

		if( getsStageWindow() != null ) {
			getsStageWindow().getStyle().titleFont.dispose();
			setsStageWindow(null);
		}
	}
	
	public int getState() {
		return state;
	}
	
	public SelectStageWindow getsStageWindow() {
		return sStageWindow;
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		RalriNoMain.gameG.begin();
		// The guide hand is drawn only in tutorial mode while the highlight is visible, after the
		// stage so it is on top.
		if (imgMask != null) {
			if (imgMask[0].isVisible()) {
				spineHand.draw(RalriNoMain.gameG, 1.0f);
			}
		}
		RalriNoMain.gameG.end();
	}
	
	public void returnKey(){
		// The back key does nothing during the tutorial.
		if (!DataFile.isTutGame()) {
			switch (getState()) {
			case STATE_STAGE:
				RalriNoMain.game.setState(RalriNoMain.ScreenType.COVER);
				break;
			case STATE_MAP:
				sMapWindow.close();
				createSelectStage();
				break;
			default:
				break;
			}
		}
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public void setsStageWindow(SelectStageWindow sStageWindow) {
		this.sStageWindow = sStageWindow;
	}
	
	@Override
	public void show() {
		super.show();
		Gdx.input.setInputProcessor(stage);
	}

}
