/*
 * Runs a background Android service that keeps a persistent queue of signature-upload and
 * IC-remark records and sends them to the server once a network is available. Records arrive by
 * broadcast and are written as JSON files in a cache subdirectory, so they survive restarts; they
 * are reloaded into the in-memory list when the service is created. A worker thread waits until
 * there is both network and a record, removes the head record and its file, and passes it to a
 * main-looper handler that builds and sends the request. A success deletes the stored data, and a
 * failure either marks the record disabled or queues it again after its delay. Paper receipt state
 * updates are sent once and never queued.
 */
package com.chinaums.mposplugin.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.chinaums.mposplugin.Base64Encoder;
import com.chinaums.mposplugin.R;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.SignFileManager;
import com.chinaums.mposplugin.Md5Util;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.NetworkUtil;
import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.FieldValidator;
import com.chinaums.mposplugin.EmailValidator;
import com.chinaums.mposplugin.DefaultRule;
import com.chinaums.mposplugin.PhoneValidator;
import com.chinaums.mposplugin.model.UploadEleSignInfo;
import com.chinaums.mposplugin.net.action.ReceiptSignStateUpdateAction;
import com.chinaums.mposplugin.net.action.SendReceiptSignAction;
import com.chinaums.mposplugin.net.action.UploadICRemarksAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.NetCallback2;
import com.chinaums.mposplugin.util.MySlf4jLog;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The in-memory list is guarded by the monitor of looperRunnable, while the static file helpers
 * share the class lock, so disk and list changes can interleave between threads.
 */
public class UploadEleSignatureService extends Service {
    
    protected static final Logger logger = LoggerFactory.getLogger(UploadEleSignatureService.class);

    /**
     * Holds queued records in arrival order; the worker always takes index 0, so it acts as a
     * FIFO, and duplicates are kept as separate entries.
     */
    private ArrayList<UploadEleSignInfo> pendingSignInfos = new ArrayList<UploadEleSignInfo>();

    /**
     * Set true in onCreate and false in onDestroy; the worker loop and its inner wait both check
     * it, so clearing it plus notifyAll lets the thread exit.
     */
    private AtomicBoolean looping = new AtomicBoolean(false);

    /**
     * Updated by the connectivity broadcast; while it is false the worker keeps waiting even if
     * records are queued.
     */
    private AtomicBoolean hasNetwork = new AtomicBoolean(false);

    /**
     * A phone number goes into the request's merchantOrderId only when it passes this validator's
     * rules.
     */
    FieldValidator<String> primaryPhoneFilter = new FieldValidator<String>("consumerPhone").addRule(new PhoneValidator()).addRule(new DefaultRule());
    /**
     * Uses the same field name but an email rule; a value passing it is placed in signNo, and a
     * value may pass both validators.
     */
    FieldValidator<String> secondaryPhoneFilter = new FieldValidator<String>("consumerPhone").addRule(new EmailValidator()).addRule(new DefaultRule());

