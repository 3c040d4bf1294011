/*
 * Receives payment outcomes for the web payment screen it was built with and opens the success or
 * failure activity. The Alipay thread started in WebViewUtils.handleUrl sends its result string to
 * payHandler as message 1002. The handler maps that string to a result code and calls onPayResult,
 * which WeiXinUtils also calls directly.
 */
package zj.health.patient.activitys.waplinkpay;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bonree.agent.android.harvest.Statistics;
import com.lanrelor.changzheng.medicalcard.PayFailureActivity;
import com.lanrelor.changzheng.medicalcard.PaySuccessActivity;

public class JSUtils
{

    private static Handler uiHandler = new Handler();
    WapLinkMainActivity1 activity;
    private Uri imageUri;
    String callbackName;
    /**
     * Created without a Looper, so it binds to the thread that constructs JSUtils;
     * WapLinkMainActivity1 builds it in onCreate, so messages from the payment thread are handled
     * on the UI thread.
     */
    Handler payHandler = new Handler()
    {

        public void handleMessage(Message message)
        {
            switch (message.what)
            {
            case 1002:
                PayResult payResult = new PayResult((String)message.obj);
                String resultStatus = payResult.resultStatus;

                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000"))
                {
                    onPayResult(WapLinkConfig.resultSuccess);
                } else
                {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000"))
                    {
                        onPayResult(1);
                    } else
                    {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        onPayResult(-1);
                    }
                }
                break;
            default:break;
            }
        }
    };

    public JSUtils(WapLinkMainActivity1 activity)
    {
        super();
        this.activity = activity;
        this.imageUri = Uri.parse("file:///sdcard/temp.jpg");
    }

    public final void onPayResult(int resultcode)
    {
        // Only code 0 leads to the success screen; 1 and -1 from payHandler or WeiXinUtils both
        // open the failure screen.
        switch (resultcode)
        {
        case 0: // 成功
            Statistics.onEvent("130102", "Payment");
            activity.startActivity(new Intent(activity, PaySuccessActivity.class));
            break;
    
        default:
            Statistics.onEvent("130103", "Payment");
            // 失败和取消一个意思的UI
            activity.startActivity(new Intent(activity, PayFailureActivity.class));
            
            
            break;
        }
    }
}
