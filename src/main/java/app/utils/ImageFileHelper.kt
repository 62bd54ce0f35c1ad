package app.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Files for the pilot application's photos: new captures go in the app's own pictures folder, and
 * picked images are read by their file path.
 */
object ImageFileHelper {

    fun createFile(fileName: String, context: Context): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)

    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
        }
        return null
    }
}
