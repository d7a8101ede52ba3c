/*
 * Priced button actor: the constructor chooses a price and a background image from count and
 * builds a label reading the price followed by 元; draw paints the background, then the label on
 * top.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class FuHuoButton extends Actor {
	public int price;
	private Image imgBack;
	private Label lb_price;

	private int 价格[] = { 2, 4, 8 };

	public FuHuoButton(int count) {
		// Counts 0 and 1 take prices 2 and 4; every other count takes 8.
		switch (count) {
			case 0:
			case 1:
				price = 价格[count];
				break;
	
			default:
				price = 价格[2];
				break;
		}
		System.out.println("count" + count);
		if (count <= 2) {
			imgBack = new Image(
					GameAssets.getInstance().tFinishSelectFuhuo[count]);
		} else {
			imgBack = new Image(GameAssets.getInstance().tFinishSelectFuhuo[0]);
		}

		setBounds(0, 0, imgBack.getWidth(), imgBack.getHeight());

		lb_price = WidgetFactory.makeLabel(
				GameAssets.getInstance().assetManager.get(
						"temp/finish/daojishi.fnt", BitmapFont.class), price + "元");

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		imgBack.draw(batch, parentAlpha);
		lb_price.draw(batch, parentAlpha);
	}

	@Override
	public void setPosition(float x, float y, int align) {
		// The background and label are separate actors, so only this three-argument setPosition
		// keeps them aligned with the button; the label sits 103 right and 25 up from the
		// background's corner.
		super.setPosition(x, y, align);
		imgBack.setPosition(x, y, align);
		lb_price.setPosition(imgBack.getX() + 103, imgBack.getY() + 25);
	}
}
