// Stand-in for the Shuzilm device-id SDK's client, written from its callers in cn.shuzilm.core
// (BinderConnection, IdServiceProxy, IdProviderReader, IdResultCallback). The SDK reads an
// advertising id from the phone maker's id service; the endpoints of those services are the
// vendor's and are not known here, so the encoded service, provider and query names are empty
// and every lookup finds nothing. The string decoding and the id store work for real.
package cn.shuzilm.core;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class AIClient {

    /** Interface descriptor of the maker's id service (unknown here: empty). */
    public static final int[] ENCODED_SERVICE_DESCRIPTOR = encode("");
    /** Content provider that answers the "get id" call (unknown here: empty). */
    public static final int[] ENCODED_PROVIDER_URI = encode("");
    /** Content provider that is queried for the id (unknown here: empty). */
    public static final int[] ENCODED_QUERY_URI = encode("");
    /** Name under which the id that a service returns is kept. */
    public static final int[] ENCODED_ID_TAG = encode("oaid");

    private final Map<String, String> ids = new HashMap<String, String>();

    /** The id kept under that name, or null. */
    public synchronized String getId(String tag) {
        return ids.get(tag);
    }

    /**
     * Decodes a name: the codes before the terminating 0, read from last to first, each XORed
     * with 128 plus the name's length less one.
     */
    static String access$14200(AIClient client, int[] encoded) {
        int n = 0;
        while (n < encoded.length && encoded[n] != 0) {
            n++;
        }
        int key = (n - 1) + 128;
        StringBuilder sb = new StringBuilder(n);
        for (int i = n - 1; i >= 0; i--) {
            sb.append((char) (encoded[i] ^ key));
        }
        return sb.toString();
    }

    /** The reverse of access$14200. */
    static int[] encode(String text) {
        int n = text.length();
        int key = (n - 1) + 128;
        int[] out = new int[n + 1];
        for (int i = 0; i < n; i++) {
            out[n - 1 - i] = text.charAt(i) ^ key;
        }
        out[n] = 0;
        return out;
    }

    /** Keeps an id that a service returned. */
    static void access$18300(AIClient client, String id, String tag) {
        if (id == null || tag == null) {
            return;
        }
        synchronized (client) {
            client.ids.put(tag, id);
        }
    }

    /** Hands a bound service's binder to the thread that waits in BinderConnection.getBinder. */
    @SuppressWarnings("unchecked")
    static void access$21400(LinkedBlockingQueue queue, IBinder service) {
        try {
            queue.put(service);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
