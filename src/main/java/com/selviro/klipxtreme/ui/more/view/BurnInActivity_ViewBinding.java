/*
 * Binds BurnInActivity to its layout. The title bar and the status text are plain required
 * lookups. The image, the time-period row and the confirm button each get a debouncing listener
 * that passes the tapped view to onViewClicked. Those three views are saved so unbind can detach
 * their listeners after nulling all five activity fields. A second unbind throws
 * IllegalStateException.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class BurnInActivity_ViewBinding implements Unbinder {
  private BurnInActivity target;

  private View switchBurninnClickView;

  private View timeperiodClickView;

  private View confirmClickView;

  /**
   * The decor view serves as the root, so the content view must already be set for the required
   * lookups to succeed.
   */
  public BurnInActivity_ViewBinding(BurnInActivity burnInActivity) {
    this(burnInActivity, burnInActivity.getWindow().getDecorView());
  }

  public BurnInActivity_ViewBinding(final BurnInActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // findRequiredView reports both the field and the method in its error when switch_burninn is
    // missing, and castView then checks that the view is an ImageView.
    View view = Utils.findRequiredView(source, R.id.switch_burninn, "field 'switchBurninn' and method 'onViewClicked'");
    target.switchBurninn = Utils.castView(view, R.id.switch_burninn, "field 'switchBurninn'", ImageView.class);
    switchBurninnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // burninText takes no clicks, so one typed lookup both finds the view and checks its type.
    target.burninText = Utils.findRequiredViewAsType(source, R.id.burnin_text, "field 'burninText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeperiod, "field 'timeperiod' and method 'onViewClicked'");
    target.timeperiod = Utils.castView(view, R.id.timeperiod, "field 'timeperiod'", LinearLayout.class);
    timeperiodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The same local view now points at the confirm button; its earlier value has already been
    // saved in timeperiodClickView.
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
    BurnInActivity target = this.target;
    // target is null once unbind has run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.switchBurninn = null;
    target.burninText = null;
    target.timeperiod = null;
    target.confirm = null;

    // Each listener captured target, so setting it to null breaks the link from the view back to
    // the activity.
    switchBurninnClickView.setOnClickListener(null);
    switchBurninnClickView = null;
    timeperiodClickView.setOnClickListener(null);
    timeperiodClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
