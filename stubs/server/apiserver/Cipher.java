// Stand-in for the hospital's API server: the app's password encryption, as the server knows it.
package apiserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

/**
 * The app sends passwords AES-encrypted (ECB, PKCS5, Base64) under the key "zj.health.patient"
 * (AesUtils.encryptPass); the server stores them in that form. A password the server makes itself
 * (forgotten password) is stored the same way.
 */
class Cipher {

    static String encryptPass(String pass) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest("zj.health.patient".getBytes(StandardCharsets.UTF_8));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(pass.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
