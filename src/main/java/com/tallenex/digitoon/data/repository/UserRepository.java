package com.tallenex.digitoon.data.repository;

import androidx.lifecycle.MutableLiveData;
import com.tallenex.digitoon.data.local.database.lock.LockEntity;
import com.tallenex.digitoon.data.local.database.lock.LockedProductsIdForRequestBody;
import com.tallenex.digitoon.data.local.database.rating.RatingEntity;
import com.tallenex.digitoon.data.local.database.trial.TrialEntity;
import com.tallenex.digitoon.data.local.database.user.UserEntity;
import com.tallenex.digitoon.data.model.ActiveSubs;
import com.tallenex.digitoon.data.model.AgeLimit;
import com.tallenex.digitoon.data.model.AvailableAvatar;
import com.tallenex.digitoon.data.model.CheckPasswordResponse;
import com.tallenex.digitoon.data.model.City;
import com.tallenex.digitoon.data.model.DGId;
import com.tallenex.digitoon.data.model.DGIdRequestModel;
import com.tallenex.digitoon.data.model.Data;
import com.tallenex.digitoon.data.model.GiftCodeResponse;
import com.tallenex.digitoon.data.model.IPInfo;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.data.model.Profile;
import com.tallenex.digitoon.data.model.ProfilePostResponse;
import com.tallenex.digitoon.data.model.RefreshToken;
import com.tallenex.digitoon.data.model.ServerTime;
import com.tallenex.digitoon.data.model.UserIpInfo;
import com.tallenex.digitoon.data.model.UserListsGetResponse;
import com.tallenex.digitoon.data.model.VerifyPasswordResponse;
import com.tallenex.digitoon.data.remote.ApiResult;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;

/**
 * Split into a local store for the signed-in user and a remote API. Local members return values
 * directly; remote calls report through an ApiResult callback.
 */
public interface UserRepository {

    /**
     * Local state for the current user, plus per-user trial, rating, lock and subtitle data.
     */
    interface UserLocalRepository {
        void insertUser(UserEntity user);
        void deleteUser(UserEntity user);
        void updateUser(UserEntity user);
        /**
         * Sets token and mobile in one update, which suits storing a login response.
         */
        void updateUser(String token, String mobile);
        /**
         * Takes a nullable id, so a stored id can be cleared as well as set.
         */
        void updateUserId(Integer userId);
        void updateToken(String token);
        void updateRefreshToken(String refreshToken);
        void updateMobile(String mobile);
        void updateEmail(String email);
        void loginToProfile();
        void logoutFromProfile();

        /**
         * The members below return the stored user and its fields directly, with no callback.
         */
        UserEntity getUser();
        String getToken();
        String getRefreshToken();
        Integer getUserId();
        String getDeviceId();
        String getMobile();
        String getUserEmail();
        /**
         * Key used to pick out one user's records; the mobile, email or id, as the name lists
         * them.
         */
        String getUserMobileOrEmailOrId();
        boolean isLoggedIn();

        /**
         * Mutable so that login and logout code can post new values to observers.
         */
        MutableLiveData<Boolean> getLoginLiveData();
        MutableLiveData<Boolean> getChangeLoginState();

        void updateTrialInfo(TrialEntity trialEntity);
        /**
         * Finds a record by the string key and updates it; remainingTime is an Int, so a caller
         * must convert any Long duration.
         */
        void updateTrialInfo(String trialEntity, int remainingTime);
        /**
         * Same as the two-argument form, but also sets the trial state.
         */
        void updateTrialInfo(String trialEntity, int remainingTime, int trialState);
        void saveTrialInfo(TrialEntity trialEntity);
        /**
         * Returns a non-null entity, so a lookup for an unknown key must still yield an entity.
         */
        TrialEntity getUserTrialEntity(String userTrialState);
        /**
         * Items may be null, so callers must check each one.
         */
        List<TrialEntity> getAllTrialEntities();
        /**
         * Keyed by the same mobile, email or id string as userMobileOrEmailOrId.
         */
        void updateFreePackageInfo(String mobileOrEmailOrId, boolean usedFreePackage, long freePackageEndTime);

