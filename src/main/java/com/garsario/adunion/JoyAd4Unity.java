/*
 * Static ad entry points for Unity callers; every method is empty, so calls, whatever banner
 * position they pass, change nothing.
 */
package com.garsario.adunion;

import android.app.Activity;

public class JoyAd4Unity
{
  public static void InitAdunionUnity(Activity act)
  {
  }

  public static void ShowAd(String adpoint)
  {
  }

  public static void ShowBannerAd(int posType)
  {
  }

  public static void CloseBannerAd()
  {
  }

  public static void DestroyAds() {
  }
}
