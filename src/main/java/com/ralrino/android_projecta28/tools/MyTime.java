/*
 * Counts down by the libGDX frame delta each time update is polled, holding still while the screen
 * pause flag is set.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.screen.ScreenStandard;

/**
 * Countdown timer. update returns true once countTime reaches 0 and restarts from period unless
 * notloop was called.
 */
public class MyTime extends Actor
{
private float period = 0;
	
	private float countTime = 0;
	
	private float gdxTime = 0;

	private boolean isLoop = false;
	
	public MyTime(float time)
	{
		this.period = time;

		reset();
	}

	/**
	 * Also turns looping back on, so setTime undoes an earlier notloop.
	 */
	private void reset()
	{
		this.countTime = period;
		
		gdxTime = Gdx.graphics.getDeltaTime();
		
		isLoop = true;
	}
	
	public float getTime()
	{
		return countTime;
	}
	
	public float getTimeOfFrame()
	{
		return gdxTime;
	}
	
	public void notloop()
	{
		isLoop = false;
	}
	
	public void over()
	{
		countTime = 0;
	}
	
	public void setTime(float time)
	{
		this.period = time;

		reset();
	}
	
	/**
	 * The frame delta is read even while paused so getTimeOfFrame stays current, but the countdown
	 * only moves when not paused. Without looping, every call after expiry keeps returning true.
	 */
	public boolean update()
	{
		//取得帧数的时间间隔
		gdxTime = Gdx.graphics.getDeltaTime();
			
		if(!ScreenStandard.isPause())
		{
			countTime -= gdxTime;
		}
	
		
		if(countTime>0)
		{
			return false;
		}else
		{
			if(isLoop)
			{
				reset();
			}
			
			return true;
		}
	}
}
