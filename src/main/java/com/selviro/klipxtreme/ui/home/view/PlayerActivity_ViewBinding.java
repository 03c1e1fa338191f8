/*
 * Connects a PlayerActivity's seven view fields to views found under a given root and sends clicks
 * on all seven to the activity's onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type, stores it in the activity and in a private field here, then
 * attaches a debouncing click listener. unbind undoes this exactly once: it clears the activity's
 * fields, then detaches every listener and drops the kept views. The one-argument constructor
 * searches the activity window's decor view, so the activity's layout must already be in place
 * when it runs.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.widget.RoundImageView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PlayerActivity target;

  /**
   * The private View fields keep each clicked view so unbind can still reach it to remove its
   * listener after the activity's own fields are cleared.
   */
  private View arrowdownView;

  private View textPlayerView;

  private View imgSongView;

  private View nameSongView;

  private View authorSongView;

  private View progressView;

  private View playlistView;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when R.id.arrowdown is absent under source; the description string
    // names the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.arrowdown, "field 'arrowdown' and method 'onViewClicked'");
    target.arrowdown = Utils.castView(view, R.id.arrowdown, "field 'arrowdown'", ImageView.class);
    arrowdownView = view;
    // Each accepted click passes the clicked view to onViewClicked, so that one method must tell
    // the seven views apart by their ids; the debouncing listener may drop a click that follows
    // another immediately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_player, "field 'textPlayer' and method 'onViewClicked'");
    target.textPlayer = Utils.castView(view, R.id.text_player, "field 'textPlayer'", TextView.class);
    textPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_song, "field 'imgSong' and method 'onViewClicked'");
    target.imgSong = Utils.castView(view, R.id.img_song, "field 'imgSong'", RoundImageView.class);
    imgSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_song, "field 'nameSong' and method 'onViewClicked'");
    target.nameSong = Utils.castView(view, R.id.name_song, "field 'nameSong'", TextView.class);
    nameSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_song, "field 'authorSong' and method 'onViewClicked'");
    target.authorSong = Utils.castView(view, R.id.author_song, "field 'authorSong'", TextView.class);
    authorSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'onViewClicked'");
    // The progress bar is bound like the other six, including its click listener, and is cast to
    // ContentLoadingProgressBar.
    target.progress = Utils.castView(view, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playlist, "field 'playlist' and method 'onViewClicked'");
    target.playlist = Utils.castView(view, R.id.playlist, "field 'playlist'", ImageView.class);
    playlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowdown = null;
    target.textPlayer = null;
    target.imgSong = null;
    target.nameSong = null;
    target.authorSong = null;
    target.progress = null;
    target.playlist = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    arrowdownView.setOnClickListener(null);
    arrowdownView = null;
    textPlayerView.setOnClickListener(null);
    textPlayerView = null;
    imgSongView.setOnClickListener(null);
    imgSongView = null;
    nameSongView.setOnClickListener(null);
    nameSongView = null;
    authorSongView.setOnClickListener(null);
    authorSongView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    playlistView.setOnClickListener(null);
    playlistView = null;
  }
}
