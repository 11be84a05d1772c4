/*
 * Declares the Retrofit description of the backend's REST endpoints for users, accident book
 * entries, near accidents, unsafe activities, companies, branch offices, departments and push
 * devices, and builds its implementation. Calling ApiService(connectivityInterceptor) creates an
 * OkHttpClient whose first interceptor stamps each request with a version query parameter and an
 * Api-Key header before the connectivity interceptor sees it. That client is then bound to the
 * base URL from the shared constants. Bodies are serialized with Gson, and every endpoint returns
 * a coroutine Deferred with an untyped result. Reads identify their target through custom key or
 * ID headers, while most writes carry it in the body.
 */
package io.welnorex.verbandbuch.data

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import io.welnorex.verbandbuch.data.network.ConnectivityInterceptor
import io.welnorex.verbandbuch.data.retrofitModels.DeleteUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteCompanyRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.data.retrofitModels.company.JoinDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.LeaveDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.createUser.request.CreateUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.RemoveUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.device.addDevice.AddUserDeviceRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ChangePasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.LoginUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.login.ResetPasswordRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.DeleteNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.AlterUserRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.SetUserRoleRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.SetQualificationRequest

import kotlinx.coroutines.Deferred

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Because every return type is Deferred<Any>, Gson decodes results into LinkedTreeMap, ArrayList,
 * String, Double or Boolean values, so callers must cast or re-map them. With the coroutine call
 * adapter, a non-2xx response completes the Deferred exceptionally with an HttpException instead
 * of handing back the error body.
 */
interface ApiService {


    //=========================
    ///        LOGIN
    //=========================


    @POST("user/login")
    fun loginUser(@Body loginUserRequest: LoginUserRequest): Deferred<Any>

    /**
     * Sends no body and no user header of its own; only the version parameter and Api-Key added by
     * the client's interceptor go with it.
     */
    @POST("user/logout")
    fun logoutUser(): Deferred<Any>

    /**
     * The leading slash makes this path absolute, so Retrofit keeps only the host of the base URL
     * and drops any path segments it has; the other paths starting with '/' behave the same way.
     */
    @PUT("/user/resetPassword")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Deferred<Any>

    @PUT("/user/changePassword")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Deferred<Any>


    //=========================
    ///        USER
    //=========================


    @POST("user/create")
    fun createUser(@Body createUserRequest: CreateUserRequest): Deferred<Any>

    @HTTP(method = "DELETE", path = "user/delete", hasBody = true)
    fun deleteUser(@Body deleteUserRequest: DeleteUserRequest): Deferred<Any>

    @PUT("user/alter")
    fun alterUser(@Body alterUserRequest: AlterUserRequest): Deferred<Any>

    @PUT("/user/setRole")
    fun setUserRole(@Body setUserRoleRequest: SetUserRoleRequest): Deferred<Any>

    /**
     * Retrofit omits a header whose value is null, so passing null sends the request without
     * X-User-Device-ID.
     */
    @GET("user/details")
    fun getUserDetailsDeviceId(@Header("X-User-Device-ID") deviceId:String?): Deferred<Any>

    @POST("user/qualification/set")
    fun setUserQualifications(@Body setQualificationRequest: SetQualificationRequest): Deferred<Any>

    /**
     * Paging is driven by the page and per_page query values; both are non-null Ints and so are
     * always sent.
     */
    @GET("user/accidentBooks?")
    fun getAllUserAccidentBooks(@Header("X-User-Key") userKey: String, @Query("page") page: Int,
                                @Query("per_page") perPage: Int): Deferred<Any>

    /**
     * encoded = true inserts lastUpdated verbatim, so the caller must pass it already URL-encoded;
     * a null value drops last_update from the query entirely.
     */
    @GET("user/newAccidentBooks?")
    fun getAllNewUserAccidentBooks(@Header("X-User-Key") userKey: String,
                                @Query("last_update", encoded = true) lastUpdated: String?): Deferred<Any>

    @GET("user/accidentStatistics")
    fun userAccidentStatistics(@Header("X-User-Key") userKey: String): Deferred<Any>

    // near accident

