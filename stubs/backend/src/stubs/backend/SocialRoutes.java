package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): the social marketing service. The user's websites
 * (landing pages), social image posts and content-marketing posts with their subdomains, share
 * counts and blog actions, and both kinds of post in one feed; contact sources for posts; newsletters
 * to followers. The curated libraries (stock images, industries, articles, videos) and AI suggestions
 * are that service's own content, which the stand-in does not have: they answer empty (a resolution
 * the app sends for a suggestion is kept).
 */
final class SocialRoutes {
    private final BackendStub s;

    SocialRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.on("POST", "/api/landingPage", c -> {
            JsonObject page = c.obj();
            int id = BackendStub.NEXT_ID.incrementAndGet();
            page.addProperty("landingPageID", id);
            if (Json.str(page, "subdomain") == null) page.addProperty("subdomain", "page" + id);
            // Page URLs are built under the reserved .example domain, which never resolves, so
            // unlike the hosted service's landing-page links these cannot be opened in a browser.
            page.addProperty("landingPageURL", "https://" + Json.str(page, "subdomain") + ".site.example/");
            c.account.list("landingPages").add(page);
            return page;
        });
        s.on("GET", "/api/landingPage/{landingPageID}", c -> {
            JsonObject page = byKey(c.account.list("landingPages"), "landingPageID", c.path.get("landingPageID"));
            return page == null ? BackendStub.error(404, "No such landing page") : page;
        });
        s.on("GET", "/api/leadsy/landingPages", c -> Json.arr(cards(c.account, null)));
        s.on("GET", "/api/leadsy/landingPages/{pageNumber}/{pageSize}", c -> paged(cards(c.account, c.q("search")), c, 1));
        s.on("GET", "/api/upline/contact-sources", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject card : cards(c.account, c.q("search")))
                out.add(Json.obj("landingPageID", card.get("landingPageID"), "pageName", card.get("pageName")));
            return Json.arr(out);
        });
        s.on("GET", "/api/upline/contact-lists/{pageNumber}/{pageSize}", c -> {
            String search = c.q("search") == null ? "" : c.q("search").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : ContactRoutes.lists(c.account))
                if (Json.str(l, "Name").toLowerCase(Locale.ROOT).contains(search))
                    out.add(Json.obj("contactListID", l.get("ContactListId"), "displayName", l.get("Name")));
            return paged(out, c, 1);
        });
        s.on("GET", "/api/upline/landingPages/{landingPageID}/contact-list", c -> {
            JsonObject page = byKey(c.account.list("landingPages"), "landingPageID", c.path.get("landingPageID"));
            return page == null ? BackendStub.error(404, "No such landing page")
                    : Json.obj("contactListID", ContactRoutes.listFor(c.account, String.valueOf(Json.str(page, "pageName"))).get("ContactListId"));
        });
        s.on("GET", "/api/upline/contact-lists/{contactListID}/counters", c -> {
            int n = 0;
            for (JsonObject contact : c.account.list("contacts"))
                if (String.valueOf(ContactRoutes.basic(contact).get("ContactLists")).contains(c.path.get("contactListID"))) n++;
            return Json.obj("subscribedContactsCount", n);
        });

        posts("socialMediaMarketing/socialMediaMessages", "socialMediaMessageID", "socialMediaMessageSubdomain", "socialMediaMessageURL");
        posts("ContentMarketing/contentMarketingPosts", "contentMarketingPostID", "contentMarketingPostSubdomain", "contentMarketingPostURL");
        s.on("POST", "/api/socialMediaMarketing/socialMediaMessages/{messageID}/post", c -> {
            JsonObject post = update(c, "socialMediaMarketing/socialMediaMessages", "socialMediaMessageID", c.path.get("messageID"));
            if (post != null) post.addProperty("postedOn", BackendStub.now());
            return post == null ? BackendStub.error(404, "No such post") : post;
        });
        s.on("POST", "/api/socialMediaMarketing/socialMediaMessages/pictures/upload", c -> {
            String image = Json.str(c.obj(), "pictureBase64");
            if (image == null) return BackendStub.error(400, "No picture in the request");
            return Json.obj("result", ContentRoutes.saveFile(s, java.util.Base64.getMimeDecoder().decode(image.replaceFirst("^data:[^,]*,", "")), "jpg"));
        });
        s.on("POST", "/api/blogs/bulk-item-actions", c -> {
            c.account.list("blogActions").add(c.obj());
            return null;
        });
        s.on("POST", "/upline/v1/customer/email-campaigns/send-newsletter", c -> {
            c.account.list("newsletters").add(c.obj());
            return null;
        });
        for (String library : new String[]{"/api/socialMediaMarketing/libraries/images", "/api/v1/marketing/ads/pictures", "/api/leadgen/industries",
                "/api/ContentMarketing/contentMarketingArticles/industry/{industryGroupID}", "/api/ContentMarketing/contentMarketingVideos/industry/{industryGroupID}",
                "/api/roy-ai/suggestions"})
            // the service's own libraries: the organization's web console fills them (addShared("library:" + path, item))
            s.on("GET", library, c -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject item : s.shared.getOrDefault("library:" + library, List.of()))
                    if (c.path.get("industryGroupID") == null || c.path.get("industryGroupID").equals(Json.str(item, "industryGroupID"))) out.add(item);
                return Json.arr(out);
            });
        s.on("GET", "/api/roy-ai/list-pods", c -> Json.obj("allowedPodCount", 0, "pods", List.of()));
        s.on("POST", "/api/roy-ai/resolve-suggestion", c -> {
            String id = c.q("suggestionId");
            if (id == null || id.isEmpty()) return BackendStub.error(400, "No suggestionId");
            c.account.list("resolvedSuggestions").removeIf(r -> id.equals(Json.str(r, "suggestionId")));
            JsonObject resolved = Json.obj("suggestionId", id, "status", c.obj().get("status"), "resolvedOn", BackendStub.now());
            c.account.list("resolvedSuggestions").add(resolved);
            return resolved;
        });
        s.on("GET", "/api/social-marketing/list-posts/{pageNumber}/{pageSize}", c -> paged(combined(c.account), c, 1));
    }

    /**
     * The user's image posts (type "Image") and content posts (their own type, else "Content") in one
     * list, newest first, in the fields of SocialMarketingCombined; leads are the contacts that came in
     * through the post's landing page.
     */
    private static List<JsonObject> combined(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : a.list("socialMediaMarketing/socialMediaMessages"))
            out.add(card(a, p, "socialMediaMessageID", "socialMediaMessageSubdomain", "socialMediaMessageURL", "Image"));
        for (JsonObject p : a.list("ContentMarketing/contentMarketingPosts")) {
            String type = Json.str(p, "type");
            out.add(card(a, p, "contentMarketingPostID", "contentMarketingPostSubdomain", "contentMarketingPostURL",
                    type == null || type.isEmpty() ? "Content" : type));
        }
        out.sort(java.util.Comparator.comparing((JsonObject x) -> String.valueOf(Json.str(x, "createdOn"))).reversed());
        return out;
    }

    private static JsonObject card(Account a, JsonObject p, String idKey, String subdomainKey, String urlKey, String type) {
        String landing = Json.str(p, "landingPageID");
        int leads = 0;
        if (landing != null) for (JsonObject contact : a.list("contacts"))
            if (String.valueOf(ContactRoutes.basic(contact).get("LandingPageIds")).matches(".*\\b" + landing + "\\b.*")) leads++;
        JsonObject card = Json.obj("socialMarketingPostID", p.get(idKey), "socialMarketingPostSubdomain", p.get(subdomainKey),
                "socialMarketingPostURL", p.get(urlKey), "type", type, "shares", p.has("shares") ? p.get("shares") : 0,
                "clicks", 0, "leads", leads);
        for (String key : new String[]{"redirectURL", "imageURL", "videoURL", "language", "title", "description", "industryID",
                "landingPageID", "createdOn", "updatedOn", "postedOn"})
            if (p.has(key)) card.add(key, p.get(key));
        return card;
    }

    /** Create, read, update, delete, share-count and subdomain check of one kind of post. */
    private void posts(String path, String idKey, String subdomainKey, String urlKey) {
        s.on("POST", "/api/" + path, c -> {
            JsonObject post = c.obj();
            if (taken(path, idKey, subdomainKey, Json.str(post, subdomainKey), null)) return BackendStub.error(409, "Subdomain is taken");
            int id = BackendStub.NEXT_ID.incrementAndGet();
            post.addProperty(idKey, id);
            if (Json.str(post, subdomainKey) == null) post.addProperty(subdomainKey, "post" + id);
            // As with landing pages, post URLs sit under the reserved .example domain, so a shared
            // link from this stub leads nowhere, unlike a link the hosted service returns.
            post.addProperty(urlKey, "https://" + Json.str(post, subdomainKey) + ".site.example/");
            post.addProperty("createdOn", BackendStub.now());
            post.addProperty("shares", 0);
            c.account.list(path).add(post);
            return post;
        });
        s.on("GET", "/api/" + path + "/{id}", c -> {
            JsonObject post = byKey(c.account.list(path), idKey, c.path.get("id"));
            return post == null ? BackendStub.error(404, "No such post") : post;
        });
        s.on("PUT", "/api/" + path + "/{id}/update", c -> {
            if (taken(path, idKey, subdomainKey, Json.str(c.obj(), subdomainKey), c.path.get("id"))) return BackendStub.error(409, "Subdomain is taken");
            JsonObject post = update(c, path, idKey, c.path.get("id"));
            return post == null ? BackendStub.error(404, "No such post") : post;
        });
        s.on("PUT", "/api/" + path + "/{id}/increment-share", c -> {
            JsonObject post = byKey(c.account.list(path), idKey, c.path.get("id"));
            if (post == null) return BackendStub.error(404, "No such post");
            post.addProperty("shares", (post.has("shares") ? post.get("shares").getAsInt() : 0) + 1);
            return null;
        });
        s.on("DELETE", "/api/" + path + "/{id}", c ->
                c.account.list(path).removeIf(p -> c.path.get("id").equals(Json.str(p, idKey))) ? null : BackendStub.error(404, "No such post"));
        s.on("GET", "/api/" + path + "/domain/{postfix}/subdomain/{subdomain}/available", c ->
                Json.obj("result", !taken(path, idKey, subdomainKey, c.path.get("subdomain"), null)));
    }

    private JsonObject update(Call c, String path, String idKey, String id) {
        JsonObject post = byKey(c.account.list(path), idKey, id);
        if (post == null) return null;
        for (java.util.Map.Entry<String, JsonElement> e : c.obj().entrySet())
            if (!e.getKey().equals(idKey) && !e.getValue().isJsonNull()) post.add(e.getKey(), e.getValue());
        post.addProperty("updatedOn", BackendStub.now());
        return post;
    }

    /** A subdomain is the user's across all their posts of that kind, except the post being edited. */
    private boolean taken(String path, String idKey, String key, String subdomain, String exceptId) {
        if (subdomain == null) return false;
        for (Account a : s.accounts.values())
            for (JsonObject p : a.list(path))
                if (subdomain.equalsIgnoreCase(Json.str(p, key)) && !String.valueOf(Json.str(p, idKey)).equals(exceptId))
                    return true;
        return false;
    }

    private static JsonObject byKey(List<JsonObject> list, String key, String value) {
        for (JsonObject x : list) if (String.valueOf(value).equals(Json.str(x, key))) return x;
        return null;
    }

    private static List<JsonObject> cards(Account a, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : a.list("landingPages")) {
            String name = String.valueOf(Json.str(p, "pageName"));
            if (search == null || name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
                out.add(Json.obj("landingPageID", p.get("landingPageID"), "pageName", name,
                        "landingPageURL", p.get("landingPageURL"), "heroImageURL", p.get("heroImageURL")));
        }
        return out;
    }

    /** One page (pageNumber from 0) of a list with its paging block. */
    /** One page of a list with its paging block, pageNumber counted from the given first page. */
    static JsonObject paged(List<JsonObject> all, Call c, int first) {
        int page = Integer.parseInt(c.path.get("pageNumber")), size = Math.max(1, Integer.parseInt(c.path.get("pageSize")));
        int from = Math.min(all.size(), Math.max(0, page - first) * size), to = Math.min(all.size(), from + size);
        return Json.obj("data", all.subList(from, to), "paging", Json.obj("pageNo", page, "pageSize", size,
                "pageCount", (all.size() + size - 1) / size, "totalRecordCount", all.size()));
    }
}
