/*
 * Shows one message group as a paged list with pull-to-refresh and load-more. performOnCreate
 * reads app, user and group ids from the intent. When no group id is given, it first resolves the
 * group title through getGroupMapTable. Either way, getMessageLists fetches a page whose rows
 * parseData merges into mModels for MessageListAdapter. curPage and isRefresh are shared by the
 * refresh delegate methods, the request callbacks and dealWithStatus, and errorType records which
 * request failed so that retry repeats it. Link taps go to listeners registered on
 * MessageCenterManager, or else open as an ACTION_VIEW intent and are reported to the server.
 */
package tech.cylavik.com.message_center;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.mobile.base.http.BaseController;
import com.mobile.base.http.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.com.message_center.model.MessagelistModel;
import tech.cylavik.com.message_center.protocel.GroupsInfoProtocol;
import tech.cylavik.com.message_center.protocel.LinkClickMessgaeProtocol;
import tech.cylavik.com.message_center.protocel.MessageListProtocol;

public class MessageListActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate{


    private ListView mListView;
    private TextView tvFootTitle;
    private LinearLayout footView;
    private BGACylavikRefreshViewHolder refreshViewHolder;
    private BGARefreshLayout mBGARefreshLayout;

    private MessageListAdapter mAdapter;
    /**
     * Rows for the adapter across all loaded pages: a refresh response replaces them, and a
     * load-more response appends to them.
     */
    private ArrayList<MessagelistModel> mModels = new ArrayList<MessagelistModel>();

    public static final String GROUP_TITLE = "group_title";

    /**
     * Intent extra keys for the user and app ids; because they are instance fields, the static
     * setup reads them through the activity.
     */
    private final String USER_ID_KEY = "user_id_key";
    private final String APP_ID_KEY = "app_id_key";


    String userId;
    String appId;
    /**
     * Taken from the "groupId" intent extra, or else resolved from the group table by groupTitle.
     */
    String groupId;
    private String groupTitle;
    /**
     * One-based page number: pull-to-refresh resets it to 1, load-more increments it, and an
     * offline load-more decrements it again.
     */
    int curPage = 1;
    int pageSize = 10;//分页信息
    /**
     * True for the first load and for pull-to-refresh, false after a load-more; parseData uses it
     * to replace or append rows, and dealWithStatus uses it to stop the matching animation.
     */
    private boolean isRefresh = true;

    //status bar header
    private LinearLayout llBack;
    private TextView tvBackImg;
    private TextView tvBackText;
    private TextView tvMessageTitle;
    private RelativeLayout rlTitle;

    //error type
    private static final int GET_GROUP_MAPTABLE_ERROR=1;
    private static final int GET_MESSAGE_LISTS_ERROR=2;
    /**
     * Stays 0 until a request fails, then holds one of the two error constants; the retry command
     * repeats a request only for those values, so with 0 it just shows the loading view.
     */
    int errorType = 0;

    LayoutLoadingHelper layoutLoadingHelper;

    //empty layout
    private LinearLayout nodataView;
    private TextView flagView;

