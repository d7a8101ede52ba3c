/*
 * Fades a screenshot out over the live frame: createScreenEffect grabs ScreenTools.getScreenShot()
 * and queues a 0.5 s fade, and draw, called each frame inside an open batch, advances and draws
 * the image until the final runnable clears isOn.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class EffectScreen {

	private static boolean isOn;
	private static Image imgBuffer;

	public static void createScreenEffect() {
		isOn = true;
		imgBuffer = ScreenTools.getScreenShot();
		imgBuffer.addAction(Actions.repeat(1, Actions.sequence(
				Actions.alpha(1, 0),
				Actions.alpha(0, 0.5f),
				new RunnableAction() {
					public void run() {
						isOn = false;
					}
				})));
	}

	public static void draw(Batch batch) {
		if (isOn) {
			imgBuffer.act(Gdx.graphics.getDeltaTime());
			imgBuffer.draw(batch,1);
		}
	}

}
