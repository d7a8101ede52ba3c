/*
 * Frame-rate throttle: isUpdate is polled every render frame and returns true only on frames where
 * game logic should run, skipping frames so logic runs near the target fps. viewFps accumulates
 * how many frames to skip, stepFps is a second skip counter set through setStep or isStepUpdate,
 * and countFps counts passed frames until getFps reads and clears it.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;
import com.ralrino.android_projecta28.game.GameScene;

public class Fps 
{
	public static final int MODE_MASTER = 0;
	public static final int MODE_SLVE = 1;

	private int fps = 0;
	private float viewFps = 0;
	private int countFps = 0;
	private int windowFps = 0;
	private float stepFps = 0;
	private int mode = 0;
	private int slveFps = 0;

	public Fps(int fps)
	{
		this.fps = fps;

		windowFps = this.fps;
		
		mode = MODE_MASTER;
	}

	public Fps(int fps,int slveF)
	{
		this.fps = fps;

		windowFps = this.fps;
		
		slveFps = slveF;
		
		mode = MODE_SLVE;
	}

	public int getFps()
	{
		windowFps = countFps;
		countFps = 0;
		
		return windowFps;
	}
	
	public int getInterfaceFps()
	{
		return fps;
	}
	
	public void isGunsUpdate()
	{
		if(viewFps>=1)
		{
			viewFps-=1;
		}
	}
	
	public boolean isStepUpdate()
	{
		if(stepFps>=1)
		{
			stepFps-=1;
			
			return false;
		}else
		{
			stepFps = fps;
			
			return true;
		}
	}

	/**
	 * Example: a target of 30 with rendering at 60 fps gives a correction of 60/30-1 = 1, so a
	 * passing frame adds 1 to viewFps and the next frame is skipped, halving the rate. Nothing
	 * passes while the game is paused.
	 */
	public boolean isUpdate()
	{
		float xiuzhengValue = 0;
		
		if(!GameScene.isSystemPause())
		{
			switch (mode) {
			case MODE_MASTER:
				xiuzhengValue = Gdx.graphics.getFramesPerSecond()/(float)fps-1;
				
				break;
			case MODE_SLVE:
				xiuzhengValue = slveFps/(float)fps -1;
				
				break;
			}

			if(viewFps>=1)
			{
				viewFps-=1;

				return false;
			}else
			{
				if(stepFps>=1)
				{
					stepFps-=1;
					
					return false;
				}else
				{
					countFps++;
					
					if(Gdx.graphics.getFramesPerSecond()>fps)
					{
						if(viewFps<1)
						{
							viewFps += xiuzhengValue;
						}
					}
					
					return true;
				}
			}
		}
		return false;
	}
	
	public void reset()
	{
		viewFps = 1;
	}
	
	public void setFps(int fps)
	{
		this.fps = fps;

		windowFps = this.fps;
	}
	
	public void setOver()
	{
		stepFps = 0;
	}
	
	public void setStep(float s)
	{
		stepFps = s;
	}
	
	public void setWild(float wildValue)
	{
		viewFps-=wildValue;
	}
}
