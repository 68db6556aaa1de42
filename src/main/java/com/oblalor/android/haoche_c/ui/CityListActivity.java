/*
 * Presents a grouped, letter-indexed checklist of cities and turns the ticked cities into the
 * "city_filter" entry of a filter parameter map. On creation it uses city option data already
 * cached on HaoCheApplication, or fetches it through HttpClient, with a retry from the error view.
 * It then builds groups (history, nearby, hot, then one per letter) whose items are pre-checked
 * from the current filter. The adapter's check-changed callback requests a live car count through
 * CarApi. Reset and confirm rewrite the parameters and post them as a RequestEvent on EventBus;
 * confirm also stores recent cities in LocalStorage and closes the screen. The extra_from intent
 * flag selects the cached model, the parameter source and whether history is shown.
 */
package com.oblalor.android.haoche_c.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.data.city.CityManager;
import com.oblalor.android.data.event.RequestEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.CityListAdapter;
import com.oblalor.android.network.api.base.ResponseCallback;
import com.oblalor.android.network.api.base.ResponseData;
import com.oblalor.android.network.api.car.CarApi;
import com.oblalor.android.network.api.client.HttpClient;
import com.oblalor.android.network.model.CarCountModel;
import com.oblalor.android.network.model.options.CityOptionModel;
import com.oblalor.android.network.model.options.CityOptionModel.CityItem;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.util.CityUtils;
import com.oblalor.android.util.JsonUtil;
import com.oblalor.android.util.ListUtils;
import com.oblalor.android.view.SideBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

public class CityListActivity extends BaseActivity implements View.OnClickListener{
  
    /**
     * saveHistory writes at most this many entries, keeping the last ones of the merged history
     * list.
     */
    public static final int HISTORY_COUNT=9;// 历史最多显示数目
    public static final String VALUE_HISTORY="历史浏览城市";
    public static final String VALUE_HOT="热门";
    public static final String VALUE_NEAR="周边";
    /**
     * Heads the side-bar letter list and maps to group position 0, so touching it jumps to the
     * first group.
     */
    public static final String FLAG="#";
    /**
     * Boolean extra read by isFromList; when the extra is absent the non-list mode is used.
     */
    private static final String EXTRA_FROM_LIST="extra_from"; // true:列表跳转
    /**
     * LocalStorage key for a JSON array of objects with city_id, name and district_id; saveHistory
     * writes it and fillHistory reads it.
     */
    private static final String CITY_HISTORY="city_history";
    
    // 推荐 + 全部城市合并 数据结构
    public class CityGroup{
        public String title;
        public List<CityOptionModel.CityItem> cities;
        /**
         * Runs filter on the given list, so building a group sets each city's mIsChecked from
         * mParams and adds matches to mSelectedCities. mParams must therefore be assigned before
         * any group is built. filter returns the same list it receives, so the flags land on the
         * CityItem objects owned by the option model.
         */
        public CityGroup(String title, List<CityOptionModel.CityItem> cities) {
            super();
            this.title = title;
            this.cities = filter(cities);
        }
    }

