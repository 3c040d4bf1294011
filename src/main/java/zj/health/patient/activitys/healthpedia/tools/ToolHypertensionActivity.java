/*
 * Runs a hypertension questionnaire as a series of yes/no style steps, counting one point for each
 * option1 answer. The header shows "n/total" progress. When every question has been answered, the
 * count picks one of three result texts, which is passed to ToolResultActivity. index and score
 * live in instance fields, and Bundles.restoreInstanceState runs before index is first read.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.R;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;

@Instrumented
public class ToolHypertensionActivity extends BaseActivity implements
        View.OnClickListener {
    private HeaderView header;
    private String title;

    private String[] questions;
    private String[] answers;

    int score;
    int index;

    private TextView questionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_hypertension);

        findViewById(R.id.option1).setOnClickListener(this);
        findViewById(R.id.option3).setOnClickListener(this);
        // Only these two buttons are wired, so each click either scores and advances or just
        // advances.
        questionView = (TextView) findViewById(R.id.question_text);

        Bundles.restoreInstanceState(this, savedInstanceState);

        questions = SimpleResGeter.getStringArray(this,
                R.array.tool_hypertension_questions);
        answers = SimpleResGeter.getStringArray(this, R.array.tool_hypertension_answers);

        questionView.setText(questions[index]);
        title = getString(R.string.text_index_progress, progressText());
        header = new HeaderView(this).setTitle(title);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private String progressText() {
        return index + 1 + "/" + questions.length;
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
        if (id == R.id.option1) {
            // option1 both scores a point and moves on. option3 moves on without scoring.
            score += 1;
            index++;
        } else if (id == R.id.option3) {
            index++;
        }
        // The end check runs after every click, so the result opens straight after the final
        // answer.
        if (index >= questions.length) {
            String answer;
            // Scores 0–2 pick answers[0], 3–4 pick answers[1] and 5 or more pick answers[2]. For
            // example, four option1 answers give 4 and pick answers[1].
            if (score < 3) {
                answer = answers[0];
            } else if (score < 5) {
                answer = answers[1];
            } else {
                answer = answers[2];
            }
            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", answer);
            startActivity(intent);
            finish();
        } else {
            questionView.setText(questions[index]);
            title = getString(R.string.text_index_progress, progressText());
            header.setTitle(title);
        }
    }
}
