/*
 * Binds a MoreFragment to the views of its layout. The constructor looks up eight views into
 * fields of the fragment. It gives thirteen views a click listener, and every one of them forwards
 * to the fragment's single onViewClicked, which has to tell the views apart by id. Each clickable
 * view is also kept in a field of this binder so that unbind can later detach its listener. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.widget.OvalImageView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, and a second unbind call relies
   * on that null to detect that the bindings are already cleared.
   */
  private MoreFragment target;

  /**
   * This field and the other View fields below hold each clickable view only so that unbind can
   * remove its listener. Views that are bound only as fields, such as burninText, get no entry
   * here.
   */
  private View view2131362242;

  private View view2131362110;

  private View view2131362586;

  private View view2131361918;

  private View view2131361994;

  private View view2131361840;

  private View view2131361873;

  private View view2131362108;

  private View view2131362582;

  private View view2131362066;

  private View view2131361806;

  private View view2131362612;

  private View view2131362211;

  /**
   * source is the root view that is searched for every id. If an id is missing, or the view has
   * the wrong type, the lookup throws, and the quoted description in the message names the
   * affected field or method.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves two purposes here: it fills the moreBg field and it registers the click
    // handler, so the view is fetched only once.
    view = Utils.findRequiredView(source, R.id.more_bg, "field 'moreBg' and method 'onViewClicked'");
    target.moreBg = Utils.castView(view, R.id.more_bg, "field 'moreBg'", ImageView.class);
    view2131362242 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // re-enabled it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headphoto, "field 'headphoto' and method 'onViewClicked'");
    target.headphoto = Utils.castView(view, R.id.headphoto, "field 'headphoto'", OvalImageView.class);
    view2131362110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    view2131362586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is display-only, so it gets no listener and no stored View field.
    target.burninText = Utils.findRequiredViewAsType(source, R.id.burnin_text, "field 'burninText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.burnin, "field 'burnin' and method 'onViewClicked'");
    target.burnin = Utils.castView(view, R.id.burnin, "field 'burnin'", RelativeLayout.class);
    view2131361918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eqText = Utils.findRequiredViewAsType(source, R.id.eq_text, "field 'eqText'", TextView.class);
    target.ancText = Utils.findRequiredViewAsType(source, R.id.anc_text, "field 'ancText'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // This view and the ones after it only receive clicks. Nothing is stored on the fragment; the
    // view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.eq, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manage, "method 'onViewClicked'");
    view2131361840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anc, "method 'onViewClicked'");
    view2131361873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide, "method 'onViewClicked'");
    view2131362108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    view2131362582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view2131362066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus, "method 'onViewClicked'");
    view2131361806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.website, "method 'onViewClicked'");
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    view2131362211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in two steps: first it nulls the fragment's view fields, then it detaches the
   * listeners. Afterwards neither side keeps the other's views reachable through this binder.
   */
  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Stops a second unbind from dereferencing the view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBg = null;
    target.headphoto = null;
    target.username = null;
    target.burninText = null;
    target.burnin = null;
    target.eqText = null;
    target.ancText = null;
    target.tv_version = null;
    // The listener is cleared before the field is dropped. Otherwise the view would keep calling
    // back into a fragment that has been unbound.
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362110.setOnClickListener(null);
    view2131362110 = null;
    view2131362586.setOnClickListener(null);
    view2131362586 = null;
    view2131361918.setOnClickListener(null);
    view2131361918 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
    view2131361873.setOnClickListener(null);
    view2131361873 = null;
    view2131362108.setOnClickListener(null);
    view2131362108 = null;
    view2131362582.setOnClickListener(null);
    view2131362582 = null;
    view2131362066.setOnClickListener(null);
    view2131362066 = null;
    view2131361806.setOnClickListener(null);
    view2131361806 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
  }
}
