// Stand-in for the colour picker library: the picker dialog's OK button, which hands the wheel's
// selected colour to a c.d.a.g.a_2 listener.
package c.d.a.g;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int colour = builder.c.getSelectedColor();
        listener.a(dialog, colour, new Integer[] {colour});
    }
}
