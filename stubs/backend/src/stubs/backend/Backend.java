/*
 * Stands in for the Digitoon app's own REST backend: the endpoints of
 * src/main/java/com/tallenex/digitoon/data/remote/APIs.kt that the app's jobs call, and the app's
 * other services it names by absolute URL (home feed, event logger, campaign logs, IP info, user
 * rescue logs, story likes, the offer manager's pull, custom video links, bank payment pages).
 * Requests are matched by path only; the host is ignored. Answers come from data/backend.json and
 * from state kept in memory (see Api). Nothing is ever paid through a store or a bank here: only
 * grantSubscription, called by a test, gives a user a subscription bought that way.
 *
 * Start alone: java -cp <gson.jar>:<classes>:stubs/backend/data stubs.backend.Backend [port]
 * (port 0 or none = any free port, or -Ddigitoon.backend.port); it prints its URL. Point the app
 * at it with -Ddigitoon.server=<that URL>.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    /** The last SMS code "sent" to each mobile number (login and mobile change). */
    public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    private static HttpServer server;
    private static String baseUrl;
    private static Api api;

    private Backend() {
    }

    /** Starts the server once, on the port of -Ddigitoon.backend.port (default any free port). */
    public static String start() {
        return start(Integer.getInteger("digitoon.backend.port", 0));
    }

    /** Starts the server once on 127.0.0.1:port (0 = any free port) and returns its base URL. */
    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            api = new Api(loadData());
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** Forgets every user, token, code and log; the data file is read again. */
    public static synchronized void reset() {
        SMS_CODES.clear();
        if (api != null) {
            api = new Api(loadData());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("digitoon.backend.port", 0);
        System.out.println("Backend stand-in at " + start(port));
        Thread.currentThread().join();
    }

    // ---- calls for tests ----

    /** The code last sent by SMS to this mobile number, or null. */
    public static String smsCode(String mobile) {
        return SMS_CODES.get(mobile);
    }

    /** Makes every access token of this user stale; the refresh token still works. */
    public static void expireTokens(String mobile) {
        current().expireTokens(mobile);
    }

    /** Makes every access and refresh token of this user stale, as when the server ends the user's sessions. */
    public static void revokeTokens(String mobile) {
        current().revokeTokens(mobile);
    }

    /** Sets the app version the config reports as the latest (data: config.version) and whether updating to it is forced. */
    public static void setConfigVersion(int version, boolean forced) {
        current().setConfigVersion(version, forced);
    }

    /** Gives the user the package with this sku for the given days, as a confirmed store or bank payment would. */
    public static void grantSubscription(String mobile, String sku, int days) {
        current().grantSubscription(mobile, sku, days);
    }

    /** Adds a catalogue product to the user's own videos (UGC), as one the user sent from the UGC page and was accepted. */
    public static void addUgc(String mobile, int productId) {
        current().addUgc(mobile, productId);
    }

    /** Whether the screen time the parent allowed this user for today is over: the user's calls are then answered 423. */
    public static void setScreenTimeOver(String mobile, boolean over) {
        current().setScreenTimeOver(mobile, over);
    }

    /** Sets the user's daily watch-time limit in seconds (null = none), as a parent does from the parent-control app. */
    public static void setWatchTimeLimit(String mobile, Integer seconds) {
        current().setWatchTimeLimit(mobile, seconds);
    }

    /** Adds a child profile to the account of this number (made if new), as a parent does from the parent-control app; its user id. */
    public static int addChild(String mobile, String nickname) {
        return current().addChild(mobile, nickname);
    }

    /** The config names no international root home (data: config.json_content.international_config). */
    public static void dropInternationalHome() {
        current().dropInternationalHome();
    }

    /** The config's offer dialog names no trailer button, only the free-package one (data: config.json_content.offer_dialogue_config). */
    public static void dropOfferDialogTrailerButton() {
        current().dropOfferDialogTrailerButton();
    }

    /** The age limits the server lists leave out the one with this id (data: age_limits); a user set to it stays so. */
    public static void dropAgeLimit(int id) {
        current().dropAgeLimit(id);
    }

    /** The country the IP services report (data: geo.country_code). */
    public static void setCountryCode(String countryCode) {
        current().setCountryCode(countryCode);
    }

    /** Whether the app's server is under maintenance: it then answers 503 to all but the media host's custom video links. */
    public static void setMaintenance(boolean on) {
        current().setMaintenance(on);
    }

    /** Every request received, as "METHOD /path?query", oldest first. */
    public static List<String> requestLog() {
        return current().requestLog();
    }

    /** The log entries (events, campaign logs, payment redirects, ...) the app sent, as "kind: detail". */
    public static List<String> events() {
        return current().events();
    }

    private static synchronized Api current() {
        if (api == null) {
            throw new IllegalStateException("backend stand-in not started");
        }
        return api;
    }

    static void smsSent(String mobile, String code) {
        SMS_CODES.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": " + code);
    }

    // ---- HTTP plumbing ----

    private static String loadData() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path file = Paths.get(System.getProperty("digitoon.backend.data", "stubs/backend/data/backend.json"));
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend.json not found on the classpath or at -Ddigitoon.backend.data", e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Api.Res res;
        try {
            Api.Req req = parse(exchange);
            res = current().dispatch(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Api.Res.json(500, Api.obj("message", e.toString()).toString());
        }
        exchange.getResponseHeaders().set("Content-Type", res.contentType);
        byte[] body = res.body;
        if (res.status == 204 || body.length == 0) {
            exchange.sendResponseHeaders(res.status, -1);
        } else {
            exchange.sendResponseHeaders(res.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Api.Req parse(HttpExchange exchange) throws IOException {
        Api.Req req = new Api.Req();
        req.method = exchange.getRequestMethod().toUpperCase();
        String rawPath = exchange.getRequestURI().getRawPath();
        req.path = trimSlashes(URLDecoder.decode(rawPath, StandardCharsets.UTF_8));
        req.rawQuery = exchange.getRequestURI().getRawQuery();
        req.query = decodeForm(req.rawQuery);
        req.auth = exchange.getRequestHeaders().getFirst("Authorization");
        req.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            req.body = bytes.toByteArray();
        }
        String type = req.contentType == null ? "" : req.contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            req.form = decodeForm(new String(req.body, StandardCharsets.UTF_8));
        } else {
            req.form = Collections.emptyMap();
        }
        return req;
    }

    static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end);
    }

    static Map<String, List<String>> decodeForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }
}
