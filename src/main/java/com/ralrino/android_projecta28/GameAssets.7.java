package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.GameComboSprite;

/**
 * Holds the loaded textures and atlases of the game, the loaders that fetch the standard,
 * window and world assets from the asset manager, and the preload routines for each screen.
 */
public class GameAssets implements Disposable{

	/**
	 * Must be set before any load or pre method runs. Every method here uses it without a null
	 * check.
	 */
	public AssetManager assetManager;

	//--------------------------------------------------------------------
	//基础部分
	public TextureAtlas   taBossGuns[];		//Boss子弹
	public TextureAtlas   taBossRes[];		//Boss的资源

	//基础部分
	public TextureAtlas   taEnemyRes[];		//怪物
	//标准关
	public Texture tSLoadingComboKillBg;			//连杀背景
	public Texture tSLoadingComboText;				//连杀文字
	public Texture tSLoadingComboText1;			//连杀数字
	public Texture tSLoadingComboText2;			//连杀感叹号
	public Texture tSLoadingCriticalFx;			//暴击特效
	public Texture tSLoadingComboCDBg;			//连击CD背景
	public Texture tSLoadingComboCD;				//连击CD
	public Texture tSLoadingSpreeText;				//SPREE文字
	public Texture tSLoadingComboKillFx;			//连杀效果
	public Texture tSLoadingIconGold;
	public TextureAtlas   taHero;					//英雄资源
	public TextureAtlas   taGuns;					//所有的枪
	public Texture tStandardQuitBtReady;
	public Texture tStandardQuitBtPress;
	public Texture tStandardContinueReady;
	public Texture tStandardContinuePress;
	public Texture tStandardPurchaseConfirmBg;
	public Texture tStandardConfirmYesButton;
	public Texture tStandardConfirmNoButton;

	//游戏结束
	public Texture tFinishBg;
	public Texture tFinishGameWinBg;
	public Texture tFinishWinTitle;
	public Texture tFinishLoseTitle;
	public Texture tFinishRetryBtReady;
	public Texture tFinishRetryBtPress;
	public Texture tFinishGradeBg;
	public Texture tFinishAmmorCondition;
	public Texture tFinishPercentN;
	public Texture tFinishSelectMapBtReady;
	public Texture[] tFinishSelectFuhuo;
	public Texture tFinishSelectMapBtPress;
	public Texture tFinishKillText;
	public Texture tHurt;


	//标准关背景图
	public Texture tStandardButtonBg;
	public Texture tStandardHeroHpBg;
	public Texture tStandardHeroHpBar;
	public Texture tStandardDiamondBg;
	public Texture tStandardProgressBg;
	public Texture tStandardProgressBar;
	public Texture tStandardStageIndexBg;
	public Texture tStandardHpRecover;
	public Texture tStandardAuto1;
	public Texture tStandardAuto2;
	public Texture tStandardChangeGunLeftReady;
	public Texture tStandardChangeGunLeftPress;
	public Texture tStandardChangeGunRightReady;
	public Texture tStandardChangeGunRightPress;
	public Texture tStandardPauseBtRead;
	public Texture tStandardPauseBtPress;
	public Texture tStandardGemBg;
	public Texture tStandardGemX;
	public Texture tStandardSkillLockIcon;

	public Texture tStandardDaoju1Region;
	public Texture tStandardDaoju2;
	public Texture tStandardSkillCdBar;

