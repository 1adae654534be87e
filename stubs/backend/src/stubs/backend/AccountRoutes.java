/*
 * Binds HTTP handlers on the shared BackendStub and answers them with JSON built from its Account
 * records, so a change made by one call shows in later calls. Such changes include password,
 * names, organization membership, devices, page views and shared links. Handlers bound with s.on
 * read the caller from c.account, while those bound with s.open find the account from the body or
 * path. Billing and permissions follow each account's plans map, where a line counts as free when
 * its plan code ends in "_free". Short links live in this object's own map, keyed by the link
 * count in base 36 followed by a hash of the URL.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): sign-in, tokens, account, customer, organizations,
 * theme, permissions, feature toggles, onboarding, billing (free plan, no credits unless a test set
 * otherwise), service account, push-device registration, page-view statistics, referral and short links,
 * localized texts.
 */
final class AccountRoutes {

    /** Billing products (their category codes, as PreviewContactScope names them). */
    static final String[] PRODUCTS = {"networking_contact_enhancement", "networking_personality_analysis", "networking_prospect_search"};
    /** Permissions of paid plans; the free plans have "teams" only. */
    static final String[] PAID_PERMISSIONS = {"teams", "social", "ai-social", "ai-chat", "refer", "chat", "sms",
            "landing-pages", "content-marketing", "prospects", "enhancements"};
    static final String[] FEATURES = {"nav", "nav-contacts", "socialToLead", "nav-sales-activity"};

    private final BackendStub s;
    private final Map<String, JsonObject> shortLinks = new ConcurrentHashMap<>();

    AccountRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.open("POST", "/upline/primary/auth/login", this::login);
        s.open("POST", "/upline/v1/auth/refresh-token", this::refresh);
        s.open("PUT", "/upline/v1/auth/forgot", c -> {
            Account a = s.findAccount(Json.str(c.obj(), "email"));
            if (a != null) a.list("passwordResets").add(Json.obj("requestedAt", System.currentTimeMillis()));
            return Json.obj("success", a != null, "message", a != null ? "A reset link was sent to " + a.email : "No account with this e-mail");
        });
        s.open("GET", "/api/v3/upline/user/{email}/exists", c -> {
            Account a = s.findAccount(c.path.get("email"));
            return Json.obj("isExisting", a != null, "isPasswordSetRequired", false);
        });
        s.open("GET", "/api/v3/upline/user/{userEmail}/status", c -> {
            boolean exists = s.findAccount(c.path.get("userEmail")) != null;
            return Json.obj("isExisting", exists, "isConfirmed", exists, "nextScreen", exists ? 0 : 1);
        });
        s.on("POST", "/upline/v1/customer/switch-organization", c -> {
            String org = Json.str(c.obj(), "organizationId");
            if (!c.account.memberOf.contains(org)) return BackendStub.error(404, "Not a member of this organization");
            c.account.organizationId = org;
            return s.issueTokens(c.account);
        });
        s.on("PUT", "/api/v3/account/password/{password}", c -> {
            c.account.password = c.path.get("password");
            return Json.obj("result", true);
        });
        s.on("POST", "/api/v2/account/display-name/update/{first}/{last}/{updateTeams}", c -> {
            c.account.firstName = c.path.get("first");
            c.account.lastName = c.path.get("last");
            return new com.google.gson.JsonPrimitive(c.account.firstName + " " + c.account.lastName);
        });

