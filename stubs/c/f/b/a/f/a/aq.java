// Stand-in for the Google Mobile Ads SDK: aq stands for the request parcel factory; the stand-in
// passes the request through unchanged.
package c.f.b.a.f.a;

import android.content.Context;

public class aq {
    public static final aq a = new aq();

    public ot a(Context context, ot request) {
        return request;
    }
}
