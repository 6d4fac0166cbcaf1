// Stand-in for the Google Mobile Ads SDK: f stands for AdRequest, with a_2 its builder.
package c.f.b.a.a;

import android.os.Bundle;

public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
        /** Adds extras for an adapter; the stand-in ignores them. */
        public a_2 a(Class<?> adapterClass, Bundle extras) {
            return this;
        }
    }
}
