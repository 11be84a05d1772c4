// Stand-in for play-services-oss-licenses' com.google.android.gms.oss.licenses.OssLicensesMenuActivity, which no
// registry serves: a plain activity (the library's menu of licences is built by its Gradle plugin, which is absent).
package com.google.android.gms.oss.licenses

import android.app.Activity

class OssLicensesMenuActivity : Activity()
