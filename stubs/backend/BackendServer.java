// Stand-in for the app's REST server (the AppApi endpoints under /app/api/v2/) and for the image
// hosts' .../uploads/original/<name> files: a small HTTP server on 127.0.0.1 that keeps users,
// cards, groups, meetings, seminars, notifications and uploaded files in memory and computes every
// answer from them. Started and read through Backend.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Every request runs through handle: a GET whose path contains the uploads prefix is served
 * straight from the files map, and any other path must start with the API prefix, whose first
 * segment picks the endpoint and whose second is the id parameter. Query and urlencoded form
 * fields are merged into one map, and api then runs under the shared lock. It first consumes any
 * failing entry for the endpoint, then lets the two sign-up calls through without a token and
 * requires an active user's X-Authorization token for every other call. Ids for users, cards,
 * notes, groups, meetings and seminars all come from the one seq counter, and clear resets that
 * counter along with every store. Unauthorized, HttpError and a null answer become 401, the
 * error's own status and 404, each with a success-false JSON body.
 */
final class BackendServer implements HttpHandler {

    static final String API = "/app/api/v2/";
    static final String UPLOADS = "/uploads/original/";
    /** The card link the app shares (HomeFragment); its last segment is the card code. */
    static final String CARD_LINK = "https://cards.example/card/";
    static final String IMAGE_HOST = "https://media.example" + UPLOADS;
    static final String[] LINKS = {"instagram", "tiktok", "facebook", "twitter", "youtube", "snapchat",
            "linkedin", "soundcloud", "web", "moj", "skype", "paypal", "crypto", "telegram", "lbry", "vimeo",
            "onlyfans", "patreon", "cash"};
    /** Keys of social_link_notification: each is the privacy switch user_notification_setting_<key>. */
    static final List<String> PRIVACY = new ArrayList<>();
    static {
        PRIVACY.add("privacy_email");
        PRIVACY.add("mobile");
        PRIVACY.addAll(Arrays.asList(LINKS));
    }
    /** contact_notification field -> user_notification_setting_<name>. */
    static final String[][] NOTIFY = {{"mobile", "contact"}, {"email", "email"}, {"social", "all_social_media"},
            {"card_scan", "contact_seen"}};
    static final int PAGE = 10;
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final AtomicLong FILES = new AtomicLong();

    static final class User {
        int id;
        String token, type = "User", loginType = "", socialId = "", firebaseUid = "", fcmToken = "", device = "";
        String email = "", mobile = "", name = "", username = "", image = "", qrImage = "", bio = "";
        String businessName = "", jobTitle = "", address = "", latitude = "", longitude = "", website = "";
        String businessType = "", businessLogo = "", pin = "";
        int verified, dataTag, socialTag, pinOnOff;
        boolean active = true;
        final Map<String, String> links = new LinkedHashMap<>();
        final Map<String, Integer> privacy = new LinkedHashMap<>();
        final Map<String, Integer> notify = new LinkedHashMap<>();
        final List<Map<String, Object>> timings = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> menus = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> sports = new LinkedHashMap<>();
        final Map<String, Integer> categoryIds = new LinkedHashMap<>();
        final List<Map<String, Object>> services = new ArrayList<>();
        final List<Map<String, Object>> products = new ArrayList<>();
    }

    static final class Card {
        int id, owner, ref;
        Instant updated;
    }

    static final class Note {
        int id, to, from;
        String msg, type;
        Instant time;
        boolean read;
    }

    /** A manual group, or the member list of a meeting or a seminar (owner = host). */
    static final class Group {
        int id, owner, meetingId, seminarId;
        String type, name, image = "";
        Instant created;
        final Map<Integer, Instant> members = new LinkedHashMap<>();
    }

    static final class Meeting {
        int id, host, group, minutes;
        String name, code, url, shortlink = "";
        LocalDateTime start;
        Instant created;
    }

