package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.data.DataEnemy;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubText;

/**
 * Process-wide holder of shared textures, fonts and music. Every load method reads from
 * assetManager with get(), which in libGDX throws if the path has not finished loading. So each
 * group of files must be queued and fully loaded before its load method runs, and assetManager
 * must be set first.
 */
public class GameAssets implements Disposable {
	/**
	 * Holds the single instance for as long as the class stays loaded; nothing here resets it.
	 */
	private static GameAssets instance = null;
	//-----------------------------
	public AssetManager assetManager;
	/**
	 * Indexed 0..2 and filled by loadMusic; it stays null until that runs.
	 */
	private Music[] playerMusic;
	//-----------------------------通用资源
	public Texture tMoney, tGold, tScreenBlack, tGetBg, 
			tPauseBg, tPauseTitle,
			tBlack10_66, tBlack60_60,tBlack108_192,
			tMask,
			tPayItemBox, 
			tPayDiscountTab, 
			tBtnPayBuyReady, 
			tBtnPayBuyPress,
			tWeaponSmall[], 
			tGunFrameEquip, 
			tItemMediumGold, tItemSmallGold, tItemMuchGold,
			tItemSmallMoney, tItemMediumMoney, tItemMuchMoney, tItemFrameWait, tDayItemFrameNow,
					tDayItemFrameEnd,tShopBtnReturn, tShopBtnReturnPress, tGoldIcon, tMoneyIcon, tStandardProgressTab,
					tShopWeaponPayBoard,tEnemyHp,tEnemyHpBar,
					tBossHp, tBossHpBar,
			tFinishGradeS, tFinishGradeA, tFinishGradeB, tFinishGradeC,
					tFinishGradeD, tFinishGradeE, tBtnGet, tBtnCoverGet, tBtnCoverBuy, tBtnBuy,
					tDialogueName, tDialogue, tDialogueNext,
					tGMNotEnough, tShopRedCap, tAdd, tAddGold, tAddMoney,
					tBankButtonRMB2, tBankButtonRMB4, tBankButtonRMB5, tBankButtonRMB6,
					tBankButtonRMB10, tBankButtonRMB20;

	public Texture tSLoadingBg, tSLoadingBarBg, tSLoadingBar, tSLoadingTouchToContinue,
					tSLoadingImg[], tSLoadingText[];
	public Texture tWorldTitle[], tWorldMapMain[], tWorldTextTitleSelectScene, tWorldMapSelectBg,
					tWorldMapClose, tWorldMapOpen, tWorldMapSelect, tWorldMapMovingBar, tWorldSelectCommonBg,
					tWorldBtnContinue, tWorldBtnContinuePress, tWorldStageYellowFrame,
					tWorldStageBlackFrame, tWorldStageLock;
	public Texture tCoverBtnRankWait, tCoverBtnRankPress, tCoverBtnSettingWait, tCoverBtnSettingPress, tCoverBtnInfoWait, tCoverBtnInfoPress,
					tCoverBtnHelpWait, tCoverBtnHelpPress, tCoverBtnExit, tCoverBtnMORE, tCoverBtnMORE1;
	public Texture tCardBoard, tCardBack, tCardTitle, tCardGetAllReady, tCardText, tCardTextGetAll,
					tCardKuang, tCardBoard2, tCardBoard3;
	public Texture tCoverShopBg, tCoverAboutTitle, tCoverHelpTitle;
	public Texture tDayBonusBtnWait, tDayBonusBtnPress, tDayTextDay[], tDayTextDayA[], tDayTextDayP[],
					tDayBonusBg, tDayProcessDay, tDayBtnConfirmWait, tDayBtnConfirmPress;
	public TextureAtlas taWall;

	/**
	 * Sized 36 because loadFont fills indices 0..35. A font stored at index 36 needs this size
	 * raised, or the store throws ArrayIndexOutOfBoundsException.
	 */
	public BitmapFont bitmapFont[] = new BitmapFont[36];
	// -----------------------------

