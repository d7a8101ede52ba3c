/*
 * Shows a boss animation whose centre starts on the top edge of the 800x480 game area. It slides
 * down over three seconds until it is centred vertically, then sets a flag that callers poll
 * through isFinish. The actor advances its own actions and animation clock from inside draw, so it
 * moves only while it is being drawn.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.statics.Buffers;

public class SubCGBoss extends Group implements Disposable{
	private Animation<TextureRegion> boss;
	
	private float time;
	
	private boolean isFinish = false;
	public SubCGBoss() {
		boss = new Animation(0.1f, SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taBossRes[0], "enemyMove",1,2));
		// Bounds are taken from the first key frame, so the centring below and the target height
		// of the move both use that frame's size.
		setBounds(0, 0, boss.getKeyFrame(0).getRegionWidth(), boss.getKeyFrame(0).getRegionHeight());
		setPosition(Buffers.GAME_WIDTH/2, Buffers.GAME_HEIGHT, Align.center);
		// The target y is 240 minus half the height, which leaves the frame centred vertically
		// when the three-second move ends.
		addAction(Actions.sequence(Actions.moveTo(getX(),Buffers.GAME_HEIGHT/2-getHeight()/2,3),new RunnableAction(){
			@Override
			public void run() {
				isFinish = true;
			}
		}));
		
	}
	
	@Override
	public void dispose() {
		clear();
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.act(Gdx.graphics.getDeltaTime());
		time+=Gdx.graphics.getDeltaTime();
		super.draw(batch, parentAlpha);
		batch.draw(boss.getKeyFrame(time), getX(), getY());
	}
	public boolean isFinish() {
		return isFinish;
	}
}
