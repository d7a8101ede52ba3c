/*
 * Represents one enemy on the game stage, either a walking enemy type or a boss type, as a scene2d
 * Actor. The constructor loads per-type animations, collision box and draw offsets from shared
 * resource tables and creates a DataEnemy for stats, health and death money. setPosition(int) then
 * builds a movement SequenceAction from DataMap's line data that ends in an attack state. act()
 * runs those actions unless the enemy is hurt, frozen or stunned, and drives boss volleys. draw()
 * advances animation time, hurts the hero once per finished attack loop, and switches the actor
 * off once it is no longer an enemy and its animation ends; setOn(false, rate) pays the kill
 * reward.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.OpenGL;
import com.ralrino.android_projecta28.data.DataEnemy;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.data.DataTutMapFirstGame;
import com.ralrino.android_projecta28.game.GameQuest;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.statics.Buffers;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.tools.MyTime;
import com.ralrino.android_projecta28.tools.Util;

public class SpriteEnemy extends Actor {
	// 地图
	public static final int MAP_POINT_A = 0;
	public static final int MAP_POINT_B = 1;
	public static final int MAP_POINT_C = 2;
	public static final int MAP_POINT_D = 3;
	public static final int MAP_POINT_E = 4;
	// 类型
	public static final int TYPE_NONE = 0;
	public static final int TYPE_ENEMY1 = 1;
	public static final int TYPE_ENEMY2 = 2;
	public static final int TYPE_ENEMY3 = 3;
	public static final int TYPE_ENEMY4 = 4;
	public static final int TYPE_ENEMY5 = 5;
	public static final int TYPE_ENEMY6 = 6;
	public static final int TYPE_ENEMY7 = 7;
	public static final int TYPE_ENEMY8 = 8;
	public static final int TYPE_ENEMY9 = 9;
	public static final int TYPE_ENEMY10 = 10;
	public static final int TYPE_ENEMY11 = 11;
	public static final int TYPE_ENEMY12 = 12;
	public static final int TYPE_ENEMY13 = 13;
	public static final int TYPE_ENEMY14 = 14;
	public static final int TYPE_ENEMY15 = 15;
	public static final int TYPE_ENEMY16 = 16;
	public static final int TYPE_ENEMY21 = 21;
	public static final int TYPE_BOSS1 = 31;
	public static final int TYPE_BOSS2 = 32;
	public static final int TYPE_BOSS3 = 33;
	public static final int TYPE_BOSS4 = 34;
	//
	public static final int TYPE_DEATH = 51;
	//
	public static final int TOTAL_ENEMY_NUM = 16;
	/**
	 * Boss types are numbered consecutively, so this is 34 - 31 + 1 = 4.
	 */
	public static final int TOTAL_BOSS_NUM = TYPE_BOSS4 - TYPE_BOSS1 + 1;
	// 碰撞数组
	public enum Collides {
		/**
		 * Selects which of the four values getCollides returns: the box's x and y on screen, then
		 * its width and height.
		 */
		X, Y, W, H
	}
	// 状态
	public enum Direction {
		/**
		 * Left and right variants share one side animation; setDirection mirrors the left ones by
		 * setting a Y scale of -1.
		 */
		正面行走, 
		左向行走, 
		右向行走, 
		正面攻击, 
		左向攻击,
		右向攻击, 
		死亡1,
		背面行走
	}
	// 每个动画状态定义
	private Animation ani_背面行走 = null;
	private Animation ani_正面行走 = null;
	private Animation ani_侧面行走 = null;
	private Animation ani_正面攻击 = null;
	private Animation ani_侧面攻击 = null;
	private Animation ani_死亡1 = null;
	/**
	 * The animation draw renders each frame; only setDirection changes it.
	 */
	private Animation<TextureRegion> curr_ani = null;
	// 状态变量
	public Direction state;
	// 游戏时间变化量
	private float stateTime = 0.f;
	// 帧间隔时间
	private float deltaTime;
	//
	private String id;// 敌人id
	private DataEnemy dataEnemy;// 敌人数据
	private int type;// 敌人类型
	private boolean isAttack;// 定义敌人正在攻击为ture,移动时为false
	private SequenceAction enemyAction = null;// 敌人移动动作
	/**
	 * Per-type box as {x offset, y offset, width, height}, read by getCollides and shared with the
	 * resource table.
	 */
	private float[] collides = null;// 碰撞
	private boolean isEnemy;// 是否还为敌人
	private boolean isOn;// 是否出现
	/**
	 * Set true after the first path segment; draw clears it once the actor leaves the game area,
	 * and setOut then counts the kill.
	 */
	private boolean isOut;// 是否在屏幕
	private MyTime timeFrozen;// 冻结计时
	private boolean isFrozen;// 是否被冻结
	/**
	 * Added to the actor's own x and y by getActorX/getActorY and subtracted again by setPosition,
	 * so game logic works in offset coordinates.
	 */
	private int offsetX, offsetY;// 坐标偏移（碰撞和贴图在屏幕上是偏移的）
	private UISpine spineStun;// 眩晕
	private boolean isStun;// 是否眩晕
	/**
	 * Number of act() calls the stun still lasts, decremented by updateStun.
	 */
	private int countStun;// 晕眩次数

	// ----bossTest----
	// 子弹
	public SpriteBossAmmo[] seAmmo;
	public Image[][] imgFire;
	// 类型
	private int bulletType;// 0,1
	/**
	 * Also the first dimension of imgFire and the number of bullets bossAttack fires per volley.
	 */
	private int paokou;// 炮口数(2,1)
	/**
	 * Volleys fired per attack stop, chosen from 1 to 3 in createBossAction; a value other than 1
	 * also selects bullet type 1.
	 */
	private int ammo;// 子弹数
	private MyTime timeAmmo;// 子弹时间间隔
	private int countAmmo;// 统计发了几发
	/**
	 * Frames left to show the muzzle flash; bossAttack sets it to 5 and act counts it down.
	 */
	private int countFire;// 开火效果
	private int mapIndex;// 设置几号动作
	/**
	 * End point of the path built by createAction, in offset coordinates.
	 */
	private int targetX, targetY;// 当前走到的点坐标，目标点Y坐标

	/** **构造方法** **/
	public SpriteEnemy(final int type, int waveNum) {
		// The id joins type, wave and a random number, e.g. type 3, wave 2 and random 4521 give
		// "3,2,4521"; types outside the switch load no animation and stay non-enemy.
		setType(type);
		// 敌人头
		id = new StringBuilder().append(getType()).append(",").append(waveNum)
				.append(",").append(Util.getRandomInt(100000)).toString();
		// 赋予是否是敌人
		setEnemy(false);
		// 一开始敌人默认攻击为 false
		isAttack = false;
		// 初始化动画
		switch (type) {
		// All sixteen normal types share one setup, indexed by type into the SpriteEnemyRes
		// tables, which createRes fills first.
		case TYPE_ENEMY1:
		case TYPE_ENEMY2:
		case TYPE_ENEMY3:
		case TYPE_ENEMY4:
		case TYPE_ENEMY5:
		case TYPE_ENEMY6:
		case TYPE_ENEMY7:
		case TYPE_ENEMY8:
		case TYPE_ENEMY9:
		case TYPE_ENEMY10:
		case TYPE_ENEMY11:
		case TYPE_ENEMY12:
		case TYPE_ENEMY13:
		case TYPE_ENEMY14:
		case TYPE_ENEMY15:
		case TYPE_ENEMY16:
			// 初始化
			timeFrozen = new MyTime(1.f);
			// 读处相关值
			SpriteEnemyRes.createRes(type);
			// 赋予相关动作
			ani_正面行走 = SpriteEnemyRes.ani_正面行走[type];
			ani_侧面行走 = SpriteEnemyRes.ani_侧面行走[type];
			ani_正面攻击 = SpriteEnemyRes.ani_正面攻击[type];
			ani_侧面攻击 = SpriteEnemyRes.ani_侧面攻击[type];
			// 读取碰撞数据
			collides = SpriteEnemyRes.collides[type];
			// 读取偏移量
			offsetX = SpriteEnemyRes.offsetX[type];
			offsetY = SpriteEnemyRes.offsetY[type];
			// 设置贴图宽度
			setWidth(SpriteEnemyRes.width[type]);
			// 设置贴图高度
			setHeight(SpriteEnemyRes.height[type]);
			//
			spineStun = new UISpine("dizzy");
			spineStun.setAnimation(0, "animation", true);
			// 赋予是敌人
			setEnemy(true);
			break;

		// ----bossTest----
		case TYPE_BOSS1:
			// Bosses differ only in muzzle count and volley interval; initBoss does the rest of
			// the loading.
			paokou = 2;
			// 子弹时间间隔
			timeAmmo = new MyTime(0.1f);
			initBoss();
			break;
		case TYPE_BOSS2:
			paokou = 2;
			// 子弹时间间隔
			timeAmmo = new MyTime(0.1f);
			initBoss();
			break;
		case TYPE_BOSS3:
			paokou = 2;
			// 子弹时间间隔
			timeAmmo = new MyTime(0.1f);
			initBoss();
			break;
		case TYPE_BOSS4:
			paokou = 1;
			// 子弹时间间隔
			timeAmmo = new MyTime(0.05f);
			initBoss();
			break;
		}
		// 读取相关数据
		dataEnemy = new DataEnemy(type);
		// 设置开始
		isOn = true;
		// 敌人非屏幕开始
		isOut = false;
	}
	
	/* ******************** Main ******************** */
	@Override
	public void act(float delta) {
		// Nothing updates while the screen is paused or the map is finished; movement actions also
		// hold still while the enemy is hurt, frozen or stunned, but freeze and stun timers keep
		// running.
		if (!ScreenStandard.isPause() && !DataMap.isFinish()) {
			// 更新移动
			if (!dataEnemy.getHurt() && !isFrozen && !isStun)
				super.act(delta);
			// 更新冻结
			if (isFrozen)
				updateFrozen();
			// 更新眩晕
			if (isStun)
				updateStun();
			// ----bossTest----
			if (seAmmo != null) {
				// Boss bullets are advanced here instead of on the stage, so they only move while
				// their boss is updated.
				for (int i = 0; i < seAmmo.length; i++)
					seAmmo[i].act(delta);
				// --Boss子弹效果--
				if (countFire > 0)
					countFire--;
			}
			// ----bossTest----
			switch (getType()) {
			// While a boss faces front in attack state, each timeAmmo tick fires one volley; after
			// ammo volleys, e.g. 3, the counter resets and createBossAction starts a new move.
			case TYPE_BOSS1:
			case TYPE_BOSS2:
			case TYPE_BOSS3:
			case TYPE_BOSS4:
				// 开火
				if (state == Direction.正面攻击)
					if (timeAmmo.update()) {
						countAmmo++;
						bossAttack();
						if (countAmmo >= ammo) {
							countAmmo = 0;
							createBossAction();
						}
					}
				break;
			}
		}
	}

	/** ---绘画方法--- */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// 判断敌人是否实在
		if (getOn()) {
			// Animation time advances in draw, not act, using the frame delta, and stops while
			// frozen or paused.
			super.draw(batch, parentAlpha);
			// 赋予deltaTime时间
			deltaTime = Gdx.graphics.getDeltaTime();
			// 游戏时间变化量
			if (!isFrozen && !ScreenStandard.isPause())
				stateTime += deltaTime;
			// 绘画显示状态y
			switch (state) {
			// No death animation is shown; entering this state just switches the actor off.
			case 死亡1:
				isOn = false;
				break;
			default:
				// 如果动画不为空则做
				if (curr_ani != null) {
					// 如果敌人是存活，不是死亡的话，做相关判断
					if (!isEnemy()) {
						// 动画播放完成后关闭
						if (curr_ani.isAnimationFinished(stateTime)) {
							// 死亡状态
							setOn(false, 1);
							// 跳出
							return;
						}
					} else {
							// Living enemies draw a health bar above them, bosses with the boss
							// bar; bosses do not run the attack-damage logic below.
							switch (getType()) {
							case TYPE_BOSS1:
							case TYPE_BOSS2:
							case TYPE_BOSS3:
							case TYPE_BOSS4:
								// 血条显示
								dataEnemy.paintBossHp(batch, (int) getActorX(),
										(int) (getActorY() + getHeight() - 5));
								break;

							default:
								// 血条显示(画血在画动画之前)
								dataEnemy.paintUiHp(batch, (int) getActorX(),
										(int) (getActorY() + getHeight() - 5));
								
								// 如果敌人在攻击状态，再一个循环播放结束之后就会褪伤害y
								switch (state) {
								// In any attack state, each time the attack animation runs past
								// its end, stateTime is reset and one hit is resolved, so damage
								// is dealt once per loop and not while stunned.
								case 正面攻击:
								case 左向攻击:
								case 右向攻击:
									// 如果当前状态是攻击
									if (curr_ani.isAnimationFinished(stateTime)
											&& !isStun) {
										// The hit lands when the random roll exceeds the hero's
										// dodge value, e.g. with dodge 30 a roll of 31 hits and 30
										// misses; no damage is applied after victory, and wall
										// strike damage is returned to this enemy either way.
										stateTime = 0f;
										// 普通攻击
										// 判断玩家是否闪避
										if (Util.getRandomInt(100) > DataHero
												.getDodge()) {
											// 判断已经胜利,胜利不在损失青春值
											if (!DataMap.isFinish()) {
												// 损失青春值
												DataHero.setHurt(dataEnemy.getDamage());
											}
										} else {
											// 创建miss
											GameSpriteControl
													.createComboNumber(GameComboSprite.COMBO_MISS,
															(int) getActorX(),
															getActorY()
																	+ (int) getHeight()
																	- 10);
										}

										// 墙壁反伤
										if (DataHero.getWallStrike() > 0)
											setHurt(DataHero.getWallStrike(),
													(int) getActorX(),
													(int) (getActorY() + getHeight() / 2),
													1);
									}
									break;
								}
								break;
							}
						}
					// 强制使用普通shader
					batch.setShader(OpenGL.defaultShader);
					// Later colors override earlier ones: the actor tint, then blue while frozen,
					// then red while hurt; the batch is reset to white after the frame.
					batch.setColor(getColor().r, getColor().g, getColor().b,
							getColor().a);
					if (isFrozen)
						batch.setColor(0.1f, 0.f, 0.5f, 1.f);
					if (dataEnemy.getHurt())
						batch.setColor(1, 0, 0, 1);
					// 画出
					batch.draw(curr_ani.getKeyFrame(stateTime, true), getX(),
							getY(), (getWidth()) / 2, (getHeight()) / 2,
							getWidth(), getHeight(), getScaleY(), getScaleX(),
							getRotation());
					// 恢复
					batch.setColor(1, 1, 1, 1);
					// 眩晕
					if (isStun) {
						spineStun.setPosition(getActorX(),
								getActorY() + getHeight());
						spineStun.draw(batch, parentAlpha);
					}
				}
				break;
			}
			// 敌人离开屏幕
			if (getOut()) {
				// Once the enemy has walked its first segment, stepping outside the game area ends
				// it through setOut(false), which counts a kill with no gold.
				if (getActorX() < 0 || getActorX() > Buffers.GAME_WIDTH || getActorY() < 0
						|| getActorY() > Buffers.GAME_HEIGHT)
					// 不在屏幕
					setOut(false);
			}
			// ----bossTest----
			if (seAmmo != null) {
				// Bullets and, while countFire is positive, one muzzle flash per muzzle in the
				// current bullet type are drawn after the boss.
				for (int i = 0; i < seAmmo.length; i++) {
					seAmmo[i].draw(batch, parentAlpha);
				}
				// --Boss子弹效果--
				if (countFire > 0) {
					for (int j = 0; j < imgFire.length; j++) {
						imgFire[j][bulletType].draw(batch, parentAlpha);
					}
				}
			}
		}
	}

	/** ---销毁方法--- */
	public void dispose() {
		// Drops the stun spine, enemy data, animation and bullet references, then removes the
		// actor from its stage and clears its actions and listeners.
		if (spineStun != null)
			spineStun.dispose();
		// 销毁DataEnemy
		dataEnemy.dispose();
		// 销毁动画y
		{
			ani_背面行走 = null;
			ani_正面行走 = null;
			ani_侧面行走 = null;
			ani_正面攻击 = null;
			ani_侧面攻击 = null;
		}
		// ----bossTest----
		if (seAmmo != null) {
			for (int i = 0; i < seAmmo.length; i++) {
				seAmmo[i] = null;
			}
			seAmmo = null;
		}
		// 从舞台剔除
		remove();
		// 清除角色
		clear();
	}
	
	/**
	 * 以一组坐标点创建移动
	 */
	private void createAction(int[][][] path, int[] editTurn) {
		// 敌人移动速度
		int enemySpeed = dataEnemy.getSpeed();
		// ----------------------------------------敌人移动----------------------------------------
		enemyAction = new SequenceAction();
		// path[i] holds the alternative points of stage i; one point is chosen at random per
		// stage, starting from a random entry in path[0].
		int len = path.length;
		int index = Util.getRandomInt(path[0].length);
		setPosition(path[0][index][0], path[0][index][1]);
		int x = 0, y = 0;
		// Each segment goes from the chosen point of stage i to a random point of stage i+1, and
		// each move's duration is its distance divided by the enemy speed, e.g. 120 pixels at
		// speed 60 take 2 seconds.
		for (int i = 0; i < len - 1; i++) {
			int nextIndex = Util.getRandomInt(path[i + 1].length);
			// 标志x，y轴上都有变化
			boolean isXY = false;
			// 如果横纵坐标有一个系因为变化，isMoveX，isMoveY为true
			boolean isMoveX = false, isMoveY = false;
			if (path[i][index][0] != path[i + 1][nextIndex][0])
				isMoveX = true;
			if (path[i][index][1] != path[i + 1][nextIndex][1])
				isMoveY = true;
			// 判断两组横纵坐标是否都因为变化
			if (isMoveX && isMoveY)
				isXY = true;
			// ----在两组横纵坐标点中，都会变化
			if (isXY) {
				// When both axes change, editTurn[i+1] == 0 makes an L-shaped walk with a random
				// axis order; otherwise one diagonal move is used, timed by the longer axis, e.g.
				// dx 150 and dy 100 at speed 50 take 3 seconds.
				if (editTurn[i + 1] == 0) {
					// Facing is set before each leg: sideways for horizontal legs, front for
					// vertical legs, whatever the vertical direction.
					int k = Util.getRandomInt(2);
					switch (k) {
					case 0:
						// 先横向移动
						if (path[i][index][0] < path[i + 1][nextIndex][0])
							enemyAction.addAction(new RunnableAction() {
								public void run() {
									setDirection(Direction.右向行走);
								}
							});
						else
							enemyAction.addAction(new RunnableAction() {
								public void run() {
									setDirection(Direction.左向行走);
								}
							});
						enemyAction
								.addAction(Actions.moveBy(
										path[i + 1][nextIndex][0]
												- path[i][index][0],
										0,
										(float) Math.abs(path[i + 1][nextIndex][0]
												- path[i][index][0])
												/ enemySpeed));
						enemyAction.addAction(new RunnableAction() {
							public void run() {
								setDirection(Direction.正面行走);
							}
						});
						// 后竖向移动
						enemyAction
								.addAction(Actions.moveBy(
										0,
										path[i + 1][nextIndex][1]
												- path[i][index][1],
										(float) Math.abs(path[i + 1][nextIndex][1]
												- path[i][index][1])
												/ enemySpeed));
						break;
					case 1:
						// 先竖向移动
						enemyAction.addAction(new RunnableAction() {
							public void run() {
								setDirection(Direction.正面行走);
							}
						});
						enemyAction
								.addAction(Actions.moveBy(
										0,
										path[i + 1][nextIndex][1]
												- path[i][index][1],
										(float) Math.abs(path[i + 1][nextIndex][1]
												- path[i][index][1])
												/ enemySpeed));
						// 后横向移动
						if (path[i][index][0] < path[i + 1][nextIndex][0])
							enemyAction.addAction(new RunnableAction() {
								public void run() {
									setDirection(Direction.右向行走);
								}
							});
						else
							enemyAction.addAction(new RunnableAction() {
								public void run() {
									setDirection(Direction.左向行走);
								}
							});
						enemyAction
								.addAction(Actions.moveBy(
										path[i + 1][nextIndex][0]
												- path[i][index][0],
										0,
										(float) Math.abs(path[i + 1][nextIndex][0]
												- path[i][index][0])
												/ enemySpeed));
						break;
					}
				} else {
					// 横纵坐标同时移动
					if (path[i][index][0] < path[i + 1][nextIndex][0])
						enemyAction.addAction(new RunnableAction() {
							public void run() {
								setDirection(Direction.右向行走);
							}
						});
					else
						enemyAction.addAction(new RunnableAction() {
							public void run() {
								setDirection(Direction.左向行走);
							}
						});
					//
					if (Math.abs(path[i + 1][nextIndex][0] - path[i][index][0]) > Math
							.abs(path[i + 1][nextIndex][1] - path[i][index][1]))
						enemyAction
								.addAction(Actions
										.moveBy(path[i + 1][nextIndex][0]
												- path[i][index][0],
												path[i + 1][nextIndex][1]
														- path[i][index][1],
												(float) Math.abs(path[i + 1][nextIndex][0]
														- path[i][index][0])
														/ enemySpeed));
					else
						enemyAction
								.addAction(Actions
										.moveBy(path[i + 1][nextIndex][0]
												- path[i][index][0],
												path[i + 1][nextIndex][1]
														- path[i][index][1],
												(float) Math.abs(path[i + 1][nextIndex][1]
														- path[i][index][1])
														/ enemySpeed));
				}
				// Cleared so the single-axis blocks below do not add the same segment a second
				// time.
				isXY = false;
				isMoveX = false;
				isMoveY = false;
			}
			// ----只有横坐标变化----
			if (isMoveX) {
				if (path[i][index][0] < path[i + 1][nextIndex][0])
					enemyAction.addAction(new RunnableAction() {
						public void run() {
							setDirection(Direction.右向行走);
						}
					});
				else
					enemyAction.addAction(new RunnableAction() {
						public void run() {
							setDirection(Direction.左向行走);
						}
					});
				enemyAction.addAction(Actions.moveBy(
						path[i + 1][nextIndex][0] - path[i][index][0], 0,
						(float) Math.abs(path[i + 1][nextIndex][0]
								- path[i][index][0])
								/ enemySpeed));
			}
			// ----只有竖坐标变化-----
			if (isMoveY) {
				enemyAction.addAction(new RunnableAction() {
					public void run() {
						setDirection(Direction.正面行走);
					}
				});
				enemyAction.addAction(Actions.moveBy(0, path[i + 1][nextIndex][1]
						- path[i][index][1],
						(float) Math.abs(path[i + 1][nextIndex][1]
								- path[i][index][1])
								/ enemySpeed));
			}
			// Remembers the last reached point, which ends up as the attack position after the
			// loop.
			x = path[i + 1][nextIndex][0];
			y = path[i + 1][nextIndex][1];
			// 走完第一段后标记进入屏幕
			if (i == 0)
				enemyAction.addAction(new RunnableAction() {
					public void run() {
						setOut(true);
					}
				});
			// 就坐标
			index = nextIndex;
		}
		// 攻击坐标(x)
		targetX = x;
		targetY = y;
		// 判断终点坐标(y)
		if (y == 65)
			if (x < 400)
				enemyAction.addAction(new RunnableAction() {
					public void run() {
						setDirection(Direction.右向攻击);
						isAttack = true;
					}
				});
			else
				enemyAction.addAction(new RunnableAction() {
					public void run() {
						setDirection(Direction.左向攻击);
						isAttack = true;
					}
				});
		else
			// 正面攻击
			enemyAction.addAction(new RunnableAction() {
				public void run() {
					setDirection(Direction.正面攻击);
					isAttack = true;
				}
			});
		// The whole path plays as one action; act() pauses it while hurt, frozen or stunned.
		addAction(enemyAction);
	}

	/**
	 * Moves straight to a random point of the last stage in one step of the given duration, then
	 * enters the same attack state as the path version.
	 */
	private void createAction(int[][][] line, int[] editTurn, int duration) {
		enemyAction = new SequenceAction();
		int len = line.length;
		int lastIndex = Util.getRandomInt(line[len - 1].length);
		// The moveBy delta is computed from the shifted position, so the actor always ends with
		// getActorX()/getActorY() equal to the chosen end point.
		setPosition(getX() - offsetX, getY() - offsetY);
		enemyAction.addAction(Actions.moveBy(line[len - 1][lastIndex][0]
				- offsetX - getX(), line[len - 1][lastIndex][1] - offsetY
				- getY(), duration));
		// 判断终点坐标(y)
		int x = line[len - 1][lastIndex][0];
		if (line[len - 1][lastIndex][1] == 65)
			if (x < 400)
				enemyAction.addAction(new RunnableAction() {
					public void run() {
						setDirection(Direction.右向攻击);
						isAttack = true;
					}
				});
			else
				enemyAction.addAction(new RunnableAction() {
					public void run() {
						setDirection(Direction.左向攻击);
						isAttack = true;
					}
				});
		else
			// 正面攻击
			enemyAction.addAction(new RunnableAction() {
				public void run() {
					setDirection(Direction.正面攻击);
					isAttack = true;
				}
			});
		addAction(enemyAction);
	}


	/** -------------------------- **/
	public static Array<TextureRegion> getAnimationFrames(TextureAtlas at,
			String regionName, int... index) {
		// Collects the atlas regions named regionName with each given index, in the order the
		// indices are passed.
		Array<TextureRegion> array = new Array<TextureRegion>();
		for (int i : index) {
			array.add(at.findRegion(regionName, i));
		}
		return array;
	}
	
	private boolean getOut() {
		return isOut;
	}

	/** ---Init--- */
	private void initBoss() {
		// 获取数据
		int type = getType() - TYPE_BOSS1 + 1;
		// 初始化
		timeFrozen = new MyTime(1.f);
		/* bossRes */
		// 读处相关值
		SpriteBossRes.createRes(type);
		// 贴图y
		ani_背面行走 = SpriteBossRes.ani_正面行走[type];
		// Resource tables are indexed from 1 here, e.g. TYPE_BOSS2 (32) gives 32 - 31 + 1 = 2; the
		// back-walk animation reuses the front-walk one, and bosses have no side animations.
		ani_正面行走 = SpriteBossRes.ani_正面行走[type];
		ani_正面攻击 = SpriteBossRes.ani_正面攻击[type];
		// 碰撞
		collides = SpriteBossRes.collides[type];
		// 偏移量
		offsetX = SpriteBossRes.offsetX[type];
		offsetY = SpriteBossRes.offsetY[type];
		// 贴图高度
		setWidth(SpriteBossRes.width[type]);
		setHeight(SpriteBossRes.height[type]);
		//
		spineStun = new UISpine("dizzy");
		spineStun.setAnimation(0, "animation", true);
		// 赋予是敌人
		setEnemy(true);

		/* sprite */
		// 子弹
		seAmmo = new SpriteBossAmmo[50];
		// A fixed pool of 50 bullets; bossAttack reuses slots that are off.
		for (int i = 0; i < seAmmo.length; i++) {
			seAmmo[i] = new SpriteBossAmmo();
		}

		//
		imgFire = new Image[paokou][2];
		for (int i = 0; i < imgFire.length; i++) {
			for (int j = 0; j < imgFire[i].length; j++) {
				if (getType() == TYPE_BOSS2) {
					switch (j) {
					case 0:
						imgFire[i][j] = new Image(GameAssets.getInstance().taBossGuns[(getType() - TYPE_BOSS1)].findRegion("wfireA",-1));
						break;
					case 1:
						imgFire[i][j] = new Image(GameAssets.getInstance().taBossGuns[(getType() - TYPE_BOSS1)].findRegion("wfireB",-1));
						break;
					}
				} else {
					imgFire[i][j] = new Image(GameAssets.getInstance().taBossGuns[(getType() - TYPE_BOSS1)].findRegion("wfireA",-1));
				}
			}
		}
		countAmmo = 0;
		countFire = 0;
	}
	
	/**
	 * Remembers the line index so isToAttackPoint can rebuild the path from the same line later.
	 */
	private void setAction(int lineIndex) {
		mapIndex = lineIndex;
		createAction(DataMap.getLine(mapIndex), DataMap.getTurn(mapIndex));
	}
	
	/** ---Set--- */
	private void setEnemy(boolean isEnemy) {
		this.isEnemy = isEnemy;
	}

	/**
	 * Turning isOut off while still an enemy counts one kill and removes enemy status, so later
	 * calls count nothing.
	 */
	private void setOut(boolean isOut) {
		this.isOut = isOut;
		if (!this.isOut && isEnemy()) {
			DataStage.addKill();
			setEnemy(false);
		}
	}

	/** ---UPDATE--- */
	private void updateFrozen() {
		// time
		if(timeFrozen.update())
			isFrozen = false;
	}

	/**
	 * With countStun 3, the stun ends on the fourth call: 3 to 2, 2 to 1, 1 to 0, then the flag
	 * clears.
	 */
	private void updateStun() {
		if (countStun - 1 >= 0)
			countStun--;
		else
			isStun = false;
	}
	
	/** ---BOSS--- */
	public void createBossAction() {
		// Drops the previous move action first, so only one move sequence drives the boss at a
		// time.
		if (enemyAction != null) {
			removeAction(enemyAction);
			enemyAction.reset();
			enemyAction = null;
		}

		// Picks a target height from 140 to 250 in offset coordinates, e.g. target 200 with
		// offsetY 10 and actor y 300 gives -90, a downward front walk of 90 / speed seconds.
		float y = MathUtils.random(140, 250) + offsetY - getActorY();
		if (y > 0)
			setDirection(Direction.背面行走);
		else
			setDirection(Direction.正面行走);
		enemyAction = Actions.sequence(
				Actions.moveBy(0, y, (float) Math.abs(y) / dataEnemy.getSpeed()),
				Actions.delay(0.3f), new RunnableAction() {
					// Only a downward or level move ends in an attack with 1 to 3 volleys; after
					// an upward move the boss immediately picks another target.
					public void run() {
						if (state == Direction.正面行走) {
							ammo = MathUtils.random(1, 3);
							setDirection(Direction.正面攻击);
						} else
							createBossAction();
					}
				});
		addAction(enemyAction);
	}
	
	/**
	 * Scans the bullet pool for free slots and fires one bullet per muzzle, placing each flash
	 * centred on its muzzle offset from the boss position.
	 */
	private void bossAttack() {
		int x = getActorX();
		int y = getActorY();
		// 炮口偏移
		int xo = 0;
		int yo = 0;
		int index = 0;
		for (int i = 0; i < seAmmo.length; i++) {
			if (!seAmmo[i].getOn()) {
				// 开火时间
				countFire = 5;
				// A one-muzzle boss fires from a single offset and returns after the first free
				// slot.
				if (paokou == 1) {
					switch (getType()) {
					case TYPE_BOSS4:
						yo = 43;
						xo = 0;
						break;
					}
					// 判断子弹类型
					if (ammo != 1)
						bulletType = 1;
					else
						bulletType = 0;
					// 开火动画
					imgFire[0][bulletType].setPosition(x + xo - imgFire[0][bulletType].getWidth() / 2, y+ yo - imgFire[0][bulletType].getHeight() / 2);
					// 发射子弹
					seAmmo[i].setAmmo(getType(), bulletType, x + xo,y + yo, xo
							+ GameGun.xBody, GameGun.yBody);
					return;
				} else {
					// Two-muzzle bosses use index 1 and 2 for the left and right muzzle offsets of
					// each boss type, stopping once index reaches paokou.
					index++;
					switch (getType()) {
					case TYPE_BOSS1:
						switch (index) {
						case 1:
							yo = 40;
							xo = -32;
							break;
						case 2:
							yo = 40;
							xo = 18;
							break;
						default:
							yo = 40;
						}
						break;
					case TYPE_BOSS2:
						switch (index) {
						case 1:
							yo = 40;
							xo = -56;
							break;
						case 2:
							yo = 40;
							xo = 60;
							break;
						default:
							yo = 40;
						}
						break;
					case TYPE_BOSS3:
						switch (index) {
						case 1:
							yo = 20;
							xo = -30;
							break;
						case 2:
							yo = 20;
							xo = 30;
							break;
						default:
							yo = 20;
						}
						break;
					}
					// 判断子弹类型
					if (ammo != 1)
						bulletType = 1;
					else
						bulletType = 0;
					// 开火动画
					imgFire[index - 1][bulletType].setPosition(x + xo
							- imgFire[index - 1][bulletType].getWidth() / 2, y
							+ yo - imgFire[index - 1][bulletType].getHeight()
							/ 2);
					// 发射子弹
					seAmmo[i].setAmmo(getType(), bulletType, x + xo, y + yo, xo
							+ GameGun.xBody, GameGun.yBody);
					if (index >= paokou)
						break;
				}
			}
		}
	}
	
	

	/* ******************** Set ******************** */
	public void setDirection(Direction state) {
		// Facing also sets the Y scale, which draw passes in the horizontal scale slot, so -1
		// mirrors the side frames for leftward walking and attack.
		this.state = state;
		switch (this.state) {
		case 正面行走:
			curr_ani = ani_正面行走;
			setScaleY(1);
			return;
		case 左向行走:
			curr_ani = ani_侧面行走;
			setScaleY(-1);
			return;
		case 右向行走:
			curr_ani = ani_侧面行走;
			setScaleY(1);
			return;
		case 正面攻击:
			curr_ani = ani_正面攻击;
			setScaleY(1);
			return;
		case 左向攻击:
			curr_ani = ani_侧面攻击;
			setScaleY(-1);
			return;
		case 右向攻击:
			curr_ani = ani_侧面攻击;
			setScaleY(1);
			return;
		// Keeps the current scale and selects ani_死亡1, which draw never renders because this state
		// switches the actor off.
		case 死亡1:
			curr_ani = ani_死亡1;
			return;
		case 背面行走:
			curr_ani = ani_背面行走;
			setScaleY(1);
			return;
		}
	}

	/** -----set frozen----- */
	public void setFrozen(float time) {
		// Restarts the freeze timer with the new length; the enemy stays frozen until updateFrozen
		// sees the timer run out.
		timeFrozen.setTime(time);
		isFrozen = true;
	}

	/**
	 * 敌人造成伤害
	 * 
	 * @param damage
	 *            自己的伤害值
	 * @param x
	 *            伤害X坐标
	 * @param y
	 *            伤害Y坐标
	 * @param rate
	 *            死亡金币倍数
	 */
	public void setHurt(int damage, int x, int y, int rate) {
		// Passes this actor so DataEnemy can react to the hit; rate is the multiplier on death
		// gold.
		dataEnemy.setHurt(this, damage, false, false, false, x, y, rate);
	}

	/**
	 * Rewards only when switching off an enemy that still counts as one; for a non-enemy it only
	 * switches it off.
	 */
	public void setOn(boolean isOn, int rate) {
		countFire = 0;
		this.isOn = isOn;
		if (!this.isOn && isEnemy()) {
			// Death gold is looked up by boss index, e.g. money 50 at rate 2 pays 100, to the
			// tutorial purse or the hero.
			if (getType() >= TYPE_BOSS1) {
				DataStage.addKill((int) getActorX(), (int) (getActorY() + getHeight() / 2));
				GameQuest.kill(getType());
				if (DataFile.isTutGame())
					DataTutMapFirstGame.getInstance().changeGoldTut(
							dataEnemy.getDeathMoney(getType() - TYPE_BOSS1 + 1)
								* rate);
				else
					DataHero.changeGold(
							dataEnemy.getDeathMoney(getType() - TYPE_BOSS1 + 1)
									* rate, false);
				GameSpriteControl.createSpineGold(
						dataEnemy.getDeathMoney(getType() - TYPE_BOSS1 + 1)
								* rate, (int) getActorX(),
						(int) (getActorY() + getHeight()));
				setEnemy(false);
				// 胜利
				DataMap.setFinish(true);
				// skill off
				SubSkill.allSkillOff();

				// A boss kill also finishes the map, turns all skills off and moves the screen to
				// its continue state.
				ScreenStandard.getInstance().setState(ScreenStandard.STATE.CONTINUE);
			} else {
				// Normal enemies pay death gold by their own type; TYPE_ENEMY16 also drops a
				// reward and a box effect.
				DataStage.addKill((int) getActorX(), (int) (getActorY() + getHeight() / 2));
				GameQuest.kill(getType());
				if (DataFile.isTutGame())
					DataTutMapFirstGame.getInstance().changeGoldTut(
							dataEnemy.getDeathMoney(getType()) * rate);
				else
					DataHero.changeGold(dataEnemy.getDeathMoney(getType())
							* rate, false);
				// 敌人16死亡时掉落奖励
				if (getType() == TYPE_ENEMY16) {
					SubReward.createReward(this);
					SubReward.createSpineBox((int) getActorX(), (int) getActorY());
				}
				GameSpriteControl.createSpineGold(
						dataEnemy.getDeathMoney(getType()) * rate,
						(int) getActorX(), (int) (getActorY() + getHeight()));
				setEnemy(false);
			}
		}
	}

	/**
	 * SpriteEnemy 坐标，将偏移量算进去
	 */
	@Override
	public void setPosition(float x, float y) {
		// Callers pass offset coordinates; subtracting the offsets stores the draw position, e.g.
		// 120 with offsetX 20 stores x 100.
		setX(x - offsetX);
		setY(y - offsetY);
	}
	
	/**
	 * Despite the name, this builds and starts the movement path for the given line instead of
	 * placing the actor.
	 */
	public void setPosition(int linePoint) {
		// set move action
		setAction(linePoint);
	}

	public void setStun(int stunTimes) {
		// TYPE_ENEMY13 ignores stun; a new stun replaces the remaining count.
		if (getType() != TYPE_ENEMY13) {
			this.countStun = stunTimes;
			isStun = true;
		}
	}

	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * Sets a boss tint and passes a strength factor to the enemy data.
	 */
	public void setBossVariation(Color color, float strengthen) {
		setColor(color.r, color.g, color.b, color.a);
		dataEnemy.setVariation(strengthen);
	}

	public void setVariation(int paintType) {
		// Types 0, 1 and 2 get white, reddish and greenish tints; other values keep the current
		// color but are still passed on.
		switch (paintType) {
		case 0:
			setColor(1, 1, 1, 1);
			break;
		case 1:
			setColor(1, 0.5f, 0.5f, 1);
			break;
		case 2:
			setColor(0.5f, 1, 0.5f, 1);
			break;
		}
		dataEnemy.setVariation(paintType);
	}

	/* ******************** Get ******************** */
	public int getActorX() {
		// Inverse of setPosition, e.g. stored x 100 with offsetX 20 returns 120.
		return (int) getX() + offsetX;
	}

	public int getActorY() {
		return (int) getY() + offsetY;
	}

	public int getCollides(Collides type) {
		int value = 0;
		// A non-enemy returns 0 for every field, so a dead enemy has an empty box; x and y add the
		// box offsets to the stored draw position.
		if (isEnemy())
			switch (type) {
			case X:
				value = (int) (getX() + collides[0]);
				break;
			case Y:
				value = (int) (getY() + collides[1]);
				break;
			case W:
				value = (int) collides[2];
				break;
			case H:
				value = (int) collides[3];
				break;
			}
		return value;
	}

	/**
	 * 获取敌人id（ID）
	 * 
	 * @return id
	 */
	public String getId() {
		return id;
	}

	public boolean getOn() {
		return this.isOn;
	}

	/**
	 * 获取自己的类型
	 * 
	 * @return 类型
	 */
	public int getType() {
		return type;
	}

	/**
	 * 返回是否是敌人
	 * 
	 * @return true敌人false死亡
	 */
	public boolean isEnemy() {
		return isEnemy;
	}

	/**
	 * 敌人13未攻击时直接移动到攻击点
	 */
	public boolean isToAttackPoint() {
		// Only a moving, not attacking TYPE_ENEMY13 jumps to its attack point; a frozen one is
		// unfrozen first and the method runs again.
		boolean isPlace = false;
		if (isEnemy())
			if (getType() == TYPE_ENEMY13)
				if (!isAttack) // 如果没有攻击
					if (!isFrozen) {
						// The path restarts with a zero-length move to the last stage of the same
						// line, so the enemy appears there at once and starts attacking.
						enemyAction.reset();
						Actions.removeAction(enemyAction);
						createAction(DataMap.getLine(mapIndex),
								DataMap.getTurn(mapIndex), 0);
						isPlace = true;
					} else {
						// Ends the freeze so the recursive call takes the branch above.
						timeFrozen.over();
						isFrozen = false;
						isPlace = isToAttackPoint();
					}
		return isPlace;
	}
}
