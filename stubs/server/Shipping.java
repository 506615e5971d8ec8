/*
 * Part of the stand-in server (see StubServer): the shipping company's shipments.
 * A shipment (kind "shipments") is shaped like ShippedDetailBean: shipmentNo (its key: the order's
 * ShipmentNo, which the app sends as shipmentId), orderShipmentId, orderNo, carrierName, shippingCost,
 * itemSubTotal, status, statusStr, shippedTime, shippingMan, shippingCity, shippingAddress1, trackingNo,
 * logisticsInfo [{shipTime, desc, shipMan, telephone}], orderSkus [{productId, productName,
 * shortProductName, productSkuName, imageUrl, quantity, price, totalSku}], plus shipUserId (the shipping
 * company's userId) and salesOrderId (the order's orderId). The data file holds those of the shipped
 * orders; an order that a seller ships adds one (Orders.shippingOrder), and the order's views show the
 * logistics records that the company adds here.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Shipping {
    static final int PAGE = 10;
    static final String[] SUMMARY = {"shipmentNo", "orderShipmentId", "carrierName", "itemSubTotal", "shippingCost",
            "status", "shippedTime", "orderNo", "shippingMan", "shippingCity", "shippingAddress1"};

    static void register(StubServer s) {
        s.on("shipments.html", null, req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("shipments")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("shipUserId").getAsString().equals(req.get("userId"))) mine.add(o);
            }
            JsonArray page = new JsonArray();
            int from = (Math.max(1, req.getInt("pageNo", 1)) - 1) * PAGE;
            for (int i = from; i < Math.min(mine.size(), from + PAGE); i++) {
                JsonObject row = new JsonObject();
                for (String f : SUMMARY) row.add(f, mine.get(i).getAsJsonObject().get(f));
                page.add(row);
            }
            JsonObject out = StubServer.status(1, "");
            out.add("orderShipments", page);
            return out;
        });

        s.on("shipments.html", "viewDetail", req -> {
            JsonObject o = mine(s, req);
            return o == null ? StubServer.status(0, "No such shipment") : o;
        });

        s.on("shipments.html", "addLogistcsInfo", req -> {
            JsonObject o = mine(s, req);
            if (o == null) return StubServer.status(0, "No such shipment");
            JsonObject record = new JsonObject();
            record.addProperty("shipTime", req.get("shipTime"));
            record.addProperty("desc", req.get("shipDesc"));
            record.addProperty("shipMan", req.get("shipUser"));
            record.addProperty("telephone", req.get("shipTelephone"));
            o.getAsJsonArray("logisticsInfo").add(record);
            return StubServer.status(1, "Logistics record added");
        });
    }

    /** The shipment that the request names, when it is the signed-in company's. */
    static JsonObject mine(StubServer s, StubServer.Req req) {
        JsonObject o = s.find("shipments", "shipmentNo", req.get("shipmentId"));
        return o != null && o.get("shipUserId").getAsString().equals(req.get("userId")) ? o : null;
    }
}
