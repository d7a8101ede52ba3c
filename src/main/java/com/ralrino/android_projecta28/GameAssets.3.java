package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpriteBossRes;
import com.ralrino.android_projecta28.Actor.SpriteEnemyRes;

/**
 * Holds the textures, atlases and sounds for each screen group. Each private dispose helper first
 * unloads that group's file paths from assetManager, then calls dispose() on the held field
 * references.
 */
public class GameAssets implements Disposable{
	/**
	 * The length 3 fixes how many numbered gift paths disposeShopGift unloads and how many entries
	 * it disposes.
	 */
	public Texture[] tShopGiftXinshou = new Texture[3];

	public Texture tShopGiftTitleBoard;
	public Texture[] tShopGiftTitle;
	public Texture[] tShopGiftBtnNew;
	public Texture tShopGiftTehui,tShopGiftNew,tShopGiftDefense;

	public Texture tStandardButtonBg;
	public Texture tStandardHeroHpBg,tStandardHeroHpBar;//英雄血条
	public Texture tStandardDiamondBg;//金钻背景
	public Texture tStandardProgressBg,tStandardProgressBar;//进度条和背景
	public Texture tStandardStageIndexBg;
	public Texture tStandardHpRecover,tStandardAuto1,tStandardAuto2;
	public Texture tStandardChangeGunLeftReady,tStandardChangeGunLeftPress;
	public Texture tStandardChangeGunRightReady,tStandardChangeGunRightPress;
	public Texture tStandardPauseBtRead,tStandardPauseBtPress;
	public Texture tStandardGemBg,tStandardGemX,tStandardSkillLockIcon;
	public Texture tStandardDaoju1Region,tStandardDaoju2,tStandardSkillCdBar;

	public Texture tSLoadingComboKillBg,tSLoadingComboText,tSLoadingCriticalFx;
	public Texture tSLoadingComboCDBg,tSLoadingComboCD,tSLoadingSpreeText;
	public Texture tSLoadingComboKillFx,tSLoadingIconGold;

	public Texture tFinishBg,tFinishGameWinBg,tFinishWinTitle,tFinishLoseTitle;
	public Texture tFinishRetryBtReady,tFinishRetryBtPress;
	public Texture tFinishGradeBg,tFinishAmmorCondition,tFinishPercentN;
	public Texture tFinishSelectMapBtReady,tFinishSelectMapBtPress;
	public Texture[] tFinishSelectFuhuo;//三种按钮图片切换

	public Texture tFinishKillText;
	public Texture tHurt;

	public Texture tWindowBoard,tWindowGiftClose,tWindowClose;
	public Texture tWindowSettingTitle,tWindowSettingMusicText,tWindowSettingSoundText;
	public Texture tWindowSettingVoiceOpen,tWindowSettingVoiceClose;
	public Texture tWindowRankTitle,tWindowItemChestBg;
	public Texture tWindowShopPurchaseNotification,tWindowPayWeaponBoard;

	public Texture tShopUnlockBg;
	public Texture tShopUnlockButtonNormalReady,tShopUnlockButtonUltraReady;
	public Texture tShopUnlockText2;
	public Texture tShopUnlockDi,tShopUnlockYuan,tShopUnlockUpgrade;
	public Texture tShopUnlockXing,tShopUnlockXing2;
	public Texture tShopUpgradeGoumai;

	public Texture[][] tShopIcon;

	public Texture tDayConfirmTitle; //标题
	
	public Texture tShopBuyGiftTehuiIcon;
	public Texture tShopBuyWeaponIcon;
	public Texture tShopGetGiftTehuiIcon;
	public Texture tShopGetWeaponIcon;

	/**
	 * disposeStandard expects taEnemyRes to hold at least 16 atlases and taBossRes at least 4, and
	 * sets both to null afterwards. taBossGuns is walked by its own length.
	 */
	public TextureAtlas[] taEnemyRes;
	public TextureAtlas[] taBossRes;
	public TextureAtlas[] taBossGuns;

	/**
	 * Slots may be null and are skipped on dispose, but the array itself must be assigned before
	 * disposeSound runs.
	 */
	private Sound[] playerSound;

	public AssetManager assetManager;

