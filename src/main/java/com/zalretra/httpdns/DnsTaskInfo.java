/*
 * Records one DNS lookup: how long it took, whether it went through httpdns or local DNS, a
 * network error code, and optional per-IP-version sub-tasks. Both constructors read
 * HttpDns.getInstance() to decide whether the sub protocol is DOH or PRIVATE_PROTOCOL.
 */
package com.zalretra.httpdns;

import java.util.ArrayList;
import java.util.List;

public class DnsTaskInfo {

    public final long mDuration;
    public final DnsType mType;
    public final int mNetError;
    /**
     * Both constructors overwrite this initial value, based on isDohEnabled at the moment the
     * object is built.
     */
    public SubProtocol mSubHttpDnsType = SubProtocol.PRIVATE_PROTOCOL;
    public final List<SubTaskInfo> mDohSubTaskInfos = new ArrayList<>();

    public DnsTaskInfo(long duration, DnsType type, int netError) {
        mDuration = duration;
        mType = type;
        mNetError = netError;
        // HttpDns.getInstance() must be usable whenever a DnsTaskInfo is built, since both
        // constructors call it.
        if (HttpDns.getInstance().isDohEnabled()) {
            mSubHttpDnsType = SubProtocol.DOH;
        } else {
            mSubHttpDnsType = SubProtocol.PRIVATE_PROTOCOL;
        }
    }

    public DnsTaskInfo(long duration, DnsType type, int netError, List<SubTaskInfo> list) {
        mDuration = duration;
        mType = type;
        mNetError = netError;
        // A null list leaves mDohSubTaskInfos empty. Otherwise addAll copies the elements into
        // this object's own list, so later adds or removes on the caller's list do not change it.
        if (list != null) {
            mDohSubTaskInfos.addAll(list);
        }
        if (HttpDns.getInstance().isDohEnabled()) {
            mSubHttpDnsType = SubProtocol.DOH;
        } else {
            mSubHttpDnsType = SubProtocol.PRIVATE_PROTOCOL;
        }
    }

    public enum DnsType {
        HTTPDNS(0),
        LOCALDNS(1);

        /**
         * The number for each type: HTTPDNS is 0 and LOCALDNS is 1.
         */
        public final int code;

        DnsType(int code) {
            this.code = code;
        }
    }

    public static class SubTaskInfo {
        public long duration;
        public int netError;
        public IpVersion ipVersion;

        public enum IpVersion {
            IPV4,
            IPV6;
        }
    }

    public enum  SubProtocol {
        PRIVATE_PROTOCOL,
        DOH,
    }
}
