/*
 * Packs several strings into one Base64 token and unpacks them again. Each value is
 * Base64-encoded, the results are joined with '|', the joined text is encrypted with AES using the
 * key built from KEY_BYTES, and the ciphertext is Base64-encoded once more. decryptList undoes
 * these steps in reverse order. Each call gets a fresh Cipher from createCipher, so no cipher
 * state is shared between calls.
 */
package com.torrovio.segurado.ui.security;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CredentialCipher
{
    private static final String ALGORITHM = "AES";
    // chave AES de 16 bytes
    private static final byte[] KEY_BYTES = new byte[16];

    public static List<String> decryptList(String encryptedValues) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Flag 0 is Base64.DEFAULT, the same flag encryptValues uses.
        byte [] bytes = Base64.decode(encryptedValues,0);
        byte[] decrypt = createCipher(Cipher.DECRYPT_MODE).doFinal(bytes);
        String concat = new String(decrypt);

        List<String> result = new ArrayList<>();
        // The pipe is escaped because split takes a regex. Base64 output never contains '|', so
        // the split recovers exactly the original entries; for example "ab","cd" comes back as a
        // two-element list. The result always has at least one element.
        for(String encoded: concat.split("\\|")){
            result.add(new String(Base64.decode(encoded, 0)));
        }
        return result;
    }

    public static String encryptValues(String...values) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {

            // A separator goes before every entry except the first.
            builder.append(builder.toString().isEmpty()? "" : "|");
            builder.append(Base64.encodeToString(value.getBytes(), 0));
        }

        // getBytes and new String in decryptList both use the platform default charset.
        byte[] encryptedValues = createCipher(Cipher.ENCRYPT_MODE).doFinal(builder.toString().getBytes());
        return Base64.encodeToString(encryptedValues, 0);
    }

    private static byte[] getKeyBytes(){
        Key secretKeySpec = new SecretKeySpec(KEY_BYTES, ALGORITHM);
        return secretKeySpec.getEncoded();
    }

    private static Cipher createCipher(int operationMode) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Key secretKeySpec = new SecretKeySpec(getKeyBytes(), ALGORITHM);
        // Encryption and decryption both use this same transformation string, so each side
        // decrypts what the other produces.
        Cipher dcipher = Cipher.getInstance(ALGORITHM);
        dcipher.init(operationMode, secretKeySpec);
        return dcipher;
    }
}
