/*
 * Runs a pick-and-crop flow: it gets a photo from the camera or the system picker, stores it in a
 * local temp file, shows a downsampled, EXIF-rotated copy in a zoomable cropper, and on save
 * writes the cropped square back over that same file. mTempFile, mImagePath, mSourceUri and
 * mCropUri are shared state. initTempFile must run before the camera is launched or a picked image
 * is copied, and onActivityResult fills the URIs before updateCropperScale decodes from them. The
 * companion functions let other classes, such as the click listeners, reach the private state and
 * the save path through an explicit activity reference.
 */
package com.bratatia.photochooser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Display
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bratatia.chaturdroid.feature.R
import com.bratatia.photochooser.customphoto.cropoverlay.edge.CropOverlayEdges
import com.bratatia.photochooser.customphoto.cropoverlay.util.FallbackUriHolder
import com.bratatia.photochooser.customphoto.cropoverlay.util.FileUtils
import kotlinx.android.synthetic.main.activity_photo_chooser.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow

class PhotoChooserActivity : AppCompatActivity(), PhotoChooserListener {

    private var mTempFile: File? = null
    private var mImagePath: String? = null
    private var mCropUri: Uri? = null
    private var mSourceUri: Uri? = null
    private var mContentResolver: ContentResolver? = null
    /**
     * Permission request code for the camera; the storage request uses
     * storagePermissionRequestCode, and onRequestPermissionsResult tells the two apart by this
     * value.
     */
    private var cameraPermissionRequestCode = 0
    /**
     * Directory name for the temp photo, created under either the app files dir or the external
     * storage root.
     */
    private val fileDirName = ".chatur"
    private val tag = "PhotoChooserActivity"
    private val mCompressFormat = Bitmap.CompressFormat.JPEG
    private val mGalleryRequestCode = 1
    private val mCameraRequestCode = 2
    private val storagePermissionRequestCode = 1
    /**
     * Upper bound in pixels on the longer side that decodeSampledBitmap aims for before choosing a
     * power-of-two sample size.
     */
    private val maxDimension = 1024
    /**
     * Minimum zoom of the cropper, set by updateCropperScale; the medium and maximum zooms are
     * multiples of it.
     */
    private var mScale = 1f
    /**
     * Timestamp set once in setupViews, so every initTempFile call in one activity instance names
     * the same file.
     */
    private var fileNamePrefix = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_chooser)
        setupViews()
        // A missing extra falls back to GALLERY, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        val sourceType = ImageSourceType.valueOf(
            intent.getStringExtra("image_src_type") ?: ImageSourceType.GALLERY.name
        )
        when (sourceType) {
            ImageSourceType.CAMERA -> {
                mImagePath = null
                handleAction("action-camera")
            }
            ImageSourceType.GALLERY -> {
                mImagePath = null
                handleAction("action-gallery")
            }
            else -> {
            }
        }
    }


    /**
     * Handles both permission prompts. For the camera request only the first result (CAMERA) is
     * checked, as long as both results came back; a refusal of either prompt shows a toast and
     * closes the activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.size ==2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               startCameraFlow()
            } else {
                Toast.makeText(this, "CAMERA & Storage permission was NOT granted.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        if(requestCode == storagePermissionRequestCode){
            if (grantResults.size ==1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            }
            else {
                Toast.makeText(this, "Storage permission was NOT granted.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun startCameraFlow() {
        if (ContextCompat.checkSelfPermission(
                this,android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        }else{
            openCamera()
        }
    }

    fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE together under cameraPermissionRequestCode. The
     * answer arrives in onRequestPermissionsResult, which starts the camera flow again on success.
     */
    override fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    cameraPermissionRequestCode)
        } else {
            ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    cameraPermissionRequestCode)
        }
    }

    override fun requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                storagePermissionRequestCode)
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                storagePermissionRequestCode)
        }
    }


    /**
     * Opens the system picker for an image (ACTION_GET_CONTENT),
     * asking for storage permission first if it is missing.
     */
    override fun openGallery() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission()
        }else{
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            try {
                startActivityForResult(intent, mGalleryRequestCode)
            } catch (e: ActivityNotFoundException) {
                Log.e(tag, "Error:" + e.message, e)
            }
        }
    }

     private fun openCamera(){
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            // External storage gets a file URI for the temp file, otherwise the URI kept by
            // FallbackUriHolder is used.
            var photoURI = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                Uri.fromFile(mTempFile)
            else
                FallbackUriHolder.uri;

            // Prefer a content URI from the FileProvider when the temp file is known
            try {
                // If building the FileProvider URI fails, the error is logged and the URI chosen
                // above is kept.
                mTempFile?.let {
                    photoURI = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), it)
                }
            } catch (e: Exception) {
                Log.e("TakePicture", e.message)
            }

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // On API 21 and lower the output URI is also attached as clip data with read and write
            // grant flags, which gives the camera app access to that URI.
            if (Build.VERSION.SDK_INT <= 21) {
                takePictureIntent.clipData = ClipData.newRawUri("", photoURI)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            takePictureIntent.putExtra("return-data", true)
            startActivityForResult(takePictureIntent, mCameraRequestCode)
        } catch (e: ActivityNotFoundException) {
            Log.e(tag, "Error:" + e.message, e)
            finishWithCancel()
        }

    }

    /**
     * Builds the temp photo path: the directory is created if missing, and the file is named from
     * fileNamePrefix followed by "temp_photo.jpg". Only the File object is set here; the file
     * itself is written later by the camera app or by the gallery copy.
     */
    override fun initTempFile() {
        val state = Environment.getExternalStorageState()
        var mFileTemp = File(this.filesDir, "$fileDirName")
        if (Environment.MEDIA_MOUNTED == state) {
            mFileTemp = File(Environment.getExternalStorageDirectory(), "/$fileDirName")
        }
        if (!mFileTemp.exists()) {
            mFileTemp.mkdirs()
        }
        mTempFile = File(mFileTemp,"${fileNamePrefix}temp_photo.jpg")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The temp file path is rebuilt here, so it is set before the branches below read
        // mTempFile.
        initTempFile()
        showCropper()

        if (requestCode == mCameraRequestCode && resultCode == Activity.RESULT_OK) {

            // Without storage permission the cropper is hidden and a placeholder drawable is shown
            // instead of the photo.
            if (ContextCompat.checkSelfPermission(this,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showImageView()
                imgImage.visibility = View.VISIBLE
                imgImage.setImageResource(R.drawable.ic_smily)
                return
            }
            else{
                // The camera app has already written to mTempFile, so the source and crop URIs
                // both point at it, and a save overwrites the file returned as the result.
                mImagePath = mTempFile?.path
                mCropUri = FileUtils.getImageUri(mImagePath)
                mSourceUri = FileUtils.getImageUri(mImagePath)
                updateCropperScale()
            }
        } else if (requestCode == mGalleryRequestCode && resultCode == Activity.RESULT_OK) {

            if (ContextCompat.checkSelfPermission(this,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showImageView()
                imgImage.visibility = View.VISIBLE
                imgImage.setImageResource(R.drawable.ic_smily)
                Toast.makeText(this,"NO permission on Storage", Toast.LENGTH_SHORT).show()
                return
            }

            try {
                // A null result intent or a null stream throws NullPointerException, which the
                // general Exception handler below turns into a cancel.
                val inputStream = contentResolver.openInputStream(data?.data ?: throw NullPointerException())
                // The picked content is copied into the local temp file, so decoding, the EXIF
                // read and the later overwrite all use that file instead of the provider's URI.
                inputStream.use { input ->
                    FileOutputStream(mTempFile).use { fileOutputStream ->
                        FileUtils.copyStream(input ?: throw NullPointerException(), fileOutputStream)
                    }
                }

                mImagePath = mTempFile?.path
                mCropUri = FileUtils.getImageUri(mImagePath)
                mSourceUri = FileUtils.getImageUri(mImagePath)

                updateCropperScale()

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Toast.makeText(this, "Selected image is not exists on device", Toast.LENGTH_LONG).show()
                finishWithCancel()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, "Selected image is either corrupted or can't be displayed", Toast.LENGTH_LONG).show()
                finishWithCancel()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Selected image is either corrupted or can't be displayed", Toast.LENGTH_LONG).show()
                finishWithCancel()
            }
         } else {
            showImageView()
            finishWithCancel()
        }
    }

    override fun showImageView() {
        imgImage.visibility = View.VISIBLE
        cropperView.visibility = View.GONE
        cropOverlayView.visibility = View.GONE
        circle_overlay.visibility = View.GONE
    }

    override fun setupViews() {
        mContentResolver = contentResolver
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        fileNamePrefix = timeStamp

        adjustLayout()
        cropperView.setCropBoundsProvider(CropBoundsProvider.instance)
        buttonDone?.setOnClickListener(DeletePhotoClickListener(this))
        buttonCancel?.setOnClickListener(ClosePhotoChooserClickListener(this))
    }

    /**
     * Constrains the relativeImage view to a square whose side equals the screen width in pixels.
     */
    override fun adjustLayout() {
        val display: Display = windowManager.defaultDisplay
        val size: Point = Point()
        display.getSize(size)
        val screenWidth: Int = size.x

        val constraintSet = ConstraintSet()
        constraintSet.clone(chooserContainer)
        constraintSet.constrainWidth(R.id.relativeImage, screenWidth)
        constraintSet.constrainHeight(R.id.relativeImage, screenWidth)
        constraintSet.applyTo(chooserContainer)
    }

    override fun handleAction(action: String) {
        initTempFile()
        when (action) {
            "action-gallery" -> {
                intent.removeExtra("ACTION")
                openGallery()
            }
            "action-camera" -> {
                intent.removeExtra("ACTION")
                startCameraFlow()
            }
        }
    }

    override fun showCropper() {
        imgImage.visibility = View.GONE
        cropperView.visibility = View.VISIBLE
        cropOverlayView.visibility = View.GONE
        circle_overlay.visibility = View.VISIBLE
    }

    /**
     * Returns mSourceUri under "key_result_uri" and the updated flag under "isupdate" with
     * RESULT_OK.
     */
    fun finishWithResult(updated: Boolean) {
        val intent: Intent = Intent()
        intent.putExtra("key_result_uri", mSourceUri)
        intent.putExtra("isupdate", updated)
        this.setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Decodes in two passes. The first reads only the bounds; the second decodes with a
     * power-of-two inSampleSize. For a longest side of 4000, log(1024/4000)/log(0.5) is about
     * 1.97, which rounds to 2 and gives a scale of 4, so about 1000 px. For 1500 the ratio is
     * about 0.55, which gives 2. The result is then rotated by rotateBitmapByExif, and file errors
     * return null.
     */
    private fun decodeSampledBitmap(uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true

            mContentResolver?.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            val scale = if (options.outHeight > maxDimension || options.outWidth > maxDimension) {
                2.0.pow(Math.round(Math.log(maxDimension.toDouble() / Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)).toInt()).toInt()
            } else {
                1
            }

            val options2 = BitmapFactory.Options()
            options2.inSampleSize = scale

            val inputStream2 = mContentResolver?.openInputStream(uri)

            val image = BitmapFactory.decodeStream(inputStream2, null, options2)
            val newImage = rotateBitmapByExif(image)


            inputStream2?.close()

            newImage
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Reads the rotation from the temp file's EXIF data rather than from the decoded URI. It
     * returns the input unchanged at 0 degrees, otherwise a filtered, rotated copy, and null on
     * any exception.
     */
    private fun rotateBitmapByExif(bitmap: Bitmap?): Bitmap? {
        return try {
            var orientation = readExifRotation(this, Uri.parse(mTempFile?.path))
            if (orientation == 0) {
                return bitmap
            }

            val matrix = Matrix()
            matrix.postRotate(readExifRotation(this, Uri.parse(mTempFile?.path)).toFloat())

            bitmap?.let { Bitmap.createBitmap(it, 0, 0, bitmap.width, bitmap.height, matrix, true) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Maps the EXIF orientation tags for 90, 180 and 270 degrees to those angles. Normal, mirrored
     * and unknown values, and any failure to read, all give 0.
     */
    private fun readExifRotation(context: Context, uri: Uri): Int {
        var rotation = 0
        try {
            context.contentResolver.notifyChange(uri, null)
            val orientation = ExifInterface(uri.path!!).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotation = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotation = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotation = 270
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return rotation
    }

    companion object {
        fun loadBitmapFor(activity: PhotoChooserActivity, uri: Uri?): Bitmap? {
            return activity.decodeSampledBitmap(uri)
        }

        fun getSourceUri(activity: PhotoChooserActivity):Uri? {
            return activity.mSourceUri
        }

        fun saveCroppedImageOf(activity: PhotoChooserActivity){
            activity.saveCroppedImage()
        }

        fun getImagePath(activity: PhotoChooserActivity):String? {
            return activity.mImagePath
        }
    }

    /**
     * Writes the crop, then posts the outcome to PhotoBitmapUpdater on the UI thread;
     * runOnUiThread runs it at once if already on that thread.
     */
    private fun saveCroppedImage() {
        val isUpdated = writeBitmapToFile()
        runOnUiThread(PhotoBitmapUpdater(this, isUpdated))
    }

    /**
     * Returns false when there is no crop URI or the write throws IOException. It returns true
     * otherwise, even if no output stream was opened. The cropped bitmap is recycled in every path
     * that reaches the try block, so it cannot be used after this returns.
     */
    private fun writeBitmapToFile(): Boolean {
        val bitmap = getCroppedBitmap()
        mCropUri = mCropUri ?: return false
        var outputStream: OutputStream? = null
        return try {
            outputStream = mContentResolver?.openOutputStream(mCropUri!!)
            // JPEG at quality 80 is written over the crop URI, which is the same temp file that
            // mSourceUri points to.
            outputStream?.let { bitmap.compress(mCompressFormat, 80, it) }
            true
        } catch (ex: IOException) {
            ex.printStackTrace()
            false
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ex: Throwable) {
                }
            }
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Sets the minimum zoom so that the image's shorter side just covers the crop edge plus one
     * pixel. For a 1000x750 image and a crop height of 599, the scale is 600/750 = 0.8, the medium
     * zoom 4.8 and the maximum zoom 7.2.
     */
    private fun updateCropperScale() {

        showCropper()

        val bitmap = decodeSampledBitmap(mSourceUri)
        val drawable = BitmapDrawable(resources, bitmap)
        val h = drawable.intrinsicHeight
        val w = drawable.intrinsicWidth

        val cropWidth: Float = CropOverlayEdges.getWidth()
        val cropHeight: Float = CropOverlayEdges.getHeight()

        if (h <= w) {
            mScale = ((cropHeight + 1) / h)
        } else if (w < h) {
            mScale = ((cropWidth + 1) / w)
        }
        cropperView.setMaximumScale(mScale * 9)
        cropperView.setMediumScale(mScale * 6)
        cropperView.setMinimumScale(mScale)
        cropperView.setImageDrawable(drawable)
        // The scale is applied after the drawable is set, so the image opens at the minimum zoom.
        cropperView.setScale(mScale)
    }

    private fun getCroppedBitmap(): Bitmap {
        val bitmap = captureCropperView()

        // The capture has the view's size, so the overlay's view coordinates are its pixels: an
        // overlay left of 300 gives a crop x of 300.
        val left = CropOverlayEdges.LEFT.getCoordinate()
        val top = CropOverlayEdges.TOP.getCoordinate()
        val width = CropOverlayEdges.getWidth()
        val height = CropOverlayEdges.getHeight()


        // Bitmap.createBitmap throws IllegalArgumentException if the overlay rectangle reaches
        // past the captured bitmap; the float edges are truncated to whole pixels.
        return Bitmap.createBitmap(bitmap, left.toInt(), top.toInt(), width.toInt(), height.toInt())
    }

    /**
     * Renders the cropper view as currently zoomed and panned into a bitmap of the view's size.
     * RGB_565 uses 2 bytes per pixel and keeps no alpha.
     */
    private fun captureCropperView(): Bitmap {
        val bitmap = Bitmap.createBitmap(cropperView.width, cropperView.height, Bitmap.Config.RGB_565)
        val c = Canvas(bitmap)
        cropperView.draw(c)
        return bitmap
    }
}
