package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import stubs.backend.BackendStub.Account;
import stubs.backend.BackendStub.Call;
import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): the team board service. Teams, their members,
 * content-board sections with their contents, courses and lessons live in BackendStub.shared under
 * "teams", "sections" and "courses"; they are made by the organization's web console, which the app
 * does not have, so here BackendStub.addShared()/joinTeam() make them. Each user's lesson progress
 * is kept per account.
 */
final class TeamRoutes {
    private final BackendStub s;

    TeamRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.on("GET", "/eastus/team-board/user/team/owned-teams", c -> teams(c, true));
        s.on("GET", "/eastus/team-board/user/team/joined-teams", c -> teams(c, false));
        s.on("GET", "/eastus/team-board/user/team/{teamID}", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            return team == null ? BackendStub.error(404, "No such team") : view(c.account, team);
        });
        s.on("GET", "/eastus/team-board/user/team/{teamID}/members", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            if (team == null) return BackendStub.error(404, "No such team");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement m : team.getAsJsonArray("Members")) {
                Account a = byServiceAccount(m.getAsString());
                // TeamId: the team the member leads, so only the owner's entry carries this team's
                if (a != null) out.add(Json.obj("Id", Integer.parseInt(a.serviceAccountId), "ServiceAccountId", Integer.parseInt(a.serviceAccountId),
                        "TeamId", isOwner(a, team) ? team.get("Id") : null, "FirstName", a.firstName, "LastName", a.lastName, "ImageUrl", a.pictureURL,
                        "ExternalPrincipalId", a.username, "CreatedOn", team.get("CreatedOn")));
            }
            if ("true".equals(c.q("isDescending"))) java.util.Collections.reverse(out);
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("POST", "/eastus/team-board/user/board/search", c -> {
            Set<String> teamIds = ids(c.obj().get("TeamIds"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sec : s.shared.getOrDefault("sections", List.of()))
                if (teamIds.contains(Json.str(sec, "TeamId")) && visibleTeam(c.account, Json.str(sec, "TeamId")) != null) out.add(sec);
            out.sort(Comparator.comparing(x -> x.has("OrderInTeam") ? x.get("OrderInTeam").getAsInt() : 0));
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("GET", "/eastus/team-board/user/board/{contentSectionID}", c -> {
            JsonObject sec = byId("sections", c.path.get("contentSectionID"));
            return sec == null || visibleTeam(c.account, Json.str(sec, "TeamId")) == null ? BackendStub.error(404, "No such section") : sec;
        });
        s.on("POST", "/eastus/team-board/user/course/search", this::courses);
        s.on("POST", "/eastus/team-board/user/course/{courseID}/set-progress", c -> {
            JsonObject lesson = byId("courses", Json.str(c.obj(), "Id"));
            if (lesson == null || visibleTeam(c.account, Json.str(lesson, "TeamId")) == null) return BackendStub.error(404, "No such lesson");
            int progress = c.qInt("progress", 0);
            c.account.list("progress").removeIf(p -> Json.str(p, "Id").equals(Json.str(lesson, "Id")));
            c.account.list("progress").add(Json.obj("Id", Json.str(lesson, "Id"), "ProgressValue", progress));
            return withProgress(c.account, lesson);
        });
        legacy();
        upline();
        s.on("GET", "/eastus/team-board/user/team-avatar/get-for-home-page", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject team : s.shared.getOrDefault("teams", List.of())) {
                JsonObject settings = team.has("Settings") ? team.getAsJsonObject("Settings") : new JsonObject();
                if (isMember(c.account, team) && settings.has("EnableChatAssistant") && settings.get("EnableChatAssistant").getAsBoolean())
                    out.add(Json.obj("Id", team.get("Id"), "TeamId", team.get("Id"), "Name", team.get("Name"),
                            "Settings", settings.toString(), "ShowOnHomePage", true, "State", "Active",
                            "CreatedOn", team.get("CreatedOn"), "UsersTeamJoinedOn", team.get("CreatedOn")));
            }
            return Json.arr(out);
        });
    }

    /** The older teams service's reads (used by the attachments' image page), over the same teams and boards. */
    private void legacy() {
        s.on("GET", "/eastus/teams/accounts/{accountId}/owned-team", c -> {
            for (JsonObject team : s.shared.getOrDefault("teams", List.of())) if (isOwner(c.account, team)) return legacyTeam(team);
            return BackendStub.error(404, "No owned team");
        });
        s.on("GET", "/eastus/teams/accounts/{accountId}/joined-teams", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject team : s.shared.getOrDefault("teams", List.of()))
                if (isMember(c.account, team) && !isOwner(c.account, team)) out.add(legacyTeam(team));
            return Json.arr(out);
        });
        s.on("GET", "/eastus/teams/teams/{teamID}/sections", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sec : sections(c.account, c.path.get("teamID")))
                out.add(Json.obj("TeamSectionId", Json.str(sec, "Id"), "TeamId", Json.str(sec, "TeamId"), "Name", sec.get("Name"),
                        "Description", sec.get("Description"), "OrderIndex", sec.get("OrderInTeam"), "IsDefault", false, "CreatedOn", sec.get("CreatedOn")));
            return Json.arr(out);
        });
        s.on("GET", "/eastus/teams/teams/{teamID}/contents", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sec : sections(c.account, c.path.get("teamID")))
                if (sec.has("Contents") && sec.get("Contents").isJsonArray()) for (JsonElement e : sec.getAsJsonArray("Contents")) {
                    JsonObject item = e.getAsJsonObject();
                    out.add(Json.obj("TeamSectionContentId", Json.str(item, "Id"), "TeamSectionId", Json.str(sec, "Id"),
                            "TeamName", team.get("Name"), "Title", item.get("Name"), "Type", item.get("ContentType"),
                            "ContentUrl", item.get("TextValue"), "ThumbnailUrl", item.get("TextValue"), "AddedOn", item.get("CreatedOn"),
                            "TemplateId", item.get("TemplateId"), "TemplateJson", item.get("TemplateJson"), "Extension", item.get("Extension")));
                }
            return Json.arr(out);
        });
        s.on("GET", "/eastus/core-features/accounts/{accountId}/shared-contents", c -> Json.arr(c.account.list("sharedContents")));
        s.on("GET", "/eastus/teams/teams", c -> {
            String name = c.q("teamName") == null ? "" : c.q("teamName").toLowerCase(java.util.Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject team : s.shared.getOrDefault("teams", List.of()))
                if (Json.str(team, "Name").toLowerCase(java.util.Locale.ROOT).contains(name))
                    out.add(Json.obj("Team", legacyTeam(team), "MemberStatus", isMember(c.account, team) ? "Member"
                            : requested(c.account, team) ? "Pending" : "none"));
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("GET", "/eastus/teams/teams/{teamID}/members", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            if (team == null) return BackendStub.error(404, "No such team");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement m : team.getAsJsonArray("Members")) {
                Account a = byServiceAccount(m.getAsString());
                if (a != null) out.add(legacyMember(team, a));
            }
            return Json.arr(ContactRoutes.page(out, c));
        });
        s.on("POST", "/eastus/teams/teams/{teamID}/members", c -> {
            JsonObject team = byId("teams", c.path.get("teamID"));
            if (team == null) return BackendStub.error(404, "No such team");
            if (!isMember(c.account, team)) team.getAsJsonArray("Members").add(c.account.serviceAccountId);
            return legacyMember(team, c.account);
        });
        s.on("POST", "/eastus/teams/teams/{teamID}/requests", c -> {
            JsonObject team = byId("teams", c.path.get("teamID"));
            if (team == null) return BackendStub.error(404, "No such team");
            if (!requested(c.account, team))
                c.account.list("teamRequests").add(Json.obj("TeamId", Json.str(team, "Id"), "RequestedOn", BackendStub.now()));
            return legacyMember(team, c.account);
        });
        s.on("DELETE", "/eastus/teams/teams/{teamID}/members/{memberID}", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            if (team == null || isOwner(c.account, team)) return BackendStub.error(403, "Not a member, or the owner");
            team.getAsJsonArray("Members").remove(new com.google.gson.JsonPrimitive(c.account.serviceAccountId));
            return null;
        });
    }

    /**
     * The teams service's v3 calls under /api/ (the team page, its members tabs, join/leave, owner's
     * approvals, invitations, invitation link), over the same teams. A team owner's console may put
     * account ids in a team's "Invited" array; the "pending" tab lists the accounts' join requests.
     */
    private void upline() {
        s.on("GET", "/api/v3/upline/teams/{teamID}", c -> {
            JsonObject team = byId("teams", c.path.get("teamID"));
            return team == null ? BackendStub.error(404, "No such team") : legacyTeam(team);
        });
        s.on("GET", "/api/v3/upline/teams/{teamID}/sections", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sec : sections(c.account, c.path.get("teamID"))) {
                List<JsonObject> items = new ArrayList<>();
                if (sec.has("Contents") && sec.get("Contents").isJsonArray()) for (JsonElement e : sec.getAsJsonArray("Contents")) {
                    JsonObject item = e.getAsJsonObject();
                    items.add(Json.obj("contentItemID", item.get("Id"), "contentSectionID", sec.get("Id"), "displayName", item.get("Name"),
                            "description", item.get("Description"), "contentURL", item.get("TextValue"), "publicContentURL", item.get("TextValue"),
                            "ordinal", items.size(), "type", item.get("ContentType")));
                }
                out.add(Json.obj("contentSectionID", sec.get("Id"), "displayName", sec.get("Name"), "description", sec.get("Description"),
                        "teamID", sec.get("TeamId"), "ordinal", sec.get("OrderInTeam"), "contentItems", items));
            }
            return Json.arr(out);
        });
        s.on("GET", "/api/v3/upline/teams/{teamID}/members/{pageNumber}/{pageSize}", c -> {
            JsonObject team = byId("teams", c.path.get("teamID"));
            if (team == null) return BackendStub.error(404, "No such team");
            String status = String.valueOf(c.q("status")), search = c.q("search") == null ? "" : c.q("search").toLowerCase(java.util.Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (Account a : s.accounts.values()) {
                String requestedOn = null;
                for (JsonObject r : a.list("teamRequests")) if (Json.str(r, "TeamId").equals(Json.str(team, "Id"))) requestedOn = Json.str(r, "RequestedOn");
                boolean listed = status.equals("active") ? isMember(a, team) : status.equals("pending") ? requestedOn != null
                        : status.equals("invited") && team.has("Invited") && team.getAsJsonArray("Invited").contains(new com.google.gson.JsonPrimitive(a.id));
                if (listed && (a.firstName + " " + a.lastName).toLowerCase(java.util.Locale.ROOT).contains(search))
                    out.add(Json.obj("accountID", ContactRoutes.accountNo(a), "teamID", team.get("Id"), "displayName", a.firstName + " " + a.lastName,
                            "nickname", a.firstName, "pictureURL", a.pictureURL, "monthlyPoints", 0, "totalPoints", 0, "teamRank", out.size() + 1,
                            "isConfirmed", status.equals("active"), "requestedOn", requestedOn));
            }
            // Pages count from 1 (AppScope.FIRST_PAGE).
            int size = Math.max(1, Integer.parseInt(c.path.get("pageSize"))), page = Math.max(1, Integer.parseInt(c.path.get("pageNumber")));
            int from = Math.min(out.size(), (page - 1) * size);
            return Json.obj("data", out.subList(from, Math.min(out.size(), from + size)), "paging", Json.obj("pageNo", page,
                    "pageSize", size, "pageCount", (out.size() + size - 1) / size, "totalRecordCount", out.size()));
        });
        s.on("POST", "/api/v3/upline/teams/{teamID}/requests", c -> {
            JsonObject team = byId("teams", c.path.get("teamID"));
            if (team == null) return BackendStub.error(404, "No such team");
            // The teams here are public (IsPrivate false): asking to join joins.
            if (!isMember(c.account, team)) team.getAsJsonArray("Members").add(c.account.serviceAccountId);
            return Json.obj("isJoined", true, "isForbidden", false);
        });
        s.on("DELETE", "/api/v3/upline/teams/{teamID}/participation", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            boolean left = team != null && !isOwner(c.account, team) && team.getAsJsonArray("Members").remove(new com.google.gson.JsonPrimitive(c.account.serviceAccountId));
            return Json.obj("result", left);
        });
        s.on("DELETE", "/api/v3/upline/teams/{teamID}", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
            return Json.obj("result", team != null && isOwner(c.account, team) && s.shared.get("teams").remove(team));
        });
        s.on("DELETE", "/api/v3/upline/teams/{teamID}/members/{accountID}", c -> ownerAction(c, (team, a) ->
                !isOwner(a, team) && team.getAsJsonArray("Members").remove(new com.google.gson.JsonPrimitive(a.serviceAccountId))));
        s.on("PUT", "/api/v3/upline/teams/{teamID}/requests/{accountID}", c -> ownerAction(c, (team, a) -> {
            if (!a.list("teamRequests").removeIf(r -> Json.str(r, "TeamId").equals(Json.str(team, "Id")))) return false;
            if (!isMember(a, team)) team.getAsJsonArray("Members").add(a.serviceAccountId);
            return true;
        }));
        s.on("DELETE", "/api/v3/upline/teams/{teamID}/requests/{accountID}", c -> ownerAction(c, (team, a) ->
                a.list("teamRequests").removeIf(r -> Json.str(r, "TeamId").equals(Json.str(team, "Id")))));
        s.on("DELETE", "/api/v3/upline/teams/{teamID}/invitations/{accountID}", c -> ownerAction(c, (team, a) ->
                team.has("Invited") && team.getAsJsonArray("Invited").remove(new com.google.gson.JsonPrimitive(a.id))));
        s.on("POST", "/api/v3/upline/teams/{teamID}/invitations/{accountID}", c -> ownerAction(c, (team, a) -> {
            if (!team.has("Invited") || !team.getAsJsonArray("Invited").contains(new com.google.gson.JsonPrimitive(a.id))) return false;
            a.list("teamInvitations").add(Json.obj("TeamId", Json.str(team, "Id"), "SentOn", BackendStub.now()));
            return true;
        }));
        s.on("POST", "/api/v3/upline/organizations/{organizationID}/invitation-link", c -> {
            JsonObject team = visibleTeam(c.account, c.path.get("organizationID"));
            if (team == null || !isOwner(c.account, team)) return BackendStub.error(403, "Only the team's owner makes its invitation link");
            String code = java.util.UUID.randomUUID().toString();
            team.addProperty("InvitationLink", "http://127.0.0.1:" + s.port() + "/api/v3/upline/invitations/" + code);
            team.addProperty("InvitationLinkActive", "true".equals(c.q("isActive")));
            return Json.obj("result", Json.str(team, "InvitationLink"));
        });
        s.open("GET", "/api/v3/upline/invitations/{code}", c -> {
            for (JsonObject team : s.shared.getOrDefault("teams", List.of()))
                if (String.valueOf(Json.str(team, "InvitationLink")).endsWith("/" + c.path.get("code")) && "true".equals(Json.str(team, "InvitationLinkActive")))
                    return legacyTeam(team);
            return BackendStub.error(404, "No such invitation");
        });
        s.on("GET", "/api/v3/upline/members/{accountID}/chat-member", c -> {
            Account a = byAccountNo(c.path.get("accountID"));
            boolean match = a != null && a != c.account && a.email.equalsIgnoreCase(String.valueOf(c.q("email")));
            if (match && c.account.list("chatConnections").stream().noneMatch(x -> a.id.equals(Json.str(x, "AccountId")))) {
                c.account.list("chatConnections").add(Json.obj("AccountId", a.id));
                a.list("chatConnections").add(Json.obj("AccountId", c.account.id));
            }
            return Json.obj("result", match);
        });
    }

    /** An action of the team's owner on the account in the path; answers {"result": done}. */
    private Object ownerAction(Call c, java.util.function.BiPredicate<JsonObject, Account> action) {
        JsonObject team = visibleTeam(c.account, c.path.get("teamID"));
        if (team == null || !isOwner(c.account, team)) return BackendStub.error(403, "Only the team's owner does this");
        Account a = byAccountNo(c.path.get("accountID"));
        if (a == null) return BackendStub.error(404, "No such account");
        return Json.obj("result", action.test(team, a));
    }

    private Account byAccountNo(String accountNo) {
        for (Account a : s.accounts.values()) if (a.id.equals(accountNo)) return a;
        return null;
    }

    private static boolean requested(Account a, JsonObject team) {
        for (JsonObject r : a.list("teamRequests")) if (Json.str(r, "TeamId").equals(Json.str(team, "Id"))) return true;
        return false;
    }

    private static JsonObject legacyMember(JsonObject team, Account a) {
        return Json.obj("TeamId", Json.str(team, "Id"), "MemberAccountId", ContactRoutes.accountNo(a), "MemberUserName", a.username,
                "MemberNickName", a.firstName, "MemberImageUrl", a.pictureURL, "CrmCustomerID", a.customerId,
                "LeadsCount", a.list("contacts").size(), "JoinedOn", team.get("CreatedOn"));
    }

    private List<JsonObject> sections(Account a, String teamId) {
        List<JsonObject> out = new ArrayList<>();
        if (visibleTeam(a, teamId) != null)
            for (JsonObject sec : s.shared.getOrDefault("sections", List.of())) if (teamId.equals(Json.str(sec, "TeamId"))) out.add(sec);
        return out;
    }

    private JsonObject legacyTeam(JsonObject team) {
        Account owner = byServiceAccount(Json.str(team, "ServiceAccountId"));
        JsonObject settings = team.has("Settings") ? team.getAsJsonObject("Settings") : new JsonObject();
        return Json.obj("TeamId", Json.str(team, "Id"), "Name", team.get("Name"), "ImageUrl", settings.get("ImageUrl"), "IsPrivate", false,
                "OwnerAccountId", owner == null ? null : ContactRoutes.accountNo(owner), "OrganizationId", owner == null ? null : owner.organizationId,
                "CreatedOn", team.get("CreatedOn"));
    }

    private Object teams(Call c, boolean owned) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject team : s.shared.getOrDefault("teams", List.of()))
            if (owned ? isOwner(c.account, team) : isMember(c.account, team) && !isOwner(c.account, team)) out.add(view(c.account, team));
        if ("true".equals(c.q("isDescending"))) java.util.Collections.reverse(out);
        return Json.arr(ContactRoutes.page(out, c));
    }

    /** Course search by TeamIds, by Ids or by ParentCourseItemId, and by CourseItemTypes; with the user's progress. */
    private Object courses(Call c) {
        JsonObject q = c.obj();
        Set<String> teamIds = ids(q.get("TeamIds")), itemIds = ids(q.get("Ids")), types = ids(q.get("CourseItemTypes"));
        String parent = Json.str(q, "ParentCourseItemId");
        boolean hidden = q.has("IncludeLessonsHiddenFromTeamMembers") && q.get("IncludeLessonsHiddenFromTeamMembers").getAsBoolean();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : s.shared.getOrDefault("courses", List.of())) {
            if (visibleTeam(c.account, Json.str(item, "TeamId")) == null) continue;
            if (q.has("TeamIds") && !teamIds.contains(Json.str(item, "TeamId"))) continue;
            if (q.has("Ids") && !itemIds.contains(Json.str(item, "Id"))) continue;
            if (parent != null && !parent.equals(Json.str(item, "ParentCourseId"))) continue;
            if (!types.isEmpty() && !types.contains(Json.str(item, "Type"))) continue;
            if (!hidden && "true".equals(Json.str(item, "HideFromTeamMemberView"))) continue;
            out.add(withProgress(c.account, item));
        }
        out.sort(Comparator.comparing(x -> x.has("Order") ? x.get("Order").getAsInt() : 0));
        return Json.arr(ContactRoutes.page(out, c));
    }

    /** A course gets the mean progress of its lessons; a lesson its own (0 until set). */
    private JsonObject withProgress(Account a, JsonObject item) {
        JsonObject out = item.deepCopy();
        String id = Json.str(item, "Id");
        int sum = 0, n = 0;
        for (JsonObject lesson : s.shared.getOrDefault("courses", List.of()))
            if (id.equals(Json.str(lesson, "ParentCourseId"))) {
                sum += progress(a, Json.str(lesson, "Id"));
                n++;
            }
        int value = n > 0 ? sum / n : progress(a, id);
        out.addProperty("ProgressValue", value);
        if (n > 0) out.addProperty("NumberOfLessons", n);
        out.addProperty("Status", value >= 100 ? "Completed" : value > 0 ? "InProgress" : "New");
        return out;
    }

    private static int progress(Account a, String id) {
        for (JsonObject p : a.list("progress")) if (id.equals(Json.str(p, "Id"))) return p.get("ProgressValue").getAsInt();
        return 0;
    }

    private JsonObject view(Account a, JsonObject team) {
        JsonObject out = team.deepCopy();
        out.remove("Members");
        out.addProperty("IsOwnedByCurrentServiceAccount", isOwner(a, team));
        return out;
    }

    private static Set<String> ids(JsonElement e) {
        Set<String> out = new java.util.HashSet<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private JsonObject byId(String kind, String id) {
        for (JsonObject x : s.shared.getOrDefault(kind, List.of())) if (String.valueOf(id).equals(Json.str(x, "Id"))) return x;
        return null;
    }

    private JsonObject visibleTeam(Account a, String teamId) {
        JsonObject team = byId("teams", teamId);
        return team != null && isMember(a, team) ? team : null;
    }

    private static boolean isOwner(Account a, JsonObject team) {
        return a.serviceAccountId.equals(Json.str(team, "ServiceAccountId"));
    }

    private static boolean isMember(Account a, JsonObject team) {
        return team.getAsJsonArray("Members").contains(new com.google.gson.JsonPrimitive(a.serviceAccountId));
    }

    private Account byServiceAccount(String id) {
        for (Account a : s.accounts.values()) if (a.serviceAccountId.equals(id)) return a;
        return null;
    }

    /** Adds a team, board section or course item (kind "teams", "sections", "courses") with a new Id. */
    static JsonObject add(BackendStub s, String kind, JsonObject doc) {
        doc.addProperty("Id", BackendStub.NEXT_ID.incrementAndGet());
        doc.addProperty("CreatedOn", BackendStub.now());
        if (kind.equals("teams")) {
            JsonArray members = new JsonArray();
            if (doc.has("ServiceAccountId")) members.add(Json.str(doc, "ServiceAccountId"));
            doc.add("Members", members);
        }
        s.shared.computeIfAbsent(kind, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(doc);
        return doc;
    }
}
