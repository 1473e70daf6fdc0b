package com.bratatia.chaturdroid.feature.ui.topics
