/*
 * Draws the player's bunker, the aimable gun and the hero body, and pools 50 GameAmmo actors that
 * it launches as shots. Each draw aims the gun at the GameInput point, then steps a fire state
 * machine unless the game is paused, then spawns bullets and scans them for collisions. Last it
 * overlays any boss hit effect, which act() advances frame by frame. Most state is static and
 * shared: the static methods edit the equipment slots in DataGame.equipWeapon and choose the
 * active weapon. The constructor must run before setGun or setWeaponIndex, because it creates the
 * static images and timers those methods use.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataTutMapFirstGame;
import com.ralrino.android_projecta28.game.GameInput;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.statics.Buffers;
import com.ralrino.android_projecta28.sub.SubShopWeapon;
import com.ralrino.android_projecta28.sub.SubSkill;
import com.ralrino.android_projecta28.tools.MyMath;
import com.ralrino.android_projecta28.tools.MyTime;

/**
 * A scene2d Group holding three child groups: the bunker layer, the ammo pool and the gun with the
 * hero.
 */
public class GameGun extends Group
{

    /**
     * Recoil offset in pixels: 3 on a frame whose isFire() call fired, otherwise 0.
     * resetWeaponRotate sets it.
     */
    public static int countGun;
    /**
     * Negated rotation of the point (0,105) by the gun angle. Subtracting it from xBody and yBody
     * gives the muzzle point where bullets spawn.
     */
    public static float xGun, yGun;
    /**
     * Pivot of the gun, legs and body in stage coordinates. The bunker is centred on the same x of
     * 400.
     */
    public static int xBody = 400, yBody = 30;
    private GameAmmo ammo[];
    private static final int STATE_WAIT  = 0, STATE_FIRE  = 1, STATE_STEP  = 2,
	    STATE_OVER = 3;
    /**
     * Seconds between bursts, shots per burst, and seconds between shots inside a burst. setGun
     * overwrites all three for the chosen weapon.
     */
    private static float WAIT = 8.0f, AMMO = 4, STEP = 2.0f;
    /**
     * countAmmo counts shots in the current burst. countFire counts the draws left before the
     * muzzle flash is hidden.
     */
    private static int countAmmo = 0, countFire = 0;
    private static float rotate;
    /**
     * countHero counts setHero calls, and frameHero moves on every 6 calls, cycling 0 to 3.
     * countFrame and frame drive the boss hit-effect animation.
     */
    private static int countHero, countFrame, frame, frameHero;
    private static MyTime timeStep, timeWait;
    // gun state
    private static boolean isRecoil;
    /**
     * Indices 0 to 5 are bunker variants and index 6 is the spike overlay.
     */
    private Image imgHome[] = new Image[7];
    private static Image[] imgGun, imgFire;
    /**
     * Five body poses by four animation frames. imgLeg has one leg image per pose.
     */
    private Image[][] imgHero = new Image[5][4];
    private Image[] imgLeg = new Image[5];
    private Group stageGun = new Group(), stageAmmo = new Group();
    public Group stageUi = new Group();
    // gun state
    private static boolean isTouchFire;
    private static boolean isAutoFire;
    private static int weaponIndex;
    private static int equipIndex;
    /**
     * Starts at OVER, so nothing fires until reset() moves the machine to FIRE.
     */
    private static int state = STATE_OVER;
    // hieu ung  bi mang dac biet cua boss	
    private static boolean isBeHitFire;
    private static int bossIndex;
    private static int bulletType;
    private static int frameMax;
    /**
     * One row per weapon type. This class reads only columns 1 and 2, as AMMO and STEP, so every
     * listed weapon fires one shot per burst with no step delay.
     */
    private static float[][] gunData =
    {
	// rate, ammo count, step
	{ 0.120f, 1, 0.0f },
	{ 0.090f, 1, 0.0f },
	{ 0.070f, 1, 0.0f },
	{ 0.330f, 1, 0.0f },
	{ 0.080f, 1, 0.0f },
	{ 0.300f, 1, 0.0f },
	{ 0.450f, 1, 0.0f },
	{ 0.060f, 1, 0.0f },
	{ 0.044f, 1, 0.0f },
	{ 0.300f, 1, 0.0f },
	{ 0.360f, 1, 0.0f },
	{ 0.350f, 1, 0.0f },
	{ 0.025f, 1, 0.0f },
	{ 0.130f, 1, 0.0f },
	{ 0.330f, 1, 0.0f },
	{ 0.022f, 1, 0.0f },
    };
    /**
     * Three values per weapon type. isWeaponState treats any value above 0 as present.
     */
    private static int[][] gunState =
    {
	{ 0, 0, 0 },
	{ 30, 0, 0 },
	{ 0, 0, 0 },
	{ 0, 30, 0 },
	{ 0, 0, 30 },
	{ 0, 0, 100 },
	{ 30, 0, 0 },
	{ 20, 0, 10 },
        { 30, 30, 30 },
	{ 0, 30, 0 },
	{ 0, 30, 0 },
	{ 30, 0, 100 },
	{ 0, 0, 30 },
	{ 0, 30, 0 },
	{ 0, 30, 0 },
	{ 30, 30, 30 },
    };

