/*
 * Click handler for the ll_navigation_button row: it starts CustomNavBarActivity with which_frag
 * "1", using the owning SettingFragment for both the intent's context and startActivity.
 */
package app.navbar.ui2;

import android.content.Intent;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomNavBarActivity;

public class NavButtonClickListener implements View.OnClickListener {

    public final SettingFragment callback;

    public NavButtonClickListener(SettingFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(callback.getActivity(), CustomNavBarActivity.class);
        intent.putExtra("which_frag", "1");
        callback.startActivity(intent);
    }
}
