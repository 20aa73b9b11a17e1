/*
 * Hosts the navigation drawer and the dice screens, and is the DiceEditorListener they cast their
 * context to. onCreate sets the data-bound layout, makes the toolbar the action bar, ties the
 * action bar and drawer to the nav host's NavController, adds its own listeners to the drawer's
 * privacy, store, rate and share items, and requests a consent status update. firebaseAnalytics
 * and consentInformation are public so other classes can reach them through the activity; both are
 * set in onCreate and cannot be read before it runs.
 */
package com.pelvalix.dice_simulator_baw

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.mainui.ConsentCallbacks
import app.mainui.ConsentMenuListener
import app.mainui.DiceEditorListener
import app.mainui.StoreMenuListener
import app.databinding.MainDrawerBinding
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics

class MainActivity : AppCompatActivity(), DiceEditorListener {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var consentInformation: ConsentInformation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val binding: MainDrawerBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // sets its title and up button.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val navView = findViewById<NavigationView>(R.id.nav_view)!!
        // Each item of the drawer menu becomes a top-level destination, so on those screens the up
        // button shows and opens the drawer instead of going back.
        appBarConfiguration = AppBarConfiguration.Builder(navView.menu)
            .setOpenableLayout(binding.drawerLayout).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navView, navController)
        setUpDrawerExtras(navView)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // ConsentCallbacks type 0 receives a successful update; a failed update runs the empty
        // lambda and does nothing.
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), ConsentCallbacks(this, 0)) { }
    }

    /** The drawer's privacy-options and store items; their listeners run before the NavigationView's. */
    private fun setUpDrawerExtras(navView: NavigationView) {
        // One reference shared by the three store listeners, which are told apart by their last
        // argument (0, 1 or 2); the address is built from this app's package name.
        val appStoreUrl = kotlin.jvm.internal.Ref.ObjectRef<String>()
        appStoreUrl.element = "https://play.google.com/store/apps/details?id=$packageName"
        navView.menu.findItem(R.id.privacy_options).setOnMenuItemClickListener(ConsentMenuListener(this))
        navView.menu.findItem(R.id.open_store).setOnMenuItemClickListener(StoreMenuListener(appStoreUrl, this, 0))
        navView.menu.findItem(R.id.rate_app).setOnMenuItemClickListener(StoreMenuListener(appStoreUrl, this, 1))
        navView.menu.findItem(R.id.share_app).setOnMenuItemClickListener(StoreMenuListener(appStoreUrl, this, 2))
    }

    /** Loads a consent form and shows it while consent is required (ConsentCallbacks type 1). */
    fun loadConsentForm() = UserMessagingPlatform.loadConsentForm(this, ConsentCallbacks(this, 1)) { }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * navigateUp opens the drawer on a top-level destination or pops the back stack; when it does
     * neither, the activity's own up handling runs.
     */
    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
}
