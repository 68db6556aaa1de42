/*
 * Bridges the UMSSwipeICC interface to a device service bound through the intent action
 * com.umsapi.native_device_service, turning most interface calls into a task object built with
 * this driver and the service connector and then executed. Results come back through the handle
 * methods, which copy extras from a service Intent into a Hashtable and pass it to the delegate
 * set by e(). That delegate must be set before any login, result or error callback runs, because
 * these methods call it without a null check. Card-reader and EMV handles, the flow step and the
 * pending-confirm flag are package-visible so the task and listener classes can share them with
 * this driver.
 */
package com.landicorp.android.umsapi;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeBasicDelegate;
import com.chinaums.umsswipe.api.UMSSwipeICC;
import com.chinaums.umsswipe.api.UMSSwipeICCDelegate;
import com.landicorp.android.umsapi.core.ServiceConnector;
import com.landicorp.android.umsapi.core.SessionState;
import com.landicorp.android.umsapi.core.TaskQueue;
import com.dorsaza.api.aidl.DeviceService;
import com.dorsaza.api.aidl.EMVL2Handler;
import com.dorsaza.api.aidl.ICCardReader;
import com.dorsaza.api.aidl.M1CardHandler;
import com.dorsaza.api.aidl.RFCardReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

public class NativeSwipeICCServiceDriver implements UMSSwipeICC {
    private Context context;
    /**
     * Raw list holding the six listeners added in the constructor; the login and logout loops cast
     * it to List of j, so every entry must be of that type or the loop throws ClassCastException.
     */
    private List listeners;
    ServiceConnector serviceConnector;
    TaskQueue taskQueue;
    int state = 0;
    boolean enableFlagA = true;
    boolean enableFlagB = true;
    boolean enableFlagC = true;
    UMSSwipeICCDelegate delegate;
    String deviceId;
    /**
     * Token passed to the device service on login, created once per driver.
     */
    private Binder binder;
    String extraData = "";
    /**
     * The value 9 makes handleArqc confirm the transaction right after reporting the ARQC data.
     */
    int flowStep = 0;
    String sessionId;
    SessionState sessionState;
    Intent requestIntent;
    Intent resultIntent;
    ICCardReader iccCardReader;
    RFCardReader rfCardReader;
    M1CardHandler m1CardHandler;
    /**
     * While null, confirmTransaction and h do nothing.
     */
    EMVL2Handler emvHandler;
    String statusCode = "0";
    String serviceAction;
    boolean serviceBound;
    boolean loggedIn;
    int retryCount = 0;
    String cardNo;
    String orderNo;
    byte[] sessionData;
    /**
     * Static, so a pending confirmation is shared by all driver instances and is cleared by the
     * first handleArqc that acts on it.
     */
    static boolean confirmPending;
    boolean operationBusy;
    private com.dorsaza.api.listener.b loginListener;
    private com.dorsaza.api.listener.m errorListener;
    private com.dorsaza.api.listener.o deviceInfoListener;
    private com.dorsaza.api.listener.q transactionListener;
    private com.dorsaza.api.listener.g_2 operationListener;
    private com.dorsaza.api.listener.k_2 logoutListener;
    Runnable connectTask;
    Runnable pollTask;
    Runnable timeoutTask;

    /**
     * The task queue is started and the connector begins binding before the listeners exist, so
     * the listeners are created only after binding has been requested.
     */
    public NativeSwipeICCServiceDriver(Context context){
        listeners = new ArrayList();
        taskQueue = new TaskQueue();
        connectTask = new ConnectTask(this);
        pollTask = new PollTask(this);
        timeoutTask = new TimeoutTask(this);
        binder = new Binder();
        taskQueue.start();
        this.context = context;
        serviceConnector = new DeviceServiceConnector(this,context,new Intent("com.umsapi.native_device_service"));
        serviceConnector.bind();;
        loginListener = new LoginListener(this,context);
        logoutListener = new LogoutListener(this,context);
        transactionListener = new TransactionListener(this, context);
        operationListener = new OperationListener(this,context);
        errorListener = new ErrorListener(this,context);
        deviceInfoListener = new DeviceInfoListener(this,context);
        listeners.add(transactionListener);
        listeners.add(operationListener);
        listeners.add(logoutListener);
        listeners.add(loginListener);
        listeners.add(errorListener);
        listeners.add(deviceInfoListener);
    }

