/*
 * Holds the weapon catalogue and the player's weapon ownership, upgrade levels and equipment as
 * static state shared across the game. The arrays are indexed by weapon number 0 to 15, and the
 * per-level tables have six columns, for levels 0 to WEAPON_MAX_LEVEL. The buy methods only check
 * and deduct currency through DataHero, while the setters change the ownership, unlock and level
 * arrays and, when asked, persist them through DataFile.saveWeapon. The lock and "new weapon"
 * checks compare each weapon's {stage, level} requirement with the stage and level that DataFile
 * reports as open.
 */
package com.ralrino.android_projecta28.data;

public class DataGame {

	/**
	 * Set by setWeaponBuy just before a saving call, so it still holds the last saved purchase
	 * afterwards; -1 until the first saved purchase.
	 */
	public static int tempBuyWeaponIndex = -1;
	/**
	 * Marks an empty slot in equipWeapon.
	 */
	public static final int EQUIP_NONE = -1;

	public static final int WEAPON_MAX_LEVEL = 5;
	public static final int WEAPON_GOLD = 0;
	public static final int WEAPON_MONEY = 1;
	public static final int UPGRADE_GOLD = 0;
	public static final int UPGRADE_MONEY = 1;
	public static final int UPGRADE_RMB = 2;

	/**
	 * One row per weapon, with six columns indexed by upgrade level 0 to 5.
	 */
	public static final float FIRE_RATE[][] =
	{
		{0.12f, 0.12f, 0.11f, 0.11f, 0.10f, 0.10f},
		{0.09f, 0.09f, 0.09f, 0.08f, 0.08f, 0.08f},
		{0.07f, 0.07f, 0.07f, 0.07f, 0.06f, 0.05f},
		{0.33f, 0.33f, 0.33f, 0.32f, 0.32f, 0.30f},
		{0.08f, 0.08f, 0.08f, 0.08f, 0.07f, 0.07f},
		{0.30f, 0.30f, 0.30f, 0.29f, 0.28f, 0.28f},
		{0.45f, 0.44f, 0.43f, 0.42f, 0.41f, 0.38f},
		{0.06f, 0.06f, 0.06f, 0.055f, 0.055f, 0.05f},
		{0.044f, 0.045f, 0.045f, 0.045f, 0.04f, 0.04f},
		{0.30f, 0.30f, 0.30f, 0.30f, 0.29f, 0.28f},
		{0.36f, 0.36f, 0.36f, 0.36f, 0.34f, 0.32f},
		{0.35f, 0.33f, 0.31f, 0.29f, 0.27f, 0.25f},
		{0.025f, 0.025f, 0.025f, 0.025f, 0.025f, 0.025f},
		{0.13f, 0.13f, 0.13f, 0.12f, 0.13f, 0.11f},
		{0.33f, 0.32f, 0.31f, 0.31f, 0.29f, 0.27f},
		{0.022f, 0.022f, 0.022f, 0.022f, 0.022f, 0.022f}
	};
	public static final int per[][] =
	{
		{0, 7, 20, 40, 65, 100},
		{0, 7, 20, 40, 65, 100},
		{100, 90, 85, 80, 70, 65}
	};
	public static final int GUN_ATK[][] =
	{
		{8, 10, 12, 14, 17, 20},
		{10, 12, 15, 18, 21, 25},
		{26, 29, 35, 42, 50, 60},
		{21, 24, 26, 28, 31, 37},
		{16, 18, 20, 22, 26, 31},
		{36, 40, 44, 53, 63, 76},
		{130, 143, 158, 173, 190, 209},
		{22, 25, 27, 30, 35, 43},
		{18, 20, 22, 24, 29, 35},
		{85, 94, 103, 114, 136, 163},
		{70, 77, 85, 94, 103, 123},
		{95, 105, 115, 127, 139, 153},
		{23, 25, 31, 37, 44, 53},
		{38, 42, 46, 51, 61, 73},
		{120, 132, 146, 160, 176, 211},
		{42, 51, 61, 73, 88, 105}
	};
	/**
	 * Same layout as FIRE_RATE, one row per weapon and one column per level.
	 */
	public static final int PAY_AMMO[][] =
	{
		{0, 0, 0, 0, 0, 0},
		{1, 1, 1, 1, 0, 0},
		{0, 0, 0, 0, 0, 0},
		{24, 23, 22, 21, 20, 20},
		{3, 3, 3, 2, 1, 0},
		{40, 40, 38, 36, 34, 30},
		{20, 20, 18, 16, 14, 12},
		{4, 4, 4, 4, 3, 3},
		{6, 6, 4, 4, 3, 3},
		{95, 95, 95, 90, 85, 80},
		{75, 75, 70, 65, 60, 55},
		{110, 100, 100, 95, 95, 90},
		{7, 7, 7, 7, 7, 7},
		{45, 29, 27, 27, 24, 24},
		{140, 140, 135, 130, 125, 120},
		{13, 14, 13, 12, 11, 10}
	};

