/*
 * Models one product record: its images, prices, sales and stock counts, reviews, attribute groups
 * and Stock entries, flattened into a Parcel so it can pass between components. The Parcel
 * constructor and writeToParcel handle the eighteen fields in one fixed sequence. Adding, dropping
 * or reordering a field on one side only makes every later field read from the wrong bytes. Only
 * the image, amount, comments and stock fields have setters, so they are the only values that can
 * change after creation.
 */
package com.pellebex.redpacketrain.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品
 */
public class Goods implements Parcelable {
    private int goodsId;
    private String goodsName;
    private String goodsImg;
    private List<GoodsImg> goodsImgs;
    private String goodsDesc;
    /**
     * Both prices are kept as strings, so any arithmetic on them needs parsing first.
     */
    private String salesPrice;
    private String marketPrice;
    private int salesCount;
    private int goodsStore;
    private String asUnit;
    private String phone;
    private int goodsAmount;
    private String attrName;
    private int commentsCount;
    private Review comments;
    private List<Attribute> attributes;
    /**
     * products holds a list of Stock entries, while stock holds a single Stock that setStock can
     * replace.
     */
    private List<Stock> products;
    private Stock stock;

    protected Goods(Parcel in) {
        goodsId = in.readInt();
        goodsName = in.readString();
        goodsImg = in.readString();
        // Lists come back null, not empty, when null was written, so getGoodsImgs, getAttributes
        // and getProducts can return null.
        goodsImgs = in.createTypedArrayList(GoodsImg.CREATOR);
        goodsDesc = in.readString();
        salesPrice = in.readString();
        marketPrice = in.readString();
        salesCount = in.readInt();
        goodsStore = in.readInt();
        asUnit = in.readString();
        phone = in.readString();
        goodsAmount = in.readInt();
        attrName = in.readString();
        commentsCount = in.readInt();
        // readParcelable uses the given class loader to load the concrete class named in the
        // parcel. It returns null when writeParcelable was given null.
        comments = in.readParcelable(Review.class.getClassLoader());
        attributes = in.createTypedArrayList(Attribute.CREATOR);
        products = in.createTypedArrayList(Stock.CREATOR);
        stock = in.readParcelable(Stock.class.getClassLoader());
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public List<GoodsImg> getGoodsImgs() {
        return goodsImgs;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public int getGoodsStore() {
        return goodsStore;
    }

    public String getAsUnit() {
        return asUnit;
    }

    public String getPhone() {
        return phone;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getAttrName() {
        return attrName;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public Review getComments() {
        return comments;
    }

    public void setComments(Review comments) {
        this.comments = comments;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<Stock> getProducts() {
        return products;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeString(goodsName);
        dest.writeString(goodsImg);
        dest.writeTypedList(goodsImgs);
        dest.writeString(goodsDesc);
        dest.writeString(salesPrice);
        dest.writeString(marketPrice);
        dest.writeInt(salesCount);
        dest.writeInt(goodsStore);
        dest.writeString(asUnit);
        dest.writeString(phone);
        dest.writeInt(goodsAmount);
        dest.writeString(attrName);
        dest.writeInt(commentsCount);
        // writeParcelable records the object's class name ahead of its data, and readParcelable in
        // the constructor uses that name to find the matching creator.
        dest.writeParcelable(comments, flags);
        dest.writeTypedList(attributes);
        dest.writeTypedList(products);
        dest.writeParcelable(stock, flags);
    }
}
