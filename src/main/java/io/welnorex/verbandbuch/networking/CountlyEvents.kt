package io.welnorex.verbandbuch.networking

/**
 * Keys of the analytics events the screens record through Countly. Each key is the event's name
 * in the Countly dashboard.
 */
class CountlyEvents {

    // onboarding: a timed event from the first page to the end, and the option chosen at the end
    val countlyOnboardingDuration = "Onboarding Duration"
    val countlyOnboardingOption1 = "Onboarding Join Company"
    val countlyOnboardingOption2 = "Onboarding Create Company"
    val countlyOnboardingOption3 = "Onboarding Explore App"

    // login and profile
    val countlyLoginWithExistingAccount = "Login With Existing Account"
    val countlyFailedLogin = "Failed Login"
    val countlyFailedLoginThreeTimes = "Failed Login Three Times"
    val countlyLogout = "Logout"
    val countlyOpenedProfile = "Opened Profile"
    val countlyEditedProfile = "Edited Profile"
    val countlyDeletedProfile = "Deleted Profile"

    // company, branch offices and departments
    val countlyCreatedNewCompany = "Created New Company"
    val countlyDeletedCompany = "Deleted Company"
    val countlyLeavedCompany = "Left Company"
    val countlyStartJoiningViaManuelCode = "Start Joining Via Manual Code"
    val countlyStartJoiningViaScanningQR = "Start Joining Via Scanning QR"
    val countlyCreatedBranchOffice = "Created Branch Office"
    fun getCountlyChangedBranchOffice() = "Changed Branch Office"
    fun getCountlyDeletedBranchOffice() = "Deleted Branch Office"
    val countlyCreatedDepartment = "Created Department"
    val countlyChangedDepartment = "Changed Department"
    val countlyDeletedDepartment = "Deleted Department"

    // accident book
    val countlyNewAccidentBook = "New Accident Book Entry"
    val countlyCancelAccidentBook = "Cancelled Accident Book Entry"
    val countlyOpenedDetailAccidentBook = "Opened Accident Book Entry"
    val countlyFinishedActionAccidentBook = "Finished Action Accident Book"
    val countlyFinishedActionWithoutCommentAccidentBook = "Finished Action Without Comment Accident Book"
    val countlyUsedFilterAccidentBook = "Used Filter Accident Book"

    // near accidents
    val countlyNewNearByAccident = "New Near Accident"
    val countlyCancelNearByAccident = "Cancelled Near Accident"
    val countlyOpenedDetailNearByAccident = "Opened Near Accident"
    val countlyDeleteNearByAccident = "Deleted Near Accident"
    val countlyFinishedActionNearByAccident = "Finished Action Near Accident"
    val countlyFinishedActionWithoutCommentNearByAccident = "Finished Action Without Comment Near Accident"
    val countlyUsedFilterNearByAccident = "Used Filter Near Accident"

    // export
    val countlyExportGlobal = "Export Global"
    val countlyExportCustom = "Export Custom"
    val countlyExportWebApp = "Export Web App"
}
