// Stand-in for the Google Mobile Ads SDK: e stands for AdLoader, the native ad loader: its request
// factory a, its context b and its loader client c_4.
package c.f.b.a.a;

import android.content.Context;

import c.f.b.a.f.a.AdLoaderClient;
import c.f.b.a.f.a.aq;

public class e {
    public final aq a;
    public final Context b;
    public final AdLoaderClient c_4;

    public e(Context context, AdLoaderClient client, aq requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c_4 = client;
    }
}
