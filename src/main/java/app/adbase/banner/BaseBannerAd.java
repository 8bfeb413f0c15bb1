package app.adbase.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Date;

import sdk.reporting.events.EventReporter;
import sdk.core.strings.StringDecoder;
import sdk.core.util.common.AdLog;
import sdk.core.util.common.ScreenUtil;
import sdk.core.manager.session.AdSession;
import sdk.core.manager.TimeUtil;
import sdk.core.manager.AdScheduler;
import sdk.core.manager.AdFlags;
import sdk.tracking.common.SystemProps;
import sdk.tracking.common.config.RemoteConfig;
import sdk.tracking.common.AdTracker;
import sdk.tracking.common.device.DeviceInfo;

public abstract class BaseBannerAd
{
	String logTag = BaseBannerAd.class.getName();
	public int maxRetries = 3;
	public static long startTimeMillis;
	protected String placementId;
	
	private static RelativeLayout.LayoutParams cachedLayoutParams;
	private static RelativeLayout containerLayout;
	
	boolean initialized = false;
	boolean createDone = false;
	boolean resumeDone = false;
	boolean loadDone = false;
	boolean startDone = false;
	boolean destroyed = false;
	
	Activity activity;

	protected int loadCount = 0;
	protected int retryCount = 0;
	
	boolean reloadPending = false;
	boolean hideGuard = false;
	boolean showPending = false;
	boolean pauseGuard = false;
	boolean failPending = false;
	boolean visible = false;
	boolean hidden = false;
    boolean pausing = false;
	private boolean enabled;
	public boolean paused = false;
	private boolean retryStarted = false;
	private boolean failStarted = false;
	private boolean pauseStarted = false;
	private boolean hideStarted = false;
	private boolean showStarted = false;
	private boolean retryTracked = false;
	private boolean failTracked = false;
	
	private long retryStartMillis = 0;
	private long failStartMillis = 0;
	private long pauseStartMillis = 0;
	private long hideStartMillis = 0;
	private long showStartMillis = 0;
	private long retryEndMillis = 0;
	private long failEndMillis = 0;
	
	protected abstract void onRetryLoad();
	protected abstract void onHideAd();
	public abstract void onPauseAd();
	
	protected abstract void onStartAd();
	protected abstract void onLoadAd();
	
	public abstract boolean isDestroyed();
	public abstract boolean isAdLoaded();
	public abstract boolean isAdReady();
	
	public abstract void onResumeAd();
	protected abstract void onReloadAd();
	protected abstract void onClickAd();
	public abstract void onDestroyAd();
	public abstract void onAdShown();
	public abstract void onStopAd();
	public abstract void onRefreshAd();
	
	protected abstract void onPrepare();
	protected abstract boolean canStartAd(Activity activity);
	protected abstract boolean canLoadAd(Activity activity);
	protected abstract void onShowAd();
	protected abstract boolean canResumeAd(Activity activity);
	protected abstract boolean canCreateAd(Activity activity);
	public abstract String getAdType();
	
	public abstract Object getAdView();
	
