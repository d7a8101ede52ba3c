/*
 * Checks what the Android launcher does with each message the game sends through notify: purchases
 * through EgamePay, exit, more games and a phone call, plus analytics and a channel payment whose
 * records are read back from a binary file. Asserts rely on the call lists the SDK classes record
 * and on DataHero balances taken before and after.
 */
package com.jalnetor.game.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.badlogic.gdx.Gdx;
import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.aiyouxi3nets.stub.EgamePayAdapter;
import com.belsanex.cn.ganga.offline.aiyouxi3nets.stub.SFChannelAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataHero;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Android start under Robolectric: each test launches AndroidLauncher afresh (libGDX's pause
 * hangs once an activity has been resumed twice, and a purchase pauses and resumes it) and drives
 * it through game.notify, as the game's screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private AndroidLauncher app;

	@Before
	public void launch() {
		// Every test starts unpaid with empty call logs. The setup below then records init and the
		// resume calls again, so the expected lists begin with them.
		EgamePay.answerPaid(false);
		EgamePay.calls.clear();
		EgameAgent.calls.clear();
		MobclickAgent.sent.clear();
		app = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// RalriNoMain.create() sets this on a device; no GL surface exists here, so it never runs.
		RalriNoMain.game = app.game;
	}

	private static void idle() {
		// Runs the tasks queued on the main looper, such as work posted by notify and dialog
		// button handlers, so their effects are in place for the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static <T> List<T> tail(List<T> list, int n) {
		// Returns the last n entries, e.g. size 5 and n 2 gives indexes 3 and 4. A larger n makes
		// fromIndex negative, and the call throws.
		return list.subList(list.size() - n, list.size());
	}

	@Test
	public void onCreateWiresSdksAndLibgdx() {
		assertSame(app, AndroidLauncher.instance);
		assertSame(app, Gdx.app);
		assertEquals(Arrays.asList("init"), EgamePay.calls);
		assertEquals(Arrays.asList("updateOnlineConfig", "updateOnlineConfig", "onResume"), MobclickAgent.sent);
		assertSame(app, SFUtilsInterface.getCtx());
	}

	@Test
	public void goldAmountsComeFromDataProperties() {
		assertEquals("25000", app.payGold1Number);
		assertEquals("60000", app.payGold2Number);
		assertEquals("150000", app.payGold3Number);
	}

	@Test
	public void unpaidPurchaseGrantsNothingAndResumes() {
		int gold = DataHero.getGold();
		app.game.notify(null, "金币5元");
		idle();
		// 金币5元 goes out as TOOL9. Unpaid, gold is unchanged, but the activity still pauses and
		// resumes, as both analytics logs show.
		assertEquals(Arrays.asList("init", "pay TOOL9"), EgamePay.calls);
		assertEquals(gold, DataHero.getGold());
		assertEquals(Arrays.asList("onPause", "onResume"), tail(MobclickAgent.sent, 2));
		assertEquals(Arrays.asList("onResume", "onPause", "onResume"), EgameAgent.calls);
	}

	/**
	 * Buys with the stand-in set to pay. The grant runs up to its reward popup, whose textures
	 * create() loads, so it stops there.
	 */
	private void buyPaid(String purchase, String toolsAlias) {
		EgamePay.answerPaid(true);
		app.game.notify(null, purchase);
		// A grant reaches the reward popup, whose textures were never loaded here. So an
		// IllegalArgumentException is accepted only when GameWindow.createShow is on its stack,
		// and other exceptions propagate.
		try {
			idle();
		} catch (IllegalArgumentException e) {
			assertTrue(Arrays.toString(e.getStackTrace()).contains("GameWindow.createShow"));
		}
		// These are checked after the catch, so the pay call and the Payed_ event must be recorded
		// before the popup fails.
		assertEquals(Arrays.asList("init", "pay " + toolsAlias), EgamePay.calls);
		assertTrue(MobclickAgent.sent.get(MobclickAgent.sent.size() - 1).startsWith("onEvent Payed_"));
	}

	@Test
	public void paidDiamondPurchaseGrants() {
		int money = DataHero.getMoney();
		buyPaid("充值5元", "TOOL12");
		// 充值5元 is TOOL12 and adds 50 money.
		assertEquals(money + 50, DataHero.getMoney());
	}

	@Test
	public void paidGoldPurchaseGrantsTheDataPropertiesAmount() {
		int gold = DataHero.getGold();
		buyPaid("金币5元", "TOOL9");
		assertEquals(gold + 25000, DataHero.getGold());
	}

	@Test
	public void analyticsReachUmeng() {
		// Level indexes (0, 2, 3) appear as level_0-2-3 for the page start, and lowered by one, as
		// level_-1-1-2, for the LevelStart event. The skill upgrade gives Update_1-4 both before
		// and after Update_Gold_1-4.
		com.ralrino.android_projecta28.YouMeng.各关卡游戏次数(0, 2, 3);
		com.ralrino.android_projecta28.YouMeng.使用金币升级技能(1, 4);
		assertEquals(Arrays.asList("onPageStart level_0-2-3", "onEvent LevelStart_level_-1-1-2", "onEvent Update_1-4",
				"onEvent Update_Gold_1-4", "onEvent Update_1-4"), tail(MobclickAgent.sent, 5));
	}

	@Test
	public void exitCancelledKeepsRunning() {
		app.game.notify(null, "SYSTEM_EXIT");
		assertEquals(Arrays.asList("init", "exit"), EgamePay.calls);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button must close the dialog without finishing the activity or replacing
		// Gdx.app.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(app.isFinishing());
		assertSame(app, Gdx.app);
	}

	@Test
	public void moreGamesGoesToEgame() {
		app.game.notify("", "更多游戏");
		assertEquals(Arrays.asList("init", "moreGame"), EgamePay.calls);
	}

	@Test
	public void serverCallsThePhoneNumber() {
		app.game.notify(null, "server");
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + app.getString(R.string.phone), call.getData().toString());
	}

	@Test
	public void channelPaymentConfirmedAndCancelled() throws Exception {
		final StringBuilder results = new StringBuilder();
		SFIPayResultListener listener = new SFIPayResultListener() {
			public void onSuccess(String msg) {
				results.append(msg).append(' ');
			}

			public void onFailed(String msg) {
				results.append(msg).append(' ');
			}

			public void onCanceled(String msg) {
				results.append(msg).append(' ');
			}
		};
		File records = new File(app.getFilesDir(), SFUtilsInterface.RECORDS_FILE);
		records.delete();
		EgamePayAdapter pay = (EgamePayAdapter) new SFChannelAdapter().getPayAdapter();
		// Item 9 is the 金币5元 offer, sent to EgamePay as TOOL9.
		pay.pay(app, "9", listener);
		pay.showUI(app);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("金币5元，5.00元", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		pay.showUI(app);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// Over the confirm and the cancel, two failures and then one cancel are reported, and
		// EgamePay is asked to pay twice.
		assertEquals("FAILED FAILED CANCEL ", results.toString());
		assertEquals(Arrays.asList("init", "pay TOOL9", "pay TOOL9"), EgamePay.calls);

		// Three records: two failures with the stand-in's error code, then the cancel.
		ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(records.toPath()));
		// Each record holds int 118, int length, long user id, int 9, int 2, the short-prefixed
		// UTF-8 channel name, int 500, short 65535 read as -1, a long time within a minute of now,
		// and the short-prefixed message.
		for (String msg : new String[] { "-1", "-1", "CANCEL" }) {
			int start = in.position();
			assertEquals(118, in.getInt());
			int length = in.getInt();
			assertEquals(APaymentUnity.getUserId(app), in.getLong());
			assertEquals(9, in.getInt());
			assertEquals(2, in.getInt());
			assertEquals("aiyouxi3nets", utf8(in));
			assertEquals(500, in.getInt());
			assertEquals((short) 65535, in.getShort());
			assertTrue(Math.abs(System.currentTimeMillis() - in.getLong()) < 60000);
			assertEquals(msg, utf8(in));
			// The length counts the bytes after the two leading ints, so it equals the record size
			// minus 8.
			assertEquals(in.position() - start - 8, length);
		}
		assertFalse(in.hasRemaining());
	}

	private static String utf8(ByteBuffer in) {
		// Reads a short byte count, then that many UTF-8 bytes. A count above 32767 reads as
		// negative, and the array creation throws.
		byte[] bytes = new byte[in.getShort()];
		in.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
