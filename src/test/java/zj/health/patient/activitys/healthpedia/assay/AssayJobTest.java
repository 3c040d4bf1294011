/*
 * Follows the encyclopaedia's lab-test row into AssayCategoryActivity twice: first it lists the
 * classes, then, for one class, its tests. Each list is waited on until the ApiServer answer fills
 * it. Each test shows as a row with its name and reference range, followed by a row with its
 * meaning.
 */
package zj.health.patient.activitys.healthpedia.assay;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;

/**
 * The lab-test row lists the test classes, and a class its tests with normal range and meaning.
 */
@RunWith(RobolectricTestRunner.class)
public class AssayJobTest extends JobTest {

    @Test
    public void classThenExplanations() throws Exception {
        HealthCategoryActivity home = start(HealthCategoryActivity.class);
        // Row 4 of the encyclopaedia list is the lab-test entry.
        clickRow((ListView) home.findViewById(R.id.list_view), 4);

        AssayCategoryActivity classes = next(home, AssayCategoryActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.list_view);
        waitForRows(list, 1);
        assertEquals(Arrays.asList("血常规", "尿常规", "肝功能", "肾功能"), rowTexts(list));
        clickRow(list, 3);

        // The same activity class serves both levels, and the intent from the class row decides
        // what it lists.
        AssayCategoryActivity tests = next(classes, AssayCategoryActivity.class);
        list = (ListView) tests.findViewById(R.id.list_view);
        waitForRows(list, 1);
        List<String> texts = rowTexts(list);
        // Each test takes two rows, so these four texts are two tests.
        assertEquals(Arrays.asList("肌酐(Cr)（参考值：44-133μmol/L）", "升高提示肾小球滤过功能下降。",
                "尿素氮(BUN)（参考值：3.2-7.1mmol/L）", "升高见于肾功能不全、高蛋白饮食、脱水。"), texts);
    }
}
