/*
 * Keeps one app-wide stack of open activities so screens can be finished from anywhere: push
 * records a screen, pop removes and finishes one, finishAll finishes every instance of one class,
 * and finishAllActivities finishes them all and empties the stack.
 */
package evrovia.app.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activities == null)
            activities = new Stack<>();
        activities.add(activity);
    }

    public void pop(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // A destroyed screen is not finished again: a recreated one shares its token.
            if (!activity.isDestroyed()) activity.finish();
        }
    }

    /**
     * Matches the exact class only, so subclasses stay open. Matches are gathered first and
     * removed afterwards because removing inside the for-each over the stack would throw
     * ConcurrentModificationException.
     */
    public void finishAll(Class<?> cls) {
        Stack<Activity> tmp = new Stack<>();
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                tmp.add(activity);
            }
        }
        activities.removeAll(tmp);
        for (Activity activity : tmp)
            activity.finish();
    }

    public void finishAllActivities() {
        // Finishes in push order, skipping null slots, and clears the stack after the loop.
        for (int i = 0, len = activities.size(); i < len; i++) {
            if (activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }


}