    public enum GUNS {

	UMP, UZI
    }
    /**
     * Base shop values per weapon type and stat index 0 to 2, scaled by getGunShopValue.
     */
    private static int[][] GUN_SHOP_VALUE =
    {
	{ 6, 3, 0 },
	{ 9, 9, 6 },
	{ 27, 42, 0 },
	{ 18, 3, 12 },
	{ 24, 12, 18 },
	{ 30, 12, 50 },
	{ 18, 24, 12 },
	{ 12, 18, 6 },
	{ 18, 18, 18 },
	{ 45, 18, 18 },
	{ 48, 18, 18 },
	{ 18, 30, 50 },
	{ 50, 36, 18 },
	{ 42, 18, 30 },
	{ 50, 24, 42 },
	{ 50, 30, 50 },
    };
    /**
     * Two arrays per boss, one for each bullet type: index = bulletType + 2 * boss offset.
     */
    private static Image[][] imgBeHitFire = new Image[8][];
    /**
     * Per-boss count of effect copies. A value of 2 means each effect array holds two halves drawn
     * at mirrored x positions.
     */
    private static int[] BOSS_PAOKOU =
    {
	2, 2, 2, 1
    };

    public GameGun()
    {
	// Created before setGun(0) at the end of the constructor, which calls setTime on both timers.
	timeWait = new MyTime(1.0f);
	timeStep = new MyTime(1.0f);
	// home
	for (int i = 0; i < 6; i++)
	{
	    // Region names are 1-based, so image i uses "bunker" i+1. Every bunker is centred on x =
	    // 400.
	    imgHome[i] = new Image(getTextureRegionBunker(i));
	    imgHome[i].setPosition(400 - imgHome[i].getWidth() / 2, 0);
	}
	// spike
	imgHome[6] = new Image(getTextureRegionBunkerStrike());
	// The spike sinks by 30 - 6 * wall index: index 0 puts it at y = -30 and index 5 at y = 0.
	imgHome[6].setPosition(400 - imgHome[6].getWidth() / 2, 0 - (30 - DataHero.getWallImageIndex() * 6));
	// gun
	
	imgGun = new Image[16];
	for (int i = 0; i < imgGun.length; i++)
	{
	    // Maps image slot to atlas region. Slot 0 uses weapon_1, slot 1 weapon_2, slot 2 weapon_8,
	    // slots 3 to 7 use weapon_3 to weapon_7, and slots 8 and up use weapon_(i+1).
	    switch (i) 
	    {
		case 1:
		    imgGun[i] = new Image(getTextureRegionGun(i));
		    break; 
		case 2:
		    imgGun[i] = new Image(getTextureRegionGun(7));
		    break;    
		case 3:
		    imgGun[i] = new Image(getTextureRegionGun(i - 1));
		    break;
		case 4:
		    imgGun[i] = new Image(getTextureRegionGun(i - 1));
		    break;
		case 5:
		    imgGun[i] = new Image(getTextureRegionGun(i - 1));
		    break;
		case 6:
		    imgGun[i] = new Image(getTextureRegionGun(i - 1));
		    break;
		case 7:
		    imgGun[i] = new Image(getTextureRegionGun(i - 1));
		    break;
		default:
		    imgGun[i] = new Image(getTextureRegionGun(i));
		}
	    // resetWeaponRotate replaces this position and origin on every frame, with a pivot 100 px
	    // up instead of 45.
	    imgGun[i].setPosition(xBody - imgGun[i].getWidth() / 2, yBody + 45 - imgGun[i].getHeight());
	    imgGun[i].setOrigin(imgGun[i].getWidth() / 2, -45 + imgGun[i].getHeight());
	    stageGun.addActor(imgGun[i]);
	}
	// fire
	imgFire = new Image[16];
	for (int i = 0; i < imgFire.length; i++)
	{
	    int index = 0;
	    // Slots 0, 1, 2, 7 and 8 share wfire_1, and slots 3 to 6 use wfire_3 to wfire_6. Slot 11
	    // uses wfire_5, slot 13 uses wfire_10, and the other slots use wfire_(i+1).
	    switch (i)
	    {
		case 1:
		    index = 0;
		    break;
		case 0:
		    index = 0;
		    break;
		case 2:
		    index = 0;
		    break;

		case 3:
		    index = i - 1;
		    break;
		case 4:
		    index = i - 1;
		    break;
		case 5:
		    index = i - 1;
		    break;
		case 6:
		    index = i - 1;
		    break;
		case 7:
		    index = 0;
		    break;
		case 8:
		    index = 0;
		    break;
		case 9:
		    index = i;
		    break;
		case 11:
		    index = 4;
		    break;
                case 13:
                    index = 9;
                    break;	
		default:
		    index = i;
		}
	    imgFire[i] = new Image(getTextureRegionFire(index));
	    imgFire[i].setPosition(xBody - imgFire[i].getWidth() / 2, yBody + 90);
	    imgFire[i].setOrigin(imgFire[i].getWidth() / 2, -45 + imgFire[i].getHeight());
	    stageGun.addActor(imgFire[i]);
	}
	// be hit
	int[] FRAME =
	{
	    2, 2, 2, 2, 2, 2, 6, 2
	};
	for (int i = 0; i < imgBeHitFire.length; i++)
	{
	    imgBeHitFire[i] = new Image[FRAME[i] * BOSS_PAOKOU[i / 2]];
	    for (int j = 0; j < imgBeHitFire[i].length; j++)
	    {
		String name = null;
		// Bosses at offsets 1 and 3 use the blockB_ frames for odd bullet types. All other cases
		// use blockA_.
		switch (i / 2)
		{
		case 0:
		    name = "blockA_";
		    break;
		case 1:
		    name = i % 2 == 0 ? "blockA_" : "blockB_";
		    break;
		case 2:
		    name = "blockA_";
		    break;
		case 3:
		    name = i % 2 == 0 ? "blockA_" : "blockB_";
		    break;
		}
		// j % FRAME[i] restarts the frame numbers, so the second half of a mirrored array reuses
		// the same regions.
		imgBeHitFire[i][j] = new Image(
		    GameAssets.getInstance().taBossGuns[i / 2].findRegion(name, j % FRAME[i] + 1));
	    }
	}
	// ammo
	ammo = new GameAmmo[50];
	for (int i = 0; i < ammo.length; i++)
	{
	    ammo[i] = new GameAmmo();
	    stageAmmo.addActor(ammo[i]);
	}
	// The spike is added only when the strike level is above 0. It goes in before the bunker, so
	// it is drawn underneath it.
	if (DataHero.getWallStrikeLevel() > 0)
	{
	    stageUi.addActor(imgHome[6]);
	}
	// Only the bunker picked by the wall image index joins the stage. The other five images stay
	// detached.
	stageUi.addActor(imgHome[DataHero.getWallImageIndex()]);
	// hero
	for (int i = 0; i < 5; i++)
	{
	    imgLeg[i] = new Image(getTextureRegionLeg(i));
	    // Legs and bodies are drawn at 80% of their region size.
	    imgLeg[i].setSize(imgLeg[i].getWidth() * 80 / 100, imgLeg[i].getHeight() * 80 / 100);
	    imgLeg[i].setPosition(xBody - imgLeg[i].getWidth() / 2, yBody - 20);
	    stageGun.addActor(imgLeg[i]);
	    for (int j = 0; j < 4; j++)
	    {
		imgHero[i][j] = new Image(getTextureRegionHero(i, j));
		imgHero[i][j].setSize(imgHero[i][j].getWidth() * 80 / 100, imgHero[i][j].getHeight() * 80 / 100);
		imgHero[i][j].setPosition(xBody - imgHero[i][j].getWidth() / 2, yBody - 8);
		stageGun.addActor(imgHero[i][j]);
	    }
	}
	// Shows the centre pose and weapon type 0 before the first frame.
	setHero(2);
	setGun(0);
	equipIndex = 0;
	GameInput.setPosition(400, 480);
	// Adding order is drawing order: bunker first, then bullets, then gun and hero on top.
	addActor(stageUi);
	addActor(stageAmmo);
	addActor(stageGun);
    }

