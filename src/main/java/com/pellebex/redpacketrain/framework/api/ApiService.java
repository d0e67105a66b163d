/*
 * Declares the HTTP contract the app uses to reach its backend, covering accounts, wallet and bank
 * cards, points mall, orders, coupons, activities, local listings and beacon screens. Each method
 * binds one relative path to a GET or POST and sends its arguments as URL query parameters
 * (through @Query or @QueryMap) or as a form-encoded body (through @Field under @FormUrlEncoded).
 * Each method returns an RxJava 2 Observable of a Wrapper around the parsed payload. The interface
 * holds no state; the base URL, converters and header handling come from the Retrofit instance
 * that builds it. Some flows chain calls, such as provinces, then cities by provinceId, then
 * districts by cityId.
 */
package com.pellebex.redpacketrain.framework.api;

import com.pellebex.redpacketrain.bean.Bank;
import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.bean.BuyIntegralRecord;
import com.pellebex.redpacketrain.bean.Card;
import com.pellebex.redpacketrain.bean.FindScreen;
import com.pellebex.redpacketrain.bean.HotTagBean;
import com.pellebex.redpacketrain.bean.LogisticsInfo;
import com.pellebex.redpacketrain.bean.Lottery;
import com.pellebex.redpacketrain.bean.MineSuggest;
import com.pellebex.redpacketrain.bean.OrderCounts;
import com.pellebex.redpacketrain.bean.Percentage;
import com.pellebex.redpacketrain.bean.Recommend;
import com.pellebex.redpacketrain.bean.RecordDetails;
import com.pellebex.redpacketrain.bean.ShareBean;
import com.pellebex.redpacketrain.bean.ShareUrl;
import com.pellebex.redpacketrain.bean.Strategy;
import com.pellebex.redpacketrain.bean.StrategyInfo;
import com.pellebex.redpacketrain.bean.Tab;
import com.pellebex.redpacketrain.bean.Upgrade;
import com.pellebex.redpacketrain.bean.User;
import com.pellebex.redpacketrain.bean.UserHead;
import com.pellebex.redpacketrain.bean.Uuid;
import com.pellebex.redpacketrain.bean.VerifyCode;
import com.pellebex.redpacketrain.bean.WXPayBean;
import com.pellebex.redpacketrain.bean.WalletTotal;
import com.pellebex.redpacketrain.bean.activities.ActivityDetail;
import com.pellebex.redpacketrain.bean.activities.Winner;
import com.pellebex.redpacketrain.bean.address.Address;
import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;
import com.pellebex.redpacketrain.bean.goods.Goods;
import com.pellebex.redpacketrain.bean.home.Advert;
import com.pellebex.redpacketrain.bean.info.AttractionsBean;
import com.pellebex.redpacketrain.bean.info.AttractionsDetailBean;
import com.pellebex.redpacketrain.bean.info.Category;
import com.pellebex.redpacketrain.bean.info.Region;
import com.pellebex.redpacketrain.bean.info.SpecialtyBean;
import com.pellebex.redpacketrain.bean.info.foodstreet.Shop;
import com.pellebex.redpacketrain.bean.info.foodstreet.ShopDetail;
import com.pellebex.redpacketrain.bean.info.gz.Activity;
import com.pellebex.redpacketrain.bean.info.gz.ContentDetail;
import com.pellebex.redpacketrain.bean.info.gz.Food;
import com.pellebex.redpacketrain.bean.info.gz.FoodDetail;
import com.pellebex.redpacketrain.bean.info.gz.Hotel;
import com.pellebex.redpacketrain.bean.info.gz.HotelDetail;
import com.pellebex.redpacketrain.bean.info.gz.Service;
import com.pellebex.redpacketrain.bean.info.gz.Shopping;
import com.pellebex.redpacketrain.bean.info.gz.ShoppingDetail;
import com.pellebex.redpacketrain.bean.info.gz.Wiki;
import com.pellebex.redpacketrain.bean.order.Order;
import com.pellebex.redpacketrain.bean.order.OrderDetails;
import com.pellebex.redpacketrain.bean.pointsmall.Banner;
import com.pellebex.redpacketrain.bean.pointsmall.ExchangeRecord;
import com.pellebex.redpacketrain.bean.pointsmall.GoodsLevelType;
import com.pellebex.redpacketrain.bean.pointsmall.GoodsType;
import com.pellebex.redpacketrain.bean.pointsmall.Points;
import com.pellebex.redpacketrain.bean.pointsmall.PointsDetail;
import com.pellebex.redpacketrain.bean.shoppinggo.CouponBean;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.EventsDetailsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.FloorBean;
import com.pellebex.redpacketrain.bean.shoppinggo.MallBean;
import com.pellebex.redpacketrain.bean.shoppinggo.MallDetailsBean;
import com.pellebex.redpacketrain.bean.shoppinggo.ShopBean;
import com.pellebex.redpacketrain.module.product.bean.GoodsCommentBean;
import com.pellebex.redpacketrain.module.user.present.bean.NewPresent;
import com.pellebex.redpacketrain.module.user.present.bean.Present;
import com.pellebex.redpacketrain.module.user.present.bean.Type;
import com.pellebex.redpacketrain.module.user.wallet.bean.Details;
import com.pellebex.redpacketrain.module.user.wallet.bean.Limition;
import com.pellebex.redpacketrain.module.user.wallet.bean.Record;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 注册时校验邀请码
     *
     * @param verifyCode 要校验的邀请码
     * @return
     */
    @GET("app/user/checkInviteCode")
    io.reactivex.Observable<Wrapper<Boolean>> checkInviteCode(@Query("inviteCode") String verifyCode);

    /**
     * 注册接口
     *
     * @param phone    手机号
     * @param code     验证码
     * @param token    token（验证码校验后返回的）
     * @param password 密码，使用MD5加密
     * @return
     */
    @POST("app/user/register")
    io.reactivex.Observable<Wrapper<String>> signup(@Query("phone") String phone,
                                           @Query("verifyCode") String code,
                                           @Query("token") String token,
                                           @Query("password") String password,
                                           @Query("inviteCode") String inviteCode,
                                           @Query("clientType") int appType);

    /**
     * 登录接口
     *
     * @param phone    手机号
     * @param password 密码，使用MD5加密
     * @return
     */
    @POST("app/user/login")
    io.reactivex.Observable<Wrapper<User>> signin(@Query("account") String phone,
                                         @Query("password") String password);


    /**
     * 提交验证码校验
     *
     * @param verifyCode 验证码
     * @return token
     */
    @POST("app/user/submitVerifyCode")
    io.reactivex.Observable<Wrapper<String>> submitVerifyCode(@Query("code") String verifyCode, @Query("token") String token);


    /**
     * 发送验证码
     *
     * @param phone 手机号
     * @param type  验证码类型，注册，忘记密码等
     * @return VerifyCode
     */
    @POST("app/user/getVerifyCode")
    io.reactivex.Observable<Wrapper<VerifyCode>> getVerifyCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * 重置密码
     *
     * @param phone    电话号码
     * @param code     验证码
     * @param token    token（验证码校验后返回）
     * @param password 新密码，使用MD5加密
     * @return
     */
    @POST("app/user/forgetPsw")
    io.reactivex.Observable<Wrapper<String>> resetPassword(@Query("phone") String phone, @Query("code") String code,
                                                  @Query("token") String token, @Query("password") String password);


    /**
     * 更新用户信息
     *
     * @param address    详细地址
     * @param areaId     区id
     * @param birthday   生日
     * @param cityId     市id
     * @param provinceId 省id
     * @param sex        性别，true：男，false：女
     * @return
     */
    @POST("app/user/updateUserInfo")
    io.reactivex.Observable<Wrapper<String>> updateUserInfo(
            @Query("address") String address,
            @Query("areaId") Integer areaId,
            @Query("birthday") String birthday,
            @Query("cityId") Integer cityId,
            @Query("provinceId") Integer provinceId,
            @Query("sex") String sex);


    /**
     * 修改用户昵称
     *
     * @param chName 用户昵称
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/updateNickName")
    io.reactivex.Observable<Wrapper<String>> updateNickName(@Field("nickName") String chName);


    /**
     * 头像更新
     *
     * @param userHead 头像
     * @return userHead
     */
    @FormUrlEncoded
    @POST("app/user/updateAvatar")
    io.reactivex.Observable<Wrapper<UserHead>> updateAvatar(@Field("userHead") String userHead);

    /**
     * 密码修改
     *
     * @param oldPwd 原密码
     * @param newPwd 密码，使用MD5加密
     * @return
     */
    @POST("app/user/updatePsw")
    io.reactivex.Observable<Wrapper<String>> updatePassword(@Query("oldPassword") String oldPwd, @Query("newPassword") String newPwd);

    /**
     * 上传服务器的签名
     *
     * @param ibeaconId 主要用于搖一搖簽名
     * @param major     也是主要用於搖一搖簽名
     * @param minor     依然是主要用於搖一搖簽名
     * @return 可以領取的優惠券
     */
    @POST("app/user/shakeToLottery")
    io.reactivex.Observable<Wrapper<Lottery>> shakeToLottery(@Query("ibeaconId") String ibeaconId, @Query("major") String major, @Query("minor") String minor);

    /**
     * 获取抽奖信息
     */
    @POST("app/user/getLotteryInfo")
    io.reactivex.Observable<Wrapper<Lottery>> getLotteryInfo(@Query("couldNo") String couldNo);

    /**
     * 領取優惠券接口
     */
    @POST("app/coupon/getCouponToUser")
    io.reactivex.Observable<Wrapper<String>> getCouponToUser(@Query("sn") String sn);

    /**
     * 领取优惠券
     */
    @POST("app/coupon/getCouponToUser")
    io.reactivex.Observable<Wrapper<String>> pickCoupon(@Query("sn") String sn);

    /**
     * 获取用户扫描二维码和搖一搖礼金列表
     */
    @GET("app/user/getReceivedRecord")
    io.reactivex.Observable<Wrapper<List<com.pellebex.redpacketrain.module.redrain.shake.bean.Record>>> getLotteryRecords();

    /**
     * 我的界面，获取钱包概述信息和会员等级 以及会员的邀请码;
     */
    @GET("app/user/getWallet")
    io.reactivex.Observable<Wrapper<WalletTotal>> getWalletTotal();


    /**
     * 用户邀请的二维码
     */
    @POST("app/point/urlInviteCode")
    io.reactivex.Observable<Wrapper<ShareUrl>> getUrlInviteCode(@Query("account") String account);

    /**
     * 积分商城数据接口
     *
     * @return
     */
    @GET("app/point/getPoints")
    io.reactivex.Observable<Wrapper<Points>> getPoints();

    /**
     * 用户订单数量和积分
     *
     * @return
     */

    @POST("app/user/getUserPlateformCounts")
    io.reactivex.Observable<Wrapper<OrderCounts>> getUserPlateformCounts();

    /**
     * 积分商城兑换
     *
     * @return
     */
    @POST("app/point/getUserExchangeRecord")
    io.reactivex.Observable<Wrapper<List<ExchangeRecord>>> getUserExchangeRecord(@Query("pageNum") int pageNum, @Query("pageSize") int perPage);

    /**
     * 用户积分明细
     *
     * @return
     */
    @POST("app/point/getUserDetail")
    io.reactivex.Observable<Wrapper<List<PointsDetail>>> getUserDetail(@Query("pageNum") int pageNum, @Query("pageSize") int perPage);

    /**
     * 常用地址
     *
     * @return 地址列表
     */
    @GET("app/userAddress/getUserAddress")
    io.reactivex.Observable<Wrapper<List<Address>>> getAddresses(@Query("pageNum") int pageNum, @Query("pageSize") int perPage);

    /**
     * 更新地址
     *
     * @param id         地址id
     * @param provinceId 省
     * @param cityId     市
     * @param areaId     区
     * @param name       收货人姓名
     * @param phone      收货人电话
     * @param address    收货人详细地址
     * @param isDefault  是否为默认地址，1为默认地址
     * @return 修改是否成功
     */
    @POST("app/userAddress/saveUserAddress")
    io.reactivex.Observable<Wrapper<String>> updateAddress(@Query("userAddressId") String id, @Query("provinceId") String provinceId, @Query("cityId") String cityId,
                                                  @Query("areaId") String areaId, @Query("receiver") String name, @Query("phone") String phone,
                                                  @Query("address") String address, @Query("isDefault") int isDefault);

    /**
     * 删除地址
     *
     * @param id 地址id
     * @return 修改是否成功
     */
    @POST("app/userAddress/deleteUserAddress")
    io.reactivex.Observable<Wrapper<String>> deleteAddress(@Query("userAddressId") int id);

    /**
     * 设置为默认地址
     *
     * @param id 地址
     * @return 修改是否成功
     */
    @POST("app/userAddress/setDefaultAddress")
    io.reactivex.Observable<Wrapper<String>> updateDefaultAddress(@Query("userAddressId") int id);

    /**
     * 修改兴趣爱好
     *
     * @param interest 兴趣爱好
     * @return 更新是否成功
     */
    @POST("app/user/updateInterest")
    io.reactivex.Observable<Wrapper<String>> updateInterest(@Query("interest") String interest);

    /**
     * 修改擅长语言
     *
     * @param language 擅长语言
     * @return 更新是否成功
     */
    @POST("app/user/updateForeignLanguage")
    io.reactivex.Observable<Wrapper<String>> updateForeignLanguage(@Query("foreignLanguage") String language);

    /**
     * 修改学历
     *
     * @param graduation 学历
     * @return 更新是否成功
     */
    @POST("app/user/updateGraduation")
    io.reactivex.Observable<Wrapper<String>> updateGraduation(@Query("graduation") String graduation);

    /**
     * 修改婚姻状况
     *
     * @param isMarried 婚姻状况
     * @return 更新是否成功
     */
    @POST("app/user/updateMarryStatus")
    io.reactivex.Observable<Wrapper<String>> updateIsMarried(@Query("isMarried") int isMarried);

    /**
     * 修改体重
     *
     * @param weight 体重
     * @return 更新是否成功
     */
    @POST("app/user/updateWeight")
    io.reactivex.Observable<Wrapper<String>> updateWeight(@Query("weight") int weight);

    /**
     * 修改身高
     *
     * @param height 身高
     * @return 更新是否成功
     */
    @POST("app/user/updateHeight")
    io.reactivex.Observable<Wrapper<String>> updateHeight(@Query("height") int height);

    /**
     * 修改行业
     *
     * @param industry 行业
     * @return 更新是否成功
     */
    @POST("app/user/updateIndustry")
    io.reactivex.Observable<Wrapper<String>> updateIndustry(@Query("industry") String industry);

    /**
     * 修改专业
     *
     * @param major 用户专业
     * @return 更新是否成功
     */
    @POST("app/user/updateMajor")
    io.reactivex.Observable<Wrapper<String>> updateMajor(@Query("major") String major);


    /**
     * 意见反馈列表数据接口
     *
     * @param pageNum  第几页
     * @param pageSize 每页的大小
     * @return
     */
    @GET("app/feedback/getFeedbackList")
    io.reactivex.Observable<Wrapper<List<MineSuggest>>> getFeedBackList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 意见反馈数据接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/feedback/saveFeedbackInfo")
    io.reactivex.Observable<Wrapper<String>> saveFeedbackInfo(@Field("contactNum") String contactNum, @Field("feedback") String des);

    /**
     * 积分规则详情
     *
     * @return
     */
    @GET("app/user/integralRulesDetail")
    @Headers("cache:3600")
    io.reactivex.Observable<Wrapper<String>> integralRulesDetail(
    );


    /**
     * 获取购买语伴卡界面的计划列表
     *
     * @return
     */
    @GET("app/user/getPresentTypes")
    io.reactivex.Observable<Wrapper<List<Type>>> getPresentTypes();

    /**
     * 领取语伴卡或年会礼金卡
     *
     * @return
     */
    @POST("app/user/getPresents")
    io.reactivex.Observable<Wrapper<List<Present>>> getPresents(
            @Query("type") int type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int perPage,
            @Query("categoryId") String categoryId,
            @Query("shopId") String shopId);

    /**
     * 删除语伴卡或年会礼金卡
     *
     * @return
     */
    @POST("app/user/delPresent")
    io.reactivex.Observable<Wrapper<String>> deletePresent(
            @Query("prizeId") int id);


    /**
     * 使用年会礼金卡和语伴卡
     *
     * @return
     */
    @POST("app/user/isUseCoupon")
    io.reactivex.Observable<Wrapper<String>> isUsePresent(
            @Query("prizeId") int prizeId);

    /**
     * 获取语伴卡或年会礼金卡的详情
     *
     * @return
     */
    @GET("app/coupon/getCouponDetail")
    io.reactivex.Observable<Wrapper<NewPresent>> getCouponDetail(
            @Query("prizeConfigId") int id);

    /**
     * 提交订单接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("app/order/submitOperate")
    io.reactivex.Observable<Wrapper<Order>> placeOrder(
            @Field("addressId") int addressId,
            @Field("goodses") String goodses,
            @Field("orderPrice") double orderPrice,
            @Field("remark") String remark,
            @Field("orderSource") String orderSource
    );

    /**
     * 订单列表中删除一条订单接口
     *
     * @return
     */
    @POST("app/order/deleteOperate")
    io.reactivex.Observable<Wrapper<String>> deleteOrder(
            @Query("orderId") int orderId);

    /**
     * 确认收货接口
     */
    @POST("app/order/receivingOperate")
    io.reactivex.Observable<Wrapper<String>> confirmShipment(@Query("orderId") int orderId);

    /**
     * 获取订单列表接口
     *
     * @return
     */
    @POST("app/order/getUserOrder")
    io.reactivex.Observable<Wrapper<List<Order>>> getOrders(
            @Query("orderStatus") int orderStatus,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int perPage
    );

    /**
     * 获取商品的评论
     *
     * @return
     */
    @GET("app/goods/getGoodsComment")
    io.reactivex.Observable<Wrapper<GoodsCommentBean>> getGoodsComment(
            @Query("goodsId") int goodsId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int perPage,
            @Query("type") int type);



    /**
     * 获取订单详情接口
     */
    @POST("app/order/getOrderDetail")
    io.reactivex.Observable<Wrapper<OrderDetails>> getOrderDetails(@Query("orderId") int orderId);

    /**
     * 获取交易记录详情
     */
    @GET("app/order/getOrderDetails.do")
    io.reactivex.Observable<Wrapper<RecordDetails>> getRecordDetails(@Query("orderId") int orderId);

    /**
     * Stores a new payment password, sent as the "password" query parameter of a POST, not as a
     * form body. The result comes back as Wrapper<String>, so success or failure has to be read
     * from the wrapper, because the interface adds no checks of its own. Callers that change an
     * existing password can first pass the old one through verifyOriginal, and
     * isSetupPaymentPassword tells whether one exists. The interface does not enforce that order;
     * the server decides what it accepts. Any hashing of the value has to happen before this call,
     * because the string is sent exactly as given.
     */
    @POST("app/user/updatePaymentPassword")
    io.reactivex.Observable<Wrapper<String>> updatePaymentPassword(@Query("password") String password);

    /**
     * Asks the server whether a payment password has been set up. It sends a POST to
     * verifyPaymentPassword with no parameters, so the server can only tell which user is asking
     * from whatever the shared Retrofit client attaches to every request. The answer is a plain
     * string inside the wrapper, not a boolean, so each caller has to interpret it in the same way
     * the server reports it. The method name differs from the path, so anyone searching for the
     * endpoint by path will not find it under this name.
     */
    @POST("app/user/verifyPaymentPassword")
    io.reactivex.Observable<Wrapper<String>> isSetupPaymentPassword();

    /**
     * Checks a user's current payment password before it is replaced, sending it as
     * "originalPassword" in the query string. The route string is matched by the server exactly as
     * written, so renaming the Java method is harmless but changing the path text changes which
     * endpoint is hit. The reply is a Wrapper<String>, and the caller reads the wrapper to decide
     * whether to go on and call updatePaymentPassword. Nothing here keeps state between the two
     * calls, so the server has to link them if the check is meant to guard the update.
     */
    @POST("app/user/verifyOrigianlPaymentPassword")
    io.reactivex.Observable<Wrapper<String>> verifyOriginal(@Query("originalPassword") String originalPassword);

    /**
     * Fetches one page of goods filtered by three category levels and sorted by the given field
     * and direction. All seven arguments are primitive ints, so each one is always sent, even when
     * zero. Retrofit appends them in parameter order. For example, getGoodsList(1, 2, 3, 0, 1, 1,
     * 20) requests
     * app/goods/getGoodsLevelList?firstLevelCategoryId=1&secondLevelCategoryId=2&thirdLevelCategoryId=3&orderBy=0&sortOrder=1&pageNum=1&pageSize=20.
     * What zero means for a category, and which numbers pick a sort field or direction, is decided
     * by the server. Changing parameter order only changes the URL's order, not which values are
     * sent.
     */
    @GET("app/goods/getGoodsLevelList")
    io.reactivex.Observable<Wrapper<List<Goods>>> getGoodsList(@Query("firstLevelCategoryId") int firstLevelCategoryId, @Query("secondLevelCategoryId") int secondLevelCategoryId,
                                                      @Query("thirdLevelCategoryId") int thirdLevelCategoryId, @Query("orderBy") int orderBy, @Query("sortOrder") int sortOrder, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Loads the whole goods category tree in one GET with no parameters and returns it as a list
     * of GoodsLevelType. The path reads getGoodsLeveType, which differs from the method name. It
     * is sent verbatim, so it has to stay as the server expects it, whatever the Java method is
     * called. The ids held in these entries are what callers can feed into getGoodsList as the
     * first, second and third level category filters. Nothing is cached at this level, so each
     * subscription makes a fresh network request.
     */
    @GET("app/goods/getGoodsLeveType")
    io.reactivex.Observable<Wrapper<List<GoodsLevelType>>> getGoodsLevelType();
    /**
     * Fetches a single product by its id and parses the reply into the same Goods type used for
     * the rows of getGoodsList. One model therefore serves both list and detail screens, and
     * fields that only the detail endpoint fills may be absent in list results. The id is an int
     * query parameter, so a zero id is still sent rather than left out. The server's answer for an
     * unknown id arrives inside the Wrapper and is not turned into an Observable error by this
     * interface.
     */
    @GET("app/goods/getGoodsDetail")
    io.reactivex.Observable<Wrapper<Goods>> getGoodsDetail(@Query("goodsId") int id);

    /**
     * 积分兑换积分商城
     */
    @GET("app/order/submitIntegralOperate.do")
    io.reactivex.Observable<Wrapper<WXPayBean>> submitIntegralOperate(@Query("money") int money, @Query("moneyPwd") String moneyPwd, @Query("orderSource") String orderSource, @Query("type") String type);

    /**
     * 获取服务器最新版本信息
     */
    @POST("app/system/getAppVersion")
    io.reactivex.Observable<Wrapper<Upgrade>> checkUpgrade(@Query("platform") int platform, @Query("appType") int appType);

    /**
     * 使用cloudNo登录
     */
    @POST("app/user/loginByMobileForCloud")
    io.reactivex.Observable<Wrapper<String>> signinCloud(@Query("cloudNo") String cloudNo);

    /**
     * 获取云登录成功页面
     */
    @GET("app/user/cloudLoginSuccessPage")
    io.reactivex.Observable<Wrapper<String>> getAwaitingPage();



    /**
     * 休闲娱乐接口
     */
    @GET("app/consultation/ConvenienceList")
    io.reactivex.Observable<Wrapper<List<Service>>> getServices(@Query("typeId") int typeId, @Query("areaId") int areaId, @Query("lat") double lat, @Query("lng") double lng, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 休闲娱乐接口
     */
    @GET("app/consultation/getSpots")
    io.reactivex.Observable<Wrapper<ArrayList<AttractionsBean>>> getSpots(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,@Query("areaId") int areaId);

    /**
     * 休闲娱乐接口
     */
    @GET("app/consultation/getSpecialty")
    io.reactivex.Observable<Wrapper<ArrayList<SpecialtyBean>>> getSpecialty(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);



    /**
     * 扫描换卡的玩法介绍
     */
    @GET("app/user/getPlayIntroduction")
    io.reactivex.Observable<Wrapper<String>> getIntroductionOfScan();

    /**
     * 摇一搖的活動簡介
     */
    @GET("app/user/erniePlay")
    io.reactivex.Observable<Wrapper<String>> getIntroductionOfShake();

    /**
     * 用戶的銀行賬戶列表
     */
    @GET("app/user/getBankCards")
    io.reactivex.Observable<Wrapper<List<Card>>> getBankCards();

    /**
     * 用戶銀行列表
     */
    @POST("app/user/getBankList")
    io.reactivex.Observable<Wrapper<List<Bank>>> getBanks();

    /**
     * 用户新建银行卡
     */
    @POST("app/user/addUserBankCard")
    io.reactivex.Observable<Wrapper<String>> addCard(@Query("accountNo") String cardNo,
                                            @Query("bandId") int bankBindId,
                                            @Query("identityCard") String identityCiteCard,
                                            @Query("phone") String phone,
                                            @Query("userName") String chName,
                                            @Query("type") int type);

    /**
     * 验证银行卡信息正确性
     */
    @POST("app/user/cardVerify")
    io.reactivex.Observable<Wrapper<VerifyCode>> cardVerify(@Query("accountNo") String cardNo,
                                                   @Query("bandId") int bankBindId,
                                                   @Query("identityCard") String identityCiteCard,
                                                   @Query("phone") String phone,
                                                   @Query("userName") String chName,
                                                   @Query("type") int type);

    /**
     * 删除銀行卡
     */
    @POST("app/user/deleteCard")
    io.reactivex.Observable<Wrapper<String>> deleteCard(@Query("bankBindId") int bankBindId);

    /**
     * 用戶的賬戶明細
     *
     * @return 返回的是 対账单的Id，就是CapitalId
     */
    @POST("app/user/getCapital")
    io.reactivex.Observable<Wrapper<List<com.pellebex.redpacketrain.module.user.wallet.bean.Record>>> getCapital();

    /**
     * 獲取每一條対账单的詳細信息
     */
    @POST("app/user/getCapitalParticular")
    io.reactivex.Observable<Wrapper<Details>> getCapitalDetails(@Query("capitalId") int capitalId);

    /**
     * 用户提现到银行卡功能
     */
    @POST("app/user/takeCash")
    io.reactivex.Observable<Wrapper<String>> takeCash(@Query("bankBindId") int bankBindId,
                                             @Query("amount") double amount,
                                             @Query("password") String password);

    /**
     * 用戶提現功能的提醒信息
     */
    @GET("app/user/getNoticeOfTakingCash")
    io.reactivex.Observable<Wrapper<String>> getNoticeForTakeCash();

    /**
     * 用戶提現功能的额度限制
     */
    @GET("app/user/capitalConfigInfo")
    io.reactivex.Observable<Wrapper<Limition>> getLimitionForTakeCash();

    /**
     * 商家換卡页面的协议
     */
    @GET("app/user/getardAgreement")
    io.reactivex.Observable<Wrapper<String>> getCardAgreement();

    /**
     * 活动公告接口
     */
    @GET("app/activity/activityList")
    io.reactivex.Observable<Wrapper<ArrayList<com.pellebex.redpacketrain.bean.home.Activity>>>
    getActivityList(
            @Query("type") int type,
            @Query("activityType") int activityType,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );


    /**
     * 红包雨活动内容
     */
    @GET("app/activity/getActivityRedrainDetail")
    io.reactivex.Observable<Wrapper<ActivityDetail>>
    getActivityRedRainDetail(@Query("activityRedrainId") int activityRedrainId);

    /**
     * 红包雨活动的获奖名单接口
     */
    @GET("app/activity/getWinDetail")
    io.reactivex.Observable<Wrapper<List<Winner>>>
    getActivityWinners(@Query("activityRedrainId") int activityRedrainId);




    /**
     * 会议论坛活动内容接口
     */
    @GET("app/activity/getActivityMeetingDetail")
    io.reactivex.Observable<Wrapper<ActivityDetail>>
    getActivityMeetingDetail(@Query("activityMeetingId") int activityMeetingId);


    /**
     * 查询活动界面附近的商户,条码商圈专用!! 根据经纬度查询该商圈附近，或者全部的 商户列表
     */
    @GET("app/search/searchShops")
    io.reactivex.Observable<Wrapper<JsonArray>> searchShops(@Query("keyWord") String query, @Query("lat") double lat, @Query("lng") double lng);

    /**
     * 根据搜索词 查询商品，条码商圈专用!!
     */
    @GET("app/search/searchGoodses")
    io.reactivex.Observable<Wrapper<JsonArray>> searchGoods(@Query("keyWord") String query);

    /**
     * 根据搜索词 查询活动，条码商圈专用!!
     */
    @GET("app/search/searchActivities")
    io.reactivex.Observable<Wrapper<JsonArray>> searchActivities(@Query("keyWord") String query);

    /**
     * 根据搜索词和类型查询
     */
    @GET("app/search/searchByType")
    io.reactivex.Observable<Wrapper<JsonArray>> getSearchResult(@Query("keyWord") String query, @Query("type") int type);


    /**
     * 获取用户条形码首页广告接口
     */
    @GET("app/employee/getActivityAd")
    io.reactivex.Observable<Wrapper<Banner>> getBanner();


    /**
     * 获取推送给我的优惠券
     */
    @GET("app/coupon/getMyPushCoupons")
    io.reactivex.Observable<Wrapper<List<Recommend>>> getPushCoupons();


    /**
     * 寻屏找物主界面的接口
     */
    @GET("app/beacon/getScreensByDistance")
    io.reactivex.Observable<Wrapper<List<FindScreen>>> getScreensByDistance(@QueryMap Map<String, String> map, @Query("keyWord") String keyWord,
                                                                     @Query("lat") String lat, @Query("lng") String lng, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 横行列表的接口
     */
    @GET("app/consultation/getCategory")
    io.reactivex.Observable<Wrapper<List<Category>>> getCategories(@Query("flag") int i);

    /**
     * 美食街列表
     */
    @GET("app/consultation/getFood")
    io.reactivex.Observable<Wrapper<List<Food>>> getFoods(@QueryMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 美食街详情
     * @param id
     * @return
     */
    @POST("app/consultation/getConsultationDetail")
    io.reactivex.Observable<Wrapper<FoodDetail>> getFoodDetail(@Query("consultationId") int id, @Query("typeId") int type);

    /**
     * 酒店列表
     */
    @GET("app/consultation/getHotel")
    io.reactivex.Observable<Wrapper<List<Hotel>>> getHotels(@QueryMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 酒店详情
     * @param id
     * @return
     */
    @POST("app/consultation/getConsultationDetail")
    io.reactivex.Observable<Wrapper<HotelDetail>> getHotelDetail(@Query("consultationId") int id,@Query("typeId") int type);

    /**
     * 购物列表
     */
    @GET("app/consultation/getShopping")
    io.reactivex.Observable<Wrapper<List<Shopping>>> getShoppings(@QueryMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 购物详情
     * @param id
     * @return
     */
    @POST("app/consultation/getConsultationDetail")
    io.reactivex.Observable<Wrapper<ShoppingDetail>> getShoppingDetail(@Query("consultationId") int id,@Query("typeId") int type);

    /**
     * 休闲娱乐详情
     * @param id
     * @param type
     * @return
     */
    @GET("app/consultation/getConsultationDetail")
    io.reactivex.Observable<Wrapper<AttractionsDetailBean>> getAttractionsDetail(@Query("consultationId") int id, @Query("typeId") int type);


    /**
     * 资讯/活动/攻略列表
     * @param typeId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("app/consultation/infoList")
    io.reactivex.Observable<Wrapper<List<Wiki>>> getWikis(@Query("typeId") int typeId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    /**
     * 资讯/活动/攻略详情
     */
    @POST("app/consultation/getConsultationDetail")
    io.reactivex.Observable<Wrapper<ContentDetail>> getContentDetail(@Query("consultationId") int id, @Query("typeId") int type);

    /**
     * 根据经纬度查询该商圈附近，或者全部的 商户列表
     */
    @GET("app/consultation/searchDeliciousFood")
    io.reactivex.Observable<Wrapper<List<Shop>>> getDeliciousShop(@QueryMap Map<String, String> map);

    /**
     * 获取商圈,服务类
     */
    @GET("app/consultation/getType")
    io.reactivex.Observable<Wrapper<List<Tab>>> getTabs(@Query("typeId") String typeId);

    /**
     * Loads one food-street shop by shopId and parses it into the foodstreet ShopDetail model.
     * This pairs with getDeliciousShop, whose list items are the foodstreet Shop type, so a shop's
     * id from that list is what goes here. It uses GET, while several sibling detail calls in the
     * consultation group use POST. The verb has to match what the server route accepts, or the
     * request is rejected before any wrapper comes back. Parameters still travel in the query
     * string in both cases.
     */
    @GET("app/consultation/getShopDetail")
    io.reactivex.Observable<Wrapper<ShopDetail>> getShopDetail(@Query("shopId") int id);
    /**
     * Fetches a food-street dish by foodId with a POST that carries its argument in the query
     * string. The return type is spelled with its full package because the simple name FoodDetail
     * is already imported from the info.gz package for getFoodDetail. The two are different
     * classes parsed from different endpoints, so swapping the qualified name for the import would
     * silently parse this reply into the wrong model. Callers must keep the two detail calls and
     * their result types apart.
     */
    @POST("app/consultation/getFoodDetail")
    io.reactivex.Observable<Wrapper<com.pellebex.redpacketrain.bean.info.foodstreet.FoodDetail>> getFoodDetailOfFoodStreet(@Query("foodId") int id);
    /**
     * 旅游攻略列表
     */
    @GET("app/foodStrategy/listAll")
    io.reactivex.Observable<Wrapper<List<Strategy>>> FoodStrategyList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * 攻略内容
     */
    @GET("app/foodStrategy/getInfo")
    io.reactivex.Observable<Wrapper<StrategyInfo>> getStrategyInfo(@Query("foodStrategyId") int id);

    /**
     * 热门标签
     */
    @GET("app/search/getPopularTags")
    io.reactivex.Observable<Wrapper<List<HotTagBean>>> getHotTags(@Query("tagsType") int type);




    /**
     * 广州区域无限极联动
     */
    @GET("app/consultation/areaAll")
    io.reactivex.Observable<Wrapper<List<Region>>> getRegionsOfGuangZhou();


    /**
     * 获取所有的楼层
     */
    @GET("app/shopping/getAllFloors")
    io.reactivex.Observable<Wrapper<List<FloorBean>>> getAllFloors();


    /**
     * 查询不同楼层的商家列表
     */
    @GET("app/shopping/getShopOrStore")
    io.reactivex.Observable<Wrapper<List<MallBean>>> getShopOrStore(@QueryMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int perPage

    );

    /**
     * 查询商圈美食
     */
    @GET("app/shopping/getShopOrStore")
    io.reactivex.Observable<Wrapper<JsonArray>> getShopOrStore(@Query("type") int type, @Query("keyWord") String keyWord);


    /**
     * 活动查询商户列表
     *
     * @param map
     * @return
     */

    @GET("app/shopping/getShopByShopId")
    io.reactivex.Observable<Wrapper<List<ShopBean>>> getShopByShopId(@QueryMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int perPage
    );

    /**
     * 用户查询活动列表
     *
     * @return
     */
    @GET("app/shopping/getEvents")
    io.reactivex.Observable<Wrapper<List<EventsBean>>> getEvents(@Query("type") int eventType, @Query("shopId") int shopId, @Query("pageNum") int pageNum, @Query("pageSize") int perPage

    );


    /**
     * 根据商户Id调出优惠券
     *
     * @param shopId
     * @return
     */
    @GET("app/shopping/getCouponsByShopId")
    io.reactivex.Observable<Wrapper<List<CouponBean>>> getCouponsByShopId(@Query("shopId") int shopId, @Query("pageNum") int pageNum, @Query("pageSize") int perPage
    );


    /**
     * 根据商户Id调出优惠券
     *
     * @param map
     * @return
     */
    @GET("app/shopping/getCouponsByShopId")
    io.reactivex.Observable<Wrapper<List<CouponBean>>> getCouponsByShopId(@QueryMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int perPage
    );


    /**
     * 点击每一个活动后跳转的详情页面
     *
     * @param asEventId
     * @return
     */
    @GET("app/shopping/getEventDetail")
    io.reactivex.Observable<Wrapper<EventsDetailsBean>> getEventDetail(@Query("asEventId") int asEventId
    );

    /**
     * 商户详情
     *
     * @param shopId
     * @return
     */
    @GET("app/shopping/getStoreDetail")
    io.reactivex.Observable<Wrapper<MallDetailsBean>> getStoreDetail(@Query("shopId") int shopId
    );

    /**
     * app 首页活动列表
     *
     * @return
     */
    @GET("app/activity/indexActivityList")
    io.reactivex.Observable<Wrapper<List<com.pellebex.redpacketrain.bean.home.Activity>>> getHomeActivities();

    /**
     * 获取用户条形码的分类
     * @param type
     * @return
     */
    @GET("app/shopping/getCategory")
    io.reactivex.Observable<Wrapper<List<Category>>> getCategory(@Query("type") int type);

    /**
     * 分享接口
     * @return
     */
    @GET("app/config/shareInfo")
    io.reactivex.Observable<Wrapper<ShareBean>> getShareInfo();


    /**
     * 首页小广告
     */
    @POST("app/activity/getActivityAd")
    io.reactivex.Observable<Wrapper<Advert>> getHomeAdvert(@Query("type") int type);
    /* 红包分享 */
    @GET("app/config/lotteryShareInfo")
    io.reactivex.Observable<Wrapper<ShareBean>> getlotteryShareInfo();

    /* 新分享积分 */
    @POST("app/point/saveAppSharePoint")
    io.reactivex.Observable<Wrapper<String>> saveAppSharePoint();


    /**
     * 获取轮转图的封面
     */
    @GET("app/goods/getActivityAd")
    io.reactivex.Observable<Wrapper<List<Banner>>> getBanners(@Query("adPosType") int adPosType);

    /* 红包分享下载后接口 */
    @POST("app/point/saveLotterySharePoint")
    io.reactivex.Observable<Wrapper<String>> saveLotterySharePoint();

    /**
     * 获取积分兑换的配置信息
     */
    @GET("app/order/exchangeConfigInfo.do")
    io.reactivex.Observable<Wrapper<Percentage>> exchangeConfigInfo();


    /**
     * 用户积分充值明细
     *
     * @return
     */
    @GET("app/order/transactionRecord")
    io.reactivex.Observable<Wrapper<List<BuyIntegralRecord>>> transactionRecord();



    /**
     * Loads the delivery progress for one order and returns it as LogisticsInfo. It takes the same
     * int orderId used by getOrders, getOrderDetails, deleteOrder and confirmShipment, so any
     * order id shown in the order list can be passed here directly. The request is a POST with the
     * id in the query string, and there is no paging, so the whole schedule arrives in one reply.
     * Whether an order that has not shipped yet returns an empty schedule or an error is reported
     * by the server inside the Wrapper, not by this interface.
     */
    @POST("app/order/getExpressSchedule")
    io.reactivex.Observable<Wrapper<LogisticsInfo>> getLogistics(@Query("orderId") int orderId);

    /**
     * 获取三级联动的省份列表
     */
    @GET("app/area/getProvince")
    io.reactivex.Observable<Wrapper<List<Province>>> getProvinces();

    /**
     * 获取三级联动中选中省份的城市列表
     */
    @GET("app/area/getCity")
    io.reactivex.Observable<Wrapper<List<City>>> getCities(@Query("provinceId") int provinceId);

    /**
     * 获取三级联动中选中城市的地区列表
     */
    @GET("app/area/getArea")
    io.reactivex.Observable<Wrapper<List<District>>> getDistricts(@Query("cityId") int cityId);

    /* 获取商品类型接口 */
    @GET("app/goods/getGoodsType")
    io.reactivex.Observable<Wrapper<List<GoodsType>>> getGoodsType();

    /* 上传评论内容接口 */
    @FormUrlEncoded
    @POST("app/order/postCommentContent")
    io.reactivex.Observable<Wrapper<String>> commitReviews(@Field("orderId") int orderId, @Field("commentEntitysJson") String jsonArray);

    /* 上传评论图片接口 */
    @FormUrlEncoded
    @POST("app/order/postCommentFile")
    io.reactivex.Observable<Wrapper<String>> uploadReviewPhotos(@Field("base64Img") String base64Img);

    /* 获取城市活动列表 */
    @GET("app/consultation/getCity")
    io.reactivex.Observable<Wrapper<List<Activity>>> getActivities(@Query("areaId") int areaId, @Query("typeId") int typeId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /* 信息头条 */
    @POST("app/consultation/getCityheadlines")
    io.reactivex.Observable<Wrapper<List<Activity>>> getHeadlines();



    /**
     * Calls the same beacon/getScreensByDistance path as getScreensByDistance but sends only
     * latitude and longitude, as doubles, with no keyword, filter map or paging. The reply is
     * parsed into BaseStringLocation items instead of FindScreen, so the same server response
     * feeds a lighter model that reads only the location fields it declares. Since pageNum and
     * pageSize are not sent, the page size and number of results are whatever the server defaults
     * to when they are missing. Editing one of these two methods does not change the other.
     */
    @GET("app/beacon/getScreensByDistance")
    io.reactivex.Observable<Wrapper<List<BaseStringLocation>>> getScreens(@Query("lat") double latitude,
                                                                       @Query("lng") double longitude);

    /**
     * 获取蓝牙的uuid
     */
    @GET("app/beaconUUID/getAllBeaconUUID")
    io.reactivex.Observable<Wrapper<List<Uuid>>> getUuids();

}
