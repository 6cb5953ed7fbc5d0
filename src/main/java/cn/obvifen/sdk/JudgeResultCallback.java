/*
 * Receives the judge result and only logs it, tagging it MSDN when the code equals
 * QdSdkManager.MSDN (0 there), otherwise qdsdk.
 */
package cn.obvifen.sdk;

import android.util.Log;

class JudgeResultCallback implements QdJudgeCallback {
       final LoginResultCallback loginCallback;
       JudgeResultCallback(LoginResultCallback loginCallback){
           this.loginCallback = loginCallback;
       }
  @Override
  public void callback(int code){
	    Log.e("code =", ""+code);
		
	  if(code == QdSdkManager.MSDN){
		  Log.e("code =", "MSDN");
	  	}else{
	  		Log.e("code =", "qdsdk");
	  	}

    }
}
