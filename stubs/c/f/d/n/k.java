// Stand-in for the Firebase Realtime Database's task that adds an event registration to the repo
// (SplashActivity schedules it on the repo).
package c.f.d.n;

import c.f.d.n.r.i;

public class k implements Runnable {
    private final l query;
    private final i registration;

    public k(l query, i registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.addEventRegistration(registration);
    }
}
