/*
 * Decides whether a QUIC-based push should fall back to another protocol, loads the QUIC native
 * libraries on demand, and turns KCP and QUIC tuning values into nested option bundles.
 * updateQuicParams copies the downgrade switches from QuicParams into fields that
 * checkProtocolDowngrade reads later. checkProtocolDowngrade also uses the error code stored by
 * setQuicDowngradeErrorCode and the retry count from the transport wrapper in the shared objects
 * bundle. onReconnect clears the resulting flag unless mAbkeyEnableProtocolDowngrade is set.
 * updateQuicParams should run before the first downgrade check, or the disabled defaults apply.
 */
package com.ss.avframework.live.mediastream;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.sdkparams.KcpParams;
import com.ss.avframework.live.sdkparams.QuicParams;
import com.ss.avframework.live.utils.NumberInit;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.LibraryLoader;
import com.ss.avframework.utils.TEBundle;

import java.io.File;

import org.json.JSONObject;

class VeLiveQuicKcpRtmWrapper {
    private static final String TAG = "VeLiveQuicKcpRtmWrapper";

    /**
     * Native QUIC errors sit below this base, so handshake-not-confirmed is -31007 and
     * connect-timeout is -31002; the library-load code -10007 lies above the base and is matched
     * on its own.
     */
    private final static int UNIONPUBLISHER_ERROR_QUIC_BASE = -30000;
    private final static int UNIONPUBLISHER_ERROR_QUIC_LOAD_LIBRARY_FAIL = -10007;
    private final static int UNIONPUBLISHER_ERROR_QUIC_HANDSHAKE_NOT_CONFIRMED = UNIONPUBLISHER_ERROR_QUIC_BASE - 1007;
    private final static int UNIONPUBLISHER_ERROR_QUIC_CONNECT_TIMEOUT = UNIONPUBLISHER_ERROR_QUIC_BASE - 1002;
    static final int UNIONPUBLISHER_ERROR_QUIC_DOWNGRADE_IN_CONNECT = 1;        //连接失败 检测降级
    static final int UNIONPUBLISHER_ERROR_QUIC_DOWNGRADE_IN_SEND = 2;           //发送失败 检测降级
    /**
     * Also serves as the "no error" value of mErrorCodeQuicDowngrade, so a zero code never sets
     * the downgrade flag.
     */
    static final int UNIONPUBLISHER_ERROR_QUIC_NO_DOWNGRADE = 0;

    /**
     * Set only by checkProtocolDowngrade or setProtocolDowngradeFlag, cleared only by onReconnect,
     * and exposed through getQuicDowngradeFlag.
     */
    private boolean mProtocolDowngradeFlag = false;
    /**
     * Last error recorded by setQuicDowngradeErrorCode; it is not cleared after a check, so the
     * next check sees it again.
     */
    private int mErrorCodeQuicDowngrade = UNIONPUBLISHER_ERROR_QUIC_NO_DOWNGRADE;

    private final KcpParams mKcpParams;
    private final QuicParams mQuicParams;
    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;

    /**
     * These settings keep their defaults unless updateQuicParams finds a defined value for them in
     * QuicParams.
     */
    private boolean mEnableProtocolDowngrade = false;   // enable protocol downgrade
    private boolean mAbkeyEnableProtocolDowngrade = false;   // enable protocol downgrade
    private int mProtocolDowngradeType = 0;    // protocol downgrade type
    private int mRtmpqReconnectCountsThreshold = 3;
    private boolean mEnableDowngradeInSend = false;
    /**
     * Set through setRtmpqDowngrade; while false, checkProtocolDowngrade does nothing.
     */
    private boolean mRtmpqDowngrade = false;

    /**
     * Zero until the native load succeeds, then 1; tryLoadQuicLibrary treats any value above zero
     * as already loaded.
     */
    private int mQuicFlag; 

    /**
     * 10 * 1000 gives 10000 ms, the push duration up to which a send failure still counts toward a
     * downgrade.
     */
    private final static int RTMPQ_DOWN_GRADE_TIME_THRESH = 10* 1000;    // ms

    /**
     * Registers itself with objBundle so other wrappers can reach it there.
     */
    VeLiveQuicKcpRtmWrapper(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mKcpParams = config.getExtraParams().kcpParams;
        mQuicParams = config.getExtraParams().quicParams;
        mObjBundle = objBundle;

        // 同步 QuicKcpRtmWrapper对象 到 objBundle
        objBundle.setQuicKcpRtmWrapper(this);
    }

    /**
     * Raises the flag only after enough reconnects. With the default threshold of 3, retry counts
     * 0 to 2 leave it unchanged and 3 sets it. With no transport wrapper the count is 0, so the
     * flag is not set unless the threshold is 0 or less. The method never clears the flag.
     */
    private void setProtocolDowngradeFlag() {
        VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();
        int currentRetryCount = transportWrapper != null ? transportWrapper.getCurrentRetryCount() : 0;
        if (currentRetryCount >= mRtmpqReconnectCountsThreshold) {
            mProtocolDowngradeFlag = true;
        }
    }