	/**
	 * These are static, so every GameAssets instance shares them. Disposing them through one
	 * instance releases them for all.
	 */
	public static Texture tShopMaxLevel18,tShopMaxLevel20,tShopMaxLevelGirl;
	public static Texture tShopMaxLevelTitleMaxLevel,tShopMaxLevelTitleMaxLevel2;
	public static Texture tShopMaxLevelTitleUnlock,tShopMaxLevelTitleUnlock2;
	public static Texture tShopMaxLevelTo;
	public static Texture tShopMaxLevelButtonMaxLevelReady,tShopMaxLevelButtonUnlockReady;
	public static Texture tShopMaxLevelInfo;

	public Texture tShopMaxLevelBoardLeft,tShopMaxLevelBoardRight;
	public Texture tShopMaxLevelTextMaxLevel;
	
	/**
	 * AssetManager.unload throws for a path that is not loaded. Because all unloads come first,
	 * one bad path stops the method before any field below is disposed.
	 */
	private void disposeShopGift() {
		// The "00" prefix gives i=0 -> "temp/shop/gift/001.png" through i=2 -> "003.png". It only
		// yields three-digit names while the length stays at 9 or less; a tenth entry would map to
		// "0010.png".
		for (int i = 0; i < tShopGiftXinshou.length; i++) {
			assetManager.unload("temp/shop/gift/00" + (i + 1) + ".png");
		}
		assetManager.unload("temp/shop/gift/02.png");
		assetManager.unload("temp/shop/gift/04.png");
		assetManager.unload("temp/shop/gift/041.png");
		assetManager.unload("temp/shop/gift/042.png");
		assetManager.unload("temp/shop/gift/btn_new.png");
		assetManager.unload("temp/shop/gift/btn_new1.png");
		assetManager.unload("temp/shop/gift/btn_new2.png");
		assetManager.unload("temp/shop/gift/tehui.png");
		assetManager.unload("temp/shop/gift/xinshou.png");
		assetManager.unload("temp/shop/gift/defense.png");
		assetManager.unload("temp/shop/gift/libao1.png");
		assetManager.unload("temp/shop/gift/libao2.png");
		assetManager.unload("temp/shop/gift/libao11.png");
		assetManager.unload("temp/shop/gift/libao22.png");
		
		// Every slot must be filled, or dispose() on a null entry throws.
		for (int i = 0; i < tShopGiftXinshou.length; i++) {
			tShopGiftXinshou[i].dispose();
		}
		tShopGiftTitleBoard.dispose();
		
		// tShopGiftTitle and tShopGiftBtnNew must each have at least three entries. Fewer throws
		// an index error partway through the disposal.
		tShopGiftTitle[0].dispose();
		tShopGiftTitle[1].dispose();
		tShopGiftTitle[2].dispose();
		
		tShopGiftBtnNew[0].dispose();
		tShopGiftBtnNew[1].dispose();
		tShopGiftBtnNew[2].dispose();;
		
		tShopGiftTehui.dispose();
		tShopGiftNew.dispose();
		tShopGiftDefense.dispose();
		
		tShopGetGiftTehuiIcon.dispose();
		tShopGetWeaponIcon.dispose();
		
		tShopBuyGiftTehuiIcon.dispose();
		tShopBuyWeaponIcon.dispose();
	}

