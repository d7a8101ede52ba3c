/*
 * Draws a three-option slot machine and settles its payments and prizes. Option 0 costs 800 gold
 * and options 1 and 2 cost 4 and 20 money, drawn as the labels at the bottom. setAnim charges the
 * chosen option and moves the static state from normal to anim. drawAnim then plays five frames
 * over that option's bar three times and calls setReward, which rolls a tiered prize, credits it
 * and switches to the reward view. draw dispatches on that shared state and always shows the gold
 * and money balances.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.tools.Util;

public class SubSlot extends Group {

	public static final int X = 0;
	/**
	 * Vertical offset added to every drawn position.
	 */
	public static int Y = 0;
	
	public static final int STATE_NORMAL = 0,
							STATE_ANIM = 1,
							STATE_REWARD = 2;
	
	private static Image imgGold, imgMoney, imgBar[] = new Image[3], imgAnim[] = new Image[5], imgReward, imgWon;
	
	/**
	 * animIndex is the chosen option, 0 to 2. animCount counts draws of the current frame,
	 * animFrame indexes imgAnim, animTime counts full cycles, and rewardValue is the last prize
	 * rolled.
	 */
	private static int state, animIndex, animCount, animFrame, animTime, rewardValue;
	
	public static void createRes() {
		imgGold = new Image(GameAssets.getInstance().tGold);
		imgMoney = new Image(GameAssets.getInstance().tMoney);
		
		state = STATE_NORMAL;
	}
	
	/**
	 * The chosen bar is skipped so the animation frames cover it. Each frame is held for 6 draws,
	 * so one cycle of 5 frames takes 30 draws, and setReward fires after 3 cycles, 90 draws.
	 */
	private void drawAnim(Batch batch) {
		for(int i = 0; i < 3; i++) {
			if(i == animIndex) continue;
			
			imgBar[i].setY(Y + 119); imgBar[i].draw(batch, 1);
		}
		
		switch(animIndex) {
		// The other two bars keep the same top-prize labels drawNormal shows for them.
		case 0 : SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(199), imgBar[1].getX() + 43, imgBar[1].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(999), imgBar[2].getX() + 43, imgBar[2].getY() + 40);
		break;
		case 1 : SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(9999), imgBar[0].getX() + 38, imgBar[0].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(999), imgBar[2].getX() + 43, imgBar[2].getY() + 40);
		break;
		case 2 : SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(9999), imgBar[0].getX() + 38, imgBar[0].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(199), imgBar[1].getX() + 43, imgBar[1].getY() + 40);
		break;
		}
		
		imgAnim[animFrame].draw(batch, 1);
		
		if(++animCount == 6) {
			animCount = 0;
			
			if(animFrame + 1 < imgAnim.length) animFrame++;
			else { 
				animFrame = 0;
				
				// The state changes inside this draw, so the reward view appears from the next
				// frame.
				if(++animTime == 3) setReward();
			}
		}
	}
	
	private void drawNormal(Batch batch) {
		// Bars fade with the window board's alpha, but only in the normal state.
		float alpha = GameWindow.getInstance().getWindowBoard().getColor().a;
		
		for(int i = 0; i < 3; i++) {
			imgBar[i].setY(Y + 119); imgBar[i].draw(batch, alpha);
		}
		
		SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(9999), imgBar[0].getX() + 38, imgBar[0].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(199), imgBar[1].getX() + 43, imgBar[1].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(999), imgBar[2].getX() + 43, imgBar[2].getY() + 40);
	}
	
	/**
	 * Bars keep the Y set by the last drawAnim, since they are not repositioned here. The prize
	 * and its currency icon are centred at x 114 plus 126 per option; option 2 centres at 366.
	 */
	private void drawReward(Batch batch) {
		for(int i = 0; i < 3; i++) {
			if(i == animIndex) continue;
			
			imgBar[i].draw(batch, 1);
		}
		
		switch(animIndex) {
		case 0 : SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(199), imgBar[1].getX() + 43, imgBar[1].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(999), imgBar[2].getX() + 43, imgBar[2].getY() + 40);
		break;
		case 1 : SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(9999), imgBar[0].getX() + 38, imgBar[0].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(999), imgBar[2].getX() + 43, imgBar[2].getY() + 40);
		break;
		case 2 : SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(9999), imgBar[0].getX() + 38, imgBar[0].getY() + 40);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(199), imgBar[1].getX() + 43, imgBar[1].getY() + 40);
		break;
		}
		imgReward.draw(batch, 1);
		imgWon.draw(batch, 1);
		
		switch(animIndex) {
		// Option 0 pays gold; options 1 and 2 pay money.
		case 0 : SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(rewardValue), 114 - SubText.getWidth(SubText.NUMBER_GOLD, String.valueOf(rewardValue)) / 2, Y + 225);
		imgGold.setPosition(114 - imgGold.getWidth() / 2, Y + 140);
		imgGold.draw(batch, 1);
		break;
		default : SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(rewardValue), 
				114 - SubText.getWidth(SubText.NUMBER_MONEY, String.valueOf(rewardValue)) / 2 + animIndex * 126, Y + 225);
		imgMoney.setPosition(114 - imgMoney.getWidth() / 2 + animIndex * 126, Y + 140);
		imgMoney.draw(batch, 1);
		break;
		}
	}
	
	/**
	 * False only while the animation plays, so a new spin can start from the reward view.
	 */
	public static boolean isNormal() { return state == STATE_NORMAL || state == STATE_REWARD; }
	
	public static void releaseRes() {
	}
	
	public static void setAnim(int index) {
		boolean canPutMoney = false;
		
		switch(index) {
		// Each pay call reports whether the charge went through; an index outside 0 to 2 charges
		// nothing and returns.
		case 0 : if(DataGame.paySlotGold(800)) canPutMoney = true; break;
		case 1 : if(DataGame.paySlotMoney(4)) canPutMoney = true; break;
		case 2 : if(DataGame.paySlotMoney(20)) canPutMoney = true; break;
		}

		// If payment fails, the machine, state and animation counters stay unchanged.
		if(!canPutMoney) return;
		
		animIndex = index;
		
		animCount = 0;
		animFrame = 0;
		animTime = 0;
		
		// All five frames share one spot over the chosen bar: option 1 puts them at x 200.
		for(int i = 0; i < 5; i++) imgAnim[i].setPosition(animIndex * 126 + 74, Y + 118);
		
		state = STATE_ANIM;
	}
	
	public static void setReward() {
		state = STATE_REWARD;
		
		imgReward.setPosition(animIndex * 126 + 69, Y + 119);
		imgWon.setPosition(animIndex * 126 + 56, Y + 234);
		
		// The roll picks one of four prize tiers by threshold, with the top tier reached only at
		// 9999 or above. For example, option 0 with rand 9600 lands in the second tier, 1001 +
		// Util.getRandomInt(1400).
		int rand = Util.getRandomInt(10000);
		
		switch(animIndex) {
		case 0 :
			if(rand < 9500) rewardValue = 70 + Util.getRandomInt(1001 - 70);
			else if(rand < 9900) rewardValue = 1001 + Util.getRandomInt(2401 - 1001);
			else if(rand < 9999) rewardValue = 2401 + Util.getRandomInt(4601 - 2401);
			else rewardValue = 4601 + Util.getRandomInt(10000 - 4601);
			DataHero.changeGold(rewardValue, true);
			break;
		case 1 :
			// For example, rand 9950 takes the third tier, 20 + Util.getRandomInt(51).
			if(rand < 9000) rewardValue = 1 + Util.getRandomInt(5);
			else if(rand < 9900) rewardValue = 5 + Util.getRandomInt(6);
			else if(rand < 9999) rewardValue = 20 + Util.getRandomInt(51);
			else rewardValue = 71 + Util.getRandomInt(130);
			DataHero.changeMoney(rewardValue, true);
			break;
		case 2 :
			if(rand < 9000) rewardValue = 2 + Util.getRandomInt(24);
			else if(rand < 9900) rewardValue = 20 + Util.getRandomInt(25);
			else if(rand < 9999) rewardValue = 40 + Util.getRandomInt(61);
			else rewardValue = 80 + Util.getRandomInt(920);
			DataHero.changeMoney(rewardValue, true);
			break;
		}
	}
	
	/**
	 * super.draw is not called, so any children of this Group are not drawn and parentAlpha is
	 * ignored. The balances are right-aligned by subtracting their text width from x 165 and 355.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		switch(state) {
		case STATE_NORMAL : drawNormal(batch); break;
		case STATE_ANIM : drawAnim(batch); break;
		case STATE_REWARD : drawReward(batch); break;
		}
		
		SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(DataHero.getGold()), 
				165 - SubText.getWidth(SubText.NUMBER_GOLD, String.valueOf(DataHero.getGold())), Y + 378);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(DataHero.getMoney()), 
				355 - SubText.getWidth(SubText.NUMBER_MONEY, String.valueOf(DataHero.getMoney())), Y + 378);
		
		SubText.getBitmapFont(batch, SubText.NUMBER_GOLD).draw(batch, String.valueOf(800), 114, Y + 75);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(4), 241, Y + 75);
		SubText.getBitmapFont(batch, SubText.NUMBER_MONEY).draw(batch, String.valueOf(20), 368, Y + 75);
	}
}
