package com.bratatia.chaturdroid.feature.application;

/**
 * Global glide instance creator
 */
public final class QuizGlideModule extends com.bumptech.glide.module.AppGlideModule { }
