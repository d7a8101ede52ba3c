/*
 * Builds one play session from a scene and a UI layer on top of the base stage. create must run
 * first, because act, draw, dispose and getStage all go through the scene or UI that it makes.
 * Each frame draws the base stage, then the scene, then the UI, so the UI ends up on top.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ralrino.android_projecta28.screen.ScreenStandard;

public class SubStandardGame extends SubStage {
    public SubStandardScene scene;
    public SubStandardUi ui;

    public void act() {
        scene.act();
    }

    public void create() {
        scene = new SubStandardScene();
        ui = new SubStandardUi();
        scene.create(0);
        ui.create(scene);
        // getStage() here returns the UI stage, so the back-key listener is attached to the UI and
        // not to the base stage.
        getStage().addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent inputEvent, int keycode) {
                // The back key returns to MAIN only while the state is GAME.
                if (keycode == Keys.BACK && ScreenStandard.getState() == ScreenStandard.STATE.GAME)
                    ScreenStandard.getInstance().setState(ScreenStandard.STATE.MAIN);
                return super.keyDown(inputEvent, keycode);
            }
        });
    }

    /**
     * 释放资源
     */
    public void dispose() {
        super.dispose();
        scene.dispose();
        ui.dispose();
    }

    /**
     * 绘图
     * */
    public void draw(Batch batch) {
        super.draw(batch);
        scene.draw(batch);
        ui.draw(batch);
    }

    /**
     * 获取UI
     * */
    public Stage getStage() {
        return ui.getStage();
    }
}
