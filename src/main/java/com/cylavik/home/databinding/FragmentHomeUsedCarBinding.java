package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyGridView;

/**
 * Binding for the used car section, made of several included layouts plus a grid and a "more"
 * container.
 */
public abstract class FragmentHomeUsedCarBinding extends ViewDataBinding {
    public final LayoutHomePageModuleBinding pageModule;
    public final LayoutHomeModuleTitleBinding titleModule;
    public final View topDivider;
    public final LayoutHomeVideoCarBinding videoCarFirst;
    public final View middleDivider;
    public final LayoutHomeVideoCarBinding videoCarSecond;
    public final MyGridView carGrid;
    public final FrameLayout moreContainer;
    public final LayoutModuleHomeCarHotBinding hotCarModule;
    /**
     * Exposed for the generated implementation to bind; no view here reads it directly.
     */
    @Bindable
    protected boolean mVisible;

    protected FragmentHomeUsedCarBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutHomePageModuleBinding pageModule, LayoutHomeModuleTitleBinding titleModule, View topDivider, LayoutHomeVideoCarBinding videoCarFirst, View middleDivider, LayoutHomeVideoCarBinding videoCarSecond, MyGridView carGrid, FrameLayout moreContainer, LayoutModuleHomeCarHotBinding hotCarModule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageModule = pageModule;
        // Each included binding is registered as contained so it is rebound and given the
        // lifecycle owner along with this one. The dividers, grid and container are plain views
        // and are not registered.
        setContainedBinding(this.pageModule);
        this.titleModule = titleModule;
        setContainedBinding(this.titleModule);
        this.topDivider = topDivider;
        this.videoCarFirst = videoCarFirst;
        setContainedBinding(this.videoCarFirst);
        this.middleDivider = middleDivider;
        this.videoCarSecond = videoCarSecond;
        setContainedBinding(this.videoCarSecond);
        this.carGrid = carGrid;
        this.moreContainer = moreContainer;
        this.hotCarModule = hotCarModule;
        setContainedBinding(this.hotCarModule);
    }


    public abstract void setVisible(boolean visible);

}
