// Backend stand-in, city guide: tabs, foods, hotels, shopping streets, spots, specialties, city activities, services, wikis, details, food street, food strategies.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

public final class InfoRoutes {
    /** Collections answered by getConsultationDetail, with the id field of each. */
    private static final String[][] DETAILS = {
            {"infoFoods", "consultationFoodId"}, {"infoHotels", "consultationTrafficId"},
            {"infoShoppings", "consultationShoppingId"}, {"infoSpots", "consultationSpotsId"},
            {"cityActivities", "consultationCityId"}, {"infoServices", "consultationConvenienceId"},
            {"infoWikis", "consultationInfoId"}};

    private InfoRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/consultation/getType", InfoRoutes::tabs);
        server.route("app/consultation/getFood", r -> places(r, "infoFoods", "typeId"));
        server.route("app/consultation/getHotel", r -> places(r, "infoHotels", "brandId"));
        server.route("app/consultation/getShopping", r -> places(r, "infoShoppings", "typeId"));
        server.route("app/consultation/getSpots", InfoRoutes::spots);
        server.route("app/consultation/getSpecialty", r -> Data.page(r.server.list("specialties"), r));
        server.route("app/consultation/getCity", InfoRoutes::cityActivities);
        server.route("app/consultation/ConvenienceList", InfoRoutes::services);
        server.route("app/consultation/infoList", r -> Data.page(Data.filter(r.server.list("infoWikis"), "typeId", r.param("typeId")), r));
        server.route("app/consultation/getConsultationDetail", InfoRoutes::detail);
        server.route("app/consultation/getShopDetail", InfoRoutes::shopDetail);
        server.route("app/consultation/getFoodDetail", InfoRoutes::streetFoodDetail);
        server.route("app/foodStrategy/listAll", r -> Data.page(r.server.list("foodStrategies"), r));
        server.route("app/foodStrategy/getInfo", InfoRoutes::strategyInfo);
    }

    /** The child types of typeId; without typeId the top-level tabs. */
    static Object tabs(Request request) {
        String parentId = request.param("typeId", "0");
        return Data.where(request.server.list("infoTypes"), t -> Data.same(t, "parentId", parentId));
    }

    /**
     * Foods, hotels or shopping streets: areaId, businessDistrictId, the category under categoryKey,
     * startNum (whole stars of starLevel or recommendLevel), range (km from lat/lng, nearest first); paged.
     */
    static Object places(Request request, String key, String categoryKey) {
        JsonArray list = Data.filter(request.server.list(key), "areaId", request.param("areaId"));
        list = Data.filter(list, "businessDistrictId", request.param("businessDistrictId"));
        list = Data.filter(list, categoryKey, request.param(categoryKey));
        if (request.has("startNum")) {
            int stars = request.intParam("startNum", 0);
            list = Data.where(list, p -> (int) Data.dbl(p, p.has("starLevel") ? "starLevel" : "recommendLevel") == stars);
        }
        if (request.has("range") && request.has("lat") && request.has("lng")) {
            double lat = request.doubleParam("lat", 0);
            double lng = request.doubleParam("lng", 0);
            double range = request.doubleParam("range", 0);
            Comparator<JsonObject> distance = Comparator.comparingDouble(p -> Data.distanceKm(lat, lng, Data.dbl(p, "lat"), Data.dbl(p, "lng")));
            list = Data.where(list, p -> Data.distanceKm(lat, lng, Data.dbl(p, "lat"), Data.dbl(p, "lng")) <= range);
            list = Data.sort(list, distance);
        }
        return Data.page(list, request);
    }

    /** Spots of one district (areaId 0: all); paged. */
    static Object spots(Request request) {
        return Data.page(Data.filter(request.server.list("infoSpots"), "areaId", request.param("areaId")), request);
    }

    /** City activities by district and sub-type (0: all); paged. */
    static Object cityActivities(Request request) {
        JsonArray list = Data.filter(request.server.list("cityActivities"), "areaId", request.param("areaId"));
        return Data.page(Data.filter(list, "typeId", request.param("typeId")), request);
    }

    /** Convenience services by sub-type and district (0: all), nearest first when located; paged. */
    static Object services(Request request) {
        JsonArray list = Data.filter(request.server.list("infoServices"), "typeId", request.param("typeId"));
        list = Data.filter(list, "areaId", request.param("areaId"));
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        if (lat != 0 || lng != 0) {
            list = Data.sort(list, Comparator.comparingDouble(s -> Data.dbl(s, "lat") == 0 ? Double.MAX_VALUE
                    : Data.distanceKm(lat, lng, Data.dbl(s, "lat"), Data.dbl(s, "lng"))));
        }
        return Data.page(list, request);
    }

    /** The record with this consultationId and typeId, in whichever guide collection holds it. */
    static Object detail(Request request) {
        String id = request.param("consultationId");
        String typeId = request.param("typeId");
        for (String[] detail : DETAILS) {
            for (JsonElement e : request.server.list(detail[0])) {
                JsonObject record = e.getAsJsonObject();
                if (Data.same(record, detail[1], id) && Data.same(record, "typeId", typeId)) {
                    return record;
                }
            }
        }
        throw new Fail("内容不存在");
    }

    /** A food-street shop with its dishes. */
    static Object shopDetail(Request request) {
        return Data.require(request.server.list("foodShops"), "consultationShopId", request.param("shopId"), "商家不存在");
    }

    /** The article of a food-street dish. */
    static Object streetFoodDetail(Request request) {
        for (JsonElement e : request.server.list("foodShops")) {
            JsonArray foods = e.getAsJsonObject().getAsJsonArray("foods");
            JsonObject food = foods == null ? null : Data.find(foods, "consultationStreetFoodId", request.param("foodId"));
            if (food != null) {
                return food;
            }
        }
        throw new Fail("菜品不存在");
    }

    /** The content of a food strategy. */
    static Object strategyInfo(Request request) {
        return Data.require(request.server.list("foodStrategies"), "foodStrategyId", request.param("foodStrategyId"), "攻略不存在");
    }
}
