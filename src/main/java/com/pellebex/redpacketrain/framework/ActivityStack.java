/*
 * Keeps a process-wide stack of activities and launches new screens from whichever one was pushed
 * last. Callers push an activity and pop it when it goes away, so getTop returns the most recent
 * one still held. Every static start method builds an Intent with that top activity as its context
 * and starts the target from it. The stack is a static field created lazily on the first push, so
 * getTop, pop and every start method work only after at least one push. Extras use fixed keys that
 * target screens must read with matching types.
 */
package com.pellebex.redpacketrain.framework;

import android.app.Activity;
import android.content.Intent;

import com.pellebex.redpacketrain.bean.BaseStringLocation;
import com.pellebex.redpacketrain.module.baidumap.NavigationActivity;
import com.pellebex.redpacketrain.module.common.view.SiteActivity;
import com.pellebex.redpacketrain.module.search.SearchActivity;

import java.util.Stack;

/**
 * Activity Stack
 */
public class ActivityStack {
    /**
     * Null until the first push; getTop and pop dereference it without a check.
     */
    private static Stack<Activity> stack;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, without explicit
     * locking.
     */
    private static class SingletonHolder {
        private static ActivityStack INSTANCE = new ActivityStack();
    }

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void push(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(activity);
    }

    public Activity getTop() {
        // lastElement throws NoSuchElementException once every pushed activity has been popped.
        return stack.lastElement();
    }

    public void pop(Activity activity) {
        if (activity != null) {
            // Removes the first element equal to the argument; popping an activity that was never
            // pushed leaves the stack unchanged.
            stack.remove(activity);
        }
    }

    // 不带参数跳转
    public static void startActivity2(Class cls) {
        Intent intent = new Intent(getInstance().getTop(), cls);
        getInstance().getTop().startActivity(intent);
    }

    public static void startActivityWithFlags(Class cls, int flags) {
        Intent intent = new Intent(getInstance().getTop(), cls);
        intent.putExtra("flags", flags);
        getInstance().getTop().startActivity(intent);
    }

    public static void startActivityWithString(Class cls, String string) {
        Intent intent = new Intent(getInstance().getTop(), cls);
        intent.putExtra("string", string);
        getInstance().getTop().startActivity(intent);
    }

    public static void startActivityWithArgs(Class cls, int id, int id2) {
        Intent intent = new Intent(getInstance().getTop(), cls);
        // id travels under "flags" and id2 under "arg1", both as ints.
        intent.putExtra("flags", id);
        intent.putExtra("arg1", id2);
        getInstance().getTop().startActivity(intent);
    }

    public static void startActivityWithFlagAndString(Class cls, int flags, String id2) {
        Intent intent = new Intent(getInstance().getTop(), cls);
        intent.putExtra("flags", flags);
        // Here "arg1" holds a String, while startActivityWithArgs stores an int under the same
        // key, so the target must read it with the matching getter.
        intent.putExtra("arg1", id2);
        getInstance().getTop().startActivity(intent);
    }

    /**
     * 跳转到 网页类型详情的页面 按 Url
     */
    public static void startSiteActivityByUrl(String title, String url) {
        Intent intent = new Intent(getInstance().getTop(), SiteActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // The url-based call sends both ids as 0, while the id-based variants below send an empty
        // url instead.
        intent.putExtra("id1", 0);
        intent.putExtra("id2", 0);
        getInstance().getTop().startActivity(intent);
    }

    /**
     * 跳转到 网页类型详情的页面 按 id
     */
    public static void startSiteActivityById(String title, int id) {
        Intent intent = new Intent(getInstance().getTop(), SiteActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", "");
        intent.putExtra("id1", id);
        intent.putExtra("id2", 0);
        getInstance().getTop().startActivity(intent);
    }

    /**
     * 跳转到 网页类型详情的页面 按 id1, id2
     */
    public static void startSiteActivityByIds(String title, int id1, int id2) {
        Intent intent = new Intent(getInstance().getTop(), SiteActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", "");
        intent.putExtra("id1", id1);
        intent.putExtra("id2", id2);
        getInstance().getTop().startActivity(intent);
    }

    /**
     * 跳转到 导航页
     */
    public static void startNavigationActivity(BaseStringLocation baseStringLocation) {
        Intent intent = new Intent(getInstance().getTop(), NavigationActivity.class);
        intent.putExtra("BaseStringLocation", baseStringLocation);
        getInstance().getTop().startActivity(intent);
    }

    public static void startSearchActivity(int type) {
        Intent intent = new Intent(getInstance().getTop(), SearchActivity.class);
        intent.putExtra("type", type);
        getInstance().getTop().startActivity(intent);
    }
}
