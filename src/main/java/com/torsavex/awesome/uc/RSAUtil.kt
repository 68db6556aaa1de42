/*
 * Encrypts text with an RSA public key supplied as PEM text and returns the ciphertext as
 * single-line Base64, with a variant that returns null instead of throwing.
 */
package com.torsavex.awesome.uc

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {
    @Throws(Exception::class)
    fun encrypt(plainText: String, publicKeyPEM: String): String? {
        //删除多余部分
        val ukey =
            publicKeyPEM.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replace("\\s+".toRegex(), "")
        // 解码
        val decoded = Base64.decode(ukey, Base64.DEFAULT)
        // 创建 KeySpec 和 KeyFactory，注意异常处理
        val keySpec = X509EncodedKeySpec(decoded)
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure; a key in another
        // encoding makes generatePublic throw.
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)

        // 初始化 Cipper, 设置为加密模式
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // PKCS#1 v1.5 padding limits input to the key size minus 11 bytes, e.g. 245 bytes for a
        // 2048-bit key; longer UTF-8 text makes doFinal throw.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // 执行加密操作并直接转换为 Base64 字符串
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Any exception from parsing or encryption is printed and turned into a null result.
     */
    fun encryptSafely(plainText: String, publicKey: String): String? {
        return try {
            encrypt(plainText, publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
            null // 在发生异常时提供默认值或记录错误
        }
    }
}
