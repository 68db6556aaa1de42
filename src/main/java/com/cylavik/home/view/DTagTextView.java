/*
 * A text view that shows a car's first tag as a label, with background and text colours chosen by
 * the tag's type, and that hides itself when there are no tags. Only tags.get(0) is read, so any
 * further tags are ignored. Each call sets the visibility again, so a view hidden for an empty
 * list becomes visible on the next call with tags.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.home.R;

import java.util.List;

public class DTagTextView extends AppCompatTextView {
    public DTagTextView(Context context) {
        super(context);
    }

    public DTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCarTag(List<CarModel.Tag> tags) {
        // An empty list leaves the previous text and colours in place and only hides the view.
        if (EmptyUtil.isEmpty(tags)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        CarModel.Tag tag = tags.get(0);
        int bgUpperValue;
        int bgLowerValue;
        int type = tag.type;
        String text = tag.title;
        // Types 1, 2 and 3 each pick their own colour pair; any other type, for example 0 or 4,
        // falls back to the same pair as type 1.
        switch (type) {
            case 1:
                bgUpperValue = getContext().getResources().getColor(R.color.color_eff2f6);
                bgLowerValue = getContext().getResources().getColor(R.color.common_black_light2);
                break;

            case 2:
                bgUpperValue = getContext().getResources().getColor(R.color.color_orange_alpha10);
                bgLowerValue = getContext().getResources().getColor(R.color.main_orange);
                break;

            case 3:
                bgUpperValue = getContext().getResources().getColor(R.color.main_color_alpha10);
                bgLowerValue = getContext().getResources().getColor(R.color.color_22ac38);
                break;

            default:
                bgUpperValue = getContext().getResources().getColor(R.color.color_eff2f6);
                bgLowerValue = getContext().getResources().getColor(R.color.common_black_light2);
        }

        // bgUpperValue becomes the background and bgLowerValue the text colour, and both are read
        // from resources again on every call.
        setBackgroundColor(bgUpperValue);
        setTextColor(bgLowerValue);
        setText(text);
    }
}
