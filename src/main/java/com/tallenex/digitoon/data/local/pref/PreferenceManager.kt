/*
 * Hands out one lazily built preference store per feature area from a single manager object. The
 * constructor is private, so an instance can only come from the companion's SingletonHolder. Each
 * property builds its store the first time it is read and calls create(context) on it before
 * returning it, so callers always get a store that has been created.
 */
package com.tallenex.digitoon.data.local.pref

import android.content.Context
import com.tallenex.digitoon.util.helper.SingletonHolder

/**
 * The Context given here is kept in a private field and passed to the create call of every store
 * below.
 */
class PreferenceManager private constructor(private val context: Context) {

    /**
     * Passing the constructor reference lets SingletonHolder build the manager from a Context
     * without exposing the private constructor.
     */
    companion object : SingletonHolder<PreferenceManager, Context>(::PreferenceManager)

    /**
     * A plain `by lazy` uses the synchronized mode, so even concurrent first reads build and
     * create each store only once. Every later read returns that same instance.
     */
    val parentControlPreference : DefaultPreference by lazy {
        ParentControlPreference("parent_control").apply {
            create(context)
        }
    }

    val loginPreference : DefaultPreference by lazy {
        LoginPreference("login_pref").apply {
            create(context)
        }
    }

    val introPreference : DefaultPreference by lazy {
        IntroPreference("intro_pref").apply {
            create(context)
        }
    }

    val searchPreference : DefaultPreference by lazy {
        SearchPrefrence(SearchPrefrence.PREF_NAME).apply {
            create(context)
        }
    }

    /**
     * This property is declared with its concrete type, unlike most stores here, so callers can
     * use members of the subclass without a cast. The settings and offer manager config properties
     * work the same way.
     */
    val playerPreference : PlayerPreference by lazy {
        PlayerPreference(PlayerPreference.PREF_NAME).apply {
            create(context)
        }
    }

    val kidsModePreference : DefaultPreference by lazy {
        KidsModePreference(PlayerPreference.PREF_NAME).apply {
            create(context)
        }
    }

    val trackerPreference : DefaultPreference by lazy {
        TrackerPreference(TrackerPreference.PREF_NAME).apply {
            create(context)
        }
    }

    val ispPreference : DefaultPreference by lazy {
        IspPreference("isp_pref").apply {
            create(context)
        }
    }

    val paymentPreference : DefaultPreference by lazy {
        PaymentPreference("payment").apply {
            create(context)
        }
    }

    val adPreference : DefaultPreference by lazy {
        AdPreference("ad_pref").apply {
            create(context)
        }
    }

    val trialPreference : DefaultPreference by lazy {
        TrialPreference(TrialPreference.PREF_NAME).apply {
            create(context)
        }
    }

    val homePreference : DefaultPreference by lazy {
        HomePreference("home_pref").apply {
            create(context)
        }
    }

    val settingsPreference : SettingsPreference by lazy {
        SettingsPreference(SettingsPreference.PREF_NAME).apply {
            create(context)
        }
    }

    val offerManagerConfigPreference : OfferManagerConfigPreference by lazy {
        OfferManagerConfigPreference("offer_manager_config").apply {
            create(context)
        }
    }
}
