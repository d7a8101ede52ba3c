/*
 * Tests the weapon shop by tapping the actors on the shop stage and checking DataGame, DataHero,
 * GameGun and the events in sent. Paid bank packs are imitated by calling the game's payGet
 * methods directly, since tapping a bank button only sends events. The tests run in name order and
 * share state: weapon 3, bought in b_, is equipped in c_ and upgraded in e_, and z_ checks after a
 * restart that all of this was kept. The helpers find actors by walking the visible stage tree and
 * scroll the list until a tile is in view.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.GameItem;
import com.ralrino.android_projecta28.Actor.ShopEquipBoard;
import com.ralrino.android_projecta28.Actor.ShopEquipGunBoard;
import com.ralrino.android_projecta28.Actor.ShopWeaponListBoard;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.tools.RalriNoScreen;

/**
 * The letters a_ to j_ run first, then y_ and z_; z_ must be last because it stops and restarts
 * the game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WeaponShopTest {
	@BeforeClass
	public static void boot() throws Exception {
		toCover(true);
		toShop();
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** Inspect: a tile shows its weapon big (grey while unbought), its three bars and its ability icons. */
	@Test
	public void a_inspectWeapon() throws Exception {
		// The tile is first scrolled into view, and the tap lands at local point (40,100) inside
		// it.
		tapAt(tile(1), 40, 100);
		gameTime(0.7f);
		SubShopWeapon w = ScreenShop.getWeapon();
		Image[] big = (Image[]) get(w, "imgWeaponBig");
		Image[] bar = (Image[]) get(w, "imgAttributeBar");
		Image[] state = (Image[]) get(w, "imgWeaponState");
		assertEquals(1, SubShopWeapon.indexWeapon);
		for (int i = 0; i < 16; i++) {
			assertEquals(i == 1, big[i].isVisible());
		}
		// A red channel of 0.5 is the grey tint for a weapon not yet bought.
		assertEquals(0.5f, big[1].getColor().r, 0.01f);
		int[] width = { 12, 12, 8 };
		for (int i = 0; i < 3; i++) {
			assertEquals(width[i], bar[i].getWidth(), 0.5f);
			assertEquals(i == 0, state[i].isVisible());
		}
		assertFalse(((Actor) get(w, "lswp")).isVisible());
	}

	/** Buy with gold: short gold opens the gold bank, whose button only sends 金币5元; the paid pack buys KS23. */
	@Test
	public void b_buyWithGold() throws Exception {
		int gold = DataHero.getGold();
		int n = sent.size();
		ShopWeaponListBoard ks = tile(3);
		tapActor(ks.buttonBuy);
		tapActor(img(res().tShopConfirmYesButton));
		settle();
		// Gold is short, so Yes opens the gold bank. Its button only sends events, so gold and
		// ownership stay the same until the paid call below.
		tapActor(img(res().tBankButtonRMB2));
		assertEquals(gold, DataHero.getGold());
		assertFalse(DataGame.isWeaponBuy(3));
		assertTrue(since(n).containsAll(List.of("计费点触发", "金币5元")));
		gl(() -> RalriNoMain.game.payGetGold5(10000));
		assertEquals(gold + 10000, DataHero.getGold());
		closeReward(10000);
		closeTop();
		n = sent.size();
		tapActor(ks.buttonBuy);
		tapActor(img(res().tShopConfirmYesButton));
		// Gold was raised by 10000 and is back to the start after the purchase, so KS23 costs
		// 10000 gold.
		assertEquals(gold, DataHero.getGold());
		assertTrue(DataGame.isWeaponBuy(3));
		assertTrue(since(n).contains("购买武器"));
		// The first entry of youMengData holds the id of the weapon just bought.
		assertEquals(3, RalriNoMain.game.youMengData[0]);
		assertSame(ks, ks.buttonEquip.getParent());
	}

	/** Equip with the tile's button, move it with the slot picker, remove it, tap outside, equip again (saved). */
	@Test
	public void c_equipAndRemove() throws Exception {
		ShopWeaponListBoard ks = tile(3);
		tapActor(ks.buttonEquip);
		Actor[] slot = (Actor[]) get(SubShopWeapon.class, "buttonEquipBoard");
		assertEquals(3, GameGun.getHeroEquip(1));
		// The equip boards start at slot 1: slot[0] shows hero slot 1 and slot[1] shows hero slot
		// 2.
		assertEquals(3, ((ShopEquipBoard) slot[0]).getWeapon());
		assertNull(ks.buttonEquip.getParent());
		// The slot at (230,38) opens the picker for hero slot 2; choosing the board named "3"
		// moves the weapon out of slot 1.
		tap(230, 38);
		tapActor(last(a -> a instanceof ShopEquipGunBoard && "3".equals(a.getName())));
		assertEquals(-1, GameGun.getHeroEquip(1));
		assertEquals(3, GameGun.getHeroEquip(2));
		assertEquals(3, ((ShopEquipBoard) slot[1]).getWeapon());
		tap(230, 38);
		tapActor(img(res().tShopDeletGunMark));
		assertEquals(-1, GameGun.getHeroEquip(2));
		assertEquals(-1, ((ShopEquipBoard) slot[1]).getWeapon());
		tap(153, 38);
		// A tap outside the picker closes it without a choice, so no gun board is left visible.
		tap(600, 300);
		assertNull(last(a -> a instanceof ShopEquipGunBoard));
		tap(153, 38);
		tapActor(last(a -> a instanceof ShopEquipGunBoard && "3".equals(a.getName())));
		assertEquals(3, GameGun.getHeroEquip(1));
	}

	/** Unlock with diamonds (lock circle, then a second tap on the tile), the diamond bank, and buy with diamonds. */
	@Test
	public void d_unlockAndBuyWithDiamonds() throws Exception {
		int n = sent.size();
		tapAt(tile(4), 40, 100);
		Actor lswp = (Actor) get(ScreenShop.getWeapon(), "lswp");
		assertTrue(lswp.isVisible());
		int money = DataHero.getMoney();
		// Fewer than 10 diamonds, so the first unlock tap at (410,262) opens the diamond bank
		// instead.
		assertTrue(money < 10);
		tap(410, 262);
		settle();
		tapActor(img(res().tBankButtonRMB5));
		assertEquals(money, DataHero.getMoney());
		assertTrue(since(n).contains("充值5元"));
		gl(() -> RalriNoMain.game.payGetMoney5(50));
		closeReward(50);
		closeTop();
		n = sent.size();
		tap(410, 262);
		// After the 50 paid diamonds the balance is money + 40, so unlocking weapon 4 cost 10.
		assertEquals(money + 40, DataHero.getMoney());
		assertTrue(DataGame.getWeaponUnlock(4));
		assertFalse(lswp.isVisible());
		assertEquals(4, SubShopWeapon.indexWeapon);
		assertEquals(List.of("解锁武器"), since(n));
		assertEquals(4, RalriNoMain.game.youMengData[0]);
		ShopWeaponListBoard awm = tile(5);
		tapAt(awm, 40, 100);
		// The first tap selects AWM and the second unlocks it. The balance falls from money + 40
		// to money + 15, so this unlock cost 25.
		tapAt(awm, 40, 100);
		assertEquals(money + 15, DataHero.getMoney());
		assertTrue(DataGame.getWeaponUnlock(5));
		tapActor(awm.buttonBuy);
		tapActor(img(res().tShopConfirmYesButton));
		settle();
		assertNotNull(img(res().tBankButtonRMB5));
		n = sent.size();
		closeTop();
		// Closing the bank without buying sends just this one event.
		assertEquals(List.of("进入游戏商城未购买"), since(n));
		// The top-up brings the balance to what the AWM costs, so the buy below leaves exactly 0.
		gl(() -> DataHero.changeMoney(21 - money, true));
		tapActor(awm.buttonBuy);
		tapActor(img(res().tShopConfirmYesButton));
		assertEquals(0, DataHero.getMoney());
		assertTrue(DataGame.isWeaponBuy(5));
	}

	/** Upgrade board: a short step opens the gold bank, a paid step raises the level and its star. */
	@Test
	public void e_upgradeWeapon() throws Exception {
		tapAt(tile(3), 40, 100);
		Image up = (Image) get(SubShopWeapon.class, "imgUpgrade");
		assertTrue(up.isVisible());
		// 4999 is one short; after adding 1 the step leaves 0 gold, so the first upgrade of weapon
		// 3 costs 5000.
		gl(() -> DataHero.setGold(4999));
		tapActor(up);
		Image normal = img(res().tShopUnlockButtonNormalReady);
		tapActor(normal);
		settle();
		assertNotNull(img(res().tBankButtonRMB2));
		assertEquals(0, DataGame.getWeapon_level(3));
		closeTop();
		gl(() -> DataHero.changeGold(1, true));
		int n = sent.size();
		tapActor(normal);
		assertEquals(0, DataHero.getGold());
		assertEquals(1, DataGame.getWeapon_level(3));
		Image[][] star = (Image[][]) get(ScreenShop.getWeapon(), "imgStar");
		assertTrue(star[0][1].isVisible());
		assertFalse(star[1][1].isVisible());
		closeTop();
		assertEquals(List.of("升级武器", "升级武器关闭次数"), since(n));
		assertNull(img(res().tShopUnlockButtonNormalReady));
	}

	/** Golden-gun gift: its buy sends 购买黄金枪 and grants nothing until paid; the paid call grants AK103 maxed and gold. */
	@Test
	public void f_goldenGunGift() throws Exception {
		int gold = DataHero.getGold();
		int n = sent.size();
		// (370,430) opens the golden-gun gift board; its buy button is tapped at local point
		// (150,45).
		tap(370, 430);
		tapAt(img(res().tBtnBuy), 150, 45);
		assertEquals(List.of("计费点触发", "购买黄金枪"), since(n));
		assertFalse(DataGame.isWeaponBuy(2));
		gl(() -> RalriNoMain.game.payGetWeapons());
		waitFor("the golden gun", 10, () -> DataGame.isWeaponBuy(2));
		gameTime(0.2f);
		assertEquals(5, DataGame.getWeapon_level(2));
		assertEquals(gold + 100000, DataHero.getGold());
		assertTrue(DataGame.isWeaponEquip(2));
		assertNull(img(res().tBtnBuy));
		tapAt(tile(2), 40, 100);
		assertEquals(2, SubShopWeapon.indexWeapon);
		// Weapon 2 is now at level 5, and the upgrade board is not shown for it.
		assertFalse(((Image) get(SubShopWeapon.class, "imgUpgrade")).isVisible());
	}

	/** Rules: isWeaponBuy(i, true) charges gold or diamonds only when they suffice, and does not mark the weapon bought. */
	@Test
	public void g_weaponPriceRules() throws Exception {
		gl(() -> {
			DataHero.setGold(1999);
			DataHero.setMoney(149);
			// One short of the price fails without charging: weapon 1 costs 2000 gold and weapon 8
			// costs 150 diamonds.
			assertFalse(DataGame.isWeaponBuy(1, true));
			assertFalse(DataGame.isWeaponBuy(8, true));
			assertEquals(1999, DataHero.getGold());
			assertEquals(149, DataHero.getMoney());
			DataHero.setGold(2000);
			DataHero.setMoney(150);
			assertTrue(DataGame.isWeaponBuy(1, true));
			assertTrue(DataGame.isWeaponBuy(8, true));
			assertEquals(0, DataHero.getGold());
			assertEquals(0, DataHero.getMoney());
			// The charging form takes the price but leaves the weapon unmarked.
			assertFalse(DataGame.isWeaponBuy(1) || DataGame.isWeaponBuy(8));
		});
	}

	/** Rules: locks follow the open stage and map unless unlocked with diamonds. */
	@Test
	public void h_lockRules() throws Exception {
		gl(() -> {
			assertTrue(DataGame.isWeaponLock(6));
			assertFalse(DataGame.isWeaponLock(4));
			DataFile.updateSL(2, 2);
			// Opening stage 2, map 2 frees weapon 6, and stage 3, map 1 frees weapon 7. Weapon 4
			// stays free because d_ unlocked it.
			assertFalse(DataGame.isWeaponLock(6));
			assertTrue(DataGame.isWeaponLock(7));
			DataFile.updateSL(3, 1);
			assertFalse(DataGame.isWeaponLock(7));
			assertTrue(DataGame.isWeaponLock(8));
		});
	}

	/** Rules: upgrade steps 0-2 cost gold, 3-4 diamonds, and the last (paid) step is never charged. */
	@Test
	public void i_upgradeCostRules() throws Exception {
		gl(() -> {
			DataHero.setGold(1000000);
			DataHero.setMoney(1000000);
			// With a second argument of 5, nothing is charged even when a million of each is on
			// hand.
			assertFalse(DataGame.isUpgradeBuy(0, 5, true));
			assertEquals(1000000, DataHero.getGold());
			assertEquals(1000000, DataHero.getMoney());
			DataHero.setGold(15999);
			assertFalse(DataGame.isUpgradeBuy(1, 2, true));
			DataHero.setGold(16000);
			assertTrue(DataGame.isUpgradeBuy(1, 2, true));
			assertEquals(0, DataHero.getGold());
			DataHero.setMoney(19);
			assertFalse(DataGame.isUpgradeBuy(0, 3, true));
			DataHero.setMoney(20);
			assertTrue(DataGame.isUpgradeBuy(0, 3, true));
			assertEquals(0, DataHero.getMoney());
		});
	}

	/** Rules: addEquip fills the first free slot only, setEquip keeps a weapon in one slot, removeEquip frees one. */
	@Test
	public void j_equipSlotRules() throws Exception {
		gl(() -> {
			// The slots are saved so they can be restored at the end, and only slots 1 to 4 are
			// cleared; slot 0 keeps weapon 0.
			int[] saved = DataGame.equipWeapon.clone();
			for (int i = 1; i < 5; i++) {
				GameGun.setHeroEquip(i, -1);
			}
			GameGun.addEquip(3);
			GameGun.addEquip(5);
			assertArrayEquals(new int[] { 0, 3, 5, -1, -1 }, DataGame.equipWeapon);
			GameGun.setEquip(4, 3, false);
			// setEquip moves weapon 3 from slot 1 to slot 4 instead of placing it twice.
			assertArrayEquals(new int[] { 0, -1, 5, -1, 3 }, DataGame.equipWeapon);
			GameGun.addEquip(7);
			GameGun.addEquip(9);
			assertFalse(GameGun.isEquipNone());
			// Slots are full after 9, so 11 finds no place. Freeing slot 2 then makes isEquipNone
			// true.
			GameGun.addEquip(11);
			GameGun.removeEquip(2);
			assertArrayEquals(new int[] { 0, 7, -1, 9, 3 }, DataGame.equipWeapon);
			assertTrue(GameGun.isEquipNone());
			for (int i = 1; i < 5; i++) {
				GameGun.setHeroEquip(i, saved[i]);
				// The shop's boards are also set, so the page matches the restored slots for the
				// later tests.
				SubShopWeapon.setEquip(i, saved[i]);
			}
		});
	}

	/** Rebuild: building the page again on the same instance puts the weapon stars on the new page window. */
	@Test
	public void y_rebuiltPageShowsStars() throws Exception {
		SubShopWeapon w = ScreenShop.getWeapon();
		gl(() -> w.createMain(ScreenShop.get().getStage()));
		Image[][] star = (Image[][]) get(w, "imgStar");
		assertSame(get(w, "window"), star[0][0].getParent());
		assertSame(get(w, "window"), star[4][1].getParent());
	}

	/** Save (issue 4): the weapons bought, unlocked, upgraded and equipped are still so after a restart. */
	@Test
	public void z_weaponsKeptAfterRestart() throws Exception {
		assertEquals(3, GameGun.getHeroEquip(1));
		stop();
		for (int i = 0; i < 16; i++) {
			// Every weapon's bought, unlocked and level values and every slot are wiped while the
			// game is stopped. Anything seen after the restart must therefore come from loading
			// the save.
			DataGame.setWeaponBuy(i, false, false);
			DataGame.setWeaponUnlock(i, false, false);
			DataGame.setWeapon_level(i, 0, false);
		}
		Arrays.fill(DataGame.equipWeapon, -1);
		restart();
		waitScreen(ScreenType.COVER, ScreenCover.class);
		assertTrue(DataGame.isWeaponBuy(3) && DataGame.isWeaponBuy(5) && DataGame.isWeaponBuy(2));
		assertFalse(DataGame.isWeaponBuy(1));
		assertEquals(3, GameGun.getHeroEquip(1));
		assertTrue(DataGame.isWeaponEquip(2));
		assertTrue(DataGame.getWeaponUnlock(4));
		assertEquals(1, DataGame.getWeapon_level(3));
		assertEquals(5, DataGame.getWeapon_level(2));
	}

	/**
	 * This is a live view of the events sent after index n.
	 */
	private static List<String> since(int n) {
		return sent.subList(n, sent.size());
	}

	/**
	 * Scrolls the list until the tile's stage y is between 80 and 270. The drag overshoots by 25
	 * and is capped at 200 either way. For example, a y of 20 gives d = 60, then 85, so the drag
	 * runs from 197.5 up to 282.5 in five steps. After each drag it waits for the scroll to
	 * settle. It gives up after ten drags.
	 */
	private static ShopWeaponListBoard tile(int i) throws Exception {
		ShopWeaponListBoard t = SubShopWeapon.buttonGun[i];
		for (int k = 0; k < 10; k++) {
			float y = gl(() -> t.localToStageCoordinates(new Vector2()).y);
			float d = y < 80 ? 80 - y : y > 270 ? 270 - y : 0;
			if (d == 0) {
				return t;
			}
			d = Math.max(-200, Math.min(200, d + Math.signum(d) * 25));
			down(120, 240 - d / 2);
			for (int s = 1; s <= 5; s++) {
				drag(120, 240 - d / 2 + d * s / 5);
			}
			up(120, 240 + d / 2);
			ScrollPane sp = (ScrollPane) t.getParent().getParent();
			waitFor("the list", 10, () -> sp.getVisualScrollY() == sp.getScrollY());
		}
		throw new AssertionError("tile " + i + " not shown");
	}

	/**
	 * Takes the last visible GameItem, the reward on top. It checks the amount, taps the last
	 * ImageButton under the same parent and waits until the item leaves the stage.
	 */
	private static void closeReward(int value) throws Exception {
		settle();
		GameItem item = (GameItem) last(a -> a instanceof GameItem);
		assertEquals(value, item.getValue());
		tapActor(last(a -> a instanceof ImageButton && a.getParent() == item.getParent()));
		waitFor("the reward closed", 10, () -> item.getStage() == null);
	}

	private static void closeTop() throws Exception {
		settle();
		Image close = img(res().tWindowClose);
		tapActor(close);
		waitFor("the board closed", 10, () -> close.getStage() == null);
	}

	private static GameAssets res() {
		return GameAssets.getInstance();
	}

	/**
	 * Runs inside gl. Because each match replaces the one before, the result is the match visited
	 * last: the one drawn on top.
	 */
	private static Actor last(Predicate<Actor> p) throws Exception {
		return gl(() -> {
			Actor[] r = { null };
			walk(((RalriNoScreen) RalriNoMain.game.getScreen()).getStage().getRoot(), p, r);
			return r[0];
		});
	}

	private static void walk(Actor a, Predicate<Actor> p, Actor[] r) {
		// An invisible actor hides its whole subtree, so boards that are closed but still attached
		// are never matched.
		if (!a.isVisible()) {
			return;
		}
		if (p.test(a)) {
			r[0] = a;
		}
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				walk(c, p, r);
			}
		}
	}

	/**
	 * Matches by texture identity, comparing with == against the given texture, and returns the
	 * topmost visible image that uses it.
	 */
	private static Image img(Texture t) throws Exception {
		return (Image) last(a -> a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
				&& tex((Image) a) == t);
	}

	/**
	 * The point is given in the actor's own coordinates and turned into stage coordinates before
	 * the tap.
	 */
	private static void tapAt(Actor a, float x, float y) throws Exception {
		Vector2 v = gl(() -> a.localToStageCoordinates(new Vector2(x, y)));
		tap(v.x, v.y);
	}
}
