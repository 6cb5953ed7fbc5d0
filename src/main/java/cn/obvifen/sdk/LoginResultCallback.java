/*
 * Handles the login result for the demo activity. On SUCCEEDED (0) it toasts the user name, hides
 * the login button and message, shows the payment panel, then starts a judge request for the user
 * id. On USER_QUIT (-2) it logs the message and toasts; other codes are ignored.
 */
package cn.obvifen.sdk;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obvifen.sdk.common.utils.LogUtil;

class LoginResultCallback implements QdLoginCallback {
       final QdSdkDemo demo;
       LoginResultCallback(QdSdkDemo demo){
           this.demo = demo;
       }
		@Override
		public void callback(int code, String message,
				QdLoginResult result) {
			if (code == QdJudgeCallback.SUCCEEDED) {
				demo.showToast("Demo: [" + result.userName + "] 登录成功 ");
				demo.loginButton.setVisibility(Button.GONE);
				demo.demoMessage.setVisibility(TextView.GONE);
				demo.payLayout.setVisibility(LinearLayout.VISIBLE);
                
                                QdSdkManager.getInstance().judge(demo.getBaseContext(), result.userId, new JudgeResultCallback(this) ); 

			} else if (code == QdJudgeCallback.USER_QUIT) {
				LogUtil.debug("obvifen_sdk_login_user_quit", message);
				demo.showToast("Demo: 退出登录模块");
			}
		}
    }
