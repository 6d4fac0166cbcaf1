// Stand-in for the Google Mobile Ads SDK: z.c_2 stands for OnInitializationCompleteListener.
package c.f.b.a.a.z;

public interface c_2 {
    void a(b_2 initializationStatus);
}
