/*
 * Binds two Article values into a two-line channel ad and routes taps back to a
 * HomeChannelFragment. Each of the three setters marks its own dirty bit: item 0x1, secondItem
 * 0x2, fragment 0x4. invalidateAll marks 0x8. executeBindings builds "categoryText | title" for
 * each article, putting secondItem in titleView and item in subtitleView, and hides a line when
 * either part is null or empty. Click listeners are attached only on a full rebind. They read
 * item, secondItem and fragment at tap time, so a new fragment needs no view update.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.home.HomeChannelFragment;
import com.oblalor.android.network.model.home.Article;

public class LayoutHomeChannelAdBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, every bound view is found through its binding tag.
        viewIdMap = null;
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView subtitleView;
    /**
     * Created with id 2, which _internalCallbackOnClick maps to item. It is attached to
     * subtitleView, the line that displays item.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Created with id 1, which maps to secondItem. It is attached to titleView, the line that
     * displays secondItem.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;

    private Article item;
    private Article secondItem;
    private HomeChannelFragment fragment;
    /**
     * Bits: 0x1 item, 0x2 secondItem, 0x4 fragment, 0x8 full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    private long dirtyFlags = -1L;

    public LayoutHomeChannelAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root,
                3, includedLayouts, viewIdMap);

        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);

        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick. Swapping them would report
        // the other article on a tap.
        firstClickListener = new OnClickListener(this, 2);
        secondClickListener = new OnClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    public void setItem(@Nullable Article item) {

        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();

    }

    public void setSecondItem(@Nullable Article secondItem) {

        this.secondItem = secondItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();

    }

    public void setFragment(@Nullable HomeChannelFragment fragment) {

        // fragment is read only at click time. Its bit 0x4 appears in no mask in executeBindings,
        // so setting it updates no view.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Article item = this.item;
        Article secondItem = this.secondItem;
        HomeChannelFragment fragment = this.fragment;
        String itemText = null;
        int itemTextVisible = 0;
        String secondItemText = null;
        int secondItemTextVisible = 0;

        long _dirtyFlags = dirtyFlags;
        long _tmpv0 = 0;

        // Mask 0x9 matches an item change (0x1) or a full rebind (0x8).
        if ((_dirtyFlags & 0x9L) != 0) {
            String itemTitle = null;
            String itemCategoryText = null;
            if (item != null) {
                // read item.title
                itemTitle = item.title;
                // read item.categoryText
                itemCategoryText = item.categoryText;
            }

            _tmpv0 = dirtyFlags & 0x9L;

            boolean itemTitleEmpty = TextUtils.isEmpty(itemTitle);
            boolean itemCategoryTextEmpty = TextUtils.isEmpty(itemCategoryText);
            // The line is hidden if either the title or the category text is null or empty.
            boolean hideItem = itemTitleEmpty | itemCategoryTextEmpty;
            // String concatenation turns null into "null". For example, a null category with title
            // "T" gives "null | T", but hideItem is then true, so that text is never visible.
            // Category "News" with title "T" gives a visible "News | T".
            itemText = itemCategoryText + " | " + itemTitle;

            if (_tmpv0 != 0) {
                if (hideItem) {
                    _dirtyFlags = _dirtyFlags | 0x20L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x10L;
                }
            }
            if (hideItem) {
                itemTextVisible = 8;
            }
            else {
                itemTextVisible = 0;
            }
        }
        // Mask 0xa matches a secondItem change (0x2) or a full rebind (0x8).
        if ((_dirtyFlags & 0xaL) != 0) {
            String secondItemTitle = null;
            String secondItemCategoryText = null;
            if (secondItem != null) {
                // read secondItem.categoryText
                secondItemCategoryText = secondItem.categoryText;
                // read secondItem.title
                secondItemTitle = secondItem.title;
            }

            _tmpv0 = dirtyFlags & 0xaL;

            boolean secondItemCategoryTextEmpty = TextUtils.isEmpty(secondItemCategoryText);
            boolean secondItemTitleEmpty = TextUtils.isEmpty(secondItemTitle);
            secondItemText = secondItemCategoryText + " | " + secondItemTitle;
            // Same rule as for item: either part empty hides the line.
            boolean hideSecondItem = secondItemTitleEmpty | secondItemCategoryTextEmpty;

            if (_tmpv0 != 0) {
                if (hideSecondItem) {
                    _dirtyFlags = _dirtyFlags | 0x80L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x40L;
                }
            }
            if (hideSecondItem) {
                secondItemTextVisible = 8;
            }
            else {
                secondItemTextVisible = 0;
            }
        }

        // Listeners are set only on a full rebind, which the constructor triggers. Because they
        // read fields at tap time, they never need re-attaching.
        if ((_dirtyFlags & 0x8L) != 0) {
            titleView.setOnClickListener(secondClickListener);
            subtitleView.setOnClickListener(firstClickListener);
        }
        if ((_dirtyFlags & 0xaL) != 0) {
            // titleView carries secondItem, not item.
            TextViewBindingAdapter.setText(titleView, secondItemText);
            titleView.setVisibility(secondItemTextVisible);
        }
        if ((_dirtyFlags & 0x9L) != 0) {
            // subtitleView carries item, and its visibility follows the item's own empty test.
            TextViewBindingAdapter.setText(subtitleView, itemText);
            subtitleView.setVisibility(itemTextVisible);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int i, View v) {
        Article article = null;
        switch (i) {
            // Comes from secondClickListener on titleView. The current secondItem is passed even
            // if it is null. Without a fragment, the tap is ignored.
            case 1: {
                // secondItem
                article = secondItem;
                final HomeChannelFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.articlePress(article);
                }
                break;
            }
            // Comes from firstClickListener on subtitleView and reports the current item.
            case 2: {
                // item
                article = item;
                final HomeChannelFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.articlePress(article);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id casts and forwards to its setter, throwing ClassCastException on a wrong
        // type. Unknown ids return false.
        if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((Article) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.secondItem == variableId) {
            setSecondItem((Article) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.fragment == variableId) {
            setFragment((HomeChannelFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