	/**
	 * Mixes static and instance fields. The static ones stay released for every instance once this
	 * runs.
	 */
	private void disposeShopMaxLevel() {

		assetManager.unload("temp/shop/upgrade/maxlevel/01.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/08.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/11.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/13.png");
		
		assetManager.unload("temp/shop/upgrade/maxlevel/03.png");
		
		assetManager.unload("temp/shop/upgrade/maxlevel/05.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/04.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/06.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/07.png");
		
		assetManager.unload("temp/shop/upgrade/maxlevel/18y.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/20y.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/meizi.png");
		
		assetManager.unload("temp/shop/upgrade/maxlevel/09.png");
		
		assetManager.unload("temp/shop/upgrade/maxlevel/payForMaxLevel.png");
		assetManager.unload("temp/shop/upgrade/maxlevel/unlockSkillToMaxLevel.png");
		
		// The eleven icon paths here (3 skill, 4, then 4) match the eleven tShopIcon entries
		// disposed below: rows of 3, 3 and 5.
		assetManager.unload("temp/shop/upgrade/HMskillIcon.png");
		assetManager.unload("temp/shop/upgrade/GkSkillIcon.png");
		assetManager.unload("temp/shop/upgrade/TmSKillIcon.png");
		
		assetManager.unload("temp/shop/upgrade/ammorIcon.png");
		assetManager.unload("temp/shop/upgrade/avoidIcon.png");
		assetManager.unload("temp/shop/upgrade/spikeIcon.png");
		assetManager.unload("temp/shop/upgrade/strikeIcon.png");
		
		assetManager.unload("temp/shop/upgrade/speedIcon.png");
		assetManager.unload("temp/shop/upgrade/damageIcon.png");
		assetManager.unload("temp/shop/upgrade/stunIcon.png");
		assetManager.unload("temp/shop/upgrade/pierceIcon.png");
		
		tShopMaxLevelTitleMaxLevel.dispose();
		tShopMaxLevelTitleMaxLevel2.dispose();
		tShopMaxLevelTitleUnlock.dispose();
		tShopMaxLevelTitleUnlock2.dispose();
		tShopMaxLevelTo.dispose();
		
		tShopMaxLevelBoardLeft.dispose();
		tShopMaxLevelBoardRight.dispose();

		
		// tShopMaxLevelTextLevel is declared at the end of the class, but it belongs to this
		// max-level group.
		tShopMaxLevelTextLevel.dispose();
		tShopMaxLevelTextMaxLevel.dispose();
		
		tShopMaxLevel18.dispose();
		tShopMaxLevel20.dispose();
		
		tShopMaxLevelGirl.dispose();
		
		tShopMaxLevelInfo.dispose();
		
		tShopMaxLevelButtonMaxLevelReady.dispose();
		tShopMaxLevelButtonUnlockReady.dispose();
		
		// tShopIcon is ragged. Rows 0 and 1 need at least 3 entries and row 2 at least 5.
		tShopIcon[0][0].dispose();
		tShopIcon[0][1].dispose();
		tShopIcon[0][2].dispose();
		
		tShopIcon[1][0].dispose();
		tShopIcon[1][1].dispose();
		tShopIcon[1][2].dispose();
		
		tShopIcon[2][0].dispose();
		tShopIcon[2][1].dispose();
		tShopIcon[2][2].dispose();
		tShopIcon[2][3].dispose();
		tShopIcon[2][4].dispose();
	}

	private void disposeShopUnlock() {
		assetManager.unload("temp/shop/unlock/buyTogetherBg.png");
		assetManager.unload("temp/shop/unlock/btNormal.png");
		assetManager.unload("temp/shop/unlock/btUltra.png");
		assetManager.unload("temp/shop/unlock/unlockText.png");
		assetManager.unload("temp/shop/unlock/di.png");
		assetManager.unload("temp/shop/unlock/yuan.png");
		assetManager.unload("temp/shop/unlock/goumai.png");
		assetManager.unload("temp/shop/unlock/upgrade.png");
		
		assetManager.unload("temp/shop/unlock/xing.png");
		assetManager.unload("temp/shop/unlock/xing2.png");
		
		
		tShopUnlockBg.dispose();

		tShopUnlockButtonNormalReady.dispose();
		tShopUnlockButtonUltraReady.dispose();
		tShopUnlockText2.dispose();
		tShopUnlockDi.dispose();
		tShopUnlockYuan.dispose();
		tShopUnlockUpgrade.dispose();
		tShopUnlockXing.dispose();
		tShopUnlockXing2.dispose();

		tShopUpgradeGoumai.dispose();
	}

