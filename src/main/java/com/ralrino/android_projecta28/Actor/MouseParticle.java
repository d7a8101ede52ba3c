/*
 * Touch-trail particle effect that follows the finger: its gesture listener starts all effects on
 * touch down, moves them while panning and stops them on touch up.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.tools.ParticlePoolHelper;

public class MouseParticle extends ParticlePoolHelper{
	
	public MouseParticle() {
		super("temp/particle/mouse/mouse.p","temp/particle/mouse/");
	}
	
	public ActorGestureListener getListener() {
		return new ActorGestureListener() {
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// Panning on a ShopWeaponListBoard, or on an actor whose grandparent is one, stops
				// the trail instead of moving it; a target with no parent just moves the trail.
				if(event.getTarget() instanceof ShopWeaponListBoard) {
					stopEffect();
				}else {
					if(event.getTarget().getParent()!=null) {
						if(event.getTarget().getParent().getParent() instanceof ShopWeaponListBoard) {
							stopEffect();
						}else {
							moveEffect(x, y);
						}
					}else {
						moveEffect(x, y);
					}
				}
			}
			
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				playAllEffect(x, y);
				setZIndex(100);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				stopEffect();
			}
		};
	}
	
}
