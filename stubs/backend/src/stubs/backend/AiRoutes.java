/*
 * Binds the AI routes on the shared BackendStub in five groups (profiles, workflow, assistants,
 * navigator, images), plus the event timeline. What they create is kept in each account's named
 * lists, so topics, sessions, messages, threads, runs, navigator sessions and tracked leads made
 * by one call are found by later ones. Generated text comes from compose(), which builds one
 * sentence from the request and the template variables, except for a bot whose name contains
 * "Compliance", which gets compliance(). Bots are held in this object's map rather than per
 * account. New bots, topics, sessions, messages and runs take their Id from the shared
 * BackendStub.NEXT_ID counter. Tracking a lead writes CopilotData onto the contact that
 * ContactRoutes finds, and deleting the lead removes it.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): the AI services, which can't be had here. Text
 * generation answers with text built from the user's words in the request (its text and template
 * variables, see compose); a bot's runs are listed newest first; image
 * generation and stock-photo search answer with drawn pictures of the prompt. What the app stores
 * (the "Now AI" profile, topics, sessions, bot threads and runs, navigator sessions, tracked leads)
 * is kept per account and returned by later calls. Also the user's business profile, which each
 * account has one of.
 */
final class AiRoutes {
    private final BackendStub s;
    /** Bots of the bot service, by name; a bot exists from the first search for its name. */
    private final Map<String, JsonObject> bots = new ConcurrentHashMap<>();

    AiRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        profiles();
        workflow();
        assistants();
        navigator();
        images();
        s.on("GET", "/eastus/intelli-bots/user/service-account/current", c ->
                Json.obj("Id", Integer.parseInt(c.account.serviceAccountId), "ExternalPrincipalId", c.account.username,
                        "Status", "Active", "CreatedOn", BackendStub.now()));
        s.on("POST", "/eastus/lineup/user-event/search-events-by-criteria", c -> {
            JsonArray types = c.obj().getAsJsonArray("TypeKeys");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : c.account.list("events"))
                if (types == null || types.contains(e.get("TypeKey"))) out.add(e);
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("POST", "/eastus/lineup/user-event/execute-event-action", c -> {
            for (JsonObject e : c.account.list("events"))
                if (String.valueOf(c.q("eventId")).equals(Json.str(e, "Id"))) {
                    e.addProperty("LifeState", c.q("actionKey"));
                    e.addProperty("UpdatedOn", BackendStub.now());
                    return e;
                }
            return BackendStub.error(404, "No such event");
        });
        s.on("GET", "/eastus/lineup/user-event/current-timeline", c -> Json.arr(ContactRoutes.page(c.account.list("events"), c)));
        s.on("GET", "/eastus/lineup/user-event/current-timeline-changes", c -> {
            long from = c.q("startWatermark") == null || c.q("startWatermark").isEmpty() ? 0 : Long.parseLong(c.q("startWatermark"));
            List<Integer> created = new ArrayList<>();
            long next = from;
            for (JsonObject e : c.account.list("events"))
                if (e.get("Id").getAsLong() > from) {
                    created.add(e.get("Id").getAsInt());
                    next = Math.max(next, e.get("Id").getAsLong());
                }
            return Json.obj("StartWatermark", from, "NextWatermark", next, "CreatedIds", created, "UpdatedIds", List.of());
        });
        s.on("GET", "/eastus/lineup/user-event/current-timeline-by-ids", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : c.account.list("events"))
                if (c.query.getOrDefault("eventIds", List.of()).contains(Json.str(e, "Id"))) out.add(e);
            return Json.arr(out);
        });
    }

    /* ------------------------------------------------ Now AI profile, business profile, Train AI */

    private void profiles() {
        s.on("GET", "/upline/primary/now-ai-profiles/customer/{username}", c -> nowAi(user(c, "username")));
        s.on("PUT", "/upline/primary/now-ai-profiles/{nowAiCustomerID}", c -> {
            JsonObject old = nowAi(c.account);
            if (!Json.str(old, "_id").equals(c.path.get("nowAiCustomerID"))) return BackendStub.error(404, "No such profile");
            JsonObject profile = c.obj();
            profile.add("_id", old.get("_id"));
            profile.addProperty("username", c.account.username);
            c.account.list("nowAiProfile").set(0, profile);
            c.account.list("nowAiProfileUpdates").add(Json.obj("on", BackendStub.now()));
            return profile;
        });
        s.on("POST", "/upline/primary/now-ai-generator/writing-style-descriptors/{userName}/generate", c ->
                Json.arr(describeStyle(String.valueOf(Json.str(c.obj(), "instructions")))));
        s.on("POST", "/upline/primary/now-ai-generator/summary/{userName}/generate", c -> {
            JsonObject b = c.obj();
            JsonObject name = b.has("fullName") && b.get("fullName").isJsonObject() ? b.getAsJsonObject("fullName") : new JsonObject();
            JsonObject job = b.has("occupation") && b.get("occupation").isJsonObject() ? b.getAsJsonObject("occupation") : new JsonObject();
            return String.join(" ", nonEmpty(
                    join(Json.str(name, "firstName"), Json.str(name, "lastName")) + (Json.str(job, "title") != null ? " works as " + Json.str(job, "title") + "." : "."),
                    listed("Goals", b.get("goals")), listed("Interests", b.get("interests")), listed("Favorites", b.get("favorites")),
                    listed("Admires", b.get("popularFigures")), Json.str(b, "familyInfo"), Json.str(b, "backgroundCulture"),
                    Json.str(b, "upcomingShareables")));
        });
        s.on("GET", "/upline/primary/business-profiles/lite", c -> {
            Account a = c.q("username") == null ? c.account : s.findAccount(c.q("username"));
            List<JsonObject> list = a == null ? List.of() : List.of(Json.obj("_id", Json.str(business(a), "_id"), "businessName", business(a).get("businessName")));
            return Json.obj("data", list, "pageInfo", Json.obj("total", list.size()));
        });
        s.on("GET", "/upline/primary/business-profiles/{id}", c -> {
            JsonObject bp = business(c.account);
            return c.path.get("id").equals(Json.str(bp, "_id")) ? bp : BackendStub.error(404, "No such business profile");
        });
        s.on("POST", "/eastus/accounts/user/business-profile/search-lite", c -> {
            JsonObject bp = navBusiness(c.account);
            return Json.arr(ContactRoutes.page(List.of(Json.obj("Id", bp.get("Id"), "ExternalId", bp.get("ExternalId"),
                    "ExternalPrincipalId", bp.get("ExternalPrincipalId"), "BusinessName", bp.get("BusinessName"))), c));
        });
        s.on("GET", "/eastus/accounts/user/business-profile/get-by-external-id", c -> {
            JsonObject bp = navBusiness(c.account);
            return String.valueOf(c.q("externalId")).equals(Json.str(bp, "ExternalId")) ? bp : BackendStub.error(404, "No such business profile");
        });
        s.on("GET", "/eastus/accounts/user/business-profile/{profileID}", c -> {
            JsonObject bp = navBusiness(c.account);
            return c.path.get("profileID").equals(Json.str(bp, "Id")) ? bp : BackendStub.error(404, "No such business profile");
        });
    }

    private Account user(Call c, String param) throws AccountRoutes.NotFound {
        Account a = s.findAccount(c.path.get(param));
        if (a == null) throw new AccountRoutes.NotFound();
        return a;
    }

    private static JsonObject nowAi(Account a) {
        List<JsonObject> box = a.list("nowAiProfile");
        synchronized (box) {
            if (box.isEmpty()) box.add(Json.obj("_id", "nai-" + a.id, "username", a.username, "language", a.language,
                    "fullName", Json.obj("firstName", a.firstName, "lastName", a.lastName), "writingStyle", Json.obj()));
            return box.get(0);
        }
    }

    /** The account's business profile (upline form); its name and description follow the Now AI profile. */
    private static JsonObject business(Account a) {
        JsonObject ai = nowAi(a), job = ai.has("occupation") && ai.get("occupation").isJsonObject() ? ai.getAsJsonObject("occupation") : new JsonObject();
        String name = Json.str(job, "title") != null ? a.firstName + " " + a.lastName + ", " + Json.str(job, "title") : a.firstName + " " + a.lastName;
        return Json.obj("_id", "bp-" + a.id, "username", a.username, "businessName", name,
                "businessDescription", Json.str(ai, "summary") == null ? "" : Json.str(ai, "summary"), "productDescription", "",
                "keywords", "", "language", a.language, "isDeleted", false);
    }

    /** The same business profile in the accounts service's form. */
    static JsonObject navBusiness(Account a) {
        JsonObject bp = business(a);
        return Json.obj("Id", ContactRoutes.accountNo(a), "ExternalId", bp.get("_id"), "ExternalPrincipalId", a.username,
                "ServiceAccountId", Integer.parseInt(a.serviceAccountId), "BusinessName", bp.get("businessName"),
                "BusinessDescription", bp.get("businessDescription"), "BusinessDescriptionGenerated", bp.get("businessDescription"),
                "Keywords", "", "Language", a.language, "IsDeleted", false,
                "SalesSystemData", a.list("salesSystem").isEmpty() ? null : a.list("salesSystem").get(0));
    }

    /** Writing-style descriptors read off a writing sample. */
    static List<String> describeStyle(String text) {
        List<String> out = new ArrayList<>();
        String[] sentences = text.split("[.!?]+\\s*");
        double words = text.trim().isEmpty() ? 0 : text.trim().split("\\s+").length;
        out.add(words / Math.max(1, sentences.length) > 18 ? "long, flowing sentences" : "short, direct sentences");
        if (text.contains("!")) out.add("enthusiastic");
        if (text.contains("?")) out.add("asks the reader questions");
        if (text.matches("(?s).*\\b(I|my|me)\\b.*")) out.add("personal, first-person voice");
        if (text.matches("(?s).*\\b(you|your)\\b.*")) out.add("speaks to the reader directly");
        if (text.codePoints().anyMatch(cp -> cp > 0x1F000)) out.add("uses emojis");
        return out;
    }

    /* ------------------------------------------------ content workflow (Social AI, Sales AI, AI chat, image search) */

    private void workflow() {
        s.on("POST", "/eastus/intelli-content/user/chat/workflow/initialize", c -> {
            JsonObject b = c.obj();
            JsonObject topic = topic(c.account, Json.str(b, "Key"));
            topic.addProperty("Title", Json.str(b, "Title"));
            for (String k : new String[]{"TopicPromptConfiguration", "MessagePromptConfiguration"})
                if (b.has(k)) topic.add(k, b.get(k));
            session(c.account, topic, Json.str(b, "SessionTitle"));
            return topic;
        });
        s.on("GET", "/eastus/intelli-content/user/chat/topic", c -> topic(c.account, c.q("topicKey")));
        s.on("POST", "/eastus/intelli-content/user/chat/workflow/create-session", c -> {
            JsonObject topic = topicById(c.account, Json.str(c.obj(), "TopicId"));
            return topic == null ? BackendStub.error(404, "No such topic") : session(c.account, topic, Json.str(c.obj(), "Title"));
        });
        s.on("POST", "/eastus/intelli-content/user/chat/workflow/send-message", c -> {
            JsonObject topic = topicById(c.account, Json.str(c.obj(), "TopicId"));
            if (topic == null) return BackendStub.error(404, "No such topic");
            String request = Json.str(c.obj(), "RequestText");
            JsonObject vars = variables(topic);
            String text = compose(request, vars);
            // the by-platform message template answers in JSON, its text under messageBody
            JsonObject message = topic.has("MessagePromptConfiguration") && topic.get("MessagePromptConfiguration").isJsonObject()
                    ? topic.getAsJsonObject("MessagePromptConfiguration") : new JsonObject();
            if ("SalesAiMessageByPlatformGenerator".equals(Json.str(message, "PromptTemplateDefinitionType")))
                text = Json.obj("messageBody", text).toString();
            JsonObject msg = Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "SessionId", topic.getAsJsonObject("ActiveSession").get("Id"),
                    "RequestText", request, "SentRequestText", request, "ResponseText", text,
                    "Status", "Success", "CreatedOn", BackendStub.now());
            c.account.list("messages-" + Json.str(topic, "Id")).add(msg);
            return msg;
        });
        s.on("GET", "/eastus/intelli-content/user/chat/topic/{topicId}/messages", c -> {
            List<JsonObject> out = new ArrayList<>(c.account.list("messages-" + c.path.get("topicId")));
            if ("true".equals(c.q("isDescending"))) java.util.Collections.reverse(out);
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("POST", "/eastus/intelli-content/user/chat/vision/send-message", c -> {
            JsonObject b = c.obj();
            JsonObject config = b.has("PromptConfiguration") && b.get("PromptConfiguration").isJsonObject() ? b.getAsJsonObject("PromptConfiguration") : new JsonObject();
            JsonObject vars = config.has("TemplateVariables") && config.get("TemplateVariables").isJsonObject() ? config.getAsJsonObject("TemplateVariables") : new JsonObject();
            int images = b.has("RequestImageUrls") && b.get("RequestImageUrls").isJsonArray() ? b.getAsJsonArray("RequestImageUrls").size() : 0;
            String text = compose(Json.str(b, "RequestText"), vars) + (images > 0 ? " (about the " + images + " picture(s) you shared)" : "");
            return Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "Status", "Success", "RequestText", Json.str(b, "RequestText"),
                    "RequestImageUrls", b.get("RequestImageUrls"), "ResponseText", text, "CreatedOn", BackendStub.now());
        });
    }

    private JsonObject topic(Account a, String key) {
        for (JsonObject t : a.list("topics")) if (String.valueOf(key).equals(Json.str(t, "Key"))) return t;
        // a new topic starts with empty generator settings, which the app reads before it sends its own
        JsonObject t = Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "Key", key, "Title", key,
                "ServiceAccountId", Integer.parseInt(a.serviceAccountId), "CreatedOn", BackendStub.now(),
                "TopicPromptConfiguration", Json.obj("TemplateVariables", Json.obj("MessageGeneratorSettings", "{}")));
        a.list("topics").add(t);
        session(a, t, key);
        return t;
    }

    private static JsonObject topicById(Account a, String id) {
        for (JsonObject t : a.list("topics")) if (Json.str(t, "Id").equals(id)) return t;
        return null;
    }

    private static JsonObject session(Account a, JsonObject topic, String title) {
        JsonObject config = topic.has("TopicPromptConfiguration") ? topic.getAsJsonObject("TopicPromptConfiguration") : new JsonObject();
        JsonObject session = Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "TopicId", topic.get("Id"), "Title", title,
                "State", "Active", "CreatedOn", BackendStub.now(),
                "PromptTemplateConfiguration", Json.obj("TemplateVariables", config.get("TemplateVariables"),
                        "Template", Json.str(config, "PromptTemplateDefinitionType")));
        topic.add("ActiveSession", session);
        return session;
    }

    private static JsonObject variables(JsonObject topic) {
        JsonObject config = topic.has("TopicPromptConfiguration") ? topic.getAsJsonObject("TopicPromptConfiguration") : new JsonObject();
        JsonElement v = config.get("TemplateVariables");
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    /**
     * The generated text: about the user's own words, shaped by the settings the app sent with them. A
     * message generator carries the words in its MessageGeneratorSettings (post text, details), and its
     * request is an instruction on the answer's form; otherwise the words are the request (but the
     * "Not provided" and "." the app sends for no text) and the post instructions and image/video
     * description of the settings.
     */
    static String compose(String request, JsonObject vars) {
        StringBuilder out = new StringBuilder();
        JsonObject settings = generatorSettings(vars);
        JsonObject advanced = settings.has("advanced") && settings.get("advanced").isJsonObject() ? settings.getAsJsonObject("advanced") : new JsonObject();
        String platform = first(vars, "SocialPlatform", "social_platform", "ContactMethod");
        java.util.Set<String> words = new java.util.LinkedHashSet<>();
        for (String k : new String[]{"postText", "messageToReply", "details"}) if (first(settings, k) != null) words.add(first(settings, k).trim());
        if (words.isEmpty()) {
            if (request != null && !request.trim().matches("(?i)\\.?|not provided")) words.add(request.trim());
            for (String k : new String[]{"PostInstructions", "post_instructions", "ImageVideoDescription", "image_video_description", "AdditionalInformation"})
                if (first(vars, k) != null && !".".equals(first(vars, k).trim())) words.add(first(vars, k).trim());
        }
        String subject = words.isEmpty() ? first(vars, "BusinessDescription", "AISummary") : String.join(". ", words);
        out.append(platform != null ? platform + ": " : "").append(subject != null ? subject : "A few words from me");
        String business = first(vars, "BusinessName", "business_name");
        if (business != null) out.append(" — ").append(business);
        String objective = first(settings, "objective") != null ? first(settings, "objective") : first(vars, "Objective", "objective");
        if (objective != null) out.append(". Goal: ").append(objective);
        String tone = first(advanced, "tones") != null ? first(advanced, "tones") : first(settings, "tones") != null ? first(settings, "tones")
                : first(vars, "Tones", "AIWritingStyle", "ai_writing_style");
        if (tone != null) out.append(". Tone: ").append(tone);
        String name = first(vars, "FirstNameMergeTag", "Firstname");
        if (name != null) out.insert(0, "Hi " + name + ", ");
        String lang = first(vars, "Language", "language");
        if (lang != null && !lang.toLowerCase().startsWith("en")) out.append(" [").append(lang).append("]");
        return out.append('.').toString();
    }

    /** The MessageGeneratorSettings of the template variables: JSON sent as a string. */
    private static JsonObject generatorSettings(JsonObject vars) {
        String json = first(vars, "MessageGeneratorSettings");
        try {
            JsonElement e = json == null ? null : com.google.gson.JsonParser.parseString(json);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String first(JsonObject vars, String... keys) {
        for (String k : keys) {
            JsonElement e = vars.get(k);
            String v = e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.isJsonArray() ? join(e) : null;
            if (v != null && !v.isBlank()) return v;
        }
        return null;
    }

    private static String join(JsonElement array) {
        List<String> parts = new ArrayList<>();
        for (JsonElement x : array.getAsJsonArray()) if (x.isJsonPrimitive()) parts.add(x.getAsString());
        return String.join(", ", parts);
    }

    private static String join(String a, String b) {
        return (String.valueOf(a == null ? "" : a) + " " + (b == null ? "" : b)).trim();
    }

    private static String listed(String label, JsonElement list) {
        return list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0 ? label + ": " + join(list) + "." : null;
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> out = new ArrayList<>();
        for (String p : parts) if (p != null && !p.isBlank()) out.add(p);
        return out;
    }

    /* ------------------------------------------------ bots: assistants (Eric, team leader, help-me-reply, compliance) and knowledge bots */

    private void assistants() {
        s.on("POST", "/eastus/intelli-bots/user/assistant2-bots/search-shared-bots", this::searchBots);
        s.on("POST", "/eastus/intelli-bots/user/bots/management/search", this::searchBots);
        s.on("POST", "/eastus/intelli-bots/user/assistant2-bots/get-threads", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : c.account.list("threads"))
                if (c.q("botInstanceId") == null || c.q("botInstanceId").equals(Json.str(t.getAsJsonObject("BotInstance"), "Id"))) out.add(t);
            return Json.arr(ContactRoutes.page(out, c));
        });
        // runs newest first, as the chats read them (item 0 is the latest reply)
        s.on("POST", "/eastus/intelli-bots/user/assistant2-bots/get-thread-runs", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : c.account.list("runs"))
                if (String.valueOf(c.q("threadId")).equals(Json.str(r.getAsJsonObject("UserState"), "ThreadId"))) out.add(0, r);
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("POST", "/eastus/intelli-bots/user/assistant2-bots/execute-run", c -> run(c.account, c.obj()));
        s.on("POST", "/eastus/intelli-bots/user/bots/execute/AvatarWithKnowledge", c -> {
            JsonObject b = c.obj();
            if (b.has("RestartSession") && b.get("RestartSession").getAsBoolean()) b.remove("ThreadId");
            return run(c.account, b);
        });
        s.on("POST", "/eastus/intelli-bots/user/bots/get-runs/AvatarWithKnowledge", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : c.account.list("runs"))
                if (Json.str(c.obj(), "BotInstanceId") == null || Json.str(c.obj(), "BotInstanceId").equals(Json.str(r.getAsJsonObject("BotInstance"), "Id")))
                    out.add(0, r);
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("POST", "/eastus/intelli-bots/user/bots/complement/AvatarWithKnowledge", c -> {
            for (JsonObject r : c.account.list("runs"))
                if (String.valueOf(Json.str(c.obj(), "InstanceRunId")).equals(Json.str(r, "Id")))
                    r.getAsJsonObject("UserState").add("ScoreFeedback", Json.obj("Score", c.obj().get("UpdateScore")));
            return null;
        });
    }

    private Object searchBots(Call c) {
        JsonArray names = c.obj().has("BotNames") && c.obj().get("BotNames").isJsonArray() ? c.obj().getAsJsonArray("BotNames") : new JsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement n : names) out.add(bot(n.getAsString()));
        if (names.isEmpty()) out.addAll(bots.values());
        return Json.arr(ContactRoutes.page(out, c));
    }

    private JsonObject bot(String name) {
        return bots.computeIfAbsent(name, n -> Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "Name", n,
                "DisplaySummary", n.replace('-', ' '), "Status", "Active", "SuperType", "Assistant", "AccessType", "Shared",
                "CreatedOn", BackendStub.now()));
    }

    private JsonObject botById(String id) {
        for (JsonObject b : bots.values()) if (Json.str(b, "Id").equals(id)) return b;
        return Json.obj("Id", id, "Name", "Assistant");
    }

    /**
     * One run of a bot on a thread (a new thread when none is given): the reply is built from the
     * input. The answer holds the run's fields both at the top and under UserState, and the
     * HumanMessage/AIMessage pair, so each of the app's response models finds its fields.
     */
    private JsonObject run(Account a, JsonObject b) {
        JsonObject bot = botById(String.valueOf(Json.str(b, "BotInstanceId")));
        String thread = Json.str(b, "ThreadId");
        if (thread == null || thread.isEmpty()) {
            thread = UUID.randomUUID().toString();
            a.list("threads").add(0, Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "BotInstance", bot,
                    "CreatedOn", BackendStub.now(), "UserState", Json.obj("ThreadId", thread, "RunTitle", title(b))));
        }
        String input = inputText(b);
        JsonObject vars = b.has("UserVariables") && b.get("UserVariables").isJsonObject() ? b.getAsJsonObject("UserVariables") : new JsonObject();
        String output = String.valueOf(Json.str(bot, "Name")).contains("Compliance") ? compliance(input) : compose(input, vars);
        // a run given only InputText (the navigator's) holds it as its input contents too
        JsonElement contents = b.has("InputContents") ? b.get("InputContents") : Json.arr(List.of(Json.obj("Type", "Text", "ContentValue", input)));
        JsonObject state = Json.obj("ThreadId", thread, "RunTitle", title(b), "InputContents", contents,
                "UserVariables", vars, "CustomData", b.get("CustomData"), "OutputText", output,
                "OutputContents", List.of(Json.obj("Type", "Text", "ContentValue", output, "MessageId", UUID.randomUUID().toString())),
                "UsageStats", Json.obj("PromptTokens", input.split("\\s+").length, "CompletionTokens", output.split("\\s+").length),
                "HumanMessage", input, "AIMessage", output, "IsNewSession", !b.has("ThreadId") || b.get("ThreadId").isJsonNull());
        JsonObject run = state.deepCopy();
        run.addProperty("Id", BackendStub.NEXT_ID.incrementAndGet());
        run.addProperty("CreatedOn", BackendStub.now());
        run.add("BotInstance", bot);
        run.add("CallerAccount", Json.obj("Id", Integer.parseInt(a.serviceAccountId), "ExternalPrincipalId", a.username, "Status", "Active"));
        run.add("UserState", state);
        a.list("runs").add(run);
        return run;
    }

    private static String title(JsonObject b) {
        String t = inputText(b);
        return t.length() > 40 ? t.substring(0, 40) : t;
    }

    private static String inputText(JsonObject b) {
        if (Json.str(b, "HumanMessage") != null) return Json.str(b, "HumanMessage");
        if (Json.str(b, "InputText") != null) return Json.str(b, "InputText");
        List<String> parts = new ArrayList<>();
        if (b.has("InputContents") && b.get("InputContents").isJsonArray())
            for (JsonElement e : b.getAsJsonArray("InputContents"))
                if (e.isJsonObject() && "Text".equals(Json.str(e.getAsJsonObject(), "Type")) && Json.str(e.getAsJsonObject(), "ContentValue") != null)
                    parts.add(Json.str(e.getAsJsonObject(), "ContentValue"));
        return String.join("\n", parts);
    }

    /** A compliance review of a post, as the JSON text the app parses (riskLevel, areasForImprovement, revisedPost, ...). */
    static String compliance(String post) {
        List<JsonObject> areas = new ArrayList<>();
        String lower = post.toLowerCase();
        for (String claim : new String[]{"guarantee", "cure", "100%", "risk-free", "get rich", "income"})
            if (lower.contains(claim)) areas.add(Json.obj("title", "Claim: \"" + claim + "\"", "description", "Avoid promising results with \"" + claim + "\"."));
        String revised = post;
        for (JsonObject a : areas) {
            String claim = Json.str(a, "title").replaceAll(".*\"(.*)\"", "$1");
            revised = revised.replaceAll("(?i)" + java.util.regex.Pattern.quote(claim), "");
        }
        return BackendStub.GSON.toJson(Json.obj("riskLevel", areas.isEmpty() ? "Low" : areas.size() > 2 ? "High" : "Medium",
                "areasForImprovement", areas, "revisedPost", revised.replaceAll("\\s{2,}", " ").trim(),
                "info", areas.size() + " possible issue(s) found", "explanationDescription",
                areas.isEmpty() ? "No promises of results or income were found." : "The post promises results or income."));
    }

    /* ------------------------------------------------ navigator (copilot) sessions and tracked leads */

    private void navigator() {
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/create-session", c -> navSession(c.account, Json.str(c.obj(), "BusinessProfileId")));
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/get-session", c -> {
            JsonObject req = c.obj().has("NavigatorSession") ? c.obj().getAsJsonObject("NavigatorSession") : new JsonObject();
            // the navigator's session of a business profile is made on first use
            return navSession(c.account, Json.str(req, "BusinessProfileId"));
        });
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/execute", c -> {
            JsonObject session = navSessionById(c.account, Json.str(c.obj(), "NavigatorSessionId"));
            if (session == null) return BackendStub.error(404, "No navigator session");
            JsonObject b = c.obj().deepCopy();
            b.addProperty("ThreadId", Json.str(session, "ThreadId"));
            b.add("BotInstanceId", session.get("BotInstanceId"));
            return run(c.account, b);
        });
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/refresh-suggestions-if-needed", c -> c.obj());
        s.on("GET", "/eastus/intelli-bots/user/copilot2/navigator/get-accumulated-tracker-state-session-data", c -> {
            List<JsonObject> data = new ArrayList<>();
            int total = 0;
            for (JsonObject session : c.account.list("navSessions")) {
                int leads = leads(c.account, Json.str(session, "Id")).size();
                total += leads;
                data.add(Json.obj("CoPilot2Session", session, "BusinessProfile", navBusiness(c.account),
                        "TotalNumberOfTrackedLeads", leads, "TotalNumberOfSalesActivitiesForSession", leads));
            }
            return Json.obj("ExternalPrincipalId", c.account.username, "SessionData", data, "GlobalTotalNumberOfSalesActivities", total);
        });
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/create-new-tracked-lead", c -> trackLead(c.account, c.obj()));
        s.on("DELETE", "/eastus/intelli-bots/user/copilot2/navigator/delete-existing-lead", c -> {
            for (JsonObject l : c.account.list("trackedLeads"))
                if (String.valueOf(c.q("TrackedLeadId")).equals(Json.str(l, "Id"))) {
                    c.account.list("trackedLeads").remove(l);
                    // the contact is no longer tracked
                    JsonObject contact = ContactRoutes.find(c.account, String.valueOf(Json.str(l, "ContactId")));
                    if (contact != null) contact.remove("CopilotData");
                    return null;
                }
            return BackendStub.error(404, "No such tracked lead");
        });
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/get-track-lead-in-session", c -> {
            for (JsonObject l : c.account.list("trackedLeads"))
                if (String.valueOf(Json.str(c.obj(), "ContactId")).equals(Json.str(l, "ContactId"))
                        && String.valueOf(Json.str(c.obj(), "CoPilot2SessionId")).equals(Json.str(l, "CoPilot2SessionId"))) return l;
            return BackendStub.error(404, "The contact is not tracked in this session");
        });
        s.on("POST", "/eastus/intelli-bots/user/copilot2/navigator/add-tracked-lead-from-image", c -> {
            JsonObject contact = ContactRoutes.fromImage(c.account, c.obj());
            JsonObject lead = trackLead(c.account, Json.obj("ContactId", Json.str(contact, "Id"), "CoPilot2SessionId",
                    c.obj().get("NavigatorSessionId"), "Objective", Json.str(c.obj(), "Objective"), "Status", Json.str(c.obj(), "Status")));
            return Json.obj("Id", lead.get("Id"), "ContactId", Json.str(contact, "Id"), "CoPilotSessionId", c.obj().get("NavigatorSessionId"));
        });
        s.on("POST", "/eastus/intelli-bots/user/tracker-state/search", c -> {
            JsonArray ids = c.obj().has("CoPilot2SessionIds") ? c.obj().getAsJsonArray("CoPilot2SessionIds") : new JsonArray();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : ids)
                out.add(Json.obj("Id", id, "CoPilotSessionId", id, "SuggestedActions", List.of(), "TrackedLeads", leads(c.account, id.getAsString())));
            return Json.arr(ContactRoutes.page(out, c));
        });
    }

    private JsonObject navSession(Account a, String businessProfileId) {
        for (JsonObject x : a.list("navSessions")) if (String.valueOf(businessProfileId).equals(Json.str(x, "BusinessProfileId"))) return x;
        JsonObject bot = bot("Copilot-Navigator");
        JsonObject x = Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "CoPilot2Id", bot.get("Id"), "BotInstanceId", bot.get("Id"),
                "ServiceAccountId", Integer.parseInt(a.serviceAccountId), "BusinessProfileId", businessProfileId,
                "TargetKey", businessProfileId, "ThreadId", UUID.randomUUID().toString(), "LastUsedOn", BackendStub.now());
        a.list("navSessions").add(x);
        return x;
    }

    private static JsonObject navSessionById(Account a, String id) {
        for (JsonObject x : a.list("navSessions")) if (Json.str(x, "Id").equals(id)) return x;
        return null;
    }

    private static List<JsonObject> leads(Account a, String sessionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : a.list("trackedLeads")) if (String.valueOf(sessionId).equals(Json.str(l, "CoPilot2SessionId"))) out.add(l);
        return out;
    }

    /** Starts tracking a contact, with a sales plan of steps toward the objective. */
    private static JsonObject trackLead(Account a, JsonObject req) {
        JsonObject contact = ContactRoutes.find(a, String.valueOf(Json.str(req, "ContactId")));
        String name = contact == null ? "the lead" : String.valueOf(Json.str(ContactRoutes.basic(contact), "FirstName"));
        String objective = Json.str(req, "Objective") == null ? "a conversation" : Json.str(req, "Objective");
        List<JsonObject> plan = new ArrayList<>();
        String[] steps = {"Say hello to " + name, "Share something useful with " + name, "Ask " + name + " about " + objective};
        for (int i = 0; i < steps.length; i++)
            plan.add(Json.obj("Title", "Step " + (i + 1), "Text", steps[i], "Status", "Pending",
                    "TargetDate", LocalDateTime.now().plusDays(2L * i).toString(), "CreatedOn", BackendStub.now()));
        JsonObject lead = req.deepCopy();
        lead.addProperty("Id", BackendStub.NEXT_ID.incrementAndGet());
        lead.addProperty("Status", Json.str(req, "Status") == null ? "Active" : Json.str(req, "Status"));
        lead.add("TrackedLeadSalesPlanItems", Json.arr(plan));
        a.list("trackedLeads").add(lead);
        // the contact shows whom it is tracked for (business profile, navigator session)
        if (contact != null) contact.add("CopilotData", Json.obj("Status", lead.get("Status"), "Objective", objective,
                "BusinessProfileId", req.get("BusinessProfileId"), "SessionId", req.get("CoPilot2SessionId")));
        return lead;
    }

    /* ------------------------------------------------ images: generator, stock search, streaming avatar */

    private void images() {
        s.on("POST", "/upline/primary/ai-generator/images/{userEmail}/generate", c -> {
            String prompt = String.valueOf(Json.str(c.obj(), "topicInstructions"));
            JsonObject out = new JsonObject();
            for (int i = 1; i <= 10; i++) out.addProperty("image" + i, ContentRoutes.renderImage(s, prompt + " #" + i, 512, 512));
            return out;
        });
        s.on("GET", "/upline/primary/image-providers/pixabay", c -> {
            int size = c.qInt("pageSize", 10), page = c.qInt("page", 1);
            List<JsonObject> data = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String url = ContentRoutes.renderImage(s, c.q("query") + " " + ((page - 1) * size + i + 1), 640, 480);
                data.add(Json.obj("imageURL", url, "thumbnailURL", url, "width", 640, "height", 480));
            }
            return Json.obj("data", data, "pageInfo", Json.obj("total", size * (page + 1)));
        });
        s.on("POST", "/eastus/core-features//pexels/search", c -> {
            JsonObject q = c.obj();
            int size = q.has("PageSize") ? q.get("PageSize").getAsInt() : 10, page = q.has("Page") ? q.get("Page").getAsInt() : 1;
            boolean portrait = "portrait".equalsIgnoreCase(Json.str(q, "Orientation"));
            int w = portrait ? 480 : 640, h = portrait ? 640 : 480;
            List<JsonObject> images = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String url = ContentRoutes.renderImage(s, Json.str(q, "Query") + " " + ((page - 1) * size + i + 1), w, h);
                JsonObject src = new JsonObject();
                for (String k : new String[]{"Original", "Large", "Medium", "Small", "Portrait", "Landscape"}) src.addProperty(k, url);
                images.add(Json.obj("Id", BackendStub.NEXT_ID.incrementAndGet(), "Width", w, "Height", h, "Alt", Json.str(q, "Query"),
                        "Source", src, "Photographer", Json.obj("Id", 0, "Name", "Backend stand-in", "Url", "")));
            }
            return Json.obj("CurrentPage", page, "Images", images, "TotalResult", size * (page + 1), "HasNextPage", true);
        });
        s.on("POST", "/upline/primary/hey-gen-streaming/session", c -> {
            JsonObject session = Json.obj("id", UUID.randomUUID().toString(), "sdp", null, "iceServers", List.of(), "state", "new");
            c.account.list("avatarSessions").add(session);
            return session;
        });
        for (String step : new String[]{"start", "task/execute", "ice-candidate/submit", "stop"})
            s.on("POST", "/upline/primary/hey-gen-streaming/session/{sessionId}/" + step, c -> {
                for (JsonObject x : c.account.list("avatarSessions"))
                    if (c.path.get("sessionId").equals(Json.str(x, "id"))) {
                        x.addProperty("state", step);
                        return Json.obj("code", 100, "message", "success", "data", Json.obj("session_id", Json.str(x, "id"), "state", step));
                    }
                return BackendStub.error(404, "No such streaming session");
            });
    }
}
