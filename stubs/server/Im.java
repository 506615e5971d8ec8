/* Part of the stand-in server (see StubServer): the IM's HTTP server: users, friends, groups and members. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Users are the shop's "users" (hid = appImId, uid = userId). "friends" holds who follows whom
 * ({id, uid, destUid, marks} and a remark: note, imageUrl, voiceUrl); "groups" {id, hid, name, type,
 * owner} and "members" {groupId, uid}. Answers are the bare JSON of the bean the app parses.
 */
class Im {
    static void register(StubServer s) {
        s.on("account.html", "getImUsers", req -> {
            JsonArray users = new JsonArray();
            for (String hid : hids(req.get("appImIds"))) {
                JsonObject u = s.find("users", "appImId", hid);
                if (u == null) continue;
                u = u.deepCopy();
                u.remove("password");
                users.add(u);
            }
            JsonObject o = new JsonObject();
            o.add("users", users);
            return o;
        });
        s.on("/api/user/getMultiByHids", null, req -> {
            JsonArray out = new JsonArray();
            for (String hid : hids(req.get("hids"))) {
                JsonObject u = s.find("users", "appImId", hid);
                if (u != null) out.add(user(u));
            }
            return out;
        });
        s.on("/api/group/getGroupsByHids", null, req -> {
            JsonArray out = new JsonArray();
            for (String hid : hids(req.get("hids"))) {
                JsonObject g = s.find("groups", "hid", hid);
                if (g != null) out.add(detail(s, g));
            }
            return out;
        });
        s.on("/api/group/listMy", null, req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (member(s, g, req.get("userId")) == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", g.get("id").getAsString());
                o.addProperty("name", g.get("name").getAsString());
                o.addProperty("uid", g.get("owner").getAsString());
                JsonArray users = new JsonArray();
                for (JsonElement m : detail(s, g).getAsJsonArray("members")) users.add(m.getAsJsonObject().get("user"));
                o.addProperty("count", users.size());
                o.add("users", users);
                out.add(o);
            }
            return out;
        });
        s.on("/api/group/detail", null, req -> detail(s, group(s, req)));
        s.on("/api/group/create", null, req -> {
            if (req.get("name").trim().isEmpty()) return StubServer.status(0, "name is empty");
            JsonObject g = new JsonObject();
            long id = s.nextId("groups");
            g.addProperty("id", id);
            g.addProperty("hid", "g" + id);
            g.addProperty("name", req.get("name"));
            g.addProperty("type", 1);
            g.addProperty("owner", req.getInt("userId", 0));
            s.list("groups").add(g);
            addMember(s, g, req.get("userId"));
            return detail(s, g);
        });
        s.on("/api/group/member/add", null, req -> {
            JsonObject g = group(s, req);
            for (String uid : hids(req.get("uids"))) {
                if (member(s, g, uid) == null && s.find("users", "userId", uid) != null) addMember(s, g, uid);
            }
            return detail(s, g);
        });
        s.on("/api/group/member/remove", null, req -> {
            JsonObject g = group(s, req);
            s.list("members").remove(member(s, g, req.get("uid")));
            return detail(s, g);
        });
        s.on("/api/group/update", null, req -> {
            JsonObject g = group(s, req);
            g.addProperty("name", req.get("name"));
            return detail(s, g);
        });
        s.on("/api/group/dismiss", null, req -> {
            JsonObject g = group(s, req);
            if (!g.get("owner").getAsString().equals(req.get("userId"))) return StubServer.status(0, "not the owner");
            s.list("groups").remove(g);
            for (Iterator<JsonElement> it = s.list("members").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("groupId").equals(g.get("id"))) it.remove();
            }
            return StubServer.status(1, "dismissed");
        });
        s.on("/api/friend/list", null, req -> {
            // type 3: who follows the user; any other: whom the user follows
            String side = req.getInt("type", 1) == 3 ? "destUid" : "uid";
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("friends")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get(side).getAsString().equals(req.get("userId"))) continue;
                JsonObject dest = s.find("users", "userId", f.get("destUid").getAsString());
                JsonObject o = f.deepCopy();
                o.addProperty("destHid", dest.get("appImId").getAsString());
                o.add("user", user(dest));
                o.add("userOfUid", user(s.find("users", "userId", f.get("uid").getAsString())));
                out.add(o);
            }
            return out;
        });
        s.on("/api/friend/remarkUser", null, req -> {
            JsonObject f = s.find("friends", "id", req.get("id"));
            if (f == null || !f.get("uid").getAsString().equals(req.get("userId"))) return StubServer.status(0, "no such contact");
            for (String field : new String[]{"note", "imageUrl", "voiceUrl"}) f.addProperty(field, req.get(field));
            return StubServer.status(1, "saved");
        });
        s.on("/api/user/report", null, req -> {
            JsonObject r = new JsonObject();
            r.addProperty("uid", req.getInt("userId", 0));
            r.addProperty("destUid", req.getInt("destUid", 0));
            r.addProperty("content", req.get("content"));
            s.list("reports").add(r);
            return StubServer.status(1, "reported");
        });
    }

    private static List<String> hids(String joined) {
        return joined.isEmpty() ? Arrays.<String>asList() : Arrays.asList(joined.split(","));
    }

    /** A user as the IM sends it (com.brivelio.dto.User). */
    private static JsonObject user(JsonObject u) {
        String name = u.get("appImName").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.get("userId").getAsString());
        o.addProperty("hid", u.get("appImId").getAsString());
        o.addProperty("nickname", name);
        o.addProperty("avatarUrl", u.get("imageUrl").getAsString());
        o.addProperty("pingYing", name.toLowerCase());
        o.addProperty("firstSpell", name.substring(0, 1).toUpperCase());
        return o;
    }

    private static JsonObject group(StubServer s, StubServer.Req req) {
        return s.find("groups", "id", req.get("groupId"));
    }

    private static JsonObject member(StubServer s, JsonObject g, String uid) {
        for (JsonElement e : s.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").equals(g.get("id")) && m.get("uid").getAsString().equals(uid)) return m;
        }
        return null;
    }

    private static void addMember(StubServer s, JsonObject g, String uid) {
        JsonObject m = new JsonObject();
        m.add("groupId", g.get("id"));
        m.addProperty("uid", Long.parseLong(uid));
        s.list("members").add(m);
    }

    /** A group with its members (com.brivelio.dto.GroupDetail, members as ReleationUser). */
    private static JsonObject detail(StubServer s, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement e : s.list("members")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("groupId").equals(g.get("id"))) continue;
            JsonObject u = user(s.find("users", "userId", m.get("uid").getAsString()));
            JsonObject r = new JsonObject();
            r.add("uid", m.get("uid"));
            r.add("hid", u.get("hid"));
            r.add("nickname", u.get("nickname"));
            r.add("avatarUrl", u.get("avatarUrl"));
            r.add("user", u);
            members.add(r);
        }
        o.add("members", members);
        return o;
    }
}
