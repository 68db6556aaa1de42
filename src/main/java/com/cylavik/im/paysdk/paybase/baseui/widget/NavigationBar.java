/*
 * Builds a vertical title bar from an inflated layout and offers setters for the centre title, the
 * left and right buttons with their texts and icons, a status-bar spacer and a divider line. Every
 * constructor runs init, which inflates the layout into this view, binds the child views into
 * fields and sizes the spacer to the system status-bar height. Most setters null-check their bound
 * field first, so a view id missing from the layout turns that call into a no-op. The listener
 * setters and setData write to the buttons without that check.
 */
package com.cylavik.im.paysdk.paybase.baseui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.im.paysdk.paybase.R;

public class NavigationBar extends LinearLayout {

    private View whiteLine;
    private LinearLayout leftBtn;
    private LinearLayout rightBtn;
    private ImageView rightImg;
    private TextView title;
    /**
     * Spacer at the top of the bar; init gives it the status-bar height and setSystemBarColor sets
     * its background.
     */
    private View systemBar;
    private TextView leftTv;
    private TextView rightTv;
    private TextView closeTv;

    public NavigationBar(Context context) {
        super(context);
        init();
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the parent attaches the layout's children straight to the bar and
        // returns the bar, so bindViews searches the bar's own hierarchy; binding must follow
        // inflation.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.baseui_layout_navigation_bar, this);
        bindViews(rootView);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.transparent));
        int statusBarHeight = getStatusBarHeight();
        // Only a positive height is applied, so the -1 from a failed lookup leaves the spacer at
        // its layout-defined size.
        if (statusBarHeight > 0) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            systemBar.setLayoutParams(layoutParams);
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 获取通知栏高度
     */
    public int getStatusBarHeight() {
        int statusHeight;
        // getIdentifier returns 0 when the platform dimen is not found, which sends control to the
        // reflection fallback.
        int i = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (i > 0) {
            statusHeight = getResources().getDimensionPixelSize(i);
        } else {
            // The fallback reads the resource id from a static field of the internal R$dimen class
            // and resolves it to pixels; any failure on the way returns -1.
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusHeight = getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
                statusHeight = -1;
            }
        }
        return statusHeight;
    }

    public void setLeftTvText(String text) {
        if (leftTv != null) {
            leftTv.setText(text);
        }
    }

    public void setOnCloseListener(OnClickListener listener) {
        closeTv.setOnClickListener(listener);
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    public void setRightImgRes(int resId) {
        if (rightBtn != null && rightImg != null) {
            rightImg.setImageResource(resId);
        }
    }

    /**
     * Shows the whole bar when enabled, hides it otherwise.
     */
    public void setNavBarEnabled(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setLeftBtnVisible(boolean visible) {
        if (leftBtn != null) {
            leftBtn.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void showRightTv() {
        if (rightTv != null) {
            rightTv.setVisibility(VISIBLE);
        }
    }

    public void hideRightTv() {
        if (rightTv != null) {
            rightTv.setVisibility(GONE);
        }
    }

    public void setRightTvText(String text) {
        if (rightTv != null) {
            rightTv.setText(text);
        }
    }

    public void setRightTvTextColor(int textColor) {
        if (rightTv != null) {
            rightTv.setTextColor(textColor);
        }
    }

    /**
     * Takes a resource id, not a colour value, and sets it as the spacer's background.
     */
    public void setSystemBarColor(int resId) {
        if (systemBar != null) {
            systemBar.setBackgroundResource(resId);
        }
    }

    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    public void setTitleSize(int titleSize) {
        if (title != null) {
            // The int goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
            title.setTextSize(titleSize);
        }
    }

    private void bindViews(View rootView) {
        title = rootView.findViewById(R.id.tv_center_title);
        leftBtn = rootView.findViewById(R.id.btn_left);
        rightBtn = rootView.findViewById(R.id.btn_right);
        // The left icon is not kept in a field; setData looks it up again under leftBtn.
        ImageView leftImg = rootView.findViewById(R.id.iv_left);
        rightImg = rootView.findViewById(R.id.iv_right);
        leftTv = rootView.findViewById(R.id.tv_left);
        rightTv = rootView.findViewById(R.id.tv_right);
        closeTv = rootView.findViewById(R.id.tv_close);
        systemBar = rootView.findViewById(R.id.nav_system_bar);
        whiteLine = rootView.findViewById(R.id.white_line);
        rootView.findViewById(R.id.title_bar);

    }

    /**
     * 设置 左、右按钮（文字+图标）
     *
     * @param string 标题
     * @param left   左侧文字
     * @param right  右侧文字
     * @param resId     左侧图标
     * @param resIdRight  右侧边图标
     */
    public void setData(String string, String left, String right,
                        @DrawableRes int resId, @DrawableRes int resIdRight) {
        // Nothing is changed unless the title view was bound. A null title keeps the current text,
        // while a null left or right string clears that label.
        if (title != null) {
            if (string != null) {
                title.setText(string);
            }
            // Shows the bar again even if setNavBarEnabled(false) hid it earlier.
            setVisibility(VISIBLE);

            leftTv.setText(left);
            rightTv.setText(right);

            // An icon resource of 0 hides that icon, so the button shows text only.
            if (resId != 0) {
                leftBtn.findViewById(R.id.iv_left).setVisibility(VISIBLE);
                ((ImageView) leftBtn.findViewById(R.id.iv_left)).setImageResource(resId);
            } else {
                leftBtn.findViewById(R.id.iv_left).setVisibility(GONE);
            }
            if (resIdRight != 0) {
                rightBtn.findViewById(R.id.iv_right).setVisibility(VISIBLE);
                ((ImageView) rightBtn.findViewById(R.id.iv_right)).setImageResource(resIdRight);
            } else {
                rightBtn.findViewById(R.id.iv_right).setVisibility(GONE);
            }
        }
    }

    /**
     * 设置未读消息数量
     */
    public void setUnreadNum(int unReadNum) {

        // Drops everything from the first "(" when the label holds both brackets, then appends the
        // count in brackets. For "Chat(5)", 7 gives "Chat(7)" and 120 gives "Chat(99+)". Counts up
        // to 99 are shown exactly and anything from 100 up shows 99+.
        if (leftTv != null && leftTv.getText() != null) {
            String temp = leftTv.getText().toString();
            if (temp.contains("(") && temp.contains(")")) {
                String[] str = temp.split("\\(");
                temp = str[0];
            }
            if (unReadNum < 100) {
                setLeftTvText(String.valueOf(temp + "(" + unReadNum + ")"));
            } else {
                setLeftTvText(String.valueOf(temp + "(99+)"));
            }
        }
    }

    /**
     * 是否显示白线
     *
     * @param show true show,false hide
     */
    public void setWhiteLineVisible(boolean show) {
        if (whiteLine != null) {
            whiteLine.setVisibility(show ? VISIBLE : GONE);
        }

    }
}
