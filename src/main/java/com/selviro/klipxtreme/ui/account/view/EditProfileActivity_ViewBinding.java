/*
 * Connects EditProfileActivity to its layout. The constructor looks up the title bar, avatar view
 * and both name fields by id and stores them in the activity's fields. It gives the delete, save,
 * avatar and password views listeners that all call the activity's click method. unbind reverses
 * this and may run only once.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.widget.OvalImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Each of these four fields keeps a view that received a click listener, so unbind can detach
   * it: delete, save, avatar row, password row in that order.
   */
  private View view2131361909;

  private View view2131361917;

  private View view2131362343;

  private View view2131362340;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // An id missing from the layout makes the lookup throw, with the field name in the message,
    // rather than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", OvalImageView.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_profile, "method 'click'");
    view2131361909 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap on save or delete calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    view2131361917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'click'");
    view2131362343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alter_pswd, "method 'click'");
    view2131362340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_head = null;
    target.et_first_name = null;
    target.et_last_name = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131361909.setOnClickListener(null);
    view2131361909 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131362343.setOnClickListener(null);
    view2131362343 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
  }
}
