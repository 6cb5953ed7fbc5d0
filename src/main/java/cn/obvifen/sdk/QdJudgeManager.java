/*
 * Starts a judge request: asks SdkCore for the parameters for the given pid and, when they exist,
 * runs a JudgeTask on a new thread.
 */
package cn.obvifen.sdk;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import java.util.Map;

import cn.obvifen.sdk.core.SdkCore;

public class QdJudgeManager {
  private static Dialog Dlog;
	private static QdJudgeManager instance;
  
  public static int qdsdk=0;  
  public static int MSDN=1;
  
	
	public static void Judge(Context context,final QdJudgeCallback c,String pid){
		Map params = SdkCore.getInstance().getJudgeParams(context,pid);
		// Without parameters the callback is never invoked.
		if(params == null) {
			Log.e("Judge", "params is null");
			return;
		}
		thread = new Thread(new JudgeTask(params, c));
		thread.start();
		
	}
	private static Thread thread = null;
}