	/**
	 * This only fetches. AssetManager.get throws for any path that is not loaded yet, so every
	 * file named here must already be queued and the manager must have finished loading before
	 * this runs. Until then all the fields it fills stay null.
	 */
	private void loadStandard(){
		taEnemyRes = new TextureAtlas[16];
		for(int i = 0;i < 16;i ++){
			// The i+1 makes the file names 1-based, so index 0 holds enemy1.txt and index 15 holds
			// enemy16.txt. The loop bound is a literal, so it must be kept equal to the array size
			// above.
			taEnemyRes[i] = assetManager.get("temp/enemy/enemy"+(i+1)+".txt",TextureAtlas.class);
		}
		taBossRes = new TextureAtlas[4];
		for(int i = 0;i < 4;i ++){
			// Index i holds boss(i+1).txt, so boss1.txt is at index 0. The literal 4 must match
			// the array size.
			taBossRes[i] = assetManager.get("temp/enemy/boss"+(i + 1)+".txt",TextureAtlas.class);
		}

		tSLoadingComboKillBg = assetManager.get("temp/standard/comboKillBg.png",Texture.class);
		tSLoadingComboText = assetManager.get("temp/standard/comboText.png",Texture.class);
		tSLoadingComboText1 = assetManager.get("temp/standard/comboText1.png",Texture.class);
		tSLoadingComboText2 = assetManager.get("temp/standard/comboText2.png",Texture.class);
		tSLoadingCriticalFx = assetManager.get("temp/standard/criticalFx.png",Texture.class);
		tSLoadingComboCDBg = assetManager.get("temp/standard/comboCDBg.png",Texture.class);
		tSLoadingComboCD = assetManager.get("temp/standard/comboCD.png",Texture.class);
		tSLoadingSpreeText = assetManager.get("temp/standard/spreeText.png",Texture.class);
		tSLoadingComboKillFx = assetManager.get("temp/standard/comboKillFx.png",Texture.class);
		tSLoadingIconGold = assetManager.get("temp/standard/iconGlod.png",Texture.class);
		// This runs only after the combo and gold textures above are assigned, so anything it
		// reads from those fields is already fetched.
		GameComboSprite.createRes();
		taHero = assetManager.get("temp/standard/hero.txt",TextureAtlas.class);
		taGuns = assetManager.get("temp/gun/gunAndBullets.txt",TextureAtlas.class);
		taBossGuns = new TextureAtlas[4];
		// The bound comes from the array length, unlike the enemy and boss loops. Changing the
		// array size alone is enough here.
		for(int i = 0;i < taBossGuns.length;i ++){
			// Index i holds bossBullet(i+1).txt, so bossBullet1.txt through bossBullet4.txt fill
			// indices 0 to 3.
			taBossGuns[i] = assetManager.get("temp/gun/bossBullet" + (i+1)+".txt",TextureAtlas.class);
		}
		tStandardQuitBtReady = assetManager.get("temp/standard/quitBtReady.png",Texture.class);
		tStandardQuitBtPress = assetManager.get("temp/standard/quitBtPress.png",Texture.class);
		tStandardContinueReady = assetManager.get("temp/standard/continueReady.png",Texture.class);
		tStandardContinuePress = assetManager.get("temp/standard/continuePress.png",Texture.class);
		tStandardPurchaseConfirmBg = assetManager.get("temp/shop/weapon/purchaseConfirmBg.png",Texture.class);
		tStandardConfirmYesButton = assetManager.get("temp/shop/weapon/confirmYesButton.png",Texture.class);
		tStandardConfirmNoButton = assetManager.get("temp/shop/weapon/confirmNoButton.png",Texture.class);
		//游戏结束
		tFinishBg = assetManager.get("temp/finish/finishBg.png",Texture.class);
		tFinishGameWinBg = assetManager.get("temp/finish/gameWinBg.png",Texture.class);
		tFinishWinTitle = assetManager.get("temp/finish/winTitle.png",Texture.class);

		tFinishLoseTitle = assetManager.get("temp/finish/loseTitle.png",Texture.class);
		tFinishRetryBtReady = assetManager.get("temp/finish/retryBtReady.png",Texture.class);
		tFinishRetryBtPress = assetManager.get("temp/finish/retryBtPress.png",Texture.class);
		tFinishGradeBg = assetManager.get("temp/finish/gradeBg.png",Texture.class);
		tFinishAmmorCondition = assetManager.get("temp/finish/ammorCondition.png",Texture.class);
		tFinishPercentN = assetManager.get("temp/finish/percentN.png",Texture.class);
		tFinishSelectMapBtReady = assetManager.get("temp/finish/selectMapBtReady.png",Texture.class);
		// Three entries. Index 0 holds fuhuoanniu.png, and indices 1 and 2 hold the files with
		// suffix 1 and 2.
		tFinishSelectFuhuo = new Texture[3];
		tFinishSelectFuhuo[0] = assetManager.get("temp/finish/fuhuoanniu.png",Texture.class);
		tFinishSelectFuhuo[1] = assetManager.get("temp/finish/fuhuoanniu1.png",Texture.class);
		tFinishSelectFuhuo[2] = assetManager.get("temp/finish/fuhuoanniu2.png",Texture.class);
		tFinishSelectMapBtPress = assetManager.get("temp/finish/selectMapBtPress.png",Texture.class);
		tFinishKillText = assetManager.get("temp/finish/killText.png",Texture.class);

		tHurt = assetManager.get("temp/standard/hurtFx.png",Texture.class);


		// This is called in the middle of the standard fetches. Fields assigned above this line
		// are already set when it runs, and the ones below are not.
		loadMapMain();
		tStandardButtonBg = assetManager.get("temp/standard/buttomBg.png",Texture.class);
		tStandardHeroHpBg = assetManager.get("temp/standard/heroHpBg.png",Texture.class);
		// The asset manager hands out one shared instance per path, so this filter applies
		// wherever this texture is drawn, not only here. Linear filtering smooths the image when
		// it is scaled.
		tStandardHeroHpBg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tStandardHeroHpBar = assetManager.get("temp/standard/heroHpBar.png",Texture.class);
		tStandardDiamondBg = assetManager.get("temp/standard/diamondBg.png",Texture.class);
		tStandardProgressBg = assetManager.get("temp/standard/progressBg.png",Texture.class);
		tStandardProgressBar = assetManager.get("temp/standard/progressBar.png",Texture.class);
		tStandardStageIndexBg = assetManager.get("temp/standard/stageIndexBg.png",Texture.class);
		tStandardHpRecover = assetManager.get("temp/standard/hpRecover.png",Texture.class);
		tStandardAuto1 = assetManager.get("temp/standard/auto1.png",Texture.class);
		tStandardAuto2 = assetManager.get("temp/standard/auto2.png",Texture.class);
		tStandardChangeGunLeftReady = assetManager.get("temp/standard/changeGunReady_left.png",Texture.class);
		tStandardChangeGunLeftPress = assetManager.get("temp/standard/changeGunPress_left.png",Texture.class);
		tStandardChangeGunRightReady = assetManager.get("temp/standard/changeGunReady_right.png",Texture.class);
		tStandardChangeGunRightPress = assetManager.get("temp/standard/changeGunPress_right.png",Texture.class);
		tStandardPauseBtRead = assetManager.get("temp/standard/pauseBtReady.png",Texture.class);
		tStandardPauseBtPress = assetManager.get("temp/standard/pauseBtPress.png",Texture.class);
		tStandardGemBg = assetManager.get("temp/standard/gemBg.png",Texture.class);
		tStandardGemX = assetManager.get("temp/standard/gem_x.png",Texture.class);
		tStandardSkillLockIcon = assetManager.get("temp/standard/skillLockIcon.png",Texture.class);

		tStandardDaoju1Region = assetManager.get("temp/standard/guangbiao.png",Texture.class);
		tStandardDaoju2 = assetManager.get("temp/standard/daoju2.png",Texture.class);
		tStandardSkillCdBar = assetManager.get("temp/standard/skillCdBar.png",Texture.class);
	}

