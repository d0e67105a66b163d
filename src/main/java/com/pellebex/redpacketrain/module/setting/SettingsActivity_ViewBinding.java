/*
 * Binds SettingsActivity to its inflated layout. The constructor looks up four TextViews by id and
 * assigns them into the activity's fields, then finds the ten clickable views, keeps each in a
 * field and attaches a listener that forwards to the activity's single onClick. unbind reverses
 * this: it nulls the activity's fields and detaches every listener. Because target is cleared on
 * the first unbind, each instance can be unbound only once.
 */
package com.pellebex.redpacketrain.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener later; the activity
   * itself keeps no reference to these views.
   */
  private View viewBackBtn;

  private View viewPasswordManage;

  private View viewBindingSet;

  private View viewMessageInform;

  private View viewClearCache;

  private View viewRateMe;

  private View viewSuggest;

  private View viewService;

  private View viewAboutUs;

  private View viewExit;

  /**
   * The findRequired lookups fail when an id is missing from source, so layout and binding must
   * agree. The quoted strings name the field or method in that failure message.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup. Storing it into the matching field right
    // after each lookup is what lets unbind reach that view.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.hotline = Utils.findRequiredViewAsType(source, R.id.hotline, "field 'hotline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not, for example, start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_manage, "method 'onClick'");
    viewPasswordManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_set, "method 'onClick'");
    viewBindingSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_inform, "method 'onClick'");
    viewMessageInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_me, "method 'onClick'");
    viewRateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The suggest view is bound last although its field is declared earlier. The order does not
    // matter, since each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.suggest, "method 'onClick'");
    viewSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException, so callers must unbind at
   * most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the guard above reject a repeated call, even if a
    // later line here throws.
    this.target = null;

    target.mTitle = null;
    target.mCacheSize = null;
    target.mVersion = null;
    target.hotline = null;

    // Each anonymous listener captures target, so detaching them stops clicks after unbind from
    // reaching the released activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPasswordManage.setOnClickListener(null);
    viewPasswordManage = null;
    viewBindingSet.setOnClickListener(null);
    viewBindingSet = null;
    viewMessageInform.setOnClickListener(null);
    viewMessageInform = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewRateMe.setOnClickListener(null);
    viewRateMe = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
  }
}
