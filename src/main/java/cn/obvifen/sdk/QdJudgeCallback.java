package cn.obvifen.sdk;

/**
 * 判断结果回调接口
 */
public interface QdJudgeCallback {
    /**
     * Code and description pairs; USER_QUIT and USER_QUIT_DES below follow the same pattern.
     */
    public static final int SUCCEEDED = 0;

    public static final String SUCCEEDED_DES = "success";

    /**
     * 用户退出
     */
    public static final int USER_QUIT = -2;

    public static final String USER_QUIT_DES = "quit";

    /**
     * 判断结果回调
     * @param code 服务端返回的 charge_switch 值，请求返回错误码时为 0
     */
    public void callback(int code);
}
