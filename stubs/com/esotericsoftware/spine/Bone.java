// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

import com.badlogic.gdx.math.MathUtils;
import com.esotericsoftware.spine.SkeletonData.BoneData;

/** A bone's local pose and, after Skeleton.updateWorldTransform, its world transform. */
public class Bone {
	final BoneData data;
	final Bone parent;
	float x, y, rotation, scaleX, scaleY;
	float worldX, worldY, worldRotation, worldScaleX, worldScaleY;

	Bone(BoneData data, Bone parent) {
		this.data = data;
		this.parent = parent;
		x = data.x;
		y = data.y;
		rotation = data.rotation;
		scaleX = data.scaleX;
		scaleY = data.scaleY;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** The root is placed at the skeleton's position; a child inherits its parent's transform. */
	void updateWorldTransform(Skeleton skeleton) {
		if (parent == null) {
			worldX = skeleton.x + x;
			worldY = skeleton.y + y;
			worldRotation = rotation;
			worldScaleX = scaleX;
			worldScaleY = scaleY;
		} else {
			float cos = MathUtils.cosDeg(parent.worldRotation), sin = MathUtils.sinDeg(parent.worldRotation);
			float px = x * parent.worldScaleX, py = y * parent.worldScaleY;
			worldX = parent.worldX + px * cos - py * sin;
			worldY = parent.worldY + px * sin + py * cos;
			worldRotation = parent.worldRotation + rotation;
			worldScaleX = parent.worldScaleX * scaleX;
			worldScaleY = parent.worldScaleY * scaleY;
		}
	}
}
