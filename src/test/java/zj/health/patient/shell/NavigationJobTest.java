/*
 * Follows home's hospital-navigation tile to the hospital's web page for hospital 128, then opens
 * its three sub-screens from that same page: the hospital on a map, the places around it, and the
 * floor plan. The page's buttons are tapped on the guide activity each time, and next() reads the
 * activity each tap started. The surroundings screen fetches places from the test server when a
 * category is tapped. It adds them as a second overlay after the hospital's own marker and lists
 * them with their distance. A second test rebuilds the surroundings screen from saved state and
 * checks that the hospital and the search survive.
 */
package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.floor.HospitalViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalLocationActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalperiheryActivity;

/**
 * Home's navigation tile opens the hospital's page; from there the hospital on the map, the
 * places around it from the stand-in (listed and on the map), and the floor plan.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobTest extends JobTest {

    @Test
    public void hospitalPageMapSurroundingsAndFloorPlan() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_hospital_nav);
        HospitalWebDetailActivity guide = next(home, HospitalWebDetailActivity.class);
        WebView page = (WebView) guide.findViewById(R.id.webview);
        // The guide page loads the portal's detail URL for hospital 128.
        assertEquals("http://wap.hospital-portal.example/hospitalDetail.htm?hospitalId=128", shadowOf(page).getLastLoadedUrl());

        click(guide, R.id.hospital_detail_navigation);
        HospitalLocationActivity location = next(guide, HospitalLocationActivity.class);
        MapView map = (MapView) location.findViewById(R.id.mapview);
        // Map positions are micro-degrees, so 31238899 is 31.238899° latitude and 121474116 is
        // 121.474116° longitude.
        assertEquals(31238899, map.getMapCenter().getLatitudeE6());
        assertEquals(121474116, map.getMapCenter().getLongitudeE6());
        // The location map holds one overlay, whose first item is the hospital's marker.
        assertEquals(1, map.getOverlays().size());
        assertEquals("示例医疗中心", ((ItemizedOverlay<?>) map.getOverlays().get(0)).getItem(0).getTitle());

        click(guide, R.id.hospital_detail_navigation_perihery);
        final HospitalperiheryActivity around = next(guide, HospitalperiheryActivity.class);
        final MapView aroundMap = (MapView) around.findViewById(R.id.mapview);
        // Before any search, the surroundings map holds only the hospital's overlay.
        assertEquals(1, aroundMap.getOverlays().size());
        click(around, R.id.hospital_perihery_medicine_store);
        // The tapped category button is disabled straight away, before the results arrive.
        assertFalse(around.findViewById(R.id.hospital_perihery_medicine_store).isEnabled());
        // The stores arrive asynchronously and are added as a second overlay, after the
        // hospital's.
        waitUntil("stores on the map", () -> aroundMap.getOverlays().size() == 2);
        ItemizedOverlay<?> stores = (ItemizedOverlay<?>) aroundMap.getOverlays().get(1);
        assertEquals(2, stores.size());
        assertEquals("益丰大药房", stores.getItem(0).getTitle());
        // The header's right button is shown once places have been found.
        assertEquals(View.VISIBLE, around.findViewById(R.id.header_right_small).getVisibility());

        ListView places = (ListView) around.findViewById(android.R.id.list);
        waitForRows(places, 2);
        String first = texts(places.getAdapter().getView(0, null, places));
        // A row reads name | distance in metres | address; the distance is computed from the
        // positions, so only its digits are matched.
        assertTrue(first, first.matches("益丰大药房 \\| \\d+米 \\| 南京东路100号"));
        clickRow(places, 1);
        // Tapping the second place centres the map on it, at 31.237° latitude, compared as
        // micro-degrees truncated to an int.
        assertEquals((int) (31.237 * 1E6), aroundMap.getMapCenter().getLatitudeE6());
        // The tap also shows the sliding layer with the place's details.
        assertEquals(View.VISIBLE, around.findViewById(R.id.sliding_layer).getVisibility());

        click(guide, R.id.hospital_detail_floor_navigation);
        HospitalViewActivity floor = next(guide, HospitalViewActivity.class);
        ImageView plan = (ImageView) floor.findViewById(R.id.hospital_view_image);
        // The floor plan shown is the 640-pixel-wide picture.
        assertEquals(640, plan.getDrawable().getIntrinsicWidth());
        // A tap on the plan is taken by its photo view and does nothing more.
        long now = SystemClock.uptimeMillis();
        plan.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, plan.getWidth() / 2f, plan.getHeight() / 2f, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, plan.getWidth() / 2f, plan.getHeight() / 2f, 0));
        idle();
        // Neither a new screen nor finishing may follow the tap.
        assertNull(shadowOf(floor).getNextStartedActivity());
        assertFalse(floor.isFinishing());
    }

    @Test
    public void surroundingsMadeAgainKeepTheHospital() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_hospital_nav);
        HospitalWebDetailActivity guide = next(home, HospitalWebDetailActivity.class);
        click(guide, R.id.hospital_detail_navigation_perihery);
        // The intent is taken from the guide without running the screen, so the test can build the
        // screen with it and then recreate it.
        Intent intent = nextIntent(guide, HospitalperiheryActivity.class);
        // Made again by Android from its saved state, as after a rotation.
        HospitalperiheryActivity around = Robolectric.buildActivity(HospitalperiheryActivity.class, intent).setup().recreate().get();
        final MapView map = (MapView) around.findViewById(R.id.mapview);
        // After recreation the hospital is still the first marker, so its data survives the
        // rebuild.
        assertEquals("示例医疗中心", ((ItemizedOverlay<?>) map.getOverlays().get(0)).getItem(0).getTitle());
        click(around, R.id.hospital_perihery_medicine_store);
        // A store search still adds its overlay after the rebuild.
        waitUntil("stores on the map", () -> map.getOverlays().size() == 2);
    }
}
