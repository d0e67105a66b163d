/*
 * Connects PhotoPickerActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each id in source, casts the view to the field's type and installs
 * click listeners, and unbind undoes all of it. The back, album and done views all call the same
 * target.onClick, which switches on the view id.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  private View viewBtnAlbum;

  private View viewBtnDone;

  private View viewBackBtn;

  @UiThread
  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btnAlbum, "field 'btnAlbum' and method 'onClick'");
    target.btnAlbum = Utils.castView(view, R.id.btnAlbum, "field 'btnAlbum'", Button.class);
    viewBtnAlbum = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPopupAnchorView = Utils.findRequiredViewAsType(source, R.id.photo_picker_footer, "field 'mPopupAnchorView'", RelativeLayout.class);
    // back_btn has a click handler but no field, so only its view reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    PhotoPickerActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mGridView = null;
    target.btnAlbum = null;
    target.btnDone = null;
    target.mPopupAnchorView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewBtnAlbum.setOnClickListener(null);
    viewBtnAlbum = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
