// Backend stand-in, map: cloud screens by distance from a point.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

public final class MapRoutes {
    /** Reach of the map's nearby screens (km) when no page is asked for. */
    private static final double NEARBY_KM = 5;

    private MapRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/beacon/getScreensByDistance", MapRoutes::screens);
    }

    /**
     * Cloud screens of type, areaId, businessDistrictId whose name or address holds keyWord, with
     * their distance (km) from lat/lng, nearest first; paged when pageNum is sent, else those
     * within NEARBY_KM.
     */
    static Object screens(Request request) {
        JsonArray screens = Data.filter(request.server.list("cloudScreens"), "type", request.param("type"));
        screens = Data.filter(screens, "areaId", request.param("areaId"));
        screens = Data.filter(screens, "businessDistrictId", request.param("businessDistrictId"));
        String keyword = request.param("keyWord", "");
        screens = Data.where(screens, s -> Data.str(s, "name").contains(keyword) || Data.str(s, "address").contains(keyword));
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        JsonArray result = new JsonArray();
        for (JsonElement e : screens) {
            JsonObject screen = e.getAsJsonObject();
            JsonObject view = new JsonObject();
            for (String field : new String[]{"name", "address", "lng", "lat"}) {
                view.addProperty(field, Data.str(screen, field));
            }
            double distance = Data.round2(Data.distanceKm(lat, lng, Data.dbl(screen, "lat"), Data.dbl(screen, "lng")));
            view.addProperty("distance", String.valueOf(distance));
            if (request.has("pageNum") || distance <= NEARBY_KM) {
                result.add(view);
            }
        }
        result = Data.sort(result, Comparator.comparingDouble(v -> Data.dbl(v, "distance")));
        return request.has("pageNum") ? Data.page(result, request) : result;
    }
}
