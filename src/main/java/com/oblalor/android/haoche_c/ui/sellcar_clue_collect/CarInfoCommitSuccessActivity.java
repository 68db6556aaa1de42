/*
 * Screen shown after vehicle information is submitted. It shows the appointment address and the
 * current time, lists required documents fetched from a repository, and offers a call button and a
 * button that opens the sell-progress page. onCreate reads the address and URL extras, observes
 * the LiveData, builds the views, then starts the fetch; a successful result appends numbered
 * document rows. The progress button needs a login, and when a LoginEvent arrives over the event
 * bus the screen opens the sell URL and finishes. The activity registers on the event bus in
 * onCreate and unregisters both on the login event and in onDestroy.
 */
package com.oblalor.android.haoche_c.ui.sellcar_clue_collect;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.model.CommitSuccessRepository;
import com.oblalor.android.network.model.MaterialModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.sell_tab.CheckSellProcessClickTrack;
import com.oblalor.android.statistic.track.sell_tab.SellCarInfoPhoneClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.Utils;

import common.mvvm.model.Resource;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写车辆信息提交成功后提醒页面
 */

public class CarInfoCommitSuccessActivity extends BaseActivity {
    /**
     * Extra keys shared by startActivity and onCreate; both must use the same key strings.
     */
    private static final String EXTRA_SELL_URL = "sell_url";

    private static final String ADDRESS = "address";
    private ImageView ivBack;
    private TextView tvTitleName;
    private String mAddress;
    private String mSellUrl;

    private TextView tvAppoinTime;
    private LinearLayout mLlAppointTime;
    private LinearLayout mLlAppointAddress;
    private TextView tvAppointAddress;
    private TextView textPhone;

    private LinearLayout llDocument;
    /**
     * The repository's commit call fills the LiveData below, which bindLiveData observes.
     */
    private CommitSuccessRepository mCommitSuccessRepository = new CommitSuccessRepository();
    private final MutableLiveData<Resource<Model<MaterialModel>>> mCommitSuccessLiveData = new MutableLiveData<>();
    private TextView tvCheckBtn;

    /**
     * Packs the address and sell URL as extras and adds FLAG_ACTIVITY_NEW_TASK before starting the
     * activity.
     */
    public static void startActivity(Activity activity, String address, String sellUrl) {
        Intent intent = new Intent(activity, CarInfoCommitSuccessActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(EXTRA_SELL_URL, sellUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success_layout);
        // Registered first, so a LoginEvent posted while this screen is open reaches
        // onEventMainThread.
        EventBusService.getInstance().register(this);
        if (getIntent() != null) {
            mAddress = getIntent().getStringExtra(ADDRESS);
            mSellUrl = getIntent().getStringExtra(EXTRA_SELL_URL);
        }

        // The observer is attached before commit starts, so the screen does not miss a result
        // delivered right away.
        bindLiveData();
        initViews();
        mCommitSuccessRepository.commit(mCommitSuccessLiveData);
    }

    private void bindLiveData() {
        this.mCommitSuccessLiveData.observe(this, new android.arch.lifecycle.Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResourceResult((Resource<Model<MaterialModel>>) o);
            }

            // Rows are added only when status equals 2 and the nested list is present and
            // non-empty. Any other status, or a null part, leaves the document list unchanged.
            public void onResourceResult(@Nullable Resource<Model<MaterialModel>> resource) {
                if (resource == null) {
                    return;
                }

                if (resource.status == 2 && resource.data != null && resource.data.data != null && !Utils.isEmpty(resource.data.data.mList)) {
                    updateMaterial(resource.data.data.mList);
                }
            }
        });
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        mLlAppointAddress = (LinearLayout) findViewById(R.id.ll_appoint_address);
        tvTitleName = (TextView) findViewById(R.id.ftv_title_name);
        tvTitleName.setText("证件准备");
        tvCheckBtn = (TextView) findViewById(R.id.tv_check_btn);
        tvAppoinTime = (TextView) findViewById(R.id.tv_appoint_time);
        tvAppointAddress = (TextView) findViewById(R.id.tv_appoint_address);
        llDocument = (LinearLayout) findViewById(R.id.ll_document);
        textPhone = (TextView) findViewById(R.id.btn_call);
        // Must run after tvCheckBtn is looked up above, because it sets that view's text.
        displayButton();
        tvAppointAddress.setText(mAddress);
        // A null or empty address hides the whole address row instead of showing a blank.
        mLlAppointAddress.setVisibility(TextUtils.isEmpty(mAddress) ? View.GONE : View.VISIBLE);

        // Both parts are read from the clock once, at creation, as month.day followed by the
        // formatted time; the text is not refreshed afterwards.
        tvAppoinTime.setText("今天（" + TimeUtil.formatNow("MM.dd") + "）  " + TimeUtil.formatNow("a HH:mm"));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a sell URL the button is hidden and gets no listener.
        if (TextUtils.isEmpty(mSellUrl)) {
            tvCheckBtn.setVisibility(View.GONE);
        } else {
            tvCheckBtn.setVisibility(View.VISIBLE);
            tvCheckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-in users are tracked, sent to the URL, and this screen closes. Others
                    // go to login, and the LoginEvent that follows completes the navigation in
                    // onEventMainThread.
                    if (UserHelper.getInstance().isLoggedIn()) {
                        new CheckSellProcessClickTrack(CarInfoCommitSuccessActivity.this).submit();
                        OpenPageHelper.open(CarInfoCommitSuccessActivity.this, mSellUrl, "", "");
                        finish();
                    } else {
                        LoginActivity.start(CarInfoCommitSuccessActivity.this);
                    }
                }
            });
        }

        textPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SellCarInfoPhoneClickTrack(CarInfoCommitSuccessActivity.this).submit();
                // Dials the number from PhoneNumHelper when it is non-empty, otherwise the service
                // phone string resource.
                Dynamic400Service.getInstance().setPhone(TextUtils.isEmpty(PhoneNumHelper.getInstance().getPhone()) ? getResources().getString(R.string.text_service_phone) : PhoneNumHelper.getInstance().getPhone()).call(CarInfoCommitSuccessActivity.this, new Dynamic400Service.DefaultUiLayer(CarInfoCommitSuccessActivity.this));
            }
        });
    }

    /**
     * Appends to llDocument without clearing it, so each successful result adds more rows. i + 1 +
     * "" evaluates left to right, adding the numbers before the string, so a three-item list gets
     * the flags "1", "2", "3".
     */
    private void updateMaterial(List<String> mList) {
        for (int i = 0; i < mList.size(); i++) {
            View document = LayoutInflater.from(this).inflate(R.layout.item_document, null);
            TextView tvFlag = document.findViewById(R.id.tv_flag);
            TextView tvDocument = document.findViewById(R.id.tv_document);
            tvFlag.setText(i + 1 + "");
            tvDocument.setText(mList.get(i));
            llDocument.addView(document);
        }
    }

    private void displayButton() {
        if (UserHelper.getInstance().isLoggedIn()) {
            tvCheckBtn.setText("查看卖车进度");
        } else {
            tvCheckBtn.setText("登录后，查看卖车进度");
        }
    }

    /**
     * Runs on the main thread. It relabels the button, opens the sell URL, and unregisters so
     * later login events are ignored, then closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        displayButton();
        OpenPageHelper.open(CarInfoCommitSuccessActivity.this, mSellUrl, "", "");
        EventBusService.getInstance().unregister(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters again for the case where no login event arrived while the screen was open.
        EventBusService.getInstance().unregister(this);
    }
}
