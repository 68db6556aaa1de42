/*
 * Adapts a list that uses one layout onto the multi-type adapter. It builds and registers a single
 * item view type that accepts every item, inflates the given layout resource and forwards binding
 * to the subclass's onBindItem. Click handling and item view creation for that type go through
 * ItemViewTypeHelper.
 */
package common.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class SingleTypeAdapter<ITEM> extends MultiTypeAdapter<ITEM> {

    /**
     * Starts with the empty list from Collections.emptyList.
     */
    public SingleTypeAdapter(Context context, @LayoutRes final int viewType) {
        this(context, Collections.<ITEM>emptyList(), viewType);
    }

    public SingleTypeAdapter(final Context context, final List<ITEM> datas, final @LayoutRes int viewType) {
        super(context, datas);
        ItemViewType<ITEM> type = new ItemViewType<ITEM>() {

            @Override
            public void convert(ViewHolder holder, ITEM item, int position) {
                onBindItem(holder, item, position);
            }

            @Override
            public int getLayoutId() {
                return viewType;
            }

            @Override
            public boolean isClickable() {
                return ItemViewTypeHelper.isClickEnabled(this);
            }

            @Override
            public boolean isForViewType(ITEM item, int position) {
                // Returns true for every item and position, so this one type claims all of them.
                return true;
            }

            @Override
            public View getItemView() {
                return ItemViewTypeHelper.createItemView(this);
            }

        };
        // Registered during construction, so a subclass only has to implement onBindItem.
        registerItemViewType(type);
    }

    protected abstract void onBindItem(ViewHolder holder, ITEM item, int position);
}
