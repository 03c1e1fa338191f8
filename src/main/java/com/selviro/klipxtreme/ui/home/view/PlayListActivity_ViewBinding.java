/*
 * Binds PlayListActivity's title, four buttons and recycler view by id, sends clicks on the
 * buttons to onViewClicked, and undoes both on unbind. findRequiredView throws when an id is
 * missing from the layout, with the description string naming the field and method affected.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class PlayListActivity_ViewBinding implements Unbinder {
  private PlayListActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners even after the
   * target's own fields are set to null.
   */
  private View view7f0a020b;

  private View view7f0a004b;

  private View view7f0a0113;

  private View view7f0a01ba;

  /**
   * Searches the activity's whole decor view, so the layout must already be set before this runs.
   */
  public PlayListActivity_ViewBinding(PlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.playlist, "field 'playlist' and method 'onViewClicked'");
    target.playlist = Utils.castView(view, R.id.playlist, "field 'playlist'", ImageView.class);
    view7f0a020b = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.file, "field 'file' and method 'onViewClicked'");
    target.file = Utils.castView(view, R.id.file, "field 'file'", ImageView.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifysong, "field 'modifysong' and method 'onViewClicked'");
    target.modifysong = Utils.castView(view, R.id.modifysong, "field 'modifysong'", ImageView.class);
    view7f0a01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind call fail at the check above.
    this.target = null;

    target.title = null;
    target.playlist = null;
    target.add = null;
    target.file = null;
    target.modifysong = null;
    target.recyclerview = null;

    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a01ba.setOnClickListener(null);
    view7f0a01ba = null;
  }
}
