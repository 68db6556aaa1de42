/*
 * Manages one Bluetooth serial link: opening it (turning the adapter on if needed, optionally
 * bonding, starting a connect thread and waiting for its verdict), sending framed data, decoding
 * received bytes into DataPackets and closing it again. The open, close and send paths work under
 * stateLock and share many flags, timers, ConditionVariables and static fields, so each close must
 * undo what an open set up before the next open can proceed. Outgoing data goes DataPacket,
 * FrameCodec, SendThread; incoming bytes pass through the unpackBluetoothFrame state machine and
 * are posted to the static dataHandler. Open and send report failure as negative int codes, while
 * frame decoding throws FrameException.
 */
package com.dorsaza.liu.comm.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.dorsaza.robert.comm.api.CalibrateParamCallback;
import com.dorsaza.robert.comm.api.CommunicationCallBack;
import com.dorsaza.robert.comm.api.CommunicationManagerBase;
import com.dorsaza.robert.comm.api.CommunicationManagerBase.DeviceSearchListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lombok.SneakyThrows;

/**
 * Subclass of CommunicationManagerBase that overrides closeDevice, release, sendData and
 * openDevice2; openDevice2 also calls the base class's static stopDiscovery() so that no search is
 * running while the link is being set up.
 */
public class BluetoothManager extends CommunicationManagerBase
{

    private static final String TAG = "BluetoothCommManager";

    /**
     * Twelve public int codes: 0 through 9 run in sequence, then 50 and 51 follow after a gap, so
     * code that tests them must not assume one contiguous range.
     */
    public static final int CTRL = 0;
    public static final int USER = 1;
    public static final int PARA = 2;
    public static final int UNS = 3;
    public static final int FONT = 4;
    public static final int USCFG = 5;
    public static final int DBCFG = 6;
    public static final int PROMPT = 7;
    public static final int BTFW = 8;
    public static final int GM = 9;
    public static final int NEWLAND = 50;
    public static final int NO_SUPPORT = 51;


    /*Bluetooth Download Error Code*/
    public static final int DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE = -1;
    /**
     * Download error codes are all negative: -1 to -18 in steps of one, plus -100 as the
     * catch-all. Every negative FRAME_ code below also falls inside -1 to -18, so an int on its
     * own does not tell which of the two sets it came from.
     */
    public static final int DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE_IN_UNS = -2;
    public static final int DOWNLOAD_ERROR_HANDSHARK_FAILED = -3;
    public static final int DOWNLOAD_ERROR_FILEPATH_WRONG=-4;
    public static final int DOWNLOAD_ERROR_FILE_OPERATE_FAILED=-5;
    public static final int DOWNLOAD_ERROR_DEVICE_NOT_OPEN=-6;
    public static final int DOWNLOAD_ERROR_IS_DOWNLOADING_STATE=-7;
    public static final int DOWNLOAD_ERROR_NO_RESPOND_ACK=-8;
    public static final int DOWNLOAD_ERROR_WRONG_FRAM=-9;
    public static final int DOWNLOAD_ERROR_EXCHANGE_ERROR_STATE=-10;
    public static final int DOWNLOAD_ERROR_BLUETOOTH_DISCONNECTED=-11;
    public static final int DOWNLOAD_ERROR_HANDSHARK_TIMEOUT=-12;
    public static final int DOWNLOAD_ERROR_UNS_FILE_CRC_ERROR=-13;
    public static final int DOWNLOAD_ERROR_SUSPEND_OK=-14;
    public static final int DOWNLOAD_ERROR_SUSPEND_FAILED=-15;
    public static final int DOWNLOAD_ERROR_CLEAR_DEVICE_BUFFER_FAILED=-16;
    public static final int DOWNLOAD_ERROR_COM_MODE_NOT_DUPLEX=-17;
    public static final int DOWNLOAD_ERROR_NOT_FIND_MATCH_FILE = -18;
    public static final int DOWNLOAD_ERROR_UNKNOWN_ERROR = -100;




    /**
     * The positive FRAME_ values (1, 11, 12) are status codes and the negative ones are errors;
     * unpackBluetoothFrame puts -1 to -5 on the FrameException it throws for a bad STX, frame
     * length, frame type, LRC or ETX byte respectively.
     */
    public static final int FRAME_NOT_OVER = 1;

    public static final int FRAME_STX_ERROR = -1;

    public static final int FRAME_LENGTH_ERROR = -2;

    public static final int FRAME_TYPE_ERROR = -3;

    public static final int FRAME_LRC_ERROR = -4;

    public static final int FRAME_ETX_ERROR = -5;

    public static final int FRAME_REPEAT = 11;

    public static final int FRAME_SUB = 12;
    
    /**
     * The codes -11 to -14 continue the error range but are declared out of numeric order (-12,
     * -13, -11, -14), so compare them by name rather than by position.
     */
    public static final int FRAME_NUMBER_ERROR = -12;
    
    public static final int FRAME_PROTOCOL_ERROR = -13;
    
    public static final int FRAME_IGNORE_ERROR = -11;
    
    public static final int FRAME_DATA_ERROR = -14;
    

    public static final int MESSAGE_READ = 2;



    // UUID of the Bluetooth serial port service
    static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Static and shared by every instance; the adapter-state, pairing-request and ACL-disconnect
     * receivers are all registered and unregistered through it, so it must be set before either
     * open method runs. The search receiver goes through searchContext instead.
     */
    static Context appContext;    

    /**
     * Cleared at the start of both open methods.
     */
    static boolean reconnectFlag = false;

    /**
     * Static so that it is shared with the static aclDisconnectReceiver. The full close paths
     * block on it for up to 3 s (500 ms with quickClose) waiting for the ACL disconnect, then call
     * close() so the next close waits afresh; a ConditionVariable left open would make every later
     * block return at once.
     */
    static ConditionVariable aclDisconnectCondition = new ConditionVariable();    

    /**
     * True only while aclDisconnectReceiver is registered: it is set after registerReceiver
     * succeeds and cleared after a successful unregisterReceiver, so the opens skip a second
     * registration and the closes skip unregistering a receiver that is not there.
     */
    static boolean connectReceiverRegistered = false;

    /**
     * Static handler to which unpackBluetoothFrame posts each decoded DataPacket as a message
     * whose what is 0; the close paths remove pending what-0 messages, quit its looper and set it
     * to null together with ctrlThread.
     */
    static Handler dataHandler = null;

    /**
     * Set true by closeDevice, release and closeResourceInner, and set false at the start of both
     * open methods.
     */
    static boolean closing = false;
    
    /**
     * Static copy of the target device: both open methods set it, and every close path clears it
     * to null.
     */
    static BluetoothDevice remoteDevice = null;

    static boolean specialDeviceFlag = false;

    /**
     * openDevice2 stores this value 1 in openMode; sendData arms its send timeout only when
     * openMode is 0, the MODE_MASTERSLAVE value, so while openMode is 1 that timer is not armed.
     */
    public static final int MODE_DUPLEX = 1;

    public static final int MODE_MASTERSLAVE = 0;

    public static final String EXTRA_PAIRING_VARIANT = "android.bluetooth.device.extra.PAIRING_VARIANT";

    static short lastRfCommMethod = -1;
    static short lastSleepTime = -1;
    static short lastNeedPair = -1; 
    
    static boolean waitingPair = false;
    
    static int bondRetry = 0;
        
    public static PasskeyCallback passkeyCb = null;
    
    public static int mPassKey = 0;
    
    /**
     * When true, closeDevice and release wait only 500 ms instead of 3 s for the ACL-disconnect
     * broadcast and skip their extra 1 s pause; both set it back to false at the end, so it
     * affects a single close only.
     */
    private static boolean quickClose = false;

    /**
     * Registered for ACL_DISCONNECTED on connectBroadcastThread's looper by the open methods, and
     * unregistered by the close paths or by a failed open; connectReceiverRegistered records which
     * of the two currently holds.
     */
    static BroadcastReceiver aclDisconnectReceiver = new AclDisconnectReceiver();
    
    private static BluetoothManager instance;

    /**
     * Logged by getInstance on every call.
     */
    private static String version = "1.5.25.0402";

    /**
     * Set from defaultAdapter by both open methods; every adapter call made during an open goes
     * through it.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Guards the open, close and send state. The open and close methods hold it for their whole
     * run and unlock it on every return path; sendData unlocks before it blocks, and
     * unpackBluetoothFrame takes it only briefly to set lrcError and to dispatch a finished frame.
     */
    Lock stateLock;

    /**
     * Replaced by a new ReentrantLock at each open and set to null by every close path, so one
     * instance lives for one connection.
     */
    Lock ioLock;

    /**
     * Monitor for the decoder state: unpackState, rawDataList, frameDataList, currentFrame and
     * frameLrc. Both open methods reset these under it, so a reset cannot interleave with a
     * running unpackBluetoothFrame call.
     */
    Object unpackLock;

    Object sendLock;

    Object searchLock;

    Object calibrateLock;

    BluetoothCommParam commParam;

    BluetoothCommParam calibrateParam;

    CommunicationCallBack connectCallback;

    CalibrateParamCallback calibrateCallback;

    DownloadCallback downloadCallback;

    DownloadCallback pendingDownloadCallback;

    DeviceSearchListener deviceSearchListener;

    private HandlerThread broadcastThread;

    private Handler broadcastHandler;

    HandlerThread connectBroadcastThread;

    private Handler connectBroadcastHandler;

    Handler workerHandler;

    private SearchHandler searchHandler;

    BroadcastReceiver searchReceiver;

    private BroadcastReceiver stateChangedReceiver;

    private BroadcastReceiver pairingRequestReceiver;

    Context searchContext;

    SearchState searchState;

    BluetoothAdapter defaultAdapter;

    BluetoothDevice pairingDevice;

    /**
     * Created by an open, and set to null once that open succeeds or gives up, or by a close path
     * after cancelling and interrupting it.
     */
    ConnectThread connectThread;

    SendThread sendThread;

    CtrlThread ctrlThread;

    UnpackThread unpackThread;

    /**
     * Both open methods block on it for up to 60 s after starting connectThread and then close it;
     * how long that wait took decides between the -3 and -2 failure codes.
     */
    ConditionVariable connectCondition;

    /**
     * Created fresh by each openDevice2 call, which waits on it for up to 40 s after a successful
     * createBond and then closes it and sets the field to null.
     */
    ConditionVariable pairCondition;

    ConditionVariable responseCondition;

    /**
     * After a failed open starts its abort thread, the open waits on this for up to 10 s before
     * interrupting connectThread.
     */
    ConditionVariable setupCondition;

    /**
     * sendData closes it and then blocks on it with no timeout after releasing stateLock; each
     * close path sets ackWaiting false and opens it, which returns any caller stuck in sendData.
     */
    ConditionVariable sendDoneCondition;

    /**
     * Waited on for up to 10 s after bluetoothAdapter.enable() is requested; the open then reads
     * adapterEnabledOk to learn whether the adapter actually came on.
     */
    ConditionVariable adapterEnableCondition;

