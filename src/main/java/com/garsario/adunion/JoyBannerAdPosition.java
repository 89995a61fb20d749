// Stand-in for the ad SDK's banner position type.
package com.garsario.adunion;

public enum JoyBannerAdPosition {
  /**
   * Five slots; the bottom edge has only left and right, with no middle.
   */
  POS_LEFT_TOP, POS_MID_TOP, POS_RIGHT_TOP, POS_LEFT_BOTTOM, POS_RIGHT_BOTTOM
}
