/*
 * Shows one question of a numbered set: its title, a checkable list of its answer items and a
 * "seq/count" position label, with previous and next buttons. The question and total come from the
 * creation arguments on first start and from saved state afterwards. The buttons do not navigate
 * by themselves; they post a PositionEvent with the target seq and the count on the bus, and the
 * listener decides what to show.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.ListItemCheckAdapter;
import zj.health.patient.event.PositionEvent;
import zj.health.patient.model.ListItemQuestion;

public class QuestionFragment extends Fragment {
    @InjectView(R.id.list_view)
    ListView listView;
    @InjectView(R.id.last)
    Button last;
    @InjectView(R.id.symptom_question_current)
    TextView current ;
    @InjectView(R.id.symptom_question_title)
    TextView title;
    @InjectView(R.id.next)
    Button next;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; callers use
     * newInstance to supply the data.
     */
    public QuestionFragment(){}

    /**
     * The argument keys "questions" and "count" differ from the saved-state keys, which is why
     * onCreate reads them separately on first creation.
     */
    public static QuestionFragment newInstance(ListItemQuestion listItemQuestion, int count) {
        QuestionFragment f = new QuestionFragment();

        Bundle args = new Bundle();
        args.putParcelable("questions",listItemQuestion);
        args.putInt("count", count);
        f.setArguments(args);

        return f;
    }

    int count;
    ListItemQuestion listItemQuestion;
    private ListItemCheckAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState == null){
            Bundle args  = getArguments();
            // With no arguments, onCreate returns before the adapter is built, so adapter stays
            // null.
            if(args == null){
                return;
            }

            count = args.getInt("count");
            listItemQuestion = args.getParcelable("questions");
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // Both the arguments path and the saved-state path reach here, so listItemQuestion.items
        // feeds the adapter either way.
        adapter = new ListItemCheckAdapter(getActivity(), listItemQuestion.items);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_symptom_question, container, false);
        Views.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(listItemQuestion.title);

        // seq counts from 1. The first question disables last; a one-question set shows submit.
        if(listItemQuestion.seq == 1) {
            last.setText(R.string.frist);
            last.setBackgroundResource(R.drawable.bg_frist_select);
            last.setEnabled(false);
            // count 1 means the first question is also the last, so next reads submit.
            next.setText(count == 1 ? R.string.submit : R.string.next);
        }else if(listItemQuestion.seq == count) {
            last.setText(R.string.last);
            next.setText(R.string.submit);
        }else {
            last.setText(R.string.last);
            next.setText(R.string.next);
        }
        // For example, seq 2 of 5 shows "2/5".
        current.setText(listItemQuestion.seq+"/"+count);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter receives the clicked row's position and view to update its checked
                // state.
                adapter.update(position, view);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields that were set in onCreateView.
        Views.reset(this);
    }

    @OnClick(R.id.next)
    public void next(){
        // There is no bounds check here: on question 5 of 5 the event carries 6, one past count.
        BusProvider.getInstance().post(new PositionEvent(listItemQuestion.seq+1, count));
    }

    @OnClick(R.id.last)
    public void last(){
        // On seq 1 the button is disabled in onViewCreated, so the UI does not post 0.
        BusProvider.getInstance().post(new PositionEvent(listItemQuestion.seq -1, count));
    }
}
