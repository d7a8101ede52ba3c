/*
 * Static gateway between the game's state classes and libGDX Preferences. formatFile is the one
 * load step, and it must run before the game reads DataHero, DataGame or ScreenDay. Each save
 * method copies values into the store and flushes. The progress, grade, tutorial and option
 * getters read the store on every call instead of holding a field. Both stores are opened lazily
 * by game() and option(), and formatFile reopens them.
 */
package com.ralrino.android_projecta28.data;

import java.util.Calendar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.GameSetting;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.screen.ScreenDay;

/**
 * Save file. Progress and flags live in the Preferences store RMSGAME, music and sound in
 * RMSOPTION (the store names of LoadSaveData); keys are the field name plus the index. Gold,
 * diamonds, hero levels, weapons, slots and the daily bonus stay in DataHero, DataGame, GameGun
 * and ScreenDay: formatFile loads them there and the save methods write them back.
 */
public class DataFile {
	/**
	 * Store names passed to Gdx.app.getPreferences. A different name opens a different, empty
	 * store.
	 */
	public static final String DATA_GAME = "RMSGAME";
	public static final String DATA_OPTION = "RMSOPTION";
	/** Maps per stage, as in DataStage.nextMap. */
	private static final int MAP_NUMBER = 6;
	/** Hero levels of a new game, the shape of DataHero's level table. */
	private static final int[][] HERO_LEVEL = { { 0, 0, 0 }, { 1, 0, 0 }, { 1, 0, 0, 0, 0 } };
	/** Buy-popup flags of this run, reset by AndroidLauncher; not saved. */
	public static int buy_icon, tehui_show, xinshou_show;

	/**
	 * Opened on first use by game() and option(); formatFile replaces both.
	 */
	private static Preferences spGame, spOption;

	private static Preferences game() {
		if (spGame == null) {
			spGame = Gdx.app.getPreferences(DATA_GAME);
		}
		return spGame;
	}

	private static Preferences option() {
		if (spOption == null) {
			spOption = Gdx.app.getPreferences(DATA_OPTION);
		}
		return spOption;
	}

	/**
	 * Loads the save into the game's classes; a missing key gives the value of a new game. With
	 * GameSetting.isFormatSave the save is cleared first.
	 */
	public static void formatFile() {
		spGame = Gdx.app.getPreferences(DATA_GAME);
		spOption = Gdx.app.getPreferences(DATA_OPTION);
		// Clearing and flushing before the reads makes every getter below fall back to its
		// new-game default.
		if (GameSetting.isFormatSave) {
			spGame.clear();
			spGame.flush();
			spOption.clear();
			spOption.flush();
		}
		DataHero.setGold(spGame.getInteger("gold", 0));
		// A new save starts with 0 gold and 2 money.
		DataHero.setMoney(spGame.getInteger("money", 2));
		for (int g = 0; g < HERO_LEVEL.length; g++) {
			for (int i = 0; i < HERO_LEVEL[g].length; i++) {
				// Keys are heroLevel<g>_<i>, for example heroLevel2_4 for the last entry. The
				// loops follow HERO_LEVEL's shape, so changing that table changes which keys are
				// read and written.
				DataHero.setHeroLevel(g, i, spGame.getInteger("heroLevel" + g + "_" + i, HERO_LEVEL[g][i]));
			}
		}
		for (int i = 0; i < DataGame.weaponBuy.length; i++) {
			// In a new game only weapon 0 is bought. The loop length comes from
			// DataGame.weaponBuy, so the save holds one set of keys per entry there.
			DataGame.setWeaponBuy(i, spGame.getBoolean("weaponBuy" + i, i == 0), false);
			DataGame.setWeaponUnlock(i, spGame.getBoolean("weaponUnlock" + i, false), false);
			DataGame.setWeapon_level(i, spGame.getInteger("weapon_level" + i, 0), false);
		}
		for (int i = 0; i < DataGame.equipWeapon.length; i++) {
			// Slot 0 defaults to weapon 0 and every other slot to DataGame.EQUIP_NONE.
			GameGun.setHeroEquip(i, spGame.getInteger("equipWeapon" + i, i == 0 ? 0 : DataGame.EQUIP_NONE));
		}
		// The reward day starts at 1 and dayOfYear at 0.
		ScreenDay.setDay(spGame.getInteger("day", 1));
		ScreenDay.setDayOfYear(spGame.getInteger("dayOfYear", 0));
		DataHero.resetWallLife();
	}

