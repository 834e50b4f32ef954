/*
 * Binds HomeActivity's header text, its two buttons, the progress bar and the category list from
 * the inflated layout, assigning each one by id to the matching field. Click handling is set in
 * the activity itself, not here. unbind nulls all five fields and throws if it is called again.
 */
package com.evlaria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaria.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.mTextViewHeaderSize = Utils.findRequiredViewAsType(source, R.id.tv_home_size, "field 'mTextViewHeaderSize'", TextView.class);
    target.mButtonAbout = Utils.findRequiredViewAsType(source, R.id.button_about, "field 'mButtonAbout'", Button.class);
    target.mButtonClean = Utils.findRequiredViewAsType(source, R.id.bt_home_clean, "field 'mButtonClean'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", MaterialProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a repeated call, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeaderSize = null;
    target.mButtonAbout = null;
    target.mButtonClean = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
  }
}
