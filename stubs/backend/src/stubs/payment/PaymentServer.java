/*
 * Stands in for the YaraPayment module's card-payment server (an outside billing service, reached
 * through com.tallenex.payment.data.ApiService): POST pay/ hands the payment of a reference code,
 * made on its first call, with the user's saved cards and a fresh RSA public key; POST pay/{trace}/
 * takes the card data encrypted by that key and pays. It keeps its users, cards and payments in
 * memory, and answers errors as ErrorResponse's codes name them: 401 an unknown token, 100 wrong
 * parameters, 102 a duplicate payment, 103 declined by the bank.
 *
 * It answers unpaid: the bank declines every payment, unless a test's own call approve(referenceCode)
 * lets the next payment of that reference code through. Nothing is charged anywhere.
 *
 * Start: PaymentServer.start() (a loopback port) returns its URL; point the module at it with
 * -Dyarapayment.server=<that URL>.
 */
package stubs.payment;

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
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

public final class PaymentServer {

    private static final String APP_TITLE = "Stand-in merchant";

    private static HttpServer server;
    private static String baseUrl;

    private static final Map<String, List<JsonObject>> CARDS = new HashMap<>(); // token -> saved cards
    private static final Map<String, Payment> PAYMENTS = new HashMap<>(); // reference code -> payment
    private static final Map<String, Payment> TRACES = new HashMap<>(); // trace number -> payment
    private static final Set<String> APPROVED = new HashSet<>();
    private static final List<String> RECEIVED = Collections.synchronizedList(new ArrayList<>());
    private static int lastId;
    private static int receipts;

    private static final class Payment {
        String token;
        String referenceCode;
        long amount;
        String traceNumber;
        KeyPair keys;
        boolean verified;
        JsonObject result;
    }

    private PaymentServer() {
    }

    /** Starts the server once on 127.0.0.1 (any free port) and returns its base URL. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", PaymentServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("payment stand-in could not start", e);
        }
    }

    /** Forgets every user, card, payment and approval. */
    public static synchronized void reset() {
        CARDS.clear();
        PAYMENTS.clear();
        TRACES.clear();
        APPROVED.clear();
        RECEIVED.clear();
    }

    // ---- calls for tests ----

    /** A user of this token, with these cards saved from earlier payments (full numbers; the server shows them masked). */
    public static synchronized void addUser(String token, String... cardNumbers) {
        List<JsonObject> cards = CARDS.computeIfAbsent(token, t -> new ArrayList<>());
        for (String number : cardNumbers) {
            cards.add(card(number));
        }
    }

    /** Lets the bank accept the next payment of this reference code. */
    public static synchronized void approve(String referenceCode) {
        APPROVED.add(referenceCode);
    }

    /** The merchant's server has verified (settled) the paid payment of this reference code. */
    public static synchronized void verify(String referenceCode) {
        PAYMENTS.get(referenceCode).verified = true;
    }

    /** What each call asked for, oldest first: "pay <reference> <amount>" and "start <reference> card <id>|pan <number>". */
    public static List<String> received() {
        return new ArrayList<>(RECEIVED);
    }

    // ---- the two calls ----

    private static synchronized Answer payData(String token, JsonObject body) throws GeneralSecurityException {
        if (!CARDS.containsKey(token)) return error(401, 401, "Invalid token.");
        String referenceCode = string(body, "reference_code");
        long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
        RECEIVED.add("pay " + referenceCode + " " + amount);
        if (referenceCode == null || amount <= 0) return error(400, 100, null);
        Payment payment = PAYMENTS.get(referenceCode);
        if (payment == null) {
            payment = new Payment();
            payment.token = token;
            payment.referenceCode = referenceCode;
            payment.amount = amount;
            payment.traceNumber = String.valueOf(100000 + PAYMENTS.size() + 1);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            payment.keys = generator.generateKeyPair();
            PAYMENTS.put(referenceCode, payment);
            TRACES.put(payment.traceNumber, payment);
        } else if (!payment.token.equals(token) || payment.amount != amount) {
            return error(400, 100, null);
        }
        return new Answer(200, pay(payment));
    }

    private static synchronized Answer startPay(String token, String traceNumber, String encrypted) {
        if (!CARDS.containsKey(token)) return error(401, 401, "Invalid token.");
        Payment payment = TRACES.get(traceNumber);
        if (payment == null || !payment.token.equals(token)) return error(404, 404, null);
        if (payment.result != null) return error(400, 102, null);
        JsonObject data;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, payment.keys.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted.trim()));
            data = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            return error(400, 100, null);
        }
        JsonObject card = null;
        String pan = string(data, "card_pan");
        if (data.has("card_id") && !data.get("card_id").isJsonNull()) {
            int id = data.get("card_id").getAsInt();
            RECEIVED.add("start " + payment.referenceCode + " card " + id);
            for (JsonObject saved : CARDS.get(token)) {
                if (saved.get("id").getAsInt() == id) card = saved;
            }
        } else {
            RECEIVED.add("start " + payment.referenceCode + " pan " + pan);
            if (pan != null && pan.matches("\\d{16}")) card = card(pan);
        }
        if (card == null || !data.has("card_pin")) return error(400, 100, null);
        if (!APPROVED.remove(payment.referenceCode)) return error(400, 103, "The bank declined the payment.");
        if (pan != null) CARDS.get(token).add(card);
        JsonObject shown = card.deepCopy();
        shown.remove("pan");
        JsonObject result = new JsonObject();
        result.add("card", shown);
        result.addProperty("card_number", shown.get("card_number").getAsString());
        result.addProperty("amount", payment.amount);
        result.addProperty("reference_number", String.valueOf(900000000L + ++receipts));
        result.addProperty("do_time", new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date()));
        payment.result = result;
        return new Answer(200, pay(payment));
    }

    // ---- JSON ----

    private static JsonObject card(String number) {
        JsonObject card = new JsonObject();
        card.addProperty("id", ++lastId);
        card.addProperty("pan", number);
        card.addProperty("card_number", number.substring(0, 4) + "-" + number.substring(4, 6) + "**-****-" + number.substring(12));
        return card;
    }

    private static JsonObject pay(Payment payment) {
        JsonObject pay = new JsonObject();
        pay.addProperty("app_title", APP_TITLE);
        pay.addProperty("trace_number", payment.traceNumber);
        pay.addProperty("public_key", Base64.getEncoder().encodeToString(payment.keys.getPublic().getEncoded()));
        pay.addProperty("is_paid", payment.result != null);
        pay.addProperty("is_verified", payment.verified);
        JsonArray cards = new JsonArray();
        for (JsonObject saved : CARDS.get(payment.token)) {
            JsonObject shown = saved.deepCopy();
            shown.remove("pan");
            cards.add(shown);
        }
        pay.add("cards", cards);
        if (payment.result != null) pay.add("result", payment.result);
        return pay;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Answer error(int status, int code, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        if (detail != null) body.addProperty("detail", detail);
        return new Answer(status, body);
    }

    // ---- HTTP ----

    private static final class Answer {
        final int status;
        final JsonObject body;

        Answer(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Token ") ? auth.substring(6) : "";
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            if (!"POST".equals(exchange.getRequestMethod()) || !"pay".equals(path[0]) || path.length > 2) {
                answer = error(404, 404, null);
            } else if (path.length == 1) {
                answer = payData(token, JsonParser.parseString(body).getAsJsonObject());
            } else {
                answer = startPay(token, path[1], body);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            answer = error(500, 101, e.toString());
        }
        byte[] bytes = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
