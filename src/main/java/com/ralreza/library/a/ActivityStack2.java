/*
 * Keeps live activities in a Stack and can finish or recreate them, either by class or by
 * position. Class lookups compare fully qualified names, so only that exact class matches and
 * subclasses do not. Loops over the stack go from the bottom, the first activity pushed, up to the
 * top, while finishAll and finishTop pop from the top. finishAbove and finishActivity only call
 * finish and leave their entries in the stack for remove to take out.
 */
package com.ralreza.library.a;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack2 implements ActivityStack {

    private final Stack<Activity> activities = new Stack<>();

    @Override
    public void push(Activity activity) {
        activities.push(activity);
    }

    @Override
    public void remove(Activity activity) {
        // Stack.remove drops the first element equal to the activity; an activity that isn't there
        // leaves the stack unchanged.
        activities.remove(activity);
    }

    @Override
    public boolean containsActivity(Class<? extends Activity> clazz) {
        String name = clazz.getName();
        for (Activity tmp : activities) {
            if (TextUtils.equals(tmp.getClass().getName(), name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void finishAbove(Class<? extends Activity> clazz) {
        String name = clazz.getName();
        // Everything above the lowest instance of clazz is collected, but that instance itself is
        // not; for example, [A, B, C, B] with clazz B finishes C and the upper B, and with no B
        // present nothing is finished.
        List<Activity> finishing = new ArrayList<>();
        boolean startMatching = false;
        for (Activity tmp : activities) {
            if (startMatching) {
                finishing.add(tmp);
                continue;
            }
            if (TextUtils.equals(tmp.getClass().getName(), name)) {
                startMatching = true;
            }
        }
        for (Activity tmp : finishing) {
            finishOne(tmp);
        }
    }

    @Override
    public void finishActivity(Class<? extends Activity> clazz) {
        String name = clazz.getName();
        // The break means only the lowest matching instance is finished, even when several
        // instances of the class are stacked.
        for (Activity tmp : activities) {
            if (TextUtils.equals(tmp.getClass().getName(), name)) {
                finishOne(tmp);
                break;
            }
        }
    }

    @Override
    public void finishAll() {
        while (!activities.empty()) {
            finishOne(activities.pop());
        }
    }

    @Override
    public void finishTop(int count) {
        if (activities.empty()) {
            return;
        }
        // A count above the stack size is clamped, so count 5 with 3 activities pops and finishes
        // 3; a zero or negative count finishes nothing.
        int limit = Math.min(count, activities.size());
        for (int i = limit; i > 0; i--) {
            if (activities.empty()) {
                break;
            }
            finishOne(activities.pop());
        }
    }

    @Override
    public void recreateAll() {
        if (activities.empty()) {
            return;
        }
        // Every non-null entry is recreated, from bottom to top, and all entries stay in the
        // stack.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.recreate();
            }
        }
    }

    private void finishOne(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
