// Replacement server: the endpoints of the app's REST server (ServiceInterface, base RestClient.SERVER_URL + "v4/"),
// answered from the in-memory state of StubServer. Callers hold the server's lock.
package com.bravoza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Answers the app's endpoints from the JSON state that srv.data() returns, and edits that state in
 * place, so trips, gates, notifications, rooms and messages written by one call are what later
 * calls read. The constructor fills two tables keyed by endpoint path. Open endpoints get only the
 * request; for the others, call() first finds the caller's record in users by the request's user
 * id and session id and passes it along. Each handler returns an envelope with a numeric code and
 * a message (1000 success, 1001 failure, 1002 bad session, 1005 signed in elsewhere, 1 trip
 * changed, 5001 chat gone) plus its payload fields.
 */
class Api {
    /**
     * PAGE is the row count per page for blogs, notifications and trip history; CHAT_PAGE is the
     * message count per page of a conversation.
     */
    private static final int PAGE = 10, CHAT_PAGE = 20;
    private final StubServer srv;
    private final Map<String, Function<StubServer.Req, JsonObject>> open = new HashMap<>();
    /**
     * Handlers here receive the stored user record itself, so any property they set on it changes
     * the saved account.
     */
    private final Map<String, BiFunction<StubServer.Req, JsonObject, JsonObject>> authed = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();

    Api(StubServer srv) {
        this.srv = srv;
        // A path in neither table makes call() return null.
        open.put("init/sync_master", r -> syncMaster());
        open.put("init/cms", this::cms);
        open.put("trucker/signin", this::signin);
        open.put("trucker/signup", this::signup);
        open.put("users/forgot_password", this::forgotPassword);
        open.put("users/reset_password", this::resetPassword);
        open.put("trip/tracking_request", this::trackingRequest);
        open.put("trip/cancel_request", this::cancelRequest);
        authed.put("init/sync_user", this::syncUser);
        authed.put("init/search_business", this::searchBusiness);
        authed.put("business/search_trucker", this::searchTrucker);
        authed.put("users/delete", this::deleteUser);
        // Both of these only append the submitted fields, tagged with the caller's user_id, to the
        // contacts or adverts list.
        authed.put("users/contact_us", (r, u) -> keep("contacts", r, u, "email", "title", "message", "sys_time"));
        authed.put("trucker/advertising", (r, u) -> keep("adverts", r, u, "name", "company_name", "email", "phone", "sys_time"));
        authed.put("users/change_avatar", (r, u) -> identity(r, u, false));
        authed.put("trucker/set_identity", (r, u) -> identity(r, u, true));
        // An empty session_id makes every later authed call with that id fail in call(), and lets
        // the next signin skip the 1005 check.
        authed.put("users/logout", (r, u) -> { u.addProperty("session_id", ""); return ok(); });
        authed.put("users/change_password", this::changePassword);
        authed.put("users/notifications", this::notifications);
        authed.put("users/delete_notification", this::deleteNotification);
        authed.put("users/delete_all_notifications", (r, u) -> {
            // asList() is a view backed by the stored array, so removeIf deletes the caller's
            // notifications from the state itself.
            arr("notifications").asList().removeIf(n -> n.getAsJsonObject().get("user_id").getAsInt() == id(u));
            return ok();
        });
        authed.put("trucker/edit_profile", this::editProfile);
        authed.put("trucker/online_status", this::onlineStatus);
        authed.put("trucker/update_settings", this::updateSettings);
        authed.put("trucker/change_location", this::changeLocation);
        // The token and expire_date are stored on the account; syncUser sends expire_date back.
        authed.put("trucker/in_app_purchase", (r, u) -> {
            u.addProperty("in_app_token", r.s("token"));
            u.addProperty("expire_date", r.s("expire_date"));
            return ok();
        });
        authed.put("trip/history", this::history);
        authed.put("trip/detail", this::detail);
        authed.put("trip/create", this::createTrip);
        authed.put("trip/select_parking", this::selectParking);
        // Trip status runs 10 (created), 20 (at pickup), 30 (picked up), 40 (at the drop-off
        // gate), 50 (done), and -1 for cancelled. Each list holds the statuses a step may start
        // from, so pickup may skip the arrival step and cancel works until the trip is done.
        authed.put("trip/cancel", (r, u) -> move(r, u, List.of("10", "20", "30", "40"), "-1", "was cancelled."));
        authed.put("trip/pickup", (r, u) -> move(r, u, List.of("10", "20"), "30", "was picked up and is on the way."));
        authed.put("trip/arrived_at_pickup", (r, u) -> move(r, u, List.of("10"), "20", "arrived at the pickup."));
        authed.put("trip/arrived_at_dropoff", (r, u) -> move(r, u, List.of("30"), "40", "arrived at the drop-off gate."));
        authed.put("trip/dropoff", (r, u) -> move(r, u, List.of("40"), "50", "was dropped off and is complete."));
        // tracking_status goes from 0 to 10 when a business asks, then to 20 on accept or back to
        // 0 on deny, and stop takes 20 back to 0. The third argument is the code logged in the
        // trip's trackings, beside the status codes.
        authed.put("trip/accept_tracking", (r, u) -> tracking(r, u, "10", "20", "120", "tracking was accepted."));
        authed.put("trip/denied_tracking", (r, u) -> tracking(r, u, "10", "0", "130", "tracking was denied."));
        authed.put("trip/stop_tracking", (r, u) -> tracking(r, u, "20", "0", "140", "tracking was stopped."));
        authed.put("chat/rooms", this::rooms);
        authed.put("chat/conversation", this::conversation);
        authed.put("chat/sync_conversation", this::syncConversation);
        authed.put("chat/send", this::send);
        authed.put("chat/delete_conversation", this::deleteConversation);
        authed.put("chat/delete_room", this::deleteRoom);
        authed.put("blogs/list", this::blogs);
    }

