/*
 * Drives the price search from the home tile with three inputs. Blank text only shows a toast and
 * leaves the adapter null. A drug name yields two rows. A name with no match leaves the list empty
 * and shows the empty view.
 */
package com.lanrelor.changzheng.prices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.lanrelor.changzheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;

/**
 * Prices: the home tile's price search.
 */
@RunWith(RobolectricTestRunner.class)
public class PricesJobTest extends JobTest {

    @Test
    public void homeTileSearchesThePriceList() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_price);
        final PricesActivity prices = next(home, PricesActivity.class);
        EditText input = (EditText) prices.findViewById(R.id.search_edit);
        View search = prices.findViewById(R.id.search_button);

        // Whitespace alone counts as no input: a toast appears and no adapter is set.
        input.setText("   ");
        search.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, prices.listView.getAdapter());

        input.setText("阿莫西林");
        search.performClick();
        // The answer arrives asynchronously, so the rows are read only once the adapter exists.
        waitUntil("answer", () -> prices.listView.getAdapter() != null);
        assertEquals(2, prices.listView.getCount());
        View row = prices.listView.getAdapter().getView(0, null, prices.listView);
        assertEquals("阿莫西林胶囊", text(row, R.id.price_name));
        assertEquals("12.50元/盒", text(row, R.id.price_value));
        assertEquals(View.GONE, prices.emptyView.getVisibility());

        input.setText("不存在的药");
        search.performClick();
        // The wait is on a count of 0 rather than on a non-null adapter, because the adapter is
        // still set from the previous search.
        waitUntil("answer", () -> prices.listView.getCount() == 0);
        assertEquals(View.VISIBLE, prices.emptyView.getVisibility());
    }
}
