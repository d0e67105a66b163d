// Backend stand-in, home and mine pages: banners, home activities, nearby food-street shops, adverts, upgrade, order counts, categories, regions.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

public final class HomeRoutes {
    private HomeRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/goods/getActivityAd", HomeRoutes::banners);
        server.route("app/activity/indexActivityList", HomeRoutes::homeActivities);
        server.route("app/consultation/searchDeliciousFood", HomeRoutes::deliciousShops);
        server.route("app/activity/getActivityAd", HomeRoutes::advert);
        server.route("app/system/getAppVersion", HomeRoutes::upgrade);
        server.route("app/user/getUserPlateformCounts", HomeRoutes::orderCounts);
        server.route("app/consultation/getCategory", HomeRoutes::categories);
        server.route("app/consultation/areaAll", HomeRoutes::regions);
    }

    /** Banners of one ad position (1 home, 3 points mall). */
    static Object banners(Request request) {
        return Data.filter(request.server.list("banners"), "adPosType", request.param("adPosType"));
    }

    /** The activities not yet ended, soonest start first. */
    static Object homeActivities(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : Data.sort(request.server.list("activities"), Comparator.comparing(a -> Data.str(a, "startTime")))) {
            JsonObject activity = activityView(e.getAsJsonObject());
            if (Data.num(activity, "status") == 1) {
                result.add(activity);
            }
        }
        return result;
    }

    /** A copy of the activity with status 1 while its endTime is ahead, 0 once it has passed. */
    public static JsonObject activityView(JsonObject activity) {
        JsonObject view = activity.deepCopy();
        view.addProperty("status", System.currentTimeMillis() < Data.millis(Data.str(activity, "endTime")) ? 1 : 0);
        return view;
    }

    /**
     * Food-street shops, with distance (km) from lat/lng when sent and then nearest first; filters
     * areaId, businessDistrictId, range (km), typeId (category), star (whole stars); paged.
     */
    static Object deliciousShops(Request request) {
        JsonArray shops = Data.filter(request.server.list("foodShops"), "areaId", request.param("areaId"));
        shops = Data.filter(shops, "businessDistrictId", request.param("businessDistrictId"));
        shops = Data.filter(shops, "typeId", request.param("typeId"));
        if (request.has("star")) {
            int star = request.intParam("star", 0);
            shops = Data.where(shops, s -> (int) Data.dbl(s, "starLevel") == star);
        }
        shops = Data.nearest(Data.copy(shops), request);
        return Data.page(shops, request);
    }

    /**
     * The advert of a type (4 pop-up, 5 red button) whose red-rain activity has not ended, with that
     * activity's endTime and the server's time; none -> no data.
     */
    static Object advert(Request request) {
        for (JsonElement e : Data.filter(request.server.list("adverts"), "type", request.param("type"))) {
            JsonObject advert = e.getAsJsonObject();
            JsonObject activity = Data.find(request.server.list("activities"), "activityRedrainId", Data.str(advert, "activityRedrainId"));
            if (activity != null && Data.num(activityView(activity), "status") == 1) {
                JsonObject view = advert.deepCopy();
                view.addProperty("activityEndTime", Data.str(activity, "endTime"));
                view.addProperty("nowTime", Data.now());
                return view;
            }
        }
        return null;
    }

    /** The newest version record (highest upgradeId) of the platform and app type, its download link on this server. */
    static Object upgrade(Request request) {
        JsonArray versions = Data.filter(request.server.list("upgrades"), "platform", request.param("platform"));
        versions = Data.where(versions, v -> Data.same(v, "appType", request.param("appType", "0")));
        if (versions.size() == 0) {
            throw new Fail("没有app更新");
        }
        JsonObject newest = Data.sort(versions, Comparator.comparingInt(v -> -Data.num(v, "upgradeId"))).get(0).getAsJsonObject().deepCopy();
        String url = Data.str(newest, "downloadUrl");
        if (url != null && url.startsWith("/")) {
            newest.addProperty("downloadUrl", request.server.url() + url.substring(1));
        }
        return newest;
    }

    /**
     * Counts of the signed-in user's orders by orderStatus: 1 waitPay, 2 pay (to ship), 3 waitReceive,
     * 4 receive (to review), 5 exchange.
     */
    static Object orderCounts(Request request) {
        int[] counts = new int[6];
        for (JsonElement e : Data.filter(request.server.list("orders"), "userId", String.valueOf(request.userId()))) {
            int status = Data.num(e.getAsJsonObject(), "orderStatus");
            if (status >= 1 && status <= 5) {
                counts[status]++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("waitPayCounts", counts[1]);
        result.addProperty("payCounts", counts[2]);
        result.addProperty("waitReceiveCounts", counts[3]);
        result.addProperty("receiveCounts", counts[4]);
        result.addProperty("exchangeCounts", counts[5]);
        return result;
    }

    /** Categories of one group ("flag": 1 malls/shops, 6 food, 7 shopping, 8 merchants, 10 food street, 11 hotels). */
    static Object categories(Request request) {
        return Data.where(request.server.list("categories"), c -> Data.same(c, "flag", request.param("flag")));
    }

    /** The districts of Guangzhou (cityId 440100), each with its business districts. */
    static Object regions(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : Data.filter(request.server.list("districts"), "cityId", "440100")) {
            JsonObject region = e.getAsJsonObject().deepCopy();
            region.add("businessDistrict", Data.filter(request.server.list("businessDistricts"), "areaId", Data.str(region, "areaId")).deepCopy());
            result.add(region);
        }
        return result;
    }
}
