/*
 * Plays the selector and shop tutorials from a fresh cover, checking that each mask sits where its
 * tap is expected and what each tap grants. a_selectorAndShopTutorial ends in the first fight and
 * b_upgradeTutorial continues from it, so name order is needed. say waits for a dialogue and
 * closes it with one touch; hole waits until a page's first mask is visible with no dialogue open,
 * checks its centre and taps it. After b_upgradeTutorial the game is restarted to prove the
 * results were saved.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubShopUpgrade;
import com.ralrino.android_projecta28.sub.SubShopWeapon;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TutorialShopTest {

	@BeforeClass
	public static void boot() throws Exception {
		toCover(false);
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** F4 + I4: the selector's two holes lead to the shop; its masks buy MK5 free, equip it, and start ends the tutorial. */
	@Test
	public void a_selectorAndShopTutorial() throws Exception {
		gl(() -> RalriNoMain.game.setState(ScreenType.SELECT_STAGE));
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		ScreenSelectWorld w = RalriNoMain.game.screenSelectWorld;
		// During the tutorial the back key is ignored and the selector stays open.
		key(4);
		assertEquals(ScreenType.SELECT_STAGE, RalriNoMain.screenType);
		settle();
		tap(400, 240);
		assertEquals(ScreenSelectWorld.STATE_MAP, w.getState());
		// The first mask must be centred on (235, 300) before that point is tapped.
		assertCentre(w.imgMask[0], 235, 300);
		settle();
		tap(235, 300);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		int gold = DataHero.getGold(), money = DataHero.getMoney();
		assertFalse(DataGame.isWeaponBuy(1));
		say();
		// The first tap on this hole buys weapon 1 without equipping it, and the second equips it
		// in slot 1; neither changes gold or diamonds.
		hole(SubShopWeapon.class, 155, 175);
		assertTrue(DataGame.isWeaponBuy(1));
		assertEquals(-1, GameGun.getHeroEquip(1));
		hole(SubShopWeapon.class, 155, 175);
		assertEquals(1, GameGun.getHeroEquip(1));
		assertEquals(gold, DataHero.getGold());
		assertEquals(money, DataHero.getMoney());
		say();
		hole(SubShopWeapon.class, 708, 38);
		assertTrue(sent.contains("教程进入第一关"));
		assertFalse(DataFile.isTutGame());
		assertEquals(ScreenType.LOADING, RalriNoMain.screenType);
		waitScreen(ScreenType.STANDARD, ScreenStandard.class);
		// The fight must start on the first level, checked as stage plus map equal to 0.
		assertEquals(0, DataStage.getStage() + DataStage.getMap());
		assertFalse(gl(() -> LayerGameUI.isFireLock() || LayerGameUI.isMapLock()));
	}

	/** I5: back in the shop after the first real level, the masks upgrade MK5 for free, open the skill page, upgrade a skill with diamonds, and the tutorial ends saved. */
	@Test
	public void b_upgradeTutorial() throws Exception {
		assertTrue(DataFile.isTutUpgradeGame());
		// (760, 432) in the fight leads to the MAIN state and (310, 159) from there to the shop.
		tap(760, 432);
		assertEquals(ScreenStandard.STATE.MAIN, ScreenStandard.getState());
		settle();
		tap(310, 159);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		int gold = DataHero.getGold(), level = DataGame.getWeapon_level(1), money = DataHero.getMoney();
		say();
		say();
		// The first weapon hole opens the pay window; the second upgrades weapon 1 by one level at
		// no gold cost and closes that window.
		hole(SubShopWeapon.class, 500, 120);
		assertNotNull(RalriNoMain.payWindow.getStage());
		say();
		say();
		hole(SubShopWeapon.class, 676, 254);
		assertEquals(level + 1, DataGame.getWeapon_level(1));
		assertEquals(gold, DataHero.getGold());
		assertNull(RalriNoMain.payWindow.getStage());
		assertTrue(sent.contains("升级武器"));
		say();
		say();
		hole(SubShopWeapon.class, 152, 440);
		assertEquals(ScreenShop.STATE.UPGRADE, ScreenShop.getState());
		say();
		hole(SubShopUpgrade.class, 254, 330);
		say();
		// The selected skill, its level and its diamond cost are taken before the upgrade tap, so
		// the checks after it compare against the values from before.
		int g = SubShopUpgrade.group, i = SubShopUpgrade.index, skill = DataHero.getHeroLevel(g, i), cost = DataHero.getUpgradeMoney(g, i);
		hole(SubShopUpgrade.class, 471, 30);
		assertEquals(skill + 1, DataHero.getHeroLevel(g, i));
		assertEquals(money - cost, DataHero.getMoney());
		say();
		waitFor("the end of the upgrade tutorial", 10, () -> !DataFile.isTutUpgradeGame());
		// Lowers weapon 1's level just before stopping; after the restart the level is expected to
		// be level + 1, so the loaded value must come from the save.
		gl(() -> DataGame.setWeapon_level(1, 0, false));
		stop();
		restart();
		waitScreen(ScreenType.COVER, ScreenCover.class);
		assertFalse(DataFile.isTutGame() || DataFile.isTutUpgradeGame());
		assertTrue(DataGame.isWeaponBuy(1));
		assertEquals(level + 1, DataGame.getWeapon_level(1));
	}

	private static void say() throws Exception {
		waitFor("a dialogue", 20, () -> SubDialogue.isDialogue());
		down(400, 240);
		// The touch goes down at (400, 240) and up at the screen centre, and the dialogue must be
		// closed after that one release.
		assertFalse(gl(() -> {
			Gdx.input.getInputProcessor().touchUp(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 0, 0);
			return SubDialogue.isDialogue();
		}));
	}

	private static void hole(Class<?> page, int x, int y) throws Exception {
		// The wait also requires that no dialogue is open, so the tap cannot be taken by a
		// dialogue.
		waitFor("the mask at " + x + "," + y, 20, () -> mask(page).isVisible() && !SubDialogue.isDialogue());
		assertCentre(mask(page), x, y);
		tap(x, y);
	}

	private static void assertCentre(Image m, int x, int y) {
		// The centre may be off by up to one pixel.
		assertEquals(x, m.getX() + m.getWidth() / 2, 1);
		assertEquals(y, m.getY() + m.getHeight() / 2, 1);
	}

	private static Image mask(Class<?> page) {
		try {
			Field f = page.getDeclaredField("imgMask");
			f.setAccessible(true);
			// Reads the page's static imgMask array by reflection and returns its first mask; a
			// missing field fails the test with an AssertionError.
			return ((Image[]) f.get(null))[0];
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
