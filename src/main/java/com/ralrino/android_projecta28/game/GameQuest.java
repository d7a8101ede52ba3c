/*
 * Tracks up to three quests in a shared static table, each slot a record indexed by the DATA_
 * constants. createQuest fills a free slot, fire and kill advance progress counts on matching
 * slots, and update pays the reward, reports the quest to SubQuest and frees the slot once its
 * count reaches the maximum. The text getters read a slot's target and index, so they need an
 * active slot.
 */
package com.ralrino.android_projecta28.game;

import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.sub.SubQuest;

public class GameQuest {
	// quest index
	public final static int QUEST_NONE = -1;
	public final static int QUEST_GOLD = 1;
	public final static int QUEST_MONEY = 2;

	// quest target index
	public final static int TARGET_KILL = 0;
	public final static int TARGET_FIRE = 1;

	// quest data;
	public final static int DATA_QUEST = 0;
	public final static int DATA_TARGET = 1;
	public final static int DATA_INDEX = 2;
	public final static int DATA_NUM = 3;
	public final static int DATA_MAX = 4;
	public final static int DATA_REWARD = 5;

	/**
	 * A free slot holds only the QUEST_NONE marker, so fields past DATA_QUEST exist only while the
	 * slot is active.
	 */
	private static int[][] dataQuest = { { QUEST_NONE }, { QUEST_NONE },
			{ QUEST_NONE } };

	public static void createQuest(int quest, int target, int index, int max,
			int reward) {
		for (int i = 0; i < dataQuest.length; i++) {
			if (dataQuest[i][DATA_QUEST] == QUEST_NONE) {
				// Progress starts at 0; if all three slots are taken the quest is dropped without
				// notice. Example: createQuest(QUEST_GOLD, TARGET_KILL, 1, 10, 50) needs ten kills
				// of type 1 for 50 gold.
				dataQuest[i] = new int[] { quest, target, index, 0, max, reward };
				return;
			}
		}
	}

	public static void fire(int weaponIndex) {
		for (int i = 0; i < dataQuest.length; i++) {
			if (dataQuest[i][DATA_QUEST] != QUEST_NONE) {
				switch (dataQuest[i][DATA_TARGET]) {
				case TARGET_FIRE:
					if (weaponIndex == dataQuest[i][DATA_INDEX]) {
						// Progress stops at the maximum.
						if (dataQuest[i][DATA_NUM] < dataQuest[i][DATA_MAX]) {
							dataQuest[i][DATA_NUM]++;
						}
					}
					break;

				default:
					break;
				}
			}
		}
	}

	public static String getFinish(int quest) {
		String string = "";
		// Reads beyond DATA_QUEST, so call only for an active slot.
		switch (dataQuest[quest][DATA_TARGET]) {
		case TARGET_KILL:
			switch (dataQuest[quest][DATA_INDEX]) {
			case QUEST_NONE:
				string += "任意敌兵";
				break;
			case 0:
				string += "肥胖僵尸";
				break;
			}
			break;

		default:
			break;
		}
		return string;
	}

	public static String getFinishHead(int quest) {
		String string = "";
		switch (dataQuest[quest][DATA_TARGET]) {
		case TARGET_KILL:
			string += "击杀";
			break;
		default:
			break;
		}
		return string;
	}

	public static int[] getQuest(int i) {
		return dataQuest[i];
	}

	public static String getTitleString(int quest) {
		String string = "";
		switch (dataQuest[quest][DATA_TARGET]) {
		case TARGET_KILL:
			string += "击杀";
			break;
		default:
			break;
		}
		switch (dataQuest[quest][DATA_INDEX]) {
		case QUEST_NONE:
			string += "任意敌兵";
			break;
		case 1:
			string += "僵尸1";
			break;
		case 2:
			string += "僵尸2";
			break;
		default:
			break;
		}
		return string;
	}

	public static boolean isQuest(int i) {
		return dataQuest[i][DATA_QUEST] != QUEST_NONE;
	}

	public static void kill(int type) {
		for (int i = 0; i < dataQuest.length; i++) {
			if (dataQuest[i][DATA_QUEST] != QUEST_NONE) {
				switch (dataQuest[i][DATA_TARGET]) {
				case TARGET_KILL:
					if (type == dataQuest[i][DATA_INDEX]) {
						// No cap here; update clears the slot once the count reaches the maximum.
						dataQuest[i][DATA_NUM]++;
					}
					break;

				default:
					break;
				}
			}
		}
	}

	public static void update() {
		for (int i = 0; i < dataQuest.length; i++) {
			if (dataQuest[i][DATA_QUEST] != QUEST_NONE) {
				if (dataQuest[i][DATA_NUM] >= dataQuest[i][DATA_MAX]) {
					switch (dataQuest[i][DATA_QUEST]) {
					case QUEST_GOLD:
						DataHero.changeGold(dataQuest[i][DATA_REWARD], false);
						break;
					case QUEST_MONEY:
						DataHero.changeMoney(dataQuest[i][DATA_REWARD], false);
						break;

					default:
						break;
					}
					// The title is built before the slot is reset, because the reset removes the
					// target and index it reads.
					SubQuest.setFinal(getTitleString(i),
							dataQuest[i][DATA_QUEST], dataQuest[i][DATA_REWARD]);
					// Frees the slot for the next createQuest.
					dataQuest[i] = new int[] { QUEST_NONE };
				}
			}
		}
	}
}
