/*
 * Binds MusicListDetailActivity to its layout. It fills four view fields, and it wires the
 * select-all and delete buttons so both call the activity's onViewClicked, which switches on the
 * view id. The two buttons are kept so that unbind can detach their listeners.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class MusicListDetailActivity_ViewBinding implements Unbinder {
  private MusicListDetailActivity target;

  private View view2131362564;

  private View view2131362539;

  /**
   * For an activity, the window's decor view is used as the root to search for every id.
   */
  public MusicListDetailActivity_ViewBinding(MusicListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicListDetailActivity_ViewBinding(final MusicListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or if the view is not of the
    // requested type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // Clicks are debounced, so a fast double tap on select-all or delete runs the handler once.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    view2131362564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131362539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once, because the null target is what marks the bindings as cleared. It nulls the
   * fields, then removes both click listeners.
   */
  @Override
  public void unbind() {
    MusicListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.tvHint = null;
    target.rl_bottom = null;
    view2131362564.setOnClickListener(null);
    view2131362564 = null;
    view2131362539.setOnClickListener(null);
    view2131362539 = null;
  }
}