    /**
     * Called on every outcome of getMessageLists. Stops the refresh or load-more animation chosen
     * by isRefresh, then shows the "no more" footer unless every loaded page was full. Example:
     * curPage 2 with pageSize 10 needs 20 rows, so 17 rows show the footer, while 20 rows hide it
     * because another page may exist.
     */
    private void dealWithStatus() {
        if(isRefresh){
            mBGARefreshLayout.endRefreshing();
        }else{
            mBGARefreshLayout.endLoadingMore();
        }

        if (mModels.size() >= (curPage * pageSize)) {
            tvFootTitle.setVisibility(View.GONE);
        } else{
            tvFootTitle.setVisibility(View.VISIBLE);
        }
    }



    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float dipValue) {
        // Scales by screen density and adds 0.5 so the int cast rounds to nearest: 10 dp at
        // density 1.36 is 13.6, plus 0.5 gives 14.1, so the result is 14 rather than the truncated
        // 13.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    /**
     * Parses the body as HTML and replaces each URLSpan through setLinkClickable, so link taps run
     * this activity's handler and report the click against messageId; spans are swapped inside a
     * mutable builder copy.
     */
    private CharSequence getClickableHtml(String html,final String messageId) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span,messageId);
        }
        return clickableHtmlBuilder;
    }

    /**
     * 确认groupId合法性
     */
    private String getGroupIdFromTable(Map<String, String> groupTables, String groupTitle) {
        // Scans for a key exactly equal to the title (case-sensitive) and returns its id; it
        // returns null when none matches, which includes a null groupTitle.
        for (String key :
                groupTables.keySet()) {
            if (key.equals(groupTitle)) {
                return groupTables.get(key);
            }
        }
        return null;
    }

    /**
     * Fetches the app's title-to-id group table, resolves groupTitle, then loads the list with the
     * current curPage. Each failure path, offline included, sets GET_GROUP_MAPTABLE_ERROR so retry
     * repeats this lookup rather than the list request.
     */
    final void getGroupMapTable(final String appId) {
        if(NetworkUtil.isNetworkConnected(this)){
            MessageController.getInstance().getGroupsFromAppId(appId, new BaseController.BaseCallBack<GroupsInfoProtocol>() {
                @Override
                public void onSuccess(GroupsInfoProtocol groupsInfoProtocol) {
                    groupId = getGroupIdFromTable(groupsInfoProtocol.groupInfos, groupTitle);
                    // A title missing from the table shows the error view, and retry repeats this
                    // lookup.
                    if (!TextUtils.isEmpty(groupId)) {
                        getMessageLists(appId, userId, groupId, curPage, pageSize);
                    } else {
                        errorType = GET_GROUP_MAPTABLE_ERROR;
                        layoutLoadingHelper.showError();
                        ShadowToast.a(Toast.makeText(MessageListActivity.this, "没有对应的group_id", Toast.LENGTH_SHORT));
                    }
                }

                @Override
                public void onFail(GroupsInfoProtocol groupsInfoProtocol, int i) {
                    errorType = GET_GROUP_MAPTABLE_ERROR;
                    layoutLoadingHelper.showError();
                    ShadowToast.a(Toast.makeText(MessageListActivity.this, "获取数据失败" + groupsInfoProtocol.getErrorMessage(), Toast.LENGTH_SHORT));
                }
            });
        }else{
            errorType = GET_GROUP_MAPTABLE_ERROR;
            layoutLoadingHelper.showError();
            ShadowToast.a(Toast.makeText(this,"请检查网络",Toast.LENGTH_SHORT));
        }
    }


    /**
     * Requests one page, sending page number and size as strings, such as "2" and "10". On success
     * parseData merges the rows; on failure the error view appears with GET_MESSAGE_LISTS_ERROR
     * set for retry. Both paths end with dealWithStatus. The parameters shadow the fields of the
     * same names, so the offline branch adjusts the field through this.
     */
    final void getMessageLists(String appId, String userId, String groupId, int curPage, int pageSize) {

        if(NetworkUtil.isNetworkConnected(this)){
            MessageController.getInstance().getMessageListsByGroupId(appId, userId, groupId, curPage+"", pageSize+"", new BaseController.BaseCallBack<MessageListProtocol>() {
                @Override
                public void onSuccess(MessageListProtocol messageListProtocol) {
                    parseData(messageListProtocol);
                    dealWithStatus();

                }

                @Override
                public void onFail(MessageListProtocol messageListProtocol, int i) {
                    errorType = GET_MESSAGE_LISTS_ERROR;
                    layoutLoadingHelper.showError();
                    dealWithStatus();

                }
            });
        }else{
            if (!isRefresh) {
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page again.
                this.curPage--;
            }
            errorType = GET_MESSAGE_LISTS_ERROR;
            layoutLoadingHelper.showError();
            // Offline: the retry button is hidden, so the user must refresh again to retry; any
            // running refresh or load-more animation is stopped.
            layoutLoadingHelper.hideRefreshButton();
            dealWithStatus();
            // dealWithStatus may just have shown the footer because rows fall short of curPage
            // full pages; offline that says nothing about whether more messages exist, so it is
            // hidden.
            tvFootTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the "no more messages" footer in code: a 40 dp text row with a 10 dp top margin. It
     * is added before any setAdapter call, which ListView on older Android versions requires for
     * footers.
     */
    private void initFooter() {

        tvFootTitle = new TextView(this);
        footView = new LinearLayout(this);
        footView.addView(tvFootTitle);


        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dip2px(this, 40));
        params.gravity = Gravity.CENTER;
        params.topMargin = dip2px(this,10);
        tvFootTitle.setLayoutParams(params);

        tvFootTitle.setTextColor(Color.BLACK);
        tvFootTitle.setTextSize(16);
        tvFootTitle.setText("没有更多消息");



        mListView.addFooterView(footView);
    }

    private void initRefreshView(View contentView) {
        mBGARefreshLayout = (BGARefreshLayout) contentView.findViewById(R.id.bl_refresh);
        mBGARefreshLayout.setDelegate(this);
        // 刷新样式
        refreshViewHolder = new BGACylavikRefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.setLoadingMoreText("正在加载...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.listview_footer_background);
        mBGARefreshLayout.setIsShowLoadingMoreView(true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Binds the title bar, list and empty-state views, and applies title background and font
     * colors from MessageCenterManager; tapping the back row finishes the activity.
     */
    private void initViews(View contentView) {

        rlTitle = (RelativeLayout) contentView.findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(MessageCenterManager.getInstance().getTitleColor());

        tvMessageTitle = (TextView)  contentView.findViewById(R.id.tv_title_message);

        mListView = (ListView)  contentView.findViewById(R.id.message_list_view);

        llBack = (LinearLayout) contentView.findViewById(R.id.ll_back);
        tvBackImg = (TextView) contentView.findViewById(R.id.tv_back_img);
        tvBackText = (TextView) contentView.findViewById(R.id.tv_back_text);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // Looked up through the activity rather than contentView, which works only because
        // setContentView has already run in performOnCreate.
        nodataView = (LinearLayout) findViewById(R.id.ll_no_data);
        flagView = (TextView) findViewById(R.id.tv_no_data_one);

        tvBackImg.setTextColor(MessageCenterManager.getInstance().getFontColor());
        tvBackText.setTextColor(MessageCenterManager.getInstance().getFontColor());
        tvMessageTitle.setTextColor(MessageCenterManager.getInstance().getFontColor());
    }


    /**
     * Static join point describing onCreate, built once here and handed with each call to
     * TraceActivity's advice.
     */
    private static final JoinPoint.StaticPart onCreateJoinPoint;
    static {
        Factory factory = new Factory("MessageListActivity.java", MessageListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "4",
                "onCreate",
                "tech.cylavik.com.message_center.MessageListActivity",
                "android.os.Bundle",
                "savedInstanceState", "", "void"), 72);
    }
    /**
     * Holds the onCreate setup, where order matters: super.onCreate runs first, and the window
     * flags and no-title feature come before setContentView. The views exist before the footer and
     * adapter are built, and the loading helper and retry command are ready before the first
     * request starts.
     */
    final static void performOnCreate(final MessageListActivity activity, Bundle savedInstanceState, final JoinPoint joinPoint){

        activity.callSuperOnCreate(savedInstanceState);
        // Hide status bar when full screen is configured
        if (MessageCenterManager.getInstance().isFullScreen()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // requestWindowFeature must come before setContentView, or Android throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.activity_message_list_layout, null);
        activity.setContentView(contentView);
        // getStringExtra returns null for a missing extra, so absent ids stay null.
        activity.appId = activity.getIntent().getStringExtra(activity.APP_ID_KEY);
        activity.userId = activity.getIntent().getStringExtra(activity.USER_ID_KEY);
        activity.groupId = activity.getIntent().getStringExtra("groupId");


        activity.initViews(contentView);
        activity.initRefreshView(contentView);
        activity.initFooter();

        // Created now, but attached to the list only in parseData on a refresh response.
        activity.mAdapter = activity.new MessageListAdapter();


        activity.layoutLoadingHelper = new LayoutLoadingHelper(contentView, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        activity.layoutLoadingHelper.setLoadCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                activity.layoutLoadingHelper.showLoading();
                if (activity.errorType == GET_MESSAGE_LISTS_ERROR) {
                    activity.getMessageLists(activity.appId, activity.userId, activity.groupId, activity.curPage, activity.pageSize);
                } else if (activity.errorType == GET_GROUP_MAPTABLE_ERROR) {
                    activity.getGroupMapTable(activity.appId);
                }
            }
        });

        //如果groupId已经给了，那么就不需要group_title了
        if (TextUtils.isEmpty(activity.groupId)) {
            activity.groupTitle = activity.getIntent().getStringExtra(GROUP_TITLE);
            if (TextUtils.isEmpty(activity.groupTitle)) {
                // With neither id nor title no request is made, and the retry button is hidden
                // because a retry would have nothing to look up.
                activity.layoutLoadingHelper.hideRefreshButton();
                ShadowToast.a(Toast.makeText(activity, "group_title不能为空", Toast.LENGTH_SHORT));
            } else {
                activity.layoutLoadingHelper.showLoading();
                activity.getGroupMapTable(activity.appId);
            }
        } else {
            activity.layoutLoadingHelper.showLoading();
            // A given groupId skips the table lookup and loads the first page directly.
            activity.getMessageLists(activity.appId, activity.userId, activity.groupId, activity.curPage, activity.pageSize);
        }

    }




    /**
     * Merges a list response according to isRefresh: a refresh replaces mModels and rebinds the
     * adapter, while a load-more appends and only notifies, so the scroll position stays. An empty
     * result after a refresh switches to the content layout and then to the empty-state text.
     */
    private void parseData(MessageListProtocol listProtocol) {
        if(isRefresh)
            mModels.clear();

        mModels.addAll(listProtocol.mModels);

        if (mModels.size() > 0) {
            layoutLoadingHelper.showContent();
            showNormalLayout();
            if(isRefresh)
                mListView.setAdapter(mAdapter);
            else{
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
     * Reports a link click for a message and user without using the result: both callbacks are
     * empty, and offline nothing is sent.
     */
    private void sendLinkClickMessgae(String messageId, String userId, String url) {
        if(NetworkUtil.isNetworkConnected(this)){
            MessageController.getInstance().sendLinkClickMessage(messageId, userId, url, new BaseController.BaseCallBack<LinkClickMessgaeProtocol>() {
                @Override
                public void onSuccess(LinkClickMessgaeProtocol linkClickMessgaeProtocol) {
                }

                @Override
                public void onFail(LinkClickMessgaeProtocol linkClickMessgaeProtocol, int i) {

                }
            });
        }
    }

    /**
     * Reads mModels directly, so every change to it must be followed by setAdapter or
     * notifyDataSetChanged, as parseData does; item ids are plain positions.
     */
    class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public Object getItem(int i) {
            return mModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses a recycled row through the ViewHolder stored in its tag, then rebinds the time,
         * HTML body, link button and click handlers for pos on every call.
         */
        @Override
        public View getView(final int pos, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(MessageListActivity.this).inflate(R.layout.item_message_list_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.messageTime = (TextView) view.findViewById(R.id.tv_message_time);
                viewHolder.messageContent = (TextView) view.findViewById(R.id.tv_message_content);
                viewHolder.messageLink = (TextView) view.findViewById(R.id.tv_check_link);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            MessagelistModel model = mModels.get(pos);

            if (!TextUtils.isEmpty(model.created_at)) {
                // created_at holds seconds since the epoch, so "90" becomes 90000 ms before
                // formatting.
                viewHolder.messageTime.setText(TimeUtil.formatTime(Long.parseLong(model.created_at) * 1000, TimeUtil.TIMESTAMP));
            }

            viewHolder.messageContent.setText(getClickableHtml(model.message_body, model.message_id));
            // LinkMovementMethod routes taps to the ClickableSpans set by getClickableHtml;
            // without it the links would render but not respond.
            viewHolder.messageContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (model.hasMessageLink() && MessageCenterManager.getInstance().isShowDetailBtn()) {
                final Uri uri = Uri.parse(model.message_link);
                // Scheme and authority are read here at bind time, while the click handler
                // re-reads the link from mModels; a link without a scheme gives null, so the
                // bundle comparison fails.
                final String protocol = uri.getScheme();
                final String server = uri.getAuthority();
                viewHolder.messageLink.setVisibility(View.VISIBLE);
                viewHolder.messageLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(MessageCenterManager.getInstance().hasMessageLinkListener()){
                            MessageCenterManager.getInstance().getOnMessageLinkClickListener(MessageListActivity.this,mModels.get(pos).message_link);

                        }else if("cylavik_bundle://bundle".equals(protocol+"://"+server)&& MessageCenterManager.getInstance().hasCallBack()){
                            Bundle params = URLUtil.parseParams(mModels.get(pos).message_link);
                            params.putString("title",mModels.get(pos).title);
                            MessageCenterManager.getInstance().getOnBundleCallBack(MessageListActivity.this, params);
                        }else {
                            try {
                                Uri uri = Uri.parse(mModels.get(pos).message_link);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                MessageListActivity.this.startActivity(intent);
                                // Runs only if startActivity did not throw, so an unhandled link
                                // is logged and not reported.
                                sendLinkClickMessgae(mModels.get(pos).message_id, userId, mModels.get(pos).message_link);
                            } catch (Exception e) {
                                Log.e("MessageListActivity","error");
                            }
                        }
                    }
                });
            } else {
                viewHolder.messageLink.setVisibility(View.GONE);
            }

            // Body taps reach the detail callback only when one is registered, passing the link's
            // query parameters (or an empty Bundle) plus the title.
            viewHolder.messageContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //大内容点击回调
                    if(MessageCenterManager.getInstance().hasMessageDetailClickCallBack()){
                        MessagelistModel listModel = mModels.get(pos);
                        Bundle params;
                        if(listModel.hasMessageLink()){
                            params = URLUtil.parseParams(listModel.message_link);
                        }else {
                            params = new Bundle();
                        }
                        params.putString("title",listModel.title);
                        MessageCenterManager.getInstance().getOnMessageDetailClickCallBack(MessageListActivity.this, params);
                    }
                }
            });

            return view;
        }

        /**
         * Caches the three row views so a recycled row skips findViewById.
         */
        final class ViewHolder {
            TextView messageTime;
            TextView messageContent;
            TextView messageLink;
        }
    }

    /**
     * Copies the link span's range and flags, then substitutes a span whose tap goes to a
     * registered link listener or else to an ACTION_VIEW intent. Unlike the detail button, both
     * paths report the click. If either throws, for example when no app can open the URL, the
     * error is logged and no report is sent.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan,final String messageId) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                view.invalidate();

                try {
                    if (MessageCenterManager.getInstance().hasMessageLinkListener()) {
                        MessageCenterManager.getInstance().getOnMessageLinkClickListener(MessageListActivity.this, urlSpan.getURL());
                    } else {
                        Uri uri = Uri.parse(urlSpan.getURL());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        MessageListActivity.this.startActivity(intent);
                    }
                    //发送通知服务器消息被点击了
                    sendLinkClickMessgae(messageId, userId, urlSpan.getURL());
                }catch (Exception e){
                    Log.e("MessageListActivity","error");
                }
            }
        };
        // Replace the original link span so only the custom handler runs
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }


    /**
     * 显示无数据布局
     */
    private void showNodataLayout(String message) {
        mBGARefreshLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        flagView.setText(message);
    }

    /**
     * 显示有数据布局
     */
    private void showNormalLayout() {
        mBGARefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }



    /**
     * Pull-down always restarts from page 1 and marks the response as a replacement for mModels.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        curPage = 1;
        isRefresh = true;
        getMessageLists(appId, userId, groupId, curPage, pageSize);
    }

    /**
     * Starts a load-more only when every loaded page was full: with pageSize 10 and curPage 1, 10
     * rows request page 2, while 7 rows show the footer instead. Returning true leaves the
     * load-more view running until dealWithStatus ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        if (mModels.size() >= (curPage * pageSize)) {
            curPage++;
            isRefresh = false;
            getMessageLists(appId, userId, groupId, curPage, pageSize);
            return true;
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
            return false;
        }
    }


    /**
     * Wraps this call in a closure and hands it, with its join point, to TraceActivity's advice;
     * any Throwable that comes back is rethrown unchanged through sneakyThrow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            TraceActivity.aspectOf().activityOnXXXAdvice(new OnCreateClosure(new Object[]{
                    this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this,savedInstanceState)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call site, so the cast is unchecked and the
        // original throwable escapes as is; the RuntimeException return type lets callers write
        // throw sneakyThrow(...).
        throw (T) throwable;
    }

    /**
     * Gives the static performOnCreate a way to reach Activity.onCreate, which only instance code
     * can call through super; Android throws if an activity's onCreate never calls it.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
