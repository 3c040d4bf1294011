/*
 * Binds each stored person to a list_item_people row: the holder finds the row's views once, and
 * each init decrypts the person's four stored fields into them and hooks up the delete button. A
 * delete tap first hands the row position to the ButtonClick given by the caller, then asks the
 * owning PeopleListActivity to delete by the item's id, so the callback gets the position before
 * the deletion is asked for.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.history.ButtonClick;
import com.lanrelor.changzheng.history.PeopleItem;
import com.lanrelor.changzheng.history.PeopleListActivity;

import java.util.List;

import zj.health.patient.uitls.AesUtils;

/**
 * Rows of the local people book: name, sex, ID card and patient number, decrypted for display, and a
 * delete button that reports the row and removes the person.
 */
public class PeopleListAdapter extends FactoryAdapter<PeopleItem> {

    private final PeopleListActivity activity;
    private final ButtonClick click;

    public PeopleListAdapter(PeopleListActivity activity, List<PeopleItem> items, ButtonClick click) {
        super(activity, items);
        this.activity = activity;
        this.click = click;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_people;
    }

    @Override
    protected ViewHolderFactory<PeopleItem> createFactory(View view) {
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once, in its constructor, so init only sets their contents.
     */
    class ViewHolder implements ViewHolderFactory<PeopleItem> {
        final TextView name;
        final TextView sex;
        final TextView idcard;
        final TextView medicalcard;
        final Button delete;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.people_name);
            sex = (TextView) view.findViewById(R.id.people_sex);
            idcard = (TextView) view.findViewById(R.id.people_idcard);
            medicalcard = (TextView) view.findViewById(R.id.people_medicalcard);
            delete = (Button) view.findViewById(R.id.people_delete);
            // The row stays clickable for choosing the person while it holds a button.
            delete.setFocusable(false);
        }

        @Override
        public void init(final PeopleItem item, final int position, FactoryAdapter<PeopleItem> adapter) {
            // Each value is decrypted with the name of its stored field passed as the first
            // argument.
            name.setText(AesUtils.decryptValue("real_name", item.name));
            sex.setText(AesUtils.decryptValue("user_sex", item.sex));
            idcard.setText(AesUtils.decryptValue("id_card", item.idcard));
            medicalcard.setText(AesUtils.decryptValue("patient_id", item.medicalcard));
            // A new listener is set on every init and replaces the old one, so a row that is bound
            // again reports its new item and position, not an earlier one.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.getPosition(position);
                    activity.deleteById(item.getId());
                }
            });
        }
    }
}
