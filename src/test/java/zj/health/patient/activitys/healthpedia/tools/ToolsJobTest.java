/*
 * Checks each health tool on its own screen, with no server calls. Each test types or clicks
 * input, submits, and reads the result from the intent the tool started for ToolResultActivity.
 * When input is refused, it checks the toast and that no screen was started. The helpers fill one
 * tool's form and return that result string, and the expected texts come from the app's resources,
 * so the bands are checked, not the wording. Values are picked on both sides of the limits the
 * tests probe.
 */
package zj.health.patient.activitys.healthpedia.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.date.WheelDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import zj.health.patient.JobTest;


/**
 * The tool list opens each tool, and each tool's rule computes its result from the input at
 * the boundaries the code draws; empty or invalid input shows the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest extends JobTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    /** The result the tool sent to ToolResultActivity. */
    private static String result(Activity tool) {
        // nextIntent asserts that the started screen is ToolResultActivity and takes that intent
        // off Robolectric's queue, so a later call sees only an intent started after this one.
        return nextIntent(tool, ToolResultActivity.class).getStringExtra("result");
    }

    /** The tool showed the message and opened nothing. */
    private static void refused(Activity tool, int message) {
        // Both checks are needed: the toast alone would still pass if the tool showed the message
        // and then opened a result anyway.
        assertEquals(string(message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tool).getNextStartedActivity());
    }

    @Test
    public void listOpensEachToolAndResultIsShown() {
        ToolListActivity list = start(ToolListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        Class<?>[] tools = {ToolBMIActivity.class, ToolChildbrithActivity.class, ToolHeptitesbActivity.class,
                ToolSmokeActivity.class, ToolWHRActivity.class, ToolFattyLiverActivity.class,
                ToolHypertensionActivity.class, ToolProstatitisActivity.class};
        // The row count must match the eight tool classes, which are listed in row order.
        assertEquals(tools.length, rows.getAdapter().getCount());
        for (int i = 0; i < tools.length; i++) {
            // Row i is clicked with id i, and next() checks the class and starts it, taking the
            // intent off the queue so each click is checked on its own.
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            next(list, tools[i].asSubclass(Activity.class));
        }

        // This is a fresh BMI screen; the one started by the loop above is not used again.
        ToolBMIActivity bmi = start(ToolBMIActivity.class);
        type(bmi, R.id.tool_bmi_edt_high, "175");
        type(bmi, R.id.tool_bmi_edt_weight, "70");
        bmi.findViewById(R.id.submit).performClick();
        Intent shownIntent = nextIntent(bmi, ToolResultActivity.class);
        // The result screen gets the very intent the tool built, so its text can come only from
        // that intent.
        ToolResultActivity shown = start(ToolResultActivity.class, shownIntent);
        assertEquals(string(R.string.tool_bmi_result_2), text(shown, R.id.tool_result_tv));
        // Recreated, as after a rotation, it still shows the result.
        shown = Robolectric.buildActivity(ToolResultActivity.class, shownIntent).setup().recreate().get();
        assertEquals(string(R.string.tool_bmi_result_2), text(shown, R.id.tool_result_tv));
    }

    /**
     * Types both fields and submits on the same screen, so each call overwrites the last input.
     */
    private static String bmi(ToolBMIActivity tool, String high, String weight) {
        type(tool, R.id.tool_bmi_edt_high, high);
        type(tool, R.id.tool_bmi_edt_weight, weight);
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    @Test
    public void bmiBandsAndInputRange() {
        ToolBMIActivity tool = start(ToolBMIActivity.class);
        // With both fields empty the height message comes first; once height is filled, the weight
        // message comes next.
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_bmi_input_nohigh);
        type(tool, R.id.tool_bmi_edt_high, "170");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_bmi_input_noweight);
        // Each pair puts one field just past a limit the tool refuses, 99 or 251 cm, or 29 or 121
        // kg, while the other field is acceptable.
        for (String[] wrong : new String[][] {{"99", "60"}, {"251", "60"}, {"170", "29"}, {"170", "121"}}) {
            type(tool, R.id.tool_bmi_edt_high, wrong[0]);
            type(tool, R.id.tool_bmi_edt_weight, wrong[1]);
            tool.findViewById(R.id.submit).performClick();
            refused(tool, R.string.tool_bmi_input_wrong);
        }
        // A lone "." is not empty, so it gets the wrong-input message, not the no-height one.
        type(tool, R.id.tool_bmi_edt_high, ".");
        type(tool, R.id.tool_bmi_edt_weight, "60");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_bmi_input_wrong);
        // Height 200 cm: BMI is a quarter of the weight.
        assertEquals(string(R.string.tool_bmi_result_1), bmi(tool, "200", "73.9"));
        assertEquals(string(R.string.tool_bmi_result_2), bmi(tool, "200", "74"));
        assertEquals(string(R.string.tool_bmi_result_3), bmi(tool, "200", "96.4"));
        assertEquals(string(R.string.tool_bmi_result_4), bmi(tool, "200", "112"));
    }

    /** Sets the tool's date wheels (year, month, day) to the day. */
    private static void pick(WheelDatePicker picker, Calendar day) {
        // Wheels are collected depth first, so the order relies on the picker laying out year,
        // month and day in that order.
        List<NumberPicker> wheels = new ArrayList<NumberPicker>();
        collectWheels(picker, wheels);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        // Calendar months count from 0 while the month wheel holds 1 to 12, hence the +1.
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    @Test
    public void dueDateIs280DaysAfterTheLastPeriod() {
        ToolChildbrithActivity tool = start(ToolChildbrithActivity.class);
        WheelDatePicker picker = (WheelDatePicker) tool.findViewById(R.id.vaccine_wheel_date_picker);
        // The expected text uses yyyy-MM-dd in the default locale, so it has to match the format
        // of the tool's result.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar day = Calendar.getInstance();
        // Tomorrow as the last period is in the future and must be refused.
        day.add(Calendar.DAY_OF_YEAR, 1);
        pick(picker, day);
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_childbrith_input_wrong);

        day = Calendar.getInstance();
        pick(picker, day);
        tool.findViewById(R.id.submit).performClick();
        // Calendar.add rolls over months and years, so the expected date is exact across month and
        // year ends.
        day.add(Calendar.DAY_OF_YEAR, 280);
        assertEquals(format.format(day.getTime()), result(tool));
    }

    /** Picks - or + for HBsAg, anti-HBs, HBeAg, anti-HBe, anti-HBc and submits. */
    private static String serology(ToolHeptitesbActivity tool, String signs) {
        // The groups are in the order of the characters in signs, so signs must hold five
        // characters, one per group.
        int[] groups = {R.id.tool_heptitesb_rg_a, R.id.tool_heptitesb_rg_b, R.id.tool_heptitesb_rg_c,
                R.id.tool_heptitesb_rg_d, R.id.tool_heptitesb_rg_e};
        for (int i = 0; i < groups.length; i++) {
            RadioGroup group = (RadioGroup) tool.findViewById(groups[i]);
            ((RadioButton) group.getChildAt(signs.charAt(i) == '+' ? 1 : 0)).performClick();
        }
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    @Test
    public void hepatitisBSerologyPatterns() {
        ToolHeptitesbActivity tool = start(ToolHeptitesbActivity.class);
        String[] results = array(R.array.tool_heptitesb_result);
        // Submitting before any choice yields results[0].
        tool.findViewById(R.id.submit).performClick();
        assertEquals(results[0], result(tool));
        // Signs are read left to right, so "+-+-+" makes the first, third and fifth markers
        // positive.
        assertEquals(results[13], serology(tool, "+-+-+"));
        assertEquals(results[12], serology(tool, "+--++"));
        assertEquals(results[10], serology(tool, "-+---"));
        assertEquals(results[1], serology(tool, "----+"));
        assertEquals(results[8], serology(tool, "++---"));
        assertEquals(results[15], serology(tool, "-++--"));
        // A pattern the code does not list falls back to the first result.
        assertEquals(results[0], serology(tool, "+++++"));
    }

    private static String smoke(ToolSmokeActivity tool, String years, String perDay, int tar) {
        type(tool, R.id.tool_smoke_edt_time, years);
        type(tool, R.id.tool_smoke_edt_acount, perDay);
        ((RadioButton) tool.findViewById(tar)).performClick();
        tool.findViewById(R.id.submit).performClick();
        return result(tool);
    }

    private static String smokeText(float years, float perDay, int level) {
        // The expected index is computed in float in this order: 10 years and 20 a day give 3650 ×
        // 20 = 73000, /60 = 1216.6667, ×7 = 8516.667, /24 = 354.86108, the figure in the literal
        // below. Boxing to Float makes the concatenation print it as Float.toString does.
        Float index = years * 365 * perDay / 60 * level / 24;
        return string(R.string.tool_smoke_result_title_1) + string(R.string.tool_smoke_result_title_2) + index
                + string(R.string.tool_smoke_result_title_3);
    }

    @Test
    public void smokingIndexAndInputRange() {
        ToolSmokeActivity tool = start(ToolSmokeActivity.class);
        tool.findViewById(R.id.submit).performClick();
        // Empty fields are asked for in order, years first, then the daily count.
        refused(tool, R.string.tool_smoke_input_notime);
        type(tool, R.id.tool_smoke_edt_time, "10");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_smoke_input_noacount);
        type(tool, R.id.tool_smoke_edt_acount, "20");
        // 90.5 years gets its own message, while 90 is accepted below.
        type(tool, R.id.tool_smoke_edt_time, "90.5");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_smoke_input_wrongtime);
        type(tool, R.id.tool_smoke_edt_time, "10");
        type(tool, R.id.tool_smoke_edt_acount, "61");
        tool.findViewById(R.id.submit).performClick();
        // 61 a day and -1 each have their own message, and 60 is accepted below.
        refused(tool, R.string.tool_smoke_input_wrongacount_2);
        type(tool, R.id.tool_smoke_edt_acount, "-1");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_smoke_input_wrongacount_1);
        // A lone decimal point is no number: the field is asked for again.
        type(tool, R.id.tool_smoke_edt_acount, ".");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_smoke_input_noacount);
        // A lone "." for years is also treated as no input.
        type(tool, R.id.tool_smoke_edt_time, ".");
        tool.findViewById(R.id.submit).performClick();
        refused(tool, R.string.tool_smoke_input_notime);

        // The buttons tool_smoke_ra_n, _h and _l must give levels 7, 11 and 5, and the expected
        // text is built with the same level.
        assertEquals(smokeText(10, 20, 7), smoke(tool, "10", "20", R.id.tool_smoke_ra_n));
        assertEquals(smokeText(10, 20, 11), smoke(tool, "10", "20", R.id.tool_smoke_ra_h));
        assertEquals(smokeText(10, 20, 5), smoke(tool, "10", "20", R.id.tool_smoke_ra_l));
        // 90 years at 60 a day, the top accepted input, and 0 and 0 both still give a result.
        assertEquals(smokeText(90, 60, 7), smoke(tool, "90", "60", R.id.tool_smoke_ra_n));
        assertEquals(smokeText(0, 0, 7), smoke(tool, "0", "0", R.id.tool_smoke_ra_n));
        // The literal fixes the whole sentence and how the index prints, so a change to the
        // wording or the arithmetic shows up here.
        assertEquals("根据您的烟龄、每天吸烟量和香烟焦油含量，您的吸烟危害指数为：354.86108。指数越高，患肺癌、慢阻肺和心血管疾病的风险越大，戒烟越早获益越多。",
                smokeText(10, 20, 7));
    }

    /**
     * Starts a new screen for each try, so no input from an earlier call is left. It returns null
     * when the tool started nothing.
     */
    private String whr(String waist, String hip, boolean male) {
        ToolWHRActivity tool = start(ToolWHRActivity.class);
        type(tool, R.id.waist, waist);
        type(tool, R.id.hip, hip);
        ((RadioButton) tool.findViewById(male ? R.id.male : R.id.female)).performClick();
        tool.findViewById(R.id.btn_conform).performClick();
        Intent intent = shadowOf(tool).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("result");
    }

    @Test
    public void waistHipRatioBandsBySex() {
        String[] results = array(R.array.tool_waist_to_hip_ratio_array);
        // An empty waist or hip, a zero waist, a hip of 201 and the non-number "8o" all get the
        // same message and no result.
        for (String[] wrong : new String[][] {{"", "100"}, {"80", ""}, {"0", "100"}, {"80", "201"}, {"8o", "100"}}) {
            assertNull(whr(wrong[0], wrong[1], true));
            assertEquals(string(R.string.text_input_waist_or_hip), ShadowToast.getTextOfLatestToast());
        }
        // For men a ratio of 0.84 gives results[0], 0.85 to 0.90 give results[1], and 0.91 up to
        // 1.0 give results[2].
        assertEquals(results[0], whr("84", "100", true));
        assertEquals(results[1], whr("85", "100", true));
        assertEquals(results[1], whr("90", "100", true));
        assertEquals(results[2], whr("91", "100", true));
        assertEquals(results[2], whr("200", "200", true));
        // For women 0.66 gives results[0], 0.67 to 0.80 give results[1], 0.81 to 0.85 give
        // results[3], and 0.86 gives results[2].
        assertEquals(results[0], whr("66", "100", false));
        assertEquals(results[1], whr("67", "100", false));
        assertEquals(results[1], whr("80", "100", false));
        assertEquals(results[3], whr("81", "100", false));
        assertEquals(results[3], whr("85", "100", false));
        assertEquals(results[2], whr("86", "100", false));
    }

    /** Answers every question: the first ones with the given buttons, the rest with last. */
    private static String answer(Activity tool, int[] first, int last, int count) {
        // Each click answers one question; questions past the end of first get last, and count is
        // the number of questions answered.
        for (int i = 0; i < count; i++) {
            tool.findViewById(i < first.length ? first[i] : last).performClick();
        }
        return result(tool);
    }

    private static int[] repeat(int button, int times, int then) {
        // A then of 0 adds no extra button; otherwise the extra button follows the repeats, so
        // repeat(a, 2, b) gives {a, a, b}.
        int[] buttons = new int[times + (then == 0 ? 0 : 1)];
        for (int i = 0; i < times; i++) buttons[i] = button;
        if (then != 0) buttons[times] = then;
        return buttons;
    }

    private String fattyLiver(int often, int sometimes) {
        ToolFattyLiverActivity tool = start(ToolFattyLiverActivity.class);
        int[] first = new int[often + sometimes];
        // The first often answers are option1 and the next sometimes answers are option2; the rest
        // of the 15 are option3.
        for (int i = 0; i < first.length; i++) first[i] = i < often ? R.id.option1 : R.id.option2;
        return answer(tool, first, R.id.option3, 15);
    }

    @Test
    public void fattyLiverScoreBands() {
        String[] answers = array(R.array.tool_fatty_liver_answers);
        ToolFattyLiverActivity tool = start(ToolFattyLiverActivity.class);
        // The header counts questions, and one option click moves it from 1 to 2.
        assertEquals("第1/15题", text(tool, R.id.header_title));
        tool.findViewById(R.id.option1).performClick();
        assertEquals("第2/15题", text(tool, R.id.header_title));

        // The trailing scores show option1 counting 3, option2 1 and option3 nothing. The bands
        // break between 9 and 10, 24 and 25, and 39 and 40, and higher scores give lower answer
        // indexes.
        assertEquals(answers[3], fattyLiver(3, 0));   // 9
        assertEquals(answers[2], fattyLiver(3, 1));   // 10
        assertEquals(answers[2], fattyLiver(8, 0));   // 24
        assertEquals(answers[1], fattyLiver(8, 1));   // 25
        assertEquals(answers[1], fattyLiver(13, 0));  // 39
        assertEquals(answers[0], fattyLiver(13, 1));  // 40
    }

    private String hypertension(int yes) {
        ToolHypertensionActivity tool = start(ToolHypertensionActivity.class);
        // The first yes questions get option1 and the rest of the ten get option3.
        return answer(tool, repeat(R.id.option1, yes, 0), R.id.option3, 10);
    }

    @Test
    public void hypertensionScoreBands() {
        String[] answers = array(R.array.tool_hypertension_answers);
        // Two yes answers give answers[0], three and four give answers[1], and five give
        // answers[2].
        assertEquals(answers[0], hypertension(2));
        assertEquals(answers[1], hypertension(3));
        assertEquals(answers[1], hypertension(4));
        assertEquals(answers[2], hypertension(5));
    }

    /** Checks the option of each weight (0 to 5) in turn, confirming each. */
    private String prostate(int... weights) {
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        int[] options = {R.id.radio_option1, R.id.radio_option2, R.id.radio_option3, R.id.radio_option4,
                R.id.radio_option5, R.id.radio_option6};
        // There are seven questions, and any weight not given counts as 0, so prostate() with no
        // arguments scores 0.
        for (int i = 0; i < 7; i++) {
            int weight = i < weights.length ? weights[i] : 0;
            ((RadioButton) tool.findViewById(options[weight])).performClick();
            tool.findViewById(R.id.btn_conform).performClick();
        }
        return result(tool);
    }

    @Test
    public void prostateSymptomScoreBands() {
        String[] answers = array(R.array.tool_prostatitis_answers);
        // A score of 0 gives answers[3]; 1 and 7 (3+3+1) give answers[1]; 8 and 19 give
        // answers[2]; 20 and 35 give answers[0].
        assertEquals(answers[3], prostate());
        assertEquals(answers[1], prostate(1));
        assertEquals(answers[1], prostate(3, 3, 1));
        // Scores 1 to 7 with an answer weighted 4 or 5 count as answers[0].
        assertEquals(answers[0], prostate(4, 3));
        assertEquals(answers[2], prostate(3, 3, 2));
        assertEquals(answers[2], prostate(3, 3, 3, 3, 3, 3, 1));
        // Six 3s and a 2 make 20, one past the 19 above, and move to answers[0].
        assertEquals(answers[0], prostate(3, 3, 3, 3, 3, 3, 2));
        assertEquals(answers[0], prostate(5, 5, 5, 5, 5, 5, 5));

        // An answer changed before confirming counts only as the one checked last.
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        for (int i = 0; i < 7; i++) {
            ((RadioButton) tool.findViewById(R.id.radio_option6)).performClick();
            ((RadioButton) tool.findViewById(R.id.radio_option1)).performClick();
            tool.findViewById(R.id.btn_conform).performClick();
        }
        // Seven answers of weight 0 give a score of 0, so the weight-5 clicks before each change
        // added nothing.
        assertEquals(answers[3], result(tool));
    }

    @Test
    public void prostateLastQuestionAsksHowOften() {
        ToolProstatitisActivity tool = start(ToolProstatitisActivity.class);
        // Six confirms with nothing checked reach the seventh question.
        for (int i = 0; i < 6; i++) tool.findViewById(R.id.btn_conform).performClick();
        assertEquals("第7/7题", text(tool, R.id.header_title));
        // The sixth button's text on the last question is checked against the
        // tool_prostatitis_options2 array.
        assertEquals(array(R.array.tool_prostatitis_options2)[5], ((RadioButton) tool.findViewById(R.id.radio_option6)).getText().toString());
    }

    @Test
    public void quizzesGoOnWhereTheyWereWhenRecreated() {
        for (Class<? extends Activity> cls : Arrays.asList(ToolFattyLiverActivity.class, ToolHypertensionActivity.class)) {
            // After setup() one option click moves to question 2, and recreate() must keep that
            // place.
            ActivityController<? extends Activity> other = Robolectric.buildActivity(cls).setup();
            other.get().findViewById(R.id.option1).performClick();
            assertTrue(text(other.recreate().get(), R.id.header_title).startsWith("第2/"));
        }

        ActivityController<ToolProstatitisActivity> quiz = Robolectric.buildActivity(ToolProstatitisActivity.class).setup();
        for (int i = 0; i < 6; i++) {
            ((RadioButton) quiz.get().findViewById(R.id.radio_option6)).performClick();
            quiz.get().findViewById(R.id.btn_conform).performClick();
        }
        ((RadioButton) quiz.get().findViewById(R.id.radio_option2)).performClick();
        // radio_option2, weight 1, was checked but not confirmed, so the rebuilt screen must keep
        // both the question and that choice for the confirm below to count it.
        ToolProstatitisActivity tool = quiz.recreate().get();
        assertEquals("第7/7题", text(tool, R.id.header_title));
        assertEquals(array(R.array.tool_prostatitis_options2)[5], ((RadioButton) tool.findViewById(R.id.radio_option6)).getText().toString());
        // Six answers of 5 and the last of 1 make 31.
        tool.findViewById(R.id.btn_conform).performClick();
        // 31 is past 20, so it falls in answers[0].
        assertEquals(array(R.array.tool_prostatitis_answers)[0], result(tool));
    }
}
