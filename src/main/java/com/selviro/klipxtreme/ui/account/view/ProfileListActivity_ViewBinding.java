/*
 * Fills ProfileListActivity's title bar and recycler view from its layout and binds no click
 * listeners. unbind nulls both fields and throws on a second call.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class ProfileListActivity_ViewBinding implements Unbinder {
  private ProfileListActivity target;

  public ProfileListActivity_ViewBinding(ProfileListActivity target) {
    // Uses the window's decor view as the root for both lookups, and a missing id makes the lookup
    // throw with the field name.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileListActivity_ViewBinding(ProfileListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.rlv_list = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rlv_list = null;
  }
}
