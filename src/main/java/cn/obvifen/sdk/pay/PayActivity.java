/*
 * Pay screen: start merges SdkCore's pay params with the item fields into a static order, keeps
 * the callback and launches the activity; onCreate shows subject, amount and currency, and a click
 * posts the order on a worker thread. The answer returns on the UI thread as a PayCallbackInfo,
 * the screen finishes and the callback gets it.
 */
package cn.obvifen.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONObject;

import cn.obvifen.sdk.common.utils.ResUtil;
import cn.obvifen.sdk.core.SdkCore;
import cn.obvifen.sdk.login.net.HttpClient;
import cn.obvifen.sdk.pay.entity.PayCallbackInfo;

/** The pay screen; the result of the order reaches its callback on the UI thread. */
public class PayActivity extends Activity implements View.OnClickListener {
    /**
     * Shared by start and the launched instance; a second start replaces both.
     */
    private static Map<String, String> order;
    private static QdPayCallback callback;

    public static void start(Context context, String payType, String subject, int amount,
            String extra, String currency, String utmSource, QdPayCallback c) {
        // Holds the ids, action=pay, the fields from setPayInfo and the user id, so login and
        // setPayInfo come first.
        order = SdkCore.getInstance().getPayParams();
        order.put("payType", payType);
        order.put("subject", subject);
        order.put("amount", String.valueOf(amount));
        order.put("extra", extra);
        order.put("currency", currency);
        order.put("utmSource", utmSource);
        callback = c;
        context.startActivity(new Intent(context, PayActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getLayoutId(this, "obvifen_pay"));
        ((TextView) findViewById(ResUtil.getId(this, "obvifen_pay_order")))
                .setText(order.get("subject") + " " + order.get("amount") + " " + order.get("currency"));
        findViewById(ResUtil.getId(this, "obvifen_pay_btn")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Disabled so a second tap cannot post the order again; it stays off as the screen then
        // closes.
        v.setEnabled(false);
        new Thread(() -> {
            String resultData = HttpClient.request(order);
            runOnUiThread(() -> onAnswer(resultData));
        }).start();
    }

    private void onAnswer(String resultData) {
        // Code -1 with the network-error text stays when the request failed or its answer does not
        // parse.
        PayCallbackInfo info = new PayCallbackInfo(-1, "网络错误", order.get("parterOrderId"));
        try {
            JSONObject response = new JSONObject(resultData);
            // The order id comes from the sent order, not from the answer.
            info = new PayCallbackInfo(response.getInt("code"), response.getString("message"), order.get("parterOrderId"));
        } catch (Exception e) {
        }
        finish();
        callback.onPayFinish(info);
    }
}