    private ExpandableListView mExpandListView; 
    private TextView mCarNum,mTitle,mReset,mBackBtn;
    private TextView mTvDialog;
    private View mConfirmView;
    private SideBar mSideBar;
    private ArrayList<String> mCharList=new ArrayList<String>();// 右侧字母 list
    /**
     * Maps a side-bar label to the group index passed to setSelectedGroup; letter keys get the
     * index at which their group is appended to mPopCitys.
     */
    private HashMap<String, Integer> mPosition; // 字母 对应 被选中的位置（position）
    private CityListAdapter mAdapter;
    /**
     * Cleared and refilled in place by each displayUI, so the list instance given to
     * CityListAdapter is never replaced.
     */
    private ArrayList<CityGroup> mPopCitys; // 数据集合(expand)
    /**
     * In list mode this is the map returned by Options.getParams(), otherwise the one returned by
     * cloneParams(); reset, confirm and the car count all read or write its "city_filter" entry.
     */
    private LinkedHashMap<String,NValue> mParams;
    private LocalStorage mStorage;
    private LoadingLayoutHelper mLayoutLoadingHelper;
    /**
     * Filled by compareWithCity with the pre-checked cities, skipping entries whose city id and
     * district id are already present; handed to the adapter.
     */
    private ArrayList<CityItem> mSelectedCities=new ArrayList<CityItem>(); // 列表条件中已选城市
    private ArrayList<CityItem> mHistoryCityList=new ArrayList<CityItem>();// 历史浏览城市
    private CityOptionModel mCityOptionModel;
    /**
     * Set only at the end of doAfterOptionOk; until then reset and confirm clicks are ignored
     * because mParams, mPopCitys and mAdapter are not ready.
     */
    private boolean mIsShowDataOk=false; // 数据渲染

