/*
 * A scene2d actor that flies one projectile of one of sixteen types, draws it, and turns it into a
 * short block or explosion animation. setAmmo arms it with speed, spread, damage, life and homing,
 * then sets the normal state. Each draw call runs paint, which moves the shot by frame time, tests
 * it against the shared SubStandardScene enemy array, steers it and advances its animation. A hit
 * or an expired life either changes state through setIndex, which applies blast damage once, or
 * switches the actor off through setOn, which clears the shot's hit record.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.game.GameAttack;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.statics.Buffers;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.sub.SubStandardScene;
import com.ralrino.android_projecta28.tools.MyMath;
import com.ralrino.android_projecta28.tools.MyTime;
import com.ralrino.android_projecta28.tools.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子弹效果
 * 
 */
public class GameAmmo extends Actor{
	/**
	 * The shot's logical point; sprites are placed around it rather than at the Actor's own
	 * position.
	 */
	public float x, y;//位置
	/**
	 * sx and sy are velocity per unit of frame time, which move scales through timeAmmo.
	 */
	private float rotate, sx, sy;//旋转、速度
	public static final int TYPE_NORMAL = 0;//普通子弹
	public static final int TYPE_BLOCK = 1;//阻挡子弹
	public static final int TYPE_EXPLODE = 2;//爆炸效果
	/**
	 * type indexes the per-type tables and picks the bullet art; index holds the drawing state,
	 * one of the three TYPE_ constants.
	 */
	private int type, index;
	private int typeBlock, typeExplode;
	private int frame, frameCount, frameMax;//帧、帧计数器、最大帧
	private boolean isBExplode;//是否瞬间爆炸
	private boolean isPierce;//是否穿透
	private int life;//存活时间
	private Image[][] imgBullet = new Image[16][];//子弹图片
	private Image[][] imgBlock = new Image[4][2];//阻挡子弹图片
	private Image[][] imgExplode = new Image[3][];//爆炸图片
	/**
	 * Indexed by type; setAmmo and updateFollow pass the speed to MyMath before reading velocity
	 * components.
	 */
	private static int[] ammoSpeed = {600, 700, 900, 400, 800, 800, 550, 800, 750, 450, 450, 900, 680, 520, 950, 850};//子弹速度
	private static int[] ammoRotate = {300, 300, 500, 1800, 450, 300, 300, 300, 600, 100, 3000, 100, 600, 400, 100, 300};//子弹浮动
	/**
	 * Base degrees turned per steering step; updateFollow adds a hero-level bonus to it.
	 */
	private static float[] ammoFollow = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};//追踪转向速度
	private MyTime timeAmmo = new MyTime(1E8f);//子弹计时
	/**
	 * Maps an enemy id to "true" once this shot has hit it, so a piercing shot damages each enemy
	 * only once.
	 */
	private JSONObject jsonEnemy = new JSONObject();//已击中的敌人
	private int atk;//绝对攻击力
	private boolean isFollow;//是否追踪
	/**
	 * Draws left before the first target pick; once it reaches zero, updateFollow steers on every
	 * draw.
	 */
	private int countFollow;//追踪计数器
	private String idFollow;//追踪用id
	/**
	 * Numbers parsed from the target id; element 1 is used as the index into gameEnemy.
	 */
	private int[] dataFollow;//追踪用data
	private boolean isOn = false;//是否开启
	
	//数值初始化
	public GameAmmo() {
		// Frames per bullet type; types 9 and 13 have two, the rest one.
		int[] count = {
				1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 2, 1, 1,
		};
		//载入图片
		if (imgBullet[0] == null) {
			// Atlas regions map to types with an offset: type 2 uses bullet_8, types 3 to 7 use
			// bullet_3 to bullet_7, and every other type uses bullet_(type+1), e.g. type 8 uses
			// bullet_9.
			for (int i = 0; i < 16; i++) {
				imgBullet[i] = new Image[count[i]];
				
				for (int j = 0; j < count[i]; j++) {
					switch (i) {
					case 2:
						imgBullet[i][j] = new Image(getTextureRegionAmmo(7, j));
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						imgBullet[i][j] = new Image(getTextureRegionAmmo(i - 1, j));
						break;
					default:
						imgBullet[i][j] = new Image(getTextureRegionAmmo(i, j));
						break;
					}
				}
			}
		}
		if (imgBlock[0][0] == null) {
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 2; j++) {
					imgBlock[i][j] = new Image(getTextureRegionBlock(i, j));
				}
			}
		}
		// Explosion set 0 has six frames; sets 1 and 2 have five.
		if (imgExplode[0] == null) {
			for (int i = 0; i < 3; i++) {
				switch (i) {
				case 0:
					imgExplode[i] = new Image[6];
					break;
				case 1:
				case 2:
					imgExplode[i] = new Image[5];
					break;
				}
				
				for (int j = 0; j < imgExplode[i].length; j++) {
					imgExplode[i][j] = new Image(getTextureRegionExplode(i, j));
				}
			}
		}
	}
	
	//爆炸伤害
	private void explode(int x, int y) {
		// Blast radius by type; types without a case pass a range of 0 to the collision test.
		int atkRange = 55;
		switch (type) {
		case 3:
		case 14:
			atkRange = 55;
			break;
		case 9:
			atkRange = 80;
			break;
		case 10:
			atkRange = 65;
			break;
		case 13:
			atkRange = 50;
			break;
		default:
			atkRange = 0;
			break;
		}
		
		// Every live enemy that passes the range test takes the full atk, with no falloff by
		// distance.
		for (int i = 0; i < SubStandardScene.getInstance().gameEnemy.length; i++) {
			if (SubStandardScene.getInstance().gameEnemy[i] != null
					&& SubStandardScene.getInstance().gameEnemy[i].getOn()
					&& SubStandardScene.getInstance().gameEnemy[i].isEnemy()
					&& GameAttack.isCollidesAttack(SubStandardScene.getInstance().gameEnemy[i], x, y, atkRange)) {
				int rate = 1;
				if (this.type == 2) {//闪电炸死
					rate = 2;
				}
				//攻击敌人
				SubStandardScene.getInstance().gameEnemy[i].setHurt(atk, 
						SubStandardScene.getInstance().gameEnemy[i].getActorX(), 
						SubStandardScene.getInstance().gameEnemy[i].getActorY() + (int)SubStandardScene.getInstance().gameEnemy[i].getHeight() / 2, rate);
			}
		}
	}
	
	//绘制子弹
	private void paint(Batch spriteBatch) {
		if (getOn()) {
			switch (index) {
			case TYPE_NORMAL:
				// Order matters: move first, then the hit test at the new point, then steering.
				// fire may already switch the shot off or into an explosion, and this draw still
				// shows the bullet image.
				move();
				fire();
				updateFollow();
				//绘制子弹
				imgBullet[type][frame].setPosition(x - imgBullet[type][frame].getWidth() / 2, y + 12 - imgBullet[type][frame].getHeight());
				imgBullet[type][frame].setOrigin(imgBullet[type][frame].getWidth() / 2, imgBullet[type][frame].getHeight() - 12);
				imgBullet[type][frame].setRotation(rotate);
				imgBullet[type][frame].draw(spriteBatch, 1);
				
				// Every 6 draws the frame advances and wraps to 0, so a two-frame bullet
				// alternates every 6 draws.
				frameCount++;
				if (frameCount == 6) {
					if (frame + 1 < frameMax) {
						frame++;
					}
					else {
						frame = 0;
					}
					frameCount = 0;
				}
				
				//存活时间
				if (life >= 0) {
					life--;
					if (life == 0) {
						switch (type) {
						case 3:
						case 9:
						case 10:
						case 11:
						case 13:
							setIndex(TYPE_EXPLODE);
							break;
						default:
							setOn(false);
							break;
						}
					}
				}
				
				//越界
				if (x < 0 || x > Buffers.GAME_WIDTH || y < 0 || y > Buffers.GAME_HEIGHT) {
					setOn(false);
				}
				break;
				
				//阻挡绘制
			case TYPE_BLOCK:
				//绘制子弹
				imgBlock[typeBlock][frame].setPosition(x - imgBlock[typeBlock][frame].getWidth() / 2, y + 12 - imgBlock[typeBlock][frame].getHeight());
				imgBlock[typeBlock][frame].setOrigin(imgBlock[typeBlock][frame].getWidth() / 2, imgBlock[typeBlock][frame].getHeight() - 12);
				imgBlock[typeBlock][frame].setRotation(180 + rotate);
				imgBlock[typeBlock][frame].draw(spriteBatch, 1);
				
				// Advances every 3 draws and switches off after the last frame, so a two-frame
				// block shows for 6 draws.
				frameCount++;
				if (frameCount == 3) {
					if (frame + 1 < frameMax) {
						frame++;
					}
					else {
						setOn(false);
					}
					frameCount = 0;
				}
				break;
				
			//爆炸绘制
			case TYPE_EXPLODE:
				// Resets the batch tint to opaque white before the explosion frames.
				spriteBatch.setColor(1, 1, 1, 1);
				if (frame < frameMax) {
					imgExplode[typeExplode][frame].setColor(1, 1, 1, 1);
					imgExplode[typeExplode][frame].setPosition(x - imgExplode[typeExplode][frame].getWidth() / 2, y - imgExplode[typeExplode][frame].getHeight() / 2);
					imgExplode[typeExplode][frame].setOrigin(imgExplode[typeExplode][frame].getWidth() / 2, imgExplode[typeExplode][frame].getHeight() / 2);
					// Types 3 and 10 follow the flight angle and 9 and 13 are turned 180 degrees;
					// other types keep the image's last rotation.
					switch (type) {
					case 3:
					case 10:
						imgExplode[typeExplode][frame].setRotation(rotate);
						break;
					case 9:
					case 13:
						imgExplode[typeExplode][frame].setRotation(180 + rotate);
						break;
					}
					imgExplode[typeExplode][frame].draw(spriteBatch, 1);
				}
				
				frameCount++;
				if (frameCount == 6) {
					// Instant bursts (types 9 and 13, six-frame set 0) cap at 5, so the sixth
					// image is never shown and the burst lasts 5 × 6 = 30 draws.
					if (!isBExplode) {
						if (frame + 1 < frameMax) {
							frame++;
						}
						else {
							setOn(false);
						}
					}
					else {
						if (frame + 1 < 5) {
							frame++;
						}
						else {
							setOn(false);
						}
					}
					frameCount = 0;
				}
				break;
			}
		}
	}
	
	//设置并获取追踪目标
	private void setFollow() {

		// Picks the nearest live enemy by distance to its x and y; the 10000 start value means a
		// farther enemy is never chosen. With no candidate, homing stops for the rest of the
		// flight.
		if (isFollow) {
			int index = -1;
			if (isFollow) {
				int dis = 10000;
				for (int i = 0; i < SubStandardScene.getInstance().gameEnemy.length; i++) {
					if (SubStandardScene.getInstance().gameEnemy[i] != null
							&& SubStandardScene.getInstance().gameEnemy[i].getOn()
							&& SubStandardScene.getInstance().gameEnemy[i].isEnemy()
							&& Util.getDistanceBetweenTwoPoints((int)x, (int)y, 
									(int)SubStandardScene.getInstance().gameEnemy[i].getX(), 
									(int)SubStandardScene.getInstance().gameEnemy[i].getY()) < dis) {
						dis = Util.getDistanceBetweenTwoPoints((int)x, (int)y, 
								(int)SubStandardScene.getInstance().gameEnemy[i].getX(), 
								(int)SubStandardScene.getInstance().gameEnemy[i].getY());
						index = i;
					}
				}
			}
			
			if (index >= 0) {
				idFollow = SubStandardScene.getInstance().gameEnemy[index].getId();
				// updateFollow indexes gameEnemy by element 1 of these parsed numbers.
				dataFollow = Util.readIntFormString(idFollow);
			}
			else {
				isFollow = false;
			}
		}
	}
	
	//更新追踪方向
	private void updateFollow() {
		if (isFollow) {
			// After the countdown ends, countFollow stays 0, so this branch runs on every later
			// draw.
			if (countFollow == 0) {//更新转向计算
				// The bullet's own angle is kept within one turn, so the 0–360 mapping below holds.
				rotate %= 360;
				float rotate1 = rotate;
				// Both y values are flipped against GAME_HEIGHT before the angle is taken, aiming
				// at the target's centre rather than its corner.
				float rotate2 = MyMath.getAngleFromTwoPoints((int)x, Buffers.GAME_HEIGHT - (int)y, 
						(int)SubStandardScene.getInstance().gameEnemy[dataFollow[1]].getX() + (int)SubStandardScene.getInstance().gameEnemy[dataFollow[1]].getWidth() / 2, 
						Buffers.GAME_HEIGHT - (int)SubStandardScene.getInstance().gameEnemy[dataFollow[1]].getY() - (int)SubStandardScene.getInstance().gameEnemy[dataFollow[1]].getHeight() / 2);
				//补全
				if (rotate1 < 0) {
					rotate1 = 180 - Math.abs(rotate1) + 180;
				}
				if (rotate2 < 0) {
					rotate2 = 180 - Math.abs(rotate2) + 180;
				}
				// Each step turns ammoFollow degrees plus 0.1 per skill level, e.g. 3 + 0.5 = 3.5
				// at level 5.
				float turnBonus = 0.1f * DataHero.getHeroLevel(DataHero.GROUP1, DataHero.HERO_SKILL3);
				// Turns the short way round. With rotate1 350 and rotate2 10, the difference is
				// -340 and its size is at least 180, so rotate grows past 360 toward 10.
				if (rotate2 - rotate1 > 0) {
					if (rotate2 - rotate1 < 180) {
						this.rotate += ammoFollow[type] + turnBonus;
					}
					else {
						this.rotate -= ammoFollow[type] + turnBonus;
					}
				}
				else {
					if (Math.abs(rotate2 - rotate1) < 180) {
						this.rotate -= ammoFollow[type] + turnBonus;
					}
					else {
						this.rotate += ammoFollow[type] + turnBonus;
					}
				}
				
				// Velocity is rebuilt from the new angle the same way setAmmo builds it.
				MyMath.setPoint(0, ammoSpeed[type]);
				this.sx = MyMath.getRotateX(this.rotate);
				this.sy = MyMath.getRotateY(this.rotate);
				
				// While the target is still on and holds the same id, the nearest enemy is picked
				// again each step, so the shot may switch targets; otherwise homing ends.
				if (SubStandardScene.getInstance().gameEnemy[dataFollow[1]].getOn()
						&& SubStandardScene.getInstance().gameEnemy[dataFollow[1]].getId().equals(idFollow)) {
					//重新选择最近的目标
					setFollow();
				}
				else {
					isFollow = false;
				}
			}
			else {//转向计时
				// The first pick happens when the countdown hits 0; turning starts on the next
				// draw.
				countFollow--;
				if (countFollow == 0) {
					setFollow();
				}
			}
		}
	}
	
	//移动
	public void move() {
		// A paused shot does not move, though paint still runs fire and the animation.
		if (!ScreenStandard.isPause()) {
			x += getDistanceX();
			y += getDistanceY();
		}
	}
	
	//碰撞判定
	public void fire() {
		// A shot hits several enemies in one draw only when isPierce is set; otherwise the first
		// hit returns.
		for (int i = 0; i < SubStandardScene.getInstance().gameEnemy.length; i++) {
			if (SubStandardScene.getInstance().gameEnemy[i] != null
					&& SubStandardScene.getInstance().gameEnemy[i].getOn()
					&& SubStandardScene.getInstance().gameEnemy[i].isEnemy()) {
				boolean isAttack = false;
				try {
					// isNull is true for a missing key, so getString is read only for ids already
					// recorded.
					if (!jsonEnemy.isNull(SubStandardScene.getInstance().gameEnemy[i].getId())) {
						if (jsonEnemy.getString(SubStandardScene.getInstance().gameEnemy[i].getId()).equals("true")) {
							isAttack = true;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (isAttack) {//跳过
					continue;
				}
				// The hit test uses a 2×2 box centred on the shot's point.
				if (GameAttack.isCollidesAttack(SubStandardScene.getInstance().gameEnemy[i], (int)x - 1, (int)y - 1, 2, 2)) {
					try {
						jsonEnemy.put(SubStandardScene.getInstance().gameEnemy[i].getId(), "true");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BULLETAIM, false);
					// Types 3, 9, 10 and 13 deal no direct hit; their damage comes from the blast
					// that setIndex triggers.
					switch (type) {
					case 3:
					case 9:
					case 10:
					case 13:
						setIndex(TYPE_EXPLODE);
						return;
					default:
						// An enemy for which isToAttackPoint is true takes no direct damage, but
						// it can still be stunned and still stop the shot.
						if (!SubStandardScene.getInstance().gameEnemy[i].isToAttackPoint()) {
							int rate = 1;
							if (this.type == 2) {//闪电炸死
								rate = 2;
							}
							//攻击敌人
							SubStandardScene.getInstance().gameEnemy[i].setHurt(atk, 
									SubStandardScene.getInstance().gameEnemy[i].getActorX(), 
									SubStandardScene.getInstance().gameEnemy[i].getActorY() + (int)SubStandardScene.getInstance().gameEnemy[i].getHeight() / 2, rate);
						}
						if (Util.getRandomInt(100) < DataHero.getStun() + DataHero.getStunWeapon()) {
							SubStandardScene.getInstance().gameEnemy[i].setStun(30);
						}
						
						//判断击中后是否消失
						if (!isPierce) {
							// A non-piercing shot survives only when the roll is at most the
							// summed pierce values, e.g. a sum of 30 and a roll of 25 keep it
							// flying; either way it stops testing for this draw.
							if (Util.getRandomInt(100) > DataHero.getPierce() + DataHero.getPierceWeapon()) {
								setOn(false);
							}
							else {
								GameAssets.getInstance().soundPlay(GameAssets.SOUND_SPIECE, false);
								GameSpriteControl.createComboNumber(GameComboSprite.COMBO_PIERCE, (int)x, (int)y);
							}
							return;
						}
						else {
							GameSpriteControl.createComboNumber(GameComboSprite.COMBO_PIERCE, (int)x, (int)y);
						}
						break;
					}
				}
			}
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
	}

	@Override
	public void draw(Batch spriteBatch, float parentAlpha) {
		super.draw(spriteBatch, parentAlpha);
		// paint both renders and advances the shot, so its logic runs only while the actor is
		// drawn.
		paint(spriteBatch);
	}
	
	//数值
	public int getIndex() {
		return index;
	}
	public float getDistanceX() {
		// Distance for this frame is velocity times the frame time that timeAmmo reports.
		return sx * timeAmmo.getTimeOfFrame();
	}
	public float getDistanceY() {
		return sy * timeAmmo.getTimeOfFrame();
	}
	public int getType() {
		return type;
	}
	public boolean getOn() {
		return isOn;
	}
	
	//设置绘制类型
	public void setIndex(int index) {
		this.index = index;
		// isBExplode is cleared on every state change and set again only for types 9 and 13.
		isBExplode = false;
		switch (this.index) {
		case TYPE_BLOCK:
			// Types 9 and 13 have no case here and keep typeBlock from its last value.
			switch (type) {
			case 0:
				typeBlock = 0;
				break;
			case 1:
				typeBlock = 0;
				break;
			case 2:
				typeBlock = 0;
				break;
			case 3:
				typeBlock = 0;
				break;
			case 4:
				typeBlock = 1;
				break;
			case 5:
				typeBlock = 2;
				break;
			case 6:
				typeBlock = 0;
				break;
			case 7:
				typeBlock = 0;
				break;
			case 8:
				typeBlock = 0;
				break;
			case 10:
				typeBlock = 2;
				break;
			case 11:
				typeBlock = 2;
				break;
			case 12:
				typeBlock = 1;
				break;
			case 14:
				typeBlock = 2;
				break;
			case 15:
				typeBlock = 3;
				break;
			}
			frame = 0;
			frameCount = 0;
			frameMax = imgBlock[typeBlock].length;
			break;
		case TYPE_EXPLODE:
			// Types without a case keep typeExplode from before.
			switch (type) {
			case 10:
			case 3:
				typeExplode = 1;
				break;
			case 11:
				typeExplode = 2;
				break;
			case 9:
			case 13:
				isBExplode = true;
				typeExplode = 0;
				break;
			}
			
			GameAssets.getInstance().soundPlay(GameAssets.SOUND_EXPLODE, false);
			
			frame = 0;
			frameCount = 0;
			frameMax = imgExplode[typeExplode].length;
			//造成爆炸伤害
			explode((int)x, (int)y);
			break;
		}
	}
	public void setOn(boolean isOn) {
		this.isOn = isOn;
		// Switching off also drops homing and the hit record, so the next setAmmo starts with no
		// enemies marked as hit.
		if (!this.isOn) {
			isFollow = false;
			jsonEnemy = new JSONObject();
		}
	}
	
	//设置并获取子弹
	public void setAmmo(int type, float x, float y, float angle, boolean isRandom) {
		this.type = type;
		this.x = x;
		this.y = y;
		
		// -1 disables the countdown in paint; only types 3 and 10 get 20 plus a random amount.
		life = -1;
		isPierce = false;
		
		switch (this.type) {
		case 3:
			life = 20 + Util.getRandomInt(5);
			break;
		case 5:
			isPierce = true;
			break;
		case 10:
			life = 20 + Util.getRandomInt(6);
			break;
		case 11:
			isPierce = true;
			break;
		case 14:
			isPierce = true;
			break;
		}
		
		// Base damage comes from GUN_ATK by type and weapon level, then scales by the hero damage
		// percentage in integer math, e.g. 40 * 125 / 100 = 50, while 33 * 110 / 100 truncates to
		// 36.
		atk = DataGame.GUN_ATK[this.type][DataGame.getWeapon_level(this.type)];
		atk = atk * (DataHero.getDamage() + 100) / 100;
		MyMath.setPoint(0, ammoSpeed[this.type]);
		float addRotate = 0;
		if (isRandom) {
			// The random spread is added to both the velocity angle and rotate, so the sprite
			// points along its path.
			addRotate = MyMath.getRandomRotate(ammoRotate[this.type]);
		}
		this.sx = MyMath.getRotateX(angle + addRotate);
		this.sy = MyMath.getRotateY(angle + addRotate);
		
		this.rotate = addRotate + angle;
		
		frame = 0;
		frameCount = 0;
		frameMax = imgBullet[this.type].length;
		
		// Every ammoFollow value is positive, so countFollow is set to 10 here. Whether the shot
		// homes is decided by the skill check below, which sets isFollow in both branches.
		if (ammoFollow[type] > 0) { //追踪弹
			isFollow = true;
			countFollow = 10;
		}
		if (SubSkill.isSkill3()) {
			isFollow = true;
			// Picks a target at once; if none exists, homing is off before the first draw.
			setFollow();
			countFollow = 10;
		}
		else {
			isFollow = false;
		}
		
		isOn = true;
		// TYPE_NORMAL has no case in setIndex, so this only sets the state and clears isBExplode;
		// the frames were reset above.
		setIndex(TYPE_NORMAL);
	}
	
	//获取子弹贴图
	public TextureRegion getTextureRegionAmmo(int index, int frame) {
		// Region names and indexes are 1-based: index 0 with frame 0 reads bullet_1 at index 1.
		return GameAssets.getInstance().taGuns.findRegion("bullet_" + String.valueOf(index + 1), frame + 1);
	}
	//获取阻挡贴图
	public TextureRegion getTextureRegionBlock(int index, int frame) {
		return GameAssets.getInstance().taGuns.findRegion("block_" + String.valueOf(index + 1), frame + 1);
	}
	//获取爆炸贴图
	public TextureRegion getTextureRegionExplode(int index, int frame) {
		return GameAssets.getInstance().taGuns.findRegion("explode_" + String.valueOf(index + 1), frame + 1);
	}
}
