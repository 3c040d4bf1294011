/*
 * Lists question items as rows with a checkbox and text. update flips an item's flag and posts a
 * CheckEvent with the item's id and new state on the bus from BusProvider. It then redraws the
 * given row view from the item, so the model rather than the checkbox holds the state.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.event.CheckEvent;
import zj.health.patient.model.ListItemQuestionItem;

public class ListItemCheckAdapter extends FactoryAdapter<ListItemQuestionItem> {

    public ListItemCheckAdapter(Context context, List<ListItemQuestionItem> list) {
        super(context, list);
    }

    @Override protected ViewHolderFactory<ListItemQuestionItem> createFactory(View view) {
        return new ViewHolder(view);
    }

    // Toggles the item's check state, posts the change and refreshes the row view.
    public void update(int position, View view) {
        ListItemQuestionItem item = getItem(position);
        // The flag is changed in the model itself, so any later init of a row for this item shows
        // the new state too.
        item.isCheck = !item.isCheck;
        BusProvider.getInstance().post(new CheckEvent(item.id, item.isCheck));
        // A new holder re-binds the views inside the passed row view, so view must be a row of
        // this layout or the injector throws.
        new ViewHolder(view).init(item);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.list_item_check;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemQuestionItem> {
        @InjectView(R.id.list_item_check) CheckBox check;
        @InjectView(R.id.list_item_check_text) TextView text;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override public void init(ListItemQuestionItem e) {
            text.setText(e.content);
            // The checkbox is set from e.isCheck on every init, so a reused row never keeps the
            // state of the item it showed before.
            if (e.isCheck) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }
    }
}
