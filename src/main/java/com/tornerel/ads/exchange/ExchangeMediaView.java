/*
 * Plays a VAST video ad inside an inflated layout with mute and pause overlays, and sends the ad's
 * tracking URLs at playback milestones. Callers set autoplay and call registerAdListener before
 * initVideoView, because initVideoView wires the MediaPlayer callbacks, picks the video source and
 * then fires the impression and onAdShown. The first preparation starts a 500 ms timer that
 * updates the progress bar on the main thread and reports each quartile once. Completion reports
 * once and then either replays or stops and shows the pause overlay. The listeners, the timer and
 * playVideo share the paused, prepared, completed and quartile flags.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.quateto.money.billionaire.R;
import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.inner.url.Url;
import com.tornerel.ads.exchange.inner.url.UrlHandler;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.inner.vast.model.VastAdData;
import com.tornerel.ads.exchange.inner.vast.VastTracker;

import java.util.Timer;
import java.util.TimerTask;

public class ExchangeMediaView extends FrameLayout {
    public VideoView videoView;
    public ImageView muteView;
    public ImageView pauseView;
    public ProgressBar progressBar;
    public VastAdData adData;
    public Context hostContext;
    /**
     * Requested mute state; it is kept even while no MediaPlayer exists and is applied to the
     * player in onPrepared.
     */
    public boolean muted = false;
    public boolean autoPlay = false;
    public MediaPlayer mediaPlayer;
    public ExchangeRewardedVideoAdListener adListener;
    /**
     * Limits starting the progress timer and the start trackers to the first preparation; nothing
     * shown resets it.
     */
    public boolean prepared;
    public Timer progressTimer;
    public TimerTask progressTask;
    /**
     * Set on completion; playVideo reads it to choose resume over start, and the timer skips
     * updates while it is true.
     */
    public boolean paused;
    /**
     * Millisecond position to seek to after preparation; zero or below means play from the current
     * position, and it is set to -1 after one use.
     */
    public int seekPosition;
    /**
     * Each quartile flag makes its tracker fire at most once for this view.
     */
    public boolean firstQuartileReported;
    public boolean midPointReported;
    public boolean thirdQuartileReported;
    public boolean completed;

    public ExchangeMediaView(@NonNull Context context) {
        this(context, null);
    }

    public ExchangeMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the context for URL handling and tracking, then inflates the layout and wires the
     * overlay buttons.
     */
    public ExchangeMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's children, which is what lets the
        // findViewById calls here and later find the mute, pause, video and progress views.
        LayoutInflater.from(context).inflate(R.layout.tornerel_ads_mediaview_layout, this);
        initMuteButton();
        initPauseButton();
    }

    private void initMuteButton() {
        muteView = findViewById(R.id.media_view_mute);
        muteView.setSelected(muted);
        muteView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger-up, yet returns true for every event so the button consumes
                // the whole gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mediaPlayer != null){
                        try {
                            // Selection picks the call: selected leads to setMute(true), which
                            // clears the selection; unselected leads to setMute(false), which sets
                            // it.
                            if (muteView.isSelected()) {
                                setMute(true);
                            } else {
                                setMute(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return true;
            }
        });
    }

    private void initPauseButton() {
        pauseView = findViewById(R.id.media_view_pause);
        pauseView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event hides the overlay; playback restarts only once a player has been
                // prepared.
                pauseView.setVisibility(GONE);
                if (mediaPlayer != null) {
                    playVideo();
                }
                return true;
            }
        });
    }

    public void initVideoView(VastAdData vastAdData) {
        adData = vastAdData;
        videoView = findViewById(R.id.media_view_videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                // When preparation happens while paused, the method leaves after the seek,
                // skipping the mute, timer and tracking setup below.
                if (paused) {
                    // playback resumes from the seek-complete listener
                    mediaPlayer.seekTo(mediaPlayer.getDuration());
                    return;
                }
                if (autoPlay) {
                    if (pauseView.getVisibility() == VISIBLE) {
                        pauseView.setVisibility(GONE);
                    }
                }
                // Reapplies the stored mute state, since setMute changes no volume while no player
                // exists.
                setMute(muted);
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        Logger.logDebug("ExchangeMediaView", "seekComplete");
                        playVideo();
                    }
                });
                Logger.logDebug("ExchangeMediaView", "onPrepared, duration: " + mp.getDuration());
                if (!prepared) {
                    prepared = true;
                    startProgressTimer();
                    trackStartEvent();
                }
                // Example: seekPosition 5000 seeks to 5000 ms, playback then starts from
                // onSeekComplete, and the -1 makes a later preparation play without seeking.
                if (seekPosition > 0) {
                    Logger.logDebug("ExchangeMediaView", "seekTo: " + seekPosition);
                    videoView.seekTo(seekPosition);
                    seekPosition = -1;
                } else {
                    playVideo();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Logger.logDebug("ExchangeMediaView", "onCompletion");
                // Marks paused so playVideo resumes instead of starting, and so the timer stops
                // updating progress.
                paused = true;
                if (!completed) {
                    completed = true;
                    trackCompleteEvent();
                }
                // With autoPlay, playVideo clears paused and resumes, replaying the ad; without
                // it, playback is stopped and the overlay waits for a tap.
                if (autoPlay) {
                    playVideo();
                } else {
                    videoView.pause();
                    videoView.stopPlayback();
                    pauseView.setVisibility(VISIBLE);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.logDebug("ExchangeMediaView", "onError: " + what + ", " + extra);
                // Returning false leaves the error unhandled, which under the MediaPlayer contract
                // leads to the completion listener being called.
                return false;
            }
        });
        // VideoView.setOnInfoListener exists only from API 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        }
        videoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event on the video builds a handler, opens the click-through URL,
                // sends the click trackers and notifies the listener; returning false does not
                // consume the event.
                UrlHandler urlHandler = new UrlHandler.UrlHandlerBuilder()
                        .setActions(UrlHandler.DEFAULT_ACTIONS)
                        .setListener(new UrlHandler.UrlHandlerListener() {
                            @Override
                            public void urlHandlingSucceeded(@NonNull String url, @NonNull Url type) {

                            }

                            @Override
                            public void urlHandlingFailed(@NonNull String url, @NonNull Url type) {

                            }
                        })
                        .build();
                urlHandler.handleUrl(hostContext, adData.getClickThroughUrl());
                trackSkipEvent();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                return false;
            }
        });
        // Prefers a cached local copy of the media file; an empty cache path means streaming from
        // the media file URL.
        if (TextUtils.isEmpty(VastUtils.getCachedVideoPath(adData.getMediaFileUrl()))) {
            videoView.setVideoPath(vastAdData.getMediaFileUrl());
        } else {
            videoView.setVideoPath(VastUtils.getCachedVideoPath(adData.getMediaFileUrl()));
        }
        // Impression tracking and onAdShown happen as soon as the source is set, before the player
        // is prepared.
        trackImpression();
        if (adListener != null) {
            adListener.onAdShown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressTask != null) {
            Logger.logDebug("ExchangeMediaView", "cancel progress task");
            progressTask.cancel();
        }
        if (progressTimer != null) {
            Logger.logDebug("ExchangeMediaView", "cancel timer");
            progressTimer.cancel();
        }
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public void pauseVideo() {
        videoView.pause();
    }

    /**
     * A paused view resumes, which clears the flag; otherwise playback starts.
     */
    public void playVideo() {
        if (paused) {
            paused = false;
            videoView.resume();
        } else {
            videoView.start();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }


    public void registerAdListener(ExchangeRewardedVideoAdListener listener) {
        adListener = listener;
    }

    /**
     * The button's selection is the inverse of the mute state: muted leaves it unselected, and
     * full volume selects it.
     */
    private void setMute(boolean mute) {
        muted = mute;
        if (mediaPlayer != null) {
            try {
                if (mute) {
                    mediaPlayer.setVolume(0, 0);
                    muteView.setSelected(false);
                } else {
                    mediaPlayer.setVolume(1, 1);
                    muteView.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onPrepared, so the duration is known; using it in milliseconds as the bar's max
     * lets the position be set directly as progress.
     */
    private void startProgressTimer() {
        progressBar = findViewById(R.id.media_view_progress);
        progressBar.setMax(videoView.getDuration());
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; the paused check happens there, while the view reads
                // and tracking are posted to the main looper.
                if (!paused) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: position 10400 of a 20000 ms duration gives 0.52, which
                            // lands in the midpoint band.
                            float progress = (float) videoView.getCurrentPosition() / videoView.getDuration();
                            progressBar.setProgress(videoView.getCurrentPosition());
                            // Each tick checks only the highest band reached; at progress 0.8 only
                            // the third quartile flag is tested.
                            if (progress >= 0.75f) {
                                if (!thirdQuartileReported) {
                                    Logger.logDebug("ExchangeMediaView", "report ThirdQuartile Event");
                                    thirdQuartileReported = true;
                                    trackProgress(0.75f);
                                }
                            } else if (progress >= 0.5f) {
                                if (!midPointReported) {
                                    Logger.logDebug("ExchangeMediaView", "report MidPoint Event");
                                    midPointReported = true;
                                    trackProgress(0.5f);
                                }
                            } else if (progress >= 0.25f) {
                                if (!firstQuartileReported) {
                                    Logger.logDebug("ExchangeMediaView", "report FirstQuartile Event");
                                    firstQuartileReported = true;
                                    trackProgress(0.25f);
                                }
                            }
                        }
                    });
                }
            }
        };
        progressTimer = new Timer();
        // Runs at once, then every 500 ms until the task and timer are cancelled on detach.
        progressTimer.schedule(progressTask, 0, 500);
    }

    private void trackProgress(float progress) {
        // Sends the progress URLs that VastTracker.getProgressTrackers returns for the reached
        // fraction.
        VastTracker.trackUrls(hostContext, VastTracker.getProgressTrackers(adData.getProgressTrackers(), progress));
    }

    private void trackImpression() {
        VastTracker.trackUrls(hostContext, adData.getImpressionTrackers());
    }

    private void trackStartEvent() {
        VastTracker.trackUrls(hostContext, VastTracker.getTrackers(adData.getStartTrackers()));
    }

    private void trackCompleteEvent() {
        VastTracker.trackUrls(hostContext, adData.getCompleteTrackers());
    }

    /**
     * Sends the ad's click trackers; the video touch handler calls it.
     */
    private void trackSkipEvent() {
        VastTracker.trackUrls(hostContext, adData.getClickTrackers());
    }

}
