package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filters for the picker, passed as "image_config": minimum width, height and file size, and the
 * allowed MIME types. Zero values and a null type list filter nothing.
 */
public class ImageConfig implements Parcelable {
    public int width;
    public int height;
    public long minSize;
    public String[] mimeTypes;

    protected ImageConfig(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        minSize = in.readLong();
        mimeTypes = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(minSize);
        dest.writeStringArray(mimeTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
