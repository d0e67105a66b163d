/*
 * Connects AddFragment to its inflated layout. The constructor finds each required view by id in
 * source, stores it in the fragment's field and attaches a click listener that forwards to
 * AddFragment.onClick. unbind reverses all of it, and the view* fields exist only so unbind can
 * detach those listeners.
 */
package com.pellebex.redpacketrain.module.user.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class AddFragment_ViewBinding implements Unbinder {
  private AddFragment target;

  private View viewStreet;

  private View viewBackBtn;

  private View viewSave;

  private View viewRegionView;

  private View viewSetDefault;

  @UiThread
  public AddFragment_ViewBinding(final AddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a layout missing any of these views breaks binding at once.
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", SuperEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", SuperEditText.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    // street is both a field and a click source, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.street, "field 'street' and method 'onClick'");
    target.street = Utils.castView(view, R.id.street, "field 'street'", TextView.class);
    viewStreet = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap on save cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.full_address, "field 'fullAddress'", EditText.class);
    target.isDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'isDefault'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_view, "method 'onClick'");
    viewRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_default, "method 'onClick'");
    viewSetDefault = view;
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
    // Calling unbind twice throws, because the first call clears target.
    AddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiver = null;
    target.phone = null;
    target.region = null;
    target.street = null;
    target.fullAddress = null;
    target.isDefault = null;
    target.title = null;

    // Each anonymous listener holds the fragment through target, so detaching them stops the views
    // from keeping the fragment reachable.
    viewStreet.setOnClickListener(null);
    viewStreet = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRegionView.setOnClickListener(null);
    viewRegionView = null;
    viewSetDefault.setOnClickListener(null);
    viewSetDefault = null;
  }
}
