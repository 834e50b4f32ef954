/*
 * Butter Knife binding for ShareActivity. The constructor finds each required view in source,
 * casts it into the activity's fields and attaches debouncing click listeners to the back arrow,
 * the bottom quit button and the download button. Those three views are also kept here so unbind
 * can detach their listeners. unbind nulls the activity's fields, and a second unbind throws.
 */
package com.evlaria.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaria.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeat unbind is detected.
   */
  private ShareActivity target;

  private View viewShareBack;

  private View viewBottomQuit;

  private View viewDownload;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_share_back, "field 'ivShareBack' and method 'onClick'");
    target.ivShareBack = Utils.castView(view, R.id.iv_share_back, "field 'ivShareBack'", ImageView.class);
    viewShareBack = view;
    view.setOnClickListener(new ShareBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_share_bottom_quit, "field 'buttonQuit' and method 'onClick'");
    target.buttonQuit = Utils.castView(view, R.id.button_share_bottom_quit, "field 'buttonQuit'", Button.class);
    viewBottomQuit = view;
    view.setOnClickListener(new ShareQuitClickListener(this, target));
    target.tvSizeShare = Utils.findRequiredViewAsType(source, R.id.tv_size_share, "field 'tvSizeShare'", TextView.class);
    target.cardViewAd = Utils.findRequiredViewAsType(source, R.id.cardview_share_ad, "field 'cardViewAd'", CardView.class);
    target.ivShareAD = Utils.findRequiredViewAsType(source, R.id.iv_share_ad, "field 'ivShareAD'", ImageView.class);
    target.cardViewExit = Utils.findRequiredViewAsType(source, R.id.cardview_share_exit, "field 'cardViewExit'", CardView.class);
    target.buttonShareQuit = Utils.findRequiredViewAsType(source, R.id.bt_quit_share, "field 'buttonShareQuit'", Button.class);
    // The download button has a click method but no field, so only viewDownload keeps a reference
    // to it for unbind.
    view = Utils.findRequiredView(source, R.id.button_share_download, "method 'onClick'");
    viewDownload = view;
    view.setOnClickListener(new ShareDownloadClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if a later step throws, a second unbind call still fails fast instead of
    // running again.
    this.target = null;

    target.ivShareBack = null;
    target.buttonQuit = null;
    target.tvSizeShare = null;
    target.cardViewAd = null;
    target.ivShareAD = null;
    target.cardViewExit = null;
    target.buttonShareQuit = null;

    viewShareBack.setOnClickListener(null);
    viewShareBack = null;
    viewBottomQuit.setOnClickListener(null);
    viewBottomQuit = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