	public static GameAssets getInstance() {
		// Created lazily and not synchronized, so the first call must come from a single thread,
		// normally the render thread; two threads racing here could build two instances.
		if (instance == null)
			instance = new GameAssets();
		return instance;
	}
	
//---LOAD-----------------------------
	
	private void loadBase() {
		tScreenBlack = GameRes.getTexture(800, 480, Color.BLACK);
		tGold = assetManager.get("temp/finish/Gold.png", Texture.class);
		tMoney = assetManager.get("temp/finish/Diamond.png", Texture.class);
		tGetBg = assetManager.get("temp/standard/pauseBg.png", Texture.class);
		tPauseBg = assetManager.get("temp/standard/diban.png", Texture.class);
		tPauseTitle = assetManager.get("temp/standard/pauseTitle.png", Texture.class);
		tMask = assetManager.get("temp/standard/mask.png", Texture.class);
		
		tPayItemBox = assetManager.get("temp/shop/rmb/itemBox.png", Texture.class);
		tBtnPayBuyReady = assetManager.get("temp/shop/rmb/btnBuyReady.png", Texture.class);
		tBtnPayBuyPress = assetManager.get("temp/shop/rmb/btnBuyPress.png", Texture.class);		
		tPayDiscountTab = assetManager.get("temp/shop/rmb/discountTab.png", Texture.class);
		
		tBtnBuy = assetManager.get("temp/buy.png", Texture.class);
		tBtnGet = assetManager.get("temp/get.png", Texture.class);
		tBtnCoverGet = assetManager.get("temp/cover/lingqu.png", Texture.class);
		tBtnCoverBuy = assetManager.get("temp/cover/goumai.png", Texture.class);
		
		tGoldIcon = assetManager.get("temp/quest/iconGlod.png", Texture.class);
		tMoneyIcon = assetManager.get("temp/quest/iconDiamond.png", Texture.class);
		
		tDialogueName = assetManager.get("temp/dialogue/name.png", Texture.class);
		tDialogue = assetManager.get("temp/dialogue/dialog.png", Texture.class);
		tDialogueNext = assetManager.get("temp/dialogue/nextP.png", Texture.class);		
		// Runs after the three dialogue textures are assigned, so they are already set when it
		// runs.
		SubDialogue.createRes();

		tItemSmallGold = assetManager.get("temp/item/smallGold.png", Texture.class);
		tItemMediumGold = assetManager.get("temp/item/mediumGold.png", Texture.class);
		tItemMuchGold = assetManager.get("temp/item/muchGold.png", Texture.class);
		tItemSmallMoney = assetManager.get("temp/item/smallJewel.png", Texture.class);
		tItemMediumMoney = assetManager.get("temp/item/mediumJewel.png", Texture.class);
		tItemMuchMoney = assetManager.get("temp/item/muchJewel.png", Texture.class);
		tItemFrameWait = assetManager.get("temp/day/itemFrameWait.png", Texture.class);
		tGunFrameEquip = assetManager.get("temp/shop/weapon/gunFrameequip.png", Texture.class);

		taWall = assetManager.get("temp/standard/bunker.txt", TextureAtlas.class);
		tWeaponSmall = new Texture[16];
		// Slot i holds weaponSmall_(i+1).png, so slot 0 is weaponSmall_1 and slot 15 is
		// weaponSmall_16. This get has no class argument, so the result is cast unchecked to
		// Texture, and an asset of another type shows up as a ClassCastException here.
		for (int i = 0; i < 16; ++i) {
			tWeaponSmall[i] = assetManager.get("temp/shop/weapon/weaponSmall_" + String.valueOf(i + 1) + ".png");
		}
		tBlack10_66 = GameRes.getTexture(10, 66, Color.BLACK);
		tBlack60_60 = GameRes.getTexture(60, 60, Color.BLACK);
		tBlack108_192 = GameRes.getTexture(108, 192, Color.RED);
		tShopWeaponPayBoard = GameRes.getTexture(519, 307, Color.BLACK);
		tEnemyHp = GameRes.getTexture(50, 5, Color.BLACK);
		tEnemyHpBar = GameRes.getTexture(48, 3, Color.RED);
		tBossHp = assetManager.get("temp/enemy/dikuang.png",Texture.class);
		tBossHpBar = assetManager.get("temp/enemy/xue.png",Texture.class);
		
		tFinishGradeS = assetManager.get("temp/finish/gradeS.png", Texture.class);
		tFinishGradeA = assetManager.get("temp/finish/gradeA.png", Texture.class);
		tFinishGradeB = assetManager.get("temp/finish/gradeB.png", Texture.class);
		tFinishGradeC = assetManager.get("temp/finish/gradeC.png", Texture.class);
		tFinishGradeD = assetManager.get("temp/finish/gradeD.png", Texture.class);
		tFinishGradeE = assetManager.get("temp/finish/gradeE.png", Texture.class);

		tStandardProgressTab = assetManager.get("temp/standard/progressTab.png", Texture.class);
		tShopBtnReturn = assetManager.get("temp/shop/btnReturn.png", Texture.class);
		tShopBtnReturnPress = assetManager.get("temp/shop/btnReturnPress.png", Texture.class);
		//金币不足弹框
		tGMNotEnough = assetManager.get("temp/skillUpgradeFail.png", Texture.class);
		tShopRedCap = assetManager.get("temp/shop/redCap.png", Texture.class);
		//RMB-加按钮
		tBankButtonRMB5 = assetManager.get("temp/shop/rmb/bankMoney5.png", Texture.class);
		tBankButtonRMB10 = assetManager.get("temp/shop/rmb/bankMoney10.png", Texture.class);
		tBankButtonRMB20 = assetManager.get("temp/shop/rmb/bankMoney20.png", Texture.class);
		tBankButtonRMB2 = assetManager.get("temp/shop/rmb/bankMoney2.png", Texture.class);//RMB
		tBankButtonRMB4 = assetManager.get("temp/shop/rmb/bankMoney4.png", Texture.class);
		tBankButtonRMB6 = assetManager.get("temp/shop/rmb/bankMoney6.png", Texture.class);
		//加号
		tAdd = assetManager.get("temp/jiahao.png", Texture.class);
		//金币加RMB按钮
		tAddGold = assetManager.get("temp/addGold.png", Texture.class);
		tAddMoney = assetManager.get("temp/addMoney.png", Texture.class);
		// Placed last in loadBase, after every field above is assigned.
		DataEnemy.createRes();
	}
	
