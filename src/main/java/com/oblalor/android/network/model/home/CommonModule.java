/*
 * Extends the module base with two CellItem lists, items and banners, plus live and video
 * watch-car blocks. verify accepts the module only when every entry in both lists is non-null and
 * passes CellItem.verify.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

/**
 * 通用模块
 */

public class CommonModule extends BaseModuleItem implements Verify {
    /**
     * live_watch_car：直播；video_watch_car：视频；
     */
    @JSONField(name = "live_watch_car")
    public LiveWatchCarModel mLiveCarModel;

    @JSONField(name = "video_watch_car")
    public VideoWatchCarModel mVideoCarModel;

    @JSONField(name = "list")
    public List<CellItem> items;

    @JSONField(name = "banner")
    public List<CellItem> banners;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These are written after the base fields, in the order items, banners, video block; the
        // Parcel constructor reads them back in that order after super(in).
        dest.writeTypedList(items);
        dest.writeTypedList(banners);
        dest.writeParcelable(this.mVideoCarModel, flags);
    }

    public CommonModule() {
    }

    protected CommonModule(Parcel in) {
        super(in);
        this.items = in.createTypedArrayList(CellItem.CREATOR);
        this.banners = in.createTypedArrayList(CellItem.CREATOR);
        this.mVideoCarModel = in.readParcelable(VideoWatchCarModel.class.getClassLoader());
    }

    public static final Creator<CommonModule> CREATOR = new Creator<CommonModule>() {
        @Override
        public CommonModule createFromParcel(Parcel source) {
            return new CommonModule(source);
        }

        @Override
        public CommonModule[] newArray(int size) {
            return new CommonModule[size];
        }
    };

    @Override
    public boolean verify() {
        // Lists that EmptyUtil reports as empty are skipped; otherwise the first null or failing
        // entry returns false at once. For example, items holding one good cell and one cell
        // lacking ge fails.
        if (!EmptyUtil.isEmpty(items)) {
            for (CellItem item : items) {
                if (item == null) {
                    return false;
                }
                if (!item.verify()) {
                    return false;
                }
            }
        }

        // Banners are checked by the same rules as items, after items, and both lists must pass
        // for the result to be true.
        if (!EmptyUtil.isEmpty(banners)) {
            for (CellItem item : banners) {
                if (item == null) {
                    return false;
                }

                if (!item.verify()) {
                    return false;
                }
            }
        }

        return true;
    }
}
