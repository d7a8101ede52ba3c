/*
 * Keeps every texture, atlas, font, music track and sound effect of the game in one libGDX
 * AssetManager, reached through a lazily created singleton. Each asset group goes through three
 * steps: a pre method queues paths with assetManager.load, a load method copies the finished
 * assets out of the manager into public fields, and a dispose method unloads the paths and
 * releases the objects. Public wrappers bundle the groups per scene, and most of them consult the
 * is...Res flags, so a scene group is queued once and released only while it is marked as queued.
 * The map name and accessory count stored by preMapMain and preMap are read again when the game
 * scene is loaded and disposed. Music and sound playback index the arrays filled by loadMusic and
 * loadSound, and only play when the DataFile settings allow it.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpriteBossRes;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Actor.SpriteEnemyRes;
import com.badlogic.gdx.graphics.Color;
import com.ralrino.android_projecta28.data.DataEnemy;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubText;
import com.badlogic.gdx.graphics.Pixmap;
import com.ralrino.android_projecta28.Actor.ShopWeaponListBoard;
import com.ralrino.android_projecta28.Actor.GameComboSprite;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataMap;

/**
 * Implements Disposable so its owner can release every queued group through dispose(). Callers
 * reach the single instance through getInstance, which means all screens read and overwrite the
 * same public fields.
 */
public class GameAssets implements Disposable {
    /**
     * Created on the first getInstance call and never replaced or cleared afterwards, so every
     * caller shares one manager and one set of fields for the whole run.
     */
    private static GameAssets instance = null;

    /**
     * Per-scene bookkeeping. A flag turns true when its group is queued (preDayRes, preWorldRes,
     * preGameRes, preShopRes, preLoadingRes) and false when the matching dispose wrapper releases
     * it. This keeps a group from being unloaded twice, or unloaded before it was ever queued.
     */
    private boolean isDayRes, isWorldRes, isGameRes, isShopRes,
            isLoadingRes;

    /**
     * Map name from the last preMapMain call. For example, a value of map2 makes loadMapMain read
     * temp/map/image/map2_main.jpg. disposeMapMain rebuilds the same path from this field, so it
     * must not change between loading and disposing a game scene.
     */
    private String mapMainPath;
    /**
     * Number of accessory images for the current map, set by preMap. loadMap and disposeMap walk
     * suffixes 1 to this count. Zero or a negative value means the map has no accessories, and
     * both loops then do nothing.
     */
    private int mapAccesaryNumber;
    /**
     * Prefix joined with _accesaryN.png by preMap, loadMap and disposeMap. The three calls build
     * their paths from this one field, so they always agree as long as preMap is not called again
     * in between.
     */
    private String mapAccesaryPath;

    /**
     * Owns every file-based asset and counts how many times each path has been queued. It is
     * created in the private constructor. The fields below only hold references that its get
     * method hands out.
     */
    public AssetManager assetManager;
    /**
     * Fixed 36 slots, filled by loadFont at indices 0 to 35. Callers choose a font by index, so
     * the slot numbers written in loadFont are the contract. disposeFont skips null slots, so
     * releasing before loadFont has run does not fail on this array.
     */
    public BitmapFont[] bitmapFont = new BitmapFont[36];

    /**
     * Texture fields are grouped by screen and assigned by the matching load method. Most come
     * from assetManager.get. tScreenBlack and the tBlack fields are instead built with
     * GameRes.getTexture; they have no manager path and are freed only by disposeBase calling
     * dispose.
     */
    public Texture tMask,tWorldTextTitleSelectScene,tShopBackground,
    tAdd,tAddGold,tAddMoney,tScreenBlack,tBlack10_66,tBlack60_60,tBlack108_192,
    tBossHp,tBossHpBar,
    tShopGunFrameUnequip,tShopRedCap,tGMNotEnough;
    /**
     * Cover and about-screen textures. loadCover and loadAbout fill them, and disposeCover and
     * disposeAbout release them, all as part of the create-time set.
     */
    public Texture tCoverShopBg,
    		tCoverAboutTitle,tCoverHelpTitle, //跳转到帮助
    		tCoverBtnHelpWait,tCoverBtnHelpPress,
    		tCoverBtnInfoWait,tCoverBtnInfoPress,
    		tCoverBtnMORE,tCoverBtnMORE1,
    		tCoverBtnRankWait,tCoverBtnRankPress,
    		tCoverBtnSettingWait,tCoverBtnSettingPress,
    		tCoverBtnExit;
    /**
     * Card screen textures. loadCard fills them inside loadGameRes, and disposeCard releases them
     * inside disposeGameRes, so they live exactly as long as the game scene.
     */
    public Texture tCardKuang,tCardBoard,tCardBoard2,tCardBoard3,tCardText,tCardTextGetAll,
    tCardTitle,tCardBack,tCardGetAllReady;
    /**
     * Overlay read from temp/standard/hurtFx.png in loadStandard and released in disposeStandard.
     */
    public Texture tHurt;

    /**
     * Filled in loadBase from temp/cover/lingqu.png; it belongs to the base group even though its
     * path is in the cover folder.
     */
    public Texture tBtnCoverGet;
    /**
     * Filled in loadBase from temp/cover/goumai.png, a different file from
     * temp/shop/unlock/goumai.png, which feeds tShopUpgradeGoumai.
     */
    public Texture tBtnCoverBuy;

    /**
     * Window textures from loadWindow. tWindowBoard comes from temp/standard/pauseBg.png, the same
     * path as tGetBg in loadBase. Both fields therefore name one managed texture, which the
     * manager counts as two loads.
     */
    public Texture tWindowItemChestBg,tWindowGiftClose,tWindowClose,tWindowBoard,tWindowRankTitle,tWindowSettingTitle,
    	      tWindowSettingSoundText,tWindowSettingMusicText,tWindowSettingVoiceOpen,tWindowSettingVoiceClose,
    	      tWindowShopPurchaseNotification,tWindowPayWeaponBoard;

    /**
     * Top-up buttons read in loadBase from bankMoneyN.png, where N matches the field suffix. For
     * example, tBankButtonRMB10 holds temp/shop/rmb/bankMoney10.png.
     */
    public Texture tBankButtonRMB2,tBankButtonRMB4,tBankButtonRMB5,tBankButtonRMB6,
    tBankButtonRMB10,tBankButtonRMB20;
    /**
     * Buy and pay textures of the base group, filled in loadBase and released in disposeBase.
     */
    public Texture tBtnBuy,tBtnGet,tBtnPayBuyPress,tBtnPayBuyReady,tPayDiscountTab,tPayItemBox;
    /**
     * Daily login screen textures. loadDay fills them and disposeDay releases them, on either the
     * create-time path or the preDayRes path.
     */
    public Texture tDayBonusBg,tDayBonusBtnPress,tDayBonusBtnWait,tDayBtnConfirmPress,tDayBtnConfirmWait,
    tDayConfirmTitle,tDayItemFrameEnd,tDayItemFrameNow,tDayProcessDay;
    /**
     * Five-slot arrays for the daily reward labels, where index i is day i+1. tDayTextDay leaves
     * slot 0 null because no textDay1.png is queued; tDayTextDayA and tDayTextDayP fill all five
     * slots.
     */
    public Texture[] tDayTextDay,tDayTextDayA,tDayTextDayP;
    /**
     * Dialogue frame textures. In loadBase, SubDialogue.createRes is called right after these
     * three are assigned.
     */
    public Texture tDialogue,tDialogueName,tDialogueNext;
    /**
     * Built with GameRes.getTexture rather than read from files. tEnemyHp is 50x5 black and
     * tEnemyHpBar is 48x3 red, so the bar is 2 pixels narrower and 2 pixels shorter than its
     * background.
     */
    public Texture tEnemyHp,tEnemyHpBar;
    /**
     * Finish-screen textures. The six grade images load with the base group; the others load in
     * loadStandard. They are therefore released by disposeBase and disposeStandard respectively.
     */
    public Texture tFinishAmmorCondition,tFinishBg,tFinishGameWinBg,
    tFinishGradeS,tFinishGradeA,tFinishGradeB,tFinishGradeC,tFinishGradeD,tFinishGradeE,tFinishGradeBg,
    tFinishKillText,tFinishLoseTitle,tFinishPercentN,tFinishRetryBtPress,tFinishRetryBtReady,
    tFinishSelectMapBtPress,tFinishSelectMapBtReady,tFinishWinTitle;
    /**
     * Three images from temp/finish/fuhuoanniu.png, fuhuoanniu1.png and fuhuoanniu2.png, at
     * indices 0 to 2. loadStandard allocates the array and disposeStandard releases each slot.
     */
    public Texture[] tFinishSelectFuhuo;
    /**
     * Currency, frame and pause textures of the base group. tGetBg reads pauseBg.png while
     * tPauseBg reads diban.png, so the names do not follow the file names.
     */
    public Texture tGetBg,tGold,tGoldIcon,tMoney,tMoneyIcon,tGunFrameEquip,tPauseBg,tPauseTitle;
    /**
     * Item reward textures from loadBase. The Money fields read the Jewel image files, for example
     * tItemSmallMoney reads smallJewel.png.
     */
    public Texture tItemFrameWait,tItemSmallGold,tItemMediumGold,tItemMuchGold,
    tItemSmallMoney,tItemMediumMoney,tItemMuchMoney;
    /**
     * Allocated by loadMap with length mapAccesaryNumber. When a map has no accessories, loadMap
     * leaves whatever array was there before.
     */
    public Texture[] tMapAccesary;
    /**
     * Current map background and the two wave banners, set by loadMapMain and released by
     * disposeMapMain.
     */
    public Texture tMapMain,tMapWaveComingText,tMapWaveComingNextText;
    /**
     * Despite the shared prefix, these come from two places. The loading-screen images come from
     * loadSLoading; the combo, critical and gold icon textures come from loadStandard. They are
     * released by disposeSLoading and disposeStandard respectively.
     */
    public Texture tSLoadingBar,tSLoadingBarBg,tSLoadingBg,tSLoadingComboCD,tSLoadingComboCDBg,
    tSLoadingComboKillBg,tSLoadingComboKillFx,tSLoadingComboText,tSLoadingComboText1,tSLoadingComboText2,
    tSLoadingCriticalFx,tSLoadingIconGold,tSLoadingSpreeText,tSLoadingTouchToContinue;
    /**
     * Three images and three captions for the loading screen. Index i holds loadingImg(i+1).png
     * and loadingText(i+1).png.
     */
    public Texture[] tSLoadingImg,tSLoadingText;
    /**
     * Shop screen textures, filled across loadShop, loadShopGift and loadShopUnlock, and released
     * by the matching dispose methods.
     */
    public Texture tShopBigArrtibuteBg,tShopBtnReturn,tShopBtnReturnPress,tShopBtnStartEu,tShopBtnStartEuPress,
    tShopBuyGiftTehuiIcon,tShopBuyWeaponIcon,tShopChangeGunBg,tShopChangeMark,tShopConfirmNoButton,
    tShopConfirmYesButton,tShopCritIconSmall,tShopCurrentWeaponBg,tShopDLine,tShopDeletGunMark,
    tShopEquipBoardNull,tShopFrame,tShopFrameLock,tShopFrameMax,tShopFrameSelect,
    tShopGetGiftTehuiIcon,tShopGetWeaponIcon,tShopGiftDefense,tShopGiftNew,tShopGiftTehui,
    tShopGiftTitleBoard,tShopGunAttributeBar,tShopMaxLevelBoardLeft,tShopMaxLevelBoardRight,
    tShopMaxLevelTextLevel,tShopMaxLevelTextMaxLevel,tShopPierceIconSmall,tShopPurchaseConfirmBg,
    tShopScrollBg,tShopScrollCap,tShopSelectGunArrow,tShopSkillDiscripBg,tShopSkillText,
    tShopStunIconSmall,tShopTagEquipment,tShopTagEquipmentSelect,tShopTagUpgrade,tShopTagUpgradeSelect;
    /**
     * Three-slot arrays allocated by loadShopGift. tShopGiftTitle reads 04, 041 and 042.png;
     * tShopGiftBtnNew reads btn_new, btn_new1 and btn_new2.png.
     */
    public Texture[] tShopGiftBtnNew,tShopGiftTitle;
    /**
     * The only texture array allocated when the object is built. Its length of 3 drives the
     * 001.png to 003.png loops in preShopGift, loadShopGift and disposeShopGift. A length of 10 or
     * more would produce names such as 0010.png, because the prefix is always 00.
     */
    public Texture[] tShopGiftXinshou = new Texture[3];
    /**
     * Jagged [3][] skill tables with rows of 3, 3 and 5 entries. Row 0 is HMskill, GkSkill,
     * TmSKill; row 1 is ammor, avoid, spike; row 2 is strike, speed, damage, stun, pierce.
     * tShopLock leaves column 0 of each row null.
     */
    public Texture[][] tShopIcon,tShopIconLock,tShopInfo,tShopLock,tShopTitle;
    /**
     * Skill unlock panel textures, filled by loadShopUnlock from temp/shop/unlock and released by
     * disposeShopUnlock.
     */
    public Texture tShopUnlockBg,tShopUnlockButtonNormalReady,tShopUnlockButtonUltraReady,tShopUnlockDi,
    tShopUnlockText2,tShopUnlockUpgrade,tShopUnlockXing,tShopUnlockXing2,tShopUnlockYuan;
    /**
     * Upgrade button textures. Most come from loadShop, but tShopUpgradeGoumai is filled by
     * loadShopUnlock.
     */
    public Texture tShopUpgradeBg,tShopUpgradeBlue,tShopUpgradeBluePress,tShopUpgradeGoumai,
    tShopUpgradeYellow,tShopUpgradeYellowPress;
    /**
     * Sixteen large weapon images. Index i holds weaponBig(i+1).png, so index 0 is weaponBig1.png
     * and index 15 is weaponBig16.png.
     */
    public Texture[] tShopWeaponBig;
    /**
     * Shop weapon textures from loadShop, except tShopWeaponPayBoard. That one is a 519x307 black
     * texture made with GameRes.getTexture in loadBase and released by disposeBase.
     */
    public Texture tShopWeaponEquipButton,tShopWeaponHaveEquipButton,tShopWeaponLocked,tShopWeaponLockedCircle,
    tShopWeaponPayBoard,tShopWeaponPurchaseButton,tShopWeaponSelectBg;
    /**
     * Static, unlike the other textures, so code can read them through the class name. They are
     * still assigned only by loadShopMaxLevel, which both loadShopRes and loadGameRes call.
     */
    public static Texture tShopMaxLevel18,tShopMaxLevel20,tShopMaxLevelButtonMaxLevelReady,
    tShopMaxLevelButtonUnlockReady,tShopMaxLevelGirl,tShopMaxLevelInfo,tShopMaxLevelTitleMaxLevel,
    tShopMaxLevelTitleMaxLevel2,tShopMaxLevelTitleUnlock,tShopMaxLevelTitleUnlock2,tShopMaxLevelTo;
    /**
     * In-game HUD textures from loadStandard. The continue pair is also assigned by loadShopGift,
     * from the same paths. The purchase confirm trio reads the shop weapon confirm images.
     */
    public Texture tStandardAuto1,tStandardAuto2,tStandardButtonBg,tStandardChangeGunLeftPress,
    tStandardChangeGunLeftReady,tStandardChangeGunRightPress,tStandardChangeGunRightReady,
    tStandardConfirmNoButton,tStandardConfirmYesButton,tStandardContinuePress,tStandardContinueReady,
    tStandardDaoju1Region,tStandardDaoju2,tStandardDiamondBg,tStandardGemBg,tStandardGemX,
    tStandardHeroHpBar,tStandardHeroHpBg,tStandardHpRecover,tStandardPauseBtPress,tStandardPauseBtReady,
    tStandardProgressBar,tStandardProgressBg,tStandardProgressTab,tStandardPurchaseConfirmBg,
    tStandardQuitBtPress,tStandardQuitBtReady,tStandardSkillCdBar,tStandardSkillLockIcon,
    tStandardStageIndexBg;
    /**
     * Sixteen small weapon icons, allocated and filled in loadBase. Index i holds
     * weaponSmall_(i+1).png, and disposeBase walks the same fixed bound of 16.
     */
    public Texture[] tWeaponSmall;
    /**
     * World map screen textures, filled by loadWorld and released by disposeWorld.
     * tWorldSelectCommonBg and the continue buttons come from temp/difficult.
     */
    public Texture tWorldBtnContinue,tWorldBtnContinuePress,tWorldMapClose,tWorldMapMovingBar,tWorldMapOpen,
    tWorldMapSelect,tWorldMapSelectBg,tWorldSelectCommonBg,tWorldStageBlackFrame,tWorldStageLock,
    tWorldStageYellowFrame;
    /**
     * Six map backgrounds and six titles. Index i holds map(i+1)_main.jpg and mTitle(i+1).png.
     */
    public Texture[] tWorldMapMain,tWorldTitle;

