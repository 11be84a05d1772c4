/*
 * Drives the app's user, company and accident-book network data sources against a BackendStub that
 * the companion object starts once for the class. Every test therefore shares one in-memory
 * backend, and each test uses its own e-mail addresses, because the stub refuses a second live
 * user with the same address. Each helper starts a data source call, lets the main looper deliver
 * the Resource that the call posts to its LiveData, and reads that Resource. ok also asserts
 * SUCCESS and turns the untyped data into the model the test expects. Larger helpers chain these:
 * newUser creates a user and registers a device, and newAdmin adds a company and reloads the user.
 */
package io.welnorex.verbandbuch.stubs.server

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.constants
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptorImpl
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.data.retrofitModels.company.Action
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficesListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.GoogleReceipt
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.createUser.request.CreateUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ChangePasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.LoginUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ResetPasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentImages
import io.welnorex.verbandbuch.data.retrofitModels.user.UserAccidentStatistics
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponseList
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The stand-in backend answers the app's network data sources, pointed at it by the verbandbuch.backendUrl setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStubTest {

    companion object {
        /**
         * The companion is initialized with the test class, so the property is set before any
         * instance below builds ApiService; the first test checks that constants.backendUrl picked
         * it up.
         */
        val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }
    }

    private val api = ApiService(ConnectivityInterceptorImpl(RuntimeEnvironment.getApplication()))
    private val users = CreateUserNetworkDataSourceImpl(api)
    private val companies = CompanyNetworkDataSourceImpl(api)
    private val books = AccidentBookNetworkDataSourceImpl(api)
    private val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMANY).format(Date())

    /** Starts a data source's call and reads the Resource it posts to its LiveData. */
    private fun ask(response: LiveData<Resource<Any>>, call: suspend () -> Unit): Resource<Any> {
        runBlocking { call() }
        // A value posted to LiveData is only set once its task runs on the main looper; idle()
        // runs the queued tasks so value holds the Resource, and the !! fails the test if the
        // LiveData never received one.
        shadowOf(Looper.getMainLooper()).idle()
        return response.value!!
    }
    private inline fun <reified T> ok(response: LiveData<Resource<Any>>, noinline call: suspend () -> Unit): T {
        val result = ask(response, call)
        // The message is the data, so a failing call shows the stub's marker string, such as
        // RESPONSE_LIMIT_REACHED.
        assertEquals(result.data.toString(), Status.SUCCESS, result.status)
        // The data comes back untyped (login's data is read as a Map further down), so converting
        // it to a JSON tree and back as T yields the model. T must be reified for T::class.java,
        // hence inline, and call is noinline because it is passed on to ask. A marker such as
        // RESPONSE_SUCCESS converts to T = String.
        return Gson().fromJson(Gson().toJsonTree(result.data), T::class.java)
    }

    private fun newUser(email: String): UserDetailsResponse {
        // No password is set here, so this user cannot log in until the token from a reset mail
        // has been used.
        val user = ok<UserDetailsResponse>(users.createUserResponse) { users.createUser(CreateUserRequest(email, "Ada", "Muster", null, arrayListOf())) }
        // The stub's user/details route finds a user only through a registered device, so
        // details() works only for addresses passed through here; this call's own result is not
        // checked.
        ask(users.addUserDeviceResponse) { users.addUserDevice(AddUserDeviceRequest("device-$email", "Pixel", user.key, "push", null)) }
        return user
    }
    private fun details(email: String) = ok<UserDetailsResponse>(users.userDetailsDeviceIdResponse) { users.userDetailsDeviceId("device-$email") }
    /**
     * The company answer says nothing about the user, whom the stub has meanwhile put into the new
     * company's default department with role 3, so the user is loaded again to see both.
     */
    private fun newAdmin(email: String): UserDetailsResponse {
        val user = newUser(email)
        ok<CompanyDetailsResponse>(companies.createCompanyResponse) { companies.createCompany(CreateCompanyRequest("ACME", user.key)) }
        return details(email)
    }
    /**
     * Only a user who created or joined a company has a department; branchOfficeId is the office's
     * code, not its key, and the code is what office() looks up.
     */
    private fun officeOf(user: UserDetailsResponse) = office(user.department!!.branchOfficeId)
    private fun office(id: String) = ok<BranchOfficeEntity>(companies.branchOfficeDetailsResponse) { companies.branchOfficeDetails(id) }
    private fun company(key: String) = ok<CompanyDetailsResponse>(companies.companyDetailsResponse) { companies.companyDetails(key) }
    private fun join(department: String, user: String) = ask(companies.joinDepartmentResponse) { companies.createJoinDepartment(JoinDepartmentRequest(department, user)) }
    private fun login(email: String, password: String) = ask(users.loginUserResponse) { users.loginUser(LoginUserRequest(email, password)) }
    /**
     * Only the first page, up to ten entries.
     */
    private fun accidentBooks(user: String) = ok<UserAccidentBookEntryList>(books.fetchAllAccidentBookEntriesResponse) { books.fetchAllAccidentBookEntries(user, 1, 10) }

    @Test
    fun theUserIsKnownByTheDeviceItWasAddedWith() {
        // Fails if the app did not take the URL from the system property, in which case every call
        // below would go elsewhere.
        assertEquals(server.url, constants.backendUrl)
        // An unknown device maps to no user, which the stub answers with the missing-resource
        // marker as the data.
        assertEquals("RESPONSE_RESOURCE_MISSING", ask(users.userDetailsDeviceIdResponse) { users.userDetailsDeviceId("unknown-device") }.data)
        val user = newUser("dev@example.org")
        // A new user belongs to no department until a company is created or joined.
        assertEquals(listOf(user.key, null), details("dev@example.org").let { listOf(it.key, it.department) })
    }

    @Test
    fun creatingACompanyMakesTheCreatorAdminOfItsFirstOfficeAndDepartment() {
        val admin = newAdmin("admin@example.org")
        // 3 is the role the stub gives a company's creator, and the managers list below is the
        // company's members with that role.
        assertEquals(3, admin.role)
        val office = officeOf(admin)
        val company = company(office.companyKey)
        // Only the creator counts as an employee so far, and 3 is the stub's fixed limit for every
        // company.
        assertEquals(listOf(1, 3), listOf(company.employeeCount, company.maxSize))
        assertEquals(listOf(admin.key), ok<UserDetailsResponseList>(companies.getCompanyManagersResponse) { companies.getCompanyManagers(company.key) }.map { it.key })
        // The first office holds just the default department the creator was put into.
        assertEquals(listOf(admin.department!!.departmentKey), ok<DepartmentListResponse>(companies.getBranchOfficeDepartmentsResponse) {
            companies.getBranchOfficeDepartments(office.branchOfficeId) }.map { it.departmentKey })
    }

    @Test
    fun aNewBranchOfficeIsFoundByItsEightCharacterCode() {
        val company = officeOf(newAdmin("office@example.org")).companyKey
        val office = ok<BranchOfficeEntity>(companies.createBranchOfficeResponse) {
            companies.createBranchOffice(CreateBranchOfficeRequest(company, "Lager", null, "Köln", null)) }
        // Codes are eight characters drawn from an alphabet without I, O, 0 and 1.
        assertEquals(8, office.branchOfficeId.length)
        // The stub compares codes ignoring case, so the lower-cased code still finds the same
        // office.
        assertEquals(office.key, office(office.branchOfficeId.lowercase()).key)
        // Two offices: the one made together with the company and this one.
        assertEquals(2, ok<BranchOfficesListResponse>(companies.getBranchOfficesResponse) { companies.getBranchOffices(company) }.size)
        // A code that no office has is answered as an error.
        assertEquals(Status.ERROR, ask(companies.branchOfficeDetailsResponse) { companies.branchOfficeDetails("ZZZZZZZZ") }.status)
    }

    @Test
    fun joiningAFullCompanyIsRefusedWithTheLimitMarker() {
        val admin = newAdmin("limit@example.org")
        val department = ok<DepartmentEntity>(companies.createDepartmentResponse) {
            companies.createDepartment(CreateDepartmentRequest(officeOf(admin).key, "Versand")) }
        // The admin is member 1, and these two joins make 2 and 3.
        repeat(2) { assertEquals(Status.SUCCESS, join(department.departmentKey, newUser("m$it@example.org").key).status) }
        // With 3 members, at the limit of 3, and this user not yet a member, the stub refuses with
        // the limit marker.
        val refused = join(department.departmentKey, newUser("m3@example.org").key)
        assertEquals(listOf(Status.ERROR, "RESPONSE_LIMIT_REACHED"), listOf(refused.status, refused.data))
        // Only the two who joined; the admin stays in the default department.
        assertEquals(2, ok<UserDetailsResponseList>(companies.departmentEmployeesResponse) { companies.departmentEmployees(department.departmentKey) }.size)
        val companyKey = officeOf(admin).companyKey
        // The stub answers every subscription change with HTTP 402, which reaches the app as a
        // plain error, so the limit stays 3.
        assertEquals(Status.ERROR, ask(companies.companyChangeSubscriptionResponse) {
            companies.companyChangeSubscription(CompanyChangeSubscriptionRequest(companyKey, GoogleReceipt("tier_four_annual", "token"))) }.status)
        assertEquals(3, company(companyKey).maxSize)
    }

    @Test
    fun loginNeedsThePasswordSetThroughTheResetMail() {
        val user = newUser("login@example.org")
        // Before any reset the user has no password at all, so even an empty one is refused.
        assertEquals("RESPONSE_FAILED_LOGIN", login("login@example.org", "").data)
        // Resetting an address no user has yields the missing-resource marker.
        assertEquals("RESPONSE_RESOURCE_MISSING", ask(users.resetPasswordResponse) { users.resetPassword(ResetPasswordRequest("nobody@example.org")) }.data)
        ok<String>(users.resetPasswordResponse) { users.resetPassword(ResetPasswordRequest("login@example.org")) }
        // The stub handles each request while holding its own monitor, so taking the same lock
        // reads outbox while no request is changing it; last picks the newest mail for this
        // address.
        val token = synchronized(server) { server.outbox.last { it.first == "login@example.org" }.second }
        ok<String>(users.changePasswordResponse) { users.changePassword(ChangePasswordRequest(token, "geheim")) }
        // The stub removes a reset token when it is used, so a second change with the same token
        // fails.
        assertEquals(Status.ERROR, ask(users.changePasswordResponse) { users.changePassword(ChangePasswordRequest(token, "zweites")) }.status)
        val wrong = login("login@example.org", "falsch")
        assertEquals(listOf(Status.ERROR, "RESPONSE_FAILED_LOGIN"), listOf(wrong.status, wrong.data))
        val right = login("login@example.org", "geheim")
        // The login answer is the user as a map, read here for its key.
        assertEquals(listOf(Status.SUCCESS, user.key), listOf(right.status, (right.data as Map<*, *>)["key"]))
    }

    @Test
    fun anAccidentBookEntryIsListedAndCountedForItsCompany() {
        val admin = newAdmin("book@example.org")
        val request = CreateAccidentBookRequest(null, 3, date, "Schnitt", "Werkstatt", Action("Handschuhe", null, true, null, null),
            admin.department!!.departmentKey, "Erna", "Schnitt", null, true, 0, "Max", false, null, null, admin.key, "keine", null, date)
        // The created entry comes back as a JSON object, and only its key is kept.
        val key = ok<Map<String, Any>>(books.createAccidentBookEntryResponse) { books.createAccidentBookEntry(request) }["key"] as String
        // Marking the measure done sets done_at, which is checked below.
        ok<Any>(books.doActionResponse) { books.doAction(DoActionRequest(key, admin.key)) }
        val list = accidentBooks(admin.key)
        // item4 is the fourth active cause of the company, which the stub picks when a request
        // gives the cause by index 3 rather than by key.
        assertEquals(listOf(key to "item4"), list.map { it.key to it.accidentCause.key })
        assertNotNull(list.single().action!!.done_at)
        val statistics = ok<UserAccidentStatistics>(users.userAccidentStatisticsResponse) { users.userAccidentStatistics(admin.key) }.accidentBooks
        // One this week and one in total: entries made by other tests belong to other companies,
        // which this admin does not see, and date puts this entry in the current week.
        assertEquals(listOf(1, 1), listOf(statistics.this_week, statistics.total))
        val employee = newUser("employee@example.org")
        // Joining succeeds because the company has one member, under the limit of 3, and it gives
        // the employee role 0.
        join(admin.department!!.departmentKey, employee.key)
        // Role 0 sees only its own entries, so the admin's entry is hidden.
        assertEquals(0, accidentBooks(employee.key).size)
    }

    @Test
    fun nearAccidentsAndUnsafeActivitiesAreListedByTypeWithTheirImages() {
        val admin = newAdmin("near@example.org")
        // Type 1 is a near accident and type 2 an unsafe activity; each entry is sent with one
        // image string.
        listOf(1, 2).forEach { type ->
            ok<Any>(books.createNearAccidentEntryResponse) { books.createNearAccidentEntry(CreateNearAccidentRequest(null, 0, date, "Stolpern",
                "Flur", null, admin.department!!.departmentKey, 0, "Max", false, admin.key, "keine", null, arrayListOf("aW1n$type"), type)) }
        }
        val unsafe = ok<UserNearAccidentEntryList>(companies.fetchedUnsafeActivityResponse) { companies.fetchAllUnsafeActivityEntries(admin.key, 2, 1, 10) }.single()
        // imageCount is the number of stored images, here the one string that was sent.
        assertEquals(listOf(2, 1), listOf(unsafe.type, unsafe.imageCount))
        // The images come back exactly as they were sent.
        assertEquals(listOf("aW1n2"), ok<UserNearAccidentImages>(companies.fetchedNearAccidentImagesResponse) { companies.fetchNearAccidentImages(unsafe.key) }.images)
        // The near-accident list (type 1) holds only the other entry.
        assertEquals(1, ok<UserNearAccidentEntryList>(companies.fetchedNearAccidentsResponse) { companies.fetchAllNearAccidentEntries(admin.key, 1, 1, 10) }.size)
    }
}
