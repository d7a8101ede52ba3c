/*
 * Draws quest panels with a libGDX batch: up to three quest rows inside the quest window, a
 * completion notice and a reward popup. The notice and the popup form a timed chain driven by
 * per-frame paint calls. setFinal shows the notice for about 60 frames, then starts the reward,
 * which holds about 30 frames and fades out over about 60, after which a new quest is created.
 * createRes must load the images first. Each paint method that draws begins and ends the batch
 * itself, so it must be called outside another begin/end pair.
 */
package com.ralrino.android_projecta28.sub;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrino.android_projecta28.game.GameQuest;
import com.ralrino.android_projecta28.game.GameRes;
import com.ralrino.android_projecta28.screen.GameWindow;
import com.ralrino.android_projecta28.statics.Buffers;

public class SubQuest {
	/**
	 * MAIN_X is overwritten from the quest window board's x before each drawn row, so the rows
	 * follow the window as it moves.
	 */
	public static int  MAIN_X = 188;
	public static int  MAIN_Y = 61;
	/**************绘制金币框**************/
	private static Image imgGoldIcon;
	/**************绘制钻石框**************/
	private static Image imgMoneyIcon;
	/**************绘制数字底框**************/
	private static Image imgNumBg;
	/**************绘制完成奖励框**************/
	private static Image imgRewardBoard;
	/**************绘制任务完成框**************/
	private static Image imgFinishBoard;
	/**************任务显示前面文字**************/
	private static Image imgRewardText;
	
	/**
	 * Completion-notice state: finishCount is the number of frames left before the stored type and
	 * value are handed on to the reward popup.
	 */
	private static boolean isFinish;
	private static int finishType;
	private static int finishValue;
	private static float finishCount;
	private static String finishQuestTitle;
	
	
	
	/**
	 * Reward-popup state: rewardCount is the hold time in frames, after which rewardAlpha fades
	 * from 1 toward 0.
	 */
	private static boolean isReward;
	private static int rewardType;
	private static int rewardValue;
	private static float rewardCount;
	private static float rewardAlpha;

	public static void createRes(){
		imgRewardText = GameRes.getImage("temp/quest/QuestReward.png");
		imgGoldIcon   = GameRes.getImage("temp/quest/iconGlod.png");
		imgMoneyIcon  = GameRes.getImage("temp/quest/iconDiamond.png");
		imgNumBg      = GameRes.getImage("temp/quest/QuestNumBg.png");
		imgRewardBoard= GameRes.getImage("temp/quest/questRewardbg.png");
		imgFinishBoard= GameRes.getImage("temp/quest/QuestFinishBg.png");
	}

	public static void paint(SpriteBatch batch) {
	}
	
