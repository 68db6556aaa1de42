// Stand-in for Android-PickerView 3.x's TimePickerView: a date picked in a dialog and reported to
// the listener.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder builder;
    private DatePickerDialog dialog;

    TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Calendar now = builder.date != null ? builder.date : Calendar.getInstance();
        dialog = new DatePickerDialog(builder.context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (builder.listener != null) {
                builder.listener.onTimeSelect(picked.getTime(), view);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        dialog.show();
    }

    // ---- Shortened names used by the query-condition and clue-car-info screens: their OK buttons
    // call a() then g(), their cancel buttons g(), and their "show" paths e() (k() in the older
    // query-condition screen); a(Calendar) sets the date it opens at.

    /** a(): reports the date on the open picker to the listener. */
    public void a() {
        if (dialog != null && builder.listener != null) {
            android.widget.DatePicker picker = dialog.getDatePicker();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            builder.listener.onTimeSelect(picked.getTime(), picker);
        }
    }

    /** e(), k(): show the picker. */
    public void e() {
        show();
    }

    public void k() {
        show();
    }

    /** g(): closes the picker. */
    public void g() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** a(Calendar): the date the picker opens at. */
    public void a(Calendar date) {
        builder.date = date;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener listener;
        Calendar date;
        Calendar startDate;
        Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        /** The date shown when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest dates that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }

        /** a(): builds the picker, as build(). */
        public TimePickerView a() {
            return build();
        }

        /** a(Calendar): the date shown when the picker opens ("默认选中日期"). */
        public Builder a(Calendar date) {
            return setDate(date);
        }

        /** a(Calendar, Calendar): the earliest and latest dates ("可选范围"). */
        public Builder a(Calendar startDate, Calendar endDate) {
            return setRangDate(startDate, endDate);
        }

        /** a(boolean[]): which of year, month, day, hour, minute, second are shown ("年月日时分秒"). */
        public Builder a(boolean[] type) {
            return setType(type);
        }

        /**
         * a(int), b(int), c(int), d(int): colours and text sizes of the picker's bar and wheels; the
         * app's versions use the letters for different ones. The stand-in's system date dialog
         * doesn't draw them.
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

        public Builder d(int styleValue) {
            return this;
        }
    }
}
