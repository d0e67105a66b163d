/*
 * Parcelable base for province, city and district entries. It holds a generic id, a name and a
 * showChildren flag for expanding a level in a picker. Subclasses call super(in) and
 * super.writeToParcel first, so these three fields always lead each parcel.
 */
package com.pellebex.redpacketrain.bean.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省市区选择项
 */
public class Region implements Parcelable {
    private int id;
    private String name;
    /**
     * UI state for whether this entry's children are shown. It is parceled, so the expanded state
     * survives a transfer.
     */
    private boolean showChildren;

    public Region() {
    }

    protected Region(Parcel in) {
        id = in.readInt();
        name = in.readString();
        showChildren = in.readByte() != 0;
    }

    /**
     * Builds plain Region objects only. Data written by a subclass must be read with that
     * subclass's own CREATOR, or the extra fields are lost.
     */
    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowChildren() {
        return showChildren;
    }

    public void setShowChildren(boolean showChildren) {
        this.showChildren = showChildren;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are in the parceled contents; subclasses inherit
        // this.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (showChildren ? 1 : 0));
    }
}
