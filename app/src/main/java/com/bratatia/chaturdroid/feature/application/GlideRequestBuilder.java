package com.bratatia.chaturdroid.feature.application;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The builder holds its own options, so circleCrop() applies to this request directly.
   */
  public GlideRequestBuilder<TranscodeType> applyDefaultRequestOptions() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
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
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    super.apply(options);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    super.load(model);
    return this;
  }


  @Override
  public GlideRequestBuilder<TranscodeType> load(String s) {
    super.load(s);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri uri) {
    super.load(uri);
    return this;
  }
}
