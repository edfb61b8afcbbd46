package com.brivadex.video.downloader.tt;

import b.q.g_2;
import b.q.h_2;
import b.q.l;
import b.q.q;

/**
 * Forwards lifecycle events to App. Only ON_START does anything.
 */
public class App_LifecycleAdapter implements g_2 {
public final App app;

public App_LifecycleAdapter(App app) {
this.app = app;
}

@Override
public void a(l owner, h_2.a_2 event, boolean onAny, q logger) {
boolean hasLogger = logger != null;
// Any-event dispatches are ignored because App has no any-event observer.
if (onAny) {
return;
}

if (event == h_2.a_2.ON_START) {
if (hasLogger) {
// Each observer method runs at most once per dispatched event
Integer calls = logger.a.get("onMoveToForeground");
int callMask = calls != null ? calls : 0;
// Bit 1 means onMoveToForeground already ran, so a stored mask of 1 returns early.
boolean alreadyCalled = (callMask & 1) != 0;
logger.a.put("onMoveToForeground", callMask | 1);
if (alreadyCalled) {
return;
}
}
    app.onMoveToForeground();
}
}
}
