// Backend stand-in, mall guide: malls and shops (filters, nearby, paging), store details, floors, coupons and claiming them, events.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MallRoutes {
    private MallRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/shopping/getShopOrStore", MallRoutes::shopsOrStores);
        server.route("app/shopping/getShopByShopId", MallRoutes::storesOfMall);
        server.route("app/shopping/getStoreDetail", MallRoutes::storeDetail);
        server.route("app/shopping/getAllFloors", r -> r.server.list("mallFloors"));
        server.route("app/shopping/getCategory", r -> Data.filter(r.server.list("mallCategories"), "type", r.param("type")));
        server.route("app/shopping/getCouponsByShopId", MallRoutes::coupons);
        server.route("app/shopping/getEvents", MallRoutes::events);
        server.route("app/shopping/getEventDetail", MallRoutes::eventDetail);
        server.route("app/coupon/getCouponToUser", MallRoutes::claimCoupon);
    }

    /**
     * Malls (type 1) or shops (type 2) whose name or address holds keyWord; filters areaId,
     * businessDistrictId, categoryId and, with lat/lng, range (km), nearest first. Paged when pageNum is sent.
     */
    static Object shopsOrStores(Request request) {
        JsonArray shops = Data.filter(request.server.list("mallShops"), "type", request.param("type"));
        String keyword = request.param("keyWord", "");
        shops = Data.where(shops, s -> contains(s, "name", keyword) || contains(s, "address", keyword));
        shops = Data.filter(shops, "areaId", request.param("areaId"));
        shops = Data.filter(shops, "businessDistrictId", request.param("businessDistrictId"));
        shops = Data.filter(shops, "categoryId", request.param("categoryId"));
        JsonArray views = new JsonArray();
        for (JsonElement e : shops) {
            views.add(shopView(request.server, e.getAsJsonObject()));
        }
        views = Data.nearest(views, request);
        return request.param("pageNum") == null ? views : Data.page(views, request);
    }

    /** The shops inside mall shopId, filtered by categoryId and floor, paged. */
    static Object storesOfMall(Request request) {
        JsonArray stores = Data.filter(request.server.list("mallShops"), "mallId", request.param("shopId", "-1"));
        stores = Data.filter(stores, "categoryId", request.param("categoryId"));
        stores = Data.filter(stores, "floor", request.param("floor"));
        JsonArray views = new JsonArray();
        for (JsonElement e : Data.page(stores, request)) {
            views.add(shopView(request.server, e.getAsJsonObject()));
        }
        return views;
    }

    /** A mall or shop with its pictures, coupons and events. */
    static Object storeDetail(Request request) {
        JsonObject shop = Data.require(request.server.list("mallShops"), "shopId", request.param("shopId"), "商户不存在");
        JsonObject detail = new JsonObject();
        detail.add("shop", shopView(request.server, shop));
        JsonArray pics = new JsonArray();
        if (shop.has("pics")) {
            for (JsonElement pic : shop.getAsJsonArray("pics")) {
                JsonObject view = new JsonObject();
                view.add("picUrl", pic);
                pics.add(view);
            }
        }
        detail.add("shopPics", pics);
        detail.add("coupon", couponViews(request.server, Data.filter(request.server.list("mallCoupons"), "shopId", Data.str(shop, "shopId"))));
        detail.add("events", eventViews(request.server, Data.filter(request.server.list("mallEvents"), "shopId", Data.str(shop, "shopId"))));
        return detail;
    }

    /** The coupons of shopId, paged. */
    static Object coupons(Request request) {
        JsonArray coupons = Data.filter(request.server.list("mallCoupons"), "shopId", request.param("shopId", "-1"));
        return couponViews(request.server, Data.page(coupons, request));
    }

    /** The events of shopId (type, when sent, picks one kind), paged. */
    static Object events(Request request) {
        JsonArray events = Data.filter(request.server.list("mallEvents"), "shopId", request.param("shopId", "-1"));
        events = Data.filter(events, "type", request.param("type"));
        return eventViews(request.server, Data.page(events, request));
    }

    static Object eventDetail(Request request) {
        JsonObject event = Data.require(request.server.list("mallEvents"), "asEventId", request.param("asEventId"), "活动不存在");
        return eventView(request.server, event);
    }

    /**
     * Gives the signed-in user coupon sn: once per user, while any are left. The claim is added to
     * the user's presents (gift centre, typed by the coupon's category name) and the coupon's receiveCount goes up.
     */
    static Object claimCoupon(Request request) {
        JsonObject user = request.requireUser();
        JsonObject coupon = Data.require(request.server.list("mallCoupons"), "sn", request.param("sn"), "优惠券不存在");
        JsonArray presents = request.server.list("presents");
        int userId = Data.num(user, "userId");
        if (Data.where(presents, p -> Data.num(p, "userId") == userId && Data.same(p, "sn", Data.str(coupon, "sn"))).size() > 0) {
            throw new Fail("您已经领取过该优惠券");
        }
        if (coupon.has("total") && Data.num(coupon, "receiveCount") >= Data.num(coupon, "total")) {
            throw new Fail("优惠券已被领完");
        }
        coupon.addProperty("receiveCount", Data.num(coupon, "receiveCount") + 1);
        JsonObject shop = Data.find(request.server.list("mallShops"), "shopId", Data.str(coupon, "shopId"));
        JsonObject present = new JsonObject();
        present.addProperty("prizeId", Data.nextId(presents, "prizeId"));
        present.addProperty("userId", userId);
        present.addProperty("shopId", Data.num(coupon, "shopId"));
        present.addProperty("status", 0);
        present.addProperty("prizeName", Data.str(coupon, "name"));
        present.addProperty("logo", shop == null ? null : Data.str(shop, "logoUrl"));
        present.addProperty("sn", Data.str(coupon, "sn"));
        present.addProperty("prizeDescp", Data.str(coupon, "descp"));
        present.addProperty("createTime", Data.now());
        present.addProperty("startTime", Data.str(present, "createTime"));
        present.addProperty("endTime", Data.str(coupon, "endTime"));
        // a recommended coupon's price is in the user's push record
        JsonObject push = Data.find(Data.filter(request.server.list("pushCoupons"), "userId", String.valueOf(userId)), "sn", Data.str(coupon, "sn"));
        JsonElement price = (push != null ? push : coupon).get("price");
        if (price != null) {
            present.add("price", price.deepCopy());
        }
        if (shop != null) {
            JsonObject presentShop = new JsonObject();
            for (String field : new String[]{"name", "address", "lng", "lat"}) {
                presentShop.addProperty(field, Data.str(shop, field));
            }
            present.add("shop", presentShop);
        }
        present.add("category", coupon.get("category").deepCopy());
        presents.add(present);
        return "领取成功";
    }

    /** A copy of the mall or shop with category {name}, store {name} (its mall), hasCoupon, hasEvent. */
    static JsonObject shopView(StubServer server, JsonObject shop) {
        JsonObject view = shop.deepCopy();
        view.remove("pics");
        JsonObject category = Data.find(server.list("mallCategories"), "categoryId", Data.str(shop, "categoryId"));
        if (category == null) {
            category = Data.find(server.list("categories"), "categoryId", Data.str(shop, "categoryId"));
        }
        if (category != null) {
            JsonObject name = new JsonObject();
            name.addProperty("name", Data.str(category, "name"));
            view.add("category", name);
        }
        JsonObject mall = Data.find(server.list("mallShops"), "shopId", Data.str(shop, "mallId"));
        if (mall != null) {
            JsonObject store = new JsonObject();
            store.addProperty("name", Data.str(mall, "name"));
            view.add("store", store);
        }
        String id = Data.str(shop, "shopId");
        view.addProperty("hasCoupon", Data.filter(server.list("mallCoupons"), "shopId", id).size() > 0);
        view.addProperty("hasEvent", Data.filter(server.list("mallEvents"), "shopId", id).size() > 0);
        return view;
    }

    static JsonArray couponViews(StubServer server, JsonArray coupons) {
        JsonArray views = new JsonArray();
        for (JsonElement e : coupons) {
            JsonObject view = e.getAsJsonObject().deepCopy();
            JsonObject shop = Data.find(server.list("mallShops"), "shopId", Data.str(view, "shopId"));
            if (shop != null) {
                view.add("shop", shopView(server, shop));
            }
            views.add(view);
        }
        return views;
    }

    static JsonArray eventViews(StubServer server, JsonArray events) {
        JsonArray views = new JsonArray();
        for (JsonElement e : events) {
            views.add(eventView(server, e.getAsJsonObject()));
        }
        return views;
    }

    static JsonObject eventView(StubServer server, JsonObject event) {
        JsonObject view = event.deepCopy();
        JsonObject shop = Data.find(server.list("mallShops"), "shopId", Data.str(event, "shopId"));
        if (shop != null) {
            view.add("shop", shopView(server, shop));
        }
        return view;
    }

    static boolean contains(JsonObject record, String field, String keyword) {
        String value = Data.str(record, field);
        return value != null && value.contains(keyword);
    }
}
