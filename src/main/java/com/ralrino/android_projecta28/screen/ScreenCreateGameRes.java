/*
 * Loading screen that shows a looping spine animation and touch particles while the GameAssets
 * asset manager loads, then builds game resources and fades to the next screen. render waits until
 * the manager reports done and the animation has completed a loop. It then loads the created
 * assets, runs SubRes.createRes, registers a Float tween accessor and formats the data file. It
 * goes to the daily reward screen when ScreenDay.toState() reports a new day and DataFile.isDay()
 * is false, and to the cover screen otherwise; either screen is created on RalriNoMain.game only
 * if it is still null.
 */
package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.Actor.FloatAccessor;
import com.ralrino.android_projecta28.Actor.MouseParticle;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.sub.SubRes;
import com.ralrino.android_projecta28.tools.TransitionScreenFade;
import com.ralrino.android_projecta28.tools.RalriNoScreen;

public class ScreenCreateGameRes extends RalriNoScreen{
	
	private boolean isCgFinish;
	private MouseParticle pPoolHelper;
	private UISpine spineLoading;
	
	public ScreenCreateGameRes() {
		resize(800, 480);
		create();
	}
	
	private void create() {
		GameAssets.getInstance().preCreateGameRes();
		isCgFinish = false;
		pPoolHelper = new MouseParticle();
		spineLoading = new UISpine("loading");
		spineLoading.setAnimation(0, "start", true);
		spineLoading.setPosition(400, 240);
		spineLoading.setTimeScale(1.2f);
		spineLoading.addListener(new AnimationState.AnimationStateListener() {
			@Override
			public void start(int trackIndex) {}
			
			@Override
			public void event(int trackIndex, Event event) {}
			
			@Override
			public void end(int trackIndex) {}

			@Override
			public void complete(int trackIndex, int loopCount) {
				// Fires at the end of each animation loop, so the screen stays up for at least one
				// full cycle.
				isCgFinish = true;
			}
		});
		stage.addActor(spineLoading);
		stage.addActor(pPoolHelper);
		stage.addListener(pPoolHelper.getListener());
	}
	
	private void createGameRes() {
		SubRes.createRes();
		Tween.registerAccessor(Float.class, new FloatAccessor());
	}
	
	@Override
	public void render(float delta) {
		super.render(delta);
		// update() sits left of && so it runs every frame and loading keeps advancing while the
		// animation plays; the flag is cleared at once so the next frames skip this block until
		// another loop completes.
		if (GameAssets.getInstance().assetManager.update() && isCgFinish) {
			isCgFinish = false;
			GameAssets.getInstance().loadCreateGameRes();
			createGameRes();
			DataFile.formatFile();
			// toState() runs first and stores today's day of year as a side effect, whether or not
			// the day screen is chosen.
			if(ScreenDay.toState()&&!DataFile.isDay()){
				if(RalriNoMain.game.screenDay==null){
					RalriNoMain.game.screenDay = new ScreenDay() {
						@Override
						public void notify(String msg) {
							if (msg.equals("SYSTEM_EXIT")) {
								RalriNoMain.game.notify(null,msg);
							}
						};
					};
				}
				new TransitionScreenFade().transition(RalriNoMain.game.getScreen(), RalriNoMain.game.screenDay);
			}else{
				if(RalriNoMain.game.screenCover==null) {
					RalriNoMain.game.screenCover = new ScreenCover() {
						@Override
						public void notify(String msg) {
							if (msg.equals("SYSTEM_EXIT")) {
								RalriNoMain.game.notify(null, msg);
							}
						}
					};
				}
				RalriNoMain.screenType = RalriNoMain.ScreenType.COVER;
				new TransitionScreenFade().transition(RalriNoMain.game.getScreen(),RalriNoMain.game.screenCover);
			}
		}
	}
	
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		pPoolHelper.dispose();
		spineLoading.dispose();
	}
	
}
