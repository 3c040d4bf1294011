/*
 * Lists places near the hospital with a name, distance and address. The adapter reads the distance
 * format string from resources once and hands it to every holder it creates. init fills the three
 * text views from the model.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemHospitalPeriheryModel;

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter<ListItemHospitalPeriheryModel> {

    private final String distanceText;


    public ListItemHospitalPeriheryAdapter(Context context, List<ListItemHospitalPeriheryModel> datas) {

        super(context, datas);
        // The format string is fetched once here, so holders need no Context to format the
        // distance.
        distanceText = context.getString(R.string.distance);
    }


    @Override
    protected int getLayoutResourceId() {

        return R.layout.list_item_hospital_perihery;
    }


    @Override
    protected ViewHolderFactory<ListItemHospitalPeriheryModel> createFactory(View convertView) {

        // Every holder gets the same format string, along with the row view its fields are bound
        // from.
        return new ViewHolder(convertView, distanceText);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemHospitalPeriheryModel> {

        @InjectView(R.id.hospital_perihery_distance)
        TextView distance;

        @InjectView(R.id.hospital_perihery_name)
        TextView name;

        @InjectView(R.id.hospital_perihery_address)
        TextView address;

        private String distanceText;


        public ViewHolder(View view, String distanceText) {

            Views.inject(this, view);
            this.distanceText = distanceText;
        }


        @Override
        public void init(ListItemHospitalPeriheryModel e) {

            name.setText(e.name);
            // String.format puts e.distance into the resource format string, so that string must
            // hold a specifier matching the field's type or formatting throws
            // IllegalFormatConversionException.
            distance.setText(String.format(distanceText, e.distance));
            address.setText(e.address);
        }
    }

}
