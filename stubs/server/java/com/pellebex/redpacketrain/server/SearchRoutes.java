// Backend stand-in, search: hot tags, goods, food-street shops, red-rain activities and the city guide's kinds by keyword.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SearchRoutes {
    /** The city guide's kinds by the app's search type 1..8: the seed key and the field searched. */
    static final String[][] GUIDE_TYPES = {
            null,
            {"cityActivities", "title"},
            {"infoServices", "title"},
            {"infoWikis", "title"},
            {"infoFoods", "name"},
            {"infoHotels", "name"},
            {"infoShoppings", "name"},
            {"infoSpots", "name"},
            {"specialties", "name"},
    };

    private SearchRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/search/getPopularTags", r -> Data.filter(r.server.list("hotTags"), "tagsType", r.param("tagsType")));
        server.route("app/search/searchGoodses", r -> matching(r.server.list("goods"), "goodsName", r));
        server.route("app/search/searchShops", SearchRoutes::shops);
        server.route("app/search/searchActivities", SearchRoutes::activities);
        server.route("app/search/searchByType", SearchRoutes::byType);
    }

    /** Food-street shops whose name holds keyWord, with distance (km) from lat/lng, nearest first. */
    static Object shops(Request request) {
        return Data.nearest(Data.copy(matching(request.server.list("foodShops"), "shopName", request)), request);
    }

    /** Red-rain and meeting activities whose name holds keyWord, with their current status. */
    static Object activities(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : matching(request.server.list("activities"), "activityName", request)) {
            result.add(HomeRoutes.activityView(e.getAsJsonObject()));
        }
        return result;
    }

    /** The city guide's records of one kind (type 1..8) whose name or title holds keyWord. */
    static Object byType(Request request) {
        int type = request.intParam("type", 0);
        if (type < 1 || type >= GUIDE_TYPES.length) {
            throw new Fail("搜索类型错误");
        }
        return matching(request.server.list(GUIDE_TYPES[type][0]), GUIDE_TYPES[type][1], request);
    }

    /** The records whose field holds the request's keyWord (an empty keyword matches every record). */
    static JsonArray matching(JsonArray list, String field, Request request) {
        String keyword = request.param("keyWord", "");
        return Data.where(list, r -> MallRoutes.contains(r, field, keyword));
    }
}
