/*
 * Runs one judge request off the UI thread: it sends the prepared parameters through HttpClient,
 * parses the JSON reply and reports a switch value to the callback. The callback runs on this
 * worker thread.
 */
package cn.obvifen.sdk;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.obvifen.sdk.login.net.HttpClient;

final class JudgeTask implements Runnable {
    final Map params;
    final QdJudgeCallback callback;

    JudgeTask(Map map, QdJudgeCallback c) {
        params =  map;
        callback = c;
    }

    @Override
    public void run() {
        String resultData = HttpClient.request(params);
        // Log.e rejects a null message
        Log.e("judge ret=", String.valueOf(resultData));
        try {
            // A null or empty reply returns without ever calling the callback.
            if(resultData==null||resultData.equals("")){
                return;
            }
            JSONObject response = new JSONObject(resultData);
            if(response!=null){
                int code = response.getInt("code");
                String message = response.getString("message");
                // On code 0 the message field is itself a JSON string whose charge_switch becomes
                // the result, e.g. "1" gives callback(1).
                if(code==0){
                    JSONObject session = new JSONObject(message);
                    if(session!=null){
                          // optString gives an empty string when charge_switch is absent, so
                          // parseInt throws and the catch reports 0.
                          String charge_switch = session.optString("charge_switch");
                          callback.callback(Integer.parseInt(charge_switch));
                    }
                }else {
                    Log.e("judge request", "code="+code);
                    callback.callback(0);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            // A malformed body or charge_switch reports 0, as an error code does.
            callback.callback(0);
        }
    }
}
