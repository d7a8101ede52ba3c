/*
 * Keeps one shared modal window that shows a dialogue board over a dimmed backdrop covering the
 * whole 800x480 area, with one of two text styles. setDialogue only records the text and switches
 * the screen into its DIALOGUE state. createDialogue builds the window on a stage and marks it
 * open. A tap inside the window, or closeDialogue, empties the window and removes it; only when
 * setDialogue opened it does the screen return to GAME. createRes must run before createDialogue
 * or closeDialogue, since both use the static actors it makes.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.screen.ScreenStandard;
import com.ralrino.android_projecta28.statics.Buffers;

public class SubDialogue {
	public static final int X = 185;
	/**
	 * Y works out to (480-240)/2 = 120, which centres a 240-pixel-high band vertically.
	 */
	public static final	int Y = (Buffers.GAME_HEIGHT-240)/2;
	
	private static Window window;
	private static Image board, backdrop;
	private static Image name;
	private static Image next;
	private static UIFnt text1,text2;
	private static boolean isOn = false;
	public  static String  dialogueText;
	/**
	 * Set only by setDialogue and cleared once the screen is returned to GAME, so a dialogue
	 * opened directly through createDialogue leaves the screen state alone.
	 */
	private static boolean isGame;
	
	public static void createRes(){
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();
		window = new Window("", style);
		window.setModal(true);
		window.setBounds(0, 0, Buffers.GAME_WIDTH, Buffers.GAME_HEIGHT);
		backdrop = new Image(GameAssets.getInstance().tScreenBlack);
		// An alpha of 0.6 lets the scene show through the black backdrop.
		backdrop.setColor(1, 1, 1, 0.6f);
		window.addActor(backdrop);
		name = new Image(GameAssets.getInstance().tDialogueName);
		board = new Image(GameAssets.getInstance().tDialogue);
		next = new Image(GameAssets.getInstance().tDialogueNext);
		text1 = new UIFnt(SubText.DIALOGUE);
		text1.setMultiLine(true,5);
		text1.setPosition(X+120, Y+100);
		
		text2 = new UIFnt(SubText.DIALOGUE2);
		text2.setMultiLine(true , 5);
		text2.setPosition(200, Y+100);
		
	}
	
	public static boolean isDialogue(){
		return isOn;
	}
	
	public static void closeDialogue(){
		isOn = false;
		window.clear();
		window.remove();
		if(isGame){
			if(ScreenStandard.getInstance()!=null){
				ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
			}
			isGame = false;
		}
	}
	
	public static void setDialogue(String s){
		dialogueText = s;
		isGame = true;
		ScreenStandard.getInstance().setState(ScreenStandard.STATE.DIALOGUE);
	}
	
	/**
	 * Reuses the one shared window. clear() also drops the touch listener added by the previous
	 * call, so listeners do not pile up; the dark backdrop is put back first. A type other than
	 * DIALOGUE or DIALOGUE2 shows the board with no text.
	 */
	public static void createDialogue(final Stage stage,String text,int type){
		window.clear();
		window.addActor(backdrop);
		board.setPosition(X, Y);
		name.setPosition(565-name.getWidth()/2, Y+132);
		next.setPosition(600, Y+10);
		window.addActor(board);
		window.addActor(name);
		window.addActor(next);
		if(type==SubText.DIALOGUE){
			text1.setText(text);
			window.addActor(text1);
		}else if(type==SubText.DIALOGUE2){
			text2.setText(text);
			window.addActor(text2);
		}
		window.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only a release strictly inside the window's own bounds closes it; because the
				// window spans the full game area, nearly any tap does.
				if (x > 0 && x < event.getListenerActor().getWidth()
						&& y > 0 && y < event.getListenerActor().getHeight()) {
					isOn = false;
					window.clear();
					stage.getRoot().removeActor(window);
					if(isGame){
						if(ScreenStandard.getInstance()!=null){
							ScreenStandard.getInstance().setState(ScreenStandard.STATE.GAME);
						}
						isGame = false;
					}
				}
			}
			
		});
		stage.addActor(window);
		isOn = true;
	}
}
