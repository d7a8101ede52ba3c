/*
 * Wraps a Spine skeleton as a scene2d actor. The constructor loads aniPath.atlas and aniPath.json
 * at the given scale, builds a skeleton and an animation state, and starts aniName on track 0.
 * Each act advances the state, poses the skeleton and updates its world transforms, and draw
 * renders it through a SkeletonRenderer. The position setters and getters go straight to the
 * skeleton, so the skeleton's coordinates serve as the actor's. Each animation completion calls
 * this actor's own notify with "complete"; notify does nothing here, so only an override can react
 * to it.
 */
package com.ralrino.android_projecta28.Actor;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.ralrino.android_projecta28.tools.IBsuEvent;

/** 
 * @class：Spine动画 
 */
public class SpineActor extends Actor implements Disposable, IBsuEvent {
	/**Spine图集*/
	private TextureAtlas tAtlas;
	/**动画渲染*/
	private SkeletonRenderer renderer;
	/**骨骼*/
	private Skeleton skeleton;
	/**骨骼数据*/
	private AnimationStateData aStateData;
	/**动画数据*/
	private AnimationState aState;
	/**时间轴*/
	private Timeline tl_animation;
	/**动画名*/
	private String aniName;
	/**动画时间*/
	private float playTime;

	public SpineActor(String aniPath, String aniName, boolean loop, float scale) {
		//保存动画名
		this.setAniName(aniName);
		//获取动画渲染
		renderer = new SkeletonRenderer();
		//获得图集文件
		tAtlas = new TextureAtlas(aniPath + ".atlas");		
		//加载Json文件
		SkeletonJson json = new SkeletonJson(tAtlas);
		// The scale must be set before readSkeletonData, because SkeletonJson applies it while the
		// JSON is parsed.
		json.setScale(scale);
		SkeletonData skeletonData =
				json.readSkeletonData(Gdx.files.internal(aniPath + ".json"));
		//初始化Spine骨骼
		skeleton = new Skeleton(skeletonData);
		//初始化骨骼数据
		aStateData = new AnimationStateData(skeletonData);
		//初始化骨骼动画
		aState = new AnimationState(aStateData);
		aState.setAnimation(0, getAniName(), loop);
		aState.addListener(new AnimationState.AnimationStateListener() {
			@Override
			public void start (int trackIndex) {}
			@Override
			public void event (int trackIndex, Event event) {}
			@Override
			public void end (int trackIndex) {}
			@Override
			public void complete (int trackIndex, int loopCount) {
				// complete fires every time an animation finishes, once per loop for a looping
				// animation, and passes this actor as the source.
				SpineActor.this.notify(SpineActor.this, "complete");
			}});
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		//播放动画时间
		aState.update(delta);
		//更新动画
		aState.apply(skeleton);
		// The order update, apply, updateWorldTransform is required: the state first moves to the
		// new time, then poses the bones, and the world transforms then reflect that pose before
		// draw.
		skeleton.updateWorldTransform();
		//时间轴更新
		if (tl_animation != null) {
			tl_animation.update(delta);
		}
	}

	@Override
	public void dispose() {		
		// Frees the atlas textures, so the actor must not be drawn after dispose.
		tAtlas.dispose();
		if (tl_animation != null) {
			tl_animation.kill();
			tl_animation = null;
		}
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		renderer.draw(batch, skeleton);
	}
	
	public String getAniName() {
		return aniName;
	}

	public float getPlayTime() {
		return playTime;
	}
	
	/**
	 * Reads the skeleton's coordinates, not the Actor fields. The two stay in step only while
	 * position changes go through the overridden setPosition, setX or setY.
	 */
	@Override
	public float getX() {
		return skeleton.getX();
	}

	@Override
	public float getY() {
		return skeleton.getY();
	}

	@Override
	public void notify(Object object, String action) {}

	public void setAniName(String aniName) {
		this.aniName = aniName;
	}
	
	public void setAnimation(int trackIndex, String aniName, boolean loop) {
		setAniName(aniName);
		aState.setAnimation(trackIndex, getAniName(), loop);
	}

	public void setPlayTime(float playTime) {
		this.playTime = playTime;
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		skeleton.setX(x);
		skeleton.setY(y);
	}
	
	@Override
	public void setRotation(float degrees) {
		super.setRotation(degrees);
		// Rotation is applied to a bone named "rotation". The skeleton data must contain that
		// bone, or findBone returns null.
		skeleton.findBone("rotation").setRotation(degrees);
	}

	@Override
	public void setX(float x) {
		super.setX(x);
		skeleton.setX(x);
	}

	@Override
	public void setY(float y) {
		super.setY(y);
		skeleton.setY(y);
	}
}