	private static String weaponName[] =
	{
		"M14", "MK5", "AK103", "KS23", "MP7", "AWM", "S&WM19", "M4A1",
		"NEGEV", "APILAS", "SPAS12", "Barrett", "Gatling", "M202A1", "SAM7", "Nightmare"
	};

	/**
	 * Each entry is {pay type, amount}, with type WEAPON_GOLD or WEAPON_MONEY; for example, weapon
	 * 2 costs 200 of WEAPON_MONEY.
	 */
	private static int[][] weaponPay =
	{
		{0, 0}, {0, 2000}, {1, 200}, {0, 10000},
		{0, 15000}, {1, 36}, {0, 40000}, {0, 55000},
		{1, 150}, {0, 190000}, {1, 190}, {1, 230},
		{0, 350000}, {1, 400}, {1, 300}, {1, 680}
	};

	/**
	 * Indexed [weapon][upgrade step] and holding {UPGRADE_* type, amount}; each weapon has six
	 * steps, the last always of type UPGRADE_RMB.
	 */
	private static final int[][][] upgradePay =
	{
		{
			{UPGRADE_GOLD, 1000},
			{UPGRADE_GOLD, 8000},
			{UPGRADE_GOLD, 12000},
			{UPGRADE_MONEY, 20}, {UPGRADE_MONEY, 40},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 3000},
			{UPGRADE_GOLD, 10000},
			{UPGRADE_GOLD, 16000},
			{UPGRADE_MONEY, 20}, {UPGRADE_MONEY, 40},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_MONEY, 30},
			{UPGRADE_MONEY, 50}, {UPGRADE_MONEY, 80},
			{UPGRADE_MONEY, 100}, {UPGRADE_MONEY, 200},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 5000},
			{UPGRADE_GOLD, 13000},
			{UPGRADE_GOLD, 20000},
			{UPGRADE_MONEY, 40}, {UPGRADE_MONEY, 60},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 6000},
			{UPGRADE_GOLD, 15000},
			{UPGRADE_GOLD, 26000},
			{UPGRADE_MONEY, 60}, {UPGRADE_MONEY, 80},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 8000},
			{UPGRADE_GOLD, 18000},
			{UPGRADE_GOLD, 32000},
			{UPGRADE_MONEY, 80}, {UPGRADE_MONEY, 100},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 8000},
			{UPGRADE_GOLD, 22000},
			{UPGRADE_GOLD, 38000},
			{UPGRADE_MONEY, 80}, {UPGRADE_MONEY, 100},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 10000},
			{UPGRADE_GOLD, 26000},
			{UPGRADE_GOLD, 50000},
			{UPGRADE_MONEY, 100}, {UPGRADE_MONEY, 120},
			{UPGRADE_RMB, 12},
		},
		{
			{UPGRADE_GOLD, 10000},
			{UPGRADE_GOLD, 25000},
			{UPGRADE_GOLD, 50000},
			{UPGRADE_MONEY, 100}, {UPGRADE_MONEY, 120},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 15000},
			{UPGRADE_GOLD, 30000},
			{UPGRADE_GOLD, 52000},
			{UPGRADE_MONEY, 100}, {UPGRADE_MONEY, 120},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 18000},
			{UPGRADE_GOLD, 32000},
			{UPGRADE_GOLD, 56000},
			{UPGRADE_MONEY, 120}, {UPGRADE_MONEY, 140},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 18000},
			{UPGRADE_GOLD, 32000},
			{UPGRADE_GOLD, 56000},
			{UPGRADE_MONEY, 120}, {UPGRADE_MONEY, 140},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 20000},
			{UPGRADE_GOLD, 36000},
			{UPGRADE_GOLD, 58000},
			{UPGRADE_MONEY, 140}, {UPGRADE_MONEY, 160},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 20000},
			{UPGRADE_GOLD, 40000},
			{UPGRADE_GOLD, 60000},
			{UPGRADE_MONEY, 140}, {UPGRADE_MONEY, 160},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 20000},
			{UPGRADE_GOLD, 40000},
			{UPGRADE_GOLD, 60000},
			{UPGRADE_MONEY, 150}, {UPGRADE_MONEY, 180},
			{UPGRADE_RMB, 12}
		},
		{
			{UPGRADE_GOLD, 20000},
			{UPGRADE_GOLD, 40000},
			{UPGRADE_GOLD, 60000},
			{UPGRADE_MONEY, 150}, {UPGRADE_MONEY, 200},
			{UPGRADE_RMB, 12}
		}

	};

	/**
	 * The first two columns are the stage and level index that must be open for the weapon; both
	 * getShowNewWeaponIndex and isWeaponLock compare them with DataFile.
	 */
	private static final int[][] weaponLock =
	{
		{0, 0, 0}, {0, 0, 100}, {0, 0, 0}, {0, 0, 5},

		{1, 3, 10}, {1, 6, 25},
		{2, 2, 30}, {2, 6, 40},

		{3, 3, 100}, {3, 3, 130}, {3, 5, 130}, {3, 5, 160},

		{3, 6, 250},

		{4, 1, 300}, {4, 2, 220}, {4, 3, 400}
	};
	public static boolean[] weaponBuy = new boolean[16];
	private static int[] weapon_level = new int[16];
	private static boolean weaponUnlock[] = new boolean[16];
	/**
	 * Five equip slots; slot 0 starts with weapon 0, which the static block marks as owned.
	 */
	public static int[] equipWeapon =
	{0, EQUIP_NONE, EQUIP_NONE, EQUIP_NONE, EQUIP_NONE};

	static{
		weaponBuy[0] = true;
	}

	/**
	 * Returns the first weapon whose lock stage and level equal the currently open ones, whether
	 * or not it is owned. For example, open stage 2 at level 6 gives 7. With no match it falls
	 * back to 0, which is also the answer at stage 0, level 0, since weapon 0 is checked first.
	 */
	public static int getShowNewWeaponIndex()
	{

		for (int i = 0; i < 16; i++)
		{
			if ((DataFile.getOpenStageIndex() == getWeaponLock(i)[0])
					&& DataFile.getOpenLevelIndex() == getWeaponLock(i)[1])
			{
				return i;
			}
		}
		return 0;
	}

	public static int getUpgradePay(int wp, int up)
	{
		return upgradePay[wp][up][1];
	}

	public static int getUpgradePayType(int wp, int up)
	{
		return upgradePay[wp][up][0];
	}

	public static int[] getWeaponLock(int i)
	{
		return weaponLock[i];
	}

	public static String getWeaponName(int i)
	{
		return weaponName[i];
	}

	public static int getWeaponPay(int i)
	{
		return weaponPay[i][1];
	}

	public static int getWeaponPayType(int i)
	{
		return weaponPay[i][0];
	}

	public static boolean getWeaponUnlock(int i)
	{
		return weaponUnlock[i];
	}

	public static int getWeapon_level(int i)
	{
		return weapon_level[i];
	}

	/**
	 * Same match as getShowNewWeaponIndex, but it counts only weapons not yet bought, so it turns
	 * false once the newly reachable weapon is owned.
	 */
	public static boolean isShowNewWeaponMain()
	{

		for (int i = 0; i < 16; i++)
		{
			if ((DataFile.getOpenStageIndex() == getWeaponLock(i)[0])
					&& DataFile.getOpenLevelIndex() == getWeaponLock(i)[1]
					&& !isWeaponBuy(i))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Deducts the cost of one upgrade step if the player can afford it, and reports whether it was
	 * charged. The level itself is not changed here; the caller records it with setWeapon_level.
	 */
	public static boolean isUpgradeBuy(int wp, int up, boolean save)
	{
		boolean isBuy = false;
		switch (getUpgradePayType(wp, up))
		{
			case UPGRADE_GOLD:
				if (DataHero.isEnoughGold(getUpgradePay(wp, up)))
				{
					// The gold is checked and deducted in two separate calls, so the check has to
					// come first or the balance could go below the price.
					DataHero.changeGold(-getUpgradePay(wp, up), true);
					isBuy = true;
				}
				break;
			case UPGRADE_MONEY:
				if (DataHero.isEnoughMoney(getUpgradePay(wp, up)))
				{
					DataHero.changeMoney(-getUpgradePay(wp, up), true);
					isBuy = true;
				}
				break;
			// With this type nothing is deducted and the result stays false.
			case UPGRADE_RMB:

				break;
		}
		return isBuy;
	}

	public static boolean isWeaponBuy(int i)
	{
		return weaponBuy[i];
	}

	/**
	 * Charges the weapon's price in gold or money and returns whether it was paid. weaponBuy is
	 * left unchanged, so a successful purchase still has to be recorded through setWeaponBuy.
	 */
	public static boolean isWeaponBuy(int i, boolean save)
	{
		boolean isBuy = false;
		switch (getWeaponPayType(i))
		{
			case WEAPON_GOLD:
				if (DataHero.isEnoughGold(getWeaponPay(i)))
				{
					DataHero.changeGold(-getWeaponPay(i), true);
					isBuy = true;
				}
				break;
			case WEAPON_MONEY:
				if (DataHero.isEnoughMoney(getWeaponPay(i)))
				{
					DataHero.changeMoney(-getWeaponPay(i), true);
					isBuy = true;
				}
				break;
		}
		return isBuy;
	}

	/**
	 * Linear scan over all five slots. Passing EQUIP_NONE returns true whenever any slot is empty.
	 */
	public static boolean isWeaponEquip(int index)
	{
		for (int i = 0; i < equipWeapon.length; i++)
		{
			if (equipWeapon[i] == index)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * A weapon counts as locked only if it isn't flagged unlocked and its lock stage isn't already
	 * passed, unless that stage is the open one and its level has been reached. For weapon 4, with
	 * lock {1, 3}, stage 1 at level 2 is locked, stage 1 at level 3 is unlocked, and any stage of
	 * 2 or more is unlocked.
	 */
	public static boolean isWeaponLock(int i)
	{
		return !weaponUnlock[i]
				&& weaponLock[i][0] >= DataFile.getOpenStageIndex()
				&& !((weaponLock[i][0] == DataFile.getOpenStageIndex())
						&& weaponLock[i][1] <= DataFile.getOpenLevelIndex());
	}

	/**
	 * In a tutorial game the tutorial's own gold is reduced without checking the balance, and the
	 * call always succeeds. Otherwise normal gold is required, and it is deducted with false as
	 * the second argument, where the shop methods pass true.
	 */
	public static boolean payAmmo(int pay)
	{
		boolean isPay = true;
		if (DataFile.isTutGame())
		{
			DataTutMapFirstGame.getInstance().changeGoldTut(-pay);
		} else if (DataHero.isEnoughGold(pay))
		{
			DataHero.changeGold(-pay, false);
		} else
		{
			isPay = false;
		}
		return isPay;
	}

	public static boolean paySlotGold(int pay)
	{
		boolean isPay = true;
		if (DataHero.isEnoughGold(pay))
		{
			DataHero.changeGold(-pay, true);
		} else
		{
			isPay = false;
		}
		return isPay;
	}

	/**
	 * Tests the balance directly through getMoney, so an exact balance, such as 20 against a price
	 * of 20, is enough.
	 */
	public static boolean paySlotMoney(int pay)
	{
		boolean isPay = true;
		if (DataHero.getMoney() - pay >= 0)
		{
			DataHero.changeMoney(-pay, true);
		} else
		{
			isPay = false;
		}
		return isPay;
	}

	/**
	 * tempBuyWeaponIndex is set before DataFile.saveWeapon runs, so it holds this weapon's index
	 * during the save.
	 */
	public static void setWeaponBuy(int i, boolean isBuy, boolean save)
	{
		weaponBuy[i] = isBuy;
		if (save)
		{
			tempBuyWeaponIndex = i;
			DataFile.saveWeapon();
		}
	}

	public static void setWeaponUnlock(int i, boolean isUnlock, boolean save)
	{
		weaponUnlock[i] = isUnlock;
		if (save)
		{
			DataFile.saveWeapon();
		}
	}

	public static void setWeapon_level(int i, int level, boolean save)
	{
		weapon_level[i] = level;
		if (save)
		{
			DataFile.saveWeapon();
		}
	}

}
