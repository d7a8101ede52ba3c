/*
 * Hit tests for attacks: one overload checks two plain rectangles, one checks whether an enemy's
 * position lies strictly inside a circle, and one checks an enemy's collision box against an
 * attack rectangle.
 */
package com.ralrino.android_projecta28.game;

import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.tools.MyMath;
import com.ralrino.android_projecta28.tools.Util;

public class GameAttack {
	public static boolean isCollidesAttack(int range_x, int range_y,
			int range_w, int range_h, int x, int y, int w, int h) {
		return Util.isRectIntersectRect(range_x, range_y, range_w, range_h, x,
				y, w, h);
	}

	public static boolean isCollidesAttack(SpriteEnemy spriteEnemy,
			int effective_x, int effective_y, int effective_radius) {
		int xx = spriteEnemy.getActorX();
		int yy = spriteEnemy.getActorY();

		int distance = MyMath.getDistanceFormTwoPoints(effective_x,
				effective_y, xx, yy);

		// Strict comparison: an enemy exactly on the edge, at distance 50 with radius 50, is not
		// hit.
		if (distance < effective_radius) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isCollidesAttack(SpriteEnemy spriteEnemy,
			int effective_x, int effective_y, int effective_w, int effective_h) {
		// Uses the enemy's collision box rather than its actor position.
		int xx = spriteEnemy.getCollides(SpriteEnemy.Collides.X);
		int yy = spriteEnemy.getCollides(SpriteEnemy.Collides.Y);
		int ww = spriteEnemy.getCollides(SpriteEnemy.Collides.W);
		int hh = spriteEnemy.getCollides(SpriteEnemy.Collides.H);

		return Util.isRectIntersectRect(xx, yy, ww, hh, effective_x,
				effective_y, effective_w, effective_h);
	}
}
