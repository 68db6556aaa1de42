package com.oblalor.android.service.ad;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.service.ad.model.AdModel;
import com.oblalor.android.utils.DisplayUtil;

import java.util.List;

public class AdUtils {

    /**
     * 将含有{}的字符串转成可变色文本
     */
    public static SpannableString buildHighlightText(String title) {
        // Expects one {…} pair marking the highlight. Indices are taken before the braces are
        // removed, so endIndex - 1 is the end in the stripped text. For example, "a{bc}d" gives
        // startIndex 1 and end 3, which covers "bc". Without a brace pair the stripped text is
        // returned with no highlight.
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        int startIndex = title.indexOf("{");
        int endIndex = title.indexOf("}");

        title = title.replace("{", "").replace("}", "");
        SpannableString spannableString = new SpannableString(title);
        if (startIndex < 0 || endIndex <= startIndex) {
            return spannableString;
        }
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dpToPx(20f));

        spannableString.setSpan(sizeSpan, startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#64B948"));
        spannableString.setSpan(colorSpan, startIndex, endIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static AdModel.BtnEntity getBtnEntity(List<AdModel.BtnEntity> btnEntities, int index) {
        if (EmptyUtil.isEmpty(btnEntities)) {
            return null;
        }
        // A negative index is not rejected here and would throw from List.get.
        if (index < btnEntities.size()) {
            return btnEntities.get(index);
        }
        return null;
    }
}
