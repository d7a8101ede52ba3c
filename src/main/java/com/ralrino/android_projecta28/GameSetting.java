/*
 * Compile-time constants read as fixed game settings across the package.
 */
package com.ralrino.android_projecta28;

public class GameSetting {
	public static final boolean 	isFormatSave = false;			// 是否每次重启游戏重置所有数据，true为是，一般为false
	public static final int BUY_ITEM_BASE = 100;					// 购买道具通知
}
