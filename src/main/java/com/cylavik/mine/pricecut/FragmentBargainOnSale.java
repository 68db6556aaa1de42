/*
 * Shows a paged list of the user's bargain records for cars on sale, and lets the user make a new
 * offer on a record or start a phone call about it. getRecord fetches one page, onSuccess either
 * replaces or extends the shared list, and updateUI builds the adapter once and later only
 * notifies it. refreshData, refresh and the load-more listener set isRefresh and currentPage
 * before calling getRecord, and the error path restores the page number. An offer runs through
 * toBargainPrice, showSubmitDialog, validation in setDialogListener and saveBargin; closing the
 * success dialog reloads the list.
 */
package com.cylavik.mine.pricecut;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.event.profile.DataResponseEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.network.model.BargainModel;
import com.oblalor.android.network.model.BarginModel;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResponse;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.service.DefaultPhoneService;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainBargainPriceClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainBargainPriceSubmitClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainInterviewPriceClickTrack;
import com.oblalor.android.statistic.track.my_center_page.bargain.BargainOnSaleShowTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.mine.BargainActivity;
import com.cylavik.mine.R;
import com.cylavik.mine.adapter.BargainAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class FragmentBargainOnSale extends FeatureBaseFragment {

    /**
     * Host-side listener told when loading starts, when it fails, which tab to select and whether
     * info exists; every use is null-checked, so the fragment also works without it.
     */
    private BargainActivity.CallBack callBack;
    private ListView listView;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout llNodata;
    private TextView tvFootTitle;
    private LinearLayout footView;
    private TextView tvNoData;
    private BargainAdapter adapter;
    /**
     * True means the next response replaces the list from page 1; false means it is appended as a
     * further page.
     */
    private boolean isRefresh = true;
    /**
     * The adapter receives this same list instance, so clearing or adding to it here is what the
     * adapter shows after notifyDataSetChanged.
     */
    private List<BargainModel.ListBean> list = new ArrayList<>();
    /**
     * One-based page index, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private String desc;
    private int type = 1;//出售中的为 1
    /**
     * Record whose bargain button was tapped last; the dialogs, getPrice and the submit handler
     * all read it.
     */
    private BargainModel.ListBean bargainItemModel;
    private TextView notice;
    /**
     * inputPrice and notice are rebound to the views of whichever dialog was built last, and the
     * text watcher and validation use those fields.
     */
    private EditText inputPrice;
    public static final int LOW_QUALITY_PRICE = 1;
    /**
     * Sent as the price type on every submitted offer; nothing in this class changes it.
     */
    private int priceType = LOW_QUALITY_PRICE;
    /**
     * Set false by the offer dialog and true by the success dialog, so the shared cancel button
     * reloads the list only after a successful submit.
     */
    private boolean isInSubmitSuccessDialog = false;
    /**
     * Taken from the server's isLastPage flag; when false, load-more does nothing and the footer
     * text is shown.
     */
    private boolean hasMore = true;
    /**
     * Read from the host activity's intent; getStringExtra yields null when the extra is absent,
     * and the checks below use TextUtils.isEmpty, which accepts null.
     */
    private String clue_id = "";
    private String tipsLowNowOfferPrice;
    private String tipsHighOwnerPrice;
    private String tipsEqualOwnerPrice;

    /**
     * Lets the callback tell the first load apart from later ones; it is cleared only when a
     * callback exists.
     */
    private boolean mIsFirstLoadData = true;

    public void setRequestCallBack(BargainActivity.CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container.
        View cloudView = inflater.inflate(R.layout.fragment_bargain, null);

        if (getActivity() != null && getActivity().getIntent() != null) {
            clue_id = getActivity().getIntent().getStringExtra("clue_id");
        }

        llNodata = (LinearLayout) cloudView.findViewById(R.id.layout_nodata);
        tvNoData = (TextView) cloudView.findViewById(R.id.tv_no_data_view);
        tvNoData.setText("未找到砍价记录");
        mRefreshLayout = cloudView.findViewById(R.id.bl_refresh);
        listView = (ListView) cloudView.findViewById(R.id.listView);

        // The footer has to exist before it is added to the list; initFooter builds it only while
        // the fragment is added.
        initRefreshLayout();
        initFooter();
        // The footer is attached here, before updateUI sets any adapter, and its text stays hidden
        // until a response reports the last page.
        listView.addFooterView(footView);
        tvFootTitle.setVisibility(View.GONE);
        getRecord();

        // The three tip strings are read after the request has started; they are only used later
        // when an offer is validated.
        Resources resources = getActivity().getResources();

        tipsLowNowOfferPrice = resources.getString(R.string.text_low_now_offer_price);
        tipsHighOwnerPrice = resources.getString(R.string.text_high_owner_price);
        tipsEqualOwnerPrice = resources.getString(R.string.text_equal_owner_price);
        return cloudView;
    }

    private void initRefreshLayout() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {

                // Once the last page has been reached, a load-more gesture sends no request and
                // leaves the page number as it is.
                if (!hasMore) {
                    return;
                }
                isRefresh = false;
                currentPage++;
                FragmentBargainOnSale.this.getRecord();
            }
        });
    }

    /**
     * Sends the page request for the current type, clue_id, currentPage and pageSize; callers set
     * isRefresh and currentPage first.
     */
    private void getRecord() {
        if (callBack != null) {
            callBack.onLoadStart(mIsFirstLoadData);
            mIsFirstLoadData = false;
        }

        // Numbers are sent as strings; for example, the second page of the on-sale tab sends type
        // "1", page "2" and size "10".
        LoginNecessaryRequest.Factory.getInstance()
                .fetchBargain(String.valueOf(type), clue_id, String.valueOf(currentPage), String.valueOf(pageSize), new ResponseCallback<BaseResponse<BargainModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<BargainModel> response) {

                        // When data is null nothing further runs, so neither updateUI nor the
                        // event post happens for that response.
                        if (response.data != null) {

                            // Only a fresh load clears old rows and takes the new describe text
                            // and host flags; later pages keep them.
                            if (isRefresh) {
                                list.clear();
                                desc = response.data.describe;
                                if (callBack != null) {
                                    // When the screen was opened for a specific clue and the
                                    // server reports this tab's type, the host is asked to select
                                    // tab 0.
                                    if (!TextUtils.isEmpty(clue_id) && response.data.type == type) {
                                        callBack.selectTab(0);
                                    }
                                    callBack.setHasInfo(1 == response.data.hasInfo);
                                }
                            }

                            // An empty or missing page adds nothing and sends no exposure track,
                            // though hasMore and the UI are still updated.
                            if (response.data.list != null && response.data.list.size() > 0) {
                                list.addAll(response.data.list);

                                //曝光打点
                                ArrayList<String> clueIds = new ArrayList<>();
                                // Collects the clue id of each car on this page only, so the
                                // exposure track records the rows just received along with their
                                // page and size.
                                for (int i = 0; i < response.data.list.size(); i++) {
                                    clueIds.add(response.data.list.get(i).car_source.clue_id);
                                }
                                BargainOnSaleShowTrack saleShowTrack = new BargainOnSaleShowTrack(FragmentBargainOnSale.this);
                                saleShowTrack.setPageParams(currentPage, pageSize, clueIds).commit();
                            }

                            // Any value other than 1 counts as more pages remaining; for example,
                            // isLastPage 0 keeps load-more enabled.
                            hasMore = response.data.isLastPage != 1;
                            updateUI();
                            // Posted after the UI update so listeners see the list already
                            // changed.
                            EventBusService.getInstance().post(new DataResponseEvent());
                        }
                    }

                    @Override
                    protected void onApiError(int code, String msg) {

                        // Error -2005 passes the server message to the host with true; every other
                        // code passes false and an empty message.
                        if (-2005 == code) {
                            if (callBack != null) {
                                callBack.onLoadError(true, msg);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onLoadError(false, "");
                            }
                        }

                        // Undoes the increment made by load-more, so a failed page 3 leaves
                        // currentPage at 2 and the next gesture asks for page 3 again.
                        if (!isRefresh) {
                            currentPage--;
                        }

                        updateUI();
                    }
                });
    }

    /**
     * Runs after every response, successful or not, so the refresh state and footer are always
     * settled.
     */
    private void updateUI() {

        dealWithStatus();
        listView.setVisibility(View.VISIBLE);
        // The empty view appears while the list has no rows, and the list view stays visible
        // behind it.
        if (list == null || list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }

        // The adapter is built once, over the shared list and the describe text known at that
        // moment; later calls only notify it.
        if (adapter == null) {
            adapter = new BargainAdapter(mActivity, FragmentBargainOnSale.this, list, desc);
            // The adapter puts an ItemClickModel tag on each button view, and the listener reads
            // the row position and item from it.
            adapter.setBargainClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BargainAdapter.ItemClickModel clickModel
                            = (BargainAdapter.ItemClickModel) v.getTag();
                    //点击统计
                    BargainBargainPriceClickTrack priceClickTrack
                            = new BargainBargainPriceClickTrack(FragmentBargainOnSale.this);
                    priceClickTrack.setParams(clickModel.position, clickModel.item.car_source.clue_id).commit();
                    toBargainPrice(clickModel.item);
                }
            });

            // Tracks the tap, then starts a call through Dynamic400Service using the default phone
            // and the row's clue id.
            adapter.setInterviewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BargainAdapter.ItemClickModel clickModel =
                            (BargainAdapter.ItemClickModel) v.getTag();
                    BargainInterviewPriceClickTrack interviewPriceClickTrack =
                            new BargainInterviewPriceClickTrack(FragmentBargainOnSale.this);
                    interviewPriceClickTrack.setParams(clickModel.position, clickModel.item.car_source.clue_id).commit();
                    Dynamic400Service.getInstance()
                            .createCall(DefaultPhoneService.getInstance().getDefaultPhone(), clickModel.item.car_source.clue_id)
                            .start(getActivity(), new Dynamic400Service.DefaultUiLayer(getActivity()));
                }
            });

            listView.setAdapter(adapter);
        } else {
            // A notify is enough because the adapter holds the same list object that onSuccess
            // changed.
            adapter.notifyDataSetChanged();
        }
    }

    /*依据状态更新UI*/
    private void dealWithStatus() {
        // The call made here depends on whether the finished request was a refresh or a load-more.
        if (mRefreshLayout != null) {
            if (isRefresh) {
                mRefreshLayout.g();
            } else {
                mRefreshLayout.h();
            }
        }

        // Once the last page has been reached the "no more records" footer text is shown; until
        // then it stays hidden.
        if (tvFootTitle != null) {
            if (hasMore) {
                tvFootTitle.setVisibility(View.GONE);
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.a(false);
                }
                tvFootTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restarts paging at page 1 and replaces the list contents when the response arrives.
     */
    public void refreshData() {
        isRefresh = true;
        currentPage = 1;
        getRecord();
    }

    /**
     * Turns the adapter's edit mode on or off, and passes the refresh layout the opposite flag.
     */
    @Override
    public void editListInfo(boolean b) {

        if (mRefreshLayout != null) {
            mRefreshLayout.b(!b);
        }

        if (adapter != null) {
            adapter.setEditMode(b);
        }
    }

    /**
     * Returns false until an adapter exists, that is, before the first response has been handled.
     */
    @Override
    public boolean isListEdit() {

        if (adapter != null) {
            return adapter.isEditMode();
        }
        return false;
    }

    /**
     * With no adapter yet the list counts as empty.
     */
    @Override
    public boolean isListEmpty() {

        if (adapter != null) {
            return adapter.isListEmpty();
        }
        return true;
    }

    /**
     * Returns null rather than an empty array while no adapter exists, so callers must check for
     * null.
     */
    @Override
    public JSONArray getSelectIds() {
        if (adapter != null) {
            return adapter.getSelectIds();
        }
        return null;
    }

    /**
     * 点击砍价按钮
     */
    public void toBargainPrice(BargainModel.ListBean itemModel) {
        // The stored record is what the dialog and the later submit use, so it has to be set
        // before the dialog opens.
        bargainItemModel = itemModel;
        showSubmitDialog();
    }

    /**
     * Gives the owner's price in units of 万 as a string, so it can be compared with the offer
     * typed in the dialog.
     */
    public String getPrice() {
        String priceWanResult = "";
        //单位元
        String carPrice = bargainItemModel.car_source.price;
        // A price in 元 is divided by 10000 and shown with at most two decimals, for example
        // "158000元" gives 15.8 and then "15.8"; a price in 万 just loses its unit, so "15.8万" gives
        // "15.8"; any other text gives "".
        if (carPrice.contains("元")) {
            String priceNum = carPrice.replace("元", "");

            double priceWan = 0.0f;
            if (!TextUtils.isEmpty(priceNum)) {
                // An empty number left after removing the unit keeps the value at 0.
                priceWan = Double.parseDouble(priceNum) / 10000;
            }

            priceWanResult = String.valueOf(priceWan);
            //格式化2位小数
            if (!TextUtils.isEmpty(priceWanResult)) {
                // NumberFormat.getNumberInstance follows the default locale, so separators in the
                // result come from that locale.
                double priceWanNum = Double.parseDouble(priceWanResult);
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                // 设置精确到小数点后2位
                numberFormat.setMaximumFractionDigits(2);

                priceWanResult = numberFormat.format(priceWanNum);
            }
        } else if (carPrice.contains("万")) {
            //单位万
            priceWanResult = carPrice.replace("元", "")
                    .replace("万", "");
        }

        return priceWanResult;
    }

    /*砍价弹框*/
    private void showSubmitDialog() {

        // Returns without showing anything while the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        // Clears the flag so that cancelling this offer dialog only closes it and does not reload
        // the list.
        isInSubmitSuccessDialog = false;

        CreateDialog createDialog = new CreateDialog().show(R.layout.dialog_cut_price_again);
        View view = createDialog.getView();
        final Dialog dialog = createDialog.getDialog();

        final LinearLayout layoutSubmit = view.findViewById(R.id.layout_submit);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvOfferPrice = view.findViewById(R.id.tv_offer_price);
        TextView tvMaxPrice = view.findViewById(R.id.tv_top_price);

        inputPrice = view.findViewById(R.id.et_cut_price_input);
        final TextView tvCancle = view.findViewById(R.id.tv_price_cancle);
        final TextView tvSubmit = view.findViewById(R.id.tv_price_submit);
        notice = view.findViewById(R.id.tv_price_notice);

        LinearLayout layoutSubmitSuccess = view.findViewById(R.id.layout_after_submit);
        TextView tvContactTitle = view.findViewById(R.id.tv_contact_tips);

        layoutSubmit.setVisibility(View.VISIBLE);
        layoutSubmitSuccess.setVisibility(View.GONE);

        // The owner's price is shown as stored, while the current offer and top price get the 万
        // unit appended.
        tvPrice.setText(bargainItemModel.car_source.price);
        tvOfferPrice.setText(bargainItemModel.offer_price + "万");
        tvMaxPrice.setText(bargainItemModel.top_price + "万");

        setDialogListener(dialog, tvCancle, tvSubmit);
    }

    /*提交成功弹框*/
    private void showSubmitSuccessDialog(String message) {

        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        // Marks this dialog so that its button reloads the list when the dialog is closed.
        isInSubmitSuccessDialog = true;

        CreateDialog createDialog = new CreateDialog().show(R.layout.dialog_cut_price_again);
        View view = createDialog.getView();
        final Dialog dialog = createDialog.getDialog();

        final LinearLayout layoutSubmit = view.findViewById(R.id.layout_submit);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvOfferPrice = view.findViewById(R.id.tv_offer_price);
        TextView tvMaxPrice = view.findViewById(R.id.tv_top_price);

        inputPrice = view.findViewById(R.id.et_cut_price_input);
        final TextView tvCancle = view.findViewById(R.id.tv_price_cancle);
        final TextView tvSubmit = view.findViewById(R.id.tv_price_submit);
        notice = view.findViewById(R.id.tv_price_notice);

        LinearLayout layoutSubmitSuccess = view.findViewById(R.id.layout_after_submit);
        TextView tvContactTitle = view.findViewById(R.id.tv_contact_tips);

        // Reuses the offer layout: the input section is hidden and the section holding the server
        // message is shown.
        layoutSubmit.setVisibility(View.GONE);
        layoutSubmitSuccess.setVisibility(View.VISIBLE);

        // With submit hidden, the cancel button is the only action, relabelled and coloured green.
        tvSubmit.setVisibility(View.GONE);
        tvCancle.setText("我知道了");
        tvCancle.setTextColor(Color.parseColor("#22ac38"));
        tvContactTitle.setText(message);

        setDialogListener(dialog, tvCancle, tvSubmit);
    }

    /**
     * 砍价弹窗点击事件处理
     */
    private void setDialogListener(final Dialog dialog, final TextView tvCancle, final TextView tvSubmit) {

        //初始化Edittext文本改变监听
        inputPrice.addTextChangedListener(new PriceTextWatcher());

        // The cancel button closes the dialog and, only in the success dialog, reloads page 1.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isInSubmitSuccessDialog) {
                    refreshData();

                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击统计
                BargainBargainPriceSubmitClickTrack priceClickTrack =
                        new BargainBargainPriceSubmitClickTrack(FragmentBargainOnSale.this);
                // The tap is tracked with the raw input before it is validated, so invalid
                // attempts are tracked too.
                priceClickTrack.setClueId(bargainItemModel.car_source.clue_id)
                        .setPrice(inputPrice.getText().toString())
                        .commit();
                validateAndSubmit();
            }

            // Checks are tried in order and the first match shows its notice: empty input, a zero
            // form or text starting with ".", equal to the owner price, below the current offer,
            // above the owner price. With owner "15.8万" and offer "14": 15.8 hits the equal check,
            // 13 is too low, 16 is too high, and 15 passes.
            private void validateAndSubmit() {
                if (TextUtils.isEmpty(inputPrice.getText().toString())) {
                    notice.setVisibility(View.VISIBLE);
                    notice.setText("您还没输入价格");
                    inputPrice.setBackground(getResources()
                            .getDrawable(R.drawable.default_corner_button_dialog));
                } else if ("0".equals(inputPrice.getText().toString())
                        || "0.0".equals(inputPrice.getText().toString())
                        || "0.00".equals(inputPrice.getText().toString())
                        || inputPrice.getText().toString().startsWith(".")) {
                    notice.setVisibility(View.VISIBLE);
                    notice.setText("请输入正确的价格");
                    inputPrice.setBackground(getResources()
                            .getDrawable(R.drawable.default_corner_button_dialog));
                } else if (Double.parseDouble(inputPrice.getText().toString())
                        == Double.parseDouble(getPrice())) {
                    notice.setVisibility(View.VISIBLE);
                    notice.setText(tipsEqualOwnerPrice);
                    inputPrice.setBackground(getResources()
                            .getDrawable(R.drawable.default_corner_button_dialog));
                } else if (Double.parseDouble(inputPrice.getText().toString())
                        - Double.parseDouble(bargainItemModel.offer_price) < 0) {
                    notice.setVisibility(View.VISIBLE);
                    notice.setText(tipsLowNowOfferPrice);
                    inputPrice.setBackground(getResources()
                            .getDrawable(R.drawable.default_corner_button_dialog));
                } else if (Double.parseDouble(inputPrice.getText().toString())
                        - Double.parseDouble(getPrice()) > 0) {
                    notice.setVisibility(View.VISIBLE);
                    notice.setText(tipsHighOwnerPrice);
                    inputPrice.setBackground(getResources()
                            .getDrawable(R.drawable.default_corner_button_dialog));
                } else {
                    // Only input that passed every check reaches the login test; a logged-out user
                    // goes to the login screen and the dialog closes without submitting.
                    if (!UserHelper.getInstance().isLogin()) {
                        jumpLoginActivity();
                        dialog.dismiss();
                        return;
                    }

                    notice.setVisibility(View.GONE);
                    inputPrice.setBackground(getResources()
                            .getDrawable(R.drawable.default_corner_button_normal));
                    // The offer dialog is closed before the request is sent; the success dialog
                    // opens only when the server accepts the offer.
                    dialog.dismiss();

                    // The owner price is sent again as getPrice's 万 value, next to the typed offer
                    // and the fixed priceType.
                    saveBargin(bargainItemModel.car_source.puid,
                            inputPrice.getText().toString(),
                            getPrice(), priceType);
                }
            }
        });
    }

    /**
     * Submits the offer for the car's puid; on success the server's message fills the success
     * dialog, and on an API error the message is shown as a toast.
     */
    private void saveBargin(String puid, String quotePrice, String sourcePrice, int priceType) {
        LoginNecessaryRequest.Factory.getInstance().fetchBarginInfo(puid, quotePrice, sourcePrice, priceType + "", "", new ResponseCallback<BaseResponse<BarginModel>>() {
            @Override
            protected void onSuccess(BaseResponse<BarginModel> response) {

                showSubmitSuccessDialog(response.data.mMsg);
            }

            @Override
            protected void onApiError(int i, String s) {
                ToastUtil.showToast(s);
            }
        });
    }

    /*跳转至登录页面*/
    private void jumpLoginActivity() {
        // A LogoutEvent is posted before the login screen opens, with 1014 passed as given.
        EventBusService.getInstance().post(new LogoutEvent());
        LoginActivity.start(getActivity(), 1014);
    }

    /**
     * Does the same as refreshData: reloads from page 1 and replaces the list.
     */
    @Override
    public void refresh() {
        isRefresh = true;
        currentPage = 1;
        getRecord();
    }

    /*创建Dialog*/
    private class CreateDialog {
        /**
         * Both fields stay null until show runs, so getDialog and getView are meant to be called
         * after show.
         */
        private Dialog dialog;
        private View view;

        public Dialog getDialog() {
            return dialog;
        }

        public View getView() {
            return view;
        }

        /**
         * Builds, sizes and shows a title-less dialog with a transparent background around the
         * given layout, and returns itself so the caller can chain the getters.
         */
        public CreateDialog show(int resId) {

            dialog = new Dialog(getActivity());

            Window window = dialog.getWindow();
            // Window features have to be requested before setContentView, so this comes before the
            // view is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            //设置window背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent);

            //设置view
            view = getActivity().getLayoutInflater().inflate(resId, null);

            // This MATCH_PARENT width is replaced below by the screen width minus 44dp, which
            // leaves a margin on each side.
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

            dialog.setContentView(view);

            DisplayMetrics displayMetrics = new DisplayMetrics();

            // For example, if DisplayUtil.dip2px turns 44dp into 132px, a 1080px-wide screen gives
            // a 948px dialog.
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);

            //设置左右边距
            window.getAttributes().width = displayMetrics.widthPixels - DisplayUtil.dip2px(getActivity(), 44);
            //显示出来
            dialog.show();

            return this;
        }
    }

    //截取小数点后2位
    private class PriceTextWatcher implements TextWatcher {

        /**
         * Only afterTextChanged does any work; the other two callbacks are empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Any edit hides the notice and restores the normal input background left by a failed
            // check.
            notice.setVisibility(View.GONE);
            inputPrice.setBackground(getResources()
                    .getDrawable(R.drawable.default_corner_button_normal));

            String etStr = s.toString();
            int posDot = etStr.indexOf(".");
            // Input with no dot, or with the dot in the first position, is left unchanged here.
            if (posDot <= 0) {
                return;
            }

            //当小数位大于2位时，删除掉大于3位的小数位
            if (etStr.length() - posDot - 1 > 2) {
                // Removes the character right after the second decimal; for example, "12.345" has
                // its dot at 2 and three decimals, so index 5 is deleted and "12.34" remains.
                s.delete(posDot + 3, posDot + 4);
            }
        }
    }

    /**
     * Builds the footer in code: a centred grey row holding a 40dp-high text with the "no more
     * records" message.
     */
    private void initFooter() {
        if (!isAdded()) {
            return;
        }

        tvFootTitle = new TextView(getActivity());
        footView = new LinearLayout(getActivity());
        footView.addView(tvFootTitle);
        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(Color.parseColor("#f5f5f5"));

        // Width wraps the text and height is 40dp converted to pixels by DisplayUtil.dip2px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(getActivity(), 40));
        layoutParams.gravity = Gravity.CENTER;
        tvFootTitle.setLayoutParams(layoutParams);
        tvFootTitle.setTextColor(getResources().getColor(R.color.color_999));
        tvFootTitle.setTextSize(16f);
        tvFootTitle.setText(getResource().getString(R.string.tips_no_more_cut_record));
    }
}