	private void loadSLoading() {
		tSLoadingBg = assetManager.get("temp/loading/loadingBg.png", Texture.class);
		tSLoadingBarBg = assetManager.get("temp/loading/loadingBarBg.png", Texture.class);
		tSLoadingBar = assetManager.get("temp/loading/loadingBar.png", Texture.class);
		tSLoadingTouchToContinue = assetManager.get("temp/touchToContinue.png", Texture.class);
		// Images and texts are paired by index, with slot i holding file i+1 in both arrays.
		tSLoadingImg = new Texture[3];
		tSLoadingText = new Texture[3];
		tSLoadingImg[0] = assetManager.get("temp/loading/loadingImg1.png", Texture.class);
		tSLoadingImg[1] = assetManager.get("temp/loading/loadingImg2.png", Texture.class);
		tSLoadingImg[2] = assetManager.get("temp/loading/loadingImg3.png", Texture.class);
		tSLoadingText[0] = assetManager.get("temp/loading/loadingText1.png", Texture.class);
		tSLoadingText[1] = assetManager.get("temp/loading/loadingText2.png", Texture.class);
		tSLoadingText[2] = assetManager.get("temp/loading/loadingText3.png", Texture.class);
	}
	
	private void loadMusic() {
		// Tracks are chosen by index: 0 cover, 1 in-game, 2 finish, as the file names show.
		playerMusic = new Music[3];
		playerMusic[0] = assetManager.get("temp/sound/music_cover.ogg", Music.class);
		playerMusic[1] = assetManager.get("temp/sound/music_ingame.ogg", Music.class);
		playerMusic[2] = assetManager.get("temp/sound/music_finish.ogg", Music.class);
		// Every track loops, so each plays until it is stopped.
		playerMusic[0].setLooping(true);
		playerMusic[1].setLooping(true);
		playerMusic[2].setLooping(true);
	}

