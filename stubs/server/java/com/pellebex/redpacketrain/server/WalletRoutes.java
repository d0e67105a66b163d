// Backend stand-in, wallet area: balance, withdrawal limits and withdrawals, bank cards, capital records, payment password, feedback.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.UUID;

public final class WalletRoutes {
    private WalletRoutes() {
    }

    public static void register(StubServer server) {
        server.route("app/user/getWallet", WalletRoutes::wallet);
        server.route("app/user/capitalConfigInfo", WalletRoutes::limition);
        server.route("app/user/getNoticeOfTakingCash", r -> Data.str(r.server.object("capitalConfig"), "notice"));
        server.route("app/user/getardAgreement", r -> Data.str(r.server.object("capitalConfig"), "cardAgreement"));
        server.route("app/user/takeCash", WalletRoutes::takeCash);
        server.route("app/user/getBankCards", WalletRoutes::cards);
        server.route("app/user/getBankList", r -> r.server.list("banks"));
        server.route("app/user/cardVerify", WalletRoutes::cardVerify);
        server.route("app/user/addUserBankCard", WalletRoutes::addCard);
        server.route("app/user/deleteCard", WalletRoutes::deleteCard);
        server.route("app/user/getCapital", WalletRoutes::capitals);
        server.route("app/user/getCapitalParticular", WalletRoutes::capitalDetails);
        server.route("app/user/verifyPaymentPassword", WalletRoutes::isPaymentPasswordSet);
        server.route("app/user/verifyOrigianlPaymentPassword", WalletRoutes::verifyOriginal);
        server.route("app/user/updatePaymentPassword", WalletRoutes::updatePaymentPassword);
        server.route("app/feedback/saveFeedbackInfo", WalletRoutes::saveFeedback);
        server.route("app/feedback/getFeedbackList", WalletRoutes::feedbacks);
    }

    /** The user's capital records (withdrawals), newest first. */
    static JsonArray userCapitals(Request request) {
        JsonArray mine = Data.filter(request.server.list("capitals"), "userId", String.valueOf(request.userId()));
        return Data.sort(mine, Comparator.comparing((JsonObject c) -> Data.str(c, "createTime")).reversed());
    }

    /** money = balance; withdrawing = sum of the withdrawals still applying (0) or in progress (1). */
    static Object wallet(Request request) {
        JsonObject user = request.requireUser();
        double withdrawing = 0;
        for (JsonElement e : userCapitals(request)) {
            int status = Data.num(e.getAsJsonObject(), "status");
            if (status == 0 || status == 1) {
                withdrawing += Data.dbl(e.getAsJsonObject(), "money");
            }
        }
        JsonObject total = new JsonObject();
        total.addProperty("money", Data.round2(Data.dbl(user, "total")));
        total.addProperty("withdrawing", Data.round2(withdrawing));
        return total;
    }

    /** Withdrawals the user made today. */
    static int takenToday(Request request) {
        String today = Data.now().substring(0, 10);
        int count = 0;
        for (JsonElement e : userCapitals(request)) {
            if (Data.str(e.getAsJsonObject(), "createTime").startsWith(today)) {
                count++;
            }
        }
        return count;
    }

    /** min, max, serviceCharge of the config; surplusTimes = daily times less today's withdrawals. */
    static Object limition(Request request) {
        JsonObject config = request.server.object("capitalConfig");
        JsonObject limit = new JsonObject();
        limit.addProperty("min", Data.str(config, "min"));
        limit.addProperty("max", Data.str(config, "max"));
        limit.addProperty("serviceCharge", Data.str(config, "serviceCharge"));
        limit.addProperty("surplusTimes", String.valueOf(Math.max(0, Data.num(config, "dailyTimes") - takenToday(request))));
        return limit;
    }

