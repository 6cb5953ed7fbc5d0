/*
 * Fixed user id and name, built from the server's login answer and kept by SdkCore.
 */
package cn.obvifen.sdk;

public class QdLoginResult {
    public final String userId;
    public final String userName;

    public QdLoginResult(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }
}
