/*
 * Holds the hero's progression and battle state as static fields: upgrade levels per group, their
 * caps and prerequisites, two currencies, the wall's life and the skill cooldown counters. Stat
 * getters turn levels into combat numbers with small linear formulas. The upgrade methods check
 * caps and prerequisites, look up costs by current level, and persist through DataFile when asked.
 * In battle, reset refills the wall and clears cooldowns, useSkill starts a cooldown that
 * updateSkill counts down, and setHurt drains the wall and can switch ScreenStandard to LOSE. UI
 * calls to LayerGameUI happen only while RalriNoMain reports the STANDARD screen.
 */
package com.ralrino.android_projecta28.data;

import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubStandardScene;
import com.ralrino.android_projecta28.tools.MyTime;

public class DataHero {
	/**
	 * Group constants are the first index into heroLevel, heroLevelMax, heroLevelUpgrade and both
	 * cost tables, and the constants below are the second index. So HERO_SKILL1, HERO_WALL and
	 * HERO_CRITICAL_STRIKE are all 0 but address different slots depending on the group.
	 */
	public static final int GROUP1 = 0, GROUP2 = 1, GROUP3 = 2;
	/**
	 * Wall maximum life is LIFE_BASE + wall level * LIFE_LEVEL, so wall level 4 gives 100 + 20 =
	 * 120.
	 */
	public static final int LIFE_BASE = 100, LIFE_LEVEL = 5;
	/** 道具1 **/
	public static final int HERO_SKILL1 = 0;
	/** 道具2 **/
	public static final int HERO_SKILL2 = 1;
	/** 道具3 **/
	public static final int HERO_SKILL3 = 2;
	/** 防护 **/
	public static final int HERO_WALL = 0;
	/** 闪避 **/
	public static final int HERO_DODGE = 1;
	/** 防护打击 **/
	public static final int HERO_WALL_STRIKE = 2;
	/** 攻速 **/
	public static final int HERO_FIRE_RATE = 1;
	/** 命中率 **/
	public static final int HERO_CRITICAL_STRIKE = 0;
	/** 伤害 **/
	public static final int HERO_DAMAGE = 2;
	/** 减速 **/
	public static final int HERO_STUN = 3;
	/** 穿透 **/
	public static final int HERO_PIERCE = 4;
	/**
	 * Cost of the next level, indexed [group][slot][current level]. Each row holds at least as
	 * many entries as that slot's cap, so a level below the cap always stays in bounds. The wall
	 * row has 100 entries; the others have 30.
	 */
	private static final int[][][] goldUpgrade = {
			{
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 } },
			{
				{ 0, 100, 200, 300, 400, 500, 600, 700, 800, 900,
				1300, 1430, 1560, 1690, 1820, 1950, 2080, 2210, 2340, 2470,
				3200, 3360, 3520, 3680, 3840, 4000, 4160, 4320, 4480, 4640,
				5700, 5890, 6080, 6270, 6460, 6650, 6840, 7030, 7220, 7410,
				8800, 9020, 9240, 9460, 9680, 9900, 10120, 10340, 10560, 10780,
				12500, 12750, 13000, 13250, 13500, 13750, 14000, 14250, 14500, 14750,
				16800, 17080, 17360, 17640, 17920, 18200, 18480, 18760, 19040, 19320,
				21700, 22010, 22320, 22630, 22940, 23250, 23560, 23870, 24180, 24490,
				27200, 27540, 27880, 28220, 28560, 28900, 29240, 29580, 29920, 30260,
				33300, 33670, 34040, 34410, 34780, 35150, 35520, 35890, 36260, 36630 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 } },
			{
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 },
				{ 0, 2240, 6335, 11639, 17920, 25043, 32921, 41485, 50685,
				60480, 70835, 81421, 93115, 104993, 117338, 130132, 143360,
				157007, 171063, 185514, 200351, 215564, 231143, 247081,
				263369, 280000, 296966, 314263, 331883, 349820 } } };
	/**
	 * Same layout as goldUpgrade for the second currency. For example, the wall at its starting
	 * level 1 costs 100 gold and 2 money.
	 */
	private static final int[][][] moneyUpgrade = {
			{
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 } },
			{
				{ 0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
				2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 } },
			{
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 },
				{ 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 17,
				20, 23, 26, 29, 32, 35, 38, 41, 44, 49, 54, 59, 64, 69, 74, 79, 84 } } };
	/**
	 * Rows match the slot counts per group (3, 3, 5). Level 0 means the slot is locked; only the
	 * wall starts unlocked, at level 1.
	 */
	private static int[][] heroLevel = { { 0, 0, 0 }, { 1, 0, 0 }, { 1, 0, 0, 0, 0 } };
	/**
	 * The wall can reach level 100; every other slot caps at 30.
	 */
	private static int[][] heroLevelMax = { { 30, 30, 30 }, { 100, 30, 30 }, { 30, 30, 30, 30, 30 } };
	/** 升级条件: {组, 序号, 需要等级} **/
	private static int[][][][] heroLevelUpgrade = {
			// 技能
			{ { { 0, 0, 0 } },
			// 1
			{ { 0, 0, 4 } },
			// 2
			{ { 0, 0, 8 }, { 0, 1, 6 } } },
			// 防护
			{ { { 0, 0, 0 } }, { { 1, 0, 2 } }, { { 1, 0, 8 }, { 1, 1, 3 } } },
			// 调整
			{ { { 0, 0, 0 } }, { { 2, 0, 3 } }, { { 2, 1, 5 } },
					{ { 2, 0, 4 } }, { { 2, 3, 6 } } } };
	/**
	 * Created in useSkill(1); while it is still null, isSkill2 returns false.
	 */
	private static MyTime timeSkill2;
	/** cd **/
	private static int[] skillCd = { 12 * 175, 12 * 175, 4 * 600 };
	/** cd time **/
	private static int[] skillTime = new int[3];
	/** 生命值 **/
	private static int wallLife;
	/**
	 * Recomputed only in resetWallLife.
	 */
	private static int wallLifeMax;
	private static int money = 2;
	private static int gold;

	/**
	 * The delta is added unchecked, so a negative amount spends; isEnoughGold is the separate
	 * test. The file is written only when isSave is true.
	 */
	public static void changeGold(int gold, boolean isSave) {
		DataHero.gold += gold;
		if (isSave) {
			DataFile.saveGold();
		}
	}

	/**
	 * Works like changeGold: the delta is added unchecked, and the value is saved through DataFile
	 * only when isSave is true.
	 */
	public static void changeMoney(int money, boolean isSave) {
		DataHero.money += money;
		if (isSave) {
			DataFile.saveMoney();
		}
	}

	/**
	 * Gives 4 at level 1 plus 1 per further level, so level 5 gives 8; at level 0 the formula
	 * yields 3.
	 */
	public static int getCritical() {
		return 4 + (getHeroLevel(GROUP3, HERO_CRITICAL_STRIKE) - 1) * 1;
	}

	/**
	 * Reads column 0 of the current weapon's state; stun uses column 1 and pierce column 2.
	 */
	public static int getCriticalWeapon() {
		return GameGun.getWeaponState(GameGun.getWeaponIndex(), 0);
	}

	/**
	 * Adds 2 per level, so level 30 gives 60.
	 */
	public static int getDamage() {
		return getHeroLevel(GROUP3, HERO_DAMAGE) * 2;
	}

	/**
	 * Stays 0 while the slot is locked; otherwise it is level + 3, so level 1 gives 4.
	 */
	public static int getDodge() {
		return getHeroLevel(GROUP2, HERO_DODGE) > 0 ? getHeroLevel(GROUP2, HERO_DODGE) + 3 : 0;
	}

	public static int getFireRate() {
		return getHeroLevel(GROUP3, HERO_FIRE_RATE) * 2;
	}

	public static int getGold() {
		return gold;
	}

	/**
	 * 英雄等级
	 * 
	 * @param type
	 * @param skill
	 * @return
	 */
	public static int getHeroLevel(int type, int skill) {
		// No bounds check here: type must be 0–2 and skill must fit that group's row.
		return heroLevel[type][skill];
	}

	public static int getMoney() {
		return money;
	}

	public static int getPierce() {
		// Same shape as getCritical: 4 at level 1, rising by 1 per further level.
		return 4 + (getHeroLevel(GROUP3, HERO_PIERCE) - 1) * 1;
	}

	public static int getPierceWeapon() {
		return GameGun.getWeaponState(GameGun.getWeaponIndex(), 2);
	}

	/**
	 * Gives 5 bombs at level 1 and one more per further level, so level 30 gives 34.
	 */
	public static int getSkill1BombNumber() {
		return 5 + getHeroLevel(GROUP1, HERO_SKILL1) - 1;
	}

	public static int getSkill1Damage() {
		return getHeroLevel(GROUP1, HERO_SKILL1) * 10;
	}

	public static float getSkill2Time() {
		// Returns 0 while locked; otherwise 3 plus 0.33 per level, so level 3 gives about 3.99.
		// The same value sets both the timer and the scene effect in useSkill.
		return getHeroLevel(GROUP1, HERO_SKILL2) > 0 ? 3f + getHeroLevel(GROUP1, HERO_SKILL2) * 0.33f : 0;
	}

	public static int getSkill3Damage() {
		// Adds 35 damage per level of the third skill.
		return getHeroLevel(GROUP1, HERO_SKILL3) * 35;
	}

	/**
	 * 技能cd
	 * 
	 * @param index
	 * @return
	 */
	public static int getSkillCd(int index) {
		return skillCd[index];
	}

	/**
	 * 技能时间
	 * 
	 * @param index
	 * @return
	 */
	public static int getSkillTime(int index) {
		return skillTime[index];
	}

	public static int getStun() {
		return 4 + (getHeroLevel(GROUP3, HERO_STUN) - 1) * 1;
	}

	public static int getStunWeapon() {
		return GameGun.getWeaponState(GameGun.getWeaponIndex(), 1);
	}

	public static int getUpgradeGold(int type, int index) {
		// Returns 0 at the cap; otherwise it returns the entry at the current level, which is the
		// price of going from level L to L+1.
		return isHeroLevelMax(type, index) ? 0 : goldUpgrade[type][index][getHeroLevel(type, index)];
	}

	public static int getUpgradeMoney(int type, int index) {
		return isHeroLevelMax(type, index) ? 0 : moneyUpgrade[type][index][getHeroLevel(type, index)];
	}

	public static int getWallImageIndex() {
		// 防护图片皮肤
		int index = 3;
		if (getWallLevel() < 3) {
			index = 0;
		} else if (getWallLevel() < 6) {
			index = 1;
		} else if (getWallLevel() < 10) {
			index = 2;
		} 
		else if (getWallLevel() < 15) {
			index = 3;
		} 
		else if (getWallLevel() < 20) {
			index = 4;
		} 
		else if (getWallLevel() < 50) {
			index = 5;
		} 
		else {
			index = 5;
		}

		return index;
	}

	public static int getWallLevel() {
		return getHeroLevel(GROUP2, HERO_WALL);
	}

	public static int getWallLife() {
		return wallLife;
	}

	public static int getWallLifeMax() {
		return wallLifeMax;
	}

	public static int getWallStrike() {
		// Returns 0 while locked; otherwise 8 at level 1 plus 1 per further level.
		return getWallStrikeLevel() > 0 ? 8 + (getWallStrikeLevel() - 1) * 1 : 0;
	}

	public static int getWallStrikeLevel() {
		return getHeroLevel(GROUP2, HERO_WALL_STRIKE);
	}

	public static int getWallUpgradeGold(int level) {
		// Flat pricing of 100 gold per level, computed without the goldUpgrade table.
		return level * 100;
	}

	public static int getWallUpgradeMoney(int level) {
		return level * 2;
	}

	public static boolean isEnoughGold(int gold) {
		return DataHero.gold >= gold;
	}

	public static boolean isEnoughMoney(int money) {
		return DataHero.money >= money;
	}

	/**
	 * 判断英雄等级是否已满级
	 * 
	 * @param type
	 * @param index
	 * @return
	 */
	public static boolean isHeroLevelMax(int type, int index) {
		return getHeroLevel(type, index) >= heroLevelMax[type][index];
	}

	public static boolean isHeroLevelUpgrade(int type, int index) {
		// Walks every prerequisite {group, slot, needed level} for the slot and returns false at
		// the first unmet one. After all pass, the result is true only below the cap. For example,
		// pierce (GROUP3, 4) needs stun at 6, so stun at 5 gives false. Entries of {0, 0, 0}
		// always pass because levels are never below 0.
		boolean isUpgrade = false;
		int toGroup, toIndex;
		for (int r = 0; r < heroLevelUpgrade[type][index].length; r++) {
			toGroup = heroLevelUpgrade[type][index][r][0];
			toIndex = heroLevelUpgrade[type][index][r][1];
			if (getHeroLevel(toGroup, toIndex) >= heroLevelUpgrade[type][index][r][2]) {
			} else {
				return isUpgrade;
			}
		}
		// 所有条件已经满足
		if (getHeroLevel(type, index) < heroLevelMax[type][index]) {
			isUpgrade = true;
		}

		return isUpgrade;
	}

	/**
	 * 是否开启了此技能
	 * 
	 * @param group
	 * @param index
	 * @return
	 */
	public static boolean isSkill(int group, int index) {
		return getHeroLevel(group, index) > 0;
	}

	/** 防护无敌 */
	public static boolean isSkill2() {
		// True only when the timer exists and its update() returns false.
		return timeSkill2 != null && !timeSkill2.update();
	}

	/**
	 * 技能是否准备好
	 * 
	 * @param index
	 * @return
	 */
	public static boolean isSkillReady(int index) {
		// A locked skill is never ready; an unlocked one is ready once its countdown is exactly 0.
		return getHeroLevel(GROUP1, index) == 0 ? false : skillTime[index] == 0;
	}

	public static void reset() {
		// Refills the wall and zeroes every cooldown; the skill-2 timer is left as it is.
		resetWallLife();
		for (int i = 0; i < skillTime.length; i++) {
			skillTime[i] = 0;
		}
	}

	public static void resetWallLife() {
		// The maximum is recomputed from the current wall level before refilling, so a wall
		// upgrade raises both the maximum and the current life.
		wallLifeMax = LIFE_BASE + getWallLevel() * LIFE_LEVEL;
		setWallLife(wallLifeMax);
		// Runs after setWallLife; with life now at the maximum, setWallLife skipped its 1.0 alpha,
		// so this leaves the button at 0.6.
		if (RalriNoMain.getState() == RalriNoMain.ScreenType.STANDARD) {
			LayerGameUI.getInstance().setButtonLifeAlpha(0.6f);
		}
	}

	public static void setGold(int gold) {
		DataHero.gold = gold;
	}

	/**
	 * 英雄等级
	 * 
	 * @param type
	 * @param skill
	 * @param level
	 */
	public static void setHeroLevel(int type, int skill, int level) {
		heroLevel[type][skill] = level;
	}

	public static void setHeroLevelMax(int type, int skill) {
		// Jumps straight to the cap with no cost, sound, save or wall-life recompute.
		DataHero.setHeroLevel(type, skill, heroLevelMax[type][skill]);
	}

	/**
	 * 防护受伤
	 */
	public static void setHurt(int damage) {
		// Damage is applied only while life is positive.
		if (getWallLife() > 0) {
			setWallLife(getWallLife() - damage);
			// Outside the tutorial, life at or below 0 is clamped to 0 and the failure is recorded
			// with one-based stage and map numbers. The screen is then switched to LOSE.
			if (!DataFile.isTutGame()) {
				// 不是引导关
				if (getWallLife() <= 0) {
					DataHero.setWallLife(0);
					YouMeng.各关卡失败次数(0, DataStage.getStage() + 1, DataStage.getMap() + 1);
					ScreenStandard.getInstance().setState(ScreenStandard.STATE.LOSE);
				}
			} else {
				// 引导关 死亡不结束 持续播放动画
				if (getWallLife() <= 0) {
					// In the tutorial, life is clamped to 1 so the wall never reaches 0 and play
					// continues.
					DataHero.setWallLife(1);
				}
			}
		}
		// Runs on every call, even when the wall was already at 0 and took no damage.
		ScreenStandard.getInstance().game.ui.heroHurt();
	}

	public static void setMoney(int money) {
		DataHero.money = money;
	}

	public static void setWallLife(int life) {
		// No clamping is done here. A value below the maximum sets the life button alpha to 1.0,
		// and only resetWallLife sets it back to 0.6.
		wallLife = life;
		if (RalriNoMain.getState() == RalriNoMain.ScreenType.STANDARD) {
			if (DataHero.wallLife < DataHero.getWallLifeMax()) {
				LayerGameUI.getInstance().setButtonLifeAlpha(1.0f);
			}
		}
	}

	/**
	 * 技能更新
	 * 
	 * @param index
	 */
	public static void updateSkill(int index) {
		// The decrement stops at 0, so the counter never goes negative and isSkillReady can test
		// for exactly 0.
		if (skillTime[index] - 1 >= 0) {

			skillTime[index]--;
		}
	}

	public static void upgradeHeroLevel(int type, int index, boolean isSave) {
		// No currency is charged here. Every upgrade, in any slot, calls resetWallLife, which
		// refills the wall to its possibly new maximum.
		if (getHeroLevel(type, index) < heroLevelMax[type][index]) {
			setHeroLevel(type, index, getHeroLevel(type, index) + 1);
			resetWallLife();
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_UPGRADE, false);
			if (isSave) {
				DataFile.saveSkill();
			}
		}
	}

	public static void useSkill(int index) {
		// Starts the cooldown without checking readiness or lock. Index 1 also creates a fresh
		// non-looping timer and starts the scene effect, both using getSkill2Time. Indices 0 and 2
		// only start the cooldown.
		skillTime[index] = skillCd[index];
		switch (index) {
		case 1:
			timeSkill2 = new MyTime(getSkill2Time());
			timeSkill2.notloop();
			SubStandardScene.getInstance().useSkill2(getSkill2Time());
			break;
		}
	}
}
