/*
 * No-op listener: the constructor ignores its AdManager and a() does nothing.
 */
package app.ads;

import c.f.b.a.a.s;

public class EmptyBannerListener extends s.a_2 {
    public EmptyBannerListener(AdManager adManager) {}

    @Override
    public void a() {

    }
}