	/** Writes everything the game holds and flushes. */
	public static void saveFile() {
		// All puts go into the in-memory store first, and the single flush at the end writes them.
		putGold();
		putMoney();
		putSkill();
		putWeapon();
		putWeaponEquip();
		putDay();
		game().flush();
	}

	/**
	 * Each single-group save puts one group and flushes at once, so that change is written before
	 * the method returns.
	 */
	public static void saveGold() {
		putGold();
		game().flush();
	}

	public static void saveMoney() {
		putMoney();
		game().flush();
	}

	public static void saveSkill() {
		putSkill();
		game().flush();
	}

	/** Bought, unlocked and level of every weapon. */
	public static void saveWeapon() {
		putWeapon();
		game().flush();
	}

	public static void saveWeaponEquip() {
		putWeaponEquip();
		game().flush();
	}

	/** ScreenDay's reward day (1..5) and the day of year it last stored. */
	public static void saveDay() {
		putDay();
		game().flush();
	}

	/**
	 * The put helpers only write to the store's memory. Nothing is kept on disk until a flush.
	 */
	private static void putGold() {
		game().putInteger("gold", DataHero.getGold());
	}

	private static void putMoney() {
		game().putInteger("money", DataHero.getMoney());
	}

	private static void putSkill() {
		// Same loops as formatFile, so the keys written here match the keys read there.
		for (int g = 0; g < HERO_LEVEL.length; g++) {
			for (int i = 0; i < HERO_LEVEL[g].length; i++) {
				game().putInteger("heroLevel" + g + "_" + i, DataHero.getHeroLevel(g, i));
			}
		}
	}

	private static void putWeapon() {
		for (int i = 0; i < DataGame.weaponBuy.length; i++) {
			game().putBoolean("weaponBuy" + i, DataGame.isWeaponBuy(i));
			game().putBoolean("weaponUnlock" + i, DataGame.getWeaponUnlock(i));
			game().putInteger("weapon_level" + i, DataGame.getWeapon_level(i));
		}
	}

	private static void putWeaponEquip() {
		for (int i = 0; i < DataGame.equipWeapon.length; i++) {
			game().putInteger("equipWeapon" + i, GameGun.getHeroEquip(i));
		}
	}

	private static void putDay() {
		game().putInteger("day", ScreenDay.getDay());
		game().putInteger("dayOfYear", ScreenDay.getDayOfYear());
	}

	/** Opened stages, counted from 1: stage index s is open when s < this. */
	public static int getOpenStageIndex() {
		return game().getInteger("indexOpenStage", 1);
	}

	/** Opened maps of the last opened stage, counted from 1. */
	public static int getOpenLevelIndex() {
		return game().getInteger("indexOpenLevel", 1);
	}

	/** Opened maps of stage (1-based): all before the open stage, none after it. */
	public static int getCurrentStageLevelNumber(int stage) {
		// With indexOpenStage 3 and indexOpenLevel 2, stages 1 and 2 give 6, stage 3 gives 2 and
		// stage 4 gives 0.
		if (stage < getOpenStageIndex()) {
			return MAP_NUMBER;
		}
		return stage == getOpenStageIndex() ? getOpenLevelIndex() : 0;
	}

