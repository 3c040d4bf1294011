package zj.health.patient.ui;

/**
 * A list's loader: the first page, the next page, and whether more pages are left.
 */
public interface ListPagerRequestListener {

    void requestIndex();

    void requestNext();

    /**
     * Asked before requestNext; false stops scrolling from loading more.
     */
    boolean hasMore();
}
