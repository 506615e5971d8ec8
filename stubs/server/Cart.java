/* Part of the stand-in server (see StubServer): cart, checkout, addresses, regions and payment. */
package server;

import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Cart {
    /** The fields of an address that address.html save takes as they come. */
    private static final String[] ADDRESS_FIELDS = {"title", "firstname", "lastname", "email", "telephone", "zip", "fax",
            "companyName", "address", "address2", "countryId", "countryName", "stateId", "stateName", "cityId", "cityName"};
    private static final String PAID = "allinpay_pay_success";

    static void register(StubServer s) {
        s.on("cart.html", null, req -> cart(s, req.get("userId")));
        s.on("cart.html", "addShoppingCart", req -> addToCart(s, req));
        s.on("cart.html", "updateItem", req -> {
            JsonObject item = own(s, "cart", "cartItemId", req.get("itemId"), req);
            int quantity = req.getInt("quantity", 0);
            if (item == null || quantity < 1) return StubServer.status(0, "No such item or a bad quantity");
            item.addProperty("quantity", quantity);
            item.addProperty("note", req.get("note"));
            return StubServer.status(1, "Updated");
        });
        s.on("cart.html", "delCartItem", req -> {
            JsonObject item = own(s, "cart", "cartItemId", req.get("itemId"), req);
            if (item != null) s.list("cart").remove(item);
            return cart(s, req.get("userId"));
        });
        s.on("checkout.html", null, req -> checkout(s, req.get("userId")));
        s.on("checkout.html", "doOrder", req -> doOrder(s, req));
        s.on("address.html", null, req -> {
            JsonObject out = new JsonObject();
            out.add("addressInfo", mine(s, "addresses", "appuserId", req.get("userId")));
            return out;
        });
        s.on("address.html", "save", req -> saveAddress(s, req));
        s.on("address.html", "delete", req -> {
            JsonObject a = own(s, "addresses", "addressId", req.get("addressId"), req);
            if (a == null) return StubServer.status(0, "No such address");
            s.list("addresses").remove(a);
            return StubServer.status(1, "Address deleted");
        });
        s.on("address.html", "setAddressAsDefault", req -> {
            JsonObject a = own(s, "addresses", "addressId", req.get("addressId"), req);
            if (a == null) return StubServer.status(0, "No such address");
            for (JsonElement e : mine(s, "addresses", "appuserId", req.get("userId"))) {
                e.getAsJsonObject().addProperty("isDefault", e == a);
            }
            return StubServer.status(1, "Default address set");
        });
        s.on("regions.html", null, req -> regions(s, "0"));
        s.on("regions.html", "loadChild", req -> regions(s, req.get("parentRegionId")));
        s.on("csorders.html", "pay", req -> pay(s, req));
        s.on("csorders.html", "getPaymentGatewayInfo", req -> gateway(s, req));
        s.on("csorders.html", "payCallBack", req -> {
            JsonObject order = s.find("orders", "orderNo", req.get("payOrderId"));
            if (order == null || order.get("orderStatus").getAsInt() != 0 || !PAID.equals(req.get("allinpay_pay_res"))
                    || !req.get("payAmount").equals(fen(order))) {
                return StubServer.status(0, "Payment not accepted");
            }
            order.addProperty("orderStatus", 1);
            order.addProperty("payTime", req.get("payTime"));
            return StubServer.status(1, "Payment received");
        });
    }

    // ---- cart ----

    private static JsonObject addToCart(StubServer s, StubServer.Req req) {
        JsonObject[] sku = sku(s, req.get("skuCode"));
        int quantity = req.getInt("quantity", 0);
        if (req.get("userId").isEmpty()) return StubServer.status(0, "Please sign in first");
        if (sku == null || quantity < 1) return StubServer.status(0, "This product can't be added");
        JsonObject item = null;
        for (JsonElement e : mine(s, "cart", "userId", req.get("userId"))) {
            if (e.getAsJsonObject().get("skuCode").getAsString().equals(req.get("skuCode"))) item = e.getAsJsonObject();
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("cartItemId", next(s, "cart", "cartItemId"));
            item.addProperty("userId", Long.parseLong(req.get("userId")));
            item.addProperty("skuCode", req.get("skuCode"));
            item.addProperty("quantity", 0);
            item.addProperty("note", "");
            item.addProperty("addTime", now("yyyy-MM-dd HH:mm:ss"));
            s.list("cart").add(item);
        }
        item.addProperty("quantity", item.get("quantity").getAsInt() + quantity);
        JsonObject out = StubServer.status(1, "Added to your cart");
        out.addProperty("price", price(sku, quantity) * quantity);
        return out;
    }

    /** The user's cart in PurchaseBean's shape, its lines ordered by seller. */
    private static JsonObject cart(StubServer s, String userId) {
        JsonArray products = new JsonArray();
        double total = 0;
        for (List<JsonObject> lines : bySeller(s, userId).values()) {
            for (JsonObject item : lines) {
                JsonObject[] sku = sku(s, item.get("skuCode").getAsString());
                int quantity = item.get("quantity").getAsInt();
                JsonObject seller = seller(s, sku[0]);
                JsonObject p = new JsonObject();
                p.add("cartItemId", item.get("cartItemId"));
                p.add("note", item.get("note"));
                p.addProperty("price", price(sku, quantity));
                p.addProperty("quantity", "" + quantity);
                p.add("addTime", item.get("addTime"));
                p.add("productId", sku[0].get("productId"));
                p.addProperty("productName", text(sku[0], "productName"));
                p.add("productSkuId", sku[1].get("skuCode"));
                p.addProperty("skuName", text(sku[1], "skuName"));
                p.addProperty("imageUrl", text(sku[1], "skuImg").isEmpty() ? text(sku[0], "mediaUrl") : text(sku[1], "skuImg"));
                p.addProperty("seller", text(seller, "storeName"));
                p.add("sellerId", sku[0].get("sellerId"));
                p.addProperty("appImId", text(seller, "appImId"));
                p.addProperty("appImName", text(seller, "appImName"));
                products.add(p);
                total += price(sku, quantity) * quantity;
            }
        }
        JsonObject user = s.find("users", "userId", userId);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("userId", userId);
        userInfo.addProperty("email", text(user, "email"));
        userInfo.addProperty("appImId", text(user, "appImId"));
        userInfo.addProperty("appImName", text(user, "appImName"));
        JsonObject cartInfo = new JsonObject();
        cartInfo.addProperty("cartId", userId);
        cartInfo.addProperty("total", "" + total);
        cartInfo.addProperty("itemsCount", "" + products.size());
        JsonObject out = new JsonObject();
        out.add("userInfo", userInfo);
        out.add("cartInfo", cartInfo);
        out.add("products", products);
        return out;
    }

    /** The user's cart lines grouped by the seller's user id, in the order the sellers first appear. */
    private static Map<String, List<JsonObject>> bySeller(StubServer s, String userId) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : mine(s, "cart", "userId", userId)) {
            JsonObject[] sku = sku(s, e.getAsJsonObject().get("skuCode").getAsString());
            if (sku != null) groups.computeIfAbsent(text(sku[0], "sellerId"), k -> new ArrayList<>()).add(e.getAsJsonObject());
        }
        return groups;
    }

    // ---- checkout and orders ----

    private static JsonObject checkout(StubServer s, String userId) {
        JsonObject out = new JsonObject();
        for (JsonElement e : mine(s, "addresses", "appuserId", userId)) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("isDefault").getAsBoolean()) continue;
            JsonObject address = new JsonObject();
            for (String f : new String[]{"addressId", "title", "firstname", "lastname", "countryId", "countryName", "stateId",
                    "stateName", "cityId", "cityName", "zip", "email", "telephone"}) {
                address.add(f, a.get(f));
            }
            address.add("address", a.get("addressString"));
            out.add("address", address);
        }
        JsonArray products = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : bySeller(s, userId).entrySet()) {
            JsonObject seller = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject item : group.getValue()) {
                JsonObject[] sku = sku(s, item.get("skuCode").getAsString());
                JsonObject i = new JsonObject();
                i.add("productId", sku[0].get("productId"));
                i.addProperty("productSkuId", skuIndex(sku));
                i.addProperty("productName", text(sku[0], "productName"));
                i.addProperty("imageUrl", text(sku[0], "mediaUrl"));
                i.add("quantity", item.get("quantity"));
                i.addProperty("price", price(sku, item.get("quantity").getAsInt()));
                items.add(i);
                seller.addProperty("sellerStoreName", text(seller(s, sku[0]), "storeName"));
            }
            seller.addProperty("sellerUserId", Long.parseLong(group.getKey()));
            seller.add("items", items);
            seller.add("shippingMethods", s.list("shippingMethods"));
            products.add(seller);
        }
        out.add("products", products);
        return out;
    }

    /** Turns the cart into one order a seller, in the shape that OrderDetailBean reads plus buyerId and sellerId. */
    private static JsonObject doOrder(StubServer s, StubServer.Req req) {
        String userId = req.get("userId");
        Map<String, List<JsonObject>> groups = bySeller(s, userId);
        if (groups.isEmpty()) return StubServer.status(0, "Your cart is empty");
        if (req.get("address").isEmpty() || req.get("firstName").isEmpty()) return StubServer.status(0, "Please choose an address");
        List<String> sellers = List.of(req.get("currUserIds").split(","));
        String[] methods = req.get("shippingMethodIds").split(",");
        JsonObject addr = new JsonObject();
        addr.addProperty("firstname", req.get("firstName"));
        addr.addProperty("lastname", req.get("lastName"));
        addr.addProperty("title", req.get("title"));
        addr.addProperty("address1", req.get("address"));
        addr.addProperty("postalcode", req.get("zip"));
        addr.addProperty("phoneNumber", req.get("telphone"));
        addr.addProperty("email", req.get("email"));
        Map<String, JsonObject> chosenMethods = new LinkedHashMap<>();
        for (String seller : groups.keySet()) {
            int at = sellers.indexOf(seller);
            JsonObject method = s.find("shippingMethods", "shippingMethodId", at >= 0 && at < methods.length ? methods[at] : "");
            if (method == null) return StubServer.status(0, "Please choose a delivery method");
            chosenMethods.put(seller, method);
        }
        JsonArray summaries = new JsonArray();
        StringBuilder orderNos = new StringBuilder();
        double orderTotal = 0;
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            JsonObject method = chosenMethods.get(group.getKey());
            long orderId = next(s, "orders", "orderId");
            long skuId = next(s, "orders", "orderSkuId");
            JsonArray skus = new JsonArray();
            double goods = 0;
            String sellerName = "";
            for (JsonObject item : group.getValue()) {
                JsonObject[] sku = sku(s, item.get("skuCode").getAsString());
                int quantity = item.get("quantity").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("orderSkuId", skuId++);
                o.add("productId", sku[0].get("productId"));
                o.addProperty("productName", text(sku[0], "productName"));
                o.addProperty("productCode", text(sku[0], "productCode"));
                o.add("productSkuCode", sku[1].get("skuCode"));
                o.add("productSkuName", sku[1].get("skuName"));
                o.addProperty("imageUrl", text(sku[0], "mediaUrl"));
                o.addProperty("quantity", quantity);
                o.addProperty("price", price(sku, quantity));
                o.addProperty("totalSku", price(sku, quantity) * quantity);
                skus.add(o);
                goods += price(sku, quantity) * quantity;
                sellerName = text(seller(s, sku[0]), "storeName");
            }
            double shipping = method.get("carrierFree").getAsDouble();
            JsonObject shipment = new JsonObject();
            shipment.addProperty("orderShipmentId", next(s, "orders", "orderShipmentId"));
            shipment.addProperty("ShipmentNo", "SH" + (1000 + orderId));
            shipment.add("shippingMethodId", method.get("shippingMethodId"));
            shipment.add("shippingMethodName", method.get("carrierName"));
            for (String f : new String[]{"carrierName", "trackingNo", "shippedTime"}) shipment.addProperty(f, "");
            shipment.addProperty("shipCompanyId", 0);
            shipment.addProperty("shippingCost", shipping);
            shipment.addProperty("totalShipment", goods + shipping);
            shipment.add("firstname", addr.get("firstname"));
            shipment.add("lastname", addr.get("lastname"));
            shipment.add("phoneNumber", addr.get("phoneNumber"));
            shipment.add("fullAddress", addr.get("address1"));
            shipment.add("orderSkus", skus);
            shipment.add("logisticsInfo", new JsonArray());
            JsonArray offered = new JsonArray();
            for (JsonElement m : s.list("shippingMethods")) {
                JsonObject o = new JsonObject();
                o.add("shippingMethodId", m.getAsJsonObject().get("shippingMethodId"));
                o.add("shippingMethodName", m.getAsJsonObject().get("carrierName"));
                offered.add(o);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("orderNo", "SO" + (1000 + orderId));
            order.addProperty("buyerId", Long.parseLong(userId));
            order.addProperty("sellerId", Long.parseLong(group.getKey()));
            for (String f : new String[]{"orderStatus", "retrunStatus", "isDispute", "isGetMoney", "isRefoundment"}) order.addProperty(f, 0);
            order.addProperty("isArchived", false);
            order.addProperty("totalAmount", goods + shipping);
            order.addProperty("commission", (goods + shipping) * 0.05);
            order.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
            order.addProperty("sellerName", sellerName);
            order.addProperty("buyerName", text(s.find("users", "userId", userId), "fullName"));
            order.add("shippingMethods", offered);
            order.add("orderShipments", array(shipment));
            s.list("orders").add(order);
            JsonObject summary = new JsonObject();
            for (String f : new String[]{"orderNo", "orderId", "sellerName", "totalAmount", "createTime"}) summary.add(f, order.get(f));
            summary.addProperty("sellerUserId", Long.parseLong(group.getKey()));
            summaries.add(summary);
            orderNos.append(orderNos.length() > 0 ? "," : "").append(order.get("orderNo").getAsString());
            orderTotal += goods + shipping;
            for (JsonObject item : group.getValue()) s.list("cart").remove(item);
        }
        JsonObject out = StubServer.status(1, "Order placed");
        out.addProperty("orderNos", orderNos.toString());
        out.addProperty("orderTotal", orderTotal);
        out.add("paymentMethods", s.list("paymentMethods"));
        out.add("orders", summaries);
        out.add("shippingAddr", addr);
        return out;
    }

    // ---- payment ----

    /** The buyer's own order that still waits for payment, or null. */
    private static JsonObject unpaid(StubServer s, StubServer.Req req) {
        JsonObject order = s.find("orders", "orderNo", req.get("orderNo"));
        boolean ok = order != null && text(order, "buyerId").equals(req.get("userId")) && order.get("orderStatus").getAsInt() == 0;
        return ok ? order : null;
    }

    private static JsonObject pay(StubServer s, StubServer.Req req) {
        JsonObject order = unpaid(s, req);
        JsonObject out = StubServer.status(order == null ? 0 : 1, order == null ? "No order waits for payment" : "");
        out.add("paymentMethods", order == null ? new JsonArray() : s.list("paymentMethods"));
        if (order == null) return out;
        out.add("orderNos", order.get("orderNo"));
        out.add("orderTotal", order.get("totalAmount"));
        out.add("shippingAddr", payer(s, order));
        return out;
    }

    private static JsonObject gateway(StubServer s, StubServer.Req req) {
        JsonObject order = unpaid(s, req);
        JsonObject method = s.find("paymentMethods", "paymentMethodId", req.get("paymentMethodId"));
        if (order == null || method == null) return StubServer.status(0, "No order waits for payment");
        JsonObject addr = payer(s, order);
        StringBuilder names = new StringBuilder();
        int pieces = 0;
        for (JsonElement e : order.getAsJsonArray("orderShipments").get(0).getAsJsonObject().getAsJsonArray("orderSkus")) {
            names.append(names.length() > 0 ? "," : "").append(text(e.getAsJsonObject(), "productName"));
            pieces += e.getAsJsonObject().get("quantity").getAsInt();
        }
        order.add("paymentMethodId", method.get("paymentMethodId"));
        JsonObject out = StubServer.status(1, "");
        out.addProperty("merchantId", "100020091218001");
        out.addProperty("md5Key", "1234567890");
        out.add("orderNo", order.get("orderNo"));
        out.add("totalAmount", order.get("totalAmount"));
        out.addProperty("totalAmountFen", Integer.parseInt(fen(order)));
        out.addProperty("orderDatetime", text(order, "createTime").replaceAll("[^0-9]", ""));
        out.addProperty("productNames", names.toString());
        out.addProperty("productNum", "" + pieces);
        out.addProperty("ext1", req.get("userId"));
        out.add("paymentMethodId", method.get("paymentMethodId"));
        out.addProperty("payerName", text(addr, "firstname") + " " + text(addr, "lastname"));
        out.add("payerEmail", addr.get("email"));
        out.add("payerTelephone", addr.get("phoneNumber"));
        JsonObject info = new JsonObject();
        for (String f : new String[]{"firstname", "lastname", "email", "address1", "postalcode", "phoneNumber"}) info.add(f, addr.get(f));
        info.add("telephone", addr.get("phoneNumber"));
        out.add("addressInfo", info);
        return out;
    }

    /** Who pays an order, in ShippingAddrEntity's shape: the consignee of its shipment with the buyer's e-mail. */
    private static JsonObject payer(StubServer s, JsonObject order) {
        JsonObject shipment = order.getAsJsonArray("orderShipments").get(0).getAsJsonObject();
        JsonObject addr = new JsonObject();
        for (String f : new String[]{"firstname", "lastname", "phoneNumber"}) addr.add(f, shipment.get(f));
        addr.add("address1", shipment.get("fullAddress"));
        addr.addProperty("email", text(s.find("users", "userId", text(order, "buyerId")), "email"));
        return addr;
    }

    private static String fen(JsonObject order) {
        return "" + Math.round(order.get("totalAmount").getAsDouble() * 100);
    }

    // ---- addresses and regions ----

    private static JsonObject saveAddress(StubServer s, StubServer.Req req) {
        if (req.get("userId").isEmpty()) return StubServer.status(0, "Please sign in first");
        for (String f : new String[]{"firstname", "lastname", "email", "telephone", "address"}) {
            if (req.get(f).trim().isEmpty()) return StubServer.status(0, f + " can not be empty");
        }
        JsonObject a;
        if (req.params.containsKey("addressId")) {
            a = own(s, "addresses", "addressId", req.get("addressId"), req);
            if (a == null) return StubServer.status(0, "No such address");
        } else {
            a = new JsonObject();
            a.addProperty("addressId", next(s, "addresses", "addressId"));
            a.addProperty("appuserId", Long.parseLong(req.get("userId")));
            a.addProperty("isDefault", false);
            s.list("addresses").add(a);
        }
        for (String f : ADDRESS_FIELDS) {
            if (req.params.containsKey(f)) a.addProperty(f, req.get(f));
        }
        StringBuilder full = new StringBuilder(text(a, "address"));
        for (String f : new String[]{"cityName", "stateName", "countryName"}) {
            if (!text(a, f).isEmpty()) full.append(", ").append(text(a, f));
        }
        a.addProperty("addressString", full.toString());
        return StubServer.status(1, "Address saved");
    }

    private static JsonObject regions(StubServer s, String parentId) {
        JsonArray regions = new JsonArray();
        for (JsonElement e : s.list("regions")) {
            if (text(e.getAsJsonObject(), "parentRegionId").equals(parentId)) regions.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("regions", regions);
        return out;
    }

    // ---- helpers ----

    /** The product and its SKU of a SKU code, or null. */
    private static JsonObject[] sku(StubServer s, String skuCode) {
        for (JsonElement p : s.list("products")) {
            JsonArray skus = p.getAsJsonObject().getAsJsonArray("skus");
            for (int i = 0; skus != null && i < skus.size(); i++) {
                if (text(skus.get(i).getAsJsonObject(), "skuCode").equals(skuCode)) {
                    return new JsonObject[]{p.getAsJsonObject(), skus.get(i).getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The SKU's place in its product's list, from 1: the number that stands for it where the app reads an int. */
    private static int skuIndex(JsonObject[] sku) {
        JsonArray skus = sku[0].getAsJsonArray("skus");
        for (int i = 0; i < skus.size(); i++) {
            if (skus.get(i) == sku[1]) return i + 1;
        }
        return 0;
    }

    /** The unit price of a quantity: the SKU's wholesale price of the last "from-to" range that it reaches, else the first's. */
    private static double price(JsonObject[] sku, int quantity) {
        JsonArray tiers = sku[1].getAsJsonArray("price");
        if (tiers == null || tiers.size() == 0) return Double.parseDouble(text(sku[1], "skuLowestPrice"));
        JsonObject tier = tiers.get(0).getAsJsonObject();
        for (JsonElement t : tiers) {
            if (quantity >= Integer.parseInt(text(t.getAsJsonObject(), "quantiry").split("-")[0].trim())) tier = t.getAsJsonObject();
        }
        return Double.parseDouble(text(tier, "price"));
    }

    /** What the cart shows of a product's seller: the store's name and the seller's IM identity. */
    private static JsonObject seller(StubServer s, JsonObject product) {
        JsonObject user = s.find("users", "userId", text(product, "sellerId"));
        JsonObject store = s.find("stores", "storeId", text(product, "storeId"));
        JsonObject from = store != null ? store : user;
        JsonObject out = new JsonObject();
        out.addProperty("storeName", store != null ? text(store, "storeName") : text(user, "fullName"));
        out.addProperty("appImId", text(from, "appImId"));
        out.addProperty("appImName", text(from, "appImName"));
        return out;
    }

    /** The records of a list whose owner field is the user. */
    private static JsonArray mine(StubServer s, String kind, String ownerField, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(kind)) {
            if (!userId.isEmpty() && text(e.getAsJsonObject(), ownerField).equals(userId)) out.add(e);
        }
        return out;
    }

    /** The record with the id when it belongs to the requesting user, or null. */
    private static JsonObject own(StubServer s, String kind, String idField, String id, StubServer.Req req) {
        JsonObject o = s.find(kind, idField, id);
        String owner = kind.equals("addresses") ? "appuserId" : "userId";
        return o != null && text(o, owner).equals(req.get("userId")) ? o : null;
    }

    /** One more than the largest value of the field anywhere in a list's records (nested ones too). */
    private static long next(StubServer s, String kind, String field) {
        return max(s.list(kind), field) + 1;
    }

    private static long max(JsonElement e, String field) {
        long m = 0;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) m = Math.max(m, max(x, field));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                boolean hit = f.getKey().equals(field) && f.getValue().isJsonPrimitive();
                m = Math.max(m, hit ? f.getValue().getAsLong() : max(f.getValue(), field));
            }
        }
        return m;
    }

    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
