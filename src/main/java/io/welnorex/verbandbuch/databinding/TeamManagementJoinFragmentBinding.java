/*
 * Declares the data-binding view of the join-team layout. It exposes each view with an id as a
 * public final field and keeps a bindable TeamManagementJoinViewModel, and it leaves setViewModel
 * to a subclass. The static inflate and bind methods either inflate
 * R.layout.team_management_join_fragment or attach to an existing view of it, using the default
 * DataBindingUtil component unless one is supplied.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoinViewModel;
import io.fotoapparat.view.CameraView;

public abstract class TeamManagementJoinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyRegisteredTextView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView joinByCode;

  @NonNull
  public final TextView joinByScan;

  @NonNull
  public final TextView joinTeamLabel;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button nextButton;

  /**
   * The included progress bar layout, exposed through its own binding rather than as a plain view.
   */
  @NonNull
  public final ProgressbarBinding progressBar;

  @NonNull
  public final RelativeLayout qrCode;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Protected so that a subclass's setViewModel can store the model here; getViewModel returns it,
   * and it is null until one is set.
   */
  @Bindable
  protected TeamManagementJoinViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes the slots for observed fields from
   * it. The view arguments are stored unchanged in the matching public fields.
   */
  protected TeamManagementJoinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alreadyRegisteredTextView, CameraView cameraView,
      EditText codeInput, TextView joinByCode, TextView joinByScan, TextView joinTeamLabel,
      Button loginButton, Button nextButton, ProgressbarBinding progressBar, RelativeLayout qrCode,
      ImageView qrCodeImg, TextView qrCodeText, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRegisteredTextView = alreadyRegisteredTextView;
    this.cameraView = cameraView;
    this.codeInput = codeInput;
    this.joinByCode = joinByCode;
    this.joinByScan = joinByScan;
    this.joinTeamLabel = joinTeamLabel;
    this.loginButton = loginButton;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.qrCode = qrCode;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeText = qrCodeText;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable TeamManagementJoinViewModel viewModel);

  @Nullable
  public TeamManagementJoinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. When attachToRoot is true, root must be
   * the container that receives the view.
   */
  @NonNull
  public static TeamManagementJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamManagementJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the join layout and returns the binding created for it, with
    // component passed through as the binding component.
    return ViewDataBinding.<TeamManagementJoinFragmentBinding>inflateInternal(inflater, R.layout.team_management_join_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TeamManagementJoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamManagementJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamManagementJoinFragmentBinding>inflateInternal(inflater, R.layout.team_management_join_fragment, null, false, component);
  }

  @NonNull
  public static TeamManagementJoinFragmentBinding bind(@NonNull View view) {
    // The view must be the root of the join layout, since binding goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamManagementJoinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind helper creates the binding for this layout id from an
    // existing view; its result is cast to this type.
    return (TeamManagementJoinFragmentBinding)bind(component, view, R.layout.team_management_join_fragment);
  }
}
