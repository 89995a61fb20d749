/*
 * Banner-ad adapter whose init, show, close and destroy methods have empty bodies. mActivity is
 * never assigned here, and getShowState always reports false.
 */
package com.garsario.adunion;

import android.app.Activity;

public class JoyBannerAd extends JoyBannerAdInitilizer
{
  Activity mActivity;

  public void initBannerAd(Activity activity, JoyBannerAdPosition position)
  {
  }

  @Override
  public void initBannerAd(Activity activity, JoyBannerAdPosition position, String bannerpoint)
  {
  }

  @Override
  public void showBannerAd()
  {
  }

  @Override
  public void destroyBannerAd()
  {
  }

  @Override
  public void closeBannerAd()
  {
  }

  public boolean getShowState()
  {
    return false;
  }
}
