/*
 * Shows a paged list of message groups for the app and user ids passed in the launching Intent,
 * and opens a group's messages when a row is tapped. onCreate hands its work to the tracing
 * aspect, which reaches onCreateBody through OnCreateClosure. onCreateBody builds the views and
 * starts the first page request. Pull-to-refresh and load-more go through getMessageGroups with
 * the shared curPage, pageSize and isRefresh fields. Replies land in parseData, which replaces or
 * appends to mModels. dealWithStatus then ends the matching indicator and decides whether the "no
 * more" footer shows.
 */
package tech.cylavik.com.message_center;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.com.message_center.model.MessageGroupModel;
import tech.cylavik.com.message_center.protocel.MessageGroupProtocol;

public class MessageGroupActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Static AspectJ description of onCreate's execution, built once per class and reused for
     * every join point made in onCreate.
     */
    private static final JoinPoint.StaticPart ON_CREATE_JOIN_POINT;

    static {
        Factory factory = new Factory("MessageGroupActivity.java", MessageGroupActivity.class);
        ON_CREATE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "tech.cylavik.com.message_center.MessageGroupActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 82);
    }

    // onCreate runs its body through the trace aspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Packs this call's target, receiver and argument into a join point. The state array
            // order (activity, bundle, join point) is the order OnCreateClosure.run reads back.
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_JOIN_POINT, this, this, savedInstanceState);
            Object[] state = {this, savedInstanceState, joinPoint};
            TraceActivity.aspectOf().activityOnXXXAdvice(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice leaves unchanged; rethrow never returns, so the throw
            // here only ends the statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable through an unchecked cast to T, so checked exceptions pass out
     * without being wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both window changes come before setContentView: requestWindowFeature throws if called after
     * content is set.
     */
    final void onCreateBody(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MessageCenterManager.getInstance().isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_message_group_layout, null);
        setContentView(view);
        // Either extra may be null; both ids are checked before any request is sent.
        appId = getIntent().getStringExtra(APP_ID_KEY);
        userId = getIntent().getStringExtra(USER_ID_KEY);

        // initViews must run before initFooter, which adds its footer to the mListView found here.
        // The adapter is only attached to the list in parseData, after the first refreshing reply.
        initViews(view);
        initRefreshView(view);
        initFooter();
        mAdapter = new MessageGroupAdapter();

        layoutLoadingHelper = new LayoutLoadingHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry action for the error layout; it reuses the current curPage rather than resetting
        // it.
        layoutLoadingHelper.setLoadCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                layoutLoadingHelper.showLoading();
                getMessageGroups(appId, userId, curPage, pageSize);
            }
        });

        // The first load uses the defaults curPage 1 and isRefresh true, so its reply replaces the
        // list and attaches the adapter.
        if (appId != null && userId != null) {
            layoutLoadingHelper.showLoading();
            getMessageGroups(appId, userId, curPage, pageSize);
        } else {
            layoutLoadingHelper.showErrorMsg(getString(R.string.data_load_error));
            ShadowToast.a(Toast.makeText(this, "appId和userId为必传项", Toast.LENGTH_SHORT));
        }
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    final class ViewHolder {
        TextView groupName;
        TextView groupTime;
        TextView groupContent;
        ImageView stateView;
    }

    private TextView tvFootTitle;
    private LinearLayout footView;
    private OnMessageDetailClickListener mOnMessageDetailClickListener;


    private RelativeLayout rlTitle;
    private TextView tvMessageTitle;

    private LinearLayout llBack;
    private TextView tvBackImg;
    private TextView tvBackText;

    private LinearLayout nodataView;
    private TextView flagView;

    private void initViews(View view) {
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        tvMessageTitle = (TextView) view.findViewById(R.id.tv_title_message);
        mListView = (ListView) view.findViewById(R.id.message_group_view);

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

        rlTitle.setBackgroundColor(MessageCenterManager.getInstance().getTitleColor());
        tvMessageTitle.setTextColor(MessageCenterManager.getInstance().getFontColor());
        tvBackImg.setTextColor(MessageCenterManager.getInstance().getFontColor());
        tvBackText.setTextColor(MessageCenterManager.getInstance().getFontColor());
    }

    /**
     * Reads mModels directly, so any change to that list must be followed by notifyDataSetChanged
     * or setAdapter.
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(MessageGroupActivity.this).inflate(R.layout.item_message_group_layout, null);
                mHolder = new ViewHolder();
                mHolder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
                mHolder.groupTime = (TextView) convertView.findViewById(R.id.tv_group_time);
                mHolder.groupContent = (TextView) convertView.findViewById(R.id.tv_group_content);
                mHolder.stateView = (ImageView) convertView.findViewById(R.id.iv_group_state);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }

            final MessageGroupModel mModel = mModels.get(position);
            mHolder.groupName.setText(mModel.title);
            if (!TextUtils.isEmpty(mModel.created_at)) {
                // created_at is a numeric string of seconds, scaled to milliseconds; for example
                // "60" becomes 60000.
                mHolder.groupTime.setText(TimeUtil.formatTime(Long.parseLong(mModel.created_at) * 1000L, "yyyy年MM月dd日 HH:mm"));
            }
            mHolder.groupContent.setText(mModel.message_body);
            // Only the exact string "1" counts as read; null or any other value shows the unread
            // marker.
            if ("1".equals(mModel.is_read)) {
                mHolder.stateView.setVisibility(View.GONE);
            } else {
                mHolder.stateView.setVisibility(View.VISIBLE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The read flag is set only on the local model before the detail screen opens,
                    // so the marker disappears at once.
                    mModel.is_read = "1";
                    mAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(MessageGroupActivity.this, MessageListActivity.class);
                    // These literals equal USER_ID_KEY and APP_ID_KEY, so the detail screen
                    // receives the same ids under the same keys.
                    intent.putExtra("user_id_key", userId);
                    intent.putExtra("app_id_key", appId);
                    intent.putExtra("groupId", mModel.group_id);

                    startActivity(intent);
                }
            });
            return convertView;
        }
    }


    private void initFooter() {
        tvFootTitle = new TextView(this);
        footView = new LinearLayout(this);
        footView.addView(tvFootTitle);
        footView.setGravity(Gravity.CENTER);
        footView.setBackgroundColor(getResources().getColor(R.color.listview_footer_background));
        // Footer text is 40dp tall with a 10dp top margin, converted to pixels for this screen's
        // density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(this, 40));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = dip2px(this, 10);
        tvFootTitle.setLayoutParams(layoutParams);
        tvFootTitle.setTextColor(Color.BLACK);
        tvFootTitle.setTextSize(16);
        tvFootTitle.setText("没有更多消息");
        // Added once here. Its text is shown or hidden later by dealWithStatus,
        // onBGARefreshLayoutBeginLoadingMore and the no-network path.
        mListView.addFooterView(footView);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; at density 2.0, 40dp gives
        // 80.5 and then 80.
        return (int) (dipValue * scale + 0.5f);
    }

    //***************************network request******************************//
    private ArrayList<MessageGroupModel> mModels = new ArrayList<MessageGroupModel>();
    String appId, userId;
    /**
     * One-based; load-more raises it before requesting, and refresh resets it to 1.
     */
    int curPage = 1;//当前页数
    int pageSize = 10;//每页显示

    public static final String USER_ID_KEY = "user_id_key";
    public static final String APP_ID_KEY = "app_id_key";

    private ListView mListView;

    private MessageGroupAdapter mAdapter;

    private BGARefreshLayout mBGARefreshLayout;
    LayoutLoadingHelper layoutLoadingHelper;
    private BGACylavikRefreshViewHolder refreshViewHolder;

    /**
     * True for the first load and pull-to-refresh, false for load-more. It picks replace versus
     * append in parseData and which indicator dealWithStatus ends.
     */
    private boolean isRefresh = true;

    final void getMessageGroups(String appId, String userId, int curPage, int pageSize) {
        if (appId != null && userId != null) {
            if (NetworkUtil.isNetworkConnected(this)) {
                MessageController.getInstance().getMessageGroups(appId, userId, curPage + "", pageSize + "", new BaseController.BaseCallBack<MessageGroupProtocol>() {

                    @Override
                    public void onFail(MessageGroupProtocol response, int errCode) {
                        // The error layout is shown even when this was a load-more.
                        layoutLoadingHelper.showError();
                        dealWithStatus();
                    }

                    @Override
                    public void onSuccess(MessageGroupProtocol response) {
                        parseData(response);
                        dealWithStatus();
                    }
                });
            } else {
                // With no network no request is sent, so a pull or load-more indicator that was
                // started is ended here.
                if (!isRefresh) {
                    // Undoes the increment made by onBGARefreshLayoutBeginLoadingMore, so a later
                    // load-more asks for the same page again.
                    this.curPage--;
                }
                layoutLoadingHelper.showError();
                layoutLoadingHelper.hideRefreshButton();
                dealWithStatus();
                tvFootTitle.setVisibility(View.GONE);
            }
        } else {
            layoutLoadingHelper.showErrorMsg(getString(R.string.data_load_error));
            ShadowToast.a(Toast.makeText(this, "appId和userId为必传项", Toast.LENGTH_SHORT));
        }
    }

    private void parseData(MessageGroupProtocol response) {
        if (isRefresh) {
            // A refresh drops earlier pages before adding page 1; load-more appends.
            mModels.clear();
        }
        mModels.addAll(response.mModels);

        if (mModels.size() > 0) {
            layoutLoadingHelper.showContent();
            showNormalLayout();
            if (isRefresh) {
                // Attaching the adapter again on refresh rebuilds the list from the new data.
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

    private void showNodataLayout(String msg) {
        mListView.setVisibility(View.GONE);
        mBGARefreshLayout.setVisibility(View.GONE);
        nodataView.setVisibility(View.VISIBLE);
        flagView.setText(msg);
    }

    private void showNormalLayout() {
        mBGARefreshLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        nodataView.setVisibility(View.GONE);
    }

    //刷新加载样式
    private void initRefreshView(View view) {
        mBGARefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bl_refresh);
        mBGARefreshLayout.setDelegate(this);
        // Load-more view uses the same background color as the list footer.
        refreshViewHolder = new BGACylavikRefreshViewHolder(getApplicationContext(), true);
        refreshViewHolder.setLoadingMoreText("正在加载...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.listview_footer_background);
        mBGARefreshLayout.setIsShowLoadingMoreView(true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void dealWithStatus() {
        if (isRefresh) {
            mBGARefreshLayout.endRefreshing();
        } else {
            mBGARefreshLayout.endLoadingMore();
        }
        // A full last page suggests more may exist. With page 2 and size 10, 20 items hides the
        // "no more" footer, while 15 shows it.
        if (mModels.size() >= curPage * pageSize) {
            tvFootTitle.setVisibility(View.GONE);
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The page reset comes before the request, so dealWithStatus compares against one page
        // only.
        curPage = 1;
        isRefresh = true;
        getMessageGroups(appId, userId, curPage, pageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Same full-page test as dealWithStatus; returning true keeps the library's loading-more
        // view running until endLoadingMore, and false means no request is made.
        if (mModels.size() >= curPage * pageSize) {
            curPage++;
            isRefresh = false;
            getMessageGroups(appId, userId, curPage, pageSize);
            return true;
        } else {
            tvFootTitle.setVisibility(View.VISIBLE);
        }
        return false;
    }


}
