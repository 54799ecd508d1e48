package com.veltelix.pirates.face.delay.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veltelix.pirates.face.delay.R

/**
 * The app's only activity: hosts the main navigation graph, whose start screen is the splash.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
