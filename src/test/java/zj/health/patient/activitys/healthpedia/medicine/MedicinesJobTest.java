/*
 * Goes from the encyclopaedia's row 2 through three screens that are all
 * MedicineCategroyListActivity: the classes, then one class's medicines, then one medicine's
 * detail. The detail rows sit in a list with the id android.R.id.list. Each level starts from the
 * intent the row click sent and waits for the ApiServer answer.
 */
package zj.health.patient.activitys.healthpedia.medicine;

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
 * The medicine row lists the classes, a class its medicines, and a medicine its detail through
 * MedicineDetailTask (api.drug.detail) in a DetailFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicinesJobTest extends JobTest {

    @Test
    public void classThenMedicineThenDetail() throws Exception {
        HealthCategoryActivity home = start(HealthCategoryActivity.class);
        clickRow((ListView) home.findViewById(R.id.list_view), 2);

        MedicineCategroyListActivity classes = next(home, MedicineCategroyListActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.list_view);
        waitForRows(list, 1);
        assertEquals(Arrays.asList("抗感染药", "解热镇痛药", "消化系统用药"), rowTexts(list));
        clickRow(list, 1);

        MedicineCategroyListActivity drugs = next(classes, MedicineCategroyListActivity.class);
        list = (ListView) drugs.findViewById(R.id.list_view);
        waitForRows(list, 1);
        assertEquals(Arrays.asList("布洛芬缓释胶囊", "对乙酰氨基酚片"), rowTexts(list));
        clickRow(list, 0);

        // It is the same activity class again, and the intent sent by the medicine row makes it
        // show the detail.
        MedicineCategroyListActivity detail = next(drugs, MedicineCategroyListActivity.class);
        ListView rows = (ListView) detail.findViewById(android.R.id.list);
        waitForRows(rows, 1);
        List<String> texts = rowTexts(rows);
        // Sixteen texts make eight label and value pairs, so the last pair is at indexes 14 and
        // 15.
        assertEquals(16, texts.size());
        assertEquals(Arrays.asList("药品名称", "布洛芬缓释胶囊", "法定分类", "非处方药", "主要成分", "布洛芬"),
                texts.subList(0, 6));
        assertEquals("不良反应", texts.get(14));
        assertEquals("恶心、上腹不适，偶见消化道出血。", texts.get(15));
    }
}
