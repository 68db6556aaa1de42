/*
 * Shows a horizontal row of images, one for each ImageTagModel that has a non-empty icon.
 * setTagList copies the given list into tagList and drops every existing child view. populateTags
 * then adds a Fresco SimpleDraweeView for each entry in list order, so each call fully replaces
 * the row. Animated icons start playing on their own once loaded.
 */
package com.torsavex.beetle.mp.cbl.copypassword.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.cbl.copypassword.model.ImageTagModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ImageTagsLayout extends LinearLayout {

    //上下文对象,实际展示图片,需要Context
    private Context context;

    //标签列表
    private List<ImageTagModel> tagList = new ArrayList<>();


    /**
     * Entries that are null or have an empty icon add no view, but they still take up their list
     * index.
     */
    private void addTagView(int index, ImageTagModel tagViewModel) {
        if (tagViewModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(tagViewModel.icon)) {
            // The size in dp is half the given dimension, or 68 by 24 when a dimension is 0 or
            // negative. Example: iconWidth 120 with iconHeight 0 gives 60 by 24, which
            // ScreenUtil.dip2px then converts.
            SimpleDraweeView tagView = new SimpleDraweeView(context);
            /*
                这里设计是为了当ImageTagModel 不满足下面这个条件
                width > 0
             */
            float width = tagViewModel.iconWidth > 0 ? tagViewModel.iconWidth / 2.0F : 34 * 2;
            float height = tagViewModel.iconHeight > 0 ? tagViewModel.iconHeight / 2.0F : 12 * 2;

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(width), ScreenUtil.dip2px(height));
            // A 2 dp gap goes before every entry except index 0. The test uses the list index, so
            // an entry that follows a skipped entry at index 0 still gets the gap.
            if (index > 0) {
                linearLayoutParams.leftMargin = ScreenUtil.dip2px(2);
            }
            tagView.setLayoutParams(linearLayoutParams);
            // Fresco loads the icon from the URI asynchronously, and setAutoPlayAnimations starts
            // animated images once they arrive.
            tagView.setController(Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(tagViewModel.icon)
                    .setOldController(tagView.getController()).build());
            this.addView(tagView);
        }
    }

    //获取标签View,先填充进去
    private void populateTags() {
        // Only appends views; setTagList removes the old ones before calling this.
        if (EmptyUtil.isEmpty(tagList)) {
            return;
        }
        for (int i = 0; i < tagList.size(); i++) {
            addTagView(i, tagList.get(i));
        }
    }

    public ImageTagsLayout(Context context) {
        this(context, null);
    }

    public ImageTagsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here and sets HORIZONTAL after super, which overrides any orientation
     * given in XML.
     */
    public ImageTagsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Returns the live internal list, so changing it adds or removes no views until setTagList is
     * called again.
     */
    public List<ImageTagModel> getTagList() {
        return tagList;
    }

    /**
     * 设置标签列表，填充至添加到标签布局中去
     *
     * @param tagList 标签列表
     */
    public void setTagList(List<ImageTagModel> tagList) {
        // Copies the entries first (the caller may pass back getTagList()), then clears the stored
        // list and old views, so passing null or an empty list leaves the row empty.
        List<ImageTagModel> newTags = tagList == null ? null : new ArrayList<>(tagList);
        this.tagList.clear();
        this.removeAllViews();
        if (EmptyUtil.isEmpty(newTags)) {
            return;
        }
        // Later changes to the caller's list are not reflected here.
        this.tagList.addAll(newTags);
        populateTags();
    }
}
