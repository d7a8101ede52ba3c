/*
 * Draws short-lived combat feedback effects and the on-screen combo counter. The three Spine
 * atlases and skeleton data are static and load when the class is first used. createRes must run
 * before any image is drawn, because it fills the shared imgRes array. Each instance is one effect
 * at a fixed point: its draw is called once per frame, and getOn turns false after LIFE calls. The
 * static drawHit, together with addHit, reads the hit count and cooldown from SubStandardHit and
 * renders the combo panel, making the number pulse larger on each addHit.
 */
package com.ralrino.android_projecta28.Actor;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.sub.SubStandardHit;
import com.ralrino.android_projecta28.sub.SubText;

public class GameComboSprite {
	
	/**
	 * Type ids; each non-animated type also serves as an index into imgRes, which createRes fills
	 * only for some of them.
	 */
	public static final int COMBO_10 = 0, COMBO_20 = 1, COMBO_30 = 2, COMBO_40 = 3,COMBO_50 = 4,COMBO_70 = 5,COMBO_100 = 6,COMBO_200 = 7,COMBO_KILL_BG = 8,
	                        COMBO_TEXT = 9,COMBO_CRITICAL = 10,COMBO_CD_BG = 11,COMBO_CD = 12,COMBO_SPREE_TEXT=13,COMBO_FX =14,COMBO_GOLD =15,COMBO_PIERCE = 16,COMBO_MISS = 17,
	                        COMBO_TEXT1 = 18,COMBO_TEXT2 = 19;
	                        
	/**
	 * Lifetime counted in draw calls, not seconds; at 60 fps the 180 frames span 3 seconds, and
	 * image alpha falls linearly across them.
	 */
	public static final int LIFE = 180;
	private static Image[] imgRes;
	/**
	 * Loaded in static initializers, so the libGDX file system must be ready before this class is
	 * first touched; every instance builds its own Skeleton from this shared data.
	 */
	private static TextureAtlas tRes = new TextureAtlas(Gdx.files.internal("temp/spine/ingameEffect.atlas"));
	private static SkeletonJson sjRes = new SkeletonJson(tRes);
	private static SkeletonData sdRes = sjRes.readSkeletonData(Gdx.files.internal("temp/spine/ingameEffect.json"));
	private static TextureAtlas tPierceRes = new TextureAtlas(Gdx.files.internal("temp/spine/fx_pierce_.atlas"));
	private static SkeletonJson sjPierceRes = new SkeletonJson(tPierceRes);
	private static SkeletonData sdPierceRes = sjPierceRes.readSkeletonData(Gdx.files.internal("temp/spine/fx_pierce_.json"));
	private static TextureAtlas tMissRes = new TextureAtlas(Gdx.files.internal("temp/spine/miss.atlas"));
	private static SkeletonJson sjMissRes = new SkeletonJson(tMissRes);
	private static SkeletonData sdMissRes = sjMissRes.readSkeletonData(Gdx.files.internal("temp/spine/miss.json"));
	private static TweenManager tm = new TweenManager();
	
	/**
	 * Fixed-point scale for the combo number's font data, read as textScale/10000f: the initial 1
	 * gives 0.0001, and addHit sets 10000 for a scale of 1.0.
	 */
	private static int textScale = 1;
	
	private boolean isOn = true;
	public boolean getOn() {
		return isOn;
	}
	public void setOn(boolean flag) {
		isOn = flag;
	}
	
	private int type;
	private int x,y; 
	/**
	 * Frames drawn so far, starting at 1; drives both the fade and the expiry.
	 */
	private int count;
	/**
	 * Set only by the five-argument constructor; COMBO_FX prints hit and value.
	 */
	private int hit;
	private int value;
	
