package zj.health.patient.activitys.article.task;

import android.app.Activity;

/**
 * Pages through the medicine news of one category, for MedicineListFragment.
 */
public class ListMedicineTask extends ArticleListTask {

    public ListMedicineTask(Activity activity, Object target) {
        // Paging, parameters and parsing are those of ArticleListTask; only the api name differs.
        super(activity, target, "api.drug.news.list");
    }
}
