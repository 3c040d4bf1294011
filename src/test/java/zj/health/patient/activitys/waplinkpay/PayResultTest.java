package zj.health.patient.activitys.waplinkpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Alipay's answer is read for its status code only.
 */
public class PayResultTest {

    @Test
    public void readsTheStatusOfAlipaysAnswer() {
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={success=\"true\"}").resultStatus);
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户中途取消};result={}").resultStatus);
        assertEquals("8000", new PayResult("memo={处理中};resultStatus={8000}").resultStatus);
        assertNull(new PayResult("").resultStatus);
        assertNull(new PayResult(null).resultStatus);
    }
}
