/*
 * Builds a name-to-instance registry of the native APIs that JS in the hybrid container can call.
 * registerApis creates each handler, wires user-info or location providers from
 * Html5NewContainerFragment into the handlers that need them, and passes each one to registerApi,
 * which keys it by getName(). Registration uses Map.put, so a later handler with the same name
 * replaces an earlier one, and the order of calls in registerApis decides which handler answers a
 * duplicated name. A handler that is null or reports an empty name is skipped without any error.
 */
package com.torsavex.awesome.hybrid.bridge;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.autoregister.annotation.Component;
import com.torsavex.awesome.autoregister.annotation.InjectionPoint;
import com.torsavex.awesome.autoregister.annotation.RegisterMethod;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.finance.sdk.nativeapi.ApiFinAQVideoAction;
import com.torsavex.awesome.finance.sdk.nativeapi.ApiFinGetSDKVersionAction;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiAlert;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiBack;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiCloseWebview;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiConfirm;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiCreateWebview;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetDeviceInfo;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetLocation;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetNetworkStatus;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetSelectedCity;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiGetUserInfo;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiHttpRequest;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiLoading;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiLogin;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiLogout;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiMakePhoneCall;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiPermissionCheck;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiPermissionRequest;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSaveToAlbum;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSetConfig;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSetScreenOrientation;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSetTitleBar;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSharedPreferencesGet;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.ApiSharedPreferencesSet;
import com.torsavex.awesome.hybrid.nativeapi.impl.pdf.ApiOpenPdf;
import com.torsavex.awesome.hybrid.nativeapi.impl.previewimage.ApiPreviewImage;
import com.torsavex.awesome.hybrid.nativeapi.impl.share.ApiShowActionSheet;
import com.torsavex.awesome.hybrid.nativeapi.impl.transfer.ApiDownloadFile;
import com.torsavex.awesome.hybrid.qrcode.ApiScanQrCode;
import com.torsavex.awesome.pay.sdk.action.BankOrderDoneAction;
import com.torsavex.awesome.wvcache.proxy_impl_x5.api.ApiGetOfflineInfo;
import com.torsavex.awesome.wvcache.proxy_impl_x5.api.ApiRunOfflineTaskImmediately;
import com.torsavex.awesome.wvcache.proxy_impl_x5.api.ApiStartOffline;
import com.torsavex.awesome.wvcache.proxy_impl_x5.api.ApiStopOffline;
import com.torsavex.beetle.mp.brl.hybrid.api.APIDriveNavigationAction;
import com.torsavex.beetle.mp.brl.hybrid.api.ApiGetCurrentLocation;
import com.torsavex.beetle.mp.brl.hybrid.api.ApiSelectFileFromRecent;
import com.torsavex.beetle.mp.brl.hybrid.api.ApiTurnToOutSideApp;
import com.torsavex.cylavik.bl.customer.uc.mine.action.ApiTestOrderCommentComplete;
import com.torsavex.cylavik.bl.net.security.LaunchNetSecurity;
import com.torsavex.cylavik.bl.trade.pay.action.ApiAppPay;
import com.cylavik.pay.action.ApiToPay;
import com.cylavik.h5.Html5NewContainerFragment;
import com.cylavik.h5.nativeapi.ApiAbChange;
import com.cylavik.h5.nativeapi.ApiAddCarBrowsingHistory;
import com.cylavik.h5.nativeapi.ApiAddHalfWebView;
import com.cylavik.h5.nativeapi.ApiAlipay;
import com.cylavik.h5.nativeapi.ApiBroadcastAllContainer;
import com.cylavik.h5.nativeapi.ApiBroadcatAllWebview;
import com.cylavik.h5.nativeapi.ApiChangeLiveNavBarData;
import com.cylavik.h5.nativeapi.ApiChangeLiveNavBarNode;
import com.cylavik.h5.nativeapi.ApiChangeWebViewLayout;
import com.cylavik.h5.nativeapi.ApiChannel;
import com.cylavik.h5.nativeapi.ApiChdBus;
import com.cylavik.h5.nativeapi.ApiCheckAppIsInstall;
import com.cylavik.h5.nativeapi.ApiCheckIsSellTab;
import com.cylavik.h5.nativeapi.ApiCheckOneKeyLoginStatus;
import com.cylavik.h5.nativeapi.ApiCheckPermissionWindow;
import com.cylavik.h5.nativeapi.ApiCheckSmallWindow;
import com.cylavik.h5.nativeapi.ApiCloseConfirmView;
import com.cylavik.h5.nativeapi.ApiDeleteNewReminder;
import com.cylavik.h5.nativeapi.ApiExecuteRoomRouter;
import com.cylavik.h5.nativeapi.ApiGetAbWithKeys;
import com.cylavik.h5.nativeapi.ApiGetBrowseRecords;
import com.cylavik.h5.nativeapi.ApiGetCityInfo;
import com.cylavik.h5.nativeapi.ApiGetCurrentTabInfo;
import com.cylavik.h5.nativeapi.ApiGetImUid;
import com.cylavik.h5.nativeapi.ApiGetLiveStatus;
import com.cylavik.h5.nativeapi.ApiGetPageInfo;
import com.cylavik.h5.nativeapi.ApiGetPopCityInfo;
import com.cylavik.h5.nativeapi.ApiGetSearchRecords;
import com.cylavik.h5.nativeapi.ApiGzCityDialogShowed;
import com.cylavik.h5.nativeapi.ApiGzPickContact;
import com.cylavik.h5.nativeapi.ApiGzPickImage;
import com.cylavik.h5.nativeapi.ApiGzPickVideo;
import com.cylavik.h5.nativeapi.ApiH5Ready;
import com.cylavik.h5.nativeapi.ApiHandlerRouter;
import com.cylavik.h5.nativeapi.ApiHandlerViewIntent;
import com.cylavik.h5.nativeapi.ApiHideLoading;
import com.cylavik.h5.nativeapi.ApiHomeDialog;
import com.cylavik.h5.nativeapi.ApiIsH5Dialog;
import com.cylavik.h5.nativeapi.ApiItemStateChanged;
import com.cylavik.h5.nativeapi.ApiLogoff;
import com.cylavik.h5.nativeapi.ApiLongLinkWaitingCall;
import com.cylavik.h5.nativeapi.ApiOpenLiveWatch;
import com.cylavik.h5.nativeapi.ApiOpenSetting;
import com.cylavik.h5.nativeapi.ApiOpenSmallWindow;
import com.cylavik.h5.nativeapi.ApiPopSelectCity;
import com.cylavik.h5.nativeapi.ApiRequestDeviceLabel;
import com.cylavik.h5.nativeapi.ApiRequestLocationPermission;
import com.cylavik.h5.nativeapi.ApiRoomCarId;
import com.cylavik.h5.nativeapi.ApiSavePopCityClick;
import com.cylavik.h5.nativeapi.ApiSendTrack;
import com.cylavik.h5.nativeapi.ApiSetCarCollectionChanged;
import com.cylavik.h5.nativeapi.ApiShowDialog;
import com.cylavik.h5.nativeapi.ApiShowGuidePushAlert;
import com.cylavik.h5.nativeapi.ApiShowPrivacyView;
import com.cylavik.h5.nativeapi.ApiStartCheckFaceId;
import com.cylavik.h5.nativeapi.ApiStatusBar;
import com.cylavik.h5.nativeapi.ApiStorage;
import com.cylavik.h5.nativeapi.ApiSubscribeCar;
import com.cylavik.h5.nativeapi.ApiVideoPlayStatus;
import com.cylavik.h5.nativeapi.ApiVideoSquareHistory;
import com.cylavik.h5.nativeapi.ApiWebCityChanged;
import com.cylavik.h5.nativeapi.ApiWechat;
import com.cylavik.home.nativeapi.ApiNotifyHorizontalScrollStart;

