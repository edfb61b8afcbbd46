/*
 * Forwards process lifecycle events to App, calling onMoveToForeground on ON_START once the
 * optional logger approves the call.
 */
package com.brivadex.video.downloader.tt;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
public final App app;

public App_LifecycleAdapter(App app) {
this.app = app;
}

@Override
public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
boolean hasLogger = logger != null;
// App has no any-event method to call, so this pass returns without acting.
if (onAny) {
return;
}

if (event == Lifecycle.Event.ON_START) {
if (hasLogger) {
// Each observer method runs at most once per dispatched event
if (!logger.approveCall("onMoveToForeground", 1)) {
return;
}
}
    app.onMoveToForeground();
}
}
}
