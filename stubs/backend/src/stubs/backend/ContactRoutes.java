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
 * Part of the backend stand-in (see BackendStub): the user's contacts (EastusContact documents, each
 * note with its own id), their search, contact lists, bulk import, leads from an image, prospect searches and the
 * credit-counted enhancement / personality analysis with the DISC profiles it refers to, each contact's
 * activity (engagement stats), the older (upline) contact list with its sort/search, and autocomplete of
 * prospect search fields.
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
            info.addProperty("UpdatedOn", BackendStub.now());
            info.addProperty("AccountId", accountNo(c.account));
            noteIds(info);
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
        s.on("GET", "/api/upline/contacts/{pageNumber}/{pageSize}", c -> uplineContacts(c, null));
        s.on("GET", "/api/upline/contacts/search/{pageNumber}/{pageSize}", c -> uplineContacts(c, c.q("search")));
        s.on("POST", "/eastus/lead-tracking/user/search-criteria/autocomplete-field-value", this::autocomplete);
        s.on("GET", "/upline/primary/networking/personality-analysis-profiles", this::personalityProfile);
        s.on("POST", "/upline/primary/networking/contact-enhancement", c -> spendCredit(c, "networking_contact_enhancement"));
        s.on("POST", "/upline/primary/networking/personality-analysis", c -> spendCredit(c, "networking_personality_analysis"));
    }

    /**
     * One page (from 1) of the user's contacts in the older (upline) form, in the given order ("FirstName",
     * "CreatedOn", each with an optional " desc"), narrowed by a search string (name, e-mail, phone), lead
     * status, creation dates (after/before), contact list ids and source (landing page) ids, the last two
     * comma-separated.
     */
    private Object uplineContacts(Call c, String search) {
        List<JsonObject> out = new ArrayList<>();
        String status = c.q("status"), before = c.q("before"), after = c.q("after");
        List<String> listIds = ids(c.q("listIDs")), sourceIds = ids(c.q("sourceIDs"));
        for (JsonObject contact : c.account.list("contacts")) {
            JsonObject info = basic(contact);
            if (search != null && !search.isEmpty() && !(Json.str(info, "FirstName") + " " + Json.str(info, "LastName") + " "
                    + Json.str(info, "Email") + " " + Json.str(info, "Phone")).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)))
                continue;
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(Json.str(info, "LeadStatus"))) continue;
            String created = String.valueOf(Json.str(info, "CreatedOn"));
            if (after != null && !after.isEmpty() && created.compareTo(after) < 0) continue;
            if (before != null && !before.isEmpty() && created.compareTo(before) > 0) continue;
            if (!listIds.isEmpty() && listIds.stream().noneMatch(id -> String.valueOf(info.get("ContactLists")).contains(id))) continue;
            if (!sourceIds.isEmpty() && sourceIds.stream().noneMatch(id -> String.valueOf(info.get("LandingPageIds")).contains(id))) continue;
            out.add(contact);
        }
        sort(out, c.q("order"), true, ContactRoutes::basic);
        int page = Math.max(1, Integer.parseInt(c.path.get("pageNumber"))), size = Math.max(1, Integer.parseInt(c.path.get("pageSize")));
        int from = Math.min(out.size(), (page - 1) * size), to = Math.min(out.size(), from + size);
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject contact : out.subList(from, to)) data.add(upline(contact));
        return Json.obj("data", data, "paging", Json.obj("pageNo", page, "pageSize", size,
                "pageCount", (out.size() + size - 1) / size, "totalRecordCount", out.size()));
    }

    private static List<String> ids(String commaSeparated) {
        List<String> out = new ArrayList<>();
        if (commaSeparated != null) for (String id : commaSeparated.split(",")) if (!id.isBlank()) out.add(id.trim());
        return out;
    }

    /** A stored contact in the older upline form (Contact: contactID, publicProfile, lists, notes, ...). */
    static JsonObject upline(JsonObject contact) {
        JsonObject info = basic(contact);
        String first = Json.str(info, "FirstName"), last = Json.str(info, "LastName");
        List<JsonObject> elements = new ArrayList<>();
        for (String[] type : new String[][]{{"Phone", "Phone"}, {"Email", "Email"}, {"Website", "URL"}, {"Facebook", "Facebook"},
                {"Twitter", "Twitter"}, {"LinkedIn", "LinkedIn"}, {"Instagram", "Instagram"}})
            if (Json.str(info, type[0]) != null && !Json.str(info, type[0]).isEmpty())
                elements.add(Json.obj("type", type[1], "value", Json.str(info, type[0])));
        List<JsonObject> lists = new ArrayList<>(), notes = new ArrayList<>(), fields = new ArrayList<>();
        if (info.get("ContactLists") != null && info.get("ContactLists").isJsonArray())
            for (JsonElement e : info.getAsJsonArray("ContactLists"))
                lists.add(Json.obj("contactListID", Json.str(e.getAsJsonObject(), "ContactListId"),
                        "displayName", Json.str(e.getAsJsonObject(), "Name"), "isSelected", true));
        if (info.get("Notes") != null && info.get("Notes").isJsonArray())
            for (JsonElement e : info.getAsJsonArray("Notes"))
                notes.add(Json.obj("contactNoteID", Json.str(e.getAsJsonObject(), "Id"),
                        "content", Json.str(e.getAsJsonObject(), "Content"), "createdOn", Json.str(e.getAsJsonObject(), "CreatedOn")));
        if (contact.get("CustomFields") != null && contact.get("CustomFields").isJsonArray())
            for (JsonElement e : contact.getAsJsonArray("CustomFields"))
                fields.add(Json.obj("fieldName", Json.str(e.getAsJsonObject(), "FieldName"),
                        "fieldValue", Json.str(e.getAsJsonObject(), "FieldValue"),
                        "contactCustomFieldType", Json.str(e.getAsJsonObject(), "FieldType")));
        JsonObject out = Json.obj("contactID", Json.str(contact, "Id"), "createdOn", Json.str(info, "CreatedOn"),
                "publicProfile", Json.obj("personDisplayName", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim(),
                        "firstName", first, "lastName", last, "pictureURL", Json.str(info, "PictureUrl"), "elements", elements),
                "lists", lists, "notes", notes, "customFields", fields, "contactSource", Json.str(info, "ContactSource"),
                "isEnriched", contact.has("EnrichmentAndLeadSearchData") && contact.get("EnrichmentAndLeadSearchData").isJsonObject()
                        && contact.getAsJsonObject("EnrichmentAndLeadSearchData").has("Data"));
        String status = Json.str(info, "LeadStatus");
        if (status != null && !status.isEmpty())
            out.add("labels", Json.arr(List.of(Json.obj("id", status, "displayName", status, "isStateTag", true))));
        JsonElement assessment = contact.get("PersonalityAssessment");
        if (assessment != null && assessment.isJsonObject())
            out.add("contactPersonalityAssessment", Json.obj("code", Json.str(assessment.getAsJsonObject(), "Code"),
                    "strength", assessment.getAsJsonObject().get("Strength"), "status", Json.str(assessment.getAsJsonObject(), "Status")));
        return out;
    }

    /**
     * Values for one field of the prospect search (BusinessField: "Company", "JobTitle", ...) that
     * contain the typed text: those the users have put in their saved search criteria, most used first
     * (RecordCount = how many criteria hold it), at most Limit of them. The people-data provider the
     * request names (ProviderName) can't be had here.
     */
    private Object autocomplete(Call c) {
        JsonObject q = c.obj();
        String field = Json.str(q, "BusinessField"), text = String.valueOf(Json.str(q, "Text")).toLowerCase(Locale.ROOT);
        int limit = q.has("Limit") && !q.get("Limit").isJsonNull() ? q.get("Limit").getAsInt() : 10;
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (Account a : s.accounts.values())
            for (JsonObject criteria : a.list("searchCriteria")) {
                if (!criteria.has("Fields") || !criteria.get("Fields").isJsonArray()) continue;
                for (JsonElement f : criteria.getAsJsonArray("Fields")) {
                    if (!f.isJsonObject() || field == null || !field.equals(Json.str(f.getAsJsonObject(), "Name"))) continue;
                    java.util.Set<String> values = new java.util.LinkedHashSet<>();
                    for (String key : new String[]{"CustomValues", "KnownValues"}) {
                        JsonElement v = f.getAsJsonObject().get(key);
                        if (v != null && v.isJsonArray()) for (JsonElement e : v.getAsJsonArray())
                            if (e.isJsonPrimitive() && e.getAsString().toLowerCase(Locale.ROOT).contains(text)) values.add(e.getAsString());
                    }
                    for (String v : values) counts.merge(v, 1, Integer::sum);
                }
            }
        List<JsonObject> out = new ArrayList<>();
        counts.entrySet().stream().sorted(java.util.Map.Entry.<String, Integer>comparingByValue().reversed()).limit(Math.max(0, limit))
                .forEach(e -> out.add(Json.obj("Value", e.getKey(), "RecordCount", e.getValue())));
        return Json.obj("FieldValues", out);
    }

    /** What each DISC letter stands for, for the profile texts. */
    private static final java.util.Map<Character, String> DISC = java.util.Map.of('D', "dominance", 'I', "influence",
            'S', "steadiness", 'C', "conscientiousness");
    /** The parts of a profile (Characteristics) and the texts each holds, as PersonalityInfo names them. */
    private static final String[][] PROFILE_PARTS = {
            {"workingTogether", "bulletPoints"}, {"discussingMoney", "bulletPoints"}, {"emailing", "description", "bulletPoints"},
            {"meeting", "description", "bulletPoints"}, {"givingPitch", "bulletPoints", "thisHappensBecause", "tryThis"},
            {"creatingUrgency", "bulletPoints"}, {"energizers", "bulletPoints"}, {"buildingRapport", "bulletPoints", "thisHappensBecause", "tryThis"},
            {"stressors", "description", "bulletPoints"}, {"problemApproach", "bulletPoints", "thisHappensBecause", "tryThis"},
            {"presentations", "bulletPoints", "thisHappensBecause", "tryThis"}, {"handlingCompetition", "bulletPoints", "thisHappensBecause", "tryThis"},
            {"supportingChampion", "beforeMeeting", "duringMeeting"}, {"urgencyAndPace", "bulletPoints", "thisHappensBecause", "tryThis"},
            {"painPoints", "bulletPoints", "thisHappensBecause", "tryThis"}, {"bookingMeeting", "bulletPoints", "thisHappensBecause", "tryThis"},
            {"speaking", "bulletPoints"}, {"behaviour", "description", "bulletPoints"}};

    /**
     * The profile of a DISC type (e.g. "Di") at an intensity, made once and then kept. Its
     * characteristics hold localization keys, "personality.<type>_<from>_<to>_<char codes>.<part>"
     * (the form PreviewContactModel looks them up by); the texts, built from the type's letters as a
     * stand-in for the analysis service's profile library, go into the localized items (in English)
     * that core-features/localization/localized-items serves.
     */
    private Object personalityProfile(Call c) {
        String type = c.q("discType");
        if (type == null || type.isEmpty()) return BackendStub.error(400, "No discType");
        int intensity = c.q("discIntensity") == null || c.q("discIntensity").isEmpty() ? 1 : Integer.parseInt(c.q("discIntensity"));
        List<JsonObject> profiles = s.shared.computeIfAbsent("personalityProfiles", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        synchronized (profiles) {
            for (JsonObject p : profiles)
                if (type.equals(Json.str(p, "discType")) && p.getAsJsonObject("discIntensity").get("from").getAsInt() <= intensity
                        && p.getAsJsonObject("discIntensity").get("to").getAsInt() >= intensity) return p;
            StringBuilder pattern = new StringBuilder("personality.").append(type).append('_').append(intensity).append('_').append(intensity);
            StringBuilder traits = new StringBuilder();
            for (char ch : type.toCharArray()) {
                pattern.append('_').append((int) ch);
                String trait = DISC.get(Character.toUpperCase(ch));
                if (trait != null) traits.append(traits.length() == 0 ? "" : Character.isUpperCase(ch) ? " and " : " with some ")
                        .append(Character.isUpperCase(ch) ? trait : trait.toLowerCase(Locale.ROOT));
            }
            String who = "a " + type + " personality (" + (traits.length() == 0 ? type : traits) + ", intensity " + intensity + ")";
            List<JsonObject> texts = new ArrayList<>();
            JsonObject characteristics = Json.obj("threeWords", localized(texts, pattern + ".threeWords",
                    type.chars().mapToObj(ch -> DISC.getOrDefault(Character.toUpperCase((char) ch), String.valueOf((char) ch)))
                            .collect(java.util.stream.Collectors.joining(", "))),
                    "brief", localized(texts, pattern + ".brief", "In brief: " + who + "."));
            for (String[] part : PROFILE_PARTS) {
                JsonObject o = new JsonObject();
                for (int i = 1; i < part.length; i++)
                    o.addProperty(part[i], localized(texts, pattern + "." + part[0] + "." + part[i],
                            words(part[0]) + ", " + words(part[i]).toLowerCase(Locale.ROOT) + ": with " + who + "."));
                characteristics.add(part[0], o);
            }
            String now = BackendStub.now();
            JsonObject profile = Json.obj("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24), "discType", type,
                    "discIntensity", Json.obj("from", intensity, "to", intensity), "characteristics", characteristics,
                    "createdAt", now, "updatedAt", now, "__v", 0);
            s.shared.computeIfAbsent("localizedItems", k -> new java.util.concurrent.CopyOnWriteArrayList<>()).addAll(texts);
            profiles.add(profile);
            return profile;
        }
    }

    /** "bookingMeeting" as "Booking meeting". */
    private static String words(String camel) {
        String w = camel.replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase(Locale.ROOT);
        return Character.toUpperCase(w.charAt(0)) + w.substring(1);
    }

    /** Adds an English localized item (group "ui-console") and gives its key. */
    private static String localized(List<JsonObject> to, String key, String value) {
        String now = BackendStub.now();
        to.add(Json.obj("LocalizedItemId", BackendStub.NEXT_ID.incrementAndGet(), "Key", key, "GroupKey", "ui-console",
                "TypeKey", "text", "Lang", "en", "Value", value, "CreatedOn", now, "UpdatedOn", now, "Org", null));
        return key;
    }

    /**
     * Enhancement and analysis are paid per use: without a credit left the call is refused. Each works
     * on a stored contact (contactId): the enhancement records an enrichment of the contact (its Data
     * from what the contact holds, as the people-data provider can't be had); the analysis gives it a
     * DISC personality assessment (a stand-in for the analysis service: type and intensity derived from
     * the contact's name and LinkedIn), unless it has one and refreshAnalysis is not set.
     */
    private Object spendCredit(Call c, String product) {
        Account a = c.account;
        JsonObject contact = find(a, String.valueOf(Json.str(c.obj(), "contactId")));
        if (contact == null) return BackendStub.error(404, "No such contact");
        boolean analysis = product.equals("networking_personality_analysis");
        JsonElement old = contact.get("PersonalityAssessment");
        if (analysis && old != null && old.isJsonObject() && "Success".equals(Json.str(old.getAsJsonObject(), "Status"))
                && !(c.obj().has("refreshAnalysis") && c.obj().get("refreshAnalysis").getAsBoolean()))
            return Json.obj("personalityAnalysis", assessment(old.getAsJsonObject()));
        float used = a.used.getOrDefault(product, 0f);
        if (used >= a.credits.getOrDefault(product, 0f)) return BackendStub.error(402, "No credits left for " + product);
        a.used.put(product, used + 1);
        JsonObject info = basic(contact);
        String now = BackendStub.now();
        JsonObject result;
        if (analysis) {
            String seed = Json.str(info, "FirstName") + " " + Json.str(info, "LastName") + " " + Json.str(info, "LinkedIn");
            int h = seed.hashCode() & 0x7fffffff;
            String letters = "DISC", code = String.valueOf(letters.charAt(h % 4));
            if ((h / 4) % 3 != 0) code += Character.toLowerCase(letters.charAt((h % 4 + 1 + (h / 12) % 3) % 4));
            JsonObject assessment = Json.obj("Status", "Success", "Code", code, "Strength", 1 + (h / 36) % 3);
            contact.add("PersonalityAssessment", assessment);
            result = Json.obj("personalityAnalysis", assessment(assessment));
        } else {
            JsonObject data = new JsonObject();
            for (String[] k : new String[][]{{"FirstName", "FirstName"}, {"LastName", "LastName"}, {"Email", "Email"}, {"Phone", "Phone"},
                    {"PictureUrl", "ProfileImage"}, {"Twitter", "Twitter"}, {"Facebook", "Facebook"}, {"LinkedIn", "LinkedIn"}})
                if (Json.str(info, k[0]) != null && !Json.str(info, k[0]).isEmpty())
                    data.add(k[1], List.of("Twitter", "Facebook", "LinkedIn").contains(k[0])
                            ? Json.arr(List.of(Json.str(info, k[0]))) : Json.of(Json.str(info, k[0])));
            int resultId = BackendStub.NEXT_ID.incrementAndGet();
            contact.add("EnrichmentAndLeadSearchData", Json.obj("Data", data,
                    "EnrichmentResults", List.of(Json.obj("PersonEnrichmentResultId", resultId, "UpdatedOn", now))));
            info.addProperty("UpdatedOn", now);
            result = Json.obj("_id", String.valueOf(resultId), "status", "Success", "username", Json.str(c.obj(), "username"),
                    "targetData", Json.obj("contactId", Json.str(contact, "Id"), "linkedIn", Json.str(info, "LinkedIn")),
                    "createdAt", now, "updatedAt", now);
        }
        a.list(product).add(result);
        return result;
    }

    private static JsonObject assessment(JsonObject stored) {
        return Json.obj("code", stored.get("Code"), "strength", stored.get("Strength"), "status", stored.get("Status"));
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
        sort(out, c.q("orderBy"), !"false".equals(c.q("isAscending")), x -> x);
        return Json.arr(page(out, c));
    }

    /**
     * Sorts by the field an order string names ("FirstName", "CreatedOn", ...); a " desc" or " asc"
     * after the name (as the app's order strings have) turns the given direction to that one.
     */
    static void sort(List<JsonObject> items, String order, boolean ascending, java.util.function.Function<JsonObject, JsonObject> fields) {
        String[] words = (order == null || order.isBlank() ? "CreatedOn" : order.trim()).split("\\s+");
        if (words.length > 1) ascending = !words[words.length - 1].equalsIgnoreCase("desc");
        String field = words[0];
        Comparator<JsonObject> cmp = Comparator.comparing(x -> String.valueOf(Json.str(fields.apply(x), field)).toLowerCase(Locale.ROOT));
        items.sort(ascending ? cmp : cmp.reversed());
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
        info.addProperty("CreatedOn", BackendStub.now());
        info.addProperty("UpdatedOn", BackendStub.now());
        if (!info.has("ContactLists")) info.add("ContactLists", new JsonArray());
        noteIds(info);
        a.list("contacts").add(contact);
        return contact;
    }

    /** Each stored note gets its own id: a new note comes with none (Id ""). */
    private static void noteIds(JsonObject info) {
        if (info.get("Notes") != null && info.get("Notes").isJsonArray())
            for (JsonElement e : info.getAsJsonArray("Notes"))
                if (e.isJsonObject() && (Json.str(e.getAsJsonObject(), "Id") == null || Json.str(e.getAsJsonObject(), "Id").isEmpty()))
                    e.getAsJsonObject().addProperty("Id", UUID.randomUUID().toString());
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
            return Json.obj("ContactListId", Json.str(l, "ContactListId"), "Name", name, "AddedOn", BackendStub.now());
        JsonObject l = Json.obj("ContactListId", UUID.randomUUID().toString(), "Name", name, "AccountId", accountNo(a),
                "CreatedOn", BackendStub.now());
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
