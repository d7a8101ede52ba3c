package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;

/**
 * 资源管理器
 *
 */
public class GameAssets implements Disposable{


    /**
     * Every unload path in this class must match the string the asset was loaded with.
     * AssetManager throws for a name it does not hold, and it releases an asset only once its
     * reference count drops to zero.
     */
    public AssetManager assetManager; // 全局资源管理器
    /**
     * disposeMusic disposes all three slots without a null check, so none of them may be null at
     * that point.
     */
    private Music[] playerMusic; // [0]封面 [1]游戏 [2]结算

    //标准
    public BitmapFont bitmapFont[] = new BitmapFont[36];
    public Texture tSLoadingBarBg, tSLoadingBar, tSLoadingTouchToContinue, tSLoadingBg;
    /**
     * Each array must hold at least three textures, because disposeSLoading disposes indices 0 to
     * 2 without a null check.
     */
    public Texture[] tSLoadingText,tSLoadingImg;

    // 封面
    public Texture tCoverBtnRankWait, tCoverBtnRankPress, tCoverBtnInfoWait, tCoverBtnInfoPress, tCoverBtnHelpWait,
            tCoverBtnHelpPress,tCoverBtnExit, tCoverBtnSettingWait, tCoverBtnSettingPress, tCoverBtnMORE, tCoverBtnMORE1;

    //每日登陆
    public Texture tDayBtnConfirmWait, tDayBtnConfirmPress, tDayItemFrameNow, tDayItemFrameEnd, tDayBonusBg, tDayProcessDay;
    /**
     * disposeDay walks indices 0 to 4 of all three arrays.
     */
    public Texture[] tDayTextDay, tDayTextDayA, tDayTextDayP;
    public Texture tDayBonusBtnWait, tDayBonusBtnPress;

    //商店 主界面
    public Texture tShopCurrentWeaponBg, tShopGunAttributeBar, tShopCritIconSmall, tShopStunIconSmall,tShopEquipBoardNull,
                   tShopPierceIconSmall,tShopScrollBg,tShopScrollCap,tShopBackground,tShopBigArrtibuteBg,tShopConfirmNoButton,
                   tShopTagUpgrade,tShopTagUpgradeSelect,tShopTagEquipment,tShopTagEquipmentSelect,tShopDLine,tShopWeaponPurchaseButton,
                   tShopChangeMark,tShopDeletGunMark,tShopWeaponEquipButton,tShopWeaponHaveEquipButton,tShopUpgradeYellow,
                   tShopUpgradeYellowPress,tShopUpgradeBlue,tShopUpgradeBluePress,tShopBtnStartEu,tShopBtnStartEuPress,tShopSkillDiscripBg,tShopSkillText,
                   tShopConfirmYesButton,tShopFrameSelect,tShopPurchaseConfirmBg,tShopChangeGunBg,tShopSelectGunArrow,tShopWeaponSelectBg,
                   tShopGunFrameUnequip,tShopWeaponLocked,tShopWeaponLockedCircle,tShopFrameLock,tShopFrame,tShopFrameMax,
                   tShopInfo[][],tShopLock[][],tShopTitle[][],tShopIconLock[][],tShopUpgradeBg,tShopWeaponBig[];

    //世界地图
    public Texture[] tMapAccesary;

    /**
     * This count bounds the loop in disposeMap, so it must never exceed the length of
     * tMapAccesary.
     */
    private int mapAccesaryNumber; // 地图的特效数量
    /**
     * This prefix is joined into temp/map/image/<prefix>_accesary<n>.png. It must be the same
     * prefix that was used when the accessories were loaded.
     */
    private String mapAccesaryPath; // 地图特效路径

    /**
     * 释放loading界面图片资源
     */
    private void disposeSLoading() {
        // An unload that throws stops the method at that point and leaves the rest of the loading
        // assets in place. All ten paths must therefore be loaded before this runs.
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
        // Textures are disposed only after every unload call has returned, so a failed unload
        // leaves all of them live.
        tSLoadingBg.dispose();
        tSLoadingBarBg.dispose();
        tSLoadingBar.dispose();
        tSLoadingTouchToContinue.dispose();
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
        // The same rule as the loading screen applies: all eleven cover assets must be loaded and
        // their textures non-null, or the method stops partway.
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
        // Both bonus button textures must be set; unlike the day text, they have no null check.
        tDayBonusBtnPress.dispose();

        //奖励文字
        for(int i = 0; i <5; i++) {
            // Only the plain day textures may be left null. All five A and P variants must be set,
            // and each of the three arrays needs at least five entries.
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
        // The font paths span several folders. Each must still match its load path, even though
        // the fonts below are disposed by slot rather than by name.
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

        // Font slots are filled sparsely, so empty entries among the 36 are skipped rather than
        // dereferenced.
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
        // A count of zero means the current map has no accessory images, and nothing is unloaded.
        if (mapAccesaryNumber > 0) {
            for (int i = 0; i < mapAccesaryNumber; i++) {
                // The file suffix counts from 1 while the array counts from 0. With prefix p and a
                // count of 2, this unloads temp/map/image/p_accesary1.png and p_accesary2.png,
                // then disposes tMapAccesary[0] and tMapAccesary[1].
                assetManager.unload("temp/map/image/" + mapAccesaryPath + "_accesary" + String.valueOf(i + 1) + ".png");
                tMapAccesary[i].dispose();
            }
        }
    }

    /**
     * 销毁音乐
     */
    private void disposeMusic() {
        // The unload order follows the slot order of playerMusic: cover, in-game, then finish.
        assetManager.unload("temp/sound/music_cover.ogg");
        assetManager.unload("temp/sound/music_ingame.ogg");
        assetManager.unload("temp/sound/music_finish.ogg");
        playerMusic[0].dispose();
        playerMusic[1].dispose();
        playerMusic[2].dispose();
    }

    /**
     * 销毁商店资源
     */
    private void disposeShop() {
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
        // Weapon images are numbered 1 to 16 on disk, so weaponBig1.png pairs with
        // tShopWeaponBig[0].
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

        // From here on, every shop field is dereferenced without a null check, so the whole shop
        // screen must have been built before disposal.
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

        // Rows 0 and 1 hold three entries each and row 2 holds five, so row 2 must have length at
        // least 5. tShopTitle and tShopIconLock below use the same shape.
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
        // tShopWeaponBig needs at least 16 entries, matching the sixteen paths unloaded above.
        for(int i = 0;i<16;i++){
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

}
