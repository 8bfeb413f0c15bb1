/*
 * Runs once on a background thread (it is a Runnable) to turn a picked image file into a result
 * for ImagePicker. When ImagePicker's crop width or height is non-zero, it passes the file to
 * PreviewActivity for cropping and returns without reporting anything itself. Otherwise it decodes
 * the file at screen size, saves the bitmap through PreviewActivity.saveBitmap and reports the
 * saved path with ImagePicker.deliverResult. On failure it reports an empty string instead.
 */
package quadaNia.poRadianPostfix.popRaise.docuRecordset;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import quadaNia.poRadianPostfix.popRaise.levelPostContainer.ScreenUtils;
import quadaNia.poRadianPostfix.popRaise.preview.PreviewActivity;

final class ImageShareTask implements Runnable {

    final String filePath;
    final Activity activity;
    /**
     * Read only on the crop path, where it is forwarded to PreviewActivity as an intent extra.
     */
    final boolean extraFlag;

    ImageShareTask(String filePath, Activity activity, boolean extraFlag) {
        this.filePath = filePath;
        this.activity = activity;
        this.extraFlag = extraFlag;
    }

    @Override
    public void run() {
        try {
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + ImagePicker.cropWidth);
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + ImagePicker.cropHeight);
            // A crop size is set: hand the image over to the preview screen
            if (ImagePicker.cropWidth != 0 || ImagePicker.cropHeight != 0) {
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), ImagePicker.cropWidth);
                intent.putExtra(StringDecoder.decode(""), ImagePicker.cropHeight);
                intent.putExtra(StringDecoder.decode(""), filePath);
                intent.putExtra(StringDecoder.decode(""), this.extraFlag);
                intent.setClass(this.activity, PreviewActivity.class);
                // The result of the preview screen comes back to this activity's onActivityResult
                // under request code 3011, so that handler must match this value.
                this.activity.startActivityForResult(intent, 3011);
                return;
            }
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + filePath);
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight();
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + width);
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + height);
            // The screen size limits the decode; a null bitmap is reported as an empty path, which
            // is the same signal the failure paths send.
            Bitmap bitmap = ImagePicker.decodeBitmap(filePath, width, height);
            if (bitmap == null) {
                ImagePicker.deliverResult("");
                return;
            }
            // Quality is passed as 100; the path returned by the call is what gets reported.
            String savedPath = PreviewActivity.saveBitmap(this.activity, bitmap, 100);
            // Failures while constructing FileScanner are swallowed here, so the path is still
            // delivered when this step fails.
            try {
                File file = new File(savedPath);
                new FileScanner(this.activity, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + savedPath);
            // A null saved path is reported as an empty string, so the caller never receives null.
            if (savedPath == null) {
                savedPath = "";
            }
            ImagePicker.deliverResult(savedPath);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode("") + e.getMessage());
            ImagePicker.deliverResult("");
        }
    }
}
