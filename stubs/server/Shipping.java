/*
 * Part of the stand-in server (see StubServer): the shipping company's shipments.
 * A shipment is an order's shipment (kind "orders", see Orders) whose shipCompanyId is the shipping
 * company's userId: the seeded shipped orders and those that a seller ships (shippingOrder). It is
 * answered in the shape of ShippedDetailBean (the list rows take its summary fields); the app sends
 * its ShipmentNo as shipmentId. A logistics record is added to the shipment's logisticsInfo, so the
 * order's detail shows it too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Shipping {
    static final int PAGE = 10;

    static void register(StubServer s) {
        s.on("shipments.html", null, req -> {
            JsonArray page = new JsonArray();
            int from = (Math.max(1, req.getInt("pageNo", 1)) - 1) * PAGE, n = 0;
            for (JsonElement e : s.list("orders")) {
                for (JsonElement sh : e.getAsJsonObject().getAsJsonArray("orderShipments")) {
                    if (!mine(sh.getAsJsonObject(), req)) continue;
                    if (n >= from && n < from + PAGE) {
                        JsonObject row = shipment(e.getAsJsonObject(), sh.getAsJsonObject());
                        row.remove("logisticsInfo");
                        row.remove("orderSkus");
                        page.add(row);
                    }
                    n++;
                }
            }
            JsonObject out = StubServer.status(1, "");
            out.add("orderShipments", page);
            return out;
        });

        s.on("shipments.html", "viewDetail", req -> {
            JsonObject[] found = find(s, req);
            return found == null ? StubServer.status(0, "No such shipment") : shipment(found[0], found[1]);
        });

        s.on("shipments.html", "addLogistcsInfo", req -> {
            JsonObject[] found = find(s, req);
            if (found == null) return StubServer.status(0, "No such shipment");
            JsonObject record = new JsonObject();
            record.addProperty("shipTime", req.get("shipTime"));
            record.addProperty("desc", req.get("shipDesc"));
            record.addProperty("shipMan", req.get("shipUser"));
            record.addProperty("telephone", req.get("shipTelephone"));
            if (!found[1].has("logisticsInfo")) found[1].add("logisticsInfo", new JsonArray());
            found[1].getAsJsonArray("logisticsInfo").add(record);
            return StubServer.status(1, "Logistics record added");
        });
    }

    static boolean mine(JsonObject shipment, StubServer.Req req) {
        return shipment.has("shipCompanyId") && shipment.get("shipCompanyId").getAsString().equals(req.get("userId"));
    }

    /** {order, its shipment} that the request names, when the shipment is the signed-in company's. */
    static JsonObject[] find(StubServer s, StubServer.Req req) {
        for (JsonElement e : s.list("orders")) {
            for (JsonElement sh : e.getAsJsonObject().getAsJsonArray("orderShipments")) {
                JsonObject o = sh.getAsJsonObject();
                if (o.get("ShipmentNo").getAsString().equals(req.get("shipmentId")) && mine(o, req)) {
                    return new JsonObject[]{e.getAsJsonObject(), o};
                }
            }
        }
        return null;
    }

    /** An order's shipment as ShippedDetailBean reads it. */
    static JsonObject shipment(JsonObject order, JsonObject sh) {
        JsonObject out = new JsonObject();
        out.add("shipmentNo", sh.get("ShipmentNo"));
        out.add("orderShipmentId", sh.get("orderShipmentId"));
        out.add("orderNo", order.get("orderNo"));
        out.add("carrierName", sh.get("carrierName"));
        out.add("shippingCost", sh.get("shippingCost"));
        out.add("trackingNo", sh.get("trackingNo"));
        out.add("shippedTime", sh.get("shippedTime"));
        int status = order.get("orderStatus").getAsInt();
        out.addProperty("status", status);
        out.addProperty("statusStr", Orders.STATUS[status]);
        out.addProperty("shippingMan", sh.get("firstname").getAsString() + " " + sh.get("lastname").getAsString());
        out.add("shippingAddress1", sh.get("fullAddress"));
        double subTotal = 0;
        JsonArray skus = new JsonArray();
        for (JsonElement e : sh.getAsJsonArray("orderSkus")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.add("shortProductName", sku.get("productName"));
            subTotal += sku.get("price").getAsDouble() * sku.get("quantity").getAsInt();
            skus.add(sku);
        }
        out.addProperty("itemSubTotal", subTotal);
        out.add("orderSkus", skus);
        out.add("logisticsInfo", sh.has("logisticsInfo") ? sh.get("logisticsInfo") : new JsonArray());
        return out;
    }
}
