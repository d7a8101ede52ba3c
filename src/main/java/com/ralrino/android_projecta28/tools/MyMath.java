/*
 * Static math helpers for angles in degrees, distances, random offsets and rotating a point.
 * setPoint stores a shared point that the getRotateX and getRotateY methods rotate, so it must be
 * set before calling them.
 */
package com.ralrino.android_projecta28.tools;

import java.util.Random;

public class MyMath 
{
	private static float x = 0;
	
	private static float y = 0;
	
	public static Random rand = new Random();
	
	/**
	 * Angle in degrees between the y axis and the vector from the second point to the first,
	 * signed by the x difference; for example (10,0) from (0,0) gives 90. Identical points divide
	 * 0 by 0 and give NaN.
	 */
	public static float getAngleFromTwoPoints(int x1,int y1,int x2,int y2)
	{
		float T1 = x1 - x2;
		
		float T2 = y1 - y2;
		
		float tg = T2/(float)Math.sqrt(Math.pow(T1, 2)+Math.pow(T2, 2));
		
		tg = (float)Math.acos(tg);
		
		if(T1>0)
		{
			tg =(float) (180/(Math.PI/tg));
		}else
		{
			tg =-(float) (180/(Math.PI/tg));
		}
		
		return tg;
	}
	
	public static int getDistanceFormTwoPoints(int x1,int y1,int x2,int y2)
	{
		int  t1 = x1 - x2;
		
		int  t2 = y1 - y2;
		
		return (int)Math.sqrt(t1*t1+t2*t2);
	}
	
	public static double getRadianFromRotatle(float rotate)
	{
		return rotate/57.29577951308232d;
	}
	
	/**
	 * Masking the sign bit keeps the value non-negative, so the result is in 0..range-1; range
	 * must be positive.
	 */
	public static int getRandomInt(int range)
	{
		 return (0x7FFFFFFF & rand.nextInt()) % range;
	}
	
	public static float getRandomRotate(int ang)
	{
		return (-ang+getRandomInt(2*ang))/100;
	}
	
	public static float getRotateX(float rotateNum)
	{
		return (float)(x*Math.cos(getRadianFromRotatle(rotateNum))-y*Math.sin(getRadianFromRotatle(rotateNum)));
	}

	/**
	 * The random offset is in hundredths of a degree: div 50 shifts the angle by -0.5 to 0.49
	 * degrees, drawn anew on each call.
	 */
	public static float getRotateX(float rotateNum,int  div)
	{
		float diffAng = (-div+getRandomInt(2*div))/100.0f;
		
		return (float)(x*Math.cos(getRadianFromRotatle(rotateNum+diffAng))-y*Math.sin(getRadianFromRotatle(rotateNum+diffAng)));
	}

	
	public static float getRotateY(float rotateNum)
	{
		return (float)(y*Math.cos(getRadianFromRotatle(rotateNum))+x*Math.sin(getRadianFromRotatle(rotateNum)));
	}
	
	public static float getRotateY(float rotateNum,int div)
	{
		float diffAng = (-div+getRandomInt(2*div))/100.0f;
		
		return (float)(y*Math.cos(getRadianFromRotatle(rotateNum+diffAng))+x*Math.sin(getRadianFromRotatle(rotateNum+diffAng)));
	}
	
	public static void setPoint(float a,float b)
	{
		x = a;
		
		y = b;
	}
	
	public static float sin(float rotateNum)
	{
		return (float)Math.sin(getRadianFromRotatle(rotateNum));
	}
}
