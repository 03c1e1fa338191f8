/*
 * Connects the views of an inflated layout to the fields of an IndexFragment, routes clicks on its
 * playback and sound controls to that fragment, and later undoes both. The constructor looks up
 * each view by id under the given root and stores it in the fragment. It also attaches click
 * listeners that forward to clickMusic for play type, play, previous, next and music list, and to
 * onViewClicked for voice on, voice off, EQ and the two popup views. Each clicked view is also
 * kept in a field here so unbind can strip its listener. unbind can succeed only once, after the
 * constructor has run.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.widget.EqSlideView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private IndexFragment target;

  /**
   * Views that hold click listeners, kept only so unbind can detach them. This covers the five
   * that are also fragment fields and the five click-only ones: previous, next, music list, EQ and
   * voice off.
   */
  private View playTypeClick;
  private View playClick;
  private View voiceOnClick;
  private View popHidebarClick;
  private View popTotalClick;
  private View previousClick;
  private View nextClick;
  private View musicListClick;
  private View eqClick;
  private View voiceOffClick;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Reused for each view that both gets a listener and may be cast into a field. Each required
    // lookup fails with an exception naming the description string if the id is missing from the
    // layout, so a layout lacking any of these ids cannot be bound.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.ll_battery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'll_battery'", LinearLayout.class);
    target.iv_battery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'iv_battery'", ImageView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'musicName'", TextView.class);
    target.music_artist = Utils.findRequiredViewAsType(source, R.id.music_artist, "field 'music_artist'", TextView.class);
    target.tv_music_progess = Utils.findRequiredViewAsType(source, R.id.tv_music_progess, "field 'tv_music_progess'", TextView.class);
    target.tv_music_surplus = Utils.findRequiredViewAsType(source, R.id.tv_music_surplus, "field 'tv_music_surplus'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the fragment field and
    // also receive the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_play_type, "field 'iv_play_type' and method 'clickMusic'");
    target.iv_play_type = Utils.castView(view, R.id.iv_play_type, "field 'iv_play_type'", ImageView.class);
    playTypeClick = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches clickMusic once. The anonymous class captures target, which keeps
    // the fragment reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMusic(v);
      }
    });
    target.musicProgress = Utils.findRequiredViewAsType(source, R.id.music_progress, "field 'musicProgress'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'clickMusic'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMusic(v);
      }
    });
    target.voiceSeekbar = Utils.findRequiredViewAsType(source, R.id.voice_seekbar, "field 'voiceSeekbar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.voice_on, "field 'voiceOn' and method 'onViewClicked'");
    target.voiceOn = Utils.castView(view, R.id.voice_on, "field 'voiceOn'", ImageView.class);
    voiceOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_hidebar, "field 'popHidebar' and method 'onViewClicked'");
    target.popHidebar = Utils.castView(view, R.id.pop_hidebar, "field 'popHidebar'", ImageView.class);
    popHidebarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_total, "field 'popTotal' and method 'onViewClicked'");
    target.popTotal = Utils.castView(view, R.id.pop_total, "field 'popTotal'", LinearLayout.class);
    popTotalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.include_eq = Utils.findRequiredViewAsType(source, R.id.include_eq, "field 'include_eq'", LinearLayout.class);
    target.eqView = Utils.findRequiredViewAsType(source, R.id.eqView, "field 'eqView'", EqSlideView.class);
    // Click-only view: no fragment field is set, so the fragment sees it only as the View passed
    // to its handler.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'clickMusic'");
    previousClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMusic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'clickMusic'");
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMusic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_list, "method 'clickMusic'");
    musicListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMusic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eq, "method 'onViewClicked'");
    eqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_off, "method 'onViewClicked'");
    voiceOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Clearing this.target before anything else makes any later unbind throw here instead of
    // calling setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ll_battery = null;
    target.iv_battery = null;
    target.tv_battery = null;
    target.musicName = null;
    target.music_artist = null;
    target.tv_music_progess = null;
    target.tv_music_surplus = null;
    target.iv_play_type = null;
    target.musicProgress = null;
    target.iv_play = null;
    target.voiceSeekbar = null;
    target.voiceOn = null;
    target.popHidebar = null;
    target.popTotal = null;
    target.include_eq = null;
    target.eqView = null;

    // Removing each listener drops the fragment reference captured by the anonymous class. Nulling
    // the field means this object no longer holds the view either.
    playTypeClick.setOnClickListener(null);
    playTypeClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    voiceOnClick.setOnClickListener(null);
    voiceOnClick = null;
    popHidebarClick.setOnClickListener(null);
    popHidebarClick = null;
    popTotalClick.setOnClickListener(null);
    popTotalClick = null;
    previousClick.setOnClickListener(null);
    previousClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    musicListClick.setOnClickListener(null);
    musicListClick = null;
    eqClick.setOnClickListener(null);
    eqClick = null;
    voiceOffClick.setOnClickListener(null);
    voiceOffClick = null;
  }
}
