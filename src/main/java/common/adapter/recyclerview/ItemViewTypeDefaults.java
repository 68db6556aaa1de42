package common.adapter.recyclerview;

import android.view.View;

/**
 * Default answers of the optional item-view-type methods: the row is inflated from the layout id,
 * no ready-made view, not spanning the full row.
 */
public final class ItemViewTypeDefaults {

    private ItemViewTypeDefaults() {
    }

    public static boolean isFullSpan(Object itemViewType) {
        return false;
    }

    public static View getView(Object itemViewType) {
        return null;
    }

    public static View getItemView(Object itemViewType) {
        return null;
    }

    public static boolean useItemView(Object itemViewType) {
        return false;
    }

    public static boolean hasLayoutId(Object itemViewType) {
        return true;
    }

    public static int getLayoutId(Object itemViewType) {
        return 0;
    }

    /** Binds nothing. */
    public static void bindViewHolder(Object itemViewType, ViewHolder holder, Object item, int position) {
    }
}
