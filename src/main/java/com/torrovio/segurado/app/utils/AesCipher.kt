/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns Base64 text, and decrypts
 * such text back. The constructor builds the IV, derives the key with PBKDF2 and gets the Cipher
 * once. Encrypt and decrypt then reinitialise that single Cipher in their own mode on every call,
 * so calls on one instance must not overlap. Both methods store their output in result and return
 * it.
 */
package com.torrovio.segurado.app.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesCipher {

    private var key: SecretKey? = null
    private var iv: IvParameterSpec? = null
    private var cipher: Cipher? = null
    var result = ""

    init {
        // Any failure here is only printed and leaves the fields null, so decrypt then returns an
        // empty string.
        try {
            //Create the three pieces used in the encryption process
            iv = IvParameterSpec(ivText.toByteArray())
            key = deriveKey()
            cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun decrypt(encrypt: String?): String {
        try {
            if (encrypt == null || encrypt.isEmpty()) {
                return ""
            }
            cipher?.init(Cipher.DECRYPT_MODE, key, iv)
            val decodeBytes = Base64.decode(encrypt, Base64.NO_WRAP)
            val bytes = cipher!!.doFinal(decodeBytes)
            result = String(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            result = ""
        }

        return result

    }

    fun encrypt(plain: String?): String {
        try {
            if (plain == null || plain.isEmpty()) {
                return ""
            }
            cipher!!.init(Cipher.ENCRYPT_MODE, key, iv)
            result = Base64.encodeToString(cipher!!.doFinal(plain.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result

    }

    fun deriveKey(): SecretKey {
        val f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // The key is 256 bits from 65536 PBKDF2 iterations, so building a new instance is costly.
        val spec = PBEKeySpec(ivText.toCharArray(), salt.toByteArray(), 65536, 256)
        val key = f.generateSecret(spec)
        return SecretKeySpec(key.encoded, "AES")
    }

    companion object {
        private val ivText = "1234567812345678"
        private val salt = "4"
    }

}
