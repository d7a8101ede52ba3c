/*
 * Drives one shared fight from its loading screen to a pause-and-quit, checking firing costs,
 * weapon switching, skills, combos, rewards and damage along the way. The tests run in name order,
 * and each one starts in the state the previous one left: the selected slot, the hero levels, the
 * gold and the enemies on the field all carry over. All reads and writes of game state go through
 * gl, so they run on the render thread. Touches go through tap, down, drag and up, and each of
 * those lets 1/30 s of game time pass so the game handles one event per frame.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.FightKit.*;
import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.Actor.GameAmmo;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.screen.ScreenStandardLoading;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.sub.SubStandardHit;
import com.ralrino.android_projecta28.sub.SubStandardMain;
import com.ralrino.android_projecta28.sub.SubStandardScene;
import com.ralrino.android_projecta28.tools.MyMath;
import com.ralrino.android_projecta28.tools.MyTime;
import com.ralrino.android_projecta28.sub.SubStandardUi;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FightTest {
	/** What a combo of 10 pays. */
	private static final int COMBO10 = 4;

	@BeforeClass
	public static void boot() throws Exception {
		// Passing true marks the tutorials as done, so none of them opens during the fight.
		toCover(true);
		toShop();
		// Gold 10 is chosen for b_aimAndFirePaysAmmoThenBank: three 3-gold firing cycles take it
		// 10 to 7 to 4 to 1, and the fourth cycle cannot be paid. Weapon 4 goes in slot 1 and
		// weapon 6 in slot 3, the pairs that d_switchWeapon expects.
		gl(() -> {
			DataHero.setGold(10);
			DataHero.setHeroLevel(1, 0, 100);
			DataGame.setWeaponBuy(4, true, false);
			DataGame.setWeaponBuy(6, true, false);
			GameGun.setEquip(1, 4, false);
			GameGun.setEquip(3, 6, false);
		});
	}

	@AfterClass
	public static void end() throws Exception {
		// stop fails the class if the game thread ended with an uncaught throwable.
		stop();
	}

	/** Loading: the bar follows the asset loading to full, the fight opens and the level start goes out. */
	@Test
	public void a_loadingOpensFight() throws Exception {
		// Marks where this test's messages start, so the check on the level-start message ignores
		// anything sent before the tap.
		int before = sent.size();
		tap(712, 39);
		float low = 1;
		boolean shown = false;
		// Polls every 30 ms. While the loading screen is current, it keeps the lowest asset
		// progress seen, which proves the bar was seen below full and not only at the end.
		while (gl(() -> RalriNoMain.screenType) != ScreenType.STANDARD) {
			if (gl(() -> RalriNoMain.game.getScreen() instanceof ScreenStandardLoading)) {
				shown = true;
				low = Math.min(low, gl(() -> res().assetManager.getProgress()));
			}
			Thread.sleep(30);
		}
		waitScreen(ScreenType.STANDARD, ScreenStandard.class);
		assertTrue(shown && low < 1);
		assertEquals(1f, gl(() -> res().assetManager.getProgress()), 0);
		assertTrue(sent.subList(before, sent.size()).contains("各关卡游戏次数"));
		assertEquals(STATE.GAME, state());
		// Weapon 4 is the one boot put in slot 1.
		assertEquals(4, (int) gl(GameGun::getWeaponIndex));
		gl(() -> LayerGameUI.setMapLock(true));
	}

	/** Fill textures keep no pixmap once built. */
	@Test
	public void a_pixmapsOfFillTexturesFreed() throws Exception {
		// Both textures must be built on the render thread because they create GL textures.
		// consumePixmap hands back the pixmap the texture data still holds, and that pixmap must
		// already be disposed.
		assertTrue(gl(() -> ((PixmapTextureData) GameRes.getTexture(4, 4, Color.RED).getTextureData()).consumePixmap().isDisposed()
				&& ((PixmapTextureData) tex(GameRes.getImage(4, 4, 128, 255, 0, 0)).getTextureData()).consumePixmap().isDisposed()));
	}

	/** The hero images are the regions of the fight's hero atlas. */
	@Test
	public void a_standardHeroImages() throws Exception {
		// assertSame checks identity, so the image must be the atlas region object itself, not an
		// equal copy.
		assertSame(gl(() -> res().taHero.findRegion("hero", 5)), gl(() -> GameRes.getImage(GameRes.IMAGE.imgHero5)));
	}

	/** A timer counts down the whole time of each frame. */
	@Test
	public void a_timerCountsEachFrame() throws Exception {
		// Each frame's update and the added delta happen in the same render-thread call, so both
		// see the same delta. For example, after 0.517 s summed, the time must read 99.483 within
		// 0.001.
		MyTime t = gl(() -> new MyTime(100));
		// A one-element array lets the lambda add to it.
		float[] sum = { 0 };
		do {
			gl(() -> {
				t.update();
				sum[0] += Gdx.graphics.getDeltaTime();
			});
		} while (sum[0] < 0.5f);
		assertEquals(100 - sum[0], t.getTime(), 0.001f);
	}

	/** Aim and fire: the bottom strip does not fire; above it each MP7 cycle costs 3 gold until the bank opens on slot 0. */
	@Test
	public void b_aimAndFirePaysAmmoThenBank() throws Exception {
		// (600,40) lies in the bottom strip, where a press must not set touch fire; (60,330) lies
		// above it.
		down(600, 40);
		assertFalse(gl(GameGun::isTouchFire));
		up(600, 40);
		down(60, 330);
		assertTrue(gl(GameGun::isTouchFire));
		// The press is held until the bank opens, which happens once the 1 gold left cannot pay
		// the next 3-gold cycle.
		waitState(STATE.BANK, 30);
		up(60, 330);
		assertEquals(1, DataHero.getGold());
		// When the bank opens, both the slot and the weapon fall back to index 0.
		assertEquals(0, (int) gl(GameGun::getWeaponIndex));
		assertEquals(0, (int) gl(GameGun::getEquipIndex));
		// settle waits until the bank window has arrived, so the close button is found where it
		// rests.
		settle();
		tapTex(res().tWindowClose);
		waitState(STATE.GAME, 10);
	}

	/** Bullets hurt the enemy they hit and kill it: a kill is counted and its death money credited; M14 costs nothing. */
	@Test
	public void c_bulletsHurtAndKill() throws Exception {
		SpriteEnemy e = spawnOne(3, 2);
		// Emptied first so that money(seen) covers only the kills made in this test.
		seen.clear();
		int gold = DataHero.getGold(), kills = gl(DataMap::getMapKill);
		// This phase stops once HP falls below 60, and the enemy must still be alive afterwards,
		// which shows a hurt without a kill.
		shoot("a hit", 30, at(e), false, () -> hp(e) < 60);
		assertTrue(gl(() -> alive(e)));
		shoot("the kill", 30, at(e), false, () -> !alive(e));
		assertTrue(gl(DataMap::getMapKill) > kills);
		// Gold rises by exactly the death money, so the shots themselves cost nothing.
		assertEquals(gold + gl(() -> money(seen)), DataHero.getGold());
		assertEquals(STATE.GAME, state());
	}

	/** Weapon switch: the arrows skip empty slots and wrap around. */
	@Test
	public void d_switchWeapon() throws Exception {
		// Each row is {x of the tap, expected slot, expected weapon}; 474 is the next arrow and
		// 306 the previous one. Starting at slot 0: next goes to 1 (weapon 4), then to 3 (weapon
		// 6, skipping the empty slot 2), then wraps to 0; previous from 0 wraps back to 3.
		int[][] expect = { { 474, 1, 4 }, { 474, 3, 6 }, { 474, 0, 0 }, { 306, 3, 6 } };
		for (int[] x : expect) {
			tap(x[0], 35);
			assertEquals(x[1], (int) gl(GameGun::getEquipIndex));
			assertEquals(x[2], (int) gl(GameGun::getWeaponIndex));
		}
	}

	/** Freeze: locked at level 0; at level 1 it starts its cooldown, stops every enemy and lasts its time. */
	@Test
	public void e_freeze() throws Exception {
		SpriteEnemy e = spawnOne(2, 2);
		// At level 0 the tap must do nothing, which shows as a skill time of 0.
		tap(155, 35);
		assertEquals(0, DataHero.getSkillTime(1));
		gl(() -> DataHero.setHeroLevel(0, 1, 1));
		tap(155, 35);
		assertTrue(DataHero.getSkillTime(1) > 2000);
		assertTrue(gl(DataHero::isSkill2));
		// The enemy's y must not change over 0.25 s of game time while the ice holds.
		float y = gl(() -> e.getY());
		gameTime(0.25f);
		assertEquals(y, gl(() -> e.getY()), 0);
		int t = DataHero.getSkillTime(1);
		// A second tap during the cooldown must not restart it, so the timer must read lower than
		// before.
		tap(155, 35);
		assertTrue(DataHero.getSkillTime(1) < t);
		// 0.25 + 1.6 = 1.85 s have passed, still inside the skill's 3.33 s.
		gameTime(1.6f);
		assertTrue("the ice lasts the skill's 3.33 s", gl(DataHero::isSkill2));
	}

	/** Hurt: the fight's UI, reached through its shared instance, flashes the hurt overlay. */
	@Test
	public void e_hurtFlash() throws Exception {
		gl(() -> SubStandardUi.getInstance().heroHurt());
		// imgHurt is private, so it is read by reflection; its alpha above 0 shows the flash has
		// started.
		waitFor("the hurt flash", 5, () -> ((Actor) get(SubStandardUi.getInstance(), "imgHurt")).getColor().a > 0);
	}

	/** Bombs: press the skill-1 button and release over the enemies: 6 bombs (level 2) fall there and kill them; released on the button they go to (400,120). */
	@Test
	public void f_bombs() throws Exception {
		// Level 2 for this skill is the one that gives the 6 bombs checked below.
		gl(() -> DataHero.setHeroLevel(0, 0, 2));
		List<SpriteEnemy> three = spawnNew(1, 2, 3);
		float[] p = gl(() -> aim(three.get(0)));
		// Presses the skill button, drags to the first enemy's aim point and releases there, in
		// the same 800x480 stage coordinates that bombsAround compares against.
		down(74, 35);
		drag(p[0], p[1]);
		up(p[0], p[1]);
		assertTrue(DataHero.getSkillTime(0) > 2000);
		assertFalse(DataHero.isSkillReady(0));
		assertEquals(6, ((int[]) get(SubSkill.class, "timeSkill1")).length);
		assertTrue(bombsAround(p[0], p[1]));
		waitFor("bomb kills", 20, () -> three.stream().noneMatch(FightKit::alive));
		waitFor("the last bomb", 20, () -> !(Boolean) get(SubSkill.class, "isSkill1"));
		// Before the second throw the hero data is reset. The tap at (64,35) presses and releases
		// on the button itself, so the bombs must land near (400,120).
		gl(() -> DataHero.reset());
		tap(64, 35);
		assertTrue(bombsAround(400, 120));
		waitFor("the last bomb", 20, () -> !(Boolean) get(SubSkill.class, "isSkill1"));
	}

	/** Stimulant: at level 30 it runs and, while it runs, the S&W's shots cost no gold. */
	@Test
	public void g_stimulant() throws Exception {
		gl(() -> {
			// Gold 1000 is the baseline for the final check; the hit counter is cleared before the
			// hold starts.
			DataHero.setHeroLevel(0, 2, 30);
			DataHero.setGold(1000);
			SubStandardHit.reset();
		});
		tap(236, 35);
		assertTrue(gl(SubSkill::isSkill3));
		assertTrue(DataHero.getSkillTime(2) > 2300);
		// Weapon 6 is still selected from the last step of d_switchWeapon.
		assertEquals(6, (int) gl(GameGun::getWeaponIndex));
		List<SpriteEnemy> all = gl(FightTest::live);
		// Holds fire for 0.7 s of game time after the first bullet appears. Gold must then equal
		// 1000 plus only the death money of the enemies alive at the start.
		down(20, 370);
		waitFor("a shot", 10, () -> bullets() > 0);
		gameTime(0.7f);
		up(20, 370);
		assertEquals(1000 + gl(() -> money(all)), DataHero.getGold());
	}

	/** Homing (stimulant): a bullet whose heading has wound past a full turn still turns the short way to its enemy (paused, so both stay put). */
	@Test
	public void g_stimulantHoming() throws Exception {
		spawnOne(3, 2);
		// The fight is paused first, so neither the bullet nor its enemy moves while the rotation
		// is measured.
		tap(760, 432);
		waitState(STATE.MAIN, 5);
		// Takes the last entry of the gun's private ammo pool, index 49, by reflection.
		GameAmmo a = ((GameAmmo[]) get(get(LayerGameUI.getInstance(), "gun"), "ammo"))[49];
		float b = gl(() -> {
			// The first setAmmo, with heading 0, only serves to make the bullet pick its target,
			// read from dataFollow[1].
			a.setAmmo(6, 790, 150, 0, false);
			SpriteEnemy t = enemies()[((int[]) get(a, "dataFollow"))[1]];
			// Angle from (790, 480-150) to the enemy's centre, with each y flipped by 480 - y.
			float f = MyMath.getAngleFromTwoPoints(790, 330, (int) t.getX() + (int) t.getWidth() / 2, 480 - (int) t.getY() - (int) t.getHeight() / 2);
			// The heading 390 + f is one full turn plus 30 past the target. For f = 45 it is 435,
			// and after 1 s it must sit within 10 of 45, so the bullet turned back 30 degrees and
			// not the long way round.
			a.setAmmo(6, 790, 150, 390 + f, false);
			return f;
		});
		gameTime(1);
		float r = gl(() -> (Float) get(a, "rotate"));
		// Switches the bullet off before play resumes, so it cannot hit anything later.
		gl(() -> a.setOn(false));
		tapTex(res().tStandardContinueReady);
		waitState(STATE.GAME, 5);
		assertEquals(b, r, 10);
	}

	/** Stimulant off (as at a boss's death) with three effects alive: each is released and its slot emptied. */
	@Test
	public void g_stimulantOffReleasesEffects() throws Exception {
		Object[] pe = gl(() -> {
			// The array is the private field itself, so what allSkillOff leaves in it is what is
			// returned. Each slot is filled with a live effect first, and all three must come back
			// null.
			ParticleEffect[] p = (ParticleEffect[]) get(SubSkill.class, "peSkill3");
			for (int i = 0; i < p.length; i++) {
				p[i] = new ParticleEffect();
			}
			SubSkill.allSkillOff();
			return p;
		});
		assertArrayEquals(new Object[3], pe);
	}

	/** Combo: ten kills in one hold pay the combo gold on top of the kill money and any kill-spree bonus (M14, free). */
	@Test
	public void h_combo() throws Exception {
		// The next arrow wraps from slot 3 to slot 0.
		tap(474, 35);
		gl(() -> SubStandardHit.reset());
		List<SpriteEnemy> old = gl(FightTest::live);
		for (int i = 0; i < 5; i++) {
			spawn(1, 1 + i % 3, 2);
		}
		List<SpriteEnemy> ten = gl(FightTest::live);
		ten.removeAll(old);
		seen.clear();
		int gold = DataHero.getGold();
		// All ten are shot in one hold, which release then ends.
		shoot("ten kills", 60, FightKit::target, true, () -> ten.stream().noneMatch(FightKit::alive));
		release();
		int hit = gl(SubStandardHit::getHit);
		assertTrue(hit >= 10);
		// Takes out the kill money, 4 for reaching 10, plus 10 and 20 if 20 and 30 were reached.
		// Example: 12 hits with gold up 50 and money 46 leaves spree 50 - 46 - 4 = 0.
		int spree = DataHero.getGold() - gold - gl(() -> money(seen)) - COMBO10 - (hit >= 20 ? 10 : 0) - (hit >= 30 ? 20 : 0);
		assertTrue("kill-spree bonus " + spree, spree == 0 || spree % 10 == 0 && spree >= 40);
	}

	/** Combo milestones: 10 pays 4, 20 pays 10, 30 20, 50 40, 100 100, 200 200, each once; other counts nothing. */
	@Test
	public void h_comboMilestones() throws Exception {
		int[][] want = { { 9, 0 }, { 10, COMBO10 }, { 11, 0 }, { 20, 10 }, { 30, 20 }, { 40, 0 }, { 50, 40 }, { 100, 100 }, { 150, 0 }, { 200, 200 } };
		for (int[] w : want) {
			int[] paid = gl(() -> {
				SubStandardHit.reset();
				// Adds n-1 kills and updates, so any milestone below n is paid before the gold is
				// read. For n = 20, the 4 for reaching 10 is paid here, and the next kill then
				// pays 10.
				for (int i = 1; i < w[0]; i++) {
					SubStandardHit.addKill(400, 300);
				}
				SubStandardHit.update();
				int g = DataHero.getGold();
				SubStandardHit.addKill(400, 300);
				SubStandardHit.update();
				int p = DataHero.getGold() - g;
				// A third update must not pay the same milestone again.
				SubStandardHit.update();
				return new int[] { p, DataHero.getGold() - g - p };
			});
			assertEquals("combo " + w[0], w[1], paid[0]);
			assertEquals("combo " + w[0] + " again", 0, paid[1]);
		}
		// Clears the counter so it does not carry into the later tests.
		gl(() -> SubStandardHit.reset());
	}

	/** Reward box: killing enemy 16 rolls one reward id 0..5 and sends a gem box flying. */
	@Test
	public void i_rewardBox() throws Exception {
		// The previous arrow wraps from slot 0 to slot 3. Gold 10000 keeps paid shots from running
		// out before enemy 16 dies.
		tap(306, 35);
		gl(() -> DataHero.setGold(10000));
		assertEquals(0, SubReward.getData().size);
		SpriteEnemy e = spawnOne(16, 2);
		shoot("enemy 16", 60, at(e), false, () -> !alive(e));
		assertEquals(1, (int) gl(() -> SubReward.getData().size));
		int id = gl(() -> SubReward.getData().get(0));
		assertTrue(id >= 0 && id <= 5);
		// spineBox is private; slot 0 holds the flying box.
		Object[] box = (Object[]) get(SubReward.class, "spineBox");
		assertNotNull(box[0]);
	}

	/** Ammo cost: payAmmo takes the price only when the gold covers it; the AK103 (weapon 2) fires free with no gold and no bank. */
	@Test
	public void j_ammoCost() throws Exception {
		boolean[] r = gl(() -> {
			DataHero.setGold(5);
			// From 5 gold, the first payment of 3 leaves 2. The second fails and must leave the 2
			// untouched.
			boolean a = DataGame.payAmmo(3), b = DataHero.getGold() == 2, c = DataGame.payAmmo(3), d = DataHero.getGold() == 2;
			DataGame.setWeaponBuy(2, true, false);
			// Writes weapon 2 straight into slot 4 and sets gold to 0, so the shots below can only
			// be fired for free.
			DataGame.equipWeapon[4] = 2;
			DataHero.setGold(0);
			return new boolean[] { a, b, c, d };
		});
		assertArrayEquals(new boolean[] { true, true, false, true }, r);
		// From slot 3 the next arrow now reaches slot 4.
		tap(474, 35);
		assertEquals(2, (int) gl(GameGun::getWeaponIndex));
		down(20, 370);
		waitFor("a shot", 10, () -> bullets() > 0);
		gameTime(1 / 3f);
		up(20, 370);
		// With 0 gold after 1/3 s of fire there must be no bank and no fall-back to weapon 0.
		assertEquals(STATE.GAME, state());
		assertEquals(2, (int) gl(GameGun::getWeaponIndex));
	}

	/** Damage: atk x (100 + hero damage)/100, no spread under 10; crit doubles; pierce types 5/11/14 go through, others stop. */
	@Test
	public void j_damageRules() throws Exception {
		int[] r = gl(() -> {
			int[] h = new int[8];
			// Reads the current weapon's stats 0 and 2. The hero values below are offset by them,
			// so the expected damage stays the same whichever weapon is equipped.
			int[] w = { GameGun.getWeaponState(GameGun.getWeaponIndex(), 0), GameGun.getWeaponState(GameGun.getWeaponIndex(), 2) };
			List<SpriteEnemy> two = new ArrayList<>();
			for (int i = 0; i < 2; i++) {
				SubStandardScene.getInstance().createEnemy(14, 2, 0);
			}
			for (SpriteEnemy s : enemies()) {
				if (alive(s) && s.getType() == 14) {
					two.add(s);
				}
			}
			// Puts the second enemy on the first, so a piercing bullet fired at their shared point
			// passes through both.
			two.get(1).setX(two.get(0).getX());
			two.get(1).setY(two.get(0).getY());
			DataHero.setHeroLevel(2, 0, -3 - w[0]);
			DataHero.setHeroLevel(2, 4, -4 - w[1]);
			h[0] = shot(0, two);
			DataHero.setHeroLevel(2, 2, 10);
			h[1] = shot(0, two);
			DataHero.setHeroLevel(2, 2, 0);
			DataHero.setHeroLevel(2, 0, 97 - w[0]);
			h[2] = shot(0, two);
			DataHero.setHeroLevel(2, 0, -3 - w[0]);
			// h[3] and h[4] are the HP values before the type 5 bullet, so h[6] shows whether it
			// hurt both. h[5] and h[7] record whether types 5 and 0 are still on after fire().
			h[3] = hp(two.get(0));
			h[4] = hp(two.get(1));
			h[5] = bullet(5, two).getOn() ? 1 : 0;
			h[6] = h[3] - hp(two.get(0)) > 0 && h[4] - hp(two.get(1)) > 0 ? 1 : 0;
			h[7] = bullet(0, two).getOn() ? 1 : 0;
			// Puts the levels back and kills both enemies, so they do not linger into the pause
			// test.
			DataHero.setHeroLevel(2, 0, 1);
			DataHero.setHeroLevel(2, 4, 0);
			for (SpriteEnemy s : two) {
				s.setHurt(10000, 0, 0, 1);
			}
			return h;
		});
		assertArrayEquals(new int[] { 8, 9, 16, 1, 1, 0 }, new int[] { r[0], r[1], r[2], r[5], r[6], r[7] });
	}

	/** Pause: the pause button and the back key open the menu, resume and back close it, quit goes to the shop. */
	@Test
	public void k_pauseResumeQuit() throws Exception {
		tap(760, 432);
		waitState(STATE.MAIN, 5);
		tapTex(res().tStandardContinueReady);
		waitState(STATE.GAME, 5);
		// Keycode 4 is libGDX's Keys.BACK; the first press opens the menu and the second closes
		// it.
		key(4);
		waitState(STATE.MAIN, 5);
		key(4);
		waitState(STATE.GAME, 5);
		tap(760, 432);
		waitState(STATE.MAIN, 5);
		tapTex(res().tStandardQuitBtReady);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		// Quitting from the menu sets this finish type.
		assertEquals(SubStandardMain.FT_BACK, SubStandardMain.finishType);
	}

	private static SpriteEnemy spawnOne(int type, int line) throws Exception {
		return spawnNew(type, line, 1).get(0);
	}

	/**
	 * The new enemies are the living list after the spawn minus the one before it. Only the first
	 * new one is waited on, for up to 30 s, until it is dead or its aim point is reachable.
	 */
	private static List<SpriteEnemy> spawnNew(int type, int line, int n) throws Exception {
		List<SpriteEnemy> old = gl(FightTest::live);
		spawn(type, line, n);
		List<SpriteEnemy> l = gl(FightTest::live);
		l.removeAll(old);
		waitFor("enemy in range", 30, () -> !alive(l.get(0)) || reachable(aim(l.get(0))));
		return l;
	}

	private static Supplier<float[]> at(SpriteEnemy e) {
		// Yields null while the enemy is dead or out of reach, and its aim point otherwise.
		return () -> alive(e) && reachable(aim(e)) ? aim(e) : null;
	}

	/**
	 * Must run on the render thread, which is why the tests call it through gl.
	 */
	static List<SpriteEnemy> live() {
		List<SpriteEnemy> l = new ArrayList<>();
		for (SpriteEnemy s : enemies()) {
			if (alive(s)) {
				l.add(s);
			}
		}
		return l;
	}

	private static boolean bombsAround(float x, float y) {
		Actor[] b = (Actor[]) get(SubSkill.class, "spine_skill1_bomb");
		for (int i = 0; i < 6; i++) {
			// Checks only the first 6 bomb actors; each must lie within 120 horizontally and 80
			// vertically of the point.
			if (Math.abs(b[i].getX() - x) > 120 || Math.abs(b[i].getY() - y) > 80) {
				return false;
			}
		}
		return true;
	}

	private static int bullets() {
		int n = 0;
		// Counts the active entries of the gun's private ammo pool; it is called inside waitFor,
		// so it runs on the render thread.
		for (GameAmmo a : (GameAmmo[]) get(get(LayerGameUI.getInstance(), "gun"), "ammo")) {
			n += a.getOn() ? 1 : 0;
		}
		return n;
	}

	/**
	 * A fresh bullet at the first enemy's aim point with heading 0. shot reads HP straight after
	 * fire(), so the hit is expected to land during that call.
	 */
	private static GameAmmo bullet(int type, List<SpriteEnemy> on) {
		GameAmmo a = new GameAmmo();
		float[] p = aim(on.get(0));
		a.setAmmo(type, p[0], p[1], 0, false);
		a.fire();
		return a;
	}

	private static int shot(int type, List<SpriteEnemy> on) {
		// Returns the total HP the two enemies lost to one bullet.
		int h = hp(on.get(0)) + hp(on.get(1));
		bullet(type, on);
		return h - hp(on.get(0)) - hp(on.get(1));
	}
}
