/*
 * Hosts a video ad inside a FrameLayout: bind() inflates the layout, wires the mute, pause,
 * end-cover and bottom-info views from a BidResponse, and hands a cache-resolved video URI to the
 * video view. Playback callbacks, touch listeners, a cover-image loader thread and a progress
 * timer each get this view and read or change its public fields through the static helpers at the
 * bottom. Those helpers fire tracking URLs and numbered events, and use boolean flags so that
 * start, click and completion are each reported once per instance. Configuration setters must run
 * before bind(), because bind() reads showVolume and showBottomView while building the children.
 */
package com.obtador.ads.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import android.support.annotation.NonNull;

import com.obtador.ads.NathRewardedVideoAdListener;
import com.obtador.ads.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.VideoTouchListener;
import unnamed.AdInfo;
import unnamed.ProgressTask;
import unnamed.AdInfoFactory;
import unnamed.EndCoverClickListener;
import unnamed.BottomViewClickListener;
import unnamed.BidResponse;
import unnamed.EndCoverViewClickListener;
import unnamed.MuteTouchListener;
import unnamed.AdLabel;
import unnamed.CoverImageLoader;
import unnamed.AdDescription;
import unnamed.EndCoverView;
import unnamed.LandingPageOpener;
import unnamed.DeepLinkOpener;
import unnamed.BottomInfoView;
import unnamed.TrackingReporter;
import unnamed.Logger;
import unnamed.EventReporter;
import unnamed.VideoCache;
import unnamed.VideoPreparedListener;
import unnamed.VideoCompletionListener;
import unnamed.VideoErrorListener;
import unnamed.PauseTouchListener;
import unnamed.VideoInfoListener;

/**
 * State lives in public fields that the listener classes in the unnamed package read and write,
 * mostly through the static accessors below. The fields are not synchronized, and the progress
 * timer calls back on its own thread.
 */
public class NathMediaView extends FrameLayout {
    public Context context;

    /**
     * Set by bind() or setBidResponse(). Most event reports pass it along, and handleClick() reads
     * its trackers, deep link and landing page.
     */
    public BidResponse bid;

    public CustomViedoView videoView;
    public MediaPlayer mediaPlayer;
    public ImageView loadingView;
    public RotateAnimation loadingAnimation;
    public ProgressBar progressBar;

    public ImageView muteButton;
    public ImageView pauseButton;
    public ImageView endCoverImage;
    public LinearLayout endCoverLayout;
    public LinearLayout bottomView;
    public EndCoverView endCoverView;
    public BottomInfoView bottomInfoView;
    public PlayListener playListener;

    /**
     * Created together in startProgress() and cancelled in onDetachedFromWindow(). They stay null
     * until playback progress first starts.
     */
    public Timer progressTimer;
    public TimerTask progressTask;

    /**
     * resetResumePosition() sets this to -1. The value is read back through getResumePosition().
     */
    public int resumePosition;
    public boolean progressStarted;
    public boolean paused;
    public boolean finished;
    public boolean ended;
    /**
     * clickDeferred records a click that arrived while clickPending was set. clickTracked limits
     * click-tracker firing to the first handled click.
     */
    public boolean clickDeferred;
    public boolean clickPending;
    public boolean clickTracked;
    /**
     * Read by bind() to set the mute button's initial selected state. setMute() also applies it to
     * the MediaPlayer.
     */
    public boolean mute = false;
    public NathRewardedVideoAdListener listener;
    public AdInfo adInfo;
    public Bitmap coverBitmap;
    /**
     * The once-only flags for play, click and end reporting are set and read through the mark and
     * is helpers. rewardSent is kept by reportCompleted().
     */
    public boolean playReported;
    public boolean clickReported;
    public boolean endReported;
    public boolean rewardSent;

    /**
     * These options are plain flags. showVolume and showBottomView only take effect if they are
     * set before bind() runs, and needHandleClick gates handleClick().
     */
    public boolean needReportClickTrack = true;
    public boolean needHandleClick = true;
    public boolean reportCloseListener = false;
    public boolean showVolume = true;
    public boolean endCoverEnabled = false;
    public boolean endCoverVisible = false;
    public boolean showReplay = true;
    public boolean showBottomView = false;
    /**
     * Stored by setDelayTime() and exposed only through getDelayTime(). This class itself never
     * acts on it.
     */
    public int delayTime = 0;

