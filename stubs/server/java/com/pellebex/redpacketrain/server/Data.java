// Helpers of the backend stand-in for working on its JSON collections: filter, find, page, ids, distances, time.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class Data {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private Data() {
    }

    /** True for the values the app sends to mean "no filter": absent, "", "0", "-1". */
    public static boolean isAll(String value) {
        return value == null || value.isEmpty() || "0".equals(value) || "-1".equals(value);
    }

    /** The field as text (numbers as written: 3 -> "3", 3.5 -> "3.5"), or null when absent or null. */
    public static String str(JsonObject record, String field) {
        JsonElement value = record.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            double d = value.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int num(JsonObject record, String field) {
        String value = str(record, field);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    public static double dbl(JsonObject record, String field) {
        String value = str(record, field);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** True when the field equals the value, comparing numbers by value (3, 3.0 and "3" match). */
    public static boolean same(JsonObject record, String field, Object value) {
        String a = str(record, field);
        String b = value == null ? null : value.toString();
        if (a == null || b == null) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static JsonArray where(JsonArray list, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            if (test.test(e.getAsJsonObject())) {
                result.add(e);
            }
        }
        return result;
    }

    /** The records whose field equals value; all of them when value is the app's "all" (see isAll). */
    public static JsonArray filter(JsonArray list, String field, String value) {
        return isAll(value) ? list : where(list, r -> same(r, field, value));
    }

    /** The first record whose field equals value, or null. */
    public static JsonObject find(JsonArray list, String field, Object value) {
        for (JsonElement e : list) {
            if (same(e.getAsJsonObject(), field, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Like find, but a missing record fails with msg. */
    public static JsonObject require(JsonArray list, String field, Object value, String msg) {
        JsonObject record = find(list, field, value);
        if (record == null) {
            throw new Fail(msg);
        }
        return record;
    }

    /** Removes the records whose field equals value; returns how many went. */
    public static int remove(JsonArray list, String field, Object value) {
        int removed = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (same(list.get(i).getAsJsonObject(), field, value)) {
                list.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** One more than the largest id in the field (1 for an empty list). */
    public static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, num(e.getAsJsonObject(), field));
        }
        return max + 1;
    }

    /** Page pageNum (from 1) of pageSize records; a pageSize of 0 or less gives the whole list. */
    public static JsonArray page(JsonArray list, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            return list;
        }
        JsonArray result = new JsonArray();
        int from = (Math.max(pageNum, 1) - 1) * pageSize;
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /** Page by the request's "pageNum" and "pageSize" (defaults 1 and 10). */
    public static JsonArray page(JsonArray list, Request request) {
        return page(list, request.intParam("pageNum", 1), request.intParam("pageSize", 10));
    }

    public static JsonArray sort(JsonArray list, Comparator<JsonObject> order) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : list) {
            records.add(e.getAsJsonObject());
        }
        records.sort(order);
        JsonArray result = new JsonArray();
        records.forEach(result::add);
        return result;
    }

    /** Deep copies of the records, for answers that add or drop fields without touching the data. */
    public static JsonArray copy(JsonArray list) {
        return list.deepCopy();
    }

    /** Great-circle distance in km. */
    /**
     * With lat and lng sent: each record gets its distance (km) from there, records beyond range (km, when sent)
     * drop out, nearest first. Without them the records stay as they are. Changes the records: pass copies.
     */
    public static JsonArray nearest(JsonArray records, Request request) {
        if (request.param("lat") == null || request.param("lng") == null) {
            return records;
        }
        double lat = request.doubleParam("lat", 0);
        double lng = request.doubleParam("lng", 0);
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("distance", round2(distanceKm(lat, lng, dbl(record, "lat"), dbl(record, "lng"))));
        }
        if (request.has("range")) {
            double range = request.doubleParam("range", 0);
            records = where(records, r -> dbl(r, "distance") <= range);
        }
        return sort(records, Comparator.comparingDouble(r -> dbl(r, "distance")));
    }

    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static String now() {
        return format(new Date());
    }

    public static String format(Date date) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(date);
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time (a date alone counts from its midnight). */
    public static long millis(String time) {
        try {
            String pattern = time.length() > 10 ? TIME_FORMAT : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