	/** Opens stage and map (both 1-based) if they lie beyond the ones already open. */
	public static void updateSL(int stage, int map) {
		// With (2,4) open: updateSL(2,5) opens (2,5), updateSL(2,3) changes nothing, and
		// updateSL(3,1) moves to (3,1). The level index always belongs to the stage stored with
		// it.
		if (stage > getOpenStageIndex() || (stage == getOpenStageIndex() && map > getOpenLevelIndex())) {
			game().putInteger("indexOpenStage", stage);
			game().putInteger("indexOpenLevel", map);
			game().flush();
		}
	}

	/** Grade 0 (S) .. 5 (E) of a map, stage and level 0-based; -1 while it has none. */
	public static int getClass(int stage, int level) {
		// Key class<stage>_<level>, for example class0_2.
		return game().getInteger("class" + stage + "_" + level, -1);
	}

	/** Stores the grade of the map being played (DataStage's stage and map). */
	public static void setClass(int grade) {
		// The key is built like getClass's, so DataStage's stage and map must count from the same
		// base as getClass's arguments.
		game().putInteger("class" + DataStage.getStage() + "_" + DataStage.getMap(), grade);
		game().flush();
	}

	/** Index (0..2) of the next new-player gift; 3 once all are bought. */
	public static int getNewGiftIndex() {
		return game().getInteger("newGiftIndex", 0);
	}

	public static void saveNewGiftIndex(int index) {
		// putInteger returns the Preferences, so the flush follows in one chain.
		game().putInteger("newGiftIndex", index).flush();
	}

	/** True while the first-game tutorial runs, until setTutGame. */
	public static boolean isTutGame() {
		return game().getBoolean("isTutGame", true);
	}

	public static void setTutGame() {
		game().putBoolean("isTutGame", false).flush();
	}

	/** True until the upgrade tutorial ends with setTutUpgradeGame. */
	public static boolean isTutUpgradeGame() {
		return game().getBoolean("isTutUpgradeGame", true);
	}

	public static void setTutUpgradeGame() {
		game().putBoolean("isTutUpgradeGame", false).flush();
	}

	/** True until the after-tutorial gift is taken (setTeachGift). */
	public static boolean isTeachGift() {
		return game().getBoolean("isTeachGift", true);
	}

	public static void setTeachGift() {
		game().putBoolean("isTeachGift", false).flush();
	}

	/** True once per save: the first call (the first kill) answers true, later calls false. */
	public static boolean isFirstBlood() {
		// The read and the clear happen in one call, so after a new save only the first caller
		// sees true.
		boolean first = game().getBoolean("isFirstBlood", true);
		if (first) {
			game().putBoolean("isFirstBlood", false).flush();
		}
		return first;
	}

	/** True when today's bonus was marked taken by setDay. */
	public static boolean isDay() {
		// Only the day of year is stored, so the year is ignored: a mark from day 45 matches day
		// 45 of any year. The default 0 never matches, since DAY_OF_YEAR starts at 1.
		return game().getInteger("dayTaken", 0) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	}

	/** Marks today's bonus as taken. */
	public static void setDay() {
		game().putInteger("dayTaken", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).flush();
	}

	public static boolean getMusic() {
		return option().getBoolean("isMusicOn", true);
	}

	/**
	 * GameAssets checks the setting only when a track starts, so the current track is stopped or
	 * resumed here.
	 */
	public static void setMusic(boolean isMusic) {
		// The setting is flushed before the track changes, so GameAssets sees the new value when
		// the next track starts.
		option().putBoolean("isMusicOn", isMusic).flush();
		if (isMusic) {
			GameAssets.getInstance().musicPlay();
		} else {
			GameAssets.getInstance().musicPause();
		}
	}

	public static boolean getSound() {
		return option().getBoolean("isSoundOn", true);
	}

	public static void setSound(boolean isSound) {
		// Only stored. Unlike setMusic, nothing that is playing is stopped; the value takes effect
		// wherever getSound is read.
		option().putBoolean("isSoundOn", isSound).flush();
	}
}
