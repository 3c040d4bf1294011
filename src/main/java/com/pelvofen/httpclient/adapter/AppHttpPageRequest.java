package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.exception.AppPaserException;

/**
 * A paged API call: sends "page_no" and "page_size"; the answer's "page_no" and "page_count" tell
 * which page came and whether it was the last.
 */
public class AppHttpPageRequest<V> extends AppHttpRequest<V> {

    public static final int PAGE_SIZE = 10;
    public static final int MAX_PAGE_SIZE = 1000;

    /**
     * Volatile: written by getParse on the worker thread and read on the main thread.
     */
    private volatile int nextPage = 1;
    private volatile boolean end;

    public AppHttpPageRequest(Activity activity, RequestCallback<V> callback) {
        super(activity, callback);
    }

    /** Loads the first page again. */
    public void requestInit() {
        nextPage = 1;
        end = false;
        requestPage(1, PAGE_SIZE);
    }

    /** Loads the whole list as one page. */
    public void requestMax() {
        nextPage = 1;
        end = false;
        requestPage(1, MAX_PAGE_SIZE);
    }

    /** Loads the next page (the first, when none came yet). */
    @Override
    public void request() {
        // Does not check isEnd; callers check it before asking for more.
        requestPage(nextPage, PAGE_SIZE);
    }

    private void requestPage(int page, int size) {
        // Params persist on the request, so each call overwrites page_no and page_size while other
        // params stay.
        add("page_no", page);
        add("page_size", size);
        super.request();
    }

    /** True once the last page has come. */
    public boolean isEnd() {
        return end;
    }

    @Override
    public AppHttpResult getParse(String result) throws AppPaserException {
        AppHttpResult parsed = super.getParse(result);
        if (parsed.isSuccess()) {
            // Missing page fields count as page 1 of 1, so such an answer ends the list.
            int page = parsed.getData().optInt("page_no", 1);
            nextPage = page + 1;
            // Example: page_no 2 with page_count 3 gives nextPage 3 and end false. Page 3 of 3
            // sets end.
            end = page >= parsed.getData().optInt("page_count", 1);
        }
        return parsed;
    }
}
