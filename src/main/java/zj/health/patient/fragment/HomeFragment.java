/*
 * Builds the home screen: it inflates the layout, wires a grid of entry views to one shared click
 * handler, and fills the banner pager. The pager first gets three bundled images, then a server
 * list from the "CarouselPicList" request when that list is non-empty. onActivityCreated does the
 * wiring and sends the banner request. onResume re-requests news only while the notice bar has not
 * been closed, and reports only while logged in. onClick routes each view id to a screen, sending
 * many of them through requireLogin first, while setupBanner and updateIndicators keep the dot row
 * in indicatorRow the same length as the pager's indicators list.
 */
package zj.health.patient.fragment;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.Statistics;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.medicalcard.MedicalCardManagementActivity;
import com.lanrelor.changzheng.messages.MessageQueueActivity;
import com.lanrelor.changzheng.model.NewsModel;
import com.lanrelor.changzheng.prices.PricesActivity;
import com.lanrelor.changzheng.register.RegisterNoteActivity;
import com.lanrelor.changzheng.report.ReportSearchActivity;
import com.lanrelor.changzheng.sequence.SequenceDetailsActivity;
import com.lanrelor.changzheng.user.LoginActivity;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.widget.MarqueeTextView;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.AppContext;
import zj.health.patient.HomePageConfig;
import zj.health.patient.R;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.symptom.SymptomCheckManageActivity;
import zj.health.patient.adapter.HomePagerAdapter;
import zj.health.patient.adapter.ReportParentAdapter;
import zj.health.patient.task.GetNewsTask;
import zj.health.patient.task.ReportTask;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@Instrumented
public class HomeFragment extends Fragment implements View.OnClickListener {
    private View sequenceEntry;

    /**
     * 轮播
     */
    public MarqueeTextView marqueeText;
    /**
     * 那个小通知栏
     */
    public LinearLayout noticeLayout;
    /**
     * Opened in WebClientActivity when the header_text id is clicked; it is public and is not
     * assigned anywhere in this class, so it holds whatever other code stored there.
     */
    public String url;
    /**
     * Together with content, read from the fragment arguments in onActivityCreated and forwarded
     * unchanged as extras to the message queue screen.
     */
    String title;
    String content;
    private ArrayList<NewsModel> newsList = new ArrayList<NewsModel>();

    AutoLoopViewPager bannerPager;

    /**
     * 轮播图底下的那个“•••”
     */
    TableRow indicatorRow;
    TextView headerText;

    /**
     * Filled by HomePageConfig.init inside the banner callback and then handed to a new
     * HomePagerAdapter; setupBanner builds its own separate array, so the bundled images never end
     * up in this map.
     */
    SparseArray<HomePagerAdapter.HomePagerItem> pagerItems = new SparseArray<HomePagerAdapter.HomePagerItem>();
    /**
     * x 掉通知
     */
    private ImageView closeButton;
    /**
     * 轮播的那个
     */
    HomePagerAdapter pagerAdapter;

    /**
     * Static, so once the notice is closed it stays false for every later instance in the same
     * process, and onResume stops requesting news until the process restarts.
     */
    private static boolean autoPlay = true;


    private View departmentEntry;
    private View registerEntry;

    private View evaluationEntry;

    private View sameDayEntry;


    private View medicalCardEntry;
    private View feeCardEntry;
    private View healthEducationEntry;


    /**
     * 消息中心
     */
    private ImageView messageIcon;

    private View priceEntry;


    /**
     * 检验检查
     */
    private View reportSearchEntry;

    public ReportParentAdapter reportAdapter;
    private long refreshInterval = 50;
    private View symptomEntry;


    private View hospitalNavEntry;
    private ImageView entryIcon1;
    private ImageView entryIcon2;
    private ImageView entryIcon3;


