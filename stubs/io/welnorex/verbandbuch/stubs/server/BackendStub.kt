/*
 * Answers HTTP requests through the JDK's HttpServer with one context for all paths, whose handler
 * holds the stub's lock, so requests run one at a time. Each request is matched by "METHOD path"
 * against handlers the init block registers. A handler's return value is serialized by Gson as the
 * body, an Answer it throws becomes its marker and status, and any other RuntimeException gives
 * status 400 with the exception's text. Users, devices, companies, offices, departments and
 * entries sit in insertion-ordered maps keyed by ids from one shared counter, and links such as a
 * department's company are looked up through office keys each time they are needed.
 */
package io.welnorex.verbandbuch.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Stands in for the app's own backend, the REST service behind helper/Constants.kt backendUrl that
 * data/ApiService.kt calls (users and devices, login and passwords, companies, branch offices,
 * departments, roles, qualifications, accident causes, accident book entries, near accidents and
 * unsafe activities with their images, measures, logs and statistics), which can't be reached
 * here. It keeps all state in memory and serves on the loopback interface only; every answer is
 * computed from what it stores. The app is pointed at it by the JVM system property
 * verbandbuch.backendUrl = url. It also takes the analytics SDK's (Countly's) requests on /i, so
 * the Countly server URL may point here too.
 * The app reads markers such as RESPONSE_RESOURCE_MISSING from a 200 answer whose body is that JSON
 * string (data/network/utils/Resource.kt); HTTP errors reach it only as "error, no data".
 */
class BackendStub(port: Int = 0) {

    class User(val key: String) {
        var email: String? = null; var passwordHash: String? = null; var firstname = ""; var lastname = ""
        var phone: String? = null; var consent = listOf<String>(); var department: String? = null; var role = -1
        val qualifications = linkedMapOf<String, String>(); var deleted = false
    }
    class Device(val id: String, var name: String?, var user: String, var pushToken: String?, var appVersion: String?)
    class Cause(val key: String, val name: String, val active: Boolean = true, val custom: Boolean = false)
    class Qualification(val key: String, val name: String, val validDays: Int)
    class Company(val key: String, var name: String) {
        val maxSize = 3; val extraFields = mutableListOf<String>()
        /** Each company starts with the 23 predefined causes, keys item1..item23, named as the app names them (accidentCause0..22). */
        val causes = listOf("Stolpern", "Ausrutschen", "Sturz aus der Höhe", "Stoßen an Gegenständen", "Herabfallende Gegenstände",
            "Schneiden", "Stechen", "Quetschen", "Einklemmen", "Verbrennung", "Verbrühung", "Verätzung", "Elektrischer Schlag",
            "Heben und Tragen", "Umknicken", "Splitter", "Fremdkörper im Auge", "Maschinen und Werkzeuge", "Fahrzeuge und Verkehr",
            "Gefahrstoffe", "Tiere", "Gewalt durch Personen", "Sonstige Ursache").mapIndexed { i, name -> Cause("item${i + 1}", name) }.toMutableList()
        val qualifications = mutableListOf(Qualification("q_first_aid", "Ersthelfer", 730), Qualification("q_fire", "Brandschutzhelfer", 1095))
    }
    class Office(val key: String, val id: String, val company: String, val token: String) {
        var name = ""; var street: String? = null; var city: String? = null; var zip: String? = null
    }
    class Department(val key: String, val office: String, var name: String)
    class Action(var activity: String?, var immediate: Boolean?, var deadline: String?) {
        var comment: String? = null; var commentedBy: String? = null; var doneAt: String? = null; var doneBy: String? = null
    }
    class Log(val body: String, val createdAt: String, val user: String?)
    /** type 0 = accident book entry, 1 = near accident, 2 = unsafe activity. */
    class Entry(val key: String, val type: Int, val fields: JsonObject, val user: String, val department: String,
                val cause: Cause, val createdAt: String, val images: List<String>) {
        var lastModified = createdAt; var action: Action? = null; val logs = mutableListOf<Log>()
    }
    /** Raised by a handler to answer 200 with a marker string the app reads, or with an HTTP error status. */
    class Answer(val marker: String? = null, val status: Int = 200) : RuntimeException(marker)

