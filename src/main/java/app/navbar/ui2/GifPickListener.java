/*
 * Handles a tap on a GIF row by saving its index as gif_pos and overwriting gif_uri in one commit,
 * then asking GifThemeFragment to broadcast the Bg_Image theme.
 */
package app.navbar.ui2;

import app.navbar.listener.PositionListener;

public class GifPickListener implements PositionListener {


    public final GifThemeFragment fragment;

    public GifPickListener(GifThemeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {


        fragment.prefsEditor.putInt("gif_pos",position);
        fragment.prefsEditor.putString("gif_uri","");
        fragment.prefsEditor.commit();
        fragment.themeSub= "Bg_Image";
        fragment.applyTheme();

    }
}
