// Stand-in for the Google Mobile Ads SDK: bu stands for the placeholder loader's delegate.
package c.f.b.a.f.a;

public class bu {
}
