/*
 * Fills a ProfileAdapter row holder's photo and name fields from the row view, failing at once if
 * either id is missing, and clears them again on unbind.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.widget.OvalImageView;

public class ProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.ViewHolder target;

  public ProfileAdapter$ViewHolder_ViewBinding(ProfileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.headphoto = Utils.findRequiredViewAsType(source, R.id.headphoto, "field 'headphoto'", OvalImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headphoto = null;
    target.name = null;
  }
}
