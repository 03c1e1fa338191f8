/*
 * Binds a MainActivity's fragment container, its three tab buttons and their radio group to its
 * fields, and clears them again on unbind.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frag_container = Utils.findRequiredViewAsType(source, R.id.frag_container, "field 'frag_container'", FrameLayout.class);
    target.socialcircle = Utils.findRequiredViewAsType(source, R.id.socialcircle, "field 'socialcircle'", RadioButton.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", RadioButton.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_container = null;
    target.socialcircle = null;
    target.index = null;
    target.more = null;
    target.rg = null;
  }
}
