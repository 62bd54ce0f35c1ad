/*
 * Shares a report as an image. share stores the scroll view, the report view and a name, then
 * requests write-storage permission through Dexter; saveScreenshot reads those stored values after
 * the permission is granted. On grant it renders the report into a bitmap, writes it as a JPEG
 * file, inserts it into the media store and opens the system share chooser with the media-store
 * uri. A permanent denial offers a dialog that leads to the app's settings page, while a plain
 * denial does nothing. context must be an Activity for the permission request.
 */
package app.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dallarel.android.R;
import com.dallarel.android.model.PointHistory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import timber.log.Timber;

public class ReportShareViewModel extends BaseObservable
{
	protected Context context;
	protected PointHistory.Data.History history;

	private ScrollView scrollView;
	private View reportView;
	protected ProgressDialog progressDialog;

	/**
	 * Kept after a share; each call to saveScreenshot overwrites it.
	 */
	private Bitmap bitmap;
	private String reportName;

	public void share(ScrollView scrollView, View reportView, String reportName) {
		this.scrollView = scrollView;
		this.reportView = reportView;
		this.reportName = reportName;

		requestStoragePermission();
	}

	/**
	 * Returns null if creating or drawing the bitmap throws, for example with a zero width or
	 * height, and saveScreenshot then shows the failure toast.
	 */
	private Bitmap captureView(View v, int screenHeight, int screenWidth) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			Drawable b = v.getBackground();
			// The background, or white when there is none, is painted first so transparent areas
			// get a solid fill in the JPEG.
			if (b != null) {
				b.draw(c);
			} else {
				c.drawColor(Color.WHITE);
			}
			v.draw(c);
		} catch (Exception e) {
			bitmap = null;
		}

		return bitmap;
	}

	public void requestStoragePermission() {
		Dexter.withActivity((Activity) context)
				.withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.withListener(new PermissionListener() {
					@Override
					public void onPermissionGranted(PermissionGrantedResponse response) {
						saveScreenshot();
					}

					@Override
					public void onPermissionDenied(PermissionDeniedResponse response) {
						// A denial that is not permanent is ignored, and the user can tap share
						// again.
						if (response.isPermanentlyDenied()) {
							showPermissionDialog(context.getString(R.string.reason_permission_write_external));
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
						// Continues straight to the system prompt without showing an explanation
						// first.
						token.continuePermissionRequest();
					}
				})
				.check();
	}

	private void showPermissionDialog(String message) {
		new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton("Aktifkan Manual", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openAppSettings();
					}
				})
				.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	private void openAppSettings() {
		Uri uri = Uri.fromParts("package", context.getPackageName(), null);
		Intent intent = new Intent();
		intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(uri);
		// NEW_TASK lets startActivity work even when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void saveScreenshot() {
		// Uses the scroll view's first child, which holds the whole scrollable content rather than
		// just the visible part; that child must already be laid out.
		int screenHeight = scrollView.getChildAt(0).getHeight();
		int screenWidth = scrollView.getChildAt(0).getWidth();

		// Capture the report view at the size of the ScrollView's content
		bitmap = captureView(reportView, screenHeight, screenWidth);

		if (bitmap != null) {
			// The folder under the external storage root is created if it is missing; if mkdir
			// fails, opening the file throws and the failure toast is shown.
			File folder = new File(Environment.getExternalStorageDirectory() +
					"/Examplepay");
			if (!folder.exists())
				folder.mkdir();

			String path = Environment.getExternalStorageDirectory().toString();
			File imageFile;

			// The millisecond timestamp keeps file names distinct across repeated shares of the
			// same report.
			imageFile = new File(path, "Examplepay/report_" + reportName + "_" + System.currentTimeMillis() + ".jpg"); // the File to save to OutputStream
			try (FileOutputStream fout = new FileOutputStream(imageFile)) {
				// 100 is the highest JPEG quality.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
				fout.flush();
				fout.close();

				// The image is added to the media store separately from the file above, and it is
				// this uri that gets shared; if insertImage returns null, parsing throws and the
				// catch leads to the toast.
				String imgSavedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Examplepay", "Examplepay");
				Uri uri = Uri.parse(imgSavedUri);

				shareImage(uri);
				// Returning here skips the failure toast, which every other path reaches.
				return;

			} catch (FileNotFoundException e) {
				Timber.d(e.toString());
			} catch (Exception e) {
				Timber.d(e.toString());
			}
		}

		Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
	}

	private void shareImage(Uri uri) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		context.startActivity(Intent.createChooser(shareIntent, "Bagikan ke ..."));
	}
}
