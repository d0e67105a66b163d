/*
 * Holds the detail data for one shopping entry on top of BaseStringLocation: a recommend level, a
 * recommend result, a route and a list of the nested DeclareImg type. The parcel layout is the
 * base data, then the three strings, then the list. The constructor and writeToParcel follow this
 * same order. DeclareImg has the same single-string shape as InnerImage but is a separate type, so
 * lists of the two cannot be swapped.
 */
package com.pellebex.redpacketrain.bean.info.gz;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellebex.redpacketrain.bean.BaseStringLocation;

import java.util.List;

/**
 * 资讯--购物详情
 */
public class ShoppingDetail extends BaseStringLocation {
    private String recommendLevel;
    private String recommendResult;
    private String route;
    private List<DeclareImg> declareImgs;

    protected ShoppingDetail(Parcel in) {
        super(in);
        recommendLevel = in.readString();
        recommendResult = in.readString();
        route = in.readString();
        // Rebuilt through DeclareImg.CREATOR. It comes back null, not empty, when a null list was
        // written.
        declareImgs = in.createTypedArrayList(DeclareImg.CREATOR);
    }

    public static final Creator<ShoppingDetail> CREATOR = new Creator<ShoppingDetail>() {
        @Override
        public ShoppingDetail createFromParcel(Parcel in) {
            return new ShoppingDetail(in);
        }

        @Override
        public ShoppingDetail[] newArray(int size) {
            return new ShoppingDetail[size];
        }
    };

    public String getRecommendLevel() {
        return recommendLevel;
    }

    public String getRecommendResult() {
        return recommendResult;
    }

    public String getRoute() {
        return route;
    }

    public List<DeclareImg> getDeclareImgs() {
        return declareImgs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(recommendLevel);
        dest.writeString(recommendResult);
        dest.writeString(route);
        // Written last, matching the read in the constructor.
        dest.writeTypedList(declareImgs);
    }

    /**
     * Static nested, so it can be created and parcelled without a ShoppingDetail. It reads and
     * writes one URL string.
     */
    public static class DeclareImg implements Parcelable {
        private String imgUrl;

        protected DeclareImg(Parcel in) {
            imgUrl = in.readString();
        }

        /**
         * ShoppingDetail passes this CREATOR to createTypedArrayList to rebuild its declareImgs
         * list.
         */
        public static final Creator<DeclareImg> CREATOR = new Creator<DeclareImg>() {
            @Override
            public DeclareImg createFromParcel(Parcel in) {
                return new DeclareImg(in);
            }

            @Override
            public DeclareImg[] newArray(int size) {
                return new DeclareImg[size];
            }
        };

        public String getImgUrl() {
            return imgUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
        }
    }
}
