/*
 * Saves an image file into the MediaStore images collection under a title from
 * AppHelper.getImageTitle, then broadcasts an intent with the file's Uri and shows a message. A
 * failed insert shows a different message and returns before the broadcast.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import quadaNia.common.text.StringDecoder;

final class SaveImageRunnable implements Runnable
{
    final Activity activity;
    final String imagePath;

    SaveImageRunnable(Activity activity, String imagePath) 
    {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void run() 
    {
        try 
        {
            String title = AppHelper.getImageTitle();
            // The description is null, and MediaStore opens the file at imagePath itself, so a
            // path it cannot read ends in the catch block.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, title, null);
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            UiHelper.showMessage(
                StringDecoder.decode(""));
            return;
        }
        // Let the media scanner pick up the saved file
        activity.sendBroadcast(new Intent(
            StringDecoder.decode(""), 
            Uri.parse(StringDecoder.decode("") + imagePath)
        ));
        UiHelper.showMessage(
            StringDecoder.decode(""));
    }
}
