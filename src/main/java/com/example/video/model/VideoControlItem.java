/*
 * Holds the display state for one video channel: the surface it draws on, its pause and sound
 * icons, and flags for sound, play, zoom and full screen. The service reads isOpenSound and isPlay
 * from the item at index channel minus one when a single channel is shown.
 */
package com.example.video.model;

import android.view.SurfaceView;
import android.widget.ImageView;

public class VideoControlItem {
    private SurfaceView surfaceView;
    private ImageView ivPause;
    private ImageView ivSound;
    /**
     * Only the constructor sets this, and there is no setter, so the channel stays fixed for the
     * life of the item.
     */
    private int channel = 0;
    private boolean isOpenSound = false;
    /**
     * A new window counts as playing from the start, while sound starts off.
     */
    private boolean isPlay = true;
    private boolean zoom = false;
    private boolean isFullScreen = false;

    public VideoControlItem(int channel) {
        this.channel = channel;
    }

    public ImageView getIvPause() {
        return ivPause;
    }

    public void setIvPause(ImageView ivPause) {
        this.ivPause = ivPause;
    }

    public ImageView getIvSound() {
        return ivSound;
    }

    public void setIvSound(ImageView ivSound) {
        this.ivSound = ivSound;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public int getChannel() {
        return channel;
    }

    public boolean isOpenSound() {
        return isOpenSound;
    }

    public void setOpenSound(boolean openSound) {
        isOpenSound = openSound;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isZoom() {
        return zoom;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}
