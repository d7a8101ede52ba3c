/*
 * Keeps game save state in public fields and copies it to and from four libGDX Preferences files:
 * scores, game progress, purchases and options. openPreferences must run first, since the
 * Preferences fields stay null until then. Each group is chosen with an RMS_DATA_ code; loadData
 * fills the fields, using defaults for missing keys, saveData writes and flushes one group, and
 * doScore inserts a score into the top list and saves it.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class LoadSaveData
{
	//存储
	public Preferences spAlways = null;

	public Preferences spGame = null;
	
	public Preferences spPay = null;
	
	public Preferences spOption;
	
	/**
	 * Preferences file names, one per data group.
	 */
	public static final String DATA_ALWAYS = "RMSALWAYS";

	public static final String DATA_GAME = "RMSGAME";

	public static final String DATA_PAY = "RMSPAY";
	
	public static final String DATA_OPTION = "RMSOPTION";
	
	/**
	 * Group codes accepted by clearData, loadData and saveData; any other value is ignored.
	 */
	public static final byte RMS_DATA_ALWAYS = 1;

	public static final byte RMS_DATA_GAME = 2;
	
	public static final byte RMS_DATA_PAY = 3;
	
	public static final byte RMS_DATA_OPTION = 4;
	
	//存档数据
	public int[] scoreArray = new int[5];
	
	/**
	 * Copy of scoreArray[0], refreshed by doScore and stored with the scores.
	 */
	public int HighScore = 0;
	
	//3道具
	public int[] propNumber = new int[3];
	
	public boolean[] isPropOpen = new boolean[3];
	
	public boolean[] isOpenLevel = new boolean[24];

	public boolean isMusicOn = true;
	
	public boolean isFirstGame = true;
	
	public boolean isSoundOn = true;
	
	public boolean isShakeChangeGun = true;
	
	public boolean isOpenDC = false;// 双银币是否开启，true,开启
	
	public boolean isOpenDouble = false;// 双倍银币是否开启，true,开启
	
	public int indexOpenFruit = 3;// 开始水果栏
	
	public int indexOpenLevel = 0;// 关卡 读档号， 默认为 第一关

	/**
	 * Fields hold defaults until loadData runs; only the first level starts unlocked.
	 */
	public LoadSaveData()
	{
		// 第一关默认开启
		isOpenLevel[0] = true;
	}

	/**
	 * Removes every key in the chosen group's Preferences; the in-memory fields keep their values.
	 */
	public void clearData(byte clearWhat)
	{
		switch (clearWhat) 
		{
			case RMS_DATA_ALWAYS:
				spAlways.clear();
				break;
			case RMS_DATA_GAME:
				spGame.clear();
				break;
			case RMS_DATA_PAY:
				spPay.clear();
				break;
			case RMS_DATA_OPTION:
				spOption.clear();
				break;
			}
	}
	
	/**
	 * Keeps scoreArray sorted from highest to lowest. The new score replaces the last entry only
	 * if strictly larger, then moves up by swapping past each smaller entry. Example:
	 * {50,40,30,20,10} with 35 becomes {50,40,35,30,20}; a score of 10 or less returns at once and
	 * saves nothing.
	 */
	public void doScore(int score)
	{
		for(int i=0;i<scoreArray.length;i++)
		{
			if(i==0)
			{				
				if(score<=scoreArray[scoreArray.length - 1 - i])
				{
					return;
				}else
				{
					scoreArray[scoreArray.length - 1 - i] = score;
				}
			}else
			{
				if(score>scoreArray[scoreArray.length - 1 - i])
				{
					int temp = scoreArray[scoreArray.length - 1 - i];
					
					scoreArray[scoreArray.length - 1 - i] = score;
					
					scoreArray[scoreArray.length - i] = temp;
				}
			}
		}
		
		HighScore = scoreArray[0];//0最大， N-1最小
		
		saveData(RMS_DATA_ALWAYS);
	}
	
	/**
	 * Keys are the field name plus the array index, such as scoreArray0 to scoreArray4; missing
	 * keys give the same defaults as the field initializers.
	 */
	public void loadData(byte datatype)
	{
		switch (datatype) 
		{
		case RMS_DATA_ALWAYS:
			for(int i=0;i<scoreArray.length;i++)
			{
				scoreArray[i] = spAlways.getInteger("scoreArray"+i,0);
			}

			HighScore = spAlways.getInteger("HighScore",0);
			
			break;
		case RMS_DATA_GAME:
			for(int i=0;i<isPropOpen.length;i++)
			{
				isPropOpen[i] = spGame.getBoolean("isPropOpen"+i,false);
			}
			
			// Level 0 defaults to unlocked, matching the constructor, while the other levels
			// default to locked.
			isOpenLevel[0] = spGame.getBoolean("isOpenLevel0",true);
			
			for(int i=1;i<isOpenLevel.length;i++)
			{
				isOpenLevel[i] = spGame.getBoolean("isOpenLevel"+i,false);
			}
			
			indexOpenFruit = spGame.getInteger("indexOpenFruit",3);
			
			indexOpenLevel = spGame.getInteger("indexOpenLevel",0);
			
			isOpenDC = spGame.getBoolean("isOpenDC",false);
			
			isOpenDouble = spGame.getBoolean("isOpenDouble",false);
			
			isFirstGame = spGame.getBoolean("isFirstGame",true);
			
			break;
		case RMS_DATA_PAY:
			for(int i=0;i<propNumber.length;i++)
			{
				propNumber[i] = spPay.getInteger("propNumber"+i,0);
			}
			
			break;
		
		case RMS_DATA_OPTION:
			isMusicOn = spOption.getBoolean("isMusicOn",true);
		
			isSoundOn = spOption.getBoolean("isSoundOn",true);

			isShakeChangeGun = spOption.getBoolean("isShakeChangeGun",true);
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * Must run before any method that reads or writes spAlways, spGame, spPay or spOption.
	 */
	public void openPreferences()
	{
			spAlways = Gdx.app.getPreferences(DATA_ALWAYS);
			spAlways.flush();
			
			spGame = Gdx.app.getPreferences(DATA_GAME);
			spGame.flush();
			
			spPay = Gdx.app.getPreferences(DATA_PAY);
			spPay.flush();
			
			spOption = Gdx.app.getPreferences(DATA_OPTION);
			spOption.flush();
	}
	
	/**
	 * Writes every field of the chosen group under the same keys that loadData reads, then flushes
	 * so the values reach storage.
	 */
	public void saveData(byte datatype)
	{
		switch (datatype) 
		{
			case RMS_DATA_ALWAYS:
				for(int i=0;i<scoreArray.length;i++)
				{
					spAlways.putInteger("scoreArray"+i,scoreArray[i]);
				}
				
				spAlways.putInteger("HighScore",HighScore);
				spAlways.flush();
				break;
			case RMS_DATA_GAME:
				for(int i=0;i<isPropOpen.length;i++)
				{
					spGame.putBoolean("isPropOpen"+i,isPropOpen[i]);
				}
				
				for(int i=0;i<isOpenLevel.length;i++)
				{
					spGame.putBoolean("isOpenLevel"+i,isOpenLevel[i]);
				}
				
				spGame.putInteger("indexOpenFruit",indexOpenFruit);
				
				spGame.putInteger("indexOpenLevel",indexOpenLevel);
				
				spGame.putBoolean("isOpenDC",isOpenDC);
				
				spGame.putBoolean("isOpenDouble",isOpenDouble);

				spGame.putBoolean("isFirstGame",isFirstGame);
				
				spGame.flush();
				break;
			case RMS_DATA_PAY:
				for(int i=0;i<propNumber.length;i++)
				{
					spPay.putInteger("propNumber"+i,propNumber[i]);
				}
				
				spPay.flush();
				
				break;
			case RMS_DATA_OPTION:
				spOption.putBoolean("isMusicOn",isMusicOn);
				
				spOption.putBoolean("isSoundOn",isSoundOn);

				spOption.putBoolean("isShakeChangeGun",isShakeChangeGun);

				spOption.flush();
				
				break;

			default:
				break;
			}
		}
}
