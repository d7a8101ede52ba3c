package com.ralrino.android_projecta28;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataMap;

/**
 * Owns the AssetManager for every scene. Each group of assets is queued by a pre method, fetched
 * by the matching load method once the manager has finished loading, and released by the matching
 * dispose method. The is...Res flags record which scene groups are currently queued.
 */
public class GameAssets implements Disposable {
	public AssetManager assetManager;
	
	private boolean isLoadingRes;//加载场景资源标志
	private boolean isWorldRes;//世界场景资源标志
	private boolean isShopRes;//商店场景资源标志
	private boolean isDayRes;//每日场景资源标志
	private boolean isGameRes;//游戏场景资源标志
	private Music[] playerMusic;//音乐资源
	private Sound[] playerSound;//声音资源
	private int music;//当前播放的音乐索引
	
	public Texture tMapWaveComingText;
	public Texture tMapWaveComingNextText;
	public Texture tMapMain;
	private String mapMainPath;
	private int mapAccesaryNumber;
	public Texture[] tMapAccesary;
	private String mapAccesaryPath;
	
	private void preStandard(){
		int i;
		// Queues enemy1.txt to enemy16.txt, then boss1.txt to boss4.txt.
		for(i = 0;i < 16;i++){
			assetManager.load("temp/enemy/enemy" + (i + 1) + ".txt", TextureAtlas.class);
		}
		for(i = 0;i < 4;i++){
			assetManager.load("temp/enemy/boss" + (i + 1) + ".txt", TextureAtlas.class);
		}
		assetManager.load("temp/standard/bonusMedal40.png", Texture.class);
		assetManager.load("temp/standard/bonusMedal50.png", Texture.class);
		assetManager.load("temp/standard/bonusMedal70.png", Texture.class);
		assetManager.load("temp/standard/bonusMedal100.png", Texture.class);
		assetManager.load("temp/standard/comboKillBg.png", Texture.class);
		assetManager.load("temp/standard/comboText.png", Texture.class);
		assetManager.load("temp/standard/comboText1.png", Texture.class);
		assetManager.load("temp/standard/comboText2.png", Texture.class);
		assetManager.load("temp/standard/criticalFx.png", Texture.class);
		assetManager.load("temp/standard/comboCDBg.png", Texture.class);
		assetManager.load("temp/standard/comboCD.png", Texture.class);
		assetManager.load("temp/standard/spreeText.png", Texture.class);
		assetManager.load("temp/standard/comboKillFx.png", Texture.class);
		assetManager.load("temp/standard/iconGlod.png", Texture.class);
		assetManager.load("temp/standard/hero.txt", TextureAtlas.class);
		assetManager.load("temp/gun/gunAndBullets.txt", TextureAtlas.class);
		for(i = 0;i < 4;i++){
			assetManager.load("temp/gun/bossBullet" + (i + 1) + ".txt", TextureAtlas.class);
		}
		assetManager.load("temp/standard/quitBtReady.png", Texture.class);
		assetManager.load("temp/standard/quitBtPress.png", Texture.class);
		assetManager.load("temp/standard/continueReady.png", Texture.class);
		assetManager.load("temp/standard/continuePress.png", Texture.class);
		assetManager.load("temp/shop/weapon/purchaseConfirmBg.png", Texture.class);
		assetManager.load("temp/shop/weapon/confirmYesButton.png", Texture.class);
		assetManager.load("temp/shop/weapon/confirmNoButton.png", Texture.class);
		assetManager.load("temp/finish/finishBg.png", Texture.class);
		assetManager.load("temp/finish/gameWinBg.png", Texture.class);
		assetManager.load("temp/finish/winTitle.png", Texture.class);
		assetManager.load("temp/finish/loseTitle.png", Texture.class);
		assetManager.load("temp/finish/retryBtReady.png", Texture.class);
		assetManager.load("temp/finish/retryBtPress.png", Texture.class);
		assetManager.load("temp/finish/gradeBg.png", Texture.class);
		assetManager.load("temp/finish/ammorCondition.png", Texture.class);
		assetManager.load("temp/finish/percentN.png", Texture.class);
		assetManager.load("temp/finish/selectMapBtReady.png", Texture.class);
		assetManager.load("temp/finish/fuhuoanniu.png", Texture.class);
		assetManager.load("temp/finish/fuhuoanniu1.png", Texture.class);
		assetManager.load("temp/finish/fuhuoanniu2.png", Texture.class);
		assetManager.load("temp/finish/selectMapBtPress.png", Texture.class);
		assetManager.load("temp/finish/killText.png", Texture.class);
		assetManager.load("temp/standard/hurtFx.png", Texture.class);
		assetManager.load("temp/standard/buttomBg.png", Texture.class);
		assetManager.load("temp/standard/heroHpBg.png", Texture.class);
		assetManager.load("temp/standard/heroHpBar.png", Texture.class);
		assetManager.load("temp/standard/diamondBg.png", Texture.class);
		assetManager.load("temp/standard/progressBg.png", Texture.class);
		assetManager.load("temp/standard/progressBar.png", Texture.class);
		assetManager.load("temp/standard/stageIndexBg.png", Texture.class);
		assetManager.load("temp/standard/hpRecover.png", Texture.class);
		assetManager.load("temp/standard/auto1.png", Texture.class);
		assetManager.load("temp/standard/auto2.png", Texture.class);
		assetManager.load("temp/standard/changeGunReady_left.png", Texture.class);
		assetManager.load("temp/standard/changeGunPress_left.png", Texture.class);
		assetManager.load("temp/standard/changeGunReady_right.png", Texture.class);
		assetManager.load("temp/standard/changeGunPress_right.png", Texture.class);
		assetManager.load("temp/standard/pauseBtReady.png", Texture.class);
		assetManager.load("temp/standard/pauseBtPress.png", Texture.class);
		assetManager.load("temp/standard/gemBg.png", Texture.class);
		assetManager.load("temp/standard/gem_x.png", Texture.class);
		assetManager.load("temp/standard/skillLockIcon.png", Texture.class);
		assetManager.load("temp/standard/guangbiao.png", Texture.class);
		assetManager.load("temp/standard/daoju2.png", Texture.class);
		assetManager.load("temp/standard/skillCdBar.png", Texture.class);
	}
	
