/*
 * Click handler that launches CustomNavBarActivity from the owning SettingFragment, which supplies
 * both the context and startActivity.
 */
package app.navbar.ui2;

import android.content.Intent;
import android.view.View;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity.CustomNavBarActivity;

/**
 * Opens CustomNavBarActivity on the page selected by which_frag "4", the actions page.
 */
public class ActionClickListener implements View.OnClickListener {

    /**
     * Wired by SettingFragment.onViewCreated to the ll_action row, so clicks arrive only after
     * that fragment's view exists.
     */
    public final SettingFragment callback;

    public ActionClickListener(SettingFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(callback.getActivity(), CustomNavBarActivity.class);
        intent.putExtra("which_frag", "4");
        callback.startActivity(intent);
    }
}
