/*
 * Data-binding adapter for the titleName attribute that sets a TextView's text only when it is
 * non-empty.
 */
package com.torsavex.cylavik.bls.common.ui.binding;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * @desc 标题文字绑定，文字为空时不设置
 */
public class TitleNameBindingAdapter {

    @BindingAdapter(value = "titleName")
    public static void setTitleName(TextView titleName, String s){
        // Null or empty input keeps the text already set, such as the layout default.
        if(!TextUtils.isEmpty(s)){
            titleName.setText(s);
        }
    }
}
