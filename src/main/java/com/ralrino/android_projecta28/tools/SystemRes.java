/*
 * Builds a Texture2D from a resource name through one static call.
 */
package com.ralrino.android_projecta28.tools;

/**
 * Loads the game's own resources.
 */
public class SystemRes {

	/** Loads an image from the internal files, such as "temp/quest/QuestReward.png". */
	public static Texture2D loadImage(String name) {
		return new Texture2D(name);
	}
}
