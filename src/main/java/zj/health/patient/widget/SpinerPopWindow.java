/*
 * A popup list of strings that wraps to its content. Data passes through setData into a private
 * adapter. Each tap on a row runs onItemClick, which closes the popup and then hands the row's
 * index to the public listener field, if one is set. That index refers to the list last given to
 * setData.
 */
package zj.health.patient.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanrelor.changzheng.R;

import java.util.List;

/**
 * A drop-down list shown under a view: picking a row closes it and tells itemSelectListener the
 * row's position.
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    public AbstractSpinerAdapter.IOnItemSelectListener itemSelectListener;

    private final AbstractSpinerAdapter<String> adapter;

    public SpinerPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a touch outside or back closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView listView = (ListView) view.findViewById(R.id.spiner_list);
        // AbstractSpinerAdapter implements all of BaseAdapter's abstract methods, so an empty
        // anonymous subclass is enough to create it.
        adapter = new AbstractSpinerAdapter<String>(context) {
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setData(List<String> list) {
        adapter.refreshData(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing first means the listener runs with the popup already closed.
        dismiss();
        // Without a listener, a pick only closes the popup.
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(position);
        }
    }
}