	/**
	 * 任务栏中绘制.
	 * @param index
	 */
	private static void drawQuestMainBoard(Batch batch,int index){
		// A row with no quest at that index is skipped, which leaves a gap in its slot.
		if(GameQuest.isQuest(index)){
			MAIN_X = (int)GameWindow.getInstance().getWindowBoard().getX();
			float alpha = GameWindow.getInstance().getWindowBoard().getColor().a;
			batch.setColor(1, 1, 1, alpha);
			// Only indexes 0, 3, 4 and 5 of the quest array are read here. Index 0 picks the
			// reward icon, 5 is printed beside it, 3 and 4 are drawn as the progress pair 3/4, and
			// 4 also appears inside the finish description.
			int[] quest = GameQuest.getQuest(index);
	    	// Rows are 87 pixels apart, and their offsets are measured from the top, then flipped
	    	// into the batch's bottom-up y by subtracting from GAME_HEIGHT; for row 1 the title
	    	// sits at y = 480-(61+70+87) = 262.
	    	SubText.getBitmapFont(batch, SubText.QUEST_TITLE).draw(batch, GameQuest.getTitleString(index), MAIN_X+58, Buffers.GAME_HEIGHT-(MAIN_Y+70 +index*87));
	    	SubText.getBitmapFont(batch, SubText.QUEST_NUM).draw(batch, String.valueOf(quest[5]), MAIN_X+308, Buffers.GAME_HEIGHT-(MAIN_Y+77 +index*87));
	    	//绘制奖励
	    	imgRewardText.setPosition(MAIN_X+240, Buffers.GAME_HEIGHT-(MAIN_Y+95 +index*87));
	    	imgRewardText.draw(batch, alpha);
	    	// Reward type 1 draws the gold icon and type 2 the diamond icon, each centred on x =
	    	// MAIN_X+292; any other value draws no icon.
	    	switch (quest[0]) {
			case 1:
				imgGoldIcon.setPosition(MAIN_X+292-imgGoldIcon.getWidth()/2, Buffers.GAME_HEIGHT-(MAIN_Y+86 +index*87)-imgGoldIcon.getHeight()/2);
				imgGoldIcon.draw(batch, alpha);
				break;
			case 2:
				imgMoneyIcon.setPosition(MAIN_X+292-imgMoneyIcon.getWidth()/2, Buffers.GAME_HEIGHT-(MAIN_Y+86 +index*87)-imgMoneyIcon.getHeight()/2);
				imgMoneyIcon.draw(batch, alpha);
				break;
			}
			imgNumBg.setPosition(MAIN_X+269, Buffers.GAME_HEIGHT-(MAIN_Y+133 +index*87));
			imgNumBg.draw(batch, alpha);
			batch.setColor(1, 1, 1, alpha);
	    	//完成描述
	    	SubText.getBitmapFont(batch, SubText.QUEST_FINISH).draw(batch, GameQuest.getFinishHead(index), MAIN_X+60,  Buffers.GAME_HEIGHT-(MAIN_Y+110 +index*87));
	    	// The number and the trailing text are placed by adding up the measured widths of the
	    	// pieces before them, so the three pieces read as one line.
	    	SubText.getBitmapFont(batch, SubText.QUEST_NUM).draw(batch, String.valueOf(quest[4]), MAIN_X+60+SubText.getWidth(SubText.QUEST_FINISH,GameQuest.getFinishHead(index)),  Buffers.GAME_HEIGHT-(MAIN_Y+115 +index*87));
	    	SubText.getBitmapFont(batch, SubText.QUEST_FINISH).draw(batch, GameQuest.getFinish(index), MAIN_X+60+SubText.getWidth(SubText.QUEST_FINISH,GameQuest.getFinishHead(index))+SubText.getWidth(SubText.QUEST_NUM, String.valueOf(quest[4])), Buffers.GAME_HEIGHT-(MAIN_Y+110 +index*87));
	    	//进度显示
	    	SubText.getBitmapFont(batch, SubText.QUEST_NUM).draw(batch, "/", MAIN_X+317,  Buffers.GAME_HEIGHT-(MAIN_Y+113 +index*87));
	    	// Progress is aligned on the slash at MAIN_X+317: the current value is right-aligned
	    	// by subtracting its own width, and the target starts just past the slash's width.
	    	SubText.getBitmapFont(batch, SubText.QUEST_NUM).draw(batch, String.valueOf(quest[3]), MAIN_X+317-SubText.getWidth(SubText.QUEST_NUM, String.valueOf(quest[3])),  Buffers.GAME_HEIGHT-(MAIN_Y+113 +index*87));
	    	SubText.getBitmapFont(batch, SubText.QUEST_NUM).draw(batch, String.valueOf(quest[4]), MAIN_X+317+SubText.getWidth(SubText.QUEST_NUM,"/"),  Buffers.GAME_HEIGHT-(MAIN_Y+113 +index*87));
			
		}
	}
	
