/*
 * Builds and runs a shop page on a libGDX Stage: a full-screen modal window with a scrolling list
 * of 16 weapon boards, a big image and three attribute bars for the chosen weapon, star and
 * upgrade controls, four equip slots, currency counters and gift buttons. The public
 * createMain(Stage) is the entry point: it tears down any earlier window, then createMain(stage,
 * window) lays out the fixed widgets, and createListSP picks the starting weapon and calls
 * setWeaponBig before the window joins the stage. The selection lives in the static indexWeapon,
 * and buttonGun, buttonEquipBoard, imgUpgrade and stageScreen are static too, so static helpers
 * such as setEquip, setTarget and createBuyWeaponMsgBox act on the page built last. draw runs each
 * frame and refreshes counters, red-dot markers, scroll markers and the DataTut update hooks.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.ShopEquipBoard;
import com.ralrino.android_projecta28.Actor.ShopEquipGunBoard;
import com.ralrino.android_projecta28.Actor.ShopWeaponListBoard;
import com.ralrino.android_projecta28.Actor.UIFnt;
import com.ralrino.android_projecta28.Actor.UISpine;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Layer.LayerShopWeaponPay;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.YouMeng;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataHero;
import com.ralrino.android_projecta28.data.DataTutShopFirstGame;
import com.ralrino.android_projecta28.data.DataTutUpgradeFirstGame;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.screen.ScreenShop;
import com.ralrino.android_projecta28.tools.ParticlePoolHelper;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class SubShopWeapon extends SubStage {

	private static Image imgUpgrade;
	private Image imgScrollCapItem;
	private Image[][] imgStar;
	public static Stage stageScreen;
	private static ShopEquipBoard[] buttonEquipBoard;
	private Table table;
	/**
	 * Index of the weapon whose big image, bars and stars are shown; written by setWeaponBig and
	 * createListSP and read by the upgrade and purchase listeners.
	 */
	public static int indexWeapon;
	private Texture textAttributeBar;
	private Image[] imgAttributeBar;
	/**
	 * Last target width given to each attribute bar, so resetBar and setWeaponBig only animate
	 * bars whose width changes; starts at 0.
	 */
	private int[] widthAttributeBar = new int[3];
	public static final int FNT_HERO_GOLD = 0;
	public static final int FNT_HERO_MONEY = 1;
	/**
	 * Indexed by FNT_HERO_GOLD and FNT_HERO_MONEY; paint rewrites both texts each frame.
	 */
	private UIFnt[] imgUiFnt = new UIFnt[2];
	private Image[] imgWeaponBig;
	private ScrollPane sp;
	private Window window;
	private Window windowSettingWeapon;
	private Window windowSp;
	private Image imgScrollCap;
	private Image[] imgWeaponState;
	private ScrollPane spSettingWeapon;
	/**
	 * True while the equip popup from createSettingWeaponSP is open; draw only updates that
	 * popup's arrows while it is set.
	 */
	private boolean isSettingWeaponSP;
	public UISpine spineShopGift = new UISpine("giftBoxIcon");
	public UISpine spTehui;
	public UISpine[] spNew = new UISpine[3];
	public Image btnTehui;
	public Image[] btnNew = new Image[3];
	private Image imgLeftArrow;
	private Image imgRightArrow;
	public UISpine spDefense;
	public Image btnDefense;
	/**
	 * Hand animation drawn by paint only while imgMask[0] is visible.
	 */
	private static UISpine spineHand;
	/**
	 * Five images: [0] is the highlighted target that receives the listener, [1] to [4] darken the
	 * screen around it; see setTarget.
	 */
	private static Image[] imgMask;
	private Image imgPageUpgradeRedCap;
	private Image imgPageWeaponRedCap;
	/**
	 * One board per weapon index 0 to 15, rebuilt by each createListSP; each board's name holds
	 * its index as text.
	 */
	public static ShopWeaponListBoard[] buttonGun = new ShopWeaponListBoard[16];
	public Image btnGoldWeapon;
	public UISpine spGoldWeapon;
	/**
	 * Created in createMain(Stage) before the layout, because createWeaponBigRes positions and
	 * adds it.
	 */
	private LayerShopWeaponPay lswp;
	private ParticlePoolHelper upgradeEffect;

	private void createGiftButton(Window window) {
		// Hit-box side for the gift buttons: (int) (95 * 0.7) truncates to 66.
		int length = (int) (95.0f * 0.7f);
		Color transparent = new Color(0, 0, 0, 0);
		// The defense gift is only built while all three DataHero.getHeroLevel checks stay under
		// their limits; otherwise spDefense and btnDefense stay null.
		if (DataHero.getHeroLevel(1, 0) < 99
				&& DataHero.getHeroLevel(1, 1) < 29
				&& DataHero.getHeroLevel(1, 2) < 29) {
			// Each gift is a looping spine plus a transparent square over it that takes the touch,
			// centred on the spine's position with Align.center.
			spDefense = new UISpine("giftBoxs");
			spDefense.setScale(0.7f, 0.7f);
			spDefense.setAnimation(0, "animation", true);
			spDefense.setPosition(742, 275);
			btnDefense = new Image(GameAssets.getInstance().tScreenBlack);
			btnDefense.setSize(length, length);
			btnDefense.setPosition(spDefense.getX(), spDefense.getY(),
					Align.center);
			btnDefense.setColor(transparent);
			btnDefense.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GameWindow.getInstance().createDefense(stageScreen);
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			window.addActor(spDefense);
			window.addActor(btnDefense);
		}

		// All three gift spines are built, added and hidden, then only the one at
		// DataFile.getNewGiftIndex() is shown; when the index is 3 or more none are built and
		// spNew keeps null entries, which removexinshou checks for.
		if (DataFile.getNewGiftIndex() < 3) {
			for (int i = 0; i < 3; i++) {
				switch (i) {
				case 0:
					spNew[i] = new UISpine("giftBoxs");
					spNew[i].setAnimation(0, "animation4", true);
					break;
				case 1:
					spNew[i] = new UISpine("giftBoxs");
					spNew[i].setAnimation(0, "animation5", true);
					break;
				case 2:
					spNew[i] = new UISpine("giftBoxs");
					spNew[i].setAnimation(0, "animation6", true);
					break;
				}
				spNew[i].setScale(0.8f, 0.8f);
				spNew[i].setPosition(742, 345);

				btnNew[i] = new Image(GameAssets.getInstance().tScreenBlack);
				btnNew[i].setSize(length, length);
				btnNew[i].setPosition(spNew[i].getX(), spNew[i].getY(),
						Align.center);
				btnNew[i].setColor(transparent);
				btnNew[i].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GameWindow.getInstance().setStage(stageScreen);
						GameWindow.getInstance().createGiftXinshou(
								DataFile.getNewGiftIndex());
						return super.touchDown(event, x, y, pointer, button);
					}
				});
				window.addActor(spNew[i]);
				window.addActor(btnNew[i]);
				spNew[i].setVisible(false);
				btnNew[i].setVisible(false);
			}
			// The new-player gifts share one position (742, 345), so showing only one keeps them
			// from overlapping; xinshouxianshi switches between them later.
			spNew[DataFile.getNewGiftIndex()].setVisible(true);
			btnNew[DataFile.getNewGiftIndex()].setVisible(true);
		}

		spTehui = new UISpine("giftBoxs");
		spTehui.setAnimation(0, "animation2", true);
		spTehui.setScale(0.7f, 0.7f);
		spTehui.setPosition(742, 205);
		btnTehui = new Image(GameAssets.getInstance().tScreenBlack);
		btnTehui.setSize(length, length);
		btnTehui.setPosition(spTehui.getX(), spTehui.getY(), Align.center);
		btnTehui.setColor(transparent);
		btnTehui.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameWindow.getInstance().createGiftTeHui(stageScreen);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		window.addActor(spTehui);
		window.addActor(btnTehui);
	}

	private void createListSP(Window window) {
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();
		windowSp = new Window("", style);
		windowSp.setModal(false);
		// A non-modal holder for the list, 219 by 328 at (10, 77), so the list scrolls inside its
		// own area.
		windowSp.setBounds(10, 77, 219, 328);
		// 添加ListView按钮
		for (int i = 0; i < buttonGun.length; i++) {
			// Boards are built before any listener is added, because every listener loops over the
			// whole array to clear the other choices.
			buttonGun[i] = new ShopWeaponListBoard(null);
			buttonGun[i].setWeapon(i);
		}
		for (int i = 0; i < buttonGun.length; i++) {
			// The listener recovers the board's index by parsing this name, so the name must stay
			// the plain index.
			buttonGun[i].setName(String.valueOf(i));
			buttonGun[i].addListener(new ActorGestureListener() {
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// A touch-up counts only if it ends inside the actor's own bounds, so dragging
					// off a board cancels the tap; the other buttons in this class use the same
					// check.
					if ((x > 0 && x < event.getListenerActor().getWidth())
							&& (y > 0 && y < event.getListenerActor()
									.getHeight())) {
						// While DataFile.isTutGame() or isTutUpgradeGame() holds, taps on the list
						// do nothing, which keeps the forced selection below in place.
						if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
							return;
						}
						// Clears every other board before choosing the tapped one, so exactly one
						// board stays chosen.
						for (int i = 0; i < buttonGun.length; i++) {
							if (i != Integer.parseInt(event.getListenerActor()
									.getName())) {
								buttonGun[i].setChoose(false);
							}
						}
						buttonGun[Integer.parseInt(event.getListenerActor()
								.getName())].setChoose(true);
						indexWeapon = Integer.parseInt(event.getListenerActor()
								.getName());
						setWeaponBig(indexWeapon);
					}
				}
			});
		}
		table = new Table();
		// Each board sits under a divider line.
		for (int i = 0; i < buttonGun.length; i++) {
			table.add(new Image(GameAssets.getInstance().tShopDLine));
			table.row();
			table.add(buttonGun[i]);
			table.row();
		}
		sp = new ScrollPane(table, new ScrollPane.ScrollPaneStyle());
		sp.setBounds(0, 0, 219, 328);
		sp.setScrollingDisabled(false, false);
		// Laying out now gives the table and boards their sizes, which the scroll offsets below
		// are derived from.
		sp.layout();
		float scrollY = 0;
		// Under isTutGame() the list starts on weapon 0 at the top; under isTutUpgradeGame() on
		// weapon 1, scrolled down one board height.
		if (DataFile.isTutGame()) {
			for (int i = 0; i < buttonGun.length; i++) {
				buttonGun[i].setChoose(false);
			}
			indexWeapon = 0;
			scrollY = 0;
		} else if (DataFile.isTutUpgradeGame()) {
			scrollY = buttonGun[0].getHeight();
			for (int i = 0; i < buttonGun.length; i++) {
				buttonGun[i].setChoose(false);
			}
			indexWeapon = 1;
		} else {
			int index = 0;
			// Ends with the highest index DataGame.isWeaponBuy reports as bought, or 0 when none
			// is.
			for (int i = 0; i < DataGame.weaponBuy.length; i++) {
				if (DataGame.isWeaponBuy(i)) {
					index = i;
				}
			}
			// With tempBuyWeaponIndex at -1 the highest bought weapon is shown; otherwise
			// tempBuyWeaponIndex is. For N entries in weaponBuy and board height h, an index above
			// N-3 scrolls to h*(N-2), index N-3 to h*(N-3), any lower index i to i*h. With N = 16
			// and h = 80, index 15 gives 1120, index 13 gives 1040 and index 5 gives 400.
			if (DataGame.tempBuyWeaponIndex == -1) {
				if (index > DataGame.weaponBuy.length - 1 - 2) {
					scrollY = buttonGun[0].getHeight() * (DataGame.weaponBuy.length - 2);
				} else if (index > DataGame.weaponBuy.length - 1 - 3){
					scrollY = (DataGame.weaponBuy.length - 3) * buttonGun[0].getHeight();
				} else {
					scrollY = index * buttonGun[0].getHeight();
				}
				for (int i = 0; i < buttonGun.length; i++) {
					buttonGun[i].setChoose(false);
				}
				indexWeapon = index;
			} else {
				if (DataGame.tempBuyWeaponIndex > DataGame.weaponBuy.length - 1 - 2) {
					scrollY = buttonGun[0].getHeight() * (DataGame.weaponBuy.length - 2);
				} else if (DataGame.tempBuyWeaponIndex > DataGame.weaponBuy.length - 1 - 3){
					scrollY = (DataGame.weaponBuy.length - 3) * buttonGun[0].getHeight();
				} else {
					scrollY = DataGame.tempBuyWeaponIndex * buttonGun[0].getHeight();
				}
				for (int i = 0; i < buttonGun.length; i++) {
					buttonGun[i].setChoose(false);
				}
				indexWeapon = DataGame.tempBuyWeaponIndex;
			}
		}
		// The branches above clear every board first, so only the starting weapon ends up chosen,
		// and setWeaponBig then fills the big image, bars and stars for it.
		buttonGun[indexWeapon].setChoose(true);
		setWeaponBig(indexWeapon);
		// ScrollPane.setScrollY clamps the value to the pane's scroll range, so an offset past the
		// end lands on the last position.
		sp.setScrollY(scrollY);
		windowSp.addActor(sp);
		window.addActor(windowSp);
	}

	/**
	 * Lays out the fixed widgets in z-order: actors added later draw on top, so the background
	 * goes first and the tabs, buttons and red dots last. Must run before createListSP, which
	 * relies on imgWeaponBig, imgAttributeBar, imgWeaponState and imgUpgrade built here.
	 */
	private void createMain(final Stage stage, Window window) {
		Image imgBg = new Image(GameAssets.getInstance().tShopBackground);
		// ---
		Image imgTagUpgradeD = new Image(
				GameAssets.getInstance().tShopTagUpgrade);
		imgTagUpgradeD.setPosition(93, 413);
		// The upgrade tab switches ScreenShop to STATE.UPGRADE on touch-down.
		imgTagUpgradeD.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
						return;
					}
					ScreenShop.get().setState(ScreenShop.STATE.UPGRADE);
				}
			}
		});
		// ---
		Image imgTagEquipmentS = new Image(
				GameAssets.getInstance().tShopTagEquipmentSelect);
		imgTagEquipmentS.setPosition(216, 413);
		// ---
		final ImageButton buttonStart = WidgetFactory.makeImageButton(
				GameAssets.getInstance().tShopBtnStartEu,
				GameAssets.getInstance().tShopBtnStartEuPress);
		buttonStart.setPosition(630, 5);
		buttonStart.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
						return;
					}
					// Dropping the listeners first keeps a second tap from requesting the LOADING
					// state again while the switch is underway.
					buttonStart.clearListeners();
					RalriNoMain.game
							.setState(RalriNoMain.ScreenType.LOADING);
				}
			}
		});
		// 点击购买礼包武器.
		spineShopGift.setAnimation(0, "animation", true);
		spineShopGift.setPosition(375, 440);
		// A transparent hit area for the gift spine, scaled 1.5 about its bottom-left corner and
		// shifted back by half its unscaled size plus 18.
		Image bgGift = new Image(GameAssets.getInstance().tBlack60_60);
		bgGift.setScale(1.5f);
		bgGift.setColor(0, 0, 0, 0);
		bgGift.setPosition(
				spineShopGift.getX() - bgGift.getWidth() / 2
						- 18, spineShopGift.getY()
						- bgGift.getHeight() / 2
						- 18);
		bgGift.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					if (!DataFile.isTutGame() && !DataFile.isTutUpgradeGame()) {
						// Weapon 2 is checked again at tap time, since it may have been bought
						// after the page was built.
						if (!DataGame.isWeaponBuy(2)) {
							GameWindow.getInstance().setStage(stageScreen);
							GameWindow.getInstance().createPayWeapon(
									stageScreen, false);
						}
					}
				}
			}
		});
		// --
		ImageButton buttonReturn = WidgetFactory.makeImageButton(
				GameAssets.getInstance().tShopBtnReturn,
				GameAssets.getInstance().tShopBtnReturnPress);
		buttonReturn.setPosition(5, 413);
		buttonReturn.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
						return;
					}
					RalriNoMain.game
							.setState(RalriNoMain.ScreenType.SELECT_STAGE);
					ScreenSelectWorld.getInstance().createSelectMap();
				}
			}
		});
		// ---
		Image imgAddGold = new Image(GameAssets.getInstance().tAddGold);
		imgAddGold.setPosition(414, 416);
		// ---
		Image btnAddGold = new Image(GameAssets.getInstance().tAdd);
		btnAddGold.setPosition(614, 435, Align.bottomRight);
		btnAddGold.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					// 添加连接到储蓄罐界面.
					GameWindow.getInstance().createBankGold(stage);
				}
			}
		});
		// ---
		Image imgAddMoney = new Image(GameAssets.getInstance().tAddMoney);
		imgAddMoney.setPosition(614, 416);
		// ---
		Image btnAddMoney = new Image(GameAssets.getInstance().tAdd);
		btnAddMoney.setPosition(794, 435, Align.bottomRight);
		btnAddMoney.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					// 添加连接到储蓄罐界面
					GameWindow.getInstance().createBankMoney(stage);
				}
			}
		});
		// ---
		Image imgCurrentWeaponBg = new Image(
				GameAssets.getInstance().tShopCurrentWeaponBg);
		// ---
		Image imgScrollBg = new Image(GameAssets.getInstance().tShopScrollBg);
		imgScrollBg.setPosition(235, 84);
		imgScrollCap = new Image(GameAssets.getInstance().tShopScrollCap);
		imgScrollCap.setPosition(238, 271);
		// ---
		Image imgBigAttributeBg = new Image(
				GameAssets.getInstance().tShopBigArrtibuteBg);
		imgBigAttributeBg.setPosition(268, 85);
		window.addActor(imgBg);
		window.addActor(imgCurrentWeaponBg);
		// 装备栏.
		buttonEquipBoard = new ShopEquipBoard[4];
		for (int i = 0; i < buttonEquipBoard.length; i++) {
			buttonEquipBoard[i] = new ShopEquipBoard(-1);
			buttonEquipBoard[i].setName(String.valueOf(i));
			buttonEquipBoard[i].setPosition(i * 77 + 123 + 5, 13);
			buttonEquipBoard[i].setWeapon(GameGun.getHeroEquip(i + 1));
			window.addActor(buttonEquipBoard[i]);
			// 设置按钮
			buttonEquipBoard[i].addListener(new ActorGestureListener() {
				@Override
				public void touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if ((x > 0 && x < event.getListenerActor().getWidth())
							&& (y > 0 && y < event.getListenerActor()
									.getHeight())) {
						if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
							return;
						}
						createSettingWeaponSP(Integer.parseInt(event
								.getListenerActor().getName()));
					}
				}
			});
		}
		// 滚动条.
		window.addActor(imgScrollBg);
		window.addActor(imgScrollCap);
		window.addActor(imgBigAttributeBg);
		Image imgUnlockDi = new Image(GameAssets.getInstance().tShopUnlockDi);
		imgUnlockDi
				.setPosition(imgBigAttributeBg.getX(), 10 + imgBigAttributeBg
						.getY());
		window.addActor(imgUnlockDi);
		// 武器星级.
		if (imgStar == null) {
			imgStar = new Image[5][2];
			for (int i = 0; i < imgStar.length; i++) {
				imgStar[i][0] = new Image(
						GameAssets.getInstance().tShopUnlockXing2);
				imgStar[i][1] = new Image(
						GameAssets.getInstance().tShopUnlockXing);
				imgStar[i][0].setPosition(i * 30 + 300, 109);
				imgStar[i][1].setPosition(i * 30 + 300, 109);
				window.addActor(imgStar[i][0]);
				window.addActor(imgStar[i][1]);
			}
		}
		// imgUpgrade is static, so the one from an earlier build is pulled out of its old window
		// before a new one is made.
		if (imgUpgrade != null) {
			imgUpgrade.remove();
			imgUpgrade.clear();
			imgUpgrade = null;
		}
		imgUpgrade = new Image(GameAssets.getInstance().tShopUnlockUpgrade);
		imgUpgrade.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					GameWindow.getInstance().createUpgradeWeapon(stageScreen,
							indexWeapon, buttonGun);
				}
			}
		});
		// Centred vertically on the unlock strip, 230 to the right of its left edge.
		imgUpgrade.setPosition(230 + imgUnlockDi.getX(),
				imgUnlockDi.getY(Align.center), Align.center);
		window.addActor(imgUpgrade);
		// imgStar and imgUpgrade must both exist by now, since changeStar touches both.
		this.changeStar(indexWeapon);
		// ----
		UIFnt fntHeroGold = new UIFnt(SubText.NUMBER_GOLD);
		fntHeroGold.setText(String.valueOf(DataHero.getGold()));
		fntHeroGold.right();
		fntHeroGold.setPosition(584, 463);
		imgUiFnt[FNT_HERO_GOLD] = fntHeroGold;
		// ---
		UIFnt fntHeroMoney = new UIFnt(SubText.NUMBER_MONEY);
		fntHeroMoney.setText(String.valueOf(DataHero.getMoney()));
		fntHeroMoney.right();
		fntHeroMoney.setPosition(765, 463);
		imgUiFnt[FNT_HERO_MONEY] = fntHeroMoney;
		window.addActor(fntHeroGold);
		window.addActor(fntHeroMoney);
		// 武器3条属性bar
		{
			textAttributeBar = GameAssets.getInstance().tShopGunAttributeBar;
			imgAttributeBar = new Image[3];
			for (int i = 0; i < 3; i++) {
				// Each bar starts at the full width of the bar texture; resetBar and setWeaponBig
				// later animate its size.
				imgAttributeBar[i] = new Image(new TextureRegion(
						textAttributeBar, 0, 0, textAttributeBar.getWidth(),
						textAttributeBar.getHeight()));
				imgAttributeBar[i].setPosition(564, 321 - i * 55);
				window.addActor(imgAttributeBar[i]);
			}
			// The first bar is moved from 321 to 322, one pixel above the 55-pixel spacing used
			// for the others.
			imgAttributeBar[0].setPosition(564, 322);
		}
		// 武器附带三种能力.
		imgWeaponState = new Image[3];
		imgWeaponState[0] = new Image(
				GameAssets.getInstance().tShopCritIconSmall);
		imgWeaponState[1] = new Image(
				GameAssets.getInstance().tShopStunIconSmall);
		imgWeaponState[2] = new Image(
				GameAssets.getInstance().tShopPierceIconSmall);
		for (int i = 0; i < 3; i++) {
			imgWeaponState[i].setPosition(i * 74 + 566, 109);
			window.addActor(imgWeaponState[i]);
		}
		createWeaponBigRes(window);
		window.addActor(imgTagUpgradeD);
		window.addActor(imgTagEquipmentS);
		window.addActor(buttonStart);
		// The gift spine and its hit area are only added while weapon 2 is not bought.
		if (!DataGame.isWeaponBuy(2)) {
			window.addActor(spineShopGift);
			window.addActor(bgGift);
		}
		createGiftButton(window);
		window.addActor(buttonReturn);
		// -----
		window.addActor(imgAddMoney);
		window.addActor(imgAddGold);
		window.addActor(btnAddGold);
		window.addActor(btnAddMoney);
		Image weaponSmall = new Image(GameAssets.getInstance().tWeaponSmall[0]);
		window.addActor(weaponSmall);
		weaponSmall.setPosition(50, 10);
		// 页红点提示.
		imgPageUpgradeRedCap = new Image(GameAssets.getInstance().tShopRedCap);
		imgPageUpgradeRedCap.setPosition(175, 440);
		imgPageUpgradeRedCap.setVisible(false);
		window.addActor(imgPageUpgradeRedCap);
		imgPageWeaponRedCap = new Image(GameAssets.getInstance().tShopRedCap);
		imgPageWeaponRedCap.setPosition(305, 440);
		imgPageWeaponRedCap.setVisible(false);
		window.addActor(imgPageWeaponRedCap);
	}

	/**
	 * Opens the popup for screen slot index (0 to 3), which maps to GameAssets slot index + 1 in
	 * GameGun. The popup and its marker go on stageScreen rather than the page window, so they
	 * draw above it, and each way of closing it removes both and clears isSettingWeaponSP.
	 */
	private void createSettingWeaponSP(final int index) {
		isSettingWeaponSP = true;
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_CHANGEGUN, false);
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = window.getStyle().titleFont;
		windowSettingWeapon = new Window("", style);
		windowSettingWeapon.setModal(true);
		windowSettingWeapon.setBounds(15, 74, 461, 98);
		Image imgBg = new Image(GameAssets.getInstance().tShopChangeGunBg);
		windowSettingWeapon.addActor(imgBg);
		imgLeftArrow = new Image(GameAssets.getInstance().tShopSelectGunArrow);
		imgLeftArrow.setOrigin(imgLeftArrow.getWidth() / 2,
				imgLeftArrow.getHeight() / 2);
		imgLeftArrow.setScaleX(-1);
		imgLeftArrow.setPosition(5, 49 - imgLeftArrow.getHeight() / 2);
		imgRightArrow = new Image(GameAssets.getInstance().tShopSelectGunArrow);
		imgRightArrow.setPosition(456 - imgRightArrow.getWidth(), 49
				- imgLeftArrow.getHeight() / 2);
		windowSettingWeapon.addActor(imgLeftArrow);
		windowSettingWeapon.addActor(imgRightArrow);
		final Image imgSelectArrow = new Image(
				GameAssets.getInstance().tShopChangeMark);
		// The marker sits over the chosen slot: index * 77 + 137, which is 9 pixels right of that
		// slot's x.
		imgSelectArrow.setPosition(index * 77 + 114 + 23, 55);
		Table table = new Table();// 新建
		table.left();
		Image imgDeleteMark = new Image(
				GameAssets.getInstance().tShopDeletGunMark);
		// Named with the GameGun slot number (index + 1); the listener subtracts 1 to reach the
		// matching board.
		imgDeleteMark.setName(String.valueOf(index + 1));
		imgDeleteMark.addListener(new ActorGestureListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
					return;
				}
				event.getListenerActor().setScale(1.0f);
				if (buttonEquipBoard[Integer.valueOf(
						event.getListenerActor().getName()) - 1]
						.getWeapon() > 0) {
					GameGun.removeEquip(Integer.valueOf(event
							.getListenerActor().getName()));
					for (int i = 0; i < buttonGun.length; i++) {
						buttonGun[i].reset();
					}
					// 移除完成之后刷新武器装备栏.
					buttonEquipBoard[Integer.valueOf(
							event.getListenerActor().getName()) - 1]
							.setWeapon(-1);
				}
				isSettingWeaponSP = false;
				stageScreen.getRoot().removeActor(imgSelectArrow);
				stageScreen.getRoot().removeActor(windowSettingWeapon);
			}
		});
		table.add(imgDeleteMark);
		ShopEquipGunBoard[] buttonEquipGunBoard = new ShopEquipGunBoard[16];
		// Starts at 1, so weapon 0 is never offered here, and only weapons DataGame.isWeaponBuy
		// reports as bought get a board.
		for (int i = 1; i < buttonEquipGunBoard.length; i++) {
			if (DataGame.isWeaponBuy(i)) {
				// The weapon already in this slot is built with the flag set to true.
				if (i == buttonEquipBoard[index].getWeapon()) {
					buttonEquipGunBoard[i] = new ShopEquipGunBoard(i, true);
				} else {
					buttonEquipGunBoard[i] = new ShopEquipGunBoard(i, false);
				}
				buttonEquipGunBoard[i].setName(String.valueOf(i));
				buttonEquipGunBoard[i].addListener(new ActorGestureListener() {
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
							return;
						}
						// Equips the tapped weapon into GameGun slot index + 1, then resets every
						// list board.
						GameGun.setEquip(index + 1,
								Integer.parseInt(event.getListenerActor()
										.getName()), true);
						for (int i = 0; i < buttonGun.length; i++) {
							buttonGun[i].reset();
						}
						isSettingWeaponSP = false;
						windowSettingWeapon.clear();
						stageScreen.getRoot().removeActor(imgSelectArrow);
						stageScreen.getRoot().removeActor(windowSettingWeapon);
						GameAssets.getInstance().soundPlay(
								GameAssets.SOUND_WEAPONSELECT, false);
					}

				});
				// A transparent spacer before each board keeps the boards apart in the single
				// table row.
				Image imgBlank = new Image(GameAssets.getInstance().tBlack10_66);
				imgBlank.setColor(1, 1, 1, 0);
				table.add(imgBlank);
				table.add(buttonEquipGunBoard[i]);
			}
		}
		spSettingWeapon = new ScrollPane(table, new ScrollPane.ScrollPaneStyle());
		spSettingWeapon.setBounds(31, 17, 398, 70);
		// The popup list scrolls sideways only.
		spSettingWeapon.setScrollingDisabled(false, true);
		windowSettingWeapon.addActor(spSettingWeapon);
		windowSettingWeapon.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (DataFile.isTutGame() || DataFile.isTutUpgradeGame()) {
					return;
				}
				event.getListenerActor().setScale(1.0f);
				// Because the window is modal, touches outside its bounds are still delivered to
				// it; such a touch closes the popup, while touches inside do nothing here.
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
				} else { // 点击窗口以外区域.
					isSettingWeaponSP = false;
					stageScreen.getRoot().removeActor(imgSelectArrow);
					stageScreen.getRoot().removeActor(windowSettingWeapon);
				}
			}
		});
		stageScreen.addActor(windowSettingWeapon);
		stageScreen.addActor(imgSelectArrow);
	}

	private void createWeaponBigRes(Window window) {
		// One big image per weapon index, centred on (410, 270) and hidden until setWeaponBig
		// shows one.
		imgWeaponBig = new Image[16];
		for (int i = 0; i < imgWeaponBig.length; i++) {
			imgWeaponBig[i] = new Image(
					GameAssets.getInstance().tShopWeaponBig[i]);
			imgWeaponBig[i].setPosition(410 - imgWeaponBig[i].getWidth() / 2,
					270 - imgWeaponBig[i].getHeight() / 2);
			imgWeaponBig[i].setVisible(false);
			window.addActor(imgWeaponBig[i]);
		}
		lswp.setPosition(268, 85);
		window.addActor(lswp);
	}

	/**
	 * index is a GameGun slot number from 1 to 4 and maps to board index - 1; 0 or below is
	 * ignored.
	 */
	public static void setEquip(int index, int weapon) {
		if (index > 0) {
			buttonEquipBoard[index - 1].setWeapon(weapon);
		}
	}

	/**
	 * Unlike setEquip, index here is the board index 0 to 3.
	 */
	public static void setEquipVisible(int index, boolean isVisible) {
		buttonEquipBoard[index].setVisible(isVisible);
	}

	/**
	 * Highlights a spot centred on (x, y): imgMask[0] is centred there and takes the listener, the
	 * hand goes to (x + 32, y - 17), and the four other masks cover the rest of the 800 by 480
	 * screen. With a 100 by 100 target at (400, 240), mx = 350 and my = 190: [1] is 350 by 480 at
	 * its unmoved position, [2] is 450 by 190 at (350, 1), [3] is 350 by 290 at (450, 191), and
	 * [4] is 100 by 190 at (350, 290).
	 */
	public static void setTarget(int x, int y, EventListener listener) {
		spineHand.setPosition(x + 32, y - 17);
		imgMask[0].setPosition(x - imgMask[0].getWidth() / 2,
				y - imgMask[0].getHeight() / 2);
		imgMask[0].setVisible(true);
		imgMask[0].setZIndex(100);
		imgMask[0].setColor(1, 1, 1, 0.55f);
		imgMask[0].clearListeners();
		imgMask[0].addListener(listener);
		int mx = (int) imgMask[0].getX();
		int my = (int) imgMask[0].getY();
		int mw = (int) imgMask[0].getWidth();
		int mh = (int) imgMask[0].getHeight();
		// Each side mask is only resized and shown when there is room on that side of the target.
		if (mx > 0) {
			imgMask[1].setSize(mx, 480);
			imgMask[1].setVisible(true);
			imgMask[1].setZIndex(100);
			imgMask[1].setColor(1, 1, 1, 0.5f);
		}
		if (my > 0) {
			imgMask[2].setSize(800 - mx, my);
			imgMask[2].setPosition(mx, 1);
			imgMask[2].setVisible(true);
			imgMask[2].setZIndex(100);
			imgMask[2].setColor(1, 1, 1, 0.5f);
		}
		if (mx + mw < 800) {
			imgMask[3].setSize(800 - mx - mw, 480 - my);
			imgMask[3].setPosition(mx + mw, my + 1);
			imgMask[3].setVisible(true);
			imgMask[3].setZIndex(100);
			imgMask[3].setColor(1, 1, 1, 0.5f);
		}
		if (my + mh < 480) {
			imgMask[4].setSize(mw, 480 - my - mh);
			imgMask[4].setPosition(mx, my + mh);
			imgMask[4].setVisible(true);
			imgMask[4].setZIndex(100);
			imgMask[4].setColor(1, 1, 1, 0.5f);
		}
	}

	/**
	 * Shows or hides all five masks together, without touching their sizes or listeners.
	 */
	public static void setTarget(boolean isVisible) {
		for (int i = 0; i < imgMask.length; i++) {
			imgMask[i].setVisible(isVisible);
		}
	}

	/**
	 * Lights star i when i is below the weapon's level, so level 3 lights stars 0, 1 and 2. The
	 * upgrade button shows only when the weapon is bought and below WEAPON_MAX_LEVEL.
	 */
	public void changeStar(int weaponIndex) {
		for (int i = 0; i < imgStar.length; i++) {
			if (i < DataGame.getWeapon_level(weaponIndex)) {
				imgStar[i][1].setVisible(true);
			} else {
				imgStar[i][1].setVisible(false);
			}
		}
		if (DataGame.getWeapon_level(weaponIndex) < DataGame.WEAPON_MAX_LEVEL
				&& DataGame.isWeaponBuy(weaponIndex)) {
			imgUpgrade.setVisible(true);
		} else {
			imgUpgrade.setVisible(false);
		}
	}

	/**
	 * 构建武器页界面并挂到舞台上.
	 */
	public void createMain(final Stage stage) {
		// On a rebuild the old window is cleared and dropped, with its stars, fonts and upgrade
		// effect, before the static fields are pointed at new actors.
		if (window != null) {
			// Both title fonts were created by this class with new BitmapFont, so they are
			// disposed here before the window is dropped.
			window.getStyle().titleFont.dispose();
			windowSp.getStyle().titleFont.dispose();
			window.clear();
			window = null;
			imgStar = null;
			upgradeEffect.remove();
			upgradeEffect.dispose();
		}
		// Must exist before the layout call below, which adds it through createWeaponBigRes.
		lswp = new LayerShopWeaponPay(0);
		// Set before the layout, since listeners built during it open dialogs on stageScreen.
		stageScreen = stage;
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();
		window = new Window("", style);
		window.setModal(true);
		window.setBounds(0, 0, 800, 480);
		createMain(stage, window);
		createListSP(window);
		spineHand = new UISpine("guideHand");
		spineHand.setAnimation(0, "animation", true);
		// The masks are added before the window, so they start beneath it; setTarget lifts them
		// with setZIndex.
		imgMask = new Image[5];
		imgMask[0] = new Image(GameAssets.getInstance().tMask);
		imgMask[1] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[2] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[3] = new Image(GameAssets.getInstance().tScreenBlack);
		imgMask[4] = new Image(GameAssets.getInstance().tScreenBlack);
		for (int i = 0; i < 5; i++) {
			stage.addActor(imgMask[i]);
			imgMask[i].setVisible(false);
		}
		stage.addActor(window);
		// Added to the stage, not the window; playEffect moves it above everything before playing.
		upgradeEffect = new ParticlePoolHelper("temp/particle/upgrade/weaponUpgrade.p", "temp/particle/upgrade/");
		stageScreen.addActor(upgradeEffect);
		// Outside both DataFile.isTut modes, when RalriNoMain.is_dakai_qiangzhilibao is set,
		// entering opens the pay-weapon dialog if weapon 2 is not bought, or else the tehui gift
		// when DataFile.tehui_show is 1.
		if (!DataFile.isTutGame() && !DataFile.isTutUpgradeGame()) {
			GameWindow.getInstance().setStage(stage);
			if (RalriNoMain.is_dakai_qiangzhilibao) {
				if (!DataGame.isWeaponBuy(2)) {
					GameWindow.getInstance()
							.createPayWeapon(stage, false);
				} else {
					if (DataFile.tehui_show == 1) {
						GameWindow.getInstance().createGiftTeHui(stage);
					}
				}
			}
		}
		// The DataTut state is reset only after every actor it may target has been built.
		if (DataFile.isTutGame()) {
			DataTutShopFirstGame.reset();
		} else if (DataFile.isTutUpgradeGame()) {
			DataTutUpgradeFirstGame.reset();
		}
	}

	/**
	 * Frees the spines, the particle effect and both title fonts; the static imgUpgrade loses its
	 * listeners and is cleared so a later build makes a new one.
	 */
	public void dispose() {
		super.dispose();
		spineShopGift.dispose();
		upgradeEffect.dispose();
		spineHand.dispose();
		window.getStyle().titleFont.dispose();
		windowSp.getStyle().titleFont.dispose();
		if (imgUpgrade != null) {
			imgUpgrade.clearListeners();
			imgUpgrade = null;
		}
	}

	public void draw(Batch batch) {
		super.draw(batch);
		paint(batch);
		// The list marker moves with the scroll: at 0% it sits at y 271 and at 100% at 271 - 156 =
		// 115.
		imgScrollCap.setY(271 - 156 * sp.getScrollPercentY());
		if (imgScrollCapItem != null) {
			imgScrollCapItem
					.setY(142 - 58 * spSettingWeapon.getScrollPercentY());
		}
		// The left arrow shows once the popup is scrolled past its start, and the right arrow
		// while it has not reached the end.
		if (isSettingWeaponSP) {
			if (spSettingWeapon.getScrollPercentX() > 0) {
				imgLeftArrow.setVisible(true);
			} else {
				imgLeftArrow.setVisible(false);
			}
			if (spSettingWeapon.getScrollPercentX() < 1) {
				imgRightArrow.setVisible(true);
			} else {
				imgRightArrow.setVisible(false);
			}
		}
		// Both DataTut hooks run every frame.
		DataTutShopFirstGame.update();
		DataTutUpgradeFirstGame.update();
	}

	/**
	 * Starts its own batch for the hand spine, so it expects the batch to be ended when called,
	 * which holds after super.draw in draw.
	 */
	public void paint(Batch batch) {
		batch.begin();
		imgUiFnt[FNT_HERO_GOLD].updateString(String.valueOf(DataHero.getGold()));
		imgUiFnt[FNT_HERO_MONEY].updateString(String.valueOf(DataHero
				.getMoney()));
		if (imgMask[0].isVisible()) {
			spineHand.draw(batch, 1.0f);
		}
		batch.end();
		// Passing true updates this page's red dot; the upgrade page is called with false so it
		// only reports, and its dot here follows the result.
		resetRedCap(true);
		if (ScreenShop.getUpgrade().resetRedCap(false)) {
			imgPageUpgradeRedCap.setVisible(true);
		} else {
			imgPageUpgradeRedCap.setVisible(false);
		}
		if (Gdx.input.isKeyJustPressed(Keys.G)) {
			DataHero.changeGold(500000, true);
		}
		if (Gdx.input.isKeyJustPressed(Keys.M)) {
			DataHero.changeMoney(500000, true);
		}
	}

	public void playEffect() {
		// The stage's last index is the top of the draw order, so the effect plays above every
		// other actor.
		upgradeEffect.setZIndex(stageScreen.getActors().size - 1);
		// (400, 240) is the centre of the 800 by 480 layout used throughout.
		upgradeEffect.playAllEffect(400, 240);
	}

	/**
	 * Each entry is checked for null because the gifts are only built when the gift index was
	 * below 3.
	 */
	public void removexinshou() {
		if (spNew[0] != null) {
			spNew[0].remove();
			btnNew[0].remove();
		}
		if (spNew[1] != null) {
			spNew[1].remove();
			btnNew[1].remove();
		}
		if (spNew[2] != null) {
			spNew[2].remove();
			btnNew[2].remove();
		}
	}

	/**
	 * Shows the new-player gift of the given tier (0 to 2) and hides the others. The gifts must exist,
	 * which holds when this page was built with a tier below 3.
	 */
	public void xinshouxianshi(int tier) {
		for (int i = 0; i < 3; i++) {
			spNew[i].setVisible(false);
			btnNew[i].setVisible(false);
		}
		spNew[tier].setVisible(true);
		btnNew[tier].setVisible(true);
	}

	/**
	 * Scales each ability value to a bar width with integer math, value * 144 / 100: 50 gives 72
	 * and 75 gives 108. A bar already heading to its width is skipped, so its running animation is
	 * not restarted.
	 */
	public void resetBar(int weaponIndex) {
		for (int i = 0; i < 3; i++) {
			if (widthAttributeBar[i] == GameGun.getGunShopValue(weaponIndex, i) * 144 / 100) {
				continue;
			}
			int width = GameGun.getGunShopValue(weaponIndex, i) * 144 / 100;
			imgAttributeBar[i].clearActions();
			imgAttributeBar[i].addAction(Actions.sequence(Actions.sizeTo(width, imgAttributeBar[i].getHeight(), 0.5f)));
			widthAttributeBar[i] = GameGun.getGunShopValue(weaponIndex, i) * 144 / 100;
		}
	}

	public boolean resetRedCap(boolean show) {
		boolean isRedCap = false;
		for (int i = 0; i < buttonGun.length; i++) {
			if (buttonGun[i].isRedCap()) {
				isRedCap = true;
			}
		}
		if (isRedCap) {
			if (show) {
				imgPageWeaponRedCap.setVisible(true);
			}
		} else {
			if (show) {
				imgPageWeaponRedCap.setVisible(false);
			}
		}
		return isRedCap;
	}

	/**
	 * Updates indexWeapon as well as the view, so later upgrade and purchase taps act on this
	 * weapon.
	 */
	public void setWeaponBig(int weaponIndex) {
		indexWeapon = weaponIndex;
		for (int i = 0; i < imgWeaponBig.length; i++) {
			if (i == weaponIndex) {
				imgWeaponBig[i].setVisible(true);
			} else {
				imgWeaponBig[i].setVisible(false);
			}
			imgWeaponBig[i].clearActions();
			// The tint follows whether the selected weapon is bought: white when it is, grey when
			// not, fading over 0.5 seconds. It is applied to all 16 images but only the visible
			// one shows it.
			if (DataGame.isWeaponBuy(weaponIndex)) {
				imgWeaponBig[i].addAction(Actions.sequence(Actions
						.color(new Color(1f, 1f, 1f, 1), 0.5f)));
			} else {
				imgWeaponBig[i].addAction(Actions.sequence(Actions.color(
						new Color(0.5f, 0.5f, 0.5f, 1), 0.5f)));
			}
		}
		for (int i = 0; i < 3; i++) {
			imgAttributeBar[i].clearActions();
			// Same width rule as resetBar, value * 144 / 100; the bar is resized only when its
			// target changes.
			if (widthAttributeBar[i] != GameGun.getGunShopValue(weaponIndex, i) * 144 / 100) {
				int width = GameGun.getGunShopValue(weaponIndex, i) * 144 / 100;
				imgAttributeBar[i].addAction(Actions.sequence(Actions.sizeTo(width, imgAttributeBar[i].getHeight(), 0.5f)));
				widthAttributeBar[i] = GameGun.getGunShopValue(weaponIndex, i) * 144 / 100;
			}
			imgWeaponState[i].setVisible(GameGun.isWeaponState(weaponIndex, i));
			if (DataGame.isWeaponBuy(weaponIndex)) {
				imgAttributeBar[i].addAction(Actions.sequence(Actions.color(new Color(1f, 1f, 1f, 1), 0.5f)));
			} else {
				imgAttributeBar[i].addAction(Actions.sequence(Actions.color(new Color(0.5f, 0.5f, 0.5f, 1), 0.5f)));
			}
		}
		// The pay layer shows only for a weapon that DataGame.isWeaponLock flags and that is not
		// bought.
		if (DataGame.isWeaponLock(weaponIndex) && !DataGame.isWeaponBuy(weaponIndex)) {
			lswp.setIndex(weaponIndex);
			lswp.setVisible(true);
		} else {
			lswp.setVisible(false);
		}
		changeStar(indexWeapon);
		for (int i = 0; i < buttonGun.length; i++) {
			buttonGun[i].reset();
		}
	}

	// 显示教程.
	public void tutUpgradeWeapon2() {
		// Opens the same upgrade dialog as a tap on the upgrade button, for the current
		// indexWeapon.
		GameWindow.getInstance().createUpgradeWeapon(stageScreen,
				indexWeapon, buttonGun);
	}
	
	/**
	 * Static, so it acts on stageScreen, indexWeapon and imgUpgrade of the page built last. It
	 * builds a full-screen modal dialog over a half-transparent black mask, and both buttons tear
	 * it down and dispose its font on a tap.
	 */
	public static void createBuyWeaponMsgBox(final ShopWeaponListBoard listBoard, final int index) {
		Window.WindowStyle style = new Window.WindowStyle();
		style.titleFont = new BitmapFont();
		final Window windowMsgBoxYesNo = new Window("", style);
		windowMsgBoxYesNo.setModal(true);
		windowMsgBoxYesNo.setBounds(0, 0, 800, 480);
		Image imgMaskMsgBoxYesNo = new Image(
				GameAssets.getInstance().tScreenBlack);
		imgMaskMsgBoxYesNo.setColor(1, 1, 1, 0.5f);
		windowMsgBoxYesNo.addActor(imgMaskMsgBoxYesNo);
		Image imgConfirmBg = new Image(
				GameAssets.getInstance().tShopPurchaseConfirmBg);
		imgConfirmBg.setPosition(203, 110);
		windowMsgBoxYesNo.addActor(imgConfirmBg);
		UIFnt fontMessage = new UIFnt(SubText.SYSTEM_MESSAGE);
		fontMessage.setText("您确定购买这把武器吗？");
		fontMessage.center();
		fontMessage.setPosition(400, 290);
		windowMsgBoxYesNo.addActor(fontMessage);
		final Image imgButtonYes = new Image(GameAssets.getInstance().tShopConfirmYesButton);
		imgButtonYes.setOrigin(imgButtonYes.getWidth() / 2,
				imgButtonYes.getHeight() / 2);
		imgButtonYes.setPosition(290, 190);
		imgButtonYes.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Shrinks the button around its centre while pressed; the origin was moved to the
				// middle for this.
				imgButtonYes.setScale(0.9f, 0.9f);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				imgButtonYes.setScale(1.0f, 1.0f);
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					// When DataGame.isWeaponBuy(index, true) returns true the weapon is marked
					// bought, its buy button is swapped for the equip button when
					// GameGun.isEquipNone() holds, and its icon loses the grey tint; otherwise the
					// bank for its pay type opens, gold for 0 and money for 1.
					if (DataGame.isWeaponBuy(index, true)) {
						YouMeng.购买武器(index);
						GameAssets.getInstance().soundPlay(
								GameAssets.SOUND_BTNFLAP, false);
						DataGame.setWeaponBuy(index, true, true);
						listBoard.removeActor(listBoard.buttonBuy);
						if (GameGun.isEquipNone()) {
							listBoard.addActor(listBoard.buttonEquip);
						}
						// Checks the shown weapon, indexWeapon, not the one just bought, and uses
						// a fixed limit of 5.
						if (DataGame.getWeapon_level(indexWeapon) < 5
								&& DataGame.isWeaponBuy(indexWeapon)) {
							imgUpgrade.setVisible(true);
						} else {
							imgUpgrade.setVisible(false);
						}
						listBoard.imgWeaponIcon.setColor(1, 1, 1, 1);
					} else {
						switch (DataGame.getWeaponPayType(index)) {
						case 0:
							GameWindow.getInstance().createBankGold(stageScreen);
							break;
						case 1:
							GameWindow.getInstance().createBankMoney(stageScreen);
							break;
						}
					}
					// Runs on either outcome, so the dialog closes and its font is freed even when
					// the bank opens instead.
					windowMsgBoxYesNo.clear();
					stageScreen.getRoot()
							.removeActor(windowMsgBoxYesNo);
					style.titleFont.dispose();
				}
			};
		});
		windowMsgBoxYesNo.addActor(imgButtonYes);
		final Image imgButtonNo = new Image(
				GameAssets.getInstance().tShopConfirmNoButton);
		imgButtonNo.setOrigin(imgButtonNo.getWidth() / 2,
				imgButtonNo.getHeight() / 2);
		imgButtonNo.setPosition(425, 190);
		imgButtonNo.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				imgButtonNo.setScale(0.9f, 0.9f);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				imgButtonNo.setScale(1.0f, 1.0f);
				if ((x > 0 && x < event.getListenerActor().getWidth())
						&& (y > 0 && y < event.getListenerActor().getHeight())) {
					windowMsgBoxYesNo.clear();
					stageScreen.getRoot()
							.removeActor(windowMsgBoxYesNo);
					style.titleFont.dispose();
				}
			};
		});
		windowMsgBoxYesNo.addActor(imgButtonNo);
		stageScreen.addActor(windowMsgBoxYesNo);
	}
	
}