	private void preWindow(){
		assetManager.load("temp/standard/pauseBg.png", Texture.class);
		assetManager.load("temp/shop/gift/X.png", Texture.class);
		assetManager.load("temp/setting/btnRoundClose.png", Texture.class);
		assetManager.load("temp/setting/settingTitle.png", Texture.class);
		assetManager.load("temp/setting/musicText.png", Texture.class);
		assetManager.load("temp/setting/voiceText.png", Texture.class);
		assetManager.load("temp/setting/voiceSwitchOpen.png", Texture.class);
		assetManager.load("temp/setting/voiceSwitchClose.png", Texture.class);
		assetManager.load("temp/shop/rmb/shopTitle.png", Texture.class);
		assetManager.load("temp/item/ChestBg.png", Texture.class);
		assetManager.load("temp/shop/PurchaseNotification.png", Texture.class);
		assetManager.load("temp/shop/gift/chaoqiangbingren.png", Texture.class);
		assetManager.load("temp/day/confirmTitle.png", Texture.class);
	}
	
	private void preWorld(){
		assetManager.load("temp/difficult/selectCommonBg.jpg", Texture.class);
		assetManager.load("temp/difficult/btnContinue.png", Texture.class);
		assetManager.load("temp/difficult/btnContinuePress.png", Texture.class);
		assetManager.load("temp/world/textTitleSelectScene.png", Texture.class);
		int i;
		// Queues map1 to map6, e.g. temp/map/image/map3_main.jpg and temp/world/mTitle3.png.
		for(i = 0;i < 6;i++){
			assetManager.load("temp/map/image/map" + (i + 1) + "_main.jpg", Texture.class);
			assetManager.load("temp/world/mTitle" + (i + 1) + ".png", Texture.class);
		}
		assetManager.load("temp/world/mapSelectBg.png", Texture.class);
		assetManager.load("temp/world/mapClose.png", Texture.class);
		assetManager.load("temp/world/mapOpen.png", Texture.class);
		assetManager.load("temp/world/mapOpenSelect.png", Texture.class);
		assetManager.load("temp/world/movingBar.png", Texture.class);
		assetManager.load("temp/world/yellowFrame.png", Texture.class);
		assetManager.load("temp/world/blackFrame.png", Texture.class);
		assetManager.load("temp/world/stagelock.png", Texture.class);
	}
	