    /**
     * Sent as the "home" extra when the medical card management screen is opened from here.
     */
    String homeFlag = "1";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The agent tracing calls bracket the inflation, keyed by the fragment's class name; the
        // same start/end pattern wraps super calls in the other lifecycle methods below.
        ActivityInfo.startTraceFragment(getClass().getName());
        View view = inflater.inflate(R.layout.home_fragment_layout, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle or this line throws NullPointerException; missing keys just give null title and
        // content.
        content = getArguments().getString("content");
        title = getArguments().getString("title");

        // 通知
        headerText = (TextView) getView().findViewById(R.id2.header_notice);
        indicatorRow = (TableRow) getView().findViewById(R.id.indicator_row);
        closeButton = (ImageView) getView().findViewById(R.id.header_close);
        marqueeText = (MarqueeTextView) getView().findViewById(R.id.header_text);

        entryIcon1 = (ImageView) getView().findViewById(R.id.entry_icon_1);
        entryIcon2 = (ImageView) getView().findViewById(R.id.entry_icon_2);
        entryIcon3 = (ImageView) getView().findViewById(R.id.entry_icon_3);

        bannerPager = (AutoLoopViewPager) getView().findViewById(R.id.banner_pager);
        noticeLayout = (LinearLayout) getView().findViewById(R.id.header_layout);


        departmentEntry = getView().findViewById(R.id.entry_department);
        registerEntry = getView().findViewById(R.id.entry_register);
        symptomEntry = getView().findViewById(R.id.entry_symptom);
        hospitalNavEntry = getView().findViewById(R.id.entry_hospital_nav);
        evaluationEntry = getView().findViewById(R.id.entry_evaluation);
        healthEducationEntry = getView().findViewById(R.id.entry_health_education);
        reportSearchEntry = getView().findViewById(R.id.entry_report_search);
        priceEntry = getView().findViewById(R.id.entry_price);
        medicalCardEntry = getView().findViewById(R.id.entry_medical_card_manager);
        feeCardEntry = getView().findViewById(R.id.entry_fee_card);
        messageIcon = (ImageView) getView().findViewById(R.id.message_queue_entry);
        // These two are looked up in the activity's view hierarchy rather than the fragment's own
        // view, so they may sit outside this layout; if the activity lacks either id, the
        // setOnClickListener calls below throw.
        sameDayEntry = getActivity().findViewById(R.id.entry_register_same_day);
        sequenceEntry = getActivity().findViewById(R.id.entry_register_same_day_for_i);

        closeButton.setOnClickListener(this);
        departmentEntry.setOnClickListener(this);
        registerEntry.setOnClickListener(this);
        symptomEntry.setOnClickListener(this);
        hospitalNavEntry.setOnClickListener(this);
        evaluationEntry.setOnClickListener(this);
        healthEducationEntry.setOnClickListener(this);
        reportSearchEntry.setOnClickListener(this);
        priceEntry.setOnClickListener(this);
        medicalCardEntry.setOnClickListener(this);
        feeCardEntry.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        sameDayEntry.setOnClickListener(this);
        sequenceEntry.setOnClickListener(this);

        // Bundled images go in before any network work, so the pager is never empty while the
        // banner request is in flight.
        setupBanner();

        // connect becomes true at the first network whose state is CONNECTED; a null manager or a
        // null or empty network array leaves it false.
        boolean connect = false;
        ConnectivityManager cm = (ConnectivityManager)
                this.getActivity()
                        .getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connect = true;
                        break;
                    }
                }
            }
        }
        if (!connect) {
            setupBanner();
        }

        AppContext.homeCreated = true;
        // 焦点图
        AppHttpRequest<Object> bannerRequest = new AppHttpRequest<Object>(this
                .getActivity(), new RequestCallback<Object>() {

            @Override
            public void onStart() {
            }

            // The raw JSONObject is returned unparsed, which is why onSuccess casts resp back to
            // JSONObject.
            @Override
            public Object parse(JSONObject resp) {
                return resp;
            }

            @Override
            public void onSuccess(Object resp) {
                JSONArray data = ((JSONObject) resp).optJSONArray("list");
                HomePageConfig.store(getActivity(), data);
                HomePageConfig.init(getActivity(), pagerItems);
                // Stops before touching any views once the fragment has been detached and
                // getActivity() returns null.
                if (HomeFragment.this.getActivity() == null) return;
                // An empty or absent list keeps the local images rather than leaving a blank
                // pager. Indicator count follows the JSON length, so it assumes init put
                // one item per entry.
                if (data != null && data.length() != 0) {
                    pagerAdapter = new HomePagerAdapter(
                            HomeFragment.this.getActivity(), pagerItems);
                    bannerPager.setAdapter(pagerAdapter);

                    if (data != null) {
                        updateIndicators(data.length());
                    }
                    // The pager is given the drawables for the current and the other dots,
                    // matching the images that updateIndicators sets on the new dot views.
                    bannerPager.setFocused(R.drawable.indicator_current);
                    bannerPager.setNormal(R.drawable.indicator_normal);
                    bannerPager.setChange(true);

                } else {
                    // 没有焦点图数据时使用本地默认图
                    HomeFragment.this.setupBanner();
                }
            }

            // Errors are ignored, so a failed request leaves the bundled banner from setupBanner
            // on screen.
            @Override
            public void onError(Message msg) {
            }

            // No loading or error view resource is supplied for this request; both getters return
            // 0.
            @Override
            public int getLoadingResId() {
                return 0;
            }

            @Override
            public int getErrorResId() {
                return 0;
            }
        });
        // The endpoint is chosen by apiName, with appType sent as 0.
        bannerRequest.apiName = "CarouselPicList";
        bannerRequest.add("appType", 0);
        bannerRequest.request();
    }


    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        if (autoPlay) {
            // A new GetNewsTask is built on every resume, so news is fetched again each time the
            // screen comes back, as long as the notice bar was never closed.
            new GetNewsTask(getActivity(), this).request.request();
        }
        if (AppContext.isLogin) {
            // Reports are loaded only for a logged-in user, through the task's
            // pageRequest.requestInit.
            new ReportTask(getActivity(), this).pageRequest.requestInit();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to the crash trail before it is routed.
        CrashTrail.getInstance().onClickEventEnter(view, this);
        Intent intent;
        // Department, fee-free lookups (symptom, price, health education, hospital navigation),
        // header text and header close need no login; the other cases run only after requireLogin
        // returns true.
        switch (view.getId()) {
            case R.id.entry_department:
                Statistics.onEvent("990101", "yyjs");
                startActivity(new Intent(getActivity(), DepartmentListActivity.class));
                break;
            case R.id.entry_medical_card_manager:
                if (requireLogin()) {
                    intent = new Intent(getActivity(), MedicalCardManagementActivity.class);
                    intent.putExtra("home", homeFlag);
                    startActivity(intent);
                }
                break;
            case R.id.entry_fee_card:
                if(requireLogin()){
                Statistics.onEvent("991501", "mzjf");
                // This entry builds its intent from an explicit ComponentName and adds the action
                // "select_treate_card" plus department "102", so the card screen is opened with
                // that action and extra.
                intent = new Intent().setComponent(new ComponentName(getActivity(), SelectMedicalCardActivity.class));
                intent.setAction("select_treate_card");
                intent.putExtra("department", "102");
                startActivity(intent);
                }
                break;
            case R.id.entry_symptom:
                Statistics.onEvent("990401", "zndz");
                startActivity(new Intent(getActivity(), SymptomCheckManageActivity.class));
                break;
            case R.id.entry_register:
                if (requireLogin()) {
                    Statistics.onEvent("991201", "yygh");
                    // Same screen as the same-day entry below; the two differ only in the "type"
                    // extra passed to RegisterNoteActivity.
                    startActivity(new Intent(getActivity(), RegisterNoteActivity.class).putExtra("type", "预约须知"));
                }
                break;
            case R.id.entry_report_search:
                if (requireLogin()) {
                    Statistics.onEvent("991301", "cbgd");
                    startActivity(new Intent(getActivity(), ReportSearchActivity.class));
                }
                break;
            case R.id.entry_price:
                Statistics.onEvent("991301", "fycx");
                startActivity(new Intent(getActivity(), PricesActivity.class));
                break;

            case R.id.entry_evaluation:
                if (requireLogin()) {
                    String urlstr;
                    // HttpConstants.isTest picks the test or the production host; the session is
                    // appended as a query parameter, and a null AppContext.session becomes the
                    // text "null" through string concatenation.
                    if (HttpConstants.isTest) {
                        urlstr = "http://test.hospital.example/rubikx/myddc.htm?action=evaluate&sessionId=" + AppContext.session;
                    } else {
                        urlstr = "https://portal.hospital.example:8043/rubikx/myddc.htm?action=evaluate&sessionId=" + AppContext.session;
                    }
                    startActivity(new Intent(getActivity(), WebClientActivity.class)
                            .putExtra("url", urlstr)
                            .putExtra("type", 5)
                    );
                }
                break;

            // 健康百科
            case R.id.entry_health_education:
                Statistics.onEvent("990601", "jkbk");
                startActivity(new Intent(getActivity(), HealthCategoryActivity.class));
                break;
            case R.id.entry_register_same_day:
                if (requireLogin()) {
                    Statistics.onEvent("991201", "yygh");
                    startActivity(new Intent(getActivity(), RegisterNoteActivity.class).putExtra("type", "当日挂号"));
                }
                break;

            // This id opens the sequence details screen.
            case R.id.entry_register_same_day_for_i:
                if (requireLogin()) {
                    Statistics.onEvent("991401", "jhcx");
                    startActivity(new Intent(getActivity(), SequenceDetailsActivity.class));
                }
                break;

            case R.id.entry_hospital_nav: // 医院导航
                Statistics.onEvent("990201", "yydh");
                startActivity(new Intent(getActivity(), HospitalWebDetailActivity.class));

                break;


            case R.id.header_text:
                // Opens url in the same web client, with type 5, as the evaluation page.
                intent = new Intent(getActivity(), WebClientActivity.class
                ).putExtra("url", url)
                        .putExtra("type", 5);

                startActivity(intent);
                break;
            case R.id.header_close: // 关闭公告栏
                // Clearing the static autoPlay flag affects later instances as well as hiding the
                // notice bar here.
                autoPlay = false;
                noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.message_queue_entry:// 消息中心
                if (requireLogin()) {
                    intent = new Intent(getActivity(), MessageQueueActivity.class);
                    // The title and content taken from the fragment arguments are passed on to the
                    // message queue screen.
                    intent.putExtra("content", content);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }

        }
    }

    /**
     * Returns true when AppContext.isLogin is set; otherwise it starts LoginActivity and returns
     * false, so the caller skips its own navigation and the user has to tap the entry again after
     * logging in.
     */
    private boolean requireLogin() {
        if (AppContext.isLogin) {
            return true;
        }
        startActivity(new Intent(getActivity(), LoginActivity.class));
        return false;
    }

    /**
     * Builds three items with bundled drawables and the same service_content text, installs them
     * in a new adapter that replaces any adapter already set, and resets the dot row to three.
     */
    final void setupBanner() {

        SparseArray<HomePagerAdapter.HomePagerItem> array = new SparseArray<HomePagerAdapter.HomePagerItem>();
        bannerPager.setFocused(R.drawable.indicator_current);
        bannerPager.setNormal(R.drawable.indicator_normal);
        // For i = 0 it uses landing_day, for i = 1 landing_doctor, and for i = 2 the default case
        // with landing_register; each item is stored under its loop index.
        for (int i = 0; i < 3; i++) {
            HomePagerAdapter.HomePagerItem item = new HomePagerAdapter.HomePagerItem();
            switch (i) {
                case 0:
                    item.imageResId = R.drawable.landing_day;
                    item.text = this.getActivity().getString(R.string.service_content);
                    break;
                case 1:
                    item.imageResId = R.drawable.landing_doctor;
                    item.text = this.getActivity().getString(R.string.service_content);
                    break;
                default:
                    item.imageResId = R.drawable.landing_register;
                    item.text = this.getActivity().getString(R.string.service_content);
                    break;
            }
            array.put(i, item);
        }
        HomePagerAdapter adapter = new HomePagerAdapter(this.getActivity(), array);
        bannerPager.setAdapter(adapter);
        updateIndicators(3);
        adapter.notifyDataSetChanged();
        bannerPager.setChange(true);
    }

    /**
     * A count of 0 or less leaves the existing dots untouched. Otherwise the row and
     * bannerPager.indicators are both cleared and rebuilt, so they stay the same length. For
     * example, count 4 gives four dots, the first showing indicator_current and the other three
     * indicator_normal.
     */
    final void updateIndicators(int count) {
        if (count > 0) {
            indicatorRow.removeAllViews();
            bannerPager.indicators.clear();
            for (int i = 0; i < count; i++) {
                ImageView v = new ImageView(this.getActivity());
                v.setAdjustViewBounds(true);
                if (i == 0) {
                    v.setImageResource(R.drawable.indicator_current);
                } else {
                    v.setImageResource(R.drawable.indicator_normal);
                }
                // TableRow.LayoutParams takes pixels, so each dot is 10×10 px with a 7 px left
                // margin, vertically centred in the row.
                TableRow.LayoutParams params = new TableRow.LayoutParams(10, 10);
                params.leftMargin = 7;
                params.gravity = Gravity.CENTER_VERTICAL;
                indicatorRow.addView(v, params);
                bannerPager.indicators.add(v);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }


    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();

    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();

    }


}