	/**
	 * Only files named here are unloaded. A sound added elsewhere needs its path listed too.
	 */
	private void disposeSound() {
		assetManager.unload("temp/sound/fx_boardIn.ogg");
		assetManager.unload("temp/sound/fx_botton.ogg");
		assetManager.unload("temp/sound/fx_reward.ogg");
		assetManager.unload("temp/sound/fx_rBotton.ogg");
		assetManager.unload("temp/sound/fx_turnFx.ogg");
		assetManager.unload("temp/sound/fx_worldSelect.ogg");
		assetManager.unload("temp/sound/fx_quest.ogg");
		assetManager.unload("temp/sound/fx_btnClose.ogg");
		assetManager.unload("temp/sound/fx_stageSlim.ogg");
		assetManager.unload("temp/sound/fx_stageMap.ogg");
		assetManager.unload("temp/sound/fx_mapSelected.ogg");
		assetManager.unload("temp/sound/fx_upgrade.ogg");

		assetManager.unload("temp/sound/fx_skillSelected.ogg");
		assetManager.unload("temp/sound/fx_weaponScroll.ogg");
		assetManager.unload("temp/sound/fx_weaponSelect.ogg");
		assetManager.unload("temp/sound/fx_btnFlap.ogg");
		assetManager.unload("temp/sound/fx_purchaseFaild.ogg");
		assetManager.unload("temp/sound/fx_touchTC.ogg");
		assetManager.unload("temp/sound/fx_skillPress.ogg");
		assetManager.unload("temp/sound/fx_skill1.ogg");
		assetManager.unload("temp/sound/fx_skill2.ogg");
		assetManager.unload("temp/sound/fx_skill3.ogg");
		assetManager.unload("temp/sound/fx_hurt.ogg");
		assetManager.unload("temp/sound/fx_agantRescue.ogg");

		assetManager.unload("temp/sound/fx_changeGun.ogg");
		assetManager.unload("temp/sound/fx_nextWave.ogg");

		assetManager.unload("temp/sound/fx_fire1.ogg");
		assetManager.unload("temp/sound/fx_fire2.ogg");
		assetManager.unload("temp/sound/fx_fire3.ogg");
		assetManager.unload("temp/sound/fx_fire4.ogg");
		assetManager.unload("temp/sound/fx_fire5.ogg");
		assetManager.unload("temp/sound/fx_fire6.ogg");
		assetManager.unload("temp/sound/fx_fire7.ogg");
		assetManager.unload("temp/sound/fx_fire8.ogg");
		assetManager.unload("temp/sound/fx_fire9.ogg");
		assetManager.unload("temp/sound/fx_fire10.ogg");
		assetManager.unload("temp/sound/fx_fire11.ogg");
		assetManager.unload("temp/sound/fx_fire12.ogg");
		// Paths must match the loaded keys exactly, including "(1)" here and the spaces in
		// "fx_message 1.ogg" and "fx_bulletStruct 1.ogg".
		assetManager.unload("temp/sound/fx_fire13(1).ogg");
		assetManager.unload("temp/sound/fx_fire14.ogg");
		assetManager.unload("temp/sound/fx_fire15.ogg");
		assetManager.unload("temp/sound/fx_fire16.ogg");

		assetManager.unload("temp/sound/fx_bigBulletStruct.ogg");
		assetManager.unload("temp/sound/fx_spiece.ogg");
		assetManager.unload("temp/sound/fx_zombieExplode.ogg");
		assetManager.unload("temp/sound/fx_zombieDie.ogg");
		assetManager.unload("temp/sound/fx_finalWave.ogg");
		assetManager.unload("temp/sound/fx_messageFrame.ogg");
		assetManager.unload("temp/sound/fx_message 1.ogg");
		assetManager.unload("temp/sound/fx_die.ogg");
		assetManager.unload("temp/sound/fx_faild.ogg");
		assetManager.unload("temp/sound/fx_success.ogg");
		assetManager.unload("temp/sound/fx_bulletStruct 1.ogg");
		assetManager.unload("temp/sound/fx_bulletAimed.ogg");
		assetManager.unload("temp/sound/fx_boardOut.ogg");
		assetManager.unload("temp/sound/fx_bonus1.ogg");
		assetManager.unload("temp/sound/fx_bonus2.ogg");

		assetManager.unload("temp/sound/fx_achieve.ogg");
		assetManager.unload("temp/sound/fx_coins.ogg");
		assetManager.unload("temp/sound/fx_coinpickup.ogg");

		// Null entries are allowed, so a partly filled playerSound array disposes cleanly.
		for (int i = 0; i < playerSound.length; i++) {
			if (playerSound[i] != null)
				playerSound[i].dispose();
		}
	}

