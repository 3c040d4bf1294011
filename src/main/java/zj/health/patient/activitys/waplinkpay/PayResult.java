package zj.health.patient.activitys.waplinkpay;

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={...}": the status code
 * ("9000" paid, "8000" waiting for confirmation, anything else not paid).
 */
public class PayResult {

    public String resultStatus;

    public PayResult(String rawResult) {
        // A null answer leaves resultStatus null, which callers see as not paid.
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Only resultStatus is read; memo and result are ignored.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    /**
     * The text between the braces of "key={value}".
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        // Taking the last brace yields "9000" from "resultStatus={9000}". With no closing brace
        // after the opening one, the result is null.
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }
}