	public static void paintQuestMain(Batch batch){
		batch.begin();
		// Exactly three rows, indexes 0 to 2, are considered.
		for(int i = 0;i<3;i++){
			drawQuestMainBoard(batch,i);
		}
		batch.end();
		// The tint is reset to opaque white after end, since the rows left it at the window's
		// alpha.
		batch.setColor(1, 1, 1, 1);
	}
	
	public static void paintRewardMain(Batch batch){
		if(isReward){
			batch.begin();
			imgRewardBoard.setPosition(Buffers.GAME_WIDTH/2-imgRewardBoard.getWidth()/2,Buffers.GAME_HEIGHT/2-imgRewardBoard.getHeight()/2);
			imgRewardBoard.draw(batch,rewardAlpha);
			switch (rewardType) {
			case 1:
				imgGoldIcon.setPosition(Buffers.GAME_WIDTH/2-imgRewardBoard.getWidth()/2+190-imgGoldIcon.getWidth()/2,Buffers.GAME_HEIGHT/2-imgRewardBoard.getHeight()/2+60-imgGoldIcon.getHeight()/2);
				imgGoldIcon.draw(batch,rewardAlpha);
				break;
			case 2:
				imgMoneyIcon.setPosition(Buffers.GAME_WIDTH/2-imgRewardBoard.getWidth()/2+190-imgMoneyIcon.getWidth()/2,Buffers.GAME_HEIGHT/2-imgRewardBoard.getHeight()/2+60-imgMoneyIcon.getHeight()/2);
				imgMoneyIcon.draw(batch,rewardAlpha);
				break;
			}
			SubText.getBitmapFont(batch,SubText.QUEST_NUM).draw(batch, String.valueOf(rewardValue), Buffers.GAME_WIDTH/2-imgRewardBoard.getWidth()/2+215,Buffers.GAME_HEIGHT/2-imgRewardBoard.getHeight()/2+70);
			batch.end();
			// The fade starts only once the hold count reaches zero. A step of 1/60 per frame
			// empties the alpha in about 60 frames, and then the popup turns off and a new quest
			// is created.
			if(rewardCount==0){
				rewardAlpha-=1/60f;
				if(rewardAlpha<=0){
					isReward = false;
					GameQuest.createQuest(1, 0, 1, 5, 500);
				}
			}else{
				rewardCount--;
			}
		}
	}
	public static void paintFinalMain(Batch batch){
		if(isFinish){
			batch.begin();
			imgFinishBoard.setPosition(Buffers.GAME_WIDTH/2-imgFinishBoard.getWidth()/2,Buffers.GAME_HEIGHT/2-imgFinishBoard.getHeight()/2);
			imgFinishBoard.draw(batch,1.0f);
			// The title is right-aligned to x = board left + 210 by subtracting its measured
			// width.
			SubText.getBitmapFont(batch,SubText.QUEST_TITLE).draw(batch, finishQuestTitle, Buffers.GAME_WIDTH/2-imgFinishBoard.getWidth()/2+210-SubText.getWidth(SubText.QUEST_TITLE, finishQuestTitle),Buffers.GAME_HEIGHT/2-imgFinishBoard.getHeight()/2+77);
			batch.end();
			// When the notice's frame count runs out, its stored type and value go to setReward,
			// which chains the notice into the reward popup.
			if(finishCount==0){
				isFinish = false;
				setReward(finishType, finishValue);
			}else{
				finishCount--;
			}
		}
	}
	/**
	 * 设置玩家完成条件领取提示.
	 * 
	 * @param type
	 * @param value
	 */
	public static void setFinal(String finishQuestTitle ,int type,int value){
		isFinish = true;
		finishType = type;
		finishValue= value;
		finishCount = 60f;
		SubQuest.finishQuestTitle = finishQuestTitle;
	}
	/**
	 * 玩家确定奖励设置显示.
	 * 
	 * @param type
	 * @param value
	 */
	public static void setReward(int type,int value){
		isReward = true;
		rewardType = type;
		rewardValue = value;
		rewardAlpha = 1.0f;
		rewardCount = 30;
	}


}
