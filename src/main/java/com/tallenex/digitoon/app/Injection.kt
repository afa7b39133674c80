/*
 * Acts as a hand-written service locator with no state of its own. Each provide function returns
 * whatever the repository's own getInstance or instance gives back, so callers anywhere in the app
 * share the objects those factories keep. Most remote sources are also taken from getInstance, but
 * UserRemoteRepository and RemoteSearchRepository are constructed directly. Local sources that
 * wrap parts of AppDatabase are built anew on each call and handed in.
 */
package com.tallenex.digitoon.app

import android.content.Context
import com.tallenex.digitoon.data.impl.KidsMode.KidsModeImpl
import com.tallenex.digitoon.data.impl.KidsMode.KidsModeRemoteRepo
import com.tallenex.digitoon.data.impl.bookmark.BookmarkRemoteRepository
import com.tallenex.digitoon.data.impl.bookmark.BookmarkRepositoryImpl
import com.tallenex.digitoon.data.impl.category.CategoryRemoteRepository
import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.config.ConfigRepositoryImpl
import com.tallenex.digitoon.data.impl.download.DownloadLocalRepository
import com.tallenex.digitoon.data.impl.download.DownloadRemoteRepository
import com.tallenex.digitoon.data.impl.download.DownloadRepositoryImpl
import com.tallenex.digitoon.data.impl.home.HomeRemoteRepository
import com.tallenex.digitoon.data.impl.home.HomeRepositoryImpl
import com.tallenex.digitoon.data.impl.invite.InviteRepositoryImpl
import com.tallenex.digitoon.data.impl.log.LogRemoteRepository
import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.login.LoginRepositoryImpl
import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.ping.PingRepositoryImpl
import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailLocalRepository
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRemoteRepository
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.quiz.QuizRepositoryImpl
import com.tallenex.digitoon.data.impl.rootcategory.RootCategoryRemoteRepository
import com.tallenex.digitoon.data.impl.rootcategory.RootCategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.search.LocalSearchRepository
import com.tallenex.digitoon.data.impl.search.RemoteSearchRepository
import com.tallenex.digitoon.data.impl.search.SearchRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserLocalRepository
import com.tallenex.digitoon.data.impl.user.UserRemoteRepository
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.local.database.AppDatabase
import com.tallenex.digitoon.data.local.pref.PlayerPreference
import com.tallenex.digitoon.data.repository.KidsModeRepository

object Injection {

    fun provideHomeRepository(): HomeRepositoryImpl {
        return HomeRepositoryImpl.getInstance(HomeRemoteRepository.instance)
    }

    /**
     * This returns the KidsModeRepository interface rather than the implementation type, so
     * callers see only that interface's members.
     */
    fun provideKidsModeRepository(): KidsModeRepository {
        return KidsModeImpl.getInstance(KidsModeRemoteRepo.getInstance())
    }

    fun provideCategoryRepository(): CategoryRepositoryImpl {
        return CategoryRepositoryImpl.getInstance(CategoryRemoteRepository.getInstance())
    }

    fun provideProductDetailRepository(): ProductDetailRepositoryImpl {
        // Every call builds a new ProductDetailLocalRepository over the subtitle DAO before
        // getInstance sees it. Whether that object is used after the first call depends on
        // getInstance.
        return ProductDetailRepositoryImpl.getInstance(ProductDetailRemoteRepository.getInstance(),
            ProductDetailLocalRepository(provideDatabase().subtitleDao()))
    }

    fun provideLoginRepository(): LoginRepositoryImpl {
        return LoginRepositoryImpl.getInstance()
    }

    fun provideUserRepository(): UserRepositoryImpl {
        // Both user sources are constructed on each call. The local one takes the whole
        // AppDatabase rather than a single DAO.
        return UserRepositoryImpl.getInstance(UserRemoteRepository(), UserLocalRepository(provideDatabase()))
    }

    fun provideSearchRepository(): SearchRepositoryImpl {
        // Both search sources are created on each call, and the local one takes no database
        // argument.
        return SearchRepositoryImpl.getInstance(RemoteSearchRepository(), LocalSearchRepository())
    }

    /**
     * DigitoonMessagingService also calls this directly to read the user entity, so a change here
     * affects token logging too.
     */
    fun provideDatabase(): AppDatabase {
        return AppDatabase.getInstance()
    }

    fun provideBookmarkRepository(): BookmarkRepositoryImpl {
        return BookmarkRepositoryImpl.getInstance(BookmarkRemoteRepository.getInstance())
    }

    fun provideDownloadRepository(): DownloadRepositoryImpl {
        // The local download source wraps the same subtitle DAO as the product-detail provider.
        return DownloadRepositoryImpl.getInstance(DownloadRemoteRepository.getInstance(), DownloadLocalRepository(provideDatabase().subtitleDao()))
    }

    fun provideInviteRepository(): InviteRepositoryImpl {
        // Reads an instance property instead of calling getInstance, and passes no data source.
        return InviteRepositoryImpl.instance
    }

    /**
     * The caller supplies the PlayerPreference, so the preference store is chosen by whoever asks
     * for the repository.
     */
    fun providePlayerRepository(playerPreference: PlayerPreference): PlayerRepositoryImpl {
        return PlayerRepositoryImpl.getInstance(playerPreference)
    }

    fun providePaymentRepository(context: Context?): PaymentRepositoryImpl {
        // The nullable Context is passed on unchanged, so any null handling happens inside
        // getInstance.
        return PaymentRepositoryImpl.getInstance(context)
    }

    fun providePingRepository(): PingRepositoryImpl = PingRepositoryImpl.getInstance()

    fun provideConfigRepository(): ConfigRepositoryImpl {
        return ConfigRepositoryImpl.getInstance()
    }

    fun provideRootCategoryRepository(): RootCategoryRepositoryImpl {
        return RootCategoryRepositoryImpl.getInstance(RootCategoryRemoteRepository.getInstance())
    }

    fun provideQuizRepository(): QuizRepositoryImpl {
        return QuizRepositoryImpl.getInstance()
    }

    fun provideLogRepository(): LogRepositoryImpl {
        // DigitoonMessagingService uses this repository to upload FCM tokens through logFcmToken.
        return LogRepositoryImpl.getInstance(LogRemoteRepository.getInstance())
    }
}
