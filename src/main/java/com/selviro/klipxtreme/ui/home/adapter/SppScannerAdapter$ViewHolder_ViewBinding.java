/*
 * Connects the three views of one SppScannerAdapter row to the holder's fields and later releases
 * them. The constructor finds each view by id in the row and casts it to its field's type. unbind
 * nulls all three fields and may run only once.
 */
package com.selviro.klipxtreme.ui.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;

public class SppScannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SppScannerAdapter.ViewHolder target;

  @UiThread
  public SppScannerAdapter$ViewHolder_ViewBinding(SppScannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_right_state = Utils.findRequiredViewAsType(source, R.id.tv_right_state, "field 'tv_right_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SppScannerAdapter.ViewHolder target = this.target;
    // The first unbind cleared target, so a second call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.tv_device_name = null;
    target.tv_right_state = null;
  }
}
