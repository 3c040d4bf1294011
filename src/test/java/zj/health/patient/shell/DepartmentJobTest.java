package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.doctor.DoctorDetailActivity;

/**
 * J17: home's department tile lists the stand-in's departments with the chosen one's doctors; a
 * doctor opens his details.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentJobTest extends ShellJobTest {

    @Test
    public void departmentsDoctorsAndADoctorsDetails() throws Exception {
        NormalActivity home = start(NormalActivity.class, new Intent());
        click(home, R.id.entry_department);
        DepartmentListActivity departments = next(home, DepartmentListActivity.class);

        ListView departmentList = (ListView) departments.findViewById(R.id.department_list);
        ListView doctorList = (ListView) departments.findViewById(R.id.doctor_list);
        waitForRows(departmentList, 5);
        assertEquals("心血管内科", texts(departmentList.getAdapter().getView(0, null, departmentList)));
        assertEquals(2, doctorList.getAdapter().getCount());
        assertTrue(texts(doctorList.getAdapter().getView(0, null, doctorList)).startsWith("王建国 | 主任医师"));

        clickRow(departmentList, 3);
        assertEquals(1, doctorList.getAdapter().getCount());
        assertEquals("陈静 | 副主任医师 | 腰椎间盘突出、关节损伤", texts(doctorList.getAdapter().getView(0, null, doctorList)));

        clickRow(doctorList, 0);
        Intent intent = nextIntent(departments, DoctorDetailActivity.class);
        assertEquals(4001L, intent.getLongExtra("class_id", 0));
        final DoctorDetailActivity detail = start(DoctorDetailActivity.class, intent);
        waitUntil("doctor details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(detail.getWindow().getDecorView()).contains("周六上午特需门诊");
            }
        });
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("陈静 | 陈静 | 副主任医师 | 性别 | 女 | 擅长 | 腰椎间盘突出、关节损伤 | 出诊地点 | 门诊三楼"));
        assertTrue(shown, shown.contains("挂号费 | 15元"));
    }
}
