/*
 * Shows one message group as a paged list that supports pull-to-refresh and load-more. onCreate
 * reads the app, user and group ids from the intent. If no group id is given, getGroupMapTable
 * looks it up by group title and then calls getMessageLists; otherwise getMessageLists is called
 * directly. The refresh-layout delegate callbacks, dealWithStatus and parseData all share curPage,
 * pageSize, isRefresh and mModels, and errorType tells the error layout's retry command which
 * request to run again. The adapter turns each message body from HTML into text whose links go
 * through MessageCenterManager or a VIEW intent and are reported back to the server.
 */
package tech.cylavik.com.message_center.ui;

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

import com.torsavex.crm.tech.utils.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import tech.cylavik.com.message_center.BGACylavikRefreshViewHolder;
import tech.cylavik.com.message_center.LayoutLoadingHelper;
import tech.cylavik.com.message_center.MessageCenterManager;
import tech.cylavik.com.message_center.R;
import tech.cylavik.com.message_center.network.model.GroupsInfoModel;
import tech.cylavik.com.message_center.network.model.MessagelistModel;
import tech.cylavik.com.message_center.network.model.MessagelistModel.MessageListItemModel;
import tech.cylavik.com.message_center.TimeUtil;
import tech.cylavik.com.message_center.URLUtil;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

