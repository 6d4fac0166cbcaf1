/*
 * Settings page that turns a background from the GIF list on or off and lets the user pick one.
 * onViewCreated reads the shared "Shared Pref FloatingNavBar" preferences, wires the toggle and
 * builds the GIF list. The toggle handler and GifPickListener both write flags there and then call
 * applyTheme, which stores the theme keys and sends the styling_navbar broadcast. The host context
 * must implement GifToggleListener, which onAttach checks. onClick relies on onViewCreated having
 * set the editor and views first.
 */
package app.navbar.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navbar.ui.GifAdapter;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

public class GifThemeFragment extends Fragment implements View.OnClickListener{
    public FrameLayout noGifFrame;

    public View view;

    public SharedPreferences prefs;
    public RecyclerView gifList;
    public ToggleButton gifToggle;
    public GifToggleListener toggleListener;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Holds the toggle state written by the last click; restoring from preferences in
     * onViewCreated does not set it.
     */
    public boolean gifChecked;

    /**
     * Value stored as theme_sub by applyTheme; this class sets it to "Bg_Image" just before each
     * call.
     */
    public String themeSub;

    public Intent broadcastIntent;

    public GifAdapter gifAdapter;


    // factory for creating the fragment with arguments
    public static GifThemeFragment newInstance(int page, String title) {
        GifThemeFragment fragmentFirst = new GifThemeFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getArguments().getInt("someInt", 0);
        String title = getArguments().getString("someTitle");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toggleListener=null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imagetoggle:

                // Turning GIFs on also writes false to isCheckedImage, so the image page's flag is
                // switched off in the same commit.
                if (gifToggle.isChecked()) {
                    gifChecked = true;
                    noGifFrame.setVisibility(View.GONE);
                    prefsEditor.putBoolean("isCheckedGif",gifChecked);
                    prefsEditor.putBoolean("isCheckedImage",false);
                    prefsEditor.commit();
                } else {
                    noGifFrame.setVisibility(View.VISIBLE);
                    gifChecked = false;
                }

                // The host hears the new state first; after that the flag is written again and the
                // theme is rebroadcast in both branches.
                toggleListener.onImageToggled(gifChecked);
                prefsEditor.putBoolean("isCheckedGif", gifChecked);
                prefsEditor.commit();
                themeSub = "Bg_Image";
                applyTheme();


                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The theme and action pages use this same preferences file, so keys such as theme_sub and
        // which are shared among them.
        prefs = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        gifList = view.findViewById(R.id.recyclerBg);
        noGifFrame = view.findViewById(R.id.toggleofffound);
        gifToggle = view.findViewById(R.id.imagetoggle);
        gifToggle.setVisibility(View.VISIBLE);
        gifToggle.setOnClickListener(this);
        gifToggle.setChecked(prefs.getBoolean("isCheckedGif",false));
        // GifPickListener keeps this fragment and uses its editor and applyTheme when a row is
        // picked.
        gifAdapter = new GifAdapter(getContext(), new GifPickListener(this));
        gifList.setLayoutManager(new LinearLayoutManager(getContext()));
        gifList.setAdapter(gifAdapter);
        gifToggle.setChecked(prefs.getBoolean("isCheckedGif",false));
        // The placeholder frame shows only while the stored GIF flag is off; a missing key counts
        // as false, so on first run the frame is VISIBLE.
        if(prefs.getBoolean("isCheckedGif",false)) {
            noGifFrame.setVisibility(View.GONE);
        } else{
            noGifFrame.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching throws a RuntimeException unless the host context implements
        // GifToggleListener, because onClick calls it on every toggle.
        if (context instanceof GifToggleListener) {
            toggleListener = (GifToggleListener)context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentAListener");
        }
    }

    /**
     * Implemented by the host context to learn when the background toggle changes.
     */
    public interface GifToggleListener {
        public void onImageToggled(boolean call);
    }

    public void applyTheme() {
        // The intent carries no extras, so a receiver learns what changed from the "which" and
        // "theme_sub" preferences written next.
        broadcastIntent = new Intent("styling_navbar");
        prefsEditor.putString("which", "Theme");
        prefsEditor.putString("theme_sub", themeSub);
        // commit writes synchronously, so both values are stored before the broadcast goes out.
        prefsEditor.commit();
        getContext().sendBroadcast(broadcastIntent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        view = inflater.inflate(R.layout.fragment_theme_bg, container, false);
        return view;
    }

}
