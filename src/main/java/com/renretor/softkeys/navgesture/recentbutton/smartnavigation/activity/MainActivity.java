/*
 * Entry gate that sends the user to system settings until the app may draw overlays and
 * FloatingAccessibilityService is enabled. Because the checks run in onResume, they repeat each
 * time the user returns from a settings screen. When both conditions hold, the activity starts
 * MainOptionActivity and finishes. Request code 1234 links the overlay settings launch to
 * onActivityResult.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.LaunchState;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.FloatingAccessibilityService;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    public AlertDialog.Builder overlayDialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ImageView img=findViewById(R.id.b_start_stop_service);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enabling the service happens in system settings. The result is picked up by the
                // check in onResume when the user comes back.
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code used when the overlay settings screen is launched from the
        // dialog's Allow button.
        if (requestCode == 1234) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Until LaunchState.ready is true, resuming does nothing: no dialog, no service check, no
        // redirect.
        if(!(LaunchState.ready)) return;

        if (!Settings.canDrawOverlays(this)) {
            overlayDialogBuilder=new AlertDialog.Builder(this);
            overlayDialogBuilder.setMessage("Please Allow the Overlay Permission \n\n (Note: if you are unable to access even after allowing the permission please restart the Application)");
            // The dialog cannot be dismissed with back or an outside tap, so the user must pick
            // one of the two buttons, and both of them finish this activity.
            overlayDialogBuilder.setCancelable(false);
            overlayDialogBuilder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The package: URI opens the overlay settings page for this app specifically,
                    // rather than the full list of apps.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1234);
                    finish();
                }
            });
            overlayDialogBuilder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    finish();
                    dialogInterface.cancel();
                }
            });

            AlertDialog overlayCheckDialog= overlayDialogBuilder.create();
            overlayCheckDialog.setTitle("Overlay Permission");
            overlayCheckDialog.show();
        }
        else {

            boolean enabled = false;

            Context context = getApplicationContext();
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            List<AccessibilityServiceInfo> accessibilityServices =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo info : accessibilityServices) {
                // A service counts as enabled only if both its package and its class name match.
                // An enabled service with the same class name from another package is not
                // accepted.
                if (info.getResolveInfo().serviceInfo.packageName.equals(context.getPackageName()) &&
                        info.getResolveInfo().serviceInfo.name.equals(FloatingAccessibilityService.class.getName())) {
                    enabled =true;
                    break;
                }
            }


            Log.v("navigationcustom",""+enabled);
            // Finishing here removes this gate from the back stack, so back from
            // MainOptionActivity does not return to it.
            if (enabled) {
                startActivity(new Intent(getApplicationContext(), MainOptionActivity.class));
                finish();
            } else {
                Toast.makeText(this, "Start service to access given features!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Pressing home only writes a log entry; no state changes.
        Log.v("homepressed","homepressed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