	//----------------窗口------------------------------------------------
	public Texture tWindowBoard;					//公共背景
	public Texture tWindowGiftClose;				//X
	public Texture tWindowClose;					//X
	public Texture tWindowSettingTitle;			//设置标题
	public Texture tWindowSettingMusicText;		//音乐标签
	public Texture tWindowSettingSoundText;		//音效标签
	public Texture tWindowSettingVoiceOpen;		//音量--开
	public Texture tWindowSettingVoiceClose;		//音量--关
	public Texture tWindowRankTitle;				//充值标题
	public Texture tWindowItemChestBg;			//道具宝箱背景
	public Texture tWindowShopPurchaseNotification;
	public Texture tWindowPayWeaponBoard;
	public Texture tDayConfirmTitle;
	/**
	 * This only fetches, and throws like loadStandard does if a path is not loaded. pauseBg.png
	 * and itemFrameWait-style day assets are queued in preBase, and the rest must be queued and
	 * loaded before this call.
	 */
	private void loadWindow(){
		// This is the same file preBase queues as the pause background. The manager returns the
		// same instance, so the window board and the pause screen share one texture.
		tWindowBoard = assetManager.get("temp/standard/pauseBg.png",Texture.class);
		tWindowGiftClose = assetManager.get("temp/shop/gift/X.png",Texture.class);
		tWindowClose = assetManager.get("temp/setting/btnRoundClose.png",Texture.class);
		tWindowSettingTitle = assetManager.get("temp/setting/settingTitle.png",Texture.class);
		tWindowSettingMusicText = assetManager.get("temp/setting/musicText.png",Texture.class);
		tWindowSettingSoundText = assetManager.get("temp/setting/voiceText.png",Texture.class);
		tWindowSettingVoiceOpen = assetManager.get("temp/setting/voiceSwitchOpen.png",Texture.class);
		tWindowSettingVoiceClose = assetManager.get("temp/setting/voiceSwitchClose.png",Texture.class);
		tWindowRankTitle = assetManager.get("temp/shop/rmb/shopTitle.png",Texture.class);
		tWindowItemChestBg = assetManager.get("temp/item/ChestBg.png",Texture.class);
		tWindowShopPurchaseNotification =  assetManager.get("temp/shop/PurchaseNotification.png",Texture.class);
		tWindowPayWeaponBoard = assetManager.get("temp/shop/gift/chaoqiangbingren.png",Texture.class);
		tDayConfirmTitle =  assetManager.get("temp/day/confirmTitle.png",Texture.class);
	}

