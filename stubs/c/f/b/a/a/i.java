// Stand-in for the Google Mobile Ads SDK: i stands for AdView, the banner view.
package c.f.b.a.a;

import android.content.Context;

public class i extends k {
    public i(Context context) {
        super(context);
    }
}
