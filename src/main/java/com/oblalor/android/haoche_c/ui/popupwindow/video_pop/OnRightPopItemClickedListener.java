/*
 * Callback that a tag list calls when the user picks a tag, passing a car index string together
 * with the chosen tag.
 */
package com.oblalor.android.haoche_c.ui.popupwindow.video_pop;

import com.oblalor.android.network.model.home.VideoBrandBean;

public interface OnRightPopItemClickedListener {
    /**
     * 点击品牌的标签回调
     * @param tagsBean 车款标签实体
     */
    void onRightPopItemClicked(String carIndex, VideoBrandBean.CarBean.TagsBean tagsBean);
}
