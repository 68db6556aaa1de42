/*
 * A fragment that finds a Bluetooth card terminal, connects to it and registers it with the
 * server, loading card keys into it when needed. A scan fills the device list through a broadcast
 * receiver. Confirm fetches the server time, builds a driver, and runs a callback chain: connect,
 * read device info, authenticate, bind on the server, then load AID and RID keys through paired
 * driver callbacks. After that it reports the key update and moves on after a delay. Fields such
 * as driverInfo, deviceId, keyIndex and failCount are shared across these callbacks, so each step
 * depends on the one before it having set them.
 */
package com.chinaums.mposplugin.activity.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.chinaums.dnyfrgm.base.BaseFragment;
import com.chinaums.dnyfrgm.fw.PageSwitcherConst;
import com.chinaums.mposplugin.BluetoothDeviceItem;
import com.chinaums.mposplugin.Const;
import com.chinaums.mposplugin.DeviceCapabilities;
import com.chinaums.mposplugin.DeviceListAdapter;
import com.chinaums.mposplugin.DialogHelper;
import com.chinaums.mposplugin.DriverManager;
import com.chinaums.mposplugin.LogUtil2;
import com.chinaums.mposplugin.MerchantInfoHolder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestCallback;
import com.chinaums.mposplugin.ResponseBuilder;
import com.chinaums.mposplugin.ScreenUtil2;
import com.chinaums.mposplugin.StringUtils2;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.model.CardPublicKeyDetail;
import com.chinaums.mposplugin.model.DeviceInfo;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.mposplugin.model.TransactionInfo;
import com.chinaums.mposplugin.model.param.ResponseParam;
import com.chinaums.mposplugin.net.action.GetServerTimeAction;
import com.chinaums.mposplugin.net.action.ThirdPartyBindDeviceAction;
import com.chinaums.mposplugin.net.action.UpdateDeviceRidOrAidAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.drivers.UMSSwipeDelegateAdaptor;
import com.chinaums.umsswipe.drivers.UmsSwipeDriverFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Both button clicks and list-item taps are routed to this fragment itself, so onClick and
 * onItemClick tell their sources apart by view id.
 */
public class DeviceSettingFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener{
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each created view has
     * exactly one live registration.
     */
    private BluetoothReceiver bluetoothReceiver;
    /**
     * Taken from FakeManager when the receiver is registered; discovery, enabling and the confirm
     * check all use this instance.
     */
    BluetoothAdapter bluetoothAdapter;
    private ListView deviceListView;
    private Button confirmButton;
    LinearLayout searchingLayout;
    private Button searchButton;

    private DeviceListAdapter deviceAdapter;

    /**
     * Driver built in requestServerTime for the chosen device; the bind, key-loading, release and
     * back-press paths all act on it, and it stays null until a server time arrives.
     */
    DriverInfo driverInfo;
    private String pluginType = "";
    private String titleText = "";
    private TransactionInfo transactionInfo;
    private Handler handler = new Handler();
    /**
     * Set once binding has succeeded, so a back press during the 3-second delay before navigation
     * is swallowed.
     */
    private boolean bindFinished = false;
    /**
     * Remaining attempts to turn Bluetooth on; enableBluetooth counts it down and resets it to 10
     * on success.
     */
    private int retryCount = 10;

    //造密钥回调函数使用参数
    List<CardPublicKeyDetail> keyList = null;
    /**
     * Keys whose type is "1", loaded in the second phase through updateRid.
     */
    List<CardPublicKeyDetail> ridKeys = new ArrayList<>();
    /**
     * All other keys, loaded first through updateAid.
     */
    List<CardPublicKeyDetail> aidKeys = new ArrayList<>();
    /**
     * Shared by the success and failure responses; its fields are set just before each response
     * JSON is built.
     */
    private ResponseParam responseParam = new ResponseParam();
    private String responseJson = "";
    /**
     * Position within aidKeys or ridKeys during key loading; it is set back to 0 when the AID
     * phase ends and moves up by one after each ADD is issued.
     */
    int keyIndex = 0;
    /**
     * Counts retries of the REMOVE_ALL step; a fourth failure stops key loading.
     */
    int failCount = 0;
    /**
     * Box id returned by device authentication; used by the bind request, the RID/AID report, the
     * success bundle and removeBoundDevice.
     */
    String deviceId = "";

    //重写基类方法
    @Override
    public boolean handleHeadBack() {
        // The header back button follows the same cancel path as the hardware back key.
        return handleBackPressed();
    }

