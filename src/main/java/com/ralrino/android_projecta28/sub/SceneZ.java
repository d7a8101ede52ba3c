/*
 * Tags one drawable item with a kind, an index and a depth, so a list of tags can be sorted by
 * depth in ascending order. Each entry is then resolved by its index to an enemy, a mask or a
 * spine object.
 */
package com.ralrino.android_projecta28.sub;

import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Actor.SpriteMapImage;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.data.DataMap;

public class SceneZ implements Comparable{
	public static final int TYPE_ENEMY = 0;
	public static final int TYPE_MAP = 1;
	public static final int TYPE_SPINE = 2;
	int type;
	int id;
	int z;
	
	public void set(int type,int id,float z){
		this.type = type;
		this.id = id;
		// The float depth is truncated toward zero, so 3.9 and 3.1 both become 3 and compare as
		// equal.
		this.z = (int)z;
	}

	public int getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public int getZ() {
		return z;
	}

	@Override
	public int compareTo(Object o) {
		SceneZ s = (SceneZ)o;

		return getZ()>s.getZ() ? 1:(getZ()==s.getZ()?0:-1);
	}
	
	public SpriteEnemy getEnemy(){
		return SubStandardScene.getInstance().gameEnemy[getId()];
	}
	
	public SpriteMapImage getMask(){
		return DataMap.getMask()[getId()];
	}
	
	public UISpine getSpine(){
		return DataMap.getSpine()[getId()];
	}
	
}
