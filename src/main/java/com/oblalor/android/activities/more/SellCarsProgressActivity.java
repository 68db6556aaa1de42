/*
 * Lists the user's car-selling entries with their listing status and price, with pull-to-refresh
 * and a button to sell another car. onCreate builds the views, shows the loading layer and calls
 * getSellCarsData. When offline it goes to noNetwork; otherwise the request carries a
 * SellCarsCallback bound to this activity. showData replaces carsList, which SellCarsAdapter reads
 * directly, and dealWithError shows the error layer and empties the list in place.
 */
package com.oblalor.android.activities.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.account.UserManager;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.LayoutLoadingHelper;
import com.oblalor.android.common.utils.NetworkUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.network.model.SellCar;
import com.oblalor.android.network.response.SellCarsResponse;
import com.oblalor.android.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 卖车行程
 */
public class SellCarsProgressActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView;
    private TextView toSellCar;
    private LinearLayout noData;
    private SellCarsAdapter sellCarsAdapter;
    private PtrClassicFrameLayout refresh;
    private ListView sellCarsListView;
    ArrayList<SellCar> carsList = new ArrayList<>();

    /**
     * Overwritten by every getView call, so it holds the row bound most recently, not the row the
     * user tapped.
     */
    private SellCar sellCar;
    private static final String PROGRESS = "9";
    /**
     * Appended to each price, so a price of 12.5 is shown as "12.5万".
     */
    private static final String RMB_UNIT = "万";
    LayoutLoadingHelper layoutLoadingHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View containerView = LayoutInflater.from(this).inflate(R.layout.activity_my_sell_cars, null);
        setContentView(containerView);
        initView();
        iniRefreshView();

        // The helper must exist before getSellCarsData, because the offline path calls
        // setErrorText and showError on it.
        layoutLoadingHelper = new LayoutLoadingHelper(containerView, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setOnRetryListener(new LayoutRetryListener(this));
        layoutLoadingHelper.showLoading();
        getSellCarsData();
    }

    private void initView() {
        noData = (LinearLayout) findViewById(R.id.ll_no_data);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        sellCarsListView = (ListView) findViewById(R.id.lv_sell_cars_progress);
        toSellCar = (TextView) findViewById(R.id.tv_to_sell_cars);


        titleView.setText("卖车行程");
        sellCarsAdapter = new SellCarsAdapter();
        sellCarsListView.setAdapter(sellCarsAdapter);
        sellCarsListView.setOnItemClickListener(new SellCarItemClickListener(this));
        toSellCar.setOnClickListener(new ToSellCarClickListener(this));
        backView.setOnClickListener(new SellCarsBackListener(this));
    }

    private void iniRefreshView() {
        refresh = (PtrClassicFrameLayout) findViewById(R.id.prt_classic);
        // RefreshHandler receives pull-to-refresh gestures for this activity.
        refresh.setPtrHandler(new RefreshHandler(this));
    }



    private static class SellCarViewHolder {
        private SimpleDraweeView carImageView;
        private TextView noCarText;
        private TextView carTitleView;
        private TextView registrationMileageView;
        private TextView priceView;
        private TextView suggestedPriceView;
        private TextView statusView;
    }

    final void getSellCarsData() {
        if (NetworkUtil.isNetworkConnected(this)) {
            ApiClient.getInstance().getSellCarsProgress(new SellCarsCallback(this));
        } else {
            noNetwork();
        }
    }

    /**
     * Refresh and data exceptions to deal with
     */
    final void dealWithError() {
        // The list is emptied in place, so getCount reports 0 for the same object the adapter is
        // reading.
        layoutLoadingHelper.showError();
        if (carsList != null) {
            carsList.clear();
        }
    }

    /**
     * response data to deal with
     */
    final void showData(SellCarsResponse sellCarsResponse) {
        // refreshComplete ends the pull-to-refresh indicator before the new data is shown.
        refresh.refreshComplete();
        toSellCar.setVisibility(View.VISIBLE);
        // The response list replaces the field reference and may be null. getCount treats null as
        // 0 rows, and the adapter is notified in both branches.
        carsList = sellCarsResponse.carList;
        if (carsList != null && carsList.size() > 0) {
            noData.setVisibility(View.GONE);
            sellCarsAdapter.notifyDataSetChanged();
        } else {
            noData.setVisibility(View.VISIBLE);
            sellCarsAdapter.notifyDataSetChanged();
        }
        layoutLoadingHelper.showContent();
    }

    /**
     * no Network to deal with
     */

    private void noNetwork() {
        // Sets the error text to "no network connection" and hides the sell button as well as
        // showing the error layer.
        layoutLoadingHelper.setErrorText("无网络连接");
        layoutLoadingHelper.showError();
        toSellCar.setVisibility(View.GONE);
        if (carsList != null) {
            carsList.clear();
        }
    }

    /**
     * sell car list deal with
     */
    private class SellCarsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Null-safe, because showData can store a null list.
            return carsList == null ? 0 : carsList.size();
        }

        @Override
        public Object getItem(int position) {
            if (carsList != null && carsList.size() > 0) {
                return carsList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SellCarViewHolder holder = null;
            if (convertView == null) {
                holder = new SellCarViewHolder();
                convertView = LayoutInflater.from(SellCarsProgressActivity.this).inflate(R.layout.sell_cars_progress_item_layout, null);
                holder.carImageView = (SimpleDraweeView) convertView.findViewById(R.id.iv_sell_cars);
                holder.noCarText = (TextView) convertView.findViewById(R.id.tv_no_sell_cars);
                holder.carTitleView = (TextView) convertView.findViewById(R.id.tv_sell_cars_title);
                holder.registrationMileageView = (TextView) convertView.findViewById(R.id.tv_registration_time_and_mileage);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_sell_cars_price);
                holder.suggestedPriceView = (TextView) convertView.findViewById(R.id.tv_sell_cars_suggested_price);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_sell_cars_status);
                convertView.setTag(holder);
            } else {
                holder = (SellCarViewHolder) convertView.getTag();
            }
            sellCar = carsList.get(position);
            if (sellCar != null) {
                //加载图片
                if (!TextUtils.isEmpty(sellCar.imageUrl)) {
                    holder.noCarText.setVisibility(View.GONE);
                    // Clears the placeholder colour that a recycled row may carry from the
                    // no-image branch.
                    holder.carImageView.setBackground(null);
                    Uri uri = Uri.parse(sellCar.imageUrl);
                    holder.carImageView.setImageURI(uri);
                } else {
                    holder.noCarText.setVisibility(View.VISIBLE);
                    // With no image URL, the placeholder text and a default background colour are
                    // shown instead.
                    holder.carImageView.setBackgroundColor(getResources().getColor(R.color.sell_cars_default_bg));
                }
                //设置车辆信息
                if (!TextUtils.isEmpty(sellCar.title)) {
                    holder.carTitleView.setText(sellCar.title);
                    // The line reads licenseDate, then 上牌, two spaces, then mileage followed by
                    // 万公里. For example, a mileage of 3.2 ends in "3.2万公里".
                    holder.registrationMileageView.setText(sellCar.licenseDate + "上牌" + "  " + sellCar.mileage + "万公里");
                } else {
                    // With no title, the row falls back to the logged-in user's name and a "no
                    // information" line.
                    holder.carTitleView.setText("车主:" + UserManager.getInstance().getUserName());
                    holder.registrationMileageView.setText("暂无信息");
                }
                //设置上架与否
                if (sellCar.status == 9) {
                    holder.statusView.setText("已上架");
                    holder.priceView.setText(sellCar.price + RMB_UNIT);
                    holder.suggestedPriceView.setText("建议售价:" + sellCar.suggestedPrice + RMB_UNIT);
                } else {
                    holder.statusView.setText("未上架");
                    holder.priceView.setText("暂无报价");
                    holder.suggestedPriceView.setText("等待评估师鉴定");
                }
            }
            return convertView;
        }

    }

    /**
     * 跳转H5
     */
    final void startH5Act(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            Intent h5Activity = new Intent(this, Html5Activity.class);
            h5Activity.putExtra("extra_url", url);
            if (!TextUtils.isEmpty(title)) {
                h5Activity.putExtra("extra_title", title);
            }
            startActivity(h5Activity);
        } else {
            Toast.makeText(this, "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }
}
