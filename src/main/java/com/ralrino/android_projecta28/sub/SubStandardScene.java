/*
 * Runs the play field of a level. create clears the stage and the 100 enemy slots, places the map
 * image and builds two death-effect particle pools, and draw then runs every frame. Each draw
 * updates stage data and hit checks, then gathers the active enemies, map masks and spine items
 * into SceneZ entries. It sorts them, draws them from the last entry to the first, draws the
 * particles and then calls SubReward, GameSpriteControl and SubSkill. Other classes reach the last
 * created scene through getInstance and spawn, kill and freeze enemies through the public methods.
 * create must run before draw, because draw uses the particle pools that create builds.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.Actor.GameGun;
import com.ralrino.android_projecta28.Actor.GameSpriteControl;
import com.ralrino.android_projecta28.Actor.SpriteEnemy;
import com.ralrino.android_projecta28.Layer.LayerGameUI;
import com.ralrino.android_projecta28.data.DataMap;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.tools.Count;
import com.ralrino.android_projecta28.tools.ParticlePoolHelper;

import java.util.Arrays;

@SuppressWarnings("ALL")
public class SubStandardScene extends SubStage {

    public GameGun gun;
    /**
     * Fixed pool of enemy slots. A slot is reused by the spawn methods once its enemy's getOn() is
     * false, and the slot index is passed to the SpriteEnemy constructor.
     */
    public SpriteEnemy[] gameEnemy = new SpriteEnemy[100];
    /**
     * Set by create, so getInstance returns null until the first create and the most recently
     * created scene after that.
     */
    private static SubStandardScene instance;

    public static SubStandardScene getInstance() {
        return instance;
    }

    public ParticlePoolHelper pEnemyDeath;
    public ParticlePoolHelper pBossDeath;

    private Image imgMap;

    /**
     * Rebuilds the scene for a new round. Enemies left from a previous round are disposed before
     * their slots are emptied, and the method argument is only passed on to createMap.
     */
    public void create(int method) {
        instance = this;
        SubStandardHit.reset();
        stage.clear();
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] != null) {
                gameEnemy[i].dispose();
                gameEnemy[i] = null;
            }
        }
        createMap(method);
        createEnemy();
        // Both pools are always created together below, so a non-null pEnemyDeath means this is a
        // second create, and both old pools are released before being replaced.
        if (pEnemyDeath != null) { pEnemyDeath.dispose(); pBossDeath.dispose(); }
        pEnemyDeath = new ParticlePoolHelper("temp/particle/zbd/zombieDie", "temp/particle/zbd");
        pBossDeath = new ParticlePoolHelper("temp/particle/zbd/zombieDie", "temp/particle/zbd");
    }

    private void createMap(int method) {
        //背景图片
        imgMap = DataMap.getMap();
        // Centers the map image horizontally on x = 400 and sits it on y = 0; a 1000-wide image
        // lands at x = 400 - 500 = -100.
        imgMap.setPosition((400 - imgMap.getWidth() / 2), 0);
        stage.addActor(imgMap);
    }

    private void createEnemy() {
    }

    public void act() {

    }

    @Override
    public Stage getStage() {
        return stage;
    }

    /**
     * Screen-shake offsets that swing from -10 up to 10 and back over 16 steps. getEffectScreen
     * restarts the sequence once Count reports it finished, so callers get a repeating wave.
     */
    private static Count countEffectScreen = new Count(new float[]{-10, -9, -8, -5, 0, 5, 8, 9, 10, 9, 8, 5, 0, -5, -8, -9}, 5);

    public static int getEffectScreen() {
        if (countEffectScreen.getFinish()) {
            countEffectScreen.reset();
        }
        return countEffectScreen.upDate();
    }

    /**
     * Remaining shake calls, set by setEffectScreen and lowered by one on each isEffectScreen call
     * that returns true. For example, setEffectScreen(3) gives true, true, true, then false.
     */
    private static int timeEffectScreen;

    public static boolean isEffectScreen() {
        if (timeEffectScreen > 0) {
            timeEffectScreen--;
            return true;
        } else {
            return false;
        }
    }

    public static void setEffectScreen(int time) {
        timeEffectScreen = time;
    }

    @Override
    public void draw(Batch g) {
        // Read once so every enemy and mask acts with the same frame delta.
        float deltaTime = Gdx.graphics.getDeltaTime();
        super.draw(g);
        DataStage.update();
        //物理事件更新
        SubStandardHit.update();
        // Counts active enemies first so the sort array can be sized exactly. Nothing between this
        // loop and the fill loop below changes getOn(), so both loops see the same set and every
        // array slot gets filled.
        int activeEnemies = 0;
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] != null && gameEnemy[i].getOn()) {
                activeEnemies++;
            }
        }

        //求得所有的元素个数
        SceneZ[] sceneZ = new SceneZ[DataMap.getMaskNumber() + activeEnemies + DataMap.getSpineNumber()];
        // j is the next free array slot. Enemies fill the front, then masks, then spine items; the
        // sort below reorders them anyway.
        int j = 0;
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] != null && gameEnemy[i].getOn()) {
                sceneZ[j] = new SceneZ();
                // The enemy sorts by its Y, the others by their own Z.
                sceneZ[j].set(SceneZ.TYPE_ENEMY, i, gameEnemy[i].getY());
                j++;
            }
        }
        if (DataMap.getMaskNumber() > 0) {
            for (int i = 0; i < DataMap.getMaskNumber(); i++) {
                sceneZ[j] = new SceneZ();
                sceneZ[j].set(SceneZ.TYPE_MAP, i, DataMap.getMask()[i].getZ());
                j++;
            }
        }
        if (DataMap.getSpineNumber() > 0) {
            for (int i = 0; i < DataMap.getSpineNumber(); i++) {
                sceneZ[j] = new SceneZ();
                sceneZ[j].set(SceneZ.TYPE_SPINE, i, DataMap.getSpine()[i].getZ());
                j++;
            }
        }
        // Order comes from SceneZ's own comparison. The loop below walks the sorted array from its
        // last entry down to index 0, so the last-sorted element is drawn first and the
        // first-sorted one is drawn over everything else.
        Arrays.sort(sceneZ);
        g.begin();
        for (int i = sceneZ.length; i > 0; i--) {
            // The batch color is reset to opaque white before each element so a tint left by the
            // previous draw does not carry over.
            switch (sceneZ[i - 1].getType()) {
                case SceneZ.TYPE_ENEMY:
                    g.setColor(1f, 1f, 1f, 1f);
                    sceneZ[i - 1].getEnemy().act(deltaTime);
                    sceneZ[i - 1].getEnemy().draw(g, 1f);
                    break;
                case SceneZ.TYPE_MAP:
                    g.setColor(1f, 1f, 1f, 1f);
                    sceneZ[i - 1].getMask().act(deltaTime);
                    sceneZ[i - 1].getMask().draw(g, 1f);
                    break;
                case SceneZ.TYPE_SPINE:
                    g.setColor(1f, 1f, 1f, 1f);
                    // Spine items are drawn without an act call in this loop, unlike enemies and
                    // masks.
                    sceneZ[i - 1].getSpine().draw(g, 1f);
                    break;
            }
        }
        g.end();
        // Death particles get their own batch pass after the sorted elements, so they appear over
        // every enemy and map piece.
        g.begin();
        pEnemyDeath.act(deltaTime);
        pEnemyDeath.draw(g, 1f);
        pBossDeath.act(deltaTime);
        pBossDeath.draw(g, 1f);
        g.end();
        // These helpers are called with the batch ended, after the particles have been drawn.
        SubReward.draw(g);
        GameSpriteControl.draw(g);
        SubSkill.paint(g);

        g.begin();
        g.end();
    }

    //===========================================普通敌人=========================================
    public void createEnemy(int type, int site, int state) {

        //洞口的冒头效果
        if (DataMap.getPath().equals("map15")) {
            // Only on map15 do spawn sites 1 and 5 get a spawn particle at fixed screen points;
            // other sites and maps spawn without it.
            switch (site) {
                case 1:
                    LayerGameUI.getInstance().createParticleEffect("spawnZombie", 212, 315);
                    break;
                case 5:
                    LayerGameUI.getInstance().createParticleEffect("spawnZombie", 650, 420);
                    break;
            }
        }

        // Takes the first slot that is empty or holds an enemy whose getOn() is false, disposing
        // the old enemy before reuse. If all 100 slots are active, the loop ends without spawning
        // anything.
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] == null) {
                gameEnemy[i] = new SpriteEnemy(type, i);
                gameEnemy[i].setDirection(SpriteEnemy.Direction.正面行走);
                gameEnemy[i].setVariation(state);
                gameEnemy[i].setPosition(site);
                break;
            } else if (gameEnemy[i].getOn()) {
                continue;
            } else {
                gameEnemy[i].dispose();
                gameEnemy[i] = null;
                gameEnemy[i] = new SpriteEnemy(type, i);
                gameEnemy[i].setDirection(SpriteEnemy.Direction.正面行走);
                gameEnemy[i].setVariation(state);
                gameEnemy[i].setPosition(site);
                break;
            }
        }
    }

    //=========================================boss敌人===========================================
    public void createEnemy(int type, float x, float y, Color color, float size) {
        // Spawns at an exact x and y using the same slot search as the regular spawn. It also
        // applies the boss color and size and starts the boss action after the position is set.
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] == null) {
                gameEnemy[i] = new SpriteEnemy(type, i);
                gameEnemy[i].setDirection(SpriteEnemy.Direction.正面行走);
                gameEnemy[i].setBossVariation(color, size);
                gameEnemy[i].setPosition(x, y);
                gameEnemy[i].createBossAction();
                break;
            } else if (gameEnemy[i].getOn()) {
                continue;
            } else {
                gameEnemy[i].dispose();
                gameEnemy[i] = null;
                gameEnemy[i] = new SpriteEnemy(type, i);
                gameEnemy[i].setDirection(SpriteEnemy.Direction.正面行走);
                gameEnemy[i].setBossVariation(color, size);
                gameEnemy[i].setPosition(x, y);
                gameEnemy[i].createBossAction();
                break;
            }
        }
    }

    //===============================敌人死亡特效==========================================
    public void createEnemyDeath(SpriteEnemy target) {
        // Enemy types 31 and above use the boss pool. Both pools load the same particle files, so
        // the split only keeps their effect instances apart.
        if (target.getType() >= 31) {
            pBossDeath.playAllEffect(target.getX(), target.getY());
        } else {
            pEnemyDeath.playAllEffect(target.getX(), target.getY());
        }
    }

    //技能2的效果，冰冻所有敌人
    public void useSkill2(float time) {
        // Freezes, for the given time, every non-null slot whose isEnemy() is true.
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] != null && gameEnemy[i].isEnemy()) {
                gameEnemy[i].setFrozen(time);
            }
        }
    }


    @Override
    public void dispose() {
        // Releases every enemy, both particle pools and the sprite controller; create must run
        // again before the scene is drawn.
        super.dispose();
        for (int i = 0; i < gameEnemy.length; i++) {
            if (gameEnemy[i] != null) {
                gameEnemy[i].dispose();
                gameEnemy[i] = null;
            }
        }
        pEnemyDeath.dispose();
        pBossDeath.dispose();
        GameSpriteControl.dispose();
    }
}