	private void loadCover() {
		tCoverBtnRankWait = assetManager.get("temp/cover/btnRankWait.png", Texture.class);
		tCoverBtnRankPress = assetManager.get("temp/cover/btnRankPress.png", Texture.class);
		tCoverBtnSettingWait = assetManager.get("temp/cover/btnSettingWait.png", Texture.class);
		tCoverBtnSettingPress = assetManager.get("temp/cover/btnSettingPress.png", Texture.class);
		tCoverBtnMORE = assetManager.get("temp/cover/gengduoyouxi1.png", Texture.class);
		tCoverBtnMORE1 = assetManager.get("temp/cover/gengduoyouxi.png", Texture.class);
		tCoverBtnInfoWait = assetManager.get("temp/cover/btnInfoWait.png", Texture.class);
		tCoverBtnInfoPress = assetManager.get("temp/cover/btnInfoPress.png", Texture.class);
		tCoverBtnHelpWait = assetManager.get("temp/cover/btnHelpWait.png", Texture.class);
		tCoverBtnHelpPress = assetManager.get("temp/cover/btnHelpPress.png", Texture.class);
		tCoverBtnExit = assetManager.get("temp/cover/tuichu.png", Texture.class);
		
	}
	
	private void loadCard() {
		tCardBoard = assetManager.get("temp/standard/card/dimian.png", Texture.class);
		tCardBack = assetManager.get("temp/standard/card/03.png", Texture.class);
		tCardTitle = assetManager.get("temp/standard/card/01.png", Texture.class);
		tCardGetAllReady = assetManager.get("temp/standard/card/02.png", Texture.class);
		tCardText = assetManager.get("temp/standard/card/text1.png", Texture.class);
		tCardTextGetAll = assetManager.get("temp/standard/card/text2.png", Texture.class);
		tCardKuang = assetManager.get("temp/standard/card/kuang.png", Texture.class);
		tCardBoard2 = assetManager.get("temp/standard/card/board2.png", Texture.class);
		tCardBoard3 = assetManager.get("temp/standard/card/board3.png", Texture.class);
	}

	private void loadAbout() {
		tCoverShopBg = assetManager.get("temp/shop/rmb/shopBg.png", Texture.class);
		tCoverAboutTitle = assetManager.get("temp/help/aboutTitle.png", Texture.class);
		tCoverHelpTitle = assetManager.get("temp/help/helpTitle.png", Texture.class);
	}

	private void loadDay() {
		tDayBonusBtnWait = assetManager.get("temp/day/bonusBtnWait.png", Texture.class);
		tDayBonusBtnPress = assetManager.get("temp/day/bonusBtnPress.png", Texture.class);
		// Only slots 1 to 4 are filled, with days 2 to 5; this method leaves slot 0 null. The _a
		// and _p arrays below fill all five slots, slot k holding day k+1.
		tDayTextDay = new Texture[5];
		tDayTextDay[1] = assetManager.get("temp/day/textDay2.png", Texture.class);
		tDayTextDay[2] = assetManager.get("temp/day/textDay3.png", Texture.class);
		tDayTextDay[3] = assetManager.get("temp/day/textDay4.png", Texture.class);
		tDayTextDay[4] = assetManager.get("temp/day/textDay5.png", Texture.class);
		tDayTextDayA = new Texture[5];
		tDayTextDayA[0] = assetManager.get("temp/day/textDay1_a.png", Texture.class);
		tDayTextDayA[1] = assetManager.get("temp/day/textDay2_a.png", Texture.class);
		tDayTextDayA[2] = assetManager.get("temp/day/textDay3_a.png", Texture.class);
		tDayTextDayA[3] = assetManager.get("temp/day/textDay4_a.png", Texture.class);
		tDayTextDayA[4] = assetManager.get("temp/day/textDay5_a.png", Texture.class);
		tDayTextDayP = new Texture[5];
		tDayTextDayP[0] = assetManager.get("temp/day/textDay1_p.png", Texture.class);
		tDayTextDayP[1] = assetManager.get("temp/day/textDay2_p.png", Texture.class);
		tDayTextDayP[2] = assetManager.get("temp/day/textDay3_p.png", Texture.class);
		tDayTextDayP[3] = assetManager.get("temp/day/textDay4_p.png", Texture.class);
		tDayTextDayP[4] = assetManager.get("temp/day/textDay5_p.png", Texture.class);
		tDayBonusBg = assetManager.get("temp/day/bonusBg.png", Texture.class);
		tDayProcessDay = assetManager.get("temp/day/ProcessDay.png", Texture.class);
		tDayItemFrameNow = assetManager.get("temp/day/itemFrameNow.png", Texture.class);
		tDayItemFrameEnd = assetManager.get("temp/day/itemFrameEnd.png", Texture.class);
		tDayBtnConfirmWait = assetManager.get("temp/day/confirmWait.png", Texture.class);
		tDayBtnConfirmPress = assetManager.get("temp/day/confirmPress.png", Texture.class);				
	}

