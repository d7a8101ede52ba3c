/*
 * Runs the desktop game once for the whole class and checks the cover screen's buttons end to end,
 * with a local HTTP server for bonus codes and chat. Tests run in name order and build on each
 * other: music is left off for h_musicOffAfterRestart, i_startAfterTutorial marks the tutorial
 * done for later starts, and j_exit ends the game. Screen state is read on the GL thread through
 * gl by walking the cover stage's visible actors, and audio use is logged by a proxy put around
 * Gdx.audio.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.game.plane.DesktopLauncher;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenDay;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenStandardLoading;
import com.ralrino.android_projecta28.tools.Transition;
import com.ralrino.android_projecta28.tools.Util;
import com.ralrino.gdx.window.ChangeWindow;
import com.ralrino.net.RalriNoNetInstance;
import com.ralrino.server.GameServerStub;
import com.sun.net.httpserver.HttpServer;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoverTest {
	/**
	 * The bonus-code prompt, matched exactly against the dialog message.
	 */
	private static final String ASK = "请输入兑换码(限字母或数字)";
	/**
	 * Holds entries of the form "file method" for play, stop and pause. They are written on the
	 * game thread and read by the tests.
	 */
	private static final List<String> audio = new CopyOnWriteArrayList<>();
	/**
	 * The dialog answered last, which answer skips so that a pane still closing is not answered
	 * twice.
	 */
	private static JOptionPane lastPane;

	@BeforeClass
	public static void toCover() throws Exception {
		start();
		// Audio is spied before the cover appears, so the cover music's play call is logged for
		// a_musicAndSound.
		spyAudio();
		waitScreen(null, ScreenDay.class);
		settle();
		tap(402, 94);
		settle();
		tap(399, 154);
		waitScreen(ScreenType.COVER, ScreenCover.class);
	}

	@AfterClass
	public static void end() throws Exception {
		// Stops the code server if a test failed early and left it running. The game is stopped
		// only when j_exit did not already end it.
		GameServerStub.stop();
		if (running()) {
			stop();
		}
	}

	/** Settings: the music and sound switches (music is left off). */
	@Test
	public void a_musicAndSound() throws Exception {
		assertTrue(playing("music_cover.ogg"));
		int fx = count("fx_turnFx.ogg play");
		tap(280, 45);
		settle();
		assertTrue(gl(() -> shows(assets().tWindowSettingTitle)));
		// The switch effect plays only when sound is on after the tap. Music off gives fx+1, sound
		// off and music on add nothing, and sound on gives fx+2.
		tap(434, 238);
		assertFalse(DataFile.getMusic());
		assertFalse(playing("music_cover.ogg"));
		assertEquals(fx + 1, count("fx_turnFx.ogg play"));
		tap(434, 182);
		assertFalse(DataFile.getSound());
		assertEquals(fx + 1, count("fx_turnFx.ogg play"));
		tap(434, 238);
		assertTrue(DataFile.getMusic());
		assertTrue(playing("music_cover.ogg"));
		assertEquals(fx + 1, count("fx_turnFx.ogg play"));
		tap(434, 182);
		assertTrue(DataFile.getSound());
		assertEquals(fx + 2, count("fx_turnFx.ogg play"));
		tap(434, 238);
		assertFalse(playing("music_cover.ogg"));
		tap(497, 354);
		// Polls, because the window may need a few frames to go away.
		waitFor("the settings to close", 5, () -> !shows(assets().tWindowSettingTitle));
	}

	/** Help: the new-player gift button opens the 礼包1角 offer; a paid purchase grants tier 0 and is saved; closed with X, the back key works again. */
	@Test
	public void b_helpAndNewPlayerGift() throws Exception {
		tap(600, 45);
		assertTrue(gl(() -> shows(assets().tCoverHelpTitle) && shows(assets().tShopGiftBtnNew[0])));
		int gold = DataHero.getGold(), money = DataHero.getMoney();
		tap(400, 85);
		assertTrue(gl(() -> shows(assets().tShopGiftXinshou[0]) && shows(assets().tShopGiftTitle[0])));
		sent.clear();
		tap(400, 75);
		assertEquals(Collections.singletonList("礼包1角"), sent);
		assertEquals(gold, DataHero.getGold());
		assertEquals(money, DataHero.getMoney());
		assertEquals(0, DataFile.getNewGiftIndex());

		// Called directly on the GL thread. It grants 3000 gold and 6 money, moves the gift index
		// to 1 and hides the offer.
		gl(() -> RalriNoMain.game.payGiftxinshou());
		assertEquals(gold + 3000, DataHero.getGold());
		assertEquals(money + 6, DataHero.getMoney());
		assertEquals(1, DataFile.getNewGiftIndex());
		assertFalse(gl(() -> shows(assets().tShopGiftXinshou[0])));
		// Reads the desktop preferences XML under the test home, so the grant must be written to
		// disk, not only held in memory.
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(new File(home(), ".prefs/" + DataFile.DATA_GAME))) {
			saved.loadFromXML(in);
		}
		assertEquals(String.valueOf(gold + 3000), saved.getProperty("gold"));
		assertEquals(String.valueOf(money + 6), saved.getProperty("money"));
		assertEquals("1", saved.getProperty("newGiftIndex"));
		for (int i = 0; i < 2; i++) {
			settle();
			tap(399, 154);
		}
		settle();
		// Back on the help page, the gift button now shows index 1.
		assertTrue(gl(() -> shows(assets().tShopGiftBtnNew[1]) && !shows(assets().tShopGiftBtnNew[0])));
		tap(667, 427);
		assertFalse(gl(() -> shows(assets().tCoverHelpTitle)));
		// Key 4 is the back key. One press opens the exit dialog and a second closes it, which
		// shows that input returned to the cover.
		key(4);
		assertTrue(gl(() -> shows(assets().tCoverBtnExit)));
		key(4);
	}

	/** About: shows the user id; closed with X, the back key works again. */
	@Test
	public void c_about() throws Exception {
		tap(520, 45);
		// Matched by suffix, so text before 用户ID is allowed.
		assertTrue(gl(() -> label("用户ID: " + RalriNoMain.userid)));
		tap(667, 427);
		assertFalse(gl(() -> shows(assets().tCoverAboutTitle)));
		key(4);
		assertTrue(gl(() -> shows(assets().tCoverBtnExit)));
		key(4);
		assertFalse(gl(() -> shows(assets().tCoverBtnExit)));
	}

	/** More games: the message goes out. */
	@Test
	public void d_moreGames() throws Exception {
		sent.clear();
		tap(45, 30);
		assertEquals(Collections.singletonList("更多游戏"), sent);
	}

	/** Bonus code: asks again on bad entries, grants a valid code, shows the server's message, fails with the server down. */
	@Test
	public void e_bonusCode() throws Exception {
		serve(GameServerStub.CODES_FILE);
		int gold = DataHero.getGold(), money = DataHero.getMoney();
		tap(200, 45);
		// An empty entry and AB-1 are both refused. answer returns the text the field held, so the
		// third call shows the refused AB-1 was kept for editing.
		answer(ASK, "");
		answer(ASK, "AB-1");
		assertEquals("AB-1", answer("含有非法字符", "GIFT2024"));
		// GIFT2024 grants 100 gold and 5 money and opens the change window, which takes two clicks
		// to close.
		waitFor("the reward", 30, () -> DataHero.getGold() == gold + 100 && change().isVisible());
		assertEquals(money + 5, DataHero.getMoney());
		steps(2);

		tap(200, 45);
		answer(ASK, "GIFT2024");
		// A null answer clicks the second button, which closes the message.
		answer("信息：兑换码无效或已使用", null);
		// With the server gone the request fails, and the balances stay at the earlier grant.
		GameServerStub.stop();
		tap(200, 45);
		answer(ASK, "GOLD100");
		answer("信息：兑换失败", null);
		assertEquals(gold + 100, DataHero.getGold());
		assertEquals(money + 5, DataHero.getMoney());
	}

	/** Code rules: only ASCII letters and digits pass; item 1 is gold, item 2 diamonds, others and zero counts grant nothing. */
	@Test
	public void f_bonusCodeRules() throws Exception {
		File codes = Files.createTempFile("codes", ".txt").toFile();
		codes.deleteOnExit();
		// One code line: azAZ09, then the item and count pairs (3, 7), (1, 0) and (2, 4). Item 3
		// and the zero gold count give nothing, so only 4 money arrives.
		Files.writeString(codes.toPath(), "azAZ09 3 7 1 0 2 4\n");
		serve(codes.getPath());
		int gold = DataHero.getGold(), money = DataHero.getMoney();
		tap(200, 45);
		answer(ASK, "@");
		String last = "@";
		// Each bad entry stays in the field, so each answer returns the entry before it. The
		// entries sit one character outside the allowed ranges, plus a non-ASCII letter and a
		// space.
		for (String bad : new String[] { "A[", "`a", "z{", "/0", "9:", "码1", "a b" }) {
			assertEquals(last, answer("含有非法字符", bad));
			last = bad;
		}
		answer("含有非法字符", "azAZ09");
		waitFor("the reward", 30, () -> DataHero.getMoney() == money + 4 && change().isVisible());
		assertEquals(gold, DataHero.getGold());
		steps(2);
		GameServerStub.stop();
	}

	/** Chat and data upload reach the server, the chat text as the form parameter content. */
	@Test
	public void f_chatAndUpload() throws Exception {
		List<String> got = new CopyOnWriteArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Logs the path and UTF-8 body of each request and answers 200 with no body.
		server.createContext("/GameCenter", x -> {
			got.add(x.getRequestURI().getPath() + " " + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		server.start();
		Net.HttpResponseListener answer = new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse r) {
				got.add("answer " + r.getStatus().getStatusCode());
			}

			public void failed(Throwable t) {
				got.add("failed");
			}

			public void cancelled() {
				got.add("cancelled");
			}
		};
		try {
			RalriNoNetInstance.initParam("http://127.0.0.1:" + server.getAddress().getPort() + "/GameCenter", "4");
			RalriNoNetInstance.getInstance().sendChatContent("hi you", answer);
			RalriNoNetInstance.getInstance().uploadProperty("save".getBytes(StandardCharsets.UTF_8), answer);
			waitFor("both answers", 10, () -> Collections.frequency(got, "answer 200") == 2);
			// Chat is form-encoded, so the space becomes '+'. The upload body is the raw bytes.
			assertTrue(got.containsAll(List.of("/GameCenter/chatsend content=hi+you", "/GameCenter/userdatasend save")));
		} finally {
			// The server is freed even when the wait times out.
			server.stop(0);
		}
	}

	/** Rank row: the background goes behind the rank label. */
	@Test
	public void f_rankRowBackgroundBehindLabels() throws Exception {
		// RankRow's constructor is reached by reflection with access checks turned off.
		Constructor<?> c = Class.forName("com.ralrino.net.ui.RankRow").getDeclaredConstructor();
		c.setAccessible(true);
		Table row = (Table) c.newInstance();
		Method rank = c.getDeclaringClass().getMethod("addRank", int.class, BitmapFont.class);
		Method back = c.getDeclaringClass().getMethod("setBackground", TextureRegion.class);
		rank.setAccessible(true);
		back.setAccessible(true);
		// addRank runs on the GL thread. setBackground, though called after it, must still put its
		// Image first, so it is drawn behind the label.
		gl(() -> rank.invoke(row, 1, new BitmapFont()));
		back.invoke(row, new TextureRegion());
		assertTrue(row.getChildren().first() instanceof Image);
	}

	/** Start on a fresh save: the tutorial goes out as 开始游戏 and LOADING follows. */
	@Test
	public void g_startTutorial() throws Exception {
		// Needs the fresh save from start, with the tutorial still pending.
		assertTrue(DataFile.isTutGame());
		sent.clear();
		tap(400, 90);
		waitFor("loading", 30, () -> RalriNoMain.game.getScreen() instanceof ScreenStandardLoading);
		assertEquals(ScreenType.LOADING, RalriNoMain.screenType);
		assertEquals("开始游戏", sent.get(0));
		// Starting the tutorial sets hero level (1, 0) to 50.
		assertEquals(50, DataHero.getHeroLevel(1, 0));
		waitFor("the loaded fight", 60, () -> RalriNoMain.screenType == ScreenType.STANDARD);
	}

	/** Settings: music switched off stays off after a restart. */
	@Test
	public void h_musicOffAfterRestart() throws Exception {
		// The log is cleared so the zero count below covers only this run. spyAudio is repeated so
		// the new run's audio calls are logged.
		stop();
		audio.clear();
		restart();
		spyAudio();
		waitScreen(ScreenType.COVER, ScreenCover.class);
		assertFalse(DataFile.getMusic());
		assertEquals(0, count("music_cover.ogg play"));
		tap(280, 45);
		settle();
		// With music off, the settings window shows the closed-voice image.
		assertTrue(gl(() -> shows(assets().tWindowSettingVoiceClose)));
		tap(497, 354);
		settle();
	}

	/** Start with the tutorial done: the stage selection follows. */
	@Test
	public void i_startAfterTutorial() throws Exception {
		// Marks the tutorial done, so the start button leads to stage selection instead of
		// loading.
		gl(() -> DataFile.setTutGame());
		sent.clear();
		tap(400, 90);
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		assertFalse(sent.contains("开始游戏"));
		// Back from stage selection returns to the cover for the next test.
		gl(() -> Gdx.input.getInputProcessor().keyDown(Util.KEY_RETURN));
		waitScreen(ScreenType.COVER, ScreenCover.class);
	}

	/** A finished fade frees the outgoing screen's frame buffer. */
	@Test
	public void ia_fadeFreesOutgoingBuffer() throws Exception {
		tap(400, 90);
		waitFor("the fade", 10, () -> RalriNoMain.game.getScreen() instanceof Transition);
		// Transition's private currFBO is read while the fade runs. Once the screen switches, its
		// texture handle must be 0, the value libGDX sets on dispose.
		FrameBuffer out = gl(() -> (FrameBuffer) get(RalriNoMain.game.getScreen(), "currFBO"));
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		assertEquals(0, (int) gl(() -> out.getColorBufferTexture().getTextureObjectHandle()));
		gl(() -> Gdx.input.getInputProcessor().keyDown(Util.KEY_RETURN));
		waitScreen(ScreenType.COVER, ScreenCover.class);
	}

	/** Exit dialog: back opens two buttons; continue and back close it; exit ends the desktop game. */
	@Test
	public void j_exit() throws Exception {
		key(4);
		assertTrue(gl(() -> shows(assets().tCoverBtnExit) && shows(assets().tStandardContinueReady)));
		// Continue closes the dialog.
		tap(310, 159);
		assertFalse(gl(() -> shows(assets().tCoverBtnExit)));
		key(4);
		key(4);
		assertFalse(gl(() -> shows(assets().tCoverBtnExit)));
		key(4);
		sent.clear();
		// The touch down goes through GameRun, but the up is posted by hand at the 800x480 point
		// (490, 321), scaled to the window. For example, it lands at (980, 642) in a 1600x960
		// window.
		down(490, 159);
		Gdx.app.postRunnable(() -> Gdx.input.getInputProcessor().touchUp(Math.round(490f * Gdx.graphics.getWidth() / 800),
				Math.round(321f * Gdx.graphics.getHeight() / 480), 0, 0));
		// Waits up to 20 seconds for DesktopLauncher to leave every thread's stack.
		for (int i = 0; i < 200 && running(); i++) {
			Thread.sleep(100);
		}
		assertFalse(running());
		assertEquals(Collections.singletonList("SYSTEM_EXIT"), sent);
	}

	private static GameAssets assets() {
		return GameAssets.getInstance();
	}

	/**
	 * After click i the page index is i mod n, e.g. with n 2 it goes 1, then 0. The window hides
	 * after the last click.
	 */
	private static void steps(int n) throws Exception {
		for (int i = 1; i <= n; i++) {
			assertTrue(gl(() -> change().isVisible()));
			tap(400, 154);
			assertEquals(i % n, (int) gl(() -> change().indexShow));
		}
		assertFalse(gl(() -> change().isVisible()));
	}

	private static void serve(String codes) throws Exception {
		// The port that GameServerStub.start returns goes into the ralrino.server property.
		System.setProperty("ralrino.server", "http://127.0.0.1:" + GameServerStub.start(0, codes) + "/GameCenter");
	}

	private static boolean running() {
		// The game counts as running while some thread has a DesktopLauncher frame on its stack.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().equals(DesktopLauncher.class.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	private static void spyAudio() throws Exception {
		gl(() -> {
			Gdx.audio = spy(Audio.class, Gdx.audio, null);
		});
	}

	private static <T> T spy(Class<T> type, Object real, String name) {
		// Forwards each call to the real object and rethrows the target's own exception. Music and
		// Sound results are wrapped in turn and named after the opened file, and only those named
		// proxies log play, stop and pause.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			Object r;
			try {
				r = m.invoke(real, a);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (r instanceof Music || r instanceof Sound) {
				return spy((Class<?>) (r instanceof Music ? Music.class : Sound.class), r, ((FileHandle) a[0]).name());
			}
			if (name != null && m.getName().matches("play|stop|pause")) {
				audio.add(name + " " + m.getName());
			}
			return r;
		}));
	}

	private static int count(String call) {
		return Collections.frequency(audio, call);
	}

	private static boolean playing(String music) {
		// True when the latest logged call for this file is play. The trailing space keeps out
		// other files that share the name prefix, and a file never logged gives false.
		String last = "";
		for (String s : audio) {
			if (s.startsWith(music + " ")) {
				last = s;
			}
		}
		return last.endsWith(" play");
	}

	private static String answer(String message, String text) throws Exception {
		// Polls up to 30 seconds for a showing JOptionPane other than the last one answered, then
		// checks its message.
		JOptionPane pane = null;
		for (int i = 0; i < 300 && pane == null; i++) {
			Thread.sleep(100);
			List<JOptionPane> found = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (w.isShowing()) {
						find(w, JOptionPane.class, found);
					}
				}
			});
			found.remove(lastPane);
			pane = found.isEmpty() ? null : found.get(0);
		}
		assertNotNull("no dialog " + message, pane);
		assertEquals(message, pane.getMessage());
		lastPane = pane;
		String[] pre = new String[1];
		JOptionPane p = pane;
		// Runs on the Swing thread. With text, it fills the field and clicks the first button;
		// with null, it leaves the field and clicks the second.
		SwingUtilities.invokeAndWait(() -> {
			JTextField field = find(p, JTextField.class, new ArrayList<>()).get(0);
			List<JButton> buttons = find(p, JButton.class, new ArrayList<>());
			pre[0] = field.getText();
			if (text != null) {
				field.setText(text);
			}
			buttons.get(text == null ? 1 : 0).doClick();
		});
		// Lets 0.1 s of game time pass so the game acts on the answer.
		gameTime(0.1f);
		return pre[0];
	}

	private static <T> List<T> find(Component c, Class<T> type, List<T> out) {
		if (type.isInstance(c)) {
			out.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				find(child, type, out);
			}
		}
		return out;
	}

	private static List<Actor> actors() {
		List<Actor> out = new ArrayList<>();
		collect(RalriNoMain.game.screenCover.getStage().getRoot(), out);
		return out;
	}

	private static void collect(Actor a, List<Actor> out) {
		// Hidden actors and their subtrees are skipped, so shows and label see only what is
		// visible on the cover stage.
		if (!a.isVisible()) {
			return;
		}
		out.add(a);
		if (a instanceof Group) {
			for (Actor child : ((Group) a).getChildren()) {
				collect(child, out);
			}
		}
	}

	private static boolean shows(Texture t) {
		for (Actor a : actors()) {
			// Only Image actors count, matched by the identity of their region's texture.
			Drawable d = a instanceof Image ? ((Image) a).getDrawable() : null;
			if (d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion().getTexture() == t) {
				return true;
			}
		}
		return false;
	}

	private static boolean label(String end) {
		for (Actor a : actors()) {
			if (a instanceof Label && ((Label) a).getText().toString().endsWith(end)) {
				return true;
			}
		}
		return false;
	}

	private static ChangeWindow change() {
		// Only top-level stage actors are searched, giving null when none is a ChangeWindow.
		for (Actor a : RalriNoMain.game.screenCover.getStage().getActors()) {
			if (a instanceof ChangeWindow) {
				return (ChangeWindow) a;
			}
		}
		return null;
	}
}
