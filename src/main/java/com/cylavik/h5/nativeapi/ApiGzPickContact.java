/*
 * Lets H5 pick one phone contact and returns its number and display name. execute stores the web
 * proxy, then either starts the system contact picker at once or first shows a consent dialog. It
 * then returns an "executing" response; the real answer arrives later through the callback set by
 * setCallback. startPick registers this object as the "action_constant_select" handler before
 * launching the picker. accept, as that handler, queries the picked entry and sends success or
 * error -1000. Declining the dialog sends error -1001.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.cylavik.bls.api.GlobalService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.Map;

/**
 * 联系人选择
 */
@AutoRegister
@Target
public class ApiGzPickContact implements NativeApi, Consumer<Object> {
    /**
     * Kept from execute so that startPick and accept, which run later, can register and call the
     * handler on the same proxy.
     */
    private IWebProxy webProxy;
    /**
     * JSONField fixes the serialized keys to "phone" and "name". The constructor takes the number
     * first.
     */
    private class Result extends Model {
        @JSONField(name = "phone")
        public String phone;
        @JSONField(name = "name")
        public String name;

        public Result(String phone, String name) {
            this.phone = phone;
            this.name = name;
        }
    }

    @Override
    public boolean checkParams(String params) {
        return true;
    }

    @Override
    public Response execute(Context ctx, @NonNull IWebProxy webProxy, String host, @Nullable String path, @Nullable String extra, @Nullable Map<String, Object> values) {
        this.webProxy = webProxy;
        // ctx must be a FragmentActivity, or the cast throws before any dialog or picker appears.
        final FragmentActivity activity = (FragmentActivity) ctx;
        // A true isDebugEnabled() skips the dialog. The confirm button sets it to true before it
        // starts picking.
        if (Common.getService(GlobalService.class).isDebugEnabled()) {
            startPick(activity);
        } else {
            new SimpleDialog.Builder(Common.getInstance().getCurrentActivity())
                    .setType(2)
                    .setTitle("通讯录权限使用说明")
                    .setTitleHidden(false)
                    .setMessage("为了您使用远航分期服务时快捷填写联系人信息")
                    .setConfirmButton("允许", new OnInterceptMultiClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            Common.getService(GlobalService.class).setDebugEnabled(true);
                            startPick(activity);
                        }
                    })
                    .setCancelButton("拒绝", new OnInterceptMultiClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The refusal is reported through callback rather than a return value,
                            // since execute has already returned.
                            callback.onResponse(Response.error(-1001, "execute none permission"));
                        }
                    })
                    .create()
                    .show();
        }
        // Returned at once on both paths; the final answer comes only through callback.
        return Response.create(1, "executing", null);
    }

    private void startPick(Activity activity) {
        try {
            // Registered before the picker starts so the handler is in place when the result
            // returns. A registration error is only logged, and the picker still opens.
            webProxy.registerHandler("action_constant_select", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // ACTION_PICK on the phone-data content URI returns, in the result Intent, a URI to the
        // chosen phone entry.
        activity.startActivityForResult(intent, 0x199);
    }

    @Override
    public String getName() {
        return "pickContact";
    }

    @Override
    public boolean isAsync() {
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultIsAsync(this);
    }

    /**
     * Set through setCallback and used by the cancel button and by accept; both need it set before
     * they fire.
     */
    private @NonNull
    ResponseCallback callback;

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }


    /**
     * Receives the activity result; anything other than an Intent, such as a cancelled pick, is
     * answered with error -1000.
     */
    @Override
    public void accept(Object extra) {
        Intent data = extra instanceof Intent ? (Intent) extra : null;
        try {
            // Runs first on every result, before the null check, so it also happens for a
            // cancelled pick.
            webProxy.callHandler("action_constant_select", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            callback.onResponse(Response.error(-1000, "failed to select contacts. "));
            return;
        }
        try {
            Uri contactData = data.getData();
            Cursor cursor = null;
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            // Queries through the current top activity from ActivityHelper, not the activity
            // passed to execute.
            Context context = ActivityHelper.getInstance().getTopActivity();
            if (contactData != null) {
                cursor = context.getContentResolver().query(contactData, projection, null, null, null);
            }
            if (cursor != null) {
                try {
                    // Only the first row is read, giving Result(number, name).
                    if (cursor.moveToFirst()) {
                        String username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String usernumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Response response = Response.success(new Result(usernumber, username));
                        callback.onResponse(response);
                    }
                } finally {
                    // Closes the cursor even if reading a column throws; the outer catch then
                    // reports -1000.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Query and read failures give the same -1000 error as a missing result, so H5 cannot
            // tell them apart.
            callback.onResponse(Response.error(-1000, "failed to select contacts. "));
        }
    }
}
