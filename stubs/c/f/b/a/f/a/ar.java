// Stand-in for the Google Mobile Ads SDK: ar stands for the ads client factory.
package c.f.b.a.f.a;

public class ar {
}
