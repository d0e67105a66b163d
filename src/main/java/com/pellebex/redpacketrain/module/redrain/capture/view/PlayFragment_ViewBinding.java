/*
 * Wires PlayFragment to its layout. The constructor assigns the title, web and not-started views
 * to fragment fields and sends back-button taps to fragment.onClick(). unbind() nulls those fields
 * and detaches the listener, and it may run only once.
 */
package com.pellebex.redpacketrain.module.redrain.capture.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class PlayFragment_ViewBinding implements Unbinder {
  private PlayFragment fragment;

  private View backView;

  @UiThread
  public PlayFragment_ViewBinding(PlayFragment fragment, View view) {
    this.fragment = fragment;

    fragment.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
    fragment.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", WebView.class);
    fragment.notStartedView = Utils.findRequiredViewAsType(view, R.id.not_started_view, "field 'notStartedView'", LinearLayout.class);
    // The view parameter is reused here to hold the back button; the lookups above have already
    // finished with the root view.
    view = Utils.findRequiredView(view, R.id.back_btn, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment fragment = this.fragment;
    // A second unbind() throws, because the field is nulled right after this check.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.titleView = null;
    fragment.webView = null;
    fragment.notStartedView = null;

    // The listener captured the constructor's fragment parameter, so clearing it is what lets the
    // view drop its reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
