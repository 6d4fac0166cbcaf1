// Stand-in for the colour picker library: the picker dialog builder. `a` is the AlertDialog
// builder the caller sets title and buttons on, `c` the colour wheel, `h[0]` the initial colour.
package c.d.a.g;

import android.content.Context;
import android.graphics.Color;
import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public final AlertDialog.Builder a;
    public final c.d.a.c_2 c;
    public final Integer[] h = {Color.WHITE};

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new c.d.a.c_2(context);
    }

    /** Seeds the wheel with h[0], puts it into the dialog and creates the dialog. */
    public AlertDialog a() {
        if (h[0] != null) {
            c.setSelectedColor(h[0]);
        }
        a.setView(c);
        return a.create();
    }
}
