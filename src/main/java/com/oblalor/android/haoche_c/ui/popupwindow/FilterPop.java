/*
 * Drop-down chooser shown under a filter button. It lays the child values of a Tag out as a
 * two-column grid of option cells in a PopupWindow, and dims a mask view while the window is open.
 * When an option is picked, its alias goes into the button's first TextView, the button is marked
 * selected and the option is passed to the listener. Any dismissal hides the mask through
 * onDismiss, and the overridden dismiss restores the button's arrow icon.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.utils.Utils;

public class FilterPop implements PopupWindow.OnDismissListener {
    private Context context;
    private PopupWindow popupWindow;
    private RelativeLayout container;
    private Tag tag;
    private View maskView;

    /**
     * When tag.mChildType is null or its value list is empty, no window is built and show() does
     * nothing; the mask is left as it is.
     */
    public FilterPop(final Context context, RelativeLayout container, Tag tag, String title, View maskView) {
        this.container = container;
        this.context = context;
        this.tag = tag;
        this.maskView = maskView;
        // The semi-transparent black dim (alpha 0x60) is shown here in the constructor, before
        // show is called, under the same condition that decides whether a window is built.
        if (maskView != null && tag.mChildType != null && !Utils.isEmpty(tag.mChildType.mValueList)) {
            maskView.setVisibility(View.VISIBLE);
            maskView.setBackgroundColor(0x60000000);
        }
        if (tag.mChildType != null && !Utils.isEmpty(tag.mChildType.mValueList)) {
            View view = createPopContent();
            // Window width is 70% of screen width minus 10dp; on a 1080px screen at density 3 that
            // is 756 − 30 = 726px.
            double d = (DisplayUtil.getScreenWidth() * 0.7) - DisplayUtil.dip2px(context, 10.0F);
            popupWindow = new PopupWindow(view, (int) d, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_filter_down);
                    if (drawable != null && container.getChildAt(0) instanceof TextView) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) container.getChildAt(0)).setCompoundDrawablePadding(DisplayUtil.dip2px(4.0F));
                        ((TextView) container.getChildAt(0)).setCompoundDrawables(null, null, drawable, null);
                    }
                }
            };
            popupWindow.setOnDismissListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.update();
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {// 如果点击了popupwindow的外部，popupwindow也会消失
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_OUTSIDE reaches this listener because outside touches are enabled
                    // above; the event is consumed and the mask is hidden here directly, in
                    // addition to the hide in onDismiss.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        if (FilterPop.this.maskView != null) {
                            FilterPop.this.maskView.setVisibility(View.GONE);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal path; a null mask is allowed.
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }

    private View createPopContent() {
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.pop_driving_type, null);
        LinearLayout mPopContent = (LinearLayout) frameLayout.findViewById(R.id.ll_pop_content);
        int len = tag.mChildType.mValueList.size();
        // Rows round up: 5 values give 5/2 + 1 = 3 rows, and 4 values give 2.
        int lineCount = len % 2 == 0 ? len / 2 : (len / 2) + 1;
        double d = (DisplayUtil.getScreenWidth() * 0.6) - DisplayUtil.dip2px(40.0F);
        // Cell width is half of (60% of screen minus 40dp), and the double is cast to int before
        // halving; 1080px at density 3 gives (648 − 120) / 2 = 264px.
        int w = (int) d / 2;
        for (int i = 0; i < lineCount; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setTag(i);
            int left = i * 2;
            int right = left + 2;
            // One params object, 36dp tall with 6dp margins on every side, is shared by both cells
            // of a row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, DisplayUtil.dip2px(36.0F));
            params.setMargins(DisplayUtil.dip2px(6.0F), DisplayUtil.dip2px(6.0F), DisplayUtil.dip2px(6.0F), DisplayUtil.dip2px(6.0F));
            // Row i holds indices 2i and 2i+1; the j < len test leaves an odd count's last row
            // with one cell, so row 2 of 5 values holds only index 4.
            for (int j = left; j < right && j < len; j++) {
                final RelativeLayout layout = (RelativeLayout) View.inflate(context, R.layout.filter_option_item, null);
                final TextView value = (TextView) layout.findViewById(R.id.tv_option);
                layout.setClickable(true);
                final Tag option = tag.mChildType.mValueList.get(j);
                value.setText(option.mName);
                layout.setGravity(Gravity.CENTER);
                linearLayout.addView(layout);
                layout.setLayoutParams(params);
                // Every cell starts in the status 0 style, with the color_666 text colour and no
                // right-hand icon.
                setOptionStyle(layout, value, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TextView) container.getChildAt(0)).setText(option.mAliasName);
                        ((TextView) container.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_22ac38));
                        container.setTag(1);
                        container.setBackground(context.getResources().getDrawable(R.drawable.default_corner_button_selected));
                        // The listener is read at click time, so it may be set after the window is
                        // built or shown.
                        if (listener != null) {
                            listener.onSelect(option);
                        }
                        popupWindow.dismiss();
                    }
                });
            }
            mPopContent.addView(linearLayout);
        }
        return frameLayout;
    }

    private OnSelectistener listener;

    public void setOnSelectListener(OnSelectistener listener) {
        this.listener = listener;
    }

    public interface OnSelectistener {
        void onSelect(Tag option);
    }

    private void setOptionStyle(RelativeLayout optionLayout, TextView label, int status, int textId, int backgroundId) {
        // Status is kept as the cell's view tag; 1 puts the bg_button_pressed icon to the right of
        // the label with 6dp padding, and any other value clears the compound drawables.
        optionLayout.setTag(status);
        label.setTextColor(context.getResources().getColor(textId));
        optionLayout.setBackground(context.getResources().getDrawable(backgroundId));
        if (status == 1) {
            Drawable dSelected = context.getResources().getDrawable(R.drawable.bg_button_pressed);
            dSelected.setBounds(0, 0, dSelected.getMinimumWidth(), dSelected.getMinimumHeight());
            label.setCompoundDrawables(null, null, dSelected, null);
            label.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 6.0F));
        } else {
            label.setCompoundDrawables(null, null, null, null);
        }
    }

    public void show() {
        if (popupWindow != null && container != null) {
            // Anchors the window below container's bottom-left corner with no offset; the flag
            // setters and update then re-apply the focus and touch settings to the window that is
            // now showing.
            popupWindow.showAsDropDown(container, 0, 0);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            container.invalidate();
            popupWindow.update();
        }
    }
}
