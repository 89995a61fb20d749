/*
 * Ad adapter that keeps the Activity passed to initAd and uses it in showAd to open a web page or
 * this app's store page. All other lifecycle, analytics and banner hooks have empty bodies, and
 * the query methods return fixed values.
 */
package com.garsario.adunion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class JoyAd extends JoyAdInitilizer
{
  private static final String TAG = "JoyAd";
  /**
   * Stays null until initAd runs, and showAd does nothing while it is null.
   */
  private Activity mActivity = null;

  public JoyAd()
  {
  }

  public String getAdUnionVersion() {
    return "";
  }

  @Override
  public void initAd(Activity activity) {
    mActivity = activity;
  }

  @Override
  public void resumeAd(Activity activity) {
  }

  @Override
  public void showAd(String adPoint) {
    // The ad point is trimmed and matched by suffix, so "main_gamedefault " opens the web page; a
    // point matching neither suffix is ignored, and a null one throws on trim.
    if ((adPoint.trim().endsWith("gamedefault")) && (this.mActivity != null)) {
      Uri uri = Uri.parse("http://list.appcatalog.example/android?language=en&tag=mobappbox");
      Intent it = new Intent(Intent.ACTION_VIEW, uri);
      this.mActivity.startActivityForResult(it, 1);
      Log.i(TAG, "gamedefault: http://list.appcatalog.example/android?language=en&tag=mobappbox");
    } else if ((adPoint.trim().endsWith("gamedetail")) && (this.mActivity != null)) {
      // A market: link built from this app's own package name, which opens its store details page.
      Uri uri = Uri.parse("market://details?id=" + this.mActivity.getPackageName());
      Intent it = new Intent(Intent.ACTION_VIEW, uri);
      // Only this branch catches ActivityNotFoundException, which is thrown when no installed app
      // handles the link; it logs a warning and returns before the success log.
      try {
        this.mActivity.startActivityForResult(it, 1);
      } catch (ActivityNotFoundException e) {
        Log.w(TAG, "no app opens " + uri);
        return;
      }
      Log.i(TAG, "gamedetail/rate: 'market://details?id=" + this.mActivity.getPackageName());
    }
  }

  @Override
  public void destroyAd() {
  }

  public boolean haveSupportAd() {
    return false;
  }

  public boolean getHaveCb() {
    return false;
  }

  public int getSwitchTime()
  {
    return 10000;
  }

  protected void showProgressBar(int mode)
  {
  }

  public void onStart()
  {
  }

  public void onStop() {
  }

  public void onStartSession() {
  }

  public void onEndSession() {
  }

  public void onPageView()
  {
  }

  public void logEvent(String eventId) {
  }

  public void logEvent(String eventId, Map<String, String> parameters) {
  }

  public void gameExit(Activity activity) {
  }
}
