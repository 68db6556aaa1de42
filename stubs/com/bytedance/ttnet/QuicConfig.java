// Stand-in for the ByteDance TTNet SDK: QUIC settings (hint: host to port pair).
package com.bytedance.ttnet;

import android.util.Pair;
import java.util.Map;

public class QuicConfig {
    public boolean enable;
    public Map<String, Pair<Integer, Integer>> quicHint;
}
