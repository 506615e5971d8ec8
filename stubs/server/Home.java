/* Part of the stand-in server (see StubServer): home, categories, search and the lists. */
package server;

import static server.StubServer.page;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Home {
    static final int PAGE_SIZE = 4;

    static void register(StubServer s) {
        s.on("index.html", null, req -> {
            JsonObject o = new JsonObject();
            o.add("index_rolling_ad", s.list("adverts"));
            o.add("products", first(s.list("products"), 5));
            o.add("customizations", first(s.list("customizations"), 4));
            o.add("stores", withProducts(s, first(s.list("stores"), 3)));
            return o;
        });
        s.on("sourceIndex.html", null, req -> {
            JsonObject stats = new JsonObject();
            stats.addProperty("products", s.list("products").size());
            stats.addProperty("sellers", s.list("stores").size());
            stats.addProperty("inquiries", s.list("inquiries").size());
            JsonArray latest = new JsonArray();
            JsonArray all = s.list("inquiries");
            for (int i = all.size() - 1; i >= 0 && latest.size() < 5; i--) {
                JsonObject q = all.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("title", text(q, "inquiryTitle"));
                row.addProperty("fullName", (text(q, "fristName") + " " + text(q, "lastName")).trim());
                row.addProperty("createTime", text(q, "createTime"));
                row.addProperty("agoTime", text(q, "createTime"));
                latest.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("statistics", stats);
            o.add("latestInquiries", latest);
            return o;
        });
        s.on("catalog.html", null, req -> {
            JsonObject o = new JsonObject();
            o.add("catalog", children(s, "0"));
            return o;
        });
        s.on("keywords.html", null, req -> {
            JsonArray hot = new JsonArray();
            for (JsonElement e : s.list("keywords")) {
                if (e.getAsJsonObject().get("isRecommend").getAsInt() == 1) hot.add(e);
            }
            return keywords(hot);
        });
        s.on("keywords.html", "getKeywords", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("keywords")) {
                if (matches(e.getAsJsonObject(), req.get("keyword"), "searchKeyword")) found.add(e);
            }
            return keywords(found);
        });
        s.on("keywords.html", "save", req -> {
            String word = req.get("keyword").trim();
            if (word.isEmpty()) return StubServer.status(0, "Keyword is empty");
            JsonObject k = s.find("keywords", "searchKeyword", word);
            if (k == null) {
                k = new JsonObject();
                k.addProperty("keywordId", s.list("keywords").size() + 1);
                k.addProperty("searchKeyword", word);
                k.addProperty("isRecommend", 0);
                k.addProperty("keywordType", 1);
                k.addProperty("times", 0);
                s.list("keywords").add(k);
            }
            k.addProperty("times", k.get("times").getAsInt() + 1);
            return StubServer.status(1, "Saved");
        });
        s.on("products.html", null, req -> {
            List<JsonObject> found = new ArrayList<>();
            String storeId = req.get("storeId");
            String category = req.get("categoryId");
            String words = req.params.containsKey("Keywords") ? req.get("Keywords") : req.get("keywords");
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((storeId.isEmpty() || storeId.equals(text(p, "storeId")))
                        && (category.isEmpty() || inCategory(s, text(p, "categoryId"), category))
                        && matches(p, words, "shortName", "productName", "keywords")) found.add(p);
            }
            JsonObject o = page(found, req.getInt("pageNo", 1), PAGE_SIZE, "products");
            if (!storeId.isEmpty()) {
                JsonObject store = s.find("stores", "storeId", storeId);
                if (store == null) return StubServer.status(0, "No such store");
                o.add("store", store);
            }
            return o;
        });
        s.on("sellers.html", null, req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("stores")) {
                JsonObject st = e.getAsJsonObject();
                if (matches(st, req.get("keywords"), "storeName", "companyName", "mainProducts")) found.add(st);
            }
            JsonObject o = page(found, req.getInt("pageNo", 1), PAGE_SIZE, "stores");
            o.add("stores", withProducts(s, o.getAsJsonArray("stores")));
            return o;
        });
        s.on("customizations.html", null, req -> {
            List<JsonObject> found = new ArrayList<>();
            String category = req.get("categoryId");
            for (JsonElement e : s.list("customizations")) {
                JsonObject c = e.getAsJsonObject();
                if ((category.isEmpty() || inCategory(s, text(c, "categoryId"), category))
                        && matches(c, req.get("keywords"), "title", "desc", "keyword")) found.add(c);
            }
            return page(found, req.getInt("pageNo", 1), PAGE_SIZE, "customizations");
        });
    }

    /** The text of a field, "" when missing or null. */
    /** Whether any of the fields holds the words, ignoring case; empty words match everything. */
    static boolean matches(JsonObject o, String words, String... fields) {
        String w = words == null ? "" : words.trim().toLowerCase();
        if (w.isEmpty()) return true;
        for (String f : fields) {
            if (text(o, f).toLowerCase().contains(w)) return true;
        }
        return false;
    }

    /** Whether a category is the wanted one or lies below it. */
    static boolean inCategory(StubServer s, String categoryId, String wanted) {
        for (String id = categoryId; !id.isEmpty() && !"0".equals(id); ) {
            if (id.equals(wanted)) return true;
            JsonObject c = s.find("categories", "categoryId", id);
            id = c == null ? "" : text(c, "parentId");
        }
        return false;
    }

    /** The category tree below a parent, each node with its "childs". */
    static JsonArray children(StubServer s, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!parentId.equals(text(c, "parentId"))) continue;
            JsonObject node = c.deepCopy();
            JsonArray childs = children(s, text(c, "categoryId"));
            node.addProperty("categorys", childs.size() > 0 ? "1" : "0");
            node.add("childs", childs);
            out.add(node);
        }
        return out;
    }

    static JsonArray first(JsonArray list, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, list.size()); i++) out.add(list.get(i));
        return out;
    }

    /** Copies of the stores, each with its products as "storeProducts". */
    static JsonArray withProducts(StubServer s, JsonArray stores) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stores) {
            JsonObject st = e.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonElement p : s.list("products")) {
                JsonObject po = p.getAsJsonObject();
                if (!text(po, "storeId").equals(text(st, "storeId"))) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"productId", "productName", "shortName", "mediaUrl"}) row.add(f, po.get(f));
                products.add(row);
            }
            st.add("storeProducts", products);
            out.add(st);
        }
        return out;
    }

    static JsonObject keywords(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("keywords", list);
        return o;
    }
}
