/*
 * Binds PlayListModifyActivity's title, recycler view and hint text by id, and on unbind sets
 * those fields back to null; a second unbind throws IllegalStateException because target is
 * cleared on the first.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class PlayListModifyActivity_ViewBinding implements Unbinder {
  private PlayListModifyActivity target;

  /**
   * Searches the activity's decor view, so the layout must be set before this constructor runs, or
   * the required-view lookups throw.
   */
  public PlayListModifyActivity_ViewBinding(PlayListModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListModifyActivity_ViewBinding(PlayListModifyActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayListModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.tvHint = null;
  }
}
