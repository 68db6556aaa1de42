/*
 * Shows the user's coupon list and lets them bind a new coupon by code. onCreate inflates the
 * layout, registers with EventBus, wires the list and adapter, sets up a loading/error helper with
 * a retry listener, then requests the coupon list. parseData replaces the contents of mModels,
 * which CouponAdapter reads directly, and posts a message to mHandler to choose the screen state.
 * A LoginEvent shows the loading layer and repeats the request. onDestroy undoes the EventBus
 * registration.
 */
package com.oblalor.android.activities.more;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalor.android.account.LoginEvent;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.LayoutLoadingHelper;
import com.oblalor.android.common.core.net.NetworkUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.network.model.CouponInfo;
import com.oblalor.android.network.response.CouponListResponse;
import com.oblalor.android.view.GetMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    EditText couponNumView;
    TextView convertView;
    GetMoreListView mListView;
    CouponAdapter mAdapter;
    /**
     * Backs CouponAdapter. parseData refills it and the offline path of getMyCouponInfoList
     * empties it.
     */
    List<CouponInfo> mModels = new ArrayList<>();
    LayoutLoadingHelper layoutLoadingHelper;

    private ImageView backView;
    private TextView titleView;

    private LinearLayout failView;
    private TextView flagView;

    /**
     * Message codes for mHandler. parseData posts GET_LIST_SUCCESS or GET_NO_DATA; what each code
     * does on screen is decided inside CouponHandler.
     */
    private final int GET_LIST_SUCCESS = 1;
    private final int GET_DATA_FAILED = 2;
    private final int GET_NO_DATA = 3;

    /**
     * CouponHandler is given this activity, so messages posted by parseData are handled with
     * access to its views.
     */
    private Handler mHandler = new CouponHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View containerView = LayoutInflater.from(this).inflate(R.layout.my_coupon_layout, null);
        setContentView(containerView);
        // Registration lets onEventMainThread receive LoginEvent; it must be matched by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The adapter is created before initViews but attached after it, because mListView is only
        // looked up inside initViews.
        mAdapter = new CouponAdapter();
        initViews();
        mListView.setAdapter(mAdapter);
        // 2 is View.OVER_SCROLL_NEVER, which turns off the over-scroll glow and bounce on the
        // list.
        mListView.setOverScrollMode(2);
        // The helper switches between the content, error and loading layers by id. It must exist
        // before getMyCouponInfoList runs, because the offline branch calls showError on it.
        layoutLoadingHelper = new LayoutLoadingHelper(containerView, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setOnRetryListener(new CouponRetryListener(this));
        getMyCouponInfoList();
    }

    private void initViews() {
        couponNumView = (EditText) findViewById(R.id.et_coupon_num);
        convertView = (TextView) findViewById(R.id.tv_convert);
        mListView = (GetMoreListView) findViewById(R.id.lv_coupon);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.ftv_title_name);


        backView.setOnClickListener(new CouponBackListener(this));
        titleView.setText("我的优惠券");
        failView = (LinearLayout) findViewById(R.id.ll_no_data);
        flagView = (TextView) findViewById(R.id.tv_no_data_one);
        couponNumView.addTextChangedListener(new CouponInputWatcher(this));
    }

    final void getMyCouponInfoList() {
        // When offline, no request is sent. The error layer is shown and the models are dropped.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The result arrives through CouponListCallback, which holds this activity.
            ApiClient.getInstance().getCouponList(new CouponListCallback(this));
        } else {
            layoutLoadingHelper.showError();
            mModels.clear();
        }
    }

    /**
     * Sends a coupon code to be bound to the account. When online, a progress dialog is shown
     * before the request. When offline, only a toast is shown and no dialog is opened.
     */
    final void bindCoupon(String str) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            showProgressDialog();
            ApiClient.getInstance().bindCoupon(str, new BindCouponCallback(this));
            return;
        }
        Toast.makeText(this, "请检查网络!", Toast.LENGTH_SHORT).show();
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the UI thread, so the loading
     * layer can be shown here directly before the list is fetched again.
     */
    public void onEventMainThread(LoginEvent event) {
        layoutLoadingHelper.showLoading();
        getMyCouponInfoList();
    }

    /**
     * The response list replaces the contents of mModels. The screen is not touched here:
     * mHandler gets GET_LIST_SUCCESS when any model exists and GET_NO_DATA when the list is empty.
     */
    final void parseData(CouponListResponse obj) {
        // Clearing and refilling in place keeps the same list object the adapter is reading. For
        // example, 3 coupons give GET_LIST_SUCCESS, and an empty list gives GET_NO_DATA.
        List<CouponInfo> list = obj.couponList;
        mModels.clear();
        mModels.addAll(list);
        if (mModels.size() > 0) {
            Message msg = Message.obtain();
            msg.what = GET_LIST_SUCCESS;
            mHandler.sendMessage(msg);
        } else if (mModels.size() == 0) {
            mHandler.sendEmptyMessage(GET_NO_DATA);
        } else {
            mHandler.sendEmptyMessage(GET_DATA_FAILED);
        }
    }

    /**
     * Hides the list and shows the no-data panel with the given text as its message.
     */
    final void showFailLayout(String str) {
        mListView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        flagView.setText(str);
    }

    /**
     * Reverses showFailLayout: the list is shown and the no-data panel is hidden.
     */
    final void showNormalLayout() {
        mListView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);
    }

    /**
     * "clipboard" is the value of Context.CLIPBOARD_SERVICE. The text goes through the plain-text
     * setText of android.content.ClipboardManager, then a confirmation toast is shown.
     */
    final void copy(String str) {
        ((ClipboardManager) getSystemService("clipboard")).setText(str);
        Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the input field's window token to close the soft keyboard; flag 0 applies no extra
     * conditions.
     */
    final void hideSoftInput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(couponNumView.getWindowToken(), 0);
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops LoginEvent from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Binds rows straight from the outer mModels list. The item id is simply the row position.
     */
    class CouponAdapter extends BaseAdapter {
        /**
         * Index of the row whose use-rule panel is shown. -1 means no row is expanded, and getView
         * compares this value to each row's index.
         */
        int selectedPosition = -1;

        public Object getItem(int i) {
            return mModels.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public int getCount() {
            return mModels.size();
        }

        public View getView(int i, View convertView, ViewGroup viewGroup) {
            CouponViewHolder viewHolder;
            // New rows cache their child views in a holder stored as the view's tag. Recycled rows
            // fetch that holder back instead of calling findViewById again.
            if (convertView == null) {
                viewHolder = new CouponViewHolder();
                convertView = LayoutInflater.from(MyCouponActivity.this).inflate(R.layout.my_coupon_item_layout, null);
                viewHolder.parentLayout = (LinearLayout) convertView.findViewById(R.id.ll_parent);
                viewHolder.upView = (RelativeLayout) convertView.findViewById(R.id.rl_up_view);
                viewHolder.couponTypeView = (TextView) convertView.findViewById(R.id.tv_coupon_type);
                viewHolder.validityView = (TextView) convertView.findViewById(R.id.tv_validity);
                viewHolder.couponInfoView = (TextView) convertView.findViewById(R.id.tv_coupon_info);
                viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll);
                viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_jiantou);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                viewHolder.priceFlagView = (TextView) convertView.findViewById(R.id.tv_coupon_price_flag);
                viewHolder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
                viewHolder.useInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_use_info);
                viewHolder.ruleLabelView = (TextView) convertView.findViewById(R.id.tv_rule_label);
                viewHolder.ruleUseView = (TextView) convertView.findViewById(R.id.tv_rule_use);
                viewHolder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
                viewHolder.copyView = (TextView) convertView.findViewById(R.id.tv_copy);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CouponViewHolder) convertView.getTag();
            }
            CouponInfo info = mModels.get(i);
            // A null model leaves a recycled row showing whatever it was last bound to.
            if (info != null) {
                // Only status "1" gets the green, active style and a clickable copy button. Any
                // other status, including null, gets grey text and a copy button that cannot be
                // clicked.
                if ("1".equals(info.status)) {
                    viewHolder.parentLayout.setBackgroundResource(R.drawable.coupon_background_green);
                    viewHolder.couponTypeView.setTextColor(0xFF666666);
                    viewHolder.validityView.setTextColor(0xFF999999);
                    viewHolder.couponInfoView.setTextColor(0xFF999999);
                    viewHolder.priceView.setTextColor(0xFF22AC38);
                    viewHolder.priceFlagView.setTextColor(0xFF22AC38);
                    viewHolder.ruleLabelView.setTextColor(0xFF666666);
                    viewHolder.ruleUseView.setTextColor(0xFF999999);
                    viewHolder.phoneView.setTextColor(0xFF999999);
                    viewHolder.copyView.setBackgroundResource(R.drawable.copy_button_selector);
                    viewHolder.copyView.setClickable(true);
                } else {
                    viewHolder.parentLayout.setBackgroundResource(R.drawable.coupon_background_grey);
                    viewHolder.couponTypeView.setTextColor(0xFFD7D7D7);
                    viewHolder.validityView.setTextColor(0xFFD7D7D7);
                    viewHolder.couponInfoView.setTextColor(0xFFD7D7D7);
                    viewHolder.priceView.setTextColor(0xFFD7D7D7);
                    viewHolder.priceFlagView.setTextColor(0xFFD7D7D7);
                    viewHolder.ruleLabelView.setTextColor(0xFFD7D7D7);
                    viewHolder.ruleUseView.setTextColor(0xFFD7D7D7);
                    viewHolder.phoneView.setTextColor(0xFFD7D7D7);
                    viewHolder.copyView.setBackgroundResource(R.drawable.copy_button_gray_bg);
                    viewHolder.copyView.setClickable(false);
                }
                viewHolder.couponTypeView.setText(info.typeName);
                viewHolder.validityView.setText("有效期至" + info.expireDate);
                // Shows the trimmed code when present, otherwise the trimmed description,
                // otherwise empty text. For example, a code of " AB12 " is shown as "AB12".
                if (!TextUtils.isEmpty(info.code)) {
                    viewHolder.couponInfoView.setText(info.code.trim());
                } else if (!TextUtils.isEmpty(info.description)) {
                    viewHolder.couponInfoView.setText(info.description.trim());
                } else {
                    viewHolder.couponInfoView.setText("");
                }
                viewHolder.priceView.setText(info.price);
                // Removes every run of ASCII spaces, so "a b  c" becomes "abc". Tabs and line
                // breaks are kept.
                String removeRule = info.useRule.replaceAll(" +", "");
                viewHolder.ruleUseView.setText(removeRule);
                // The copy button is hidden when the code is empty or is the literal text "null".
                if (TextUtils.isEmpty(info.code) || "null".equals(info.code)) {
                    viewHolder.copyView.setVisibility(View.GONE);
                } else {
                    viewHolder.copyView.setVisibility(View.VISIBLE);
                    // A new listener is set on each bind, because a recycled row may now hold a
                    // different coupon.
                    viewHolder.copyView.setOnClickListener(new CopyClickListener(this, info));
                }
                // The toggle listener gets the position, holder and model, so it can act on this
                // exact row.
                viewHolder.upView.setOnClickListener(new RuleToggleListener(this, i, viewHolder, info));
                // Only the row equal to selectedPosition shows its use-info panel and divider. Any
                // other row whose model is still marked expanded has its arrow rotated back down
                // and the flag cleared, so at most one row stays expanded.
                if (selectedPosition == i) {
                    viewHolder.useInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.lineView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.useInfoLayout.setVisibility(View.GONE);
                    viewHolder.lineView.setVisibility(View.GONE);
                    if (info.expanded) {
                        rotateArrowDown(viewHolder.arrowView);
                        info.expanded = false;
                    }
                }
            }
            return convertView;
        }

        /**
         * setFillAfter keeps the arrow at its final angle after the animation ends. The linear
         * interpolator gives a constant-speed turn.
         */
        private void rotateArrowUp(ImageView imageView) {
            Animation rotate = AnimationUtils.loadAnimation(MyCouponActivity.this, R.anim.jiantou_up_rotate);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setFillAfter(true);
            imageView.startAnimation(rotate);
        }

        private void rotateArrowDown(ImageView imageView) {
            Animation rotate = AnimationUtils.loadAnimation(MyCouponActivity.this, R.anim.jiantou_down_rotate);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setFillAfter(true);
            imageView.startAnimation(rotate);
        }
    }

    /**
     * Caches a row's child views so getView does not look them up on every bind.
     */
    final class CouponViewHolder {
        LinearLayout parentLayout;
        RelativeLayout upView;
        TextView validityView;
        TextView couponTypeView;
        TextView couponInfoView;
        LinearLayout detailLayout;
        TextView priceView;
        ImageView arrowView;
        TextView priceFlagView;
        ImageView lineView;
        LinearLayout useInfoLayout;
        TextView ruleLabelView;
        TextView ruleUseView;
        TextView phoneView;
        TextView copyView;

        CouponViewHolder() {
        }
    }
}
