// Plain stand-in for Fotoapparat (io.fotoapparat, not served here): the stand-in takes no photo,
// so the bitmap is null and no file is written.
package io.fotoapparat.result

import java.io.File

class PhotoResult internal constructor() {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(null)

    fun saveToFile(file: File): PendingResult<Unit> = PendingResult(null)
}
