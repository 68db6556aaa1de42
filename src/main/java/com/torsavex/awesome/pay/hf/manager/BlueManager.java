/*
 * Holds one process-wide Bluetooth helper. init registers a receiver that turns discovery and bond
 * broadcasts into OnSearchDeviceListener calls. bondDevice pairs a found device, and connect opens
 * an RFCOMM socket on a worker thread and stores it. sendMessage writes text over that stored
 * socket and can then read one reply. The listener fields and the socket are shared by these
 * worker threads, the receiver and the caller. Worker-thread results reach listeners through a
 * main-looper Handler. The expected order is init, search and bond, connect, sendMessage, then
 * close to drop the socket and the receiver.
 */
package com.torsavex.awesome.pay.hf.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.torsavex.awesome.pay.hf.bean.MessageBean;
import com.torsavex.awesome.pay.hf.bean.SearchResult;
import com.torsavex.awesome.pay.hf.listener.OnConnectListener;
import com.torsavex.awesome.pay.hf.listener.OnReceiveMessageListener;
import com.torsavex.awesome.pay.hf.listener.OnSearchDeviceListener;
import com.torsavex.awesome.pay.hf.listener.OnSendMessageListener;
import com.torsavex.awesome.pay.hf.util.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 经典蓝牙（SPP）管理：搜索、配对、连接POS设备，发送一条文本消息并读取设备的回复。
 * 回调都在主线程执行。设备没有蓝牙时每个操作都以错误回调结束。
 */
public class BlueManager {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance.
     */
    private static volatile BlueManager instance;

    private final Context context;
    /**
     * This handler is bound to the main looper, so everything sent through post() runs on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The adapter is null on a device without Bluetooth. startSearch and connect report an error
     * for this case, and stopSearch does nothing.
     */
    private final BluetoothAdapter adapter;

    private OnSearchDeviceListener onSearchDeviceListener;
    private OnConnectListener onConnectListener;
    private OnSendMessageListener onSendMessageListener;
    private OnReceiveMessageListener onReceiveMessageListener;

    /**
     * The connect thread sets this only after connect() succeeds. sendMessage takes a snapshot of
     * it, and close closes it and clears it.
     */
    private BluetoothSocket socket;
    /**
     * This flag stops init from registering twice and stops close from unregistering a receiver
     * that isn't registered.
     */
    private boolean receiverRegistered;