	public void loadCreateGameRes(){
		loadFont();
		loadMusic();
		loadSound();
		loadBase();
		loadCover();
		loadAbout();
		loadWindow();
		loadDay();
		loadShopGift();
	}
	
	public void disposeCreateGameRes(){
		disposeFont();
		disposeMusic();
		disposeSound();
		disposeBase();
		disposeCover();
		disposeAbout();
		disposeWindow();
		disposeDay();
		disposeShopGift();
	}
	
	//加载加载场景资源
	public void loadLoadingRes(){
		loadSLoading();
	}
	
	//释放加载场景资源
	public void disposeLoadingRes(){
		// Disposes only when preLoadingRes has run since the last dispose, and clears the flag so
		// a second call does nothing.
		if(isLoadingRes){
			disposeSLoading();
			isLoadingRes = false;
		}
	}
	
	//加载世界资源
	public void loadWorldRes(){
		// Only fetches if preWorldRes has queued the world set. Otherwise nothing happens.
		if(isWorldRes){
			loadWorld();
		}
	}
	
	//释放世界资源
	public void disposeWorldRes(){
		if(isWorldRes){
			disposeWorld();
			isWorldRes = false;
		}
	}
	
	//加载商店场景资源
	public void loadShopRes(){
		loadShop();
		loadShopUnlock();
		loadShopMaxLevel();
	}
	//释放商店场景资源
	public void disposeShopRes(){
		if(isShopRes){
			disposeShop();
			disposeShopUnlock();
			disposeShopMaxLevel();
			isShopRes = false;
		}
	}
	//加载每日场景资源
	public void loadDayRes(){
		if(isDayRes){
			loadDay();
		}
	}
	//释放每日场景资源
	public void disposeDayRes(){
		if(isDayRes){
			isDayRes = false;
			disposeDay();
		}
	}
	//加载游戏场景资源
	public void loadGameRes(){
		loadStandard();
		loadCard();
		loadShopMaxLevel();
	}
	
	//加载地图资源
	public void loadMap(){
		// Fetches the files queued by preMap, so that call must come first and loading must be
		// done. With a count of zero, tMapAccesary is not reassigned.
		if(mapAccesaryNumber > 0){
			tMapAccesary = new Texture[mapAccesaryNumber];
			for(int i = 0;i < mapAccesaryNumber;i++){
				tMapAccesary[i] = assetManager.get("temp/map/image/" + mapAccesaryPath + "_accesary" + (i + 1) + ".png", Texture.class);
			}
		}
		DataMap.createMapRes();
	}
	/**
	 * Fetches what preMapMain queued, for example "map2" gives temp/map/image/map2_main.jpg, then
	 * also fetches the accessories queued by preMap.
	 */
	public void loadMapMain(){
		tMapMain = assetManager.get("temp/map/image/" + mapMainPath + "_main.jpg", Texture.class);
		tMapWaveComingText = assetManager.get("temp/standard/waveComingText.png", Texture.class);
		tMapWaveComingNextText = assetManager.get("temp/standard/waveComingNextText.png", Texture.class);
		loadMap();
	}
	
	//释放游戏场景资源
	public void disposeGameRes(){
		if(isGameRes){
			disposeStandard();
			disporeMapMain();
			disposeMap();
			disposeCard();
			disposeShopMaxLevel();
			isGameRes = false;
		}
	}
	
