package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;

/**
 * Each pre* method below only queues file paths on assetManager, grouped by screen. The path
 * string and class passed to load are the key: a later get must use exactly the same path and
 * class to find the asset.
 */
public class GameAssets implements Disposable {
    /**
     * The pre* code only uses the length of this array, to pick how many starter gift images to
     * queue. It never stores anything in it.
     */
    public Texture[] tShopGiftXinshou = new Texture[3];

    /**
     * Must be assigned before any pre* method runs, because every one calls load on it and would
     * throw NullPointerException on a null field. load only queues; nothing is read from disk
     * until update() or finishLoading() is called on this manager.
     */
    public AssetManager assetManager; // 管理资源

    // ///////////////加载字体资源///////////////
    private void preFont() {
        // The bitmap font loader also queues the page images named inside each .fnt file as
        // dependencies. Those images must sit where the .fnt file points.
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

        // The shop fonts are split by folder: upgrade, unlock, weapon and rmb. The full path tells
        // apart same-named files across folders.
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

        // Several fonts share the file name zi.fnt. They are told apart only by folder, so each
        // get must use the full path.
        assetManager.load("temp/shop/upgrade/maxlevel/zi.fnt", BitmapFont.class);
        assetManager.load("temp/standard/card/zi.fnt", BitmapFont.class);

        assetManager.load("temp/dialogue/2.fnt", BitmapFont.class);
    }

    // ///////////////加载音乐资源///////////////
    private void preMusic() {
        // Music queued here is streamed while it plays, not decoded up front. This suits these
        // long tracks, unlike the short effects in preSound.
        assetManager.load("temp/sound/music_cover.ogg", Music.class);
        assetManager.load("temp/sound/music_ingame.ogg", Music.class);
        assetManager.load("temp/sound/music_finish.ogg", Music.class);
    }

    // ///////////////////加载过渡界面资源/////
    private void preSLoading() {
        // These images are needed by the loading screen itself. If they share a queue with other
        // groups, they must be loaded first so the loading screen has something to draw while the
        // rest loads.
        assetManager.load("temp/loading/loadingBg.png", Texture.class);
        assetManager.load("temp/loading/loadingBarBg.png", Texture.class);
        assetManager.load("temp/loading/loadingBar.png", Texture.class);
        // This image lives outside the loading folder but is still queued with the loading screen
        // group. Code that fetches it must use this path.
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
        // A weapon slot image used when no gun is equipped, kept apart from the locked slot images
        // queued below.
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

        // i runs from 0 to 15, so the names are 1-based: weaponBig1.png through weaponBig16.png.
        // Changing the count means the files on disk must follow the same numbering.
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

        // These images belong to the dialog for replacing an equipped gun, and the three that
        // follow belong to it as well.
        assetManager.load("temp/shop/weapon/changeGunBg.png", Texture.class);// 替换枪界面资源
        assetManager.load("temp/shop/weapon/selectGunArrow.png", Texture.class);
        assetManager.load("temp/shop/weapon/changeMark.png", Texture.class);
        assetManager.load("temp/shop/weapon/deletGunMark.png", Texture.class);

        // The purchase confirmation dialog: a background plus separate yes and no buttons.
        assetManager.load("temp/shop/weapon/purchaseConfirmBg.png", Texture.class);
        assetManager.load("temp/shop/weapon/confirmYesButton.png", Texture.class);
        assetManager.load("temp/shop/weapon/confirmNoButton.png", Texture.class);
    }

    // /////////////加载礼包主场景资源////////////////
    private void preShopGift() {
        // With a length of 3 this queues 001.png, 002.png and 003.png. The "00" prefix is fixed,
        // so a length of 10 or more would give names such as 0010.png, and the files would have to
        // be named to match.
        for (int i = 0; i < tShopGiftXinshou.length; i++)
            assetManager.load("temp/shop/gift/00" + (i + 1) + ".png", Texture.class); // 新手加载
        assetManager.load("temp/standard/continueReady.png", Texture.class);
        assetManager.load("temp/standard/continuePress.png", Texture.class);

        // These two-digit names cannot clash with the three-digit ones queued by the loop above,
        // because the full path is the key.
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

        // This prints once the paths are queued, not once the images have loaded.
        System.out.println("礼包加载");
    }

    // //////////////加载技能满级资源/////////////////////
    private void preShopMaxLevel() {
        // Queue order only sets load order. It does not affect lookup, so these numbered files can
        // be queued out of numeric order.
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

        // The normal skill icons are queued with the max-level group, not with preShop. A screen
        // that draws them needs this method's assets loaded as well.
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
        // Unlock screen images. The matching font is queued in preFont under the same folder,
        // shop/unlock.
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
        // Sound decodes the whole file into memory, so only short effects belong in this group.
        // Long tracks belong in preMusic.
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
        // This file name contains "(1)", and two others below contain a space. The string must
        // match the file on disk exactly and must be repeated the same way when fetched.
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

}
