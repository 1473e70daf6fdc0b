package com.bratatia.chaturdroid.feature.application;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.f.e_2;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * When a() is not a GlideRequestOptions, h is first wrapped in a new one. This way g() always
   * runs on, and stores, a GlideRequestOptions.
   */
  public GlideRequestBuilder<TranscodeType> applyDefaultRequestOptions() {
    if (a() instanceof GlideRequestOptions) {
      h =  ((GlideRequestOptions) a()).g();
    } else {
      h =  new GlideRequestOptions().a(h).g();
    }
    return this;
  }

  /**
   * The cast requires the superclass clone to keep the runtime class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * These overrides call super for its effect and return this, so chaining keeps the
   * GlideRequestBuilder type.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> a(e_2 options) {
    super.a(options);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(Object model) {
    super.a(model);
    return this;
  }


  @Override
  public GlideRequestBuilder<TranscodeType> a(String s) {
    super.a(s);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(Uri uri) {
    super.a(uri);
    return this;
  }
}
