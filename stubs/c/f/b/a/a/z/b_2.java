// Stand-in for the Google Mobile Ads SDK: z.b_2 stands for InitializationStatus.
package c.f.b.a.a.z;

public class b_2 {
}