        void updateRating(RatingEntity ratingEntity);
        /**
         * Returns null when the product has no stored rating.
         */
        RatingEntity getRating(int productId);
        List<LockEntity> getLocalLockedProducts(String userToken);
        void deleteLocalLockedProducts(String userToken);
        /**
         * Deletes subtitles stored for the given token, as the locked-product calls do.
         */
        void deleteSubtitles(String userToken);
    }

    /**
     * Each call starts a request and returns its Disposable, or null. Keep it and dispose it when
     * the caller ends, so the callback cannot run after that.
     */
    interface UserRemoteRepository {
        /**
         * The only calls that take no token are server time, provinces, IP lookups, token refresh
         * and DG id.
         */
        Disposable getServerTime(ApiResult<ServerTime> callback);
        Disposable getProvinces(ApiResult<List<City>> callback);
        Disposable getUserProfile(String token, ApiResult<Profile> callback);
        Disposable getUserIp(ApiResult<IPInfo> callback);
        Disposable getUserIpInfo(ApiResult<UserIpInfo> callback);

        Disposable refreshToken(String refreshToken, ApiResult<RefreshToken> callback);
        Disposable sendUserPhone(String token, String phone, boolean confirmed, ApiResult<ResponseBody> callback);
        Disposable sendUserVerificationCode(String token, int verificationCode, ApiResult<ResponseBody> callback);
        Disposable sendUserFirstName(String token, String firstName, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserLastName(String token, String lastName, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserNickname(String token, String nickname, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserEmail(String token, String email, String password, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserProfileImage(String token, File directoryPath, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserCity(int userCity, String token, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserGender(String token, String userGender, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserBirthDate(String token, String userBirthDate, ApiResult<ProfilePostResponse> callback);
        Disposable sendUserProfile(String token, String nickname, String birthDate, String gender, ApiResult<ProfilePostResponse> callback);
        Disposable sendGiftCode(String token, String giftCode, ApiResult<GiftCodeResponse> callback);
        Disposable getActiveSubs(String token, ApiResult<ActiveSubs> callback);
        Disposable deactiveSub(String token, int paymentId, ApiResult<ActiveSubs> callback);
        Disposable deactiveVandar(String token, int userId, ApiResult<ResponseBody> callback);
        Disposable deleteAccount(String token, ApiResult<ResponseBody> callback);

        Disposable getLockedProducts(String token, ApiResult<List<Product>> callback);
        Disposable lockProduct(int productId, String token, ApiResult<ResponseBody> callback);
        Disposable lockListOfProducts(LockedProductsIdForRequestBody productId, String token, ApiResult<ResponseBody> callback);
        Disposable unLockProduct(int productId, String token, ApiResult<ResponseBody> callback);
        Disposable getRecommendList(String token, ApiResult<List<Product>> callback);

        Disposable getFavoriteCategories(String token, ApiResult<ResponseBody> callback);
        Disposable addCategoryToFavorites(int categoryId, boolean isPrivateCategory, boolean isUgcCategory, String token, ApiResult<ResponseBody> callback);
        Disposable removeCategoryFromFavorites(int categoryId, String token, ApiResult<ResponseBody> callback);

        Disposable getAgeLimit(String token, ApiResult<List<AgeLimit>> callback);
        Disposable setAgeLimit(String token, int age_id, ApiResult<Data> callback);
        Disposable getAvatars(String token, ApiResult<ArrayList<AvailableAvatar>> callback);
        Disposable setAvatars(String token, int id, ApiResult<Data> callback);

        Disposable updateUserStateInPlayers(int watchTime, String token, ApiResult<ResponseBody> callback);

        Disposable verifyPassword(String password, String token, ApiResult<VerifyPasswordResponse> callback);
        Disposable checkIfUserHasPassword(String token, ApiResult<CheckPasswordResponse> callback);
        Disposable getDGId(DGIdRequestModel requestModel, ApiResult<DGId> callback);

        Disposable getHistory(String token, int limit, int offset, ApiResult<UserListsGetResponse> callback);
        Disposable getUgcList(String token, int limit, int offset, ApiResult<UserListsGetResponse> callback);
    }
}
