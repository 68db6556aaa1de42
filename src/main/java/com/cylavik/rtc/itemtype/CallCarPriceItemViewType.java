/*
 * Binds slides whose pageType is "price": convert hands the model to the data-bound layout,
 * rebuilds the price rows from textList inside layoutPriceList, then loads the front car image
 * bgUrl2. Once the image loader reports a positive size, layoutInfo is resized to that size and
 * made visible from a posted runnable. The Context given to the constructor is used to inflate
 * each price row.
 */
package com.cylavik.rtc.itemtype;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.component.imageloader.FrescoControllerListener;
import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.videocall.R;
import com.cylavik.videocall.databinding.ItemCallPriceLayoutBinding;

/**
 * Description 车辆价格信息
 */
public class CallCarPriceItemViewType implements ItemViewType<RtcDetailModel.Ppt.PptItemModel> {

    private final static String TAG = CallCarPriceItemViewType.class.getSimpleName();
    /**
     * Used only to inflate the price sub-rows; it is whatever context the adapter passes to the
     * constructor.
     */
    private Context context;

    public CallCarPriceItemViewType(Context context) {
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_call_price_layout;
    }

    @Override
    public boolean isForViewType(RtcDetailModel.Ppt.PptItemModel item, int position) {
        // Matches only an exact "price" pageType; null items never match.
        return item != null && "price".equals(item.pageType);
    }

    @Override
    public void convert(ViewHolder holder, final RtcDetailModel.Ppt.PptItemModel data, int position) {
        // A null holder or item leaves the view untouched.
        if (holder == null || data == null) {
            return;
        }

        if (DLog.isDebug) {
            Log.i(TAG, "Start convert.");
        }

        holder.setModel(data);

        final ItemCallPriceLayoutBinding binding = (ItemCallPriceLayoutBinding) holder.getBinding();
        // With no binding, the model is still set on the holder, but no rows or image are bound.
        if (binding == null) {
            return;
        }

        binding.setModel(data);

        //价格信息列表
        if (!EmptyUtil.isEmpty(data.textList)) {
            binding.priceTitleView.setVisibility(View.VISIBLE);
            binding.layoutPriceList.setVisibility(View.VISIBLE);
            //先清除旧信息
            binding.layoutPriceList.removeAllViews();

            RtcDetailModel.Ppt.PptItemModel.ItemText item;
            // Rows are added in textList order, one inflated sub-layout per entry that has a name
            // or a content.
            int count = data.textList.size();
            View itemView;
            TextView tvLabel;
            TextView tvContent;
            View tagView;
            LinearLayout.LayoutParams params;
            for (int i = 0; i < count; i++) {
                item = data.textList.get(i);
                // Entries with both name and content empty add no row, so the list never shows a
                // blank line.
                if (TextUtils.isEmpty(item.name) && TextUtils.isEmpty(item.content)) {
                    continue;
                }
                // Inflated with no parent, so the root's XML layout params are not applied; the
                // params built below are passed to addView instead.
                itemView = LayoutInflater.from(context).inflate(R.layout.item_price_layout_sub, null);

                tvLabel = (TextView) itemView.findViewById(R.id.tv_discount_label);
                tvContent = (TextView) itemView.findViewById(R.id.tv_discount_text);
                tagView = itemView.findViewById(R.id.layout_tag_label);
                //每个Item前面需要设置marginTop
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The 8dp top margin is converted to pixels for the current screen density.
                params.topMargin = DisplayUtil.dip2px(8.0F);

                if (!TextUtils.isEmpty(item.name)) {
                    tvLabel.setText(item.name);
                } else {
                    // With no name, the tag label container is hidden and the label text is left
                    // unset.
                    tagView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.content)) {
                    String content = item.content;
                    // 内容过长时截断并加省略号
                    if (content.length() >= 28) {
                        // Content of 28 or more characters keeps its first 25 plus "...". For
                        // example, a 30-character string becomes 28 characters, while a
                        // 27-character string is shown whole.
                        content = content.substring(0, 25) + "...";
                    }
                    tvContent.setText(content);
                }

                // Every row gets the same margin params, which are built fresh for each row.
                binding.layoutPriceList.addView(itemView, params);
            }
        } else {
            // 价格信息为空，不显示价格信息
            binding.priceTitleView.setVisibility(View.GONE);
            // The title and list are hidden here and set back to visible when an item with price
            // texts is bound to the same holder.
            binding.layoutPriceList.setVisibility(View.GONE);
        }

        // Only the onImageSize callback is overridden; the loader's other arguments are passed
        // through as given.
        DraweeViewBindingAdapter.loadImageWithListener(binding.ivCarImg, data.bgUrl2, 3, "ppt_front", "", new FrescoControllerListener.OnImageLoadedListener() {

            @Override
            public void onImageSize(int width, int height) {
                if (DLog.isDebug) {
                    Log.i(TAG, "Image width : " + width + ", height : " + height);
                }
                // Zero or negative sizes change nothing. Otherwise the title is capped at 80% of
                // the image width (a 500px-wide image gives 400px), and layoutInfo takes the
                // image's width and height.
                if (width > 0 && height > 0) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutInfo.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(width, height);
                    } else {
                        params.width = width;
                        params.height = height;
                    }
                    //限制文字宽度
                    binding.tvTitle.setMaxWidth(width * 8 / 10);
                    binding.layoutInfo.setLayoutParams(params);
                    binding.layoutInfo.requestLayout();
                    // Visibility is set in a posted runnable, so it runs after this callback
                    // returns and after the layout request above has been queued.
                    binding.layoutInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.layoutInfo.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });

        // Forces the pending data-binding updates to apply now, not on the next frame.
        binding.executePendingBindings();
    }

}
