/*
 * Exercises the wall-life, dialogue and losing paths of one fight started in boot with the
 * tutorials done. The tests run in name order and share the fight: a_ buys the wall back, b_
 * closes a dialogue, c_ and d_ lose and revive, and e_ loses again and retries to the shop. f_
 * then starts a new fight and uses up its revives. Tapping a revive offer only sends its price
 * message, so the paid revive is made by calling game.fuhuo() directly. The price doubles with
 * each revive in a fight, 2, 4, 8, and none is offered after three.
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

import com.ralrino.android_projecta28.Actor.FuHuoButton;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.sub.SubDialogue;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoseTest {
	@BeforeClass
	public static void boot() throws Exception {
		toCover(true);
		toShop();
		startFight();
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** Buy life: HP+ then yes refills the wall for 2 diamonds; a full wall ignores HP+; short of diamonds yes opens the diamond bank. */
	@Test
	public void a_buyLife() throws Exception {
		int max = DataHero.getWallLifeMax();
		gl(() -> {
			// Money 5 covers one 2-diamond refill and leaves 3; the wall starts 10 short.
			DataHero.setMoney(5);
			DataHero.setWallLife(max - 10);
		});
		// (228,435) is HP+.
		tap(228, 435);
		waitState(STATE.PAY_LIFE, 5);
		tapTex(res().tStandardConfirmYesButton);
		waitState(STATE.GAME, 5);
		assertEquals(3, DataHero.getMoney());
		assertEquals(max, DataHero.getWallLife());
		assertTrue(sent.contains("各关卡生命恢复次数"));
		// With the wall full again, HP+ must leave the state at GAME.
		tap(228, 435);
		assertEquals(STATE.GAME, state());
		gl(() -> {
			// With 1 diamond, below the price of 2, yes opens the diamond bank instead. Money and
			// wall stay unchanged, closing the bank returns to PAY_LIFE, and no goes back to the
			// game.
			DataHero.setMoney(1);
			DataHero.setWallLife(max - 10);
		});
		tap(228, 435);
		waitState(STATE.PAY_LIFE, 5);
		tapTex(res().tStandardConfirmYesButton);
		settle();
		assertEquals(1, DataHero.getMoney());
		assertEquals(max - 10, DataHero.getWallLife());
		tapTex(res().tWindowClose);
		settle();
		assertEquals(STATE.PAY_LIFE, state());
		tapTex(res().tStandardConfirmNoButton);
		waitState(STATE.GAME, 5);
		assertEquals(max - 10, DataHero.getWallLife());
	}

	/** Dialogue: setDialogue shows the board in DIALOGUE; a tap closes it back to the game. */
	@Test
	public void b_dialogue() throws Exception {
		gl(() -> SubDialogue.setDialogue("小心！"));
		waitState(STATE.DIALOGUE, 5);
		assertTrue(SubDialogue.isDialogue());
		tap(400, 240);
		waitState(STATE.GAME, 5);
		assertFalse(SubDialogue.isDialogue());
	}

	/** Lose: the enemies bring the wall to 0, the level failure goes out and the lose board offers a revive for 2 yuan. */
	@Test
	public void c_wallFallsToLose() throws Exception {
		// With a wall of 1, the first enemy hit ends it; the test allows up to 90 s for that.
		gl(() -> DataHero.setWallLife(1));
		waitState(STATE.LOSE, 90);
		assertEquals(0, DataHero.getWallLife());
		assertTrue(sent.contains("各关卡失败次数"));
		assertEquals(2, reviveButton().price);
	}

	/** Revive: the offer goes out as 复活2元 and grants nothing unpaid; the paid revive refills the wall and resumes. */
	@Test
	public void d_revive() throws Exception {
		settle();
		// The tap only sends the offer; 0.2 s later the board is still LOSE and the wall still 0.
		tapActor(reviveButton());
		assertEquals("复活2元", sent.get(sent.size() - 1));
		gameTime(0.2f);
		assertEquals(STATE.LOSE, state());
		assertEquals(0, DataHero.getWallLife());
		gl(() -> RalriNoMain.game.fuhuo());
		waitState(STATE.GAME, 5);
		assertEquals(DataHero.getWallLifeMax(), DataHero.getWallLife());
		// fuhuoCishu counts revives in this fight. After one, no revive button remains on the
		// stage.
		assertEquals(1, ScreenStandard.fuhuoCishu);
		assertNull(reviveButton());
	}

	/** The next loss offers 4 yuan; retry goes to the shop. */
	@Test
	public void e_loseAgainThenRetry() throws Exception {
		loseNow();
		assertEquals(4, reviveButton().price);
		settle();
		tapActor(reviveButton());
		assertEquals("复活4元", sent.get(sent.size() - 1));
		tapTex(res().tFinishRetryBtReady);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
	}

	/** A new fight starts again at 2 yuan; the third revive costs 8, after three none is offered; select map opens the map window. */
	@Test
	public void f_reviveLimitThenSelectMap() throws Exception {
		startFight();
		assertEquals(0, ScreenStandard.fuhuoCishu);
		// startFight reset the count to 0; setting it to 2 jumps straight to the third revive's
		// price of 8.
		gl(() -> ScreenStandard.fuhuoCishu = 2);
		loseNow();
		assertEquals(8, reviveButton().price);
		settle();
		tapActor(reviveButton());
		assertEquals("复活8元", sent.get(sent.size() - 1));
		gl(() -> RalriNoMain.game.fuhuo());
		waitState(STATE.GAME, 5);
		loseNow();
		// After a third revive the button is still there but hidden, and tapping it sends nothing.
		FuHuoButton b = reviveButton();
		assertFalse(b.isVisible());
		settle();
		int n = sent.size();
		tapActor(b);
		assertEquals(n, sent.size());
		tapTex(res().tFinishSelectMapBtReady);
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		assertEquals(ScreenSelectWorld.STATE_MAP, ScreenSelectWorld.getInstance().getState());
	}

	private static void loseNow() throws Exception {
		// Hurts by the whole remaining wall, which ends the fight at once.
		gl(() -> DataHero.setHurt(DataHero.getWallLife()));
		waitState(STATE.LOSE, 5);
	}

	private static FuHuoButton reviveButton() throws Exception {
		// Searches the main stage for the revive button; gives null when there is none.
		return findClass(ScreenStandard.getInstance().getMain().getStage(), FuHuoButton.class);
	}
}