	/**
	 * Callers pick a font by slot number alone, so moving a file to another index changes what
	 * every user of that slot draws. Keep existing indices and append new fonts at the end.
	 */
	private void loadFont() {
		// -----------------------------0
		bitmapFont[0] = assetManager.get("temp/standard/HP.fnt", BitmapFont.class);
		bitmapFont[1] = assetManager.get("temp/standard/num_gold.fnt", BitmapFont.class);
		bitmapFont[2] = assetManager.get("temp/standard/num_jewel.fnt", BitmapFont.class);
		bitmapFont[3] = assetManager.get("temp/standard/mTitleNum.fnt", BitmapFont.class);
		bitmapFont[4] = assetManager.get("temp/standard/priceNum.fnt", BitmapFont.class);
		bitmapFont[5] = assetManager.get("temp/standard/num_combo.fnt", BitmapFont.class);
		bitmapFont[6] = assetManager.get("temp/standard/num_kill.fnt", BitmapFont.class);
		bitmapFont[7] = assetManager.get("temp/standard/gem_num.fnt", BitmapFont.class);
		bitmapFont[8] = assetManager.get("temp/font/awardNum.fnt", BitmapFont.class);
		bitmapFont[9] = assetManager.get("temp/standard/num_award.fnt", BitmapFont.class);
		bitmapFont[10] = assetManager.get("temp/quest/QuestTextTitle.fnt", BitmapFont.class);
		bitmapFont[11] = assetManager.get("temp/quest/QuestNum.fnt", BitmapFont.class);
		bitmapFont[12] = assetManager.get("temp/quest/QuestTextRunning.fnt", BitmapFont.class);
		bitmapFont[13] = assetManager.get("temp/quest/QuestTextFinish.fnt", BitmapFont.class);
		bitmapFont[14] = assetManager.get("temp/shop/upgrade/skillCurText.fnt", BitmapFont.class);
		bitmapFont[15] = assetManager.get("temp/shop/upgrade/skillLvText.fnt", BitmapFont.class);

		// -------------------------------4 枪未解锁板子上的字
		bitmapFont[16] = assetManager.get("temp/shop/unlock/shengjiziti2.fnt", BitmapFont.class);
		bitmapFont[17] = assetManager.get("temp/shop/weapon/textWeapon.fnt", BitmapFont.class);
		bitmapFont[18] = assetManager.get("temp/shop/weapon/itemNameText.fnt", BitmapFont.class);
		bitmapFont[19] = assetManager.get("temp/shop/weapon/textProperty.fnt", BitmapFont.class);
		bitmapFont[20] = assetManager.get("temp/shop/weapon/textEquipNum.fnt", BitmapFont.class);
		bitmapFont[21] = assetManager.get("temp/shop/upgrade/weaponPriceTextGold.fnt", BitmapFont.class);
		bitmapFont[22] = assetManager.get("temp/shop/upgrade/weaponPriceTextJewel.fnt", BitmapFont.class);

		bitmapFont[23] = assetManager.get("temp/world/MapTitle.fnt", BitmapFont.class);
		bitmapFont[24] = assetManager.get("temp/world/num_MapSeq.fnt", BitmapFont.class);
		bitmapFont[25] = assetManager.get("temp/shop/textNotification.fnt", BitmapFont.class);
		bitmapFont[26] = assetManager.get("temp/dialogue/dialogText.fnt", BitmapFont.class); 
		
		bitmapFont[27] = assetManager.get("temp/shop/game/zi.fnt", BitmapFont.class); 
		bitmapFont[28] = assetManager.get("temp/help/helpTxt.fnt", BitmapFont.class); 
		bitmapFont[29] = assetManager.get("temp/shop/rmb/num_RMB.fnt", BitmapFont.class);
		bitmapFont[30] = assetManager.get("temp/help/infoText.fnt", BitmapFont.class);
		bitmapFont[31] = assetManager.get("temp/shop/upgrade/maxlevel/zi.fnt", BitmapFont.class);
		bitmapFont[32] = assetManager.get("temp/standard/card/zi.fnt", BitmapFont.class);
		bitmapFont[33] = assetManager.get("temp/dialogue/2.fnt", BitmapFont.class);
		bitmapFont[34] = assetManager.get("temp/standard/num_combo1.fnt", BitmapFont.class);
		bitmapFont[35] = assetManager.get("temp/standard/num_combo2.fnt", BitmapFont.class);
		// Runs only after all 36 slots are filled, so anything it reads from bitmapFont is already
		// set.
		SubText.createRes();
	}
	
