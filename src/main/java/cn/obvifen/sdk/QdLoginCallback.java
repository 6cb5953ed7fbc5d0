/*
 * Receives a login outcome: a status code, its message and the user, if any.
 */
package cn.obvifen.sdk;

/** 登录结果回调接口, with the codes of QdJudgeCallback */
public interface QdLoginCallback {
    public void callback(int code, String message, QdLoginResult result);
}
