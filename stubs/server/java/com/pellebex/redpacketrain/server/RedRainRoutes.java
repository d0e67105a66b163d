// Backend stand-in, red-packet rain: activity lists and details, winners, cloud-screen sign-in and its lottery,
// shake near a beacon, lottery records, the scan page's advert and introductions, share info and share points.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Random;

public final class RedRainRoutes {
    private static final Random RANDOM = new Random();

    private RedRainRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/activity/activityList", RedRainRoutes::activities);
        server.route("app/activity/getActivityRedrainDetail", r -> detail(r, "activityRedrainId"));
        server.route("app/activity/getActivityMeetingDetail", r -> detail(r, "activityMeetingId"));
        server.route("app/activity/getWinDetail", RedRainRoutes::winners);
        server.route("app/user/cloudLoginSuccessPage", r -> Data.str(config(r), "awaitingPage"));
        server.route("app/user/getPlayIntroduction", r -> Data.str(config(r), "scanIntroduction"));
        server.route("app/user/erniePlay", r -> Data.str(config(r), "shakeIntroduction"));
        server.route("app/employee/getActivityAd", RedRainRoutes::scanAdvert);
        server.route("app/user/loginByMobileForCloud", RedRainRoutes::signInCloud);
        server.route("app/user/getLotteryInfo", RedRainRoutes::lotteryOfCloud);
        server.route("app/beaconUUID/getAllBeaconUUID", r -> r.server.list("beaconUuids"));
        server.route("app/user/shakeToLottery", RedRainRoutes::shake);
        server.route("app/user/getReceivedRecord", RedRainRoutes::records);
        server.route("app/config/shareInfo", r -> config(r).get("shareInfo"));
        server.route("app/config/lotteryShareInfo", r -> config(r).get("lotteryShareInfo"));
        server.route("app/point/saveAppSharePoint", r -> sharePoints(r, "app", Data.num(config(r), "sharePoints")));
        server.route("app/point/saveLotterySharePoint", r -> sharePoints(r, "lottery", Data.num(config(r), "lotterySharePoints")));
        server.route("app/point/urlInviteCode", RedRainRoutes::inviteUrl);
    }

    static JsonObject config(Request request) {
        return request.server.object("lotteryConfig");
    }

    /**
     * Activities of activityType (1 red rain, 2 meeting, 0 both); type 0 those not ended, 1 the
     * ended ones; latest start first; paged.
     */
    static Object activities(Request request) {
        JsonArray activities = Data.filter(request.server.list("activities"), "activityType", request.param("activityType"));
        int wanted = request.intParam("type", 0) == 0 ? 1 : 0;
        JsonArray result = new JsonArray();
        for (JsonElement e : Data.sort(activities, Comparator.comparing((JsonObject a) -> Data.str(a, "startTime")).reversed())) {
            JsonObject view = HomeRoutes.activityView(e.getAsJsonObject());
            if (Data.num(view, "status") == wanted) {
                result.add(view);
            }
        }
        return Data.page(result, request);
    }

    /** The html detail of a red-rain or meeting activity with its end time and the server's now. */
    static Object detail(Request request, String idField) {
        JsonObject activity = Data.require(request.server.list("activities"), idField, request.intParam(idField, -1), "活动不存在");
        JsonObject detail = new JsonObject();
        detail.addProperty("activityDetail", Data.str(activity, "activityDetail"));
        detail.addProperty("nowTime", Data.now());
        detail.addProperty("endTime", Data.str(activity, "endTime"));
        return detail;
    }

    /** The prizes won in a red-rain activity, newest first, with the winner's user name. */
    static Object winners(Request request) {
        JsonArray records = Data.filter(request.server.list("lotteryRecords"), "activityRedrainId", request.param("activityRedrainId", "-1"));
        JsonArray result = new JsonArray();
        for (JsonElement e : Data.sort(records, Comparator.comparing((JsonObject r) -> Data.str(r, "createTime")).reversed())) {
            JsonObject record = e.getAsJsonObject();
            JsonObject user = Data.find(request.server.list("users"), "userId", Data.num(record, "userId"));
            JsonObject winner = new JsonObject();
            winner.addProperty("userName", user == null ? null : Data.str(user, "userName"));
            winner.addProperty("prizeInfo", Data.str(record, "prizeName"));
            winner.addProperty("winTime", Data.str(record, "createTime"));
            result.add(winner);
        }
        return result;
    }

    /** The scan page's advert, a different one each minute; none when there are none. */
    static Object scanAdvert(Request request) {
        JsonArray adverts = request.server.list("scanAdverts");
        return adverts.size() == 0 ? null : adverts.get((int) (System.currentTimeMillis() / 60000 % adverts.size()));
    }

    static JsonObject runningActivity(Request request, int activityRedrainId) {
        JsonObject activity = Data.find(request.server.list("activities"), "activityRedrainId", activityRedrainId);
        long now = System.currentTimeMillis();
        if (activity == null || Data.millis(Data.str(activity, "startTime")) > now) {
            throw new Fail(-2, "活动尚未开始");
        }
        if (Data.millis(Data.str(activity, "endTime")) < now) {
            throw new Fail("活动已结束");
        }
        return activity;
    }

    /**
     * Signs the user in to the cloud screen cloudNo for one draw; -2 when its activity has not
     * started, 0 when the code is no screen, the activity has ended or a draw there is still open.
     */
    static Object signInCloud(Request request) {
        int userId = request.userId();
        JsonObject screen = Data.require(request.server.list("cloudScreens"), "cloudNo", request.param("cloudNo", ""), "无效的二维码");
        runningActivity(request, Data.num(screen, "activityRedrainId"));
        JsonArray sessions = request.server.list("cloudSessions");
        if (Data.where(sessions, s -> Data.num(s, "userId") == userId && Data.same(s, "cloudNo", Data.str(screen, "cloudNo"))
                && !s.has("lottery")).size() > 0) {
            throw new Fail("您已经登录云屏,请在云屏中完成抽奖");
        }
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", Data.nextId(sessions, "sessionId"));
        session.addProperty("userId", userId);
        session.addProperty("cloudNo", Data.str(screen, "cloudNo"));
        session.addProperty("createTime", Data.now());
        sessions.add(session);
        return "登录云屏成功";
    }

    /**
     * The draw of the user's latest session on cloud screen couldNo: made on the first ask from the
     * activity's prizes (a miss is type 5), then answered the same on later asks.
     */
    static Object lotteryOfCloud(Request request) {
        int userId = request.userId();
        String cloudNo = request.param("couldNo", "");
        JsonArray sessions = Data.where(request.server.list("cloudSessions"), s -> Data.num(s, "userId") == userId && Data.same(s, "cloudNo", cloudNo));
        if (sessions.size() == 0) {
            throw new Fail("请先扫码登录云屏");
        }
        JsonObject session = sessions.get(sessions.size() - 1).getAsJsonObject();
        if (!session.has("lottery")) {
            JsonObject screen = Data.find(request.server.list("cloudScreens"), "cloudNo", cloudNo);
            JsonObject lottery = draw(request, Data.num(screen, "activityRedrainId"));
            if (lottery == null) {
                lottery = new JsonObject();
                lottery.addProperty("type", 5);
                lottery.addProperty("prizeName", "谢谢参与");
            }
            session.add("lottery", lottery);
        }
        return session.get("lottery");
    }

    /**
     * Draws among the activity's prizes in stock by weight, or a miss by the config's missWeight.
     * A won prize leaves the stock and goes to the user's presents (types 1, 3), points (2) or
     * wallet (4), and into the lottery records.
     */
    static JsonObject draw(Request request, int activityRedrainId) {
        JsonArray prizes = Data.where(Data.filter(request.server.list("lotteryPrizes"), "activityRedrainId", String.valueOf(activityRedrainId)),
                p -> Data.num(p, "stock") > 0);
        int total = Data.num(config(request), "missWeight");
        for (JsonElement e : prizes) {
            total += Data.num(e.getAsJsonObject(), "weight");
        }
        int pick = total <= 0 ? 0 : RANDOM.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : prizes) {
            pick -= Data.num(e.getAsJsonObject(), "weight");
            if (pick < 0) {
                prize = e.getAsJsonObject();
                break;
            }
        }
        if (prize == null) {
            return null;
        }
        prize.addProperty("stock", Data.num(prize, "stock") - 1);
        JsonObject user = request.requireUser();
        int type = Data.num(prize, "type");
        if (type == 2) {
            PointsRoutes.addPoints(request, Data.num(prize, "price"), "红包雨奖励");
        } else if (type == 4) {
            user.addProperty("total", Data.round2(Data.dbl(user, "total") + Data.dbl(prize, "price")));
        } else {
            addPresent(request, prize, activityRedrainId);
        }
        JsonArray records = request.server.list("lotteryRecords");
        JsonObject record = new JsonObject();
        record.addProperty("recordId", Data.nextId(records, "recordId"));
        record.addProperty("userId", Data.num(user, "userId"));
        record.addProperty("activityRedrainId", activityRedrainId);
        record.addProperty("type", type);
        record.addProperty("prizeName", Data.str(prize, "prizeName"));
        record.addProperty("createTime", Data.now());
        records.add(record);
        JsonObject lottery = new JsonObject();
        lottery.addProperty("type", type);
        lottery.addProperty("prizeName", Data.str(prize, "prizeName"));
        lottery.addProperty("logo", Data.str(prize, "logo"));
        lottery.addProperty("price", Data.str(prize, "price"));
        lottery.addProperty("isShare", sharedToday(request, "lottery") ? 1 : 0);
        return lottery;
    }

    static void addPresent(Request request, JsonObject prize, int activityRedrainId) {
        JsonArray presents = request.server.list("presents");
        JsonObject activity = Data.find(request.server.list("activities"), "activityRedrainId", activityRedrainId);
        JsonObject shop = Data.find(request.server.list("mallShops"), "shopId", Data.num(prize, "shopId"));
        JsonObject present = new JsonObject();
        int prizeId = Data.nextId(presents, "prizeId");
        present.addProperty("prizeId", prizeId);
        present.addProperty("userId", request.userId());
        present.addProperty("status", 0);
        present.addProperty("prizeName", Data.str(prize, "prizeName"));
        present.addProperty("logo", Data.str(prize, "logo"));
        present.addProperty("sn", String.format("LT%06d", prizeId));
        present.addProperty("prizeDescp", Data.str(prize, "prizeName"));
        present.addProperty("shopId", Data.num(prize, "shopId"));
        present.addProperty("categoryId", Data.num(prize, "categoryId"));
        present.addProperty("price", Data.dbl(prize, "price"));
        present.addProperty("startTime", Data.now());
        present.addProperty("endTime", activity == null ? null : Data.str(activity, "endTime"));
        present.addProperty("createTime", Data.now());
        if (shop != null) {
            JsonObject presentShop = new JsonObject();
            for (String field : new String[]{"name", "address", "lng", "lat"}) {
                presentShop.addProperty(field, Data.str(shop, field));
            }
            present.add("shop", presentShop);
        }
        presents.add(present);
    }

    /**
     * A shake near beacon ibeaconId/major/minor draws in its screen's activity: -2 once the day's
     * shakeTimes are used, 2 for a miss, else the prize with the shakes left today as count.
     */
    static Object shake(Request request) {
        int userId = request.userId();
        JsonArray devices = Data.where(request.server.list("beaconDevices"),
                b -> Data.str(b, "uuid").equalsIgnoreCase(request.param("ibeaconId", ""))
                        && Data.same(b, "major", request.param("major")) && Data.same(b, "minor", request.param("minor")));
        if (devices.size() == 0) {
            throw new Fail("附近没有可以摇奖的设备");
        }
        JsonObject screen = Data.find(request.server.list("cloudScreens"), "screenId", Data.num(devices.get(0).getAsJsonObject(), "screenId"));
        int activityRedrainId = Data.num(screen, "activityRedrainId");
        runningActivity(request, activityRedrainId);
        JsonArray shakes = request.server.list("shakes");
        String today = Data.now().substring(0, 10);
        int used = Data.where(shakes, s -> Data.num(s, "userId") == userId && Data.str(s, "time").startsWith(today)).size();
        int times = Data.num(config(request), "shakeTimes");
        if (used >= times) {
            throw new Fail(-2, "今日摇奖次数已用完，明天再来吧");
        }
        JsonObject shake = new JsonObject();
        shake.addProperty("userId", userId);
        shake.addProperty("time", Data.now());
        shakes.add(shake);
        JsonObject lottery = draw(request, activityRedrainId);
        if (lottery == null) {
            throw new Fail(2, "很遗憾，没有摇中红包");
        }
        lottery.addProperty("count", times - used - 1);
        return lottery;
    }

    /** The user's won prizes, newest first. */
    static Object records(Request request) {
        JsonArray records = Data.filter(request.server.list("lotteryRecords"), "userId", String.valueOf(request.userId()));
        return Data.sort(records, Comparator.comparing((JsonObject r) -> Data.str(r, "createTime")).reversed());
    }

    static boolean sharedToday(Request request, String kind) {
        int userId = request.userId();
        String today = Data.now().substring(0, 10);
        return Data.where(request.server.list("shareRecords"),
                s -> Data.num(s, "userId") == userId && Data.same(s, "kind", kind) && Data.str(s, "time").startsWith(today)).size() > 0;
    }

    /** Adds the share points once a day per kind of share. */
    static Object sharePoints(Request request, String kind, int points) {
        int userId = request.userId();
        if (sharedToday(request, kind)) {
            throw new Fail("今天已经获得过分享积分");
        }
        JsonObject share = new JsonObject();
        share.addProperty("userId", userId);
        share.addProperty("kind", kind);
        share.addProperty("time", Data.now());
        request.server.list("shareRecords").add(share);
        PointsRoutes.addPoints(request, points, "分享奖励");
        return "分享成功，获得" + points + "积分";
    }

    /** The invite link carrying the invite code of the user whose account is sent. */
    static Object inviteUrl(Request request) {
        request.requireUser();
        JsonObject user = Data.require(request.server.list("users"), "userName", request.param("account", ""), "用户不存在");
        JsonObject url = new JsonObject();
        url.addProperty("url", Data.str(config(request), "inviteUrl") + Data.str(user, "inviteCode"));
        return url;
    }
}
