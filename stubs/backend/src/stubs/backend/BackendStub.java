package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend services, which can't be had here: the hosts behind the
 * Retrofit interfaces Api, UplineApi, EastusApi and AzureApi (com.prilenix.leads._base_leadsy.retrofit).
 * One JDK HttpServer on 127.0.0.1 serves them under the path prefixes /api/, /upline/, /eastus/ and
 * /azure/, matching the base URLs in src/main/res/values/server_urls.xml. The port is set in that
 * file only (its API_URL string); configuredPort() reads it from there.
 *
 * It keeps everything in memory: accounts with passwords, the access and refresh tokens it issues
 * (a missing, unknown or expired access token gets 401, so the app's AccessTokenAuthenticator
 * refreshes), and what the app stores (contacts, teams, contents, messages, ...), which later calls
 * return. Billing answers the free plan with no credits; only a test's own call to setPlan() changes
 * that. AI generation answers with text built from the request.
 *
 * Seeded account for a first sign-in: demo@example.com / demo-pass-1.
 */
public final class BackendStub {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long ACCESS_TOKEN_TTL_MS = 60 * 60 * 1000L;
    static final String URLS_FILE = "src/main/res/values/server_urls.xml";

    /** One signed-up user. Collections hold what the app stored for this user, by kind. */
    static final class Account {
        final String id = String.valueOf(NEXT_ID.incrementAndGet());
        final String customerId = "cus-" + NEXT_ID.incrementAndGet();
        final String serviceAccountId = String.valueOf(NEXT_ID.incrementAndGet());
        String email, username, password, firstName, lastName;
        String phoneNumber = "", timeZone = "UTC", language = "en", pictureURL = "";
        boolean timezoneAutoUpdate = true;
        String organizationId;
        final java.util.Set<String> memberOf = ConcurrentHashMap.newKeySet();
        final Map<String, String> plans = new HashMap<>();
        final Map<String, Float> credits = new HashMap<>();
        final Map<String, Float> used = new HashMap<>();
        final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();

        List<JsonObject> list(String kind) {
            return lists.computeIfAbsent(kind, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        }
    }

