/*
 * Walks the symptom checker from home's symptom tile: a tap on the body map picks a body area, and
 * that area's symptom list may show a symptom's questions in place. The chosen symptoms are then
 * sent to the possible-disease list, and a disease opens its detail. Screens pass their choices
 * along in intent extras such as class_id, symptom_id_list and question_option_id_list, while the
 * chosen symptoms also live in AppContext's app-wide list. tap() turns points on the 319 x 580
 * body picture into view coordinates, so a test can hit a body area whatever size the image is
 * drawn at. The last test rebuilds each screen from saved state and checks that it still works.
 */
package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanrelor.changzheng.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import zj.health.patient.AppContext;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseDetailActivity;
import zj.health.patient.activitys.symptom.PossibleDiseaseListActivity;
import zj.health.patient.activitys.symptom.PossibleListAcvity;
import zj.health.patient.activitys.symptom.PossibleSymptomListActivity;
import zj.health.patient.activitys.symptom.SymptomCheckManageActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * Home's symptom tile, a tap on the chest of the body map, its symptoms, a symptom's question,
 * the chosen symptoms, the possible diseases and one disease's detail; the age picker and the
 * front/back switch.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomJobTest extends JobTest {

    private SymptomCheckManageActivity openBodyMap() {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_symptom);
        SymptomCheckManageActivity check = next(home, SymptomCheckManageActivity.class);
        // idle() lets the body map finish its queued start-up work before a test taps it.
        idle();
        return check;
    }

    /** A finger's tap on the picture's point (x, y) in the body map's 319 x 580 pixels. */
    private static void tap(ImageView image, float x, float y) {
        // Scales the picture point to the drawable's own pixels; e.g. with a drawable 638 pixels
        // wide, x = 159 becomes 159 * 638 / 319 = 318.
        float[] point = {x * image.getDrawable().getIntrinsicWidth() / 319f, y * image.getDrawable().getIntrinsicHeight() / 580f};
        Matrix matrix = new Matrix(image.getImageMatrix());
        // The image matrix then maps drawable pixels to the view's content area, as fitted on
        // screen.
        matrix.mapPoints(point);
        // The matrix does not include padding, so padding is added to reach view coordinates.
        float vx = point[0] + image.getPaddingLeft();
        float vy = point[1] + image.getPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap, and idle() runs whatever the
        // tap queued.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0));
        idle();
    }

    /** The screen started with the intent, then made again by Android from its saved state, as after a rotation. */
    private static <T extends Activity> T recreated(Class<T> cls, Intent intent) {
        // setup() runs the screen to resumed, and recreate() destroys it and builds a new one from
        // its saved state.
        return Robolectric.buildActivity(cls, intent).setup().recreate().get();
    }

    @Test
    public void chestSymptomQuestionAndPossibleDiseases() throws Exception {
        SymptomCheckManageActivity check = openBodyMap();
        // (159, 165) on the front picture lies in the chest area.
        tap((ImageView) check.findViewById(R.id.symptom_photo_front), 159, 165);

        Intent areaIntent = nextIntent(check, PossibleSymptomListActivity.class);
        // The chest is area 3, sent with its name to the symptom list.
        assertEquals(3L, areaIntent.getLongExtra("class_id", 0));
        assertEquals("胸部", areaIntent.getStringExtra("class_name"));
        // The captured intent is used to start the list, so the screen runs with exactly what the
        // body map sent.
        final PossibleSymptomListActivity symptoms = start(PossibleSymptomListActivity.class, areaIntent);
        ListView list = (ListView) symptoms.findViewById(android.R.id.list);
        waitForRows(list, 2);
        assertEquals("心悸", texts(list.getAdapter().getView(0, null, list)));
        assertEquals("胸闷", texts(list.getAdapter().getView(1, null, list)));

        clickRow(list, 0);
        // Tapping a symptom that has questions shows the question in place, so the test waits for
        // its title view to appear.
        waitUntil("question", () -> symptoms.findViewById(R.id.symptom_question_title) != null);
        assertEquals("心悸什么时候出现？", text(symptoms, R.id.symptom_question_title));
        // "1/1" means this symptom has one question, and the back button is disabled on the first
        // one.
        assertEquals("1/1", text(symptoms, R.id.symptom_question_current));
        assertTrue(!symptoms.findViewById(R.id.last).isEnabled());
        // Picking the first option and then "next" moves on to the chosen symptoms.
        clickRow((ListView) symptoms.findViewById(R.id.list_view), 0);
        click(symptoms, R.id.next);

        PossibleListAcvity chosen = next(symptoms, PossibleListAcvity.class);
        ListView chosenList = (ListView) chosen.findViewById(R.id.list_view);
        assertEquals(1, chosenList.getAdapter().getCount());
        // Each chosen row shows the symptom and a delete action.
        assertEquals("心悸 | 删除", texts(chosenList.getAdapter().getView(0, null, chosenList)));
        Button submit = (Button) chosen.findViewById(R.id.submit);
        assertTrue(submit.isShown() && submit.isEnabled());
        click(submit);

        Intent diseasesIntent = nextIntent(chosen, PossibleDiseaseListActivity.class);
        // Both lists are JSON arrays of strings: symptom 31 and its chosen option o311.
        assertEquals("[\"31\"]", diseasesIntent.getStringExtra("symptom_id_list"));
        assertEquals("[\"o311\"]", diseasesIntent.getStringExtra("question_option_id_list"));
        final PossibleDiseaseListActivity diseases = start(PossibleDiseaseListActivity.class, diseasesIntent);
        ListView diseaseList = (ListView) diseases.findViewById(android.R.id.list);
        waitForRows(diseaseList, 1);
        assertEquals("高血压", texts(diseaseList.getAdapter().getView(0, null, diseaseList)));
        // The disease list also names the department for the result.
        assertEquals("心血管内科", text(diseases, R.id.department_name));

        clickRow(diseaseList, 0);
        Intent detailIntent = nextIntent(diseases, DiseaseDetailActivity.class);
        // A disease row opens its detail, with the disease's id sent as class_id, here 101.
        assertEquals(101L, detailIntent.getLongExtra("class_id", 0));
        final DiseaseDetailActivity detail = start(DiseaseDetailActivity.class, detailIntent);
        // The detail loads asynchronously, so the test waits until the department name appears in
        // the screen's text.
        waitUntil("disease detail", () -> texts(detail.getWindow().getDecorView()).contains("心血管内科"));
    }

    @Test
    public void addingAnotherSymptomKeepsTheChosenOnes() throws Exception {
        SymptomCheckManageActivity check = openBodyMap();
        // (159, 250) lies lower on the front picture than the chest and gives a list of three
        // symptoms.
        tap((ImageView) check.findViewById(R.id.symptom_photo_front), 159, 250);
        PossibleSymptomListActivity symptoms = next(check, PossibleSymptomListActivity.class);
        ListView list = (ListView) symptoms.findViewById(android.R.id.list);
        waitForRows(list, 3);
        clickRow(list, 2);
        // 腹泻 has no questions: it goes straight to the chosen symptoms.
        PossibleListAcvity chosen = waitForNext(symptoms, PossibleListAcvity.class);
        // The header's right button returns to the body map with CLEAR_TOP, reusing the map that
        // is already open instead of stacking a new one.
        click(chosen, R.id.header_right_small);
        Intent back = nextIntent(chosen, SymptomCheckManageActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The chosen symptom is kept in AppContext's list, once, so it is still there when another
        // body area is picked.
        assertEquals(1, AppContext.appContext().getSymptomList().size());
        assertEquals("腹泻", AppContext.appContext().getSymptomList().get(0).symptom);
    }

    @Test
    public void agePickerAndFrontBackSwitch() throws Exception {
        SymptomCheckManageActivity check = openBodyMap();
        Button age = (Button) check.findViewById(R.id.symptom_age);
        // The age starts at 20.
        assertEquals("年龄：20岁", age.getText().toString());
        click(age);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Row 15 gives 35, so row i of the picker stands for age i + 20.
        clickRow((ListView) popup.getContentView().findViewById(R.id.list_view), 15);
        assertEquals("年龄：35岁", age.getText().toString());

        View front = check.findViewById(R.id.symptom_photo_front);
        View rear = check.findViewById(R.id.symptom_photo_rear);
        click(check, R.id.symptom_body_flip);
        // Idling the looper for a second lets the flip's delayed work finish before the
        // visibilities are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, front.getVisibility());
        assertEquals(View.VISIBLE, rear.getVisibility());
        // The rear of the body: the waist.
        tap((ImageView) rear, 159, 260);
        // The rear picture maps the same point to the waist, not the chest.
        assertEquals("腰部", nextIntent(check, PossibleSymptomListActivity.class).getStringExtra("class_name"));
    }

    @Test
    public void screensKeepTheirChoicesWhenMadeAgain() throws Exception {
        // The intent is built by hand with the same extras the body map sends.
        Intent area = new Intent().putExtra("class_id", 3L).putExtra("class_name", "胸部");
        PossibleSymptomListActivity symptoms = recreated(PossibleSymptomListActivity.class, area);
        assertEquals("胸部", text(symptoms, R.id.header_title));
        ListView list = (ListView) symptoms.findViewById(android.R.id.list);
        waitForRows(list, 2);
        assertEquals("心悸", texts(list.getAdapter().getView(0, null, list)));

        ListItemPossibleSymptomModel palpitation = new ListItemPossibleSymptomModel(new JSONObject().put("id", "31").put("symptom", "心悸"));
        // The option id is added as if the question had been answered, so it must reach the
        // disease list.
        palpitation.ids.add("o311");
        // The chosen screen takes the symptom model from the "item" extra, and the model must
        // survive recreation.
        PossibleListAcvity chosen = recreated(PossibleListAcvity.class, new Intent().putExtra("item", palpitation));
        ListView chosenList = (ListView) chosen.findViewById(R.id.list_view);
        assertEquals("心悸 | 删除", texts(chosenList.getAdapter().getView(0, null, chosenList)));
        click(chosen, R.id.submit);
        Intent diseasesIntent = nextIntent(chosen, PossibleDiseaseListActivity.class);
        // After recreation, submit still sends the symptom's id.
        assertEquals("[\"31\"]", diseasesIntent.getStringExtra("symptom_id_list"));

        PossibleDiseaseListActivity diseases = recreated(PossibleDiseaseListActivity.class, diseasesIntent);
        ListView diseaseList = (ListView) diseases.findViewById(android.R.id.list);
        waitForRows(diseaseList, 1);
        assertEquals("高血压", texts(diseaseList.getAdapter().getView(0, null, diseaseList)));

        // The recreated body map still maps a chest tap to the chest area.
        SymptomCheckManageActivity check = recreated(SymptomCheckManageActivity.class, new Intent());
        idle();
        tap((ImageView) check.findViewById(R.id.symptom_photo_front), 159, 165);
        assertEquals("胸部", nextIntent(check, PossibleSymptomListActivity.class).getStringExtra("class_name"));
    }
}
