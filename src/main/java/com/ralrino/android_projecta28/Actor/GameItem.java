/*
 * Shows one reward slot as a group: a frame image that sets the group's size, the shared reward
 * icon for this index centered over it, and a right-aligned number label at a fixed offset. The
 * index picks the icon from SubReward.imgReward. In the one-argument constructor it also picks a
 * fixed label text, while the two-argument constructor shows the caller's value. getValue parses
 * the stored value string as an integer.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class GameItem extends Group {

	private Image imgItem;
	private int index;
	private Label label;
	private String value;

	public GameItem(int index) {
		this.index = index;

		imgItem = new Image(GameAssets.getInstance().tItemFrameWait);
		setSize(imgItem.getWidth(), imgItem.getHeight());
		addActor(imgItem);

		String text = "";
		// Indices 0 to 5 map to fixed amounts, and any other index leaves the label empty.
		switch (this.index) {
		case 0:
			text = "10";
			break;
		case 1:
			text = "50";
			break;
		case 2:
			text = "100";
			break;
		case 3:
			text = "1";
			break;
		case 4:
			text = "2";
			break;
		case 5:
			text = "5";
			break;
		}

		label = WidgetFactory.makeLabel(SubText.getBitmapFont(SubText.NUMBER_AWARD), text);
		label.setAlignment(Align.right);
	}

	public GameItem(int index, String value) {
		this.value = value;
		this.index = index;

		imgItem = new Image(GameAssets.getInstance().tItemFrameWait);
		setSize(imgItem.getWidth(), imgItem.getHeight());
		addActor(imgItem);

		// Indices 0 to 5 keep the given text, and any other index gives the label an empty string.
		switch (this.index) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		default:
			value = "";
			break;
		}

		label = WidgetFactory.makeLabel(SubText.getBitmapFont(SubText.NUMBER_AWARD), value);
		label.setAlignment(Align.right);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// The icon is not a child of this group, so it is placed by hand each frame, centered on
		// the frame; for example, a 100-wide frame at x 20 and a 40-wide icon give x = 20 + 50 -
		// 20 = 50.
		SubReward.imgReward[index].setPosition(getX() + imgItem.getWidth() / 2f
				- SubReward.imgReward[index].getWidth() / 2f, getY() + imgItem.getHeight() / 2f
				- SubReward.imgReward[index].getHeight() / 2f);
		SubReward.imgReward[index].draw(batch, parentAlpha);

		// The label is also not a child, so it is drawn directly at a fixed offset from the
		// group's lower-left corner.
		label.setPosition(getX() + 62, getY() + 20);
		label.draw(batch, parentAlpha);
	}

	public int getValue() {
		return Integer.valueOf(value);
	}
}
