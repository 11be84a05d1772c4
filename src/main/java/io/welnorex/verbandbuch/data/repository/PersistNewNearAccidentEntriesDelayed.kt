package io.welnorex.verbandbuch.data.repository

import android.os.Handler

import androidx.lifecycle.MutableLiveData

suspend fun CompanyRepositoryImpl.persistNewNearAccidentEntriesDelayed(){

    // Handler() binds to the calling thread's Looper, so that thread must have one.
    val mainHandler = Handler()

    // Replaces the near accident response with a fresh LiveData after a short delay
    mainHandler.postDelayed({
        nearAccidentsResponse = MutableLiveData()
    }, 100)


}
