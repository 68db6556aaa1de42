/*
 * Shows a seller's vehicle listing with its sale progress, photos, appraiser, days listed, asking
 * price and the actions available on it. onCreate reads the clue id and action type from the
 * launching Intent, shows the loading state and requests the details through ApiClient. showData
 * then fills the views and decides which controls are visible and clickable from the sale type and
 * audit status. Fields set there (price, day, puid, telphoneNum) are read later by the click
 * handlers and dialogs. Clicks post statistics events before opening the price-cut dialog, the
 * stop-sell reason screen, car details or a call confirmation.
 */
package com.oblalor.android.haoche_c.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.statistics.event.CutPriceClickEvent;
import com.oblalor.android.statistics.event.EventDispatcher;
import com.oblalor.android.statistics.event.StopSellClickEvent;
import com.oblalor.android.statistics.event.TelClickEvent;
import com.oblalor.android.statistics.event.VehicleDetailClickEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.dialog.confirm.ConfirmDialogBuilder;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.network.response.VehicleDetailData;
import com.oblalor.android.network.model.SeeCarItem;
import com.oblalor.android.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 卖车行程  
 */
public class VehicleDetailsAddedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced as a whole by showData; ImagePagerAdapter reads this field on every call, so the
     * pager sees whichever list was assigned last.
     */
    private ArrayList<String> imageList = new ArrayList<String>();
    private ArrayList<SeeCarItem> seeCarList = new ArrayList<SeeCarItem>();
    private ViewPager vehicleDetailAdd;
    private TextView title;
    private ImageView back;
    private TextView cutPrice; //降价
    private TextView stockVehicle; //停售
    private TextView vehicleTitle;
    private TextView vehicleType;
    private TextView appraiserName;
    private TextView appraiserLevel;
    private TextView saleTime;
    private TextView salePrice;
    private TextView saleAttention;
    private TextView saled;
    private SimpleDraweeView appraiserHead;
    private ImageView appraiserTel;
    private RelativeLayout vehicleDetailLayout;
    private LinearLayout seeCarContainer;
    LinearLayout carStatus;
    private LinearLayout atteLayout;
    private View lineVehicleDetail;
    /**
     * puid and telphoneNum stay null until showData runs, so the detail-row and phone clicks do
     * nothing or show a toast before data arrives.
     */
    private String puid;
    private String detailUrl;
    /**
     * Suffix appended after every price string, both in the summary and in the price-cut dialog.
     */
    private static final String RMB_UNIT = "万";
    private String telphoneNum;
    /**
     * Sent with the stop-sell screen request and checked again in onActivityResult to recognise
     * its reply.
     */
    public static final int REQUEST_CODE = 101;
	/**
	 * Taken from the Intent and forwarded unchanged to the detail request, the stop-sell screen
	 * and the price-cut dialog.
	 */
	String clueId;
	private String actionType;
	/**
	 * Raw price string from the last response; onClick passes it to the price-cut dialog, where it
	 * is null if data has not loaded.
	 */
	String price;
    /**
     * Days-listed value kept so the price-cut notice dialog can quote it.
     */
    private String day;
    LayoutLoadingHelper layoutLoadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the root view is inflated first because the loading helper needs it, and
        // the extras are read before the request because the request sends them.
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.activity_vehicle_details_added, null);
        setContentView(root);

		Intent intent = getIntent();
		// Without an Intent, clueId and actionType stay null and are sent as null.
		if (intent != null) {
			clueId = intent.getStringExtra("clue_id");
			actionType = intent.getStringExtra("action_type");
		}

        initView();

        // Switches the root between the content, error and loading layouts; retries go through
        // LoadingRetryListener bound to this activity.
        layoutLoadingHelper = new LayoutLoadingHelper(root, R.id.content_layout, R.id
                .error_layout, R.id.loading_layout);
        layoutLoadingHelper.setOnRetryListener(new LoadingRetryListener(this));
        layoutLoadingHelper.showLoading();

        setOnClickListener();
        getVehicleDetailAdd();
    }
	
    /**
     * Must run after setContentView, since every lookup searches the inflated layout.
     */
    private void initView(){
        title = (TextView) findViewById(R.id.ftv_title_name);
        back = (ImageView) findViewById(R.id.iv_back);
        title.setText("卖车行程");
        cutPrice = (TextView) findViewById(R.id.tv_cut_price);
        stockVehicle = (TextView) findViewById(R.id.tv_stock_vehicle);
        vehicleDetailAdd = (ViewPager) findViewById(R.id.vp_vehicle_detail_add);
        vehicleTitle = (TextView) findViewById(R.id.tv_vehicle_title);
        vehicleDetailAdd = (ViewPager) findViewById(R.id.vp_vehicle_detail_add);
        vehicleType = (TextView) findViewById(R.id.tv_vehicle_type);
        vehicleDetailLayout = (RelativeLayout) findViewById(R.id.rl_vehicle_detail);
        lineVehicleDetail = (View) findViewById(R.id.line_vehicle_detail);
        appraiserHead = (SimpleDraweeView) findViewById(R.id.appraiser_head);
        appraiserName = (TextView) findViewById(R.id.tv_appraiser_name);
        appraiserLevel = (TextView) findViewById(R.id.tv_appraiser_level);
        appraiserTel = (ImageView) findViewById(R.id.appraiser_tel);
        saleTime = (TextView) findViewById(R.id.tv_sale_time);
        salePrice = (TextView) findViewById(R.id.tv_sale_price);
        saleAttention = (TextView) findViewById(R.id.tv_attention);
        atteLayout = (LinearLayout) findViewById(R.id.ll_attention);
        saled = (TextView) findViewById(R.id.tv_saled);
        carStatus = (LinearLayout) findViewById(R.id.ll_car_status);
    }
	
    /**
     * Only these three views get listeners here; stockVehicle and the detail row get theirs in
     * showData, depending on the branch taken.
     */
    private void setOnClickListener(){
        cutPrice.setOnClickListener(this);
        appraiserTel.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * The result is delivered to a VehicleDetailCallback built with this activity.
     */
    final void getVehicleDetailAdd() {
        ApiClient.getInstance().requestVehicleDetailAdd(clueId, actionType, new VehicleDetailCallback(this));
    }

    final void showData(final VehicleDetailData data) {
        // A non-empty code that parses to 1 (for example "1" or "01") ends the screen: the server
        // message is toasted and result code 1 is returned to the caller. A non-numeric code makes
        // parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(data.code) && Integer.parseInt(data.code) == 1) {
            Toast.makeText(VehicleDetailsAddedActivity.this, data.message, Toast.LENGTH_SHORT).show();
            setResult(1);
            finish();
        } else {
            // imageList is assigned before the adapter is created, so the adapter's first getCount
            // already sees the new images.
            imageList = data.images;
            detailUrl = data.detailUrl;
            puid = data.puid;
            telphoneNum = data.telphone;
            ImagePagerAdapter adapter = new ImagePagerAdapter();
            vehicleDetailAdd.setAdapter(adapter);
            // Brand and model are joined with no separator.
            vehicleTitle.setText(data.brandName + data.modelName);
            vehicleType.setText(data.type);

            appraiserHead.setImageURI(Uri.parse(data.headUrl));

            appraiserName.setText(data.name);

            appraiserLevel.setText(data.level);

            day = data.day;
            // For example, day "12" is shown as "12天".
            saleTime.setText(day + "天");
            
            price = data.price;
            // For example, price "8.5" is shown as "8.5万".
            salePrice.setText(data.price + RMB_UNIT);

            saleAttention.setText(data.attentionCount + "人");
            
           // The match ignores case, so "C2C" also takes this branch; it shows the attention row
           // and the clickable vehicle detail row.
           if ("c2c".equalsIgnoreCase(data.saleType)) {
                atteLayout.setVisibility(View.VISIBLE);
                saled.setVisibility(View.GONE);
               saleAttention.setText(data.attentionCount);
                lineVehicleDetail.setVisibility(View.VISIBLE);
                vehicleDetailLayout.setVisibility(View.VISIBLE);
                vehicleDetailLayout.setOnClickListener(this);
                // Audit status "1" puts the listing under review: price cut is hidden and the stop
                // button is shown but not clickable. Any other value enables both.
                if ("1".equals(data.auditStatus)) {
                    stockVehicle.setText("审核中");
                    cutPrice.setVisibility(View.GONE);
                    stockVehicle.setClickable(false);
                } else {
                    stockVehicle.setText("停售车辆");
                    cutPrice.setVisibility(View.VISIBLE);
                    stockVehicle.setClickable(true);
                    stockVehicle.setOnClickListener(this);
                }
               // Runs after day was assigned above, because the notice dialog quotes it.
               if ("1".equals(data.reducePriceNotice)) {
                   showReducePriceNoticeDialog();
               }
            } else {
                // Other sale types show the sold label, hide the attention and detail rows, keep
                // stop-sell clickable and hide price cut.
                atteLayout.setVisibility(View.GONE);
                saled.setVisibility(View.VISIBLE);
                lineVehicleDetail.setVisibility(View.GONE);
                vehicleDetailLayout.setVisibility(View.GONE);
               stockVehicle.setClickable(true);
               stockVehicle.setOnClickListener(this);
               cutPrice.setVisibility(View.GONE);
            }
        }
    }

	private void initSeeCarData(VehicleDetailData data) {
		// Clearing first keeps repeated calls from stacking old rows on top of new ones.
		seeCarContainer.removeAllViews();
		seeCarList = data.seeCarList;
		int size = seeCarList.size();
		// An empty list gets a single placeholder message instead of rows.
		if (size <= 0) {//没有买家预约看车数据
			TextView text = new TextView(this);
			text.setText("今天没有买家看车预约哦!");
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
					.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The 43 dp top margin is converted to pixels for the current screen density.
			params.setMargins(0, DisplayUtil.dip2px(this, 43.0F), 0, 0);
			text.setLayoutParams(params);
			text.setTextSize(15);
			text.setTextColor(getResources().getColor(R.color.see_car_no_data));
			seeCarContainer.addView(text);
		} else {
			for (int i = 0; i < size; i++) {
				final SeeCarItem item = seeCarList.get(i);
				View view = LayoutInflater.from(this).inflate(R.layout.item_appointment_see_car, null);
				TextView time = (TextView) view.findViewById(R.id.tv_time);
				TextView buyer = (TextView) view.findViewById(R.id.tv_car_buyer);
				TextView consultants = (TextView) view.findViewById(R.id.tv_car_consultants);
				ImageView tel = (ImageView) view.findViewById(R.id.iv_tel);
				time.setText(item.time);
				consultants.setText("购车顾问:" + item.consultant);
				// Each row's listener captures its own number, so tapping a row dials that item's
				// contact.
				final String number = item.tel;
				tel.setOnClickListener(new SeeCarTelClickListener(this, number));
				seeCarContainer.addView(view);
			}
		}
	}

	/**
	 *联系电话弹窗
	 */
	final void showPhoneDialog(final String number) {
		// Returns without showing the dialog if the activity is already finishing.
		if (isFinishing()) {
			return;
		}
		// The positive listener receives the number so it can act on it; cancel only needs the
		// activity.
		final Dialog dialog=new ConfirmDialogBuilder(this)
				.setStyle(2)
				.setTitle("是否拨打电话")
				.setMessage(number)
				.setPositiveButton("确定", new PhoneDialogConfirmListener(this, number))
				.setNegativeButton("取消", new PhoneDialogCancelListener(this))
				.create();
		dialog.show();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			// Posts the event, then opens the price-cut dialog with the current price and clue id.
			case R.id.tv_cut_price:
				EventDispatcher.post(new CutPriceClickEvent());
                showReducePriceDialog(price, clueId);
				break;
			// The reason screen gets the same clue and action type; its reply is handled in
			// onActivityResult.
			case R.id.tv_stock_vehicle:
				EventDispatcher.post(new StopSellClickEvent());
				Intent intent = new Intent(this, CancleSellReasonActivity.class);
				intent.putExtra("clue_id", clueId);
				intent.putExtra("action_type", actionType);
				startActivityForResult(intent, REQUEST_CODE);
				break;
			case R.id.rl_vehicle_detail:
				// Opens car details only once a non-empty puid has been loaded.
				if (!TextUtils.isEmpty(puid)) {
					EventDispatcher.post(new VehicleDetailClickEvent());
					Intent intent2 = new Intent(this, CarDetailsActivity_.class);
					intent2.putExtra("puid", puid);
                    startActivity(intent2);
				}
				break;
			case R.id.appraiser_tel:
				// An empty number shows a toast instead of the call dialog, and no event is
				// posted.
				if (!TextUtils.isEmpty(telphoneNum)) {
                    showPhoneDialog(telphoneNum);
					EventDispatcher.post(new TelClickEvent());
				} else {
					showToast("电话为空");
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the request code and RESULT_OK must match. The UI is then switched to the
		// under-review state locally, without reloading the details.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            cutPrice.setVisibility(View.GONE);
            stockVehicle.setText("审核中");
            stockVehicle.setClickable(false);
		}
	}

    /**
     * Builds one SimpleDraweeView per image URL, with a 300 ms fade and a placeholder drawable
     * shown while loading.
     */
    private class ImagePagerAdapter extends PagerAdapter {
         @Override
		public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the view itself, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With an empty list getCount returns 0, so this fallback of returning the container
            // is reached only outside normal paging.
            if(imageList  != null && imageList.size() > 0){
                Uri uri = Uri.parse(imageList.get(position));
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources
                        ()).setFadeDuration(300).setPlaceholderImage(getResources().getDrawable(R
                        .drawable.cylavik_zhanwei_vehicle_detail_adds)).build();
                SimpleDraweeView draweeView = new SimpleDraweeView(VehicleDetailsAddedActivity
                        .this);
                draweeView.setHierarchy(hierarchy);
                draweeView.setImageURI(uri);
                // The view added here is the same object destroyItem later removes.
                container.addView(draweeView);
                return draweeView;
            }
            return container;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    final void showReducePriceDialog(String priceStr, String clueId) {
		final Dialog dialog = new Dialog(this);
		Window window = dialog.getWindow();
		// The no-title feature has to be requested before setContentView, otherwise Android throws
		// an AndroidRuntimeException.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_rudece_price);

		WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Widens the dialog to the full screen width.
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        final EditText priceInput = (EditText) dialog.findViewById(R.id.et_price_changed);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
		TextView submit = (TextView) dialog.findViewById(R.id.tv_submit);
		TextView onlinePrice = (TextView)dialog.findViewById(R.id.tv_online_price);
        // Shows the current price with the unit suffix so the seller can compare it with the new
        // value.
        onlinePrice.setText(priceStr + RMB_UNIT);

		// Submit receives the input field, the original price, the dialog and the clue id, so it
		// can read the new price and dismiss the dialog itself.
		submit.setOnClickListener(new ReducePriceSubmitListener(this, priceInput, priceStr, dialog, clueId));
		cancel.setOnClickListener(new ReducePriceCancelListener(this, dialog));
        dialog.show();
    }

    private void showReducePriceNoticeDialog() {
        // Skips the notice if the activity is already closing.
        if (isFinishing()) {
			return;
		}
        final Dialog dialog=new Dialog(this);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The layout is set on the window directly, after the no-title request above.
        window.setContentView(R.layout.dialog_rudece_price_notice);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;

        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView reducePrice = (TextView) dialog.findViewById(R.id.tv_reduce_price);
        TextView messageContent = (TextView) dialog.findViewById(R.id.tv_message_content);
        // For example, day "30" makes the message end in "30天".
        messageContent.setText("该车辆已在示例平台停留" + day + "天");
        // Both buttons get the dialog so each can dismiss it.
        reducePrice.setOnClickListener(new ReducePriceNoticeConfirmListener(this, dialog));
        cancel.setOnClickListener(new ReducePriceNoticeCancelListener(this, dialog));
        dialog.show();
    }
}
