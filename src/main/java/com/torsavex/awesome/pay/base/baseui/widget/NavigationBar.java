/*
 * Composite title bar that inflates a fixed layout into itself: a status-bar spacer stacked above
 * a row with a left button, a centred title, a right button and a close text. All three
 * constructors run initView. It inflates the layout, binds each child view once into fields and
 * sizes the spacer from getStatusBarHeight. Every later setter and listener method works on those
 * bound fields, so none is usable until construction has finished.
 */
package com.torsavex.awesome.pay.base.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.pay.base.R;

import java.lang.reflect.Field;

public class NavigationBar extends LinearLayout {

    private TextView tvCenterTitle;
    private LinearLayout leftBtn;
    private LinearLayout rightBtn;
    private TextView leftTv;
    private ImageView leftIcon;
    private TextView rightTv;
    private ImageView rightIcon;
    private TextView closeTv;
    /**
     * Spacer above the title row; initView gives it the status bar's pixel height so the title row
     * starts below the system status bar.
     */
    private View systemBar;
    private View whiteLine;
    private View titleBar;

    public NavigationBar(Context context) {
        super(context);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children directly to the bar, so
        // findViewById on the returned view finds them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.baseui_layout_navigation_bar, this);
        bindViews(view);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bar's own background is transparent, so only its children's backgrounds show.
        setBackgroundColor(getResources().getColor(R.color.transparent));

        // A result of -1 means the height could not be read; the spacer then keeps the height
        // given in the layout file.
        int statusBarHeight = getStatusBarHeight();
        if (statusBarHeight > 0) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            systemBar.setLayoutParams(params);
        }
        // Vertical orientation keeps the spacer above the title row rather than beside it.
        setOrientation(LinearLayout.VERTICAL);
    }

    private void bindViews(View v) {
        tvCenterTitle = v.findViewById(R.id.tv_center_title);
        leftBtn = v.findViewById(R.id.btn_left);
        rightBtn = v.findViewById(R.id.btn_right);
        leftIcon = v.findViewById(R.id.iv_left);
        rightIcon = v.findViewById(R.id.iv_right);
        leftTv = v.findViewById(R.id.tv_left);
        rightTv = v.findViewById(R.id.tv_right);
        closeTv = v.findViewById(R.id.tv_close);

        systemBar = v.findViewById(R.id.nav_system_bar);
        whiteLine = v.findViewById(R.id.white_line);
        titleBar = v.findViewById(R.id.title_bar);
    }

    /**
     * Fills the title and both sides in one call and makes the whole bar visible. A null centerMsg
     * leaves the current title unchanged, while both side texts are always overwritten. An icon
     * resource of 0 hides that icon, and any other value shows it with that image. Nothing at all
     * happens if the title view was not bound.
     */
    public void setBarContent(String centerMsg, String leftTxt, String rightTxt, int leftIconRes, int rightIconRes) {
        if(tvCenterTitle!= null){
            if (centerMsg != null) {
                tvCenterTitle.setText(centerMsg);
            }
            this.setVisibility(View.VISIBLE);
            leftTv.setText(leftTxt);
            rightTv.setText(rightTxt);
            if (leftIconRes != 0) {
                this.leftBtn.findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
                ((ImageView) this.leftBtn.findViewById(R.id.iv_left)).setImageResource(leftIconRes);
            } else {
                this.leftBtn.findViewById(R.id.iv_left).setVisibility(View.GONE);
            }

            if (rightIconRes != 0) {
                this.rightBtn.findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
                ((ImageView) this.rightBtn.findViewById(R.id.iv_right)).setImageResource(rightIconRes);
            } else {
                this.rightBtn.findViewById(R.id.iv_right).setVisibility(View.GONE);
            }
        }
    }

    public void setRightTvText(String txt) {
        if(rightTv!=null){
            rightTv.setText(txt);
        }
    }

    /**
     * Takes a resolved colour value, not a colour resource id.
     */
    public void setRightTvTextColor(int txt) {
        if(rightTv!=null){
            rightTv.setTextColor(txt);
        }
    }

    public void setLeftTvText(String txt) {
        if(leftTv!=null){
            leftTv.setText(txt);
        }
    }

    public void setRightImgRes(int res) {
        if (rightBtn != null && rightIcon != null)
            rightIcon.setImageResource(res);
    }

    /**
     * These three listener setters have no null check, so they rely on bindViews having found the
     * close text and both buttons.
     */
    public void setOnCloseListener(OnClickListener onClickListener) {
        closeTv.setOnClickListener(onClickListener);
    }

    public void setOnLeftBtnClickListener(OnClickListener onClickListener) {
        leftBtn.setOnClickListener(onClickListener);
    }

    public void setOnRightBtnClickListener(OnClickListener onClickListener) {
        rightBtn.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        if(tvCenterTitle!=null){
            tvCenterTitle.setText(title);
        }
    }

    public void setTitleSize(int size) {
        if(tvCenterTitle!=null){
            // The one-argument setTextSize treats the value as scaled pixels (sp).
            tvCenterTitle.setTextSize(size);
        }
    }

    /**
     * 设置未读数量 仅限leftTv有效
     */
    public void setUnreadNum(int num) {
        // Rewrites the left text as a base label plus a bracketed count, so repeated calls replace
        // the count instead of stacking it. With "Inbox(3)" and num 120, the split keeps "Inbox"
        // and the result is "Inbox(99+)"; num 7 gives "Inbox(7)".
        if (leftTv != null) {
            if (leftTv.getText() != null) {
                String leftMsg = leftTv.getText().toString();
                // Only the text before the first opening bracket is kept, so any bracketed part of
                // the base label is dropped as well.
                if (leftMsg.contains("(") && leftMsg.contains(")")) {
                    String[] array = leftMsg.split("\\(");
                    leftMsg = array[0];
                }
                if (num < 100) {
                    setLeftTvText(leftMsg + "(" + num + ")");
                } else {
                    setLeftTvText(leftMsg + "(99+)");
                }
            }
        }
    }

    /**
     * The value is used as a background resource id, so it must name a colour or drawable
     * resource, not an ARGB value.
     */
    public void setSystemBarColor(int drawable) {
        if (systemBar != null)
            systemBar.setBackgroundResource(drawable);
    }

    public void setWhiteLineVisible(boolean isVisible) {
        if (whiteLine != null)
            whiteLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the status bar height in pixels, or -1 if neither lookup works. It first asks the
     * framework's public resources for the dimen named status_bar_height. If that id is not found,
     * it reads the same field from the internal dimen class by reflection and resolves that id.
     * Any exception in the reflective path is printed and leaves -1.
     */
    public int getStatusBarHeight() {
        int result = -1;

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                Field field = dimenClass.getField("status_bar_height");
                // The field value is the resource id, converted to an int through its string form.
                int statusBarHeightId = Integer.parseInt(field.get(dimenInstance).toString());
                result = getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Same as setBarContent.
     */
    public void setTitleBar(String centerMsg, String leftTxt, String rightTxt, int leftIconRes, int rightIconRes) {
        setBarContent(centerMsg, leftTxt, rightTxt, leftIconRes, rightIconRes);
    }

    /**
     * Shows or hides the left (back) button.
     */
    public void setLeftBtnVisible(boolean visible) {
        if (leftBtn != null) {
            // GONE rather than INVISIBLE removes the button from layout, so it takes no space in
            // the row.
            leftBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This method and the next two are other names for setLeftBtnVisible with the same effect.
     */
    public void showLeftBtn(boolean visible) {
        setLeftBtnVisible(visible);
    }

    public void showLeftButton(boolean visible) {
        setLeftBtnVisible(visible);
    }

    public void setBackEnabled(boolean enabled) {
        setLeftBtnVisible(enabled);
    }
}
