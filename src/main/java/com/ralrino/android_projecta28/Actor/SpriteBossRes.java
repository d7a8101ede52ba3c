/*
 * Holds lazily built resources shared by each boss type in static arrays indexed by type: walk and
 * attack animations, frame size, a collision box and draw offsets. The first createRes for a type
 * fills its slot from atlas taBossRes[type - 1]. dispose drops the animation references, so the
 * next createRes builds them again.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.ralrino.android_projecta28.GameAssets;

public class SpriteBossRes {
	/**boss数量*/
	public static final int BOSS_NUMBER = 10;
	/** boss *//***************************************************************************************/
	/** 宽度 */
	public static int[] width = new int[BOSS_NUMBER];
	/** 高度 */
	public static int[] height = new int[BOSS_NUMBER];
	/** 四边 */
	public static float[][] collides = new float[BOSS_NUMBER][];
	/** 动画 */
	public static Animation ani_正面行走[] = new Animation[BOSS_NUMBER];
	public static Animation ani_正面攻击[] = new Animation[BOSS_NUMBER];
	/** 偏移量 */
	public static int[] offsetX = new int[BOSS_NUMBER];
	public static int[] offsetY = new int[BOSS_NUMBER];
	
	/**
	 * All sizes come from the first enemyMove frame. A 90×60 frame gives width 90, height 60,
	 * collides {0, 20, 90, 40} (integer thirds of the height) and offsetX 45. Walking uses 0.1 s
	 * frames and attacking 0.3 s frames, two frames each.
	 */
	public static void createRes(int type) {
		// The walk animation also marks the slot as built, so repeated calls for the same type do
		// nothing. type must be at least 1 and below BOSS_NUMBER, because the atlas index is type
		// - 1.
		if (null == ani_正面行走[type]) {
			//行走动画
			ani_正面行走[type] = new Animation(0.1f,SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taBossRes[type - 1], "enemyMove", 1, 2));
			//攻击动画
			ani_正面攻击[type] = new Animation(0.3f,SpriteEnemy.getAnimationFrames(GameAssets.getInstance().taBossRes[type - 1], "enemyGj", 1, 2));
			//设置宽度
			width[type] = GameAssets.getInstance().taBossRes[type - 1].findRegion("enemyMove", 1).getRegionWidth();
			//设置高度
			height[type] = GameAssets.getInstance().taBossRes[type - 1].findRegion("enemyMove", 1).getRegionHeight();
			//四边
			collides[type] = new float[] {
					0,
					GameAssets.getInstance().taBossRes[type - 1].findRegion(
							"enemyMove", 1).getRegionHeight() / 3,
					GameAssets.getInstance().taBossRes[type - 1].findRegion(
							"enemyMove", 1).getRegionWidth(),
					GameAssets.getInstance().taBossRes[type - 1].findRegion(
							"enemyMove", 1).getRegionHeight() * 2 / 3
			};
			//设置x偏移量
			offsetX[type] = width[type] / 2;
			//设置y偏移量
			offsetY[type] = 0;
			offsetY[type] = 7;
		}
	}

	public static void dispose() {
		// Only the animation slots are cleared. Sizes, collision boxes and offsets keep their
		// values until the next createRes overwrites them.
		for (int i = 0; i < BOSS_NUMBER; i++) {
			if (null != ani_正面行走[i]) {
					ani_正面行走[i] = null;
					ani_正面攻击[i] = null;
			}
		}
	}
}