    // Sound ids, assigned by counting up soundCount as the sounds are loaded
	    private byte soundCount;
	    /**
	     * Each id is an index into playerSound and is valid only after loadSound has run. The
	     * value follows load order: fx_boardIn is stored first, so SOUND_BOARDIN is 0 and
	     * SOUND_BUTTON is 1. soundCount ends at 59.
	     */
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
	    /**
	     * The fire sounds get consecutive ids 26 to 41 in loadSound. So SOUND_FIRE1 + k is fire
	     * sound k+1, but only while their load order stays unbroken.
	     */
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

    /**
     * Three tracks indexed by MUSIC_COVER, MUSIC_STANDARD and MUSIC_FINISH. The array is null
     * until loadMusic runs; musicStop checks for that, while musicPause does not.
     */
    private Music[] playerMusic;
    /**
     * Seventy slots allocated by loadSound, of which 0 to 58 are filled. Slots 59 to 69 stay null;
     * disposeSound skips them, but soundPlay would fail on them.
     */
    private Sound[] playerSound;
    /**
     * Marks that no track is selected. musicStop sets it and the no-argument musicPlay checks it.
     * It is never a valid index into playerMusic.
     */
    public static final byte MUSIC_NULL = -1;
    /**
     * Indices into playerMusic: 0 is music_cover.ogg, 1 is music_ingame.ogg and 2 is
     * music_finish.ogg. loadMusic and disposeMusic address the array only through these constants.
     */
    public static final byte MUSIC_COVER = 0;
    public static final byte MUSIC_STANDARD = 1;
    public static final byte MUSIC_FINISH = 2;
    //当前音乐
    private int music;

    /**
     * taWall is read in loadBase; taHero and taGuns are read in loadStandard.
     */
    public TextureAtlas taHero,taGuns,taWall;
    /**
     * Arrays sized in loadStandard. Enemy and boss atlases use SpriteEnemy.TOTAL_ENEMY_NUM and
     * TOTAL_BOSS_NUM; boss guns are fixed at 4. disposeStandard nulls the enemy and boss arrays
     * after releasing them.
     */
    public TextureAtlas[] taEnemyRes,taBossRes,taBossGuns;

    /**
     * Private, so instances come only from getInstance. The manager is created here, before any
     * pre method can queue paths into it.
     */
    private GameAssets() {
        if (assetManager == null) {
            assetManager = new AssetManager();
        }
    }

    /**
     * 地图主图及波次提示的资源
     */
    private void disposeMapMain() {

        // Rebuilds the background path from mapMainPath, so it unloads whichever map was last
        // passed to preMapMain; the wave banner paths are fixed. Call this before the next
        // preMapMain, or a different map's path is unloaded. Reached only through disposeGameRes.
        assetManager.unload("temp/map/image/"+mapMainPath+"_main.jpg");
        assetManager.unload("temp/standard/waveComingText.png");
        assetManager.unload("temp/standard/waveComingNextText.png");
        tMapMain.dispose();
        tMapWaveComingText.dispose();
        tMapWaveComingNextText.dispose();

    }


