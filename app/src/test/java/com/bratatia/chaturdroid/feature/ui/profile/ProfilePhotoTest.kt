/*
 * Tests the profile photo flow: a gallery picture is chosen through PhotoChooserActivity, cropped,
 * uploaded, shown and deleted. It also checks the cropper's scale and drag limits. Activities are
 * driven by hand: each started intent is taken from the application's shadow, the chooser is built
 * from it, and results are handed back with receiveResult. FileImageDecoder is installed for the
 * test class so the cropped file shown on the profile decodes. FileProvider's static cache is
 * cleared before and after each test.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.databinding.ViewIds
import app.network.api.StandIns
import app.resources.DrawableResources
import com.bratatia.chaturdroid.feature.Device
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.await
import com.bratatia.chaturdroid.feature.snackbarText
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.photochooser.ImageSourceType
import com.bratatia.photochooser.PhotoChooserActivity
import com.bratatia.photochooser.PhotoChooserLauncher
import com.bratatia.photochooser.customphoto.customcropper.Cropper
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder

/**
 * Robolectric's legacy image decoder leaves SDK 35's file descriptor source undecoded (ImageView.setImageURI
 * with a file goes there, as the profile does with the cropped photo): this one reads the file's bytes.
 */
@Implements(ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            FileInputStream(fd).readBytes().let { nCreate(it, 0, it.size, preferAnimation, source) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoder::class])
class ProfilePhotoTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.prepare(app)
        // Granted before every test, so both the gallery and the camera paths start with these
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Clearing here as well as in @After covers a cache left filled by another test class.
        forgetFileProviderRoots()
    }

    /** FileProvider keeps the folders of the first app that asked, and each test's app has its own: they are forgotten. */
    @After
    fun forgetFileProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** A picture of the given size, written as the gallery or the camera would. */
    private fun picture(width: Int, height: Int, into: java.io.OutputStream) =
        into.use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    /** Taps the profile's photo button and one of the sheet's choices; tells whether the sheet offered Delete. */
    private fun choose(home: HomeActivity, profile: View, choice: Int): Boolean {
        profile.findViewById<View>(ViewIds.changeImageButton).performClick()
        // The sheet is the last DialogFragment the home holds; its view is awaited because it
        // appears only after the click.
        val sheet = await { home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view }
        sheet.findViewById<View>(choice).performClick()
        // Delete's visibility is read from the sheet view already found, after the choice has been
        // tapped.
        return sheet.findViewById<View>(ViewIds.btnDelete).visibility == View.VISIBLE
    }

    private fun photoUrl(uid: String) = FirebaseFirestore.getInstance().collection("users").document(uid).get().result!!.data!!["photoUrl"]

    @Test
    fun aPictureFromTheGalleryIsCroppedUploadedAndShownAndDeleteRemovesIt() {
        val uid = StandIns.signIn().uid
        val (home, profile) = openProfile()
        // A new player has no photo, so Delete is not offered.
        assertFalse(choose(home, profile, ViewIds.btnGallery))
        val request = await { shadowOf(app).nextStartedActivity }
        // The chooser is built from the exact intent the home started, so its result can later be
        // returned as the answer to that request.
        val chooser = Robolectric.buildActivity(PhotoChooserActivity::class.java, request).setup().get()
        val pick = await { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A 300 by 200 PNG in the cache folder is the picked content.
        val picked = File(app.cacheDir, "picked.png").also { picture(300, 200, it.outputStream()) }
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        chooser.findViewById<View>(ViewIds.buttonDone).performClick()
        await { chooser.isFinishing.takeIf { it } }
        // The chooser's result code and intent go back to the home for its original request, as
        // the system would deliver them once the chooser finishes.
        shadowOf(home).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        assertEquals(app.getString(R.string.prifile_img_success), await { snackbarText(home) })
        // The upload lands under filesDir on a path keyed by the uid, and photoUrl is that file's
        // URI.
        val stored = File(app.filesDir, "firebase-storage/profilePhotos/$uid/photo")
        assertEquals(Uri.fromFile(stored).toString(), await { photoUrl(uid) })
        val picture = profile.findViewById<ImageView>(ViewIds.profilePic)
        // createdFromResId is −1 for a drawable not made from a resource, so this waits until a
        // decoded picture replaces the default image.
        await { picture.drawable?.takeIf { shadowOf(it).createdFromResId == -1 } }

        assertTrue(choose(home, profile, ViewIds.btnDelete))
        // Deleting writes "removed" as photoUrl, removes the stored file and brings back
        // ic_def_user.
        assertEquals("removed", await { photoUrl(uid)?.takeIf { it == "removed" } })
        assertFalse(stored.exists())
        assertEquals(DrawableResources.ic_def_user, await { shadowOf(picture.drawable).createdFromResId.takeIf { it == DrawableResources.ic_def_user } })
    }

    @Test
    fun theCropperKeepsTheFrameCoveredWithinItsZoomAndTheCropIsTheFrame() {
        // Built straight from PhotoChooserLauncher's camera intent, with no profile involved.
        val chooser = Robolectric.buildActivity(PhotoChooserActivity::class.java,
            PhotoChooserLauncher.createIntent(app, ImageSourceType.CAMERA)).setup().get()
        val capture = await { shadowOf(app).nextStartedActivity }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The 600 by 400 picture is written to the URI that the capture intent names as its
        // output.
        picture(600, 400, app.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!)
        // The result carries no data, since the picture is already at the output URI.
        shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, Intent())

        val cropper = chooser.findViewById<Cropper>(ViewIds.cropperView)
        // The frame is the cropper's whole size. image maps the picture's bounds through
        // imageMatrix to find where it sits in the view.
        val frame = RectF(0f, 0f, cropper.width.toFloat(), cropper.height.toFloat())
        fun image() = RectF(0f, 0f, 600f, 400f).also { cropper.imageMatrix.mapRect(it) }
        fun scale() = FloatArray(9).also { cropper.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        fun covered() = image().let { it.left <= frame.left && it.top <= frame.top && it.right >= frame.right && it.bottom >= frame.bottom }
        val time = SystemClock.uptimeMillis()
        fun touch(at: Long, action: Int, x: Float, y: Float) = cropper.dispatchTouchEvent(MotionEvent.obtain(time, time + at, action, x, y, 0))

        // At first the picture's short side just covers the frame.
        val least = (frame.height() + 1) / 400
        assertEquals(least, scale(), 0.001f)
        assertTrue(covered())
        // Dragged far to the right and down, the picture stops at the frame's edges.
        touch(0, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(50, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(100, MotionEvent.ACTION_MOVE, 600f, 600f)
        touch(150, MotionEvent.ACTION_UP, 600f, 600f)
        assertEquals(listOf(0f, 0f), listOf(image().left, image().top))
        // A double tap zooms to the medium scale, another back to the least; the frame stays covered.
        for ((at, expected) in listOf(500L to least * 6, 1000L to least)) {
            touch(at, MotionEvent.ACTION_DOWN, 100f, 100f)
            touch(at + 50, MotionEvent.ACTION_UP, 100f, 100f)
            touch(at + 120, MotionEvent.ACTION_DOWN, 100f, 100f)
            touch(at + 170, MotionEvent.ACTION_UP, 100f, 100f)
            assertEquals(expected, scale(), 0.001f)
            assertTrue(covered())
        }

        chooser.findViewById<View>(ViewIds.buttonDone).performClick()
        await { chooser.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        val cropped = shadowOf(chooser).resultIntent.getParcelableExtra<Uri>("key_result_uri")!!
        // inJustDecodeBounds reads only the size, so width and height are compared without
        // decoding the pixels; the crop equals the frame in whole pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(cropped.path, it) }
        assertEquals(listOf(frame.width().toInt(), frame.height().toInt()), listOf(size.outWidth, size.outHeight))
    }
}
