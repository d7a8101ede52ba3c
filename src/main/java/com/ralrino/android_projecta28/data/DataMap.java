/*
 * Loads a map file into static tables and runs the map clock. The constructor parses the file and
 * resets state. createMapRes turns the tables into actors once the images are loaded. update then
 * advances the clock one tick at a time, holding each wave until the field is clear and feeding
 * the spawn timers. All state is static, so a new DataMap replaces the previous map for every
 * caller, and the instance methods only reach that shared state.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.GameAmmo;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Actor.SpriteMapImage;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.sub.SubStandardScene;
import com.ralrino.android_projecta28.tools.Util;

/**
 * One map of a fight, read from temp/map/data/S_M.txt. Each line of the file is a "key=value;"
 * entry, told apart by its first key:
 * <pre>
 * map=map1;accesary=1;time=34;wave=0,10,20,30;    image prefix, accessory count, length (s), wave starts (s)
 * line=80,500|120,500:100,330:330,65;turn=0,0,1;  the path of "in=n" is the n-th line: steps split by
 *                                                  ':', the choices of a step by '|'
 * mask=1,130,240,240;                              accessory 1 drawn at x,y with depth z; it stops bullets
 * spine=name,x,y,z;                                looping Spine decoration (temp/spine/name)
 * time=..;in=..;enemy=..;...  or  bossIndex=..;... a spawn entry, parsed by MapTimer
 * </pre>
 * Time runs one tick per update, 60 ticks per second of the file. At each wave start the clock
 * waits until no enemy is left, then the wave text shows.
 */
public class DataMap {
	/** 波次提示显示的帧数 */
	private static final int WAVE_TEXT_TIME = 120;

	private static String path;
	private static int accesaryNumber;
	private static int mapTime;
	private static int[] waveTime;
	/**
	 * Indexed [line][step][choice] down to the int list of one point. For example,
	 * line=80,500|120,500:100,330 gives two steps, the first with two choices.
	 */
	private static int[][][][] lines;
	/**
	 * One turn list per line, at the same index as lines.
	 */
	private static int[][] turns;
	/**
	 * Each row is {accessory, x, y, z}, with accessory counted from 1.
	 */
	private static int[][] maskData;
	private static String[] spineName;
	/**
	 * Each row is {x, y, z} for the spine of the same index in spineName.
	 */
	private static int[][] spineData;
	private static MapTimer[] mapTimers;

	private static Image imgMap;
	/**
	 * Starts empty so getMaskNumber works before any map is built.
	 */
	private static SpriteMapImage[] masks = new SpriteMapImage[0];
	/**
	 * Starts empty so createMapRes's dispose loop has nothing to free on the first map.
	 */
	private static UISpine[] spines = new UISpine[0];
	/** 阻挡子弹的区域 {x,y,w,h} */
	private static int[][] blocks = new int[0][];

	/**
	 * Ticks since the map started; held still while a wave waits.
	 */
	private static int gameTime;
	private static int mapKill;
	private static boolean isFinish;
	/**
	 * Index in waveTime of the next wave start to reach.
	 */
	private static int waveIndex;
	/**
	 * Set once the tutorial was told at the current wave start, so the next tick starts the wave
	 * instead of telling it again.
	 */
	private static boolean isTutSent;
	private static Texture texWave;
	/**
	 * Frames left to draw the wave text; 0 hides it.
	 */
	private static int countWaveText;