	//预地图资源
	public void preMap(String mapPath,int number){
		// Remembers the prefix and count so loadMap can fetch the same files later. For example,
		// preMap("map2", 3) queues map2_accesary1.png through map2_accesary3.png under
		// temp/map/image/. A count of zero or less queues nothing.
		mapAccesaryNumber = number;
		mapAccesaryPath = mapPath;
		if(mapAccesaryNumber > 0){
			for(int i = 0;i < number;i++){
				assetManager.load("temp/map/image/" + mapPath + "_accesary" + (i + 1) + ".png", Texture.class);
			}
		}else{
			return;
		}
	}
	//预地图主体资源
	public void preMapMain(String mapPath){
		// The path is kept so loadMapMain asks the manager for the same file name it queued here.
		mapMainPath = mapPath;
		assetManager.load("temp/map/image/" + mapPath + "_main.jpg", Texture.class);
		assetManager.load("temp/standard/waveComingText.png", Texture.class);
		assetManager.load("temp/standard/waveComingNextText.png", Texture.class);
	}
	
	//预加载世界资源
	public void preWorldRes(){
		if(!isWorldRes){
			preWorld();
			isWorldRes = true;
		}
	}
	
	//预加载商店场景资源
	public void preShopRes(){
		if(!isShopRes){
			preShop();
			preShopUnlock();
			preShopMaxLevel();
			isShopRes = true;
		}
	}
	
	//预加载每日场景资源
	public void preDayRes(){
		if(!isDayRes){
			// The flag is set before queuing, the reverse of the other pre methods. disposeDayRes
			// likewise clears it before disposing.
			isDayRes = true;
			preDay();
		}
	}
	
	//预加载游戏场景资源
	public void preGameRes(){
		// The flag is set on every call, not only the first, so each call queues the game set
		// again.
		isGameRes = true;
		preStandard();
		preCard();
		preShopMaxLevel();
	}
	
	public void preCreateGameRes(){
		preFont();
		preMusic();
		preSound();
		preBase();
		preCover();
		preAbout();
		preWindow();
		preDay();
		preShopGift();
	}
	
	//预加载加载场景资源
	public void preLoadingRes(){
		isLoadingRes = true;
		preSLoading();
	}
	
	//播放音乐,muc音乐索引
	public void musicPlay(int muc){
		// muc must be a valid index into playerMusic. Every track is stopped first so only one
		// plays, then the index is stored so musicPlay() can resume it.
		if(DataFile.getMusic() && playerMusic[muc] != null){
			musicPause();
			playerMusic[muc].play();
			music = muc;
		}
	}
	/**
	 * Resumes the last track chosen by musicPlay(int). A value of -1, set by musicStop, means no
	 * track is resumed.
	 */
	public void musicPlay(){
		if(music != -1 && DataFile.getMusic() && playerMusic[music] != null){
			playerMusic[music].play();
		}
	}
	/**
	 * Expects playerMusic and every entry in it to be non-null, since each one is stopped.
	 */
	public void musicPause(){
		for(int i = 0;i < playerMusic.length;i++){
			playerMusic[i].stop();
		}
	}
	public void musicStop(){
		if(playerMusic != null){
			for(int i = 0;i < playerMusic.length;i++){
				playerMusic[i].stop();
			}
		}
		// -1 marks "no current track" for musicPlay().
		music = -1;
	}
	
	//播放声音,soundName音效索引,loop是否循环播放
	public void soundPlay(int soundName,boolean loop){
		// The id returned by play identifies this one instance, so looping is set only on the copy
		// just started.
		if(DataFile.getSound() && playerSound != null){
			long id = playerSound[soundName].play();
			playerSound[soundName].setLooping(id, loop);
		}
	}
	/**
	 * Stops every playing instance of this sound, not one id.
	 */
	public void audioSoundStop(int soundName,boolean loop){
		if(DataFile.getSound() && playerSound != null){
			playerSound[soundName].stop();
		}
	}
	/**
	 * 释放资源
	 */
	public void dispose(){
		// The create-time set is released unconditionally. Each scene set is released only if its
		// flag says it is still queued.
		disposeCreateGameRes();
		disposeWorldRes();
		disposeShopRes();
		disposeLoadingRes();
		disposeGameRes();
	}
}
