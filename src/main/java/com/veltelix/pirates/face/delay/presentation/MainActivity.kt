package com.veltelix.pirates.face.delay.presentation

import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.filter.diff.ClickDispatcher
import app.wrapper.ActivityMainBinding

/**
 * The app's only activity: hosts the main navigation graph, whose start screen is the splash, and
 * covers it with the no-internet overlay when it starts offline.
 */
class MainActivity : AppCompatActivity() {

    var binding: ActivityMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.layoutNoInternet.isVisible = !isNetworkAvailable()
            it.btnRetry.setOnClickListener { ClickDispatcher(10, this).invoke() }
        }
    }

    /** Whether a network is connected. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean =
        getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
