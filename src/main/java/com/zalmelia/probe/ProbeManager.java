/*
 * Sits between the ad SDK's tracker and the rest of the app. One process-wide instance registers a
 * TrackerListener with TorneRelAdsTracker, uploads impression and click records through Submitter,
 * and relays each tracker callback to the listeners registered here. init must run first: it
 * prepares RewardedVideoAdDataHelper, installs the relay and sends records cached in files. For
 * networks or ad units that the helper marks as targets, call-show events are held back until the
 * helper reports updated info, and only then uploaded or relayed.
 */
package com.zalmelia.probe;

import android.app.Application;
import android.content.Context;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.tracker.AdUnitInfo;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.TrackerListener;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.ArrayList;

import com.zalmelia.insight.AdUnitInfoUpdateListener;
import com.zalmelia.insight.AdUnitTrackInfo;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.RewardedVideoAdDataHelper;
import com.zalmelia.insight.TrackInfoUpdateListener;
import com.zalmelia.insight.request.Submitter;

public class ProbeManager {

  public static final String TAG = "ProbeManager";

  /**
   * Volatile so that the double-checked lock in getInstance never hands another thread a reference
   * to a partly built instance.
   */
  public static volatile ProbeManager mInstance;

  /**
   * Defaults to true; within this class it is only written by setReportStatus and read by
   * getReportStatus.
   */
  public boolean mReportStatus = true;
  public TrackerInfo mUploadInfo;  // TrackerInfo of the last call-show, reused for click reports
  /**
   * Relay targets in registration order; a listener added twice is called twice per event. Every
   * access goes through a synchronized block on this list.
   */
  public ArrayList<TrackerListener> mTrackerListenerList = new ArrayList();

  /**
   * The unsynchronized first test keeps later calls lock-free, and the second test inside the lock
   * stops two threads that both saw null from each creating an instance.
   */
  public static ProbeManager getInstance() {
    if (mInstance == null) {
      synchronized (ProbeManager.class) {
        if (mInstance == null) {
          mInstance = new ProbeManager();
        }
      }
    }
    return mInstance;
  }

  /**
   * Call once. Each call runs track() again and so registers another relay listener, after which
   * every tracker event would be uploaded and relayed once per call. Only the application context
   * is passed on.
   */
  public void init(Context context) {
    RewardedVideoAdDataHelper session = RewardedVideoAdDataHelper.getInstance();
    Application application = (Application) context.getApplicationContext();
    session.init(application);
    // The helper is initialised before the relay is registered, because the relay asks it
    // isTargetNetwork and isTargetAdUnit on the first events.
    track();
    Context applicationContext = context.getApplicationContext();
    // upload the tracks cached in files
    Submitter.sendLocalInfo(applicationContext);
  }

  /**
   * The anonymous listener wraps each callback in an Action and hands it to invokeAllListeners;
   * only the call-show and click callbacks do more than relay.
   */
  private void track() {
    TorneRelAdsTracker.getInstance().registerListener(new TrackerListener() {

      @Override
      public void onAdCallShow(final TrackerInfo trackerInfo) {
        // For target networks the impression is not reported yet. A LineItemTrackInfo is
        // registered with the helper, and its callback does the upload and relay with the
        // TrackerInfo it later receives, which may differ from trackerInfo.
        if (RewardedVideoAdDataHelper.getInstance().isTargetNetwork(trackerInfo)) {
          RewardedVideoAdDataHelper.getInstance().registerLineItemCallShowListener(new LineItemTrackInfo(trackerInfo, new TrackInfoUpdateListener() {
            @Override
            public void updateTrackInfo(TrackerInfo info) {
              // Set when the deferred impression is actually reported, not when the call-show
              // arrived, so a click that comes in between still uses the previous value or its own
              // info.
              mUploadInfo = info;
              Submitter.pushInfo(TorneRelAds.getDefault().getContext(), info, "imp");
              invokeAllListeners(new Action<TrackerListener>() {
                @Override
                public void invoke(TrackerListener entry) {
                  entry.onAdCallShow(info);
                }
              });
            }
          }));
        } else {
          // Non-target networks are reported at once, under the "imp" label, with the info the
          // tracker delivered.
          mUploadInfo = trackerInfo;
          Submitter.pushInfo(TorneRelAds.getDefault().getContext(), trackerInfo, "imp");
          invokeAllListeners(new Action<TrackerListener>() {
            @Override
            public void invoke(TrackerListener entry) {
              entry.onAdCallShow(trackerInfo);
            }
          });
        }
      }

      @Override
      public void onAdClicked(final TrackerInfo trackerInfo) {
        // Example: after a call-show stored info A, a click delivering B is uploaded and relayed
        // as A; before any call-show, mUploadInfo is null and B is used. The field is never
        // cleared, so each later click reuses the latest impression's info.
        final TrackerInfo clickInfo = mUploadInfo != null ? mUploadInfo : trackerInfo;
        Submitter.pushInfo(TorneRelAds.getDefault().getContext(), clickInfo, "click");
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdClicked(clickInfo);
          }
        });
      }

