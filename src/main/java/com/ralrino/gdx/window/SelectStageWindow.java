/*
 * Shows a modal 800x480 stage-selection screen: six stage boards in a horizontally scrolling
 * strip, return and continue buttons, and gift-box hotspots. Touch listeners on the strip and
 * boards only record intent in shared fields (the pending shift actorMoveX, the drag flag isStage,
 * the snap flag isStageMove and the static ScreenSelectWorld.currentStage). act() then applies the
 * shift to every board, scales each board by its distance from the screen centre, eases the row
 * toward the chosen stage and highlights the centred one. show() must run before the first act(),
 * since it sets the drag limits and queues the shift that centres the last opened stage. Button
 * presses leave through notify() with the names "returnCover" and "map".
 */
package com.ralrino.gdx.window;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ActionWindow;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.tools.IBsuEvent;
import com.ralrino.android_projecta28.tools.WidgetFactory;

//关卡窗口
public class SelectStageWindow extends Window implements Disposable, IBsuEvent {
	/**
	 * 6个场景
	 */
	private SingleStageBoard[] sSBoards;
	/**
	 * Non-modal 800x280 child window, placed at y=100, that holds the boards and receives the pan
	 * and tap gestures for the strip.
	 */
	private Window windowSp;
	/**
	 * Screen x on which a centred board's middle sits; board i starts at 320 + i*280 with width
	 * 160, so board 0 starts centred at 400.
	 */
	private final int CENTER_X = 400;
	/**
	 * Last touch x seen by the strip; until a drag starts it stays at the touchDown x, so the
	 * 10-pixel drag threshold is measured from where the finger landed.
	 */
	private float stageX;
	private int stageMoveX;
	/**
	 * Horizontal shift waiting to be applied to all boards on the next act(), which adds it to
	 * stageOriginX and zeroes it.
	 */
	private int actorMoveX;
	/**
	 * True while a drag past the threshold is in progress; it blocks board taps and the
	 * tap-to-open on release.
	 */
	private boolean isStage;
	/**
	 * True while act() is easing the row toward the board of ScreenSelectWorld.currentStage, 10
	 * pixels per frame.
	 */
	private boolean isStageMove;
	/**
	 * Drag limits for stageOriginX, set in show() to 140 and -1535; both still map to indices 0
	 * and 5 in the centred-board formula.
	 */
	private static int LOCK_L;
	private static int LOCK_R;
	private ImageButton buttonNext;
	private ImageButton buttonReturn;
	/**
	 * Total offset of the board row from its starting layout; -k*280 centres board k, since the
	 * boards are 280 pixels apart.
	 */
	private int stageOriginX;
	
	private UISpine spDefense,spGoldWeapon,spNew,spTehui;
	private Image btnDefense,btnGoldWeapon,btnNew,btnTehui;

	public SelectStageWindow(String title, WindowStyle style) {
		super(title, style);
		setModal(true);
		setBounds(0, 0, 800, 480);
		init(style);
	}

	/**
	 * 生成礼品
	 */
	
