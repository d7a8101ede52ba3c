/*
 * Runs the desktop game on its own thread, with a game subclass that records every host message
 * and advances clock once per rendered frame. The test thread sends work to the render thread
 * through gl, which posts a runnable and blocks on its future. waitFor, waitScreen, gameTime and
 * settle poll through gl, and the input helpers feed the current input processor. start or toCover
 * must come first, because the other helpers need Gdx.app. stop comes last and fails if the game
 * thread threw.
 */
package com.ralrino.android_projecta28;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.game.plane.DesktopLauncher;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.screen.ActionWindow;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;

/**
 * Test helper: runs the desktop start on its own thread, with its saves in a fresh home folder,
 * and drives it from the test thread. Touches and keys go to the input processor that the
 * current screen has set, in the game's 800x480 coordinates.
 */
public class GameRun {
	/**
	 * The game's thread; crash holds whatever escaped it uncaught, as set by the handler in
	 * restart.
	 */
	private static Thread thread;
	private static Throwable crash;
	/** The game's time in seconds: each frame's delta, at most 1/30 s as a stage acts. */
	private static volatile float clock;

	/** Every message the game sent to its host, in order. */
	public static final List<String> sent = new CopyOnWriteArrayList<>();

	/** Starts the game with a new save. */
	public static void start() throws Exception {
		// The home folder is set only here; restart leaves it as it is, so a restarted game reads
		// the save written before.
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		restart();
	}

	/** Starts the game again with the save that is there. */
	public static void restart() throws Exception {
		// Cleared so that the wait at the end sees the new game and not the previous one.
		RalriNoMain.game = null;
		thread = new Thread(() -> new DesktopLauncher(new DesktopLauncher.DesktopGame() {
			@Override
			public void notify(Object object, String msg) {
				// Called on the render thread and read from the test thread, which is why sent is
				// a copy-on-write list.
				sent.add(msg);
				super.notify(object, msg);
			}

			@Override
			public void render() {
				super.render();
				// Capping keeps a stall from jumping game time: a 0.2 s frame adds only 1/30 s.
				clock += Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
			}
		}));
		crash = null;
		thread.setUncaughtExceptionHandler((t, e) -> crash = e);
		thread.start();
		waitFor("the game", 30, () -> RalriNoMain.game != null);
	}

	/** Starts a new save and goes to the cover, past the daily bonus; played ends the tutorials. */
	public static void toCover(boolean played) throws Exception {
		start();
		gl(() -> {
			DataFile.setDay();
			if (played) {
				DataFile.setTutGame();
				DataFile.setTutUpgradeGame();
			}
		});
		waitScreen(ScreenType.COVER, ScreenCover.class);
	}

	/** From the cover through the stage and map windows into the shop. */
	public static void toShop() throws Exception {
		// The first tap leaves the cover; the two taps at (705,36) pass the stage window and then
		// the map window.
		tap(400, 90);
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		tap(705, 36);
		tap(705, 36);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
	}

	public static void stop() throws Exception {
		// Exit is posted to the render thread; join then waits up to 20 s for the thread to end.
		gl(() -> Gdx.app.exit());
		thread.join(20000);
		assertNull("the game ended by " + crash, crash);
	}

	/** Runs the call on the render thread and returns its result. */
	public static <T> T gl(Callable<T> call) throws Exception {
		// Never call this from the render thread: the runnable could not run until that frame
		// ends, so get would block for the full 30 s. A throw inside the call becomes an
		// ExecutionException on the test thread.
		CompletableFuture<T> f = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				f.complete(call.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		return f.get(30, TimeUnit.SECONDS);
	}

	public static void gl(Runnable run) throws Exception {
		gl(() -> {
			run.run();
			return null;
		});
	}

	/** Waits until the condition, checked on the render thread, holds. */
	public static void waitFor(String what, int seconds, BooleanSupplier cond) throws Exception {
		// Polls every 100 ms and skips the check while Gdx.app or the game does not exist yet; on
		// timeout it fails with the message.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			if (Gdx.app != null && RalriNoMain.game != null && gl(cond::getAsBoolean)) {
				return;
			}
			Thread.sleep(100);
		}
		assertTrue("timed out waiting for " + what, false);
	}

	/** Waits until the screen is shown and its fade has ended. */
	public static void waitScreen(ScreenType type, Class<?> screen) throws Exception {
		// A null type accepts any screenType, so only the screen class is checked.
		waitFor(screen.getSimpleName(), 60, () -> (type == null || RalriNoMain.screenType == type)
				&& screen.isInstance(RalriNoMain.game.getScreen()));
		gameTime(0.2f);
	}

	/** Waits until the game has run for the given seconds of its own time. */
	public static void gameTime(float seconds) throws Exception {
		float end = clock + seconds;
		// Each empty round trip lets at least one frame pass, and the loop ends once clock has
		// reached the end time.
		do {
			gl(() -> null);
		} while (clock < end);
	}

	public static void tap(float x, float y) throws Exception {
		down(x, y);
		up(x, y);
	}

	public static void down(float x, float y) throws Exception {
		gl(() -> input().touchDown(sx(x), sy(y), 0, 0));
		// One frame of game time lets the game handle the press before the next event.
		gameTime(1 / 30f);
	}

	public static void drag(float x, float y) throws Exception {
		gl(() -> input().touchDragged(sx(x), sy(y), 0));
		gameTime(1 / 30f);
	}

	/** A press that starts a screen change leaves no input processor for its release. */
	public static void up(float x, float y) throws Exception {
		gl(() -> input() != null && input().touchUp(sx(x), sy(y), 0, 0));
		gameTime(1 / 30f);
	}

	public static void key(int keycode) throws Exception {
		// The non-short-circuit | makes keyUp run even when keyDown returned true; the processor
		// is read again because keyDown may change the screen.
		gl(() -> input().keyDown(keycode) | (input() != null && input().keyUp(keycode)));
		gameTime(1 / 30f);
	}

	private static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	private static int sx(float x) {
		// Scales from the 800-wide game to the window, so in a 1600-wide window x 400 becomes 800.
		return Math.round(x * Gdx.graphics.getWidth() / 800f);
	}

	private static int sy(float y) {
		// Flips y, since touches count from the top: game y 40 becomes touch y 440 in a 480-high
		// window.
		return Math.round((480 - y) * Gdx.graphics.getHeight() / 480f);
	}

	/** Waits until the windows that slide or scale in, one after another, have arrived and rest. */
	public static void settle() throws Exception {
		// Repeats because one window can start sliding in just after another has finished; it ends
		// only once a window is still finished 0.1 s later.
		do {
			waitFor("the window", 10, ActionWindow::getFinish);
			gameTime(0.1f);
		} while (!gl(ActionWindow::getFinish));
	}

	public static void tapActor(Actor a) throws Exception {
		assertTrue("no such button", a != null);
		// Takes the actor's centre in stage coordinates, which tap treats as the 800x480 game
		// space.
		Vector2 v = gl(() -> a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		tap(v.x, v.y);
	}

	public static Texture tex(Image i) {
		return ((TextureRegionDrawable) i.getDrawable()).getRegion().getTexture();
	}

	/** Reads a field the game keeps to itself, of an object or (given a class) a static one. */
	public static Object get(Object o, String name) {
		// Given a Class it reads a static field with a null receiver. Otherwise it searches the
		// object's class and then each superclass, so private fields declared higher up are found
		// too.
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o instanceof Class ? null : o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	static File home() {
		return new File(System.getProperty("user.home"));
	}
}
