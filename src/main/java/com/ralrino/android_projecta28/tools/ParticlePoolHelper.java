/*
 * Particle actor that keeps its own list of live copies. playAllEffect adds a copy from the pool,
 * act updates the copies and returns finished ones, draw renders them, and dispose frees
 * everything along with the template effect. Copies are drawn at their own coordinates, not at
 * this actor's position, and parentAlpha is not applied.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * An actor that plays copies of one particle effect, taken from a pool. Each playAllEffect starts
 * a new copy at a point; a copy goes back to the pool once it has finished. Whether an effect
 * loops is set in its .p file (continuous emitters run until stopEffect).
 */
public class ParticlePoolHelper extends Actor {
	private ParticleEffect effect;
	private ParticleEffectPool pool;
	/**
	 * Live copies in start order; the last one is the copy moveEffect moves.
	 */
	private Array<PooledEffect> effects = new Array<PooledEffect>();

	/**
	 * @param effectFile the .p file, with or without ".p", such as "temp/particle/mouse/mouse.p"
	 * @param imageDir the folder of its images, with or without the trailing '/'
	 */
	public ParticlePoolHelper(String effectFile, String imageDir) {
		if (!effectFile.endsWith(".p")) {
			effectFile += ".p";
		}
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal(effectFile), Gdx.files.internal(imageDir));
		// The pool starts with room for 1 and keeps at most 16 freed copies. obtain makes a new
		// copy when none is free, so more than 16 can play at once.
		pool = new ParticleEffectPool(effect, 1, 16);
	}

	/** Starts a new copy of the effect, all its emitters, at x, y. */
	public void playAllEffect(float x, float y) {
		PooledEffect e = pool.obtain();
		e.setPosition(x, y);
		effects.add(e);
	}

	/** Moves the copy started last, so a trail follows the touch. */
	public void moveEffect(float x, float y) {
		if (effects.size > 0) {
			effects.peek().setPosition(x, y);
		}
	}

	/** Lets every playing copy finish: no new particles, the ones alive run out. */
	public void stopEffect() {
		for (PooledEffect e : effects) {
			e.allowCompletion();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Walks backwards so that removeIndex does not skip the next copy.
		for (int i = effects.size - 1; i >= 0; i--) {
			PooledEffect e = effects.get(i);
			e.update(delta);
			if (e.isComplete()) {
				effects.removeIndex(i);
				// Each copy is freed exactly once, either here or in dispose.
				e.free();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (PooledEffect e : effects) {
			e.draw(batch);
		}
	}

	public void dispose() {
		for (PooledEffect e : effects) {
			e.free();
		}
		effects.clear();
		pool.clear();
		// After this the helper must not be drawn or played, since the template effect is gone.
		effect.dispose();
	}
}
