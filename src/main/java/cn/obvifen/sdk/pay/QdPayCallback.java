/*
 * Receives the pay result after PayActivity has called finish.
 */
package cn.obvifen.sdk.pay;

import cn.obvifen.sdk.pay.entity.PayCallbackInfo;

/** 支付结果回调接口, called on the UI thread */
public interface QdPayCallback {
    public void onPayFinish(PayCallbackInfo info);
}
