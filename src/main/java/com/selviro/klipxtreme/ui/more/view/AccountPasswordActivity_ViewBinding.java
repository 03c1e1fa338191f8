/*
 * Binds AccountPasswordActivity to its layout. The title bar and the three EditTexts are plain
 * required lookups. Only the confirm button gets a debouncing listener, and that listener calls
 * the no-argument onViewClicked. unbind nulls all five fields and detaches the single listener,
 * and it throws IllegalStateException if the binding was already cleared.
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

public class AccountPasswordActivity_ViewBinding implements Unbinder {
  private AccountPasswordActivity target;

  private View btnCofirmClickView;

  /**
   * Binds against the decor view, so the content view must be set before this runs.
   */
  public AccountPasswordActivity_ViewBinding(AccountPasswordActivity accountPasswordActivity) {
    this(accountPasswordActivity, accountPasswordActivity.getWindow().getDecorView());
  }

  public AccountPasswordActivity_ViewBinding(final AccountPasswordActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // The EditTexts have no click binding, so findRequiredViewAsType looks up each view and checks
    // its type in one call and keeps no separate view reference.
    target.etOriginalpwd = Utils.findRequiredViewAsType(source, R.id.et_originalpwd, "field 'etOriginalpwd'", EditText.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_cofirm, "field 'btnCofirm' and method 'onViewClicked'");
    target.btnCofirm = Utils.castView(view, R.id.btn_cofirm, "field 'btnCofirm'", Button.class);
    // This is the only listener, so this is the only view unbind has to detach.
    btnCofirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is dropped because the target method takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPasswordActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etOriginalpwd = null;
    target.etNewpwd = null;
    target.etConfirm = null;
    target.btnCofirm = null;

    btnCofirmClickView.setOnClickListener(null);
    btnCofirmClickView = null;
  }
}
