/*
 * Base for the game's scene2d screens. Each instance owns a Stage, and a key listener on that
 * stage routes the return key according to the game's current top-level state. Rendering clears
 * the colour buffer, then advances and draws the stage. The other lifecycle hooks do nothing.
 */
package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralrino.android_projecta28.JalneTorSystem;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;

public abstract class RalriNoScreen implements Screen {
	protected Stage stage;

	public RalriNoScreen() {

		// The virtual size is the system screen size divided by the game's scale factors.
		// StretchViewport fills the window with it whatever the aspect ratio.
		stage = new Stage(new StretchViewport(JalneTorSystem.screenWidth
				/ JalneTorSystem.game.ScreenScaleWidth, JalneTorSystem.screenHeight
				/ JalneTorSystem.game.ScreenScaleHeight));

		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// In SHOP the return key sets the state to SELECT_STAGE and rebuilds the select
				// map. States not listed ignore the key.
				if (keycode == Util.KEY_RETURN) {
					switch (RalriNoMain.getState()) {
					case SELECT_STAGE:
						RalriNoMain.game.screenSelectWorld.returnKey();
						break;
					case COVER:
						RalriNoMain.game.screenCover.returnKey();
						break;
					case SHOP:
						RalriNoMain.game.setState(RalriNoMain.ScreenType.SELECT_STAGE);
						ScreenSelectWorld.getInstance().createSelectMap();
						break;
					default:
						break;

					}
				}
				// InputListener.keyDown returns false, so the event is not marked handled.
				return super.keyDown(event, keycode);
			}
		});

		// This stops the system from acting on the back key, so the key reaches the listener
		// above.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void dispose() {
	}

	public Stage getStage() {
		return stage;
	}

	@Override
	public void hide() {

	}

	public void notify(String message) {

	}

	@Override
	public void pause() {

	}

	// 绘制
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (stage != null) {

			stage.act();
			stage.draw();
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
	}
}
