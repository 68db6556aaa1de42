package com.oblalor.android.haoche_c.ui.buylist.filter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.oblalor.android.network.model.options.MarketingTagModel;
import com.oblalor.android.network.model.options.SellInsuranceOptionModel;

/**
 * The observable state of the buy-list filter bar, under the name the old app package imports.
 * The fields below are the ones layout_filter_bar binds and the buy list, its pops and its view
 * models read and set; each starts unselected and empty.
 */
public class FilterBarObservableModel {
    // Tabs of the bar: true while the matching pop is open.
    public final ObservableBoolean sortSelected = new ObservableBoolean(false);
    public final ObservableBoolean priceSelected = new ObservableBoolean(false);
    public final ObservableBoolean carTypeSelected = new ObservableBoolean(false);
    public final ObservableBoolean licenseRoadHaulSelected = new ObservableBoolean(false);
    public final ObservableBoolean dropdownSelected = new ObservableBoolean(false);
    public final ObservableBoolean filterSelected = new ObservableBoolean(false);
    public final ObservableBoolean iconSelected = new ObservableBoolean(false);
    public final ObservableBoolean tagSelected = new ObservableBoolean(false);

    // Text of the filter tab; null keeps the layout's default text.
    public final ObservableField<String> filterText = new ObservableField<>();

    // Marketing tags shown as quick-select buttons.
    public final ObservableField<MarketingTagModel.MarketingTagValue> sortTag = new ObservableField<>();
    public final ObservableField<MarketingTagModel.MarketingTagValue> priceTag = new ObservableField<>();
    public final ObservableField<MarketingTagModel.MarketingTagValue> tag = new ObservableField<>();

    public final ObservableField<MarketingTagModel.MarketingTagValue> timeLimitTag = new ObservableField<>();
    public final ObservableBoolean timeLimitSelected = new ObservableBoolean(false);
    public final ObservableField<MarketingTagModel.MarketingTagValue> subsidyTag = new ObservableField<>();
    public final ObservableBoolean subsidySelected = new ObservableBoolean(false);
    public final ObservableField<MarketingTagModel.MarketingTagValue> carSellTag = new ObservableField<>();
    public final ObservableBoolean carSellSelected = new ObservableBoolean(false);

    public final ObservableField<MarketingTagModel.MarketingTagValue> firstMarketingTag = new ObservableField<>();
    public final ObservableBoolean firstMarketingSelected = new ObservableBoolean(false);
    public final ObservableField<MarketingTagModel.MarketingTagValue> secondMarketingTag = new ObservableField<>();
    public final ObservableBoolean secondMarketingSelected = new ObservableBoolean(false);
    public final ObservableField<MarketingTagModel.MarketingTagValue> thirdMarketingTag = new ObservableField<>();
    public final ObservableBoolean thirdMarketingSelected = new ObservableBoolean(false);

    // The strict-shop (sell insurance) switch and the option it shows.
    public final ObservableBoolean strictMode = new ObservableBoolean(false);
    public final ObservableField<SellInsuranceOptionModel> sellInsurance = new ObservableField<>();
}
