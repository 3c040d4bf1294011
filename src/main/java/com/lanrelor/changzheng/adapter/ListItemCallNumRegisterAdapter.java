/*
 * Builds two highlighted sentences for each ListItemCallQueryModel row. One states the clinic and
 * the serial number held, and the other states the clinic and the number being seen now. The span
 * offsets are counted from the fixed text around each value, so changing that wording means
 * changing the offsets as well.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 叫号
 */

public class ListItemCallNumRegisterAdapter extends FactoryAdapter<ListItemCallQueryModel> {

    public ListItemCallNumRegisterAdapter(Context context, List<ListItemCallQueryModel> datas) {
        super(context, datas);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ViewHolderFactory<ListItemCallQueryModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_call_new_register;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemCallQueryModel> {

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @InjectView(R.id.register_note_title_1)
        TextView dep_cur_pos1;
        @InjectView(R.id.register_note_title_3)
        TextView dep_cur_pos2;

        @Override
        @SuppressWarnings("unchecked")
        public void init(ListItemCallQueryModel item, int position, FactoryAdapter<ListItemCallQueryModel> adapter) {

            // start and start2 are both the clinic label length, end is the serial number length,
            // and end2 is the queue number length. All of these fields must be non-null, or
            // length() throws.
            int start = item.clinic_label.length();
            int end = item.detail.serial_no.length();

            int start2 = item.clinic_label.length();
            int end2 = item.queue_no.length();
            //还没叫号的时候的判断是否为0，如果是则不显示
            if ("0".equals(item.queue_no)) {
                dep_cur_pos2.setVisibility(View.GONE);
            } else {
                dep_cur_pos2.setVisibility(View.VISIBLE);
            }

            //您挂的内科就诊号为:1号
            String ownNumberText = "您挂的" + item.clinic_label + "就诊号为:" + item.detail.serial_no + "号  ";
            String currentNumberText = "当前" + item.clinic_label + "已就诊到" + item.queue_no + "号。";

            ColorStateList highlight = ColorStateList.valueOf(0xfff39d2e);

            // In the first text the label begins after the three characters 您挂的, and the serial
            // number begins after a further five characters, 就诊号为:, hence the offsets 3 and start
            // + 8. With the label 内科 (length 2) and the serial 1, the spans cover indexes 3 to 5
            // and 10 to 11.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(ownNumberText);
            SpannableStringBuilder spannableString2 = new SpannableStringBuilder(currentNumberText);

            //给前半辈加颜色
            spannableString.setSpan(new TextAppearanceSpan(null, 0, 0, highlight, null), 3, start + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //给后半辈加颜色
            spannableString.setSpan(new TextAppearanceSpan(null, 0, 0, highlight, null), start + 8, start + 8 + end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            spannableString2.setSpan(new TextAppearanceSpan(null, 0, 0, highlight, null), 2, start2 + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // The second text has two characters before the label and four characters, 已就诊到,
            // between the label and the number, hence the offsets 2 and start2 + 6.
            // SPAN_EXCLUSIVE_INCLUSIVE lets each span grow when text is inserted at its end.
            spannableString2.setSpan(new TextAppearanceSpan(null, 0, 0, highlight, null), start2 + 6, start2 + 6 + end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            dep_cur_pos1.setText(spannableString);
            dep_cur_pos2.setText(spannableString2);

        }
    }
}
