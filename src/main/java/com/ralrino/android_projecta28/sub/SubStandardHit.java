/*
 * Tracks kill streaks in static state and turns them into gold rewards. Callers report each kill
 * with addKill, which raises both a running combo count and a timed kill count. update runs once
 * per frame: it pays a one-time bonus when the combo reaches a milestone, and it checks the timed
 * count at fixed frame marks. setOn, setCd and updateCd manage an on flag and a 120-step cooldown,
 * and reset clears the counters.
 */
package com.ralrino.android_projecta28.sub;

import com.ralrino.android_projecta28.Actor.GameComboSprite;
import com.ralrino.android_projecta28.Actor.GameSpriteControl;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataTutMapFirstGame;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.tools.MyTime;

public class SubStandardHit {
    private static int hitFrames;//计时帧数
    private static int hitCombo;//累计连击
    private static int hitKills;
    /**
     * Checked before each frame is counted, and re-armed with 20.0F whenever a timed window
     * closes.
     */
    private static MyTime timeHit = new MyTime(0);
    /**
     * Screen position of the latest kill, where the popups for timed-window rewards appear.
     */
    private static int x;
    private static int y;
    private static  boolean isOn;
    private static boolean isCd;
    private static boolean isCombo = false;//当前连击奖励已处理
    /**
     * Steps left in the cooldown; setCd reloads it to 120 and updateCd counts it down.
     */
    private static int countCd;
    //累计击杀
    public static void addKill(int x, int y) {
        GameComboSprite.addHit();
        hitCombo++;
        // Clearing the flag makes the next update check this new combo count against the
        // milestones exactly once.
        isCombo = false;
        hitKills+=1;
        SubStandardHit.x = x;
        SubStandardHit.y = y;
        if (hitKills == 0) {
            hitKills++;
        }
    }

    public static boolean getCd(){
        return isCd;
    }

    public static int getCountCd(){
        return countCd;
    }

    public static int getHit(){
        return hitCombo;
    }

    public static boolean getOn(){
        return isOn;
    }

    public static void reset() {
        hitFrames = 0;
        hitCombo=0;
        hitKills=0;
    }
    /**
     * The count is reloaded to 120 whether the flag is being turned on or off.
     */
    public static void setCd(boolean isCd){
        SubStandardHit.isCd=isCd;
        countCd=120;
    }

    public static void setOn(boolean on) {
        isOn = on;
        // During cooldown the counters are kept, so a streak outlasts toggling the flag.
        if (!isCd) {
            reset();
        }
        if(on){
            setCd(false);
        }
    }
    public static void update() {
        // Runs once after each addKill. A combo of 10 pays 4 gold, 20 pays 10, and so on up to
        // 200, which pays 200. Any other count leaves gold at 0, and that 0 is still passed on.
        if(!isCombo) {
            int gold=0;
            switch (hitCombo) {
                case 10:
                    System.out.println("10击杀奖励4金币");
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_FX, 10, 4, 140, 115);
                    gold=4;
                    break;
                case 20:
                    System.out.println("20击杀奖励10金币");
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_FX, 20, 10, 140, 115);
                    gold=10;
                    break;
                case 30:
                    System.out.println("30击杀奖励20金币");
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_FX, 30, 20, 140, 115);
                    gold=20;
                    break;
                case 50:
                    System.out.println("50击杀奖励40金币");
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_FX, 50, 40, 140, 115);
                    gold=40;
                    break;
                case 100:
                    System.out.println("100击杀奖励100金币");
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_FX, 100, 100, 140, 115);
                    gold=100;
                    break;
                case 200:
                    System.out.println("200击杀奖励200金币");
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_SPREE_TEXT, 250, 330);
                    GameSpriteControl.createComboNumber(GameComboSprite.COMBO_FX, 200, 200, 140, 115);
                    gold=200;
                    break;
            }
            // Tutorial games credit tutorial gold instead of the hero's gold.
            if(DataFile.isTutGame())
                DataTutMapFirstGame.getInstance().changeGoldTut(gold);
            else DataHero.changeGold(gold, false);
            isCombo = true;
        }
        // hitFrames counts frames only while kills are pending and timeHit.update() returns false.
        // At 60 frames per second, 180, 300, 480 and 600 match the 3, 5, 8 and 10 seconds in the
        // messages.
        if(hitKills>0&&!timeHit.update()) {
            hitFrames++;
            // Each mark needs a larger total, and falling short clears the counters and re-arms
            // timeHit, which ends the window. For example, 9 kills by frame 180 pays 40 and
            // counting goes on, but 12 kills by frame 300 is below 15, so the window ends there.
            switch (hitFrames) {
                case 180:
                    if (hitKills >= 8) {
                        System.out.println("3秒击杀5敌兵奖励40金币");
                        GameSpriteControl.createComboNumber(GameComboSprite.COMBO_40, x, y);
                        DataHero.changeGold(40, false);
                    } else {
                        hitKills = 0;
                        hitFrames = 0;
                        timeHit.setTime(20.0F);
                    }
                    break;
                case 300:
                    if (hitKills >= 15) {
                        System.out.println("5秒击杀10敌兵奖励50金币");
                        GameSpriteControl.createComboNumber(GameComboSprite.COMBO_50, x, y);
                        DataHero.changeGold(50, false);
                    } else {
                        hitKills = 0;
                        hitFrames = 0;
                        timeHit.setTime(20.0F);
                    }
                    break;
                case 480:
                    if (hitKills >= 30) {
                        System.out.println("8秒击杀20敌兵奖励70金币");
                        GameSpriteControl.createComboNumber(GameComboSprite.COMBO_70, x, y);
                        DataHero.changeGold(70, false);
                    } else {
                        hitKills = 0;
                        hitFrames = 0;
                        timeHit.setTime(20.0F);
                    }
                    break;
                case 600:
                    if (hitKills >= 50) {
                        System.out.println("10秒击杀30敌兵奖励100金币");
                        GameSpriteControl.createComboNumber(GameComboSprite.COMBO_100, x, y);
                        DataHero.changeGold(100, false);
                        timeHit.setTime(20.0F);
                        hitKills = 0;
                        hitFrames = 0;
                    } else {
                        hitKills = 0;
                        hitFrames = 0;
                        timeHit.setTime(20.0F);
                    }
                    // The last mark always ends the window, whichever branch ran.
                    hitFrames = 0;
                    break;
                default:
                    break;
            }
        }
    }
    public static void updateCd(){
        // Pausing freezes the countdown.
        if(!ScreenStandard.isPause())countCd--;
        // setCd(false) runs first so that isCd is already false when setOn(false) checks it, which
        // lets the counters reset. Starting from 120, this takes 120 unpaused calls.
        if(countCd==0) {
            setCd(false);
            setOn(false);
        }
    }
}
