/*
 * Shows doctors as rows with a photo, name, position and skill text. The holder binds its views
 * once through ButterKnife. init fills them from a ListItemDoctor and starts a networked image
 * load for the photo.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.model.ListItemDoctor;

public class ListItemDoctorAdapter extends FactoryAdapter<ListItemDoctor> {
    public ListItemDoctorAdapter(Context context, List<ListItemDoctor> dataModels) {
        super(context, dataModels);
    }

    @Override
    protected ViewHolderFactory<ListItemDoctor> createFactory(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_doctor;
    }

    /**
     * Holds the four row views, bound once in the constructor, so init only sets content.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemDoctor> {

        @InjectView(R.id.doctor_good_at)
        TextView goodAt;
        @InjectView(R.id.doctor_photo)
        NetworkedCacheableImageView image;
        @InjectView(R.id.doctor_position)
        TextView position;
        @InjectView(R.id.doctor_name)
        TextView name;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemDoctor e) {
            // Requests the URL in e.photo through the cacheable image view, with the default
            // doctor drawable as the placeholder shown while the image loads.
            image.loadImage(e.photo, new PicassoBitmapOptions(image)
                    .placeholder(R.drawable.bg_default_doctor), null);
            // The text fields are set directly from the model's public fields; especial_skill goes
            // into the goodAt view.
            name.setText(e.name);
            position.setText(e.position);
            goodAt.setText(e.especial_skill);
        }
    }

}
