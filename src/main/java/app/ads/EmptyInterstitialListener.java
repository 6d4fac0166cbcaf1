/*
 * No-op listener: the constructor ignores its AdManager and a() does nothing.
 */
package app.ads;

import c.f.b.a.a.s;

public class EmptyInterstitialListener extends s.a_2 {
    public EmptyInterstitialListener(AdManager adManager) {}

    @Override
    public void a() {

    }
}
