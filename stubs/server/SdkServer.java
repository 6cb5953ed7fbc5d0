/*
 * Login registers an unknown account with the password it first brings and an id counting up from
 * 10001, and refuses any other password with code 2; judge returns chargeSwitch unless pid is
 * absent; pay always gives code 1.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's server on 127.0.0.1: answers form posts with {"code":..,"message":..}
 * by their "action" (login, judge, statis, pay), and prints and keeps the last of each.
 * Run: java -cp target/classes server.SdkServer [charge_switch]
 */
public class SdkServer {
    public static final int PORT = 18080;
    /** The last request of each action. */
    public static final Map<String, Map<String, String>> last = new ConcurrentHashMap<>();
    private static final Map<String, String[]> accounts = new HashMap<>();
    public static String chargeSwitch;

    public static void main(String[] args) throws IOException {
        start(PORT, args.length > 0 ? args[0] : "1");
    }

    public static void start(int port, String charge) throws IOException {
        chargeSwitch = charge;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sdk", SdkServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        System.out.println("SdkServer got " + params);
        last.put(String.valueOf(params.get("action")), params);
        byte[] answer = answer(params).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private static String answer(Map<String, String> params) {
        switch (String.valueOf(params.get("action"))) {
            case "login":
                String account = params.get("account");
                String password = params.get("password");
                String[] user = accounts.computeIfAbsent(account,
                        a -> new String[] {password, String.valueOf(10001 + accounts.size())});
                if (!user[0].equals(password)) return json(2, "密码错误");
                return json(0, "{\"userId\":" + quote(user[1]) + ",\"userName\":" + quote(account) + "}");
            case "judge":
                if (params.get("pid") == null) return json(1, "缺少pid");
                return json(0, "{\"charge_switch\":" + quote(chargeSwitch) + "}");
            case "pay":
                return json(1, "未支付");
            default:
                return json(0, "ok");
        }
    }

    private static String json(int code, String message) {
        return "{\"code\":" + code + ",\"message\":" + quote(message) + "}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
