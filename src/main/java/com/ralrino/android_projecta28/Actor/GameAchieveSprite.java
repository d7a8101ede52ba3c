/*
 * Shows an achievement banner: the constructor loads and starts a particle effect at (400, 240),
 * centers a board there, sets the title text by type and plays a sound. draw must run once per
 * frame, fading the board and text over LIFE frames and drawing the effect until it completes.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.sub.SubText;

public class GameAchieveSprite {

	public static final int ACHIEVE_FengKuangTuSa = 0;
	public static final int ACHIEVE_DiYiDiXue = 1;

	private int type;
	private int count;
	public static final int LIFE = 180;
	
	private boolean isOn;
	private Image imgBoard;

	private static UIFnt fntText;
	private static ParticleEffect peEffect;

	public GameAchieveSprite(int type) {
		this.type = type;

		// The effect and the font are static, so a new sprite disposes and replaces the previous
		// sprite's effect.
		if (peEffect != null)
			peEffect.dispose();
		peEffect = new ParticleEffect();
		peEffect.load(Gdx.files.internal("temp/standard/chengjiu.p"), Gdx.files
				.internal("temp/standard"));
		peEffect.start();
		peEffect.setPosition(400, 240);

		imgBoard = GameRes.getImage("temp/standard/chengjiuBoard.png");
		imgBoard.setPosition((400 - imgBoard.getWidth() / 2),
				(240 - imgBoard.getHeight() / 2));

		fntText = new UIFnt(SubText.QUEST_TITLE);
		switch (this.type) {
			case ACHIEVE_FengKuangTuSa:
				fntText.setText("疯狂屠杀");
				break;
			case ACHIEVE_DiYiDiXue:
				fntText.setText("第一滴血");
				break;
	
			default:
				break;
		}
		fntText.setPosition(425, 255);

		isOn = true;
		GameAssets.getInstance().soundPlay(GameAssets.SOUND_ACHIEVE, false);
	}

	public void draw(Batch batch) {

		if (isOn) {
			// Alpha falls linearly with the frame count: at count 90 it is 1 - 90/180 = 0.5.
			imgBoard.draw(batch, 1 - count / (float) LIFE);
			fntText.draw(batch, 1 - count / (float) LIFE);

			count++;
			if (count > LIFE)
				setOn(false);
		}

		if (peEffect != null) {
			peEffect.draw(batch, Gdx.graphics.getDeltaTime());
			if (peEffect.isComplete()) {
				peEffect.dispose();
				// Cleared to null so every later draw, from any sprite, skips the effect until a
				// new sprite loads one.
				peEffect = null;
			}
		}
	}

	public void dispose() {

	}

	public boolean getOn() {
		return isOn;
	}

	public void setOn(boolean isOn) {
		this.isOn = isOn;
	}
}
