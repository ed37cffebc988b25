/*
 * Base activity that wires the appbar view in as the support action bar and lets subclasses
 * restyle it. Setup runs once, guarded by initialized, on the first onResume or the first call to
 * the title, share-icon or logo setter, whichever comes first. Subclasses may therefore call those
 * setters from onCreate. The logo setter switches between the action bar's own up indicator and a
 * separate back-arrow text view, which no branch here hides again once shown.
 */
package com.torneren.android.app.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.appbar.HTVContentAppbar
import com.torneren.android.app.support.AppBarLogoType

@Deprecated("This class is a mess. Write your own Toolbar and stop extending this class, like ArticleDetailActivity.")
abstract class HTVContentAppbarActivity : HTVActivity() {
    private var appbar: HTVContentAppbar? = null
    private var initialized = false
    private var enabled = true

    override val mobileAdhesionAdContainerId: Int?
        get() = com.elnefen.android.kmbc.R.id.ad_frag_container

    override fun onResume() {
        super.onResume()
        // enabled is checked only here; the setters below run setup whatever its value.
        if (enabled && !initialized) {
            initAppbar()
        }
    }

    private fun initAppbar() {
        // The flag is set before the lookup, so setup never repeats, even if findViewById found no
        // appbar.
        initialized = true
        appbar = findViewById(R.id.appbar)
        setSupportActionBar(appbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.logo_up_indicator)
        }
    }

    fun setAppbarLogo(type: AppBarLogoType) {
        if (!initialized) {
            initAppbar()
        }
        // If no action bar was installed, the logo type is ignored.
        val actionBar = supportActionBar ?: return
        when (type) {
            // Hides the built-in up indicator and relies on the appbar_back_arrow view instead,
            // whose clicks are wired through setAppbarBackArrowOnClickListener.
            AppBarLogoType.blackArrowNoLogo -> {
                actionBar.apply {
                    setHomeButtonEnabled(false)
                    setDisplayHomeAsUpEnabled(false)
                    setHomeAsUpIndicator(null)
                }
                findViewById<View>(R.id.appbar_back_arrow).visibility = View.VISIBLE
            }
            AppBarLogoType.whiteArrowNoLogo -> {
                actionBar.apply {
                    setHomeButtonEnabled(true)
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.up_indicator_nologo)
                }
            }
            // Same as blackArrowNoLogo, but the back-arrow text is also recolored white.
            AppBarLogoType.whiteArrowBigNoLogo -> {
                actionBar.apply {
                    setHomeButtonEnabled(false)
                    setDisplayHomeAsUpEnabled(false)
                    setHomeAsUpIndicator(null)
                }
                findViewById<TextView>(R.id.appbar_back_arrow).apply {
                    setTextColor(Color.WHITE)
                    visibility = View.VISIBLE
                }
            }
            AppBarLogoType.whiteArrowWithLogo -> {
                actionBar.apply {
                    setHomeButtonEnabled(true)
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(R.drawable.logo_up_indicator)
                }
            }
        }
    }

    fun setAppbarTitle(title: String) {
        if (!initialized) {
            initAppbar()
        }
        // Does nothing when no appbar view was found.
        appbar?.setAppbarTitle(title)
    }

    fun setAppbarShareIconVisibility(isVisible: Boolean) {
        if (!initialized) {
            initAppbar()
        }
        appbar?.setShareIconVisibility(isVisible)
    }

    fun setAppbarBackArrowOnClickListener(listener: View.OnClickListener) {
        // Unlike the other setters, this does not run appbar setup; it only needs the view to
        // exist in the content layout.
        findViewById<TextView>(R.id.appbar_back_arrow).setOnClickListener(listener)
    }
}
