/*
 * Builds SpannableStringBuilder text with remote icons in front of the content and hands the
 * result to a ShowSpannableStringListener once the images load, so the callback usually comes
 * later, not during the call. Two placeholder spaces are appended for each icon. After loading,
 * the first space of each pair is covered by the icon and the second by a blank spacer drawable.
 * The single-icon path loads through FrescoImageLoader and falls back to a local logo on failure.
 * The multi-icon path uses BatchDownloadBitmapForImageSpan, which waits until every URL has either
 * succeeded or failed before calling back.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.imageloader.FrescoImageLoader;
import com.torsavex.cylavik.bls.common.listeners.ShowSpannableStringListener;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.ui.ListTitleTagDrawable;
import com.torsavex.cylavik.bls.common.ui.VerticalImageSpan;

import java.util.List;

public class SpannableStringUtils {

    /*
	 * 提供一个字符串前面放一张小图标的方法
     */
    public static void setSpannableWithImage(final String url, final String content, final int spacing, final int width, final int height, final ShowSpannableStringListener listener) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(url)) {
            // With no URL the listener is called at once with the plain content and no leading
            // spaces.
            listener.bindSpannableText(builder.append("" + content));
            return;
        }
        // The two spaces reserve index 0 for the icon and index 1 for the gap; setDrawableSpan
        // puts its spans at exactly these positions.
        builder.append("  " + content);
        //加载图片
        FrescoImageLoader.getInstance().loadBitmap(url, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
            @Override
            public void onSuccess(Uri uri, Bitmap bitmap) {
                // A null or recycled bitmap returns without calling the listener, so the caller
                // gets no text at all for this request.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                Drawable drawable = new BitmapDrawable(Common.getInstance().getContext().getResources(), bitmap);
                SpannableStringBuilder resultBuilder = setDrawableSpan(drawable, spacing, width, height, builder);
                listener.bindSpannableText(resultBuilder);
            }

            @Override
            public void onFailure(Uri uri, Throwable throwable) {
                //失败的话，加载一张占位图吧
                Drawable localDrawable = Common.getInstance().getContext().getResources().getDrawable(R.drawable.yanxuan_item_logo);
                // The placeholder goes through the same span layout as a loaded bitmap, so a
                // failed load still gives the caller an icon and the text.
                SpannableStringBuilder resultBuilder = setDrawableSpan(localDrawable, spacing, width, height, builder);
                listener.bindSpannableText(resultBuilder);
            }

            // Cancellation calls nothing, so the listener is never notified for a cancelled load.
            @Override
            public void onCancelled(Uri uri) {

            }
        });
    }

    /**
     * Mutates and returns the same builder, with width, height and spacing taken in dp and
     * converted to pixels; a null drawable leaves the two leading spaces as plain text.
     */
    private static SpannableStringBuilder setDrawableSpan(Drawable drawable, int spacing, int width, int height, SpannableStringBuilder builder) {
        if (drawable != null) {
            //设置图片宽高
            drawable.setBounds(0, 0, ScreenUtil.dip2px(width), ScreenUtil.dip2px(height));
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers character 0 only, so the icon is drawn in place of the first
            // reserved space.
            builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //两个span之间设置一个间隔
            ListTitleTagDrawable.DrawableBuilder builder2 = new ListTitleTagDrawable.DrawableBuilder();
            // A ListTitleTagDrawable with empty text is used as an invisible gap: it is spacing dp
            // wide and 1 px high, so a spacing of 4 gives a gap of dip2px(4) pixels.
            builder2.setText("");
            Drawable spacingDrawable = builder2.build();
            spacingDrawable.setBounds(0, 0, ScreenUtil.dip2px(spacing), 1);
            VerticalImageSpan spacingImageSpan = new VerticalImageSpan(spacingDrawable, ImageSpan.ALIGN_BASELINE);
            builder.setSpan(spacingImageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 提供一个字符串前面放多张小图标的方法
     *
     * @param content       内容
     * @param imageTagInfos 小标签图片信息
     * @param listener      结果回调
     */
    public static void setSpannableWithImageTags(final String content, final List<ImageTagItem> imageTagInfos, final ShowSpannableStringListener listener) {
        // With no tags the listener is called at once with the plain content; otherwise the
        // callback waits for the batch download.
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (EmptyUtil.isEmpty(imageTagInfos)) {
            listener.bindSpannableText(builder.append("" + content));
            return;
        }
        // Both arrays are indexed by tag position, so URL i, its size and its downloaded drawable
        // stay paired.
        final String[] imageUrls = new String[imageTagInfos.size()];
        //bitmap数组
        final SpanDrawableItem[] drawables = new SpanDrawableItem[imageTagInfos.size()];
        for (int i = 0; i < imageTagInfos.size(); i++) {
            // Each tag adds a pair of spaces, and the content follows only after the last pair;
            // three tags give six leading spaces, with icons at 0, 2 and 4 and gaps at 1, 3 and 5.
            builder.append("  ");
            if (i == imageTagInfos.size() - 1) {
                builder.append(content);
            }
            CarModel.TitleIcon tagInfo = new CarModel.TitleIcon();
            //设置图片信息
            tagInfo.icon = imageTagInfos.get(i).icon;
            //图片尺寸缩小一半
            tagInfo.iconWidth = imageTagInfos.get(i).iconWidth / 2;
            // Integer division halves the sizes, so an odd width such as 45 becomes 22; these
            // halved numbers are later used as dp.
            tagInfo.iconHeight = imageTagInfos.get(i).iconHeight / 2;
            //图片链接数组
            imageUrls[i] = tagInfo.icon;
            //Bitmap数组
            drawables[i] = new SpanDrawableItem(null, tagInfo.iconWidth, tagInfo.iconHeight);
        }
        //加载图片
        new BatchDownloadBitmapForImageSpan().download(new IBatchDownloadListener() {
            @Override
            public void onBitmapsLoaded(int taskId, BitmapDrawable[] bitmapDrawables) {
                // A null result or a length mismatch returns without calling the listener.
                if (bitmapDrawables == null || drawables.length != bitmapDrawables.length)
                    return;
                for (int i = 0; i < drawables.length; i++) {
                    // Entries are null for images that failed or were recycled; setDrawableSpans
                    // skips those.
                    drawables[i].drawable = bitmapDrawables[i];
                }
                SpannableStringBuilder spublStr = setDrawableSpans(drawables, builder);
                listener.bindSpannableText(spublStr);

            }
        }, imageUrls);

    }

    //处理一堆Bitmap
    private static SpannableStringBuilder setDrawableSpans(SpanDrawableItem[] drawables, SpannableStringBuilder builder) {
        // totalLength is the next free character index and advances by two only for items that
        // have a drawable. So if the second of three images failed, the icons land at 0 and 2, and
        // characters 4 and 5 stay as plain spaces before the content.
        int totalLength = 0;
        if (drawables != null && drawables.length > 0) {
            for (int i = 0; i < drawables.length; i++) {
                SpanDrawableItem itemDrawable = drawables[i];
                if (itemDrawable.drawable != null) {
                    //设置图片宽高
                    itemDrawable.drawable.setBounds(0, 0, ScreenUtil.dip2px(itemDrawable.width), ScreenUtil.dip2px(itemDrawable.height));
                    //封装成span
                    VerticalImageSpan imageSpan = new VerticalImageSpan(itemDrawable.drawable, ImageSpan.ALIGN_BASELINE);
                    builder.setSpan(imageSpan, totalLength, totalLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ++totalLength;
                    //添加一个占位
                    ListTitleTagDrawable.DrawableBuilder build = new ListTitleTagDrawable.DrawableBuilder();
                    //占位不需要文字
                    build.setText("");//无文字
                    // The gap width comes from the item's spacing, which is 5 dp unless it is
                    // changed elsewhere.
                    Drawable spacingDrawable = build.build();
                    //绘制不显示的占位
                    spacingDrawable.setBounds(0, 0, ScreenUtil.dip2px(itemDrawable.spacing), 1);
                    //封装成空白的span
                    VerticalImageSpan spacingImageSpan = new VerticalImageSpan(spacingDrawable, ImageSpan.ALIGN_BASELINE);
                    //将不可见span加入
                    builder.setSpan(spacingImageSpan, totalLength, totalLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ++totalLength;
                }
            }
        }
        return builder;
    }

    /**
     * Holds one icon slot: the drawable, null until it is loaded, its width and height in dp, and
     * the gap after it in dp.
     */
    public static class SpanDrawableItem {
        Drawable drawable;
        int width;
        int height;
        float spacing = 5f;

        public SpanDrawableItem(Drawable drawable, int width, int height) {
            this.drawable = drawable;
            this.height = height;
            this.width = width;
        }
    }

    /**
     * The drawables array is in the same order as the requested URLs, with null where a load
     * failed; the shown caller always passes task id 0.
     */
    public interface IBatchDownloadListener {
        void onBitmapsLoaded(int taskId, BitmapDrawable[] drawables);
    }

    /**
     * The counters and array belong to one batch and are never reset, so each batch needs a new
     * instance.
     */
    public static class BatchDownloadBitmapForImageSpan {
        public IBatchDownloadListener listener;
        public int loadedCount = 0;
        public int totalCount = 0;
        public BitmapDrawable[] bitmaps;

        public void download(IBatchDownloadListener listener, String... imageUrls) {
            this.listener = listener;
            // With no URLs nothing is loaded and the listener is never called, because
            // checkComplete is only reached from load callbacks.
            if (EmptyUtil.isEmpty(imageUrls)) {
                return;
            }
            totalCount = imageUrls.length;
            bitmaps = new BitmapDrawable[totalCount];
            for (int i = 0; i < imageUrls.length; i++) {
                final int index = i;
                FrescoImageLoader.getInstance().loadBitmap(imageUrls[i], new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Uri uri, Bitmap result) {
                        // The count goes up before the bitmap is checked, so an unusable result
                        // still counts toward completion.
                        ++loadedCount;
                        if (result != null && !result.isRecycled()) {
                            BitmapDrawable drawable = new BitmapDrawable(Common.getInstance().getContext().getResources(), result);
                            // The captured index puts each drawable in its URL's slot, whatever
                            // order the callbacks arrive in.
                            bitmaps[index] = drawable;
                        }
                        checkComplete();
                    }

                    @Override
                    public void onFailure(Uri uri, Throwable throwable) {
                        ++loadedCount;
                        checkComplete();
                    }

                    // A cancelled load is not counted, so loadedCount never reaches totalCount and
                    // the batch listener is never called.
                    @Override
                    public void onCancelled(Uri uri) {
                        
                    }
                });
            }
        }

        public void checkComplete() {
            // The listener fires when the last callback arrives; for three URLs with success,
            // failure and success, it receives [d0, null, d2] after the third callback.
            if (totalCount == 0 || loadedCount == totalCount) {
                if (listener != null) {
                    listener.onBitmapsLoaded(0, bitmaps);
                }
            }
        }
    }
}
