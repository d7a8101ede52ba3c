package com.ralrino.android_projecta28.tools;

import com.badlogic.gdx.Gdx;

import java.util.Random;

/**
 * 工具类
 */
public class Util {

	public static final byte KEY_RETURN = 4;
	/** 方向：空 */
	public static final byte DIRECTION_NULL = 0;
	/** 方向：上 */
	public static final byte DIRECTION_UP = 1;
	/** 方向：下 */
	public static final byte DIRECTION_DOWN = 2;
	/** 方向：左 */
	public static final byte DIRECTION_LEFT = 3;
	/** 方向：右 */
	public static final byte DIRECTION_RIGHT = 4;
	/** 方向：左上 */
	public static final byte DIRECTION_LEFT_UP = 5;
	/** 方向：左下 */
	public static final byte DIRECTION_LEFT_DOWN = 6;
	/** 方向：右上 */
	public static final byte DIRECTION_RIGHT_UP = 7;
	/** 方向：右下 */
	public static final byte DIRECTION_RIGHT_DOWN = 8;

	public static final byte VALUE_TAG_POINT_X = 0;
	public static final byte VALUE_TAG_POINT_Y = 1;
	public static final byte VALUE_TAG_RECT_X = 0;
	public static final byte VALUE_TAG_RECT_Y = 1;
	public static final byte VALUE_TAG_RECT_WIDTH = 2;
	public static final byte VALUE_TAG_RECT_HEIGHT = 3;

	public static Random rand = new Random();

	/**
	 * 返回点到原点的距离
	 * 
	 * @param x
	 * @param y
	 * @return
	 */
	public static int getDistanceBetweenTwoPoints(int x, int y) {

		// x*x overflows int once |x| exceeds 46340. The result is truncated. Example: (3,4) gives
		// 5.
		return (int) Math.sqrt(x * x + y * y);
	}

	/**
	 * 返回两点间的距离
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static int getDistanceBetweenTwoPoints(int x1, int y1, int x2, int y2) {
		int x = x1 - x2;
		int y = y1 - y2;

		return (int) Math.sqrt(x * x + y * y);
	}

	/**
	 * 根据指定最大值，随机得到一个非负整数
	 * 
	 * @param bound
	 *            最大值（正整数）
	 * @return
	 */
	public static int getRandomInt(int bound) {
		int temp = rand.nextInt();
		// Masking the sign bit keeps the remainder non-negative, so the result is in [0, bound). A
		// bound of 0 throws ArithmeticException.
		temp &= 0x7fffffff;
		temp %= bound;
		return temp;
	}

	/**
	 * 根据指定的方向和变换前的矩形，得到变换后的矩形数据
	 * 
	 * @param rect
	 *            变换前的矩形（数组长度为4，顺序依次为：x,y,width,height）
	 * @param direction
	 *            方向
	 * @return 变换后的矩形（数组长度为4，顺序依次为：x,y,width,height）
	 */
	public static int[] getRectTransfromValue(int[] rect, int direction) {
		int[] r = new int[4];
		int x = rect[VALUE_TAG_RECT_X];
		int y = rect[VALUE_TAG_RECT_Y];
		int w = rect[VALUE_TAG_RECT_WIDTH];
		int h = rect[VALUE_TAG_RECT_HEIGHT];

		int tmp;
		switch (direction) {
		case DIRECTION_NULL:
			break;
		case DIRECTION_UP:
			tmp = x;
			x = -(y + h);
			y = tmp;
			tmp = w;
			w = h;
			h = tmp;
			break;
		case DIRECTION_DOWN:
			x = -(x + w);
			y = -(y + h);
			break;
		case DIRECTION_LEFT:
			tmp = w;
			w = h;
			h = tmp;

			tmp = x;
			x = y;
			y = -(tmp + h);
			break;
		case DIRECTION_RIGHT:
			x = -(x + w);
			break;
		case DIRECTION_LEFT_UP:
			tmp = -(y + h);
			y = -(x + w);
			x = tmp;
			tmp = w;
			w = h;
			h = tmp;
			break;
		case DIRECTION_LEFT_DOWN:
			y = -(y + h);
			break;
		case DIRECTION_RIGHT_UP:
			tmp = w;
			w = h;
			h = tmp;

			tmp = x;
			x = y;
			y = tmp;
			break;
		default:
			x = 0;
			y = 0;
			w = 0;
			h = 0;
			break;
		}

		r[VALUE_TAG_RECT_X] = x;
		r[VALUE_TAG_RECT_Y] = y;
		r[VALUE_TAG_RECT_WIDTH] = w;
		r[VALUE_TAG_RECT_HEIGHT] = h;

		return r;
	}

