// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Draws the skeleton's region centred on its slot bone, with that bone's world rotation and scale.
 * Like the runtime it draws in the skeleton's own colour (white), whatever colour the batch was
 * left in, and leaves the batch's colour as it found it.
 */
public class SkeletonRenderer {
	public void draw(Batch batch, Skeleton skeleton) {
		SkeletonData data = skeleton.data;
		TextureRegion region = data.region;
		Bone bone = skeleton.bones.get(data.slotBone.index);
		float width = region.getRegionWidth() * data.regionScale, height = region.getRegionHeight() * data.regionScale;
		float batchColor = batch.getPackedColor();
		batch.setColor(Color.WHITE);
		batch.draw(region, bone.worldX - width / 2, bone.worldY - height / 2, width / 2, height / 2, width, height,
				bone.worldScaleX, bone.worldScaleY, bone.worldRotation);
		batch.setPackedColor(batchColor);
	}
}
