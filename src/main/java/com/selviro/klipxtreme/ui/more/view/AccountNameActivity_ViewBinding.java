/*
 * Binds AccountNameActivity to its layout. The title bar, the name EditText and the confirm Button
 * are looked up under the root view. The field and the button each get a debouncing listener that
 * calls onViewClicked with the tapped view. unbind clears those fields and listeners once, and a
 * repeat call throws IllegalStateException.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class AccountNameActivity_ViewBinding implements Unbinder {
  private AccountNameActivity target;

  private View etNameClickView;

  private View confirmClickView;

  /**
   * Roots the lookup at the decor view, which only works once the activity's content view has been
   * set.
   */
  public AccountNameActivity_ViewBinding(AccountNameActivity accountNameActivity) {
    this(accountNameActivity, accountNameActivity.getWindow().getDecorView());
  }

  public AccountNameActivity_ViewBinding(final AccountNameActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // findRequiredView throws IllegalStateException naming the field and method if et_name is
    // absent, and castView throws if the view is not an EditText.
    View view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameClickView = view;
    // The EditText gets a click listener too, matching the two ids listed in the activity's
    // @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountNameActivity target = this.target;
    // target is nulled on the first call, so this check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etName = null;
    target.confirm = null;

    // The saved click views are what let the listeners be removed here, after the activity fields
    // have already been nulled.
    etNameClickView.setOnClickListener(null);
    etNameClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
