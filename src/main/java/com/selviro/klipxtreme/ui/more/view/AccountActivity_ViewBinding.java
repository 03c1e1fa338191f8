/*
 * Connects AccountActivity to its layout. The constructor looks up each view by id under the given
 * root and stores it in the activity's package-visible field. It also gives the four clickable
 * views a debouncing listener that forwards the tapped view to onViewClicked. unbind undoes this
 * by nulling the activity fields and removing the listeners, and it may run only once per binding.
 * The click views are kept in fields of their own so that unbind can still reach them after the
 * activity's fields are cleared.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.widget.OvalImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View headphotoClickView;

  private View usernameClickView;

  private View phoneClickView;

  private View passwordClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public AccountActivity_ViewBinding(AccountActivity accountActivity) {
    this(accountActivity, accountActivity.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type, so a layout mismatch fails here at bind time rather than
    // later when the field is used.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // The description names both the field and the method, so an error message shows everything
    // that depends on this id.
    View view = Utils.findRequiredView(source, R.id.headphoto, "field 'headphoto' and method 'onViewClicked'");
    target.headphoto = Utils.castView(view, R.id.headphoto, "field 'headphoto'", OvalImageView.class);
    // Saved so unbind can detach the listener; this one view serves as both the headphoto field
    // and the click source.
    headphotoClickView = view;
    // Each listener passes the clicked view itself, which lets onViewClicked tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    // The local view is reused for each clickable id, so its value is stored in the matching
    // click-view field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", LinearLayout.class);
    usernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", LinearLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onViewClicked'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", LinearLayout.class);
    passwordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.headphoto = null;
    target.usernameText = null;
    target.username = null;
    target.phoneText = null;
    target.phone = null;
    target.password = null;

    // Setting the listener to null releases the anonymous listener, which captured the final
    // target parameter and would otherwise keep the activity reachable from the view.
    headphotoClickView.setOnClickListener(null);
    headphotoClickView = null;
    usernameClickView.setOnClickListener(null);
    usernameClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    passwordClickView.setOnClickListener(null);
    passwordClickView = null;
  }
}
