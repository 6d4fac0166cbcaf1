// Stand-in for the colour picker library: the listener the picker dialog's OK button hands the
// picked colour to.
package c.d.a.g;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColour, Integer[] allColours);
}
