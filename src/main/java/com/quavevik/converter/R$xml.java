/*
 * Groups six fixed int constants under one class that cannot be instantiated.
 */
package com.quavevik.converter;

public final class R$xml {
  public static final int provider_paths = 0x7f130000;

  public static final int standalone_badge = 0x7f130001;

  public static final int standalone_badge_gravity_bottom_end = 0x7f130002;

  public static final int standalone_badge_gravity_bottom_start = 0x7f130003;

  public static final int standalone_badge_gravity_top_start = 0x7f130004;

  public static final int standalone_badge_offset = 0x7f130005;

  /**
   * The private constructor blocks instances, so the constants are only read statically.
   */
  private R$xml() {}
}
