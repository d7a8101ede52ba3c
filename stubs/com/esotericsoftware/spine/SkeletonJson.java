// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.SerializationException;
import com.esotericsoftware.spine.SkeletonData.Animation;
import com.esotericsoftware.spine.SkeletonData.BoneData;
import com.esotericsoftware.spine.SkeletonData.Timeline;

/**
 * Reads the subset of the Spine JSON format that the stand-in uses:
 * {"bones":[{"name":"root"},{"name":"b","parent":"root","x":0,"y":0,"rotation":0,"scaleX":1,"scaleY":1}],
 * "slots":[{"name":"s","bone":"b"}],
 * "animations":{"name":{"bones":{"b":{"rotate":[{"time":0,"angle":0}],"translate":[{"time":0,"x":0,"y":0}],"scale":[{"time":0,"x":1,"y":1}]}}}}}.
 * The region drawn is the atlas's first one.
 */
public class SkeletonJson {
	private final TextureAtlas atlas;
	private float scale = 1;

	public SkeletonJson(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	/** Scales bone positions, translations and the region's size; set it before readSkeletonData. */
	public void setScale(float scale) {
		this.scale = scale;
	}

	public SkeletonData readSkeletonData(FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		SkeletonData skeletonData = new SkeletonData();
		for (JsonValue boneMap = root.getChild("bones"); boneMap != null; boneMap = boneMap.next) {
			BoneData parent = null;
			String parentName = boneMap.getString("parent", null);
			if (parentName != null) {
				parent = skeletonData.findBone(parentName);
				if (parent == null) throw new SerializationException("Parent bone not found: " + parentName);
			}
			BoneData bone = new BoneData(skeletonData.bones.size, boneMap.getString("name"), parent);
			bone.x = boneMap.getFloat("x", 0) * scale;
			bone.y = boneMap.getFloat("y", 0) * scale;
			bone.rotation = boneMap.getFloat("rotation", 0);
			bone.scaleX = boneMap.getFloat("scaleX", 1);
			bone.scaleY = boneMap.getFloat("scaleY", 1);
			skeletonData.bones.add(bone);
		}
		JsonValue slotMap = root.getChild("slots");
		skeletonData.slotBone = slotMap == null ? skeletonData.bones.first() : findBone(skeletonData, slotMap.getString("bone"));
		skeletonData.region = atlas.getRegions().first();
		skeletonData.regionScale = scale;
		for (JsonValue animationMap = root.getChild("animations"); animationMap != null; animationMap = animationMap.next)
			skeletonData.animations.add(readAnimation(animationMap, skeletonData));
		return skeletonData;
	}

	private Animation readAnimation(JsonValue map, SkeletonData skeletonData) {
		Animation animation = new Animation(map.name);
		for (JsonValue boneMap = map.getChild("bones"); boneMap != null; boneMap = boneMap.next) {
			BoneData bone = findBone(skeletonData, boneMap.name);
			for (JsonValue timelineMap = boneMap.child; timelineMap != null; timelineMap = timelineMap.next) {
				int type;
				if (timelineMap.name.equals("rotate")) type = Timeline.ROTATE;
				else if (timelineMap.name.equals("translate")) type = Timeline.TRANSLATE;
				else if (timelineMap.name.equals("scale")) type = Timeline.SCALE;
				else throw new SerializationException("Invalid timeline type for a bone: " + timelineMap.name);
				Timeline timeline = new Timeline(bone.index, type, timelineMap.size);
				int i = 0;
				for (JsonValue key = timelineMap.child; key != null; key = key.next, i++) {
					timeline.times[i] = key.getFloat("time");
					switch (type) {
					case Timeline.ROTATE:
						timeline.values[i * 2] = key.getFloat("angle", 0);
						break;
					case Timeline.TRANSLATE:
						timeline.values[i * 2] = key.getFloat("x", 0) * scale;
						timeline.values[i * 2 + 1] = key.getFloat("y", 0) * scale;
						break;
					case Timeline.SCALE:
						timeline.values[i * 2] = key.getFloat("x", 1);
						timeline.values[i * 2 + 1] = key.getFloat("y", 1);
						break;
					}
					animation.duration = Math.max(animation.duration, timeline.times[i]);
				}
				animation.timelines.add(timeline);
			}
		}
		return animation;
	}

	private BoneData findBone(SkeletonData skeletonData, String name) {
		BoneData bone = skeletonData.findBone(name);
		if (bone == null) throw new SerializationException("Bone not found: " + name);
		return bone;
	}
}
