/*
 * Shows the symptom check screen as tabbed pages. After setting the layout it binds the pager and
 * tab strip, sets up the header with a back action and title, and hides the add button. It then
 * connects a SymptomPagerAdapter to the pager and links the tab strip to the pager.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.SymptomPagerAdapter;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class SymptomCheckManageActivity extends BaseFragmentActivity {
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    private ImageButton actionButton;
    private SymptomPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_check);
        // Must follow setContentView, because binding looks up the pager and tabs in the inflated
        // layout and throws if either is absent.
        Views.inject(this);
        new HeaderView(this).setBack().setTitle(R.string.symptoms_check);

        actionButton = (ImageButton) findViewById(R.id.btn_add);
        actionButton.setVisibility(View.GONE);

        pagerAdapter = new SymptomPagerAdapter(getSupportFragmentManager());
        // The tabs stretch to fill the width of the strip.
        tabStrip.setShouldExpand(true);
        // The adapter is set before setViewPager, so the tab strip can read the pages when it is
        // linked to the pager.
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        ActivityInfo.endTraceActivity(getClass().getName());
    }
}
