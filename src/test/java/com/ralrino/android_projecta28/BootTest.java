/*
 * Boots the desktop game through GameRun and checks the daily bonus. On the first full boot the
 * bonus shows, and two taps claim it, adding 1000 gold and moving the day counter to 2. A same-day
 * restart then goes straight to the cover.
 */
package com.ralrino.android_projecta28;

import static com.ralrino.android_projecta28.GameRun.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.ScreenCover;
import com.ralrino.android_projecta28.screen.ScreenDay;
import com.ralrino.android_projecta28.screen.ScreenLogo;

public class BootTest {

	/**
	 * The game closed while the logo shows; logo (one disposed during its three-second pause),
	 * loading, the daily bonus on a new day; the next start the same day goes to the cover.
	 */
	@Test
	public void dailyBonusOnceADayThenCover() throws Exception {
		start();
		stop();
		start();
		gl(() -> new ScreenLogo().dispose());
		waitScreen(null, ScreenDay.class);
		int gold = DataHero.getGold();
		settle();
		tap(402, 94);
		settle();
		tap(399, 154);
		waitScreen(ScreenType.COVER, ScreenCover.class);
		assertEquals(gold + 1000, DataHero.getGold());
		assertEquals(2, ScreenDay.getDay());
		stop();

		// Gold is zeroed only in memory, so the restart must reload the saved total.
		DataHero.setGold(0);
		restart();
		waitScreen(ScreenType.COVER, ScreenCover.class);
		assertEquals(gold + 1000, DataHero.getGold());
		assertEquals(2, ScreenDay.getDay());
		stop();
	}
}
