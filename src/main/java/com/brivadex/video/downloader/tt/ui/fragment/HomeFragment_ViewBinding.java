/*
 * Wires HomeFragment to its inflated layout: each required view is found by id and, where the
 * fragment has a field, cast and stored there. Fourteen views also get a debouncing click listener
 * that forwards the clicked view to target.clickBt. Each of these views is kept in a field of this
 * class so that unbind can detach its listener. Three lookups, the paste button, the
 * with-watermark button and the root layout, are cast into locals and dropped, so they only check
 * that the view exists with the right type.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null state to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Click sources are kept here rather than on the target, so that unbind can clear their
   * listeners.
   */
  public View ivShareView;
  /**
   * Only this class holds the paste button; the fragment has no field for it, so this is the sole
   * reference used to detach its listener.
   */
  public View buttonPasteView;
  public View buttonDownloadView;
  public View btWithWatermarkView;
  public View btWithoutWatermarkView;
  public View btAudioMp3View;
  public View buttonVideoConverterView;
  public View ivRateTheAppView;
  public View btNoWatermarkLinkHdView;
  /**
   * These five views are bound for clicks only and have no fragment field, so the fields here are
   * their only handles.
   */
  public View tvClickTtView;
  public View ivTradeAppView;
  public View tvFaqBtView;
  public View btShareView;
  public View btDeleteView;

  /**
   * Lookups run in the order written, so an exception names the first view in this order that is
   * missing or of the wrong type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every click-bound lookup; its value has to be copied into the matching field
    // before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, and it appears only in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.iv_share, "field 'iv_share' and method 'clickBt'");
    target.iv_share = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted reset runs,
    // and all such listeners share that gate, so two near-simultaneous taps on different views
    // here yield one clickBt call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.clickBt(v);
      }
    });
    // Field-only bindings like this one get no listener and no field here; unbind only nulls the
    // fragment's field.
    target.item_view = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.item_view, "field 'item_view'"), com.brivadex.video.downloader.tt.R.id.item_view, "field 'item_view'", ImageView.class);
    target.edit_url = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.edit_url, "field 'edit_url'"), com.brivadex.video.downloader.tt.R.id.edit_url, "field 'edit_url'", EditText.class);
    target.tv_text_downloading = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_text_downloading, "field 'tv_text_downloading'"), com.brivadex.video.downloader.tt.R.id.tv_text_downloading, "field 'tv_text_downloading'", TextView.class);
    target.item_title = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.item_title, "field 'item_title'"), com.brivadex.video.downloader.tt.R.id.item_title, "field 'item_title'", TextView.class);
    target.item_time = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.item_time, "field 'item_time'"), com.brivadex.video.downloader.tt.R.id.item_time, "field 'item_time'", TextView.class);
    target.item_description = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.item_description, "field 'item_description'"), com.brivadex.video.downloader.tt.R.id.item_description, "field 'item_description'", TextView.class);
    target.tv_description_error = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_description_error, "field 'tv_description_error'"), com.brivadex.video.downloader.tt.R.id.tv_description_error, "field 'tv_description_error'", TextView.class);
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.button_paste, "field 'button_paste' and method 'clickBt'");
    // The cast result goes only into a local that is never read, so this line just checks that
    // button_paste is an AppCompatButton; the fragment gets no reference to it.
    AppCompatButton pasteButton = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.button_paste, "field 'button_paste'", AppCompatButton.class);
    buttonPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.button_download, "field 'button_download' and method 'clickBt'");
    // Bound both ways: the fragment field gets the cast button, and the raw view is kept for
    // unbind.
    target.button_download = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.button_download, "field 'button_download'", AppCompatButton.class);
    buttonDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.bt_download_witch_watermark, "field 'bt_download_witch_watermark' and method 'clickBt'");
    // As with the paste button, the cast checks the type, and only btWithWatermarkView keeps the
    // view.
    AppCompatButton withWatermarkButton = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.bt_download_witch_watermark, "field 'bt_download_witch_watermark'", AppCompatButton.class);
    btWithWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.bt_download_witchout_watermark, "field 'bt_download_witchout_watermark' and method 'clickBt'");
    target.bt_download_witchout_watermark = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.bt_download_witchout_watermark, "field 'bt_download_witchout_watermark'", AppCompatButton.class);
    btWithoutWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.bt_download_audio_mp3, "field 'bt_download_audio_mp3' and method 'clickBt'");
    target.bt_download_audio_mp3 = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.bt_download_audio_mp3, "field 'bt_download_audio_mp3'", AppCompatButton.class);
    btAudioMp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.buttons_download_preview = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.buttons_download_preview, "field 'buttons_download_preview'");
    target.download_preview = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.download_preview, "field 'download_preview'");
    target.tv_download_complete = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_download_complete, "field 'tv_download_complete'"), com.brivadex.video.downloader.tt.R.id.tv_download_complete, "field 'tv_download_complete'", TextView.class);
    target.buttons_share_preview = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.buttons_share_preview, "field 'buttons_share_preview'");
    target.ll_download_success = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.ll_download_success, "field 'll_download_success'");
    target.error_view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.error_view, "field 'error_view'");
    target.progress_preview_download = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.progress_preview_download, "field 'progress_preview_download'");
    target.image_view_progress_preview_download = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.image_view_progress_preview_download, "field 'image_view_progress_preview_download'");
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.button_video_converter, "field 'button_video_converter' and method 'clickBt'");
    // No cast here either; the fragment field and buttonVideoConverterView hold the same view.
    target.button_video_converter = view;
    buttonVideoConverterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    target.view_progress_preview_download = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.view_progress_preview_download, "field 'view_progress_preview_download'"), com.brivadex.video.downloader.tt.R.id.view_progress_preview_download, "field 'view_progress_preview_download'", ProgressBar.class);
    // rootLayout is never used afterwards; the line only requires rl_root_view to exist as a
    // RelativeLayout.
    RelativeLayout rootLayout = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.rl_root_view, "field 'rl_root_view'"), com.brivadex.video.downloader.tt.R.id.rl_root_view, "field 'rl_root_view'", RelativeLayout.class);
    // The cast requires a ScrollView; a view of another class under nested_scroll makes
    // construction throw.
    target.nested_scroll = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.nested_scroll, "field 'nested_scroll'"), com.brivadex.video.downloader.tt.R.id.nested_scroll, "field 'nested_scroll'", ScrollView.class);
    target.tv_count_showing = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_count_showing, "field 'tv_count_showing'"), com.brivadex.video.downloader.tt.R.id.tv_count_showing, "field 'tv_count_showing'", TextView.class);
    target.tv_count_likes = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_count_likes, "field 'tv_count_likes'"), com.brivadex.video.downloader.tt.R.id.tv_count_likes, "field 'tv_count_likes'", TextView.class);
    target.tv_count_comments = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_count_comments, "field 'tv_count_comments'"), com.brivadex.video.downloader.tt.R.id.tv_count_comments, "field 'tv_count_comments'", TextView.class);
    target.tv_count_sharing = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_count_sharing, "field 'tv_count_sharing'"), com.brivadex.video.downloader.tt.R.id.tv_count_sharing, "field 'tv_count_sharing'", TextView.class);
    // The field name differs from the id ad_view_container; the exception message quotes the field
    // name.
    target.adContainerView = Utils.castView(Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.ad_view_container, "field 'adContainerView'"), com.brivadex.video.downloader.tt.R.id.ad_view_container, "field 'adContainerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.iv_rate_the_app, "field 'iv_rate_the_app' and method 'clickBt'");
    // Also bound as a plain View, both on the fragment and in ivRateTheAppView.
    target.iv_rate_the_app = view;
    ivRateTheAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.bt_no_watermark_link_hd, "field 'bt_no_watermark_link_hd' and method 'clickBt'");
    // The cast requires only TextView, so any subclass of it, a button included, passes.
    target.bt_no_watermark_link_hd = Utils.castView(view, com.brivadex.video.downloader.tt.R.id.bt_no_watermark_link_hd, "field 'bt_no_watermark_link_hd'", TextView.class);
    btNoWatermarkLinkHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    // With no field to fill, the description mentions only the method.
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_click_tt, "method 'clickBt'");
    tvClickTtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.iv_trade_app, "method 'clickBt'");
    ivTradeAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.tv_faq_bt, "method 'clickBt'");
    tvFaqBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    // Share and delete are click-only as well, so clickBt can tell them apart only by the view it
    // receives.
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.bt_share, "method 'clickBt'");
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivadex.video.downloader.tt.R.id.bt_delete, "method 'clickBt'");
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBt(v);
      }
    });
  }

  /**
   * Clears the target's fields and the click listeners set here. A second call throws.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the local copy is used, since the field is already null.
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here; the three local-only
    // lookups left nothing to clear.
    target.iv_share = null;
    target.item_view = null;
    target.edit_url = null;
    target.tv_text_downloading = null;
    target.item_title = null;
    target.item_time = null;
    target.item_description = null;
    target.tv_description_error = null;
    target.button_download = null;
    target.bt_download_witchout_watermark = null;
    target.bt_download_audio_mp3 = null;
    target.buttons_download_preview = null;
    target.download_preview = null;
    target.tv_download_complete = null;
    target.buttons_share_preview = null;
    target.ll_download_success = null;
    target.error_view = null;
    target.progress_preview_download = null;
    target.image_view_progress_preview_download = null;
    target.button_video_converter = null;
    target.view_progress_preview_download = null;
    target.nested_scroll = null;
    target.tv_count_showing = null;
    target.tv_count_likes = null;
    target.tv_count_comments = null;
    target.tv_count_sharing = null;
    target.adContainerView = null;
    target.iv_rate_the_app = null;
    target.bt_no_watermark_link_hd = null;

    // Each listener is removed before its field is dropped, which breaks the view's reference to a
    // listener that captures the fragment.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    buttonPasteView.setOnClickListener(null);
    buttonPasteView = null;
    buttonDownloadView.setOnClickListener(null);
    buttonDownloadView = null;
    btWithWatermarkView.setOnClickListener(null);
    btWithWatermarkView = null;
    btWithoutWatermarkView.setOnClickListener(null);
    btWithoutWatermarkView = null;
    btAudioMp3View.setOnClickListener(null);
    btAudioMp3View = null;
    buttonVideoConverterView.setOnClickListener(null);
    buttonVideoConverterView = null;
    ivRateTheAppView.setOnClickListener(null);
    ivRateTheAppView = null;
    btNoWatermarkLinkHdView.setOnClickListener(null);
    btNoWatermarkLinkHdView = null;
    tvClickTtView.setOnClickListener(null);
    tvClickTtView = null;
    ivTradeAppView.setOnClickListener(null);
    ivTradeAppView = null;
    tvFaqBtView.setOnClickListener(null);
    tvFaqBtView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
    // By this point, all fourteen listeners set in the constructor have been detached.
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
