/*
 * Declares the option row's one text view and a bindable OptionData model. The subclass implements
 * setModel, keeping the model and showing it in tvText.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.GrowthService;

/**
 * Binding for one survey option row (item_collect_option_one); the row shows the option's text.
 */
public abstract class ItemCollectOptionOneBinding extends ViewDataBinding {

    public final TextView tvText;

    @Bindable
    protected GrowthService.SurveyDataModel.OptionData mModel;

    protected ItemCollectOptionOneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    public abstract void setModel(GrowthService.SurveyDataModel.OptionData model);

    /**
     * Gives back the last model passed to setModel, or null before the first call.
     */
    public GrowthService.SurveyDataModel.OptionData getModel() {
        return mModel;
    }
}
