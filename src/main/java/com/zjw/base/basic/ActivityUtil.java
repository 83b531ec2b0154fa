/*
 * Holds one process-wide list of activities. Both finish methods loop over a snapshot of that
 * list, so activities removing themselves during the loop cannot disturb it.
 */
package com.zjw.base.basic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (BasicActivity adds itself in onCreate, removes itself in onDestroy).
 */
public class ActivityUtil {

    private static final ActivityUtil instance = new ActivityUtil();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Adds without a duplicate check; remove drops the first match.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so removals from the list during finishing leave the loop intact.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void finishAllActivityExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // An exact class match, so subclasses of cls are still finished.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }
}