    /**
     * Returns true in every case; fromList is stored under EXTRA_FROM_LIST for isFromList to read.
     */
    public static boolean start(Context context,boolean fromList){
        Intent intent=new Intent(context, CityListActivity.class);
        intent.putExtra(EXTRA_FROM_LIST, fromList);
        context.startActivity(intent);
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_city);
        excuteLogic();
    }

    private void excuteLogic(){
        // Must run before getOption, whose failure path uses the loading helper and whose retry
        // listener are both created here.
        initView();
        if(setData()){
            doAfterOptionOk();
        }else{
            getOption();
        }
    }
	
    /**
     * In list mode it needs both the ListSelectOptionsModel and its mCityOptionModel; otherwise
     * only the application's CityOptionModel. When the needed model is missing it returns false
     * and leaves mParams and mCityOptionModel unassigned.
     */
    private boolean setData(){// true:option数据源已经准备ok;false:反之
        if(isFromList()){
            if(HaoCheApplication.getInstance().getListSelectOptionsModel()!=null
                    &&HaoCheApplication.getInstance().getListSelectOptionsModel().mCityOptionModel!=null) {
                mCityOptionModel=HaoCheApplication.getInstance().getListSelectOptionsModel().mCityOptionModel;
                mParams=Options.getInstance().getParams();
                return true;
            }
        }else{
            if(HaoCheApplication.getInstance().getCityOptionModel()!=null){
                mParams = Options.getInstance().cloneParams();
                mCityOptionModel = HaoCheApplication.getInstance().getCityOptionModel();
                return true;
            }
        }
        return false;
    }
    private void initView() {
        mTitle = (TextView) findViewById(R.id.tv_title_name);
        mReset = (TextView) findViewById(R.id.tv_action);
        mBackBtn=(TextView)findViewById(R.id.btn_title_back); 
        mTitle.setText("当前城市—"+CityManager.getInstance().getDisplayCityName());
        mExpandListView = (ExpandableListView) findViewById(R.id.expandListView);
        mCarNum = (TextView) findViewById(R.id.tv_car_num);
        mConfirmView = findViewById(R.id.confirm);
        mTvDialog = (TextView) findViewById(R.id.tv_dialog);
        mSideBar = (SideBar) findViewById(R.id.sidebar);
        mSideBar.setTextView(mTvDialog);
        
        mConfirmView.setOnClickListener(this);
        mReset.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        
        mLayoutLoadingHelper = new LoadingLayoutHelper(getRootView(this),
                R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retrying from the error layout repeats the option request for the same mode.
        mLayoutLoadingHelper.setOnRetryListener(new LoadingLayoutHelper.LoadingRetryListener() {
            @Override
            public void onRetry() {
                getOption();
            }
        });
    }
	
    private void displayUI() {
        // Order matters: collections are reset first, history is loaded next so buildData can add
        // it as the first group, and groups are built before the adapter reads them.
        initOrResetVariable();
        fillHistory(); // 历史浏览城市
        buildData();
        // The adapter is created once; later calls only notify it, since mPopCitys is the same
        // list, refilled.
        if(mAdapter==null){
            mAdapter = new CityListAdapter(this, mPopCitys,
                new CityListAdapter.OnCheckChangedListener() {
                @Override
                public void onCheckChanged() {
                    getCarCout();// 统计车辆数
                }
            });
            mAdapter.setSelectedCities(mSelectedCities);
            mAdapter.setHistoryCities(mHistoryCityList);
            mExpandListView.setAdapter(mAdapter);
            // 分组不可折叠
            mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            // init expand
            for(int i=0;i<mPopCitys.size();i++){
                mExpandListView.expandGroup(i);
            }
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }
	
    /**
     * Appends groups in the order history, nearby, hot, then letters, recording each label's index
     * in mPosition. Letter keys use post-increment: with history, nearby and hot present, i is 3
     * when the first letter is reached, so that letter maps to 3, the index its group takes in
     * mPopCitys, and the next letter maps to 4.
     */
    private void buildData() {
        int i=0;
        mPosition.put(FLAG, i); // '#'
        // 历史浏览城市
        if(mHistoryCityList!=null &&mHistoryCityList.size()>0){
            CityGroup tempGroup=new CityGroup(VALUE_HISTORY,mHistoryCityList);
            mPopCitys.add(tempGroup);
            mPosition.put(VALUE_HISTORY,++i);
        }
        if(mCityOptionModel!=null && mCityOptionModel.hasNearCities()) { // 周边
            CityGroup near=new CityGroup(VALUE_NEAR,mCityOptionModel.getNearCities());
            mPopCitys.add(near);
            mPosition.put(VALUE_NEAR,++i);
        }
        if(mCityOptionModel!=null && mCityOptionModel.hasHotCities()) {// 热门
            CityGroup hot=new CityGroup(VALUE_HOT,mCityOptionModel.getHotCities());
            mPopCitys.add(hot);
            mPosition.put(VALUE_HOT,++i);
        }
        // 开始按 '字母顺序'
        if(mCityOptionModel!=null && mCityOptionModel.hasOtherCities()){
            // Letter groups and side-bar letters follow the key iteration order of getAllCities().
            for(String key:mCityOptionModel.getAllCities().keySet()){
                mCharList.add(key);
                CityGroup cityGroups=new CityGroup(key,mCityOptionModel.getAllCities().get(key));
                mPopCitys.add(cityGroups);
                mPosition.put(key, i++);
            }
            // 字母表 右边
            mCharList.add(0,FLAG);
            setSideBarData();
        }
    }
    private void initOrResetVariable(){
        // mStorage is created once and kept; the position map and group list are cleared rather
        // than reallocated so existing references stay valid.
        if(mStorage==null){
            mStorage=new LocalStorage(this);
        }
        if(mPosition==null){
            mPosition=new HashMap<String, Integer>();
        }else{
            mPosition.clear();
        }
        if(mPopCitys==null){
            mPopCitys=new ArrayList<CityListActivity.CityGroup>();
        }else{
            mPopCitys.clear();
        }
    
        mCharList.clear();
    }
    /**
     * Runs only in list mode. Stored history parsed from JSON is appended to mHistoryCityList.
     * With nothing stored, the current located city (district 0) becomes the single default entry,
     * unless it is already listed.
     */
    private void fillHistory(){
        if(!isFromList()) return;
    
        List<CityItem> tempCityItems;
        if(!TextUtils.isEmpty(mStorage.get(CITY_HISTORY))){
            tempCityItems=JsonUtil.parseList(mStorage.get(CITY_HISTORY), CityItem.class);
            if(!ListUtils.isEmpty(tempCityItems)){
                mHistoryCityList.addAll(tempCityItems);
            }
        }else{// 如果占本地（缓存）没有,以本地定位项作为默认项。
            if(!hasItemInList(String.valueOf(CityManager.getInstance().getCityId()), 0, mHistoryCityList)){
                CityItem tempItem=new CityItem();
                tempItem.mCityId=String.valueOf(CityManager.getInstance().getCityId());
                tempItem.mCityName=CityManager.getInstance().getCityName();
                mHistoryCityList.add(tempItem);
            }
        }
    }

    /**
     * Two items match only when both the city id string and the district id are equal; an empty or
     * null list yields false.
     */
    private boolean hasItemInList(String cityId,int districtId,ArrayList<CityItem> targetList){
        if(targetList!=null && targetList.size()>0){
            for(CityItem item:targetList){
                if(cityId.equals(item.mCityId) && districtId==item.mDistrictId){
                    return true;
                }
            }
        }
        return false;
    }
    
    private void setSideBarData() {
        if (mCharList == null || mCharList.size() <= 0) {
            return;
        }
        mSideBar.setData(mCharList);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // An unknown or empty letter gives -1 from getPosition, which is then passed
                // straight to setSelectedGroup.
                int position = getPosition(s);
                mExpandListView.setSelectedGroup(position);
            }
        });
    }
    
    /**
     * Returns -1 when the map is missing, the label is empty, or the label has no recorded group.
     */
    private int getPosition(String c) {
        if (mPosition == null || TextUtils.isEmpty(c) || mPosition.get(c) == null) {
            return -1;
        }
        return mPosition.get(c);
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.tv_action:
                if (mIsShowDataOk) {
                    // 重置
                    resetCondition();
                }
                break;
            case R.id.confirm:
                if (mIsShowDataOk) {
                    confirmCondition();
                }
                break;
            default:
                break;
        }
    }

    /**
    * 重置
    */
   private void resetCondition() {
       // Clears the adapter's selection, unchecks every city in every group, and sets city_filter
       // to the whole-country value. It then drops diff_city if needed, refreshes the count and
       // posts the parameters, but keeps the screen open.
       mAdapter.getSelectedCities().clear();
       mParams.remove("city_filter");
       // reset 条件
       for(CityGroup group:mPopCitys){
           for(CityItem item:group.cities){
               item.mIsChecked=false;
           }
       }
       // put 全国到params
       NValue items = new NValue();
       // "-1" with name "全国" is the whole-country entry, the same value handleWholeCountry falls
       // back to.
       items.value = "-1";
       items.name = "全国";
       mParams.put("city_filter", items);
       if(mAdapter!=null) mAdapter.notifyDataSetChanged();
       handleDiffCityParameter();
       getCarCout();
       // The event's first argument is 1 in list mode and 0 otherwise.
       EventBus.getDefault().post(new RequestEvent(isFromList()?1:0,mParams));
   }
   
    private boolean isFromList() {
        if(getIntent()!=null){
            return getIntent().getBooleanExtra(EXTRA_FROM_LIST, false);
        }
        return false;
    }
   
   /**
    * 确定
    * */
   private void confirmCondition() {
       // 选中城市（键表示唯一性）
       LinkedHashMap<String, CityItem> cityItems = new LinkedHashMap<String, CityItem>();
       // Keyed by CityUtils.getCityKey, so a city ticked in both the hot group and its letter
       // group is counted once; insertion order follows group order.
       fillSelectItems(cityItems);
       // Running this before the join guarantees at least one entry, so splitJointValue always
       // writes city_filter.
       handleWholeCountry(cityItems);// 全国处理(未选中时传全国，多选时去掉全国)
       splitJointValue(cityItems);
       // Must follow splitJointValue because it inspects the new city_filter value.
       handleDiffCityParameter();// 异地车 City string标准处理
       saveHistory();
       EventBus.getDefault().post(new RequestEvent(isFromList()?1:0, mParams));
       
       finish();
   }

   private void fillSelectItems(LinkedHashMap<String, CityItem> cityItems) {
       for (CityGroup group : mPopCitys) {
           for (CityItem item : group.cities) {
               if (item.mIsChecked) {
                   cityItems.put(CityUtils.getCityKey(item), item);
               }
           }
       }
   }

    /**
     * Joins the names and the city keys with commas, each ending with a trailing comma that
     * putNValueToMap passes to CityUtils.removeLastComma. For two cities with keys k1 and k2 the
     * raw value is "k1,k2,".
     */
    private void splitJointValue(LinkedHashMap<String, CityItem> cityItems) {
        String values = "";
        String names = "";
        for (Map.Entry<String, CityItem> entry : cityItems.entrySet()) {
            names += entry.getValue().mCityName + ",";
            values += CityUtils.getCityKey(entry.getValue()) + ",";
        }

        putNValueToMap("city_filter", new NValue(), values, names);
    }
    
    /**
     * Empty values leave mParams untouched; otherwise a fresh NValue replaces the entry under key.
     */
    private void putNValueToMap(String key, NValue nValue, String values, String names){
        if (!TextUtils.isEmpty(values)) {
            values = CityUtils.removeLastComma(values);
            names = CityUtils.removeLastComma(names);
            nValue.value = values;
            nValue.name = names;
            mParams.put(key, nValue);
        }
    }
   
    /**
     * With nothing ticked, the whole-country item is added. With two or more entries, the first
     * whole-country entry is removed. For example, ticking 全国 plus one city leaves only that city.
     * The break after remove ends the loop so iteration does not continue over the changed map.
     */
    private void handleWholeCountry(LinkedHashMap<String, CityItem> cityItems) {
        // 都未选择
        if(cityItems.size()==0){
            CityItem item=new CityItem();
            item.mCityId="-1";
            item.mCityName="全国";
            cityItems.put(item.mCityId, item);
        }
        // 选择中有全国（默认该项无效）
        if(cityItems.size()>1){
            for(Entry<String, CityItem> entry:cityItems.entrySet()){
                if(entry.getValue().isQuanGuo()){
                    String key=entry.getKey();
                    cityItems.remove(key);
                    break;
                }
            }
        }
    }
   
    private void saveHistory() {
        // Skipped entirely when the adapter's history list is empty.
        if(mAdapter.getHistoryCities()!=null && mAdapter.getHistoryCities().size()>0){
            // append 之前浏览记录（to Max）
            if(mHistoryCityList!=null && mHistoryCityList.size()>0){
                // Walks mHistoryCityList from last to first, inserting at the front each entry not
                // yet present by city id and district id. It stops once the adapter's list holds 9
                // entries.
                int index=mHistoryCityList.size()-1;
                while(index>=0 && mAdapter.getHistoryCities().size()<9){
                    boolean isInList=hasItemInList(mHistoryCityList.get(index).mCityId,mHistoryCityList.get(index).mDistrictId,mAdapter.getHistoryCities());
                    if(!isInList){
                        mAdapter.getHistoryCities().add(0, mHistoryCityList.get(index));
                    }
                    index--;
                }
            }
            // save
            try {
                int size=mAdapter.getHistoryCities().size();
                JSONArray jsonArray=new JSONArray();
                JSONObject obj;
                // Only the last HISTORY_COUNT entries are written. With 12 entries, beginPosition
                // is 3 and items 3 to 11 are stored.
                int beginPosition=size>HISTORY_COUNT?size-HISTORY_COUNT:0;
                for(int i=beginPosition;i<size;i++){
                    obj=new JSONObject();
                    CityItem item=mAdapter.getHistoryCities().get(i);
                    obj.put("city_id", item.mCityId);
                    obj.put("name", item.mCityName);
                    obj.put("district_id", item.mDistrictId);
                    jsonArray.put(obj);
                }
                // A JSONException skips this write, leaving the previously stored history in
                // place.
                mStorage.set(CITY_HISTORY,jsonArray.toString());
            } catch (JSONException e) {
                
            }
        }
    }

   public void getCarCout(){
       // A shallow copy of mParams; replacing city_filter in the copy leaves mParams itself
       // unchanged while the user is still ticking.
       HashMap<String,NValue> paramsTemp=(HashMap<String, NValue>)mParams.clone();
       LinkedHashMap<String, CityItem>  selectedCity=getSelectCityItems();
       // With no city ticked, the copy keeps whatever city_filter mParams already had.
       fillDataInMap(paramsTemp, selectedCity);
       HashMap<String,String> params=getRequestParams(paramsTemp);
       CarApi.getInstance().getCarCount(params, new ResponseCallback<ResponseData<CarCountModel>>() {
           @Override
           protected void onSuccess(ResponseData<CarCountModel> response) {
               // Failures are ignored, so the last shown count stays on screen.
               updateDisplay(response.data.mCount);
           }
           @Override
           protected void onFail(int code, String message) {
           }
       });
   }
   
   private LinkedHashMap<String, CityItem> getSelectCityItems(){
       LinkedHashMap<String, CityItem> cityItems = new LinkedHashMap<String, CityItem>();
       for (CityGroup group : mPopCitys) {
           for (CityItem item : group.cities) {
               if (item.mIsChecked) {
                   cityItems.put(CityUtils.getCityKey(item), item);
               }
           }
       }
       return cityItems;
   }

    /**
     * Flattens each entry to its value string, dropping display names, for the request query.
     */
    private HashMap<String,String> getRequestParams(HashMap<String,NValue> params){
        HashMap<String,String> requestValuesMap=new HashMap<String, String>();
        if(params!=null && !params.isEmpty()){
            for(Entry<String, NValue> entry:params.entrySet()){
                requestValuesMap.put(entry.getKey(), entry.getValue().value);
            }
        }
        return requestValuesMap;
    }
    
    /**
     * An empty selection returns immediately; otherwise city_filter becomes the comma-joined keys
     * and names of the ticked cities.
     */
    private void fillDataInMap(HashMap<String,NValue> params,LinkedHashMap<String,CityItem> selectCity){
        if(ListUtils.isEmpty(selectCity)) return;
        String values="";
        String names="";
        for(String key:selectCity.keySet()){
            CityItem cityItem=selectCity.get(key);
            values+=CityUtils.getCityKey(cityItem)+",";
            names+=cityItem.mCityName+",";
        }
        params.put("city_filter",fillDataInNValue(CityUtils.removeLastComma(values), CityUtils.removeLastComma(names)));
    }
	
    private NValue fillDataInNValue(String value,String name){
        NValue nValue = new NValue();
        nValue.value = value;
        nValue.name = name;
        return nValue;
    }
    /**
     * Colours the first occurrence of the count green. For "0" the text is "已选城市共0辆车"; the
     * five-character prefix has no digits, so indexOf finds the count at 5 and the span covers 5
     * to 6.
     */
    private void updateDisplay(String carCount) {
        mCarNum.setVisibility(View.VISIBLE);
        String infoText = String.format("已选城市共%s辆车", carCount);
        SpannableString numSpan = new SpannableString(infoText);
        ForegroundColorSpan pressColorSpan = new ForegroundColorSpan(Color.parseColor("#22ac38"));
        int position = infoText.indexOf(carCount);
        numSpan.setSpan(pressColorSpan, position, position + carCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCarNum.setText(numSpan);
    }
    
    /**
     * 根据已选城市条件标记城市的选中状态
     * @param origin
     * @return 
     */
    private List<CityItem> filter(List<CityItem> origin) {
        // With mParams null, flags are left as they are. When city_filter exists but its value is
        // empty, flags are also left as they are. When city_filter is absent, only the current
        // located city is checked. A value such as "a,b" is split into "a" and "b".
        if (mParams != null) {
            NValue nValue = mParams.get("city_filter");
            if (nValue != null) {
                if (!TextUtils.isEmpty(nValue.value)) {
                    if (nValue.value.contains(",")) {
                        String[] items = nValue.value.split(",");
                        compareWithCityList(origin, items);
                    } else {
                        String[] items = new String[]{nValue.value};
                        compareWithCityList(origin, items);
                    }
                }
            } else {
                String[] items = new String[]{String.valueOf(CityManager.getInstance().getCityId())};
                compareWithCityList(origin, items);
            }
        }
        return origin;
    }

    private void compareWithCityList(List<CityItem> origin, String[] items) {
        for (CityItem item : origin) {
            compareWithCity(item,items);
        }
    }
    
    /**
     * Each item is explicitly set to checked or unchecked, so a stale flag left on a shared
     * CityItem is overwritten on every rebuild. Matching is done by CityUtils.isSameCity.
     */
    private void compareWithCity(CityItem item,String[] items){
        boolean found=false;
        for(int i=0;i<items.length;i++){
            String cityId=items[i];
            if(CityUtils.isSameCity(cityId, item)){
                found=true;
                break;
            }
        }
        if(found){ // 如果有，则已选中
            item.mIsChecked =true;
            if(!hasItemInList(item.mCityId, item.mDistrictId, mSelectedCities)){
                mSelectedCities.add(item);
            }
        }else{
            item.mIsChecked =false;
        }
    }

    // 选中多个城市时去掉异地车参数
    public void handleDiffCityParameter(){
        if(FilterActivity.isMultiCities(mParams.get("city_filter"))){
            mParams.remove("diff_city");
        }
    }
    
    /**
     * 请求数据
     */
    public void getOption() {
        // List mode fetches list options for the located city id and caches them as
        // ListSelectOptionsModel; the other mode fetches CityOptionModel. Both store the result on
        // the application before getOptionBackSuccess reads it back through setData.
        if(isFromList()){
            HttpClient.getInstance().getListOptions(String.valueOf(CityManager.getInstance().getCityId()),new ResponseCallback<ResponseData<String>>() {
                    @Override
                    protected void onSuccess(ResponseData<String> response) {
                        ListSelectOptionsModel optionModel = new ListSelectOptionsModel();
                        optionModel.parseFromJSON(response.data);
                        HaoCheApplication.getInstance().setListSelectOptionsModel(optionModel);
                        getOptionBackSuccess();
                    }
                    @Override
                    protected void onFail(int code, String message) {
                        mLayoutLoadingHelper.showError();
                    }
                });
        }else{
            HttpClient.getInstance().getCityOptions(new ResponseCallback<ResponseData<CityOptionModel>>() {
                    @Override
                    protected void onSuccess(ResponseData<CityOptionModel> response) {
                    if (response.data != null){
                        CityOptionModel model = response.data;
                        model.preHandleData();
                        ((HaoCheApplication) getApplication()).setCityOptionModel(model);
                        getOptionBackSuccess();
                    }
                    }
                    @Override
                    protected void onFail(int code, String message) {
                        mLayoutLoadingHelper.showError();
                    }
                });
        }
    }
    
    public void getOptionBackSuccess(){
        // This expects the callback to have just stored the model that setData reads. If it is
        // missing, the error view is shown instead.
        if(!setData()){
            mLayoutLoadingHelper.showError();
            return;
        }
        doAfterOptionOk();
        // Content is revealed only after the groups, adapter and count request are set up.
        mLayoutLoadingHelper.showContent();
    }
	
    public void doAfterOptionOk(){
        displayUI();
        // Shows a count of 0 until the request issued by getCarCout returns.
        updateDisplay("0");
        getCarCout();
        // Set last so reset and confirm work only once the UI and parameters exist.
        mIsShowDataOk=true;
    }
}
