/*
 * Plays the first-run tutorial from the cover through the guided fight to the gift and the world
 * selector, by sending touches and reading game state. JUnit runs the tests in name order, and
 * each test relies on the state the one before left behind: b_giftThenSelector begins in the
 * GET_GIFT state that a_firstBattle reaches. The game is booted to the cover once for the class
 * and stopped after the last test. fight, aim and held together stand in for a player who keeps
 * one finger on the nearest enemy.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.Skill1Guide;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataTutMapFirstGame;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubDialogue;
import com.ralrino.android_projecta28.sub.SubStandardHit;
import com.ralrino.android_projecta28.sub.SubStandardScene;

/**
 * NAME_ASCENDING compares characters, and '0' comes before '_', so a0_quitToCover runs before
 * a_firstBattle, and b_ runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TutorialTest {
	/**
	 * Whether fight's pointer is pressed; it carries over between loop passes and is cleared when
	 * each fight ends, so the next fight starts with a fresh press.
	 */
	private static boolean held;

	@BeforeClass
	public static void boot() throws Exception {
		toCover(false);
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** Quitting the tutorial fight goes back to the cover, the tutorial still ahead; the game then ends without a fault. */
	@Test
	public void a0_quitToCover() throws Exception {
		tap(400, 90);
		waitScreen(ScreenType.STANDARD, ScreenStandard.class);
		key(4);
		FightKit.waitState(ScreenStandard.STATE.MAIN, 5);
		FightKit.tapTex(FightKit.res().tStandardQuitBtReady);
		waitScreen(ScreenType.COVER, ScreenCover.class);
		// Quitting keeps the tutorial pending, so the restart below returns to the same tutorial
		// start that a_firstBattle needs.
		assertTrue(DataFile.isTutGame());
		stop();
		restart();
		waitScreen(ScreenType.COVER, ScreenCover.class);
	}

	/** I1: fresh save, start, loading, the guided fight by the guide's touches until GET_GIFT; rules: wall held at 1 HP, tutorial gold apart. */
	@Test
	public void a_firstBattle() throws Exception {
		tap(400, 90);
		assertTrue(sent.contains("开始游戏"));
		assertEquals(ScreenType.LOADING, RalriNoMain.screenType);
		waitScreen(ScreenType.STANDARD, ScreenStandard.class);
		// Both locks hold from the start, before the guide releases firing at INDEX_KILL_1.
		assertTrue(gl(() -> LayerGameUI.isFireLock() && LayerGameUI.isAimLock()));
		waitFor("the hand guide", 20, () -> step() == DataTutMapFirstGame.INDEX_KILL_1 && !LayerGameUI.isFireLock());
		assertEquals(1, (int) gl(() -> GameGun.getWeaponIndex()));
		assertEquals(DataHero.getWallLifeMax(), (int) gl(() -> DataHero.getWallLife()));
		fight("the first wave", () -> step() == DataTutMapFirstGame.INDEX_WEAPON4);
		waitFor("the right-gun arrow", 30, () -> mask().isVisible() && step() == DataTutMapFirstGame.INDEX_WEAPON4);
		assertEquals(7, GameGun.getHeroEquip(1));
		tap(474, 35);
		assertEquals(7, (int) gl(() -> GameGun.getWeaponIndex()));
		waitFor("the skill-1 guide", 10, () -> guide().isDraw && DataHero.isSkillReady(0));
		// Press on the skill button at (74,35) and drag through two points to (400,300), the
		// gesture the skill-1 guide asks for; the middle points give the drag a path.
		down(74, 35);
		drag(200, 200);
		drag(400, 300);
		up(400, 300);
		waitFor("the next wave", 10, () -> step() == DataTutMapFirstGame.INDEX_WEAPON4_KILL);
		assertFalse(gl(() -> mask().isVisible() || LayerGameUI.isFireLock()));
		fight("the second wave", () -> step() == DataTutMapFirstGame.INDEX_WEAPON3_EQUIP);
		assertEquals(2, GameGun.getHeroEquip(2));
		assertEquals(5, DataGame.getWeapon_level(2));
		tap(474, 35);
		assertTrue(sent.contains("教程使用火箭弹"));
		assertEquals(2, (int) gl(() -> GameGun.getWeaponIndex()));
		fight("the last wave", () -> step() == DataTutMapFirstGame.INDEX_BOSS);
		// By the boss step the lent kit is gone: slot 0 holds weapon 0, slot 2 is empty and weapon
		// 2 is back to level 0.
		assertEquals(0, GameGun.getHeroEquip(0));
		assertEquals(-1, GameGun.getHeroEquip(2));
		assertEquals(0, DataGame.getWeapon_level(2));
		assertNotEquals(30000, DataTutMapFirstGame.getInstance().getGoldTut());
		gl(() -> {
			int gold = DataHero.getGold();
			// Damage far above the wall's life still leaves it at 1 with the fight going on, so
			// the wall cannot fall here.
			DataHero.setHurt(100000);
			assertEquals(1, DataHero.getWallLife());
			assertEquals(ScreenStandard.STATE.GAME, ScreenStandard.getState());
			int tut = DataTutMapFirstGame.getInstance().getGoldTut();
			// Paying 50 more than the tutorial gold still succeeds and drives it to -50; for
			// example, a tutorial gold of 120 pays 170.
			assertTrue(DataGame.payAmmo(tut + 50));
			assertEquals(-50, DataTutMapFirstGame.getInstance().getGoldTut());
			SubStandardHit.reset();
			// The resets before and after the loop keep earlier hits from counting; ten kills then
			// raise the tutorial gold from -50 to -46, while the hero's own gold stays the same.
			for (int i = 0; i < 10; i++) {
				SubStandardHit.addKill(400, 240);
				SubStandardHit.update();
			}
			SubStandardHit.reset();
			assertEquals(-46, DataTutMapFirstGame.getInstance().getGoldTut());
			assertEquals(gold, DataHero.getGold());
		});
		waitFor("the gift", 40, () -> ScreenStandard.getState() == ScreenStandard.STATE.GET_GIFT);
		assertEquals("保命要紧，不要管武器了！", SubDialogue.dialogueText);
	}

	/** I2 + F4 start: GET_GIFT resets the tutorial kit, 领取 gives +3000 gold and +5 diamonds and marks the gift taken, then the selector with its mask. */
	@Test
	public void b_giftThenSelector() throws Exception {
		assertEquals(1, DataHero.getHeroLevel(0, 0));
		assertEquals(0, DataHero.getHeroLevel(2, 1));
		assertFalse(DataGame.isWeaponBuy(7) || DataGame.isWeaponBuy(2));
		assertTrue(DataFile.isTeachGift());
		settle();
		// The press goes through GameRun, but the release goes straight to the input processor
		// inside gl, so the gold and diamond deltas measure exactly that release. Its y of 367
		// equals 480 - 113 scaled to the real height, the same point in screen coordinates, which
		// count y from the top.
		down(400, 113);
		int[] got = gl(() -> {
			int gold = DataHero.getGold(), money = DataHero.getMoney();
			Gdx.input.getInputProcessor().touchUp(Gdx.graphics.getWidth() / 2, Math.round(367 * Gdx.graphics.getHeight() / 480f), 0, 0);
			return new int[] { DataHero.getGold() - gold, DataHero.getMoney() - money };
		});
		assertArrayEquals(new int[] { 3000, 5 }, got);
		assertFalse(DataFile.isTeachGift());
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		assertTrue(DataFile.isTutGame());
		Image hole = RalriNoMain.game.screenSelectWorld.imgMask[0];
		assertTrue(hole.isVisible());
		// The hole is centred on (400,240) within one unit.
		assertEquals(400, hole.getX() + hole.getWidth() / 2, 1);
		assertEquals(240, hole.getY() + hole.getHeight() / 2, 1);
	}

	/**
	 * Repeats until the condition holds, checking it inside gl, and fails after 90 seconds. On
	 * each pass it aims with aim(). If held is set but the gun reports no touch fire, it lifts and
	 * presses again in the same pass; otherwise it drags the held pointer to the new aim. At the
	 * end it releases at the default aim point.
	 */
	private static void fight(String what, BooleanSupplier until) throws Exception {
		long end = System.currentTimeMillis() + 90000;
		while (!gl(until::getAsBoolean)) {
			assertTrue("timed out fighting " + what, System.currentTimeMillis() < end);
			float[] e = gl(() -> aim());
			if (held && !gl(() -> GameGun.isTouchFire())) {
				up(e[0], e[1]);
				held = false;
			}
			if (held) {
				drag(e[0], e[1]);
			} else {
				down(e[0], e[1]);
				held = true;
			}
		}
		up(400, 370);
		held = false;
	}

	/**
	 * Picks the live enemy with the lowest y, which is any enemy at all since low starts at 10000.
	 * It aims at the enemy's middle, but never below y 100. An aim above 370 is moved onto y 370
	 * along the line from (400,30): an enemy at (600,710) gives x = 400 + 200 * 340 / 680 = 500.
	 * With no enemy the aim stays at (400,370).
	 */
	private static float[] aim() {
		float x = 400, y = 370, low = 10000;
		for (SpriteEnemy s : SubStandardScene.getInstance().gameEnemy) {
			if (s != null && s.getOn() && s.isEnemy() && s.getActorY() < low) {
				low = s.getActorY();
				x = s.getActorX();
				y = Math.max(100, s.getActorY() + s.getHeight() / 2);
			}
		}
		if (y > 370) {
			x = 400 + (x - 400) * 340 / (y - 30);
			y = 370;
		}
		return new float[] { x, y };
	}

	/**
	 * Reads the tutorial map's private index field by reflection through GameRun.get.
	 */
	private static int step() {
		return (Integer) get(DataTutMapFirstGame.getInstance(), "index");
	}

	private static Image mask() {
		return ((Image[]) get(LayerGameUI.getInstance(), "imgMask"))[0];
	}

	private static Skill1Guide guide() {
		return (Skill1Guide) get(LayerGameUI.getInstance(), "skill1Guide");
	}
}
