/*
 * Finds, pairs with and connects to a classic Bluetooth device over RFCOMM using the SPP service
 * id, then writes UTF-8 text lines and reads newline-ended replies. Discovery and bond events
 * arrive through one broadcast receiver, registered on the application context by searchDevices or
 * createBond and removed by stopSearchDevices. Connecting, sending and reading each run on their
 * own thread, and callbacks from those threads are posted to the main looper. The connected socket
 * is the shared state: connectDevice sets it, sendMessage and the reader use the copy they
 * captured, and closeSocket clears it, so a connection must exist before sending.
 */
package com.cylavik.hfpay.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cylavik.hfpay.bean.MessageBean;
import com.cylavik.hfpay.bean.SearchResult;
import com.cylavik.hfpay.listener.OnConnectListener;
import com.cylavik.hfpay.listener.OnReceiveMessageListener;
import com.cylavik.hfpay.listener.OnSearchDeviceListener;
import com.cylavik.hfpay.listener.OnSendMessageListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Classic Bluetooth link to the HF pay terminal: finds and pairs devices, opens an SPP (serial
 * port) connection, writes one text request and reads the reply line by line. Listener callbacks
 * are posted to the main thread.
 */
public class BlueManager {
    /**
     * The standard Serial Port Profile service id.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Used for both writing and reading, so sizes reported by onSuccess are bytes, not characters:
     * "ok" gives 3 bytes with the line break, and "é" gives 3 as well, since it encodes to 2.
     */
    private static final Charset CHARSET = Charset.forName("UTF-8");
    /**
     * Request code handed to startActivityForResult, so the calling activity can match it in
     * onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 11;

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * built manager.
     */
    private static volatile BlueManager instance;

    /**
     * Not final, because getInstance replaces it on every call; registerReceiver and
     * unregisterReceiver go through whatever context is current at that moment.
     */
    private Context context;
    /**
     * Null on hardware without Bluetooth; every method here that uses it checks for that first.
     */
    private final BluetoothAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means not connected; it is set only after connect() returns, so sendMessage never picks
     * up a socket that is still opening.
     */
    private BluetoothSocket socket;
    /**
     * At most one reader runs; startReading skips the start while this thread is alive.
     */
    private Thread readThread;
    /**
     * Keeps register and unregister paired, so repeated searches or bonds register the receiver
     * only once.
     */
    private boolean receiverRegistered;

    private OnConnectListener onConnectListener;
    private OnSendMessageListener onSendMessageListener;
    private OnReceiveMessageListener onReceiveMessageListener;
    private OnSearchDeviceListener onSearchDeviceListener;