    public static int getHeroEquip(int index)
    {
	return DataGame.equipWeapon[index];
    }

    public static void setHeroEquip(int index, int value)
    {
	DataGame.equipWeapon[index] = value;
    }

    /**
     * Makes only the chosen pose's leg and its current frameHero frame opaque; every other image
     * gets alpha 0. Because resetWeaponRotate calls this on every frame, a full walk cycle takes
     * 24 frames.
     */
    private void setHero(int index)
    {
	for (int i = 0; i < 5; i++)
	{
	    for (int j = 0; j < 4; j++)
	    {
		if (i == index)
		{
		    if (frameHero == j)
		    {
			imgLeg[i].setColor(1, 1, 1, 1);
			imgHero[i][j].setColor(1, 1, 1, 1);
		    }
		    else
		    {
			imgHero[i][j].setColor(0, 0, 0, 0);
		    }
		}
		else
		{
		    imgLeg[i].setColor(0, 0, 0, 0);
		    imgHero[i][j].setColor(0, 0, 0, 0);
		}
	    }
	}
	countHero++;
	if (countHero == 6)
	{
	    if (frameHero + 1 < 4)
		frameHero++;
	    else
		frameHero = 0;
	    countHero = 0;
	}
    }

    public static int getEquipIndex()
    {
	return equipIndex;
    }

