/* Part of the stand-in server (see StubServer): a seller's products and customizations. */
package server;

import static server.StubServer.page;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class Seller {
    static final int PAGE_SIZE = 10;
    /** Where the shop keeps uploaded images; the app sends their paths below it. */
    static final String MEDIA = "http://www.store.example/media/";

    static void register(StubServer s) {
        s.on("products.html", "myPrducts", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (text(p, "sellerId").equals(req.get("userId")) && matches(p, req.get("keywords"))) found.add(p);
            }
            return page(found, req.getInt("pageNo", 1), PAGE_SIZE, "products");
        });
        s.on("products.html", "del", req -> {
            JsonObject p = own(s, "products", "productId", "sellerId", req);
            if (p == null) return StubServer.status(0, "No such product");
            s.list("products").remove(p);
            return StubServer.status(1, "Deleted");
        });
        s.on("products.html", "add", req -> {
            JsonObject c = s.find("categories", "categoryId", req.get("categoryId"));
            if (c == null) return StubServer.status(0, "No such category");
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", c.get("categoryId").getAsInt());
            o.addProperty("categoryName", text(c, "categoryName"));
            o.addProperty("categoryFullName", fullCategory(s, req.get("categoryId")));
            JsonArray attrs = new JsonArray();
            for (JsonElement e : s.list("categoryAttrs")) {
                JsonObject a = e.getAsJsonObject();
                if (!text(a, "categoryId").equals(req.get("categoryId"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("attrName", text(a, "attrName"));
                row.addProperty("attrVal", "");
                row.addProperty("attType", text(a, "attType"));
                attrs.add(row);
            }
            o.add("attributes", attrs);
            return o;
        });
        s.on("products.html", "edit", req -> {
            JsonObject p = own(s, "products", "productId", "sellerId", req);
            if (p == null) return StubServer.status(0, "No such product");
            JsonObject o = new JsonObject();
            for (String f : new String[]{"productId", "productName", "keywords", "measureUnit", "categoryId", "storeId",
                    "storeName", "lowestPrice", "highestPrice", "images", "skus", "status"}) {
                o.add(f, p.get(f));
            }
            o.addProperty("shortProductName", text(p, "shortName"));
            o.addProperty("fullCategory", fullCategory(s, text(p, "categoryId")));
            o.addProperty("validPeriod", p.has("validPeriod") ? p.get("validPeriod").getAsInt() : 0);
            o.addProperty("displayFlag", p.has("displayFlag") ? text(p, "displayFlag") : "1");
            o.addProperty("shortDescription", p.has("shortDescription") ? text(p, "shortDescription")
                    : text(p, "description").replaceAll("<[^>]*>", ""));
            o.add("attributes", p.has("attrs") ? p.get("attrs") : new JsonArray());
            return o;
        });
        s.on("products.html", "save", req -> {
            if (req.get("userId").isEmpty()) return StubServer.status(0, "Please log in");
            JsonObject p;
            if (req.get("productId").isEmpty()) {
                p = new JsonObject();
                p.addProperty("productId", s.nextId("products", "productId"));
                JsonObject store = s.find("stores", "userId", req.get("userId"));
                p.addProperty("sellerId", req.getInt("userId", 0));
                p.addProperty("storeId", store == null ? req.getInt("userId", 0) : store.get("storeId").getAsInt());
                p.addProperty("userId", req.getInt("userId", 0));
                p.addProperty("storeName", store == null ? "" : text(store, "storeName"));
                p.addProperty("matching", "00");
                p.addProperty("status", 1);
                p.addProperty("createTime", now());
                p.addProperty("categoryId", req.getInt("categoryId", 0));
                p.addProperty("measureUnit", req.get("measureUnit"));
                p.addProperty("unit", req.get("measureUnit"));
                s.list("products").add(p);
            } else {
                p = own(s, "products", "productId", "sellerId", req);
                if (p == null) return StubServer.status(0, "No such product");
            }
            p.addProperty("productName", req.get("productName"));
            p.addProperty("shortName", req.get("shortProductName"));
            p.addProperty("keywords", req.get("keywords"));
            p.addProperty("validPeriod", req.getInt("validPeriod", 0));
            p.addProperty("displayFlag", req.get("displayFlag"));
            p.addProperty("shortDescription", req.get("shortDescription"));
            p.addProperty("description", "<p>" + req.get("shortDescription") + "</p>");
            JsonArray images = new JsonArray();
            images.add(media(req.get("imageUrl")));
            for (String m : req.get("mediaUrls").split("\\|")) {
                if (!m.isEmpty()) images.add(media(m));
            }
            p.add("images", images);
            p.addProperty("imageUrl", images.get(0).getAsString());
            p.addProperty("mediaUrl", images.get(0).getAsString());
            p.add("attrs", pairs(req.get("attrs"), "attrName", "attrVal"));
            skus(p, req.get("skus"), req.get("maxOrderQuantity"));
            String price = req.get("price").isEmpty() ? text(p, "lowestPrice") : req.get("price");
            p.addProperty("price", price);
            p.addProperty("fobPrice", price);
            if (!req.get("minOrderQuantity").isEmpty()) p.addProperty("minOrder", req.get("minOrderQuantity"));
            JsonObject o = StubServer.status(1, "Saved");
            o.add("productId", p.get("productId"));
            return o;
        });

        s.on("customizations.html", "myCustom", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("customizations")) {
                JsonObject c = e.getAsJsonObject();
                if (text(c, "userId").equals(req.get("userId"))) found.add(c);
            }
            return page(found, req.getInt("pageNo", 1), PAGE_SIZE, "customizations");
        });
        s.on("customizations.html", "del", req -> {
            JsonObject c = own(s, "customizations", "customId", "userId", req);
            if (c == null) return StubServer.status(0, "No such customization");
            s.list("customizations").remove(c);
            return StubServer.status(1, "Deleted");
        });
        s.on("customizations.html", "edit", req -> {
            JsonObject c = own(s, "customizations", "customId", "userId", req);
            if (c == null) return StubServer.status(0, "No such customization");
            JsonObject o = new JsonObject();
            o.addProperty("title", text(c, "title"));
            o.addProperty("description", text(c, "desc"));
            o.addProperty("quantity", c.get("quantity").getAsInt());
            o.addProperty("unitPrice", text(c, "price"));
            o.addProperty("imageUrl", text(c, "imageUrl"));
            JsonArray attrs = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("attrs")) {
                JsonObject row = new JsonObject();
                row.add("name", e.getAsJsonObject().get("attrName"));
                row.add("vale", e.getAsJsonObject().get("attrVal"));
                attrs.add(row);
            }
            o.add("attributes", attrs);
            return o;
        });
        s.on("customizations.html", "save", req -> {
            if (req.get("userId").isEmpty()) return StubServer.status(0, "Please log in");
            JsonObject c;
            if (req.get("customId").isEmpty()) {
                c = new JsonObject();
                long id = s.nextId("customizations", "customId");
                c.addProperty("customId", id);
                c.addProperty("buyingLeadId", id);
                c.addProperty("userId", req.getInt("userId", 0));
                c.addProperty("isSeller", "1");
                c.addProperty("matching", "");
                c.addProperty("createTime", now());
                JsonObject store = s.find("stores", "userId", req.get("userId"));
                if (store != null) {
                    c.add("sellerId", store.get("sellerId"));
                    c.add("storeId", store.get("storeId"));
                }
                s.list("customizations").add(c);
            } else {
                c = own(s, "customizations", "customId", "userId", req);
                if (c == null) return StubServer.status(0, "No such customization");
            }
            c.addProperty("title", req.get("title"));
            c.addProperty("keyword", req.get("title").toLowerCase());
            c.addProperty("desc", req.get("description"));
            c.addProperty("description", "<p>" + req.get("description") + "</p>");
            c.addProperty("quantity", req.get("quantity"));
            c.addProperty("price", req.get("unitPrice"));
            c.addProperty("unitPrice", req.get("unitPrice"));
            c.addProperty("imageUrl", req.get("imageUrl").isEmpty() ? "" : media(req.get("imageUrl")));
            c.add("attrs", pairs(req.get("attrs"), "attrName", "attrVal"));
            JsonObject o = StubServer.status(1, "Saved");
            o.add("customId", c.get("customId"));
            return o;
        });
    }

    /** The record of a list with the request's id, when its owner field names the requesting user. */
    static JsonObject own(StubServer s, String kind, String idField, String owner, StubServer.Req req) {
        JsonObject o = s.find(kind, idField, req.get(idField));
        return o != null && text(o, owner).equals(req.get("userId")) ? o : null;
    }

    /** Sets the product's skus from "name:min-max-price^min-max-price|name:...", and its price range. */
    static void skus(JsonObject p, String text, String maxOrder) {
        JsonArray skus = new JsonArray();
        double low = Double.MAX_VALUE, high = 0;
        int minOrder = Integer.MAX_VALUE;
        long code = p.get("productId").getAsLong() * 100;
        for (String sku : text.split("\\|")) {
            int colon = sku.lastIndexOf(':');
            if (colon < 0) continue;
            JsonArray prices = new JsonArray();
            double skuLow = Double.MAX_VALUE, skuHigh = 0;
            int stock = 0;
            for (String tier : sku.substring(colon + 1).split("\\^")) {
                String[] q = tier.split("-");
                if (q.length < 3) continue;
                double price = Double.parseDouble(q[2]);
                skuLow = Math.min(skuLow, price);
                skuHigh = Math.max(skuHigh, price);
                minOrder = Math.min(minOrder, Integer.parseInt(q[0].trim()));
                stock = Math.max(stock, Integer.parseInt(q[1].trim()));
                JsonObject row = new JsonObject();
                row.addProperty("wholesalePriceId", code * 10 + prices.size() + 1);
                row.addProperty("quantiry", q[0] + "-" + q[1]);
                row.addProperty("price", money(price));
                prices.add(row);
            }
            if (prices.size() == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("skuId", ++code);
            row.addProperty("skuCode", "" + code);
            row.addProperty("skuName", sku.substring(0, colon));
            row.addProperty("skuImg", text(p, "imageUrl"));
            row.addProperty("skuStock", maxOrder.isEmpty() ? "" + stock : maxOrder);
            row.addProperty("skuLowestPrice", money(skuLow));
            row.addProperty("skuHighestPrice", money(skuHigh));
            row.add("price", prices);
            skus.add(row);
            low = Math.min(low, skuLow);
            high = Math.max(high, skuHigh);
        }
        p.add("skus", skus);
        p.addProperty("lowestPrice", skus.size() == 0 ? "" : money(low));
        p.addProperty("highestPrice", skus.size() == 0 ? "" : money(high));
        p.addProperty("minOrder", skus.size() == 0 ? "" : "" + minOrder);
    }

    /** "name:value|name:value" as [{nameField, valueField}]. */
    static JsonArray pairs(String text, String nameField, String valueField) {
        JsonArray out = new JsonArray();
        for (String pair : text.split("\\|")) {
            int colon = pair.indexOf(':');
            if (colon < 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty(nameField, pair.substring(0, colon));
            row.addProperty(valueField, pair.substring(colon + 1));
            out.add(row);
        }
        return out;
    }

    /** The category's names from the top down, "Apparel>Men's Clothing>T-Shirts". */
    static String fullCategory(StubServer s, String categoryId) {
        String full = "";
        for (JsonObject c = s.find("categories", "categoryId", categoryId); c != null;
             c = s.find("categories", "categoryId", text(c, "parentId"))) {
            full = text(c, "categoryName") + (full.isEmpty() ? "" : ">" + full);
        }
        return full;
    }

    static String media(String path) {
        return path.startsWith("http") ? path : MEDIA + path;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static boolean matches(JsonObject p, String words) {
        String w = words.trim().toLowerCase();
        return w.isEmpty() || (text(p, "shortName") + " " + text(p, "productName") + " " + text(p, "keywords")).toLowerCase().contains(w);
    }
}
