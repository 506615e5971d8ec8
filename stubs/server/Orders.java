/*
 * Part of the stand-in server (see StubServer): orders, refunds, disputes, withdrawal, trading record, bank cards.
 *
 * Kind "orders": one record an order, shaped like OrderDetailBean's salesOrder (what viewOrder answers) plus
 * buyerId and sellerId (user ids): orderId, orderNo, buyerId, sellerId, orderStatus (the OrderTypeEnum mark:
 * 0 waiting pay, 1 paid, 2 waiting ship, 3 shipped, 4 completed, 5 cancelled), retrunStatus (0 none, 1 return
 * asked, 3 refunded), isDispute, isGetMoney (1 once withdrawn), isRefoundment, isArchived, totalAmount,
 * commission, createTime, sellerName, buyerName, shippingMethods [{shippingMethodId, shippingMethodName}] and
 * orderShipments [{orderShipmentId, ShipmentNo, shippingMethodId, shippingMethodName, carrierName, trackingNo,
 * shippedTime, shippingCost, totalShipment, firstname, lastname, phoneNumber, fullAddress,
 * orderSkus [{orderSkuId, productId, productName, productCode, productSkuCode, productSkuName, imageUrl,
 * quantity, price}], logisticsInfo [{shipTime, desc, shipMan, telephone}]}]; a new order
 * takes the next free orderId. The texts (orderStatusStr, retrunStatusStr) are
 * made here from the marks. shippingOrder gives the shipment to the shipping company (user 3): it adds the
 * order's record to the kind "shipments" (Shipping's shape), whose logisticsInfo the order's views then show.
 * Kinds "disputes" {orderDisputeId, orderId, disputeType, disputeDesc, images, status, createTimer},
 * "escrowAccounts" {userId, payee, payeeCN, payerIDCard, depositCountry, depositCity, alipayAccount,
 * bankAccounts [{bankAccountId, escrowAccountId, openingBank, accountName, bankAccount}]} and
 * "escrowDetails" {escrowAccountDetailId, userId, operation, amount, transactionTime, note, orderNo}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class Orders {
    static final int PAGE_SIZE = 10;
    static final String[] STATUS = {"Waiting Pay", "Paid", "Waiting Ship", "Shipped", "Completed", "Cancelled", "Archived"};
    static final String[] RETURN_STATUS = {"", "Pending", "Approved", "Refunded", "Refused"};
    static final String[] DISPUTE_TYPES = {"", "Goods not received", "The goods do not agree with the description", "Other problems"};
    /** The user of the shipping company that the shipped orders go to. */
    static final int SHIP_COMPANY = 3;

    static void register(StubServer s) {
        // buyer's orders
        s.on("csorders.html", null, req -> page(s, req, "orders", orders(s, req, false, buyerTab(req.get("xpas"))), o -> listOrder(s, o)));
        s.on("csorders.html", "customerOrderCount", req -> counts("customerOrderCount", s, req, false,
                buyerTab(""), buyerTab("unpayed"), buyerTab("shipping"), buyerTab("shipped"), buyerTab("complete"), buyerTab("cancel")));
        s.on("csorders.html", "customerIndexCount", req -> indexCounts(s, req, false, o -> i(o, "orderStatus") == 0));
        s.on("csorders.html", "viewOrder", req -> viewOrder(s, req, false));
        s.on("csorders.html", "cancleOrder", req -> move(s, req, false, 0, 5, "The order is cancelled"));
        s.on("csorders.html", "receipt", req -> move(s, req, false, 3, 4, "Receipt confirmed"));
        // seller's orders
        s.on("sellerOrders.html", null, req -> page(s, req, "orders", orders(s, req, true, sellerTab(req.get("xpas"))), o -> listOrder(s, o)));
        s.on("sellerOrders.html", "sellerOrderCount", req -> counts("sellerOrderCount", s, req, true,
                sellerTab(""), sellerTab("payed"), sellerTab("shipping"), sellerTab("money"), sellerTab("complete"), sellerTab("cancel")));
        s.on("sellerOrders.html", "sellerIndexCount", req -> indexCounts(s, req, true, o -> i(o, "orderStatus") == 1));
        s.on("sellerOrders.html", "viewOrder", req -> viewOrder(s, req, true));
        s.on("sellerOrders.html", "confirmOrder", req -> {
            JsonObject o = order(s, req, true);
            if (o != null && i(o, "orderStatus") == 1) o.addProperty("shippingDate", req.get("shippingDate"));
            return move(s, req, true, 1, 2, "The order is confirmed");
        });
        s.on("sellerOrders.html", "shippingOrder", req -> shippingOrder(s, req));
        s.on("sellerOrders.html", "getMoney", req -> {
            JsonObject o = order(s, req, true);
            if (o == null) return StubServer.status(0, "No such order");
            JsonObject out = StubServer.status(1, "");
            out.add("salesOrder", withdrawal(o));
            return out;
        });
        s.on("sellerOrders.html", "applyMoney", req -> applyMoney(s, req));
        // returns and refunds
        s.on("orderReturnd.html", null, req -> page(s, req, "orders",
                orders(s, req, "2".equals(req.get("isSeller")), o -> i(o, "retrunStatus") > 0), o -> listOrder(s, o)));
        s.on("orderReturnd.html", "viewDetail", req -> {
            JsonObject o = order(s, req, null);
            if (o == null) return StubServer.status(0, "No such order");
            JsonObject out = StubServer.status(1, "");
            out.add("salesOrder", texts(s, o));
            return out;
        });
        s.on("orderReturnd.html", "save", req -> askReturn(s, req));
        s.on("orderReturnd.html", "agreeReturnOrderPrice", req -> {
            JsonObject o = order(s, req, true);
            if (o == null || i(o, "retrunStatus") != 1) return StubServer.status(0, "No return to agree to");
            o.addProperty("retrunStatus", 3);
            o.addProperty("isRefoundment", 1);
            return StubServer.status(1, "The refund is agreed");
        });
        // disputes
        s.on("orderDespute.html", null, req -> page(s, req, "orderDisputes",
                disputes(s, req, "2".equals(req.get("isSeller"))), d -> dispute(s, d)));
        s.on("orderDespute.html", "viewDetail", req -> {
            JsonObject d = s.find("disputes", "orderDisputeId", req.get("orderDisputeId"));
            return d == null ? StubServer.status(0, "No such dispute") : dispute(s, d);
        });
        s.on("orderDespute.html", "save", req -> openDispute(s, req));
        // trading record and bank cards
        s.on("escrowAccountDetail.html", null, req -> tradingRecord(s, req));
        s.on("escrowAccount.html", "edit", req -> {
            JsonObject out = StubServer.status(1, "");
            JsonObject a = s.find("escrowAccounts", "userId", req.get("userId"));
            out.add("escrowAccount", a == null ? null : account(s, a));
            return out;
        });
        s.on("escrowAccount.html", "save", req -> saveCard(s, req));
    }

    // ---- lists ----

    static Predicate<JsonObject> buyerTab(String xpas) {
        switch (xpas) {
            case "unpayed": return o -> i(o, "orderStatus") == 0;
            case "shipping": return o -> i(o, "orderStatus") == 2;
            case "shipped": return o -> i(o, "orderStatus") == 3;
            case "complete": return o -> i(o, "orderStatus") == 4;
            case "cancel": return o -> i(o, "orderStatus") == 5;
            default: return o -> true;
        }
    }

    static Predicate<JsonObject> sellerTab(String xpas) {
        switch (xpas) {
            case "payed": return o -> i(o, "orderStatus") == 1;
            case "shipping": return o -> i(o, "orderStatus") == 2;
            case "money": return Orders::withdrawable;
            case "complete": return o -> i(o, "orderStatus") == 4;
            case "cancel": return o -> i(o, "orderStatus") == 5;
            default: return o -> true;
        }
    }

    /** A completed order whose money the seller hasn't taken, with no dispute, return or refund. */
    static boolean withdrawable(JsonObject o) {
        return i(o, "orderStatus") == 4 && i(o, "isGetMoney") == 0 && i(o, "isDispute") == 0
                && i(o, "retrunStatus") == 0 && i(o, "isRefoundment") == 0 && !b(o, "isArchived");
    }

    /** The signed-in user's orders (as seller or as buyer) that pass the filter, newest first. */
    static List<JsonObject> orders(StubServer s, StubServer.Req req, boolean seller, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (req.get("userId").equals(o.get(seller ? "sellerId" : "buyerId").getAsString()) && filter.test(o)) out.add(0, o);
        }
        return out;
    }

    static List<JsonObject> disputes(StubServer s, StubServer.Req req, boolean seller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("disputes")) {
            JsonObject o = s.find("orders", "orderId", e.getAsJsonObject().get("orderId").getAsString());
            if (o != null && req.get("userId").equals(o.get(seller ? "sellerId" : "buyerId").getAsString())) out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    /** One page (pageNo, PAGE_SIZE) of the items under the given name, with the page data. */
    static JsonObject page(StubServer s, StubServer.Req req, String name, List<JsonObject> all,
                           java.util.function.Function<JsonObject, JsonObject> shape) {
        int pageNo = Math.max(1, req.getInt("pageNo", 1));
        JsonArray items = new JsonArray();
        for (int k = (pageNo - 1) * PAGE_SIZE; k < Math.min(all.size(), pageNo * PAGE_SIZE); k++) items.add(shape.apply(all.get(k)));
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", PAGE_SIZE);
        page.addProperty("pageCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.addProperty("totalCount", all.size());
        JsonObject out = StubServer.status(1, "");
        out.add("page", page);
        out.add(name, items);
        return out;
    }

    @SafeVarargs
    static JsonObject counts(String name, StubServer s, StubServer.Req req, boolean seller, Predicate<JsonObject>... tabs) {
        JsonArray list = new JsonArray();
        for (int k = 0; k < tabs.length; k++) list.add(count(k, orders(s, req, seller, tabs[k]).size()));
        JsonObject out = StubServer.status(1, "");
        out.add(name, list);
        return out;
    }

    /** The Me tab's badges: 1 to pay (buyer) or to confirm (seller), 2 to ship, 3 returns asked, 4 disputes; none when 0. */
    static JsonObject indexCounts(StubServer s, StubServer.Req req, boolean seller, Predicate<JsonObject> first) {
        int[] n = {orders(s, req, seller, first).size(), orders(s, req, seller, o -> i(o, "orderStatus") == 2).size(),
                orders(s, req, seller, o -> i(o, "retrunStatus") == 1).size(), disputes(s, req, seller).size()};
        JsonArray list = new JsonArray();
        for (int k = 0; k < n.length; k++) if (n[k] > 0) list.add(count(k + 1, n[k]));
        JsonObject out = StubServer.status(1, "");
        out.add("sellerIndexCount", list);
        return out;
    }

    static JsonObject count(int key, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("value", value);
        c.addProperty("msg", "");
        return c;
    }

    // ---- one order ----

    /** The order of salesOrderId when the signed-in user is its seller (true), buyer (false) or either (null). */
    static JsonObject order(StubServer s, StubServer.Req req, Boolean seller) {
        JsonObject o = s.find("orders", "orderId", req.get("salesOrderId"));
        if (o == null) return null;
        boolean isSeller = req.get("userId").equals(o.get("sellerId").getAsString());
        boolean isBuyer = req.get("userId").equals(o.get("buyerId").getAsString());
        return (seller == null ? isSeller || isBuyer : seller ? isSeller : isBuyer) ? o : null;
    }

    static Object viewOrder(StubServer s, StubServer.Req req, boolean seller) {
        JsonObject o = order(s, req, seller);
        if (o == null) return StubServer.status(0, "No such order");
        JsonObject out = StubServer.status(1, "");
        out.add("salesOrder", texts(s, o));
        return out;
    }

    /** A copy of the order with its status texts and the names of both sides. */
    static JsonObject texts(StubServer s, JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("orderStatusStr", STATUS[i(o, "orderStatus")]);
        c.addProperty("retrunStatusStr", RETURN_STATUS[i(o, "retrunStatus")]);
        if (!c.has("sellerName")) c.addProperty("sellerName", name(s, o.get("sellerId").getAsString()));
        if (!c.has("buyerName")) c.addProperty("buyerName", name(s, o.get("buyerId").getAsString()));
        c.addProperty("sellerUserId", i(o, "sellerId"));
        c.addProperty("isComplete", i(o, "orderStatus") == 4);
        for (JsonElement e : c.getAsJsonArray("orderShipments")) {
            // the records that the shipping company adds to a shipment it carries
            JsonObject sh = s.find("shipments", "shipmentNo", e.getAsJsonObject().get("ShipmentNo").getAsString());
            if (sh != null) e.getAsJsonObject().add("logisticsInfo", sh.get("logisticsInfo"));
        }
        return c;
    }

    static String name(StubServer s, String userId) {
        JsonObject u = s.find("users", "userId", userId);
        return u == null ? "" : u.get("fullName").getAsString();
    }

    /** The order as the list beans read it: its SKUs flat, the image under "image". */
    static JsonObject listOrder(StubServer s, JsonObject o) {
        JsonObject c = texts(s, o);
        JsonArray skus = new JsonArray();
        for (JsonElement sh : o.getAsJsonArray("orderShipments")) {
            for (JsonElement k : sh.getAsJsonObject().getAsJsonArray("orderSkus")) {
                JsonObject sku = k.getAsJsonObject().deepCopy();
                sku.add("image", sku.get("imageUrl"));
                skus.add(sku);
            }
        }
        c.remove("orderShipments");
        c.remove("shippingMethods");
        c.add("orderSkus", skus);
        return c;
    }

    /** Moves the user's order from one status to the next. */
    static JsonObject move(StubServer s, StubServer.Req req, boolean seller, int from, int to, String done) {
        JsonObject o = order(s, req, seller);
        if (o == null) return StubServer.status(0, "No such order");
        if (i(o, "orderStatus") != from) return StubServer.status(0, "The order is " + STATUS[i(o, "orderStatus")]);
        o.addProperty("orderStatus", to);
        return StubServer.status(1, done);
    }

    static JsonObject shippingOrder(StubServer s, StubServer.Req req) {
        JsonObject o = order(s, req, true);
        if (o == null) return StubServer.status(0, "No such order");
        if (req.get("trackNo").trim().isEmpty()) return StubServer.status(0, "The tracking number can not be empty");
        JsonObject ship = o.getAsJsonArray("orderShipments").get(0).getAsJsonObject();
        JsonObject result = move(s, req, true, 2, 3, "The order is shipped");
        if (i(result, "status") != 1) return result;
        if (!req.get("address").isEmpty()) ship.addProperty("fullAddress", req.get("address"));
        if (!req.get("shippingMethodName").isEmpty()) ship.addProperty("shippingMethodName", req.get("shippingMethodName"));
        ship.addProperty("trackingNo", req.get("trackNo"));
        ship.addProperty("carrierName", ship.get("shippingMethodName").getAsString());
        ship.addProperty("shippedTime", now());
        s.list("shipments").add(shipment(o, ship));
        return result;
    }

    /** The shipping company's record of a shipped order (kind "shipments", shaped by Shipping). */
    static JsonObject shipment(JsonObject o, JsonObject ship) {
        JsonObject r = new JsonObject();
        r.add("shipmentNo", ship.get("ShipmentNo"));
        r.add("orderShipmentId", ship.get("orderShipmentId"));
        r.add("orderNo", o.get("orderNo"));
        r.add("salesOrderId", o.get("orderId"));
        r.addProperty("shipUserId", SHIP_COMPANY);
        r.add("carrierName", ship.get("carrierName"));
        r.add("shippingCost", ship.get("shippingCost"));
        r.add("trackingNo", ship.get("trackingNo"));
        r.addProperty("status", 1);
        r.addProperty("statusStr", STATUS[3]);
        r.add("shippedTime", ship.get("shippedTime"));
        r.addProperty("shippingMan", ship.get("firstname").getAsString() + " " + ship.get("lastname").getAsString());
        r.addProperty("shippingCity", ship.has("cityName") ? ship.get("cityName").getAsString() : "");
        r.add("shippingAddress1", ship.get("fullAddress"));
        r.add("logisticsInfo", ship.getAsJsonArray("logisticsInfo").deepCopy());
        JsonArray skus = new JsonArray();
        double total = 0;
        for (JsonElement e : ship.getAsJsonArray("orderSkus")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject sku = new JsonObject();
            for (String f : new String[]{"productId", "productName", "productSkuName", "imageUrl", "quantity", "price"}) sku.add(f, k.get(f));
            sku.add("shortProductName", k.get("productName"));
            double sub = k.get("quantity").getAsInt() * k.get("price").getAsDouble();
            sku.addProperty("totalSku", sub);
            total += sub;
            skus.add(sku);
        }
        r.addProperty("itemSubTotal", total);
        r.add("orderSkus", skus);
        return r;
    }

    // ---- withdrawal and the escrow account ----

    static JsonObject withdrawal(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("orderStatusStr", STATUS[i(o, "orderStatus")]);
        c.addProperty("retrunStatusStr", RETURN_STATUS[i(o, "retrunStatus")]);
        double net = o.get("totalAmount").getAsDouble() - o.get("commission").getAsDouble();
        c.addProperty("alreadyGetMoney", i(o, "isGetMoney") == 1 ? net : 0);
        c.addProperty("availmoney", withdrawable(o) ? net : 0);
        return c;
    }

    static JsonObject applyMoney(StubServer s, StubServer.Req req) {
        JsonObject o = order(s, req, true);
        if (o == null) return StubServer.status(0, "No such order");
        if (!withdrawable(o)) return StubServer.status(0, "Nothing to withdraw for this order");
        double net = o.get("totalAmount").getAsDouble() - o.get("commission").getAsDouble();
        o.addProperty("isGetMoney", 1);
        record(s, i(o, "sellerId"), "Withdraw", net, o, "Withdrawal of order " + o.get("orderNo").getAsString());
        return StubServer.status(1, "The withdrawal is applied for");
    }

    static void record(StubServer s, int userId, String operation, double amount, JsonObject o, String note) {
        JsonObject d = new JsonObject();
        long id = 0;
        for (JsonElement e : s.list("escrowDetails")) id = Math.max(id, e.getAsJsonObject().get("escrowAccountDetailId").getAsLong());
        d.addProperty("escrowAccountDetailId", id + 1);
        d.addProperty("userId", userId);
        d.addProperty("operation", operation);
        d.addProperty("amount", amount);
        d.addProperty("transactionTime", now());
        d.addProperty("note", note);
        d.addProperty("orderNo", o.get("orderNo").getAsString());
        s.list("escrowDetails").add(d);
    }

    /** The account with the money not yet withdrawn (the seller's withdrawable orders) as its amount. */
    static JsonObject account(StubServer s, JsonObject a) {
        JsonObject c = a.deepCopy();
        double amount = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("sellerId").getAsString().equals(a.get("userId").getAsString()) && withdrawable(o)) {
                amount += o.get("totalAmount").getAsDouble() - o.get("commission").getAsDouble();
            }
        }
        c.addProperty("amount", String.valueOf(amount));
        return c;
    }

    static JsonObject tradingRecord(StubServer s, StubServer.Req req) {
        JsonObject a = s.find("escrowAccounts", "userId", req.get("userId"));
        JsonObject out = a == null ? new JsonObject() : account(s, a);
        JsonArray details = new JsonArray();
        for (JsonElement e : s.list("escrowDetails")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(req.get("userId"))) details.add(e);
        }
        out.add("escrowAccountDetail", details);
        out.addProperty("status", 1);
        return out;
    }

    static JsonObject saveCard(StubServer s, StubServer.Req req) {
        String[] keys = {"beneficiaryName", "beneficiaryNamePinyin", "payerIDCard", "beneficiaryCity", "beneficiaryCountry",
                "taobaoAccoumnt", "bankAccountNames", "openingBanks", "accountNames"};
        for (String k : keys) if (req.get(k).trim().isEmpty()) return StubServer.status(0, "Input information can not be empty");
        JsonObject a = s.find("escrowAccounts", "userId", req.get("userId"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", req.getInt("userId", 0));
            a.addProperty("escrowAccountId", s.list("escrowAccounts").size() + 1);
            a.add("bankAccounts", new JsonArray());
            s.list("escrowAccounts").add(a);
        }
        a.addProperty("payee", req.get("beneficiaryName"));
        a.addProperty("payeeCN", req.get("beneficiaryNamePinyin"));
        a.addProperty("payerIDCard", req.get("payerIDCard"));
        a.addProperty("depositCity", req.get("beneficiaryCity"));
        a.addProperty("depositCountry", req.get("beneficiaryCountry"));
        a.addProperty("alipayAccount", req.get("taobaoAccoumnt"));
        JsonObject card = new JsonObject();
        card.addProperty("bankAccountId", a.getAsJsonArray("bankAccounts").size() + 1);
        card.add("escrowAccountId", a.get("escrowAccountId"));
        card.addProperty("bankAccount", req.get("bankAccountNames"));
        card.addProperty("openingBank", req.get("openingBanks"));
        card.addProperty("accountName", req.get("accountNames"));
        a.getAsJsonArray("bankAccounts").add(card);
        return StubServer.status(1, "The bank card is saved");
    }

    // ---- returns and disputes asked by the buyer ----

    static JsonObject askReturn(StubServer s, StubServer.Req req) {
        JsonObject o = order(s, req, false);
        if (o == null || i(o, "orderStatus") != 4) return StubServer.status(0, "Only a completed order can be returned");
        if (i(o, "retrunStatus") != 0) return StubServer.status(0, "A return is already asked for this order");
        o.addProperty("retrunStatus", 1);
        o.addProperty("refundReason", req.get("refundReason"));
        o.addProperty("refundDesc", req.get("refundDesc"));
        o.addProperty("refundImages", req.get("images"));
        return StubServer.status(1, "The return is asked for");
    }

    static JsonObject openDispute(StubServer s, StubServer.Req req) {
        JsonObject o = order(s, req, false);
        if (o == null || i(o, "orderStatus") != 4) return StubServer.status(0, "Only a completed order can be disputed");
        if (i(o, "isDispute") != 0) return StubServer.status(0, "This order is already disputed");
        int type = req.getInt("disputeType", 0);
        if (type < 1 || type >= DISPUTE_TYPES.length) return StubServer.status(0, "Please choose a reason");
        long id = 0;
        for (JsonElement e : s.list("disputes")) id = Math.max(id, e.getAsJsonObject().get("orderDisputeId").getAsLong());
        JsonObject d = new JsonObject();
        d.addProperty("orderDisputeId", id + 1);
        d.add("orderId", o.get("orderId"));
        d.addProperty("disputeType", type);
        d.addProperty("disputeDesc", req.get("disputeDesc"));
        d.addProperty("images", req.get("images"));
        d.addProperty("status", 1);
        d.addProperty("createTimer", now());
        s.list("disputes").add(d);
        o.addProperty("isDispute", 1);
        return StubServer.status(1, "The dispute is opened");
    }

    /** A dispute as DisputeOrderBean's rows and DisputeDetailBean read it: its order's fields and shipments. */
    static JsonObject dispute(StubServer s, JsonObject d) {
        JsonObject o = texts(s, s.find("orders", "orderId", d.get("orderId").getAsString()));
        JsonObject c = d.deepCopy();
        for (String k : new String[]{"orderNo", "sellerName", "buyerName", "totalAmount", "commission", "orderShipments"}) c.add(k, o.get(k));
        c.addProperty("disputeTypeStr", DISPUTE_TYPES[i(d, "disputeType")]);
        c.addProperty("statusStr", i(d, "status") == 1 ? "In dispute" : "Closed");
        return c;
    }

    // ---- helpers ----

    static int i(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    static boolean b(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
