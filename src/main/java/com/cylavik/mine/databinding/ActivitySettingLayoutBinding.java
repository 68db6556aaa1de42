/*
 * Declares the bindable variables and view references of the settings layout; a generated subclass
 * fills them in and implements the abstract setters that actually bind. The constructor stores
 * each view once but exposes five of them under two names, so both fields refer to the same
 * object. The title bar is an included layout whose binding is registered as a child of this one.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.ConfigureModel;

public abstract class ActivitySettingLayoutBinding extends ViewDataBinding {
    @Bindable
    protected ConfigureModel.SettingItemConfigModel startupTimeConfig;
    @Bindable
    protected ConfigureModel.SettingItemConfigModel visualTrackConfig;
    @Bindable
    protected ConfigureModel.SettingItemConfigModel doraemonConfig;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * A boxed Boolean, so this variable can hold null as well as true or false.
     */
    @Bindable
    protected Boolean flagValue;
    public final Button debugButton;
    public final LinearLayout firstItemLayout;
    public final LinearLayout secondItemLayout;
    public final LinearLayout thirdItemLayout;
    public final MineBuyListTitlebarLayoutBinding titlebarBinding;
    public final TextView firstTitleText;
    public final LinearLayout fourthItemLayout;
    public final LinearLayout fifthItemLayout;
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView thirdValueText;
    public final LinearLayout sixthItemLayout;
    public final LinearLayout seventhItemLayout;
    public final TextView fourthValueText;
    public final TextView fifthValueText;
    // The settings page names five of these views by its own names (the layout's ids, in the
    // order the views come here): btn_quit, title_bar, tv_cache, tv_test_debug and tv_version.
    public final Button btnQuit;
    public final MineBuyListTitlebarLayoutBinding titleBar;
    public final TextView tvCacheSize;
    public final TextView tvTestDebug;
    public final TextView tvVersion;

    public abstract void setClickListener(View.OnClickListener item);

    public abstract void setStartupTimeConfig(ConfigureModel.SettingItemConfigModel item);

    public abstract void setFlagValue(Boolean item);

    public abstract void setVisualTrackConfig(ConfigureModel.SettingItemConfigModel item);

    public abstract void setDoraemonConfig(ConfigureModel.SettingItemConfigModel item);

    /**
     * The onClickListener, item1 to item3 and notifyEnabled setters hand their value to the
     * variables the implementation binds: clickListener, startupTimeConfig (the first head item),
     * visualTrackConfig, doraemonConfig and flagValue (the push-frequency row).
     */
    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void setItem1(ConfigureModel.SettingItemConfigModel item) {
        setStartupTimeConfig(item);
    }

    public void setItem2(ConfigureModel.SettingItemConfigModel item) {
        setVisualTrackConfig(item);
    }

    public void setItem3(ConfigureModel.SettingItemConfigModel item) {
        setDoraemonConfig(item);
    }

    public void setNotifyEnabled(Boolean enabled) {
        setFlagValue(enabled);
    }

    /**
     * _localFieldCount tells the base class how many observed local fields the subclass tracks.
     */
    protected ActivitySettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button debugButton, LinearLayout firstItemLayout, LinearLayout secondItemLayout, LinearLayout thirdItemLayout, MineBuyListTitlebarLayoutBinding titlebarBinding, TextView firstTitleText, LinearLayout fourthItemLayout, LinearLayout fifthItemLayout, TextView firstValueText, TextView secondValueText, TextView thirdValueText, LinearLayout sixthItemLayout, LinearLayout seventhItemLayout, TextView fourthValueText, TextView fifthValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugButton = debugButton;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.titlebarBinding = titlebarBinding;
        // Registers the title-bar binding as a child of this binding, so the nested binding's
        // rebind requests are routed through this one.
        setContainedBinding(this.titlebarBinding);
        this.firstTitleText = firstTitleText;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.sixthItemLayout = sixthItemLayout;
        this.seventhItemLayout = seventhItemLayout;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        // The alias fields are assigned from the same parameters. For example, tvTestDebug and
        // fourthValueText are one TextView, and changes made through either reference affect the
        // same view.
        this.btnQuit = debugButton;
        this.titleBar = titlebarBinding;
        this.tvCacheSize = firstTitleText;
        this.tvTestDebug = fourthValueText;
        this.tvVersion = fifthValueText;
    }
}
