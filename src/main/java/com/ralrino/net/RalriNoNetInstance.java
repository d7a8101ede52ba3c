/*
 * Builds request URLs for a game server and sends them through an HttpsNet, handing each response
 * to the caller's listener. Every public request method joins the static URL_PATH, an endpoint
 * path and any query parameters, then goes through getMethodRequest, postMethodRequest or
 * postMethodBinaryRequest. initParam must run before getInstance, which throws while URL_PATH or
 * GAMEID is empty and otherwise lazily creates the one shared instance. A session cookie is the
 * only per-instance state: setCookie saves it from a response, clearCookie empties it, and each
 * helper sends it back while it is non-empty.
 */
package com.ralrino.net;

import com.badlogic.gdx.Net;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RalriNoNetInstance {
	/**
	 * Created on the first getInstance call that passes the parameter check, then reused by every
	 * later call.
	 */
	private static RalriNoNetInstance instance = null;

	// 底层网络编程实现平台
	private Net net = null;

	// 访问地址
	protected static String URL_PATH = "";

	// 游戏编号
	protected static String GAMEID = "";

	/**
	 * Holds a Set-Cookie value as received, or the empty string for none; it is never null,
	 * because setCookie returns before assigning a null header, and the request helpers rely on
	 * that when they call equals on it.
	 */
	private String cookie = "";

	// GET与POST接口请求
	// 接口名称定义
	protected String UP_ZONELIST = "/zonelistquery";
	/**
	 * Each path begins with a slash and is appended directly to URL_PATH, so a prefix ending in
	 * /app joined with UP_LOGIN gives .../app/login.
	 */
	protected String UP_SERVERTIME = "/ugametime";
	protected String UP_FASTLOGINREGIST = "/fastloginregist";
	protected String UP_LOGIN = "/login";
	protected String UP_REGIST = "/register";
	protected String UP_CHATQUERY = "/chatquery";
	protected String UP_CHATSEND = "/chatsend";
	protected String UP_QUERYNICKNAME = "/querynickname";
	protected String UP_MODIFYNICKNAME = "/modifynickname";
	protected String UP_USERDATAQUERY = "/userdataquery";
	protected String UP_USERDATASEND = "/userdatasend";
	protected String UP_PKQUERY = "/pkquery";
	protected String UP_PKSEND = "/pksend";
	protected String UP_GAMEPHONE = "/gamephonequery";
	protected String UP_BONUSEXPENDCODE = "/bonusexpendcode";

	// 分区编号
	protected static String DEFAULT_ZONE_ID = "1";

	protected RalriNoNetInstance() {
		net = new HttpsNet();
	}

	public static RalriNoNetInstance getInstance() throws Exception {
		// The check runs on every call, not only the first, so setting either parameter to an
		// empty string through initParam makes later calls throw even after the instance exists.
		if (URL_PATH.equals("") || GAMEID.equals("")) {
			throw new Exception("请先执行initParam为UGameNetInstance初始化参数");
		}

		if (instance == null) {
			instance = new RalriNoNetInstance();
		}

		return instance;
	}

	/**
	 * 初始化实例化参数 该函数只能再实例化之前执行
	 * 
	 * @param url_path
	 *            服务器访问URL前缀
	 * @param gameid
	 *            游戏编号
	 * @throws Exception
	 */
	public static void initParam(String url_path, String gameid)
			throws Exception {
		// Only static fields change, and the request methods read URL_PATH and GAMEID at call
		// time, so calling this after getInstance changes every later request of the existing
		// instance.
		URL_PATH = url_path;
		GAMEID = gameid;
	}

	/***********************************************************************
	 * 兑换码功能
	 * 
	 * @param gameid
	 * @param code
	 * @param httpResponseListener
	 */
	public void bonusExpendCode(String gameid, String code,
			Net.HttpResponseListener httpResponseListener) {
		// Example: gameid "g 1" and code "A&B" give the query ?gameid=g+1&code=A%26B, because
		// encode turns spaces into + and escapes &.
		String url = URL_PATH + UP_BONUSEXPENDCODE + "?gameid=" + encode(gameid)
				+ "&code=" + encode(code);
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * 对URL参数值进行编码
	 * 
	 * @param value
	 *            参数值
	 * @return 编码后的参数值
	 */
	private static String encode(String value) {
		// A null value passes through as null, which string concatenation then writes into the URL
		// as the text null.
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// The Java platform always supports UTF-8, so this branch only converts the checked
			// exception into an unchecked one for callers.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 清除COOKIE
	 */
	public void clearCookie() {
		cookie = "";
	}

	/**
	 * 下载个人数据
	 */
	public void downloadProperty(Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_USERDATAQUERY;
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * 下载排行榜PK数据
	 */
	public void downloadPvpList() {

	}

	/**
	 * 快速注册，系统自动分配注册信息
	 * 
	 * @param nickname
	 *            对用昵称
	 * @param httpResponseListener
	 */
	public void fastLoginAutoRegister(String nickname,
			Net.HttpResponseListener httpResponseListener) {
		StringBuffer buff = new StringBuffer();

		// Unlike the nickname, GAMEID and DEFAULT_ZONE_ID are appended without encode; nickname
		// "Tom" with the default zone gives a query ending ?no=Tom&gameid=...&zoneid=1.
		buff.append(URL_PATH).append(UP_FASTLOGINREGIST).append("?no=")
				.append(encode(nickname)).append("&gameid=").append(GAMEID)
				.append("&zoneid=").append(DEFAULT_ZONE_ID);
		getMethodRequest(buff.toString(), httpResponseListener);

	}

	/**
	 * 快速登录
	 * 
	 * @param httpResponseListener
	 */
	public void fastRegister(String nickname,
			Net.HttpResponseListener httpResponseListener) {

	}

	/**
	 * 获得聊天内容
	 * 
	 * @param httpResponseListener
	 */
	public void getChatContent(
			Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_CHATQUERY;
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * GET方法调用
	 * 
	 * @param url
	 *            请求地址
	 * @param httpResponseListener
	 *            接收处理类
	 */
	protected void getMethodRequest(String url,
			Net.HttpResponseListener httpResponseListener) {
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
		// An empty cookie means no session is stored, so no Cookie header is sent at all.
		if (!cookie.equals("")) {
			httpRequest.setHeader("Cookie", cookie);
		}
		httpRequest.setUrl(url);
		net.sendHttpRequest(httpRequest, httpResponseListener);
	}

	/**
	 * 获得服务器时间
	 */
	public void getServerTime(Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_SERVERTIME;
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * 请求历史pk记录
	 */
	public void getUserPvpResult(int limit,
			Net.HttpResponseListener httpResponseListener) {
		// A limit of 10 gives .../pkquery?limit=10; the overload below sends the same path with no
		// limit parameter.
		String url = URL_PATH + UP_PKQUERY + "?limit=" + String.valueOf(limit);
		getMethodRequest(url, httpResponseListener);
	}

	public void getUserPvpResult(Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_PKQUERY;
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * 获得分区列表
	 */
	public void getZoneList(Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_ZONELIST;
		getMethodRequest(url, httpResponseListener);
	}

	public void login(String no, String pwd,
			Net.HttpResponseListener httpResponseListener) {
		// Uses zone "1" from DEFAULT_ZONE_ID; the four-argument login differs only in taking the
		// zone from the caller and encoding it.
		login(no, pwd, DEFAULT_ZONE_ID, httpResponseListener);
	}

	/**
	 * 游戏登录
	 * 
	 * @param no
	 *            用户名
	 * @param pwd
	 *            密码
	 */
	public void login(String no, String pwd, String zoneid,
			Net.HttpResponseListener httpResponseListener) {
		StringBuffer buff = new StringBuffer();

		// Username and password travel in the query string of a GET request, together with the
		// game and zone ids.
		buff.append(URL_PATH).append(UP_LOGIN).append("?no=").append(encode(no))
				.append("&pwd=").append(encode(pwd)).append("&gameid=").append(GAMEID)
				.append("&zoneid=").append(encode(zoneid));
		getMethodRequest(buff.toString(), httpResponseListener);
	}

	/**修改昵称
	 * @param nickname
	 * @param httpResponseListener
	 */
	public void modifyNickName(String nickname,
			Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_MODIFYNICKNAME + "?nickname=" + encode(nickname);

		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * POST 二进制数据方法调用
	 * 
	 * @param url
	 *            请求地址
	 * @param content
	 *            二进制数组
	 * @param httpResponseListener
	 *            响应接口
	 */
	protected void postMethodBinaryRequest(String url, byte[] content,
			Net.HttpResponseListener httpResponseListener) {
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
		if (!cookie.equals("")) {
			httpRequest.setHeader("Cookie", cookie);
		}
		httpRequest.setUrl(url);
		// The whole array becomes the body and its length the declared content length, so content
		// must not be null.
		InputStream inputStream = new ByteArrayInputStream(content);
		httpRequest.setContent(inputStream, content.length);
		net.sendHttpRequest(httpRequest, httpResponseListener);
	}

	/**
	 * POST方法调用
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            请求内容
	 * @param httpResponseListener
	 *            //响应接口
	 */
	protected void postMethodRequest(String url, String params,
			Net.HttpResponseListener httpResponseListener) {
		Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.POST);
		if (!cookie.equals("")) {
			httpRequest.setHeader("Cookie", cookie);
		}
		httpRequest.setUrl(url);
		// params is sent as the body unchanged, so callers encode the values themselves, as
		// sendChatContent does.
		httpRequest.setContent(params);

		net.sendHttpRequest(httpRequest, httpResponseListener);
	}

	/**查询游戏手机号
	 * @param httpResponseListener
	 */
	public void queryGamePhone(
			Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_GAMEPHONE;
		getMethodRequest(url, httpResponseListener);

	}

	/**
	 * 查询多个昵称，命名随机
	 */
	public void queryNickName(Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_QUERYNICKNAME;
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * 游戏注册
	 * 
	 * @param no
	 *            用户名
	 * @param pwd
	 *            密码
	 * @param name
	 *            昵称
	 */
	public void register(String no, String pwd, String name,
			Net.HttpResponseListener httpResponseListener) {
		register(no, pwd, name, DEFAULT_ZONE_ID, httpResponseListener);
	}

	/**
	 * 游戏注册
	 * 
	 * @param no
	 *            用户名
	 * @param pwd
	 *            密码
	 * @param name
	 *            昵称
	 */
	public void register(String no, String pwd, String name, String zoneid,
			Net.HttpResponseListener httpResponseListener) {
		StringBuffer buff = new StringBuffer();

		buff.append(URL_PATH).append(UP_REGIST).append("?no=").append(encode(no))
				.append("&pwd=").append(encode(pwd)).append("&gameid=").append(GAMEID)
				.append("&zoneid=").append(encode(zoneid));
		getMethodRequest(buff.toString(), httpResponseListener);
	}

	/**
	 * 发送聊天内容
	 * 
	 * @param content
	 *            聊天内容
	 * @param httpResponseListener
	 *            响应接口
	 */
	public void sendChatContent(String content,
			Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_CHATSEND;
		// The parameter goes in the POST body, not the URL. For example, content "hi" gives the
		// body "content=hi".
		String params = "content=" + encode(content);
		postMethodRequest(url, params, httpResponseListener);
	}

	/**
	 * 设置COOKIE
	 * 
	 * @param httpResponse
	 * @return
	 */
	public boolean setCookie(Net.HttpResponse httpResponse) {
		// The value returned by getHeader is stored whole, so any attributes are echoed back:
		// "sid=abc; Path=/" makes the next request send Cookie: sid=abc; Path=/.
		String head = httpResponse.getHeader("Set-Cookie");
		if (head == null) {
			// A response without Set-Cookie leaves the stored cookie untouched and reports false.
			return false;
		}
		cookie = head;
		return true;
	}

	/**
	 * 上传个人数据
	 */
	public void uploadProperty(byte[] data,
			Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_USERDATASEND;
		// Sent as raw bytes in a POST body, whereas uploadPvpResult sends its values in a GET
		// query.
		postMethodBinaryRequest(url, data, httpResponseListener);
	}

	/**
	 * 上传PK结果
	 * 
	 * @param pkvalue
	 *            参数
	 * @param httpResponseListener
	 *            响应接口
	 */
	public void uploadPvpResult(String pkvalue,
			Net.HttpResponseListener httpResponseListener) {
		String url = URL_PATH + UP_PKSEND + "?pkvalue=" + encode(pkvalue);
		getMethodRequest(url, httpResponseListener);
	}

	/**
	 * 上传PK结果
	 * 
	 * @param pkvalue
	 *            参数
	 * @param objuserid
	 * @param httpResponseListener
	 *            响应接口
	 */
	public void uploadPvpResult(String pkvalue, String objuserid,
			Net.HttpResponseListener httpResponseListener) {
		// Example: pkvalue "3" and objuserid "42" give .../pksend?pkvalue=3&objuserid=42.
		String url = URL_PATH + UP_PKSEND + "?pkvalue=" + encode(pkvalue) + "&objuserid="
				+ encode(objuserid);
		getMethodRequest(url, httpResponseListener);
	}
}
