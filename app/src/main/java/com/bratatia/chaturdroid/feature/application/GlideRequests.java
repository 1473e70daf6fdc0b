package com.bratatia.chaturdroid.feature.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c.i_2;
import com.bumptech.glide.f.e_2;

public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, i_2 lifecycle, com.bumptech.glide.c.o treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }


  /**
   * Options of any other e_2 type are wrapped in a new GlideRequestOptions first. The superclass
   * only ever receives GlideRequestOptions from here.
   */
  @Override
  protected void a(e_2 options) {
    if (options instanceof GlideRequestOptions) {
      super.a(options);
    } else {
      super.a(new GlideRequestOptions().a(options));
    }
  }

  @Override
  public GlideRequestBuilder<Drawable> b() {
    return (GlideRequestBuilder<Drawable>) super.b();
  }

  /**
   * Returns a GlideRequestBuilder rather than a plain RequestBuilder. The casts in b(), a() and
   * a(String) rely on builders being this type.
   */
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<>(d, this, resourceClass, e);
  }

  @Override
  public GlideRequestBuilder<Bitmap> a() {
    return (GlideRequestBuilder<Bitmap>) super.a();
  }

  @Override
  public GlideRequestBuilder<Drawable> a(String string) {
    return (GlideRequestBuilder<Drawable>) super.a(string);
  }

  /**
   * This is a separate name rather than an override. It still casts super.a(uri), which throws
   * ClassCastException for any other builder type.
   */
  public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.a(uri);
  }
}
