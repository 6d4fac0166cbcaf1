/*
 * Shows a non-cancelable dialog on a transparent background, with an animated loader image, while
 * an ad loads, and dismisses it on complete(). LoadingDialog keeps the dialog and title view that
 * show() creates, so complete() needs show() to have run first. Each show() builds a new Dialog
 * and overwrites the previous reference.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import java.util.Objects;

public class LoadingDialogHolder {

    /**
     * The argument is not stored; the holder serves only as show()'s return value.
     */
    public LoadingDialogHolder(LoadingDialog loadingDialog) {}

    public static class LoadingDialog {
        public Dialog dialog;
        public TextView titleView;
        public Activity activity;

        public LoadingDialog(Activity activity) {
            this.activity = activity;
        }

        public LoadingDialogHolder show() {

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses cannot close it; in this code only complete() dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.loading_dialog_ad);

            //title
            titleView = dialog.findViewById(R.id.title);
            ImageView imgLoader = dialog.findViewById(R.id.img_loader);

            // Load the animated loader image
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            Glide.with(activity).load(R.drawable.loading_ad).into(imgLoader);
            titleView.setVisibility(View.GONE);

            if(!dialog.isShowing()) {
                dialog.show();
            }

            return new LoadingDialogHolder(this);
        }


        public void complete() {
            titleView.setText("Done");
            // The isShowing check makes a second complete() a no-op, as when a listener's c() and
            // a() both close the dialog.
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
