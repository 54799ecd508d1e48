/*
 * Handles taps on a MediaControlsView, and kind decides the behaviour. Kind 0 routes by the
 * clicked view's id to the owner's mediaListener, cast to LoadCallback2. Media click, play, pause,
 * resume, close and sound each act on its player, dialog and fullscreen view, and play and resume
 * also notify the native ad's video listener. Any other kind toggles the overlay controls and
 * schedules them to hide after four seconds.
 */
package ad.clicks;

import ads.bridge.AdBridge;

import android.view.View;

import nativeads.NativeAdWrapper;
import nativeads.OnVideoEventListener;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * 0 selects per-button handling by view id; any other value selects the show/hide toggle in
     * the default branch.
     */
    public final int kind;
    public final MediaControlsView owner;


    public ControlClickListener(MediaControlsView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MediaControlsView renderer = owner;
                // Without a listener, every button tap of kind 0 is ignored.
                if (renderer.mediaListener != null) {
                    int id = view.getId();
                    if (id == MediaControlsView.MEDIA_CLICK_ID) {
                        LoadCallback2 lc = (LoadCallback2) renderer.mediaListener;
                        // Only in state 1 are the player paused and onMediaClicked called; the
                        // click is reported with code 2 in every state.
                        if (lc.state == 1) {
                            VideoPlayer player = lc.player;
                            if (player != null) {
                                player.pause();
                            }
                            lc.onMediaClicked();
                        }
                        ClickReporter vl = lc.clickReporter;
                        if (vl != null) {
                            vl.report(2, view);
                        }
                    } else if (id == MediaControlsView.PLAY_ID) {
                        LoadCallback2 lc = (LoadCallback2) renderer.mediaListener;
                        lc.resume();
                        // After resuming, the container's media image is made visible again while
                        // the view is still referenced.
                        if (lc.viewRef != null) {
                            MediaControlsView disContainer = (MediaControlsView) lc.viewRef.get();
                            if (disContainer != null) {
                                disContainer.mediaView.getImageView().setVisibility(View.VISIBLE);
                            }
                        }
                        ClickHandler handler = lc.clickHandler;
                        if (handler != null) {
                            // The video listener is reached through the click handler's payload,
                            // an AdBridge whose ad is a NativeAdWrapper. A null listener skips the
                            // notification.
                            NativeAdWrapper wrapper = (NativeAdWrapper) ((AdBridge) handler.payload).ad;

                            OnVideoEventListener listener = wrapper.videoListener;
                            if (listener != null) {
                                listener.onVideoPlay();
                            }
                        }
                    } else if (id == MediaControlsView.PAUSE_ID) {
                        LoadCallback2 lc = (LoadCallback2) renderer.mediaListener;
                        // Pause applies only from state 1 and moves to state 2. The fullscreen
                        // view shows its paused look only while the dialog is still referenced.
                        if (lc.state == 1) {
                            lc.pause();
                            lc.state = 2;
                            if (lc.dialogRef != null) {
                                AdDialog dialog = (AdDialog) lc.dialogRef.get();
                                if (dialog != null) {
                                    lc.fullscreenView.showPaused();
                                }
                            }
                        }
                    } else if (id == MediaControlsView.RESUME_ID) {
                        LoadCallback2 lc = (LoadCallback2) renderer.mediaListener;
                        // Resuming here needs a referenced dialog, yet the video listener below is
                        // notified either way.
                        if (lc.dialogRef != null) {
                            AdDialog dialog = (AdDialog) lc.dialogRef.get();
                            if (dialog != null) {
                                lc.resume();
                                lc.fullscreenView.showPlaying();
                            }
                        }
                        ClickHandler handler = lc.clickHandler;
                        if (handler != null) {
                            NativeAdWrapper wrapper = (NativeAdWrapper) ((AdBridge) handler.payload).ad;

                            OnVideoEventListener listener = wrapper.videoListener;
                            if (listener != null) {
                                listener.onVideoPlay();
                            }
                        }
                    } else if (id == MediaControlsView.CLOSE_ID) {
                        LoadCallback2 lc = (LoadCallback2) renderer.mediaListener;
                        AdDialog dialog = lc.dialogRef == null ? null : (AdDialog) lc.dialogRef.get();
                        // A dialog that is not showing is left alone; dismissing one also fires
                        // AdDialog's listener callback.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (id == MediaControlsView.SOUND_ID) {
                        LoadCallback2 lc = (LoadCallback2) renderer.mediaListener;
                        VideoPlayer player = lc.player;
                        // With no player, only the muted flag flips. With a player, the player's
                        // own mute state decides the direction, and the fullscreen sound icon and
                        // the flag follow it.
                        if (player == null) {
                            lc.muted = !lc.muted;
                        } else if (player.isMuted()) {
                            lc.player.unmute();
                            lc.fullscreenView.setSoundOn(true);
                            lc.muted = false;
                        } else {
                            lc.player.mute();
                            lc.fullscreenView.setSoundOn(false);
                            lc.muted = true;
                        }
                    }
                }
                break;

            default:
                renderer = owner;
                // Cancelling first keeps at most one hide pending from these taps.
                renderer.removeCallbacks(renderer.hideControlsRunnable);
                int state = renderer.controlsState;
                // State 2 hides the controls with no new timer. State 0 shows them, with only the
                // pause button visible, and sets state 2. In every state other than 2, the
                // four-second hide is scheduled again.
                if (state == 2) {
                    renderer.hideControls();
                } else {
                    if (state == 0 && state != 2) {
                        renderer.controlsState = 2;
                        renderer.mediaView.getImageView().setVisibility(View.GONE);
                        renderer.mediaView.getProgressBarView().setVisibility(View.GONE);

                        renderer.playButton.setVisibility(View.GONE);
                        renderer.replayButton.setVisibility(View.GONE);
                        renderer.pauseButton.setVisibility(View.VISIBLE);
                        renderer.ctaButton.setVisibility(View.GONE);
                    }

                    MediaControlsView coverRenderer = owner;
                    // hideControlsRunnable runs 4000 ms later unless another tap cancels it first.
                    coverRenderer.postDelayed(coverRenderer.hideControlsRunnable, 4000);
                }
        }

    }
}
