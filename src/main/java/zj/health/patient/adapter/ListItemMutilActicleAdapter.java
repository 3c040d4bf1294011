/*
 * Lists articles in two row layouts, one with a photo and one with text only, chosen per view type
 * through MultiTypeFactoryAdapter.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.model.ListItemActicleModel;

/**
 * Article rows: type 0 with the article's photo beside title and date, type 1 with the texts only.
 */
public class ListItemMutilActicleAdapter extends MultiTypeFactoryAdapter<ListItemActicleModel> {

    public ListItemMutilActicleAdapter(Context context, List<ListItemActicleModel> items) {
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of layouts that getChildLayoutId can return, so the list reuses a
        // recycled row only for a row of the same type.
        return 2;
    }

    @Override
    protected int getChildLayoutId(int viewType) {
        // Any type other than 0 gets the text-only layout.
        return viewType == 0 ? R.layout.list_item_article_photo : R.layout.list_item_article;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemActicleModel> createViewHolder(View view, int viewType) {
        // One holder class serves both types; a null photo field marks the text-only rows.
        return new ViewHolder(view);
    }

    static class ViewHolder implements MultiTypeViewHolderFactory<ListItemActicleModel> {
        final TextView title;
        final TextView date;
        /** Null in rows of type 1. */
        final NetworkedCacheableImageView photo;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.list_item_article_title);
            date = (TextView) view.findViewById(R.id.list_item_article_date);
            // findViewById returns null when the layout has no photo view.
            photo = (NetworkedCacheableImageView) view.findViewById(R.id.list_item_article_photo);
        }

        @Override
        public void init(ListItemActicleModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
            title.setText(item.title);
            date.setText(item.date);
            if (photo != null) {
                // The placeholder shows while the photo is loading.
                photo.loadImage(item.photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_article_default), null);
            }
        }
    }
}
