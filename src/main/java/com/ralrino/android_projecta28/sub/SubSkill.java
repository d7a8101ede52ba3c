/*
 * Runs the three hero skills and their HUD from static state. setSkill arms a skill and shows an
 * aiming marker for skill 0, and useSkill then casts it: skill 0 drops a timed barrage of bomb
 * spines, skill 1 starts a fading overlay with an ice particle, and skill 2 starts a timer with
 * repeating particles. paint advances skills 0 to 2 each frame, drawSkill3Particle draws the skill
 * 3 and smoke particles inside the caller's batch, and paintStandardUi draws the three skill icons
 * with cooldown bars. createRes must run before any of these, and dispose releases what it built.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.game.GameAttack;
import com.ralrino.android_projecta28.game.GameInput;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.tools.MyTime;
import com.ralrino.android_projecta28.tools.Util;

public class SubSkill {
	
	/**
	 * isOnPoint is true from setSkill until useSkill consumes it; isSkill1 and isSkill3 stay true
	 * while those effects run; isSmoke stays true while the smoke particle plays.
	 */
	private static boolean isOnPoint, isSkill1, isSkill3, isSmoke;
	private static MyTime timeSkill3;
	/**
	 * skill is the index armed by setSkill (0, 1 or 2 in useSkill's switch); timeSkill1 holds each
	 * bomb's remaining delay in frames before it is drawn.
	 */
	private static int skill, countSkill3Particle, timeSkill1[];
	/**
	 * These are allocated again on each skill 0 cast, sized to DataHero.getSkill1BombNumber().
	 */
	private static float xSkill1[], ySkill1[], countSkill1[], stateTimeSkill1[];

	/**
	 * Overlay opacity for skill 1, set to 1 on cast and lowered in drawSkill2 once the skill is no
	 * longer active.
	 */
	private static float skill2Alpha;

	// skill1 spine
	private static UISpine spine_skill1_bomb[], spine_skill_wait[] = new UISpine[3], spine_skill_ready[] = new UISpine[3];
	
	/**
	 * imgSkillCdBar is rebuilt every frame in paintStandardUi from textSkillCdBar.
	 */
	private static Image imgSkillPoint, imgSkill2Effect, imgSkillCdBar, imgLockIcon;
	private static Texture textSkillCdBar;
	
	// skill2 effect
	private static ParticleEffect peSkillIce = new ParticleEffect();
	
	// skill3 effect
	private static ParticleEffect peSkill3[] = new ParticleEffect[3];
	private static ParticleEffect peSkillSmoke = new ParticleEffect();
	
	/**
	 * Stops skill 2's timed effect and releases its effects and the smoke effect. It is also
	 * called from dispose().
	 */
	public static void allSkillOff() {
		isSkill3 = false;
		
		if(peSkillSmoke != null) peSkillSmoke.dispose();
		// Nulling each slot lets drawSkill3Particle load a fresh effect into it later instead of
		// drawing a disposed one.
		for(int i = 0; i < 3; i++) {
			if(peSkill3[i] != null) { peSkill3[i].dispose(); peSkill3[i] = null; }
		}
	}

	/**
	 * The 35 bomb spines are allocated once and reused; useSkill indexes them by bomb number, so
	 * DataHero.getSkill1BombNumber() must not exceed 35.
	 */
	public static void createRes() {
		timeSkill3 = new MyTime(1f);
		imgLockIcon = new Image(GameAssets.getInstance().tStandardSkillLockIcon);

		spine_skill1_bomb = new UISpine[35];
		for(int i = 0; i < spine_skill1_bomb.length; i++) spine_skill1_bomb[i] = new UISpine("jineng1");
		
		// Each wait and ready spine for a slot shares one position and differs only in animation,
		// so paintStandardUi can swap between them without moving anything.
		spine_skill_wait[0] = new UISpine("skill1_icon"); spine_skill_wait[0].setPosition(65, 21); spine_skill_wait[0].setAnimation(0, "daiji", true);
		spine_skill_wait[1] = new UISpine("skill2_icon"); spine_skill_wait[1].setPosition(154, 6); spine_skill_wait[1].setAnimation(0, "daiji", true);
		spine_skill_wait[2] = new UISpine("skill3_icon"); spine_skill_wait[2].setPosition(235, 10); spine_skill_wait[2].setAnimation(0, "animation", true);
		
		spine_skill_ready[0] = new UISpine("skill1_icon"); spine_skill_ready[0].setPosition(65, 21); spine_skill_ready[0].setAnimation(0, "yundong", true);
		spine_skill_ready[1] = new UISpine("skill2_icon"); spine_skill_ready[1].setPosition(154, 6); spine_skill_ready[1].setAnimation(0, "donghua", true);
		spine_skill_ready[2] = new UISpine("skill3_icon"); spine_skill_ready[2].setPosition(235, 10); spine_skill_ready[2].setAnimation(0, "animation", true);
		
		imgSkillPoint = new Image(GameAssets.getInstance().tStandardDaoju1Region);
		imgSkill2Effect = new Image(GameAssets.getInstance().tStandardDaoju2);
		textSkillCdBar = GameAssets.getInstance().tStandardSkillCdBar;

		// These replace the effects made at field initialisation.
		peSkillIce = new ParticleEffect(); peSkillIce.load(Gdx.files.internal("temp/particle/skill2/iceFlower.p"), Gdx.files.internal("temp/particle/skill2"));
		peSkillSmoke = new ParticleEffect(); peSkillSmoke.load(Gdx.files.internal("temp/particle/skill3/smoke.p"), Gdx.files.internal("temp/particle/skill3"));
	}
	
	/**
	 * Assumes createRes has run, since every bomb and icon spine is dereferenced without a null
	 * check.
	 */
	public static void dispose() {
		if(spine_skill_wait != null) for(int i = 0; i < spine_skill_wait.length; i++) { spine_skill_wait[i].dispose(); spine_skill_ready[i].dispose(); }
		
		for(int i = 0; i < spine_skill1_bomb.length; i++) {
			spine_skill1_bomb[i].dispose();
		}
		
		allSkillOff();
	}

	/**
	 * Opens and closes the batch itself, so it must be called while the batch is not drawing. A
	 * bomb counts its delay down only while the screen is unpaused, then is drawn while its spine
	 * is on.
	 */
	private static void drawSkill1(Batch batch) {
		if(!isSkill1) return;
		
		batch.begin();
		
		boolean flagEnd = true;

		// Uses the current bomb count as the bound, which must match the array length allocated in
		// useSkill.
		for(int i = 0; i < DataHero.getSkill1BombNumber(); i++) {
			if(timeSkill1[i] == 0) {
				if(spine_skill1_bomb[i].getOn()) {
					spine_skill1_bomb[i].draw(batch, 1);
					flagEnd = false;
				}
			} else {
				if(!ScreenStandard.isPause()) timeSkill1[i]--;
			}
		}

		// Only a bomb that was drawn this frame clears flagEnd, so the skill ends on the first
		// frame with no bomb on screen.
		if(flagEnd) isSkill1 = false;
		
		batch.end();
	}

	private static void drawSkill2(Batch batch) {
		// Once skill 1 ends, the overlay keeps drawing while it fades by 1/60 per frame. From
		// alpha 1 that takes 60 frames.
		// isSkill2 counts the skill's time down, so it is read once a frame.
		boolean isSkill2 = DataHero.isSkill2();
		// Returns only once the skill is inactive and the overlay has faded out.
		if(!isSkill2 && skill2Alpha <= 0) return;
		
		batch.begin();
		
		imgSkill2Effect.setPosition(0, 0); imgSkill2Effect.draw(batch, skill2Alpha);
		
		peSkillIce.draw(batch, Gdx.graphics.getDeltaTime());
		
		batch.end();
		
		if(!isSkill2) skill2Alpha -= 1f / 60;
	}

	/**
	 * Does no drawing; it only runs the timer set in useSkill and clears isSkill3 when
	 * timeSkill3.update() reports true.
	 */
	private static void drawSkill3(Batch batch) {
		if(!isSkill3) return;

		if(timeSkill3.update()) {
			isSkill3 = false;
		}
	}
	
	/**
	 * Draws into a batch the caller has already begun. The smoke plays whether or not skill 3 is
	 * active.
	 */
	public static void drawSkill3Particle(Batch batch) {
		if(isSmoke) {
			peSkillSmoke.draw(batch, Gdx.graphics.getDeltaTime());
			if(peSkillSmoke.isComplete())
				isSmoke = false;
		}
		
		if(!isSkill3) return;
		
		for(int i = 0; i < 3; i++) {
			if(peSkill3[i] == null) continue;
			peSkill3[i].draw(batch, Gdx.graphics.getDeltaTime());
			// A finished effect is disposed and its slot freed, so at most three effects run at
			// once.
			if(peSkill3[i].isComplete()) { peSkill3[i].dispose(); peSkill3[i] = null; }
		}
		
		// The counter resets to 40 and counts down one per frame, so a spawn is tried every 41st
		// frame. It loads one effect into the first free slot and does nothing if all three are
		// busy.
		if(countSkill3Particle == 0) {
			countSkill3Particle = 40;
			for(int i = 0; i < 3; i++) {
				if(peSkill3[i] != null) continue;
				peSkill3[i] = new ParticleEffect(); 
				peSkill3[i].load(Gdx.files.internal("temp/particle/skill3/skill3Active.p"), Gdx.files.internal("temp/particle/skill3"));
				peSkill3[i].start(); peSkill3[i].setPosition(400, 0);
				break;
			}
		}else {
			countSkill3Particle--;
		}
	}
	
	/**
	 * The marker follows the touch point, centred vertically on it, and is shown only while skill
	 * 0 is armed.
	 */
	private static void drawSkillPoint(Batch batch) {
		if(!isOnPoint) return;
		if(skill != 0) return;
		imgSkillPoint.setPosition(GameInput.getX(), GameInput.getY() - imgSkillPoint.getHeight() / 2);
		imgSkillPoint.draw(batch, 1);
	}
	
	/**
	 * Hurts every live enemy that is on, is an enemy, and collides with the area
	 * GameAttack.isCollidesAttack tests for x, y and radius. The hit is reported at the enemy's x
	 * and half its height.
	 */
	private static void explode(int x, int y, int radius, int damage) {
		for(int i = 0; i < SubStandardScene.getInstance().gameEnemy.length; i++) {
			if(SubStandardScene.getInstance().gameEnemy[i] == null) continue;
			if(!SubStandardScene.getInstance().gameEnemy[i].getOn()) continue;
			if(!SubStandardScene.getInstance().gameEnemy[i].isEnemy()) continue;
			if(!GameAttack.isCollidesAttack(SubStandardScene.getInstance().gameEnemy[i], x, y, radius)) continue;
			SubStandardScene.getInstance().gameEnemy[i].setHurt(damage, SubStandardScene.getInstance().gameEnemy[i].getActorX(),
					SubStandardScene.getInstance().gameEnemy[i].getActorY() + (int)SubStandardScene.getInstance().gameEnemy[i].getHeight() / 2, 1);
		}
	}
	
	public static boolean isSkill3() { return isSkill3; }
	
	/**
	 * drawSkill1 and drawSkill2 each begin and end the batch, so paint is called outside an active
	 * batch.
	 */
	public static void paint(Batch batch) { drawSkill1(batch); drawSkill2(batch); drawSkill3(batch); }
	
	/**
	 * For each unlocked skill, the bar width is the texture width times (cd - time) / cd. For
	 * example, a 60 px texture with cd 10 and time 4 gives 36 px. DataHero.updateSkill is driven
	 * from here once per frame for each unlocked skill. Slots are 81 px apart.
	 */
	public static void paintStandardUi(Batch batch) {
		for(int i = 0; i < 3; i++) {
			if(DataHero.isSkill(DataHero.GROUP1, i)) {
				imgSkillCdBar = new Image(new TextureRegion(textSkillCdBar, 0, 0, textSkillCdBar.getWidth() * (DataHero.getSkillCd(i) - DataHero.getSkillTime(i)) / DataHero.getSkillCd(i), textSkillCdBar.getHeight()));
				imgSkillCdBar.setPosition(i * 81 + 42, 72);
				imgSkillCdBar.draw(batch, 1);
				
				if(DataHero.isSkillReady(i)) spine_skill_ready[i].draw(batch, 1); else spine_skill_wait[i].draw(batch, 1);
				
				DataHero.updateSkill(i);
			}else {
				imgLockIcon.setPosition(i * 81 + 49, 10);
				imgLockIcon.draw(batch, 1);
			}
		}
		
		drawSkillPoint(batch);
	}

	/**
	 * Only arms the skill; nothing is cast or charged until useSkill.
	 */
	public static void setSkill(int skill) {
		SubSkill.skill = skill;
		isOnPoint = true;
	}
	
	public static void setSmoke(float x, float y) {
		isSmoke = true;

		peSkillSmoke.setPosition(x, y); peSkillSmoke.start();
	}
	
	public static void useSkill() {
		if(!isOnPoint) return;
		// The flag is cleared first, so one setSkill yields at most one cast.
		isOnPoint = false;

		// use skill
		DataHero.useSkill(skill);

		// set skill
		switch(skill) {
		case 0 :
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILL1, false);
			
			int px = (int)GameInput.getX(), py = (int)GameInput.getY();
			// A release inside the box with x between 35 and 115 and y below 90 is moved to (400,
			// 120). For example, (60, 40) centres the bombs at (400, 120).
			if(px > 35 && px < 115 && py < 90) {
				px = 400; py = 120;
			}
			
			isSkill1 = true;
			xSkill1 = new float[DataHero.getSkill1BombNumber()];
			ySkill1 = new float[DataHero.getSkill1BombNumber()];
			countSkill1 = new float[DataHero.getSkill1BombNumber()];
			timeSkill1 = new int[DataHero.getSkill1BombNumber()];
			stateTimeSkill1 = new float[DataHero.getSkill1BombNumber()];
			
			int time = 0;
			
			for(int i = 0; i < DataHero.getSkill1BombNumber(); i++) {
				spine_skill1_bomb[i].setPosition(px - 120 + Util.getRandomInt(240), py - 80 + Util.getRandomInt(160));
				// The spines are reused across casts, so earlier listeners are removed before
				// adding one that captures this cast's bomb index.
				spine_skill1_bomb[i].clearListeners();
				spine_skill1_bomb[i].setAnimation(0, "daoju1", true);
				spine_skill1_bomb[i].setOn(true);
				final int bomb = i;
				spine_skill1_bomb[i].addListener(new AnimationState.AnimationStateListener() {
					@Override
					public void start(int trackIndex) {}

					@Override
					public void event(int trackIndex, Event event) {}

					@Override
					public void end(int trackIndex) {}

					// When a bomb's looping animation completes, over() is called on it and it
					// explodes with radius 200 at its own position. In the tutorial, the last bomb
					// also sets the skill 1 hero level to 0.
					@Override
					public void complete(int trackIndex, int loopCount) {
						stateTimeSkill1[bomb] = 0;
						spine_skill1_bomb[bomb].over();
						explode((int)spine_skill1_bomb[bomb].getX(), (int)spine_skill1_bomb[bomb].getY(), 200, DataHero.getSkill1Damage());
						if(DataFile.isTutGame() && bomb == DataHero.getSkill1BombNumber() - 1) DataHero.setHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL1, 0);
					}
				});
				xSkill1[i] = px - 60 + Util.getRandomInt(120);
				ySkill1[i] = py - 40 + Util.getRandomInt(80);
				countSkill1[i] = 20;
				stateTimeSkill1[i] = 0;
				
				// Delays accumulate: each bomb waits Util.getRandomInt(25) + 5 frames after the
				// previous one. With draws of 10 and 0, the delays are 0, 15 and 20.
				timeSkill1[i] = time;
				time = Util.getRandomInt(25) + 5 + timeSkill1[i];
			}
			break;
		case 1 :
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILL2, false);
			
			skill2Alpha = 1;
			peSkillIce.setPosition(400, 240); peSkillIce.start();
			break;
		case 2 :
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_SKILL3, false);
			
			isSkill3 = true;
			// The duration grows by 0.5 per skill 3 hero level; level 4 gives 5 + 2 = 7.
			timeSkill3.setTime(5 + 0.5f * DataHero.getHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL3));
			
			// The first particle spawns after the countdown from 40 runs out.
			countSkill3Particle = 40;
			break;
		}
	}
}
