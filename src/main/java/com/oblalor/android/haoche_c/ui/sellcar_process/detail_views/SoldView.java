/*
 * Shows the detail page of a car that has been sold: its create and sold dates, follow and
 * appointment counts, the inspection and contract links, and a section where the seller states
 * whether they plan to buy a car next. createView must run before bindViews, because it builds the
 * view holder, the popup manager and the view model that bindViews uses. The new-car path gathers
 * brand from a popup and price and date from wheel dialogs into fields, then updateSelection
 * submits them through the view model. The commit observer then redraws the tags, while a buy-car
 * intent already on the model skips the choice and shows its result layout directly.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.dialog.WheelDialog;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel.SaleDetailViewModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.sell_page.NewCarBrandClickTrack;
import com.oblalor.android.statistic.track.sell_page.NewCarClickTrack;
import com.oblalor.android.statistic.track.sell_page.NewCarCommitClickTrack;
import com.oblalor.android.statistic.track.sell_page.NewCarDateClickTrack;
import com.oblalor.android.statistic.track.sell_page.NoBuyCarClickTrack;
import com.oblalor.android.statistic.track.sell_page.NoBuyStrollClickTrack;
import com.oblalor.android.statistic.track.sell_page.UsedCarClickTrack;
import com.oblalor.android.statistic.track.sell_page.UsedStrollClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

import java.util.Map;

/**
 * Reads activity, model and rootView from the base class; model must be set before bindViews or
 * the page is left unbound.
 */
public class SoldView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {
    /**
     * Built in createView and used by setupFilterPopup for the brand popup; its selection listener
     * fills the brand text and the minor and tag fields.
     */
    private PopupWindowManager popupManager;
    private ViewHolder viewHolder;
    /**
     * Filter key chosen in the price wheel and sent on submit; priceLabel holds the shown text,
     * which is used only when drawing tags.
     */
    private String priceValue;
    private String priceLabel;
    /**
     * Set as a side effect of formatBrandText from the popup map; stays null until a brand is
     * picked, so a submit before that sends null.
     */
    private String minorValue;
    private String tagValue;
    private String tagName;
    /**
     * Key from the time wheel, sent on submit; date is its display text, which showBuyCarTags
     * uses.
     */
    private String dateValue;
    private String date;
    /**
     * Intent sent to the server: "1" after the new-car commit, "2" for used car, "3" for no
     * purchase; showBuyCarTags acts only on "1".
     */
    private String buyCarType;
    private SaleDetailViewModel viewModel;
    /**
     * Layouts handed over by updateSelection so the commit observer can swap them later; both are
     * null for the used-car and no-buy submits.
     */
    private View tagLayout;
    private View sellCarLayout;

    /**
     * Caches the views looked up once in createView so the bind and click code does not search
     * rootView again.
     */
    static class ViewHolder {
        TextView startText;
        TextView soldText;
        View countDash;
        LinearLayout countLayout;
        TextView favCountText;
        TextView orderCountText;
        TextView inspectionText;
        TextView contractText;

        TextView buyPlanIcon;
        LinearLayout buyPlanLayout;
        LinearLayout sellBuyCarTagLayout;
        LinearLayout sellBuyCarLayout;
        LinearLayout buyCarTagLayout;
        LinearLayout secondHandLayout;
        LinearLayout noBuyLayout;
    }
    /**
     * Inflates with a null parent, so the base class is left to attach rootView; every holder
     * field is filled here before bindViews touches it.
     */
    @Override
    public void createView() {
        viewHolder = new ViewHolder();
        popupManager = new PopupWindowManager(LayoutInflater.from(activity), PopupWindowManager.PopSourceType.NORMAL);
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout8, null);
        viewHolder.startText = rootView.findViewById(R.id.text_start);
        viewHolder.soldText = rootView.findViewById(R.id.text_sold);