    /**
     * Returns true only when downgrade-in-send is enabled and the push lasted at most the
     * threshold: 8000 gives true, 12000 gives false.
     */
    boolean checkDowngradeWithPushDuration(long duration) {
        if (mEnableDowngradeInSend && duration <= RTMPQ_DOWN_GRADE_TIME_THRESH) {
            return true;
        }
        return false;
    }

    /**
     * Returns early unless downgrading is allowed and the flag is still clear. Because of this,
     * the stat report at the end runs only in the call that actually set the flag.
     */
    void checkProtocolDowngrade() {
        if (!mRtmpqDowngrade || mProtocolDowngradeFlag) {
            return;
        }
        // Errors are classified only when QuicParams enabled protocol downgrade; otherwise this
        // call cannot set the flag.
        if (mEnableProtocolDowngrade) {
            switch (mErrorCodeQuicDowngrade) {
                case UNIONPUBLISHER_ERROR_QUIC_NO_DOWNGRADE:
                    break;
                case UNIONPUBLISHER_ERROR_QUIC_HANDSHAKE_NOT_CONFIRMED:
                    // 加密握手未确认
                    setProtocolDowngradeFlag();
                    break;
                case UNIONPUBLISHER_ERROR_QUIC_CONNECT_TIMEOUT:
                    setProtocolDowngradeFlag(); // 连接超时
                    break;
                case UNIONPUBLISHER_ERROR_QUIC_LOAD_LIBRARY_FAIL:
                    // 库加载失败，不可恢复，直接降级
                    mProtocolDowngradeFlag = true;
                    break;
                // Any other code below the base, such as -31005, is treated like a connect failure
                // and waits for the retry threshold. Codes at or above -30000 that are not listed,
                // such as -29999, are ignored.
                default:
                    if (mErrorCodeQuicDowngrade < UNIONPUBLISHER_ERROR_QUIC_BASE) {
                        setProtocolDowngradeFlag();
                    }
                    break;
            }
        }
        // Reports the retry count and the triggering error once, at the moment the flag is set.
        if (mProtocolDowngradeFlag) {
            VeLiveTransportWrapper transportWrapper = (VeLiveTransportWrapper) mObjBundle.getTransportWrapper();
            int currentRetryCount = transportWrapper != null ? transportWrapper.getCurrentRetryCount() : 0;
            mObjBundle.getStreamStatProxy().onProtocolDowngrade(currentRetryCount, mErrorCodeQuicDowngrade);
        }
    }

    boolean getQuicDowngradeFlag() {
        return mProtocolDowngradeFlag;
    }

    int getQuicDowngradeType() {
        return mProtocolDowngradeType;
    }

    int getQuicFlag() {
        return mQuicFlag;
    }

    boolean isRtmpqDowngrade() {
        return mRtmpqDowngrade;
    }

    /**
     * When mAbkeyEnableProtocolDowngrade is set, the flag survives reconnects and stays set for
     * the rest of the session.
     */
    void onReconnect() {
        if (!mAbkeyEnableProtocolDowngrade) {
            // 未开启永久降级后重置
            mProtocolDowngradeFlag = false;
        }
    }

    /**
     * Stored as given and not checked; it takes effect at the next checkProtocolDowngrade.
     */
    void setQuicDowngradeErrorCode(int errorCode) {
        mErrorCodeQuicDowngrade = errorCode;
    }

    /**
     * Enables the downgrade check and records the type returned by getQuicDowngradeType.
     */
    void setRtmpqDowngrade(boolean downgrade, int type) {
        mRtmpqDowngrade = downgrade;
        mProtocolDowngradeType = type;
    }

    /**
     * For a URL starting with "rtmpq" that is not yet loaded, loads "vcbasekit" and then "ttquic".
     * The && skips "ttquic" when "vcbasekit" fails. Other URLs only report the earlier outcome and
     * load nothing. mRtmpUrl must be non-null because startsWith is called on it.
     */
    boolean tryLoadQuicLibrary(String mRtmpUrl) {
        boolean isLoadQuicLibrarySuccess = mQuicFlag > 0;
        if (mRtmpUrl.startsWith("rtmpq") && !isLoadQuicLibrarySuccess) {
            boolean loadResult = false;
            try {
                loadResult = LibraryLoader.loadLibrary("vcbasekit") && LibraryLoader.loadLibrary("ttquic");
                if (loadResult) {
                    AVLog.ioi(TAG,"ttquic lib is load success");
                } else {
                    AVLog.ioi(TAG,"ttquic lib is load fail");
                }
            } catch (Throwable t) {
                loadResult = false;
                //tt quic load fail
                mQuicFlag = 0;
                AVLog.ioi(TAG,"ttquic lib is load failed，change to nomal tcp");
            }
            isLoadQuicLibrarySuccess = loadResult;
            // A failed attempt leaves mQuicFlag at 0, so the next rtmpq call tries loading again.
            mQuicFlag = loadResult ? 1 : 0;
            if (!loadResult) {
                return false;
            }
        }
        return isLoadQuicLibrarySuccess;
    }

