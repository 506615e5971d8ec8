/* Part of the stand-in server (see StubServer): inquiries, replies, favourites and the wish list. */
package server;

import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Inquiries {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // inquiry.html: myInquiry (sent by the user), myReceived (sent to the user), del, reply.
        // inquiryType "3" is the product list, "1"/"2" the customization list.
        s.on("inquiry.html", "myInquiry", req -> inquiries(s, req, "userId"));
        s.on("inquiry.html", "myReceived", req -> inquiries(s, req, "sellerId"));
        s.on("inquiry.html", "del", req -> {
            JsonObject inquiry = s.find("inquiries", "id", req.get("inquiryId"));
            if (inquiry == null || !text(inquiry, "userId").equals(req.get("userId"))) {
                return StubServer.status(0, "No such inquiry");
            }
            s.list("inquiries").remove(inquiry);
            return StubServer.status(1, "Inquiry deleted");
        });
        s.on("inquiry.html", "reply", req -> {
            if (s.find("inquiries", "id", req.get("inquiryId")) == null) return StubServer.status(0, "No such inquiry");
            if (req.get("desc").trim().isEmpty()) return StubServer.status(0, "The reply can not be empty");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", s.nextId("replies"));
            reply.addProperty("inquiryId", req.get("inquiryId"));
            reply.addProperty("userId", req.get("userId"));
            reply.addProperty("content", req.get("desc"));
            reply.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.list("replies").add(reply);
            return StubServer.status(1, "Reply sent");
        });
        // favorite.html and wishList.html: the list goes without a doAction, del with the record's id.
        s.on("favorite.html", null, req -> collection(s, req, "favorites", "favorites"));
        s.on("favorite.html", "del", req -> delete(s, req, "favorites"));
        s.on("wishList.html", null, req -> collection(s, req, "wishes", "wishList"));
        s.on("wishList.html", "del", req -> delete(s, req, "wishes"));
    }

    /** One page of the inquiries whose field (sender or receiver) is the user, newest first, shaped as InquireDtoList. */
    private static JsonObject inquiries(StubServer s, StubServer.Req req, String field) {
        String type = "3".equals(req.get("inquiryType")) ? "product" : "custom";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : newestFirst(s.list("inquiries"))) {
            if (text(o, field).equals(req.get("userId")) && type.equals(text(o, "type"))) mine.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(mine, req)) out.add(inquiryBean(s, o));
        JsonObject answer = new JsonObject();
        answer.add("inquiries", out);
        return answer;
    }

    /** An inquiry as InquirieBean reads it, with its replies. */
    private static JsonObject inquiryBean(StubServer s, JsonObject o) {
        JsonObject target = target(s, "product".equals(text(o, "type")), text(o, "targetId"));
        JsonObject b = new JsonObject();
        b.addProperty("inquiryId", text(o, "id"));
        b.addProperty("productName", target == null ? null : name(target));
        String man = (text(o, "fristName") + " " + text(o, "lastName")).trim();
        b.addProperty("inquiryMan", man.isEmpty() ? userName(s, text(o, "userId")) : man);
        b.addProperty("title", text(o, "inquiryTitle"));
        b.addProperty("desc", text(o, "decription"));
        b.addProperty("createTime", text(o, "createTime"));
        b.addProperty("quantiry", text(o, "number"));
        b.addProperty("price", text(o, "price"));
        String unit = target == null ? "" : first(target, "measureUnit", "unit");
        b.addProperty("measureUnit", unit.isEmpty() ? null : unit);
        JsonArray replys = new JsonArray();
        for (JsonElement e : s.list("replies")) {
            JsonObject r = e.getAsJsonObject();
            if (!text(r, "inquiryId").equals(text(o, "id"))) continue;
            JsonObject rb = new JsonObject();
            rb.addProperty("replyId", text(r, "id"));
            rb.addProperty("replyMan", userName(s, text(r, "userId")));
            rb.addProperty("role", text(r, "userId").equals(text(o, "userId")) ? "inquirer" : "receiver");
            rb.addProperty("replyMsg", text(r, "content"));
            rb.addProperty("replyTime", text(r, "time"));
            replys.add(rb);
        }
        b.add("replys", replys);
        return b;
    }

    /** One page of the user's favourites or wishes of the favoriteType, shaped as CollectionListDto / WishListDto. */
    private static JsonObject collection(StubServer s, StubServer.Req req, String kind, String listName) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : newestFirst(s.list(kind))) {
            if (text(o, "userId").equals(req.get("userId")) && text(o, "favoriteType").equals(req.get("favoriteType"))
                    && target(s, "1".equals(text(o, "favoriteType")), text(o, "targetId")) != null) {
                mine.add(o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(mine, req)) {
            if (!o.has("id")) o.addProperty("id", s.nextId(kind));
            JsonObject t = target(s, "1".equals(text(o, "favoriteType")), text(o, "targetId"));
            JsonObject b = new JsonObject();
            b.addProperty("favoriteId", text(o, "id"));
            b.addProperty("objId", text(o, "targetId"));
            b.addProperty("objImage", first(t, "mediaUrl", "imageUrl"));
            b.addProperty("objName", name(t));
            b.addProperty("objShortName", first(t, "shortName", "title"));
            b.addProperty("objPrice", first(t, "fobPrice", "price"));
            String unit = first(t, "measureUnit", "unit");
            b.addProperty("objUtil", unit.isEmpty() ? null : unit);
            String owner = first(t, "sellerId", "userId");
            b.addProperty("objStoreId", first(t, "storeId"));
            JsonObject store = s.find("stores", "storeId", first(t, "storeId"));
            b.addProperty("objStoreName", store != null ? first(store, "storeName", "companyName") : userName(s, owner));
            out.add(b);
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, out);
        answer.addProperty("favoriteType", req.get("favoriteType"));
        answer.addProperty("userId", req.get("userId"));
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", req.getInt("pageNo", 1));
        p.addProperty("pageSize", PAGE_SIZE);
        p.addProperty("totalCount", mine.size());
        p.addProperty("pageCount", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.add("page", p);
        return answer;
    }

    private static JsonObject delete(StubServer s, StubServer.Req req, String kind) {
        JsonObject o = s.find(kind, "id", req.get("favoriteId"));
        if (o == null || !text(o, "userId").equals(req.get("userId"))) return StubServer.status(0, "Not found");
        s.list(kind).remove(o);
        return StubServer.status(1, "Deleted");
    }

    /** The product (by productId) or customization (by customId) that a record points at. */
    private static JsonObject target(StubServer s, boolean product, String id) {
        return product ? s.find("products", "productId", id) : s.find("customizations", "customId", id);
    }

    private static String name(JsonObject target) {
        return first(target, "productName", "title", "shortName");
    }

    private static String userName(StubServer s, String userId) {
        JsonObject u = s.find("users", "userId", userId);
        return u == null ? "" : text(u, "fullName");
    }

    private static List<JsonObject> newestFirst(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) out.add(0, e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, StubServer.Req req) {
        int from = (Math.max(req.getInt("pageNo", 1), 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    /** The first of the fields that the object has with a value, as text ("" when none). */
    private static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            String v = text(o, f);
            if (!v.isEmpty()) return v;
        }
        return "";
    }
}
