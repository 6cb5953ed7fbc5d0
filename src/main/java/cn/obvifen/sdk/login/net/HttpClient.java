/*
 * Form-encodes a map and POSTs it to the url SdkCore holds, returning the whole answer body as one
 * string; any exception becomes null.
 */
package cn.obvifen.sdk.login.net;

import android.net.Uri;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import cn.obvifen.sdk.core.SdkCore;

/** Posts params but nulls to the server of the settings; blocks, so call it off the UI thread. */
public class HttpClient {
    /** @return the answer's body, or null when the request fails */
    public static String request(Map params) {
        try {
            Uri.Builder body = new Uri.Builder();
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                // Null values are dropped, so {a=1, b=null} sends "a=1".
                if (value != null) body.appendQueryParameter(key.toString(), value.toString());
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(SdkCore.getInstance().getServerUrl()).openConnection();
            // Enabling output makes HttpURLConnection send a POST.
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.build().getEncodedQuery().getBytes("UTF-8"));
            }
            try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
                // The \A delimiter makes the whole stream one token; an error status or an empty
                // body throws and gives null.
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            Log.e("HttpClient", "request failed", e);
            return null;
        }
    }
}
