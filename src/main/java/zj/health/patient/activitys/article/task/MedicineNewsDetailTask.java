package zj.health.patient.activitys.article.task;

import android.app.Activity;

/**
 * Loads one medicine news item's body for MedinineNewsDetailActivity.
 */
public class MedicineNewsDetailTask extends ArticleDetailTask {

    public MedicineNewsDetailTask(Activity activity, Object target) {
        // The request and parsing are those of ArticleDetailTask; only the api name differs.
        super(activity, target, "api.drug.news.detail");
    }
}
