/*
 * Queues a download through the system DownloadManager unless a file named after the URL's last
 * path segment already exists in destination. The constructor does both the check and the enqueue,
 * so creating an instance is what starts the work. The download id returned by enqueue is not
 * kept.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileDownloader {
  public Context context;
  public String url;
  public String destination;

  public FileDownloader(Context context, String url, String destination) {
    this.context = context;
    this.url = url;
    this.destination = destination;

    // fileNameFrom keeps everything after the last slash, so a URL ending in "/docs/a.pdf" gives
    // "a.pdf". A URL ending in a slash gives an empty name, and the check then tests the folder
    // itself.
    String fileName = fileNameFrom(this.url);

    File file = new File(this.destination + "/" + fileName);
    if (file.exists()) return;
    if (!file.exists())
      startDownload();
  }

  public String fileNameFrom(String url) {
    return url.substring(url.lastIndexOf("/") + 1, url.length());
  }

  public void startDownload() {

    Uri uri = Uri.parse(this.url);

    DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

    DownloadManager.Request request = new DownloadManager.Request(uri);
    // Any network type and roaming are allowed.
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
        DownloadManager.Request.NETWORK_MOBILE);
    request.setAllowedOverRoaming(true);

    // For URLs without a trailing slash this gives the same last segment as fileNameFrom. split
    // drops trailing empty parts, though, so a trailing-slash URL is named after the segment
    // before the slash.
    final String[] folders = url.split("/");
    File file = new File(destination, folders[folders.length - 1]);
    request.setDestinationUri(Uri.fromFile(file));

    request.setTitle(folders[folders.length - 1]);
    request.setDescription(destination);
    request.setVisibleInDownloadsUi(true);
    // The notification shows while the download runs and remains after it completes.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    mgr.enqueue(request);
 }

}
