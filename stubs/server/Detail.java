/* Part of the stand-in server (see StubServer): product, supplier and customization detail, inquiries sent. */
package server;

import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class Detail {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // MallIntroduceActivity: the product with its seller, whether the user saved it and its inquiries.
        s.on("prodDetail.html", null, req -> {
            JsonObject p = s.find("products", "productId", req.get("productId"));
            if (p == null) return null;
            JsonObject out = p.deepCopy();
            if (!out.has("images")) out.add("images", one(p, "mediaUrl"));
            for (String list : new String[]{"skus", "attrs"}) if (!out.has(list)) out.add(list, new JsonArray());
            out.addProperty("isAddFavorite", saved(s, "favorites", req.get("userId"), 1, req.get("productId")) ? "1" : "0");
            JsonArray inquiries = inquiries(s, "product", req.get("productId"));
            out.addProperty("inquiryCnt", inquiries.size());
            out.add("inquiries", inquiries);
            out.add("sellerInfo", sellerInfo(s, p));
            return out;
        });

        // CustomDetailActivity: a customization (buying lead) asked for by buyingLeadId = its customId.
        s.on("customizationDetail.html", null, req -> {
            JsonObject c = s.find("customizations", "customId", req.get("buyingLeadId"));
            if (c == null) return null;
            JsonObject out = c.deepCopy();
            out.add("buyingLeadId", c.get("customId"));
            if (!out.has("description")) out.add("description", c.get("desc"));
            if (!out.has("attrs")) out.add("attrs", new JsonArray());
            JsonArray inquiries = inquiries(s, "custom", req.get("buyingLeadId"));
            out.addProperty("inquiryCnt", inquiries.size());
            out.add("inquiries", inquiries);
            if (!out.has("isSeller")) out.addProperty("isSeller", store(s, c) == null ? "0" : "1");
            out.add("sellerInfo", sellerInfo(s, c));
            return out;
        });

        // InquiryActivity: productId or buyingLeadId, the form's fields as the app spells them.
        s.on("inquiry.html", "add", req -> {
            boolean product = !req.get("productId").isEmpty();
            String targetId = product ? req.get("productId") : req.get("buyingLeadId");
            JsonObject target = product ? s.find("products", "productId", targetId)
                    : s.find("customizations", "customId", targetId);
            if (req.get("userId").isEmpty()) return StubServer.status(0, "Please sign in first");
            if (target == null) return StubServer.status(0, "No such " + (product ? "product" : "customization"));
            JsonObject i = new JsonObject();
            i.addProperty("id", s.nextId("inquiries"));
            i.addProperty("userId", Long.parseLong(req.get("userId")));
            i.addProperty("type", product ? "product" : "custom");
            i.addProperty("targetId", Long.parseLong(targetId));
            i.add("sellerId", target.has("sellerId") ? target.get("sellerId") : target.get("userId"));
            for (String f : new String[]{"fristName", "lastName", "telphone", "email", "inquiryTitle", "number", "price", "decription"}) {
                i.addProperty(f, req.get(f));
            }
            i.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.list("inquiries").add(i);
            return StubServer.status(1, "Your inquiry has been sent");
        });

        // MoreInquiryActivity: every inquiry of a product (productId) or customization (buyingLeadId), paged.
        s.on("inquiry.html", "moreInquiry", req -> {
            boolean product = !req.get("productId").isEmpty();
            JsonArray all = inquiries(s, product ? "product" : "custom", product ? req.get("productId") : req.get("buyingLeadId"));
            int from = (Math.max(req.getInt("pageNo", 1), 1) - 1) * PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int k = from; k < all.size() && k < from + PAGE_SIZE; k++) page.add(all.get(k));
            JsonObject out = new JsonObject();
            out.add("inquiries", page);
            return out;
        });

        s.on("favorite.html", "add", req -> save(s, "favorites", req, "your favorites"));
        s.on("wishList.html", "add", req -> save(s, "wishes", req, "your wish list"));
    }

    /** Adds {id, userId, favoriteType, targetId} to a list unless the user has it already. */
    private static JsonObject save(StubServer s, String kind, StubServer.Req req, String where) {
        if (req.get("userId").isEmpty()) return StubServer.status(0, "Please sign in first");
        int type = req.getInt("favoriteType", 0);
        String id = req.get("itemId");
        JsonObject target = type == 1 ? s.find("products", "productId", id) : type == 3 ? s.find("customizations", "customId", id) : null;
        if (target == null) return StubServer.status(0, "No such item");
        if (saved(s, kind, req.get("userId"), type, id)) return StubServer.status(0, "Already in " + where);
        JsonObject f = new JsonObject();
        f.addProperty("id", s.nextId(kind));
        f.addProperty("userId", Long.parseLong(req.get("userId")));
        f.addProperty("favoriteType", type);
        f.addProperty("targetId", Long.parseLong(id));
        s.list(kind).add(f);
        return StubServer.status(1, "Added to " + where);
    }

    private static boolean saved(StubServer s, String kind, String userId, int type, String targetId) {
        for (JsonElement e : s.list(kind)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("favoriteType").getAsInt() == type
                    && f.get("targetId").getAsString().equals(targetId)) return true;
        }
        return false;
    }

    /** The inquiries of a product or customization, newest first, in the shape the detail and more-inquiry rows read. */
    private static JsonArray inquiries(StubServer s, String type, String targetId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("inquiries")) {
            JsonObject i = e.getAsJsonObject();
            if (!type.equals(text(i, "type")) || !targetId.equals(text(i, "targetId"))) continue;
            JsonObject sender = s.find("users", "userId", text(i, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("inquiryId", i.get("id").getAsLong());
            row.addProperty("inquiryMan", (text(i, "fristName") + " " + text(i, "lastName")).trim());
            row.addProperty("photo", sender == null ? "" : text(sender, "imageUrl"));
            row.addProperty("title", text(i, "inquiryTitle"));
            row.addProperty("desc", text(i, "decription"));
            row.addProperty("quantiry", text(i, "number"));
            row.addProperty("price", text(i, "price"));
            row.addProperty("createTime", text(i, "createTime"));
            out.add(row);
        }
        JsonArray newest = new JsonArray();
        for (int k = out.size() - 1; k >= 0; k--) newest.add(out.get(k));
        return newest;
    }

    /** The store of a product or customization: by its storeId, else the store of its sellerId. */
    static JsonObject store(StubServer s, JsonObject item) {
        JsonObject store = item.has("storeId") ? s.find("stores", "storeId", text(item, "storeId")) : null;
        return store != null || !item.has("sellerId") ? store : s.find("stores", "sellerId", text(item, "sellerId"));
    }

    /**
     * What SellerInfoBean reads: the poster's user (chat identity, name) overlaid with the store's
     * fields. A customization a buyer posted has no sellerId: its poster (userId) stands for it.
     */
    private static JsonObject sellerInfo(StubServer s, JsonObject item) {
        JsonObject store = store(s, item);
        String poster = item.has("sellerId") ? text(item, "sellerId") : text(item, "userId");
        JsonObject out = new JsonObject();
        out.addProperty("sellerId", Long.parseLong(poster));
        JsonObject user = s.find("users", "userId", store != null && store.has("userId") ? text(store, "userId") : poster);
        if (user != null) {
            for (String f : new String[]{"userId", "appImId", "appImName", "telephone"}) out.add(f, user.get(f));
            String[] name = text(user, "fullName").split(" ", 2);
            out.addProperty("firstName", name[0]);
            out.addProperty("lastName", name.length > 1 ? name[1] : "");
        }
        if (store != null) {
            for (String f : store.keySet()) if (!f.equals("storeId")) out.add(f, store.get(f));
            if (!out.has("storeName")) out.add("storeName", store.get("companyName"));
        }
        return out;
    }

    private static JsonArray one(JsonObject o, String field) {
        JsonArray a = new JsonArray();
        if (o.has(field)) a.add(o.get(field));
        return a;
    }
}
