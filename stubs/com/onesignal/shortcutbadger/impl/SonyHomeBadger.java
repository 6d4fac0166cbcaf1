// Stand-in for OneSignal's Sony launcher badger; the app only names the type (a constructor
// parameter of SonyBadgeQueryHandler).
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
