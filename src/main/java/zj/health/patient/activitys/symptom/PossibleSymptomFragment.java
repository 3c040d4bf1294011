/*
 * Lists one body area's symptoms by class_id. When a symptom is tapped, the fragment fetches that
 * symptom's questions, walks through them one page at a time and collects the answer options the
 * user checks. PositionEvent drives the navigation and CheckEvent the checks, both received over
 * the Otto bus; current, questions and checked hold the walk's state between events. submit copies
 * the checked ids into the symptom, opens PossibleListAcvity and nulls questions, so later
 * position events do nothing.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.symptom.task.PossibleSymptomListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemPossibleSymptomAdapter;
import zj.health.patient.event.CheckEvent;
import zj.health.patient.event.PositionEvent;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.model.ListItemQuestion;
import zj.health.patient.model.ListItemQuestionItem;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.uitls.ParseUtil;

/**
 * The symptoms of one body area. A tapped symptom's questions are asked one page each
 * (QuestionFragment, in the same container, Back steps back); after the last one the symptom, with
 * the answer options checked, goes to PossibleListAcvity.
 */
public class PossibleSymptomFragment extends PagedItemFragment<ListItemPossibleSymptomModel> {

    /**
     * The area id travels in the arguments, which the system keeps when it recreates the fragment.
     */
    public static PossibleSymptomFragment newInstance(long class_id) {
        PossibleSymptomFragment f = new PossibleSymptomFragment();
        Bundle args = new Bundle();
        args.putLong("class_id", class_id);
        f.setArguments(args);
        return f;
    }

    long class_id;
    private ListItemPossibleSymptomModel symptom;
    private ArrayList<ListItemQuestion> questions;
    /**
     * Ids of the checked options in the order they were checked; the field is final, so it is
     * cleared rather than replaced for each new symptom.
     */
    private final ArrayList<String> checked = new ArrayList<String>();
    /**
     * The 1-based number of the question page shown last; it is 0 before the first page.
     */
    private int current;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built by newInstance, or getArguments returns null and this line
        // throws.
        class_id = getArguments().getLong("class_id");
        // Registered for the whole life of the fragment: it stays behind the question pages.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected List<ListItemPossibleSymptomModel> createListData() {
        return new ArrayList<ListItemPossibleSymptomModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new PossibleSymptomListTask(getActivity(), this).setClass(class_id);
    }

    @Override
    protected FactoryAdapter<ListItemPossibleSymptomModel> createAdapter(List<ListItemPossibleSymptomModel> items) {
        return new ListItemPossibleSymptomAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Skips the fetch when isUsable reports that the fragment can no longer be used.
        if (!isUsable()) {
            return;
        }
        // Kept in a field because submit later fills the ids of this same object.
        symptom = (ListItemPossibleSymptomModel) l.getItemAtPosition(position);
        AppHttpRequest<ArrayList<ListItemQuestion>> request = new AppHttpRequest<ArrayList<ListItemQuestion>>(getActivity(),
                new RequestCallBackAdapter<ArrayList<ListItemQuestion>>(getActivity(), null) {
                    @Override
                    public ArrayList<ListItemQuestion> parse(JSONObject json) {
                        return ParseUtil.parseList(new ArrayList<ListItemQuestion>(), json.optJSONArray("list"), ListItemQuestion.class);
                    }

                    @Override
                    public void result(ArrayList<ListItemQuestion> list) {
                        ask(list);
                    }
                });
        request.setApiName("api.symptom.question");
        request.add("symptom_id", symptom.id);
        request.request();
    }

    private void ask(ArrayList<ListItemQuestion> list) {
        if (!isUsable()) {
            return;
        }
        // Sorted by the questions' own ordering, so page n always shows element n-1 of this order.
        Collections.sort(list);
        questions = list;
        checked.clear();
        current = 0;
        // A symptom without questions is submitted at once, with no checked options.
        if (list.isEmpty()) {
            submit();
        } else {
            // Opens page 1 directly; for example, a list of 3 questions starts with
            // PositionEvent(1, 3).
            onPosition(new PositionEvent(1, list.size()));
        }
    }

    @Subscribe
    public void onPosition(PositionEvent event) {
        // Position events that arrive outside a question walk are ignored.
        if (questions == null || !isUsable()) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Past the last page, for example position 4 of 3, every question page is popped back to
        // this list before the symptom is submitted.
        if (event.position > event.count) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            submit();
        } else if (event.position < current) {
            current = event.position;
            fm.popBackStack();
        } else if (event.position >= 1) {
            current = event.position;
            fm.beginTransaction()
                    .replace(R.id.list_container, QuestionFragment.newInstance(questions.get(event.position - 1), event.count))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Subscribe
    public void onCheck(CheckEvent event) {
        // Removing first keeps an id from being listed twice when the same option is checked
        // again.
        checked.remove(event.id);
        if (event.isCheck) {
            checked.add(event.id);
        }
        // The flag is also written into the question items, so a page rebuilt from them shows the
        // option as checked; ids are matched across all questions.
        if (questions != null) {
            for (ListItemQuestion question : questions) {
                for (ListItemQuestionItem item : question.items) {
                    if (item.id.equals(event.id)) {
                        item.isCheck = event.isCheck;
                    }
                }
            }
        }
    }

    private void submit() {
        // A copy, so clearing checked for the next symptom leaves the ids already sent untouched.
        symptom.ids = new ArrayList<String>(checked);
        // Ends the walk: PositionEvents are ignored until the next ask.
        questions = null;
        Intent intent = new Intent(getActivity(), PossibleListAcvity.class);
        intent.putExtra("item", symptom);
        startActivity(intent);
    }
}