    public NathMediaView(@NonNull Context context) {
        // Chains through the byte overload to the three-argument constructor, with null attributes
        // and a zero default style.
        this(context, (byte) 0);
    }

    public NathMediaView(@NonNull Context context, byte unused) {
        this(context, null, 0);
    }

    public NathMediaView(@NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps the constructor context. bind() uses it for inflation, caching and reporting,
        // while the info views are built with getContext().
        this.context = context;
    }

    public BidResponse getBid() {
        return bid;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sends event 600 every time the view is attached, even before bind() has supplied a bid.
        EventReporter.report(context, 600, null, bid);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the progress task and its timer so that ProgressTask no longer runs against a
        // detached view. onAdClosed is delivered only when reportCloseListener is on and a
        // listener is set.
        super.onDetachedFromWindow();
        if (null != progressTask) {
            Logger.log("ExchangeMediaView", "cancel progress task");
            progressTask.cancel();
        }
        if (null != progressTimer) {
            Logger.log("ExchangeMediaView", "cancel timer");
            progressTimer.cancel();
        }
        if (null != listener && reportCloseListener) {
            listener.onAdClosed();
        }
    }

    /**
     * When paused is set, this clears the flag and resumes playback. Otherwise it starts playback
     * and clears finished. videoView is null until bind() has run.
     */
    public final void play() {
        if (paused) {
            paused = false;
            videoView.resume();
        } else {
            videoView.start();
            finished = false;
        }
    }

    /**
     * Inflates the ad layout as children of this view, then builds adInfo from the bid. From then
     * on it relies on adInfo not being null, since it reads interactionType and videoUrl directly.
     */
    public final void bind(BidResponse bid) {
        LayoutInflater.from(context).inflate(R.layout.layout_nath_ads_mediaview, this);
        this.bid = bid;
        this.adInfo = AdInfoFactory.create(context, bid);
        muteButton = findViewById(R.id.media_view_mute);
        // When showVolume is off, the mute button is hidden and gets no touch listener.
        if (!showVolume) {
            muteButton.setVisibility(GONE);
        } else {
            muteButton.setVisibility(VISIBLE);
            muteButton.setSelected(mute);
            muteButton.setOnTouchListener(new MuteTouchListener(this));
        }
        pauseButton = findViewById(R.id.media_view_pause);
        pauseButton.setOnTouchListener(new PauseTouchListener(this));
        endCoverImage = findViewById(R.id.media_end_cover);
        endCoverImage.setOnClickListener(new EndCoverClickListener(this));
        endCoverLayout = findViewById(R.id.end_cover_view);
        // interactionType 2 hides the end cover entirely, and endCoverVisible stays false. Any
        // other value marks it visible, even if the content check below then hides the layout.
        if (adInfo.interactionType == 2) {
            endCoverLayout.setVisibility(GONE);
        } else {
            endCoverVisible = true;
            AdLabel model = bid.label;
            AdDescription detailDescription = bid.description;
            // Missing strings become "". An end cover is built only when the icon URL, description
            // text or description sub-text is non-empty, so a bid that has only a title and labels
            // gets none.
            String iconUrl = TextUtils.isEmpty(bid.iconUrl) ? "" : bid.iconUrl;
            String title = TextUtils.isEmpty(bid.title) ? "" : bid.title;
            int rating = bid.rating;
            String label1 = "", label2 = "";
            if (model != null) {
                label1 = TextUtils.isEmpty(model.text) ? "" : model.text;
                label2 = TextUtils.isEmpty(model.subText) ? "" : model.subText;
            }
            String description1 = "", description2 = "";
            if (detailDescription != null) {
                description1 = TextUtils.isEmpty(detailDescription.text) ? "" : detailDescription.text;
                description2 = TextUtils.isEmpty(detailDescription.subText) ? "" : detailDescription.subText;
            }
            if (TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(description1) && TextUtils.isEmpty(description2)) {
                endCoverLayout.setVisibility(GONE);
            } else {
                endCoverView = new EndCoverView(getContext());
                endCoverView.setData(iconUrl, description1, description2, label1, label2, title, rating);
                endCoverLayout.addView(endCoverView);
                endCoverLayout.setOnClickListener(new EndCoverViewClickListener(this));
            }
        }
        if (null != adInfo) {
            String coverUrl = adInfo.coverUrl;
            if (!TextUtils.isEmpty(coverUrl)) {
                // Loads the cover image on a new background thread, but only when adInfo has a
                // non-empty coverUrl.
                new Thread(new CoverImageLoader(this, coverUrl)).start();
            }
        }
        bottomView = findViewById(R.id.media_bottom_view);
        // The bottom info bar needs both showBottomView and an interactionType other than 2. It
        // then goes through the same icon and description check as the end cover.
        if (!showBottomView) {
            bottomView.setVisibility(GONE);
        } else {
            if (adInfo.interactionType == 2) {
                bottomView.setVisibility(GONE);
            } else {
                AdLabel labelModel = bid.label;
                AdDescription detailDescription = bid.description;
                String iconUrl = TextUtils.isEmpty(bid.iconUrl) ? "" : bid.iconUrl;
                String title = TextUtils.isEmpty(bid.title) ? "" : bid.title;
                int rating = bid.rating;
                String label = "", labelSub = "";
                if (labelModel != null) {
                    label = TextUtils.isEmpty(labelModel.text) ? "" : labelModel.text;
                    labelSub = TextUtils.isEmpty(labelModel.subText) ? "" : labelModel.subText;
                }
                String description = "", descriptionSub = "";
                if (detailDescription != null) {
                    description = TextUtils.isEmpty(detailDescription.text) ? "" : detailDescription.text;
                    descriptionSub = TextUtils.isEmpty(detailDescription.subText) ? "" : detailDescription.subText;
                }
                if (TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(description) && TextUtils.isEmpty(descriptionSub)) {
                    bottomView.setVisibility(GONE);
                } else {
                    bottomInfoView = new BottomInfoView(getContext());
                    bottomInfoView.setData(iconUrl, description, descriptionSub, label, labelSub, title, rating);
                    bottomView.addView(bottomInfoView);
                    bottomView.setOnClickListener(new BottomViewClickListener(this));
                }
            }
        }
        loadingView = findViewById(R.id.media_video_loading);
        // A cached video skips the spinner. Otherwise the loading image rotates until
        // hideLoading() clears the animation and hides it.
        if (VideoCache.getInstance().isCached(context, adInfo.videoUrl)) {
            loadingView.setVisibility(GONE);
        } else {
            // Rotates a full turn about the view's own center once every 1000 ms. Repeat count -1
            // makes it loop with no end.
            loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnimation.setFillAfter(false);
            loadingAnimation.setDuration(1000);
            loadingAnimation.setRepeatCount(-1);
            loadingAnimation.setInterpolator(new LinearInterpolator());
            loadingView.setAnimation(loadingAnimation);
            loadingView.startAnimation(loadingAnimation);
        }
        videoView = findViewById(R.id.media_view_videoView);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        // The info listener is registered only on API 17 (JELLY_BEAN_MR1) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new VideoInfoListener(this));
        }

