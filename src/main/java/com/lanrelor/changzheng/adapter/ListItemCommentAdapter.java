/*
 * Shows a numbered list of survey questions, each with a radio group, and submits the answers.
 * Each row's selection stores a Content in the static contents array at that row's position. The
 * constructor sizes that array to the question list and wires the submit button. Submit refuses to
 * send until every slot is filled, then posts all answers with the department, clinic date and
 * title, and closes the activity once the server replies.
 */
package com.lanrelor.changzheng.adapter;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.RegisterEliteHistoryCommentActivity;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import butterknife.Views;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCommentAdapter extends FactoryAdapter<String> {
	/**
	 * Shared by all instances; it has one slot per question, and a slot stays null until the user
	 * picks an answer for it.
	 */
	public static Content[] contents;

	public ListItemCommentAdapter(final RegisterEliteHistoryCommentActivity activity,
			List<String> list, Button button_submit, final String deptId, final String clinic_date,final String title) {
		super(activity, list);
		// Recreating the array here discards answers held from any earlier adapter.
		ListItemCommentAdapter.contents = new Content[list.size()];
		button_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CrashTrail.getInstance().onClickEventEnter(v, ListItemCommentAdapter.class);
				// Any unanswered question stops the submit with a prompt, before a request is
				// built.
				for(int i=0;i<contents.length;i++){
					if(contents[i] == null){
						Toast.makeText(activity, "请选择", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				AppContext.requestPending = false;
				AppHttpRequest<Object> request = new AppHttpRequest<Object>(activity, new RequestCallback<Object>(){

					@Override
					public int getErrorResId() {
						return 0;
					}

					@Override
					public final void onError(Message msg) {
					}

					@Override
					public final Object parse(JSONObject object) {
						// Only ret_code is kept, and onSuccess treats the string "0" as success.
						return object.optString("ret_code");
					}

					@Override
					public final void onSuccess(Object object) {
						if("0".equals(object)){
							Toast.makeText(activity, "评价成功！", Toast.LENGTH_SHORT).show();
							
						} else {
							Toast.makeText(activity, "评价失败！", Toast.LENGTH_SHORT).show();
						}
						// The activity closes whether the evaluation succeeded or failed.
						activity.finish();
					}

					@Override
					public final void onStart() {
					}

					@Override
					public int getLoadingResId() {
						return 0;
					}
				});
				request.apiName = "api.cz.survey.add";
				request.add("deptId", deptId);
				request.add("clinic_date", clinic_date);
				request.add("title", title);
				// Answers are sent as an array of {'content':...} entries
				String answers = "[";
				// With two answers this builds [{'content':'满意'},{'content':'不满意'}]; the last
				// entry closes the bracket instead of adding a comma.
				for(int i=0;i<contents.length;i++){
					if(i==contents.length - 1){
						answers += "{'content':'"+contents[i].text+"'}]";
					} else {
						answers += "{'content':'"+contents[i].text+"'},";
					}
				}
				request.add("content", answers);
				request.request();
			}
		});
	}

	@Override
	protected final ViewHolderFactory<String> createFactory(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder implements ViewHolderFactory<String> {
		TextView titleView;

		RadioGroup radioGroup;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public final void init(final String item, final int position, FactoryAdapter<String> adapter) {
			// Rows are numbered from 1, so position 0 with item X shows "1、X".
			titleView.setText((position + 1)+ "、" + item);
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					Content content = new Content();
					// Even ids mean dissatisfied, odd ids satisfied
					if (checkedId % 2 == 0){
						content.text = "不满意";
					} else {
						content.text = "满意";
					}
					// Each change stores a new Content in this row's slot, so only the latest
					// choice is sent.
					contents[position] = content;
				}
			});
		}
	}
	
	public static class Content implements Serializable {
		public String text;
		
		@Override
		public String toString()
		{
			return "content:" + this.text;
		}
	}

	@Override
	protected final int getLayoutResourceId() {
		return R.layout.list_item_comment;
	}
}
