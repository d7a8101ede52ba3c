/*
 * Builds and runs the title screen on an 800x480 layout: animated Spine cover, title and start
 * button, particle effects, a row of function buttons, and modal overlays for settings, help,
 * about, exit and redemption-code entry. The settings, help, about and exit builders record the
 * open overlay in state and keep its root in the shared window field. returnKey reads state to
 * open the exit overlay or close whichever overlay is open. Codes pass from showCodeInput's
 * validation into redeemCode, whose response credits DataHero and feeds the granted rows to
 * cWindow. Starting play hands control to RalriNoMain, and dispose releases what create built.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.Actor.MouseParticle;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.ParticlePoolHelper;
import com.ralrino.android_projecta28.tools.RalriNoScreen;
import com.ralrino.android_projecta28.tools.WidgetFactory;
import com.ralrino.gdx.window.ChangeWindow;
import com.ralrino.net.RalriNoNetInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenCover extends RalriNoScreen implements  Disposable{
	/**
	 * Names the overlay currently open; returnKey switches on it to decide whether Back opens the
	 * exit overlay or tears down the open one.
	 */
	private enum STATE{
		NONE,
		EXIT,
		SETTING,
		HELP,
		ABOUT
	};
	private STATE state;
	/**
	 * Indexed by the BUTTON_* constants below, so each constant is both a slot number and the
	 * identity of one cover button.
	 */
	private ImageButton[]buttonUi;
	private static int BUTTON_RANK = 0;
	private static int BUTTON_SETTING = 1;
	private static int BUTTON_ABOUT = 2;
	private static int BUTTON_HELP = 3;
	private static int BUTTON_MORE = 4;
	/**
	 * Scratch table for redeemCode, one row per granted reward as {display code, count}; it has
	 * five rows and is zeroed at the start of every redemption.
	 */
	private int[][]item = new int[5][2];
	/**
	 * Three gift images rebuilt each time the help overlay opens; they share one position and at
	 * most one is made visible.
	 */
	private Image[] btn_new = new Image[3];
	private UISpine spineCover;
	private UISpine spineStart;
	private UISpine spineTitle;
	private ChangeWindow cWindow;
	/**
	 * Root of the overlay now on screen, shared by the settings, help, about and exit builders;
	 * each builder replaces the reference, so the close handlers always act on the latest overlay.
	 */
	private Window window;
	/**
	 * Only createSetting assigns this field; the about, help and exit overlays declare a local of
	 * the same name instead.
	 */
	private Window windowBoard;
	/**
	 * cbMusic and cbSound exist only while the settings overlay is open; both close paths clear
	 * and null them.
	 */
	private Image cbMusic;
	private Image cbSound;
	private ParticlePoolHelper pPoolCoverCloud,pPoolCoverFire,pPoolCoverTitle;
	private MouseParticle pPoolHelper;
	/**
	 * Built lazily by showCodeInput and also passed to the message dialogs in redeemCode, so any
	 * text typed into those dialogs goes through the same validation.
	 */
	private TextInputListener tilistener;
	/**
	 * Kept as fields so the exit overlay's continue button and returnKey can strip their listeners
	 * before the overlay is removed.
	 */
	private ImageButton btn_exit,btn_buy;
    private Image imgGift;
	/**
	 * The viewport is sized to 800x480 before create runs because every position in this class
	 * assumes that layout, with the screen centre at (400, 240).
	 */
	public ScreenCover() {
		super();
		GameAssets assets = GameAssets.getInstance();
		super.resize(800, 480);
		create();
		assets.musicPlay(GameAssets.MUSIC_COVER);
	}
	
	/**
	 * Sends a redemption code through RalriNoNetInstance and shows the granted rewards in cWindow,
	 * crediting gold or money as each reward is read.
	 */
	private void redeemCode(String code){
		// Clears rows left over from an earlier redemption so a shorter reward list cannot pick up
		// stale counts.
		for (int i = 0; i < item.length; i++) {
			for (int j = 0; j < item[i].length; j++) {
				item[i][j] = 0;
			}
		}
		try{
			// The server base address comes from a system property with a built-in default; the
			// reply is handled by the listener below.
			RalriNoNetInstance.initParam(System.getProperty("ralrino.server", "https://gamecenter.example:8443/GameCenter"), "4");
			RalriNoNetInstance.getInstance().bonusExpendCode("4", code,new HttpResponseListener() {
				
				@Override
				public void handleHttpResponse(HttpResponse httpResponse) {
					// A reply starting with "[" is an array of reward objects; any other reply is
					// parsed as an object that may carry a "_msg" text for the player.
					String resultJson = httpResponse.getResultAsString();
						try{
							if (resultJson.startsWith("[")) {
								// Only the first object is read. Its keys come in pairs
								// item1/icount1, item2/icount2 and so on, so length()/2 is the
								// pair count: with four keys the loop reads pairs 1 and 2.
								JSONObject json = new JSONArray(resultJson).getJSONObject(0);
								int num = 0;
								for (int i = 0; i <json.length()/2; i++) {
									int type = json.getInt("item"+(i+1));
									int count = json.getInt("icount"+(i+1));
									// Zero counts are skipped without advancing num, so granted
									// rows stay packed from index 0; with counts 0 and 30, the 30
									// lands in row 0 and num ends at 1.
									if (count > 0) {
										item[num][1] = count;
										// Reward type 1 is shown with display code 2 and credits
										// gold; type 2 is shown with code 5 and credits money. Any
										// other type keeps code 0 in its row and credits nothing.
										switch (type) {
										case 1:
											item[num][0] = 2;
											DataHero.changeGold(count, true);
											break;
										case 2:
											item[num][0] = 5;
											DataHero.changeMoney(count, true);
											break;
										}	
										num ++;
									}
								}
								// Copies only the num filled rows, so cWindow never receives the
								// zeroed tail; if every count was zero it gets an empty array.
								int[][]granted = new int[num][2];
								for (int i = 0; i < granted.length; i++) {
									granted[i][0] = item[i][0];
									granted[i][1] = item[i][1];
								}
								// indexShow is reset before show so the reward window starts from
								// its first row.
								cWindow.indexShow = 0;
								cWindow.show(granted);
							}else {
								JSONObject json = new JSONObject(resultJson);
								if (!json.isNull("_msg")) {
									// The message is shown in a text-input dialog routed to
									// tilistener, so whatever the player types there is validated
									// and redeemed like a fresh code.
									Gdx.input.getTextInput(tilistener, "信息：" + json.getString("_msg"), "", "");
								}
							}
						}catch(JSONException e){
							// A malformed reply is only logged; the player sees no dialog in this
							// case.
							e.printStackTrace();
						}

				}
				@Override
				public void failed(Throwable t) {
					// Transport failure shows a fixed failure message, again through tilistener so
					// a new code can be entered.
					Gdx.input.getTextInput(tilistener, "信息：兑换失败", "", "");
				}
				@Override
				public void cancelled() {
					
				}
			});
		}catch(Exception e){
			// Catches errors thrown while setting up or sending the request, as opposed to
			// failures reported to the listener.
			System.err.println("错误"+e);
			Gdx.input.getTextInput(tilistener, "信息：网络连接失败", "", "");
		}
	}
	
	/**
	 * *********************************************************
	 * creates
	 * *********************************************************
	 */
	private void create(){
		GameAssets assets = GameAssets.getInstance();
		// Starts with no overlay open, so the first Back press opens the exit overlay.
		setState(STATE.NONE);
		
		pPoolHelper = new MouseParticle();
		
		spineTitle = new UISpine("JiangShiBiaoTi");
		spineTitle.setPosition(525, 385);
		// The intro animation runs once without looping; the completion listener below then takes
		// over.
		spineTitle.setAnimation(0, "JiangShiBiaoTi_XH", false);
		spineTitle.addListener(new AnimationStateListener() {
			
			@Override
			public void start(int trackIndex) {
				
			}
			
			@Override
			public void event(int trackIndex, Event event) {
				
			}
			
			@Override
			public void end(int trackIndex) {
				
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				// After the intro finishes, the title switches to its looping animation and the
				// title particles fire at screen centre; until then pPoolCoverTitle stays idle.
				spineTitle.setAnimation(0, "JiangShiBiaoTi_WC", true);
				pPoolCoverTitle.playAllEffect(400, 240);
			}
		});
		
		//封面
		spineCover = new UISpine("cover");
		spineCover.setAnimation(0, "animation", true);
		spineCover.setPosition(400, 240);
		
		//封面烟雾效果
		pPoolCoverCloud = new ParticlePoolHelper("temp/particle/cover/cloudePartical.p",
					"temp/particle/cover/");
		// Cloud and fire particles start right away at screen centre, unlike the title particles,
		// which wait for the title intro.
		pPoolCoverCloud.playAllEffect(400, 240);
		
		pPoolCoverFire = new ParticlePoolHelper("temp/particle/cover/zombieCoverParticle",
				"temp/particle/cover/");
		pPoolCoverFire.playAllEffect(400, 240);
		
		pPoolCoverTitle = new ParticlePoolHelper("temp/particle/cover/titleParticle.p",
				"temp/particle/cover/");
		

		spineStart = new UISpine("startBtn");
		spineStart.setPosition(400, 90);
		spineStart.setAnimation(0, "animation", true);
		
		// Transparent hit area laid over the start-button Spine: it is centred on the Spine
		// position, scaled 1.5x about its centre and given alpha 0, so only the animation is seen
		// while this image takes the touches.
		final Image buttonStart = new Image(assets.tBlack60_60);
		buttonStart.setPosition(spineStart.getX()-buttonStart.getWidth()/2, spineStart.getY()-buttonStart.getHeight()/2);
		buttonStart.setOrigin(buttonStart.getWidth()/2, buttonStart.getHeight()/2);
		buttonStart.setScale(1.5f);
		buttonStart.setColor(1, 1, 1, 0);
		buttonStart.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Pressing swaps to the pressed animation; release restores the idle one whether
				// or not the finger is still inside.
				spineStart.setAnimation(0, "animation2", true);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				spineStart.setAnimation(0, "animation", true);
				
				// Release counts as a tap only inside the actor's local bounds, so sliding off
				// before lifting cancels. The same check guards every button in this class.
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					// Listeners are removed first so a second tap cannot trigger another screen
					// change while the switch is pending.
					buttonStart.clearListeners();
					if(DataFile.isTutGame()){
						/**
						 * 行为分析（开始游戏）
						 */
						YouMeng.开始游戏();
						// When DataFile.isTutGame() reports true, the wall hero of GROUP2 is set
						// to level 50 and the game goes to LOADING; otherwise it goes to stage
						// selection.
						DataHero.setHeroLevel(DataHero.GROUP2, DataHero.HERO_WALL, 50);
						RalriNoMain.game.setState(RalriNoMain.ScreenType.LOADING);
					}else{
						RalriNoMain.game.setState(RalriNoMain.ScreenType.SELECT_STAGE);
					}
				}
			}
		});
		/**
		 * 功能按钮
		 */
		buttonUi = new ImageButton[6];
		// Four buttons sit on a row at y 45, centred at x 200, 280, 520 and 600, two on each side
		// of the start button at x 400.
		buttonUi[BUTTON_RANK] = WidgetFactory.makeImageButton(assets.tCoverBtnRankWait, 
				assets.tCoverBtnRankPress);
		buttonUi[BUTTON_RANK].setPosition(200-buttonUi[BUTTON_RANK].getWidth()/2, 
				45-buttonUi[BUTTON_RANK].getHeight()/2);
		buttonUi[BUTTON_SETTING] = WidgetFactory.makeImageButton(assets.tCoverBtnSettingWait, 
				assets.tCoverBtnSettingPress);
		buttonUi[BUTTON_SETTING].setPosition(280-buttonUi[BUTTON_SETTING].getWidth()/2, 
				45-buttonUi[BUTTON_SETTING].getHeight()/2);
		buttonUi[BUTTON_ABOUT] = WidgetFactory.makeImageButton(assets.tCoverBtnInfoWait, 
				assets.tCoverBtnInfoPress);
		buttonUi[BUTTON_ABOUT].setPosition(520-buttonUi[BUTTON_ABOUT].getWidth()/2, 
				45-buttonUi[BUTTON_ABOUT].getHeight()/2);
		buttonUi[BUTTON_HELP] = WidgetFactory.makeImageButton(assets.tCoverBtnHelpWait, 
				assets.tCoverBtnHelpPress);
		buttonUi[BUTTON_HELP].setPosition(600-buttonUi[BUTTON_HELP].getWidth()/2, 
				45-buttonUi[BUTTON_HELP].getHeight()/2);
		buttonUi[BUTTON_MORE] = WidgetFactory.makeImageButton(assets.tCoverBtnMORE, 
				assets.tCoverBtnMORE1);
		// The more-games button sits at the bottom-left corner rather than on the row.
		buttonUi[BUTTON_MORE].setPosition(0, 0);
		
		// 排行按钮用于输入兑换码
		buttonUi[BUTTON_RANK].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					showCodeInput();
				}
			}
		});
		
		buttonUi[BUTTON_SETTING].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					createSetting();
				}
			}
		});

		
		buttonUi[BUTTON_ABOUT].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					createAbout();
				}
			}
		});
		
		buttonUi[BUTTON_HELP].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					createHelp();
				}
			}
		});
		
		
		buttonUi[BUTTON_MORE].addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					// Hands the request to the host platform through RalriNoMain.game.notify; this
					// screen does nothing further.
					RalriNoMain.game.notify("", "更多游戏");
				}
			}
		});
		
		// The reward window is built once and kept hidden, centred on screen, until redeemCode
		// calls show with granted rows.
		WindowStyle titlebarStyle = new WindowStyle();
		titlebarStyle.titleFont = new BitmapFont();
		cWindow = new ChangeWindow("", titlebarStyle);
		cWindow.setVisible(false);
		cWindow.setPosition(400, 240,Align.center);

		// Order of addActor is draw order: cover and cloud first, buttons in the middle, title and
		// its particles above them, the reward window near the top.
		stage.addActor(spineCover);
		stage.addActor(pPoolCoverCloud);
		stage.addActor(pPoolCoverFire);
		stage.addActor(buttonUi[BUTTON_RANK]);
		stage.addActor(buttonUi[BUTTON_SETTING]);
		stage.addActor(buttonUi[BUTTON_ABOUT]);
		stage.addActor(buttonUi[BUTTON_HELP]);
		stage.addActor(buttonUi[BUTTON_MORE]);
		stage.addActor(spineStart);
		stage.addActor(buttonStart);
		stage.addActor(spineTitle);
		stage.addActor(pPoolCoverTitle);
		stage.addActor(cWindow);
		
		
		// pPoolHelper's listener is attached to the stage so touches anywhere on the screen reach
		// it, and the helper is added last so its effects draw over everything.
		stage.addListener(pPoolHelper.getListener());
		stage.addActor(pPoolHelper);
		
		// Value 1 opens the gift for the current gift index while that index is below 3; value 2
		// opens the other gift window on this stage.
		if (DataFile.xinshou_show == 1) {
			if (DataFile.getNewGiftIndex() < 3) {
				GameWindow.getInstance().setStage(getStage());
				GameWindow.getInstance().createGiftXinshou(DataFile.getNewGiftIndex());		
			}
		}else if(DataFile.xinshou_show == 2){
			GameWindow.getInstance().createGiftTeHui(getStage());
		}
	}
	
	
	/**
	 * *********************************************************
	 * createAbout
	 * *********************************************************
	 */
	private void createAbout(){
		GameAssets assets = GameAssets.getInstance();
		// The about overlay is a full-screen modal window; being modal, it keeps touches from
		// reaching the cover buttons underneath.
		setState(STATE.ABOUT);
		WindowStyle titlebarStyle = new WindowStyle();
		titlebarStyle.titleFont = new BitmapFont();
		window = new Window("",titlebarStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);
		
		Image blackScreen = new Image(assets.tScreenBlack);
		// The black image at 40% alpha dims the cover behind the panel.
		blackScreen.setColor(1, 1, 1, 0.4f);
		window.addActor(blackScreen);
		
		Image shopBg = new Image(assets.tCoverShopBg);
		shopBg.setPosition(80, 40);
		window.addActor(shopBg);
		
		Image useTitle = new Image(assets.tCoverAboutTitle);
		useTitle.setPosition(350, 365);
		window.addActor(useTitle);
		
		Image imgReturn = new Image(assets.tWindowClose);
		window.addActor(imgReturn);
		imgReturn.setPosition(645, 405);
		imgReturn.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				imgReturn.setColor(1, 1, 1, 0.75f);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				imgReturn.setColor(1, 1, 1, 1);
				if (x > 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					// Closing removes the overlay from the stage, clears its children and
					// listeners, and returns to the NONE state so Back opens the exit overlay
					// again.
					stage.getRoot().removeActor(window);
					window.clear();
					setState(STATE.NONE);
				}
			}
		});
		
		// The text ends with the current RalriNoMain.userid, read when the overlay is built.
		String info = "游戏名称: 僵尸危机英雄崛起\n游戏类型: 射击类\n版本: V1.1\n客服电话: 4000000000"
				+ "\n微信号: examplegame 关注送好礼!!!\n客服邮箱: service@mail.example"
				+ "\n游戏发行商: 示例发行方\n游戏开发商: 示例开发方\n"
				//不能加那么多空格，或缩进
				+"本游戏版权归示例发行方所有,游戏中的图片,文字等\n"
				+"内容均为游戏版权所有者的个人态度或立场,炫彩互动(中国电信)对此不\n"
				+"承担任何法律责任."
				+"\n用户ID: "+RalriNoMain.userid;
		Label labelName = WidgetFactory.makeLabel(assets.bitmapFont[SubText.INFO], info);
		ScrollPane scrollPane = new ScrollPane(labelName, new ScrollPaneStyle());
		scrollPane.setBounds(0, 0, 550, 220);
		// Horizontal scrolling is turned off and vertical left on, so text longer than 220 pixels
		// scrolls up and down inside the 550-wide pane.
		scrollPane.setScrollingDisabled(true, false);
		
		// A local board that shadows the windowBoard field; it only frames the scroll pane at
		// (110, 118).
		Window windowBoard = new Window("", titlebarStyle);
		windowBoard.setModal(false);
		windowBoard.setBounds(110, 118, 550, 220);
		windowBoard.addActor(scrollPane);
		
		window.addActor(windowBoard);
		// The touch-particle listener is also attached to this overlay so touches on it still
		// produce effects.
		window.addListener(pPoolHelper.getListener());
		stage.addActor(window);
	}
	
	/**
	 * *********************************************************
	 * createHelp
	 * *********************************************************
	 */
	private void createHelp(){
		GameAssets assets = GameAssets.getInstance();
		// Same full-screen modal layout as the about overlay, with a different title and text plus
		// the gift button below the text.
		setState(STATE.HELP);
		WindowStyle titlebarStyle = new WindowStyle();
		titlebarStyle.titleFont = new BitmapFont();
		window = new Window("",titlebarStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);
		
		
		Image blackScreen = new Image(assets.tScreenBlack);
		blackScreen.setColor(1, 1, 1, 0.4f);
		window.addActor(blackScreen);
		
		Image shopBg = new Image(assets.tCoverShopBg);
		shopBg.setPosition(80, 40);
		window.addActor(shopBg);
		
		Image useTitle = new Image(assets.tCoverHelpTitle);
		useTitle.setPosition(320, 365);
		window.addActor(useTitle);
		
		Image imgReturn = new Image(assets.tWindowClose);
		window.addActor(imgReturn);
		imgReturn.setPosition(645, 405);
		imgReturn.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				imgReturn.setColor(1, 1, 1, 0.75f);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				imgReturn.setColor(1, 1, 1, 1);
				if (x > 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					// The gift images are dropped before the overlay is removed, then the
					// touch-particle listener is attached to the stage again and the state returns
					// to NONE.
					removeBtn_new();
					stage.getRoot().removeActor(window);
					window.clear();
					stage.addListener(pPoolHelper.getListener());
					setState(STATE.NONE);
				}
			}
		});
		

		
		String info = " -游戏规则-\n"+"玩家需要坚持守住自己的堡垒，在堡垒被攻破之前击杀当前关卡所\n"
					  +"有的僵尸。\n"+"玩家可以触摸屏幕进行射击，点击技能图标进行技能的施放。\n"
					  +"如果生命值过低，可以支付少量钻石启用紧急救助，回满生命值。\n"
					  + " \n -游戏技巧-\n"
					  +"炎爆弹会攻击玩家前方区域，大量敌人包围堡垒时使用效果最好。\n"
					  +"急冻弹会困住所有敌人一定时间，尽快提升等级以延长持续时间是\n生存的不二法门。\n"
					  +"兴奋剂不但会提升攻击速度，而且攻击时子弹会进行弯折去跟踪敌\n人，适合地形复杂的关卡。\n"
					  +"绿色变异的敌人将拥有更高的生命值和攻击力。值得庆幸的是他们\n的速度会慢很多。\n"
					  +"红变异的敌人将拥有更高的速度和攻击力，但是他们的防御力非常\n低。\n"
					  +"科学怪人在被攻击后会传送到玩家身边，需要注意。\n"
					  +"APILAS是科学怪人的专属武器。你懂的。\n"
					  +"及时更新武器，升级技能，才可以更好的往前走。\n"
					  +"偶尔会有背着宝箱的僵尸，一定要第一时间击杀。会有好东西哟。"
					  ;

		Label labelName = WidgetFactory.makeLabel(assets.bitmapFont[SubText.HELP], info);
		ScrollPane scrollPane = new ScrollPane(labelName, new ScrollPaneStyle());
		scrollPane.setBounds(0, 0, 550, 220);
		scrollPane.setScrollingDisabled(true, false);
		
		Window windowBoard = new Window("", titlebarStyle);
		windowBoard.setModal(false);
		windowBoard.setBounds(110, 118, 550, 220);
		windowBoard.addActor(scrollPane);
		

		// Builds one image per gift index, all hidden and all at the same spot, so showing a
		// different gift only means changing which one is visible.
		for (int i = 0; i < btn_new.length; i++) {
			btn_new[i] = new Image(assets.tShopGiftBtnNew[i]);
			btn_new[i].setOrigin(Align.center);
			btn_new[i].setVisible(false);
			// The loop index is copied into a final local so each listener scales its own image.
			final int j = i;
			btn_new[i].addListener(new ActorGestureListener(){
				@Override
				public void touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchDown(event, x, y, pointer, button);
                    // The image shrinks to 90% while pressed and returns to full size on release.
                    btn_new[j].setScale(0.9f);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					btn_new[j].setScale(1f);
					if (x > 0 && x < event.getListenerActor().getWidth()
							&& y > 0 && y < event.getListenerActor().getHeight()) {
						// Opens the gift for the index DataFile reports at tap time, not the index
						// the image was built for.
						GameWindow.getInstance().setStage(getStage());
						GameWindow.getInstance().createGiftXinshou(DataFile.getNewGiftIndex());					
					}
				}
			});
			// Centred horizontally on the 800-wide overlay at y 85, just under the text board.
			btn_new[i].setPosition(window.getWidth() / 2 , 85, Align.center);
			window.addActor(btn_new[i]);
		}
		// Only an index from 0 to 2 shows an image; at 3 or more all three stay hidden.
		if (DataFile.getNewGiftIndex() < 3) {
			btn_new[DataFile.getNewGiftIndex()].setVisible(true);
		}
		
		window.addActor(windowBoard);
		stage.addActor(window);
	}
	
	/**
	 * *********************************************************
	 * createSetting
	 * *********************************************************
	 */
	private void createSetting(){
		GameAssets assets = GameAssets.getInstance();
		setState(STATE.SETTING);
		
		// The panel's entry and exit actions are taken from ActionWindow after the types are set
		// here, before getIn and getOut are called below.
		ActionWindow.setType(ActionWindow.TYPE_LEFT, ActionWindow.TYPE_RIGHT);
		
		WindowStyle titlebarStyle = new WindowStyle();
		titlebarStyle.titleFont = new BitmapFont();
		
		window = new Window("",titlebarStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);
		
		Image blackScreen = new Image(assets.tScreenBlack);
		blackScreen.setColor(1, 1, 1, 0.6f);
		window.addActor(blackScreen);
		
		windowBoard = new Window("",titlebarStyle);
		windowBoard.setModal(true);
		windowBoard.setBounds(0, 0, 258, 279);
		// The 258x279 board animates in with the entry action, while the dimmed full-screen window
		// behind it appears at once.
		windowBoard.addAction(ActionWindow.getIn(windowBoard));
		
		Image boardImage = new Image(assets.tWindowBoard);
		boardImage.setPosition(0, 0);
		windowBoard.addActor(boardImage);
		
		Image imgSettingText = new Image(assets.tWindowSettingTitle);
		imgSettingText.setPosition(65, 191);
		windowBoard.addActor(imgSettingText);
		
		Image imgMusicText = new Image(assets.tWindowSettingMusicText);
		imgMusicText.setPosition(55, 124);
		windowBoard.addActor(imgMusicText);
		
		Image imgSoundText = new Image(assets.tWindowSettingSoundText);
		imgSoundText.setPosition(55, 69);
		windowBoard.addActor(imgSoundText);
		
		final Image imgBackIcon = new Image(assets.tWindowClose);
		imgBackIcon.setOrigin(imgBackIcon.getWidth()/2, imgBackIcon.getHeight()/2);
		imgBackIcon.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					imgBackIcon.setScale(0.9f, 0.9f);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				imgBackIcon.setScale(1, 1);
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					// The board first plays its exit action; only when that finishes does the
					// runnable remove and clear the overlay, so the panel stays visible while it
					// animates out.
					windowBoard.addAction(new SequenceAction(
							ActionWindow.getOut(windowBoard),
							new RunnableAction(){
								@Override
								public void run() {
									stage.getRoot().removeActor(window);
									windowBoard.remove();
									windowBoard.clear();
									window.clear();
									cbMusic.clear();
									// Nulling the toggles marks the settings overlay as closed;
									// they are rebuilt the next time it opens.
									cbMusic = null;
									cbSound.clear();
									cbSound = null;
									setState(STATE.NONE);
								}
					}));
				}
			}
		});
		imgBackIcon.setPosition(204, 232);
		windowBoard.addActor(imgBackIcon);
		
		// Each toggle's starting icon matches the saved setting at the moment the overlay opens.
		if(DataFile.getMusic()){
			cbMusic = new Image(assets.tWindowSettingVoiceOpen);
		}else{
			cbMusic = new Image(assets.tWindowSettingVoiceClose);
		}
		cbMusic.setPosition(118, 118);
		cbMusic.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					// The flag flips on press rather than release, and the icon is chosen from the
					// value read back after the flip, so icon and saved setting stay in step.
					DataFile.setMusic(!DataFile.getMusic());
					if(DataFile.getMusic()){
						cbMusic.setDrawable(new Image(assets.tWindowSettingVoiceOpen).getDrawable());
					}else{
						cbMusic.setDrawable(new Image(assets.tWindowSettingVoiceClose).getDrawable());
					}
					// The toggle sound plays after the flip, so when sound is being turned on this
					// sound follows the new setting.
					assets.soundPlay(GameAssets.SOUND_TURNFX, false);
				}
			}
		});
		if(DataFile.getSound()){
			cbSound = new Image(assets.tWindowSettingVoiceOpen);
		}else{
			cbSound = new Image(assets.tWindowSettingVoiceClose);
		}
		cbSound.setPosition(118, 62);
		cbSound.addListener(new ActorGestureListener(){
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){
					DataFile.setSound(!DataFile.getSound());
					if(DataFile.getSound()){
						cbSound.setDrawable(new Image(assets.tWindowSettingVoiceOpen).getDrawable());
					}else{
						cbSound.setDrawable(new Image(assets.tWindowSettingVoiceClose).getDrawable());
					}
					assets.soundPlay(GameAssets.SOUND_TURNFX, false);
				}
			}
		});
		windowBoard.addActor(cbMusic);
		windowBoard.addActor(cbSound);
		
		window.addActor(windowBoard );
		stage.addActor(window);
	}
	
	private void showCodeInput(){
		// Created once and reused, which keeps every follow-up dialog in redeemCode routed
		// back to the same validation.
		if(tilistener==null){
			tilistener = new TextInputListener() {
				@Override
				public void input(String text) {
					// An empty entry re-asks for a code; a non-empty one is scanned for characters
					// outside A–Z, a–z and 0–9.
					if (text.length() != 0) {
						int i;
						for (i = 0; i < text.length(); i++) {
							if ((text.charAt(i) <= 'Z' && text.charAt(i) >= 'A')
									|| (text.charAt(i) <= 'z'&& text.charAt(i) >= 'a')
									|| (text.charAt(i) <= '9'&& text.charAt(i) >= '0')) continue;
								else
								break;
						}
						// The scan stops at the first disallowed character, so reaching the end
						// means every character passed: "AB12" is redeemed, while "AB-1" stops at
						// index 2 and is offered back for editing.
						if (i == text.length()) {
							redeemCode(text);
						} else {
							// The rejected text is passed back as the dialog's initial value so
							// the player can fix it instead of retyping.
							Gdx.input.getTextInput(this, "含有非法字符", text, "");
						}
					} else {
						Gdx.input.getTextInput(this, "请输入兑换码(限字母或数字)", "", "");
					}
				}

				@Override
				public void canceled() {
				}
			};
		}
		// Opens the first prompt; every later dialog in the redemption flow reuses the same
		// listener.
		Gdx.input.getTextInput(tilistener, "请输入兑换码(限字母或数字)", "", "");		
	}
	/**
	 * *********************************************************
	 * setState
	 * *********************************************************
	 */
	public void setState(STATE state){
		this.state = state;
	}

	public STATE getState(){
		return state;
	}

	/**
	 * *********************************************************
	 * createExit
	 * *********************************************************
	 */
	
	public void createExit() {
		GameAssets assets = GameAssets.getInstance();
		// Any overlay still referenced by window is cleared and removed first, so only one
		// full-screen overlay exists at a time.
		setState(STATE.EXIT);
		if (window!=null){
			window.clear();
			stage.getRoot().removeActor(window); 
		}
        WindowStyle titlebarStyle = new WindowStyle();
		titlebarStyle.titleFont = new BitmapFont();
		window = new Window("",titlebarStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);
		Image blackScreen = new Image(assets.tScreenBlack);
		blackScreen.setColor(1, 1, 1, 0.6f);
		window.addActor(blackScreen); 
		
		Window windowBoard = new Window("",titlebarStyle);
		windowBoard.setModal(true);
		// The 391x247 board is centred on the 800x480 screen: 205 + 391/2 ≈ 400 and 117 + 247/2 ≈
		// 240.
		windowBoard.setBounds(205, 117, 391, 247);
		
		final Image pauseBg = new Image(assets.tPauseBg);
		
		btn_exit = WidgetFactory.makeImageButton(
				assets.tCoverBtnExit,assets.tCoverBtnExit);
		// Exit sits 90 pixels right of the board's centre and the other button 90 pixels left,
		// both centred at y 42.
		btn_exit.setPosition(windowBoard.getWidth() / 2 + 90, 42, Align.center);
		btn_exit.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(x>0 && x<event.getListenerActor().getWidth() 
						&& y>0 && y<event.getListenerActor().getHeight()){					
						// The overlay is torn down before the platform is asked to exit through
						// RalriNoMain.game.notify.
						window.clear();
						window.remove();
						stage.getRoot().removeActor(window);
						RalriNoMain.game.notify(null, "SYSTEM_EXIT");
				}
			}
		});
		
		// When RalriNoMain.is_dakai_qiangzhilibao is set, the left button is a purchase button
		// whose texture follows DataFile.buy_icon; otherwise it is a continue button that closes
		// the overlay.
		if (RalriNoMain.is_dakai_qiangzhilibao) {
			if(DataFile.buy_icon == 1){
				btn_buy =  WidgetFactory.makeImageButton(
						assets.tBtnCoverGet,assets.tBtnCoverGet);
			}else{
				btn_buy =  WidgetFactory.makeImageButton(
						assets.tBtnCoverBuy,assets.tBtnCoverBuy);
			}
			btn_buy.setPosition(windowBoard.getWidth() / 2 - 90, 42, Align.center);
			btn_buy.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(x>0 && x<event.getListenerActor().getWidth() 
							&& y>0 && y<event.getListenerActor().getHeight()){
							
							// If weapon 2 is already bought or DataFile.isTutGame() is true, the
							// left button goes to the first purchase notification; otherwise it
							// goes to the weapon purchase, which also sets payBoard. Both store
							// this stage and window in RalriNoMain first.
							if(DataGame.isWeaponBuy(2) || DataFile.isTutGame() ){
								RalriNoMain.payStage = getStage();
								RalriNoMain.payWindow = window;
								RalriNoMain.game.notify(null, "特惠礼包");							
							}else {
								RalriNoMain.payStage = getStage();
								RalriNoMain.payWindow = window;
								RalriNoMain.payBoard = window;
								RalriNoMain.game.notify(null, "购买黄金枪");
							}
					}
				}
			});
		}else {
			btn_buy =  WidgetFactory.makeImageButton(
					assets.tStandardContinueReady,assets.tStandardContinuePress);
			btn_buy.setPosition(windowBoard.getWidth() / 2 - 90, 42, Align.center);
			btn_buy.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(x>0 && x<event.getListenerActor().getWidth() 
							&& y>0 && y<event.getListenerActor().getHeight()){
						// Listeners on all three buttons are removed before the overlay is
						// cleared, so a second tap during teardown does nothing.
						btn_buy.clearListeners();
						btn_exit.clearListeners();
						imgGift.clearListeners();
						
						window.clear();
						window.remove();
					    stage.getRoot().removeActor(window);	

					    setState(STATE.NONE);
					}
				}
			});	
		}
		
		
		// The same weapon-bought and tutorial test picks the gift icon and its notification, and
		// buy_icon again picks between the get and buy textures.
		if (!DataGame.isWeaponBuy(2) && !(DataFile.isTutGame())) {
			if(DataFile.buy_icon == 1){
				imgGift = new Image(assets.tShopGetWeaponIcon);
			}else{
				imgGift = new Image(assets.tShopBuyWeaponIcon);
			}
			imgGift.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(x>0 && x<event.getListenerActor().getWidth() 
							&& y>0 && y<event.getListenerActor().getHeight()){
						RalriNoMain.payStage = getStage();
						RalriNoMain.payWindow = window;
						RalriNoMain.payBoard = window;
						RalriNoMain.game.notify(null, "购买黄金枪");
					}
				}
			});
			
		}else {
			if(DataFile.buy_icon == 1){
				imgGift = new Image(assets.tShopGetGiftTehuiIcon);
			}else{
				imgGift = new Image(assets.tShopBuyGiftTehuiIcon);
			}
			imgGift.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(x>0 && x<event.getListenerActor().getWidth() 
							&& y>0 && y<event.getListenerActor().getHeight()){
							RalriNoMain.payStage = getStage();
							RalriNoMain.payWindow = window;
							RalriNoMain.game.notify(null, "特惠礼包");
					}
				}
			});
		}
		// Centred horizontally on the exit board at y 150.
		imgGift.setPosition(windowBoard.getWidth() / 2 , 150, Align.center);

		windowBoard.addActor(pauseBg);
		window.addActor(windowBoard );
		windowBoard.addActor(btn_buy);
		windowBoard.addActor(btn_exit);
		stage.addActor(window);
	}
	
	public void createShowGun() {
		// Sets the in and out action types for this popup before getIn is called below; this popup
		// does not touch state or the window field.
		ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_ALPHA);
		GameAssets assets = GameAssets.getInstance();
		final Image blackImage = new Image(assets.tScreenBlack);
		blackImage.setColor(1, 1, 1, 0.5f);
		// The dimming image goes straight onto the stage rather than into the popup, so the close
		// runnable must remove it separately.
		stage.addActor(blackImage);
		WindowStyle titlebarStyle = new WindowStyle();
		titlebarStyle.titleFont = new BitmapFont();
		final Window giftWindow = new Window("",titlebarStyle);
		giftWindow.setModal(true);
		giftWindow.setBounds(270, 100, 258, 279);
		giftWindow.addAction(ActionWindow.getIn(giftWindow));

		Image dikuang = new Image(assets.tGetBg);
		giftWindow.addActor(dikuang);
		
		Image getTitle = new Image(assets.tDayConfirmTitle);
		getTitle.setPosition(67, 192);
		giftWindow.addActor(getTitle);
		
		Image itemkuang = new Image(assets.tItemFrameWait);
		itemkuang.setPosition(91, 93);
		giftWindow.addActor(itemkuang);
		
		final ImageButton buttonNext = WidgetFactory.makeImageButton(
        		assets.tDayBtnConfirmWait, assets.tDayBtnConfirmPress);        
		buttonNext.setPosition(72, 32);
		buttonNext.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
	    				GameAssets.getInstance().soundPlay(GameAssets.SOUND_BUTTON, false);
	    				// Listeners are removed before the exit action starts so a double tap
	    				// cannot queue a second teardown.
	    				buttonNext.clearListeners();
		    			giftWindow.addAction(new SequenceAction(
		    					ActionWindow.getOut(giftWindow),
		    					new RunnableAction(){
									@Override
									public void run() {
						    			// Runs only after the exit action has finished, then
						    			// clears the popup and removes it and the dimming image
						    			// from the stage.
						    			giftWindow.clear();
						    			stage.getRoot().removeActor(blackImage);
						    			stage.getRoot().removeActor(giftWindow);
									}
		    					}));
		    		}
			}
		});
		giftWindow.addActor(buttonNext);

	    // Shows the weapon-2 small icon inside the item frame, scaled to 80% about its centre.
	    Image itemImage = new Image(assets.tWeaponSmall[2]);
	    itemImage.setPosition(100, 93);
	    itemImage.setOrigin(Align.center);
	    itemImage.setScale(0.8f);
	    giftWindow.addActor(itemImage);
		stage.addActor(giftWindow);
		}
	
	
	/**
	 * *********************************************************
	 * returnKey
	 * *********************************************************
	 */
	public void returnKey(){
		// Back is ignored while YouMeng.新手大礼包未购买 is true; otherwise it acts on the overlay named
		// by state.
		if (!YouMeng.新手大礼包未购买) {
			switch (getState()) {
			// With nothing open, Back opens the exit overlay.
			case NONE:
				setState(STATE.EXIT);
				createExit();
				break;
			// Closes the exit overlay the same way its continue button does, listeners removed
			// first.
			case EXIT:
				btn_buy.clearListeners();
				btn_exit.clearListeners();
				imgGift.clearListeners();
				
				window.clear();
				window.remove();
			    stage.getRoot().removeActor(window);	
			    setState(STATE.NONE);
				break;
			
			// Tears down the settings overlay at once, skipping the exit action the close icon
			// plays.
			case SETTING:
				stage.getRoot().removeActor(window);
				windowBoard.remove();
				windowBoard.clear();
				window.clear();
				cbMusic.clear();
				cbMusic = null;
				cbSound.clear();
				cbSound = null;
				setState(STATE.NONE);
				
				break;
				
			// Closes help like its close icon does, including attaching the touch-particle
			// listener to the stage again.
			case HELP:
				stage.getRoot().removeActor(window);
				window.clear();
				stage.addListener(pPoolHelper.getListener());
				setState(STATE.NONE);
				
				break;
				
			case ABOUT:
				
				stage.getRoot().removeActor(window);
				window.clear();
				setState(STATE.NONE);
				
				break;
			}
		}

		
	}

	@Override
	public void show() {
		// The stage becomes the input processor whenever this screen is shown, so its buttons
		// receive touches after returning from another screen.
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void dispose() {
		// The base screen is disposed first, then the Spine actors, the particle helpers, the gift
		// images, any remaining overlay and the reward window.
		super.dispose();
		spineTitle.dispose();
		spineStart.dispose();
		spineCover.dispose();
		pPoolCoverCloud.dispose();
		pPoolCoverFire.dispose();
		pPoolHelper.dispose();
		pPoolCoverTitle.dispose();
		removeBtn_new();
		if(window!=null){
			window.clear();
		}
		cWindow.dispose();
	}
	
	public void removeBtn_new() {
		// Each slot is checked for null, so this runs when help was never opened or its images
		// were already removed, and each slot is left null.
		if (btn_new[0] != null) {
			btn_new[0].remove();
			btn_new[0].clear();
			btn_new[0] = null;
		}
		
		if (btn_new[1] != null) {
			btn_new[1].remove();
			btn_new[1].clear();
			btn_new[1] = null;
		}
		if (btn_new[2] != null) {
			btn_new[2].remove();
			btn_new[2].clear();
			btn_new[2] = null;
		}
	}
	
	public void setxianshianniu(int x){
		// Hides all three gift images and shows the one at x, which must be 0 to 2, with all three
		// images built by the help overlay and not yet removed.
		for (int i = 0; i < 3; i++) {
			btn_new[i].setVisible(false);
		}
		btn_new[x].setVisible(true);
	}
	
}
