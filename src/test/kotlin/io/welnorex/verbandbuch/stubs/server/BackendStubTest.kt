package io.welnorex.verbandbuch.stubs.server

import com.google.gson.Gson
import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.constants
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptor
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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The stand-in backend answers the calls of the app's own ApiService, pointed at it by the verbandbuch.backendUrl setting. */
class BackendStubTest {

    companion object {
        val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }
        val api = ApiService(object : ConnectivityInterceptor {
            override fun intercept(chain: okhttp3.Interceptor.Chain) = chain.proceed(chain.request())
        })
    }

    private val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.GERMANY).format(Date())

    /** As the network data sources do: a marker string becomes ERROR, an HTTP error ERROR without data. */
    private fun call(request: Deferred<Any>): Resource<Any> = runBlocking {
        try { Resource.success(request.await()) } catch (e: Exception) { Resource.error(e.toString(), null) }
    }
    private inline fun <reified T> call(request: Deferred<Any>): T {
        val result = call(request)
        assertEquals(result.data.toString(), Status.SUCCESS, result.status)
        return Gson().fromJson(Gson().toJsonTree(result.data), T::class.java)
    }

    private fun newUser(email: String): UserDetailsResponse {
        val user = call<UserDetailsResponse>(api.createUser(CreateUserRequest(email, "Ada", "Muster", null, arrayListOf())))
        call<Any>(api.addUserDevice(AddUserDeviceRequest("device-$email", "Pixel", user.key, "push", null)))
        return user
    }
    private fun details(email: String) = call<UserDetailsResponse>(api.getUserDetailsDeviceId("device-$email"))
    private fun newAdmin(email: String): UserDetailsResponse {
        call<CompanyDetailsResponse>(api.createCompany(CreateCompanyRequest("ACME", newUser(email).key)))
        return details(email)
    }
    private fun officeOf(user: UserDetailsResponse) = call<BranchOfficeEntity>(api.getBranchOfficeDetails(user.department!!.branchOfficeId))
    private fun accident(user: UserDetailsResponse) = CreateAccidentBookRequest(null, 3, date, "Schnitt", "Werkstatt",
        Action("Handschuhe", null, true, null, null), user.department!!.departmentKey, "Erna", "Schnitt", null, true, 0,
        "Max", false, null, null, user.key, "keine", null, date)

    @Test
    fun theUserIsKnownByTheDeviceItWasAddedWith() {
        assertEquals("RESPONSE_RESOURCE_MISSING", call(api.getUserDetailsDeviceId("unknown-device")).data)
        val user = newUser("dev@example.org")
        assertEquals(user.key, details("dev@example.org").key)
        assertEquals(null, details("dev@example.org").department)
    }

    @Test
    fun creatingACompanyMakesTheCreatorAdminOfItsFirstOfficeAndDepartment() {
        assertTrue(constants.backendUrl == server.url)
        val admin = newAdmin("admin@example.org")
        assertEquals(3, admin.role)
        val office = officeOf(admin)
        val company = call<CompanyDetailsResponse>(api.companyDetails(office.companyKey))
        assertEquals(listOf(1, 3), listOf(company.employeeCount, company.maxSize))
        assertEquals(listOf(admin.key), call<UserDetailsResponseList>(api.getCompanyManagers(company.key)).map { it.key })
        assertEquals(listOf(admin.department!!.departmentKey),
            call<DepartmentListResponse>(api.getBranchOfficeDepartments(office.branchOfficeId)).map { it.departmentKey })
    }

    @Test
    fun aNewBranchOfficeIsFoundByItsEightCharacterCode() {
        val company = officeOf(newAdmin("office@example.org")).companyKey
        val office = call<BranchOfficeEntity>(api.createBranchOffice(CreateBranchOfficeRequest(company, "Lager", null, "Köln", null)))
        assertEquals(8, office.branchOfficeId.length)
        assertEquals(office.key, call<BranchOfficeEntity>(api.getBranchOfficeDetails(office.branchOfficeId.lowercase())).key)
        assertEquals(2, call<BranchOfficesListResponse>(api.getCompanyBranchOffices(company)).size)
        assertEquals(Status.ERROR, call(api.getBranchOfficeDetails("ZZZZZZZZ")).status)
    }

    @Test
    fun joiningAFullCompanyIsRefusedWithTheLimitMarker() {
        val admin = newAdmin("limit@example.org")
        val department = call<DepartmentEntity>(api.createDepartment(CreateDepartmentRequest(officeOf(admin).key, "Versand")))
        repeat(2) { call<UserDetailsResponse>(api.joinDepartment(JoinDepartmentRequest(department.departmentKey, newUser("m$it@example.org").key))) }
        val refused = call(api.joinDepartment(JoinDepartmentRequest(department.departmentKey, newUser("m3@example.org").key)))
        assertEquals(listOf(Status.ERROR, "RESPONSE_LIMIT_REACHED"), listOf(refused.status, refused.data))
        assertEquals(2, call<UserDetailsResponseList>(api.getDepartmentEmployees(department.departmentKey)).size)
        val subscription = call(api.companyChangeSubscription(CompanyChangeSubscriptionRequest(officeOf(admin).companyKey,
            GoogleReceipt("tier_four_annual", "token"))))
        assertEquals(Status.ERROR, subscription.status)
        assertEquals(3, call<CompanyDetailsResponse>(api.companyDetails(officeOf(admin).companyKey)).maxSize)
    }

    @Test
    fun loginNeedsThePasswordSetThroughTheResetMail() {
        val user = newUser("login@example.org")
        assertEquals("RESPONSE_FAILED_LOGIN", call(api.loginUser(LoginUserRequest("login@example.org", ""))).data)
        assertEquals("RESPONSE_RESOURCE_MISSING", call(api.resetPassword(ResetPasswordRequest("nobody@example.org"))).data)
        call<String>(api.resetPassword(ResetPasswordRequest("login@example.org")))
        val token = synchronized(server) { server.outbox.last { it.first == "login@example.org" }.second }
        call<String>(api.changePassword(ChangePasswordRequest(token, "geheim")))
        assertEquals(Status.ERROR, call(api.changePassword(ChangePasswordRequest(token, "zweites"))).status)
        val wrong = call(api.loginUser(LoginUserRequest("login@example.org", "falsch")))
        assertEquals(listOf(Status.ERROR, "RESPONSE_FAILED_LOGIN"), listOf(wrong.status, wrong.data))
        assertEquals(user.key, call<UserDetailsResponse>(api.loginUser(LoginUserRequest("login@example.org", "geheim"))).key)
    }

    @Test
    fun anAccidentBookEntryIsListedAndCountedForItsCompany() {
        val admin = newAdmin("book@example.org")
        val entry = call<Map<String, Any>>(api.createAccidentBookEntry(accident(admin)))
        val key = entry["key"] as String
        call<Any>(api.doAction(DoActionRequest(key, admin.key)))
        val list = call<UserAccidentBookEntryList>(api.getAllUserAccidentBooks(admin.key, 1, 10))
        assertEquals(listOf(key to "item4"), list.map { it.key to it.accidentCause.key })
        assertNotNull(list.single().action!!.done_at)
        val statistics = call<UserAccidentStatistics>(api.userAccidentStatistics(admin.key)).accidentBooks
        assertEquals(listOf(1, 1), listOf(statistics.this_week, statistics.total))
        val employee = newUser("employee@example.org")
        call<UserDetailsResponse>(api.joinDepartment(JoinDepartmentRequest(admin.department!!.departmentKey, employee.key)))
        assertEquals(0, call<UserAccidentBookEntryList>(api.getAllUserAccidentBooks(employee.key, 1, 10)).size)
    }

    @Test
    fun nearAccidentsAndUnsafeActivitiesAreListedByTypeWithTheirImages() {
        val admin = newAdmin("near@example.org")
        listOf(1, 2).forEach { type ->
            call<Any>(api.createNearAccidentEntry(CreateNearAccidentRequest(null, 0, date, "Stolpern", "Flur", null,
                admin.department!!.departmentKey, 0, "Max", false, admin.key, "keine", null, arrayListOf("aW1n$type"), type)))
        }
        val unsafe = call<UserNearAccidentEntryList>(api.getAllUnsafeActivities(admin.key, 2, 1, 10)).single()
        assertEquals(listOf(2, 1), listOf(unsafe.type, unsafe.imageCount))
        assertEquals(listOf("aW1n2"), call<UserNearAccidentImages>(api.getNearAccidentImages(unsafe.key)).images)
        assertEquals(1, call<UserNearAccidentEntryList>(api.getAllNewNearAccidents(admin.key, 1, null)).size)
    }
}
