/*
 * A modal popup that steps through the rows of an int[][] one at a time, showing each row as a
 * GameItem inside a fixed frame above a half-transparent black overlay. show stores the array and
 * rebuilds the item for row indexShow. The confirm button advances indexShow and calls show again.
 * After the last row it hides the window and resets indexShow to 0, so the next sequence starts
 * from its first row.
 */
package com.ralrino.gdx.window;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Disposable;
import com.ralrino.android_projecta28.Actor.GameItem;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.tools.WidgetFactory;

public class ChangeWindow extends Window implements Disposable
{
	private Image imgAlpha;
	private int[][] item;
	private ImageButton btn_next;
	private GameItem imgItem;
	public int indexShow;

	public ChangeWindow(String title, WindowStyle style)
	{
		super(title, style);
		setModal(true);
		init();
	}

	private void init()
	{
		setBounds(270, 100, 258, 279);
		
		imgAlpha = new Image(GameAssets.getInstance().tScreenBlack);
		// Tinted to half alpha and never added as a child, so it appears only through the draw
		// override.
		imgAlpha.setColor(1, 1, 1, 0.5f);
		
		Image imgBack = new Image(GameAssets.getInstance().tGetBg);
		addActor(imgBack);
		
		Image imgPrompt =new Image(GameAssets.getInstance().tDayConfirmTitle); 
		imgPrompt.setPosition(67, 192);
		addActor(imgPrompt);
		
		Image imgItemFrame =new Image(GameAssets.getInstance().tItemFrameWait); 
		imgItemFrame.setPosition(91, 93);
		addActor(imgItemFrame);
		
		btn_next = WidgetFactory.makeImageButton(GameAssets.getInstance().tDayBtnConfirmWait, GameAssets.getInstance().tDayBtnConfirmPress);
		btn_next.setPosition(72, 32);
		btn_next.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// The press counts only if the release lands inside the button, so dragging off
				// cancels it.
				if (x > 0 && x < event.getListenerActor().getWidth() && y > 0 && y < event.getListenerActor().getHeight())
				{
					GameAssets.getInstance().soundPlay(GameAssets.SOUND_BUTTON, false);
					// With three rows, presses move indexShow from 0 to 1 to 2, and the third
					// press hides the window.
					if (indexShow+1 < item.length)
					{
						indexShow++;
						show(item);
					}else 
					{
						setVisible(false);
						indexShow = 0;
					}
				}
			}
		});
		addActor(btn_next);
	}
	
	@Override
	public void dispose()
	{
		clear();
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		// Drawn before the window's own contents so the overlay lies beneath them.
		imgAlpha.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}
	
	public void show(int[][] item)
	{
		setVisible(true);
		this.item = item;
		// Removes the previous row's item so the frame holds only one.
		if (imgItem != null) 
		{
			imgItem.remove();
			imgItem = null;
		}
		// Column 0 picks the item type; for types 0 to 5, column 1 is also passed, as text.
		switch (this.item[indexShow][0])
		{
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			imgItem = new GameItem(item[indexShow][0], String.valueOf(item[indexShow][1]));
			break;
		default:
			imgItem = new GameItem(item[indexShow][0]);
			break;
		}
		imgItem.setPosition(91, 93);
		addActor(imgItem);
	}
}