public class MessageListActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra key that onCreate reads only when no group id was passed; its value must equal
     * a key of the group table returned by the server.
     */
    public final static String GROUP_TITLE = "group_title";
    /**
     * Value stored in errorType so that a retry runs getGroupMapTable again.
     */
    private static final int GET_GROUP_MAPTABLE_ERROR = 1;
    /**
     * Value stored in errorType so that a retry runs getMessageLists again with the current
     * curPage.
     */
    private static final int GET_MESSAGE_LISTS_ERROR = 2;
    private TextView tvMessageTitle;
    private ListView mListView;
    private BGARefreshLayout mBGARefreshLayout;
    private BGACylavikRefreshViewHolder refreshViewHolder;
    private MessageListAdapter mAdapter;
    LayoutLoadingHelper layoutLoadingHelper;
    /**
     * Backing list for the adapter: a refresh clears it and a load-more appends to it, so it holds
     * every page loaded so far.
     */
    private ArrayList<MessagelistModel.MessageListItemModel> mModels = new ArrayList<>();
    private TextView tvFootTitle;

    private RelativeLayout rlTitle;

    private LinearLayout llBack;

    private TextView tvBackImg;

    private TextView tvBackText;

    private LinearLayout nodataView;

    private TextView flagView;

    private final String USER_ID_KEY = "user_id_key";

    private final String APP_ID_KEY = "app_id_key";

    String appId;

    String userId;

    String groupId;

    /**
     * Page number sent to the server, starting at 1; curPage * pageSize is the item count expected
     * if every page so far came back full.
     */
    int curPage = 1;

    int pageSize = 10;

    private LinearLayout footView;

    /**
     * True for the first load and for pull-to-refresh, false during load-more; it decides whether
     * parseData replaces or appends and which indicator dealWithStatus stops.
     */
    private boolean isRefresh = true;

    /**
     * 0 matches neither retry branch, so a retry before any failure only shows the loading layout.
     */
    int errorType = 0;

    private String groupTitle;

    /**
     * Stops the indicator that matches the current mode, then shows the "no more" footer whenever
     * the list is shorter than full pages. Example: curPage 2, pageSize 10 and 20 items hides it;
     * 17 items shows it.
     */
    private void dealWithStatus() {
        if (isRefresh) {
            mBGARefreshLayout.endRefreshing();
        } else {
            mBGARefreshLayout.endLoadingMore();
        }
        if (mModels.size() >= curPage * pageSize) {
            tvFootTitle.setVisibility(View.GONE);
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 so the int cast rounds to nearest; at density
     * 2.75, 10dp gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将HTML转为可显示的文本，其中的链接交由setLinkClickable处理
     */
    private CharSequence getClickableHtml(String html, final String messageId) {
        // Anchor tags in the body become URLSpan objects in the returned Spanned.
        Spanned spannedHtml = Html.fromHtml(html);
        // Copies into a mutable builder so spans can be removed and replaced.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Collects every URLSpan across the whole text, so each link is rewired.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, messageId);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 从表中得到对应的groupId
     */
    private String getGroupIdFromTable(Map<String, String> map, String groupTitle) {
        // Returns the value of the first key equal to the title, or null when no key matches.
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (key.equals(groupTitle)) {
                return map.get(key);
            }
        }
        return null;
    }

    /**
     * Resolves groupId from the app's group table and, on success, fetches the first page. Every
     * failure path sets GET_GROUP_MAPTABLE_ERROR, so the retry repeats the lookup and not the list
     * fetch.
     */
    final void getGroupMapTable(final String appId) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            MessageCenterManager.getInstance().getGroupsFromAppId(appId, new ResponseCallback<BaseResponse<GroupsInfoModel>>() {

                @Override
                protected void onFail(int errCode, String errMsg) {
                    errorType = GET_GROUP_MAPTABLE_ERROR;
                    layoutLoadingHelper.showError();
                    Toast.makeText(MessageListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onSuccess(BaseResponse<GroupsInfoModel> result) {
                    GroupsInfoModel data = result.data;
                    // Stored in the field so later refresh, load-more and retry calls reuse it.
                    groupId = getGroupIdFromTable(data.getAllGroups(), groupTitle);
                    // Null and empty both count as no match for the title.
                    if (!TextUtils.isEmpty(groupId)) {
                        getMessageLists(appId, userId, groupId, curPage, pageSize);
                    } else {
                        errorType = GET_GROUP_MAPTABLE_ERROR;
                        layoutLoadingHelper.showError();
                        Toast.makeText(MessageListActivity.this, "没有对应的group_id", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            errorType = GET_GROUP_MAPTABLE_ERROR;
            layoutLoadingHelper.showError();
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameters shadow the fields of the same name, but the callbacks and the offline branch
     * still update the shared fields isRefresh, curPage and errorType.
     */
    final void getMessageLists(final String appId, String userId, String groupId, int curPage, int pageSize) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            MessageCenterManager.getInstance().getMessageListsByGroupId(appId, userId, groupId, String.valueOf(curPage),
                    String.valueOf(pageSize), new ResponseCallback<BaseResponse<MessagelistModel>>() {

                        @Override
                        protected void onFail(int errCode, String errMsg) {
                            errorType = GET_MESSAGE_LISTS_ERROR;
                            layoutLoadingHelper.showError();
                            dealWithStatus();
                        }

                        @Override
                        protected void onSuccess(BaseResponse<MessagelistModel> result) {
                            MessagelistModel data = result.data;
                            // A missing list becomes empty, so parseData can call addAll and, on a
                            // refresh, show the no-data layout.
                            if (data.mMessages == null) {
                                data.mMessages = new ArrayList<MessagelistModel.MessageListItemModel>();
                            }
                            parseData(data);
                            dealWithStatus();
                        }
                    });
        } else {
            // Undoes the page increment made in onBGARefreshLayoutBeginLoadingMore, so a later
            // load-more asks for the same page again; a refresh has already set curPage to 1.
            if (!isRefresh) {
                this.curPage--;
            }
            errorType = GET_MESSAGE_LISTS_ERROR;
            layoutLoadingHelper.showError();
            layoutLoadingHelper.hideRefreshButton();
            dealWithStatus();
            // Runs after dealWithStatus because that call may have just shown the "no more"
            // footer.
            tvFootTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the "no more messages" footer in code; it needs mListView from initViews and is added
     * before parseData first calls setAdapter.
     */
    private void initFooter() {
        tvFootTitle = new TextView(this);
        footView = new LinearLayout(this);
        footView.addView(tvFootTitle);
        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));
        // The footer text is 40dp tall with a 10dp top margin, both converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 40));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = dip2px(this, 10);
        tvFootTitle.setLayoutParams(layoutParams);
        tvFootTitle.setTextColor(Color.BLACK);
        tvFootTitle.setTextSize(16f);
        tvFootTitle.setText("没有更多消息");
        mListView.addFooterView(footView);
    }

    /**
     * Registers this activity as the delegate, so pull and load-more gestures call the two
     * onBGARefreshLayout methods below.
     */
    private void initRefreshView(View view) {
        mBGARefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bl_refresh);
        mBGARefreshLayout.setDelegate(this);
        refreshViewHolder = new BGACylavikRefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.setLoadingMoreText("正在加载...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.listview_footer_background);
        mBGARefreshLayout.setIsShowLoadingMoreView(true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Colours the title bar and its text from MessageCenterManager settings. The no-data views are
     * found on the activity, which works because setContentView has already set this same view.
     */
    private void initViews(View view) {
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(MessageCenterManager.getInstance().getTitleColor()));
        tvMessageTitle = (TextView) view.findViewById(R.id.tv_title_message);
        mListView = (ListView) view.findViewById(R.id.message_list_view);
        llBack = (LinearLayout) view.findViewById(R.id.ll_back);
        tvBackImg = (TextView) view.findViewById(R.id.tv_back_img);
        tvBackText = (TextView) view.findViewById(R.id.tv_back_text);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nodataView = (LinearLayout) findViewById(R.id.ll_no_data);
        flagView = (TextView) findViewById(R.id.tv_no_data_one);
        tvBackImg.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getFontColor()));
        tvBackText.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getFontColor()));
        tvMessageTitle.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getFontColor()));
    }

    /**
     * On a refresh, setAdapter rebinds the list from the top; on a load-more, notifyDataSetChanged
     * adds rows and keeps the scroll position.
     */
    private void parseData(MessagelistModel data) {
        if (isRefresh) {
            mModels.clear();
        }
        mModels.addAll(data.mMessages);
        if (mModels.size() > 0) {
            layoutLoadingHelper.showContent();
            showNormalLayout();
            if (isRefresh) {
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (mModels.size() == 0) {
            layoutLoadingHelper.showContent();
            showNodataLayout("您当前暂无消息记录!");
        } else {
            layoutLoadingHelper.showErrorMsg(getString(R.string.data_load_error));
        }
    }

    /**
     * Reports a link click to the server without waiting for the result; nothing is sent when
     * offline, and both outcomes are ignored.
     */
    private void sendLinkClickMessgae(String messageId, String userId, String messageLink) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            MessageCenterManager.getInstance().postLinkClickMessage(messageId, userId, messageLink, new ResponseCallback<BaseResponse>() {

                @Override
                protected void onSuccess(BaseResponse result) {

                }

                @Override
                protected void onFail(int code, String msg) {

                }
            });
        }
    }

    /**
     * Reads start, end and flags before removing the URLSpan, because the builder stops reporting
     * a position for a span once it is removed.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, final String messageId) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                view.invalidate();
                try {
                    // A registered link listener takes precedence; otherwise a VIEW intent opens
                    // the URL. If either throws, for example when no activity handles the intent,
                    // the exception is logged and the click report is skipped.
                    if (MessageCenterManager.getInstance().hasMessageLinkListener()) {
                        MessageCenterManager.getInstance().getOnMessageLinkClickListener(MessageListActivity.this, urlSpan.getURL());
                    } else {
                        Uri uri = Uri.parse(urlSpan.getURL());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                    }
                    sendLinkClickMessgae(messageId, userId, urlSpan.getURL());
                } catch (Exception e) {
                    Log.e("MessageListActivity", "error");
                }
            }
        };
        // URLSpan is itself a ClickableSpan, so removing it leaves only the new span for
        // LinkMovementMethod to trigger on a tap.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Hides both the refresh layout and the list, so an empty group cannot be pulled to refresh
     * from this layout.
     */
    private void showNodataLayout(String text) {
        mBGARefreshLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        flagView.setText(text);
    }

    private void showNormalLayout() {
        mBGARefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    /**
     * Loads the next page only if every page so far came back full. Example: 20 items at curPage 2
     * requests page 3; 15 items shows the footer and returns false, which tells the layout that no
     * loading began.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mModels.size() >= curPage * pageSize) {
            ++curPage;
            isRefresh = false;
            getMessageLists(appId, userId, groupId, curPage, pageSize);
            return true;
        }
        tvFootTitle.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and parseData then replaces the list.
        curPage = 1;
        isRefresh = true;
        getMessageLists(appId, userId, groupId, curPage, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the first layout already uses it.
        if (MessageCenterManager.getInstance().isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View messageList = LayoutInflater.from(this).inflate(R.layout.activity_message_list_layout, null);
        setContentView(messageList);
        // The group id uses the literal key "groupId", unlike the constants used for the app and
        // user ids.
        appId = getIntent().getStringExtra(APP_ID_KEY);
        userId = getIntent().getStringExtra(USER_ID_KEY);
        groupId = getIntent().getStringExtra("groupId");
        initViews(messageList);
        initRefreshView(messageList);
        initFooter();
        mAdapter = new MessageListAdapter();
        // Built after the views exist; parseData and every error path depend on it.
        layoutLoadingHelper = new LayoutLoadingHelper(messageList, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // The error layout's retry shows loading and reruns whichever step errorType records.
        layoutLoadingHelper.setLoadCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                layoutLoadingHelper.showLoading();
                if (errorType == GET_MESSAGE_LISTS_ERROR) {
                    getMessageLists(appId, userId, groupId, curPage, pageSize);
                } else if (errorType == GET_GROUP_MAPTABLE_ERROR) {
                    getGroupMapTable(appId);
                }
            }
        });
        // A group id passed in the intent skips the title lookup entirely.
        if (TextUtils.isEmpty(groupId)) {
            groupTitle = getIntent().getStringExtra(GROUP_TITLE);
            if (!TextUtils.isEmpty(groupTitle)) {
                layoutLoadingHelper.showLoading();
                //需要获取groupId
                getGroupMapTable(appId);
            } else {
                // With neither a group id nor a title, no request is made and the retry button is
                // hidden.
                layoutLoadingHelper.hideRefreshButton();
                Toast.makeText(this, "group_title不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            layoutLoadingHelper.showLoading();
            getMessageLists(appId, userId, groupId, curPage, pageSize);
        }
    }

    /**
     * Holds one row's text views so a recycled row skips findViewById.
     */
    final class ViewHolder {
        TextView messageTime;
        TextView messageContent;
        TextView messageLink;
    }

    /**
     * Reads mModels directly, so the list must be changed only on the main thread and followed by
     * notifyDataSetChanged or setAdapter.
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
            ViewHolder viewHolder;

            // Inflates and tags a new row only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.item_message_list_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.messageTime = (TextView) convertView.findViewById(R.id.tv_message_time);
                viewHolder.messageContent = (TextView) convertView.findViewById(R.id.tv_message_content);
                viewHolder.messageLink = (TextView) convertView.findViewById(R.id.tv_check_link);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MessageListItemModel messageListItemModel = mModels.get(position);
            if (!TextUtils.isEmpty(messageListItemModel.mCreatedAt)) {
                // mCreatedAt is in seconds and is scaled to milliseconds; "120" becomes 120000.
                String time = TimeUtil.formatTime(Long.parseLong(messageListItemModel.mCreatedAt) * 1000, "yyyy年MM月dd日 HH:mm");
                viewHolder.messageTime.setText(time);
            }
            // The body is parsed again on every bind. LinkMovementMethod is what lets the
            // ClickableSpans receive taps.
            viewHolder.messageContent.setText(getClickableHtml(messageListItemModel.mMessageBody, messageListItemModel.mMessageId));
            viewHolder.messageContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The detail button appears only when the item has a link and the manager allows the
            // button.
            if (messageListItemModel.hasMessageLink() && MessageCenterManager.getInstance().isShowDetailBtn()) {
                // Scheme and authority are worked out at bind time for the bundle-route test in
                // the click handler.
                final Uri uri = Uri.parse(messageListItemModel.mMessageLink);
                final String protocol = uri.getScheme();
                final String server = uri.getAuthority();
                viewHolder.messageLink.setVisibility(View.VISIBLE);
                viewHolder.messageLink.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // A link listener wins. If the link's scheme and authority together do not
                        // equal the bundle string, or no bundle callback exists, the link opens
                        // through a VIEW intent and the click is reported. If both match, the
                        // link's parameters plus the title go to the bundle callback, with no
                        // report sent.
                        if (MessageCenterManager.getInstance().hasMessageLinkListener()) {
                            MessageCenterManager.getInstance().getOnMessageLinkClickListener(MessageListActivity.this, mModels.get(position).mMessageLink);
                        } else if (!"cylavik_bundle://bundle".equals(protocol + "://" + server) || !MessageCenterManager.getInstance().hasCallBack()) {
                            try {
                                Uri uri = Uri.parse(mModels.get(position).mMessageLink);
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                startActivity(intent);
                                sendLinkClickMessgae(mModels.get(position).mMessageId, userId, mModels.get(position).mMessageLink);
                            } catch (Exception e) {
                                Log.e("MessageListActivity", "error");
                            }
                        } else {
                            Bundle bundle = URLUtil.parseParams(mModels.get(position).mMessageLink);
                            bundle.putString("title", mModels.get(position).mTitle);
                            MessageCenterManager.getInstance().getOnBundleCallBack(MessageListActivity.this, bundle);
                        }
                    }
                });
            } else {
                viewHolder.messageLink.setVisibility(View.GONE);
            }

            // A tap on the body does something only when a detail callback is registered; it
            // passes the link's parameters, or an empty Bundle if there is no link, plus the
            // title.
            viewHolder.messageContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (MessageCenterManager.getInstance().hasMessageDetailClickCallBack()) {
                        MessageListItemModel messageListItemModel = mModels.get(position);
                        Bundle bundle;
                        if (messageListItemModel.hasMessageLink()) {
                            bundle = URLUtil.parseParams(messageListItemModel.mMessageLink);
                        } else {
                            bundle = new Bundle();
                        }
                        bundle.putString("title", messageListItemModel.mTitle);
                        MessageCenterManager.getInstance().getOnMessageDetailClickCallBack(MessageListActivity.this, bundle);
                    }
                }
            });
            return convertView;
        }
    }

}
