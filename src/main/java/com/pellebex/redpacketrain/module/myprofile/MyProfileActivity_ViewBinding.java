/*
 * Connects a MyProfileActivity to its inflated layout. The constructor looks up each required view
 * by id, stores typed views in the activity's fields and attaches click listeners that all call
 * the activity's single onClick. Views that only need a listener are kept in this object's own
 * view fields, not on the activity. unbind is meant to run once after construction: it nulls the
 * activity fields, detaches every listener it attached and forgets the activity, so a second call
 * throws.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind, which treats null here as
   * proof that unbinding already happened.
   */
  private MyProfileActivity target;

  /**
   * Each view field keeps a view that received a click listener so unbind can detach it later;
   * activity fields alone would not cover views bound only for clicks, such as viewNameClick.
   */
  private View viewHead;

  private View viewBackBtn;

  private View viewChooseSex;

  private View viewChooseBirthday;

  private View viewChooseAddress;

  private View viewHeight;

  private View viewNameClick;

  private View viewWeight;

  private View viewSchool;

  private View viewSpecialty;

  private View viewInterests;

  private View viewLanguage;

  private View viewMarriage;

  private View viewTrade;

  /**
   * Must run on the UI thread with source as the inflated root; the lookup and cast helpers throw
   * when an id is missing or a view has the wrong type, and the quoted description names the field
   * or method in that error.
   */
  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the untyped lookup comes first so the
    // same view object can be cast into the field and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onClick'");
    target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", RoundImageView.class);
    viewHead = view;
    // The debouncing listener collapses rapid repeat taps, and each listener passes the tapped
    // view on, so one onClick method serves all fourteen click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get the typed lookup directly, since nothing here needs a second
    // reference to them.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_sex, "field 'chooseSex' and method 'onClick'");
    target.chooseSex = Utils.castView(view, R.id.choose_sex, "field 'chooseSex'", LinearLayout.class);
    viewChooseSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_birthday, "field 'chooseBirthday' and method 'onClick'");
    target.chooseBirthday = Utils.castView(view, R.id.choose_birthday, "field 'chooseBirthday'", LinearLayout.class);
    viewChooseBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'chooseAddress' and method 'onClick'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address, "field 'chooseAddress'", LinearLayout.class);
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views get no listener; the rows that respond to taps for height, weight, school
    // and the rest are bound further down by id only.
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.dataHeight = Utils.findRequiredViewAsType(source, R.id.data_height, "field 'dataHeight'", TextView.class);
    target.dataWeight = Utils.findRequiredViewAsType(source, R.id.data_weight, "field 'dataWeight'", TextView.class);
    target.dataSchool = Utils.findRequiredViewAsType(source, R.id.data_school, "field 'dataSchool'", TextView.class);
    target.dataSpecialty = Utils.findRequiredViewAsType(source, R.id.data_specialty, "field 'dataSpecialty'", TextView.class);
    target.dataTrade = Utils.findRequiredViewAsType(source, R.id.data_trade, "field 'dataTrade'", TextView.class);
    target.dataInterests = Utils.findRequiredViewAsType(source, R.id.data_interests, "field 'dataInterests'", TextView.class);
    target.foreignLanguage = Utils.findRequiredViewAsType(source, R.id.foreign_language, "field 'foreignLanguage'", TextView.class);
    target.marryStatus = Utils.findRequiredViewAsType(source, R.id.marry_status, "field 'marryStatus'", TextView.class);
    // From here on each view is bound only for its click, so the activity gets no field and the
    // view is held solely in this object for unbind.
    view = Utils.findRequiredView(source, R.id.name_click, "method 'onClick'");
    viewNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.height, "method 'onClick'");
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight, "method 'onClick'");
    viewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.school, "method 'onClick'");
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.specialty, "method 'onClick'");
    viewSpecialty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "method 'onClick'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marriage, "method 'onClick'");
    viewMarriage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade, "method 'onClick'");
    viewTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interests, "method 'onClick'");
    viewInterests = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then the listeners; throws IllegalStateException if
   * an earlier unbind already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the remaining steps marks the binding as cleared, which is what the
    // check above relies on.
    this.target = null;

    // Dropping the activity's view references means it no longer holds the old view tree.
    target.mHead = null;
    target.mLl = null;
    target.mName = null;
    target.title = null;
    target.backBtn = null;
    target.sex = null;
    target.chooseSex = null;
    target.birthday = null;
    target.chooseBirthday = null;
    target.address = null;
    target.chooseAddress = null;
    target.constellation = null;
    target.dataHeight = null;
    target.dataWeight = null;
    target.dataSchool = null;
    target.dataSpecialty = null;
    target.dataTrade = null;
    target.dataInterests = null;
    target.foreignLanguage = null;
    target.marryStatus = null;

    // Removing each listener releases the anonymous listener, which captures target, so the views
    // no longer keep the activity reachable; the view references are then dropped too.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewChooseSex.setOnClickListener(null);
    viewChooseSex = null;
    viewChooseBirthday.setOnClickListener(null);
    viewChooseBirthday = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewNameClick.setOnClickListener(null);
    viewNameClick = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewWeight.setOnClickListener(null);
    viewWeight = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewSpecialty.setOnClickListener(null);
    viewSpecialty = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewMarriage.setOnClickListener(null);
    viewMarriage = null;
    viewTrade.setOnClickListener(null);
    viewTrade = null;
    viewInterests.setOnClickListener(null);
    viewInterests = null;
  }
}
