// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/** Setup pose read by SkeletonJson: bones, the bone the region hangs on, the region and the animations. */
public class SkeletonData {
	final Array<BoneData> bones = new Array<BoneData>();
	final Array<Animation> animations = new Array<Animation>();
	/** Bone of the first slot (the root when there is no slot); the renderer draws the region there. */
	BoneData slotBone;
	/** The atlas's first region, drawn at its pixel size times regionScale. */
	TextureRegion region;
	float regionScale = 1;

	BoneData findBone(String name) {
		for (int i = 0; i < bones.size; i++)
			if (bones.get(i).name.equals(name)) return bones.get(i);
		return null;
	}

	Animation findAnimation(String name) {
		for (int i = 0; i < animations.size; i++)
			if (animations.get(i).name.equals(name)) return animations.get(i);
		return null;
	}

	static class BoneData {
		final int index;
		final String name;
		final BoneData parent;
		float x, y, rotation, scaleX = 1, scaleY = 1;

		BoneData(int index, String name, BoneData parent) {
			this.index = index;
			this.name = name;
			this.parent = parent;
		}
	}

	static class Animation {
		final String name;
		final Array<Timeline> timelines = new Array<Timeline>();
		/** The largest keyframe time of its timelines. */
		float duration;

		Animation(String name) {
			this.name = name;
		}

		/** Poses the keyed bones for the given time; bones without a timeline keep their values. */
		void apply(Skeleton skeleton, float time, boolean loop) {
			if (loop && duration != 0) time %= duration;
			else if (time > duration) time = duration;
			for (int i = 0; i < timelines.size; i++)
				timelines.get(i).apply(skeleton.bones.get(timelines.get(i).boneIndex), time);
		}
	}

	/** A bone's rotate, translate or scale keys, interpolated linearly. */
	static class Timeline {
		static final int ROTATE = 0, TRANSLATE = 1, SCALE = 2;
		final int boneIndex, type;
		final float[] times;
		/** Two values per key: angle and 0, or x and y. */
		final float[] values;

		Timeline(int boneIndex, int type, int keyCount) {
			this.boneIndex = boneIndex;
			this.type = type;
			times = new float[keyCount];
			values = new float[keyCount * 2];
		}

		void apply(Bone bone, float time) {
			// Before the first key the bone is left as it is.
			if (times.length == 0 || time < times[0]) return;
			int i = 0;
			while (i < times.length - 1 && times[i + 1] <= time)
				i++;
			float vx = values[i * 2], vy = values[i * 2 + 1];
			if (i < times.length - 1) {
				float percent = (time - times[i]) / (times[i + 1] - times[i]);
				vx = MathUtils.lerp(vx, values[i * 2 + 2], percent);
				vy = MathUtils.lerp(vy, values[i * 2 + 3], percent);
			}
			BoneData data = bone.data;
			switch (type) {
			case ROTATE:
				bone.rotation = data.rotation + vx;
				break;
			case TRANSLATE:
				bone.x = data.x + vx;
				bone.y = data.y + vy;
				break;
			case SCALE:
				bone.scaleX = data.scaleX * vx;
				bone.scaleY = data.scaleY * vy;
				break;
			}
		}
	}
}
