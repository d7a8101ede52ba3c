/*
 * Shows a row of five face-down reward cards; touching one rolls five gold amounts, reveals every
 * card with its amount, and credits only the chosen one. The touch handler builds all revealed
 * images and labels, hands the chosen reward to GameWindow.createShow, and makes the back and
 * take-all controls visible. cardGold is a static running total reset on each construction. getAll
 * later adds the four unchosen amounts, read back from the revealed cards' names, so a card must
 * have been touched first.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.Util;

public class GameFinishCard extends Group {
	
	private Image imgKuang;
	private Image[] imgCard;
	private Image[] itemCard;
	private int showIndex;
	private int[] gold;
	private UIFnt[] fnt;
	private UIFnt fntGold;
	private UIFnt fntMoney;
	
	/**
	 * Static total credited from the cards; reset to 0 whenever a new instance is built.
	 */
	public static int cardGold = 0;
	
	public GameFinishCard(final Stage _stage,final Image _buttonBack,final Image _buttonGetAll,final Image _imgText,final Image _imgTextGetAll) {
		if(cardGold != 0){
			cardGold = 0;
		}
		setSize(559, 267);
		
		imgKuang = new Image(GameAssets.getInstance().tCardKuang);
		
		imgCard = new Image[5];
		for(int i = 0 ; i < imgCard.length ; i++){
			imgCard[i] = new Image(GameAssets.getInstance().tCardBoard2);
			imgCard[i].setName(String.valueOf(i));
			final int index = i;
			// Cards are 110 pixels apart starting at x = 54, so the fifth sits at 494; the
			// revealed cards reuse the same slots.
			imgCard[i].setPosition(i*110+42+12, 115);
			imgCard[i].addListener(new ActorGestureListener() {
				@Override
				public void touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					gold = new int[5];
					// Each slot adds a random offset to a base of 5, 15, 8, 200 or 500 and scales
					// it by 100 or 1000.
					gold[0] = (Util.getRandomInt(4)+5) * 100;
					gold[1] = (Util.getRandomInt(6)+15) * 100;
					gold[2] = (Util.getRandomInt(5)+8) * 1000;
					gold[3] = (Util.getRandomInt(5)+200) * 1000;
					gold[4] = (Util.getRandomInt(8)+500) * 1000;
					
					// one of the two smallest rewards goes to the chosen card
					switch(Util.getRandomInt(2)){
					case 0:
						// When the chosen index already holds the picked slot, nothing moves.
						if(index != 0){
							int temp = gold[0];
							gold[0] = gold[index];
							gold[index] = temp;
						}
						break;
					case 1:
						if(index != 1){
							int temp = gold[1];
							gold[1] = gold[index];
							gold[index] = temp;
						}
					default:
						break;
					}

					// shuffle the other cards, keeping the chosen one fixed
					for(int i = 0 ;i<5;i++){
						// A draw equal to i swaps a slot with itself, and draws that hit the
						// chosen index are skipped rather than redrawn, so some passes move
						// nothing.
						int number = Util.getRandomInt(5);
						if(number != index && index != i){
							int temp = gold[i];
							gold[i] =  gold[number];
							gold[number] = temp;
						}
					}
					
					itemCard = new Image[5];
					fnt = new UIFnt[5];
					int totalGold = 0;
					for(int i = 0 ; i < itemCard.length;i++){
						itemCard[i] = new Image(GameAssets.getInstance().tCardBoard3);
						// The amount is stored as the actor's name so getAll can parse it back
						// later.
						itemCard[i].setName(String.valueOf(gold[i]));
						totalGold += gold[i];
						itemCard[i].setPosition(i*110+42+12, 115);
						itemCard[i].setVisible(false);
						addActor(itemCard[i]);
						fnt[i] = new UIFnt(SubText.CARD_NUMBER);
						fnt[i].setText(String.valueOf(gold[i])+"金币");
						fnt[i].setPosition(i*110+46+12+itemCard[i].getWidth()-10, 68+itemCard[i].getY());
						fnt[i].right();
						fnt[i].setVisible(false);
						addActor(fnt[i]);
					}
					fntGold = new UIFnt(SubText.CARD_NUMBER);
					fntGold.setText(String.valueOf(totalGold));
					fntGold.setPosition(182, 108);
					fntGold.center();
					fntGold.setVisible(false);
					addActor(fntGold);
					
					fntMoney = new UIFnt(SubText.CARD_NUMBER);
					// Integer division: a total of 712300 shows 71.
					fntMoney.setText(String.valueOf(totalGold/10000));
					fntMoney.setPosition(302, 108);
					fntMoney.center();
					fntMoney.setVisible(false);
					addActor(fntMoney);
					
					
					imgCard[index].setVisible(false);
					itemCard[index].setVisible(true);
					// imgKuang frames the chosen slot 10 pixels out on each side, which is the
					// only mark left once showAll reveals every card.
					imgKuang.setPosition(imgCard[index].getX()-10, imgCard[index].getY()-10);
					addActor(imgKuang);
					showAll(index);
					clearCardListeners(index);
					int[][] give;
					give = new int[1][2];
					// Reward tier for createShow: under 1000 is 0, over 5000 is 2, and 1000 to
					// 5000 inclusive is 1, e.g. 1500 gives 1.
					if (gold[index] < 1000) {
						give[0][0] = 0;
						give[0][1] = gold[index];
					}else if (gold[index] > 5000) {
						give[0][0] = 2;
						give[0][1] = gold[index];
					}else{
						give[0][0] = 1;
						give[0][1] = gold[index];
					}
					addGold(give[0][1]);
					GameWindow.getInstance().indexShow = 0;
					GameWindow.getInstance().createShow(_stage, give);
					_buttonBack.setVisible(true);
					_buttonGetAll.setVisible(true);
					_imgText.setVisible(false);
					_imgTextGetAll.setVisible(true);
				}
			});
			addActor(imgCard[i]);
		}
		
		
	}
	
	private void addGold(int amount){
		cardGold += amount;
	}
	
	private void clearCardListeners(int index){
		for(int i = 0 ;i < imgCard.length ;i++){
			if(i != index)
				imgCard[i].clearListeners();
		}
	}
	
	private void showAll(int index){
		showIndex = index;
		for(int i = 0 ; i < imgCard.length ; i++){
			itemCard[i].setVisible(true);
			fnt[i].setVisible(true);
			imgCard[i].setVisible(false);
		}
		fntGold.setVisible(true);
		fntMoney.setVisible(true);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * Adds the four unchosen amounts to cardGold by parsing the revealed cards' names; itemCard
	 * and showIndex are set only after a card is touched, and each call adds the amounts again.
	 */
	public void getAll(){
		for(int i = 0 ;i < imgCard.length ; i++){ 
			if(i != showIndex){
				addGold(Integer.parseInt(itemCard[i].getName()));
			}
		}
	}
}
