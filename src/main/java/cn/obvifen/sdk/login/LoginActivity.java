/*
 * Login screen driven by a static callback: start stores it and launches the activity, a click
 * posts account and password as a "login" request on a worker thread, and the answer is parsed
 * back on the UI thread. Success stores the user in SdkCore, closes the screen and reports it; a
 * refused or failed request only shows a toast and keeps the screen open; back closes it and
 * reports quit.
 */
package cn.obvifen.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONObject;

import cn.obvifen.sdk.QdJudgeCallback;
import cn.obvifen.sdk.QdLoginCallback;
import cn.obvifen.sdk.QdLoginResult;
import cn.obvifen.sdk.common.utils.ResUtil;
import cn.obvifen.sdk.core.SdkCore;
import cn.obvifen.sdk.login.net.HttpClient;

/** The login screen; its callback gets code 0 with the user, or -2, on the UI thread. */
public class LoginActivity extends Activity implements View.OnClickListener {
    /**
     * Static so the launched instance reaches the callback given to start; a later start replaces
     * it.
     */
    private static QdLoginCallback callback;

    public static void start(Context context, boolean autoLogin, boolean changeAccount, QdLoginCallback c) {
        callback = c;
        // NEW_TASK lets a non-Activity context start the screen.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getLayoutId(this, "obvifen_login"));
        findViewById(ResUtil.getId(this, "obvifen_login_btn")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String account = text("obvifen_login_account");
        String password = text("obvifen_login_password");
        // Returns before any request is built, so nothing reaches the server.
        if (account.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = SdkCore.getInstance().getParams("login");
        params.put("account", account);
        params.put("password", password);
        new Thread(() -> {
            String resultData = HttpClient.request(params);
            // Toasts, finish and the callback must run on the UI thread.
            runOnUiThread(() -> onAnswer(resultData));
        }).start();
    }

    private String text(String id) {
        return ((EditText) findViewById(ResUtil.getId(this, id))).getText().toString();
    }

    private void onAnswer(String resultData) {
        try {
            // A null answer from a failed request throws here and ends in the network-error toast.
            JSONObject response = new JSONObject(resultData);
            String message = response.getString("message");
            // Any other code shows the server's message, e.g. code 2 with "密码错误" for a wrong
            // password, and keeps the screen open.
            if (response.getInt("code") != QdJudgeCallback.SUCCEEDED) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                return;
            }
            // On success the message is itself JSON holding userId and userName, so it is parsed a
            // second time.
            JSONObject user = new JSONObject(message);
            QdLoginResult result = new QdLoginResult(user.getString("userId"), user.getString("userName"));
            SdkCore.getInstance().setUser(result);
            finish();
            callback.callback(QdJudgeCallback.SUCCEEDED, QdJudgeCallback.SUCCEEDED_DES, result);
        } catch (Exception e) {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        callback.callback(QdJudgeCallback.USER_QUIT, QdJudgeCallback.USER_QUIT_DES, null);
    }
}
