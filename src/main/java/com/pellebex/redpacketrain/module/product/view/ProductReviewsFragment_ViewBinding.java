/*
 * Connects ProductReviewsFragment to its inflated layout for ButterKnife. The constructor looks up
 * each required view in the source tree, checks its type, stores it in the fragment's fields and
 * sends clicks on the tabs, pager and back button to the fragment's onClick. The clickable views
 * are also kept in fields here so that unbind can remove their listeners and clear the fragment's
 * view references. Call unbind once, after the views are no longer used.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class ProductReviewsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is cleared to null in unbind, which also marks the binding as
   * released.
   */
  private ProductReviewsFragment target;

  /**
   * Views that had listeners attached are kept here only so unbind can detach those listeners
   * later.
   */
  private View allTabView;

  private View positiveTabView;

  private View neuralTabView;

  private View negativeTabView;

  private View photoTabView;

  private View containerView;

  private View backButtonView;

  @UiThread
  public ProductReviewsFragment_ViewBinding(final ProductReviewsFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or has the wrong type, and the quoted description
    // names the field in the error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAllCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'mAllCount'", TextView.class);
    // The same local variable is reused for each clickable view, because the view is needed both
    // for the cast and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.all_tab, "field 'mAllTab' and method 'onClick'");
    target.mAllTab = Utils.castView(view, R.id.all_tab, "field 'mAllTab'", LinearLayout.class);
    allTabView = view;
    // The debouncing listener drops repeated clicks that arrive before ButterKnife resets its
    // debounce, so rapid taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPositiveCount = Utils.findRequiredViewAsType(source, R.id.positive_count, "field 'mPositiveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_tab, "field 'mPositiveTab' and method 'onClick'");
    target.mPositiveTab = Utils.castView(view, R.id.positive_tab, "field 'mPositiveTab'", LinearLayout.class);
    positiveTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNeuralCount = Utils.findRequiredViewAsType(source, R.id.neural_count, "field 'mNeuralCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.neural_tab, "field 'mNeuralTab' and method 'onClick'");
    target.mNeuralTab = Utils.castView(view, R.id.neural_tab, "field 'mNeuralTab'", LinearLayout.class);
    neuralTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNegativeCount = Utils.findRequiredViewAsType(source, R.id.negative_count, "field 'mNegativeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.negative_tab, "field 'mNegativeTab' and method 'onClick'");
    target.mNegativeTab = Utils.castView(view, R.id.negative_tab, "field 'mNegativeTab'", LinearLayout.class);
    negativeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPhotoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'mPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_tab, "field 'mPhotoTab' and method 'onClick'");
    target.mPhotoTab = Utils.castView(view, R.id.photo_tab, "field 'mPhotoTab'", LinearLayout.class);
    photoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pager is also wired to onClick, so its clicks go through the same switch as the tabs.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", ViewPager.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button has no field in the fragment; it is found only to attach the click listener
    // and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReviewsFragment target = this.target;
    // A second unbind fails fast instead of running on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so any later use of
    // them fails with a null reference instead of acting on stale views.
    target.mTitle = null;
    target.mAllCount = null;
    target.mAllTab = null;
    target.mPositiveCount = null;
    target.mPositiveTab = null;
    target.mNeuralCount = null;
    target.mNeuralTab = null;
    target.mNegativeCount = null;
    target.mNegativeTab = null;
    target.mPhotoCount = null;
    target.mPhotoTab = null;
    target.mContainer = null;

    // Each anonymous listener holds the fragment through the captured target, so removing it
    // breaks the link from the views back to the fragment.
    allTabView.setOnClickListener(null);
    allTabView = null;
    positiveTabView.setOnClickListener(null);
    positiveTabView = null;
    neuralTabView.setOnClickListener(null);
    neuralTabView = null;
    negativeTabView.setOnClickListener(null);
    negativeTabView = null;
    photoTabView.setOnClickListener(null);
    photoTabView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
