/*
 * A horizontal row that rebuilds its children from a list of FunctionTagModel entries. For each
 * tag it picks a combined icon-and-text view, a Fresco-loaded image or a BorderTextView text chip.
 * setTagList and setHomeTagList both go through setTagListInternal, which empties the stored list
 * and all views before rendering, so each call replaces the earlier tags. The flow flag passed
 * there decides whether tags with both icon and text use the combined view, and both public list
 * setters pass false. homeStyle, once set by setHomeTagList, is not cleared by any method here and
 * drops the left padding.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FunctionTagsLayout extends LinearLayout {
    /**
     * 带iconTag的tag间距
     */
    private float tagInternalSpacing;
    private boolean flow;
    private List<FunctionTagModel> tagList;
    private Context context;
    private boolean homeStyle;

    public FunctionTagsLayout(Context context) {
        this(context, null);
    }

    public FunctionTagsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionTagsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagList = new ArrayList<>();
        // Spacing in dp put before each icon-only tag after the first; text chips use a fixed 2 dp
        // instead.
        tagInternalSpacing = 2;
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public List<FunctionTagModel> getTagList() {
        return tagList;
    }

    public void setHomeTagList(List<FunctionTagModel> tagList) {
        // Home lists never use the combined icon-and-text view and get no left padding.
        flow = false;
        homeStyle = true;
        setTagListInternal(tagList, false);
    }

    public void setTagInternalSpacing(float tagInternalSpacing) {
        this.tagInternalSpacing = tagInternalSpacing;
    }

    public void setTagList(List<FunctionTagModel> tagList) {
        setTagListInternal(tagList, false);
    }

    public void setTagListInternal(List<FunctionTagModel> tagList, boolean flowLayout) {
        flow = flowLayout;
        // Clearing happens before the empty check, so a null or empty list removes every current
        // tag.
        this.tagList.clear();
        removeAllViews();
        if (EmptyUtil.isEmpty(tagList)) {
            return;
        }
        // Elements are copied into this view's own list, which getTagList then exposes.
        this.tagList.addAll(tagList);
        renderTags();
    }

    private void renderTags() {
        if (EmptyUtil.isEmpty(tagList)) {
            return;
        }
        FunctionTagModel firstFunctionTagModel = tagList.get(0);
        // The 8 dp left padding applies only when the first tag is not iconStyle 1 and neither
        // flow nor homeStyle is set; a null first tag takes the zero-padding branch.
        if (null != firstFunctionTagModel && firstFunctionTagModel.iconStyle != 1) {
            setPadding(!flow && !homeStyle ? ScreenUtil.dip2px(8.0F) : 0, 0, 0, 0);
        } else { // 如果首位是icon标签，则不需要左边距
            setPadding(ScreenUtil.dip2px(0.0F), 0, 0, 0);
        }
        for (int i = 0; i < tagList.size(); i++) {
            // The position is the list index, so a tag after a skipped null or empty entry still
            // gets its leading margin.
            addIconTag(i, tagList.get(i));
        }
    }

    private void addIconTag(int position, FunctionTagModel tag) {
        if (null == tag) {
            return;
        }
        // Branches are tried in order, so a tag with both icon and text outside flow mode shows
        // only its icon, and a tag with neither adds no view.
        if (!TextUtils.isEmpty(tag.icon) && !TextUtils.isEmpty(tag.text) && flow) { // 这里处理带icon+text的标签
            FunctionTagsImageTextView functionTagsImageTextView = new FunctionTagsImageTextView(context);
            functionTagsImageTextView.setImageUrl(tag.icon);
            functionTagsImageTextView.setText(tag.text);
            functionTagsImageTextView.setIconSize(tag.iconWidth, tag.iconHeight);
            if (!TextUtils.isEmpty(tag.textColor)) {
                functionTagsImageTextView.setTextColor(tag.textColor);
            } else {
                functionTagsImageTextView.setTextColor("#FFFFFF");
            }
            addView(functionTagsImageTextView);
        } else if (!TextUtils.isEmpty(tag.icon)) { // 这里只处理icon的标签
            SimpleDraweeView sdv = new SimpleDraweeView(context);
            // A positive iconWidth is halved as dp, so 84 gives 42 dp; otherwise iconStyle 1 uses
            // 42 by 21 dp and any other style uses 23 by 18 dp.
            int width = ScreenUtil.dip2px(tag.iconWidth > 0 ? tag.iconWidth / 2.0F : tag.iconStyle == 1 ? 42.0F : 23.0F);
            int height = tag.iconHeight > 0 ? ScreenUtil.dip2px(tag.iconHeight / 2.0F) : ScreenUtil.dip2px(tag.iconStyle == 1 ? 21.0F : 18.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            if (position > 0) {
                lp.leftMargin = ScreenUtil.dip2px(tagInternalSpacing);
            }
            sdv.setLayoutParams(lp);
            sdv.setController(
                    Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true) // 自动播放动画
                            .setUri(tag.icon)
                            .setOldController(sdv.getController())
                            .setControllerListener(new FrescoControllerListener(sdv, tag.icon, 3, "list@tag", ""))
                            .build()
            );
            addView(sdv);
        } else if (!TextUtils.isEmpty(tag.text) && !TextUtils.isEmpty(tag.frameColor)) { // 文字+边框
            // A frame color yields a bordered chip with 3 dp horizontal padding, text color and
            // background from the tag, and no fill color.
            addTextTag(position, tag, null, tag.frameColor, tag.textColor, tag.customBg, 3);
        } else if (!TextUtils.isEmpty(tag.text) && null != tag.customBg) { //纯文字+背景
            // With no frame color but a custom background, the border is fully transparent and the
            // padding widens to 5 dp.
            addTextTag(position, tag, null, "#00000000", tag.textColor, tag.customBg, 5);
        } else if (!TextUtils.isEmpty(tag.text) && TextUtils.isEmpty(tag.frameColor)) { // 默认样式
            // Reaching here means text is present and frameColor and customBg are not, so the chip
            // uses a translucent dark fill with a white border and white text.
            addTextTag(position, tag, "#66000000", "#FFFFFFFF", "#FFFFFFFF", tag.customBg, 3);
        }
    }

    private void addTextTag(int position, FunctionTagModel tag, String bgColor, String borderColor, String txtColor, Drawable bgDrawable, int maginH) {
        // Each chip is WRAP_CONTENT wide and fixed at 18 dp tall, with a 2 dp left margin after
        // the first position.
        if (null == tag) {
            return;
        }
        BorderTextView tagView = new BorderTextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(18f));
        if (position > 0) { // 列表标签处理,两个标签之间需要增加spacing
            params.leftMargin = ScreenUtil.dip2px(2f);
        }
        tagView.setLayoutParams(params);
        // maginH is the horizontal padding on both sides, in dp.
        tagView.setPadding(ScreenUtil.dip2px((float) maginH), 0, ScreenUtil.dip2px((float) maginH), 0);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(10f);
        tagView.setIncludeFontPadding(false);
        tagView.setText(tag.text);
        if (!TextUtils.isEmpty(bgColor)) {
            tagView.setBgColor(bgColor);
        }
        if (null != bgDrawable) {
            // Applied after setBgColor, so when both are given the drawable is set last.
            tagView.setBackground(bgDrawable);
        }
        if (!TextUtils.isEmpty(borderColor)) {
            tagView.setPaintColor(borderColor);
        }
        if (!TextUtils.isEmpty(txtColor)) {
            // Color.parseColor throws IllegalArgumentException for strings it does not recognize.
            tagView.setTextColor(Color.parseColor(txtColor));
        }
        addView(tagView);
    }
}