	/**
	 * Can run only once. The atlas arrays are set to null below, so a second call throws a
	 * NullPointerException at the enemy loop.
	 */
	private void disposeStandard() {
		// Unloads enemy1.txt through enemy16.txt. This count must stay equal to the 16 used for
		// taEnemyRes below.
		for (int i = 0; i < 16; i++)
			assetManager.unload("temp/enemy/enemy" + (i + 1) + ".txt");
		// Unloads boss1.txt through boss4.txt, paired with the 4 taBossRes entries.
		for (int i = 0; i < 4; i++)
			assetManager.unload("temp/enemy/boss" + (i + 1) + ".txt");
		
		assetManager.unload("temp/standard/bonusMedal40.png");
		assetManager.unload("temp/standard/bonusMedal50.png");
		assetManager.unload("temp/standard/bonusMedal70.png");
		
		assetManager.unload("temp/standard/bonusMedal100.png");
		

		
		assetManager.unload("temp/standard/comboKillBg.png");
		assetManager.unload("temp/standard/comboText.png");
		assetManager.unload("temp/standard/comboText1.png");
		assetManager.unload("temp/standard/comboText2.png");
		assetManager.unload("temp/standard/criticalFx.png");
		assetManager.unload("temp/standard/comboCDBg.png");
		assetManager.unload("temp/standard/comboCD.png");
		assetManager.unload("temp/standard/spreeText.png");
		assetManager.unload("temp/standard/comboKillFx.png");
		assetManager.unload("temp/standard/iconGlod.png");

		// Four boss bullet atlases are unloaded here, but taBossGuns is disposed below by its own
		// length, so the two counts are not tied together.
		for(int i = 0;i < 4;i ++)
			assetManager.unload("temp/gun/bossBullet" + (i + 1)  +".txt");
		
		
		
		assetManager.unload("temp/shop/weapon/purchaseConfirmBg.png");
		assetManager.unload("temp/shop/weapon/confirmYesButton.png");
		assetManager.unload("temp/shop/weapon/confirmNoButton.png");	
		
		assetManager.unload("temp/finish/finishBg.png");
		assetManager.unload("temp/finish/gameWinBg.png");
		assetManager.unload("temp/finish/winTitle.png");
		assetManager.unload("temp/finish/loseTitle.png");
		assetManager.unload("temp/finish/retryBtReady.png");
		assetManager.unload("temp/finish/retryBtPress.png");
		assetManager.unload("temp/finish/gradeBg.png");
		assetManager.unload("temp/finish/ammorCondition.png");
		assetManager.unload("temp/finish/percentN.png");
		assetManager.unload("temp/finish/selectMapBtReady.png");
		assetManager.unload("temp/finish/fuhuoanniu.png");
		assetManager.unload("temp/finish/fuhuoanniu1.png");
		assetManager.unload("temp/finish/fuhuoanniu2.png");
		assetManager.unload("temp/finish/selectMapBtPress.png");
		assetManager.unload("temp/finish/killText.png");
		
		assetManager.unload("temp/standard/hurtFx.png");
		

		assetManager.unload("temp/standard/buttomBg.png");

		assetManager.unload("temp/standard/heroHpBg.png");
		assetManager.unload("temp/standard/heroHpBar.png");

		assetManager.unload("temp/standard/diamondBg.png");

		assetManager.unload("temp/standard/progressBg.png");
		assetManager.unload("temp/standard/progressBar.png");

		assetManager.unload("temp/standard/stageIndexBg.png");

		assetManager.unload("temp/standard/hpRecover.png");
		assetManager.unload("temp/standard/auto1.png");
		assetManager.unload("temp/standard/auto2.png");
		assetManager.unload("temp/standard/changeGunReady_left.png");
		assetManager.unload("temp/standard/changeGunPress_left.png");
		assetManager.unload("temp/standard/changeGunReady_right.png");
		assetManager.unload("temp/standard/changeGunPress_right.png");
		assetManager.unload("temp/standard/pauseBtReady.png");
		assetManager.unload("temp/standard/pauseBtPress.png");

		assetManager.unload("temp/standard/gemBg.png");
		
		
		
		assetManager.unload("temp/standard/gem_x.png");

		assetManager.unload("temp/standard/skillLockIcon.png");
		assetManager.unload("temp/standard/guangbiao.png");
		assetManager.unload("temp/standard/daoju2.png");
		assetManager.unload("temp/standard/skillCdBar.png");

		// The count is hard-coded, not taken from the array length. The array must have at least
		// 16 non-null entries.
		for (int i = 0; i < 16; i++)
			taEnemyRes[i].dispose();
		// Clearing the reference makes any later use of taEnemyRes fail with a
		// NullPointerException instead of drawing from a disposed atlas.
		taEnemyRes = null;

		for (int i = 0; i < 4; i++)
			taBossRes[i].dispose();
		taBossRes = null;

		
		tSLoadingComboKillBg.dispose();
		tSLoadingComboText.dispose();
		tSLoadingCriticalFx.dispose();
		tSLoadingComboCDBg.dispose();
		tSLoadingComboCD.dispose();
		tSLoadingSpreeText.dispose();
		tSLoadingComboKillFx.dispose();
		tSLoadingIconGold.dispose();

		tFinishBg.dispose();
		tFinishGameWinBg.dispose();
		tFinishWinTitle.dispose();
		tFinishLoseTitle.dispose();
		tFinishRetryBtReady.dispose();
		tFinishRetryBtPress.dispose();
		tFinishGradeBg.dispose();
		tFinishAmmorCondition.dispose();
		tFinishPercentN.dispose();
		tFinishSelectMapBtReady.dispose();
		// tFinishSelectFuhuo must hold three textures, one for each button image it switches
		// between.
		tFinishSelectFuhuo[0].dispose();
		tFinishSelectFuhuo[1].dispose();
		tFinishSelectFuhuo[2].dispose();
		tFinishSelectMapBtPress.dispose();
		tFinishKillText.dispose();


		tHurt.dispose();

		SpriteEnemyRes.dispose();
		SpriteBossRes.dispose();

		tStandardButtonBg.dispose();

		tStandardHeroHpBg.dispose();
		tStandardHeroHpBar.dispose();

		tStandardDiamondBg.dispose();

		tStandardProgressBg.dispose();
		tStandardProgressBar.dispose();

		tStandardStageIndexBg.dispose();

		tStandardHpRecover.dispose();
		tStandardAuto1.dispose();
		tStandardAuto2.dispose();
		tStandardChangeGunLeftReady.dispose();
		tStandardChangeGunLeftPress.dispose();
		tStandardChangeGunRightReady.dispose();
		tStandardChangeGunRightPress.dispose();
		tStandardPauseBtRead.dispose();
		tStandardPauseBtPress.dispose();

		tStandardGemBg.dispose();

		tStandardGemX.dispose();

		tStandardSkillLockIcon.dispose();
		tStandardDaoju1Region.dispose();
		// This loop uses the array length, so any size works, but taBossGuns is not cleared
		// afterwards.
		for (int i = 0; i < taBossGuns.length; i++)
			taBossGuns[i].dispose();
		tStandardDaoju2.dispose();
		tStandardSkillCdBar.dispose();
	}

	

	

