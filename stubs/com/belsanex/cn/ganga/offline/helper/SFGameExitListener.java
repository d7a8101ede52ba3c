/*
 * Stand-in for SFGameExitListener of the payment SDK (com.belsanex.cn.ganga.offline.helper): told
 * whether the player confirmed leaving the game.
 */
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean isExit);
}
