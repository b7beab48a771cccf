/*
 * Exposes the app's custom message permission name as a string constant.
 */
package com.aldanor.baby;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.aldanor.baby.permission.JPUSH_MESSAGE";
  }
}
