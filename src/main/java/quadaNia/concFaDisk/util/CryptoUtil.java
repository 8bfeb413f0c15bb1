/*
 * Static helpers that hash a string, build a secret key from raw bytes, and encrypt or decrypt
 * strings with a javax.crypto Cipher, moving between bytes and text through HexUtil. encrypt and
 * decrypt mirror each other: text encrypted with a key and algorithm comes back from decrypt only
 * when given that same key and algorithm.
 */
package quadaNia.concFaDisk.util;

import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import quadaNia.concFaDisk.strings.StringDecoder;

/**
 * Common utilty for Encrypt/Decrypt
 * 
 */
public final class CryptoUtil {

    public static String digestHex(String src) {
        try {
            // TextUtils.isEmpty is true for null as well as empty text, so both return an empty
            // string without hashing.
            if (!TextUtils.isEmpty(src)) {
                return HexUtil.toHex(MessageDigest.getInstance(StringDecoder.decode("")).digest(src.getBytes())); //$NON-NLS-2$
            }
            return "";  //$NON-NLS-2$
        }
        catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecoder.decode(""), e); //$NON-NLS-2$
        }
    }

    /**
     * Create a secret key from the specified DES key bytes
     * 
     * @see javax.crypto.spec.DESKeySpec
     * @param keySpec the DES key bytes
     * @return the generated secret key
     */
    public static Key createDesKey(byte[] keySpec) throws Exception {
        // DESKeySpec uses the first 8 bytes and throws InvalidKeyException if the array holds
        // fewer.
        DESKeySpec dsk = new DESKeySpec(keySpec);
        return SecretKeyFactory.getInstance(StringDecoder.decode("")) //$NON-NLS-2$
                .generateSecret(dsk);
    }

    public static String decrypt(String sourceHex, Key key, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(HexUtil.fromHex(sourceHex)));
    }

    public static String encrypt(String source, Key key, String algorithm) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return HexUtil.toHex(cipher.doFinal(source.getBytes()));
    }
}