    private val users = linkedMapOf<String, User>()
    private val devices = linkedMapOf<String, Device>()
    private val companies = linkedMapOf<String, Company>()
    private val offices = linkedMapOf<String, Office>()
    private val departments = linkedMapOf<String, Department>()
    private val entries = linkedMapOf<String, Entry>()
    /** Password-reset mails this server would have sent: (address, auth_token for the app's deep link). */
    val outbox = mutableListOf<Pair<String, String>>()
    /** Analytics requests received on /i, as their query or form parameters. */
    val analytics = mutableListOf<Map<String, String>>()
    private val resetTokens = mutableMapOf<String, String>()
    private var sequence = 0
    private val random = SecureRandom()
    private val gson = GsonBuilder().serializeNulls().create()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableMapOf<String, (Request) -> Any?>()

    /** The base URL to give the app (verbandbuch.backendUrl). */
    val url get() = "http://localhost:${server.address.port}/"

    fun start() = apply { server.createContext("/") { synchronized(this) { handle(it) } }; server.start() }
    fun stop() = server.stop(0)

    class Request(val exchange: HttpExchange, val query: Map<String, String>, val body: JsonObject) {
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun string(vararg names: String) = body.str(*names)
        fun int(name: String) = body.value(name)?.asInt
        fun list(name: String) = body.value(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
    }

