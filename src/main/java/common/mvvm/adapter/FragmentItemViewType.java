/*
 * Row type for FragmentData items in a multi-type adapter. It matches any FragmentData value and
 * supplies the container that the fragment's view is later placed into. Binding, clickability and
 * layout id are left to the shared defaults.
 */
package common.mvvm.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.ItemViewTypeDefaults;
import common.adapter.recyclerview.ItemViewTypeHelper;
import common.adapter.recyclerview.ViewHolder;
import com.torsavex.galaxy.common.base.function.Supplier;

public class FragmentItemViewType implements ItemViewType {
    /**
     * Optional factory for the row container; while it is null, getItemView builds a FrameLayout
     * instead.
     */
    private Supplier<? extends ViewGroup> viewSupplier;
    private final Context context;

    public FragmentItemViewType(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(Object value, int position) {
        return value instanceof FragmentData;
    }

    @Override
    public View getItemView() {
        View view;
        if (viewSupplier != null) {
            view = viewSupplier.get();
        } else {
            // Without a supplier, each call builds a new FrameLayout with its own generated view
            // id. The container fills the parent's width and wraps its content height.
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setId(ViewCompat.generateViewId());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = frameLayout;
        }
        return view;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object value, int position) {
        ItemViewTypeDefaults.bindViewHolder(this, viewHolder, value, position);
    }

    @Override
    public boolean isClickable() {
        return ItemViewTypeHelper.isClickEnabled(this);
    }

    @Override
    public int getLayoutId() {
        return ItemViewTypeDefaults.getLayoutId(this);
    }
}
