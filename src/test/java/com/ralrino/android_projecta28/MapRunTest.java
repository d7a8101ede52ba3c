/*
 * Plays map 1-1 to its end with a strong hero, then walks the screens that follow the win, and
 * also checks map timer and map file parsing on their own. The tests run in name order and share
 * one running game: a_mapPlaysToItsEnd leaves the card board up for b_cardsThenWin, which leaves
 * the win board that c_gradeThresholds and d_winRetry use. boot goes from the cover to the shop,
 * sets gold, skill levels and an upgraded, equipped weapon 14, then starts the fight. tick() reads
 * the live map's game time from the private dataMap field of DataStage.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.FightKit.*;
import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.data.MapTimer;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.tools.Util;

/**
 * Name order is required because each of a_ to d_ starts from the screen the one before it left;
 * run in any other order, b_cardsThenWin would look for cards before the map has ended.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MapRunTest {
	@BeforeClass
	public static void boot() throws Exception {
		toCover(true);
		toShop();
		gl(() -> {
			DataHero.setGold(1000000);
			// Puts skill 0,0 at 30 and skill 1,0 at 100, the highest levels SkillShopTest asserts
			// for them, so the hero can clear the map.
			DataHero.setHeroLevel(0, 0, 30);
			DataHero.setHeroLevel(1, 0, 100);
			// Weapon 14 is bought, raised to level 5 and equipped in slot 1 before the fight
			// starts, so it is in use from the first tick.
			DataGame.setWeaponBuy(14, true, false);
			DataGame.setWeapon_level(14, 5, false);
			GameGun.setEquip(1, 14, false);
		});
		startFight();
		gl(() -> ScreenStandard.getInstance().setEnableFps(false));
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** Map 1-1 plays to its end: its timers spawn every enemy and the boss, a wave waits for a clear field (one extra enemy held there), the boss's death ends it. */
	@Test
	public void a_mapPlaysToItsEnd() throws Exception {
		// The same file the game loads for 1-1 is read here, so the expected counts follow the map
		// data rather than numbers written into the test.
		String[] rows = gl(() -> Util.readTextFileUnicode("temp/map/data/1_1.txt")).split("\n");
		int total = 0;
		for (String r : rows) {
			// Adds the enemy count of every spawn row and every boss row; the kill count checked
			// at the end is this sum plus the one extra enemy spawned while the second wave is
			// held.
			total += r.startsWith("time=") || r.startsWith("bossIndex=") ? new MapTimer(r.trim()).getNumber() : 0;
		}
		// Wave start times are in seconds in the first row and are compared with ticks at 60 a
		// second, so a wave at 20 s starts at tick 1200.
		int[] waves = Util.readIntFormString(Util.readTextFormString(rows[0], "wave=", ";", 0));
		// The loop gets five minutes of wall time before the test fails.
		long end = System.currentTimeMillis() + 300000;
		boolean waited = false;
		int tick = 0;
		while (state() != STATE.CONTINUE) {
			assertTrue("the map did not end", System.currentTimeMillis() < end);
			Object[] s = gl(() -> {
				spot();
				// An enemy counts as stuck when it is alive, outside the hero's reach and has an
				// aim height under 200; the skill is used only if skill 0 is also ready.
				boolean stuck = seen.stream().anyMatch(e -> alive(e) && !reachable(aim(e)) && aim(e)[1] < 200);
				return new Object[] { tick(), target(), stuck && DataHero.isSkillReady(0) };
			});
			tick = (Integer) s[0];
			float[] p = (float[]) s[1];
			// Runs once, in the last 60 ticks before the second wave. With a wave at 20 s that is
			// ticks 1140 to 1199.
			if (!waited && tick >= waves[1] * 60 - 60 && tick < waves[1] * 60) {
				release();
				// This extra enemy stays on the field, so the second wave cannot start yet.
				spawn(1, 2, 1);
				waitFor("the second wave", 30, () -> tick() == waves[1] * 60);
				// Half a second of game time later the clock must still be at the wave mark, which
				// shows the timeline stops while the field is not clear.
				gameTime(0.5f);
				assertEquals("the wave waits for a clear field", waves[1] * 60, (int) gl(MapRunTest::tick));
				waited = true;
			} else if ((Boolean) s[2]) {
				release();
				// Input is released first so the held aim does not swallow the tap made while
				// skill 0 is ready.
				tap(94, 35);
			} else {
				// The target is pressed only in the GAME state; in any other state null is passed.
				press(state() == STATE.GAME ? p : null);
			}
		}
		release();
		assertTrue(waited);
		assertTrue(gl(DataMap::isFinish));
		assertEquals(total + 1, (int) gl(DataMap::getMapKill));
		assertTrue(gl(() -> seen.stream().anyMatch(e -> e.getType() == 31 && !e.isEnemy())));
		// The map must not end before the last listed wave has come due.
		assertTrue(tick >= waves[waves.length - 1] * 60);
	}

	/** Win: without rewards the cards open at once; a picked card leads on to the win board. */
	@Test
	public void b_cardsThenWin() throws Exception {
		// Waits up to 20 seconds, because the card board appears only after the map's end has been
		// handled.
		waitFor("cards", 20, () -> find(ScreenStandard.getInstance().getMain().getStage(), res().tCardBoard2) != null);
		tapTex(res().tCardBoard2);
		settle();
		tapTex(res().tDayBtnConfirmWait);
		settle();
		tapTex(res().tCardBack);
		waitState(STATE.WIN, 5);
		settle();
	}

	/** Grades: wall percent 96+ is S (0), 90 A, 80 B, 70 C, 60 D, below E (5), stored for the map played. */
	@Test
	public void c_gradeThresholds() throws Exception {
		// The win board that b_cardsThenWin left open. Each loop pass builds a new board and
		// removes the previous one unless it is this one, so at most one extra board stays on
		// screen.
		Object board = get(ScreenStandard.getInstance().getMain(), "window");
		// Pairs of wall percent and expected grade. Each grade is tested at both of its edges, for
		// example 90 and 89 on either side of the A to B step.
		int[][] want = { { 100, 0 }, { 96, 0 }, { 95, 1 }, { 90, 1 }, { 89, 2 }, { 80, 2 }, { 79, 3 }, { 70, 3 }, { 69, 4 }, { 60, 4 }, { 59, 5 }, { 1, 5 } };
		for (int[] w : want) {
			int g = gl(() -> {
				// With the wall at level 0 and its life reset, the value set next is read as the
				// wall percent.
				DataHero.setHeroLevel(1, 0, 0);
				DataHero.resetWallLife();
				DataHero.setWallLife(w[0]);
				Object last = get(ScreenStandard.getInstance().getMain(), "window");
				ScreenStandard.getInstance().getMain().createWin();
				if (last != board) {
					((Actor) last).remove();
				}
				// The grade is read back from the save for stage 0, map 0, the map that was just
				// played.
				return DataFile.getClass(0, 0);
			});
			assertEquals("wall " + w[0] + "%", w[1], g);
		}
	}

	/** Retry on the win board: the next map is opened and saved, but the same map is played again. */
	@Test
	public void d_winRetry() throws Exception {
		settle();
		tapTex(res().tFinishRetryBtReady);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		// Retry leaves the selected map at 0 while stage 1 now shows two open maps, so the next
		// map was unlocked but not moved to.
		assertEquals(0, DataStage.getMap());
		assertEquals(2, (int) gl(() -> DataFile.getCurrentStageLevelNumber(1)));
	}

	/** MapTimer: the spawn entry and the boss entry forms, pacing, type and variation rolls, the bonus form starts off. */
	@Test
	public void e_mapTimerRules() throws Exception {
		// Three enemies come 10 apart by number and step, yet the checks below show every step
		// after the first is drawn from 30 to 89.
		MapTimer t = new MapTimer("time=2;in=3;enemy=4,5;ratio=100,0;red=0;green=0;number=3;step=10;");
		assertFalse(t.isBoss());
		assertTrue(t.getOn());
		assertEquals(3, t.getIn());
		assertEquals(3, t.getNumber());
		assertEquals(0, t.getStep(0));
		for (int i = 1; i < 3; i++) {
			assertTrue(t.getStep(i) >= 30 && t.getStep(i) < 90);
		}
		// The timeline is time × 60 plus the steps drawn: with time=2 it is 120 plus steps 1 and
		// 2.
		assertEquals(120 + t.getStep(1) + t.getStep(2), t.getTimeLine());
		// Type and variation are random draws, so they are taken 20 times; ratio 100,0 must always
		// give enemy 4, and red and green at 0 always variation 0.
		for (int i = 0; i < 20; i++) {
			assertEquals(4, t.getType());
			assertEquals(0, t.getVariation());
		}
		assertEquals(1, new MapTimer("time=0;in=0;enemy=1;ratio=100;red=100;green=0;number=1;step=1;").getVariation());
		assertEquals(2, new MapTimer("time=0;in=0;enemy=1;ratio=100;red=0;green=100;number=1;step=1;").getVariation());
		MapTimer b = new MapTimer("bossIndex=32;time=5;posx=300;posy=520;bossRgba=1,0.5,0.5,1;bossHP=1.5;");
		assertTrue(b.isBoss());
		assertEquals(32, b.getType());
		assertEquals(300, b.getBossX(), 0);
		assertEquals(520, b.getBossY(), 0);
		assertEquals(0.5f, b.getBossColor().g, 0);
		assertEquals(1.5f, b.getBossHpPer(), 0);
		// Boss time=5 gives 5 × 60 = 300 ticks.
		assertEquals(300, b.getTimeLine());
		MapTimer p = new MapTimer("bossIndex=31;time=1;posx=400;posy=520;");
		// Without bossRgba and bossHP the boss gets a green channel of 1 and an HP factor of 1.
		assertEquals(1f, p.getBossColor().g, 0);
		assertEquals(1f, p.getBossHpPer(), 0);
		// The key is spelled bouns in the row, exactly as the parser reads it, and it makes the
		// timer start off.
		assertFalse(new MapTimer("time=3;in=0;enemy=1;ratio=100;red=0;green=0;bouns=1;").getOn());
		MapTimer u = new MapTimer("time=0;in=0;enemy=1;ratio=100;red=0;green=0;number=1;step=1;");
		// After one update a timer with one enemy is used up and switches off.
		u.update(1);
		assertFalse(u.getOn());
	}

	/** A map file: 60 ticks a second, a line's steps split by ':' and its choices by '|'; a new map starts unfinished with no kills. */
	@Test
	public void f_mapFileRules() throws Exception {
		String[] rows = gl(() -> Util.readTextFileUnicode("temp/map/data/1_2.txt")).split("\n");
		String line = null;
		for (String r : rows) {
			// Only the first row that starts with "line=" is kept; later rows leave it unchanged.
			line = line == null && r.startsWith("line=") ? Util.readTextFormString(r, "line=", ";", 0) : line;
		}
		String first = line;
		int[] r = gl(() -> {
			// Loading 1_2 makes it the current map, so the static getters that follow describe
			// this map.
			new DataMap("1_2");
			int[][][] l = DataMap.getLine(0);
			return new int[] { DataMap.getMapTime(), l.length, l[0].length, l[0][0][0], l[0][0][1], DataMap.isFinish() ? 1 : 0, DataMap.getMapKill() };
		});
		String[] steps = first.split(":");
		String[] p = steps[0].split("\\|")[0].split(",");
		int secs = Integer.parseInt(Util.readTextFormString(rows[0], "time=", ";", 0));
		// The map time must be the row's seconds × 60, and the parsed line must have as many steps
		// as there are ':' parts and as many choices as '|' parts, with the first choice's first
		// point matching the text.
		assertArrayEquals(new int[] { secs * 60, steps.length, steps[0].split("\\|").length, Integer.parseInt(p[0]), Integer.parseInt(p[1]), 0, 0 }, r);
	}

	/** Text between tags: the same text as start and end tag gives what lies between them. */
	@Test
	public void g_sameStartAndEndTag() throws Exception {
		assertEquals("v", Util.readTextFormString("a='v';", "'", "'", 0));
	}

	/**
	 * Reads the private dataMap field of DataStage, so the value is the game time of whatever map
	 * is loaded now.
	 */
	private static int tick() {
		return ((DataMap) get(DataStage.class, "dataMap")).getGameTime();
	}
}
