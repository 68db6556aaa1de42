/*
 * Shows a paged, pull-to-refresh list of message groups for the app and user ids passed in the
 * launching Intent. Creation runs through a TraceActivity around-advice, whose closure calls
 * onCreateAroundBody to build the views and request page one. Every request goes through
 * getMessageGroups to MessageCenterManager. Its callback feeds parseData, which replaces or
 * appends to mModels, and dealWithStatus, which ends the spinner and sets the "no more" footer.
 * The refresh and load-more delegate callbacks share isRefresh and curPage, which decide both
 * replace-versus-append and the page arithmetic.
 */
package tech.cylavik.com.message_center.ui;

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

import com.torsavex.crm.tech.utils.network.NetworkUtil;
import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.apm.capture.hook.TraceActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.com.message_center.BGACylavikRefreshViewHolder;
import tech.cylavik.com.message_center.LayoutLoadingHelper;
import tech.cylavik.com.message_center.MessageCenterManager;
import tech.cylavik.com.message_center.R;
import tech.cylavik.com.message_center.OnMessageDetailClickListener;
import tech.cylavik.com.message_center.network.model.MessageGroupModel;
import tech.cylavik.com.message_center.TimeUtil;
import tech.cylavik.component.network.fastjson.BaseResponse;
import tech.cylavik.component.network.fastjson.ResponseCallback;

/**
 * Acts as its own BGARefreshLayout delegate, so pull-down and load-more gestures call back into
 * this class.
 */
