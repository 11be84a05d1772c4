/*
 * Maps layout ids and view tags to data-binding objects for the app's screens. A caller passes
 * getDataBinder a layout id, which is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch then picks the matching binding class, and the root view's
 * tag must equal that layout's expected tag string before the binding is built. getLayoutId works
 * the other way, turning such a tag string back into a layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric id into a name through InnerBrLookup. All tables are static,
 * filled once in static initializers and only read afterwards in this code, and
 * collectDependencies reports one further mapper.
 */
package io.welnorex.verbandbuch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welnorex.verbandbuch.databinding.AccidentBookFirstFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AccidentBookOverviewFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AccidentBookSecondFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AccidentBookThirdFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AccidentCauseFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AddBranchOfficeFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AddDepartmentFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AddNearAccident1FragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AlterBranchOfficeFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.AlterDepartmentFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.BranchOfficeDetailsFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.BranchOfficesFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.ChangeBranchOfficeFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.ChangeDepartmentFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.DashboardFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.DeepLinkedInvalidCompanyFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.DeepLinkedReportIncidentFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.DialogBottomSheetBindingImpl;
import io.welnorex.verbandbuch.databinding.EditAccidentBookFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.EditProfileFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.ExportFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAccidentBookFifthBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAccidentBookFilterBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAccidentBookFourthBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident2BindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident3BindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident4BindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident5BindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentDashboardItemsBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentEditNearAccidentBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentFilterBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentOnboarding2BindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentOnboarding3BindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentUnsafeActivitiesBindingImpl;
import io.welnorex.verbandbuch.databinding.FragmentUnsafeActivityFilterBindingImpl;
import io.welnorex.verbandbuch.databinding.InsertAccidentBookMeasureFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.InsertNearAccidentMeasureFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.LogFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.LoginFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.ProfileFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.QualificationSwitchItemBindingImpl;
import io.welnorex.verbandbuch.databinding.ResetPasswordFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementAlterMemberFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementCreateFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementJoinFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementJoinTwoFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementMembersFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementPaymentFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementPaymentTwoFragmentBindingImpl;
import io.welnorex.verbandbuch.databinding.TeamManagementViewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper so the data binding runtime can ask it for bindings. A
 * layout is only fully supported when it appears consistently in four places: a LAYOUT_ constant,
 * its INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. Leaving out any one of these makes that layout return null, throw, or fail
 * the tag round trip.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 through 52 with no gaps or repeats. They must stay distinct and
   * above zero, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an unknown key and getDataBinder
   * treats anything not above 0 as not handled here. A constant equal to 0 would make its layout
   * unreachable, and two equal constants could not both be case labels in the switch.
   */
  private static final int LAYOUT_ACCIDENTBOOKFIRSTFRAGMENT = 1;

  private static final int LAYOUT_ACCIDENTBOOKOVERVIEWFRAGMENT = 2;

  private static final int LAYOUT_ACCIDENTBOOKSECONDFRAGMENT = 3;

  private static final int LAYOUT_ACCIDENTBOOKTHIRDFRAGMENT = 4;

  private static final int LAYOUT_ACCIDENTCAUSEFRAGMENT = 5;

  private static final int LAYOUT_ADDBRANCHOFFICEFRAGMENT = 6;

  private static final int LAYOUT_ADDDEPARTMENTFRAGMENT = 7;

  private static final int LAYOUT_ADDNEARACCIDENT1FRAGMENT = 8;

  private static final int LAYOUT_ALTERBRANCHOFFICEFRAGMENT = 9;

  private static final int LAYOUT_ALTERDEPARTMENTFRAGMENT = 10;

  private static final int LAYOUT_BRANCHOFFICEDETAILSFRAGMENT = 11;

  private static final int LAYOUT_BRANCHOFFICESFRAGMENT = 12;

  private static final int LAYOUT_CHANGEBRANCHOFFICEFRAGMENT = 13;

  private static final int LAYOUT_CHANGEDEPARTMENTFRAGMENT = 14;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 15;

  private static final int LAYOUT_DEEPLINKEDINVALIDCOMPANYFRAGMENT = 16;

  private static final int LAYOUT_DEEPLINKEDREPORTINCIDENTFRAGMENT = 17;

  private static final int LAYOUT_DIALOGBOTTOMSHEET = 18;

  private static final int LAYOUT_EDITACCIDENTBOOKFRAGMENT = 19;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 20;

  private static final int LAYOUT_EXPORTFRAGMENT = 21;

  private static final int LAYOUT_FRAGMENTACCIDENTBOOKFIFTH = 22;

  private static final int LAYOUT_FRAGMENTACCIDENTBOOKFILTER = 23;

  private static final int LAYOUT_FRAGMENTACCIDENTBOOKFOURTH = 24;

  private static final int LAYOUT_FRAGMENTADDNEARACCIDENT2 = 25;

  private static final int LAYOUT_FRAGMENTADDNEARACCIDENT3 = 26;

  private static final int LAYOUT_FRAGMENTADDNEARACCIDENT4 = 27;

  private static final int LAYOUT_FRAGMENTADDNEARACCIDENT5 = 28;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMS = 29;

  private static final int LAYOUT_FRAGMENTEDITNEARACCIDENT = 30;

  private static final int LAYOUT_FRAGMENTNEARACCIDENT = 31;

  private static final int LAYOUT_FRAGMENTNEARACCIDENTFILTER = 32;

  private static final int LAYOUT_FRAGMENTNEARACCIDENTOVERVIEW = 33;

  private static final int LAYOUT_FRAGMENTONBOARDING2 = 34;

  private static final int LAYOUT_FRAGMENTONBOARDING3 = 35;

  private static final int LAYOUT_FRAGMENTUNSAFEACTIVITIES = 36;

  private static final int LAYOUT_FRAGMENTUNSAFEACTIVITYFILTER = 37;

  private static final int LAYOUT_INSERTACCIDENTBOOKMEASUREFRAGMENT = 38;

  private static final int LAYOUT_INSERTNEARACCIDENTMEASUREFRAGMENT = 39;

  private static final int LAYOUT_LOGFRAGMENT = 40;

  private static final int LAYOUT_LOGINFRAGMENT = 41;

  private static final int LAYOUT_PROFILEFRAGMENT = 42;

  /**
   * The numbering follows the alphabetical order of the layout names, not any screen flow. The
   * values serve only as unique switch labels and lookup values, so renumbering works as long as
   * the constant, its table entry and its case label change together.
   */
  private static final int LAYOUT_QUALIFICATIONSWITCHITEM = 43;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 44;

  private static final int LAYOUT_TEAMMANAGEMENTALTERMEMBERFRAGMENT = 45;

  private static final int LAYOUT_TEAMMANAGEMENTCREATEFRAGMENT = 46;

  private static final int LAYOUT_TEAMMANAGEMENTJOINFRAGMENT = 47;

  private static final int LAYOUT_TEAMMANAGEMENTJOINTWOFRAGMENT = 48;

  private static final int LAYOUT_TEAMMANAGEMENTMEMBERSFRAGMENT = 49;

  private static final int LAYOUT_TEAMMANAGEMENTPAYMENTFRAGMENT = 50;

  private static final int LAYOUT_TEAMMANAGEMENTPAYMENTTWOFRAGMENT = 51;

  /**
   * This is the highest constant, 52, which equals the initial sizes given to both layout tables.
   * A new layout would take 53. Raising those sizes is not required, because both containers grow
   * on demand.
   */
  private static final int LAYOUT_TEAMMANAGEMENTVIEWFRAGMENT = 52;

  /**
   * Keys are layout ids and values are the LAYOUT_ constants above. SparseIntArray stores int keys
   * without boxing, and its get(key) returns 0 for an absent key, which is the not-found value
   * getDataBinder relies on. The initial capacity of 52 matches the number of puts below but is
   * only a sizing hint.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs after the field initializer above, because static initializers execute in textual
    // order, so INTERNAL_LAYOUT_ID_LOOKUP is already non-null here. Each put pairs one layout id
    // with one constant. If two layout ids were equal, the later put would overwrite the earlier
    // one and leave one binding unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.accident_book_first_fragment, LAYOUT_ACCIDENTBOOKFIRSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.accident_book_overview_fragment, LAYOUT_ACCIDENTBOOKOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.accident_book_second_fragment, LAYOUT_ACCIDENTBOOKSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.accident_book_third_fragment, LAYOUT_ACCIDENTBOOKTHIRDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.accident_cause_fragment, LAYOUT_ACCIDENTCAUSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.add_branch_office_fragment, LAYOUT_ADDBRANCHOFFICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.add_department_fragment, LAYOUT_ADDDEPARTMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.add_near_accident1_fragment, LAYOUT_ADDNEARACCIDENT1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.alter_branch_office_fragment, LAYOUT_ALTERBRANCHOFFICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.alter_department_fragment, LAYOUT_ALTERDEPARTMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.branch_office_details_fragment, LAYOUT_BRANCHOFFICEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.branch_offices_fragment, LAYOUT_BRANCHOFFICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.change_branch_office_fragment, LAYOUT_CHANGEBRANCHOFFICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.change_department_fragment, LAYOUT_CHANGEDEPARTMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.deep_linked_invalid_company_fragment, LAYOUT_DEEPLINKEDINVALIDCOMPANYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.deep_linked_report_incident_fragment, LAYOUT_DEEPLINKEDREPORTINCIDENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.dialog_bottom_sheet, LAYOUT_DIALOGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.edit_accident_book_fragment, LAYOUT_EDITACCIDENTBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.export_fragment, LAYOUT_EXPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_accident_book_fifth, LAYOUT_FRAGMENTACCIDENTBOOKFIFTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_accident_book_filter, LAYOUT_FRAGMENTACCIDENTBOOKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_accident_book_fourth, LAYOUT_FRAGMENTACCIDENTBOOKFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_add_near_accident2, LAYOUT_FRAGMENTADDNEARACCIDENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_add_near_accident3, LAYOUT_FRAGMENTADDNEARACCIDENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_add_near_accident4, LAYOUT_FRAGMENTADDNEARACCIDENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_add_near_accident5, LAYOUT_FRAGMENTADDNEARACCIDENT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_dashboard_items, LAYOUT_FRAGMENTDASHBOARDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_edit_near_accident, LAYOUT_FRAGMENTEDITNEARACCIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_near_accident, LAYOUT_FRAGMENTNEARACCIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_near_accident_filter, LAYOUT_FRAGMENTNEARACCIDENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_near_accident_overview, LAYOUT_FRAGMENTNEARACCIDENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_onboarding2, LAYOUT_FRAGMENTONBOARDING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_onboarding3, LAYOUT_FRAGMENTONBOARDING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_unsafe_activities, LAYOUT_FRAGMENTUNSAFEACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.fragment_unsafe_activity_filter, LAYOUT_FRAGMENTUNSAFEACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.insert_accident_book_measure_fragment, LAYOUT_INSERTACCIDENTBOOKMEASUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.insert_near_accident_measure_fragment, LAYOUT_INSERTNEARACCIDENTMEASUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.log_fragment, LAYOUT_LOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.qualification_switch_item, LAYOUT_QUALIFICATIONSWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_alter_member_fragment, LAYOUT_TEAMMANAGEMENTALTERMEMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_create_fragment, LAYOUT_TEAMMANAGEMENTCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_join_fragment, LAYOUT_TEAMMANAGEMENTJOINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_join_two_fragment, LAYOUT_TEAMMANAGEMENTJOINTWOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_members_fragment, LAYOUT_TEAMMANAGEMENTMEMBERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_payment_fragment, LAYOUT_TEAMMANAGEMENTPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_payment_two_fragment, LAYOUT_TEAMMANAGEMENTPAYMENTTWOFRAGMENT);
    // Last of the 52 entries. Like the constants, the list is in alphabetical order of layout
    // name, but lookups do not depend on that order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.welnorex.verbandbuch.R.layout.team_management_view_fragment, LAYOUT_TEAMMANAGEMENTVIEWFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. For example, if layoutId is the
   * accident_book_first_fragment layout, the lookup yields 1, and case 1 compares the tag with
   * "layout/accident_book_first_fragment_0". On a match it returns a new
   * AccidentBookFirstFragmentBindingImpl built from component and view. A layoutId missing from
   * the table yields 0, and the method returns null without touching the view. Each successful
   * call builds a new object, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId was never put, so localizedLayoutId is either 0 or
    // one of the constants 1 through 52.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. For any other id the view is never inspected, so
    // an untagged or unrelated view raises no exception here and the method simply returns null at
    // the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused both for the null check and for the string comparison
      // inside the selected case.
      final Object tag = view.getTag();
      // Precondition for every known layout: the root view must carry a tag. A missing tag fails
      // at once with a RuntimeException. Without this check it would reach the switch and be
      // reported there as an invalid tag, with the message ending in "null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape: compare the tag with the one accepted string, build
      // that layout's binding on a match, and otherwise throw. Each of the 52 constants has a
      // case, and every case either returns or throws, so control never leaves the switch for a
      // value from 1 to 52.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCIDENTBOOKFIRSTFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, just compares unequal instead of failing with a cast error. Only the exact
          // string with the _0 suffix is accepted, so a tag of
          // "layout/accident_book_first_fragment_1" falls through to the exception below.
          if ("layout/accident_book_first_fragment_0".equals(tag)) {
            // component is passed through exactly as the caller supplied it. This class neither
            // checks nor stores it, and view is handed to the constructor with its tag unchanged.
            return new AccidentBookFirstFragmentBindingImpl(component, view);
          }
          // Reached when a tagged view is paired with the wrong layout id or carries a different
          // tag. The message names the expected layout and appends the received tag through string
          // concatenation, which calls the tag's toString.
          throw new IllegalArgumentException("The tag for accident_book_first_fragment is invalid. Received: " + tag);
        }
        // Same pattern as the case above. This tag literal must stay identical to the matching key
        // in InnerLayoutIdLookup so that getLayoutId and this method agree on what the layout's
        // tag is.
        case  LAYOUT_ACCIDENTBOOKOVERVIEWFRAGMENT: {
          if ("layout/accident_book_overview_fragment_0".equals(tag)) {
            return new AccidentBookOverviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accident_book_overview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCIDENTBOOKSECONDFRAGMENT: {
          if ("layout/accident_book_second_fragment_0".equals(tag)) {
            return new AccidentBookSecondFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accident_book_second_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCIDENTBOOKTHIRDFRAGMENT: {
          if ("layout/accident_book_third_fragment_0".equals(tag)) {
            return new AccidentBookThirdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accident_book_third_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCIDENTCAUSEFRAGMENT: {
          if ("layout/accident_cause_fragment_0".equals(tag)) {
            return new AccidentCauseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accident_cause_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDBRANCHOFFICEFRAGMENT: {
          if ("layout/add_branch_office_fragment_0".equals(tag)) {
            return new AddBranchOfficeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_branch_office_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDDEPARTMENTFRAGMENT: {
          if ("layout/add_department_fragment_0".equals(tag)) {
            return new AddDepartmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_department_fragment is invalid. Received: " + tag);
        }
        // The digit 1 is part of the layout name itself. Only the trailing _0 is the fixed tag
        // suffix, so the accepted tag is add_near_accident1_fragment followed by _0.
        case  LAYOUT_ADDNEARACCIDENT1FRAGMENT: {
          if ("layout/add_near_accident1_fragment_0".equals(tag)) {
            return new AddNearAccident1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_near_accident1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALTERBRANCHOFFICEFRAGMENT: {
          if ("layout/alter_branch_office_fragment_0".equals(tag)) {
            return new AlterBranchOfficeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alter_branch_office_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALTERDEPARTMENTFRAGMENT: {
          if ("layout/alter_department_fragment_0".equals(tag)) {
            return new AlterDepartmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alter_department_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANCHOFFICEDETAILSFRAGMENT: {
          if ("layout/branch_office_details_fragment_0".equals(tag)) {
            return new BranchOfficeDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for branch_office_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANCHOFFICESFRAGMENT: {
          if ("layout/branch_offices_fragment_0".equals(tag)) {
            return new BranchOfficesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for branch_offices_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEBRANCHOFFICEFRAGMENT: {
          if ("layout/change_branch_office_fragment_0".equals(tag)) {
            return new ChangeBranchOfficeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_branch_office_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEDEPARTMENTFRAGMENT: {
          if ("layout/change_department_fragment_0".equals(tag)) {
            return new ChangeDepartmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_department_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDFRAGMENT: {
          if ("layout/dashboard_fragment_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEEPLINKEDINVALIDCOMPANYFRAGMENT: {
          if ("layout/deep_linked_invalid_company_fragment_0".equals(tag)) {
            return new DeepLinkedInvalidCompanyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deep_linked_invalid_company_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEEPLINKEDREPORTINCIDENTFRAGMENT: {
          if ("layout/deep_linked_report_incident_fragment_0".equals(tag)) {
            return new DeepLinkedReportIncidentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deep_linked_report_incident_fragment is invalid. Received: " + tag);
        }
        // The bottom-sheet layout is accepted under the same rule as the screen layouts: an exact
        // tag with the _0 suffix, or an IllegalArgumentException.
        case  LAYOUT_DIALOGBOTTOMSHEET: {
          if ("layout/dialog_bottom_sheet_0".equals(tag)) {
            return new DialogBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITACCIDENTBOOKFRAGMENT: {
          if ("layout/edit_accident_book_fragment_0".equals(tag)) {
            return new EditAccidentBookFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_accident_book_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEFRAGMENT: {
          if ("layout/edit_profile_fragment_0".equals(tag)) {
            return new EditProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTFRAGMENT: {
          if ("layout/export_fragment_0".equals(tag)) {
            return new ExportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTBOOKFIFTH: {
          if ("layout/fragment_accident_book_fifth_0".equals(tag)) {
            return new FragmentAccidentBookFifthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_book_fifth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTBOOKFILTER: {
          if ("layout/fragment_accident_book_filter_0".equals(tag)) {
            return new FragmentAccidentBookFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_book_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCIDENTBOOKFOURTH: {
          if ("layout/fragment_accident_book_fourth_0".equals(tag)) {
            return new FragmentAccidentBookFourthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accident_book_fourth is invalid. Received: " + tag);
        }
        // The accepted tags for the four fragment_add_near_accident layouts differ only in their
        // digit. When editing one of these blocks, both the literal and the constructed class must
        // change together, or valid views are rejected or get the binding of a sibling layout.
        case  LAYOUT_FRAGMENTADDNEARACCIDENT2: {
          if ("layout/fragment_add_near_accident2_0".equals(tag)) {
            return new FragmentAddNearAccident2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_near_accident2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEARACCIDENT3: {
          if ("layout/fragment_add_near_accident3_0".equals(tag)) {
            return new FragmentAddNearAccident3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_near_accident3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEARACCIDENT4: {
          if ("layout/fragment_add_near_accident4_0".equals(tag)) {
            return new FragmentAddNearAccident4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_near_accident4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEARACCIDENT5: {
          if ("layout/fragment_add_near_accident5_0".equals(tag)) {
            return new FragmentAddNearAccident5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_near_accident5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDITEMS: {
          if ("layout/fragment_dashboard_items_0".equals(tag)) {
            return new FragmentDashboardItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNEARACCIDENT: {
          if ("layout/fragment_edit_near_accident_0".equals(tag)) {
            return new FragmentEditNearAccidentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_near_accident is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARACCIDENT: {
          if ("layout/fragment_near_accident_0".equals(tag)) {
            return new FragmentNearAccidentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_accident is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARACCIDENTFILTER: {
          if ("layout/fragment_near_accident_filter_0".equals(tag)) {
            return new FragmentNearAccidentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_accident_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARACCIDENTOVERVIEW: {
          if ("layout/fragment_near_accident_overview_0".equals(tag)) {
            return new FragmentNearAccidentOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_accident_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING2: {
          if ("layout/fragment_onboarding2_0".equals(tag)) {
            return new FragmentOnboarding2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING3: {
          if ("layout/fragment_onboarding3_0".equals(tag)) {
            return new FragmentOnboarding3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNSAFEACTIVITIES: {
          if ("layout/fragment_unsafe_activities_0".equals(tag)) {
            return new FragmentUnsafeActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unsafe_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNSAFEACTIVITYFILTER: {
          if ("layout/fragment_unsafe_activity_filter_0".equals(tag)) {
            return new FragmentUnsafeActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unsafe_activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTACCIDENTBOOKMEASUREFRAGMENT: {
          if ("layout/insert_accident_book_measure_fragment_0".equals(tag)) {
            return new InsertAccidentBookMeasureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insert_accident_book_measure_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTNEARACCIDENTMEASUREFRAGMENT: {
          if ("layout/insert_near_accident_measure_fragment_0".equals(tag)) {
            return new InsertNearAccidentMeasureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insert_near_accident_measure_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGFRAGMENT: {
          if ("layout/log_fragment_0".equals(tag)) {
            return new LogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        // qualification_switch_item gets its binding through this same path. Because each call
        // builds a new QualificationSwitchItemBindingImpl, a caller binding many such items gets
        // one binding object per view.
        case  LAYOUT_QUALIFICATIONSWITCHITEM: {
          if ("layout/qualification_switch_item_0".equals(tag)) {
            return new QualificationSwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qualification_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDFRAGMENT: {
          if ("layout/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTALTERMEMBERFRAGMENT: {
          if ("layout/team_management_alter_member_fragment_0".equals(tag)) {
            return new TeamManagementAlterMemberFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_alter_member_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTCREATEFRAGMENT: {
          if ("layout/team_management_create_fragment_0".equals(tag)) {
            return new TeamManagementCreateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_create_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTJOINFRAGMENT: {
          if ("layout/team_management_join_fragment_0".equals(tag)) {
            return new TeamManagementJoinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_join_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTJOINTWOFRAGMENT: {
          if ("layout/team_management_join_two_fragment_0".equals(tag)) {
            return new TeamManagementJoinTwoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_join_two_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTMEMBERSFRAGMENT: {
          if ("layout/team_management_members_fragment_0".equals(tag)) {
            return new TeamManagementMembersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_members_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTPAYMENTFRAGMENT: {
          if ("layout/team_management_payment_fragment_0".equals(tag)) {
            return new TeamManagementPaymentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMMANAGEMENTPAYMENTTWOFRAGMENT: {
          if ("layout/team_management_payment_two_fragment_0".equals(tag)) {
            return new TeamManagementPaymentTwoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_payment_two_fragment is invalid. Received: " + tag);
        }
        // Final case. No default branch is needed, because the lookup yields only 0 or a value
        // from 1 to 52, and 0 never enters the switch.
        case  LAYOUT_TEAMMANAGEMENTVIEWFRAGMENT: {
          if ("layout/team_management_view_fragment_0".equals(tag)) {
            return new TeamManagementViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_management_view_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when layoutId is not in the table.
    // Callers therefore get null, not an exception, for layouts this mapper does not know.
    return null;
  }

  /**
   * Multi-root counterpart of the method above. Every input that does not throw gets null, because
   * no layout has a construction branch here, so even a known layout with a tagged first view ends
   * in null. For example, an array of two views with the login_fragment layout id and a tag on
   * views[0] gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before any table lookup
    // is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, with 0 again meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive result here leads only to the tag check, never to a switch or a constructor.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other elements are never looked at. views[0]
      // itself must be non-null, or getTag throws a NullPointerException.
      final Object tag = views[0].getTag();
      // Mirrors the single-view precondition, so a known layout with an untagged first view still
      // throws, even though the method would otherwise return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string such as
   * "layout/log_fragment_0" back to the log_fragment layout id. Any string not among the 52 keys
   * yields 0, and that includes near matches like "layout/log_fragment_1".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key, but returning early keeps a null tag on the same 0
    // result as an unknown one. It also means a null argument does not trigger loading of the
    // nested table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // Its map is therefore built on the first call with a non-null tag and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the absent case is mapped to
    // 0 explicitly. That is the same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its name through InnerBrLookup. For example, 1 gives
   * "accidentBookViewModel" and 19 gives "viewModel". Any id outside 0 through 19, such as 20 or
   * -1, is not a key, so SparseArray.get returns null, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first access to sKeys here is what builds the nested table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult besides this one. The list is built fresh on each call and
   * holds exactly one entry, a new instance of the mapper from the androidx base adapters package.
   * Changes a caller makes to the returned list therefore do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares the simple name DataBinderMapperImpl with the class
    // declared in this file. An import of that name would clash with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. Because it is a separate static nested
   * class, its table is created only when convertBrIdToString first runs, not when the outer class
   * is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Twenty entries with consecutive keys from 0 through 19, so the initial capacity of 20
     * matches the count. The array is only written in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 maps to "_all", which sorts first. The remaining names follow in alphabetical order,
      // each with a key one higher than the previous.
      sKeys.put(0, "_all");
      sKeys.put(1, "accidentBookViewModel");
      sKeys.put(2, "branchOffice");
      sKeys.put(3, "branchOffices");
      sKeys.put(4, "company");
      sKeys.put(5, "companyKey");
      sKeys.put(6, "currentDepartment");
      sKeys.put(7, "currentUser");
      sKeys.put(8, "dataModel");
      sKeys.put(9, "department");
      sKeys.put(10, "departments");
      sKeys.put(11, "leaders");
      sKeys.put(12, "managers");
      sKeys.put(13, "member");
      sKeys.put(14, "members");
      sKeys.put(15, "nearAccident");
      sKeys.put(16, "nearAccidentViewModel");
      sKeys.put(17, "type");
      sKeys.put(18, "user");
      // This is the highest key, 19. convertBrIdToString returns null for 20 and above.
      sKeys.put(19, "viewModel");
    }
  }

  /**
   * Tag-to-layout-id table behind getLayoutId, the inverse of what the switch in getDataBinder
   * checks. Like InnerBrLookup, it is initialized on the first use of its sKeys field.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings accepted by the switch cases, and values are the layout ids
     * that INTERNAL_LAYOUT_ID_LOOKUP also uses as keys. The values are boxed Integers because
     * HashMap cannot hold int, and getLayoutId unboxes them after its null check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key has the form layout/ plus the layout name plus _0, and it must match the
      // corresponding case literal exactly. If they differed, getLayoutId would return an id for
      // this key, but getDataBinder would then throw IllegalArgumentException for a view carrying
      // that same tag.
      sKeys.put("layout/accident_book_first_fragment_0", io.welnorex.verbandbuch.R.layout.accident_book_first_fragment);
      sKeys.put("layout/accident_book_overview_fragment_0", io.welnorex.verbandbuch.R.layout.accident_book_overview_fragment);
      sKeys.put("layout/accident_book_second_fragment_0", io.welnorex.verbandbuch.R.layout.accident_book_second_fragment);
      sKeys.put("layout/accident_book_third_fragment_0", io.welnorex.verbandbuch.R.layout.accident_book_third_fragment);
      sKeys.put("layout/accident_cause_fragment_0", io.welnorex.verbandbuch.R.layout.accident_cause_fragment);
      sKeys.put("layout/add_branch_office_fragment_0", io.welnorex.verbandbuch.R.layout.add_branch_office_fragment);
      sKeys.put("layout/add_department_fragment_0", io.welnorex.verbandbuch.R.layout.add_department_fragment);
      sKeys.put("layout/add_near_accident1_fragment_0", io.welnorex.verbandbuch.R.layout.add_near_accident1_fragment);
      sKeys.put("layout/alter_branch_office_fragment_0", io.welnorex.verbandbuch.R.layout.alter_branch_office_fragment);
      sKeys.put("layout/alter_department_fragment_0", io.welnorex.verbandbuch.R.layout.alter_department_fragment);
      sKeys.put("layout/branch_office_details_fragment_0", io.welnorex.verbandbuch.R.layout.branch_office_details_fragment);
      sKeys.put("layout/branch_offices_fragment_0", io.welnorex.verbandbuch.R.layout.branch_offices_fragment);
      sKeys.put("layout/change_branch_office_fragment_0", io.welnorex.verbandbuch.R.layout.change_branch_office_fragment);
      sKeys.put("layout/change_department_fragment_0", io.welnorex.verbandbuch.R.layout.change_department_fragment);
      sKeys.put("layout/dashboard_fragment_0", io.welnorex.verbandbuch.R.layout.dashboard_fragment);
      sKeys.put("layout/deep_linked_invalid_company_fragment_0", io.welnorex.verbandbuch.R.layout.deep_linked_invalid_company_fragment);
      sKeys.put("layout/deep_linked_report_incident_fragment_0", io.welnorex.verbandbuch.R.layout.deep_linked_report_incident_fragment);
      sKeys.put("layout/dialog_bottom_sheet_0", io.welnorex.verbandbuch.R.layout.dialog_bottom_sheet);
      sKeys.put("layout/edit_accident_book_fragment_0", io.welnorex.verbandbuch.R.layout.edit_accident_book_fragment);
      sKeys.put("layout/edit_profile_fragment_0", io.welnorex.verbandbuch.R.layout.edit_profile_fragment);
      sKeys.put("layout/export_fragment_0", io.welnorex.verbandbuch.R.layout.export_fragment);
      sKeys.put("layout/fragment_accident_book_fifth_0", io.welnorex.verbandbuch.R.layout.fragment_accident_book_fifth);
      sKeys.put("layout/fragment_accident_book_filter_0", io.welnorex.verbandbuch.R.layout.fragment_accident_book_filter);
      sKeys.put("layout/fragment_accident_book_fourth_0", io.welnorex.verbandbuch.R.layout.fragment_accident_book_fourth);
      sKeys.put("layout/fragment_add_near_accident2_0", io.welnorex.verbandbuch.R.layout.fragment_add_near_accident2);
      sKeys.put("layout/fragment_add_near_accident3_0", io.welnorex.verbandbuch.R.layout.fragment_add_near_accident3);
      sKeys.put("layout/fragment_add_near_accident4_0", io.welnorex.verbandbuch.R.layout.fragment_add_near_accident4);
      sKeys.put("layout/fragment_add_near_accident5_0", io.welnorex.verbandbuch.R.layout.fragment_add_near_accident5);
      sKeys.put("layout/fragment_dashboard_items_0", io.welnorex.verbandbuch.R.layout.fragment_dashboard_items);
      sKeys.put("layout/fragment_edit_near_accident_0", io.welnorex.verbandbuch.R.layout.fragment_edit_near_accident);
      sKeys.put("layout/fragment_near_accident_0", io.welnorex.verbandbuch.R.layout.fragment_near_accident);
      sKeys.put("layout/fragment_near_accident_filter_0", io.welnorex.verbandbuch.R.layout.fragment_near_accident_filter);
      sKeys.put("layout/fragment_near_accident_overview_0", io.welnorex.verbandbuch.R.layout.fragment_near_accident_overview);
      sKeys.put("layout/fragment_onboarding2_0", io.welnorex.verbandbuch.R.layout.fragment_onboarding2);
      sKeys.put("layout/fragment_onboarding3_0", io.welnorex.verbandbuch.R.layout.fragment_onboarding3);
      sKeys.put("layout/fragment_unsafe_activities_0", io.welnorex.verbandbuch.R.layout.fragment_unsafe_activities);
      sKeys.put("layout/fragment_unsafe_activity_filter_0", io.welnorex.verbandbuch.R.layout.fragment_unsafe_activity_filter);
      sKeys.put("layout/insert_accident_book_measure_fragment_0", io.welnorex.verbandbuch.R.layout.insert_accident_book_measure_fragment);
      sKeys.put("layout/insert_near_accident_measure_fragment_0", io.welnorex.verbandbuch.R.layout.insert_near_accident_measure_fragment);
      sKeys.put("layout/log_fragment_0", io.welnorex.verbandbuch.R.layout.log_fragment);
      sKeys.put("layout/login_fragment_0", io.welnorex.verbandbuch.R.layout.login_fragment);
      sKeys.put("layout/profile_fragment_0", io.welnorex.verbandbuch.R.layout.profile_fragment);
      sKeys.put("layout/qualification_switch_item_0", io.welnorex.verbandbuch.R.layout.qualification_switch_item);
      sKeys.put("layout/reset_password_fragment_0", io.welnorex.verbandbuch.R.layout.reset_password_fragment);
      sKeys.put("layout/team_management_alter_member_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_alter_member_fragment);
      sKeys.put("layout/team_management_create_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_create_fragment);
      sKeys.put("layout/team_management_join_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_join_fragment);
      sKeys.put("layout/team_management_join_two_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_join_two_fragment);
      sKeys.put("layout/team_management_members_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_members_fragment);
      sKeys.put("layout/team_management_payment_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_payment_fragment);
      sKeys.put("layout/team_management_payment_two_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_payment_two_fragment);
      // Last of the 52 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout present in
      // one table but missing from the other breaks the round trip between tag and layout id.
      sKeys.put("layout/team_management_view_fragment_0", io.welnorex.verbandbuch.R.layout.team_management_view_fragment);
    }
  }
}
