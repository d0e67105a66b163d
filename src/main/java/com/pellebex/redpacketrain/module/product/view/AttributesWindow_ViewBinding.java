/*
 * Wires AttributesWindow to its inflated layout. The constructor finds each required view by id,
 * casts it into the matching field of the target, and attaches click listeners that all forward to
 * target.onClick. unbind reverses this by clearing the fields and the listeners, and it may be
 * called only once.
 */
package com.pellebex.redpacketrain.module.product.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class AttributesWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AttributesWindow target;

  /**
   * Views that received a click listener are kept so unbind can detach each listener.
   */
  private View viewThumb;

  private View viewReduce;

  private View viewAdd;

  private View viewConfirm;

  private View viewTopView;

  private View viewClose;

  @UiThread
  public AttributesWindow_ViewBinding(AttributesWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field and method in
    // its message. castView throws when the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.thumb, "field 'thumbImageView' and method 'onClick'");
    target.thumbImageView = Utils.castView(view, R.id.thumb, "field 'thumbImageView'", ImageView.class);
    viewThumb = view;
    // After a click, DebouncingOnClickListener ignores further clicks on any such listener until
    // the main thread has run once more. A quick double tap therefore triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are only read by the window, so they are assigned without a listener.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.inspectorContanier = Utils.findRequiredViewAsType(source, R.id.inspector_contanier, "field 'inspectorContanier'", LinearLayout.class);
    target.numberEditor = Utils.findRequiredViewAsType(source, R.id.number_editor, "field 'numberEditor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onClick'");
    target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", ImageButton.class);
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageButton.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // top_view and close have no field; only their views are kept, so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.top_view, "method 'onClick'");
    viewTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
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
    AttributesWindow target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the window no longer references its layout views after unbinding.
    target.thumbImageView = null;
    target.name = null;
    target.price = null;
    target.stock = null;
    target.inspectorContanier = null;
    target.numberEditor = null;
    target.reduce = null;
    target.add = null;
    target.confirm = null;

    // Removing the listeners drops their references to the target window.
    viewThumb.setOnClickListener(null);
    viewThumb = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