	/**
	 * Builds all three Spine skeletons whatever the type, then starts the one-shot animation for
	 * the animated types. The four coin tiers play the coin sound once here, at creation rather
	 * than on first draw. Types not listed in the switch get no animation set.
	 */
	public GameComboSprite(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
		count = 1;
		
		createSpine();
		
		switch (this.type) {
		case COMBO_40:
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_COINS, false);
			animState.setAnimation(0, "40", false);
			break;
		case COMBO_50:
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_COINS, false);
			animState.setAnimation(0, "50", false);
			break;
		case COMBO_70:
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_COINS, false);
			animState.setAnimation(0, "70", false);
			break;
		case COMBO_100:
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_COINS, false);
			animState.setAnimation(0, "100", false);
			break;
		case COMBO_CRITICAL:
			animState.setAnimation(0, "critical", false);
			break;			
		case COMBO_PIERCE:
			animStatePierce.setAnimation(0, "animation", false);
			break;	
		case COMBO_MISS:
			animStateMiss.setAnimation(0, "animation", false);
			break;	
		}

	}
	
	/**
	 * Skips createSpine, so the skeletons and animation states stay null; use it only for types
	 * whose draw path touches no Spine field, such as COMBO_FX.
	 */
	public GameComboSprite(int type, int hit, int value, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
		count = 1;
		
		this.hit = hit;
		this.value = value;
		
	}
	
	/**
	 * Restarts the pulse of the combo number: drawHit shrinks Number_combo_scale from 1.3 by the
	 * frame time down to 0.9, so at 60 fps the pulse settles after about 24 frames.
	 */
	public static void addHit(){
		textScale = 10000;
		Number_combo_scale = 1.3f;
	}
	
	/**
	 * Must run before drawHit or any draw of an image-backed type, since both index imgRes
	 * directly; slots not assigned here stay null.
	 */
	public static void createRes(){
		imgRes = new Image[20];
		imgRes[COMBO_KILL_BG] = new Image(GameAssets.getInstance().tSLoadingComboKillBg);
		imgRes[COMBO_TEXT] = new Image(GameAssets.getInstance().tSLoadingComboText);
		imgRes[COMBO_TEXT1] = new Image(GameAssets.getInstance().tSLoadingComboText1);
		imgRes[COMBO_TEXT2] = new Image(GameAssets.getInstance().tSLoadingComboText2);
		imgRes[COMBO_CRITICAL] = new Image(GameAssets.getInstance().tSLoadingCriticalFx);
		imgRes[COMBO_CD_BG] = new Image(GameAssets.getInstance().tSLoadingComboCDBg);
		imgRes[COMBO_CD] = new Image(GameAssets.getInstance().tSLoadingComboCD);
		imgRes[COMBO_SPREE_TEXT] = new Image(GameAssets.getInstance().tSLoadingSpreeText);
		imgRes[COMBO_FX] = new Image(GameAssets.getInstance().tSLoadingComboKillFx);
		imgRes[COMBO_GOLD] = new Image(GameAssets.getInstance().tSLoadingIconGold);
	}
	
	private SkeletonRenderer renderer;
	private Skeleton skeleton;
	private AnimationState animState;
	private AnimationStateData animStateData;
	/**
	 * Each instance gets its own renderer, skeleton and animation state per effect, so several
	 * effects of the same kind can sit at different points of their timelines.
	 */
	private void createSpine(){
		renderer = new SkeletonRenderer();
		skeleton = new Skeleton(sdRes);
		animStateData = new AnimationStateData(sdRes);
		animState = new AnimationState(animStateData);
		animState.setTimeScale(1);
		
		rendererPierce = new SkeletonRenderer();
		skeletonPierce = new Skeleton(sdPierceRes);
		animStateDataPierce = new AnimationStateData(sdPierceRes);
		animStatePierce = new AnimationState(animStateDataPierce);
		animStatePierce.setTimeScale(1);
		
		rendererMiss = new SkeletonRenderer();
		skeletonMiss = new Skeleton(sdMissRes);
		animStateDataMiss = new AnimationStateData(sdMissRes);
		animStateMiss = new AnimationState(animStateDataMiss);
		animStateMiss.setTimeScale(1);
	}
	
	public static float Number_combo_scale = 1;
	/**
	 * Draws nothing unless SubStandardHit is active or cooling down, and nothing below three hits.
	 * The hit count picks one of three tiers, 3–9, 10–29 and 30 or more, each pairing a label
	 * image with its own number font, all in the same layout. The number is centred on x = 110 by
	 * subtracting half its measured width.
	 */
	public static void drawHit(Batch batch){
		if(SubStandardHit.getOn() || SubStandardHit.getCd()){
			int x = 110;
			// The decay runs on every active frame whatever the hit count; the floor keeps the
			// number from shrinking below 90%.
			Number_combo_scale -= Gdx.graphics.getDeltaTime();
			if(Number_combo_scale <= 0.9f){
				Number_combo_scale = 0.9f;
			}
			if(SubStandardHit.getHit() >= 3 && SubStandardHit.getHit() < 10){
				
				imgRes[COMBO_KILL_BG].setPosition(40, 150);
				imgRes[COMBO_KILL_BG].draw(batch, 1);
				
				imgRes[COMBO_TEXT].setPosition(73, 190);
				imgRes[COMBO_TEXT].draw(batch, 1);
				
				tm.update(Gdx.graphics.getDeltaTime());

				// The font data gets the textScale factor first; the pulse scale is passed
				// separately to getBitmapFont for this draw.
				SubText.getBitmapFont(SubText.NUMBER_COMBO).getData().setScale(textScale / 10000f);
				SubText.getBitmapFont(batch,Number_combo_scale,Number_combo_scale,SubText.NUMBER_COMBO).draw(batch , String.valueOf(SubStandardHit.getHit()), x - SubText.getWidth(SubText.NUMBER_COMBO,String.valueOf(SubStandardHit.getHit()))/2,190);
				
				if(SubStandardHit.getCd()){
					imgRes[COMBO_CD_BG].setPosition(83,185);
					imgRes[COMBO_CD_BG].draw(batch,1);
					
					imgRes[COMBO_CD].setPosition(83,185);
					// Bar width is proportional to the cooldown counter over 120: a count of 120
					// fills all 83 pixels and 60 fills about half.
					imgRes[COMBO_CD].setSize(SubStandardHit.getCountCd()*(83)/120, 5);
					imgRes[COMBO_CD].draw(batch, 1);
					
					// The cooldown advances here, inside drawing, so it only moves on frames where
					// this panel is drawn.
					SubStandardHit.updateCd();
				}

			}else if(SubStandardHit.getHit() >= 10 && SubStandardHit.getHit() < 30){
				
				imgRes[COMBO_KILL_BG].setPosition(40, 150);
				imgRes[COMBO_KILL_BG].draw(batch, 1);
				
				imgRes[COMBO_TEXT1].setPosition(73, 190);
				imgRes[COMBO_TEXT1].draw(batch, 1);
				
				tm.update(Gdx.graphics.getDeltaTime());

				SubText.getBitmapFont(SubText.NUMBER_COMBO1).getData().setScale(textScale / 10000f);
				SubText.getBitmapFont(batch,Number_combo_scale,Number_combo_scale,SubText.NUMBER_COMBO1).draw(batch , String.valueOf(SubStandardHit.getHit()), x - SubText.getWidth(SubText.NUMBER_COMBO1,String.valueOf(SubStandardHit.getHit()))/2,190);
				
				if(SubStandardHit.getCd()){
					imgRes[COMBO_CD_BG].setPosition(83,185);
					imgRes[COMBO_CD_BG].draw(batch,1);
					
					imgRes[COMBO_CD].setPosition(83,185);
					imgRes[COMBO_CD].setSize(SubStandardHit.getCountCd()*(83)/120, 5);
					imgRes[COMBO_CD].draw(batch, 1);
					
					SubStandardHit.updateCd();
				}
				
			}else if(SubStandardHit.getHit() >= 30){
				
				imgRes[COMBO_KILL_BG].setPosition(40, 150);
				imgRes[COMBO_KILL_BG].draw(batch, 1);
				
				imgRes[COMBO_TEXT2].setPosition(73, 190);
				imgRes[COMBO_TEXT2].draw(batch, 1);
				
				tm.update(Gdx.graphics.getDeltaTime());

				SubText.getBitmapFont(SubText.NUMBER_COMBO2).getData().setScale(textScale / 10000f);
				SubText.getBitmapFont(batch,Number_combo_scale,Number_combo_scale,SubText.NUMBER_COMBO2).draw(batch , String.valueOf(SubStandardHit.getHit()), x - SubText.getWidth(SubText.NUMBER_COMBO2,String.valueOf(SubStandardHit.getHit()))/2,190);
				
				if(SubStandardHit.getCd()){
					imgRes[COMBO_CD_BG].setPosition(83,185);
					imgRes[COMBO_CD_BG].draw(batch,1);
					
					imgRes[COMBO_CD].setPosition(83,185);
					imgRes[COMBO_CD].setSize(SubStandardHit.getCountCd()*(83)/120, 5);
					imgRes[COMBO_CD].draw(batch, 1);
					
					SubStandardHit.updateCd();
				}
				
			}
		}
	}
	
	/**
	 * The first switch draws the static image for every type without a Spine animation, fading it
	 * with alpha 1 - count/LIFE, e.g. 0.5 at count 90; that branch needs imgRes[type] to have been
	 * filled by createRes.
	 */
	public void draw(Batch batch) {
		switch (type) {
			case COMBO_PIERCE:
			case COMBO_MISS:
			case COMBO_40:
			case COMBO_50:
			case COMBO_70:
			case COMBO_100:
			case COMBO_CRITICAL:
				break;
			default:
				imgRes[type].setPosition(x - imgRes[type].getWidth()/2, y - imgRes[type].getHeight()/2);
				imgRes[type].draw(batch, 1f-count/(float)LIFE);
				break;
		}
		// Adds the animated or text layer; COMBO_SPREE_TEXT and COMBO_FX therefore show both their
		// image and text.
		switch (type) {
		case COMBO_40:
		case COMBO_50:
		case COMBO_70:
		case COMBO_100:
		case COMBO_CRITICAL:
			// Animations advance by real frame time while expiry counts frames, so how much of an
			// animation plays before the sprite switches off depends on the frame rate.
			skeleton.setPosition(x, y);
			animState.update(Gdx.graphics.getDeltaTime());
			animState.apply(skeleton);
			skeleton.updateWorldTransform();
			renderer.draw(batch, skeleton);
			break;
		case COMBO_SPREE_TEXT:
			// Always prints the fixed text 200, centred 32 pixels right of x.
			int w = SubText.getWidth(SubText.NUMBER_KILL, String.valueOf(200));
			SubText.getBitmapFont(batch, SubText.NUMBER_KILL).draw(batch, String.valueOf(200), x + 32 - w/2, y-1);
			break;
		case COMBO_FX:
			w = SubText.getWidth(SubText.NUMBER_KILL, String.valueOf(hit));
			// hit is right-aligned to end 20 pixels left of x, the gold icon sits 25 right of x,
			// and the value text ends 20 right of x.
			SubText.getBitmapFont(batch, SubText.NUMBER_KILL).draw(batch, String.valueOf(hit), x - 20 - w, y+35);
			imgRes[COMBO_GOLD].setPosition(x+25, y-25);
			imgRes[COMBO_GOLD].draw(batch, 1f-count/(float)LIFE);
			w = SubText.getWidth(SubText.NUMBER_HIT_AWARD, String.valueOf(value));
			SubText.getBitmapFont(batch, SubText.NUMBER_HIT_AWARD).draw(batch, String.valueOf(value), x + 20 - w, y + 2);
			break;
		case COMBO_PIERCE:
			skeletonPierce.setPosition(x, y);
			animStatePierce.update(Gdx.graphics.getDeltaTime());
			animStatePierce.apply(skeletonPierce);
			skeletonPierce.updateWorldTransform();
			rendererPierce.draw(batch, skeletonPierce);
			break;
		case COMBO_MISS:
			skeletonMiss.setPosition(x, y);
			animStateMiss.update(Gdx.graphics.getDeltaTime());
			animStateMiss.apply(skeletonMiss);
			skeletonMiss.updateWorldTransform();
			rendererMiss.draw(batch, skeletonMiss);
			break;
		}

		// count starts at 1, so the sprite switches off after its 180th draw, when count reaches
		// 181.
		count ++;
		if (count > LIFE) {
			setOn(false);
		}
	}
	
	private SkeletonRenderer rendererPierce;
	private Skeleton skeletonPierce;
	private AnimationState animStatePierce;
	private AnimationStateData animStateDataPierce;
	
	private SkeletonRenderer rendererMiss;
	private Skeleton skeletonMiss;
	private AnimationState animStateMiss;
	private AnimationStateData animStateDataMiss;
}
