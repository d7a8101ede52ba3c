package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

/**
 * Holds every texture, atlas, font and sound the game draws or plays, and releases them in
 * per-screen groups. Paths passed to unload must match the paths used when the assets were loaded.
 */
public class GameAssets implements Disposable {
    /**
     * The single shared instance. The constructor is private, so only this class can create it.
     */
    private static GameAssets instance = null;

    private boolean isDayRes, isWorldRes, isGameRes, isShopRes,
            isLoadingRes;

    private String mapMainPath;
    private int mapAccesaryNumber;
    private String mapAccesaryPath;

    public AssetManager assetManager;
    /**
     * Fixed at 36 slots. An index outside 0..35 throws ArrayIndexOutOfBoundsException.
     */
    public BitmapFont[] bitmapFont = new BitmapFont[36];

    public Texture tMask,tWorldTextTitleSelectScene,tShopBackground,
    tAdd,tAddGold,tAddMoney,tScreenBlack,tBlack10_66,tBlack60_60,tBlack108_192,
    tBossHp,tBossHpBar,
    tShopGunFrameUnequip,tShopRedCap,tGMNotEnough;
    public Texture tCoverShopBg,
    		tCoverAboutTitle,tCoverHelpTitle, //跳转到帮助
    		tCoverBtnHelpWait,tCoverBtnHelpPress,
    		tCoverBtnInfoWait,tCoverBtnInfoPress,
    		tCoverBtnMORE,tCoverBtnMORE1,
    		tCoverBtnRankWait,tCoverBtnRankPress,
    		tCoverBtnSettingWait,tCoverBtnSettingPress,
    		tCoverBtnExit;
    public Texture tCardKuang,tCardBoard,tCardBoard2,tCardBoard3,tCardText,tCardTextGetAll,
    tCardTitle,tCardBack,tCardGetAllReady;
    public Texture tHurt;

    public Texture tBtnCoverGet;
    public Texture tBtnCoverBuy;

    public Texture tWindowItemChestBg,tWindowGiftClose,tWindowClose,tWindowBoard,tWindowRankTitle,tWindowSettingTitle,
    	      tWindowSettingSoundText,tWindowSettingMusicText,tWindowSettingVoiceOpen,tWindowSettingVoiceClose,
    	      tWindowShopPurchaseNotification,tWindowPayWeaponBoard;

