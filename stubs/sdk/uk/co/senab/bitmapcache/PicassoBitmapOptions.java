// Stand-in for senab bitmapcache's PicassoBitmapOptions: load options for a NetworkedCacheableImageView;
// e is the placeholder drawable shown until (and unless) the image arrives, 0 for none.
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {

    /** Placeholder drawable resource; the field keeps the short name callers use. */
    public int e;

    /**
     * Made for the view the image goes to; the view itself does the loading here.
     */
    public PicassoBitmapOptions(ImageView target) {
    }

    public PicassoBitmapOptions placeholder(int resId) {
        e = resId;
        return this;
    }
}
