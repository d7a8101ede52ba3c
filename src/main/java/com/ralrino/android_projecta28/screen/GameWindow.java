/*
 * Builds the modal popups that the game's screens lay over a libGDX Stage: gold and diamond banks,
 * gift packs, the paid-weapon board, weapon upgrade, life refill, card flip, victory, quest,
 * reward and item-by-item display. Most create methods build a full-screen 800x480 modal Window
 * with a translucent black backdrop and often an inner board, add it to the given stage, and
 * attach gesture listeners that act on touch-up only when the release lands inside the touched
 * actor. Purchases are not settled here: buttons store the stage, popup and board in RalriNoMain's
 * pay fields and call RalriNoMain.game.notify with a key string, leaving the rest to that handler.
 * Closing handlers clear and remove their popup and, on the standard screen, choose the next
 * ScreenStandard state from map completion and wall life. The one shared instance keeps the last
 * stage, window, board, buy button and upgrade labels, so each create call overwrites what the one
 * before it left.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.Actor.GameFinishCard;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.GameItem;
import com.ralrino.android_projecta28.Actor.ShopWeaponListBoard;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.RalriNoMain.ScreenType;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.screen.ScreenStandard.STATE;
import com.ralrino.android_projecta28.sub.SubReward;
import com.ralrino.android_projecta28.sub.SubSlot;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.Util;
import com.ralrino.android_projecta28.tools.WidgetFactory;

/**
 * Reached through getInstance. Apart from the static createShopMessage, every builder writes to
 * the shared fields below, so popups opened together share the same stage, buy-button and label
 * references.
 */
public class GameWindow {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static GameWindow instance;

	/**
	 * Close button of the quest board; createQuest sets it and releaseSlot clears and nulls it
	 * when that board closes.
	 */
	private ImageButton buttonBackIcon;
	/**
	 * Reassigned by createBankGold, createBankMoney and createPayWeapon. Their listeners read this
	 * field rather than a local, so opening a second such popup changes which image an older
	 * popup's listener scales.
	 */
	private Image imgBackIcon;
	/**
	 * Price label for the next upgrade step; setUpgradeInfo removes and rebuilds it each time.
	 */
	private Label lUpgradeNum;
	/**
	 * Six upgrade percentage labels: indexes 0-2 show the current level's values and 3-5 the next
	 * level's, laid out by setUpgradeInfo as two columns of three.
	 */
	private Label[] lpper = new Label[6];
	/**
	 * Three labels that show each stat's value at level 5, the top of the upgrade table.
	 */
	private Label[] lpperMax = new Label[3];
	/**
	 * The current gift or pay popup's buy image. It has no listener of its own: the popup or board
	 * that contains it compares touch-up points against its bounds at touch time, so it must stay
	 * a direct child of that listener's actor.
	 */
	private Image btn_buy;

	/**
	 * Shows a timed notification with _text and removes itself, with no buttons. The window is
	 * modal for about 1.5 seconds plus the length of the out animation, then the RunnableAction
	 * clears it and removes it from the stage.
	 */
	public static void createShopMessage(final Stage _stage, String _text) {
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image coverBg = new Image(GameAssets.getInstance().tWindowShopPurchaseNotification);
		coverBg.setPosition(0, 0);
		popup.addActor(coverBg);

		UIFnt text = new UIFnt(SubText.SYSTEM_MESSAGE);
		text.setText(_text);
		// The text's anchor sits at the horizontal centre (400) and 65 units above the bottom,
		// over the background image.
		text.setPosition(800 / 2, 65);
		text.center();
		popup.addActor(text);

		// ActionWindow keeps one global in/out type pair. It must be set before getOut builds its
		// action, and any popup opened later can change it.
		ActionWindow.setType(ActionWindow.TYPE_RANDOW, ActionWindow.TYPE_ALPHA);
		// A moveBy of zero distance over 1.5 seconds only acts as a delay, so the message stays
		// fully visible before the out animation starts.
		popup.addAction(new SequenceAction(Actions.sequence(Actions.moveBy(
				0.0f, 0.0f, 1.5f)), ActionWindow.getOut(popup),
				new RunnableAction() {
					@Override
					public void run() {
						// Children are cleared before the popup leaves the stage, which leaves
						// nothing attached once it is detached.
						popup.clear();
						_stage.getRoot().removeActor(popup);
					}
				}));

		_stage.addActor(popup);

	}

	/**
	 * Lazy creation: the first call builds the instance and later calls return the same one.
	 */
	public static GameWindow getInstance() {
		if (instance == null) {
			instance = new GameWindow();
		}

		return instance;
	}

	/**
	 * Opens the gold shop. The three buttons only hand a key to RalriNoMain.game.notify, and the
	 * close icon runs the out animation, disposes the shared spine and font, and returns the
	 * standard screen to a play state. It also sets the shop and analytics flags and resets
	 * isNotEnough.
	 */
	public void createBankGold(final Stage _stage) {
		YouMeng.计费点触发();
		YouMeng.游戏商城未购买 = true;
		// Stays true while the bank is open; the close handler sets it back to false.
		ScreenSelectWorld.isShop = true;
		isNotEnough = false;
		// Scale in and scale out; it must be set before getIn at the board is called below.
		ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_SCALE);
		// Final because the close handler disposes this style's titleFont after the popup has been
		// removed.
		final WindowStyle wStyle = new WindowStyle();
		wStyle.titleFont = new BitmapFont();

		final Window popup = new Window("", wStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBg = new Image(GameAssets.getInstance().tScreenBlack);
		// Alpha 0.6 on the black texture dims the screen behind the modal board.
		popupBg.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBg);

		// The board shares wStyle with the popup, so disposing wStyle.titleFont on close covers
		// both windows.
		final Window board = new Window("", wStyle);
		board.setModal(true);
		board.setBounds(0, 0, 650, 410);
		board.addAction(ActionWindow.getIn(board));

		Image boardBg = new Image(GameAssets.getInstance().tCoverShopBg);
		board.addActor(boardBg);

