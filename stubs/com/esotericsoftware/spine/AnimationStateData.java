// Stand-in for the Spine 2 runtime (com.esotericsoftware.spine): only what the game's code calls.
package com.esotericsoftware.spine;

/** The skeleton data an AnimationState looks its animations up in (no mixing between them). */
public class AnimationStateData {
	final SkeletonData skeletonData;

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}
}
