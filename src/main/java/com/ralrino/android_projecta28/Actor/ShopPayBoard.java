/*
 * Builds one shop tile for buying a currency pack and handles its buy button. The constructor's
 * type picks the layout: gold packs show the gold amount and a price in the hero's money, and
 * money packs show the money amount and a price with a currency sign. On a release inside the buy
 * button, gold packs are settled locally through DataHero and DataFile. Money packs record the
 * current stage in RalriNoMain.payStage and pass a fixed request string to
 * RalriNoMain.game.notify.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class ShopPayBoard extends Group {
	/**
	 * Both the constructor switch and the buy handler branch on these values. Values 0–2 are gold
	 * packs paid for with money; values 3–5 are money packs handled outside this class.
	 */
	public static final int TYPE_GOLD_1 		= 0;
	public static final int TYPE_GOLD_2 		= 1;
	public static final int TYPE_GOLD_3 		= 2;
	public static final int TYPE_MONEY_1 		= 3;
	public static final int TYPE_MONEY_2 		= 4;
	public static final int TYPE_MONEY_3 		= 5;
	
	private int type;
	
	/**
	 * _value is the amount the pack grants and is shown at the top; _pay is the price. A type
	 * outside 0–5 gets only the box and the buy button.
	 */
	public ShopPayBoard(int type,final int _value,final int _pay) {
		addActor(new Image(GameAssets.getInstance().tPayItemBox));
		// The group takes the box texture's size, so layout and hit-testing use the box bounds.
		setSize(GameAssets.getInstance().tPayItemBox.getWidth(), GameAssets.getInstance().tPayItemBox.getHeight());
		
		this.type = type;
		switch(type){
		case TYPE_GOLD_1:
		case TYPE_GOLD_2:
		case TYPE_GOLD_3:
			Image imgGold = new Image(GameAssets.getInstance().tGold);
			imgGold.setPosition(7, 45);
			addActor(imgGold);
			
			UIFnt actorLabelGold = new UIFnt(SubText.NUMBER_GOLD);
			actorLabelGold.setPosition(55, 80);
			actorLabelGold.setText(String.valueOf(_value));
			addActor(actorLabelGold);
			
			Image img = new Image(GameAssets.getInstance().tMoneyIcon);
			img.setPosition(8, 8);
			addActor(img);
			Label actorLabel = WidgetFactory.makeLabel(GameAssets.getInstance().bitmapFont[SubText.NUMBER_MONEY], String.valueOf(_pay));
			actorLabel.setPosition(45+3, 20+3);
			actorLabel.setFontScale(0.7f);
			addActor(actorLabel);
			break;
		case TYPE_MONEY_1:
		case TYPE_MONEY_2:
		case TYPE_MONEY_3:		
			// Only the second and third money packs get the discount tab.
			if(this.type != TYPE_MONEY_1){
				Image imgDTag =  new Image(GameAssets.getInstance().tPayDiscountTab);
				imgDTag.setPosition(105, 32);
				addActor(imgDTag);
			}
			Image imgMoney = new Image(GameAssets.getInstance().tMoney);
			imgMoney.setPosition(2, 45);
			addActor(imgMoney);
			
			UIFnt actorLabelMoney = new UIFnt(SubText.NUMBER_MONEY);
			actorLabelMoney.setPosition(55, 80);
			actorLabelMoney.setText(String.valueOf(_value));
			addActor(actorLabelMoney);
			
			Label actorLabel2 = WidgetFactory.makeLabel(GameAssets.getInstance().bitmapFont[SubText.SHOP_RMB_NUMBER],"￥"+String.valueOf(_pay));
			actorLabel2.setPosition(8, 24);
			addActor(actorLabel2);
			break;
		}
		
		ImageButton buttonBuy = WidgetFactory.makeImageButton(GameAssets.getInstance().tBtnPayBuyReady,GameAssets.getInstance().tBtnPayBuyPress);
		buttonBuy.setPosition(85, 6);
		buttonBuy.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// touchUp also fires when the finger slides off, so the bounds check counts only
				// releases inside the button.
				if (x> 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					GameWindow.getInstance().indexShow=0;
					switch(ShopPayBoard.this.type){
					case TYPE_GOLD_1:
					case TYPE_GOLD_2:
					case TYPE_GOLD_3:
						// The balance is checked first. Money is then deducted, gold added, the
						// file saved, and the reward shown. When money is short, only the
						// not-enough dialog appears and no data changes.
						if(DataHero.isEnoughMoney(_pay)){
							DataHero.changeMoney(-_pay,true);
							DataHero.changeGold(_value, true);
							DataFile.saveFile();
							GameWindow.getInstance().setStage(getStage());
							// The reward table has one row {type, amount}; for example,
							// TYPE_GOLD_2 granting 500 passes {{1, 500}}.
							GameWindow.getInstance().createShow(GameWindow.getInstance().getStage(), new int[][]{new int[]{ShopPayBoard.this.type,_value}});
						}else{
							GameWindow.getInstance().createGMNotEnough(getStage());
						}
						break;
					case TYPE_MONEY_1:
						// Each money pack stores the current stage in RalriNoMain.payStage before
						// sending its own fixed request string through RalriNoMain.game.notify.
						RalriNoMain.payStage = getStage();
						RalriNoMain.game.notify(null, "充值5元");
						break;
					case TYPE_MONEY_2:
						RalriNoMain.payStage = getStage();
						RalriNoMain.game.notify(null, "充值10元");
						break;
					case TYPE_MONEY_3:
						RalriNoMain.payStage = getStage();
						RalriNoMain.game.notify(null, "充值20元");
						break;
					}
				}
			}
		});
		addActor(buttonBuy);
	}

	/**
	 * This only delegates to Group, so children draw in the order they were added.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	
}
