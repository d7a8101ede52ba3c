/*
 * Sends Umeng analytics events for game actions. Each static method reports through MobclickAgent
 * with AndroidLauncher.instance as context and, while isPrtLog is true, echoes the event name to
 * standard output. The shared data array carries the parameters and is read at call time, so
 * callers must fill it first. Level events also bracket a page: 各关卡游戏次数 opens the page, and
 * 各关卡失败次数 or 各关卡通关次数 closes it.
 */
package com.jalnetor.game.plane;

import com.umeng.analytics.MobclickAgent;

public class YouMeng {
    /**
     * Event parameters: item events read only data[0], upgrade events read data[0] and data[1],
     * and level events read all three. The array is static and shared by every call.
     */
    public static int[] data = new int[3];
    /**
     * Never changed within the class, so every event is also printed.
     */
    private static boolean isPrtLog = true;

    public static void 开始游戏() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "levelStart");
        if (isPrtLog) {
            System.out.println("levelStart");
        }
    }

    public static void 购买武器() {
        // The event name carries the item index; data[0] = 4, for example, sends BuyWeapen_4.
        MobclickAgent.onEvent(AndroidLauncher.instance, "BuyWeapen_" + data[0]);
        if (isPrtLog) {
            System.out.println("BuyWeapen_" + data[0]);
        }
    }

    public static void 升级技能() {
        // Two indices joined by a hyphen: data {2, 5, x} gives Update_2-5.
        MobclickAgent.onEvent(AndroidLauncher.instance, "Update_" + data[0] + "-" + data[1]);
        if (isPrtLog) {
            System.out.println("Update_" + data[0] + "-" + data[1]);
        }
    }

    public static void 使用金币升级技能() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "Update_Gold_" + data[0] + "-" + data[1]);
        if (isPrtLog) {
            System.out.println("Update_Gold_" + data[0] + "-" + data[1]);
        }
        // Also fires the generic Update event, so one gold upgrade records two events.
        升级技能();
    }

    public static void 使用钻石升级技能() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "Update_Stone_" + data[0] + "-" + data[1]);
        if (isPrtLog) {
            System.out.println("Update_Stone_" + data[0] + "-" + data[1]);
        }
        // As with the gold variant, the generic Update event follows, giving two events per call.
        升级技能();
    }

    public static void 教程进入第一关() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "teach_StartLevel1");
        if (isPrtLog) {
            System.out.println("teach_StartLevel1");
        }
    }

    public static void 计费点触发() {
        // Keyed by data[0], like 计费点购买 below, so the trigger and purchase events for the same
        // index share a suffix.
        MobclickAgent.onEvent(AndroidLauncher.instance, "InPay_" + data[0]);
        if (isPrtLog) {
            System.out.println("InPay_" + data[0]);
        }
    }

    public static void 计费点购买() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "Payed_" + data[0]);
        if (isPrtLog) {
            System.out.println("Payed_" + data[0]);
        }
    }

    public static void 购买武器套餐A() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "BuyWeapenA_" + data[0]);
        if (isPrtLog) {
            System.out.println("BuyWeapenA_" + data[0]);
        }
    }

    public static void 购买武器套餐B() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "BuyWeapenB_" + data[0]);
        if (isPrtLog) {
            System.out.println("BuyWeapenB_" + data[0]);
        }
    }

    public static void 武器套餐关闭次数() {
        // A fixed event name; data is not read.
        MobclickAgent.onEvent(AndroidLauncher.instance, "CloseBuyWeapenAB");
        if (isPrtLog) {
            System.out.println("CloseBuyWeapenAB");
        }
    }

    public static void 解锁武器() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "UnlockWeapen_" + data[0]);
        if (isPrtLog) {
            System.out.println("UnlockWeapen_" + data[0]);
        }
    }

    public static void 进入新手大礼包未购买() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "CloseBuyNew");
        if (isPrtLog) {
            System.out.println("CloseBuyNew");
        }
    }

    public static void 进入转盘未抽奖() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "CloseBuyCircle");
        if (isPrtLog) {
            System.out.println("CloseBuyCircle");
        }
    }

    public static void 进入老虎机未抽奖() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "CloseBuyTigermachine");
        if (isPrtLog) {
            System.out.println("CloseBuyTigermachine");
        }
    }

    public static void 进入游戏商城未购买() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "CloseBuyShop");
        if (isPrtLog) {
            System.out.println("CloseBuyShop");
        }
    }

    public static void 教程第一关结束() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "teach_EndLevel1");
        if (isPrtLog) {
            System.out.println("teach_EndLevel1");
        }
    }

    public static void 教程使用兴奋剂M4A1() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "teach_M4A1");
        if (isPrtLog) {
            System.out.println("teach_M4A1");
        }
    }

    public static void 教程使用火箭弹() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "teach_HuoJianDan");
        if (isPrtLog) {
            System.out.println("teach_HuoJianDan");
        }
    }

    public static void 教程使用末日召唤() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "teach_MoRiZhaoHuan");
        if (isPrtLog) {
            System.out.println("teach_MoRiZhaoHuan");
        }
    }

    public static void 各关卡游戏次数() {
        // The page name uses the raw data values, while the event name subtracts one from each.
        // data {2, 3, 1} opens page level_2-3-1 and sends LevelStart_level_1-2-0.
        MobclickAgent.onPageStart("level_" + data[0] + "-" + data[1] + "-" + data[2]);
        MobclickAgent.onEvent(AndroidLauncher.instance, "LevelStart_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        if (isPrtLog) {
            System.out.println("LevelStart_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        }
    }

    public static void 各关卡失败次数() {
        // Ends the page opened by 各关卡游戏次数. The name matches only if data still holds the same
        // three values.
        MobclickAgent.onPageEnd("level_" + data[0] + "-" + data[1] + "-" + data[2]);
        MobclickAgent.onEvent(AndroidLauncher.instance, "failed_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        if (isPrtLog) {
            System.out.println("failed_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        }
    }

    public static void 各关卡通关次数() {
        // Same page closing as the failure case. The event name again uses each value minus one.
        MobclickAgent.onPageEnd("level_" + data[0] + "-" + data[1] + "-" + data[2]);
        MobclickAgent.onEvent(AndroidLauncher.instance, "LevelEnd_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        if (isPrtLog) {
            System.out.println("LevelEnd_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        }
    }

    public static void 各关卡全屏杀使用次数() {
        // Sends the event only, with no page tracking, and uses the same minus-one naming as the
        // other level events.
        MobclickAgent.onEvent(AndroidLauncher.instance, "UseFullKill_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        if (isPrtLog) {
            System.out.println("UseFullKill_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        }
    }

    public static void 各关卡生命恢复次数() {
        MobclickAgent.onEvent(AndroidLauncher.instance, "UseRelife_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        if (isPrtLog) {
            System.out.println("UseRelife_level_" + (data[0] - 1) + "-" + (data[1] - 1) + "-" + (data[2] - 1));
        }
    }
}
