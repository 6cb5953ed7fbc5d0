/*
 * Process-wide singleton that init fills with the server url and ids; every request map starts as
 * a fresh copy of those ids plus an "action" key, which the server dispatches on. Login stores the
 * user here and setPayInfo stores the order fields, and getPayParams merges both into the pay
 * request. init must run before any request, since HttpClient reads the url from here.
 */
package cn.obvifen.sdk.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.obvifen.sdk.QdLoginResult;
import cn.obvifen.sdk.common.utils.ResUtil;

/** Keeps what init is given, the user and the order, and builds each request's params. */
public class SdkCore {
    private static SdkCore instance;

    private String serverUrl;
    private String appSecret;
    private final Map<String, String> ids = new HashMap<String, String>();
    private final Map<String, String> payInfo = new HashMap<String, String>();
    private QdLoginResult user;

    /**
     * Synchronized so threads racing on first use share one instance.
     */
    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    public void init(Context context, String appId, String gameId,
            String appSecret, String sessionId, String productId, String utmId) {
        // Read from the host app's string resource; if it is absent the id is 0 and getString
        // throws.
        serverUrl = context.getString(ResUtil.getResId(context, "obvifen_server_url", "string"));
        this.appSecret = appSecret;
        ids.put("appId", appId);
        ids.put("gameId", gameId);
        ids.put("sessionId", sessionId);
        ids.put("productId", productId);
        ids.put("utmId", utmId);
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Map<String, String> getParams(String action) {
        // A copy, so callers add keys without touching ids; e.g. getParams("login") gives the five
        // ids plus action=login.
        Map<String, String> params = new HashMap<String, String>(ids);
        params.put("action", action);
        return params;
    }

    public Map<String, String> getJudgeParams(Context context, String pid) {
        // Null until init has set the url.
        if (serverUrl == null) {
            return null;
        }
        Map<String, String> params = getParams("judge");
        params.put("pid", pid);
        return params;
    }

    public static void setPayInfo(String parterOrderId, String roleId, String third) {
        Map<String, String> payInfo = getInstance().payInfo;
        payInfo.put("parterOrderId", parterOrderId);
        payInfo.put("roleId", roleId);
        payInfo.put("third", third);
    }

    public Map<String, String> getPayParams() {
        Map<String, String> params = getParams("pay");
        params.putAll(payInfo);
        // With nobody logged in userId is null, and HttpClient leaves null values out of the body.
        params.put("userId", user == null ? null : user.userId);
        return params;
    }

    public void setUser(QdLoginResult user) {
        this.user = user;
    }

    public QdLoginResult getUser() {
        return user;
    }

    public void logout() {
        // Only the user is cleared; ids and pay info stay.
        user = null;
    }
}
