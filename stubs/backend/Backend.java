// Harness of the backend stand-in (BackendServer, standing in for the app's REST server and image
// hosts): starts one server per JVM on 127.0.0.1, points the app's API setting (everid.api.url) at
// it, routes every *.example URL opened through java.net.URL to it, and gives tests plain calls to
// create business users, call endpoints as any user and read what the server stored.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backend {

    /** The setting EverIdApp reads for the API base URL. */
    public static final String API_URL_PROPERTY = "everid.api.url";
    private static final String ROUTING_PROPERTY = "everid.url.routing";

    private static BackendServer server;

    private Backend() {
    }

    /** Starts the server once per JVM, sets everid.api.url and the URL routing; gives the API base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("The backend stand-in could not start", e);
            }
        }
        System.setProperty(API_URL_PROPERTY, apiUrl());
        installUrlRouting();
        return apiUrl();
    }

    /** Forgets every user, card, group, meeting, seminar, notification and file. */
    public static void reset() {
        server().clear();
    }

    /** The next call of the endpoint answers HTTP 500, as a failing server would. */
    public static void failNext(String endpoint) {
        synchronized (server().lock) {
            server().failing.add(endpoint);
        }
    }

    public static int port() {
        return server().port();
    }

    public static String apiUrl() {
        return "http://127.0.0.1:" + port() + BackendServer.API;
    }

    private static BackendServer server() {
        BackendServer s = server;
        if (s == null) throw new IllegalStateException("Backend.start() has not been called");
        return s;
    }

    // ------------------------------------------------------------------ creating users

    /** A signed-up user with a finished profile (as after social_register and profile_add); gives its id. */
    public static int createUser(String name, String username, String email, String mobile) {
        BackendServer s = server();
        synchronized (s.lock) {
            if (s.byUsername(username) != null) throw new IllegalArgumentException("username taken: " + username);
            BackendServer.User u = s.newUser("User", name, email);
            u.mobile = mobile;
            u.username = username;
            u.qrImage = s.qr(BackendServer.CARD_LINK + username);
            u.socialId = "test-" + u.id;
            u.loginType = "google";
            u.token = s.newToken();
            u.dataTag = 1;
            u.socialTag = 1;
            return u.id;
        }
    }

    /**
     * A business user; businessType is one of hospitality_business (menus), provide_service (services),
     * sell_product (products), sport (sports). Gives its id.
     */
    public static int createBusinessUser(String businessName, String businessType, String email, String mobile,
                                         String address, String website, String logo) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User u = s.newUser("Business", businessName, email);
            u.businessName = businessName;
            u.businessType = businessType;
            u.mobile = mobile;
            u.address = address;
            u.website = website;
            u.businessLogo = logo;
            u.token = s.newToken();
            u.dataTag = 1;
            u.socialTag = 1;
            return u.id;
        }
    }

    /** Opening hours of a business: open shows the time, closed shows "closed". */
    public static void addBusinessTiming(int businessId, String day, boolean open, String time) {
        BackendServer s = server();
        synchronized (s.lock) {
            business(s, businessId).timings.add(BackendServer.obj("business_timing_day", day,
                    "business_timing_status", open ? 1 : 0, "time", time));
        }
    }

    /** A menu item in a category, with its price per size (e.g. "Small" to 4.5). */
    public static void addMenuItem(int businessId, String category, String title, String description, String image,
                                   Map<String, Double> prices) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User b = business(s, businessId);
            int categoryId = category(s, b, category);
            int menuId = ++s.seq;
            List<Object> price = new ArrayList<>();
            for (Map.Entry<String, Double> e : prices.entrySet()) {
                price.add(BackendServer.obj("menu_price_id", ++s.seq, "menu_price_size", e.getKey(),
                        "menu_price_price", e.getValue(), "menu_price_ref_menu_id", menuId));
            }
            b.menus.get(category).add(BackendServer.obj("menu_id", menuId, "menu_title", title,
                    "menu_description", description, "menu_image", image, "category_id", categoryId,
                    "category_name", category, "menu_ref_cat_id", categoryId, "menu_ref_user_id", b.id,
                    "menu_is_status", "active", "price", price));
        }
    }

    public static void addService(int businessId, String name, String description, double price) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User b = business(s, businessId);
            b.services.add(BackendServer.obj("services_id", ++s.seq, "services_name", name,
                    "services_description", description, "services_price", price, "services_is_status", 1,
                    "services_ref_user_id", b.id));
        }
    }

    public static void addProduct(int businessId, String name, String website, String description) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User b = business(s, businessId);
            b.products.add(BackendServer.obj("products_id", ++s.seq, "products_name", name,
                    "products_website", website, "products_desc", description, "products_is_status", 1,
                    "products_ref_user_id", b.id));
        }
    }

    /** A sport event in a category; type is "single" or a team sport (teamFirst against teamSecond). */
    public static void addSport(int businessId, String category, String type, String teamFirst, String teamSecond,
                                String address, String startTime, String endTime) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User b = business(s, businessId);
            int categoryId = category(s, b, category);
            b.sports.get(category).add(BackendServer.obj("sport_data_id", ++s.seq, "sport_data_type", type,
                    "sport_data_team_first", teamFirst, "sport_data_team_second", teamSecond,
                    "sport_data_address", address, "sport_data_start_time", startTime, "sport_data_end_time", endTime,
                    "sport_data_category_id", categoryId, "category_name", category, "sport_data_ref_user_id", b.id,
                    "sport_data_is_delete", 0));
        }
    }

    private static BackendServer.User business(BackendServer s, int id) {
        BackendServer.User b = s.users.get(id);
        if (b == null || b.type.equals("User")) throw new IllegalArgumentException("no business user " + id);
        return b;
    }

    private static int category(BackendServer s, BackendServer.User b, String name) {
        Map<String, List<Map<String, Object>>> lists = b.businessType.equals("sport") ? b.sports : b.menus;
        if (!lists.containsKey(name)) {
            lists.put(name, new ArrayList<>());
            b.categoryIds.put(name, ++s.seq);
        }
        return b.categoryIds.get(name);
    }

    /** Marks a user's card as verified (the badge) or not; no endpoint does this. */
    public static void setVerified(int userId, boolean verified) {
        BackendServer s = server();
        synchronized (s.lock) {
            user(s, userId).verified = verified ? 1 : 0;
        }
    }

    // ------------------------------------------------------------------ acting as another user

    /**
     * Calls an endpoint as the given user (with that user's token), as that user's app would:
     * GET fields go in the query, POST fields in a form body. Gives the JSON answer.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> call(int userId, String method, String endpoint, Map<String, ?> fields) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        boolean get = method.equals("GET");
        try {
            URL url = new URL(apiUrl() + endpoint + (get && form.length() > 0 ? "?" + form : ""));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod(method);
            String token = tokenOf(userId);
            if (token != null) c.setRequestProperty("X-Authorization", token);
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            try (InputStream body = in) {
                return new Gson().fromJson(new String(body.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + endpoint + " failed", e);
        }
    }

    // ------------------------------------------------------------------ reading the stored state

    /** The id of the user a social sign-in created or found, or null. */
    public static Integer userIdBySocialId(String socialId) {
        BackendServer s = server();
        synchronized (s.lock) {
            for (BackendServer.User u : s.users.values()) if (u.socialId.equals(socialId)) return u.id;
            return null;
        }
    }

    /** The id of the user that holds this API token (X-Authorization), or null. */
    public static Integer userIdByToken(String token) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User u = s.byToken(token);
            return u == null ? null : u.id;
        }
    }

    /** The API token of a user (null after logout or deactivation). */
    public static String tokenOf(int userId) {
        return user(server(), userId).token;
    }

    /** The card code of a user: the last segment of the card link, sent as card_swap's code. */
    public static String codeOf(int userId) {
        return user(server(), userId).username;
    }

    /** The card link the user's QR image encodes and the app shares. */
    public static String cardLinkOf(int userId) {
        return BackendServer.CARD_LINK + codeOf(userId);
    }

    /** The user's stored record as the app gets it for itself (the keys of UserData.result), or null once deleted. */
    public static Map<String, Object> user(int userId) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.User u = s.users.get(userId);
            if (u == null) return null;
            Map<String, Object> m = s.self(u);
            m.put("active", u.active);
            m.put("fcm_token", u.fcmToken);
            return m;
        }
    }

    /** The ids of the users whose cards are in the user's wallet, last exchanged first. */
    public static List<Integer> walletOf(int userId) {
        BackendServer s = server();
        synchronized (s.lock) {
            List<Integer> ids = new ArrayList<>();
            for (BackendServer.Card c : s.wallet(userId)) ids.add(c.ref);
            return ids;
        }
    }

    /** The texts of the user's notifications that are not cleared, newest first. */
    public static List<String> notificationsOf(int userId) {
        BackendServer s = server();
        synchronized (s.lock) {
            List<BackendServer.Note> list = new ArrayList<>();
            for (BackendServer.Note n : s.notes) if (n.to == userId) list.add(n);
            list.sort(Comparator.comparing((BackendServer.Note n) -> n.time).reversed());
            List<String> texts = new ArrayList<>();
            for (BackendServer.Note n : list) texts.add(n.msg);
            return texts;
        }
    }

    /** The groups a user owns: group id to its type and name ("manual: Friends", "meeting: Standup"). */
    public static Map<Integer, String> groupsOf(int userId) {
        BackendServer s = server();
        synchronized (s.lock) {
            Map<Integer, String> out = new LinkedHashMap<>();
            for (BackendServer.Group g : s.groups.values()) if (g.owner == userId) out.put(g.id, g.type + ": " + g.name);
            return out;
        }
    }

    /** The member ids of a group (for meetings and seminars: those who joined, not the host). */
    public static List<Integer> groupMembersOf(int groupId) {
        BackendServer s = server();
        synchronized (s.lock) {
            BackendServer.Group g = s.groups.get(groupId);
            return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
        }
    }

    /** The bytes of an uploaded or generated file, or null. */
    public static byte[] file(String name) {
        BackendServer s = server();
        synchronized (s.lock) {
            return s.files.get(name);
        }
    }

    /** Forgets an uploaded file, so the image host answers 404 for it, as for a lost image. */
    public static void removeFile(String name) {
        BackendServer s = server();
        synchronized (s.lock) {
            s.files.remove(name);
        }
    }

    private static BackendServer.User user(BackendServer s, int id) {
        synchronized (s.lock) {
            BackendServer.User u = s.users.get(id);
            if (u == null) throw new IllegalArgumentException("no user " + id);
            return u;
        }
    }

    // ------------------------------------------------------------------ routing *.example hosts

    /**
     * Installs once per JVM a java.net.URL stream handler factory that opens every http(s) URL of a
     * *.example host as plain http on the stand-in (Glide and URL.openStream use it); other hosts keep
     * the JDK's handlers. The port is read from everid.api.url at each connection.
     */
    private static void installUrlRouting() {
        if (System.getProperty(ROUTING_PROPERTY) != null) return;
        try {
            final URL http = new URL("http://127.0.0.1/");
            final URL https = new URL("https://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> {
                if (!protocol.equals("http") && !protocol.equals("https")) return null;
                final URL context = protocol.equals("http") ? http : https;
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return target(u, context, http).openConnection();
                    }

                    @Override
                    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                        return target(u, context, http).openConnection(p);
                    }

                    @Override
                    protected int getDefaultPort() {
                        return context.getDefaultPort();
                    }
                };
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ROUTING_PROPERTY, "installed");
    }

    /** A URL with the JDK's own handler (taken from the context URL): the stand-in for *.example hosts. */
    private static URL target(URL u, URL context, URL http) throws IOException {
        if (isExample(u.getHost())) {
            URL api = new URL(http, System.getProperty(API_URL_PROPERTY));
            return new URL(http, "http://127.0.0.1:" + api.getPort() + u.getFile());
        }
        return new URL(context, u.toExternalForm());
    }

    static boolean isExample(String host) {
        return host != null && host.toLowerCase().endsWith(".example");
    }
}
