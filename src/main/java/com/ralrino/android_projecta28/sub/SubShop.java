/*
 * Builds and draws the weapon shop on two 800 by 480 stretched stages. stageUi holds the
 * background, the equip board and a weapon icon. stageChooseGun, drawn on top, holds three
 * selectable weapon boards, four equip slots and the start button. Touching a weapon board makes
 * it the only one chosen, and releasing on a filled equip slot unequips that gun. Releasing on the
 * start button clears both stages, and toState rebuilds them through createRes.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.ImagePlus;
import com.ralrino.android_projecta28.Actor.ShopEquipBoard;
import com.ralrino.android_projecta28.Actor.ShopWeaponBoard;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.game.GameRes.IMAGE;

public class SubShop {

	public static Stage stageUi = new Stage(new StretchViewport(800, 480));
	public static Stage stageChooseGun = new Stage(new StretchViewport(800, 480));

	private static ShopWeaponBoard[] buttonGun = new ShopWeaponBoard[10];//武器按钮
	private static ImageButton[] buttonUi = new ImageButton[10];//按钮集合
	private static ShopEquipBoard[] imgEquipBoard = new ShopEquipBoard[4];//装备栏

	public static Window chooseGun;//选枪框
	public static ImagePlus[] gameUi = new ImagePlus[100];//图片

	public static void createRes() {

		// GameRes works through a current image: setImage selects it and getImage() returns it, so
		// every select must come before its read. Both states use the same image, so the pressed
		// look matches the normal look.
		GameRes.setImage(IMAGE.imgShopWeaponChooseBoard);
		TextureRegionDrawable imageUp = new TextureRegionDrawable(GameRes.getImage());

		GameRes.setImage(IMAGE.imgShopWeaponChooseBoard);
		TextureRegionDrawable imageDown = new TextureRegionDrawable(GameRes.getImage());
		// The three boards are stacked at y 250, 150 and 50, and the top one starts out chosen.
		buttonGun[0] = new ShopWeaponBoard(imageUp, imageDown);
		buttonGun[0].setWeapon(0);
		buttonGun[0].setPosition(0, 250);
		buttonGun[0].setChoose(true);
		buttonGun[1] = new ShopWeaponBoard(imageUp, imageDown);
		buttonGun[1].setPosition(0, 150);
		buttonGun[1].setWeapon(1);
		buttonGun[2] = new ShopWeaponBoard(imageUp, imageDown);
		buttonGun[2].setPosition(0, 50);
		buttonGun[2].setWeapon(2);

		buttonUi[0] = new ImageButton(new TextureRegionDrawable(
				GameRes.getImage(IMAGE.imgUiStartWait)),
				new TextureRegionDrawable(GameRes
						.getImage(IMAGE.imgUiStartPress)));
		buttonUi[0].setPosition(650, 5);

		buttonUi[1] = new ImageButton(new TextureRegionDrawable(
				GameRes.getImage(IMAGE.imgShopEquipChooseBoard)),
				new TextureRegionDrawable(GameRes.getImage(IMAGE.imgShopEquipChooseBoard)));
		// The four equip slots sit 78 units apart, from x 336 to x 570. Each starts with an empty
		// board (-1) that is filled later from GameGun.
		buttonUi[1].setPosition(336, 10);
		imgEquipBoard[0] = new ShopEquipBoard(-1);
		imgEquipBoard[0].setPosition(336, 10);
		buttonUi[1].add(imgEquipBoard[0]);

		buttonUi[2] = new ImageButton(new TextureRegionDrawable(
				GameRes.getImage(IMAGE.imgShopEquipChooseBoard)),
				new TextureRegionDrawable(GameRes.getImage(IMAGE.imgShopEquipChooseBoard)));
		buttonUi[2].setPosition(414, 10);
		imgEquipBoard[1] = new ShopEquipBoard(-1);
		imgEquipBoard[1].setPosition(414, 10);
		buttonUi[2].add(imgEquipBoard[1]);

		buttonUi[3] = new ImageButton(new TextureRegionDrawable(
				GameRes.getImage(IMAGE.imgShopEquipChooseBoard)),
				new TextureRegionDrawable(GameRes.getImage(IMAGE.imgShopEquipChooseBoard)));
		buttonUi[3].setPosition(492, 10);
		imgEquipBoard[2] = new ShopEquipBoard(-1);
		imgEquipBoard[2].setPosition(492, 10);
		buttonUi[3].add(imgEquipBoard[2]);

		buttonUi[4] = new ImageButton(new TextureRegionDrawable(
				GameRes.getImage(IMAGE.imgShopEquipChooseBoard)),
				new TextureRegionDrawable(GameRes.getImage(IMAGE.imgShopEquipChooseBoard)));
		buttonUi[4].setPosition(570, 10);
		imgEquipBoard[3] = new ShopEquipBoard(-1);
		imgEquipBoard[3].setPosition(570, 10);
		buttonUi[4].add(imgEquipBoard[3]);

		// the boards go first on the choose-gun stage, so the z-index of each weapon board doubles
		// as its index in buttonGun
		for (int i = 0; i < 3; i++) {
			stageChooseGun.addActor(buttonGun[i]);
			buttonGun[i].setZIndex(i);
			buttonGun[i].addListener(new ActorGestureListener() {

				@Override
				public void touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Only a touch strictly inside the board's bounds counts.
					if (x > 0 && x < event.getListenerActor().getWidth()) {
						if (y > 0 && y < event.getListenerActor().getHeight()) {

							for (int i = 0; i < 3; i++)
								buttonGun[i].setChoose(false);
							buttonGun[event.getListenerActor().getZIndex()]
									.setChoose(true);
						}
					}
				}

			});
		}

		gameUi[0] = new ImagePlus(GameRes.IMAGE.imgShopBackpicture, 0,
				0, 20);

		GameRes.setImage(IMAGE.imgShopEquipBoard);
		// Selecting the image first makes getRegionHeight measure the equip board, which places it
		// flush with the top edge of the stage.
		gameUi[1] = new ImagePlus(GameRes.IMAGE.imgShopEquipBoard, 0,
				480 - GameRes.getImage().getRegionHeight(),
				20);

		gameUi[2] = new ImagePlus(GameRes.IMAGE.imgGameUiWeaponIconUmp, 275,
				480 - 40, 3);

		stageUi.addActor(gameUi[0]);
		stageUi.addActor(gameUi[1]);
		stageUi.addActor(gameUi[2]);

		// After the stages are cleared, createRes or toState must run again before the shop can be
		// shown.
		buttonUi[0].addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (x > 0 && x < event.getListenerActor().getWidth()) {
					if (y > 0 && y < event.getListenerActor().getHeight()) {
						releaseRes();
					}
				}
			}
		});

		// equip slots are named "1".."4" so the listener can find its slot
		for (int i = 1; i < 5; i++) {
			// Slots are numbered from 1 while imgEquipBoard is indexed from 0, hence the i - 1.
			buttonUi[i].setName(String.valueOf(i));
			imgEquipBoard[i - 1].setWeapon(GameGun
					.getHeroEquip(i));

			buttonUi[i].addListener(new ActorGestureListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if (x > 0 && x < event.getListenerActor().getWidth()) {
						// Acts only on a slot holding a weapon id of 0 or more. The gun id is read
						// from GameGun before removeEquip runs, because it picks which weapon
						// board to reset. After that, the slot board is set back to -1.
						if (y > 0 && y < event.getListenerActor().getHeight()
								&& imgEquipBoard[Integer
								                 .valueOf(event
								                		 .getListenerActor().getName()) - 1]
								                .		getWeapon() >= 0) {
							buttonGun[GameGun.getHeroEquip(Integer
									.valueOf(event.getListenerActor().getName()))]
									.reset();
							
							GameGun.removeEquip(Integer.valueOf(event.getListenerActor().getName()));
							imgEquipBoard[Integer.valueOf(event.getListenerActor().getName())-1].setWeapon(-1);
						}
					}
				}
			});

		}

		stageChooseGun.addActor(chooseGun);

		stageChooseGun.addActor(buttonUi[0]);
		stageChooseGun.addActor(buttonUi[1]);
		stageChooseGun.addActor(buttonUi[2]);
		stageChooseGun.addActor(buttonUi[3]);
		stageChooseGun.addActor(buttonUi[4]);

	}

	public static void paint() {

		// Clears to opaque red, then draws stageUi first so that stageChooseGun lands on top.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stageUi.draw();
		stageChooseGun.draw();

	}

	public static void releaseRes() {

		stageUi.clear();
		stageChooseGun.clear();

	}

	/**
	 * s is a slot number from 1 to 4; zero or negative values are ignored.
	 */
	public static void setEquip(int s, int id) {
		if (s > 0)
			imgEquipBoard[s - 1].setWeapon(id);
	}

	public static void toState() {
		createRes();
	}

}
