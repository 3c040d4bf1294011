// Stand-in for senab bitmapcache's NetworkedCacheableImageView: shows the placeholder, fetches the image
// over HTTP on a background thread and shows it (no cache: a captcha URL must give a new image each time).
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends ImageView {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The URL asked for last; an answer for an earlier one (a recycled list row) is dropped. */
    private String url;

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The short name callers use for loadImage(url, options, null).
     */
    public void a(String url, PicassoBitmapOptions options) {
        loadImage(url, options, null);
    }

    public void loadImage(final String url, PicassoBitmapOptions options, final OnImageLoadedListener listener) {
        this.url = url;
        if (options != null && options.e != 0) {
            setImageResource(options.e);
        } else {
            setImageDrawable(null);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!url.equals(NetworkedCacheableImageView.this.url)) {
                            return;
                        }
                        setImageBitmap(bitmap);
                        if (listener != null) {
                            listener.onImageLoaded(bitmap);
                        }
                    }
                });
            }
        }, "NetworkedCacheableImageView").start();
    }

    /**
     * Null when the address is bad, the server fails or the answer is not an image.
     */
    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
