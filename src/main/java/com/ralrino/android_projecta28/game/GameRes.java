/*
 * Builds images for the scene2d UI: hero regions from the shared hero atlas, solid-colour images
 * and textures from a generated Pixmap, and images loaded from a resource path. The IMAGE-based
 * lookup works through a shared static selection: setImage stores a value and getImage() reads it,
 * so getImage(IMAGE) sets and reads in one call, and the last selection stays in place for later
 * calls.
 */
package com.ralrino.android_projecta28.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.tools.Util;

public class GameRes {
	private static TextureAtlas taHero;

	private static IMAGE img;

	public static TextureRegion getImage(){
		// Refreshes the atlas reference from GameAssets on each call.
		taHero = GameAssets.getInstance().taHero;
		// Only the five hero values map to a region, named hero with indices 1 to 5; any other
		// value returns null.
		switch (img) {
		case imgHero1:
			return taHero.findRegion("hero", 1);
		case imgHero2:
			return taHero.findRegion("hero", 2);
		case imgHero3:
			return taHero.findRegion("hero", 3);
		case imgHero4:
			return taHero.findRegion("hero", 4);
		case imgHero5:
			return taHero.findRegion("hero", 5);
		default:
			break;
		}
		return null;
	}

	public static TextureRegion getImage(IMAGE img) {
		setImage(img);
		return getImage();
	}

	public static Image getImage(int w, int h, int a, int r, int g, int b) {
		Pixmap p = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		// Channels are given as 0 to 255 and scaled to 0 to 1, so a=255, r=128 gives alpha 1.0 and
		// red about 0.502.
		p.setColor(r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
		p.fill();
		Texture t = new Texture(p);
		// The Texture holds its own copy of the pixels once created, so the Pixmap can be disposed
		// here; the returned texture is not disposed.
		p.dispose();
		return new Image(new TextureRegion(t));
	}

	public static Image getImage(int w, int h, Color c) {
		// RGB565 has no alpha channel, so any transparency in c is not kept, unlike the RGBA8888
		// overload above.
		Pixmap p = new Pixmap(w, h, Pixmap.Format.RGB565);
		p.setColor(c);
		p.fill();
		Texture t = new Texture(p);
		p.dispose();
		return new Image(new TextureRegion(t));
	}

	public static Image getImage(String resPath) {
		return new Image(Util.loadImage(resPath).getTexture());
	}

	public static TextureRegionDrawable getImageButtonRes(String resPath) {
		return new TextureRegionDrawable(new TextureRegion(Util.loadImage(
				resPath).getTexture()));
	}

	public static Texture getTexture(int w, int h, Color c) {
		Pixmap p = new Pixmap(w, h, Pixmap.Format.RGB565);
		p.setColor(c);
		p.fill();
		Texture t = new Texture(p);
		p.dispose();
		return t;
	}

	public static TextureRegionDrawable getTextureRegionDrawable(int w, int h,
			Color c) {
		Pixmap p = new Pixmap(w, h, Pixmap.Format.RGB565);
		p.setColor(c);
		p.fill();
		Texture t = new Texture(p);
		p.dispose();
		return new TextureRegionDrawable(new TextureRegion(t));
	}

	public static TextureRegionDrawable getTextureRegionDrawable(IMAGE img) {
		return new TextureRegionDrawable(getImage(img));
	}

	public static TextureRegionDrawable getTextureRegionDrawable(String resPath) {
		return new TextureRegionDrawable(new TextureRegion(Util.loadImage(
				resPath).getTexture()));
	}

	/**
	 * Changes the selection shared by every later getImage() call.
	 */
	public static void setImage(IMAGE pImage) {
		img = pImage;
	}

	public static enum IMAGE {
		imgGameUiBottomBoard,
		imgGameUiHpBoard,
		imgGameUiHp,

		imgGameUiAddRMoneyWait,
		imgGameUiAddRMoneyPress,
		imgGameUiRMoneyBoard,

		imgGameUiPauseWait,
		imgGameUiPausePress,

		imgGameUiSelectGunLeftWait,
		imgGameUiSelectGunLeftPress,
		imgGameUiSelectGunRightWait,
		imgGameUiSelectGunRightPress,

		imgGameUiBankWait,
		imgGameUiBankPress,

		imgGameUiSkillLocked,
		imgGameUiSkillCd,

		imgGameUiMapBarBoard,
		imgGameUiMapBar,
		imgGameUiMapBarArrow,

		imgGameUiWeaponIconUmp,
		imgGameUiWeaponIconUzi,
		imgGameUiWeaponIcon95M,

		imgGameUiMaskMap1_1,
		imgGameUiMaskMap1_2,

		imgShopBackpicture,
		imgShopEquipBoard,
		imgShopUnlockBoard,
		imgShopWeaponChooseBoard,
		imgShopEquiped,
		imgShopEquipChooseBoard,

		imgHero1,
		imgHero2,
		imgHero3,
		imgHero4,
		imgHero5,

		imgUiNextWait,
		imgUiNextPress,
		imgUiStartWait,
		imgUiStartPress,

		imgShopBuyWait,
		imgShopEquipWait
	}
}
