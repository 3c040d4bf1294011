/*
 * Shows one doctor's details. onCreate titles the screen with the passed name and starts
 * DoctorDetailTask with the passed id. onLoadFinish then fills in the photo, name and title, and
 * rebuilds the list of label-and-value rows. Rows are added through add, which drops any empty
 * value, so the list holds only the details the record has, in a fixed order.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.doctor.adapter.DocDetailAdapter;
import zj.health.patient.activitys.hospital.doctor.task.DoctorDetailTask;
import zj.health.patient.model.DoctorDetail;

/**
 * One doctor's details (extras "class_id" the doctor's id, "class_name" his name): photo, name,
 * title, and a row for each detail he has.
 */
public class DoctorDetailActivity extends BaseLoadingActivity<DoctorDetail> {

    private final ArrayList<DoctorDetail.DataEntry> entries = new ArrayList<DoctorDetail.DataEntry>();
    private DocDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doctor_detail);
        new HeaderView(this).setTitle(getIntent().getStringExtra("class_name"));
        adapter = new DocDetailAdapter(this, entries);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        // If there is no "class_id" extra, the id sent is 0.
        new DoctorDetailTask(this, this).setClass(getIntent().getLongExtra("class_id", 0)).requestIndex();
    }

    @Override
    public void onLoadFinish(DoctorDetail doctor) {
        NetworkedCacheableImageView photo = (NetworkedCacheableImageView) findViewById(R.id.doctor_photo);
        // Shows bg_default_doctor as the placeholder while the photo loads.
        photo.loadImage(doctor.photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_default_doctor), null);
        ((TextView) findViewById(R.id.doctor_name)).setText(doctor.name);
        ((TextView) findViewById(R.id.doctor_position)).setText(doctor.position);
        // Old rows are cleared first, so a second result replaces the rows instead of adding to
        // them.
        entries.clear();
        // Sex code "1" shows the male label and "2" the female label. Any other value, including
        // null, gives an empty string, which add skips.
        add(R.string.doctor_detail_sex, "1".equals(doctor.sex) ? getString(R.string.doctor_detail_male)
                : "2".equals(doctor.sex) ? getString(R.string.doctor_detail_female) : "");
        add(R.string.doctor_detail_skill, doctor.especial_skill);
        add(R.string.doctor_detail_place, doctor.place);
        add(R.string.doctor_detail_time, doctor.timeStr);
        add(R.string.doctor_detail_special_time, doctor.specialTime);
        // A null or empty fee skips this row. Otherwise the fee, for example "10", is shown
        // through the doctor_detail_fee_value format string.
        add(R.string.doctor_detail_fee, TextUtils.isEmpty(doctor.register_fee) ? ""
                : getString(R.string.doctor_detail_fee_value, doctor.register_fee));
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a row labelled with the string resource only when content is neither null nor empty, as
     * TextUtils.isEmpty decides.
     */
    private void add(int title, String content) {
        if (!TextUtils.isEmpty(content)) {
            entries.add(new DoctorDetail.DataEntry(getString(title), content));
        }
    }
}
