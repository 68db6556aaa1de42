/*
 * Sends encrypted requests over TCP and returns the parsed replies to a NetworkCallback, all
 * through one lazily created singleton. init must run first because it creates the transporter
 * that every request uses. Each send variant calls doRequest with different dialog and silence
 * flags. doRequest starts an AsyncTask that signs, encrypts, transmits, decrypts and parses in the
 * background. It returns either the response or the caught exception as a plain object.
 * onPostExecute then picks a callback method by the result's type. Each request uses its own
 * random key, both to encrypt the request and to decrypt its reply.
 */
package com.chinaums.mposplugin.app;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.DialogUtil;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.ModuleLifecycle;
import com.chinaums.mposplugin.net.NoSessionException;
import com.chinaums.mposplugin.net.SystemException;
import com.chinaums.mposplugin.net.TcpTransporter;
import com.chinaums.mposplugin.net.TimeoutException;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.SessionState;
import com.chinaums.mposplugin.NetworkCallback;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.chinaums.mposplugin.RequestEncryptor;
import com.chinaums.mposplugin.ResponseDecryptor;

import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetManager implements ModuleLifecycle {
    private static final Logger logger = LoggerFactory
            .getLogger(NetManager.class);
    /**
     * 网络请求超时时长<br>
     * - 快速请求<br>
     * - 正常请求<br>
     * - 漫长的请求
     */
    public enum TIMEOUT {
        /**
         * Each constant's number is passed unchanged as the transport timeout, ranging from 10000
         * for FAST to 90000 for VERY_SLOW.
         */
        FAST(10000), NORMAL(30000), SLOW(60000),VERY_SLOW(90000);

        private int value;

        private TIMEOUT(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static NetManager instance;
    /**
     * Remains null until init runs. A request sent before that fails with a NullPointerException
     * in the background, which ends in the generic error branch of onPostExecute.
     */
    private TcpTransporter transporter;

    private NetManager() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // Each call replaces the transporter, so requests started afterwards use the new one.
        transporter = new TcpTransporter();
    }

    /**
     * 发起网络请求
     * @param context 上下文环境
     * @param request 请求对象（参数封装）
     * @param timeout 超时时间
     *  @param responseClass 应答对象类型
     * @param callback 请求回调
     */
    public static void send(Context context, final BaseRequest request,
                            TIMEOUT timeout, Class<? extends BaseResponse> responseClass,
                            final NetworkCallback callback) {
        // Always shows the progress dialog and never runs silently.
        getInstance().doRequest(context, request, timeout, responseClass, true,
                false, callback);
    }
    /**
     * 发起网络请求
     *@param context 上下文环境
     * @param request 请求对象
     * @param timeout 超时时间
     * @param responseClass 应答对象类型
     *  @param showdialog 是否显示进度条
     * @param callback 请求回调
     */

    public static void sendWithDialog(Context context, final BaseRequest request,
                            TIMEOUT timeout, Class<? extends BaseResponse> responseClass,
                            boolean showdialog,final NetworkCallback callback) {

        // Same as send, but the caller chooses whether the progress dialog appears; silence stays
        // off.
        getInstance().doRequest(context, request, timeout, responseClass, showdialog,
                false, callback);
    }

    /**
     * 发起网络请求
     *@param context 上下文环境
     * @param request 请求对象
     * @param timeout 超时时间
     * @param responseClass 应答对象类型
     *  @param showdialog 是否显示进度条
     *  @param silence 是否静默模式
     * @param callback 请求回调
     */

    public static void sendWithOptions(Context context, final BaseRequest request,
                                      TIMEOUT timeout, Class<? extends BaseResponse> responseClass,
                                      boolean showdialog,boolean silence,final NetworkCallback callback) {

        // Exposes both flags. Silence both suppresses every dialog and lets an invalid request go
        // out.
        getInstance().doRequest(context, request, timeout, responseClass, showdialog,
                silence, callback);
    }
    /**
     *@param context 上下文环境
     * @param request 请求对象
     * @param timeout 超时时间
     * @param responseClass 应答对象类型
     *  @param showDialog 是否显示进度条
     * @param silence 是否静默模式
     * @param callback 请求回调
     */

    private void doRequest(final Context context, final BaseRequest request,
                           final TIMEOUT timeout,
                           final Class<? extends BaseResponse> responseClass, final boolean showDialog,
                           final boolean silence, final NetworkCallback callback) {
        // An invalid request in non-silent mode only shows an error message and returns. No task
        // starts and the callback is never called. In silent mode the request is sent even when
        // invalid.
        if (request.isValid() || silence) {// request can be sent
        } else {
            DialogUtil.showMessage(context, R.string.umsmpospi_netRequestError);
            return;
        }

        // Draws 16 characters from code points 32 to 126 using SecureRandom. The same key encrypts
        // the request and decrypts its response, so the two must stay paired within this one call.
        final String key = RandomStringUtils.random(16, 32, 127, false, false, null, new SecureRandom());
        // Message ids for the dialog text. Index 0 is the initial and sending text, index 1 is
        // used for other phases, and index 2 for receiving.
        final int[] msgIds = request.getMessageResIds();

        new AsyncTask<Void, TcpTransporter.ProgressInfo2, Object>() {
            @Override
            protected void onPreExecute() {
                try {
                    // If msgIds is empty, msgIds[0] throws. The exception is only logged, and the
                    // request still goes ahead without a dialog.
                    if (showDialog && !silence) {
                        DialogUtil.showProgress(context, msgIds[0],
                                false);
                    }
                } catch (Exception e) {
                    MySlf4jLog.errorWithThrowable(NetManager.logger, e);
                }
            }

            @Override
            protected Object doInBackground(Void... params) {
                // Runs on the background thread. Exceptions are returned rather than thrown so
                // that onPostExecute can tell the failure types apart.
                return this.background(params);
            }

            @Override
            protected void onProgressUpdate(TcpTransporter.ProgressInfo2... values) {
                this.progress(values);
            }

            protected Object background(Void... params) {
                try {
                    // The transporter reports progress from the background thread. publishProgress
                    // moves each report to onProgressUpdate on the UI thread.
                    TcpTransporter.ProgressListener2 listener = new TcpTransporter.ProgressListener2() {
                        @Override
                        public void onProgress(TcpTransporter.ProgressInfo2 info) {
                            publishProgress(new TcpTransporter.ProgressInfo2[]{info});
                        }
                    };
                    // Signing with the session sign key happens before encoding, so it always runs
                    // before the request is serialized and encrypted.
                    request.remark = request.buildParams(SessionState
                            .getSignKey());// 执行签名
                    byte[] data = encodeRequest(request, key);// 打包并加密
                    // Blocks this worker thread until the reply arrives or the chosen timeout
                    // expires.
                    byte[] result = transporter.sendAndReceive(data,
                            timeout.getValue(), listener);
                    return parseResponse(result,
                            responseClass, key);
                } catch (Exception e) {
                    MySlf4jLog.alwaysError(NetManager.logger,
                            "详细信息见下。" + e.getLocalizedMessage());
                    // Any failure in signing, encoding, sending or parsing becomes the task
                    // result. This covers TimeoutException, SystemException and
                    // NoSessionException, which onPostExecute handles individually.
                    return e;
                }
            }

            protected void progress(TcpTransporter.ProgressInfo2... values) {
                // Silent requests never update the dialog, and progress is ignored unless at least
                // three message ids are present.
                if (silence) {
                    return;
                }
                if (msgIds.length < 3) {
                    return;
                }

                // When several reports arrive in one batch, only the newest one is shown.
                TcpTransporter.ProgressInfo2 progress = values[values.length - 1];
                String text = progress.percent + "%";
                // SENDING shows msgIds[0], RECEIVING shows msgIds[2], and any other direction
                // shows msgIds[1]. The text argument is always empty, so only the message changes.
                if (progress.direction == TcpTransporter.Direction.SENDING) {
                    DialogUtil.updateProgress(context,
                            msgIds[0], "");
                } else if (progress.direction == TcpTransporter.Direction.RECEIVING) {
                    DialogUtil.updateProgress(context,
                            msgIds[2], "");
                } else {
                    DialogUtil.updateProgress(context,
                            msgIds[1], "");
                }
            }

            @Override
            protected void onPostExecute(final Object result) {
                try {
                    // Uses the same condition as onPreExecute, so the dialog is only dismissed
                    // when this task showed it.
                    if (showDialog && !silence) {
                        DialogUtil.dismissProgress();
                    }
                    if (result != null) {
                        if (result instanceof BaseResponse) {
                            final BaseResponse response = (BaseResponse) result;

                            boolean signContinue = false;
                            try {
                                // True means the server reported an error. If isError itself
                                // throws, onError gets a null code and the exception's message,
                                // and no further branches run.
                                signContinue = response
                                        .isError();
                            } catch (Exception ex) {
                                MySlf4jLog.errorWithThrowable(logger, ex);
                                DebugLog.error("应答报文异常: ", ex);

                                // onPostExecute already runs on the UI thread, so
                                // Activity.runOnUiThread runs the callback at once. A non-Activity
                                // context gets the same callback called directly.
                                if (context instanceof Activity) {
                                    ((Activity) context)
                                            .runOnUiThread(new Runnable() {
                                                public void run() {
                                                    callback.onError(context,
                                                            null,
                                                            ex.getLocalizedMessage(),
                                                            response);
                                                }
                                            });
                                } else {
                                    callback.onError(context,
                                            null, ex.getLocalizedMessage(), response);
                                }
                                return;
                            }
                            // Server errors pass their own code and message to onError together
                            // with the response, while a normal reply goes to onSuccess.
                            if (signContinue) {
                                MySlf4jLog.debug(NetManager.logger, "debug erromsg{ ["
                                        + "code=" + response.getResultCode() + "]["
                                        + "msg=" + response.getResultMessage()
                                        + "] }");
                                if (context instanceof Activity) {
                                    ((Activity) context)
                                            .runOnUiThread(new Runnable() {
                                                public void run() {
                                                    callback.onError(
                                                            context,
                                                            response.getResultCode(),
                                                            response.getResultMessage(),
                                                            response);
                                                }
                                            });
                                } else {
                                    callback.onError(context,
                                            response.getResultCode(), response.getResultMessage(), response);
                                }
                            } else {
                                if (context instanceof Activity) {
                                    ((Activity) context)
                                            .runOnUiThread(new Runnable() {
                                                public void run() {
                                                    callback.onSuccess(
                                                            context,
                                                            response);
                                                }
                                            });
                                } else {
                                    callback.onSuccess(context,
                                            response);
                                }
                            }
                        } else if (result instanceof TimeoutException) {// 超时异常
                            // A timeout goes only to onTimeout, with no code or message.
                            final TimeoutException ex = (TimeoutException) result;
                            MySlf4jLog.errorWithThrowable(logger, ex);
                            DebugLog.error("应答超时: ", ex);

                            if (context instanceof Activity) {
                                ((Activity) context)
                                        .runOnUiThread(new Runnable() {
                                            public void run() {
                                                callback.onTimeout(context);
                                            }
                                        });
                            } else {
                                callback.onTimeout(context);
                            }
                        } else if (result instanceof SystemException) {// 系统错误
                            // A system error passes its own error code and message to onError,
                            // with a null response.
                            final SystemException ex = (SystemException) result;
                            MySlf4jLog.errorWithThrowable(logger, ex);
                            DebugLog.error("系统错误: ", ex);

                            if (context instanceof Activity) {
                                ((Activity) context)
                                        .runOnUiThread(new Runnable() {
                                            public void run() {
                                                callback.onError(
                                                        context,
                                                        ex.getErrorCode(),
                                                        ex.getMessage(), null);
                                            }
                                        });
                            } else {
                                callback.onError(context,
                                        ex.getErrorCode(), ex.getMessage(), null);
                            }
                        } else if (result instanceof NoSessionException) {// 会话超时
                            // A lost session calls no callback method. An Activity context shows a
                            // dialog and clears the session when that dialog's action runs. Any
                            // other context clears the session at once.
                            final NoSessionException ex = (NoSessionException) result;
                            MySlf4jLog.errorWithThrowable(logger, ex);
                            DebugLog.error("会话超时: ", ex);

                            if (context instanceof Activity) {
                                ((Activity) context)
                                        .runOnUiThread(new Runnable() {
                                            public void run() {
                                                DialogUtil
                                                        .showDialog(context,
                                                                ex.getLocalizedMessage(),
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        SessionState
                                                                                .clearSession(context);
                                                                    }
                                                                });
                                            }
                                        });
                            } else {
                                SessionState.clearSession(context);
                            }
                        } else {
                            // Covers every other failure, including the empty-reply exception from
                            // parseResponse and a transporter that was never initialised. The
                            // caller always gets a null code, the generic empty-response text and
                            // a null response.
                            if (result instanceof Exception) {
                                MySlf4jLog.errorWithThrowable(logger,
                                        (Exception) result);
                            } else {
                                MySlf4jLog
                                        .errorWithThrowable(logger,
                                                new Exception("网络数据错误a"));
                            }
                                if (context instanceof Activity) {
                                    ((Activity) context)
                                            .runOnUiThread(new Runnable() {
                                                public void run() {
                                                    callback.onError(
                                                            context,
                                                            null,
                                                            MyApplication
                                                                    .getResString(R.string.umsmpospi_empty_response),
                                                            null);
                                                }
                                            });
                                } else {
                                    callback.onError(context,
                                            null, MyApplication.getResString(R.string.umsmpospi_empty_response), null);
                                }
                        }
                    } else {
                        // A null result, for example when fromJson returns null, is reported as a
                        // communication error with a null code and null response.
                        DebugLog.warn(
                                "没有应答数据");
                            MySlf4jLog.errorWithThrowable(logger, new Exception(
                                    "返回结果为空,通讯错误"));
                            if (context instanceof Activity) {
                                ((Activity) context)
                                        .runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onError(
                                                        context,
                                                        null,
                                                        context.getResources()
                                                                .getString(
                                                                        R.string.umsmpospi_comunicationEorror),
                                                        null);
                                            }
                                        });
                            } else {
                                callback.onError(context, null,
                                        context.getResources().getString(
                                                R.string.umsmpospi_comunicationEorror), null);
                            }
                    }
                } catch (Exception e) {
                    // Any exception while dispatching, including one thrown by a callback called
                    // directly, is logged and then kills the process, because exitProcess is
                    // passed false.
                    MySlf4jLog.errorWithThrowable(NetManager.logger, e);
                    MyApplication.exitProcess(0, false);
                }
            }

        }.execute();
    }

    private byte[] encodeRequest(BaseRequest request, String key) throws Exception{
            // Serializes the request to JSON, logs it at debug level, then encrypts it together
            // with the request's transaction code and the per-request key.
            String jsonString = request.toJson();

            DebugLog.debug("请求报文: " + jsonString.toString());

            // An empty JSON object "{}" is sent as zero bytes instead of its two characters. Any
            // other text is encoded as UTF-8.
            byte[] jsonData = "{}".equals(jsonString) ? new byte[0] : jsonString
                    .getBytes("UTF-8");
            byte[] resData = RequestEncryptor.encrypt(jsonData,
                    request.getTxnCode(), key);
            return resData;
    }


    private <T extends BaseResponse> T parseResponse(byte[] data, Class<T> clazz, String key) throws Exception {
        // Decrypts with the same key that encodeRequest used for this request.
        byte[] jsonData = ResponseDecryptor.decrypt(data, key);
        // A null or empty payload is logged with the current function code and then becomes an
        // exception whose message is the empty-response string.
        if (jsonData == null || jsonData.length == 0) {
            if (jsonData == null) {
                MySlf4jLog.debug(NetManager.logger, "functionCode="
                        + (UmsMposActivity.functionCode) + " jsonData == null");
            } else {
                MySlf4jLog.debug(NetManager.logger, "functionCode="
                        + (UmsMposActivity.functionCode) + " jsonData.length == 0");
            }
            throw new Exception(MyApplication.getResString(R.string.umsmpospi_empty_response));
        }
        String jsonString = new String(jsonData, "UTF-8");
        // Trim removes leading and trailing characters at or below U+0020 before the text is
        // parsed.
        jsonString = jsonString.trim();// 去掉无效字符

        DebugLog.debugFormat("应答报文: {}", new Object[]{jsonString});

        // Maps the JSON onto the response class the caller asked for.
        T response = BaseResponse.fromJson(jsonString,
                clazz);

        return response;
    }

    @Override
    public void release() {}
}
