/*
 * Binds DescActivity's fields to views from the inflated layout and wires click handling for its
 * clean button and back icon. The constructor looks up each required view by id and stores it on
 * the target; for the two clickable views it also keeps a reference, so unbind can detach their
 * listeners. unbind clears the target's fields, and a second call throws.
 */
package com.evlaria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaria.R;

public class DescActivity_ViewBinding implements Unbinder {
  private DescActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewDescClean;

  private View viewDescBack;

  @UiThread
  public DescActivity_ViewBinding(final DescActivity target, View source) {
    this.target = target;

    View view;
    target.checkboxDescHeader = Utils.findRequiredViewAsType(source, R.id.checkbox_desc_header, "field 'checkboxDescHeader'", CheckBox.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    // Looked up as a plain View first, because the same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.bt_desc_clean, "field 'btDescClean' and method 'onClick'");
    target.btDescClean = Utils.castView(view, R.id.bt_desc_clean, "field 'btDescClean'", Button.class);
    viewDescClean = view;
    // The listener is built from this binding and the target activity.
    view.setOnClickListener(new DescCleanClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_desc, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_desc_back, "method 'onClick'");
    viewDescBack = view;
    view.setOnClickListener(new DescBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DescActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxDescHeader = null;
    target.tvTitleDesc = null;
    target.btDescClean = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their references to the activity.
    viewDescClean.setOnClickListener(null);
    viewDescClean = null;
    viewDescBack.setOnClickListener(null);
    viewDescBack = null;
  }
}
