/*
 * Draws one map node of a stage as a Group that swaps a lock, open or selected image in as a
 * child, and paints a grade badge and a "stage-map" number label in draw(). The map index is the
 * second number read from the actor's name, and the stage is the static
 * ScreenSelectWorld.currentStage, so setName must be called after currentStage is set for the
 * badge to match. In the selected state, a bar inside a small window sweeps downward in a loop.
 */
package com.ralrino.gdx.window;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.Util;

class SingleMapBoard extends Group implements Disposable {
	private Image imgLock;
	private Image imgOpen;
	private Image imgSelect;
	private Image imgClass;
	private Image imgMovingBar;
	/**
	 * Holds the moving bar in the selected state.
	 */
	private Window winMovingBar;

	public static final int INDEX_SELECT = 0;
	public static final int INDEX_OPEN = 1;
	public static final int INDEX_LOCK = 2;

	/**
	 * One of INDEX_SELECT, INDEX_OPEN or INDEX_LOCK; it decides which image is a child and whether
	 * the grade badge is drawn.
	 */
	private int type;

	public SingleMapBoard() {
		imgLock = new Image(GameAssets.getInstance().tWorldMapClose);
		// The node takes the lock image's size; the other images keep their own sizes.
		setSize(imgLock.getWidth(), imgLock.getHeight());

		imgOpen = new Image(GameAssets.getInstance().tWorldMapOpen);
		imgSelect = new Image(GameAssets.getInstance().tWorldMapSelect);
		imgMovingBar = new Image(GameAssets.getInstance().tWorldMapMovingBar);
		Window.WindowStyle style = new Window.WindowStyle();
		//这里要赋值，否则会null指针
		style.titleFont= new BitmapFont();
		winMovingBar = new Window("", style);
		winMovingBar.setSize(142, 100);
		winMovingBar.setModal(false);
	}

	@Override
	public void dispose() {
		remove();
		clear();
		// The title font was created in the constructor for this node's own window style, so it is
		// disposed here.
		winMovingBar.getStyle().titleFont.dispose();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		switch(type) {
		case INDEX_SELECT:
		case INDEX_OPEN:
			// The badge is drawn only for grades 0 and up, centred 10 pixels above the node's
			// centre; locked nodes skip it.
			if(DataFile.getClass(ScreenSelectWorld.currentStage, Util.readIntFormString(getName())[1]) >= 0) {
				imgClass.setPosition(getX(Align.center), getY(Align.center)+10, Align.center);
				imgClass.draw(batch, parentAlpha);
			}
			break;
		case INDEX_LOCK:
			break;
		}
		// The label is currentStage+1 and map index+1, so stage 1 and map 2 give "2-3", centred on
		// the node and 35 pixels above its bottom.
		String levelStr = String.valueOf(ScreenSelectWorld.currentStage + 1)
				+ "-" + String.valueOf(Util.readIntFormString(getName())[1] + 1);
		BitmapFont font = SubText.getBitmapFont(batch, SubText.SELECT_MAP_NUMBER);
		font.draw(batch, levelStr, getX(Align.center) - SubText.getWidth(SubText.SELECT_MAP_NUMBER, levelStr) / 2, getY() + 35);		
	}

	@Override
	public void setName(String name) {
		super.setName(name);
		if(imgClass != null) {
			imgClass = null;
		}
		// Grades 0 to 5 pick the S to E badge images; a negative grade leaves imgClass null, and
		// draw() skips it.
		switch(DataFile.getClass(ScreenSelectWorld.currentStage, Util.readIntFormString(getName())[1])) {
		case 0:
			imgClass = new Image(GameAssets.getInstance().tFinishGradeS);
			break;
		case 1:
			imgClass = new Image(GameAssets.getInstance().tFinishGradeA);
			break;
		case 2:
			imgClass = new Image(GameAssets.getInstance().tFinishGradeB);
			break;
		case 3:
			imgClass = new Image(GameAssets.getInstance().tFinishGradeC);
			break;
		case 4:
			imgClass = new Image(GameAssets.getInstance().tFinishGradeD);
			break;
		case 5:
			imgClass = new Image(GameAssets.getInstance().tFinishGradeE);
			break;	
		}
		if(DataFile.getClass(ScreenSelectWorld.currentStage, Util.readIntFormString(getName())[1]) >= 0) {
		    imgClass.setOrigin(Align.center);
			// Scales the badge around its centre to 70x70, whatever the texture size.
			imgClass.setScale(70f / imgClass.getWidth(), 70f / imgClass.getHeight());
		}
	}

	public void setType(int type) {
		this.type = type;
		switch(this.type) {
		case INDEX_SELECT:
			removeActor(imgLock);
			removeActor(imgOpen);
			winMovingBar.removeActor(imgMovingBar);
			// The bar is detached and its actions are cleared first, so repeated SELECT calls do
			// not stack a second looping action.
			imgMovingBar.clearActions();
			imgMovingBar.setPosition(0, getHeight());					
			// Each cycle jumps the bar to the node's top and slides it to just below the bottom
			// over 2 seconds, forever.
			imgMovingBar.addAction(Actions.repeat(
					RepeatAction.FOREVER, Actions.sequence(
							Actions.moveTo(-2, getHeight(), 0),
					Actions.moveTo(-2, -imgMovingBar.getHeight(), 2))));	
			winMovingBar.addActor(imgMovingBar);
			winMovingBar.setPosition(6, 5);
			addActor(imgSelect);
			addActor(winMovingBar);
			break;
		case INDEX_OPEN:
			removeActor(winMovingBar);
			removeActor(imgSelect);
			removeActor(imgLock);
			addActor(imgOpen);
			break;
		case INDEX_LOCK:
			removeActor(winMovingBar);
			removeActor(imgSelect);
			removeActor(imgOpen);
			addActor(imgLock);
			break;
		}
	}
}
