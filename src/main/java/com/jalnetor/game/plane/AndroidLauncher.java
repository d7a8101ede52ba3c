/*
 * Starts the libGDX game as an Android activity and connects it to analytics, payment and exit
 * services. onCreate resets a few DataFile flags and builds a RalriNoMain whose notify callback
 * routes each string event from the game to one of these: a YouMeng call, a Message with a pay
 * index sent to Pay's handler, or an exit, more-games or phone-call action. After initialize it
 * sets up the SDK interface, schedules a delayed user id lookup, and reads three pay numbers from
 * an encrypted asset. The static instance gives the callbacks and lifecycle methods their Context.
 */
package com.jalnetor.game.plane;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belsanex.android.ahelper.APaymentUnity;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.ralrino.android_projecta28.RalriNoMain;
import com.ralrino.android_projecta28.data.DataFile;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

public class AndroidLauncher extends AndroidApplication {
	/**
	 * Filled by loadData at the end of onCreate; if loading fails they keep the empty string.
	 */
	public String payGold1Number = "";
	public String payGold2Number = "";
	public String payGold3Number = "";
	public RalriNoMain game;
	/**
	 * Set first thing in onCreate and used as the Context by the callbacks and lifecycle methods.
	 */
	public static AndroidLauncher instance;
	private void loadData(){
		 
		// Reads data.properties from assets as UTF-8 through EncryptedProperties; any exception is
		// printed and swallowed, so fields not yet assigned keep their old value.
		try {
			EncryptedProperties properties = new EncryptedProperties("ralrino001");
			InputStreamReader isr = new InputStreamReader(this.getResources().getAssets().open("data.properties"), "UTF-8");
			properties.load(isr);
			payGold1Number = properties.getProperty("paygold1number");
			payGold2Number = properties.getProperty("paygold2number");
			payGold3Number = properties.getProperty("paygold3number");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the pay index under the "payindex" key so Pay's handler can tell which purchase to
	 * start; for example, makePayMessage("12") gives a Message whose bundle maps payindex to "12".
	 */
	private Message makePayMessage(String str){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("payindex", str);
		msg.setData(bundle);
		return msg;
	}
	
	/**
	 * Reads the SIM operator code and only prints a line when it matches one of the three listed
	 * codes; nothing is stored.
	 */
	public void checkSIM(){
		TelephonyManager phoneService;
		phoneService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String operator = phoneService.getSimOperator();              
		if (operator != null && (operator.equals("46003") || operator.equals("46005") || operator.equals("46011"))) {
			System.out.println("telcom");
		}
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before updateOnlineConfig and the callbacks below, which all pass instance as
		// the Context.
		instance = this;
		checkSIM();
        //友盟初始化
        MobclickAgent.updateOnlineConfig(instance);	
		
		 
	    
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		MobclickAgent.updateOnlineConfig(this);// 从服务器获取最新配置
		
		DataFile.buy_icon = 0;
		DataFile.tehui_show = 0;
		DataFile.xinshou_show = 0;
		
		// Pay receives the Context before the game is built, because notify sends messages to
		// Pay's handler.
		Pay.getInstance().setContext(this);
		game = new RalriNoMain(){
		// The game calls this with an event name. Names are tested in order with equals, so the
		// first branch with matching text wins and an unknown name does nothing. A null msg would
		// throw at the first equals.
		public void notify(Object object, String msg) {
			
			if (msg.equals("SYSTEM_EXIT")) {
				SFCommonSDKInterface.onExit(AndroidLauncher.this,
						new SFGameExitListener() {

							public void onGameExit(boolean isExit) {
								// Only a confirmed exit stops the game and the process; if isExit
								// is false, play goes on.
								if (isExit) {
									game.gameExit();
									System.exit(0);
									System.gc();
								}
							}
						});
			}else if(msg.equals("开始游戏")){
					YouMeng.开始游戏();
			}else if(msg.equals("教程使用兴奋剂M4A1")){
					YouMeng.教程使用兴奋剂M4A1();
			}else if(msg.equals("教程使用火箭弹")){
					YouMeng.教程使用火箭弹();
			}else if(msg.equals("教程进入第一关")){
					YouMeng.教程进入第一关();
			}else if(msg.equals("教程第一关结束")){
					YouMeng.教程第一关结束();
			}else if(msg.equals("各关卡失败次数")){
					YouMeng.各关卡失败次数();
			}else if(msg.equals("各关卡全屏杀使用次数")){
					YouMeng.各关卡全屏杀使用次数();
			}else if(msg.equals("各关卡生命恢复次数")){
					YouMeng.各关卡生命恢复次数();
			}else if(msg.equals("各关卡游戏次数")){
					YouMeng.各关卡游戏次数();
			}else if(msg.equals("各关卡通关次数")){
					YouMeng.各关卡通关次数();
			}else if(msg.equals("升级技能")){
					YouMeng.升级技能();
			}else if(msg.equals("使用金币升级技能")){
					YouMeng.使用金币升级技能();
			}else if(msg.equals("使用钻石升级技能")){
					YouMeng.使用钻石升级技能();
			}else if(msg.equals("解锁武器")){
					YouMeng.解锁武器();
			}else if(msg.equals("购买武器")){
					YouMeng.购买武器();
			}else if(msg.equals("武器套餐关闭次数")){
					YouMeng.武器套餐关闭次数();
			}else if(msg.equals("计费点触发")){
					YouMeng.计费点触发();
			}else if(msg.equals("计费点购买")){
					YouMeng.计费点购买();
			}else if(msg.equals("进入新手大礼包未购买")){
					YouMeng.进入新手大礼包未购买();
			}else if(msg.equals("武器套餐关闭次数")){
					YouMeng.武器套餐关闭次数();
			}else if(msg.equals("进入游戏商城未购买")){
					YouMeng.进入游戏商城未购买();
			}else if(msg.equals("翻牌获取全部")){
				
				// The purchase branches differ only in the index they send. Pay's handler starts
				// the actual payment on its own thread, not inside this callback.
				Pay.getInstance().getHandler().sendMessage(makePayMessage("12"));
			}else if(msg.equals("礼包1角")){					
				Pay.getInstance().getHandler().sendMessage(makePayMessage("0"));
			}else if(msg.equals("礼包1元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("14"));
				
			}else if(msg.equals("礼包5元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("15"));
				
			}else if(msg.equals("充值5元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("9"));
				
			}else if(msg.equals("充值10元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("10"));
				
			}else if(msg.equals("充值20元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("11"));
				
			}else if(msg.equals("金币5元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("6"));
				
			}else if(msg.equals("金币10元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("7"));
				
			}else if(msg.equals("金币20元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("8"));
				
			}else if(msg.equals("购买黄金枪")){
				//购买武器
				Pay.getInstance().getHandler().sendMessage(makePayMessage("1"));
				
			}else if(msg.equals("技能满级")){
				Pay.getInstance().getHandler().sendMessage(makePayMessage("4"));
				
			}else if(msg.equals("技能解锁并满级")){
				Pay.getInstance().getHandler().sendMessage(makePayMessage("5"));
				
			}else if(msg.equals("特惠礼包")){
				Pay.getInstance().getHandler().sendMessage(makePayMessage("2"));
				
			}else if(msg.equals("终极防御大礼包")){
				Pay.getInstance().getHandler().sendMessage(makePayMessage("3"));
				
			}else if(msg.equals("一键升满")){
				Pay.getInstance().getHandler().sendMessage(makePayMessage("13"));
				
			}else if(msg.equals("复活2元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("16"));
				
			}else if(msg.equals("复活4元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("17"));
				
			}else if(msg.equals("复活8元")){
				
				Pay.getInstance().getHandler().sendMessage(makePayMessage("18"));
				
			}else if(msg.equals("更多游戏")){
				EgamePay.moreGame(instance);
			}else if(msg.equals("server")){
	             // trim runs before the null test, so in practice the test only filters out a
	             // blank number, and a blank number places no call.
	             String phone = getResources().getString(R.string.phone).trim();
	             if(phone != null && !phone.equals("")){
	             	// ACTION_CALL dials at once instead of opening the dialer, which on Android
	             	// needs the CALL_PHONE permission.
	             	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phone));
	     		    startActivity(intent);
	             }
	     		
			}
			 
		}
		};
		// These statics and youMengData are set after the game object exists but before initialize
		// hands it to the backend.
		RalriNoMain.sethelp_xs_size(false);
		RalriNoMain.is_dakai_qiangzhilibao = false;
		game.youMengData = YouMeng.data;
		config.useAccelerometer = false;
		config.useCompass = false;
		
		initialize(game, config);
		// 初始化接口
		 SFCommonSDKInterface.onInit(this);
		 SFCommonSDKInterface.isMusicEnabled(this);
	    	new Timer().schedule(new TimerTask() {
				
				@Override
				public void run() {
					// Runs on the Timer's own thread 8000 ms after launch, so RalriNoMain.userid
					// stays unset until then.
					RalriNoMain.userid = APaymentUnity.getUserId(instance); 
				}
				
			}, 8000);
			
			// Runs last, so the pay numbers are still empty while initialize and the SDK setup
			// above run.
			loadData();
    }
	/**
	 * Passes the pause to the game and to both analytics agents; it depends on game having been
	 * set in onCreate.
	 */
	protected void onPause() {
		super.onPause();
		game.onPause();
		MobclickAgent.onPause(instance);
		EgameAgent.onPause(instance);
	}
	
	/**
	 * Only the two agents are told about the resume; the game is not called here.
	 */
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(instance);
		//电信计费统计
		EgameAgent.onResume(instance);
	}

}