    /**
     * Steps one slot back, wrapping to the last slot, and recurses past EQUIP_NONE slots. It
     * expects at least one slot to hold a weapon.
     */
    public static void equipLeft()
    {
	if (equipIndex - 1 >= 0)
	    equipIndex--;
	else
	    equipIndex = DataGame.equipWeapon.length - 1;
	if (DataGame.equipWeapon[equipIndex] != DataGame.EQUIP_NONE)
	    setWeaponIndex(equipIndex);
	else
	    equipLeft();
    }

    /**
     * Like equipLeft but moves forward and wraps to slot 0. The tutorial hook runs once per call
     * level, including the recursive ones.
     */
    public static void equipRight()
    {
	if (equipIndex + 1 < DataGame.equipWeapon.length)
	    equipIndex++;
	else
	    equipIndex = 0;
	if (DataGame.equipWeapon[equipIndex] != DataGame.EQUIP_NONE)
	    setWeaponIndex(equipIndex);
	else
	    equipRight();
	// tutorial
	DataTutMapFirstGame.getInstance().nextGunRight();
    }

    /**
     * True when at least one slot is EQUIP_NONE.
     */
    public static boolean isEquipNone()
    {
	boolean isNone = false;
	for (int i = 0; i < DataGame.equipWeapon.length; i++)
	{
	    if (DataGame.equipWeapon[i] == DataGame.EQUIP_NONE)
	    {
		isNone = true;
		break;
	    }
	}
	return isNone;
    }

