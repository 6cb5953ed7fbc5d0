/*
 * Fixed result of a pay request: the server's code and message, or -1 and a network-error text,
 * with the sent order's id.
 */
package cn.obvifen.sdk.pay.entity;

public class PayCallbackInfo {
    public final int code;
    public final String message;
    public final String parterOrderId;

    public PayCallbackInfo(int code, String message, String parterOrderId) {
        this.code = code;
        this.message = message;
        this.parterOrderId = parterOrderId;
    }

    @Override
    public String toString() {
        return "PayCallbackInfo{code=" + code + ", message=" + message + ", parterOrderId=" + parterOrderId + "}";
    }
}
