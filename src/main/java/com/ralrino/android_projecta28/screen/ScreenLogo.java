/*
 * Shows a static logo image for a pause of 3 delta units, then replaces it with a Spine skeleton
 * animation played once and, when that animation completes, switches the game to the
 * CREATE_GAME_RES state. The timeline is advanced only from render, so nothing happens while
 * render is not called. The skeleton is never added to the stage; render acts it and draws it with
 * the stage's batch after the stage itself, so it appears on top.
 */
package com.ralrino.android_projecta28.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.tools.RalriNoScreen;

public class ScreenLogo extends RalriNoScreen implements Disposable {
	
	private Texture			logo;
	private Image			logo_s;
	
	private Timeline tLogo;
	private UISpine spineLogo;
	
	public ScreenLogo(){
		resize(800, 480);
		create();
	}
	
	private void create() {

		logo = new Texture("temp/logo_s.png");
		logo_s =  new Image(logo);

		tLogo = Timeline.createSequence()
				.pushPause(3)
				.push(Tween.call(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					logo_s.remove();
					// spineLogo stays null until this callback runs, so render and dispose must
					// check for null.
					spineLogo = new UISpine("skeleton");
					// Passing false plays the animation once, so complete below fires once and
					// drives the screen change.
					spineLogo.setAnimation(0, "animation", false);
					spineLogo.setPosition(400, 140);
					spineLogo.addListener(new AnimationState.AnimationStateListener() {
						@Override
						public void start(int trackIndex) {
						}
						@Override
						public void event(int trackIndex, Event event) {
						}
						@Override
						public void complete(int trackIndex, int loopCount) {
							// animation complete go next
							RalriNoMain.game.setState(RalriNoMain.ScreenType.CREATE_GAME_RES);
						}
						@Override
						public void end(int trackIndex) {
						}
					});
				}
			}))
		;
		
		// start only arms the sequence; the 3-unit pause counts down as render passes delta to
		// update.
		tLogo.start();
		
		stage.addActor(logo_s);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (spineLogo != null) {
			spineLogo.dispose();
		}
		logo.dispose();
		tLogo.kill();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		tLogo.update(delta);
		if (spineLogo != null) {
			spineLogo.act(delta);
			stage.getBatch().begin();
			spineLogo.draw(stage.getBatch(), 1);
			stage.getBatch().end();
			}
	}

}
