// Stand-in for the Google Mobile Ads SDK: q50 stands for the mediation adapter creator.
package c.f.b.a.f.a;

public class q50 {
}