import java.util.Map;

/**
 * Holds no state besides nativeApis, and every method writes to that one map.
 */
@Component
@Target
public class NativeApiLoader {

    /**
     * ArrayMap keeps its keys sorted and finds them by binary search on exact, case-sensitive name
     * strings, which trades speed on large maps for low memory. It is not synchronized, so
     * registering while another thread reads the map needs outside coordination. The field is
     * final, but its contents can still be changed through the public reference.
     */
    public final Map<String, NativeApi> nativeApis = new ArrayMap<>();

    /**
     * Each call builds fresh instances of every handler. Calling it again replaces the existing
     * entries under the same names rather than adding duplicates, and entries added elsewhere
     * under other names remain.
     */
    @InjectionPoint
    public void registerApis() {
        // The core bridge handlers from the hybrid impl.core package are registered first, so any
        // later handler that reports the same getName() overrides them.
        registerApi(new ApiAlert());
        registerApi(new ApiBack());
        registerApi(new ApiCloseWebview());
        registerApi(new ApiConfirm());
        registerApi(new ApiCreateWebview());
        registerApi(new ApiGetDeviceInfo());
        // The location provider is fetched from the fragment once, at registration, and the
        // handler keeps that returned object for its whole life; the same holds for every provider
        // assigned below.
        ApiGetLocation serviceGetLocation = new ApiGetLocation();
        serviceGetLocation.lbsInfoProvider = Html5NewContainerFragment.lbsInfoProvider();
        registerApi(serviceGetLocation);
        registerApi(new ApiGetNetworkStatus());
        // Makes its own separate call to lbsInfoProvider(); whether that returns the same object
        // given to ApiGetLocation is decided by the fragment.
        ApiGetSelectedCity serviceGetSelectedCity = new ApiGetSelectedCity();
        serviceGetSelectedCity.lbsInfoProvider = Html5NewContainerFragment.lbsInfoProvider();
        registerApi(serviceGetSelectedCity);
        // This handler, and the login and logout handlers below it, take userInfoProvider. Each is
        // assigned before registerApi, so the stored instance is already wired when the map
        // exposes it.
        ApiGetUserInfo serviceGetUserInfo = new ApiGetUserInfo();
        serviceGetUserInfo.userInfoProvider = Html5NewContainerFragment.userInfoProvider();
        registerApi(serviceGetUserInfo);
        registerApi(new ApiHttpRequest());
        registerApi(new ApiLoading());
        ApiLogin serviceLogin = new ApiLogin();
        serviceLogin.userInfoProvider = Html5NewContainerFragment.userInfoProvider();
        registerApi(serviceLogin);
        // Logout makes a separate userInfoProvider() call from login, and whether both handlers
        // share one provider object is decided by the fragment.
        ApiLogout serviceLogout = new ApiLogout();
        serviceLogout.userInfoProvider = Html5NewContainerFragment.userInfoProvider();
        registerApi(serviceLogout);
        registerApi(new ApiMakePhoneCall());
        registerApi(new ApiPermissionCheck());
        registerApi(new ApiPermissionRequest());
        registerApi(new ApiSaveToAlbum());
        registerApi(new ApiSetConfig());
        registerApi(new ApiSetScreenOrientation());
        registerApi(new ApiSetTitleBar());
        registerApi(new ApiSharedPreferencesGet());
        registerApi(new ApiSharedPreferencesSet());
        // Offline-cache handlers from the wvcache x5 proxy package, registered without extra
        // wiring.
        registerApi(new ApiGetOfflineInfo());
        registerApi(new ApiRunOfflineTaskImmediately());
        registerApi(new ApiStartOffline());
        registerApi(new ApiStopOffline());
        // Handlers from the finance, QR code, share, pay, transfer, PDF, image preview, net
        // security and trade packages follow, each registered without extra wiring.
        registerApi(new ApiFinAQVideoAction());
        registerApi(new ApiFinGetSDKVersionAction());
        registerApi(new ApiScanQrCode());
        registerApi(new ApiShowActionSheet());
        // Class names play no part in keying: the map key is whatever getName() returns, so
        // handlers such as BankOrderDoneAction and LaunchNetSecurity are reached by the names they
        // report.
        registerApi(new BankOrderDoneAction());
        registerApi(new ApiDownloadFile());
        registerApi(new ApiOpenPdf());
        registerApi(new ApiPreviewImage());
        registerApi(new LaunchNetSecurity());
        registerApi(new ApiAppPay());
        registerApi(new ApiToPay());
        registerApi(new ApiTestOrderCommentComplete());
        // App-level handlers from the cylavik home and h5 packages start here. They are registered
        // after the core set, so any name clash resolves in their favour.
        registerApi(new ApiNotifyHorizontalScrollStart());
        registerApi(new ApiAbChange());
        registerApi(new ApiAddCarBrowsingHistory());
        registerApi(new ApiAddHalfWebView());
        registerApi(new ApiAlipay());
        registerApi(new ApiBroadcastAllContainer());
        registerApi(new ApiBroadcatAllWebview());
        registerApi(new ApiChangeLiveNavBarData());
        registerApi(new ApiChangeLiveNavBarNode());
        registerApi(new ApiChangeWebViewLayout());
        registerApi(new ApiChannel());
        registerApi(new ApiChdBus());
        registerApi(new ApiCheckAppIsInstall());
        registerApi(new ApiCheckIsSellTab());
        registerApi(new ApiCheckOneKeyLoginStatus());
        registerApi(new ApiCheckPermissionWindow());
        registerApi(new ApiCheckSmallWindow());
        registerApi(new ApiCloseConfirmView());
        registerApi(new ApiDeleteNewReminder());
        registerApi(new ApiExecuteRoomRouter());
        registerApi(new ApiGetAbWithKeys());
        registerApi(new ApiGetBrowseRecords());
        registerApi(new ApiGetCityInfo());
        registerApi(new ApiGetCurrentTabInfo());
        registerApi(new ApiGetImUid());
        registerApi(new ApiGetLiveStatus());
        registerApi(new ApiGetPageInfo());
        registerApi(new ApiGetPopCityInfo());
        registerApi(new ApiGetSearchRecords());
        registerApi(new ApiGzCityDialogShowed());
        registerApi(new ApiGzPickContact());
        // ApiGzPickImage and ApiGzPickVideo are the only handlers in the app-level h5 group that
        // receive userInfoProvider.
        ApiGzPickImage serviceGzPickImage = new ApiGzPickImage();
        serviceGzPickImage.userInfoProvider = Html5NewContainerFragment.userInfoProvider();
        registerApi(serviceGzPickImage);
        ApiGzPickVideo serviceGzPickVideo = new ApiGzPickVideo();
        serviceGzPickVideo.userInfoProvider = Html5NewContainerFragment.userInfoProvider();
        registerApi(serviceGzPickVideo);
        registerApi(new ApiH5Ready());
        registerApi(new ApiHandlerRouter());
        registerApi(new ApiHandlerViewIntent());
        registerApi(new ApiHideLoading());
        registerApi(new ApiHomeDialog());
        registerApi(new ApiIsH5Dialog());
        registerApi(new ApiItemStateChanged());
        registerApi(new ApiLogoff());
        registerApi(new ApiLongLinkWaitingCall());
        registerApi(new ApiOpenLiveWatch());
        registerApi(new ApiOpenSetting());
        registerApi(new ApiOpenSmallWindow());
        registerApi(new ApiPopSelectCity());
        registerApi(new ApiRequestDeviceLabel());
        registerApi(new ApiRequestLocationPermission());
        registerApi(new ApiRoomCarId());
        registerApi(new ApiSavePopCityClick());
        registerApi(new ApiSendTrack());
        registerApi(new ApiSetCarCollectionChanged());
        registerApi(new ApiShowDialog());
        registerApi(new ApiShowGuidePushAlert());
        registerApi(new ApiShowPrivacyView());
        registerApi(new ApiStartCheckFaceId());
        registerApi(new ApiStatusBar());
        registerApi(new ApiStorage());
        registerApi(new ApiSubscribeCar());
        registerApi(new ApiVideoPlayStatus());
        registerApi(new ApiVideoSquareHistory());
        registerApi(new ApiWebCityChanged());
        registerApi(new ApiWechat());
        // Handlers from the brl hybrid package are registered last, so they win any name clash
        // with everything above.
        registerApi(new APIDriveNavigationAction());
        registerApi(new ApiGetCurrentLocation());
        registerApi(new ApiSelectFileFromRecent());
        registerApi(new ApiTurnToOutSideApp());
    }

    /**
     * Public, so other code can add handlers after registerApis under the same
     * replace-on-duplicate rule.
     */
    @RegisterMethod
    public void registerApi(NativeApi nativeApi) {
        // A null handler, or one whose getName() is null or empty, is ignored silently. Such a
        // handler never becomes reachable, and no error points to it.
        if (nativeApi == null || TextUtils.isEmpty(nativeApi.getName())) {
            return;
        }
        // put replaces any existing entry with this name, and the earlier instance is dropped from
        // the map.
        nativeApis.put(nativeApi.getName(), nativeApi);
    }
}
