/*
 * Draws one stage card of the selection strip: the stage picture, its name, and a frame or lock
 * overlay, all placed and scaled from the group's own bounds and scale each frame rather than as
 * children. type holds the lasting look (black frame or lock), while the yellow highlight is a
 * separate flag, so setType(INDEX_YELLOW) and reset() toggle it without changing what getType()
 * returns.
 */
package com.ralrino.gdx.window;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.GameAssets;

class SingleStageBoard extends Group {
	private Image imgStage;
	private Image imgName;

	private Image imgYellowFrameRes;
	private Image imgBlackFrameRes;
	private Image imgLockRes;

	private int type;
	/**
	 * Highlight flag, set by setType(INDEX_YELLOW) and cleared by reset(); the yellow frame is
	 * drawn over whichever overlay type selects.
	 */
	private boolean isSelect;

	public static final int INDEX_YELLOW = 1;
	public static final int INDEX_BLACK = 2;
	public static final int INDEX_LOCK = 3;

	public SingleStageBoard(Image imgStage, Image imgName) {
		setSize(160, 120);
		createRes();
		this.imgStage = imgStage;
		// The picture is 152x114 and is drawn 4 pixels in from each edge of the 160x120 card; its
		// centre origin makes the strip's scaling grow it around the middle.
		this.imgStage.setSize(152, 114);
		this.imgStage.setOrigin(this.imgStage.getWidth() / 2, this.imgStage.getHeight() / 2);
		this.imgName = imgName;
		this.imgName.setOrigin(this.imgName.getWidth()/ 2, this.imgName.getHeight() / 2);
	}

	private void createRes() {
		imgYellowFrameRes = new Image(GameAssets.getInstance().tWorldStageYellowFrame);
		imgBlackFrameRes = new Image(GameAssets.getInstance().tWorldStageBlackFrame);
		imgLockRes = new Image(GameAssets.getInstance().tWorldStageLock);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// These images are not children, so after super.draw they are placed in the parent's
		// coordinates each frame and follow the card's current scale.
		imgStage.setPosition(getX() + 4, getY() + 4);
		imgStage.setScale(getScaleX(), getScaleY());
		imgStage.draw(batch, parentAlpha);
		imgName.setPosition(getX(Align.center), getY(Align.center), Align.center);
		// The name is drawn at half the card's scale, centred on the card.
		imgName.setScale(getScaleX() / 2, getScaleY() / 2);
		imgName.draw(batch, parentAlpha);	
		switch(type) {
		case INDEX_BLACK:
		case INDEX_YELLOW:			
			imgBlackFrameRes.setPosition(getX(), getY());
			imgBlackFrameRes.setScale(getScaleX(), getScaleY());
			imgBlackFrameRes.draw(batch, parentAlpha);
			break;
		case INDEX_LOCK:
			imgLockRes.setPosition(getX(), getY());
			imgLockRes.setScale(getScaleX(), getScaleY());
			imgLockRes.draw(batch, parentAlpha);
			break;
		}
		if(isSelect) {
			imgYellowFrameRes.setPosition(getX(), getY());
			imgYellowFrameRes.setScale(getScaleX(), getScaleY());
			imgYellowFrameRes.draw(batch, parentAlpha);
		}
	}

	public int getType() {
		return type;
	}

	public void reset() {
		isSelect = false;
	}

	public void setType(int type) {
		switch(type) {
		case INDEX_YELLOW:
			isSelect = true;
			// Overlays are sized to the card and given a centre origin so they scale with it, like
			// the picture.
			imgYellowFrameRes.setSize(160, 120);
			imgYellowFrameRes.setOrigin(imgYellowFrameRes.getWidth() / 2,
					imgYellowFrameRes.getHeight() / 2);
			break;
		case INDEX_BLACK:
			this.type = type;
			imgBlackFrameRes.setSize(160, 120);
			imgBlackFrameRes.setOrigin(imgBlackFrameRes.getWidth() / 2,
					imgBlackFrameRes.getHeight() / 2);
			break;
		case INDEX_LOCK:
			this.type = type;
			imgLockRes.setSize(160, 120);
			imgLockRes.setOrigin(imgLockRes.getWidth() / 2,
					imgLockRes.getHeight() / 2);
			break;
		}
	}
}
