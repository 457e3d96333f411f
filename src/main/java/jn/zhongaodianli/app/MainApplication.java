package jn.zhongaodianli.app;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * The Application: keeps every activity registered through addActivity, so that exit() can finish
 * them all.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    private List<Activity> activityList = new LinkedList<>();

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //关闭所有注册过的页面
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
