/*
 * A floating kill marker drawn with a Spine animation that moves only while playing.
 * setPlaying(true) restarts the intro clip with zero speed. When the intro completes, notify picks
 * a random direction and speed and loops the hold clip, and act then drifts the actor each call.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.RalriNoMain;

class SingleKillEffect extends Actor implements Disposable {
	private SpineActor spine;
	private boolean isPlaying;
	private int dir;
	private float speed;
	
	public SingleKillEffect() {
		// The notify override reacts only to completion of the "qps" intro.
		spine = new SpineActor("temp/spine/qps","qps",false,1){
			@Override
			public void notify(Object object, String action) {
				super.notify(object, action);
				if((getAniName().equals("qps"))&&(action.equals("complete"))){
					//随机一个方向
					SingleKillEffect.this.dir = MathUtils.random(1, 4);
					//飘走的速度
					int speed = MathUtils.random(150, 300);
					// A random 150–300 divided by 200 gives 0.75–1.5 px per act call, not scaled
					// by delta.
					SingleKillEffect.this.speed = ((float)speed)/200;
					SingleKillEffect.this.spine.setAnimation(0, "qpsMaintain", true);
				}	
			}
		};
		
	}

	@Override
	public void act(float delta) {
		if(isPlaying()){
			super.act(delta);
			spine.act(delta);
			switch(dir){
			case 1://向左飞
				setPosition(getX()-speed, getY());
				break;
			case 2://向下飞
				// Downward drift stops once y would drop to 100 or below.
				if(getY()-speed>100)
					setPosition(getX(), getY()-speed);
				break;
			case 3://向上飞
				// With a screen height of 800, upward drift continues only while 176 + y + speed <
				// 720.
				if(176+(getY()+speed)<RalriNoMain.screenHeight-80){
					setPosition(getX(), getY()+speed);
				}
				break;
			case 4://向右飞
				setPosition(getX()+speed, getY());
				break;
			}
		}	
	}
	
	@Override
	public void dispose() {
		spine.dispose();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(isPlaying){
			super.draw(batch, parentAlpha);
			spine.draw(batch, parentAlpha);
		}
	}
	
	
	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
		if(isPlaying){
			// Zero speed holds the actor still during the intro, even though dir keeps its
			// previous value.
			speed = 0;
			spine.setAnimation(0, "qps", false);
		}
		
	}

	@Override
	public void setPosition(float x, float y) {
		// The Spine actor is moved too, so the animation follows the actor's position.
		super.setPosition(x, y);
		spine.setPosition(x, y);		
	}
}
