/*
 * Shows a horizontal row of tag icons that Fresco loads from each tag's icon URI. setTagList
 * replaces the held list, drops every child view and rebuilds the row. renderTags walks the list
 * in order, and addTagView adds one SimpleDraweeView for each tag whose icon is non-empty, sized
 * from the tag's width and height.
 */
package com.torsavex.cylavik.mp.copypassword.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.mp.copypassword.model.ImageTagModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上方标签View
 */
public class ImageTagsLayout extends LinearLayout {

    private Context context;

    private List<ImageTagModel> tagList = new ArrayList<>();

    public ImageTagsLayout(Context context) {
        this(context, null);
    }

    public ImageTagsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTagsLayout(Context context,
                           @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    private void addTagView(int index, ImageTagModel tag) {
        if (null == tag) {
            return;
        }
        // 创建标签view
        if (!TextUtils.isEmpty(tag.icon)) {
            SimpleDraweeView draweeView = new SimpleDraweeView(context);
            // The tag sizes are halved to get dp, so an iconWidth of 136 gives 68 dp; a value of
            // zero or less falls back to 68 by 24 dp.
            float widthDp = tag.iconWidth > 0 ? tag.iconWidth / 2f : 68f;
            float heightDp = tag.iconHeight > 0 ? tag.iconHeight / 2f : 24f;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(widthDp), ScreenUtil.dpToPx(heightDp));
            // The margin follows the list index, not the count of drawn icons, so if the first tag
            // has no icon, the first icon drawn still gets a 2 dp left margin.
            if (index > 0) {
                layoutParams.leftMargin = ScreenUtil.dpToPx(2f);
            }
            draweeView.setLayoutParams(layoutParams);
            // Passing the old controller lets Fresco reuse it, and animated images start playing
            // without a separate call.
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(tag.icon)
                    .setOldController(draweeView.getController())
                    .build());
            addView(draweeView);
        }
    }

    private void renderTags() {
        if (EmptyUtil.isEmpty(tagList)) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            addTagView(i, tagList.get(i));
        }
    }

    public List<ImageTagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<ImageTagModel> tagList) {
        // The input is copied first, so clearing tagList cannot empty it when the caller passes
        // back the list from getTagList.
        List<ImageTagModel> newTags = tagList == null ? null : new ArrayList<>(tagList);
        this.tagList.clear();
        removeAllViews();
        if (EmptyUtil.isEmpty(newTags)) {
            return;
        }
        this.tagList.addAll(newTags);
        renderTags();
    }
}