public class MessageGroupActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra keys read at creation and passed on to MessageListActivity when a row is
     * tapped.
     */
    public static final String APP_ID_KEY = "app_id_key";
    public static final String USER_ID_KEY = "user_id_key";
    /**
     * Join-point description built once by the static initializer and reused for every onCreate
     * call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private ListView mListView;
    private TextView tvMessageTitle;
    private TextView tvBackImg;
    private TextView tvBackText;
    private RelativeLayout rlTitle;
    private MessageGroupAdapter mAdapter;
    private OnMessageDetailClickListener mOnMessageDetailClickListener;
    private BGARefreshLayout mBGARefreshLayout;
    private BGACylavikRefreshViewHolder refreshViewHolder;
    /**
     * Backing list for the adapter; holds every page loaded since the last refresh, in arrival
     * order.
     */
    private ArrayList<MessageGroupModel.MessageGroupItemModel> mModels = new ArrayList<>();
    String appId;
    String userId;
    /**
     * 1-based page last requested; curPage * pageSize is the item count a run of full pages would
     * hold.
     */
    int curPage = 1;
    int pageSize = 10;
    private LinearLayout llBack;
    private LinearLayout footView;
    private TextView tvFootTitle;
    /**
     * True for a first load or pull-down (replace the list, end refreshing); false for load-more
     * (append, end loading more, step the page back when offline).
     */
    private boolean isRefresh = true;

    LayoutLoadingHelper layoutLoadingHelper;
    private LinearLayout nodataView;
    private TextView flagView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageGroupActivity.java", MessageGroupActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "tech.cylavik.com.message_center.ui.MessageGroupActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 86);
    }

    /**
     * Lets the static onCreateAroundBody reach Activity.onCreate, which a static method cannot
     * call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onCreate runs its body through the TraceActivity advice
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The closure built from these args calls onCreateAroundBody with this activity, the
            // bundle and the join point when it is run.
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave methods that do not declare it; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onCreateAroundBody(final MessageGroupActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        if (MessageCenterManager.getInstance().isFullScreen()){
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_message_group_layout, null);
        activity.setContentView(view);
        // Either id is null if its extra is missing; the check comes further down.
        activity.appId = activity.getIntent().getStringExtra(APP_ID_KEY);
        activity.userId = activity.getIntent().getStringExtra(USER_ID_KEY);
        // Order matters: initViews uses activity-level findViewById, which needs setContentView
        // first, and initFooter adds to mListView, which initViews assigns.
        activity.initViews(view);
        activity.initRefreshView(view);
        activity.initFooter();
        activity.mAdapter = activity.new MessageGroupAdapter();

        // Switches among the content, error and loading panes of the inflated layout.
        activity.layoutLoadingHelper = new LayoutLoadingHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry command: shows the spinner and requests whatever page curPage holds at that
        // moment.
        activity.layoutLoadingHelper.setLoadCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                activity.layoutLoadingHelper.showLoading();
                activity.getMessageGroups(activity.appId, activity.userId, activity.curPage, activity.pageSize);
            }
        });
        // With both ids present, page 1 is fetched; otherwise the error pane and a toast saying
        // both ids are required are shown.
        if (activity.appId != null && activity.userId != null) {
            activity.layoutLoadingHelper.showLoading();
            activity.getMessageGroups(activity.appId, activity.userId, activity.curPage, activity.pageSize);
        } else {
            activity.layoutLoadingHelper.showErrorMsg(activity.getString(R.string.data_load_error));
            ShadowToast.a(Toast.makeText(activity, "appId和userId为必传项", Toast.LENGTH_SHORT));
        }
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        rlTitle = view.findViewById(R.id.rl_title);
        tvMessageTitle = view.findViewById(R.id.tv_title_message);
        mListView = view.findViewById(R.id.message_group_view);
        llBack = view.findViewById(R.id.ll_back);
        tvBackImg = view.findViewById(R.id.tv_back_img);
        tvBackText = view.findViewById(R.id.tv_back_text);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looked up on the activity rather than on view, which works because setContentView has
        // already attached view.
        nodataView = findViewById(R.id.ll_no_data);
        flagView = findViewById(R.id.tv_no_data_one);

        // MessageCenterManager supplies color resource ids, which are resolved to colors here.
        rlTitle.setBackgroundColor(getResources().getColor(MessageCenterManager.getInstance().getTitleColor()));
        tvMessageTitle.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getFontColor()));
        tvBackImg.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getFontColor()));
        tvBackText.setTextColor(getResources().getColor(MessageCenterManager.getInstance().getFontColor()));
    }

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
     * 初始化foot
     */
    private void initFooter(){
        // The footer stays attached to the list; later code only toggles tvFootTitle's visibility
        // to show or hide the end-of-list notice.
        tvFootTitle = new TextView(this);
        footView = new LinearLayout(this);
        footView.addView(tvFootTitle);
        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));
        // Text is 40dp tall with a 10dp top margin, converted to pixels for the current density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dip2px(this, 40));
        params.gravity = Gravity.CENTER;
        params.topMargin = dip2px(this, 10);
        tvFootTitle.setLayoutParams(params);
        tvFootTitle.setTextColor(Color.BLACK);
        tvFootTitle.setTextSize(16);
        tvFootTitle.setText("没有更多消息");
        mListView.addFooterView(footView);
    }

    /**
     * Rounds to the nearest pixel: 40dp at density 2.0 gives 40*2+0.5=80.5, truncated to 80; at
     * 1.5 it gives 60.5, so 60.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Caches one row's child views in the row's tag so recycled rows skip findViewById.
     */
    final class ViewHolder {
        TextView groupName;
        TextView groupTime;
        TextView groupContent;
        ImageView stateView;
    }

    /**
     * Loads one page of message groups, or shows an error when ids or network are missing
     */
    final void getMessageGroups(String appId, String userId, int curPage, int pageSize) {
        // Repeats the creation-time id check because refresh, load-more and the retry command also
        // call this method.
        if (appId == null || userId == null) {
            layoutLoadingHelper.showErrorMsg(getString(R.string.data_load_error));
            ShadowToast.a(Toast.makeText(this, "appId和userId为必传项", Toast.LENGTH_SHORT));
            return;
        }
        // No request is sent without connectivity; the else branch handles that case.
        boolean status = NetworkUtil.isNetworkAvailable(getApplicationContext());
        if (status) {
            MessageCenterManager.getInstance().getMessageGroups(appId, userId, String.valueOf(curPage), String.valueOf(pageSize), "",
                    new ResponseCallback<BaseResponse<MessageGroupModel>>() {
                        @Override
                        protected void onFail(int errorCode, String errorMsg) {
                            // A failed load-more keeps the advanced curPage, so the retry command
                            // asks for that same page again.
                            layoutLoadingHelper.showError();
                            dealWithStatus();
                        }

                        @Override
                        protected void onSuccess(BaseResponse<MessageGroupModel> response) {
                            MessageGroupModel data = response.data;
                            if (data != null) {
                                // A null message list becomes empty so parseData can addAll and
                                // fall through to the no-data layout.
                                if (data.mMessages == null) {
                                    data.mMessages = new ArrayList<>();
                                }
                                parseData(data);
                            } else {
                                layoutLoadingHelper.showError();
                            }
                            dealWithStatus();
                        }
                    });
        } else {
            // Load-more has already advanced curPage; stepping it back means the next attempt asks
            // for the same page. Example: going offline while page 2 is requested puts curPage
            // back to 1.
            if (!isRefresh) {
                this.curPage--;
            }
            layoutLoadingHelper.showError();
            layoutLoadingHelper.hideRefreshButton();
            dealWithStatus();
            // Hidden after dealWithStatus, overriding whatever visibility that call just set.
            tvFootTitle.setVisibility(View.GONE);
        }
    }

    private void parseData(MessageGroupModel groupModel) {
        // A refresh replaces the list; load-more appends the new page to the rows already shown.
        if (isRefresh) {
            mModels.clear();
        }
        mModels.addAll(groupModel.mMessages);
        // For a non-empty list, a refresh sets the adapter again to rebind the ListView, while
        // load-more only announces a data change.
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

    private void showNodataLayout(String text) {
        // The refresh layout is hidden too, so pull-to-refresh stays unavailable until
        // showNormalLayout runs again.
        mListView.setVisibility(View.GONE);
        mBGARefreshLayout.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        flagView.setText(text);
    }

    private void showNormalLayout() {
        mBGARefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    /**
     * Ends the running refresh or load-more and toggles the "no more" footer
     */
    private void dealWithStatus() {
        // Ends the same gesture that started the request, chosen by isRefresh.
        if (isRefresh) {
            mBGARefreshLayout.endRefreshing();
        } else {
            mBGARefreshLayout.endLoadingMore();
        }
        // A full run of pages means more may exist. With pageSize 10 and curPage 2, 20 items hides
        // the notice and 17 shows it.
        if (mModels.size() >= (curPage * pageSize)) {
            tvFootTitle.setVisibility(View.GONE);
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts from page 1 and marks the request as a refresh.
        curPage = 1;
        isRefresh = true;
        getMessageGroups(appId, userId, curPage, pageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads more only when every page so far came back full. At curPage 1, 10 items moves on
        // to page 2. 7 items shows the footer and returns false.
        if (mModels.size() >= (curPage * pageSize)) {
            curPage++;
            isRefresh = false;
            getMessageGroups(appId, userId, curPage, pageSize);
            return true;
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * 消息分组adapter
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
            // The position doubles as the id, so ids shift whenever the list is refreshed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(MessageGroupActivity.this).inflate(R.layout.item_message_group_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.groupName = convertView.findViewById(R.id.tv_group_name);
                viewHolder.groupTime = convertView.findViewById(R.id.tv_group_time);
                viewHolder.groupContent = convertView.findViewById(R.id.tv_group_content);
                viewHolder.stateView =  convertView.findViewById(R.id.iv_group_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final MessageGroupModel.MessageGroupItemModel mModel = mModels.get(position);
            viewHolder.groupName.setText(mModel.mTitle);
            // mCreatedAt holds seconds as a decimal string; multiplying by 1000 gives milliseconds
            // for formatting. When it is empty, a recycled row keeps its previous time text.
            if (!TextUtils.isEmpty(mModel.mCreatedAt)) {
                viewHolder.groupTime.setText(TimeUtil.formatTime(Long.parseLong(mModel.mCreatedAt) * 1000, "yyyy年MM月dd日 HH:mm"));
            }

            viewHolder.groupContent.setText(mModel.mMessageBody);
            // Only the string "1" counts as read; any other value, null included, shows the unread
            // marker.
            if ("1".equals(mModel.mIsRead)) {
                viewHolder.stateView.setVisibility(View.GONE);
            } else {
                viewHolder.stateView.setVisibility(View.VISIBLE);
            }
            // A new listener on each bind captures this row's model, so a recycled view opens the
            // group it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the row read in memory and redraws, which hides the marker before the
                    // next screen opens.
                    mModel.mIsRead = "1";
                    mAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(MessageGroupActivity.this, MessageListActivity.class);
                    intent.putExtra(USER_ID_KEY, userId);
                    intent.putExtra(APP_ID_KEY, appId);
                    // Passes the same two ids plus this group's id to MessageListActivity.
                    intent.putExtra("groupId", mModel.mGroupId);
                    startActivity(intent);
                }
            });

            return convertView;
        }

    }
}
