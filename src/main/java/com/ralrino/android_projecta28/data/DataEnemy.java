/*
 * Holds one enemy's combat stats and draws its health bar. The constructor picks max HP, damage
 * and speed from a fixed table by enemy index, and setVariation scales them. setHurt applies
 * randomized, possibly critical damage, then either marks death or starts a 20-tick hurt
 * countdown. The paint methods draw a normal or boss bar at HP_ALPHA while that countdown runs,
 * then use countAlpha values. The static bar images are shared by all enemies and must be set up
 * with createRes before any paint call.
 */
package com.ralrino.android_projecta28.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.GameAchieveSprite;
import com.ralrino.android_projecta28.Actor.GameComboSprite;
import com.ralrino.android_projecta28.Actor.GameSpriteControl;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.sub.SubStandardScene;
import com.ralrino.android_projecta28.tools.Count;
import com.ralrino.android_projecta28.tools.Util;

public class DataEnemy {
	
	public final static int HP_ALPHA=200;
	public final static int HP_HEIGHT=5;
	public final static int HP_WIDTH=50;
	
	private static Image imgHpMax;
	private static Texture texHpBar;
	private static Image imgHpBar;
	
	private static Image imgBossHpMax;
	private static Texture texBossHpBar;
	private static NinePatch nineBossHpBar;
	
	/**
	 * Endpoints given to countAlpha: HP_ALPHA and 0.
	 */
	private float[] iAlpha={HP_ALPHA,0};
	private Count countAlpha=new Count(iAlpha,4f+0.25f);
	
	/**
	 * Ticks left in the hurt state. Both the paint methods and getHurt decrement it, so calling
	 * both in one frame shortens it.
	 */
	private int countHurt;
	
	private int hp;
	private int hpMax;
	private int dp;
	private int speed;
	private boolean isHurt;

	private boolean isOutLine;
	
	public DataEnemy(int index){
		switch (index) {
		case 1:
			hpMax=15;
			dp=1;
			speed=35;
			break;
		case 2:
			hpMax=30;
			dp=1;
			speed=35;
			break;
		case 3:
			hpMax=60;
			dp=1;
			speed=40;
			break;
		case 4:
			hpMax=105;
			dp=2;
			speed=40;
			break;
		case 5:
			hpMax=155;
			dp=3;
			speed=40;
			break;
		case 6:
			hpMax=170;
			dp=2;
			speed=40;
			break;
		case 7:
			hpMax=180;
			dp=2;
			speed=40;
			break;
		case 8:
			hpMax=190;
			dp=2;
			speed=35;
			break;
		case 9:
			hpMax=220;
			dp=3;
			speed=45;
			break;
		case 10:
			hpMax=250;
			dp=2;
			speed=45;
			break;
		case 11:
			hpMax=300;
			dp=4;
			speed=40;
			break;
		case 12:
			hpMax=330;
			dp=4;
			speed=45;
			break;
		case 13:
			hpMax=55;
			dp=1;
			speed=45;
			break;
		case 14:
			hpMax=400;
			dp=10;
			speed=30;
			break;
		case 15:
			hpMax=65;
			dp=3;
			speed=75;
			break;
		case 16:
			hpMax=350;
			dp=6;
			speed=46;
			break;
			
		case 21:
			hpMax=250;
			dp=6;
			speed=40;
			break;
			
		case 31:
			hpMax=300;
			dp=6;
			speed=40;
			break;
		case 32:
			hpMax=300;
			dp=6;
			speed=40;
			break;
		case 33:
			hpMax=300;
			dp=6;
			speed=40;
			break;
		case 34:
			hpMax=300;
			dp=6;
			speed=40;
			break;

		// Any index not listed leaves hpMax, dp and speed at 0, so hp starts at 0 and the paint
		// methods draw nothing.
		default:
			break;
		}
		hp=hpMax;
		isHurt=false;
	}
	
