/*
 * Base class for the binding of the branch_office_details_fragment layout. It keeps final
 * references to nineteen views and three bindable variables: the members, the departments and the
 * branch office. Subclasses supply the setters for these variables. The static inflate and bind
 * factories route to the data-binding library: the overloads without a component use
 * DataBindingUtil's default component, and the deprecated overloads pass the given component to
 * inflateInternal or bind, casting the result to this type.
 */
package io.welnorex.verbandbuch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.R;
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse;
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse;
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity;

public abstract class BranchOfficeDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView branchOfficeAddressLabel;

  @NonNull
  public final TextView branchOfficeAddressValue;

  @NonNull
  public final TextView branchOfficeLeadLabel;

  @NonNull
  public final TextView branchOfficeLeadValue;

  @NonNull
  public final TextView branchOfficeNameLabel;

  @NonNull
  public final TextView branchOfficeNameValue;

  @NonNull
  public final TextView codeInput;

  @NonNull
  public final RelativeLayout downloadPdf;

  @NonNull
  public final ImageView downloadPdfImg;

  @NonNull
  public final TextView downloadPdfText;

  @NonNull
  public final Button editBranchOffice;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView joinByCode;

  @NonNull
  public final TextView joinByScan;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeAlt;

  @NonNull
  public final RelativeLayout shareLink;

  @NonNull
  public final ImageView shareLinkImg;

  @NonNull
  public final TextView shareLinkText;

  /**
   * The setters of the subclass write these protected fields, and the public getters read them
   * back, so a getter returns null until the matching setter has run.
   */
  @Bindable
  protected UserListResponse mMembers;

  @Bindable
  protected DepartmentListResponse mDepartments;

  @Bindable
  protected BranchOfficeEntity mBranchOffices;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation in
   * this package passes 0. The view arguments arrive in the order of the parameter list, not in
   * layout order, so a subclass must pass them in exactly this order.
   */
  protected BranchOfficeDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView branchOfficeAddressLabel, TextView branchOfficeAddressValue,
      TextView branchOfficeLeadLabel, TextView branchOfficeLeadValue,
      TextView branchOfficeNameLabel, TextView branchOfficeNameValue, TextView codeInput,
      RelativeLayout downloadPdf, ImageView downloadPdfImg, TextView downloadPdfText,
      Button editBranchOffice, ConstraintLayout infoContainer, TextView joinByCode,
      TextView joinByScan, ImageView qrCode, TextView qrCodeAlt, RelativeLayout shareLink,
      ImageView shareLinkImg, TextView shareLinkText) {
    // The base class is set up first; the view references are stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.branchOfficeAddressLabel = branchOfficeAddressLabel;
    this.branchOfficeAddressValue = branchOfficeAddressValue;
    this.branchOfficeLeadLabel = branchOfficeLeadLabel;
    this.branchOfficeLeadValue = branchOfficeLeadValue;
    this.branchOfficeNameLabel = branchOfficeNameLabel;
    this.branchOfficeNameValue = branchOfficeNameValue;
    this.codeInput = codeInput;
    this.downloadPdf = downloadPdf;
    this.downloadPdfImg = downloadPdfImg;
    this.downloadPdfText = downloadPdfText;
    this.editBranchOffice = editBranchOffice;
    this.infoContainer = infoContainer;
    this.joinByCode = joinByCode;
    this.joinByScan = joinByScan;
    this.qrCode = qrCode;
    this.qrCodeAlt = qrCodeAlt;
    this.shareLink = shareLink;
    this.shareLinkImg = shareLinkImg;
    this.shareLinkText = shareLinkText;
  }

  public abstract void setMembers(@Nullable UserListResponse members);

  @Nullable
  public UserListResponse getMembers() {
    return mMembers;
  }

  public abstract void setDepartments(@Nullable DepartmentListResponse departments);

  @Nullable
  public DepartmentListResponse getDepartments() {
    return mDepartments;
  }

  public abstract void setBranchOffices(@Nullable BranchOfficeEntity branchOffices);

  @Nullable
  public BranchOfficeEntity getBranchOffices() {
    return mBranchOffices;
  }

  @NonNull
  public static BranchOfficeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchOfficeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the root view is returned on its own, without
    // layout parameters from a container.
    return (BranchOfficeDetailsFragmentBinding)inflateInternal(inflater, R.layout.branch_office_details_fragment, null, false, component);
  }

  @NonNull
  public static BranchOfficeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchOfficeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this call to branch_office_details_fragment; the cast assumes the library
    // maps that layout to this class.
    return (BranchOfficeDetailsFragmentBinding)inflateInternal(inflater, R.layout.branch_office_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BranchOfficeDetailsFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BranchOfficeDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a branch_office_details_fragment layout for the cast
    // to this type to succeed.
    return (BranchOfficeDetailsFragmentBinding)bind(component, view, R.layout.branch_office_details_fragment);
  }
}
