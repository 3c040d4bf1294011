package zj.health.patient.uitls;

/**
 * Number conversions for map coordinates.
 */
public class NumberUtils {

	/**
	 * Parses a decimal number; text that is not a number gives 0.
	 */
	public static double toDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Degrees as integer micro-degrees (31.238899 gives 31238899), truncated as the map's
	 * GeoPoint takes them.
	 */
	public static int toMicroDegrees(double degrees) {
		// The cast truncates toward zero: 31.2388999 gives 31238899, and -0.0000009 gives 0.
		return (int) (degrees * 1E6);
	}

	public static int toMicroDegrees(String degrees) {
		return toMicroDegrees(toDouble(degrees));
	}
}
