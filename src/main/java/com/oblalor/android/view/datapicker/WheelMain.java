/*
 * Binds the WheelView found in a given view to a list of tags and reports each selection as a
 * name/value pair. setTags needs a view that contains R.id.wheelView; it sets up a non-cyclic
 * wheel on the first item with 24dp text.
 */
package com.oblalor.android.view.datapicker;

import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.utils.DisplayUtil;

import java.util.List;

public class WheelMain {

    private View view;
    private WheelView wheelView;

    private OnWheelChangeListener listener;
    public int selectedIndex;

    public WheelMain(View view) {
        super();
        this.view = view;
        setView(view);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setTags(final List<Tag> tags) {
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        TagWheelAdapter adapter = new TagWheelAdapter(tags);
        wheelView.setAdapter(adapter);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);

        OnWheelChangedListener changeListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The listener field is read when the wheel changes, so setOnWheelChangeListener
                // may come before or after setTags; newValue indexes the same tags list the
                // adapter shows.
                if (listener != null) {
                    listener.onSelected(tags.get(newValue).mName, tags.get(newValue).mValue);
                }
            }
        };
        wheelView.addChangingListener(changeListener);

        int textSize = DisplayUtil.dip2px(view.getContext(), 24.0F);
        wheelView.textSize = textSize;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    public interface OnWheelChangeListener {
        void onSelected(String name, String value);
    }
}
