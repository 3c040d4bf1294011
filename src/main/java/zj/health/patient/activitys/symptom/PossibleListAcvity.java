/*
 * Lets the user review a list of chosen symptoms, add another one, remove entries, and then look
 * up possible diseases. On first start the list is the symptoms held in AppContext plus the one
 * passed as the "item" extra; after recreation it comes from saved state. Removals arrive as
 * ListItemPossibleSymptomModel events on the bus, which the activity receives only between
 * onResume and onPause. submit turns the list into two JSON array strings for
 * PossibleDiseaseListActivity, while add writes the list back to AppContext and returns to
 * SymptomCheckManageActivity.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import org.json.JSONArray;

import zj.health.patient.AppContext;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListItemSymptomAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.uitls.ViewUtils;

public class PossibleListAcvity extends BaseActivity {

    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.list_view)
    ListView listview;
    @InjectView(R.id.emptyview)
    TextView empty;

    private HeaderView headerView;
    private ListItemSymptomAdapter adapter;
    private AppContext appContext;
    ArrayList<ListItemPossibleSymptomModel> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);

        ViewUtils.setGone(findViewById(R.id.list_bottom_view), false);
        ViewUtils.setGone(findViewById(R.id.list_empty_view), false);

        // Must run after setContentView so the bound views exist before initUI uses them.
        Views.inject(this);

        appContext = AppContext.appContext();

        headerView = new HeaderView(this).setRightBackgroud(R.drawable.ico_add);
        headerView.setTitle(R.string.symptom_possible_title);

        // init must fill datas before initUI hands it to the adapter.
        init(savedInstanceState);

        initUI();
    }

    private void initUI() {
        submit.setText(R.string.symptom_possible_watch_department);
        empty.setText(R.string.symptom_possible_empty_tip);

        // delete changes datas and then calls notifyDataSetChanged on this adapter to refresh the
        // rows.
        adapter = new ListItemSymptomAdapter(PossibleListAcvity.this, datas);
        listview.setEmptyView(empty);
        listview.setAdapter(adapter);

        // The submit button starts enabled only if the list has rows.
        check();
    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null){
            if(datas == null){
                datas = new ArrayList<ListItemPossibleSymptomModel>();
            }
            // Stored AppContext symptoms come first and the new item is added last; for example,
            // two stored symptoms plus the extra give three rows.
            datas.addAll(appContext.getSymptomList());

            ListItemPossibleSymptomModel item = getIntent().getParcelableExtra("item");

            datas.add(item);
        }else{
            // datas comes back from the saved state (PossibleListAcvity$$Icicle).
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    /**
     * Enables submit only when the adapter has at least one row. It runs after setup and after
     * each delete, so removing the last row disables the button.
     */
    private void check() {
        if(adapter.isEmpty()) {
            submit.setEnabled(false);
        }else{
            submit.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @OnClick(R.id.header_right_small)
    public void add(){
        // AppContext's symptom list is cleared and refilled from datas, so the check screen sees
        // the list including the item added here.
        appContext.cleanSymptom();
        appContext.addSymptom(datas);

        Intent intent = new Intent(this, SymptomCheckManageActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing SymptomCheckManageActivity in the task
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in the foreground, so delete events posted while paused do not
        // reach this activity.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void delete(ListItemPossibleSymptomModel e){
        datas.remove(e);
        adapter.notifyDataSetChanged();

        check();
    }

    @OnClick(R.id.submit)
    public void submit(){
        // AppContext's symptom list is emptied here, so after this point the selection lives on
        // only in datas.
        appContext.cleanSymptom();

        // Worked example: two symptoms with ids 3 and 5, where the first has option ids [7, 8] and
        // the second has none, give symptom_id_list [3,5] and question_option_id_list [7,8].
        // Option ids are flattened into one array with no link back to their symptom.
        JSONArray symptom_id_list = new JSONArray();
        JSONArray question_option_id_list = new JSONArray();

        int size = datas.size();
        for(int i=0; i<size; i++) {
            ListItemPossibleSymptomModel model = datas.get(i);

            symptom_id_list.put(model.id);

            // A symptom with null or empty ids adds nothing to the option list, but its own id was
            // already added above.
            if(model.ids == null || model.ids.isEmpty())
                continue;

            int lenght = model.ids.size();
            for(int j=0; j<lenght; j++) {
                question_option_id_list.put(model.ids.get(j));
            }
        }

        Intent intent = new Intent(this,PossibleDiseaseListActivity.class);
        intent.putExtra("symptom_id_list",symptom_id_list.toString());
        intent.putExtra("question_option_id_list",question_option_id_list.toString());
        startActivity(intent);
    }
}
