/*
 * A clickable label view that inflates item_home_page_filter into itself, shows a LabelItem's text
 * and an optional icon, and passes taps to an OnLabelClickListener along with the bound item. Both
 * constructors call init, bindItem and updateHeight in that order, because the later steps need
 * the views that init looks up. The displayIcon flag picks either a 45dp wrapper with 15sp text or
 * a 77dp wrapper with 12sp text. The constructor without the flag always uses the 45dp style.
 */
package com.oblalor.android.haoche_c.ui.main.fragment.home_page_module;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.DisplayUtil;

public class HomePageLabelLayout extends RelativeLayout implements View.OnClickListener {
    public ImageView iconView;
    public TextView titleText;
    public OnLabelClickListener clickListener;
    public ViewGroup wrapper;
    public LabelItem item;

    /**
     * Same as the four-argument constructor with displayIcon set to false.
     */
    public HomePageLabelLayout(Context context, LabelItem item, @Nullable OnLabelClickListener clickListener) {
        super(context);
        init(context, item, clickListener);
        bindItem(item);
        updateHeight(context, false);
    }

    public HomePageLabelLayout(Context context, LabelItem item, boolean displayIcon, @Nullable OnLabelClickListener clickListener) {
        super(context);
        init(context, item, clickListener);
        bindItem(item);
        updateHeight(context, displayIcon);
    }

    private void init(Context context, LabelItem item, OnLabelClickListener clickListener) {
        // Attaching to this makes the inflated children part of this layout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_home_page_filter, this, true);
        this.wrapper = (ViewGroup) findViewById(R.id.lable_wraper);
        this.titleText = (TextView) findViewById(R.id.home_page_filter_text);
        this.iconView = (ImageView) findViewById(R.id.home_page_filter_icon);
        this.clickListener = clickListener;
        this.item = item;
        setOnClickListener(this);
    }

    private void bindItem(LabelItem item) {
        // A null item leaves the title text as it was inflated.
        if (null != item) {
            this.titleText.setText(item.text);
        }
        // The icon is hidden when the item is null or has no icon URL. This choice does not affect
        // the height, which only displayIcon decides.
        if (null != item && !TextUtils.isEmpty(item.iconUrl)) {
            this.iconView.setVisibility(VISIBLE);
            this.iconView.setImageURI(Uri.parse(item.iconUrl));
        } else {
            this.iconView.setVisibility(GONE);
        }
    }

    private void updateHeight(Context context, boolean displayIcon) {
        // The wrapper's inflated params are changed in place and then set again so the new height
        // is applied.
        ViewGroup.LayoutParams params = wrapper.getLayoutParams();
        if (!displayIcon) {
            params.height = DisplayUtil.dp2px(context, 45.0f);
            wrapper.setLayoutParams(params);
            setTextStyle(getResources().getColor(R.color.color_bottom_tab), 15);
        } else {
            params.height = DisplayUtil.dp2px(context, 77.0f);
            wrapper.setLayoutParams(params);
            setTextStyle(getResources().getColor(R.color.color_label_with_pic), 12);
        }
    }

    private void setTextStyle(int color, int size) {
        this.titleText.setTextColor(color);
        // Sizes are in sp, so they scale with the user's font setting.
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void onClick(View v) {
        // The listener may be null, in which case taps do nothing. The item passed on may also be
        // null.
        if (null != clickListener) {
            clickListener.onItemClick(item);
        }
    }

    public interface OnLabelClickListener {
        void onItemClick(LabelItem item);
    }
}
