/*
 * Sends one profile field at a time through ApiClient and, when the call reports either success or
 * an empty result, shows a success toast, writes the value into AppContext.currentUser, persists
 * it with AppContext.saveUser and finishes the calling activity. The local user changes only
 * inside those two callbacks, after the server call ends, so the cached profile follows the server
 * rather than leading it. Only onSuccess and onEmpty are overridden here, so on any other outcome
 * these methods change nothing themselves. Six methods compose lifecycleTransformer with a
 * BaseActivity, while saveForeignLanguage and saveMarryStatus take any Activity and compose
 * ioScheduler instead.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.api.Wrapper;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

/**
 * Holds no state of its own; every method is static and writes to the shared
 * AppContext.currentUser.
 */
public class ProfileUpdater {

    /**
     * Height is an int; for example, saveHeight(170, a) ends with currentUser height 170, that
     * user saved, and a finished, whether the server answers with a body or with nothing.
     */
    public static void saveHeight(final int height, final BaseActivity activity) {
        // The explicit <String> type argument gives lifecycleTransformer the element type that the
        // ApiObserver2<String> below expects.
        ApiClient.getApiService().updateHeight(height)
                .compose(ObservableTransformers.<String>lifecycleTransformer(activity))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        ToastUtil.showToast("操作成功");
                        // saveUser must follow the setter, or the saved copy would miss the new
                        // value; finish comes last so the toast and the save happen before the
                        // screen closes.
                        AppContext.currentUser.setHeight(height);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    // An empty reply is handled exactly like a success, so a server that returns
                    // no body still updates the local user.
                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setHeight(height);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * Same flow as saveHeight, but for the int weight stored through setWeight.
     */
    public static void saveWeight(final int weight, final BaseActivity activity) {
        ApiClient.getApiService().updateWeight(weight)
                .compose(ObservableTransformers.<String>lifecycleTransformer(activity))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setWeight(weight);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setWeight(weight);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * Graduation is passed as a String and stored unchanged, with no trimming or empty check here.
     */
    public static void saveGraduation(final String graduation, final BaseActivity activity) {
        ApiClient.getApiService().updateGraduation(graduation)
                .compose(ObservableTransformers.<String>lifecycleTransformer(activity))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setGraduation(graduation);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setGraduation(graduation);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * Same flow for the major string, stored through setMajor.
     */
    public static void saveMajor(final String major, final BaseActivity activity) {
        ApiClient.getApiService().updateMajor(major)
                .compose(ObservableTransformers.<String>lifecycleTransformer(activity))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setMajor(major);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setMajor(major);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * Accepts a plain Activity, because only finish is called on it and the lifecycle transformer
     * is not used.
     */
    public static void saveForeignLanguage(final String foreignLanguage, final Activity activity) {
        ApiClient.getApiService().updateForeignLanguage(foreignLanguage)
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new ApiObserver2<Wrapper<String>>() {
                    @Override
                    public void onSuccess(@NonNull Wrapper<String> wrapper) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setForeignLanguage(foreignLanguage);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setForeignLanguage(foreignLanguage);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * The int goes to the server through updateIsMarried and is stored with setMarryStatus, with
     * no range check.
     */
    public static void saveMarryStatus(final int marryStatus, final Activity activity) {
        ApiClient.getApiService().updateIsMarried(marryStatus)
                .compose(ObservableTransformers.ioScheduler())
                .subscribe(new ApiObserver2<Wrapper<String>>() {
                    @Override
                    public void onSuccess(@NonNull Wrapper<String> wrapper) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setMarryStatus(marryStatus);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setMarryStatus(marryStatus);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * Same lifecycle-bound flow for the industry string, stored through setIndustry.
     */
    public static void saveIndustry(final String industry, final BaseActivity activity) {
        ApiClient.getApiService().updateIndustry(industry)
                .compose(ObservableTransformers.<String>lifecycleTransformer(activity))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setIndustry(industry);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setIndustry(industry);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

    /**
     * Same flow for the interest string; like the others, it replaces the stored value rather than
     * appending to it.
     */
    public static void saveInterest(final String interest, final BaseActivity activity) {
        ApiClient.getApiService().updateInterest(interest)
                .compose(ObservableTransformers.<String>lifecycleTransformer(activity))
                .subscribe(new ApiObserver2<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setInterest(interest);
                        AppContext.saveUser();
                        activity.finish();
                    }

                    // As in every method here, the empty case repeats the success steps in the
                    // same order, so the two must be changed together.
                    @Override
                    public void onEmpty() {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setInterest(interest);
                        AppContext.saveUser();
                        activity.finish();
                    }
                });
    }

}
