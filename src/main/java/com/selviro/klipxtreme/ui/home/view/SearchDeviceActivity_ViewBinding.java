/*
 * Binds SearchDeviceActivity's text_click, recycler_view and lottie views to its fields and sends
 * clicks on text_click, image_search and skip to onViewClicked through debouncing listeners.
 * image_search and skip have no field in the activity; their views are kept only here so unbind
 * can detach their listeners. unbind may run once: it clears the three activity fields and all
 * three listeners, and a repeat call throws IllegalStateException. The one-argument constructor
 * searches the window's decor view, so the layout must already be set.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.selviro.klipxtreme.R;

public class SearchDeviceActivity_ViewBinding implements Unbinder {
  private SearchDeviceActivity target;

  private View textClickView;

  private View imageSearchView;

  private View skipView;

  public SearchDeviceActivity_ViewBinding(SearchDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDeviceActivity_ViewBinding(final SearchDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_click, "field 'textClick' and method 'onViewClicked'");
    target.textClick = Utils.castView(view, R.id.text_click, "field 'textClick'", TextView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and lottie get no click listener, so unbind only clears their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.image_search, "method 'onViewClicked'");
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textClick = null;
    target.recyclerView = null;
    target.lottie = null;

    textClickView.setOnClickListener(null);
    textClickView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
