/*
 * Tests the shop's skill page and the hero skill data behind it, from the paid offers to the
 * upgrade and prerequisite rules. toShop goes from the daily screen through the cover and the
 * selector to the shop with both tutorial flags set first. The a-tests tap through the real page
 * in name order and rely on the levels and balances each one leaves; the b-tests set levels
 * directly and start from base(). Purchases are checked as messages added to sent, and saving is
 * checked by reading the prefs file back through saved.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenDay;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.sub.SubShopUpgrade;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SkillShopTest {
	/**
	 * Tap points of the skill tiles by group and index: groups 0 and 1 have three tiles, group 2
	 * has five, and TY holds the matching heights.
	 */
	private static final int[][] TX = { { 354, 566, 778 }, { 354, 566, 778 }, { 354, 567, 779, 567, 779 } };
	private static final int[][] TY = { { 327, 327, 327 }, { 267, 267, 267 }, { 180, 208, 208, 149, 149 } };

	@BeforeClass
	public static void toShop() throws Exception {
		start();
		waitScreen(null, ScreenDay.class);
		gl(() -> {
			DataFile.setTutGame();
			DataFile.setTutUpgradeGame();
		});
		tap(402, 94);
		settle();
		tap(399, 154);
		waitScreen(ScreenType.COVER, ScreenCover.class);
		tap(400, 90);
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		settle();
		// The first tap opens the map window and the second one, made from the map window, opens
		// the shop, as in SelectTest.
		tap(705, 36);
		settle();
		tap(705, 36);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		settle();
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** G8: the 特惠 and defence offers send their purchases; the paid answers grant gold, diamonds and max defence. */
	@Test
	public void a0_giftOffers() throws Exception {
		int gold = gold(), money = money();
		tap(742, 205);
		int n = sent.size();
		// Confirming only adds a message; gold and diamonds stay the same until payGetTehui is
		// called.
		tap(400, 108);
		assertEquals(Arrays.asList("特惠礼包"), sent.subList(n, sent.size()));
		assertEquals(gold, gold());
		assertEquals(money, money());
		gl(() -> RalriNoMain.game.payGetTehui(300000, 500));
		assertEquals(gold + 300000, gold());
		assertEquals(money + 500, money());
		assertEquals(String.valueOf(gold + 300000), saved("gold"));
		for (int i = 0; i < 2; i++) {
			settle();
			tap(400, 154);
			settle();
		}

		tap(742, 275);
		n = sent.size();
		tap(400, 69);
		assertEquals(Arrays.asList("终极防御大礼包"), sent.subList(n, sent.size()));
		// The wall skill is at level 1 before payDefense, which puts it at 100 and skills 1,1 and
		// 1,2 at 30.
		assertEquals(1, level(1, 0));
		gl(() -> RalriNoMain.game.payDefense());
		assertEquals(100, level(1, 0));
		assertEquals(30, level(1, 1));
		assertEquals(30, level(1, 2));
		assertEquals("100", saved("heroLevel1_0"));
		// After the paid answer the defence offer is no longer on a stage.
		assertNull(gl(() -> ScreenShop.getWeapon().spDefense.getStage()));
	}

	/** H1: a tap on a tile selects it, and every upgradable skill at level 0 goes to 1 for free. */
	@Test
	public void a1_selectSkill() throws Exception {
		tap(153, 438);
		waitFor("skill page", 10, () -> ScreenShop.getState() == ScreenShop.STATE.UPGRADE);
		// Opening the page has already raised skill 0,0 from 0 to 1 without cost.
		assertEquals(1, level(0, 0));
		assertEquals("1,0", hitName(TX[1][0], TY[1][0]));
		// Level 4 on 0,0 meets the prerequisite of 0,1, so the tap below lifts 0,1 to 1 for free
		// while 0,2 stays at 0.
		gl(() -> DataHero.setHeroLevel(0, 0, 4));
		int gold = gold();
		tap(TX[1][0], TY[1][0]);
		assertEquals(1, (int) gl(() -> SubShopUpgrade.group));
		assertEquals(0, (int) gl(() -> SubShopUpgrade.index));
		assertNull(hitName(TX[1][0], TY[1][0]));
		assertEquals("0,0", hitName(TX[0][0], TY[0][0]));
		assertEquals(1, level(0, 1));
		assertEquals("1", saved("heroLevel0_1"));
		assertEquals(0, level(0, 2));
		assertEquals(gold, gold());
	}

	/** H2 + M: gold and diamond upgrades charge the table cost, raise and save the level, report; short balance opens its bank. */
	@Test
	public void a2_upgradeWithGoldAndDiamonds() throws Exception {
		tap(TX[0][0], TY[0][0]);
		// The gold cost at level 4 of 0,0; with 100 more gold than that, exactly 100 must remain
		// after the upgrade.
		int cost = gl(() -> DataHero.getUpgradeGold(0, 0));
		assertEquals(17920, cost);
		gl(() -> DataHero.setGold(cost + 100));
		int n = sent.size();
		// (470, 70) upgrades with gold and (470, 25) with diamonds.
		tap(470, 70);
		assertEquals(100, gold());
		assertEquals(5, level(0, 0));
		assertEquals("5", saved("heroLevel0_0"));
		assertEquals("100", saved("gold"));
		assertEquals(Arrays.asList("升级技能", "使用金币升级技能"), sent.subList(n, sent.size()));

		int money = gl(() -> DataHero.getUpgradeMoney(0, 0));
		// At level 5 a diamond upgrade costs 6, so a balance of 7 leaves 1.
		assertEquals(6, money);
		gl(() -> DataHero.setMoney(money + 1));
		n = sent.size();
		tap(470, 25);
		assertEquals(1, money());
		assertEquals(6, level(0, 0));
		assertEquals("6", saved("heroLevel0_0"));
		assertEquals(Arrays.asList("升级技能", "使用钻石升级技能"), sent.subList(n, sent.size()));

		// Gold is now below the cost, so the tap opens the gold bank, known by its first button
		// texture, and the level stays the same.
		tap(470, 70);
		settle();
		assertEquals(6, level(0, 0));
		assertEquals(100, gold());
		assertSame(GameAssets.getInstance().tBankButtonRMB2, hitTexture(215, 223));
		closeBank();
		tap(470, 25);
		settle();
		assertEquals(6, level(0, 0));
		assertEquals(1, money());
		assertSame(GameAssets.getInstance().tBankButtonRMB5, hitTexture(215, 223));
		closeBank();
	}

	/** G7 from the skill page: each bank button sends its purchase and grants nothing; closing reports no purchase. */
	@Test
	public void a3_banks() throws Exception {
		int gold = gold(), money = money();
		// (596, 453) opens the gold bank and (776, 453) the diamond bank.
		bank(596, 453, "金币5元", "金币10元", "金币20元");
		bank(776, 453, "充值5元", "充值10元", "充值20元");
		assertEquals(gold, gold());
		assertEquals(money, money());
	}

	/** H3: 满级 sends 技能满级 and grants nothing; the paid answer maxes the selected skill and saves. */
	@Test
	public void a4_maxLevel() throws Exception {
		tap(TX[2][0], TY[2][0]);
		// (578, 45) opens the paid offer for the selected skill and (400, 137) confirms it.
		tap(578, 45);
		int n = sent.size();
		tap(400, 137);
		assertEquals(Arrays.asList("技能满级"), sent.subList(n, sent.size()));
		// Skill 2,0 is at 1 because it was raised for free when the page opened.
		assertEquals(1, level(2, 0));
		gl(() -> RalriNoMain.game.payMaxLevel());
		assertEquals(30, level(2, 0));
		assertEquals("30", saved("heroLevel2_0"));
		assertNull(gl(() -> RalriNoMain.payWindow.getStage()));
	}

	/** H4: 解锁 on a skill missing its prerequisite sends 技能解锁并满级; the paid answer unlocks and maxes it. */
	@Test
	public void a5_unlock() throws Exception {
		tap(TX[2][4], TY[2][4]);
		// 2,4 needs 2,3 at level 6 or more, as b1_prerequisites shows, so the same button offers
		// unlock and max instead.
		assertFalse(gl(() -> DataHero.isHeroLevelUpgrade(2, 4)));
		tap(578, 45);
		int n = sent.size();
		tap(400, 137);
		assertEquals(Arrays.asList("技能解锁并满级"), sent.subList(n, sent.size()));
		assertEquals(0, level(2, 4));
		gl(() -> RalriNoMain.game.payUnlock());
		assertEquals(30, level(2, 4));
		assertEquals("30", saved("heroLevel2_4"));
		// The icon of 2,4 must become visible once it is unlocked.
		assertTrue(gl(() -> SubShopUpgrade.getInstance().imgIcon[2][4].isVisible()));
	}

	/** Rules: prerequisites from heroLevelUpgrade; the first unmet one blocks, and max level ends upgrading. */
	@Test
	public void b1_prerequisites() throws Exception {
		gl(() -> {
			base();
			set(0, 0, 3);
			// 0,1 needs 0,0 at level 4 or more.
			assertFalse(DataHero.isHeroLevelUpgrade(0, 1));
			set(0, 0, 4);
			assertTrue(DataHero.isHeroLevelUpgrade(0, 1));
			set(0, 0, 8);
			set(0, 1, 5);
			assertFalse(DataHero.isHeroLevelUpgrade(0, 2));
			set(0, 1, 6);
			assertTrue(DataHero.isHeroLevelUpgrade(0, 2));
			set(0, 0, 7);
			// Lowering 0,0 to 7 blocks 0,2 again although 0,1 is at 6, so 0,2 needs both 0,1 ≥ 6
			// and 0,0 ≥ 8.
			assertFalse(DataHero.isHeroLevelUpgrade(0, 2));
			set(1, 0, 7);
			set(1, 1, 3);
			assertFalse(DataHero.isHeroLevelUpgrade(1, 2));
			set(1, 0, 8);
			assertTrue(DataHero.isHeroLevelUpgrade(1, 2));
			set(2, 3, 5);
			assertFalse(DataHero.isHeroLevelUpgrade(2, 4));
			set(2, 3, 6);
			assertTrue(DataHero.isHeroLevelUpgrade(2, 4));
			set(1, 0, 99);
			// The wall can still be upgraded at 99 but not at its maximum of 100.
			assertTrue(DataHero.isHeroLevelUpgrade(1, 0));
			set(1, 0, 100);
			assertFalse(DataHero.isHeroLevelUpgrade(1, 0));
			set(0, 0, 30);
			assertFalse(DataHero.isHeroLevelUpgrade(0, 0));
		});
	}

	/** Rules: max level 30, wall 100; costs read the tables at the current level and are 0 at max. */
	@Test
	public void b2_maxLevelsAndCosts() throws Exception {
		gl(() -> {
			base();
			for (int g = 0; g < 3; g++) {
				// Group 2 has five skills, the others three.
				for (int i = 0; i < (g == 2 ? 5 : 3); i++) {
					DataHero.setHeroLevelMax(g, i);
					assertEquals(g == 1 && i == 0 ? 100 : 30, DataHero.getHeroLevel(g, i));
					assertTrue(DataHero.isHeroLevelMax(g, i));
					// Upgrading at the maximum leaves the level as it is and both costs at 0.
					DataHero.upgradeHeroLevel(g, i, false);
					assertEquals(g == 1 && i == 0 ? 100 : 30, DataHero.getHeroLevel(g, i));
					assertEquals(0, DataHero.getUpgradeGold(g, i));
					assertEquals(0, DataHero.getUpgradeMoney(g, i));
				}
			}
			set(0, 0, 1);
			// Costs are read at the current level: 0,0 costs 2240 gold and 2 diamonds at level 1
			// and 349820 gold and 84 diamonds at level 29.
			assertEquals(2240, DataHero.getUpgradeGold(0, 0));
			assertEquals(2, DataHero.getUpgradeMoney(0, 0));
			set(0, 0, 29);
			assertEquals(349820, DataHero.getUpgradeGold(0, 0));
			assertEquals(84, DataHero.getUpgradeMoney(0, 0));
			set(1, 0, 10);
			assertEquals(1300, DataHero.getUpgradeGold(1, 0));
			assertEquals(2, DataHero.getUpgradeMoney(1, 0));
			set(1, 0, 99);
			assertEquals(36630, DataHero.getUpgradeGold(1, 0));
			set(2, 4, 12);
			assertEquals(93115, DataHero.getUpgradeGold(2, 4));
			assertEquals(17, DataHero.getUpgradeMoney(2, 4));
		});
	}

	/** Rules: a wall upgrade raises its max life by 5 and refills it; the level is saved. */
	@Test
	public void b3_upgradeRefillsWall() throws Exception {
		gl(() -> {
			base();
			set(1, 0, 1);
			// At wall level 1 the reset life is 105, five above 100.
			DataHero.resetWallLife();
			assertEquals(105, DataHero.getWallLifeMax());
			DataHero.setWallLife(10);
			DataHero.upgradeHeroLevel(1, 0, true);
			assertEquals(2, DataHero.getWallLevel());
			assertEquals(110, DataHero.getWallLifeMax());
			// The upgrade refills the wall from 10 to its new maximum of 110.
			assertEquals(110, DataHero.getWallLife());
		});
		// The save is read outside the gl block so the file check comes after the upgrade has been
		// made.
		assertEquals("2", saved("heroLevel1_0"));
	}

	/**
	 * Puts skill 0 of groups 1 and 2 at level 1 and every other skill at 0, which the b-tests
	 * start from.
	 */
	private static void base() {
		for (int g = 0; g < 3; g++) {
			for (int i = 0; i < (g == 2 ? 5 : 3); i++) {
				set(g, i, g > 0 && i == 0 ? 1 : 0);
			}
		}
	}

	private static int gold() throws Exception {
		return gl(() -> DataHero.getGold());
	}

	private static int money() throws Exception {
		return gl(() -> DataHero.getMoney());
	}

	private static void set(int g, int i, int level) {
		DataHero.setHeroLevel(g, i, level);
	}

	private static int level(int g, int i) throws Exception {
		return gl(() -> DataHero.getHeroLevel(g, i));
	}

	/**
	 * Reads the game's prefs file as XML properties from home() and returns null for a key that
	 * was never saved.
	 */
	private static String saved(String key) throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(new File(home(), ".prefs/" + DataFile.DATA_GAME))) {
			p.loadFromXML(in);
		}
		return p.getProperty(key);
	}

	/**
	 * Returns the topmost touchable actor at those stage coordinates; hitName fails if nothing is
	 * hit.
	 */
	private static Actor hit(int x, int y) throws Exception {
		return gl(() -> ScreenShop.get().getStage().hit(x, y, true));
	}

	private static String hitName(int x, int y) throws Exception {
		return hit(x, y).getName();
	}

	/**
	 * The hit actor must be an Image with a texture-region drawable; anything else fails with a
	 * ClassCastException.
	 */
	private static Texture hitTexture(int x, int y) throws Exception {
		return ((TextureRegionDrawable) ((Image) hit(x, y)).getDrawable()).getRegion().getTexture();
	}

	private static void closeBank() throws Exception {
		tap(663, 423);
		settle();
	}

	/**
	 * The three buttons at x 215, 415 and 615 must send exactly the given messages in order, and
	 * closing the bank must then add one single no-purchase message after those three.
	 */
	private static void bank(int x, int y, String... msgs) throws Exception {
		tap(x, y);
		settle();
		int n = sent.size();
		tap(215, 223);
		tap(415, 223);
		tap(615, 223);
		assertEquals(Arrays.asList(msgs), sent.subList(n, sent.size()));
		closeBank();
		List<String> after = sent.subList(n + 3, sent.size());
		assertEquals(Arrays.asList("进入游戏商城未购买"), after);
	}
}
