/*
 * Plays one map to its end and checks what each finishing stage pays and stores. Boot gives
 * 1000000 gold and equips weapon 14 at level 5 in slot 1, then starts the fight with the map
 * locked. The tests run in name order through boss death, the reward window, the cards, the win
 * board and a restart. Each test begins in the state the previous one left, and grade and gold
 * pass values from d_winContinue to the restart check.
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

import com.ralrino.android_projecta28.Actor.GameFinishCard;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.sub.SubReward;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FinishTest {
	/**
	 * Set by d_winContinue and compared after the restart in e_restartKeepsGradeAndMap.
	 */
	private static int grade, gold;

	@BeforeClass
	public static void boot() throws Exception {
		toCover(true);
		toShop();
		gl(() -> {
			DataHero.setGold(1000000);
			DataGame.setWeaponBuy(14, true, false);
			DataGame.setWeapon_level(14, 5, false);
			GameGun.setEquip(1, 14, false);
		});
		startFight();
		gl(() -> LayerGameUI.setMapLock(true));
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** Boss: shooting enemy 16 leaves a reward; the boss's death finishes the map and the victory overlay runs (CONTINUE). */
	@Test
	public void a_bossDeathFinishesMap() throws Exception {
		spawn(16, 2, 1);
		spawnBoss();
		// Shoots at any target for up to 90 s, until the victory overlay's CONTINUE state is
		// reached.
		shoot("enemy 16 and the boss", 90, FightKit::target, false, () -> ScreenStandard.getState() == STATE.CONTINUE);
		assertTrue(gl(DataMap::isFinish));
		assertEquals(1, (int) gl(() -> SubReward.getData().size));
		// Among the enemies seen, one must be of type 31 with isEnemy false.
		assertTrue(gl(() -> seen.stream().anyMatch(e -> e.getType() == 31 && !e.isEnemy())));
	}

	/** Reward window: after the overlay the rolled box is shown; confirming pays it and opens the cards. */
	@Test
	public void b_rewardWindowPays() throws Exception {
		waitState(STATE.REWARD, 10);
		int id = SubReward.getData().get(0), g = DataHero.getGold(), m = DataHero.getMoney();
		settle();
		tapTex(res().tDayBonusBtnWait);
		waitState(STATE.CARD, 10);
		// Pay table by reward id: ids 0 to 2 add 10, 50 or 100 gold, and ids 3 to 5 add 1, 2 or 5
		// money. For example, id 4 leaves gold unchanged and adds 2 money.
		int[] pay = { 10, 50, 100, 1, 2, 5 };
		assertEquals(g + (id < 3 ? pay[id] : 0), DataHero.getGold());
		assertEquals(m + (id < 3 ? 0 : pay[id]), DataHero.getMoney());
	}

	/** Cards: the picked card pays one of the two small amounts into cardGold; get-all only sends its purchase; back goes to WIN. */
	@Test
	public void c_pickCard() throws Exception {
		tapTex(res().tCardBoard2);
		int c = GameFinishCard.cardGold;
		// The picked card must fall in one of two ranges, 500 to 800 or 1500 to 2000.
		assertTrue("card " + c, c >= 500 && c <= 800 || c >= 1500 && c <= 2000);
		settle();
		tapTex(res().tDayBtnConfirmWait);
		settle();
		tapTex(res().tCardGetAllReady);
		// Get-all only sends its message: the card gold and the CARD state stay as they were.
		assertEquals("翻牌获取全部", sent.get(sent.size() - 1));
		assertEquals(c, GameFinishCard.cardGold);
		assertEquals(STATE.CARD, state());
		tapTex(res().tCardBack);
		waitState(STATE.WIN, 5);
	}

	/** Win: the grade follows the wall percent and is stored; continue pays kills x wall% + card gold, opens the next map and saves. */
	@Test
	public void d_winContinue() throws Exception {
		// Integer percent, so 850 of 1000 gives 85, which is grade 2. The grade must already be
		// stored for stage 0, map 0.
		int p = DataHero.getWallLife() * 100 / DataHero.getWallLifeMax();
		grade = p >= 96 ? 0 : p >= 90 ? 1 : p >= 80 ? 2 : p >= 70 ? 3 : p >= 60 ? 4 : 5;
		assertEquals(grade, (int) gl(() -> DataFile.getClass(0, 0)));
		// Computed on the render thread before continuing, because the values are read before the
		// screen changes. Kills are multiplied before dividing: 40 kills at 850/1000 gives 34,
		// plus the card gold.
		int win = gl(() -> DataMap.getMapKill() * DataHero.getWallLife() / DataHero.getWallLifeMax()) + GameFinishCard.cardGold;
		int g = DataHero.getGold(), m = DataHero.getMoney();
		settle();
		tapTex(res().tStandardContinueReady);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		gold = DataHero.getGold();
		assertEquals(g + win, gold);
		assertTrue(DataHero.getMoney() - m == 0 || DataHero.getMoney() - m == 1);
		assertTrue(sent.contains("各关卡通关次数"));
		assertEquals(1, DataStage.getMap());
		// Continuing must have moved to map 1 and opened stage level 2.
		assertEquals(2, (int) gl(() -> DataFile.getCurrentStageLevelNumber(1)));
	}

	/** After a restart the cleared map's grade, the opened map and the won gold are still there. */
	@Test
	public void e_restartKeepsGradeAndMap() throws Exception {
		// Gold is zeroed only in memory after the thread stops, so the value read after the
		// restart must come from the save. restart keeps the same home folder.
		stop();
		DataHero.setGold(0);
		restart();
		waitScreen(ScreenType.COVER, ScreenCover.class);
		assertEquals(grade, (int) gl(() -> DataFile.getClass(0, 0)));
		assertEquals(2, (int) gl(() -> DataFile.getCurrentStageLevelNumber(1)));
		assertEquals(gold, DataHero.getGold());
	}

}
