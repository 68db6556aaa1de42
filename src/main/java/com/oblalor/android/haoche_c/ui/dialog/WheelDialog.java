/*
 * A centred dialog with one wheel picker over a list of Tag name/value pairs, plus OK and cancel
 * buttons. onCreate inflates dialog_date, feeds the tags to WheelMain and keeps selectedName and
 * selectedValue in step with the wheel through its change listener. OK passes the current pair to
 * the caller's OnClickListener and closes; cancel only closes. When no tag list is given, a
 * built-in list of time-range choices is used.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.datapicker.WheelMain;

import java.util.ArrayList;
import java.util.List;

public class WheelDialog extends Dialog implements View.OnClickListener {
    /**
     * Set to the first tag's pair in onCreate and updated by the wheel afterwards; null until the
     * dialog is created.
     */
    public String selectedValue;//选中的值
    public String selectedName;//选中的名称
    private Context context;
    private TextView noButton;
    private TextView okButton;
    private LinearLayout wheelLayout;
    /**
     * This is the nested OnClickListener, not View.OnClickListener; it may be null, in which case
     * OK only closes the dialog.
     */
    private WheelDialog.OnClickListener listener;
    /**
     * 数据源
     */
    private List<Tag> tags;
    private WheelMain wheelMain;


    public WheelDialog(Context context, List<Tag> tags, WheelDialog.OnClickListener listener) {

        super(context);
        this.tags = tags;//数据源
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_ok: {//确定按钮

                if (listener != null) {
                    // Called before dismiss, so the listener receives the pair while the dialog is
                    // still showing.
                    listener.onSelected(selectedName, selectedValue);
                }
                this.dismiss();
                break;
            }
            case R.id.btn_no: {
                this.dismiss();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_date, null);
        noButton = (TextView) view.findViewById(R.id.btn_no);
        okButton = (TextView) view.findViewById(R.id.btn_ok);
        noButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        wheelLayout = (LinearLayout) view.findViewById(R.id.layout_wheel);
        wheelMain = new WheelMain(wheelLayout);
        wheelMain.selectedIndex = DisplayUtil.getScreenWidth(context);
        // A null list is replaced, but a non-null list must hold at least one tag, because get(0)
        // below throws on an empty list.
        if (tags == null) {
            tags = defaultTags();
        }

        // Seeding from the first tag means that pressing OK without moving the wheel reports the
        // first entry; with the default list, that is the "uncertain" entry with value "5".
        selectedName = tags.get(0).mName;
        selectedValue = tags.get(0).mValue;

        wheelMain.setTags(tags);
        wheelMain.setOnWheelChangeListener((name, value) -> {
            WheelDialog.this.selectedName = name;
            WheelDialog.this.selectedValue = value;
        });

        // The content is as wide as the screen, with a 10 dp bottom margin converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DisplayUtil.dip2px(context, 10));
        setContentView(view, params);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.x = 0;
        attr.y = DisplayUtil.getDisplayMetrics(context).heightPixels;
        //设置动画
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_data_time_push_down_in);
        view.setAnimation(anim);
        // The changed x and y attributes take effect through this call.
        window.setAttributes(attr);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Five entries in display order: uncertain, within 15 days, within 1 month, within 3 months
     * and within half a year. The values are strings; the first is "5" and the rest run from "1"
     * to "4".
     */
    private List<Tag> defaultTags() {
        List<Tag> tagArrayList = new ArrayList<>();

        Tag tag11 = new Tag();
        tag11.mName = "不确定";
        tag11.mValue = "5";
        tagArrayList.add(tag11);

        Tag tag1 = new Tag();
        tag1.mName = "15天内";
        tag1.mValue = "1";
        tagArrayList.add(tag1);

        Tag tag2 = new Tag();
        tag2.mName = "1个月内";
        tag2.mValue = "2";
        tagArrayList.add(tag2);

        Tag tag3 = new Tag();
        tag3.mName = "3个月内";
        tag3.mValue = "3";
        tagArrayList.add(tag3);

        Tag tag4 = new Tag();
        tag4.mName = "半年内";
        tag4.mValue = "4";
        tagArrayList.add(tag4);

        return tagArrayList;
    }

    public interface OnClickListener {
        /**
         * Receives the displayed name and the stored value of the chosen tag.
         */
        void onSelected(String name, String value);
    }


}
