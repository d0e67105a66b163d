// Backend stand-in, account area: sign-in, sign-up and passwords with SMS codes, profile fields, avatar, regions, shipping addresses.
package com.pellebex.redpacketrain.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.Random;
import java.util.UUID;

/**
 * Every handler reads the request's parameters and changes the JSON records in the server's named
 * lists in place, so later requests see the change. It either returns the answer or throws Fail
 * with the message the app shows.
 */
public final class AccountRoutes {
    private AccountRoutes() {
    }

    /**
     * Maps each path the app calls to its handler. Text profile fields share updateField and
     * integer ones share updateNumber; the two name arguments are the parameter read and the field
     * written.
     */
    public static void register(StubServer server) {
        server.route("app/user/login", AccountRoutes::signin);
        server.route("app/user/getVerifyCode", AccountRoutes::verifyCode);
        server.route("app/user/submitVerifyCode", AccountRoutes::submitVerifyCode);
        server.route("app/user/checkInviteCode", AccountRoutes::checkInviteCode);
        server.route("app/user/register", AccountRoutes::signup);
        server.route("app/user/forgetPsw", AccountRoutes::resetPassword);
        server.route("app/user/updatePsw", AccountRoutes::updatePassword);
        server.route("app/user/updateUserInfo", AccountRoutes::updateUserInfo);
        server.route("app/user/updateNickName", r -> updateField(r, "nickName", "nickName"));
        server.route("app/user/updateInterest", r -> updateField(r, "interest", "interest"));
        server.route("app/user/updateForeignLanguage", r -> updateField(r, "foreignLanguage", "foreignLanguage"));
        server.route("app/user/updateGraduation", r -> updateField(r, "graduation", "graduation"));
        server.route("app/user/updateMajor", r -> updateField(r, "major", "major"));
        server.route("app/user/updateIndustry", r -> updateField(r, "industry", "industry"));
        // The parameter and the stored field differ here: the app sends isMarried and the user
        // record keeps it as marryStatus.
        server.route("app/user/updateMarryStatus", r -> updateNumber(r, "isMarried", "marryStatus"));
        server.route("app/user/updateHeight", r -> updateNumber(r, "height", "height"));
        server.route("app/user/updateWeight", r -> updateNumber(r, "weight", "weight"));
        server.route("app/user/updateAvatar", AccountRoutes::updateAvatar);
        // Regions form a chain: the app loads provinces, then the cities whose provinceId equals
        // the one sent, then the districts whose cityId equals the one sent.
        server.route("app/area/getProvince", r -> Data.copy(r.server.list("provinces")));
        server.route("app/area/getCity", r -> Data.where(r.server.list("cities"), c -> Data.same(c, "provinceId", r.param("provinceId"))));
        server.route("app/area/getArea", r -> Data.where(r.server.list("districts"), d -> Data.same(d, "cityId", r.param("cityId"))));
        server.route("app/userAddress/getUserAddress", AccountRoutes::addresses);
        server.route("app/userAddress/saveUserAddress", AccountRoutes::saveAddress);
        server.route("app/userAddress/deleteUserAddress", AccountRoutes::deleteAddress);
        server.route("app/userAddress/setDefaultAddress", AccountRoutes::setDefaultAddress);
    }

    /** account = the phone (the users' "userName"); the app sends the password as typed, the data keeps its MD5. */
    static Object signin(Request request) {
        // The phone is looked up as userName. A missing user and a wrong password give the same
        // message, and missing parameters default to empty text.
        JsonObject user = Data.find(request.server.list("users"), "userName", request.param("account", ""));
        if (user == null || !Data.md5(request.param("password", "")).equals(Data.str(user, "password"))) {
            throw new Fail("账号或密码错误");
        }
        // Each sign-in writes a new 32-character hex token (a 36-character UUID without its four
        // dashes) over any earlier one. Password changes and resets set the token to empty.
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        // Answers the view, not the stored record, so the password hashes are not sent.
        return userView(request.server, user);
    }

