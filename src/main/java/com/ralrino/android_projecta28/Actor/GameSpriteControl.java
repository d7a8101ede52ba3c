/*
 * Keeps fixed-size static pools of on-screen effects and draws them all in one batch pass:
 * floating font numbers, combo numbers, achievement popups and gold-coin spine animations. Each
 * create method reuses the first empty or inactive slot, so the pools need no removal step. A
 * finished gold coin frees its slot by switching itself off, then spawns a gold number through
 * createGoldNumber. draw is called with a batch that is not yet begun, since it begins and ends
 * the batch itself. dispose releases the achievement sprites and the gold spines.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.Util;

public class GameSpriteControl {
	/**
	 * Up to 100 of each sprite kind can be active, and when every slot is on, a new request is
	 * dropped.
	 */
	private static GameFntSprite[] fntSprites = new GameFntSprite[100];
	private static GameComboSprite[] comboSprites = new GameComboSprite[100];
	private static GameAchieveSprite[] achieveSprites = new GameAchieveSprite[100];
	static UISpine[] spineGold = new UISpine[30];

	/**
	 * Places a new sprite in the first slot that is null or whose sprite has turned off; an
	 * inactive sprite is replaced with a new object, not reset.
	 */
	public static void createAchieveSprite(int type) {
		for (int i = 0; i < comboSprites.length; i++) {
			if (achieveSprites[i] == null) {
				achieveSprites[i] = new GameAchieveSprite(type);
				break;
			}
			if (!achieveSprites[i].getOn()) {
				achieveSprites[i] = new GameAchieveSprite(type);
				break;
			}
		}

	}

	public static void createComboNumber(int type, int x, int y) {
		for (int i = 0; i < comboSprites.length; i++) {
			if (comboSprites[i] == null) {
				comboSprites[i] = new GameComboSprite(type, x, y);
				break;
			}
			if (!comboSprites[i].getOn()) {
				comboSprites[i] = new GameComboSprite(type, x, y);
				break;
			}
		}
	}

	/**
	 * Same slot search, with the hit count and value passed to the new combo sprite.
	 */
	public static void createComboNumber(int type, int hit, int value, int x, int y) {
		for (int i = 0; i < comboSprites.length; i++) {
			if (comboSprites[i] == null) {
				comboSprites[i] = new GameComboSprite(type, hit, value, x, y);
				break;
			}
			if (!comboSprites[i].getOn()) {
				comboSprites[i] = new GameComboSprite(type, hit, value, x, y);
				break;
			}
		}
	}

	/**
	 * Same slot search over the font pool; value is the text shown, such as the "+" gold string
	 * built when a coin lands.
	 */
	public static void createGoldNumber(int type, String value, int x, int y) {
		for (int i = 0; i < fntSprites.length; i++) {
			if (fntSprites[i] == null) {
				fntSprites[i] = new GameFntSprite(type, value, x, y);
				break;
			}
			if (!fntSprites[i].getOn()) {
				fntSprites[i] = new GameFntSprite(type, value, x, y);
				break;
			}
		}
	}

	/**
	 * Starts a gold coin at (x, y) in one of 30 slots. It plays "animation2" once, then on
	 * completion loops "animation" while moving to (638, 35) at 800 units per second, so a coin
	 * 500 units away at (238, 335) flies for 0.625 s. On arrival it turns off, disposes, shows
	 * "+gold" at (730, 90) and plays the pickup sound.
	 */
	public static void createSpineGold(final int gold, final int x, final int y) {
		for (int i = 0; i < spineGold.length; i++) {
			// The callbacks use this copy of the loop index, so they act on the coin's own slot
			// after the loop has ended.
			final int index = i;
			if (spineGold[i] == null) {
				spineGold[i] = new UISpine("gold");
				spineGold[i].setAnimation(0, "animation2", false);
				spineGold[i].setPosition(x, y);
				spineGold[i].setOn(true);
				spineGold[i].addListener(new AnimationStateListener() {

					@Override
					public void start(int trackIndex) {

					}

					@Override
					public void event(int trackIndex, Event event) {

					}

					@Override
					public void end(int trackIndex) {

					}

					@Override
					public void complete(int trackIndex, int loopCount) {
						spineGold[index].setAnimation(0, "animation", true);
						spineGold[index].addAction(Actions.repeat(
								1,
								Actions.sequence(Actions.moveTo(638, 35, Util.getDistanceBetweenTwoPoints(638, 35,
										x, y) / (float) 800), new RunnableAction() {
									@Override
									public void run() {
										spineGold[index].clearListeners();
										spineGold[index].setOn(false);
										spineGold[index].dispose();
										spineGold[index].clearActions();
										createGoldNumber(SubText.NUMBER_PRICE, ("+" + String.valueOf(gold)), 730, 90);
										GameAssets.getInstance().soundPlay(GameAssets.SOUND_GOLD_PICKUP, false);

									}
								})));

					}
				});
				break;
			} else {
				// A coin that has turned off is replaced by a new UISpine, set up the same way as
				// in the empty-slot branch.
				if (!spineGold[i].getOn()) {
					spineGold[i] = new UISpine("gold");
					spineGold[i].setAnimation(0, "animation2", false);
					spineGold[i].setPosition(x, y);
					spineGold[i].setOn(true);
					spineGold[i].addListener(new AnimationStateListener() {

						@Override
						public void start(int trackIndex) {

						}

						@Override
						public void event(int trackIndex, Event event) {

						}

						@Override
						public void end(int trackIndex) {

						}

						@Override
						public void complete(int trackIndex, int loopCount) {
							spineGold[index].setAnimation(0, "animation", true);
							spineGold[index].addAction(Actions.repeat(
									1,
									Actions.sequence(Actions.moveTo(638, 35, Util.getDistanceBetweenTwoPoints(638, 35,
											x, y) / 800f), new RunnableAction() {

										@Override
										public void run() {
											spineGold[index].clearListeners();
											spineGold[index].setOn(false);
											spineGold[index].dispose();
											spineGold[index].clearActions();
											createGoldNumber(SubText.NUMBER_PRICE,
													("+" + String.valueOf(gold)), 730, 90);
											GameAssets.getInstance().soundPlay(GameAssets.SOUND_GOLD_PICKUP, false);
										}
									})));
						}
					});
					break;
				}
			}

		}
	}

	/**
	 * Disposes the achievement sprites and the gold spines, and nulls only the spine slots, so the
	 * next createSpineGold builds fresh coins; the combo and font pools are left as they are.
	 */
	public static void dispose() {
		for (int i = 0; i < achieveSprites.length; i++) {
			if (achieveSprites[i] != null) {
				achieveSprites[i].dispose();
			}
		}
		for (int i = 0; i < spineGold.length; i++) {
			if (spineGold[i] != null) {
				spineGold[i].dispose();
				spineGold[i].clearActions();
				spineGold[i] = null;
			}
		}
	}

	public static void draw(Batch batch) {

		batch.begin();
		for (int i = 0; i < comboSprites.length; i++) {
			if (comboSprites[i] != null) {
				if (comboSprites[i].getOn()) {
					comboSprites[i].draw(batch);
				}
			}
		}
		for (int i = 0; i < fntSprites.length; i++) {
			if (fntSprites[i] != null) {
				if (fntSprites[i].getOn()) {
					fntSprites[i].draw(batch);
				}
			}
		}
		for (int i = 0; i < achieveSprites.length; i++) {
			if (achieveSprites[i] != null) {
				if (achieveSprites[i].getOn()) {
					achieveSprites[i].draw(batch);
				}
			}
		}
		// Gold spines are not in a stage, so they are advanced here with the frame's delta time,
		// and their move action and completion listener fire from this call.
		for (int i = 0; i < spineGold.length; i++) {
			if (spineGold[i] != null) {
				if (spineGold[i].getOn()) {
					spineGold[i].act(Gdx.graphics.getDeltaTime());
					spineGold[i].draw(batch, 1);
				}
			}
		}
		// Combo hits are drawn last, so they sit above every pooled sprite.
		GameComboSprite.drawHit(batch);

		batch.end();

	}

}