	void retryLoad(String aPrefix, int anAmount)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));

		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + retryStartMillis);
		retryStarted = false;
		long tStopTime = System.currentTimeMillis();
		retryStartText = TimeUtil.elapsedText(retryStartMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + retryStartText);
		
		reloadPending = false;
		AdTracker.trackAdError(StringDecoder.decode(""), getAdType(), anAmount);
		if (retryCount > maxRetries)
		{
			AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
			return;
		}
		retryCount++;
		loadAd();
	}
	
	void retryPause(String aPrefix, int anAmount)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		pauseStarted = false;
		hidden = false;
		long tStopTime = System.currentTimeMillis();
		pauseText = TimeUtil.elapsedText(pauseStartMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + pauseText);
		hideGuard = false;
		AdTracker.trackAdError(StringDecoder.decode(""), aPrefix, anAmount);
		resumeAfter(restartDelayMillis);
	}
	
	void retryShow(String aPrefix, int anAmount)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		loadStarted = false;
		long tStopTime = System.currentTimeMillis();
		loadStartText = TimeUtil.elapsedText(loadStartMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + loadStartText);
		showPending = false;
		AdTracker.trackAdError(StringDecoder.decode(""), aPrefix, anAmount);
		if (loadCount > maxRetries)
		{
			AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
			return;
		}
		visible = false;
		showAd();
		loadCount++;
	}
	
	private boolean loadStarted = false;
	private long loadStartMillis = 0;
	String loadStartText = "";
	
	void recordLoadStart(String aPrefix)
	{
		if (!loadStarted)
		{
			loadStarted = true;
			loadStartMillis = System.currentTimeMillis();
		}
		if (!showStarted)
		{
			showStarted = true;
			showStartMillis = System.currentTimeMillis();
		}
	}
	
	void recordShowStart(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		long tStopTime = System.currentTimeMillis();
		loadStarted = false;
		loadStartText = TimeUtil.elapsedText(loadStartMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + loadStartText);
		showStarted = false;
		showTimeText = TimeUtil.elapsedText(showStartMillis, tStopTime);
		EventReporter.report(StringDecoder.decode(""), aPrefix + logPrefix + showTimeText );
		showPending = false;
		visible = true;
		AdTracker.trackAdEvent(StringDecoder.decode(""), aPrefix);
		if(AdFlags.showOnLoad && !AdFlags.bannerShown &&  AdScheduler.isForeground())
		{
			AdLog.info(logTag, aPrefix + StringDecoder.decode(""));
			AdFlags.bannerShown = true;
			showView();
		}
	}
	
	String retryStartText = "";
	
	void recordReloadStart(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		if (!retryStarted)
		{
			retryStarted = true;
			retryStartMillis = System.currentTimeMillis();
		}
		if (!retryTracked)
		{
			retryTracked = true;
			retryEndMillis = System.currentTimeMillis();
		}
	}
	
	void recordFailStart(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		if (!failStarted)
		{
			failStarted = true;
			failStartMillis = System.currentTimeMillis();
		}
		if (!failTracked)
		{
			failTracked = true;
			failEndMillis = System.currentTimeMillis();
		}
	}
	
	void recordFailure(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		long tStopTime = System.currentTimeMillis();
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + retryStartMillis);
		retryStartText = TimeUtil.elapsedText(retryStartMillis, tStopTime);
		retryEndText = TimeUtil.elapsedText(retryEndMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + retryEndText);
		EventReporter.report(StringDecoder.decode(""), getAdType() + logPrefix + retryEndText );
		retryStarted = false;
		retryTracked = false;
		reloadPending = false;
		failPending    = true;
		AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
		AdScheduler.failureReported = true;
	}
	
	void recordHideEnd(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		failStarted = false;
		long tStopTime = System.currentTimeMillis();
		failStartText = TimeUtil.elapsedText(failStartMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + failStartText);
	}
	
	String retryEndText = "";
	String failStartText = "";
	String failEndText = "";
	
	void recordHideStart(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		long tStopTime = System.currentTimeMillis();
		failStartText = TimeUtil.elapsedText(failStartMillis, tStopTime);
		failEndText = TimeUtil.elapsedText(failEndMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + failEndText);
		EventReporter.report(StringDecoder.decode(""), getAdType() + logPrefix + failEndText );
		failStarted = false;
		failTracked = false;
	}
	
	public void hideView()
	{
		AdLog.info(logTag, placementId + StringDecoder.decode(""));
		try
		{
			View view = (View) getAdView();
			if (getAdView() == null) {
				return;
			}
			view.setVisibility(View.GONE);
			AdLog.info(logTag, placementId + StringDecoder.decode(""));
			AdTracker.trackAdEvent(StringDecoder.decode(""), placementId);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			AdLog.info(logTag, ex.getMessage());
		}
	}
	
	String pauseText = "";
	String showTimeText = "";
	String hideTimeText = "";
	final String logPrefix = StringDecoder.decode("");
	
	void recordPauseEnd(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		long tStopTime = System.currentTimeMillis();
		pauseText = TimeUtil.elapsedText(pauseStartMillis, tStopTime);
		hideTimeText = TimeUtil.elapsedText(hideStartMillis, tStopTime);
		AdLog.debug(logTag, aPrefix + StringDecoder.decode("") + hideTimeText);
		AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + TimeUtil.formatTime(pauseStartMillis) + StringDecoder.decode("") + TimeUtil.formatTime(tStopTime));
		AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + TimeUtil.formatDate(new Date(pauseStartMillis)) + StringDecoder.decode("") + TimeUtil.formatDate(new Date(tStopTime)));
		AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + TimeUtil.formatTime(hideStartMillis) + StringDecoder.decode("") + TimeUtil.formatTime(tStopTime));
		AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + TimeUtil.formatDate(new Date(hideStartMillis)) + StringDecoder.decode("") + TimeUtil.formatDate(new Date(tStopTime)));
		EventReporter.report(StringDecoder.decode(""), getAdType() + logPrefix + hideTimeText );
		pauseStarted = false;
		hideStarted = false;
		hideGuard = false;
		hidden = true;
		AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
	}
	
	void recordPauseStart(String aPrefix)
	{
		AdLog.debug(logTag, aPrefix + StringDecoder.decode(""));
		if (!pauseStarted)
		{
			pauseStarted = true;
			pauseStartMillis = System.currentTimeMillis();
		}
		if (!hideStarted)
		{
			hideStarted = true;
			hideStartMillis = System.currentTimeMillis();
		}
	}

	public void resume()
	{
		resumeAfter(noDelayMillis);
	}
	
	public void addToLayout(RelativeLayout parentLayout, RelativeLayout.LayoutParams aLP)
	{
		AdLog.info(logTag, getAdType() + StringDecoder.decode(""));
		if (parentLayout == null)
		{
			return;
		}

		if (getAdView() == null)
		{
			return;
		}

		if (aLP == null)
		{
			return;
		}

		AdLog.info(logTag, getAdType() + StringDecoder.decode(""));

		View adView = (View) getAdView();
		RelativeLayout.LayoutParams layoutParams = computeLayoutParams(aLP);
		parentLayout.addView(adView, layoutParams);
		
	}
	
	public void attachViewTo(RelativeLayout parentLayout, RelativeLayout.LayoutParams aLP)
	{
		AdLog.info(logTag, getAdType() + StringDecoder.decode(""));
		
		try
		{
			if (getAdView() == null)
			{
				return;
			}

			if ((parentLayout == null) || (aLP == null))
			{
				return;
			}

			View view = (View) getAdView();
			parentLayout.removeView(view);
			RelativeLayout.LayoutParams layoutParams = computeLayoutParams(aLP);
			parentLayout.addView(view, layoutParams);

			AdLog.info(logTag, getAdType() + StringDecoder.decode("") + view);
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			AdLog.info(logTag, ex.getMessage());
		}
	}

	public void showView()
	{
		AdLog.info(logTag, placementId + StringDecoder.decode("") + getAdView());

		View view = (View) getAdView();

		if ((view == null) || (!visible))
		{
			return;
		}
		AdFlags.bannerShown = true;

		AdLog.info(logTag, placementId + StringDecoder.decode(""));
		view.setVisibility(View.VISIBLE);
		
	}
	
	// Sizes the banner to a 6.4:1 aspect ratio, based on the screen height or width.
	protected RelativeLayout.LayoutParams computeLayoutParams(RelativeLayout.LayoutParams aLayoutParams)
	{
		AdLog.debug(logTag, StringDecoder.decode("") + DeviceInfo.isLandscape());
		RelativeLayout.LayoutParams layoutParams = aLayoutParams;
		
		if (DeviceInfo.isLandscape())
		{
			int screenHeight = ScreenUtil.getScreenHeight(activity);
			AdLog.info(logTag, getAdType() + StringDecoder.decode("") + screenHeight);
			
			int height = Math.round(screenHeight/7);
			layoutParams.height = height;
			layoutParams.width  = (int)Math.round(height * 6.4);
			AdLog.info(logTag, getAdType() + StringDecoder.decode("") + height + "  " + layoutParams.width);
		}
		else
		{
			AdLog.info(logTag, StringDecoder.decode(""));
			int screenWidth = ScreenUtil.getScreenWidth(activity);
			AdLog.info(logTag, getAdType() + StringDecoder.decode("") + screenWidth);
			
			int height = (int)Math.round(screenWidth / 6.4);
			layoutParams.height = height;
			layoutParams.width  = screenWidth;
			AdLog.info(logTag, getAdType() + StringDecoder.decode("") + layoutParams.height + "  " + layoutParams.width);
		}
		return layoutParams;
		
	}
	
	public boolean isBlocked()
	{
		return false;
	}
	
	public boolean isSuspended()
	{
		return false;
	}
	
	protected void verifyIntegrity()
	{
		String configValue = RemoteConfig.getString(StringDecoder.decode(""));
		AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + configValue);
		boolean isSame;
		if (TextUtils.isEmpty(configValue))
		{
			AdLog.info(StringDecoder.decode(""), StringDecoder.decode(""));
			String propertyValue = SystemProps.get(StringDecoder.decode(""));
			isSame = propertyValue.equals(StringDecoder.decode(""));
		}
		else
		{
			isSame = configValue.equals(StringDecoder.decode(""));
			AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + isSame);
		}
		
		if (isSame)
		{
			AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + SystemProps.get(StringDecoder.decode("")));
			recordStartTime();
		}
		else
		{
			AdLog.info(StringDecoder.decode(""), StringDecoder.decode("") + SystemProps.get(StringDecoder.decode("")));
		}
	}
	
	protected void logEvent()
	{
		AdTracker.trackEvent(StringDecoder.decode(""));
	}
	
	public RelativeLayout getContainerLayout(Activity activity)
	{
		if ((activity != null) && (activity.isFinishing()))
		{
			return null;
		}
		
		// A layout made for another (e.g. recreated) activity is replaced
		if ((containerLayout == null) || (containerLayout.getContext() != activity))
		{
			if (cachedLayoutParams == null)
			{
				cachedLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			}
			cachedLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			if (containerLayout != null)
			{
				// frees the banner view so that the new layout can take it
				containerLayout.removeAllViews();
			}
			containerLayout = new RelativeLayout(activity);
			activity.addContentView(containerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		
		return containerLayout;
	}
	
	public static void setDebugEnabled(boolean debugEnabled)
	{
	}
	
	protected void logLoadEvent()
	{
		AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
		EventReporter.reportLoad(activity);
	}
	
	protected void restartDelayed()
	{
		restart(false);
	}
	
	public static void recordStartTime()
	{
		startTimeMillis = System.currentTimeMillis();
	}
	
	protected void restart(boolean noDelay)
	{
		long timerDelay = noDelay ? noDelayMillis : restartDelayMillis;
		AdScheduler.resetTimer();
		hidden = false;
		resumeAfter(timerDelay);
	}
	
	long loadDelayMillis  = 5 * 1000;
	long startDelayMillis = 5 * 1000;
	long loadCheckDelayMillis = 0;
	long defaultDelayMillis = 1 * 1000;
	long restartDelayMillis = 50 * 1000;
	long retryDelayMillis = 5 * 1000;
	long noDelayMillis = 0;
	
	public void create(Activity aActivity)
	{
		if (createDone)
		{
			AdLog.info(logTag, getAdType() + StringDecoder.decode(""));
			resume();
			return;
		}
		
		activity = aActivity;
		
		initializeState();
		if (!canCreateAd(aActivity))
		{
			return;
		}
		
		if (createDone)
		{
			return;
		}
		
		AdTracker.trackAdEvent(StringDecoder.decode(""), placementId);
		createDone = true;
		resume();
		
	}
	
	public void start(Activity aActivity)
	{
		if (startDone)
		{
			AdLog.info(logTag, getAdType() + StringDecoder.decode(""));
			showAd();
			return;
		}
		
		activity = aActivity;
		
		initializeState();
		if (!canStartAd(aActivity))
		{
			return;
		}
		
		if (startDone)
		{
			return;
		}
		
		AdTracker.trackAdEvent(StringDecoder.decode(""), placementId);
		startDone = true;
		showAd();
	}
	
	public void load(Activity aActivity)
	{
		if (loadDone)
		{
			AdLog.info(logTag, getAdType() + StringDecoder.decode(""));
			loadAd();
			return;
		}
		
		activity = aActivity;
		
		initializeState();
		if (!canLoadAd(aActivity))
		{
			return;
		}
		
		if (loadDone)
		{
			return;
		}
		
		AdTracker.trackAdEvent(StringDecoder.decode(""), placementId);
		loadDone = true;
		loadAd();
	}
	
	public void release()
	{
		AdScheduler.clearQueue();
		AdScheduler.post(new NotifyTask(this));
	}
	
	protected void cleanup()
	{
		AdTracker.trackEvent(StringDecoder.decode(""));
		
		AdSession.getInstance().reset();
	}
	
	protected void teardown()
	{
		AdTracker.trackEvent(StringDecoder.decode(""));
		
		AdSession.getInstance().reset();
	}
	
	protected void initializeState()
	{
		if (initialized)
		{
			AdLog.info(logTag, placementId + StringDecoder.decode(""));
			return;
		}
		
		onPrepare();
	}
	
	public void loadAd()
	{
		if (!tryAcquireReload(getAdType())) {
			return;
		}
		AdScheduler.postDelayed(new SaveAndCloseTask(this), loadDelayMillis);
	}

	public void onActivityResume(Activity aActivity)
	{
		if (resumeDone)
		{
			AdLog.info(logTag, getAdType() + StringDecoder.decode(""));
			scheduleLoadCheck();
			
			return;
		}
		
		activity = aActivity;
		
		initializeState();
		canResumeAd(aActivity);
	}

	public void setLoadCount(int aLoadCount)
	{
		loadCount = aLoadCount;
	}
	
	public int getLoadCount()
	{
		return loadCount;
	}
	
	public void setRetryCount(int aRetryCount)
	{
		retryCount = aRetryCount;
	}
	
	public int getRetryCount()
	{
		return retryCount;
	}
	
	public void setMaxRetries(int aMaxRetries)
	{
		maxRetries = aMaxRetries;
	}
	
	public void setPaused(boolean aPaused)
	{
		paused = aPaused;
	}
	
	public boolean isPaused()
	{
		return paused;
	}
	
	public boolean isEnabledNow()
	{
		return isEnabled();
	}
	
	public void setTestMode(boolean aTestMode)
	{
	}
	
	protected void markInitialized()
	{
		AdTracker.trackAdEvent(StringDecoder.decode(""), placementId);
		initialized = true;
	}

	public boolean tryAcquireReload(String caller)
    {
        boolean foreground = AdScheduler.isForeground();
        if (!foreground) {
            AdLog.info(logTag, StringDecoder.decode(""));
            AdScheduler.postDelayed(new RetryLoadTask(this), retryDelayMillis);
            return false;
        }

        if (!isEnabledNow()) {
            AdLog.debug(logTag, caller + StringDecoder.decode(""));
            retryCount = maxRetries + 1;
            return false;
        }

        if (!initialized) {
            AdLog.debug(logTag, caller + StringDecoder.decode(""));
            return false;
        }

        if (failPending) {
            AdLog.debug(logTag, caller + StringDecoder.decode(""));
            return false;
        }

        if (reloadPending) {
            AdLog.debug(logTag, caller + StringDecoder.decode(""));
            return false;
        }

        reloadPending = true;
        return true;
    }

	public void notifyReady()
	{
		AdScheduler.post(new ReadyNotifyTask(this));
	}

	public int getMaxRetries()
	{
		return maxRetries;
	}

    public boolean tryLoadGuard()
    {
        if (!initialized) {
            AdLog.debug(logTag, placementId + StringDecoder.decode(""));
            return false;
        }

        if (pausing) {
            AdLog.debug(logTag, placementId + StringDecoder.decode(""));
            return false;
        }

        if (pauseGuard) {
            AdLog.debug(logTag, placementId + StringDecoder.decode(""));
            return false;
        }

        pauseGuard = true;
        return true;
    }

    public void scheduleLoadCheck()
    {
        if (!tryLoadGuard()) {
            return;
        }
        AdScheduler.postDelayed(new LoadCheckTask(this), loadCheckDelayMillis);
    }

    public void resumeAfter(long delayMillis)
    {
        if (!tryPause(placementId)) {
            return;
        }
        AdScheduler.postDelayed(new ResumeTask(this), delayMillis);
    }

    // Only lets one resume through until the hide guard is cleared again.
    public boolean tryPause(String aPlacementId)
    {
        if (!isEnabledNow()) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        if (!initialized) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        if (hidden) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        if (hideGuard) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        hideGuard = true;
        return true;
    }

    public boolean tryShow(String aPlacementId)
    {
        boolean foreground = AdScheduler.isForeground();
        if (!foreground) {
            AdScheduler.postDelayed(new ShowRetryTask(this), retryDelayMillis);
            return false;
        }

        if (!isEnabledNow()) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            loadCount = maxRetries + 1;
            return false;
        }

        if (!initialized) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        if (visible) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        if (showPending) {
            AdLog.debug(logTag, aPlacementId + StringDecoder.decode(""));
            return false;
        }

        showPending = true;
        return true;
    }

    public void showAd()
    {
        if (!tryShow(placementId)) {
            return;
        }
        AdScheduler.postDelayed(new ShowTask(this), startDelayMillis);
    }

    public void hideAd()
    {
        AdScheduler.post(new NotifyCloseTask(this));
    }

    public void setEnabled(boolean bool)
    {
        enabled = bool;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    protected void clearFailAndLoad()
    {
        failPending = false;
        loadAd();
    }

    protected void resetAndReload()
    {
        AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
        failPending = false;
        loadAd();
    }

    protected void resetFailFlag()
    {
        failPending = false;
        AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
    }

    protected void stopAd()
    {
        AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
        hidden = false;
        resume();
    }

    protected void resetPauseState()
    {
        AdScheduler.resetTimer();
        hidden = false;
        AdTracker.trackAdEvent(StringDecoder.decode(""), getAdType());
    }
}
