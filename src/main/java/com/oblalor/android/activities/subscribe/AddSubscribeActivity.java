/*
 * Builds a car-source subscription from user choices and sends it to the server. Earlier choices
 * can arrive as a history map in the intent extras and are shown at once. Brand lists load from a
 * local file when offline, otherwise from the network, and the hot-brand request follows. Taps
 * open the brand picker or tag popups; the chosen values come back as EventBus events. Every
 * source writes into subscribeParams, which submitSubscribe turns into JSON with the city id. The
 * activity is registered on EventBus in onCreate and unregistered in onDestroy.
 */
package com.oblalor.android.activities.subscribe;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.activities.LayoutLoadingHelper;
import com.oblalor.android.activities.subscribe.model.CarTagSelectedEvent;
import com.oblalor.android.activities.subscribe.model.HistoryHolder;
import com.oblalor.android.activities.subscribe.model.SubscribeSelectEvent;
import com.oblalor.android.data.ApiClient;
import com.oblalor.android.data.BrandDataManager;
import com.oblalor.android.data.model.CommonBrandModel;
import com.oblalor.android.data.model.HotBrandModel;
import com.oblalor.android.data.model.OtherModel;
import com.oblalor.android.data.parser.BrandListParser;
import com.oblalor.android.base.network.util.NetworkUtil;
import com.oblalor.android.base.log.Logger;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.model.options.NValue;
import com.oblalor.android.html5.view.popup.BrandPickerManager;
import com.oblalor.android.html5.view.popup.CarTag;
import com.oblalor.android.html5.view.popup.CarTagPopup;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.utils.CityManager;
import com.oblalor.android.utils.ScreenListenerUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加订阅页
 * 
 */
