/*
 * Plays a looping hint animation of a hand. It loads two atlas regions and stacks a press image
 * and a waiting image in one 70×80 group. A repeating sequence shows the press image, moves the
 * group from (60,-10) to (400,160) over 1.5 s, shows the waiting image again and then snaps the
 * group back to the start. dispose frees the atlas and removes both images.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

/** 
 * @class：技能手教 
 */
public class Skill1Guide extends Group implements Disposable {
	private TextureAtlas ta;
	private Image imgDown, imgWait;
	
	/**是否显示*/
	public boolean isDraw = false;
	
	public Skill1Guide() {		
		//读取资源
		ta = new TextureAtlas(Gdx.files.internal("temp/spine/guideHand.atlas"));			
		//创建图片
		imgDown = new Image(ta.findRegion("guideHandClick"));
		imgWait = new Image(ta.findRegion("guideHandWait"));
		//设置
		addActor(imgDown);
		addActor(imgWait);
		setBounds(0, 0, 70, 80);
		// Only the waiting image shows at first; the two run actions below switch which image is
		// visible.
		imgDown.setVisible(false);
		
		//添加动画
		setPosition(60, -10);
		// One cycle lasts 0.2 + 0.3 + 1.5 + 0.2 = 2.2 s. The last step puts the group back at
		// (60,-10), so each moveTo starts from the same point.
		addAction(Actions.repeat(RepeatAction.FOREVER, 
		Actions.sequence(
				Actions.delay(0.2f), 
				new RunnableAction(){
					@Override
					public void run() {
						imgWait.setVisible(false);
						imgDown.setVisible(true);
					}}, 
				Actions.delay(0.3f), Actions.moveTo(400, 160, 1.5f), 
				new RunnableAction(){
					@Override
					public void run() {
						imgDown.setVisible(false);
						imgWait.setVisible(true);
					}}, 
				Actions.delay(0.2f),
				new RunnableAction(){
					@Override
					public void run() {
						setPosition(60, -10);
					}})));
	}

	@Override
	public void dispose() {
		ta.dispose();
		clear();
	}
}
