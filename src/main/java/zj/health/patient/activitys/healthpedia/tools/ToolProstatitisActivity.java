/*
 * Runs a prostatitis questionnaire with a shared score that both the radio-group listener and the
 * confirm handler update. onCreate loads the questions, answers and option labels, then installs
 * the listener that keeps score in step with the checked option through lastChoice. Each confirm
 * moves index forward, notes in bestIndex whether a heavily weighted option was confirmed, and
 * resets the selection to option1. After the last question, score together with bestIndex picks
 * the answer text sent to ToolResultActivity.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.R;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;

/**
 * Questionnaire with six radio options weighted 0 to 5; the score is added as soon as an option is
 * checked (checking another takes the earlier one's weight back), and the confirm button advances.
 */
@Instrumented
public class ToolProstatitisActivity extends BaseActivity implements
        View.OnClickListener {

    private RadioButton option1;
    private RadioButton option2;
    private RadioButton option3;
    private RadioButton option4;
    private RadioButton option5;
    private RadioButton option6;
    private RadioGroup optionGroup;

    private HeaderView header;
    private String title;

    private String[] questions;
    private String[] answers;

    int index;
    /**
     * Sum of the confirmed answers' weights plus the weight of the option checked now.
     */
    int score;
    /**
     * Holds the weight of the option checked on the current question, so the listener can take it
     * back out of score when the choice changes. onClick resets it to 0 on confirm, which keeps
     * the confirmed weight in score.
     */
    int lastChoice;
    /**
     * Set to lastChoice + 1 only when a confirmed weight is 4 or 5, giving 5 or 6. It is never
     * cleared, so once set it stays above 3 for the rest of the quiz.
     */
    int bestIndex;
    private TextView questionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_prostatitis);

        findViewById(R.id.btn_conform).setOnClickListener(this);
        option1 = (RadioButton) findViewById(R.id.radio_option1);
        option2 = (RadioButton) findViewById(R.id.radio_option2);
        option3 = (RadioButton) findViewById(R.id.radio_option3);
        option4 = (RadioButton) findViewById(R.id.radio_option4);
        option5 = (RadioButton) findViewById(R.id.radio_option5);
        option6 = (RadioButton) findViewById(R.id.radio_option6);
        optionGroup = (RadioGroup) findViewById(R.id.radio_options);
        questionView = (TextView) findViewById(R.id.question_text);

        Bundles.restoreInstanceState(this, savedInstanceState);

        questions = SimpleResGeter.getStringArray(this,
                R.array.tool_prostatitis_questions);
        answers = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_answers);
        // A quiz recreated at the last question shows that question's options.
        String[] options = SimpleResGeter.getStringArray(this, index == questions.length - 1
                ? R.array.tool_prostatitis_options2 : R.array.tool_prostatitis_options);
        option1.setText(options[0]);
        option2.setText(options[1]);
        option3.setText(options[2]);
        option4.setText(options[3]);
        option5.setText(options[4]);
        option6.setText(options[5]);
        questionView.setText(questions[index]);

        // Each checked option adds its weight (0 to 5) to the total score, in place of the option
        // checked before it on the same question
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The previous weight is removed first. For example, checking option4 takes score
                // from 0 to 3, and switching to option6 gives 3 - 3 + 5 = 5.
                score = score - lastChoice;
                if (checkedId == R.id.radio_option2) {
                    score = score + 1;
                    lastChoice = 1;
                } else if (checkedId == R.id.radio_option3) {
                    score = score + 2;
                    lastChoice = 2;
                } else if (checkedId == R.id.radio_option4) {
                    score = score + 3;
                    lastChoice = 3;
                } else if (checkedId == R.id.radio_option5) {
                    score = score + 4;
                    lastChoice = 4;
                } else if (checkedId == R.id.radio_option6) {
                    score = score + 5;
                    lastChoice = 5;
                } else {
                    // option1, or any other id, weighs 0, so nothing is added and nothing is left
                    // to subtract later.
                    lastChoice = 0;
                }
            }
        });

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
        if (id == R.id.btn_conform) {
            index++;
            // Only weights 4 and 5 (option5, option6) count. For example, confirming option6 makes
            // bestIndex 6.
            if (lastChoice > 3) {
                bestIndex = lastChoice + 1;
            }
            // Without this reset, the first check on the next question would subtract the weight
            // just confirmed.
            lastChoice = 0;
        }
        if (index >= questions.length) {
            String answer = "";
            // Totals 1–7 pick answers[0] if a weight of 4 or 5 was ever confirmed, otherwise
            // answers[1]. Totals 8–19 pick answers[2], 20–35 pick answers[0] and 0 picks
            // answers[3]. Any other total passes the empty string.
            if (score > 0 && score < 8) {
                if (bestIndex > 3) {
                    answer = answers[0];
                } else {
                    answer = answers[1];
                }
            } else if (score > 7 && score < 20) {
                answer = answers[2];
            } else if (score > 19 && score < 36) {
                answer = answers[0];
            } else if (score == 0) {
                answer = answers[3];
            }
            Intent intent = new Intent(this, ToolResultActivity.class);
            intent.putExtra("result", answer);
            startActivity(intent);
            finish();
        } else {
            title = getString(R.string.text_index_progress, progressText());
            header.setTitle(title);
            questionView.setText(questions[index]);
            // The last question uses a different set of options
            if (index == questions.length - 1) {
                String[] options = SimpleResGeter.getStringArray(this, R.array.tool_prostatitis_options2);
                option1.setText(options[0]);
                option2.setText(options[1]);
                option3.setText(options[2]);
                option4.setText(options[3]);
                option5.setText(options[4]);
                option6.setText(options[5]);
            }
            // Checking option1 fires the listener with lastChoice already 0, so score stays
            // unchanged while the next question starts on the zero-weight option.
            option1.setChecked(true);
        }
    }
}
