/*
 * Asks the user for location permission on behalf of the web page and reports the result later.
 * checkParams stores the requested accuracy and an optional rationale. execute turns the
 * permission names that ILBSService returns for that accuracy into one prompt model each, passes
 * them to IPermissionService and returns an "executing" response at once. The listeners then reply
 * through the callback given to setCallback: a grant starts a city lookup that answers 5 or 6, a
 * denial answers 2 and cancelling the settings step answers 3. checkParams must run before
 * execute, because execute reads the fields it fills.
 */
package com.cylavik.h5.nativeapi;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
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
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.cylavik.bls.api.CityService;
import com.cylavik.h5.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 原生api： requestLocationPermission
 */

@Target
@AutoRegister
public class ApiRequestLocationPermission implements NativeApi {

    /**
     * Set by setCallback and shared by every reply path; each path checks it for null and sends
     * nothing while it is unset.
     */
    private ResponseCallback callback;
    /**
     * Taken from the "accuracy" key by checkParams, empty when the key is absent, and passed
     * unchanged to getLocationParams.
     */
    String accuracy;
    /**
     * Optional prompt text from the "rationale" key; when it is empty, execute uses the
     * location_permission_desc string resource instead.
     */
    String rationale;

    /**
     * Reply body that pairs the status with the location precision the app holds when the reply is
     * built.
     */
    public static class Result extends Model {
        public int status; //2、拒绝，3、取消，5、定位成功，6、定位失败
        public String accuracy = "";


        public Result(int status) {
            this.status = status;
            // Permissions are read at construction, so a grant made during this request is
            // reflected. Fine wins over coarse, and with neither granted accuracy stays the empty
            // string.
            boolean permissionFineLocation = PermissionUtil.hasPermission(ACCESS_FINE_LOCATION);
            boolean permissionCoarseLocation = PermissionUtil.hasPermission(ACCESS_COARSE_LOCATION);
            if(permissionFineLocation) {
                this.accuracy = "full";
            } else if(permissionCoarseLocation) {
                this.accuracy = "reduced";
            }
        }
    }


    /**
     * Sent when the city lookup fails after a grant; exceptions thrown while building or
     * delivering the reply are printed and swallowed.
     */
    public void replyLocationFailed() {
        try {
            if (callback == null) {
                return;
            }
            Result result = new Result(6);
            Response<Result> response = Response.success(result);
            callback.onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of replyLocationFailed, sent when the city lookup succeeds after a grant.
     */
    public void replyLocationSucceeded() {
        try {
            if (callback == null) {
                return;
            }
            Result result = new Result(5);
            Response<Result> response = Response.success(result);
            callback.onResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public String getName() {
        return "requestLocationPermission";
    }

    /**
     * Always returns true, so malformed JSON is never rejected: the parse error is swallowed and
     * accuracy and rationale keep their earlier values, which are null on a fresh instance.
     */
    @Override
    public boolean checkParams(String param) {
        try {
            JSONObject json = new JSONObject(param);
            accuracy = json.optString("accuracy");
            rationale = json.optString("rationale");
        } catch (Exception e) {

        }

        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {
        try {
            // Any exception from here to the end of the request setup, including a context that is
            // not a FragmentActivity, is turned into the -30001 error response.
            String[] locationPermission = Common.getInstance().getService(ILBSService.class).getLocationParams(accuracy);
            IPermissionService.PermissionModel[] models = new IPermissionService.PermissionModel[locationPermission.length];
            for(int i = 0; i < locationPermission.length; i++) {
                // The description is the same for every entry; it depends only on rationale.
                String desc = TextUtils.isEmpty(rationale) ? context.getString(R.string.location_permission_desc) : rationale;
                IPermissionService.PermissionModel model = new IPermissionService.PermissionModel(locationPermission[i],
                        context.getString(R.string.location_permission_title), desc);
                models[i] = model;
            }

            // The results arrive later through the two listeners below, after execute has already
            // returned.
            Common.getInstance().getService(IPermissionService.class)
                    .requestPermissionModelsAndSettings((FragmentActivity) context,
                            models,
                            new IPermissionService.RequestPermissionListener() {
                                @Override
                                public void onRequestResult(@NonNull String[] permission, List<String> grantedList, List<String> deniedList) {
                                    // A reply follows only when at least one permission was
                                    // granted; requestCityResult(false, ...) then decides between
                                    // success and failure. An empty granted list sends nothing
                                    // from here.
                                    if (!EmptyUtil.isEmpty(grantedList)) {
                                        Common.getInstance().getService(CityService.class).requestCityResult(false,
                                                new CityService.CityResultListener() {
                                                    @Override
                                                    public void onSuccess(String type, String key) {
                                                        replyLocationSucceeded();
                                                    }

                                                    @Override
                                                    public void onFail(int state, String errMsg) {
                                                        replyLocationFailed();
                                                    }
                                                });
                                    }
                                }

                                // A denial replies with status 2, and the accuracy field shows
                                // whatever precision is still held.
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
                                // Coming back from system settings sends no reply in this API.
                                @Override
                                public void onSettingReturned() {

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
            return Response.error(-30001, "execute fail");
        }

        // Returned right away while the permission flow is still running; the final status goes
        // through callback.
        return Response.create(1, "executing", null);
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }





}
