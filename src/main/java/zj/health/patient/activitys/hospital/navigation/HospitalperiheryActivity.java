/*
 * Shows a map centred on a hospital with a marker for it, and lets the user pick one of four
 * nearby-place categories. The chosen category's results are listed in a fragment and drawn as
 * markers. The hospital comes from a HospitalLocationModel taken from the intent extra "model" on
 * first creation, or restored from saved state. Choosing a category calls change, which sets
 * loading, redraws the hospital marker and starts or refreshes the list fragment. Results arrive
 * over the event bus at dataChange, which clears loading and adds the place markers.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.R;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.hospital.navigation.task.HospitalPeriheryListTask;
import zj.health.patient.event.HospitalPeriheryEvent;
import zj.health.patient.event.LocationEvent;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.model.ListItemHospitalPeriheryModel;
import zj.health.patient.uitls.NumberUtils;
import zj.health.patient.uitls.Toaster;

public class HospitalperiheryActivity extends BaseFragmentActivity {

    @InjectView(R.id.mapview)
    MapView mMapView;

    @InjectView(R.id.hospital_perihery_medicine_store)
    ImageButton medicineStore;

    @InjectView(R.id.hospital_perihery_hotel)
    ImageButton hotel;

    @InjectView(R.id.hospital_perihery_bank)
    ImageButton bank;

    @InjectView(R.id.hospital_perihery_station)
    ImageButton station;

    @InjectView(R.id.sliding_layer)
    SlidingLayer layer;

    /**
     * Obtained from the map view in initData; initLocation and location use it to centre the map,
     * so initData must run before either.
     */
    private MapController mMapController = null;

    private GeoPoint geoPoint;
    private double latitude;
    private double longitude;
    private String hospitalName;
    private String hospitalCity;
    /**
     * True from a category request until dataChange receives its result; while it is set, change
     * refuses new requests.
     */
    private boolean loading;
    private HospitalperiheryFragment fragment;

    private HeaderView headerView;

    /**
     * Marker icons indexed by category flag minus one: flag 1 is medicine store, 2 hotel, 3 bank
     * and 4 station, matching the values chooseCategory passes to change.
     */
    private static int[] icos = new int[4];

    HospitalLocationModel locationModel;

    static {
        icos[0] = R.drawable.ico_baidu_medicine_store;
        icos[1] = R.drawable.ico_baidu_hotel;
        icos[2] = R.drawable.ico_baidu_bank;
        icos[3] = R.drawable.ico_baidu_stations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_perihery);
        Views.inject(this);
        // init must come before initData and initLocation, which use the coordinates and name it
        // copies from the model.
        init(savedInstanceState);

        headerView = new HeaderView(this)
                .setTitle(R.string.hospital_perihery_title)
                .setRightBackgroudNotShow(R.drawable.ico_right_more);

        initData();
        initLocation();
        hospitalLocation();
    }


    private void initData() {

        mMapController = mMapView.getController();
        // 地图点击操作
        mMapController.enableClick(true);
        mMapController.setZoom(16);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // GeoPoint takes integer microdegrees; for example, latitude 30.5 times 1E6 becomes
        // 30500000, with any fraction truncated toward zero.
        geoPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
        mMapController.setCenter(geoPoint);
        hospitalLocation();
    }


    /**
     * 医院定位
     */
    private void hospitalLocation() {
        // 定义Maker坐标点
        GeoPoint geoPoint = new GeoPoint(NumberUtils.toMicroDegrees(latitude), NumberUtils.toMicroDegrees(longitude));

        Drawable marker = getResources().getDrawable(
                R.drawable.ico_baidu_hospital);
        OverlayItem item = new OverlayItem(geoPoint, hospitalName, hospitalName);
        item.setMarker(marker);

        HospitalLocationActivity.OverlayHospital itemOverlay = new HospitalLocationActivity.OverlayHospital(
                marker, mMapView);
        itemOverlay.addItem(item);

        // Clearing every overlay before adding the hospital marker removes markers from an earlier
        // category, so only one category's places show at a time.
        mMapView.getOverlays().clear();
        mMapView.getOverlays().add(itemOverlay);
        // 刷新地图
        mMapView.refresh();

    }

    private void init(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the model comes from the intent; otherwise Bundles
        // restores saved fields. The lines below dereference locationModel, so whichever path runs
        // must leave it non-null.
        if (savedInstanceState == null) {
            locationModel = getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        hospitalName = locationModel.name;
        hospitalCity = locationModel.city;
        latitude = locationModel.latitude;
        longitude = locationModel.longitude;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // The map view saves its own state into the same bundle.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Registering here and unregistering in onPause means bus events posted while paused are
        // not delivered to this activity.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        super.onPause();
        mMapView.onPause();
        BusProvider.getInstance().unregister(this);
    }


    @Override
    protected void onDestroy() {
        // 当不需要使用地图时，一定要使合MapView.destroy()，这样才能确保退出地图浏览
        mMapView.destroy();
        super.onDestroy();
    }

    @Subscribe
    public void dataChange(HospitalPeriheryEvent event) {
        // Any delivered event ends the loading state, so change accepts a new category again.
        loading = false;
        if (event != null) {
            if (event.status == 0) {
                // The icon is icos[flag - 1]: a flag of 2 gives the hotel icon, and a flag outside
                // 1 to 4 would throw ArrayIndexOutOfBoundsException.
                Drawable marker = getResources().getDrawable(
                        icos[event.flag - 1]);
                HospitalLocationActivity.OverlayHospital periheryOverlay = new HospitalLocationActivity.OverlayHospital(marker,
                        mMapView);
                List<ListItemHospitalPeriheryModel> places = event.datas;
                // A missing or empty result adds no overlay and leaves the map as change redrew
                // it.
                if (places == null || places.isEmpty()) {
                    return;
                }
                int count = places.size();
                for (int i = 0; i < count; i++) {
                    ListItemHospitalPeriheryModel model = places.get(i);
                    // Each place is converted to microdegrees the same way as the hospital, and
                    // its marker carries the place's name and address.
                    GeoPoint geoPoint = new GeoPoint(NumberUtils.toMicroDegrees(model.latitude), NumberUtils.toMicroDegrees(model.longitude));
                    OverlayItem item = new OverlayItem(geoPoint, model.name, model.address);
                    item.setMarker(marker);
                    periheryOverlay.addItem(item);
                }
                mMapView.getOverlays().add(periheryOverlay);
                // 刷新地图
                mMapView.refresh();
                return;
            }
            // For a non-zero status, the header's loading mark is cleared; the right button is
            // hidden only when the event is empty and the status is not 200.
            headerView.setLoad(false);
            if (event.isEmpty && event.status != 200) {
                headerView.goneRight(true);
                return;
            }
            headerView.goneRight(false);
        }
    }

    @Subscribe
    public void location(LocationEvent event) {
        // Toggles the sliding layer, then re-centres the map on the event's coordinates, converted
        // to microdegrees as in initLocation.
        open();
        geoPoint = new GeoPoint((int) (event.latitude * 1E6), (int) (event.longitude * 1E6));
        mMapController.setCenter(geoPoint);
    }


    private void change(int flag) {
        // A category press while a request is pending only shows a loading toast.
        if (loading) {
            Toaster.show(this, R.string.dialog_loading_text);
            return;
        }
        // 显示加载状态
        headerView.setLoad(true);
        loading = true;
        // Re-centres on the hospital and, through hospitalLocation, clears earlier category
        // markers before the new request starts.
        initLocation();
        // 定义定位点
        hospitalLocation();

        // The first choice creates the list fragment with the flag and the hospital's coordinates.
        // Later choices reuse it, updating its flag and its loader's parameters before forcing a
        // refresh.
        if (fragment == null) {
            fragment = HospitalperiheryFragment.newInstance(flag, locationModel.longitude, locationModel.latitude);
            getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
            return;
        }
        fragment.setFlag(flag);
        ((HospitalPeriheryListTask) fragment.getLoader()).setParams(flag);
        fragment.forceRefresh();
    }

    @OnClick({R.id.hospital_perihery_medicine_store, R.id.hospital_perihery_hotel,
            R.id.hospital_perihery_bank, R.id.hospital_perihery_station})
    public void chooseCategory(View view) {
        // Re-enables all four buttons and disables only the one pressed, so it cannot be pressed
        // again until another is chosen; while a request loads, change() refuses this one and the
        // buttons stay as they are.
        if (!loading) {
            bank.setEnabled(true);
            hotel.setEnabled(true);
            medicineStore.setEnabled(true);
            station.setEnabled(true);

            view.setEnabled(false);
        }

        // Ids map to flags 1 to 4 in the same order as icos; change is called even while loading,
        // and then it just shows the toast.
        switch (view.getId()) {
            case R.id.hospital_perihery_medicine_store:
                change(1);
                break;
            case R.id.hospital_perihery_hotel:
                change(2);
                break;
            case R.id.hospital_perihery_bank:
                change(3);
                break;
            case R.id.hospital_perihery_station:
                change(4);
                break;
        }
    }

    @OnClick(R.id.header_right_small)
    public void open() {
        if (layer.isOpened()) {
            layer.closeLayer(true);
        } else {
            layer.openLayer(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open sliding layer instead of leaving the screen; when the layer is
        // already closed, the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && layer.isOpened()) {
            layer.closeLayer(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