    /**
     * Checks the payment password (the app sends its MD5), the card, the limits, the times left and
     * the balance; then lowers the balance and adds an applying (0) capital record.
     */
    static Object takeCash(Request request) {
        JsonObject user = request.requireUser();
        String payPassword = Data.str(user, "payPassword");
        if (payPassword == null || payPassword.isEmpty()) {
            throw new Fail("请先设置支付密码");
        }
        if (!payPassword.equals(request.param("password", ""))) {
            throw new Fail("支付密码错误");
        }
        JsonObject card = Data.find(userCards(request), "bankBindId", request.param("bankBindId"));
        if (card == null) {
            throw new Fail("银行卡不存在");
        }
        JsonObject config = request.server.object("capitalConfig");
        double amount = request.doubleParam("amount", 0);
        double min = Data.dbl(config, "min");
        double max = Data.dbl(config, "max");
        if (amount <= 0) {
            throw new Fail("请输入提现金额");
        }
        if (min > 0 && amount < min) {
            throw new Fail("当前提现单笔最小限额¥" + Data.str(config, "min"));
        }
        if (max > 0 && amount > max) {
            throw new Fail("当前提现单笔最大限额¥" + Data.str(config, "max"));
        }
        if (takenToday(request) >= Data.num(config, "dailyTimes")) {
            throw new Fail("今日提现次数已用完");
        }
        double total = Data.dbl(user, "total");
        if (amount > total) {
            throw new Fail("余额不足");
        }
        user.addProperty("total", Data.round2(total - amount));
        JsonArray capitals = request.server.list("capitals");
        int id = Data.nextId(capitals, "capitalId");
        String now = Data.now();
        JsonObject capital = new JsonObject();
        capital.addProperty("capitalId", id);
        capital.addProperty("userId", request.userId());
        capital.addProperty("bankBindId", Data.num(card, "bankBindId"));
        capital.addProperty("money", Data.round2(amount));
        capital.addProperty("serviceCharge", Data.dbl(config, "serviceCharge"));
        capital.addProperty("status", 0);
        capital.addProperty("tradeSn", "TX" + now.replaceAll("[^0-9]", "") + id);
        capital.addProperty("createTime", now);
        capital.addProperty("updateTime", now);
        capitals.add(capital);
        return "提现申请已提交";
    }

    static JsonArray userCards(Request request) {
        return Data.filter(request.server.list("bankCards"), "userId", String.valueOf(request.userId()));
    }

