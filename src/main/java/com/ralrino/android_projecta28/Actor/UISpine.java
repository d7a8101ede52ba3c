/*
 * Wraps a Spine skeleton as a scene2d actor. A constructor loads an atlas and skeleton JSON pair
 * from one base path and builds an AnimationState at 0.8 time scale; callers then queue animations
 * by name. Each draw poses the skeleton from the state, advances the state by the frame time
 * unless the game screen is paused, and renders it with the stage batch. Position and scale are
 * mirrored onto the skeleton, and the on flag gates both drawing and animation progress.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public class UISpine extends Actor{
	
	private SkeletonRenderer renderer=new SkeletonRenderer();
	private TextureAtlas atlas;
	private Skeleton skeleton;
	private AnimationState animState;
	private AnimationStateData animStateData;
	/**
	 * Keeps only the most recent listener passed to addListener; earlier listeners stay attached
	 * to the animation state.
	 */
	AnimationState.AnimationStateListener asl;
	private boolean isOn;
	private boolean isDoNotPause;
	/**
	 * Only stored and returned here; nothing in this class reads it when drawing.
	 */
	private int z;
	
	public UISpine(String path){
		// Both files are looked up under temp/spine/ with the given base name, so "circleBg" reads
		// temp/spine/circleBg.atlas and temp/spine/circleBg.json.
		atlas=new TextureAtlas(Gdx.files.internal("temp/spine/"+path+".atlas"));
		SkeletonJson json=new SkeletonJson(atlas);
		SkeletonData skeletonData=json.readSkeletonData(Gdx.files.internal("temp/spine/"+path+".json"));
		skeleton=new Skeleton(skeletonData);
		animStateData=new AnimationStateData(skeletonData);
		animState=new AnimationState(animStateData);
		animState.setTimeScale(0.8f);
		isOn=true;
	}
	public UISpine(String path,boolean isPause){
		// Unlike the other constructor, the path is used exactly as given, with no folder prefix.
		atlas=new TextureAtlas(Gdx.files.internal(path+".atlas"));
		SkeletonJson json=new SkeletonJson(atlas);
		SkeletonData skeletonData=json.readSkeletonData(Gdx.files.internal(path+".json"));
		skeleton=new Skeleton(skeletonData);
		animStateData=new AnimationStateData(skeletonData);
		animState=new AnimationState(animStateData);
		animState.setTimeScale(0.8f);
		isDoNotPause=false;
		isOn=true;
	}
	
	public void doNotPause(){
		isDoNotPause=true;
	}
	
	public void setZ(int z){
		this.z=z;
	}
	public int getZ(){
		return z;
	}
	public void setOn(boolean isOn){
		this.isOn=isOn;
	}
	public boolean getOn(){
		return isOn;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(getOn()&&isVisible()){
			super.draw(batch, parentAlpha);
			skeleton.setPosition(getX(), getY());
			// The pose is applied before the update, so each frame shows the state as of the
			// previous update. Time advances only while the actor is on and visible, because it is
			// driven from draw rather than from act.
			animState.apply(skeleton);
			skeleton.updateWorldTransform();
			
			// advance the animation unless the game is paused, except in gift/weapon purchase states
			if(!ScreenStandard.isPause()||
					ScreenStandard.getState()==ScreenStandard.STATE.GET_GIFT||
					ScreenStandard.getState()==ScreenStandard.STATE.PAY_WEAPON||
					isDoNotPause){
					animState.update(Gdx.graphics.getDeltaTime());
			}

			renderer.draw(batch, skeleton);
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		skeleton.setPosition(x, y);
	}
	
	public void setAnimation(int trackIndex,String animationName,boolean loop){
		animState.setAnimation(trackIndex, animationName, loop);
	}
	public void addAnimation(int trackIndex,String animationName,boolean loop,float delay){
		animState.addAnimation(trackIndex, animationName, loop, delay);
	}
	public void addListener(AnimationState.AnimationStateListener listener){
		asl=listener;
		animState.addListener(listener);
	}
	@Override
	public void clearListeners() {
		super.clearListeners();
		// Replacing the state drops every queued track and each listener added through addListener
		// or over. The new state starts at the library's default time scale rather than 0.8.
		animState=new AnimationState(animStateData);
	}
	/**
	 * For a looping animation, complete fires at the end of the first loop, so the actor switches
	 * itself off then and stops both drawing and advancing.
	 */
	public void over(){
		animState.addListener(new AnimationState.AnimationStateListener() {
			
			@Override
			public void start(int trackIndex) {
			}
			
			@Override
			public void event(int trackIndex, Event event) {
			}
			
			@Override
			public void end(int trackIndex) {
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				setOn(false);
			}
		});
	}
	
	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		// Scaling the root bone is what changes the rendered skeleton's size; SkeletonRenderer
		// does not read the actor scale.
		skeleton.getRootBone().setScale(scaleX, scaleY);
	}
	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
	}
	
	public void setTimeScale(float scale){
		animState.setTimeScale(scale);
	}
	
	public void dispose(){
		atlas.dispose();
	}
	
}
