/*
 * Exposes routines of the native mposplugin library, loaded when the class is initialised, as
 * public static methods that take strings or byte arrays and return byte arrays. encryptData and
 * macData pass their input through ByteUtils2.padTo8 before the native call. decryptData hands its
 * data to native code unchanged.
 */
package com.chinaums.mposplugin.net;

import com.chinaums.mposplugin.ByteUtils2;

public class MpospluginLib {

    public static byte[] genWorkKey(String key) throws Exception {
        return _genWKey(key);
    }

    public static byte[] genMasterKey(String key) throws Exception {
        return _genMKey(key);
    }

    public static byte[] encryptData(byte[] data, byte[] key) throws Exception {
        byte[] dataPadded = ByteUtils2.padTo8(data);
        return _encrypt(dataPadded, key);
    }

    public static byte[] decryptData(byte[] data, byte[] key) throws Exception {
        return _decrypt(data, key);
    }

    public static byte[] macData(byte[] data, byte[] key) throws Exception {
        byte[] dataPadded = ByteUtils2.padTo8(data);
        return _mac(dataPadded, key);
    }

    /**
     * Input over 100 bytes is split with ByteUtils2.splitInto100. Each block is encrypted with the
     * same n, e and padding, and the results are joined in order. Input of 100 bytes or fewer
     * takes a single native call.
     */
    public static byte[] rsaEncryptSegmented(byte[] data, String n, String e, int padding) throws Exception {
        if (data.length > 100) {
            byte[][] blocks = ByteUtils2.splitInto100(data);
            for (int i = 0; i < blocks.length; i++) {
                blocks[i] = _rsa_encrypt(blocks[i], n, e, padding);
            }
            return ByteUtils2.joinChunks(blocks);
        }
        return _rsa_encrypt(data, n, e, padding);
    }

    private static native byte[] _genWKey(String key) throws Exception;

    private static native byte[] _genMKey(String key) throws Exception;

    private static native byte[] _encrypt(byte[] data, byte[] workKey) throws Exception;

    private static native byte[] _decrypt(byte[] data, byte[] workKey) throws Exception;

    private static native byte[] _mac(byte[] data, byte[] workKey) throws Exception;

    private static native byte[] _rsa_encrypt(byte[] data, String n, String e, int padding) throws Exception;
    
    static {
        System.loadLibrary("mposplugin");
    }
}
