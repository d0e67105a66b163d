/*
 * Links TakeCashFragment's annotated fields to views in the inflated layout. It sends clicks on
 * the no-card prompt, card row, confirm, operate and back views to the fragment's single onClick
 * through debouncing listeners. Each required lookup fails with a message naming the field or
 * method if the id is missing or the view has the wrong type. unbind reverses everything once: it
 * nulls the fields and detaches the five listeners.
 */
package com.pellebex.redpacketrain.module.user.wallet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;

public class TakeCashFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind is detected.
   */
  private TakeCashFragment target;

  /**
   * The click views are kept here only so that unbind can remove their listeners.
   */
  private View viewNoCard;

  private View viewItem;

  private View viewConfirm;

  private View viewOperate;

  private View viewBack;

  @UiThread
  public TakeCashFragment_ViewBinding(final TakeCashFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    // Fetched once as a plain View because the same view both fills a field and gets a click
    // listener; castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.no_card_view, "field 'noCardView' and method 'onClick'");
    target.noCardView = Utils.castView(view, R.id.no_card_view, "field 'noCardView'", LinearLayout.class);
    viewNoCard = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, then passes the view to onClick, where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemView' and method 'onClick'");
    target.itemView = Utils.castView(view, R.id.item_view, "field 'itemView'", LinearLayout.class);
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'bankLogo'", ImageView.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageButton.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", SuperEditText.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btn_operate' and method 'onClick'");
    target.btn_operate = Utils.castView(view, R.id.btn_operate, "field 'btn_operate'", TextView.class);
    viewOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button gets no field, only a click listener, so unbind detaches it but has no field
    // to clear.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBack = view;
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
    TakeCashFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.contentView = null;
    target.noCardView = null;
    target.itemView = null;
    target.bankLogo = null;
    target.owner = null;
    target.bankName = null;
    target.cardNo = null;
    target.cardType = null;
    target.delete = null;
    target.amount = null;
    target.limit = null;
    target.reason = null;
    target.confirm = null;
    target.title = null;
    target.btn_operate = null;

    viewNoCard.setOnClickListener(null);
    viewNoCard = null;
    viewItem.setOnClickListener(null);
    viewItem = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewOperate.setOnClickListener(null);
    viewOperate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
