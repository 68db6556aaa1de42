/*
 * Fills the rows of the car list help guide from ListGuideModel content entries, using one layout
 * per row. The style chosen at construction sets the look of every row. Style 1 gives the special
 * bullet drawable and a light orange subtitle, and any other value gives the normal bullet and a
 * black subtitle.
 */
package com.cylavik.buy.list.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListGuideItemLayoutBinding;
import com.cylavik.buy.model.ListGuideModel;

import java.lang.ref.WeakReference;

/**
 * 车源列表帮助引导adapter
 */
public class ListGuideAdapter extends SingleTypeAdapter<ListGuideModel.ContentModel> {

    /**
     * Compared only with 1. For example, styles 0 and 2 both give the normal look.
     */
    private int style;

    /**
     * Held weakly, and used only to reach resources for styling.
     */
    private WeakReference<Context> contextRef;

    public ListGuideAdapter(Context context, int style) {
        super(context, R.layout.list_guide_item_layout);
        contextRef = new WeakReference<>(context);
        this.style = style;
    }

    @Override
    protected void convert(ViewHolder viewHolder, ListGuideModel.ContentModel contentModel, int position) {
        if (viewHolder == null || contentModel == null) {
            return;
        }

        viewHolder.setItem(contentModel);

        ListGuideItemLayoutBinding binding = (ListGuideItemLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        // The content is bound before the context checks. If the context is gone, the row still
        // gets its text, but its bullet and colour are left as they were and pending bindings are
        // not executed here.
        binding.setContent(contentModel);

        // 样式处理
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // 特殊样式
        if (style == 1) {
            // The drawable is loaded with a null theme.
            binding.icon.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.list_guide_title_point_specail, null));
            // This getColor overload takes a theme and needs API 23 or higher; a null theme is
            // passed here.
            binding.subTitleView.setTextColor(resources.getColor(R.color.common_orange_light10, null));
        } else {
            binding.icon.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.list_guide_title_point_normal, null));
            binding.subTitleView.setTextColor(resources.getColor(R.color.common_black, null));
        }

        // Reached only when styling has been applied.
        binding.executePendingBindings();
    }
}
