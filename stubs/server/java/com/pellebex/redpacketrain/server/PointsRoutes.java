// Backend stand-in, points mall: goods categories, goods list and detail, comments, points balance and history,
// exchange records, points purchases (balance with payment password, or WeChat pay left unpaid) and their records.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PointsRoutes {
    private PointsRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/goods/getGoodsLeveType", PointsRoutes::levelTypes);
        server.route("app/goods/getGoodsLevelList", PointsRoutes::goodsList);
        server.route("app/goods/getGoodsDetail", PointsRoutes::goodsDetail);
        server.route("app/goods/getGoodsComment", PointsRoutes::comments);
        server.route("app/point/getPoints", PointsRoutes::points);
        server.route("app/point/getUserDetail", PointsRoutes::pointsHistory);
        server.route("app/point/getUserExchangeRecord", PointsRoutes::exchangeRecords);
        server.route("app/user/integralRulesDetail", r -> Data.str(r.server.object("pointsConfig"), "rulesUrl"));
        server.route("app/order/exchangeConfigInfo.do", PointsRoutes::exchangeConfig);
        server.route("app/order/transactionRecord", PointsRoutes::purchases);
        server.route("app/order/getOrderDetails.do", PointsRoutes::purchaseDetail);
        server.route("app/order/submitIntegralOperate.do", PointsRoutes::buyPoints);
    }

    /** The three-level category tree of the mall. */
    static Object levelTypes(Request request) {
        return request.server.list("goodsLevelTypes");
    }

    /**
     * Goods of the chosen category levels (0 = any), ordered by orderBy (1 popularity = salesCount,
     * 2 points = salesPrice), sortOrder 0 high to low, 1 low to high; paged.
     */
    static Object goodsList(Request request) {
        JsonArray goods = request.server.list("goods");
        goods = Data.filter(goods, "firstLevelCategoryId", request.param("firstLevelCategoryId"));
        goods = Data.filter(goods, "secondLevelCategoryId", request.param("secondLevelCategoryId"));
        goods = Data.filter(goods, "thirdLevelCategoryId", request.param("thirdLevelCategoryId"));
        String field = request.intParam("orderBy", 1) == 2 ? "salesPrice" : "salesCount";
        Comparator<JsonObject> order = Comparator.comparingDouble(g -> Data.dbl(g, field));
        if (request.intParam("sortOrder", 0) == 0) {
            order = order.reversed();
        }
        return Data.page(Data.sort(goods, order), request);
    }

    /** One goods with its comment count and newest comment. */
    static Object goodsDetail(Request request) {
        JsonObject goods = Data.require(request.server.list("goods"), "goodsId", request.param("goodsId"), "商品不存在").deepCopy();
        JsonArray comments = goodsComments(request, Data.num(goods, "goodsId"));
        goods.addProperty("commentsCount", comments.size());
        if (comments.size() > 0) {
            goods.add("comments", comments.get(0));
        }
        return goods;
    }

    private static JsonArray goodsComments(Request request, int goodsId) {
        JsonArray comments = Data.filter(request.server.list("goodsComments"), "goodsId", String.valueOf(goodsId));
        return Data.sort(comments, Comparator.comparing((JsonObject c) -> Data.str(c, "commentTime")).reversed());
    }

    /** A page of the goods' comments of a type (1 all, 2 good 4-5, 3 middle 3, 4 bad 1-2, 5 with photos) and the counts. */
    static Object comments(Request request) {
        JsonArray all = goodsComments(request, request.intParam("goodsId", 0));
        int type = request.intParam("type", 1);
        JsonArray chosen = Data.where(all, c -> {
            int rank = Data.num(c, "commentRank");
            switch (type) {
                case 2:
                    return rank >= 4;
                case 3:
                    return rank == 3;
                case 4:
                    return rank <= 2;
                case 5:
                    return c.has("commentImgsStr") && c.getAsJsonArray("commentImgsStr").size() > 0;
                default:
                    return true;
            }
        });
        JsonObject stat = new JsonObject();
        stat.addProperty("commentsCount", all.size());
        stat.addProperty("commentsGood", Data.where(all, c -> Data.num(c, "commentRank") >= 4).size());
        stat.addProperty("commentsHalf", Data.where(all, c -> Data.num(c, "commentRank") == 3).size());
        stat.addProperty("commentsBad", Data.where(all, c -> Data.num(c, "commentRank") <= 2).size());
        stat.addProperty("commentsImgText", Data.where(all, c -> c.has("commentImgsStr") && c.getAsJsonArray("commentImgsStr").size() > 0).size());
        JsonArray stats = new JsonArray();
        stats.add(stat);
        JsonObject result = new JsonObject();
        result.add("comments", Data.page(chosen, request));
        result.add("commentsStat", stats);
        return result;
    }

    private static JsonArray pointRecords(Request request) {
        JsonArray records = Data.filter(request.server.list("pointRecords"), "userId", String.valueOf(request.userId()));
        return Data.sort(records, Comparator.comparing((JsonObject r) -> Data.str(r, "time")).reversed());
    }

    /** The signed-in user's points: the sum of all their point records. */
    public static int balance(Request request) {
        int sum = 0;
        for (JsonElement e : pointRecords(request)) {
            sum += Data.num(e.getAsJsonObject(), "points");
        }
        return sum;
    }

    /** Adds a point record (positive earned, negative spent) for the signed-in user. */
    public static void addPoints(Request request, int points, String message) {
        JsonArray records = request.server.list("pointRecords");
        JsonObject record = new JsonObject();
        record.addProperty("recordId", Data.nextId(records, "recordId"));
        record.addProperty("userId", request.userId());
        record.addProperty("points", points);
        record.addProperty("message", message);
        record.addProperty("time", Data.now());
        records.add(record);
    }

    static Object points(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("countPoint", balance(request));
        return result;
    }

    /** The user's point records grouped by day, newest first; pages count days. */
    static Object pointsHistory(Request request) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement e : pointRecords(request)) {
            JsonObject record = e.getAsJsonObject();
            String time = Data.str(record, "time");
            JsonObject view = new JsonObject();
            view.addProperty("message", Data.str(record, "message"));
            view.addProperty("points", Data.num(record, "points"));
            view.addProperty("time", time.substring(11, 16));
            days.computeIfAbsent(time.substring(0, 10), d -> new JsonArray()).add(view);
        }
        JsonArray result = new JsonArray();
        days.forEach((date, records) -> {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("records", records);
            result.add(day);
        });
        return Data.page(result, request);
    }

    /** One record per goods of the user's paid points orders (status 2 to 5), newest first; paged. */
    static Object exchangeRecords(Request request) {
        JsonArray orders = Data.filter(request.server.list("orders"), "userId", String.valueOf(request.userId()));
        orders = Data.where(orders, o -> Data.num(o, "orderStatus") >= 2 && Data.num(o, "orderStatus") <= 5);
        JsonArray result = new JsonArray();
        for (JsonElement e : Data.sort(orders, Comparator.comparing((JsonObject o) -> Data.str(o, "createTime")).reversed())) {
            JsonObject order = e.getAsJsonObject();
            if (!order.has("orderGoodses")) {
                continue;
            }
            for (JsonElement g : order.getAsJsonArray("orderGoodses")) {
                JsonObject goods = g.getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("goodsName", Data.str(goods, "goodsName"));
                record.addProperty("goodsThumb", Data.str(goods, "goodsImg"));
                record.addProperty("attrName", Data.str(goods, "attrName"));
                record.addProperty("goodsAmount", Data.num(goods, "goodsAmount"));
                record.addProperty("salesPoint", (int) Data.dbl(goods, "salesPrice"));
                record.addProperty("orderTime", Data.str(order, "createTime"));
                result.add(record);
            }
        }
        return Data.page(result, request);
    }

    static Object exchangeConfig(Request request) {
        JsonObject result = new JsonObject();
        result.addProperty("pointValue", Data.str(request.server.object("pointsConfig"), "pointValue"));
        return result;
    }

    /** The signed-in user's points purchases, newest first. */
    static Object purchases(Request request) {
        JsonArray records = Data.filter(request.server.list("pointPurchases"), "userId", String.valueOf(request.userId()));
        return Data.sort(records, Comparator.comparing((JsonObject r) -> Data.str(r, "createTime")).reversed());
    }

    static Object purchaseDetail(Request request) {
        JsonArray mine = Data.filter(request.server.list("pointPurchases"), "userId", String.valueOf(request.userId()));
        return Data.require(mine, "orderId", request.param("orderId"), "记录不存在");
    }

    /**
     * Buys points for money yuan at pointValue points a yuan. type 2: from the balance ("total"),
     * the md5'd payment password must match; the money moves to points at once. type 1: WeChat pay,
     * answered with the pay request; the purchase stays unpaid (status 1) until WeChat confirms.
     */
    static Object buyPoints(Request request) {
        JsonObject user = request.requireUser();
        int money = request.intParam("money", 0);
        if (money <= 0) {
            throw new Fail("购买金额有误");
        }
        int points = money * Integer.parseInt(Data.str(request.server.object("pointsConfig"), "pointValue"));
        boolean balance = "2".equals(request.param("type"));
        if (balance) {
            String password = Data.str(user, "payPassword");
            if (password == null || password.isEmpty()) {
                throw new Fail("请先设置支付密码");
            }
            if (!password.equals(request.param("moneyPwd"))) {
                throw new Fail("支付密码错误");
            }
            if (Data.dbl(user, "total") < money) {
                throw new Fail("余额不足");
            }
            user.addProperty("total", Data.round2(Data.dbl(user, "total") - money));
            addPoints(request, points, "购买积分");
        }
        JsonArray purchases = request.server.list("pointPurchases");
        JsonObject purchase = new JsonObject();
        int orderId = Data.nextId(purchases, "orderId");
        purchase.addProperty("orderId", orderId);
        purchase.addProperty("userId", request.userId());
        purchase.addProperty("orderSn", "PT" + System.currentTimeMillis() + orderId);
        purchase.addProperty("goodsDesc", "购买" + points + "积分");
        purchase.addProperty("pointPrice", money);
        purchase.addProperty("pointPay", balance ? 2 : 1);
        purchase.addProperty("orderStatus", balance ? 4 : 1);
        purchase.addProperty("createTime", Data.now());
        purchases.add(purchase);
        if (balance) {
            return null;
        }
        // The pay request is built locally in this stub: prepay_id comes from the order number and
        // sign is an MD5 of the order number and amount. In WeChat Pay, prepay_id is issued by
        // WeChat's unified order API, and the app's sign is an uppercase MD5 over the sorted
        // request fields joined with the merchant key.
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
        pay.addProperty("partnerid", "1900000109");
        pay.addProperty("prepay_id", "wx" + Data.str(purchase, "orderSn"));
        pay.addProperty("nonce_str", Data.md5(Data.str(purchase, "orderSn")).substring(0, 16));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", Data.md5(Data.str(purchase, "orderSn") + money).toUpperCase());
        return pay;
    }
}