	/**
	 * Gathers paths from several folders (standard, shop/gift, setting, shop, item, day) because
	 * this group's textures are drawn from all of them.
	 */
	private void disposeWindow() {
		assetManager.unload("temp/standard/pauseBg.png");
		assetManager.unload("temp/shop/gift/X.png");

		assetManager.unload("temp/setting/btnRoundClose.png");
		assetManager.unload("temp/setting/settingTitle.png");
		assetManager.unload("temp/setting/musicText.png");
		assetManager.unload("temp/setting/voiceText.png");
		assetManager.unload("temp/setting/voiceSwitchOpen.png");
		assetManager.unload("temp/setting/voiceSwitchClose.png");
		assetManager.unload("temp/shop/rmb/shopTitle.png");
		assetManager.unload("temp/item/ChestBg.png");
		assetManager.unload("temp/shop/PurchaseNotification.png");
		assetManager.unload("temp/shop/gift/chaoqiangbingren.png");
		assetManager.unload("temp/day/confirmTitle.png");

		tWindowBoard.dispose();
		tWindowGiftClose.dispose();
		tWindowClose.dispose();
		tWindowSettingTitle.dispose();
		tWindowSettingMusicText.dispose();
		tWindowSettingSoundText.dispose();
		tWindowSettingVoiceOpen.dispose();
		tWindowSettingVoiceClose.dispose();
		tWindowRankTitle.dispose();
		tWindowItemChestBg.dispose();
		tWindowShopPurchaseNotification.dispose();
		tWindowPayWeaponBoard.dispose();
		tDayConfirmTitle.dispose();
	}

	

	/**
	 * Disposed by disposeShopMaxLevel with the other max-level textures, so it must be assigned
	 * before that runs.
	 */
	public Texture tShopMaxLevelTextLevel;

}
