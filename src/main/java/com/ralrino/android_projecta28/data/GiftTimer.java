/*
 * Holds a one-shot gift trigger: set arms it with a wave and a time in seconds, and update sets
 * isGift once that wave runs past the stored time.
 */
package com.ralrino.android_projecta28.data;

public class GiftTimer {
	private boolean isGift;
	private boolean isOn;
	private int time;
	private int type;
	private int wave;

	/** 设置掉落礼包的时间, isGift魔物需要通过该值判断是否掉落物品 */
	public void set(int wave, int time, int type) {
		// Stored one lower, so set(3, ...) matches update calls given wave 2.
		this.wave = (wave-1);
		this.time = time * 60;
		this.type = type;
		isOn = true;

	}

	/** 检测当前的时间是否到达掉落预留的时间 */
	public void update(int wave, int time) {
		if (isOn) {
			if (this.wave == wave) {
				// Strictly greater, so an equal time does not fire; clearing isOn makes it fire at
				// most once.
				if (time > this.time) {
					System.out.println("开启武器奖励");
					isOn = false;
					isGift = true;
				}
			}
		}
	}

}