    static final class Seminar {
        int id, host, group;
        String name, code, shortlink, url, qrImage;
        LocalDate date;
        LocalDateTime start, end;
        boolean completed;
        Instant created;
    }

    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super(null, null, false, false);
        }
    }

    /** An answer with an HTTP error status and its message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    final Object lock = new Object();
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    final ZoneId zone = ZoneId.systemDefault();

    int seq;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Card> cards = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Meeting> meetings = new LinkedHashMap<>();
    final Map<Integer, Seminar> seminars = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> secrets = new LinkedHashMap<>();
    /** Endpoints whose next call fails with HTTP 500, as a broken server's would. */
    final Set<String> failing = new HashSet<>();

    BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    void clear() {
        synchronized (lock) {
            seq = 0;
            users.clear();
            cards.clear();
            notes.clear();
            groups.clear();
            meetings.clear();
            seminars.clear();
            files.clear();
            secrets.clear();
            failing.clear();
        }
    }

    // ------------------------------------------------------------------ HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            int at = path.indexOf(UPLOADS);
            if (at >= 0 && ex.getRequestMethod().equals("GET")) {
                String name = decode(path.substring(at + UPLOADS.length()));
                byte[] data;
                synchronized (lock) {
                    data = files.get(name);
                }
                if (data == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(name), data);
                return;
            }
            Object answer;
            int status = 200;
            if (!path.startsWith(API)) {
                status = 404;
                answer = common(false, "Not found");
            } else {
                String[] parts = path.substring(API.length()).split("/");
                Map<String, String> fields = new LinkedHashMap<>(query(ex.getRequestURI().getRawQuery()));
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    fields.putAll(query(new String(body, StandardCharsets.UTF_8)));
                }
                Req r = new Req(ex.getRequestMethod(), parts[0], parts.length > 1 ? decode(parts[1]) : null,
                        fields, ex.getRequestHeaders().getFirst("X-Authorization"), type, body);
                try {
                    synchronized (lock) {
                        if (failing.remove(parts[0])) throw new HttpError(500, "The server failed");
                        answer = api(r);
                    }
                    if (answer == null) {
                        status = 404;
                        answer = common(false, "Not found");
                    }
                } catch (Unauthorized u) {
                    status = 401;
                    answer = common(false, "Your session has expired, please sign in again");
                } catch (HttpError e) {
                    status = e.status;
                    answer = common(false, e.getMessage());
                }
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(common(false, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    static final class Req {
        final String method, endpoint, param, token, contentType;
        final Map<String, String> f;
        final byte[] body;
        User me;

        Req(String method, String endpoint, String param, Map<String, String> f, String token, String contentType,
            byte[] body) {
            this.method = method;
            this.endpoint = endpoint;
            this.param = param;
            this.f = f;
            this.token = token;
            this.contentType = contentType;
            this.body = body;
        }

        String s(String key) {
            String v = f.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int id() {
            try {
                return Integer.parseInt(param);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    // ------------------------------------------------------------------ endpoints

    private Object api(Req r) {
        String call = r.method + " " + r.endpoint;
        if (call.equals("POST social_register")) return socialRegister(r);
        if (call.equals("POST register_mobile")) return registerMobile(r);
        r.me = r.token == null ? null : byToken(r.token.trim());
        if (r.me == null) throw new Unauthorized();
        User me = r.me;
        switch (call) {
            case "GET logout":
                me.token = null;
                return userData(true, "You have been logged out", null, null);
            case "GET get_profile_info":
                if (!r.s("token").isEmpty()) me.fcmToken = r.s("token");
                return userData(true, "Profile", self(me), null);
            case "POST profile_add":
                return profileAdd(r);
            case "PUT edit_profile":
                return editProfile(r);
            case "POST social_link_add":
                for (String key : LINKS) me.links.put(key, r.s(key));
                me.socialTag = 1;
                return userData(true, "Your links have been saved", self(me), null);
            case "POST social_link_notification":
                for (String key : PRIVACY) if (r.f.containsKey(key)) me.privacy.put(key, r.i(key) == 1 ? 1 : 0);
                return userData(true, "Your privacy settings have been saved", self(me), null);
            case "POST contact_notification":
                for (String[] n : NOTIFY) if (r.f.containsKey(n[0])) me.notify.put(n[1], r.i(n[0]) == 1 ? 1 : 0);
                return userData(true, "Your notification settings have been saved", self(me), null);
            case "POST set_pin":
                me.pinOnOff = r.i("status") == 1 ? 1 : 0;
                if (!r.s("pin").isEmpty()) me.pin = r.s("pin");
                return userData(true, me.pinOnOff == 1 ? "PIN lock is on" : "PIN lock is off", self(me), null);
            case "POST user_deactivate_delete":
                return deactivateOrDelete(r);
            case "POST card_swap":
                return cardSwap(r);
            case "POST get_profile_info_using_shortlink":
                return shortlink(r.s("shortlink"));
            case "POST contactemail_exists":
                return contactEmails(r.s("email"));
            case "POST add_to_personal_business_list":
                return addToWallet(me, r.i("ref_user_id"));
            case "GET personal_list":
                return walletPage(me, false, "", r.i("offset"), true);
            case "POST search_personal_list":
                return walletPage(me, false, r.s("name"), r.i("offset"), true);
            case "GET business_personal_list":
                return walletPage(me, true, "", r.i("offset"), false);
            case "POST search_business_personal_list":
                return walletPage(me, true, r.s("name"), r.i("offset"), false);
            case "GET delete_card":
                return deleteCard(me, r.id());
            case "GET group":
                return groupList(me, "");
            case "GET search_group":
                return groupList(me, r.s("search_group"));
            case "POST manual_group_create":
                return createGroup(me, r.s("group_name"), r.s("group_image"));
            case "POST manual_group_join":
                return addGroupMembers(me, r.i("group_id"), r.s("user_id"));
            case "GET group_personal_list":
                return groupCandidates(me, r.id(), false, r.i("offset"));
            case "GET group_business_personal_list":
                return groupCandidates(me, r.id(), true, r.i("offset"));
            case "POST group_delete":
                return removeGroupMember(me, r.s("type"), r.i("group_id"), r.i("user_id"));
            case "GET join_meeting_user_data":
                return members(me, r.s("type"), r.id());
            case "GET notification_list":
                return notifications(me);
            case "GET notification_clear":
                notes.removeIf(n -> n.to == me.id);
                return common(true, "Notifications cleared");
            case "POST createmeeting_hosting":
                return createMeeting(r);
            case "POST meeting_shortlink_update":
                return meetingShortlink(me, r.i("meeting_id"), r.s("meeting_shortlink"));
            case "GET host_meeting":
                return meetingList(me, true);
            case "GET joining_meeting":
                return meetingList(me, false);
            case "POST joining_meeting":
                return joinMeeting(me, r.i("meeting_id"), r.s("meetingcode"));
            case "POST add_seminar":
                return createSeminar(r);
            case "GET upcoming_seminar":
                return seminarList(me, "upcoming");
            case "GET completed_seminar":
                return seminarList(me, "completed");
            case "GET my_join_seminar_list":
                return seminarList(me, "joined");
            case "POST seminar_join":
                return joinSeminar(me, r.i("seminar_id"), r.s("security_code"));
            case "POST manually_completed_seminar":
                return endSeminar(me, r.i("seminar_id"));
            case "POST upload":
            case "POST fileupload":
                return upload(r);
            case "POST client_secret":
                return clientSecret(r.s("amount"));
            case "GET date_list":
                return dateList(me, r.s("timezone"));
            case "POST date_wise_search":
                return dateSearch(me, r.s("date"), r.s("timezone"));
            case "GET get_business_profile":
                return businessProfile(r.id());
            case "GET view_menu":
                return categories(r.id(), "hospitality_business", false, r.i("offset"));
            case "GET view_sport":
                return categories(r.id(), "sport", true, r.i("offset"));
            case "GET view_service":
                return items(r.id(), "provide_service", r.i("offset"));
            case "GET view_product":
                return items(r.id(), "sell_product", r.i("offset"));
            default:
                return null;
        }
    }

    private Map<String, Object> socialRegister(Req r) {
        String socialId = r.s("user_social_id"), type = r.s("user_logintype");
        if (socialId.isEmpty()) return userData(false, "The sign-in did not give an account id", null, null);
        User u = null;
        for (User x : users.values()) if (x.socialId.equals(socialId) && x.loginType.equals(type)) u = x;
        if (u == null && !r.s("mobile").isEmpty()) {
            for (User x : users.values()) if (x.socialId.isEmpty() && x.mobile.equals(r.s("mobile"))) u = x;
        }
        boolean created = u == null;
        if (created) {
            u = newUser("User", r.s("name"), r.s("user_email"));
            u.mobile = r.s("mobile");
        }
        u.socialId = socialId;
        u.loginType = type;
        if (u.email.isEmpty()) u.email = r.s("user_email");
        u.fcmToken = r.s("user_token");
        u.device = r.s("user_device");
        u.firebaseUid = r.s("firebaseUID");
        u.active = true;
        if (u.token == null) u.token = newToken();
        return userData(true, created ? "Your account has been created" : "Welcome back", self(u), null);
    }

    /** Finds the account of a mobile number, or opens a new one that still has to be signed up (tag 0). */
    private Map<String, Object> registerMobile(Req r) {
        String mobile = r.s("mobile");
        if (mobile.isEmpty()) return userData(false, "Please enter your phone number", null, null);
        for (User u : users.values()) {
            if (u.mobile.equals(mobile) && u.type.equals("User")) {
                u.active = true;
                if (u.token == null) u.token = newToken();
                return userData(true, "Welcome back", self(u), 1);
            }
        }
        User u = newUser("User", "", "");
        u.mobile = mobile;
        u.token = newToken();
        return userData(false, "This number is new, please sign up", self(u), 0);
    }

    private Map<String, Object> profileAdd(Req r) {
        User me = r.me;
        String username = r.s("username");
        if (!username.isEmpty() && !username.equalsIgnoreCase(me.username)) {
            if (!username.matches("[A-Za-z0-9._-]+")) {
                return userData(false, "A username may hold only letters, digits, '.', '_' and '-'", null, null);
            }
            if (byUsername(username) != null) return userData(false, "This username is already taken", null, null);
            me.username = username;
            me.qrImage = qr(CARD_LINK + username);
        }
        me.name = r.s("name");
        me.mobile = r.s("mobile");
        me.email = r.s("email");
        me.bio = r.s("bio");
        me.image = r.s("photo");
        me.latitude = r.s("latitude");
        me.longitude = r.s("longitude");
        me.address = r.s("address");
        me.businessName = r.s("business_name");
        me.jobTitle = r.s("job_title");
        me.dataTag = 1;
        return userData(true, "Your profile has been saved", self(me), null);
    }

    private Map<String, Object> editProfile(Req r) {
        User me = r.me;
        me.name = r.s("user_profile_name");
        me.mobile = r.s("user_profile_number");
        me.address = r.s("user_profile_address");
        me.latitude = r.s("user_latitude");
        me.longitude = r.s("user_longitude");
        me.website = r.s("user_profile_website");
        me.businessLogo = r.s("user_profile_logo");
        return userData(true, "Your profile has been saved", self(me), null);
    }

    private Map<String, Object> deactivateOrDelete(Req r) {
        User me = r.me;
        if (r.s("type").equals("deactive")) {
            me.active = false;
            me.token = null;
            return userData(true, "Your account has been deactivated", null, null);
        }
        if (!r.s("type").equals("delete")) return userData(false, "Unknown request type", null, null);
        int id = me.id;
        users.remove(id);
        cards.removeIf(c -> c.owner == id || c.ref == id);
        notes.removeIf(n -> n.to == id || n.from == id);
        meetings.values().removeIf(m -> m.host == id);
        seminars.values().removeIf(s -> s.host == id);
        groups.values().removeIf(g -> g.owner == id);
        for (Group g : groups.values()) g.members.remove(id);
        return userData(true, "Your account has been deleted", null, null);
    }

    private Map<String, Object> cardSwap(Req r) {
        User me = r.me, other = byUsername(r.s("code"));
        String type = r.s("type");
        if (other == null || !other.active) {
            // the card look-up (contact) answers with an error status, the swap with success false
            if (type.equals("contact")) throw new HttpError(404, "No card was found for this code");
            return userData(false, "No card was found for this code", null, null);
        }
        if (type.equals("contact")) return userData(true, "Card found", publicView(other), null);
        if (!type.equals("qr_scan")) return userData(false, "Unknown request type", null, null);
        if (other.id == me.id) return common(false, "This is your own card");
        touchCard(me.id, other.id);
        touchCard(other.id, me.id);
        note(other.id, me.id, "card_swap", display(me) + " swapped cards with you");
        note(me.id, other.id, "card_swap", "You swapped cards with " + display(other));
        return common(true, display(other) + " has been added to your wallet");
    }

    /**
     * Resolves a scanned text: a meeting or seminar link, or a card link whose last segment (or code
     * query) is the card code.
     */
    private Map<String, Object> shortlink(String text) {
        for (Meeting m : meetings.values()) {
            if (text.equals(m.shortlink) || text.equals(m.url)) return shortlinkAnswer("Meeting found", "", m.url);
        }
        for (Seminar s : seminars.values()) {
            if (text.equals(s.shortlink) || text.equals(s.url)) return shortlinkAnswer("Seminar found", "", s.url);
        }
        String code = text;
        try {
            URI uri = URI.create(text);
            String query = query(uri.getRawQuery()).get("code");
            if (query != null) code = query;
            else if (uri.getPath() != null) code = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        } catch (IllegalArgumentException ignored) {
            // not a URL: the text itself is the code
        }
        User u = byUsername(code);
        if (u == null || !u.active) return shortlinkAnswer(null, "", "");
        return shortlinkAnswer("Card found", u.username, CARD_LINK + u.username);
    }

    private Map<String, Object> shortlinkAnswer(String message, String code, String url) {
        Map<String, Object> m = common(message != null, message != null ? message : "This code is not a card, meeting or seminar");
        m.put("Result", code);
        m.put("url", url);
        return m;
    }

    private Map<String, Object> contactEmails(String list) {
        List<Object> out = new ArrayList<>();
        for (String e : list.split(",")) {
            String email = e.trim();
            if (email.isEmpty()) continue;
            boolean registered = false;
            for (User u : users.values()) registered |= u.active && u.email.equalsIgnoreCase(email);
            out.add(obj("email", email, "is_registered", registered));
        }
        Map<String, Object> m = common(true, "Contacts checked");
        m.put("email", out);
        return m;
    }

    private Map<String, Object> addToWallet(User me, int refId) {
        User other = users.get(refId);
        if (other == null || !other.active) return common(false, "This card no longer exists");
        if (other.id == me.id) return common(false, "This is your own card");
        if (card(me.id, other.id) != null) return common(false, display(other) + " is already in your wallet");
        touchCard(me.id, other.id);
        return common(true, display(other) + " has been added to your wallet");
    }

    private Map<String, Object> walletPage(User me, boolean business, String search, int offset, boolean count) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Card c : wallet(me.id)) {
            User u = users.get(c.ref);
            if (u.type.equals("User") == business || !matches(u, search)) continue;
            rows.add(row(u, me, c.updated));
        }
        Map<String, Object> m = page(rows, offset, "Result", search.isEmpty() ? "No cards in your wallet yet" : "No cards match your search");
        if (count) {
            m.put("count", rows.size());
            m.put("nextOffset", offset + PAGE);
        }
        return m;
    }

    private Map<String, Object> deleteCard(User me, int cardId) {
        for (Card c : cards) {
            if (c.id == cardId && c.owner == me.id) {
                cards.remove(c);
                return common(true, "The card has been removed from your wallet");
            }
        }
        return common(false, "This card is not in your wallet");
    }

    private Map<String, Object> groupList(User me, String search) {
        List<Object> rows = new ArrayList<>();
        List<Group> mine = new ArrayList<>();
        for (Group g : groups.values()) if (visible(g, me.id)) mine.add(g);
        mine.sort(Comparator.comparing((Group g) -> since(g, me.id)).reversed());
        for (Group g : mine) if (search.isEmpty() || groupName(g).toLowerCase().contains(search.toLowerCase())) rows.add(groupRow(g, me.id));
        Map<String, Object> m = common(!rows.isEmpty(), rows.isEmpty() ? (search.isEmpty() ? "No groups yet" : "No groups match your search") : "Groups");
        m.put("error", false);
        m.put("Result", rows);
        return m;
    }

    private Map<String, Object> createGroup(User me, String name, String image) {
        if (name.isEmpty()) return common(false, "Please enter a group name");
        Group g = newGroup("manual", me.id, name);
        g.image = image;
        return common(true, "Group " + name + " has been created");
    }

    private Map<String, Object> addGroupMembers(User me, int groupId, String ids) {
        Group g = groups.get(groupId);
        if (g == null || g.owner != me.id || !g.type.equals("manual")) return common(false, "This group was not found");
        Integer[] list;
        try {
            list = gson.fromJson(ids, Integer[].class);
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null || list.length == 0) return common(false, "Please select at least one card");
        int added = 0;
        for (Integer id : list) {
            if (id != null && card(me.id, id) != null && !g.members.containsKey(id)) {
                g.members.put(id, Instant.now());
                added++;
            }
        }
        return common(added > 0, added > 0 ? added + " added to " + g.name : "The selected cards are not in your wallet");
    }

    private Map<String, Object> groupCandidates(User me, int groupId, boolean business, int offset) {
        Group g = groups.get(groupId);
        if (g == null || g.owner != me.id) return listAnswer("Result", new ArrayList<>(), "This group was not found");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Card c : wallet(me.id)) {
            User u = users.get(c.ref);
            if (u.type.equals("User") == business || g.members.containsKey(u.id)) continue;
            Map<String, Object> row = row(u, me, c.updated);
            row.put("is_check", false);
            rows.add(row);
        }
        Map<String, Object> m = page(rows, offset, "Result", "Every card of your wallet is in this group");
        m.put("count", rows.size());
        m.put("nextOffset", offset + PAGE);
        return m;
    }

    private Map<String, Object> removeGroupMember(User me, String type, int groupId, int userId) {
        Group g = groups.get(groupId);
        if (!type.equals("manual") || g == null || g.owner != me.id || g.members.remove(userId) == null) {
            return common(false, "This card is not in your group");
        }
        return common(true, "The card has been removed from " + g.name);
    }

    private Map<String, Object> members(User me, String type, int id) {
        Group g = null;
        if (type.equals("manual")) g = groups.get(id);
        else if (type.equals("meeting") && meetings.containsKey(id)) g = groups.get(meetings.get(id).group);
        else if (type.equals("seminar") && seminars.containsKey(id)) g = groups.get(seminars.get(id).group);
        if (g == null || !g.type.equals(type) || !visible(g, me.id)) {
            return listAnswer("Result", new ArrayList<>(), "This group was not found");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<Integer, Instant> people = new LinkedHashMap<>();
        if (!type.equals("manual")) people.put(g.owner, g.created);
        people.putAll(g.members);
        for (Map.Entry<Integer, Instant> e : people.entrySet()) {
            User u = users.get(e.getKey());
            if (u == null || !u.active || u.id == me.id) continue;
            Card c = card(me.id, u.id);
            rows.add(row(u, me, c != null ? c.updated : e.getValue()));
        }
        return listAnswer("Result", rows, "No members yet");
    }

    private Map<String, Object> notifications(User me) {
        List<Note> mine = new ArrayList<>();
        for (Note n : notes) if (n.to == me.id) mine.add(n);
        mine.sort(Comparator.comparing((Note n) -> n.time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Note n : mine) {
            User from = users.get(n.from);
            rows.add(obj("notification_id", n.id, "notification_msg", n.msg, "notification_type", n.type,
                    "notification_datetime", ts(n.time), "notification_update", ts(n.time),
                    "notification_isread", n.read ? 1 : 0, "isClear", 0, "ref_senderUser_id", n.from,
                    "ref_reciverUser_id", n.to, "user_profile_image", from == null ? "" : avatar(from)));
            n.read = true;
        }
        return listAnswer("Result", rows, "No notifications yet");
    }

    private Map<String, Object> createMeeting(Req r) {
        User me = r.me;
        String name = r.s("meetingName");
        LocalDateTime start;
        int minutes = r.i("meetingMinute");
        try {
            start = LocalDate.parse(r.s("meeting_date")).atTime(LocalTime.parse(r.s("meeting_start_time")));
        } catch (RuntimeException e) {
            return meetingAnswer(false, "Please select the meeting date and time", null, new ArrayList<>());
        }
        if (name.isEmpty() || minutes <= 0) return meetingAnswer(false, "Please enter the meeting name and length", null, new ArrayList<>());
        Meeting m = new Meeting();
        m.id = ++seq;
        m.host = me.id;
        m.name = name;
        m.minutes = minutes;
        m.start = start;
        m.created = Instant.now();
        m.code = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        m.url = "https://cards.example/meeting/" + m.code + "?id=" + m.id;
        Group g = newGroup("meeting", me.id, name);
        g.meetingId = m.id;
        m.group = g.id;
        meetings.put(m.id, m);
        List<Object> list = new ArrayList<>();
        list.add(meetingRow(m));
        return meetingAnswer(true, "Meeting " + name + " has been created", m.code, list);
    }

    private Map<String, Object> meetingShortlink(User me, int meetingId, String link) {
        Meeting m = meetings.get(meetingId);
        if (m == null || m.host != me.id) return common(false, "This meeting was not found");
        if (link.isEmpty()) return common(false, "The meeting link is empty");
        m.shortlink = link;
        return common(true, "The meeting link has been saved");
    }

    private Map<String, Object> meetingList(User me, boolean hosted) {
        List<Meeting> list = new ArrayList<>();
        for (Meeting m : meetings.values()) {
            if (hosted ? m.host == me.id : groups.get(m.group).members.containsKey(me.id)) list.add(m);
        }
        list.sort(Comparator.comparing((Meeting m) -> m.start).reversed());
        List<Object> rows = new ArrayList<>();
        for (Meeting m : list) rows.add(meetingRow(m));
        return meetingAnswer(!rows.isEmpty(), rows.isEmpty() ? "No meetings yet" : "Meetings", null, rows);
    }

    private Map<String, Object> joinMeeting(User me, int meetingId, String code) {
        Meeting m = meetings.get(meetingId);
        if (m == null || !m.code.equalsIgnoreCase(code)) return groupAnswer(false, "This meeting code is not valid", null);
        if (expired(m)) return groupAnswer(false, "This meeting has ended", null);
        Group g = groups.get(m.group);
        if (m.host != me.id) g.members.putIfAbsent(me.id, Instant.now());
        return groupAnswer(true, "You have joined " + m.name, groupRow(g, me.id));
    }

    private Map<String, Object> createSeminar(Req r) {
        User me = r.me;
        String name = r.s("seminar_name");
        Seminar s = new Seminar();
        try {
            s.date = LocalDate.parse(r.s("seminar_date"));
            s.start = s.date.atTime(LocalTime.parse(r.s("seminar_start_time")));
            s.end = s.date.atTime(LocalTime.parse(r.s("seminar_end_time")));
        } catch (RuntimeException e) {
            return listAnswer("Result", new ArrayList<>(), "Please select the seminar date and times");
        }
        if (name.isEmpty()) return listAnswer("Result", new ArrayList<>(), "Please enter the seminar name");
        s.id = ++seq;
        s.host = me.id;
        s.name = name;
        s.created = Instant.now();
        s.code = code("0123456789", 6);
        s.url = "https://cards.example/seminar/" + s.code + "?id=" + s.id;
        // a dynamic link (long form) that opens the app on the seminar's deep link
        s.shortlink = "https://links.example/?link=" + URLEncoder.encode(s.url, StandardCharsets.UTF_8);
        s.qrImage = IMAGE_HOST + qr(s.shortlink);
        Group g = newGroup("seminar", me.id, name);
        g.seminarId = s.id;
        s.group = g.id;
        seminars.put(s.id, s);
        Map<String, Object> m = common(true, "Seminar " + name + " has been created");
        m.put("error", false);
        m.put("Result", Arrays.asList(seminarRow(s)));
        return m;
    }

    private Map<String, Object> seminarList(User me, String which) {
        List<Seminar> list = new ArrayList<>();
        for (Seminar s : seminars.values()) {
            boolean take;
            if (which.equals("joined")) take = groups.get(s.group).members.containsKey(me.id);
            else take = s.host == me.id && ended(s) == which.equals("completed");
            if (take) list.add(s);
        }
        list.sort(Comparator.comparing((Seminar s) -> s.start));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seminar s : list) rows.add(seminarRow(s));
        return listAnswer("Result", rows, "No seminars yet");
    }

    private Map<String, Object> joinSeminar(User me, int seminarId, String code) {
        Seminar s = seminars.get(seminarId);
        if (s == null || !s.code.equals(code)) return groupAnswer(false, "This security code is not valid", null);
        if (ended(s)) return groupAnswer(false, "This seminar has ended", null);
        Group g = groups.get(s.group);
        if (s.host != me.id) g.members.putIfAbsent(me.id, Instant.now());
        return groupAnswer(true, "You have joined " + s.name, groupRow(g, me.id));
    }

    private Map<String, Object> endSeminar(User me, int seminarId) {
        Seminar s = seminars.get(seminarId);
        if (s == null || s.host != me.id) return common(false, "This seminar was not found");
        s.completed = true;
        return common(true, "Seminar " + s.name + " has ended");
    }

    private Map<String, Object> upload(Req r) {
        String boundary = null;
        for (String part : r.contentType.split(";")) {
            if (part.trim().startsWith("boundary=")) boundary = part.trim().substring(9).replace("\"", "");
        }
        Map<String, Object> fail = common(false, "No file was received");
        if (boundary == null) return fail;
        byte[] body = r.body, dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, dash, 0);
        while (at >= 0) {
            int head = at + dash.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), Math.max(head, headEnd));
            if (headEnd < 0 || next < 0) return fail;
            String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
            if (headers.contains("name=\"upload\"")) {
                String original = "";
                int fn = headers.indexOf("filename=\"");
                if (fn >= 0) original = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                int dot = original.lastIndexOf('.');
                String ext = dot >= 0 ? original.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^.a-z0-9]", "") : "";
                String name = store(Arrays.copyOfRange(body, headEnd + 4, next), ext);
                Map<String, Object> m = common(true, "The file has been uploaded");
                m.put("image_name", name);
                return m;
            }
            at = next + 2;
        }
        return fail;
    }

    private Map<String, Object> clientSecret(String amount) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (!(value > 0)) return common(false, "The amount is not valid");
        String secret = "pi_" + code("abcdefghijklmnopqrstuvwxyz0123456789", 24) + "_secret_"
                + code("abcdefghijklmnopqrstuvwxyz0123456789", 24);
        secrets.put(secret, amount);
        Map<String, Object> m = common(true, "Client secret created");
        m.put("error", false);
        m.put("clientsecret", secret);
        return m;
    }

    private Map<String, Object> dateList(User me, String timezone) {
        ZoneId tz = zoneOf(timezone);
        List<Object> result = new ArrayList<>(), group = new ArrayList<>();
        for (Card c : wallet(me.id)) {
            result.add(obj("card_info_id", c.id, "card_info_ref_user_id", c.ref, "card_info_join_user_id", c.owner,
                    "card_info_updatetime", TS.format(c.updated.atZone(tz)), "card_info_created_datetime", TS.format(c.updated.atZone(tz))));
        }
        for (Group g : groups.values()) {
            if (!visible(g, me.id)) continue;
            Map<String, Object> row = groupRow(g, me.id);
            row.put("groups_datetime", TS.format(since(g, me.id).atZone(tz)));
            group.add(row);
        }
        Map<String, Object> m = common(true, "Dates");
        m.put("error", false);
        m.put("Result", result);
        m.put("group", group);
        return m;
    }

    private Map<String, Object> dateSearch(User me, String date, String timezone) {
        ZoneId tz = zoneOf(timezone);
        LocalDate day;
        try {
            day = LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (RuntimeException e) {
            return common(false, "The date is not valid");
        }
        List<Object> result = new ArrayList<>(), group = new ArrayList<>();
        for (Card c : wallet(me.id)) {
            if (c.updated.atZone(tz).toLocalDate().equals(day)) result.add(row(users.get(c.ref), me, c.updated));
        }
        for (Group g : groups.values()) {
            if (visible(g, me.id) && since(g, me.id).atZone(tz).toLocalDate().equals(day)) {
                group.add(groupRow(g, me.id));
            }
        }
        Map<String, Object> m = common(true, result.isEmpty() && group.isEmpty() ? "No data found" : "History");
        m.put("error", false);
        m.put("Result", result);
        m.put("group", group);
        return m;
    }

    private Map<String, Object> businessProfile(int userId) {
        User b = users.get(userId);
        if (b == null || !b.active || b.type.equals("User")) return common(false, "This business was not found");
        Map<String, Object> result = obj("user_id", b.id, "user_mobile", b.mobile, "user_email", b.email,
                "business_profile_business_name", b.businessName, "business_profile_type", b.businessType,
                "business_profile_logo", b.businessLogo, "business_profile_address", b.address,
                "business_profile_website", b.website, "time", b.timings);
        Map<String, Object> m = common(true, "Business profile");
        m.put("Result", result);
        return m;
    }

    private Map<String, Object> categories(int userId, String type, boolean sport, int offset) {
        User b = users.get(userId);
        if (b == null || !b.businessType.equals(type)) return listAnswer("Result", new ArrayList<>(), "Nothing listed yet");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : (sport ? b.sports : b.menus).entrySet()) {
            rows.add(obj("category_id", b.categoryIds.get(e.getKey()), "category_name", e.getKey(),
                    "category_ref_user_id", b.id, "category_ref_admin_categoryid", 0, "category_status", "active",
                    sport ? "sport_data" : "menu", e.getValue()));
        }
        return page(rows, offset, "Result", "Nothing listed yet");
    }

    private Map<String, Object> items(int userId, String type, int offset) {
        User b = users.get(userId);
        if (b == null || !b.businessType.equals(type)) return listAnswer("Result", new ArrayList<>(), "Nothing listed yet");
        return page(type.equals("provide_service") ? b.services : b.products, offset, "Result", "Nothing listed yet");
    }

    // ------------------------------------------------------------------ state helpers

    User newUser(String type, String name, String email) {
        User u = new User();
        u.id = ++seq;
        u.type = type;
        u.name = name;
        u.email = email;
        u.username = "user" + u.id;
        u.qrImage = qr(CARD_LINK + u.username);
        for (String key : LINKS) u.links.put(key, "");
        for (String key : PRIVACY) u.privacy.put(key, 1);
        for (String[] n : NOTIFY) u.notify.put(n[1], 1);
        users.put(u.id, u);
        return u;
    }

    String newToken() {
        return code("abcdef0123456789", 40);
    }

    private String code(String alphabet, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    User byToken(String token) {
        for (User u : users.values()) if (u.active && token.equals(u.token)) return u;
        return null;
    }

    User byUsername(String username) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    Card card(int owner, int ref) {
        for (Card c : cards) if (c.owner == owner && c.ref == ref) return c;
        return null;
    }

    private void touchCard(int owner, int ref) {
        Card c = card(owner, ref);
        if (c == null) {
            c = new Card();
            c.id = ++seq;
            c.owner = owner;
            c.ref = ref;
            cards.add(c);
        }
        c.updated = Instant.now();
    }

    /** The cards a user holds, of users still active, newest exchange first. */
    List<Card> wallet(int owner) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards) if (c.owner == owner && users.containsKey(c.ref) && users.get(c.ref).active) list.add(c);
        list.sort(Comparator.comparing((Card c) -> c.updated).reversed());
        return list;
    }

    private void note(int to, int from, String type, String msg) {
        Note n = new Note();
        n.id = ++seq;
        n.to = to;
        n.from = from;
        n.type = type;
        n.msg = msg;
        n.time = Instant.now();
        notes.add(n);
    }

    private Group newGroup(String type, int owner, String name) {
        Group g = new Group();
        g.id = ++seq;
        g.type = type;
        g.owner = owner;
        g.name = name;
        g.created = Instant.now();
        groups.put(g.id, g);
        return g;
    }

    /** Manual groups are the owner's own; meeting and seminar groups are shared by host and members. */
    private static boolean visible(Group g, int userId) {
        return g.owner == userId || (!g.type.equals("manual") && g.members.containsKey(userId));
    }

    private Instant since(Group g, int userId) {
        return g.members.getOrDefault(userId, g.created);
    }

    private String groupName(Group g) {
        if (g.type.equals("meeting")) return meetings.get(g.meetingId).name;
        if (g.type.equals("seminar")) return seminars.get(g.seminarId).name;
        return g.name;
    }

    private boolean expired(Meeting m) {
        return LocalDateTime.now(zone).isAfter(m.start.plusMinutes(m.minutes));
    }

    private boolean ended(Seminar s) {
        return s.completed || LocalDateTime.now(zone).isAfter(s.end);
    }

    /** Stores bytes as a new upload and gives its name. */
    String store(byte[] data, String ext) {
        String name = System.currentTimeMillis() + "_" + FILES.incrementAndGet() + ext;
        files.put(name, data);
        return name;
    }

    /** A PNG QR code of the text, stored as an upload; gives its name. */
    String qr(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < bits.getHeight(); y++) {
                for (int x = 0; x < bits.getWidth(); x++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return store(out.toByteArray(), ".png");
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean matches(User u, String search) {
        if (search.isEmpty()) return true;
        String s = search.toLowerCase(Locale.ROOT);
        return display(u).toLowerCase(Locale.ROOT).contains(s) || u.username.toLowerCase(Locale.ROOT).contains(s);
    }

    private static String display(User u) {
        if (!u.type.equals("User") && !u.businessName.isEmpty()) return u.businessName;
        return u.name.isEmpty() ? u.username : u.name;
    }

    private static String avatar(User u) {
        return u.type.equals("User") ? u.image : u.businessLogo;
    }

    private ZoneId zoneOf(String id) {
        try {
            return id.isEmpty() ? zone : ZoneId.of(id);
        } catch (RuntimeException e) {
            return zone;
        }
    }

    private String ts(Instant time) {
        return TS.format(time.atZone(zone));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ JSON shapes

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> common(boolean success, String message) {
        return obj("success", success, "message", message);
    }

    private static Map<String, Object> userData(boolean success, String message, Map<String, Object> result, Integer tag) {
        Map<String, Object> m = common(success, message);
        if (result != null) m.put("Result", result);
        if (tag != null) m.put("account_tag", tag);
        return m;
    }

    private static Map<String, Object> listAnswer(String key, List<? extends Object> rows, String emptyMessage) {
        Map<String, Object> m = common(!rows.isEmpty(), rows.isEmpty() ? emptyMessage : "Found " + rows.size());
        m.put("error", false);
        m.put(key, rows);
        return m;
    }

    /** One page of 10 rows from offset; an empty page is answered as not successful. */
    private static Map<String, Object> page(List<? extends Object> rows, int offset, String key, String emptyMessage) {
        int from = Math.min(Math.max(offset, 0), rows.size());
        List<Object> slice = new ArrayList<>(rows.subList(from, Math.min(from + PAGE, rows.size())));
        return listAnswer(key, slice, offset > 0 && slice.isEmpty() ? "No more items" : emptyMessage);
    }

    private static Map<String, Object> meetingAnswer(boolean success, String message, String code, List<Object> rows) {
        Map<String, Object> m = common(success, message);
        m.put("error", false);
        if (code != null) m.put("meeting_code", code);
        m.put("meeting", rows);
        return m;
    }

    private static Map<String, Object> groupAnswer(boolean success, String message, Map<String, Object> row) {
        Map<String, Object> m = common(success, message);
        m.put("error", false);
        List<Object> rows = new ArrayList<>();
        if (row != null) rows.add(row);
        m.put("Result", rows);
        return m;
    }

    /** The signed-in user's own record (UserData.Result), with token, PIN and settings. */
    Map<String, Object> self(User u) {
        Map<String, Object> m = publicView(u);
        m.put("user_api", u.token == null ? "" : u.token);
        m.put("user_logintype", u.loginType);
        m.put("user_profile_data_tag", u.dataTag);
        m.put("user_profile_social_data_tag", u.socialTag);
        m.put("user_profile_pin_on_off", u.pinOnOff);
        m.put("user_profile_pin", u.pin);
        m.put("user_profile_address", u.address);
        m.put("user_latitude", u.latitude);
        m.put("user_longitude", u.longitude);
        int unread = 0;
        for (Note n : notes) if (n.to == u.id && !n.read) unread++;
        m.put("notification_count", unread);
        for (Map.Entry<String, Integer> e : u.notify.entrySet()) m.put("user_notification_setting_" + e.getKey(), e.getValue());
        return m;
    }

    /** A user's card as other users get it (UserData.Result): profile, links and their privacy switches. */
    Map<String, Object> publicView(User u) {
        Map<String, Object> m = obj("user_id", u.id, "user_profile_ref_user_id", u.id, "user_type", u.type,
                "user_is_verify", u.verified, "user_email", u.email, "user_mobile", u.mobile,
                "user_profile_name", u.type.equals("User") ? u.name : display(u), "user_profile_username", u.username,
                "user_profile_image", u.image, "user_profile_qr_code_image", u.qrImage, "user_profile_bio", u.bio,
                "user_profile_business_name", u.businessName, "user_profile_job_title", u.jobTitle,
                "business_profile_business_name", u.businessName, "business_profile_type", u.businessType,
                "business_profile_logo", u.businessLogo);
        for (Map.Entry<String, String> e : u.links.entrySet()) m.put("user_profile_" + e.getKey(), e.getValue());
        for (Map.Entry<String, Integer> e : u.privacy.entrySet()) m.put("user_notification_setting_" + e.getKey(), e.getValue());
        return m;
    }

    /** A card row in a list of the viewer: the card, when it was last exchanged, whether it is in the viewer's wallet. */
    private Map<String, Object> row(User u, User viewer, Instant time) {
        Map<String, Object> m = publicView(u);
        Card c = card(viewer.id, u.id);
        m.put("card_info_id", c == null ? 0 : c.id);
        m.put("card_info_updatetime", ts(time));
        m.put("is_added", c != null || u.id == viewer.id ? 1 : 0);
        return m;
    }

    private Map<String, Object> groupRow(Group g, int viewer) {
        Map<String, Object> m = obj("groups_id", g.id, "groups_type", g.type, "groups_name", groupName(g),
                "groups_image", g.image, "groups_ref_user_id", g.owner, "groups_ref_meeting_id", g.meetingId,
                "groups_ref_seminar_id", g.seminarId, "groups_datetime", ts(since(g, viewer)),
                "groups_date", ts(g.created).substring(0, 10), "groups_update", ts(g.created), "is_expire", 0);
        if (g.type.equals("meeting")) {
            Meeting mt = meetings.get(g.meetingId);
            m.put("meeting_id", mt.id);
            m.put("meeting_name", mt.name);
            m.put("meeting_startTime", TS.format(mt.start));
            m.put("is_expire", expired(mt) ? 1 : 0);
        } else if (g.type.equals("seminar")) {
            Seminar s = seminars.get(g.seminarId);
            m.put("seminar_id", s.id);
            m.put("seminar_name", s.name);
            m.put("seminar_starttime", TS.format(s.start));
            m.put("is_expire", ended(s) ? 1 : 0);
        }
        return m;
    }

    private Map<String, Object> meetingRow(Meeting m) {
        LocalDateTime end = m.start.plusMinutes(m.minutes);
        return obj("meeting_id", m.id, "meeting_name", m.name, "meeting_code", m.code, "meeting_url", m.url,
                "meeting_shortlink", m.shortlink, "meeting_date", m.start.toLocalDate().toString(),
                "meeting_startTime", TS.format(m.start), "meeting_endTime", TS.format(end),
                "meeting_datetime", TS.format(m.start), "meeting_minuteTime", m.minutes,
                "meeting_status", expired(m) ? "expired" : "active", "is_expire", expired(m) ? 1 : 0,
                "meeting_deleteStatus", 0, "meeting_image", "", "meeting_update", ts(m.created), "ref_fromUser_id", m.host);
    }

    private Map<String, Object> seminarRow(Seminar s) {
        User host = users.get(s.host);
        return obj("seminar_id", s.id, "seminar_name", s.name, "seminar_date", s.date.toString(),
                "seminar_starttime", TS.format(s.start), "seminar_endtime", TS.format(s.end),
                "seminar_securitycode", s.code, "seminar_shortlink", s.shortlink, "seminar_url", s.url,
                "qr_code_image", s.qrImage, "seminar_qrcode", s.qrImage, "seminar_status", ended(s) ? "completed" : "upcoming",
                "join_user_count", groups.get(s.group).members.size(), "ref_user_id", s.host,
                "user_profile_name", host == null ? "" : display(host), "user_profile_image", host == null ? "" : avatar(host),
                "seminar_currentdatetime", TS.format(LocalDateTime.now(zone)));
    }
}
