package zj.health.patient.uitls;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with Base64 text. The result is deterministic for a key and a value,
 * so the server can compare an encrypted password with the one it stored.
 */
public class AesUtils {
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
	/**
	 * A fixed charset keeps the bytes the same on every device, so keys and values match across
	 * devices.
	 */
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	/**
	 * Key of passwords sent to the server; changing it makes stored passwords unusable.
	 */
	private static final String PASS_KEY = "zj.health.patient";

	/**
	 * Password as sent to the server at login, register and password change.
	 */
	public static String encryptPass(String pass) {
		return encryptValue(PASS_KEY, pass);
	}

	/**
	 * Encrypts a value kept on the device under a key name (the user name for the remembered
	 * password, the field name for a patient's details). Null gives null.
	 */
	public static String encryptValue(String key, String value) {
		// Padding rounds up to whole 16-byte blocks: a 5-byte value gives 16 bytes (24 Base64
		// characters), and a 16-byte value gives 32.
		if (value == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
			// NO_WRAP keeps the text on one line; decryptValue decodes it with the same flag.
			return Base64.encodeToString(cipher.doFinal(value.getBytes(UTF_8)), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reverses encryptValue with the same key name. Null gives null, and so does a value that was
	 * not encrypted with this key.
	 */
	public static String decryptValue(String key, String value) {
		if (value == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
			return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), UTF_8);
		} catch (GeneralSecurityException e) {
			return null;
		} catch (IllegalArgumentException e) {
			// not Base64
			return null;
		}
	}

	/**
	 * The 128-bit AES key is the MD5 digest of the key name.
	 */
	private static SecretKeySpec keySpec(String key) throws GeneralSecurityException {
		// String.valueOf turns a null key name into the text "null". The same name always gives
		// the same key, so renaming a key name leaves its stored values unreadable.
		byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(UTF_8));
		return new SecretKeySpec(digest, "AES");
	}
}
