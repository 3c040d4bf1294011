/*
 * Reads height and weight, computes the body-mass index and opens ToolResultActivity with a
 * verdict string under the "result" extra. Empty, unparsable or out-of-range input only shows a
 * toast and opens nothing.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.Toaster;

public class ToolBMIActivity extends BaseActivity{
	
	@InjectView(R.id.tool_bmi_edt_high)
	EditText edtHigh;
	@InjectView(R.id.tool_bmi_edt_weight)
	EditText edtWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_bmi);
		// Must follow setContentView so the annotated views can be found in the layout.
		Views.inject(this);
		
		new HeaderView(this).setTitle(getString(R.string.tool_bmi_selftest));
	}
	
	@OnClick(R.id.submit)
	public void bmi(Button button){ 
		String edtHighStr = edtHigh.getText().toString().trim();
		String edtWeightStr = edtWeight.getText().toString().trim();
		
		// Height is checked before weight, so when both are empty only the height message shows.
		if(edtHighStr.length() == 0){
			Toaster.showLong(this, R.string.tool_bmi_input_nohigh);
			
		}else if(edtWeightStr.length() == 0){
			Toaster.showLong(this, R.string.tool_bmi_input_noweight);
			
		}else{
			// Non-numeric input such as "." is refused with the same message as a value out of range.
			float high;
			float weight;
			try {
				high = Float.parseFloat(edtHighStr);
				weight = Float.parseFloat(edtWeightStr);
			} catch (NumberFormatException e) {
				Toaster.showLong(this, R.string.tool_bmi_input_wrong);
				return;
			}
			
			// Accepted ranges are 100 to 250 for height and 30 to 120 for weight, bounds included.
			if(high < 100 || high > 250 || weight < 30 || weight > 120){
				Toaster.showLong(this, R.string.tool_bmi_input_wrong);
				
			}else{
				// Height is divided by 100 before squaring. For example, height 170 and weight 65
				// give 65 / 1.7 / 1.7 ≈ 22.5, which lands in the second band.
				float result = weight / (high/100) / (high/100);
				Intent intent = new Intent(this,ToolResultActivity.class);
				String resultStr;
				// Bands are tested in order and the first match wins: below 18.5, up to 24, below
				// 28, then everything else. For example, 160 and 45 give about 17.6 and the first
				// verdict.
				if(result < 18.5){
					resultStr = getApplicationContext().getString(R.string.tool_bmi_result_1);
				}else if(result >= 18 && result <= 24){
					resultStr = getApplicationContext().getString(R.string.tool_bmi_result_2);
				}else if(result >24 && result < 28){
					resultStr = getApplicationContext().getString(R.string.tool_bmi_result_3);
				}else{
					resultStr = getApplicationContext().getString(R.string.tool_bmi_result_4);
				}
				intent.putExtra("result",resultStr);
				startActivity(intent);
			}
		}
	}
}