    public Texture tBankButtonRMB2,tBankButtonRMB4,tBankButtonRMB5,tBankButtonRMB6,
    tBankButtonRMB10,tBankButtonRMB20;
    public Texture tBtnBuy,tBtnGet,tBtnPayBuyPress,tBtnPayBuyReady,tPayDiscountTab,tPayItemBox;
    public Texture tDayBonusBg,tDayBonusBtnPress,tDayBonusBtnWait,tDayBtnConfirmPress,tDayBtnConfirmWait,
    tDayConfirmTitle,tDayItemFrameEnd,tDayItemFrameNow,tDayProcessDay;
    public Texture[] tDayTextDay,tDayTextDayA,tDayTextDayP;
    public Texture tDialogue,tDialogueName,tDialogueNext;
    public Texture tEnemyHp,tEnemyHpBar;
    public Texture tFinishAmmorCondition,tFinishBg,tFinishGameWinBg,
    tFinishGradeS,tFinishGradeA,tFinishGradeB,tFinishGradeC,tFinishGradeD,tFinishGradeE,tFinishGradeBg,
    tFinishKillText,tFinishLoseTitle,tFinishPercentN,tFinishRetryBtPress,tFinishRetryBtReady,
    tFinishSelectMapBtPress,tFinishSelectMapBtReady,tFinishWinTitle;
    public Texture[] tFinishSelectFuhuo;
    public Texture tGetBg,tGold,tGoldIcon,tMoney,tMoneyIcon,tGunFrameEquip,tPauseBg,tPauseTitle;
    public Texture tItemFrameWait,tItemSmallGold,tItemMediumGold,tItemMuchGold,
    tItemSmallMoney,tItemMediumMoney,tItemMuchMoney;
    public Texture[] tMapAccesary;
    public Texture tMapMain,tMapWaveComingText,tMapWaveComingNextText;
    public Texture tSLoadingBar,tSLoadingBarBg,tSLoadingBg,tSLoadingComboCD,tSLoadingComboCDBg,
    tSLoadingComboKillBg,tSLoadingComboKillFx,tSLoadingComboText,tSLoadingComboText1,tSLoadingComboText2,
    tSLoadingCriticalFx,tSLoadingIconGold,tSLoadingSpreeText,tSLoadingTouchToContinue;
    public Texture[] tSLoadingImg,tSLoadingText;
    public Texture tShopBigArrtibuteBg,tShopBtnReturn,tShopBtnReturnPress,tShopBtnStartEu,tShopBtnStartEuPress,
    tShopBuyGiftTehuiIcon,tShopBuyWeaponIcon,tShopChangeGunBg,tShopChangeMark,tShopConfirmNoButton,
    tShopConfirmYesButton,tShopCritIconSmall,tShopCurrentWeaponBg,tShopDLine,tShopDeletGunMark,
    tShopEquipBoardNull,tShopFrame,tShopFrameLock,tShopFrameMax,tShopFrameSelect,
    tShopGetGiftTehuiIcon,tShopGetWeaponIcon,tShopGiftDefense,tShopGiftNew,tShopGiftTehui,
    tShopGiftTitleBoard,tShopGunAttributeBar,tShopMaxLevelBoardLeft,tShopMaxLevelBoardRight,
    tShopMaxLevelTextLevel,tShopMaxLevelTextMaxLevel,tShopPierceIconSmall,tShopPurchaseConfirmBg,
    tShopScrollBg,tShopScrollCap,tShopSelectGunArrow,tShopSkillDiscripBg,tShopSkillText,
    tShopStunIconSmall,tShopTagEquipment,tShopTagEquipmentSelect,tShopTagUpgrade,tShopTagUpgradeSelect;
    public Texture[] tShopGiftBtnNew,tShopGiftTitle;
    /**
     * Fixed at 3 entries. The other Texture arrays are left null here and must be created before
     * use.
     */
    public Texture[] tShopGiftXinshou = new Texture[3];
    public Texture[][] tShopIcon,tShopIconLock,tShopInfo,tShopLock,tShopTitle;
    public Texture tShopUnlockBg,tShopUnlockButtonNormalReady,tShopUnlockButtonUltraReady,tShopUnlockDi,
    tShopUnlockText2,tShopUnlockUpgrade,tShopUnlockXing,tShopUnlockXing2,tShopUnlockYuan;
    public Texture tShopUpgradeBg,tShopUpgradeBlue,tShopUpgradeBluePress,tShopUpgradeGoumai,
    tShopUpgradeYellow,tShopUpgradeYellowPress;
    public Texture[] tShopWeaponBig;
    public Texture tShopWeaponEquipButton,tShopWeaponHaveEquipButton,tShopWeaponLocked,tShopWeaponLockedCircle,
    tShopWeaponPayBoard,tShopWeaponPurchaseButton,tShopWeaponSelectBg;
    /**
     * These textures are static, unlike the rest, so they belong to the class and not to the
     * instance. They stay referenced after the instance is released.
     */
    public static Texture tShopMaxLevel18,tShopMaxLevel20,tShopMaxLevelButtonMaxLevelReady,
    tShopMaxLevelButtonUnlockReady,tShopMaxLevelGirl,tShopMaxLevelInfo,tShopMaxLevelTitleMaxLevel,
    tShopMaxLevelTitleMaxLevel2,tShopMaxLevelTitleUnlock,tShopMaxLevelTitleUnlock2,tShopMaxLevelTo;
    public Texture tStandardAuto1,tStandardAuto2,tStandardButtonBg,tStandardChangeGunLeftPress,
    tStandardChangeGunLeftReady,tStandardChangeGunRightPress,tStandardChangeGunRightReady,
    tStandardConfirmNoButton,tStandardConfirmYesButton,tStandardContinuePress,tStandardContinueReady,
    tStandardDaoju1Region,tStandardDaoju2,tStandardDiamondBg,tStandardGemBg,tStandardGemX,
    tStandardHeroHpBar,tStandardHeroHpBg,tStandardHpRecover,tStandardPauseBtPress,tStandardPauseBtRead,
    tStandardProgressBar,tStandardProgressBg,tStandardProgressTab,tStandardPurchaseConfirmBg,
    tStandardQuitBtPress,tStandardQuitBtReady,tStandardSkillCdBar,tStandardSkillLockIcon,
    tStandardStageIndexBg;
    public Texture[] tWeaponSmall;
    public Texture tWorldBtnContinue,tWorldBtnContinuePress,tWorldMapClose,tWorldMapMovingBar,tWorldMapOpen,
    tWorldMapSelect,tWorldMapSelectBg,tWorldSelectCommonBg,tWorldStageBlackFrame,tWorldStageLock,
    tWorldStageYellowFrame;
    public Texture[] tWorldMapMain,tWorldTitle;

