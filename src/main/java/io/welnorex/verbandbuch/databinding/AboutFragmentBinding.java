/*
 * Binds the views of the about_fragment layout to typed fields, so callers reach its seven text
 * views without looking them up themselves. inflate creates the view tree and hands it to bind.
 * bind finds each required child by id and throws on the first one missing. getRoot returns the
 * top ConstraintLayout, for use as the fragment's content view.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class AboutFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields are children found inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView darkModeSettings;

  @NonNull
  public final TextView legalNoticeButton;

  @NonNull
  public final TextView licensesButton;

  @NonNull
  public final TextView privacyStatementButton;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView versionCode;

  private AboutFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView darkModeSettings,
      @NonNull TextView legalNoticeButton, @NonNull TextView licensesButton,
      @NonNull TextView privacyStatementButton, @NonNull TextView sendFeedback,
      @NonNull TextView shareApp, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.darkModeSettings = darkModeSettings;
    this.legalNoticeButton = legalNoticeButton;
    this.licensesButton = licensesButton;
    this.privacyStatementButton = privacyStatementButton;
    this.sendFeedback = sendFeedback;
    this.shareApp = shareApp;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. The parent's layout
    // params still apply, and bind still receives the layout's own root. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names exactly the first
    // missing view.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the constructor.
    // The order below decides which missing id is reported.
    missingId: {
      id = R.id.dark_mode_settings;
      TextView darkModeSettings = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSettings == null) {
        break missingId;
      }

      id = R.id.legal_notice_button;
      TextView legalNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeButton == null) {
        break missingId;
      }

      id = R.id.licenses_button;
      TextView licensesButton = ViewBindings.findChildViewById(rootView, id);
      if (licensesButton == null) {
        break missingId;
      }

      id = R.id.privacy_statement_button;
      TextView privacyStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementButton == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.share_app;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type fails with
      // ClassCastException even when all children were found.
      return new AboutFragmentBinding((ConstraintLayout) rootView, darkModeSettings,
          legalNoticeButton, licensesButton, privacyStatementButton, sendFeedback, shareApp,
          versionCode);
    }
    // Turns the numeric id into its resource name, so the exception says which view is absent
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
