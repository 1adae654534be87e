package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): file storage standing in for the Azure blob store
 * (upload URLs with a SAS token, PUT of the blob, GET of it) and thumbnails; the user's own contents
 * (images, files, links), sales message scripts (the organization's library of messages by objective,
 * which the backend holds for every organization, and the user's own), each user's favourites among
 * them, shared images, follow-up events, sent-message and post statistics, copies of e-mail templates
 * into the user's campaigns, and the weekly activity report.
 */
final class ContentRoutes {
    private static final AtomicInteger IDS = new AtomicInteger(1);
    private final Map<String, String> sas = new ConcurrentHashMap<>();
    private final BackendStub s;
    /** Scripts (sales messages) of all users: a user's own ones carry their ServiceAccountId. */
    private final List<JsonObject> scripts = new ArrayList<>();
    /** The sales message library of each organization (by its id): objective, title, text of each message. */
    private final Map<String, List<JsonObject>> libraries = new ConcurrentHashMap<>();
    private static final String[][] LIBRARY = {
            {"Build Rapport", "Loved your post", "Hi! I really enjoyed your latest post. What got you started with it?"},
            {"Build Rapport", "Shared interest", "Hi! I see we follow a lot of the same people. How long have you been in this field?"},
            {"Reconnect", "It has been a while", "Hi! It has been a while since we last talked. How are you, and what are you working on these days?"},
            {"Get on a call", "A short call", "Thanks for the chat! Would you be open to a 15-minute call this week, so I can learn what you need?"},
            {"Follow-up", "Checking in", "Hi! Just following up on my last message. Did you get a chance to look at what I sent?"},
            {"Invite to a presentation", "Save you a seat", "Hi! I am hosting a short online presentation next week. Shall I save you a seat?"}};

    ContentRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.on("GET", "/eastus/core-features/upload-url", c ->
                uploadUrl(c.q("uploadTypeName") + "/" + c.q("id"), c.q("fileName")));
        s.on("GET", "/eastus/core-features/accounts/{accountId}/contacts/profile-image-upload-url", c ->
                uploadUrl("ContactPicture/" + c.path.get("accountId"), UUID.randomUUID() + ".jpg"));
        s.open("PUT", "/blob/{container}/{name}", c -> {
            String key = c.path.get("container") + "/" + c.path.get("name");
            if (!String.valueOf(sas.get(key)).equals(c.q("sig"))) return BackendStub.error(403, "Bad SAS token");
            s.files.put(key, c.rawBytes);
            return new BackendStub.Reply(201, null);
        });
        s.open("GET", "/blob/{container}/{name}", c -> {
            byte[] data = s.files.get(c.path.get("container") + "/" + c.path.get("name"));
            return data == null ? BackendStub.error(404, "No such file") : new BackendStub.Reply(200, data);
        });
        s.on("POST", "/eastus/thumbnail/generate", this::thumbnail);

        s.on("POST", "/eastus/content-service/my-contents", c -> {
            JsonObject item = c.obj();
            item.addProperty("Id", IDS.incrementAndGet());
            item.addProperty("CreatedOn", BackendStub.now());
            item.addProperty("UpdatedOn", BackendStub.now());
            c.account.list("myContents").add(0, item);
            return item;
        });
        s.on("GET", "/eastus/content-service/my-contents", c -> {
            String type = c.q("typeFilter");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : c.account.list("myContents"))
                if (type == null || type.isEmpty() || type.equalsIgnoreCase(Json.str(item, "Type"))) out.add(item);
            if ("true".equals(c.q("ascending"))) java.util.Collections.reverse(out);
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("DELETE", "/eastus/content-service/my-contents/{contentID}", c ->
                c.account.list("myContents").removeIf(x -> c.path.get("contentID").equals(Json.str(x, "Id")))
                        ? null : BackendStub.error(404, "No such content"));
        s.on("POST", "/eastus/core-features/sharedImage/{accountID}", c -> {
            c.account.list("sharedImages").add(0, c.obj());
            return null;
        });
        s.on("GET", "/eastus/core-features/sharedImage/{accountID}/images", c -> Json.arr(c.account.list("sharedImages")));

        s.on("POST", "/eastus/content-service/script/search", this::searchScripts);
        s.on("POST", "/eastus/content-service/script", c -> {
            saveScript(c.account, c.obj());
            return null;
        });
        s.on("PUT", "/eastus/content-service/script", c -> saveScript(c.account, c.obj()));
        s.on("POST", "/eastus/content-service/script/{messageID}/favourite", c -> {
            String id = c.path.get("messageID");
            JsonObject script = script(id);
            if (script == null && library(c.account).stream().noneMatch(x -> id.equals(Json.str(x, "Id")))
                    || script != null && !c.account.serviceAccountId.equals(Json.str(script, "ServiceAccountId")))
                return BackendStub.error(404, "No such message");
            // each user's own favourites
            c.account.list("favouriteScripts").removeIf(x -> id.equals(Json.str(x, "Id")));
            if ("true".equals(c.q("isFavourite"))) c.account.list("favouriteScripts").add(Json.obj("Id", id));
            return null;
        });
        s.on("GET", "/eastus/content-service/script/objectives", c -> {
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject x : library(c.account)) out.add(Json.str(x, "Objective"));
            synchronized (scripts) {
                for (JsonObject x : scripts)
                    if (c.account.serviceAccountId.equals(Json.str(x, "ServiceAccountId")) && Json.str(x, "Objective") != null) out.add(Json.str(x, "Objective"));
            }
            return Json.arr(out);
        });

        s.on("POST", "/eastus/hightower/user-contact-management/lineup-cesf-events/update-by-contact", c -> {
            c.account.list("followUps").removeIf(x -> c.q("contactId").equals(Json.str(x, "contactId")));
            JsonObject event = c.obj();
            event.addProperty("contactId", c.q("contactId"));
            event.addProperty("eventId", IDS.incrementAndGet());
            c.account.list("followUps").add(event);
            return null;
        });
        s.on("POST", "/eastus/hightower/user-contact-management/lineup-cesf-events/get-event-ids-by-contact", c -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject x : c.account.list("followUps"))
                if (c.q("contactId").equals(Json.str(x, "contactId"))) ids.add(x.get("eventId").getAsInt());
            return Json.arr(ids);
        });
        s.on("POST", "/api/line-up/activate-contact-cesf", c -> {
            if (ContactRoutes.find(c.account, c.q("contactId")) == null) return BackendStub.error(404, "No such contact");
            c.account.list("followUps").add(Json.obj("contactId", c.q("contactId"), "eventId", IDS.incrementAndGet(), "active", true));
            return null;
        });
        s.on("POST", "/eastus/hightower/user-contact-management/confirm-outgoing-message/custom", c -> {
            c.account.list("sentMessages").add(c.obj());
            return null;
        });
        s.on("POST", "/upline/v1/customer/email-campaign-folders/{templateId}/copy-from-template", this::copyEmailTemplate);
        s.on("GET", "/azure/roy-reporting/weekly-report", this::weeklyReport);
        s.on("POST", "/eastus/data-collection/external-data", c -> addAll(c.account.list("externalData"), c.body));
        s.on("POST", "/eastus/data-collection/generic-data/bulk", c -> addAll(c.account.list("postStatistics"), c.body));
    }

    /**
     * Copies an e-mail template that a team's board (or a content shared with the user) offers, by its
     * TemplateId, into the user's own e-mail campaign folders; the reply names the new folder.
     */
    private Object copyEmailTemplate(Call c) {
        String templateId = c.path.get("templateId");
        JsonObject template = null;
        for (JsonObject sec : s.shared.getOrDefault("sections", List.of()))
            if (sec.has("Contents") && sec.get("Contents").isJsonArray())
                for (JsonElement e : sec.getAsJsonArray("Contents"))
                    if (e.isJsonObject() && templateId.equals(Json.str(e.getAsJsonObject(), "TemplateId"))) template = e.getAsJsonObject();
        for (JsonObject shared : c.account.list("sharedContents"))
            if (templateId.equals(Json.str(shared, "TemplateId"))) template = shared;
        if (template == null) return BackendStub.error(404, "No such e-mail template");
        String title = Json.str(template, "Title") != null ? Json.str(template, "Title") : Json.str(template, "Name");
        JsonObject folder = Json.obj("id", UUID.randomUUID().toString(), "templateId", templateId, "name", title,
                "template", template.deepCopy(), "createdOn", BackendStub.now());
        c.account.list("emailCampaignFolders").add(folder);
        return Json.obj("status", 200, "data", Json.obj("content", Json.str(folder, "id"),
                "message", "Copied \"" + title + "\" to your e-mail campaigns"), "error", null);
    }

    /**
     * The weekly report over the user's own activity: contacts added (subject "Contact") and posts made
     * (image and content posts, subject "SocialPost"), counted for the last periodDays days, the same
     * span before it and all time; the total ("TotalPoints") adds both, also per day of the last span
     * (dailyTotals); a subject's performers are its lead sources and its most shared posts. The e-mail
     * campaigns the stand-in keeps carry no dates, so includeEmails adds nothing.
     */
    private Object weeklyReport(Call c) {
        int days = Math.max(1, c.qInt("periodDays", 7));
        java.time.LocalDate today = java.time.LocalDate.now(), start = today.minusDays(days - 1);
        List<java.time.LocalDate> contacts = new ArrayList<>(), posts = new ArrayList<>();
        Map<String, Integer> sources = new java.util.TreeMap<>();
        for (JsonObject contact : c.account.list("contacts")) {
            java.time.LocalDate d = day(Json.str(ContactRoutes.basic(contact), "CreatedOn"));
            if (d == null) continue;
            contacts.add(d);
            if (!d.isBefore(start)) {
                String source = Json.str(ContactRoutes.basic(contact), "ContactSource");
                sources.merge(source == null || source.isEmpty() ? "Manual" : source, 1, Integer::sum);
            }
        }
        List<JsonObject> shared = new ArrayList<>();
        for (String kind : new String[]{"socialMediaMarketing/socialMediaMessages", "ContentMarketing/contentMarketingPosts"})
            for (JsonObject post : c.account.list(kind)) {
                java.time.LocalDate d = day(Json.str(post, "createdOn"));
                if (d != null) posts.add(d);
                if (post.has("shares") && post.get("shares").getAsInt() > 0) shared.add(post);
            }
        shared.sort(java.util.Comparator.comparing((JsonObject p) -> p.get("shares").getAsInt()).reversed());
        List<JsonObject> sourcePerformers = new ArrayList<>(), postPerformers = new ArrayList<>();
        sources.forEach((k, v) -> sourcePerformers.add(Json.obj("title", k, "value", v)));
        for (JsonObject post : shared.subList(0, Math.min(3, shared.size())))
            postPerformers.add(Json.obj("title", Json.str(post, "title") != null ? Json.str(post, "title")
                    : String.valueOf(Json.str(post, "description")), "value", post.get("shares")));
        List<java.time.LocalDate> all = new ArrayList<>(contacts);
        all.addAll(posts);
        List<Float> daily = new ArrayList<>();
        for (java.time.LocalDate d = start; !d.isAfter(today); d = d.plusDays(1)) {
            java.time.LocalDate day = d;
            daily.add((float) all.stream().filter(day::equals).count());
        }
        return Json.obj("weeklyTotal", metric("TotalPoints", all, start, days),
                "dailyTotals", Json.obj("startDay", start.toString(), "values", daily),
                "subjectReports", List.of(
                        Json.obj("subjectId", "Contact", "periodMetrics", List.of(metric("Creation", contacts, start, days)),
                                "periodPerformers", sourcePerformers),
                        Json.obj("subjectId", "SocialPost", "periodMetrics", List.of(metric("Creation", posts, start, days)),
                                "periodPerformers", postPerformers)));
    }

    /** Counts of dated events: all time, in the last span (from start) and in the span before it. */
    private static JsonObject metric(String id, List<java.time.LocalDate> dates, java.time.LocalDate start, int days) {
        java.time.LocalDate preStart = start.minusDays(days);
        long last = dates.stream().filter(d -> !d.isBefore(start)).count();
        long pre = dates.stream().filter(d -> !d.isBefore(preStart) && d.isBefore(start)).count();
        return Json.obj("metricId", id, "periodsTotalValue", dates.size(), "preLastPeriodValue", pre, "lastPeriodValue", last);
    }

    private static java.time.LocalDate day(String dateTime) {
        try {
            return dateTime == null ? null : LocalDateTime.parse(dateTime).toLocalDate();
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    private static Object addAll(List<JsonObject> to, JsonElement body) {
        if (body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) if (e.isJsonObject()) to.add(e.getAsJsonObject());
        return null;
    }

    /**
     * An upload URL for one blob; the SAS token is what the PUT must carry. The URL is of the
     * storage emulator's form http://host/account/container/blob, the blob name one path segment.
     */
    private JsonObject uploadUrl(String folder, String fileName) {
        String name = folder + "-" + (fileName == null || fileName.isEmpty() ? UUID.randomUUID().toString() : fileName);
        String key = "uploads/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        String sig = UUID.randomUUID().toString().replace("-", "");
        sas.put(key, sig);
        return Json.obj("resourceUrl", base(s) + "/blob/" + key, "sasToken", "sv=2021-08-06&sr=b&sp=cw&sig=" + sig);
    }

    private static String base(BackendStub s) {
        return "http://127.0.0.1:" + s.port();
    }

    /** Stores bytes (e.g. an avatar sent as base64) and gives the URL they are served at. */
    static String saveFile(BackendStub s, byte[] data, String extension) {
        String key = "files/" + UUID.randomUUID() + "." + extension;
        s.files.put(key, data);
        return base(s) + "/blob/" + key;
    }

    /**
     * Stand-in for the image generators and stock-photo searches that can't be had: draws a picture
     * of the given size showing the prompt, stores it and gives its URL.
     */
    static String renderImage(BackendStub s, String prompt, int w, int h) throws java.io.IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x40000000 | (String.valueOf(prompt).hashCode() & 0x7f7f7f) + 0x404040));
        g.fillRect(0, 0, w, h);
        g.setColor(java.awt.Color.WHITE);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, Math.max(12, w / 20)));
        g.drawString(String.valueOf(prompt), w / 20, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return saveFile(s, out.toByteArray(), "png");
    }

    /** Scales a stored image to the asked size and stores the result; the reply is its URL as plain text. */
    private Object thumbnail(Call c) throws Exception {
        String url = c.q("contentUrl"), prefix = base(s) + "/blob/";
        byte[] data = url != null && url.startsWith(prefix) ? s.files.get(url.substring(prefix.length())) : null;
        BufferedImage image = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) return BackendStub.error(400, "Not a stored image: " + url);
        int w = c.qInt("width", 200), h = c.qInt("height", 200);
        BufferedImage thumb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        thumb.getGraphics().drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String ext = c.q("extension") == null ? "jpg" : c.q("extension").replace(".", "");
        ImageIO.write(thumb, ext.equalsIgnoreCase("png") ? "png" : "jpg", out);
        return saveFile(s, out.toByteArray(), ext);
    }

    private JsonObject script(String id) {
        synchronized (scripts) {
            for (JsonObject x : scripts) if (id.equals(Json.str(x, "Id"))) return x;
        }
        return null;
    }

    /** Creates a script, or updates one of the user's own when the body names its Id. */
    private Object saveScript(Account a, JsonObject body) {
        JsonObject old = body.has("Id") && !body.get("Id").isJsonNull() ? script(Json.str(body, "Id")) : null;
        if (old != null && !a.serviceAccountId.equals(Json.str(old, "ServiceAccountId")))
            return BackendStub.error(403, "Not your message");
        JsonObject script = old != null ? old : Json.obj("Id", IDS.incrementAndGet(), "CreatedOn", BackendStub.now());
        for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("Id")) script.add(e.getKey(), e.getValue());
        script.addProperty("ServiceAccountId", a.serviceAccountId);
        script.addProperty("UpdatedOn", BackendStub.now());
        if (old == null) synchronized (scripts) {
            scripts.add(script);
        }
        return script;
    }

    /** The organization's message library, the same handful for every organization from its first use. */
    private List<JsonObject> library(Account a) {
        return libraries.computeIfAbsent(a.organizationId, org -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] m : LIBRARY)
                out.add(Json.obj("Id", IDS.incrementAndGet(), "OrganizationId", org, "Objective", m[0], "Title", m[1], "Text", m[2],
                        "Subject", "", "Tags", List.of(), "Language", "en", "CreatedOn", BackendStub.now(), "UpdatedOn", BackendStub.now()));
            return out;
        });
    }

    /**
     * Library search: without serviceAccountId the organization's library, with it only that user's
     * scripts (my messages); filters by Objective, Language, IsFavourite (the caller's favourites, when
     * asked for) and by exact title (the new-title check).
     */
    private Object searchScripts(Call c) {
        JsonObject q = c.obj();
        String owner = c.q("serviceAccountId");
        List<JsonObject> all = new ArrayList<>();
        if (owner == null) all.addAll(library(c.account));
        else synchronized (scripts) {
            for (JsonObject x : scripts) if (owner.equals(Json.str(x, "ServiceAccountId"))) all.add(x);
        }
        boolean favourites = "true".equals(Json.str(q, "IsFavourite"));
        JsonArray out = new JsonArray();
        for (JsonObject x : all) {
            JsonObject item = x.deepCopy();
            item.addProperty("IsFavourite", c.account.list("favouriteScripts").stream().anyMatch(f -> Json.str(x, "Id").equals(Json.str(f, "Id"))));
            if (!matches(q, x, "Objective") || !matches(q, x, "Language") || favourites && !item.get("IsFavourite").getAsBoolean()) continue;
            if (Json.str(q, "Title") != null && !Json.str(q, "Title").equalsIgnoreCase(Json.str(x, "Title"))) continue;
            out.add(item);
        }
        return out;
    }

    private static boolean matches(JsonObject q, JsonObject x, String key) {
        String want = Json.str(q, key);
        return want == null || want.isEmpty() || want.equalsIgnoreCase(Json.str(x, key));
    }
}
