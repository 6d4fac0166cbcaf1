/*
 * AsyncQueryHandler subclass built over a ContentResolver; its constructor takes a SonyHomeBadger
 * as well but passes only the resolver to the superclass.
 */
package app.launcher.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyBadgeQueryHandler extends AsyncQueryHandler {

    public SonyBadgeQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
        super(cr);
    }

}
