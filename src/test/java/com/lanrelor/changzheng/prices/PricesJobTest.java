package com.lanrelor.changzheng.prices;

import static com.lanrelor.changzheng.QueueJobs.startServer;
import static com.lanrelor.changzheng.QueueJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import zj.health.patient.activitys.NormalActivity;

/**
 * J26 prices: the home tile's price search.
 */
@RunWith(RobolectricTestRunner.class)
public class PricesJobTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTileSearchesThePriceList() {
        NormalActivity home = Robolectric.buildActivity(NormalActivity.class).setup().get();
        home.findViewById(R.id.entry_price).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        final PricesActivity prices = Robolectric.buildActivity(PricesActivity.class, next).setup().get();
        EditText input = (EditText) prices.findViewById(R.id.search_edit);
        View search = prices.findViewById(R.id.search_button);

        input.setText("   ");
        search.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, prices.listView.getAdapter());

        input.setText("阿莫西林");
        search.performClick();
        waitFor(() -> prices.listView.getAdapter() != null);
        assertEquals(2, prices.listView.getCount());
        View row = prices.listView.getAdapter().getView(0, null, prices.listView);
        assertEquals("阿莫西林胶囊", ((TextView) row.findViewById(R.id.price_name)).getText().toString());
        assertEquals("12.50元/盒", ((TextView) row.findViewById(R.id.price_value)).getText().toString());
        assertEquals(View.GONE, prices.emptyView.getVisibility());

        input.setText("不存在的药");
        search.performClick();
        waitFor(() -> prices.listView.getCount() == 0);
        assertEquals(View.VISIBLE, prices.emptyView.getVisibility());
    }
}
