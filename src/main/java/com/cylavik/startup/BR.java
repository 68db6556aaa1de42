package com.cylavik.startup;

/**
 * selectedPrivacyId is the id that both binding setVariable methods compare against to route to
 * setClickListener.
 */
public class BR {
  public static final int selectedPrivacyId = 3;
}
