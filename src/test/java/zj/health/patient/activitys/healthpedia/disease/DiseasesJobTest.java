/*
 * Walks three levels from the encyclopaedia's row 1. DiseaseCategroyListActivity lists the
 * classes, the same class then lists one class's diseases, and DiseaseDetailActivity shows the
 * chosen disease as label and value rows. Each level is reached through the intent the row click
 * started, and each list is waited on until the ApiServer answer fills it.
 */
package zj.health.patient.activitys.healthpedia.disease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The encyclopaedia's disease row lists the classes, a class its diseases, and a disease its
 * detail from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiseasesJobTest extends JobTest {

    @Test
    public void classThenDiseaseThenDetail() throws Exception {
        HealthCategoryActivity home = start(HealthCategoryActivity.class);
        clickRow((ListView) home.findViewById(R.id.list_view), 1);

        DiseaseCategroyListActivity classes = next(home, DiseaseCategroyListActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.list_view);
        waitForRows(list, 1);
        assertEquals(Arrays.asList("内科", "外科", "儿科", "妇产科"), rowTexts(list));
        clickRow(list, 0);

        // It is the same activity as the class list, and the intent from the class row makes it
        // list diseases.
        DiseaseCategroyListActivity diseases = next(classes, DiseaseCategroyListActivity.class);
        list = (ListView) diseases.findViewById(R.id.list_view);
        waitForRows(list, 1);
        assertEquals(Arrays.asList("高血压", "2型糖尿病", "急性胃肠炎"), rowTexts(list));
        clickRow(list, 0);

        DiseaseDetailActivity detail = next(diseases, DiseaseDetailActivity.class);
        // The header title is checked with no wait, before the detail rows arrive.
        assertEquals("高血压", text(detail, R.id.header_title));
        final ListView rows = (ListView) detail.findViewById(android.R.id.list);
        waitForRows(rows, 1);
        List<String> texts = rowTexts(rows);
        // Rows alternate label then value, so even indexes are labels and odd indexes their
        // values.
        assertEquals("疾病名称", texts.get(0));
        assertEquals("高血压", texts.get(1));
        assertEquals("就诊科室", texts.get(2));
        assertEquals("心血管内科", texts.get(3));
        // The advice text is only looked for anywhere in the rows, so its index is not fixed by
        // the test.
        assertTrue(texts.contains("限盐、戒烟限酒、控制体重、规律运动。"));
    }
}