    private BlueManager(Context context) {
        // The singleton keeps the application context so that it holds no activity. The given
        // context is used only when it has no application context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only the first call's context is used. Later calls return the same instance, whatever
     * context they pass.
     */
    public static BlueManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BlueManager.class) {
                if (instance == null) {
                    instance = new BlueManager(context);
                }
            }
        }
        return instance;
    }

    public void setOnSearchDeviceListener(OnSearchDeviceListener listener) {
        this.onSearchDeviceListener = listener;
    }

    public void setOnConnectListener(OnConnectListener listener) {
        this.onConnectListener = listener;
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        this.onSendMessageListener = listener;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        this.onReceiveMessageListener = listener;
    }

    /**
     * 注册搜索与配对广播，可重复调用
     */
    public void init() {
        // Only close resets this flag, so init must be called again after close before broadcasts
        // arrive.
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered without a Handler, the receiver gets broadcasts on the main thread, so it
        // calls listeners directly without post.
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    public void startSearch() {
        // A disabled adapter fails the same way as a missing one. The error callback runs
        // synchronously on the caller's thread.
        if (adapter == null || !adapter.isEnabled()) {
            if (onSearchDeviceListener != null) {
                onSearchDeviceListener.onSearchError(new IllegalStateException("bluetooth is not available"));
            }
            return;
        }
        // A running scan is cancelled first so that startDiscovery begins a fresh one.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        // A false return means the scan could not start. Success is reported only later, through
        // the ACTION_DISCOVERY_STARTED broadcast.
        if (!adapter.startDiscovery() && onSearchDeviceListener != null) {
            onSearchDeviceListener.onSearchError(new IllegalStateException("start discovery failed"));
        }
    }

    public void stopSearch() {
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    /**
     * 发起配对；已配对的设备直接回调onDeviceBonded
     */
    public void bondDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        stopSearch();
        // An already bonded device gets onDeviceBonded at once. Otherwise createBond starts
        // pairing, and the result arrives as an ACTION_BOND_STATE_CHANGED broadcast.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            notifyBonded(device);
        } else {
            device.createBond();
        }
    }

    /**
     * 在后台线程按SPP连接指定地址的设备
     */
    public void connect(final String address) {
        // onConnectStart runs on the caller's thread before any check, so even an attempt that
        // fails at once reports start first.
        if (onConnectListener != null) {
            onConnectListener.onConnectStart();
        }
        // checkBluetoothAddress accepts only the upper-case form, such as 00:11:22:AA:BB:CC. A
        // lower-case or malformed address fails here, and no thread is started.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            if (onConnectListener != null) {
                onConnectListener.onConnectFailed();
            }
            return;
        }
        stopSearch();
        // Each call runs on its own thread. The socket field keeps whichever attempt succeeded
        // last.
        new Thread(() -> {
            post(() -> {
                if (onConnectListener != null) {
                    onConnectListener.onConnecting();
                }
            });
            try {
                BluetoothDevice device = adapter.getRemoteDevice(address);
                // This opens an RFCOMM socket to the service record with Constants.STR_UUID.
                // connect() blocks this worker thread until it connects or throws.
                BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(UUID.fromString(Constants.STR_UUID));
                newSocket.connect();
                // The socket is stored only after a successful connect, so a failed attempt leaves
                // the previous socket in place.
                socket = newSocket;
                post(() -> {
                    if (onConnectListener != null) {
                        onConnectListener.onConnectSuccess(address);
                    }
                });
            } catch (IOException e) {
                // An IOException from the connect counts as a plain failure. Any other exception
                // from the platform calls goes to onError below.
                post(() -> {
                    if (onConnectListener != null) {
                        onConnectListener.onConnectFailed();
                    }
                });
            } catch (Exception e) {
                post(() -> {
                    if (onConnectListener != null) {
                        onConnectListener.onError(e);
                    }
                });
            }
        }).start();
    }

    /**
     * 发送一条消息；needResponse为true时随后读取设备的一次回复
     */
    public void sendMessage(final MessageBean message, final boolean needResponse) {
        // The socket is read once here, so a concurrent close or reconnect doesn't change which
        // socket this send writes to and reads from.
        final BluetoothSocket current = socket;
        // A null message is also reported as not connected, synchronously on the caller's thread.
        if (current == null || message == null) {
            if (onSendMessageListener != null) {
                onSendMessageListener.onError(new IllegalStateException("not connected"));
            }
            return;
        }
        new Thread(() -> {
            // A null text is sent as an empty string, so zero bytes are written and onSuccess gets
            // a count of 0.
            String text = message.text == null ? "" : message.text;
            try {
                OutputStream out = current.getOutputStream();
                // sendCount counts UTF-8 bytes, not characters. For example, a text of two Chinese
                // characters gives 6.
                byte[] bytes = text.getBytes(Charset.forName("UTF-8"));
                out.write(bytes);
                out.flush();
                post(() -> {
                    if (onSendMessageListener != null) {
                        onSendMessageListener.onSuccess(bytes.length, text);
                    }
                });
            } catch (IOException e) {
                post(() -> {
                    if (onSendMessageListener != null) {
                        onSendMessageListener.onConnectionLost(e);
                    }
                });
                // A failed write returns before any read, so the receive listener is not called
                // for this message.
                return;
            }
            // The reply is read on this same worker thread, after onSuccess has already been
            // posted.
            if (needResponse) {
                readResponse(current);
            }
        }).start();
    }

    private void readResponse(BluetoothSocket current) {
        try {
            InputStream in = current.getInputStream();
            byte[] buffer = new byte[4096];
            // This is one blocking read call. It returns what that read yields, at most 4096
            // bytes.
            int read = in.read(buffer);
            // A return of -1 means the stream has ended. Throwing an IOException here routes that
            // case to onConnectionLost.
            if (read < 0) {
                throw new IOException("stream closed");
            }
            // Only the first read bytes of the buffer are decoded, as UTF-8.
            String data = new String(buffer, 0, read, Charset.forName("UTF-8"));
            post(() -> {
                if (onReceiveMessageListener != null) {
                    onReceiveMessageListener.onSuccess(data);
                }
            });
        } catch (IOException e) {
            post(() -> {
                if (onReceiveMessageListener != null) {
                    onReceiveMessageListener.onConnectionLost(e);
                }
            });
        } catch (Exception e) {
            post(() -> {
                if (onReceiveMessageListener != null) {
                    onReceiveMessageListener.onError(e);
                }
            });
        }
    }

    /**
     * 断开连接并注销广播
     */
    public void close() {
        // close works in any state. A missing socket or receiver is skipped, and errors while
        // closing are ignored so that the remaining steps still run.
        stopSearch();
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            // Clearing the socket makes a later sendMessage report not connected until connect
            // succeeds again.
            socket = null;
        }
        if (receiverRegistered) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            receiverRegistered = false;
        }
    }

    /**
     * The connect and send worker threads deliver every listener callback through this method.
     */
    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private void notifyBonded(BluetoothDevice device) {
        if (onSearchDeviceListener != null) {
            // Bond notifications carry an rssi of 0, not a measured signal strength.
            onSearchDeviceListener.onDeviceBonded(toResult(device, 0));
        }
    }

    /**
     * Keeps the BluetoothDevice itself next to its name and address. The bond flag is taken from
     * the device's bond state at the time of the call.
     */
    private static SearchResult toResult(BluetoothDevice device, int rssi) {
        SearchResult result = new SearchResult(device.getName(), device.getAddress(), rssi, null);
        result.setDevice(device);
        result.setBond(device.getBondState() == BluetoothDevice.BOND_BONDED);
        return result;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // With no search listener set, every broadcast is dropped, bond results included.
            if (onSearchDeviceListener == null || action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    onSearchDeviceListener.onSearchStart();
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    onSearchDeviceListener.onSearchFinished();
                    break;
                case BluetoothDevice.ACTION_FOUND: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        // Short.MIN_VALUE is the default when the RSSI extra is missing, and it is
                        // passed on unchanged.
                        short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                        onSearchDeviceListener.onNewDeviceFound(toResult(device, rssi));
                    }
                    break;
                }
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only a device that is now bonded is reported. Broadcasts for bonding in
                    // progress or for no bond are ignored.
                    if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        notifyBonded(device);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
