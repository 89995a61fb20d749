/*
 * Wraps one JoyAd (full-screen ads, lifecycle and event logging) and one JoyBannerAd behind a
 * singleton tied to the first Activity passed to GetInstance. Creating the singleton initializes
 * JoyAd with that Activity; the banner object is created then but only set up when a banner is
 * first shown. Most forwarding methods run only while the singleton and the needed delegate exist,
 * so after DestroyAd clears everything they do nothing until GetInstance builds a new instance.
 */
package com.garsario.entry;

import android.app.Activity;

import com.garsario.adunion.JoyAd;
import com.garsario.adunion.JoyBannerAd;
import com.garsario.adunion.JoyBannerAdPosition;

import java.util.Map;

public class AdunionIns {
	/**
	 * Shared instance; DestroyAd sets it to null so the next GetInstance call builds a fresh one.
	 */
	private static AdunionIns instance = null;
	private JoyAd joyAd = null;
	private JoyBannerAd joyBannerAd = null;
	private Activity adActivity = null;
	/**
	 * Last requested banner position, which the one-argument ShowBannerAd compares against to
	 * decide whether to reinitialize; DestroyAd resets it to POS_LEFT_TOP.
	 */
	private JoyBannerAdPosition bannerAdPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean isAdInited = false;
	private boolean isBannerInited = false;
	/**
	 * Set when a new banner position is requested, and cleared inside the UI-thread runnable once
	 * the banner has been reinitialized.
	 */
	private boolean initBanner = false;
	/**
	 * Runs once per singleton: stores the Activity, creates JoyAd and calls initAd on it, and
	 * creates the banner object without initializing it.
	 */
	private AdunionIns(Activity act) {
		if (!isAdInited) {
			isAdInited = true;
			adActivity = act;
			if (joyAd == null) {			
				joyAd = new JoyAd();
			}
			joyAd.initAd(adActivity);
			if (joyBannerAd == null) {
				joyBannerAd = new JoyBannerAd();
			}
		}
	}
	/**
	 * Not synchronized; the Activity is used only when the instance is created, so a later
	 * caller's Activity is ignored while an instance exists.
	 */
	public static AdunionIns GetInstance(Activity act) {
		if (instance == null) {
			instance = new AdunionIns(act);
		}
		return instance;
	}
	public void InitAd(Activity act) {

		
	}
	
	/**
	 * 
	 * @param showpoint
	 *            广告展示点，可填如"gamestart","gameover","gameexit","statechange"等任意字符串
	 */
	public void ShowAds(String showpoint) {
		if (instance != null && joyAd != null)
			joyAd.showAd(showpoint);
	}
	public void ShowBannerAd(JoyBannerAdPosition bannerPoint) {
		// Example: if the stored position is POS_LEFT_TOP and POS_RIGHT_TOP is requested, the
		// banner is marked for reinitialization; requesting POS_RIGHT_TOP again does not mark it.
		if(!bannerAdPosition.equals(bannerPoint)) {
			initBanner = true;
		}
		bannerAdPosition = bannerPoint;		
		// The fields are read when the runnable runs on the UI thread, not when it is posted.
		adActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				if (initBanner || !isBannerInited) {
					joyBannerAd.initBannerAd(adActivity, bannerAdPosition);
					initBanner = false;
					isBannerInited = true;
				}			
				if (joyBannerAd != null && instance != null) {
					joyBannerAd.showBannerAd();
				}
			}
		});

	}
	/**
	 * 
	 * @param bannerPoint
	 *            banner位置，如JoyBannerAdPosition.POS_LEFT_TOP, JoyBannerAdPosition.POS_LEFT_BOTTOM,JoyBannerAdPosition.POS_RIGHT_TOP, JoyBannerAdPosition.POS_RIGHT_BOTTOM等
	 * @param showpoint
	 *            banner展示点，如"gamestart"等
	 */
	public void ShowBannerAd(JoyBannerAdPosition bannerPoint,String showpoint) {
		if (joyBannerAd == null) {
			joyBannerAd = new JoyBannerAd();
		}
		// This overload reinitializes the banner on every call and runs on the caller's thread; it
		// does not update bannerAdPosition or isBannerInited.
		joyBannerAd.initBannerAd(adActivity, bannerPoint,showpoint);
		if (joyBannerAd != null && instance != null) {
			joyBannerAd.showBannerAd();
		}
	}
	public void CloseBannerAd() {

		if (joyBannerAd != null && instance != null)
			joyBannerAd.closeBannerAd();
	}

	public void ResumeAd() {
		if (instance != null && joyAd != null)
			joyAd.resumeAd(adActivity);
	}

	/**
	 * Clears all state including the singleton, so calling GetInstance afterwards runs the full
	 * JoyAd initialization again.
	 */
	public void DestroyAd() {
		if (instance != null && joyAd != null)
			joyAd.destroyAd();
		if (instance != null && joyBannerAd != null)
			joyBannerAd.destroyBannerAd();
		instance = null;
		adActivity = null;
		isBannerInited = false;
		bannerAdPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		joyBannerAd = null;
		joyAd = null;
		isAdInited = false;		
	}

	public boolean haveSupportAd() {
		// Creates a JoyAd without calling initAd if none exists, so this also works before
		// GetInstance or after DestroyAd.
		if (joyAd == null) {
			joyAd = new JoyAd();
		}
		return joyAd.haveSupportAd();
	}
	
    /**
     * 一次性插屏广告的间隔时间
     * @return 间隔时间
     */
	
	public int getSwitchTime(){
		if (joyAd == null) {
			joyAd = new JoyAd();
		}
		return joyAd.getSwitchTime();
	}
    /**
     * 游戏退出
     */
    public void gameExit(){
    	// Passes the stored Activity to JoyAd before DestroyAd clears it.
    	joyAd.gameExit(adActivity);
    	DestroyAd();
    }

	public String getVersion(){
		return joyAd.getAdUnionVersion();
	}
	public void showAndDestory(String str){
		// Requests an ad for the given point, then destroys all ad state in the same call.
		ShowAds(str);
		DestroyAd();
		
	}
	//for banner ad
	public boolean getShowState() {
		if (joyBannerAd != null && instance != null) {
			return joyBannerAd.getShowState();
		}
		return false;
	}
	

	public boolean getCb(){
		// Returns false when JoyAd is absent; unlike most methods it does not check whether the
		// singleton exists.
		return (joyAd != null)? joyAd.getHaveCb() : false;
	}
	public void onStart(){
		// These lifecycle and logging forwards are skipped without error once DestroyAd has run.
		if (instance != null && joyAd != null) {
			joyAd.onStart();
		}
	}
	public void onStop(){
		if(instance != null && joyAd != null) {
			joyAd.onStop();
		}
	}
	public void onStartSession(){
		if(instance != null && joyAd != null) {
			joyAd.onStartSession();
		}
	}
	public void onEndSession(){
		if(instance != null && joyAd != null) {
			joyAd.onEndSession();
		}
	}
	public void onPageView(){
		if(instance != null && joyAd != null) {
			joyAd.onPageView();
		}
	}
	public void logEvent(String eventId) {
		if(instance != null && joyAd != null) {
			joyAd.logEvent(eventId);
		}
		
	}
	public void logEvent(String eventId, Map<String, String> parameters) {
		if(instance != null && joyAd != null) {
			joyAd.logEvent(eventId, parameters);
		}
	}
		
	
	
	

}
