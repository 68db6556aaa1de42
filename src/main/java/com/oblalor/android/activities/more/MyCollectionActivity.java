/*
 * Lists the user's collected cars from the server, opens a tapped car in Html5Activity, and
 * removes an item after a confirm dialog. onCreate registers with EventBus, shows the loading
 * state and requests page curPage. parseData appends each CollectionResponse's cars to mModels and
 * posts a result code to mHandler, a CollectionHandler. A LoginEvent starts the load again.
 * Registration lasts from onCreate until onDestroy unregisters. Retry, load-more, back, row and
 * cancel actions are listener classes that hold this activity and call its package-level methods.
 */
package com.oblalor.android.activities.more;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.account.LoginEvent;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.LayoutLoadingHelper;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.api.model.CollectionCarModel;
import com.oblalor.android.api.response.CollectionResponse;
import com.oblalor.android.common.util.net.NetworkUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.view.GetMoreListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的收藏Activity
 */
public class MyCollectionActivity extends BaseActivity {
    /**
     * The text given to the list footer when loading more ends or no page is left.
     */
    private final String NO_MORE_DATA = "无更多收藏数据";
    List<CollectionCarModel> mModels = new ArrayList<CollectionCarModel>();
    MyCollectionActivity.CollectionAdapter mAdapter;
    GetMoreListView mListView;
    LayoutLoadingHelper layoutLoadingHelper;
    /**
     * Page number sent with each request, starting at 1; setComplete compares it with totalPage.
     */
    int curPage = 1;
    /**
     * Number of items requested per page, sent as a string together with curPage.
     */
    int pageSize = 300;
    private TextView titleView;
    private ImageView backView;
    private TextView flagView;
    private LinearLayout failView;
    /**
     * The codes parseData posts to mHandler, chosen from the size of mModels.
     */
    private final int GET_LIST_SUCCESS = 1;
    private final int GET_DATA_FAILED = 2;
    private final int GET_NO_DATA = 3;
    private Handler mHandler;
    /**
     * When false, meaning a load-more, setComplete also ends the footer's loading state.
     */
    boolean isRefresh = true;
    int total = 0;
    int totalPage = 0;

    /**
     * The handler is built in the constructor, so it exists before onCreate and before any load
     * result is posted to it.
     */
    public MyCollectionActivity() {
        mHandler = new CollectionHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept because LayoutLoadingHelper looks up the content, error and
        // loading layouts by id inside it.
        View view = LayoutInflater.from(this).inflate(R.layout.my_collection_layout, null);
        setContentView(view);
        EventBus.getDefault().register(this);
        initViews();
        mAdapter = new CollectionAdapter();
        layoutLoadingHelper = new LayoutLoadingHelper(view,
                R.id.content_layout,
                R.id.error_layout,
                R.id.loading_layout);
        layoutLoadingHelper.setOnRetryListener(new CollectionRetryListener(this));
        layoutLoadingHelper.showLoading();
        getCollectCarsData(true);
    }

    private void initViews() {
        mListView = (GetMoreListView) findViewById(R.id.lv_collections);

        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        failView = (LinearLayout) findViewById(R.id.ll_no_data);
        flagView = (TextView) findViewById(R.id.tv_no_data_one);

        backView.setOnClickListener(new CollectionBackListener(this));
        titleView.setText("我的收藏");
        mListView.setOnGetMoreListener(new CollectionLoadMoreListener(this));
    }

    /**
     * EventBus calls this on the main thread after a login, and the list is requested again from
     * the loading state.
     */
    public void onEventMainThread(LoginEvent event) {
        layoutLoadingHelper.showLoading();
        getCollectCarsData(true);
    }

    final void showFailLayout(String msg) {
        mListView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        flagView.setText(msg);
    }

