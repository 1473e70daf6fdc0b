// The views of layout activity_home, found by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.databinding.ViewIds
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation

val Activity.toolbar: Toolbar? get() = findViewById(ViewIds.toolbar)

val Activity.bottomNavigation: AHBottomNavigation? get() = findViewById(ViewIds.bottomNavigation)

val Activity.faAddQuiz: View? get() = findViewById(ViewIds.faAddQuiz)
