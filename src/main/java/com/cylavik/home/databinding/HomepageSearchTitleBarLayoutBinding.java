/*
 * Abstract holder for a search title bar: it keeps a view model and a click listener as bindable
 * state, exposes the text view, the icon and an included mirror layout's binding, and leaves both
 * setters to a subclass.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.viewmodel.TopbarObservableModel;

public abstract class HomepageSearchTitleBarLayoutBinding extends ViewDataBinding {

    @Bindable
    protected TopbarObservableModel viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    public final LayoutHomeSearchMirrorBinding searchMirror;

    public final TextView searchTextView;

    public final ImageView searchIcon;

    protected HomepageSearchTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  LayoutHomeSearchMirrorBinding searchMirror, TextView searchTextView, ImageView searchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchMirror = searchMirror;
        // Registers this binding as the container of the included binding, so the child's rebind
        // requests go through this parent.
        setContainedBinding(this.searchMirror);
        this.searchTextView = searchTextView;
        this.searchIcon = searchIcon;
    }

    public abstract void setViewModel(TopbarObservableModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
