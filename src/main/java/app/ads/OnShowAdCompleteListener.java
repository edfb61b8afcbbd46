package app.ads;

/**
 * Told when the app-open ad step is over: the ad was dismissed or failed to show, or there was no
 * ad to show.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
