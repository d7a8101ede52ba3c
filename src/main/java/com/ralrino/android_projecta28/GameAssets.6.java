package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class GameAssets implements Disposable{

	/**
	 * Must be non-null and hold every sound path used by loadSound before that method runs. The
	 * Sound objects come from this manager, so unloading should go through it.
	 */
	public AssetManager assetManager;
	
	private Sound[] playerSound;
	
	/**
	 * Slot indexes into playerSound, set only by loadSound. They are static and not final, so
	 * until loadSound runs they all read 0, which is the fx_boardIn slot.
	 */
	public static byte SOUND_BTNFLAP, SOUND_PURCHASEFAILD, SOUND_TOUCHTC,
	SOUND_SKILL1, SOUND_SKILL2, SOUND_SKILL3, SOUND_HURT, SOUND_AGANTRESCUE,
	SOUND_CHANGEGUN, SOUND_NEXTWAVE, SOUND_FIRE1, SOUND_SKILLPRESS,
	SOUND_FIRE2, SOUND_FIRE3, SOUND_FIRE4, SOUND_FIRE5, SOUND_FIRE6,
	SOUND_FIRE7, SOUND_FIRE8, SOUND_FIRE9, SOUND_FIRE10, SOUND_FIRE11,
	SOUND_FIRE12, SOUND_FIRE13, SOUND_FIRE14, SOUND_FIRE15, SOUND_FIRE16,
	SOUND_SPIECE, SOUND_ZOMBIE_EXPLODE, SOUND_ZOMBIE_Die, SOUND_FINALWAVE,
	SOUND_MESSAGEFRAME, SOUND_MESSAGE, SOUND_HERODIE, SOUND_FAILD, SOUND_SUCCESS,
	SOUND_BULLETSTRUCT, SOUND_BULLETAIM, SOUND_BOARDOUT, SOUND_BONUSHIT, SOUND_BOUNSTIME,
	SOUND_ACHIEVE, SOUND_COINS, SOUND_STAGESLIM, SOUND_STAGEMAP, SOUND_MAPSELECT, SOUND_WORLDSELECT,
	SOUND_WEAPONSELECT, SOUND_WEAPONSCROLL, SOUND_SKILLSELECT, SOUND_BTNCLOSE, SOUND_BUTTON,
	SOUND_RBUTTON, SOUND_REWARD, SOUND_QUEST, SOUND_BOARDIN, SOUND_TURNFX, SOUND_GOLD_PICKUP,
	SOUND_UPGRADE;

	/**
	 * Next free slot in playerSound. After loadSound it equals the number of loaded sounds, 59.
	 */
	private byte soundCount;
	
	/**
	 * Fills the sound table and gives every SOUND_ id its slot. Each id is set to soundCount just
	 * before the matching assignment, so an id always equals its own slot index. Reordering pairs
	 * therefore only renumbers ids and does not break lookups. Every path must already be queued
	 * and fully loaded in assetManager, because AssetManager.get throws for an asset that is not
	 * loaded.
	 */
	private void loadSound(){
		// Holds 59 sounds (indexes 0 to 58), so slots 59 to 69 stay null. Adding more than 11
		// sounds overflows the array before the byte counter could overflow.
		playerSound = new Sound[70];
		
		// Restarting at 0 means a second call rebuilds the same numbering rather than appending
		// after the old entries.
		soundCount = 0;
		
		SOUND_BOARDIN = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_boardIn.ogg", Sound.class);
		
		SOUND_BUTTON = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_botton.ogg", Sound.class);
		
		SOUND_REWARD = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_reward.ogg", Sound.class);
		
		SOUND_RBUTTON = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_rBotton.ogg", Sound.class);
		
		SOUND_TURNFX = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_turnFx.ogg", Sound.class);
		
		SOUND_WORLDSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_worldSelect.ogg", Sound.class);
		
		SOUND_QUEST = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_quest.ogg", Sound.class);
		
		SOUND_BTNCLOSE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_btnClose.ogg", Sound.class);
		
		SOUND_STAGESLIM = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_stageSlim.ogg", Sound.class);
		
		SOUND_STAGEMAP = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_stageMap.ogg", Sound.class);
		
		SOUND_MAPSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_mapSelected.ogg", Sound.class);
		
		SOUND_UPGRADE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_upgrade.ogg", Sound.class);
		
		SOUND_SKILLSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skillSelected.ogg", Sound.class);
		
		SOUND_WEAPONSCROLL = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_weaponScroll.ogg", Sound.class);
		
		SOUND_WEAPONSELECT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_weaponSelect.ogg", Sound.class);
		
		SOUND_BTNFLAP = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_btnFlap.ogg", Sound.class);
		
		SOUND_PURCHASEFAILD = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_purchaseFaild.ogg", Sound.class);
		
		SOUND_TOUCHTC = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_touchTC.ogg", Sound.class);
		
		SOUND_SKILLPRESS = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skillPress.ogg", Sound.class);
		
		SOUND_SKILL1 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skill1.ogg", Sound.class);
		
		SOUND_SKILL2 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skill2.ogg", Sound.class);
		
		SOUND_SKILL3 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_skill3.ogg", Sound.class);
		
		SOUND_HURT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_hurt.ogg", Sound.class);
		
		SOUND_AGANTRESCUE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_agantRescue.ogg", Sound.class);
		
		SOUND_CHANGEGUN = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_changeGun.ogg", Sound.class);
		
		SOUND_NEXTWAVE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_nextWave.ogg", Sound.class);
		
		// FIRE1 to FIRE16 take consecutive slots 26 to 41, so a fire id can be reached as
		// SOUND_FIRE1 plus an offset of 0 to 15, as long as this block stays contiguous.
		SOUND_FIRE1 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire1.ogg", Sound.class);
		
		SOUND_FIRE2 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire2.ogg", Sound.class);
		
		SOUND_FIRE3 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire3.ogg", Sound.class);
		
		SOUND_FIRE4 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire4.ogg", Sound.class);
		
		SOUND_FIRE5 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire5.ogg", Sound.class);
		
		SOUND_FIRE6 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire6.ogg", Sound.class);
		
		SOUND_FIRE7 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire7.ogg", Sound.class);
		
		SOUND_FIRE8 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire8.ogg", Sound.class);
		
		SOUND_FIRE9 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire9.ogg", Sound.class);
		
		SOUND_FIRE10 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire10.ogg", Sound.class);
		
		SOUND_FIRE11 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire11.ogg", Sound.class);
		
		SOUND_FIRE12 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire12.ogg", Sound.class);
		
		SOUND_FIRE13 = soundCount;
		// The path must match the asset file name exactly, including the "(1)" suffix.
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire13(1).ogg", Sound.class);
		
		SOUND_FIRE14 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire14.ogg", Sound.class);
		
		SOUND_FIRE15 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire15.ogg", Sound.class);
		
		SOUND_FIRE16 = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_fire16.ogg", Sound.class);
		
		SOUND_SPIECE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_spiece.ogg", Sound.class);
		
		SOUND_ZOMBIE_EXPLODE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_zombieExplode.ogg", Sound.class);
		
		SOUND_ZOMBIE_Die = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_zombieDie.ogg", Sound.class);
		
		SOUND_FINALWAVE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_finalWave.ogg", Sound.class);
		
		SOUND_MESSAGEFRAME = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_messageFrame.ogg", Sound.class);
		
		SOUND_MESSAGE = soundCount;
		// The space in the file name is part of the asset key.
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_message 1.ogg", Sound.class);
		
		SOUND_HERODIE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_die.ogg", Sound.class);
		
		SOUND_FAILD = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_faild.ogg", Sound.class);
		
		SOUND_SUCCESS = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_success.ogg", Sound.class);
		
		SOUND_BULLETSTRUCT = soundCount;
		// The space in the file name is part of the asset key.
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bulletStruct 1.ogg", Sound.class);
		
		SOUND_BULLETAIM = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bulletAimed.ogg", Sound.class);
		
		SOUND_BOARDOUT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_boardOut.ogg", Sound.class);
		
		SOUND_BONUSHIT = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bonus1.ogg", Sound.class);
		
		SOUND_BOUNSTIME = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_bonus2.ogg", Sound.class);
		
		SOUND_ACHIEVE = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_achieve.ogg", Sound.class);
		
		SOUND_COINS = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_coins.ogg", Sound.class);
		
		// This is the last slot, index 58, which leaves soundCount at 59.
		SOUND_GOLD_PICKUP = soundCount;
		playerSound[soundCount++] = assetManager.get("temp/sound/fx_coinpickup.ogg", Sound.class);
	}
}