    @POST("nearAccident/create")
    fun createNearAccidentEntry(@Body createNearAccidentRequest: CreateNearAccidentRequest): Deferred<Any>

    @HTTP(method = "DELETE", path = "nearAccident/delete", hasBody = true)
    fun deleteNearAccident(@Body deleteNearAccidentRequest: DeleteNearAccidentRequest): Deferred<Any>

    /**
     * Near accidents and unsafe activities share this endpoint and are told apart only by the type
     * query value the caller supplies.
     */
    @GET("user/nearAccidents?")
    fun getAllNearAccidents(@Header("X-User-Key") userKey: String,  @Query("type") type: Int,
                            @Query("page") page: Int, @Query("per_page") perPage: Int): Deferred<Any>

    @GET("user/newNearAccidents?")
    fun getAllNewNearAccidents(@Header("X-User-Key") userKey: String,  @Query("type") type: Int,
                            @Query("last_update", encoded = true) lastUpdated: String?): Deferred<Any>

    // unsafe activity

    @POST("nearAccident/create")
    fun createUnsafeActivityEntry(@Body createNearAccidentRequest: CreateNearAccidentRequest): Deferred<Any>

    /**
     * Sends the same request as getAllNearAccidents; only the type argument decides whether unsafe
     * activities come back.
     */
    @GET("user/nearAccidents?")
    fun getAllUnsafeActivities(@Header("X-User-Key") userKey: String,  @Query("type") type: Int,
                               @Query("page") page: Int, @Query("per_page") perPage: Int): Deferred<Any>

    /**
     * Same request as getAllNewNearAccidents apart from the type argument; lastUpdated follows the
     * same encoding and null rules.
     */
    @GET("user/newNearAccidents?")
    fun getAllNewUnsafeActivities(@Header("X-User-Key") userKey: String,  @Query("type") type: Int,
                               @Query("last_update", encoded = true) lastUpdated: String?): Deferred<Any>

    //=========================
    ///        Images
    //=========================

    @GET("nearAccident/images")
    fun getNearAccidentImages(@Header("X-NearAccident-Key") nearAccidentKey:String?): Deferred<Any>

    //=========================
    ///    Accident Book
    //=========================

    @POST("accidentBook/create")
    fun createAccidentBookEntry(@Body createAccidentBook: CreateAccidentBookRequest):
            Deferred<Any>

    /**
     * Actions on an accident book entry are created, altered, completed and commented through
     * these four endpoints, each of which takes only a request body.
     */
    @POST("accidentBook/action/create")
    fun accidentBookActionCreate(@Body accidentBookActionCreate: InsertActionAccidentBookRequest):
            Deferred<Any>

    @PUT("accidentBook/action/alter")
    fun accidentBookActionAlter(@Body accidentBookActionAlter: AlterActionAccidentBookRequest):
            Deferred<Any>

    @PUT("accidentBook/action/do")
    fun doAction(@Body doActionRequest: DoActionRequest):
            Deferred<Any>

    @PUT("accidentBook/action/comment")
    fun commentAction(@Body commentActionRequest: CommentActionRequest):
            Deferred<Any>

    /**
     * A null key omits X-AccidentBook-Key from the request.
     */
    @GET("accidentBook/logs")
    fun getAccidentBookLogs(@Header("X-AccidentBook-Key") accidentKey: String?):
            Deferred<Any>

    /**
     * Posts to accidentLog/create, the same path nearAccidentLogCreate uses with a different body
     * type.
     */
    @POST("accidentLog/create")
    fun accidentBookLogCreate(@Body accidentBookLogRequest: AccidentBookLogRequest):
            Deferred<Any>

    //=========================
    ///         Near Accident
    //=========================

    @POST("nearAccident/action/create")
    fun nearAccidentActionCreate(@Body insertActionNearAccidentRequest: InsertActionNearAccidentRequest):
            Deferred<Any>

    @PUT("nearAccident/action/alter")
    fun nearAccidentActionAlter(@Body nearAccidentActionAlter: AlterNearAccidentBookRequest):
            Deferred<Any>

    @PUT("nearAccident/action/do")
    fun doNearAccidentAction(@Body doNearAccidentActionRequest: DoNearAccidentActionRequest):
            Deferred<Any>