        // The video area takes its own touch listener when the bid's rating is 0, when
        // interactionType is 2, or when neither an end cover nor a bottom bar was built.
        boolean noInfoView = bottomInfoView == null && endCoverView == null;

        if (bid.rating == 0 || adInfo.interactionType == 2 || noInfoView) {
            videoView.setOnTouchListener(new VideoTouchListener(this));
        }
        // Event 610 is sent only when the video is already cached at bind time.
        if (VideoCache.getInstance().isCached(context, adInfo.videoUrl)) {
            EventReporter.report(context, 610, null, bid);
        }
        // VideoCache turns the remote video URL into the path that is handed to the video view.
        // The prepared, completion, error and info callbacks registered above take over from here.
        videoView.setVideoURI(Uri.parse(VideoCache.getInstance().getVideoPath(context, adInfo.videoUrl)));
    }

    /**
     * Returns the player's duration, or -1 when no player has been stored yet or the call throws.
     */
    public int getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public void setDelayTime(int time) {
        this.delayTime = time;
    }

    /**
     * Before a MediaPlayer has been stored, this only records the flag. Once a player exists,
     * muting sets both channel volumes to 0 and unmuting sets them to 1, and the mute button's
     * selected state is updated only while showVolume is on.
     */
    public void setMute(boolean set) {
        this.mute = set;
        if (null != mediaPlayer) {
            try {
                if (mute) {
                    mediaPlayer.setVolume(0, 0);
                    if (showVolume) {
                        muteButton.setSelected(false);
                    }
                } else {
                    mediaPlayer.setVolume(1, 1);
                    if (showVolume) {
                        muteButton.setSelected(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setNeedReportClickTrack(boolean report) {
        needReportClickTrack = report;
    }

    public void setNeedHandleClick(boolean handle) {
        needHandleClick = handle;
    }

    public void setReportCloseListener(boolean report) {
        reportCloseListener = report;
    }

    public void setShowVolume(boolean show) {
        showVolume = show;
    }

    public void setShowReplay(boolean show) {
        showReplay = show;
    }

    public void setShowBottomView(boolean show) {
        showBottomView = show;
    }

    public void setBidResponse(BidResponse bid) {
        this.bid = bid;
    }

    /**
     * A marker interface with no methods. setPlayListener() stores the instance and nothing in
     * this class calls it.
     */
    public interface PlayListener {
    }


    /**
     * The static helpers from here on give the listener classes read and write access to this
     * view's state.
     */
    public static boolean isShowVolume(NathMediaView view) {
        return view.showVolume;
    }

    public static ImageView getMuteButton(NathMediaView view) {
        return view.muteButton;
    }

    public static boolean isMute(NathMediaView view) {
        return view.mute;
    }

    /**
     * Does nothing when needHandleClick is off. While clickPending is set, the click is only
     * recorded in clickDeferred. Otherwise the click trackers fire once per view, the listener is
     * told about every handled click, and the destination is chosen by interactionType.
     */
    public static void handleClick(NathMediaView view) {
        if (view.needHandleClick) {
            // While a click is pending, only remember it for later
            if (view.clickPending) {
                view.clickDeferred = true;
            } else {
                if (!view.clickTracked) {
                    // Builds the tracker list with the bid's click trackers first and adInfo's
                    // after. The bid's trackers are skipped when no bid is present.
                    ArrayList<String> urls = new ArrayList<>();
                    if (null != view.bid) {
                        urls.addAll(view.bid.clickTrackers);
                    }
                    urls.addAll(view.adInfo.clickTrackers);
                    TrackingReporter.report(view.context, urls);
                    EventReporter.report(view.context, 360, null, view.bid);
                    view.clickTracked = true;
                }
                if (null != view.listener) {
                    view.listener.onAdClicked();
                }
                // With interactionType 2, a non-empty deepLink goes to the deep-link opener and an
                // empty one goes to the landing page. Type 1 goes to DeepLinkOpener, and any other
                // type opens nothing.
                if (view.adInfo.interactionType == 2) {
                    if (TextUtils.isEmpty(view.bid.deepLink)) {
                        LandingPageOpener.openLandingPage(view.context, view.bid);
                    } else {
                        LandingPageOpener.openDeepLink(view.context, view.bid);
                    }
                } else if (view.adInfo.interactionType == 1) {
                    DeepLinkOpener.open(view.context, view.bid);
                }
            }
        }
    }

    public static ImageView getPauseButton(NathMediaView view) {
        return view.pauseButton;
    }

    public static boolean isPaused(NathMediaView view) {
        return view.paused;
    }

    public static boolean isShowReplay(NathMediaView view) {
        return view.showReplay;
    }

    /**
     * Always returns true, so callers can set the flag and test it in one expression. The other
     * mark helpers follow the same pattern.
     */
    public static boolean markPaused(NathMediaView view) {
        view.paused = true;
        return true;
    }

    public static ImageView getEndCoverImage(NathMediaView view) {
        return view.endCoverImage;
    }

    public static boolean isClickDeferred(NathMediaView view) {
        return view.clickDeferred;
    }

    public static Bitmap getCoverBitmap(NathMediaView view) {
        return view.coverBitmap;
    }

    public static LinearLayout getEndCoverLayout(NathMediaView view) {
        return view.endCoverLayout;
    }

    public static boolean isEndCoverEnabled(NathMediaView view) {
        return view.endCoverEnabled;
    }

    public static LinearLayout getBottomView(NathMediaView view) {
        return view.bottomView;
    }

    public static MediaPlayer getMediaPlayer(NathMediaView view) {
        return view.mediaPlayer;
    }

    /**
     * Called by the cover loader with the bitmap it produced. It returns that bitmap unchanged.
     */
    public static Bitmap setCoverBitmap(NathMediaView view, Bitmap coverBitmap) {
        view.coverBitmap = coverBitmap;
        return coverBitmap;
    }

    public static int getResumePosition(NathMediaView view) {
        return view.resumePosition;
    }

    /**
     * Clears the resume position to -1 and returns that value.
     */
    public static int resetResumePosition(NathMediaView view) {
        view.resumePosition = -1;
        return -1;
    }

    public static ProgressBar getProgressBar(NathMediaView view) {
        return view.progressBar;
    }

    public static boolean markEndReported(NathMediaView view) {
        view.endReported = true;
        return true;
    }

    public static boolean isEndReported(NathMediaView view) {
        return view.endReported;
    }

    public static boolean markClickReported(NathMediaView view) {
        view.clickReported = true;
        return true;
    }

    public static boolean isClickReported(NathMediaView view) {
        return view.clickReported;
    }

    public static boolean markPlayReported(NathMediaView view) {
        view.playReported = true;
        return true;
    }

    public static boolean isPlayReported(NathMediaView view) {
        return view.playReported;
    }

    public static CustomViedoView getVideoView(NathMediaView view) {
        return view.videoView;
    }

    /**
     * Runs only on its first call. It sends event 620, sets the progress bar's maximum to the
     * video view's duration, and schedules ProgressTask on a new Timer thread every 500 ms with no
     * initial delay. It then notifies onVideoStart and fires the start trackers.
     */
    public static void startProgress(NathMediaView view) {
        if (!view.progressStarted) {
            EventReporter.report(view.context, 620, null, view.bid);
            view.progressStarted = true;
            view.progressBar = view.findViewById(R.id.media_view_progress);
            view.progressBar.setMax(view.videoView.getDuration());
            view.progressTask = new ProgressTask(view);
            view.progressTimer = new Timer();
            view.progressTimer.schedule(view.progressTask, 0, 500);
            if (null != view.listener) {
                view.listener.onVideoStart();
            }
            TrackingReporter.report(view.context, view.adInfo.startTrackers);
        }
    }

    /**
     * Compares floats exactly, so trackers fire only when percent is precisely 0.25f, 0.5f or
     * 0.75f. For example, 0.26f fires nothing and 0.5f fires the midpoint trackers.
     */
    public static void reportProgress(NathMediaView view, float percent) {
        if (percent == 0.25f) {
            TrackingReporter.report(view.context, view.adInfo.firstQuartileTrackers);
        } else if (percent == 0.5f) {
            TrackingReporter.report(view.context, view.adInfo.midpointTrackers);
        } else if (percent == 0.75f) {
            TrackingReporter.report(view.context, view.adInfo.thirdQuartileTrackers);
        }
    }

    /**
     * Acts only while the loading view is still visible, so calling it again is harmless. It also
     * works when no animation was ever started.
     */
    public static void hideLoading(NathMediaView view) {
        if (view.loadingView.getVisibility() == VISIBLE) {
            view.loadingView.clearAnimation();
            view.loadingView.setVisibility(GONE);
        }
    }

    public static int getDelayTime(NathMediaView view) {
        return view.delayTime;
    }

    /**
     * The first call sends event 630, delivers onRewarded(null) and then onVideoCompleted to the
     * listener if one is set, and fires the completion trackers. Later calls do nothing because
     * rewardSent stays true.
     */
    public static void reportCompleted(NathMediaView view) {
        if (!view.rewardSent) {
            EventReporter.report(view.context, 630, null, view.bid);
            view.rewardSent = true;
            if (null != view.listener) {
                view.listener.onRewarded(null);
                view.listener.onVideoCompleted();
            }
            TrackingReporter.report(view.context, view.adInfo.completeTrackers);
        }
    }

    public static boolean isFinished(NathMediaView view) {
        return view.finished;
    }

    public static boolean isEnded(NathMediaView view) {
        return view.ended;
    }

    public static boolean isEndCoverVisible(NathMediaView view) {
        return view.endCoverVisible;
    }

    /**
     * Stores the player, typically from the prepared callback, so that setMute() and getDuration()
     * can reach it. It returns that same player.
     */
    public static MediaPlayer setMediaPlayer(NathMediaView view, MediaPlayer mediaPlayer) {
        view.mediaPlayer = mediaPlayer;
        return mediaPlayer;
    }

    /**
     * Sets clickPending and returns the value, which decides whether handleClick() acts now or
     * only sets clickDeferred.
     */
    public static boolean setClickPending(NathMediaView view, boolean arg) {
        view.clickPending = arg;
        return arg;
    }
}
