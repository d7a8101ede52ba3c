/*
 * Draws the in-game interface over the play field: a gesture layer with a touch-following
 * particle, the current weapon's icon and ammo price, quest panels, wave text and a hurt flash
 * overlay. create first calls createUi, which resets the firing and hit flags and rebuilds the
 * stage. It then builds the icon images, the price label and the hurt overlay. draw must only run
 * after create because it reads those objects. Other classes reach the last created instance
 * through getInstance and call heroHurt to trigger the flash.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.MouseParticle;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataGame;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.game.GameQuest;

@SuppressWarnings("ALL")
public class SubStandardUi extends SubStage {
    private MouseParticle pPoolHelper;
    public Image[] imgWeaponSmall;
    private Image imgHurt;
    private static SubStandardUi instance;

    public static SubStandardUi getInstance() {
        return instance;
    }

    private LayerGameUI layerGameUI;//游戏UI图层
    private Label lb_ammoPrice;

    public void create(SubStandardScene sMap) {
        instance = this;
        createUi();
        // Price text is a minus sign plus PAY_AMMO indexed by weapon and that weapon's level, so a
        // price of 20 shows as -20. draw keeps it in step when either value changes.
        lb_ammoPrice = new Label("-" + DataGame.PAY_AMMO[GameGun.getWeaponIndex()][DataGame.getWeapon_level(GameGun.getWeaponIndex())], new Label.LabelStyle(SubText.getBitmapFont(SubText.NUMBER_PRICE), Color.WHITE));
        lb_ammoPrice.setPosition(550, 40, Align.center);

        imgHurt = new Image(GameAssets.getInstance().tHurt); //光效
        // Starts fully transparent, so nothing shows until heroHurt animates its alpha.
        imgHurt.setColor(1, 1, 1, 0);

        // One icon per weapon, indexed directly by GameGun.getWeaponIndex(), so that index must
        // stay within 0 to 15.
        imgWeaponSmall = new Image[16];
        for (int i = 0; i < imgWeaponSmall.length; i++) {
            imgWeaponSmall[i] = new Image(GameAssets.getInstance().tWeaponSmall[i]);
        }

    }

    public void createUi() {
        // Clearing the stage also drops the gesture listener added by an earlier call, so calling
        // createUi again does not stack listeners.
        stage.clear();
        //所有操作初始化
        GameGun.setTouchFire(false);
        GameGun.setAutoFire(false);
        SubStandardHit.setOn(false);
        SubStandardHit.setCd(false);

        //触摸粒子跟随
        stage.addListener(new ActorGestureListener() {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                pPoolHelper.moveEffect(x, y);
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                pPoolHelper.playAllEffect(x, y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                pPoolHelper.stopEffect();
            }
        });
        layerGameUI = new LayerGameUI(stage);
        stage.addActor(layerGameUI);
        pPoolHelper = new MouseParticle();
        stage.addActor(pPoolHelper);
    }


    @Override
    public void draw(Batch g) {
        stage.act();
        stage.draw();
        g.begin();

        // Centers the current icon on (552, 37); a 40 by 30 icon is placed at (532, 22).
        imgWeaponSmall[GameGun.getWeaponIndex()].setPosition(552 - imgWeaponSmall[GameGun.getWeaponIndex()].getWidth() / 2, 37 - imgWeaponSmall[GameGun.getWeaponIndex()].getHeight() / 2);
        imgWeaponSmall[GameGun.getWeaponIndex()].draw(g, 1f);
        // Text is only replaced when the weapon or its level has changed the price, not on every
        // frame.
        if (!lb_ammoPrice.getText().equals("-" + DataGame.PAY_AMMO[GameGun.getWeaponIndex()][DataGame.getWeapon_level(GameGun.getWeaponIndex())])) {
            lb_ammoPrice.setText("-" + DataGame.PAY_AMMO[GameGun.getWeaponIndex()][DataGame.getWeapon_level(GameGun.getWeaponIndex())]);
        }
        // A price of zero hides the label.
        if (DataGame.PAY_AMMO[GameGun.getWeaponIndex()][DataGame.getWeapon_level(GameGun.getWeaponIndex())] != 0) {
            lb_ammoPrice.draw(g, 1f);
        }


        // The batch is ended around the quest calls and begun again for the wave text and hurt
        // overlay.
        g.end();
        //任务
        GameQuest.update();
        SubQuest.paintFinalMain(g);
        SubQuest.paintRewardMain(g);

        g.begin();
        //文字说明
        DataMap.paintWaveText(g);
        // Acting with the frame delta advances the fade started by heroHurt.
        imgHurt.act(Gdx.graphics.getDeltaTime());  //主角受伤滤镜
        imgHurt.draw(g, 1);

        g.end();

    }

    @Override
    public Stage getStage() {
        return stage;
    }


    @Override
    public void dispose() {
        super.dispose();
        pPoolHelper.dispose();
        SubSkill.dispose();
        layerGameUI.dispose();
    }

    public void heroHurt() {
        // Clearing first restarts the flash if one is still fading. Alpha jumps to 1 at once, then
        // fades to 0 over half a second, and the hurt sound plays only while the screen state is
        // STANDARD.
        imgHurt.clearActions();
        imgHurt.addAction(Actions.repeat(1, Actions.sequence(Actions.alpha(1f, 0), Actions.alpha(0, 0.5f))));
        if (RalriNoMain.getState() == RalriNoMain.ScreenType.STANDARD) {
            GameAssets.getInstance().soundPlay(GameAssets.SOUND_HURT, false);
        }
    }


}