    /**
     * Every full close that finds downloading true opens it after marking the download ended,
     * which releases whatever thread is waiting on the download.
     */
    ConditionVariable downloadCondition;

    /**
     * Replaced on each sendData by a timer that runs an AckTimeoutTask after ackTimeout ms; the
     * close paths cancel it and set it to null.
     */
    Timer waitAckTimeoutTimer;

    /**
     * Armed by sendData only when openMode is 0 and downloadEndPending is true, running a
     * SendTimeoutTask after sendTimeout ms.
     */
    Timer sendTimeoutTimer;

    /**
     * Cancelled and set to null by openDevice2 and by the full close paths.
     */
    private Timer scanTimeoutTimerHolder;

    /**
     * Milliseconds. sendData derives it from the payload size; setReconnectTiming and resetTiming
     * put it back to 1000.
     */
    long ackTimeout;

    /**
     * Milliseconds; sendData sets it to the larger of the caller's timeout and ackTimeout, and
     * both timing resets put it back to 5000.
     */
    private long sendTimeout;

    /**
     * Time of the latest sendData call, from System.currentTimeMillis.
     */
    long lastSendTime;

    /**
     * Current step of the frame decoder; it survives between unpackBluetoothFrame calls, so a
     * frame split across several reads continues where the previous call stopped.
     */
    ReceiveState unpackState;

    /**
     * Received bytes not yet consumed by the decoder, held as Byte objects; unpackBluetoothFrame
     * appends at the tail and consumes from index 0.
     */
    ArrayList rawDataList;

    /**
     * Payload bytes of the frame being decoded, filled one per pass until its size equals the
     * frame length.
     */
    ArrayList frameDataList;

    /**
     * Frame being assembled; replaced by a new Frame after each complete frame and at each open.
     */
    Frame currentFrame;

    /**
     * Running XOR of the frame type, the two frame-number bytes, the two length bytes and every
     * payload byte; STX, LRC and ETX are not folded in. Reset to zero after a matching LRC and at
     * each open.
     */
    byte frameLrc;

    /**
     * Signed 16-bit, so a length high byte of 0x80 or more makes it negative and the decoder
     * rejects the frame; the largest length accepted is 0x7FFF, that is 32767 bytes.
     */
    private short frameLength;

    /**
     * Frame number built from two bytes, high then low, so it ranges from 0 to 65535.
     */
    private int rcvFrameNumber;

    /**
     * The DataPacket most recently handed to exchangeData2 by sendData.
     */
    DataPacket lastSentData;

    DownloadState downloadState;

    /**
     * Emptied by any full close that finds a download running.
     */
    private List downloadDataList = new ArrayList();

    byte[] downloadBytes;

    Set foundDevices;

    Map extraMap;

    String macAddress;

    String deviceName;

    short rfCommMethod;

    short sleepTime;

    /**
     * A value of 0 makes openDevice2 connect without any bonding step; any other value lets it
     * call createBond first when the device has no bond.
     */
    short pairSupport;

    /**
     * Set to -1 at the start of each open; openDevice2 sets it to 0 when it goes on to connect
     * after a pairing wait that did not end in a bond.
     */
    short pairResult;

    // 0=not connected, 1=connecting, 2=connected, 3=sending, 4=frame received
    private int connectState;

    int frameCount;

    int ackCount;

    int sendCount;

    int receiveCount;

    int retryTimes;

    /**
     * 1 once openDevice2 has started, -1 after any full close; sendData tests it for 0.
     */
    int openMode;

    /**
     * Reset to -1 at each open and at each full close.
     */
    int openResult;

    /**
     * Reset to 0 by openDevice2 and compared with 6 after a pairing wait that did not end in a
     * bond.
     */
    int createBondCount;

    int connectRetries;

    int downloadIndex;

    int downloadTotal;

    int downloadProgress;

    int downloadError;

    int sendSeq;

    int recvSeq;

    double calibrateTotal;

    double calibrateProgress;

    boolean deviceOpened;

    boolean exchanging;

    /**
     * Set false just before connectThread is created and read only after the 60 s connect wait;
     * the open methods themselves never set it true.
     */
    boolean setupSuccess;

    /**
     * Set true when an open gives up after the connect wait; both opens clear it at the start.
     */
    boolean openFailed;

    boolean bondedLast;

    /**
     * Set true, under stateLock, when a frame's LRC does not match; cleared at the start of each
     * open.
     */
    boolean lrcError;

    boolean duplexMode;

    /**
     * Set true when a frame arrives while connectState is 2; openDevice2 clears it.
     */
    boolean ackReceived;

    /**
     * Read after the adapter-enable wait; false there makes the open return -2.
     */
    boolean adapterEnabledOk;

    /**
     * Cleared at the start of openDevice2; if it is true once the connect has succeeded, the open
     * tears the link down and returns -2.
     */
    boolean userBreakOpen;

    /**
     * Cleared at the start of openDevice2 and read after the 40 s pairing wait to choose between
     * connecting anyway and giving up.
     */
    boolean pairing;

    /**
     * While true, sendData refuses with -3; the full close paths end the download and clear it.
     */
    boolean downloading;

    boolean downloadAborted;

    /**
     * Set true when a close ends a download; together with openMode 0 it makes sendData arm
     * sendTimeoutTimer.
     */
    private boolean downloadEndPending;

    boolean downloadFailed;

    boolean closeRequested;

    boolean destroyCompleted;

    /**
     * Cleared by every close path just before sendDoneCondition is opened.
     */
    boolean ackWaiting;

    /**
     * Raised first by every close path and cleared by the opens once their pairing receiver is
     * registered.
     */
    boolean stopRequested;

    /**
     * Set by sendData and cleared by the full close paths.
     */
    boolean sendFlag;

    boolean opening;

    boolean searchCanceled;

    /**
     * Returns the static instance field as it stands and logs the version on every call; it never
     * creates an instance, so the result is null until that field has been assigned.
     */
    public static BluetoothManager getInstance()
    {
        LogUtil2.info(TAG, "getInstance() begin!");
        Log.w(TAG, "BluetoothManager version=" + version);
        return instance;
    }

    /**
     * Encodes the packet with FrameCodec.toFrame, hands the bytes to sendThread and returns 0. A
     * NullPointerException, such as when sendThread has been cleared, starts a RecoverThread on
     * this manager and still returns 0, so the result never signals failure.
     */
    final int exchangeData2(DataPacket paramDataPacket)
    {
        try
        {
            Frame localFrame = FrameCodec.toFrame(paramDataPacket);
            sendThread.send(localFrame.toBytes());
            return 0;
        }
        catch (NullPointerException npe)
        {
            LogUtil2.warn(TAG, "exchangeData(CommData commdata)--NullPointerException");
            new RecoverThread(this).start();
        }

        return 0;
    }
    
