/*
 * Plays a particle effect loaded from path + name, with its images looked up in path, and keeps
 * the effect at the actor's position. After loop() is called, the effect restarts each time it
 * finishes.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** 
 * @class：粒子效果
 */
public class UIParticle extends Actor {
	private ParticleEffect pe;
	private boolean isLoop;  //是否循环
	
	public UIParticle(String path, String name) {
		pe = new ParticleEffect();		
		// The second argument is the image directory, so path must end with a separator for path +
		// name to name a file inside it.
		pe.load(Gdx.files.internal(path + name), Gdx.files.internal(path));
	}

	public void dispose() {
		pe.dispose();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The effect advances by the frame delta only while the actor is drawn. When looping is
		// on, a finished effect restarts during the same draw.
		pe.draw(batch, Gdx.graphics.getDeltaTime());
		if (isLoop && pe.isComplete()) {
			start();
		}
	}
	
	/**
	 * 设置为循环
	 */
	public void loop() {
		isLoop = true;
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		pe.setPosition(x, y);
	}
	
	public void start() {
		pe.start();
	}
}
