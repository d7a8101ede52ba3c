// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonData.BoneData;

/** One posed instance of a SkeletonData: its position and its bones. */
public class Skeleton {
	final SkeletonData data;
	final Array<Bone> bones = new Array<Bone>();
	float x, y;

	public Skeleton(SkeletonData data) {
		this.data = data;
		// Parents come before their children in the data, so each parent already exists here.
		for (int i = 0; i < data.bones.size; i++) {
			BoneData boneData = data.bones.get(i);
			bones.add(new Bone(boneData, boneData.parent == null ? null : bones.get(boneData.parent.index)));
		}
	}

	public void updateWorldTransform() {
		for (int i = 0; i < bones.size; i++)
			bones.get(i).updateWorldTransform(this);
	}

	/** Returns null when no bone has that name. */
	public Bone findBone(String boneName) {
		for (int i = 0; i < bones.size; i++)
			if (bones.get(i).data.name.equals(boneName)) return bones.get(i);
		return null;
	}

	public Bone getRootBone() {
		return bones.size == 0 ? null : bones.first();
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