    /**
     * Reconnects to a known address using the same adapter, receiver and connect-thread steps as
     * openDevice2 but with no bonding step, no callback and only PAIRING_REQUEST in the pairing
     * filter. Returns 0 if already open or on success, -1 for an invalid MAC, -2 for adapter,
     * receiver or connect failures, and -3 when the 60 s connect wait ran out. It holds stateLock
     * from entry to every return and is synchronized, so it cannot overlap another synchronized
     * open or close on this instance.
     */
    final synchronized int openDeviceForReconnect2(String mac)
    {
        long tempTime1;
        long tempTime2;
        stateLock.lock();     
        if (deviceOpened)
        {
            stateLock.unlock();
            return 0;
        }
        
        LogUtil2.info(TAG, "openDeviceForReconnect(String identifiers)");
        LogUtil2.info(TAG, "mac="+mac);
        
        // Drops any partial frame from a previous link so the new one starts decoding at STX with
        // a zero LRC; done under unpackLock so it cannot interleave with a running
        // unpackBluetoothFrame.
        synchronized(unpackLock)
        {
            unpackState = ReceiveState.STX;
            rawDataList.clear();
            frameDataList.clear();
            currentFrame = new Frame();
            frameLrc=0x00;
        }

        openResult = -1;
        opening = true;
        reconnectFlag = false;
        // A fresh lock per connection; every close path sets ioLock back to null.
        ioLock = new ReentrantLock();
        closing = false;   
        openFailed = false;
        lrcError = false;
        connectRetries = 0;
        pairResult = -1;
        searchCanceled = false;

        // Rejects a malformed address before any adapter call; nothing has been registered yet, so
        // only stateLock needs releasing.
        if (!BluetoothAdapter.checkBluetoothAddress(mac))
        {  
            LogUtil2.warn(TAG, "bluetooth device is not legal,"+mac ); 
            stateLock.unlock(); 
            return -1; 
        } 
        bluetoothAdapter = defaultAdapter;
        // Also stores the device in the static remoteDevice, which every close path later clears.
        BluetoothDevice device = remoteDevice = bluetoothAdapter.getRemoteDevice(mac); 
        //bluetooth device is open or not
        if (!bluetoothAdapter.isEnabled())
        {
            LogUtil2.warn(TAG, "Bluetooth is not open,opening now!");
            // The adapter is off: a state-change receiver is registered on a dedicated
            // HandlerThread, enable() is requested and the open waits on adapterEnableCondition.
            // Every exit from this block quits that thread, and every exit after a successful
            // registration also unregisters the receiver.
            HandlerThread adapterOpenThread = new HandlerThread("BluetoothOPThread");
            adapterOpenThread.start();
            Handler adapterOpenThreadRunner = new Handler(adapterOpenThread.getLooper());
            
            try {
                Thread.sleep(200);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            
            try {
                appContext.registerReceiver(
                            stateChangedReceiver,
                            new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                            null,
                            adapterOpenThreadRunner);
            }
            catch(IllegalStateException e2) {
                e2.printStackTrace();
                LogUtil2.warn(TAG, "IllegalStateException--1-6-");
                adapterOpenThread.quit();
                stateLock.unlock();
                return -2;
            }
            catch(Exception e2) {
                e2.printStackTrace();
                LogUtil2.warn(TAG, "registerReceiver-unknow Exception catched--18--");
                adapterOpenThread.quit();
                stateLock.unlock();
                return -2;
            }
            
            // enable() returning false means the request was refused, so there is no state change
            // to wait for; the receiver is removed and -2 returned.
            if (!bluetoothAdapter.enable()) {
                LogUtil2.warn(TAG, "Bluetooth is opening failed !");
                
                try {
                    appContext.unregisterReceiver(stateChangedReceiver);
                }
                catch(IllegalArgumentException e){
                    LogUtil2.info(TAG, "IllegalArgumentException");
                }
                catch(Exception e){
                    LogUtil2.info(TAG, "--unknown Exception catched--49--");
                }
                
                adapterOpenThread.quit();
                stateLock.unlock();
                return -2;
            }
            // block returns as soon as the condition is opened or after 10 s, and the close()
            // right after re-arms it so the next open waits again instead of passing straight
            // through.
            adapterEnableCondition.block(10000); //wait
            adapterEnableCondition.close();
         
            try {
                appContext.unregisterReceiver(stateChangedReceiver);
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "IllegalArgumentException");
            }
            catch(Exception e){
                LogUtil2.info(TAG, "--unknown Exception catched--50--");
            }
            
            adapterOpenThread.quit();
            
            // The wait alone cannot tell a timeout from success, so adapterEnabledOk decides;
            // false returns -2.
            if(!adapterEnabledOk) {
                stateLock.unlock();
                return -2;
            }
            
        }

        if (bluetoothAdapter.isDiscovering()) {
            LogUtil2.warn(TAG, "is discovering, cancelDisCovery");
            bluetoothAdapter.cancelDiscovery();
        }
        
        // Pairing broadcasts are delivered on this thread's looper, not the caller's, so they can
        // still be handled while this method blocks on connectCondition.
        broadcastThread = new HandlerThread("examplebluetoothmangerbroadcastthread");
        broadcastThread.start();
        broadcastHandler = new Handler(broadcastThread.getLooper());
        
        IntentFilter l = new IntentFilter();
        l.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        // Maximum filter priority, which only affects the order among receivers of an ordered
        // broadcast.
        l.setPriority(Integer.MAX_VALUE);
        try {
            appContext.registerReceiver(pairingRequestReceiver, l, null, broadcastHandler);            
        }
        catch(IllegalStateException e) {
            e.printStackTrace();
            LogUtil2.warn(TAG, "IllegalStateException--2-6-");
            broadcastThread.quit();
            stateLock.unlock(); 
            return -2;
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil2.warn(TAG, "registerReceiver-unknow Exception catched--19--");
            broadcastThread.quit();
            stateLock.unlock();
            return -2;
        }
        
        stopRequested = false;
        
        LogUtil2.info(TAG, "opendeviceForReconnect()--ConnectStateReceiverRegistered=" + connectReceiverRegistered); 

        // The ACL receiver is set up only when connectReceiverRegistered says it is not
        // registered, so a registration still held from an earlier link is reused rather than
        // doubled.
        if (!connectReceiverRegistered) {
            try {
                // Clears any stray registration first; an IllegalArgumentException here only means
                // none existed and is logged and ignored.
                appContext.unregisterReceiver(aclDisconnectReceiver);
                connectReceiverRegistered = false;
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "Receiver not registered--10--");
            }
            catch (Exception e) {
                LogUtil2.info(TAG, "--unknown Exception catched--51--");
            }
            
            connectBroadcastThread = new HandlerThread("examplebluetoothmangerbroadcastthreadconnect");
            connectBroadcastThread.start();
            connectBroadcastHandler = new Handler(connectBroadcastThread.getLooper());
            
            //register BroadcastReceiver to observe remote device is closed ACL connection
            IntentFilter l1 = new IntentFilter();
            l1.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            l1.setPriority(Integer.MAX_VALUE);
            try {
                // ACL_DISCONNECTED broadcasts are handled on connectBroadcastThread; the full
                // close paths later wait on aclDisconnectCondition for the disconnect this
                // receiver watches.
                appContext.registerReceiver(aclDisconnectReceiver, l1, null, connectBroadcastHandler);
            }
            catch(IllegalStateException e) {
                e.printStackTrace();
                LogUtil2.warn(TAG, "IllegalStateException--3-6-");
                // A failed ACL registration unwinds what was set up so far, the pairing thread and
                // receiver and then the connect-broadcast thread, before returning -2.
                broadcastThread.quit();
                try{
                    appContext.unregisterReceiver(pairingRequestReceiver);
                }
                catch(IllegalArgumentException e1)
                {
                    LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--3-6");
                }
                catch(Exception e1){
                    LogUtil2.info(TAG, "--unknown Exception catched--52--");
                }
                
                connectBroadcastThread.quit();
                stateLock.unlock();
                return -2;
            }
            catch(Exception e) {
                e.printStackTrace();
                LogUtil2.warn(TAG, "registerReceiver-unknow Exception catched--20--");
                broadcastThread.quit();
                try{
                    appContext.unregisterReceiver(pairingRequestReceiver);
                }
                catch(IllegalArgumentException e1)
                {
                    LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--3-6");
                }
                catch(Exception e1){
                    LogUtil2.info(TAG, "--unknown Exception catched--52--");
                }
                
                connectBroadcastThread.quit();
                stateLock.unlock();
                return -2;
            }
            // Set only after registerReceiver succeeded, so the flag never claims a registration
            // that failed.
            connectReceiverRegistered = true;
        } 
   
        setupSuccess = false;
        // Daemon, so this thread does not keep the JVM alive by itself if it is still blocked when
        // everything else ends.
        connectThread = new ConnectThread(this, device);
        connectThread.setDaemon(true);
        connectThread.start();
        // State 1 means connecting; it stays there until success sets 2 or failure sets 0.
        setConnectState(1);        
       
        tempTime1 = System.currentTimeMillis();
        // Waits at most 60 s for the connect thread's verdict; the timestamps around the wait feed
        // the -3 check at the end, and setupSuccess is read only after it.
        connectCondition.block(60000);  
        connectCondition.close();
        tempTime2 = System.currentTimeMillis();
        
        // Pairing-request handling is needed only while connecting, so its thread and receiver are
        // removed here on both the success and the failure path.
        broadcastThread.quit();
        try{
            appContext.unregisterReceiver(pairingRequestReceiver);
        }
        catch(IllegalArgumentException e){
            LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--16");
        }
        catch(Exception e){
            LogUtil2.info(TAG, "--unknown Exception catched--53--");
        }
        
        // On success the control and unpack threads are started and 100 ms pass before
        // deviceOpened is set and connectState becomes 2, so sendData sees an open device only
        // once those threads have been started.
        if (setupSuccess)
        {
            LogUtil2.warn(TAG, "creat CtrlThread");
            ctrlThread = new CtrlThread(this);
            ctrlThread.start();
            LogUtil2.warn(TAG, "creat UnpackDataThread");
            unpackThread = new UnpackThread(this);
            unpackThread.start();
          
            try
            {
                Thread.sleep(100L);
            }
            catch (InterruptedException localInterruptedException)
            {
                localInterruptedException.printStackTrace();
            }
            deviceOpened = true;
            exchanging = false;
            // The connect thread is no longer tracked after success, so the close paths skip
            // cancelling it later.
            connectThread = null;
            LogUtil2.warn(TAG, "connecting bluetooth success");
            setConnectState(2);
            stateLock.unlock();
            return 0;
        }
        LogUtil2.warn(TAG, "mSetupConnectionSuccess=" + setupSuccess);
        
        // Failure: the ACL receiver and its thread are removed unconditionally, including a
        // registration kept from an earlier open, and openFailed is raised.
        if (this.connectBroadcastThread != null){
            this.connectBroadcastThread.quit();
            connectBroadcastThread = null;
        }
        else {
            LogUtil2.info(TAG, "broadcastThreadConnect=null");
        }
        
        
        try {
            appContext.unregisterReceiver(aclDisconnectReceiver);
            connectReceiverRegistered = false;
        }
        catch(IllegalArgumentException e){
            LogUtil2.info(TAG, "Receiver not registered--133--");
        }
        catch(Exception e){
            LogUtil2.info(TAG, "--unknown Exception catched--54--");
        }
        
        
        this.openFailed = true;   //open failed
        
        setConnectState(0);
        if (this.connectThread != null)
        {            
            // connectThread is still referenced, so a ReconnectAbortThread is started and the
            // method waits up to 10 s on setupCondition before interrupting and dropping
            // connectThread.
            ReconnectAbortThread abortThread = new ReconnectAbortThread(this);
            abortThread.start();
            setupCondition.block(10000);
            setupCondition.close();
            
            try{
                connectThread.interrupt();           
            }
            catch(Exception e2){
                LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:"+e2);
            }
            
            connectThread = null;
        }
        LogUtil2.warn(TAG, "connecting bluetooth failed");
        stateLock.unlock();

        // Tells a timeout from an early failure: when connectCondition.block(60000) ran out, about
        // 60000 ms passed and -3 is returned; a verdict after, say, 5000 ms gives -2.
        if (tempTime2 - tempTime1 > 59000)
        {
            return -3;
        }

