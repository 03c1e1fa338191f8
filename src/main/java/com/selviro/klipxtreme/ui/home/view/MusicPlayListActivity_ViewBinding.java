/*
 * Looks up the title bar and the recycler view for MusicPlayListActivity, using the window's decor
 * view as the search root, and nulls them again in unbind. No click listeners are attached, so
 * this binder keeps no view references of its own.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class MusicPlayListActivity_ViewBinding implements Unbinder {
  private MusicPlayListActivity target;

  public MusicPlayListActivity_ViewBinding(MusicPlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicPlayListActivity_ViewBinding(MusicPlayListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  /**
   * A second call throws, because target is already null after the first.
   */
  @Override
  public void unbind() {
    MusicPlayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;
  }
}
