/*
 * An actor that hit-tests touches against its own x, y, w, h, not the Actor position, and runs a
 * small state machine. touchesBegan sets DOWN. touchesMoved sets MOVE, or sets RECT when the
 * pointer slides into a 30-pixel margin. touchesEnded sets UP. Along the way it records down, move
 * and up points, a horizontal swipe direction, and a speed averaged over the frames counted by
 * updateSpeedTime. When built with images, drawing shows the first image in the idle states and
 * the second while pressed or moving.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.Actor.ImagePlus;
import com.ralrino.android_projecta28.game.GameRes;

public class TouchRect extends Actor {

	private int action;
	public static final int ACTION_NONE = 0;

	public static final int ACTION_DOWN = 1;

	public static final int ACTION_UP = 2;

	public static final int ACTION_MOVE = 3;

	public static final int ACTION_RECT = 4;

	private boolean isTouch;
	private boolean isMove;
	private boolean isSound;
	/**
	 * Holds the pointer that claimed this rect in touchesMoved. It is ID_NONE while free, and
	 * setAction frees it on NONE, UP and RECT.
	 */
	private int id;
	public static final int ID_NONE = -1;

	private int x;

	private int y;

	private int w;

	private int h;

	/**
	 * Only the image constructor fills this. paint reads slots 0 and 1, so draw needs a rect built
	 * that way.
	 */
	private ImagePlus[] imgButton;

	private float touchDownX;
	private float touchDownY;
	private float touchMoveX;
	private float touchMoveY;
	private float touchUpX;
	private float touchUpY;
	/**
	 * Origin for getMoveX/getMoveY and for speed. Set at touch down and moved to the current point
	 * by resetMoveX/resetMoveY.
	 */
	private float touchSpeedDownX;
	private float touchSpeedDownY;

	private float touchSpeedX;

	private float touchSpeedY;
	/**
	 * Frames since touch down. It is zeroed in touchesBegan and used as the divisor in
	 * setSpeedAction.
	 */
	private int speedTime;
	private int moveAction;

	public static final int MOVE_NONE = 0;

	public static final int MOVE_LEFT = 1;

	public static final int MOVE_RIGHT = 2;

	public static final int MOVE_UP = 3;

	public static final int MOVE_DOWN = 4;

	public TouchRect(int x, int y, int w, int h, boolean isSound) {
		super();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.isSound = isSound;
		this.isMove = false;
	}

	public TouchRect(int x, int y, int w, int h, boolean isSound, boolean isMove) {
		super();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.isSound = isSound;
		this.isMove = isMove;
	}

	/**
	 * With two or more images the first is the normal look and the second the pressed one, and any
	 * further images are ignored. With one image both states use it. At least one image is
	 * required.
	 */
	public TouchRect(int x, int y, int w, int h, GameRes.IMAGE... list) {
		super();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.isSound = true;
		this.isMove = false;
		imgButton = new ImagePlus[3];

		if (list.length > 1) {
			for (int a = 0; a < 2; a++) {
				imgButton[a] = new ImagePlus(list[a], x, y, 20);
			}
		} else {
			for (int a = 0; a < 2; a++) {
				imgButton[a] = new ImagePlus(list[0], x, y, 20);
			}
		}
		imgButton[0].setPosition(x, y);
		imgButton[1].setPosition(x, y);
	}

	public static void playSound() {

	}

	/**
	 * Fires once per 20 pixels of horizontal travel and moves touchDownX to the current point, so
	 * the next step is measured from there. Example: down at 100, move to 125 gives MOVE_RIGHT and
	 * touchDownX becomes 125. Vertical movement is never classified, and the result stays until
	 * resetMove or resetAction.
	 */
	private void setMoveAction() {
		boolean isleft = false;
		boolean isright = false;
		if (touchMoveX - touchDownX > 20) {
			touchDownX = touchMoveX;
			isright = true;
		}
		if (touchDownX - touchMoveX > 20) {
			touchDownX = touchMoveX;
			isleft = true;
		}

		if (isleft) {
			// 向左
			moveAction = MOVE_LEFT;
		}

		if (isright) {
			// 向右
			moveAction = MOVE_RIGHT;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);
		paint(batch);
	}

	public int getAction() {
		return action;
	}

	public int getDownX() {
		return (int) touchDownX;
	}

	public int getDownY() {
		return (int) touchDownY;
	}

	public int getMoveAction() {
		return moveAction;
	}

	public int getMoveX() {

		return (int) (touchMoveX - touchSpeedDownX);
	}

	public int getMoveY() {

		return (int) (touchMoveY - touchSpeedDownY);
	}

	/**
	 * Reading clears the value, so a second call before the next speed update returns 0.
	 */
	public int getSpeedX() {
		int _x = (int) (touchSpeedX);
		touchSpeedX = 0;
		return _x;
	}

	public int getSpeedY() {
		int _y = (int) (touchSpeedY);
		touchSpeedY = 0;
		return _y;
	}

	public int getUpX() {
		return (int) touchUpX;
	}

	public int getUpY() {
		return (int) touchUpY;
	}

	public boolean isId(int id) {
		return this.id == id;
	}

	/**
	 * Grows the rect by _w on every side. The comparisons are strict, so points on the edge miss.
	 * Example: x=10, w=50, _w=30 accepts -20 < _x < 90.
	 */
	public boolean isTouch(float _x, float _y, int _w) {
		int x1 = x - _w;
		int y1 = y - _w;
		int w1 = w + _w * 2;
		int h1 = h + _w * 2;

		return (_x > x1 && _x < x1 + w1 && _y > y1 && _y < y1 + h1);
	}

	public void paint(Batch batch) {
		switch (getAction()) {

		case TouchRect.ACTION_NONE:
		case TouchRect.ACTION_UP:
		case TouchRect.ACTION_RECT:
			imgButton[0].draw(batch, 1);
			break;
		default:
			imgButton[1].draw(batch, 1);
			break;
		}

	}

	public void reSet(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void resetAction() {
		this.isTouch = false;
		action = TouchRect.ACTION_NONE;
		moveAction = MOVE_NONE;
	}

	public void resetMove() {
		moveAction = MOVE_NONE;
	}

	public void resetMoveX() {
		touchSpeedDownX = touchMoveX;
	}

	public void resetMoveY() {
		touchSpeedDownY = touchMoveY;
	}

	public void setAction(int action) {
		this.action = action;
		switch (this.action) {
		case TouchRect.ACTION_NONE:
		case TouchRect.ACTION_UP:
		case TouchRect.ACTION_RECT: {
			id = ID_NONE;
			break;
		}
		}

	}

	/**
	 * Divides the distance from the speed origin by frames plus one, and the +1 avoids dividing by
	 * zero. Example: 60 pixels with speedTime 2 gives 20. Math.abs drops the direction.
	 */
	public void setSpeedAction() {

		touchSpeedX = Math.abs(touchSpeedDownX - touchMoveX) / (speedTime + 1);
		touchSpeedY = Math.abs(touchSpeedDownY - touchMoveY) / (speedTime + 1);

	}

	/**
	 * Only a press inside the exact rect starts a touch, and a second press is ignored while one
	 * is active.
	 */
	public void touchesBegan(float x, float y) {
		if (!isTouch && isTouch(x, y, 0)) {
			setAction(TouchRect.ACTION_DOWN);
			this.isTouch = true;
			touchDownX = x;
			touchDownY = y;
			touchSpeedDownX = x;
			touchSpeedDownY = y;
			touchSpeedX = 0;
			touchSpeedY = 0;
			speedTime = 0;
		}
	}

	/**
	 * A release outside the rect leaves isTouch set. For isMove rects that are not held, a release
	 * inside after hovering returns the action to NONE.
	 */
	public void touchesEnded(float x, float y) {
		if (isTouch) {
			if (isTouch(x, y, 0)) {
				setAction(TouchRect.ACTION_UP);
				this.isTouch = false;
				touchMoveX = x;
				touchMoveY = y;
				setSpeedAction();
				touchDownX = x;
				touchDownY = y;
				touchUpX = x;
				touchUpY = y;
				touchSpeedX = 0;
				touchSpeedY = 0;
				setMoveAction();
			}
		} else if (isMove) {
			if (getAction() != ACTION_NONE) {
				if (isTouch(x, y, 0)) {
					setAction(TouchRect.ACTION_NONE);
					this.isTouch = false;
					touchMoveX = x;
					touchMoveY = y;
					setSpeedAction();
					touchDownX = x;
					touchDownY = y;
					touchUpX = x;
					touchUpY = y;
					touchSpeedX = 0;
					touchSpeedY = 0;
					setMoveAction();
				}
			}
		}
	}

	/**
	 * A held touch inside the rect reports MOVE. In the 30-pixel margin it reports RECT and drops
	 * the touch. Further out nothing changes. Unheld isMove rects show MOVE while a pointer hovers
	 * inside and NONE in the margin. Only the claiming pointer or a free rect is accepted.
	 */
	public void touchesMoved(int id, float x, float y) {
		if (isTouch) {
			if (isTouch(x, y, 30)) {
				if (this.id == ID_NONE || this.id == id) {
					this.id = id;
					if (isTouch(x, y, 30)) {
						if (isTouch(x, y, 0)) {
							touchMoveX = x;
							touchMoveY = y;
							setAction(TouchRect.ACTION_MOVE);
							setMoveAction();
						} else {
							touchMoveX = x;
							touchMoveY = y;
							touchSpeedX = 0;
							touchSpeedY = 0;
							setSpeedAction();
							setMoveAction();
							setAction(TouchRect.ACTION_RECT);
							isTouch = false;
						}
					}
				}
			}
		} else {
			if (isMove) {
				if (isTouch(x, y, 30)) {
					if (isTouch(x, y, 0)) {
						if (this.id == ID_NONE || this.id == id) {
							this.id = id;
							setAction(TouchRect.ACTION_MOVE);
						}
					} else {
						setAction(TouchRect.ACTION_NONE);
						this.isTouch = false;
					}
				}
			}
		}
	}

	public void updateSpeedTime() {
		speedTime++;
	}

}