    /**
     * Writes only the defined KCP fields into a child bundle stored under "kcp_params" in
     * optBundle. Every field is an int except "lost", which is written as a double.
     */
    void updateKcpParams(TEBundle optBundle) {
        KcpParams params = mKcpParams;
        TEBundle bundle = new TEBundle();
        if (NumberInit.isDefined(params.wndRecv)) {
            bundle.setInt("wnd_recv", params.wndRecv);
        }

        if (NumberInit.isDefined(params.wndSend)) {
            bundle.setInt("wnd_send", params.wndSend);
        }

        if (NumberInit.isDefined(params.mtuSize)) {
            bundle.setInt("mtu_size", params.mtuSize);
        }

        if (NumberInit.isDefined(params.fastAck)) {
            bundle.setInt("fast_ack", params.fastAck);
        }

        if (NumberInit.isDefined(params.bwinit)) {
            bundle.setInt("bwinit", params.bwinit);
        }

        if (NumberInit.isDefined(params.bwmin)) {
            bundle.setInt("bwmin", params.bwmin);
        }

        if (NumberInit.isDefined(params.window)) {
            bundle.setInt("window", params.window);
        }

        if (NumberInit.isDefined(params.probebw)) {
            bundle.setInt("probebw", params.probebw);
        }

        if (NumberInit.isDefined(params.preempt)) {
            bundle.setInt("preempt", params.preempt);
        }

        if (NumberInit.isDefined(params.jitter)) {
            bundle.setInt("jitter", params.jitter);
        }

        if (NumberInit.isDefined(params.timeout)) {
            bundle.setInt("timeout", params.timeout);
        }

        if (NumberInit.isDefined(params.retrans)) {
            bundle.setInt("retrans", params.retrans);
        }

        if (NumberInit.isDefined(params.report)) {
            bundle.setInt("report", params.report);
        }

        if (NumberInit.isDefined(params.lost)) {
            bundle.setDouble("lost", params.lost);
        }

        if (NumberInit.isDefined(params.fec)) {
            bundle.setInt("fec", params.fec);
        }

        if (NumberInit.isDefined(params.logMask)) {
            bundle.setInt("logmask", params.logMask);
        }

        optBundle.setBundle("kcp_params", bundle);

        // The child bundle is released once it has been attached, so it must not be used after
        // this point.
        bundle.release();
    }

