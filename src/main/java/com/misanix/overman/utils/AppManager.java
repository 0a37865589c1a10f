package com.misanix.overman.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, so that the app can close them all at once.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes every activity on the stack.
     */
    public void AppExit() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
