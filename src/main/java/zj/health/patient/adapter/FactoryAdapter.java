package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List of items, one row layout for all of them.
 * <p>
 * Contract for subclasses:
 * <ul>
 * <li>constructors: {@code (Context)} (empty list) or {@code (Context, List<T>)}; the list is kept, not
 * copied, in the field {@code items}, which a subclass may replace (filters do);</li>
 * <li>{@code protected int getLayoutResourceId()}: the row layout, inflated once per new row;</li>
 * <li>{@code protected ViewHolderFactory<T> createFactory(View row)}: the holder for a newly inflated
 * row; it is kept as the row's tag and reused when the row is recycled;</li>
 * <li>the holder implements {@code ViewHolderFactory<T>} and its
 * {@code init(T item, int position, FactoryAdapter<T> adapter)}, called for every row shown, or
 * extends {@code FactoryAdapter.ViewHolderFactoryAdapter<T>} and implements only {@code init(T item)}.</li>
 * </ul>
 * Other names (getLayoutId, createViewHolder, bind, bindView, bindData) are not called.
 */
public abstract class FactoryAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected List<T> items;

    public FactoryAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public FactoryAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract int getLayoutResourceId();

    protected abstract ViewHolderFactory<T> createFactory(View view);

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
        // The id is the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderFactory<T> factory;
        if (convertView == null) {
            // Inflated without attaching: the list adds the row itself, while the parent still
            // supplies the layout params.
            convertView = inflater.inflate(getLayoutResourceId(), parent, false);
            factory = createFactory(convertView);
            convertView.setTag(factory);
        } else {
            // A recycled row carries the holder made for it by createFactory as its tag.
            factory = (ViewHolderFactory<T>) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so a holder must set every view it uses, not only
        // the ones that differ.
        factory.init(getItem(position), position, this);
        return convertView;
    }

    /**
     * A row's holder: fills the row's views from its item.
     */
    public interface ViewHolderFactory<T> {
        void init(T item, int position, FactoryAdapter<T> adapter);
    }

    /**
     * A holder that needs only the item.
     */
    public static abstract class ViewHolderFactoryAdapter<T> implements ViewHolderFactory<T> {

        public abstract void init(T item);

        @Override
        public void init(T item, int position, FactoryAdapter<T> adapter) {
            // Drops position and adapter for holders that need only the item.
            init(item);
        }
    }

    /**
     * An item shown by one text, its key.
     */
    public interface AdapterSingleKeyListener {
        String getKey();
    }
}