    /**
     * The user id is turned into a string and parsed as an int, so an id that does not parse, such
     * as "abc", finds no user and gets 1002. Only records in users can pass, never those in
     * businesses. A stored session_id that is empty, as after signup or logout, fails even against
     * an empty request session id.
     */
    JsonObject call(String ep, StubServer.Req r) {
        if (open.containsKey(ep)) return open.get(ep).apply(r);
        if (!authed.containsKey(ep)) return null;
        JsonObject u = null;
        try { u = byId(arr("users"), "user_id", Integer.parseInt(String.valueOf(r.userId()).trim())); } catch (NumberFormatException ignored) { }
        if (u == null || str(u, "session_id").isEmpty() || !str(u, "session_id").equals(r.sessionId()))
            return env(1002, "Your session has expired. Please sign in again.");
        return authed.get(ep).apply(r, u);
    }

    // ---- helpers ----

    private JsonObject st() { return srv.data(); }

    /**
     * Adds an empty array under the name the first time it is asked for, so handlers can read and
     * append without null checks; the state therefore gains keys for lists it never held.
     */
    private JsonArray arr(String name) {
        if (!st().has(name)) st().add(name, new JsonArray());
        return st().getAsJsonArray(name);
    }

    /**
     * Every answer starts from this envelope; handlers add their payload fields next to code and
     * message.
     */
    static JsonObject env(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        return o;
    }

    static JsonObject ok() { return env(1000, "Success"); }

    static JsonObject fail(String msg) { return env(1001, msg); }

    /**
     * A missing member, a JSON null or a null object all give ""; numbers come back in text form,
     * so an id of 7 gives "7", which is how the views below turn ids into strings.
     */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The record must carry user_id; without it this throws.
     */
    static int id(JsonObject o) { return o.get("user_id").getAsInt(); }