    /**
     * Fills the first empty slot only. When every slot is full, nothing changes.
     */
    public static void addEquip(int index)
    {
	for (int i = 0; i < DataGame.equipWeapon.length; i++)
	{
	    if (DataGame.equipWeapon[i] == DataGame.EQUIP_NONE)
	    {
		DataGame.equipWeapon[i] = index;
		SubShopWeapon.setEquip(i, index);
		break;
	    }
	}
    }

    /**
     * First clears every slot holding weaponType, so a weapon sits in at most one slot. Then it
     * writes the weapon at index, overwriting that slot, and mirrors each change to the shop.
     */
    public static void setEquip(int index, int weaponType, boolean isSave)
    {
	for (int i = 0; i < DataGame.equipWeapon.length; i++)
	{
	    if (DataGame.equipWeapon[i] == weaponType)
	    {
		DataGame.equipWeapon[i] = DataGame.EQUIP_NONE;
		SubShopWeapon.setEquip(i, DataGame.EQUIP_NONE);
	    }
	}
	DataGame.equipWeapon[index] = weaponType;
	SubShopWeapon.setEquip(index, weaponType);
	if (isSave)
	    DataFile.saveWeaponEquip();
    }

    /**
     * Unlike setEquip, this neither tells SubShopWeapon nor saves.
     */
    public static void removeEquip(int index)
    {
	DataGame.equipWeapon[index] = DataGame.EQUIP_NONE;
    }

    /**
     * Integer math: base * per / 100, plus base again for stat indices other than 2. For example,
     * base 6 with per 50 gives 6 * 50 / 100 + 6 = 9.
     */
    public static int getGunShopValue(int weaponType, int index)
    {
	int value = (GUN_SHOP_VALUE[weaponType][index]
	* DataGame.per[index][DataGame.getWeapon_level(weaponType)] / 100);
	switch (index)
	{
	case 2:
	    break;
	default:
	    value += GUN_SHOP_VALUE[weaponType][index];
	    break;
	}
	return value;
    }

    public static boolean isWeaponState(int weaponType, int type)
    {
	return gunState[weaponType][type] > 0;
    }

    public static int getWeaponState(int weaponType, int type)
    {
	return gunState[weaponType][type];
    }

    public static boolean isAutoFire()
    {
	return isAutoFire;
    }

    public static void setAutoFire(boolean isAutoFire)
    {
	GameGun.isAutoFire = isAutoFire;
    }

    public static int getWeaponIndex()
    {
	return weaponIndex;
    }

    public TextureRegion getTextureRegionBunker(int index)
    {
	return GameAssets.getInstance().taWall.findRegion("bunker", index + 1);
    }

    public TextureRegion getTextureRegionBunkerStrike()
    {
	// Index -1 makes findRegion return the "bunkerSpike" region that has no numeric index.
	return GameAssets.getInstance().taWall.findRegion("bunkerSpike", -1);
    }

    public TextureRegion getTextureRegionGun(int index)
    {
	return GameAssets.getInstance().taGuns.findRegion("weapon_" + String.valueOf(index + 1), 1);
    }

    public TextureRegion getTextureRegionFire(int index)
    {
	return GameAssets.getInstance().taGuns.findRegion("wfire_" + String.valueOf(index + 1), 1);
    }

    public TextureRegion getTextureRegionHero(int index, int frame)
    {
	return GameAssets.getInstance().taHero.findRegion("body_" + String.valueOf(index), frame + 1);
    }

    public TextureRegion getTextureRegionLeg(int index)
    {
	// Unlike the body, leg regions use index directly with no +1.
	return GameAssets.getInstance().taHero.findRegion("leg", index);
    }

    public static void setTouchFire(boolean isTouchFire)
    {
	GameGun.isTouchFire = isTouchFire;
    }

    public static boolean isTouchFire()
    {
	return isTouchFire;
    }