    /**
     * The user as the app's User bean reads it: without the password fields, with province/city/area
     * objects looked up by the record's provinceId/cityId/areaId, and setUp = a payment password is set.
     */
    public static JsonObject userView(StubServer server, JsonObject user) {
        // Works on a deep copy, so removing fields and adding region objects leaves the stored
        // user unchanged.
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("payPassword");
        // Read from the stored user, because the view has just lost the field. setUp is false for
        // both a missing and an empty payPassword, and signup writes it as empty.
        String payPassword = Data.str(user, "payPassword");
        view.addProperty("setUp", payPassword != null && !payPassword.isEmpty());
        // Each region is found by the id stored on the user. An id with no match leaves that
        // object out of the view and does not fail.
        JsonObject province = Data.find(server.list("provinces"), "provinceId", Data.str(user, "provinceId"));
        JsonObject city = Data.find(server.list("cities"), "cityId", Data.str(user, "cityId"));
        JsonObject area = Data.find(server.list("districts"), "areaId", Data.str(user, "areaId"));
        if (province != null) {
            view.add("province", province.deepCopy());
        }
        if (city != null) {
            view.add("city", city.deepCopy());
        }
        if (area != null) {
            view.add("area", area.deepCopy());
        }
        return view;
    }

    /**
     * Sends (here: keeps in "verifyCodes") a 6-digit code for the phone and answers its token.
     * type 1 = sign-up (the phone must be new), 2 = reset/verify (the phone must be registered),
     * other types (bank card, payment password) take any phone.
     */
    static Object verifyCode(Request request) {
        String phone = request.param("phone", "");
        int type = request.intParam("type", 0);
        // Only the length is checked, so a missing phone (empty text) fails here, and 11
        // characters of any kind pass.
        if (phone.length() != 11) {
            throw new Fail("请输入11位的手机号码");
        }
        // A type of 1 needs an unregistered phone and a type of 2 a registered one. Any other
        // type, including the default 0 when type is missing, skips both checks.
        boolean registered = Data.find(request.server.list("users"), "userName", phone) != null;
        if (type == 1 && registered) {
            throw new Fail("该手机号已注册");
        }
        if (type == 2 && !registered) {
            throw new Fail("该手机号未注册");
        }
        JsonObject code = new JsonObject();
        code.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        code.addProperty("phone", phone);
        code.addProperty("type", type);
        // %06d pads with zeros, so nextInt giving 4271 becomes the code 004271. Codes run from
        // 000000 to 999999.
        code.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
        code.addProperty("verified", false);
        code.addProperty("createTime", Data.now());
        // Earlier codes for this phone are removed before the new one is added, whatever their
        // type, so only the newest code sent to a phone can match.
        Data.remove(request.server.list("verifyCodes"), "phone", phone);
        request.server.list("verifyCodes").add(code);
        // The answer holds only the token; the app sends it back later with the code the user
        // typed.
        JsonObject view = new JsonObject();
        view.addProperty("token", Data.str(code, "token"));
        return view;
    }

    /** The code record of the token, when the code sent matches it. */
    private static JsonObject checkCode(Request request, String codeParam) {
        // Looks the record up by the token parameter. signup passes verifyCode as the name of the
        // code parameter, and resetPassword passes code.
        return checkCode(Data.find(request.server.list("verifyCodes"), "token", request.param("token", "")), request.param(codeParam, ""));
    }

    /**
     * An unknown or empty token fails with the request-a-code-first message before any comparison.
     * The comparison is an exact string match, so 4271 does not match 004271.
     */
    private static JsonObject checkCode(JsonObject code, String sent) {
        if (code == null) {
            throw new Fail("请先获取验证码");
        }
        if (!Data.str(code, "code").equals(sent)) {
            throw new Fail("验证码错误");
        }
        return code;
    }

    /**
     * Checks the code of the token. Setting up a payment password sends the new payment password
     * in place of the token instead: the code is then the one sent (type 3) to the signed-in user.
     */
    static Object submitVerifyCode(Request request) {
        JsonArray codes = request.server.list("verifyCodes");
        String token = request.param("token", "");
        JsonObject code = Data.find(codes, "token", token);
        // payment is chosen only when the token matches no code record and the request has a
        // signed-in user; the token parameter then carries the new payment password.
        boolean payment = code == null && request.user() != null;
        if (payment) {
            // Among the type 3 codes, the one whose phone equals the signed-in user's userName is
            // used.
            code = Data.find(Data.filter(codes, "type", "3"), "phone", Data.str(request.user(), "userName"));
        }
        checkCode(code, request.param("code", ""));
        // This check runs after the code check, so a wrong code is reported before a missing
        // payment password.
        if (payment && token.isEmpty()) {
            throw new Fail("请输入支付密码");
        }
        // Marks the record as verified and answers its token. The record stays in the list; signup
        // and resetPassword remove theirs.
        code.addProperty("verified", true);
        return Data.str(code, "token");
    }

