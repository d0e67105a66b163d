/*
 * Carries a type id and its display name, and lets Android pass it through a Parcel: writeToParcel
 * writes the int then the string, and CREATOR rebuilds a Tab through the protected constructor,
 * which reads them back in that same order.
 */
package com.pellebex.redpacketrain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Tab implements Parcelable {
    private int consultationTypeId;
    private String typeName;

    public Tab() {
    }

    public int getConsultationTypeId() {
        return consultationTypeId;
    }

    public void setConsultationTypeId(int consultationTypeId) {
        this.consultationTypeId = consultationTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "{\n\t\"consultationTypeId\":" + consultationTypeId + "\n" +
                "\t" + "\"typeName\":" + typeName + "\n}";
    }

    /**
     * Reads must match writeToParcel field for field and in order; a field added to one side only
     * shifts every later read.
     */
    protected Tab(Parcel in) {
        consultationTypeId = in.readInt();
        typeName = in.readString();
    }

    public static final Creator<Tab> CREATOR = new Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel in) {
            return new Tab(in);
        }

        @Override
        public Tab[] newArray(int size) {
            return new Tab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(consultationTypeId);
        dest.writeString(typeName);
    }
}
