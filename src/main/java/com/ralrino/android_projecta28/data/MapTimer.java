/*
 * Parses one map spawn entry of key=value pairs separated by semicolons and answers the stage's
 * questions about it. An entry without bossIndex is a normal wave with a start time, in, enemy ids
 * with percentage ratios, red and green variation chances, and a number of groups spaced by random
 * steps. A normal entry that also has bouns starts switched off with time 0. An entry with
 * bossIndex is a single boss with a position, an optional RGBA tint and an optional HP multiplier.
 * update spawns through DataStage.createStageEnemy at the start time and clears isOn once the
 * whole timeline has passed.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Color;
import com.ralrino.android_projecta28.tools.Util;

public class MapTimer {
	private boolean isBoss;
	private int time;
	private int number;
	/**
	 * Per-group delays after the start; index 0 stays 0 and setStep fills the rest.
	 */
	private int step[];
	private int enemy[];
	private int ratio[];
	private int in;

	private boolean isOn;
	/** boss的初始坐标X Y */
	private float bossX;
	private float bossY;
	/** boss的颜色变化 */
	private Color bossColor;
	/** 强化boss形象产生boss的血量变化 */
	private float bossHpPer;
	private int red;
	private int green;
	/**
	 * Sum of all step delays, added to time by getTimeLine.
	 */
	private int timeLine;

	public Color getBossColor() {
		return bossColor;
	}

	/** boss的颜色变化、血量变化 */
	private void setBossVariation(Color bossColor, float bossHpPer) {
		this.bossColor = bossColor;
		this.bossHpPer = bossHpPer;
	}

	public float getBossHpPer() {
		return bossHpPer;
	}

	public float getBossX() {
		return bossX;
	}

	public float getBossY() {
		return bossY;
	}

	public void setBossX(float x) {
		this.bossX = x;
	}

	public void setBossY(float y) {
		this.bossY = y;
	}

	public int getIn() {
		return in;
	}

	private void setIn(int in) {

		this.in = in;
	}

	public int getNumber() {
		return number;
	}

	public boolean getOn() {
		return isOn;
	}

	private void setNumber(int number) {

		this.number = number;
		// Allocates the step array, so setNumber must run before setStep.
		this.step = new int[this.number];
	}

	public int getStep(int i) {
		return step[i];
	}

	private void setStep(int step) {

		// Example: step=10 gives s=60, so each delay from index 1 on is 30 plus
		// Util.getRandomInt(60), and each one is added to timeLine; with number 1 the loop does
		// not run and timeLine stays 0.
		int s = step * 6;
		for (int i = 1; i < number; i++) {
			this.step[i] = s / 2 + Util.getRandomInt(s);
			timeLine += this.step[i];
		}
	}

	private void setEnemy(String entry) {

		this.enemy = Util.readIntFormString(entry);
	}

	private void setRatio(String entry) {

		this.ratio = Util.readIntFormString(entry);
	}

	public int getType() {
		int type = 0;
		if (!isBoss()) {
			// Cumulative pick: with ratio 30,70 and enemy 4,7, a roll up to 30 gives 4 and a roll
			// up to 100 gives 7; if the ratios sum below the roll, the last enemy is used. ratio
			// needs at least as many entries as enemy.
			int roll = Util.getRandomInt(100);
			int level = 0;
			for (int i = 0; i < enemy.length; i++) {
				level += ratio[i];
				if (roll <= level) {
					return enemy[i];
				}
			}
			type = enemy[enemy.length - 1];
		} else {
			// A boss entry holds only the bossIndex value, and that value is returned as the type.
			type = enemy[0];
		}
		return type;
	}

	public boolean isBoss() {

		return isBoss;
	}

	/** 设置出现时间（秒） */
	private void setTime(int seconds) {
		// Times are stored at 60 units per second, the same scale update compares against.
		this.time = seconds * 60;

	}

	/**
	 * 变异
	 * 
	 * @param red
	 *            红色概率
	 * @param green
	 *            绿色概率
	 */
	private void setVariation(int red, int green) {
		this.red = red;
		this.green = green;
	}

	/** 获取 魔物的变异状态 */
	public int getVariation() {
		int roll = Util.getRandomInt(100);

		// Ranges stack: with red 10 and green 20, a roll below 10 gives 1, a roll from 10 to 19
		// gives 2, and anything else gives 0.
		if (red > 0 || green > 0) {
			if (red > 0) {
				if (roll < red) {
					return 1;
				}
			}
			if (green > 0) {
				if (roll < red + green) {
					return 2;
				}
			}
		}
		return 0;
	}

	public void setBoss(boolean isBoss) {
		this.isBoss = isBoss;
	}

	public int getTimeLine() {
		// Last moment the timer covers: the start time plus every random step delay.
		return time + timeLine;
	}

	public MapTimer(String entry) {

		// Looks up bossIndex without the = sign only to choose between the normal and boss
		// layouts.
		if (Util.isEmptyString(Util.readTextFormString(entry, "bossIndex", ";", 0))) {
			setBoss(false);
			setTime(Integer.parseInt(Util.readTextFormString(entry, "time=", ";", 0)));
			setIn(Integer.parseInt(Util.readTextFormString(entry, "in=", ";", 0)));
			setEnemy(Util.readTextFormString(entry, "enemy=", ";", 0));
			setRatio(Util.readTextFormString(entry, "ratio=", ";", 0));
			setVariation(Integer.parseInt(Util.readTextFormString(entry, "red=", ";", 0)),
					Integer.parseInt(Util.readTextFormString(entry, "green=", ";", 0)));
			isOn = true;
			// Entries carrying bouns skip number and step, start with isOn false and get time 0.
			if (Util.isEmptyString(Util.readTextFormString(entry, "bouns=", ";", 0))) {
				setNumber(Integer.parseInt(Util.readTextFormString(entry, "number=", ";", 0)));
				setStep(Integer.parseInt(Util.readTextFormString(entry, "step=", ";", 0)));
			} else {
				isOn = false;
				setTime(0);
			}
		} else {
			setTime(Integer.parseInt(Util.readTextFormString(entry, "time=", ";", 0)));
			setEnemy(Util.readTextFormString(entry, "bossIndex=", ";", 0));
			setBossX(Float.parseFloat(Util.readTextFormString(entry, "posx=", ";", 0)));
			setBossY(Float.parseFloat(Util.readTextFormString(entry, "posy=", ";", 0)));
			// A boss is one group with no extra delay, so its timeline ends at its start time.
			setNumber(1);
			setStep(1);
			setBoss(true);

			String[] rgba;
			if (!Util.isEmptyString(Util.readTextFormString(entry, "bossRgba=", ";", 0))) {
				// bossRgba must hold at least four comma-separated floats; when it is absent,
				// every channel defaults to 1.
				rgba = Util.readTextFormString(entry, "bossRgba=", ";", 0).split(",");
			} else {
				rgba = new String[4];
				for (int j = 0; j < rgba.length; j++) {
					rgba[j] = "1";
				}
			}
			// Without bossHP the HP multiplier is 1.
			float hpPer = 1;
			if (!Util.isEmptyString(Util.readTextFormString(entry, "bossHP=", ";", 0))) {
				hpPer = Float.parseFloat(Util.readTextFormString(entry, "bossHP=", ";", 0));
			}
			setBossVariation(new Color(Float.parseFloat(rgba[0]), Float.parseFloat(rgba[1]), Float.parseFloat(rgba[2]),
					Float.parseFloat(rgba[3])), hpPer);

		}

	}

	/** 当前存在战斗的时间 */
	public void update(int time) {

		// 到达该Timer的时间时进入魔物的生产
		if (time == this.time) {
			// Spawning fires only when time equals the start time exactly, so a call sequence that
			// skips that value spawns nothing.
			DataStage.createStageEnemy(this);
			return;
		}

		// Once time passes the start plus all step delays, isOn is cleared for callers that read
		// getOn.
		if (time > getTimeLine()) {
			isOn = false;
		}

	}

}
