/*
 * Carries an order's id, status, remark and goods list between Android components as a Parcelable.
 * The parcel constructor reads the four fields in exactly the order writeToParcel writes them, so
 * adding, removing or reordering a field means changing both together. Only remark and the goods
 * list have setters; the no-argument constructor leaves id and status at zero and both references
 * null.
 */
package com.pellebex.redpacketrain.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellebex.redpacketrain.bean.goods.Goods;

import java.util.List;

/**
 * 订单
 */
public class Order implements Parcelable {
    private int orderId;
    private int orderStatus;
    private String remark;
    private List<Goods> orderGoodses;

    public Order() {
    }

    protected Order(Parcel in) {
        orderId = in.readInt();
        orderStatus = in.readInt();
        remark = in.readString();
        // A list that writeTypedList wrote as null comes back as null here, not as an empty list.
        orderGoodses = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Goods> getOrderGoodses() {
        return orderGoodses;
    }

    public void setOrderGoodses(List<Goods> orderGoodses) {
        this.orderGoodses = orderGoodses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(orderStatus);
        dest.writeString(remark);
        dest.writeTypedList(orderGoodses);
    }
}