	//初始化hp资源
	public static void createRes(){
		imgHpMax=new Image(GameAssets.getInstance().tEnemyHp);
		texHpBar=GameAssets.getInstance().tEnemyHpBar;
		
		imgBossHpMax=new Image(GameAssets.getInstance().tBossHp);
		texBossHpBar=GameAssets.getInstance().tBossHpBar;
	}
	
	public void dispose(){
		
	}
	
	//普通怪物血条显示
	public void paintUiHp(Batch batch,int x,int y){
		if(hp>0){
			imgHpMax.setPosition(x-imgHpMax.getWidth()/2, y);
			
			// Bar width is the texture width scaled by hp over hpMax with integer division; for a
			// 48-pixel bar at 7 of 15 HP that is 48*7/15 = 22 pixels.
			imgHpBar=new Image(new TextureRegion(texHpBar, 0, 0, texHpBar.getWidth()*hp/hpMax, texHpBar.getHeight()));
			imgHpBar.setPosition(x+1-imgHpMax.getWidth()/2, y+1);
			
			if(isHurt){
				// HP_ALPHA/255 gives about 0.78 opacity while hurt.
				imgHpMax.draw(batch,HP_ALPHA/255f);
				imgHpBar.draw(batch,HP_ALPHA/255f);
				countHurt--;
				// When the countdown ends, countAlpha restarts so the following frames use its
				// values from the start.
				if(countHurt<=0){
					isHurt=false;
					countAlpha.reset();
				}
			}else{
				// Once countAlpha reports finished, the bar is not drawn until the next hit.
				if(!countAlpha.getFinish()){
					int alpha=countAlpha.upDate();
					imgHpMax.draw(batch,alpha/255f);
					imgHpBar.draw(batch,alpha/255f);
				}
			}
		}
	}
	
