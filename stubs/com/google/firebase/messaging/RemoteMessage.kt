// Stand-in for firebase-messaging's com.google.firebase.messaging.RemoteMessage: a message's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
