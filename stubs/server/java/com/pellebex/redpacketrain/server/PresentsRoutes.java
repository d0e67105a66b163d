// Backend stand-in, presents: the gift centre's types and the user's presents by type, state and shop, delete,
// use status (a shop redeems a present by marking it used), coupons pushed to the user and their details.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

public final class PresentsRoutes {
    private PresentsRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/user/getPresentTypes", r -> r.server.list("presentTypes"));
        server.route("app/user/getPresents", PresentsRoutes::presents);
        server.route("app/user/delPresent", PresentsRoutes::delete);
        server.route("app/user/isUseCoupon", PresentsRoutes::useStatus);
        server.route("app/coupon/getMyPushCoupons", PresentsRoutes::pushCoupons);
        server.route("app/coupon/getCouponDetail", PresentsRoutes::couponDetail);
    }

    /** The present type of a present: by its categoryId, else by its category's name. */
    static JsonObject presentType(StubServer server, JsonObject present) {
        JsonObject type = Data.find(server.list("presentTypes"), "categoryId", Data.str(present, "categoryId"));
        if (type == null && present.has("category") && present.get("category").isJsonObject()) {
            type = Data.find(server.list("presentTypes"), "name", Data.str(present.getAsJsonObject("category"), "name"));
        }
        return type;
    }

    static boolean expired(JsonObject present) {
        String end = Data.str(present, "endTime");
        return end != null && !end.isEmpty() && Data.millis(end) < System.currentTimeMillis();
    }

    /**
     * The user's unused presents: type 0 coupons and 1 gifts still valid, 3 the expired ones;
     * filtered by categoryId and shopId, the soonest to end first; paged.
     */
    static Object presents(Request request) {
        int userId = request.userId();
        int type = request.intParam("type", 0);
        JsonArray result = new JsonArray();
        for (JsonElement e : request.server.list("presents")) {
            JsonObject present = e.getAsJsonObject();
            if (Data.num(present, "userId") != userId || Data.num(present, "status") == 1) {
                continue;
            }
            JsonObject presentType = presentType(request.server, present);
            boolean expired = expired(present);
            boolean wanted = type == 3 ? expired : !expired && presentType != null && Data.num(presentType, "type") == type;
            if (!wanted
                    || request.has("categoryId") && (presentType == null || !Data.same(presentType, "categoryId", request.param("categoryId")))
                    || request.has("shopId") && !Data.same(present, "shopId", request.param("shopId"))) {
                continue;
            }
            JsonObject view = present.deepCopy();
            if (presentType != null) {
                JsonObject category = new JsonObject();
                category.addProperty("name", Data.str(presentType, "name"));
                view.add("category", category);
            }
            String end = Data.str(present, "endTime");
            if (end != null && !end.isEmpty()) {
                view.addProperty("remainDay", Math.max(0, (Data.millis(end) - System.currentTimeMillis()) / 86400000L));
            }
            result.add(view);
        }
        result = Data.sort(result, Comparator.comparing((JsonObject p) -> Data.str(p, "endTime") == null ? "9999" : Data.str(p, "endTime")));
        return Data.page(result, request);
    }

    static JsonObject ownPresent(Request request) {
        int userId = request.userId();
        JsonObject present = Data.find(request.server.list("presents"), "prizeId", request.param("prizeId"));
        if (present == null || Data.num(present, "userId") != userId) {
            throw new Fail("礼品券不存在");
        }
        return present;
    }

    static Object delete(Request request) {
        JsonObject present = ownPresent(request);
        Data.remove(request.server.list("presents"), "prizeId", Data.num(present, "prizeId"));
        return "删除成功";
    }

    /** Succeeds once the shop has redeemed the present (status 1); before that "尚未使用". */
    static Object useStatus(Request request) {
        JsonObject present = ownPresent(request);
        if (Data.num(present, "status") != 1) {
            throw new Fail("尚未使用");
        }
        return "使用成功";
    }

    /** A pushed coupon as the app shows it: the mall coupon of its sn with its shop, plus the push's own fields. */
    static JsonObject pushView(StubServer server, JsonObject push) {
        JsonObject coupon = Data.find(server.list("mallCoupons"), "sn", Data.str(push, "sn"));
        if (coupon == null) {
            return null;
        }
        JsonObject view = MallRoutes.couponViews(server, jsonArray(coupon)).get(0).getAsJsonObject();
        for (String field : push.keySet()) {
            if (!"userId".equals(field)) {
                view.add(field, push.get(field));
            }
        }
        return view;
    }

    static JsonArray jsonArray(JsonObject record) {
        JsonArray list = new JsonArray();
        list.add(record);
        return list;
    }

    /** The coupons pushed to the signed-in user. */
    static Object pushCoupons(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : Data.filter(request.server.list("pushCoupons"), "userId", String.valueOf(request.userId()))) {
            JsonObject view = pushView(request.server, e.getAsJsonObject());
            if (view != null) {
                result.add(view);
            }
        }
        return result;
    }

    static Object couponDetail(Request request) {
        JsonObject push = Data.find(request.server.list("pushCoupons"), "prizeConfigId", request.param("prizeConfigId"));
        JsonObject view = push == null ? null : pushView(request.server, push);
        if (view == null) {
            throw new Fail("优惠券不存在");
        }
        return view;
    }
}
