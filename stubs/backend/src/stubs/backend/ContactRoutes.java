package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): the user's contacts (EastusContact documents),
 * their search, contact lists, bulk import, leads from an image, prospect searches and the
 * credit-counted enhancement / personality analysis, and each contact's activity (engagement stats).
 */
final class ContactRoutes {
    private static final String PROSPECTS = "networking_prospect_search";
    private final BackendStub s;

    ContactRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.on("POST", "/eastus/contacts/user/contact-view/search", this::search);
        s.on("GET", "/eastus/contacts/user-contact/statistics", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String ids : c.query.getOrDefault("contactIds", List.of()))
                for (String id : ids.split(","))
                    if (find(c.account, id.trim()) != null)
                        out.add(Json.obj("ContactId", id.trim(), "Statistics",
                                Json.obj("SharedContentLink", Json.obj("ClickCount", clicks(c.account, id.trim())))));
            return Json.arr(page(out, c));
        });
        s.on("GET", "/eastus/contacts/user-contact/{contactID}", c -> {
            JsonObject contact = find(c.account, c.path.get("contactID"));
            return contact == null ? BackendStub.error(404, "No such contact") : contact;
        });
        s.on("POST", "/eastus/contacts/user-contact", c -> create(c.account, c.obj()));
        s.on("PUT", "/eastus/contacts/user-contact/{contactID}", c -> {
            JsonObject old = find(c.account, c.path.get("contactID"));
            if (old == null) return BackendStub.error(404, "No such contact");
            JsonObject contact = c.obj();
            contact.addProperty("Id", c.path.get("contactID"));
            JsonObject info = basic(contact);
            info.add("CreatedOn", basic(old).get("CreatedOn"));
            info.addProperty("UpdatedOn", LocalDateTime.now().toString());
            info.addProperty("AccountId", accountNo(c.account));
            c.account.list("contacts").replaceAll(x -> x == old ? contact : x);
            return contact;
        });
        s.on("DELETE", "/eastus/contacts/user-contact/{contactID}", c ->
                c.account.list("contacts").removeIf(x -> c.path.get("contactID").equals(Json.str(x, "Id")))
                        ? null : BackendStub.error(404, "No such contact"));
        s.on("GET", "/eastus/core-features/accounts/{accountID}/contact-lists", c -> {
            String name = c.q("name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject list : lists(c.account))
                if (name == null || Json.str(list, "Name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    out.add(list);
            return Json.arr(page(out, c));
        });
        s.on("POST", "/eastus/core-features/accounts/{accountID}/contacts/bulk", c -> {
            JsonObject body = c.obj();
            String listName = Json.str(body, "ContactListName");
            List<String> created = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("Contacts")) {
                JsonObject info = e.getAsJsonObject().deepCopy();
                if (listName != null && !listName.isEmpty())
                    info.add("ContactLists", Json.arr(List.of(listFor(c.account, listName))));
                created.add(Json.str(create(c.account, Json.obj("BasicInfo", info)), "Id"));
            }
            return Json.obj("ContactIdsCreated", created, "ContactIdsMerged", List.of(), "ContactIdsFailed", List.of());
        });
        s.on("POST", "/eastus/contacts/user-contact/create-from-image", c ->
                Json.obj("Id", Json.str(fromImage(c.account, c.obj()), "Id")));

        s.on("GET", "/eastus/lead-tracking/user/lead/search-statistic-per-service-period", c -> {
            int total = (int) (float) c.account.credits.getOrDefault(PROSPECTS, 0f);
            int executed = c.account.list("prospectSearches").size();
            return Json.arr(List.of(Json.obj("ServicePeriodId", 1, "IsActive", true, "TotalLeadSearches", total,
                    "ExecutedLeadSearches", executed, "AvailableLeadSearches", Math.max(0, total - executed))));
        });
        s.on("POST", "/eastus/lead-tracking/user/lead-v2/search-and-create-contact", c -> {
            int total = (int) (float) c.account.credits.getOrDefault(PROSPECTS, 0f);
            if (c.account.list("prospectSearches").size() >= total) return BackendStub.error(403, "No prospect searches left");
            JsonObject criteria = c.account.list("searchCriteria").isEmpty() ? new JsonObject() : c.account.list("searchCriteria").get(0);
            c.account.list("prospectSearches").add(criteria);
            int n = c.account.list("prospectSearches").size();
            return create(c.account, Json.obj("BasicInfo", Json.obj("FirstName", "Prospect", "LastName", String.valueOf(n),
                    "ContactSource", "LeadSearch", "LeadStatus", "New"), "EnrichmentAndLeadSearchData", criteria));
        });
        s.on("GET", "/eastus/lead-tracking/user/search-criteria/get-active", c ->
                c.account.list("searchCriteria").isEmpty() ? new JsonObject() : c.account.list("searchCriteria").get(0));
        s.on("POST", "/eastus/lead-tracking/user/search-criteria/create-active", c -> {
            c.account.list("searchCriteria").clear();
            c.account.list("searchCriteria").add(c.obj());
            return null;
        });
        s.on("GET", "/eastus/lead-tracking/user/search-criteria/is-search-enabled", c ->
                Json.obj("IsEnabled", c.account.credits.getOrDefault(PROSPECTS, 0f) > c.account.list("prospectSearches").size()));

        s.on("GET", "/api/upline/contacts/{contactId}/engagement-stats/{pageNumber}/{pageSize}", c -> {
            JsonObject contact = find(c.account, c.path.get("contactId"));
            if (contact == null) return BackendStub.error(404, "No such contact");
            List<JsonObject> all = activity(c.account, contact);
            int page = Math.max(1, Integer.parseInt(c.path.get("pageNumber"))), size = Math.max(1, Integer.parseInt(c.path.get("pageSize")));
            int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
            return Json.obj("data", all.subList(from, to), "paging", Json.obj("pageNo", page, "pageSize", size,
                    "pageCount", (all.size() + size - 1) / size, "totalRecordCount", all.size()));
        });
        s.on("POST", "/upline/primary/networking/contact-enhancement", c -> spendCredit(c, "networking_contact_enhancement"));
        s.on("POST", "/upline/primary/networking/personality-analysis", c -> spendCredit(c, "networking_personality_analysis"));
    }

    /** Enhancement and analysis are paid per use: without a credit left the call is refused. */
    private Object spendCredit(Call c, String product) {
        Account a = c.account;
        float used = a.used.getOrDefault(product, 0f);
        if (used >= a.credits.getOrDefault(product, 0f)) return BackendStub.error(402, "No credits left for " + product);
        a.used.put(product, used + 1);
        JsonObject result = c.obj().deepCopy();
        result.addProperty("status", "InProgress");
        a.list(product).add(result);
        return result;
    }

    private Object search(Call c) {
        JsonObject q = c.obj();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject contact : c.account.list("contacts")) {
            JsonObject info = basic(contact);
            String name = (Json.str(info, "FirstName") + " " + Json.str(info, "LastName") + " " + Json.str(info, "Email"))
                    .toLowerCase(Locale.ROOT);
            if (q.has("NamesOrEmail") && !anyIn(q.getAsJsonArray("NamesOrEmail"), name)) continue;
            if (q.has("ContactLists") && !anyIn(q.getAsJsonArray("ContactLists"), String.valueOf(info.get("ContactLists")))) continue;
            String created = Json.str(info, "CreatedOn");
            if (q.has("CreatedOnMin") && created.compareTo(Json.str(q, "CreatedOnMin")) < 0) continue;
            if (q.has("CreatedOnMax") && created.compareTo(Json.str(q, "CreatedOnMax")) > 0) continue;
            out.add(Json.obj("Id", Json.str(contact, "Id"), "AccountId", info.get("AccountId"),
                    "FirstName", info.get("FirstName"), "LastName", info.get("LastName"), "Email", info.get("Email"),
                    "Phone", info.get("Phone"), "PictureUrl", info.get("PictureUrl"), "CreatedOn", created,
                    "ContactContactLists", info.has("ContactLists") ? info.get("ContactLists") : new JsonArray()));
        }
        String order = c.q("orderBy") == null || c.q("orderBy").isEmpty() ? "CreatedOn" : c.q("orderBy");
        Comparator<JsonObject> cmp = Comparator.comparing(x -> String.valueOf(Json.str(x, order)).toLowerCase(Locale.ROOT));
        out.sort("false".equals(c.q("isAscending")) ? cmp.reversed() : cmp);
        return Json.arr(page(out, c));
    }

    private static boolean anyIn(JsonArray needles, String haystack) {
        for (JsonElement n : needles)
            if (haystack.toLowerCase(Locale.ROOT).contains(n.getAsString().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    static <T> List<T> page(List<T> all, Call c) {
        int skip = Math.min(all.size(), c.qInt("skip", 0));
        return all.subList(skip, Math.min(all.size(), skip + c.qInt("take", all.size())));
    }

    static JsonObject basic(JsonObject contact) {
        if (!contact.has("BasicInfo") || !contact.get("BasicInfo").isJsonObject()) contact.add("BasicInfo", new JsonObject());
        return contact.getAsJsonObject("BasicInfo");
    }

    static int accountNo(Account a) {
        return Integer.parseInt(a.id);
    }

    static JsonObject find(Account a, String id) {
        for (JsonObject x : a.list("contacts")) if (id.equals(Json.str(x, "Id"))) return x;
        return null;
    }

    static JsonObject create(Account a, JsonObject contact) {
        contact.addProperty("Id", UUID.randomUUID().toString());
        JsonObject info = basic(contact);
        info.addProperty("AccountId", accountNo(a));
        info.addProperty("CreatedOn", LocalDateTime.now().toString());
        info.addProperty("UpdatedOn", LocalDateTime.now().toString());
        if (!info.has("ContactLists")) info.add("ContactLists", new JsonArray());
        a.list("contacts").add(contact);
        return contact;
    }

    /** A contact made from an uploaded picture (Social2Lead); the picture becomes its photo. */
    static JsonObject fromImage(Account a, JsonObject request) {
        int n = a.list("contacts").size() + 1;
        return create(a, Json.obj("BasicInfo", Json.obj("FirstName", "Lead", "LastName", String.valueOf(n),
                "PictureUrl", Json.str(request, "ImageUrl"), "ContactSource", "Image", "LeadStatus", Json.str(request, "Status")),
                "CopilotData", Json.obj("Objective", Json.str(request, "Objective"),
                        "NavigatorSessionId", request.get("NavigatorSessionId"))));
    }

    static JsonObject listFor(Account a, String name) {
        for (JsonObject l : lists(a)) if (name.equals(Json.str(l, "Name")))
            return Json.obj("ContactListId", Json.str(l, "ContactListId"), "Name", name, "AddedOn", LocalDateTime.now().toString());
        JsonObject l = Json.obj("ContactListId", UUID.randomUUID().toString(), "Name", name, "AccountId", accountNo(a),
                "CreatedOn", LocalDateTime.now().toString());
        a.list("contactLists").add(l);
        return Json.obj("ContactListId", Json.str(l, "ContactListId"), "Name", name, "AddedOn", Json.str(l, "CreatedOn"));
    }

    /** The user's contact lists: those made by imports plus any named on a contact. */
    static List<JsonObject> lists(Account a) {
        List<JsonObject> out = new ArrayList<>(a.list("contactLists"));
        for (JsonObject contact : a.list("contacts")) {
            JsonElement named = basic(contact).get("ContactLists");
            if (named != null && named.isJsonArray()) for (JsonElement e : named.getAsJsonArray()) {
                String id = Json.str(e.getAsJsonObject(), "ContactListId");
                if (id != null && out.stream().noneMatch(l -> id.equals(Json.str(l, "ContactListId"))))
                    out.add(Json.obj("ContactListId", id, "Name", Json.str(e.getAsJsonObject(), "Name"),
                            "AccountId", accountNo(a), "CreatedOn", Json.str(e.getAsJsonObject(), "AddedOn")));
            }
        }
        return out;
    }

    /**
     * A contact's activity, newest first (pages from 1): when it was added and last changed, and each
     * link shared with it with its clicks. Times as the app reads them (yyyy-MM-dd'T'HH:mm:ss.SSS).
     */
    private static List<JsonObject> activity(Account a, JsonObject contact) {
        JsonObject info = basic(contact);
        String id = Json.str(contact, "Id"), picture = Json.str(info, "PictureUrl");
        String created = Json.str(info, "CreatedOn"), updated = Json.str(info, "UpdatedOn");
        List<JsonObject> out = new ArrayList<>();
        if (created != null) out.add(entry(created, picture, "Added to your contacts"));
        if (updated != null && (created == null || !at(updated).equals(at(created)))) out.add(entry(updated, picture, "Contact details updated"));
        for (JsonObject link : a.list("sharedLinks"))
            if (id.equals(Json.str(link, "contactId")) && Json.str(link, "sharedOn") != null)
                out.add(entry(Json.str(link, "sharedOn"), picture, "Shared " + Json.str(link, "url") + " (opened "
                        + link.get("clicks").getAsInt() + " times)"));
        out.sort(Comparator.comparing((JsonObject x) -> Json.str(x, "createdOn")).reversed());
        return out;
    }

    private static JsonObject entry(String when, String picture, String text) {
        return Json.obj("createdOn", at(when), "pictureURL", picture, "descriptionLine1", text);
    }

    private static String at(String when) {
        return LocalDateTime.parse(when).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    private int clicks(Account a, String contactId) {
        int n = 0;
        for (JsonObject link : a.list("sharedLinks")) if (contactId.equals(Json.str(link, "contactId"))) n += link.get("clicks").getAsInt();
        return n;
    }
}
