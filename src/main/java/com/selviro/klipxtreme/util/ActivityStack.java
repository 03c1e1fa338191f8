/*
 * Keeps one app-wide stack of Activity references, filled by pushActivity and emptied entry by
 * entry by removeActivity.
 */
package com.selviro.klipxtreme.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The open screens, in the order they were created.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    /**
     * Stack is a synchronized Vector; remove takes out the first equal entry from any position,
     * not just the top.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
