/*
 * Holds typed references to the button and text view of the accident_book_welcome_card layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up both children by id and fails fast, naming the resource of the first id it
 * cannot find.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.welnorex.verbandbuch.R;

public final class AccidentBookWelcomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button joinCompanyButton;

  @NonNull
  public final TextView joinCompanyTextview;

  private AccidentBookWelcomeCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button joinCompanyButton, @NonNull TextView joinCompanyTextview) {
    this.rootView = rootView;
    this.joinCompanyButton = joinCompanyButton;
    this.joinCompanyTextview = joinCompanyTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccidentBookWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccidentBookWelcomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always receives the layout's own
    // root. Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.accident_book_welcome_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccidentBookWelcomeCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.join_company_button;
      Button joinCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCompanyButton == null) {
        break missingId;
      }

      id = R.id.join_company_textview;
      TextView joinCompanyTextview = ViewBindings.findChildViewById(rootView, id);
      if (joinCompanyTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new AccidentBookWelcomeCardBinding((LinearLayout) rootView, joinCompanyButton,
          joinCompanyTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