	/**
     * about页面的资源
     */
    private void disposeAbout() {
    	
        // Releases the three about and help textures queued by preAbout. shopBg.png here is the
        // path loadAbout reads into tCoverShopBg. Called only from disposeCreateGameRes.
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
        // Undoes preBase and loadBase. First every queued path is unloaded, then each field is
        // disposed. That includes the textures built with GameRes.getTexture (tScreenBlack, the
        // three tBlack fields, tShopWeaponPayBoard, tEnemyHp, tEnemyHpBar), which have no path and
        // are freed only by dispose.
        assetManager.unload("temp/finish/Gold.png");
        assetManager.unload("temp/finish/Diamond.png");
        // pauseBg.png is also queued by preWindow. The manager counts each load separately, so
        // this unload removes only the base group's count.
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
        // The six bank button paths are unloaded in a different order from preBase. The manager
        // matches unloads by path, so the order is irrelevant.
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
        
        // The fixed bound of 16 matches the array built in loadBase and the loop in preBase.
        // Changing the number of small weapon icons means changing all three loops.
        for(int	i=0;i<16;i++){
        	tWeaponSmall[i].dispose();
        }
        
        tBlack10_66.dispose();
        tBlack60_60.dispose();
        tBlack108_192.dispose();
        tShopWeaponPayBoard.dispose();

        // The four bar textures below are disposed together. The first two come from
        // GameRes.getTexture, and the boss pair comes from the dikuang and xue images.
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
        
        // The bank buttons and the three add buttons are the last fields released for the base
        // group.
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
    	// Releases the nine card textures queued by preCard. It is part of disposeGameRes, so it
    	// runs only while isGameRes is set.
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






    //标准




    // 封面


    //每日登陆




    //商店 主界面


    //世界地图





    /**
     * 释放loading界面图片资源
     */
    private void disposeSLoading() {
        // Undoes preSLoading and loadSLoading. Reached only through disposeLoadingRes, which
        // checks isLoadingRes first.
        assetManager.unload("temp/loading/loadingBg.png");
        assetManager.unload("temp/loading/loadingBarBg.png");
        assetManager.unload("temp/loading/loadingBar.png");
        assetManager.unload("temp/touchToContinue.png");
        assetManager.unload("temp/loading/loadingImg1.png");
        assetManager.unload("temp/loading/loadingImg2.png");
        assetManager.unload("temp/loading/loadingImg3.png");
        assetManager.unload("temp/loading/loadingText1.png");
        assetManager.unload("temp/loading/loadingText2.png");
        assetManager.unload("temp/loading/loadingText3.png");
        tSLoadingBg.dispose();
        tSLoadingBarBg.dispose();
        tSLoadingBar.dispose();
        tSLoadingTouchToContinue.dispose();
        // Indices 0 to 2 match the three-slot arrays built by loadSLoading. A null slot would
        // throw here, so loadSLoading must have run before this.
        tSLoadingImg[0].dispose();
        tSLoadingImg[1].dispose();
        tSLoadingImg[2].dispose();
        tSLoadingText[0].dispose();
        tSLoadingText[1].dispose();
        tSLoadingText[2].dispose();
    }

    /**
     * 释放封面按钮资源
     */
    private void disposeCover() {
        // Releases the eleven cover buttons queued by preCover. Called only from
        // disposeCreateGameRes.
        assetManager.unload("temp/cover/btnRankWait.png");
        assetManager.unload("temp/cover/btnRankPress.png");
        assetManager.unload("temp/cover/btnSettingWait.png");
        assetManager.unload("temp/cover/btnSettingPress.png");
        assetManager.unload("temp/cover/gengduoyouxi1.png");
        assetManager.unload("temp/cover/gengduoyouxi.png");
        assetManager.unload("temp/cover/btnInfoWait.png");
        assetManager.unload("temp/cover/btnInfoPress.png");
        assetManager.unload("temp/cover/btnHelpWait.png");
        assetManager.unload("temp/cover/btnHelpPress.png");
        assetManager.unload("temp/cover/tuichu.png");

        tCoverBtnRankWait.dispose();
        tCoverBtnRankPress.dispose();
        tCoverBtnSettingWait.dispose();
        tCoverBtnSettingPress.dispose();
        tCoverBtnMORE.dispose();
        tCoverBtnMORE1.dispose();
        tCoverBtnInfoWait.dispose();
        tCoverBtnInfoPress.dispose();
        tCoverBtnHelpWait.dispose();
        tCoverBtnHelpPress.dispose();
        tCoverBtnExit.dispose();
    }

    /**
     * 每日登陆
     */
    private void disposeDay(){
        // 奖励领取按钮
        assetManager.unload("temp/day/bonusBtnWait.png");
        // Unloads the 22 paths that preDay queues: two bonus buttons, four plain, five _a and five
        // _p day labels, the background, the progress bar, two item frames and two confirm
        // buttons. Reached from both disposeCreateGameRes and disposeDayRes.
        assetManager.unload("temp/day/bonusBtnPress.png");

        // 领奖日期
        assetManager.unload("temp/day/textDay2.png");
        assetManager.unload("temp/day/textDay3.png");
        assetManager.unload("temp/day/textDay4.png");
        assetManager.unload("temp/day/textDay5.png");
        assetManager.unload("temp/day/textDay1_a.png");
        assetManager.unload("temp/day/textDay2_a.png");
        assetManager.unload("temp/day/textDay3_a.png");
        assetManager.unload("temp/day/textDay4_a.png");
        assetManager.unload("temp/day/textDay5_a.png");
        assetManager.unload("temp/day/textDay1_p.png");
        assetManager.unload("temp/day/textDay2_p.png");
        assetManager.unload("temp/day/textDay3_p.png");
        assetManager.unload("temp/day/textDay4_p.png");
        assetManager.unload("temp/day/textDay5_p.png");

        //背景
        assetManager.unload("temp/day/bonusBg.png");

        // 进度条
        assetManager.unload("temp/day/ProcessDay.png");

        // 道具框
        assetManager.unload("temp/day/itemFrameNow.png");
        assetManager.unload("temp/day/itemFrameEnd.png");

        // 确认
        assetManager.unload("temp/day/confirmWait.png");
        assetManager.unload("temp/day/confirmPress.png");

        //按钮
        tDayBonusBtnWait.dispose();
        tDayBonusBtnPress.dispose();

        //奖励文字
        for(int i = 0; i <5; i++) {
            // loadDay never assigns slot 0 of tDayTextDay, because there is no textDay1.png, so
            // the null check skips it. The _a and _p arrays have all five slots set and are
            // disposed without a check.
            if(tDayTextDay[i] != null){
                tDayTextDay[i].dispose();
            }
            tDayTextDayA[i].dispose();
            tDayTextDayP[i].dispose();
        }


        //背景
        tDayBonusBg.dispose();

        //进度条
        tDayProcessDay.dispose();

        //道具框
        tDayItemFrameNow.dispose();
        tDayItemFrameEnd.dispose();

        //确认
        tDayBtnConfirmWait.dispose();
        tDayBtnConfirmPress.dispose();
    }

    /**
     * 释放字体
     */
    private void disposeFont() {
        // The unload list and the slot loop below work independently. The list must name every
        // path preFont queues, while the loop releases every non-null slot out of all 36, whatever
        // its index.
        assetManager.unload("temp/standard/HP.fnt");
        assetManager.unload("temp/standard/num_gold.fnt");
        assetManager.unload("temp/standard/num_jewel.fnt");
        assetManager.unload("temp/standard/mTitleNum.fnt");
        assetManager.unload("temp/standard/priceNum.fnt");
        assetManager.unload("temp/standard/num_combo.fnt");
        assetManager.unload("temp/standard/num_combo1.fnt");
        assetManager.unload("temp/standard/num_combo2.fnt");
        assetManager.unload("temp/standard/num_kill.fnt");
        assetManager.unload("temp/standard/gem_num.fnt");
        assetManager.unload("temp/font/awardNum.fnt");
        assetManager.unload("temp/standard/num_award.fnt");

        assetManager.unload("temp/quest/QuestTextTitle.fnt");
        assetManager.unload("temp/quest/QuestNum.fnt");
        assetManager.unload("temp/quest/QuestTextRunning.fnt");
        assetManager.unload("temp/quest/QuestTextFinish.fnt");

        // 商店界面
        assetManager.unload("temp/shop/upgrade/skillCurText.fnt");
        assetManager.unload("temp/shop/upgrade/skillLvText.fnt");
        assetManager.unload("temp/shop/unlock/shengjiziti2.fnt");
        assetManager.unload("temp/shop/weapon/textWeapon.fnt");
        assetManager.unload("temp/shop/weapon/itemNameText.fnt");
        assetManager.unload("temp/shop/weapon/textProperty.fnt");
        assetManager.unload("temp/shop/weapon/textEquipNum.fnt");
        assetManager.unload("temp/shop/upgrade/weaponPriceTextGold.fnt");
        assetManager.unload("temp/shop/upgrade/weaponPriceTextJewel.fnt");

        // 世界地图
        assetManager.unload("temp/world/MapTitle.fnt");
        assetManager.unload("temp/world/num_MapSeq.fnt");

        // 提示
        assetManager.unload("temp/shop/textNotification.fnt");
        assetManager.unload("temp/dialogue/dialogText.fnt");
        assetManager.unload("temp/help/helpTxt.fnt");

        // 充值
        assetManager.unload("temp/shop/rmb/num_RMB.fnt");

        // 说明界面
        assetManager.unload("temp/help/infoText.fnt");

        assetManager.unload("temp/shop/upgrade/maxlevel/zi.fnt");

        assetManager.unload("temp/standard/card/zi.fnt");

        assetManager.unload("temp/dialogue/2.fnt");

        // Walks the whole array rather than a count, so slots that were never filled are passed
        // over.
        for (int i = 0; i < bitmapFont.length; i++) {
            if(bitmapFont[i]!=null){
                bitmapFont[i].dispose();
            }
        }
    }

    /**
     * 销毁世界地图资源
     */
    private void disposeMap() {
        // Rebuilds each accessory path from mapAccesaryPath with a 1-based suffix. For example,
        // prefix map2 with count 2 unloads map2_accesary1.png and map2_accesary2.png and disposes
        // tMapAccesary[0] and [1]. Both values come from the last preMap call.
        if (mapAccesaryNumber > 0) {
            for (int i = 0; i < mapAccesaryNumber; i++) {
                assetManager.unload("temp/map/image/" + mapAccesaryPath + "_accesary" + String.valueOf(i + 1) + ".png");
                tMapAccesary[i].dispose();
            }
        }
    }

    /**
     * 销毁音乐
     */
    private void disposeMusic() {
        // Releases the three tracks. Indices come from the MUSIC_ constants, matching loadMusic.
        assetManager.unload("temp/sound/music_cover.ogg");
        assetManager.unload("temp/sound/music_ingame.ogg");
        assetManager.unload("temp/sound/music_finish.ogg");
        playerMusic[MUSIC_COVER].dispose();
        playerMusic[MUSIC_STANDARD].dispose();
        playerMusic[MUSIC_FINISH].dispose();
    }

    /**
     * 销毁商店资源
     */
    private void disposeShop() {
        // Undoes preShop and loadShop. The purchase-confirm paths are also queued by preStandard,
        // so the unloads here only cancel the count that preShop added.
        assetManager.unload("temp/shop/weapon/gunFrameUnequip.png");
        assetManager.unload("temp/shop/weapon/weapon_locked.png");
        assetManager.unload("temp/shop/weapon/lockedCircle.png");
        assetManager.unload("temp/shop/weapon/weaponSelectBg.png");
        assetManager.unload("temp/shop/weapon/haveEquipButton.png");
        assetManager.unload("temp/shop/weapon/PurchaseButton.png");
        assetManager.unload("temp/shop/weapon/EquiptButton.png");
        assetManager.unload("temp/shop/upgrade/upgradFrame.png");
        assetManager.unload("temp/shop/upgrade/upgradLocked.png");
        assetManager.unload("temp/shop/upgrade/upgradLockedFrame.png");

        assetManager.unload("temp/shop/upgrade/skillMaxBg.png");
        assetManager.unload("temp/shop/upgrade/HMskillDiscrip.png");
        assetManager.unload("temp/shop/upgrade/GkSkillDiscrip.png");
        assetManager.unload("temp/shop/upgrade/TmSKillDiscrip.png");
        assetManager.unload("temp/shop/upgrade/ammorDiscrip.png");
        assetManager.unload("temp/shop/upgrade/avoidDiscrip.png");
        assetManager.unload("temp/shop/upgrade/spikeDiscrip.png");
        assetManager.unload("temp/shop/upgrade/strikeDiscrip.png");
        assetManager.unload("temp/shop/upgrade/speedDiscrip.png");
        assetManager.unload("temp/shop/upgrade/damageDiscrip.png");
        assetManager.unload("temp/shop/upgrade/stunDiscrip.png");
        assetManager.unload("temp/shop/upgrade/pierceDiscrip.png");

        assetManager.unload("temp/shop/upgrade/GkSkillDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/TmSKillDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/avoidDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/spikeDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/speedDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/damageDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/stunDiscripLock.png");
        assetManager.unload("temp/shop/upgrade/pierceDiscripLock.png");


        assetManager.unload("temp/shop/upgrade/HMskillTitle.png");
        assetManager.unload("temp/shop/upgrade/GkSkillTitle.png");
        assetManager.unload("temp/shop/upgrade/TmSKillTitle.png");
        assetManager.unload("temp/shop/upgrade/ammorTitle.png");
        assetManager.unload("temp/shop/upgrade/avoidTitle.png");
        assetManager.unload("temp/shop/upgrade/spikeTitle.png");
        assetManager.unload("temp/shop/upgrade/strikeTitle.png");
        assetManager.unload("temp/shop/upgrade/speedTitle.png");
        assetManager.unload("temp/shop/upgrade/damageTitle.png");
        assetManager.unload("temp/shop/upgrade/stunTitle.png");
        assetManager.unload("temp/shop/upgrade/pierceTitle.png");

        assetManager.unload("temp/shop/upgrade/GkSkillIconLock.png");
        assetManager.unload("temp/shop/upgrade/GkSkillIconLock.png");
        assetManager.unload("temp/shop/upgrade/TmSKillIconLock.png");
        assetManager.unload("temp/shop/upgrade/ammorIconLock.png");
        assetManager.unload("temp/shop/upgrade/avoidIconLock.png");
        assetManager.unload("temp/shop/upgrade/spikeIconLock.png");
        assetManager.unload("temp/shop/upgrade/strikeIconLock.png");
        assetManager.unload("temp/shop/upgrade/speedIconLock.png");
        assetManager.unload("temp/shop/upgrade/damageIconLock.png");
        assetManager.unload("temp/shop/upgrade/stunIconLock.png");
        assetManager.unload("temp/shop/upgrade/pierceIconLock.png");

        assetManager.unload("temp/shop/upgrade/skillDiscripBg.png");
        assetManager.unload("temp/shop/upgrade/skillText.png");
        assetManager.unload("temp/shop/upgrade/upgradeBg.png");
        assetManager.unload("temp/shop/background.jpg");
        assetManager.unload("temp/shop/tagUpgradeSelect.png");
        assetManager.unload("temp/shop/tagEquipment.png");


        assetManager.unload("temp/shop/upgrade/upgradeYellow.png");
        assetManager.unload("temp/shop/upgrade/upgradeYellowPress.png");
        assetManager.unload("temp/shop/upgrade/upgradeBlue.png");
        assetManager.unload("temp/shop/upgrade/upgradeBluePress.png");
        assetManager.unload("temp/shop/btnStartEu.png");
        assetManager.unload("temp/shop/btnStartEuPress.png");
        // Same 1-based naming and 16 count as preShop and loadShop, so index i maps to
        // weaponBig(i+1).png.
        for(int i = 0;i<16;i++){
            assetManager.unload("temp/shop/weapon/weaponBig"+(i+1)+".png");
        }
        assetManager.unload("temp/shop/weapon/dLine.png");
        assetManager.unload("temp/shop/tagUpgrade.png");
        assetManager.unload("temp/shop/tagEquipmentSelect.png");

        //装备主界面
        assetManager.unload("temp/shop/weapon/currentWeaponBg.png");
        assetManager.unload("temp/shop/weapon/ScrollBg.png");
        assetManager.unload("temp/shop/weapon/ScrollCap.png");
        assetManager.unload("temp/shop/weapon/BigArrtibuteBg.png");
        assetManager.unload("temp/shop/weapon/gunAttributeBar.png");
        assetManager.unload("temp/shop/weapon/critIconSmall.png");
        assetManager.unload("temp/shop/weapon/stunIconSmall.png");
        assetManager.unload("temp/shop/weapon/pierceIconSmall.png");

        //选择枪
        assetManager.unload("temp/shop/weapon/changeGunBg.png");
        assetManager.unload("temp/shop/weapon/selectGunArrow.png");
        assetManager.unload("temp/shop/weapon/changeMark.png");
        assetManager.unload("temp/shop/weapon/deletGunMark.png");

        //购买确定面板
        assetManager.unload("temp/shop/weapon/purchaseConfirmBg.png");
        assetManager.unload("temp/shop/weapon/confirmYesButton.png");
        assetManager.unload("temp/shop/weapon/confirmNoButton.png");

        tShopGunFrameUnequip.dispose();
        tShopWeaponLocked.dispose();
        tShopWeaponLockedCircle.dispose();
        tShopWeaponSelectBg.dispose();
        tShopWeaponHaveEquipButton.dispose();
        tShopWeaponPurchaseButton.dispose();
        tShopWeaponEquipButton.dispose();
        tShopFrameSelect.dispose();
        tShopFrameLock.dispose();
        tShopFrame.dispose();
        tShopFrameMax.dispose();

        // The jagged tables are released entry by entry, following the row sizes 3, 3 and 5 that
        // loadShop sets.
        tShopInfo[0][0].dispose();
        tShopInfo[0][1].dispose();
        tShopInfo[0][2].dispose();
        tShopInfo[1][0].dispose();
        tShopInfo[1][1].dispose();
        tShopInfo[1][2].dispose();
        tShopInfo[2][0].dispose();
        tShopInfo[2][1].dispose();
        tShopInfo[2][2].dispose();
        tShopInfo[2][3].dispose();
        tShopInfo[2][4].dispose();

        //lock
        tShopLock[0][1].dispose();
        tShopLock[0][2].dispose();
        tShopLock[1][1].dispose();
        tShopLock[1][2].dispose();
        tShopLock[2][1].dispose();
        tShopLock[2][2].dispose();
        tShopLock[2][3].dispose();
        tShopLock[2][4].dispose();

        //Title
        tShopTitle[0][0].dispose();
        tShopTitle[0][1].dispose();
        tShopTitle[0][2].dispose();
        tShopTitle[1][0].dispose();
        tShopTitle[1][1].dispose();
        tShopTitle[1][2].dispose();
        tShopTitle[2][0].dispose();
        tShopTitle[2][1].dispose();
        tShopTitle[2][2].dispose();
        tShopTitle[2][3].dispose();
        tShopTitle[2][4].dispose();

        //IconLock
        tShopIconLock[0][0].dispose();
        tShopIconLock[0][1].dispose();
        tShopIconLock[0][2].dispose();
        tShopIconLock[1][0].dispose();
        tShopIconLock[1][1].dispose();
        tShopIconLock[1][2].dispose();
        tShopIconLock[2][0].dispose();
        tShopIconLock[2][1].dispose();
        tShopIconLock[2][2].dispose();
        tShopIconLock[2][3].dispose();
        tShopIconLock[2][4].dispose();

        tShopSkillDiscripBg.dispose();
        tShopSkillText.dispose();
        tShopUpgradeBg.dispose();
        tShopBackground.dispose();
        tShopTagUpgradeSelect.dispose();
        tShopTagEquipment.dispose();
        tShopUpgradeYellow.dispose();
        tShopUpgradeYellowPress.dispose();
        tShopUpgradeBlue.dispose();
        tShopUpgradeBluePress.dispose();
        tShopBtnStartEu.dispose();
        tShopBtnStartEuPress.dispose();
        for(int i = 0;i<16;i++){
            // Disposes the sixteen large weapon images in the array built by loadShop, in the same
            // index order.
            tShopWeaponBig[i].dispose();
        }
        tShopDLine.dispose();
        tShopTagUpgrade.dispose();
        tShopTagEquipmentSelect.dispose();

        //装备主界面
        tShopCurrentWeaponBg.dispose();
        tShopScrollBg.dispose();
        tShopScrollCap.dispose();
        tShopBigArrtibuteBg.dispose();
        tShopGunAttributeBar.dispose();
        tShopCritIconSmall.dispose();
        tShopStunIconSmall.dispose();
        tShopPierceIconSmall.dispose();

        //选择枪
        tShopChangeGunBg.dispose();
        tShopSelectGunArrow.dispose();
        tShopChangeMark.dispose();
        tShopDeletGunMark.dispose();

        //购买确定面板
        tShopPurchaseConfirmBg.dispose();
        tShopConfirmYesButton.dispose();
        tShopConfirmNoButton.dispose();

        //空框
        tShopEquipBoardNull.dispose();
    }

















































	






















	
	/**
	 * Releases the gift textures from preShopGift and loadShopGift. The first loop rebuilds
	 * 001.png to 003.png from the length of tShopGiftXinshou. Called only from
	 * disposeCreateGameRes.
	 */
	private void disposeShopGift() {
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
		
		for (int i = 0; i < tShopGiftXinshou.length; i++) {
			tShopGiftXinshou[i].dispose();
		}
		tShopGiftTitleBoard.dispose();
		
		// The title and new-button arrays each have three slots, set by loadShopGift.
		tShopGiftTitle[0].dispose();
		tShopGiftTitle[1].dispose();
		tShopGiftTitle[2].dispose();
		
		tShopGiftBtnNew[0].dispose();
		tShopGiftBtnNew[1].dispose();
		tShopGiftBtnNew[2].dispose();
		
		tShopGiftTehui.dispose();
		tShopGiftNew.dispose();
		tShopGiftDefense.dispose();
		
		tShopGetGiftTehuiIcon.dispose();
		tShopGetWeaponIcon.dispose();
		
		tShopBuyGiftTehuiIcon.dispose();
		tShopBuyWeaponIcon.dispose();
	}

	/**
	 * Called from both disposeShopRes and disposeGameRes, because both preShopRes and preGameRes
	 * queue this group. Each call cancels one of those two loads. The fields are static, so the
	 * shop scene and the game scene share one set of references.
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
		
		// Title, board and text images come first; the level-cap images, the girl image, the info
		// panel and the two buttons follow.
		tShopMaxLevelTitleMaxLevel.dispose();
		tShopMaxLevelTitleMaxLevel2.dispose();
		tShopMaxLevelTitleUnlock.dispose();
		tShopMaxLevelTitleUnlock2.dispose();
		tShopMaxLevelTo.dispose();
		
		tShopMaxLevelBoardLeft.dispose();
		tShopMaxLevelBoardRight.dispose();

		
		tShopMaxLevelTextLevel.dispose();
		tShopMaxLevelTextMaxLevel.dispose();
		
		tShopMaxLevel18.dispose();
		tShopMaxLevel20.dispose();
		
		tShopMaxLevelGirl.dispose();
		
		tShopMaxLevelInfo.dispose();
		
		tShopMaxLevelButtonMaxLevelReady.dispose();
		tShopMaxLevelButtonUnlockReady.dispose();
		
		// tShopIcon has the same 3, 3, 5 row layout as the other skill tables, and all eleven
		// entries are filled.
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

	/**
	 * Releases the unlock panel queued by preShopUnlock, including tShopUpgradeGoumai, which is
	 * read from temp/shop/unlock/goumai.png. Reached only through disposeShopRes.
	 */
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
	 * Unloads each sound path, then disposes every non-null playerSound slot. The loop covers all
	 * 70 entries, and the null check skips the 11 unused ones at the end.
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
		// fx_fire13(1).ogg and the names with a space, such as fx_message 1.ogg and
		// fx_bulletStruct 1.ogg, are literal file names. They must match preSound and loadSound
		// character for character.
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

		for (int i = 0; i < playerSound.length; i++) {
			if (playerSound[i] != null)
				playerSound[i].dispose();
		}
	}

	/**
	 * Undoes preStandard and loadStandard. It unloads the enemy, boss, combo, finish, HUD and boss
	 * bullet paths, then disposes the fields and calls the static dispose of SpriteEnemyRes and
	 * SpriteBossRes. Reached only through disposeGameRes.
	 */
	private void disposeStandard() {
		// Unloads enemy1.txt through enemy16.txt.
		for (int i = 0; i < SpriteEnemy.TOTAL_ENEMY_NUM; i++)
			assetManager.unload("temp/enemy/enemy" + (i + 1) + ".txt");
		// Boss atlas names are 1-based like the enemy ones, so index 0 is boss1.txt.
		for (int i = 0; i < SpriteEnemy.TOTAL_BOSS_NUM; i++)
			assetManager.unload("temp/enemy/boss" + (i + 1) + ".txt");
		
		// The bonus medal images are queued and unloaded here, but no field reads them in this
		// class.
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

		// Four boss bullet atlases, matching the fixed size 4 that loadStandard gives taBossGuns.
		for(int i = 0;i < 4;i ++)
			assetManager.unload("temp/gun/bossBullet" + (i + 1)  +".txt");
		
		
		
		// Same paths as the shop purchase-confirm images. This unload pairs with the separate load
		// made in preStandard.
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

		// The count is not taken from the array length. The array must have at least 16 non-null
		// entries.
		for (int i = 0; i < SpriteEnemy.TOTAL_ENEMY_NUM; i++)
			taEnemyRes[i].dispose();
		// After this the array is null, so reading an enemy atlas before loadStandard runs again
		// throws a NullPointerException.
		taEnemyRes = null;

		for (int i = 0; i < SpriteEnemy.TOTAL_BOSS_NUM; i++)
			taBossRes[i].dispose();
		taBossRes = null;

		
		// The combo and critical textures carry the tSLoading prefix but belong to the game group,
		// so they are released here and not in disposeSLoading.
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
		// Three slots from loadStandard, index i for fuhuoanniu, fuhuoanniu1 and fuhuoanniu2.png.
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
		tStandardPauseBtReady.dispose();
		tStandardPauseBtPress.dispose();

		tStandardGemBg.dispose();

		tStandardGemX.dispose();

		tStandardSkillLockIcon.dispose();
		tStandardDaoju1Region.dispose();
		// Walks taBossGuns.length, so it follows whatever size loadStandard set. The unload loop
		// above uses a fixed 4.
		for (int i = 0; i < taBossGuns.length; i++)
			taBossGuns[i].dispose();
		tStandardDaoju2.dispose();
		tStandardSkillCdBar.dispose();
	}

	

	

