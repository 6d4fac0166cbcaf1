package com.renretor.softkeys.navgesture.recentbutton.smartnavigation.admanager;

import b.p.d_2;
import b.p.e;
import b.p.i;
import b.p.n;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void a(i owner, e.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == e.a_2.ON_START) {
            if (hasLogger) {
                // record the call and skip it if onStart was already dispatched
                Integer calls = logger.a.get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 marks onStart as already called in this dispatch, so it runs once even if
                // several adapters report it.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
