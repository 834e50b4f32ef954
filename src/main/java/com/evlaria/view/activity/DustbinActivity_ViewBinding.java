/*
 * Binds the five views that DustbinActivity's cleaning animation uses, looking each one up by id
 * in the inflated layout and assigning it to the matching field. No listeners are set. unbind
 * nulls those fields so the activity's views are no longer held, and it may only be called once.
 */
package com.evlaria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaria.R;

public class DustbinActivity_ViewBinding implements Unbinder {
  private DustbinActivity target;

  @UiThread
  public DustbinActivity_ViewBinding(DustbinActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks that id or the
    // view has another type.
    target.tvCleaningSize = Utils.findRequiredViewAsType(source, R.id.tv_cleaning_size, "field 'tvCleaningSize'", TextView.class);
    target.tvCleaning = Utils.findRequiredViewAsType(source, R.id.tv_cleaning, "field 'tvCleaning'", TextView.class);
    target.mRelativeLayoutRoot = Utils.findRequiredViewAsType(source, R.id.rl_cleaning_root, "field 'mRelativeLayoutRoot'", RelativeLayout.class);
    target.ivCleaningDustbin = Utils.findRequiredViewAsType(source, R.id.iv_cleaning_dustbin, "field 'ivCleaningDustbin'", ImageView.class);
    target.ivCleaningCover = Utils.findRequiredViewAsType(source, R.id.iv_cleaning_cover, "field 'ivCleaningCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DustbinActivity target = this.target;
    // The target is cleared before the fields, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCleaningSize = null;
    target.tvCleaning = null;
    target.mRelativeLayoutRoot = null;
    target.ivCleaningDustbin = null;
    target.ivCleaningCover = null;
  }
}