        s.on("GET", "/api/v3/account", c -> account(c.account));
        s.on("GET", "/upline/v1/customer/current", c ->
                Json.obj("data", Json.obj("content", Json.obj("customer", customer(c.account)))));
        s.on("PATCH", "/upline/primary/customer/{nowAiCustomerID}", this::saveCustomer);
        s.on("GET", "/upline/v1/customer/organization", c -> {
            JsonObject org = s.organizations.get(c.account.organizationId);
            return Json.obj("data", Json.obj("content", Json.obj("_id", org.get("_id"), "domain", org.get("domain"),
                    "isReseller", org.get("isReseller"))));
        });
        s.on("GET", "/upline/v1/customer/organizations", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject org : s.organizations.values()) if (c.account.memberOf.contains(Json.str(org, "_id"))) mine.add(org);
            return Json.obj("data", Json.obj("content", mine));
        });
        s.on("GET", "/api/v3/upline/organizations/{pageNumber}/{pageSize}", c -> {
            String search = c.q("search") == null ? "" : c.q("search").toLowerCase(java.util.Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject org : s.organizations.values())
                if (!c.account.memberOf.contains(Json.str(org, "_id")) && Json.str(org, "name").toLowerCase(java.util.Locale.ROOT).contains(search))
                    out.add(Json.obj("id", org.get("_id"), "name", org.get("name"), "domain", org.get("domain"),
                            "logoURL", org.getAsJsonObject("assets").get("logo"), "isSelfRegistered", true));
            int size = Math.max(1, Integer.parseInt(c.path.get("pageSize"))), page = Integer.parseInt(c.path.get("pageNumber"));
            int from = Math.min(out.size(), page * size), to = Math.min(out.size(), from + size);
            return Json.obj("data", out.subList(from, to), "paging", Json.obj("pageNo", page, "pageSize", size,
                    "pageCount", (out.size() + size - 1) / size, "totalRecordCount", out.size()));
        });
        s.on("POST", "/api/v3/upline/organizations/join", c -> {
            List<String> joined = new ArrayList<>();
            for (JsonElement id : c.obj().getAsJsonArray("organizationIDs"))
                if (s.organizations.containsKey(id.getAsString()) && c.account.memberOf.add(id.getAsString())) joined.add(id.getAsString());
            return "Joined: " + String.join(", ", joined);
        });
        s.on("GET", "/api/v3/organization/{organizationName}/assets", c -> {
            for (JsonObject org : s.organizations.values())
                if (org.get("domain").getAsString().equals(c.path.get("organizationName"))) {
                    JsonObject theme = org.getAsJsonObject("assets").deepCopy();
                    theme.addProperty("organizationName", org.get("name").getAsString());
                    return theme;
                }
            return BackendStub.error(404, "No such organization");
        });

        s.on("GET", "/upline/permissions/customer-permissions/{userName}", c -> {
            Account a = user(c, "userName");
            boolean paid = !isFree(a, "networking") || !isFree(a, "marketing");
            return Json.obj("username", a.username, "permissions", paid ? List.of(PAID_PERMISSIONS) : List.of("teams"));
        });
        s.on("GET", "/eastus/core-features/localization/localized-items", this::localizedItems);
        s.on("GET", "/upline/primary/feature-toggle", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> names = c.query.getOrDefault("featureNames", List.of());
            for (String n : names) out.add(Json.obj("key", n, "isEnabled", List.of(FEATURES).contains(n)));
            return Json.arr(out);
        });
        s.on("GET", "/upline/primary/now-ai-onboarding/customer/{userName}/status", c ->
                Json.obj("isCompleted", !user(c, "userName").list("nowAiProfileUpdates").isEmpty()));

        s.on("GET", "/upline/billing/billing-profiles/{userEmail}/subscriptions", c -> {
            Account a = user(c, "userEmail");
            String state = c.q("states");
            return state == null || state.equals("active")
                    ? Json.arr(List.of(subscription(a, "networking"), subscription(a, "marketing"))) : new JsonArray();
        });
        s.on("GET", "/upline/billing/billing-profiles/{userEmail}/subscriptions/networking", c ->
                subscription(user(c, "userEmail"), "networking"));
        s.on("GET", "/upline/billing/billing-profiles/{userEmail}/subscriptions/marketing", c ->
                subscription(user(c, "userEmail"), "marketing"));
        s.on("GET", "/upline/billing/subscriptions/{id}/products/usages", c -> {
            Account a = null;
            for (Account b : s.accounts.values()) if (c.path.get("id").startsWith("sub-" + b.id + "-")) a = b;
            if (a == null) return BackendStub.error(404, "No such subscription");
            List<JsonObject> out = new ArrayList<>();
            for (String p : PRODUCTS)
                if (c.path.get("id").endsWith("-" + p.substring(0, p.indexOf('_'))))
                    out.add(Json.obj("productUuid", productUuid(a, p), "name", p, "limit", a.credits.getOrDefault(p, 0f),
                            "quantity", a.used.getOrDefault(p, 0f), "overages", new JsonArray(), "sources", new JsonArray()));
            return Json.arr(out);
        });
        s.on("POST", "/upline/billing/billing-profiles/check-free-status", c -> {
            List<JsonObject> out = new ArrayList<>();
            // one status per user, however often the request names them
            for (JsonElement u : new java.util.LinkedHashSet<>(c.obj().getAsJsonArray("usernames").asList())) {
                Account a = s.findAccount(u.getAsString());
                out.add(Json.obj("username", u.getAsString(), "isFree", a == null || (isFree(a, "networking") && isFree(a, "marketing"))));
            }
            return Json.arr(out);
        });

        s.on("GET", "/eastus/content-service/accounts", c -> {
            Account a = s.findAccount(c.q("externalPrincipalId"));
            return a == null ? BackendStub.error(404, "No such account") : Json.obj("Id", a.serviceAccountId);
        });
        s.on("POST", "/eastus/notification-hub/user/settings/firebase-push-notification-device/register", c -> {
            JsonObject device = c.obj();
            c.account.list("devices").removeIf(d -> d.equals(device));
            c.account.list("devices").add(device);
            return Json.obj("registered", true, "devices", c.account.list("devices").size());
        });
        s.on("POST", "/eastus/hightower/user/webhook/page-view", c -> {
            c.account.list("pageViews").add(c.obj());
            return null;
        });
        s.on("GET", "/upline/affiliates/affiliate-profiles/{userEmail}", c ->
                Json.obj("code", user(c, "userEmail").id));
        s.on("GET", "/upline/primary/connections", c -> Json.obj("isActive", !c.account.list("connections").isEmpty()));

        s.on("POST", "/upline/primary/content-sharing/generate-shortened-url", c -> shorten(c.account, Json.str(c.obj(), "url"), null));
        s.on("POST", "/upline/primary/content-sharing-tracking/{username}/generate-shortened-url", c ->
                shorten(c.account, Json.str(c.obj(), "contentURL"), Json.str(c.obj(), "contactId")));
        s.on("POST", "/upline/primary/content-sharing-tracking/{username}/generate-url", c ->
                shorten(c.account, Json.str(c.obj(), "contentURL"), Json.str(c.obj(), "contactId")));
        s.open("GET", "/s/{code}", c -> {
            JsonObject link = shortLinks.get(c.path.get("code"));
            if (link == null) return BackendStub.error(404, "Unknown link");
            link.addProperty("clicks", link.get("clicks").getAsInt() + 1);
            return new BackendStub.Reply(302, Json.str(link, "url"));
        });
    }

    /**
     * The localized texts the stand-in holds (BackendStub.shared "localizedItems", e.g. those of the
     * personality profiles) whose Key contains the key asked, in the languages asked (comma-separated;
     * a key with no text in them comes in English) and feature groups (GroupKey), sorted by the field
     * orderValue names (any case), paged by skip/take.
     */
    private Object localizedItems(Call c) {
        String key = c.q("key") == null ? "" : c.q("key");
        List<String> languages = List.of(String.valueOf(c.q("languages")).split("\\s*,\\s*"));
        List<String> groups = List.of(String.valueOf(c.q("featureGroups")).split("\\s*,\\s*"));
        Map<String, JsonObject> byKey = new java.util.LinkedHashMap<>();
        for (JsonObject item : s.shared.getOrDefault("localizedItems", List.of())) {
            String k = Json.str(item, "Key"), lang = Json.str(item, "Lang");
            if (k == null || !k.contains(key) || !groups.contains(Json.str(item, "GroupKey"))) continue;
            if (languages.contains(lang) || ("en".equals(lang) && !byKey.containsKey(k))) byKey.put(k, item);
        }
        List<JsonObject> out = new ArrayList<>(byKey.values());
        String order = c.q("orderValue");
        if (order != null && !order.isEmpty()) {
            java.util.Comparator<JsonObject> cmp = java.util.Comparator.comparing(x -> {
                for (Map.Entry<String, JsonElement> e : x.entrySet())
                    if (e.getKey().equalsIgnoreCase(order)) return e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                return "";
            });
            out.sort("false".equals(c.q("isAscending")) ? cmp.reversed() : cmp);
        }
        return Json.arr(ContactRoutes.page(out, c));
    }

    private Object login(Call c) {
        JsonObject body = c.obj();
        Account a = s.findAccount(Json.str(body, "username"));
        if (a == null || !a.password.equals(Json.str(body, "password")))
            return BackendStub.error(401, "Wrong e-mail or password");
        return s.issueTokens(a);
    }

    /** An unknown or used refresh token gets 500, as the app's authenticator then falls back to a backup login. */
    private Object refresh(Call c) {
        Account a = s.refreshTokens.remove(String.valueOf(Json.str(c.obj(), "refreshToken")));
        return a == null ? BackendStub.error(500, "Refresh token is not valid") : s.issueTokens(a);
    }

    private Object saveCustomer(Call c) {
        Account a = c.account;
        if (!a.customerId.equals(c.path.get("nowAiCustomerID"))) return BackendStub.error(404, "No such customer");
        JsonObject b = c.obj();
        if (b.has("firstName")) a.firstName = Json.str(b, "firstName");
        if (b.has("lastName")) a.lastName = Json.str(b, "lastName");
        if (b.has("phoneNumber")) a.phoneNumber = Json.str(b, "phoneNumber");
        if (b.has("timeZone")) a.timeZone = Json.str(b, "timeZone");
        if (b.has("language")) a.language = Json.str(b, "language");
        if (b.has("isTimezoneAutoUpdateEnabled")) a.timezoneAutoUpdate = b.get("isTimezoneAutoUpdateEnabled").getAsBoolean();
        String picture = Json.str(b, "pictureBase64");
        if (picture != null && !picture.isEmpty())
            a.pictureURL = ContentRoutes.saveFile(s, java.util.Base64.getMimeDecoder().decode(picture), "jpg");
        return customer(a);
    }

    Account user(Call c, String param) throws NotFound {
        Account a = s.findAccount(c.path.get(param));
        if (a == null) throw new NotFound();
        return a;
    }

    /** Thrown for a user name or e-mail in a path that names no account; the server answers 404. */
    static final class NotFound extends Exception {
        NotFound() {
            super("No such user");
        }
    }

    static JsonObject account(Account a) {
        return Json.obj("id", a.id, "firstName", a.firstName, "lastName", a.lastName, "email", a.email,
                "userName", a.username, "crmCustomerID", a.customerId, "pictureURL", a.pictureURL,
                "serverTimestamp", String.valueOf(System.currentTimeMillis()));
    }

    static JsonObject customer(Account a) {
        return Json.obj("_id", a.customerId, "id", a.customerId, "email", a.email, "username", a.username,
                "firstName", a.firstName, "lastName", a.lastName, "fullName", a.firstName + " " + a.lastName,
                "phoneNumber", a.phoneNumber, "timeZone", a.timeZone, "language", a.language,
                "isTimezoneAutoUpdateEnabled", a.timezoneAutoUpdate, "isReseller", false, "pictureURL", a.pictureURL,
                "notificationSettings", Json.obj("enabled", true));
    }

    boolean isFree(Account a, String line) {
        return a.plans.get(line).endsWith("_free");
    }

    private static String productUuid(Account a, String product) {
        return UUID.nameUUIDFromBytes((a.id + product).getBytes()).toString();
    }

    private JsonObject subscription(Account a, String line) {
        List<JsonObject> products = new ArrayList<>();
        for (String p : PRODUCTS)
            if (p.startsWith(line)) products.add(Json.obj("uuid", productUuid(a, p), "code", p, "price", 0,
                    "category", Json.obj("code", p, "name", p)));
        LocalDate start = LocalDate.now().withDayOfMonth(1);
        return Json.obj("_id", "sub-" + a.id + "-" + line, "plan", Json.obj("code", a.plans.get(line), "name", a.plans.get(line)),
                "products", products, "periods", Json.obj("monthly", Json.obj(
                        "currentPeriodStartedAt", start + "T00:00:00.000Z", "currentPeriodEndsAt", start.plusMonths(1) + "T00:00:00.000Z")));
    }

    /** A short link on this server that redirects to the URL and counts clicks (per contact, for the statistics). */
    private String shorten(Account a, String url, String contactId) {
        String code = Integer.toString(shortLinks.size() + 1, 36) + Integer.toHexString(String.valueOf(url).hashCode() & 0xfff);
        JsonObject link = Json.obj("url", url == null ? "" : url, "contactId", contactId, "clicks", 0,
                "sharedOn", BackendStub.now());
        shortLinks.put(code, link);
        a.list("sharedLinks").add(link);
        return "http://127.0.0.1:" + s.port() + "/s/" + code;
    }
}