	/**
	 * Releases the window textures queued by preWindow. The pauseBg.png unload here cancels the
	 * preWindow load; disposeBase cancels the preBase load of the same path.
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

		// tWindowBoard and tGetBg name the same managed texture.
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

	




	//-----------------------------


	//-----------------------------通用资源











	// -----------------------------

	public static GameAssets getInstance() {
		// Creates the instance on the first call and returns the same object on every later call.
		if (instance == null)
			instance = new GameAssets();
		return instance;
	}
	
//---LOAD-----------------------------
	
	private void loadBase() {
		// Copies the base group out of the manager. assetManager.get throws if a path has not
		// finished loading, so preBase must have been queued and loading completed first. This
		// method also builds the solid-colour textures and calls SubDialogue.createRes and
		// DataEnemy.createRes after the fields they follow.
		tScreenBlack = GameRes.getTexture(800, 480, Color.BLACK);
		tGold = assetManager.get("temp/finish/Gold.png", Texture.class);
		tMoney = assetManager.get("temp/finish/Diamond.png", Texture.class);
		// tGetBg reads pauseBg.png and tPauseBg reads diban.png. The pauseBg path is also the one
		// loadWindow puts into tWindowBoard.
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
		// Placed right after the three dialogue textures are assigned.
		SubDialogue.createRes();

		tItemSmallGold = assetManager.get("temp/item/smallGold.png", Texture.class);
		tItemMediumGold = assetManager.get("temp/item/mediumGold.png", Texture.class);
		tItemMuchGold = assetManager.get("temp/item/muchGold.png", Texture.class);
		tItemSmallMoney = assetManager.get("temp/item/smallJewel.png", Texture.class);
		tItemMediumMoney = assetManager.get("temp/item/mediumJewel.png", Texture.class);
		tItemMuchMoney = assetManager.get("temp/item/muchJewel.png", Texture.class);
		tItemFrameWait = assetManager.get("temp/day/itemFrameWait.png", Texture.class);
		tGunFrameEquip = assetManager.get("temp/shop/weapon/gunFrameequip.png", Texture.class);

		// The bunker atlas is the only atlas in the base group, and it is held in taWall.
		taWall = assetManager.get("temp/standard/bunker.txt", TextureAtlas.class);
		tWeaponSmall = new Texture[16];
		for (int i = 0; i < 16; ++i) {
			// Uses the untyped get, which looks the asset up by path alone; the type was given
			// when preBase queued it. Slot i holds weaponSmall_(i+1).png.
			tWeaponSmall[i] = assetManager.get("temp/shop/weapon/weaponSmall_" + String.valueOf(i + 1) + ".png");
		}
		// These are created in code with fixed pixel sizes and colours, not read from files. For
		// example, the 519x307 board below is black and the 108x192 one is red.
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
		// Runs last in loadBase, after every base texture has been assigned.
		DataEnemy.createRes();
	}
	
	/**
	 * Reads the ten loading-screen images queued by preSLoading into fields and into fresh
	 * three-slot arrays. Index i holds loadingImg(i+1) and loadingText(i+1).
	 */
	private void loadSLoading() {
		tSLoadingBg = assetManager.get("temp/loading/loadingBg.png", Texture.class);
		tSLoadingBarBg = assetManager.get("temp/loading/loadingBarBg.png", Texture.class);
		tSLoadingBar = assetManager.get("temp/loading/loadingBar.png", Texture.class);
		tSLoadingTouchToContinue = assetManager.get("temp/touchToContinue.png", Texture.class);
		tSLoadingImg = new Texture[3];
		tSLoadingText = new Texture[3];
		tSLoadingImg[0] = assetManager.get("temp/loading/loadingImg1.png", Texture.class);
		tSLoadingImg[1] = assetManager.get("temp/loading/loadingImg2.png", Texture.class);
		tSLoadingImg[2] = assetManager.get("temp/loading/loadingImg3.png", Texture.class);
		tSLoadingText[0] = assetManager.get("temp/loading/loadingText1.png", Texture.class);
		tSLoadingText[1] = assetManager.get("temp/loading/loadingText2.png", Texture.class);
		tSLoadingText[2] = assetManager.get("temp/loading/loadingText3.png", Texture.class);
	}
	
	/**
	 * Allocates the three-track array and sets every track to loop. A track started by musicPlay
	 * therefore repeats until musicPause or musicStop stops it.
	 */
	private void loadMusic() {
		playerMusic = new Music[3];
		playerMusic[MUSIC_COVER] = assetManager.get("temp/sound/music_cover.ogg", Music.class);
		playerMusic[MUSIC_STANDARD] = assetManager.get("temp/sound/music_ingame.ogg", Music.class);
		playerMusic[MUSIC_FINISH] = assetManager.get("temp/sound/music_finish.ogg", Music.class);
		playerMusic[MUSIC_COVER].setLooping(true);
		playerMusic[MUSIC_STANDARD].setLooping(true);
		playerMusic[MUSIC_FINISH].setLooping(true);
	}

	/**
	 * Cover buttons queued by preCover. tCoverBtnMORE reads gengduoyouxi1.png and tCoverBtnMORE1
	 * reads gengduoyouxi.png, so the suffixes are swapped relative to the files.
	 */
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
	
	/**
	 * Card textures for loadGameRes. tCardBack, tCardTitle and tCardGetAllReady come from 03.png,
	 * 01.png and 02.png.
	 */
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

	/**
	 * About and help textures. tCoverShopBg reads the shop background from the rmb folder.
	 */
	private void loadAbout() {
		tCoverShopBg = assetManager.get("temp/shop/rmb/shopBg.png", Texture.class);
		tCoverAboutTitle = assetManager.get("temp/help/aboutTitle.png", Texture.class);
		tCoverHelpTitle = assetManager.get("temp/help/helpTitle.png", Texture.class);
	}

