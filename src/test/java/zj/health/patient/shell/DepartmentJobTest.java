/*
 * Exercises the department directory, where home's department tile opens a two-pane screen.
 * Picking a department refills the doctor pane, and a doctor row leads to a detail page that shows
 * a table of his fields. A second test starts the booking doctor list with a department code and
 * name, waits for its tree of doctors, and taps a row's detail button to reach the same detail
 * screen.
 */
package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.RegisterOutpatientListActivity;
import com.pelvofen.widget.treeview.TreeView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.doctor.DoctorDetailActivity;

/**
 * Home's department tile lists the stand-in's departments with the chosen one's doctors; a
 * doctor opens his details, as does the booking doctor list's detail button for a booking doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentJobTest extends JobTest {

    @Test
    public void departmentsDoctorsAndADoctorsDetails() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_department);
        DepartmentListActivity departments = next(home, DepartmentListActivity.class);

        ListView departmentList = (ListView) departments.findViewById(R.id.department_list);
        ListView doctorList = (ListView) departments.findViewById(R.id.doctor_list);
        // Once five departments are loaded, the first department's two doctors already fill the
        // right-hand pane.
        waitForRows(departmentList, 5);
        assertEquals("心血管内科", texts(departmentList.getAdapter().getView(0, null, departmentList)));
        assertEquals(2, doctorList.getAdapter().getCount());
        assertTrue(texts(doctorList.getAdapter().getView(0, null, doctorList)).startsWith("王建国 | 主任医师"));

        // The doctor pane changes on the click itself, so its count is checked without waiting.
        clickRow(departmentList, 3);
        assertEquals(1, doctorList.getAdapter().getCount());
        assertEquals("陈静 | 副主任医师 | 腰椎间盘突出、关节损伤", texts(doctorList.getAdapter().getView(0, null, doctorList)));

        clickRow(doctorList, 0);
        // The doctor's id travels as the class_id extra. The intent is checked first and only then
        // started.
        Intent intent = nextIntent(departments, DoctorDetailActivity.class);
        assertEquals(4001L, intent.getLongExtra("class_id", 0));
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, intent);
        ListView details = (ListView) detail.findViewById(R.id.list_view);
        waitForRows(details, 6);
        // The window's text starts with the name twice, followed by the title.
        assertTrue(texts(detail.getWindow().getDecorView()).startsWith("陈静 | 陈静 | 副主任医师 | "));
        // Every detail row is rendered and joined with newlines, so the whole table, order
        // included, is compared in one assertion.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < details.getAdapter().getCount(); i++) {
            rows.append(texts(details.getAdapter().getView(i, null, details))).append('\n');
        }
        assertEquals("性别 | 女\n擅长 | 腰椎间盘突出、关节损伤\n出诊地点 | 门诊三楼\n出诊时间 | 周一下午\n"
                + "特需门诊 | 周六上午特需门诊\n挂号费 | 15元\n", rows.toString());
    }

    @Test
    public void registerDoctorListOpensTheSameDetails() throws Exception {
        // Started as the booking department list starts it.
        RegisterOutpatientListActivity doctors = start(RegisterOutpatientListActivity.class,
                new Intent().putExtra("dept_code", "1001").putExtra("dept_name", "内科"));
        final TreeView tree = (TreeView) doctors.findViewById(R.id.tree_view);
        // The tree has no adapter until the doctors load, so the wait checks for null before it
        // counts the two groups.
        waitUntil("doctors", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tree.getExpandableListAdapter() != null && tree.getExpandableListAdapter().getGroupCount() == 2;
            }
        });
        // The first doctor's row and its detail button, tapped.
        View row = tree.getExpandableListAdapter().getGroupView(0, false, null, tree);
        assertTrue(texts(row).startsWith("张伟 | 主任医师"));
        click(row.findViewById(R.id.doctor_detail));
        DoctorDetailActivity detail = next(doctors, DoctorDetailActivity.class);
        ListView details = (ListView) detail.findViewById(R.id.list_view);
        waitForRows(details, 2);
        assertTrue(texts(detail.getWindow().getDecorView()).startsWith("张伟 | 张伟 | 主任医师 | "));
        assertEquals("擅长 | 高血压、冠心病的诊治", texts(details.getAdapter().getView(0, null, details)));
        // Here the fee is shown with two decimals, unlike the department doctor's fee.
        assertEquals("挂号费 | 20.00元", texts(details.getAdapter().getView(1, null, details)));
    }
}
