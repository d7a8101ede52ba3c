/*
 * Fight-test helpers that reach the fight screen, spawn enemies, choose targets and keep one
 * simulated finger on the screen while shooting. The static held flag tracks that finger: press
 * puts it down or drags it, and release lifts it, so a gesture left held carries into the next
 * call. Enemies found alive while shooting collect in seen, which money reads to total the death
 * rewards of those killed.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataEnemy;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.sub.SubStandardScene;

/** Test helper for the fight tests: reaching the fight by taps, spawning, aiming and shooting. */
class FightKit {
	static boolean held;
	static final Set<SpriteEnemy> seen = new HashSet<>();

	static void startFight() throws Exception {
		tap(712, 39);
		waitScreen(ScreenType.STANDARD, ScreenStandard.class);
	}

	static STATE state() throws Exception {
		return gl(() -> ScreenStandard.getState());
	}

	static void waitState(STATE s, int seconds) throws Exception {
		waitFor(s.name(), seconds, () -> RalriNoMain.screenType == ScreenType.STANDARD && ScreenStandard.getState() == s);
		gameTime(0.05f);
	}

	static SpriteEnemy[] enemies() {
		return SubStandardScene.getInstance().gameEnemy;
	}

	static boolean alive(SpriteEnemy e) {
		return e != null && e.getOn() && e.isEnemy();
	}

	static void spawn(int type, int line, int n) throws Exception {
		gl(() -> {
			for (int i = 0; i < n; i++) {
				SubStandardScene.getInstance().createEnemy(type, line, 0);
			}
		});
	}

	static void spawnBoss() throws Exception {
		// The boss spawns at (400, 520), above the y limit of 385 that reachable allows, so it is
		// no target until it comes lower.
		gl(() -> SubStandardScene.getInstance().createEnemy(31, 400f, 520f, Color.WHITE, 1f));
	}

	static float[] aim(SpriteEnemy e) {
		// Centre of the collision box: x + w/2, y + h/2.
		return new float[] { e.getCollides(SpriteEnemy.Collides.X) + e.getCollides(SpriteEnemy.Collides.W) / 2f,
				e.getCollides(SpriteEnemy.Collides.Y) + e.getCollides(SpriteEnemy.Collides.H) / 2f };
	}

	static boolean reachable(float[] p) {
		// A point counts only inside 10<x<790 and 90<y<385 and more than 120 from (400, 30). For
		// example, (400, 140) is 110 away and is refused.
		return p[1] > 90 && p[1] < 385 && p[0] > 10 && p[0] < 790 && Math.hypot(p[0] - 400, p[1] - 30) > 120;
	}

	static float[] target() {
		float[] best = null;
		for (SpriteEnemy e : enemies()) {
			// Keeps the living, reachable enemy with the lowest aim y, or null when none
			// qualifies.
			if (alive(e) && reachable(aim(e)) && (best == null || aim(e)[1] < best[1])) {
				best = aim(e);
			}
		}
		return best;
	}

	static void shoot(String what, int seconds, Supplier<float[]> target, boolean hold, BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!gl(done::getAsBoolean)) {
			assertTrue("timed out shooting " + what, System.currentTimeMillis() < end);
			// On each pass, on the GL thread, the point is null outside the GAME state. Otherwise
			// it is the target, or, with hold, the corner (20, 380) so the finger stays down.
			float[] p = gl(() -> {
				spot();
				return ScreenStandard.getState() != STATE.GAME ? null : target.get() != null ? target.get() : hold ? new float[] { 20, 380 } : null;
			});
			press(p);
		}
		// With hold, the finger is left down for the caller.
		if (!hold) {
			release();
		}
	}

	static int money(Collection<SpriteEnemy> all) {
		int m = 0;
		for (SpriteEnemy e : all) {
			// Counts seen enemies that are no longer enemies and have hp at or below 0, each worth
			// its type's death money from DataEnemy(1).
			m += !e.isEnemy() && hp(e) <= 0 ? new DataEnemy(1).getDeathMoney(e.getType()) : 0;
		}
		return m;
	}

	/** Notes every living enemy in seen. */
	static void spot() {
		for (SpriteEnemy e : enemies()) {
			if (alive(e)) {
				seen.add(e);
			}
		}
	}

	/** Holds the finger on p, dragging it there once down; lifts it when p is null. */
	static void press(float[] p) throws Exception {
		if (p == null) {
			release();
			// Waits 1/30 s of game time so a loop with no target does not spin.
			gameTime(1 / 30f);
		} else if (!held) {
			down(p[0], p[1]);
			held = true;
		} else {
			drag(p[0], p[1]);
		}
	}

	static void release() throws Exception {
		if (held) {
			// The finger is lifted at (790, 300), wherever it was.
			up(790, 300);
			held = false;
		}
	}

	static Actor find(Stage stage, Texture t) {
		return find(stage.getRoot(), t);
	}

	private static Actor find(Group g, Texture t) {
		// Checks the last child first, so the topmost drawn actor wins. Hidden actors are skipped,
		// and ImageButtons are matched by their up image rather than searched inside.
		for (int i = g.getChildren().size - 1; i >= 0; i--) {
			Actor a = g.getChildren().get(i);
			if (!a.isVisible()) {
				continue;
			}
			if (a instanceof Group && !(a instanceof ImageButton)) {
				Actor f = find((Group) a, t);
				if (f != null) {
					return f;
				}
			}
			Drawable d = a instanceof Image ? ((Image) a).getDrawable()
					: a instanceof ImageButton ? ((ImageButton) a).getStyle().imageUp : null;
			if (d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion().getTexture() == t) {
				return a;
			}
		}
		return null;
	}

	static <T extends Actor> T findClass(Stage stage, Class<T> type) throws Exception {
		return gl(() -> {
			for (Actor a : stage.getRoot().getChildren()) {
				T t = findClass(a, type);
				if (t != null) {
					return t;
				}
			}
			return null;
		});
	}

	private static <T extends Actor> T findClass(Actor a, Class<T> type) {
		if (type.isInstance(a)) {
			return type.cast(a);
		}
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				T t = findClass(c, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static void tapTex(Texture t) throws Exception {
		// Searches the stage that receives input. The cast fails if the input processor is not a
		// Stage.
		tapActor(gl(() -> find((Stage) Gdx.input.getInputProcessor(), t)));
	}

	static GameAssets res() {
		return GameAssets.getInstance();
	}

	static int hp(SpriteEnemy e) {
		// Reads hp from the enemy's dataEnemy object by reflection.
		return (Integer) get(get(e, "dataEnemy"), "hp");
	}
}