	/**
	 * 判断字符串是否为“空”
	 * 
	 * @param str
	 *            字符串
	 * @return 是否为“空”
	 */
	public static boolean isEmptyString(String str) {
		// Only the exact empty string is true, and null gives false.
		return ("".equals(str)) ? true : false;
	}

	/**
	 * 判断两个矩形有没有相交（如果相交在一条边上也算）
	 * 
	 * @param ax
	 *            矩形1的x
	 * @param ay
	 *            矩形1的y
	 * @param aw
	 *            矩形1的width
	 * @param ah
	 *            矩形1的height
	 * @param bx
	 *            矩形2的x
	 * @param by
	 *            矩形2的y
	 * @param bw
	 *            矩形2的width
	 * @param bh
	 *            矩形2的height
	 * @return
	 */
	public static boolean isRectIntersectRect(int ax, int ay, int aw, int ah,
			int bx, int by, int bw, int bh) {
		// Inclusive comparisons, so rects sharing only an edge count as intersecting.
		return ((ay + ah >= by) && (ay <= by + bh) && (ax + aw >= bx) && (ax <= bx
				+ bw));
	}

	public static Texture2D loadImage(String image) {
		return SystemRes.loadImage(image);
	}

	/**
	 * Any value other than 1 gives false.
	 */
	public static boolean readBooleanFormInt(int result) {
		boolean success = false;
		if (1 == result) {
			success = true;
		} else if (0 == result) {
			success = false;
		}
		return success;
	}

	/**
	 * The match is case-sensitive, and anything other than "true", including null, gives false.
	 */
	public static boolean readBooleanFormString(String result) {
		boolean success = false;
		if ("true".equals(result)) {
			success = true;
		} else if ("false".equals(result)) {
			success = false;
		}
		return success;
	}

	public static int readBooleanFormStringToInt(String result) {
		int success = 0;
		if ("true".equals(result)) {
			success = 1;
		} else if ("false".equals(result)) {
			success = 0;
		}
		return success;
	}

	/***
	 * 按','隔开的字符串来刨
	 * 
	 * @param ub
	 *            以','隔开的整数字符串
	 * @return
	 */
	public static int[] readIntFormString(String ub) {
		// Trailing empty fields are dropped by split. An empty or spaced field throws
		// NumberFormatException, and so does an empty input.
		String[] fields = ub.split(",");
		int[] ui = new int[fields.length];

		for (int i = 0; i < ui.length; i++) {
			ui[i] = Integer.parseInt(fields[i]);
		}

		return ui;
	}

	/**
	 * 读取内部文本文件
	 * 
	 * @param path
	 *            文件路径
	 * @return 文本文件内容
	 */
	public static String readTextFileUnicode(String path) {
		return Gdx.files.internal(path).readString();// 读取文件
	}

	/**
	 * 从一个字符串中得到需要的内容
	 * 
	 * @param str
	 * @param startTag
	 * @param endTag
	 * @param offset
	 * @return 返回值不为null
	 */
	public static String readTextFormString(String str, String startTag,
			String endTag, int offset) {
		// An empty tag means start or end of the string. The end tag is searched after the start
		// tag, and offset trims characters before it. Example: "a<b>xy</b>" with "<b>", "</b>", 0
		// gives "xy". A missing tag gives "".
		int start = 0;
		int end = str.length();
		String s = null;

		if (!startTag.equals("")) {
			start = str.indexOf(startTag);
		}

		if (!endTag.equals("")) {
			end = str.indexOf(endTag, start + startTag.length());
		}

		if (start != -1 && end != -1) {
			s = str.substring(start + startTag.length(), end - offset);
		} else {
			s = "";
		}

		return s.trim();
	}
}
