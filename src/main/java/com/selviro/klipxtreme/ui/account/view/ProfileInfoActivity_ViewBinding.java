/*
 * Links ProfileInfoActivity's title bar, avatar and name text to its layout and routes the music
 * and edit-profile buttons to its click method. unbind reverses all of it and may run only once.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.widget.OvalImageView;

public class ProfileInfoActivity_ViewBinding implements Unbinder {
  private ProfileInfoActivity target;

  /**
   * These two fields hold the views with listeners, the music button and then the edit button,
   * kept so unbind can detach them.
   */
  private View view2131361913;

  private View view2131361910;

  public ProfileInfoActivity_ViewBinding(ProfileInfoActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // The iv_head field is filled from the headphoto id. A layout without any listed id makes the
    // lookup throw, naming the field.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.headphoto, "field 'iv_head'", OvalImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_music, "method 'click'");
    view2131361913 = view;
    // Debouncing drops a click that follows another too quickly, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "method 'click'");
    view2131361910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_head = null;
    target.username = null;

    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361910.setOnClickListener(null);
    view2131361910 = null;
  }
}
