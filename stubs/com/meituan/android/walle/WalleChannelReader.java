// Stand-in for the Meituan Walle channel reader: reads the channel info that Walle writes into
// the APK Signing Block (id 0x71777777, a JSON object with "channel" and extra keys) of the
// installed APK. Returns null when the APK carries none. a() and b() are the obfuscated names
// of get(context, key).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private static Map<String, String> cache;

    public static String getChannel(Context context) {
        return get(context, "channel");
    }

    public static String get(Context context, String key) {
        Map<String, String> info = getChannelInfoMap(context);
        return info == null ? null : info.get(key);
    }

    public static String a(Context context, String key) {
        return get(context, key);
    }

    public static String b(Context context, String key) {
        return get(context, key);
    }

    public static synchronized Map<String, String> getChannelInfoMap(Context context) {
        if (cache != null) {
            return cache;
        }
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        String json = readBlock(new File(context.getApplicationInfo().sourceDir));
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, obj.optString(k));
            }
            cache = map;
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readBlock(File apk) {
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long len = f.length();
            // End of central directory: signature 0x06054b50, searched back over the comment.
            long eocd = -1;
            for (long pos = len - 22; pos >= 0 && pos >= len - 22 - 0xffff; pos--) {
                f.seek(pos);
                if (Integer.reverseBytes(f.readInt()) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            f.seek(eocd + 16);
            long cdOffset = Integer.reverseBytes(f.readInt()) & 0xffffffffL;
            if (cdOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(f, cdOffset - 24, 24);
            long size = footer.getLong();
            if (footer.getLong() != APK_SIG_BLOCK_MAGIC_LO || footer.getLong() != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockStart = cdOffset - size - 8;
            if (blockStart < 0 || size > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer pairs = read(f, blockStart + 8, (int) (size - 24));
            while (pairs.remaining() >= 12) {
                long pairLen = pairs.getLong();
                if (pairLen < 4 || pairLen > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLen = (int) pairLen - 4;
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLen];
                    pairs.get(value);
                    return new String(value, Charset.forName("UTF-8"));
                }
                pairs.position(pairs.position() + valueLen);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile f, long offset, int length) throws java.io.IOException {
        byte[] bytes = new byte[length];
        f.seek(offset);
        f.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
