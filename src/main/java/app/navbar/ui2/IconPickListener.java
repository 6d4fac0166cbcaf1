/*
 * Handles a tap on an icon row by broadcasting the Bg_Icon theme; this listener does not use the
 * tapped index.
 */
package app.navbar.ui2;

import app.navbar.listener.PositionListener;

public class IconPickListener implements PositionListener {


    public final IconThemeFragment fragment;

    public IconPickListener(IconThemeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        fragment.themeSub= "Bg_Icon";
        fragment.applyTheme();

    }
}
