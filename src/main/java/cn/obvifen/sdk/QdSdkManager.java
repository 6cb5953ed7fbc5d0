/*
 * Process-wide entry point for the SDK: a lazily created singleton that forwards initialisation,
 * login, account switching, payment and statistics calls to SdkCore, LoginActivity, PayActivity
 * and RoleStatis, and runs judge requests through QdJudgeManager. The progress dialog sits in a
 * static field shared by StartAnimating and StopAnimating, so a second StartAnimating before
 * StopAnimating replaces the reference to the first dialog.
 */
package cn.obvifen.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.obvifen.sdk.core.SdkCore;
import cn.obvifen.sdk.login.LoginActivity;
import cn.obvifen.sdk.pay.PayActivity;
import cn.obvifen.sdk.pay.QdPayCallback;
import cn.obvifen.sdk.ui.ProgressDialogUtil;

public class QdSdkManager {

  private static Dialog Dlog;
	private static QdSdkManager instance;
  
  //qdsdk:1  MSDN:0
  public static int qdsdk=1;  
  public static int MSDN=0;

	private QdSdkManager() {
	}
	
	public void ChangeAccount(Context context,QdLoginCallback c){
		// Logout happens before the null checks, so the session is cleared even when no login
		// screen opens.
		SdkCore.getInstance().logout();
		if(context==null) return;
		if(c==null) return;
		LoginActivity.start(context, false, true, c);
	}

	/**
	 * synchronized keeps the lazy creation to a single instance across threads.
	 */
	public static synchronized QdSdkManager getInstance() {
		if (instance == null) {
			instance = new QdSdkManager();
		}

		return instance;
	}
	
	public void StartAnimating(Activity activity){
		Dlog = ProgressDialogUtil.show(activity);
	}
	
	public void StopAnimating(Context context){
		ProgressDialogUtil.dismiss(Dlog);
	}
	
	public void init(Context context, String appId, String gameId,
			String appSecret, String sessionId, String productId, String utmId) {
		SdkCore.getInstance().init(context, appId, gameId, appSecret, sessionId, productId, utmId);
	}
	
	public void judge(Context context, String pid, QdJudgeCallback listener) {
		QdJudgeManager.Judge(context, listener, pid);
	}

	public void login(Context context, QdLoginCallback listener) {
		if(context == null) return;
		if(listener == null) return;
		LoginActivity.start(context, false, false, listener);
	}

	public void pay(Context context, String parterOrderId, String roleId,
			String subject, int amount, String extra, String currency,
			String utmSource, QdPayCallback callback) {
		// The order and role ids reach the pay flow through SdkCore.setPayInfo, which stores them
		// before PayActivity starts.
		SdkCore.setPayInfo(
				parterOrderId,
				roleId,
				"");
		PayActivity.start(context, "", subject, amount, extra, currency, utmSource, callback);
	}
	
	public void rolestatis(Context context,Bundle extras, String eventName) {
    RoleStatis.sendStatis(context, extras, eventName);
	}

}
