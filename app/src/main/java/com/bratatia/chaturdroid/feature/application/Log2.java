package com.bratatia.chaturdroid.feature.application;

/**
 * Acts as an entry point for logging data. Every method is a no-op that returns 0.
 */
public class Log2 {

  /**
   * Arguments are never read, so null is accepted. Callers still pay for building the message
   * string before the call.
   */
  public static int verbose(String tag, String s) {

    return 0;
  }

  public static int verboseWithError(String tag, String s, Throwable t) {

    return 0;
  }

  public static int debug(String tag, String s) {

    return 0;
  }

  public static int debugWithError(String tag, String s, Throwable t) {

    return 0;
  }

  public static int info(String tag, String s) {
    return 0;
  }

  public static int warning(String tag, String s) {

    return 0;
  }

  public static int error(String tag, String s) {

    return 0;
  }
}
