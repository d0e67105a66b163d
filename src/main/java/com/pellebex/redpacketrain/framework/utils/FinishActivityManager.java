package com.pellebex.redpacketrain.framework.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FinishActivityManager {
    private static final FinishActivityManager INSTANCE = new FinishActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a screen of a flow that is closed as a whole once the flow ends.
     */
    public void init(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every registered screen of the flow and returns the one that was on top.
     */
    public Activity getTop() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        return top;
    }
}
