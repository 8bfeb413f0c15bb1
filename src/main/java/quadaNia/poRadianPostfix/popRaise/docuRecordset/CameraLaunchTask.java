/*
 * Builds an output file under external storage, records its path in ImageOptions.outputPath, and
 * starts an activity for result. The intent carries the input Uri, the output file's Uri and the
 * configured width and height. Runs as a Runnable holding the Uri and Activity given at
 * construction. If any step throws, the exception is logged and ImagePicker.deliverResult is
 * called with an empty string.
 */
package quadaNia.poRadianPostfix.popRaise.docuRecordset;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

import app.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class CameraLaunchTask implements Runnable {
    final Uri imageUri;
    final Activity activity;
    CameraLaunchTask(Uri imageUri, Activity activity) {
        this.imageUri = imageUri;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (imageUri != null) {
                Logger.debug(StringDecoder.decode(""), this.imageUri + StringDecoder.decode(""));
            }

            Logger.debug(StringDecoder.decode(""), ImageOptions.outputWidth + StringDecoder.decode(""));
            Logger.debug(StringDecoder.decode(""), ImageOptions.outputHeight + StringDecoder.decode(""));
            // The external storage root's canonical path has ImageOptions.outputDirectory appended
            // as-is, so that value needs its own leading separator to name a subdirectory.
            File ippPath = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + ImageOptions.outputDirectory);
            if (!ippPath.exists()) {
                ippPath.mkdirs();
            }

            File imageFile = new File(ippPath.getCanonicalPath() + File.separator + StringDecoder.decode(""));
            // Overwritten on every run, so only the latest launch's path is kept.
            ImageOptions.outputPath = imageFile.getCanonicalPath();
            Uri renamedImagePath = Uri.fromFile(imageFile);
            Logger.debug(StringDecoder.decode(""), renamedImagePath.toString());
            Intent intent = new Intent(StringDecoder.decode(""));
            // On API 24 and above, the receiving app is granted read access to the data Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.setDataAndType(this.imageUri, StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), 1);
            intent.putExtra(StringDecoder.decode(""), 1);
            intent.putExtra(StringDecoder.decode(""), true);
            intent.putExtra(StringDecoder.decode(""), false);
            intent.putExtra(StringDecoder.decode(""), renamedImagePath);
            intent.putExtra(StringDecoder.decode(""), Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(StringDecoder.decode(""), ImageOptions.outputWidth);
            intent.putExtra(StringDecoder.decode(""), ImageOptions.outputHeight);
            intent.putExtra(StringDecoder.decode(""), true);
            // The result returns to this activity's onActivityResult under request code 3011.
            this.activity.startActivityForResult(intent, 3011);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            ImagePicker.deliverResult("");
        }

    }
}
