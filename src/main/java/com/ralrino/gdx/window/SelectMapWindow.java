/*
 * A full-screen window for choosing a map within the current stage, laid out as six boards in a
 * three-by-two grid. show rebuilds every board, which the constructor triggers through
 * addActorListener. It unlocks as many boards as the stage's level count and preselects the last
 * unlocked one, recording the choice with DataStage.setMap. Each board stores its state in its
 * actor name as "flag,index", where flag 1 means selected. Touch listeners read that name back to
 * switch the selection, or to open the shop when the selected board is touched again. The return
 * and continue buttons act only when ActionWindow.getFinish() is true.
 */
package com.ralrino.gdx.window;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.ralrino.android_projecta28.data.DataStage;
import com.ralrino.android_projecta28.screen.ActionWindow;
import com.ralrino.android_projecta28.screen.ScreenSelectWorld;
import com.ralrino.android_projecta28.sub.SubText;
import com.ralrino.android_projecta28.tools.IBsuEvent;
import com.ralrino.android_projecta28.tools.Util;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class SelectMapWindow extends Window implements IBsuEvent, Disposable
{
	/**
	 * Fixed at six slots; the board listeners loop over indices 0 to 5 and rely on this length.
	 */
	private SingleMapBoard[] sMapBoards = new SingleMapBoard[6];
	
	private ImageButton btn_return;
	private ImageButton btn_next;
	
	private ActorGestureListener il_btn_return;
	private ActorGestureListener il_btn_next;
	
	private Image imgBack2;
	
	public SelectMapWindow(String title, WindowStyle style)
	{
		super(title, style);
		setBounds(0, 0, 800, 480);
		Image imgBg = new Image(GameAssets.getInstance().tWorldSelectCommonBg);
		
		btn_return = WidgetFactory.makeImageButton(GameAssets.getInstance().tShopBtnReturn, GameAssets.getInstance().tShopBtnReturnPress);
		btn_return.setPosition(9, 410);
		
		imgBack2 = new Image(GameAssets.getInstance().tWorldMapSelectBg);
		// Must be positioned before show runs, because board positions are computed from its x and
		// y.
		imgBack2.setPosition(400, 240, Align.center);
		
		btn_next = WidgetFactory.makeImageButton(GameAssets.getInstance().tWorldBtnContinue, GameAssets.getInstance().tWorldBtnContinuePress);
		btn_next.setPosition(620, 6);
		
		addActor(imgBg);
		addActor(imgBack2);
		addActor(btn_next);
		addActor(btn_return);
		
		addActorListener();
	}
	
	private void addActorListener()
	{
		il_btn_return = new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0 && y < event.getListenerActor().getHeight() 
						&& ActionWindow.getFinish())
				{
					// The notify call goes to this window's own notify, whose body here is empty.
					close();
					SelectMapWindow.this.notify(SelectMapWindow.this, "stage");
				}
			}
		};
		btn_return.addListener(il_btn_return);
		
		il_btn_next = new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0 && y < event.getListenerActor().getHeight()
						&& ActionWindow.getFinish())
				{
					RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
				}
			}
		};
		btn_next.addListener(il_btn_next);
		
		// Called last so the buttons and imgBack2 exist before the boards are built.
		show();
	}
	
	public void close()
	{
		setVisible(false);
	}
	
	@Override
	public void dispose()
	{
		// Slots can be null only if show never filled them, hence the check.
		for (int i = 0; i < sMapBoards.length; i++)
		{
			if (sMapBoards[i] != null) sMapBoards[i].dispose();
		}
		btn_return.removeListener(il_btn_return);
		il_btn_return = null;
		
		btn_next.removeListener(il_btn_next);
		il_btn_next = null;
		clear();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		
		// Draws the title text with the 1-based stage number, centred on x = 400 by subtracting
		// half of its measured width, at y = 470.
		SubText.getBitmapFont(batch, SubText.SELECT_MAP_TITLE).draw(batch, "关卡 " + String.valueOf(ScreenSelectWorld.currentStage + 1), 400 - SubText.getWidth(SubText.SELECT_MAP_TITLE, "关卡 " + String.valueOf(ScreenSelectWorld.currentStage + 1)) / 2, 470);
	}
	
	@Override
	public void notify(Object sender, String message)
	{
	}
	
	public void show()
	{
		setVisible(true);
		for (int i = 0; i < sMapBoards.length; i++)
		{
			// Old boards are disposed each time, so repeated calls to show replace the grid rather
			// than stack new boards on it.
			if (sMapBoards[i] != null) sMapBoards[i].dispose();
			sMapBoards[i] = new SingleMapBoard();
			sMapBoards[i].setType(SingleMapBoard.INDEX_LOCK);
			sMapBoards[i].setName("0," + String.valueOf(i));
			// This reduces to x = imgBack2.getX() + 58 + (i % 3) * 165 and y = imgBack2.getY() +
			// 36 + (1 - i / 3) * 120. Boards 0 to 2 therefore form the top row, 120 pixels above
			// boards 3 to 5.
			sMapBoards[i].setPosition(301 + imgBack2.getX() - 78
					- 165 + (i % 3) * 165,
					140 + imgBack2.getY() - 104
							+ (1 - (i / 3)) * 120);
			// Only boards below the stage's level count get a listener; the rest are locked.
			if (i < DataFile
					.getCurrentStageLevelNumber(ScreenSelectWorld.currentStage + 1))
			{
				if ((i + 1) <= DataFile.getCurrentStageLevelNumber(ScreenSelectWorld.currentStage + 1))
				{
					sMapBoards[i].setType(SingleMapBoard.INDEX_OPEN);
					// With a level count of 3, boards 0 to 2 open and board 2 starts selected,
					// while boards 3 to 5 stay locked. With a count of 0, no board is selected and
					// setMap is not called.
					if (DataFile.getCurrentStageLevelNumber(ScreenSelectWorld.currentStage + 1) - 1 == i)
					{
						sMapBoards[i].setName("1," + String.valueOf(i));
						sMapBoards[i].setType(SingleMapBoard.INDEX_SELECT);
						DataStage.setMap(ScreenSelectWorld.currentStage, i);
					}
				}
				sMapBoards[i].addListener(new ActorGestureListener(){
					@Override
					public void touchDown(InputEvent event, float x, float y, int pointer, int button)
					{
						if (x > 0 && x < event.getListenerActor().getWidth()
								&& y > 0
								&& y < event.getListenerActor().getHeight())
						{
							// info[0] is the selected flag and info[1] is the board index, parsed
							// from the "flag,index" name.
							int[] info = Util.readIntFormString(event.getListenerActor().getName());
							if (info[0] == 0) // not selected yet: select this board, deselect the others
							{
								for (int j = 0; j < 6; j++)
									if (j == info[1])
									{
										sMapBoards[j].setType(SingleMapBoard.INDEX_SELECT);
										sMapBoards[j]
												.setName("1,"
														+ String.valueOf(Util
																.readIntFormString(sMapBoards[j]
																		.getName())[1]));
										DataStage.setMap(
												ScreenSelectWorld.currentStage,
												info[1]);
									} else
									{
										// Only the board that was selected is reset to open, and
										// the map-select sound plays only for that board.
										if (Util.readIntFormString(sMapBoards[j]
												.getName())[0] == 1)
										{
											sMapBoards[j].setType(SingleMapBoard.INDEX_OPEN);
											sMapBoards[j]
													.setName("0,"
															+ String.valueOf(Util
																	.readIntFormString(sMapBoards[j]
																			.getName())[1]));
											GameAssets.getInstance().soundPlay(
													GameAssets.SOUND_MAPSELECT,
													false);
										}
									}
							} else
							{
								// Touching the board that is already selected confirms it and
								// moves to the shop screen.
								RalriNoMain.game.setState(RalriNoMain.ScreenType.SHOP);
							}
						}
					}
				});
			} else
			{
				sMapBoards[i].setType(SingleMapBoard.INDEX_LOCK);
			}
			addActor(sMapBoards[i]);
		}
	}
	
}
