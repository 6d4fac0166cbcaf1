// Stand-in for the Google Mobile Ads SDK: s stands for VideoController; a_2 is its video
// lifecycle callbacks (the stand-in never calls them).
package c.f.b.a.a;

public class s {
    public abstract static class a_2 {
        public void a() {
        }
    }
}
