// Stand-in for the Google Mobile Ads SDK: nt stands for the ad request builder; d is its list of
// test device ids.
package c.f.b.a.f.a;

import java.util.ArrayList;
import java.util.List;

public class nt {
    public final List<String> d = new ArrayList<>();
}
