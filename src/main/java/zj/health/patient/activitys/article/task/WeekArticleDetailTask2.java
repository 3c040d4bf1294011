package zj.health.patient.activitys.article.task;

import android.app.Activity;

/**
 * Loads one sub-article of a weekly article for WeekArticleDetail2Activity.
 */
public class WeekArticleDetailTask2 extends ArticleDetailTask {

    public WeekArticleDetailTask2(Activity activity, Object target) {
        // Only the api name sets this apart from ArticleDetailTask.
        super(activity, target, "api.article.week.sub.detail");
    }
}
