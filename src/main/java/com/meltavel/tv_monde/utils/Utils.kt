/*
 * Context and ImageView extension helpers, plus a fixed list of category names. goto opens an
 * activity with extras, externalPlayer hands a URL to a separate video player app, and
 * glideLoadImage loads a remote image into a view. If the player cannot be launched, a dialog
 * leads to gotoApp, which tries the market URI first and then the web store URL, both through
 * gotoUri.
 */
package com.meltavel.tv_monde.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.meltavel.tv_monde.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

object Utils {
    /**
     * The reified type lets the activity class be read at the call site; the extras from bundle
     * are copied into the intent, and the started intent is returned to the caller.
     */
    inline fun <reified TargetActivity: Activity> Context.goto(
       bundle: Bundle = Bundle()
    ):Intent{
        val intent = Intent(this, TargetActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        return intent
    }

    /**
     * lines() splits this text into 28 names; the text ends without a newline, so there is no
     * empty last entry.
     */
    private val cats = """Comedy
Outdoor
Religious
Weather
Travel
Family
Science
General
Shop
Movies
Cooking
Auto
Legislative
Sports
Business
Relax
Lifestyle
News
Culture
Local
Animation
Kids
Documentary
Music
Classic
Series
Education
Entertainment""".lines().toMutableList()

    /**
     * Returns the shared list itself, so any change a caller makes is seen by every later caller.
     */
    fun getCats(): MutableList<String> {
        return cats
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the intent, and gotoApp
     * relies on that exception.
     */
    private fun Context.gotoUri(
        action:String = Intent.ACTION_VIEW,
        uri:String=""):Intent {
        val intent:Intent = Intent(
            action,
            Uri.parse(uri))
        startActivity(intent)
        return intent
    }

    /**
     * appId defaults to this app's own package name.
     */
    fun Context.gotoApp(appId:String=packageName) {
        try {
            gotoUri(
                uri="market://details?id="+appId)
        } catch (e: ActivityNotFoundException) {
            // Reached when no app handles the market scheme; retries with the http store page
            // instead.
            gotoUri(
                    uri = "http://play.google.com/store/apps/" +
                        "details?id="+appId)
        }
    }

    fun Context.externalPlayer(url:String){
        fun download(){
            gotoApp("com.medali.lite_video_player")
        }
        url.let {
            // An empty url does nothing: no intent is sent and no dialog is shown.
            if(it.isNotEmpty()){
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    // Targets an explicit activity class inside the player package and passes the
                    // URL in the "url" extra.
                    intent.setClassName("com.medali.lite_video_player",
                        "com.medali.lite_video_player"+".ui.MainActivity")
                    intent.putExtra("url",url)
                    startActivity(intent)
                }catch (e:Exception) {
                    // Any launch failure, such as the player not being installed, opens a dialog
                    // offering to download it.
                    AlertDialog.Builder(this)
                        .setPositiveButton(getString(R.string.download)) { _, _ ->
                            download()
                        }
                        .setNegativeButton(getString(R.string.no_download)) { dialog, _ ->
                            dialog.dismiss()
                        }.setTitle(getString(R.string.must_download))
                        .show()
                }
            }
        }
    }

    fun ImageView.glideLoadImage(url:String): ViewTarget<ImageView, Drawable>{
        // Shows the round launcher icon on error, caches the fetched source data on disk, and
        // cross-fades the result into the view.
        return Glide.with(this.context)
            .setDefaultRequestOptions(RequestOptions().error(R.mipmap.ic_launcher_round).diskCacheStrategy(DiskCacheStrategy.DATA))
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)}
}
