/*
 * Holds a lazily built cache for up to 30 regular enemy types in static arrays indexed by type.
 * Each type has front and side walking animations, front and side attacking animations, a frame
 * size, a collision box and draw offsets. The first createRes for a type builds everything from
 * atlas taEnemyRes[type - 1], and dispose drops the animations so a later call rebuilds them.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.ralrino.android_projecta28.GameAssets;

public class SpriteEnemyRes {
	/**小兵数量*/
	public static final int ENEMY_NUMBER = 30;
	/**小兵*//***************************************************************************************/
	/** 宽度 */
	public static int[] width = new int[ENEMY_NUMBER];
	/** 高度 */
	public static int[] height = new int[ENEMY_NUMBER];
	/** 四边 */
	public static float[][] collides = new float[ENEMY_NUMBER][];
	/** 动画 */
	public static Animation ani_正面行走[] = new Animation[ENEMY_NUMBER];
	public static Animation ani_侧面行走[] = new Animation[ENEMY_NUMBER];
	public static Animation ani_正面攻击[] = new Animation[ENEMY_NUMBER];
	public static Animation ani_侧面攻击[] = new Animation[ENEMY_NUMBER];
	/** 偏移量 */
	public static int[] offsetX = new int[ENEMY_NUMBER];
	public static int[] offsetY = new int[ENEMY_NUMBER];
	
	/**
	 * Sizes come from the first enemyzm frame. The collision box spans the full width and the
	 * middle third of the height, so a 40×90 frame gives {0, 30, 40, 60} and offsetX 20.
	 */
	public static void createRes(int type) {
		// A non-null front walk animation means the slot is already built. type must be at least 1
		// and below ENEMY_NUMBER, because the atlas index is type - 1.
		if (null == ani_正面行走[type]) {
			// 行走动画
			ani_正面行走[type] = new Animation(0.1f,SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taEnemyRes[type - 1], "enemyzm", 1, 2, 3, 4, 5, 6, 7, 8));
			// Walk cycles use eight frames at 0.1 s each, 0.8 s per loop.
			ani_侧面行走[type] = new Animation(0.1f,SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taEnemyRes[type - 1], "enemycm", 1, 2, 3, 4, 5, 6, 7, 8));
			// 攻击动画
			ani_正面攻击[type] = new Animation(0.3f,SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taEnemyRes[type - 1], "enemyzg", 1, 2, 3));
			// Attacks use three frames at 0.3 s each, 0.9 s per cycle.
			ani_侧面攻击[type] = new Animation(0.3f,SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taEnemyRes[type - 1], "enemycg", 1, 2, 3));
			//宽度
			width[type] = GameAssets.getInstance().taEnemyRes[type - 1].findRegion("enemyzm", 1).getRegionWidth();
			//高度
			height[type] = GameAssets.getInstance().taEnemyRes[type - 1].findRegion("enemyzm", 1).getRegionHeight();
			//四边
			collides[type] = new float[] {
					0,
					GameAssets.getInstance().taEnemyRes[type - 1].findRegion("enemyzm", 1).getRegionHeight() / 3,
					GameAssets.getInstance().taEnemyRes[type - 1].findRegion("enemyzm", 1).getRegionWidth(),
					GameAssets.getInstance().taEnemyRes[type - 1].findRegion("enemyzm", 1).getRegionHeight() * 2 / 3
			};
			//x偏移量
			offsetX[type] = width[type] / 2;
			//y偏移量
			offsetY[type] = 0;
			offsetY[type] = 7;
		}
	}

	public static void dispose() {
		// Only slots with a front walk animation are cleared. Sizes, collision boxes and offsets
		// remain until the next createRes.
		for (int i = 0; i < ENEMY_NUMBER; i++) {
			if (null != ani_正面行走[i]) {
				ani_正面行走[i] = null;
				ani_侧面行走[i] = null;
				ani_正面攻击[i] = null;
				ani_侧面攻击[i] = null;
			}
		}
	}
}