	/**
	 * Reads the map "S_M" and queues its images for loading.
	 */
	public DataMap(String name) {
		String[] rows = Util.readTextFileUnicode("temp/map/data/" + name + ".txt").split("\n");
		// Two passes: the first counts each kind so the arrays below get their exact size, and the
		// second fills them.
		int lineCount = 0, maskCount = 0, spineCount = 0, timerCount = 0;
		for (int i = 0; i < rows.length; i++) {
			// Trimming also drops a trailing \r from files with Windows line ends.
			rows[i] = rows[i].trim();
		}
		for (String row : rows) {
			if (row.startsWith("line=")) {
				lineCount++;
			} else if (row.startsWith("mask=")) {
				maskCount++;
			} else if (row.startsWith("spine=")) {
				spineCount++;
			} else if (row.startsWith("time=") || row.startsWith("bossIndex=")) {
				timerCount++;
			}
		}
		lines = new int[lineCount][][][];
		turns = new int[lineCount][];
		maskData = new int[maskCount][];
		spineName = new String[spineCount];
		spineData = new int[spineCount][];
		mapTimers = new MapTimer[timerCount];
		// The counters are reused as fill positions for the second pass.
		lineCount = maskCount = spineCount = timerCount = 0;
		for (String row : rows) {
			if (row.startsWith("map=")) {
				path = Util.readTextFormString(row, "map=", ";", 0);
				accesaryNumber = Integer.parseInt(Util.readTextFormString(row, "accesary=", ";", 0));
				// Seconds become ticks at 60 per second, so time=34 gives 2040.
				mapTime = Integer.parseInt(Util.readTextFormString(row, "time=", ";", 0)) * 60;
				waveTime = Util.readIntFormString(Util.readTextFormString(row, "wave=", ";", 0));
				for (int i = 0; i < waveTime.length; i++) {
					// wave=0,10,20,30 becomes 0,600,1200,1800.
					waveTime[i] *= 60;
				}
			} else if (row.startsWith("line=")) {
				String[] steps = Util.readTextFormString(row, "line=", ";", 0).split(":");
				lines[lineCount] = new int[steps.length][][];
				for (int i = 0; i < steps.length; i++) {
					// The pipe is escaped because split takes a regular expression.
					String[] points = steps[i].split("\\|");
					lines[lineCount][i] = new int[points.length][];
					for (int j = 0; j < points.length; j++) {
						lines[lineCount][i][j] = Util.readIntFormString(points[j]);
					}
				}
				turns[lineCount] = Util.readIntFormString(Util.readTextFormString(row, "turn=", ";", 0));
				lineCount++;
			} else if (row.startsWith("mask=")) {
				maskData[maskCount++] = Util.readIntFormString(Util.readTextFormString(row, "mask=", ";", 0));
			} else if (row.startsWith("spine=")) {
				// Limit 2 keeps x,y,z together after the name, so spine=tree,10,20,3 gives tree
				// and 10,20,3.
				String[] parts = Util.readTextFormString(row, "spine=", ";", 0).split(",", 2);
				spineName[spineCount] = parts[0];
				spineData[spineCount++] = Util.readIntFormString(parts[1]);
			} else if (row.startsWith("time=") || row.startsWith("bossIndex=")) {
				mapTimers[timerCount++] = new MapTimer(row);
			}
		}
		// Per-map state is reset here because it is static and would otherwise carry over from the
		// previous map.
		gameTime = 0;
		mapKill = 0;
		isFinish = false;
		waveIndex = 0;
		isTutSent = false;
		countWaveText = 0;
		// The images are only queued here, so createMapRes must wait until they are loaded.
		GameAssets.getInstance().preMapMain(path);
		GameAssets.getInstance().preMap(path, accesaryNumber);
	}

	/**
	 * Builds the map image, its masks and decorations once the queued images are loaded.
	 */
	public static void createMapRes() {
		imgMap = new Image(GameAssets.getInstance().tMapMain);
		masks = new SpriteMapImage[maskData.length];
		blocks = new int[maskData.length][];
		for (int i = 0; i < masks.length; i++) {
			// Accessory numbers start at 1, so accessory 1 uses tMapAccesary[0].
			Texture t = GameAssets.getInstance().tMapAccesary[maskData[i][0] - 1];
			masks[i] = new SpriteMapImage(t);
			masks[i].setPosition(maskData[i][1], maskData[i][2]);
			masks[i].setZ(maskData[i][3]);
			// The block takes the texture's size: a 100x50 accessory at 130,240 covers x 130..230
			// and y 240..290.
			blocks[i] = new int[] { maskData[i][1], maskData[i][2], t.getWidth(), t.getHeight() };
		}
		for (int i = 0; i < spines.length; i++) {
			// The previous map's spines are disposed before they are replaced.
			spines[i].dispose();
		}
		spines = new UISpine[spineName.length];
		for (int i = 0; i < spines.length; i++) {
			spines[i] = new UISpine(spineName[i]);
			spines[i].setPosition(spineData[i][0], spineData[i][1]);
			spines[i].setZ(spineData[i][2]);
			// Track 0 loops the animation named animation.
			spines[i].setAnimation(0, "animation", true);
		}
	}

	/**
	 * One tick of the map. Waits at a wave start while the field is not clear. In the tutorial a
	 * cleared wave, and the cleared map at its end, lock the map and move the tutorial on.
	 */
	public void update() {
		// Once the clock reaches mapTime the timers stop. Only the tutorial check below still
		// runs, on every tick.
		if (gameTime >= mapTime) {
			// 教学关在结束时清场则进入下一步（解锁后再次通知）
			if (DataFile.isTutGame() && isClear()) {
				LayerGameUI.setMapLock(true);
				DataTutMapFirstGame.getInstance().next();
			}
			return;
		}
		// At a wave start the method returns before gameTime++, so the clock and the spawn timers
		// stay frozen until isClear holds.
		if (waveIndex < waveTime.length && gameTime == waveTime[waveIndex]) {
			if (!isClear()) {
				return;
			}
			// In the tutorial, for waves after the first, the first clear tick locks the map and
			// moves the tutorial on. The next tick, with isTutSent set, starts the wave.
			if (DataFile.isTutGame() && waveIndex > 0 && !isTutSent) {
				isTutSent = true;
				LayerGameUI.setMapLock(true);
				DataTutMapFirstGame.getInstance().next();
				return;
			}
			isTutSent = false;
			// 波次提示：首波与后续波次的文字，最后一波播放最终波次音效
			texWave = waveIndex == 0 ? GameAssets.getInstance().tMapWaveComingText : GameAssets.getInstance().tMapWaveComingNextText;
			countWaveText = WAVE_TEXT_TIME;
			// With four waves, waveIndex 3 plays the final-wave sound and indices 0 to 2 play the
			// next-wave sound.
			GameAssets.getInstance().soundPlay(waveIndex == waveTime.length - 1 ? GameAssets.SOUND_FINALWAVE : GameAssets.SOUND_NEXTWAVE, false);
			// Wave starts must rise strictly. gameTime moves past this tick, so a repeated start
			// would never be met again and no later wave text would show.
			waveIndex++;
		}
		for (int i = 0; i < mapTimers.length; i++) {
			// Timers see the tick before it is counted, so the first tick they get is 0.
			mapTimers[i].update(gameTime);
		}
		gameTime++;
	}

