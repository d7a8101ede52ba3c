/*
 * Keeps one shared table of 36 bitmap fonts taken from GameAssets and names each slot through a
 * public int such as NUMBER_PRICE. createRes assigns the ints and copies the matching fonts. It
 * must run before any getter or width or height call, because until then every int is 0 and every
 * slot is null. The getters hand out the shared font itself after setting its color or scale, so
 * those settings persist until the next getter call for the same slot.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.ralrino.android_projecta28.GameAssets;

public class SubText {
    /**
     * Filled only by createRes. Indices 0 to 35 are each assigned exactly once, with DIALOGUE2 at
     * 33 and UPGRADE_PER at 16 set out of sequence.
     */
    private static BitmapFont[] bitmapFont = new BitmapFont[36];
    /**
     * These constants hold their slot index only after createRes; before that all of them read 0.
     */
    public static int NUMBER_HP;
    public static int NUMBER_GOLD;
    public static int NUMBER_MONEY;
    public static int NUMBER_MTITLE;
    public static int NUMBER_PRICE;
    public static int NUMBER_COMBO;
    public static int NUMBER_COMBO1;
    public static int NUMBER_COMBO2;
    public static int NUMBER_KILL;
    public static int NUMBER_GEM;
    public static int NUMBER_AWARD;
    public static int NUMBER_HIT_AWARD;
    public static int QUEST_TITLE;
    public static int QUEST_NUM;
    public static int QUEST_RUNNING;
    public static int QUEST_FINISH;
    public static int SHOP_UPGRADE_TEXT;
    public static int SHOP_UPGRADE_LEVEL;
    public static int UPGRADE_PER;
    public static int SHOP_WEAPON_TEXT;
    public static int SHOP_WEAPON_ITEM_NAME;
    public static int SHOP_WEAPON_ITEM_PROPERTY;
    public static int SHOP_WEAPON_ITEM_NUMBER;
    public static int SHOP_WEAPON_BUY_GOLD;
    public static int SHOP_WEAPON_BUY_MONEY;
    public static int SELECT_MAP_TITLE;
    public static int SELECT_MAP_NUMBER;
    public static int SYSTEM_MESSAGE;
    public static int DIALOGUE;
    public static int DIALOGUE2;
    public static int SHOP_GAME_NUMBER;
    public static int HELP;
    public static int SHOP_RMB_NUMBER;
    public static int INFO;
    public static int SHOP_MAXLEVEL_NUMBER;
    public static int CARD_NUMBER;

    public static void createRes() {

        // Each name gets its index, then the same index of GameAssets' font array is copied, so
        // slot i here always holds GameAssets' font i.
        NUMBER_HP = 0;
        bitmapFont[NUMBER_HP] = GameAssets.getInstance().bitmapFont[NUMBER_HP];
        NUMBER_GOLD = 1;
        bitmapFont[NUMBER_GOLD] = GameAssets.getInstance().bitmapFont[NUMBER_GOLD];
        NUMBER_MONEY = 2;
        bitmapFont[NUMBER_MONEY] = GameAssets.getInstance().bitmapFont[NUMBER_MONEY];
        NUMBER_MTITLE = 3;
        bitmapFont[NUMBER_MTITLE] = GameAssets.getInstance().bitmapFont[NUMBER_MTITLE];
        NUMBER_PRICE = 4;
        bitmapFont[NUMBER_PRICE] = GameAssets.getInstance().bitmapFont[NUMBER_PRICE];
        NUMBER_COMBO = 5;
        bitmapFont[NUMBER_COMBO] = GameAssets.getInstance().bitmapFont[NUMBER_COMBO];
        NUMBER_KILL = 6;
        bitmapFont[NUMBER_KILL] = GameAssets.getInstance().bitmapFont[NUMBER_KILL];
        NUMBER_GEM = 7;
        bitmapFont[NUMBER_GEM] = GameAssets.getInstance().bitmapFont[NUMBER_GEM];
        NUMBER_AWARD = 8;
        bitmapFont[NUMBER_AWARD] = GameAssets.getInstance().bitmapFont[NUMBER_AWARD];
        NUMBER_HIT_AWARD = 9;
        bitmapFont[NUMBER_HIT_AWARD] = GameAssets.getInstance().bitmapFont[NUMBER_HIT_AWARD];
        QUEST_TITLE = 10;
        bitmapFont[QUEST_TITLE] = GameAssets.getInstance().bitmapFont[QUEST_TITLE];
        QUEST_NUM = 11;
        bitmapFont[QUEST_NUM] = GameAssets.getInstance().bitmapFont[QUEST_NUM];
        QUEST_RUNNING = 12;
        bitmapFont[QUEST_RUNNING] = GameAssets.getInstance().bitmapFont[QUEST_RUNNING];
        QUEST_FINISH = 13;
        bitmapFont[QUEST_FINISH] = GameAssets.getInstance().bitmapFont[QUEST_FINISH];
        SHOP_UPGRADE_TEXT = 14;
        bitmapFont[SHOP_UPGRADE_TEXT] = GameAssets.getInstance().bitmapFont[SHOP_UPGRADE_TEXT];
        SHOP_UPGRADE_LEVEL = 15;
        bitmapFont[SHOP_UPGRADE_LEVEL] = GameAssets.getInstance().bitmapFont[SHOP_UPGRADE_LEVEL];
        SHOP_WEAPON_TEXT = 17;
        bitmapFont[SHOP_WEAPON_TEXT] = GameAssets.getInstance().bitmapFont[SHOP_WEAPON_TEXT];
        SHOP_WEAPON_ITEM_NAME = 18;
        bitmapFont[SHOP_WEAPON_ITEM_NAME] = GameAssets.getInstance().bitmapFont[SHOP_WEAPON_ITEM_NAME];
        SHOP_WEAPON_ITEM_PROPERTY = 19;
        bitmapFont[SHOP_WEAPON_ITEM_PROPERTY] = GameAssets.getInstance().bitmapFont[SHOP_WEAPON_ITEM_PROPERTY];
        SHOP_WEAPON_ITEM_NUMBER = 20;
        bitmapFont[SHOP_WEAPON_ITEM_NUMBER] = GameAssets.getInstance().bitmapFont[SHOP_WEAPON_ITEM_NUMBER];
        SHOP_WEAPON_BUY_GOLD = 21;
        bitmapFont[SHOP_WEAPON_BUY_GOLD] = GameAssets.getInstance().bitmapFont[SHOP_WEAPON_BUY_GOLD];
        SHOP_WEAPON_BUY_MONEY = 22;
        bitmapFont[SHOP_WEAPON_BUY_MONEY] = GameAssets.getInstance().bitmapFont[SHOP_WEAPON_BUY_MONEY];
        SELECT_MAP_TITLE = 23;
        bitmapFont[SELECT_MAP_TITLE] = GameAssets.getInstance().bitmapFont[SELECT_MAP_TITLE];
        SELECT_MAP_NUMBER = 24;
        bitmapFont[SELECT_MAP_NUMBER] = GameAssets.getInstance().bitmapFont[SELECT_MAP_NUMBER];
        SYSTEM_MESSAGE = 25;
        bitmapFont[SYSTEM_MESSAGE] = GameAssets.getInstance().bitmapFont[SYSTEM_MESSAGE];
        DIALOGUE = 26;
        bitmapFont[DIALOGUE] = GameAssets.getInstance().bitmapFont[DIALOGUE];
        DIALOGUE2 = 33;
        bitmapFont[DIALOGUE2] = GameAssets.getInstance().bitmapFont[DIALOGUE2];
        SHOP_GAME_NUMBER = 27;
        bitmapFont[SHOP_GAME_NUMBER] = GameAssets.getInstance().bitmapFont[SHOP_GAME_NUMBER];
        HELP = 28;
        bitmapFont[HELP] = GameAssets.getInstance().bitmapFont[HELP];
        SHOP_RMB_NUMBER = 29;
        bitmapFont[SHOP_RMB_NUMBER] = GameAssets.getInstance().bitmapFont[SHOP_RMB_NUMBER];
        INFO = 30;
        bitmapFont[INFO] = GameAssets.getInstance().bitmapFont[INFO];
        SHOP_MAXLEVEL_NUMBER = 31;
        bitmapFont[SHOP_MAXLEVEL_NUMBER] = GameAssets.getInstance().bitmapFont[SHOP_MAXLEVEL_NUMBER];
        CARD_NUMBER = 32;
        bitmapFont[CARD_NUMBER] = GameAssets.getInstance().bitmapFont[CARD_NUMBER];
        NUMBER_COMBO1 = 34;
        bitmapFont[NUMBER_COMBO1] = GameAssets.getInstance().bitmapFont[NUMBER_COMBO1];
        NUMBER_COMBO2 = 35;
        bitmapFont[NUMBER_COMBO2] = GameAssets.getInstance().bitmapFont[NUMBER_COMBO2];

        // Index 16 falls between SHOP_UPGRADE_LEVEL and SHOP_WEAPON_TEXT but is assigned last; its
        // place in this method does not change the result.
        UPGRADE_PER = 16;
        bitmapFont[UPGRADE_PER] = GameAssets.getInstance().bitmapFont[UPGRADE_PER];

    }

    public static BitmapFont getBitmapFont(int index) {
        // Resets the shared font to opaque white, overriding any color a previous caller left on
        // it.
        bitmapFont[index].setColor(1f, 1f, 1f, 1f);
        return bitmapFont[index];
    }


    public static BitmapFont getBitmapFont(Batch batch, float colorA, int index) {
        // Copies the batch's current color component by component, so text drawn with this font
        // follows the batch tint and alpha.
        bitmapFont[index].setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, batch.getColor().a);
        return bitmapFont[index];
    }

    public static BitmapFont getBitmapFont(Batch batch, int index) {
        // Gives the same result as the component copy above, passing the batch Color directly.
        bitmapFont[index].setColor(batch.getColor());
        return bitmapFont[index];
    }

    public static int getWidth(int index, String string) {
        // Measures through the font's cache at the origin and truncates the layout width, so 37.8
        // becomes 37. Going through getBitmapFont also resets the font to white.
        return (int) getBitmapFont(index).getCache().addText(string, 0, 0).width;
    }

    public static int getHeight(int index, String string) {
        // Uses the same measurement as getWidth and returns the truncated layout height.
        return (int) getBitmapFont(index).getCache().addText(string, 0, 0).height;
    }

    public static BitmapFont getBitmapFont(Batch batch, float scaleX, float scaleY, int index) {
        // The scale stays on the shared font after this call, and the other getters do not reset
        // it. Later users of this slot therefore draw at this scale until it is set again.
        bitmapFont[index].getData().setScale(scaleX, scaleY);
        return bitmapFont[index];
    }
}