    /** True when some user owns the invite code. */
    static Object checkInviteCode(Request request) {
        // Answers a plain boolean rather than a message.
        return Data.find(request.server.list("users"), "inviteCode", request.param("inviteCode", "")) != null;
    }

    private static void checkPassword(String password) {
        // Length counts Java chars: 12345 fails, and passwords from 6 up to 20 characters pass.
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("请输入6-20位的密码");
        }
    }

    static Object signup(Request request) {
        String phone = request.param("phone", "");
        JsonObject code = checkCode(request, "verifyCode");
        // The code must have been sent to this same phone for sign-up (type 1). A code fetched for
        // a reset fails with the same wrong-code message.
        if (!phone.equals(Data.str(code, "phone")) || Data.num(code, "type") != 1) {
            throw new Fail("验证码错误");
        }
        JsonArray users = request.server.list("users");
        // The phone is checked again, because it may have been registered after the code was sent.
        if (Data.find(users, "userName", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        String inviteCode = request.param("inviteCode", "");
        JsonObject inviter = Data.find(users, "inviteCode", inviteCode);
        // An empty invite code is allowed and links no inviter. A non-empty one must belong to an
        // existing user.
        if (!inviteCode.isEmpty() && inviter == null) {
            throw new Fail("错误的邀请码,请重新输入!");
        }
        String password = request.param("password", "");
        checkPassword(password);
        JsonObject user = new JsonObject();
        // The invite code is built from the new id: userId 7 gives RP0007, and userId 12345 gives
        // RP12345, since %04d only pads.
        int userId = Data.nextId(users, "userId");
        user.addProperty("userId", userId);
        user.addProperty("userName", phone);
        // Stores the MD5 of the typed password, which is the form signin and updatePassword
        // compare against.
        user.addProperty("password", Data.md5(password));
        // The token starts empty, so signing up does not sign the user in.
        user.addProperty("token", "");
        user.addProperty("nickName", phone);
        user.addProperty("avatar", "");
        user.addProperty("marryStatus", -1);
        user.addProperty("total", 0);
        // An empty payPassword makes userView answer setUp false until a payment password is set.
        user.addProperty("payPassword", "");
        user.addProperty("inviteCode", String.format("RP%04d", userId));
        if (inviter != null) {
            user.addProperty("inviterId", Data.num(inviter, "userId"));
        }
        user.addProperty("clientType", request.intParam("clientType", 0));
        user.addProperty("createTime", Data.now());
        users.add(user);
        // Removing the used code by its token means the same code cannot create a second account.
        Data.remove(request.server.list("verifyCodes"), "token", Data.str(code, "token"));
        return "注册成功";
    }

    static Object resetPassword(Request request) {
        String phone = request.param("phone", "");
        JsonObject code = checkCode(request, "code");
        // Unlike signup, the code's type is not compared; only its phone must equal the phone
        // sent.
        if (!phone.equals(Data.str(code, "phone"))) {
            throw new Fail("验证码错误");
        }
        JsonObject user = Data.require(request.server.list("users"), "userName", phone, "该手机号未注册");
        String password = request.param("password", "");
        checkPassword(password);
        user.addProperty("password", Data.md5(password));
        // Clearing the token ends the current sign-in, and the removal below makes the code
        // single-use.
        user.addProperty("token", "");
        Data.remove(request.server.list("verifyCodes"), "token", Data.str(code, "token"));
        return "重置密码成功";
    }

    /** Needs the old password; the session ends, so the user signs in again with the new one. */
    static Object updatePassword(Request request) {
        JsonObject user = request.requireUser();
        // The old password is compared as MD5 with the stored hash. Both this check and the length
        // check come before any write, so a failure changes nothing.
        if (!Data.md5(request.param("oldPassword", "")).equals(Data.str(user, "password"))) {
            throw new Fail("原密码错误");
        }
        String password = request.param("newPassword", "");
        checkPassword(password);
        user.addProperty("password", Data.md5(password));
        user.addProperty("token", "");
        return "修改密码成功";
    }

    /** Writes each field sent: address, areaId, cityId, provinceId, birthday, sex ("0" male, "1" female). */
    static Object updateUserInfo(Request request) {
        JsonObject user = request.requireUser();
        // Stores each region id sent as an integer. userView later turns these ids into province,
        // city and area objects.
        for (String field : new String[]{"provinceId", "cityId", "areaId"}) {
            if (request.has(field)) {
                user.addProperty(field, request.intParam(field, 0));
            }
        }
        if (request.has("provinceId")) {
            Data.require(request.server.list("provinces"), "provinceId", request.param("provinceId"), "地区不存在");
        }
        // address and birthday are stored as sent, without checks. A missing parameter leaves the
        // stored value.
        if (request.param("address") != null) {
            user.addProperty("address", request.param("address"));
        }
        if (request.param("birthday") != null) {
            user.addProperty("birthday", request.param("birthday"));
        }
        String sex = request.param("sex");
        if (sex != null) {
            // Only exactly 0 or 1 passes; 2, an empty value or 0 with a space all fail.
            if (!"0".equals(sex) && !"1".equals(sex)) {
                throw new Fail("性别错误");
            }
            user.addProperty("sex", sex);
        }
        return "修改成功";
    }

    private static Object updateField(Request request, String param, String field) {
        JsonObject user = request.requireUser();
        String value = request.param(param, "").trim();
        // Values are trimmed first. Only nickName is limited to 1-20 characters after trimming, so
        // blank spaces fail there, while the other fields can be set to empty.
        if ("nickName".equals(field) && (value.isEmpty() || value.length() > 20)) {
            throw new Fail("昵称应为1-20个字");
        }
        user.addProperty(field, value);
        return "修改成功";
    }

    private static Object updateNumber(Request request, String param, String field) {
        JsonObject user = request.requireUser();
        // The parameter must be present. Its value is stored as an integer under field, which may
        // differ from the parameter name.
        if (request.param(param) == null) {
            throw new Fail("参数错误");
        }
        user.addProperty(field, request.intParam(param, 0));
        return "修改成功";
    }

    /** userHead = the Base64 of a JPEG; the new head's path is answered as userHead. */
    static Object updateAvatar(Request request) {
        JsonObject user = request.requireUser();
        byte[] image;
        try {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so wrapped text decodes. Broken padding throws, and that becomes the format message.
            image = Base64.getMimeDecoder().decode(request.param("userHead", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail("头像格式错误");
        }
        // Only the JPEG start marker is checked: there must be at least three bytes, and the first
        // two must be 0xFF and 0xD8.
        if (image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8) {
            throw new Fail("头像格式错误");
        }
        // The path joins userId and the first 8 characters of the MD5 of the Base64 text as sent.
        // For userId 3 it reads /images/avatar-3- followed by those 8 characters and .png, so the
        // same upload always gives the same path.
        String path = "/images/avatar-" + Data.num(user, "userId") + "-" + Data.md5(request.param("userHead")).substring(0, 8) + ".png";
        user.addProperty("avatar", path);
        JsonObject head = new JsonObject();
        head.addProperty("userHead", path);
        return head;
    }

    /** The signed-in user's addresses, the default first, then newest first; paged. */
    static Object addresses(Request request) {
        int userId = request.userId();
        JsonArray own = Data.where(request.server.list("addresses"), a -> Data.same(a, "userId", userId));
        // Both keys are negated so that ascending order puts isDefault 1 before 0, and higher ids
        // before lower ones within each group. With ids 5 and 9 and 5 as the default, the order is
        // 5, then 9.
        own = Data.sort(own, Comparator.<JsonObject>comparingInt(a -> -Data.num(a, "isDefault"))
                .thenComparingInt(a -> -Data.num(a, "userAddressId")));
        return Data.page(own, request);
    }

    private static JsonObject ownAddress(Request request, int userId) {
        JsonObject address = Data.find(request.server.list("addresses"), "userAddressId", request.param("userAddressId"));
        // Another user's address fails with the same not-found message as a missing one. So edits,
        // deletes and default changes only reach the caller's own addresses.
        if (address == null || !Data.same(address, "userId", userId)) {
            throw new Fail("收货地址不存在");
        }
        return address;
    }

    /**
     * Gives the address isDefault 1 and every other address of the same user 0, so a user has at
     * most one default.
     */
    private static void makeDefault(Request request, int userId, JsonObject address) {
        for (JsonElement e : request.server.list("addresses")) {
            JsonObject other = e.getAsJsonObject();
            if (Data.same(other, "userId", userId)) {
                // The comparison is by object identity, so address must be the very record held in
                // the list.
                other.addProperty("isDefault", other == address ? 1 : 0);
            }
        }
    }

    /** Adds (no userAddressId) or edits an address; the region ids are looked up for their names. */
    static Object saveAddress(Request request) {
        int userId = request.userId();
        String receiver = request.param("receiver", "").trim();
        String phone = request.param("phone", "").trim();
        String fullAddress = request.param("address", "").trim();
        if (receiver.isEmpty()) {
            throw new Fail("请输入收货人姓名");
        }
        // The phone is trimmed, and then only its length of 11 is checked.
        if (phone.length() != 11) {
            throw new Fail("联系方式应为11位的手机号码");
        }
        if (fullAddress.isEmpty()) {
            throw new Fail("请输入详细的地址信息");
        }
        JsonArray list = request.server.list("addresses");
        JsonObject address;
        // With userAddressId, the user's existing record is edited in place. Without it, a new
        // record gets the next id and isDefault 0.
        if (request.has("userAddressId")) {
            address = ownAddress(request, userId);
        } else {
            address = new JsonObject();
            address.addProperty("userAddressId", Data.nextId(list, "userAddressId"));
            address.addProperty("userId", userId);
            address.addProperty("isDefault", 0);
        }
        // Each region id sent is looked up, and both its id and its name are copied onto the
        // address. District ids and names come from the areaId and areaName fields.
        if (request.has("provinceId")) {
            JsonObject province = Data.require(request.server.list("provinces"), "provinceId", request.param("provinceId"), "请选择地区");
            address.addProperty("province", Data.num(province, "provinceId"));
            address.addProperty("provinceName", Data.str(province, "provinceName"));
        }
        if (request.has("cityId")) {
            JsonObject city = Data.require(request.server.list("cities"), "cityId", request.param("cityId"), "请选择地区");
            address.addProperty("city", Data.num(city, "cityId"));
            address.addProperty("cityName", Data.str(city, "cityName"));
        }
        if (request.has("areaId")) {
            JsonObject district = Data.require(request.server.list("districts"), "areaId", request.param("areaId"), "请选择地区");
            address.addProperty("district", Data.num(district, "areaId"));
            address.addProperty("districtName", Data.str(district, "areaName"));
        }
        // A new address needs a provinceId, while an edited one keeps its stored province when
        // none is sent. A new record that fails here is never stored, because it is added only
        // below.
        if (!address.has("province")) {
            throw new Fail("请选择地区");
        }
        address.addProperty("receiver", receiver);
        address.addProperty("phone", phone);
        address.addProperty("fullAddress", fullAddress);
        // The new record must be in the list before makeDefault runs, since makeDefault only walks
        // the list and would otherwise never mark it.
        if (!request.has("userAddressId")) {
            list.add(address);
        }
        if (request.intParam("isDefault", 0) == 1) {
            makeDefault(request, userId, address);
        } else {
            // Saving without isDefault=1 clears the flag even on the current default, which leaves
            // the user with no default.
            address.addProperty("isDefault", 0);
        }
        return "保存成功";
    }

    static Object deleteAddress(Request request) {
        int userId = request.userId();
        JsonObject address = ownAddress(request, userId);
        // Removes the record by its own id. Deleting the default leaves no address marked as
        // default.
        Data.remove(request.server.list("addresses"), "userAddressId", Data.num(address, "userAddressId"));
        return "删除成功";
    }

    static Object setDefaultAddress(Request request) {
        int userId = request.userId();
        // ownAddress runs first, so an unknown or foreign id fails before any flag changes.
        makeDefault(request, userId, ownAddress(request, userId));
        return "设置成功";
    }
}
