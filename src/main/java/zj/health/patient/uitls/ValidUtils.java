package zj.health.patient.uitls;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks. They only answer; the callers show the message.
 */
public class ValidUtils {
	/**
	 * Mainland mobile number: 11 digits starting with 1.
	 */
	private static final Pattern PHONE = Pattern.compile("1\\d{10}");
	/**
	 * Password: 6 to 16 characters without spaces.
	 */
	private static final Pattern PASS = Pattern.compile("\\S{6,16}");
	/**
	 * 18-digit resident ID: 17 digits and a check character (a digit or X).
	 */
	private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
	/**
	 * Weight i multiplies digit i of the first 17.
	 */
	private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	/**
	 * This is indexed by the weighted sum mod 11: a sum of 146 gives 146 % 11 = 3, so the check
	 * character is '9'.
	 */
	private static final String ID_CARD_CHECKS = "10X98765432";

	public static boolean isValidPhoneNumber(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isValidEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isValidPass(String pass) {
		return pass != null && PASS.matcher(pass).matches();
	}

	public static boolean isSame(String first, String second) {
		return TextUtils.equals(first, second);
	}

	/**
	 * The field's text, untrimmed, must be an 18-digit ID whose last character is the GB 11643
	 * check character of the first 17 digits.
	 */
	public static boolean isValidIdCard(EditText edit) {
		String id = edit.getText().toString();
		if (!ID_CARD.matcher(id).matches()) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// The pattern has already made these 17 characters digits, so subtracting '0' gives
			// their values.
			sum += (id.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
		}
		// toUpperCase lets a lower-case x match the check character X.
		return ID_CARD_CHECKS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}
}