	//难度选择--------------------------------------------------------
	public Texture tWorldSelectCommonBg;
	public Texture tWorldBtnContinue;
	public Texture tWorldBtnContinuePress;

	//世界地图-------------------------------------------------------
	public Texture tWorldTextTitleSelectScene;
	public Texture[] tWorldMapMain;					//地图主界面(面板2)
	public Texture[] tWorldTitle;				//地图名称
	public Texture tWorldMapSelectBg;				//面板2选择关卡界面的背景图
	public Texture tWorldMapSelect;				//地图界面的选择框
	public Texture tWorldMapClose;				//地图的折叠
	public Texture tWorldMapOpen;					//地图的展开
	public Texture tWorldMapMovingBar;
	public Texture tWorldStageYellowFrame;
	public Texture tWorldStageBlackFrame;
	public Texture tWorldStageLock;
	/**
	 * This only fetches. The map backgrounds here are .jpg while most other files are .png, and
	 * each path must match the queued path exactly or get throws.
	 */
	private void loadWorld(){
		tWorldSelectCommonBg = assetManager.get("temp/difficult/selectCommonBg.jpg",Texture.class);
		tWorldBtnContinue = assetManager.get("temp/difficult/btnContinue.png",Texture.class);
		tWorldBtnContinuePress = assetManager.get("temp/difficult/btnContinuePress.png",Texture.class);
		tWorldTextTitleSelectScene = assetManager.get("temp/world/textTitleSelectScene.png",Texture.class);

		// Both arrays hold six entries and share the index, so tWorldMapMain[i] and tWorldTitle[i]
		// belong to the same map.
		tWorldMapMain = new Texture[6];
		tWorldTitle = new Texture[6];
		for(int i = 0;i < 6;i ++){
			// The i+1 makes the names 1-based: map1_main.jpg up to map6_main.jpg, with titles
			// mTitle1.png up to mTitle6.png.
			tWorldMapMain[i] = assetManager.get("temp/map/image/map"+(i+1)+"_main.jpg",Texture.class);
			tWorldTitle[i] = assetManager.get("temp/world/mTitle"+(i+1)+".png",Texture.class);
		}
		tWorldMapSelectBg = assetManager.get("temp/world/mapSelectBg.png",Texture.class);
		tWorldMapClose = assetManager.get("temp/world/mapClose.png",Texture.class);
		tWorldMapOpen = assetManager.get("temp/world/mapOpen.png",Texture.class);
		tWorldMapSelect = assetManager.get("temp/world/mapOpenSelect.png",Texture.class);
		tWorldMapMovingBar = assetManager.get("temp/world/movingBar.png",Texture.class);

		tWorldStageYellowFrame = assetManager.get("temp/world/yellowFrame.png",Texture.class);
		tWorldStageBlackFrame = assetManager.get("temp/world/blackFrame.png",Texture.class);
		tWorldStageLock = assetManager.get("temp/world/stagelock.png",Texture.class);
	}

