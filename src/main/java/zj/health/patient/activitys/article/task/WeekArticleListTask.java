package zj.health.patient.activitys.article.task;

import android.app.Activity;

/**
 * Pages through the weekly articles of one category (ids below 10), for ArticleMultiListFragment.
 */
public class WeekArticleListTask extends ArticleListTask {

    public WeekArticleListTask(Activity activity, Object target) {
        // Paging and parsing come from ArticleListTask; only the api differs.
        super(activity, target, "api.article.week.list");
    }
}