    @PUT("nearAccident/action/comment")
    fun commentNearAccidentAction(@Body commentNearAccidentActionRequest: CommentNearAccidentActionRequest):
            Deferred<Any>

    @GET("nearAccident/logs")
    fun getNearAccidentLogs(@Header("X-NearAccident-Key") nearAccidentKey: String?):
            Deferred<Any>

    /**
     * Shares accidentLog/create with accidentBookLogCreate; only the serialized
     * NearAccidentLogRequest fields differ.
     */
    @POST("accidentLog/create")
    fun nearAccidentLogCreate(@Body nearAccidentLogRequest: NearAccidentLogRequest):
            Deferred<Any>

    //=========================
    ///         Unsafe Activity
    //=========================

    @POST("nearAccident/action/create")
    fun unsafeActivityActionCreate(@Body insertActionNearAccidentRequest: InsertActionNearAccidentRequest):
            Deferred<Any>

    /**
     * The unsafe activity action endpoints here repeat the near accident paths and body types
     * exactly, so each sends the same request as its near accident counterpart.
     */
    @PUT("nearAccident/action/alter")
    fun unsafeActivityActionAlter(@Body nearAccidentActionAlter: AlterNearAccidentBookRequest):
            Deferred<Any>

    @PUT("nearAccident/action/do")
    fun doUnsafeActivityAction(@Body doNearAccidentActionRequest: DoNearAccidentActionRequest):
            Deferred<Any>

    @PUT("nearAccident/action/comment")
    fun commentUnsafeActivityAction(@Body commentNearAccidentActionRequest: CommentNearAccidentActionRequest):
            Deferred<Any>

    @GET("nearAccident/logs")
    fun getUnsafeActivityLogs(@Header("X-NearAccident-Key") nearAccidentKey: String?):
            Deferred<Any>

    //=========================
    ///         Company
    //=========================

    @POST("company/create")
    fun createCompany(@Body createCompanyRequest: CreateCompanyRequest): Deferred<Any>

    @HTTP(method = "DELETE", path = "company/delete", hasBody = true)
    fun deleteCompany(@Body deleteCompanyRequest: DeleteCompanyRequest): Deferred<Any>

    /**
     * Company reads pass the company key in X-Company-Key, which is non-null here and so is always
     * sent.
     */
    @GET("company/branchOffices")
    fun getCompanyBranchOffices(@Header("X-Company-Key") companyKey: String): Deferred<Any>

    @GET("company/managers")
    fun getCompanyManagers(@Header("X-Company-Key") companyKey: String): Deferred<Any>

    @GET("company/details")
    fun companyDetails(@Header("X-Company-Key") companyKey: String): Deferred<Any>

    @GET("company/accidentCause/active")
    fun companyAccidentCauseActive(@Header("X-Company-Key") companyKey: String): Deferred<Any>

    @GET("company/qualification/list")
    fun companyQualificationList(@Header("X-Company-Key") companyKey: String): Deferred<Any>

    @PUT("company/changeSubscription")
    fun companyChangeSubscription(@Body companyChangeSubscriptionRequest: CompanyChangeSubscriptionRequest): Deferred<Any>

    //=========================
    ///         Branch Office
    //=========================

    @POST("branchOffice/create")
    fun createBranchOffice(@Body createBranchOfficeRequest: CreateBranchOfficeRequest): Deferred<Any>

    @PUT("branchOffice/alter")
    fun alterBranchOffice(@Body alterBranchOfficeRequest: AlterBranchOfficeRequest): Deferred<Any>

    @HTTP(method = "DELETE", path = "branchOffice/delete", hasBody = true)
    fun deleteBranchOffice(@Body deleteBranchOfficeRequest: DeleteBranchOfficeRequest): Deferred<Any>

    /**
     * Branch office reads use an X-BranchOffice-ID header rather than a key header.
     */
    @GET("branchOffice/departments")
    fun getBranchOfficeDepartments(@Header("X-BranchOffice-ID") branchOfficeId: String): Deferred<Any>

    @GET("branchOffice/managers")
    fun getBranchOfficeManagers(@Header("X-BranchOffice-ID") branchOfficeId: String): Deferred<Any>

