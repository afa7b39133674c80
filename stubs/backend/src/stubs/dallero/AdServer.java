/*
 * Stands in for the ad network server of the bundled ad SDK (src/main/java/com/dallero): the
 * endpoints of its NetworkAddresses (api/v2/initialize, register, load, show, statistics, install,
 * uninstall, token-valid, setsdklog), its resource zip (img/Resources3.zip: plain placeholder icons
 * made at start) and the pages of its one image ad. Its state is in memory: one app (its token and
 * package), its ad units, the devices it registered, the ad tokens it handed out and what became
 * of them. It runs on 127.0.0.1; the SDK reaches it when -Ddallero.server=<its URL> is set.
 */
package stubs.dallero;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class AdServer {

    /** The app's token as its developer panel would give it, and its ad units. */
    public static final String APP_TOKEN = "app-token-1";
    /** A rewarded unit with one image ad. */
    public static final String IMAGE_UNIT = "unit-image";
    /** A unit the server knows but has no ad for. */
    public static final String EMPTY_UNIT = "unit-empty";
    private static final int AD_ID = 7;

    private static HttpServer server;
    private static String baseUrl;
    private static final AtomicInteger IDS = new AtomicInteger(100);
    private static final List<Map<String, String>> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Boolean> SESSIONS = new ConcurrentHashMap<>();
    /** ad token -> "issued", "shown", "viewed" (its statistics came) or "verified" */
    private static final Map<String, String> AD_TOKENS = new ConcurrentHashMap<>();
    private static byte[] resources;

    private AdServer() {
    }

    /** Starts the server once on a free loopback port and returns its base URL (ending in "/"). */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            resources = resourceZip();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", AdServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("ad server stand-in could not start", e);
        }
    }

    /** The form fields of each request to an api/v2 endpoint (its name under "endpoint"), in order. */
    public static List<Map<String, String>> requests(String endpoint) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (REQUESTS) {
            for (Map<String, String> r : REQUESTS) {
                if (endpoint.equals(r.get("endpoint"))) found.add(r);
            }
        }
        return found;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("/img/Resources3.zip")) {
            send(exchange, 200, "application/zip", resources);
        } else if (path.equals("/ads/" + AD_ID + "/index.html")) {
            String click = "adservice://click?type=1&close=1&event=click&destination="
                    + URLEncoder.encode(baseUrl + "ads/" + AD_ID + "/landing", "UTF-8");
            send(exchange, 200, "text/html", ("<html><body style=\"margin:0\"><a href=\"" + click + "\">"
                    + "<img src=\"image.png\" width=\"100%\"></a><a href=\"intent:finish\">Close</a></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/ads/" + AD_ID + "/image.png")) {
            send(exchange, 200, "image/png", png(new Color(0x1D4477), 320, 480));
        } else if (path.startsWith("/api/v2/")) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            form.put("endpoint", path.substring("/api/v2/".length()));
            REQUESTS.add(form);
            String[] answer = api(form.get("endpoint"), form);
            send(exchange, Integer.parseInt(answer[0]), "application/json", answer[1].getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** {status, JSON body} of an api/v2 endpoint. */
    private static String[] api(String endpoint, Map<String, String> form) {
        String token = form.getOrDefault("token", "");
        switch (endpoint) {
            case "register":
                return ok("{\"did\":" + IDS.incrementAndGet() + "}");
            case "initialize":
                if (!APP_TOKEN.equals(token)) return error(4009);
                String session = "session-" + IDS.incrementAndGet();
                SESSIONS.put(session, true);
                return ok("{\"token\":\"" + session + "\",\"cache\":60,\"track\":10,\"image_close_timer\":3000,"
                        + "\"video_close_timer\":3000,\"sdk_base_url\":\"" + baseUrl + "\",\"duplication_check\":false,"
                        + "\"interval_process\":90,\"display_exit_dialog\":true,\"units\":["
                        + unit(1, IMAGE_UNIT) + "," + unit(2, EMPTY_UNIT) + "]}");
            case "load":
                if (!SESSIONS.containsKey(token)) return error(4009);
                if (!IMAGE_UNIT.equals(form.get("unit"))) return error(4003);
                String adToken = "ad-" + IDS.incrementAndGet();
                AD_TOKENS.put(adToken, "issued");
                return ok("{\"ad\":" + AD_ID + ",\"title\":\"Placeholder image ad\",\"type\":0,\"action_type\":1,"
                        + "\"orientation\":1,\"end_web\":\"" + baseUrl + "ads/" + AD_ID + "/index.html\",\"link\":\""
                        + baseUrl + "ads/" + AD_ID + "/image.png\",\"token\":\"" + adToken + "\"}");
            case "show":
                if (!"issued".equals(AD_TOKENS.get(token))) return error(4005);
                AD_TOKENS.put(token, "shown");
                return ok("{}");
            case "statistics":
                AD_TOKENS.computeIfPresent(token, (k, state) -> "shown".equals(state) ? "viewed" : state);
                return ok("{}");
            case "token-valid":
                String state = AD_TOKENS.get(token);
                if (state == null) return error(4004);
                if ("verified".equals(state)) return error(4005);
                if (!"viewed".equals(state)) return error(4006);
                AD_TOKENS.put(token, "verified");
                return ok("{}");
            case "install":
            case "uninstall":
            case "setsdklog":
                return ok("{}");
            default:
                return new String[]{"404", "{\"code\":404}"};
        }
    }

    private static String unit(int id, String code) {
        return "{\"id\":" + id + ",\"name\":\"" + code + "\",\"unit_code\":\"" + code + "\",\"type\":\"rewarded\","
                + "\"ad_type\":0,\"close_enable\":1,\"value\":{\"type\":\"count\",\"value\":\"1\"}}";
    }

    private static String[] ok(String json) {
        return new String[]{"200", json};
    }

    private static String[] error(int code) {
        return new String[]{"404", "{\"code\":" + code + "}"};
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The SDK's icons, each a solid disc in its own colour. */
    private static byte[] resourceZip() throws IOException {
        Map<String, Color> icons = new LinkedHashMap<>();
        icons.put("ic_clear2.png", new Color(0xC62828));
        icons.put("ic_volum_enable2.png", new Color(0x2E7D32));
        icons.put("ic_volumn_disable2.png", new Color(0x757575));
        icons.put("ic_download.png", new Color(0x1565C0));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, Color> icon : icons.entrySet()) {
                zip.putNextEntry(new ZipEntry(icon.getKey()));
                zip.write(png(icon.getValue(), 64, 64));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] png(Color color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillOval(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