    // Sound ids, assigned by counting up soundCount as the sounds are loaded
	    private byte soundCount;
	    public static byte SOUND_BUTTON;
	    public static byte SOUND_WORLDSELECT;
	    public static byte SOUND_STAGESLIM;
	    public static byte SOUND_STAGEMAP;
	    public static byte SOUND_QUESTFINISH;
	    public static byte SOUND_SUCCESS;
	    public static byte SOUND_CHANGEGUN;
	    public static byte SOUND_TURNFX;
	    public static byte SOUND_SLOTICON;
	    public static byte SOUND_BOX;
	    public static byte SOUND_COINS;
	    public static byte SOUND_FIRE1;
	    public static byte SOUND_FIRE2;
	    public static byte SOUND_FIRE3;
	    public static byte SOUND_FIRE4;
	    public static byte SOUND_FIRE5;
	    public static byte SOUND_FIRE6;
	    public static byte SOUND_FIRE7;
	    public static byte SOUND_FIRE8;
	    public static byte SOUND_FIRE9;
	    public static byte SOUND_FIRE10;
	    public static byte SOUND_FIRE11;
	    public static byte SOUND_FIRE12;
	    public static byte SOUND_FIRE13;
	    public static byte SOUND_FIRE14;
	    public static byte SOUND_FIRE15;
	    public static byte SOUND_FIRE16;
	    public static byte SOUND_WEAPONSCROLL;
	    public static byte SOUND_TOUCHTC;
	    public static byte SOUND_BULLETAIM;
	    public static byte SOUND_EXPLODE;
	    public static byte SOUND_BULLETSTRUCT;
	    public static byte SOUND_HERODIE;
	    public static byte SOUND_ZOMBIE_EXPLODE;
	    public static byte SOUND_ZOMBIE_Die;
	    public static byte SOUND_BOUNSTIME;
	    public static byte SOUND_BONUSHIT;
	    public static byte SOUND_BOARDIN;
	    public static byte SOUND_FINALWAVE;
	    public static byte SOUND_NEXTWAVE;
	    public static byte SOUND_BOARDOUT;
	    public static byte SOUND_ACHIEVE;
	    public static byte SOUND_BOXFLY;
	    public static byte SOUND_SKILL1;
	    public static byte SOUND_SKILL2;
	    public static byte SOUND_SKILL3;
	    public static byte SOUND_SKILLSELECT;
	    public static byte SOUND_GOLD_PICKUP;
	    public static byte SOUND_SKILLPRESS;
	    public static byte SOUND_QUEST;
	    public static byte SOUND_WEAPONSELECT;
	    public static byte SOUND_MESSAGEFRAME;
	    public static byte SOUND_MESSAGE;
	    public static byte SOUND_BTNFLAP;
	    public static byte SOUND_SPIECE;
	    public static byte SOUND_PURCHASEFAILD;
	    public static byte SOUND_RBUTTON;
	    public static byte SOUND_AGANTRESCUE;
	    public static byte SOUND_BTNCLOSE;
	    public static byte SOUND_HURT;
	    public static byte SOUND_REWARD;
	    public static byte SOUND_FAILD;
	    public static byte SOUND_UPGRADE;
	    public static byte SOUND_MAPSELECT;

    private Music[] playerMusic;
    private Sound[] playerSound;
    /**
     * -1 means no track is selected. It can never be used as an array index, so code that indexes
     * by a music id must check for it first.
     */
    public static final byte MUSIC_NULL = -1;
    public static final byte MUSIC_COVER = 0;
    public static final byte MUSIC_STANDARD = 1;
    public static final byte MUSIC_FINISH = 2;
    //当前音乐
    private int music;