        return -2;
    }
    
    
    /**
     * Reads saved parameters from filesDir/btCommParam/btCommParams.xml through CommParameter,
     * returning the loaded BluetoothCommParam, or null when the file does not exist or loadParam
     * reports failure.
     */
    final BluetoothCommParam loadCommParam(Context mContext)
    {
        CommParameter paramStore = new CommParameter();
        String str1 = "btCommParam";
        String str2 = str1 + File.separator + "btCommParams.xml";
        File dir = mContext.getFilesDir();
        
        String str3 = str1;
        File localFile1 = new File(new StringBuilder(dir.getPath()).append(File.separator).append(str3).toString());
        
        String str4 = str2;
        File localFile2 = new File(new StringBuilder(dir.getPath()).append(File.separator).append(str4).toString());
        
        // When the file does not exist, null is returned without calling loadParam.
        if (!localFile2.exists())
        {
            LogUtil2.info(TAG, "load-- " + localFile2.toString() + ",not exist ");
            return null;
        }
        LogUtil2.info(TAG, "Load path = " + localFile2.getAbsolutePath());
        boolean ok = paramStore.loadParam(localFile2.getAbsolutePath());
       
        if(ok) 
        {
            LogUtil2.info(TAG, "load path success!");
            LogUtil2.info(TAG, "load--commparams = " + paramStore.getParam().toString());
            BluetoothCommParam localBluetoothCommParam = paramStore.getParam();
            return localBluetoothCommParam;
        }
        
        LogUtil2.info(TAG, "load--load path failure!");
        return null;
    }
    
    /**
     * Has no locking of its own; the open, close, send and unpack paths call it while they hold
     * stateLock.
     */
    final void setConnectState(int state)
    {
        this.connectState = state;
    }

    final int getConnectState()
    {
        return this.connectState;
    }

    /**
     * Sets the default 1000 ms ack and 5000 ms send timeouts and marks the link connected (state
     * 2) and idle; unlike resetTiming it leaves deviceOpened untouched.
     */
    final void setReconnectTiming()
    {
        ackTimeout = 1000L;
        sendTimeout = 5000L;
        setConnectState(2);
        exchanging = false;
    }


    /**
     * Same timeouts as setReconnectTiming but marks the link closed, with connectState 0 and
     * deviceOpened false. Every close path calls it, and clearing deviceOpened is what lets the
     * next open get past its early return.
     */
    private void resetTiming()
    {
        ackTimeout = 1000L;
        sendTimeout = 5000L;
        setConnectState(0);
        exchanging = false;
        deviceOpened = false;
    }
    
    /**
     * Full teardown that neither checks deviceOpened nor takes stateLock; openDevice2 calls it
     * while already holding stateLock when userBreakOpen is set after a successful connect. Its
     * steps follow closeDevice, except that it always waits the full 3 s for the ACL broadcast,
     * ignores quickClose, and also sets sendThread to null.
     */
    private void closeResourceInner()
    {
        LogUtil2.info(TAG, "closeResourceInner");
        closing = true;
        stopRequested = true;
        
        try
        {
            Thread.sleep(20L);
        }
        catch (InterruptedException localInterruptedException1)
        {
            localInterruptedException1.printStackTrace();
        }
        // Releases any caller blocked in sendData before the worker threads are stopped; that wait
        // has no timeout of its own.
        ackWaiting = false;
        sendDoneCondition.open();
        if (this.sendTimeoutTimer != null)
        {
            this.sendTimeoutTimer.cancel();
            sendTimeoutTimer = null;
        }
        if (waitAckTimeoutTimer != null)
        {
            waitAckTimeoutTimer.cancel();
            waitAckTimeoutTimer = null;
        }
        // Removing what-0 messages drops decoded packets not yet handled, then quitting the looper
        // stops the loop that served dataHandler.
        if (dataHandler != null)
        {
            dataHandler.removeMessages(0);
            BluetoothManager.dataHandler.getLooper().quit();
            BluetoothManager.dataHandler = null;
            ctrlThread = null;
        }
        if (workerHandler != null)
        {
            workerHandler.removeMessages(0);
            workerHandler.getLooper().quit();
            workerHandler = null;
            unpackThread = null;
        }
        
        // cancel() comes first, then interrupt(); an exception from interrupt is only logged so
        // the teardown continues.
        if (connectThread != null)
        {
            connectThread.cancel();
            try
            {
                connectThread.interrupt();
            }
            catch (Exception localException3)
            {
                LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:" + localException3);
            }
            connectThread = null;
        }
        
        if (sendThread != null)
        {
            sendThread.cancel();
            sendThread = null;
        }

        long tempTime1;
        long tempTime2;
        long tempTime3;
        tempTime1= System.currentTimeMillis();
        LogUtil2.info(TAG, "close--wait ACL disconnect broadcast");
        // Waits up to 3 s for the ACL-disconnect broadcast; the extra 100 ms sleep comes before
        // close() re-arms the condition for the next link.
        aclDisconnectCondition.block(3000);

        try
        {
            Thread.sleep(100L);
        }
        catch (InterruptedException localInterruptedException1)
        {
            localInterruptedException1.printStackTrace();
        }
        aclDisconnectCondition.close();
        
        if (this.connectBroadcastThread != null){
            
            this.connectBroadcastThread.quit();
            connectBroadcastThread = null;
        }
        else {
            LogUtil2.info(TAG, "broadcastThreadConnect=null");
        }
        
        LogUtil2.info(TAG, "closeResource()--ConnectStateReceiverRegistered=" + connectReceiverRegistered); 

        // Unregisters only when the flag says a registration exists, and clears the flag only if
        // unregisterReceiver succeeds.
        if (connectReceiverRegistered){
            try {
                appContext.unregisterReceiver(aclDisconnectReceiver);
                connectReceiverRegistered = false;
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "Receiver not registered--13--");
            }
            catch(Exception e){
                LogUtil2.info(TAG, "--unknown Exception catched--58--");
            }
        }
        
        
     resetTiming();
     closeRequested = false;
     
     
     // A running download is ended: its queue is emptied, downloadEndPending is set and
     // downloadCondition is opened, so a thread waiting on the download returns instead of staying
     // blocked.
     if(downloading) {
         LogUtil2.warn(TAG, "closeResourceInner:downloadFlag=true,reset it");
         downloadDataList.clear();
         downloading = false;
         downloadAborted = false;
         downloadIndex = 0;
         downloadEndPending = true;
         downloadState = DownloadState.DOWNLOAD_END;
         downloadCondition.open();
     }
     
     // Resets the open bookkeeping so the next open starts from mode and result -1.
     openMode = -1;
     sendFlag = false;
     openResult = -1;
     opening = false;
     remoteDevice = null;
     if (this.scanTimeoutTimerHolder != null)
     {
         LogUtil2.info(TAG, "cancel mScanTimeoutTimer--9");
         scanTimeoutTimerHolder.cancel();
         scanTimeoutTimerHolder = null;
     }


        tempTime2= System.currentTimeMillis();
        tempTime3=tempTime2-tempTime1;
        LogUtil2.info(TAG, "tempTime2=" + tempTime2 + ",tempTime1=" + tempTime1 +",tempTime2-tempTime1="+tempTime3);
        // Pads short closes: an ACL broadcast after 300 ms gives roughly 400 ms elapsed, below
        // 2000, so another 1000 ms is slept; a 3 s timeout gives about 3100 ms and no extra sleep.
        if(tempTime3 < 2000)
        {
            try {
                Thread.sleep(1000L);
            }
            catch(InterruptedException localInterruptedException2){
                localInterruptedException2.printStackTrace();
            }
        }
        
        // ioLock is dropped last; the next open creates a new one.
        ioLock = null;
        LogUtil2.info(TAG, "closeResourceInner done");
    }
    
    /**
     * Writes param to filesDir/btCommParam/btCommParams.xml through CommParameter.saveParam and
     * returns its result. The directory and an empty file are created only when the directory does
     * not exist; otherwise saveParam is given the path whether or not the file exists yet.
     */
    final boolean saveCommParam(Context context, BluetoothCommParam param)
    {            
        CommParameter paramStore = new CommParameter(param);      
        String  tempStr = "btCommParam";
        String  tempStr2 = tempStr + File.separator + "btCommParams.xml";
        
        LogUtil2.info(TAG, "save par to filesystem,BluetoothCommParam.rfCommMethod="+(int)param.getRfCommMethod()
                +",BluetoothCommParam.sleepTime="+(int)param.getSleepTime()
                +",BluetoothCommParam.needPair="+(int)param.getNeedPair());

        File filesDir = context.getFilesDir();
       
        String strFile1, strFile2;
        strFile1 = tempStr;
        strFile2 = tempStr2;        
        
        File btComParFile = new File(new StringBuilder(filesDir.getPath())
                                             .append(File.separator)
                                             .append(strFile1)
                                             .toString());
                
        File btComParFile2 = new File(new StringBuilder(filesDir.getPath())
                                             .append(File.separator)
                                             .append(strFile2)
                                             .toString());
     
        if(!btComParFile.exists()){
            btComParFile.mkdirs();
            try {
                btComParFile2.createNewFile();
            }
            catch(IOException e) {
                // An IOException from createNewFile returns false before saveParam is tried.
                e.printStackTrace();
                LogUtil2.info(TAG, "save--btComParFile.createNewFile() failure!---IOException");
                return false;
            }
            
        }
        
        LogUtil2.info(TAG, "save path = " + btComParFile2.getAbsolutePath());
        boolean saveOk = false;      
        saveOk = paramStore.saveParam(btComParFile2.getAbsolutePath());
        if(saveOk)
        {
            LogUtil2.info(TAG, "save path success!");            
            return true;
        }
        
        LogUtil2.info(TAG, "save path failure!");
        return false;        
        
    }
    
    /**
     * Stops the link without the full close bookkeeping: it stops the worker threads and the ACL
     * receiver and marks the link closed, but does not set closing, cancel sendTimeoutTimer or the
     * scan timer, end a running download or wait for the ACL broadcast. Returns at once if the
     * device is not open.
     */
    synchronized final void closeResourceForReconnect()
    {
        stateLock.lock();
        if(!deviceOpened)
        {
            LogUtil2.info(TAG, "closeResourceForReconnect--not open");
            stateLock.unlock();
            return;
        }
        
        LogUtil2.info(TAG, "closeResourceForReconnect");
        stopRequested = true;
        
        try
        {
            Thread.sleep(20L);
        }
        catch (InterruptedException localInterruptedException1)
        {
            localInterruptedException1.printStackTrace();
        }
        ackWaiting = false;
        sendDoneCondition.open();
        if (waitAckTimeoutTimer != null)
        {
            LogUtil2.info(TAG, "closeResourceForReconnect-cancel mWaitAckTimeoutTimer");
            waitAckTimeoutTimer.cancel();
            waitAckTimeoutTimer = null;
        }
        if (BluetoothManager.dataHandler != null)
        {
            BluetoothManager.dataHandler.removeMessages(0);
            BluetoothManager.dataHandler.getLooper().quit();
            BluetoothManager.dataHandler = null;
            ctrlThread = null;
        }
        if (workerHandler != null)
        {
            workerHandler.removeMessages(0);
            workerHandler.getLooper().quit();
            workerHandler = null;
            unpackThread = null;
        }
        
        if (this.connectThread != null)
        {
            connectThread.cancel();
            try
            {
                connectThread.interrupt();
            }
            catch (Exception localException3)
            {
                LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:" + localException3);
            }
            connectThread = null;
        }
        
        if (sendThread != null)
        {
            sendThread.cancel();
            sendThread = null;
        }
        
        // A fixed 500 ms pause takes the place of waiting on aclDisconnectCondition before the ACL
        // receiver is removed.
        try
        {
            Thread.sleep(500L);
        }
        catch (InterruptedException localInterruptedException4)
        {
            localInterruptedException4.printStackTrace();
        }
        
        if (this.connectBroadcastThread != null){
            this.connectBroadcastThread.quit();
            connectBroadcastThread = null;
        }
        else {
            LogUtil2.info(TAG, "broadcastThreadConnect=null");
        }
        
        LogUtil2.info(TAG, "closeResource()--ConnectStateReceiverRegistered=" + connectReceiverRegistered); 

        if (connectReceiverRegistered){
            try {
                appContext.unregisterReceiver(aclDisconnectReceiver);
                connectReceiverRegistered = false;
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "Receiver not registered--13--");
            }
            catch(Exception e){
                LogUtil2.info(TAG, "--unknown Exception catched--59--");
            }
        }
        
        // resetTiming clears deviceOpened, so openDeviceForReconnect2 can run again afterwards.
        resetTiming();
        
        closeRequested = false;
        
        openResult = -1;
        opening = false;
        
        ioLock = null;
        
        remoteDevice = null;
        stateLock.unlock();
        
        LogUtil2.info(TAG,               "closeResourceForReconnect end");

    }
    
    
    @SneakyThrows
    public void unpackBluetoothFrame(byte[] data, int length) { 

        int counter;            
        
        synchronized(unpackLock) {
            
            // Copies exactly length bytes, so length must not exceed data.length; each byte is
            // boxed into the shared queue under unpackLock.
            for(counter = 0; counter < length; counter++) {
                this.rawDataList.add(Byte.valueOf(data[counter]));
            }             
            
            LogUtil2.info(TAG, "UnPackBluetoothFrame, rawDataList.size=" + rawDataList.size()+",curUnpackState="+unpackState);
            
            // Runs until the queue is empty; each pass consumes at most one byte and advances the
            // state, so a call ending mid-frame leaves unpackState at the step it reached.
            while (rawDataList.size() != 0)
            {
                switch (unpackState)  {
                case STX:
                    LogUtil2.info(TAG,               "STX");
                    // A first byte other than 0x02 throws FRAME_STX_ERROR without removing that
                    // byte, so it is still at the head of rawDataList on the next call unless an
                    // open clears the queue.
                    if (((Byte)rawDataList.get(0)).byteValue() != 0x02) {
                        LogUtil2.info(TAG,                           "STX is wrong!");
                        FrameException frameExt = new FrameException("STX is wrong!");
                        frameExt.setErrorCode(FRAME_STX_ERROR);
                        throw frameExt;
                    } else {
                        
                        currentFrame.setStx((Byte)rawDataList.get(0));
                        rawDataList.remove(0);
                        this.unpackState = ReceiveState.FRAMETYPE;
                    }
                    break;
                case FRAMETYPE:
                    LogUtil2.info(TAG,               "FRAMETYPE");

                    LogUtil2.info(TAG, "FRAMETYPE="+rawDataList.get(0));
                    // Seven frame-type values are accepted; any other throws FRAME_TYPE_ERROR and
                    // again leaves the byte queued.
                    if ((((Byte)rawDataList.get(0)).byteValue() != 0x50)
                                    && (((Byte)rawDataList.get(0)).byteValue() != 0x53)
                                    && (((Byte)rawDataList.get(0)).byteValue() != 0x41)
                                    && (((Byte)rawDataList.get(0)).byteValue() != 0x4E)
                                    && (((Byte)rawDataList.get(0)).byteValue() != 0x4D)
                                    && (((Byte)rawDataList.get(0)).byteValue() != 0x44)
                                    && (((Byte)rawDataList.get(0)).byteValue() != 0x43)) {

                        LogUtil2.info(TAG, "FrameType is wrong!");
                        FrameException e1 = new FrameException("FrameType is wrong!");
                        e1.setErrorCode(FRAME_TYPE_ERROR);
                        throw e1;

                    } else {
                        // The frame type is the first byte folded into the LRC; STX is not
                        // included.
                        frameLrc ^= ((Byte)rawDataList.get(0)).byteValue();
                        currentFrame.setFrameType((Byte)rawDataList.get(0));
                        rawDataList.remove(0);
                        this.unpackState = ReceiveState.FRAMENUMBER_HI;
                    }

                    break;
                case FRAMENUMBER_HI:

                    LogUtil2.info(TAG, "FRAMENUMBER_HI"+",FRAMENUMBER_HI="+(((Byte)rawDataList.get(0)).byteValue()&0xFF));
                    frameLrc ^= ((Byte)rawDataList.get(0)).byteValue();
                    rcvFrameNumber = 0;
                    // Example: high 0x01 then low 0x2C gives 0x0100 | 0x2C = 300. The 0xFF00 mask
                    // removes the sign extension, so a high byte of 0x80 still gives 0x8000 and
                    // the number stays within 0 to 65535.
                    rcvFrameNumber |= (Byte)rawDataList.get(0) << 8 & 0xFF00;
                    rawDataList.remove(0);
                    this.unpackState = ReceiveState.FRAMENUMBER_LO;
                    break;

                case FRAMENUMBER_LO:

                    LogUtil2.info(TAG, "FRAMENUMBER_LO"+",FRAMENUMBER_LO="+(((Byte)rawDataList.get(0)).byteValue()&0xFF));
                    rcvFrameNumber |= (Byte)rawDataList.get(0) & 0xFF;

                    LogUtil2.info(TAG, "RcvFrameNumber="+rcvFrameNumber);
                    frameLrc ^= ((Byte)rawDataList.get(0)).byteValue();
                    rawDataList.remove(0);
                    currentFrame.setFrameNumber(rcvFrameNumber);
                    this.unpackState = ReceiveState.FRAMELENGTH_HI;
                    break;

                case FRAMELENGTH_HI:
                    LogUtil2.info(TAG,               "FRAMELENGTH_HI");
                    frameLrc ^= ((Byte)rawDataList.get(0)).byteValue();
                    frameLength = 0;
                    // Unlike the frame number this keeps the sign: high 0x01 and low 0x00 give
                    // 256, but high 0x80 makes frameLength -32768 and the check below throws
                    // FRAME_LENGTH_ERROR.
                    this.frameLength = (short)((Byte)rawDataList.get(0) << 8);            
                    rawDataList.remove(0);
                    this.unpackState = ReceiveState.FRAMELENGTH_LO;
                    break;
                case FRAMELENGTH_LO:
                    LogUtil2.info(TAG, "FRAMELENGTH_LO");
                    frameLength |= (Byte)rawDataList.get(0) & 0xFF;
                    LogUtil2.info(TAG, "frameLength=" + this.frameLength);
                    // On failure the low byte stays queued and the state stays FRAMELENGTH_LO.
                    if ((this.frameLength < 0) || (this.frameLength > 0xFFFE))
                    {
                        LogUtil2.info(TAG,"FrameLength is wrong!");
                        FrameException localFrameException3 = new FrameException("FrameLength is wrong!");
                        localFrameException3.setErrorCode(FRAME_LENGTH_ERROR);
                        throw localFrameException3;
                    }

                    frameLrc ^= ((Byte)rawDataList.get(0)).byteValue();
                    rawDataList.remove(0);
                    currentFrame.setFrameLength(frameLength);
                    unpackState = ReceiveState.FRAMEDATA;
                    break;
                case FRAMEDATA:

                    // Takes one payload byte per pass. With a length of 0 this is skipped and the
                    // check below moves straight to FRAMELRC, so an empty payload is valid.
                    if (frameDataList.size() < currentFrame.getFrameLength()){
                        frameLrc ^= ((Byte)rawDataList.get(0)).byteValue();
                        frameDataList.add((Byte)rawDataList.get(0));
                        rawDataList.remove(0);
                    }


                    // Once the count reaches the length, currentFrame receives frameDataList
                    // itself; the copy handed to the DataPacket is made later, at ETX.
                    if (frameDataList.size() == currentFrame.getFrameLength())
                    {
                        LogUtil2.info(TAG, "FRAMEDATA--read all data=" + frameDataList.size());
                        currentFrame.setData(frameDataList);
                        unpackState = ReceiveState.FRAMELRC;
                    }

                    break;
                case FRAMELRC:
                    LogUtil2.info(TAG,                   "FRAMELRC");
                    byte temp1 = (Byte)rawDataList.get(0);
                    rawDataList.remove(0);
                    // Both values are widened with & 0xFF only for the log line; the comparison
                    // below uses the signed bytes, which are equal exactly when the raw bytes are.
                    int calclrc = frameLrc&0xFF;
                    int comparelrc = temp1&0xFF;

                    LogUtil2.info(TAG, " calcLRC:"+calclrc + " compareLRC:"+comparelrc );
                    // Example: type 0x44, number 0x00 0x01, length 0x00 0x01 and payload 0x10 give
                    // 0x44 ^ 0x01 ^ 0x01 ^ 0x10 = 0x54, so the received LRC byte must be 0x54. A
                    // mismatch has already consumed the LRC byte, raises lrcError and throws
                    // FRAME_LRC_ERROR.
                    if (frameLrc != temp1)
                    {
                        FrameException localFrameException4 = new FrameException("FrameLRC is wrong!"
                                        + " calcLRC:" + (frameLrc&0xFF) + " compareLRC:" + comparelrc);
                        // lrcError is shared with the open paths, which clear it while holding
                        // stateLock, so it is set under the same lock.
                        stateLock.lock();
                        lrcError = true;
                        stateLock.unlock();
                        localFrameException4.setErrorCode(FRAME_LRC_ERROR);
                        throw localFrameException4;
                    }
                    currentFrame.setLrc(temp1);
                    // Zeroed only after a matching LRC, ready for the next frame.
                    frameLrc = 0;
                    unpackState = ReceiveState.FRAMEETX;

                    break;
                case FRAMEETX:
                    LogUtil2.info(TAG,               "FRAMEETX");

                    // A last byte other than 0x03 throws FRAME_ETX_ERROR and leaves that byte
                    // queued.
                    if (((Byte)rawDataList.get(0)).byteValue() != 0x03){
                        LogUtil2.info(TAG, "ETX is wrong!");
                        FrameException localFrameException4 = new FrameException("ETX is wrong!");
                        localFrameException4.setErrorCode(FRAME_ETX_ERROR);
                        throw localFrameException4;
                    }
                    currentFrame.setEtx((Byte)rawDataList.get(0));
                    rawDataList.remove(0);
                    LogUtil2.info(TAG,                   "rawDataList size=" +rawDataList.size());

                    // The payload is copied because frameDataList is cleared just below and reused
                    // for the next frame; the DataPacket keeps the copy.
                    ArrayList localArrayList = new ArrayList();
                    for (int i3 = 0; i3 < frameDataList.size(); i3++){
                        localArrayList.add((Byte)frameDataList.get(i3));
                    }

                    DataPacket dataPacket = new DataPacket(currentFrame.getFrameType(),localArrayList);
                    dataPacket.setFrameNumber(currentFrame.getFrameNumber());
                    frameDataList.clear();
                    // get ready for next frame

                    unpackState = ReceiveState.STX;
                    // Together with the STX state set just above, this readies the decoder for a
                    // next frame already waiting in the same buffer.
                    currentFrame = new Frame();

                    // The null check on dataHandler and the send happen under stateLock, the same
                    // lock the close paths hold while they quit and null dataHandler; if the
                    // handler is already gone, the packet is dropped.
                    stateLock.lock();
                    if (dataHandler != null){
                        
                        // Only state 2 moves to 4 with ackReceived set; in state 3 or any other
                        // the state is left as it is, though the packet is still posted.
                        if (getConnectState() == 2) {
                            setConnectState(4);
                            ackReceived = true;
                        }
                        
                        LogUtil2.info(TAG, "UnPackBluetoothFrame-send data handle event");
                        // obtainMessage() leaves what at 0, the value the close paths pass to
                        // removeMessages; arg1 is 0 and obj carries the DataPacket.
                        Message message = dataHandler.obtainMessage();
                        message.arg1 = 0;
                        message.obj = dataPacket;
                        message.sendToTarget();
                    }
                    stateLock.unlock();
                    break;
                    }


            }          
        } 
    }

    /**
     * Stops a running search: cancels adapter discovery, marks the search NOTSTART and unregisters
     * searchReceiver from searchContext. When the state is already NOTSTART it skips all of that,
     * but in every case it posts message 1 to searchHandler.
     */
    public synchronized void stopDiscovery2() {
        LogUtil2.info(TAG,"stopDiscovery()--begin--");        
        LogUtil2.info(TAG,"sSearchState="+searchState);
        if (!(searchState == SearchState.NOTSTART)) { 
            if (defaultAdapter != null && defaultAdapter.isDiscovering()) {
                LogUtil2.warn(TAG, "stopDiscovery()--is discovering, cancelDisCovery");                
                defaultAdapter.cancelDiscovery();
            }
            searchState = SearchState.NOTSTART;
            // With no stored context the search receiver cannot be unregistered, so only a warning
            // is logged.
            if (searchContext == null) {
                LogUtil2.warn(TAG, "stopDiscovery()--sSearchDeviceContext==null");
            } else {
                try {
                    searchContext.unregisterReceiver(searchReceiver);
                }
                catch(IllegalArgumentException e){
                    LogUtil2.info(TAG, "Receiver not registered--5--");
                }
                catch(Exception e){
                    LogUtil2.info(TAG, "--unknown Exception catched--7--");
                }                
            }
        }  
        
        this.searchHandler.obtainMessage(1).sendToTarget();
    }

    /**
     * Full close of an open device under both the monitor and stateLock: raises the stop flags,
     * releases any sendData waiter, cancels both timers, stops the dataHandler and worker loopers,
     * cancels the connect and send threads, waits for the ACL disconnect, removes the ACL
     * receiver, resets timing and download state and pads short closes. Does nothing if the device
     * is not open; quickClose shortens the waits for this one call.
     */
    @Override
    public synchronized void closeDevice() {
    
    long tempTime1;
    long tempTime2;
    long tempTime3; 
    stateLock.lock();
    if (!deviceOpened) {
        LogUtil2.info(TAG, "closeDevice--not open");
        stateLock.unlock();
        return;
    }
    LogUtil2.info(TAG, "closing device");
    closing = true;
    stopRequested = true;
    try {
        Thread.sleep(20L);
    }
    catch (InterruptedException localInterruptedException1) {
        localInterruptedException1.printStackTrace();
    }
    ackWaiting = false;
    // Opening sendDoneCondition returns a caller blocked in sendData, whose wait has no timeout.
    sendDoneCondition.open();
    if (sendTimeoutTimer != null) {
        sendTimeoutTimer.cancel();
        sendTimeoutTimer = null;
    }
    if (waitAckTimeoutTimer != null) {
        waitAckTimeoutTimer.cancel();
        waitAckTimeoutTimer = null;
    }
    
    // removeMessages(0) drops queued packets, which the unpack path posts with what 0, before the
    // looper is quit.
    if (dataHandler != null) {
        dataHandler.removeMessages(0);
        dataHandler.getLooper().quit();
        dataHandler = null;
        ctrlThread = null;
    }
    if (workerHandler != null){
        workerHandler.removeMessages(0);
        workerHandler.getLooper().quit();
        workerHandler = null;
        unpackThread = null;
    }
    
    if (connectThread != null) {
        connectThread.cancel();
        try {
            connectThread.interrupt();
        } 
        catch (Exception localException3) {
            LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:" + localException3);
        }
        connectThread = null;
    }

    if (sendThread != null) {
        sendThread.cancel();
    }
    
    tempTime1= System.currentTimeMillis();
    LogUtil2.info(TAG, "close--wait ACL disconnect broadcast");
    if(quickClose == false) {
        aclDisconnectCondition.block(3000);
    }
    else {
        aclDisconnectCondition.block(500);       
    }
    try {
        Thread.sleep(100L);
    }
    catch (InterruptedException localInterruptedException1) {
        localInterruptedException1.printStackTrace();
    }
    // close() re-arms the condition so the next close waits for a fresh ACL broadcast.
    aclDisconnectCondition.close();
    
    if (connectBroadcastThread != null) {
        connectBroadcastThread.quit();
        connectBroadcastThread = null;
    }
    else {
        LogUtil2.info(TAG, "broadcastThreadConnect=null");
    }
    
    LogUtil2.info(TAG, "closeResource()--ConnectStateReceiverRegistered=" + connectReceiverRegistered);

    if (connectReceiverRegistered) {
        try {
            appContext.unregisterReceiver(aclDisconnectReceiver);
            connectReceiverRegistered = false;
        }
        catch(IllegalArgumentException e){
            LogUtil2.info(TAG, "Receiver not registered--13--");
        }
        catch(Exception e){
            LogUtil2.info(TAG, "--unknown Exception catched--55--");
        }
    }
    
    closeRequested = false;
    resetTiming();
    
    if(downloading) {
        LogUtil2.warn(TAG, "closeDevice:downloadFlag=true,reset it");
        downloadDataList.clear();
        downloading = false;
        downloadAborted = false;
        downloadIndex = 0;
        downloadEndPending = true;
        downloadState = DownloadState.DOWNLOAD_END;
        downloadCondition.open();
    }
     
    openMode = -1;
    sendFlag = false;
    openResult = -1;
    opening = false;
    remoteDevice = null;
    if (scanTimeoutTimerHolder != null) {
        LogUtil2.info(TAG, "cancel mScanTimeoutTimer--7");
        this.scanTimeoutTimerHolder.cancel();
        scanTimeoutTimerHolder = null;
    }
    
    tempTime2 = System.currentTimeMillis();
    tempTime3 = tempTime2 - tempTime1;
    LogUtil2.info(TAG, "tempTime2=" + tempTime2+",tempTime1=" + tempTime1+",tempTime2-tempTime1="+tempTime3);
    // The 1 s pad applies only when quickClose is off; a quick close with its 500 ms wait ends
    // near 600 ms with no pad.
    if(quickClose == false) {
        if(tempTime3 < 2000)
        {
            try {
                Thread.sleep(1000L);
            }
            catch(InterruptedException localInterruptedException2){
                localInterruptedException2.printStackTrace();
            }
        }  
    } 
    // Cleared after every close, so each quick close needs quickClose set again beforehand.
    quickClose = false;
    ioLock = null;
    stateLock.unlock();
    LogUtil2.info(TAG, "closing device end");
    }  

    /**
     * Performs the same teardown as closeDevice step for step, including the quickClose handling,
     * and returns at once if the device is not open.
     */
    @Override
    public synchronized void release() {
        long tempTime1;
        long tempTime2;
        long tempTime3;
        stateLock.lock();
        if (!deviceOpened)
        {
            LogUtil2.info(TAG, "closeResource--not open");
            stateLock.unlock();
            return;
        }
        LogUtil2.info(TAG, "closing Resource");
        closing = true;
        stopRequested = true;
        try
        {
            Thread.sleep(20L);
        }
        catch (InterruptedException localInterruptedException1)
        {
            localInterruptedException1.printStackTrace();
        }
        ackWaiting = false;
        sendDoneCondition.open();
        if (sendTimeoutTimer != null) {
            sendTimeoutTimer.cancel();
            sendTimeoutTimer = null;
         }
         if (waitAckTimeoutTimer != null) {
             waitAckTimeoutTimer.cancel();
             waitAckTimeoutTimer = null;        
         } 
         if (dataHandler != null)
         {
             dataHandler.removeMessages(0);
             dataHandler.getLooper().quit();
             dataHandler = null;
             ctrlThread = null;
         }
         if (workerHandler != null)
         {
             workerHandler.removeMessages(0);
             workerHandler.getLooper().quit();
             workerHandler = null;
             unpackThread = null;
         }
         if (connectThread != null)
         {
             connectThread.cancel();
             try
             {
                 connectThread.interrupt();
             }
             catch (Exception localException3)
             {
                 LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:" + localException3);
             }
             connectThread = null;
         }    
         if (sendThread != null)
         {
             sendThread.cancel();
         }
         
         tempTime1= System.currentTimeMillis();
         LogUtil2.info(TAG, "close--wait ACL disconnect broadcast");
         if (quickClose == false) {
             aclDisconnectCondition.block(3000);
         }
         else {
            aclDisconnectCondition.block(500);       
        }
        try
        {
            Thread.sleep(100L);
        }
        catch (InterruptedException localInterruptedException1)
        {
            localInterruptedException1.printStackTrace();
        }
        aclDisconnectCondition.close();
        if (connectBroadcastThread != null){
            connectBroadcastThread.quit();
            connectBroadcastThread = null;
        }
        else {
            LogUtil2.info(TAG, "broadcastThreadConnect=null");
        }
        
        LogUtil2.info(TAG, "closeResource()--ConnectStateReceiverRegistered=" + connectReceiverRegistered);
        
        if (connectReceiverRegistered) {
            try {
                appContext.unregisterReceiver(aclDisconnectReceiver);
                connectReceiverRegistered = false;
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "Receiver not registered--13--");
            }
            catch(Exception e){
                LogUtil2.info(TAG, "--unknown Exception catched--57--");
            }
        }
        resetTiming();
        closeRequested = false;
        if (downloading) {
            LogUtil2.warn(TAG, "closeDevice:downloadFlag=true,reset it");
            downloadDataList.clear();
            downloading = false;
            downloadAborted = false;
            downloadIndex = 0;
            downloadEndPending = true;
            downloadState = DownloadState.DOWNLOAD_END;
            downloadCondition.open();
        }
        openMode = -1;
        sendFlag = false;
        openResult = -1;
        opening = false;
        remoteDevice = null;
        if (this.scanTimeoutTimerHolder != null) {
            LogUtil2.info(TAG, "cancel mScanTimeoutTimer--9");
            scanTimeoutTimerHolder.cancel();
            scanTimeoutTimerHolder = null;
        }
        tempTime2 = System.currentTimeMillis();
        tempTime3 = tempTime2 - tempTime1;
        LogUtil2.info(TAG, "tempTime2=" + tempTime2+",tempTime1=" + tempTime1+",tempTime2-tempTime1="+tempTime3);
        if(quickClose == false) {
            if (tempTime3 < 2000) {
                try {
                    Thread.sleep(1000L);
                }
                catch(InterruptedException localInterruptedException2){
                    localInterruptedException2.printStackTrace();
                }
            }  
         }
         quickClose = false;
         ioLock = null;
         stateLock.unlock();
         LogUtil2.info(TAG, "closing Resource end");
    }

    /**
     * Sends one data block and blocks the caller until sendDoneCondition is opened. Returns -2 if
     * the device is not open, -3 during a download, -1 while another exchange is in progress, and
     * otherwise 0 once released; that 0 does not report whether a reply arrived. Not synchronized,
     * so closeDevice can run while a caller waits here and will release it.
     */
    @Override
    public int sendData(List data, long timeOut)
    {
        byte[] b;
        stateLock.lock();
        LogUtil2.warn(TAG, "exchange timeout:"+timeOut);
        if(!deviceOpened){
            LogUtil2.warn(TAG, "exhangeData Device is not open");   
            stateLock.unlock();
            return -2;
        }

        if(downloading){
            LogUtil2.warn(TAG, "exchangeData\ufffd?is downloading state,you cann't do anything ");
            stateLock.unlock();
            return -3;
        }

        // One exchange at a time: this method does not clear exchanging on return;
        // setReconnectTiming, resetTiming and a successful open clear it.
        if(exchanging) {
            LogUtil2.warn(TAG, "exchanging data,can't enter exchanging data");
            stateLock.unlock();
            return -1;
        }

        sendFlag = true;
        lastSendTime = System.currentTimeMillis();

        LogUtil2.info(TAG, "Enter Sending!");
        
        exchanging = true;
        setConnectState(3);      
        // Every element of data must be a Byte, since each one is cast; the array is used only for
        // its length in the ack timeout.
        b = new byte[data.size()];
        for (int i = 0; i < data.size(); i++){
            b[i] = (Byte)data.get(i);
        }   
       
        // Integer division adds 1000 ms per full 3072 bytes to a 2000 ms base: 7000 bytes give
        // 7000 / 3072 = 2, so 4000 ms; anything under 3072 bytes, an empty list included, gives
        // 2000 ms.
        ackTimeout = (b.length / 3072) * 1000 + 2000;
        LogUtil2.info(TAG, "mAckTimeout = "+ackTimeout);       
        // Any earlier ack timer is cancelled before the new one is scheduled, so only one
        // AckTimeoutTask is pending per exchange.
        if (waitAckTimeoutTimer != null) {
            waitAckTimeoutTimer.cancel();
            waitAckTimeoutTimer = null;
        }    
        waitAckTimeoutTimer = new Timer();
        waitAckTimeoutTimer.schedule(new AckTimeoutTask(this), this.ackTimeout);

        // sendTimeout is the larger of the caller's timeOut and ackTimeout: timeOut 10000 with
        // ackTimeout 4000 gives 10000, and timeOut 1000 gives 4000; on a tie ackTimeout is used.
        if (timeOut > this.ackTimeout)
            sendTimeout = timeOut;
        else {
            sendTimeout = ackTimeout;
        }

        // The send timer is armed only when openMode is 0 and downloadEndPending is set; in every
        // other case only the ack timer guards the exchange.
        if((openMode == 0)&&(downloadEndPending))
        {
            if (sendTimeoutTimer != null) {
                sendTimeoutTimer.cancel();
                sendTimeoutTimer = null;
            }  
            sendTimeoutTimer = new Timer();
            sendTimeoutTimer.schedule(new SendTimeoutTask(this), sendTimeout);
        }
        
        // frame type 0x44
        lastSentData = new DataPacket((byte) 68, data);
        // The DataPacket carries the caller's list, not the copied array, with frame type 68;
        // exchangeData2 returns 0 even after a NullPointerException, and its result is ignored
        // here.
        exchangeData2(lastSentData); 
        // close() re-arms the condition, since an earlier open() may have left it open; otherwise
        // the block below would return at once.
        sendDoneCondition.close();
        // stateLock is released before blocking so the unpack and close paths, which also take
        // stateLock, can run while this caller waits.
        stateLock.unlock();    
        LogUtil2.info(TAG, "mSendFrameBlockConditione block");
        // No timeout: only an open() on sendDoneCondition returns this call, and every close path
        // performs one.
        sendDoneCondition.block();
        LogUtil2.warn(TAG, "mSendFrameBlockConditione block and close...");

        return 0;
    }

   
    /**
     * Opens a duplex link to the given MAC and stores cb as connectCallback. It follows the
     * adapter, receiver and connect-thread sequence of openDeviceForReconnect2, adds a bonding
     * step governed by pairSupport and the device's bond state, and checks userBreakOpen after
     * connecting. Returns 0 if already open or on success, -1 for an invalid MAC, -2 for adapter,
     * receiver, pairing or user-abort failures, and -3 when the 60 s connect wait ran out.
     */
    @Override
    public synchronized int openDevice2(String identifiers, CommunicationCallBack cb)
    {
        long tempTime1;
        long tempTime2;
        stateLock.lock();     
        if (deviceOpened)
        {
            stateLock.unlock();
            return 0;
        }
        
        LogUtil2.info(TAG, "openDevice(identifiers,cb)");
        LogUtil2.info(TAG, "mac="+identifiers);
        LogUtil2.info(TAG, "commMode = MODE_DUPLEX");
        duplexMode = true;        
                
        // Any search started through the base class is stopped first, since an active discovery
        // slows connection setup.
        CommunicationManagerBase.stopDiscovery();

        macAddress = identifiers;
        connectCallback = cb;        
        
        ackWaiting = false;
        sendCount = 0;
        retryTimes = 0;    
        // openMode 1 is the MODE_DUPLEX value; with it sendData does not arm its send timeout.
        openMode = 1;
        openResult = -1;
        opening = false;
        // A new ConditionVariable each time, since an earlier open may have set the field to null
        // after its pairing wait.
        pairCondition = new ConditionVariable();
        createBondCount = 0;
        userBreakOpen = false;
        reconnectFlag = false;
        pairing = false;
        ioLock = new ReentrantLock();
        closing = false;   
        openFailed = false;
        lrcError = false;
        ackReceived = false;  
        connectRetries = 0;
        pairResult = -1;
        searchCanceled = false;
        
        // A scan timeout left from a search is cancelled so it cannot fire during the open.
        if (scanTimeoutTimerHolder != null) {
            LogUtil2.info(TAG, "cancel mScanTimeoutTimer--3");
            scanTimeoutTimerHolder.cancel();
            scanTimeoutTimerHolder = null;
        }
        
       
        // As in openDeviceForReconnect2, decoding restarts at STX with empty buffers and a zero
        // LRC.
        synchronized(unpackLock)
        {
            unpackState = ReceiveState.STX;
            rawDataList.clear();
            frameDataList.clear();
            currentFrame = new Frame();
            frameLrc=0x00;
        }
        
         if (!BluetoothAdapter.checkBluetoothAddress(identifiers))
         {  
           
             LogUtil2.warn(TAG, "bluetooth device is not legal,"+identifiers ); 
             stateLock.unlock(); 
             return -1; 
         } 
         bluetoothAdapter = defaultAdapter;
         BluetoothDevice device = bluetoothAdapter.getRemoteDevice(identifiers); 
         // pairingDevice and the static remoteDevice both point at the target during the open.
         pairingDevice = device;
         remoteDevice = device;             
       
        
        //bluetooth device is open or not
        if (!bluetoothAdapter.isEnabled()) {
            LogUtil2.warn(TAG, "Bluetooth is not open,opening now!");
            // Same adapter-enable sequence as openDeviceForReconnect2: a receiver on its own
            // HandlerThread, enable(), a wait of up to 10 s, then adapterEnabledOk decides.
            HandlerThread adapterOpenThread = new HandlerThread("BluetoothOPThread");
            adapterOpenThread.start();
            Handler adapterOpenThreadRunner = new Handler(adapterOpenThread.getLooper());
            
            try {
                Thread.sleep(200);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            
            try {
                appContext.registerReceiver(
                            stateChangedReceiver,
                            new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                            null,
                            adapterOpenThreadRunner);
            }
            catch(IllegalStateException e2) {
                e2.printStackTrace();
                LogUtil2.warn(TAG, "IllegalStateException--1-2-");
                adapterOpenThread.quit();
                stateLock.unlock();
                return -2;
            }
            catch(Exception e2) {
                e2.printStackTrace();
                LogUtil2.warn(TAG, "registerReceiver-unknow Exception catched--6--");
                adapterOpenThread.quit();
                stateLock.unlock();
                return -2;
            }
            
            if (!bluetoothAdapter.enable()) {
                LogUtil2.warn(TAG, "Bluetooth is opening failed !");
                
                try {
                    appContext.unregisterReceiver(stateChangedReceiver);
                }
                catch(IllegalArgumentException e){
                    LogUtil2.info(TAG, "IllegalArgumentException");
                }
                catch(Exception e){
                    LogUtil2.info(TAG, "--unknown Exception catched--17--");
                }
                
                adapterOpenThread.quit();
                stateLock.unlock();
                return -2;
            }
            adapterEnableCondition.block(10000); //wait
            adapterEnableCondition.close();
         
            try {
                appContext.unregisterReceiver(stateChangedReceiver);
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "IllegalArgumentException");
            }
            catch(Exception e){
                LogUtil2.info(TAG, "--unknown Exception catched--18--");
            }
            
            adapterOpenThread.quit();
            
            if(!adapterEnabledOk) {
                stateLock.unlock();
                return -2;
            }
        }

        if (bluetoothAdapter.isDiscovering()) {
            LogUtil2.warn(TAG, "is discovering, cancelDisCovery");
            bluetoothAdapter.cancelDiscovery();
        }
        
        broadcastThread = new HandlerThread("examplebluetoothmangerbroadcastthread");
        broadcastThread.start();
        broadcastHandler = new Handler(broadcastThread.getLooper());
        
        // Unlike the reconnect path, this filter also takes BOND_STATE_CHANGED, so the pairing
        // receiver sees bond progress while this method waits on pairCondition.
        IntentFilter l = new IntentFilter();
        l.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
        l.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        l.setPriority(Integer.MAX_VALUE);
        try {
            appContext.registerReceiver(pairingRequestReceiver, l, null, broadcastHandler);            
        }
        catch(IllegalStateException e) {
            e.printStackTrace();
            LogUtil2.warn(TAG, "IllegalStateException--2-2-");
            broadcastThread.quit();
            stateLock.unlock(); 
            return -2;
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil2.warn(TAG, "registerReceiver-unknow Exception catched--7--");
            broadcastThread.quit();
            stateLock.unlock();
            return -2;
        }

        stopRequested = false;

        LogUtil2.info(TAG, "opendevice()--ConnectStateReceiverRegistered=" + connectReceiverRegistered);     
        // As in openDeviceForReconnect2, a held ACL registration is reused; otherwise a stray one
        // is cleared and a fresh one made on a new thread.
        if (!connectReceiverRegistered){
          
            
            try {
                appContext.unregisterReceiver(aclDisconnectReceiver);
                connectReceiverRegistered = false;
            }
            catch(IllegalArgumentException e){
                LogUtil2.info(TAG, "Receiver not registered--8--");
            }
            catch (Exception e) {
                LogUtil2.info(TAG, "--unknown Exception catched--19--");
            }
            
            connectBroadcastThread = new HandlerThread("examplebluetoothmangerbroadcastthreadconnect");
            connectBroadcastThread.start();
            connectBroadcastHandler = new Handler(connectBroadcastThread.getLooper());
            
            //register BroadcastReceiver to observe remote device is closed ACL connection
            IntentFilter l1 = new IntentFilter();
            l1.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            l1.setPriority(Integer.MAX_VALUE);
            try {
                appContext.registerReceiver(aclDisconnectReceiver, l1, null, connectBroadcastHandler);
            }
            catch(IllegalStateException e) {
                e.printStackTrace();
                LogUtil2.warn(TAG, "IllegalStateException--3-2-");
                broadcastThread.quit();
                try{
                    appContext.unregisterReceiver(pairingRequestReceiver);
                }
                catch(IllegalArgumentException e1)
                {
                    LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--3-2");
                }
                catch(Exception e1){
                    LogUtil2.info(TAG, "--unknown Exception catched--20--");
                }
                
                connectBroadcastThread.quit();
                stateLock.unlock();
                return -2;
            }
            catch(Exception e) {
                e.printStackTrace();
                LogUtil2.warn(TAG, "registerReceiver-unknow Exception catched--8--");
                broadcastThread.quit();
                try{
                    appContext.unregisterReceiver(pairingRequestReceiver);
                }
                catch(IllegalArgumentException e1)
                {
                    LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--3-2");
                }
                catch(Exception e1){
                    LogUtil2.info(TAG, "--unknown Exception catched--20--");
                }
                
                connectBroadcastThread.quit();
                stateLock.unlock();
                return -2;
            }
            connectReceiverRegistered = true;
        } 
        
        setupSuccess = false;
        // The thread is created here but started only by one of the branches below, after any
        // bonding has been attempted.
        connectThread = new ConnectThread(this, device);
        
        LogUtil2.info(TAG, "opendevice()--cancelDiscovery");
        // Discovery is cancelled again right before bonding or connecting, covering one started
        // after the earlier check.
        bluetoothAdapter.cancelDiscovery();
        String strPhoneMarkCode = Build.MODEL;

        LogUtil2.info(TAG, "phone model=" + strPhoneMarkCode);
        // pairSupport 0 skips bonding; any other value calls createBond when the device's bond
        // state is BOND_NONE and connects directly when it is bonded or bonding.
        if (pairSupport == (short)0) {
            LogUtil2.info(TAG, "par file indicate this phone can not pair here.");
            connectThread.setDaemon(true);
            connectThread.start();        
        }
        else
        {

            if(device.getBondState() == BluetoothDevice.BOND_NONE) {
                
                bondedLast = false;
                
                {
                    try {
                        // createBond returning false does not fail the open; the connect thread is
                        // started without a bond.
                        if(!ClsUtils.createBond(device.getClass(), device)) {
                            LogUtil2.warn(TAG, "ClsUtils.createBond fail.");
                            connectThread.setDaemon(true);
                            connectThread.start();
                        } else {
                            LogUtil2.info(TAG, "opendevice()--wait pair");           
                            // Waits up to 40 s for pairing to resolve; block returns true if the
                            // condition was opened and false on timeout, and that result steers
                            // the branches below.
                            boolean waitPair = pairCondition.block(40000);                      
                            pairCondition.close();                       
                            pairCondition = null;
                            
                            if (device.getBondState() == BluetoothDevice.BOND_BONDED){
                                connectThread.setDaemon(true);
                                connectThread.start();
                            } else {
                                LogUtil2.debug(TAG, "pairing="+pairing+",block ret="+waitPair+",creabBondCount="+createBondCount);
                                // Timed out with no pairing seen: pairResult becomes 0 and the
                                // connect is still attempted.
                                if (!pairing && !waitPair){
                                    pairResult = 0;
                                    connectThread.setDaemon(true);
                                    connectThread.start();
                                } else {
                                    // The open gives up when pairing was seen or createBondCount
                                    // is below 6; for example, the condition opened without a bond
                                    // while createBondCount is still the 0 set at the start, so
                                    // all receivers are removed and -2 is returned.
                                    if (pairing || (createBondCount < 6) ){
                                     broadcastThread.quit();              
                                     try{
                                         appContext.unregisterReceiver(pairingRequestReceiver);
                                     }
                                     catch(IllegalArgumentException e){
                                         LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--4");
                                     }
                                     catch(Exception e){
                                         LogUtil2.info(TAG, "--unknown Exception catched--21--");
                                     }
                                     
                                 if (connectBroadcastThread != null){
                                     connectBroadcastThread.quit();
                                     connectBroadcastThread = null;
                                 }
                                 else {
                                     LogUtil2.info(TAG, "broadcastThreadConnect=null");
                                 }
                                         
                             try {
                                 appContext.unregisterReceiver(aclDisconnectReceiver);
                                 connectReceiverRegistered = false;
                             }
                             catch(IllegalArgumentException e){
                                 LogUtil2.info(TAG, "Receiver not registered--133--");
                             }
                             catch(Exception e){
                                 LogUtil2.info(TAG, "--unknown Exception catched--22--");
                             }
                                 
                                 setConnectState(0);
                                 if (this.connectThread != null)
                                 {
                                     connectThread.cancel();
                                     try
                                     {
                                         connectThread.interrupt();
                                     }
                                     catch (Exception localException)
                                     {
                                         LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:" + localException);
                                     }
                                     connectThread = null;
                                 }
                                 try
                                 {
                                     Thread.sleep(100L);
                                 }
                                 catch (InterruptedException e1)
                                 {
                                     e1.printStackTrace();
                                 }
                                 LogUtil2.warn(TAG, "opendevice--pair timeout or pinCode wrong");
                                 stateLock.unlock();
                                 return -2;
                             }
                                    // Reached only when pairing is false and createBondCount is 6
                                    // or more; the connect proceeds with pairResult 0.
                                    pairResult = 0;
                                    connectThread.setDaemon(true);
                                    connectThread.start();
                         }                   
                        } 
                        }
                    }
                    catch(Exception e) {
                        // An exception from createBond or the wait: while connectThread is still
                        // set it is started without a bond; otherwise the receivers are unwound as
                        // for a failed pairing and -2 is returned.
                        e.printStackTrace();
                        LogUtil2.warn(TAG, "Exception e--ClsUtils.createBond fail.");
                        if (this.connectThread != null) {                            
                            connectThread.setDaemon(true);
                            connectThread.start();              
                        } else {
                            LogUtil2.warn(TAG, "mSetupConnectionThread=null--2--");
                            broadcastThread.quit();              
                            try{
                                appContext.unregisterReceiver(pairingRequestReceiver);
                            }
                            catch(IllegalArgumentException e1){
                                LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--4");
                            }
                            catch(Exception e1){
                                LogUtil2.info(TAG, "--unknown Exception catched--21--");
                            }
                            
                        if (connectBroadcastThread != null){
                            connectBroadcastThread.quit();
                            connectBroadcastThread = null;
                        }
                        else {
                            LogUtil2.info(TAG, "broadcastThreadConnect=null");
                        }
                                
                        try {
                            appContext.unregisterReceiver(aclDisconnectReceiver);
                            connectReceiverRegistered = false;
                        }
                        catch(IllegalArgumentException e1){
                            LogUtil2.info(TAG, "Receiver not registered--133--");
                        }
                        catch(Exception e1){
                            LogUtil2.info(TAG, "--unknown Exception catched--22--");
                        }
                            
                            setConnectState(0);
                            if (this.connectThread != null)
                            {
                                connectThread.cancel();
                                try
                                {
                                    connectThread.interrupt();
                                }
                                catch (Exception localException)
                                {
                                    LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:" + localException);
                                }
                                connectThread = null;
                            }
                            try
                            {
                                Thread.sleep(100L);
                            }
                            catch (InterruptedException e1)
                            {
                                e1.printStackTrace();
                            }
                            LogUtil2.warn(TAG, "opendevice--mSetupConnectionThread=null,return -2");
                            stateLock.unlock();
                            return -2;
                        }
                    }
                }
            }
            else {
                // Bonded or bonding already: bondedLast records it and createBond is not called.
                bondedLast = true;
                LogUtil2.info(TAG, "bonded last time, connect directly");
                connectThread.setDaemon(true);
                connectThread.start();
            }
        }
        
        // Connecting state 1 is set only after the bonding branches have started the connect
        // thread.
        setConnectState(1);
     

        tempTime1 = System.currentTimeMillis();
        connectCondition.block(60000);  
        connectCondition.close();
        tempTime2 = System.currentTimeMillis();
       
        // waitingPair is cleared whatever the connect outcome.
        waitingPair = false;
       
        
        broadcastThread.quit();
        try{
            appContext.unregisterReceiver(pairingRequestReceiver);
        }
        catch(IllegalArgumentException e){
            LogUtil2.warn(TAG, "unregisterReceiver(bluetoothPairingRequest)--IllegalArgumentException--6");
        }
        catch(Exception e){
            LogUtil2.info(TAG, "--unknown Exception catched--23--");
        }
        
        if (setupSuccess)
        {
            // userBreakOpen raised during the waits overrides a successful connect:
            // closeResourceInner tears the new link down without any deviceOpened check, and the
            // open returns -2.
            if (userBreakOpen){
                LogUtil2.warn(TAG, "connecting bluetooth failed,beacuse user BreakOpenProcess--2");      
                closeResourceInner();
                stateLock.unlock();
                
                return -2;
            }
            
            LogUtil2.warn(TAG, "creat CtrlThread");
            // As in the reconnect path, the control and unpack threads start and 100 ms pass
            // before deviceOpened and state 2 are set.
            ctrlThread = new CtrlThread(this);
            ctrlThread.start();
            LogUtil2.warn(TAG, "creat UnpackDataThread");
            unpackThread = new UnpackThread(this);
            unpackThread.start();
          
            try
            {
                Thread.sleep(100L);
            }
            catch (InterruptedException localInterruptedException)
            {
                localInterruptedException.printStackTrace();
            }
            deviceOpened = true;
            exchanging = false;
            setConnectState(2);
            connectThread = null;
            LogUtil2.warn(TAG, "connecting bluetooth success");
            stateLock.unlock();

            return 0;
        }
        LogUtil2.warn(TAG, "mSetupConnectionSuccess=" + setupSuccess);
        
        if (this.connectBroadcastThread != null){
            this.connectBroadcastThread.quit();
            connectBroadcastThread = null;
        }
        else {
            LogUtil2.info(TAG, "broadcastThreadConnect=null");
        }
        
     try {
         appContext.unregisterReceiver(aclDisconnectReceiver);
         connectReceiverRegistered = false;
     }
     catch(IllegalArgumentException e){
         LogUtil2.info(TAG, "Receiver not registered--133--");
     }
     catch(Exception e){
         LogUtil2.info(TAG, "--unknown Exception catched--24--");
     }
        
        openFailed = true;   //open failed
        
        setConnectState(0);
        if (this.connectThread != null)
        {            
            // Failure teardown mirrors openDeviceForReconnect2 but uses an OpenAbortThread and
            // adds a 100 ms pause before returning.
            OpenAbortThread openAbortThread = new OpenAbortThread(this);
            openAbortThread.start();
            setupCondition.block(10000);
            setupCondition.close();
            
            try{
                connectThread.interrupt();           
            }
            catch(Exception e2){
                LogUtil2.info(TAG, "Exception-1-thread_temp.interrupt Exception:"+e2);
            }
            
            connectThread = null;
        }
        try {
            Thread.sleep(100L);
        }
        catch (InterruptedException e2)
        {
            e2.printStackTrace();
        }
        LogUtil2.warn(TAG, "connecting bluetooth failed");
        stateLock.unlock();
        
        // Same rule as the reconnect path: more than 59000 ms in the connect wait means the 60 s
        // block timed out and gives -3; an earlier failure gives -2.
        if(tempTime2 - tempTime1 > 59000)
        {
            return -3;
        }
        
        return -2;
    }
}
