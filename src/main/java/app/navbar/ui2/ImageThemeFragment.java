/*
 * Settings page that turns a background chosen from the images bundled in the navbar_images asset
 * folder on or off. onViewCreated lists that folder, hands the file names to AssetImageAdapter
 * with an ImagePickListener, and restores the toggle from the shared preferences. The toggle
 * handler and a row pick both write flags there and then call applyTheme, which stores the theme
 * keys and sends the styling_navbar broadcast. The host context must implement
 * ImageToggleListener, which onAttach checks. onClick relies on onViewCreated having set the
 * editor and views first.
 */
package app.navbar.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navbar.ui.AssetImageAdapter;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;

public class ImageThemeFragment extends Fragment implements View.OnClickListener{
    public FrameLayout noImageFrame;

    public View view;

    public SharedPreferences prefs;
    public RecyclerView imageList;
    public ToggleButton imageToggle;
    public ImageToggleListener toggleListener;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Set only by onClick; on restore, the toggle reads isCheckedImage directly instead.
     */
    public boolean imageChecked;
    /**
     * Holds the entry names inside navbar_images, in the order AssetManager.list returns them; the
     * adapter receives this array as is.
     */
    public String[] imageNames;

    public String themeSub;

    public Intent broadcastIntent;

    public AssetImageAdapter imageAdapter;


    // factory for creating the fragment with arguments
    public static ImageThemeFragment newInstance(int page, String title) {
        ImageThemeFragment fragmentFirst = new ImageThemeFragment();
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

                // Turning the image background on writes false to isCheckedGif, so the GIF page's
                // flag is switched off in the same commit.
                if (imageToggle.isChecked()) {
                    imageChecked = true;
                    noImageFrame.setVisibility(View.GONE);
                    prefsEditor.putBoolean("isCheckedGif",false);
                    prefsEditor.putBoolean("isCheckedImage",imageChecked);
                    prefsEditor.commit();
                }
                else {
                    noImageFrame.setVisibility(View.VISIBLE);
                    imageChecked = false;
                }


                // The host is told first; after that the flag is written again and Bg_Image is
                // rebroadcast in both branches.
                toggleListener.onImageToggled(imageChecked);
                prefsEditor.putBoolean("isCheckedImage", imageChecked);
                prefsEditor.commit();
                themeSub = "Bg_Image";
                applyTheme();


                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The GIF, icon and action pages share this preferences file.
        prefs = view.getContext().getSharedPreferences("Shared Pref FloatingNavBar", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        imageList = view.findViewById(R.id.recyclerBg);
        noImageFrame = view.findViewById(R.id.toggleofffound);
        // This page uses the same layout and view ids as the GIF page; the two fragments differ in
        // their adapter and preference keys.
        imageToggle = view.findViewById(R.id.imagetoggle);
        imageToggle.setVisibility(View.VISIBLE);
        imageToggle.setOnClickListener(this);
        imageToggle.setChecked(prefs.getBoolean("isCheckedImage",false));

        // getting list of images from asset folder

        AssetManager assetManager = getContext().getAssets();
        try {
            
            // A failure here is only printed, and setup continues with building the adapter below.
            imageNames =assetManager.list("navbar_images");
            for(int i=0;i<imageNames.length;i++)
            {Log.v("images",imageNames[i]+"/n");}
            
            
        }catch (Exception e){
            e.printStackTrace();
        }


        imageAdapter = new AssetImageAdapter(getContext(),imageNames, new ImagePickListener(this));
        imageList.setLayoutManager(new LinearLayoutManager(getContext()));
        imageList.setAdapter(imageAdapter);
        imageToggle.setChecked(prefs.getBoolean("isCheckedImage",false));



       // The placeholder frame hides only while isCheckedImage is stored as true; a missing key
       // counts as false.
       if(prefs.getBoolean("isCheckedImage",false)) {
            noImageFrame.setVisibility(View.GONE);
        } else{
            noImageFrame.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching throws unless the host implements ImageToggleListener, which onClick calls on
        // every toggle.
        if (context instanceof ImageToggleListener) {
            toggleListener = (ImageToggleListener)context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentAListener");
        }
    }
    /**
     * Host callback for changes of the image background toggle.
     */
    public interface ImageToggleListener {
        public void onImageToggled(boolean call);
    }



    public void applyTheme() {
        // The intent carries no extras; a receiver reads "which" and "theme_sub" from preferences,
        // which are committed before sending.
        broadcastIntent = new Intent("styling_navbar");
        prefsEditor.putString("which", "Theme");
        prefsEditor.putString("theme_sub", themeSub);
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