    /**
     * Takes a slot index, not a weapon type. It resolves the slot's weapon and sets OVER so the
     * next touch starts a fresh burst.
     */
    public static void setWeaponIndex(int weaponIndex)
    {
	GameGun.weaponIndex = DataGame.equipWeapon[weaponIndex];
	setGun(DataGame.equipWeapon[weaponIndex]);
	state = STATE_OVER;
    }

    /**
     * Hides every gun and flash, then shows this type's gun. WAIT is the level's fire rate reduced
     * by the hero's percentage: 0.3 s with 20 gives 0.3 - 0.06 = 0.24 s.
     */
    private static void setGun(int weaponType)
    {
	for (int i = 0; i < imgGun.length; i++)
	{
	    imgGun[i].setColor(0, 0, 0, 0);
	    imgFire[i].setColor(0, 0, 0, 0);
	}
	imgGun[weaponType].setColor(1, 1, 1, 1);
	WAIT = DataGame.FIRE_RATE[weaponType][DataGame.getWeapon_level(weaponType)]
		- DataGame.FIRE_RATE[weaponType][DataGame.getWeapon_level(weaponType)] * DataHero.getFireRate() / 100f;
	AMMO = (int) gunData[weaponType][1];
	STEP = gunData[weaponType][2];
	timeWait.setTime(WAIT);
	timeStep.setTime(STEP);
    }

    /**
     * Advances the state machine one step per call and returns true only on a FIRE step. With AMMO
     * 1, FIRE goes straight to WAIT, then to OVER once timeWait.update() reports true. OVER
     * returns false.
     */
    private static boolean isFire()
    {
	boolean isFire = false;
	switch (state)
	{
	case STATE_WAIT:
	    if (timeWait.update())
	    {
		state = STATE_OVER;
	    }
	    break;
	case STATE_FIRE:
	    countAmmo++;
	    if (countAmmo >= AMMO)
	    {
		state = STATE_WAIT;
		countAmmo = 0;
	    }
	    else 
	    {
		state = STATE_STEP;
	    }
	    isFire = true;
	    break;
	case STATE_STEP:
	    if (timeStep.update())
	    {
		state = STATE_FIRE;
	    }
	    break;
	}
	return isFire;
    }

    public static boolean isOver()
    {
	return state == STATE_OVER;
    }
    // start a fire cycle

    public static void reset()
    {
	state = STATE_FIRE;
	countAmmo = 0;
    }

    /**
     * While touching, each OVER state pays ammo, except for weapon types 0 and 2 or while skill 3
     * is active, and then starts a new burst. After release, a running burst still finishes, but
     * nothing restarts at OVER.
     */
    private void fire()
    {
	boolean isFire = false;
	if (isTouchFire())
	{
	    if (isOver())
	    {
		if ((getWeaponIndex() == 0) || (getWeaponIndex() == 2) || SubSkill.isSkill3())
		{
		    ;
		}
		else
		{
		    if (!DataGame.payAmmo(DataGame.PAY_AMMO[getWeaponIndex()][DataGame
			.getWeapon_level(getWeaponIndex())]))
		    {
			// On failed payment it switches to the weapon in slot 0 and opens the bank. reset()
			// below still runs, so that weapon fires.
			setWeaponIndex(0);
			equipIndex = 0;
			// show bank
			ScreenStandard.getInstance().setState(ScreenStandard.STATE.BANK);
		    }
		}
		reset();
	    }
	    isFire = isRecoil = isFire();
	}
	else
	{
	    if (isOver())
	    {
		isFire = false;
	    }
	    else
	    {
		isFire = isRecoil = isFire();
	    }
	}
	if (isFire)
	{
	    // Set to 3 and decremented once in the same call, so the flash stays visible for three
	    // draws and is hidden on the third call after the shot.
	    countFire = 3;
	    imgFire[getWeaponIndex()].setColor(1, 1, 1, 1);
	    // The sound id is SOUND_FIRE1 offset by the weapon type.
	    GameAssets.getInstance().soundPlay(GameAssets.SOUND_FIRE1 + getWeaponIndex(), false);
	}
	if (countFire > 0)
	{
	    countFire--;
	    if (countFire == 0)
	    {
		imgFire[getWeaponIndex()].setColor(0, 0, 0, 0);
	    }
	}
	// Type 3 spreads 3 bullets at -25, 0 and +25 degrees around the aim. Type 10 spreads 6 bullets
	// 10 degrees apart, from -25 to +25. Other types fire one bullet, with the last argument true.
	switch (getWeaponIndex())
	{
	case 3:
	    for (int j = 0, i = 0; i < ammo.length; i++)
	    {
		if (isFire && !ammo[i].getOn())
		{
		    ammo[i].setAmmo(getWeaponIndex(), xBody - xGun, yBody - yGun, rotate - 25 + j * 25, false);
		    j++;
		    if (j == 3)
			break;
		}
	    }
	    break;
	case 10:
	    for (int j = 0, i = 0; i < ammo.length; i++)
	    {
		if (isFire && !ammo[i].getOn())
		{
		    ammo[i].setAmmo(getWeaponIndex(), xBody - xGun, yBody - yGun, rotate - 25 + j * 10, false);
		    j++;
		    if (j == 6)
			break;
		}
	    }
	    break;
	default:
	    for (int i = 0; i < ammo.length; i++)
	    {
		if (isFire && !ammo[i].getOn())
		{
		    ammo[i].setAmmo(getWeaponIndex(), xBody - xGun, yBody - yGun, rotate, true);
		    break;
		}
	    }

	}
    }

