/*
 * Shop screen that shows either a weapon or an upgrade sub-view, chosen by a static state. Each
 * setState call builds a fresh sub-view object, has it add its UI to the stage and routes input to
 * the stage; render then draws only the sub-view for the current state. The instance, the state
 * and both sub-views are static, so other code reaches them through the static getters.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.sub.SubShopUpgrade;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.tools.RalriNoScreen;

public class ScreenShop extends RalriNoScreen {

	private static SubShopUpgrade	mainUpgrade;
	private static SubShopWeapon		mainWeapon;
	private static ScreenShop instance;
	private static STATE state;
	
	public enum STATE{
		WEAPON,
		UPGRADE
	}

	public ScreenShop() {
		resize(800, 480);

		instance = this;
		mainWeapon = new SubShopWeapon();
		mainUpgrade = new SubShopUpgrade();
		setState(STATE.WEAPON);
		GameAssets.getInstance().musicPlay(GameAssets.MUSIC_COVER);
	}

	public static ScreenShop get() {
		return instance;
	}

	public static STATE getState() {
		return state;
	}
	
	public static SubShopUpgrade getUpgrade() {
		return mainUpgrade;
	}
	
	public static SubShopWeapon getWeapon() {
		return mainWeapon;
	}
	
	@Override
	public void dispose() {
		super.dispose();
		mainWeapon.dispose();
		mainUpgrade.dispose();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		switch (state) {
		case WEAPON:
			mainWeapon.draw(RalriNoMain.gameG);
			break;
		case UPGRADE:
			mainUpgrade.draw(RalriNoMain.gameG);
			break;
		}
	}

	/**
	 * Switching state replaces the sub-view object rather than reusing the earlier one.
	 */
	public void setState(STATE state) {
		ScreenShop.state = state;
		switch (state) {
		case WEAPON:
			mainWeapon = new SubShopWeapon();
			mainWeapon.createMain(stage);
			Gdx.input.setInputProcessor(stage);
			break;
		case UPGRADE:
			mainUpgrade = new SubShopUpgrade();
			mainUpgrade.createMain(stage);
			Gdx.input.setInputProcessor(stage);
			break;
		}
	}

	@Override
	public void show() {
		super.show();
		Gdx.input.setInputProcessor(stage);
	}

}