    final void showNormalLayout() {
        mListView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);
    }

    /**
     * For example, with totalPage 3 a load-more that reaches curPage 3 first ends the footer's
     * loading with NO_MORE_DATA and then marks the list as having no more data. On a refresh only
     * the page check runs.
     */
    final void setComplete() {
        if (!isRefresh) {
            mListView.onGetMoreComplete(NO_MORE_DATA);
        }
        if (curPage == totalPage) {
            mListView.setNoMoreData(NO_MORE_DATA);
        }
    }

    /**
     * Sends curPage and pageSize as strings and passes the refresh flag unchanged to
     * CollectionLoadCallback. With no network it shows the error layout and empties mModels.
     */
    final void getCollectCarsData(final boolean refresh) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiClient.getInstance().getCollectionList(curPage + "", (pageSize + ""), new CollectionLoadCallback(this, refresh));
        } else {
            layoutLoadingHelper.showError();
            mModels.clear();
        }
    }

    /**
     * Appends instead of replacing, so successive pages build up in mModels. The code is chosen
     * from the total size after appending, so an empty page after earlier rows still posts
     * GET_LIST_SUCCESS.
     */
    final void parseData(CollectionResponse response) {
        List<CollectionCarModel> list = response.carList;

        mModels.addAll(list);

        if (mModels.size() > 0)//有数据
        {
            Message message = Message.obtain();
            message.what = GET_LIST_SUCCESS;
            mHandler.sendMessage(message);
        } else if (mModels.size() == 0)//无数据
        {
            mHandler.sendEmptyMessage(GET_NO_DATA);
        } else
        {
            mHandler.sendEmptyMessage(GET_DATA_FAILED);
        }
    }

    /**
     * The network is checked before the cancel request for carModel.carId, and
     * CollectionCancelCallback receives both this activity and the model.
     */
    final void cancelCollect(final CollectionCarModel carModel) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiClient.getInstance().cancelCollection(carModel.carId, new CollectionCancelCallback(this, carModel));
        } else {
            Toast.makeText(MyCollectionActivity.this, "网络未连接!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same rule as in the other screens: an empty url only shows a toast, and the title extra is
     * added only when it is non-empty.
     */
    final void startH5Act(String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, Html5Activity.class);
            intent.putExtra("extra_url", url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            startActivity(intent);
        } else {
            Toast.makeText(this, "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Skipped while finishing. The confirm listener is given the car model, and the cancel
     * listener only this activity.
     */
    final void showCancelDialog(final CollectionCarModel carModel) {
        if (!isFinishing()) {
            new DialogHelper.DialogBuilder(this).setType(2)
                    .setTitle("提示").setMessage("是否取消该收藏?")
                    .setPositiveButton("确定", new CancelDialogYesListener(this, carModel))
                    .setNegativeButton("取消", new CancelDialogNoListener(this))
                    .create().show();

        }
    }

    /**
     * Unregisters after the base teardown, which balances the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    final class CollectionViewHolder {
        SimpleDraweeView thumbView;
        ImageView soldIconView;
        TextView nameView;
        TextView licenseDateView;
        TextView roadHaulView;
        TextView newPriceView;
        TextView oldPriceView;
        LinearLayout cancelCollectLayout;
    }

    class CollectionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public Object getItem(int position) {
            return mModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CollectionViewHolder holder = null;
            // The same holder pattern as the browse history list; a recycled row gets its cached
            // views back from the tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(MyCollectionActivity.this)
                        .inflate(R.layout.my_collection_item_layout, null);
                holder = new CollectionViewHolder();
                holder.thumbView = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_img);
                holder.soldIconView = (ImageView) convertView.findViewById(R.id.iv_sold_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_car_name);
                holder.licenseDateView = (TextView) convertView.findViewById(R.id.tv_car_license_date);
                holder.roadHaulView = (TextView) convertView.findViewById(R.id.tv_car_road_haul);
                holder.newPriceView = (TextView) convertView.findViewById(R.id.tv_car_new_price);
                holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_car_old_price);
                holder.cancelCollectLayout = (LinearLayout) convertView.findViewById(R.id.ll_cancel_collect);

                convertView.setTag(holder);
            } else {
                holder = (CollectionViewHolder) convertView.getTag();
            }

            CollectionCarModel carModel = mModels.get(position);
            if (carModel != null) {
                holder.thumbView.setImageURI(Uri.parse(carModel.thumbImg));
                // Only the exact string "1" shows the sold icon; any other value, null included,
                // hides it again on recycled rows.
                if ("1".equals(carModel.soldStatus))//已售出标识
                {
                    holder.soldIconView.setVisibility(View.VISIBLE);
                } else {
                    holder.soldIconView.setVisibility(View.GONE);
                }
                holder.nameView.setText(carModel.title);
                holder.licenseDateView.setText(carModel.licenseDate + "上牌");
                // The mileage is shown with a kilometre unit, and the price fields with a
                // ten-thousand unit.
                holder.roadHaulView.setText(carModel.roadHaul + "公里");
                holder.newPriceView.setText(carModel.price + "万");
                // msrp counts as missing when it is empty, null or the literal text "null", and
                // then the old price is blanked.
                if (!TextUtils.isEmpty(carModel.msrp) && !"null".equals(carModel.msrp)) {
                    holder.oldPriceView.setText(carModel.msrp + "万");
                    holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.oldPriceView.setText("");
                }
                // The cancel area and the whole row each get a new listener carrying the current
                // position, so taps act on the item shown now.
                holder.cancelCollectLayout.setOnClickListener(new CollectionCancelClickListener(this, position));
                convertView.setOnClickListener(new CollectionItemClickListener(this, position));
            }

            return convertView;
        }

    }
}
