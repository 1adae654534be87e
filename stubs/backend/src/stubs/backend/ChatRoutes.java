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
            List<String> ids = ids(c.obj());
            ids.remove(c.account.id);
            ids.add(0, c.account.id);
            JsonObject chat = Json.obj("id", UUID.randomUUID().toString(), "channelId", "chat-" + UUID.randomUUID(),
                    "type", ids.size() > 2 ? "group" : "direct", "ownerID", c.account.id, "name", names(ids),
                    "picture", "", "lastMessage", "", "participants", new JsonArray(), "isExistNewMessage", false);
            addParticipants(chat, ids);
            chats.add(chat);
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("PUT", "/api/v3/chats/{chatID}", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            String name = Json.str(c.obj(), "name");
            for (Map.Entry<String, JsonElement> e : c.obj().entrySet())
                if (name == null && e.getValue().isJsonPrimitive()) name = e.getValue().getAsString();
            chat.addProperty("name", name);
            touch(chat);
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("POST", "/api/v3/upline/chats/{chatID}/participants", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            addParticipants(chat, ids(c.obj()));
            if (chat.getAsJsonArray("participants").size() > 2) chat.addProperty("type", "group");
            touch(chat);
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("DELETE", "/api/v3/upline/chats/{chatID}/participants/{participantID}", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            JsonArray left = new JsonArray();
            for (JsonElement p : chat.getAsJsonArray("participants"))
                if (!c.path.get("participantID").equals(Json.str(p.getAsJsonObject(), "_id"))) left.add(p);
            chat.add("participants", left);
            if (left.isEmpty()) chats.remove(chat);
            touch(chat);
            return Json.obj("data", Json.obj("data", chat));
        });
        s.on("POST", "/api/v3/upline/chats/{chatID}/messages", c -> {
            JsonObject chat = chat(c);
            if (chat == null) return BackendStub.error(404, "No such chat");
            JsonObject msg = c.obj();
            if (!msg.has("id")) msg.addProperty("id", UUID.randomUUID().toString());
            msg.addProperty("publisher", c.account.id);
            c.account.list("sent-" + Json.str(chat, "id")).add(msg);
            JsonElement data = msg.get("data");
            chat.addProperty("lastMessage", data != null && data.isJsonObject() && Json.str(data.getAsJsonObject(), "text") != null
                    ? Json.str(data.getAsJsonObject(), "text") : String.valueOf(data));
            chat.addProperty("isExistNewMessage", true);
            touch(chat);
            return null;
        });
        s.on("GET", "/api/v3/upline/chats/available-participants/{pageNumber}/{pageSize}", c -> {
            String search = String.valueOf(c.q("search")).toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (Account a : s.accounts.values())
                if (a != c.account && a.organizationId.equals(c.account.organizationId)
                        && (search.equals("null") || (a.firstName + " " + a.lastName + " " + a.email).toLowerCase(Locale.ROOT).contains(search)))
                    out.add(Json.obj("accountID", ContactRoutes.accountNo(a), "displayName", a.firstName + " " + a.lastName, "nickname", a.firstName,
                            "pictureURL", a.pictureURL, "organizationID", a.organizationId));
            int size = Integer.parseInt(c.path.get("pageSize")), page = Integer.parseInt(c.path.get("pageNumber"));
            int from = Math.min(out.size(), page * size);
            return Json.obj("data", out.subList(from, Math.min(out.size(), from + size)),
                    "paging", Json.obj("pageNo", page, "pageSize", size, "pageCount", (out.size() + size - 1) / Math.max(1, size),
                            "totalRecordCount", out.size()));
        });
        sms();
    }

    private JsonObject chat(Call c) {
        for (JsonObject chat : chats)
            if (c.path.get("chatID").equals(Json.str(chat, "id")) && isParticipant(chat, c.account)) return chat;
        return null;
    }

    /** The account ids in the request body (its first array, whatever the field is called). */
    private static List<String> ids(JsonObject body) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getValue().isJsonArray()) {
                for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsString());
                break;
            }
        return ids;
    }

    private void addParticipants(JsonObject chat, List<String> ids) {
        for (String id : ids) {
            Account a = null;
            for (Account b : s.accounts.values()) if (b.id.equals(id)) a = b;
            if (a == null || isParticipant(chat, a)) continue;
            chat.getAsJsonArray("participants").add(Json.obj("_id", a.id, "firstName", a.firstName, "lastName", a.lastName,
                    "nickname", a.firstName, "pictureURL", a.pictureURL, "status", "active"));
        }
    }

    private String names(List<String> ids) {
        List<String> out = new ArrayList<>();
        for (Account a : s.accounts.values()) if (ids.contains(a.id)) out.add(a.firstName);
        return String.join(", ", out);
    }

    private static boolean isParticipant(JsonObject chat, Account a) {
        for (JsonElement p : chat.getAsJsonArray("participants")) if (a.id.equals(Json.str(p.getAsJsonObject(), "_id"))) return true;
        return false;
    }

    private static void touch(JsonObject chat) {
        chat.addProperty("lastUpdate", System.currentTimeMillis());
        chat.addProperty("dateLastUpdate", LocalDateTime.now().toString());
    }

    /* ------------------------------------------------ SMS */

    private void sms() {
        s.on("GET", "/eastus/sms/accounts/service-account", c -> Json.obj("Id", ContactRoutes.accountNo(c.account),
                "CreatedOn", LocalDateTime.now().toString(), "ServicePeriods", List.of(),
                "TwilioPhone", Json.obj("PhoneNumber", number(c.account), "FriendlyName", number(c.account), "Status", "in-use")));
        s.on("POST", "/eastus/sms/chats/message", c -> {
            JsonObject b = c.obj();
            String to = Json.str(b, "To");
            if (to == null || to.isBlank() || Json.str(b, "Message") == null) return BackendStub.error(400, "To and Message are needed");
            String now = LocalDateTime.now().toString();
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