public class AddSubscribeActivity extends BaseActivity implements View.OnClickListener {
	public static final String AUTO_TYPE = "auto_type";
	public static final String PRICE = "price";
	public static final String LICENSE_DATE = "license_date";
	public static final String ROAD_HAUL = "road_haul";
	public static final String CAR_TAGS = "car_tags";
	public static final String FIRST_TIME_GET_CAR_BRAND = "first_time_get_car_brand";
	public static int viewHeight;
	private TextView carAgeItem, roadHaulItem, carTypeItem, brandItem, carPriceItem, carItem;
	private TextView submitView, titleText;
	private ImageView backView;
	private View carItemView, view_brand_gray;
	LayoutLoadingHelper layoutLoadingHelper;
	/**
	 * Brand lists are shared between the loaders and the brand picker. The picker gets their
	 * current contents on every brand tap, so a tap before loading finishes shows whatever is
	 * present, possibly nothing.
	 */
	List<HotBrandModel> hotBrandsModelList = new ArrayList<HotBrandModel>();
	List<CommonBrandModel> commonBrandsModelList = new ArrayList<CommonBrandModel>();
	/**
	 * showRightPop builds its popups only from this list, so the four option rows show nothing
	 * until it holds entries.
	 */
	List<OtherModel> othersModelList = new ArrayList<OtherModel>();
	/**
	 * Series tags from the last non-"unlimited" SubscribeSelectEvent. The series row opens a popup
	 * only when this list is non-empty.
	 */
	private List<CarTag> carTagList = new ArrayList<CarTag>();
	/**
	 * Keys are the four type constants plus "tag" and "minor". Values are the option values, not
	 * the display names. A later choice for the same key overwrites the earlier one, and the whole
	 * map is sent as-is on submit.
	 */
	private HashMap<String, String> subscribeParams = new HashMap<String, String>();
	private String cityId;
	BrandPickerManager manager;
	private ScreenListenerUtil screenListenerUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View parentView = LayoutInflater.from(this).inflate(R.layout.activity_add_subscribe_layout, null);
		setContentView(parentView);
		manager = new BrandPickerManager(getLayoutInflater());
		// Registered before any picker can be shown, so every selection event reaches the
		// onEventMainThread handlers.
		EventBus.getDefault().register(this);
		// initView must run before setHistoryDate, because restoring history writes into the views
		// it binds.
		initView();
		setHistoryDate();
		AppPreferences.getInstance(HaoCheApplication.instance).init();
		// The city id is read once, as a string, and reused for the hot-brand request and the
		// submit body.
		cityId = String.valueOf(CityManager.getInstance().getCityId());
		layoutLoadingHelper = new LayoutLoadingHelper(parentView, R.id.content_layout, R.id.error_layout,
				R.id.loading_layout);
		layoutLoadingHelper.setOnRetryListener(new LoadingStateCallback(this));
		// The loading state is shown before the brand load starts, so the content layout stays
		// hidden until a callback changes the state.
		layoutLoadingHelper.showLoading();
		initBrandData();
		screenListenerUtil = new ScreenListenerUtil(this);
		screenListenerUtil.register(new ScreenStateCallback(this));
		parentView.post(new ViewPostRunnable(this, parentView));
	}

	private Map map;

	/**
	 * 从历史记录中取得订阅参数
	 */
	private void setHistoryDate() {
		// Any extras bundle is expected to carry a HistoryHolder under "map".
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// 取得历史记录
			map = ((HistoryHolder) bundle.get("map")).getMap();
			if (map != null && !map.isEmpty()) {
				for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry e = (Map.Entry) iterator.next();
					String key = (String) e.getKey();
					NValue nValue = (NValue) e.getValue();
					// Each history entry sets the row's label to the entry name and the parameter
					// to its value. Keys other than the six handled here are ignored.
					switch (key) {
					case "auto_type":
						carTypeItem.setText(nValue.name);
						// 写入参数供提交使用，下同。
						subscribeParams.put(AUTO_TYPE, nValue.value);
						break;
					case "price":
						carPriceItem.setText(nValue.name);
						subscribeParams.put(PRICE, nValue.value);
						break;
					case "license_date":
						carAgeItem.setText(nValue.name);
						subscribeParams.put(LICENSE_DATE, nValue.value);
						break;
					case "road_haul":
						roadHaulItem.setText(nValue.name);
						subscribeParams.put(ROAD_HAUL, nValue.value);
						break;
					case "tag":
						// A restored series is shown as plain text, with a white background and no
						// arrow. carTagList is still empty at this point, so tapping it opens
						// nothing.
						carItemView.setVisibility(View.VISIBLE);
						carItem.setText(nValue.name);
						carItem.setBackgroundColor(getResources().getColor(R.color.white));
						carItem.setCompoundDrawables(null, null, null, null);
						subscribeParams.put("tag", nValue.value);
						break;
					case "minor":
						brandItem.setText(nValue.name);
						subscribeParams.put("minor", nValue.value);
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 绑定控件
	 */
	private void initView() {
		titleText = (TextView) findViewById(R.id.ftv_title_name);
		titleText.setText("添加订阅");
		backView = (ImageView) findViewById(R.id.iv_back);
		brandItem = (TextView) findViewById(R.id.tv_brand);
		carTypeItem = (TextView) findViewById(R.id.tv_car_type);
		carPriceItem = (TextView) findViewById(R.id.tv_price_range);
		carAgeItem = (TextView) findViewById(R.id.tv_car_age);
		roadHaulItem = (TextView) findViewById(R.id.tv_road_haul);
		submitView = (TextView) findViewById(R.id.tv_submit);
		carItem = (TextView) findViewById(R.id.tv_car);
		view_brand_gray = findViewById(R.id.view_brand_gray);
		carItemView = findViewById(R.id.ll_place_holder2);
		backView.setOnClickListener(this);
		brandItem.setOnClickListener(this);
		carTypeItem.setOnClickListener(this);
		carPriceItem.setOnClickListener(this);
		carAgeItem.setOnClickListener(this);
		roadHaulItem.setOnClickListener(this);
		submitView.setOnClickListener(this);
		carItem.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 品牌
		case R.id.tv_brand:
			// The lists are handed over on every tap, so brand data that loaded since the last tap
			// is included.
			manager.setBrandData(hotBrandsModelList, commonBrandsModelList);
			manager.show(BrandPickerManager.PickerType.BRAND, brandItem);
			break;
		// 车系
		case R.id.tv_car:
			if (carTagList.size() > 0) {
				int count = carTagList.size();
				for (int i = 0; i < count; i++) {
					// Each tag is retyped as CAR_TAGS so that, once it returns in a
					// CarTagSelectedEvent, it matches the series branch of the handler.
					carTagList.get(i).type = CAR_TAGS;
				}
				CarTagPopup carTagPopup = new CarTagPopup(carTagList);
				carTagPopup.show(getLayoutInflater(), view_brand_gray, backView);
			}
			break;
		// 车型
		case R.id.tv_car_type:
			showRightPop(AUTO_TYPE);
			break;
		// 价格
		case R.id.tv_price_range:
			showRightPop(PRICE);
			break;
		// 车龄
		case R.id.tv_car_age:
			showRightPop(LICENSE_DATE);
			break;
		// 表显里程
		case R.id.tv_road_haul:
			showRightPop(ROAD_HAUL);
			break;
		// 提交
		case R.id.tv_submit:
			submitSubscribe();
			break;
		// 返回
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 加载品牌数据
	 */
	final void initBrandData() {
		// 尝试从文件中加载
		if (!NetworkUtil.isNetworkAvailable(this) && BrandDataManager.getInstance().hasLocalData()) {
			BrandListParser parser = new BrandListParser();
			String jsonStr = BrandDataManager.getInstance().getLocalData();
			parser.parseFromJSONProtocol(jsonStr);
			// Clearing first means a repeated load replaces the list instead of appending
			// duplicates.
			commonBrandsModelList.clear();
			commonBrandsModelList.addAll(parser.brands);
			// On the offline path, hot brands are requested right after the local parse.
			initHotBrandData();
		} else {
			BrandDataManager.getInstance().requestBrands(new BrandLoadCallback(this));
		}
	}

	/**
	 * 加载热门品牌数据
	 */
	final void initHotBrandData() {
		ApiClient.getInstance().getHotBrands(cityId, new HotBrandCallback(this));
	}

	/**
	 * 加载其他的输入数据
	 */
	final void initOthersInputData() {
		ApiClient.getInstance().getOptions(new OthersInputCallback(this));
	}

	/**
	 * 弹出车型/价格/车龄/里程选择框
	 * @param type 参数类型
	 */
	private void showRightPop(String type) {
		List<CarTag> tagList = new ArrayList<>();
		tagList.clear();
		// Every OtherModel whose type matches gets its options appended to the same tagList, with
		// a popup shown per match. If none match, no popup appears.
		for (OtherModel otherModel : othersModelList) {
			if (otherModel.type.equals(type)) {
				int size = otherModel.options.size();
				for (int i = 0; i < size; i++) {
					CarTag carTag = new CarTag();
					carTag.name = otherModel.options.get(i).name;
					carTag.value = otherModel.options.get(i).value;
					// The tag carries the requested type, so the selection comes back to the
					// matching branch of onEventMainThread(CarTagSelectedEvent).
					carTag.type = type;
					tagList.add(carTag);
				}
				CarTagPopup carTagPopup = new CarTagPopup(tagList);
				carTagPopup.show(getLayoutInflater(), view_brand_gray, backView);
			}
		}
	}

	/**
	 * 设置输入内容
	 * @param event 消息委托
	 */
	public void onEventMainThread(CarTagSelectedEvent event) {
		// The name is shown to the user, while the value goes into subscribeParams.
		String value = event.tag.name;
		if (event.tag.type.equals(AUTO_TYPE)) {
			carTypeItem.setText(value);
			subscribeParams.put(AUTO_TYPE, event.tag.value);
		} else if (event.tag.type.equals(PRICE)) {
			carPriceItem.setText(value);
			subscribeParams.put(PRICE, event.tag.value);
		} else if (event.tag.type.equals(LICENSE_DATE)) {
			carAgeItem.setText(value);
			subscribeParams.put(LICENSE_DATE, event.tag.value);
		} else if (event.tag.type.equals(ROAD_HAUL)) {
			subscribeParams.put(ROAD_HAUL, event.tag.value);
			roadHaulItem.setText(value);
		} else if (event.tag.type.equals(CAR_TAGS)) {
			// Series choices are stored under "tag", not under CAR_TAGS.
			subscribeParams.put("tag", event.tag.value);
			Logger.d("AddSubscribeActivity", value);
			carItem.setText(value);
		}
	}

	/**
	 * 设置车系选择项
	 * @param event 消息委托
	 */
	public void onEventMainThread(SubscribeSelectEvent event) {
		// 取消不限
		if (event.code == -1) {
			carItemView.setVisibility(View.GONE);
			subscribeParams.put("minor", "-1");
			if (subscribeParams.containsKey("tag")) {
				subscribeParams.remove("tag");
			}
			brandItem.setText("不限");
		} else {
			// Otherwise the minor value and the selected series are stored. The tag list is
			// replaced so that a later series tap offers these tags.
			subscribeParams.put("minor", event.minorValue);
			subscribeParams.put("tag", event.selected.value);
			carTagList.clear();
			carTagList.addAll(event.tags);
			carItemView.setVisibility(View.VISIBLE);
			brandItem.setText(event.brandName);
			carItem.setText(event.selected.name);
			carItem.setBackgroundResource(R.drawable.list_item_selector);
			Drawable rightPop = getResources().getDrawable(R.drawable.ic_right_arrow);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first, or the arrow would not show.
			rightPop.setBounds(0, 0, rightPop.getMinimumWidth(), rightPop.getMinimumHeight());
			carItem.setCompoundDrawables(null, null, rightPop, null);
		}
	}

	/**
	 * 发出订阅
	 */
	private void submitSubscribe() {
		JSONObject jsonObject;
		// Only user choices count toward the emptiness check, because city is added only after it.
		if (subscribeParams.isEmpty()) {
			showToast("请选择至少选择一个订阅项");
		} else {
			Iterator it = subscribeParams.entrySet().iterator();
			jsonObject = new JSONObject();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				try {
					// A JSONException on one entry is printed and skipped, and the remaining
					// entries are still copied.
					jsonObject.put((String) entry.getKey(), (String) entry.getValue());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			try {
				jsonObject.put("city", cityId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ApiClient.getInstance().addSubscribe(jsonObject, new SubmitCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Both the EventBus registration and the screen listener made in onCreate are released
		// here.
		screenListenerUtil.unregister();
	}
	
}
