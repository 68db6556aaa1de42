/*
 * Reports a call to a server and then runs a Command supplied by the caller. init sets up the
 * shared CallController with a context and an environment. uploadCallInfo passes the call details
 * to requestCallInfo, waits 500 ms on the calling thread, then runs the command whatever the
 * upload outcome.
 */
package tech.cylavik.component.call_upload;

import android.content.Context;
import android.util.Log;

import com.mobile.base.Environment;
import com.mobile.base.http.BaseController;

import tech.cylavik.component.call_upload.net.protocol.CallController;
import tech.cylavik.component.call_upload.net.protocol.CallProtocol;

public class CallUploadHelper {

    private static CallUploadHelper ourInstance = new CallUploadHelper();

    public static CallUploadHelper getInstance() {
        return ourInstance;
    }

    private CallUploadHelper() {
    }

    private final static String TAG = "CallUploadHelper";

    public void init(Context context, Environment sEnv) {

        CallController.getInstance().init(context, sEnv);
    }

    public void uploadCallInfo(String callstr, String locStr, String extFunc, String carId,
                               Command command) {

        String locString = locStr;

        // extFunc is passed in the selfPhone position, so it is sent as the self_phone form field,
        // and both callbacks only log.
        CallController.getInstance().requestCallInfo(callstr, locString, extFunc, carId, new BaseController.BaseCallBack<CallProtocol>() {
            @Override
            public void onSuccess(CallProtocol data) {
                Log.d(TAG, "upload call info success");
            }

            @Override
            public void onFail(CallProtocol data, int errorCode) {
                Log.d(TAG, "upload call info fail");
            }
        });

        // 留出时间让上报请求发出后再执行后续操作
        try {
            // The command runs after this fixed pause whether or not the request has finished. An
            // interruption is printed and the command still runs.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        command.exec();
    }

    public interface Command {
        void exec();
    }
}
