package com.bratatia.chaturdroid.feature.application;

import android.graphics.Bitmap;

import com.bumptech.glide.f.e_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.load.c.a.k_2;
import com.bumptech.glide.load.engine.q;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.m;

/**
 * These are covariant overrides of e_2, so chained option calls keep the GlideRequestOptions type.
 * Each delegates to the superclass.
 */
public final class GlideRequestOptions extends e_2 implements Cloneable {

  public GlideRequestOptions() {
    super();
  }

  /**
   * Returns this, whatever super.W() returns. Every other override returns the superclass result
   * instead.
   */
  @Override
  public GlideRequestOptions W() {
    super.W();
    return this;
  }

  /**
   * Each cast requires the superclass to return this object or an instance of this class. Any
   * other e_2 throws ClassCastException.
   */
  @Override
  public GlideRequestOptions Z() {
    return (GlideRequestOptions) super.Z();
  }

  @Override
  public GlideRequestOptions aa() {
    return (GlideRequestOptions) super.aa();
  }


  @Override
  public GlideRequestOptions ba() {
    return (GlideRequestOptions) super.ba();
  }

  @Override
  public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  public GlideRequestOptions g() {
    return (GlideRequestOptions) super.g();
  }

  @Override
  public GlideRequestOptions h() {
    return (GlideRequestOptions) super.h();
  }

  @Override
  public GlideRequestOptions b(int decodeFormat) {
    return (GlideRequestOptions) super.b(decodeFormat);
  }

  @Override
  public GlideRequestOptions b(boolean flag) {
    return (GlideRequestOptions) super.b(flag);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions c(int memorySize) {
    return (GlideRequestOptions) super.c(memorySize);
  }

  @Override
  public GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @Override
  public GlideRequestOptions a(float sizeMultiplier) {
    return (GlideRequestOptions) super.a(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions a(q strategy) {
      return (GlideRequestOptions) super.a(strategy);
  }

  @Override
  public GlideRequestOptions a(j_2 priority) {
    return (GlideRequestOptions) super.a(priority);
  }

  @Override
  public GlideRequestOptions a(int target) {
    return (GlideRequestOptions) super.a(target);
  }

  @Override
  public GlideRequestOptions a(boolean allow) {
    return (GlideRequestOptions) super.a(allow);
  }

  @Override
  public GlideRequestOptions a(int height, int bits) {
    return (GlideRequestOptions) super.a(height, bits);
  }

  @Override
  public GlideRequestOptions a(com.bumptech.glide.load.g_2 key) {
    return (GlideRequestOptions) super.a(key);
  }

  @Override
  public <T> GlideRequestOptions a(i_2<T> option, T value) {
    return (GlideRequestOptions) super.a(option, value);
  }

  @Override
  public GlideRequestOptions a(Class<?> decodeClass) {
    return (GlideRequestOptions) super.a(decodeClass);
  }

  @Override
  public GlideRequestOptions a(k_2 downsampleStrategy) {
    return (GlideRequestOptions) super.a(downsampleStrategy);
  }

  @Override
  public GlideRequestOptions a(m<Bitmap> transformation) {
    return (GlideRequestOptions) super.a(transformation);
  }


  /**
   * GlideRequests and GlideRequestBuilder call this on a fresh instance when given options of
   * another e_2 type.
   */
  @Override
  public GlideRequestOptions a(e_2 other) {
    return (GlideRequestOptions) super.a(other);
  }

  @Override
  public GlideRequestOptions a() {
    return (GlideRequestOptions) super.a();
  }
  /**
   * The cast holds only if the superclass clone keeps the runtime class. A plain e_2 copy would
   * throw ClassCastException.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }
}
