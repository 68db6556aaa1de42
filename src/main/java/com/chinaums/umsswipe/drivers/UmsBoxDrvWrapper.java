/*
 * Adapts a BoxDrvInterface driver to the UMSSwipeBasic API and reports events to a
 * UMSSwipeBasicDelegate. authenticateDevice and startPboc set state 2 and either send the
 * authenticate command at once or open the device in an AsyncTask; onOpenResult then installs the
 * driver callback and authenticates. A broadcast receiver follows headset plug and
 * audio-becoming-noisy events to track attachment and close the device on removal. The opened
 * flag, shared by these paths, gates sendAuthenticate and sendReadTrack. setDelegate must be
 * called before any event arrives, since delegate is used unchecked.
 */
package com.chinaums.umsswipe.drivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;

import com.chinaums.umsbox.api.BoxDrvCallback;
import com.chinaums.umsbox.api.BoxDrvInterface;
import com.chinaums.umsswipe.api.UMSSwipeBasic;
import com.chinaums.umsswipe.api.UMSSwipeBasicDelegate;
import com.chinaums.umsswipe.utils.ByteUtils;
import com.chinaums.umsswipe.utils.Log;

import java.util.Hashtable;

/**
 * Wrapper of BoxDrvInterface by implementing UMSSwipeBasic
 */
public class UmsBoxDrvWrapper implements UMSSwipeBasic {
    /**
     * Lets BoxReceiver report a plug or unplug only once when the same broadcast repeats.
     */
    private boolean deviceAttached = false;
    /**
     * True only after a successful openDevice; disconnect and unplug clear it.
     */
    private boolean opened = false;

    /**
     * Set to 2 by authenticateDevice and startPboc and to 0 by reset; onOpenResult treats 1 and 2
     * alike, reports 3 and ignores other values.
     */
    private int state = 0;  // decides what happens once the device has been opened
    private boolean reading = false; // true - reading

    private DriverCallback callback = new DriverCallback();
    private BoxDrvInterface driver;
    private Context context;

    private Handler handler;
    /**
     * Package-private, like ksn and encryptedData, so the runnables in this package read them
     * through DriverCallback.getWrapper().
     */
    UMSSwipeBasicDelegate delegate;

    private String header;
    private String trackData;
    private String authData;

    String ksn;
    String encryptedData;

    /**
     * The driver is initialized first; the Handler on the main looper backs postToMain, and the
     * receiver is registered on the application context.
     */
    public UmsBoxDrvWrapper(BoxDrvInterface driver, Context context) {
        this.driver = driver;
        this.context = context;
        driver.initialize(context);
        handler = new Handler(this.context.getMainLooper());
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        this.context.getApplicationContext().registerReceiver(new BoxReceiver(), filter);
    }

    /**
     * Runs r later on the main thread, not inline.
     */
    private void postToMain(Runnable r) {
        handler.post(r);
    }

