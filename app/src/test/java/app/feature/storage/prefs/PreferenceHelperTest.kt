package app.feature.storage.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceHelperTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aValueWrittenUnderOneNameIsReadUnderTheOthers() {
        // The splash screen writes the last open time, the task service reads it.
        PreferenceHelper.putLong(context, PreferenceHelper.lastOpenTimeKey, 1234L)
        assertEquals(1234L, PreferenceHelper.getLong(context, PreferenceHelper.KEY_LAST_OPEN_TIME, 0))

        // The drawer's sound switch is what the music and the quiz and contest sounds follow.
        PreferenceHelper.setBoolean(context, PreferenceHelper.KEY_NOTIFICATIONS, true)
        for (key in listOf(PreferenceHelper.MUSIC_ENABLED, PreferenceHelper.KEY_SOUND_ON,
                PreferenceHelper.KEY_SOUND_ENABLED, PreferenceHelper.SOUND_PREF)) {
            assertTrue(key, PreferenceHelper.get(context, key, false))
        }
    }
}
