package com.lanrelor.changzheng.elite;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemCommentAdapter;

import java.util.Arrays;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Comment on one elite-clinic visit: each question answered 满意 or 不满意, then sent
 * (api.cz.survey.add, through ListItemCommentAdapter). Extras: "id" the clinic label, "date" the
 * clinic date.
 */
public class RegisterEliteHistoryCommentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_elite_comment);
        // The title is looked up once and used for both the header and the adapter.
        String title = getString(R.string.elite_comment_title);
        new HeaderView(this).setTitle(title);
        ListView listView = (ListView) findViewById(R.id.list_view);
        Button submit = (Button) findViewById(R.id.submit);
        // The list has one row per question in elite_comment_questions. The submit button and the
        // visit's label and date go to the adapter, which sends the answers. A missing extra
        // arrives as null.
        listView.setAdapter(new ListItemCommentAdapter(this,
                Arrays.asList(getResources().getStringArray(R.array.elite_comment_questions)), submit,
                getIntent().getStringExtra("id"), getIntent().getStringExtra("date"), title));
    }
}