	private void createGiftButton(){
		final int size = 95;
		// Each gift is a looping spine animation plus a 95x95 hit image centred on it; the colour
		// (0,0,0,0) makes the hit image fully transparent while it still takes touches.
		Color color = new Color(0,0,0,0);
		//防护罩礼包
		if(DataHero.getHeroLevel(1, 0)<99 && DataHero.getHeroLevel(1, 1) < 29 && DataHero.getHeroLevel(1, 2) < 29){
			spDefense = new UISpine("giftBoxs");
			spDefense.setScale(1,1);
			spDefense.setAnimation(0, "animation", true);
			spDefense.setPosition(660, 425);
			btnDefense = new Image(GameAssets.getInstance().tScreenBlack);
			btnDefense.setSize(size, size);
			btnDefense.setPosition(spDefense.getX(),spDefense.getY(),Align.center);
			btnDefense.setColor(color);
			btnDefense.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GameWindow.getInstance().createDefense(getStage());
					return super.touchDown(event, x, y, pointer, button);}});
		}
		//金武器礼包
		if(!DataGame.isWeaponBuy(2)){
			spGoldWeapon = new UISpine("giftBoxs");
			spGoldWeapon.setAnimation(0, "animation3", true);
			spGoldWeapon.setScale(1,1);
			spGoldWeapon.setPosition(760, 435);
			btnGoldWeapon = new Image(GameAssets.getInstance().tScreenBlack);
			btnGoldWeapon.setSize(size, size);
			btnGoldWeapon.setPosition(spGoldWeapon.getX() ,spGoldWeapon.getY() ,Align.center);
			btnGoldWeapon.setColor(color);
			btnGoldWeapon.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameWindow.getInstance().createPayWeapon(getStage(),false);
				return super.touchDown(event, x, y, pointer, button);}});
		}
		//新玩家礼包
		if(DataFile.getNewGiftIndex()<3){
			spNew = new UISpine("giftBoxs");
			spNew.setAnimation(0, "animation4", true);
			spNew.setScale(1.1f,1.1f);
			spNew.setPosition(560, 425);
			btnNew = new Image(GameAssets.getInstance().tScreenBlack);
			btnNew.setSize(size, size);
			btnNew.setPosition(spNew.getX(),spNew.getY(),Align.center);
			btnNew.setColor(color);
			btnNew.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Unlike the other gifts, the stage is set on GameWindow in a separate call,
					// and the new-gift index is read at touch time, not at creation.
					GameWindow.getInstance().setStage(getStage());
					GameWindow.getInstance().createGiftXinshou(DataFile.getNewGiftIndex());
					return super.touchDown(event, x, y, pointer, button);}});
		}
		//特惠礼包
		spTehui = new UISpine("giftBoxs");
		spTehui.setAnimation(0, "animation2", true);
		spTehui.setScale(1,1);
		spTehui.setPosition(760, 425);
		btnTehui = new Image(GameAssets.getInstance().tScreenBlack);
		btnTehui.setSize(size, size);
		btnTehui.setPosition(spTehui.getX(),spTehui.getY(),Align.center);
		btnTehui.setColor(color);
		btnTehui.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameWindow.getInstance().createGiftTeHui(getStage());
				return super.touchDown(event, x, y, pointer, button);}});
	}
	
	/**
	 * Returns the extra scale for a board whose centre is at posX: (250 - distance) / 250 within
	 * 250 pixels of CENTER_X, else 0, so the board scale ranges from 1 to 2. A centre at 525 is
	 * 125 away, giving 0.5 and a scale of 1.5; a centre at 400 gives 1 and doubles the board.
	 */
	private float getScale(int posX) {
		float scale = 0;
		int distance = Math.abs(CENTER_X - posX);

		if (distance < 250) {
			scale = (250 - distance) / 250f / 2;
		}

		return scale * 2;
	}

	private void init(WindowStyle style) {
		sSBoards = new SingleStageBoard[6];

		// 固定部件
		Image bgImage = new Image(
				GameAssets.getInstance().tWorldSelectCommonBg);
		Image titleImage = new Image(
				GameAssets.getInstance().tWorldTextTitleSelectScene);
		titleImage.setPosition(316, 423);

		buttonReturn = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopBtnReturn,
				GameAssets.getInstance().tShopBtnReturnPress);
		buttonReturn.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The release must land inside the button, so sliding off before lifting cancels
				// the press.
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					SelectStageWindow.this.notify(null, "returnCover");
				}
			}
		});
		buttonReturn.setPosition(9, 410);

		buttonNext = WidgetFactory.makeImageButton(GameAssets.getInstance().tWorldBtnContinue,
				GameAssets.getInstance().tWorldBtnContinuePress);
		buttonNext.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Opening the map also needs the current stage to be unlocked (its index below the
				// open-stage count) and ActionWindow.getFinish() to be true.
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()
						&& ScreenSelectWorld.currentStage < DataFile.getOpenStageIndex()) {
       				if(ActionWindow.getFinish())
       					SelectStageWindow.this.notify(null, "map");
				}
			}
		});
		buttonNext.setPosition(620, 6);

		// 关卡滑动区域
		windowSp = new Window("", style);
		windowSp.setModal(false);
		windowSp.setBounds(0, 100, 800, 280);
		windowSp.addListener(new ActorGestureListener() {
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				if (isStage) {
					// stageX holds the last pan x, so actorMoveX adds up the finger's movement
					// since the previous frame. act() applies it and then zeroes it.
					stageMoveX = (int) (stageX - x);
					stageX = x;
					actorMoveX -= stageMoveX;
					stageMoveX = 0;

					// Clamps so that the origin after the next act() stays between LOCK_R and
					// LOCK_L; for example, at origin 100 a +60 pan would reach 160, so actorMoveX
					// is cut to 40.
					if (stageOriginX + actorMoveX > LOCK_L) {
						// 锁死向左区域
						actorMoveX = LOCK_L - stageOriginX;
						stageMoveX = 0;
					}

					if (stageOriginX + actorMoveX < LOCK_R) {
						// 锁死右区域
						actorMoveX = LOCK_R - stageOriginX;
						stageMoveX = 0;
					}

				} else {
					// Not dragging yet: stageX still holds the touchDown x, so this is the total
					// distance moved, and more than 10 pixels either way turns the gesture into a
					// drag.
					stageMoveX = (int) (stageX - x);
					if (Math.abs(stageMoveX) > 10) {
						isStage = true;
					}
				}
			}

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					stageX = (int) x;
					// Landing a finger also stops any snap in progress.
					isStageMove = false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isStage) {
					// Picks the board nearest the centre as |stageOriginX - 142| / 280 with
					// integer division; at origin -300 that is 442/280 = 1, and the isStageMove
					// set below then snaps the row to exactly -280.
					ScreenSelectWorld.currentStage = Math
							.abs(stageOriginX - CENTER_X + 258) / 280;
					isStage = false;
				} else {
					// 则为点击事件
					if (!isStageMove && ScreenSelectWorld.currentStage < DataFile.getOpenStageIndex()) {
	       				if(ActionWindow.getFinish()){
	       					SelectStageWindow.this.notify(null, "map");
	       				}
					}
				}
				// Every release starts the snap toward currentStage, which also re-centres the row
				// after a drag that ended between boards.
				isStageMove = true;
			}
		});
		for (int i = 0; i < 6; i++) {
			// Each board keeps its index as its name so listeners can read it back; board i starts
			// 280*i to the right of board 0.
			sSBoards[i] = new SingleStageBoard(new Image(GameAssets.getInstance().tWorldMapMain[i]),
			              new Image(GameAssets.getInstance().tWorldTitle[i]));
			sSBoards[i].setName(String.valueOf(i));
			sSBoards[i].setSize(160, 120);
			sSBoards[i].setOrigin(sSBoards[i].getWidth() / 2, sSBoards[i].getHeight() / 2);
			sSBoards[i].setPosition(320 + i * 280, 80);

			// Boards below the open-stage count get the black frame, and the rest get the lock
			// overlay.
			if(i < DataFile.getOpenStageIndex()) {
				sSBoards[i].setType(SingleStageBoard.INDEX_BLACK);
			} else {
				sSBoards[i].setType(SingleStageBoard.INDEX_LOCK);
			}

			sSBoards[i].addListener(new ActorGestureListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Only a release inside the board and outside a drag counts; choosing the
					// board that is already current changes nothing here.
					if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
							&& y < event.getListenerActor().getHeight() && !isStage) {
						if(Integer.parseInt(event.getListenerActor().getName()) != ScreenSelectWorld.currentStage) {
							ScreenSelectWorld.currentStage = Integer.parseInt(event.getListenerActor().getName());
							isStageMove = true;
						}
					}
				}
			});
			windowSp.addActor(sSBoards[i]);
		}

		// 窗口布局
		addActor(bgImage);
		addActor(titleImage);
		addActor(buttonReturn);
		addActor(buttonNext);
		addActor(windowSp);
		createGiftButton();
		// show() resets the scroll state and queues the shift that centres the last opened stage.
		show();
	}

	@Override
	public void act(float delta) {
		// While the ScreenSelectWorld slot or game flag is set, the whole window freezes,
		// children's actions included, because super.act() is skipped.
		if(ScreenSelectWorld.isSlot || ScreenSelectWorld.isGame) return;
		super.act(delta);
		for(int i = 0; i < 6; i++) {
			// Scale uses each board's centre from before this frame's shift, so it lags the
			// movement by one frame.
			sSBoards[i].setScale(1 + getScale((int)sSBoards[i].getX() + (int)sSBoards[i].getWidth()/2));
			sSBoards[i].setX(sSBoards[i].getX() + actorMoveX);
		}
		stageOriginX += actorMoveX;
		actorMoveX = 0;

		// Snaps toward -currentStage*280 in steps of 10, and the last step covers the remainder
		// exactly and ends the snap. From -265 toward -280, -10 is queued first; then at -275 the
		// remaining -5 lands on -280.
		if (isStageMove) {
			if (stageOriginX > -ScreenSelectWorld.currentStage * 280) {
				// 需要向左移动
				if (stageOriginX - 10 > -ScreenSelectWorld.currentStage * 280) {
					actorMoveX = -10;
				} else {
					actorMoveX = -ScreenSelectWorld.currentStage * 280 - stageOriginX;
					isStageMove = false;
				}

			} else {
				// 则需要向右移动
				if (stageOriginX + 10 < -ScreenSelectWorld.currentStage * 280) {
					actorMoveX = 10;
				} else {
					actorMoveX = -ScreenSelectWorld.currentStage * 280 - stageOriginX;
					isStageMove = false;
				}
			}
		}

		// SingleStageBoard.getType() never returns INDEX_YELLOW, since setType(INDEX_YELLOW) only
		// sets the select flag, so this runs every frame: it clears every highlight, then marks
		// the board nearest the centre using the same index formula as a drag release.
		if(sSBoards[(Math.abs(stageOriginX - CENTER_X + 258))/ 280].getType() != SingleStageBoard.INDEX_YELLOW) {
			for(int i = 0; i < sSBoards.length; i++) {
				sSBoards[i].reset();
			}
			sSBoards[(Math.abs(stageOriginX - CENTER_X + 258))/ 280].setType(SingleStageBoard.INDEX_YELLOW);
		}
	}

	/**
	 * IBsuEvent callback that the return, continue and strip listeners call with "returnCover" or
	 * "map"; its body is empty in this class.
	 */
	@Override
	public void notify(Object source, String name) {

	}

	@Override
	public void dispose() {
		// Gift animations are disposed only if they were built, and the fields are then nulled so
		// a second call skips them.
		windowSp.remove();
		windowSp.clear();
		if (spDefense != null) {spDefense.dispose();spDefense = null;}
		if (spGoldWeapon != null) {spGoldWeapon.dispose();spGoldWeapon = null;}
		if (spNew != null) {spNew.dispose();spNew = null;}
		if (spTehui != null) {spTehui.dispose();spTehui = null;}
		remove();
		clear();
	}
	
	/**
	 * Each remove method expects its gift to have been built; the fields stay null when
	 * createGiftButton skipped that gift.
	 */
	public void removeNewLastBtn(){
		spNew.remove();
		btnNew.remove();
	}
	public void removeGWbtn(){
		spGoldWeapon.remove();
		btnGoldWeapon.remove();
	}
	public void removeDeBtn(){
		spDefense.remove();
		btnDefense.remove();
	}
	
	public void show() {
		setVisible(true);
		actorMoveX = 0;
		stageMoveX = 0;
		stageX = 0;
		stageOriginX = 0;
		// The drag limits are static, so every instance shares the values set here.
		LOCK_L = 140;
		LOCK_R = -1535;
		// Centres the last opened stage: with 3 open stages, currentStage becomes 2 and -560 is
		// queued, which the next act() applies after the boards are reset to their start positions
		// below.
		ScreenSelectWorld.currentStage = DataFile.getOpenStageIndex() - 1;
		actorMoveX = -(DataFile.getOpenStageIndex() - 1) * 280;

		for(int i = 0; i < 6; i++) {
			sSBoards[i].setPosition(320 + i * 280, 80);
		}	
	}
}