		imgBackIcon = new Image(GameAssets.getInstance().tWindowClose);
		// The origin is centred so the 0.9 press scale shrinks the icon around its middle instead
		// of toward its corner.
		imgBackIcon.setOrigin(imgBackIcon.getWidth() / 2,
				imgBackIcon.getHeight() / 2);
		imgBackIcon.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				// Listener x and y are in the icon's local coordinates, so only a press that
				// starts over the image shrinks it.
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					imgBackIcon.setScale(0.9f, 0.9f);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The scale is restored on every release, even one outside the icon, so the icon
				// never stays shrunk after a drag-off.
				imgBackIcon.setScale(1.0f, 1.0f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// Cleanup waits in a RunnableAction after the out animation, so the board
					// stays on stage until the animation has finished.
					board.addAction(new SequenceAction(ActionWindow
							.getOut(board), new RunnableAction() {
						@Override
						public void run() {
							YouMeng.进入游戏商城未购买();
							ScreenSelectWorld.isShop = false;
							// spineShop is a field, so this disposes whichever shop spine was
							// created last. createBankMoney assigns the same field.
							spineShop.dispose();
							board.clear();
							popup.clear();
							_stage.getRoot().removeActor(popup);
							wStyle.titleFont.dispose();
							// State choice used by several close handlers: a finished map gives
							// WIN; otherwise wall life above 0 gives GAME, and 0 or less gives
							// LOSE. For example, an unfinished map with wall life 0 returns LOSE.
							if (RalriNoMain.getState() == ScreenType.STANDARD) {
								if (!DataMap.isFinish()) {
									if (DataHero.getWallLife() > 0) {
										ScreenStandard.getInstance().setState(
												STATE.GAME);
									} else {
										ScreenStandard.getInstance().setState(
												STATE.LOSE);
									}
								} else {
									ScreenStandard.getInstance().setState(
											STATE.WIN);
								}
							}
						}
					}));
				}
			}
		});
		// Top-right corner of the 650x410 board, inset 40 units from the right edge: x = 610 minus
		// the width, y = 410 minus the height.
		imgBackIcon.setPosition(610 - imgBackIcon.getWidth(), 410
				- imgBackIcon.getHeight());
		board.addActor(imgBackIcon);

		spineShop = new UISpine("shop");
		// Centre of the board shifted by (5, 8); for a 650x410 board that is (330, 213).
		spineShop.setPosition(5 + board.getWidth() / 2,
				8 + board.getHeight() / 2);
		// The "gold" animation loops. createBankMoney plays "money" on the same shop spine.
		spineShop.setAnimation(0, "gold", true);
		board.addActor(spineShop);

		final Image bankButtonRMB5 = new Image(
				GameAssets.getInstance().tBankButtonRMB2);
		// The three price buttons sit in one row at x = 60, 260 and 460, all at y = 88 on the
		// board.
		bankButtonRMB5.setPosition(60, 88);
		bankButtonRMB5.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// Darkens to 70% while pressed. Release always restores full colour, whether
					// or not the touch ends inside.
					bankButtonRMB5.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bankButtonRMB5.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// The notification handler reads payStage to know which stage the purchase
					// came from. It must be set before notify is called.
					RalriNoMain.payStage = _stage;
					RalriNoMain.game.notify(null, "金币5元");
				}
			}
		});

		final Image bankButtonRMB10 = new Image(
				GameAssets.getInstance().tBankButtonRMB4);
		bankButtonRMB10.setPosition(260, 88);
		bankButtonRMB10.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					bankButtonRMB10.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bankButtonRMB10.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.game.notify(null, "金币10元");
				}
			}
		});
		final Image bankButtonRMB20 = new Image(
				GameAssets.getInstance().tBankButtonRMB6);
		bankButtonRMB20.setPosition(460, 88);
		bankButtonRMB20.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					bankButtonRMB20.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bankButtonRMB20.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.game.notify(null, "金币20元");
				}
			}
		});
		board.addActor(bankButtonRMB5);
		board.addActor(bankButtonRMB10);
		board.addActor(bankButtonRMB20);
		popup.addActor(board);

		_stage.addActor(popup);
		// When RalriNoMain.is_dakai_qiangzhilibao is set, the createGiftTeHui popup is added after
		// this one and so sits above the bank.
		if (RalriNoMain.is_dakai_qiangzhilibao) {
			createGiftTeHui(_stage);
		}
	}

	/**
	 * Diamond counterpart of createBankGold with different textures, the "money" animation and its
	 * own notify keys. It leaves isNotEnough unchanged, and its close handler changes the screen
	 * state only if ScreenStandard is still in BANK_MONEY.
	 */
	public void createBankMoney(final Stage _stage) {
		YouMeng.计费点触发();
		YouMeng.游戏商城未购买 = true;
		ScreenSelectWorld.isShop = true;
		ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_SCALE);
		final WindowStyle wStyle = new WindowStyle();
		wStyle.titleFont = new BitmapFont();

		final Window popup = new Window("", wStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBg = new Image(GameAssets.getInstance().tScreenBlack);
		popupBg.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBg);

		final Window board = new Window("", wStyle);
		board.setModal(true);
		board.setBounds(0, 0, 650, 410);
		board.addAction(ActionWindow.getIn(board));

		Image boardBg = new Image(GameAssets.getInstance().tCoverShopBg);
		board.addActor(boardBg);

		imgBackIcon = new Image(GameAssets.getInstance().tWindowClose);
		imgBackIcon.setOrigin(imgBackIcon.getWidth() / 2,
				imgBackIcon.getHeight() / 2);
		imgBackIcon.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					imgBackIcon.setScale(0.9f, 0.9f);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				imgBackIcon.setScale(1.0f, 1.0f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// The shared ActionWindow type is set again here because another popup opened
					// since this one may have changed it before getOut runs.
					ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_SCALE);
					board.addAction(new SequenceAction(ActionWindow
							.getOut(board), new RunnableAction() {
						@Override
						public void run() {
							YouMeng.进入游戏商城未购买();
							ScreenSelectWorld.isShop = false;
							spineShop.dispose();
							board.clear();
							popup.clear();
							_stage.getRoot().removeActor(popup);
							wStyle.titleFont.dispose();
							// The extra BANK_MONEY check leaves the state alone when this bank was
							// opened from another state, such as the life-refill confirm, which is
							// already on screen.
							if (RalriNoMain.getState() == ScreenType.STANDARD
									&& ScreenStandard.getState() == STATE.BANK_MONEY) {
								if (!DataMap.isFinish()) {
									if (DataHero.getWallLife() > 0) {
										ScreenStandard.getInstance().setState(
												STATE.GAME);
									} else {
										ScreenStandard.getInstance().setState(
												STATE.LOSE);
									}
								} else {
									ScreenStandard.getInstance().setState(
											STATE.WIN);
								}
							}
						}
					}));
				}
			}
		});
		imgBackIcon.setPosition(610 - imgBackIcon.getWidth(), 410
				- imgBackIcon.getHeight());
		board.addActor(imgBackIcon);

		spineShop = new UISpine("shop");
		spineShop.setPosition(5 + board.getWidth() / 2,
				8 + board.getHeight() / 2);
		spineShop.setAnimation(0, "money", true);
		board.addActor(spineShop);

		final Image bankButtonRMB5 = new Image(
				GameAssets.getInstance().tBankButtonRMB5);
		bankButtonRMB5.setPosition(60, 88);
		bankButtonRMB5.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					bankButtonRMB5.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bankButtonRMB5.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					RalriNoMain.payStage = _stage;
					// Same flow as the gold buttons, but with the diamond purchase keys.
					RalriNoMain.game.notify(null, "充值5元");
				}
			}
		});

		final Image bankButtonRMB10 = new Image(
				GameAssets.getInstance().tBankButtonRMB10);
		bankButtonRMB10.setPosition(260, 88);
		bankButtonRMB10.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					bankButtonRMB10.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bankButtonRMB10.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.game.notify(null, "充值10元");
				}
			}
		});
		final Image bankButtonRMB20 = new Image(
				GameAssets.getInstance().tBankButtonRMB20);
		bankButtonRMB20.setPosition(460, 88);
		bankButtonRMB20.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					bankButtonRMB20.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bankButtonRMB20.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.game.notify(null, "充值20元");
				}
			}
		});
		board.addActor(bankButtonRMB5);
		board.addActor(bankButtonRMB10);
		board.addActor(bankButtonRMB20);
		popup.addActor(board);

		_stage.addActor(popup);
		// Adds the gift popup after the bank so it is drawn above it, the same order as in
		// createBankGold.
		if (RalriNoMain.is_dakai_qiangzhilibao) {
			createGiftTeHui(_stage);
		}
	}

	/**
	 * Confirm dialog for refilling wall life for 2 diamonds. "Yes" charges and refills when life
	 * is below its maximum, or opens the diamond bank if the balance is short. "No" only resumes
	 * the standard screen.
	 */
	public void createBuyLife(final Stage _stage) {
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.5f);
		popup.addActor(popupBackground);

		// Popup Border
		Image dialogueImage = new Image(
				GameAssets.getInstance().tStandardPurchaseConfirmBg);
		dialogueImage.setPosition(203, 110);
		popup.addActor(dialogueImage);

		// Text
		UIFnt text = new UIFnt(SubText.SYSTEM_MESSAGE);
		// The 2 here has to match the amount passed to isEnoughMoney and changeMoney below; the
		// text is not derived from them.
		text.setText("需要花费2钻石补满生命");
		text.center();
		text.setPosition(800 / 2, 290);
		popup.addActor(text);

		// Button Yes
		Image buttonYes = new Image(
				GameAssets.getInstance().tStandardConfirmYesButton);
		buttonYes.setOrigin(buttonYes.getWidth() / 2, buttonYes.getHeight() / 2);
		buttonYes.setPosition(290, 190);
		buttonYes.addListener(new ActorGestureListener() {

			// Unlike other buttons, touchDown has no bounds check, so every press shrinks the
			// button.
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonYes.setScale(0.9f, 0.9f);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonYes.setScale(1f, 1f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// During the tutorial game the tap is ignored and the dialog stays open.
					if (DataFile.isTutGame()) {
						return;
					}

					// With enough diamonds the popup always closes. If life is already at its
					// maximum, though, nothing is charged and the screen state is left unchanged.
					// With too few diamonds the bank opens on top and this dialog stays underneath
					// it.
					if (DataHero.isEnoughMoney(2)) {
						if (DataHero.getWallLife() < DataHero.getWallLifeMax()) {
							YouMeng.各关卡生命恢复次数(0, DataStage.getStage() + 1,
									DataStage.getMap() + 1);
							// The charge is made before the refill, after the analytics call has
							// logged the stage and map (both 1-based).
							DataHero.changeMoney(-2, true);
							DataHero.resetWallLife();
							if (RalriNoMain.getState() == ScreenType.STANDARD) {
								if (!DataMap.isFinish()) {
									if (DataHero.getWallLife() > 0) {
										ScreenStandard.getInstance().setState(
												STATE.GAME);
									} else {
										ScreenStandard.getInstance().setState(
												STATE.LOSE);
									}
								} else {
									ScreenStandard.getInstance().setState(
											STATE.WIN);
								}
							}
						}
						// Reached whenever the balance check passed, whether or not a refill
						// happened.
						popup.clear();
						_stage.getRoot().removeActor(popup);
					} else {
						createBankMoney(_stage);
					}
				}
			}
		});
		popup.addActor(buttonYes);

		// Button NO
		Image buttonNo = new Image(
				GameAssets.getInstance().tStandardConfirmNoButton);
		buttonNo.setOrigin(buttonNo.getWidth() / 2, buttonNo.getHeight() / 2);
		buttonNo.setPosition(425, 190);
		buttonNo.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonNo.setScale(0.9f, 0.9f);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonNo.setScale(1f, 1f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// Same state choice as in the bank close handlers, but nothing is spent; the
					// popup is removed afterwards.
					if (RalriNoMain.getState() == ScreenType.STANDARD) {
						if (!DataMap.isFinish()) {
							if (DataHero.getWallLife() > 0) {
								ScreenStandard.getInstance().setState(
										STATE.GAME);
							} else {
								ScreenStandard.getInstance().setState(
										STATE.LOSE);
							}
						} else {
							ScreenStandard.getInstance().setState(STATE.WIN);
						}
					}
					popup.clear();
					_stage.getRoot().removeActor(popup);
				}
			}
		});
		popup.addActor(buttonNo);

		_stage.addActor(popup);
	}

	/**
	 * Card-flip reward board. The back button, the get-all button and both text images are built
	 * here and handed to GameFinishCard. Back and get-all start hidden, and only GameFinishCard
	 * can act on them later. The window and board are kept in the shared fields.
	 */
	public void createCard(final Stage stage) {
		this.stage = stage;

		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		window = new Window("", windowStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);

		// popup background
		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		window.addActor(popupBackground);

		windowBoard = new Window("", windowStyle);
		windowBoard.setModal(true);
		// Placed at (75, 35), which centres the 650x410 board on the 800x480 screen.
		windowBoard.setBounds(75, 35, 650, 410);

		// background
		Image windowCoverBg = new Image(
				GameAssets.getInstance().tCoverShopBg);
		windowBoard.addActor(windowCoverBg);

		// Title
		Image imgCardTitle = new Image(GameAssets.getInstance().tCardTitle);
		imgCardTitle.setPosition(197, 292);
		windowBoard.addActor(imgCardTitle);

		final Image imgBack = new Image(GameAssets.getInstance().tCardBack);
		imgBack.setPosition(595, 364);
		imgBack.addListener(new ActorGestureListener() {
			// Fires on touchDown with no bounds check. It closes the board at once, without
			// animation, and moves the standard screen to WIN.
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				windowBoard.clear();
				window.clear();
				GameWindow.this.stage.getRoot().removeActor(window);
				ScreenStandard.getInstance().setState(STATE.WIN);
			}
		});

		// Created before GameFinishCard so it can be passed in. Its listener is added after,
		// because the listener needs gfc.
		final Image imgButtonGetAll = new Image(
				GameAssets.getInstance().tCardGetAllReady);
		imgButtonGetAll.setPosition(235, 12);

		Image imgCardText = new Image(GameAssets.getInstance().tCardText);
		imgCardText.setPosition(255, 90);
		windowBoard.addActor(imgCardText);

		Image imgCardTextGetAll = new Image(
				GameAssets.getInstance().tCardTextGetAll);
		imgCardTextGetAll.setVisible(false);
		imgCardTextGetAll.setPosition(72, 87);
		windowBoard.addActor(imgCardTextGetAll);

		final GameFinishCard gfc = new GameFinishCard(stage, imgBack,
				imgButtonGetAll, imgCardText, imgCardTextGetAll);
		windowBoard.addActor(gfc);

		imgButtonGetAll.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The pay handler gets the button, the card actor, the stage and the window, so it
				// can update or close them after the purchase.
				RalriNoMain.payButtonGetAll = imgButtonGetAll;
				RalriNoMain.payGfc = gfc;
				RalriNoMain.payStage = GameWindow.this.stage;
				RalriNoMain.payWindow = window;
				RalriNoMain.game.notify(null, "翻牌获取全部");
			}
		});
		imgButtonGetAll.setVisible(false);
		windowBoard.addActor(imgButtonGetAll);

		imgBack.setVisible(false);
		windowBoard.addActor(imgBack);

		// add to root actor
		window.addActor(windowBoard);
		this.stage.addActor(window);
	}

	// Spine
	private UISpine spineShop;

	/**
	 * Victory sequence: it turns off touch firing, plays the victory spine (ani1 once, then ani2
	 * looping) with the finish music, and after a 2-second delay removes itself and moves the
	 * standard screen to REWARD.
	 */
	public void createContinue(Stage stage) {
		GameGun.setTouchFire(false);
		this.stage = stage;

		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		window = new Window("", windowStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);

		// popup background
		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		window.addActor(popupBackground);

		windowBoard = new Window("", windowStyle);
		// The inner board is not modal and covers the whole screen, so touches pass through it to
		// the modal outer window.
		windowBoard.setModal(false);
		windowBoard.setBounds(0, 0, 800, 480);

		// victory animation
		final UISpine spineVictory = new UISpine("victory");
		spineVictory.setAnimation(0, "ani1", false);
		// The looping ani2 is queued on track 0 to start as soon as ani1 ends (delay 0).
		spineVictory.addAnimation(0, "ani2", true, 0.0F);
		spineVictory.setPosition(800 / 2, 480 / 2);
		windowBoard.addActor(spineVictory);

		windowBoard.addAction(new SequenceAction(Actions.delay(2.0F),
				new RunnableAction() {
					@Override
					public void run() {
						// The spine is disposed before its parents are cleared, and music is
						// paused before the sound effect so the two do not overlap.
						spineVictory.dispose();
						windowBoard.clear();
						window.clear();
						GameWindow.this.stage.getRoot().removeActor(window);
						GameAssets.getInstance().musicPause();
						GameAssets.getInstance().soundPlay(
								GameAssets.SOUND_TOUCHTC, false);
						ScreenStandard.getInstance().setState(STATE.REWARD);
					}
				}));

		// add to root actor
		window.addActor(windowBoard);
		this.stage.addActor(window);

		GameAssets.getInstance().musicPlay(GameAssets.MUSIC_FINISH);
	}

	/**
	 * Defense gift pack: a picture, a close button and btn_buy. Buying is detected by the popup's
	 * own touch-up listener, which sends the gift's notify key with the stage and popup stored for
	 * the pay handler.
	 */
	public void createDefense(final Stage _stage) {
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBackground);

		Image imgGiftDefense = new Image(
				GameAssets.getInstance().tShopGiftDefense);
		imgGiftDefense
				.setPosition(800 / 2, 480 / 2, Align.center);
		popup.addActor(imgGiftDefense);

		// Builds a fresh btn_buy and removes the previous one from whatever parent it had.
		resetBtn();
		btn_buy.setPosition(310, 42);
		popup.addActor(btn_buy);

		// Button Close
		Image buttonClose = new Image(
				GameAssets.getInstance().tWindowGiftClose);
		buttonClose.setPosition(85, 408);
		buttonClose.addListener(new ActorGestureListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					popup.clear();
					_stage.getRoot().removeActor(popup);
				}
			}
		});
		popup.addActor(buttonClose);

		_stage.addActor(popup);
		// btn_buy is a direct child of popup, so the popup's local touch coordinates can be
		// compared directly with btn_buy's x, y, width and height. A release on the close button
		// also reaches this listener but falls outside those bounds.
		popup.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > btn_buy.getX()
						&& x < btn_buy.getX() + btn_buy.getWidth()
						&& y > btn_buy.getY()
						&& y < btn_buy.getY() + btn_buy.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.payWindow = popup;

					RalriNoMain.game.notify(null, "终极防御大礼包");
				}
			}
		});
	}

	/**
	 * 金币、钻石不足面板
	 */
	public void createGMNotEnough(Stage _stage) {
		// Full-width banner 110 units up. It becomes opaque at once, stays 0.5 seconds, fades out
		// over 1 second and then removes itself. repeat(1) runs the sequence only once.
		Image imgGMNotEnough = new Image(
				GameAssets.getInstance().tGMNotEnough);
		imgGMNotEnough.setPosition(0, 110);
		imgGMNotEnough.addAction(Actions.repeat(1, Actions.sequence(
				Actions.alpha(1, 0f), Actions.alpha(1, 0.5f),
				Actions.alpha(0, 1f), new RunnableAction() {
					@Override
					public void run() {
						_stage.getRoot().removeActor(imgGMNotEnough);
					}
				})));
		_stage.addActor(imgGMNotEnough);
	}

	/**
	 * Free starter gift. The button grants 3000 gold and 5 diamonds directly, with no notify call,
	 * records the gift in DataFile and moves to PAY_WEAPON. There is no stage parameter, so the
	 * shared stage field must already have been set by an earlier create call or setStage.
	 */
	public void createGift() {
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBackground);

		final Window board = new Window("", windowStyle);
		board.setModal(true);
		board.setBounds(158, 79, 483, 321);
		Image dialogueImage = new Image(GameAssets.getInstance().tShopGiftNew);
		board.addActor(dialogueImage);

		// Button Buy
		Image buttonBuy = new Image(GameAssets.getInstance().tBtnGet);
		buttonBuy.setOrigin(buttonBuy.getWidth() / 2, buttonBuy.getHeight() / 2);
		// Align.center positions the button's centre: x is the middle of the dialogue image, and y
		// places the bottom edge 7 units above the board's base.
		buttonBuy.setPosition(dialogueImage.getWidth() / 2,
				7 + buttonBuy.getHeight() / 2, Align.center);
		buttonBuy.addListener(new ActorGestureListener() {

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					buttonBuy.setScale(0.9f, 0.9f);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonBuy.setScale(1f, 1f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// indexShow is the cursor used by createShow and createShowNoEffect, so
					// resetting it makes any item display that follows start at entry 0.
					indexShow = 0;

					DataHero.changeGold(3000, true);
					DataHero.changeMoney(5, true);

					DataFile.setTeachGift();
					board.clear();
					popup.clear();
					stage.getRoot().removeActor(popup);
					ScreenStandard.getInstance().setState(STATE.PAY_WEAPON);
				}
			}

		});
		board.addActor(buttonBuy);
		popup.addActor(board);

		stage.addActor(popup);
	}

	/**
	 * Discount gift pack shown over a bank when RalriNoMain.is_dakai_qiangzhilibao is set. It
	 * marks the shop open, and the close button marks it shut. Buying works as in createDefense,
	 * through the popup's touch-up listener and the gift's notify key.
	 */
	public void createGiftTeHui(final Stage _stage) {
		ScreenSelectWorld.isShop = true;

		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBackground);

		Image imgGiftTehui = new Image(GameAssets.getInstance().tShopGiftTehui);
		imgGiftTehui.setPosition(800 / 2, 480 / 2, Align.center);
		popup.addActor(imgGiftTehui);

		resetBtn();
		// Higher than in createDefense (81 rather than 42), to match this gift image's layout.
		btn_buy.setPosition(310, 81);
		popup.addActor(btn_buy);

		// Button Close
		Image buttonClose = new Image(
				GameAssets.getInstance().tWindowGiftClose);
		buttonClose.setPosition(171, 350);
		buttonClose.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					ScreenSelectWorld.isShop = false;
					popup.clear();
					_stage.getRoot().removeActor(popup);
				}
			}
		});
		popup.addActor(buttonClose);

		_stage.addActor(popup);
		popup.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > btn_buy.getX()
						&& x < btn_buy.getX() + btn_buy.getWidth()
						&& y > btn_buy.getY()
						&& y < btn_buy.getY() + btn_buy.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.payWindow = popup;

					RalriNoMain.game.notify(null, "特惠礼包");
				}
			}
		});
	}

	/**
	 * Starter gift board for tier index, which selects entries from tShopGiftTitle and
	 * tShopGiftXinshou. Index 0, 1 and 2 each send their own notify key; any other index that the
	 * arrays can hold opens the board, but its buy area does nothing. It uses the shared stage
	 * field.
	 */
	public void createGiftXinshou(final int index) {
		YouMeng.计费点触发();
		YouMeng.新手大礼包未购买 = true;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBackground);

		// Board
		final Window board = new Window("", windowStyle);
		board.setModal(true);
		board.setBounds(75, 35, 650, 410);

		// background
		Image boardBg = new Image(GameAssets.getInstance().tCoverShopBg);
		board.addActor(boardBg);

		Image imgTitleBoard = new Image(
				GameAssets.getInstance().tShopGiftTitleBoard);
		// The title board and the tier title share the same centre (half the board width, 340).
		// The title is added later, so it draws on top.
		imgTitleBoard.setPosition(board.getWidth() / 2, 340, Align.center);
		board.addActor(imgTitleBoard);

		System.out.println("index" + index);
		Image imgGiftTitle = new Image(
				GameAssets.getInstance().tShopGiftTitle[index]);
		imgGiftTitle.setPosition(board.getWidth() / 2, 340, Align.center);
		Image imgGiftXinshou = new Image(
				GameAssets.getInstance().tShopGiftXinshou[index]);
		imgGiftXinshou.setPosition(board.getWidth() / 2 - 8, 215,
				Align.center);
		board.addActor(imgGiftTitle);
		board.addActor(imgGiftXinshou);

		resetBtn();
		btn_buy.setOrigin(btn_buy.getWidth() / 2, btn_buy.getHeight() / 2);
		btn_buy.setPosition(235, 13);
		board.addActor(btn_buy);

		final Image buttonClose = new Image(
				GameAssets.getInstance().tWindowGiftClose);
		buttonClose.setOrigin(buttonClose.getWidth() / 2,
				buttonClose.getHeight() / 2);
		buttonClose.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					buttonClose.setScale(0.9f, 0.9f);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonClose.setScale(1f, 1f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					YouMeng.进入新手大礼包未购买();
					board.clear();
					popup.clear();
					stage.getRoot().removeActor(popup);
				}
			}
		});
		// 20 units from the left and 400 units up from the bottom, minus its height, so its top
		// edge is 10 units below the board's top.
		buttonClose.setPosition(20, 400 - buttonClose.getHeight());
		board.addActor(buttonClose);

		// Buy area: gift picture or buy button
		board.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Buy area in board coordinates: either the rectangle starting at (60, 72) sized
				// by RalriNoMain.is_xdlb_fanwei_x and is_xdlb_fanwei_y, or btn_buy's bounds.
				if ((x > 60 && x < 60 + RalriNoMain.is_xdlb_fanwei_x
						&& y > 72 && y < 72 + RalriNoMain.is_xdlb_fanwei_y)
						|| (x > btn_buy.getX()
								&& x < btn_buy.getX() + btn_buy.getWidth()
								&& y > btn_buy.getY() && y < btn_buy.getY()
								+ btn_buy.getHeight())) {
					// The pay handler receives the stage, the popup and the board, so it can take
					// down both windows after the purchase.
					indexShow = 0;
					RalriNoMain.payStage = stage;
					RalriNoMain.payWindow = popup;
					RalriNoMain.payBoard = board;
					switch (index) {
					case 0:
						RalriNoMain.game.notify(null, "礼包1角");
						break;
					case 1:
						RalriNoMain.game.notify(null, "礼包1元");
						break;
					case 2:
						RalriNoMain.game.notify(null, "礼包5元");
						break;
					default:
						break;
					}
				}
			}
		});

		popup.addActor(board);
		stage.addActor(popup);

	}

	/**
	 * Golden-gun purchase board. With animation true it scales in with a pop, 0 to 1.1 over 0.5 s
	 * and then to 1 over 0.15 s, and closes through the out animation; with false it opens and
	 * closes at once. Buying goes through the board's touch-up listener and a notify call. Closing
	 * from the standard screen, outside MAIN, also sends the game to SELECT_STAGE.
	 */
	public void createPayWeapon(final Stage _stage, final boolean animation) {
		YouMeng.计费点触发();
		ScreenSelectWorld.isShop = true;
		// Scale in and slide-right out. The close handler sets the same pair again before getOut.
		ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_RIGHT);
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		window = new Window("", windowStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);

		// popup background
		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		window.addActor(popupBackground);

		windowBoard = new Window("", windowStyle);
		windowBoard.setModal(true);
		windowBoard.setBounds(30, 26, 740, 427);

		// background
		Image windowCoverBg = new Image(
				GameAssets.getInstance().tWindowPayWeaponBoard);
		windowBoard.addActor(windowCoverBg);
		// The origin must be centred before the scale actions run, or the pop would grow from the
		// bottom-left corner.
		windowBoard.setOrigin(windowBoard.getWidth() / 2,
				windowBoard.getHeight() / 2);
		if (animation) {
			windowBoard.addAction(ActionWindow.getIn(windowBoard));
			windowBoard.addAction(Actions.repeat(1, Actions.sequence(
					Actions.scaleTo(0, 0, 0),
					Actions.scaleTo(1.1f, 1.1f, 0.5f),
					Actions.scaleTo(1, 1, 0.15f))));
		}

		resetBtn();
		// Its parent, windowBoard, is the actor the buy listener is attached to, so the bounds
		// check works in the board's coordinates.
		btn_buy.setPosition(297, 13);
		windowBoard.addActor(btn_buy);

		// Back button
		imgBackIcon = new Image(GameAssets.getInstance().tWindowGiftClose);
		imgBackIcon.setOrigin(imgBackIcon.getWidth() / 2,
				imgBackIcon.getHeight() / 2);
		imgBackIcon.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					imgBackIcon.setScale(0.9f, 0.9f);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				imgBackIcon.setScale(1f, 1f);
				ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_RIGHT);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// Listeners are removed first, so a second tap during the out animation cannot
					// queue another close.
					imgBackIcon.clearListeners();
					ScreenSelectWorld.isShop = false;
					if (animation) {

						windowBoard.addAction(new SequenceAction(ActionWindow
								.getOut(windowBoard), new RunnableAction() {
							@Override
							public void run() {
								// The standard screen's state is reset to GAME before the game
								// switches to SELECT_STAGE. When the state is MAIN, the board is
								// only removed.
								if (RalriNoMain.getState() == ScreenType.STANDARD
										&& ScreenStandard.getState() != STATE.MAIN) {
									ScreenStandard.getInstance().setState(
											STATE.GAME);
									RalriNoMain.game
											.setState(ScreenType.SELECT_STAGE);
								}
								windowBoard.clear();
								window.clear();
								_stage.getRoot().removeActor(window);
							}
						}));
					} else {
						if (RalriNoMain.getState() == ScreenType.STANDARD
								&& ScreenStandard.getState() != STATE.MAIN) {
							ScreenStandard.getInstance().setState(STATE.GAME);
							RalriNoMain.game.setState(ScreenType.SELECT_STAGE);
						}
						windowBoard.clear();
						window.clear();
						_stage.getRoot().removeActor(window);

					}

				}
			}
		});

		// x = 84 minus the width, y = 405 minus the height, which places the icon's top edge at
		// 405 in board coordinates.
		imgBackIcon.setPosition(84 - imgBackIcon.getWidth(), 151
				+ (254 - imgBackIcon.getHeight()));
		windowBoard.addActor(imgBackIcon);

		// add to root actor
		window.addActor(windowBoard);
		_stage.addActor(window);
		// Buying is detected on the board's listener (btn_buy's parent, so both use the same
		// coordinates) by comparing the touch-up point with btn_buy's bounds.
		ActorGestureListener motionListener = new ActorGestureListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > btn_buy.getX()
						&& x < btn_buy.getX() + btn_buy.getWidth()
						&& y > btn_buy.getY()
						&& y < btn_buy.getY() + btn_buy.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.payWindow = window;
					RalriNoMain.payBoard = windowBoard;
					RalriNoMain.game.notify(null, "购买黄金枪");
				}
			}
		};
		windowBoard.addListener(motionListener);
	}

	/**
	 * Quest board whose background is loaded from an image file. Closing plays the out animation,
	 * removes the window and releases slot resources through releaseSlot. On the standard screen
	 * it resumes GAME; elsewhere it clears ScreenSelectWorld.isQuest.
	 */
	public void createQuest(final Stage stage) {
		ActionWindow.setType(ActionWindow.TYPE_RIGHT, ActionWindow.TYPE_ALPHA);
		this.stage = stage;

		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		window = new Window("", windowStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);

		// popup background
		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		window.addActor(popupBackground);

		windowBoard = new Window("", windowStyle);
		windowBoard.setModal(false);
		windowBoard.setBounds(188, 61, 425, 358);
		windowBoard.addAction(ActionWindow.getIn(windowBoard));

		// background
		Image bg = new Image(Util.loadImage("temp/quest/QuestMainBg.png")
				.getTexture());
		buttonBackIcon = new ImageButton(GameRes.getImageButtonRes(
				"temp/slot/btnCloseWait.png"),
				GameRes.getTextureRegionDrawable(51, 51, Color.RED));
		buttonBackIcon.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					windowBoard.addAction(new SequenceAction(ActionWindow
							.getOut(windowBoard), new RunnableAction() {
						public void run() {
							windowBoard.clear();
							window.clear();
							GameWindow.this.stage.getRoot().removeActor(window);
							// Must run once per board: releaseSlot nulls buttonBackIcon, so a
							// second call would have no button to clear.
							releaseSlot();
							if (RalriNoMain.getState() == ScreenType.STANDARD) {
								ScreenStandard.getInstance().setState(
										STATE.GAME);
							} else {
								ScreenSelectWorld.isQuest = false;
							}
						}
					}));
				}
			}
		});
		buttonBackIcon.setPosition(373, 287);
		windowBoard.addActor(bg);
		windowBoard.addActor(buttonBackIcon);
		window.addActor(windowBoard);
		this.stage.addActor(window);

	}

	/**
	 * Reward chest: the rewards in SubReward.getData go into a 3-column, 2-row grid. The confirm
	 * button moves them into the bag, closes the board and moves the standard screen to CARD.
	 */
	public void createReward(final Stage stage) {
		ActionWindow.setType(ActionWindow.TYPE_DOWN, ActionWindow.TYPE_ALPHA);
		this.stage = stage;

		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		window = new Window("", windowStyle);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);

		// popup background
		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		window.addActor(popupBackground);

		windowBoard = new Window("", windowStyle);
		windowBoard.setModal(true);
		windowBoard.setBounds(0, 0, 557, 411);
		windowBoard.addAction(ActionWindow.getIn(windowBoard));

		Image bg = new Image(GameAssets.getInstance().tWindowItemChestBg);

		ImageButton button = WidgetFactory.makeImageButton(
				GameAssets.getInstance().tDayBonusBtnWait,
				GameAssets.getInstance().tDayBonusBtnPress);
		button.setPosition(222, 21);
		button.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					windowBoard.addAction(new SequenceAction(ActionWindow
							.getOut(windowBoard), new RunnableAction() {
						public void run() {
							SubReward.toBag();
							windowBoard.clear();
							window.clear();
							GameWindow.this.stage.getRoot().removeActor(window);
							ScreenStandard.getInstance().setState(STATE.CARD);
						}
					}));
				}
			}
		});
		windowBoard.addActor(bg);
		windowBoard.addActor(button);

		Window gridWindow = new Window("", windowStyle);
		gridWindow.setModal(false);
		gridWindow.setBounds(106, 112, 340, 170);

		Table actorTable = new Table();

		Image[] black = new Image[6];
		// Sized by the reward count, while the loop always fills 6 cells. Only the first 6 rewards
		// are shown, and the extra cells get placeholders.
		GameItem[] item = new GameItem[SubReward.getData().size];

		for (int i = 0; i < 6; i++) {

			if (i < item.length) {
				// Each reward entry is converted to text and parsed as an int item id.
				item[i] = new GameItem(Integer.parseInt(SubReward.getData()
						.get(i).toString()));
				actorTable.add(item[i]);
			} else {
				// Empty cells get a fully transparent 75x70 image so the grid keeps its shape. For
				// example, 4 rewards give items 0-2 on the first row and item 3 plus two blanks on
				// the second.
				black[i] = new Image(GameAssets.getInstance().tBlack60_60);
				black[i].setSize(75, 70);
				black[i].setColor(1, 1, 1, 0);
				actorTable.add(black[i]);
			}
			// Starts a new row after the third cell, giving two rows of three.
			if (i == 2) {
				actorTable.row();
			}
		}

		ScrollPane scrollPane = new ScrollPane(actorTable,
				new ScrollPaneStyle());
		scrollPane.setBounds(0, 0, 340, 170);
		// The first argument is the x axis and the second the y axis: horizontal scrolling stays
		// on and vertical scrolling is off.
		scrollPane.setScrollingDisabled(false, true);
		gridWindow.addActor(scrollPane);
		windowBoard.addActor(gridWindow);

		window.addActor(windowBoard);

		this.stage.addActor(window);

	}

	/**
	 * Shows _item[indexShow] in a small animated popup. Each confirm plays the out animation and
	 * then either advances indexShow and rebuilds for the next entry, or resets it to 0 after the
	 * last. Each row is {type, amount}. For {{0,300},{7,1}}: the first popup shows type 0 with
	 * "300"; confirm sets indexShow to 1 and shows type 7 without a count; confirm again sets it
	 * back to 0. _item must be non-empty and indexShow in range.
	 */
	public void createShow(final Stage _stage, final int[][] _item) {
		ActionWindow.setType(ActionWindow.TYPE_SCALE, ActionWindow.TYPE_ALPHA);
		final Image backPicture = new Image(
				GameAssets.getInstance().tScreenBlack);
		backPicture.setColor(1, 1, 1, 0.5f);
		// The dimming image goes straight on the stage, separate from the popup, so every exit
		// path removes it explicitly.
		_stage.addActor(backPicture);
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(270, 100, 258, 279);
		popup.addAction(ActionWindow.getIn(popup));

		popup.addActor(new Image(GameAssets.getInstance().tGetBg));

		Image imageTitle = new Image(GameAssets.getInstance().tDayConfirmTitle);
		imageTitle.setPosition(67, 192);
		popup.addActor(imageTitle);

		Image frameImage = new Image(GameAssets.getInstance().tItemFrameWait);
		frameImage.setPosition(91, 93);
		popup.addActor(frameImage);

		final ImageButton buttonNext = WidgetFactory.makeImageButton(
				GameAssets.getInstance().tDayBtnConfirmWait,
				GameAssets.getInstance().tDayBtnConfirmPress);
		buttonNext.setPosition(72, 32);
		buttonNext.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BUTTON,
							false);
					// Listeners are dropped at once, so a second tap during the out animation
					// cannot advance indexShow twice.
					buttonNext.clearListeners();
					popup.addAction(new SequenceAction(ActionWindow
							.getOut(popup), new RunnableAction() {
						@Override
						public void run() {
							if (indexShow + 1 < _item.length) {
								indexShow++;
								popup.clear();
								_stage.getRoot().removeActor(backPicture);
								_stage.getRoot().removeActor(popup);
								createShow(_stage, _item);
							} else {
								popup.clear();
								_stage.getRoot().removeActor(backPicture);
								_stage.getRoot().removeActor(popup);
								indexShow = 0;
							}
						}
					}));

				}
			}

		});

		popup.addActor(buttonNext);

		GameItem item;
		// Types 0 to 5 are built with their amount as a text label. Any other type is built from
		// its id alone, and the amount column is ignored.
		switch (_item[indexShow][0]) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			item = new GameItem(_item[indexShow][0],
					String.valueOf(_item[indexShow][1]));
			break;
		default:
			item = new GameItem(_item[indexShow][0]);
			break;
		}

		item.setPosition(91, 93);
		popup.addActor(item);
		_stage.addActor(popup);
	}

	/**
	 * Same step-through display as createShow, but with no in/out animation: confirm advances and
	 * rebuilds, or resets indexShow, at once. It leaves the shared ActionWindow type untouched.
	 */
	public void createShowNoEffect(final Stage _stage, final int[][] _item) {
		final Image backPicture = new Image(
				GameAssets.getInstance().tScreenBlack);
		backPicture.setColor(1, 1, 1, 0.5f);
		_stage.addActor(backPicture);
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(270, 100, 258, 279);

		popup.addActor(new Image(GameAssets.getInstance().tGetBg));

		Image imageTitle = new Image(GameAssets.getInstance().tDayConfirmTitle);
		imageTitle.setPosition(67, 192);
		popup.addActor(imageTitle);

		Image frameImage = new Image(GameAssets.getInstance().tItemFrameWait);
		frameImage.setPosition(91, 93);
		popup.addActor(frameImage);

		final ImageButton buttonNext = WidgetFactory.makeImageButton(
				GameAssets.getInstance().tDayBtnConfirmWait,
				GameAssets.getInstance().tDayBtnConfirmPress);
		buttonNext.setPosition(72, 32);
		buttonNext.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BUTTON,
							false);
					buttonNext.clearListeners();
					if (indexShow + 1 < _item.length) {
						indexShow++;
						popup.clear();
						_stage.getRoot().removeActor(backPicture);
						_stage.getRoot().removeActor(popup);
						createShowNoEffect(_stage, _item);
					} else {
						indexShow = 0;
						popup.clear();
						_stage.getRoot().removeActor(backPicture);
						_stage.getRoot().removeActor(popup);
					}

				}
			}

		});
		popup.addActor(buttonNext);

		GameItem item;
		switch (_item[indexShow][0]) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			item = new GameItem(_item[indexShow][0],
					String.valueOf(_item[indexShow][1]));
			break;
		default:
			item = new GameItem(_item[indexShow][0]);
			break;
		}

		item.setPosition(91, 93);
		popup.addActor(item);
		_stage.addActor(popup);
	}

	/**
	 * Weapon upgrade board for weapon _index. It shows level-5 values, the current and next
	 * percentages, and the next price. The normal button raises the level by one when
	 * DataGame.isUpgradeBuy allows it, and otherwise opens the bank that matches that step's
	 * currency. The ultra button requests a paid full upgrade through notify. The pay fields are
	 * set when the board opens as well as when the ultra button is used.
	 */
	public void createUpgradeWeapon(final Stage _stage, final int _index,
			final ShopWeaponListBoard[] b) {
		// The close and success handlers remove the popup through this shared field, so it must
		// point to _stage.
		stage = _stage;
		WindowStyle windowStyle = new WindowStyle();
		windowStyle.titleFont = new BitmapFont();
		final Window popup = new Window("", windowStyle);
		popup.setModal(true);
		popup.setBounds(0, 0, 800, 480);

		Image popupBackground = new Image(
				GameAssets.getInstance().tScreenBlack);
		popupBackground.setColor(1, 1, 1, 0.6f);
		popup.addActor(popupBackground);

		// Board
		final Window board = new Window("", windowStyle);
		board.setModal(true);
		board.setBounds(35, 26, 730, 428);

		// background
		Image decorationImage = new Image(
				GameAssets.getInstance().tShopUnlockBg);
		board.addActor(decorationImage);

		for (int i = 0; i < lpperMax.length; i++) {
			// Column 5 is the level-5 value of stat row i; the ultra purchase shows these as its
			// targets.
			String percent = DataGame.per[i][5] + "%";
			lpperMax[i] = WidgetFactory.makeLabel(
					GameAssets.getInstance().bitmapFont[SubText.UPGRADE_PER],
					percent);
			lpperMax[i].setText(percent);
			// Rows are 47 units apart, at y = 149, 102 and 55.
			lpperMax[i].setPosition(423, 149 - (i * 47));
			lpperMax[i].setColor(Color.YELLOW);
			board.addActor(lpperMax[i]);
		}

		// Runs after the level-5 labels are added, so the current-level labels are drawn above
		// them.
		setUpgradeInfo(_index, board);

		Image upgradeTitle = new Image(
				GameAssets.getInstance().tShopUpgradeGoumai);
		upgradeTitle.setPosition(625, 115, Align.right);
		board.addActor(upgradeTitle);

		Image upgradeMax = new Image(GameAssets.getInstance().tShopUnlockYuan);
		upgradeMax.setPosition(685, 115, Align.right);
		board.addActor(upgradeMax);

		// Price for step 5, shown next to the ultra button.
		String maxPrice = DataGame.getUpgradePay(_index, 5) + "";
		Label lUpgradeMax = WidgetFactory
				.makeLabel(
						GameAssets.getInstance().bitmapFont[SubText.NUMBER_GOLD],
						maxPrice);
		lUpgradeMax.setText(maxPrice);
		lUpgradeMax.setPosition(633, 122);
		board.addActor(lUpgradeMax);

		final Image buttonUpgradeNormal = new Image(
				GameAssets.getInstance().tShopUnlockButtonNormalReady);
		buttonUpgradeNormal.setPosition(580, 200);

		final Image buttonUpgradeUltra = new Image(
				GameAssets.getInstance().tShopUnlockButtonUltraReady);
		buttonUpgradeUltra.setPosition(580, 25);

		Image weaponImage = new Image(
				GameAssets.getInstance().tShopWeaponBig[_index]);
		weaponImage.setPosition(180 - weaponImage.getWidth() / 2, 185
				- weaponImage.getHeight() / 2);
		weaponImage.setOrigin(weaponImage.getWidth() / 2,
				weaponImage.getHeight() / 2);
		weaponImage.setScale(0.8f);
		board.addActor(weaponImage);

		// Button Upgrade
		buttonUpgradeNormal.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					buttonUpgradeNormal.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonUpgradeNormal.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					// The check uses the current level. On success the level is increased first,
					// so the later calls that read getWeapon_level already see the new value.
					if (DataGame.isUpgradeBuy(_index,
							DataGame.getWeapon_level(_index), true)) {
						GameAssets.getInstance().soundPlay(
								GameAssets.SOUND_BTNFLAP, false);
						DataGame.setWeapon_level(_index,
								DataGame.getWeapon_level(_index) + 1, true);
						ScreenShop.getWeapon().playEffect();
						YouMeng.升级武器(_index, DataGame.getWeapon_level(_index));
						ScreenShop.getWeapon().changeStar(_index);
						ScreenShop.getWeapon().resetBar(_index);
						// At level 5 or above the board closes. Otherwise setUpgradeInfo rebuilds
						// the price and percentages for the next step on the same board.
						if (DataGame.getWeapon_level(_index) >= 5) {
							board.clear();
							popup.clear();
							stage.getRoot().removeActor(popup);
						} else {
							setUpgradeInfo(_index, board);
						}
					} else {
						// Pay type 0 opens the gold bank and 1 the diamond bank, using the type of
						// the step that could not be bought. Any other type does nothing.
						switch (DataGame.getUpgradePayType(_index,
								DataGame.getWeapon_level(_index))) {
						case 0:
							getInstance().createBankGold(_stage);
							break;
						case 1:
							getInstance().createBankMoney(_stage);
							break;
						default:
							break;
						}
					}
				}
			}
		});

		board.addActor(buttonUpgradeNormal);

		buttonUpgradeUltra.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					buttonUpgradeUltra.setColor(0.7f, 0.7f, 0.7f, 1);
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonUpgradeUltra.setColor(1, 1, 1, 1);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					RalriNoMain.payStage = _stage;
					RalriNoMain.payWindow = popup;
					RalriNoMain.payBoard = board;
					RalriNoMain.game.notify(null, "一键升满");
				}
			}
		});
		board.addActor(buttonUpgradeUltra);

		// Button Close
		final Image buttonClose = new Image(
				GameAssets.getInstance().tWindowClose);
		buttonClose.setOrigin(buttonClose.getWidth() / 2,
				buttonClose.getHeight() / 2);
		buttonClose.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0
						&& y < event.getListenerActor().getHeight()) {
					buttonClose.setScale(0.9f, 0.9f);
				}

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonClose.setScale(1f, 1f);
				Actor actor = event.getListenerActor();
				if (x > 0 && x < actor.getWidth() && y > 0
						&& y < actor.getHeight()) {
					YouMeng.升级武器关闭次数(_index);
					board.clear();
					popup.clear();
					stage.getRoot().removeActor(popup);

				}
			}
		});
		// Top-right of the 730-wide board, 5 units below its top edge (423 rather than 428).
		buttonClose.setPosition(730 - buttonClose.getWidth(),
				423 - buttonClose.getHeight());
		board.addActor(buttonClose);

		// Board add to popup
		popup.addActor(board);

		stage.addActor(popup);
		// Stored as soon as the board opens, so the pay handler can reach this popup even when the
		// ultra button is never pressed.
		RalriNoMain.payStage = stage;
		RalriNoMain.payWindow = popup;
		RalriNoMain.payBoard = board;

	}

	/**
	 * Returns whichever stage the last builder or setStage stored, not necessarily the one on
	 * screen.
	 */
	public Stage getStage() {
		return stage;
	}

	public Window getWindowBoard() {
		return windowBoard;
	}

	/**
	 * Lets callers set the stage before createGift or createGiftXinshou, which have no stage
	 * parameter and read this field.
	 */
	public void setStage(Stage stage) {
		this.stage = stage;
	}

	/**
	 * Frees the slot resources and drops the quest close button. Call it only while buttonBackIcon
	 * is set, since it clears the button without a null check.
	 */
	private void releaseSlot() {
		SubSlot.releaseRes();
		buttonBackIcon.clear();
		buttonBackIcon = null;
	}

	/**
	 * Detaches and discards the old buy image, then creates a new one: DataFile.buy_icon equal to
	 * 1 selects tBtnGet, any other value tBtnBuy. The new image has no listeners, so callers must
	 * add it to the actor whose listener checks its bounds.
	 */
	private void resetBtn() {
		if (null != btn_buy) {
			btn_buy.remove();
			btn_buy = null;
		}

		if (DataFile.buy_icon == 1) {
			btn_buy = new Image(GameAssets.getInstance().tBtnGet);
		} else {
			btn_buy = new Image(GameAssets.getInstance().tBtnBuy);
		}
	}

	/**
	 * Last stage given to a builder or setStage. Handlers in createCard, createContinue,
	 * createQuest, createReward and createUpgradeWeapon read it when they fire, not when they were
	 * created.
	 */
	private Stage stage;

	/**
	 * window and windowBoard belong to whichever of createCard, createContinue, createPayWeapon,
	 * createQuest or createReward ran last. getWindowBoard exposes that board.
	 */
	private Window window;
	/**
	 * Public flag that createBankGold sets to false.
	 */
	public boolean isNotEnough;
	private Window windowBoard;
	/**
	 * Cursor into the item array for createShow and createShowNoEffect. The gift purchase paths
	 * reset it to 0.
	 */
	public int indexShow;

	// Weapon upgrade
	private Image imgUpgradeIcon;

	/**
	 * Rebuilds the upgrade price and the six percentage labels on _window for the weapon's current
	 * level. It removes any previous set first, so repeated calls after each level-up do not stack
	 * labels.
	 */
	private void setUpgradeInfo(int _index, Window _window) {
		if (imgUpgradeIcon != null) {

			imgUpgradeIcon.remove();
			lUpgradeNum.remove();
			imgUpgradeIcon = null;
			lUpgradeNum = null;

			for (int i = 0; i < lpper.length; i++) {

				lpper[i].remove();
				lpper[i] = null;
			}
		}

		// Price of the step from the current level to the next; the switch below picks the icon
		// and font for that step's currency.
		String price = DataGame.getUpgradePay(_index,
				DataGame.getWeapon_level(_index)) + "";

		switch (DataGame.getUpgradePayType(_index,
				DataGame.getWeapon_level(_index))) {
		case 0:
			imgUpgradeIcon = new Image(GameAssets.getInstance().tGold);
			lUpgradeNum = WidgetFactory
					.makeLabel(
							GameAssets.getInstance().bitmapFont[SubText.NUMBER_GOLD],
							price);
			// The gold icon sits 5 units to the right of the diamond icon (610 against 605). Both
			// share the price label at (638, 282).
			imgUpgradeIcon.setPosition(610, 260);
			break;
		case 1:
			imgUpgradeIcon = new Image(GameAssets.getInstance().tMoney);
			lUpgradeNum = WidgetFactory
					.makeLabel(
							GameAssets.getInstance().bitmapFont[SubText.NUMBER_MONEY],
							price);
			imgUpgradeIcon.setPosition(605, 260);
			break;
		default:
			break;
		}
		imgUpgradeIcon.setScale(0.75f);
		_window.addActor(imgUpgradeIcon);
		lUpgradeNum.setText(price);
		lUpgradeNum.setPosition(638, 282);
		_window.addActor(lUpgradeNum);

		for (int i = 0; i < lpper.length; i++) {
			String percent;
			// With 6 labels, lpper.length / 2 is 3: indexes 0-2 read per[i][level] in white, and
			// 3-5 read per[i-3][level+1] in yellow, pairing each stat's current value with its
			// next one.
			if (i < lpper.length / 2) {
				percent = DataGame.per[i][DataGame.getWeapon_level(_index)]
						+ "%";
				lpper[i] = WidgetFactory.makeLabel(GameAssets.getInstance().bitmapFont[SubText.UPGRADE_PER],
						"");
				lpper[i].setColor(Color.WHITE);
			} else {
				percent = DataGame.per[i - lpper.length / 2][DataGame
						.getWeapon_level(_index) + 1] + "%";
				lpper[i] = WidgetFactory.makeLabel(
						GameAssets.getInstance().bitmapFont[SubText.UPGRADE_PER], "");
				lpper[i].setColor(Color.YELLOW);
			}
			lpper[i].setText(percent);
			lpper[i].setAlignment(Align.center);
			// Column x = 407 + (i / 3) * 90 and row y = 299 - (i % 3) * 43. For example, i = 4
			// gives x = 497 and y = 256, the next-level value of the second stat.
			lpper[i].setPosition(407 + i / (lpper.length / 2) * 90,
					299 - ((i % (lpper.length / 2)) * 43));
			_window.addActor(lpper[i]);
		}
	}
}