    /**
     * First updates the downgrade-control fields that checkProtocolDowngrade reads. Then it builds
     * the "quic_params" child bundle from the defined values only.
     */
    void updateQuicParams(TEBundle optBundle) {
        QuicParams params = mQuicParams;
        //update conditions
        if (NumberInit.isDefined(params.getProtocolDowngrade())) {
            mEnableProtocolDowngrade = params.getProtocolDowngrade() == 1;
        }

        if (NumberInit.isDefined(params.getProtocolRetryTimes())) {
            mRtmpqReconnectCountsThreshold = params.getProtocolRetryTimes();
        }

        if (NumberInit.isDefined(params.getEnableDowngradeInSend())) {
            mEnableDowngradeInSend = params.getEnableDowngradeInSend() == 1;
        }

        if (NumberInit.isDefined(params.getProtocolDowngrade())) {
            mAbkeyEnableProtocolDowngrade = params.getAbkeyProtocolDowngrade() == 1;
        }

        TEBundle bundle = new TEBundle();

        // Any defined value enables this, not only 1. The path is built from the application files
        // directory, so the configuration's context must be non-null.
        if (NumberInit.isDefined(params.getEnableSaveScfg())) {
            String storagePath = mConfig.getContext().getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "pushstream.scfg";
            bundle.setString("scfg_address", storagePath);
        }

        if (NumberInit.isDefined(params.getCongestionType())) {
            bundle.setInt("congestion_type", params.getCongestionType());
        }

        if (NumberInit.isDefined(params.getLossDetectionType())) {
            bundle.setInt("loss_detection_type", params.getLossDetectionType());
        }

        if (NumberInit.isDefined(params.getQuicVersion())) {
            bundle.setInt("quic_version", params.getQuicVersion());
        }

        if (NumberInit.isDefined(params.getLogLevel())) {
            bundle.setInt("log_level", params.getLogLevel());
        }

        if (NumberInit.isDefined(params.getAdatEstBwToQuicBw())) {
            bundle.setInt("adapt_est_bw_to_quic_bw", params.getAdatEstBwToQuicBw());
        }

        if (NumberInit.isDefined(params.getEnableCertVerify())) {
            bundle.setInt("enable_cert_verify", params.getEnableCertVerify());
        }

        if (NumberInit.isDefined(params.getInitMtu())) {
            bundle.setInt("init_mtu", params.getInitMtu());
        }

        if (NumberInit.isDefined(params.getEnableMtuDiscovery())) {
            bundle.setInt("enable_mtu_discovery", params.getEnableMtuDiscovery());
        }

        if (NumberInit.isDefined(params.getInitCwnd())) {
            bundle.setInt("init_cwnd", params.getInitCwnd());
        }

        if (NumberInit.isDefined(params.getDefaultRetransmitTime())) {
            bundle.setInt("default_retransmit_time", params.getDefaultRetransmitTime());
        }

        if (NumberInit.isDefined(params.getFixStreamFinAndRst())) {
            bundle.setInt("fix_stream_fin_and_rst", params.getFixStreamFinAndRst());
        }

        if (NumberInit.isDefined(params.getSendBufferSize())) {
            bundle.setInt("send_buffer_size", params.getSendBufferSize());
        }

        if (NumberInit.isDefined(params.getRecvBufferSize())) {
            bundle.setInt("recv_buffer_size", params.getRecvBufferSize());
        }

        if (NumberInit.isDefined(params.getFixPacketWriter())) {
            bundle.setInt("fix_packet_writer", params.getFixPacketWriter());
        }

        if (NumberInit.isDefined(params.getIgnoreSocketWriterError())) {
            bundle.setInt("ignore_socket_write_error", params.getIgnoreSocketWriterError());
        }

        if (NumberInit.isDefined(params.getBwWindowSize())) {
            bundle.setInt("bw_window_size", params.getBwWindowSize());
        }

        if (NumberInit.isDefined(params.getRttWindowSize())) {
            bundle.setInt("rtt_window_size", params.getRttWindowSize());
        }

        if (NumberInit.isDefined(params.getProbeBwRandomCycleLength())) {
            bundle.setInt("probe_bw_random_cycle_length", params.getProbeBwRandomCycleLength());
        }

        if (NumberInit.isDefined(params.getProbeRttGain())) {
            bundle.setInt("probe_rtt_gain", params.getProbeRttGain());
        }

        if (NumberInit.isDefined(params.getInitQuicType())) {
            bundle.setInt("init_quic_type", params.getInitQuicType());
        }

        if (NumberInit.isDefined(params.getEnableIpSwitch())) {
            bundle.setInt("enable_ip_switch_opt", params.getEnableIpSwitch());
        }

        if (NumberInit.isDefined(params.getDisableIpv6())) {
            bundle.setInt("disable_ipv6", params.getDisableIpv6());
        }

        if (NumberInit.isDefined(params.getRetryCount())) {
            bundle.setInt("retry_count", params.getRetryCount());
        }

        if (NumberInit.isDefined(params.getEnbaleBbrInfoReport())) {
            bundle.setInt("enable_bbrinfo_report", params.getEnbaleBbrInfoReport());
        }

        if (NumberInit.isDefined(params.getEnbaleBbrOptimize())) {
            bundle.setInt("enable_bbr_optimize", params.getEnbaleBbrOptimize());
        }

        if (NumberInit.isDefined(params.getOpenTimeOut())) {
            bundle.setInt("open_timeout", params.getOpenTimeOut());
        }

        if (NumberInit.isDefined(params.getRwTimeOut())) {
            bundle.setInt("read_write_timeout", params.getRwTimeOut());
        }
        
        if (NumberInit.isDefined(params.getEnableOptimizeMemoryCopy())) {
            bundle.setInt("enable_optimize_memory_copy", params.getEnableOptimizeMemoryCopy());
        }

        if (NumberInit.isDefined(params.getUseQuicTimeV2())) {
            bundle.setInt("use_quic_time_v2", params.getUseQuicTimeV2());
        }

        if (NumberInit.isDefined(params.getLsquicOpenBlock())) {
            bundle.setInt("lsquic_open_block", params.getLsquicOpenBlock());
        }

        // JSON settings are passed as serialized strings; a null object leaves the key out.
        JSONObject quicClientJsonParams = params.getQuicEngineParam();
        if (quicClientJsonParams != null) {
            bundle.setString("quic_engine_param", quicClientJsonParams.toString());
        }

        JSONObject quicConfigJsonParams = params.getQuicConfigJson();
        if (quicConfigJsonParams != null) {
            bundle.setString("quic_config_json", quicConfigJsonParams.toString());
        }

        // The child bundle is attached before it is released.
        optBundle.setBundle("quic_params", bundle);

        bundle.release();
    }
}
