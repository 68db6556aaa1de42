/*
 * Keeps user metadata and SEI requests for the RTMP transport and runs the transport calls on the
 * shared work handler. User metadata is remembered in a map keyed by name, so applyUserMetaData
 * can replay every entry onto a newly created transport. The constructor registers the wrapper in
 * objBundle, resets the static SEI manager, and applies the push base setting for whether SEI
 * needs a source. SEI sending and shift-time updates fetch the transport wrapper again inside
 * posted tasks, because the transport can change between posting and running.
 */
package com.ss.avframework.live.mediastream;

import com.ss.avframework.engine.Transport;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.sdkparams.PushBase;

import java.util.HashMap;
import java.util.Map;

class VeLiveSEIMetaDataWrapper {

    /**
     * The rate given by the caller is stored as flag and passed back unchanged as the rate
     * argument on replay.
     */
    private static class UserMetadata {
        UserMetadata(String key, String value, int rate) {
            this.key = key;
            this.value = value;
            this.flag = rate;
        }

        private String key;
        private String value;
        private int flag;
    }

    private final PushBase mPushBase;
    private final VeLiveObjectsBundle mObjBundle;

    /**
     * Written only inside a task on the work handler.
     */
    long mSeiCurrentShiftDiffTime;
    /**
     * A later entry with the same key replaces the earlier one. HashMap order means replay order
     * is not defined.
     */
    private final HashMap<String, UserMetadata> mUserMetadata = new HashMap<>();

    VeLiveSEIMetaDataWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mPushBase = config.getExtraParams().mPushBase;

        mObjBundle = objBundle;
        //同步SEIMetaDataWrapper对象到objBundle
        objBundle.setSEIMetadataWrapper(this);
        Transport.ResetSeiMgr();
        Transport.SetSeiSourceAble(mPushBase.seiNeedSource);
    }

    /**
     * Records the entry at once and posts the transport call. If the transport is null when the
     * task runs, the entry is applied only on a later replay.
     */
    void addUserMetaData(String key, String value, int rate, Transport mRTMPTransport) {
        mUserMetadata.put(key, new UserMetadata(key, value, rate));
        mObjBundle.getWorkHandler().post(() -> {
            if (mRTMPTransport != null) {
                mRTMPTransport.addUserMetaData(key, value, rate);
            }
        });
    }

    /**
     * Runs on the caller's thread, and mRTMPTransport must be non-null because it is dereferenced
     * for each entry.
     */
    void applyUserMetaData(Transport mRTMPTransport) {
        for (Map.Entry<String, UserMetadata> entry : mUserMetadata.entrySet()) {
            UserMetadata metadata = entry.getValue();
            mRTMPTransport.addUserMetaData(metadata.key, metadata.value, metadata.flag);
        }
    }

    /**
     * Returns -1002 when there is no transport or work handler, otherwise 0 or -1001 depending on
     * whether the post succeeded. A 0 return means only that the task was queued. If the transport
     * is gone when the task runs, the SEI is silently dropped.
     */
    int sendSeiMessage(String uuid, Object msg, int freq, boolean priority, boolean repeat) {
        VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();
        Transport mRTMPTransport = transportWrapper != null ? transportWrapper.mRTMPTransport : null;
        if (mRTMPTransport == null || mObjBundle.getWorkHandler() == null) {
            return -1002;
        }

        // 0 on success, -1001 if the task could not be posted
        return mObjBundle.getWorkHandler().post(() -> {
            Transport transport = transportWrapper != null ? transportWrapper.mRTMPTransport : null;
            if (transport != null) {
                transport.addSeiField(uuid, msg, freq, 0L, priority, repeat);
            }
        }) ? 0 : -1001;
    }

    /**
     * Does nothing when the push base disables shift time. Otherwise it writes the value into the
     * shared mTransportOpt bundle and re-applies the whole bundle to the transport.
     */
    void setSeiCurrentShiftDiffTime(long shiftTime) {
        if (mPushBase.enableSeiCurrentShiftDiffTime) {
            mObjBundle.getWorkHandler().post(() -> {
                VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();
                mSeiCurrentShiftDiffTime = shiftTime;
                if (transportWrapper != null && transportWrapper.mRTMPTransport != null && transportWrapper.mTransportOpt != null) {
                    transportWrapper.mTransportOpt.setLong("sei_ntp_time_shift", shiftTime);
                    transportWrapper.mRTMPTransport.setParameter(transportWrapper.mTransportOpt);
                }
            });
        }
    }
}
