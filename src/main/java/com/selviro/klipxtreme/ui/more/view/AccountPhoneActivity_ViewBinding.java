/*
 * Binds AccountPhoneActivity to its layout, taking the views in the order the activity declares
 * them. Plain typed lookups alternate with clickable views. Six views (current_text,
 * macode_current_text, new_text, macode_new_text, getcode and btn_confirm) each get a debouncing
 * listener that forwards the tapped view to onViewClicked. Each of these six is also saved in a
 * click-view field. unbind nulls all ten activity fields, then detaches the six listeners through
 * those saved views, and a second call throws IllegalStateException.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class AccountPhoneActivity_ViewBinding implements Unbinder {
  private AccountPhoneActivity target;

  private View currentTextClickView;

  private View macodeCurrentTextClickView;

  private View newTextClickView;

  private View macodeNewTextClickView;

  private View getcodeClickView;

  private View btnConfirmClickView;

  /**
   * Uses the decor view as the root, which assumes the activity's content view is already in
   * place.
   */
  public AccountPhoneActivity_ViewBinding(AccountPhoneActivity accountPhoneActivity) {
    this(accountPhoneActivity, accountPhoneActivity.getWindow().getDecorView());
  }

  public AccountPhoneActivity_ViewBinding(final AccountPhoneActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // The local view is reused for every clickable id, so each value must be copied to its
    // click-view field before the next findRequiredView replaces it.
    View view = Utils.findRequiredView(source, R.id.current_text, "field 'currentText' and method 'onViewClicked'");
    target.currentText = Utils.castView(view, R.id.current_text, "field 'currentText'", TextView.class);
    currentTextClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier one
    // has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.macode_current_text, "field 'macodeCurrentText' and method 'onViewClicked'");
    target.macodeCurrentText = Utils.castView(view, R.id.macode_current_text, "field 'macodeCurrentText'", TextView.class);
    macodeCurrentTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No listener is attached to et_curreentphone, so a typed lookup is enough; the cast to
    // TextView matches the activity field's type.
    target.etCurreentphone = Utils.findRequiredViewAsType(source, R.id.et_curreentphone, "field 'etCurreentphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_text, "field 'newText' and method 'onViewClicked'");
    target.newText = Utils.castView(view, R.id.new_text, "field 'newText'", TextView.class);
    newTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.macode_new_text, "field 'macodeNewText' and method 'onViewClicked'");
    target.macodeNewText = Utils.castView(view, R.id.macode_new_text, "field 'macodeNewText'", TextView.class);
    macodeNewTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The new-number and code fields are plain EditText lookups with no click handling, so they
    // need no saved view.
    target.etNewphone = Utils.findRequiredViewAsType(source, R.id.et_newphone, "field 'etNewphone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // getcode is a TextView that also takes clicks; it is cast to TextView to match the field
    // before its listener is attached.
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPhoneActivity target = this.target;
    // target is set to null on the first unbind, so reaching here with null means the binding was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fields are nulled through the local copy of target; the listeners are reached
    // afterwards through the saved click views.
    target.title = null;
    target.currentText = null;
    target.macodeCurrentText = null;
    target.etCurreentphone = null;
    target.newText = null;
    target.macodeNewText = null;
    target.etNewphone = null;
    target.etCode = null;
    target.getcode = null;
    target.btnConfirm = null;

    // Clearing each listener drops the anonymous listener, which holds the final target reference,
    // so the views no longer keep the activity reachable.
    currentTextClickView.setOnClickListener(null);
    currentTextClickView = null;
    macodeCurrentTextClickView.setOnClickListener(null);
    macodeCurrentTextClickView = null;
    newTextClickView.setOnClickListener(null);
    newTextClickView = null;
    macodeNewTextClickView.setOnClickListener(null);
    macodeNewTextClickView = null;
    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
