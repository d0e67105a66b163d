// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a page that starts, pops and returns results to other pages.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {

    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;
    private int enterAnim;
    private Bundle savedState;
    private boolean resumed;
    private boolean supportVisible;
    private boolean lazyInitDone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A root page or a restored page has no enter animation to wait for.
        if (enterAnim == 0) {
            onEnterAnimationEnd(savedInstanceState);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && nextAnim != 0 && nextAnim == enterAnim) {
            enterAnim = 0;
            Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEnterAnimationEnd(savedState);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    /**
     * Visible = resumed, not hidden, the current pager page, inside a visible parent. Children
     * follow their parent.
     */
    private void updateVisible() {
        Fragment parent = getParentFragment();
        boolean visible = resumed && !isHidden() && getUserVisibleHint()
                && (parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).supportVisible : !parent.isHidden()));
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisible();
                }
            }
        }
    }

    /**
     * Called once, the first time the page becomes visible.
     */
    protected void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called each time the page becomes visible.
     */
    protected void onSupportVisible() {
    }

    protected void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    protected FragmentAnimator onCreateFragmentAnimator() {
        if (getActivity() instanceof SupportActivity) {
            return ((SupportActivity) getActivity()).onCreateFragmentAnimator();
        }
        // The library's DefaultVerticalAnimator slides pages up and down, while this stub's
        // version fades them in and out instead.
        return new DefaultVerticalAnimator();
    }

    /**
     * Puts the page on top of this one, in this page's container.
     */
    public void start(SupportFragment toFragment) {
        FragmentAnimator animator = onCreateFragmentAnimator();
        toFragment.enterAnim = animator.getEnter();
        FragmentManager fm = getFragmentManager();
        String tag = toFragment.getClass().getName();
        fm.beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(),
                        animator.getPopEnter(), animator.getPopExit())
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        executePending(fm);
    }

    /**
     * Like start; when the started page pops, this page gets onFragmentResult.
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        // Unlike the library, which keeps the request code in the started page's arguments, this
        // stub makes this page the started page's target fragment, so getTargetFragment() there
        // returns this page.
        toFragment.setTargetFragment(this, requestCode);
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Removes the top page and shows the one below; the root page stays.
     */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fm.getBackStackEntryCount() == 0) {
            return;
        }
        SupportFragment top = SupportActivity.topOf(fm);
        Fragment target = top == null ? null : top.getTargetFragment();
        int requestCode = top == null ? 0 : top.getTargetRequestCode();
        fm.popBackStack();
        executePending(fm);
        if (target instanceof SupportFragment) {
            ((SupportFragment) target).onFragmentResult(requestCode, top.resultCode, top.resultData);
        }
    }

    public void hideSoftInput() {
        View view = getView();
        if (view == null && getActivity() != null) {
            view = getActivity().getWindow().getDecorView();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(final View view) {
        view.requestFocus();
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    private static void executePending(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called while the manager is busy: the transaction runs right after.
        }
    }
}
