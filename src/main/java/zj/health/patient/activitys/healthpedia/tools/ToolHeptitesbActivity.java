/*
 * Reads a left/right choice from each of five radio groups, maps the five-choice pattern to one
 * entry of a string array resource, and opens ToolResultActivity with that text under the "result"
 * extra. init loads the array in onCreate. submit refreshes the choice fields through
 * getRgCheckState, then walks a chain of pattern tests in which the first match wins, falling back
 * to entry 0.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;

public class ToolHeptitesbActivity extends BaseActivity {
	
	/**
	 * These start at L_B but are overwritten on every submit, so their starting values never reach
	 * the lookup.
	 */
	private int choiceA = 1;
	private int choiceB = 1;
	private int choiceC = 1;
	private int choiceD = 1;
	private int choiceE = 1;
	private static final int L_B = 1; // 左
	private static final int R_B = 2; // 右
	
	/**
	 * Must hold at least 21 entries because submit reads indices 0 to 20; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] resultArray;

	@InjectView(R.id.tool_heptitesb_rg_a)
	RadioGroup rgA;
	@InjectView(R.id.tool_heptitesb_rg_b)
	RadioGroup rgB;
	@InjectView(R.id.tool_heptitesb_rg_c)
	RadioGroup rgC;
	@InjectView(R.id.tool_heptitesb_rg_d)
	RadioGroup rgD;
	@InjectView(R.id.tool_heptitesb_rg_e)
	RadioGroup rgE;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_heptitiesb);
		Views.inject(this);
		// Runs after injection, so resultArray is loaded before the submit button can be clicked.
		init();
		
		new HeaderView(this).setTitle(getString(R.string.tool_heptitesb_title_header));
	}
	
	private void init(){
		resultArray = SimpleResGeter.getStringArray(this,
				R.array.tool_heptitesb_result);
	}
	
	/**
	 * A group counts as L_B only when its first child is checked; any other state, including
	 * nothing checked, counts as R_B. The first child of each group must be a RadioButton, or the
	 * cast throws.
	 */
	private void getRgCheckState(){
		if(((RadioButton)rgA.getChildAt(0)).isChecked()){
			choiceA = L_B;
		}else{
			choiceA = R_B;
		}
		if(((RadioButton)rgB.getChildAt(0)).isChecked()){
			choiceB = L_B;
		}else{
			choiceB = R_B;
		}
		if(((RadioButton)rgC.getChildAt(0)).isChecked()){
			choiceC = L_B;
		}else{
			choiceC = R_B;
		}
		if(((RadioButton)rgD.getChildAt(0)).isChecked()){
			choiceD = L_B;
		}else{
			choiceD = R_B;
		}
		if(((RadioButton)rgE.getChildAt(0)).isChecked()){
			choiceE = L_B;
		}else{
			choiceE = R_B;
		}
	}
	
	@OnClick(R.id.submit)
	public void submit(){
		// Refreshed on each click so the lookup sees the current selections.
		getRgCheckState();
		String resultString;
		// Worked example: A, B, C and D on the left with E on the right fails this test and
		// matches the next one, giving entry 1.
		if(choiceA == L_B && choiceB == L_B && choiceC == L_B && choiceD == L_B && choiceE == L_B){
			resultString = resultArray[0];
			
		}else if(choiceA == L_B && choiceB == L_B && choiceC == L_B && choiceD == L_B && choiceE == R_B){
			resultString = resultArray[1];
			
		}else if(choiceA == L_B && choiceB == L_B && choiceC == L_B && choiceD == R_B && choiceE == R_B){
			resultString = resultArray[2];
			
		}else if(choiceA == L_B && choiceB == R_B && choiceC == L_B && choiceD == L_B && choiceE == L_B){
			resultString = resultArray[10];
			
		}else if(choiceA == L_B && choiceB == R_B && choiceC == L_B && choiceD == R_B && choiceE == R_B){
			resultString = resultArray[11];
			
		}else if(choiceA == R_B && choiceB == L_B && choiceC == L_B && choiceD == L_B && choiceE == R_B){
			resultString = resultArray[3];
			
		}else if(choiceA == L_B && choiceB == R_B && choiceC == L_B && choiceD == L_B && choiceE == R_B){
			resultString = resultArray[4];
			
		}else if(choiceA == R_B && choiceB == L_B && choiceC == L_B && choiceD == R_B && choiceE == R_B){
			resultString = resultArray[12];
			
		}else if(choiceA == R_B && choiceB == L_B && choiceC == R_B && choiceD == L_B && choiceE == R_B){
			resultString = resultArray[13];
			
		}else if(choiceA == R_B && choiceB == L_B && choiceC == L_B && choiceD == L_B && choiceE == L_B){
			resultString = resultArray[5];
			
		}else if(choiceA == R_B && choiceB == L_B && choiceC == L_B && choiceD == R_B && choiceE == L_B){
			resultString = resultArray[6];
			
		}else if(choiceA == L_B && choiceB == R_B && choiceC == L_B && choiceD == L_B && choiceE == L_B){
			resultString = resultArray[14];
			
		}else if(choiceA == R_B && choiceB == L_B && choiceC == R_B && choiceD == R_B && choiceE == R_B){
			resultString = resultArray[7];
			
		}else if(choiceA == R_B && choiceB == R_B && choiceC == L_B && choiceD == L_B){
			resultString = resultArray[8];
			
		}else if(choiceA == R_B && choiceB == R_B && choiceC == L_B && choiceD == R_B){
			resultString = resultArray[15];
			
		}else if(choiceA == R_B && choiceB == R_B && choiceC == R_B && choiceD == L_B && choiceE == R_B){
			resultString = resultArray[16];
			
		}else if(choiceA == L_B && choiceB == L_B && choiceC == R_B && choiceD == L_B && choiceE == L_B){
			resultString = resultArray[9];
			
		}else if(choiceA == L_B && choiceB == L_B && choiceC == R_B && choiceD == L_B && choiceE == R_B){
			resultString = resultArray[17];
			
		}else if(choiceA == L_B && choiceB == L_B && choiceC == R_B && choiceD == R_B && choiceE == R_B){
			resultString = resultArray[18];
			
		}else if(choiceA == L_B && choiceB == R_B && choiceC == L_B && choiceD == R_B && choiceE == L_B){
			resultString = resultArray[19];
			
		}else if(choiceA == L_B && choiceB == R_B && choiceC == R_B && choiceD == L_B){
			resultString = resultArray[15];
			
		}else if(choiceA == L_B && choiceB == L_B && choiceC == L_B && choiceD == R_B && choiceE == L_B){
			resultString = resultArray[20];
			
		}else{
			resultString = resultArray[0];
		}
		
		Intent intent = new Intent(this,ToolResultActivity.class);
		intent.putExtra("result", resultString);
		startActivity(intent);
	}
}
