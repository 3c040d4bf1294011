package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import zj.health.patient.model.TypeModel;

/**
 * A list adapter whose rows come in several types: an item's TypeModel.type is its row type (0 up to
 * getViewTypeCount() - 1, which a subclass overrides). Subclasses give
 * {@code getChildLayoutId(int viewType)}, the layout of a type, and
 * {@code createViewHolder(View row, int viewType)}, the holder kept as the row's tag; the holder's
 * {@code init(item, position, adapter)} fills every row shown.
 */
public abstract class MultiTypeFactoryAdapter<T extends TypeModel> extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected List<T> items;

    public MultiTypeFactoryAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract int getChildLayoutId(int viewType);

    protected abstract MultiTypeViewHolderFactory<T> createViewHolder(View view, int viewType);

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable when items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Must lie in 0 to getViewTypeCount() - 1. BaseAdapter reports one type unless a subclass
        // overrides the count.
        return getItem(position).type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiTypeViewHolderFactory<T> factory;
        if (convertView == null) {
            // The type is needed only for a new row. A recycled row comes from the list's pool for
            // the same type, so its tag holder matches.
            int viewType = getItemViewType(position);
            convertView = inflater.inflate(getChildLayoutId(viewType), parent, false);
            factory = createViewHolder(convertView, viewType);
            convertView.setTag(factory);
        } else {
            factory = (MultiTypeViewHolderFactory<T>) convertView.getTag();
        }
        // Runs for every row shown, so a holder must reset every view it sets.
        factory.init(getItem(position), position, this);
        return convertView;
    }

    /**
     * A row's holder: fills the row's views from its item.
     */
    public interface MultiTypeViewHolderFactory<T> {
        void init(T item, int position, MultiTypeFactoryAdapter<?> adapter);
    }
}
