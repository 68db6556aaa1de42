/*
 * Shows one message group's messages as a paged list with pull-to-refresh and load-more, rendering
 * each message body as HTML with clickable links. onCreate reads app, user and group ids from the
 * launching Intent; if no group id is given, getGroupMapTable first resolves it from the group
 * title, then getMessageLists fetches a page. getMessageLists hands its result to parseData, which
 * fills the shared mModels list, and then to dealWithStatus, which shows or hides the "no more"
 * footer. curPage, isRefresh and errorType are shared across these calls, so each request reads
 * the paging mode set by the refresh delegate callbacks and failures record which step the retry
 * button should repeat.
 */
package com.torsavex.awesome.messagecenter.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torsavex.awesome.messagecenter.MessageCenterManager;
import com.torsavex.awesome.messagecenter.R;
import com.torsavex.awesome.messagecenter.network.model.GroupsInfoModel;
import com.torsavex.awesome.messagecenter.network.model.MessageListModel;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.awesome.utils.network.HttpUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Map;

public class MessageListActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra key for the group title, read only when no "groupId" extra is supplied.
     */
    public static final String GROUP_TITLE = "group_title";
    private static final int GET_GROUP_MAPTABLE_ERROR = 1;
    private static final int GET_MESSAGE_LISTS_ERROR = 2;

    private RelativeLayout rlTitle;
    private TextView tvMessageTitle;
    private LinearLayout llBack;
    private TextView tvBackImg;
    private TextView tvBackText;
    private ListView mListView;
    private MessageListAdapter mAdapter;
    private BGARefreshLayout mBGARefreshLayout;

    private LinearLayout footView;
    private TextView tvFootTitle;
    private TextView flagView;
    private LinearLayout nodataView;
    private String groupTitle;
    /**
     * Backing list for the adapter: replaced on a refresh, appended to on a load-more.
     */
    private ArrayList<MessageListModel.MessageListItemModel> mModels = new ArrayList<>();
    private final String USER_ID_KEY = "user_id_key";
    private final String APP_ID_KEY = "app_id_key";
    String appId;
    String userId;
    String groupId;
    /**
     * 1-based page number sent with the next list request; curPage * pageSize is the item count
     * expected if every page so far came back full.
     */
    int curPage = 1;
    int pageSize = 10;
    /**
     * True for a first load or pull-down refresh, false for a load-more; parseData and
     * dealWithStatus branch on it after a response.
     */
    private boolean isRefresh = true;
    private MyBGARefreshViewHolder refreshViewHolder;
    LayoutLoadingHelper layoutLoadingHelper;
    /**
     * Set by every failure path and read by the retry command so it repeats the request that
     * failed.
     */
    int errorType = 0; // 当前发生的异常（0表示成功， 1表示获取group_maptable出错， 2表示获取信息列表出错）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the manager hides the back button, the window also goes fullscreen before the
        // content view is set.
        if (MessageCenterManager.getInstance().isHideBackButton()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        LayoutInflater inflater = LayoutInflater.from(MessageListActivity.this);
        View mRootView = inflater.inflate(R.layout.activity_message_list_layout, null);
        setContentView(mRootView);
        // The Intent extras for app and user id use the instance key fields, while the group id
        // uses the literal "groupId".
        appId = getIntent().getStringExtra(APP_ID_KEY);
        userId = getIntent().getStringExtra(USER_ID_KEY);
        groupId = getIntent().getStringExtra("groupId");
        // These calls must follow setContentView: initViews finds the no-data views through the
        // activity, and initFooter adds to the list view that initViews has just found.
        initViews(mRootView);
        initRefreshView(mRootView);
        initFooter();
        mAdapter = new MessageListAdapter();

        layoutLoadingHelper = new LayoutLoadingHelper(mRootView, R.id.content_layout,
                R.id.error_layout, R.id.loading_layout);
        // Retry re-issues only the failed step: a list failure reloads the current page, and a
        // lookup failure repeats the group-title lookup, which then loads the list itself on
        // success.
        layoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void onRefresh() {
                layoutLoadingHelper.showLoading();
                if (errorType == GET_MESSAGE_LISTS_ERROR) {
                    getMessageLists(appId, userId, groupId, curPage, pageSize);
                } else if (errorType == GET_GROUP_MAPTABLE_ERROR) {
                    getGroupMapTable(appId);
                }
            }
        });
        // Without a group id, the id must come from the title lookup; without a title as well, no
        // request is sent, and the retry button is hidden because there is nothing to retry.
        if (TextUtils.isEmpty(groupId)) {
            groupTitle = getIntent().getStringExtra(GROUP_TITLE);
            if (TextUtils.isEmpty(groupTitle)) {
                layoutLoadingHelper.hideRefreshButton();
                Toast.makeText(MessageListActivity.this, "group_title不能为空", Toast.LENGTH_SHORT).show();
            } else {
                layoutLoadingHelper.showLoading();
                getGroupMapTable(appId);
            }
        } else {
            layoutLoadingHelper.showLoading();
            getMessageLists(appId, userId, groupId, curPage, pageSize);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews(View rootView) {
        rlTitle = rootView.findViewById(R.id.rl_title);
        // Title bar colours come from resource ids held by MessageCenterManager, so the host app
        // controls the theme.
        rlTitle.setBackgroundColor(getResources().getColor(MessageCenterManager.getInstance().getTitleBackgroundColorRes()));
        tvMessageTitle = (TextView) rootView.findViewById(R.id.tv_title_message);
        mListView = (ListView) rootView.findViewById(R.id.message_list_view);
        llBack = (LinearLayout) rootView.findViewById(R.id.ll_back);
        tvBackImg = (TextView) rootView.findViewById(R.id.tv_back_img);
        tvBackText = (TextView) rootView.findViewById(R.id.tv_back_text);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nodataView = (LinearLayout) findViewById(R.id.ll_no_data);
        flagView = (TextView) findViewById(R.id.tv_no_data_one);
        tvBackImg.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getTitleFontColorRes()));
        tvBackText.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getTitleFontColorRes()));
        tvMessageTitle.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getTitleFontColorRes()));
    }

    /**
     * 初始化尾部提示数据
     */
    private void initFooter() {
        // The footer is built in code: a centred 40dp-high black label with a 10dp top margin,
        // hidden or shown later by dealWithStatus and the load-more callback.
        tvFootTitle = new TextView(MessageListActivity.this);
        footView = new LinearLayout(MessageListActivity.this);
        footView.addView(tvFootTitle);
        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(getResources()
                .getColor(R.color.listview_footer_background));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                MessageListActivity.dip2px(MessageListActivity.this, 40));
        params.gravity = Gravity.CENTER;
        params.topMargin = MessageListActivity.dip2px(MessageListActivity.this, 10);
        tvFootTitle.setLayoutParams(params);
        tvFootTitle.setTextColor(Color.BLACK);
        tvFootTitle.setTextSize(16);
        tvFootTitle.setText("没有更多消息");
        mListView.addFooterView(footView);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshView(View rootView) {
        mBGARefreshLayout = (BGARefreshLayout) rootView.findViewById(R.id.bl_refresh);
        mBGARefreshLayout.setDelegate(this);
        // The refresh view holder gets the application context, and this activity is registered as
        // delegate so pulls and load-mores call back into the two BGARefreshLayout methods at the
        // end of the class.
        refreshViewHolder = new MyBGARefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.a("正在加载...");
        refreshViewHolder.a(R.color.listview_footer_background);
        mBGARefreshLayout.setIsShowLoadingMoreView(true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 显示没有消息记录的布局
     */
    private void showNodataLayout(String hit) {
        // Swaps the list and refresh layout for the empty-state view and sets its message;
        // showNormalLayout reverses this when data arrives.
        mBGARefreshLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        flagView.setText(hit);
    }

    private void showNormalLayout() {
        mBGARefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    /**
     * 获取group_map_table
     */
    void getGroupMapTable(final String appId) {
        // When offline no request is made and the lookup-failure path is taken directly, so the
        // retry button repeats the lookup.
        if (NetworkUtil.isNetworkAvailable()) {
            MessageCenterManager.getInstance().getGroupsInfo(appId, new ResponseCallback<BaseResponse<GroupsInfoModel>>() {
                @Override
                protected void onSuccess(BaseResponse<GroupsInfoModel> model) {
                    GroupsInfoModel groupsInfoModel = model.data;
                    // The lookup uses the groupTitle field, set in onCreate from the Intent; the
                    // resolved id is stored in the groupId field so later refreshes and load-mores
                    // reuse it.
                    groupId = getGroupIdFromTable(groupsInfoModel.toMap(), groupTitle);
                    if (!TextUtils.isEmpty(groupId)) {
                        getMessageLists(appId, userId, groupId, curPage, pageSize);
                    } else {
                        errorType = GET_GROUP_MAPTABLE_ERROR;
                        layoutLoadingHelper.showNoDataError();
                        Toast.makeText(MessageListActivity.this, "没有对应的group_id", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onFail(int i, String s) {
                    errorType = GET_GROUP_MAPTABLE_ERROR;
                    layoutLoadingHelper.showNoDataError();
                    Toast.makeText(MessageListActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            errorType = GET_GROUP_MAPTABLE_ERROR;
            layoutLoadingHelper.showNoDataError();
            Toast.makeText(MessageListActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据group_title获取groupId
     */
    private String getGroupIdFromTable(Map<String, String> groupsMap, String groupTitle) {
        // Returns the value of the first key equal to the title, or null when none matches or the
        // title is null, which the caller treats as "no matching group".
        for (String key : groupsMap.keySet()) {
            if (key.equals(groupTitle)) {
                return groupsMap.get(key);
            }
        }

        return null;
    }

    /**
     * Reads mModels directly, so any change to that list must be followed by setAdapter or
     * notifyDataSetChanged, as parseData does.
     */
    class MessageListAdapter extends BaseAdapter {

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: the holder is created once per inflated row, and every field and
            // listener below is set again on each bind so no state carries over from a previous
            // message.
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageListActivity.this).inflate(
                        R.layout.item_message_list_layout, null);
                holder = new ViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_message_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_message_content);
                holder.linkView = (TextView) convertView.findViewById(R.id.tv_check_link);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MessageListModel.MessageListItemModel model = mModels.get(position);

            // createdAt holds seconds since the epoch and is multiplied by 1000 for milliseconds;
            // for example "1700000000" becomes 1700000000000 before formatting.
            if (!TextUtils.isEmpty(model.createdAt)) {
                holder.timeView.setText(DateUtil.formatTimestamp(Long.parseLong(model.createdAt) * 1000,
                        "yyyy年MM月dd日 HH:mm"));
            }

            holder.contentView.setText(getClickableHtml(model.messageBody, model.messageId));
            // LinkMovementMethod is needed for the ClickableSpans from getClickableHtml to receive
            // taps.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

            // The separate link button shows only when the message has a link and the manager's
            // isShowUnRead flag is on.
            if (model.hasMessageLink() && MessageCenterManager.getInstance().isShowUnRead()) {
                Uri uri = Uri.parse(model.messageLink);
                String schame = uri.getScheme(); //协议名
                String host = uri.getAuthority();//获得主机名
                holder.linkView.setVisibility(View.VISIBLE);
                holder.linkView.setOnClickListener(v -> {
                    if (MessageCenterManager.getInstance().hasMessageLinkClickListener()) {
                        MessageCenterManager.getInstance().openMessageLink(MessageListActivity.this, mModels.get(position).messageLink);
                    } else if (("cylavik_bundle://bundle").equals(schame + "://" + host)
                            && MessageCenterManager.getInstance().hasBundleCallBack()) {
                        Bundle pamas = HttpUtil.parseQueryParams(mModels.get(position).messageLink);
                        pamas.putString("title", mModels.get(position).title);//需要放入随着消息的返回的title
                        MessageCenterManager.getInstance().dispatchBundle(MessageListActivity.this, pamas);

                    } else {
                        try {
                            Uri linkUri = Uri.parse(mModels.get(position).messageLink);
                            Intent it = new Intent("android.intent.action.VIEW", linkUri);
                            startActivity(it);
                            sendLinkClickMessage(mModels.get(position).messageId, userId, mModels.get(position).messageLink);
                        } catch (Exception e) {
                            Log.e("MessageListActivity", "error");
                        }
                    }
                });
            } else {
                holder.linkView.setVisibility(View.GONE);
            }
            // Tapping the message text calls the detail callback only if one is registered,
            // passing the link's query parameters (or an empty Bundle) plus the title.
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MessageCenterManager.getInstance().hasMessageDetailClickCallBack()) {
                        MessageListModel.MessageListItemModel model = mModels.get(position);
                        Bundle bundle;
                        if (model.hasMessageLink()) {
                            bundle = HttpUtil.parseQueryParams(model.messageLink);
                        } else {
                            bundle = new Bundle();
                        }
                        bundle.putString("title", model.title);
                        MessageCenterManager.getInstance().dispatchMessageDetail(MessageListActivity.this, bundle);

                    }
                }
            });
            return convertView;
        }
    }

    /**
     * ViewHolder
     */
    final class ViewHolder {
        TextView timeView;
        TextView contentView;
        TextView linkView;
    }

    /**
     * 将链接替换为可点击的Span
     */
    private void setLinkClickable(final SpannableStringBuilder s,
                                  final URLSpan vtUrlSpan, final String currentMessageId) {
        // The replacement ClickableSpan takes the URLSpan's start, end and flags so it covers
        // exactly the same text.
        int start = s.getSpanStart(vtUrlSpan);
        int end = s.getSpanEnd(vtUrlSpan);
        int flags = s.getSpanFlags(vtUrlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View arg0) {

                // Invalidating the tapped view redraws it after the click.
                arg0.invalidate();
                try {
                    if (MessageCenterManager.getInstance().hasMessageLinkClickListener()) {
                        MessageCenterManager.getInstance().openMessageLink(MessageListActivity.this, vtUrlSpan.getURL());
                    } else {
                        Uri uri = Uri.parse(vtUrlSpan.getURL());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }
                    // The click is reported for both routes, but only if no exception was thrown
                    // before this line.
                    sendLinkClickMessage(currentMessageId, userId, vtUrlSpan.getURL());
                } catch (Exception e) {
                    Log.e("MessageListActivity", "error");
                }
            }

        };
        s.removeSpan(vtUrlSpan);
        s.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 重新定义链接的显示
     */
    private CharSequence getClickableHtml(String text, String currentMessageId) {
        // Html.fromHtml turns the message body into styled text in which each <a href> becomes a
        // URLSpan.
        Spanned spannedHtml = Html.fromHtml(text);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(
                spannedHtml);
        // The spans are collected into an array first, so setLinkClickable can remove and add
        // spans on the builder while the loop runs.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(),
                URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, currentMessageId);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 把 dip 单位转换为 px 单位
     */
    public static int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 40dp at density 2.0 gives
        // 80.5, so 80; 10dp at density 1.5 gives 15.5, so 15.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 上报消息链接的点击
     */
    private void sendLinkClickMessage(String messageId, String userId, String messageLink) {
        // A best-effort report: it is skipped when offline, and its callbacks ignore both success
        // and failure.
        if (NetworkUtil.isNetworkAvailable()) {
            MessageCenterManager.getInstance().readMessage(messageId, userId, messageLink, new ResponseCallback<BaseResponse>() {
                @Override
                protected void onSuccess(BaseResponse responceModel) {

                }

                @Override
                protected void onFail(int i, String s) {

                }
            });

        }
    }

    /**
     * 根据userid, appId, groupId获取信息列表
     */
    void getMessageLists(String appId, String userId, String groupId, int curPage, int pageSize) {
        if (NetworkUtil.isNetworkAvailable()) {
            MessageCenterManager.getInstance().getMessageList(appId, userId, groupId, String.valueOf(curPage), String.valueOf(pageSize), new ResponseCallback<BaseResponse<MessageListModel>>() {
                @Override
                protected void onSuccess(BaseResponse<MessageListModel> messageListModelBaseResponseModel) {
                    MessageListModel model = messageListModelBaseResponseModel.data;
                    // A response with no messages is turned into an empty list, so parseData sees
                    // zero items and shows the empty state.
                    if (model.messages == null) {
                        model.messages = new ArrayList<>();
                    }
                    // parseData runs before dealWithStatus because the footer check counts mModels
                    // after the new page is added.
                    parseData(model);
                    dealWithStatus();
                }

                @Override
                protected void onFail(int i, String s) {
                    // The list request has failed, so the error layout is shown and the refresh
                    // indicators are still finished by dealWithStatus.
                    errorType = GET_MESSAGE_LISTS_ERROR;
                    layoutLoadingHelper.showNoDataError();
                    dealWithStatus();
                }
            });
        } else {
            // No request is sent, so a load-more gives its page back and the started indicator
            // is ended here.
            if (!isRefresh) {
                this.curPage--;
            }
            errorType = GET_MESSAGE_LISTS_ERROR;
            layoutLoadingHelper.showNoDataError();
            layoutLoadingHelper.hideRefreshButton();
            dealWithStatus();
            // The footer is hidden while offline because it is unknown whether more messages
            // exist.
            tvFootTitle.setVisibility(View.GONE);
        }

    }

    /**
     * 解析数据
     */
    private void parseData(MessageListModel messageListModel) {
        // A refresh replaces the list and a load-more appends to it; for example, page 2 of 10
        // items added to 10 existing ones gives 20.
        if (isRefresh) {
            mModels.clear();
        }
        mModels.addAll(messageListModel.messages);

        if (mModels.size() > 0) {
            layoutLoadingHelper.showContent();
            showNormalLayout();
            // After a refresh the adapter is set again so the list redraws from the new data;
            // after a load-more only a change notification is sent, so the list keeps its place.
            if (isRefresh) {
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
     * 处理下拉刷新之后的状态
     */
    private void dealWithStatus() {
        if (isRefresh) {
            mBGARefreshLayout.b();
        } else {
            mBGARefreshLayout.d();
        }
        // A full set of pages means more may exist: with curPage 2 and pageSize 10, 20 items hide
        // the "no more" footer, while 15 items show it.
        if (mModels.size() >= curPage * pageSize) {
            tvFootTitle.setVisibility(View.GONE);
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down always restarts from page 1 in refresh mode, so parseData will clear the
        // list.
        curPage = 1;
        isRefresh = true;
        getMessageLists(appId, userId, groupId, curPage, pageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // A next page is requested only if every page so far came back full; the return value
        // tells the refresh layout whether a load was started.
        if (mModels.size() >= curPage * pageSize) {
            ++curPage;
            isRefresh = false;
            getMessageLists(appId, userId, groupId, curPage, pageSize);
            return true;
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }

        return false;
    }

}
