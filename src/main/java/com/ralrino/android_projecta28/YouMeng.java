/*
 * Reports named game events through RalriNoMain.game.notify, always with a null first argument,
 * while numeric details ride in youMengData. Callers pick the static method for the event; the
 * gold and diamond skill upgrade methods chain two events, and a few methods gate their event on
 * static flags.
 */
package com.ralrino.android_projecta28;

/**
 * Each method stores its arguments in RalriNoMain.game.youMengData slots 0 to 2, then calls notify
 * with an event name. The data travels only through that shared array, and any slot a method does
 * not write keeps the previous event's value.
 */
public class YouMeng {
	/**
	 * 使用金币升级技能
	 * @param 技能，等级
	 */
	public static void 使用金币升级技能(int id, int level) {
		// 升级技能 runs first, filling slots 0 and 1 and sending its own event, so each gold upgrade
		// reports two events, the generic one and then the gold one.
		升级技能(id, level);
		RalriNoMain.game.notify(null,"使用金币升级技能");
	}
	/**
	 * 使用钻石升级技能
	 * @param 技能，等级
	 */
	public static void 使用钻石升级技能(int id, int level) {
		// As with gold, the generic 升级技能 event is sent before the diamond one.
		升级技能(id, level);
		RalriNoMain.game.notify(null,"使用钻石升级技能");
	}
	/**
	 * 升级技能
	 * @param 技能，等级
	 */
	public static void 升级技能(int id, int level) {
		RalriNoMain.game.youMengData[0] = id;
		RalriNoMain.game.youMengData[1] = level;
		RalriNoMain.game.notify(null,"升级技能");
	}
	/**
	 * 升级武器
	 * @param 武器，等级
	 */
	public static void 升级武器(int id, int level) {
		RalriNoMain.game.youMengData[0] = id;
		RalriNoMain.game.youMengData[1] = level;
		RalriNoMain.game.notify(null,"升级武器");
	}
	/**
	 * 升级武器关闭次数
	 * @param 次数
	 */
	public static void 升级武器关闭次数(int count) {
		RalriNoMain.game.youMengData[0] = count;
		RalriNoMain.game.notify(null,"升级武器关闭次数");
	}
	/**
	 * 各关卡全屏杀使用次数
	 * @param 第一关，第二关，第三关
	 */
	public static void 各关卡全屏杀使用次数(int a, int b, int c) {
		// Slot 0 gets the first level's count, slot 1 the second's and slot 2 the third's.
		RalriNoMain.game.youMengData[0] = a;
		RalriNoMain.game.youMengData[1] = b;
		RalriNoMain.game.youMengData[2] = c;
		RalriNoMain.game.notify(null,"各关卡全屏杀使用次数");
	}
	/**
	 * 各关卡失败次数
	 * @param 第一关，第二关，第三关
	 */
	public static void 各关卡失败次数(int a, int b, int c) {
		RalriNoMain.game.youMengData[0] = a;
		RalriNoMain.game.youMengData[1] = b;
		RalriNoMain.game.youMengData[2] = c;
		RalriNoMain.game.notify(null,"各关卡失败次数");
	}
	/**
	 * 各关卡游戏次数
	 * @param 第一关，第二关，第三关
	 */
	public static void 各关卡游戏次数(int a, int b, int c) {
		RalriNoMain.game.youMengData[0] = a;
		RalriNoMain.game.youMengData[1] = b;
		RalriNoMain.game.youMengData[2] = c;
		RalriNoMain.game.notify(null,"各关卡游戏次数");
	}
	/**
	 * 各关卡生命恢复次数
	 * @param 第一关，第二关，第三关
	 */
	public static void 各关卡生命恢复次数(int a, int b, int c) {
		RalriNoMain.game.youMengData[0] = a;
		RalriNoMain.game.youMengData[1] = b;
		RalriNoMain.game.youMengData[2] = c;
		RalriNoMain.game.notify(null,"各关卡生命恢复次数");
	}
	/**
	 * 各关卡通关次数
	 * @param 第一关，第二关，第三关
	 */
	public static void 各关卡通关次数(int a, int b, int c) {
		RalriNoMain.game.youMengData[0] = a;
		RalriNoMain.game.youMengData[1] = b;
		RalriNoMain.game.youMengData[2] = c;
		RalriNoMain.game.notify(null,"各关卡通关次数");
	}
	
	public static void 开始游戏() {
		RalriNoMain.game.notify(null,"开始游戏");
	}
	
	public static void 技能满级(int id, int level) {
		RalriNoMain.game.youMengData[0] = id;
		RalriNoMain.game.youMengData[1] = level;
		RalriNoMain.game.notify(null,"技能满级");
	}
	public static void 技能解锁并满级(int id, int level) {
		RalriNoMain.game.youMengData[0] = id;
		RalriNoMain.game.youMengData[1] = level;
		RalriNoMain.game.notify(null,"技能解锁并满级");
	}
	/**
	 * 教程
	 */
	public static void 教程使用兴奋剂M4A1() {
		RalriNoMain.game.notify(null,"教程使用兴奋剂M4A1");
	}
	/**
	 * 教程
	 */
	public static void 教程使用火箭弹() {
		RalriNoMain.game.notify(null,"教程使用火箭弹");
	}
	/**
	 * Set on tutorial entry and cleared when the end event is sent, so the end event reports at
	 * most once per entry.
	 */
	private static boolean 教程进入第一关 = false;
	/**
	 * 教程
	 */
	public static void 教程第一关结束() {
		// A call with no prior entry, or a second call after the end, sends nothing.
		if(教程进入第一关){
			教程进入第一关 = false;
			RalriNoMain.game.notify(null,"教程第一关结束");
		}
	}
	/**
	 * 教程
	 */
	public static void 教程进入第一关() {
		// Entering twice before the end only sets the flag again, so two entries and one end give
		// one end event.
		教程进入第一关 = true;
		RalriNoMain.game.notify(null,"教程进入第一关");
	}
	
	public static void 解锁武器(int id) {
		RalriNoMain.game.youMengData[0] = id;
		RalriNoMain.game.notify(null,"解锁武器");
	}

	public static void 计费点触发() {
		RalriNoMain.game.notify(null,"计费点触发");
	}
	public static void 计费点购买() {
		RalriNoMain.game.notify(null,"计费点购买");
	}
	public static void 购买武器(int id) {
		RalriNoMain.game.youMengData[0] = id;
		RalriNoMain.game.notify(null,"购买武器");
	}
	/**
	 * 标记置位后只上报一次：进入新手大礼包未购买
	 */
	public static boolean 新手大礼包未购买 = false;
	public static void 进入新手大礼包未购买() {
		// Clearing the flag before notifying means repeated calls send nothing until other code
		// sets it to true again.
		if(新手大礼包未购买){
			新手大礼包未购买=false;
		RalriNoMain.game.notify(null,"进入新手大礼包未购买");
		}
	}
	/**
	 * 标记置位后只上报一次：进入游戏商城未购买
	 */
	public static boolean 游戏商城未购买 = false;
	public static void 进入游戏商城未购买() {
		// Same gate as above: one event for each time the flag is set true.
		if(游戏商城未购买){
			游戏商城未购买=false;
		RalriNoMain.game.notify(null,"进入游戏商城未购买");
		}
	}
}
