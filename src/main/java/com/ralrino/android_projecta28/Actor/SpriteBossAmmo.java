/*
 * A single boss projectile that moves, checks for hits and draws itself inside each draw call.
 * setAmmo aims it from (x,y) toward a target at a fixed 300 units, sets its damage by boss type
 * and switches it on. While it is on, each draw moves its center unless the screen is paused,
 * tests it against a fixed rectangle, and draws the current frame rotated along its path. It
 * switches itself off on a hit or when it leaves the game area. Images for all eight boss and
 * bullet combinations are built in the constructor and picked by index.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.game.GameAttack;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.statics.Buffers;
import com.ralrino.android_projecta28.tools.MyTime;

public class SpriteBossAmmo extends Actor {
	/**boss类型*/
	private int bossType;
	/**子弹类型*/
	private int bulletType;
	/**子弹图片*/
	private Image[][] imgBullet = new Image[8][];
	/**子弹中心点X*/
	public float centerX;
	/**子弹中心点Y*/
	public float centerY;
	/**目标中心点X*/
	private int targetCenterX;
	/**子弹X速度*/
	private float speedX;
	/**子弹Y速度*/
	private float speedY;
	/**旋转角度*/
	private float rotate;
	/**帧计数*/
	private int frameCount;
	/**当前帧*/
	private int frame;
	/**最大帧*/
	private int frameMax;
	/**子弹伤害值*/
	private int atk;
	/**子弹速度*/
	private final int ammoSpeed = 300;
	/**子弹运动时间*/
	private MyTime timeAmmo = new MyTime(100000000f);
	/**是否显示*/
	private boolean isOn = false;
	
	public SpriteBossAmmo() {
		// Frame counts per combination: row 6 has two frames and every other row has one. Even
		// rows use zidanA_ regions and odd rows use zidanB_, taken from atlas i/2. For example, i
		// = 5 reads zidanB_ from taBossGuns[2].
		int length[] = {1, 1, 1, 1, 1, 1, 2, 1};
		
		for (int i = 0; i < imgBullet.length; i++) {
			imgBullet[i] = new Image[length[i]];
			for (int j = 0; j < imgBullet[i].length; j++) {
				String ammoName = (i % 2 == 0) ? "zidanA_" : "zidanB_";
				// The region index is j + 1, so frame numbers in the atlas start at 1.
				imgBullet[i][j] = new Image(getTextureRegionAmmo(i / 2, ammoName, j));
			}
		}
	}
	
	private int getAmmoSpeed() {
		return ammoSpeed;
	}
	
	public float getDistanceX() {
		return speedX * timeAmmo.getTimeOfFrame();
	}
	private float getDistanceY() {
		return speedY * timeAmmo.getTimeOfFrame();
	}
	
	private void paint(Batch batch) {
		if (getOn()) {
			//移动
			move();
			//攻击判定
			fire();
			
			// The row index is (bossType - TYPE_BOSS1) * 2 + bulletType. A bossType one past
			// TYPE_BOSS1 with bulletType 1 gives row 3. bulletType must be 0 or 1 and the boss
			// offset 0 to 3, or the array lookup goes out of range.
			int index = (bossType - SpriteEnemy.TYPE_BOSS1) * 2 + bulletType;
			imgBullet[index][frame].setPosition(centerX - getWidth() / 2, centerY - getHeight() / 2);
			imgBullet[index][frame].setOrigin(getWidth() / 2, getHeight() / 2);
			imgBullet[index][frame].setRotation(rotate);
			imgBullet[index][frame].draw(batch, 1);
		
			// The frame advances every sixth draw and wraps to 0 at frameMax, so one-frame bullets
			// always stay on frame 0.
			frameCount++;
			if (frameCount == 6) {
				//最后一帧
				if (frame + 1 < frameMax) {
					frame++;
				} else {
					frame = 0;
				}
				frameCount = 0;
			}
			// The bullet switches off once its center is more than half its size past any edge,
			// meaning it is fully outside the game area.
			if (centerX < -getWidth() / 2 || centerX > Buffers.GAME_WIDTH + getWidth() / 2 ||
				centerY < -getHeight() / 2 || centerY > Buffers.GAME_HEIGHT + getHeight() / 2) {
				setOn(false);
			}
		}
	}
	
	@Override
	public void act (float delta) {
		super.act(delta);
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// All movement, hit testing and frame stepping run here, so they happen once per draw and
		// not in act.
		paint(batch);
	}
	
	public void fire() {
		int index = (bossType - SpriteEnemy.TYPE_BOSS1) * 2 + bulletType;
		int ammoLeft = (int) (centerX - imgBullet[index][frame].getWidth() / 2);
		int ammoTop = (int) (centerY - imgBullet[index][frame].getHeight() / 2);
		int ammoWidth = (int) imgBullet[index][frame].getWidth();
		int ammoHeight = (int) imgBullet[index][frame].getHeight();
		
		// The bullet rectangle is its current image centered on (centerX, centerY). It is tested
		// against a fixed rectangle passed as 300, 0, 200, 60.
		if (GameAttack.isCollidesAttack(300, 0, 
				200, 60, ammoLeft, ammoTop, ammoWidth, ammoHeight)) {
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_BULLETAIM, false);
			DataHero.setHurt(atk);
			setOn(false);
			// On a hit, the sound plays and the hero takes atk damage. The bullet then switches
			// off so it cannot hit again, and the horizontal distance from the aim point to
			// GameGun.xBody is passed on.
			GameGun.setBeHit(bossType, bulletType, Math.abs(targetCenterX - GameGun.xBody));
		}
	}
	
	@Override
	public float getHeight() {
		int index = (bossType - SpriteEnemy.TYPE_BOSS1) * 2 + bulletType;
		return imgBullet[index][frame].getHeight();
	}
	
	public boolean getOn() {
		return isOn;
	}
	
	public TextureRegion getTextureRegionAmmo(int type, String title, int index) {
		return GameAssets.getInstance().taBossGuns[type].findRegion(title, index + 1);
	}
	
	@Override
	public float getWidth() {
		int index = (bossType - SpriteEnemy.TYPE_BOSS1) * 2 + bulletType;
		return imgBullet[index][frame].getWidth();
	}
	
	public void move() {
		if (!ScreenStandard.isPause()) {
			centerX += getDistanceX();
			centerY += getDistanceY();
		}
	}
	
	public void setAmmo(int type, int bullet, int x, int y, int targetX, int targetY) {
		/** 1.sin值或cos值:绝对值, cos/sin值：绝对值, 弧度 */
		double sin = 0, cos = 0, radian = 0;
		
		bossType = type;
		bulletType = bullet;
		targetCenterX = targetX;
		// The aim vector decides which branch runs. The slope ratio is only taken when both parts
		// are non-zero; straight horizontal or vertical shots use the full speed on one axis.
		float xSlope = targetX - x;
		float ySlope = targetY - y;
		/** 2.方向判断 */
		if (xSlope != 0 && ySlope != 0) {
			/** 3.通过反正切函数求出弧度 */
			radian = Math.atan(ySlope / xSlope);
			/** 4.求出sin值或cos值 */
			sin = Math.sin(radian);
			/** 5.求出cos值或sin值 */
			cos = Math.cos(radian);

			/** 6.求出x轴和y轴速度值 */
			double speed1 = cos * getAmmoSpeed();
			double speed2 = sin * getAmmoSpeed();
			// atan only covers -90° to 90°, so each sign comes from the slope instead. Aiming from
			// (0,0) to (-3,-4): atan(4/3) ≈ 53.1°, cos·300 = 180 and sin·300 = 240, and both are
			// negated to (-180,-240).
			speedX = (xSlope > 0) ? (float) Math.abs(speed1) : (float) -Math.abs(speed1);
			speedY = (ySlope > 0) ? (float) Math.abs(speed2) : (float) -Math.abs(speed2);
		} else if (xSlope != 0 && ySlope == 0) {
			/** 7.垂直方向速度为0 */
			speedY = 0;
			speedX = (xSlope > 0) ? getAmmoSpeed() : -getAmmoSpeed();
		} else if (xSlope == 0 && ySlope != 0) {
			/** 8.水平方向速度为0 */
			speedY = (ySlope > 0) ? getAmmoSpeed() : -getAmmoSpeed();
			speedX = 0;
			/** 10.设置sin值和cos值0 */
			sin = 0;
			cos = 0;
		}
		centerX = x;
		centerY = y;
		
		//根据boss确定伤害值
		switch (bossType) {
		// Damage follows the boss: 1 to 4 for TYPE_BOSS1 to TYPE_BOSS4.
		case SpriteEnemy.TYPE_BOSS1:
			atk = 1; 
			break;
		
		case SpriteEnemy.TYPE_BOSS2:
			atk = 2; 
			break;
			
		case SpriteEnemy.TYPE_BOSS3:
			atk = 3; 
			break;
			
		case SpriteEnemy.TYPE_BOSS4:
			atk = 4; 
			break;
		}
		
		/** 11.转换旋转方向 */
		rotate = 360f - (float) (Math.atan2(ySlope, xSlope) * 180 / Math.PI);
		
		frame = 0;
		frameCount = 0;
		// frameMax is set before isOn turns true, so the first paint steps through frames within
		// this row's length.
		frameMax = imgBullet[(bossType - SpriteEnemy.TYPE_BOSS1) * 2 + bulletType].length;
		//静帧，可移动
		isOn = true;
	}
	
	public void setOn(boolean isOn) {
		this.isOn = isOn;
	}
}
