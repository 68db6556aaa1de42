/*
 * Shows a car's owner price and lets the user pick a bargain price on a slider or type one into a
 * dialog, then submits it and reacts to the server's verdict. The presenter loads the config,
 * which refreshView stores and uses to set the slider range, its start position and the
 * highlighted advance-price band; each slider move asks the presenter for the matching suggestion
 * texts. Submitting requires login: when logged out the activity opens the login screen and
 * submits later from the LoginSuccessEvent handler, using mIsSeekChoosePrice to choose the slider
 * or the typed price. Each server reply sets mPriceType, which decides whether showDialog offers a
 * re-bid form or a success note, or whether the activity finishes with a result.
 */
package com.oblalor.android.haoche_c.ui.detail.bargain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblalor.android.statistic.track.event.AppointmentStat;
import com.oblalor.android.statistic.track.event.CancelQuoteStat;
import com.oblalor.android.statistic.track.event.CutPriceStat;
import com.oblalor.android.statistic.track.event.SeekBarStat;
import com.oblalor.android.statistic.track.event.SelfBargainStat;
import com.oblalor.android.statistic.track.event.SubmitBargainStat;
import com.oblalor.android.data.event.login.LoginRequiredEvent;
import com.oblalor.android.data.event.login.LoginSuccessEvent;
import com.oblalor.android.data.manager.AppDataManager;
import com.oblalor.android.data.manager.UserDataManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.api.BargainApi;
import com.oblalor.android.network.api.base.ResponseCallback;
import com.oblalor.android.network.api.base.ResponseWrapper;
import com.oblalor.android.network.model.BargainConfigModel;
import com.oblalor.android.network.model.BarginModel;
import com.oblalor.android.utils.DensityUtil;
import com.oblalor.android.utils.LogUtil;
import com.oblalor.android.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 车辆议价
 */
public class CarBargainActivity extends BaseActivity implements View.OnClickListener, BargainContract.BargainView {

    private TextView mTvCarTitle;
    private TextView mTvCarSubtitle;
    private TextView mTvPrice;
    private TextView mTvBargainPrice;
    private TextView mTvBargainPriceLabel;
    private TextView mTvBargainProbability;
    private TextView mTvSuggestionTips;
    private TextView mTvAdvancePriceTip;
    private LinearLayout mLlSeekbarBg;
    private LinearLayout mLlPriceUnit;
    private View mViewAdvancePriceInterval;
    private SeekBar mSeekbarBargainPrice;
    private LinearLayout mLlSelfBargain;

    /**
     * Intent extra keys; start writes the clue id, puid and city id, but onCreate reads only the
     * clue id.
     */
    public static final String EXTRA_CLUE_ID = "clue_id";
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_PUID = "puid";
    /**
     * Key for the server message handed back to the caller when a submission ends as
     * HIGH_QUALITY_PRICE or FREE_CONSULTATION_SUCCESS.
     */
    public static final String EXTRA_BARGAIN_MSG = "bargain_msg";
    public static final String OPERAT_SOURCE_DETAIL = "detail";
    /**
     * Request code passed to startActivityForResult; the caller matches it against this activity's
     * RESULT_OK result.
     */
    public static final int ID_BARGAIN = 1000;

    public static final int TEXT_SIZE = 16;
    /**
     * True until the user first touches the slider; while true, programmatic progress changes keep
     * the default label, and after that every change shows the "my bargain price" label.
     */
    private boolean mIsDefaultBargainPrice = true;

    private LayoutLoadingHelper mLayoutLoadingHelper;
    private String mClueId;

    private BargainContract.BargainPresenter mPresenter;

    private BargainConfigModel mBargainConfigModel;

    /**
     * Points at the input of the most recently built dialog, since showDialog reassigns it each
     * time; the same field is read as a price or as a phone number depending on which button is
     * pressed.
     */
    private EditText mInputPrice;

