/*
 * Reports a game event as a "statis" request: init ids, event name and each extra as text.
 */
package cn.obvifen.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

import cn.obvifen.sdk.core.SdkCore;
import cn.obvifen.sdk.login.net.HttpClient;

public class RoleStatis {
    public static void sendStatis(Context context, Bundle extras, String eventName) {
        Map<String, String> params = SdkCore.getInstance().getParams("statis");
        params.put("event", eventName);
        for (String key : extras.keySet()) {
            params.put(key, String.valueOf(extras.get(key)));
        }
        // The blocking request runs on its own thread; its answer, null on failure, is only
        // logged.
        new Thread(() -> Log.e("statis ret=", String.valueOf(HttpClient.request(params)))).start();
    }
}
