/*
 * Runs the main gameplay screen as a single live instance that layers two sub-screens. The game
 * stage is drawn first and the main stage on top, with extra overlays for the win and quest
 * states. A static state, changed only through setState, decides which stage receives input and
 * which popup window is built on the main stage. isPause reads that state so other code can tell
 * whether play is halted. render also caps the frame rate by sleeping and can show an fps label,
 * which showFPS must create before hideFPS is called.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubQuest;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubStandardGame;
import com.ralrino.android_projecta28.sub.SubStandardMain;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.RalriNoScreen;
import com.ralrino.android_projecta28.tools.WidgetFactory;

/**
 * 游戏主场景
 */
public class ScreenStandard extends RalriNoScreen {
	/**
	 * Reset to zero by every new instance of this screen.
	 */
	public static int fuhuoCishu = 0;
	private static STATE state = STATE.GAME;
	
	/**
	 * Set in the constructor and cleared in dispose, so getInstance returns null when no screen is
	 * live.
	 */
	private static ScreenStandard instance = null;
	public static ScreenStandard getInstance() {
		return instance;
	}
	
	private Label l_fps = null;
	/**
	 * Target frame rate for the sleep in render; 30 means a pause of 1000/30, about 33 ms.
	 */
	private float fps = 30;
	private boolean enableFps = true;
	private StringBuffer sb_fps = new StringBuffer();
	
	public static enum STATE {
		GAME, MAIN, WIN, LOSE, BANK, BANK_MONEY, QUEST, REWARD, CONTINUE, PAUSE, 
		PAY_WEAPON, GET_GIFT, DIALOGUE, CARD, PAY_LIFE, KILL_ALL
	}
	
	public SubStandardGame game;
	public SubStandardMain main;

	public ScreenStandard() {
		fuhuoCishu = 0;
		resize(800, 480);
		
		// Assigned before the sub-screens are built, so getInstance already returns this screen
		// while they are constructed and created.
		instance = this;
		game = new SubStandardGame();
		main = new SubStandardMain();

		create();
		
		GameAssets.getInstance().musicPlay(GameAssets.MUSIC_STANDARD);
		setState(STATE.GAME);
	}

	private void create() {
		game.create();
		main.create();
		
		/** 装备初始枪 */
		GameGun.equipRight();
	}
	
	public static STATE getState() {
		return state;
	}
	
	/**
	 * A pause is only reported while the application is on the standard screen; GAME, WIN and
	 * CONTINUE fall to the default and count as running.
	 */
	public static boolean isPause() {
		if (RalriNoMain.getState() != RalriNoMain.ScreenType.STANDARD)
			return false;
				
		switch (getState()) {
		case MAIN:
		case LOSE:
		case BANK:
		case BANK_MONEY:
		case QUEST:
		case REWARD:
		case PAUSE:
		case PAY_WEAPON:
		case GET_GIFT:
		case DIALOGUE:
		case CARD:
		case PAY_LIFE:
		case KILL_ALL:
			return true;
		default:
			break;
		}
		
		return false;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		
		game.dispose();
		game = null;
		
		main.dispose();
		main = null;

		if (l_fps != null) {
			// The label's font was created by showFPS and is owned here, so it is disposed
			// together with the screen.
			l_fps.getStyle().font.dispose();
		}

		instance = null;
	}
	
	public Stage getGameStage() {
		return game.getStage();
	}
	
	public SubStandardMain getMain() {
		return main;
	}
	
