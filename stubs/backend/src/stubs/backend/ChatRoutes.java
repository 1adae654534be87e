package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): the chat service (chats between the members of an
 * organization, their participants and messages) and SMS through the backend's Twilio number, which
 * can't be had: the messages are kept as sent from the account's stand-in number.
 */
final class ChatRoutes {
    private final BackendStub s;
    private final List<JsonObject> chats = new CopyOnWriteArrayList<>();
    /** The messages stored for each chat id (the app publishes them on PubNub and stores a copy here). */
    private final Map<String, List<JsonObject>> messages = new java.util.concurrent.ConcurrentHashMap<>();

    ChatRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.on("GET", "/api/v3/upline/chats", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject chat : chats) if (isParticipant(chat, c.account)) mine.add(chat);
            return Json.obj("data", Json.obj("data", mine));
        });
        s.on("POST", "/api/v3/upline/chats", c -> {
            List<Account> with = accounts(c.obj());
            with.remove(c.account);
            with.add(0, c.account);
            if (with.size() == 2) for (JsonObject chat : chats)
                if ("INDIVIDUAL".equals(Json.str(chat, "type")) && isParticipant(chat, with.get(0)) && isParticipant(chat, with.get(1)))
                    return Json.obj("data", Json.obj("data", chat));
            String channel = UUID.randomUUID().toString();
            JsonObject chat = Json.obj("id", channel, "channelId", "chat." + channel, "type", with.size() > 2 ? "GROUP" : "INDIVIDUAL",
                    "ownerID", c.account.customerId, "name", null, "picture", null, "participants", new JsonArray());
            join(chat, with);
            chats.add(chat);
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("PUT", "/api/v3/chats/{chatID}", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            chat.addProperty("name", Json.str(c.obj(), "name"));
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("POST", "/api/v3/upline/chats/{chatID}/participants", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            join(chat, accounts(c.obj()));
            if (joined(chat) > 2 && "INDIVIDUAL".equals(Json.str(chat, "type"))) chat.addProperty("type", "GROUP");
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("DELETE", "/api/v3/upline/chats/{chatID}/participants/{participantID}", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            String who = c.path.get("participantID");
            JsonObject member = member(chat, who);
            if (member == null) return BackendStub.error(404, "No such participant");
            member.addProperty("status", "LEFT");
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("POST", "/api/v3/upline/chats/{chatID}/messages", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            JsonObject msg = c.obj();
            if (!msg.has("id")) msg.addProperty("id", UUID.randomUUID().toString());
            msg.addProperty("publisher", c.account.customerId);
            messages.computeIfAbsent(Json.str(chat, "id"), k -> new CopyOnWriteArrayList<>()).add(msg);
            return null;
        });
        s.on("GET", "/api/v3/upline/chats/available-participants/{pageNumber}/{pageSize}", c -> {
            String search = c.q("search") == null ? "" : c.q("search").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (Account a : s.accounts.values())
                if (a != c.account && a.organizationId.equals(c.account.organizationId)
                        && (a.firstName + " " + a.lastName + " " + a.email).toLowerCase(Locale.ROOT).contains(search))
                    out.add(Json.obj("accountID", ContactRoutes.accountNo(a), "displayName", a.firstName + " " + a.lastName, "nickname", a.firstName,
                            "pictureURL", a.pictureURL, "organizationID", a.organizationId));
            // Pages count from AppScope.FIRST_PAGE, which is 1.
            int size = Math.max(1, Integer.parseInt(c.path.get("pageSize"))), page = Math.max(1, Integer.parseInt(c.path.get("pageNumber")));
            int from = Math.min(out.size(), (page - 1) * size);
            return Json.obj("data", out.subList(from, Math.min(out.size(), from + size)),
                    "paging", Json.obj("pageNo", page, "pageSize", size, "pageCount", (out.size() + size - 1) / size,
                            "totalRecordCount", out.size()));
        });
        sms();
    }

    /** The caller's chat named in the path (one it has joined). */
    private JsonObject chat(Call c) {
        for (JsonObject chat : chats)
            if (c.path.get("chatID").equals(Json.str(chat, "id")) && isParticipant(chat, c.account)) return chat;
        return null;
    }

    /** The accounts named in the body's "participants" (the accountIDs of available-participants). */
    private List<Account> accounts(JsonObject body) {
        List<Account> out = new ArrayList<>();
        JsonElement ids = body.get("participants");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray())
            for (Account a : s.accounts.values()) if (a.id.equals(id.getAsString()) && !out.contains(a)) out.add(a);
        return out;
    }

    /** Adds the accounts as JOINED participants (by their CRM customer id, as the app compares); one who left joins again. */
    private static void join(JsonObject chat, List<Account> with) {
        for (Account a : with) {
            JsonObject member = member(chat, a.customerId);
            if (member != null) member.addProperty("status", "JOINED");
            else chat.getAsJsonArray("participants").add(Json.obj("_id", a.customerId, "status", "JOINED", "firstName", a.firstName,
                    "lastName", a.lastName, "nickname", a.firstName, "pictureURL", a.pictureURL));
        }
    }

    private static JsonObject member(JsonObject chat, String customerId) {
        for (JsonElement p : chat.getAsJsonArray("participants"))
            if (customerId.equals(Json.str(p.getAsJsonObject(), "_id"))) return p.getAsJsonObject();
        return null;
    }

    private static int joined(JsonObject chat) {
        int n = 0;
        for (JsonElement p : chat.getAsJsonArray("participants")) if ("JOINED".equals(Json.str(p.getAsJsonObject(), "status"))) n++;
        return n;
    }

    private static boolean isParticipant(JsonObject chat, Account a) {
        JsonObject member = member(chat, a.customerId);
        return member != null && "JOINED".equals(Json.str(member, "status"));
    }

    /* ------------------------------------------------ SMS */

    private void sms() {
        s.on("GET", "/eastus/sms/accounts/service-account", c -> Json.obj("Id", ContactRoutes.accountNo(c.account),
                "CreatedOn", BackendStub.now(), "ServicePeriods", List.of(),
                "TwilioPhone", Json.obj("PhoneNumber", number(c.account), "FriendlyName", number(c.account), "Status", "in-use")));
        s.on("POST", "/eastus/sms/chats/message", c -> {
            JsonObject b = c.obj();
            String to = Json.str(b, "To");
            if (to == null || to.isBlank() || Json.str(b, "Message") == null) return BackendStub.error(400, "To and Message are needed");
            String now = LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
            c.account.list("sms").add(Json.obj("Id", String.valueOf(BackendStub.NEXT_ID.incrementAndGet()), "From", number(c.account),
                    "To", to, "Message", Json.str(b, "Message"), "MessageStatus", "sent", "DateCreated", now, "DateSent", now, "DateUpdated", now));
            return Json.obj("IsSuccess", true, "From", number(c.account), "To", to);
        });
        s.on("GET", "/eastus/sms/chats/message", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : c.account.list("sms"))
                if (String.valueOf(c.q("targetPhoneNumber")).equals(Json.str(m, "To"))) out.add(m);
            return Json.arr(out);
        });
        s.on("POST", "/eastus/sms/chats/target/search", c -> {
            String keyword = Json.str(c.obj(), "Keyword");
            Map<String, JsonObject> byTarget = new LinkedHashMap<>();
            for (JsonObject m : c.account.list("sms")) {
                String to = Json.str(m, "To");
                JsonObject contact = contactByPhone(c.account, to);
                String name = contact == null ? to : Json.str(ContactRoutes.basic(contact), "FirstName") + " " + Json.str(ContactRoutes.basic(contact), "LastName");
                if (keyword != null && !keyword.isEmpty() && !(name + to).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
                byTarget.computeIfAbsent(to, t -> Json.obj("TargetPhoneNumber", t, "ContactDisplayName", name,
                        "ContactId", contact == null ? null : Json.str(contact, "Id"),
                        "IncomingContact", Json.obj("TwilioPhoneNumber", number(c.account), "ContactPhoneNumber", t,
                                "UnreadMessageCount", 0, "TotalIncomingMessageCount", 0), "messages", new JsonArray()))
                        .getAsJsonArray("messages").add(m);
            }
            return Json.arr(ContactRoutes.page(new ArrayList<>(byTarget.values()), c));
        });
        s.on("POST", "/eastus/sms/chats/message/mark-read", c -> Json.obj("TwilioPhoneNumber", number(c.account),
                "ContactPhoneNumber", c.q("contactPhoneNumber"), "UnreadMessageCount", 0, "TotalIncomingMessageCount", 0));
    }

    /** The account's stand-in SMS number. */
    private static String number(Account a) {
        return "+1555" + String.format("%07d", ContactRoutes.accountNo(a));
    }

    private static JsonObject contactByPhone(Account a, String phone) {
        for (JsonObject contact : a.list("contacts"))
            if (phone.equals(Json.str(ContactRoutes.basic(contact), "Phone"))) return contact;
        return null;
    }
}
