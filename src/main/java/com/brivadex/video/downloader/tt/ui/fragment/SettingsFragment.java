/*
 * A settings screen whose clickBt dispatches on the clicked view's id. The actions are: opening
 * the rate sheet through MainActivity, sharing a recommendation text, opening fixed links, showing
 * a FAQ dialog, composing feedback mail, and counting taps on the title. The first title tap posts
 * a SettingsLogRunnable, given this fragment, to run 3 s later. openUrl checks the link before
 * firing a view intent, and answers a bad link or a missing browser with a long toast.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogShowLogDownloads;
import com.brivadex.video.downloader.tt.ui.dialog.FaqDialog;

import app.ui.base.BaseFragment;

import app.ui.rate.SettingsLogRunnable;

import common.helper.EditorHelper;

public class SettingsFragment extends BaseFragment {
    public DialogShowLogDownloads logDialog;
    /**
     * Public tap state; the fragment is handed to SettingsLogRunnable, which can read it. Nothing
     * in this file sets titleTapReady back to true.
     */
    public int titleClickCount = 0;
    public boolean titleTapReady = true;
    /**
     * Kept so that a second FAQ tap does not open another dialog while one is showing.
     */
    public AlertDialog faqDialog;

    @Override
    public int getFragmentRes() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initUi() {
    }

    /**
     * No ids are given here; SettingsFragment_ViewBinding attaches the listeners itself.
     */
    @OnClick
    public void clickBt(View view) {
        switch (view.getId()) {
            case R.id.rl_rate_the_app:
                try {
                    ((MainActivity) getActivity()).showBottomSheetRateAppFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_share_with_friends:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application: https://play.google.com/store/apps/details?id=com.example.cliploader");
                intent.setType("text/plain");
                // A null chooser title makes the system show its default title.
                startActivity(Intent.createChooser(intent, null));
                break;
            case R.id.rl_how_it_work:
                String url = "https://videos.example/watch?v=how-it-works";
                openUrl(url);
                break;
            case R.id.rl_faq:
                if (faqDialog == null || !faqDialog.isShowing()) {
                    faqDialog = new FaqDialog(getActivity());
                    faqDialog.show();
                }
                break;
            case R.id.rl_feedback:
                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the candidates to apps that handle mail.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@cliploader.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback about ClipLoader");
                i.putExtra(Intent.EXTRA_TEXT   , "Tell us your thought");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    EditorHelper.showToast(getActivity(), "There are no email clients installed.");
                }
                break;
            case R.id.rl_privacy_policy:
                // url was declared in the how-it-works case; switch cases share one scope, so here
                // it is only reassigned.
                url = "https://cliploader.example/privacy";
                openUrl(url);
                break;
            case R.id.tv_title_settings:
                // count title taps; only the first tap schedules the delayed task
                titleClickCount++;
                // Example: five quick taps raise titleClickCount to 5 but post only one runnable,
                // since the flag drops after the first tap.
                if(titleTapReady){
                    titleTapReady = false;
                    // A Handler built this way uses the looper of the calling thread, which is the
                    // main thread in a click handler.
                    Handler handler = new Handler();
                    handler.postDelayed(new SettingsLogRunnable(this), 3000L);
                }
                break;
        }
    }

    public final void openUrl(String url) {
        try {
            // A link that fails URLUtil.isValidUrl gets a toast and no intent.
            if (!URLUtil.isValidUrl(url)) {
                Toast.makeText(
                        getActivity(),
                        " This is not a valid link",
                        Toast.LENGTH_LONG).show();
            } else {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(viewIntent);
            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    getActivity(),
                    " You don't have any browser to open web page",
                    Toast.LENGTH_LONG).show();
        }
    }
}