    /**
     * Consumer side of the queue, run on its own thread started in onCreate; producers call
     * notifyAll on this same object.
     */
    private Runnable looperRunnable = new Runnable() {
        @Override
        public void run() {
            while(looping.get()){
                DebugLog.log("UploadEleSignatureService::mLooperRunnable:out:mIsLooper:" +  looping.get());

                // Inside this anonymous class, this is the looperRunnable object itself, so this
                // lock is the same monitor used by enqueue, the receiver and onDestroy.
                synchronized (this) {
                    // Loops rather than waiting once, so spurious wakeups or notifications for
                    // unrelated changes return to waiting until both a network and a record are
                    // present, or shutdown is requested.
                    while (looping.get() && (!hasNetwork.get() || pendingSignInfos.isEmpty())) {
                        DebugLog.log("UploadEleSignatureService::mLooperRunnable:inner:mIsLooper:" +  looping.get());
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Shutdown was requested while waiting; continue re-checks the outer loop
                    // condition, which is now false, so the thread ends without dequeuing.
                    if(!looping.get()){
                        continue;
                    }

                    // The list is non-empty here, so remove(0) cannot fail; the record's file is
                    // deleted at this point, before any upload is attempted.
                    UploadEleSignInfo uploadEleSignInfo = dequeue();
                    // Moves the work to the main thread; the worker then loops straight back and
                    // takes further records as long as network and records remain.
                    Message.obtain(mainHandler, 0, uploadEleSignInfo)
                            .sendToTarget();
                }
            }
        }
    };

    /**
     * Runs each dequeued record on the main looper and routes it by type: 0 goes to the signature
     * upload and 2 to the IC remark upload. A record of any other type is dropped, and its file
     * has already been deleted by dequeue.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            final UploadEleSignInfo uploadEleSignInfo = (UploadEleSignInfo) msg.obj;
            if(uploadEleSignInfo.type == 0){
                uploadEleSign(uploadEleSignInfo);
            } else if(uploadEleSignInfo.type == 2){
                uploadICRemarks(uploadEleSignInfo);
            }
        }
    };

    /**
     * Handles two actions, and the filter is registered in onCreate. A connectivity change
     * refreshes the flag and wakes the worker, and an ELE_SIGN_ACTION broadcast carries a record
     * under the extra key UploadEleSignInfo.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            	// This local variable shadows the field, which is why the next lines reach the
            	// atomic flag through the outer-class qualifier.
            	boolean hasNetwork = NetworkUtil.isNetworkAvailable(getBaseContext());
				DebugLog.log("UploadEleSignatureService::mReceiver;hasNetwork:" + hasNetwork);
                UploadEleSignatureService.this.hasNetwork.set(hasNetwork);
                // Waking the worker is needed on both gain and loss of network, so it re-evaluates
                // its wait condition either way.
                synchronized (looperRunnable) {
                    looperRunnable.notifyAll();
                }
            } else if ("ELE_SIGN_ACTION".equals(action)) {
                Object extra = intent.getSerializableExtra("UploadEleSignInfo");
                // Broadcasts that lack the extra or carry another type are ignored, which keeps
                // the cast below from failing.
                if (!(extra instanceof UploadEleSignInfo)) {
                    return;
                }
                UploadEleSignInfo uploadEleSignInfo = (UploadEleSignInfo) extra;
                // Only types 0 and 2 are queued and persisted; every other type is sent once as a
                // paper receipt state update, with no queueing or file.
                if (uploadEleSignInfo.type == 0 || uploadEleSignInfo.type == 2) {
                    enqueue(uploadEleSignInfo, true);
                } else {
                    sendPaperReceiptSignStateUpdate(uploadEleSignInfo);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and later the service creates its notification channel and runs in the
        // foreground with an ongoing notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = new NotificationChannel("com.chinaums.mposplugin", "Channel One", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(notificationChannel);

            Intent notificationIntent = new Intent(this, UploadEleSignatureService.class);
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            // The builder is created with the id default, but setChannelId below replaces it with
            // the channel created above, so the notification posts to that channel.
            Notification notification = new Notification.Builder(this, "default")
                    .setContentTitle("您有一条新通知")
                    .setContentText("全民付收银台插件正在运行")
                    .setSmallIcon(R.drawable.umsmpospi_ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setChannelId("com.chinaums.mposplugin")
                    .setAutoCancel(true)
                    .build();

            // 把服务设置成前台服务
            notification.flags |= Notification.FLAG_NO_CLEAR;
            // Adding FLAG_NO_CLEAR keeps the notification from being swiped away while the service
            // runs.
            startForeground(1, notification);
        }
        // Records are loaded before the worker starts, so a backlog left from an earlier run is
        // already queued when the thread first checks the list.
        loadPendingSignInfos();
        // The flag is seeded from the current state, because no connectivity broadcast may arrive
        // until the network changes.
        hasNetwork.set(NetworkUtil.isNetworkAvailable(this));
        looping.set(true);
        new Thread(looperRunnable).start();
        IntentFilter filter = new IntentFilter("ELE_SIGN_ACTION");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 onward the receiver is registered with RECEIVER_NOT_EXPORTED, so only
        // broadcasts from this app are delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag and then notifying wakes the worker if it is waiting, so it sees the
        // flag and returns; records still in the list stay as files only if they were not yet
        // dequeued.
        looping.set(false);
        synchronized (looperRunnable) {
            looperRunnable.notifyAll();
        }
        // Unregistering stops further connectivity and record broadcasts from reaching a destroyed
        // service.
        unregisterReceiver(connectivityReceiver);

        // Starts a fresh instance of this service as the current one is destroyed, as a foreground
        // start on API 26 and later and a plain start below that.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, UploadEleSignatureService.class));
        } else {
            startService(new Intent(this, UploadEleSignatureService.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 如果Service被终止
        // 当资源允许情况下，重启service
        return START_STICKY;
    }

    /**
     * Reads every regular file in the data directory as a record; files that fail to parse give
     * null and are skipped. Any exception, such as listFiles returning null, is printed and leaves
     * the list unchanged.
     */
    private synchronized void loadPendingSignInfos() {
        try {
            File signDataDir = getSignDataDir(this);
            if (!signDataDir.exists()) {
                return;
            }
            final File[] files = signDataDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.isFile();
                }
            });
            // The list lock is taken because the list is shared with the worker and receiver, even
            // though this call runs in onCreate before the worker starts.
            synchronized (looperRunnable) {
                for (File file : files) {
                    UploadEleSignInfo uploadEleSignInfo = readSignInfo(file);
                    if (uploadEleSignInfo != null) {
                        pendingSignInfos.add(uploadEleSignInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins all lines without separators, which matches the single line written by saveSignInfo,
     * then parses it as JSON. Any read or parse error gives null.
     */
    private synchronized static UploadEleSignInfo readSignInfo(File file) {
        InputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "utf-8"));
            StringBuilder builder = new StringBuilder();
            for (String line = null; (line = bufferedReader.readLine()) != null; ) {
                builder.append(line);
            }
            String json = builder.toString();
            return new GsonBuilder().disableHtmlEscaping().create().fromJson(json, UploadEleSignInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used for new broadcast records with shouldSave true, and by retries with false, because
     * uploadEleSign has already saved the record before sending.
     */
    private void enqueue(UploadEleSignInfo uploadEleSignInfo, boolean shouldSave) {
        synchronized (looperRunnable) {
            pendingSignInfos.add(uploadEleSignInfo);
            if(shouldSave){
                saveSignInfo(uploadEleSignInfo);
            }
            // Wakes the worker, which still waits if there is no network.
            looperRunnable.notifyAll();
        }
    }
    /**
     * The caller must hold the list lock and ensure the list is non-empty. The file is deleted
     * here, so a record survives on disk only if a later step saves it again.
     */
    private UploadEleSignInfo dequeue() {
        UploadEleSignInfo uploadEleSignInfo = pendingSignInfos.remove(0);
        deleteSignInfo(uploadEleSignInfo);
        return uploadEleSignInfo;
    }
    
    /**
     * If the bitmap cannot be loaded, a bundled empty-signature image is uploaded instead. Either
     * way the result is PNG bytes; the quality value 100 has no effect for the lossless PNG
     * format.
     */
    private byte[] loadSignImageBytes(String signFile) {
		Bitmap bmp = SignFileManager.getInstance().loadBitmap(signFile);
		if (bmp == null) {
            return emptySignImageBytes();
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bs = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (IOException e) {
        }
        return bs;
    }
    
    /**
     * Decodes the drawable through the application context and encodes it the same way as a real
     * signature image.
     */
    private byte[] emptySignImageBytes() {
        Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.drawable.umsmpospi_ecash_voucher_empty_sign);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bs = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (IOException e) {
        }
        return bs;
    }
    
    /**
     * Puts a failed record back on the queue when it is posted to mainHandler after the record's
     * retryDelay.
     */
    class RetryUploadTask implements Runnable{
        private UploadEleSignInfo info;

        public RetryUploadTask(UploadEleSignInfo uploadEleSignInfo) {
            this.info = uploadEleSignInfo;
        }

        @Override
        public void run() {
            enqueue(info, false);
        }
    }

    /**
     * Names the file orderId for type 2 and orderId_orderState otherwise, so order A1 in state 3
     * becomes A1_3. deleteSignInfo and findSignatureFile must build the same name. A later save
     * for the same key overwrites the file.
     */
    private synchronized static void saveSignInfo(UploadEleSignInfo uploadEleSignInfo) {
        PrintWriter printWriter = null;
        try {
        	String fileName = "";
        	if(uploadEleSignInfo.type == 2){
        		fileName = uploadEleSignInfo.orderId;
        	} else{
        		fileName = uploadEleSignInfo.orderId + "_" + uploadEleSignInfo.orderState; 
        	}
            File signDataDir = getSignDataDir(MyApplication.getContext());
            File file = new File(signDataDir, fileName);
            // The name comes from record fields, so the canonical path is checked to stay inside
            // the data directory; a name containing ../ that resolves elsewhere is not written.
            if(!isWithin(signDataDir.getPath() + File.separator, file)){
                return;
            }
            if(!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            printWriter = new PrintWriter(file, "utf-8");
            // The JSON is written as one line, which readSignInfo reads back by joining lines.
            printWriter.println(new GsonBuilder().disableHtmlEscaping().create().toJson(uploadEleSignInfo));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                printWriter.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Uses the same naming as saveSignInfo; a missing file, or a path that resolves outside the
     * directory, leaves nothing deleted.
     */
    private synchronized static void deleteSignInfo(UploadEleSignInfo uploadEleSignInfo) {
    	try {
    		String fileName = "";
    		if(uploadEleSignInfo.type == 2){
    			fileName = uploadEleSignInfo.orderId;
    		} else {
    			fileName = uploadEleSignInfo.orderId + "_" + uploadEleSignInfo.orderState; 
    		}
    		File signDataDir = getSignDataDir(MyApplication.getContext());
    		File file = new File(signDataDir, fileName);
    		if(file.exists() && isWithin(signDataDir.getPath() + File.separator, file)){            	
    			file.delete();
    		} 
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    }

    /**
     * The signature image (file name in the sign directory) kept for an order whose signature
     * has not been uploaded yet, found through its pending upload record; null when there is
     * none or the image is gone.
     */
    public static String findSignatureFile(String orderId, String orderState) {
        // Tries orderId_orderState first and then falls back to plain orderId, the name used by
        // type 2 records. With no orderState, only orderId is tried.
        if (orderId == null) {
            return null;
        }
        File signDataDir = getSignDataDir(MyApplication.getContext());
        File file = new File(signDataDir, orderState == null ? orderId : orderId + "_" + orderState);
        if (!file.exists()) {
            file = new File(signDataDir, orderId);
        }
        // Returns null unless the record file exists inside the data directory, parses, names a
        // signature file, and that image still exists in the signature directory.
        if (!file.exists() || !isWithin(signDataDir.getPath() + File.separator, file)) {
            return null;
        }
        UploadEleSignInfo info = readSignInfo(file);
        if (info == null || info.signFile == null) {
            return null;
        }
        return new File(SignFileManager.getSignFileDir() + info.signFile).exists() ? info.signFile : null;
    }

    /**
     * The records live under the app cache directory, which the platform may clear when storage
     * runs low.
     */
    public synchronized static File getSignDataDir(Context context){
        return new File(context.getCacheDir(), "signDataList");
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, by string prefix; an I/O
     * error counts as outside.
     */
    private static boolean isWithin(String base, File file) {
        try {
            String basePath = new File(base).getCanonicalPath();
            // Keeps a trailing separator so that base /x/signDataList/ does not match a sibling
            // such as /x/signDataList2/file.
            if (base.endsWith(File.separator) && !basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds and sends the signature request for a type 0 record. The record's file was removed by
     * dequeue, so the returns before saveSignInfo drop it: disabled records, and records whose
     * signature image is missing.
     */
    private void uploadEleSign(final UploadEleSignInfo uploadEleSignInfo) {
    	DebugLog.log("UploadEleSignatureService::uploadEleSign;uploadEleSignInfo:" + new GsonBuilder().disableHtmlEscaping().create().toJson(uploadEleSignInfo));
        
    	
    	/*
    	 * 	还需要判断isDisable
    	 */
    	if(uploadEleSignInfo.isDisable){
    		return;
    	}
    	
    	/**
         这里分两种情况：
      1、如果有签名图片，签名文件必须存在，上传签名数据。
      2、如果没有签名图片，签名数据为空，上传签名与随机数的md5。
         * */
        if(uploadEleSignInfo.hasSignPic){
            // When a picture is expected, the upload requires a named image file that exists
            // inside the signature directory.
            if(uploadEleSignInfo.signFile == null) {
                return;
            }
            File file = new File(SignFileManager.getSignFileDir() + uploadEleSignInfo.signFile);
            if(!file.exists() || !isWithin(String.valueOf(SignFileManager.getSignFileDir()), file)){
                return;
            }
        }

        
        SendReceiptSignAction.Request request = new SendReceiptSignAction.Request();
        
        if(uploadEleSignInfo.hasSignPic){
        	// Stores the image as Base64 in signData; a missing image falls back to the
        	// empty-signature drawable through loadSignImageBytes.
        	uploadEleSignInfo.signData = Base64Encoder.encode(loadSignImageBytes(uploadEleSignInfo.signFile));
        } else{
        	uploadEleSignInfo.signData = "";
        	// Without a picture, signData is empty and the MD5 field is filled only when
        	// verifySignNumber is set. It is the MD5 of the concatenation of MD5(signData) and
        	// verifySignNumber.
        	if(uploadEleSignInfo.verifySignNumber == null){
        		uploadEleSignInfo.signAndRandomNumMD5Data = null;
        	} else {
        		String tmpStr = Md5Util.md5(uploadEleSignInfo.signData);
        		uploadEleSignInfo.signAndRandomNumMD5Data = Md5Util.md5(tmpStr + uploadEleSignInfo.verifySignNumber);
        	}
        }

        //签名与随机数的md5
        request.batchNo = uploadEleSignInfo.signAndRandomNumMD5Data;
        //订单号
        request.signAmount = uploadEleSignInfo.orderId;
        //签名数据使用Base64编码后字符串
        request.deviceNo = uploadEleSignInfo.signData;
        request.cardNo = uploadEleSignInfo.salesSlip;
        //备注信息
        request.remarks = uploadEleSignInfo.remarks;
        request.signType = uploadEleSignInfo.needSendSms;//是否需要发送短信
        request.signFlag = uploadEleSignInfo.notUpdateSignState;
        // Both checks run independently, so a value passing both rules fills both request fields,
        // and one passing neither leaves both unset.
        if(primaryPhoneFilter.validate(uploadEleSignInfo.phoneNumber)){
            MySlf4jLog.debug(logger, uploadEleSignInfo.phoneNumber);
            request.merchantOrderId = uploadEleSignInfo.phoneNumber;
        }
        if(secondaryPhoneFilter.validate(uploadEleSignInfo.phoneNumber)){
            MySlf4jLog.debug(logger, uploadEleSignInfo.phoneNumber);
            request.signNo = uploadEleSignInfo.phoneNumber;

        }
        
        // Counts and saves before sending, so the record is back on disk while the request is in
        // flight and a restart reloads it. This count limits retries only for type 2.
        uploadEleSignInfo.requestCount++;
        saveSignInfo(uploadEleSignInfo);
        final long startTime = System.currentTimeMillis();
        NetManager.sendWithOptions(UploadEleSignatureService.this, request, NetManager.TIMEOUT.NORMAL,
                SendReceiptSignAction.Response.class, false, true, new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                MySlf4jLog.info(logger, "上传签名文件服务类->上传签名文件：成功。" + RequestHelper2.elapsedSince(startTime));
                //本地清除
                deleteSignInfo(uploadEleSignInfo);
				String fileName = uploadEleSignInfo.signFile;
				if (fileName != null) {
					File file = new File(SignFileManager.getSignFileDir() + fileName);
					if (file.exists() && isWithin(String.valueOf(SignFileManager.getSignFileDir()), file)) {
						file.delete();
					}
				}
            }

            @Override
            public void onError(Context context, String errorCode, String errorMaessage, BaseResponse baseResponse) {
                MySlf4jLog.info(logger, "上传签名文件服务类->上传签名文件：失败。 errorCode=" + errorCode + " errorMsg=" + errorMaessage + RequestHelper2.elapsedSince(startTime));
                // For codes 4001 and 4002 the record is kept on disk with isDisable set and is not
                // queued again. When it is reloaded, uploadEleSign returns early for it.
                if ("4001".equals(errorCode) || "4002".equals(errorCode)) {
                	//不去除该任务，只是置位disable
                	uploadEleSignInfo.isDisable = true;
                	saveSignInfo(uploadEleSignInfo);
                } else {
                    // retry later
                    scheduleRetry(uploadEleSignInfo);
                }
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.info(logger, "上传签名文件服务类->上传签名文件：超时。" + RequestHelper2.elapsedSince(startTime));

                // retry later
                scheduleRetry(uploadEleSignInfo);
            }
        });
    }
    
    /**
     * Sends the order id and remarks for a type 2 record, saving the raised request count first so
     * that scheduleRetry can stop after three attempts.
     */
    private void uploadICRemarks(final UploadEleSignInfo uploadEleSignInfo) {
    	DebugLog.log("UploadEleSignatureService::uploadICRemarks;uploadEleSignInfo:" + new GsonBuilder().disableHtmlEscaping().create().toJson(uploadEleSignInfo));
    	UploadICRemarksAction.Request request = new UploadICRemarksAction.Request();
    	request.orderId = uploadEleSignInfo.orderId;
    	request.remarks = uploadEleSignInfo.remarks;

    	uploadEleSignInfo.requestCount++;
        saveSignInfo(uploadEleSignInfo);
        final long startTime = System.currentTimeMillis();
        NetManager.sendWithOptions(UploadEleSignatureService.this, request, NetManager.TIMEOUT.NORMAL,
        		UploadICRemarksAction.Response.class, false, true, new NetCallback2() {
        	@Override
        	public void onSuccess(Context context, BaseResponse baseResponse) {
        		MySlf4jLog.info(logger, "上传签名文件服务类->上传IC卡相关字段：成功。" + RequestHelper2.elapsedSince(startTime));
                //本地清除
                deleteSignInfo(uploadEleSignInfo);
        	}
        	
        	@Override
        	public void onError(Context context, String errorCode, String errorMaessage, BaseResponse baseResponse) {
        		MySlf4jLog.info(logger, "上传签名文件服务类->上传IC卡相关字段：失败。 errorCode=" + errorCode + " errorMsg=" + errorMaessage + RequestHelper2.elapsedSince(startTime));
        		// retry later
        		scheduleRetry(uploadEleSignInfo);
        	}
        	
        	@Override
        	public void onTimeout(Context context) {
        		MySlf4jLog.info(logger, "上传签名文件服务类->上传IC卡相关字段：超时。" + RequestHelper2.elapsedSince(startTime));
        		// retry later
        		scheduleRetry(uploadEleSignInfo);
        	}
        });
    }

    /**
     * Type 2 records stop retrying once requestCount reaches 3, so they get three attempts in
     * total. Type 0 records without a picture are never retried, and in both cases the file is
     * deleted. Otherwise the record is queued again after retryDelay milliseconds, with no count
     * check here.
     */
    private void scheduleRetry(UploadEleSignInfo uploadEleSignInfo) {
        //超过最大重发次数，或者没有签名图片则不再重发
        if(uploadEleSignInfo.type == 2){
        	if(uploadEleSignInfo.requestCount >= 3){
        		deleteSignInfo(uploadEleSignInfo);
        		return;
        	}
        } else if(uploadEleSignInfo.type == 0){
        	if(uploadEleSignInfo.hasSignPic == false){
        		deleteSignInfo(uploadEleSignInfo);
        		return;
        	}
        }
        // The Runnable runs on the main looper and calls enqueue, which notifies the worker
        // thread.
        mainHandler.postDelayed(new RetryUploadTask(uploadEleSignInfo), uploadEleSignInfo.retryDelay);
    }

    /**
     * Sends a single state update for records whose type is neither 0 nor 2, with no saved file.
     * All three callbacks only log, so a failed update is neither retried nor kept.
     */
    private void sendPaperReceiptSignStateUpdate(final UploadEleSignInfo uploadEleSignInfo) {
        DebugLog.log("UploadEleSignatureService::sendPaperReceiptSignStateUpdate;uploadEleSignInfo:" + new GsonBuilder().disableHtmlEscaping().create().toJson(uploadEleSignInfo));
        /**纸质签购单状态上传失败也不重试*/
        ReceiptSignStateUpdateAction.Request request = new ReceiptSignStateUpdateAction.Request();
        request.signState = uploadEleSignInfo.orderId;

        //签名标志 2：纸质签购单打印
        request.orderId = "2";
        final long startTime = System.currentTimeMillis();
        // The response is parsed with SendReceiptSignAction.Response and not a type of its own,
        // and none of the callbacks reads its contents.
        NetManager.sendWithOptions(UploadEleSignatureService.this, request, NetManager.TIMEOUT.NORMAL, SendReceiptSignAction.Response.class,
                false, true, new NetCallback2() {
            @Override
            public void onSuccess(Context context, BaseResponse baseResponse) {
                MySlf4jLog.info(logger, "上传签名文件服务类->修改签名打印状态：成功。" + RequestHelper2.elapsedSince(startTime));
            }

            @Override
            public void onError(Context context, String errorCode, String errorMaessage, BaseResponse baseResponse) {
                MySlf4jLog.info(logger, "上传签名文件服务类->修改签名打印状态：失败。 errorCode=" + errorCode + " errorMsg=" + errorMaessage + RequestHelper2.elapsedSince(startTime));
            }

            @Override
            public void onTimeout(Context context) {
                MySlf4jLog.info(logger, "上传签名文件服务类->修改签名打印状态：超时。" + RequestHelper2.elapsedSince(startTime));
            }
        });
    }
}
