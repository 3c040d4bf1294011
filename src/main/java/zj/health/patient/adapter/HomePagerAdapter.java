package zj.health.patient.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HomePageConfig;
import zj.health.patient.activitys.WebClientActivity;

/**
 * The home banner's pages: each shows its picture (from its address, or a bundled one) with its
 * caption; a page with an article opens it.
 */
public class HomePagerAdapter extends PagerAdapter {

    /**
     * One banner page: a bundled picture (imageResId) or a picture address (url), the caption, and
     * the article's address or null.
     */
    public static class HomePagerItem {
        public int imageResId;
        public String url;
        public String text;
        public String article;
    }

    private final Activity activity;
    private final SparseArray<HomePagerItem> items;

    /**
     * The pages kept by HomePageConfig (the last banner loaded, else the bundled pictures).
     */
    public HomePagerAdapter(Activity activity) {
        this(activity, new SparseArray<HomePagerItem>());
        // Fills items after this() has stored the empty array, so the adapter and HomePageConfig
        // share the same SparseArray.
        HomePageConfig.init(activity, items);
    }

    public HomePagerAdapter(Activity activity, SparseArray<HomePagerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // valueAt goes by index, so pages follow key order and the keys need not run 0 to n-1.
        final HomePagerItem item = items.valueAt(position);
        View page = activity.getLayoutInflater().inflate(R.layout.list_item_home_pager, container, false);
        NetworkedCacheableImageView image = (NetworkedCacheableImageView) page.findViewById(R.id.home_pager_image);
        // An empty or null address falls back to the bundled picture.
        if (TextUtils.isEmpty(item.url)) {
            image.setImageResource(item.imageResId);
        } else {
            image.loadImage(item.url, new PicassoBitmapOptions(image).placeholder(R.drawable.bg_header_1), null);
        }
        ((TextView) page.findViewById(R.id.home_pager_text)).setText(item.text);
        // A page without an article gets no click listener. Each page view is new, so none is left
        // from another item.
        if (!TextUtils.isEmpty(item.article)) {
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, WebClientActivity.class)
                            .putExtra("url", item.article)
                            .putExtra("type", 5));
                }
            });
        }
        // The same view is added here and returned, matching isViewFromObject and destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
