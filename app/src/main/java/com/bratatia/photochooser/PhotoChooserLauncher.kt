/*
 * Builds the Intent that opens PhotoChooserActivity and stores the chosen source's enum name under
 * "image_src_type".
 */
package com.bratatia.photochooser

import android.content.Context
import android.content.Intent

class PhotoChooserLauncher {

    companion object factory {

        fun createIntent(context: Context?, imageSrcType: ImageSourceType): Intent? {

            // Returns null when no context is given.
            context?.let {
                val intent = Intent(context, PhotoChooserActivity::class.java)
                intent.putExtra("image_src_type", imageSrcType.name)
                return intent
            }

            return null
        }

    }
}
