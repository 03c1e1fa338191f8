/*
 * Binds ProfileFunctionActivity's title bar and hooks the playlist and equalizer buttons to its
 * click method, looking them up in one root view. unbind clears the title and detaches both
 * listeners.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class ProfileFunctionActivity_ViewBinding implements Unbinder {
  private ProfileFunctionActivity target;

  /**
   * These two fields hold the buttons that got listeners, equalizer first and then playlist, so
   * unbind can remove them.
   */
  private View view2131361911;

  private View view2131361915;

  public ProfileFunctionActivity_ViewBinding(ProfileFunctionActivity target) {
    // The decor view is used as the root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileFunctionActivity_ViewBinding(final ProfileFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_equalizer_settings, "method 'click'");
    view2131361911 = view;
    // Debouncing listeners ignore a click that follows another too closely, so one quick double
    // tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_playlist, "method 'click'");
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFunctionActivity target = this.target;
    // Calling unbind again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
  }
}
