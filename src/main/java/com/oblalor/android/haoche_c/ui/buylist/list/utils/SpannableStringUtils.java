/*
 * Builds list-item title text that can carry a leading logo image and hands it to a
 * ShowSpannableStringListener. setSpannableTextWithLogo binds plain text at once when no image URL
 * is given. Otherwise it prefixes two placeholder spaces, asks Fresco's loader for the bitmap and
 * binds from the callback, falling back to a bundled drawable on failure. applyDrawableSpans turns
 * those two placeholder characters into the logo and a blank spacer.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.component.imageloader.FrescoImageLoader;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.ShowSpannableStringListener;
import com.oblalor.android.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.ui.ListTitleTagDrawable;
import com.oblalor.android.view.VerticalImageSpan;

public class SpannableStringUtils {

    /**
     * 生成带logo的文案，logo加载失败时使用默认图标
     */
    public static void setSpannableTextWithLogo(String imageUrl, String tagTxt, final int textBetweenHMargin, final int tagViewWidth, final int tagViewHeight, final ShowSpannableStringListener listener) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // With an empty or null imageUrl the listener is called synchronously, with no placeholder
        // and no spans.
        if (TextUtils.isEmpty(imageUrl)) {
            // 不显示logo
            listener.bindSpannableText(builder.append("" + tagTxt));
        } else {
            // 前两个字符留给logo和间距
            final String placeholderTag = "  ";
            // applyDrawableSpans spans characters 0 and 1, so the prefix must stay exactly two
            // characters long or the spans would cover tag text.
            builder.append(placeholderTag + tagTxt);
            // With a URL the listener is called later, from the loader callback; on cancellation
            // it is never called.
            FrescoImageLoader.getInstance().loadBitmap(imageUrl, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Uri uri, Bitmap bitmap) {
                    // A null or recycled bitmap cannot back a drawable, so nothing is bound in
                    // that case.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        BitmapDrawable bd = new BitmapDrawable(Common.getInstance().getAppContext().getResources(), bitmap);
                        listener.bindSpannableText(applyDrawableSpans(bd, textBetweenHMargin, tagViewWidth, tagViewHeight, builder));
                    }

                }

                @Override
                public void onFailure(Uri uri, Throwable throwable) {
                    Resources r = Common.getInstance().getAppContext().getResources();
                    Drawable drawable = r.getDrawable(R.drawable.yanxuan_item_logo);
                    listener.bindSpannableText(applyDrawableSpans(drawable, textBetweenHMargin, tagViewWidth, tagViewHeight, builder));
                }

                @Override
                public void onCancelled(Uri uri) {

                }
            });
        }
    }

    /**
     * 生成要显示的logo
     */
    private static SpannableStringBuilder applyDrawableSpans(Drawable drawable, int textBetweenHMargin, int tagViewWidth, int tagViewHeight, SpannableStringBuilder builder) {
        if (drawable != null) {
            // Width and height arrive in dp and become pixels here; the logo replaces the first
            // placeholder space.
            drawable.setBounds(0, 0, DisplayUtil.dip2px(tagViewWidth), DisplayUtil.dip2px(tagViewHeight));
            builder.setSpan(new VerticalImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // 文字间距处理
            ListTitleTagDrawable.DrawableBuilder tagDrawableBuilder = new ListTitleTagDrawable.DrawableBuilder();
            tagDrawableBuilder.setText("");
            //图片+图片+tag的text重叠显示到一块去了，所以需要添加一个空白的图标
            Drawable dw = tagDrawableBuilder.build();
            // Only the width matters for the spacer: it puts textBetweenHMargin dp of blank space
            // between the logo and the text, with a height of 1 px.
            dw.setBounds(0, 0, DisplayUtil.dip2px(textBetweenHMargin), 1);
            //text后面加空格，不会换行。把图片放到里面，因为是一个整体也不会换行
            builder.setSpan(new VerticalImageSpan(dw, ImageSpan.ALIGN_BASELINE), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // With a null drawable the builder comes back unspanned, so the two placeholder spaces
        // show as plain blanks.
        return builder;
    }
}