      // This and the callbacks below relay the event unchanged to the registered listeners, with
      // no upload.
      @Override
      public void onAdClosed(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdClosed(trackerInfo);
          }
        });
      }

      @Override
      public void onAdFailedToLoad(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdFailedToLoad(trackerInfo);
          }
        });
      }

      @Override
      public void onAdLoaded(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdLoaded(trackerInfo);
          }
        });
      }

      @Override
      public void onAdRequest(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdRequest(trackerInfo);
          }
        });
      }

      @Override
      public void onAdShown(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdShown(trackerInfo);
          }
        });
      }

      @Override
      public void onAdUnitCallShow(final AdUnitInfo adUnitInfo) {
        LogUtil.d("RewardedVideoAdDataHelper", "onAdUnitCallShow ");
        // Same deferral as onAdCallShow, but for ad units: a target is relayed only when the
        // AdUnitTrackInfo callback supplies updated info, and nothing is uploaded or stored on
        // this path.
        if (RewardedVideoAdDataHelper.getInstance().isTargetAdUnit(adUnitInfo)) {
          RewardedVideoAdDataHelper.getInstance().registerAdUnitCallShowListener(new AdUnitTrackInfo(adUnitInfo, new AdUnitInfoUpdateListener() {
            @Override
            public void updateAdUnitInfo(AdUnitInfo info) {
              LogUtil.d("RewardedVideoAdDataHelper",
                      "onAdUnitCallShow update trace info " + info.getAdContentInfo().toString());
              invokeAllListeners(new Action<TrackerListener>() {
                @Override
                public void invoke(TrackerListener entry) {
                  entry.onAdUnitCallShow(info);
                }
              });
            }
          }));
        } else {
          invokeAllListeners(new Action<TrackerListener>() {
            @Override
            public void invoke(TrackerListener entry) {
              entry.onAdUnitCallShow(adUnitInfo);
            }
          });
        }
      }

      @Override
      public void onAdUnitClicked(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitClicked(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitClosed(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitClosed(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitFailedToLoad(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitFailedToLoad(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitLoaded(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitLoaded(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitRequest(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitRequest(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitRewardFailed(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitRewardFailed(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitRewarded(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitRewarded(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitShown(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitShown(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitVideoCompleted(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitVideoCompleted(adUnitInfo);
          }
        });
      }

      @Override
      public void onAdUnitVideoStarted(final AdUnitInfo adUnitInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onAdUnitVideoStarted(adUnitInfo);
          }
        });
      }

      @Override
      public void onRewardFailed(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onRewardFailed(trackerInfo);
          }
        });
      }

      @Override
      public void onRewarded(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onRewarded(trackerInfo);
          }
        });
      }

      @Override
      public void onVideoCompleted(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onVideoCompleted(trackerInfo);
          }
        });
      }

      @Override
      public void onVideoStarted(final TrackerInfo trackerInfo) {
        invokeAllListeners(new Action<TrackerListener>() {
          @Override
          public void invoke(TrackerListener entry) {
            entry.onVideoStarted(trackerInfo);
          }
        });
      }
    });
  }

  /**
   * Duplicates are not filtered. Registering while a relay is running on another thread waits
   * until that relay finishes, since both hold the list's lock.
   */
  public void registerTrackListener(TrackerListener listener) {
    synchronized (mTrackerListenerList) {
      this.mTrackerListenerList.add(listener);
    }
  }

  public void unRegisterTrackListener(TrackerListener listener) {
    synchronized (mTrackerListenerList) {
      // remove(Object) drops only the first occurrence, so a listener registered twice needs two
      // calls; a listener that was never registered is ignored.
      if (mTrackerListenerList.contains(listener)) {
        this.mTrackerListenerList.remove(listener);
      }
    }
  }

  public void setReportStatus(boolean isSubmit) {
    this.mReportStatus = isSubmit;
  }

  public boolean getReportStatus() {
    return this.mReportStatus;
  }

  /**
   * One-method callback that applies a single TrackerListener method to one listener, so every
   * tracker event shares the locking and iteration in invokeAllListeners.
   */
  interface Action<T> {
    void invoke(T t);
  }

  /**
   * Listeners run on the calling thread while the list's lock is held, so a slow listener delays
   * registration, unregistration and other relays.
   */
  private void invokeAllListeners(Action<TrackerListener> action) {
    synchronized (mTrackerListenerList) {
      //create a temp array to avoid ConcurrentModificationException
      for (Object listener : mTrackerListenerList.toArray()) {
        LogUtil.d(TAG, "invokeAllListeners");
        // An exception thrown by one listener propagates out, and the listeners after it in the
        // snapshot are not called for this event.
        action.invoke((TrackerListener) listener);
      }
    }
  }
}
