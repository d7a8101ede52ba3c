/*
 * Builds scene2d entry and exit animations for a Window on an 800 by 480 screen. setType stores
 * one entry style and one exit style in static fields, and getIn and getOut read them, so setType
 * has to run first; until it does, both read zero, which is TYPE_UP. getIn first puts the window
 * off-screen, transparent or at zero scale, while getOut starts from wherever the window already
 * is. Each method clears the shared isFinish flag, plays a sound and returns a SequenceAction
 * whose last step sets the flag back to true.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.tools.Util;

public class ActionWindow {

	public static final int TYPE_UP = 0;
	public static final int TYPE_DOWN = 1;
	public static final int TYPE_LEFT = 2;
	public static final int TYPE_RIGHT = 3;
	public static final int TYPE_ALPHA = 4;
	public static final int TYPE_SCALE = 5;
	public static final int TYPE_RANDOW = -1;

	/**
	 * Shared by every window: it stays false from a getIn or getOut call until that action's final
	 * runnable runs, and starts true.
	 */
	private static boolean isFinish = true;
	private static int typeIn;
	private static int typeOut;

	public static boolean getFinish() {
		return isFinish;
	}

	public static SequenceAction getIn(final Window window) {
		SequenceAction action = null;
		// libGDX 1.11 would hold a sliding window inside the stage and so stop it off-centre.
		window.setKeepWithinStage(false);
		switch (typeIn) {
		case TYPE_UP:
			// Example with a window 200 high: it starts at y = -200, just below the screen, and
			// rises by (480 - 200) / 2 + 200 = 340 to y = 140, the vertical centre.
			window.setPosition((800 - window.getWidth()) / 2,
					0 - window.getHeight());
			action = new SequenceAction(Actions.moveBy(0, (480 - window
					.getHeight()) / 2 + window.getHeight(), 0.5f),
					new RunnableAction() {
						@Override
						public void run() {
							isFinish = true;
						}
					});
			break;
		case TYPE_DOWN:
			window.setPosition((800 - window.getWidth()) / 2, 480);
			action = new SequenceAction(Actions.moveBy(0, -(480 - window
					.getHeight()) / 2 - window.getHeight(), 0.5f),
					new RunnableAction() {
						@Override
						public void run() {
							isFinish = true;
						}
					});
			break;
		case TYPE_LEFT:
			// Starts at the right edge and slides left: a window 300 wide moves by -(800 - 300) /
			// 2 - 300 = -550, from x = 800 to the centred x = 250.
			window.setPosition(800, (480 - window.getHeight()) / 2);
			action = new SequenceAction(Actions.moveBy(
					-(800 - window.getWidth()) / 2 - window.getWidth(), 0,
					0.5f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		case TYPE_RIGHT:
			window.setPosition(-window.getWidth(), (480 - window.getHeight()) / 2);
			action = new SequenceAction(Actions.moveBy((800 - window.getWidth()) / 2 + window.getWidth(), 0, 0.5f),
					new RunnableAction() {
						@Override
						public void run() {
							isFinish = true;
						}
					});
			break;
		case TYPE_ALPHA:
			window.setPosition((800 - window.getWidth()) / 2, (480 - window.getHeight()) / 2);
			window.setColor(1, 1, 1, 0f);
			action = new SequenceAction(Actions.alpha(1, 0.5f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		case TYPE_SCALE:
			window.setPosition((800 - window.getWidth()) / 2, (480 - window.getHeight()) / 2);
			window.setScale(0, 0);
			// With the origin at the centre, the 0.3 s scale from 0 to 1 grows outward from the
			// middle.
			window.setOrigin(window.getWidth() / 2, window.getHeight() / 2);
			action = new SequenceAction(Actions.scaleTo(1, 1, 0.3f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		}
		// Cleared after the switch; the runnable sets it again only once the returned action has
		// been added to an actor and has finished.
		isFinish = false;
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_BOARDIN, false);
		return action;
	}

	public static SequenceAction getOut(final Window window) {
		SequenceAction action = null;
		switch (typeOut) {
		case TYPE_UP:
			// Exit distances assume the window sits where getIn left it, so a 200 high window at y
			// = 140 moves up 340 to y = 480, just past the top.
			action = new SequenceAction(Actions.moveBy(0, (480 - window
					.getHeight()) / 2 + window.getHeight(), 0.5f),
					new RunnableAction() {
						@Override
						public void run() {
							isFinish = true;
						}
					});
			break;
		case TYPE_DOWN:
			action = new SequenceAction(Actions.moveBy(0, -(480 - window
					.getHeight()) / 2 - window.getHeight(), 0.5f),
					new RunnableAction() {
						@Override
						public void run() {
							isFinish = true;
						}
					});
			break;
		case TYPE_LEFT:
			// For a 300 wide window at x = 250: -(800 - 250) - 300 = -850, ending at x = -600,
			// left of the screen; the TYPE_RIGHT case moves 850 the other way.
			action = new SequenceAction(Actions.moveBy(
					-(800 - (800 - window.getWidth()) / 2) - window.getWidth(),
					0, 0.5f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		case TYPE_RIGHT:
			action = new SequenceAction(Actions.moveBy(
					800 - (800 - window.getWidth()) / 2 + window.getWidth(), 0,
					0.5f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		case TYPE_ALPHA:
			action = new SequenceAction(Actions.alpha(0, 0.5f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		case TYPE_SCALE:
			// The origin is set again because the entry may not have been TYPE_SCALE, so the
			// origin may not be centred yet.
			window.setOrigin(window.getWidth() / 2, window.getHeight() / 2);
			action = new SequenceAction(Actions.scaleTo(0, 0, 0.3f), new RunnableAction() {
				@Override
				public void run() {
					isFinish = true;
				}
			});
			break;
		}
		isFinish = false;
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_BOARDOUT, false);
		return action;
	}
	
	/**
	 * TYPE_RANDOW (-1) takes a value from Util.getRandomInt(6) for that direction; any other value
	 * is stored as given, with no range check.
	 */
	public static void setType(int in, int out) {
		if (in != TYPE_RANDOW) {
			typeIn = in;
		}else {
			typeIn = Util.getRandomInt(6);
		}
		if (out != TYPE_RANDOW) {
			typeOut = out;
		}else {
			typeOut = Util.getRandomInt(6);
		}
	}

}
