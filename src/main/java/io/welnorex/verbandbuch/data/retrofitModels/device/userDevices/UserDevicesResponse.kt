/*
 * Subclassing ArrayList gives Gson a concrete type, so it can read a top-level JSON array of
 * devices.
 */
package io.welnorex.verbandbuch.data.retrofitModels.device.userDevices

import java.util.ArrayList

class UserDevicesResponse : ArrayList<UserDeviceResponse>()
