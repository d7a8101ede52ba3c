/*
 * Drives the stage and map selector by touch and back key, and checks the stage-open rules in
 * DataFile. a_selectStageAndMapThenShop ends in the shop, b_openMapRules works on the open counts
 * that test set up, and c_rebuiltMapBoardsFreeTheirFonts returns from the shop to rebuild the map
 * boards. Name order is kept because each test relies on the state the last one left. swipe drags
 * at a fixed height and then waits for the stage boards to stop moving.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.*;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SelectTest {

	@BeforeClass
	public static void boot() throws Exception {
		toCover(true);
	}

	@AfterClass
	public static void end() throws Exception {
		stop();
	}

	/** Stage window (swipe, locked stage), map window (open maps, preselection, grade), back paths, on to the shop. */
	@Test
	public void a_selectStageAndMapThenShop() throws Exception {
		// Tapping (400, 90) on the cover opens the selector; the shop tests use the same point.
		tap(400, 90);
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		assertEquals(0, ScreenSelectWorld.currentStage);
		swipe(600, 300);
		assertEquals(1, ScreenSelectWorld.currentStage);
		// At this point stage 1 has not been opened, so tapping (705, 36) keeps the stage window.
		tap(705, 36);
		assertEquals(ScreenSelectWorld.STATE_STAGE, world().getState());
		swipe(200, 500);
		assertEquals(0, ScreenSelectWorld.currentStage);
		gl(() -> {
			// Opens stage 1 with two maps, selects stage 0, map 0, and stores grade 0 for it,
			// which b[0] must then show as the S image.
			DataFile.updateSL(1, 2);
			DataStage.setMap(0, 0);
			DataFile.setClass(0);
		});
		tap(705, 36);
		assertEquals(ScreenSelectWorld.STATE_MAP, world().getState());
		// Board names read "selected,index": at first board 1 is named "1,1", and after a tap on
		// board 0 the names become "1,0" and "0,1".
		Actor[] b = (Actor[]) get(get(world(), "sMapWindow"), "sMapBoards");
		assertEquals("1,1", b[1].getName());
		assertEquals(1, DataStage.getMap());
		assertSame(GameAssets.getInstance().tFinishGradeS, tex((Image) get(b[0], "imgClass")));
		assertNull(get(b[1], "imgClass"));
		tapActor(b[2]);
		assertEquals(1, DataStage.getMap());
		tapActor(b[0]);
		assertEquals(0, DataStage.getMap());
		assertEquals("1,0", b[0].getName());
		assertEquals("0,1", b[1].getName());
		// Key code 4 is the Android back key; from the map window it returns to the stage window.
		key(4);
		assertEquals(ScreenSelectWorld.STATE_STAGE, world().getState());
		tap(705, 36);
		assertEquals(ScreenSelectWorld.STATE_MAP, world().getState());
		// (41, 442) steps back one level each time: from the map window to the stage window, then
		// to the cover.
		tap(41, 442);
		assertEquals(ScreenSelectWorld.STATE_STAGE, world().getState());
		tap(41, 442);
		waitScreen(ScreenType.COVER, ScreenCover.class);
		tap(400, 90);
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		tap(705, 36);
		Actor m = ((Actor[]) get(get(world(), "sMapWindow"), "sMapBoards"))[1];
		// A point 70,50 inside board 1 is converted to stage coordinates, so the press lands on
		// the board wherever it has been placed.
		Vector2 v = gl(() -> m.localToStageCoordinates(new Vector2(70, 50)));
		down(v.x, v.y);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
		// Back from the shop lands in the selector's map window, not the stage window.
		gl(() -> Gdx.input.getInputProcessor().keyDown(4));
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		assertEquals(ScreenSelectWorld.STATE_MAP, world().getState());
		tap(705, 36);
		waitScreen(ScreenType.SHOP, ScreenShop.class);
	}

	/** Rules: a stage before the open one has all six maps, the open one its open count, later ones none; updateSL only moves forward. */
	@Test
	public void b_openMapRules() throws Exception {
		gl(() -> {
			// Stage 1 is open with two maps, as left by a_selectStageAndMapThenShop.
			assertEquals(1, DataFile.getOpenStageIndex());
			assertEquals(2, DataFile.getCurrentStageLevelNumber(1));
			assertEquals(0, DataFile.getCurrentStageLevelNumber(2));
			// Asking for fewer maps than are already open changes nothing.
			DataFile.updateSL(1, 1);
			assertEquals(2, DataFile.getCurrentStageLevelNumber(1));
			// Opening stage 2 fills stage 1 to all six maps.
			DataFile.updateSL(2, 3);
			assertEquals(2, DataFile.getOpenStageIndex());
			assertEquals(6, DataFile.getCurrentStageLevelNumber(1));
			assertEquals(3, DataFile.getCurrentStageLevelNumber(2));
			assertEquals(0, DataFile.getCurrentStageLevelNumber(3));
			// Going back to stage 1 neither changes stage 2 nor closes it.
			DataFile.updateSL(1, 6);
			assertEquals(3, DataFile.getCurrentStageLevelNumber(2));
		});
	}

	/** Map boards built anew free the old boards' fonts. */
	@Test
	public void c_rebuiltMapBoardsFreeTheirFonts() throws Exception {
		gl(() -> Gdx.input.getInputProcessor().keyDown(4));
		waitScreen(ScreenType.SELECT_STAGE, ScreenSelectWorld.class);
		// The title bar of the first board is taken before the boards are rebuilt, so afterwards
		// it points at an old board.
		Window bar = (Window) get(((Actor[]) get(get(world(), "sMapWindow"), "sMapBoards"))[0], "winMovingBar");
		key(4);
		tap(705, 36);
		assertEquals(ScreenSelectWorld.STATE_MAP, world().getState());
		// A texture handle of 0 shows that the old board's font texture was disposed when the
		// boards were rebuilt.
		assertEquals(0, (int) gl(() -> bar.getStyle().titleFont.getRegion().getTexture().getTextureObjectHandle()));
	}

	private static ScreenSelectWorld world() {
		return RalriNoMain.game.screenSelectWorld;
	}

	/**
	 * Drags at a height of 240 in ten even steps; from 600 to 300 these are 570, 540 and so on
	 * down to 300.
	 */
	private static void swipe(float x0, float x1) throws Exception {
		down(x0, 240);
		for (int i = 1; i <= 10; i++) {
			drag(x0 + (x1 - x0) * i / 10, 240);
		}
		up(x1, 240);
		waitFor("the stage boards to snap", 5, () -> !(Boolean) get(world().getsStageWindow(), "isStageMove"));
	}
}
