/*
 * Draws a string with the font chosen by typeText through SubText, placing it left, right or
 * centered on the actor's x. Alignment shifts the start by the width that SubText measures.
 * Single-line mode draws at (x, y); multi-line mode passes widthMultiLine to the font as a target
 * width with left alignment.
 */
package com.ralrino.android_projecta28.Actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralrino.android_projecta28.sub.SubText;

public class UIFnt extends Actor {
	/** 对齐方式 */
	private int align;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int CENTER = 3;
	/** 文字类型 */
	private int typeText;
	/** 文字内容 */
	private String strText;
	/** 多行设置 */
	private boolean isMultiLine;
	private int widthMultiLine;
	
	/**
	 * 构造函数
	 * @param typeText 文字类型
	 */
	public UIFnt(int typeText) {
		this.typeText = typeText;
		//文字默认左对齐
		this.align = LEFT;
		//默认单行
		setMultiLine(false, 0);
	}
	
	public void center() {
		align = CENTER;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		//判断文字对齐方式
		int width = 0;
		// The actor's x becomes the text's left edge, right edge or center. For text 120 wide,
		// RIGHT starts at x - 120 and CENTER at x - 60; LEFT leaves width at 0.
		switch (align) {
		case RIGHT:
			width = SubText.getWidth(typeText, strText);
			break;
			
		case CENTER:
			width = SubText.getWidth(typeText, strText) / 2;
			break;
		}
		
		//判断文本单行或是多行
		if (!isMultiLine) {
			SubText.getBitmapFont(batch, typeText).draw(batch, strText, getX() - width, getY());
		} else {
			// The last argument turns wrapping off, so lines break only at newlines in strText.
			// widthMultiLine only sets the box width used for left alignment.
			SubText.getBitmapFont(batch, typeText).draw(batch, strText, 
					getX() - width, getY(), widthMultiLine, com.badlogic.gdx.utils.Align.left, false);
		}
	}
	
	public void right() {
		align = RIGHT;
	}
	
	/**  
	 * 设置是否多行文本 
	 * @param isMulti 是否多行
	 * @param width 框宽度
	 */
	public void setMultiLine(boolean isMulti, int width) {
		this.isMultiLine = isMulti;
		this.widthMultiLine = width;
	}
	
	public void setText(String string) {
		this.strText = string;
	}
	
	/**  
	 * 刷新文本 
	 * @param info
	 */
	public void updateString(String info) {
		this.strText = info;
	}
}
