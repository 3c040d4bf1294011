/*
 * Shows three options that each expand or collapse on a tap. Each option has an unselected button,
 * a selected image and a detail view. A tap on the button shows the selected image and the details
 * and hides the button. A tap on the selected image reverses that. The only state is view
 * visibility, and the options are independent, so any number can be open at once.
 */
package com.lanrelor.changzheng.satisfaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class SatisfactionActivity extends BaseActivity implements View.OnClickListener{


  private ImageView optionOneButton;
  private ImageView optionTwoButton;
  private ImageView optionThreeButton;

  private ImageView optionOneSelected;
  private ImageView optionTwoSelected;
  private ImageView optionThreeSelected;

  private View optionOneDetail,optionTwoDetail,optionThreeDetail;
  /**
   * Read only in onCreate, to pick the header title.
   */
  private String possibleExtra;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing is started before super.onCreate and ended after every listener is set, so it covers
    // the whole setup.
    ActivityInfo.startTraceActivity(getClass().getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.s8_satisfaction);
    possibleExtra = getIntent().getStringExtra("possible");
    // Comparing from the literal means a missing extra (null) falls to the else branch instead of
    // throwing.
    if ("1".equals(possibleExtra)) {
      new HeaderView(this).setTitle("当日挂号");
    } else {
      new HeaderView(this).setTitle("满意度调查");
    }

    // If the layout lacks one of these ids, findViewById returns null and the matching
    // setOnClickListener call below throws NullPointerException.
    optionOneButton = (ImageView) findViewById(R.id.btn_option1);
    optionTwoButton = (ImageView) findViewById(R.id.btn_option2);
    optionThreeButton = (ImageView) findViewById(R.id.btn_option3);

    optionOneSelected = (ImageView) findViewById(R.id.iv_selected1);
    optionTwoSelected = (ImageView) findViewById(R.id.iv_selected2);
    optionThreeSelected = (ImageView) findViewById(R.id.iv_selected3);

    optionOneDetail = findViewById(R.id.ll_option1_detail);
    optionTwoDetail = findViewById(R.id.ll_option2_detail);
    optionThreeDetail = findViewById(R.id.ll_option3_detail);

    // Buttons and selected images all share this listener; onClick tells them apart by id.
    optionOneButton.setOnClickListener(this);
    optionTwoButton.setOnClickListener(this);
    optionThreeButton.setOnClickListener(this);

    optionOneSelected.setOnClickListener(this);
    optionTwoSelected.setOnClickListener(this);
    optionThreeSelected.setOnClickListener(this);
    ActivityInfo.endTraceActivity(getClass().getName());
  }

  // Each option toggles between its button and its selected state, showing or hiding its details.
  @Override
  public void onClick(View v) {
    // Records the click before it is handled.
    CrashTrail.getInstance().onClickEventEnter(v, this);
    // An id not listed falls through and nothing changes. For example, btn_option2 shows
    // iv_selected2 and its details and hides the button; iv_selected2 then restores the button and
    // hides both again.
    switch (v.getId()) {
      case R.id.btn_option1 :
        optionOneSelected.setVisibility(View.VISIBLE);
        optionOneButton.setVisibility(View.GONE);
        optionOneDetail.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_selected1 :
        optionOneSelected.setVisibility(View.GONE);
        optionOneButton.setVisibility(View.VISIBLE);
        optionOneDetail.setVisibility(View.GONE);
        break;
      case R.id.btn_option2 :
        optionTwoSelected.setVisibility(View.VISIBLE);
        optionTwoButton.setVisibility(View.GONE);
        optionTwoDetail.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_selected2 :
        optionTwoSelected.setVisibility(View.GONE);
        optionTwoButton.setVisibility(View.VISIBLE);
        optionTwoDetail.setVisibility(View.GONE);
        break;
      case R.id.btn_option3 :
        optionThreeSelected.setVisibility(View.VISIBLE);
        optionThreeButton.setVisibility(View.GONE);
        optionThreeDetail.setVisibility(View.VISIBLE);
        break;
      case R.id.iv_selected3 :
        optionThreeSelected.setVisibility(View.GONE);
        optionThreeButton.setVisibility(View.VISIBLE);
        optionThreeDetail.setVisibility(View.GONE);
        break;
    }
  }
}