	//关于游戏
	private void preAbout(){
		// AssetManager.load only queues a path. Nothing is read until later update() or
		// finishLoading() calls, and get on these paths fails until loading completes.
		assetManager.load("temp/shop/rmb/shopBg.png",Texture.class);
		assetManager.load("temp/help/aboutTitle.png",Texture.class);
		assetManager.load("temp/help/helpTitle.png",Texture.class);
	}

	//基础预加载
	private void preBase(){
		// This queues assets shared across screens, including pauseBg.png, which loadWindow later
		// fetches as the window board. Queue order does not matter for get; only finished loading
		// does.
		assetManager.load("temp/finish/Gold.png",Texture.class);
		assetManager.load("temp/finish/Diamond.png",Texture.class);
		assetManager.load("temp/standard/pauseBg.png",Texture.class);
		assetManager.load("temp/standard/pauseTitle.png",Texture.class);
		assetManager.load("temp/standard/diban.png",Texture.class);
		assetManager.load("temp/standard/mask.png",Texture.class);
		assetManager.load("temp/shop/rmb/itemBox.png",Texture.class);
		assetManager.load("temp/shop/rmb/btnBuyReady.png",Texture.class);
		assetManager.load("temp/buy.png",Texture.class);
		assetManager.load("temp/get.png",Texture.class);
		assetManager.load("temp/cover/lingqu.png",Texture.class);
		assetManager.load("temp/cover/goumai.png",Texture.class);
		assetManager.load("temp/shop/rmb/btnBuyPress.png",Texture.class);
		assetManager.load("temp/shop/rmb/discountTab.png",Texture.class);
		assetManager.load("temp/quest/iconGlod.png",Texture.class);
		assetManager.load("temp/quest/iconDiamond.png",Texture.class);
		//游戏引导
		assetManager.load("temp/dialogue/name.png",Texture.class);
		assetManager.load("temp/dialogue/dialog.png",Texture.class);
		assetManager.load("temp/dialogue/nextP.png",Texture.class);

		assetManager.load("temp/item/smallGold.png", Texture.class);
		assetManager.load("temp/item/mediumGold.png", Texture.class);
		assetManager.load("temp/item/muchGold.png", Texture.class);
		assetManager.load("temp/item/smallJewel.png", Texture.class);
		assetManager.load("temp/item/mediumJewel.png", Texture.class);
		assetManager.load("temp/item/muchJewel.png", Texture.class);
		
		//签到
		assetManager.load("temp/day/itemFrameWait.png",Texture.class);
		//商店
		assetManager.load("temp/shop/weapon/gunFrameequip.png",Texture.class);
		// The atlas is queued as a TextureAtlas. Its page images load as its dependencies, so they
		// need no separate load call.
		assetManager.load("temp/standard/bunker.txt",TextureAtlas.class);
		for(int i = 0;i < 16;i ++){
			// The i+1 makes the names 1-based: weaponSmall_1.png through weaponSmall_16.png.
			assetManager.load("temp/shop/weapon/weaponSmall_"+(i+1)+".png",Texture.class);
		}
		//小关卡结算
		assetManager.load("temp/finish/gradeS.png",Texture.class);
		assetManager.load("temp/finish/gradeA.png",Texture.class);
		assetManager.load("temp/finish/gradeB.png",Texture.class);
		assetManager.load("temp/finish/gradeC.png",Texture.class);
		assetManager.load("temp/finish/gradeD.png",Texture.class);
		assetManager.load("temp/finish/gradeE.png",Texture.class);
		assetManager.load("temp/standard/progressTab.png",Texture.class);
		assetManager.load("temp/shop/btnReturn.png",Texture.class);
		assetManager.load("temp/shop/btnReturnPress.png",Texture.class);
		assetManager.load("temp/skillUpgradeFail.png",Texture.class);
		assetManager.load("temp/shop/redCap.png", Texture.class);
		assetManager.load("temp/shop/rmb/bankMoney5.png", Texture.class);
		assetManager.load("temp/shop/rmb/bankMoney10.png", Texture.class);
		assetManager.load("temp/shop/rmb/bankMoney20.png", Texture.class);
		assetManager.load("temp/shop/rmb/bankMoney2.png", Texture.class);
		assetManager.load("temp/shop/rmb/bankMoney4.png", Texture.class);
		assetManager.load("temp/shop/rmb/bankMoney6.png", Texture.class);
		assetManager.load("temp/jiahao.png", Texture.class);
		assetManager.load("temp/addGold.png", Texture.class);
		assetManager.load("temp/addMoney.png", Texture.class);
		assetManager.load("temp/enemy/dikuang.png", Texture.class);
		assetManager.load("temp/enemy/xue.png", Texture.class);

	}

