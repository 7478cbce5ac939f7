/*
 * Runs the whole game in one activity by swapping menu, level, hint, party and settings fragments
 * into a single container, and connects in-app billing to the shared GameState and GameDataManager
 * settings. onCreate sets up the window, gets the GameState view model, shows the main menu on a
 * fresh start, creates the BillingManager and loads level data before drawing the coin and star
 * counters. When billing reports ready, owned purchases are granted and consumed, then the product
 * list is fetched for the store dialog. Every screen change goes through showFragment, which
 * replaces the container and pushes onto the back stack. Back presses go to navigateBack, which
 * picks the previous screen from the current fragment's type.
 */
package de.fennezo.UI.activities

import android.app.Fragment
import android.app.FragmentManager
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.LevelEndEvent
import com.google.android.gms.ads.MobileAds

import de.fennezo.DataBackend.GameState
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.DataManagment.Level
import de.fennezo.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import unnamed.cel
import unnamed.RawResourceReader
import unnamed.getProducts
import unnamed.InAppProduct
import unnamed.GameDataManager
import unnamed.LevelCsvParser
import unnamed.OkMessageDialog
import unnamed.StoreDialog
import unnamed.ImprintPrivacyFragment
import unnamed.HintFragment
import unnamed.SeriesMenuFragment
import unnamed.LogcatFragment
import unnamed.LevelMenuFragment
import unnamed.MainMenuFragment
import unnamed.PartySeriesFragment
import unnamed.PartyConfigFragment
import unnamed.PartyResultFragment
import unnamed.SettingsFragment
import unnamed.SolvedAudioFragment
import unnamed.BillingManager
import unnamed.Product
import unnamed.SkuType
import unnamed.Purchase
import unnamed.PurchaseResult

/**
 * Acts as its own BillingListener, so readiness and purchase outcomes arrive as callbacks on this
 * activity.
 */
class GameView : FragmentActivity(), BillingManager.BillingListener {

    /**
     * Assigned in onCreate from ViewModelProviders; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameState: GameState
    /**
     * True for two seconds after a back press on the main menu; confirmExit reads it to choose
     * between warning and exiting.
     */
    private var backPressedOnce: Boolean = false
    /**
     * The android.app fragment manager, matching the android.app.Fragment types that showFragment
     * and currentFragment work with.
     */
    val fragMan: FragmentManager = this.fragmentManager
    private lateinit var billingManager: BillingManager
    /**
     * Handed to StoreDialog and stays empty until the product query answers; loadProducts appends
     * to it rather than replacing it.
     */
    private var products = mutableListOf<Product>()
    /**
     * Created lazily by findCachedView and maps layout ids to views it has already looked up.
     */
    private var viewCache : HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that restored fragments and views are inflated
        // with it.
        setTheme(R.style.Theme_Noxcuse)
        super.onCreate(savedInstanceState)

        // Fullscreen without title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // ViewModelProviders returns the same GameState for this activity across recreation, so
        // coins and the current level survive a rotation.
        gameState = ViewModelProviders.of(this)[GameState::class.java]

        // Runs after requestWindowFeature, because the platform rejects window features once
        // content is set.
        setContentView(R.layout.activity_game_view)

        // A fresh start shows the main menu. On a restore, super.onCreate has already put back
        // the screen that was shown.
        if (savedInstanceState == null) {
            showFragment(MainMenuFragment(), tag = "MainMenuFragment")
        }


        // The listener is registered right away, so onBillingReady and onPurchaseResult call back
        // into this activity.
        billingManager = BillingManager(this, resources.getString(R.string.APP_RSA_KEY))
        billingManager.setListener(this)
        loadLevels()
        MobileAds.initialize(this, resources.getString(R.string.ad_app_key))

