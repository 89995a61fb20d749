// Stand-in for the ad SDK's base class of JoyAd (the ad service is not part of this build).
package com.garsario.adunion;

import android.app.Activity;

/**
 * An activity-bound ad client: it is set up, resumed, shown by point name, then destroyed.
 */
public abstract class JoyAdInitilizer {
  public abstract void initAd(Activity activity);

  public abstract void resumeAd(Activity activity);

  public abstract void showAd(String adPoint);

  public abstract void destroyAd();
}