    /**
     * Values of mPriceType: CUT_PRICE (0) opens the plain entry dialog, the quality values come
     * from the type in the server reply, and FREE_CONSULTATION_SUCCESS is set locally after an
     * appointment succeeds.
     */
    public static final int CUT_PRICE = 0;
    public static final int LOW_QUALITY_PRICE = 1;  //低质量报价
    public static final int HIGH_QUALITY_PRICE = 2;  //高质量报价
    public static final int MIDDLE_QUALITY_PRICE = 3;   //中质量报价
    public static final int FREE_CONSULTATION_SUCCESS = 12;  //预约免费咨询成功

    /**
     * Also sent as the submission type from the dialog, so a price re-entered after a
     * LOW_QUALITY_PRICE reply is submitted with type 1.
     */
    private int mPriceType = CUT_PRICE;

    private TextView mNotice;
    /**
     * Last typed price that passed validation; it is refilled into the input when a
     * LOW_QUALITY_PRICE reply reopens the dialog.
     */
    private String mPrice;
    private boolean mIsInptCutPrice = false;
    /**
     * Picks the price source after login: true sends the slider price with type 1, false sends the
     * typed dialog price with type 0; whichever button was pressed last sets it.
     */
    private boolean mIsSeekChoosePrice = true;
    private boolean mIsCutPrice = false;
    /**
     * Exact character count a phone number must have; only the length is checked, not which
     * characters are typed.
     */
    public static final int PHONE_LENGTH = 11;

