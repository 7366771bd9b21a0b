/*
 * Encrypts strings with RSA under a fixed Base64-encoded public key and decrypts hex strings with
 * the paired private key, passing the cipher work to EncryptUtils. getDefaultKeyPair supplies both
 * key strings, the two byte helpers decode them from Base64, and encrypt and decrypt use the 1024
 * key size with the PKCS#1 padding transformation.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.util.Base64;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * RSA非对称加密
 */
public class RsaUtils {

    private static String publicKeyAlias = "rsa_public_key";
    private static String privateKeyAlias = "rsa_private_key";
    /**
     * Passed to EncryptUtils with every key, and the only size getKeyPair recognises.
     */
    private static int keySize = 1024;
    private static String transformation = "RSA/None/PKCS1Padding";
    private static String defaultPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpFq9E7SILzFKad6ERqZtY0bS55PBRR3vaKUPhkBr0uSlWPbsDwhowb2q2UtoVu1rEyh4NKp2ms8KJ6HIagy2RBYxVmkgjJ8O/T1tR6BcPgHja8AyKHCb/DTcvPh4ndF4c4Lv4MeGiFVLZWaN5iUpBOW1Zrulij5UF+EIqH7EkLQIDAQAB";
    private static String defaultPrivateKey = "YOUR_RSA_PRIVATE_KEY";

    public static Pair<String, String> getDefaultKeyPair() {
        return getKeyPair(keySize);
    }


    public static byte[] getPrivateKeyBytes(Pair<String, String> keyPair) {
        return decodeBase64(keyPair.second.getBytes());
    }

    /**
     * Only size 1024 yields a pair; any other size returns null, and the key byte helpers then
     * throw NullPointerException on first or second.
     */
    public static Pair<String, String> getKeyPair(int size) {
        Pair<String, String> keyPair = null;
        if (size == 1024) {
            keyPair = Pair.create(defaultPublicKey, defaultPrivateKey);
        }
        return keyPair;
    }

    public static byte[] getPublicKeyBytes(Pair<String, String> keyPair) {
        return decodeBase64(keyPair.first.getBytes());
    }

    /**
     * The content is encoded with the platform default charset (UTF-8 on Android), and the
     * ciphertext comes back as a hex string.
     */
    public static String encrypt(String content) {
        return EncryptUtils.encryptRSA2HexString(content.getBytes(), getPublicKeyBytes(getDefaultKeyPair()), keySize, transformation);
    }

    /**
     * Null or empty input returns an empty array without calling Base64; NO_WRAP decodes input
     * that has no line breaks.
     */
    public static byte[] decodeBase64(byte[] input) {
        if (input != null && input.length != 0) {
            return Base64.decode(input, Base64.NO_WRAP);
        }
        return new byte[]{};
    }

    /**
     * Expects a hex string in the form encrypt produces.
     */
    public static byte[] decrypt(String src) {
        return EncryptUtils.decryptHexStringRSA(src, getPrivateKeyBytes(getDefaultKeyPair()), keySize, transformation);
    }
}
