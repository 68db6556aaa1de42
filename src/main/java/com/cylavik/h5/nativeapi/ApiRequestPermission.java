package com.cylavik.h5.nativeapi;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求授权
 * 原生api： requestPermission
 */

@Target
@AutoRegister
public class ApiRequestPermission implements NativeApi {

    /**
     * Filled by checkParams and read by execute. A failed parse leaves the previous object in
     * place, which is null on a fresh instance.
     */
    private JSONObject paramsObj;
    private ResponseCallback callback;

    public static class Result extends Model {
        public int status; //回调状态： 1、成功 2、拒绝 3、取消 4、从系统设置返回

        public Result(int status) {
            this.status = status;
        }

    }

    //授权类型，对应入参name：CAMERA：相机权限；ALBUM：相册权限；MICROPHONE：麦克风权限；LOCATION：定位权限
    public static class Params{
        /**
         * Filled once, when Params is first loaded; the album entry depends on the SDK level at
         * that moment.
         */
        public static Map<String, String[]> permissions = new HashMap<>();

        static{
            // From TIRAMISU (API 33) up, the album needs the media read permissions instead of
            // external storage. For example, on API 33 ALBUM maps to READ_MEDIA_VIDEO and
            // READ_MEDIA_IMAGES, and on API 32 it maps to WRITE_EXTERNAL_STORAGE.
            boolean isTiramisuGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
            permissions.put("CAMERA", new String[]{CAMERA});
            permissions.put("ALBUM", isTiramisuGE ? new String[]{READ_MEDIA_VIDEO, READ_MEDIA_IMAGES} : new String[]{WRITE_EXTERNAL_STORAGE});
            permissions.put("MICROPHONE", new String[]{RECORD_AUDIO});
            // execute replaces the result of this lookup with the list that the location service
            // supplies.
            permissions.put("LOCATION", new String[]{ACCESS_FINE_LOCATION});
        }
    }



    @Override
    public boolean checkParams(String paramsStr) {
        try {
            paramsObj = new JSONObject(paramsStr);
        } catch (Exception e) {
        }
        // The parse error is swallowed, so the outcome depends on whether paramsObj holds an
        // object from this call or an earlier one.
        return paramsObj != null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {

        try {
            // A missing or empty name returns the -30001 error before any permission is requested.
            String type = paramsObj.optString("name");
            if (TextUtils.isEmpty(type)) {
                return Response.error(-30001, "execute fail");
            }
            String[] locationPermission = Params.permissions.get(type);
            // For LOCATION the permission list comes from getLocationParams, called with an empty
            // accuracy string.
            if("LOCATION".equals(type)) {
                locationPermission = Common.getInstance().getService(ILBSService.class).getLocationParams("");
            }
            Common.getInstance().getService(IPermissionService.class)
                    .requestPermissions((FragmentActivity) context,
                            locationPermission,
                            new IPermissionService.RequestPermissionListener() {
                                @Override
                                public void onRequestResult(@NonNull String[] permission, List<String> grantedList, List<String> deniedList) {
                                    // Only a non-empty granted list produces a reply here.
                                    if (!EmptyUtil.isEmpty(grantedList)) {
                                        // Location is started on any grant, whichever group was
                                        // requested, and only then is status 1 sent.
                                        Common.getInstance().getService(ILBSService.class).startLocation((FragmentActivity) context, false, null);
                                        if (callback != null) {
                                            Result result = new Result(1);
                                            Response<Result> response = Response.success(result);
                                            callback.onResponse(response);
                                        }
                                    }
                                }

                                // A denial replies with status 2.
                                @Override
                                public void onPermissionDenied(@NonNull String[] permission, List<String> deniedList) {
                                    if (callback != null) {
                                        Result result = new Result(2);
                                        Response<Result> response = Response.success(result);
                                        callback.onResponse(response);
                                    }
                                }
                            },
                            new IPermissionService.SettingPermissionListener() {
                                // Replies with status 4 without checking again whether the
                                // permissions are now granted.
                                @Override
                                public void onSettingReturned() {
                                    if (callback != null) {
                                        Result result = new Result(4);
                                        Response<Result> response = Response.success(result);
                                        callback.onResponse(response);
                                    }
                                }

                                // Cancelling the settings step replies with status 3.
                                @Override
                                public void onCancel() {
                                    if (callback != null) {
                                        Result result = new Result(3);
                                        Response<Result> response = Response.success(result);
                                        callback.onResponse(response);
                                    }
                                }
                            });
        } catch (Exception e) {
            // Any exception, such as a null paramsObj or a context that is not a FragmentActivity,
            // becomes the same -30001 error as an empty name.
            return Response.error(-30001, "execute fail");
        }

        // Returned at once; the real outcome follows through callback.
        return Response.create(1, "executing", null);
    }

    @Override
    public String getName() {
        return "requestPermission";
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }
}
