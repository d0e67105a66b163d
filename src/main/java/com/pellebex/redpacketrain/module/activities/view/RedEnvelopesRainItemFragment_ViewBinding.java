/*
 * Butter Knife binding for the item fragment. The constructor finds the choose text, banner image
 * and background layout in the source view, and routes choose clicks to onClick through a
 * debouncing listener. unbind clears those fields and the click listener, then hands off to the
 * base binding.
 */
package com.pellebex.redpacketrain.module.activities.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.base.BaseRecyclerViewFragment_ViewBinding;

public class RedEnvelopesRainItemFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private RedEnvelopesRainItemFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View chooseView;

  @UiThread
  public RedEnvelopesRainItemFragment_ViewBinding(final RedEnvelopesRainItemFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the exception message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.choose, "field 'mChoose' and method 'onClick'");
    target.mChoose = Utils.castView(view, R.id.choose, "field 'mChoose'", TextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RedEnvelopesRainItemFragment target = this.target;
    // A second unbind throws at once, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoose = null;
    target.mRedImage = null;
    target.mLayout = null;

    chooseView.setOnClickListener(null);
    chooseView = null;

    super.unbind();
  }
}
