/*
 * Builds and runs the skill-upgrade page of the shop: a modal 800x480 window that holds a grid of
 * eleven skill slots in three groups of 3, 3 and 5, gold and money upgrade buttons, currency
 * counters, and popups for max-level and unlock purchases. createMain(Stage) rebuilds every
 * widget, registers the instance and selects slot (0,0) through setArrow, which writes the static
 * group/index pair that every button handler, popup and value text reads. Each frame, draw renders
 * the actors and calls paint, which refreshes the level labels, currency, costs and value previews
 * from DataHero and recomputes the red-dot markers; DataTutUpgradeFirstGame.update runs after
 * that. The static mask images and guide hand are placed by setTarget for the tutorial. Most touch
 * handlers return at once while DataFile.isTutUpgradeGame() is true.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataTutUpgradeFirstGame;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.tools.Util;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class SubShopUpgrade extends SubStage {
	
	/**
	 * Set only by createMain(Stage), so getInstance returns null until the page has been built
	 * once.
	 */
	private static SubShopUpgrade instance;
	
	/**
	 * Indices into imgUiFnt; the eight constants 0 to 7 match that array's length of 8.
	 */
	public static final int
		FNT_HERO_GOLD			= 0,
		FNT_HERO_MONEY			= 1,
		FNT_SKILL_GOLD			= 2,
		FNT_SKILL_MONEY			= 3,
		FNT_SKILL_TITLE			= 4,
		FNT_SKILL_INFO			= 5,
		FNT_SKILL_VALUE			= 6,
		FNT_SKILL_NEXT_VALUE	= 7;
	
	/**
	 * Outer modal window of the page; createMain(Stage) replaces it and first disposes the old
	 * one's title font.
	 */
	private Window window;
	
	/**
	 * Stage the page was built on; the bank windows, the gift popup and the tutorial masks are
	 * attached to it.
	 */
	private Stage stageScreen;
	/**
	 * A single effect animation shared by every upgrade path; it is switched on after a purchase
	 * and switched off by its complete callback.
	 */
	private UISpine spineUpgradeFx = new UISpine("skillUpgradeSuccess");
	
	//礼包
	public UISpine spineShopGift = new UISpine("giftBoxIcon");
	
	//图片
	public Image[][] imgRedCap;
	/**
	 * Jagged [group][index] arrays with rows of 3, 3 and 5 entries, built in createMain(Stage) in
	 * the same shape as the slot grid.
	 */
	public Image[][] imgLock, imgIcon, imgTitle, imgInfo;
	/**
	 * Locked-state icons; after a slot's level is read, either its imgIcon or its imgIconLock is
	 * made visible, not both.
	 */
	public Image[][] imgIconLock;
	
	/**
	 * Board animation shared by both purchase popups; each popup switches it to its own animation
	 * name before adding it.
	 */
	private UISpine spinePayBoard = new UISpine("payboard");
	/**
	 * Buy image of the popup opened most recently; that popup's window listener hit-tests touches
	 * against this field's bounds.
	 */
	private Image btn_buy;
	
	/**
	 * Both purchase buttons sit at (530,10); setArrow shows at most one of them.
	 */
	private Image buttonMaxLevel;
	private Image buttonUnlock;
	
	//图片
	private ImageButton buttonUpgradeGold, buttonUpgradeMoney;
	private Image imgGoldIcon, imgMoneyIcon;
	private Image imgFrameSelect;
	private Image imgFrameLock;
	private Image imgFrameMax;
	private Image imgFrame;
	private Image imgSkillText;
	private Image imgSkillInfo;
	
	/**
	 * Red dots on the two page tabs, updated by paint every frame.
	 */
	private Image imgPageUpgradeRedCap, imgPageWeaponRedCap;
	
	/**
	 * Page-wide labels, addressed by the FNT_ constants.
	 */
	private UIFnt[] imgUiFnt = new UIFnt[8];
	/**
	 * Level labels per slot; paint shows one only while the level is above 0 and below max.
	 */
	private UIFnt[][] imgUiFntSkill;
	
	/**
	 * True when the last setArrow call added the upgrade buttons to the window, so the next call
	 * removes them before adding them again.
	 */
	private boolean isUpgrade;
	
	// 新手指导引用的资源
	private Image[][] imgUpgrade;
	/**
	 * Currently selected slot, written by setArrow; static, so static code can read it without the
	 * instance.
	 */
	public static int group;
	public static int index;
	/**
	 * Five tutorial masks: index 0 is the highlighted target that receives the touch, indices 1 to
	 * 4 are the dark panels that cover the rest of the screen.
	 */
	private static Image[] imgMask;
	/**
	 * Guide hand animation; paint draws it only while imgMask[0] is visible.
	 */
	private static UISpine spineHand;
	
	/**
	 * Creates the fixed widgets of the page and adds them to the given window. It reads
	 * imgInfo[0][0] for imgSkillInfo's position, so imgInfo must be built before this runs, which
	 * createMain(Stage) does.
	 */
	private void createMain(Stage stage,Window window) {
		
		//背景
		Image bg = new Image(GameAssets.getInstance().tShopBackground);
		
		// Tab for the upgrade page, drawn in its selected look; it has no listener because this
		// page is already showing.
		Image imgSkill = new Image(GameAssets.getInstance().tShopTagUpgradeSelect);
		imgSkill.setPosition(93, 413);
		
		//装备标签
		Image imgShoping = new Image(GameAssets.getInstance().tShopTagEquipment);
		imgShoping.setPosition(216, 413);
		// Switches the shop to the weapon page. As in every handler here, the bounds test accepts
		// only a touch strictly inside the actor: x and y above 0 and below its width and height.
		imgShoping.addListener(new ActorGestureListener(){
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(DataFile.isTutUpgradeGame())return;
				if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight())
					ScreenShop.get().setState(ScreenShop.STATE.WEAPON);
			}
		});
	    
		//金币升级
		buttonUpgradeGold = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopUpgradeYellow, GameAssets.getInstance().tShopUpgradeYellowPress);
		buttonUpgradeGold.setPosition(420,50);
		buttonUpgradeGold.addListener(new ActorGestureListener(){
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
			    if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	
			    	// Level before the purchase, compared after it to detect a slot that has just
			    	// gone from 0 to unlocked.
			    	int heroLv = DataHero.getHeroLevel(group, index);
			    	
			    	// Gold cost of the next level for the selected slot; when the balance does not
			    	// cover it, the gold bank window opens instead and nothing changes.
			    	int upGrade = DataHero.getUpgradeGold(group, index);
			    	if(DataHero.isEnoughGold(upGrade))
			    	{
			    		//升级统计-使用金币
						YouMeng.使用金币升级技能(group,index);

			    		// The cost is deducted first, then the level is raised, both through
			    		// DataHero with the flag true.
			    		DataHero.changeGold(-upGrade, true);
			    		DataHero.upgradeHeroLevel(group, index, true);
			    		
			    		// The complete callback calls setOn(false), so the effect stays on only
			    		// until its animation finishes.
			    		spineUpgradeFx.addListener(new AnimationState.AnimationStateListener() {
							@Override
							public void start(int trackIndex) {}
							@Override
							public void event(int trackIndex, Event event) {}
							@Override
							public void end(int trackIndex) {}
							@Override
							public void complete(int trackIndex, int loopCount) {
								spineUpgradeFx.setOn(false);
							}
						});
						// Non-looping here, so complete fires once at the end of the single play.
						spineUpgradeFx.setAnimation(0, "animation", false);
						spineUpgradeFx.setOn(true);
			    		
			    	}else {
			    		//没有钱就开窗口
			    		GameWindow.getInstance().createBankGold(stageScreen);
			    	}
			    	
			    	//当没有升级时
			    	if (heroLv == 0 && DataHero.getHeroLevel(group, index)>0)
			    	{
			    		// Runs only on the first unlock: for example level 0 before and 1 after
			    		// swaps the locked icon for the normal one, while level 3 to 4 leaves the
			    		// icons as they are.
			    		imgIcon[group][index].setVisible(true);
			    		imgIconLock[group][index].setVisible(false);
			    	}
			    	
			    	//如果当技能加满时
			    	setArrow(group, index);
			    }
			}
		});
		
		//砖石升级
		buttonUpgradeMoney = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopUpgradeBlue, GameAssets.getInstance().tShopUpgradeBluePress);
		buttonUpgradeMoney.setPosition(420,5);
		buttonUpgradeMoney.addListener(new ActorGestureListener(){
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
			    if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	
			    	int heroLv = DataHero.getHeroLevel(group, index);
			    	
			    	// Same flow as the gold button, using money, DataHero's money cost and
			    	// createBankMoney when the balance is short.
			    	int upGrade = DataHero.getUpgradeMoney(group, index);
			    	if(DataHero.isEnoughMoney(upGrade))
			    	{
			    		//升级统计-使用钻石
						YouMeng.使用钻石升级技能(group,index);
			    		
			    		DataHero.changeMoney(-upGrade, true);
			    		DataHero.upgradeHeroLevel(group, index, true);
			    		
			    		spineUpgradeFx.addListener(new AnimationState.AnimationStateListener() {
							@Override
							public void start(int trackIndex) {}
							@Override
							public void event(int trackIndex, Event event) {}
							@Override
							public void end(int trackIndex) {}
							@Override
							public void complete(int trackIndex, int loopCount) {
								spineUpgradeFx.setOn(false);
							}
						});
						// Looping here; Spine fires complete at the end of each loop, so the
						// callback turns the effect off after the first pass.
						spineUpgradeFx.setAnimation(0, "animation", true);
						spineUpgradeFx.setOn(true);
			    		
			    	}else {
			    		//没有钱就开钱窗口
			    		GameWindow.getInstance().createBankMoney(stageScreen);
			    	}
			    	
			    	//当没有升级时
			    	if (heroLv == 0 && DataHero.getHeroLevel(group, index)>0)
			    	{
			    		// First-unlock icon swap, as in the gold handler.
			    		imgIcon[group][index].setVisible(true);
			    		imgIconLock[group][index].setVisible(false);
			    	}
			    	
			    	//如果当技能加满时
			    	setArrow(group,index);
			    }
			}
		});
		
		//开始游戏
		ImageButton btn_start = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopBtnStartEu, GameAssets.getInstance().tShopBtnStartEuPress);
		// Starts a game: the handler reacts on touch up and requests the LOADING screen.
		btn_start.setPosition(630,5);
		btn_start.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			    if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	// Removing the button's listeners first means a second tap cannot request
			    	// LOADING again.
			    	btn_start.clearListeners();
			    	RalriNoMain.game.setState(RalriNoMain.ScreenType.LOADING);
			    }
			}
		});
		
		//礼包
		spineShopGift.setAnimation(0,"animation",true);
		spineShopGift.setPosition(375,440);
		// Transparent hit area for the gift icon; the icon itself has no listener, so touches are
		// caught by this mask.
		Image giftMask = new Image(GameAssets.getInstance().tBlack60_60);
		giftMask.setScale(1.5f);
		// Alpha 0 hides the mask but leaves it touchable, since scene2d hit tests ignore colour.
		giftMask.setColor(0f, 0f, 0f, 0f);
		// Placed by the spine's anchor minus half the mask's unscaled size and 18 more, so that
		// the area scaled by 1.5 covers the icon drawn around (375,440).
		giftMask.setPosition(spineShopGift.getX()-giftMask.getWidth()/2-18, spineShopGift.getY()-giftMask.getHeight()/2-18);
		giftMask.addListener(new ActorGestureListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if( DataFile.isTutUpgradeGame())return;
				if( x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight() )
				{
					if( DataFile.isTutGame() || DataFile.isTutUpgradeGame() )return;
					if (DataGame.isWeaponBuy(2)) return;
					// The popup is attached to the page stage, not to this window.
					GameWindow.getInstance().setStage(stageScreen);
					GameWindow.getInstance().createPayWeapon(stageScreen, false);
				}
			}
			
		});

		
		//升级满后
		buttonMaxLevel = new Image(GameAssets.tShopMaxLevelButtonMaxLevelReady);
		// Opens the max-level purchase popup; setArrow shows this button only for a slot that can
		// still be upgraded.
		buttonMaxLevel.setPosition(530,10);
		buttonMaxLevel.setVisible(false);
		buttonMaxLevel.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			    if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	createMaxLevel(stage);
			    }
			}
		});
	    
		//解锁要多少钱
		buttonUnlock = new Image(GameAssets.tShopMaxLevelButtonUnlockReady);
		// Opens the unlock popup; setArrow shows this button only for a slot that is neither
		// upgradable nor at max level.
		buttonUnlock.setPosition(530,10);
		buttonUnlock.setVisible(false);
		buttonUnlock.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			    if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	createUnlock(stage);
			    }
			}
		});
		
		// Back button: changes the game state to SELECT_STAGE, then asks the world-select screen
		// to build its map.
		ImageButton imgBackMain = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopBtnReturn, GameAssets.getInstance().tShopBtnReturnPress);
		imgBackMain.setPosition(5, 413);
		imgBackMain.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	//屏幕跳转
			    	RalriNoMain.game.setState(RalriNoMain.ScreenType.SELECT_STAGE);
			    	ScreenSelectWorld.getInstance().createSelectMap();
			    }
			}
		});
		
		//加成
		Image imgAddGoldIcon = new Image(GameAssets.getInstance().tAddGold);
		// The plus buttons beside the counters open the gold and money bank windows on the stage
		// passed in.
		imgAddGoldIcon.setPosition(414, 416);
		Image imgAddGold = new Image(GameAssets.getInstance().tAdd);
		imgAddGold.setPosition(614, 435, Align.bottomRight);
		imgAddGold.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	
			    	GameWindow.getInstance().createBankGold(stage);
			    	
			    }
			}
		});	
		
		Image imgAddMoneyIcon = new Image(GameAssets.getInstance().tAddMoney);
		imgAddMoneyIcon.setPosition(614, 416);
		Image imgAddMoney = new Image(GameAssets.getInstance().tAdd);
		imgAddMoney.setPosition(794, 435, Align.bottomRight);
		imgAddMoney.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(DataFile.isTutUpgradeGame())return;
			    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
			    	
			    	GameWindow.getInstance().createBankMoney(stage);
			    	
			    }
			}
		});	
		
		//属性icon
		new Image(GameAssets.getInstance().tGoldIcon).setPosition(285, 60);
		new Image(GameAssets.getInstance().tMoneyIcon).setPosition(278,15);
		
		//金币砖石数量
		imgUiFnt[FNT_HERO_GOLD] = new UIFnt(SubText.NUMBER_GOLD);
		imgUiFnt[FNT_HERO_GOLD].setText(String.valueOf(DataHero.getGold()));
		imgUiFnt[FNT_HERO_GOLD].right();
		imgUiFnt[FNT_HERO_GOLD].setPosition(584, 463);
		imgUiFnt[FNT_HERO_MONEY] = new UIFnt(SubText.NUMBER_MONEY);
		imgUiFnt[FNT_HERO_MONEY].setText(String.valueOf(DataHero.getMoney()));
		imgUiFnt[FNT_HERO_MONEY].right();
		imgUiFnt[FNT_HERO_MONEY].setPosition(765, 463);
		
		// Cost and title labels start with a single space; paint replaces the cost texts once a
		// slot is selected.
		imgUiFnt[FNT_SKILL_GOLD] = new UIFnt(SubText.NUMBER_GOLD);
		imgUiFnt[FNT_SKILL_GOLD].setText(" ");
		imgUiFnt[FNT_SKILL_GOLD].setPosition(315,84);
		imgUiFnt[FNT_SKILL_MONEY] = new UIFnt(SubText.NUMBER_MONEY);
		imgUiFnt[FNT_SKILL_MONEY].setText(" ");
		imgUiFnt[FNT_SKILL_MONEY].setPosition(315, 42);
		imgUiFnt[FNT_SKILL_TITLE] = new UIFnt(SubText.SHOP_UPGRADE_TEXT);
		imgUiFnt[FNT_SKILL_TITLE].setText(" ");
		imgUiFnt[FNT_SKILL_TITLE].setPosition(325, 42);
		
		imgUiFnt[FNT_SKILL_INFO] = new UIFnt(SubText.SHOP_UPGRADE_TEXT);
		
		// Centred labels at x 100 and x 230 for the current value and the next-level value, filled
		// by getValue and getValueMax.
		imgUiFnt[FNT_SKILL_VALUE] = new UIFnt(SubText.SHOP_UPGRADE_TEXT);
		imgUiFnt[FNT_SKILL_VALUE].center();
		imgUiFnt[FNT_SKILL_VALUE].setText("");
		imgUiFnt[FNT_SKILL_VALUE].setPosition(100, 32);
		imgUiFnt[FNT_SKILL_NEXT_VALUE] = new UIFnt(SubText.SHOP_UPGRADE_TEXT);
		imgUiFnt[FNT_SKILL_NEXT_VALUE].center();
		imgUiFnt[FNT_SKILL_NEXT_VALUE].setText("");
		imgUiFnt[FNT_SKILL_NEXT_VALUE].setPosition(230, 32);
		
		// Placeholder drawable; setArrow swaps in the selected slot's info or lock image and its
		// size. The y of 98 minus the height keeps the top edge at 98, for example a 40-high image
		// sits at y 58.
		imgSkillInfo = new Image(GameAssets.getInstance().tBlack60_60);
		imgSkillInfo.setPosition(18,98-imgInfo[0][0].getHeight());
		
		Image imgSkillDiscrip = new Image(GameAssets.getInstance().tShopSkillDiscripBg);
		
		// Actors draw in the order they are added, so the background goes first and later widgets
		// lie above it.
		window.addActor(bg);
		window.addActor(imgSkillDiscrip);
		
		window.addActor(imgSkill);
		window.addActor(imgShoping);
		
		window.addActor(buttonUpgradeGold);
		window.addActor(buttonUpgradeMoney);
		window.addActor(btn_start);	
		// The gift icon and its hit mask are added only while weapon 2 is not bought.
		if(!DataGame.isWeaponBuy(2)) 
		{
			window.addActor(spineShopGift);
			window.addActor(giftMask);
		}
		window.addActor(buttonMaxLevel);
		window.addActor(buttonUnlock);
		window.addActor(imgBackMain);
		window.addActor(imgAddMoneyIcon);
		window.addActor(imgAddGoldIcon);
		window.addActor(imgAddGold);
		window.addActor(imgAddMoney);
		window.addActor(imgSkillInfo);
		
		window.addActor(imgUiFnt[FNT_HERO_GOLD]);
		window.addActor(imgUiFnt[FNT_HERO_MONEY]);
		window.addActor(imgUiFnt[FNT_SKILL_GOLD]);
		window.addActor(imgUiFnt[FNT_SKILL_MONEY]);
		window.addActor(imgUiFnt[FNT_SKILL_TITLE]);
		window.addActor(imgUiFnt[FNT_HERO_GOLD]);
		
		window.addActor(imgUiFnt[FNT_SKILL_VALUE]);
		window.addActor(imgUiFnt[FNT_SKILL_NEXT_VALUE]);
		
		//标签
		imgPageUpgradeRedCap = new Image(GameAssets.getInstance().tShopRedCap);
		imgPageUpgradeRedCap.setPosition(175, 440);
		imgPageUpgradeRedCap.setVisible(false);
		window.addActor(imgPageUpgradeRedCap);
		
		imgPageWeaponRedCap = new Image(GameAssets.getInstance().tShopRedCap);
		imgPageWeaponRedCap.setPosition(305, 440);
		imgPageWeaponRedCap.setVisible(false);
		window.addActor(imgPageWeaponRedCap);
		
	}
	
	//满级弹出窗
	public void createMaxLevel(Stage stage) {
		// Builds a full-screen modal popup offering max level for the selected slot. It makes its
		// own BitmapFont for the window style, and the close button disposes that font when it
		// removes the popup.
		spinePayBoard.setAnimation(0, "maxlevel", true);
		
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		
		// Modal and 800x480 at the origin, so the popup covers the page and touches do not reach
		// the widgets below.
		final Window windowMaxLevel = new Window("",windowStyle);
		windowMaxLevel.setModal(true);
		windowMaxLevel.setBounds(0, 0, 800, 480);
		
		Image imgBlack = new Image(GameAssets.getInstance().tScreenBlack);
		// Screen-black image tinted to 60% alpha to dim the page behind the board.
		imgBlack.setColor(1, 1, 1, 0.6f);
		windowMaxLevel.addActor(imgBlack);
		
		spinePayBoard.setPosition(400, 240);
		windowMaxLevel.addActor(spinePayBoard);
		
		// The slot icon twice, 170 px apart, over the left and right boards: the left shows the
		// current level number, the right the max-level text.
		Image img = new Image(GameAssets.getInstance().tShopIcon[group][index]);
		img.setPosition(400-117, 243);
		windowMaxLevel.addActor(img);
		
		Image imgB = new Image(GameAssets.getInstance().tShopIcon[group][index]);
		imgB.setPosition(400-117+170, 243);
		windowMaxLevel.addActor(imgB);
		
		Image imgBoardLeft = new Image(GameAssets.getInstance().tShopMaxLevelBoardLeft);
		imgBoardLeft.setPosition(400-123, 228);
		windowMaxLevel.addActor(imgBoardLeft);
		
		Image imgBoardRight = new Image(GameAssets.getInstance().tShopMaxLevelBoardRight);
		imgBoardRight.setPosition(400+35, 228);
		windowMaxLevel.addActor(imgBoardRight);
		
		
		Image imgLv = new Image(GameAssets.getInstance().tShopMaxLevelTextLevel);
		imgLv.setPosition(400-117, 233);
		windowMaxLevel.addActor(imgLv);
		
		Image imgLvMax = new Image(GameAssets.getInstance().tShopMaxLevelTextMaxLevel);
		imgLvMax.setPosition(400+43, 233);
		windowMaxLevel.addActor(imgLvMax);
		
		UIFnt imgBankMaxLevel = new UIFnt(SubText.SHOP_MAXLEVEL_NUMBER);
		// Current level of the selected slot, read once when the popup opens.
		imgBankMaxLevel.setText(String.valueOf(DataHero.getHeroLevel(group, index)));
		imgBankMaxLevel.setPosition(400-92, 248);
		windowMaxLevel.addActor(imgBankMaxLevel);
		
		//==============================================================
		if (DataFile.buy_icon==1) {
			// DataFile.buy_icon equal to 1 picks the get image, any other value the buy image; the
			// result goes into the btn_buy field.
			btn_buy = new Image(GameAssets.getInstance().tBtnGet);
		}else {
			btn_buy = new Image(GameAssets.getInstance().tBtnBuy);
		}
		btn_buy.setPosition(400-90, 240-130);
		windowMaxLevel.addActor(btn_buy);
		
		Image imgClose = new Image(GameAssets.getInstance().tWindowGiftClose);
		// Close button at (144, 365).
		imgClose.setPosition(144, 480-115);
		imgClose.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(DataFile.isTutUpgradeGame())return;
				if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					// Clears and removes the popup, then disposes the font made for its style.
					windowMaxLevel.clear();
					stage.getRoot().removeActor(windowMaxLevel);
					windowStyle.titleFont.dispose();
		    	}
			}
		});
		windowMaxLevel.addActor(imgClose);
		
		stage.addActor(windowMaxLevel);
		// The buy tap is tested here on the window, not on btn_buy. The window sits at (0,0), so
		// its local coordinates match the stage; btn_buy sits at (310,110), so a touch at
		// (320,120) passes whenever the image is wider and taller than 10.
		windowMaxLevel.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			    
			    if(DataFile.isTutUpgradeGame())return;
			    if (x>btn_buy.getX() && x<btn_buy.getX()+btn_buy.getWidth() && y>btn_buy.getY() && y<btn_buy.getY()+btn_buy.getHeight())
		    	{
			    	   //开始第三方支付sdk调用
			    	   
			    		//点击-技能满级
					     RalriNoMain.payStage = stage;
					     RalriNoMain.payWindow = windowMaxLevel;
					     YouMeng.技能满级(group,index);
					     
			    }
			}
		});
	}
	
	//未解锁窗
	private void createUnlock(Stage stage) {
        // Same layout and close handling as createMaxLevel, with the board playing "unlock" and
        // the buy tap going to a different YouMeng call; only buttonUnlock opens it.
        spinePayBoard.setAnimation(0, "unlock", true);
		
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		
		final Window windowUnlock = new Window("",windowStyle);
		windowUnlock.setModal(true);
		windowUnlock.setBounds(0, 0, 800, 480);
		
		Image imgBlack = new Image(GameAssets.getInstance().tScreenBlack);
		imgBlack.setColor(1, 1, 1, 0.6f);
		windowUnlock.addActor(imgBlack);
		
		spinePayBoard.setPosition(400, 240);
		windowUnlock.addActor(spinePayBoard);
		
		// Icons, boards and level text repeat the createMaxLevel layout exactly.
		Image img = new Image(GameAssets.getInstance().tShopIcon[group][index]);
		img.setPosition(400-117, 243);
		windowUnlock.addActor(img);
		
		Image imgB = new Image(GameAssets.getInstance().tShopIcon[group][index]);
		imgB.setPosition(400-117+170, 243);
		windowUnlock.addActor(imgB);
		
		Image imgBoardLeft = new Image(GameAssets.getInstance().tShopMaxLevelBoardLeft);
		imgBoardLeft.setPosition(400-123, 228);
		windowUnlock.addActor(imgBoardLeft);
		
		Image imgBoardRight = new Image(GameAssets.getInstance().tShopMaxLevelBoardRight);
		imgBoardRight.setPosition(400+35, 228);
		windowUnlock.addActor(imgBoardRight);
		
		
		Image imgLvUnlock = new Image(GameAssets.getInstance().tShopMaxLevelTextLevel);
		imgLvUnlock.setPosition(400-117, 233);
		windowUnlock.addActor(imgLvUnlock);
		
		Image imgLv = new Image(GameAssets.getInstance().tShopMaxLevelTextMaxLevel);
		imgLv.setPosition(400+43, 233);
		windowUnlock.addActor(imgLv);
		
		UIFnt imgBankMaxLevel = new UIFnt(SubText.SHOP_MAXLEVEL_NUMBER);
		// Shows the current level of the selected slot, which is 0 for a slot that is still
		// locked.
		imgBankMaxLevel.setText(String.valueOf(DataHero.getHeroLevel(group, index)));
		imgBankMaxLevel.setPosition(400-92, 248);
		windowUnlock.addActor(imgBankMaxLevel);
		
		//==============================================================
		if (DataFile.buy_icon==1) {
			btn_buy = new Image(GameAssets.getInstance().tBtnGet);
		}else {
			btn_buy = new Image(GameAssets.getInstance().tBtnBuy);
		}
		btn_buy.setPosition(400-90, 240-130);
		windowUnlock.addActor(btn_buy);
		
		
		Image imgClose = new Image(GameAssets.getInstance().tWindowGiftClose);
		imgClose.setPosition(144, 480-115);
		imgClose.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(DataFile.isTutUpgradeGame())return;
				if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					windowUnlock.clear();
					stage.getRoot().removeActor(windowUnlock);
					windowStyle.titleFont.dispose();
		    	}
			}
		});
		windowUnlock.addActor(imgClose);
		
		stage.addActor(windowUnlock);
		// Buy hit test against btn_buy in window coordinates, as in createMaxLevel.
		windowUnlock.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			    if(DataFile.isTutUpgradeGame())return;			    
			    if (x>btn_buy.getX() && x<btn_buy.getX()+btn_buy.getWidth() && y>btn_buy.getY() && y<btn_buy.getY()+btn_buy.getHeight())
		    	{
			    	  //开始第三方支付sdk调用
			    	   RalriNoMain.payStage = stage;
			    	   // Records the stage and popup on RalriNoMain, then calls YouMeng with the
			    	   // selected slot.
			    	   RalriNoMain.payWindow = windowUnlock;
			    	   YouMeng.技能解锁并满级(group,index);
			    }
			}

		});
	}
	
	/**
	 * Returns the page built most recently, or null before the first createMain(Stage).
	 */
	public static SubShopUpgrade getInstance(){
		return instance;
	}
	
	/**
	 * Text for the selected slot's current value, taken from the matching DataHero getter. Dodge
	 * and the whole of group 3 add "%", skill 2 shows whole seconds with "s", and a group/index
	 * pair that no case matches returns "". Example: dodge 12 gives "12%".
	 */
	private String getValue() {
		String value = "";
		
		switch (group) {
		case DataHero.GROUP1:
			switch (index)
			{
			case DataHero.HERO_SKILL1:
				value = String.valueOf(DataHero.getSkill1BombNumber());
				break;
			case DataHero.HERO_SKILL2:
				// The cast truncates, so a skill time of 4.9 shows "4s".
				value =String.valueOf( (int)DataHero.getSkill2Time() ) + "s";
				break;
			case DataHero.HERO_SKILL3:
				value =String.valueOf( DataHero.getSkill3Damage() );
			}
			break;
		case DataHero.GROUP2:
			switch (index)
			{
			case DataHero.HERO_WALL:
				value = String.valueOf(DataHero.getWallLifeMax());
				break;
			case DataHero.HERO_DODGE:
				value = String.valueOf(DataHero.getDodge())+"%";
				break;
			case DataHero.HERO_WALL_STRIKE:
				value = String.valueOf(DataHero.getWallStrike());
				break;
			}
			
			break;
		case DataHero.GROUP3:
			switch (index)
			{
			case DataHero.HERO_CRITICAL_STRIKE:
				value = String.valueOf(DataHero.getCritical())+"%";
				break;
			case DataHero.HERO_FIRE_RATE:
				value = String.valueOf(DataHero.getFireRate())+"%";
				break;
			case DataHero.HERO_DAMAGE:
				value = String.valueOf(DataHero.getDamage())+"%";
				break;
			case DataHero.HERO_STUN:
				value = String.valueOf(DataHero.getStun())+"%";
				break;
			case DataHero.HERO_PIERCE:
				value = String.valueOf(DataHero.getPierce())+"%";
				break;
			}
			break;
		}

		return value;
	}
	
	/**
	 * Preview of the next level's value: the current value plus a fixed step per slot, or "MAX"
	 * when DataHero reports the slot at max level. Example: wall life 100 gives "105", fire rate
	 * 10 gives "12%".
	 */
	private String getValueMax() {
		String value = "";
		
		// The max check comes first, so a slot at max shows "MAX" whatever its group.
		if (!DataHero.isHeroLevelMax(group, index))
		{
			switch (group) {
			case DataHero.GROUP1:
				switch (index)
				{
				case DataHero.HERO_SKILL1:
					value = String.valueOf(DataHero.getSkill1BombNumber()+1);
					break;
				case DataHero.HERO_SKILL2:
					// The step of 0.33 is added before truncating: 4.7 becomes 5.03 and shows
					// "5s", while 4.5 becomes 4.83 and still shows "4s".
					value = String.valueOf( (int)(DataHero.getSkill2Time()+0.33f) )+"s";
					break;
				case DataHero.HERO_SKILL3:
					value = String.valueOf( DataHero.getSkill3Damage()+5);
				}
				
				break;
			case DataHero.GROUP2:
				switch (index)
				{
				case DataHero.HERO_WALL:
					// Steps differ by slot: wall life +5, skill 3 damage +5, fire rate and damage
					// +2, the rest +1.
					value = String.valueOf( DataHero.getWallLifeMax()+5);
					break;
				case DataHero.HERO_DODGE:
					value =String.valueOf(DataHero.getDodge()+1)+"%";
					break;
				case DataHero.HERO_WALL_STRIKE:
					value = String.valueOf( DataHero.getWallStrike()+1);
					break;
				}
				break;
			case DataHero.GROUP3:
				switch (index)
				{
				case DataHero.HERO_CRITICAL_STRIKE:
					value =String.valueOf(DataHero.getCritical()+1)+"%";
					break;
				case DataHero.HERO_FIRE_RATE:
					value =String.valueOf(DataHero.getFireRate()+2)+"%";
					break;
				case DataHero.HERO_DAMAGE:
					value =String.valueOf( DataHero.getDamage()+2)+"%";
					break;
				case DataHero.HERO_STUN:
					value =String.valueOf( DataHero.getStun()+1)+"%";
					break;
				case DataHero.HERO_PIERCE:
					value =String.valueOf( DataHero.getPierce()+1)+"%";
					break;
				}
				
				break;
			}
		}
		else value = "MAX";
		
		return value;
	}
	
	/**
	 * Points the tutorial at the screen point (x,y). Mask 0 is centred there and its listeners are
	 * replaced by the one given, so only that listener reacts; each side of it not touching the
	 * 800x480 edge gets a dark panel. setZIndex(100) raises every shown mask above the stage's
	 * other actors.
	 */
	public static void setTarget(int x, int y, EventListener eListener) {
		// The hand is drawn 32 px right of and 17 px below the target point.
		spineHand.setPosition(x+32, y-17);
		imgMask[0].setPosition(x - imgMask[0].getWidth()/2, y - imgMask[0].getHeight()/2);
		imgMask[0].setVisible(true);
		imgMask[0].setZIndex(100);
		imgMask[0].setColor(1, 1, 1, 0.55f);
		imgMask[0].clearListeners();
		imgMask[0].addListener(eListener);
		
		// Integer bounds of the highlighted area, used to size the four panels around it.
		int _x = (int)imgMask[0].getX();
		int _y = (int)imgMask[0].getY();
		int _w = (int)imgMask[0].getWidth();
		int _h = (int)imgMask[0].getHeight();
		
		// Left panel: from x 0 to the area's left edge, full height; its position is never set, so
		// it stays where it was created.
		if (_x>0)
		{
			imgMask[1].setSize(_x, 480f);
			imgMask[1].setVisible(true);
			imgMask[1].setZIndex(100);
			imgMask[1].setColor(1, 1, 1, 0.5f);
		}
		if (_y>0)
		{
			// Bottom panel: from the area's left edge to the right of the screen, below the area,
			// at y 1.
			imgMask[2].setSize(800-_x, _y);
			imgMask[2].setPosition(_x, 1f);
			imgMask[2].setVisible(true);
			imgMask[2].setZIndex(100);
			imgMask[2].setColor(1, 1, 1, 0.5f);
		}
		if (_x + _w < 800)
		{
			// Right panel: from the area's right edge to the screen's right, from the area's
			// bottom up to the top.
			imgMask[3].setSize(800-_x-_w, 480-_y);
			imgMask[3].setPosition(_x + _w, _y + 1);
			imgMask[3].setVisible(true);
			imgMask[3].setZIndex(100);
			imgMask[3].setColor(1, 1, 1, 0.5f);
		}
		if (_y + _h < 480)
		{
			// Top panel: the area's width, from its top edge to y 480. Example: a 100x100 mask at
			// (400,240) gives _x 350 and _y 190, a left panel 350x480, a bottom 450x190, a right
			// 350x290 at (450,191) and a top 100x190 at (350,290).
			imgMask[4].setSize(_w, 480-_y-_h);
			imgMask[4].setPosition(_x, _y + _h);
			imgMask[4].setVisible(true);
			imgMask[4].setZIndex(100);
			imgMask[4].setColor(1, 1, 1, 0.5f);
		}
		
	}
	
	/**
	 * Shows or hides all five masks together; it needs createMain(Stage) to have created imgMask.
	 */
	public static void setTarget(boolean isVisible) {
		for (int i = 0; i < imgMask.length; i++) {
			imgMask[i].setVisible(isVisible);
		}
	}
	
	// 重新初始化
	public void createMain(Stage stage) {
		
		// Rebuilds the whole page from DataHero state. It can run again: an earlier window has its
		// font disposed and is cleared before a new one is made.
		instance = this;
		stageScreen = stage;
		
		DataHero.resetWallLife(); //在升级界面时，城墙的血量默认为最大（避免小于最大）
		
		// The new window does not hold the upgrade buttons yet, so setArrow must not try to remove
		// them.
		isUpgrade = false;
		
		// The effect is centred on screen, and stays off until a purchase turns it on.
		spineUpgradeFx.setPosition(400, 240);
		spineUpgradeFx.setOn(false);
		spineUpgradeFx.setTimeScale(1.0f);
		///////////////////////////////////main//////////////////////////////////////////////////////
		imgFrameSelect = new Image(GameAssets.getInstance().tShopFrameSelect);
		imgFrameLock = new Image(GameAssets.getInstance().tShopFrameLock);
		imgFrame = new Image(GameAssets.getInstance().tShopFrame);
		imgFrameMax = new Image(GameAssets.getInstance().tShopFrameMax);
		// Info images per slot in rows of 3, 3 and 5, matching the grid; setArrow copies one into
		// imgSkillInfo once the slot is unlocked.
		imgInfo = new Image[3][];
		imgInfo[0] = new Image[3];
		imgInfo[0][0] = new Image(GameAssets.getInstance().tShopInfo[0][0]);
		imgInfo[0][1] = new Image(GameAssets.getInstance().tShopInfo[0][1]);
		imgInfo[0][2] = new Image(GameAssets.getInstance().tShopInfo[0][2]);
		imgInfo[1] = new Image[3];
		imgInfo[1][0] = new Image(GameAssets.getInstance().tShopInfo[1][0]);
		imgInfo[1][1] = new Image(GameAssets.getInstance().tShopInfo[1][1]);
		imgInfo[1][2] = new Image(GameAssets.getInstance().tShopInfo[1][2]);
		imgInfo[2] = new Image[5];
		imgInfo[2][0] = new Image(GameAssets.getInstance().tShopInfo[2][0]);
		imgInfo[2][1] = new Image(GameAssets.getInstance().tShopInfo[2][1]);
		imgInfo[2][2] = new Image(GameAssets.getInstance().tShopInfo[2][2]);
		imgInfo[2][3] = new Image(GameAssets.getInstance().tShopInfo[2][3]);
		imgInfo[2][4] = new Image(GameAssets.getInstance().tShopInfo[2][4]);
		
		// Lock description images, shown in imgSkillInfo while the selected slot's level is 0.
		imgLock = new Image[3][];
		imgLock[0] = new Image[3];
		imgLock[0][1] = new Image(GameAssets.getInstance().tShopLock[0][1]);
		imgLock[0][2] = new Image(GameAssets.getInstance().tShopLock[0][2]);
		imgLock[1] = new Image[3];
		imgLock[1][1] = new Image(GameAssets.getInstance().tShopLock[1][1]);
		imgLock[1][2] = new Image(GameAssets.getInstance().tShopLock[1][2]);
		imgLock[2] = new Image[5];
		imgLock[2][1] = new Image(GameAssets.getInstance().tShopLock[2][1]);
		imgLock[2][2] = new Image(GameAssets.getInstance().tShopLock[2][2]);
		imgLock[2][3] = new Image(GameAssets.getInstance().tShopLock[2][3]);
		imgLock[2][4] = new Image(GameAssets.getInstance().tShopLock[2][4]);
		
		imgTitle = new Image[3][];
		imgTitle[0] = new Image[3];
		imgTitle[0][0] = new Image(GameAssets.getInstance().tShopTitle[0][0]);
		imgTitle[0][1] = new Image(GameAssets.getInstance().tShopTitle[0][1]);
		imgTitle[0][2] = new Image(GameAssets.getInstance().tShopTitle[0][2]);
		imgTitle[1] = new Image[3];
		imgTitle[1][0] = new Image(GameAssets.getInstance().tShopTitle[1][0]);
		imgTitle[1][1] = new Image(GameAssets.getInstance().tShopTitle[1][1]);
		imgTitle[1][2] = new Image(GameAssets.getInstance().tShopTitle[1][2]);
		imgTitle[2] = new Image[5];
		imgTitle[2][0] = new Image(GameAssets.getInstance().tShopTitle[2][0]);
		imgTitle[2][1] = new Image(GameAssets.getInstance().tShopTitle[2][1]);
		imgTitle[2][2] = new Image(GameAssets.getInstance().tShopTitle[2][2]);
		imgTitle[2][3] = new Image(GameAssets.getInstance().tShopTitle[2][3]);
		imgTitle[2][4] = new Image(GameAssets.getInstance().tShopTitle[2][4]);
		
		imgIcon = new Image[3][];
		imgIcon[0] = new Image[3];
		imgIcon[0][0] = new Image(GameAssets.getInstance().tShopIcon[0][0]);
		imgIcon[0][1] = new Image(GameAssets.getInstance().tShopIcon[0][1]);
		imgIcon[0][2] = new Image(GameAssets.getInstance().tShopIcon[0][2]);
		imgIcon[1] = new Image[3];
		imgIcon[1][0] = new Image(GameAssets.getInstance().tShopIcon[1][0]);
		imgIcon[1][1] = new Image(GameAssets.getInstance().tShopIcon[1][1]);
		imgIcon[1][2] = new Image(GameAssets.getInstance().tShopIcon[1][2]);
		imgIcon[2] = new Image[5];
		imgIcon[2][0] = new Image(GameAssets.getInstance().tShopIcon[2][0]);
		imgIcon[2][1] = new Image(GameAssets.getInstance().tShopIcon[2][1]);
		imgIcon[2][2] = new Image(GameAssets.getInstance().tShopIcon[2][2]);
		imgIcon[2][3] = new Image(GameAssets.getInstance().tShopIcon[2][3]);
		imgIcon[2][4] = new Image(GameAssets.getInstance().tShopIcon[2][4]);
		
		imgIconLock = new Image[3][];
		imgIconLock[0] = new Image[3];
		imgIconLock[0][0] = new Image(GameAssets.getInstance().tShopIconLock[0][0]);
		imgIconLock[0][1] = new Image(GameAssets.getInstance().tShopIconLock[0][1]);
		imgIconLock[0][2] = new Image(GameAssets.getInstance().tShopIconLock[0][2]);
		imgIconLock[1] = new Image[3];
		imgIconLock[1][0] = new Image(GameAssets.getInstance().tShopIconLock[1][0]);
		imgIconLock[1][1] = new Image(GameAssets.getInstance().tShopIconLock[1][1]);
		imgIconLock[1][2] = new Image(GameAssets.getInstance().tShopIconLock[1][2]);
		imgIconLock[2] = new Image[5];
		imgIconLock[2][0] = new Image(GameAssets.getInstance().tShopIconLock[2][0]);
		imgIconLock[2][1] = new Image(GameAssets.getInstance().tShopIconLock[2][1]);
		imgIconLock[2][2] = new Image(GameAssets.getInstance().tShopIconLock[2][2]);
		imgIconLock[2][3] = new Image(GameAssets.getInstance().tShopIconLock[2][3]);
		imgIconLock[2][4] = new Image(GameAssets.getInstance().tShopIconLock[2][4]);
		
		// Red dots per slot; each is named "y,x" so a tap can recover its slot, for example "2,3"
		// gives group 2, index 3.
		imgRedCap = new Image[3][];
		imgRedCap[0] = new Image[3];
		imgRedCap[1] = new Image[3];
		imgRedCap[2] = new Image[5];
		for (int y = 0; y < 3; y++)
		{
			for (int x = 0; x < imgRedCap[y].length; x++)
			{
				imgRedCap[y][x] = new Image(GameAssets.getInstance().tShopRedCap);
				imgRedCap[y][x].setName(y+","+x);
				imgRedCap[y][x].addListener(new ActorGestureListener(){
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					    if(DataFile.isTutUpgradeGame())return;
					    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					    	// Inside the listener, x and y are touch coordinates; the slot comes
					    	// from the actor's name, parsed by Util.readIntFormString.
					    	int[] skill = Util.readIntFormString(event.getListenerActor().getName());
					    	setArrow(skill[0], skill[1]);
					    	
							//音效播放
							GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
					    }
					}
				});
			}
		}
		
		// Releases the previous window's font and children before a new window replaces it.
		if (window != null)
		{
			window.getStyle().titleFont.dispose();
			window.clear();
			window = null;
		}
		
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		
		// New outer modal window; this style's font is the one dispose and the next rebuild
		// release.
		window = new Window("",windowStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);
		Image imgSkillDiscrip = new Image(GameAssets.getInstance().tShopSkillDiscripBg);
		window.addActor(imgSkillDiscrip);
		
		// Must run after imgInfo is built, since it positions imgSkillInfo from imgInfo[0][0].
		createMain(stageScreen,window);
		
		// Inner non-modal window at (13,100), 774x286, holding the grid; positions of grid actors
		// are relative to it. It shares the outer window's style and font.
		Window win = new Window("",windowStyle);
		win.setModal(false);
		win.setBounds(13, 100, 774, 286);
		window.addActor(win);
		
		imgSkillText = new Image(GameAssets.getInstance().tShopSkillText);
		imgSkillText.setPosition(18,5);
		window.addActor(imgSkillText);
		
		// Cost icons beside the cost labels; paint hides them while the selected slot is locked.
		imgGoldIcon = new Image(GameAssets.getInstance().tGoldIcon);
		imgGoldIcon.setPosition(285, 59);
		window.addActor(imgGoldIcon);
		imgMoneyIcon = new Image(GameAssets.getInstance().tMoneyIcon);
		imgMoneyIcon.setPosition(280,14);
		window.addActor(imgMoneyIcon);
		
		Image imgUpgradeBg = new Image(GameAssets.getInstance().tShopUpgradeBg);
		win.addActor(imgUpgradeBg);
		
		// Frames and level labels per slot, in the same 3/3/5 shape as the other arrays.
		imgUpgrade = new Image[3][];
		imgUpgrade[0] = new Image[3];
		imgUpgrade[1] = new Image[3];
		imgUpgrade[2] = new Image[5];
		imgUiFntSkill = new UIFnt[3][];
		imgUiFntSkill[0] = new UIFnt[3];
		imgUiFntSkill[1] = new UIFnt[3];
		imgUiFntSkill[2] = new UIFnt[5];
		for (int y = 0; y < 3; y++)
		{
			for (int x = 0; x < imgUpgrade[y].length; x++)
			{
				
				// Initial frame: the selection drawable for (0,0), the normal frame for an
				// upgradable slot above level 0, otherwise the lock frame; the setArrow call at
				// the end of this method resets every frame again.
				imgUpgrade[y][x] = new Image(imgFrameLock.getDrawable());
				if (x == 0 && y == 0)
				{
					imgUpgrade[y][x].setDrawable(imgFrameSelect.getDrawable());
				}
				else if (DataHero.isHeroLevelUpgrade(y, x) && DataHero.getHeroLevel(y, x)>0)
				{
					imgUpgrade[y][x].setDrawable(imgFrame.getDrawable());
				}else {
					imgUpgrade[y][x].setDrawable(imgFrameLock.getDrawable());
				}
				
				imgUpgrade[y][x].setName(y+","+x);
				// Rows 0 and 1 hold three slots 212 px apart at y 207 and y 147, so slot (1,2)
				// sits at (580,147); row 2 has one slot at (156,60) and a 2x2 block beside it.
				switch (y) {
				case 0:
					imgUpgrade[y][x].setPosition(x*212+156,207);
					break;
				case 1:
					imgUpgrade[y][x].setPosition(x*212+156,147);
					break;
				case 2:
					switch (x) {
					case 0:
						imgUpgrade[y][x].setPosition(156,60);
						break;
					case 1:
						imgUpgrade[y][x].setPosition(369,88);
						break;
					case 2:
						imgUpgrade[y][x].setPosition(581,88);
						break;
					case 3:
						imgUpgrade[y][x].setPosition(369,29);
						break;
					case 4:
						imgUpgrade[y][x].setPosition(581,29);
						break;
					}
					break;
				}
				
				//监听技能点击事件
				imgUpgrade[y][x].addListener(new ActorGestureListener(){
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					    if(DataFile.isTutUpgradeGame())return;
					    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					    	// A tap on a frame selects its slot without the press sound that the
					    	// title and icon listeners play.
					    	int[] skill = Util.readIntFormString(event.getListenerActor().getName());
					    	setArrow(skill[0], skill[1]);
					    	
					    	
					    }
					}
				});
				
				//=====================================================
				//技能名
				imgTitle[y][x].setName(y+","+x);
				// Title sits 52 px right of the frame and 15 px above its bottom edge.
				imgTitle[y][x].setPosition(imgUpgrade[y][x].getX()+52,imgUpgrade[y][x].getY()+25-10);
				
				//监听技能名 的事件
				imgTitle[y][x].addListener(new ActorGestureListener(){
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					    if(DataFile.isTutUpgradeGame())return;
					    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					    	int[] skill = Util.readIntFormString(event.getListenerActor().getName());
					    	setArrow(skill[0], skill[1]);
					    	
							//音效播放
							GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
					    }
					}
				});
				
				//图标处理
				//图标
				imgIcon[y][x].setName(y+","+x);
				// Both icon images sit inset 3 px inside the frame, one over the other.
				imgIcon[y][x].setPosition(imgUpgrade[y][x].getX()+3,imgUpgrade[y][x].getY()+3);
				//监听icon的监听事件
				imgIcon[y][x].addListener(new ActorGestureListener(){
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					    if(DataFile.isTutUpgradeGame())return;
					    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					    	int[] skill = Util.readIntFormString(event.getListenerActor().getName());
					    	setArrow(skill[0], skill[1]);
					    	
							//音效播放
							GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
					    }
					}
				});
				
				// Both icons start hidden; the check on level after the adds shows exactly one of
				// them.
				imgIcon[y][x].setVisible(false);
				
				//icon
				imgIconLock[y][x].setName(y+","+x);
				imgIconLock[y][x].setPosition(imgUpgrade[y][x].getX()+3,imgUpgrade[y][x].getY()+3);
				//监听icon的lock事件
				imgIconLock[y][x].addListener(new ActorGestureListener(){
					public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					    if(DataFile.isTutUpgradeGame())return;
					    if(x>0 && x<event.getListenerActor().getWidth() && y>0 && y<event.getListenerActor().getHeight()){
					    	int[] skill = Util.readIntFormString(event.getListenerActor().getName());
					    	setArrow(skill[0], skill[1]);
					    	
					    	
					    	
					    	//音效播放
							GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLPRESS, false);
					    }
					}
				});
				
				
				imgIconLock[y][x].setVisible(false);
				
				
				imgUiFntSkill[y][x] = new UIFnt(SubText.SHOP_UPGRADE_LEVEL);
				imgUiFntSkill[y][x].setText(String.valueOf(DataHero.getHeroLevel(y, x)));
				// Level label placed 5 px right of the title's end and 40 px above the frame's
				// bottom.
				imgUiFntSkill[y][x].setPosition(imgUpgrade[y][x].getX()+52+5+imgTitle[y][x].getWidth(),imgUpgrade[y][x].getY()+40);
				
				//加载主场景
				imgUiFntSkill[y][x].setVisible(false); //不可见
				// Order of adding inside the inner window sets the draw order: frame, title, level
				// label, then the icons on top.
				win.addActor(imgUpgrade[y][x]);
				win.addActor(imgTitle[y][x]);
				
				win.addActor(imgUiFntSkill[y][x]);
				
				win.addActor(imgIcon[y][x]);
				win.addActor(imgIconLock[y][x]);
				
				//解开icon/锁的形式
				if (DataHero.getHeroLevel(y, x)>0)
				{
					// A level above 0 shows the normal icon, level 0 the locked one.
					imgIcon[y][x].setVisible(true);
				}else {
					imgIconLock[y][x].setVisible(true);
				}
			       
			}
		}
		// The selection frame is added after every slot, so it draws above all of them.
		imgFrameSelect.setPosition(imgUpgrade[0][0].getX(),imgUpgrade[0][0].getY());
		win.addActor(imgFrameSelect);
		
		//红点提示，应该放在最上层
		for (int y = 0; y < 3; y++)
		{
			for (int x = 0; x < imgRedCap[y].length; x++)
			{
				// Dots sit 80 px right of and 10 px above their title, and are added after every
				// other grid actor so they draw on top.
				imgRedCap[y][x].setPosition(imgTitle[y][x].getX()+80, imgTitle[y][x].getY()+10);
				imgRedCap[y][x].setZIndex(100);
				win.addActor(imgRedCap[y][x]);
			}
		}
		
		// The window goes onto the stage before setArrow(0,0), which may unlock any upgradable
		// slot still at level 0.
		stageScreen.addActor(window);
		setArrow(0, 0);
		
		// 公用资源
		if (spineHand != null) spineHand.dispose();
		spineHand = new UISpine("guideHand");
		spineHand.setAnimation(0, "animation", true);
		
		// Masks are added to the stage hidden; setTarget shows and positions them later.
		imgMask = new Image[5];
		imgMask[0] = new Image(GameAssets.getInstance().tMask);
		imgMask[1] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[2] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[3] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[4] = new Image(GameAssets.getInstance().tScreenBlack);
		for (int i = 0; i < 5; i++) {
			stageScreen.addActor(imgMask[i]);
			imgMask[i].setVisible(false);
		}
		
		// Adding the window again moves it to the end of the stage's children, above the hidden
		// masks; setTarget raises a mask with setZIndex when it shows it.
		stageScreen.addActor(window);
		
		//礼包弹窗
		if( RalriNoMain.is_dakai_qiangzhilibao && !DataFile.isTutUpgradeGame())
		{
			// With RalriNoMain.is_dakai_qiangzhilibao set and outside the upgrade tutorial,
			// createDefense opens when group 1's three levels are below 99, 29 and 29; if any of
			// them has reached its limit, createGiftTeHui opens instead.
			if(DataHero.getHeroLevel(1, 0)<99 && DataHero.getHeroLevel(1, 1)<29 && DataHero.getHeroLevel(1, 2)<29){
				
				GameWindow.getInstance().createDefense(stageScreen);
			}else{
				GameWindow.getInstance().createGiftTeHui(stageScreen);
			}
		}
	}
	
	/**
	 * The three spine animations, the guide hand and the page font belong to this page and are
	 * released with it.
	 */
	@Override
	public void dispose() {
		// spineHand is static and may not exist yet, and window is null until createMain(Stage)
		// runs, hence the null checks.
		super.dispose();
		spineShopGift.dispose();
		spineUpgradeFx.dispose();
		spinePayBoard.dispose();
		if (spineHand != null) spineHand.dispose();
		if (window != null) window.getStyle().titleFont.dispose();
	}
	
	@Override
	public void draw(Batch batch) {
		
		// Scene actors draw first, then paint draws over them with RalriNoMain's batch, then the
		// tutorial state is updated once per frame.
		super.draw(batch);
		paint(RalriNoMain.gameG);
		
		DataTutUpgradeFirstGame.update();
	}
	
	public void paint(Batch batch) {
		
		// paint opens and closes the batch itself, so it has to be called while the batch is not
		// already drawing.
		batch.begin();
		
		// Drawn on every frame; whether anything shows depends on the effect's setOn state.
		spineUpgradeFx.draw(batch, 1.0f);
		
		//文本处理
		if (imgUpgrade != null)
		{
			for (int y = 0; y < 3; y++)
			{
				for (int x = 0; x < imgUpgrade[y].length; x++)
				{
					// Level labels show only for slots between level 1 and below max; their text
					// is rebuilt from DataHero each frame.
					if (!DataHero.isHeroLevelMax(y, x) && DataHero.getHeroLevel(y, x)>0)
					{
						imgUiFntSkill[y][x].setVisible(true);
						imgUiFntSkill[y][x].updateString(String.valueOf(DataHero.getHeroLevel(y, x)));
					}else {
						imgUiFntSkill[y][x].setVisible(false);
					}
				}
			}
		}
		// Balances are re-read every frame, so purchases and bank windows show up without further
		// calls.
		imgUiFnt[FNT_HERO_GOLD].updateString(String.valueOf(DataHero.getGold()));
		imgUiFnt[FNT_HERO_MONEY].updateString(String.valueOf(DataHero.getMoney()));
		
		// A locked selected slot hides the cost icons, the cost labels, the value labels and the
		// skill text.
		if (DataHero.getHeroLevel(group, index) == 0) {
			imgGoldIcon.setVisible(false);
			imgMoneyIcon.setVisible(false);
			imgSkillText.setVisible(false);
			imgUiFnt[FNT_SKILL_VALUE].setVisible(false);
			imgUiFnt[FNT_SKILL_NEXT_VALUE].setVisible(false);
			imgUiFnt[FNT_SKILL_GOLD].setVisible(false);
			imgUiFnt[FNT_SKILL_MONEY].setVisible(false);
		}else {
			
			// Costs of the next level are refreshed every frame while the slot can still rise; at
			// max level the cost labels are hidden.
			if (!DataHero.isHeroLevelMax(group, index))
			{
				imgUiFnt[FNT_SKILL_GOLD].updateString(String.valueOf(DataHero.getUpgradeGold(group, index)));
				imgUiFnt[FNT_SKILL_MONEY].updateString(String.valueOf(DataHero.getUpgradeMoney(group, index)));
				imgUiFnt[FNT_SKILL_GOLD].setVisible(true);
				imgUiFnt[FNT_SKILL_MONEY].setVisible(true);
				imgGoldIcon.setVisible(true);
				imgMoneyIcon.setVisible(true);
			}else {
				imgUiFnt[FNT_SKILL_GOLD].setVisible(false);
				imgUiFnt[FNT_SKILL_MONEY].setVisible(false);
			}
			
			
			imgUiFnt[FNT_SKILL_VALUE].setVisible(true);
			imgUiFnt[FNT_SKILL_NEXT_VALUE].setVisible(true);
			
			// getValueMax returns "MAX" at max level, so the next-value label reads MAX there.
			imgUiFnt[FNT_SKILL_VALUE].updateString(getValue());
			imgUiFnt[FNT_SKILL_NEXT_VALUE].updateString(getValueMax());
			
			imgSkillText.setVisible(true);
		}
		
		// The guide hand follows the main mask's visibility, which setTarget controls.
		if (imgMask[0].isVisible()) spineHand.draw(batch, 1.0f); // 指引手
		
		batch.end();
		
		// Red dots are recomputed after the batch ends. The weapon page is asked with false, so it
		// only reports whether any weapon is affordable, and that answer sets this page's
		// weapon-tab dot.
		resetRedCap(true);
		if (ScreenShop.getWeapon().resetRedCap(false))
		{
			imgPageWeaponRedCap.setVisible(true);
		}else {
			imgPageWeaponRedCap.setVisible(false);
		}
		
	}

	/**
	 * Reports whether any slot that DataHero marks upgradable is affordable with gold or with
	 * money. When bDraw is true it also shows or hides each slot's dot and the upgrade tab's dot;
	 * when false it only returns the answer. Example: a slot costing 500 gold with 300 gold held,
	 * but enough money for its money cost, still gets a dot.
	 */
	public boolean resetRedCap(boolean bDraw) {
		
		// Creates the row arrays when the page has not been built, so the loops have their row
		// lengths to iterate.
		if (imgRedCap == null)
		{
			imgRedCap = new Image[3][];
			imgRedCap[0] = new Image[3];
			imgRedCap[1] = new Image[3];
			imgRedCap[2] = new Image[5];
		}
		
		boolean bRedCap = false;
		for (int y = 0; y < 3; y++)
		{
			for (int x = 0; x < imgRedCap[y].length; x++)
			{
				// A slot that cannot be upgraded never gets a dot, however much gold or money is
				// held.
				if (DataHero.isHeroLevelUpgrade(y, x))
				{
					boolean bVisible = false;
					if (DataHero.isEnoughGold(DataHero.getUpgradeGold(y, x)))
					{
						if (bDraw) imgRedCap[y][x].setVisible(true);
						bVisible = true;
						bRedCap = true;
					}
					if (DataHero.isEnoughMoney(DataHero.getUpgradeMoney(y, x)))
					{
						if (bDraw) imgRedCap[y][x].setVisible(true);
						bVisible = true;
						bRedCap = true;
					}
					// Hidden only when neither currency covers its cost.
					if (!bVisible && bDraw) imgRedCap[y][x].setVisible(false);
				}else {
					if (bDraw) imgRedCap[y][x].setVisible(false);
				}
			}
		}
		// The tab dot follows whether any slot qualified.
		if (bRedCap)
		{
			if (bDraw) imgPageUpgradeRedCap.setVisible(true);
		}else {
			if (bDraw) imgPageUpgradeRedCap.setVisible(false);
		}
		
		return bRedCap;
	}
	
	/**
	 * The pair is stored in the static group/index that the buttons, popups and value texts read.
	 */
	public void setArrow(int selectGroup, int selectIndex) {
		// Besides storing the selection, this sweeps every slot: a slot DataHero reports
		// upgradable while still at level 0 gets one upgradeHeroLevel call and its normal icon,
		// and every frame is reset to the normal, max or lock look.
		group = selectGroup;
		index = selectIndex;
		
		for (int a = 0; a < 3; a++)
		{
			for (int b = 0; b < imgUpgrade[a].length; b++)
			{
				// The selection frame moves to the chosen slot's frame position.
				if (a == selectGroup && b == selectIndex) imgFrameSelect.setPosition(imgUpgrade[a][b].getX(),imgUpgrade[a][b].getY());
				
				// Upgradable is checked before max, so a slot that can still rise always gets the
				// normal frame.
				if( DataHero.isHeroLevelUpgrade(a, b) )
				{
					if (DataHero.getHeroLevel(a, b)==0)
					{
						// Runs during selection, so merely selecting or rebuilding the page
						// unlocks such a slot, with no purchase involved.
						DataHero.upgradeHeroLevel(a, b, true); //升0级解锁,解锁时，不弹窗
						imgIcon[a][b].setVisible(true);
						imgIconLock[a][b].setVisible(false);
					}
					
					imgUpgrade[a][b].setDrawable(imgFrame.getDrawable());
				}else if (DataHero.isHeroLevelMax(a, b))
				{
					imgUpgrade[a][b].setDrawable(imgFrameMax.getDrawable());
				}else {
					imgUpgrade[a][b].setDrawable(imgFrameLock.getDrawable());
				}
			}
		}
		
		// Upgradable selection: the gold and money buttons are on the window and the max-level
		// purchase is offered.
		if( DataHero.isHeroLevelUpgrade(selectGroup, selectIndex))
		{
			//可以升级
			if (isUpgrade)
			{
				// Removing before adding again moves the buttons to the end of the window's
				// children, so they draw above the rest.
				window.removeActor(buttonUpgradeGold);
				window.removeActor(buttonUpgradeMoney);
			}
			window.addActor(buttonUpgradeGold);
			window.addActor(buttonUpgradeMoney);
			buttonMaxLevel.setVisible(true);
			buttonUnlock.setVisible(false);
			
			isUpgrade = true;
		}else if (DataHero.isHeroLevelMax(selectGroup, selectIndex))
		{
			// At max level no upgrade or purchase button is shown.
			window.removeActor(buttonUpgradeGold);
			window.removeActor(buttonUpgradeMoney);
			buttonMaxLevel.setVisible(false);
			buttonUnlock.setVisible(false);
			
			isUpgrade = false;
		}else {
			// Neither upgradable nor at max: only the unlock purchase is offered.
			window.removeActor(buttonUpgradeGold);
			window.removeActor(buttonUpgradeMoney);
			buttonMaxLevel.setVisible(false);
			buttonUnlock.setVisible(true);
			
			isUpgrade = false;
		}
		
		// An unlocked slot shows its info image and a locked one its lock image, each at its own
		// size with the top edge kept at y 98.
		if (DataHero.getHeroLevel(group, index)>0)
		{
			imgSkillInfo.setDrawable(imgInfo[group][index].getDrawable());
			imgSkillInfo.setSize(imgInfo[group][index].getWidth(), imgInfo[group][index].getHeight());
			imgSkillInfo.setPosition(18,98-imgInfo[group][index].getHeight());
		}else {
			imgSkillInfo.setDrawable(imgLock[group][index].getDrawable());
			imgSkillInfo.setSize(imgLock[group][index].getWidth(), imgLock[group][index].getHeight());
			imgSkillInfo.setPosition(18,98-imgLock[group][index].getHeight());
		}

		//切换技能
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILLSELECT, false);
	}

	/**
	 * Money upgrade of the selected slot used by the tutorial: unlike the money button it has no
	 * touch test and no branch for a short balance, and it passes false to both DataHero calls
	 * where the button passes true.
	 */
	public void tutMoneyUpgrade() {
		
		//升级统计-使用钻石
		YouMeng.使用钻石升级技能(group,index);
		
		// Deducts the current money cost first, then raises the level, in the same order as the
		// button handlers.
		DataHero.changeMoney(-DataHero.getUpgradeMoney(group, index), false);
		DataHero.upgradeHeroLevel(group, index, false);
		
		spineUpgradeFx.addListener(new AnimationState.AnimationStateListener() {
			@Override
			public void start(int trackIndex) {}
			@Override
			public void event(int trackIndex, Event event) {}
			@Override
			public void end(int trackIndex) {}
			@Override
			public void complete(int trackIndex, int loopCount) {
				spineUpgradeFx.setOn(false);
			}
		});
		// Same looping effect as the money button; its complete callback switches it off after the
		// first pass.
		spineUpgradeFx.setAnimation(0, "animation", true);
		spineUpgradeFx.setOn(true);
		
	}
	
}
