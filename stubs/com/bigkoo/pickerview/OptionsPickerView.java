// Stand-in for Android-PickerView 3.x's OptionsPickerView: one or two linked wheels of options,
// shown in a dialog (or inside a given container). returnData() reports the chosen positions.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private final LinearLayout root;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<?> options1 = java.util.Collections.emptyList();
    private List<? extends List<?>> options2;
    private Dialog dialog;

    OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecondWheel());
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        options1 = options1Items == null ? java.util.Collections.emptyList() : options1Items;
        options2 = options2Items;
        fill(wheel1, options1);
        fillSecondWheel();
    }

    private void fillSecondWheel() {
        int i = wheel1.getValue();
        if (options2 != null && i < options2.size() && options2.get(i) != null) {
            wheel2.setVisibility(View.VISIBLE);
            fill(wheel2, options2.get(i));
        } else {
            wheel2.setVisibility(View.GONE);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        if (builder.decorView != null) {
            if (root.getParent() == null) {
                builder.decorView.addView(root);
            }
            root.setVisibility(View.VISIBLE);
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(builder.context);
            if (builder.title != null) {
                dialog.setTitle(builder.title);
            }
            dialog.setContentView(root);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            root.setVisibility(View.GONE);
        }
    }

    public void returnData() {
        if (builder.listener != null) {
            int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
            builder.listener.onOptionsSelect(wheel1.getValue(), o2, 0, root);
        }
    }

    // ---- Shortened names used by the query-condition, clue-car-info and car-order screens: their OK
    // buttons call a() then g(), their cancel buttons g(), and their "show" paths e().

    /** a(): reports the chosen positions, as returnData(). */
    public void a() {
        returnData();
    }

    /** e(): shows the picker. */
    public void e() {
        show();
    }

    /** g(): closes the picker. */
    public void g() {
        dismiss();
    }

    /** a(List): one wheel of options (mileage "1万".."50万", the clue's car states). */
    public void a(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /** a(int): the position the first wheel opens at when nothing was chosen yet. */
    public void a(int option1) {
        if (option1 >= wheel1.getMinValue() && option1 <= wheel1.getMaxValue()) {
            wheel1.setValue(option1);
            fillSecondWheel();
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        int layoutRes;
        CustomListener customListener;
        ViewGroup decorView;
        String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }

        /** a(): builds the picker, as build(). */
        public OptionsPickerView a() {
            return build();
        }

        /** a(String): the title over the wheels ("select a date" in the car-order screen). */
        public Builder a(String title) {
            this.title = title;
            return this;
        }

        /**
         * a(int), b(int), c(int): colours and text sizes of the picker's bar and wheels; the app's
         * versions use the letters for different ones. The stand-in's plain wheels don't draw them.
         */
        public Builder a(int styleValue) {
            return this;
        }

        public Builder b(int styleValue) {
            return this;
        }

        public Builder c(int styleValue) {
            return this;
        }
    }
}
