/*
 * Runs an on-screen viewer for uploaded tracking records: a floating icon that opens a second
 * floating panel listing the records, with keyword search and two drop-down filters. show must run
 * first. It stores the context and builds both windows, then calls initData before initViews,
 * because the views need the record list and the filter choices. StatisticHelper delivers new
 * records through onUploaded into trackList, the master list. search and applyFilter rebuild
 * filteredList from trackList and pass it to resultAdapter. The helper is a process-wide
 * singleton, so this state lasts across calls.
 */
package com.torsavex.awesome.growing.partner;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.growing.partner.adapter.GirdDropDownAdapter;
import com.torsavex.awesome.growing.partner.adapter.TrackResultAdapter;
import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.DropDownMenu;
import com.torsavex.awesome.growing.partner.view.FloatWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatViewHelper implements View.OnClickListener, StatisticHelper.UploadListener {

  /**
   * volatile so the double-checked lock in getInstance publishes a fully built instance to other
   * threads.
   */
  private static volatile FloatViewHelper instance;
  private View closeView; // 关闭按钮
  private EditText searchInput; // 搜索词
  private TextView searchView; // 搜索按钮
  private ImageView clearView; // 清空按钮
  private DropDownMenu dropDownMenu; // 筛选菜单
  private RecyclerView recyclerView;
  private List<JSONObject> trackList; // 数据源
  /**
   * Reused object: applyFilter and search clear and refill it instead of replacing it. After the
   * first filter or search, the adapter holds this same list.
   */
  private List<JSONObject> filteredList; // 筛选、搜索后的数据源

  private TrackResultAdapter resultAdapter;
  private Context context;
  private List<String> tabTitles = new ArrayList<>();
  private List<View> tabViews = new ArrayList<>();
  private GirdDropDownAdapter typeAdapter; // 事件类型筛选列表
  private GirdDropDownAdapter pageAdapter; // 页面类型筛选列表
  /**
   * Both lists start with "all" at index 0, inserted by initData, and each drop-down's selected
   * index indexes its list directly.
   */
  private List<String> typeList; // 事件类型
  private List<String> pageList; // 页面类型

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_close) {
      // Close only hides the panel; the icon window and the collected records stay.
      FloatWindow.get("track_float_view").hide();
    } else if (id == R.id.tv_search) {
      search();
    } else if (id == R.id.iv_clear) {
      if (!TextUtils.isEmpty(searchInput.getText())) {
        // The empty text triggers afterTextChanged, which reapplies the drop-down filters.
        searchInput.setText("");
      }
    }
  }

  // 搜索、过滤、列表显示
  private void search() {
    // Blank input does nothing, and filteredList stays null until initData has run.
    if (!TextUtils.isEmpty(searchInput.getText())) {
      if (filteredList != null) {
        if (filteredList != null && filteredList.size() > 0) {
          filteredList.clear();
        }
        // Search scans the full trackList, not the drop-down result, and matches on a substring of
        // eventid, so keyword "click" keeps "btn_click_1". Whitespace-only input trims to an empty
        // keyword, which matches every record with a non-empty eventid.
        String keyword = searchInput.getText().toString().trim();
        for (JSONObject json : trackList) {
          if (!TextUtils.isEmpty(json.optString("eventid"))
              && json.optString("eventid").contains(keyword)) {
            filteredList.add(json);
          }
        }
        resultAdapter.setItems(filteredList);
      }
    }
  }

  // 过滤、列表显示
  private void applyFilter() {
    if (filteredList != null && filteredList.size() > 0) {
      filteredList.clear();
    }
    // Index 0 in either adapter means "all" for that filter. After initData both lists hold at
    // least "all", so initViews creates both adapters.
    int typeIndex = typeAdapter.getSelectedIndex();
    int pageIndex = pageAdapter.getSelectedIndex();
    if (typeIndex == 0 && pageIndex == 0) { // 过滤器都未选择
      filteredList.addAll(trackList);
    } else {
      // Both labels are read before the branch, and a label at index 0 is just "all" and goes
      // unused.
      String type = typeList.get(typeIndex);
      String page = pageList.get(pageIndex);
      // With typeIndex 2 and pageIndex 0, records whose tracking_type equals typeList.get(2) are
      // kept, whatever their pagetype.
      if (typeIndex == 0 || pageIndex == 0) { // 有一个过滤器未选择
        if (typeIndex != 0) { // type按钮选择，page按钮未选择
          for (JSONObject json : trackList) {
            if (!TextUtils.isEmpty(json.optString("tracking_type"))
                && json.optString("tracking_type").equals(type)) {
              filteredList.add(json);
            }
          }
        } else { // type按钮未选择，page按钮选择
          for (JSONObject json : trackList) {
            if (!TextUtils.isEmpty(json.optString("pagetype"))
                && json.optString("pagetype").equals(page)) {
              filteredList.add(json);
            }
          }
        }
      } else { // 两个过滤器都选择的情况
        // With both filters chosen, a record must match on both fields, and a record missing
        // either field is dropped.
        for (JSONObject json : trackList) {
          if (!TextUtils.isEmpty(json.optString("tracking_type"))
              && json.optString("tracking_type").equals(type)
              && !TextUtils.isEmpty(json.optString("pagetype"))
              && json.optString("pagetype").equals(page)) {
            filteredList.add(json);
          }
        }
      }
    }
    if (resultAdapter != null) {
      resultAdapter.setItems(filteredList);
    }
  }

  /**
   * The unsynchronized check avoids locking once the instance exists. The second check inside the
   * lock stops two threads that both saw null from building two instances.
   */
  public static FloatViewHelper getInstance() {
    if (null == instance) {
      synchronized (FloatViewHelper.class) {
        if (null == instance) {
          instance = new FloatViewHelper();
        }
      }
    }
    return instance;
  }

  /**
   * 初始化数据
   */
  private void initData() {
    trackList = new ArrayList<>();
    // Registers this helper for upload callbacks; from here on, onUploaded adds records to
    // trackList.
    StatisticHelper.getInstance().setUploadListener(this);

    typeList = StatisticTrack.StatisticTrackType.getTrackTypesList();
    // "all" is inserted into the returned lists themselves, so those lists must accept add.
    typeList.add(0, "all");
    pageList = StatisticHelper.getInstance().getTrackTypes();
    pageList.add(0, "all");
    filteredList = new ArrayList<>();
  }

  private void initViews() {
    View dialogView = FloatWindow.get("track_float_view").getView();
    // The result list is built in code and handed to the drop-down menu as its content below. It
    // starts on trackList, so every record shows before any filter is chosen.
    recyclerView = new RecyclerView(context);
    recyclerView.setBackgroundResource(R.color.black);
    recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
    recyclerView.setNestedScrollingEnabled(false);
    resultAdapter = new TrackResultAdapter(context, trackList);
    recyclerView.setAdapter(resultAdapter);
    searchInput = dialogView.findViewById(R.id.edit_text);
    clearView = dialogView.findViewById(R.id.iv_clear);
    clearView.setOnClickListener(this);
    searchView = dialogView.findViewById(R.id.tv_search);
    searchView.setOnClickListener(this);
    closeView = dialogView.findViewById(R.id.tv_close);
    closeView.setOnClickListener(this);
    // Only afterTextChanged acts. When the text becomes empty, the search result is replaced by
    // the drop-down filter result.
    searchInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (searchInput != null) {
          if (TextUtils.isEmpty(searchInput.getText())) {
            // 输入框内容消失后显示结果列表
            applyFilter();
          }
        }
      }
    });

    dropDownMenu = dialogView.findViewById(R.id.dropDownMenu);
    // Titles and list views are added in the same order, so tabTitles index 0 is the type menu and
    // index 1 is the page menu used in the click handlers.
    if (typeList != null && typeList.size() > 0) { // type类型筛选菜单
      tabTitles.add("事件类型");
      ListView listView = new ListView(context);
      typeAdapter = new GirdDropDownAdapter(context, typeList);
      listView.setDividerHeight(0);
      listView.setAdapter(typeAdapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
          // Marks the row, writes the choice into the tab (for example "事件类型:all"), refilters,
          // then closes the menu.
          typeAdapter.setSelectedIndex(position);
          dropDownMenu.setTabText(tabTitles.get(0) + ":" + typeList.get(position));
          applyFilter();
          dropDownMenu.closeMenu();
        }
      });
      tabViews.add(listView);
    }

    if (pageList != null && pageList.size() > 0) { // 页面类型筛选菜单
      tabTitles.add("页面类型");
      ListView listView = new ListView(context);
      listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      pageAdapter = new GirdDropDownAdapter(context, pageList);
      listView.setDividerHeight(0);
      listView.setAdapter(pageAdapter);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
          pageAdapter.setSelectedIndex(position);
          dropDownMenu.setTabText(tabTitles.get(1) + ":" + pageList.get(position));
          applyFilter();
          dropDownMenu.closeMenu();
        }
      });
      tabViews.add(listView);
    }
    // Hands the titles, the menu lists and the result list to the drop-down menu in matching
    // order.
    dropDownMenu.setDropDownMenu(tabTitles, tabViews, recyclerView);
  }

  /**
   * 创建悬浮框
   *
   * @param context 上下文
   */
  public void show(Context context) {
    this.context = context;
    ImageView imageView = new ImageView(context);
    imageView.setImageResource(R.drawable.ic_start);
    FloatWindow.B floatWindow = FloatWindow.with(context);
    floatWindow.setView(imageView);
    floatWindow.setWidth(0, 0.1f);
    floatWindow.setHeight(0, 0.1f);
    floatWindow.setX(0, 0.8f);
    floatWindow.setY(1, 0.8f);
    floatWindow.setMoveType(2, 0, 0);
    floatWindow.setDesktopShow(true);
    floatWindow.build();
    FloatWindow.get().hide();

    //数据统计弹框
    View dialogView = FloatViewUtil.inflateView(context, R.layout.layout_dialog_statistic);
    FloatWindow.B dialog = FloatWindow.with(context);
    dialog.setView(dialogView);
    dialog.setWidth(0, 1.0f);
    dialog.setHeight(1, 1.0f);
    dialog.setFocusable(true);
    dialog.setX(0, 0.1f);
    dialog.setY(1, 0.1f);
    dialog.setMoveType(2, 0, 0);
    dialog.setDesktopShow(true);
    // The tag names the panel, so onClick, dismiss and the icon listener can look it up with
    // FloatWindow.get("track_float_view").
    dialog.setTag("track_float_view");
    dialog.build();
    // The panel is hidden right after it is built and is shown only by the icon's click listener
    // below.
    FloatWindow.get("track_float_view").hide();

    // 点击图标打开统计弹框
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        FloatWindow.get("track_float_view").show();
      }
    });
    // initData must run first, because initViews builds adapters over trackList, typeList and
    // pageList.
    initData();
    initViews();
  }

  /**
   * 是否显示
   *
   * @return 是否显示
   */
  public boolean isShowing() {
    // Reports on the window FloatWindow.get() returns without a tag, not on the tagged panel.
    return FloatWindow.get() != null && FloatWindow.get().isShowing();
  }

  public void hide() {
    if (FloatWindow.get() != null) {
      FloatWindow.get().hide();
    }
  }

  /**
   * 隐藏悬浮框
   */
  public void dismiss() {
    // Unlike hide, dismiss also hides the tagged panel.
    if (FloatWindow.get() != null) {
      FloatWindow.get().hide();
    }
    if (FloatWindow.get("track_float_view") != null) {
      FloatWindow.get("track_float_view").hide();
    }
  }

  @Override
  public void onUploaded(JSONArray trackArray) {
    if (trackArray != null && trackArray.length() > 0) {
      for (int i = 0; i < trackArray.length(); i++) {
        try {
          // An element that is not an object makes getJSONObject throw; it is logged and the loop
          // goes on.
          JSONObject json = trackArray.getJSONObject(i);
          if (json != null && trackList != null) {
            trackList.add(0, json);
            applyFilter();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
