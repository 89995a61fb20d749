/*
 * Singleton-style facade whose instance methods have empty bodies and whose GetInstance returns
 * null. The fields are never assigned, so callers get no instance and nothing is shown or stored.
 */
package com.garsario.adunion;

import android.app.Activity;

public class JoyAd4J2me
{
  private static JoyAd4J2me mJoyAd4J2me = null;
  private JoyAd mAd = null;
  private Activity mAdAct = null;
  private JoyBannerAd mBannerAd = null;

  private void JoyAd4J2me()
  {
  }

  public static JoyAd4J2me GetInstance()
  {
	return null;
  }

  public void SetAdActivity(Activity activity)
  {
  }

  public void ShowAd(String adpoint)
  {
  }

  public void ResumeAd()
  {
  }

  public void DestroyAd()
  {
  }

  public void ShowBannerAd()
  {
  }

  public void CloseBannerAd()
  {
  }
}
