/*
 * Mutable user profile, including the token, personal details and a three-level region selection.
 * Most fields have both getter and setter, so screens can edit the profile in place. Token and
 * userName have getters only, so within this class they stay as first filled. Province, city and
 * area hold the region objects themselves rather than ids.
 */
package com.pellebex.redpacketrain.bean;

import com.pellebex.redpacketrain.bean.address.City;
import com.pellebex.redpacketrain.bean.address.District;
import com.pellebex.redpacketrain.bean.address.Province;

/**
 * 用户
 */
public class User {
    /**
     * Read-only here: there is no setter, so code cannot replace the token through this class.
     */
    private String token;
    private String userName;
    private String nickName;
    private String avatar;
    /**
     * Sex and birthday are free strings; nothing here checks their format.
     */
    private String sex;
    private String birthday;
    /**
     * Height and weight are ints that default to 0 when not filled, so 0 also means unset.
     */
    private int height;
    private int weight;
    private String graduation;
    private String major;
    private String industry;
    private String interest;
    private String foreignLanguage;
    /**
     * An int code whose meanings are not defined in this class.
     */
    private int marryStatus;
    private String address;
    /**
     * Each Province also carries its list of cities, and each City its districts. Assigning these
     * can therefore hold a whole subtree, not just one name.
     */
    private Province province;
    private City city;
    /**
     * Typed as District although the accessors are named getArea and setArea.
     */
    private District area;
    /**
     * Stored as a double, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double total;
    /**
     * Boolean flag with a getter named isSetUp, so setSetUp is its matching setter.
     */
    private boolean setUp;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getGraduation() {
        return graduation;
    }

    public void setGraduation(String graduation) {
        this.graduation = graduation;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getForeignLanguage() {
        return foreignLanguage;
    }

    public void setForeignLanguage(String foreignLanguage) {
        this.foreignLanguage = foreignLanguage;
    }

    public int getMarryStatus() {
        return marryStatus;
    }

    public void setMarryStatus(int marryStatus) {
        this.marryStatus = marryStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public District getArea() {
        return area;
    }

    public void setArea(District area) {
        this.area = area;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public boolean isSetUp() {
        return setUp;
    }

    /**
     * Plain assignment with no side effects on other fields.
     */
    public void setSetUp(boolean setUp) {
        this.setUp = setUp;
    }
}
