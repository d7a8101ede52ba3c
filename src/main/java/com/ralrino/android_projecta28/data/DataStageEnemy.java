/*
 * Spawns a MapTimer's enemies from inside the Stage draw pass, so timing is counted in drawn
 * frames, not seconds. It counts frames until the current entry's step threshold is reached,
 * creates that enemy through SubStandardScene, then moves to the next entry. It switches itself
 * off once all entries are spawned, which frees its pool slot in DataStage.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubStandardScene;

public class DataStageEnemy extends Actor
{
	private MapTimer mapTimer;
	private boolean isOn;
	private int number;
	private int step;

	/**
	 * An inactive pool placeholder with no MapTimer; draw never reads the timer while it is off.
	 */
	public DataStageEnemy()
	{
		setOn(false);
	}

	public DataStageEnemy(MapTimer mapTimer)
	{
		this.mapTimer = mapTimer;
		setOn(true);
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		if (getOn() && !ScreenStandard.isPause() && RalriNoMain.getState() == RalriNoMain.ScreenType.STANDARD)
		{
			if (number < mapTimer.getNumber())
			{
				// The counter starts at 0, so an entry with a step of 3 spawns on the fourth
				// frame: the counter goes 0, 1, 2, then 3, which meets the threshold.
				if (step >= mapTimer.getStep(number))
				{
					if(mapTimer.isBoss()){
						SubStandardScene.getInstance().createEnemy(mapTimer.getType(),mapTimer.getBossX(),mapTimer.getBossY(), mapTimer.getBossColor(),mapTimer.getBossHpPer());
					}else{
						SubStandardScene.getInstance().createEnemy(mapTimer.getType(), mapTimer.getIn(), mapTimer.getVariation());
					}
					number++;
					step = 0;
				} else
				{
					step++;
				}
			} else
			{
				setOn(false);
			}
		}
	}

	public boolean getOn()
	{
		return isOn;
	}

	public void setOn(boolean isOn)
	{
		this.isOn = isOn;
	}

}
