/*
 * Builds and runs the in-game HUD on an 800x480 group: hero HP, gold, money and gem counters, map
 * and stage progress, three skill touch zones, gun switching, pause and bank buttons, an auto-fire
 * toggle, and a transparent full-screen touch area that feeds aiming and firing to GameInput,
 * GameGun and SubStandardHit. Widgets live in per-type arrays and are addressed from outside by a
 * (TYPE_*, index) pair, with the indices held in public static ints assigned in the constructor. A
 * full-screen black overlay in gameUi slot 17 gates input: while it is visible, a widget reacts
 * only if it sits above the overlay in z-order. The tutorial spotlights one widget at a time with
 * setTarget, which combines a mask, darkened panels and a pointing hand. Each draw pulls fresh
 * values from DataHero, DataTutMapFirstGame and SubReward, then draws the tutorial overlay, skill
 * UI and pooled particle effects.
 */
package com.ralrino.android_projecta28.Layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.ImagePlus;
import com.ralrino.android_projecta28.Actor.Skill1Guide;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.data.DataTutMapFirstGame;
import com.ralrino.android_projecta28.game.GameInput;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.sub.SubStandardHit;
import com.ralrino.android_projecta28.sub.SubStandardScene;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class LayerGameUI extends Group {
	/**
	 * Indices into gameUi, except IMG_HP, which indexes gameUiPlus; they are static, so every
	 * newly built layer reassigns the same values.
	 */
	public static int IMG_HP,IMG_HP_BOARD,IMG_HP_MAX,IMG_MONEY,IMG_Fire
	,IMG_MapBoard,IMG_MapBar,IMG_MapNameBoard,IMG_MapBarArrow,IMG_GEM_BG,IMG_GEM_X;
	/**
	 * All but BUTTON_HP_FULL index gameButton; BUTTON_HP_FULL is slot 13 of gameUi and must be
	 * paired with TYPE_IMAGE.
	 */
	public static int BUTTON_GUN_LEFT,BUTTON_GUN_RIGHT,BUTTON_MAIN,BUTTON_BANK,BUTTON_ADD,BUTTON_HP_FULL
	,BUTTON_SKILL1,BUTTON_SKILL2,BUTTON_SKILL3,BUTTON_KILL_ALL;
	public static int FNT_HP,FNT_GOLD,FNT_MONEY,FNT_GEM,FNT_MAP,FNT_S_M,FNT_STAGE;
	public static int SPINE_GEM,SPINE_SKILL2,SPINE_SKILL3;
	/**
	 * Selects which widget array a (type, index) pair refers to in setVisible, setObjectTop,
	 * setObjectBottom, setTarget and isListener.
	 */
	public static final int TYPE_IMAGE = 0,TYPE_BUTTON = 1,TYPE_FNT = 2,TYPE_SPINE = 3,TYPE_IMAGEPLUS = 4;

	/**
	 * Fixed 100-slot arrays; unset slots stay null and are skipped when children are added. In
	 * gameUi, slots 4 to 6 are the skill zones and slot 17 is the black overlay.
	 */
	private Image gameUi[] = new Image[100];
	private ImageButton gameButton[] = new ImageButton[100];
	private UIFnt gameFnt[] = new UIFnt[100];
	private UISpine gameSpine[] = new UISpine[100];
	private ImagePlus gameUiPlus[] = new ImagePlus[100];
	/**
	 * Free slots are null; draw disposes finished effects and nulls their slots so
	 * createParticleEffect can reuse them.
	 */
	private ParticleEffect[] pePool = new ParticleEffect[100];

	/**
	 * count is reused as a running index while each widget array is filled, restarting at 0 for
	 * buttons, fonts and spines.
	 */
	private int countKillAll,count;
	/**
	 * Static so other classes can read them through the static accessors; the constructor resets
	 * the map, aim and fire locks but leaves isPlayer as it was.
	 */
	private static boolean isMapLock,isAimLock,isPlayer,isFireLock;
	private static LayerGameUI instance;

	private UISpine spinePayBoard,spineHand;
	private Skill1Guide skill1Guide;
	private ImageButton imgMAdd;
	private ImageButton imgAuto1,imgAuto2;
	private GameGun gun;
	/**
	 * Element 0 is the spotlight image centred on a tutorial target; elements 1 to 4 are dark
	 * panels that setTarget sizes to fill the screen around it.
	 */
	private Image imgMask[];

	/**
	 * The fixed 800x480 size matches the literal coordinates used throughout, including the 480 -
	 * y flips.
	 */
	public LayerGameUI(Stage stage) {
		setSize(800, 480);
		
		// getInstance always returns the most recently constructed layer.
		instance = this;

		countKillAll = 1;

		count = 0;
		
		spinePayBoard = new UISpine("payboard");
		spineHand = new UISpine("guideHand");
		spineHand.setAnimation(0, "animation", true);
		
		skill1Guide = new Skill1Guide();

		gameUi[0] = new Image(GameAssets.getInstance().tStandardButtonBg);
		IMG_HP_BOARD = 1;
		gameUi[IMG_HP_BOARD] = new Image(GameAssets.getInstance().tStandardHeroHpBg);
		gameUi[IMG_HP_BOARD].setPosition(5, 393);
		IMG_HP = 2;

		// Uses ImagePlus so updateHpBar can set a fill percentage on each draw.
		gameUiPlus[IMG_HP] = new ImagePlus(GameAssets.getInstance().tStandardHeroHpBar, true);
		gameUiPlus[IMG_HP].setPosition(79, 415);
		IMG_MONEY = 3;
		gameUi[IMG_MONEY] = new Image(GameAssets.getInstance().tStandardDiamondBg);
		gameUi[IMG_MONEY].setPosition(565, 410);
		// Tapping the money board opens the money bank; it is gated by BUTTON_BANK's position
		// relative to the overlay, not by the board's own.
		gameUi[IMG_MONEY].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The tap counts only if the finger is released inside the actor's bounds, so
				// sliding off before lifting cancels it.
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_BANK)) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.BANK_MONEY);
				}
			}
		});
		// Same action as the money board; the constructor adds this button only outside the
		// tutorial.
		imgMAdd = WidgetFactory.makeImageButton(GameAssets.getInstance().tAdd);
		imgMAdd.setPosition(680, 420);
		imgMAdd.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_BANK)) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.BANK_MONEY);
				}
			}
		});

		// Slots 4, 5 and 6 are fully transparent 60x60 touch zones for skills 1, 2 and 3; the
		// literal indices recur in isListener, setTarget and the skill listeners.
		gameUi[4] = new Image(GameAssets.getInstance().tBlack60_60);
		gameUi[4].setColor(0,0,0,0);
		gameUi[4].setPosition(44, 5);

		gameUi[5] = new Image(GameAssets.getInstance().tBlack60_60);
		gameUi[5].setColor(0,0,0,0);
		gameUi[5].setPosition(125, 5);

		gameUi[6] = new Image(GameAssets.getInstance().tBlack60_60);
		gameUi[6].setColor(0,0,0,0);
		gameUi[6].setPosition(206, 5);

		IMG_MapBoard = 7;
		gameUi[IMG_MapBoard] = new Image(GameAssets.getInstance().tStandardProgressBg);
		gameUi[IMG_MapBoard].setPosition(300, 420);

		IMG_MapBar = 8;
		gameUi[IMG_MapBar] = new Image(GameAssets.getInstance().tStandardProgressBar);
		gameUi[IMG_MapBar].setPosition(303, 421);
		IMG_MapNameBoard = 9;
		gameUi[IMG_MapNameBoard] = new Image(GameAssets.getInstance().tStandardStageIndexBg);
		// Centred horizontally on x=400 with its top edge at y=427; for a 100x20 texture this
		// gives (350, 407).
		gameUi[IMG_MapNameBoard].setPosition(400-gameUi[IMG_MapNameBoard].getWidth()/2, 427-gameUi[IMG_MapNameBoard].getHeight());
		IMG_MapBarArrow = 10;
		gameUi[IMG_MapBarArrow] = new Image(GameAssets.getInstance().tStandardProgressTab);
		gameUi[IMG_MapBarArrow].setPosition(300, 417);

		BUTTON_HP_FULL = 13;
		gameUi[BUTTON_HP_FULL] = new Image(GameAssets.getInstance().tStandardHpRecover);
		// Called only after slot 13 exists, so the null check inside passes and the recover button
		// starts at alpha 0.6.
		setButtonLifeAlpha(0.6f);
		gameUi[BUTTON_HP_FULL].setPosition(200, 407);
		// Both handlers act only while wall life is below its maximum: press plays a single
		// shrink-and-grow pulse, and release opens the pay-life screen.
		gameUi[BUTTON_HP_FULL].addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && DataHero.getWallLife()<DataHero.getWallLifeMax() && isListener(TYPE_IMAGE, BUTTON_HP_FULL)) {
					gameUi[BUTTON_HP_FULL].setOrigin(gameUi[BUTTON_HP_FULL].getWidth()/2,gameUi[BUTTON_HP_FULL].getHeight()/2);
					// repeat(1, ...) runs the pulse once: it snaps to scale 1, shrinks to 0.9 over
					// 0.4 s, then returns to 1 over 0.4 s.
					gameUi[BUTTON_HP_FULL].addAction(Actions.repeat(1,Actions.sequence(
							Actions.scaleTo(1, 1, 0),
							Actions.scaleTo(0.9f, 0.9f, 0.4f),
							Actions.scaleTo(1, 1, 0.4f)
							)));
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && DataHero.getWallLife()<DataHero.getWallLifeMax() && isListener(TYPE_IMAGE, BUTTON_HP_FULL)) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.PAY_LIFE);
				}
			}
		});

		// Skill 1 is aimed by dragging: press selects skill index 0 at the finger, pan keeps
		// moving the aim point, and release casts it.
		gameUi[4].addListener(new ActorGestureListener(){
			@Override
			public void pan(InputEvent event, float x, float y,
					float deltaX, float deltaY) {
				// Screen coordinates, not the button's own: the bombs go where the finger is.
				// GameInput expects a top-left origin, so scene2d's bottom-up y is flipped. For
				// example, y=100 becomes 380.
				GameInput.setPosition(event.getStageX(), 480-event.getStageY());
			}
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Press requires a ready skill and a touch inside the zone; the stage y is flipped
				// to GameInput's top-left origin.
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_IMAGE, 4) && DataHero.isSkillReady(DataHero.HERO_SKILL1)) {
					GameInput.setPosition(event.getStageX(), 480-event.getStageY());
					SubSkill.setSkill(0);
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Unlike press, release skips the bounds test, so the skill fires wherever the
				// finger was dragged, even outside the zone.
				if (isListener(TYPE_IMAGE, 4) && DataHero.isSkillReady(DataHero.HERO_SKILL1)) {
					GameInput.setPosition(event.getStageX(), 480-event.getStageY());
					System.out.println("使用技能1");
					DataTutMapFirstGame.getInstance().next();
					SubSkill.useSkill();
				}
			}
		});

		// Skill 2 responds only once its hero level is above 0; press just plays the sound, and
		// release selects skill index 1 and casts it at once.
		gameUi[5].addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && DataHero.getHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL2) > 0 && isListener(TYPE_IMAGE, 5) && DataHero.isSkillReady(DataHero.HERO_SKILL2)) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && DataHero.getHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL2) > 0 && isListener(TYPE_IMAGE, 5) && DataHero.isSkillReady(DataHero.HERO_SKILL2)) {
					System.out.println("使用技能2");
					DataTutMapFirstGame.getInstance().next();
					// setSkill must come before useSkill so the cast uses this slot's skill.
					SubSkill.setSkill(1);
					SubSkill.useSkill();
				}
			}
		});
		
		// Skill 3 follows the same pattern as skill 2, using skill index 2.
		gameUi[6].addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && DataHero.getHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL3) > 0 && isListener(TYPE_IMAGE, 6) && DataHero.isSkillReady(DataHero.HERO_SKILL3)) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && DataHero.getHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL3) > 0 && isListener(TYPE_IMAGE, 6) && DataHero.isSkillReady(DataHero.HERO_SKILL3)) {
					System.out.println("使用技能3");
					DataTutMapFirstGame.getInstance().next();
					SubSkill.setSkill(2);
					SubSkill.useSkill();
				}
			}
		});

		IMG_GEM_BG = 14;
		gameUi[IMG_GEM_BG] = new Image(GameAssets.getInstance().tStandardGemBg);
		// Right-aligned against the 800-pixel edge.
		gameUi[IMG_GEM_BG].setPosition(800-gameUi[IMG_GEM_BG].getWidth(), 340);
		IMG_GEM_X = 15;
		gameUi[IMG_GEM_X] = new Image(GameAssets.getInstance().tStandardGemX);
		gameUi[IMG_GEM_X].setPosition(758, 356);

		// Full-screen black overlay; it stays visible in the tutorial and is hidden at the end of
		// the constructor otherwise.
		gameUi[17] = new Image(GameAssets.getInstance().tScreenBlack);

		// Button indices restart at 0: left gun 0, right gun 1, pause 2, bank 3, add 4.
		count = 0;
		BUTTON_GUN_LEFT = count++;
		gameButton[BUTTON_GUN_LEFT] = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardChangeGunLeftReady, GameAssets.getInstance().tStandardChangeGunLeftPress);
		gameButton[BUTTON_GUN_LEFT].setPosition(281, 5);
		BUTTON_GUN_RIGHT = count++;
		gameButton[BUTTON_GUN_RIGHT] = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardChangeGunRightReady, GameAssets.getInstance().tStandardChangeGunRightPress);
		gameButton[BUTTON_GUN_RIGHT].setPosition(449, 5);
		BUTTON_MAIN = count++;
		gameButton[BUTTON_MAIN] = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardPauseBtReady, GameAssets.getInstance().tStandardPauseBtPress);
		gameButton[BUTTON_MAIN].setPosition(725, 397);
		BUTTON_BANK = count++;
		gameButton[BUTTON_BANK] = WidgetFactory.makeImageButton(GameAssets.getInstance().tAddGold);
		gameButton[BUTTON_BANK].setPosition(697, 2);
		BUTTON_ADD = count++;
		gameButton[BUTTON_ADD] = WidgetFactory.makeImageButton(GameAssets.getInstance().tAdd);
		gameButton[BUTTON_ADD].setPosition(767, 20);

		gameButton[BUTTON_MAIN].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_MAIN)) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.MAIN);
				}
			}
		});
		gameButton[BUTTON_ADD].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The gold bank cannot be opened during the tutorial game.
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_ADD) && !DataFile.isTutGame()) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.BANK);
				}
			}
		});
		gameButton[BUTTON_GUN_LEFT].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_GUN_LEFT)) {
					GameGun.equipLeft();
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_CHANGEGUN, false);
				}
			}
		});
		gameButton[BUTTON_GUN_RIGHT].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_GUN_RIGHT)) {
					GameGun.equipRight();
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_CHANGEGUN, false);
				}
			}
		});

		// Both toggle images share one centre, and only one is visible at a time: imgAuto1 while
		// auto fire is on, imgAuto2 while it is off. Auto fire starts off, so imgAuto1 begins
		// hidden.
		imgAuto1 = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardAuto1);
		imgAuto1.setPosition(650, 90,Align.center);
		imgAuto1.setVisible(false);
		// A plain InputListener only receives touchUp if touchDown returns true.
		imgAuto1.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight()) {
					imgAuto1.setVisible(false);
					imgAuto2.setVisible(true);
					// Turning auto fire off ends firing the same way a manual release on the touch
					// area does: touch fire off, hit cooldown on, then useSkill.
					GameGun.setAutoFire(false);
					GameGun.setTouchFire(false);
					SubStandardHit.setCd(true);
					SubSkill.useSkill();
				}
			}
		});
		imgAuto2 = WidgetFactory.makeImageButton(GameAssets.getInstance().tStandardAuto2);
		imgAuto2.setPosition(650, 90,Align.center);
		imgAuto2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight()) {
					imgAuto2.setVisible(false);
					imgAuto1.setVisible(true);
					GameGun.setAutoFire(true);
					// Turning auto fire on starts firing at once unless the fire lock is held.
					if (!isFireLock()) {
						GameGun.setTouchFire(true);						
					}
					SubStandardHit.setOn(true);
				}
			}
		});

		// Font indices run from 0 to 6 in the order they are created below.
		count = 0;
		FNT_HP = count++;
		gameFnt[FNT_HP] = new UIFnt(SubText.NUMBER_HP);
		// The HP text is centred on x=127 using its pixel width; a 30-pixel-wide number starts at
		// x=112.
		gameFnt[FNT_HP].setPosition(127-SubText.getWidth(SubText.NUMBER_HP,String.valueOf(DataHero.getWallLife()))/2, 446);
		gameFnt[FNT_HP].setText(String.valueOf(DataHero.getWallLife()));
		
		FNT_GOLD = count++;
		gameFnt[FNT_GOLD] = new UIFnt(SubText.NUMBER_GOLD);
		// The tutorial game shows its own gold counter instead of the hero's.
		if (DataFile.isTutGame()) {
			gameFnt[FNT_GOLD].setPosition(654-SubText.getWidth(SubText.NUMBER_GOLD,String.valueOf(DataTutMapFirstGame.getInstance().getGoldTut()))/2, 48);
			gameFnt[FNT_GOLD].setText(String.valueOf(DataTutMapFirstGame.getInstance().getGoldTut()));
		}else {
			gameFnt[FNT_GOLD].setPosition(654-SubText.getWidth(SubText.NUMBER_GOLD,String.valueOf(DataHero.getGold()))/2, 48);
			gameFnt[FNT_GOLD].setText(String.valueOf(DataHero.getGold()));
		}
		
		FNT_MONEY = count++;
		gameFnt[FNT_MONEY] = new UIFnt(SubText.NUMBER_MONEY);
		gameFnt[FNT_MONEY].setPosition(654-SubText.getWidth(SubText.NUMBER_MONEY,String.valueOf(DataHero.getMoney()))/2, 449);
		gameFnt[FNT_MONEY].setText(String.valueOf(DataHero.getMoney()));
		gameFnt[FNT_MONEY].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x>0 & x<event.getListenerActor().getWidth() & y>0 & y<event.getListenerActor().getHeight() && isListener(TYPE_BUTTON, BUTTON_BANK)) {
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.BANK_MONEY);
				}
			}
		});
		FNT_GEM = count++;
		gameFnt[FNT_GEM] = new UIFnt(SubText.NUMBER_GEM);
		gameFnt[FNT_GEM].setPosition(778, 366);
		gameFnt[FNT_GEM].setText("0");

		FNT_MAP = count++;
		gameFnt[FNT_MAP] = new UIFnt(SubText.NUMBER_MTITLE);
		// Map number, dash and stage number are right-aligned to x=420, 410 and 403, so they read
		// as stage-dash-map; the data values are 0-based, hence the +1.
		gameFnt[FNT_MAP].setPosition(420-SubText.getWidth(SubText.NUMBER_MTITLE,String.valueOf(DataStage.getMap()+1)), 430);
		gameFnt[FNT_MAP].setText(String.valueOf(DataStage.getMap()+1));

		FNT_S_M = count++;
		gameFnt[FNT_S_M] = new UIFnt(SubText.NUMBER_MTITLE);
		gameFnt[FNT_S_M].setPosition(410-SubText.getWidth(SubText.NUMBER_MTITLE,"-"), 430);
		gameFnt[FNT_S_M].setText("-");

		FNT_STAGE = count++;
		gameFnt[FNT_STAGE] = new UIFnt(SubText.NUMBER_MTITLE);
		gameFnt[FNT_STAGE].setPosition(403-SubText.getWidth(SubText.NUMBER_MTITLE,String.valueOf(DataStage.getStage()+1)), 430);
		gameFnt[FNT_STAGE].setText(String.valueOf(DataStage.getStage()+1));

		count = 0;
		SPINE_GEM = count++;
		gameSpine[SPINE_GEM] = new UISpine("gem_s");
		gameSpine[SPINE_GEM].setPosition(735, 365);

		// Added before the touch area and the HUD widgets, so the gun is drawn beneath them.
		gun = new GameGun();
		addActor(gun);
		
		// A transparent image whose listener turns drags into aiming and firing; it is added
		// before the HUD widgets, so widgets added later sit above it and receive hits first.
		Image touchArea = new Image(GameAssets.getInstance().tScreenBlack);
		touchArea.setColor(1, 1, 1, 0);
		touchArea.addListener(new ActorGestureListener(){
			@Override
			public void pan(InputEvent event, float x, float y,
					float deltaX, float deltaY) {
				// The aim lock only stops aim updates; firing in touchDown is gated separately by
				// the fire lock.
				if (!isAimLock()) {
					GameInput.touchesMoved(x, y);
				}
			}

			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isAimLock()) {
					GameInput.touchesBegan(x, y);
				}

				// 480 - y < 400 means y > 80, so presses in the bottom 80-pixel strip of the
				// button bar aim but never start fire; at y=50 the value is 430 and nothing fires.
				if (480-y < 400) {
					if (!isFireLock()) {
						GameGun.setTouchFire(true);
					}
					SubStandardHit.setOn(true);
				}
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isAimLock()) {
					GameInput.touchesEnded(x, y);
				}

				// With auto fire on, lifting the finger leaves the gun firing.
				if (!GameGun.isAutoFire()) {
					GameGun.setTouchFire(false);
					SubStandardHit.setCd(true);
					SubSkill.useSkill();
				}
			}
		});
		addActor(touchArea);

		// Insertion order sets draw and hit order: images, the money add button, the HP bar,
		// buttons, fonts, the gem spine, then the auto-fire toggles on top.
		for (int i = 0; i < gameUi.length; i++) {
			if (gameUi[i] !=null) {
				addActor(gameUi[i]);
			}
		}
		
		if (!DataFile.isTutGame()) {
			addActor(imgMAdd);			
		}

		for (int i = 0; i < gameUiPlus.length; i++) {
			if (gameUiPlus[i] !=null) {
				addActor(gameUiPlus[i]);
			}
		}

		for (int i = 0; i < gameButton.length; i++) {
			if (gameButton[i] !=null) {
				addActor(gameButton[i]);
			}
		}

		for (int i = 0; i < gameFnt.length; i++) {
			if (gameFnt[i] !=null) {
				addActor(gameFnt[i]);
			}
		}

		for (int i = 0; i < gameSpine.length; i++) {
			if (gameSpine[i] !=null) {
				addActor(gameSpine[i]);
			}
		}

		if (!DataFile.isTutGame()) {
			addActor(imgAuto1);
			addActor(imgAuto2);
		}

		DataMap.setFlag(this);

		// scene2d clamps setZIndex to the last child, so 100 moves the overlay above every child
		// added so far; the masks added next sit above it.
		setBlackTop();

		imgMask = new Image[5];
		imgMask[0] = new Image(GameAssets.getInstance().tMask);
		imgMask[1] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[2] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[3] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[4] = new Image(GameAssets.getInstance().tScreenBlack);
		addActor(imgMask[0]);
		addActor(imgMask[1]);
		addActor(imgMask[2]);
		addActor(imgMask[3]);
		addActor(imgMask[4]);
		// All five mask pieces start hidden, and the skill 1 guide is switched off.
		setTarget(false);

		// The locks are static and would otherwise carry over from a previous layer.
		setMapLock(false);
		setAimLock(false);
		setFireLock(false);
		
		// In the tutorial the overlay stays visible and the tutorial map is reset.
		if (DataFile.isTutGame()) {
			DataTutMapFirstGame.getInstance().resetTutMap();
		}else {
			gameUi[17].setVisible(false);
		}
	}

	public static LayerGameUI getInstance() {
		return instance;
	}

	public static boolean getPlayer() {
		return LayerGameUI.isPlayer;
	}

	public static boolean isAimLock() {
		return LayerGameUI.isAimLock;
	}

	public static boolean isFireLock() {
		return LayerGameUI.isFireLock;
	}

	public static boolean isMapLock() {
		return LayerGameUI.isMapLock;
	}

	/**
	 * Deals 10000 damage at point (400, 260) to each scene entry that is active and flagged as an
	 * enemy; null slots are skipped.
	 */
	private void killAllEnemy() {
		for (int i = 0; i < SubStandardScene.getInstance().gameEnemy.length; i++) {
			if (SubStandardScene.getInstance().gameEnemy[i] != null) {	
				if (SubStandardScene.getInstance().gameEnemy[i].getOn() && SubStandardScene.getInstance().gameEnemy[i].isEnemy()) {
					SubStandardScene.getInstance().gameEnemy[i].setHurt(10000,400,260,1);
				}
			}
		}
	}

	/**
	 * Starts an aim at the given point, bypassing the aim lock checked by the touch area.
	 */
	public static void setAim(int x,int y) {
		GameInput.touchesBegan(x, y);
	}

	public static void setAimLock(boolean isAimLock) {
		LayerGameUI.isAimLock = isAimLock;
	}

	/**
	 * Locking also cuts any touch fire already in progress; unlocking does not restart it, so
	 * firing resumes only on the next press or when auto fire is switched on.
	 */
	public static void setFireLock(boolean isFireLock) {
		if (isFireLock) {
			GameGun.setTouchFire(false);
		}
		LayerGameUI.isFireLock = isFireLock;
	}

	public static void setMapLock(boolean isMapLock) {
		LayerGameUI.isMapLock = isMapLock;
	}

	public static void setPlayer(boolean isPlayer) {
		LayerGameUI.isPlayer = isPlayer;
	}

	/**
	 * Integer percentage: life 37 of max 50 gives 3700 / 50 = 74; a maximum of 0 would throw
	 * ArithmeticException.
	 */
	private void updateHpBar() {
		gameUiPlus[IMG_HP].setPercent(DataHero.getWallLife() * 100 / DataHero.getWallLifeMax());
	}

	/**
	 * Only stores the value; the bar itself follows on the next draw through the private overload.
	 */
	public static void updateHpBar(int wallLife) {
		DataHero.setWallLife(wallLife);
	}

	/**
	 * skill1Guide is not a child actor, so it is advanced here by hand, and only while it is being
	 * drawn.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (skill1Guide.isDraw) {
			skill1Guide.act(delta);
		}
	}

	/**
	 * Takes the first free slot and loads the .p file from temp/standard, with its images from the
	 * same folder; if all 100 slots are busy, no effect is created.
	 */
	public void createParticleEffect(String name,int x,int y) {
		for (int i = 0; i < pePool.length; i++) {
			if (pePool[i] == null) {

				pePool[i] = new ParticleEffect();
				pePool[i].load(Gdx.files.internal("temp/standard/"+name+".p"), Gdx.files.internal("temp/standard"));
				pePool[i].start();
				pePool[i].setPosition(x, y);

				break;
			}
		}
	}

	/**
	 * The particle loop reuses its index for gameSpine, which works because both arrays hold 100
	 * slots. The gun reference is nulled, so a second call would fail at gun.dispose().
	 */
	public void dispose() {
		
		for (int i = 0; i < pePool.length; i++) {
			if (pePool[i] != null) {
				pePool[i].dispose();
			}
			if (gameSpine[i] != null) {	
				gameSpine[i].dispose();
			}
		}

		gun.dispose();
		gun = null;
		
		spineHand.dispose();
		skill1Guide.dispose();
		spinePayBoard.dispose();

		this.remove();

		clear();
	}

	/**
	 * Children are drawn first, so the text values set below show on the following frame.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		gameFnt[FNT_HP].setText(String.valueOf(DataHero.getWallLife()));
		if (DataFile.isTutGame()) {
			gameFnt[FNT_GOLD].setText(String.valueOf(DataTutMapFirstGame.getInstance().getGoldTut()));
		}else {
			gameFnt[FNT_GOLD].setText(String.valueOf(DataHero.getGold()));
		}
		gameFnt[FNT_MONEY].setText(String.valueOf(DataHero.getMoney()));
		// The gem counter shows how many entries SubReward currently holds.
		gameFnt[FNT_GEM].setText(String.valueOf(SubReward.getData().size));

		updateHpBar();

		if (DataFile.isTutGame()) {
			DataTutMapFirstGame.getInstance().update(batch);			
		}
		
		SubSkill.paintStandardUi(batch);
		// The guide is drawn only while the spotlight is up; the skill 1 zone gets the drag guide
		// instead of the pointing hand.
		if (imgMask[0].isVisible()) {
			if (skill1Guide.isDraw) {
				skill1Guide.draw(batch, parentAlpha);
			}else {
				spineHand.draw(batch, 1.0f);				
			}
		}

		// Each effect advances by the frame delta as it draws, and once complete it is disposed
		// and its slot freed for reuse.
		for (int i = 0; i < pePool.length; i++) {
			if (pePool[i] != null) {
				pePool[i].draw(batch, Gdx.graphics.getDeltaTime());
				if (pePool[i].isComplete()) {
					pePool[i].dispose();	
					pePool[i] = null;
				}
			}
		}
	}

	/**
	 * While the overlay is visible, an image or button responds only if its z-index is above the
	 * overlay's, as setTarget and setObjectTop arrange. Other types, and every widget while the
	 * overlay is hidden, always pass.
	 */
	public boolean isListener(int type, int index) {
		if (gameUi[17].isVisible()) {
			switch (type) {
			case TYPE_IMAGE:
				if (gameUi[index].getZIndex() <= gameUi[17].getZIndex()) {
					return false;
				}
				break;
			case TYPE_BUTTON:
				if (gameButton[index].getZIndex() <= gameUi[17].getZIndex()) {
					return false;
				}
				break;
			}
		}
		return true;
	}

	public void playGemAnimation() {
		// Plays the gem animation once without looping.
		gameSpine[SPINE_GEM].setAnimation(0, "animation", false);
	}

	public void setBlackBottom() {
		gameUi[17].setZIndex(0);
	}

	public void setBlackTop() {
		gameUi[17].setZIndex(100);
	}
	
	/**
	 * Fading in starts from alpha 0 and reaches the given alpha over 1 s, with the overlay made
	 * visible at once. Fading out takes 2 s before the overlay is hidden, so it keeps blocking
	 * input in isListener until then.
	 */
	public void setBlackVisible(boolean visible,float alpha) {
		if (visible) {
			gameUi[17].addAction(Actions.repeat(1,Actions.sequence(
					Actions.alpha(0),
					Actions.alpha(alpha, 1)
					)));
			gameUi[17].setVisible(true);
		}else {
			gameUi[17].addAction(Actions.repeat(1,Actions.sequence(
					Actions.alpha(alpha),
					Actions.alpha(0, 2),
					new RunnableAction() {
						@Override
						public void run() {
							gameUi[17].setVisible(false);
						}
					}
					))); 
		}
	}

	/**
	 * Same as the overload above, with one duration used for both fade-in and fade-out.
	 */
	public void setBlackVisible(boolean visible,float alpha,float time) {
		if (visible) {
			gameUi[17].addAction(Actions.repeat(1,Actions.sequence(
					Actions.alpha(0),
					Actions.alpha(alpha, time)
					)));
			gameUi[17].setVisible(true);
		}else {
			gameUi[17].addAction(Actions.repeat(1,Actions.sequence(
					Actions.alpha(alpha),
					Actions.alpha(0, time),
					new RunnableAction() {
						@Override
						public void run() {
							gameUi[17].setVisible(false);
						}
					}
					))); 
		}
	}

	/**
	 * Changes only alpha and keeps the current tint; the null check covers calls made before slot
	 * 13 exists.
	 */
	public void setButtonLifeAlpha(float alpha) {
		if (gameUi[BUTTON_HP_FULL]!=null) {
			gameUi[BUTTON_HP_FULL].setColor(gameUi[BUTTON_HP_FULL].getColor().r,gameUi[BUTTON_HP_FULL].getColor().g,gameUi[BUTTON_HP_FULL].getColor().b,alpha);
		}
	}

	/**
	 * progress from 0 to 1 maps x from 300 to 470; for example, 0.5 gives 385.
	 */
	public void setMapBarArrow(float progress) {
		gameUi[IMG_MapBarArrow].setX(300+(170*progress));
	}


	/**
	 * Index 0 places the widget behind every child, including the gun and the touch area.
	 */
	public void setObjectBottom(int type,int objectIndex) {
		switch (type) {
		case TYPE_IMAGE:
			gameUi[objectIndex].setZIndex(0);
			break;
		case TYPE_BUTTON:
			gameButton[objectIndex].setZIndex(0);
			break;
		}
	}

	public void setObjectTop(int type,int objectIndex) {
		switch (type) {
		case TYPE_IMAGE:
			gameUi[objectIndex].setZIndex(100);
			break;
		case TYPE_BUTTON:
			gameButton[objectIndex].setZIndex(100);
			break;
		}
	}

	/**
	 * Fades the overlay out over 2 s, centres the spotlight on the target, then sizes dark panels
	 * around it: left of the spotlight, below it, to its right, and above it. With an 80x80
	 * spotlight on a target centred at (100, 30), x=60 and y=-10, so the left panel is 60 px wide,
	 * the bottom panel is skipped, and the right and top panels fill the rest.
	 */
	public void setTarget(int type, int objectIndex) {
		setBlackVisible(false, 0);
		switch (type) {
		case TYPE_IMAGE:
			imgMask[0].setPosition(gameUi[objectIndex].getX()+(gameUi[objectIndex].getWidth()/2)-(imgMask[0].getWidth()/2), gameUi[objectIndex].getY()+(gameUi[objectIndex].getHeight()/2)-(imgMask[0].getHeight()/2));
			imgMask[0].setVisible(true);
			imgMask[0].setZIndex(100);
			
			// The three skill zones also get a smoke effect centred on them.
			switch (objectIndex) {
			case 4:
			case 5:
			case 6:
				SubSkill.setSmoke(gameUi[objectIndex].getX()+(gameUi[objectIndex].getWidth()/2), gameUi[objectIndex].getY()+(gameUi[objectIndex].getHeight()/2));
				break;
			}
			
			// Skill 1 is taught with the drag guide, so the hand is repositioned only for other
			// images.
			if (objectIndex == 4) {
				skill1Guide.isDraw = true;
			}else {
				spineHand.setPosition(32+(gameUi[objectIndex].getX()+(gameUi[objectIndex].getWidth()/2)), gameUi[objectIndex].getY()+(gameUi[objectIndex].getHeight()/2)-17);
			}
			break;
		case TYPE_BUTTON:
			imgMask[0].setPosition(gameButton[objectIndex].getX()+(gameButton[objectIndex].getWidth()/2)-(imgMask[0].getWidth()/2), gameButton[objectIndex].getY()+(gameButton[objectIndex].getHeight()/2)-(imgMask[0].getHeight()/2));
			imgMask[0].setVisible(true);
			imgMask[0].setZIndex(100);
			
			// The hand sits 32 px right of the target's centre and 17 px below it.
			spineHand.setPosition(32+(gameButton[objectIndex].getX()+(gameButton[objectIndex].getWidth()/2)), gameButton[objectIndex].getY()+(gameButton[objectIndex].getHeight()/2)-17);
			break;
		}

		int x,y,w,h;
		x = (int) imgMask[0].getX();
		y = (int) imgMask[0].getY();
		w = (int) imgMask[0].getWidth();
		h = (int) imgMask[0].getHeight();

		imgMask[0].setColor(1, 1, 1, 0.55f);
		
		// A panel whose condition fails keeps its previous visibility, so stale panels can remain
		// unless setTarget(false) ran first. The +1 sizes make neighbouring pieces overlap by a
		// pixel.
		if (x>0) {
			imgMask[1].setSize(x, 480);
			imgMask[1].setVisible(true);
			imgMask[1].setZIndex(100);
			imgMask[1].setColor(1, 1, 1, 0.5f);
		}
		
		if (y>0) {
			imgMask[2].setSize(800-x, y+1);
			imgMask[2].setPosition(x, 0);
			imgMask[2].setVisible(true);
			imgMask[2].setZIndex(100);
			imgMask[2].setColor(1, 1, 1, 0.5f);
		}
		
		if (x+w < 800) {
			imgMask[3].setSize(800-x-w+1, 480-y);
			imgMask[3].setPosition(x+w, y+1);
			imgMask[3].setVisible(true);
			imgMask[3].setZIndex(100);
			imgMask[3].setColor(1, 1, 1, 0.5f);
		}
		
		if (y+h+1 < 480) {
			imgMask[4].setSize(w, 480-y-h+1);
			imgMask[4].setPosition(x, y+h);
			imgMask[4].setVisible(true);
			imgMask[4].setZIndex(100);
			imgMask[4].setColor(1, 1, 1, 0.5f);			
		}
		
		// The target is raised last, so it sits above the masks and passes isListener.
		setObjectTop(type, objectIndex);
	}

	/**
	 * Shows or hides all five mask pieces at once and always switches off the skill 1 guide;
	 * showing them reuses whatever sizes the last setTarget call left.
	 */
	public void setTarget(boolean visible) {
		for (int i = 0; i < imgMask.length; i++) {
			imgMask[i].setVisible(visible);
		}
		skill1Guide.isDraw = false;
	}

	/**
	 * Showing fades the widget in from alpha 0 to 1 over 1 s, while hiding is immediate; the index
	 * must exist in the array chosen by type.
	 */
	public void setVisible(int type,int index,boolean visible) {
		switch (type) {
		case TYPE_IMAGE:
			gameUi[index].setVisible(visible);
			if (visible) {
				gameUi[index].addAction(Actions.repeat(1,Actions.sequence(Actions.alpha(0), Actions.alpha(1, 1))));
			}
			break;
		case TYPE_BUTTON:
			gameButton[index].setVisible(visible);
			if (visible) {
				gameButton[index].addAction(Actions.repeat(1,Actions.sequence(Actions.alpha(0), Actions.alpha(1, 1))));
			}
			break;
		case TYPE_FNT:
			gameFnt[index].setVisible(visible);
			if (visible) {
				gameFnt[index].addAction(Actions.repeat(1,Actions.sequence(Actions.alpha(0), Actions.alpha(1, 1))));
			}
			break;
		case TYPE_SPINE:
			gameSpine[index].setVisible(visible);
			if (visible) {
				gameSpine[index].addAction(Actions.repeat(1,Actions.sequence(Actions.alpha(0), Actions.alpha(1, 1))));
			}
			break;
		case TYPE_IMAGEPLUS:
			gameUiPlus[index].setVisible(visible);
			if (visible) {
				gameUiPlus[index].addAction(Actions.repeat(1,Actions.sequence(Actions.alpha(0), Actions.alpha(1, 1))));
			}
			break;
		}
	}
}
