/*
 * Each of the eight required views is looked up in source and stored in the fragment's field, and
 * each gets a debouncing listener that passes the clicked view to onViewClicked. unbind clears the
 * same fields and listeners, and it can run only once because the target is nulled on the first
 * call.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.widget.OvalImageView;

/**
 * Binds the layout's views to SocialCircleFragment fields and routes all eight to
 * onViewClicked(). unbind reverses this.
 */
public class SocialCircleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the marker that the bindings are already cleared.
   */
  private SocialCircleFragment target;

  /**
   * Kept so that unbind can remove exactly the listeners it set here.
   */
  private View[] clickViews;

  public SocialCircleFragment_ViewBinding(final SocialCircleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field and method in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title' and method 'onViewClicked'", TitleBar.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'", ImageView.class);
    target.musicImg = Utils.findRequiredViewAsType(source, R.id.music_img, "field 'musicImg' and method 'onViewClicked'", OvalImageView.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName' and method 'onViewClicked'", TextView.class);
    target.musicTime = Utils.findRequiredViewAsType(source, R.id.music_time, "field 'musicTime' and method 'onViewClicked'", TextView.class);
    target.playlist = Utils.findRequiredViewAsType(source, R.id.playlist, "field 'playlist' and method 'onViewClicked'", ImageView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout' and method 'onViewClicked'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView' and method 'onViewClicked'", RecyclerView.class);
    // The order only sets the order in which listeners are attached; every view gets the same
    // handler.
    clickViews = new View[]{target.title, target.recyclerView, target.musicImg, target.musicName, target.musicTime,
        target.playlist, target.btnPlay, target.rlayout};
    for (View view : clickViews) {
      // Further clicks are ignored until the current one has been posted through, so a fast double
      // tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view, which lets onViewClicked tell the eight apart.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SocialCircleFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.title = null;
    target.btnPlay = null;
    target.musicImg = null;
    target.musicName = null;
    target.musicTime = null;
    target.playlist = null;
    target.rlayout = null;
    target.recyclerView = null;

    // Listeners are removed through the stored array, because the fragment fields that pointed at
    // these views were just nulled.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