    private fun handle(exchange: HttpExchange) {
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = parameters(exchange.requestURI.rawQuery)
        val path = exchange.requestURI.path.trimStart('/')
        var status = 200
        val result: Any? = try {
            if (path == "i") { analytics += query + parameters(raw); mapOf("result" to "Success") } else {
                val body = if (raw.isBlank()) JsonObject() else JsonParser.parseString(raw).asJsonObject
                val route = routes["${exchange.requestMethod} $path"] ?: throw Answer(status = 404)
                route(Request(exchange, query, body))
            }
        } catch (answer: Answer) {
            status = answer.status; answer.marker
        } catch (e: RuntimeException) {
            status = 400; e.toString()
        }
        val bytes = gson.toJson(result).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Query strings begin with "&" (the paths end in "?"); empty parts are skipped. */
    private fun parameters(raw: String?) = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (name, value) = (it.split('=', limit = 2) + "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun route(method: String, path: String, handler: (Request) -> Any?) { routes["$method $path"] = handler }
    private fun newKey(prefix: String) = "${prefix}_${++sequence}"
    private fun token(length: Int, alphabet: String = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789") =
        (1..length).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
    private fun hash(password: String) = MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun now(): String = dateFormat.format(Date())
    private fun parse(date: String?): Date? = date?.let { runCatching { dateFormat.parse(it) }.getOrNull() }
    private fun <T> T?.found(): T = this ?: throw Answer(MISSING)

    // ---- lookups and relations

    private fun user(key: String?) = users[key]?.takeUnless { it.deleted }.found()
    private fun entry(key: String?) = entries[key].found()
    private fun companyOf(department: Department?) = department?.let { offices[it.office] }?.let { companies[it.company] }
    private fun members() = users.values.filter { !it.deleted && it.department != null }
    private fun membersOf(company: Company) = members().filter { companyOf(departments[it.department])?.key == company.key }
    private fun membersOf(office: Office) = members().filter { departments[it.department]?.office == office.key }
    private fun office(id: String?) = offices.values.firstOrNull { it.id.equals(id, ignoreCase = true) }.found()

    /** Admins see their company's entries, branch-office leads their office's, department leads their department's; everyone their own. */
    private fun visible(user: User, type: Int) = entries.values.filter { it.type == type }.filter { entry ->
        val mine = departments[user.department]; val its = departments[entry.department]
        entry.user == user.key || mine != null && its != null && when (user.role) {
            3 -> companyOf(mine)?.key == companyOf(its)?.key
            2 -> mine.office == its.office
            1 -> mine.key == its.key
            else -> false
        }
    }

    private fun removeDepartments(keys: Collection<String>) {
        members().filter { it.department in keys }.forEach { it.department = null; it.role = -1 }
        entries.values.removeAll { it.department in keys }
        keys.forEach { departments.remove(it) }
    }
    private fun removeOffice(office: Office) {
        removeDepartments(departments.values.filter { it.office == office.key }.map { it.key }); offices.remove(office.key)
    }

    // ---- JSON shapes the app parses

    private fun json(user: User): Map<String, Any?> {
        val catalogue = companyOf(departments[user.department])?.qualifications.orEmpty()
        return mapOf("key" to user.key, "email" to user.email, "firstname" to user.firstname, "lastname" to user.lastname,
            "phone_number" to (user.phone ?: ""), "role" to user.role, "department" to departments[user.department]?.let(::json),
            "email_consent" to user.consent.isNotEmpty(), "email_consent_categories" to user.consent,
            "qualifications" to user.qualifications.mapNotNull { (key, refreshed) ->
                catalogue.firstOrNull { it.key == key }?.let { q ->
                    val validUntil = Calendar.getInstance().apply { time = parse(refreshed) ?: Date(0); add(Calendar.DATE, q.validDays) }
                    json(q) + mapOf("is_valid" to validUntil.time.after(Date()), "last_refresh" to refreshed)
                }
            })
    }
    private fun json(q: Qualification) = mapOf("key" to q.key, "display_name" to q.name, "valid_duration" to q.validDays)
    private fun json(d: Department) = mapOf("key" to d.key, "branch_office_id" to offices[d.office]?.id, "display_name" to d.name,
        "employee_count" to members().count { it.department == d.key })
    private fun json(o: Office) = mapOf("branchOfficeId" to o.id, "branch_office_id" to o.id, "key" to o.key, "company_key" to o.company,
        "display_name" to o.name, "employee_count" to membersOf(o).size, "street" to o.street, "city" to o.city,
        "zip_code" to o.zip, "auth_token" to o.token)
    private fun json(c: Company) = mapOf("key" to c.key, "display_name" to c.name, "employee_count" to membersOf(c).size,
        "max_size" to c.maxSize, "subscription_id" to null, "subscription_sku" to null, "purchase_token" to null, "extra_fields" to c.extraFields)
    private fun json(cause: Cause, company: String?) = mapOf("key" to cause.key, "company_key" to company, "display_name" to cause.name,
        "active" to cause.active, "custom" to cause.custom)
    private fun json(d: Device) = mapOf("device_id" to d.id, "display_name" to d.name, "user_key" to d.user, "push_token" to d.pushToken,
        "google_app_version" to d.appVersion)
    private fun json(key: String, a: Action) = mapOf("key" to key, "activity" to a.activity, "immediate" to a.immediate,
        "deadline" to a.deadline, "comment" to a.comment, "commented_by" to a.commentedBy?.let { json(users.getValue(it)) },
        "done_at" to a.doneAt, "done_by" to a.doneBy?.let { json(users.getValue(it)) })
    private fun json(e: Entry): JsonObject = e.fields.deepCopy().also { o ->
        val department = departments.getValue(e.department)
        val values = mapOf("key" to e.key, "accident_cause" to json(e.cause, companyOf(department)?.key),
            "action" to e.action?.let { json(e.key, it) }, "department" to json(department),
            "branch_office" to json(offices.getValue(department.office)), "user" to json(users.getValue(e.user)),
            "created_at" to e.createdAt, "last_modified" to e.lastModified) +
            (if (e.type == 0) mapOf() else mapOf("type" to e.type, "image_count" to e.images.size))
        values.forEach { (name, value) -> o.add(name, gson.toJsonTree(value)) }
    }
    private fun json(e: Entry, log: Log) = mapOf((if (e.type == 0) "accident_book_key" else "near_accident_key") to e.key,
        "body" to log.body, "created_at" to log.createdAt, "user" to log.user?.let { json(users.getValue(it)) })

    // ---- entries

    private val requestOnly = listOf("accident_cause_key", "accident_cause_id", "action", "department_key", "user_key", "images", "created_at", "type")

    private fun createEntry(r: Request, type: Int): JsonObject {
        val user = user(r.string("user_key")); val department = departments[r.string("department_key")].found()
        val causes = companyOf(department)!!.causes.filter { it.active }
        val cause = causes.firstOrNull { it.key == r.string("accident_cause_key") } ?: causes.getOrNull(r.int("accident_cause_id") ?: -1) ?: causes.last()
        val fields = r.body.deepCopy().apply { requestOnly.forEach { remove(it) } }
        if (type == 0 && fields.str("treatment_datetime") == null) fields.add("treatment_datetime", r.body.get("accident_datetime"))
        val entry = Entry(newKey(if (type == 0) "ab" else "na"), type, fields, user.key, department.key, cause,
            r.string("created_at") ?: now(), r.list("images").orEmpty())
        entries[entry.key] = entry
        r.body.obj("action")?.let { a ->
            entry.action = Action(a.str("activity"), a.bool("immediate"), a.str("deadline")).apply {
                comment = a.str("comment"); commentedBy = comment?.let { user.key }
                doneAt = a.str("done_at"); doneBy = doneAt?.let { user.key }
            }
        }
        entry.logs += Log("Eintrag erstellt", now(), null)
        return json(entry)
    }

    /** Runs a change on an entry (its measure), stamps the entry as modified and logs the change. */
    private fun changeEntry(r: Request, keyName: String, log: String, change: (Entry, User) -> Unit): Entry {
        val entry = entry(r.string(keyName)); val user = user(r.string("user_key"))
        change(entry, user)
        entry.lastModified = now(); entry.logs += Log(log, entry.lastModified, null)
        return entry
    }

    private fun actionRoutes(prefix: String, keyName: String) {
        fun change(r: Request, log: String, change: (Action, User) -> Unit) =
            changeEntry(r, keyName, log) { entry, user -> change(entry.action.found(), user) }.let { json(it.key, it.action!!) }
        route("POST", "$prefix/action/create") { r ->
            val a = r.body.obj("action").found()
            json(changeEntry(r, keyName, "Maßnahme angelegt") { entry, _ -> entry.action = Action(a.str("activity"), a.bool("immediate"), a.str("deadline")) })
        }
        route("PUT", "$prefix/action/alter") { r ->
            val a = r.body.obj("action").found()
            change(r, "Maßnahme geändert") { action, _ -> action.activity = a.str("activity"); action.deadline = a.str("deadline") }
        }
        route("PUT", "$prefix/action/do") { r -> change(r, "Maßnahme erledigt") { action, user -> action.doneAt = now(); action.doneBy = user.key } }
        route("PUT", "$prefix/action/comment") { r ->
            change(r, "Maßnahme kommentiert") { action, user -> action.comment = r.string("comment"); action.commentedBy = user.key }
        }
    }

    private fun page(r: Request, type: Int): List<JsonObject> {
        val all = visible(user(r.header("X-User-Key")), type)
        val size = r.query["per_page"]?.toInt() ?: all.size.coerceAtLeast(1); val page = r.query["page"]?.toInt() ?: 1
        return all.drop((page - 1) * size).take(size).map(::json)
    }
    private fun changedSince(r: Request, type: Int): List<JsonObject> {
        val since = parse(r.query["last_update"])
        return visible(user(r.header("X-User-Key")), type).filter { since == null || parse(it.lastModified)?.after(since) != false }.map(::json)
    }

    /** Counts by accident date for this and the last week, month and year (weeks start on Monday). */
    private fun statistics(list: List<Entry>): Map<String, Int> {
        val dates = list.mapNotNull { parse(it.fields.str("accident_datetime")) }
        fun count(field: Int, back: Int): Int {
            val start = Calendar.getInstance(Locale.GERMANY).apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                when (field) { Calendar.WEEK_OF_YEAR -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek); Calendar.MONTH -> set(Calendar.DAY_OF_MONTH, 1); else -> set(Calendar.DAY_OF_YEAR, 1) }
                add(field, -back)
            }
            val end = (start.clone() as Calendar).apply { add(field, 1) }
            return dates.count { !it.before(start.time) && it.before(end.time) }
        }
        return mapOf("this_week" to count(Calendar.WEEK_OF_YEAR, 0), "last_week" to count(Calendar.WEEK_OF_YEAR, 1),
            "this_month" to count(Calendar.MONTH, 0), "last_month" to count(Calendar.MONTH, 1),
            "this_year" to count(Calendar.YEAR, 0), "last_year" to count(Calendar.YEAR, 1), "total" to dates.size)
    }

    // ---- routes

    init {
        // user and session
        route("POST", "user/login") { r ->
            val user = users.values.firstOrNull { !it.deleted && it.email != null && it.email.equals(r.string("email", "username"), ignoreCase = true) }
            if (user?.passwordHash == null || user.passwordHash != hash(r.string("password").orEmpty())) throw Answer(FAILED_LOGIN)
            json(user)
        }
        route("POST", "user/logout") { SUCCESS }
        route("PUT", "user/resetPassword") { r ->
            val user = users.values.firstOrNull { !it.deleted && it.email != null && it.email.equals(r.string("email"), ignoreCase = true) }.found()
            val token = token(32, "abcdefghijklmnopqrstuvwxyz0123456789").also { resetTokens[it] = user.key }
            outbox += user.email!! to token
            println("BackendStub: password reset for ${user.email}: auth_token=$token")
            SUCCESS
        }
        route("PUT", "user/changePassword") { r ->
            val user = user(resetTokens.remove(r.string("auth_token")))
            user.passwordHash = hash(r.string("password").found()); SUCCESS
        }
        route("POST", "user/create") { r ->
            if (r.string("email") != null && users.values.any { !it.deleted && it.email.equals(r.string("email"), ignoreCase = true) }) throw Answer(DATABASE_ERROR)
            val user = User(newKey("usr")).apply {
                email = r.string("email"); firstname = r.string("firstname").orEmpty(); lastname = r.string("lastname").orEmpty()
                phone = r.string("phone_number"); consent = r.list("email_consent").orEmpty()
            }
            users[user.key] = user; json(user)
        }
        route("DELETE", "user/delete") { r ->
            val user = user(r.string("key", "user_key"))
            user.deleted = true; user.department = null; user.role = -1; user.email = null
            devices.values.removeAll { it.user == user.key }; SUCCESS
        }
        route("PUT", "user/alter") { r ->
            json(user(r.string("key")).apply {
                email = r.string("email"); firstname = r.string("firstname") ?: firstname; lastname = r.string("lastname") ?: lastname
                phone = r.string("phone_number"); r.list("email_consent")?.let { consent = it }
            })
        }
        route("PUT", "user/setRole") { r ->
            val user = user(r.string("user_key"))
            if (user.department == null) throw Answer(COMPANY_REQUIRED)
            user.role = r.int("role").found(); json(user)
        }
        route("GET", "user/details") { r -> json(user(devices[r.header("X-User-Device-ID")]?.user)) }
        route("POST", "user/qualification/set") { r ->
            val user = user(r.string("user_key"))
            user.qualifications.clear()
            r.body.getAsJsonArray("qualifications")?.map { it.asJsonObject }?.forEach { q ->
                q.str("last_refresh")?.let { user.qualifications[q.str("key").found()] = it }
            }
            json(user)
        }
        route("GET", "user/accidentBooks") { r -> page(r, 0) }
        route("GET", "user/newAccidentBooks") { r -> changedSince(r, 0) }
        route("GET", "user/nearAccidents") { r -> page(r, r.query["type"].found().toInt()) }
        route("GET", "user/newNearAccidents") { r -> changedSince(r, r.query["type"].found().toInt()) }
        route("GET", "user/accidentStatistics") { r ->
            val user = user(r.header("X-User-Key"))
            mapOf("accident_books" to statistics(visible(user, 0)), "near_accidents" to statistics(visible(user, 1)),
                "unsafe_actions" to statistics(visible(user, 2)))
        }
        route("POST", "user/device/add") { r ->
            val device = Device(r.string("device_id").found(), r.string("display_name"), user(r.string("user_key")).key,
                r.string("push_token"), r.string("google_app_version"))
            devices[device.id] = device; json(device)
        }
        route("PUT", "user/device/alter") { r ->
            val device = devices[r.string("device_id")].found().apply {
                name = r.string("display_name") ?: name; user = user(r.string("user_key")).key
                pushToken = r.string("push_token"); appVersion = r.string("google_app_version") ?: appVersion
            }
            json(device)
        }
        route("DELETE", "user/device/remove") { r -> devices.remove(r.string("device_id")).found(); SUCCESS }
        route("GET", "user/devices") { r -> val user = user(r.header("X-User-Key")); devices.values.filter { it.user == user.key }.map(::json) }

        // accident book, near accidents and unsafe activities
        route("POST", "accidentBook/create") { r -> createEntry(r, 0) }
        route("POST", "nearAccident/create") { r -> createEntry(r, r.int("type").takeIf { it == 1 || it == 2 }.found()) }
        route("DELETE", "nearAccident/delete") { r -> entries.remove(entry(r.string("key", "near_accident_key")).key); SUCCESS }
        route("GET", "nearAccident/images") { r -> mapOf("images" to entry(r.header("X-NearAccident-Key")).images) }
        actionRoutes("accidentBook", "accident_book_key")
        actionRoutes("nearAccident", "near_accident_key")
        route("GET", "accidentBook/logs") { r -> entry(r.header("X-AccidentBook-Key")).let { e -> e.logs.map { json(e, it) } } }
        route("GET", "nearAccident/logs") { r -> entry(r.header("X-NearAccident-Key")).let { e -> e.logs.map { json(e, it) } } }
        route("POST", "accidentLog/create") { r ->
            val entry = entry(r.string("accident_book_key", "near_accident_key")); val user = user(r.string("user_key"))
            val log = Log(r.string("body").found(), now(), user.key)
            entry.logs += log; json(entry, log)
        }

        // company
        route("POST", "company/create") { r ->
            val user = user(r.string("user_key"))
            val company = Company(newKey("cmp"), r.string("display_name").found()).also { companies[it.key] = it }
            val office = newOffice(company, company.name)
            val department = Department(newKey("dep"), office.key, DEFAULT_DEPARTMENT).also { departments[it.key] = it }
            user.department = department.key; user.role = 3
            json(company)
        }
        route("DELETE", "company/delete") { r ->
            val company = companies.remove(r.string("key", "company_key")).found()
            offices.values.filter { it.company == company.key }.forEach(::removeOffice); SUCCESS
        }
        route("GET", "company/details") { r -> json(company(r)) }
        route("GET", "company/branchOffices") { r -> val c = company(r); offices.values.filter { it.company == c.key }.map(::json) }
        route("GET", "company/managers") { r -> membersOf(company(r)).filter { it.role == 3 }.map(::json) }
        route("GET", "company/accidentCause/active") { r -> val c = company(r); c.causes.filter { it.active }.map { json(it, c.key) } }
        route("GET", "company/qualification/list") { r -> company(r).qualifications.map(::json) }
        // The store's receipt can't be verified here, so no subscription is accepted: the company keeps its limit.
        route("PUT", "company/changeSubscription") { r -> companies[r.string("key")].found(); throw Answer(status = 402) }

        // branch offices
        route("POST", "branchOffice/create") { r -> json(newOffice(companies[r.string("company_key")].found(), r.string("display_name").found()).also { address(it, r) }) }
        route("PUT", "branchOffice/alter") { r ->
            json(offices[r.string("key")].found().also { it.name = r.string("display_name") ?: it.name; address(it, r) })
        }
        route("DELETE", "branchOffice/delete") { r ->
            removeOffice(offices[r.string("key")] ?: office(r.string("branch_office_id"))); SUCCESS
        }
        route("GET", "branchOffice/details") { r -> json(office(r.header("X-BranchOffice-ID"))) }
        route("GET", "branchOffice/authToken") { r -> mapOf("auth_token" to office(r.header("X-BranchOffice-ID")).token) }
        route("GET", "branchOffice/departments") { r -> val o = office(r.header("X-BranchOffice-ID")); departments.values.filter { it.office == o.key }.map(::json) }
        route("GET", "branchOffice/managers") { r -> membersOf(office(r.header("X-BranchOffice-ID"))).filter { it.role == 2 }.map(::json) }

        // departments
        route("POST", "department/create") { r ->
            val office = offices[r.string("branch_office_key")].found()
            json(Department(newKey("dep"), office.key, r.string("display_name").found()).also { departments[it.key] = it })
        }
        route("PUT", "department/alter") { r -> json(departments[r.string("key")].found().also { it.name = r.string("display_name") ?: it.name }) }
        route("DELETE", "department/delete") { r -> removeDepartments(listOf(departments[r.string("key", "department_key")].found().key)); SUCCESS }
        route("GET", "department/managers") { r -> val d = department(r); members().filter { it.department == d.key && it.role == 1 }.map(::json) }
        route("GET", "department/employees") { r -> val d = department(r); members().filter { it.department == d.key }.map(::json) }
        route("PUT", "department/join") { r ->
            val department = departments[r.string("department_key")].found(); val user = user(r.string("user_key"))
            val company = companyOf(department).found()
            if (user !in membersOf(company) && membersOf(company).size >= company.maxSize) throw Answer(LIMIT_REACHED)
            user.department = department.key; user.role = 0
            json(user)
        }
        route("PUT", "department/leave") { r -> user(r.string("user_key")).apply { department = null; role = -1 }; SUCCESS }
    }

    private fun company(r: Request) = companies[r.header("X-Company-Key")].found()
    private fun department(r: Request) = departments[r.header("X-Department-Key")].found()
    private fun newOffice(company: Company, name: String): Office {
        var id: String
        do id = token(8) while (offices.values.any { it.id == id })
        return Office(newKey("bo"), id, company.key, token(24)).also { it.name = name; offices[it.key] = it }
    }
    private fun address(office: Office, r: Request) { office.street = r.string("street"); office.city = r.string("city"); office.zip = r.string("zip_code") }

    companion object {
        const val SUCCESS = "RESPONSE_SUCCESS"
        const val MISSING = "RESPONSE_RESOURCE_MISSING"
        const val FAILED_LOGIN = "RESPONSE_FAILED_LOGIN"
        const val DATABASE_ERROR = "RESPONSE_DATABASE_ERROR"
        const val LIMIT_REACHED = "RESPONSE_LIMIT_REACHED"
        const val COMPANY_REQUIRED = "RESPONSE_COMPANY_REQUIRED"
        const val DEFAULT_DEPARTMENT = "Default Department"
    }
}

private fun JsonObject.value(name: String) = get(name)?.takeUnless { it.isJsonNull }
private fun JsonObject.str(vararg names: String) = names.firstNotNullOfOrNull { value(it)?.asString }
private fun JsonObject.bool(name: String) = value(name)?.asBoolean
private fun JsonObject.obj(name: String) = value(name)?.takeIf { it.isJsonObject }?.asJsonObject

/** Starts the stand-in backend on the port given as the first argument (default: any free port) and prints its URL. */
fun main(args: Array<String>) {
    val stub = BackendStub(args.firstOrNull()?.toInt() ?: 0).start()
    println("BackendStub listening on ${stub.url} (start the app with -Dverbandbuch.backendUrl=${stub.url})")
}
