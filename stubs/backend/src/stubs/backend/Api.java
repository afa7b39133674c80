/*
 * Part of the backend stand-in (see Backend): the dispatcher, one handler per endpoint group of
 * data/remote/APIs.kt and of the app's absolute-URL services, and the state they keep in memory.
 * Field names follow the app's Gson models (@SerializedName in data/model/**).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

final class Api {

    // ---- request / response ----

    static final class Req {
        String method;
        String path;
        String rawQuery;
        String auth;
        String contentType;
        String base;
        Map<String, List<String>> query;
        Map<String, List<String>> form;
        byte[] body;
        private JsonObject json;

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qAll(String key) {
            List<String> v = query.get(key);
            return v == null ? Collections.emptyList() : v;
        }

        String f(String key) {
            List<String> v = form.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qInt(String key, int fallback) {
            return toInt(q(key), fallback);
        }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }
    }

    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, String json) {
            return new Res(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer: the status and JSON body DisposeObservable reads. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    // ---- state ----

    static final class User {
        int id;
        String mobile;
        String email;
        String password;
        String nickname;
        String firstName;
        String lastName;
        String gender;
        String dateOfBirth;
        Integer cityId;
        String avatar;
        int limitAgeId;
        String parentPassword;
        Integer defaultCategory;
        Integer invitedBy;
        String pendingMobile;
        boolean freeConsumed;
        boolean usedVoucher;
        boolean screenTimeOver;
        final Set<Integer> bookmarks = new LinkedHashSet<>();
        final Set<Integer> locked = new LinkedHashSet<>();
        final Set<Integer> favouriteCategories = new LinkedHashSet<>();
        final LinkedHashMap<Integer, Long> watchedFiles = new LinkedHashMap<>();
        final LinkedHashSet<Integer> watchedProducts = new LinkedHashSet<>();
        final List<Integer> searchClicks = new ArrayList<>();
        final List<Sub> subs = new ArrayList<>();
        final List<Integer> invited = new ArrayList<>();
        /** The child profiles of a parent's account (a parent logs in, then picks one). */
        final List<Integer> children = new ArrayList<>();
        final List<Integer> ugc = new ArrayList<>();
        final Set<String> usedDiscounts = new HashSet<>();
        final Set<Integer> likedUgc = new HashSet<>();
        final Map<Integer, Integer> interactiveAt = new HashMap<>();
        /** The parent's daily watch-time limit in seconds (set from the parent's own app), or null; the time watched so far. */
        Integer watchLimit;
        long watchedTime;
        final List<Participation> participations = new ArrayList<>();
    }

    static final class Sub {
        int id;
        String sku;
        String title;
        int price;
        int purchaseType;
        int targetType;
        Integer rootCategory;
        Integer product;
        long start;
        long expire;
        boolean autoRenew;
    }

    static final class Participation {
        int quizId;
        long start;
        long finish;
        boolean finished;
        final LinkedHashMap<Integer, JsonArray> answers = new LinkedHashMap<>();
        final Map<Integer, Integer> status = new HashMap<>();
    }

    private static final String[] DPIS = {"xxxdpi", "xxhdpi", "xhdpi", "hdpi", "mdpi"};
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> files = new LinkedHashMap<>();
    private final Map<Integer, Integer> fileProduct = new HashMap<>();
    private final Map<Integer, JsonObject> quizzes = new LinkedHashMap<>();
    private final Map<String, JsonObject> packages = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> paymentTypes = new LinkedHashMap<>();

    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, List<Long>> loginRequests = new HashMap<>();
    private final Map<String, String> dgIds = new HashMap<>();
    private final Map<Integer, JsonObject> postedComments = new LinkedHashMap<>();
    private final Map<Integer, Integer> searchClickCounts = new HashMap<>();
    private final Map<Integer, Integer> ugcLikes = new HashMap<>();
    private final Set<String> usedGiftCodes = new HashSet<>();
    private final List<String> requestLog = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private String countryCode;
    private boolean maintenance;
    private int nextUserId = 1001;
    private int nextSubId = 1;
    private int nextCommentId = 10001;

    Api(String json) {
        data = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : arr(data, "categories")) categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : arr(data, "products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            for (JsonElement fe : arr(p, "files")) {
                JsonObject f = fe.getAsJsonObject();
                files.put(f.get("id").getAsInt(), f);
                fileProduct.put(f.get("id").getAsInt(), p.get("id").getAsInt());
            }
        }
        for (JsonElement e : arr(data, "quizzes")) quizzes.put(e.getAsJsonObject().get("pk").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : arr(data, "packages")) packages.put(str(e.getAsJsonObject(), "sku"), e.getAsJsonObject());
        for (JsonElement e : arr(data, "payment_types")) paymentTypes.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        countryCode = str(data.getAsJsonObject("geo"), "country_code");
    }

    // ---- calls for tests (through Backend) ----

    synchronized void expireTokens(String mobile) {
        User u = usersByMobile.get(mobile);
        if (u != null) accessTokens.values().removeIf(id -> id == u.id);
    }

    synchronized void revokeTokens(String mobile) {
        User u = usersByMobile.get(mobile);
        if (u == null) return;
        accessTokens.values().removeIf(id -> id == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
    }

    synchronized void setConfigVersion(int version, boolean forced) {
        JsonObject config = data.getAsJsonObject("config");
        config.addProperty("version", String.valueOf(version));
        config.addProperty("is_force", forced);
    }

    synchronized void setWatchTimeLimit(String mobile, Integer seconds) {
        User u = usersByMobile.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        u.watchLimit = seconds;
    }

    synchronized void grantSubscription(String mobile, String sku, int days) {
        User u = usersByMobile.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        JsonObject pkg = packages.get(sku);
        if (pkg == null) throw new IllegalArgumentException("no package " + sku);
        grant(u, pkg, days, 8);
    }

    synchronized void addUgc(String mobile, int productId) {
        User u = usersByMobile.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        u.ugc.add(idOf(productOr404(String.valueOf(productId))));
    }

    synchronized void setScreenTimeOver(String mobile, boolean over) {
        User u = usersByMobile.get(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        u.screenTimeOver = over;
    }

    synchronized int addChild(String mobile, String nickname) {
        User parent = usersByMobile.containsKey(mobile) ? usersByMobile.get(mobile) : newUser(mobile);
        User child = new User();
        child.id = nextUserId++;
        child.mobile = mobile;
        child.nickname = nickname;
        child.limitAgeId = parent.limitAgeId;
        usersById.put(child.id, child);
        parent.children.add(child.id);
        return child.id;
    }

    synchronized void dropInternationalHome() {
        data.getAsJsonObject("config").getAsJsonObject("json_content").remove("international_config");
    }

    synchronized void dropOfferDialogTrailerButton() {
        data.getAsJsonObject("config").getAsJsonObject("json_content").getAsJsonObject("offer_dialogue_config").remove("trailer_button");
    }

    synchronized void dropAgeLimit(int id) {
        JsonArray limits = arr(data, "age_limits");
        for (int i = limits.size() - 1; i >= 0; i--) if (idOf(limits.get(i).getAsJsonObject()) == id) limits.remove(i);
    }

    synchronized void setCountryCode(String code) {
        countryCode = code;
    }

    synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    // ---- dispatcher ----

    synchronized Res dispatch(Req r) {
        requestLog.add(r.method + " /" + r.path + (r.rawQuery != null ? "?" + r.rawQuery : ""));
        try {
            // Under maintenance only the media host's custom video links (path "api") still answer.
            if (maintenance && !r.path.equals("api")) throw new Fail(503, obj("message", "under maintenance"));
            Object out = route(r);
            if (out instanceof Res) return (Res) out;
            return Res.json(200, gson.toJson((JsonElement) out).replace("{base}", r.base));
        } catch (Fail f) {
            return Res.json(f.status, gson.toJson(f.body));
        }
    }

    private String[] match(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return null;
        String[] want = pattern.split("/");
        String[] got = r.path.split("/");
        if (want.length != got.length) return null;
        List<String> caps = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) caps.add(got[i]);
            else if (!want[i].equals(got[i])) return null;
        }
        return caps.toArray(new String[0]);
    }

    private Object route(Req r) {
        String[] captures;
        // login and session
        if ((captures = match(r, "POST", "mobile_login_step1/*")) != null) return loginStep1(r);
        if ((captures = match(r, "POST", "mobile_login_step2/*")) != null) return loginStep2(r);
        if ((captures = match(r, "POST", "login_google/*")) != null) throw fail(400, "Google token could not be verified");
        if ((captures = match(r, "POST", "refresh-token")) != null) return refreshToken(r);
        if ((captures = match(r, "GET", "get-children-list")) != null) return childrenList(r);
        if ((captures = match(r, "GET", "get-token-user")) != null) return childToken(r);
        if ((captures = match(r, "DELETE", "delete-account")) != null) return deleteAccount(r);
        // app start
        if ((captures = match(r, "GET", "server-time")) != null) return obj("server_time", localTime(System.currentTimeMillis()));
        if ((captures = match(r, "GET", "api/v3/configs/8/*")) != null) { user(r); JsonObject c = data.getAsJsonObject("config").deepCopy(); c.addProperty("operator", captures[0]); return c; }
        if ((captures = match(r, "POST", "api/v3/get-dg-id")) != null) return dgId(r);
        if ((captures = match(r, "GET", "json")) != null) return ipApi();
        if ((captures = match(r, "GET", "ip-info")) != null) return ipInfo();
        if ((captures = match(r, "GET", "provinces")) != null) return data.get("provinces");
        // catalogue
        if ((captures = match(r, "GET", "api/v3/home/8")) != null) return home(r);
        if ((captures = match(r, "GET", "api/v3/categories/*")) != null) return categoryList(r, toInt(captures[0], 0));
        if ((captures = match(r, "GET", "api/v3/product-list/*")) != null) return productList(r, toInt(captures[0], 0));
        if ((captures = match(r, "GET", "api/v3/dididoon/*/get-product")) != null) return randomProduct(r, toInt(captures[0], 0));
        if ((captures = match(r, "GET", "api/v3/product/*")) != null) { User u = user(r); return product(ageChecked(productOr404(captures[0]), u), u, true); }
        if ((captures = match(r, "GET", "api/v3/related-products-elk/*")) != null) return relatedProducts(r, productOr404(captures[0]));
        if ((captures = match(r, "GET", "api/v3/related-games/*")) != null) return relatedGames(r, productOr404(captures[0]));
        if ((captures = match(r, "GET", "api/v3/file-detail/*")) != null) { User u = user(r); JsonObject f = fileOr404(captures[0]); return file(f, u, true); }
        if ((captures = match(r, "GET", "api/v3/file-meta-data/*")) != null) { user(r); return fileMeta(fileOr404(captures[0])); }
        if ((captures = match(r, "GET", "api/v3/related-files/*")) != null) return relatedFiles(r, fileOr404(captures[0]));
        if ((captures = match(r, "GET", "api/v3/download/*")) != null) return download(r, fileOr404(captures[0]));
        if ((captures = match(r, "GET", "finish_download/*")) != null) return logged(r, "finish-download " + captures[0]);
        if ((captures = match(r, "GET", "interactive-details/*")) != null) return interactiveDetail(r, toInt(captures[0], 0));
        if ((captures = match(r, "POST", "interactive-submit/*")) != null) return interactiveSubmit(r, toInt(captures[0], 0));
        if ((captures = match(r, "GET", "get_store_message/8")) != null) return storeMessage(r);
        if ((captures = match(r, "GET", "api/v1/ugc")) != null) return ugcList(r);
        if ((captures = match(r, "POST", "api/v1/ugc/*/like")) != null) return like(r, toInt(captures[0], 0), true);
        if ((captures = match(r, "DELETE", "api/v1/ugc/*/like")) != null) return like(r, toInt(captures[0], 0), false);
        if ((captures = match(r, "GET", "api")) != null || (captures = match(r, "POST", "api")) != null) { user(r); return customLinks(r); }
        if ((captures = match(r, "GET", "api/ads/android")) != null) return new Res(200, "application/xml", "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8));
        // search
        if ((captures = match(r, "POST", "search/8")) != null) return search(r);
        if ((captures = match(r, "GET", "weekly-top-searches")) != null) return topSearches(r);
        if ((captures = match(r, "GET", "last-search-user")) != null) return lastSearches(r);
        if ((captures = match(r, "POST", "search-response")) != null) return searchClicked(r);
        // comments
        if ((captures = match(r, "GET", "comment/*")) != null) return comments(r, productOr404(captures[0]));
        if ((captures = match(r, "POST", "comment/*")) != null) return sendComment(r, productOr404(captures[0]));
        // user lists
        if ((captures = match(r, "GET", "api/v3/bookmarks")) != null) { User u = need(r); return productsOf(u.bookmarks, u); }
        if ((captures = match(r, "POST", "api/v3/bookmarks/*")) != null) { User u = need(r); u.bookmarks.add(idOf(productOr404(captures[0]))); return ok("bookmarked"); }
        if ((captures = match(r, "DELETE", "api/v3/bookmarks/*")) != null) { User u = need(r); u.bookmarks.remove(idOf(productOr404(captures[0]))); return ok("bookmark removed"); }
        if ((captures = match(r, "POST", "update_lock_product/*")) != null) { User u = need(r); u.locked.add(idOf(productOr404(captures[0]))); return ok("locked"); }
        if ((captures = match(r, "DELETE", "update_lock_product/*")) != null) { User u = need(r); u.locked.remove(idOf(productOr404(captures[0]))); return ok("unlocked"); }
        if ((captures = match(r, "POST", "bulk_lock_product")) != null) return bulkLock(r);
        if ((captures = match(r, "GET", "get_lock_product")) != null) { User u = need(r); return productsOf(u.locked, u); }
        if ((captures = match(r, "GET", "api/v3/favourite-categories")) != null) { User u = need(r); return ids(u.favouriteCategories); }
        if ((captures = match(r, "POST", "api/v3/favourite-categories")) != null) return favourite(r, true);
        if ((captures = match(r, "DELETE", "api/v3/favourite-categories")) != null) return favourite(r, false);
        if ((captures = match(r, "GET", "user/watched_history")) != null) return watchedHistory(r);
        if ((captures = match(r, "GET", "user/ugc")) != null) { User u = need(r); return page(r, productObjects(u.ugc, u), "user/ugc"); }
        if ((captures = match(r, "GET", "user/recommend_av")) != null) return recommend(r);
        if ((captures = match(r, "GET", "user/update-activity")) != null) return updateActivity(r);
        if ((captures = match(r, "POST", "api/v3/avfile-logger/*")) != null) return avFileLog(r, toInt(captures[0], 0));
        // profile and account
        if ((captures = match(r, "GET", "profile")) != null) return profile(need(r));
        if ((captures = match(r, "POST", "profile")) != null) return updateProfile(r);
        if ((captures = match(r, "GET", "user_avatars")) != null) { need(r); return data.get("avatars"); }
        if ((captures = match(r, "POST", "user_avatars/*")) != null) return setAvatar(r, toInt(captures[0], 0));
        if ((captures = match(r, "POST", "mobile-change")) != null) return mobileChange(r);
        if ((captures = match(r, "POST", "verify-mobile-change")) != null) return verifyMobileChange(r);
        if ((captures = match(r, "GET", "invitation")) != null) return invitation(r);
        if ((captures = match(r, "POST", "invitation")) != null) return verifyInvitation(r);
        if ((captures = match(r, "GET", "invited-list")) != null) return invitedList(r);
        // parental control
        if ((captures = match(r, "GET", "user/user_limit_age")) != null) return ageLimits(need(r));
        if ((captures = match(r, "POST", "user/user_limit_age/*")) != null) return setAgeLimit(r, toInt(captures[0], 0));
        if ((captures = match(r, "GET", "check-exist-password")) != null) return obj("result", need(r).parentPassword != null);
        if ((captures = match(r, "POST", "check-password")) != null) return checkPassword(r);
        // quizzes
        if ((captures = match(r, "GET", "quiz-maker/product-quizzes")) != null) return productQuizzes(r);
        if ((captures = match(r, "GET", "quiz-maker/related-quizzes")) != null) return relatedQuizzes(r);
        if ((captures = match(r, "GET", "quiz-maker/available-quizzes")) != null) return allQuizzes(r);
        if ((captures = match(r, "GET", "quiz-maker/user-history")) != null) return quizHistory(r);
        if ((captures = match(r, "GET", "quiz-maker/user-quiz-result/*")) != null) return answerSheet(r, quizOr404(captures[0]));
        if ((captures = match(r, "POST", "quiz-maker/*/participate")) != null) return participate(r, quizOr404(captures[0]));
        if ((captures = match(r, "POST", "quiz-maker/*/finish")) != null) return finishQuiz(r, quizOr404(captures[0]));
        if ((captures = match(r, "GET", "quiz-maker/*/question/*")) != null) return question(r, quizOr404(captures[0]), toInt(captures[1], 0));
        if ((captures = match(r, "POST", "quiz-maker/*/question/*")) != null) return answer(r, quizOr404(captures[0]), toInt(captures[1], 0));
        if ((captures = match(r, "GET", "quiz-maker/*")) != null) { User u = user(r); return quiz(quizOr404(captures[0]), u); }
        // subscriptions and payment
        if ((captures = match(r, "GET", "api/v3/user-active-subs")) != null) return activeSubs(need(r));
        if ((captures = match(r, "GET", "deactivate_sub_renew/*")) != null) return stopRenew(r, toInt(captures[0], 0), true);
        if ((captures = match(r, "DELETE", "vandar/direct-debit/remove-sub/*")) != null) return stopRenew(r, toInt(captures[0], 0), false);
        if ((captures = match(r, "GET", "api/v3/packages/8/*")) != null) { User u = user(r); return packageList(r, u, false, 0); }
        if ((captures = match(r, "GET", "api/v3/operators/8/*")) != null) { User u = user(r); return operators(r, u); }
        if ((captures = match(r, "GET", "api/v3/user-rescue/*/*")) != null) { User u = user(r); return packageList(r, u, true, 0); }
        if ((captures = match(r, "GET", "discount/consume_discount/*/*")) != null) return paymentPage(r, "discount " + captures[0] + " gateway " + captures[1]);
        if ((captures = match(r, "POST", "discount/consume_voucher/*")) != null) return consumeDiscount(r, captures[0]);
        if ((captures = match(r, "GET", "discount/*")) != null) return discountPackages(r);
        if ((captures = match(r, "GET", "voucher/get_voucher/*")) != null) return giftCode(r, captures[0]);
        if ((captures = match(r, "POST", "consume-free-subscription")) != null) return consumeFree(r);
        if ((captures = match(r, "POST", "consume_bazaar")) != null || (captures = match(r, "POST", "consume_myket")) != null
                || (captures = match(r, "POST", "consume_charkhune")) != null) return consumeStore(r);
        if ((captures = match(r, "POST", "redirect-to-payment-portal/*/*")) != null) { need(r); return logged(r, "payment-redirect " + captures[0] + " " + captures[1]); }
        if ((captures = match(r, "POST", "card-to-card-register")) != null) return cardToCard(r);
        if ((captures = match(r, "GET", "vandar/direct-debit/healthy-banks")) != null) { need(r); return data.get("vandar_banks"); }
        if ((captures = match(r, "GET", "bank_payment/*/*")) != null) return paymentPage(r, "bank " + captures[0] + " gateway " + captures[1]);
        if ((captures = match(r, "GET", "sadad-payment/*/*")) != null) return paymentPage(r, "sadad " + captures[0] + " gateway " + captures[1]);
        if ((captures = match(r, "GET", "vandar/direct-debit/send/*/*")) != null) return paymentPage(r, "vandar " + captures[0] + " gateway " + captures[1]);
        if ((captures = match(r, "POST", "offer-manager/api/v2/pull")) != null) return offer(r);
        // logs
        if ((captures = match(r, "POST", "logger/log-fcm-update")) != null) return logged(r, "fcm-token");
        if ((captures = match(r, "POST", "api/v3/homeitem-response")) != null) return logged(r, "home-item-click");
        if ((captures = match(r, "POST", "related-response")) != null) return logged(r, "related-click " + r.f("product_id") + " -> " + r.f("product_target_id"));
        if ((captures = match(r, "POST", "send-log-metrix")) != null) return logged(r, "metrix");
        if ((captures = match(r, "GET", "logout-log")) != null) return logged(r, "logout");
        if ((captures = match(r, "POST", "api/v1/event-log")) != null) return logged(r, "event " + r.q("event_id"));
        if ((captures = match(r, "POST", "rescue-log/api/v1/push")) != null) return logged(r, "push-log");
        if ((captures = match(r, "POST", "rescue-log/api/v2/pull")) != null) return logged(r, "pull-log");
        if ((captures = match(r, "POST", "api/watch-report")) != null) return logged(r, "campaign-watch " + r.f("level2_id"));
        if ((captures = match(r, "GET", "api/event-logger")) != null) return logged(r, "campaign-event " + r.q("campaign_id") + " " + r.q("event_type"));
        if ((captures = match(r, "POST", "api/campaign-log/*")) != null) return logged(r, "campaign-log " + captures[0]);
        // web pages and media the data names
        if ((captures = match(r, "GET", "pages/*")) != null || (captures = match(r, "GET", "games/*")) != null || (captures = match(r, "GET", "invite/*")) != null) return page(captures[0]);
        if (r.method.equals("GET") && r.path.startsWith("media/")) return media(r.path);
        throw fail(404, "Not found");
    }

    // ---- login and session ----

    private Object loginStep1(Req r) {
        String mobile = r.f("mobile");
        if (mobile == null || !mobile.matches("09\\d{9}")) throw fail(400, "شماره موبایل معتبر نیست");
        List<Long> times = loginRequests.computeIfAbsent(mobile, k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        times.removeIf(t -> now - t > 60_000);
        if (times.size() >= 5) throw fail(429, "Request was throttled.");
        times.add(now);
        String code = String.valueOf(10000 + random.nextInt(90000));
        loginCodes.put(mobile, code);
        Backend.smsSent(mobile, code);
        return obj("success", true, "message", "کد تایید ارسال شد", "is_first_login", !usersByMobile.containsKey(mobile),
                "mobile", mobile);
    }

    private Object loginStep2(Req r) {
        String mobile = r.f("mobile");
        String code = loginCodes.get(mobile);
        if (code == null || toInt(r.f("verification_code"), -1) != Integer.parseInt(code)) {
            throw fail(401, "کد تایید اشتباه است");
        }
        loginCodes.remove(mobile);
        User u = usersByMobile.get(mobile);
        boolean first = u == null;
        if (first) u = newUser(mobile);
        if (r.f("nickname") != null && !r.f("nickname").isEmpty()) u.nickname = r.f("nickname");
        JsonObject out = issueTokens(u);
        out.addProperty("success", true);
        out.addProperty("user_id", u.id);
        out.addProperty("is_parent", !u.children.isEmpty());
        out.addProperty("is_first_login", first);
        out.addProperty("mobile", u.mobile);
        if (u.nickname != null) out.addProperty("nickname", u.nickname);
        return out;
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.limitAgeId = data.get("default_age_limit").getAsInt();
        usersByMobile.put(mobile, u);
        usersById.put(u.id, u);
        return u;
    }

    private JsonObject issueTokens(User u) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, u.id);
        refreshTokens.put(refresh, u.id);
        return obj("token", access, "refresh_token", refresh);
    }

    private Object refreshToken(Req r) {
        String refresh = r.f("refresh_token");
        // Several screens refresh with the same token at once: it stays good until the user's sessions end.
        Integer id = refresh == null ? null : refreshTokens.get(refresh);
        if (id == null || !usersById.containsKey(id)) {
            throw new Fail(401, obj("detail", "Invalid refresh token."));
        }
        JsonObject pair = issueTokens(usersById.get(id));
        return obj("access_token", str(pair, "token"), "refresh_token", str(pair, "refresh_token"));
    }

    private Object childrenList(Req r) {
        JsonArray out = new JsonArray();
        for (int id : need(r).children) {
            User c = usersById.get(id);
            out.add(obj("id", c.id, "nickname", c.nickname, "avatar", "", "gender", "", "date_of_birth", "",
                    "is_active", true, "limit_age_id", c.limitAgeId));
        }
        return out;
    }

    private Object childToken(Req r) {
        User parent = need(r);
        int id = toInt(r.q("user_id"), -1);
        if (id != parent.id && !parent.children.contains(id)) throw fail(404, "child not found");
        User u = usersById.get(id);
        JsonObject out = issueTokens(u);
        out.addProperty("error", "");
        out.addProperty("user_id", u.id);
        out.addProperty("message", "");
        out.addProperty("nickname", u.nickname == null ? "" : u.nickname);
        out.addProperty("is_parent", false);
        out.addProperty("has_password", u.parentPassword != null);
        out.addProperty("mobile", u.mobile);
        out.addProperty("email", u.email == null ? "" : u.email);
        return out;
    }

    private Object deleteAccount(Req r) {
        User u = need(r);
        usersByMobile.remove(u.mobile);
        usersById.remove(u.id);
        accessTokens.values().removeIf(id -> id == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
        return ok("account deleted");
    }

    private User user(Req r) {
        String header = r.auth == null ? "" : r.auth.trim();
        String token = header.startsWith("Token ") ? header.substring(6).trim() : header;
        if (token.isEmpty()) return null;
        Integer id = accessTokens.get(token);
        User u = id == null ? null : usersById.get(id);
        if (u == null) throw new Fail(401, obj("detail", "Invalid token."));
        return u;
    }

    private User need(Req r) {
        User u = user(r);
        if (u == null) throw new Fail(401, obj("detail", "Authentication credentials were not provided."));
        // Any error code but 103 (a product the parent locked) is the screen time limit to the app.
        if (u.screenTimeOver) throw new Fail(423, obj("error_code", 102, "message", "زمان تماشای امروز به پایان رسیده است"));
        return u;
    }

    private String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) sb.append(Character.forDigit(random.nextInt(16), 16));
        return sb.toString();
    }

    // ---- app start ----

    private Object dgId(Req r) {
        // One id per device: the device uuid, else the FCM token, names the device.
        String device = str(r.json(), "device_uuid");
        if (device == null || device.isEmpty()) device = str(r.json(), "fcm_token");
        if (device == null || device.isEmpty()) device = "anonymous-" + dgIds.size();
        String id = dgIds.computeIfAbsent(device, k -> "DG-" + (100000 + dgIds.size()));
        return obj("dg_id", id);
    }

    private Object ipApi() {
        JsonObject geo = data.getAsJsonObject("geo");
        return obj("status", "success", "country", countryName(), "countryCode", countryCode, "query", str(geo, "ip"));
    }

    private Object ipInfo() {
        JsonObject geo = data.getAsJsonObject("geo");
        return obj("ip", str(geo, "ip"), "country", obj("code", countryCode, "name", countryName()));
    }

    private String countryName() {
        JsonObject geo = data.getAsJsonObject("geo");
        return countryCode.equals(str(geo, "country_code")) ? str(geo, "country_name") : countryCode;
    }

    // ---- catalogue ----

    private Object home(Req r) {
        User u = user(r);
        int categoryId = r.qInt("category_id", 0);
        int limit = Math.max(1, r.qInt("limit", 10));
        int pageNo = Math.max(1, r.qInt("page", 1));
        int maxAge = ageOf(r.qInt("limit_age", 0));
        JsonArray rows = data.getAsJsonObject("homes").has(String.valueOf(categoryId))
                ? data.getAsJsonObject("homes").getAsJsonArray(String.valueOf(categoryId)) : new JsonArray();
        JsonArray results = new JsonArray();
        for (int i = (pageNo - 1) * limit; i < Math.min(rows.size(), pageNo * limit); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "title", "sub_title", "row_mode", "row_type", "module", "banner", "url_data", "instant_play"}) {
                if (row.has(key)) out.add(key, row.get(key));
            }
            out.addProperty("position", i + 1);
            out.addProperty("row_number", i + 1);
            if (row.has("products")) {
                JsonArray list = new JsonArray();
                for (JsonElement id : row.getAsJsonArray("products")) {
                    JsonObject p = products.get(id.getAsInt());
                    if (p != null && num(p, "approved_age", 0) <= maxAge) list.add(product(p, u, false));
                }
                out.add("products", list);
            }
            if (row.has("categories")) {
                JsonArray list = new JsonArray();
                for (JsonElement id : row.getAsJsonArray("categories")) {
                    if (categories.containsKey(id.getAsInt())) list.add(category(categories.get(id.getAsInt()), u, false));
                }
                out.add("categories", list);
            }
            if (row.has("ugc")) {
                JsonObject first = ugcPage(r, 1, u);
                out.add("ugc_list", first.get("results"));
                if (first.has("next")) out.add("next", first.get("next"));
            }
            results.add(out);
        }
        String next = pageNo * limit < rows.size()
                ? r.base + r.path + "/?category_id=" + categoryId + "&limit=" + limit + "&page=" + (pageNo + 1) + "&limit_age=" + r.qInt("limit_age", 0)
                : null;
        String previous = pageNo > 1
                ? r.base + r.path + "/?category_id=" + categoryId + "&limit=" + limit + "&page=" + (pageNo - 1) + "&limit_age=" + r.qInt("limit_age", 0)
                : null;
        return obj("count", rows.size(), "next", next, "previous", previous, "results", results);
    }

    private Object categoryList(Req r, int rootId) {
        User u = user(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : childrenOf(rootId)) out.add(category(c, u, true));
        return out;
    }

    private List<JsonObject> childrenOf(int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            int parent = c.has("parent") && !c.get("parent").isJsonNull() ? c.get("parent").getAsInt() : 0;
            if (parent == parentId) list.add(c);
        }
        list.sort((x, y) -> num(x, "position", 0) - num(y, "position", 0));
        return list;
    }

    private Set<Integer> subtree(int categoryId) {
        Set<Integer> ids = new LinkedHashSet<>();
        ids.add(categoryId);
        for (JsonObject c : childrenOf(categoryId)) ids.addAll(subtree(idOf(c)));
        return ids;
    }

    private int rootOf(int categoryId) {
        JsonObject c = categories.get(categoryId);
        while (c != null && c.has("parent") && !c.get("parent").isJsonNull()) {
            JsonObject parent = categories.get(c.get("parent").getAsInt());
            if (parent == null) break;
            c = parent;
        }
        return c == null ? categoryId : idOf(c);
    }

    private List<JsonObject> productsIn(int categoryId) {
        Set<Integer> ids = subtree(categoryId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            for (JsonElement c : arr(p, "categories")) {
                if (ids.contains(c.getAsInt())) {
                    list.add(p);
                    break;
                }
            }
        }
        return list;
    }

    private Object productList(Req r, int categoryId) {
        User u = user(r);
        List<JsonObject> list = productsIn(categoryId);
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(1, r.qInt("limit", 20));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) out.add(product(list.get(i), u, false));
        return out;
    }

    private Object randomProduct(Req r, int categoryId) {
        User u = user(r);
        List<JsonObject> list = productsIn(categoryId);
        if (list.isEmpty()) throw fail(404, "Not found");
        return product(list.get(random.nextInt(list.size())), u, true);
    }

    private Object relatedProducts(Req r, JsonObject p) {
        User u = user(r);
        Set<Integer> cats = new HashSet<>();
        for (JsonElement c : arr(p, "categories")) cats.add(c.getAsInt());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : products.values()) {
            if (other == p || num(other, "product_type", 0) == 4) continue;
            for (JsonElement c : arr(other, "categories")) {
                if (cats.contains(c.getAsInt())) {
                    list.add(other);
                    break;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject other : list) out.add(product(other, u, false));
        return out;
    }

    private Object relatedGames(Req r, JsonObject p) {
        User u = user(r);
        JsonArray out = new JsonArray();
        for (JsonObject other : products.values()) {
            if (other != p && num(other, "product_type", 0) == 4) out.add(product(other, u, false));
        }
        return out;
    }

    private Object relatedFiles(Req r, JsonObject f) {
        User u = user(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(products.get(fileProduct.get(idOf(f))), "files")) {
            if (e.getAsJsonObject() != f) out.add(file(e.getAsJsonObject(), u, true));
        }
        return out;
    }

    private Object download(Req r, JsonObject f) {
        User u = need(r);
        JsonObject p = products.get(fileProduct.get(idOf(f)));
        if (!canPlay(u, p, f)) throw fail(400, "برای دانلود این محتوا اشتراک لازم است");
        events.add("download " + idOf(f) + " " + r.q("file_type"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(f, "download")) {
            JsonObject q = e.getAsJsonObject();
            out.add(obj("path", "{base}media/download/" + idOf(f) + "-" + str(q, "quality") + ".mp4",
                    "quality", str(q, "quality"), "size", q.get("size").getAsLong()));
        }
        return out;
    }

    private Object interactiveDetail(Req r, int fileId) {
        User u = user(r);
        JsonObject it = interactiveOr404(fileId);
        int first = num(it, "first_file_id", fileId);
        boolean startOver = "true".equals(r.q("start_over"));
        Integer at = u == null ? null : u.interactiveAt.get(first);
        JsonArray actions = new JsonArray();
        for (JsonElement e : arr(it, "actions")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("next_avfile_id");
            actions.add(a);
        }
        return obj("type", num(it, "type", 1), "loopback_starting_point", num(it, "loopback_starting_point", 0),
                "is_played_before", at != null, "current_file_id", startOver || at == null ? fileId : at,
                "first_file_id", first, "actions", actions);
    }

    private Object interactiveSubmit(Req r, int fileId) {
        User u = user(r);
        JsonObject it = interactiveOr404(fileId);
        int actionId = toInt(r.f("interactive_id"), -1);
        for (JsonElement e : arr(it, "actions")) {
            JsonObject a = e.getAsJsonObject();
            if (idOf(a) == actionId) {
                int next = a.get("next_avfile_id").getAsInt();
                if (u != null) u.interactiveAt.put(num(it, "first_file_id", fileId), next);
                JsonObject nextIt = data.getAsJsonObject("interactive").getAsJsonObject(String.valueOf(next));
                return obj("next_avfile_id", next, "game_state", nextIt == null ? 1 : num(nextIt, "game_state", 1));
            }
        }
        throw fail(404, "interactive action not found");
    }

    private JsonObject interactiveOr404(int fileId) {
        JsonObject all = data.getAsJsonObject("interactive");
        if (!all.has(String.valueOf(fileId))) throw fail(404, "Not found");
        return all.getAsJsonObject(String.valueOf(fileId));
    }

    private Object storeMessage(Req r) {
        User u = user(r);
        JsonObject msg = data.getAsJsonObject("store_message").deepCopy();
        boolean purchased = u != null && !u.subs.isEmpty();
        msg.addProperty("is_registered", u != null);
        msg.addProperty("is_purchased", purchased);
        msg.addProperty("is_purchased_expired", purchased && activeSubsOf(u).isEmpty());
        msg.addProperty("is_active_voucher", u != null && u.usedVoucher);
        return msg;
    }

    private Object ugcList(Req r) {
        return ugcPage(r, Math.max(1, r.qInt("page", 1)), user(r));
    }

    private JsonObject ugcPage(Req r, int pageNo, User u) {
        int size = 2;
        JsonArray all = arr(data, "ugc");
        JsonArray results = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            JsonObject g = all.get(i).getAsJsonObject();
            int id = idOf(g);
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "file", "priority", "ugc_type", "ugc_user_id", "user"}) {
                if (g.has(key)) out.add(key, g.get(key));
            }
            out.add("media", obj("thumbnail", "{base}media/" + str(g, "image") + "_hdpi.png"));
            out.addProperty("total_likes", num(g, "total_likes", 0) + ugcLikes.getOrDefault(id, 0));
            out.addProperty("liked", u != null && u.likedUgc.contains(id));
            results.add(out);
        }
        JsonObject page = obj("results", results);
        if (pageNo * size < all.size()) page.addProperty("next", r.base + "api/v1/ugc/?page=" + (pageNo + 1));
        if (pageNo > 1) page.addProperty("previous", r.base + "api/v1/ugc/?page=" + (pageNo - 1));
        return page;
    }

    private Object like(Req r, int ugcId, boolean liked) {
        User u = need(r);
        boolean known = false;
        for (JsonElement e : arr(data, "ugc")) known |= idOf(e.getAsJsonObject()) == ugcId;
        if (!known) throw fail(404, "Not found");
        boolean changed = liked ? u.likedUgc.add(ugcId) : u.likedUgc.remove(ugcId);
        if (changed) ugcLikes.merge(ugcId, liked ? 1 : -1, Integer::sum);
        return new JsonObject();
    }

    private Object customLinks(Req r) {
        JsonObject all = data.getAsJsonObject("custom_links");
        String campaign = r.q("campaign");
        return campaign != null && all.has(campaign) ? all.get(campaign) : new JsonArray();
    }

    // ---- search ----

    private Object search(Req r) {
        User u = user(r);
        JsonObject body = r.json();
        String tag = str(body, "tag") == null ? "" : str(body, "tag").trim();
        int category = num(body, "category", 0);
        int offset = num(body, "offset", 0);
        int limit = num(body, "limit", 20);
        Set<Integer> inCategory = category > 0 ? subtree(category) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (inCategory != null) {
                boolean in = false;
                for (JsonElement c : arr(p, "categories")) in |= inCategory.contains(c.getAsInt());
                if (!in) continue;
            }
            String text = str(p, "name") + " " + str(p, "name_english") + " " + arr(p, "tags");
            if (tag.isEmpty() || text.toLowerCase(Locale.ROOT).contains(tag.toLowerCase(Locale.ROOT))) found.add(p);
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) list.add(product(found.get(i), u, false));
        JsonArray cats = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (!tag.isEmpty() && str(c, "title").contains(tag)) cats.add(category(c, u, false));
        }
        return obj("products", list, "categories", cats);
    }

    private Object topSearches(Req r) {
        User u = user(r);
        List<Integer> ids = new ArrayList<>(searchClickCounts.keySet());
        ids.sort((x, y) -> searchClickCounts.get(y) - searchClickCounts.get(x));
        for (JsonElement e : arr(data, "top_searches")) if (!ids.contains(e.getAsInt())) ids.add(e.getAsInt());
        return obj("products", productsOf(ids.subList(0, Math.min(10, ids.size())), u), "categories", new JsonArray());
    }

    private Object lastSearches(Req r) {
        User u = need(r);
        List<Integer> ids = new ArrayList<>();
        for (int i = u.searchClicks.size() - 1; i >= 0 && ids.size() < 10; i--) {
            if (!ids.contains(u.searchClicks.get(i))) ids.add(u.searchClicks.get(i));
        }
        return obj("products", productsOf(ids, u), "categories", new JsonArray());
    }

    private Object searchClicked(Req r) {
        User u = need(r);
        int id = idOf(productOr404(r.f("product_id")));
        u.searchClicks.add(id);
        searchClickCounts.merge(id, 1, Integer::sum);
        return logged(r, "search-click " + id + " " + r.f("keyword"));
    }

    // ---- comments ----

    private List<JsonObject> commentsOf(int productId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : postedComments.values()) if (num(c, "product", 0) == productId) list.add(0, c);
        for (JsonElement e : arr(data, "comments")) if (num(e.getAsJsonObject(), "product", 0) == productId) list.add(e.getAsJsonObject());
        return list;
    }

    private Object comments(Req r, JsonObject p) {
        List<JsonObject> list = commentsOf(idOf(p));
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(1, r.qInt("limit", 10));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            JsonObject c = list.get(i).deepCopy();
            c.addProperty("product_name", str(p, "name"));
            c.addProperty("is_approved", true);
            if (!c.has("title")) c.addProperty("title", "");
            if (!c.has("date_modify")) c.add("date_modify", c.get("date_added"));
            out.add(c);
        }
        return out;
    }

    private Object sendComment(Req r, JsonObject p) {
        User u = need(r);
        String text = r.f("comment_text");
        int score = toInt(r.f("score"), 0);
        if (text == null || text.trim().isEmpty()) throw fail(400, "متن نظر خالی است");
        if (score < 0 || score > 5) throw fail(400, "امتیاز معتبر نیست");
        int id = nextCommentId++;
        postedComments.put(id, obj("id", id, "product", idOf(p), "user", displayName(u), "user_avatar", u.avatar,
                "score", score, "comment_text", text.trim(), "date_added", localTime(System.currentTimeMillis()), "likes", 0, "dislikes", 0));
        return obj("error", 0, "message", "نظر شما ثبت شد");
    }

    // ---- user lists ----

    private Object bulkLock(Req r) {
        User u = need(r);
        for (JsonElement e : arr(r.json(), "product_ids")) u.locked.add(idOf(productOr404(e.getAsString())));
        return ok("locked");
    }

    private Object favourite(Req r, boolean add) {
        User u = need(r);
        int id = toInt(r.f("category_id"), -1);
        if (!categories.containsKey(id)) throw fail(404, "Not found");
        if (add && "true".equals(r.f("is_favourite"))) u.favouriteCategories.add(id);
        else u.favouriteCategories.remove(id);
        if (add && "true".equals(r.f("is_default"))) u.defaultCategory = id;
        else if (u.defaultCategory != null && u.defaultCategory == id && !add) u.defaultCategory = null;
        return ok("saved");
    }

    private Object watchedHistory(Req r) {
        User u = need(r);
        List<JsonObject> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(u.watchedProducts);
        Collections.reverse(ids);
        for (int id : ids) list.add(product(products.get(id), u, false));
        return page(r, list, "user/watched_history");
    }

    private List<JsonObject> productObjects(List<Integer> ids, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) list.add(product(products.get(id), u, false));
        return list;
    }

    private Object page(Req r, List<JsonObject> list, String path) {
        int offset = Math.max(0, r.qInt("offset", 0));
        int limit = Math.max(1, r.qInt("limit", 20));
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) results.add(list.get(i));
        String next = offset + limit < list.size() ? r.base + path + "?limit=" + limit + "&offset=" + (offset + limit) : null;
        String previous = offset > 0 ? r.base + path + "?limit=" + limit + "&offset=" + Math.max(0, offset - limit) : null;
        return obj("count", list.size(), "next", next, "previous", previous, "results", results);
    }

    private Object recommend(Req r) {
        User u = need(r);
        Set<Integer> roots = new HashSet<>();
        for (int id : u.watchedProducts) for (JsonElement c : arr(products.get(id), "categories")) roots.add(rootOf(c.getAsInt()));
        List<Integer> first = new ArrayList<>();
        List<Integer> rest = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (u.watchedProducts.contains(idOf(p))) continue;
            boolean near = false;
            for (JsonElement c : arr(p, "categories")) near |= roots.contains(rootOf(c.getAsInt()));
            (near ? first : rest).add(idOf(p));
        }
        first.addAll(rest);
        return productsOf(first.subList(0, Math.min(10, first.size())), u);
    }

    private Object updateActivity(Req r) {
        User u = user(r);
        JsonObject p = productOr404(r.q("product_id"));
        if (u == null) return ok("ok");
        if (u.locked.contains(idOf(p))) throw new Fail(423, obj("error_code", 103, "message", "این محتوا توسط والدین قفل شده است"));
        ageChecked(p, u);
        // Any error_code but 103 (a locked product) tells the app the watch time is used up.
        if (u.watchLimit != null && u.watchedTime >= u.watchLimit) throw new Fail(423, obj("error_code", 102, "message", "زمان تماشای امروز تمام شده است"));
        u.watchedProducts.remove(idOf(p));
        u.watchedProducts.add(idOf(p));
        return ok("ok");
    }

    private Object avFileLog(Req r, int fileId) {
        User u = user(r);
        JsonObject f = files.get(fileId);
        JsonObject body = r.json();
        if (u != null && f != null) {
            long watched = body.has("watched_length") && !body.get("watched_length").isJsonNull() ? body.get("watched_length").getAsLong() : 0;
            u.watchedFiles.remove(fileId);
            u.watchedFiles.put(fileId, Math.max(watched, 0));
            u.watchedTime += Math.max(watched, 0);
            int productId = fileProduct.get(fileId);
            u.watchedProducts.remove(productId);
            u.watchedProducts.add(productId);
        }
        return logged(r, "av-log " + fileId);
    }

    // ---- profile and account ----

    private JsonObject profileData(User u) {
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "nickname", u.nickname, "email", u.email,
                "mobile", u.mobile, "avatar", u.avatar, "gender", u.gender, "date_of_birth", u.dateOfBirth,
                "is_official", false, "limit_age", ageLimit(u.limitAgeId, u));
    }

    private Object profile(User u) {
        JsonObject out = profileData(u);
        JsonObject city = cityOf(u.cityId);
        if (city != null) {
            out.addProperty("city", str(city, "name"));
            out.addProperty("city_id", idOf(city));
        }
        out.add("isp_data", data.get("isp_data"));
        return out;
    }

    private Object updateProfile(Req r) {
        User u = need(r);
        String type = r.contentType == null ? "" : r.contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            if (r.body.length == 0) throw fail(400, "تصویری ارسال نشد");
            u.avatar = "{base}media/avatars/user-" + u.id + "-" + System.currentTimeMillis() + ".png";
            return obj("message", "آواتار با موفقیت آپدیت شد", "data", profileData(u));
        }
        if (r.f("email") != null) {
            if (!r.f("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "ایمیل معتبر نیست");
            if (r.f("password") == null || r.f("password").length() < 6) throw fail(400, "رمز عبور باید حداقل ۶ کاراکتر باشد");
            u.email = r.f("email");
            u.password = r.f("password");
        }
        if (r.f("city_id") != null) {
            JsonObject city = cityOf(toInt(r.f("city_id"), -1));
            if (city == null) throw fail(400, "شهر معتبر نیست");
            u.cityId = idOf(city);
        }
        if (r.f("nickname") != null) u.nickname = r.f("nickname");
        if (r.f("first_name") != null) u.firstName = r.f("first_name");
        if (r.f("last_name") != null) u.lastName = r.f("last_name");
        if (r.f("gender") != null) u.gender = r.f("gender");
        if (r.f("date_of_birth") != null) {
            if (!r.f("date_of_birth").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw fail(400, "تاریخ تولد معتبر نیست");
            u.dateOfBirth = r.f("date_of_birth");
        }
        return obj("message", "اطلاعات با موفقیت ذخیره شد", "data", profileData(u));
    }

    private JsonObject cityOf(Integer cityId) {
        if (cityId == null) return null;
        for (JsonElement pe : arr(data, "provinces")) {
            for (JsonElement ce : arr(pe.getAsJsonObject(), "cities")) {
                if (idOf(ce.getAsJsonObject()) == cityId) return ce.getAsJsonObject();
            }
        }
        return null;
    }

    private Object setAvatar(Req r, int avatarId) {
        User u = need(r);
        for (JsonElement e : arr(data, "avatars")) {
            if (idOf(e.getAsJsonObject()) == avatarId) {
                u.avatar = str(e.getAsJsonObject(), "avatar");
                return profileData(u);
            }
        }
        throw fail(404, "Not found");
    }

    private Object mobileChange(Req r) {
        User u = need(r);
        String mobile = r.f("mobile");
        if (mobile == null || !mobile.matches("09\\d{9}")) throw fail(400, "شماره موبایل معتبر نیست");
        if (usersByMobile.containsKey(mobile)) throw fail(400, "این شماره قبلا ثبت شده است");
        String code = String.valueOf(10000 + random.nextInt(90000));
        u.pendingMobile = mobile;
        loginCodes.put("change:" + u.id, code);
        Backend.smsSent(mobile, code);
        return ok("کد تایید ارسال شد");
    }

    private Object verifyMobileChange(Req r) {
        User u = need(r);
        String code = loginCodes.get("change:" + u.id);
        if (code == null || u.pendingMobile == null || toInt(r.f("verification_code"), -1) != Integer.parseInt(code)) {
            throw fail(401, "کد تایید اشتباه است");
        }
        loginCodes.remove("change:" + u.id);
        usersByMobile.remove(u.mobile);
        u.mobile = u.pendingMobile;
        u.pendingMobile = null;
        usersByMobile.put(u.mobile, u);
        return ok("شماره موبایل تغییر کرد");
    }

    private Object invitation(Req r) {
        User u = need(r);
        int code = 10000 + u.id;
        return obj("code", code, "is_enable", true, "share_link", "{base}invite/" + code);
    }

    private Object verifyInvitation(Req r) {
        User u = need(r);
        int code = toInt(r.f("code"), -1);
        User inviter = usersById.get(code - 10000);
        if (inviter == null) throw fail(400, "کد دعوت معتبر نیست");
        if (inviter == u) throw fail(400, "نمی‌توانید کد دعوت خودتان را وارد کنید");
        if (u.invitedBy != null) throw fail(400, "قبلا کد دعوت ثبت کرده‌اید");
        u.invitedBy = inviter.id;
        inviter.invited.add(u.id);
        return obj("code", code, "message", "کد دعوت ثبت شد");
    }

    private Object invitedList(Req r) {
        User u = need(r);
        JsonArray out = new JsonArray();
        for (int id : u.invited) {
            User other = usersById.get(id);
            if (other == null) continue;
            out.add(obj("first_name", other.firstName, "last_name", other.lastName, "nickname", other.nickname,
                    "avatar", other.avatar, "mobile", other.mobile.substring(0, 4) + "***" + other.mobile.substring(7)));
        }
        return out;
    }

    // ---- parental control ----

    private JsonObject ageLimit(int id, User u) {
        for (JsonElement e : arr(data, "age_limits")) {
            JsonObject a = e.getAsJsonObject();
            if (idOf(a) == id) {
                JsonObject out = a.deepCopy();
                out.addProperty("is_set", u != null && u.limitAgeId == id);
                return out;
            }
        }
        return null;
    }

    /** A product above the user's age limit is refused with 451, on its detail as on its play. */
    private JsonObject ageChecked(JsonObject p, User u) {
        if (u != null && num(p, "approved_age", 0) > ageOf(u.limitAgeId)) throw fail(451, "این محتوا مناسب رده سنی شما نیست");
        return p;
    }

    private int ageOf(int limitId) {
        JsonObject a = ageLimit(limitId, null);
        return a == null ? Integer.MAX_VALUE : num(a, "age", Integer.MAX_VALUE);
    }

    private Object ageLimits(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(data, "age_limits")) out.add(ageLimit(idOf(e.getAsJsonObject()), u));
        return out;
    }

    private Object setAgeLimit(Req r, int id) {
        User u = need(r);
        if (ageLimit(id, null) == null) throw fail(404, "Not found");
        u.limitAgeId = id;
        return profileData(u);
    }

    private Object checkPassword(Req r) {
        User u = need(r);
        String password = r.f("password");
        if (password == null || password.length() < 4) throw fail(400, "رمز عبور باید حداقل ۴ رقم باشد");
        if (u.parentPassword == null) {
            u.parentPassword = password;
            return obj("result", true, "message", "رمز عبور ثبت شد");
        }
        if (!u.parentPassword.equals(password)) throw fail(400, "رمز عبور اشتباه است");
        return obj("result", true, "message", "رمز عبور درست است");
    }

    // ---- quizzes ----

    private boolean quizPurchased(User u, JsonObject q) {
        return num(q, "price", 0) == 0 || (u != null && activeSubsOf(u).stream().anyMatch(s -> s.targetType == 0));
    }

    private JsonObject quiz(JsonObject q, User u) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"pk", "name", "name_english", "quiz_type", "quiz_type_display", "description", "short_description",
                "price", "max_participating_by_user", "max_valid_duration", "back_ability", "continue_ability", "approved_age",
                "category", "producer_name", "tags", "english_numbers"}) {
            if (q.has(key)) out.add(key, q.get(key));
        }
        out.add("avatar", avatar(str(q, "image"), ""));
        out.add("feature_avatar", avatar(str(q, "image"), "_feature"));
        out.addProperty("price_show", num(q, "price", 0));
        out.addProperty("price_unit", "تومان");
        out.add("payment_type", new JsonArray());
        out.addProperty("is_bookmarked", false);
        out.addProperty("is_purchased", quizPurchased(u, q));
        out.addProperty("questions_count", arr(q, "questions").size());
        out.addProperty("total_view", 0);
        return out;
    }

    private JsonObject quizItem(JsonObject q) {
        return obj("quiz_id", idOf(q, "pk"), "quiz_type", str(q, "quiz_type_display"), "quiz_type_id", num(q, "quiz_type", 1));
    }

    private Object productQuizzes(Req r) {
        user(r);
        int productId = r.qInt("product_id", -1);
        JsonArray productLevel = new JsonArray();
        Map<Integer, JsonArray> byFile = new LinkedHashMap<>();
        for (JsonObject q : quizzes.values()) {
            if (num(q, "product_id", 0) != productId) continue;
            if (q.has("avfile_id")) byFile.computeIfAbsent(num(q, "avfile_id", 0), k -> new JsonArray()).add(quizItem(q));
            else productLevel.add(quizItem(q));
        }
        JsonArray fileLevel = new JsonArray();
        byFile.forEach((fileId, list) -> fileLevel.add(obj("avfile_id", fileId, "quizzes", list)));
        return obj("product_quizzes", productLevel, "avfile_quizzes", fileLevel);
    }

    private Object relatedQuizzes(Req r) {
        User u = user(r);
        String productId = r.q("product_id");
        String fileId = r.q("avfile_id");
        boolean all = r.qInt("show_all", 0) == 1;
        JsonArray list = new JsonArray();
        for (JsonObject q : quizzes.values()) {
            boolean match = fileId != null ? String.valueOf(num(q, "avfile_id", -1)).equals(fileId)
                    : productId != null && String.valueOf(num(q, "product_id", -1)).equals(productId) && (all || !q.has("avfile_id"));
            if (match) list.add(quiz(q, u));
        }
        return obj("id", toInt(fileId != null ? fileId : productId, 0), "relation_type", fileId != null ? 2 : 1, "quizzes", list);
    }

    private Object allQuizzes(Req r) {
        User u = user(r);
        JsonArray out = new JsonArray();
        for (JsonObject q : quizzes.values()) out.add(quiz(q, u));
        return out;
    }

    private Participation ongoing(User u, int quizId) {
        for (int i = u.participations.size() - 1; i >= 0; i--) {
            Participation p = u.participations.get(i);
            if (p.quizId == quizId) return p.finished ? null : p;
        }
        return null;
    }

    private String questionUrl(Req r, JsonObject q, int questionId) {
        return r.base + "quiz-maker/" + idOf(q, "pk") + "/question/" + questionId + "/";
    }

    private Object participate(Req r, JsonObject q) {
        User u = need(r);
        if (!quizPurchased(u, q)) return obj("purchased", 0, "remain_duration", 0);
        Participation p = ongoing(u, idOf(q, "pk"));
        if (p == null || "true".equals(r.f("start_over"))) {
            long done = u.participations.stream().filter(x -> x.quizId == idOf(q, "pk")).count();
            if (done >= num(q, "max_participating_by_user", Integer.MAX_VALUE)) throw fail(400, "تعداد دفعات شرکت در این آزمون تمام شده است");
            if (p != null) p.finished = true;
            p = new Participation();
            p.quizId = idOf(q, "pk");
            p.start = System.currentTimeMillis();
            u.participations.add(p);
        }
        JsonArray questions = arr(q, "questions");
        int nextId = idOf(questions.get(questions.size() - 1).getAsJsonObject());
        for (JsonElement e : questions) {
            if (!p.answers.containsKey(idOf(e.getAsJsonObject()))) {
                nextId = idOf(e.getAsJsonObject());
                break;
            }
        }
        return obj("next_question_url", questionUrl(r, q, nextId), "remain_duration", remain(q, p), "purchased", 1);
    }

    private int remain(JsonObject q, Participation p) {
        long used = (System.currentTimeMillis() - p.start) / 1000;
        return (int) Math.max(0, num(q, "max_valid_duration", 0) - used);
    }

    private JsonObject questionOf(JsonObject q, int questionId) {
        for (JsonElement e : arr(q, "questions")) if (idOf(e.getAsJsonObject()) == questionId) return e.getAsJsonObject();
        throw fail(404, "Not found");
    }

    private JsonArray choices(JsonObject question, JsonArray answers, boolean reveal) {
        Set<Integer> chosen = new HashSet<>();
        if (answers != null) for (JsonElement a : answers) chosen.add(num(a.getAsJsonObject(), "answer", -1));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(question, "choices")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = obj("id", idOf(c), "text", str(c, "text"), "is_submitted", chosen.contains(idOf(c)));
            if (reveal) o.addProperty("is_correct", c.has("is_correct") && c.get("is_correct").getAsBoolean());
            out.add(o);
        }
        return out;
    }

    private JsonObject questionJson(Req r, JsonObject q, JsonObject question, Participation p, boolean reveal) {
        JsonArray questions = arr(q, "questions");
        int index = 0;
        while (idOf(questions.get(index).getAsJsonObject()) != idOf(question)) index++;
        JsonArray answers = p == null ? null : p.answers.get(idOf(question));
        JsonObject out = obj("id", idOf(question), "text", str(question, "text"), "answer_type", num(question, "answer_type", 1),
                "answer_type_display", str(question, "answer_type_display"), "duration", num(question, "duration", 0),
                "is_required", question.has("is_required") && question.get("is_required").getAsBoolean(),
                "max_valid_choices", num(question, "max_valid_choices", 1), "question_number", index + 1,
                "question_remain_duration", num(question, "duration", 0), "quiz_remain_duration", p == null ? 0 : remain(q, p),
                "choices", choices(question, answers, reveal || answers != null),
                "user_answers", answers == null ? new JsonArray() : answers);
        if (index + 1 < questions.size()) out.addProperty("next_question_link", questionUrl(r, q, idOf(questions.get(index + 1).getAsJsonObject())));
        if (index > 0 && q.has("back_ability") && q.get("back_ability").getAsBoolean()) {
            out.addProperty("prev_question_link", questionUrl(r, q, idOf(questions.get(index - 1).getAsJsonObject())));
        }
        return out;
    }

    private Object question(Req r, JsonObject q, int questionId) {
        User u = need(r);
        Participation p = ongoing(u, idOf(q, "pk"));
        if (p == null) throw fail(400, "ابتدا در آزمون شرکت کنید");
        return questionJson(r, q, questionOf(q, questionId), p, false);
    }

    private int grade(JsonObject question, JsonArray answers) {
        if (answers == null || answers.size() == 0) return 0;
        int type = num(question, "answer_type", 1);
        if (type == 4 || type == 5) {
            JsonArray choices = arr(question, "choices");
            if (choices.size() == 0) return 0;
            String expected = str(choices.get(0).getAsJsonObject(), "text");
            return expected.trim().equalsIgnoreCase(str(answers.get(0).getAsJsonObject(), "text").trim()) ? 1 : -1;
        }
        Set<Integer> correct = new HashSet<>();
        for (JsonElement e : arr(question, "choices")) {
            if (e.getAsJsonObject().has("is_correct") && e.getAsJsonObject().get("is_correct").getAsBoolean()) correct.add(idOf(e.getAsJsonObject()));
        }
        Set<Integer> chosen = new HashSet<>();
        for (JsonElement a : answers) chosen.add(num(a.getAsJsonObject(), "answer", -1));
        return correct.equals(chosen) ? 1 : -1;
    }

    private Object answer(Req r, JsonObject q, int questionId) {
        User u = need(r);
        Participation p = ongoing(u, idOf(q, "pk"));
        if (p == null) throw fail(400, "ابتدا در آزمون شرکت کنید");
        JsonObject question = questionOf(q, questionId);
        if (p.answers.containsKey(questionId) && !(q.has("back_ability") && q.get("back_ability").getAsBoolean())) {
            throw fail(400, "به این سوال قبلا پاسخ داده‌اید");
        }
        JsonArray answers = arr(r.json(), "answers");
        p.answers.put(questionId, answers);
        int status = grade(question, answers);
        p.status.put(questionId, status);
        return obj("status", status, "choices", choices(question, answers, true));
    }

    private JsonObject finishJson(JsonObject q, Participation p) {
        Map<Integer, int[]> stats = new LinkedHashMap<>();
        Map<Integer, String> names = new HashMap<>();
        int grade = 0;
        for (JsonElement e : arr(q, "questions")) {
            JsonObject question = e.getAsJsonObject();
            int type = num(question, "answer_type", 1);
            names.put(type, str(question, "answer_type_display"));
            int[] s = stats.computeIfAbsent(type, k -> new int[3]);
            s[0]++;
            if (p.answers.containsKey(idOf(question))) s[1]++;
            if (p.status.getOrDefault(idOf(question), 0) == 1) {
                s[2]++;
                grade++;
            }
        }
        JsonArray answerStats = new JsonArray();
        stats.forEach((type, s) -> answerStats.add(obj("answer_type", type, "answer_type_display", names.get(type),
                "total_questions_count", s[0], "total_questions_user_answered", s[1], "total_questions_user_answered_correctly", s[2])));
        return obj("answer_stats", answerStats, "start_time", localTime(p.start), "finish_time", localTime(p.finish),
                "grade", grade, "total_grade", arr(q, "questions").size(), "show_answer_sheet_button", true);
    }

    private Object finishQuiz(Req r, JsonObject q) {
        User u = need(r);
        Participation p = ongoing(u, idOf(q, "pk"));
        if (p == null) throw fail(400, "آزمون در جریانی وجود ندارد");
        p.finished = true;
        p.finish = System.currentTimeMillis();
        return finishJson(q, p);
    }

    private Object quizHistory(Req r) {
        User u = need(r);
        String quizId = r.q("quiz_id");
        boolean lastOngoing = "true".equals(r.q("last_ongoing_quiz"));
        JsonArray out = new JsonArray();
        for (int i = u.participations.size() - 1; i >= 0; i--) {
            Participation p = u.participations.get(i);
            if (quizId != null && !quizId.equals(String.valueOf(p.quizId))) continue;
            if (lastOngoing && p.finished) continue;
            JsonObject q = quizzes.get(p.quizId);
            JsonObject f = finishJson(q, p);
            out.add(obj("checked", p.finished, "start_time", localTime(p.start), "finish_time", p.finished ? localTime(p.finish) : null,
                    "quiz_id", p.quizId, "quiz_name", str(q, "name"), "quiz_name_en", str(q, "name_english"),
                    "quiz_desc", str(q, "description"), "quiz_short_desc", str(q, "short_description"),
                    "quiz_avatar", avatar(str(q, "image"), ""), "quiz_feature_avatar", avatar(str(q, "image"), "_feature"),
                    "quiz_grade", arr(q, "questions").size(), "user_grade", f.get("grade").getAsInt(), "user", u.id,
                    "quiz_max_participation", num(q, "max_participating_by_user", 0),
                    "user_participation_amount", (int) u.participations.stream().filter(x -> x.quizId == p.quizId).count(),
                    "total_quiz_questions", arr(q, "questions").size(), "total_quiz_questions_answered", p.answers.size()));
            if (lastOngoing) break;
        }
        return out;
    }

    private Object answerSheet(Req r, JsonObject q) {
        User u = need(r);
        Participation last = null;
        for (Participation p : u.participations) if (p.quizId == idOf(q, "pk") && p.finished && p.finish > 0) last = p;
        if (last == null) throw fail(404, "Not found");
        JsonArray result = new JsonArray();
        for (JsonElement e : arr(q, "questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonArray answers = last.answers.get(idOf(question));
            result.add(obj("question", questionJson(r, q, question, last, true),
                    "answer_status", obj("status", last.status.getOrDefault(idOf(question), 0), "choices", choices(question, answers, true))));
        }
        return obj("checked", true, "grade", finishJson(q, last).get("grade").getAsInt(), "result", result);
    }

    // ---- subscriptions and payment ----

    private List<Sub> activeSubsOf(User u) {
        List<Sub> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Sub s : u.subs) if (s.expire > now) list.add(s);
        return list;
    }

    private Sub grant(User u, JsonObject pkg, int days, int purchaseType) {
        Sub s = new Sub();
        s.id = nextSubId++;
        s.sku = str(pkg, "sku");
        s.title = str(pkg, "name");
        s.price = num(pkg, "price", 0);
        s.purchaseType = purchaseType;
        s.targetType = num(pkg, "target_type", 0);
        s.rootCategory = pkg.has("root_category") ? pkg.get("root_category").getAsInt() : null;
        s.product = pkg.has("product") ? pkg.get("product").getAsInt() : null;
        s.start = System.currentTimeMillis();
        s.expire = s.start + days * DAY;
        s.autoRenew = pkg.has("is_renew") && pkg.get("is_renew").getAsBoolean();
        u.subs.add(s);
        events.add("subscription " + u.mobile + " " + s.sku + " " + days + "d");
        return s;
    }

    private Object activeSubs(User u) {
        JsonArray list = new JsonArray();
        String serverTime = subTime(System.currentTimeMillis());
        for (Sub s : activeSubsOf(u)) {
            list.add(obj("id", s.id, "auto_recharge", s.autoRenew, "created_time", subTime(s.start), "date_added", subTime(s.start),
                    "expire_time", subTime(s.expire), "price", s.price, "product_title", s.title, "purchase_type", s.purchaseType,
                    "server_time", serverTime, "target_type", s.targetType));
        }
        return obj("active_subs", list, "isp", data.get("isp"));
    }

    private Object stopRenew(Req r, int subId, boolean activeSubsAnswer) {
        User u = need(r);
        for (Sub s : u.subs) {
            if (s.id == subId) {
                s.autoRenew = false;
                return activeSubsAnswer ? activeSubs(u) : ok("تمدید خودکار لغو شد");
            }
        }
        throw fail(404, "Not found");
    }

    private JsonObject paymentType(int id) {
        JsonObject t = paymentTypes.get(id);
        JsonObject out = t.deepCopy();
        out.add("extra_data", obj("payment_type_title", str(t, "title"), "payment_type_description", str(t, "description"),
                "agreement_text", "", "agreement_link", "{base}pages/privacy/"));
        return out;
    }

    private JsonObject productPackage(JsonObject pkg, int percentOff) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "sku", "name", "price_show", "price_unit", "short_description", "position", "is_renew", "view_type"}) {
            if (pkg.has(key)) out.add(key, pkg.get(key));
        }
        out.addProperty("price", num(pkg, "price", 0) * (100 - percentOff) / 100);
        out.add("avatar", avatar(str(pkg, "image"), ""));
        out.add("feature_avatar", avatar(str(pkg, "image"), "_feature"));
        JsonArray types = new JsonArray();
        for (JsonElement t : arr(pkg, "payment_types")) types.add(paymentType(t.getAsInt()));
        out.add("payment_types", types);
        return out;
    }

    private List<JsonObject> packagesFor(Req r, boolean rescue) {
        String productId = r.q("product");
        List<String> roots = r.qAll("root_category");
        JsonObject product = productId == null ? null : productOr404(productId);
        Set<Integer> productRoots = new HashSet<>();
        if (product != null) for (JsonElement c : arr(product, "categories")) productRoots.add(rootOf(c.getAsInt()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject pkg : packages.values()) {
            if (pkg.has("rescue") && pkg.get("rescue").getAsBoolean() != rescue || !pkg.has("rescue") && rescue) continue;
            int target = num(pkg, "target_type", 0);
            boolean fits = target == 0
                    || target == 1 && (product != null ? productRoots.contains(num(pkg, "root_category", -1)) : roots.contains(String.valueOf(num(pkg, "root_category", -1))))
                    || target == 2 && product != null && num(pkg, "product", -1) == idOf(product);
            if (fits) list.add(pkg);
        }
        return list;
    }

    private Object packageList(Req r, User u, boolean rescue, int percentOff) {
        JsonArray list = new JsonArray();
        for (JsonObject pkg : packagesFor(r, rescue)) list.add(productPackage(pkg, percentOff));
        JsonObject banners = data.getAsJsonObject("package_banners");
        return obj("headers", banners.get("headers"), "product_packages", list, "footers", banners.get("footers"));
    }

    private Object operators(Req r, User u) {
        List<JsonObject> list = packagesFor(r, false);
        JsonArray groups = new JsonArray();
        int position = 1;
        for (int typeId : paymentTypes.keySet()) {
            JsonArray inGroup = new JsonArray();
            for (JsonObject pkg : list) {
                for (JsonElement t : arr(pkg, "payment_types")) if (t.getAsInt() == typeId) inGroup.add(productPackage(pkg, 0));
            }
            if (inGroup.size() > 0) {
                groups.add(obj("payment_type", paymentType(typeId), "position", position++, "title", str(paymentTypes.get(typeId), "title"),
                        "product_packages", inGroup));
            }
        }
        JsonObject banners = data.getAsJsonObject("package_banners");
        return obj("headers", banners.get("headers"), "operator_packages", groups, "footers", banners.get("footers"));
    }

    private JsonObject discountOr404(String code) {
        for (JsonElement e : arr(data, "discount_codes")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code)) return e.getAsJsonObject();
        }
        throw fail(404, "کد تخفیف معتبر نیست");
    }

    private Object discountPackages(Req r) {
        User u = need(r);
        JsonObject d = discountOr404(r.q("discount"));
        if (u.usedDiscounts.contains(str(d, "code"))) throw fail(400, "این کد قبلا استفاده شده است");
        return packageList(r, u, false, num(d, "percent", 0));
    }

    private Object consumeDiscount(Req r, String sku) {
        User u = need(r);
        JsonObject d = discountOr404(r.q("discount"));
        JsonObject pkg = packages.get(sku);
        if (pkg == null) throw fail(404, "Not found");
        if (u.usedDiscounts.contains(str(d, "code"))) throw fail(400, "این کد قبلا استفاده شده است");
        if (num(d, "percent", 0) < 100) throw fail(400, "پرداخت این بسته لازم است");
        u.usedDiscounts.add(str(d, "code"));
        grant(u, pkg, num(pkg, "days", 30), 0);
        return ok("اشتراک فعال شد");
    }

    private Object giftCode(Req r, String code) {
        User u = need(r);
        JsonObject gift = null;
        for (JsonElement e : arr(data, "gift_codes")) if (str(e.getAsJsonObject(), "code").equals(code)) gift = e.getAsJsonObject();
        if (gift == null) throw fail(404, "Voucher not found");
        if (usedGiftCodes.contains(code)) throw fail(400, "Voucher is used");
        String sku = str(gift, "sku");
        for (Sub s : activeSubsOf(u)) if (s.sku.equals(sku)) throw fail(400, "You already have it");
        usedGiftCodes.add(code);
        u.usedVoucher = true;
        grant(u, packages.get(sku), num(gift, "days", 30), 0);
        return obj("success", "true", "message", "کد هدیه با موفقیت ثبت شد");
    }

    private Object consumeFree(Req r) {
        User u = need(r);
        JsonObject free = data.getAsJsonObject("free_package");
        if (!str(free, "sku").equals(str(r.json(), "sku"))) throw fail(400, "بسته رایگان معتبر نیست");
        if (u.freeConsumed) return obj("detail", "free subscription already consumed.", "consumed", false);
        u.freeConsumed = true;
        JsonObject pkg = obj("sku", str(free, "sku"), "name", str(free, "name"), "price", 0, "target_type", 0);
        grant(u, pkg, num(free, "days", 1), 0);
        return obj("detail", "بسته رایگان فعال شد", "consumed", true);
    }

    private Object consumeStore(Req r) {
        User u = need(r);
        String sku = str(r.json(), "product_sku");
        events.add("store-consume " + r.path + " " + sku);
        for (Sub s : activeSubsOf(u)) if (s.sku.equals(sku)) return ok("خرید تایید شد");
        throw fail(400, "purchase could not be verified");
    }

    private Object cardToCard(Req r) {
        need(r);
        JsonObject body = r.json();
        if (str(body, "card_number") == null || !body.has("tracking_code")) throw fail(400, "اطلاعات واریز کامل نیست");
        events.add("card-to-card " + str(body, "card_number") + " " + body.get("tracking_code"));
        return obj("detail", "درخواست شما ثبت شد و پس از بررسی فعال می‌شود", "is_registered", true);
    }

    private Object paymentPage(Req r, String what) {
        events.add("payment-page " + what + (r.rawQuery != null ? " ?" + r.rawQuery : ""));
        return html("درگاه پرداخت", "این صفحه جای درگاه پرداخت است و هیچ پرداختی انجام نمی‌شود: " + what);
    }

    private Object offer(Req r) {
        int type = toInt(r.f("action_type"), -1);
        events.add("offer-pull " + type);
        for (JsonElement e : arr(data, "offers")) if (num(e.getAsJsonObject(), "action_type", 0) == type) return e;
        return new Res(204, "application/json", new byte[0]);
    }

    // ---- pages, media, logs ----

    private Object page(String name) {
        JsonObject pages = data.getAsJsonObject("pages");
        return html(pages.has(name) ? pages.get(name).getAsString() : name, "");
    }

    private static Res html(String title, String text) {
        String page = "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A 1x1 image of one colour per path for image paths; other media are not kept here. */
    private static Res media(String path) {
        if (!path.endsWith(".png") && !path.endsWith(".jpg")) return Res.json(404, "{\"message\":\"Not found\"}");
        int rgb = path.hashCode() & 0xFFFFFF;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Res(200, "image/png", out.toByteArray());
    }

    private Object logged(Req r, String what) {
        events.add(what);
        return ok("ok");
    }

    // ---- model output ----

    private JsonObject avatar(String image, String suffix) {
        if (image == null) return null;
        JsonObject out = new JsonObject();
        for (String dpi : DPIS) out.addProperty(dpi, "{base}media/" + image + suffix + "_" + dpi + ".png");
        return out;
    }

    private JsonObject category(JsonObject c, User u, boolean withChildren) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "parent", "position", "title", "description", "is_character", "is_default", "show_type"}) {
            if (c.has(key) && !c.get(key).isJsonNull()) out.add(key, c.get(key));
        }
        out.add("avatars", avatar(str(c, "image"), ""));
        out.add("feature_avatar", avatar(str(c, "image"), "_feature"));
        out.addProperty("icon", "{base}media/" + str(c, "image") + "_icon.png");
        out.addProperty("is_enable", true);
        out.addProperty("is_visible", true);
        out.addProperty("user_favourite", u != null && u.favouriteCategories.contains(idOf(c)));
        out.addProperty("user_default", u != null && u.defaultCategory != null && u.defaultCategory == idOf(c));
        if (withChildren) {
            JsonArray children = new JsonArray();
            for (JsonObject child : childrenOf(idOf(c))) children.add(category(child, u, true));
            out.add("childs", children);
        }
        return out;
    }

    private boolean hasSub(User u, JsonObject p) {
        if (u == null) return false;
        for (Sub s : activeSubsOf(u)) {
            if (s.targetType == 0) return true;
            if (s.targetType == 2 && s.product != null && s.product == idOf(p)) return true;
            if (s.targetType == 1 && s.rootCategory != null) {
                for (JsonElement c : arr(p, "categories")) if (rootOf(c.getAsInt()) == s.rootCategory) return true;
            }
        }
        return false;
    }

    private boolean canPlay(User u, JsonObject p, JsonObject f) {
        return num(p, "price", 0) == 0 || num(f, "price", 0) == 0 || hasSub(u, p);
    }

    private JsonObject product(JsonObject p, User u, boolean full) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "name_english", "product_type", "price", "rank", "short_description",
                "total_view", "approved_age", "producer_id"}) {
            if (p.has(key)) out.add(key, p.get(key));
        }
        out.add("avatar", avatar(str(p, "image"), ""));
        out.add("feature_avatar", avatar(str(p, "image"), "_feature"));
        out.addProperty("has_sub", hasSub(u, p));
        out.addProperty("is_bookmarked", u != null && u.bookmarks.contains(idOf(p)));
        JsonArray fileList = arr(p, "files");
        if (fileList.size() > 0) out.addProperty("file_id", idOf(fileList.get(0).getAsJsonObject()));
        JsonArray cats = new JsonArray();
        Set<Integer> roots = new LinkedHashSet<>();
        for (JsonElement c : arr(p, "categories")) {
            if (categories.containsKey(c.getAsInt())) cats.add(category(categories.get(c.getAsInt()), u, false));
            roots.add(rootOf(c.getAsInt()));
        }
        out.add("categories", cats);
        if (p.has("custom_json")) out.add("custom_json", p.get("custom_json"));
        if (!full) return out;
        out.add("description", p.get("description"));
        out.add("tags", p.has("tags") ? p.get("tags") : new JsonArray());
        out.add("promotions", p.has("promotions") ? p.get("promotions") : new JsonArray());
        JsonArray rootList = new JsonArray();
        for (int root : roots) if (categories.containsKey(root)) rootList.add(category(categories.get(root), u, false));
        out.add("root_categories", rootList);
        JsonArray fileOut = new JsonArray();
        for (JsonElement f : fileList) fileOut.add(file(f.getAsJsonObject(), u, false));
        out.add("files", fileOut);
        int[] counts = new int[6];
        for (JsonObject c : commentsOf(idOf(p))) counts[Math.max(0, Math.min(5, num(c, "score", 0)))]++;
        JsonArray summary = new JsonArray();
        for (int s = 5; s >= 1; s--) summary.add(obj("score", s, "count", counts[s]));
        out.add("comments_summery", summary);
        out.add("isp", data.get("isp"));
        if (p.has("collection")) {
            JsonArray members = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("collection")) members.add(product(products.get(id.getAsInt()), u, false));
            out.add("products", members);
        }
        if (u != null) {
            Integer lastFile = null;
            for (Map.Entry<Integer, Long> e : u.watchedFiles.entrySet()) if (fileProduct.get(e.getKey()) == idOf(p)) lastFile = e.getKey();
            if (lastFile != null) out.add("last_watched_file", obj("id", lastFile, "watch_length", u.watchedFiles.get(lastFile)));
        }
        return out;
    }

    private JsonObject file(JsonObject f, User u, boolean withProduct) {
        JsonObject p = products.get(fileProduct.get(idOf(f)));
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "file_type", "description", "length", "price", "preview", "subtitles"}) {
            if (f.has(key)) out.add(key, f.get(key));
        }
        out.add("avatar", avatar(str(f, "image"), ""));
        out.add("feature_avatar", avatar(str(f, "image"), "_feature"));
        out.addProperty("file", canPlay(u, p, f) ? str(f, "file") : "");
        out.addProperty("product_id", idOf(p));
        out.add("isp", data.get("isp"));
        out.addProperty("watch_length", u == null ? 0 : u.watchedFiles.getOrDefault(idOf(f), 0L));
        if (withProduct) out.add("product", product(p, u, false));
        return out;
    }

    private JsonObject fileMeta(JsonObject f) {
        JsonObject p = products.get(fileProduct.get(idOf(f)));
        JsonObject base = product(p, null, true);
        return obj("id", idOf(f), "name", str(f, "name"), "name_english", str(p, "name_english"), "file_type", String.valueOf(num(f, "file_type", 0)),
                "length", num(f, "length", 0), "price", num(f, "price", 0), "product_id", idOf(p), "description", str(p, "description"),
                "short_description", str(p, "short_description"), "avatar", avatar(str(f, "image"), ""),
                "feature_avatar", avatar(str(f, "image"), "_feature"), "animated_avatar", "{base}media/" + str(f, "image") + "_animated.png",
                "categories", base.get("categories"), "root_categories", base.get("root_categories"));
    }

    private JsonArray productsOf(Collection<Integer> ids, User u) {
        JsonArray out = new JsonArray();
        for (int id : ids) if (products.containsKey(id)) out.add(product(products.get(id), u, false));
        return out;
    }

    private String displayName(User u) {
        if (u.nickname != null && !u.nickname.isEmpty()) return u.nickname;
        return u.mobile.substring(0, 4) + "***" + u.mobile.substring(7);
    }

    private JsonObject productOr404(String id) {
        JsonObject p = products.get(toInt(id, -1));
        if (p == null) throw fail(404, "Not found");
        return p;
    }

    private JsonObject fileOr404(String id) {
        JsonObject f = files.get(toInt(id, -1));
        if (f == null) throw fail(404, "Not found");
        return f;
    }

    private JsonObject quizOr404(String id) {
        JsonObject q = quizzes.get(toInt(id, -1));
        if (q == null) throw fail(404, "Not found");
        return q;
    }

    // ---- small helpers ----

    private static Fail fail(int status, String message) {
        return new Fail(status, obj("message", message));
    }

    private static JsonObject ok(String message) {
        return obj("message", message);
    }

    private static JsonArray ids(Collection<Integer> ids) {
        JsonArray out = new JsonArray();
        for (int id : ids) out.add(id);
        return out;
    }

    /** A JSON object of key/value pairs; null values are left out, as the app's models expect. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.add(k, new JsonPrimitive((Boolean) v));
            else o.add(k, new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return fallback;
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int idOf(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int idOf(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Local time as ServerTime reads it: yyyy-MM-dd'T'HH:mm:ss. */
    private static String localTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** Subscription times as String.convertToDate() reads them: microseconds and an RFC 822 zone. */
    private static String subTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000'Z", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