    //默认是从详情页里
    private boolean mIsFromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_bargain);
        // The isRegistered guard keeps register from running twice for the same subscriber, which
        // EventBus treats as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mClueId = getIntent().getStringExtra(EXTRA_CLUE_ID);
        mPresenter = new BargainPresenterImpl(this);

        // Views are bound before loadData because the presenter calls back into refreshView and
        // the show methods, which use them.
        initTitle();
        initViews();
        mLayoutLoadingHelper = new LayoutLoadingHelper(getRootView(this),
                R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // After showError, a retry reloads with the same clue id.
        mLayoutLoadingHelper.setOnRetryListener(new LayoutLoadingHelper.OnRetryListener() {
            @Override
            public void onRetry() {
                mPresenter.loadData(mClueId);
            }
        });
        mPresenter.loadData(mClueId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the destroyed activity receives no further login
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化所有View
     */
    private void initViews() {
        mTvCarTitle = findViewById(R.id.tv_car_title);
        mTvCarSubtitle = findViewById(R.id.tv_car_subtitle);
        mTvPrice = findViewById(R.id.tv_price);
        mTvBargainPrice = findViewById(R.id.tv_bargain_price);
        mTvBargainPriceLabel = findViewById(R.id.tv_bargain_price_label);
        mTvBargainProbability = findViewById(R.id.tv_bargain_probability);
        mTvSuggestionTips = findViewById(R.id.tv_suggestion_tips);
        mTvAdvancePriceTip = findViewById(R.id.tv_advance_price_tip);
        mLlSeekbarBg = findViewById(R.id.ll_seekbar_bg);
        mViewAdvancePriceInterval = findViewById(R.id.view_advance_price_interval);
        mSeekbarBargainPrice = findViewById(R.id.seekbar_bargain_price);
        mLlPriceUnit = findViewById(R.id.ll_price_unit);
        mLlSelfBargain = findViewById(R.id.ll_self_bargain);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        mLlSelfBargain.setOnClickListener(this);

        mSeekbarBargainPrice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The presenter maps raw progress to price, probability and tips; it also supplies
                // the max and start progress in refreshView.
                BargainContract.BargainSuggestion suggestion = mPresenter.getSuggestion(progress);
                showBargainSuggestion(suggestion);
                if (!mIsDefaultBargainPrice) {
                    mTvBargainPriceLabel.setText(R.string.my_bargain_price);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Once cleared, the flag is never set back to true, so the custom label stays for
                // the life of the activity.
                mIsDefaultBargainPrice = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the stat records the owner price together with the suggested price
                // at the final position.
                BargainContract.BargainSuggestion suggestion = mPresenter.getSuggestion(seekBar.getProgress());
                new SeekBarStat(CarBargainActivity.this, mClueId, getPrice(),
                        suggestion.price).track();
            }
        });
    }

    private void initTitle() {
        ((TextView)findViewById(R.id.ftv_title_name)).setText(getResources().getString(R.string.title_car_bargain));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        mLayoutLoadingHelper.showLoading();
    }

    @Override
    public void showError() {
        mLayoutLoadingHelper.showError();
    }

    @Override
    public void showContent() {
        mLayoutLoadingHelper.showContent();
    }

    /**
     * Returns false and shows a toast without launching when clueId is null or empty; otherwise it
     * launches for result with ID_BARGAIN so the caller can receive EXTRA_BARGAIN_MSG.
     */
    public static boolean start(Activity activity, String clueId, String puid, int cityId) {
        if (TextUtils.isEmpty(clueId)) {
            ToastUtil.showToast("线索号不能为空");
            return false;
        }
        Intent intent = new Intent(activity, CarBargainActivity.class);
        intent.putExtra(EXTRA_CLUE_ID, clueId);
        intent.putExtra(EXTRA_PUID, puid);
        intent.putExtra(EXTRA_CITY_ID, cityId);
        activity.startActivityForResult(intent, ID_BARGAIN);
        return true;
    }

    @Override
    public void refreshView(BargainConfigModel bargainConfigModel) {
        // Stored first because getPrice, both submit paths and the login handler read the owner
        // price and puid from this model.
        mBargainConfigModel = bargainConfigModel;
        mTvCarTitle.setText(bargainConfigModel.mBrandName + bargainConfigModel.mTagName);
        mTvCarSubtitle.setText(bargainConfigModel.mChexingTitle);
        mTvPrice.setText(bargainConfigModel.mPriceFromat);

        initUnitPriceLable(bargainConfigModel.mUnitData);

        // setMax runs before setProgress so the progress is not clamped to the old max; when the
        // value changes, setProgress fires onProgressChanged, which fills the suggestion texts.
        mSeekbarBargainPrice.setMax(mPresenter.getMax());
        mSeekbarBargainPrice.setProgress(mPresenter.getProgress());

        // start and end are fractions of the slider background width, not pixels.
        showAdvancePrice(mPresenter.getAdvanceStart(), mPresenter.getAdvanceEnd());
    }

    /**
     * Starts at index 1, so the first entry gets no label; each label takes an equal weighted
     * share of the row and is right-aligned, putting it at the right edge of its segment. E.g. 5
     * entries give 4 labels, each a quarter of the row.
     */
    private void initUnitPriceLable(List<String> unitData) {
        // Cleared first so a second refreshView does not append duplicate labels.
        mLlPriceUnit.removeAllViews();
        for (int i = 1; i < unitData.size(); i++) {
            TextView tvPriceUnit = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            tvPriceUnit.setLayoutParams(layoutParams);
            tvPriceUnit.setGravity(Gravity.RIGHT);
            tvPriceUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
            tvPriceUnit.setTextColor(Color.parseColor("#a0a0a0"));
            tvPriceUnit.setText(unitData.get(i));
            mLlPriceUnit.addView(tvPriceUnit);
        }
    }

    private void showAdvancePrice(final float start, final float end) {
        // Posted to the view's queue so it runs after layout, when getWidth returns the measured
        // width rather than 0.
        mLlSeekbarBg.post(new Runnable() {
            @Override
            public void run() {
                int fullWidth = mLlSeekbarBg.getWidth();
                // E.g. fullWidth 1000, start 0.2 and end 0.3 give a margin of 200 and a width of
                // 100.
                int startMargin = (int) (fullWidth * start);
                int width = (int) (fullWidth * (end - start));
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mViewAdvancePriceInterval.getLayoutParams();
                layoutParams.setMargins(startMargin, 0, 0, 0);
                layoutParams.width = width;
                mViewAdvancePriceInterval.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams tipLayoutParams =
                        (LinearLayout.LayoutParams) mTvAdvancePriceTip.getLayoutParams();
                int tipWidth = mTvAdvancePriceTip.getWidth();
                // When the band is narrower than the tip text, the tip keeps its own width and is
                // placed from the band's midpoint, clamped to the row edges.
                if (width < tipWidth) {
                    int indicatorMid = startMargin + width / 2;
                    // With a tip width of 300 and the band above, midpoint 250 minus 300 is not
                    // above 0, so the tip starts at the left edge.
                    if (indicatorMid - tipWidth <= 0) {
                        startMargin = 0;
                        width = tipWidth;
                    } else if (indicatorMid + tipWidth >= fullWidth) {
                        startMargin = fullWidth - tipWidth;
                        width = tipWidth;
                    } else {
                        // E.g. band 450..500: midpoint 475, so the tip spans 175..475 and ends at
                        // the band's midpoint.
                        startMargin = indicatorMid - tipWidth;
                        width = tipWidth;
                    }
                }
                // When the band is at least as wide as the tip, the tip takes exactly the band's
                // margin and width.
                tipLayoutParams.setMargins(startMargin, 0, 0, 0);
                mTvAdvancePriceTip.setWidth(width);
                mTvAdvancePriceTip.setLayoutParams(tipLayoutParams);
            }
        });
    }

    private void showBargainSuggestion(BargainContract.BargainSuggestion suggestion) {
        mTvBargainPrice.setText(suggestion.price);
        mTvBargainProbability.setText(suggestion.probability);
        mTvSuggestionTips.setText(suggestion.tips);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Slider submit sends the price currently shown for the slider with type 1.
            case R.id.btn_submit:
                new SubmitBargainStat(this, mClueId, getPrice(), mTvBargainPrice.getText().toString()).track();
                mIsSeekChoosePrice = true;
                // When logged out, the login screen opens and the LoginSuccessEvent handler
                // submits after login, using the flag set just above.
                if (!UserDataManager.getInstance().isLogin()) {
                    jumpLoginActivity();
                    mIsCutPrice = true;
                } else {
                    //拿到滑竿选择的价格
                    String numPrice = mTvBargainPrice.getText().toString();
                    // The displayed suggestion text is sent as the price, not the raw progress
                    // value.
                    saveBargin(mBargainConfigModel.mPuid, numPrice, getPrice(), 1);
                }
                break;
            // Manual entry resets the type to CUT_PRICE so showDialog takes its plain entry
            // branch.
            case R.id.ll_self_bargain:
                new SelfBargainStat(this, mClueId).track();
                mIsSeekChoosePrice = false;
                setPriceType(0);
                showDialog("", "", "");
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for every LoginSuccessEvent while the activity is
     * registered; it does not check which screen started the login.
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        if (mIsSeekChoosePrice) {
            //拿到滑竿选择的价格
            String numPrice = mTvBargainPrice.getText().toString();
            saveBargin(mBargainConfigModel.mPuid, numPrice, getPrice(), 1);
        } else {
            // Typed path reads the input of the last dialog, which keeps its text after dismiss,
            // and sends type 0.
            saveBargin(mBargainConfigModel.mPuid, mInputPrice.getText().toString(), getPrice(), 0);
        }
    }

    /**
     * Owner price string from the loaded model; it is shown with "万" appended and also parsed with
     * Double.parseDouble in both price comparisons.
     */
    public String getPrice() {
        return mBargainConfigModel.mPriceFromat;
    }

    private int getPriceType() {
        return mPriceType;
    }

    private void setPriceType(int priceType) {
        mPriceType = priceType;
    }

    /**
     * 显示议价完或者自定义议价的弹窗
     */
    private void showDialog(String msg, String tips, String avgPrice) {
        // A new dialog is built on each call, so mInputPrice and mNotice always refer to the
        // newest one; the isFinishing check skips it when the activity is closing, e.g. when a
        // server reply arrives after finish. The layout branch is chosen by mPriceType.
        if (!isFinishing()) {
            DialogBuilder builder = new DialogBuilder().show(R.layout.dialog_cut_price);
            View view = builder.getView();
            final Dialog dialog = builder.getDialog();
            RelativeLayout cutPriceLayout = view
                    .findViewById(R.id.rl_cut_price);//议价布局
            mInputPrice = view.findViewById(R.id.et_cut_price_input);
            TextView mCancle = view.findViewById(R.id.tv_price_cancle);//暂不cancle
            TextView mSubmit = view.findViewById(R.id.tv_price_submit);//提交
            TextView mQuoteOwners = view
                    .findViewById(R.id.tv_quote_owners);//车主报价
            mNotice = view.findViewById(R.id.tv_price_notice);
            TextView mQuoteOthers = view
                    .findViewById(R.id.tv_quote_others);//其他买家报价
            TextView mTitle = view.findViewById(R.id.tv_title);
            TextView mCylaVikExperience = view
                    .findViewById(R.id.tv_cylavik_experience);//符合用户购车范围和预算的最新经验
            TextView mSubmitAppointment = view.findViewById(R.id.tv_submit_free_consultation);//免费咨询

            // LOW_QUALITY_PRICE reply keeps the entry form, shows the server tips as the notice
            // and refills the last price with the cursor at its end, so the user can edit and
            // resubmit.
            if (getPriceType() == LOW_QUALITY_PRICE) {
                mTitle.setText("我们帮你联系车主议价");
                mCylaVikExperience.setVisibility(View.GONE);
                mQuoteOthers.setVisibility(View.GONE);
                mQuoteOwners.setText(Html.fromHtml("<font color='#707070'>车主报价:</font>"
                        + "<font color='#ff7e00'>" + getPrice() + "万" + "</font>"));
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText(tips);

                LogUtil.debug("price:" + mPrice);
                mInputPrice.setText(mPrice);
                Editable etable = mInputPrice.getText();
                Selection.setSelection(etable, etable.length());

            } else if (getPriceType() == HIGH_QUALITY_PRICE
                    || getPriceType() == FREE_CONSULTATION_SUCCESS) {
                // Success view with only the dismiss button; the type is reset to CUT_PRICE so the
                // next dialog opens as a plain entry form.
                mTitle.setText("提交成功");
                mCylaVikExperience.setVisibility(View.GONE);
                cutPriceLayout.setVisibility(View.GONE);
                mQuoteOthers.setVisibility(View.GONE);
                mQuoteOwners.setText(msg);
                mQuoteOwners.setTextColor(getResources().getColor(R.color.color_252825));
                mSubmit.setVisibility(View.GONE);
                mCancle.setText("我知道了");
                mCancle.setTextColor(getResources().getColor(R.color.color_22ac38));
                setPriceType(CUT_PRICE);

            } else if (getPriceType() == MIDDLE_QUALITY_PRICE) {
                // MIDDLE_QUALITY_PRICE shows the message and tips without the entry form; the type
                // stays MIDDLE so handleSubmit knows the relabeled button means re-bid.
                mTitle.setText("提交成功");
                mCylaVikExperience.setVisibility(View.VISIBLE);
                cutPriceLayout.setVisibility(View.GONE);
                mQuoteOthers.setVisibility(View.GONE);
                mQuoteOwners.setText(msg);
                mQuoteOwners.setTextColor(getResources().getColor(R.color.color_252825));
                mCylaVikExperience.setText(Html.fromHtml("<font color='#ff7e00'>橙果经验:</font>"
                        + "<font color='#707070'>" + tips + "</font>"));
                mCancle.setText("暂不");
                mSubmit.setText("重新出价");

            } else {
                // CUT_PRICE or any other type gets the plain entry form; the owner price line is
                // filled only when the model has a price string.
                mTitle.setText("我们帮你联系车主议价");
                mCylaVikExperience.setVisibility(View.GONE);
                mQuoteOthers.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(getPrice())) {
                    mQuoteOwners.setText(Html.fromHtml("<font color='#707070'>车主报价:</font>"
                            + "<font color='#ff7e00'>" + getPrice() + "万"
                            + "</font>"));
                }
            }
            // Listeners are wired per dialog and capture this instance for dismiss.
            setDialogListener(dialog, mCancle, mSubmit, mSubmitAppointment);
        }
    }

    private void setDialogListener(final Dialog dialog, TextView cancle, TextView submit, TextView appointment) {
        // Each dialog's own input gets a fresh watcher.
        mInputPrice.addTextChangedListener(new PriceTextWatcher());
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CancelQuoteStat(CarBargainActivity.this, mClueId).track();
                dialog.dismiss();
                // Cancel returns to CUT_PRICE so a later manual entry opens the plain form.
                setPriceType(0);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmit();
            }

            private void handleSubmit() {
                // Checks run in order and the first match wins. In MIDDLE mode the button reads
                // re-bid, so this dialog is replaced with a fresh entry form in CUT_PRICE mode.
                if (getPriceType() == MIDDLE_QUALITY_PRICE) {
                    dialog.dismiss();
                    setPriceType(CUT_PRICE);
                    showDialog("", "", "");
                } else if (TextUtils.isEmpty(mInputPrice.getText().toString())) {
                    mNotice.setVisibility(View.VISIBLE);
                    mNotice.setText("您还没输入价格");
                    mInputPrice
                            .setBackgroundResource(R.drawable.default_corner_button_dialog);

                } else if ("0".equals(mInputPrice.getText().toString())
                        || "0.0".equals(mInputPrice.getText().toString())
                        || "0.00".equals(mInputPrice.getText().toString())
                        || mInputPrice.getText().toString().startsWith(".")) {
                    // Rejects literal zero forms and any text starting with '.', which also keeps
                    // such text away from parseDouble below; e.g. "0.00" and ".5" both land here.
                    mNotice.setVisibility(View.VISIBLE);
                    mNotice.setText("请输入正确的价格");
                    mInputPrice
                            .setBackgroundResource(R.drawable.default_corner_button_dialog);

                } else if (!TextUtils.isEmpty(getPrice())
                        && (Double.parseDouble(mInputPrice.getText().toString())
                        - Double.parseDouble(getPrice())) > 0) {
                    // E.g. input 12.5 against an owner price of 12.0 gives 0.5 > 0 and is refused;
                    // an equal price passes.
                    mNotice.setVisibility(View.VISIBLE);
                    mNotice.setText("您的出价高于原价啦");
                    mInputPrice
                            .setBackgroundResource(R.drawable.default_corner_button_dialog);
                } else if (!UserDataManager.getInstance().isLogin()) {
                    // Logged out: the price is kept in mPrice, login opens, and the
                    // LoginSuccessEvent handler later sends the typed text with type 0.
                    mPrice = mInputPrice.getText().toString();
                    jumpLoginActivity();
                    dialog.dismiss();
                    mIsCutPrice = true;
                } else {
                    // Valid and logged in: clears the warning, remembers the price for a possible
                    // LOW_QUALITY_PRICE refill, then submits with the current mPriceType.
                    mNotice.setVisibility(View.GONE);
                    mPrice = mInputPrice.getText().toString();
                    mInputPrice
                            .setBackgroundResource(R.drawable.default_corner_button_normal);
                    dialog.dismiss();
                    new CutPriceStat(CarBargainActivity.this, mClueId, getPrice(), mPrice).track();
                    saveBargin(mBargainConfigModel.mPuid, mInputPrice.getText().toString(), getPrice(), mPriceType);
                }
            }
        });
        appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appointment reads the same input as a phone number; e.g. a 10-character entry
                // fails the length check, while an 11-character one is sent.
                if (TextUtils.isEmpty(mInputPrice.getText().toString())) {
                    mNotice.setVisibility(View.VISIBLE);
                    mNotice.setText("您还没输入手机号");
                    mInputPrice
                            .setBackgroundResource(R.drawable.default_corner_button_dialog);

                } else if (mInputPrice.getText().toString().length() != PHONE_LENGTH) {
                    mNotice.setVisibility(View.VISIBLE);
                    mNotice.setText("请输入正确的手机号");
                    mInputPrice.setBackgroundResource(R.drawable.default_corner_button_dialog);
                } else {
                    dialog.dismiss();
                    new AppointmentStat(CarBargainActivity.this, mBargainConfigModel.mPuid,
                            mInputPrice.getText().toString(), mIsFromPush).track();
                    appointment();
                }
            }
        });
    }

    /**
     * Checks the typed price on every edit and limits it to two decimal places.
     */
    private class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text and a lone "." are excluded because parseDouble throws on them; input
            // above the owner price shows the warning at once, anything else clears it.
            if (!TextUtils.isEmpty(mInputPrice.getText().toString())
                    && !".".equals(mInputPrice.getText().toString())
                    && !TextUtils.isEmpty(getPrice())
                    && ((Double.parseDouble(mInputPrice.getText().toString())
                    - Double.parseDouble(getPrice())) > 0)) {
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText("您的出价高于原价啦");
                mInputPrice
                        .setBackgroundResource(R.drawable.default_corner_button_dialog);
            } else {
                mNotice.setVisibility(View.GONE);
                mInputPrice
                        .setBackgroundResource(R.drawable.default_corner_button_normal);
            }
            // 小数点后最多保留两位
            String str = s.toString();
            // pointIndex > 0 leaves text with a leading dot alone. E.g. "12.345": point at 2,
            // three decimals, so index 5 is deleted, giving "12.34"; the delete edits s and calls
            // this watcher again, so longer decimals are trimmed one character per call until two
            // remain.
            int pointIndex = str.indexOf(".");
            if (pointIndex > 0) {
                if (str.length() - pointIndex - 1 > 2) {
                    s.delete(pointIndex + 3, pointIndex + 4);
                }
            }

        }
    }

    /**
     * Builds and shows a title-less dialog with a transparent background from the given layout,
     * and keeps both the dialog and the inflated view for the caller.
     */
    private class DialogBuilder {
        private Dialog dialog;
        private View view;

        public Dialog getDialog() {
            return dialog;
        }

        public View getView() {
            return view;
        }

        public DialogBuilder show(int layoutId) {
            dialog = new Dialog(CarBargainActivity.this);
            Window window = dialog.getWindow();
            // requestFeature must come before setContentView, otherwise Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            view = getLayoutInflater().inflate(layoutId, null);
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.setContentView(view);
            DisplayMetrics display = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(display);
            // Final width is the screen width minus 44dp converted to pixels, set on the window
            // attributes after the content view.
            window.getAttributes().width = display.widthPixels
                    - DensityUtil.dp2px(CarBargainActivity.this, 44.0f);
            dialog.show();
            return this;
        }
    }

    /**
     * LoginRequiredEvent is posted before the login screen opens, so its subscribers see it first.
     */
    private void jumpLoginActivity() {
        EventBus.getDefault().post(new LoginRequiredEvent());

        LoginActivity.start(this);
    }

    /**
     * Sends the price, the owner price and the type as a string, with "detail" as the source. The
     * reply's type becomes mPriceType: HIGH_QUALITY_PRICE or FREE_CONSULTATION_SUCCESS returns the
     * message to the caller with RESULT_OK and closes, and any other type opens the matching
     * dialog.
     */
    private void saveBargin(String puid, String price, String originPrice, final int type) {
        BargainApi.Holder.getInstance().submitBargain(puid, price,
                originPrice, String.valueOf(type), OPERAT_SOURCE_DETAIL, new ResponseCallback<ResponseWrapper<BarginModel>>() {

                    @Override
                    protected void onSuccess(ResponseWrapper<BarginModel> responseModel) {
                        mPriceType = responseModel.data.mType;
                        if (getPriceType() == HIGH_QUALITY_PRICE || getPriceType() == FREE_CONSULTATION_SUCCESS) {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_BARGAIN_MSG, responseModel.data.mMsg);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showDialog(responseModel.data.mMsg,
                                    responseModel.data.mTips, responseModel.data.mAvgPrice);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        // Failure shows the server message as a toast and leaves mPriceType
                        // unchanged.
                        ToastUtil.showToast(errorMessage);
                    }
                });

    }

    // 提交免费咨询预约
    private void appointment() {
        // Sends the city id, the number typed in the dialog and the puid; on success the type is
        // set so showDialog shows the success layout, which then resets it to CUT_PRICE.
        BargainApi.Holder.getInstance().submitAppointment(
                AppDataManager.getInstance().getCityId(),
                mInputPrice.getText().toString(),
                mBargainConfigModel.mPuid,
                new ResponseCallback<ResponseWrapper<BarginModel>>() {
                    @Override
                    protected void onSuccess(ResponseWrapper<BarginModel> responseModel) {
                        setPriceType(FREE_CONSULTATION_SUCCESS);
                        showDialog(responseModel.data.mMsg, "", "");
                    }

                    @Override
                    protected void onFailure(int code, String msg) {

                    }
                }
        );
    }

}