	/**
	 * Called by both loadCreateGameRes and loadDayRes. It allocates new arrays on each call, so
	 * arrays from earlier calls are replaced.
	 */
	private void loadDay() {
		tDayBonusBtnWait = assetManager.get("temp/day/bonusBtnWait.png", Texture.class);
		tDayBonusBtnPress = assetManager.get("temp/day/bonusBtnPress.png", Texture.class);
		tDayTextDay = new Texture[5];
		// Filled only at slots 1 to 4, from textDay2 to textDay5. The slot index is the day number
		// minus one, and slot 0 stays null.
		tDayTextDay[1] = assetManager.get("temp/day/textDay2.png", Texture.class);
		tDayTextDay[2] = assetManager.get("temp/day/textDay3.png", Texture.class);
		tDayTextDay[3] = assetManager.get("temp/day/textDay4.png", Texture.class);
		tDayTextDay[4] = assetManager.get("temp/day/textDay5.png", Texture.class);
		tDayTextDayA = new Texture[5];
		// The _a and _p variants exist for all five days, so their arrays are fully filled.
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

	private void loadFont() {
		// -----------------------------0
		bitmapFont[0] = assetManager.get("temp/standard/HP.fnt", BitmapFont.class);
		// Each font's index is fixed by this method and used by callers; slot 0 above is HP.fnt.
		// num_combo1 and num_combo2 sit at 34 and 35 rather than next to num_combo at 5. All 36
		// slots are used, so a new font needs a larger array.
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
		// Runs after all 36 font slots have been assigned.
		SubText.createRes();
	}
	
	/**
	 * Unloads the world screen paths queued by preWorld, including the six mapN_main.jpg
	 * backgrounds, then disposes the fields. If the game scene's map is, for example, map1,
	 * map1_main.jpg carries one count from preWorld and one from preMapMain, and each dispose
	 * removes one.
	 */
	private void disposeWorld() {
		assetManager.unload("temp/difficult/selectCommonBg.jpg");
		assetManager.unload("temp/difficult/btnContinue.png");
		assetManager.unload("temp/difficult/btnContinuePress.png");
		assetManager.unload("temp/world/textTitleSelectScene.png");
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

		// Disposal follows the same order as the unloads above.
		tWorldSelectCommonBg.dispose();
		tWorldBtnContinue.dispose();
		tWorldBtnContinuePress.dispose();
		tWorldTextTitleSelectScene.dispose();
		// The same fixed bound of 6 as preWorld and loadWorld. Both arrays must have all six slots
		// set.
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






























































































	/**
	 * Reads the shop group into fields and needs preShop's paths to be fully loaded. It builds the
	 * jagged skill tables with rows of 3, 3 and 5, and makes a 50x50 texture for
	 * tShopEquipBoardNull.
	 */
	private void loadShop() {
		tShopGunFrameUnequip = assetManager
				.get("temp/shop/weapon/gunFrameUnequip.png", Texture.class);
		tShopWeaponLocked = assetManager
				.get("temp/shop/weapon/weapon_locked.png", Texture.class);
		tShopWeaponLockedCircle = assetManager
				.get("temp/shop/weapon/lockedCircle.png", Texture.class);
		// Runs after the three weapon frame textures above are assigned, and before the rest of
		// the shop group.
		ShopWeaponListBoard.createRes();
		tShopWeaponSelectBg = assetManager
				.get("temp/shop/weapon/weaponSelectBg.png", Texture.class);
		tShopWeaponHaveEquipButton = assetManager
				.get("temp/shop/weapon/haveEquipButton.png", Texture.class);
		tShopWeaponPurchaseButton = assetManager
				.get("temp/shop/weapon/PurchaseButton.png", Texture.class);
		tShopWeaponEquipButton = assetManager
				.get("temp/shop/weapon/EquiptButton.png", Texture.class);

		tShopFrameSelect = assetManager.get("temp/shop/upgrade/upgradFrame.png", Texture.class);
		tShopFrameLock = assetManager
				.get("temp/shop/upgrade/upgradLocked.png", Texture.class);
		tShopFrame = assetManager
				.get("temp/shop/upgrade/upgradLockedFrame.png", Texture.class);
		tShopFrameMax = assetManager.get("temp/shop/upgrade/skillMaxBg.png", Texture.class);

		// The row sizes 3, 3 and 5 define the skill grid. tShopLock, tShopTitle, tShopIconLock and
		// tShopIcon use the same shape.
		tShopInfo = new Texture[3][];
		tShopInfo[0] = new Texture[3];
		tShopInfo[0][0] = assetManager
				.get("temp/shop/upgrade/HMskillDiscrip.png", Texture.class);
		tShopInfo[0][1] = assetManager
				.get("temp/shop/upgrade/GkSkillDiscrip.png", Texture.class);
		tShopInfo[0][2] = assetManager
				.get("temp/shop/upgrade/TmSKillDiscrip.png", Texture.class);

		tShopInfo[1] = new Texture[3];
		tShopInfo[1][0] = assetManager
				.get("temp/shop/upgrade/ammorDiscrip.png", Texture.class);
		tShopInfo[1][1] = assetManager
				.get("temp/shop/upgrade/avoidDiscrip.png", Texture.class);
		tShopInfo[1][2] = assetManager
				.get("temp/shop/upgrade/spikeDiscrip.png", Texture.class);

		tShopInfo[2] = new Texture[5];
		tShopInfo[2][0] = assetManager
				.get("temp/shop/upgrade/strikeDiscrip.png", Texture.class);
		tShopInfo[2][1] = assetManager
				.get("temp/shop/upgrade/speedDiscrip.png", Texture.class);
		tShopInfo[2][2] = assetManager
				.get("temp/shop/upgrade/damageDiscrip.png", Texture.class);
		tShopInfo[2][3] = assetManager
				.get("temp/shop/upgrade/stunDiscrip.png", Texture.class);
		tShopInfo[2][4] = assetManager
				.get("temp/shop/upgrade/pierceDiscrip.png", Texture.class);

		tShopLock = new Texture[3][];
		// Column 0 of each row is left null. Only skills that have a lock description image get an
		// entry.
		tShopLock[0] = new Texture[3];
		tShopLock[0][1] = assetManager
				.get("temp/shop/upgrade/GkSkillDiscripLock.png", Texture.class);
		tShopLock[0][2] = assetManager
				.get("temp/shop/upgrade/TmSKillDiscripLock.png", Texture.class);
		tShopLock[1] = new Texture[3];
		tShopLock[1][1] = assetManager
				.get("temp/shop/upgrade/avoidDiscripLock.png", Texture.class);
		tShopLock[1][2] = assetManager
				.get("temp/shop/upgrade/spikeDiscripLock.png", Texture.class);
		tShopLock[2] = new Texture[5];
		tShopLock[2][1] = assetManager
				.get("temp/shop/upgrade/speedDiscripLock.png", Texture.class);
		tShopLock[2][2] = assetManager
				.get("temp/shop/upgrade/damageDiscripLock.png", Texture.class);
		tShopLock[2][3] = assetManager
				.get("temp/shop/upgrade/stunDiscripLock.png", Texture.class);
		tShopLock[2][4] = assetManager
				.get("temp/shop/upgrade/pierceDiscripLock.png", Texture.class);

		tShopTitle = new Texture[3][];
		tShopTitle[0] = new Texture[3];
		tShopTitle[0][0] = assetManager
				.get("temp/shop/upgrade/HMskillTitle.png", Texture.class);
		tShopTitle[0][1] = assetManager
				.get("temp/shop/upgrade/GkSkillTitle.png", Texture.class);
		tShopTitle[0][2] = assetManager
				.get("temp/shop/upgrade/TmSKillTitle.png", Texture.class);
		tShopTitle[1] = new Texture[3];
		tShopTitle[1][0] = assetManager
				.get("temp/shop/upgrade/ammorTitle.png", Texture.class);
		tShopTitle[1][1] = assetManager
				.get("temp/shop/upgrade/avoidTitle.png", Texture.class);
		tShopTitle[1][2] = assetManager
				.get("temp/shop/upgrade/spikeTitle.png", Texture.class);
		tShopTitle[2] = new Texture[5];
		tShopTitle[2][0] = assetManager
				.get("temp/shop/upgrade/strikeTitle.png", Texture.class);
		tShopTitle[2][1] = assetManager
				.get("temp/shop/upgrade/speedTitle.png", Texture.class);
		tShopTitle[2][2] = assetManager
				.get("temp/shop/upgrade/damageTitle.png", Texture.class);
		tShopTitle[2][3] = assetManager
				.get("temp/shop/upgrade/stunTitle.png", Texture.class);
		tShopTitle[2][4] = assetManager
				.get("temp/shop/upgrade/pierceTitle.png", Texture.class);

		// Same 3, 3, 5 shape as tShopTitle; every slot is filled.
		tShopIconLock = new Texture[3][];
		tShopIconLock[0] = new Texture[3];
		tShopIconLock[0][0] = assetManager
				.get("temp/shop/upgrade/GkSkillIconLock.png", Texture.class);
		tShopIconLock[0][1] = assetManager
				.get("temp/shop/upgrade/GkSkillIconLock.png", Texture.class);
		tShopIconLock[0][2] = assetManager
				.get("temp/shop/upgrade/TmSKillIconLock.png", Texture.class);
		tShopIconLock[1] = new Texture[3];
		tShopIconLock[1][0] = assetManager
				.get("temp/shop/upgrade/ammorIconLock.png", Texture.class);
		tShopIconLock[1][1] = assetManager
				.get("temp/shop/upgrade/avoidIconLock.png", Texture.class);
		tShopIconLock[1][2] = assetManager
				.get("temp/shop/upgrade/spikeIconLock.png", Texture.class);
		tShopIconLock[2] = new Texture[5];
		tShopIconLock[2][0] = assetManager
				.get("temp/shop/upgrade/strikeIconLock.png", Texture.class);
		tShopIconLock[2][1] = assetManager
				.get("temp/shop/upgrade/speedIconLock.png", Texture.class);
		tShopIconLock[2][2] = assetManager
				.get("temp/shop/upgrade/damageIconLock.png", Texture.class);
		tShopIconLock[2][3] = assetManager
				.get("temp/shop/upgrade/stunIconLock.png", Texture.class);
		tShopIconLock[2][4] = assetManager
				.get("temp/shop/upgrade/pierceIconLock.png", Texture.class);

		tShopSkillDiscripBg = assetManager
				.get("temp/shop/upgrade/skillDiscripBg.png", Texture.class);
		tShopSkillText = assetManager.get("temp/shop/upgrade/skillText.png", Texture.class);

		tShopUpgradeBg = assetManager.get("temp/shop/upgrade/upgradeBg.png", Texture.class);
		tShopBackground = assetManager.get("temp/shop/background.jpg", Texture.class);
		tShopTagUpgradeSelect = assetManager.get("temp/shop/tagUpgradeSelect.png", Texture.class);
		tShopTagEquipment = assetManager.get("temp/shop/tagEquipment.png", Texture.class);
		tShopUpgradeYellow = assetManager.get("temp/shop/upgrade/upgradeYellow.png", Texture.class);
		tShopUpgradeYellowPress = assetManager.get("temp/shop/upgrade/upgradeYellowPress.png", Texture.class);
		tShopUpgradeBlue = assetManager.get("temp/shop/upgrade/upgradeBlue.png", Texture.class);
		tShopUpgradeBluePress = assetManager.get("temp/shop/upgrade/upgradeBluePress.png", Texture.class);
		tShopBtnStartEu = assetManager.get("temp/shop/btnStartEu.png", Texture.class);
		tShopBtnStartEuPress = assetManager.get("temp/shop/btnStartEuPress.png", Texture.class);
		// A new sixteen-slot array on every call. Slot i holds weaponBig(i+1).png.
		tShopWeaponBig = new Texture[16];
		for (int i = 0; i < 16; i++) {
			tShopWeaponBig[i] = assetManager.get("temp/shop/weapon/weaponBig" +
					String.valueOf(i + 1) + ".png", Texture.class);
		}

		tShopDLine = assetManager.get("temp/shop/weapon/dLine.png", Texture.class);
		tShopTagUpgrade = assetManager.get("temp/shop/tagUpgrade.png", Texture.class);
		tShopTagEquipmentSelect = assetManager
				.get("temp/shop/tagEquipmentSelect.png", Texture.class);
		tShopCurrentWeaponBg = assetManager
				.get("temp/shop/weapon/currentWeaponBg.png", Texture.class);
		tShopScrollBg = assetManager.get("temp/shop/weapon/ScrollBg.png", Texture.class);
		tShopScrollCap = assetManager.get("temp/shop/weapon/ScrollCap.png", Texture.class);
		tShopBigArrtibuteBg = assetManager
				.get("temp/shop/weapon/BigArrtibuteBg.png", Texture.class);
		tShopGunAttributeBar = assetManager
				.get("temp/shop/weapon/gunAttributeBar.png", Texture.class);
		tShopCritIconSmall = assetManager
				.get("temp/shop/weapon/critIconSmall.png", Texture.class);
		tShopStunIconSmall = assetManager
				.get("temp/shop/weapon/stunIconSmall.png", Texture.class);
		tShopPierceIconSmall = assetManager
				.get("temp/shop/weapon/pierceIconSmall.png", Texture.class);
		tShopChangeGunBg = assetManager.get("temp/shop/weapon/changeGunBg.png", Texture.class);
		tShopSelectGunArrow = assetManager
				.get("temp/shop/weapon/selectGunArrow.png", Texture.class);
		tShopChangeMark = assetManager.get("temp/shop/weapon/changeMark.png", Texture.class);
		tShopDeletGunMark = assetManager.get("temp/shop/weapon/deletGunMark.png", Texture.class);
		tShopPurchaseConfirmBg = assetManager
				.get("temp/shop/weapon/purchaseConfirmBg.png", Texture.class);
		tShopConfirmYesButton = assetManager
				.get("temp/shop/weapon/confirmYesButton.png", Texture.class);
		tShopConfirmNoButton = assetManager
				.get("temp/shop/weapon/confirmNoButton.png", Texture.class);
		
		// The texture is built from this 50x50 RGBA8888 Pixmap outside the manager. The Pixmap is
		// disposed once the Texture has been constructed from it.
		Pixmap pShopEquipBoardNull = new Pixmap(50,50,Pixmap.Format.RGBA8888);
		tShopEquipBoardNull = new Texture(pShopEquipBoardNull);
		pShopEquipBoardNull.dispose();
	}

	/**
	 * Fills the gift textures and also the continue button pair that preShopGift queues from
	 * temp/standard. loadStandard later assigns the same two fields from the same paths.
	 */
	private void loadShopGift() {

		for (int i = 0; i < tShopGiftXinshou.length; i++) {
			// Index i reads 00(i+1).png, so slots 0 to 2 hold 001.png to 003.png.
			tShopGiftXinshou[i] = assetManager.get("temp/shop/gift/00"
					+ (i + 1) + ".png", Texture.class);
		}
		tShopGiftTitleBoard = assetManager.get("temp/shop/gift/02.png", Texture.class);
		tShopGiftTitle = new Texture[3];
		tShopGiftTitle[0] = assetManager.get("temp/shop/gift/04.png", Texture.class);
		tShopGiftTitle[1] = assetManager.get("temp/shop/gift/041.png", Texture.class);
		tShopGiftTitle[2] = assetManager.get("temp/shop/gift/042.png", Texture.class);

		tShopGiftBtnNew = new Texture[3];
		tShopGiftBtnNew[0] = assetManager.get("temp/shop/gift/btn_new.png", Texture.class);
		tShopGiftBtnNew[1] = assetManager.get("temp/shop/gift/btn_new1.png", Texture.class);
		tShopGiftBtnNew[2] = assetManager.get("temp/shop/gift/btn_new2.png", Texture.class);
		tShopGiftTehui = assetManager.get("temp/shop/gift/tehui.png", Texture.class);
		tShopGiftNew = assetManager.get("temp/shop/gift/xinshou.png", Texture.class);
		tShopGiftDefense = assetManager.get("temp/shop/gift/defense.png", Texture.class);

		// The get icons read libao2 and libao1, and the buy icons read libao22 and libao11.
		tShopGetGiftTehuiIcon = assetManager.get("temp/shop/gift/libao2.png", Texture.class);
		tShopGetWeaponIcon = assetManager.get("temp/shop/gift/libao1.png", Texture.class);
		tShopBuyGiftTehuiIcon = assetManager.get("temp/shop/gift/libao22.png", Texture.class);
		tShopBuyWeaponIcon = assetManager.get("temp/shop/gift/libao11.png", Texture.class);
		tStandardContinueReady = assetManager.get("temp/standard/continueReady.png", Texture.class);
		tStandardContinuePress = assetManager.get("temp/standard/continuePress.png", Texture.class);

	}

	/**
	 * Shared by loadShopRes and loadGameRes. It assigns the static max-level fields and builds
	 * tShopIcon. A second call replaces the tShopIcon array with a new one that holds the same
	 * managed textures.
	 */
	private void loadShopMaxLevel() {
		tShopMaxLevelTitleMaxLevel = assetManager.get("temp/shop/upgrade/maxlevel/01.png", Texture.class);
		tShopMaxLevelTitleMaxLevel2 = assetManager.get("temp/shop/upgrade/maxlevel/08.png", Texture.class);
		tShopMaxLevelTitleUnlock = assetManager.get("temp/shop/upgrade/maxlevel/11.png", Texture.class);
		tShopMaxLevelTitleUnlock2 = assetManager.get("temp/shop/upgrade/maxlevel/13.png", Texture.class);
		tShopMaxLevelTo = assetManager.get("temp/shop/upgrade/maxlevel/03.png", Texture.class);
		tShopMaxLevelBoardLeft = assetManager.get("temp/shop/upgrade/maxlevel/04.png", Texture.class);
		tShopMaxLevelBoardRight = assetManager.get("temp/shop/upgrade/maxlevel/05.png", Texture.class);
		tShopMaxLevelTextLevel = assetManager.get("temp/shop/upgrade/maxlevel/06.png", Texture.class);
		tShopMaxLevelTextMaxLevel = assetManager.get("temp/shop/upgrade/maxlevel/07.png", Texture.class);
		tShopMaxLevel18 = assetManager.get("temp/shop/upgrade/maxlevel/18y.png", Texture.class);
		tShopMaxLevel20 = assetManager.get("temp/shop/upgrade/maxlevel/20y.png", Texture.class);
		tShopMaxLevelGirl = assetManager.get("temp/shop/upgrade/maxlevel/meizi.png", Texture.class);
		tShopMaxLevelInfo = assetManager.get("temp/shop/upgrade/maxlevel/09.png", Texture.class);

		tShopMaxLevelButtonMaxLevelReady = assetManager
				.get("temp/shop/upgrade/maxlevel/payForMaxLevel.png", Texture.class);
		tShopMaxLevelButtonUnlockReady = assetManager
				.get("temp/shop/upgrade/maxlevel/unlockSkillToMaxLevel.png", Texture.class);

		// Rows of 3, 3 and 5, in the same skill order as the tables in loadShop.
		tShopIcon = new Texture[3][];
		tShopIcon[0] = new Texture[3];
		tShopIcon[0][0] = assetManager.get("temp/shop/upgrade/HMskillIcon.png", Texture.class);
		tShopIcon[0][1] = assetManager.get("temp/shop/upgrade/GkSkillIcon.png", Texture.class);
		tShopIcon[0][2] = assetManager.get("temp/shop/upgrade/TmSKillIcon.png", Texture.class);
		tShopIcon[1] = new Texture[3];
		tShopIcon[1][0] = assetManager.get("temp/shop/upgrade/ammorIcon.png", Texture.class);
		tShopIcon[1][1] = assetManager.get("temp/shop/upgrade/avoidIcon.png", Texture.class);
		tShopIcon[1][2] = assetManager.get("temp/shop/upgrade/spikeIcon.png", Texture.class);
		tShopIcon[2] = new Texture[5];
		tShopIcon[2][0] = assetManager.get("temp/shop/upgrade/strikeIcon.png", Texture.class);
		tShopIcon[2][1] = assetManager.get("temp/shop/upgrade/speedIcon.png", Texture.class);
		tShopIcon[2][2] = assetManager.get("temp/shop/upgrade/damageIcon.png", Texture.class);
		tShopIcon[2][3] = assetManager.get("temp/shop/upgrade/stunIcon.png", Texture.class);
		tShopIcon[2][4] = assetManager.get("temp/shop/upgrade/pierceIcon.png", Texture.class);

	}

	/**
	 * Reads the unlock panel queued by preShopUnlock, including tShopUpgradeGoumai from the unlock
	 * folder.
	 */
	private void loadShopUnlock() {
		tShopUnlockBg = assetManager.get("temp/shop/unlock/buyTogetherBg.png", Texture.class);
		tShopUnlockButtonNormalReady = assetManager
				.get("temp/shop/unlock/btNormal.png", Texture.class);
		tShopUnlockButtonUltraReady = assetManager
				.get("temp/shop/unlock/btUltra.png", Texture.class);
		tShopUnlockText2 = assetManager.get("temp/shop/unlock/unlockText.png", Texture.class);
		tShopUnlockDi = assetManager.get("temp/shop/unlock/di.png", Texture.class);
		tShopUnlockYuan = assetManager.get("temp/shop/unlock/yuan.png", Texture.class);
		tShopUpgradeGoumai = assetManager.get("temp/shop/unlock/goumai.png", Texture.class);
		tShopUnlockUpgrade = assetManager.get("temp/shop/unlock/upgrade.png", Texture.class);

		tShopUnlockXing = assetManager.get("temp/shop/unlock/xing.png", Texture.class);
		tShopUnlockXing2 = assetManager.get("temp/shop/unlock/xing2.png", Texture.class);
	}



	

	



	
	/**
	 * Allocates 70 slots and fills them in a fixed order, giving each SOUND_ constant its slot
	 * index. Inserting a sound shifts every later id. For example, with boardIn first, SOUND_FIRE1
	 * ends at 26 and SOUND_GOLD_PICKUP at 58.
	 */
	private void loadSound(){
		playerSound = new Sound[70];
		
		// Reset so that a repeated loadSound assigns the same ids again instead of counting on
		// from the previous total.
		soundCount = 0;
		
		SOUND_BOARDIN = soundCount;
		// The constant takes the current count, then the Sound is stored at that index and the
		// count advances, so each constant and its slot always agree.
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_boardIn.ogg", Sound.class);
		
		SOUND_BUTTON = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_botton.ogg", Sound.class);
		
		SOUND_REWARD = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_reward.ogg", Sound.class);
		
		SOUND_RBUTTON = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_rBotton.ogg", Sound.class);
		
		SOUND_TURNFX = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_turnFx.ogg", Sound.class);
		
		SOUND_WORLDSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_worldSelect.ogg", Sound.class);
		
		SOUND_QUEST = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_quest.ogg", Sound.class);
		
		SOUND_BTNCLOSE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_btnClose.ogg", Sound.class);
		
		SOUND_STAGESLIM = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_stageSlim.ogg", Sound.class);
		
		SOUND_STAGEMAP = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_stageMap.ogg", Sound.class);
		
		SOUND_MAPSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_mapSelected.ogg", Sound.class);
		
		SOUND_UPGRADE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_upgrade.ogg", Sound.class);
		
		SOUND_SKILLSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skillSelected.ogg", Sound.class);
		
		SOUND_WEAPONSCROLL = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_weaponScroll.ogg", Sound.class);
		
		SOUND_WEAPONSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_weaponSelect.ogg", Sound.class);
		
		SOUND_BTNFLAP = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_btnFlap.ogg", Sound.class);
		
		SOUND_PURCHASEFAILD = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_purchaseFaild.ogg", Sound.class);
		
		SOUND_TOUCHTC = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_touchTC.ogg", Sound.class);
		
		SOUND_SKILLPRESS = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skillPress.ogg", Sound.class);
		
		SOUND_SKILL1 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skill1.ogg", Sound.class);
		
		SOUND_SKILL2 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skill2.ogg", Sound.class);
		
		SOUND_SKILL3 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skill3.ogg", Sound.class);
		
		SOUND_HURT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_hurt.ogg", Sound.class);
		
		SOUND_AGANTRESCUE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_agantRescue.ogg", Sound.class);
		
		SOUND_CHANGEGUN = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_changeGun.ogg", Sound.class);
		
		SOUND_NEXTWAVE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_nextWave.ogg", Sound.class);
		
		// The sixteen fire sounds take ids 26 through 41 in this sequence.
		SOUND_FIRE1 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire1.ogg", Sound.class);
		
		SOUND_FIRE2 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire2.ogg", Sound.class);
		
		SOUND_FIRE3 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire3.ogg", Sound.class);
		
		SOUND_FIRE4 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire4.ogg", Sound.class);
		
		SOUND_FIRE5 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire5.ogg", Sound.class);
		
		SOUND_FIRE6 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire6.ogg", Sound.class);
		
		SOUND_FIRE7 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire7.ogg", Sound.class);
		
		SOUND_FIRE8 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire8.ogg", Sound.class);
		
		SOUND_FIRE9 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire9.ogg", Sound.class);
		
		SOUND_FIRE10 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire10.ogg", Sound.class);
		
		SOUND_FIRE11 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire11.ogg", Sound.class);
		
		SOUND_FIRE12 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire12.ogg", Sound.class);
		
		SOUND_FIRE13 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire13(1).ogg", Sound.class);
		
		SOUND_FIRE14 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire14.ogg", Sound.class);
		
		SOUND_FIRE15 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire15.ogg", Sound.class);
		
		SOUND_FIRE16 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire16.ogg", Sound.class);
		
		SOUND_SPIECE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_spiece.ogg", Sound.class);
		
		SOUND_ZOMBIE_EXPLODE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_zombieExplode.ogg", Sound.class);
		
		SOUND_ZOMBIE_Die = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_zombieDie.ogg", Sound.class);
		
		SOUND_FINALWAVE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_finalWave.ogg", Sound.class);
		
		SOUND_MESSAGEFRAME = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_messageFrame.ogg", Sound.class);
		
		SOUND_MESSAGE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_message 1.ogg", Sound.class);
		
		SOUND_HERODIE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_die.ogg", Sound.class);
		
		SOUND_FAILD = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_faild.ogg", Sound.class);
		
		SOUND_SUCCESS = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_success.ogg", Sound.class);
		
		SOUND_BULLETSTRUCT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bulletStruct 1.ogg", Sound.class);
		
		SOUND_BULLETAIM = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bulletAimed.ogg", Sound.class);
		
		SOUND_BOARDOUT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_boardOut.ogg", Sound.class);
		
		SOUND_BONUSHIT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bonus1.ogg", Sound.class);
		
		SOUND_BOUNSTIME = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bonus2.ogg", Sound.class);
		
		SOUND_ACHIEVE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_achieve.ogg", Sound.class);
		
		SOUND_COINS = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_coins.ogg", Sound.class);
		
		SOUND_GOLD_PICKUP = soundCount;
		// The last slot filled is 58, and soundCount ends at 59. That stays inside both the byte
		// range and the 70-slot array.
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_coinpickup.ogg", Sound.class);
	}




	//--------------------------------------------------------------------
	//基础部分



	//基础部分

	//标准关




















	//游戏结束
















	//标准关背景图
























	private void loadStandard(){
		// Reads the in-game group and then calls loadMapMain. So preMapMain, preMap and
		// preStandard must all have been queued and finished loading before loadGameRes.
		taEnemyRes = new TextureAtlas[SpriteEnemy.TOTAL_ENEMY_NUM];
		for(int i = 0;i < SpriteEnemy.TOTAL_ENEMY_NUM;i ++){
			// The i+1 makes the file names 1-based, so index 0 holds enemy1.txt and index 15 holds
			// enemy16.txt.
			taEnemyRes[i] = assetManager.get("temp/enemy/enemy"+(i+1)+".txt",TextureAtlas.class);
		}
		// Index i holds boss(i+1).txt, mirroring the enemy loop above.
		taBossRes = new TextureAtlas[SpriteEnemy.TOTAL_BOSS_NUM];
		for(int i = 0;i < SpriteEnemy.TOTAL_BOSS_NUM;i ++){
			// Index i holds boss(i+1).txt, so boss1.txt is at index 0.
			taBossRes[i] = assetManager.get("temp/enemy/boss"+(i + 1)+".txt",TextureAtlas.class);
		}

		// The combo and critical textures go into tSLoading fields but belong to the game group;
		// disposeStandard releases them.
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
		// Runs after the combo textures are assigned and before the hero and gun atlases are read.
		GameComboSprite.createRes();
		taHero = assetManager.get("temp/standard/hero.txt",TextureAtlas.class);
		taGuns = assetManager.get("temp/gun/gunAndBullets.txt",TextureAtlas.class);
		// Fixed at 4 to match bossBullet1.txt to bossBullet4.txt queued by preStandard.
		taBossGuns = new TextureAtlas[4];
		for(int i = 0;i < taBossGuns.length;i ++){
			taBossGuns[i] = assetManager.get("temp/gun/bossBullet" + (i+1)+".txt",TextureAtlas.class);
		}
		tStandardQuitBtReady = assetManager.get("temp/standard/quitBtReady.png",Texture.class);
		tStandardQuitBtPress = assetManager.get("temp/standard/quitBtPress.png",Texture.class);
		// Overwrites the two fields that loadShopGift set, using the same paths, so both refer to
		// the same managed textures.
		tStandardContinueReady = assetManager.get("temp/standard/continueReady.png",Texture.class);
		tStandardContinuePress = assetManager.get("temp/standard/continuePress.png",Texture.class);
		// The standard confirm trio reuses the shop weapon confirm images, and preStandard queues
		// its own load of these paths.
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
		// Three slots, index i for fuhuoanniu, fuhuoanniu1 and fuhuoanniu2.png.
		tFinishSelectFuhuo = new Texture[3];
		tFinishSelectFuhuo[0] = assetManager.get("temp/finish/fuhuoanniu.png",Texture.class);
		tFinishSelectFuhuo[1] = assetManager.get("temp/finish/fuhuoanniu1.png",Texture.class);
		tFinishSelectFuhuo[2] = assetManager.get("temp/finish/fuhuoanniu2.png",Texture.class);
		tFinishSelectMapBtPress = assetManager.get("temp/finish/selectMapBtPress.png",Texture.class);
		tFinishKillText = assetManager.get("temp/finish/killText.png",Texture.class);

		tHurt = assetManager.get("temp/standard/hurtFx.png",Texture.class);


		// Called partway through loadStandard. If the map paths were not loaded, get throws here
		// and the HUD fields below are never assigned.
		loadMapMain();
		tStandardButtonBg = assetManager.get("temp/standard/buttomBg.png",Texture.class);
		tStandardHeroHpBg = assetManager.get("temp/standard/heroHpBg.png",Texture.class);
		// Linear filtering for both minification and magnification smooths the HP background when
		// it is scaled. The setting is stored on the managed texture, so every holder of that path
		// sees it.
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
		tStandardPauseBtReady = assetManager.get("temp/standard/pauseBtReady.png",Texture.class);
		tStandardPauseBtPress = assetManager.get("temp/standard/pauseBtPress.png",Texture.class);
		tStandardGemBg = assetManager.get("temp/standard/gemBg.png",Texture.class);
		tStandardGemX = assetManager.get("temp/standard/gem_x.png",Texture.class);
		tStandardSkillLockIcon = assetManager.get("temp/standard/skillLockIcon.png",Texture.class);

		tStandardDaoju1Region = assetManager.get("temp/standard/guangbiao.png",Texture.class);
		tStandardDaoju2 = assetManager.get("temp/standard/daoju2.png",Texture.class);
		tStandardSkillCdBar = assetManager.get("temp/standard/skillCdBar.png",Texture.class);
	}

	//----------------窗口------------------------------------------------













	private void loadWindow(){
		// tWindowBoard reads the same pauseBg.png as tGetBg in loadBase. tWindowRankTitle reads
		// the rmb shopTitle.png.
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




	//世界地图-------------------------------------------------------











	private void loadWorld(){
		// Reached only through loadWorldRes, and only when isWorldRes is set. It builds six-slot
		// arrays for map backgrounds and titles, index i for map i+1.
		tWorldSelectCommonBg = assetManager.get("temp/difficult/selectCommonBg.jpg",Texture.class);
		tWorldBtnContinue = assetManager.get("temp/difficult/btnContinue.png",Texture.class);
		tWorldBtnContinuePress = assetManager.get("temp/difficult/btnContinuePress.png",Texture.class);
		tWorldTextTitleSelectScene = assetManager.get("temp/world/textTitleSelectScene.png",Texture.class);

		// New arrays are allocated on every call, so arrays from an earlier call are dropped.
		tWorldMapMain = new Texture[6];
		tWorldTitle = new Texture[6];
		for(int i = 0;i < 6;i ++){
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
		// Queues only. The assets become readable through get after the manager finishes loading,
		// which loadAbout relies on.
		assetManager.load("temp/shop/rmb/shopBg.png",Texture.class);
		assetManager.load("temp/help/aboutTitle.png",Texture.class);
		assetManager.load("temp/help/helpTitle.png",Texture.class);
	}

	//基础预加载
	private void preBase(){
		// Queues the base group. pauseBg.png is also queued by preWindow, and the manager counts
		// each load, so the two groups can unload that path independently.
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
		// The bunker atlas. The manager also loads the atlas page textures as its dependencies.
		assetManager.load("temp/standard/bunker.txt",TextureAtlas.class);
		// Queues weaponSmall_1.png to weaponSmall_16.png. loadBase and disposeBase use the same
		// bound of 16.
		for(int i = 0;i < 16;i ++){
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

	/**
	 * Queued by preGameRes together with preStandard and preShopMaxLevel.
	 */
	private void preCard(){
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
		// Part of preCreateGameRes; loadCover reads these paths.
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
		// Called directly by preCreateGameRes, which does not set isDayRes, and through preDayRes,
		// which does. Each call adds one load count per path.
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





    // ///////////////加载字体资源///////////////
    private void preFont() {
        // Queues every font before loadFont reads them. The order here does not decide the slot
        // numbers; loadFont does.
        assetManager.load("temp/finish/daojishi.fnt", BitmapFont.class);
        assetManager.load("temp/standard/HP.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_gold.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_jewel.fnt", BitmapFont.class);
        assetManager.load("temp/standard/mTitleNum.fnt", BitmapFont.class);
        assetManager.load("temp/standard/priceNum.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_combo.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_combo1.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_combo2.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_kill.fnt", BitmapFont.class);
        assetManager.load("temp/standard/gem_num.fnt", BitmapFont.class);
        assetManager.load("temp/font/awardNum.fnt", BitmapFont.class);
        assetManager.load("temp/standard/num_award.fnt", BitmapFont.class);
        assetManager.load("temp/quest/QuestTextTitle.fnt", BitmapFont.class);
        assetManager.load("temp/quest/QuestNum.fnt", BitmapFont.class);
        assetManager.load("temp/quest/QuestTextRunning.fnt", BitmapFont.class);
        assetManager.load("temp/quest/QuestTextFinish.fnt", BitmapFont.class);

        assetManager.load("temp/shop/upgrade/skillCurText.fnt", BitmapFont.class);
        assetManager.load("temp/shop/upgrade/skillLvText.fnt", BitmapFont.class);
        assetManager.load("temp/shop/unlock/shengjiziti2.fnt", BitmapFont.class);
        assetManager.load("temp/shop/weapon/textWeapon.fnt", BitmapFont.class);
        assetManager.load("temp/shop/weapon/itemNameText.fnt", BitmapFont.class);
        assetManager.load("temp/shop/weapon/textProperty.fnt", BitmapFont.class);
        assetManager.load("temp/shop/weapon/textEquipNum.fnt", BitmapFont.class);
        assetManager.load("temp/shop/upgrade/weaponPriceTextGold.fnt", BitmapFont.class);
        assetManager.load("temp/shop/upgrade/weaponPriceTextJewel.fnt", BitmapFont.class);
        assetManager.load("temp/world/MapTitle.fnt", BitmapFont.class);
        assetManager.load("temp/world/num_MapSeq.fnt", BitmapFont.class);
        assetManager.load("temp/shop/textNotification.fnt", BitmapFont.class);
        assetManager.load("temp/dialogue/dialogText.fnt", BitmapFont.class);
        assetManager.load("temp/shop/game/zi.fnt", BitmapFont.class);
        assetManager.load("temp/help/helpTxt.fnt", BitmapFont.class);
        assetManager.load("temp/shop/rmb/num_RMB.fnt", BitmapFont.class);
        assetManager.load("temp/help/infoText.fnt", BitmapFont.class);

        assetManager.load("temp/shop/upgrade/maxlevel/zi.fnt", BitmapFont.class);
        assetManager.load("temp/standard/card/zi.fnt", BitmapFont.class);

        assetManager.load("temp/dialogue/2.fnt", BitmapFont.class);
    }

    // ///////////////加载音乐资源///////////////
    private void preMusic() {
        // Queued with Music.class, so loadMusic receives streamed Music objects rather than Sound.
        assetManager.load("temp/sound/music_cover.ogg", Music.class);
        assetManager.load("temp/sound/music_ingame.ogg", Music.class);
        assetManager.load("temp/sound/music_finish.ogg", Music.class);
    }

    // ///////////////////加载过渡界面资源/////
    private void preSLoading() {
        // Called only by preLoadingRes, which sets isLoadingRes.
        assetManager.load("temp/loading/loadingBg.png", Texture.class);
        assetManager.load("temp/loading/loadingBarBg.png", Texture.class);
        assetManager.load("temp/loading/loadingBar.png", Texture.class);
        assetManager.load("temp/touchToContinue.png", Texture.class);
        assetManager.load("temp/loading/loadingImg1.png", Texture.class);
        assetManager.load("temp/loading/loadingImg2.png", Texture.class);
        assetManager.load("temp/loading/loadingImg3.png", Texture.class);
        assetManager.load("temp/loading/loadingText1.png", Texture.class);
        assetManager.load("temp/loading/loadingText2.png", Texture.class);
        assetManager.load("temp/loading/loadingText3.png", Texture.class);
    }

    // ////////////////加载商店主场景资源////
    private void preShop() {
        // Part of preShopRes, whose flag keeps this group from being queued twice.
        assetManager.load("temp/shop/weapon/gunFrameUnequip.png", Texture.class);

        assetManager.load("temp/shop/weapon/weapon_locked.png", Texture.class);
        assetManager.load("temp/shop/weapon/lockedCircle.png", Texture.class);

        assetManager.load("temp/shop/weapon/weaponSelectBg.png", Texture.class);
        assetManager.load("temp/shop/weapon/haveEquipButton.png", Texture.class);
        assetManager.load("temp/shop/weapon/PurchaseButton.png", Texture.class);
        assetManager.load("temp/shop/weapon/EquiptButton.png", Texture.class);

        assetManager.load("temp/shop/upgrade/upgradFrame.png", Texture.class);
        assetManager.load("temp/shop/upgrade/upgradLocked.png", Texture.class);
        assetManager.load("temp/shop/upgrade/upgradLockedFrame.png", Texture.class);
        assetManager.load("temp/shop/upgrade/skillMaxBg.png", Texture.class);

        assetManager.load("temp/shop/upgrade/HMskillDiscrip.png", Texture.class); // 详细描述图片
        // /////////////////////各个技能描述
        assetManager.load("temp/shop/upgrade/GkSkillDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/TmSKillDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/ammorDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/avoidDiscrip.png", Texture.class);

        assetManager.load("temp/shop/upgrade/spikeDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/strikeDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/speedDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/damageDiscrip.png", Texture.class);

        assetManager.load("temp/shop/upgrade/stunDiscrip.png", Texture.class);
        assetManager.load("temp/shop/upgrade/pierceDiscrip.png", Texture.class);
        // ////////////////////升级界面锁定技能状态
        assetManager.load("temp/shop/upgrade/GkSkillDiscripLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/TmSKillDiscripLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/avoidDiscripLock.png", Texture.class);

        assetManager.load("temp/shop/upgrade/spikeDiscripLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/speedDiscripLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/damageDiscripLock.png", Texture.class);

        assetManager.load("temp/shop/upgrade/stunDiscripLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/pierceDiscripLock.png", Texture.class);

        assetManager.load("temp/shop/upgrade/HMskillTitle.png", Texture.class); // 标题
        // /////////////////////////各个技能的名字
        assetManager.load("temp/shop/upgrade/GkSkillTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/TmSKillTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/ammorTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/avoidTitle.png", Texture.class);

        assetManager.load("temp/shop/upgrade/spikeTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/strikeTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/speedTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/damageTitle.png", Texture.class);

        assetManager.load("temp/shop/upgrade/stunTitle.png", Texture.class);
        assetManager.load("temp/shop/upgrade/pierceTitle.png", Texture.class);
        // ////////////////////////////////各个未解锁
        // 技能锁定图片
        assetManager.load("temp/shop/upgrade/GkSkillIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/GkSkillIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/TmSKillIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/ammorIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/avoidIconLock.png", Texture.class);

        assetManager.load("temp/shop/upgrade/spikeIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/strikeIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/speedIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/damageIconLock.png", Texture.class);

        assetManager.load("temp/shop/upgrade/stunIconLock.png", Texture.class);
        assetManager.load("temp/shop/upgrade/pierceIconLock.png", Texture.class);

        assetManager.load("temp/shop/upgrade/skillDiscripBg.png", Texture.class);
        assetManager.load("temp/shop/upgrade/skillText.png", Texture.class);
        assetManager.load("temp/shop/upgrade/upgradeBg.png", Texture.class);

        assetManager.load("temp/shop/background.jpg", Texture.class);
        assetManager.load("temp/shop/tagUpgradeSelect.png", Texture.class);
        assetManager.load("temp/shop/tagEquipment.png", Texture.class);
        // 升级按钮
        assetManager.load("temp/shop/upgrade/upgradeYellow.png", Texture.class);
        assetManager.load("temp/shop/upgrade/upgradeYellowPress.png", Texture.class);
        assetManager.load("temp/shop/upgrade/upgradeBlue.png", Texture.class);
        assetManager.load("temp/shop/upgrade/upgradeBluePress.png", Texture.class);
        // 关卡开始游戏 按钮EU
        assetManager.load("temp/shop/btnStartEu.png", Texture.class);
        assetManager.load("temp/shop/btnStartEuPress.png", Texture.class);

        // Large weapon images 1 to 16, matching loadShop and disposeShop.
        for (int i = 0; i < 16; i++) {
            assetManager.load("temp/shop/weapon/weaponBig" + (i + 1) + ".png", Texture.class);
        }

        assetManager.load("temp/shop/weapon/dLine.png", Texture.class);
        assetManager.load("temp/shop/tagUpgrade.png", Texture.class);
        assetManager.load("temp/shop/tagEquipmentSelect.png", Texture.class);

        assetManager.load("temp/shop/weapon/currentWeaponBg.png", Texture.class);
        assetManager.load("temp/shop/weapon/ScrollBg.png", Texture.class);
        assetManager.load("temp/shop/weapon/ScrollCap.png", Texture.class);
        assetManager.load("temp/shop/weapon/BigArrtibuteBg.png", Texture.class);

        assetManager.load("temp/shop/weapon/gunAttributeBar.png", Texture.class);
        assetManager.load("temp/shop/weapon/critIconSmall.png", Texture.class);
        assetManager.load("temp/shop/weapon/stunIconSmall.png", Texture.class);
        assetManager.load("temp/shop/weapon/pierceIconSmall.png", Texture.class);

        assetManager.load("temp/shop/weapon/changeGunBg.png", Texture.class);// 替换枪界面资源
        assetManager.load("temp/shop/weapon/selectGunArrow.png", Texture.class);
        assetManager.load("temp/shop/weapon/changeMark.png", Texture.class);
        assetManager.load("temp/shop/weapon/deletGunMark.png", Texture.class);

        // These confirm paths are also queued by preStandard, and each scene adds its own count.
        assetManager.load("temp/shop/weapon/purchaseConfirmBg.png", Texture.class);
        assetManager.load("temp/shop/weapon/confirmYesButton.png", Texture.class);
        assetManager.load("temp/shop/weapon/confirmNoButton.png", Texture.class);
    }

    // /////////////加载礼包主场景资源////////////////
    private void preShopGift() {
        // The loop bound is tShopGiftXinshou.length, which is 3, giving 001.png to 003.png. This
        // method also queues the standard continue buttons that loadShopGift reads.
        for (int i = 0; i < tShopGiftXinshou.length; i++)
            assetManager.load("temp/shop/gift/00" + (i + 1) + ".png", Texture.class); // 新手加载
        assetManager.load("temp/standard/continueReady.png", Texture.class);
        assetManager.load("temp/standard/continuePress.png", Texture.class);

        assetManager.load("temp/shop/gift/02.png", Texture.class);
        assetManager.load("temp/shop/gift/04.png", Texture.class);
        assetManager.load("temp/shop/gift/041.png", Texture.class);
        assetManager.load("temp/shop/gift/042.png", Texture.class);

        assetManager.load("temp/shop/gift/btn_new.png", Texture.class);
        assetManager.load("temp/shop/gift/btn_new1.png", Texture.class);
        assetManager.load("temp/shop/gift/btn_new2.png", Texture.class);

        assetManager.load("temp/shop/gift/tehui.png", Texture.class);
        assetManager.load("temp/shop/gift/xinshou.png", Texture.class);
        assetManager.load("temp/shop/gift/defense.png", Texture.class);

        assetManager.load("temp/shop/gift/libao1.png", Texture.class);
        assetManager.load("temp/shop/gift/libao2.png", Texture.class);
        assetManager.load("temp/shop/gift/libao11.png", Texture.class);
        assetManager.load("temp/shop/gift/libao22.png", Texture.class);

        // Prints a fixed console line each time the gift group is queued.
        System.out.println("礼包加载");
    }

    // //////////////加载技能满级资源/////////////////////
    private void preShopMaxLevel() {
        // Queued by both preShopRes and preGameRes. When both scenes are queued, each path is
        // counted twice and needs both disposeShopRes and disposeGameRes before it is fully
        // released.
        assetManager.load("temp/shop/upgrade/maxlevel/01.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/08.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/11.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/13.png", Texture.class);

        assetManager.load("temp/shop/upgrade/maxlevel/03.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/05.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/04.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/06.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/07.png", Texture.class);

        assetManager.load("temp/shop/upgrade/maxlevel/18y.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/20y.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/meizi.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/09.png", Texture.class);

        assetManager.load("temp/shop/upgrade/maxlevel/payForMaxLevel.png", Texture.class);
        assetManager.load("temp/shop/upgrade/maxlevel/unlockSkillToMaxLevel.png", Texture.class);

        assetManager.load("temp/shop/upgrade/HMskillIcon.png", Texture.class); // 技能图片
        assetManager.load("temp/shop/upgrade/GkSkillIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/TmSKillIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/ammorIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/avoidIcon.png", Texture.class);

        assetManager.load("temp/shop/upgrade/spikeIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/strikeIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/speedIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/damageIcon.png", Texture.class);

        assetManager.load("temp/shop/upgrade/stunIcon.png", Texture.class);
        assetManager.load("temp/shop/upgrade/pierceIcon.png", Texture.class);
    }

    // //////////////加载技能解锁资源/////////////////////
    private void preShopUnlock() {
        // Queues the unlock panel images that loadShopUnlock reads and disposeShopUnlock releases.
        assetManager.load("temp/shop/unlock/buyTogetherBg.png", Texture.class);
        assetManager.load("temp/shop/unlock/btNormal.png", Texture.class);
        assetManager.load("temp/shop/unlock/btUltra.png", Texture.class);
        assetManager.load("temp/shop/unlock/unlockText.png", Texture.class);

        assetManager.load("temp/shop/unlock/di.png", Texture.class);
        assetManager.load("temp/shop/unlock/yuan.png", Texture.class);
        assetManager.load("temp/shop/unlock/goumai.png", Texture.class);
        assetManager.load("temp/shop/unlock/xing.png", Texture.class);
        assetManager.load("temp/shop/unlock/xing2.png", Texture.class);
        assetManager.load("temp/shop/unlock/upgrade.png", Texture.class);
    }

    // ///////////////加载声音资源///////////////
    private void preSound() {
        // The queue order here need not match loadSound. The ids come from the order of the get
        // calls in loadSound.
        assetManager.load("temp/sound/fx_boardIn.ogg", Sound.class); // 板子进入屏幕
        assetManager.load("temp/sound/fx_botton.ogg", Sound.class);
        assetManager.load("temp/sound/fx_reward.ogg", Sound.class);
        assetManager.load("temp/sound/fx_rBotton.ogg", Sound.class);
        assetManager.load("temp/sound/fx_turnFx.ogg", Sound.class);
        assetManager.load("temp/sound/fx_worldSelect.ogg", Sound.class);
        assetManager.load("temp/sound/fx_quest.ogg", Sound.class);
        assetManager.load("temp/sound/fx_btnClose.ogg", Sound.class);
        assetManager.load("temp/sound/fx_stageSlim.ogg", Sound.class);
        assetManager.load("temp/sound/fx_stageMap.ogg", Sound.class);
        assetManager.load("temp/sound/fx_mapSelected.ogg", Sound.class);
        assetManager.load("temp/sound/fx_upgrade.ogg", Sound.class);
        assetManager.load("temp/sound/fx_skillSelected.ogg", Sound.class);
        assetManager.load("temp/sound/fx_weaponScroll.ogg", Sound.class);
        assetManager.load("temp/sound/fx_weaponSelect.ogg", Sound.class);
        assetManager.load("temp/sound/fx_btnFlap.ogg", Sound.class);
        assetManager.load("temp/sound/fx_purchaseFaild.ogg", Sound.class);

        assetManager.load("temp/sound/fx_touchTC.ogg", Sound.class);
        assetManager.load("temp/sound/fx_skillPress.ogg", Sound.class);
        assetManager.load("temp/sound/fx_skill1.ogg", Sound.class);
        assetManager.load("temp/sound/fx_skill2.ogg", Sound.class);
        assetManager.load("temp/sound/fx_skill3.ogg", Sound.class);
        assetManager.load("temp/sound/fx_hurt.ogg", Sound.class);
        assetManager.load("temp/sound/fx_agantRescue.ogg", Sound.class);
        assetManager.load("temp/sound/fx_changeGun.ogg", Sound.class);
        assetManager.load("temp/sound/fx_nextWave.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire1.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire2.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire3.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire4.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire5.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire6.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire7.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire8.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire9.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire10.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire11.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire12.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire13(1).ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire14.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire15.ogg", Sound.class);
        assetManager.load("temp/sound/fx_fire16.ogg", Sound.class);
        assetManager.load("temp/sound/fx_bigBulletStruct.ogg", Sound.class);
        assetManager.load("temp/sound/fx_spiece.ogg", Sound.class);
        assetManager.load("temp/sound/fx_zombieExplode.ogg", Sound.class);
        assetManager.load("temp/sound/fx_zombieDie.ogg", Sound.class);
        assetManager.load("temp/sound/fx_finalWave.ogg", Sound.class);

        assetManager.load("temp/sound/fx_messageFrame.ogg", Sound.class);
        assetManager.load("temp/sound/fx_message 1.ogg", Sound.class);
        assetManager.load("temp/sound/fx_die.ogg", Sound.class);
        assetManager.load("temp/sound/fx_faild.ogg", Sound.class);
        assetManager.load("temp/sound/fx_success.ogg", Sound.class);

        assetManager.load("temp/sound/fx_bulletStruct 1.ogg", Sound.class);
        assetManager.load("temp/sound/fx_bulletAimed.ogg", Sound.class);

        assetManager.load("temp/sound/fx_boardOut.ogg", Sound.class);
        assetManager.load("temp/sound/fx_bonus1.ogg", Sound.class);
        assetManager.load("temp/sound/fx_bonus2.ogg", Sound.class);
        assetManager.load("temp/sound/fx_achieve.ogg", Sound.class);

        assetManager.load("temp/sound/fx_coins.ogg", Sound.class);
        assetManager.load("temp/sound/fx_coinpickup.ogg", Sound.class);
    }


	








	







	
	/**
	 * Queues the game group, with 1-based names for the enemy, boss and boss bullet atlases. The
	 * enemy and boss counts come from SpriteEnemy constants, which loadStandard and
	 * disposeStandard also use.
	 */
	private void preStandard(){
		int i;
		for(i = 0;i < SpriteEnemy.TOTAL_ENEMY_NUM;i++){
			assetManager.load("temp/enemy/enemy" + (i + 1) + ".txt", TextureAtlas.class);
		}
		for(i = 0;i < SpriteEnemy.TOTAL_BOSS_NUM;i++){
			assetManager.load("temp/enemy/boss" + (i + 1) + ".txt", TextureAtlas.class);
		}
		assetManager.load("temp/standard/bonusMedal40.png", Texture.class);
		assetManager.load("temp/standard/bonusMedal50.png", Texture.class);
		assetManager.load("temp/standard/bonusMedal70.png", Texture.class);
		assetManager.load("temp/standard/bonusMedal100.png", Texture.class);
		assetManager.load("temp/standard/comboKillBg.png", Texture.class);
		assetManager.load("temp/standard/comboText.png", Texture.class);
		assetManager.load("temp/standard/comboText1.png", Texture.class);
		assetManager.load("temp/standard/comboText2.png", Texture.class);
		assetManager.load("temp/standard/criticalFx.png", Texture.class);
		assetManager.load("temp/standard/comboCDBg.png", Texture.class);
		assetManager.load("temp/standard/comboCD.png", Texture.class);
		assetManager.load("temp/standard/spreeText.png", Texture.class);
		assetManager.load("temp/standard/comboKillFx.png", Texture.class);
		assetManager.load("temp/standard/iconGlod.png", Texture.class);
		// Hero and gun atlases, read into taHero and taGuns by loadStandard.
		assetManager.load("temp/standard/hero.txt", TextureAtlas.class);
		assetManager.load("temp/gun/gunAndBullets.txt", TextureAtlas.class);
		// Four boss bullet atlases, matching the four-slot taBossGuns array.
		for(i = 0;i < 4;i++){
			assetManager.load("temp/gun/bossBullet" + (i + 1) + ".txt", TextureAtlas.class);
		}
		assetManager.load("temp/standard/quitBtReady.png", Texture.class);
		assetManager.load("temp/standard/quitBtPress.png", Texture.class);
		assetManager.load("temp/standard/continueReady.png", Texture.class);
		assetManager.load("temp/standard/continuePress.png", Texture.class);
		assetManager.load("temp/shop/weapon/purchaseConfirmBg.png", Texture.class);
		assetManager.load("temp/shop/weapon/confirmYesButton.png", Texture.class);
		assetManager.load("temp/shop/weapon/confirmNoButton.png", Texture.class);
		assetManager.load("temp/finish/finishBg.png", Texture.class);
		assetManager.load("temp/finish/gameWinBg.png", Texture.class);
		assetManager.load("temp/finish/winTitle.png", Texture.class);
		assetManager.load("temp/finish/loseTitle.png", Texture.class);
		assetManager.load("temp/finish/retryBtReady.png", Texture.class);
		assetManager.load("temp/finish/retryBtPress.png", Texture.class);
		assetManager.load("temp/finish/gradeBg.png", Texture.class);
		assetManager.load("temp/finish/ammorCondition.png", Texture.class);
		assetManager.load("temp/finish/percentN.png", Texture.class);
		assetManager.load("temp/finish/selectMapBtReady.png", Texture.class);
		assetManager.load("temp/finish/fuhuoanniu.png", Texture.class);
		assetManager.load("temp/finish/fuhuoanniu1.png", Texture.class);
		assetManager.load("temp/finish/fuhuoanniu2.png", Texture.class);
		assetManager.load("temp/finish/selectMapBtPress.png", Texture.class);
		assetManager.load("temp/finish/killText.png", Texture.class);
		assetManager.load("temp/standard/hurtFx.png", Texture.class);
		assetManager.load("temp/standard/buttomBg.png", Texture.class);
		assetManager.load("temp/standard/heroHpBg.png", Texture.class);
		assetManager.load("temp/standard/heroHpBar.png", Texture.class);
		assetManager.load("temp/standard/diamondBg.png", Texture.class);
		assetManager.load("temp/standard/progressBg.png", Texture.class);
		assetManager.load("temp/standard/progressBar.png", Texture.class);
		assetManager.load("temp/standard/stageIndexBg.png", Texture.class);
		assetManager.load("temp/standard/hpRecover.png", Texture.class);
		assetManager.load("temp/standard/auto1.png", Texture.class);
		assetManager.load("temp/standard/auto2.png", Texture.class);
		assetManager.load("temp/standard/changeGunReady_left.png", Texture.class);
		assetManager.load("temp/standard/changeGunPress_left.png", Texture.class);
		assetManager.load("temp/standard/changeGunReady_right.png", Texture.class);
		assetManager.load("temp/standard/changeGunPress_right.png", Texture.class);
		assetManager.load("temp/standard/pauseBtReady.png", Texture.class);
		assetManager.load("temp/standard/pauseBtPress.png", Texture.class);
		assetManager.load("temp/standard/gemBg.png", Texture.class);
		assetManager.load("temp/standard/gem_x.png", Texture.class);
		assetManager.load("temp/standard/skillLockIcon.png", Texture.class);
		assetManager.load("temp/standard/guangbiao.png", Texture.class);
		assetManager.load("temp/standard/daoju2.png", Texture.class);
		assetManager.load("temp/standard/skillCdBar.png", Texture.class);
	}
	
	/**
	 * Queues the window group. It shares pauseBg.png with preBase, and each queue adds one count.
	 */
	private void preWindow(){
		assetManager.load("temp/standard/pauseBg.png", Texture.class);
		assetManager.load("temp/shop/gift/X.png", Texture.class);
		assetManager.load("temp/setting/btnRoundClose.png", Texture.class);
		assetManager.load("temp/setting/settingTitle.png", Texture.class);
		assetManager.load("temp/setting/musicText.png", Texture.class);
		assetManager.load("temp/setting/voiceText.png", Texture.class);
		assetManager.load("temp/setting/voiceSwitchOpen.png", Texture.class);
		assetManager.load("temp/setting/voiceSwitchClose.png", Texture.class);
		assetManager.load("temp/shop/rmb/shopTitle.png", Texture.class);
		assetManager.load("temp/item/ChestBg.png", Texture.class);
		assetManager.load("temp/shop/PurchaseNotification.png", Texture.class);
		assetManager.load("temp/shop/gift/chaoqiangbingren.png", Texture.class);
		assetManager.load("temp/day/confirmTitle.png", Texture.class);
	}
	
	/**
	 * Queues six map backgrounds and six titles. The bound of 6 is repeated in loadWorld and
	 * disposeWorld.
	 */
	private void preWorld(){
		assetManager.load("temp/difficult/selectCommonBg.jpg", Texture.class);
		assetManager.load("temp/difficult/btnContinue.png", Texture.class);
		assetManager.load("temp/difficult/btnContinuePress.png", Texture.class);
		assetManager.load("temp/world/textTitleSelectScene.png", Texture.class);
		int i;
		// Paths are 1-based, so i from 0 to 5 gives map1 to map6 and mTitle1 to mTitle6.
		for(i = 0;i < 6;i++){
			assetManager.load("temp/map/image/map" + (i + 1) + "_main.jpg", Texture.class);
			assetManager.load("temp/world/mTitle" + (i + 1) + ".png", Texture.class);
		}
		assetManager.load("temp/world/mapSelectBg.png", Texture.class);
		assetManager.load("temp/world/mapClose.png", Texture.class);
		assetManager.load("temp/world/mapOpen.png", Texture.class);
		assetManager.load("temp/world/mapOpenSelect.png", Texture.class);
		assetManager.load("temp/world/movingBar.png", Texture.class);
		assetManager.load("temp/world/yellowFrame.png", Texture.class);
		assetManager.load("temp/world/blackFrame.png", Texture.class);
		assetManager.load("temp/world/stagelock.png", Texture.class);
	}
	
	/**
	 * Reads every group queued by preCreateGameRes: fonts, then music and sound, then the base,
	 * cover, about, window, day and gift textures. Every one of those paths must have finished
	 * loading first.
	 */
	public void loadCreateGameRes(){
		loadFont();
		loadMusic();
		loadSound();
		loadBase();
		loadCover();
		loadAbout();
		loadWindow();
		loadDay();
		loadShopGift();
	}
	
	/**
	 * Mirror of loadCreateGameRes. The day group is released here without touching isDayRes, which
	 * tracks only the separate preDayRes load.
	 */
	public void disposeCreateGameRes(){
		disposeFont();
		disposeMusic();
		disposeSound();
		disposeBase();
		disposeCover();
		disposeAbout();
		disposeWindow();
		disposeDay();
		disposeShopGift();
	}
	
	//加载加载场景资源
	public void loadLoadingRes(){
		// Unlike most wrappers it checks no flag, so preLoadingRes must have run and its paths
		// finished loading.
		loadSLoading();
	}
	
	//释放加载场景资源
	public void disposeLoadingRes(){
		// Clears the flag after releasing, so a second call does nothing until preLoadingRes
		// queues the group again.
		if(isLoadingRes){
			disposeSLoading();
			isLoadingRes = false;
		}
	}
	
	//加载世界资源
	public void loadWorldRes(){
		// Reads the world group only when preWorldRes has marked it queued. Otherwise the call
		// does nothing and the world fields keep their old values.
		if(isWorldRes){
			loadWorld();
		}
	}
	
	//释放世界资源
	public void disposeWorldRes(){
		// Releases the world group once and clears the flag, so a repeated call does nothing.
		if(isWorldRes){
			disposeWorld();
			isWorldRes = false;
		}
	}
	
	//加载商店场景资源
	public void loadShopRes(){
		// No flag check, so preShopRes must have queued the shop group and the manager must have
		// finished loading it. loadShopMaxLevel here assigns the same static fields that
		// loadGameRes assigns.
		loadShop();
		loadShopUnlock();
		loadShopMaxLevel();
	}
	//释放商店场景资源
	public void disposeShopRes(){
		// Releases the three shop sub-groups together, the same way preShopRes queued them, then
		// clears the flag.
		if(isShopRes){
			disposeShop();
			disposeShopUnlock();
			disposeShopMaxLevel();
			isShopRes = false;
		}
	}
	//加载每日场景资源
	public void loadDayRes(){
		// Reads the day group only when preDayRes has set isDayRes. The copy queued by
		// preCreateGameRes is read by loadCreateGameRes instead.
		if(isDayRes){
			loadDay();
		}
	}
	//释放每日场景资源
	public void disposeDayRes(){
		// The flag is cleared before disposeDay runs, so even if disposeDay throws, the group is
		// treated as released.
		if(isDayRes){
			isDayRes = false;
			disposeDay();
		}
	}
	//加载游戏场景资源
	public void loadGameRes(){
		// Needs preGameRes, preMapMain and preMap to have finished, because loadStandard reads the
		// map background through loadMapMain.
		loadStandard();
		loadCard();
		loadShopMaxLevel();
	}
	
	//加载地图资源
	public void loadMap(){
		// With a positive count it allocates a fresh array and reads accessories 1 to N. With zero
		// or less it leaves tMapAccesary unchanged.
		if(mapAccesaryNumber > 0){
			tMapAccesary = new Texture[mapAccesaryNumber];
			// Index i reads the accessory with suffix i+1, for example index 0 reads
			// prefix_accesary1.png.
			for(int i = 0;i < mapAccesaryNumber;i++){
				tMapAccesary[i] = assetManager.get("temp/map/image/" + mapAccesaryPath + "_accesary" + (i + 1) + ".png", Texture.class);
			}
		}
		// Runs after the accessory textures are in place, and also when the map has none.
		DataMap.createMapRes();
	}
	public void loadMapMain(){
		// loadStandard already calls this. mapMainPath from preMapMain selects the background: for
		// example, map2 reads temp/map/image/map2_main.jpg.
		tMapMain = assetManager.get("temp/map/image/" + mapMainPath + "_main.jpg", Texture.class);
		tMapWaveComingText = assetManager.get("temp/standard/waveComingText.png", Texture.class);
		tMapWaveComingNextText = assetManager.get("temp/standard/waveComingNextText.png", Texture.class);
		loadMap();
	}
	
	//释放游戏场景资源
	public void disposeGameRes(){
		// Releases the game group together with the current map's background and accessories,
		// using mapMainPath and mapAccesaryPath as they stand now, then clears isGameRes.
		if(isGameRes){
			disposeStandard();
			disposeMapMain();
			disposeMap();
			disposeCard();
			disposeShopMaxLevel();
			isGameRes = false;
		}
	}
	
	//预地图资源
	public void preMap(String mapPath,int number){
		// Stores the count and prefix even when the count is zero or less, in which case
		// disposeMap later finds nothing to unload. For count 3 and prefix map4 it queues
		// map4_accesary1.png to map4_accesary3.png.
		mapAccesaryNumber = number;
		mapAccesaryPath = mapPath;
		if(mapAccesaryNumber > 0){
			for(int i = 0;i < number;i++){
				// Suffixes are 1-based, matching loadMap and disposeMap.
				assetManager.load("temp/map/image/" + mapPath + "_accesary" + (i + 1) + ".png", Texture.class);
			}
		}else{
			return;
		}
	}
	//预地图主体资源
	public void preMapMain(String mapPath){
		// Records the map for loadMapMain and disposeMapMain and queues its background plus the
		// two wave banners. Calling it again before disposeGameRes changes the path that
		// disposeMapMain will unload.
		mapMainPath = mapPath;
		assetManager.load("temp/map/image/" + mapPath + "_main.jpg", Texture.class);
		assetManager.load("temp/standard/waveComingText.png", Texture.class);
		assetManager.load("temp/standard/waveComingNextText.png", Texture.class);
	}
	
	//预加载世界资源
	public void preWorldRes(){
		// Queues the world group only once, until disposeWorldRes clears the flag.
		if(!isWorldRes){
			preWorld();
			isWorldRes = true;
		}
	}
	
	//预加载商店场景资源
	public void preShopRes(){
		// Queues the shop, unlock and max-level sub-groups once, until disposeShopRes clears the
		// flag.
		if(!isShopRes){
			preShop();
			preShopUnlock();
			preShopMaxLevel();
			isShopRes = true;
		}
	}
	
	//预加载每日场景资源
	public void preDayRes(){
		// The flag is set before queuing, and repeated calls are ignored until disposeDayRes
		// clears it.
		if(!isDayRes){
			isDayRes = true;
			preDay();
		}
	}
	
	//预加载游戏场景资源
	public void preGameRes(){
		// Unlike the other pre wrappers it sets isGameRes without checking it, so every call
		// queues the game group again and adds another load count per path.
		isGameRes = true;
		preStandard();
		preCard();
		preShopMaxLevel();
	}
	
	/**
	 * Queues the groups that loadCreateGameRes reads, fonts first. HP.fnt from preFont is the path
	 * dispose() looks for when deciding whether this set was queued.
	 */
	public void preCreateGameRes(){
		preFont();
		preMusic();
		preSound();
		preBase();
		preCover();
		preAbout();
		preWindow();
		preDay();
		preShopGift();
	}
	
	//预加载加载场景资源
	public void preLoadingRes(){
		// Sets isLoadingRes without checking it and queues the loading screen, so a second call
		// before disposeLoadingRes queues it again.
		isLoadingRes = true;
		preSLoading();
	}
	
	//播放音乐,muc音乐索引
	public void musicPlay(int muc){
		// Plays only when DataFile.getMusic() is true and the slot is not null. musicPause stops
		// all three tracks first, so one track plays at a time, and because stop is used the
		// chosen track starts from the beginning. muc must be 0 to 2; MUSIC_NULL would fall
		// outside the array.
		if(DataFile.getMusic() && playerMusic[muc] != null){
			musicPause();
			playerMusic[muc].play();
			music = muc;
		}
	}
	/**
	 * Resumes the last track chosen by musicPlay(int). MUSIC_NULL, set by musicStop, means no
	 * track is resumed.
	 */
	public void musicPlay(){
		// The track starts from the beginning, because musicPause and musicStop use stop. The
		// music field starts at 0, which is MUSIC_COVER, so before any play or stop this resumes
		// the cover track.
		if(music != MUSIC_NULL && DataFile.getMusic() && playerMusic[music] != null){
			playerMusic[music].play();
		}
	}
	/**
	 * Stops rather than pauses every track. It does no null check, so loadMusic must have run,
	 * whereas musicStop accepts a null array.
	 */
	public void musicPause(){
		for(int i = 0;i < playerMusic.length;i++){
			playerMusic[i].stop();
		}
	}
	/**
	 * Stops all tracks when the array exists and clears the selection. A later musicPlay() then
	 * does nothing until musicPlay(int) picks a track.
	 */
	public void musicStop(){
		if(playerMusic != null){
			for(int i = 0;i < playerMusic.length;i++){
				playerMusic[i].stop();
			}
		}
		music = MUSIC_NULL;
	}
	
	//播放声音,soundName音效索引,loop是否循环播放
	public void soundPlay(int soundName,boolean loop){
		// Plays the sound and applies the loop flag to that single playback through the id that
		// play returns. With loop true, the playback repeats until audioSoundStop. soundName must
		// be a SOUND_ id from loadSound, because slots 59 to 69 are null.
		if(DataFile.getSound() && playerSound != null){
			long id = playerSound[soundName].play();
			playerSound[soundName].setLooping(id, loop);
		}
	}
	/**
	 * Stops every playing instance of that sound, looping or not. Only the sound setting and
	 * whether the array exists are checked.
	 */
	public void audioSoundStop(int soundName,boolean loop){
		if(DataFile.getSound() && playerSound != null){
			playerSound[soundName].stop();
		}
	}
	/**
	 * 释放资源
	 */
	public void dispose(){
		// The create-time set is released once it has been queued (not while the logo still shows).
		// Each scene set is released only if its flag says it is still queued.
		if(assetManager.contains("temp/standard/HP.fnt")){
			disposeCreateGameRes();
		}
		// The AssetManager is not disposed and the singleton is kept, so the pre methods can queue
		// groups again after this call.
		disposeWorldRes();
		disposeShopRes();
		disposeLoadingRes();
		disposeGameRes();
	}
}
