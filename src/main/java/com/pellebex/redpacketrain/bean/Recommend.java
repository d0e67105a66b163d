/*
 * Holds one record's values together with a nested shop and category object, each reachable
 * through plain getters and setters. Recommend implements Android's Parcelable so it can be passed
 * between components. writeToParcel writes a fixed subset of the int, double and String fields in
 * one order, and the protected constructor reads them back in exactly that order when CREATOR
 * rebuilds the object. The Object-typed fields and the nested ShopBean and CategoryBean values are
 * not written, so a copy rebuilt from a Parcel has null in all of them. ShopBean and CategoryBean
 * are plain value holders with no parceling or formatting of their own.
 */
package com.pellebex.redpacketrain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Recommend implements Parcelable{
    /**
     * Android finds the factory through a public static field named CREATOR, so renaming it or
     * making it non-static stops the class from being read back out of a Bundle or Intent extra.
     * createFromParcel hands the Parcel straight to the protected constructor.
     */
    public static final Creator<Recommend> CREATOR = new Creator<Recommend>() {
        @Override
        public Recommend createFromParcel(Parcel in) {
            // The Parcel must be positioned at the start of the data that writeToParcel wrote for
            // this object, because the constructor reads blindly from the current position.
            return new Recommend(in);
        }

        @Override
        public Recommend[] newArray(int size) {
            // The framework fills the slots of this array afterwards, so every element starts as
            // null.
            return new Recommend[size];
        }
    };

    /**
     * prizeConfigId is the first value written and the first value read, so it anchors the order
     * that both Parcel methods share.
     */
    private int prizeConfigId;
    private String name;
    private int categoryId;
    private String logoUrl;
    /**
     * Fields typed as Object can hold a value of any type. They are never written to the Parcel,
     * so they exist only on the instance where they were set.
     */
    private Object backUrl;
    private int counts;
    private int surplusCounts;
    private String startTime;
    private String endTime;
    private int shopId;
    private int storeId;
    private String sn;
    /**
     * price is written with writeDouble and read with readDouble. The exact double value survives
     * the round trip with no rounding.
     */
    private double price;
    private int activityType;
    private int status;
    private int auditStatus;
    private String descp;
    private Object activityShakeId;
    private int isJackpot;
    private String reason;
    private String createTime;
    /**
     * ShopBean is not Parcelable and this field is not written, so the shop is lost when the
     * object crosses a Parcel boundary.
     */
    private ShopBean shop;
    private Object shake;
    private CategoryBean category;
    private Object prizeCategory;
    private Object prizeJackpot;
    private Object activityDisc;
    private Object jackpot;
    private Object store;
    private String activeTime;
    private String inactiveTime;
    private String auditTime;
    /**
     * receiveCount is the last value in both writeToParcel and the constructor. A field added at
     * the end of one method must be added at the end of the other as well.
     */
    private int receiveCount;

    /**
     * Parcel stores raw values with no names or type tags, so these reads must match writeToParcel
     * call for call and type for type. For example, if writeToParcel wrote an extra int between
     * name and categoryId but this constructor did not read it, categoryId would receive that int.
     * Every following read would then be shifted, logoUrl would be read from int data, and the
     * result would be garbage or an exception.
     */
    protected Recommend(Parcel in) {
        prizeConfigId = in.readInt();
        // readString gives back null when null was written, so a missing name survives the round
        // trip as null and not as an empty string.
        name = in.readString();
        categoryId = in.readInt();
        logoUrl = in.readString();
        counts = in.readInt();
        surplusCounts = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        shopId = in.readInt();
        storeId = in.readInt();
        sn = in.readString();
        // A double takes 8 bytes in a Parcel and an int takes 4. Reading this slot with readInt
        // would leave the position mid-value and corrupt every read after it.
        price = in.readDouble();
        activityType = in.readInt();
        status = in.readInt();
        auditStatus = in.readInt();
        descp = in.readString();
        // isJackpot travels as a plain int. Nothing here restricts it to 0 or 1, so whatever value
        // was set comes back unchanged.
        isJackpot = in.readInt();
        reason = in.readString();
        createTime = in.readString();
        activeTime = in.readString();
        inactiveTime = in.readString();
        auditTime = in.readString();
        // The constructor never touches the Object-typed fields or shop and category, so they stay
        // at their default of null.
        receiveCount = in.readInt();
    }

    /**
     * The flags argument is ignored. Every call writes the same 23 values in the same order that
     * the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(prizeConfigId);
        dest.writeString(name);
        dest.writeInt(categoryId);
        // writeString accepts null, which is what lets a null logoUrl or any other null String
        // field be parceled without a check.
        dest.writeString(logoUrl);
        dest.writeInt(counts);
        dest.writeInt(surplusCounts);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(shopId);
        dest.writeInt(storeId);
        dest.writeString(sn);
        // The double is written with writeDouble so that it pairs with readDouble in the
        // constructor. Changing the width on only one side would desynchronise everything written
        // after it.
        dest.writeDouble(price);
        dest.writeInt(activityType);
        dest.writeInt(status);
        dest.writeInt(auditStatus);
        dest.writeString(descp);
        dest.writeInt(isJackpot);
        dest.writeString(reason);
        dest.writeString(createTime);
        dest.writeString(activeTime);
        dest.writeString(inactiveTime);
        dest.writeString(auditTime);
        // Keep this line in step with the last read in the constructor. Any reordering here must
        // be mirrored there.
        dest.writeInt(receiveCount);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which fits since only
     * primitives and Strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getPrizeConfigId() {
        return prizeConfigId;
    }

    /**
     * The setters in this class store the value exactly as given. There are no range, null or
     * consistency checks, for example between counts and surplusCounts.
     */
    public void setPrizeConfigId(int prizeConfigId) {
        this.prizeConfigId = prizeConfigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * backUrl returns null on an instance that came from a Parcel, and otherwise returns whatever
     * type the last caller stored, so callers must check the type before casting.
     */
    public Object getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(Object backUrl) {
        this.backUrl = backUrl;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * surplusCounts is stored separately from counts, and this class never derives one from the
     * other.
     */
    public int getSurplusCounts() {
        return surplusCounts;
    }

    public void setSurplusCounts(int surplusCounts) {
        this.surplusCounts = surplusCounts;
    }

    /**
     * Time values are kept as raw text, and this class never parses or validates their format.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public double getPrice() {
        return price;
    }

    /**
     * price is stored as a double with no rounding, so values such as 0.1 carry the usual binary
     * floating-point error.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public Object getActivityShakeId() {
        return activityShakeId;
    }

    public void setActivityShakeId(Object activityShakeId) {
        this.activityShakeId = activityShakeId;
    }

    /**
     * isJackpot is returned as an int and not a boolean, so callers compare it against numeric
     * values.
     */
    public int getIsJackpot() {
        return isJackpot;
    }

    public void setIsJackpot(int isJackpot) {
        this.isJackpot = isJackpot;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * shop returns null if it was never set, and it is always null on an instance rebuilt through
     * CREATOR.
     */
    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public Object getShake() {
        return shake;
    }

    public void setShake(Object shake) {
        this.shake = shake;
    }

    /**
     * category is null on an instance rebuilt from a Parcel, for the same reason as shop.
     */
    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public Object getPrizeCategory() {
        return prizeCategory;
    }

    public void setPrizeCategory(Object prizeCategory) {
        this.prizeCategory = prizeCategory;
    }

    public Object getPrizeJackpot() {
        return prizeJackpot;
    }

    public void setPrizeJackpot(Object prizeJackpot) {
        this.prizeJackpot = prizeJackpot;
    }

    public Object getActivityDisc() {
        return activityDisc;
    }

    public void setActivityDisc(Object activityDisc) {
        this.activityDisc = activityDisc;
    }

    public Object getJackpot() {
        return jackpot;
    }

    public void setJackpot(Object jackpot) {
        this.jackpot = jackpot;
    }

    /**
     * store is typed as Object and is not parceled, so it must be set again after unparceling if
     * it is needed.
     */
    public Object getStore() {
        return store;
    }

    public void setStore(Object store) {
        this.store = store;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getInactiveTime() {
        return inactiveTime;
    }

    public void setInactiveTime(String inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    /**
     * String fields are wrapped in single quotes and other fields are appended unquoted, so null
     * shows as null in both cases. shop and category print through Object's default toString
     * because neither nested class overrides it, which gives a class name and hash code and not
     * their contents.
     */
    @Override
    public String toString() {
        return "Recommend{" +
                "prizeConfigId=" + prizeConfigId +
                ", name='" + name + '\'' +
                ", categoryId=" + categoryId +
                ", logoUrl='" + logoUrl + '\'' +
                ", backUrl=" + backUrl +
                ", counts=" + counts +
                ", surplusCounts=" + surplusCounts +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", shopId=" + shopId +
                ", storeId=" + storeId +
                ", sn='" + sn + '\'' +
                ", price=" + price +
                ", activityType=" + activityType +
                ", status=" + status +
                ", auditStatus=" + auditStatus +
                ", descp='" + descp + '\'' +
                ", activityShakeId=" + activityShakeId +
                ", isJackpot=" + isJackpot +
                ", reason='" + reason + '\'' +
                ", createTime='" + createTime + '\'' +
                ", shop=" + shop +
                ", shake=" + shake +
                ", category=" + category +
                ", prizeCategory=" + prizeCategory +
                ", prizeJackpot=" + prizeJackpot +
                ", activityDisc=" + activityDisc +
                ", jackpot=" + jackpot +
                ", store=" + store +
                ", activeTime='" + activeTime + '\'' +
                ", inactiveTime='" + inactiveTime + '\'' +
                ", auditTime='" + auditTime + '\'' +
                ", receiveCount=" + receiveCount +
                '}';
    }

    /**
     * ShopBean declares no constructor, so it gets Java's public no-argument one. Because it is a
     * static nested class, it can be created without a Recommend instance.
     */
    public static class ShopBean {

        private int shopId;
        private String name;
        private String logoUrl;
        private Object createTime;
        private Object storeId;
        private Object tel;
        private Object contact;
        private Object descp;
        private Object floor;
        private Object businessDistrictId;
        private Object tradeCategoryId;
        private String address;
        private Object contactMail;
        private Object collectCount;
        private Object shopName;
        private Object shopPhone;
        private Object countNum;
        private Object type;
        private Object provinceId;
        private Object cityId;
        private Object areaId;
        /**
         * lng and lat are held as Strings, and this class does no numeric conversion on them.
         */
        private String lng;
        private String lat;
        private Object qrCodeUrl;
        private Object alphabet;
        /**
         * distance is a primitive int, so a ShopBean whose distance was never set reports 0, the
         * same as a real distance of zero.
         */
        private int distance;
        private Object mainPicUrl;
        private Object region;
        private Object store;
        /**
         * hasCoupon and hasEvent default to false until set. Their getters use the JavaBean "is"
         * prefix, which is why they are named isHasCoupon and isHasEvent.
         */
        private boolean hasCoupon;
        private boolean hasEvent;
        private Object category;
        private Object province;
        private Object city;
        private Object area;
        private Object businessDistrict;
        private Object storeName;
        private Object businessdistrictName;
        private Object proviceName;
        private Object cityName;
        private Object areaName;
        private Object basaCateTypeName;
        private Object asShopPic;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getStoreId() {
            return storeId;
        }

        public void setStoreId(Object storeId) {
            this.storeId = storeId;
        }

        public Object getTel() {
            return tel;
        }

        public void setTel(Object tel) {
            this.tel = tel;
        }

        public Object getContact() {
            return contact;
        }

        public void setContact(Object contact) {
            this.contact = contact;
        }

        public Object getDescp() {
            return descp;
        }

        public void setDescp(Object descp) {
            this.descp = descp;
        }

        public Object getFloor() {
            return floor;
        }

        public void setFloor(Object floor) {
            this.floor = floor;
        }

        public Object getBusinessDistrictId() {
            return businessDistrictId;
        }

        public void setBusinessDistrictId(Object businessDistrictId) {
            this.businessDistrictId = businessDistrictId;
        }

        public Object getTradeCategoryId() {
            return tradeCategoryId;
        }

        public void setTradeCategoryId(Object tradeCategoryId) {
            this.tradeCategoryId = tradeCategoryId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getContactMail() {
            return contactMail;
        }

        public void setContactMail(Object contactMail) {
            this.contactMail = contactMail;
        }

        public Object getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(Object collectCount) {
            this.collectCount = collectCount;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(Object shopPhone) {
            this.shopPhone = shopPhone;
        }

        public Object getCountNum() {
            return countNum;
        }

        public void setCountNum(Object countNum) {
            this.countNum = countNum;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public Object getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(Object qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public Object getAlphabet() {
            return alphabet;
        }

        public void setAlphabet(Object alphabet) {
            this.alphabet = alphabet;
        }

        /**
         * distance returns the stored int as is, with no unit conversion.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public Object getMainPicUrl() {
            return mainPicUrl;
        }

        public void setMainPicUrl(Object mainPicUrl) {
            this.mainPicUrl = mainPicUrl;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public Object getStore() {
            return store;
        }

        public void setStore(Object store) {
            this.store = store;
        }

        /**
         * isHasCoupon returns false both when the flag was set to false and when it was never set.
         */
        public boolean isHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(boolean hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public boolean isHasEvent() {
            return hasEvent;
        }

        public void setHasEvent(boolean hasEvent) {
            this.hasEvent = hasEvent;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getBusinessDistrict() {
            return businessDistrict;
        }

        public void setBusinessDistrict(Object businessDistrict) {
            this.businessDistrict = businessDistrict;
        }

        public Object getStoreName() {
            return storeName;
        }

        public void setStoreName(Object storeName) {
            this.storeName = storeName;
        }

        public Object getBusinessdistrictName() {
            return businessdistrictName;
        }

        public void setBusinessdistrictName(Object businessdistrictName) {
            this.businessdistrictName = businessdistrictName;
        }

        public Object getProviceName() {
            return proviceName;
        }

        public void setProviceName(Object proviceName) {
            this.proviceName = proviceName;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public Object getBasaCateTypeName() {
            return basaCateTypeName;
        }

        public void setBasaCateTypeName(Object basaCateTypeName) {
            this.basaCateTypeName = basaCateTypeName;
        }

        public Object getAsShopPic() {
            return asShopPic;
        }

        public void setAsShopPic(Object asShopPic) {
            this.asShopPic = asShopPic;
        }
    }

    /**
     * CategoryBean is also a plain holder with the implicit public no-argument constructor, no
     * toString and no parceling support.
     */
    public static class CategoryBean {

        /**
         * id is a primitive int that defaults to 0, while categoryId beside it is an Object that
         * defaults to null, so an unset value reads differently in each.
         */
        private int id;
        private Object categoryId;
        private Object type;
        private String name;
        private Object status;
        private Object createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * name is the only String in CategoryBean. The remaining non-id fields are typed as Object
         * and need a type check before use.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getCreateTime() {
            return createTime;
        }

        /**
         * Like every setter here, this one stores the value without copying or validating it.
         */
        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }
    }
}