    /**
     * Returns the first element whose key equals id; each element must have that key.
     */
    static JsonObject byId(JsonArray a, String key, int id) {
        for (JsonElement e : a) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * One more than the largest id in the list: ids 1, 2 and 5 give 6, and an empty list gives 1.
     * Removing the record with the top id lets that id be handed out again.
     */
    static int nextId(JsonArray a, String key) {
        int m = 0;
        for (JsonElement e : a) m = Math.max(m, e.getAsJsonObject().get(key).getAsInt());
        return m + 1;
    }

    /**
     * Server local time as "yyyy-MM-dd HH:mm:ss"; the day and newest-first comparisons below rely
     * on this text sorting in time order.
     */
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()); }

    /**
     * A sys_time sent by the app wins over the server clock.
     */
    static String time(StubServer.Req r) { return r.s("sys_time").isEmpty() ? now() : r.s("sys_time"); }

    /** Stored paths are relative to the server root; answers carry absolute URLs. */
    private String abs(String s) { return s == null || s.isEmpty() || s.startsWith("http") ? (s == null ? "" : s) : srv.googleUrl() + s; }

    /**
     * Case-insensitive substring test; an empty needle matches everything, so searches with blank
     * text return all rows.
     */
    private static boolean has(String hay, String needle) { return hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT)); }

    /** A trucker or a business from the data file. */
    private JsonObject anyUser(int id) {
        // users is searched first, so an id present in both lists resolves to the trucker; signup
        // takes its id past the largest in both lists.
        JsonObject u = byId(arr("users"), "user_id", id);
        return u != null ? u : byId(arr("businesses"), "user_id", id);
    }

    /**
     * A business is a record with business_name and no email; a trucker that has both counts as a
     * trucker.
     */
    private static boolean isBusiness(JsonObject u) { return u.has("business_name") && !u.has("email"); }

    /**
     * A trucker's name is first and last name joined and trimmed: "Ann" and "" give "Ann". A null
     * record gives "".
     */
    private static String name(JsonObject u) {
        if (u == null) return "";
        return isBusiness(u) ? str(u, "business_name") : (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    /**
     * Only the query is trimmed; the stored email is compared as it is, ignoring case.
     */
    private JsonObject userByEmail(String email) {
        for (JsonElement e : arr("users")) if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        return null;
    }

    /**
     * Page numbers below 1 count as 1. With 23 rows, page 3 gives rows 20 to 22 and last_page
     * true, and page 4 gives an empty list, also with last_page true. max_record always reports
     * PAGE, not the row count.
     */
    private JsonObject page(List<JsonObject> all, int pageNo, String listKey) {
        int p = Math.max(pageNo, 1), from = Math.min((p - 1) * PAGE, all.size()), to = Math.min(p * PAGE, all.size());
        JsonObject o = ok();
        o.addProperty("max_record", PAGE);
        o.addProperty("last_page", to >= all.size());
        JsonArray a = new JsonArray();
        all.subList(from, to).forEach(a::add);
        o.add(listKey, a);
        return o;
    }

    /**
     * The extension is taken from the last dot, else ".jpg", with any character other than a dot,
     * letter or digit stripped. With two files stored, "a.tar.gz" is kept as "f3-" plus eight UUID
     * characters plus ".gz". The path returned is what records store, and abs() turns it into a
     * URL.
     */
    private String saveFile(StubServer.Upload up) {
        String fn = up.filename(), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
        String name = "f" + (srv.files.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8) + ext.replaceAll("[^.A-Za-z0-9]", "");
        srv.files.put(name, up);
        return "files/" + name;
    }

    /**
     * Appends a notification for userId; trip_id is stored as a string.
     */
    private void notify(int userId, JsonObject trip, String name, String msg, String avatar) {
        JsonArray a = arr("notifications");
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId(a, "id"));
        n.addProperty("user_id", userId);
        n.addProperty("trip_id", trip.get("id").getAsString());
        n.addProperty("name", name);
        n.addProperty("message", msg);
        n.addProperty("sys_time", now());
        n.addProperty("avatar", avatar);
        a.add(n);
    }

    // ---- init / account ----

    private JsonObject syncMaster() {
        // The settings members are copied to the top level of the answer, and every copy is deep
        // so a later edit of the answer cannot reach the state.
        if (!st().has("settings")) return fail("The app settings are not available. Please try again later.");
        JsonObject o = ok();
        st().getAsJsonObject("settings").entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        o.add("feedback_options", arr("feedback_options").deepCopy());
        o.add("driver_types", arr("driver_types").deepCopy());
        return o;
    }

    /**
     * A missing cms_id reads as -1, which matches no page unless the data has that id.
     */
    private JsonObject cms(StubServer.Req r) {
        JsonObject c = byId(arr("cms"), "id", r.i("cms_id", -1));
        if (c == null) return fail("Page not found");
        JsonObject o = ok();
        o.addProperty("title", str(c, "title"));
        o.addProperty("content", str(c, "content"));
        return o;
    }

    /**
     * Writes the trucker's profile into o and returns it; the business fields are always blank
     * here. A license_number stored as JSON null, as signup writes it, still counts as present and
     * is sent as "", while null is sent only when the member is absent.
     */
    private JsonObject profile(JsonObject u, JsonObject o) {
        o.addProperty("user_id", id(u));
        for (String k : new String[]{"email", "first_name", "last_name", "nickname", "phone"}) o.addProperty(k, str(u, k));
        // "" when the trucker has none yet (the app then asks for it); null for an account without the field
        o.add("license_number", u.has("license_number") ? new com.google.gson.JsonPrimitive(str(u, "license_number")) : JsonNull.INSTANCE);
        o.addProperty("business_id", 0);
        o.addProperty("business_name", "");
        o.addProperty("contact_name", "");
        o.add("driver_type", u.get("driver_type") == null ? JsonNull.INSTANCE : u.get("driver_type"));
        o.addProperty("avatar", abs(str(u, "avatar")));
        return o;
    }

    /**
     * The email is matched without regard to case and the request password is trimmed before it is
     * compared.
     */
    private JsonObject signin(StubServer.Req r) {
        JsonObject u = userByEmail(r.s("email"));
        if (u == null || !str(u, "password").equals(r.s("password").trim())) return fail("Invalid email or password");
        // Code 1005 comes only when a session is open, the push_id differs from the one stored at
        // the last sign-in, and do_logout is not 1; signing in again from the same push_id goes
        // through.
        if (!str(u, "session_id").isEmpty() && !r.s("push_id").equals(str(u, "push_id")) && r.i("do_logout", 0) != 1)
            return env(1005, "You are logged in on another device. Do you want to log out from there?");
        // A fresh session id replaces the old one, so the other device's next authed call gets
        // 1002.
        u.addProperty("session_id", UUID.randomUUID().toString());
        u.addProperty("push_id", r.s("push_id"));
        JsonObject o = profile(u, ok());
        o.addProperty("session_id", str(u, "session_id"));
        return o;
    }

    private JsonObject signup(StubServer.Req r) {
        String email = r.s("email").trim();
        if (email.isEmpty() || r.s("password").trim().isEmpty()) return fail("Email and password are required");
        if (userByEmail(email) != null) return fail("Email already exists");
        JsonObject u = new JsonObject();
        // The id goes past the largest in both users and businesses, so anyUser never mixes a new
        // trucker with a business.
        int next = Math.max(nextId(arr("users"), "user_id"), nextId(arr("businesses"), "user_id"));
        u.addProperty("user_id", next);
        u.addProperty("email", email);
        u.addProperty("password", r.s("password").trim());
        for (String k : new String[]{"first_name", "last_name", "nickname", "phone"}) u.addProperty(k, r.s(k).trim());
        // A driver_type of 0 or below, or none, is stored as JSON null.
        int dt = r.i("driver_type", 0);
        u.add("driver_type", dt > 0 ? new com.google.gson.JsonPrimitive(dt) : JsonNull.INSTANCE);
        u.add("license_number", JsonNull.INSTANCE);
        u.addProperty("avatar", "");
        u.addProperty("session_id", "");
        u.addProperty("push_id", "");
        u.addProperty("online_status", 0);
        u.addProperty("chat_notification", 2);
        u.addProperty("broadcast_notification", 2);
        arr("users").add(u);
        return env(1000, "Your account has been created. Please sign in.");
    }

    private JsonObject forgotPassword(StubServer.Req r) {
        JsonObject u = userByEmail(r.s("email"));
        if (u == null) return fail("No account found with this email");
        // Four digits with leading zeros: a draw of 42 gives "0042". A new request overwrites any
        // earlier OTP for the same email.
        String otp = String.format("%04d", rnd.nextInt(10000));
        if (!st().has("otps")) st().add("otps", new JsonObject());
        st().getAsJsonObject("otps").addProperty(str(u, "email").toLowerCase(Locale.ROOT), otp);
        // Printed to the server console; nothing else here delivers it.
        System.out.println("OTP for " + str(u, "email") + ": " + otp);
        return env(1000, "An OTP has been sent to your email.");
    }

    private JsonObject resetPassword(StubServer.Req r) {
        JsonObject u = userByEmail(r.s("email"));
        JsonObject otps = st().has("otps") ? st().getAsJsonObject("otps") : new JsonObject();
        // str() gives "" for a null user, so this line cannot throw before the null check below.
        String key = str(u, "email").toLowerCase(Locale.ROOT);
        if (u == null || !otps.has(key) || !otps.get(key).getAsString().equals(r.s("otp").trim())) return fail("Invalid OTP");
        if (r.s("password").trim().isEmpty()) return fail("Please enter a new password");
        u.addProperty("password", r.s("password").trim());
        // The OTP is dropped after use, so each one resets the password only once.
        otps.remove(key);
        return env(1000, "Your password has been reset.");
    }

    private JsonObject changePassword(StubServer.Req r, JsonObject u) {
        // Unlike signin and signup, both passwords are used as sent, without trimming.
        if (!str(u, "password").equals(r.s("old_password"))) return fail("Current password is incorrect");
        if (r.s("new_password").isEmpty()) return fail("Please enter a new password");
        u.addProperty("password", r.s("new_password"));
        return env(1000, "Your password has been changed.");
    }

    private JsonObject deleteUser(StubServer.Req r, JsonObject u) {
        // Drops the account, its direct chat rooms (not the broadcast room, type 10) and its
        // notifications; its trips stay in the list.
        int me = id(u);
        arr("users").remove(u);
        arr("rooms").asList().removeIf(e -> !"10".equals(str(e.getAsJsonObject(), "type")) && e.getAsJsonObject().getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(me)));
        arr("notifications").asList().removeIf(n -> n.getAsJsonObject().get("user_id").getAsInt() == me);
        return env(1000, "Your account has been deleted.");
    }

    private JsonObject keep(String list, StubServer.Req r, JsonObject u, String... keys) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id(u));
        for (String k : keys) o.addProperty(k, r.s(k));
        arr(list).add(o);
        return env(1000, "Thank you. We have received your details.");
    }

    /**
     * change_avatar (licence false) needs a photo; set_identity (licence true) needs a licence
     * number and takes a photo only when one is attached.
     */
    private JsonObject identity(StubServer.Req r, JsonObject u, boolean licence) {
        StubServer.Upload f = r.files().get("avatar");
        if (licence) {
            if (r.s("license_number").trim().isEmpty()) return fail("Please enter your driver licence number");
            u.addProperty("license_number", r.s("license_number").trim());
        } else if (f == null) return fail("Please choose a photo");
        if (f != null) u.addProperty("avatar", saveFile(f));
        JsonObject o = ok();
        o.addProperty("avatar", abs(str(u, "avatar")));
        o.addProperty("license_number", str(u, "license_number"));
        return o;
    }

    private JsonObject editProfile(StubServer.Req r, JsonObject u) {
        // The caller's own record may keep its email; only another account with that email blocks
        // the edit.
        JsonObject other = userByEmail(r.s("email"));
        if (r.s("email").trim().isEmpty()) return fail("Please enter your email");
        if (other != null && other != u) return fail("Email already exists");
        // All six fields are overwritten from the request, license_number included.
        for (String k : new String[]{"email", "first_name", "last_name", "nickname", "phone", "license_number"}) u.addProperty(k, r.s(k).trim());
        int dt = r.i("driver_type", 0);
        // driver_type changes only for a value above 0; otherwise the stored one stays.
        if (dt > 0) u.addProperty("driver_type", dt);
        return profile(u, env(1000, "Your profile has been updated."));
    }

    private JsonObject onlineStatus(StubServer.Req r, JsonObject u) {
        // Any status other than 1 is stored as 0.
        u.addProperty("online_status", r.i("status", 0) == 1 ? 1 : 0);
        JsonObject o = ok();
        o.addProperty("online_status", u.get("online_status").getAsInt());
        return o;
    }

    private JsonObject updateSettings(StubServer.Req r, JsonObject u) {
        // 1 stays 1 and every other value, including none, becomes 2.
        u.addProperty("chat_notification", r.i("chat_notification", 2) == 1 ? 1 : 2);
        u.addProperty("broadcast_notification", r.i("broadcast_notification", 2) == 1 ? 1 : 2);
        return ok();
    }

    private JsonObject searchTrucker(StubServer.Req r, JsonObject u) {
        JsonObject o = ok();
        JsonArray a = new JsonArray();
        String t = r.s("text").trim();
        for (JsonElement e : arr("users")) {
            JsonObject x = e.getAsJsonObject();
            // The caller is left out; name, nickname and licence number are each matched as
            // case-insensitive substrings.
            if (x == u || !(has(name(x), t) || has(str(x, "nickname"), t) || has(str(x, "license_number"), t))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id(x));
            row.addProperty("full_name", name(x));
            row.addProperty("nickname", str(x, "nickname"));
            row.addProperty("avatar", abs(str(x, "avatar")));
            row.addProperty("license_number", str(x, "license_number"));
            a.add(row);
        }
        o.add("truckers", a);
        return o;
    }

    private JsonObject searchBusiness(StubServer.Req r, JsonObject u) {
        JsonObject o = ok();
        JsonArray a = new JsonArray();
        String t = r.s("text").trim();
        for (JsonElement e : arr("businesses")) {
            JsonObject b = e.getAsJsonObject();
            // Matches the business name or contact name; unlike the trucker search, nobody is left
            // out.
            if (!has(str(b, "business_name"), t) && !has(str(b, "contact_name"), t)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("business_id", id(b));
            row.addProperty("business_name", str(b, "business_name"));
            row.addProperty("contact_name", str(b, "contact_name"));
            row.addProperty("avatar", abs(str(b, "avatar")));
            a.add(row);
        }
        o.add("search_businesses", a);
        return o;
    }

    private JsonObject blogs(StubServer.Req r, JsonObject u) {
        List<JsonObject> all = new ArrayList<>();
        String t = r.s("text").trim(), y = r.s("year").trim();
        for (JsonElement e : arr("blogs")) {
            JsonObject b = e.getAsJsonObject();
            // The year filter is a prefix test on the timestamp text, so "20" would match every
            // year starting with those digits.
            if (!y.isEmpty() && !str(b, "sys_time").startsWith(y)) continue;
            if (!has(str(b, "title"), t) && !has(str(b, "description"), t)) continue;
            JsonObject row = b.deepCopy();
            row.addProperty("id", str(b, "id"));
            row.addProperty("url", abs(str(b, "url")));
            row.addProperty("image_url", abs(str(b, "image_url")));
            all.add(row);
        }
        // Newest first by comparing the timestamp strings, before the page is cut.
        all.sort((a, b) -> str(b, "sys_time").compareTo(str(a, "sys_time")));
        return page(all, r.i("page_no", 1), "blogs");
    }

    String blogPage(int blogId) {
        JsonObject b = byId(arr("blogs"), "id", blogId);
        // Title and description are placed into the HTML as stored; null means no such blog.
        return b == null ? null : "<html><body><h1>" + str(b, "title") + "</h1><p>" + str(b, "description") + "</p></body></html>";
    }

    private JsonObject notifications(StubServer.Req r, JsonObject u) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("user_id").getAsInt() != id(u)) continue;
            JsonObject row = n.deepCopy();
            row.remove("user_id");
            row.addProperty("id", str(n, "id"));
            row.addProperty("avatar", abs(str(n, "avatar")));
            // Inserting at the front reverses the stored order, so the latest notifications lead
            // each page.
            all.add(0, row);
        }
        return page(all, r.i("page_no", 1), "notifications");
    }

    private JsonObject deleteNotification(StubServer.Req r, JsonObject u) {
        JsonObject n = byId(arr("notifications"), "id", r.i("notification_id", -1));
        // Another user's notification answers as not found rather than being deleted.
        if (n == null || n.get("user_id").getAsInt() != id(u)) return fail("Notification not found");
        arr("notifications").remove(n);
        return ok();
    }

    // ---- trips ----

    private JsonObject activeTrip(int userId) {
        for (JsonElement e : arr("trips")) {
            JsonObject t = e.getAsJsonObject();
            // The first trip of the user that is neither done (50) nor cancelled (-1); createTrip
            // refuses a second one while this returns a trip.
            if (t.get("user_id").getAsInt() == userId && !List.of("50", "-1").contains(str(t, "status"))) return t;
        }
        return null;
    }

    private JsonObject ownTrip(StubServer.Req r, JsonObject u) {
        JsonObject t = byId(arr("trips"), "id", r.i("trip_id", -1));
        // A trip owned by someone else reads as not found.
        return t != null && t.get("user_id").getAsInt() == id(u) ? t : null;
    }

    /**
     * Appends a log row; trackings mixes trip statuses with the tracking codes 110 to 140.
     */
    private static void step(JsonObject t, String status, String time, String name) {
        JsonObject s = new JsonObject();
        s.addProperty("status", status);
        s.addProperty("sys_time", time);
        s.addProperty("name", name);
        t.getAsJsonArray("trackings").add(s);
    }

    private JsonObject createTrip(StubServer.Req r, JsonObject u) {
        if (activeTrip(id(u)) != null) return fail("You already have an active trip");
        if (r.s("pickup_address").isEmpty() || r.s("dropoff_address").isEmpty()) return fail("Please choose the pickup and drop-off");
        JsonArray trips = arr("trips");
        JsonObject t = new JsonObject();
        int tid = nextId(trips, "id");
        t.addProperty("id", tid);
        // The code is 1000 plus the trip id: trip 7 gives "TMI1007".
        t.addProperty("code", "TMI" + (1000 + tid));
        t.addProperty("user_id", id(u));
        // An id that matches no user or business is stored as 0, which normally leaves the trip
        // without a business.
        t.addProperty("business_id", anyUser(r.i("business_id", 0)) == null ? 0 : r.i("business_id", 0));
        t.addProperty("status", "10");
        t.addProperty("tracking_status", "0");
        t.addProperty("start_time", time(r));
        for (String k : new String[]{"pickup_address", "pickup_latitude", "pickup_longitude", "dropoff_address", "dropoff_latitude", "dropoff_longitude"})
            t.addProperty(k, r.s(k));
        // The shipping fields are filled when the trucker reaches the drop-off gate, and
        // parking_id by selectParking.
        for (String k : new String[]{"shipping_address", "shipping_latitude", "shipping_longitude", "shipping_feedback", "parking_id"}) t.addProperty(k, "");
        t.add("trackings", new JsonArray());
        t.add("locations", new JsonArray());
        step(t, "10", time(r), name(u));
        trips.add(t);
        return env(1000, tripNotify(t, u, "was created."));
    }

    /** Notes a trip event for the trucker and, when the trip has one, its business. */
    private String tripNotify(JsonObject t, JsonObject trucker, String msg) {
        // Both notes carry the trucker's name and avatar; the returned text becomes the answer's
        // message.
        String m = "Trip " + str(t, "code") + " " + msg;
        notify(id(trucker), t, name(trucker), m, str(trucker, "avatar"));
        JsonObject b = anyUser(t.get("business_id").getAsInt());
        if (b != null) notify(id(b), t, name(trucker), m, str(trucker, "avatar"));
        return m;
    }

    /** A trip step by the trucker: from one of the allowed statuses to the next, else code 1 (reload). */
    private JsonObject move(StubServer.Req r, JsonObject u, List<String> from, String to, String msg) {
        JsonObject t = ownTrip(r, u);
        if (t == null) return fail("Trip not found");
        // Code 1 tells the app the trip moved on elsewhere and should be reloaded.
        if (!from.contains(str(t, "status"))) return env(1, "The trip has changed. Reloading.");
        // Reaching the gate needs gate feedback; the spot is saved on the trip and as a gate
        // record that syncUser offers to other trips with the same drop-off address.
        if (to.equals("40")) {
            if (r.s("feedback_id").isEmpty()) return fail("Please choose the gate feedback");
            t.addProperty("shipping_address", r.s("address"));
            t.addProperty("shipping_latitude", r.s("latitude"));
            t.addProperty("shipping_longitude", r.s("longitude"));
            t.addProperty("shipping_feedback", r.s("feedback_id"));
            JsonArray gates = arr("gates");
            JsonObject g = new JsonObject();
            g.addProperty("id", nextId(gates, "id"));
            g.addProperty("trip_id", t.get("id").getAsInt());
            g.addProperty("dropoff_address", str(t, "dropoff_address"));
            for (String k : new String[]{"latitude", "longitude", "address", "feedback_id"}) g.addProperty(k, r.s(k));
            gates.add(g);
        }
        t.addProperty("status", to);
        // A done or cancelled trip also ends any tracking.
        if (to.equals("-1") || to.equals("50")) t.addProperty("tracking_status", "0");
        step(t, to, time(r), name(u));
        return env(1000, tripNotify(t, u, msg));
    }

    /**
     * Changes only tracking_status, never the trip status, and logs code under the business's name
     * when the trip has one.
     */
    private JsonObject tracking(StubServer.Req r, JsonObject u, String from, String to, String code, String msg) {
        JsonObject t = ownTrip(r, u);
        if (t == null) return fail("Trip not found");
        if (!str(t, "tracking_status").equals(from)) return env(1, "The trip has changed. Reloading.");
        t.addProperty("tracking_status", to);
        JsonObject b = anyUser(t.get("business_id").getAsInt());
        step(t, code, time(r), b == null ? name(u) : name(b));
        return env(1000, tripNotify(t, u, msg));
    }

    /** Business side (no app caller): asks to track a trucker's active trip. The business is the user-id header's, else the first one. */
    private JsonObject trackingRequest(StubServer.Req r) {
        // No session check. If no user id matches a business, the first business in the list is
        // used.
        JsonObject b = null;
        try { b = byId(arr("businesses"), "user_id", Integer.parseInt(String.valueOf(r.userId()).trim())); } catch (NumberFormatException ignored) { }
        if (b == null && arr("businesses").size() > 0) b = arr("businesses").get(0).getAsJsonObject();
        JsonObject u = r.i("user_id", 0) > 0 ? byId(arr("users"), "user_id", r.i("user_id", 0)) : null;
        // The loop does not stop, so when several truckers share a licence number the last one
        // wins.
        if (u == null) for (JsonElement e : arr("users"))
            if (!r.s("license_number").isEmpty() && str(e.getAsJsonObject(), "license_number").equalsIgnoreCase(r.s("license_number").trim())) u = e.getAsJsonObject();
        JsonObject t = u == null ? null : activeTrip(id(u));
        if (b == null || t == null) return fail("The trucker has no active trip");
        // The asking business replaces any business already on the trip, whatever the current
        // tracking_status.
        t.addProperty("business_id", id(b));
        t.addProperty("tracking_status", "10");
        step(t, "110", time(r), name(b));
        notify(id(u), t, name(b), name(b) + " asks to track trip " + str(t, "code") + ".", str(b, "avatar"));
        return ok();
    }

    private JsonObject cancelRequest(StubServer.Req r) {
        JsonObject t = byId(arr("trips"), "id", r.i("trip_id", -1));
        if (t == null) return fail("Trip not found");
        // Only a pending request (tracking 10) can be withdrawn; business_id stays on the trip.
        if (!str(t, "tracking_status").equals("10")) return env(1, "The trip has changed. Reloading.");
        t.addProperty("tracking_status", "0");
        JsonObject b = anyUser(t.get("business_id").getAsInt());
        // With no business found, name() and str() give "", so the note names nobody.
        notify(t.get("user_id").getAsInt(), t, name(b), name(b) + " cancelled the tracking request.", str(b, "avatar"));
        return ok();
    }

    private JsonObject selectParking(StubServer.Req r, JsonObject u) {
        JsonObject t = ownTrip(r, u);
        if (t == null) return fail("Trip not found");
        // The gate must exist, but it is not checked against the trip's drop-off address.
        if (byId(arr("gates"), "id", r.i("parking_id", -1)) == null) return fail("Gate not found");
        t.addProperty("parking_id", r.s("parking_id"));
        return ok();
    }

    private JsonObject changeLocation(StubServer.Req r, JsonObject u) {
        JsonObject t = ownTrip(r, u);
        // Location samples are taken only for the caller's unfinished trips.
        if (t == null || List.of("50", "-1").contains(str(t, "status"))) return fail("Trip not found");
        JsonObject p = new JsonObject();
        // Each sample keeps the app's fields as sent plus the server time.
        for (String k : new String[]{"latitude", "longitude", "suggestion", "distanceFromDropOff", "distanceFromSuggestion"}) p.addProperty(k, r.s(k));
        p.addProperty("sys_time", now());
        t.getAsJsonArray("locations").add(p);
        return ok();
    }

    /**
     * Sends at most one trip, the active one, with its business and drop-off gate suggestions,
     * followed by the account flags.
     */
    private JsonObject syncUser(StubServer.Req r, JsonObject u) {
        JsonObject o = ok();
        JsonArray trips = new JsonArray();
        JsonObject t = activeTrip(id(u));
        if (t != null) {
            JsonObject v = new JsonObject();
            v.addProperty("id", str(t, "id"));
            for (String k : new String[]{"code", "status", "tracking_status", "pickup_address", "pickup_latitude", "pickup_longitude",
                    "dropoff_address", "dropoff_latitude", "dropoff_longitude"}) v.addProperty(k, str(t, k));
            JsonObject b = anyUser(t.get("business_id").getAsInt());
            JsonObject bv = null;
            if (b != null) {
                bv = new JsonObject();
                bv.addProperty("user_id", id(b));
                for (String k : new String[]{"business_name", "contact_name", "phone", "phone_ext"}) bv.addProperty(k, str(b, k));
                bv.addProperty("avatar_url", abs(str(b, "avatar")));
            }
            v.add("business", bv == null ? JsonNull.INSTANCE : bv);
            List<JsonObject> gates = new ArrayList<>();
            for (JsonElement e : arr("gates")) {
                JsonObject g = e.getAsJsonObject();
                // Only gates recorded by other trips for the same drop-off address, compared
                // without regard to case, are offered.
                if (g.get("trip_id").getAsInt() == t.get("id").getAsInt() || !str(g, "dropoff_address").equalsIgnoreCase(str(t, "dropoff_address"))) continue;
                JsonObject gv = new JsonObject();
                for (String k : new String[]{"id", "latitude", "longitude", "address", "feedback_id"}) gv.addProperty(k, str(g, k));
                gates.add(0, gv); // newest first
            }
            // The sort is stable, so only the chosen gate moves to the front. Matching gates 3, 5
            // and 8 with parking_id "5" arrive as 8, 5, 3 and sort to 5, 8, 3: gate 5 is the
            // suggestion and 8 and 3 are the additional ones.
            gates.sort((a, c) -> Boolean.compare(str(c, "id").equals(str(t, "parking_id")), str(a, "id").equals(str(t, "parking_id"))));
            v.add("dropoff_suggestion", gates.isEmpty() ? JsonNull.INSTANCE : gates.get(0));
            JsonArray more = new JsonArray();
            gates.stream().skip(1).forEach(more::add);
            v.add("additional_dropoff_suggestions", more);
            trips.add(v);
        }
        o.add("trips", trips);
        for (String k : new String[]{"online_status", "chat_notification", "broadcast_notification"}) o.add(k, u.get(k));
        o.addProperty("expire_date", str(u, "expire_date"));
        return o;
    }

    private JsonObject history(StubServer.Req r, JsonObject u) {
        // A comma-separated list of statuses; an empty value or one containing "0" means every
        // status.
        List<String> st = Arrays.asList(r.s("status").split(","));
        boolean all = r.s("status").isEmpty() || st.contains("0");
        String from = r.s("from_date").trim(), to = r.s("to_date").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr("trips")) {
            JsonObject t = e.getAsJsonObject();
            // The day is the first ten characters of start_time, compared as text, and both bounds
            // are inclusive.
            String day = str(t, "start_time").length() >= 10 ? str(t, "start_time").substring(0, 10) : "";
            if (t.get("user_id").getAsInt() != id(u) || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            if (!all && !st.contains(str(t, "status"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("trip_id", str(t, "id"));
            for (String k : new String[]{"code", "start_time", "pickup_address", "dropoff_address", "status"}) v.addProperty(k, str(t, k));
            v.addProperty("is_cancelled", str(t, "status").equals("-1") ? "1" : "0");
            // Front insertion puts the newest trips first.
            rows.add(0, v);
        }
        return page(rows, r.i("page_no", 1), "trips");
    }

    private JsonObject detail(StubServer.Req r, JsonObject u) {
        JsonObject t = ownTrip(r, u);
        if (t == null) return fail("Trip not found");
        JsonObject v = new JsonObject(), b = anyUser(t.get("business_id").getAsInt());
        for (String k : new String[]{"code", "start_time"}) v.addProperty(k, str(t, k));
        v.addProperty("trucker_name", name(u));
        v.addProperty("trucker_nickname", str(u, "nickname"));
        v.addProperty("trucker_avatar", abs(str(u, "avatar")));
        v.addProperty("business_name", b == null ? "" : str(b, "business_name"));
        v.addProperty("business_contact", b == null ? "" : str(b, "contact_name"));
        v.addProperty("business_phone", b == null ? "" : str(b, "phone"));
        v.addProperty("business_avatar", b == null ? "" : abs(str(b, "avatar")));
        for (String k : new String[]{"pickup_address", "pickup_latitude", "pickup_longitude", "dropoff_address", "dropoff_latitude", "dropoff_longitude",
                "shipping_address", "shipping_latitude", "shipping_longitude", "shipping_feedback"}) v.addProperty(k, str(t, k));
        // The log is deep-copied so the answer cannot alter the stored trip.
        v.add("trackings", t.getAsJsonArray("trackings").deepCopy());
        JsonObject o = ok();
        o.add("trip", v);
        return o;
    }

    // ---- chat ----

    private static boolean member(JsonObject room, int uid) {
        // Everyone is a member of the broadcast room (type 10); other rooms list their members in
        // users.
        return "10".equals(str(room, "type")) || room.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(uid));
    }

    /**
     * The first member who is not me; null when no such member is found.
     */
    private JsonObject other(JsonObject room, int me) {
        for (JsonElement e : room.getAsJsonArray("users")) if (e.getAsInt() != me) return anyUser(e.getAsInt());
        return null;
    }

    private List<JsonObject> messages(int roomId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr("messages")) if (e.getAsJsonObject().get("room_id").getAsInt() == roomId) l.add(e.getAsJsonObject());
        return l;
    }

    /**
     * Builds the message as the app reads it; the sender's current name is used when the sender
     * still exists, else the name kept on the message.
     */
    private JsonObject msgView(JsonObject m, JsonObject room) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "user_id", "room_id", "type", "message", "latitude", "longitude", "sys_time"}) v.addProperty(k, str(m, k));
        v.addProperty("image_url", abs(str(m, "image_url")));
        // No thumbnail is made, so it points at the full image.
        v.addProperty("thumbnail_url", abs(str(m, "image_url")));
        JsonObject sender = anyUser(m.get("user_id").getAsInt());
        v.addProperty("name", sender == null ? str(m, "name") : name(sender));
        // Carries the room type, which is "10" for the broadcast room.
        v.addProperty("is_broadcast", str(room, "type"));
        return v;
    }

    private JsonObject roomFor(StubServer.Req r, JsonObject u) {
        JsonObject room = byId(arr("rooms"), "room_id", r.i("room_id", 0));
        // A room the caller is not in reads as missing.
        return room != null && member(room, id(u)) ? room : null;
    }

    /**
     * Rooms whose other member is a business go to the business list and all others to the trucker
     * list; both lists are sorted by last activity, newest first.
     */
    private JsonObject rooms(StubServer.Req r, JsonObject u) {
        List<JsonObject> truckers = new ArrayList<>(), businesses = new ArrayList<>();
        JsonObject broadcast = null;
        for (JsonElement e : arr("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!member(room, id(u))) continue;
            List<JsonObject> ms = messages(room.get("room_id").getAsInt());
            // A room with no messages shows "" as its last message and its own sys_time.
            JsonObject last = ms.isEmpty() ? null : ms.get(ms.size() - 1), o = other(room, id(u));
            JsonObject v = new JsonObject();
            v.addProperty("room_id", str(room, "room_id"));
            v.addProperty("name", o == null ? str(room, "name") : name(o));
            v.addProperty("avatar", abs(o == null ? str(room, "avatar") : str(o, "avatar")));
            v.addProperty("last_message", str(last, "message"));
            v.addProperty("sys_time", last == null ? str(room, "sys_time") : str(last, "sys_time"));
            if ("10".equals(str(room, "type"))) broadcast = v;
            else (o != null && isBusiness(o) ? businesses : truckers).add(v);
        }
        truckers.sort((a, b) -> str(b, "sys_time").compareTo(str(a, "sys_time")));
        businesses.sort((a, b) -> str(b, "sys_time").compareTo(str(a, "sys_time")));
        // The broadcast room always heads the trucker list, whatever its time.
        if (broadcast != null) truckers.add(0, broadcast);
        JsonObject o = ok();
        JsonArray ta = new JsonArray(), ba = new JsonArray();
        truckers.forEach(ta::add);
        businesses.forEach(ba::add);
        o.add("trucker", ta);
        o.add("business", ba);
        return o;
    }

    private JsonObject conversation(StubServer.Req r, JsonObject u) {
        JsonObject room;
        // room_id 0 means open the direct chat with user_id2, creating the room when none exists.
        if (r.i("room_id", 0) == 0) {
            int other = r.i("user_id2", 0);
            JsonObject ou = anyUser(other);
            if (ou == null || other == id(u)) return fail("User not found");
            room = null;
            for (JsonElement e : arr("rooms")) {
                JsonObject x = e.getAsJsonObject();
                // Direct rooms shared by both users are found by membership; when several match,
                // the last one wins.
                if (!"10".equals(str(x, "type")) && member(x, id(u)) && member(x, other)) room = x;
            }
            if (room == null) {
                room = new JsonObject();
                room.addProperty("room_id", nextId(arr("rooms"), "room_id"));
                // Type 30 for a chat with a business, 20 between truckers.
                room.addProperty("type", isBusiness(ou) ? "30" : "20");
                JsonArray us = new JsonArray();
                us.add(id(u));
                us.add(other);
                room.add("users", us);
                room.addProperty("sys_time", now());
                arr("rooms").add(room);
            }
        } else if ((room = roomFor(r, u)) == null) return env(5001, "This chat is no longer available.");
        List<JsonObject> ms = messages(room.get("room_id").getAsInt());
        // Pages count back from the newest message. With 45 messages page 1 holds messages 25 to
        // 44, page 2 holds 5 to 24, and page 3 holds 0 to 4 with last_page true; each page stays
        // in oldest-first order.
        int p = Math.max(1, r.i("page_no", 1)), to = Math.max(0, ms.size() - (p - 1) * CHAT_PAGE), from = Math.max(0, to - CHAT_PAGE);
        JsonObject o = ok();
        o.addProperty("max_records", CHAT_PAGE);
        o.addProperty("room_id", room.get("room_id").getAsInt());
        o.addProperty("last_page", from == 0);
        JsonArray a = new JsonArray();
        for (JsonObject m : ms.subList(from, to)) a.add(msgView(m, room));
        o.add("conversations", a);
        return o;
    }

    private JsonObject syncConversation(StubServer.Req r, JsonObject u) {
        JsonObject room = roomFor(r, u);
        if (room == null) return env(5001, "This chat is no longer available.");
        JsonArray a = new JsonArray();
        for (JsonObject m : messages(room.get("room_id").getAsInt()))
            if (m.get("id").getAsInt() > r.i("last_message_id", 0)) a.add(msgView(m, room));
        JsonObject o = ok();
        o.add("conversations", a);
        return o;
    }

    private JsonObject send(StubServer.Req r, JsonObject u) {
        JsonObject room = roomFor(r, u);
        if (room == null) return env(5001, "This chat is no longer available.");
        String type = r.s("type").trim();
        // Type 10 is text and needs a message; 20 and 30 need an attached image.
        if (!List.of("10", "20", "30").contains(type)) return fail("Unknown message type");
        StubServer.Upload f = r.files().get("image");
        if (type.equals("10") && r.s("message").trim().isEmpty()) return fail("Please type a message");
        if (!type.equals("10") && f == null) return fail("Please attach an image");
        JsonArray msgs = arr("messages");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId(msgs, "id"));
        m.addProperty("room_id", room.get("room_id").getAsInt());
        m.addProperty("user_id", id(u));
        m.addProperty("type", type);
        m.addProperty("message", r.s("message").trim());
        // The image path is stored relative, and msgView makes it absolute.
        m.addProperty("image_url", f == null ? "" : saveFile(f));
        m.addProperty("latitude", r.s("latitude"));
        m.addProperty("longitude", r.s("longitude"));
        m.addProperty("sys_time", time(r));
        msgs.add(m);
        JsonObject o = ok();
        o.add("msg", msgView(m, room));
        return o;
    }

    private JsonObject deleteConversation(StubServer.Req r, JsonObject u) {
        JsonObject room = roomFor(r, u);
        if (room == null) return env(5001, "This chat is no longer available.");
        // Ids are sent as "3, 4" style text; spaces are dropped and each id is matched against the
        // message id in text form, only within this room.
        List<String> ids = Arrays.asList(r.s("conversation_id").replace(" ", "").split(","));
        arr("messages").asList().removeIf(e -> {
            JsonObject m = e.getAsJsonObject();
            return m.get("room_id").getAsInt() == room.get("room_id").getAsInt() && ids.contains(str(m, "id"));
        });
        return ok();
    }

    private JsonObject deleteRoom(StubServer.Req r, JsonObject u) {
        JsonObject room = roomFor(r, u);
        if (room == null) return fail("Chat not found");
        // Deleting a direct room removes it and all its messages for both members.
        if ("10".equals(str(room, "type"))) return fail("The broadcast chat can't be deleted");
        int rid = room.get("room_id").getAsInt();
        arr("rooms").remove(room);
        arr("messages").asList().removeIf(e -> e.getAsJsonObject().get("room_id").getAsInt() == rid);
        return ok();
    }
}