	//Boss血条显示
	public void paintBossHp(Batch batch, int x, int y) {
		if (hp > 0) {
			imgBossHpMax.setPosition(x - imgBossHpMax.getWidth() / 2, y);

			// Six-pixel left and right caps keep their size while the middle stretches with HP.
			nineBossHpBar=new NinePatch(texBossHpBar, 6, 6, 0, 0);
			float bx=x+2-imgBossHpMax.getWidth() / 2;
			float by=y+2;
			// Middle width is hp times (texture width minus both caps) over hpMax, truncated. A
			// 112-pixel texture at 150 of 300 HP gives 100*150/300 = 50, and the total drawn width
			// adds the 12 cap pixels for 62.
			float bWidth=(int)(hp*(texBossHpBar.getWidth()-nineBossHpBar.getRightWidth()-nineBossHpBar.getLeftWidth())/hpMax);
			if(bWidth>=texBossHpBar.getWidth()-nineBossHpBar.getRightWidth()-nineBossHpBar.getLeftWidth()){
				nineBossHpBar.setMiddleWidth(texBossHpBar.getWidth()-nineBossHpBar.getRightWidth()-nineBossHpBar.getLeftWidth());
			}else{
				nineBossHpBar.setMiddleWidth(bWidth);
			}
			float bWidthAll=bWidth+nineBossHpBar.getRightWidth()+nineBossHpBar.getLeftWidth();
			float bHeight=texBossHpBar.getHeight();
			
			if (isHurt) {
				imgBossHpMax.draw(batch, HP_ALPHA / 255f);
				// The nine-patch takes its alpha from the batch colour, so alpha is set before
				// drawing and restored to 1 after.
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, HP_ALPHA / 255f);
				nineBossHpBar.draw(batch, bx, by, bWidthAll, bHeight);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
				countHurt--;
				if (countHurt <= 0) {
					isHurt = false;
					countAlpha.reset();
				}
			} else {
				if (!countAlpha.getFinish()) {
					int alpha = countAlpha.upDate();
					imgBossHpMax.draw(batch,alpha / 255f);
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha / 255f);
					nineBossHpBar.draw(batch, bx, by, bWidthAll, bHeight);
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
				}
			}
		}
	}
	
	public boolean getHurt(){
		// Returns true on each call while the countdown runs, and clears the hurt flag when the
		// countdown reaches 0.
		if(isHurt&&countHurt>0){
			countHurt--;
			if(countHurt==0){
				isHurt=false;
			}
			return true;
		}
		return false;
	}
	
	//设置怪物受伤
	public void setHurt(SpriteEnemy enemy,int damage,boolean special,boolean isSpecial,boolean isSpecialTwo,int x,int y,int rate){
		// randomize damage by about +/-5%
		if(damage/10>0){
			// Applies only when damage is at least 10; 100 becomes 95 plus Util.getRandomInt(10).
			damage=damage-damage/20+Util.getRandomInt(damage/10);
		}
		// A forced special hit always doubles. Otherwise a roll of Util.getRandomInt(100) is
		// compared against the hero and weapon critical values together, so a sum of 15 doubles
		// damage when the roll is below 15. Doubling applies after the randomization.
		if(special){
			damage*=2;
			GameSpriteControl.createComboNumber(GameComboSprite.COMBO_CRITICAL, x, y);
		}else if(Util.getRandomInt(100)<DataHero.getCritical()+DataHero.getCriticalWeapon()){
			damage*=2;
			GameSpriteControl.createComboNumber(GameComboSprite.COMBO_CRITICAL, x, y);
		}
		
		//怪物伤害
		hp-=damage;
		
		int overKill=0;
		// overKill ends up as the part of the damage needed to reach 0 HP: 30 damage on 10 HP
		// leaves -20, giving 30-20 = 10.
		if(hp<=0){
			overKill=-hp;
			overKill=damage-overKill;
		}

		//检测死亡
		if(hp<=0){
			//消除怪物
			enemy.setOn(false,rate);
			//创建死亡效果
			SubStandardScene.getInstance().createEnemyDeath(enemy);
			if(DataFile.isFirstBlood()){
				GameSpriteControl.createAchieveSprite(GameAchieveSprite.ACHIEVE_DiYiDiXue);
			}
			
			// Marks the enemy as killed for getOutLine; reset does not clear this flag.
			isOutLine=true;
		}else{
			isHurt=true;
			// For the next twenty paint or getHurt calls, the bar stays at full hurt opacity.
			countHurt=20;
		}
	}
	
	//复活复制怪物属性
	public void reset(){
		isHurt=false;
		countAlpha.reset();
		hp=hpMax;
	}
	
	//设置怪物属性变化
	public void setVariation(float scale){
		// Truncates toward zero and refills hp, so a scale of 1.5 on 15 max HP gives 22.
		hpMax=(int)(hpMax*scale);
		hp=hpMax;
	}
	
	public int getHpMax(){
		return hpMax;
	}
	
	//设置怪物属性变化
	public void setVariation(int type){
		// Type 1 trades 30% of max HP for double speed and 11 damage (150 HP becomes 105). Type 2
		// quadruples max HP, cuts speed to 70% (40 becomes 28) and sets damage to 8. Other types
		// only refill hp.
		switch (type) {
		case 1:
			hpMax=hpMax*70/100;
			speed*=2;
			dp=11;
			break;
		case 2:
			hpMax=hpMax*4;
			speed=speed*70/100;
			dp=8;
			break;
		default:
			break;
		}
		hp=hpMax;
	}
	
	public int getDamage(){
		return dp;
	}
	
	public int getSpeed(){
		return speed;
	}
	
	/**
	 * Indexed by sort minus 1, so valid sorts run from 1 to 17; only the first column is read.
	 */
	private static int[][] deathMoney={
		{2,0},
		{5,0},{8,0},{15,0},{24,0},
		{19,0},{19,0},{20,0},
		{26,0},{35,0},
		{40,0},{44,0},
		{7,0},{45,0},{8,0},{50,0},{45,0},
	};
	
	public int getDeathMoney(int sort){
		return deathMoney[sort-1][0];
	}
	
	public boolean getOutLine(){
		return isOutLine;
	}
	
}
