/*
 * Encrypts and decrypts text with one AES/CBC/PKCS5 cipher, giving Base64 ciphertext, and also
 * produces MD5 hex and SHA-256 Base64 digests. The constructor builds the key, IV and Cipher once
 * from the fixed constants. encrypt and decrypt re-initialise that shared Cipher on every call, so
 * they can be called in any order on one instance. Every method returns "" on failure instead of
 * throwing, except hashSha256, which declares NoSuchAlgorithmException.
 */
package com.torrovio.segurado.utils.general;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    private Cipher cipher;
    private IvParameterSpec iv;
    private SecretKeySpec secretKey;

    /**
     * The UTF-8 bytes of these strings become the IV and the key; AES needs a 16, 24 or 32 byte
     * key and CBC a 16-byte IV, or cipher.init throws.
     */
    private static final String IV_KEY = "<AES_IV_16BYTES>";
    private static final String AES_KEY = "<AES_KEY_16BYTE>";

    public CryptoHelper() {
        try {
            this.iv = new IvParameterSpec(IV_KEY.getBytes(StandardCharsets.UTF_8));
            this.secretKey = new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES");
            // If anything here fails, cipher stays null and the catch blocks in encrypt and
            // decrypt turn the NullPointerException into "".
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    public String decrypt(String textoBase64Criptografado) {
        String textoCripto;
        try{
            // Re-initialising resets the mode to decrypt, whatever mode encrypt last left the
            // shared Cipher in.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] textoCriptografadoBase64Decoded = Base64.decode(textoBase64Criptografado, Base64.DEFAULT);
            byte[] original = cipher.doFinal(textoCriptografadoBase64Decoded);
            // Decodes with the platform default charset, the same charset encrypt's getBytes()
            // uses.
            textoCripto = new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
            textoCripto = "";
        }
        return textoCripto;
    }

    public String encrypt(String texto) {
        String retorno = "";
        // Null or empty input returns "" without touching the cipher.
        if(texto != null && !texto.isEmpty()) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
                byte[] bytes = cipher.doFinal(texto.getBytes());

                // Base64.DEFAULT wraps lines and adds a trailing newline; Base64.decode in decrypt
                // accepts both.
                retorno = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return retorno;
    }

    public String md5Hex(String texto){
        try {
            if(texto != null){
                MessageDigest m = MessageDigest.getInstance("MD5");
                StringBuilder retorno = new StringBuilder();
                byte [] digest = m.digest(texto.getBytes());
                // Two lowercase hex digits per byte, zero-padded
                for (byte aDigest : digest) {
                    // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1;
                    // byte 0x0A gives "10a", then "0a".
                    retorno.append(Integer.toHexString(0x0100 + (aDigest & 0x00FF)).substring(1));
                }
                return retorno.toString();
            } else {
                return "";
            }

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String hashSha256(String senha) throws NoSuchAlgorithmException {
        if(senha != null) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(senha.getBytes());
            byte[] digest1 = digest.digest();
            String encodedBytes = Base64.encodeToString(digest1, Base64.DEFAULT);
            // Removes the newline that Base64.DEFAULT appends, so the 32-byte digest becomes a
            // 44-character string.
            return encodedBytes.replaceAll("\n","");
        }
        return "";
    }
}
