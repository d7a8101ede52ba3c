/*
 * Drives one map of a level: it builds the DataMap for the current stage and map indexes, keeps a
 * fixed pool of 20 DataStageEnemy actors on one scene2d Stage, and advances the indexes between
 * maps. createRes must run before createStageEnemy or releaseRes, because it fills every pool
 * slot. Each update pushes the map's progress to the UI, advances the map when not paused or
 * locked, and draws the Stage, which in turn runs the spawner actors.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.statics.Buffers;
import com.ralrino.android_projecta28.sub.SubStandardHit;

public class DataStage
{

	public static final int DATA_TIME = 0;
	public static final int DATA_INDEX = 1;
	public static final int DATA_NUMBER = 2;
	public static final int DATA_IN = 3;
	public static final int DATA_STEP = 4;

	private static int stageIndex;
	private static int mapIndex;
	private static DataMap dataMap;
	private static boolean isFinish;
	private static Stage stage = new Stage(new StretchViewport(Buffers.GAME_WIDTH, Buffers.GAME_HEIGHT));
	private static DataStageEnemy[] stageEnemies = new DataStageEnemy[20];

	
	public static void addKill(){
		dataMap.addKill();
	}
	public static void addKill(int x,int y){
		dataMap.addKill();
		SubStandardHit.addKill(x,y);
	}
	public static void createRes()
	{
		stage.clear();
		if(DataFile.isTutGame()){
			// The map name is the one-based stage joined to the map index, for example stage 0 and
			// map 2 gives "1_2" in the tutorial and "1_3" otherwise.
			dataMap = new DataMap((stageIndex + 1) + "_" + mapIndex);
		}else{
			dataMap = new DataMap((stageIndex + 1) + "_" + (mapIndex + 1));
		}
		for (int i = 0; i < stageEnemies.length; i++)
		{
			stageEnemies[i] = new DataStageEnemy();
			stage.addActor(stageEnemies[i]);
		}

	}

	/**
	 * Reuses the first inactive pool slot for a new spawner. If all 20 are active, the request is
	 * dropped.
	 */
	public static void createStageEnemy(MapTimer mapTimer)
	{
		for (int i = 0; i < stageEnemies.length; i++)
		{
			if (!stageEnemies[i].getOn())
			{
				stageEnemies[i] = new DataStageEnemy(mapTimer);
				stage.addActor(stageEnemies[i]);
				break;
			}
		}
	}

	public static int getMap()
	{
		return mapIndex;
	}

	public static int getStage()
	{
		return stageIndex;
	}

	/**
	 * Maps run from 0 to 5; finishing map 5 moves to map 0 of the next stage, capped at stage 5,
	 * so stage 5, map 5 goes back to stage 5, map 0. DataFile receives the new position one-based.
	 */
	public static void nextMap()
	{
		if (mapIndex + 1 < 6)
		{
			mapIndex++;
		} else
		{
			nextStage();
		}
		DataFile.updateSL(stageIndex + 1, mapIndex + 1);

	}

	private static void nextStage()
	{
		mapIndex = 0;
		if (stageIndex + 1 < 6)
		{
			stageIndex++;
		}
	}

	public static void releaseRes()
	{
		for (int i = 0; i < stageEnemies.length; i++)
		{
			if (stageEnemies[i].getOn())
			{
				stageEnemies[i] = null;
			}
		}

		stage.clear();
	}

	public static void setMap(int stage, int map)
	{
		stageIndex = stage;
		mapIndex = map;
	}

	public static void update()
	{
		if (!isFinish)
		{
			// The ratio gameTime / mapTime moves the progress arrow, for example 30 of 60 gives
			// 0.5.
			LayerGameUI.getInstance().setMapBarArrow((float) dataMap.getGameTime() / (float) DataMap.getMapTime());

			if(!LayerGameUI.isMapLock() && !ScreenStandard.isPause()){
				dataMap.update();
			}
		}
		// Drawing happens even when the map is paused or finished, and it is what ticks the
		// spawners.
		stage.draw();
	}
}