    /**
     * Recomputes the gun, flash and hero pivots with recoil, aims at the input point, stores the
     * muzzle offset and picks the body pose.
     */
    private void resetWeaponRotate()
    {
	if (isRecoil)
	    countGun = 3;
	else
	    countGun = 0;
	for (int i = 0; i < imgGun.length; i++)
	{
	    imgGun[i].setPosition(xBody - imgGun[i].getWidth() / 2,
		yBody + 100 - imgGun[i].getHeight() - countGun);
	    imgGun[i].setOrigin(imgGun[i].getWidth() / 2, -100 + imgGun[i].getHeight() + countGun);
	    imgFire[i].setPosition(xBody - imgFire[i].getWidth() / 2, yBody + 90);
	    imgFire[i].setOrigin(imgFire[i].getWidth() / 2, -90);
	}
	// yBody is flipped against Buffers.GAME_HEIGHT before the angle to the input point is taken.
	rotate = MyMath.getAngleFromTwoPoints(xBody, Buffers.GAME_HEIGHT - yBody, (int) GameInput.getX(),
	    (int) GameInput.getY());
	// Clamps the aim to -75..75. For example, -100 becomes -75, while 170 or -180 becomes 75.
	if (rotate < -75 && rotate > -180)
	    rotate = -75;
	if (rotate > 75 || rotate <= -180)
	    rotate = 75;
	for (int i = 0; i < imgGun.length; i++)
	{
	    imgGun[i].setRotation(rotate);
	    imgFire[i].setRotation(rotate);
	}
	// The muzzle lies 105 px from the pivot along the barrel.
	MyMath.setPoint(0, 105);
	xGun = -MyMath.getRotateX(rotate);
	yGun = -MyMath.getRotateY(rotate);
	for (int i = 0; i < imgHero.length; i++)
	{
	    imgLeg[i].setOrigin(imgLeg[i].getWidth() / 2, -29 + imgLeg[i].getHeight());
	    // Legs turn two thirds of the gun angle; a 60 degree aim turns them 40 degrees.
	    imgLeg[i].setRotation(rotate * 2 / 3f);
	    for (int j = 0; j < 4; j++)
	    {
		imgHero[i][j].setOrigin(imgHero[i][j].getWidth() / 2, -80 + imgHero[i][j].getHeight());
		imgHero[i][j].setRotation(rotate);
	    }
	}
	// Below 22 degrees either way the centre pose 2 is used, 45 and up gives pose 0, -45 and down
	// gives pose 4, and the bands in between give poses 1 and 3.
	if (rotate < 22 && rotate > -22)
	{
	    setHero(2);
	}
	else if (rotate >= 45)
	{
	    setHero(0);
	}
	else if (rotate <= -45)
	{
	    setHero(4);
	}
	else if (rotate >= 22)
	{
	    setHero(1);
	}
	else if (rotate <= -22)
	{
	    setHero(3);
	}
    }

