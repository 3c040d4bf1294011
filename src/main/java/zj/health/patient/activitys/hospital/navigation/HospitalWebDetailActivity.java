/*
 * Shows a hospital detail page in a WebView with JavaScript enabled, keeping the loading view up
 * until the page reports full progress. Three buttons open a map location screen, a nearby-places
 * screen or a floor view. The first two screens get a HospitalLocationModel under the extra key
 * "model". init fills that model with fixed values, and onLoadFinish replaces it from a loaded
 * HospitalDetail. Each button acts only while loadFinish is true, and both of those methods set
 * it.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.floor.HospitalViewActivity;
import com.pelvofen.widget.SquareImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.HospitalDetail;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.uitls.NumberUtils;

@SuppressLint("SetJavaScriptEnabled")
public class HospitalWebDetailActivity extends BaseLoadViewActivity<HospitalDetail> {

	@InjectView(R.id.hospital_detail_description)
	SquareImageView image;

	private HospitalLocationModel locationModel;
	private boolean loadFinish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_description_2);
		// This must follow setContentView, because the injector looks up views in the inflated
		// layout and throws if any is missing.
		Views.inject(this);

		new HeaderView(this).setTitle(R.string.hospital_detail_title)
				.setHome();

		WebView myWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The loading state shown here ends only through dismiss in the progress callback below.
		show();
		myWebView.loadUrl("http://wap.hospital-portal.example/hospitalDetail.htm?hospitalId=128");
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		myWebView.setWebViewClient(new WebViewClient());
		myWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress is reported several times during a load; only the call at exactly 100
				// dismisses, so partial progress leaves the loading view showing.
				if (newProgress == 100) {
					Message msg = Message.obtain();
					msg.what = 200;
					dismiss(msg);
				}
			}
		});

		init();
	}

	private void init() {
		locationModel = new HospitalLocationModel();
		locationModel.latitude = 31.238899;
		locationModel.longitude = 121.474116;
		locationModel.name = "示例医疗中心";
		locationModel.city = "上海市";
		loadFinish = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected int loadResId() {
		return R.id.hospital_detail_loading;
	}

	@Override
	protected int contentResId() {
		return R.id.webview;
	}

	@OnClick(R.id.hospital_detail_navigation_perihery)
	public void perhery() {
		if (loadFinish) {
			Intent intent = new Intent(this, HospitalperiheryActivity.class);
			intent.putExtra("model", locationModel);
			startActivity(intent);
		}
	}

	@OnClick(R.id.hospital_detail_navigation)
	public void navigation() {
		if (loadFinish) {
			Intent intent = new Intent(this, HospitalLocationActivity.class);
			intent.putExtra("model", locationModel);
			startActivity(intent);
		}
	}

	@OnClick(R.id.hospital_detail_floor_navigation)
	public void floor() {
		if (loadFinish) {
			startActivity(new Intent(this, HospitalViewActivity.class));
		}

	}


	@Override
	public void onLoadFinish(HospitalDetail model) {
		locationModel = new HospitalLocationModel();
		locationModel.latitude = NumberUtils.toDouble(model.latitude);
		locationModel.longitude = NumberUtils.toDouble(model.longitude);
		locationModel.name = model.name;
		locationModel.city = "上海市";
		loadFinish = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// image is set by the injector, so this needs inject to have run in onCreate.
		image.setImageDrawable(null);
	}
}