    static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Account> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Long> accessExpiry = new ConcurrentHashMap<>();
    final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, JsonObject> organizations = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> shared = new ConcurrentHashMap<>();
    /** Stored files (uploads, avatars, drawn pictures) by path under /blob/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final LinkedInRoutes linkedIn = new LinkedInRoutes(this);
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        JsonObject org = Json.obj("_id", "org-1", "id", "org-1", "domain", "demo", "name", "Demo organization",
                "isReseller", false, "assets", Json.obj("colorPrimary", "#BD2E7E", "colorAccent", "#59C5FF",
                        "colorPrimaryDark", "#8E2260", "colorTextMain", "#222222", "colorTextSub", "#666666",
                        "logo", "", "shortLogo", "", "crmLoginLogo", "", "crmLoginBackground", ""));
        organizations.put("org-1", org);
        addAccount("demo@example.com", "demo-pass-1", "Demo", "User");

        new AccountRoutes(this).register();
        new ContactRoutes(this).register();
        new TeamRoutes(this).register();
        new AiRoutes(this).register();
        new ContentRoutes(this).register();
        new ChatRoutes(this).register();
        new SocialRoutes(this).register();
        linkedIn.register();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the given port (the one in server_urls.xml: see configuredPort()). */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(configuredPort());
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + stub.port() + "/");
    }

    /** The port of the API_URL string in server_urls.xml, looked up from the working directory upwards. */
    public static int configuredPort() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path file = dir.resolve(URLS_FILE);
            if (Files.exists(file)) {
                Matcher m = Pattern.compile("name=\"API_URL\"[^>]*>\\s*http://127\\.0\\.0\\.1:(\\d+)/")
                        .matcher(Files.readString(file));
                if (m.find()) return Integer.parseInt(m.group(1));
                throw new IOException("No API_URL on 127.0.0.1 in " + file);
            }
        }
        throw new IOException(URLS_FILE + " not found from " + Paths.get("").toAbsolutePath());
    }

    /* ------------------------------------------------------------------ accounts, tokens, billing */

    Account addAccount(String email, String password, String firstName, String lastName) {
        Account a = new Account();
        a.email = email;
        a.username = email;
        a.password = password;
        a.firstName = firstName;
        a.lastName = lastName;
        a.organizationId = "org-1";
        a.memberOf.add("org-1");
        a.plans.put("networking", "networking_nowsite_free");
        a.plans.put("marketing", "marketing_nowsite_free");
        accounts.put(email.toLowerCase(Locale.ROOT), a);
        return a;
    }

    /** By e-mail or username, as the app sends either in paths and queries. */
    Account findAccount(String emailOrUsername) {
        if (emailOrUsername == null) return null;
        Account a = accounts.get(emailOrUsername.toLowerCase(Locale.ROOT));
        if (a != null) return a;
        for (Account b : accounts.values()) if (emailOrUsername.equals(b.username)) return b;
        return null;
    }

    /** Issues a fresh access/refresh pair in the shape the app parses (data.content.accessToken/refreshToken). */
    JsonObject issueTokens(Account a) {
        String access = "at-" + UUID.randomUUID(), refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, a);
        accessExpiry.put(access, System.currentTimeMillis() + ACCESS_TOKEN_TTL_MS);
        refreshTokens.put(refresh, a);
        return Json.obj("data", Json.obj("content", Json.obj("accessToken", access, "refreshToken", refresh)),
                "status", 200);
    }

    /** For tests: makes every access token stale, as after its lifetime, so the next call gets 401. */
    public void expireAccessTokens() {
        accessExpiry.replaceAll((k, v) -> 0L);
    }

    /**
     * For tests only (no HTTP endpoint sets this): puts the account on a plan of a billing line
     * ("networking" or "marketing") with the given credits per product. New accounts are on the free
     * plans (networking_nowsite_free, marketing_nowsite_free) with no credits.
     */
    public void setPlan(String email, String line, String planCode, float credits) {
        Account a = findAccount(email);
        a.plans.put(line, planCode);
        for (String product : AccountRoutes.PRODUCTS) if (product.startsWith(line)) a.credits.put(product, credits);
    }

    /*
     * The organization's web console, which the app does not have, makes teams and their content;
     * these calls stand in for it (for tests and runs that need a team).
     */

    /** Adds a team owned by the account (and with it as a member); Settings etc. may be added to the result. */
    public JsonObject addTeam(String ownerEmail, String name) {
        return TeamRoutes.add(this, "teams", Json.obj("Name", name, "Description", "",
                "ServiceAccountId", Integer.parseInt(findAccount(ownerEmail).serviceAccountId), "CoursesDisabled", false,
                "MembersViewDisabled", false, "Settings", Json.obj("AllowMembersToInvite", true, "EnableChatAssistant", true)));
    }

    /** The web console signs a new user up in the demo organization (free plans, as every new account). */
    public void addUser(String email, String password, String firstName, String lastName) {
        addAccount(email, password, firstName, lastName);
    }

    public void joinTeam(int teamId, String email) {
        for (JsonObject team : shared.getOrDefault("teams", List.of()))
            if (team.get("Id").getAsInt() == teamId) team.getAsJsonArray("Members").add(findAccount(email).serviceAccountId);
    }

    /**
     * For tests: the team's leader posts an announcement on the web console; it reaches the member as a
     * LeaderMessageEvent (State.LeaderMessages), which the team chat searches for.
     */
    public JsonObject addLeaderMessage(String memberEmail, int teamId, String text) {
        JsonObject e = Json.obj("Id", NEXT_ID.incrementAndGet(), "TypeKey", "LeaderMessageEvent", "LifeState", "Initial",
                "CreatedOn", now(), "State", Json.obj("LeaderMessages", List.of(Json.obj("TeamId", teamId, "Text", text))));
        findAccount(memberEmail).list("events").add(e);
        return e;
    }

    /** For tests: the user connects a mailbox on the web (Nylas), which primary/connections then reports as active. */
    public void connectMailbox(String email) {
        findAccount(email).list("connections").add(Json.obj("provider", "nylas", "email", email));
    }

    /** For tests: the web console adds an organization with the account as a member; gives its id. */
    public String addOrganization(String name, String domain, String memberEmail) {
        String id = "org-" + NEXT_ID.incrementAndGet();
        JsonObject org = organizations.get("org-1").deepCopy();
        org.addProperty("_id", id);
        org.addProperty("id", id);
        org.addProperty("domain", domain);
        org.addProperty("name", name);
        organizations.put(id, org);
        findAccount(memberEmail).memberOf.add(id);
        return id;
    }

    /**
     * The sales system (LeadingMainProduct, CustomerAcquisitionSystem, TargetCustomer) that the user sets up for
     * the AI navigator on the web console; the navigator's business profile carries it.
     */
    public void setSalesSystem(String email, JsonObject salesSystem) {
        List<JsonObject> held = findAccount(email).list("salesSystem");
        held.clear();
        held.add(salesSystem);
    }

    /**
     * Adds a board section ("sections": TeamId, Name, OrderInTeam, Contents) or a course item
     * ("courses": TeamId, Type "Course" or "Lesson", ParentCourseId, Name, VideoUrl, Order), in the
     * field names of the app's models; returns it with its new Id.
     */
    public JsonObject addShared(String kind, JsonObject doc) {
        return TeamRoutes.add(this, kind, doc);
    }

    /** For tests: the posts the LinkedIn stand-in received (v2/shares), oldest first. */
    public List<JsonObject> linkedInPosts() {
        return linkedIn.posts;
    }

    /* ------------------------------------------------------------------ routing */

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** One request as the handlers see it. */
    static final class Call {
        String method;
        Map<String, String> path = new HashMap<>();
        Map<String, List<String>> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String rawBody = "";
        byte[] rawBytes = new byte[0];
        /** The request's token ("authorization: Bearer ..." or "token: ..."), on open routes too. */
        String token;
        Account account;

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qInt(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    /**
     * A reply with an explicit status and a body as below (for 302 the body is the Location); a handler
     * may also return just the body: a JsonElement, a String (text), a byte[] (a file) or null (empty).
     */
    static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** An error in the body the app parses (ErrorBodyResponse): the reason, and in attrs its details. */
    /** Times as the app parses them (yyyy-MM-dd'T'HH:mm:ss.S: the fraction is read as milliseconds). */
    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    static Reply error(int code, String message) {
        return new Reply(code, Json.obj("status", code, "reason", message, "attrs", Json.obj("details", message)));
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.open = open;
            this.handler = handler;
        }

        boolean matches(String method, String[] segs, Map<String, String> params) {
            if (!this.method.equals(method) || segs.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return false;
            }
            return true;
        }
    }

    /** A route that needs a valid access token ("authorization: Bearer ..." or "token: ..."). */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route the app calls without a token (login, refresh, password reset, user lookups). */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (AccountRoutes.NotFound e) {
            reply = error(404, e.getMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        if (reply.body instanceof JsonElement) out = GSON.toJson((JsonElement) reply.body).getBytes(StandardCharsets.UTF_8);
        else if (reply.body instanceof String) {
            out = ((String) reply.body).getBytes(StandardCharsets.UTF_8);
            type = ((String) reply.body).startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        } else if (reply.body instanceof byte[]) {
            out = (byte[]) reply.body;
            type = "application/octet-stream";
        }
        if (reply.code == 302) {
            ex.getResponseHeaders().set("Location", (String) reply.body);
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String[] segs = ex.getRequestURI().getRawPath().split("/", -1);
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
        Call c = new Call();
        c.method = ex.getRequestMethod();
        Route route = null;
        for (Route r : routes) {
            c.path.clear();
            if (r.matches(c.method, segs, c.path)) {
                route = r;
                break;
            }
        }
        if (route == null) return error(404, "No such endpoint: " + c.method + " " + ex.getRequestURI().getRawPath());
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            c.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        c.rawBytes = ex.getRequestBody().readAllBytes();
        c.rawBody = new String(c.rawBytes, StandardCharsets.UTF_8);
        if (!c.rawBody.isBlank()) {
            try {
                c.body = JsonParser.parseString(c.rawBody);
            } catch (RuntimeException notJson) {
                c.body = JsonNull.INSTANCE;
            }
        }
        String token = ex.getRequestHeaders().getFirst("authorization");
        if (token == null) token = ex.getRequestHeaders().getFirst("token");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        c.token = token;
        if (!route.open) {
            Long expiry = token == null ? null : accessExpiry.get(token);
            if (expiry == null || expiry < System.currentTimeMillis()) return error(401, "Missing or expired token");
            c.account = accessTokens.get(token);
        }
        Object out = route.handler.handle(c);
        return out instanceof Reply ? (Reply) out : new Reply(200, out);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Small JSON helpers shared by the handler classes. */
    static final class Json {
        static JsonObject obj(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
            return o;
        }

        static JsonArray arr(Iterable<?> items) {
            JsonArray a = new JsonArray();
            for (Object i : items) a.add(of(i));
            return a;
        }

        static JsonElement of(Object v) {
            if (v instanceof JsonElement) return (JsonElement) v;
            if (v instanceof Iterable) return arr((Iterable<?>) v);
            return GSON.toJsonTree(v);
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }
}
