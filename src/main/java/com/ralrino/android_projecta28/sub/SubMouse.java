/*
 * Draws a trail of particle effects at the touch point, using a fixed pool of 30 slots. A slot is
 * filled when an effect spawns and freed once that effect completes. draw counts frames and, while
 * isOn is set, spawns a new effect at the last stored position once the count passes TIME.
 * setMouse moves every live effect to the new point and can spawn one as well.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class SubMouse {
	public static final int TIME = 10;
	private static ParticleEffect[] peMouse = new ParticleEffect[30];
	private static float x,y;
	private static int count;
	private static boolean isOn;
	
	public static void createRes(float x,float y){
		SubMouse.x = x;
		SubMouse.y = y;
		for(int i = 0;i<peMouse.length;i++){
			// Only the first empty slot is taken; when all 30 slots are busy, no effect is spawned
			// and the position is still stored.
			if(peMouse[i]==null){
				peMouse[i] = new ParticleEffect();
				peMouse[i].load(Gdx.files.internal("temp/particle/mouse/mouse.p"), Gdx.files.internal("temp/particle/mouse"));
				peMouse[i].start();
				peMouse[i].setPosition(x, y);
				break;
			}
		}
	}

	public static void draw(Batch batch){
		if(isOn){
			if(count>TIME){
				createRes(x, y);
				count = 0;
			}
		}
		count++;
		for(int i = 0;i<peMouse.length;i++){
			if(peMouse[i]!=null){
				peMouse[i].draw(batch, Gdx.graphics.getDeltaTime());
				if(peMouse[i].isComplete()){
					peMouse[i].dispose();
					peMouse[i] = null;
				}
			}
		}
	}
	
	public static void setMouse(float x,float y){
		for(int i = 0;i<peMouse.length;i++){
			if(peMouse[i]!=null){
				peMouse[i].setPosition(x, y);
			}
		}
		if(count>TIME){
			createRes(x, y);
			count = 0;
		}
	}
	public static void setOn(boolean isOn) {
		SubMouse.isOn = isOn;
	}
}
