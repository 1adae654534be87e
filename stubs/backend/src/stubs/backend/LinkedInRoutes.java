/*
 * Imitates LinkedIn's OAuth sign-in and its v2 organization ACL, image asset and share endpoints,
 * keeping everything in memory. The sign-in form hands out a one-use code. The token exchange
 * turns that code into a bearer token tied to an account, and the token is then needed to look up
 * ACLs, register an asset, upload its bytes and post. A share naming assets is accepted only after
 * each named asset has received bytes.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): a plain stand-in of LinkedIn's sign-in and posting
 * service (the hosts behind the app's LinkedInApi), which can't be had here. It serves under
 * /linkedin/ (R.string.LINKEDIN_API_URL): the OAuth sign-in page (oauth/v2/authorization, where a
 * member signs in with an account the backend stand-in holds) and the code-for-token exchange
 * (oauth/v2/accessToken), issuing its own codes and tokens; the company pages the signed-in member
 * administers (v2/organizationAcls: the pages of the organizations its account belongs to); image
 * uploads (v2/assets?action=registerUpload, then a PUT to the upload URL it hands out); and posts
 * (v2/shares), which it stores (BackendStub.linkedInPosts()).
 */
final class LinkedInRoutes {
    static final long TOKEN_TTL_S = 60L * 24 * 60 * 60, REFRESH_TTL_S = 365L * 24 * 60 * 60;
    private final BackendStub s;
    /** Codes handed out by the sign-in page: code -> {account email, client_id, redirect_uri}. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** Registered image assets by id; "bytes" once uploaded. */
    private final Map<String, Map<String, Object>> assets = new ConcurrentHashMap<>();
    final List<JsonObject> posts = new CopyOnWriteArrayList<>();

    LinkedInRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.open("GET", "/linkedin/oauth/v2/authorization", c -> {
            Map<String, String> params = new HashMap<>();
            for (String k : c.query.keySet()) params.put(k, c.q(k));
            return signInPage(params, null);
        });
        // Whatever redirect_uri the form carries is used as given. LinkedIn rejects one not
        // registered for the client_id, and this stub registers none.
        s.open("POST", "/linkedin/oauth/v2/authorization", c -> {
            Map<String, String> form = form(c.rawBody);
            Account a = s.findAccount(form.get("session_key"));
            if (a == null || !a.password.equals(form.get("session_password"))) return signInPage(form, "Wrong e-mail or password");
            // Codes here stay valid until they are used, while LinkedIn's authorization codes
            // expire after a short time.
            String code = "li-code-" + UUID.randomUUID();
            codes.put(code, new String[]{a.email, form.get("client_id"), form.get("redirect_uri")});
            String redirect = form.get("redirect_uri");
            return new BackendStub.Reply(302, redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                    + (form.get("state") == null ? "" : "&state=" + enc(form.get("state"))));
        });
        s.open("POST", "/linkedin/oauth/v2/accessToken", c -> {
            String[] issued = codes.remove(String.valueOf(c.q("code")));
            // client_secret is never checked in this stub, unlike LinkedIn, which requires it for
            // this exchange.
            if (!"authorization_code".equals(c.q("grant_type")) || issued == null
                    || !issued[1].equals(c.q("client_id")) || !issued[2].equals(c.q("redirect_uri")))
                return BackendStub.error(400, "invalid_grant: the code is unknown, used, or was issued for another client or redirect_uri");
            String token = "li-at-" + UUID.randomUUID();
            // The token never expires in this stub, whatever expires_in says; LinkedIn rejects
            // expired tokens.
            tokens.put(token, s.findAccount(issued[0]));
            return Json.obj("access_token", token, "expires_in", TOKEN_TTL_S, "refresh_token", "li-rt-" + UUID.randomUUID(),
                    "refresh_token_expires_in", REFRESH_TTL_S);
        });
        s.open("GET", "/linkedin/v2/organizationAcls", c -> {
            Account a = tokens.get(String.valueOf(c.token));
            if (a == null) return BackendStub.error(401, "Invalid access token");
            JsonArray elements = new JsonArray();
            if ("roleAssignee".equals(c.q("q")) && "ADMINISTRATOR".equals(c.q("role")))
                for (String org : a.memberOf) elements.add(Json.obj("role", "ADMINISTRATOR", "state", "APPROVED",
                        "roleAssignee", person(a), "roleAssignee~", Json.obj("localizedFirstName", a.firstName, "localizedLastName", a.lastName),
                        "organization", organization(org), "organization~", Json.obj("localizedName", Json.str(s.organizations.get(org), "name"))));
            return Json.obj("elements", elements);
        });
        s.open("POST", "/linkedin/v2/assets", c -> {
            Account a = tokens.get(String.valueOf(c.token));
            if (a == null) return BackendStub.error(401, "Invalid access token");
            JsonObject request = c.obj().getAsJsonObject("registerUploadRequest");
            if (!"registerUpload".equals(c.q("action")) || request == null || !mayPostAs(a, Json.str(request, "owner")))
                return BackendStub.error(403, "Not allowed to upload for this owner");
            String id = UUID.randomUUID().toString();
            Map<String, Object> asset = new ConcurrentHashMap<>();
            asset.put("owner", Json.str(request, "owner"));
            assets.put(id, asset);
            return Json.obj("value", Json.obj("asset", "urn:li:digitalmediaAsset:" + id, "uploadMechanism",
                    Json.obj("com.linkedin.digitalmedia.uploading.MediaUploadHttpRequest",
                            Json.obj("uploadUrl", "http://127.0.0.1:" + s.port() + "/linkedin/upload/" + id))));
        });
        s.open("PUT", "/linkedin/upload/{assetId}", c -> {
            Map<String, Object> asset = assets.get(c.path.get("assetId"));
            if (tokens.get(String.valueOf(c.token)) == null) return BackendStub.error(401, "Invalid access token");
            if (asset == null) return BackendStub.error(404, "No such asset");
            if (c.rawBytes.length == 0) return BackendStub.error(400, "Empty upload");
            asset.put("bytes", c.rawBytes);
            return new BackendStub.Reply(201, null);
        });
        s.open("POST", "/linkedin/v2/shares", c -> {
            Account a = tokens.get(String.valueOf(c.token));
            if (a == null) return BackendStub.error(401, "Invalid access token");
            JsonObject share = c.obj();
            if (!mayPostAs(a, Json.str(share, "owner"))) return BackendStub.error(403, "Not allowed to post for this owner");
            JsonElement entities = share.has("content") ? share.getAsJsonObject("content").get("contentEntities") : null;
            if (entities != null && entities.isJsonArray()) for (JsonElement e : entities.getAsJsonArray()) {
                String entity = Json.str(e.getAsJsonObject(), "entity");
                if (entity != null) {
                    Map<String, Object> asset = assets.get(entity.substring(entity.lastIndexOf(':') + 1));
                    if (asset == null || !asset.containsKey("bytes")) return BackendStub.error(400, "Asset " + entity + " is not uploaded");
                }
            }
            for (JsonObject post : posts)
                if (Json.str(post, "owner").equals(Json.str(share, "owner")) && String.valueOf(post.get("content")).equals(String.valueOf(share.get("content"))))
                    return BackendStub.error(422, "Duplicate content: this owner already posted it");
            share.addProperty("id", "urn:li:share:" + BackendStub.NEXT_ID.incrementAndGet());
            share.addProperty("created", System.currentTimeMillis());
            posts.add(share);
            return new BackendStub.Reply(201, share);
        });
    }

    /** The sign-in form; it posts the OAuth parameters back with the member's e-mail and password. */
    private static String signInPage(Map<String, String> params, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String k : new String[]{"response_type", "client_id", "redirect_uri", "scope", "state"})
            if (params.get(k) != null) hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(params.get(k))).append("\">");
        return "<!DOCTYPE html><html><body><form method=\"post\">" + (error == null ? "" : "<p>" + esc(error) + "</p>") + hidden
                + "<input name=\"session_key\" type=\"email\"><input name=\"session_password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private boolean mayPostAs(Account a, String owner) {
        if (person(a).equals(owner)) return true;
        for (String org : a.memberOf) if (organization(org).equals(owner)) return true;
        return false;
    }

    private static String person(Account a) {
        return "urn:li:person:" + a.id;
    }

    private static String organization(String orgId) {
        return "urn:li:organization:" + orgId;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
