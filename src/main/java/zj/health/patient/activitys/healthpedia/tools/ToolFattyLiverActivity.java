/*
 * Runs a fatty-liver questionnaire one question at a time, adding a weight to a running score for
 * each tap on one of three option buttons. The header title shows "n/total" progress. After the
 * last question, the total picks one verdict from a string array and opens ToolResultActivity with
 * it. onCreate calls Bundles.restoreInstanceState before reading index, so any state restored
 * there is in place before the first question is shown.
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
public class ToolFattyLiverActivity extends BaseActivity implements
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
        setContentView(R.layout.activity_tool_fatty_liver);

        findViewById(R.id.option1).setOnClickListener(this);
        findViewById(R.id.option3).setOnClickListener(this);
        findViewById(R.id.option2).setOnClickListener(this);
        questionView = (TextView) findViewById(R.id.question_text);

        Bundles.restoreInstanceState(this, savedInstanceState);

        questions = SimpleResGeter.getStringArray(this,
                R.array.tool_fatty_liver_questions);
        answers = SimpleResGeter.getStringArray(this, R.array.tool_fatty_liver_answers);

        questionView.setText(questions[index]);
        title = getString(R.string.text_index_progress, progressText());
        header = new HeaderView(this).setTitle(title);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private String progressText() {
        // The expression is evaluated left to right, so index + 1 is added as numbers before the
        // text is joined: index 0 of 20 questions gives "1/20".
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
            // option1 weighs 3, option2 weighs 1 and option3 weighs 0. option3 matches neither
            // branch but still advances to the next question.
            score += 3;
        } else if (id == R.id.option2) {
            score += 1;
        }
        // Every registered button advances the quiz, so each question gets exactly one answer.
        index++;
        if (index >= questions.length) {
            String answer;
            // Higher totals pick lower array slots: 40 or more gives answers[0], 25–39 gives
            // answers[1], 10–24 gives answers[2] and anything under 10 gives answers[3]. For
            // example, ten option1 taps total 30 and pick answers[1].
            if (score < 10) {
                answer = answers[3];
            } else if (score < 25) {
                answer = answers[2];
            } else if (score < 40) {
                answer = answers[1];
            } else {
                answer = answers[0];
            }
            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", answer);
            startActivity(intent);
            // Finishing here means Back from the result screen does not return to a completed
            // quiz.
            finish();
        } else {
            questionView.setText(questions[index]);
            title = getString(R.string.text_index_progress, progressText());
            header.setTitle(title);
        }
    }
}