    public TextureAtlas taHero,taGuns,taWall;
    public TextureAtlas[] taEnemyRes,taBossRes,taBossGuns;

    /**
     * All unload calls in this class go through the AssetManager created here.
     */
    private GameAssets() {
        if (assetManager == null) {
            assetManager = new AssetManager();
        }
    }

    /**
     * 地图主图及波次提示的资源
     */
    private void disporeMapMain() {

        // The path is rebuilt from mapMainPath, so mapMainPath must still hold the value used when
        // this map was loaded. If it has changed, unload is given a path that was never loaded,
        // and AssetManager throws for an asset that is not loaded.
        assetManager.unload("temp/map/image/"+mapMainPath+"_main.jpg");
        assetManager.unload("temp/standard/waveComingText.png");
        assetManager.unload("temp/standard/waveComingNextText.png");
        // These three fields must refer to the textures loaded for the paths above.
        tMapMain.dispose();
        tMapWaveComingText.dispose();
        tMapWaveComingNextText.dispose();

    }


	/**
     * about页面的资源
     */
    private void disposeAbout() {
    	
        // The about screen uses the shop background path. AssetManager counts references, so this
        // unload only frees the file once every loader of that path has unloaded it.
        assetManager.unload("temp/shop/rmb/shopBg.png");
        assetManager.unload("temp/help/aboutTitle.png");
        assetManager.unload("temp/help/helpTitle.png");
        tCoverShopBg.dispose();
        tCoverAboutTitle.dispose();
        tCoverHelpTitle.dispose();
        
    }

