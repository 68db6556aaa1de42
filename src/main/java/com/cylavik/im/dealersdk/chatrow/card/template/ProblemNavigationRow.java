/*
 * Renders a chat card for template 23 as a row of up to ten scrollable tabs, each tab showing its
 * questions eight at a time behind a "next" button that cycles through the pages. onSetUpView
 * parses the message JSON, and only for template 23 does init fill the title and tabs, select tab
 * 0 (which fills the question slots), hook the scroll view's touch events and schedule a tab
 * exposure report. Tab, question and next-button clicks, plus the exposure of visible tabs and
 * shown questions, are each built into an action string by CylaVikRouterUtils and passed to
 * handleClickAction through submitAction. maxContentSize and isBtnNextSpaceUsage are computed once
 * per card, and tabSelectIndex tracks the current tab across later clicks.
 */
package com.cylavik.im.dealersdk.chatrow.card.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.text.StringUtil;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.CylaVikRouterUtils;
import com.cylavik.im.imsdk.bean.kf.ActionBean;
import com.cylavik.im.imsdk.bean.kf.MsgContentBean;
import com.cylavik.im.imsdk.bean.kf.Template23MsgBean;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProblemNavigationRow extends BaseCardRow {
    private static final String TAG = "ProblemNavigationRow";

    /**
     * Sizes are in sp, applied with COMPLEX_UNIT_SP; colors are hex strings parsed with
     * Color.parseColor each time a tab's style changes.
     */
    public static final int TAB_FONT_SIZE = 15;
    public static final int TAB_SELECTED_FONT_SIZE = 20;
    public static final String TAB_COLOR = "#5F6670";
    public static final String TAB_SELECTED_COLOR = "#FF252525";

    /**
     * cardBean is the outer message content and is passed along with every submitted action;
     * msgBean stays null unless the template id is 23.
     */
    MsgContentBean cardBean;
    Template23MsgBean msgBean;

    private TextView txtTitle;
    private TextView btnNext;

    private HorizontalScrollView scrollView;
    /**
     * The list order follows the view ids, so index i in uiTabList is tab i of the data; the list
     * sizes (10 tabs, 8 slots) cap how many tabs show and set the page size.
     */
    private List<TextView> uiTabList;
    private List<TextView> uiProblemList;
    /**
     * 最大内容数
     */
    private int maxContentSize;

    private List<Template23MsgBean.ProblemTab> problemTabList;
    /**
     * Boxed so that null means nothing is selected yet, letting the first selectTab skip restyling
     * a previous tab.
     */
    private Integer tabSelectIndex;
    Drawable underlineDrawable;

    /**
     * True when some tab has more questions than there are slots; single-page tabs then keep the
     * next button INVISIBLE rather than GONE.
     */
    private boolean isBtnNextSpaceUsage = false;

    /**
     * Number of pixels past a tab's left edge that must fit inside the viewport for the tab to
     * count as seen; init overwrites the default with DensityUtil.b(10).
     */
    int slideBeSeenRightSkew = 20;

    public ProblemNavigationRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int cardType, long conversationId) {
        super(context, message, position, adapter, cardType, conversationId);
    }

    @Override
    protected void onFindViewById() {
        // One drawable instance is shared, set as the bottom compound drawable of whichever tab is
        // selected.
        underlineDrawable = ContextCompat.getDrawable(getContext(), R.drawable.underline_drawable);
        scrollView = findViewById(R.id.scrollView);
        txtTitle = findViewById(R.id.txt_title);
        btnNext = findViewById(R.id.btn_next);

        uiTabList = new ArrayList<>();
        uiTabList.add((TextView) findViewById(R.id.txt_tab_1));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_2));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_3));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_4));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_5));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_6));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_7));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_8));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_9));
        uiTabList.add((TextView) findViewById(R.id.txt_tab_10));

        uiProblemList = new ArrayList<>();
        uiProblemList.add((TextView) findViewById(R.id.txt_content_1));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_2));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_3));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_4));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_5));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_6));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_7));
        uiProblemList.add((TextView) findViewById(R.id.txt_content_8));
    }

    @Override
    protected void onInflatView() {
        // The layout depends on whether the sender is this user; both layouts must contain every
        // id looked up in onFindViewById.
        int resource = isMyself(mMessage.getFrom()) ? R.layout.item_problem_navigation_card_send : R.layout.item_problem_navigation_recv;
        mInflater.inflate(resource, this);
    }

    @Override
    protected void onSetUpView() {
        try {
            // Any exception from parsing or from init is logged and swallowed, so a bad payload
            // leaves the views partly filled; updateSendState still runs either way.
            cardBean = JSON.parseObject(mMessage.getContent(), MsgContentBean.class);
            if (cardBean.getTemplateId() == 23) {
                msgBean = JSON.parseObject(cardBean.getCardData(), Template23MsgBean.class);
                init();
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list through the adapter rather than only this row.
        mAdapter.notifyDataSetChanged();
    }

    private void init() {
        slideBeSeenRightSkew = DensityUtil.b(10);

        problemTabList = msgBean.getProblemTabList();
        // Must run before initTab, because selectTab leads to switchTabProblem, which reads
        // maxContentSize and isBtnNextSpaceUsage.
        calculateMaximumNumberContents();

        if (StringUtil.isEmpty(msgBean.getTitle())) {
            txtTitle.setVisibility(GONE);
        } else {
            txtTitle.setVisibility(VISIBLE);
            txtTitle.setText(msgBean.getTitle());
        }

        initTab();
        tabOnTouchActionBind();
        tabDisplayBeSeenTracking();
    }

    private void initTab() {
        // Tabs without data are hidden; data tabs beyond the ten views are never shown.
        for (int i = 0; i < uiTabList.size(); i++) {
            TextView txtTab = uiTabList.get(i);
            if (problemTabList != null && i < problemTabList.size()) {
                Template23MsgBean.ProblemTab problemTab = problemTabList.get(i);
                txtTab.setText(problemTabList.get(i).getTabName());
                txtTab.setVisibility(VISIBLE);

                // Copied into a local so the click listener captures this tab's index.
                int selectTabIndex = i;
                txtTab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tabClick(view, problemTab, selectTabIndex);
                    }
                });

            } else {
                txtTab.setVisibility(GONE);
            }
        }
        // 默认选择第一个
        selectTab(0);
    }

    /**
     * Takes the longest question list across all tabs, capped at the slot count. Example: tabs
     * with 3, 11 and 5 questions give 11 > 8, so maxContentSize is 8 and the flag is true; tabs
     * with 3 and 5 give 5 and false.
     */
    private void calculateMaximumNumberContents() {
        int maxSize = 0;
        for (Template23MsgBean.ProblemTab problemTab : problemTabList) {
            if (problemTab.getProblemList().size() > maxSize) {
                maxSize = problemTab.getProblemList().size();
            }
        }
        if (maxSize > uiProblemList.size()) {
            maxContentSize = uiProblemList.size();
            isBtnNextSpaceUsage = true;
        } else {
            maxContentSize = maxSize;
            isBtnNextSpaceUsage = false;
        }
    }

    private void selectTab(int targetTabIndex) {
        // Tapping the current tab returns here, so it neither resets to page 1 nor reports
        // exposure again.
        if (tabSelectIndex != null && tabSelectIndex.equals(targetTabIndex)) {
            // 当前选择不做修改
            return;
        }
        // 修改选择样式
        if (tabSelectIndex != null) {
            setTabSelectStyle(uiTabList.get(tabSelectIndex), false);
        }
        setTabSelectStyle(uiTabList.get(targetTabIndex), true);

        // 切换问题列表
        tabSelectIndex = targetTabIndex;
        // Switching tabs always starts on page 1.
        switchTabProblem(tabSelectIndex, 1);
    }

    private void setTabSelectStyle(TextView targetTextView, boolean isSelected) {
        if (isSelected) {
            targetTextView.setTextColor(Color.parseColor(TAB_SELECTED_COLOR));
            targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_SELECTED_FONT_SIZE);
            targetTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, underlineDrawable);
        } else {
            targetTextView.setTextColor(Color.parseColor(TAB_COLOR));
            targetTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_FONT_SIZE);
            targetTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Pages are numbered from 1. Example: 19 questions on page 3 give offset 16 and currentMaxSize
     * 3, so slots 0-2 show questions 16-18 and slots 3-7 are INVISIBLE or GONE depending on
     * maxContentSize.
     */
    private void switchTabProblem(final int tabIndex, int switchTabPageNum) {
        Template23MsgBean.ProblemTab problemTab = problemTabList.get(tabIndex);
        List<String> problems = problemTab.getProblemList();
        // The action list runs parallel to the question list: the entry at a question's index is
        // an index into msgBean.getActions().
        List<Integer> actionIndexs = problemTab.getActionList();
        final int tabNoOffset = (switchTabPageNum - 1) * uiProblemList.size();
        // 当前页剩余数量
        final int currentMaxSize = problems.size() - tabNoOffset;

        // 曝光上报数据
        List<String> displayProblemList = new ArrayList<>();
        for (int i = 0; i < uiProblemList.size(); i++) {
            TextView textView = uiProblemList.get(i);
            if (i < currentMaxSize) {
                int problemListIndex = i + tabNoOffset;
                String problem = problems.get(problemListIndex);
                // Each shown question needs an entry at the same index in the action list.
                Integer currentActionIndex = actionIndexs.get(problemListIndex);
                displayProblemList.add(problem);
                textView.setText(problem);
                textView.setVisibility(VISIBLE);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        problemClick(view, problemTab, problem, currentActionIndex);
                    }
                });
            } else {
                // 当前控件没有内容是是否可以用来占位
                if (i < maxContentSize) {
                    // Empty slots under maxContentSize keep their space, so the card height stays
                    // the same across tabs and pages.
                    textView.setVisibility(INVISIBLE);
                } else {
                    textView.setVisibility(GONE);
                }
            }
        }
        // Example: 19 questions over 8 slots gives ceil(2.375) = 3 pages.
        int totalPages = calculateTotalPages(problems.size(), uiProblemList.size());
        if (totalPages <= 1) {
            // A single-page tab keeps the button's space only when some other tab paginates, which
            // keeps the card height steady.
            if (isBtnNextSpaceUsage) {
                btnNext.setVisibility(View.INVISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
            }
        } else {
            // On the last page, next wraps back to page 1; on earlier pages it advances by one.
            // Each call replaces the listener, so it always captures the page just shown.
            if (switchTabPageNum == totalPages) {
                btnNext.setVisibility(VISIBLE);
                btnNext.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnNextTracking((TextView) view, tabIndex);
                        switchTabProblem(tabIndex, 1);
                    }
                });
            } else if (switchTabPageNum < totalPages) {
                btnNext.setVisibility(VISIBLE);
                btnNext.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        btnNextTracking((TextView) view, tabIndex);
                        switchTabProblem(tabIndex, switchTabPageNum + 1);
                    }
                });
            }
        }
        // Exposure is reported for every page shown, including the first page after each tab
        // switch.
        problemTrackingBeSeen(displayProblemList, problemTab);
    }

    private void tabClick(View view, Template23MsgBean.ProblemTab problemTab, int selectTabIndex) {
        // Selection runs first, then the tapped tab is scrolled toward the center, then the click
        // is reported.
        selectTab(selectTabIndex);
        tabDisplayedCenter(view);
        // 点击上报埋点
        tabClickTracking(problemTab);
    }

    private void tabOnTouchActionBind() {
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only a lifted finger triggers a new exposure check; returning false leaves the
                // scrolling itself to the HorizontalScrollView.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tabDisplayBeSeenTracking();
                }
                return false;
            }
        });
    }

    private void problemClick(View view, Template23MsgBean.ProblemTab problemTab, String problem, int currentActionIndex) {
        // 1. 获取 router协议
        if (msgBean.getActions().size() <= currentActionIndex) {
            return;
        }
        String routerProtocol = msgBean.getActions().get(currentActionIndex);

        // 2. 扩展参数
        Map<String, String> map = new HashMap<>();

        // 3. 如果路由协议为发送消息，则添加必要参数
        if (CylaVikRouterUtils.isSendMessageRouter(routerProtocol)) {
            // Only send-message routes get the question text and the conversation id as extra
            // parameters.
            map.put("text", problem);
            map.put("chatId", String.valueOf(getChatMsgEntity().getConvId()));
        }

        // Each parameter group is merged with the card's base value and stored encoded under its
        // own key (tk_mti or tk_params) in map before generateAction combines map with the route.
        Map<String, String> sourceParam = new HashMap<>();
        sourceParam.put("action", "question");
        // 4. 日志必备参数
        addTkMtiToSourceParam(map, sourceParam);
        // 5. 日志必备参数
        Map<String, String> paramsParam = new HashMap<>();
        paramsParam.put("click_name", problem);
        paramsParam.put("tab_name", problemTab.getTabName());
        addTkParamToSourceParam(map, paramsParam);

        // 6. 参数处理
        String finalAction = CylaVikRouterUtils.generateAction(routerProtocol, map);
        // 7. 执行跳转
        submitAction(finalAction);
    }


    /**
     * tab点击埋点
     */
    private void tabClickTracking(Template23MsgBean.ProblemTab tabData) {
        // Unlike problemClick, the route comes from the configured click-tracking protocol rather
        // than from the card's own actions.
        HashMap<String, String> map = new HashMap<>();

        // urlEncodeJSON 格式数据封装
        Map<String, String> sourceParam = new HashMap<>();
        sourceParam.put("action", "tab");
        addTkMtiToSourceParam(map, sourceParam);

        // urlEncodeJSON 格式数据封装
        Map<String, String> paramsParam = new HashMap<>();
        paramsParam.put("click_name", tabData.getTabName());
        addTkParamToSourceParam(map, paramsParam);

        // 配置信息 中的 router协议
        String routeJsonProtocol = CylaVikRouterUtils.getRouteTrackingCardClickProtocol();
        // 处理最终路由
        String action = CylaVikRouterUtils.generateAction(routeJsonProtocol, map);
        submitAction(action);
    }

    /**
     * 问题曝光埋点
     */
    private void problemTrackingBeSeen(List<String> displayProblemList, Template23MsgBean.ProblemTab problemTab) {
        if (displayProblemList == null || displayProblemList.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();

        // urlEncodeJSON 格式数据封装
        Map<String, String> sourceParam = new HashMap<>();
        sourceParam.put("action", "question");
        addTkMtiToSourceParam(map, sourceParam);

        // urlEncodeJSON 格式数据封装
        Map<String, String> paramsParam = new HashMap<>();
        // Visible questions are joined with "@", e.g. ["A", "B"] becomes "A@B".
        String dataStr = TextUtils.join("@", displayProblemList);
        paramsParam.put("question", dataStr);
        addTkParamToSourceParam(map, paramsParam);

        // 配置信息 中的 router协议
        String routeJsonProtocol = CylaVikRouterUtils.getRouteTrackingCardBeSeenProtocol();
        // 处理最终路由
        String action = CylaVikRouterUtils.generateAction(routeJsonProtocol, map);
        submitAction(action);
    }

    /**
     * 下一页 点击点击埋点
     */
    private void btnNextTracking(TextView textView, int tabIndex) {
        Template23MsgBean.ProblemTab problemTab = problemTabList.get(tabIndex);
        HashMap<String, String> map = new HashMap<>();

        // urlEncodeJSON 格式数据封装
        Map<String, String> sourceParam = new HashMap<>();
        sourceParam.put("action", "change");
        addTkMtiToSourceParam(map, sourceParam);

        // urlEncodeJSON 格式数据封装
        Map<String, String> paramsParam = new HashMap<>();
        paramsParam.put("tab_name", problemTab.getTabName());
        // The click name is whatever text the next button currently shows.
        paramsParam.put("click_name", String.valueOf(textView.getText()));
        addTkParamToSourceParam(map, paramsParam);

        // 配置信息 中的 router协议
        String routeJsonProtocol = CylaVikRouterUtils.getRouteTrackingCardClickProtocol();
        // 处理最终路由
        String action = CylaVikRouterUtils.generateAction(routeJsonProtocol, map);
        submitAction(action);
    }

    /**
     * tab 曝光埋点
     */
    private void tabDisplayBeSeenTracking() {
        // Runs 100 ms later on the UI thread, so widths and scroll position are read after layout
        // instead of during init or mid-touch.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> displayData = getDisplayTabData();
                if (displayData == null || displayData.isEmpty()) {
                    return;
                }
                try {
                    HashMap<String, String> map = new HashMap<>();
                    String joinData = TextUtils.join("@", displayData);
                    // urlEncodeJSON 格式数据封装
                    Map<String, String> paramsParam = new HashMap<>();
                    paramsParam.put("tab", joinData);
                    // getCurrentProblemTab depends on tabSelectIndex; any failure in this block is
                    // only printed and no report is sent.
                    paramsParam.put("selected", getCurrentProblemTab().getTabName());
                    addTkParamToSourceParam(map, paramsParam);

                    Map<String, String> sourceParam = new HashMap<>();
                    sourceParam.put("action", "tab");
                    addTkMtiToSourceParam(map, sourceParam);

                    // 配置信息 中的 router协议
                    String routeJsonProtocol = CylaVikRouterUtils.getRouteTrackingCardBeSeenProtocol();
                    // 处理最终路由
                    String action = CylaVikRouterUtils.generateAction(routeJsonProtocol, map);
                    submitAction(action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * 获取可见控件数据 tab名称
     */
    private List<String> getDisplayTabData() {
        int scrollX = scrollView.getScrollX(); // HorizontalScrollView的可视区域的左边缘位置
        int scrollViewWidth = scrollView.getWidth(); // HorizontalScrollView的宽度
        // Reads the tab container's children directly, so only visible TextView children count.
        LinearLayout linearLayout = findViewById(R.id.lin_tab_container);
        List<String> displayTabNames = new ArrayList<>();

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof TextView && view.getVisibility() == VISIBLE) {
                TextView textView = (TextView) view;
                int left = view.getLeft(); // TextView的左边缘位置
                int right = view.getRight(); // TextView的右边缘位置
                // A tab counts only if its left edge lies in the viewport and slideBeSeenRightSkew
                // pixels after it still fit. Example: scrollX 100, width 300, skew 30: a tab at
                // left 380 fails (410 > 400), and a tab at left 90 fails even though part of it
                // shows.
                if (left >= scrollX && left + slideBeSeenRightSkew <= scrollX + scrollViewWidth) {
                    displayTabNames.add(textView.getText().toString());
                }
            }
        }
        return displayTabNames;
    }

    /**
     * 将 view 平滑移动到中间
     */
    private void tabDisplayedCenter(View textView) {
        // Posted so the tab's width and position are read after layout has settled.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int textViewWidth = textView.getWidth(); // 获取TextView的宽度
                int textViewLeft = textView.getLeft(); // 获取TextView相对于LinearLayout的左边缘位置
                int scrollViewWidth = scrollView.getWidth(); // 获取HorizontalScrollView的宽度
                // Puts the tab's midpoint at the viewport's midpoint. Example: left 500, width
                // 100, viewport 400 gives 500 - 200 + 50 = 350.
                int scrollX = textViewLeft - scrollViewWidth / 2 + textViewWidth / 2; // 计算滚动的距离
                scrollView.smoothScrollTo(scrollX, 0); // 平滑滚动到目标位置
            }
        });
    }

    private void addTkParamToSourceParam(Map<String, String> destMap, Map<String, String> Map) {
        // Uses the card's tk_params as the base for the extra entries.
        urlEncodeJSONAddParamToSourceParam(destMap, "tk_params", msgBean.getTkParams(), Map);
    }

    private void addTkMtiToSourceParam(Map<String, String> destMap, Map<String, String> Map) {
        // Uses the card's tk_mti as the base for the extra entries.
        urlEncodeJSONAddParamToSourceParam(destMap, "tk_mti", msgBean.getTkMti(), Map);
    }

    private void urlEncodeJSONAddParamToSourceParam(Map<String, String> destMap, String subSourceParams, String tkMti, Map<String, String> sourceParam) {
        // The base value and the extra entries are combined by urlEncodeJSONAddParams; the result
        // replaces any earlier value under the same key in destMap.
        String urlEncodeJSONParam = CylaVikRouterUtils.urlEncodeJSONAddParams(tkMti, sourceParam);
        destMap.put(subSourceParams, urlEncodeJSONParam);
    }

    private static int calculateTotalPages(int totalElements, int pageSize) {
        // A page size of zero or less throws; zero elements give zero pages, which
        // switchTabProblem treats like a single page.
        if (pageSize <= 0) {
            throw new IllegalArgumentException("PageSize must be greater than zero");
        }
        return (int) Math.ceil((double) totalElements / pageSize);
    }

    public static boolean isLastPage(int currentPage, int totalElements, int pageSize) {
        // True only when currentPage equals the computed total; for an empty list that means page
        // 0.
        return currentPage == calculateTotalPages(totalElements, pageSize);
    }

    private void submitAction(String action) {
        ActionBean actionBean = new ActionBean();
        // Every action, whether navigation or tracking, is sent with open type 0 through the base
        // class's handleClickAction together with cardBean.
        actionBean.setOpenType(0);
        actionBean.setBusinessAction(action);
        handleClickAction(actionBean, cardBean);
    }

    private void showMsg(String msg) {
        // Writes to standard output, not to the xlog Log used elsewhere in the class.
        System.out.println(msg);
    }

    private Template23MsgBean.ProblemTab getCurrentProblemTab() {
        // Valid only after selectTab has set tabSelectIndex; before that, unboxing the null index
        // throws.
        return problemTabList.get(tabSelectIndex);
    }
}
