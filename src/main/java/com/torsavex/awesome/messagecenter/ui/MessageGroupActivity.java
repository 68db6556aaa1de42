/*
 * Shows a paged list of message groups for the app id and user id passed in the launching Intent,
 * with pull-to-refresh and load-more through BGARefreshLayout. onCreate reads the two ids, builds
 * the views, the footer and the refresh holder, then requests page 1; the refresh and load-more
 * callbacks set curPage and isRefresh before calling getMessageGroups again. A successful response
 * goes to parseData, which replaces or appends mModels, and dealWithStatus then ends the running
 * indicator and decides whether the "no more messages" footer shows. Tapping a row marks it read
 * in memory and opens MessageListActivity for that group.
 */
package com.torsavex.awesome.messagecenter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torsavex.awesome.messagecenter.MessageCenterManager;
import com.torsavex.awesome.messagecenter.R;
import com.torsavex.awesome.messagecenter.network.model.MessageGroupModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;

import java.util.ArrayList;

public class MessageGroupActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra keys read in onCreate and passed on unchanged to MessageListActivity.
     */
    public static final String APP_ID_KEY = "app_id_key";
    public static final String USER_ID_KEY = "user_id_key";
    String appId;
    String userId;
    LayoutLoadingHelper layoutLoadingHelper;
    private ListView mListView;
    private MessageGroupAdapter mAdapter;
    private ArrayList<MessageGroupModel.MessageGroupItemModel> mModels = new ArrayList<>();
    /**
     * One-based page number. Together with pageSize it gives the item count a full set of loaded
     * pages would reach, which is compared with mModels.size() to guess whether more pages exist.
     */
    int curPage = 1;
    int pageSize = 10;
    private BGARefreshLayout mBGARefreshLayout;
    private MyBGARefreshViewHolder refreshViewHolder;
    private LinearLayout footView;
    private LinearLayout nodataView;
    private TextView flagView;
    private TextView tvFootTitle;
    private RelativeLayout rlTitle;
    private TextView tvMessageTitle;
    private LinearLayout llBack;
    private TextView tvBackImg;
    private TextView tvBackText;
    /**
     * Chooses between replacing and appending in parseData, and which indicator dealWithStatus
     * ends. It is read when the response arrives, so it must be set before each request is sent.
     */
    private boolean isRefresh = true;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh starts again at page 1, and isRefresh makes parseData clear mModels before
        // adding the new page.
        curPage = 1;
        isRefresh = true;
        getMessageGroups(appId, userId, curPage, pageSize);
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Only a full last page suggests more data. With curPage 2 and pageSize 10, holding 20
        // items asks for page 3, while holding 15 shows the footer instead.
        if (mModels.size() >= curPage * pageSize) {
            // curPage is advanced before the request and is not rolled back when the request fails
            // (only when no request is sent offline). The next load-more asks for the following
            // page even if this one never arrived.
            curPage = curPage + 1;
            isRefresh = false;
            getMessageGroups(appId, userId, curPage, pageSize);
            // Returning true tells the layout that loading more has started; dealWithStatus ends
            // it when the request completes.
            return true;
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the manager hides the back button, the window is also made full screen.
        if (MessageCenterManager.getInstance().isHideBackButton()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.activity_message_group_layout, null);
        setContentView(view);

        // Either id can be null if the extra is missing; the check below and the one in
        // getMessageGroups both stop the request in that case.
        appId = getIntent().getStringExtra(APP_ID_KEY);
        userId = getIntent().getStringExtra(USER_ID_KEY);
        initViews(view);
        initRefreshView(view);
        initFooter();
        mAdapter = new MessageGroupAdapter();
        // The helper switches among the content, error and loading views by these ids. Its retry
        // command requests the current curPage with whatever isRefresh was last set.
        layoutLoadingHelper = new LayoutLoadingHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void onRefresh() {
                layoutLoadingHelper.showLoading();
                getMessageGroups(appId, userId, curPage, pageSize);
            }
        });
        // Without both ids no request is sent: the error layout shows and a toast says that appId
        // and userId are required.
        if (appId != null && userId != null) {
            layoutLoadingHelper.showLoading();
            getMessageGroups(appId, userId, curPage, pageSize);
        } else {
            layoutLoadingHelper.showErrorWithMessage(getString(R.string.data_load_error));
            Toast.makeText(this, "appId和userId为必传项", Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews(View view) {
        rlTitle = view.findViewById(R.id.rl_title);
        tvMessageTitle = view.findViewById(R.id.tv_title_message);

        mListView = (ListView) view.findViewById(R.id.message_group_view);
        llBack = view.findViewById(R.id.ll_back);
        tvBackImg = view.findViewById(R.id.tv_back_img);
        tvBackText = view.findViewById(R.id.tv_back_text);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These two views are looked up through the activity rather than the inflated view, which
        // works because setContentView has already run.
        nodataView = (LinearLayout) findViewById(R.id.ll_no_data);
        flagView = (TextView) findViewById(R.id.tv_no_data_one);
        // Title bar colours come from resource ids supplied by MessageCenterManager, so every
        // screen that uses it shares one theme.
        rlTitle.setBackgroundColor(getResources().getColor(MessageCenterManager.getInstance().getTitleBackgroundColorRes()));
        tvMessageTitle.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getTitleFontColorRes()));
        tvBackImg.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getTitleFontColorRes()));
        tvBackText.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getTitleFontColorRes()));
    }

    private void initFooter() {
        tvFootTitle = new TextView(this);
        footView = new LinearLayout(this);
        footView.addView(tvFootTitle);
        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));
        // The 40dp height and 10dp top margin are turned into pixels by dip2px for the current
        // screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 40));
        params.gravity = Gravity.CENTER;
        params.topMargin = dip2px(this, 10);
        tvFootTitle.setLayoutParams(params);
        tvFootTitle.setTextColor(Color.BLACK);
        tvFootTitle.setTextSize(16);
        tvFootTitle.setText("没有更多消息");
        // The footer is added here, before parseData first calls setAdapter, and it stays
        // attached; only the visibility of its text changes.
        mListView.addFooterView(footView);
    }

    private void initRefreshView(View view) {
        mBGARefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bl_refresh);
        mBGARefreshLayout.setDelegate(this);
        refreshViewHolder = new MyBGARefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.setLoadingMoreText("正在加载...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.listview_footer_background);
        // Keeps the library's load-more view, whose text and background are set on the holder
        // above.
        mBGARefreshLayout.setIsShowLoadingMoreView(true);//是否显示加载更多刷新控件
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Hides both the list and the refresh layout, leaving only the message text passed in flag.
     */
    private void showNodataLayout(String flag) {
        mListView.setVisibility(View.GONE);
        mBGARefreshLayout.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        flagView.setText(flag);

    }

    /**
     * 显示Listview
     */
    private void showNormalLayout() {
        mBGARefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    /**
     * Reads mModels directly, so changes to that list show only after notifyDataSetChanged or a
     * new setAdapter.
     */
    class MessageGroupAdapter extends BaseAdapter {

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
            // Rows have no stable key, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its looked-up child views in its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageGroupActivity.this).inflate(R.layout.item_message_group_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
                viewHolder.groupTime = (TextView) convertView.findViewById(R.id.tv_group_time);
                viewHolder.groupContent = (TextView) convertView.findViewById(R.id.tv_group_content);
                viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_group_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final MessageGroupModel.MessageGroupItemModel item = mModels.get(position);

            viewHolder.groupName.setText(item.title);
            // createdAt holds seconds as a string and is multiplied by 1000 to give milliseconds,
            // so "1500000000" becomes 1500000000000 before formatting.
            if (!TextUtils.isEmpty(item.createdAt)) {
                viewHolder.groupTime.setText(DateUtil.formatTimestamp(Long.parseLong(item.createdAt) * 1000L, "yyyy年MM月dd日 HH:mm"));

            }
            viewHolder.groupContent.setText(item.messageBody);
            // Only the string "1" counts as read; any other value, null included, shows the unread
            // icon.
            if ("1".equals(item.isRead)) {
                viewHolder.stateIcon.setVisibility(View.GONE);
            } else {
                viewHolder.stateIcon.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind, so a recycled row always captures the item
            // for its current position.
            convertView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The read flag is changed only on the in-memory item, and the list is
                            // redrawn to hide the icon before the group's messages open.
                            item.isRead = "1";
                            mAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(MessageGroupActivity.this, MessageListActivity.class);
                            intent.putExtra(USER_ID_KEY, userId);
                            intent.putExtra(APP_ID_KEY, appId);
                            intent.putExtra("groupId", item.groupId);
                            startActivity(intent);
                        }
                    }
            );
            return convertView;
        }

        final class ViewHolder {
            TextView groupName, groupTime, groupContent;
            ImageView stateIcon;
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the offline branch must write
     * this.curPage to change the field.
     */
    final void getMessageGroups(String appId, String userId, int curPage, int pageSize) {
        if (appId != null && userId != null) {
            if (NetworkUtil.isNetworkAvailable()) {
                // Page and size are sent as strings; the response callback carries out the rest of
                // the flow through parseData and dealWithStatus.
                MessageCenterManager.getInstance().fetchMessageGroups(appId, userId, String.valueOf(curPage), String.valueOf(pageSize), "", new ResponseCallback<BaseResponse<MessageGroupModel>>() {
                    @Override
                    protected void onSuccess(BaseResponse<MessageGroupModel> result) {
                        MessageGroupModel model = result.data;
                        // A response without data shows the no-data error. The refresh or load-more
                        // indicator is ended in either case.
                        if (model != null) {
                            if (model.messages == null) {
                                model.messages = new ArrayList<>();
                            }
                            parseData(model);
                        } else {
                            layoutLoadingHelper.showNoDataError();
                        }
                        dealWithStatus();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // A failed request shows the no-data error but leaves mModels unchanged,
                        // and the indicator is still ended.
                        layoutLoadingHelper.showNoDataError();
                        dealWithStatus();
                    }
                });
            } else {
                // With no network, no callback runs, so a load-more gives its page back and any pull
                // or load-more indicator that was started is ended here.
                if (!isRefresh) {
                    this.curPage--;
                }
                layoutLoadingHelper.showNoDataError();
                layoutLoadingHelper.hideRefreshButton();
                dealWithStatus();
                // The footer text is hidden even when the threshold check in dealWithStatus has
                // just shown it.
                tvFootTitle.setVisibility(View.GONE);
            }
        } else {
            layoutLoadingHelper.showErrorWithMessage(getString(R.string.data_load_error));
            Toast.makeText(this, "appId和userId为必传项", Toast.LENGTH_SHORT).show();
        }
    }


    private void parseData(MessageGroupModel model) {
        // On refresh the old rows are dropped so that page 1 replaces everything; on load-more the
        // new page is appended after the existing rows.
        if (isRefresh) {
            mModels.clear();
        }
        mModels.addAll(model.messages);
        if (mModels.size() > 0) {
            layoutLoadingHelper.showContent();
            showNormalLayout();
            if (isRefresh) {
                // A refresh rebinds the adapter, while load-more only notifies it so the list
                // keeps its scroll position.
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (mModels.size() == 0) {
            layoutLoadingHelper.showContent();
            showNodataLayout("您当前暂无消息记录!");
        } else {
            layoutLoadingHelper.showErrorWithMessage(getString(R.string.data_load_error));
        }

    }

    /**
     * It must run after parseData, because the footer check uses the updated mModels size.
     */
    private void dealWithStatus() {

        if (isRefresh) {
            mBGARefreshLayout.endRefreshing();
        } else {
            mBGARefreshLayout.endLoadingMore();
        }
        // The footer is hidden when a full set of pages is held. With curPage 1 and pageSize 10,
        // 10 items hide it and 7 items show it.
        if (mModels.size() >= curPage * pageSize) {
            tvFootTitle.setVisibility(View.GONE);
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncation; 40dp
     * at density 2.75 gives 110.5, which becomes 110.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
