/*
 * Full-screen launch screen that sets up two things. The first is an AdManager whose listener
 * opens StartActivity. The second is a database reference, with a SplashAdListener tied to its
 * "user" path. The database URL is read from the app configuration, or built from the project id
 * when that is absent. The URL must be non-empty and point at the root. The listener's
 * registration is filed in a shared registry under that registry's lock before it is handed to the
 * reference.
 */
package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.click.SplashAdListener;
import app.ads.AdFinishedListener;
import app.ads.AdManager;
import app.util.LaunchState;
import c.f.b.a.a.o;
import c.f.d.n.g;
import c.f.d.n.h;
import c.f.d.n.l;
import c.f.d.n.r.k;
import c.f.d.n.r.m;
import c.f.d.n.r.q0;
import c.f.d.n.r.u0;
import c.f.d.n.r.w;
import c.f.d.n.r.x0.f;

import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.R;
import com.renretor.softkeys.navgesture.recentbutton.smartnavigation.model.AdModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    /**
     * Redeclares the AdFinishedListener callback with the request source and an error code.
     * adListener's handler ignores errorCode, so any result from "splash" moves on.
     */
    public interface AdFinishedCallback extends AdFinishedListener {
        void onAdFinished(String requestFrom, int errorCode);
    }

    public c.f.d.n.e databaseRef;
    public g firebaseDatabase;

    public AdModel adModel = new AdModel();
    public AdManager adHelper;

    /**
     * Acts only when requestFrom equals "splash"; results for any other request leave the splash
     * on screen. It sets LaunchState.ready before starting StartActivity, and finishAffinity then
     * removes the splash and the activities below it in this task, so back cannot return here.
     */
    public AdFinishedListener adListener = new AdFinishedCallback() {
        @Override
        public void onAdFinished(String requestFrom, int errorCode) {

            if (requestFrom.equals("splash")) {
                LaunchState.ready = true;
                startActivity(new Intent(SplashActivity.this, StartActivity.class));
                finishAffinity();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adHelper = new AdManager(this, adListener);

        c.f.d.g.e(this);
        c.f.d.g firebaseApp = c.f.d.g.b();
        firebaseApp.a();
        String databaseUrl = firebaseApp.c_4.c_4;
        if (databaseUrl == null) {
            // Falls back to the URL built from the project id
            firebaseApp.a();
            if (firebaseApp.c_4.g_3 == null) {
                throw new c.f.d.n.d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            firebaseApp.a();
            databaseUrl = builder.append(firebaseApp.c_4.g_3).append("-default-rtdb.firebaseio.com").toString();
        }
        g database;
        // The lookup runs under the class lock. An empty URL throws with the message shown, and so
        // does a parsed URL that carries a path. Otherwise the instance comes from component.a
        // with the parsed value.
        synchronized (g.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new c.f.d.n.d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            o.j(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            h component = firebaseApp.d.a(h.class);
            o.j(component, "Firebase Database component is not present.");
            f parsedUrl = c.f.d.n.r.x0.j.c(databaseUrl);
            // The URL must point to the database root
            if (!parsedUrl.b.isEmpty()) {
                throw new c.f.d.n.d_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            database = component.a(parsedUrl.a);
        }
        firebaseDatabase = database;
        // database.c is created only when it is still null, under the instance's lock, so later
        // calls reuse it; databaseRef below is built on it.
        synchronized (database) {
            if (database.c == null) {
                Objects.requireNonNull(database.a);
                database.c = w.a(database.b, database.a, database);
            }
        }
        databaseRef = new c.f.d.n.e(database.c, k.o);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Registers a listener on the "user" child
        l reference = databaseRef;
        Objects.requireNonNull(reference);
        if (reference.b.isEmpty()) {
            c.f.d.n.r.x0.k.b("user");
        } else {
            c.f.d.n.r.x0.k.a("user");
        }
        k childPath = reference.b.g(new k("user"));
        m repo;
        l childRef = new c.f.d.n.e(repo = reference.a, childPath);
        SplashAdListener listener = new SplashAdListener(this);
        q0 registration = new q0(repo, listener, new c.f.d.n.r.y0.k(childPath, childRef.c_4));
        u0 registry = u0.b;
        // The registry maps a registration to a list of registrations, and each list is created on
        // first use. When registration.e().b() is false, the registration is also filed under a
        // second key derived from registration.e().a. It is then flagged and bound to this
        // registry, and the two checks just before binding require that it is not bound yet.
        synchronized (registry.a) {
            List<c.f.d.n.r.i> registrations = registry.a.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registry.a.put(registration, registrations);
            }
            registrations.add(registration);
            if (!registration.e().b()) {
                c.f.d.n.r.i defaultRegistration = registration.a(c.f.d.n.r.y0.k.a(registration.e().a));
                List<c.f.d.n.r.i> defaultRegistrations = registry.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registry.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.c_4 = true;
            c.f.d.n.r.x0.j.b(!registration.g(), "");
            c.f.d.n.r.x0.j.b(registration.b == null, "");
            registration.b = registry;
        }
        // Registration is finished before this call, so anything reached through childRef.a
        // already finds it in the registry.
        childRef.a.l(new c.f.d.n.k(childRef, registration));

    }
}
