package app.data

import androidx.room.Room
import com.bratatia.chaturdroid.feature.di.modules.AppDatabase
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * A fresh app database, opened as DatabaseModule.provideDatabase opens it (that module takes the
 * application class, which is not built yet).
 */
fun openDatabase(): AppDatabase {
    val app = RuntimeEnvironment.getApplication()
    app.deleteDatabase("bratatiaQuiz_db")
    return Room.databaseBuilder(app, AppDatabase::class.java, "bratatiaQuiz_db").fallbackToDestructiveMigration().build()
}

private val background = Executors.newSingleThreadExecutor()

/** Room refuses queries on the main thread (the test's), so the calls run where the app runs them. */
fun <T> offMain(block: () -> T): T = background.submit(Callable(block)).get()
