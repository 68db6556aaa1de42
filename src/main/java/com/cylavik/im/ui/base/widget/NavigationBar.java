/*
 * Provides a title bar view. It inflates its layout, uses ButterKnife to bind the child views into
 * public fields, paints its background and sizes a spacer to the system status bar height. Callers
 * then fill it through setters for the title, side texts, icons, a label and listeners. Most
 * setters check their bound field for null and do nothing when it is unset, which is the state
 * after unbinding; the close, left and right listener setters do not check. The unread count lives
 * inside the left text itself, and setUnreadNum parses and rewrites it.
 */
package com.cylavik.im.ui.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

import com.cylavik.im.ui.R;

public class NavigationBar extends LinearLayout {
    public View mWhiteLine;
    public TextView mTvCenterTitle;
    public TextView mLabelTv;
    public LinearLayout mBtnLeft;
    public LinearLayout mBtnRight;
    public ImageView mLeftImg;
    public ImageView mRightImg;
    public View mSystemBar;
    public View mTitleBar;
    public View mRightLeftLayout;
    public ImageView mRightLeftImg;
    public TextView mTvLeft;
    public TextView mTvRight;
    public TextView mTvClosePage;

    /**
     * Background color of the bar; only the two-argument constructor overrides it from XML
     * attributes, and the other constructors keep this default.
     */
    private int titleBarColor = Color.parseColor("#ffffff");

