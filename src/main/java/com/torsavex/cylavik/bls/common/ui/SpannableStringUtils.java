/*
 * Builds SpannableStringBuilder text with inline image spans: tag or icon images before a title,
 * and an image after possibly ellipsized text in a TextView. Images load asynchronously, through
 * FrescoImageLoader for single URLs and through Glide for tag batches. The result goes back
 * through ShowSpannableStringListener or is set on the TextView directly. Text is first padded
 * with spaces that reserve character slots, and spans are later laid over those slots, so the
 * padding and the span indices must stay in step. The end-image path measures the TextView's
 * Layout, so it waits for a global layout pass when no Layout exists yet.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoImageLoader;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.utils.ShowSpannableStringListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class SpannableStringUtils {
    /**
     * Holds one leading image with its size in dp; spacing is the dp width of the blank spacer
     * placed after it. In loadTagsWithImages the drawable starts as null and is filled in once the
     * batch download finishes.
     */
    public static class SpanDrawableItem {
        Drawable drawable;

        int height, width;

        float spacing = 5f;

        public SpanDrawableItem(Drawable drawable, int width, int height) {
            this.drawable = drawable;
            this.height = height;
            this.width = width;
        }
    }

    /**
     * These package-level methods only forward to the private implementations below; the loader
     * callbacks in this class call them rather than the private methods.
     */
    static SpannableStringBuilder applySpans(SpanDrawableItem[] spanDrawableItems, SpannableStringBuilder spannableStringBuilder) {
        return setSpanDrawables(spanDrawableItems, spannableStringBuilder);
    }

    static Bitmap drawableToBitmap(Drawable drawable) {
        return convertToBitmap(drawable);
    }

    static SpannableStringBuilder appendImageSpan(Drawable drawable, int spanSpacing, int imageWidth, int imageHeight, SpannableStringBuilder spannableStringBuilder) {
        return buildImageSpan(drawable, spanSpacing, imageWidth, imageHeight, spannableStringBuilder);
    }

    static void applyEndImage(TextView textView, String origText, final Drawable imgDrawable, int imageWidth, int imageHeight) {
        setTextWithEndImage(textView, origText, imgDrawable, imageWidth, imageHeight);
    }

    /**
     * 构建Spannable, 封装样式
     */
    private static SpannableStringBuilder setSpanDrawables(SpanDrawableItem[] drawableArr, SpannableStringBuilder spannableString) {
        // Each non-null item needs two consecutive characters, so the builder must hold at least
        // two per item; loadTagsWithImages provides this with two spaces per tag. Example: three
        // items cover indices 0 to 5. An item with a null drawable is skipped without advancing
        // currLen, so later images move down into its slots.
        if (drawableArr != null && drawableArr.length > 0) {
            // 每张图片占1个字符位置，其后的间距再占1个字符位置
            ImageSpan drawableSpan;
            Drawable blankSpaceDrawable;
            ImageSpan blankSpan;
            int currLen = 0;

            for (int i = 0; i < drawableArr.length; i++) {
                SpanDrawableItem item = drawableArr[i];

                if (item.drawable == null) {
                    continue;
                }

                // The width and height are converted from dp to px here, so callers pass dp.
                item.drawable.setBounds(0, 0, ScreenUtil.dip2px(item.width), ScreenUtil.dip2px(item.height));
                drawableSpan = new VerticalImageSpan(item.drawable, DynamicDrawableSpan.ALIGN_BASELINE, true);
                spannableString.setSpan(drawableSpan, currLen, currLen + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                currLen++;

                // The spacer is a tag drawable with no text whose bounds alone give it a width of
                // item.spacing dp and a height of 1 px.
                ListTitleTagDrawable.DrawableBuilder blankBuilder = new ListTitleTagDrawable.DrawableBuilder();
                blankBuilder.setText("");
                blankSpaceDrawable = blankBuilder.build();
                blankSpaceDrawable.setBounds(0, 0, ScreenUtil.dip2px(item.spacing), 1);
                blankSpan = new VerticalImageSpan(blankSpaceDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
                spannableString.setSpan(blankSpan, currLen, currLen + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                currLen++;

            }
        }

        return spannableString;
    }

    /**
     * A BitmapDrawable returns its backing bitmap as is. Any other drawable is drawn onto a new
     * ARGB_8888 bitmap of its intrinsic size, which also resets that drawable's bounds to the full
     * bitmap.
     */
    private static Bitmap convertToBitmap(Drawable mDrawable) {
        if (mDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) mDrawable).getBitmap();
        }

        Bitmap defaultBitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(defaultBitmap);
        mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        mDrawable.draw(canvas);
        return defaultBitmap;
    }

    /**
     * Puts the image span on index 0 and a spanSpacing-dp blank spacer on index 1, over the two
     * leading spaces that loadTextWithImage reserves, so the builder must already hold at least
     * two characters. A null drawable returns the builder unchanged.
     */
    private static SpannableStringBuilder buildImageSpan(Drawable drawable,
                                                         int spanSpacing,
                                                         int imageWidth,
                                                         int imageHeight,
                                                         SpannableStringBuilder stringBuilder) {

        if (drawable == null) {
            return stringBuilder;
        }

        drawable.setBounds(0, 0, ScreenUtil.dip2px(imageWidth), ScreenUtil.dip2px(imageHeight));
        ImageSpan priceImgSpan = new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        int currIndex = 0;
        stringBuilder.setSpan(priceImgSpan, currIndex, currIndex + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        currIndex += 1;
        // 中间间距
        ListTitleTagDrawable.DrawableBuilder blankBuilder = new ListTitleTagDrawable.DrawableBuilder();
        blankBuilder.setText("");
        Drawable blankSpaceDrawable = blankBuilder.build();
        blankSpaceDrawable.setBounds(0, 0, ScreenUtil.dip2px(spanSpacing), 1);
        priceImgSpan = new VerticalImageSpan(blankSpaceDrawable, DynamicDrawableSpan.ALIGN_BASELINE);
        stringBuilder.setSpan(priceImgSpan, currIndex, currIndex + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    /**
     * Delivers the text with one leading image through the listener. An empty URL delivers the
     * plain text at once. Otherwise delivery waits for the load: a failure puts the placeholder
     * drawable in the image slot, while a cancelled load, a null bitmap or a recycled bitmap calls
     * the listener not at all.
     */
    public static void loadTextWithImage(String imgUrl, final String text, final int spannableSpacing, final int imageWidth, final int imageHeight, final ShowSpannableStringListener showSpannableStringListener) {
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        if (TextUtils.isEmpty(imgUrl)) {
            // "" + text turns a null text into the string "null" instead of throwing.
            showSpannableStringListener.onSpannableStringReady(stringBuilder.append("" + text));
            return;
        }

        // 标题前面预留图片和间距的位置
        stringBuilder.append("  " + text);

        // The callback applies its spans to this same padded builder instance.
        FrescoImageLoader.getInstance().loadBitmap(imgUrl, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
            @Override
            public void onFailure(Uri uri, Throwable throwable) {
                Drawable placeholderDrawable = Common.getInstance().getContext().getResources().getDrawable(R.drawable.cylavik_zhanwei_liebiao);
                showSpannableStringListener.onSpannableStringReady(appendImageSpan(placeholderDrawable, spannableSpacing, imageWidth, imageHeight, stringBuilder));
            }

            @Override
            public void onCancelled(Uri uri) {

            }

            @Override
            public void onSuccess(Uri uri, Bitmap bitmap) {
                // Returns without calling the listener.
                if (bitmap == null || bitmap.isRecycled())
                    return;

                    Drawable drawable = new BitmapDrawable(Common.getInstance().getContext().getResources(), bitmap);
                    showSpannableStringListener.onSpannableStringReady(appendImageSpan(drawable, spannableSpacing, imageWidth, imageHeight, stringBuilder));
            }
        });

    }

    /**
     *
     * @param text
     *         标题
     * @param imageTagList
     *         TAG数组
     * @param showSpannableStringListener
     *         封装好的SpannableString返回回调
     */
    public static void loadTagsWithImages(String text, List<ImageTagItem> imageTagList, final ShowSpannableStringListener showSpannableStringListener) {
        // Reserves two spaces per tag before the title and downloads every icon as one batch. The
        // images are laid over those spaces only after all downloads have reported back. Without
        // tags, the plain title is delivered right away.
        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // 没有TAG的情况, 显示标题即可
        if (EmptyUtil.isEmpty(imageTagList)) {
            stringBuilder.clear();
            showSpannableStringListener.onSpannableStringReady(stringBuilder.append("" + text));
            return;
        }

        final String[] imageUrlArr = new String[imageTagList.size()];
        final SpanDrawableItem[] drawableArr = new SpanDrawableItem[imageTagList.size()];
        // 批量设置TAG
        for (int i=0; i < imageTagList.size(); i++) {
            // One space is for the image and one for the spacer. The title follows the last pair,
            // so with three tags it starts at index 6.
            stringBuilder.append(" ");
            stringBuilder.append(" ");
            if (i == imageTagList.size() - 1) {
                stringBuilder.append(text);
            }

            CarModel.TitleIcon titleIcon = new CarModel.TitleIcon();

            titleIcon.icon = imageTagList.get(i).icon;
            // Icon sizes are halved with integer division and then treated as dp; for example, an
            // iconWidth of 45 becomes 22.
            titleIcon.iconWidth = imageTagList.get(i).iconWidth / 2;
            titleIcon.iconHeight = imageTagList.get(i).iconHeight / 2;

            imageUrlArr[i] = titleIcon.icon;
            // Drawables start as null and are filled from the batch result by index, so
            // imageUrlArr and drawableArr must keep the same order.
            drawableArr[i] = new SpanDrawableItem(null, titleIcon.iconWidth, titleIcon.iconHeight);
        }

        new BatchDownloadBitmapForImageSpan().download(new IBatchDownloadListener() {

            @Override
            public void onSuccess(int resultSize, BitmapDrawable[] bmArr) {
                // A result array of a different length would break the pairing by index. It is
                // dropped, and the listener is not called.
                if (bmArr == null || drawableArr.length != bmArr.length) {
                    return;
                }

                for (int i=0; i < drawableArr.length; i++) {
                    // Slots whose download failed stay null here, and setSpanDrawables skips them.
                    drawableArr[i].drawable = bmArr[i];
                }

                showSpannableStringListener.onSpannableStringReady(applySpans(drawableArr, stringBuilder));
            }
            @Override
            public void onFailure() {
                // Clearing removes the reserved spaces so only the plain title is delivered.
                stringBuilder.clear();
                showSpannableStringListener.onSpannableStringReady(stringBuilder.append("" + text));
            }
        }, imageUrlArr);

    }


    /**
     * Rebuilds the text so that an image fits at the end of the last visible line, reading the
     * TextView's current Layout and returning early when there is none. It counts the characters
     * shown up to the ellipsis and cuts the text to leave room. It then appends spaces as wide as
     * the image plus two and lays the image span over the tail of that padding. imageAreaWidth and
     * imageAreaHeight are in px here.
     */
    private static void setTextWithEndImage(final TextView textview,
                                            final String text,
                                            final Drawable imgDrawable,
                                            final int imageAreaWidth,
                                            final int imageAreaHeight) {

        if (textview == null) {
            return;
        }

        if (imgDrawable == null) {
            textview.setText(text);
        }

        Layout ellipsizeTvLayout = textview.getLayout();

        if (ellipsizeTvLayout == null) {
            return;
        }

        int visibleLine = ellipsizeTvLayout.getLineCount();
        if (visibleLine <= 0) {
            return;
        }

        int lastVisibleLine = visibleLine - 1;
        // Both values refer to the last visible line; an ellipsis count of 0 means that line is
        // not cut.
        int ellipsisStart = ellipsizeTvLayout.getEllipsisStart(lastVisibleLine);
        int ellipsisCount = ellipsizeTvLayout.getEllipsisCount(lastVisibleLine);

        int textCount = 0;
        // The width of one '0' serves as the width of one character when the image width is turned
        // into a character count.
        float itemSize = textview.getPaint().measureText("0");
        // Rounds to the nearest whole character, then adds two. Example: a 40 px image with a 10
        // px '0' gives (int)(4.0 + 0.5) = 4, so replaceCharCount is 6.
        int replaceCharCount = (int) (imageAreaWidth / itemSize + 0.5f);
        replaceCharCount += 2;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        for (int i = 0; i < visibleLine; i++) {
            if (i == lastVisibleLine && ellipsisCount > 0) {
                // 多一个字符的偏移量，其实可用index计算，但是下面会对应的substring进行-1的处理，所有这里不做处理
                textCount += (ellipsisStart + 1);
            } else {
                // This adds each line's length, so textCount stays within the character count.
                textCount += ellipsizeTvLayout.getLineEnd(i) - ellipsizeTvLayout.getLineStart(i);
            }
        }
        String replacedStr = "";
        for (int i = 0; i < replaceCharCount; i++) {
            replacedStr += " ";
        }

        String shownText = text;
        // The text is cut only when the last line is ellipsized. Example: textCount 30 and
        // replaceCharCount 6 give subIndex 30 - 6 + 2 - 1 - 3 = 22, so the first 22 characters
        // plus "..." are kept. An out-of-range subIndex keeps the full text.
        if (ellipsisCount > 0) {
            //-3为ellipsis省略号的长度
            int subIndex = textCount - replaceCharCount + 2 - 1 - 3;
            // 不能超出原本字符串数组范围
            if (!TextUtils.isEmpty(text) && subIndex >= 0 && subIndex < text.length()) {
                // 重新设置此行的文本
                shownText = text.substring(0, subIndex) + "...";
            }
        }
        // The padding comes after the possibly cut text, so the span range below lies inside the
        // padding.
        stringBuilder.append(shownText + replacedStr);

        imgDrawable.setBounds(0, 0, imageAreaWidth, imageAreaHeight);
        ImageSpan priceImgSpan = new AlignImageSpan(imgDrawable, 4);

        // 文本末尾附加图片
        int currentIndex = stringBuilder.length();
        // The image covers the last replaceCharCount - 2 spaces, and the first two spaces stay as
        // a gap between text and image; with 6 spaces, the image spans the last 4.
        stringBuilder.setSpan(priceImgSpan, currentIndex - replaceCharCount + 2, currentIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(stringBuilder);
    }

    /**
     * Shows the text, then redraws it with the image at its end once imageUrl has loaded. An empty
     * URL sets only the text.
     */
    public static void setTextWithImageUrl(final TextView textView, final String text, final String imageUrl, final int imageAreaWidth, final int imageAreaHeight) {
        if (textView == null)
            return;

        if (TextUtils.isEmpty(imageUrl)) {
            textView.setText(text);
            return;
        }

        FrescoImageLoader.getInstance().loadBitmap(imageUrl,
                new EndImgLoaderBack(textView, text, imageAreaWidth, imageAreaHeight));

    }

    /**
     * Links the async load to setTextWithEndImage, holding the TextView weakly. A failed load
     * shows just the text, a cancelled load changes nothing, and a view that is already gone is
     * left alone.
     */
    private static class EndImgLoaderBack implements FrescoImageLoader.FrescoBitmapCallback<Bitmap> {
        // 避免内存泄漏
        private WeakReference<TextView> viewRef;
        private String text;
        private int imageWidth;
        private int imageHeight;

        public EndImgLoaderBack(TextView textView, String text, int imageWidth, int imageHeight) {
            viewRef = new WeakReference<>(textView);
            this.text = text;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }


        @Override
        public void onFailure(Uri uri, Throwable throwable) {
            TextView textView = viewRef.get();
            if (textView == null) {
                return;
            }
            textView.setText(text);
        }

        @Override
        public void onCancelled(Uri uri) {

        }

        @Override
        public void onSuccess(Uri uri, Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }

            if (viewRef == null) {
                return;
            }

            final TextView textView = viewRef.get();
            if (textView == null) {
                return;
            }

            Drawable drawable = new BitmapDrawable(Common.getInstance().getContext().getResources(), bitmap);

            float itemSize = textView.getPaint().measureText("0");

            // The incoming sizes are halved before the dp-to-px conversion, so 48 becomes 24 dp.
            // These px values are what setTextWithEndImage receives.
            int imageWidthPx = ScreenUtil.dip2px(imageWidth / 2.f);
            int imageHeightPx = ScreenUtil.dip2px(imageHeight / 2.f);

            // Uses the same rounding plus two as setTextWithEndImage, so the padding set here has
            // the length that method appends.
            int replaceCharCount = (int) (imageWidthPx / itemSize + 0.5f);
            replaceCharCount += 2;

            String replacedStr = "";
            for (int i = 0; i < replaceCharCount; i++) {
                replacedStr += " ";
            }

            textView.setText(text + replacedStr);

            // 尚未完成布局时，等布局完成后再附加图片
            if (textView.getLayout() == null) {
                ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
                if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
                    return;
                }
                // The drawable was created as a BitmapDrawable just above, so the cast holds.
                viewTreeObserver.addOnGlobalLayoutListener(new EndImgSpanTreeObserver(textView, text, (BitmapDrawable)drawable, imageWidthPx, imageHeightPx));
            } else {
                applyEndImage(textView, text, drawable, imageWidthPx, imageHeightPx);
            }
        }
    }

    /**
     * Runs once: on the first global layout it unregisters itself and then applies the end image,
     * so later layouts leave the text alone.
     */
    private static class EndImgSpanTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener {

        private WeakReference<TextView> viewRef;
        private String text;
        private BitmapDrawable drawable;
        private int imageWidth;
        private int imageHeight;

        public EndImgSpanTreeObserver(TextView textView, String text, BitmapDrawable drawable, int imageWidth, int imageHeight) {
            viewRef = new WeakReference<>(textView);
            this.text = text;
            this.drawable = drawable;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        @Override
        public void onGlobalLayout() {
            if (viewRef == null) {
                return;
            }

            TextView textView = viewRef.get();
            if (textView == null) {
                return;
            }

            ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }

            applyEndImage(textView, text, drawable, imageWidth, imageHeight);
        }
    }

    /**
     * 批量下载图片资源
     */
    public static class BatchDownloadBitmapForImageSpan {
        /**
         * resultSize counts every finished load, success or failure, and bmCount is the number of
         * URLs. Results sit in mBitmapDrawables at their URL index.
         */
        public int resultSize = 0;
        public int bmCount = 0;
        public IBatchDownloadListener mBatchDownloadListener;
        public BitmapDrawable[] mBitmapDrawables;
        public void dispatchResult() {
            // Results before the last one are not reported; the listener is called once every
            // load has finished.
            if (resultSize < bmCount) {
                return;
            }
            // Once every load has reported, resultSize equals bmCount, and onSuccess is sent even
            // if some loads failed; those slots are null. The onFailure branch is reached only
            // when more results arrive than URLs were requested.
            if (bmCount == 0 || resultSize == bmCount) {
                if (mBatchDownloadListener != null) {
                    mBatchDownloadListener.onSuccess(0, mBitmapDrawables);
                }
            } else {
                if (mBatchDownloadListener != null) {
                    mBatchDownloadListener.onFailure();
                }
            }
        }


        /**
         * Starts one Glide load per URL with the context from Common. Each completion increments
         * resultSize and calls dispatchResult. An empty URL array reports onFailure at once.
         */
        public void download(IBatchDownloadListener batchDownloadListener, String... bitmapUrls) {
            mBatchDownloadListener = batchDownloadListener;
            if (EmptyUtil.isEmpty(bitmapUrls)) {
                if (batchDownloadListener != null) {
                    batchDownloadListener.onFailure();
                }
                return;
            }
            bmCount = bitmapUrls.length;
            mBitmapDrawables = new BitmapDrawable[bmCount];

            for (int i = 0; i < bitmapUrls.length; i++) {
                final int index = i;
                Glide.with(Common.getInstance().getContext()).asDrawable().load(bitmapUrls[i]).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        resultSize++;

                        if (drawable != null) {
                            BitmapDrawable bmDrawable = null;
                            if (drawable instanceof BitmapDrawable) {
                                bmDrawable = (BitmapDrawable)drawable;
                            } else {
                                // Non-bitmap drawables are drawn into a bitmap, so every stored
                                // result is a BitmapDrawable.
                                Bitmap bitmap = drawableToBitmap(drawable);
                                bmDrawable = new BitmapDrawable(Common.getInstance().getContext().getResources(), bitmap);
                            }

                            // Writing by the captured index keeps results in URL order, whichever
                            // load finishes first.
                            mBitmapDrawables[index] = bmDrawable;
                        }

                        dispatchResult();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failure still counts toward completion and leaves its slot null.
                        resultSize++;
                        dispatchResult();
                    }

                });
            }
        }
    }

    /**
     * dispatchResult passes 0 as resultSize on every call; bmArr follows the URL order.
     */
    public interface IBatchDownloadListener {
        void onSuccess(int resultSize, BitmapDrawable[] bmArr);
        void onFailure();
    }

}
