/*
 * Turns a purchase request posted as a Handler message into an EgamePay payment and, when it
 * succeeds, grants the matching reward in the game. Callers get the singleton, call setContext,
 * then post to getHandler() a message whose data bundle holds "payindex". The handler pauses the
 * launcher, looks up the alias for that index and starts the payment. Every outcome (success,
 * failure or cancel) resumes the launcher.
 */
package com.jalnetor.game.plane;

import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class Pay {

	/**
	 * Created lazily by the first getInstance call and shared afterwards.
	 */
	private static Pay instance = null;
	private Handler handler = null;
	
	/**
	 * accesscode的购买代号
	 */
	
	private String[] payCode = {"TOOL1","TOOL4","TOOL5","TOOL6",
			"TOOL7","TOOL8","TOOL9","TOOL10","TOOL11","TOOL12","TOOL13","TOOL14",
			"TOOL15","TOOL16","TOOL2","TOOL3","TOOL17","TOOL18","TOOL19"};
	/**
	 * 商品名称
	 */
	private String[] payName = {
	};

	/**
	 * Must be set through setContext before any message reaches the handler, since handleMessage
	 * dereferences it at once.
	 */
	private AndroidLauncher context = null;
	
	private Pay() {
		// A Handler built without a Looper argument binds to the Looper of the thread running this
		// constructor, that is, the thread of the first getInstance call.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				context.onPause();
				// Precondition: "payindex" is a decimal string from 0 to 18, or parseInt or the
				// array lookup below throws.
				final String smsg = msg.getData().getString("payindex");
		    	Map<String,String> map = new HashMap<String,String>();
		    	// Example: "10" selects payCode[10], "TOOL13", and on success grants
		    	// payGetMoney10(120).
		    	map.put("toolsAlias",payCode[Integer.parseInt(smsg)]);
					EgamePay.pay(AndroidLauncher.instance, map, new EgamePayListener() {
				    	@Override
				    	public void paySuccess(Map<String, String> map) {
				    		// Indices 0, 14 and 15 give the same gift, and 16 to 18 all call
				    		// fuhuo.
				    		if(smsg.equals("6")){
				    			context.game.payGetGold5(Integer.parseInt(AndroidLauncher.instance.payGold1Number));
				    		}else if(smsg.equals("9")){
				    			context.game.payGetMoney5(50);
				    		}else if(smsg.equals("7")){
				    			context.game.payGetGold10(Integer.parseInt(AndroidLauncher.instance.payGold2Number));
				    		}else if(smsg.equals("10")){
				    			context.game.payGetMoney10(120);
				    		}else if(smsg.equals("8")){
				    			context.game.payGetGold20(Integer.parseInt(AndroidLauncher.instance.payGold3Number));
				    		}else if(smsg.equals("11")){
				    			context.game.payGetMoney20(300);
				    		}else if(smsg.equals("4")){
				    			context.game.payMaxLevel();	
				    		}else if(smsg.equals("13")){
				    			context.game.payUpgradeMax();
				    		}else if(smsg.equals("12")){
				    			context.game.payCardGetAll();
				    		}else if(smsg.equals("2")){
				    			context.game.payGetTehui(300000,500);
				    		}else if(smsg.equals("5")){
				    			context.game.payUnlock();
				    		}else if(smsg.equals("1")){
				    			context.game.payGetWeapons();
				    		}else if(smsg.equals("3")){
				    			context.game.payDefense();
				    		}else if(smsg.equals("0")){
				    			context.game.payGiftxinshou();
				    		}else if(smsg.equals("14")){
				    			context.game.payGiftxinshou();
				    		}else if(smsg.equals("15")){
				    			context.game.payGiftxinshou();
				    		} else if (smsg.equals("16")){
								context.game.fuhuo();
							} else if (smsg.equals("17")){
								context.game.fuhuo();
							} else if (smsg.equals("18")){
								context.game.fuhuo();
							}
				    		context.onResume();
				    	}

				    	/**
				    	 * errorInt 支付返回值
				    	 */
				    	@Override
				    	public void payFailed(Map<String, String> map, int errorInt) {
			            	  // Failure and cancel grant nothing and only resume.
			            	  context.onResume();
			            	  System.out.println("errolog="+errorInt);
				    	}

				    	@Override
				    	public void payCancel(Map<String, String> map) {
			            	  context.onResume();
				    	}
				});
			}
		};
	}
	
	public static Pay getInstance() {

		if (instance == null) {
			instance = new Pay();
		}

		return instance;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setContext(AndroidLauncher context) {
		this.context = context;
	}
}
