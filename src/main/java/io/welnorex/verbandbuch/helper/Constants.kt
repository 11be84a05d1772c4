/*
 * Holds app-wide settings read through instances of Constants: date formats, backend and web host
 * selection, limits, mail categories, fixed links and the purchase tiers. Host choice depends on a
 * system property and on whether the version name marks a snapshot or release-candidate build.
 * Each instance creates its own SharedPref and formatters, and its properties initialise in
 * declaration order. SkuDetails pairs each product name with a member count and resolves names
 * back to entries.
 */
package io.welnorex.verbandbuch.helper

import io.welnorex.verbandbuch.BuildConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Constants {

    val sharedPref = SharedPref()
    val prefsFilename = "io.welnorex.data.prefs"

    /**
     * The trailing Z prints the zone as a numeric offset such as +0200; this format uses the
     * device's default locale, unlike DateConverter.
     */
    val sdfBackend: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
    val sdfLong: SimpleDateFormat = SimpleDateFormat(
        "dd.MM.yyyy HH:mm",
        Locale.getDefault()
    )
    val sdfShort: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private val urlDevelopment = "https://backend.dev.firstaid-app.example"
    private val urlProduction = "https://backend.firstaid-app.example"
    /**
     * The system property verbandbuch.backendUrl, when set, wins (e.g. the stand-in of stubs/server).
     * Version names containing -SNAPSHOT or -RC select development hosts; the same test chooses
     * both deep-link bases below.
     */
    val backendUrl = System.getProperty("verbandbuch.backendUrl") ?:
            if (BuildConfig.VERSION_NAME.contains("-SNAPSHOT") || BuildConfig.VERSION_NAME.contains("-RC")) { urlDevelopment } else { urlProduction }

    private val deepLinkUrlDevelopmentOld = "https://old.dev.firstaid-app.example"
    private val deepLinkUrlProductionOld = "https://old.firstaid-app.example"
    /**
     * Uses the same version-name test as backendUrl, but the system property has no effect on the
     * web link bases.
     */
    val deepLinkUrlOld =
            if (BuildConfig.VERSION_NAME.contains("-SNAPSHOT") || BuildConfig.VERSION_NAME.contains("-RC")) { deepLinkUrlDevelopmentOld } else { deepLinkUrlProductionOld }
    private val deepLinkUrlDevelopment = "https://web.dev.firstaid-app.example"
    private val deepLinkUrlProduction = "https://web.firstaid-app.example"
    val deepLinkUrl =
            if (BuildConfig.VERSION_NAME.contains("-SNAPSHOT") || BuildConfig.VERSION_NAME.contains("-RC")) { deepLinkUrlDevelopment } else { deepLinkUrlProduction }

    val emergencyNumber = "112"
    val versionName = "Version: "

    val maxNearAccidentImages = 3
    val maxImageSizeInKB = 1024
    val branchOfficeIdLength = 8

    val emailAccidentBook = "ACCIDENT_BOOK"
    val emailQualificationSelf = "QUALIFICATION_SELF"
    val emailQualificationManager = "QUALIFICATION_MANAGER"
    val emailMarketing = "MARKETING"

    val contactMailAdress = "contact@firstaid-app.example"
    val feedbackSubject = "Feedback - Verbandbuch App Android"

    /**
     * Depends on deepLinkUrl being initialised above it; declared earlier, it would embed null
     * while the object is constructed.
     */
    val exportWebAppLink = "$deepLinkUrl/#/nav/documents"

    val cannyLink = "https://feedback.firstaid-app.example/"
    val imprintLink = "https://company.example/impressum/"
    val privacyPolicyLink = "https://company.example/datenschutzerklaerung-software/"
    val termsLink = "https://company.example/agbs/"

    val fileProvider = "io.welnorex.verbandbuch.fileprovider"
    val shareURL =
        "https://play.google.com/store/apps/details?id=io.welnorex.verbandbuch"

    val defaultDepartment = "Default Department"
    val defaultCompanySize = 3

    /**
     * Lists every SKU by tier, monthly before annual, so this order differs from the enum's
     * declaration order.
     */
    val skuList = arrayListOf(
        SkuDetails.TIER_ONE_MONTHLY.skuName,
        SkuDetails.TIER_ONE_ANNUAL.skuName,
        SkuDetails.TIER_TWO_MONTHLY.skuName,
        SkuDetails.TIER_TWO_ANNUAL.skuName,
        SkuDetails.TIER_THREE_MONTHLY.skuName,
        SkuDetails.TIER_THREE_ANNUAL.skuName,
        SkuDetails.TIER_FOUR_MONTHLY.skuName,
        SkuDetails.TIER_FOUR_ANNUAL.skuName
    )

    /**
     * Compares against the current moment with the time of day included, so a date earlier today
     * returns true and one equal to now returns false.
     */
    fun dateBeforeToday(before: Date) : Boolean =
        before.before(Calendar.getInstance().time)

    enum class ExtraFields {
        INCIDENT_ACTIVITIES {
            override val fieldName: String
                get() = "incident_activities"
        },
        COST_CENTER {
            override val fieldName: String
                get() = "cost_center"
        };

        abstract val fieldName: String
    }

    /**
     * Monthly and annual products of one tier share a member count, e.g. TIER_TWO_MONTHLY and
     * TIER_TWO_ANNUAL both give 10.
     */
    enum class SkuDetails {
        TIER_ONE_MONTHLY {
            override val skuName: String
                get() = "tier_one_monthly"
            override val memberCount: Int
                get() = 5
        },
        TIER_TWO_MONTHLY {
            override val skuName: String
                get() = "tier_two_monthly"
            override val memberCount: Int
                get() = 10
        },
        TIER_THREE_MONTHLY {
            override val skuName: String
                get() = "tier_three_monthly"
            override val memberCount: Int
                get() = 25
        },
        TIER_FOUR_MONTHLY {
            override val skuName: String
                get() = "tier_four_monthly"
            override val memberCount: Int
                get() = 50
        },
        TIER_ONE_ANNUAL {
            override val skuName: String
                get() = "tier_one_annual"
            override val memberCount: Int
                get() = 5
        },
        TIER_TWO_ANNUAL {
            override val skuName: String
                get() = "tier_two_annual"
            override val memberCount: Int
                get() = 10
        },
        TIER_THREE_ANNUAL {
            override val skuName: String
                get() = "tier_three_annual"
            override val memberCount: Int
                get() = 25
        },
        TIER_FOUR_ANNUAL {
            override val skuName: String
                get() = "tier_four_annual"
            override val memberCount: Int
                get() = 50
        };

        abstract val skuName: String
        abstract val memberCount: Int

        companion object {
            /**
             * Built once from all entries keyed by skuName; fromString returns null for any name
             * not listed, e.g. an empty or misspelled SKU.
             */
            private val map = values().associateBy(SkuDetails::skuName)
            fun fromString(type: String) = map[type]
        }
    }
}