    /**
     * 基础资源全部卸载
     **/
    private void disposeBase() {
        // Releases the assets shared by most screens. This should run only when no screen still
        // draws any of them, because every field below is disposed unconditionally.
        assetManager.unload("temp/finish/Gold.png");
        assetManager.unload("temp/finish/Diamond.png");
        assetManager.unload("temp/standard/pauseBg.png");
        assetManager.unload("temp/standard/pauseTitle.png");
        assetManager.unload("temp/standard/diban.png");
        assetManager.unload("temp/standard/mask.png");

        assetManager.unload("temp/shop/rmb/itemBox.png");
        assetManager.unload("temp/shop/rmb/btnBuyReady.png");
        assetManager.unload("temp/buy.png");
        assetManager.unload("temp/get.png");
        assetManager.unload("temp/cover/lingqu.png");
        assetManager.unload("temp/cover/goumai.png");
        assetManager.unload("temp/shop/rmb/btnBuyPress.png");
        assetManager.unload("temp/shop/rmb/discountTab.png");
        assetManager.unload("temp/quest/iconGlod.png");
        assetManager.unload("temp/quest/iconDiamond.png");

        assetManager.unload("temp/dialogue/name.png");
        assetManager.unload("temp/dialogue/dialog.png");
        
        assetManager.unload("temp/dialogue/nextP.png");
        assetManager.unload("temp/item/smallGold.png");
        assetManager.unload("temp/item/mediumGold.png");
        assetManager.unload("temp/item/muchGold.png");
        assetManager.unload("temp/item/smallJewel.png");
        assetManager.unload("temp/item/mediumJewel.png");
        assetManager.unload("temp/item/muchJewel.png");

        assetManager.unload("temp/day/itemFrameWait.png");
        assetManager.unload("temp/shop/weapon/gunFrameequip.png");
        
        assetManager.unload("temp/finish/gradeS.png");
        assetManager.unload("temp/finish/gradeA.png");
        assetManager.unload("temp/finish/gradeB.png");
        assetManager.unload("temp/finish/gradeC.png");
        assetManager.unload("temp/finish/gradeD.png");
        assetManager.unload("temp/finish/gradeE.png");
        
        assetManager.unload("temp/standard/progressTab.png");
        assetManager.unload("temp/shop/btnReturn.png");
        assetManager.unload("temp/shop/btnReturnPress.png");
        assetManager.unload("temp/skillUpgradeFail.png");
        assetManager.unload("temp/shop/redCap.png");
        assetManager.unload("temp/shop/rmb/bankMoney5.png");
    	assetManager.unload("temp/shop/rmb/bankMoney10.png");
    	assetManager.unload("temp/shop/rmb/bankMoney20.png");
    	assetManager.unload("temp/shop/rmb/bankMoney2.png");
    	assetManager.unload("temp/shop/rmb/bankMoney4.png");
    	assetManager.unload("temp/shop/rmb/bankMoney6.png");
    	
    	assetManager.unload("temp/jiahao.png");
    	assetManager.unload("temp/addGold.png");
    	assetManager.unload("temp/addMoney.png");
    	assetManager.unload("temp/enemy/dikuang.png");
    	assetManager.unload("temp/enemy/xue.png");
    	
        // The texture disposes below are separate from the path unloads above, and the two lists
        // do not pair one to one. tScreenBlack, tGMNotEnough, taWall, the black fills and the
        // weapon icons are disposed here with no matching unload in this method. When adding an
        // asset, add both its unload and its dispose.
        tScreenBlack.dispose();
        tGold.dispose();
        tMoney.dispose();
        tGetBg.dispose();
        tPauseBg.dispose();
        tPauseTitle.dispose();
        tMask.dispose();
        tPayItemBox.dispose();
        tBtnPayBuyReady.dispose();
        tBtnPayBuyPress.dispose();
        tPayDiscountTab.dispose();
        tBtnBuy.dispose();
        tBtnGet.dispose();
        tBtnCoverGet.dispose();
        tBtnCoverBuy.dispose();
        tGoldIcon.dispose();
        tMoneyIcon.dispose();
        tDialogueName.dispose();
        tDialogue.dispose();
        tDialogueNext.dispose();
        tItemSmallGold.dispose();
        tItemMediumGold.dispose();
        tItemMuchGold.dispose();
        tItemSmallMoney.dispose();
        tItemMediumMoney.dispose();
        tItemMuchMoney.dispose();
        tItemFrameWait.dispose();
        tGunFrameEquip.dispose();
        taWall.dispose();
        
        // Assumes tWeaponSmall holds at least 16 non-null textures. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a null entry throws NullPointerException partway
        // through, leaving the remaining textures undisposed.
        for(int	i=0;i<16;i++){
        	tWeaponSmall[i].dispose();
        }
        
        tBlack10_66.dispose();
        tBlack60_60.dispose();
        tBlack108_192.dispose();
        tShopWeaponPayBoard.dispose();

        tEnemyHp.dispose();
        tEnemyHpBar.dispose();
        
        tBossHp.dispose();
        tBossHpBar.dispose();
        
        tFinishGradeS.dispose();
        tFinishGradeA.dispose();
        tFinishGradeB.dispose();
        tFinishGradeC.dispose();
        tFinishGradeD.dispose();
        tFinishGradeE.dispose();
        tStandardProgressTab.dispose();
        tShopBtnReturn.dispose();
        tShopBtnReturnPress.dispose();
        tGMNotEnough.dispose();
        
        tShopRedCap.dispose();
        
        tBankButtonRMB5.dispose();
    	tBankButtonRMB10.dispose();
    	tBankButtonRMB20.dispose();
    	tBankButtonRMB2.dispose();
    	tBankButtonRMB4.dispose();
    	tBankButtonRMB6.dispose();
    	
    	tAdd.dispose();
    	tAddGold.dispose();
    	tAddMoney.dispose();

    }

    /**
     * card页面的资源
     */
    private void disposeCard() {
    	// There are nine card paths and nine card textures. Keep the two lists the same length
    	// when a card asset is added or removed.
    	assetManager.unload("temp/standard/card/dimian.png");
    	assetManager.unload("temp/standard/card/03.png");
    	assetManager.unload("temp/standard/card/01.png");
    	assetManager.unload("temp/standard/card/02.png");
    	assetManager.unload("temp/standard/card/text1.png");
    	assetManager.unload("temp/standard/card/text2.png");
    	assetManager.unload("temp/standard/card/kuang.png");
    	assetManager.unload("temp/standard/card/board2.png");
    	assetManager.unload("temp/standard/card/board3.png");

    	tCardBoard.dispose();
    	tCardBack.dispose();
    	tCardTitle.dispose();
    	tCardGetAllReady.dispose();
    	tCardText.dispose();
    	tCardTextGetAll.dispose();
    	tCardKuang.dispose();
    	tCardBoard2.dispose();
    	tCardBoard3.dispose();


    }


}
