/*
 * Settings page for picking a nav bar button icon set. onViewCreated builds sixteen back, home and
 * task drawable triples by resource name and shows them through IconButtonAdapter. It also
 * restores a custom-mode toggle from the shared preferences. Picking a row goes through
 * IconPickListener to applyTheme. Flipping the toggle saves CustomCheck, refreshes the list and
 * also calls applyTheme, which stores the theme keys and sends the styling_navbar broadcast.
 */
package app.navbar.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navbar.ui.IconButtonAdapter;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

import java.util.ArrayList;

public class IconThemeFragment extends Fragment implements View.OnClickListener {

    public View view;
    public SharedPreferences prefs;
    public RecyclerView iconList;
    public ToggleButton customToggle;

    public Intent broadcastIntent;
    public SharedPreferences.Editor prefsEditor;

    public ArrayList<IconButtonAdapter.IconSet> icons;
    /**
     * Stays null until IconPickListener sets "Bg_Icon"; the toggle handler passes along whatever
     * value it holds at that moment.
     */
    public String themeSub;

    public IconButtonAdapter iconAdapter;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggle_custom:
                // The two branches differ only in the CustomCheck value they store;
                // notifyDataSetChanged rebinds every row after the commit.
                if(customToggle.isChecked()){
                    prefsEditor.putBoolean("CustomCheck",true);
                    prefsEditor.commit();
                    iconAdapter.notifyDataSetChanged();
                    applyTheme();
                } else {
                    prefsEditor.putBoolean("CustomCheck",false);
                    prefsEditor.commit();
                    iconAdapter.notifyDataSetChanged();
                    applyTheme();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        iconList = view.findViewById(R.id.iconsrecycler);
        customToggle = view.findViewById(R.id.toggle_custom);
        customToggle.setOnClickListener(this);
        icons= new ArrayList<>();
        // Looks up drawables by name for i from 1 to 16; for example, i=3 gives ic_back_3,
        // ic_home_3 and ic_task_3. getIdentifier returns 0 for a name with no matching drawable.
        for(int i=1;i<=16;i++){
            int backIcon =getResources().getIdentifier("ic_back_"+i,"drawable",getContext().getPackageName());
            int homeIcon =getResources().getIdentifier("ic_home_"+i,"drawable",getContext().getPackageName());
            int taskIcon =getResources().getIdentifier("ic_task_"+i,"drawable",getContext().getPackageName());

            icons.add(new IconButtonAdapter.IconSet(backIcon,homeIcon,taskIcon));

        }
        iconAdapter = new IconButtonAdapter(getContext(), icons, new IconPickListener(this));
        iconList.setLayoutManager(new LinearLayoutManager(getContext()));
        iconList.setAdapter(iconAdapter);
        // This runs after the adapter is set, and setChecked does not fire the click listener, so
        // loading the page sends no broadcast.
        customToggle.setChecked(prefs.getBoolean("CustomCheck",false));

    }


    public void applyTheme() {
        broadcastIntent = new Intent("styling_navbar");
        prefsEditor.putString("which", "Theme");
        prefsEditor.putString("theme_sub", themeSub);
        // commit finishes before the broadcast, so a receiver reading this preferences file finds
        // the new keys.
        prefsEditor.commit();
        getContext().sendBroadcast(broadcastIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bg_button_theme, container, false);
        return view;
    }


}
