/*
 * Adapter for the favorite filter's buttons. It binds each FavFilterBtnModel, styles the title
 * from the model's styleType, and sets its width from the fullWidth flag that applies to the whole
 * adapter.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.favorite.FavFilterBtnModel;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FavoriteFilterBtnLayoutBinding;

import java.lang.ref.WeakReference;

public class FavoriteFilterBtnAdapter extends SingleTypeAdapter<FavFilterBtnModel> {

    private WeakReference<Context> contextRef;
    /**
     * Set once at construction and applied to every button this adapter binds.
     */
    private boolean fullWidth;

    public FavoriteFilterBtnAdapter(Context context, boolean fullWidth) {
        super(context, R.layout.favorite_filter_btn_layout);
        contextRef = new WeakReference<>(context);
        this.fullWidth = fullWidth;
    }

    @Override
    protected void convert(ViewHolder viewHolder, FavFilterBtnModel itemModel, int position) {
        if (viewHolder == null || itemModel == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        viewHolder.setItem(itemModel);
        FavoriteFilterBtnLayoutBinding binding = (FavoriteFilterBtnLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setFilterBtnModel(itemModel);

        //样式 白底黑字 或者 绿底白字
        Resources resources = context.getResources();
        // Without resources the model stays bound, but the style and width below are not applied.
        if (resources == null) {
            return;
        }
        // styleType 1 gives black text on the white background; any other value, such as 0 or 2,
        // gives white text on the green background.
        if (itemModel.styleType == 1) {
            binding.titleView.setTextColor(resources.getColor(R.color.common_black));
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.favorite_filter_btn_white_bg, null);
            binding.titleView.setBackground(drawable);
        } else {
            binding.titleView.setTextColor(resources.getColor(R.color.white));
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.favorite_filter_btn_green_bg, null);
            binding.titleView.setBackground(drawable);
        }
        ViewGroup.LayoutParams layoutParams = binding.titleView.getLayoutParams();
        // fullWidth true gives a fixed 160 dp width; false sets -1, the MATCH_PARENT value of
        // ViewGroup.LayoutParams.
        if (layoutParams != null) {
            if (fullWidth) {
                //固定宽度
                layoutParams.width = ScreenUtil.dpToPx(160.0F);
            } else {
                //填满父布局
                layoutParams.width = -1;
            }
        }

        // Applies pending bindings at once, so a recycled row shows this button's model
        // immediately.
        binding.executePendingBindings();
    }
}
