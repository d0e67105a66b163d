// Backend stand-in, orders: the user's points-mall orders by state, delete, confirm receipt, details, logistics,
// reviews with photos, and placing an order paid with points to an address.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Comparator;

public final class OrdersRoutes {
    private OrdersRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/order/getUserOrder", OrdersRoutes::orders);
        server.route("app/order/deleteOperate", OrdersRoutes::delete);
        server.route("app/order/receivingOperate", OrdersRoutes::confirmReceipt);
        server.route("app/order/getOrderDetail", OrdersRoutes::details);
        server.route("app/order/getExpressSchedule", OrdersRoutes::logistics);
        server.route("app/order/postCommentFile", OrdersRoutes::uploadPhoto);
        server.route("app/order/postCommentContent", OrdersRoutes::review);
        server.route("app/order/submitOperate", OrdersRoutes::place);
    }

    /** The signed-in user's order orderId, or the failure "订单不存在". */
    static JsonObject ownOrder(Request request) {
        int userId = request.userId();
        JsonObject order = Data.find(request.server.list("orders"), "orderId", request.param("orderId"));
        if (order == null || Data.num(order, "userId") != userId) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    /** The user's orders of orderStatus (0 = all), newest first; paged. */
    static Object orders(Request request) {
        JsonArray orders = Data.filter(request.server.list("orders"), "userId", String.valueOf(request.userId()));
        if (request.has("orderStatus")) {
            orders = Data.filter(orders, "orderStatus", request.param("orderStatus"));
        }
        orders = Data.sort(orders, Comparator.comparing((JsonObject o) -> Data.str(o, "createTime")).reversed());
        return Data.page(orders, request);
    }

    static Object delete(Request request) {
        JsonObject order = ownOrder(request);
        Data.remove(request.server.list("orders"), "orderId", Data.num(order, "orderId"));
        return "删除成功";
    }

    /** Only a shipped order (3, to receive) can be received; it then waits for its review (4). */
    static Object confirmReceipt(Request request) {
        JsonObject order = ownOrder(request);
        if (Data.num(order, "orderStatus") != 3) {
            throw new Fail("该订单不能确认收货");
        }
        order.addProperty("orderStatus", 4);
        order.addProperty("confirmTime", Data.now());
        return "确认收货成功";
    }

    /** The order with its receiver (the order's own, else the user's default address) and totals. */
    static Object details(Request request) {
        JsonObject order = ownOrder(request);
        JsonObject view = order.deepCopy();
        if (!view.has("receiver")) {
            JsonArray own = Data.filter(request.server.list("addresses"), "userId", String.valueOf(request.userId()));
            JsonObject address = Data.find(own, "isDefault", 1);
            if (address == null && own.size() > 0) {
                address = own.get(0).getAsJsonObject();
            }
            if (address != null) {
                addReceiver(view, address);
            }
        }
        int amount = 0;
        double price = 0;
        for (JsonElement e : order.getAsJsonArray("orderGoodses")) {
            JsonObject goods = e.getAsJsonObject();
            amount += Data.num(goods, "goodsAmount");
            price += Data.dbl(goods, "salesPrice") * Data.num(goods, "goodsAmount");
        }
        view.addProperty("goodsAmount", amount);
        view.addProperty("goodsPrice", String.valueOf(Data.round2(price)));
        view.addProperty("actualPrice", String.valueOf(Data.round2(Data.dbl(order, "orderPrice"))));
        return view;
    }

    static void addReceiver(JsonObject order, JsonObject address) {
        order.addProperty("receiver", Data.str(address, "receiver"));
        order.addProperty("phone", Data.str(address, "phone"));
        order.addProperty("fullAddress", Data.str(address, "provinceName") + Data.str(address, "cityName")
                + Data.str(address, "districtName") + Data.str(address, "fullAddress"));
    }

    /** The carrier, tracking number and tracking events of a shipped order. */
    static Object logistics(Request request) {
        JsonObject order = ownOrder(request);
        JsonObject express = Data.find(request.server.list("orderExpress"), "orderId", Data.num(order, "orderId"));
        if (Data.num(order, "orderStatus") < 3 || express == null) {
            throw new Fail("该订单尚未发货");
        }
        JsonObject view = express.deepCopy();
        view.remove("orderId");
        return view;
    }

    /** Takes one Base64 image and answers the link it is kept under. */
    static Object uploadPhoto(Request request) {
        request.requireUser();
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(request.param("base64Img", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            throw new Fail("图片上传失败");
        }
        JsonArray uploads = request.server.list("commentUploads");
        JsonObject upload = new JsonObject();
        int id = Data.nextId(uploads, "uploadId");
        upload.addProperty("uploadId", id);
        upload.addProperty("userId", request.userId());
        upload.addProperty("size", image.length);
        upload.addProperty("imgUrl", "/images/comment-upload-" + id + ".png");
        uploads.add(upload);
        return Data.str(upload, "imgUrl");
    }

    /** Adds one comment per goods of an order waiting for its review (4); the order is then done (5). */
    static Object review(Request request) {
        JsonObject order = ownOrder(request);
        if (Data.num(order, "orderStatus") != 4) {
            throw new Fail("该订单不能评价");
        }
        JsonObject user = request.requireUser();
        JsonArray comments = request.server.list("goodsComments");
        for (JsonElement e : JsonParser.parseString(request.param("commentEntitysJson", "[]")).getAsJsonArray()) {
            JsonObject entity = e.getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", Data.nextId(comments, "commentId"));
            comment.addProperty("goodsId", Data.num(entity, "goodsId"));
            comment.addProperty("userId", Data.num(user, "userId"));
            comment.addProperty("nickName", Data.str(user, "nickName"));
            comment.addProperty("avatar", Data.str(user, "avatar"));
            comment.addProperty("comment", Data.str(entity, "comment"));
            comment.addProperty("commentRank", Data.num(entity, "commentRank"));
            comment.addProperty("commentTime", Data.now());
            JsonArray images = new JsonArray();
            if (entity.has("commentImgs")) {
                for (JsonElement img : entity.getAsJsonArray("commentImgs")) {
                    images.add(Data.str(img.getAsJsonObject(), "imgUrl"));
                }
            }
            comment.add("commentImgsStr", images);
            comments.add(comment);
        }
        order.addProperty("orderStatus", 5);
        return "评价成功";
    }

    /**
     * Places an order for the goods [{goodsId, goodsAmount, productId?}] to the user's address. The
     * points (sum of salesPrice x amount) are taken from the balance and the stock goes down; the
     * paid order waits for shipping (2).
     */
    static Object place(Request request) {
        int userId = request.userId();
        JsonObject address = Data.find(request.server.list("addresses"), "userAddressId", request.param("addressId"));
        if (address == null || Data.num(address, "userId") != userId) {
            throw new Fail("收货地址不存在");
        }
        JsonArray items = JsonParser.parseString(request.param("goodses", "[]")).getAsJsonArray();
        if (items.size() == 0) {
            throw new Fail("请选择商品");
        }
        JsonArray orderGoodses = new JsonArray();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = Data.require(request.server.list("goods"), "goodsId", Data.num(item, "goodsId"), "商品不存在");
            int amount = Math.max(Data.num(item, "goodsAmount"), 1);
            JsonObject product = item.has("productId") && goods.has("products")
                    ? Data.find(goods.getAsJsonArray("products"), "productId", Data.num(item, "productId")) : null;
            int store = product != null ? Data.num(product, "productStore") : Data.num(goods, "goodsStore");
            if (store < amount) {
                throw new Fail(Data.str(goods, "goodsName") + "库存不足");
            }
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", Data.num(goods, "goodsId"));
            line.addProperty("goodsName", Data.str(goods, "goodsName"));
            line.addProperty("goodsImg", Data.str(goods, "goodsImg"));
            line.addProperty("salesPrice", Data.str(goods, "salesPrice"));
            line.addProperty("goodsAmount", amount);
            line.addProperty("asUnit", Data.str(goods, "asUnit"));
            if (product != null) {
                line.addProperty("attrName", Data.str(product, "attrName"));
            }
            orderGoodses.add(line);
            total += Data.dbl(goods, "salesPrice") * amount;
        }
        if (total > PointsRoutes.balance(request)) {
            throw new Fail("积分不足");
        }
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject goods = Data.find(request.server.list("goods"), "goodsId", Data.num(item, "goodsId"));
            int amount = orderGoodses.get(i).getAsJsonObject().get("goodsAmount").getAsInt();
            JsonObject product = item.has("productId") && goods.has("products")
                    ? Data.find(goods.getAsJsonArray("products"), "productId", Data.num(item, "productId")) : null;
            if (product != null) {
                product.addProperty("productStore", Data.num(product, "productStore") - amount);
            }
            goods.addProperty("goodsStore", Data.num(goods, "goodsStore") - amount);
            goods.addProperty("salesCount", Data.num(goods, "salesCount") + amount);
        }
        JsonArray orders = request.server.list("orders");
        JsonObject order = new JsonObject();
        int orderId = Data.nextId(orders, "orderId");
        String now = Data.now();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", userId);
        order.addProperty("orderSn", "SO" + now.replaceAll("[^0-9]", "").substring(0, 8) + String.format("%03d", orderId));
        order.addProperty("orderStatus", 2);
        order.addProperty("orderPrice", Data.round2(total));
        order.addProperty("createTime", now);
        order.addProperty("payTime", now);
        order.addProperty("remark", request.param("remark", ""));
        order.addProperty("orderSource", request.param("orderSource", ""));
        addReceiver(order, address);
        order.add("orderGoodses", orderGoodses);
        orders.add(order);
        PointsRoutes.addPoints(request, -(int) Math.round(total), "兑换" + Data.str(orderGoodses.get(0).getAsJsonObject(), "goodsName"));
        return order;
    }
}
