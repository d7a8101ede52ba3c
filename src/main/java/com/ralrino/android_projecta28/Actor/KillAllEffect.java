/*
 * Plays a two-second burst of 20 kill effects at random spots, starting them one after another,
 * then hides itself and sends a "complete" event through notify. play resets the run and starts
 * it, and act drives both the staggered starts and each effect's animation.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.tools.IBsuEvent;

public class KillAllEffect extends Group implements Disposable, IBsuEvent {
	/** 效果数组 **/
	private Array<SingleKillEffect> effects = new Array<SingleKillEffect>();
	private boolean isPlay;
	private float time;

	/**
	 * Effects started per second: effect i starts at time i / 15, so the last of the 20 starts
	 * after about 1.27 s.
	 */
	private float space = 15;

	public KillAllEffect() {
		for (int i = 0; i < 20; i++) {
			effects.add(new SingleKillEffect());
		}

		setBounds(0, 0, RalriNoMain.screenWidth, RalriNoMain.screenHeight);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isPlay) {
			for (int i = 0; i < effects.size; i++) {
				effects.get(i).draw(batch, 1);
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isPlay) {
			if (time >= 2) {
				isPlay = false;
				setVisible(false);
				notify(this, "complete");
			} else {
				time += delta;
				// Only the index reached by time * space in this frame is checked; for example,
				// time 0.5 gives index 7.
				if (time * space < effects.size) {
					if (!effects.get((int) (time * space)).isPlaying()) {
						effects.get((int) (time * space)).setPlaying(true);
					}
				}

				for (int i = 0; i < effects.size; i++) {
					effects.get(i).act(delta);
				}
			}
		}
	}

	@Override
	public void notify(Object object, String event) {
	}

	public void play() {
		setVisible(true);
		time = 0;
		isPlay = true;
		for (int i = 0; i < effects.size; i++) {
			effects.get(i).setPlaying(false);
			// x stays 130 units inside each screen edge, and y falls between 130 and 270.
			effects.get(i).setPosition(MathUtils.random(130, RalriNoMain.screenWidth - 130), MathUtils.random(130, 270));
		}
		// The first effect starts at once instead of waiting for act.
		effects.get(0).setPlaying(true);
	}

	@Override
	public void dispose() {
		for (int i = 0; i < effects.size; i++) {
			effects.get(i).dispose();
		}
		effects.clear();
	}

}
