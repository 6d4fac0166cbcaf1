/*
 * Captures a single photo through an external camera app, then closes. onCreate creates an empty
 * JPEG in the public DCIM/Camera folder, shares it through a FileProvider URI and starts the
 * capture intent. onActivityResult then either asks the media scanner to index the file or deletes
 * it. Any exception while preparing the file or the intent finishes the activity at once.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivity extends AppCompatActivity {

    /**
     * Request code used to recognize the capture result; the constructor sets it to 7.
     */
    public int mRequestCode;
    public File photoFile;

    public CameraActivity() {
        this.mRequestCode = 7;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(getApplicationContext().getPackageName());
        Log.v("packagename", sb.toString());
        // Timestamp prefix with one-second resolution; createTempFile appends its own unique
        // suffix, so two shots within the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        try {
            // If DCIM/Camera cannot be written, createTempFile throws IOException, which lands in
            // the catch and finishes the activity.
            this.photoFile = File.createTempFile("NavBar" + timeStamp, ".jpg", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"));
            File absoluteFile = this.photoFile.getAbsoluteFile();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.photoFile.getAbsolutePath());
            sb2.append(",");
            sb2.append(absoluteFile.getAbsolutePath());
            Log.v("filepath123", sb2.toString());
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The authority is the package name plus ".provider". It has to match a FileProvider
            // declared under that authority, or getUriForFile throws and the catch finishes the
            // activity.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", this.photoFile);
            // Read and write access (FLAG_GRANT_READ_URI_PERMISSION and
            // FLAG_GRANT_WRITE_URI_PERMISSION) is granted to every activity that handles the
            // capture intent, since the chosen one is not known in advance.
            for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // "output" is the MediaStore EXTRA_OUTPUT key, which tells the camera to write the
            // full image into the URI instead of returning a thumbnail.
            intent.putExtra("output", uri);
            // These flags on the intent itself grant access to whichever activity actually
            // receives it, on top of the per-package grants above.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, this.mRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success the file is announced to the media scanner so galleries can list it; on
        // cancel or any other result the placeholder file is deleted so no empty JPEG is left
        // behind.
        if (requestCode == this.mRequestCode && resultCode == RESULT_OK) {
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.photoFile.getAbsolutePath()))));
        } else {
            this.photoFile.delete();
            finish();
        }
        // The activity finishes on both paths.
        finish();
    }
}
