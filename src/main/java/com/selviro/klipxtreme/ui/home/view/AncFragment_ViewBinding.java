/*
 * Connects AncFragment's annotated fields and its click handler to the views of its inflated
 * layout. The constructor looks up each id in source, stores the view in the fragment's field, and
 * for the seven clickable ids attaches a listener that forwards to AncFragment.click, keeping each
 * clickable view in a field of its own. unbind reverses this by clearing the fragment's fields and
 * removing every listener, after which the object cannot be used again. Construction must come
 * before unbind, and a second unbind throws.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class AncFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AncFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View tvHeightLevelClick;
  private View tvMonitorClick;
  private View tvLowClick;
  private View switchOnoffClick;
  private View viewHeightLevelClick;
  private View viewLowClick;
  private View viewMonitorClick;

  public AncFragment_ViewBinding(final AncFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent from source, and the quoted text names the
    // field in that error; the AsType and castView forms also reject a view of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_height_level, "field 'tv_height_level' and method 'click'");
    target.tv_height_level = Utils.castView(view, R.id.tv_height_level, "field 'tv_height_level'", TextView.class);
    tvHeightLevelClick = view;
    // Debouncing listeners share one enabled flag, so after one tap further taps on any of these
    // views are dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monitor, "field 'tv_monitor' and method 'click'");
    target.tv_monitor = Utils.castView(view, R.id.tv_monitor, "field 'tv_monitor'", TextView.class);
    tvMonitorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_low, "field 'tv_low' and method 'click'");
    target.tv_low = Utils.castView(view, R.id.tv_low, "field 'tv_low'", TextView.class);
    tvLowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_onoff, "field 'switchOnoff' and method 'click'");
    target.switchOnoff = Utils.castView(view, R.id.switch_onoff, "field 'switchOnoff'", ImageView.class);
    switchOnoffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imgOnetwothree = Utils.findRequiredViewAsType(source, R.id.img_onetwothree, "field 'imgOnetwothree'", ImageView.class);
    target.ll_battery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'll_battery'", LinearLayout.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
    // These three ids have no field; only their clicks reach the fragment, where they share a
    // branch with the matching label view.
    view = Utils.findRequiredView(source, R.id.view_height_level, "method 'click'");
    viewHeightLevelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_low, "method 'click'");
    viewLowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_monitor, "method 'click'");
    viewMonitorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes any later unbind fail with the exception instead of
    // clearing the fields a second time.
    AncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_top = null;
    target.tv_height_level = null;
    target.tv_monitor = null;
    target.tv_low = null;
    target.switchOnoff = null;
    target.imgOnetwothree = null;
    target.ll_battery = null;
    target.tv_battery = null;
    target.iv_battery = null;

    // Removing the listeners drops their hold on the fragment, which each one keeps through the
    // captured target.
    tvHeightLevelClick.setOnClickListener(null);
    tvHeightLevelClick = null;
    tvMonitorClick.setOnClickListener(null);
    tvMonitorClick = null;
    tvLowClick.setOnClickListener(null);
    tvLowClick = null;
    switchOnoffClick.setOnClickListener(null);
    switchOnoffClick = null;
    viewHeightLevelClick.setOnClickListener(null);
    viewHeightLevelClick = null;
    viewLowClick.setOnClickListener(null);
    viewLowClick = null;
    viewMonitorClick.setOnClickListener(null);
    viewMonitorClick = null;
  }
}