    private BlueManager(Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * The shared manager; each call remembers the latest context, which is used to ask for
     * Bluetooth and to receive discovery results.
     */
    public static BlueManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BlueManager.class) {
                if (instance == null) {
                    instance = new BlueManager(context);
                }
            }
        }
        // Runs for the first caller too; a null context here makes registerReceiver skip, and
        // requestEnableBt's startActivity then throws a NullPointerException that its catch
        // absorbs.
        instance.context = context;
        return instance;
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

    public void setOnSearchDeviceListener(OnSearchDeviceListener listener) {
        this.onSearchDeviceListener = listener;
    }

    /**
     * Asks the user to turn Bluetooth on when it is off (from an activity context).
     */
    public void requestEnableBt() {
        // No-op without an adapter or when Bluetooth is already on.
        if (adapter == null || adapter.isEnabled()) {
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        try {
            // An activity gets the answer back under REQUEST_ENABLE_BT; any other context cannot
            // receive a result and must add FLAG_ACTIVITY_NEW_TASK, or Android refuses to start
            // the activity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQUEST_ENABLE_BT);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            // No activity to handle the request, or the permission is missing.
        }
    }

    /**
     * Starts a discovery; found devices, the end of the search and newly bonded devices are
     * reported to the search listener.
     */
    public void searchDevices() {
        // Captured once, so a listener swapped mid-call doesn't split this call's reports.
        final OnSearchDeviceListener listener = onSearchDeviceListener;
        if (adapter == null) {
            if (listener != null) {
                listener.onError(new IllegalStateException("bluetooth not supported"));
            }
            return;
        }
        // Registered before discovery starts, so the ACTION_DISCOVERY_STARTED broadcast is not
        // missed.
        registerReceiver();
        try {
            // Cancelling first turns a repeated call into a fresh scan; startDiscovery returning
            // false is reported as an error.
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            if (!adapter.startDiscovery() && listener != null) {
                listener.onError(new IllegalStateException("discovery not started"));
            }
        } catch (SecurityException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public void stopSearchDevices() {
        try {
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            // Missing permission: nothing to stop.
        }
        // Also stops bond reporting, so a pairing started by createBond that finishes after this
        // call is never reported.
        unregisterReceiver();
    }

    /**
     * Pairs with the device; the bonded result arrives through onNewDeviceBonded.
     */
    public void createBond(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        registerReceiver();
        try {
            // An already bonded device is reported at once with rssi 0; otherwise pairing runs
            // asynchronously and its result comes back through ACTION_BOND_STATE_CHANGED in the
            // receiver.
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                notifyBonded(device);
            } else {
                device.createBond();
            }
        } catch (SecurityException e) {
            if (onSearchDeviceListener != null) {
                onSearchDeviceListener.onError(e);
            }
        }
    }

    /**
     * Opens the serial connection to the device with this address on a background thread.
     */
    public void connectDevice(final String mac) {
        final OnConnectListener listener = onConnectListener;
        if (listener != null) {
            // Called synchronously on the caller's thread before any check, so a bad address
            // yields onConnectStart then onConnectFailed, with no onConnectting.
            listener.onConnectStart();
        }
        // checkBluetoothAddress accepts only upper-case hex, so "00:11:22:AA:BB:CC" passes while
        // "00:11:22:aa:bb:cc" ends in onConnectFailed.
        if (adapter == null || TextUtils.isEmpty(mac) || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            if (listener != null) {
                listener.onConnectFailed();
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onConnectting();
                        }
                    }
                });
                try {
                    // Drops any earlier link first; a reader still on the old socket then sees a
                    // socket different from its own and ends without reporting a loss.
                    closeSocket();
                    BluetoothDevice device = adapter.getRemoteDevice(mac);
                    // A running discovery competes with the connection attempt for the radio.
                    if (adapter.isDiscovering()) {
                        adapter.cancelDiscovery();
                    }
                    BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // Blocks until connected or failing with IOException, which is why this runs
                    // on its own thread.
                    newSocket.connect();
                    socket = newSocket;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onConectSuccess(mac);
                            }
                        }
                    });
                } catch (final IOException e) {
                    // I/O failures mean onConnectFailed, while runtime failures such as a
                    // SecurityException go to onError; both paths leave socket null.
                    closeSocket();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onConnectFailed();
                            }
                        }
                    });
                } catch (final RuntimeException e) {
                    closeSocket();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "hfpay-blue-connect").start();
    }

    /**
     * Writes the message text, ended by a line break, to the open connection. With needResponse
     * the reply is read line by line and handed to the receive listener.
     */
    public void sendMessage(final MessageBean bean, final boolean needResponse) {
        final OnSendMessageListener listener = onSendMessageListener;
        // The socket captured at call time is the one written to, even if a reconnect or close
        // happens meanwhile.
        final BluetoothSocket current = socket;
        // A null bean is reported the same way as having no connection.
        if (current == null || bean == null) {
            if (listener != null) {
                listener.onConnectionLost(new IOException("not connected"));
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null text still sends a bare line break, which is 1 byte.
                final String text = bean.text == null ? "" : bean.text;
                try {
                    // The line break ends the request; replies are read with readLine, so they too
                    // must end in a line break.
                    byte[] data = (text + "\n").getBytes(CHARSET);
                    OutputStream out = current.getOutputStream();
                    out.write(data);
                    out.flush();
                    final int size = data.length;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(size, text);
                            }
                        }
                    });
                    // Reading starts only after a successful write; if a reader is already alive,
                    // this reply is delivered by that existing loop.
                    if (needResponse) {
                        startReading(current);
                    }
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onConnectionLost(e);
                            }
                        }
                    });
                } catch (final RuntimeException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "hfpay-blue-send").start();
    }

    /**
     * Closes the connection; a running read ends.
     */
    public void closeDevice() {
        // Leaves discovery and the receiver untouched; stopSearchDevices handles those.
        closeSocket();
    }

    private void startReading(final BluetoothSocket current) {
        if (readThread != null && readThread.isAlive()) {
            return;
        }
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Captured when the thread starts, so a receive listener set later doesn't reach a
                // reader that is already running.
                final OnReceiveMessageListener listener = onReceiveMessageListener;
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(current.getInputStream(), CHARSET));
                    String line;
                    // readLine returns null at end of stream, which ends the loop with no callback
                    // at all.
                    while ((line = reader.readLine()) != null) {
                        final String received = line;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onNewLine(received);
                                }
                            }
                        });
                    }
                } catch (final IOException e) {
                    // A socket closed by closeDevice ends the read without an error.
                    if (socket == current) {
                        // Only a socket still current counts as lost; closeSocket nulls the field
                        // before closing, so a requested close stays silent.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onConnectionLost(e);
                                }
                            }
                        });
                    }
                } catch (final RuntimeException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "hfpay-blue-read");
        readThread.start();
    }

    /**
     * Synchronized so that the connect thread and a caller closing at the same time don't both
     * take and close the same socket.
     */
    private synchronized void closeSocket() {
        BluetoothSocket current = socket;
        socket = null;
        if (current != null) {
            try {
                current.close();
            } catch (IOException e) {
                // Already closed.
            }
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void notifyBonded(BluetoothDevice device) {
        if (onSearchDeviceListener != null) {
            onSearchDeviceListener.onNewDeviceBonded(toResult(device, 0));
        }
    }

    /**
     * The rssi is 0 for bonded results and comes from the broadcast for found devices; the name
     * stays null when reading it is denied.
     */
    private static SearchResult toResult(BluetoothDevice device, int rssi) {
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            // Name needs the connect permission; the address alone identifies the device.
        }
        SearchResult result = new SearchResult(name, device.getAddress(), rssi, null);
        result.setDevice(device);
        try {
            result.setBond(device.getBondState() == BluetoothDevice.BOND_BONDED);
        } catch (SecurityException e) {
            result.setBond(false);
        }
        return result;
    }

    /**
     * Delivered on the main thread, as no handler is given at registration; events with no search
     * listener set are dropped.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OnSearchDeviceListener listener = onSearchDeviceListener;
            if (listener == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                listener.onStartDiscovery();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    // Short.MIN_VALUE (-32768) marks a result that came without a signal strength.
                    int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                    listener.onNewDeviceFound(toResult(device, rssi));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                listener.onSearchCompleted();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                // Only the transition to bonded is reported; a pairing that fails or is cancelled
                // produces no callback.
                if (device != null && state == BluetoothDevice.BOND_BONDED) {
                    listener.onNewDeviceBonded(toResult(device, 0));
                }
            }
        }
    };

    /**
     * Registered on the application context so it does not depend on the activity that asked; with
     * a null context no discovery or bond events arrive.
     */
    private void registerReceiver() {
        if (receiverRegistered || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.getApplicationContext().registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    private void unregisterReceiver() {
        if (!receiverRegistered || context == null) {
            return;
        }
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
        // Cleared even when the system reports that the receiver was not registered, so the next
        // search registers it again.
        receiverRegistered = false;
    }
}
