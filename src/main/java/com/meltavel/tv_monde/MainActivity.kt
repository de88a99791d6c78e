/*
 * Entry screen that, when connected, loads two banners and waits for the enter button. A tap asks
 * App to show an ad if one is available, and CategoriesActivity opens only from the completion
 * callback. Without a connection, only the connect prompt is shown.
 */
package com.meltavel.tv_monde

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltavel.tv_monde.databinding.ActivityMainBinding
import com.meltavel.tv_monde.utils.NetUtils

class MainActivity : AppCompatActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe cast: if the application is not App, app is null and tapping enter opens nothing.
        val app = application as? App
        setContentView(binding.root)
        if (NetUtils.isConnected(this)) {
            ADS.admobBanner(this, binding.adsLayout,true)
            ADS.admobBanner(this,binding.adContainer)
            binding.enter.setOnClickListener {
                app?.showAdIfAvailable(this, object : App.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                        // The bundle stays empty, so CategoriesActivity receives no extras.
                        val bundle = Bundle()
                        val intent = Intent(this@MainActivity, CategoriesActivity::class.java)
                        intent.putExtras(bundle)
                        this@MainActivity.startActivity(intent)
                    }
                })
            }
        } else {
            NetUtils.pleaseConnect(this, binding.root)
        }
    }
}