    @Override
    public void act(float delta)
    {
	super.act(delta);
	// The hit effect moves one frame every 3 acts. After its last frame it resets to 0 and clears
	// the flag.
	if (isBeHitFire)
	{
	    countFrame++;
	    if (countFrame == 3)
	    {
		if (frame + 1 < frameMax)
		{
		    frame++;
		}
		else
		{
		    frame = 0;
		    isBeHitFire = false;
		}
		countFrame = 0;
	    }
	}
    }

    /**
     * Aiming runs before fire() so bullets use this frame's angle and muzzle point. The collision
     * scan runs even while paused.
     */
    private void paint(Batch batch, float parentAlpha)
    {
	// update gun and hero rotation
	resetWeaponRotate();
	// fire ammo
	if (!ScreenStandard.isPause())
	    fire();
	DataMap.scanCollision(ammo);

	if (isBeHitFire)
	{
	    // For example, boss offset 1 with bullet type 1 gives index 3.
	    int index = bulletType + 2 * (bossIndex - SpriteEnemy.TYPE_BOSS1);
	    if (BOSS_PAOKOU[bossIndex - SpriteEnemy.TYPE_BOSS1] == 2)
	    {
		imgBeHitFire[index][frame].draw(batch, parentAlpha);
		// The mirrored copy is the matching frame in the second half of the array.
		imgBeHitFire[index][frame + frameMax].draw(batch, parentAlpha);
	    }
	    else
	    {
		imgBeHitFire[index][frame].draw(batch, parentAlpha);
	    }
	}
    }

    /**
     * Ignored while an effect is already playing. Mirrored halves are centred at xBody - value and
     * xBody + value, so value 100 gives 300 and 500; all effects are centred at y = 50.
     */
    public static void setBeHit(int bossIndex, int bulletType, int value)
    {
	if (!isBeHitFire)
	{
	    int index = bulletType + 2 * (bossIndex - SpriteEnemy.TYPE_BOSS1);
	    isBeHitFire = true;
	    if (BOSS_PAOKOU[bossIndex - SpriteEnemy.TYPE_BOSS1] == 2)
	    {
		// Each half counts as one animation, so act() loops over half the array.
		frameMax = imgBeHitFire[index].length / 2;
		for (int i = 0; i < imgBeHitFire[index].length; i++)
		{
		    if (i < imgBeHitFire[index].length / 2)
		    {
			imgBeHitFire[index][i].setPosition(xBody - value - imgBeHitFire[index][i].getWidth() / 2,
			    50 - imgBeHitFire[index][i].getHeight() / 2);
		    }
		    else
		    {
			imgBeHitFire[index][i].setPosition(value + xBody - imgBeHitFire[index][i].getWidth() / 2,
			    50 - imgBeHitFire[index][i].getHeight() / 2);
		    }
		}
	    }
	    else
	    {
		frameMax = imgBeHitFire[index].length;
		for (int i = 0; i < imgBeHitFire[index].length; i++)
		{
		    imgBeHitFire[index][i].setPosition(xBody - imgBeHitFire[index][i].getWidth() / 2,
			50 - imgBeHitFire[index][i].getHeight() / 2);
		}
	    }
	    countFrame = 0;
	    frame = 0;
	    GameGun.bossIndex = bossIndex;
	    GameGun.bulletType = bulletType;
	}
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
	// Children are drawn first, and the gun overlay and hit effect go on top of them.
	super.draw(batch, parentAlpha);
	paint(batch, parentAlpha);
    }

    public void dispose()
    {
	// Only drops the references. The actors stay children of stageAmmo.
	for (int i = 0; i < ammo.length; i++)
	    ammo[i] = null;
	ammo = null;
    }
}
