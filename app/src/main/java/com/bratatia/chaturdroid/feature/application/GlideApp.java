package com.bratatia.chaturdroid.feature.application;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Acts as a {@link Glide} wrapper
 */
public final class GlideApp {

  /**
   * The cast succeeds only if Glide returns a GlideRequests. Otherwise each overload throws
   * ClassCastException.
   */
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

}