	/**
	 * Each path here must match, character for character, the key it was loaded under.
	 * AssetManager.unload throws for a path it does not hold, so calling this twice, or before the
	 * world assets were loaded, throws. The texture fields keep their references afterwards and
	 * must be refilled before they are drawn again.
	 */
	private void disposeWorld() {
		assetManager.unload("temp/difficult/selectCommonBg.jpg");
		assetManager.unload("temp/difficult/btnContinue.png");
		assetManager.unload("temp/difficult/btnContinuePress.png");
		assetManager.unload("temp/world/textTitleSelectScene.png");
		// i runs 0..5 for files 1..6: i = 0 unloads map1_main.jpg and mTitle1.png, i = 5 unloads
		// map6_main.jpg and mTitle6.png. The map and title arrays need at least six entries for
		// the loop below.
		for (int i = 0; i < 6; ++i) {
			assetManager.unload("temp/map/image/map" + String.valueOf(i + 1) + "_main.jpg");
			assetManager.unload("temp/world/mTitle" + String.valueOf(i + 1) + ".png");
		}
		assetManager.unload("temp/world/mapSelectBg.png");
		assetManager.unload("temp/world/mapClose.png");
		assetManager.unload("temp/world/mapOpen.png");
		assetManager.unload("temp/world/mapOpenSelect.png");
		assetManager.unload("temp/world/movingBar.png");
		assetManager.unload("temp/world/yellowFrame.png");
		assetManager.unload("temp/world/blackFrame.png");
		assetManager.unload("temp/world/stagelock.png");

		tWorldSelectCommonBg.dispose();
		tWorldBtnContinue.dispose();
		tWorldBtnContinuePress.dispose();
		tWorldTextTitleSelectScene.dispose();
		for (int i = 0; i < 6; ++i) {
			tWorldMapMain[i].dispose();
			tWorldTitle[i].dispose();
		}
		tWorldMapSelectBg.dispose();
		tWorldMapClose.dispose();
		tWorldMapOpen.dispose();
		tWorldMapSelect.dispose();
		tWorldMapMovingBar.dispose();
		tWorldStageYellowFrame.dispose();
		tWorldStageBlackFrame.dispose();
		tWorldStageLock.dispose();
		
	}

}
