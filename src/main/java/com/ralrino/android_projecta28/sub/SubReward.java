/*
 * Holds the reward state for a run and a pool of gem box animations. runReward makes a weighted
 * random pick of one of six reward types and adds it to a sorted list. toBag pays out the listed
 * entries as gold or money through DataHero, and reset empties the list. createSpineBox places a
 * gem spine in the pool; when its animation completes, the spine flies to a fixed point, triggers
 * the UI gem animation and switches itself off. createRes must run before createSpineBox or draw,
 * because it allocates the pool.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.tools.Util;

public class SubReward {

	/**
	 * A fixed pool of ten slots. A slot can be reused once it is null or switched off.
	 */
	static UISpine[] spineBox;//箱子

	/**
	 * Draw weights indexed by the REWARD_ constants. They total 18+6+3+4+2+1 = 34, which is the
	 * bound runReward passes to getRandomInt.
	 */
	private static int[] rewardList = { 18, 6, 3, 4, 2, 1 };
	/**
	 * Reward types won so far, kept in ascending order. Only reset empties this list.
	 */
	private static Array<Integer> rewardData = new Array<Integer>();
	public static Image[] imgReward = new Image[6];
	public static Image[] imgBoard = new Image[2];

	public static final int REWARD_GOLD_1 = 0;
	public static final int REWARD_GOLD_2 = 1;
	public static final int REWARD_GOLD_3 = 2;
	public static final int REWARD_MONEY_1 = 3;
	public static final int REWARD_MONEY_2 = 4;
	public static final int REWARD_MONEY_3 = 5;

	public static final int BOARD_DAY = 0;
	public static final int BOARD_ITEM = 1;

	public static void createRes() {
		imgReward[REWARD_GOLD_1] = new Image(
				GameAssets.getInstance().tItemSmallGold);
		imgReward[REWARD_GOLD_2] = new Image(
				GameAssets.getInstance().tItemMediumGold);
		imgReward[REWARD_GOLD_3] = new Image(
				GameAssets.getInstance().tItemMuchGold);
		imgReward[REWARD_MONEY_1] = new Image(
				GameAssets.getInstance().tItemSmallMoney);
		imgReward[REWARD_MONEY_2] = new Image(
				GameAssets.getInstance().tItemMediumMoney);
		imgReward[REWARD_MONEY_3] = new Image(
				GameAssets.getInstance().tItemMuchMoney);
		imgBoard[BOARD_DAY] = new Image(
				GameAssets.getInstance().tItemFrameWait);
		imgBoard[BOARD_ITEM] = new Image(GameAssets.getInstance().tGunFrameEquip);

		spineBox = new UISpine[10];
	}

	/**
	 * The enemy argument is not used; each call makes exactly one reward draw.
	 */
	public static void createReward(SpriteEnemy enemy) {
		runReward();
	}

	/**
	 * Fills the first slot that is null or switched off with a new gem spine at (x, y). When all
	 * ten slots are on, nothing spawns and no sound plays.
	 */
	public static void createSpineBox(final int x, final int y) {
		for (int i = 0; i < spineBox.length; i++) {
			if (spineBox[i] == null) {
				final int j = i;
				GameAssets.getInstance().soundPlay(GameAssets.SOUND_BOX, false);
				spineBox[i] = new UISpine("gem");
				spineBox[i].addListener(new AnimationState.AnimationStateListener() {

					@Override
					public void start(int track) {

					}

					@Override
					public void event(int track, Event event) {

					}

					@Override
					public void end(int track) {

					}

					@Override
					public void complete(int track, int loop) {
						
						GameAssets.getInstance().soundPlay(GameAssets.SOUND_BOXFLY, false);
						// The flight speed is 800 units per second: the duration is the distance
						// from (735, 365) to (x - 157, y + 45), divided by 800. For example, a
						// spawn at (892, 320) gives a distance of 0 and an instant move.
						spineBox[j]
								.addAction(Actions
										.repeat(1, Actions
												.sequence(
														Actions.moveTo(
																578,
																410,
																Util.getDistanceBetweenTwoPoints(
																		735,
																		365,
																		x - 157,
																		y + 45) / 800.0f),
														new RunnableAction() {

															@Override
															public void run() {
																// On arrival, switching the slot off is what lets a
																// later createSpineBox reuse it.
																LayerGameUI.getInstance()
																		.playGemAnimation();
																spineBox[j]
																		.setOn(false);
																spineBox[j]
																		.dispose();
																spineBox[j]
																		.clearActions();
															}
														})));
					}
				});
				// Both animations are non-looping, so complete fires and starts the flight.
				if (Util.getRandomInt(2) == 0) {
					spineBox[i].setAnimation(0, "front", false);
				} else {
					spineBox[i].setAnimation(0, "profile", false);
				}
				spineBox[i].setPosition(x, y);
				break;
			} else {
				// A switched-off slot is rebuilt with the same setup used for an empty one.
				if (!spineBox[i].getOn()) {
					final int j = i;
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BOX, false);
					spineBox[i] = new UISpine("gem");
					spineBox[i].addListener(new AnimationState.AnimationStateListener() {

						@Override
						public void start(int track) {

						}

						@Override
						public void event(int track, Event event) {

						}

						@Override
						public void end(int track) {

						}

						@Override
						public void complete(int track, int loop) {
							GameAssets.getInstance().soundPlay(GameAssets.SOUND_BOXFLY, false);

							spineBox[j]
									.addAction(Actions
											.repeat(1, Actions
													.sequence(
															Actions.moveTo(
																	578,
																	410,
																	Util.getDistanceBetweenTwoPoints(
																			735,
																			365,
																			x - 157,
																			y + 45) / 800.0f),
															new RunnableAction() {

																@Override
																public void run() {
																	LayerGameUI
																			.getInstance()
																			.playGemAnimation();
																	spineBox[j]
																			.setOn(false);
																	spineBox[j]
																			.dispose();
																	spineBox[j]
																			.clearActions();
																}
															})));
						}
					});
					if (Util.getRandomInt(2) == 0) {
						spineBox[i].setAnimation(0, "front", false);
					} else {
						spineBox[i].setAnimation(0, "profile", false);
					}
					spineBox[i].setPosition(x, y);
					break;
				}
			}
		}

	}

	/**
	 * Begins and ends the batch itself, so the caller must not have begun it. Live boxes advance
	 * only here, by the frame delta.
	 */
	public static void draw(Batch batch) {
		batch.begin();
		batch.setColor(1, 1, 1, 1);
		for (int i = 0; i < spineBox.length; i++) {
			if (spineBox[i] != null) {
				if (spineBox[i].getOn()) {
					spineBox[i].act(Gdx.graphics.getDeltaTime());
					spineBox[i].draw(batch, 1);
				}
			}
		}
		
		batch.end();
	}

	public static Array<Integer> getData() {
		return rewardData;
	}

	public static void reset() {
		getData().clear();
	}

	/**
	 * Walks the cumulative weights until the draw falls below the running sum. For example, a draw
	 * of 20 is not below 18 at index 0 but is below 24 at index 1, so REWARD_GOLD_2 is added.
	 */
	public static void runReward() {

		int rand = Util.getRandomInt(34);

		int add = 0;
		for (int i = 0; i < rewardList.length; i++) {
			add += rewardList[i];
			if (rand < add) {
				System.out.println("获得宝箱:" + String.valueOf(i));
				getData().add(i);
				getData().sort();
				break;
			}
		}
	}

	/**
	 * Pays 10, 50 or 100 gold for the gold types and 1, 2 or 5 money for the money types, and 100
	 * gold for any other value. The list is left as it is, so calling reset afterwards prevents
	 * paying it out twice.
	 */
	public static void toBag() {
		for (int i = 0; i < getData().size; i++) {
			switch (getData().get(i)) {
			case SubReward.REWARD_GOLD_1:
				DataHero.changeGold(10, true);
				break;
			case SubReward.REWARD_GOLD_2:
				DataHero.changeGold(50, true);
				break;
			case SubReward.REWARD_GOLD_3:
				DataHero.changeGold(100, true);
				break;
			case SubReward.REWARD_MONEY_1:
				DataHero.changeMoney(1, true);
				break;
			case SubReward.REWARD_MONEY_2:
				DataHero.changeMoney(2, true);
				break;
			case SubReward.REWARD_MONEY_3:
				DataHero.changeMoney(5, true);
				break;
			default:
				DataHero.changeGold(100, true);
				break;
			}
		}
	}

	/**
	 * Types 0 to 2 add value to gold and types 3 to 5 add it to money; any other type is ignored.
	 */
	public static void toBag(int type, int value) {

		switch (type) {
		case SubReward.REWARD_GOLD_1:
			DataHero.changeGold(value, true);
			break;
		case SubReward.REWARD_GOLD_2:
			DataHero.changeGold(value, true);
			break;
		case SubReward.REWARD_GOLD_3:
			DataHero.changeGold(value, true);
			break;
		case SubReward.REWARD_MONEY_1:
			DataHero.changeMoney(value, true);
			break;
		case SubReward.REWARD_MONEY_2:
			DataHero.changeMoney(value, true);
			break;
		case SubReward.REWARD_MONEY_3:
			DataHero.changeMoney(value, true);
			break;
		default:
			break;
		}

	}

}
