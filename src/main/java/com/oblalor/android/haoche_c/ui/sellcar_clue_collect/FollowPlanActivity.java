/*
 * Collects a follow-up buying plan for a submitted clue and sends it to the server. The screen has
 * a single-choice grid of three fixed plans, a multi-choice grid of recommended brands that shows
 * nine until expanded, and a budget picker that PriceOptionsHelper binds. Choices are gathered in
 * mParams: the plan goes under "action_num", the helper writes the budget, and commitPlan adds the
 * checked brand ids as "brand_id_str" just before submitting. The commit button is enabled only
 * once a plan is chosen. When the submit succeeds, the screen opens the success page, sets result
 * -1 (Activity.RESULT_OK) and finishes.
 */
package com.oblalor.android.haoche_c.ui.sellcar_clue_collect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.data.city.CityManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.PriceOptionsHelper;
import com.oblalor.android.network.api.base.ApiCallback;
import com.oblalor.android.network.api.base.ApiResponse;
import com.oblalor.android.network.api.service.ApiService;
import com.oblalor.android.network.model.RecommendBrandModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.tracking.event.plan.BrandClickEvent;
import com.oblalor.android.tracking.event.plan.BuyNewCarEvent;
import com.oblalor.android.tracking.event.plan.BuyUsedCarEvent;
import com.oblalor.android.tracking.event.plan.NoBuyCarEvent;
import com.oblalor.android.tracking.event.submit.BudgetSelectEvent;
import com.oblalor.android.tracking.event.submit.CommitClickEvent;
import com.oblalor.android.utils.InputUtils;
import com.oblalor.android.view.MyGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class FollowPlanActivity extends BaseActivity implements View.OnClickListener {

    private static final String ADDRESS = "address";
    private static final String ID = "id";
    /**
     * Price option data used to build the budget picker, taken from the application cache or
     * fetched for the current city.
     */
    private ListSelectOptionsModel modelData;
    /**
     * Recommended brands, appended when the fetch succeeds and shared by BrandListAdapter and
     * getSelectBrand; selection lives in each model's checked flag.
     */
    private ArrayList<RecommendBrandModel> list = new ArrayList<>();
    private TextView textOption;
    private MyGridView gridBrand;
    private TextView btnMore;
    private LinearLayout layoutbudget;
    private Button btnCommit;
    private MyGridView layoutPlan;
    private BrandListAdapter listAdapter;
    /**
     * True while the brand grid is collapsed to nine items; the btn_more click sets it to false.
     */
    private boolean seeMore = true;
    /**
     * Request parameters for submitFollowPlan, keyed by server field name; the presence of
     * "action_num" is what enables the commit button.
     */
    private LinkedHashMap<String, NValue> mParams = new LinkedHashMap<>();

    /**
     * View holder shared by both adapters; imgBrand is assigned only by BrandListAdapter, so plan
     * items leave it null.
     */
    final class BrandViewHolder {

        public TextView textBrand;

        public ImageView imgCheck;
        public SimpleDraweeView imgBrand;
    }

    /**
     * Starts the screen for a result with request code 1; "id" is later passed to submitFollowPlan
     * and "address" is forwarded to the success screen.
     */
    public static void startActivity(Activity activity, String id, String address) {
        Intent intent = new Intent(activity, FollowPlanActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_follow_plan);
        initTitle();
        // initView must run before the fetches below, because their callbacks use gridBrand,
        // layoutbudget, textOption and btnCommit.
        initView();
        initTop();
        getBrand();
        getListSelectOptionsData();
    }

    /**
     * Recolours the connector line, the third step icon and its label in the step header so that
     * step three shows as reached.
     */
    private void initTop() {
        findViewById(R.id.view_line).setBackgroundColor(Color.parseColor("#c6eccc"));
        ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.ic_clue_step_ok);
        ((TextView) findViewById(R.id.text_three)).setTextColor(Color.parseColor("#252825"));
    }

    private void getListSelectOptionsData() {
        // Uses the options model cached on the application when one exists; otherwise requests it
        // for the current city, and the budget picker stays unbound until that request succeeds.
        if (((HaoCheApplication) getApplication()).getListSelectOptionsModel() != null) {
            this.modelData = ((HaoCheApplication) getApplication()).getListSelectOptionsModel();
            // On each budget pick, sends a tracking event and re-evaluates the commit button,
            // though checkParams looks only at the plan choice.
            PriceOptionsHelper.bindPriceOptions(this, this.layoutbudget, this.textOption, initPriceOptions(), this.modelData.getPriceModel(), this.mParams, new PriceOptionsHelper.PriceSelectListener() {
                @Override
                public void onPriceSelected() {
                    new BudgetSelectEvent(FollowPlanActivity.this).send();
                    FollowPlanActivity.this.btnCommit.setEnabled(FollowPlanActivity.this.checkParams());
                }
            });
        } else {
            // The city id is turned into a string by concatenating it with an empty string.
            ApiService.getInstance().getListSelectOptions(CityManager.getInstance().getCityId() + "", new ApiCallback<ApiResponse<String>>() {
                @Override
                protected void onFailure(int i, String str) {
                }

                @Override
                protected void onSuccess(ApiResponse<String> apiResponse) {
                    ListSelectOptionsModel listSelectOptionsModel = new ListSelectOptionsModel();
                    // The response body is a raw JSON string that the model parses into its own
                    // fields.
                    listSelectOptionsModel.parseFromJSON(apiResponse.data);
                    if (listSelectOptionsModel != null) {
                        FollowPlanActivity.this.modelData = listSelectOptionsModel;
                        PriceOptionsHelper.bindPriceOptions(FollowPlanActivity.this, FollowPlanActivity.this.layoutbudget, FollowPlanActivity.this.textOption, FollowPlanActivity.this.initPriceOptions(), FollowPlanActivity.this.modelData.getPriceModel(), FollowPlanActivity.this.mParams, new PriceOptionsHelper.PriceSelectListener() {
                            @Override
                            public void onPriceSelected() {
                                new BudgetSelectEvent(FollowPlanActivity.this).send();
                                FollowPlanActivity.this.btnCommit.setEnabled(FollowPlanActivity.this.checkParams());
                            }
                        });
                    }
                }
            });
        }
    }

    // Price steps from 0 up to the max price, followed by the "no limit" option
    private String[] initPriceOptions() {
        int i = 0;
        // Holds one slot per step from 0 to the max price plus one for "不限". For example, max 50
        // and ratio 10 give 50/10+2 = 7 slots: "0","10",…,"50","不限". With max 55, integer division
        // still gives 7, the loop stops at 50, and "不限" takes the last slot.
        String[] strArr = new String[(this.modelData.getPriceModel().mMaxPrice / this.modelData.getPriceModel().mMinRatio) + 2];
        // The loop continues while the step does not pass the max price, so the max itself is
        // included when it is a multiple of the ratio.
        for (int i2 = 0; this.modelData.getPriceModel().mMaxPrice - i2 >= 0; i2 += this.modelData.getPriceModel().mMinRatio) {
            strArr[i] = i2 + "";
            i++;
        }
        strArr[i] = "不限";
        return strArr;
    }

    private void getBrand() {
        ApiService.getInstance().getRecommendBrands(new ApiCallback<ApiResponse<List<RecommendBrandModel>>>() {
            @Override
            protected void onFailure(int i, String str) {
                Log.e("HotBrand", "error: " + str);
            }

            @Override
            protected void onSuccess(ApiResponse<List<RecommendBrandModel>> apiResponse) {
                // An adapter is created only when data is non-empty; on empty data the grid stays
                // without an adapter and btn_more only toggles the flag.
                if (!InputUtils.isEmpty(apiResponse.data)) {
                    FollowPlanActivity.this.list.addAll(apiResponse.data);
                    FollowPlanActivity.this.listAdapter = new BrandListAdapter();
                    FollowPlanActivity.this.gridBrand.setAdapter(FollowPlanActivity.this.listAdapter);
                }
            }
        });
    }

    /**
     * The three fixed plans use ids 1, 2 and 3; these ids select the tracking event in trackPlan
     * and are sent as the "action_num" value.
     */
    private ArrayList<RecommendBrandModel> initBuyPlan() {
        ArrayList<RecommendBrandModel> arrayList = new ArrayList<>();
        RecommendBrandModel recommendBrandModel = new RecommendBrandModel();
        recommendBrandModel.name = "买新车";
        recommendBrandModel.id = 1;
        arrayList.add(recommendBrandModel);
        RecommendBrandModel recommendBrandModel2 = new RecommendBrandModel();
        recommendBrandModel2.name = "买二手车";
        recommendBrandModel2.id = 2;
        arrayList.add(recommendBrandModel2);
        RecommendBrandModel recommendBrandModel3 = new RecommendBrandModel();
        recommendBrandModel3.name = "不买车";
        recommendBrandModel3.id = 3;
        arrayList.add(recommendBrandModel3);
        return arrayList;
    }

    private void initView() {
        this.layoutPlan = (MyGridView) findViewById(R.id.layout_plan);
        this.layoutPlan.setAdapter(new BuyPlanAdapter(initBuyPlan()));
        this.gridBrand = (MyGridView) findViewById(R.id.gridBrand);
        this.textOption = (TextView) findViewById(R.id.text_option);
        this.layoutbudget = (LinearLayout) findViewById(R.id.layout_budget);
        this.btnCommit = (Button) findViewById(R.id.btn_commit);
        this.btnCommit.setOnClickListener(this);
        this.btnMore = (TextView) findViewById(R.id.btn_more);
        this.btnMore.setOnClickListener(this);
    }

    // Comma-separated ids of the checked brands, or null when none is checked
    private NValue getSelectBrand() {
        NValue nValue = null;
        // Concatenates the id of every checked brand with a trailing comma, then drops the last
        // comma. For example, checked ids 3 and 7 give "3,7," and then "3,7"; with none checked
        // the string stays empty and null is returned.
        if (this.list != null && this.list.size() != 0) {
            String str = "";
            Iterator<RecommendBrandModel> it = this.list.iterator();
            while (it.hasNext()) {
                RecommendBrandModel next = it.next();
                str = next.checked ? str + next.id + "," : str;
            }
            if (!TextUtils.isEmpty(str)) {
                nValue = new NValue();
                nValue.name = "";
                nValue.value = str.substring(0, str.length() - 1);
            }
        }
        return nValue;
    }

    private void commitPlan() {
        showProgressDialog();
        // Computed at submit time so that it reflects the latest brand toggles; put replaces any
        // earlier value, which may be null when no brand is checked.
        this.mParams.put("brand_id_str", getSelectBrand());
        ApiService.getInstance().submitFollowPlan(getIntent().getStringExtra("id"), this.mParams, new ApiCallback<ApiResponse<SubmitIdModel>>() {
            @Override
            protected void onFailure(int i, String str) {
                // On failure only the dialog is closed; the screen stays open, and a retry builds
                // brand_id_str again from the current checks.
                FollowPlanActivity.this.dismissDialog();
            }

            @Override
            protected void onSuccess(ApiResponse<SubmitIdModel> apiResponse) {
                FollowPlanActivity.this.dismissDialog();
                // The result is set before finish so that the caller started through startActivity
                // receives -1 in onActivityResult for request code 1.
                CarInfoCommitSuccessActivity.startActivity(FollowPlanActivity.this, FollowPlanActivity.this.getIntent().getStringExtra("address"));
                FollowPlanActivity.this.setResult(-1);
                FollowPlanActivity.this.finish();
            }
        });
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.ftv_title_name)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FollowPlanActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                new CommitClickEvent(this).send();
                commitPlan();
                return;
            case R.id.btn_more:
                // The first click expands the brand grid to the full list, refreshes it if brands
                // have loaded, and hides the button (8 is View.GONE), so it cannot collapse the
                // grid again.
                this.seeMore = !this.seeMore;
                if (this.listAdapter != null) {
                    this.listAdapter.notifyDataSetChanged();
                }
                this.btnMore.setVisibility(8);
                return;
            default:
                return;
        }
    }

    /**
     * Commit is allowed exactly when a plan is selected; the budget and brand choices do not
     * affect it.
     */
    private boolean checkParams() {
        return this.mParams.containsKey("action_num");
    }

    /**
     * Adapter for the fixed plan grid; it enforces single choice and writes the chosen plan id
     * into mParams.
     */
    private final class BuyPlanAdapter extends BaseAdapter {

        private ArrayList<RecommendBrandModel> items;

        public BuyPlanAdapter(ArrayList<RecommendBrandModel> arrayList) {
            this.items = arrayList;
        }

        @Override
        public int getCount() {
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return getModel(i);
        }

        public RecommendBrandModel getModel(int i) {
            return this.items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            BrandViewHolder brandViewHolder;
            if (view == null) {
                // Inflated without a parent, and the recycled view's holder is reused through its
                // tag.
                view = LayoutInflater.from(FollowPlanActivity.this).inflate(R.layout.item_plan_brand, null);
                brandViewHolder = new BrandViewHolder();
                initHolder(brandViewHolder, view);
                view.setTag(brandViewHolder);
            } else {
                brandViewHolder = (BrandViewHolder) view.getTag();
            }
            final RecommendBrandModel model = getModel(i);
            brandViewHolder.textBrand.setText(model.name);
            // A checked plan gets green text, the selected background and a visible check mark; an
            // unchecked one has its mark set to 8 (GONE).
            brandViewHolder.textBrand.setTextColor(FollowPlanActivity.this.getResources().getColor(model.checked ? R.color.color_22ac38 : R.color.color_666));
            view.findViewById(R.id.layout_plan_brand).setBackgroundResource(model.checked ? R.drawable.bg_follow_plan_sel : R.drawable.bg_follow_plan_unsel);
            brandViewHolder.imgCheck.setVisibility(model.checked ? 0 : 8);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // Cleared first, so a click that unchecks the current plan leaves no
                    // "action_num", and the commit button then turns off.
                    FollowPlanActivity.this.mParams.remove("action_num");
                    // Single choice: toggle the clicked plan and uncheck the others
                    Iterator it = BuyPlanAdapter.this.items.iterator();
                    while (it.hasNext()) {
                        RecommendBrandModel recommendBrandModel = (RecommendBrandModel) it.next();
                        // Plans are matched by name, not id; the clicked one is toggled, and only
                        // if it ends up checked does it fire its event and store its id.
                        if (model.name.equals(recommendBrandModel.name)) {
                            recommendBrandModel.checked = !recommendBrandModel.checked;
                            if (recommendBrandModel.checked) {
                                trackPlan(recommendBrandModel.id);
                                NValue nValue = new NValue();
                                nValue.name = "";
                                nValue.value = recommendBrandModel.id + "";
                                FollowPlanActivity.this.mParams.put("action_num", nValue);
                            }
                        } else {
                            recommendBrandModel.checked = false;
                        }
                    }
                    // The brand and budget area is made invisible (4, space kept) whenever "不买车"
                    // is clicked, even if the click unchecks it; clicking any other plan shows the
                    // area again (0).
                    if ("不买车".equals(model.name)) {
                        FollowPlanActivity.this.findViewById(R.id.layout_brand_price).setVisibility(4);
                    } else {
                        FollowPlanActivity.this.findViewById(R.id.layout_brand_price).setVisibility(0);
                    }
                    FollowPlanActivity.this.btnCommit.setEnabled(FollowPlanActivity.this.checkParams());
                    BuyPlanAdapter.this.notifyDataSetChanged();
                }

                // Sends the tracking event that matches plan ids 1, 2 and 3; other ids send
                // nothing.
                private void trackPlan(int i2) {
                    switch (i2) {
                        case 1:
                            new BuyNewCarEvent(FollowPlanActivity.this).send();
                            return;
                        case 2:
                            new BuyUsedCarEvent(FollowPlanActivity.this).send();
                            return;
                        case 3:
                            new NoBuyCarEvent(FollowPlanActivity.this).send();
                            return;
                        default:
                            return;
                    }
                }
            });
            return view;
        }

        private void initHolder(BrandViewHolder brandViewHolder, View view) {
            // Plan items reuse the brand item layout with the logo hidden.
            view.findViewById(R.id.img_brand).setVisibility(8);
            brandViewHolder.textBrand = (TextView) view.findViewById(R.id.text_brand);
            brandViewHolder.imgCheck = (ImageView) view.findViewById(R.id.img_check);
        }
    }

    /**
     * Adapter for the recommended brand grid; it reads the activity's shared list and seeMore
     * directly and allows several brands to be checked.
     */
    private final class BrandListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (FollowPlanActivity.this.seeMore) {
                // Collapsed: show at most nine brands
                return Math.min(9, FollowPlanActivity.this.list.size());
            }
            if (FollowPlanActivity.this.list != null) {
                // When expanded, every loaded brand is shown.
                return FollowPlanActivity.this.list.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return getModel(i);
        }

        public RecommendBrandModel getModel(int i) {
            return (RecommendBrandModel) FollowPlanActivity.this.list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            BrandViewHolder brandViewHolder;
            if (view == null) {
                view = LayoutInflater.from(FollowPlanActivity.this).inflate(R.layout.item_plan_brand, null);
                brandViewHolder = new BrandViewHolder();
                initHolder(brandViewHolder, view);
                view.setTag(brandViewHolder);
            } else {
                brandViewHolder = (BrandViewHolder) view.getTag();
            }
            final RecommendBrandModel model = getModel(i);
            brandViewHolder.textBrand.setText(model.name);
            brandViewHolder.textBrand.setTextColor(FollowPlanActivity.this.getResources().getColor(model.checked ? R.color.color_22ac38 : R.color.color_666));
            // The brand logo is loaded from the model's icon string parsed as a Uri.
            brandViewHolder.imgBrand.setImageURI(Uri.parse(model.icon));
            view.findViewById(R.id.layout_plan_brand).setBackgroundResource(model.checked ? R.drawable.bg_follow_plan_sel : R.drawable.bg_follow_plan_unsel);
            // Unchecked brands hide the mark with 4 (INVISIBLE), so the space stays, unlike the
            // plan grid, which uses GONE.
            brandViewHolder.imgCheck.setVisibility(model.checked ? 0 : 4);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // Toggles only the flag on the shared model; getSelectBrand reads it at
                    // commit, and nothing is written into mParams here.
                    model.checked = !model.checked;
                    BrandListAdapter.this.notifyDataSetChanged();
                    FollowPlanActivity.this.btnCommit.setEnabled(FollowPlanActivity.this.checkParams());
                    new BrandClickEvent(FollowPlanActivity.this).send();
                }
            });
            return view;
        }

        private void initHolder(BrandViewHolder brandViewHolder, View view) {
            brandViewHolder.imgBrand = (SimpleDraweeView) view.findViewById(R.id.img_brand);
            brandViewHolder.textBrand = (TextView) view.findViewById(R.id.text_brand);
            brandViewHolder.imgCheck = (ImageView) view.findViewById(R.id.img_check);
        }
    }
}