        viewHolder.countDash = rootView.findViewById(R.id.view_layout_count_dash);
        viewHolder.countLayout =  rootView.findViewById(R.id.layout_cout);
        viewHolder.favCountText =  rootView.findViewById(R.id.tv_fav_count);
        viewHolder.orderCountText =  rootView.findViewById(R.id.tv_order_count);
        viewHolder.inspectionText = rootView.findViewById(R.id.tv_inspection);
        viewHolder.contractText = rootView.findViewById(R.id.tv_sell_contract);
        viewHolder.buyPlanIcon = rootView.findViewById(R.id.iv_buy_plan);
        viewHolder.buyPlanLayout = rootView.findViewById(R.id.layout_buy_plan);
        viewHolder.sellBuyCarTagLayout = rootView.findViewById(R.id.layout_sell_buy_car_tag);
        viewHolder.sellBuyCarLayout = rootView.findViewById(R.id.layout_sell_buy_car);
        viewHolder.buyCarTagLayout = rootView.findViewById(R.id.layout_buy_car_tag);
        viewHolder.secondHandLayout = rootView.findViewById(R.id.layout_sell_buy_second);
        viewHolder.noBuyLayout = rootView.findViewById(R.id.layout_sell_buy_nothing);
        // Created here so that observeSaleStatus can register on it in bindViews before any submit
        // is possible.
        viewModel = new SaleDetailViewModel();
    }

    @Override
    public void bindViews() {
        // With no model, no listeners are set and every section keeps its layout defaults.
        if (model == null) {
            return;
        }

        // The observer is registered first so a result from any later submit is not missed.
        observeSaleStatus();
        updateContractVisibility();
        // Order matters: bindGotoButtons sets default go handlers, and bindBuyCarPotential,
        // running later, replaces some of them, since a view keeps only its last click listener.
        setupFilterPopup(viewHolder.sellBuyCarTagLayout,viewHolder.sellBuyCarLayout);
        bindGotoButtons();
        viewHolder.startText.setText(TimeUtil.formatTime(model.mCreateTime, "yyyy.MM.dd"));
        viewHolder.soldText.setText(TimeUtil.formatTime(model.mSaleOutTime, "yyyy.MM.dd"));

        updateCountViews();

        // With no stored intent, buyPlanLayout is left as the layout defines it so the user can
        // still choose.
        if (model.mBuyCarPotential != null) {
            bindBuyCarPotential();
        }

        // Reads the URL from the model when clicked, so it uses whatever the model holds at that
        // moment; the two trailing arguments are passed as empty strings.
        viewHolder.inspectionText.setOnClickListener(view -> {
            Common.getInstance().getService(OpenAPIService.class)
                    .openUrl(activity, model.mInspectionReportUrl, "", "");
        });

        viewHolder.contractText.setOnClickListener(view -> {
            Common.getInstance().getService(OpenAPIService.class)
                    .openUrl(activity, model.mContractUrl, "", "");
        });

        rootView.findViewById(R.id.btn_buy_car).setOnClickListener(view -> {
            onNewCarClicked();
        });

        rootView.findViewById(R.id.btn_buy_old).setOnClickListener(view -> {
            onUsedCarClicked();
        });

        rootView.findViewById(R.id.btn_buy_nothing).setOnClickListener(view -> {
            onNoBuyClicked();
        });
    }

    /**
     * Reacts only to a status of 2; any other status is ignored and the form stays as it was.
     */
    private void observeSaleStatus() {
        if (viewModel != null) {
            viewModel.observeCommitResult(new BaseObserver<Resource<ModelNoData>>() {
                @Override
                protected void onValue(@NonNull Resource<ModelNoData> noDataResource) {
                    if (noDataResource.status == 2) {
                        showBuyCarTags();
                    }
                }
            });
        }
    }

    /**
     * The null checks let the used-car and no-buy submits, which pass null layouts, reach this
     * method without changing any view.
     */
    private void showBuyCarTags() {
        if (sellCarLayout != null) sellCarLayout.setVisibility(View.VISIBLE);
        if (tagLayout != null) tagLayout.setVisibility(View.GONE);

        if ("1".equals(buyCarType)) {
            if (sellCarLayout != null) {
                LinearLayout buyCarTagLayout = sellCarLayout.findViewById(R.id.layout_buy_car_tag);
                // Cleared first so a second successful commit replaces the tags instead of adding
                // a second set.
                buyCarTagLayout.removeAllViews();
                // Passes display strings (tag name, price label, date text), not the filter keys
                // that were submitted.
                bindPotentialTags(buyCarTagLayout, tagName, priceLabel, date);
            }
        }
    }


    /**
     * Hides or shows both the link and its whole row; the cast assumes the link's parent is a
     * RelativeLayout and will throw if the layout changes that.
     */
    private void updateContractVisibility() {
        //没有合同前，隐藏查看合同
        if (TextUtils.isEmpty(model.mContractUrl)) {
            viewHolder.contractText.setVisibility(View.GONE);
            ((RelativeLayout) viewHolder.contractText.getParent()).setVisibility(View.GONE);
        } else {
            viewHolder.contractText.setVisibility(View.VISIBLE);
            ((RelativeLayout) viewHolder.contractText.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Default handlers for the three result layouts; they differ only in which tracking event, if
     * any, is sent before MainActivity opens.
     */
    private void bindGotoButtons() {
        viewHolder.sellBuyCarLayout.findViewById(R.id.btn_goto).setOnClickListener(view -> {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and finishes the activities above
            // it instead of stacking a new copy; each go handler uses the same flags and tab
            // extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_target_tab", 1);
            ((SellCarsProgressDetailActivity) activity).startActivity(intent);
        });

        viewHolder.secondHandLayout.findViewById(R.id.btn_goto).setOnClickListener(view -> {
            new UsedStrollClickTrack(activity).asyncCommit();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_target_tab", 1);
            ((SellCarsProgressDetailActivity) activity).startActivity(intent);
        });

        viewHolder.noBuyLayout.findViewById(R.id.btn_goto).setOnClickListener(view -> {
            new NoBuyStrollClickTrack(activity).asyncCommit();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_target_tab", 1);
            ((SellCarsProgressDetailActivity) activity).startActivity(intent);
        });
    }

    private void updateCountViews() {
        // Counts are shown only when mPlatform is 1; the empty-string join turns the numbers into
        // text, so 12 becomes "12".
        if (1 == model.mPlatform) {
            viewHolder.countDash.setVisibility(View.VISIBLE);
            viewHolder.countLayout.setVisibility(View.VISIBLE);
            viewHolder.favCountText.setText(model.mFollowNum + "");
            viewHolder.orderCountText.setText(model.mAppointNum + "");
        } else {
            viewHolder.countDash.setVisibility(View.GONE);
            viewHolder.countLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a result layout from the stored intent type; any other value changes nothing and
     * leaves the choice buttons visible.
     */
    private void bindBuyCarPotential() {
        if ("1".equals(model.mBuyCarPotential.mBuyCarType)) {
            viewHolder.buyPlanIcon.setVisibility(View.VISIBLE);
            // A null minor or price tag becomes "" so its tag is skipped; the date tag is passed
            // as it is, and an empty or null date is skipped too.
            bindPotentialTags(viewHolder.buyCarTagLayout,
                    model.mBuyCarPotential.mMinor != null ? model.mBuyCarPotential.mMinor.mDisplayName : "",
                    model.mBuyCarPotential.mPriceTag != null ? model.mBuyCarPotential.mPriceTag.mDisplayName : "",
                    model.mBuyCarPotential.mDateTag);
            viewHolder.buyPlanLayout.setVisibility(View.GONE);
            viewHolder.sellBuyCarLayout.setVisibility(View.VISIBLE);
            // Only this branch saves the filters before opening the list, replacing the default go
            // handler set in bindGotoButtons.
            viewHolder.sellBuyCarLayout.findViewById(R.id.btn_goto).setOnClickListener(view -> {
                saveFilterParams();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("extra_target_tab", 1);
                ((SellCarsProgressDetailActivity) activity).startActivity(intent);
            });

        } else if ("2".equals(model.mBuyCarPotential.mBuyCarType)) {
            viewHolder.buyPlanIcon.setVisibility(View.VISIBLE);
            viewHolder.buyPlanLayout.setVisibility(View.GONE);
            viewHolder.secondHandLayout.setVisibility(View.VISIBLE);

            viewHolder.secondHandLayout.findViewById(R.id.btn_goto).setOnClickListener(view -> {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("extra_target_tab", 1);
                ((SellCarsProgressDetailActivity) activity).startActivity(intent);
            });
        } else if ("3".equals(model.mBuyCarPotential.mBuyCarType)) {
            // Unlike the other two branches, no-buy also hides the buy-plan icon.
            viewHolder.buyPlanIcon.setVisibility(View.GONE);
            viewHolder.buyPlanLayout.setVisibility(View.GONE);
            viewHolder.noBuyLayout.setVisibility(View.VISIBLE);
            viewHolder.secondHandLayout.findViewById(R.id.btn_goto).setOnClickListener(view -> {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("extra_target_tab", 1);
                ((SellCarsProgressDetailActivity) activity).startActivity(intent);
            });
        }
    }

    /**
     * Copies the server's buy-car intent into the shared filter params, so the list opened next
     * starts with these filters. Minor, tag and price tag are each skipped when missing, as in the
     * display code in bindBuyCarPotential.
     */
    private void saveFilterParams() {
        if (model.mBuyCarPotential.mMinor != null) {
            NValue nValue = new NValue();
            nValue.name = model.mBuyCarPotential.mMinor.mDisplayName;//车系名称
            nValue.value = model.mBuyCarPotential.mMinor.mFilterValue;//车系值
            // put replaces any value already stored under the same field name, so a filter chosen
            // earlier on that field is overwritten.
            Options.getInstance().getParams().put(model.mBuyCarPotential.mMinor.mFieldName, nValue);
        }

        if (model.mBuyCarPotential.mTag != null) {
            NValue tagNValue = new NValue();
            tagNValue.name = model.mBuyCarPotential.mTag.mDisplayName;//标签名称
            tagNValue.value = model.mBuyCarPotential.mTag.mFilterValue;//标签值
            Options.getInstance().getParams().put(model.mBuyCarPotential.mTag.mFieldName, tagNValue);
        }

        // A missing price tag ends the method after the minor and tag filters are already saved.
        if (model.mBuyCarPotential.mPriceTag == null) {
            return;
        }
        NValue priceNValue = new NValue();
        priceNValue.name = model.mBuyCarPotential.mPriceTag.mDisplayName;//区间名称
        priceNValue.value = model.mBuyCarPotential.mPriceTag.mFilterValue;//区间值
        Options.getInstance().getParams().put(model.mBuyCarPotential.mPriceTag.mFileldName, priceNValue);

    }

    /**
     * Visibility is only ever turned on here: with all three inputs empty the layout keeps its
     * current state. Tags are added in order minor, price, date, which fixes their left-to-right
     * order.
     */
    private void bindPotentialTags(LinearLayout tagLayout, String minor, String priceTag, String dateTag) {
        if (!TextUtils.isEmpty(minor) || !TextUtils.isEmpty(priceTag) || !TextUtils.isEmpty(dateTag)) {
            tagLayout.setVisibility(View.VISIBLE);
        }
        tagLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addMinorTag(tagLayout, minor);
        addPriceTag(tagLayout, priceTag);
        addDateTag(tagLayout, dateTag);
    }

    /**
     * Only the minor tag is limited to seven ems on one line with an ending ellipsis; price and
     * date text is never cut.
     */
    private void addMinorTag(LinearLayout tagLayout, String minor) {
        if (!TextUtils.isEmpty(minor)) {
            LinearLayout.LayoutParams minorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView minorTag = new TextView(activity);
            minorTag.setGravity(Gravity.CENTER);
            minorTag.setPadding(DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5));
            minorTag.setText(minor);
            minorTag.setMaxEms(7);
            minorTag.setIncludeFontPadding(false);
            minorTag.setEllipsize(TextUtils.TruncateAt.END);
            minorTag.setSingleLine();
            minorTag.setBackgroundResource(R.drawable.bg_input_cancle_reasion);
            minorTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            minorTag.setTextColor(activity.getResources().getColor(R.color.textcolor_range));

            tagLayout.addView(minorTag, minorParams);
        }
    }

    private void addPriceTag(LinearLayout tagLayout, String priceTag) {
        if (!TextUtils.isEmpty(priceTag)) {
            LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 20dp side margins space the price tag from its neighbours and still apply when
            // the minor or date tag is missing.
            priceParams.setMargins(DisplayUtil.dip2px(activity, 20), 0, DisplayUtil.dip2px(activity, 20), 0);

            TextView priceTagView = new TextView(activity);
            priceTagView.setIncludeFontPadding(false);
            priceTagView.setGravity(Gravity.CENTER);
            priceTagView.setPadding(DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5));
            priceTagView.setText(priceTag);
            priceTagView.setBackgroundResource(R.drawable.bg_input_cancle_reasion);
            priceTagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            priceTagView.setTextColor(activity.getResources().getColor(R.color.textcolor_range));

            tagLayout.addView(priceTagView, priceParams);
        }
    }

    private void addDateTag(LinearLayout tagLayout, String dateTag) {
        if (!TextUtils.isEmpty(dateTag)) {
            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView dateTagView = new TextView(activity);
            dateTagView.setPadding(DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5), DisplayUtil.dip2px(activity, 5));
            dateTagView.setText(dateTag);
            dateTagView.setGravity(Gravity.CENTER);
            dateTagView.setIncludeFontPadding(false);
            dateTagView.setBackgroundResource(R.drawable.bg_input_cancle_reasion);
            dateTagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            dateTagView.setTextColor(activity.getResources().getColor(R.color.textcolor_range));

            tagLayout.addView(dateTagView, dateParams);
        }
    }

    /**
     * Only opens the new-car form; nothing is submitted and buyCarType stays as it was until the
     * commit button is pressed.
     */
    private void onNewCarClicked() {
        new NewCarClickTrack(activity).asyncCommit();
        viewHolder.buyPlanLayout.setVisibility(View.GONE);
        viewHolder.sellBuyCarTagLayout.setVisibility(View.VISIBLE);
    }

    private void onUsedCarClicked() {
        new UsedCarClickTrack(activity).asyncCommit();
        // Set before updateSelection because the submit reads this field.
        buyCarType="2";
        viewHolder.buyPlanLayout.setVisibility(View.GONE);
        viewHolder.secondHandLayout.setVisibility(View.VISIBLE);

        // #2、提交意向
        updateSelection(null,null);
    }

    private void onNoBuyClicked() {
        new NoBuyCarClickTrack(activity).asyncCommit();
        buyCarType="3";
        // Hides the icon as well, matching the no-buy branch of bindBuyCarPotential.
        viewHolder.buyPlanIcon.setVisibility(View.GONE);
        viewHolder.buyPlanLayout.setVisibility(View.GONE);
        viewHolder.noBuyLayout.setVisibility(View.VISIBLE);
        // #2、提交意向
        updateSelection(null,null);

    }

    /**
     * A tab click only dismisses the popup; the map it carries is not used here. The selection
     * listener, not the tab click, is what writes the brand text and the minor and tag fields.
     */
    private void setupFilterPopup(LinearLayout sellBuyCarTag,LinearLayout sellBuyCar) {
        // 1、关闭车型选择框
        popupManager.setOnTabClickedListener(new Pop.onTabClickedListener() {
            @Override
            public void onTabClicked(Map<String, NValue> map, boolean jumpToSort) {
                if (popupManager != null) popupManager.dismiss();
            }

            @Override
            public void onUpdateTabState(String tab) {
            }
        });
        popupManager.setOnSelectionChangeListener(map -> {
            TextView brandTv = sellBuyCarTag.findViewById(R.id.tv_brand);
            brandTv.setText(formatBrandText(map));
        });

        bindFilterClicks(sellBuyCarTag,sellBuyCar);
    }
    private void bindFilterClicks(LinearLayout sellBuyCarTag,LinearLayout sellBuyCar) {
        sellBuyCarTag.findViewById(R.id.rl_brand).setOnClickListener(view -> {
            // #1、车型选择
            new NewCarBrandClickTrack(activity).asyncCommit();
            // The popup is anchored to the activity's top_line view, so that view must exist in
            // the host activity.
            popupManager.showPopup(PopupWindowManager.PopType.BRAND, ((SellCarsProgressDetailActivity)activity).findViewById(R.id.top_line), true);
        });

        sellBuyCarTag.findViewById(R.id.rl_price).setOnClickListener(view -> {
            // #1、价格筛选
            if (!OptionService.getInstance().isOptionsLoaded() || OptionService.getInstance().getOptions() == null || OptionService.getInstance().getOptions().mFilterValue == null) {
                return;
            }
            new WheelDialog(activity,
                    OptionService.getInstance().getOptions().mFilterValue.mPriceEnumList,
                    (value, key) -> {
                        // The wheel returns display text first and key second; the key is stored
                        // for submission and the text for display.
                        priceValue = key;
                        priceLabel=value;
                        TextView priceTv = sellBuyCarTag.findViewById(R.id.tv_price);
                        priceTv.setText(value);
                    }).show();
        });

        sellBuyCarTag.findViewById(R.id.rl_time).setOnClickListener(view -> {
            // #1、用车时间
            new NewCarDateClickTrack(activity).asyncCommit();
            // Unlike the price wheel, this dialog is given null instead of an options list.
            new WheelDialog(activity,
                    null,
                    (value, key) -> {
                        dateValue = key;
                        date=value;
                        TextView dateTv = sellBuyCarTag.findViewById(R.id.tv_date);
                        dateTv.setText(value);
                    }).show();
        });

        sellBuyCarTag.findViewById(R.id.btn_commit).setOnClickListener(view -> {
            // #2、提交意向
            new NewCarCommitClickTrack(activity).asyncCommit();
            // Marked as new-car only when committed, and both layouts are passed so a successful
            // result can swap the form for the tag view.
            buyCarType="1";
            updateSelection(sellBuyCarTag,sellBuyCar);
        });
    }

    /**
     * Builds the brand label and, as a side effect, stores minorValue, tagName and tagValue for
     * the next submit. A minor key of "-1" gives 不限. A tag key of "-1" gives just the minor name.
     * A tag name starting with the minor name is used alone, so minor "A" with tag "A X" gives "A
     * X", while tag "X" gives "AX". A minor entry with no "tag" entry in the map is not handled.
     */
    private String formatBrandText(Map<String, NValue> map) {
        String text = "不限";// 使用格式：车型不限
        if (map != null && map.get("minor") != null) {
            String minor = map.get("minor").name;
            minorValue = map.get("minor").value;
            tagName = map.get("tag").name;
            tagValue = map.get("tag").value;
            if (minorValue.equals("-1")) {
                text = "不限";
            } else {
                if (tagValue.equals("-1")) {
                    text = minor;
                } else {
                    if (tagName.indexOf(minor) == 0) {
                        text = tagName;
                    } else {
                        text = minor + tagName;
                    }
                }
            }
        }
        return text;
    }

    /**
     * Keeps the layouts for the commit observer, then submits the current field values, any of
     * which may still be null.
     */
    private void updateSelection(View tagLayout,View sellCarLayout) {
        this.tagLayout=tagLayout;
        this.sellCarLayout=sellCarLayout;
        viewModel.submitCommitPotential(model.mClueId, minorValue, tagValue,buyCarType,priceValue,dateValue);
    }
}
