/*
 * Counter that moves a float value by a fixed step per call, either through a list of waypoints
 * (array constructor with upDate or upDateFloat) or between a minimum and a maximum (range
 * constructor with maxUpdate and minUpdate). The two modes keep separate current values, number
 * and thisNumber. Waypoint mode tracks the current segment index and stops with isFinish at the
 * last waypoint unless setLoopOn was called; reset returns it to the first waypoint.
 */
package com.ralrino.android_projecta28.tools;

import java.math.BigDecimal;

//计数器
public class Count 
{
	private float[] dataNumber = null;//用于递增的时候，实现增长 这也是核心内容
	private float[] tempNumber =  null;// 用于 恢复数据
	
	private float stepNumber = 0;//每帧的增长量
	private float number = 0;// 当前数
	private float maxNumber = 0;//循环的最大量
	private float minNumber = 0;// 循环的最小量
	private float thisNumber = 0;
	
	private int countNumber = 0;//  当前所在段的索引
	
	private boolean isFinish = false;// 计数的 开关
	private boolean isLoop = false;// 循环标识
	
	public Count(float minNumber,float maxNumber)
	{
		this.minNumber = minNumber;
		this.maxNumber = maxNumber;
	}
	
	/**
	 * The array must hold at least one value; tempNumber refers to the same array, not a copy, so
	 * reset restarts from whatever the array holds at that time.
	 */
	public Count(float[] number,float stpNumber)
	{
		this.dataNumber = number;
		this.tempNumber = dataNumber;
		this.number = this.dataNumber[0];
		this.stepNumber = stpNumber;
		
		countNumber = 0;
		
		isFinish = false;
	}
	
	public boolean getFinish()
	{
		return isFinish;
	}
	
	/**
	 * Adds stepNumber and clamps at maxNumber; stepNumber is 0 after the range constructor until
	 * setStep is called, so nothing moves before that.
	 */
	public int maxUpdate()
	{
		if(thisNumber+stepNumber<=maxNumber)
			{
				thisNumber+=stepNumber;
			}else
			{
				thisNumber = maxNumber;
			}
		return (int)thisNumber;
	}
	
	public int minUpdate()
	{
		if(thisNumber-stepNumber>=minNumber)
		{
			thisNumber-=stepNumber;
		}else
		{
			thisNumber = minNumber;
		}
		return (int)thisNumber;
	}
	
	public void reset()
	{
		this.dataNumber = tempNumber;

		this.number = this.dataNumber[0];
		
		countNumber = 0;
		
		isFinish = false;
	}
	
	public void setLoopOn()
	{
		isLoop = true;
	}
	
	public void setNumber(float number)
	{
		thisNumber = number;
	}
	
	public void setOver()
	{
		isFinish = true;
	}
	
	public void setStep(float step)
	{
		this.stepNumber = step;
	}
	
	/**
	 * Moves toward the next waypoint, clamping onto it and advancing the segment index when a step
	 * overshoots. Example: waypoints {0,10,5} with step 4 give 4, 8, 10, then 6, 5; the next call
	 * finds no further waypoint and either jumps back to 0 or sets isFinish, returning 5.
	 */
	public int upDate()
	{
		if(!isFinish)
		{
			if((countNumber+1)<= dataNumber.length-1)//防止countNumber+1 数组越界
				{
				if(number>dataNumber[countNumber+1])// 当前数大于下一段数时，进行递减
					{
						//时间增量 - 每帧增量 = 时间减量
						number-=stepNumber;
						
						if(number<dataNumber[countNumber+1])
						{
							number = dataNumber[countNumber+1];
							countNumber+=1;
						}
					}else
					{
						//时间增量 + 每帧增量 = 时间增量
						number+=stepNumber;
						
						if(number>dataNumber[countNumber+1])
						{
							number = dataNumber[countNumber+1];
							countNumber+=1;
						}
					}
				}else
				{
					if(isLoop)// 开关循环开启时，直接循环
						{
						countNumber = 0;
						number = dataNumber[0];
					}else
					{
						isFinish = true;	
					}
				}
		}

		return (int)number;
	}
	
	public float upDateFloat()
	{
		if(!isFinish)
		{
			if((countNumber+1)<= dataNumber.length-1)//防止countNumber+1 数组越界
				{
				if(number>dataNumber[countNumber+1])// 当前数大于下一段数时，进行递减
					{
						//时间增量 - 每帧增量 = 时间减量
						BigDecimal next = BigDecimal.valueOf(number).subtract(BigDecimal.valueOf(stepNumber)); 
						// Rounds each result to two decimals (half-even), so repeated steps of 0.1
						// land on values such as 0.2 and 0.3 instead of drifting float sums.
						number = next.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
						
						if(number<dataNumber[countNumber+1])
						{
							number = dataNumber[countNumber+1];
							countNumber+=1;
						}
					}else
					{
						//时间增量 + 每帧增量 = 时间增量
						BigDecimal next = BigDecimal.valueOf(number).add(BigDecimal.valueOf(stepNumber)); 
						number = next.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
						
						if(number>dataNumber[countNumber+1])
						{
							number = dataNumber[countNumber+1];
							countNumber+=1;
						}
					}
				}else
				{
					if(isLoop)// 开关循环开启时，直接循环
						{
						countNumber = 0;
						number = dataNumber[0];
					}else
					{
						isFinish = true;
					}
				}
		}

		return number;
	}
}
