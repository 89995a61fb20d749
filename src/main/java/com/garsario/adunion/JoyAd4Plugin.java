/*
 * Static ad entry points for a plugin host; every method has an empty body, so calls have no
 * effect.
 */
package com.garsario.adunion;

import android.app.Activity;

public class JoyAd4Plugin
{
  public static void InitAdunionPlugin(Activity act)
  {
  }

  public static void ShowAd(String adpoint)
  {
  }

  public static void ShowBannerAd(String bannerPos)
  {
  }

  public static void CloseBannerAd()
  {
  }

  public static void DestroyAds()
  {
  }
}
