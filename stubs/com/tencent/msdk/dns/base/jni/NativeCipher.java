// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: the cipher of its native library, done here with AES/CBC/PKCS5
// in Java (mode 0 encrypts, 1 decrypts; the key's UTF-8 bytes, padded or cut to 16). Returns null
// on failure.
package com.tencent.msdk.dns.base.jni;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NativeCipher {
    public static byte[] process(byte[] input, String key, int mode, byte[] iv) {
        if (input == null || key == null || iv == null) {
            return null;
        }
        try {
            byte[] k = Arrays.copyOf(key.getBytes(Charset.forName("UTF-8")), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(k, "AES"), new IvParameterSpec(Arrays.copyOf(iv, 16)));
            return cipher.doFinal(input);
        } catch (Exception e) {
            return null;
        }
    }
}
