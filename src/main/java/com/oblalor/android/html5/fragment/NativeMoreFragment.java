/*
 * A native "more" screen showing the user's login state, shortcut entries to personal pages and a
 * grid of partner items from coopList. Login and logout events from EventBus update the header;
 * the fragment registers in onCreate and unregisters in onDestroy, so the events are only handled
 * between those two calls. The partner list is requested when the view is built and again when the
 * fragment is shown with an empty list. Entries for pages that need a user send users who are not
 * logged in to LoginActivity instead.
 */
package com.oblalor.android.html5.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.activities.LoginActivity;
import com.oblalor.android.activities.more.BrowseHistoryActivity;
import com.oblalor.android.activities.more.LogoutActivity;
import com.oblalor.android.activities.more.MyCollectionActivity;
import com.oblalor.android.activities.more.MyCouponActivity;
import com.oblalor.android.activities.more.SellCarsProgressActivity;
import com.oblalor.android.activities.more.SettingActivity;
import com.oblalor.android.activities.subscribe.SubscribeMsgActivity;
import com.oblalor.android.base.utils.network.NetworkUtil;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.api.model.CoopItem;
import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.statistic.CollectionClickEvent;
import com.oblalor.android.statistic.CouponClickEvent;
import com.oblalor.android.statistic.HistoryClickEvent;
import com.oblalor.android.statistic.SellCarsClickEvent;
import com.oblalor.android.statistic.SubscribeClickEvent;
import com.oblalor.android.user.LoginEvent;
import com.oblalor.android.user.LogoutEvent;
import com.oblalor.android.user.UserManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.html5.Html5Activity;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class NativeMoreFragment extends Fragment implements View.OnClickListener {

    /**
     * The data behind GridAdapter; the adapter reads it on every call, so it must be changed on
     * the main thread and followed by a data-changed notice to show up.
     */
    List<CoopItem> coopList = new ArrayList<>();
    GridAdapter mAdapter;
    /**
     * An item with this name marks an empty partner list and is drawn as a blank white cell.
     */
    private static final String COOPLISTMODEL_NO_DATA = "coopListModel_no_data";
    private View view;
    private TextView mCoupon, sellCars, mCollectionText, historyView, carSubscribeView;
    private GridView mGridView;
    private SimpleDraweeView headerPortraitView;
    private TextView userNameText;
    private ImageView settingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more_layout, container, false);

        // initView comes first, so the views and mAdapter exist before the list request is sent.
        initView();

        initData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // With no network, nothing is requested; onHiddenChanged retries later when the list is
        // still empty.
        if (NetworkUtil.isNetworkAvailable(getActivity()))
            ApiClient.getInstance().getCoopList(new CoopLoadCallback(this));
    }

    private void initView() {
        settingView = (ImageView) view.findViewById(R.id.iv_setting);
        headerPortraitView = (SimpleDraweeView) view.findViewById(R.id.header_portrait_view);
        userNameText = (TextView) view.findViewById(R.id.tv_user_name);
        sellCars = (TextView) view.findViewById(R.id.tv_mine_sell_cars);
        mCollectionText = (TextView) view.findViewById(R.id.tv_my_collection);
        mCoupon = (TextView) view.findViewById(R.id.tv_my_coupon);
        historyView = (TextView) view.findViewById(R.id.tv_history);
        carSubscribeView = (TextView) view.findViewById(R.id.tv_car_subscribe);
        mGridView = (GridView) view.findViewById(R.id.gv_more);

        settingView.setOnClickListener(this);
        headerPortraitView.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        sellCars.setOnClickListener(this);
        mCollectionText.setOnClickListener(this);
        mCoupon.setOnClickListener(this);
        historyView.setOnClickListener(this);
        carSubscribeView.setOnClickListener(this);

        // Only the logged-in state is applied here; the logged-out look is what the layout gives
        // by default.
        if (UserManager.getInstance().isLogin()) {
            GenericDraweeHierarchy hierarchy = headerPortraitView.getHierarchy();
            hierarchy.setPlaceholderImage(R.drawable.head_protrait_online);
            userNameText.setText(UserManager.getInstance().getUserName());
        }

        mAdapter = new GridAdapter();
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_portrait_view:
                // The avatar and the name act the same: LogoutActivity when logged in,
                // LoginActivity otherwise.
                if (UserManager.getInstance().isLogin()) {
                    activityStart(LogoutActivity.class);
                } else {
                    activityStart(LoginActivity.class);
                }
                break;
            case R.id.tv_user_name:
                if (UserManager.getInstance().isLogin()) {
                    activityStart(LogoutActivity.class);
                } else {
                    activityStart(LoginActivity.class);
                }
                break;
            case R.id.iv_setting:
                activityStart(SettingActivity.class);
                break;
            case R.id.tv_mine_sell_cars:
                // The click event is logged before the login check, so it is counted even when the
                // user is sent to log in.
                Analytics.onEvent(new SellCarsClickEvent());
                if (UserManager.getInstance().isLogin())
                    activityStart(SellCarsProgressActivity.class);
                else
                    activityStart(LoginActivity.class);
                break;
            case R.id.tv_my_collection:
                Analytics.onEvent(new CollectionClickEvent());
                activityStartNeedLogin(MyCollectionActivity.class);
                break;
            case R.id.tv_my_coupon:
                Analytics.onEvent(new CouponClickEvent());
                activityStartNeedLogin(MyCouponActivity.class);
                break;
            case R.id.tv_car_subscribe:
                Analytics.onEvent(new SubscribeClickEvent());
                // Subscriptions and history open without any login check.
                activityStart(SubscribeMsgActivity.class);
                break;
            case R.id.tv_history://浏览历史
                Analytics.onEvent(new HistoryClickEvent());
                activityStart(BrowseHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    final String urlDecode(String result) {

        if (TextUtils.isEmpty(result))
            return "";
        String str = null;

        try {
            str = new String(result.getBytes("UTF-8"));
            str = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return coopList.size();
        }

        @Override
        public Object getItem(int position) {
            return coopList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are recycled through the ViewHolder in the tag, so each branch below sets the
            // title, background and click listener again to clear what an earlier item left.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.more_fragment_grid_item, null);
                holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.image_item);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_item);
                holder.containerView = (RelativeLayout) convertView.findViewById(R.id.rl_more_grid_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //暂无第三方合作伙伴
            if (COOPLISTMODEL_NO_DATA.equals(coopList.get(position).getName())) {
                holder.titleView.setText("");
                holder.containerView.setBackgroundColor(getResources().getColor(R.color.white));
                holder.containerView.setOnClickListener(new NoDataItemClickListener(this));
                return convertView;
            }

            String name = coopList.get(position).getName();
            holder.titleView.setText(name);

            // Icon URLs come URL-encoded and are decoded before they are parsed for the image
            // view.
            String decodePath = urlDecode(coopList.get(position).getIconUrl());
            holder.imageView.setImageURI(Uri.parse(decodePath));
            holder.containerView.setTag(coopList.get(position));
            holder.containerView.setBackgroundResource(R.drawable.list_item_selector);
            // The listener gets the item name; the CoopItem itself is kept in the container tag.
            holder.containerView.setOnClickListener(new CoopItemClickListener(this, name));

            return convertView;
        }
    }

    private class ViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;
        RelativeLayout containerView;
    }

    private void activityStart(Class target) {
        startActivity(new Intent(getActivity(), target));
    }

    private void activityStartNeedLogin(Class target) {
        if (UserManager.getInstance().isLogin())
            activityStart(target);
        else
            activityStart(LoginActivity.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible and the list is null or empty, so a
        // loaded list is not fetched again.
        if (!hidden && (coopList == null || coopList.size() <= 0)) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * By the EventBus naming rule this runs on the main thread, so it can touch the views
     * directly.
     */
    public void onEventMainThread(LoginEvent event) {
        GenericDraweeHierarchy hierarchy = headerPortraitView.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.head_protrait_online);
        userNameText.setText(UserManager.getInstance().getUserName());
    }

    public void onEventMainThread(LogoutEvent event) {
        GenericDraweeHierarchy hierarchy = headerPortraitView.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.head_protrait_offline);
        userNameText.setText("点击登录");

        // The header is switched to the logged-out look before the stored user data is cleared.
        UserManager.getInstance().clearUserInfo();
    }

    final void startH5Act(String url, String title) {
        // Works like the one in H5MoreFragment: an empty URL gives a toast, and a title is added
        // only when not empty.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), Html5Activity.class);
            intent.putExtra("extra_url", url);
            if (!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            getActivity().startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "H5 url is null.", Toast.LENGTH_SHORT).show();
        }
    }

}