	public void hideFPS() {
		// Requires showFPS to have run first; otherwise l_fps is still null.
		l_fps.setVisible(false);
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		
		// When the last frame took less than 1/fps seconds, the thread sleeps a whole 1000/fps ms;
		// at fps 30 a 10 ms frame is followed by a 33 ms sleep.
		if (enableFps && Gdx.graphics.getDeltaTime() < 1.f / fps) {
			try {
				Thread.sleep((long) (1000f / fps));
			} catch (InterruptedException e) {
				System.out.print("Error...");
				e.printStackTrace();
			}
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (l_fps != null && l_fps.isVisible()) {
			// The buffer is cleared and refilled in place each frame instead of building a new
			// string.
			sb_fps.delete(0, sb_fps.length());
			sb_fps.append("fps:").append(Gdx.graphics.getFramesPerSecond())
					.append("/S");
			l_fps.setText(sb_fps);
		}
		// Game is drawn before main so main's UI sits on top; main's stage is only acted here,
		// once per frame.
		game.draw(getStage().getBatch());
		main.getStage().act();
		main.draw(getStage().getBatch());
		
		// WIN and QUEST draw an additional overlay after both sub-screens.
		switch (getState()) {
		case WIN:
			main.drawWin(getStage().getBatch());
			break;
		case QUEST:
			SubQuest.paintQuestMain(getStage().getBatch());
			break;
		default:
			break;
		}
		
	}

	public void setEnableFps(boolean enableFps) {
		this.enableFps = enableFps;
	}

	public void setFPS(float fps) {
		this.fps = fps;
	}
	
	/**
	 * Each case routes input to the stage that owns the new view and builds its window; state is
	 * only assigned at the end, after that work.
	 */
	public void setState(STATE s) {
		switch (s) {
		case GAME:
			Gdx.input.setInputProcessor(game.getStage());
			break;
		case MAIN:
			Gdx.input.setInputProcessor(main.getStage());
			main.createGameMain();
			if( GameGun.isAutoFire() ){
				GameGun.setTouchFire(true);
			}
			break;
		case WIN:
			Gdx.input.setInputProcessor(main.getStage());
			main.createWin();
			break;
		case LOSE:
			Gdx.input.setInputProcessor(main.getStage());

			if( !GameGun.isAutoFire() ){
				GameGun.setTouchFire(false);
			}
			main.createLose();
			GameWindow.getInstance().setStage(main.getStage());
			break;
		case BANK:
			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createBankGold(main.getStage());
			break;
		case BANK_MONEY:
			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createBankMoney(main.getStage());
			break;
		case QUEST:
			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createQuest(main.getStage());
			break;
		case REWARD:
			// With no rewards queued, the reward view is skipped: the call switches to CARD and
			// returns before state is set to REWARD.
			if( SubReward.getData().size <= 0 ) {
				setState(STATE.CARD);
				return;
			}

			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createReward(main.getStage());
			break;
		case CONTINUE:
			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createContinue(main.getStage());
			break;
		case PAUSE:
			Gdx.input.setInputProcessor(game.getStage());
			break;
		case PAY_WEAPON:
			// When the flag is off, no purchase window is shown and the application returns to
			// stage selection instead.
			if (RalriNoMain.is_dakai_qiangzhilibao == true){
				GameWindow.getInstance().createPayWeapon(main.getStage(), true);
			}else {
				ScreenStandard.getInstance().setState(STATE.GAME);
				RalriNoMain.game.setState(RalriNoMain.ScreenType.SELECT_STAGE);
			}
			break;
		case GET_GIFT:
			Gdx.input.setInputProcessor(main.getStage());
			// 解锁新手枪
			DataHero.setHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL1, 1);
			DataHero.setHeroLevel(DataHero.GROUP2, DataHero.HERO_WALL, 1);
			DataHero.setHeroLevel(DataHero.GROUP2, DataHero.HERO_WALL_STRIKE, 0);
			DataHero.setHeroLevel(DataHero.GROUP3, DataHero.HERO_FIRE_RATE, 0);
			DataGame.setWeaponBuy(7, false, false);
			GameGun.setHeroEquip(2, DataGame.EQUIP_NONE);
			DataGame.setWeaponBuy(2, false, false);
			GameGun.setHeroEquip(3, DataGame.EQUIP_NONE);
			
			// The hero levels and weapon entries written above are saved here, before any window
			// is shown.
			DataFile.saveFile();
			// 显示礼包按钮
			GameWindow.getInstance().setStage(main.getStage());
			// Without the gift tutorial, the flow moves straight on to PAY_WEAPON.
			if (DataFile.isTeachGift()) 	{				// 是否显示教学
				GameWindow.getInstance().createGift();
			} else {
				ScreenStandard.getInstance().setState(STATE.PAY_WEAPON);
			}
			break;
		case DIALOGUE:
			Gdx.input.setInputProcessor(main.getStage());
			SubDialogue.createDialogue(main.getStage(), SubDialogue.dialogueText, SubText.DIALOGUE);
			break;
		case CARD:
			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createCard(main.getStage());
			break;
		case PAY_LIFE:
			Gdx.input.setInputProcessor(main.getStage());
			GameWindow.getInstance().createBuyLife(main.getStage());
			break;
		default:
			break;
		}
		state = s;
	}

	@Override
	public void show() {
		// Each time the screen is shown, input goes back to the game stage.
		setState(STATE.GAME);
	}

	public void showFPS() {
		// The label is created once and added to main's stage at (5, 10); later calls only make it
		// visible again.
		if (l_fps == null) {
			l_fps = WidgetFactory.makeLabel(new BitmapFont(), "");
			l_fps.setPosition(5, 10);
			main.getStage().addActor(l_fps);
		}
		
		l_fps.setVisible(true);
	}
}
