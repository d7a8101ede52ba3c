/*
 * Shows a loading screen with a cover animation, a randomly chosen tip picture and text, and a
 * progress bar while the game's assets load through the shared asset manager. create queues the
 * resources and resets stage, hero and reward data. render then pumps the manager each frame and
 * draws the bar from its progress. Once loading ends, render moves the counter from 1 past 100,
 * which triggers a single switch to the standard screen.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.MouseParticle;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.tools.RalriNoScreen;
import com.ralrino.android_projecta28.tools.Util;

/**
 * 加载场景
 */
public class ScreenStandardLoading extends RalriNoScreen {
	private UISpine spineCover;
	private TextureRegion trLoading;
	
	private MouseParticle pPoolHelper;
	/**
	 * Holds 1 while loading, is set to 100 when loading finishes, and is raised to 101 in the same
	 * frame, which releases the one-time switch in render.
	 */
	private int count;
	
	public ScreenStandardLoading() {
		resize(800, 480);
		
		create();
	}

	private Image imgLoadingBack;
	private Image imgReadme;
	private Image imgReadmeText;
	private boolean isTouch;
	private Image imgLoadingTab;
	
	private void create() {
		isTouch = false;
		
		spineCover = new UISpine("cover");
		spineCover.setAnimation(0, "animation", true);
		spineCover.setPosition(400, 240);
		
		GameAssets.getInstance().preGameRes();
		
		pPoolHelper = new MouseParticle();
		
		int x_cent = 400;
		int y_cent = 240;
		
		/** 背景 */
		Image bg = new Image(GameAssets.getInstance().tSLoadingBg);
		bg.setPosition(x_cent - bg.getWidth() / 2, y_cent - bg.getHeight() / 2);
		
		/** 进度条背景 */
		imgLoadingBack = new Image(GameAssets.getInstance().tSLoadingBarBg);
		imgLoadingBack.setPosition(x_cent - imgLoadingBack.getWidth() / 2, 35 - imgLoadingBack.getHeight() / 2);

		/** 加载图及文 */
		int rand = Util.getRandomInt(3);
		imgReadme = new Image(GameAssets.getInstance().tSLoadingImg[rand]);
		imgReadme.setPosition(20, 160);
		imgReadmeText = new Image(GameAssets.getInstance().tSLoadingText[rand]);
		imgReadmeText.setPosition(85, 135);
		
		stage.addActor(spineCover);
		stage.addActor(bg);
		stage.addActor(imgLoadingBack);
		stage.addActor(imgReadme);
		stage.addActor(imgReadmeText);

		DataStage.createRes();
		DataHero.reset();
		SubReward.reset();
		
		// The particle helper is both a stage listener and an actor, so touches on this screen
		// feed it and it draws with the stage.
		stage.addListener(pPoolHelper.getListener());
		stage.addActor(pPoolHelper);
		
		count = 1;
		
		trLoading = new TextureRegion(GameAssets.getInstance().tSLoadingBar);
		imgLoadingTab = new Image(GameAssets.getInstance().tStandardProgressTab);
	}
	
	@Override
	public void dispose() {
		super.dispose();
		spineCover.dispose();
		pPoolHelper.dispose();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		
		if (GameAssets.getInstance().assetManager.getProgress() > 0 && count < 100) {
			getStage().getBatch().begin();
			getStage().getBatch().setColor(1, 1, 1, 1);
			// The bar texture is cut to the loaded fraction in texture coordinates: at progress
			// 0.5 only its left half is drawn.
			trLoading.setRegion(0, 0, GameAssets.getInstance().assetManager.getProgress(), 1);
			getStage().getBatch().draw(trLoading, 
					400 - GameAssets.getInstance().tSLoadingBar.getWidth() / 2, 35 - GameAssets.getInstance().tSLoadingBar.getHeight() / 2);
			// The tab rides the bar's end: with a 600 px bar, its left edge sits at 100, so at
			// progress 0.5 the tab is centred at x 400.
			imgLoadingTab.setPosition(
					400 - GameAssets.getInstance().tSLoadingBar.getWidth() / 2 + GameAssets.getInstance().tSLoadingBar.getWidth() * GameAssets.getInstance().assetManager.getProgress() - imgLoadingTab.getWidth() / 2f, 
					35 - GameAssets.getInstance().tSLoadingBar.getHeight() / 2 + 6 - 15);
			imgLoadingTab.draw(getStage().getBatch(), 1.0f);
			getStage().getBatch().end();
		}
		
		// update keeps loading and returns true once all queued assets are done; it only moves
		// count while count is still 1.
		if (GameAssets.getInstance().assetManager.update() && count == 1) {
			count = 100;
		}
		
		switch (count) {
		case 100:
			count++;
			break;
			
		default:
			break;
		}
		
		// isTouch keeps this block to one run, even though count stays above 100 on later frames.
		if( count > 100 && !isTouch ) {
            //友盟分析
            YouMeng.各关卡游戏次数(0,DataStage.getStage()+1,DataStage.getMap()+1);

			isTouch = true;
			
			GameAssets.getInstance().loadGameRes();
			
			SubSkill.createRes();
			RalriNoMain.game.setState(RalriNoMain.ScreenType.STANDARD);
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_TOUCHTC, false);
		}
	
	}

	@Override
	public void show() {
		super.show();
		
		// Stage input is needed for the particle listener added in create.
		Gdx.input.setInputProcessor(stage);
	}
	
}
