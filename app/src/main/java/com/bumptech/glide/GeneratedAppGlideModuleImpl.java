package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bratatia.chaturdroid.feature.application.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's QuizGlideModule: Glide loads it by this
 * name, and its factory makes the GlideRequests that GlideApp.with returns.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