    /**
     * Each start method checks the connector first: Objects.requireNonNull throws
     * NullPointerException before the task is built if serviceConnector is null.
     */
    final void startDeviceInit() {
        new LoginTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    final void startCardRead() {
        new LogoutTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    final void startCardClose() {
        new CardReadTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    /**
     * Logs in with an Intent carrying apiMode=phone and the binder; on success it reads loginId
     * back from that same Intent, hands it to every listener, then calls j3 on the delegate,
     * otherwise it reports COMM_ERROR to the delegate.
     */
    final void onLogin(DeviceService deviceService) throws RemoteException {
        Intent loginIntent = new Intent().putExtra("apiMode", "phone");
        if (deviceService.login(loginIntent, binder)) {
            String loginId = loginIntent.getStringExtra("loginId");
            for (com.dorsaza.api.listener.j listener : (List<com.dorsaza.api.listener.j>) listeners) {
                listener.a(loginId);
            }
            delegate.j3();
            return;
        }
        delegate.Y3(UMSSwipeBasic.ErrorCode.COMM_ERROR, "无法使用设备服务");
    }

    /**
     * Listeners are notified before the service logout call, so they run even if logout then
     * throws RemoteException.
     */
    final void onLogout(DeviceService deviceService) throws RemoteException {
        for (com.dorsaza.api.listener.j listener : (List<com.dorsaza.api.listener.j>) listeners) {
            listener.c();
        }
        deviceService.logout();
    }

    /**
     * Hashtable rejects null values, so orderId, pbocKsn and tcData must be present in the Intent
     * or put throws NullPointerException; mark and cardBalance are copied only when present.
     */
    final void handleDeclined(Intent data) {
        Hashtable<String, String> result = new Hashtable<>();
        result.put("orderId", data.getStringExtra("orderId"));
        result.put("pbocKsn", data.getStringExtra("pbocKsn"));
        result.put("tcData", data.getStringExtra("tcData"));
        if (data.hasExtra("mark")) {
            result.put("mark", data.getStringExtra("mark"));
        }
        if (data.hasExtra("cardBalance")) {
            result.put("cardBalance", data.getStringExtra("cardBalance"));
        }
        delegate.y2(UMSSwipeBasic.TransactionResult.DECLINED, result);
    }

    /**
     * The PENDING_PROCESS notice goes out for every result code, known or not. Example: result
     * 64257 routes to handleFailure and ends as TERMINATED, while a missing result extra gives -1
     * and falls to default, so only the pending notice is sent.
     */
    final void handleResult(Intent data) {
        delegate.j(UMSSwipeBasic.CheckCardResult.PENDING_PROCESS, new Hashtable<>());
        int resultCode = data.getIntExtra("result", -1);
        switch (resultCode) {
            case 0:
            case 64260:
                handleEmpty(data);
                break;
            case 1:
            case 2:
            case 64257:
                handleFailure(data, resultCode);
                break;
            case 64258:
                handleDeclined(data);
                break;
            default:
                break;
        }
    }

    private void handleEmpty(Intent data) {
        // Nothing to report for these result codes.
    }

    /**
     * The PAN extra is stored under the key maskedPAN, and pinKsn is copied only when encPIN
     * exists; after the delegate receives the data, a flow step of 9 or a pending flag confirms at
     * once.
     */
    final void handleArqc(Intent data) {
        Hashtable<String, String> result = new Hashtable<>();
        Log.d("option","ONARQC");
        result.put("cardSeqNum", data.getStringExtra("cardSeqNum"));
        result.put("pbocKsn", data.getStringExtra("pbocKsn"));
        result.put("maskedPAN", data.getStringExtra("PAN"));
        result.put("pbocKsn", data.getStringExtra("pbocKsn"));
        result.put("icData", data.getStringExtra("icData"));
        result.put("trackKsn", data.getStringExtra("trackKsn"));
        result.put("encTrack2Ex", data.getStringExtra("encTrack2Ex"));
        Log.d("option",data.hasExtra("encPIN")+"  encPIN");
        if (data.hasExtra("encPIN")) {
            result.put("pinKsn", data.getStringExtra("pinKsn"));
            result.put("encPIN", data.getStringExtra("encPIN"));
        }
        if (data.hasExtra("mark")) {
            result.put("mark", data.getStringExtra("mark"));
        }
        if (data.hasExtra("cardBalance")) {
            result.put("cardBalance", data.getStringExtra("cardBalance"));
        }
        delegate.i0(result);
        if (flowStep == 9 || confirmPending) {
            confirmPending = false;
            confirmTransaction();
        }
    }

    /**
     * Unlike the declined path, orderId, PIN data and reversalData are optional here. Example:
     * result 1 gives DECLINED, while 2 or 64257 give TERMINATED, both sent to the same delegate.
     */
    private void handleFailure(Intent data, int resultCode) {
        Hashtable<String, String> result = new Hashtable<>();
        result.put("cardSeqNum", data.getStringExtra("cardSeqNum"));
        result.put("pbocKsn", data.getStringExtra("pbocKsn"));
        result.put("PAN", data.getStringExtra("PAN"));
        result.put("pbocKsn", data.getStringExtra("pbocKsn"));
        result.put("icData", data.getStringExtra("icData"));
        result.put("trackKsn", data.getStringExtra("trackKsn"));
        result.put("encTrack2Ex", data.getStringExtra("encTrack2Ex"));
        if (data.hasExtra("orderId")) {
            result.put("orderId", data.getStringExtra("orderId"));
        }
        if (data.hasExtra("mark")) {
            result.put("mark", data.getStringExtra("mark"));
        }
        if (data.hasExtra("cardBalance")) {
            result.put("cardBalance", data.getStringExtra("cardBalance"));
        }
        if (data.hasExtra("encPIN")) {
            result.put("pinKsn", data.getStringExtra("pinKsn"));
            result.put("encPIN", data.getStringExtra("encPIN"));
        }
        if (data.hasExtra("reversalData")) {
            result.put("reversalData", data.getStringExtra("reversalData"));
        }
        UMSSwipeICCDelegate callback;
        UMSSwipeBasic.TransactionResult transactionResult;
        if (resultCode == 1) {
            callback = delegate;
            transactionResult = UMSSwipeBasic.TransactionResult.DECLINED;
        } else {
            callback = delegate;
            transactionResult = UMSSwipeBasic.TransactionResult.TERMINATED;
        }
        callback.y2(transactionResult, result);
    }

    /**
     * Registers the three tasks created in the constructor with the queue; i calls this before
     * clearing the queue and starting the cancel task.
     */
    final void registerTasks() {
        taskQueue.register(connectTask);
        taskQueue.register(pollTask);
        taskQueue.register(timeoutTask);
    }

    @Override
    public void a(Hashtable hashtable) {
        new TransactionTask(this, Objects.requireNonNull(serviceConnector), hashtable).execute();
    }

    @Override
    public void authenticateDevice(String str) {
        new AuthenticateTask(this, Objects.requireNonNull(serviceConnector), str).execute();
    }

    @Override
    public void b(int i, String str) {
        new BalanceTask(this, Objects.requireNonNull(serviceConnector), str, i).execute();
    }

    @Override
    public void c(UMSSwipeBasic.Operation operation, String str) {
        new OperationTask(this, Objects.requireNonNull(serviceConnector), operation, str).execute();
    }

    /**
     * A RemoteException is reported to the delegate as a service error; h makes the same call but
     * only prints the stack trace.
     */
    @Override
    public void confirmTransaction() {
        try {
            EMVL2Handler handler = emvHandler;
            if (handler != null) {
                handler.confirmTransaction();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            reportServiceError();
        }
    }

    @Override
    public void d() {
        new CardCheckTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    /**
     * Throws ClassCastException if the delegate is not a UMSSwipeICCDelegate.
     */
    @Override
    public void e(UMSSwipeBasicDelegate delegate) {
        this.delegate = (UMSSwipeICCDelegate)delegate;
    }

    @Override
    public void f(UMSSwipeBasic.Operation operation, String str) {
        new CheckCardTask(this, Objects.requireNonNull(serviceConnector), operation, str).execute();
    }

    /**
     * A fresh request Intent, a reset queue and a new bind request come before the start task, so
     * the task runs against cleared state.
     */
    @Override
    public void g(String str, String extra) {
        requestIntent = new Intent();
        taskQueue.reset();
        serviceConnector.bind();
        new StartTransactionTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    @Override
    public void getDeviceInfo() {
        new DeviceInfoTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    @Override
    public void getKsn() {
        new KsnTask(this, Objects.requireNonNull(serviceConnector)).execute();
    }

    @Override
    public void h() {
        EMVL2Handler handler = emvHandler;
        if (handler != null) {
            try {
                handler.confirmTransaction();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cancel task runs with the argument 10 after the queue is cleared with a null argument.
     */
    @Override
    public void i() {
        registerTasks();
        taskQueue.clear((Object)null);
        new CancelTask(this, Objects.requireNonNull(serviceConnector)).execute(10);
    }

    /**
     * Used when a call to the device service throws, so callers see COMM_ERROR instead of an
     * exception.
     */
    public void reportServiceError() {
        delegate.Y3(UMSSwipeBasic.ErrorCode.COMM_ERROR, "设备服务异常，请稍后重试...");
    }
}