        // Must run after setContentView, because it looks up views in the layout, and after
        // loadLevels, which loads GameDataManager's settings and levels.
        refreshStoreUi()
    }

    override fun onDestroy() {
        // Releases the billing connection before the activity is torn down.
        billingManager.destroy()

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that the BillingManager claims as part of a purchase flow are consumed there;
        // all others go to the default handling.
        if (!billingManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /*
        Lets child fragments trigger a purchase through the BillingManager.
     */
    @Throws(IntentSender.SendIntentException::class)
    fun purchase(productID : String) {
        // The outcome does not come back as a return value; it arrives later through
        // onPurchaseResult.
        billingManager.launchPurchase(this, productID, SkuType.INAPP)
    }

    override fun onBillingReady() {
        // restorePurchases runs synchronously, so earlier purchases are granted before the product
        // query is started.
        restorePurchases()

        // Query all products here
        loadProducts()
    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult, purchase: Purchase?) {
        when (purchaseResult) {
            // Only SUCCESS grants rewards, and it asserts that the purchase is non-null; the
            // listed failures show a short toast and any other result does nothing.
            PurchaseResult.SUCCESS -> handlePurchase(purchase!!)
            PurchaseResult.ALREADY_OWNED -> Toast.makeText(this, "Kauf abgebrochen. Grund: Du besitzt dieses Item bereits.", Toast.LENGTH_SHORT).show()
            PurchaseResult.INVALID_PURCHASE -> Toast.makeText(this, "Kauf abgebrochen. Grund: Ungültiger Kauf!", Toast.LENGTH_SHORT).show()
            PurchaseResult.INVALID_SIGNATURE -> Toast.makeText(this, "Kauf abgebrochen. Grund: Ungültige Signatur!", Toast.LENGTH_SHORT).show()
            PurchaseResult.CANCEL -> Toast.makeText(this, "Kauf abgebrochen.", Toast.LENGTH_SHORT).show()
            else -> {
            }
        }
    }

    private fun restorePurchases() {
        // A null answer grants nothing; each returned purchase goes through handlePurchase just as
        // a new one would.
        val allPurchases = billingManager.queryPurchases(SkuType.INAPP)
        if (allPurchases != null) {
            for (purchase: Purchase in allPurchases) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Grants the rewards of one purchase. The product id must be in ProductCatalog, or the !!
     * throws before anything is granted. Example: coins = 100 and coinsToGet = 50 gives 150.
     */
    private fun handlePurchase(purchase: Purchase) {
        runBlocking {
            Log.d("inAPP", purchase.productId)

            val iap : InAppProduct = getProducts().find { e -> e.productID == purchase.productId }!!

            gameState.coins = gameState.coins + iap.coinsToGet

            // Slots go to the party state and stars to the settings holder, which persistSettings
            // then saves.
            gameState.partyState.availablePlayerSlots += iap.playerSlotsToGet
            GameDataManager.settingsHolder.boughtStars = GameDataManager.settingsHolder.boughtStars + iap.starsToGet

            // This can only switch ads off; a product without removeAds leaves the setting as it
            // was.
            if (iap.removeAds) {
                GameDataManager.settingsHolder.showAdvertisement = false
            }

            persistSettings()
            refreshStoreUi()

            // Consumption comes last, so if the catalog lookup throws, the purchase is left
            // unconsumed.
            billingManager.consume(purchase)
        }
    }

    private fun loadLevels() {
        // Both raw texts are read in full and parsed together into levels, which loadSettings
        // receives along with this context.
        val levels = RawResourceReader.readRawText(this, R.raw.levels)
        val audios = RawResourceReader.readRawText(this, R.raw.audios)
        GameDataManager.loadSettings(this, LevelCsvParser().parseLevels(levels, audios))
    }

    fun refreshStoreUi() {
        // The casts throw if an id is missing from the layout, because findCachedView returns null
        // there; e.g. 150 coins shows as the button text "150".
        val coinsButton : Button = findCachedView(R.id.buttonStore) as Button
        coinsButton.text = gameState.coins.toString()
        val starsTextView : TextView = findCachedView(R.id.TextViewStarCount) as TextView
        // The star count is worked out again from GameDataManager on every refresh rather than
        // kept in a field.
        val starString: String = GameDataManager.countSolvedStars().toString()
        starsTextView.text = starString

        // Every refresh also starts a settings save, so a purchase saves twice: once in
        // handlePurchase and once here.
        persistSettings()
    }

    fun showAudioSnippet(s: AudioSnippet, animate_right : Boolean = false) {
        // The snippet is stored before the fragment is shown; the new fragment gets no arguments,
        // so gameState is the only place this code puts it.
        gameState.currentAudioSnippet = s

        // Solved snippets open SolvedAudioFragment and unsolved ones HintFragment; animate_right
        // picks the backward slide.
        if (s.isSolved) {
            showFragment(SolvedAudioFragment(), "SolvedSerie", animate_right)
        } else {
            showFragment(HintFragment(), "AudioSnippet", animate_right)
        }
    }

    fun showLevel(level: Level, animate_right : Boolean = false) {
        gameState.currentLevel = level
        showFragment(SeriesMenuFragment(), "AudioMenuFragment", animate_right)
    }

    fun persistSettings() {
        // Returns at once; the save runs later on the main thread in GlobalScope, independent of
        // this activity's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            GameDataManager.saveSettings(this@GameView)
        }
    }

    private fun navigateBack(view: View?) {
        // The back target depends on the type of fragment in the container, not on the back stack,
        // even though every forward step pushes onto that stack.
        val frag = currentFragment

        if (frag is MainMenuFragment) {
            confirmExit()
        } else if (frag is LevelMenuFragment || frag is SettingsFragment) {
            showFragment(MainMenuFragment(), tag = "MainMenuFragment", animate_right = true)
        } else if (frag is SeriesMenuFragment) {
            showFragment(LevelMenuFragment(), tag = "LevelMenuFragment", animate_right = true)
        } else if (frag is HintFragment) {
            // Solved or not, this returns to the series menu of the snippet's level; only the
            // unsolved case first logs a failed level end.
            val audio: AudioSnippet = gameState.currentAudioSnippet
            if (audio.isSolved) {
                showLevel(audio.level, true)
            } else {
                Answers.getInstance().logLevelEnd(LevelEndEvent()
                        .putLevelName(audio.level.name + " S" + audio.level.getIndexOfSeries(audio) + "1")
                        .putSuccess(false))
                showLevel(audio.level, true)
            }
        } else if (frag is SolvedAudioFragment) {
            // While the video is fullscreen, back only leaves fullscreen and stays on this screen.
            if (frag.isFullscreen) {
                frag.youTubePlayer.setFullscreen(false)
            } else {
                showLevel(frag.audioSnippet.level, true)
            }
        } else if (frag is PartySeriesFragment) {
            showPartyConfig(animate_right = true)
        } else if (frag is PartyConfigFragment) {
            showFragment(MainMenuFragment(), tag = "MainMenuFragment", animate_right = true)
        } else {
            // Fragments not listed above pop the back stack; the transaction holds only the custom
            // animations and makes no change of its own.
            val transaction = fragMan.beginTransaction()
            transaction.setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right)
            fragMan.popBackStack()
            transaction.commit()
        }
    }

    private val currentFragment: Fragment
        get() = fragMan.findFragmentById(R.id.fragment_container)


    fun confirmExit() {
        // Example: a press at 0 ms warns, a press at 1500 ms ends the process, and a press at 2500
        // ms warns again because the Handler has cleared the flag.
        if (backPressedOnce) {
            // If already pressed once, close the app:
            System.exit(1)
        } else {
            // Otherwise display message
            backPressedOnce = true
            showMessage("Bitte nochmal drücken, um die App zu verlassen.")
            // Handler() binds to this thread's looper, so the reset runs on the main thread.
            val handler = Handler()
            handler.postDelayed({ backPressedOnce = false }, 2000)
        }
    }


    fun showStore(view: View?) {
        // Each opening logs a custom event; the dialog gets the current products, which is empty
        // if the store has not answered yet.
        Answers.getInstance().logCustom(CustomEvent("Show Store"))

        val storeDialog = StoreDialog(this)
        storeDialog.setItems(products)
        storeDialog.show(fragmentManager, "TippDialog")
    }

    override fun onBackPressed() {
        navigateBack(null)
    }

    fun showDebugFragment() {
        showFragment(LogcatFragment(), "Debug Fragment")
    }

    private fun showFragment(fragment: Fragment, tag: String, animate_right : Boolean = false) {
        // Forward steps slide in from the right and also set pop animations; animate_right slides
        // in from the left without them. Both push onto the back stack, so even backward
        // navigation grows it.
        if(!animate_right) {
            fragMan
                    .beginTransaction()
                    .setCustomAnimations(R.animator.enter_from_right, R.animator.exit_to_left,
                            R.animator.enter_from_left, R.animator.exit_to_right)
                    .replace(R.id.fragment_container, fragment, tag)
                    .addToBackStack(null).commit()
        } else {
            fragMan
                    .beginTransaction()
                    .setCustomAnimations(R.animator.enter_from_left, R.animator.exit_to_right)
                    .replace(R.id.fragment_container, fragment, tag)
                    .addToBackStack(null).commit()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so the Calligraphy library can apply its fonts to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    fun showMessage(message: String) {
        cel.a(this)
                .a(message)
                .a(Color.parseColor("#FFFFFF"))
                .c(Color.parseColor("#1B5E20"))
                .d(2)
                .a()
                .e(30)
                .b(Color.parseColor("#4CAF50"))
                .b().b()
    }

    fun showAbout() {
        showFragment(ImprintPrivacyFragment(), "AboutFragment")
    }

    fun showLevelMenu() {
        showFragment(LevelMenuFragment(), "LevelMenuFragment")
    }

    fun showSettings() {
        showFragment(SettingsFragment(), "Settings")
    }

    fun showPartyConfig(animate_right: Boolean = false) {
        showFragment(PartyConfigFragment(), "PartyConfigFragment", animate_right)
    }

    fun showPartyAudio() {
        showFragment(PartySeriesFragment(), "PartyAudioFragment")
    }

    fun showPartyFinished() {
        showFragment(PartyResultFragment(), "PartyFinishedFragment")
    }


    fun showNextSeries(shouldHandover: Boolean = true) {
        // Example: with seriesPerParty = 5, a party that has played 4 series gets another, and one
        // that has played 5 goes to the results screen.
        if (gameState.partyState.getSeriesPlayedCount() < gameState.partyState.seriesPerParty) {

            // Show next AudioSnippet
            gameState.currentAudioSnippet = gameState.partyState.getNextRandomSeries()

            // With handover, a dialog names the moderator player and its OK button dismisses it
            // and opens the party audio; without handover the audio opens directly.
            if (shouldHandover) {
                val okMessageDialog = OkMessageDialog()
                okMessageDialog.setMessage("Bitte gib das Handy an " + gameState.partyState.getModeratorPlayer().name + " weiter!")
                okMessageDialog.setOkClickListener(View.OnClickListener {
                    okMessageDialog.dismiss()
                    showPartyAudio()
                })
                okMessageDialog.show(fragmentManager, "OkMessageDialog")
            } else {
                showPartyAudio()
            }
        } else {
            // Show final screen
            showPartyFinished()
        }
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but it counts as a miss, so the lookup is
     * repeated.
     */
    fun findCachedView(i : Int) : View? {
        if(viewCache == null) {
            viewCache = HashMap()
        }

        val c = viewCache!![i]

        return if(c == null) {
            // Not in cache, find the view with the id i
            val v = findViewById<View>(i)

            // Add the view to the cache for subsequent lookups.
            viewCache!![i] = v

            v
        } else {
            // Found view in cache
            c
        }
    }

    private fun loadProducts() {
        // Fetch all products from the Catalog
        val prod  = getProducts()

        // Make a list with all Ids
        val ids = mutableListOf<String>()

        for(p in prod) {
            ids.add(p.productID)
        }

        // This waits for the store's answer without blocking the main thread. A null or empty
        // answer leaves products unchanged.
        GlobalScope.launch(Dispatchers.Main) {
            // await suspends this coroutine on the main thread until the store answers.
            val productsFromBackend = billingManager.queryProducts(ids, SkuType.INAPP).await()

            if (productsFromBackend != null && productsFromBackend.isNotEmpty()) {
                // Update UI
                products.addAll(productsFromBackend)
            }
        }
    }
}
