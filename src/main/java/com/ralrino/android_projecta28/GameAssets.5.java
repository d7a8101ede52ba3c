package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.ShopWeaponListBoard;

/**
 * Holds the shop screen textures as plain fields so that actors can read them directly. Each field
 * stays null until the load method that assigns it has run. All but one texture come from
 * assetManager, so the manager owns them and these fields only hold references.
 */
public class GameAssets implements Disposable {

	/**
	 * Must be set, and must have finished loading every path named below, before any load method
	 * runs. AssetManager.get throws for an asset that is not loaded yet.
	 */
	public AssetManager assetManager;

	public Texture tShopGunFrameUnequip;
	public Texture tShopWeaponLocked;
	public Texture tShopWeaponLockedCircle;
	public Texture tShopWeaponSelectBg;
	public Texture tShopWeaponHaveEquipButton;
	public Texture tShopWeaponPurchaseButton;
	public Texture tShopFrameSelect;
	public Texture tShopFrameLock;
	public Texture tShopBackground;
	public Texture tShopTagUpgradeSelect;
	public Texture tShopTagEquipment;
	public Texture tShopUpgradeBg;
	public Texture tShopUpgradeYellow;
	public Texture tShopUpgradeYellowPress;
	public Texture tShopUpgradeBlue;
	public Texture tShopUpgradeBluePress;
	public Texture tShopBtnStartEu;
	public Texture tShopBtnStartEuPress;
	public Texture[] tShopWeaponBig;
	public Texture tShopDLine;
	public Texture tShopTagUpgrade;
	public Texture tShopTagEquipmentSelect;
	public Texture tShopCurrentWeaponBg;
	public Texture tShopScrollBg;
	public Texture tShopScrollCap;
	public Texture tShopBigArrtibuteBg;
	public Texture tShopGunAttributeBar;
	public Texture tShopCritIconSmall;
	public Texture tShopStunIconSmall;
	public Texture tShopPierceIconSmall;
	public Texture tShopChangeGunBg;
	public Texture tShopSelectGunArrow;
	public Texture tShopChangeMark;
	public Texture tShopDeletGunMark;
	public Texture tShopWeaponEquipButton;
	public Texture tShopFrame;
	public Texture tShopSkillDiscripBg;
	public Texture tShopPurchaseConfirmBg;
	public Texture tShopConfirmYesButton;
	public Texture tShopConfirmNoButton;
	public Texture tShopSkillText;
	public Texture tShopEquipBoardNull;
	public Texture tShopFrameMax;

	public Texture tShopGiftTitleBoard;
	public Texture[] tShopGiftBtnNew;
	public Texture[] tShopGiftTitle;
	/**
	 * The array is created here with 3 slots, and loadShopGift fills it by walking its length.
	 */
	public Texture tShopGiftXinshou[] = new Texture[3];
	public Texture tShopGiftTehui;
	public Texture tShopGiftNew;
	public Texture tShopGiftDefense;
	public Texture tShopGetGiftTehuiIcon;
	public Texture tShopGetWeaponIcon;
	public Texture tShopBuyGiftTehuiIcon;
	public Texture tShopBuyWeaponIcon;
	/**
	 * tShopIcon, tShopInfo, tShopLock, tShopTitle and tShopIconLock share one jagged shape: 3 rows
	 * of 3, 3 and 5 entries. An index pair picks the same item in each of them, so a new item must
	 * be added to all five at the same position.
	 */
	public Texture[][] tShopIcon;
	public Texture[][] tShopInfo;
	public Texture[][] tShopLock;
	public Texture[][] tShopTitle;
	public Texture[][] tShopIconLock;

	/**
	 * These static fields are assigned by the instance method loadShopMaxLevel. Calling it on any
	 * instance replaces them for every reader, and they stay null until it has run once.
	 */
	public static Texture tShopMaxLevelTitleMaxLevel;
	public static Texture tShopMaxLevelTitleMaxLevel2;
	public static Texture tShopMaxLevelTitleUnlock;
	public static Texture tShopMaxLevelTitleUnlock2;
	public static Texture tShopMaxLevelTo;
	public Texture tShopMaxLevelBoardLeft;
	public Texture tShopMaxLevelBoardRight;
	public Texture tShopMaxLevelTextLevel;
	public Texture tShopMaxLevelTextMaxLevel;
	public static Texture tShopMaxLevel18;
	public static Texture tShopMaxLevel20;
	public static Texture tShopMaxLevelGirl;
	public static Texture tShopMaxLevelInfo;
	public static Texture tShopMaxLevelButtonMaxLevelReady;// 满级
	public static Texture tShopMaxLevelButtonUnlockReady;// 解锁

