package kotlinx.android.synthetic.main.activity_initial_setup

import android.app.Activity
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.widgets.LockableViewPager
import com.bratatia.chaturdroid.feature.widgets.WormDotsIndicator

// The views of activity_initial_setup that the code names, found by id as the Kotlin Android Extensions did.
val Activity.container: LockableViewPager get() = findViewById(ViewIds.container)
val Activity.worm_dots_indicator: WormDotsIndicator get() = findViewById(ViewIds.worm_dots_indicator)
