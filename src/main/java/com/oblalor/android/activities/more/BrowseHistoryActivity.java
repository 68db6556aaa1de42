/*
 * Shows the locally stored browse history of cars as a list and opens a tapped car in
 * Html5Activity. onCreate reads the "post_history" entry from LocalStorage into mModels through
 * BrowseHistoryCarModel, then shows either the list or the empty layout. onResume reloads the same
 * entry on later resumes, guarded by flag. BrowseHistoryAdapter reads the mModels field on every
 * call, so replacing that field and notifying the adapter refreshes the rows. Back and row clicks
 * go to listener classes that receive this activity and call back into it, such as startH5Act.
 */
package com.oblalor.android.activities.more;

import android.content.Intent;
import android.graphics.Paint;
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
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;
import com.oblalor.android.haoche_c.html5.LocalStorage;
import com.oblalor.android.haoche_c.model.BrowseHistoryCarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:浏览记录
 */
public class BrowseHistoryActivity extends BaseActivity {
    private BrowseHistoryAdapter mAdapter;
    List<BrowseHistoryCarModel> mModels = new ArrayList<BrowseHistoryCarModel>();
    private LinearLayout loadingView;
    private LinearLayout noDataView;
    private ListView mListView;
    private TextView titleView;
    private ImageView backView;
    /**
     * Starts true so that the first onResume, which directly follows the load in onCreate, skips a
     * second read; it stays false for every later resume.
     */
    private boolean flag = true;//用于判断是否要刷新数据
    LocalStorage storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_history_layout);
        initViews();
        storage = new LocalStorage();
        mAdapter = new BrowseHistoryAdapter();

        // The read below runs on this thread, so the loading layout is replaced straight away by
        // the list or the empty layout.
        showLoadingLayout();
        //首次从缓存中读取数据
        mModels = BrowseHistoryCarModel.getBrowseHistoryCars(storage.get("post_history"));

        if (mModels.size() > 0) {
            showNormalLayout();
            // The adapter is attached only in this branch, when at least one stored car was read.
            mListView.setAdapter(mAdapter);
        } else {
            showNoDataLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On returning to this screen the history is read again, so entries added elsewhere
        // appear. The field is reassigned to a new list, and the adapter sees it because it reads
        // mModels each time.
        if (!flag) {
            mModels.clear();
            mModels = BrowseHistoryCarModel.getBrowseHistoryCars(storage.get("post_history"));
            mAdapter.notifyDataSetChanged();
        }
        flag = false;
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.lv_browse_history);


        loadingView = (LinearLayout) findViewById(R.id.layout_loading);
        noDataView = (LinearLayout) findViewById(R.id.ll_no_data);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.ftv_title_name);

        titleView.setText("浏览记录");
        backView.setOnClickListener(new BrowseHistoryBackListener(this));
    }

    private void showNoDataLayout() {
        mListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    private void showLoadingLayout() {
        mListView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    private void showNormalLayout() {
        mListView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    /**
     * Opens the url in Html5Activity and adds the title extra only when the title is non-empty. A
     * null or empty url only shows a short toast.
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
     * Caches the child views of one row so that a recycled row skips the findViewById lookups.
     */
    final class BrowseHistoryViewHolder {
        SimpleDraweeView thumbView;
        TextView nameView;
        TextView licenseDateView;
        TextView roadHaulView;
        TextView newPriceView;
        TextView oldPriceView;
    }

    /**
     * Serves rows from mModels by index, so each item id is simply its position.
     */
    class BrowseHistoryAdapter extends BaseAdapter {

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
            BrowseHistoryViewHolder holder = null;
            // A new row is inflated and its child views are cached in a holder stored as the
            // view's tag. A recycled row gets its holder back from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(BrowseHistoryActivity.this)
                        .inflate(R.layout.browse_history_item_layout, null);
                holder = new BrowseHistoryViewHolder();
                holder.thumbView = (SimpleDraweeView) convertView.findViewById(R.id.iv_car_img);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_car_name);
                holder.licenseDateView = (TextView) convertView.findViewById(R.id.tv_car_license_date);
                holder.roadHaulView = (TextView) convertView.findViewById(R.id.tv_car_road_haul);
                holder.newPriceView = (TextView) convertView.findViewById(R.id.tv_car_new_price);
                holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_car_old_price);
                convertView.setTag(holder);
            } else {
                holder = (BrowseHistoryViewHolder) convertView.getTag();
            }

            BrowseHistoryCarModel model = mModels.get(position);
            // The thumbnail string is parsed to a Uri and loaded by the drawee view.
            holder.thumbView.setImageURI(Uri.parse(model.thumb_img));
            holder.nameView.setText(model.title);
            holder.licenseDateView.setText(model.license_date + "上牌");
            holder.roadHaulView.setText(model.road_haul);
            holder.newPriceView.setText(model.price + "万");
            // With no msrp the text is blanked but the strike-through flag is left as it was, so a
            // recycled row shows nothing there either way. setFlags replaces the paint's flags
            // with strike-through alone.
            if (TextUtils.isEmpty(model.msrp)) {
                holder.oldPriceView.setText("");
            } else {
                holder.oldPriceView.setText(model.msrp + "万");
                holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // A new listener is made on each bind and carries the current position, so a recycled
            // row never keeps the position of the item it showed before.
            convertView.setOnClickListener(new BrowseHistoryItemClickListener(this, position));
            return convertView;
        }

    }
}
