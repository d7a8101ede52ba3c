/*
 * A scene2d Actor with an empty paint hook: draw runs the base Actor draw and then paint, and the
 * constructor and setPosition override add nothing to the base behaviour.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.tools.Texture2D;

public class GameEnemy extends Actor {

	public GameEnemy(int type) {
	}
	
	private static Texture2D textEnemy1;

	private void paint(Batch batch){
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		paint(batch);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
	}

}