    public NavigationBar(Context context) {
        super(context);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadAttributes(context, attrs);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reads navTitleBarColor from XML, falling back to the same default, and recycles the
     * TypedArray after use as the framework requires.
     */
    private void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.NavigationBar);
        titleBarColor = typedArray.getColor(R.styleable.NavigationBar_navTitleBarColor,
                Color.parseColor("#ffffff"));
        typedArray.recycle();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.guagua_layout_navigation_bar, this);
        // Binding fills the public view fields, and every setter below depends on it having run.
        ButterKnife.bind(this, view);
        // Replaces any params from XML with full width and wrap-content height; a parent may later
        // set its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(titleBarColor);
        //设置系统状态栏高度
        int statusBarHeight = getStatusBarHeight();
        // A height of -1 from getStatusBarHeight means the lookup failed, so the spacer keeps its
        // layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            mSystemBar.setLayoutParams(layoutParams);
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 能够设置标题和按钮上的文字和图标
     *
     * @param title    标题
     * @param left     左侧辅助文案
     * @param right    右侧辅助文案
     * @param leftImg  左侧按钮图标，为 0 时不显示
     * @param rightImg 右侧按钮图标，为 0 时不显示
     */
    public void setBarContent(String title, String left, String right, int leftImg, int rightImg) {
        // A null title keeps the current title, while the side texts are always overwritten with
        // what is given; the call also makes the bar visible.
        if (mTvCenterTitle == null) return;
        if (title != null) {
            mTvCenterTitle.setText(title);
        }
        setVisibility(View.VISIBLE);
        mTvLeft.setText(left);
        mTvRight.setText(right);
        //左右两侧图标
        if (leftImg != 0) {
            mBtnLeft.findViewById(R.id.iv_left).setVisibility(VISIBLE);
            ((ImageView) mBtnLeft.findViewById(R.id.iv_left)).setImageResource(leftImg);
        } else {
            mBtnLeft.findViewById(R.id.iv_left).setVisibility(GONE);
        }
        if (rightImg != 0) {
            mBtnRight.findViewById(R.id.iv_right).setVisibility(VISIBLE);
            ((ImageView) mBtnRight.findViewById(R.id.iv_right)).setImageResource(rightImg);
        } else {
            mBtnRight.findViewById(R.id.iv_right).setVisibility(GONE);
        }
    }

    public void setBarButtons(String left, String right, int leftImg, int rightImg) {
        // Passes a null title so only the buttons and side texts change.
        setBarContent(null, left, right, leftImg, rightImg);
    }

    public void setRightTvText(String text) {
        if (mTvRight != null) {
            mTvRight.setText(text);
        }
    }

    public void setRightTvTextColor(int color) {
        if (mTvRight != null) {
            mTvRight.setTextColor(color);
        }
    }

    public void setLeftTvText(String text) {
        if (mTvLeft != null) {
            mTvLeft.setText(text);
        }
    }

    public void setRightImgRes(int resId) {
        if (mBtnRight != null && mRightImg != null) {
            mRightImg.setImageResource(resId);
        }
    }

    //设置提示标签
    public void setLabel(String content, String bgColor) {
        if (mLabelTv == null) return;
        mLabelTv.setVisibility(View.VISIBLE);
        // The label background must be a GradientDrawable or the cast fails; the label is shown
        // before this check, so a null background leaves it visible with its old text.
        GradientDrawable shape = ((GradientDrawable) mLabelTv.getBackground());
        if (shape == null) return;
        mLabelTv.setText(content);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        shape.setColor(Color.parseColor(bgColor));
        // At density 3.0, dpToPx(2) gives (int)(6.0 + 0.5) = 6 px.
        shape.setCornerRadius(dpToPx(2));
    }

    public void hideLabel() {
        if (mLabelTv == null) return;
        mLabelTv.setVisibility(View.GONE);
    }

    public void setRightLeftImgRes(int resId) {
        // A resource of 0 hides the whole right-left group as well as clearing its icon.
        setRightLeftVisible(resId != 0);
        if (mRightLeftImg != null) {
            mRightLeftImg.setImageResource(resId);
        }
    }

    public void setRightLeftVisible(boolean visible) {
        if (mRightLeftLayout != null) {
            mRightLeftLayout.setVisibility(visible ? View.VISIBLE : GONE);
        }
    }

    public void setOnCloseListener(OnClickListener listener) {
        mTvClosePage.setOnClickListener(listener);
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        mBtnLeft.setOnClickListener(listener);
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        mBtnRight.setOnClickListener(listener);
    }

    public void setOnRightLeftImgClickListener(OnClickListener listener) {
        if (mRightLeftImg != null) {
            mRightLeftImg.setOnClickListener(listener);
        }
    }

    /**
     * 标题文字样式
     *
     * @param maxWidth  标题最大宽度
     * @param ellipsize 自动省略
     * @param fontSize  字号
     */
    public void setTitleStyle(int maxWidth, boolean ellipsize, int fontSize) {
        if (mTvCenterTitle != null) {
            mTvCenterTitle.setMaxWidth(maxWidth);
            mTvCenterTitle.setMaxLines(1);
            mTvCenterTitle.setTextSize(fontSize);
            // Passing false does not undo an END ellipsize set by an earlier call.
            if (ellipsize) {
                mTvCenterTitle.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    public void setTitleStyle(int maxWidth, boolean ellipsize) {
        // Font size defaults to 15, in TextView's default unit of scaled pixels.
        setTitleStyle(maxWidth, ellipsize, 15);
    }

    public void setTitle(String title) {
        if (mTvCenterTitle != null) {
            mTvCenterTitle.setText(title);
        }
    }

    public void setTitleSize(int size) {
        if (mTvCenterTitle != null) {
            mTvCenterTitle.setTextSize(size);
        }
    }

    /**
     * 设置未读消息数
     */
    public void setUnreadNum(int unReadNum) {
        if (mTvLeft == null || mTvLeft.getText() == null) {
            return;
        }
        String title = mTvLeft.getText().toString();
        // Drops any earlier count by cutting at the first "(", so "Chats(5)" becomes "Chats"; a
        // text without both parentheses is kept whole.
        if (title.contains("(") && title.contains(")")) {
            title = title.split("\\(")[0];
        }
        // Counts below 100 are shown as they are, so "Chats" with 7 reads "Chats(7)" and with 150
        // reads "Chats(99+)".
        if (unReadNum < 100) {
            setLeftTvText(String.valueOf(title + "(" + unReadNum + ")"));
        } else {
            setLeftTvText(String.valueOf(title + "(99+)"));
        }
    }

    public void setSystemBarColor(int color) {
        if (mSystemBar != null) {
            // The argument is applied as a drawable or color resource id, not as a color value.
            mSystemBar.setBackgroundResource(color);
        }
    }

    public void setSystemBarVisible(boolean visible) {
        if (mSystemBar != null) {
            mSystemBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setWhiteLineVisible(boolean visible) {
        if (mWhiteLine != null) {
            mWhiteLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // -1 is returned when neither lookup yields a size.
        int result = -1;
        // First asks the framework's public resources for the status bar dimension by name.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            try {
                // The fallback reads the dimension id from the framework's internal R class by
                // reflection; any failure is printed and leaves the result at -1.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int size = Integer.parseInt(field.get(o).toString());
                result = getResources().getDimensionPixelSize(size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (int) ((dp * getDensity()) + 0.5);
    }

    private float getDensity() {
        // Uses the system display density, not this view's own resources.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