    @GET("branchOffice/details")
    fun getBranchOfficeDetails(@Header("X-BranchOffice-ID") branchOfficeId: String): Deferred<Any>

    @GET("branchOffice/authToken")
    fun getBranchOfficeAuthToken(@Header("X-BranchOffice-ID") branchOfficeId: String): Deferred<Any>

    //=========================
    ///         Department
    //=========================

    @POST("department/create")
    fun createDepartment(@Body createDepartmentRequest: CreateDepartmentRequest): Deferred<Any>

    @PUT("department/alter")
    fun alterDepartment(@Body alterDepartmentRequest: AlterDepartmentRequest): Deferred<Any>

    @HTTP(method = "DELETE", path = "department/delete", hasBody = true)
    fun deleteDepartment(@Body deleteDepartment: DeleteDepartment): Deferred<Any>

    @GET("department/managers")
    fun getDepartmentManagers(@Header("X-Department-Key") departmentKey: String): Deferred<Any>

    @GET("department/employees")
    fun getDepartmentEmployees(@Header("X-Department-Key") departmentKey: String): Deferred<Any>

    /**
     * Joining and leaving are PUT requests whose only input is the serialized body.
     */
    @PUT("department/join")
    fun joinDepartment(@Body joinDepartmentRequest: JoinDepartmentRequest): Deferred<Any>

    @PUT("department/leave")
    fun leaveDepartment(@Body leaveDepartmentRequest: LeaveDepartmentRequest): Deferred<Any>


    //=========================
    ///         Push Manager
    //=========================

    @POST("user/device/add")
    fun addUserDevice(@Body addUserDeviceRequest: AddUserDeviceRequest): Deferred<Any>

    @HTTP(method = "DELETE", path = "user/device/remove", hasBody = true)
    fun removeUserDevice(@Body removeUserDeviceRequest: RemoveUserDeviceRequest): Deferred<Any>

    /**
     * Reuses AddUserDeviceRequest as the body, so altering a device sends the same fields as
     * adding one, only as a PUT to a different path.
     */
    @PUT("user/device/alter")
    fun alterUserDevice(@Body alterUserDeviceRequest: AddUserDeviceRequest): Deferred<Any>

    @GET("user/devices")
    fun getUserDevices(@Header("X-User-Key") userKey: String): Deferred<Any>


    companion object {
        // The invoke operator lets callers write ApiService(connectivityInterceptor). Each call
        // builds a new OkHttpClient and Retrofit instance, so callers that want one shared client
        // must keep the returned service.
        operator fun invoke(
            connectivityInterceptor: ConnectivityInterceptor
        ): ApiService {

            // Appends the backend version to every request and sets the API key header
            val mInterceptor = Interceptor { chain ->
                val originRequest = chain.request()

                // HttpUrl is immutable, so the URL is rebuilt. addQueryParameter appends rather
                // than replaces, so a request that already had a version parameter would carry
                // two.
                val originUrl = originRequest.url
                // For example, user/details becomes user/details?version=7, and
                // user/accidentBooks?page=1&per_page=20 gains &version=7 after the existing
                // values.
                val newUrl = originUrl.newBuilder()
                    .addQueryParameter("version", backendVersion)
                    .build()

                val newRequestBuilder = originRequest.newBuilder()

                // addHeader adds without removing an existing Api-Key header, unlike header(), so
                // a request that already set one would send both.
                newRequestBuilder.addHeader("Api-Key", API_KEY)

                val request = newRequestBuilder.url(newUrl).build()

                // proceed hands the modified request to the next interceptor in the chain, so
                // later interceptors and the network see the added parameter and header.
                chain.proceed(request)
            }



            // Application interceptors run in the order they were added: the version and Api-Key
            // interceptor first, then connectivityInterceptor, which therefore sees the already
            // modified request.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(mInterceptor)
                .addInterceptor(connectivityInterceptor)
                .build()

            // constants.backendUrl must end with '/' if it has a path, otherwise baseUrl throws
            // IllegalArgumentException; relative endpoint paths without a leading slash are
            // resolved beneath it.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(constants.backendUrl)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }

}
