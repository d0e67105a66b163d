/*
 * Connects MetroFragment's annotated fields and its onClick handler to views in an inflated root.
 * The constructor looks up the title, line image, opening-time text and web view by id, then
 * routes clicks on back_btn and phone through debouncing listeners to target.onClick. unbind
 * undoes all of this and may run only once per binding.
 */
package com.pellebex.redpacketrain.module.info.service.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class MetroFragment_ViewBinding implements Unbinder {
  private MetroFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View viewBackBtn;

  private View viewPhone;

  @UiThread
  public MetroFragment_ViewBinding(final MetroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and names the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineImg = Utils.findRequiredViewAsType(source, R.id.line_img, "field 'lineImg'", ImageView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'openTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // DebouncingOnClickListener drops repeat clicks delivered before the previous one was
    // processed, so a double tap does not finish or dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MetroFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lineImg = null;
    target.openTime = null;
    target.webView = null;

    // Removing the listeners drops their captured reference to the fragment.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
