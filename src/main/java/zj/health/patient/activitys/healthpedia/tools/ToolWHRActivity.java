/*
 * Computes a waist-to-hip ratio from two whole-number inputs and picks a sex-specific description
 * from a string array. The description is passed to ToolResultActivity, and this screen then
 * closes. Input that fails to parse, or falls outside the accepted range, shows the same toast
 * instead of a result.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.R;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class ToolWHRActivity extends BaseActivity implements
        View.OnClickListener {
    private EditText waistInput;
    private EditText hipInput;
    private RadioButton maleButton;

    private String[] results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_whr);
        new HeaderView(this).setTitle(R.string.text_tool_whr);

        waistInput = (EditText) findViewById(R.id.waist);
        hipInput = (EditText) findViewById(R.id.hip);
        maleButton = (RadioButton) findViewById(R.id.male);
        findViewById(R.id.btn_conform).setOnClickListener(this);

        Bundles.restoreInstanceState(this, savedInstanceState);

        results = SimpleResGeter.getStringArray(this, R.array.tool_waist_to_hip_ratio_array);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        int id = v.getId();
        try {
            if (id == R.id.btn_conform) {
                // Integer.valueOf throws NumberFormatException on empty or decimal text such as
                // "80.5". The catch below turns that into the input toast.
                int waist = Integer.valueOf(waistInput.getText().toString());
                int hip = Integer.valueOf(hipInput.getText().toString());
                // Both values must be 1–200 inclusive, which also keeps hip nonzero for the
                // division.
                if (waist > 0 && waist <= 200 && hip > 0 && hip <= 200) {
                    // Casting before dividing gives a fractional ratio: 80 / 100 yields 0.8 rather
                    // than the integer result 0.
                    float whr = (float) waist / hip;
                    String explain;
                    if (maleButton.isChecked()) {
                        // For men, under 0.85 gives results[0], up to about 0.90 gives results[1]
                        // and above 0.90 gives results[2]. For example, 90 / 100 gives 0.9 and
                        // picks results[1].
                        if (whr < 0.85) {
                            explain = results[0];
                        } else if (whr > 0.84 && whr < 0.91) {
                            explain = results[1];
                        } else if (whr > 0.9) {
                            explain = results[2];
                        } else {
                            explain = "";
                        }
                    } else {
                        // For women, under 0.67 gives results[0], then up to 0.80 gives
                        // results[1], up to 0.85 gives results[3] and above 0.85 gives results[2].
                        // For example, 84 / 100 gives 0.84 and picks results[3], a slot the male
                        // branch never uses.
                        if (whr < 0.67) {
                            explain = results[0];
                        } else if (whr > 0.66 && whr < 0.81) {
                            explain = results[1];
                        } else if (whr > 0.8 && whr < 0.86) {
                            explain = results[3];
                        } else if (whr > 0.85) {
                            explain = results[2];
                        } else {
                            explain = "";
                        }
                    }
                    Intent intent = new Intent(this, ToolResultActivity.class);
                    intent.putExtra("result", explain);
                    startActivity(intent);
                    finish();
                } else {
                    Toaster.show(this, R.string.text_input_waist_or_hip);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or from the branch above ends here with the same message
            // as out-of-range input.
            Toaster.show(this, R.string.text_input_waist_or_hip);
        }
    }
}
