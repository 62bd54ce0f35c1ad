// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): the photo the stand-in took (a
// plain image), as a bitmap or written to a file as a JPEG.
package io.fotoapparat.result

import android.graphics.Bitmap
import java.io.File

class PhotoResult internal constructor(private val photo: Bitmap) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(BitmapPhoto(photo, 0))

    fun saveToFile(file: File): PendingResult<Unit> {
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return PendingResult(Unit)
    }
}