	/**
	 * True when no enemy is left alive. The file starts each wave after the earlier entries have
	 * spawned all their enemies.
	 */
	private static boolean isClear() {
		SpriteEnemy[] enemy = SubStandardScene.getInstance().gameEnemy;
		for (int i = 0; i < enemy.length; i++) {
			if (enemy[i] != null && enemy[i].getOn() && enemy[i].isEnemy()) {
				return false;
			}
		}
		return true;
	}

	public void addKill() {
		mapKill++;
	}

	public int getGameTime() {
		return gameTime;
	}

	public static int getMapTime() {
		return mapTime;
	}

	public static int getMapKill() {
		return mapKill;
	}

	public static boolean isFinish() {
		return isFinish;
	}

	public static void setFinish(boolean finish) {
		isFinish = finish;
	}

	public static Image getMap() {
		return imgMap;
	}

	public static String getPath() {
		return path;
	}

	public static int getMaskNumber() {
		return masks.length;
	}

	public static SpriteMapImage[] getMask() {
		return masks;
	}

	public static int getSpineNumber() {
		return spines.length;
	}

	public static UISpine[] getSpine() {
		return spines;
	}

	public static int[][][] getLine(int index) {
		return lines[index];
	}

	public static int[] getTurn(int index) {
		return turns[index];
	}

	/**
	 * Bullets that fly into a mask stop there; types 9 and 13 explode instead.
	 */
	public static void scanCollision(GameAmmo[] ammo) {
		for (int i = 0; i < ammo.length; i++) {
			// Only bullets still in flight (TYPE_NORMAL) are tested. The bounds are inclusive, and
			// the first block hit decides.
			if (ammo[i].getOn() && ammo[i].getIndex() == GameAmmo.TYPE_NORMAL) {
				for (int j = 0; j < blocks.length; j++) {
					if (ammo[i].x >= blocks[j][0] && ammo[i].x <= blocks[j][0] + blocks[j][2]
							&& ammo[i].y >= blocks[j][1] && ammo[i].y <= blocks[j][1] + blocks[j][3]) {
						if (ammo[i].getType() == 9 || ammo[i].getType() == 13) {
							ammo[i].setIndex(GameAmmo.TYPE_EXPLODE);
						} else {
							ammo[i].setIndex(GameAmmo.TYPE_BLOCK);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Draws the wave text for WAVE_TEXT_TIME frames, fading out over the last 30.
	 */
	public static void paintWaveText(Batch batch) {
		if (countWaveText > 0) {
			// A count from 120 down to 30 draws fully opaque, 15 draws at half alpha, and 1 is
			// nearly clear.
			float alpha = Math.min(1f, countWaveText / 30f);
			batch.setColor(1, 1, 1, alpha);
			// Centred on 400,260.
			batch.draw(texWave, 400 - texWave.getWidth() / 2, 260 - texWave.getHeight() / 2);
			// The batch colour is reset so later draws are not faded.
			batch.setColor(1, 1, 1, 1);
			// While paused, the text stays on screen without counting down.
			if (!ScreenStandard.isPause()) {
				countWaveText--;
			}
		}
	}

	/**
	 * Marks each wave start after the first on the map bar (x 300..470, as setMapBarArrow).
	 */
	public static void setFlag(LayerGameUI layer) {
		// Starts at 1, so the first wave start gets no flag.
		for (int i = 1; i < waveTime.length; i++) {
			Image flag = new Image(GameAssets.getInstance().tScreenBlack);
			flag.setSize(2, 12);
			// With mapTime 2040 and a wave at 600, the flag sits at 300 + 170*600/2040 = 350. 170f
			// keeps the division in floats.
			flag.setPosition(300 + 170f * waveTime[i] / mapTime, 421);
			layer.addActor(flag);
		}
	}
}