	public Texture tShopUnlockBg;
	public Texture tShopUnlockButtonNormalReady;
	public Texture tShopUnlockButtonUltraReady;
	public Texture tShopUnlockText2;
	public Texture tShopUnlockDi;
	public Texture tShopUnlockYuan;
	public Texture tShopUpgradeGoumai;
	public Texture tShopUnlockUpgrade;
	public Texture tShopUnlockXing;
	public Texture tShopUnlockXing2;
	public Texture tStandardContinueReady;
	public Texture tStandardContinuePress;

	private void loadShop() {
		tShopGunFrameUnequip = assetManager
				.get("temp/shop/weapon/gunFrameUnequip.png", Texture.class);
		tShopWeaponLocked = assetManager
				.get("temp/shop/weapon/weapon_locked.png", Texture.class);
		tShopWeaponLockedCircle = assetManager
				.get("temp/shop/weapon/lockedCircle.png", Texture.class);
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

		// Row 0 holds the HM, Gk and Tm skills, row 1 the ammor, avoid and spike items, and row 2
		// the strike, speed, damage, stun and pierce items. The other grids follow the same order.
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

		// Only indices 1 and up are filled in each row, so tShopLock[r][0] stays null. Callers
		// must not draw that slot without a null check.
		tShopLock = new Texture[3][];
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

		// Unlike tShopLock, this grid fills index 0 of every row. Slots [0][0] and [0][1] both
		// reference the same GkSkillIconLock texture.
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
		// The array index is one less than the file number. For example, index 0 reads
		// weaponBig1.png and index 15 reads weaponBig16.png. The 16 here must match the number of
		// weaponBig files queued for loading.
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
		
		// This texture is built directly rather than fetched, so unloading assetManager does not
		// release it. It has to be disposed on its own.
		tShopEquipBoardNull = new Texture(new Pixmap(50,50,Pixmap.Format.RGBA8888));
	}

	/**
	 * The gift screen also uses the shared continue buttons, which are assigned only here. They
	 * stay null if only the other load methods have run.
	 */
	private void loadShopGift() {

		// The file names are "00" followed by i + 1, giving 001.png, 002.png and 003.png for the
		// current length of 3. A tenth slot would ask for 0010.png, not 010.png.
		for (int i = 0; i < tShopGiftXinshou.length; i++) {
			tShopGiftXinshou[i] = assetManager.get("temp/shop/gift/00"
					+ (i + 1) + ".png", Texture.class);
		}
		tShopGiftTitleBoard = assetManager.get("temp/shop/gift/02.png", Texture.class);
		// The three title variants are read from 04.png, 041.png and 042.png, in that index order.
		tShopGiftTitle = new Texture[3];
		tShopGiftTitle[0] = assetManager.get("temp/shop/gift/04.png", Texture.class);
		tShopGiftTitle[1] = assetManager.get("temp/shop/gift/041.png", Texture.class);
		tShopGiftTitle[2] = assetManager.get("temp/shop/gift/042.png", Texture.class);

		// Index 0 reads the unsuffixed btn_new.png, and indices 1 and 2 read btn_new1.png and
		// btn_new2.png.
		tShopGiftBtnNew = new Texture[3];
		tShopGiftBtnNew[0] = assetManager.get("temp/shop/gift/btn_new.png", Texture.class);
		tShopGiftBtnNew[1] = assetManager.get("temp/shop/gift/btn_new1.png", Texture.class);
		tShopGiftBtnNew[2] = assetManager.get("temp/shop/gift/btn_new2.png", Texture.class);
		tShopGiftTehui = assetManager.get("temp/shop/gift/tehui.png", Texture.class);
		tShopGiftNew = assetManager.get("temp/shop/gift/xinshou.png", Texture.class);
		tShopGiftDefense = assetManager.get("temp/shop/gift/defense.png", Texture.class);

		tShopGetGiftTehuiIcon = assetManager.get("temp/shop/gift/libao2.png", Texture.class);
		tShopGetWeaponIcon = assetManager.get("temp/shop/gift/libao1.png", Texture.class);
		tShopBuyGiftTehuiIcon = assetManager.get("temp/shop/gift/libao22.png", Texture.class);
		tShopBuyWeaponIcon = assetManager.get("temp/shop/gift/libao11.png", Texture.class);
		tStandardContinueReady = assetManager.get("temp/standard/continueReady.png", Texture.class);
		tStandardContinuePress = assetManager.get("temp/standard/continuePress.png", Texture.class);

	}

	/**
	 * This method also builds tShopIcon, so the upgrade icons stay null until it runs, even after
	 * loadShop. It writes most of its textures into static fields.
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

		// This grid uses the same 3, 3, 5 shape as tShopInfo and tShopTitle, and it fills every
		// slot, including index 0.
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
	 * Every texture here is taken from temp/shop/unlock, and this method is the only place these
	 * fields are assigned.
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
}
