/*
 * Connects a VideoHolder to its inflated layout: the constructor looks up the five views by id,
 * checks their types and assigns them to the holder's fields. It also wires the pause, playback
 * and sound buttons to the holder's onClick. unbind undoes this once, clearing the holder's view
 * fields and the click listeners set here.
 */
package com.example.video.adapter;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.video.R;

public class VideoHolder_ViewBinding implements Unbinder {
  private VideoHolder target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View pauseClickSource;
  private View playbackClickSource;
  private View soundClickSource;

  @UiThread
  public VideoHolder_ViewBinding(VideoHolder target, View source) {
    this.target = target;

    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SurfaceView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message. castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    pauseClickSource = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself after
    // the current one, so a rapid double press runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playback, "field 'ivPlayback' and method 'onClick'");
    target.ivPlayback = Utils.castView(view, R.id.iv_playback, "field 'ivPlayback'", ImageView.class);
    playbackClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClick'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    soundClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rlRoot gets no click listener here, because VideoHolder sets its double-tap listener itself.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHolder target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.ivPause = null;
    target.ivPlayback = null;
    target.ivSound = null;
    target.rlRoot = null;

    // Removing the listeners drops their captured references to the holder.
    pauseClickSource.setOnClickListener(null);
    pauseClickSource = null;
    playbackClickSource.setOnClickListener(null);
    playbackClickSource = null;
    soundClickSource.setOnClickListener(null);
    soundClickSource = null;
  }
}
