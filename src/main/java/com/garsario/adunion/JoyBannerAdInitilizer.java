// Stand-in for the ad SDK's base class of JoyBannerAd (the ad service is not part of this build).
package com.garsario.adunion;

import android.app.Activity;

public abstract class JoyBannerAdInitilizer {
  /**
   * The banner is placed at one of the JoyBannerAdPosition slots and named by bannerpoint.
   */
  public abstract void initBannerAd(Activity activity, JoyBannerAdPosition position, String bannerpoint);

  public abstract void showBannerAd();

  public abstract void destroyBannerAd();

  public abstract void closeBannerAd();
}
