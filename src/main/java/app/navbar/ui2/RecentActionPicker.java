/*
 * Applies an action picked in the recent-button list to whichever slot NavActionsFragment last
 * opened. It reads selectedSlot, shows the chosen action name in that slot's indicator and saves
 * the index under that slot's preference key. It then collapses the recent bottom sheet. It shares
 * the fragment's editor and actionNames, so the position must be a valid index into that list.
 */
package app.navbar.ui2;

import android.util.Log;

import app.navbar.listener.PositionListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class RecentActionPicker implements PositionListener {

    public final NavActionsFragment navFragment;

    public RecentActionPicker(NavActionsFragment navActionsFragment) {
        navFragment = navActionsFragment;
    }

    @Override
    public void onPositionSelected(int position) {
        // Slot 1 is back, 2 is home and 3 is recent; any other value saves nothing, but the recent
        // sheet still collapses.
        if(navFragment.selectedSlot==1) {
            navFragment.backIndicator.setText(navFragment.actionNames.get(position));
            Log.v("listpos",""+position);
            navFragment.prefsEditor.putInt("back_pos",position);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            navFragment.prefsEditor.apply();
        }else if(navFragment.selectedSlot==2) {
            navFragment.homeIndicator.setText(navFragment.actionNames.get(position));

            Log.v("listpos",""+position);
            navFragment.prefsEditor.putInt("home_pos",position);
            navFragment.prefsEditor.apply();
        }else if(navFragment.selectedSlot==3) {
            navFragment.recentIndicator.setText(navFragment.actionNames.get(position));

            Log.v("listpos",""+position);
            navFragment.prefsEditor.putInt("recent_pos",position);
            navFragment.prefsEditor.apply();
        }
        // 4 = collapsed
        navFragment.recentSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
