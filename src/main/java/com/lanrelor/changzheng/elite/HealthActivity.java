/*
 * Shows the health list screen. onCreate binds the header image, title, subtitle, icon and list
 * views, then starts a HealthTask that receives this activity and the title and subtitle views.
 * Tapping a row sends its ListItemHealthModel under the "model" extra to HealthDetailActivity,
 * which reads it back with getSerializableExtra.
 */
package com.lanrelor.changzheng.elite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemHealthModel;
import com.lanrelor.changzheng.elite.task.HealthTask;

import java.util.ArrayList;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

@Instrumented
public class HealthActivity extends BaseLoadingActivity<ArrayList<ListItemHealthModel>> {

    /**
     * onCreate only binds these views; the public ones can be reached from outside this class.
     */
    public NetworkedCacheableImageView headerImage;
    public TextView titleView;
    TextView subtitleView;
    public ImageView iconView;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        headerImage = (NetworkedCacheableImageView) findViewById(R.id.image);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.sub_title);
        iconView = (ImageView) findViewById(R.id.icon);
        listView = (ListView) findViewById(R.id.list);

        new HeaderView(this).setTitle("健康之声");
        // Started after the views are bound, because the task is given the title and subtitle
        // views.
        new HealthTask(this, this, titleView, subtitleView).request.request();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, HealthActivity.class);
                // The row object must be a ListItemHealthModel, or the cast throws. The detail
                // screen reads it back as a Serializable extra.
                ListItemHealthModel model = (ListItemHealthModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(HealthActivity.this, HealthDetailActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
            }
        });

        ActivityInfo.endTraceActivity(getClass().getName());

    }


}