    static Object cards(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : userCards(request)) {
            JsonObject card = e.getAsJsonObject();
            JsonObject view = new JsonObject();
            for (String field : new String[]{"bankBindId", "bankName", "bankAccount", "bankCardholder"}) {
                view.add(field, card.get(field));
            }
            result.add(view);
        }
        return result;
    }

    /** The card's fields are checked, then a code is sent to the card's phone: a verifyCodes record {phone, code, token}. */
    static Object cardVerify(Request request) {
        request.requireUser();
        JsonObject card = checkCard(request);
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject code = new JsonObject();
        code.addProperty("phone", Data.str(card, "phone"));
        code.addProperty("type", request.intParam("type", 0));
        code.addProperty("code", String.valueOf(100000 + (int) (Math.random() * 900000)));
        code.addProperty("token", token);
        code.addProperty("verified", false);
        Data.remove(request.server.list("verifyCodes"), "phone", Data.str(card, "phone"));
        request.server.list("verifyCodes").add(code);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return result;
    }

    /** The card from the parameters (accountNo, bandId = the bank's id, identityCard, phone, userName), checked. */
    static JsonObject checkCard(Request request) {
        JsonObject bank = Data.require(request.server.list("banks"), "bankId", request.param("bandId"), "请选择所属银行");
        String accountNo = request.param("accountNo", "");
        if (!accountNo.matches("\\d{12,19}")) {
            throw new Fail("银行卡号有误");
        }
        if (Data.find(userCards(request), "bankAccount", accountNo) != null) {
            throw new Fail("该银行卡已添加");
        }
        JsonObject card = new JsonObject();
        card.addProperty("bankId", Data.num(bank, "bankId"));
        card.addProperty("bankName", Data.str(bank, "bankName"));
        card.addProperty("bankAccount", accountNo);
        card.addProperty("bankCardholder", request.param("userName", ""));
        card.addProperty("identityCard", request.param("identityCard", ""));
        card.addProperty("phone", request.param("phone", ""));
        return card;
    }

    /** Adds the card once a code sent to its phone has been verified. */
    static Object addCard(Request request) {
        int userId = request.userId();
        JsonObject card = checkCard(request);
        JsonObject verified = null;
        for (JsonElement e : request.server.list("verifyCodes")) {
            JsonObject code = e.getAsJsonObject();
            if (Data.same(code, "phone", Data.str(card, "phone")) && code.has("verified") && code.get("verified").getAsBoolean()) {
                verified = code;
            }
        }
        if (verified == null) {
            throw new Fail("请先验证手机号码");
        }
        request.server.list("verifyCodes").remove(verified);
        JsonArray cards = request.server.list("bankCards");
        card.addProperty("bankBindId", Data.nextId(cards, "bankBindId"));
        card.addProperty("userId", userId);
        cards.add(card);
        return "添加成功";
    }

    static Object deleteCard(Request request) {
        JsonObject card = Data.find(userCards(request), "bankBindId", request.param("bankBindId"));
        if (card == null) {
            throw new Fail("银行卡不存在");
        }
        request.server.list("bankCards").remove(card);
        return "删除成功";
    }

    static Object capitals(Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : userCapitals(request)) {
            JsonObject capital = e.getAsJsonObject();
            JsonObject view = new JsonObject();
            for (String field : new String[]{"capitalId", "money", "status", "createTime"}) {
                view.add(field, capital.get(field));
            }
            result.add(view);
        }
        return result;
    }

    /** A record's details: its bank card, money and charge as text, and the service phone. */
    static Object capitalDetails(Request request) {
        JsonObject capital = Data.require(userCapitals(request), "capitalId", request.param("capitalId"), "记录不存在");
        JsonObject card = Data.find(request.server.list("bankCards"), "bankBindId", Data.str(capital, "bankBindId"));
        JsonObject details = new JsonObject();
        details.addProperty("tradeSn", Data.str(capital, "tradeSn"));
        details.addProperty("money", String.format("%.2f", Data.dbl(capital, "money")));
        details.addProperty("serviceCharge", String.format("%.2f", Data.dbl(capital, "serviceCharge")));
        details.addProperty("status", Data.num(capital, "status"));
        details.addProperty("bankName", card == null ? "" : Data.str(card, "bankName"));
        String account = card == null ? "" : Data.str(card, "bankAccount");
        details.addProperty("bankAccount", account.length() > 4 ? account.substring(account.length() - 4) : account);
        details.addProperty("phone", Data.str(request.server.object("capitalConfig"), "phone"));
        details.addProperty("createTime", Data.str(capital, "createTime"));
        details.addProperty("updateTime", Data.str(capital, "updateTime"));
        return details;
    }

    /** "1" when the user has a payment password, "0" when not. */
    static Object isPaymentPasswordSet(Request request) {
        String payPassword = Data.str(request.requireUser(), "payPassword");
        return payPassword != null && !payPassword.isEmpty() ? "1" : "0";
    }

    /** originalPassword is the MD5 the app made of the typed password. */
    static Object verifyOriginal(Request request) {
        if (!request.param("originalPassword", "").equals(Data.str(request.requireUser(), "payPassword"))) {
            throw new Fail("原支付密码错误");
        }
        return "1";
    }

    /** password is the MD5 the app made of the new payment password. */
    static Object updatePaymentPassword(Request request) {
        JsonObject user = request.requireUser();
        String password = request.param("password", "");
        if (password.isEmpty()) {
            throw new Fail("请输入支付密码");
        }
        user.addProperty("payPassword", password);
        return "设置成功";
    }

    static Object saveFeedback(Request request) {
        int userId = request.userId();
        String feedback = request.param("feedback", "").trim();
        if (feedback.isEmpty()) {
            throw new Fail("意见不能为空");
        }
        JsonArray feedbacks = request.server.list("feedbacks");
        String now = Data.now();
        JsonObject record = new JsonObject();
        record.addProperty("feedbackId", Data.nextId(feedbacks, "feedbackId"));
        record.addProperty("userId", userId);
        record.addProperty("contactNum", request.param("contactNum", ""));
        record.addProperty("feedback", feedback);
        record.addProperty("status", 0);
        record.addProperty("remark", "");
        record.addProperty("createTime", now);
        record.addProperty("updateTime", now);
        feedbacks.add(record);
        return "提交成功";
    }

    /** The user's feedback, newest first, paged. */
    static Object feedbacks(Request request) {
        JsonArray mine = Data.filter(request.server.list("feedbacks"), "userId", String.valueOf(request.userId()));
        mine = Data.sort(mine, Comparator.comparing((JsonObject f) -> Data.str(f, "createTime")).reversed());
        return Data.page(mine, request);
    }
}
