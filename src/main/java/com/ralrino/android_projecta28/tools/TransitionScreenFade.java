/*
 * Fades the old screen's buffer out over one second and then fades the new one in over one second.
 * After a 0.2-second pause, a callback makes s_in the game's screen. That callback sends
 * "complete" to completeEvent, then resets and disposes the transition. Each frame, render
 * composites both buffers using each sprite's colour and alpha.
 */
package com.ralrino.android_projecta28.tools;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.ralrino.android_projecta28.RalriNoMain;

/***
 * 渐变移除当前场景,渐变出现新场景
 */
public class TransitionScreenFade extends Transition {

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	protected void doTransition() {
		// s_in.show runs only in the callback at the end of the fade.
		s_in.hide();
		currFBOSprite.setColor(currFBOSprite.getColor().r,
				currFBOSprite.getColor().g, currFBOSprite.getColor().b, 1);
		currFBOSprite.setScale(1, -1);
		nextFBOSprite.setColor(nextFBOSprite.getColor().r,
				nextFBOSprite.getColor().g, nextFBOSprite.getColor().b, 0);
		nextFBOSprite.setScale(1, -1);

		// In a sequence each step waits for the previous one, so the callback fires about 2.2
		// seconds after start.
		tl_transation = Timeline
				.createSequence()
				.push(Tween.to(currFBOSprite, SpriteAccessor.BLENDING, 1f).target(0))
				.push(Tween.to(nextFBOSprite, SpriteAccessor.BLENDING, 1f).target(1))
				.pushPause(0.2f)
				.push(Tween.call(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						// Order: hide the old screen, switch and show the new one, notify, then
						// dispose. Dispose releases s_out and currFBO and hands nextFBO to
						// disposeFBO.
						s_out.hide();
						RalriNoMain.game.setScreen(s_in);
						s_in.show();
						if (completeEvent != null) {
							completeEvent
									.notify(TransitionScreenFade.this, "complete");
						}
						TransitionScreenFade.this.reset();
						TransitionScreenFade.this.hide();
						TransitionScreenFade.this.dispose();

					}
				})).start(manager);

	}

	// 绘制场景切换渲染
	@Override
	public void render(float delta) {
		// super.render refreshes both buffers first. The clear comes after that, so the frame
		// shows only the two composited layers.
		super.render(delta);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (currFBOSprite != null) {
			batch.begin();
			batch.setColor(currFBOSprite.getColor().r,
					currFBOSprite.getColor().g, currFBOSprite.getColor().b,
					currFBOSprite.getColor().a);
			// Only the sprite's colour is used. The texture is drawn directly at full window size,
			// with flipY set to draw it upright.
			batch.draw(currFBOSprite.getTexture(), 0, 0,
					Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0,
					Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false,
					true);
			batch.end();
		}

		if (nextFBOSprite != null) {
			batch.begin();
			batch.setColor(nextFBOSprite.getColor().r,
					nextFBOSprite.getColor().g, nextFBOSprite.getColor().b,
					nextFBOSprite.getColor().a);
			batch.draw(nextFBOSprite.getTexture(), 0, 0,
					Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0,
					Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false,
					true);

			batch.end();
		}
	}
}
