/*
 * Shows the text that ToolBMIActivity, ToolChildbrithActivity and ToolHeptitesbActivity pass under
 * the "result" extra. On a fresh start the text comes from the launching intent. After recreation,
 * Icepick's Bundles restores the state saved in onSaveInstanceState.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class ToolResultActivity extends BaseActivity{
	
	@InjectView(R.id.tool_result_tv)
	TextView resultTV;
	
	String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_result);
		Views.inject(this);
		
		// init must run before initUI, which reads result; reversing them would set the view from
		// a still unset field.
		init(savedInstanceState);
		initUI();
		
		new HeaderView(this).setTitle(R.string.tool_result);
	}
	
	private void init(Bundle savedInstanceState){
		if(savedInstanceState == null){
			result = getIntent().getStringExtra("result");
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
	
	private void initUI(){
		resultTV.setText(result);
	}

}
