/*
 * Handles a tap on an image row by saving its index as image_pos and overwriting image_uri in one
 * commit, then asking ImageThemeFragment to broadcast the Bg_Image theme.
 */
package app.navbar.ui2;

import app.navbar.listener.PositionListener;

public class ImagePickListener implements PositionListener {


    public final ImageThemeFragment fragment;

    public ImagePickListener(ImageThemeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {

        fragment.prefsEditor.putInt("image_pos",position);
        fragment.prefsEditor.putString("image_uri","");
        fragment.prefsEditor.commit();
        fragment.themeSub= "Bg_Image";
        fragment.applyTheme();
    }
}
