/*
 * Shows a list of doctor detail entries as rows, each with a title and a content text taken from
 * the matching DataEntry. Each row is built from the doc_detail_item layout, and row views are
 * reused through a ViewHolder stored in the view's tag.
 */
package zj.health.patient.activitys.hospital.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.model.DoctorDetail;

public class DocDetailAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, so the row count and the text shown follow that
	 * list.
	 */
	private  ArrayList<DoctorDetail.DataEntry> items;
	private LayoutInflater inflater;
	Context context;

    public DocDetailAdapter(Context context, ArrayList<DoctorDetail.DataEntry> items) {
		this.items = items;
		this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new row is inflated and its two text views are looked up only when no view is given to
        // reuse; a reused row already carries its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.doc_detail_item, parent, false);
            holder.titleView=(TextView) convertView.findViewById(R.id.text_title);
            holder.contentView=(TextView) convertView.findViewById(R.id.text_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a reused row never keeps the text of an earlier
        // position.
        holder.titleView.setText(items.get(position).title);
        holder.contentView.setText(items.get(position).content);
        return convertView;
	}

     class ViewHolder {
        TextView titleView;
        TextView contentView;
    }
}