    /////////////////////////// UMSSwipeBasic methods /////////////////////////////
    @Override
    public void setDelegate(UMSSwipeBasicDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void getDeviceInfo() {
    }

    @Override
    public void authenticateDevice(String data) {
        // authData is kept so the command can still be built after an asynchronous open completes.
        state = 2;
        authData = data;
        // open device if it is not opened yet
        if (opened) {
            sendAuthenticate();
        }
        else {
            new OpenDeviceTask().execute();
        }
    }

    @Override
    public void getKsn() {
    }

    @Override
    public void reset() {
        // Only the state changes; an open device stays open and opened keeps its value.
        state = 0;
    }

    @Override
    public void startPboc(PbocOption option, TransactionType type, Hashtable<String, String> data) {
        // option, type and data are ignored, and authData is not updated, so the command reuses
        // whatever authenticateDevice last stored.
        state = 2;
        // open device if it is not opened yet
        if (opened) {
            sendAuthenticate();
        }
        else {
            new OpenDeviceTask().execute();
        }
    }

    @Override
    public void confirmTransaction() {
        // Sent without checking opened; differs from the cancel command only in its last byte.
        driver.sendCommand(ByteUtils.hexToBytes("e0 03 01 f2 01 01"));
    }

    @Override
    public void cancel() {
        driver.sendCommand(ByteUtils.hexToBytes("e0 03 01 f2 01 00"));
    }

    @Override
    public void disconnect() {
        // Clearing opened makes the next authenticateDevice or startPboc reopen the device.
        if (opened) {
            driver.closeDevice();
            opened = false;
        }
    }

    /////////////////////////// methods for communication /////////////////////////////
    private void sendAuthenticate() {
        if (!opened)
            return;

        // authData is appended as hex text; spaces are allowed since hexToBytes strips them, but
        // odd length or a non-hex character makes the converted command null.
        String cmd = "e1 04 00 09 01 " + authData;

        Log.debug("Sending authenticate command: " + cmd);

        driver.sendCommand(ByteUtils.hexToBytes(cmd));
    }

    final void sendReadTrack() {
        if (!opened)
            return;

        reading = true;

        // Fixed prefix, then header, then trackData's bytes in the platform default charset as
        // hex; for example trackData "A1" appends "4131".
        String cmd = "e1 02 00 13 02 " + header + ByteUtils.bytesToHex(trackData.getBytes());

        Log.debug("Sending read track command: " + cmd);

        driver.sendCommand(ByteUtils.hexToBytes(cmd));

        // Queued for the main thread, so the delegate hears of the start after the command was
        // handed to the driver.
        postToMain(new Runnable() {
            @Override
            public void run() {
                delegate.onReadTrackStarted();
            }
        });
    }

    /////////////////////////// open device task //////////////////////////////////
    private class OpenDeviceTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Any exception from openDevice is logged and reported as false, so onOpenResult always
         * receives a result.
         */
        @Override
        protected Boolean doInBackground(Void... params) {

            Log.debug("Opening device.");

            boolean result = false;
            try {
                result = driver.openDevice();
            }
            catch (Exception e) {
                Log.error("Cannot open device", e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            Log.debug("Open device result: " + result);
            onOpenResult(result);
        }
    }

    private void onOpenResult(boolean result) {
        // Stored before the switch because sendAuthenticate returns early unless opened is true.
        opened = result;

        switch (state) {
            case 1:
            case 2:
                if (result) {
                    // The driver callback is installed only here, after a successful open in state
                    // 1 or 2.
                    driver.setCallback(callback);
                    sendAuthenticate();
                }
                else {
                    delegate.onOpenDeviceFailed();
                }
                break;
            case 3:
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Reads opened when the runnable runs, not when it is posted.
                        delegate.onOpenDeviceResult(opened);
                    }
                });
                break;
            default:
                break;
        }
    }

    /////////////////////////// headset plug/unplug callback /////////////////////////
    private class BoxReceiver extends BroadcastReceiver {

        private void onPlugged() {
            if (!deviceAttached) {

                Log.debug("Device plugged");

                deviceAttached = true;

                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        delegate.onDevicePlugged();
                    }
                });
            }
        }

        private void onUnplugged() {
            if (deviceAttached) {

                Log.debug("Device unplugged");

                deviceAttached = false;

                // Closing here keeps opened accurate, so a later authenticateDevice reopens the
                // device.
                if (opened) {
                    driver.closeDevice();
                    opened = false;
                }

                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        delegate.onDeviceUnplugged();
                    }
                });
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // With the state extra, 0 means unplugged and any other value plugged; plug intents
            // without it are ignored.
            if (action.equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) {
                if(intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0)
                        onUnplugged();
                    else
                        onPlugged();
                }
            }
            else if (action.equalsIgnoreCase(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                // Audio becoming noisy is handled as removal of the device.
                onUnplugged();
            }
        }
    }

    class DriverCallback implements BoxDrvCallback {
        private DriverCallback() {}

        // lets the runnables posted for this callback reach the wrapper
        UmsBoxDrvWrapper getWrapper() {
            return UmsBoxDrvWrapper.this;
        }
    }
}