	private void preCard(){
		// This queues card images only. Nothing here fetches them into fields, so callers use the
		// same paths with get after loading.
		assetManager.load("temp/standard/card/dimian.png", Texture.class);
		assetManager.load("temp/standard/card/03.png", Texture.class);
		assetManager.load("temp/standard/card/01.png", Texture.class);
		assetManager.load("temp/standard/card/02.png", Texture.class);
		assetManager.load("temp/standard/card/text1.png", Texture.class);
		assetManager.load("temp/standard/card/text2.png", Texture.class);
		assetManager.load("temp/standard/card/kuang.png", Texture.class);
		assetManager.load("temp/standard/card/board2.png", Texture.class);
		assetManager.load("temp/standard/card/board3.png", Texture.class);
	} 


	//主界面预加载
	private void preCover(){
		// This queues the cover screen buttons in wait/press pairs. Both images of a pair must be
		// loaded before that button can be drawn in either state.
		assetManager.load("temp/cover/btnRankWait.png", Texture.class);
		assetManager.load("temp/cover/btnRankPress.png", Texture.class);
		assetManager.load("temp/cover/btnSettingWait.png", Texture.class);
		assetManager.load("temp/cover/btnSettingPress.png", Texture.class);
		assetManager.load("temp/cover/gengduoyouxi1.png", Texture.class);
		assetManager.load("temp/cover/gengduoyouxi.png", Texture.class);
		assetManager.load("temp/cover/btnInfoWait.png", Texture.class);
		assetManager.load("temp/cover/btnInfoPress.png", Texture.class);
		assetManager.load("temp/cover/btnHelpWait.png", Texture.class);
		assetManager.load("temp/cover/btnHelpPress.png", Texture.class);
		assetManager.load("temp/cover/tuichu.png", Texture.class);
	}
	
	//签到界面预加载
	private void preDay(){
		// The day label images come in three sets: plain, _a and _p. The _a and _p sets are queued
		// for days 1 to 5, and the plain set for days 2 to 5.
		assetManager.load("temp/day/bonusBtnWait.png", Texture.class);
		assetManager.load("temp/day/bonusBtnPress.png", Texture.class);
		assetManager.load("temp/day/textDay2.png", Texture.class);
		assetManager.load("temp/day/textDay3.png", Texture.class);
		assetManager.load("temp/day/textDay4.png", Texture.class);
		assetManager.load("temp/day/textDay5.png", Texture.class);
		
		assetManager.load("temp/day/textDay1_a.png", Texture.class);
		assetManager.load("temp/day/textDay2_a.png", Texture.class);
		assetManager.load("temp/day/textDay3_a.png", Texture.class);
		assetManager.load("temp/day/textDay4_a.png", Texture.class);
		assetManager.load("temp/day/textDay5_a.png", Texture.class);
		
		assetManager.load("temp/day/textDay1_p.png", Texture.class);
		assetManager.load("temp/day/textDay2_p.png", Texture.class);
		assetManager.load("temp/day/textDay3_p.png", Texture.class);
		assetManager.load("temp/day/textDay4_p.png", Texture.class);
		assetManager.load("temp/day/textDay5_p.png", Texture.class);
		
		assetManager.load("temp/day/bonusBg.png", Texture.class);
		assetManager.load("temp/day/ProcessDay.png", Texture.class);
		assetManager.load("temp/day/itemFrameNow.png", Texture.class);
		assetManager.load("temp/day/itemFrameEnd.png", Texture.class);
		
		assetManager.load("temp/day/confirmWait.png", Texture.class);
		assetManager.load("temp/day/confirmPress.png", Texture.class);
		
	}

}
