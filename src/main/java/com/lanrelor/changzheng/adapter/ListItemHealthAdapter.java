/*
 * List adapter that shows ListItemHealthModel entries with a network image, an HTML-rendered title
 * and source, and a flag icon. FactoryAdapter inflates list_item_health and wraps each row in a
 * ViewHolder, whose init fills the views from one model.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemHealthModel;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemHealthAdapter extends FactoryAdapter<ListItemHealthModel> {

    public ListItemHealthAdapter(Context context, List<ListItemHealthModel> items) {
        super(context, items);
    }

    @Override
    protected final ViewHolderFactory<ListItemHealthModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.list_item_health;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemHealthModel> {

        NetworkedCacheableImageView imageView;
        TextView titleText;
        TextView sourceText;
        ImageView flagIcon;

        @Override
        public final void init(ListItemHealthModel model, int pos, FactoryAdapter adapter) {
            // Shown again for flag "1", since a recycled row may have it hidden from an earlier
            // model.
            if (!"1".equals(model.flag)) {
                flagIcon.setVisibility(View.GONE);
            } else {
                flagIcon.setVisibility(View.VISIBLE);
            }
            // Options are built for this image view on every bind, and bg_health_default is set on
            // them before the load call.
            PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
            options.e = R.drawable.bg_health_default;
            imageView.a(model.imageUrl, options);
            // The title is parsed as HTML, so any tags in it are rendered rather than shown as
            // text.
            titleText.setText(Html.fromHtml(model.title));
            // Concatenating with the prefix turns the parsed Spanned back into a plain String.
            // Tags in the source are therefore removed, but any styling they carried is lost.
            sourceText.setText("来自：" + Html.fromHtml(model.source));
        }

        public ViewHolder(View view) {
            Views.inject(this, view);
        }
    }
}
