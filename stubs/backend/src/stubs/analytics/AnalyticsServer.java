/*
 * Stands in for the servers of the bundled push and analytics SDKs, which exist nowhere here:
 * - Galnetor (net/galnetor, -Dgalnetor.server) and Yaralytic (com/tallenex/yaralytic, -Dyaralytic.server),
 *   which share one protocol: devices/register/ makes a device token, devices/update/<token>/ changes the
 *   device, devices/logger/ takes a batch of events, push/device-topics/<token>/ lists and takes the
 *   device's push topics, trackers/ takes an install report (posted, or as the query of a page the SDK loads);
 * - Amaroid (net/melsafen/amaroidsdk, -Damaroid.server): sessions/ opens a session; events/, exceptions/
 *   and pageviews/ take a submission under a session (error code 100 without one, 101 for an unknown one).
 * Each instance keeps its own state in memory and answers on a loopback port; start one per SDK.
 */
package stubs.analytics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AnalyticsServer {

    private final HttpServer server;
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonArray> topics = new LinkedHashMap<>();
    private final Map<Long, JsonObject> sessions = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private AnalyticsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with empty state on a free loopback port. */
    public static AnalyticsServer start() {
        try {
            return new AnalyticsServer();
        } catch (IOException e) {
            throw new IllegalStateException("analytics stand-in could not start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received, as "METHOD /path", oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The registered devices by token, as the server answers for them. */
    public synchronized Map<String, JsonObject> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** The events received (logger batches, installs, Amaroid submissions), each with its "kind". */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonElement answer;
        synchronized (this) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            requests.add(method + " /" + path);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String[] parts = path.split("/");
            JsonElement json = body.isEmpty() ? query(exchange.getRequestURI().getRawQuery()) : JsonParser.parseString(body);
            Object[] res = route(method, parts, auth, json);
            status = (Integer) res[0];
            answer = (JsonElement) res[1];
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Object[] route(String method, String[] parts, String auth, JsonElement json) {
        String first = parts[0];
        boolean app = auth != null && auth.startsWith("Token ") && auth.length() > 6;
        if (first.equals("devices") || first.equals("push")) {
            if (!app) return answer(401, error("no app token"));
            if (parts.length == 2 && parts[1].equals("register") && method.equals("POST")) {
                return answer(201, register(json.getAsJsonObject(), auth.substring(6)));
            }
            JsonObject device = parts.length > 2 ? devices.get(parts[2]) : null;
            if (parts.length == 2 && parts[1].equals("logger") && method.equals("POST")) {
                String token = json.getAsJsonObject().get("device_uuid").getAsString();
                if (!devices.containsKey(token)) return answer(404, error("unknown device"));
                for (JsonElement event : json.getAsJsonObject().getAsJsonArray("event_data")) {
                    JsonObject copy = event.getAsJsonObject().deepCopy();
                    copy.addProperty("kind", "event");
                    copy.addProperty("device_uuid", token);
                    events.add(copy);
                }
                JsonObject ok = new JsonObject();
                ok.addProperty("device_uuid", token);
                return answer(201, ok);
            }
            if (device == null) return answer(404, error("unknown device"));
            if (parts[1].equals("update") && method.equals("PUT")) {
                merge(device, json.getAsJsonObject());
                return answer(200, device);
            }
            if (parts[1].equals("device-topics")) {
                if (method.equals("POST")) topics.put(parts[2], json.getAsJsonArray());
                return answer(200, topics.getOrDefault(parts[2], new JsonArray()));
            }
        }
        if (first.equals("trackers")) {
            JsonObject install = json.getAsJsonObject().deepCopy();
            install.addProperty("kind", "install");
            events.add(install);
            return answer(201, new JsonObject());
        }
        if (first.equals("sessions") && method.equals("POST")) {
            long id = sessions.size() + 1;
            sessions.put(id, json.getAsJsonObject());
            JsonObject session = new JsonObject();
            session.addProperty("id", id);
            return answer(201, session);
        }
        if ((first.equals("events") || first.equals("exceptions") || first.equals("pageviews")) && method.equals("POST")) {
            JsonObject submission = json.getAsJsonObject().deepCopy();
            JsonElement session = submission.get("session");
            int code = session == null || session.isJsonNull() ? 100 : sessions.containsKey(session.getAsLong()) ? 0 : 101;
            if (code == 0) {
                submission.addProperty("kind", first);
                events.add(submission);
            }
            JsonObject result = new JsonObject();
            result.addProperty("error_code", code);
            return answer(200, result);
        }
        return answer(404, error("no route"));
    }

    private JsonObject register(JsonObject body, String appToken) {
        JsonObject device = new JsonObject();
        String token = UUID.randomUUID().toString();
        device.addProperty("generated_uuid", token);
        JsonElement uid = body.has("dev_uid") ? body.get("dev_uid") : body.get("device_uid");
        device.addProperty("device_uid", uid == null || uid.isJsonNull() ? "" : uid.getAsString());
        device.addProperty("app", appToken);
        device.add("extra_data", body.has("extra_data") ? body.get("extra_data").deepCopy() : new JsonObject());
        devices.put(token, device);
        return device;
    }

    /** Copies the fields of the change into the device, merging nested objects such as extra_data. */
    private static void merge(JsonObject into, JsonObject change) {
        for (Map.Entry<String, JsonElement> field : change.entrySet()) {
            JsonElement old = into.get(field.getKey());
            if (old != null && old.isJsonObject() && field.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), field.getValue().getAsJsonObject());
            } else {
                into.add(field.getKey(), field.getValue().deepCopy());
            }
        }
    }

    /** The parameters of a query (an install report that the SDK's hidden web view loads) as a JSON object. */
    private static JsonObject query(String rawQuery) {
        JsonObject json = new JsonObject();
        if (rawQuery == null) return json;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) json.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return json;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("detail", message);
        return error;
    }

    private static Object[] answer(int status, JsonElement body) {
        return new Object[]{status, body};
    }
}
