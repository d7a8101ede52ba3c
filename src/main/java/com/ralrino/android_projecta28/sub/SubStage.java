/*
 * Wraps a scene2d Stage on a fixed 800 by 480 stretch viewport, so drawing scales to any screen
 * size; draw ignores its batch argument because the stage draws with its own.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class SubStage {
    protected Stage stage;

    public SubStage() {
        stage = new Stage(new StretchViewport(800.0F, 480.0F));
    }

    public void dispose() {
        stage.clear();
        stage.dispose();
    }

    public void draw(Batch batch) {
        stage.draw();
    }

    public Stage getStage() {
        return stage;
    }
}