    @Override
    public boolean handleKey( int keyCode, KeyEvent event) {
        // Only the back key is taken over; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPressed();
        }

        return super.handleKey( keyCode, event);
    }
    //重写基类方法

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering before the layout is inflated means discovery broadcasts can arrive as soon
        // as onActivityCreated starts a scan.
        registerBluetoothReceiver();
        return inflater.inflate(R.layout.umsmpospi_fragment_device_setting, container, false);
    }

    @Override
    public void onPageViewCreated(View view) {
        deviceListView = (ListView) view.findViewById(R.id.lv_devices);
        confirmButton = (Button) view.findViewById(R.id.confirm_button);
        searchingLayout = (LinearLayout) view.findViewById(R.id.searching);
        searchButton = (Button) view.findViewById(R.id.search_button);
    }
    @Override
    public String getHeadTitle() {
        return MyApplication.getResString(R.string.umsmpospi_brush_top_text);
    }
    /**
     * 设置请求权限回调
     */
    @Override
    public void onRequestPermissionsResult( int requestCode,  String[] permissions, int[] grantResults) {
        // Request code 1 matches the READ_PHONE_STATE request made in onClick; a grant continues
        // straight into the bind flow.
        switch (requestCode) {
            case 1:
                // An empty grant array, as on a cancelled request, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestServerTime();
                } else {
                    Toast.makeText(getActivity(), "对不起，您没有权限读取", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deviceAdapter=new DeviceListAdapter(getActivity());
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(this);
        searchButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The page arguments decide how the fragment exits: pluginType picks the next page or
        // result, and transactionInfo supplies the transaction type for response JSON.
        pluginType = arguments.getString("PLUGIN_TYPE");
        titleText = arguments.getString("TITLE_TEXT");
        transactionInfo = (TransactionInfo) arguments.get("TransactionInfo");

        // This local copy of the current driver is not the field; it is used only to drop any
        // existing connection before scanning.
        DriverInfo driverInfo = DriverManager.getCurrentDriver();
        // When a current driver is set (type non-negative), it is disconnected and the scan waits
        // 100 ms so the disconnect can take effect; if disconnect throws, the scan starts at once.
        if (driverInfo.type >= 0) {
            try {
                driverInfo.swipeIcc.disconnect();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkBluetoothState();
                    }
                }, 100l);
            } catch (Exception e) {
                checkBluetoothState();
            }
        } else {
            checkBluetoothState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick( View v) {
        if (R.id.search_button == v.getId()) {
            // A new search clears the old results and disables Confirm until a device is selected
            // again.
            deviceAdapter.clearDevices();
            confirmButton.setEnabled(false);
            //重新搜索
            checkBluetoothState();
        } else if (R.id.confirm_button == v.getId()) {
            //绑定设备
            if(!bluetoothAdapter.isEnabled()){
                // Confirm needs Bluetooth on; otherwise a hint is shown and nothing is requested.
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_bluetoothDisable), getPageName());
            }else{
                // READ_PHONE_STATE must be granted before the bind flow; if it is missing, the
                // flow resumes in onRequestPermissionsResult.
                if (getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},1);
                }else {
                    requestServerTime();
                }
            }

        } else {
            MySlf4jLog.warn(LOG,"不存在此按钮 id=" + v.getId());
        }
    }
    //注册蓝牙搜索广播
    private void registerBluetoothReceiver() {
        // Listens for discovery start and finish, found devices, adapter on/off and connection
        // changes; the receiver updates the list and switches between the searching view and the
        // search button.
        bluetoothAdapter = FakeManager.getDefaultBluetoothAdapter();
        bluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bluetoothReceiver, filter);
    }
    //绑定成功后跳转
    private void navigateNext(Bundle result) {
        // The driver is closed before leaving the page whatever the plugin type.
        StringUtils2.closeDriver(driverInfo);
        // Each pluginType picks its next page; the print-sign and receipt-query pages also get
        // PAGE_TAG and a connected flag of true in the shared arguments, and "unknown" or any
        // other value returns the success bundle to the caller.
        if ("plugin".equals(pluginType)) {
            if(StringUtils2.isNotEmpty(titleText)){
                setHeadTitleFromPage(titleText);
            }

            openPage2("page_swipe_card", arguments, PageSwitcherConst.AnimType.NONE);
        } else if ("printSign".equals(pluginType)) {
            arguments.putString("PAGE_TAG","DeviceSettingFragment");
            arguments.putBoolean("DEVICE_CONNECT_STATUS",true);
            openPage2("page_electric_sign_msg", arguments, PageSwitcherConst.AnimType.NONE);
        } else if ("transactInfo".equals(pluginType)) {
            arguments.putString("PAGE_TAG","DeviceSettingFragment");
            arguments.putBoolean("DEVICE_CONNECT_STATUS",true);
            openPage2("page_query_print_info", arguments, PageSwitcherConst.AnimType.NONE);
        } else if ("printTicket".equals(pluginType)) {
            openPage2("page_print_bill", arguments, PageSwitcherConst.AnimType.NONE);
        } else if ("unknown".equals(pluginType)) {
            returnPayResultFromPage(result);
        } else {
            returnPayResultFromPage(result);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try{
            // Any exception from cancelDiscovery is swallowed so teardown still reaches the
            // unregister call.
            bluetoothAdapter.cancelDiscovery();
        }catch (Exception ex){
            ;
        }

        DriverInfo driverInfo = this.driverInfo;
        if (driverInfo != null && driverInfo.swipeIcc != null) {
            // A blank delegate replaces the fragment's callbacks so later driver events do not
            // touch views that no longer exist.
            driverInfo.swipeIcc.setDelegate(new UMSSwipeDelegateAdaptor());
        }
        getActivity().unregisterReceiver(bluetoothReceiver);
    }

    /**
     * Returns true when the back event is consumed; only plugin types not listed here return false
     * and fall back to default handling.
     */
    private boolean handleBackPressed() {
        // Once binding has succeeded, back is ignored so the pending navigation in showBindSuccess
        // is not raced.
        if(bindFinished){
            return true;
        }

        Bundle result = new Bundle();
        // For "plugin", the cancel JSON is wrapped with the transaction info by buildResultBundle;
        // the print-ticket, device-connect and unknown branch returns a plain bundle with
        // resultStatus "cancel" and the same JSON.
        if ("plugin".equals(pluginType)) {
            transactionInfo.resultDesc = MyApplication.getResString(R.string.umsmpospi_user_cancel_trans);
            StringUtils2.closeDriver(driverInfo);
            ResponseParam responseParam = new ResponseParam();
            responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
            responseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_user_cancel_trans));
            result.putString("ums_response", responseJson);
            returnPayResultFromPage(ResponseBuilder.buildResultBundle(transactionInfo, result));
            return true;
        } else if ("printTicket".equals(pluginType) || "deviceConnect".equals(pluginType) || "unknown".equals(pluginType)) {
            result.putString("resultStatus", "cancel");
            result.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_cancel));
            ResponseParam responseParam = new ResponseParam();
            responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
            responseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), Const.SUB.CANCEL_BACK.getCode(), MyApplication.getResString(R.string.umsmpospi_user_cancel_trans));
            result.putString("ums_response", responseJson);
            StringUtils2.closeDriver(driverInfo);
            returnPayResultFromPage(result);
            return true;
        } else if ("printSign".equals(pluginType)) {
            //电子签名页面
            StringUtils2.closeDriver(driverInfo);
            // The sign and receipt-query flows go back to the previous page with a connected flag
            // of false instead of returning a result.
            arguments.putString("PAGE_TAG","DeviceSettingFragment");
            arguments.putBoolean("DEVICE_CONNECT_STATUS",false);
            getSwitcher().popPage();
            return true;
        } else if ("transactInfo".equals(pluginType)) {
            //小票查询页面
            StringUtils2.closeDriver(driverInfo);
            arguments.putString("PAGE_TAG","DeviceSettingFragment");
            arguments.putBoolean("DEVICE_CONNECT_STATUS",false);
            getSwitcher().popPage();
            return true;
        }

        return false;
    }

    //蓝牙广播对象
    class BluetoothReceiver extends BroadcastReceiver {
        private BluetoothReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each found device is added to the adapter, and Confirm is enabled only while a
            // selection exists, so new results never enable it on their own.
            if (BluetoothDevice.ACTION_FOUND.equals(action) || BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothDeviceItem bluetoothDevice = BluetoothDeviceItem.from(device);
                deviceAdapter.addDevice(bluetoothDevice);
                if(deviceAdapter.getSelectedDevice() == null) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
                searchingLayout.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.GONE);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                searchingLayout.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.GONE);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                searchingLayout.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // Turning the adapter on starts a scan; this also covers the case where
                // enableBluetooth turned it on without discovery starting.
                int state  = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                LogUtil2.debug("bluetooth state change=" + state);
                if(state == BluetoothAdapter.STATE_ON) {
                    startDiscovery();
                }
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // Connection state changes are only logged.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                LogUtil2.debug("bluetooth conn state=" + state);
            }
        }
    }

    private void checkBluetoothState() {
        // A disabled adapter is turned on first; that path starts discovery itself once enabling
        // works.
        if(!bluetoothAdapter.isEnabled()) {
            enableBluetooth();
        } else {
            searchingLayout.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
            startDiscovery();
        }
    }

    private void enableBluetooth() {
        try{
            // enable() returning false does not end the attempt: it retries every 100 ms while
            // retryCount is above 0, so with the starting value of 10 there are at most 11 calls
            // before it stops.
            boolean state = bluetoothAdapter.enable();
            if(state) {
                retryCount = 10;
                startDiscovery();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(retryCount > 0){
                            retryCount--;
                            enableBluetooth();
                        }
                    }
                }, 100);
                // The warning is logged straight after scheduling the retry, not after the retry
                // runs.
                LogUtil2.warn("open bluetooth failed");
            }
        }catch (Exception e){
            LogUtil2.error("error to open bluetooth ", e);
        }
    }

    public void startDiscovery() {
        bluetoothAdapter.startDiscovery();
    }



    /**
     * Removes the entry whose id equals deviceId from the saved merchant device list, keeping the
     * last match, then detaches callbacks and disconnects the driver; it is called on bind
     * failure, bind timeout and key-load failure.
     */
    final void removeBoundDevice() {
        List<DeviceInfo> deviceInfos = MerchantInfoHolder.getDeviceList();
        if (deviceInfos != null) {
            DeviceInfo selectDevice = new DeviceInfo();
            for (DeviceInfo deviceInfo : deviceInfos) {
                if (deviceId.equals(deviceInfo.deviceId)) {
                    selectDevice = deviceInfo;
                }
            }
            // If no entry matches, a newly made DeviceInfo is what gets passed to remove.
            deviceInfos.remove(selectDevice);
            MerchantInfoHolder.setDeviceList(deviceInfos);
        }

        driverInfo.swipeIcc.setDelegate(new UMSSwipeDelegateAdaptor());
        driverInfo.swipeIcc.disconnect();
    }

    /**
     * Reports to the server that the keys were loaded, sending the box id, isUpdated "1" and the
     * full key list.
     */
    final void updateRidAid() {
        LogUtil2.debug("updateRidOrAidResult----->上送升级结果！");
        DialogHelper.dismissDialog();
        MySlf4jLog.info(LOG,"##设备连接页面->更新RID，AID：开始。");
        final long start = System.currentTimeMillis();
        UpdateDeviceRidOrAidAction.Request request = new UpdateDeviceRidOrAidAction.Request();
        request.boxId = deviceId;
        request.isUpdated = "1";
        request.keyList = keyList;
        // Success, error and timeout all end in showBindSuccess, so a failed report does not undo
        // a completed bind.
        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ThirdPartyBindDeviceAction.Response.class,true,
                new RequestCallback() {
                    @Override
                    public void onSuccess( Context context,  BaseResponse response) {
                        MySlf4jLog.info(LOG,"##设备连接页面->更新RID，AID：成功。"+ StringUtils2.costTime(start));

                        showBindSuccess();
                    }
                    @Override
                    public void onError( Context context,  String errorCode,  String errorMessage,  BaseResponse response) {
                        MySlf4jLog.info(LOG,"##设备连接页面->更新RID，AID：失败。"+" errorCode="+errorCode+" errorMsg="+errorMessage+ StringUtils2.costTime(start));
                        super.onError(context, errorCode, errorMessage, response);

                        showBindSuccess();
                    }
                    @Override
                    public void onTimeout( Context context) {
                        MySlf4jLog.info(LOG,"##设备连接页面->更新RID，AID：超时"+ StringUtils2.costTime(start));
                        super.onTimeout(context);

                        showBindSuccess();
                    }
                });
    }
    /**
     * Marks the bind finished at once, then after 3000 ms shows the bound hint, builds a success
     * bundle with the device id and response JSON, and navigates on.
     */
    private void showBindSuccess() {
        bindFinished = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹框
                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_pos_banding), getPageName());

                Bundle bundle = new Bundle();
                bundle.putString("resultStatus", "success");
                bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_device_bind_success));
                bundle.putString("deviceId", deviceId);

                // The success response carries the authenticated deviceId in its data.
                responseParam.data.deviceId = deviceId;
                responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                responseJson = ResponseBuilder.buildResponse(Const.Transaction.parseTransaction(transactionInfo.transactionType), responseParam, null, Const.MAIN.SUCCESS.getCode(), Const.MAIN.SUCCESS.getMsg(), Const.SUB.SUCCESS.getCode(), Const.SUB.SUCCESS.getMsg());
                bundle.putString("ums_response", responseJson);
                DialogHelper.dismissDialog();
                navigateNext(bundle);
            }
        }, 3000);
    }

    /**
     * Saves the box id through ScreenUtil2 and then starts the server bind; the device argument is
     * not read here.
     */
    final void bindDeviceWithKeys( BluetoothDeviceItem device,  String randNum,  String authNum,  String deviceId) {
        ScreenUtil2.saveDeviceId(deviceId);
        bindDevice(deviceId, randNum, authNum);
    }
    /**
     * Adds a record to the merchant device list, creating the list when none exists, and saves the
     * driver type, serial, model and the two support flags as strings.
     */
    private void saveBoundDevice( String deviceId) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceId = deviceId;
        deviceInfo.bindDate = StringUtils2.getCurrentDate();
        deviceInfo.state = "1";
        List<DeviceInfo> deviceInfos = MerchantInfoHolder.getDeviceList();
        if (deviceInfos == null) {
            deviceInfos = new ArrayList<>();
        }
        deviceInfos.add(deviceInfo);
        MerchantInfoHolder.setDeviceList(deviceInfos);
        // connected and enabled hold the printer and RFID support flags set in
        // onDeviceInfoReceived.
        ScreenUtil2.saveDriverInfo(driverInfo.type, driverInfo.serialNo, driverInfo.model, driverInfo.connected + "", driverInfo.enabled + "");
    }
    /**
     * Sends the box id with the two values from authentication to the server and shows a progress
     * message while waiting.
     */
    private void bindDevice( String boxId,  String randNum,  String authNum) {
        DialogHelper.dismissDialog();
        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_pos_activing), false, getPageName());
        MySlf4jLog.info(LOG,"##设备连接页面->设备认证：开始。");
        final long start = System.currentTimeMillis();
        ThirdPartyBindDeviceAction.Request request = new ThirdPartyBindDeviceAction.Request();
        request.deviceId = boxId;
        request.randNum = randNum;
        request.authNum = authNum;

        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, ThirdPartyBindDeviceAction.Response.class, false,
                new RequestCallback() {
                    @Override
                    public void onSuccess( final Context context, final BaseResponse response) {
                        MySlf4jLog.info(LOG,"##设备连接页面->设备认证：成功。"+ StringUtils2.costTime(start));
                        ThirdPartyBindDeviceAction.Response respData = (ThirdPartyBindDeviceAction.Response) response;
                        // The device is saved as bound before any key is loaded; a later key
                        // failure removes it again through removeBoundDevice.
                        saveBoundDevice(boxId);
                        //判断密钥是否需更新
                        LogUtil2.debug("respData.keyList.size()=" + respData.keyList.size());
                        // Smart POS devices skip key loading and go straight to success.
                        if(DeviceCapabilities.isSmartPos(MyApplication.getContext(), true)) {
                            showBindSuccess();
                        } else{
                            // Keys with type "1" go to the RID list and all others go to the AID
                            // list. The lists and counters are reset first, so a second
                            // successful bind on this fragment starts from a clean state.
                            if (respData.keyList.size() > 0) {
                                //提示更新密钥
                                DialogHelper.showProgress(context, R.string.umsmpospi_device_manager_update_ridaid_hint, false);
                                // Key loading starts with a REMOVE_ALL on the AID list when any
                                // AID keys exist, otherwise on the RID list; the driver callbacks
                                // in requestServerTime then move through the rest.
                                keyList = respData.keyList;
                                ridKeys.clear();
                                aidKeys.clear();
                                keyIndex = 0;
                                failCount = 0;
                                for(CardPublicKeyDetail key : keyList){
                                    if ("1".equals(key.type)) {
                                        ridKeys.add(key);
                                    } else {
                                        aidKeys.add(key);
                                    }
                                }

                                if (aidKeys.size() > 0) {
                                    loadKeyToDriver(aidKeys.get(0));
                                }else{
                                    loadKeyToDriver(ridKeys.get(0));
                                }
                            } else {
                                // An empty key list means nothing to load, so the bind is done.
                                showBindSuccess();
                            }
                        }
                    }

                    public void onError( Context context,  String errorCode,  String errorMessage,  BaseResponse response) {
                        MySlf4jLog.info(LOG,"##设备连接页面->设备认证：失败。"+" errorCode="+errorCode+" errorMsg="+errorMessage+ StringUtils2.costTime(start));
                        DialogHelper.dismissDialog();
                        super.onError(context, errorCode, errorMessage, response);
                        // A failed bind drops the device record and disconnects the driver.
                        removeBoundDevice();
                        // Only the device-connect flow returns a failure result to the caller;
                        // other flows show the message and stay on this page so the user can try
                        // again.
                        if ("deviceConnect".equals(pluginType)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("resultStatus", "fail");
                            bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_device_bind_fail));
                            bundle.putString("deviceId", boxId);

                            // Server errors use the REMOTE platform sub code and pass on the
                            // server's own error code and message.
                            responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.REMOTE.getCode();
                            responseJson = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_CONNECT, responseParam, null, Const.MAIN.BUSNESS_ERROR.getCode(), Const.MAIN.BUSNESS_ERROR.getMsg(), errorCode, errorMessage);
                            bundle.putString("ums_response", responseJson);
                            DialogHelper.dismissDialog();
                            releaseDriver();
                            returnPayResultFromPage(bundle);
                        } else {
                            showHintFromPage(errorMessage, getPageName());
                        }
                    }

                    public void onTimeout( Context context) {
                        MySlf4jLog.info(LOG,"##设备连接页面->设备认证：超时。"+ StringUtils2.costTime(start));
                        DialogHelper.dismissDialog();
                        super.onTimeout(context);
                        // The timeout path cleans up the same way as the error path.
                        removeBoundDevice();
                        if ("deviceConnect".equals(pluginType)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("resultStatus", "fail");
                            bundle.putString("resultInfo", MyApplication.getResString(R.string.umsmpospi_device_bind_timeout));
                            bundle.putString("deviceId", boxId);

                            // Timeouts use the APP platform sub code with the network-error codes,
                            // not a server code.
                            responseParam.sub_code_platform = Const.SUB_CODE_PLATFORM.APP.getCode();
                            responseJson = ResponseBuilder.buildResponse(Const.Transaction.UMS_DEVICE_CONNECT, responseParam, null, Const.MAIN.NETWORK_ERROR.getCode(), Const.MAIN.NETWORK_ERROR.getMsg(), Const.SUB.FAIL_NETWORK_N.getCode(), MyApplication.getResString(R.string.umsmpospi_device_bind_timeout));
                            bundle.putString("ums_response", responseJson);
                            releaseDriver();
                            returnPayResultFromPage(bundle);
                        } else {
                            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_device_bind_timeout), getPageName());
                        }
                    }
                }
        );
    }


    /**
     * Detaches callbacks and disconnects only when a driver exists; used before returning a
     * failure result.
     */
    private void releaseDriver() {
        if (driverInfo != null && driverInfo.swipeIcc != null) {
            driverInfo.swipeIcc.setDelegate(new UMSSwipeDelegateAdaptor());
            driverInfo.swipeIcc.disconnect();
        }
    }

    /**
     * Issues only the first step, clearing the whole AID or RID table depending on the key type;
     * the key's value is not sent here, and the ADD steps follow from onAidUpdated or
     * onRidUpdated.
     */
    private void loadKeyToDriver(CardPublicKeyDetail key){
        if ("1".equals(key.type)) {
            driverInfo.swipeIcc.updateRid(UMSSwipeBasic.Operation.REMOVE_ALL, "");
        } else {
            driverInfo.swipeIcc.updateAid(UMSSwipeBasic.Operation.REMOVE_ALL, "");
        }
    }

    /**
     * 取证时间戳
     */

    private void requestServerTime() {
        MySlf4jLog.info(LOG,"##设备连接页面->获取时间戳:开始");
        final long start = System.currentTimeMillis();
        // A device must be selected; without one the flow stops before any network call.
        final BluetoothDeviceItem device = deviceAdapter.getSelectedDevice();
        if(device == null) {
            showHintFromPage(MyApplication.getResString(R.string.umsmpospi_please_select_a_device), getPageName());
            return;
        }
        // Any earlier driver is closed before a new one is built for this attempt.
        StringUtils2.closeDriver(driverInfo);
        GetServerTimeAction.GetServerTimeRequest request = new GetServerTimeAction.GetServerTimeRequest();
        // pluginType is read from the arguments again so later branches use the current value.
        pluginType = arguments.getString("PLUGIN_TYPE");

        requestServerFromPage(request, NetManager.TIMEOUT.NORMAL, GetServerTimeAction.GetServerTimeResponse.class, true,
                new RequestCallback() {
                    @Override
                    public void onSuccess( final Context context, final BaseResponse response) {
                        MySlf4jLog.info(LOG,"##设备连接页面->获取时间戳:成功。"+ StringUtils2.costTime(start));
                        // Four zero characters are appended to the server time, and the result is
                        // the value passed to authenticateDevice and bindDeviceWithKeys.
                        final String serverTime = ((GetServerTimeAction.GetServerTimeResponse) response).ServerTime+"0000";
                        // Discovery is stopped before connecting to the chosen device.
                        bluetoothAdapter.cancelDiscovery();
                        searchingLayout.setVisibility(View.GONE);

                        showLoadingFromPage(MyApplication.getResString(R.string.umsmpospi_machineConnecting), false, getPageName());
                        //设置驱动信息
                        driverInfo = new DriverInfo();
                        // Type 5 is the value passed to the driver factory; the device name
                        // becomes the serial and the identifier the model, and connectDevice at
                        // the end starts the callback chain.
                        driverInfo.type = 5;
                        driverInfo.serialNo = device.name;
                        driverInfo.model = device.identifier;
                        //创建驱动
                        driverInfo.swipeIcc = UmsSwipeDriverFactory.createDriver(
                                5, MyApplication.getContext());
                        //注册驱动回调函数
                        driverInfo.swipeIcc.setDelegate(new UMSSwipeDelegateAdaptor() {
                            @Override
                            public void onDeviceReady() {
                                // 设备连接成功后的回调，读取设备信息
                                driverInfo.swipeIcc.getDeviceInfo();
                                // The driver becomes the current one only once the device is
                                // ready, so onActivityCreated on a later visit can disconnect it.
                                LogUtil2.debug("curDriverInfo.swipeIcc=" + driverInfo.swipeIcc);
                                DriverManager.setCurrentDriver(driverInfo);
                            }

                            @Override
                            public void onNoDeviceDetected() {
                                DialogHelper.dismissDialog();
                                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_machineNotFound), getPageName());
                            }

                            @Override
                            public void onMessage(String msg) {
                                DialogHelper.dismissDialog();
                                showHintFromPage(msg, getPageName());
                            }

                            @Override
                            public void onDeviceDisconnected() {
                                DialogHelper.dismissDialog();
                                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_connectedSwipeMachineFail), getPageName());
                            }

                            @Override
                            public void onError(final UMSSwipeBasic.ErrorCode errorCode, String msg) {
                                MySlf4jLog.warn(LOG,"设备绑定页面msg=" + msg);
                                DialogHelper.dismissDialog();
                                showHintFromPage(MyApplication.firstLine(msg), getPageName());
                            }

                            @Override
                            public void onBatteryStatus(UMSSwipeBasic.BatteryStatus batteryStatus) {
                                DialogHelper.dismissDialog();
                                // A null status is replaced with LOW; the low-power hint is shown
                                // for any status reported.
                                if (batteryStatus == null) {
                                    MySlf4jLog.info(LOG,"DeviceSetting batteryStatus=" + batteryStatus);
                                    batteryStatus = UMSSwipeBasic.BatteryStatus.LOW;
                                }
                                showHintFromPage(MyApplication.getResString(R.string.umsmpospi_lessPower), getPageName());
                            }

                            /**
                             * 機器返回的設備信息中取得支持外设，然后获取加密串传给后台
                             */
                            @Override
                            public void onDeviceInfoReceived(Hashtable<String, String> deviceSupports) {
                                // Boolean.valueOf gives true only for the string "true", ignoring
                                // case, so a missing key counts as unsupported.
                                driverInfo.connected = Boolean.valueOf(deviceSupports.get("isSupportedPrinter"));
                                driverInfo.enabled = Boolean.valueOf(deviceSupports.get("isSupportedRFID"));

                                driverInfo.swipeIcc.authenticateDevice(serverTime);//获取加密后的DeviceID
                            }

                            @Override
                            public void onReturnAuthenticateDeviceResult(String randNum, final String boxId) {
                                // deviceId must be set here before binding, because
                                // removeBoundDevice and the success response read the field.
                                deviceId = boxId;
                                // The server time goes in the randNum slot and the device's random
                                // number in the authNum slot, so bindDevice sends them in that
                                // order.
                                bindDeviceWithKeys(device,serverTime,randNum,boxId);
                            }

                            @Override
                            public void onAidUpdated( boolean flag) {
                                if (flag) {
                                    // Trace with two AID keys: the REMOVE_ALL succeeds at index 0,
                                    // so ADD key 0 runs and the index becomes 1; ADD key 1 follows
                                    // and the index becomes 2; the next success sees 2 equal to
                                    // the size, starts the RID REMOVE_ALL and resets the counters.
                                    if (keyIndex == aidKeys.size()) {
                                        driverInfo.swipeIcc.updateRid(UMSSwipeBasic.Operation.REMOVE_ALL, "");
                                        keyIndex = 0;
                                        failCount = 0;
                                    } else {
                                        driverInfo.swipeIcc.updateAid(UMSSwipeBasic.Operation.ADD, aidKeys.get(keyIndex).value);
                                        keyIndex++;
                                    }
                                } else {
                                    // Only a failed REMOVE_ALL (index still 0) is retried; a
                                    // failed ADD leaves the index above 0, so it stops at once, as
                                    // does a fourth REMOVE_ALL failure once failCount has reached
                                    // 3.
                                    if (keyIndex != 0 || failCount >= 3) {
                                        //重试次数超过3次，或是中间步骤失败，同上
                                        DialogHelper.dismissDialog();
                                        DialogHelper.showToast(getActivity(), R.string.umsmpospi_device_manager_update_fail);
                                        removeBoundDevice();
                                    } else {
                                        driverInfo.swipeIcc.updateAid(UMSSwipeBasic.Operation.REMOVE_ALL, "");
                                        failCount++;
                                    }
                                }

                            }

                            @Override
                            public void onRidUpdated( boolean flag) {
                                if (flag) {
                                    // Once every RID key is added, or right away when there are
                                    // none, the result is reported through updateRidAid; failCount
                                    // is not reset between the phases here.
                                    if (keyIndex == ridKeys.size()) {
                                        updateRidAid();
                                        keyIndex = 0;
                                    } else {
                                        driverInfo.swipeIcc.updateRid(UMSSwipeBasic.Operation.ADD, ridKeys.get(keyIndex).value);
                                        keyIndex++;
                                    }
                                } else {
                                    // Failure handling is the same as in the AID phase: only
                                    // REMOVE_ALL is retried, and then only while failCount is
                                    // below 3.
                                    if (keyIndex != 0 || failCount >= 3) {
                                        //重试次数超过3次，或是中间步骤失败
                                        DialogHelper.dismissDialog();
                                        DialogHelper.showToast(getActivity(), R.string.umsmpospi_device_manager_update_fail);
                                        removeBoundDevice();
                                    } else {
                                        driverInfo.swipeIcc.updateRid(UMSSwipeBasic.Operation.REMOVE_ALL, "");
                                        failCount++;
                                    }
                                }

                            }
                        });
                        //执行初始化驱动
                        driverInfo.swipeIcc.connectDevice(driverInfo.serialNo, driverInfo.model);
                    }

                    // A failed server-time request logs and uses the base handling; no driver has
                    // been created yet, so nothing needs releasing.
                    public void onError( Context context,  String errorCode,  String errorMessage,  BaseResponse response) {
                        MySlf4jLog.info(LOG,"##设备连接页面->获取时间戳:失败。"+" errorCode="+errorCode+" errorMsg="+errorMessage+ StringUtils2.costTime(start));
                        super.onError(context, errorCode, errorMessage, response);
                    }

                    public void onTimeout( Context context) {
                        MySlf4jLog.info(LOG,"##设备连接页面->获取时间戳:超时。"+ StringUtils2.costTime(start));
                        super.onTimeout(context);
                    }
                }
        );
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the device list change the selection; Confirm then follows whether a device
        // is selected.
        if (R.id.lv_devices == parent.getId()) {
            deviceAdapter.setSelected(position);
        } else {
            MySlf4jLog.warn(LOG,"不存在此按钮 id=" + parent.getId());
        }
        if(deviceAdapter.getSelectedDevice() == null) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }
}
