/*
 * Shows tracking records from TrackInfoManager in a RecyclerView inside a drop-down menu, with
 * tabs to filter by event type and page type, a clear action and a keyword search. initView
 * snapshots the manager's current records into dataList and builds the menus. While the view is
 * attached it is the manager's listener, so new notes are put at the front of dataList. Both
 * filters rebuild filteredList from dataList and hand it to the adapter. The fields they check are
 * read from each record's "key_data" object.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.partner.adapter.GirdDropDownAdapter;
import com.torsavex.awesome.growing.partner.adapter.TrackResultAdapter;
import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.R;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTrackBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.track.TrackInfoManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TrackInfoView extends FrameLayout implements View.OnClickListener, TrackInfoManager.NoteListUpdateListener {

    public static final String TRACK_FLOATVIEW_TAG = "track_float_view";
    private ToolkitTerminalViewTrackBinding binding;
    /**
     * The full record list, newest first because onNoteUpdated inserts at index 0. The result
     * adapter is constructed on this same list.
     */
    private List<JSONObject> dataList;
    /**
     * Output of both filters. It is created once and then cleared rather than replaced, so the
     * adapter always receives the same instance.
     */
    private List<JSONObject> filteredList;
    private GirdDropDownAdapter eventTypeAdapter;
    private GirdDropDownAdapter pageTypeAdapter;
    private final List<String> tabTitles = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    /**
     * Both option lists get "all" at index 0, and index 0 in either list means that dimension is
     * not filtered.
     */
    private List<String> eventTypes;
    private List<String> pageTypes;
    private TrackResultAdapter resultAdapter;

    public TrackInfoView(@NonNull Context context) {
        this(context, null);
    }

    public TrackInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 请勿将以下字符串改成其他字符
    public static final String KEY_TRACKING_TYPE = "tracking_type";
    /**
     * These keys are read from each record's "key_data" object, not from the top-level record.
     */
    public static final String KEY_EVENT_ID = "eventid";
    public static final String KEY_PAGE_TYPE = "pagetype";
    public static final String KEY_MTI = "mti";

    /**
     * Searches the whole dataList and ignores the type filters. A record matches when its eventid
     * or mti contains the trimmed keyword as a case-sensitive substring; for example, "pay"
     * matches "order_pay_click". An empty box does nothing here, because emptying the box restores
     * the type-filtered list instead.
     */
    private void filterByKeyword() {
        if (TextUtils.isEmpty(binding.editText.getText())) return;

        if (filteredList == null) return;

        if (!EmptyUtil.isEmpty(filteredList)) filteredList.clear();

        String keyword = binding.editText.getText().toString().trim();
        for (JSONObject data : dataList) {
            if (data == null) continue;
            JSONObject jsonObject = data.optJSONObject("key_data");
            if (jsonObject != null) {
                // The mti check is an else-branch, so a record that matches on both fields is
                // added only once.
                if (!TextUtils.isEmpty(jsonObject.optString(KEY_EVENT_ID)) && jsonObject.optString(KEY_EVENT_ID).contains(keyword)) {
                    filteredList.add(data);
                } else if (!TextUtils.isEmpty(jsonObject.optString(KEY_MTI)) && jsonObject.optString(KEY_MTI).contains(keyword)) {
                    filteredList.add(data);
                }
            }
        }
        resultAdapter.setItems(filteredList);
    }

    /**
     * Four cases: with both indexes at 0, all of dataList is copied. Otherwise each selected
     * dimension must equal its option exactly. For example, event index 2 with page index 0 keeps
     * only records whose tracking_type equals eventTypes.get(2).
     */
    private void filterByType() {
        if (filteredList != null && filteredList.size() > 0) {
            filteredList.clear();
        }
        int eventTypeIndex = eventTypeAdapter.getSelectedIndex();
        int pageTypeIndex = pageTypeAdapter.getSelectedIndex();
        if (eventTypeIndex == 0 && pageTypeIndex == 0) {
            filteredList.addAll(dataList);
        } else {
            // Both option names are read before branching, and an index of 0 yields "all", which
            // the chosen branch then ignores.
            String eventTypeStr = eventTypes.get(eventTypeIndex);
            String pageTypeStr = pageTypes.get(pageTypeIndex);
            if (eventTypeIndex != 0 && pageTypeIndex != 0) {
                for (JSONObject data : dataList) {
                    if (data == null) continue;
                    JSONObject jsonObject = data.optJSONObject("key_data");
                    if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString(KEY_TRACKING_TYPE)) && jsonObject.optString(KEY_TRACKING_TYPE).equals(eventTypeStr) && !TextUtils.isEmpty(jsonObject.optString(KEY_PAGE_TYPE)) && jsonObject.optString(KEY_PAGE_TYPE).equals(pageTypeStr)) {
                        filteredList.add(data);
                    }
                }
            } else if (eventTypeIndex != 0 && pageTypeIndex == 0) {
                for (JSONObject data : dataList) {
                    if (data == null) continue;
                    JSONObject jsonObject = data.optJSONObject("key_data");
                    if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString(KEY_TRACKING_TYPE)) && jsonObject.optString(KEY_TRACKING_TYPE).equals(eventTypeStr)) {
                        filteredList.add(data);
                    }
                }
            } else {
                for (JSONObject data : dataList) {
                    if (data == null) continue;
                    JSONObject jsonObject = data.optJSONObject("key_data");
                    if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString(KEY_PAGE_TYPE)) && jsonObject.optString(KEY_PAGE_TYPE).equals(pageTypeStr)) {
                        filteredList.add(data);
                    }
                }
            }
        }
        if (resultAdapter != null) {
            resultAdapter.setItems(filteredList);
        }
    }

    /**
     * The index is stored in the adapter before filterByType runs because filterByType reads the
     * selection back from the adapter. The tab label is the prefix followed by the chosen name.
     */
    private void onEventTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        eventTypeAdapter.setSelectedIndex(position);
        binding.dropDownMenu.setTabText("事件类型:" + eventTypes.get(position));
        filterByType();
        binding.dropDownMenu.closeMenu();
    }

    private void onPageTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        pageTypeAdapter.setSelectedIndex(position);
        binding.dropDownMenu.setTabText("页面类型:" + pageTypes.get(position));
        filterByType();
        binding.dropDownMenu.closeMenu();
    }

    /**
     * Position 0, the only entry, empties dataList in place and then hands the emptied
     * filteredList to the adapter. dataList is a copy made in initView, so the manager's own
     * records are left untouched.
     */
    private void onOtherSelected(List<String> otherList, AdapterView<?> parent, View view, int position, long id) {
        pageTypeAdapter.setSelectedIndex(position);
        binding.dropDownMenu.setTabText("其他:" + otherList.get(position));
        // clear底层数据
        // 第一个是清空
        if (position == 0) {
            Iterator<JSONObject> dataIterator = dataList.iterator();
            while (dataIterator.hasNext()) {
                dataIterator.next();
                dataIterator.remove();
            }
            if (filteredList != null && filteredList.size() > 0) filteredList.clear();
            if (resultAdapter != null) resultAdapter.setItems(filteredList);
        }
        binding.dropDownMenu.closeMenu();
    }

    /**
     * The note goes only into dataList and not into filteredList, so it shows up in filtered
     * results only after the next filter run.
     */
    @Override
    public void onNoteUpdated(JSONObject note) {
        dataList.add(0, note);
        if (resultAdapter != null) resultAdapter.notifyDataSetChanged();
    }

    public void initView(Context context) {
        binding = ToolkitTerminalViewTrackBinding.inflate(LayoutInflater.from(context), this, true);
        // A copy of the manager's records, so clearing or prepending here leaves the manager's
        // list unchanged.
        dataList = new ArrayList<>(TrackInfoManager.getInstance().getRecords());
        eventTypes = StatisticTrackType.getTypes();
        eventTypes.add(0, "all");
        pageTypes = StatisticHelper.getInstance().getExcludedKeys();
        pageTypes.add(0, "all");
        filteredList = new ArrayList<>();

        // A one-column GridLayoutManager acts as a vertical list. Nested scrolling is turned off
        // so the list does its own scrolling inside the menu container.
        RecyclerView dataRecyclerView = new RecyclerView(context);
        dataRecyclerView.setBackgroundColor(0xFF000000);
        dataRecyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        dataRecyclerView.setNestedScrollingEnabled(false);
        resultAdapter = new TrackResultAdapter(context, dataList);
        dataRecyclerView.setAdapter(resultAdapter);

        binding.ivClear.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        // Typing only toggles the clear icon and, once the box is emptied, restores the
        // type-filtered list; the keyword search runs only when the search button is pressed.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当监听到EditText内字符为空时，自动刷新列表
                if (TextUtils.isEmpty(binding.editText.getText())) {
                    filterByType();
                }
            }
        });

        //根据加载的内容设置菜单
        if (eventTypes != null && eventTypes.size() > 0) {
            // Titles and panels are appended in lockstep, so index i of tabTitles and index i of
            // tabViews describe the same tab.
            tabTitles.add("事件类型");
            ListView eventListView = new ListView(context);
            eventTypeAdapter = new GirdDropDownAdapter(context, eventTypes);
            eventListView.setDividerHeight(0);
            eventListView.setAdapter(eventTypeAdapter);
            eventListView.setOnItemClickListener(this::onEventTypeSelected);
            tabViews.add(eventListView);
        }

        if (pageTypes != null && pageTypes.size() > 0) {
            tabTitles.add("页面类型");
            ListView pageListView = new ListView(context);
            pageListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pageTypeAdapter = new GirdDropDownAdapter(context, pageTypes);
            pageListView.setDividerHeight(0);
            pageListView.setAdapter(pageTypeAdapter);
            pageListView.setOnItemClickListener(this::onPageTypeSelected);
            tabViews.add(pageListView);
        }

        //其他清空
        tabTitles.add("其他");
        ListView clearListView = new ListView(context);
        clearListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<String> otherList = new ArrayList<>();
        otherList.add("清空");
        pageTypeAdapter = new GirdDropDownAdapter(context, otherList);
        clearListView.setDividerHeight(0);
        clearListView.setAdapter(pageTypeAdapter);
        // The lambda captures otherList so the handler can write the chosen entry into the tab
        // label.
        clearListView.setOnItemClickListener((adapterView, view, position, id) -> onOtherSelected(otherList, adapterView, view, position, id));
        tabViews.add(clearListView);

        //初始化dropDownView
        binding.dropDownMenu.setDropDownMenu(tabTitles, tabViews, dataRecyclerView);
    }

    /**
     * Registers on attach and removes on detach, so new notes reach this view only while it is on
     * screen.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TrackInfoManager.getInstance().setListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_search) {
            filterByKeyword();
        } else if (viewId == R.id.iv_clear && !TextUtils.isEmpty(binding.editText.getText())) {
            // Setting the text to "" fires afterTextChanged, which reruns filterByType and so
            // restores the type-filtered list.
            binding.editText.setText("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TrackInfoManager.getInstance().removeListener(this);
    }
}
