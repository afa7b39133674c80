/*
 * Translates between this module's layout resources and the binding classes that wrap their
 * inflated views. getDataBinder turns a platform layout id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP and refuses an untagged root view. It then routes by (id - 1) / 50 to
 * one internalGetViewDataBinding method, whose case compares the view's tag with an expected
 * string before it constructs the binding. getLayoutId goes the other way, from that tag string
 * back to the platform id through InnerLayoutIdLookup, and convertBrIdToString names a
 * bindable-property index through InnerBrLookup. The tables only agree while each layout has the
 * same local id, tag and resource in all of them.
 */
package com.tallenex.digitoon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.databinding.ActiveSubsItemBindingImpl;
import com.tallenex.digitoon.databinding.ActivityCampaignBrowserBindingImpl;
import com.tallenex.digitoon.databinding.ActivityGameBindingImpl;
import com.tallenex.digitoon.databinding.ActivityInstallPlatformTvBindingImpl;
import com.tallenex.digitoon.databinding.ActivityIntroBindingImpl;
import com.tallenex.digitoon.databinding.ActivityKidsModeBindingImpl;
import com.tallenex.digitoon.databinding.ActivityLockBindingImpl;
import com.tallenex.digitoon.databinding.ActivityMainBindingImpl;
import com.tallenex.digitoon.databinding.ActivityNewPlayerBindingImpl;
import com.tallenex.digitoon.databinding.ActivityOfflineBindingImpl;
import com.tallenex.digitoon.databinding.ActivityPaymentBindingImpl;
import com.tallenex.digitoon.databinding.ActivityPlayerBindingImpl;
import com.tallenex.digitoon.databinding.ActivityPlayerKidsBindingImpl;
import com.tallenex.digitoon.databinding.ActivityProductDetailBindingImpl;
import com.tallenex.digitoon.databinding.ActivityQuizBindingImpl;
import com.tallenex.digitoon.databinding.AgeLimitErrorBindingImpl;
import com.tallenex.digitoon.databinding.BottomsheetRelatedContainerBindingImpl;
import com.tallenex.digitoon.databinding.CardToCardPaymentIncludeBindingImpl;
import com.tallenex.digitoon.databinding.CategoryListItemBindingImpl;
import com.tallenex.digitoon.databinding.ChildItemBindingImpl;
import com.tallenex.digitoon.databinding.ConnectionErrorBindingImpl;
import com.tallenex.digitoon.databinding.CustomDatePickerBindingImpl;
import com.tallenex.digitoon.databinding.DetailCollectionBindingImpl;
import com.tallenex.digitoon.databinding.DetailEmojiBindingImpl;
import com.tallenex.digitoon.databinding.DetailFullFeatureBindingImpl;
import com.tallenex.digitoon.databinding.DetailPromotionBindingImpl;
import com.tallenex.digitoon.databinding.DetailRelatedBindingImpl;
import com.tallenex.digitoon.databinding.DetailUgcBindingImpl;
import com.tallenex.digitoon.databinding.DialogCardToCardBindingImpl;
import com.tallenex.digitoon.databinding.DialogConsumePeymentRetryBindingImpl;
import com.tallenex.digitoon.databinding.DialogContactSupportBindingImpl;
import com.tallenex.digitoon.databinding.DialogDeleteDownloadedFileBindingImpl;
import com.tallenex.digitoon.databinding.DialogDownloadDigitoonParentAppBindingImpl;
import com.tallenex.digitoon.databinding.DialogEditCityBindingImpl;
import com.tallenex.digitoon.databinding.DialogExitAppBindingImpl;
import com.tallenex.digitoon.databinding.DialogFragmentCommentBindingImpl;
import com.tallenex.digitoon.databinding.DialogFragmentExitQuizBindingImpl;
import com.tallenex.digitoon.databinding.DialogFragmentQuestionResultBindingImpl;
import com.tallenex.digitoon.databinding.DialogFragmentQuizResultBindingImpl;
import com.tallenex.digitoon.databinding.DialogInvitedListBindingImpl;
import com.tallenex.digitoon.databinding.DialogIspDescriptionBindingImpl;
import com.tallenex.digitoon.databinding.DialogLinkgCampaignBindingImpl;
import com.tallenex.digitoon.databinding.DialogLoginAttentionBindingImpl;
import com.tallenex.digitoon.databinding.DialogLoginBindingImpl;
import com.tallenex.digitoon.databinding.DialogLogoutBindingImpl;
import com.tallenex.digitoon.databinding.DialogMiacContinueResetBindingImpl;
import com.tallenex.digitoon.databinding.DialogNotificationAlertBindingImpl;
import com.tallenex.digitoon.databinding.DialogNotificationPermissionBindingImpl;
import com.tallenex.digitoon.databinding.DialogPinKidsmodeBindingImpl;
import com.tallenex.digitoon.databinding.DialogPlayerQualityBindingImpl;
import com.tallenex.digitoon.databinding.DialogPlayerQuizBindingImpl;
import com.tallenex.digitoon.databinding.DialogPurchaseConfirmBindingImpl;
import com.tallenex.digitoon.databinding.DialogQuizDetailsBindingImpl;
import com.tallenex.digitoon.databinding.DialogRescuePopupBindingImpl;
import com.tallenex.digitoon.databinding.DialogRescuePopupLandscapeBindingImpl;
import com.tallenex.digitoon.databinding.DialogRescuePopupPortraitBindingImpl;
import com.tallenex.digitoon.databinding.DialogRetryBindingImpl;
import com.tallenex.digitoon.databinding.DialogSelectSchoolClassBindingImpl;
import com.tallenex.digitoon.databinding.DialogShareLinkBindingImpl;
import com.tallenex.digitoon.databinding.DialogStopDownloadBindingImpl;
import com.tallenex.digitoon.databinding.DialogStoreMessageBindingImpl;
import com.tallenex.digitoon.databinding.DialogUnlockProductBindingImpl;
import com.tallenex.digitoon.databinding.DialogVoteBindingImpl;
import com.tallenex.digitoon.databinding.DownloadDialogItemBindingImpl;
import com.tallenex.digitoon.databinding.DownloadItemBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogEmailBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogFirstNameBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogGenderBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogLastNameBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogNickNameBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogPhoneBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogPhoneVerifyBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogPhotoBindingImpl;
import com.tallenex.digitoon.databinding.EditDialogPhotoItemBindingImpl;
import com.tallenex.digitoon.databinding.ExitDialogBindingImpl;
import com.tallenex.digitoon.databinding.ExoPlaybackControlViewBindingImpl;
import com.tallenex.digitoon.databinding.FragmentAboutBindingImpl;
import com.tallenex.digitoon.databinding.FragmentActiveSubsBindingImpl;
import com.tallenex.digitoon.databinding.FragmentAgreementBindingImpl;
import com.tallenex.digitoon.databinding.FragmentAnswerSheetBindingImpl;
import com.tallenex.digitoon.databinding.FragmentAuthenticationBindingImpl;
import com.tallenex.digitoon.databinding.FragmentBookmarkBindingImpl;
import com.tallenex.digitoon.databinding.FragmentCardToCardBindingImpl;
import com.tallenex.digitoon.databinding.FragmentCategoryBindingImpl;
import com.tallenex.digitoon.databinding.FragmentCommentBindingImpl;
import com.tallenex.digitoon.databinding.FragmentConnectionErrorProductsBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDetailBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDialogDownloadBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDialogQualityBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDiscountCodeBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDiscountPackagesBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDownloadBindingImpl;
import com.tallenex.digitoon.databinding.FragmentDownloadTalePlayerBindingImpl;
import com.tallenex.digitoon.databinding.FragmentEditProfileBindingImpl;
import com.tallenex.digitoon.databinding.FragmentFeedbackBindingImpl;
import com.tallenex.digitoon.databinding.FragmentGiftCodeBindingImpl;
import com.tallenex.digitoon.databinding.FragmentHomeBindingImpl;
import com.tallenex.digitoon.databinding.FragmentIntroBindingImpl;
import com.tallenex.digitoon.databinding.FragmentInvitationCodeBindingImpl;
import com.tallenex.digitoon.databinding.FragmentInviteFriendsBindingImpl;
import com.tallenex.digitoon.databinding.FragmentKidsmodeCategoryBindingImpl;
import com.tallenex.digitoon.databinding.FragmentLinkgCampaignBindingImpl;
import com.tallenex.digitoon.databinding.FragmentLoginStepOneBindingImpl;
import com.tallenex.digitoon.databinding.FragmentLoginStepTwoBindingImpl;
import com.tallenex.digitoon.databinding.FragmentParentControlBindingImpl;
import com.tallenex.digitoon.databinding.FragmentPaymentOptionDialogBindingImpl;
import com.tallenex.digitoon.databinding.FragmentProductListBindingImpl;
import com.tallenex.digitoon.databinding.FragmentProfileBindingImpl;
import com.tallenex.digitoon.databinding.FragmentProfileLoggedOutBindingImpl;
import com.tallenex.digitoon.databinding.FragmentPromotionBindingImpl;
import com.tallenex.digitoon.databinding.FragmentPromotionItemBindingImpl;
import com.tallenex.digitoon.databinding.FragmentQuizQuestionsBindingImpl;
import com.tallenex.digitoon.databinding.FragmentRootCategoryBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSearchBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSelectChildBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSelectFileSkuBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSelectOperatorBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSelectSkuBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSettingBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSplashBindingImpl;
import com.tallenex.digitoon.databinding.FragmentStoryUgcFunBindingImpl;
import com.tallenex.digitoon.databinding.FragmentSupportBindingImpl;
import com.tallenex.digitoon.databinding.FragmentTagsBindingImpl;
import com.tallenex.digitoon.databinding.FragmentTrafficBindingImpl;
import com.tallenex.digitoon.databinding.FragmentVandarBanksBindingImpl;
import com.tallenex.digitoon.databinding.FragmentVideoLandingBindingImpl;
import com.tallenex.digitoon.databinding.GiftCodeBindingImpl;
import com.tallenex.digitoon.databinding.GridNormalItemBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemAdBannerBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemCategoryBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemFixedSliderBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemFixedSliderProductsBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemFullFeatureTagItemBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemProductFeatureBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemProductFullFeatureBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemProductNormalBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemProductSingleNormalBindingImpl;
import com.tallenex.digitoon.databinding.HomeItemUgcFunBindingImpl;
import com.tallenex.digitoon.databinding.HomeProductListBindingImpl;
import com.tallenex.digitoon.databinding.HomeRootCategoryItemBindingImpl;
import com.tallenex.digitoon.databinding.InteractiveOptionsContainerBindingImpl;
import com.tallenex.digitoon.databinding.InvitedListItemBindingImpl;
import com.tallenex.digitoon.databinding.IspBannerContainerBindingImpl;
import com.tallenex.digitoon.databinding.ItemAddUgcFunBindingImpl;
import com.tallenex.digitoon.databinding.ItemAgeLimitBindingImpl;
import com.tallenex.digitoon.databinding.ItemChoiceImageBindingImpl;
import com.tallenex.digitoon.databinding.ItemChoiceTextBindingImpl;
import com.tallenex.digitoon.databinding.ItemChoiceTextImageBindingImpl;
import com.tallenex.digitoon.databinding.ItemConnectionErrorProductBindingImpl;
import com.tallenex.digitoon.databinding.ItemConnectionErrorProductTitleBindingImpl;
import com.tallenex.digitoon.databinding.ItemEmptyBindingImpl;
import com.tallenex.digitoon.databinding.ItemImageUgcFunBindingImpl;
import com.tallenex.digitoon.databinding.ItemInteractiveOptionBindingImpl;
import com.tallenex.digitoon.databinding.ItemKidsModeSubCategoryBindingImpl;
import com.tallenex.digitoon.databinding.ItemKidsmodeCategoryBindingImpl;
import com.tallenex.digitoon.databinding.ItemKidsmodeFileBindingImpl;
import com.tallenex.digitoon.databinding.ItemKidsmodeProductBindingImpl;
import com.tallenex.digitoon.databinding.ItemMiniNavigationBarBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentGroupPackageBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentOperatorPackageBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageCollectionProductBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageFileBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageSingleFileBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageSuperCollectionBindingImpl;
import com.tallenex.digitoon.databinding.ItemPaymentVandarBankBindingImpl;
import com.tallenex.digitoon.databinding.ItemProductQuizBindingImpl;
import com.tallenex.digitoon.databinding.ItemRecommandedProductsBindingImpl;
import com.tallenex.digitoon.databinding.ItemRelatedFileBindingImpl;
import com.tallenex.digitoon.databinding.ItemRescuePopupButtonBindingImpl;
import com.tallenex.digitoon.databinding.ItemRescuePopupImageBindingImpl;
import com.tallenex.digitoon.databinding.ItemRescuePopupInputBindingImpl;
import com.tallenex.digitoon.databinding.ItemSearchRootCategoryBindingImpl;
import com.tallenex.digitoon.databinding.ItemSelectSchoolGradeBindingImpl;
import com.tallenex.digitoon.databinding.ItemUgcFunBindingImpl;
import com.tallenex.digitoon.databinding.LayoutProductPackageAllEpisodesBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsChoiceBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsChoiceDropdownBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsDescriptiveBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsLongAnswerBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsShortAnswerBindingImpl;
import com.tallenex.digitoon.databinding.LayoutQuizQuestionItemsTestBindingImpl;
import com.tallenex.digitoon.databinding.LockToolbarBindingImpl;
import com.tallenex.digitoon.databinding.LockVideoItemBindingImpl;
import com.tallenex.digitoon.databinding.MusicPlayerBottomSheetBindingImpl;
import com.tallenex.digitoon.databinding.NextEpisodeAnimationBindingImpl;
import com.tallenex.digitoon.databinding.NotHandledRowModeBindingImpl;
import com.tallenex.digitoon.databinding.PaymentBannerBindingImpl;
import com.tallenex.digitoon.databinding.PaymentToolbarBindingImpl;
import com.tallenex.digitoon.databinding.ProductDetailBindingImpl;
import com.tallenex.digitoon.databinding.ProductDetailCommentItemBindingImpl;
import com.tallenex.digitoon.databinding.ProductDetailEpisodeItemBindingImpl;
import com.tallenex.digitoon.databinding.ProductDetailPromotionItemBindingImpl;
import com.tallenex.digitoon.databinding.ProductDetailReplyItemBindingImpl;
import com.tallenex.digitoon.databinding.ProductLockBindingImpl;
import com.tallenex.digitoon.databinding.ProductPackageNotDefinedItemBindingImpl;
import com.tallenex.digitoon.databinding.RelatedFilesContainerBindingImpl;
import com.tallenex.digitoon.databinding.RootCategoryItemBindingImpl;
import com.tallenex.digitoon.databinding.ShareCardBindingImpl;
import com.tallenex.digitoon.databinding.StoryFunExoPlayerControlViewBindingImpl;
import com.tallenex.digitoon.databinding.StoryFunExoPlayerControlViewEmptyBindingImpl;
import com.tallenex.digitoon.databinding.TabFragmentHistoryBindingImpl;
import com.tallenex.digitoon.databinding.TabFragmentProfileBindingImpl;
import com.tallenex.digitoon.databinding.TabFragmentUgcBindingImpl;
import com.tallenex.digitoon.databinding.UgcPromotionItemBindingImpl;
import com.tallenex.digitoon.databinding.UpdateDialogBindingImpl;
import com.tallenex.digitoon.databinding.YaraPlayerViewBindingImpl;
import com.tallenex.digitoon.databinding.YaraPlayerViewKidsBindingImpl;
import com.tallenex.digitoon.databinding.YaraPlayerViewStoryFunBindingImpl;
import com.tallenex.digitoon.databinding.YaraTrackSelectionDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's data-binding layouts. A platform R.layout id is mapped to a dense local
 * id from 1 to 210, and that id picks the matching generated BindingImpl class. The per-layout
 * switch is split over five methods of at most fifty cases each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 210 with no gaps. The dispatch in getDataBinder divides by 50, and the
   * value 0 is kept to mean "unknown layout", so new ids must keep that numbering.
   */
  private static final int LAYOUT_ACTIVESUBSITEM = 1;

  /**
   * Id 2 gives (2 - 1) / 50 = 0 in getDataBinder, so its case, like that of every id up to 50,
   * must sit in internalGetViewDataBinding0. A case placed in any other internal method is never
   * consulted for this id, and the layout would end in a null binding.
   */
  private static final int LAYOUT_ACTIVITYCAMPAIGNBROWSER = 2;

  private static final int LAYOUT_ACTIVITYGAME = 3;

  private static final int LAYOUT_ACTIVITYINSTALLPLATFORMTV = 4;

  private static final int LAYOUT_ACTIVITYINTRO = 5;

  /**
   * Id 6 routes to internalGetViewDataBinding0 because integer division gives (6 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYKIDSMODE = 6;

  private static final int LAYOUT_ACTIVITYLOCK = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYNEWPLAYER = 9;

  private static final int LAYOUT_ACTIVITYOFFLINE = 10;

  private static final int LAYOUT_ACTIVITYPAYMENT = 11;

  private static final int LAYOUT_ACTIVITYPLAYER = 12;

  private static final int LAYOUT_ACTIVITYPLAYERKIDS = 13;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYQUIZ = 15;

  /**
   * Id 16 belongs to the first block. The similarly named LAYOUT_ITEMAGELIMIT is 139 and lands in
   * block (139 - 1) / 50 = 2, so the two cases live in different internal methods.
   */
  private static final int LAYOUT_AGELIMITERROR = 16;

  private static final int LAYOUT_BOTTOMSHEETRELATEDCONTAINER = 17;

  private static final int LAYOUT_CARDTOCARDPAYMENTINCLUDE = 18;

  private static final int LAYOUT_CATEGORYLISTITEM = 19;

  private static final int LAYOUT_CHILDITEM = 20;

  private static final int LAYOUT_CONNECTIONERROR = 21;

  private static final int LAYOUT_CUSTOMDATEPICKER = 22;

  private static final int LAYOUT_DETAILCOLLECTION = 23;

  private static final int LAYOUT_DETAILEMOJI = 24;

  private static final int LAYOUT_DETAILFULLFEATURE = 25;

  private static final int LAYOUT_DETAILPROMOTION = 26;

  private static final int LAYOUT_DETAILRELATED = 27;

  private static final int LAYOUT_DETAILUGC = 28;

  private static final int LAYOUT_DIALOGCARDTOCARD = 29;

  private static final int LAYOUT_DIALOGCONSUMEPEYMENTRETRY = 30;

  private static final int LAYOUT_DIALOGCONTACTSUPPORT = 31;

  private static final int LAYOUT_DIALOGDELETEDOWNLOADEDFILE = 32;

  private static final int LAYOUT_DIALOGDOWNLOADDIGITOONPARENTAPP = 33;

  private static final int LAYOUT_DIALOGEDITCITY = 34;

  /**
   * Id 35 is handled in internalGetViewDataBinding0. LAYOUT_EXITDIALOG, with a similar name, is
   * 207 and is handled in internalGetViewDataBinding4, because the block depends only on the
   * numeric value.
   */
  private static final int LAYOUT_DIALOGEXITAPP = 35;

  private static final int LAYOUT_DIALOGFRAGMENTCOMMENT = 36;

  private static final int LAYOUT_DIALOGFRAGMENTEXITQUIZ = 37;

  private static final int LAYOUT_DIALOGFRAGMENTQUESTIONRESULT = 38;

  private static final int LAYOUT_DIALOGFRAGMENTQUIZRESULT = 39;

  private static final int LAYOUT_DIALOGINVITEDLIST = 40;

  private static final int LAYOUT_DIALOGISPDESCRIPTION = 41;

  private static final int LAYOUT_DIALOGLINKGCAMPAIGN = 42;

  /**
   * Id 43 routes to block 0, while LAYOUT_DIALOGLOGINATTENTION is 206 and routes to block 4. Their
   * tags differ, so neither case accepts the other's view.
   */
  private static final int LAYOUT_DIALOGLOGIN = 43;

  private static final int LAYOUT_DIALOGLOGOUT = 44;

  private static final int LAYOUT_DIALOGMIACCONTINUERESET = 45;

  private static final int LAYOUT_DIALOGNOTIFICATIONALERT = 46;

  private static final int LAYOUT_DIALOGNOTIFICATIONPERMISSION = 47;

  private static final int LAYOUT_DIALOGPINKIDSMODE = 48;

  private static final int LAYOUT_DIALOGPLAYERQUALITY = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so LAYOUT_DIALOGPLAYERQUIZ is the
   * final case internalGetViewDataBinding0 can receive.
   */
  private static final int LAYOUT_DIALOGPLAYERQUIZ = 50;

  /**
   * (51 - 1) / 50 = 1, so this is the first id routed to internalGetViewDataBinding1. Renumbering
   * constants around this point moves layouts across the boundary, and their cases must move to
   * the matching method with them.
   */
  private static final int LAYOUT_DIALOGPURCHASECONFIRM = 51;

  private static final int LAYOUT_DIALOGQUIZDETAILS = 52;

  /**
   * Id 53 lands in block (53 - 1) / 50 = 1. The plain rescue popup constant is 205 and lands in
   * block 4, so these similar layouts are checked in different methods.
   */
  private static final int LAYOUT_DIALOGRESCUEPOPUPLANDSCAPE = 53;

  private static final int LAYOUT_DIALOGRESCUEPOPUPPORTRAIT = 54;

  private static final int LAYOUT_DIALOGRETRY = 55;

  private static final int LAYOUT_DIALOGSELECTSCHOOLCLASS = 56;

  private static final int LAYOUT_DIALOGSHARELINK = 57;

  private static final int LAYOUT_DIALOGSTOPDOWNLOAD = 58;

  private static final int LAYOUT_DIALOGSTOREMESSAGE = 59;

  private static final int LAYOUT_DIALOGUNLOCKPRODUCT = 60;

  private static final int LAYOUT_DIALOGVOTE = 61;

  private static final int LAYOUT_DOWNLOADDIALOGITEM = 62;

  private static final int LAYOUT_DOWNLOADITEM = 63;

  private static final int LAYOUT_EDITDIALOGEMAIL = 64;

  private static final int LAYOUT_EDITDIALOGFIRSTNAME = 65;

  private static final int LAYOUT_EDITDIALOGGENDER = 66;

  private static final int LAYOUT_EDITDIALOGLASTNAME = 67;

  private static final int LAYOUT_EDITDIALOGNICKNAME = 68;

  private static final int LAYOUT_EDITDIALOGPHONE = 69;

  private static final int LAYOUT_EDITDIALOGPHONEVERIFY = 70;

  private static final int LAYOUT_EDITDIALOGPHOTO = 71;

  private static final int LAYOUT_EDITDIALOGPHOTOITEM = 72;

  /**
   * Id 73 gives (73 - 1) / 50 = 1, so its case is found in internalGetViewDataBinding1, not in the
   * first method.
   */
  private static final int LAYOUT_EXOPLAYBACKCONTROLVIEW = 73;

  private static final int LAYOUT_FRAGMENTABOUT = 74;

  private static final int LAYOUT_FRAGMENTACTIVESUBS = 75;

  private static final int LAYOUT_FRAGMENTANSWERSHEET = 76;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 77;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 78;

  private static final int LAYOUT_FRAGMENTCARDTOCARD = 79;

  private static final int LAYOUT_FRAGMENTCATEGORY = 80;

  private static final int LAYOUT_FRAGMENTCOMMENT = 81;

  private static final int LAYOUT_FRAGMENTCONNECTIONERRORPRODUCTS = 82;

  private static final int LAYOUT_FRAGMENTDETAIL = 83;

  private static final int LAYOUT_FRAGMENTDIALOGDOWNLOAD = 84;

  private static final int LAYOUT_FRAGMENTDIALOGQUALITY = 85;

  private static final int LAYOUT_FRAGMENTDISCOUNTCODE = 86;

  private static final int LAYOUT_FRAGMENTDISCOUNTPACKAGES = 87;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 88;

  private static final int LAYOUT_FRAGMENTDOWNLOADTALEPLAYER = 89;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 90;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 91;

  private static final int LAYOUT_FRAGMENTGIFTCODE = 92;

  private static final int LAYOUT_FRAGMENTHOME = 93;

  private static final int LAYOUT_FRAGMENTINVITATIONCODE = 94;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 95;

  private static final int LAYOUT_FRAGMENTKIDSMODECATEGORY = 96;

  private static final int LAYOUT_FRAGMENTLINKGCAMPAIGN = 97;

  private static final int LAYOUT_FRAGMENTLOGINSTEPONE = 98;

  private static final int LAYOUT_FRAGMENTLOGINSTEPTWO = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 is the last id handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPARENTCONTROL = 100;

  /**
   * (101 - 1) / 50 = 2, so this is the first id of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 101;

  private static final int LAYOUT_FRAGMENTPROFILE = 102;

  private static final int LAYOUT_FRAGMENTPROFILELOGGEDOUT = 103;

  private static final int LAYOUT_FRAGMENTPROMOTION = 104;

  private static final int LAYOUT_FRAGMENTPROMOTIONITEM = 105;

  private static final int LAYOUT_FRAGMENTQUIZQUESTIONS = 106;

  private static final int LAYOUT_FRAGMENTROOTCATEGORY = 107;

  private static final int LAYOUT_FRAGMENTSEARCH = 108;

  private static final int LAYOUT_FRAGMENTSELECTCHILD = 109;

  private static final int LAYOUT_FRAGMENTSELECTFILESKU = 110;

  private static final int LAYOUT_FRAGMENTSELECTOPERATOR = 111;

  private static final int LAYOUT_FRAGMENTSELECTSKU = 112;

  private static final int LAYOUT_FRAGMENTSETTING = 113;

  private static final int LAYOUT_FRAGMENTSPLASH = 114;

  private static final int LAYOUT_FRAGMENTSTORYUGCFUN = 115;

  private static final int LAYOUT_FRAGMENTSUPPORT = 116;

  private static final int LAYOUT_FRAGMENTTAGS = 117;

  private static final int LAYOUT_FRAGMENTTRAFFIC = 118;

  private static final int LAYOUT_FRAGMENTVANDARBANKS = 119;

  private static final int LAYOUT_FRAGMENTVIDEOLANDING = 120;

  private static final int LAYOUT_GIFTCODE = 121;

  private static final int LAYOUT_GRIDNORMALITEM = 122;

  private static final int LAYOUT_HOMEITEMADBANNER = 123;

  private static final int LAYOUT_HOMEITEMCATEGORY = 124;

  private static final int LAYOUT_HOMEITEMFIXEDSLIDER = 125;

  private static final int LAYOUT_HOMEITEMFIXEDSLIDERPRODUCTS = 126;

  private static final int LAYOUT_HOMEITEMFULLFEATURETAGITEM = 127;

  private static final int LAYOUT_HOMEITEMPRODUCTFEATURE = 128;

  private static final int LAYOUT_HOMEITEMPRODUCTFULLFEATURE = 129;

  private static final int LAYOUT_HOMEITEMPRODUCTNORMAL = 130;

  private static final int LAYOUT_HOMEITEMPRODUCTSINGLENORMAL = 131;

  private static final int LAYOUT_HOMEITEMUGCFUN = 132;

  private static final int LAYOUT_HOMEPRODUCTLIST = 133;

  private static final int LAYOUT_HOMEROOTCATEGORYITEM = 134;

  private static final int LAYOUT_INTERACTIVEOPTIONSCONTAINER = 135;

  private static final int LAYOUT_INVITEDLISTITEM = 136;

  private static final int LAYOUT_ISPBANNERCONTAINER = 137;

  private static final int LAYOUT_ITEMADDUGCFUN = 138;

  private static final int LAYOUT_ITEMAGELIMIT = 139;

  private static final int LAYOUT_ITEMCHOICEIMAGE = 140;

  private static final int LAYOUT_ITEMCHOICETEXT = 141;

  private static final int LAYOUT_ITEMCHOICETEXTIMAGE = 142;

  private static final int LAYOUT_ITEMCONNECTIONERRORPRODUCT = 143;

  private static final int LAYOUT_ITEMCONNECTIONERRORPRODUCTTITLE = 144;

  private static final int LAYOUT_ITEMEMPTY = 145;

  private static final int LAYOUT_ITEMIMAGEUGCFUN = 146;

  private static final int LAYOUT_ITEMINTERACTIVEOPTION = 147;

  /**
   * Ids 148 and 149 have names that differ only by an underscore and a word. Each has its own
   * constant, its own table entry and its own tag string.
   */
  private static final int LAYOUT_ITEMKIDSMODESUBCATEGORY = 148;

  private static final int LAYOUT_ITEMKIDSMODECATEGORY = 149;

  /**
   * This is the last id for internalGetViewDataBinding2, since (150 - 1) / 50 = 2 while 151
   * already gives 3.
   */
  private static final int LAYOUT_ITEMKIDSMODEFILE = 150;

  /**
   * This is the first id for internalGetViewDataBinding3: (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMKIDSMODEPRODUCT = 151;

  private static final int LAYOUT_ITEMMININAVIGATIONBAR = 152;

  private static final int LAYOUT_ITEMPAYMENTGROUPPACKAGE = 153;

  private static final int LAYOUT_ITEMPAYMENTOPERATORPACKAGE = 154;

  private static final int LAYOUT_ITEMPAYMENTPRODUCTPACKAGECOLLECTIONPRODUCT = 155;

  private static final int LAYOUT_ITEMPAYMENTPRODUCTPACKAGEFILE = 156;

  private static final int LAYOUT_ITEMPAYMENTPRODUCTPACKAGESINGLEFILE = 157;

  private static final int LAYOUT_ITEMPAYMENTPRODUCTPACKAGESUPERCOLLECTION = 158;

  private static final int LAYOUT_ITEMPAYMENTVANDARBANK = 159;

  private static final int LAYOUT_ITEMPRODUCTQUIZ = 160;

  private static final int LAYOUT_ITEMRECOMMANDEDPRODUCTS = 161;

  private static final int LAYOUT_ITEMRELATEDFILE = 162;

  private static final int LAYOUT_ITEMRESCUEPOPUPBUTTON = 163;

  private static final int LAYOUT_ITEMRESCUEPOPUPIMAGE = 164;

  private static final int LAYOUT_ITEMRESCUEPOPUPINPUT = 165;

  private static final int LAYOUT_ITEMSEARCHROOTCATEGORY = 166;

  private static final int LAYOUT_ITEMSELECTSCHOOLGRADE = 167;

  private static final int LAYOUT_ITEMUGCFUN = 168;

  private static final int LAYOUT_LAYOUTPRODUCTPACKAGEALLEPISODES = 169;

  private static final int LAYOUT_LAYOUTQUIZQUESTION = 170;

  private static final int LAYOUT_LAYOUTQUIZQUESTIONITEMSCHOICE = 171;

  private static final int LAYOUT_LAYOUTQUIZQUESTIONITEMSCHOICEDROPDOWN = 172;

  private static final int LAYOUT_LAYOUTQUIZQUESTIONITEMSDESCRIPTIVE = 173;

  private static final int LAYOUT_LAYOUTQUIZQUESTIONITEMSLONGANSWER = 174;

  private static final int LAYOUT_LAYOUTQUIZQUESTIONITEMSSHORTANSWER = 175;

  private static final int LAYOUT_LAYOUTQUIZQUESTIONITEMSTEST = 176;

  private static final int LAYOUT_LOCKTOOLBAR = 177;

  private static final int LAYOUT_LOCKVIDEOITEM = 178;

  private static final int LAYOUT_MUSICPLAYERBOTTOMSHEET = 179;

  private static final int LAYOUT_NEXTEPISODEANIMATION = 180;

  private static final int LAYOUT_NOTHANDLEDROWMODE = 181;

  private static final int LAYOUT_PAYMENTBANNER = 182;

  private static final int LAYOUT_PAYMENTTOOLBAR = 183;

  private static final int LAYOUT_PRODUCTDETAIL = 184;

  private static final int LAYOUT_PRODUCTDETAILCOMMENTITEM = 185;

  private static final int LAYOUT_PRODUCTDETAILEPISODEITEM = 186;

  private static final int LAYOUT_PRODUCTDETAILPROMOTIONITEM = 187;

  private static final int LAYOUT_PRODUCTDETAILREPLYITEM = 188;

  private static final int LAYOUT_PRODUCTLOCK = 189;

  private static final int LAYOUT_PRODUCTPACKAGENOTDEFINEDITEM = 190;

  private static final int LAYOUT_RELATEDFILESCONTAINER = 191;

  private static final int LAYOUT_ROOTCATEGORYITEM = 192;

  private static final int LAYOUT_SHARECARD = 193;

  private static final int LAYOUT_STORYFUNEXOPLAYERCONTROLVIEW = 194;

  private static final int LAYOUT_STORYFUNEXOPLAYERCONTROLVIEWEMPTY = 195;

  private static final int LAYOUT_TABFRAGMENTHISTORY = 196;

  private static final int LAYOUT_TABFRAGMENTPROFILE = 197;

  private static final int LAYOUT_TABFRAGMENTUGC = 198;

  private static final int LAYOUT_UGCPROMOTIONITEM = 199;

  /**
   * (200 - 1) / 50 = 3, so 200 closes internalGetViewDataBinding3. Ids from 201 belong to
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_UPDATEDIALOG = 200;

  /**
   * (201 - 1) / 50 = 4 routes this id and the nine after it to internalGetViewDataBinding4.
   */
  private static final int LAYOUT_YARAPLAYERVIEW = 201;

  private static final int LAYOUT_YARAPLAYERVIEWKIDS = 202;

  private static final int LAYOUT_YARAPLAYERVIEWSTORYFUN = 203;

  private static final int LAYOUT_YARATRACKSELECTIONDIALOG = 204;

  /**
   * From 205 on, the ids no longer follow the alphabetical order of the names above them. Only the
   * numeric value decides which internal method must hold a layout's case, and 205 lands in block
   * 4.
   */
  private static final int LAYOUT_DIALOGRESCUEPOPUP = 205;

  private static final int LAYOUT_DIALOGLOGINATTENTION = 206;

  /**
   * Id 207, like every id from 201 to 250, gives a methodIndex of 4.
   */
  private static final int LAYOUT_EXITDIALOG = 207;

  private static final int LAYOUT_FRAGMENTAGREEMENT = 208;

  private static final int LAYOUT_FRAGMENTINTRO = 209;

  /**
   * 210 is the highest id. A constant numbered 211 to 250 would still route to
   * internalGetViewDataBinding4, since up to 249 / 50 = 4. An id above 250 gives methodIndex 5,
   * for which getDataBinder has no case, so it would return null.
   */
  private static final int LAYOUT_FRAGMENTPAYMENTOPTIONDIALOG = 210;

  /**
   * The capacity of 210 matches the number of LAYOUT_ constants. This table and
   * InnerLayoutIdLookup must gain an entry for every new constant, or that layout resolves to no
   * binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(210);

  static {
    // Each put stores the platform resource id as the key and the local id as the value.
    // SparseIntArray keeps its keys sorted whatever order they are put in, and get on a key that
    // was never put returns 0, which getDataBinder reads as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.active_subs_item, LAYOUT_ACTIVESUBSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_campaign_browser, LAYOUT_ACTIVITYCAMPAIGNBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_install_platform_tv, LAYOUT_ACTIVITYINSTALLPLATFORMTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_kids_mode, LAYOUT_ACTIVITYKIDSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_new_player, LAYOUT_ACTIVITYNEWPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_offline, LAYOUT_ACTIVITYOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_player_kids, LAYOUT_ACTIVITYPLAYERKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.activity_quiz, LAYOUT_ACTIVITYQUIZ);
    // Local id 16 is paired with R.layout.age_limit_error here. The same layout also needs the tag
    // "layout/age_limit_error_0" in its case and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.age_limit_error, LAYOUT_AGELIMITERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.bottomsheet_related_container, LAYOUT_BOTTOMSHEETRELATEDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.card_to_card_payment_include, LAYOUT_CARDTOCARDPAYMENTINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.category_list_item, LAYOUT_CATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.child_item, LAYOUT_CHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.connection_error, LAYOUT_CONNECTIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.custom_date_picker, LAYOUT_CUSTOMDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.detail_collection, LAYOUT_DETAILCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.detail_emoji, LAYOUT_DETAILEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.detail_full_feature, LAYOUT_DETAILFULLFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.detail_promotion, LAYOUT_DETAILPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.detail_related, LAYOUT_DETAILRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.detail_ugc, LAYOUT_DETAILUGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_card_to_card, LAYOUT_DIALOGCARDTOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_consume_peyment_retry, LAYOUT_DIALOGCONSUMEPEYMENTRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_contact_support, LAYOUT_DIALOGCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_delete_downloaded_file, LAYOUT_DIALOGDELETEDOWNLOADEDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_download_digitoon_parent_app, LAYOUT_DIALOGDOWNLOADDIGITOONPARENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_edit_city, LAYOUT_DIALOGEDITCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_fragment_comment, LAYOUT_DIALOGFRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_fragment_exit_quiz, LAYOUT_DIALOGFRAGMENTEXITQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_fragment_question_result, LAYOUT_DIALOGFRAGMENTQUESTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_fragment_quiz_result, LAYOUT_DIALOGFRAGMENTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_invited_list, LAYOUT_DIALOGINVITEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_isp_description, LAYOUT_DIALOGISPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_linkg_campaign, LAYOUT_DIALOGLINKGCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_miac_continue_reset, LAYOUT_DIALOGMIACCONTINUERESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_notification_alert, LAYOUT_DIALOGNOTIFICATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_notification_permission, LAYOUT_DIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_pin_kidsmode, LAYOUT_DIALOGPINKIDSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_player_quality, LAYOUT_DIALOGPLAYERQUALITY);
    // This pairs a resource with local id 50. The order of these puts need not follow the
    // numbering, but each LAYOUT_ constant must be paired with its layout here, or that layout
    // never reaches its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_player_quiz, LAYOUT_DIALOGPLAYERQUIZ);
    // Local id 51 is the first entry whose case is in the second internal method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_purchase_confirm, LAYOUT_DIALOGPURCHASECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_quiz_details, LAYOUT_DIALOGQUIZDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_rescue_popup_landscape, LAYOUT_DIALOGRESCUEPOPUPLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_rescue_popup_portrait, LAYOUT_DIALOGRESCUEPOPUPPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_retry, LAYOUT_DIALOGRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_select_school_class, LAYOUT_DIALOGSELECTSCHOOLCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_share_link, LAYOUT_DIALOGSHARELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_stop_download, LAYOUT_DIALOGSTOPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_store_message, LAYOUT_DIALOGSTOREMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_unlock_product, LAYOUT_DIALOGUNLOCKPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_vote, LAYOUT_DIALOGVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.download_dialog_item, LAYOUT_DOWNLOADDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.download_item, LAYOUT_DOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_email, LAYOUT_EDITDIALOGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_first_name, LAYOUT_EDITDIALOGFIRSTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_gender, LAYOUT_EDITDIALOGGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_last_name, LAYOUT_EDITDIALOGLASTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_nick_name, LAYOUT_EDITDIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_phone, LAYOUT_EDITDIALOGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_phone_verify, LAYOUT_EDITDIALOGPHONEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_photo, LAYOUT_EDITDIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.edit_dialog_photo_item, LAYOUT_EDITDIALOGPHOTOITEM);
    // R.layout.exo_playback_control_view maps to 73. getDataBinder therefore routes a view of this
    // layout to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.exo_playback_control_view, LAYOUT_EXOPLAYBACKCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_active_subs, LAYOUT_FRAGMENTACTIVESUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_answer_sheet, LAYOUT_FRAGMENTANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_bookmark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_card_to_card, LAYOUT_FRAGMENTCARDTOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_connection_error_products, LAYOUT_FRAGMENTCONNECTIONERRORPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_dialog_download, LAYOUT_FRAGMENTDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_dialog_quality, LAYOUT_FRAGMENTDIALOGQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_discount_code, LAYOUT_FRAGMENTDISCOUNTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_discount_packages, LAYOUT_FRAGMENTDISCOUNTPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_download_tale_player, LAYOUT_FRAGMENTDOWNLOADTALEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_gift_code, LAYOUT_FRAGMENTGIFTCODE);
    // R.layout.fragment_home maps to 93, which routes to block (93 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_invitation_code, LAYOUT_FRAGMENTINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_kidsmode_category, LAYOUT_FRAGMENTKIDSMODECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_linkg_campaign, LAYOUT_FRAGMENTLINKGCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_login_step_one, LAYOUT_FRAGMENTLOGINSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_login_step_two, LAYOUT_FRAGMENTLOGINSTEPTWO);
    // Local id 100 is the last entry routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_parent_control, LAYOUT_FRAGMENTPARENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_profile_logged_out, LAYOUT_FRAGMENTPROFILELOGGEDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_promotion, LAYOUT_FRAGMENTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_promotion_item, LAYOUT_FRAGMENTPROMOTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_quiz_questions, LAYOUT_FRAGMENTQUIZQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_root_category, LAYOUT_FRAGMENTROOTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_select_child, LAYOUT_FRAGMENTSELECTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_select_file_sku, LAYOUT_FRAGMENTSELECTFILESKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_select_operator, LAYOUT_FRAGMENTSELECTOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_select_sku, LAYOUT_FRAGMENTSELECTSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_story_ugc_fun, LAYOUT_FRAGMENTSTORYUGCFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_tags, LAYOUT_FRAGMENTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_traffic, LAYOUT_FRAGMENTTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_vandar_banks, LAYOUT_FRAGMENTVANDARBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_video_landing, LAYOUT_FRAGMENTVIDEOLANDING);
    // gift_code maps to 121 and fragment_gift_code maps to 92. They are distinct resources with
    // distinct keys, so neither lookup returns the other's id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.gift_code, LAYOUT_GIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.grid_normal_item, LAYOUT_GRIDNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_ad_banner, LAYOUT_HOMEITEMADBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_category, LAYOUT_HOMEITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_fixed_slider, LAYOUT_HOMEITEMFIXEDSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_fixed_slider_products, LAYOUT_HOMEITEMFIXEDSLIDERPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_full_feature_tag_item, LAYOUT_HOMEITEMFULLFEATURETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_product_feature, LAYOUT_HOMEITEMPRODUCTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_product_full_feature, LAYOUT_HOMEITEMPRODUCTFULLFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_product_normal, LAYOUT_HOMEITEMPRODUCTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_product_single_normal, LAYOUT_HOMEITEMPRODUCTSINGLENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_item_ugc_fun, LAYOUT_HOMEITEMUGCFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_product_list, LAYOUT_HOMEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.home_root_category_item, LAYOUT_HOMEROOTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.interactive_options_container, LAYOUT_INTERACTIVEOPTIONSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.invited_list_item, LAYOUT_INVITEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.isp_banner_container, LAYOUT_ISPBANNERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_add_ugc_fun, LAYOUT_ITEMADDUGCFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_age_limit, LAYOUT_ITEMAGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_choice_image, LAYOUT_ITEMCHOICEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_choice_text, LAYOUT_ITEMCHOICETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_choice_text_image, LAYOUT_ITEMCHOICETEXTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_connection_error_product, LAYOUT_ITEMCONNECTIONERRORPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_connection_error_product_title, LAYOUT_ITEMCONNECTIONERRORPRODUCTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_image_ugc_fun, LAYOUT_ITEMIMAGEUGCFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_interactive_option, LAYOUT_ITEMINTERACTIVEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_kids_mode_sub_category, LAYOUT_ITEMKIDSMODESUBCATEGORY);
    // This entry maps to 149 and the one above maps to 148. Both are in block 2, so their cases
    // sit next to each other in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_kidsmode_category, LAYOUT_ITEMKIDSMODECATEGORY);
    // Local id 150 ends the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_kidsmode_file, LAYOUT_ITEMKIDSMODEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_kidsmode_product, LAYOUT_ITEMKIDSMODEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_mini_navigation_bar, LAYOUT_ITEMMININAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_group_package, LAYOUT_ITEMPAYMENTGROUPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_operator_package, LAYOUT_ITEMPAYMENTOPERATORPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_product_package_collection_product, LAYOUT_ITEMPAYMENTPRODUCTPACKAGECOLLECTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_product_package_file, LAYOUT_ITEMPAYMENTPRODUCTPACKAGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_product_package_single_file, LAYOUT_ITEMPAYMENTPRODUCTPACKAGESINGLEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_product_package_super_collection, LAYOUT_ITEMPAYMENTPRODUCTPACKAGESUPERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_payment_vandar_bank, LAYOUT_ITEMPAYMENTVANDARBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_product_quiz, LAYOUT_ITEMPRODUCTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_recommanded_products, LAYOUT_ITEMRECOMMANDEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_related_file, LAYOUT_ITEMRELATEDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_rescue_popup_button, LAYOUT_ITEMRESCUEPOPUPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_rescue_popup_image, LAYOUT_ITEMRESCUEPOPUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_rescue_popup_input, LAYOUT_ITEMRESCUEPOPUPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_search_root_category, LAYOUT_ITEMSEARCHROOTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_select_school_grade, LAYOUT_ITEMSELECTSCHOOLGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.item_ugc_fun, LAYOUT_ITEMUGCFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_product_package_all_episodes, LAYOUT_LAYOUTPRODUCTPACKAGEALLEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question, LAYOUT_LAYOUTQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question_items_choice, LAYOUT_LAYOUTQUIZQUESTIONITEMSCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question_items_choice_dropdown, LAYOUT_LAYOUTQUIZQUESTIONITEMSCHOICEDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question_items_descriptive, LAYOUT_LAYOUTQUIZQUESTIONITEMSDESCRIPTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question_items_long_answer, LAYOUT_LAYOUTQUIZQUESTIONITEMSLONGANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question_items_short_answer, LAYOUT_LAYOUTQUIZQUESTIONITEMSSHORTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.layout_quiz_question_items_test, LAYOUT_LAYOUTQUIZQUESTIONITEMSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.lock_toolbar, LAYOUT_LOCKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.lock_video_item, LAYOUT_LOCKVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.music_player_bottom_sheet, LAYOUT_MUSICPLAYERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.next_episode_animation, LAYOUT_NEXTEPISODEANIMATION);
    // R.layout.not_handled_row_mode maps to 181 and is handled like any other entry. It has a case
    // in internalGetViewDataBinding3 and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.not_handled_row_mode, LAYOUT_NOTHANDLEDROWMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.payment_banner, LAYOUT_PAYMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.payment_toolbar, LAYOUT_PAYMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_detail, LAYOUT_PRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_detail_comment_item, LAYOUT_PRODUCTDETAILCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_detail_episode_item, LAYOUT_PRODUCTDETAILEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_detail_promotion_item, LAYOUT_PRODUCTDETAILPROMOTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_detail_reply_item, LAYOUT_PRODUCTDETAILREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_lock, LAYOUT_PRODUCTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.product_package_not_defined_item, LAYOUT_PRODUCTPACKAGENOTDEFINEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.related_files_container, LAYOUT_RELATEDFILESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.root_category_item, LAYOUT_ROOTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.share_card, LAYOUT_SHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.story_fun_exo_player_control_view, LAYOUT_STORYFUNEXOPLAYERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.story_fun_exo_player_control_view_empty, LAYOUT_STORYFUNEXOPLAYERCONTROLVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.tab_fragment_history, LAYOUT_TABFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.tab_fragment_profile, LAYOUT_TABFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.tab_fragment_ugc, LAYOUT_TABFRAGMENTUGC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.ugc_promotion_item, LAYOUT_UGCPROMOTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.update_dialog, LAYOUT_UPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.yara_player_view, LAYOUT_YARAPLAYERVIEW);
    // Local id 202 routes to internalGetViewDataBinding4, like all ids above 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.yara_player_view_kids, LAYOUT_YARAPLAYERVIEWKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.yara_player_view_story_fun, LAYOUT_YARAPLAYERVIEWSTORYFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.yara_track_selection_dialog, LAYOUT_YARATRACKSELECTIONDIALOG);
    // Local ids 205 to 210 are registered after yara_track_selection_dialog. The values come from
    // the constants, so the position of these puts has no effect on the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_rescue_popup, LAYOUT_DIALOGRESCUEPOPUP);
    // dialog_login_attention maps to 206, far from dialog_login at 43. Each lookup yields only its
    // own local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.dialog_login_attention, LAYOUT_DIALOGLOGINATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.exit_dialog, LAYOUT_EXITDIALOG);
    // fragment_agreement maps to 208. This is one of the six entries that follow the alphabetical
    // run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    // This is the last put. After it the table holds one pair per LAYOUT_ constant, 1 to 210, and
    // every other resource id reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tallenex.digitoon.R.layout.fragment_payment_option_dialog, LAYOUT_FRAGMENTPAYMENTOPTIONDIALOG);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case accepts only the exact tag of the form
   * "layout/<layout name>_0" and otherwise throws IllegalArgumentException. A view from another
   * layout, or one carrying a tag of another type, therefore fails with that exception instead of
   * being wrapped by the wrong binding class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // localizedLayoutId arrives from getDataBinder already positive and within this block. The tag
    // has already been checked for null.
    switch(localizedLayoutId) {
      // Local id 1. Every case in this file follows the same three steps: match the tag, construct
      // the binding, or throw.
      case  LAYOUT_ACTIVESUBSITEM: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares false. It then reaches the throw below instead of causing a
        // ClassCastException.
        if ("layout/active_subs_item_0".equals(tag)) {
          // The constructor receives the caller's component and root view. Nothing is cached here,
          // so each call yields a new binding object.
          return new ActiveSubsItemBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString. For example, an activity_main view passed
        // with the layout id of active_subs_item produces "Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for active_subs_item is invalid. Received: " + tag);
      }
      // Local id 2. The tag must equal "layout/activity_campaign_browser_0" character for
      // character.
      case  LAYOUT_ACTIVITYCAMPAIGNBROWSER: {
        if ("layout/activity_campaign_browser_0".equals(tag)) {
          return new ActivityCampaignBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_campaign_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAME: {
        if ("layout/activity_game_0".equals(tag)) {
          return new ActivityGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLPLATFORMTV: {
        if ("layout/activity_install_platform_tv_0".equals(tag)) {
          return new ActivityInstallPlatformTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_platform_tv is invalid. Received: " + tag);
      }
      // activity_intro is local id 5 and is checked here. fragment_intro is 209 and is checked in
      // internalGetViewDataBinding4 with its own tag.
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKIDSMODE: {
        if ("layout/activity_kids_mode_0".equals(tag)) {
          return new ActivityKidsModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kids_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCK: {
        if ("layout/activity_lock_0".equals(tag)) {
          return new ActivityLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
      }
      // Only "layout/activity_main_0" passes. A tag with any other suffix, such as "_1", throws
      // for this layout.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPLAYER: {
        if ("layout/activity_new_player_0".equals(tag)) {
          return new ActivityNewPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINE: {
        if ("layout/activity_offline_0".equals(tag)) {
          return new ActivityOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERKIDS: {
        if ("layout/activity_player_kids_0".equals(tag)) {
          return new ActivityPlayerKidsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_kids is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZ: {
        if ("layout/activity_quiz_0".equals(tag)) {
          return new ActivityQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
      }
      // age_limit_error is 16. item_age_limit is 139 and is handled in
      // internalGetViewDataBinding2, so this case never sees that tag unless the layout id and the
      // view do not match.
      case  LAYOUT_AGELIMITERROR: {
        if ("layout/age_limit_error_0".equals(tag)) {
          return new AgeLimitErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for age_limit_error is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRELATEDCONTAINER: {
        if ("layout/bottomsheet_related_container_0".equals(tag)) {
          return new BottomsheetRelatedContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_related_container is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDTOCARDPAYMENTINCLUDE: {
        if ("layout/card_to_card_payment_include_0".equals(tag)) {
          return new CardToCardPaymentIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_to_card_payment_include is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYLISTITEM: {
        if ("layout/category_list_item_0".equals(tag)) {
          return new CategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDITEM: {
        if ("layout/child_item_0".equals(tag)) {
          return new ChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_item is invalid. Received: " + tag);
      }
      // connection_error is 21. fragment_connection_error_products at 82 and
      // item_connection_error_product at 143 are separate layouts checked in methods 1 and 2.
      case  LAYOUT_CONNECTIONERROR: {
        if ("layout/connection_error_0".equals(tag)) {
          return new ConnectionErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_error is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDATEPICKER: {
        if ("layout/custom_date_picker_0".equals(tag)) {
          return new CustomDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILCOLLECTION: {
        if ("layout/detail_collection_0".equals(tag)) {
          return new DetailCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILEMOJI: {
        if ("layout/detail_emoji_0".equals(tag)) {
          return new DetailEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILFULLFEATURE: {
        if ("layout/detail_full_feature_0".equals(tag)) {
          return new DetailFullFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_full_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILPROMOTION: {
        if ("layout/detail_promotion_0".equals(tag)) {
          return new DetailPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILRELATED: {
        if ("layout/detail_related_0".equals(tag)) {
          return new DetailRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_related is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILUGC: {
        if ("layout/detail_ugc_0".equals(tag)) {
          return new DetailUgcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_ugc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDTOCARD: {
        if ("layout/dialog_card_to_card_0".equals(tag)) {
          return new DialogCardToCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_to_card is invalid. Received: " + tag);
      }
      // The expected tag repeats the layout name exactly as spelled in the resource. A tag spelled
      // differently for this layout throws.
      case  LAYOUT_DIALOGCONSUMEPEYMENTRETRY: {
        if ("layout/dialog_consume_peyment_retry_0".equals(tag)) {
          return new DialogConsumePeymentRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consume_peyment_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTACTSUPPORT: {
        if ("layout/dialog_contact_support_0".equals(tag)) {
          return new DialogContactSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_contact_support is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEDOWNLOADEDFILE: {
        if ("layout/dialog_delete_downloaded_file_0".equals(tag)) {
          return new DialogDeleteDownloadedFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_downloaded_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADDIGITOONPARENTAPP: {
        if ("layout/dialog_download_digitoon_parent_app_0".equals(tag)) {
          return new DialogDownloadDigitoonParentAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_digitoon_parent_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITCITY: {
        if ("layout/dialog_edit_city_0".equals(tag)) {
          return new DialogEditCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITAPP: {
        if ("layout/dialog_exit_app_0".equals(tag)) {
          return new DialogExitAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
      }
      // dialog_fragment_comment is 36 and stays in this method. fragment_comment is 81 and is
      // checked in internalGetViewDataBinding1.
      case  LAYOUT_DIALOGFRAGMENTCOMMENT: {
        if ("layout/dialog_fragment_comment_0".equals(tag)) {
          return new DialogFragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEXITQUIZ: {
        if ("layout/dialog_fragment_exit_quiz_0".equals(tag)) {
          return new DialogFragmentExitQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_exit_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTQUESTIONRESULT: {
        if ("layout/dialog_fragment_question_result_0".equals(tag)) {
          return new DialogFragmentQuestionResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_question_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTQUIZRESULT: {
        if ("layout/dialog_fragment_quiz_result_0".equals(tag)) {
          return new DialogFragmentQuizResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_quiz_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITEDLIST: {
        if ("layout/dialog_invited_list_0".equals(tag)) {
          return new DialogInvitedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invited_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGISPDESCRIPTION: {
        if ("layout/dialog_isp_description_0".equals(tag)) {
          return new DialogIspDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_isp_description is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINKGCAMPAIGN: {
        if ("layout/dialog_linkg_campaign_0".equals(tag)) {
          return new DialogLinkgCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_linkg_campaign is invalid. Received: " + tag);
      }
      // Local id 43. equals is exact, so a "layout/dialog_login_attention_0" tag never passes here
      // even though it begins with the same letters.
      case  LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new DialogLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMIACCONTINUERESET: {
        if ("layout/dialog_miac_continue_reset_0".equals(tag)) {
          return new DialogMiacContinueResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_miac_continue_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFICATIONALERT: {
        if ("layout/dialog_notification_alert_0".equals(tag)) {
          return new DialogNotificationAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFICATIONPERMISSION: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new DialogNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      // Local id 48 is one of the last three cases in this block.
      case  LAYOUT_DIALOGPINKIDSMODE: {
        if ("layout/dialog_pin_kidsmode_0".equals(tag)) {
          return new DialogPinKidsmodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin_kidsmode is invalid. Received: " + tag);
      }
      // dialog_player_quality is 49. fragment_dialog_quality is 85 and is checked in
      // internalGetViewDataBinding1.
      case  LAYOUT_DIALOGPLAYERQUALITY: {
        if ("layout/dialog_player_quality_0".equals(tag)) {
          return new DialogPlayerQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_player_quality is invalid. Received: " + tag);
      }
      // Local id 50 is the last case this method can receive. A case for any id above 50 added
      // here would be unreachable, because getDataBinder sends ids from 51 to other methods.
      case  LAYOUT_DIALOGPLAYERQUIZ: {
        if ("layout/dialog_player_quiz_0".equals(tag)) {
          return new DialogPlayerQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_player_quiz is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches. For ids 1 to 50 that happens only if a LAYOUT_ constant
    // lacks a case here, and the null then passes out of getDataBinder unchanged.
    return null;
  }

  /**
   * Counterpart of internalGetViewDataBinding0 for local ids 51 to 100. It applies the same exact
   * tag check and throws the same IllegalArgumentException on a mismatch.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids where (id - 1) / 50 equals 1, that is 51 through 100, reach this switch.
    switch(localizedLayoutId) {
      // Local id 51 is the first case of this block.
      case  LAYOUT_DIALOGPURCHASECONFIRM: {
        if ("layout/dialog_purchase_confirm_0".equals(tag)) {
          return new DialogPurchaseConfirmBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, keeps a known layout with a wrong tag apart
        // from an unknown layout. getDataBinder answers an unknown layout with null.
        throw new IllegalArgumentException("The tag for dialog_purchase_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUIZDETAILS: {
        if ("layout/dialog_quiz_details_0".equals(tag)) {
          return new DialogQuizDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quiz_details is invalid. Received: " + tag);
      }
      // Local id 53. The landscape, portrait and plain rescue popup layouts each need their own
      // exact tag. The plain one is 205 and is handled in internalGetViewDataBinding4.
      case  LAYOUT_DIALOGRESCUEPOPUPLANDSCAPE: {
        if ("layout/dialog_rescue_popup_landscape_0".equals(tag)) {
          return new DialogRescuePopupLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rescue_popup_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESCUEPOPUPPORTRAIT: {
        if ("layout/dialog_rescue_popup_portrait_0".equals(tag)) {
          return new DialogRescuePopupPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rescue_popup_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRETRY: {
        if ("layout/dialog_retry_0".equals(tag)) {
          return new DialogRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSCHOOLCLASS: {
        if ("layout/dialog_select_school_class_0".equals(tag)) {
          return new DialogSelectSchoolClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_school_class is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARELINK: {
        if ("layout/dialog_share_link_0".equals(tag)) {
          return new DialogShareLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_link is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOPDOWNLOAD: {
        if ("layout/dialog_stop_download_0".equals(tag)) {
          return new DialogStopDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stop_download is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOREMESSAGE: {
        if ("layout/dialog_store_message_0".equals(tag)) {
          return new DialogStoreMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKPRODUCT: {
        if ("layout/dialog_unlock_product_0".equals(tag)) {
          return new DialogUnlockProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_product is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOTE: {
        if ("layout/dialog_vote_0".equals(tag)) {
          return new DialogVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vote is invalid. Received: " + tag);
      }
      // download_dialog_item is 62 and download_item is 63. Their cases are adjacent but their
      // tags differ, so a view of one never builds the other's binding.
      case  LAYOUT_DOWNLOADDIALOGITEM: {
        if ("layout/download_dialog_item_0".equals(tag)) {
          return new DownloadDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADITEM: {
        if ("layout/download_item_0".equals(tag)) {
          return new DownloadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGEMAIL: {
        if ("layout/edit_dialog_email_0".equals(tag)) {
          return new EditDialogEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_email is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGFIRSTNAME: {
        if ("layout/edit_dialog_first_name_0".equals(tag)) {
          return new EditDialogFirstNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_first_name is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGGENDER: {
        if ("layout/edit_dialog_gender_0".equals(tag)) {
          return new EditDialogGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGLASTNAME: {
        if ("layout/edit_dialog_last_name_0".equals(tag)) {
          return new EditDialogLastNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_last_name is invalid. Received: " + tag);
      }
      // Local id 68. The tag includes the underscore between "nick" and "name" exactly as in the
      // layout name.
      case  LAYOUT_EDITDIALOGNICKNAME: {
        if ("layout/edit_dialog_nick_name_0".equals(tag)) {
          return new EditDialogNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGPHONE: {
        if ("layout/edit_dialog_phone_0".equals(tag)) {
          return new EditDialogPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGPHONEVERIFY: {
        if ("layout/edit_dialog_phone_verify_0".equals(tag)) {
          return new EditDialogPhoneVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_phone_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGPHOTO: {
        if ("layout/edit_dialog_photo_0".equals(tag)) {
          return new EditDialogPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIALOGPHOTOITEM: {
        if ("layout/edit_dialog_photo_item_0".equals(tag)) {
          return new EditDialogPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_photo_item is invalid. Received: " + tag);
      }
      // Tag check for exo_playback_control_view, local id 73. (73 - 1) / 50 = 1 is why the case
      // sits in this method.
      case  LAYOUT_EXOPLAYBACKCONTROLVIEW: {
        if ("layout/exo_playback_control_view_0".equals(tag)) {
          return new ExoPlaybackControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_playback_control_view is invalid. Received: " + tag);
      }
      // Local id 74, the first fragment_ layout in this block.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVESUBS: {
        if ("layout/fragment_active_subs_0".equals(tag)) {
          return new FragmentActiveSubsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_subs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERSHEET: {
        if ("layout/fragment_answer_sheet_0".equals(tag)) {
          return new FragmentAnswerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHENTICATION: {
        if ("layout/fragment_authentication_0".equals(tag)) {
          return new FragmentAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARK: {
        if ("layout/fragment_bookmark_0".equals(tag)) {
          return new FragmentBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDTOCARD: {
        if ("layout/fragment_card_to_card_0".equals(tag)) {
          return new FragmentCardToCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_to_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      // fragment_comment is 81. dialog_fragment_comment is 36, and its tag fails this check.
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTIONERRORPRODUCTS: {
        if ("layout/fragment_connection_error_products_0".equals(tag)) {
          return new FragmentConnectionErrorProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connection_error_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      // fragment_dialog_download is 84. The tag begins with "fragment_" even though the name
      // contains "dialog".
      case  LAYOUT_FRAGMENTDIALOGDOWNLOAD: {
        if ("layout/fragment_dialog_download_0".equals(tag)) {
          return new FragmentDialogDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGQUALITY: {
        if ("layout/fragment_dialog_quality_0".equals(tag)) {
          return new FragmentDialogQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTCODE: {
        if ("layout/fragment_discount_code_0".equals(tag)) {
          return new FragmentDiscountCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTPACKAGES: {
        if ("layout/fragment_discount_packages_0".equals(tag)) {
          return new FragmentDiscountPackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_packages is invalid. Received: " + tag);
      }
      // fragment_download is 88 and fragment_download_tale_player is 89. Exact matching keeps the
      // shorter tag from passing the longer layout's check, and the other way round.
      case  LAYOUT_FRAGMENTDOWNLOAD: {
        if ("layout/fragment_download_0".equals(tag)) {
          return new FragmentDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADTALEPLAYER: {
        if ("layout/fragment_download_tale_player_0".equals(tag)) {
          return new FragmentDownloadTalePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_tale_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCODE: {
        if ("layout/fragment_gift_code_0".equals(tag)) {
          return new FragmentGiftCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_code is invalid. Received: " + tag);
      }
      // fragment_home is 93. A view of this layout passed together with another layout's id throws
      // in that layout's case, not here.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITATIONCODE: {
        if ("layout/fragment_invitation_code_0".equals(tag)) {
          return new FragmentInvitationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEFRIENDS: {
        if ("layout/fragment_invite_friends_0".equals(tag)) {
          return new FragmentInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKIDSMODECATEGORY: {
        if ("layout/fragment_kidsmode_category_0".equals(tag)) {
          return new FragmentKidsmodeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kidsmode_category is invalid. Received: " + tag);
      }
      // fragment_linkg_campaign is 97. dialog_linkg_campaign is 42 and is checked in
      // internalGetViewDataBinding0.
      case  LAYOUT_FRAGMENTLINKGCAMPAIGN: {
        if ("layout/fragment_linkg_campaign_0".equals(tag)) {
          return new FragmentLinkgCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_linkg_campaign is invalid. Received: " + tag);
      }
      // Login step one and step two are 98 and 99, with tags that differ only in their last word.
      case  LAYOUT_FRAGMENTLOGINSTEPONE: {
        if ("layout/fragment_login_step_one_0".equals(tag)) {
          return new FragmentLoginStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSTEPTWO: {
        if ("layout/fragment_login_step_two_0".equals(tag)) {
          return new FragmentLoginStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_step_two is invalid. Received: " + tag);
      }
      // Local id 100 is the last case this method can be asked for.
      case  LAYOUT_FRAGMENTPARENTCONTROL: {
        if ("layout/fragment_parent_control_0".equals(tag)) {
          return new FragmentParentControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_control is invalid. Received: " + tag);
      }
    }
    // Falls through to null only for an id from 51 to 100 that has no case.
    return null;
  }

  /**
   * Handles local ids 101 to 150. fragment_product_list at 101 is its first case and
   * item_kidsmode_file at 150 is its last.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids where (id - 1) / 50 equals 2 reach this switch.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        // The message names the layout this case expects, fragment_product_list, followed by the
        // tag actually found on the view.
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      // fragment_profile is 102, fragment_profile_logged_out is 103 and tab_fragment_profile is
      // 197. Each has its own exact tag.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILELOGGEDOUT: {
        if ("layout/fragment_profile_logged_out_0".equals(tag)) {
          return new FragmentProfileLoggedOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_logged_out is invalid. Received: " + tag);
      }
      // fragment_promotion is 104 and fragment_promotion_item is 105. Exact matching keeps their
      // bindings apart.
      case  LAYOUT_FRAGMENTPROMOTION: {
        if ("layout/fragment_promotion_0".equals(tag)) {
          return new FragmentPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONITEM: {
        if ("layout/fragment_promotion_item_0".equals(tag)) {
          return new FragmentPromotionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUIZQUESTIONS: {
        if ("layout/fragment_quiz_questions_0".equals(tag)) {
          return new FragmentQuizQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOTCATEGORY: {
        if ("layout/fragment_root_category_0".equals(tag)) {
          return new FragmentRootCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCHILD: {
        if ("layout/fragment_select_child_0".equals(tag)) {
          return new FragmentSelectChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_child is invalid. Received: " + tag);
      }
      // fragment_select_file_sku is 110 and fragment_select_sku is 112. Their tags must not be
      // swapped between the two cases.
      case  LAYOUT_FRAGMENTSELECTFILESKU: {
        if ("layout/fragment_select_file_sku_0".equals(tag)) {
          return new FragmentSelectFileSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_file_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTOPERATOR: {
        if ("layout/fragment_select_operator_0".equals(tag)) {
          return new FragmentSelectOperatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSKU: {
        if ("layout/fragment_select_sku_0".equals(tag)) {
          return new FragmentSelectSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_sku is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      // fragment_splash is local id 114 and is handled in this block.
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYUGCFUN: {
        if ("layout/fragment_story_ugc_fun_0".equals(tag)) {
          return new FragmentStoryUgcFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_ugc_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGS: {
        if ("layout/fragment_tags_0".equals(tag)) {
          return new FragmentTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAFFIC: {
        if ("layout/fragment_traffic_0".equals(tag)) {
          return new FragmentTrafficBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_traffic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVANDARBANKS: {
        if ("layout/fragment_vandar_banks_0".equals(tag)) {
          return new FragmentVandarBanksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vandar_banks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLANDING: {
        if ("layout/fragment_video_landing_0".equals(tag)) {
          return new FragmentVideoLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_landing is invalid. Received: " + tag);
      }
      // gift_code is 121 and fragment_gift_code is 92, which is checked in the previous method.
      // Each accepts only its own tag.
      case  LAYOUT_GIFTCODE: {
        if ("layout/gift_code_0".equals(tag)) {
          return new GiftCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_code is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDNORMALITEM: {
        if ("layout/grid_normal_item_0".equals(tag)) {
          return new GridNormalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_normal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMADBANNER: {
        if ("layout/home_item_ad_banner_0".equals(tag)) {
          return new HomeItemAdBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_ad_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMCATEGORY: {
        if ("layout/home_item_category_0".equals(tag)) {
          return new HomeItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_category is invalid. Received: " + tag);
      }
      // home_item_fixed_slider is 125 and home_item_fixed_slider_products is 126. The shorter tag
      // is not a prefix match for the longer one.
      case  LAYOUT_HOMEITEMFIXEDSLIDER: {
        if ("layout/home_item_fixed_slider_0".equals(tag)) {
          return new HomeItemFixedSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_fixed_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMFIXEDSLIDERPRODUCTS: {
        if ("layout/home_item_fixed_slider_products_0".equals(tag)) {
          return new HomeItemFixedSliderProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_fixed_slider_products is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMFULLFEATURETAGITEM: {
        if ("layout/home_item_full_feature_tag_item_0".equals(tag)) {
          return new HomeItemFullFeatureTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_full_feature_tag_item is invalid. Received: " + tag);
      }
      // home_item_product_feature is 128 and home_item_product_full_feature is 129. Each case
      // checks its own string.
      case  LAYOUT_HOMEITEMPRODUCTFEATURE: {
        if ("layout/home_item_product_feature_0".equals(tag)) {
          return new HomeItemProductFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_product_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMPRODUCTFULLFEATURE: {
        if ("layout/home_item_product_full_feature_0".equals(tag)) {
          return new HomeItemProductFullFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_product_full_feature is invalid. Received: " + tag);
      }
      // home_item_product_normal is 130 and home_item_product_single_normal is 131. Both are
      // handled in this method.
      case  LAYOUT_HOMEITEMPRODUCTNORMAL: {
        if ("layout/home_item_product_normal_0".equals(tag)) {
          return new HomeItemProductNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_product_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMPRODUCTSINGLENORMAL: {
        if ("layout/home_item_product_single_normal_0".equals(tag)) {
          return new HomeItemProductSingleNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_product_single_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEMUGCFUN: {
        if ("layout/home_item_ugc_fun_0".equals(tag)) {
          return new HomeItemUgcFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_ugc_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPRODUCTLIST: {
        if ("layout/home_product_list_0".equals(tag)) {
          return new HomeProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEROOTCATEGORYITEM: {
        if ("layout/home_root_category_item_0".equals(tag)) {
          return new HomeRootCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_root_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERACTIVEOPTIONSCONTAINER: {
        if ("layout/interactive_options_container_0".equals(tag)) {
          return new InteractiveOptionsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interactive_options_container is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEDLISTITEM: {
        if ("layout/invited_list_item_0".equals(tag)) {
          return new InvitedListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invited_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ISPBANNERCONTAINER: {
        if ("layout/isp_banner_container_0".equals(tag)) {
          return new IspBannerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for isp_banner_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDUGCFUN: {
        if ("layout/item_add_ugc_fun_0".equals(tag)) {
          return new ItemAddUgcFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_ugc_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAGELIMIT: {
        if ("layout/item_age_limit_0".equals(tag)) {
          return new ItemAgeLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_age_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEIMAGE: {
        if ("layout/item_choice_image_0".equals(tag)) {
          return new ItemChoiceImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_image is invalid. Received: " + tag);
      }
      // item_choice_text is 141 and item_choice_text_image is 142. Exact matching keeps the
      // text-only tag out of the next case.
      case  LAYOUT_ITEMCHOICETEXT: {
        if ("layout/item_choice_text_0".equals(tag)) {
          return new ItemChoiceTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICETEXTIMAGE: {
        if ("layout/item_choice_text_image_0".equals(tag)) {
          return new ItemChoiceTextImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_text_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTIONERRORPRODUCT: {
        if ("layout/item_connection_error_product_0".equals(tag)) {
          return new ItemConnectionErrorProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connection_error_product is invalid. Received: " + tag);
      }
      // Local id 144. item_connection_error_product at 143 uses a tag without "_title".
      case  LAYOUT_ITEMCONNECTIONERRORPRODUCTTITLE: {
        if ("layout/item_connection_error_product_title_0".equals(tag)) {
          return new ItemConnectionErrorProductTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connection_error_product_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEUGCFUN: {
        if ("layout/item_image_ugc_fun_0".equals(tag)) {
          return new ItemImageUgcFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_ugc_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERACTIVEOPTION: {
        if ("layout/item_interactive_option_0".equals(tag)) {
          return new ItemInteractiveOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interactive_option is invalid. Received: " + tag);
      }
      // item_kids_mode_sub_category is 148 and item_kidsmode_category is 149. The spelling with or
      // without an underscore matters to the check.
      case  LAYOUT_ITEMKIDSMODESUBCATEGORY: {
        if ("layout/item_kids_mode_sub_category_0".equals(tag)) {
          return new ItemKidsModeSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kids_mode_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKIDSMODECATEGORY: {
        if ("layout/item_kidsmode_category_0".equals(tag)) {
          return new ItemKidsmodeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kidsmode_category is invalid. Received: " + tag);
      }
      // Local id 150 is the last case routed to this method.
      case  LAYOUT_ITEMKIDSMODEFILE: {
        if ("layout/item_kidsmode_file_0".equals(tag)) {
          return new ItemKidsmodeFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_kidsmode_file is invalid. Received: " + tag);
      }
    }
    // Returns null only for an id from 101 to 150 without a case.
    return null;
  }

  /**
   * Handles local ids 151 to 200, from item_kidsmode_product to update_dialog. It applies the same
   * exact tag rule as the other internal methods.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids where (id - 1) / 50 equals 3 reach this switch.
    switch(localizedLayoutId) {
      // Local id 151 is the first case of the fourth block.
      case  LAYOUT_ITEMKIDSMODEPRODUCT: {
        if ("layout/item_kidsmode_product_0".equals(tag)) {
          return new ItemKidsmodeProductBindingImpl(component, view);
        }
        // Thrown when the view passed with item_kidsmode_product's id carries any other tag.
        throw new IllegalArgumentException("The tag for item_kidsmode_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMININAVIGATIONBAR: {
        if ("layout/item_mini_navigation_bar_0".equals(tag)) {
          return new ItemMiniNavigationBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_navigation_bar is invalid. Received: " + tag);
      }
      // item_payment_group_package is 153 and item_payment_operator_package is 154. Their tags are
      // checked one after the other.
      case  LAYOUT_ITEMPAYMENTGROUPPACKAGE: {
        if ("layout/item_payment_group_package_0".equals(tag)) {
          return new ItemPaymentGroupPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_group_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTOPERATORPACKAGE: {
        if ("layout/item_payment_operator_package_0".equals(tag)) {
          return new ItemPaymentOperatorPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_operator_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTPRODUCTPACKAGECOLLECTIONPRODUCT: {
        if ("layout/item_payment_product_package_collection_product_0".equals(tag)) {
          return new ItemPaymentProductPackageCollectionProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_product_package_collection_product is invalid. Received: " + tag);
      }
      // item_payment_product_package_file is 156 and ..._single_file is 157. Exact comparison
      // keeps them distinct despite the shared prefix.
      case  LAYOUT_ITEMPAYMENTPRODUCTPACKAGEFILE: {
        if ("layout/item_payment_product_package_file_0".equals(tag)) {
          return new ItemPaymentProductPackageFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_product_package_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTPRODUCTPACKAGESINGLEFILE: {
        if ("layout/item_payment_product_package_single_file_0".equals(tag)) {
          return new ItemPaymentProductPackageSingleFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_product_package_single_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTPRODUCTPACKAGESUPERCOLLECTION: {
        if ("layout/item_payment_product_package_super_collection_0".equals(tag)) {
          return new ItemPaymentProductPackageSuperCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_product_package_super_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTVANDARBANK: {
        if ("layout/item_payment_vandar_bank_0".equals(tag)) {
          return new ItemPaymentVandarBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_vandar_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTQUIZ: {
        if ("layout/item_product_quiz_0".equals(tag)) {
          return new ItemProductQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMANDEDPRODUCTS: {
        if ("layout/item_recommanded_products_0".equals(tag)) {
          return new ItemRecommandedProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommanded_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDFILE: {
        if ("layout/item_related_file_0".equals(tag)) {
          return new ItemRelatedFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESCUEPOPUPBUTTON: {
        if ("layout/item_rescue_popup_button_0".equals(tag)) {
          return new ItemRescuePopupButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rescue_popup_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESCUEPOPUPIMAGE: {
        if ("layout/item_rescue_popup_image_0".equals(tag)) {
          return new ItemRescuePopupImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rescue_popup_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESCUEPOPUPINPUT: {
        if ("layout/item_rescue_popup_input_0".equals(tag)) {
          return new ItemRescuePopupInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rescue_popup_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHROOTCATEGORY: {
        if ("layout/item_search_root_category_0".equals(tag)) {
          return new ItemSearchRootCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_root_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTSCHOOLGRADE: {
        if ("layout/item_select_school_grade_0".equals(tag)) {
          return new ItemSelectSchoolGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_school_grade is invalid. Received: " + tag);
      }
      // item_ugc_fun is 168. home_item_ugc_fun at 132, item_add_ugc_fun at 138 and
      // item_image_ugc_fun at 146 are all checked in internalGetViewDataBinding2.
      case  LAYOUT_ITEMUGCFUN: {
        if ("layout/item_ugc_fun_0".equals(tag)) {
          return new ItemUgcFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ugc_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTPACKAGEALLEPISODES: {
        if ("layout/layout_product_package_all_episodes_0".equals(tag)) {
          return new LayoutProductPackageAllEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_product_package_all_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZQUESTION: {
        if ("layout/layout_quiz_question_0".equals(tag)) {
          return new LayoutQuizQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question is invalid. Received: " + tag);
      }
      // Because equals is used rather than a prefix test,
      // "layout/layout_quiz_question_items_choice_0" does not match the dropdown tag handled in
      // the next case.
      case  LAYOUT_LAYOUTQUIZQUESTIONITEMSCHOICE: {
        if ("layout/layout_quiz_question_items_choice_0".equals(tag)) {
          return new LayoutQuizQuestionItemsChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question_items_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZQUESTIONITEMSCHOICEDROPDOWN: {
        if ("layout/layout_quiz_question_items_choice_dropdown_0".equals(tag)) {
          return new LayoutQuizQuestionItemsChoiceDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question_items_choice_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZQUESTIONITEMSDESCRIPTIVE: {
        if ("layout/layout_quiz_question_items_descriptive_0".equals(tag)) {
          return new LayoutQuizQuestionItemsDescriptiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question_items_descriptive is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZQUESTIONITEMSLONGANSWER: {
        if ("layout/layout_quiz_question_items_long_answer_0".equals(tag)) {
          return new LayoutQuizQuestionItemsLongAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question_items_long_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZQUESTIONITEMSSHORTANSWER: {
        if ("layout/layout_quiz_question_items_short_answer_0".equals(tag)) {
          return new LayoutQuizQuestionItemsShortAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question_items_short_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUIZQUESTIONITEMSTEST: {
        if ("layout/layout_quiz_question_items_test_0".equals(tag)) {
          return new LayoutQuizQuestionItemsTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_question_items_test is invalid. Received: " + tag);
      }
      // lock_toolbar is 177 and lock_video_item is 178. They are adjacent cases with unrelated
      // tags.
      case  LAYOUT_LOCKTOOLBAR: {
        if ("layout/lock_toolbar_0".equals(tag)) {
          return new LockToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lock_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKVIDEOITEM: {
        if ("layout/lock_video_item_0".equals(tag)) {
          return new LockVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lock_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MUSICPLAYERBOTTOMSHEET: {
        if ("layout/music_player_bottom_sheet_0".equals(tag)) {
          return new MusicPlayerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_player_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_NEXTEPISODEANIMATION: {
        if ("layout/next_episode_animation_0".equals(tag)) {
          return new NextEpisodeAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for next_episode_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTHANDLEDROWMODE: {
        if ("layout/not_handled_row_mode_0".equals(tag)) {
          return new NotHandledRowModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for not_handled_row_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTBANNER: {
        if ("layout/payment_banner_0".equals(tag)) {
          return new PaymentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTTOOLBAR: {
        if ("layout/payment_toolbar_0".equals(tag)) {
          return new PaymentToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_toolbar is invalid. Received: " + tag);
      }
      // product_detail is 184. activity_product_detail is 14 and is checked in
      // internalGetViewDataBinding0.
      case  LAYOUT_PRODUCTDETAIL: {
        if ("layout/product_detail_0".equals(tag)) {
          return new ProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILCOMMENTITEM: {
        if ("layout/product_detail_comment_item_0".equals(tag)) {
          return new ProductDetailCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILEPISODEITEM: {
        if ("layout/product_detail_episode_item_0".equals(tag)) {
          return new ProductDetailEpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILPROMOTIONITEM: {
        if ("layout/product_detail_promotion_item_0".equals(tag)) {
          return new ProductDetailPromotionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_promotion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILREPLYITEM: {
        if ("layout/product_detail_reply_item_0".equals(tag)) {
          return new ProductDetailReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTLOCK: {
        if ("layout/product_lock_0".equals(tag)) {
          return new ProductLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTPACKAGENOTDEFINEDITEM: {
        if ("layout/product_package_not_defined_item_0".equals(tag)) {
          return new ProductPackageNotDefinedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_package_not_defined_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATEDFILESCONTAINER: {
        if ("layout/related_files_container_0".equals(tag)) {
          return new RelatedFilesContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_files_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOTCATEGORYITEM: {
        if ("layout/root_category_item_0".equals(tag)) {
          return new RootCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for root_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARECARD: {
        if ("layout/share_card_0".equals(tag)) {
          return new ShareCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_card is invalid. Received: " + tag);
      }
      // Local id 194. The tag without "_empty" belongs only to this case.
      case  LAYOUT_STORYFUNEXOPLAYERCONTROLVIEW: {
        if ("layout/story_fun_exo_player_control_view_0".equals(tag)) {
          return new StoryFunExoPlayerControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_fun_exo_player_control_view is invalid. Received: " + tag);
      }
      // Local id 195. "layout/story_fun_exo_player_control_view_0" fails here because the expected
      // string ends in "_empty_0".
      case  LAYOUT_STORYFUNEXOPLAYERCONTROLVIEWEMPTY: {
        if ("layout/story_fun_exo_player_control_view_empty_0".equals(tag)) {
          return new StoryFunExoPlayerControlViewEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_fun_exo_player_control_view_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_TABFRAGMENTHISTORY: {
        if ("layout/tab_fragment_history_0".equals(tag)) {
          return new TabFragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_fragment_history is invalid. Received: " + tag);
      }
      // tab_fragment_profile is 197. fragment_profile at 102 has a different tag.
      case  LAYOUT_TABFRAGMENTPROFILE: {
        if ("layout/tab_fragment_profile_0".equals(tag)) {
          return new TabFragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_fragment_profile is invalid. Received: " + tag);
      }
      // tab_fragment_ugc is local id 198.
      case  LAYOUT_TABFRAGMENTUGC: {
        if ("layout/tab_fragment_ugc_0".equals(tag)) {
          return new TabFragmentUgcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_fragment_ugc is invalid. Received: " + tag);
      }
      case  LAYOUT_UGCPROMOTIONITEM: {
        if ("layout/ugc_promotion_item_0".equals(tag)) {
          return new UgcPromotionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ugc_promotion_item is invalid. Received: " + tag);
      }
      // Local id 200 is the last case this method can be asked for.
      case  LAYOUT_UPDATEDIALOG: {
        if ("layout/update_dialog_0".equals(tag)) {
          return new UpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_dialog is invalid. Received: " + tag);
      }
    }
    // Returns null only for an id from 151 to 200 that has no case.
    return null;
  }

  /**
   * Handles local ids 201 to 210. This is the only block that is not full, so the next new layout
   * id goes here.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // (id - 1) / 50 gives 4 for every id up to 250. Up to forty more cases could be added to this
    // switch without changing getDataBinder.
    switch(localizedLayoutId) {
      // Local id 201 is the first case of this block.
      case  LAYOUT_YARAPLAYERVIEW: {
        if ("layout/yara_player_view_0".equals(tag)) {
          return new YaraPlayerViewBindingImpl(component, view);
        }
        // The message carries the found tag, so a view from the kids variant shows up as
        // "Received: layout/yara_player_view_kids_0".
        throw new IllegalArgumentException("The tag for yara_player_view is invalid. Received: " + tag);
      }
      // yara_player_view_kids is 202 and yara_player_view_story_fun is 203. Each variant needs its
      // own tag.
      case  LAYOUT_YARAPLAYERVIEWKIDS: {
        if ("layout/yara_player_view_kids_0".equals(tag)) {
          return new YaraPlayerViewKidsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yara_player_view_kids is invalid. Received: " + tag);
      }
      case  LAYOUT_YARAPLAYERVIEWSTORYFUN: {
        if ("layout/yara_player_view_story_fun_0".equals(tag)) {
          return new YaraPlayerViewStoryFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yara_player_view_story_fun is invalid. Received: " + tag);
      }
      case  LAYOUT_YARATRACKSELECTIONDIALOG: {
        if ("layout/yara_track_selection_dialog_0".equals(tag)) {
          return new YaraTrackSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for yara_track_selection_dialog is invalid. Received: " + tag);
      }
      // Local id 205. The landscape and portrait popups at 53 and 54 are handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_DIALOGRESCUEPOPUP: {
        if ("layout/dialog_rescue_popup_0".equals(tag)) {
          return new DialogRescuePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rescue_popup is invalid. Received: " + tag);
      }
      // Local id 206. The tag "layout/dialog_login_0" fails here and is accepted only by the case
      // for id 43.
      case  LAYOUT_DIALOGLOGINATTENTION: {
        if ("layout/dialog_login_attention_0".equals(tag)) {
          return new DialogLoginAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_attention is invalid. Received: " + tag);
      }
      // exit_dialog is 207. dialog_exit_app is 35, with its own tag, in
      // internalGetViewDataBinding0.
      case  LAYOUT_EXITDIALOG: {
        if ("layout/exit_dialog_0".equals(tag)) {
          return new ExitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exit_dialog is invalid. Received: " + tag);
      }
      // fragment_agreement is local id 208.
      case  LAYOUT_FRAGMENTAGREEMENT: {
        if ("layout/fragment_agreement_0".equals(tag)) {
          return new FragmentAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
      }
      // fragment_intro is 209. activity_intro is 5 and is checked in the first method.
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new FragmentIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      // Local id 210 is the highest id currently defined.
      case  LAYOUT_FRAGMENTPAYMENTOPTIONDIALOG: {
        if ("layout/fragment_payment_option_dialog_0".equals(tag)) {
          return new FragmentPaymentOptionDialogBindingImpl(component, view);
        }
        // Like every other throw in these methods, it gives an IllegalArgumentException that names
        // the expected layout and the tag found.
        throw new IllegalArgumentException("The tag for fragment_payment_option_dialog is invalid. Received: " + tag);
      }
    }
    // Would be returned for an id from 211 to 250 without a case. INTERNAL_LAYOUT_ID_LOOKUP
    // currently yields only 1 to 210, or 0, so no such id arrives.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null for a layout this mapper does not know and
   * throws RuntimeException when a known layout's view has no tag. Otherwise it returns whatever
   * the chosen internal method returns, and that method may throw IllegalArgumentException on a
   * mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, for example a layout id from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is why local ids start at 1. An id of 0 could not be told apart from a missing
    // entry.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the internal methods only compare it.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view throws here, before any layout-specific check, with a message that does
        // not name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // the cases are split across methods in blocks of 50 ids, starting at id 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: id 1 gives 0, id 50 gives 49 / 50 = 0, id 51 gives 1, and id 210 gives 209
      // / 50 = 4. Integer division truncates, so each method covers fifty consecutive ids.
      switch(methodIndex) {
        // Each case returns directly, so no id falls through into the next block.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Index 4 is the highest the current ids produce. A value of 5 or more matches no case and
        // reaches the final return null.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a known id whose internal method has no case for
    // it.
    return null;
  }

  /**
   * Variant for a binding whose layout produces several root views. Null or empty input returns
   * null before any lookup, and for a known layout the first view must carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for emptiness first keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view variant, and 0 again means the layout is
    // unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown for any known layout whose first view is untagged, even though the switch below
        // then builds nothing.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view also reaches the null
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the platform layout id. For example,
   * "layout/fragment_home_0" gives R.layout.fragment_home. It returns 0 for a null or unrecognised
   * tag, so callers must read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for a null tag skips touching InnerLayoutIdLookup. HashMap.get(null) on
    // this map would also give null, so the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys initialises that nested class and fills its map,
    // and later calls reuse it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is mapped to 0 before
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property index to its name, such as 0 to "_all" or 29 to "product". An index
   * with no entry, such as 43 or any negative value, gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialised on its first use here, the same way InnerLayoutIdLookup is in
    // getLayoutId.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, and a missing entry is not replaced by a default.
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on: the base adapters mapper from the data binding library
   * and the one in the browser package. Each call creates a new list and new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below. Adding a third dependency still works because the
    // list grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tallenex.browser.DataBinderMapperImpl());
    // The list order is the order of the adds, with the library mapper first.
    return result;
  }

  /**
   * Holds the index-to-name table read by convertBrIdToString. As a nested static class, it is
   * initialised only when that method first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 43 is the number of entries put below, indices 0 through 42 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Index 0 carries the name "_all", so 0 is a valid entry here, unlike local layout id 0 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put(0, "_all");
      // Names are stored in alphabetical order from index 1, so inserting a name shifts every
      // index after it.
      sKeys.put(1, "activeSub");
      sKeys.put(2, "ageLimit");
      sKeys.put(3, "availableAvatar");
      sKeys.put(4, "bank");
      sKeys.put(5, "banner");
      sKeys.put(6, "bannerImage");
      sKeys.put(7, "box");
      sKeys.put(8, "category");
      sKeys.put(9, "child");
      sKeys.put(10, "comment");
      sKeys.put(11, "commentReply");
      sKeys.put(12, "dataLoading");
      sKeys.put(13, "downloadModel");
      sKeys.put(14, "downloadQuality");
      sKeys.put(15, "file");
      sKeys.put(16, "hashtag");
      sKeys.put(17, "homeitem");
      sKeys.put(18, "introViewModel");
      sKeys.put(19, "invitationViewModel");
      sKeys.put(20, "inviteViewModel");
      sKeys.put(21, "invitedPerson");
      sKeys.put(22, "isp");
      sKeys.put(23, "ispInfo");
      sKeys.put(24, "kidsModeViewModel");
      sKeys.put(25, "musicPlayerViewModel");
      sKeys.put(26, "musicViewModel");
      sKeys.put(27, "operatorPackage");
      sKeys.put(28, "playerViewModel");
      // Index 29 maps to "product" and index 30 maps to "productList". Each is a separate name
      // with its own index.
      sKeys.put(29, "product");
      sKeys.put(30, "productList");
      sKeys.put(31, "productPackage");
      sKeys.put(32, "promotion");
      sKeys.put(33, "promotionalContainer");
      sKeys.put(34, "promotions");
      sKeys.put(35, "quiz");
      sKeys.put(36, "quizViewModel");
      sKeys.put(37, "rootCategory");
      sKeys.put(38, "selectedDate");
      // Index 39 maps to "tale". A lookup returns only the exact stored string.
      sKeys.put(39, "tale");
      sKeys.put(40, "title");
      // Indices 41 and 42 differ only in letter case, "viewModel" and "viewmodel". Both are kept
      // as separate names, and each index returns its own spelling.
      sKeys.put(41, "viewModel");
      sKeys.put(42, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. It is initialised lazily on that method's
   * first call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 210 entries are put below, one per layout. Their keys are the strings the internal methods
     * compare against, so the two sets must be edited together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(210);

    static {
      // Mirrors the first case of internalGetViewDataBinding0: the tag "layout/active_subs_item_0"
      // there and R.layout.active_subs_item in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/active_subs_item_0", com.tallenex.digitoon.R.layout.active_subs_item);
      sKeys.put("layout/activity_campaign_browser_0", com.tallenex.digitoon.R.layout.activity_campaign_browser);
      sKeys.put("layout/activity_game_0", com.tallenex.digitoon.R.layout.activity_game);
      sKeys.put("layout/activity_install_platform_tv_0", com.tallenex.digitoon.R.layout.activity_install_platform_tv);
      sKeys.put("layout/activity_intro_0", com.tallenex.digitoon.R.layout.activity_intro);
      sKeys.put("layout/activity_kids_mode_0", com.tallenex.digitoon.R.layout.activity_kids_mode);
      sKeys.put("layout/activity_lock_0", com.tallenex.digitoon.R.layout.activity_lock);
      sKeys.put("layout/activity_main_0", com.tallenex.digitoon.R.layout.activity_main);
      sKeys.put("layout/activity_new_player_0", com.tallenex.digitoon.R.layout.activity_new_player);
      sKeys.put("layout/activity_offline_0", com.tallenex.digitoon.R.layout.activity_offline);
      sKeys.put("layout/activity_payment_0", com.tallenex.digitoon.R.layout.activity_payment);
      sKeys.put("layout/activity_player_0", com.tallenex.digitoon.R.layout.activity_player);
      sKeys.put("layout/activity_player_kids_0", com.tallenex.digitoon.R.layout.activity_player_kids);
      sKeys.put("layout/activity_product_detail_0", com.tallenex.digitoon.R.layout.activity_product_detail);
      sKeys.put("layout/activity_quiz_0", com.tallenex.digitoon.R.layout.activity_quiz);
      // The tag for local id 16 maps back to R.layout.age_limit_error, the same key
      // INTERNAL_LAYOUT_ID_LOOKUP pairs with 16.
      sKeys.put("layout/age_limit_error_0", com.tallenex.digitoon.R.layout.age_limit_error);
      sKeys.put("layout/bottomsheet_related_container_0", com.tallenex.digitoon.R.layout.bottomsheet_related_container);
      sKeys.put("layout/card_to_card_payment_include_0", com.tallenex.digitoon.R.layout.card_to_card_payment_include);
      sKeys.put("layout/category_list_item_0", com.tallenex.digitoon.R.layout.category_list_item);
      sKeys.put("layout/child_item_0", com.tallenex.digitoon.R.layout.child_item);
      sKeys.put("layout/connection_error_0", com.tallenex.digitoon.R.layout.connection_error);
      sKeys.put("layout/custom_date_picker_0", com.tallenex.digitoon.R.layout.custom_date_picker);
      sKeys.put("layout/detail_collection_0", com.tallenex.digitoon.R.layout.detail_collection);
      sKeys.put("layout/detail_emoji_0", com.tallenex.digitoon.R.layout.detail_emoji);
      sKeys.put("layout/detail_full_feature_0", com.tallenex.digitoon.R.layout.detail_full_feature);
      sKeys.put("layout/detail_promotion_0", com.tallenex.digitoon.R.layout.detail_promotion);
      sKeys.put("layout/detail_related_0", com.tallenex.digitoon.R.layout.detail_related);
      sKeys.put("layout/detail_ugc_0", com.tallenex.digitoon.R.layout.detail_ugc);
      sKeys.put("layout/dialog_card_to_card_0", com.tallenex.digitoon.R.layout.dialog_card_to_card);
      sKeys.put("layout/dialog_consume_peyment_retry_0", com.tallenex.digitoon.R.layout.dialog_consume_peyment_retry);
      sKeys.put("layout/dialog_contact_support_0", com.tallenex.digitoon.R.layout.dialog_contact_support);
      sKeys.put("layout/dialog_delete_downloaded_file_0", com.tallenex.digitoon.R.layout.dialog_delete_downloaded_file);
      sKeys.put("layout/dialog_download_digitoon_parent_app_0", com.tallenex.digitoon.R.layout.dialog_download_digitoon_parent_app);
      sKeys.put("layout/dialog_edit_city_0", com.tallenex.digitoon.R.layout.dialog_edit_city);
      sKeys.put("layout/dialog_exit_app_0", com.tallenex.digitoon.R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_fragment_comment_0", com.tallenex.digitoon.R.layout.dialog_fragment_comment);
      sKeys.put("layout/dialog_fragment_exit_quiz_0", com.tallenex.digitoon.R.layout.dialog_fragment_exit_quiz);
      sKeys.put("layout/dialog_fragment_question_result_0", com.tallenex.digitoon.R.layout.dialog_fragment_question_result);
      sKeys.put("layout/dialog_fragment_quiz_result_0", com.tallenex.digitoon.R.layout.dialog_fragment_quiz_result);
      sKeys.put("layout/dialog_invited_list_0", com.tallenex.digitoon.R.layout.dialog_invited_list);
      sKeys.put("layout/dialog_isp_description_0", com.tallenex.digitoon.R.layout.dialog_isp_description);
      sKeys.put("layout/dialog_linkg_campaign_0", com.tallenex.digitoon.R.layout.dialog_linkg_campaign);
      sKeys.put("layout/dialog_login_0", com.tallenex.digitoon.R.layout.dialog_login);
      sKeys.put("layout/dialog_logout_0", com.tallenex.digitoon.R.layout.dialog_logout);
      sKeys.put("layout/dialog_miac_continue_reset_0", com.tallenex.digitoon.R.layout.dialog_miac_continue_reset);
      sKeys.put("layout/dialog_notification_alert_0", com.tallenex.digitoon.R.layout.dialog_notification_alert);
      sKeys.put("layout/dialog_notification_permission_0", com.tallenex.digitoon.R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_pin_kidsmode_0", com.tallenex.digitoon.R.layout.dialog_pin_kidsmode);
      sKeys.put("layout/dialog_player_quality_0", com.tallenex.digitoon.R.layout.dialog_player_quality);
      // These entries follow the local id order, so this is id 50 and the next line is id 51.
      // HashMap lookups do not depend on that order.
      sKeys.put("layout/dialog_player_quiz_0", com.tallenex.digitoon.R.layout.dialog_player_quiz);
      sKeys.put("layout/dialog_purchase_confirm_0", com.tallenex.digitoon.R.layout.dialog_purchase_confirm);
      sKeys.put("layout/dialog_quiz_details_0", com.tallenex.digitoon.R.layout.dialog_quiz_details);
      sKeys.put("layout/dialog_rescue_popup_landscape_0", com.tallenex.digitoon.R.layout.dialog_rescue_popup_landscape);
      sKeys.put("layout/dialog_rescue_popup_portrait_0", com.tallenex.digitoon.R.layout.dialog_rescue_popup_portrait);
      sKeys.put("layout/dialog_retry_0", com.tallenex.digitoon.R.layout.dialog_retry);
      sKeys.put("layout/dialog_select_school_class_0", com.tallenex.digitoon.R.layout.dialog_select_school_class);
      sKeys.put("layout/dialog_share_link_0", com.tallenex.digitoon.R.layout.dialog_share_link);
      sKeys.put("layout/dialog_stop_download_0", com.tallenex.digitoon.R.layout.dialog_stop_download);
      sKeys.put("layout/dialog_store_message_0", com.tallenex.digitoon.R.layout.dialog_store_message);
      sKeys.put("layout/dialog_unlock_product_0", com.tallenex.digitoon.R.layout.dialog_unlock_product);
      sKeys.put("layout/dialog_vote_0", com.tallenex.digitoon.R.layout.dialog_vote);
      sKeys.put("layout/download_dialog_item_0", com.tallenex.digitoon.R.layout.download_dialog_item);
      sKeys.put("layout/download_item_0", com.tallenex.digitoon.R.layout.download_item);
      sKeys.put("layout/edit_dialog_email_0", com.tallenex.digitoon.R.layout.edit_dialog_email);
      sKeys.put("layout/edit_dialog_first_name_0", com.tallenex.digitoon.R.layout.edit_dialog_first_name);
      sKeys.put("layout/edit_dialog_gender_0", com.tallenex.digitoon.R.layout.edit_dialog_gender);
      sKeys.put("layout/edit_dialog_last_name_0", com.tallenex.digitoon.R.layout.edit_dialog_last_name);
      sKeys.put("layout/edit_dialog_nick_name_0", com.tallenex.digitoon.R.layout.edit_dialog_nick_name);
      sKeys.put("layout/edit_dialog_phone_0", com.tallenex.digitoon.R.layout.edit_dialog_phone);
      sKeys.put("layout/edit_dialog_phone_verify_0", com.tallenex.digitoon.R.layout.edit_dialog_phone_verify);
      sKeys.put("layout/edit_dialog_photo_0", com.tallenex.digitoon.R.layout.edit_dialog_photo);
      sKeys.put("layout/edit_dialog_photo_item_0", com.tallenex.digitoon.R.layout.edit_dialog_photo_item);
      sKeys.put("layout/exo_playback_control_view_0", com.tallenex.digitoon.R.layout.exo_playback_control_view);
      sKeys.put("layout/fragment_about_0", com.tallenex.digitoon.R.layout.fragment_about);
      sKeys.put("layout/fragment_active_subs_0", com.tallenex.digitoon.R.layout.fragment_active_subs);
      sKeys.put("layout/fragment_answer_sheet_0", com.tallenex.digitoon.R.layout.fragment_answer_sheet);
      sKeys.put("layout/fragment_authentication_0", com.tallenex.digitoon.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_bookmark_0", com.tallenex.digitoon.R.layout.fragment_bookmark);
      sKeys.put("layout/fragment_card_to_card_0", com.tallenex.digitoon.R.layout.fragment_card_to_card);
      sKeys.put("layout/fragment_category_0", com.tallenex.digitoon.R.layout.fragment_category);
      sKeys.put("layout/fragment_comment_0", com.tallenex.digitoon.R.layout.fragment_comment);
      sKeys.put("layout/fragment_connection_error_products_0", com.tallenex.digitoon.R.layout.fragment_connection_error_products);
      sKeys.put("layout/fragment_detail_0", com.tallenex.digitoon.R.layout.fragment_detail);
      sKeys.put("layout/fragment_dialog_download_0", com.tallenex.digitoon.R.layout.fragment_dialog_download);
      sKeys.put("layout/fragment_dialog_quality_0", com.tallenex.digitoon.R.layout.fragment_dialog_quality);
      sKeys.put("layout/fragment_discount_code_0", com.tallenex.digitoon.R.layout.fragment_discount_code);
      sKeys.put("layout/fragment_discount_packages_0", com.tallenex.digitoon.R.layout.fragment_discount_packages);
      sKeys.put("layout/fragment_download_0", com.tallenex.digitoon.R.layout.fragment_download);
      sKeys.put("layout/fragment_download_tale_player_0", com.tallenex.digitoon.R.layout.fragment_download_tale_player);
      sKeys.put("layout/fragment_edit_profile_0", com.tallenex.digitoon.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_feedback_0", com.tallenex.digitoon.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_gift_code_0", com.tallenex.digitoon.R.layout.fragment_gift_code);
      // "layout/fragment_home_0" maps to R.layout.fragment_home. Passing that id to getDataBinder
      // leads back to local id 93.
      sKeys.put("layout/fragment_home_0", com.tallenex.digitoon.R.layout.fragment_home);
      sKeys.put("layout/fragment_invitation_code_0", com.tallenex.digitoon.R.layout.fragment_invitation_code);
      sKeys.put("layout/fragment_invite_friends_0", com.tallenex.digitoon.R.layout.fragment_invite_friends);
      sKeys.put("layout/fragment_kidsmode_category_0", com.tallenex.digitoon.R.layout.fragment_kidsmode_category);
      sKeys.put("layout/fragment_linkg_campaign_0", com.tallenex.digitoon.R.layout.fragment_linkg_campaign);
      sKeys.put("layout/fragment_login_step_one_0", com.tallenex.digitoon.R.layout.fragment_login_step_one);
      sKeys.put("layout/fragment_login_step_two_0", com.tallenex.digitoon.R.layout.fragment_login_step_two);
      sKeys.put("layout/fragment_parent_control_0", com.tallenex.digitoon.R.layout.fragment_parent_control);
      sKeys.put("layout/fragment_product_list_0", com.tallenex.digitoon.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_profile_0", com.tallenex.digitoon.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_logged_out_0", com.tallenex.digitoon.R.layout.fragment_profile_logged_out);
      sKeys.put("layout/fragment_promotion_0", com.tallenex.digitoon.R.layout.fragment_promotion);
      sKeys.put("layout/fragment_promotion_item_0", com.tallenex.digitoon.R.layout.fragment_promotion_item);
      sKeys.put("layout/fragment_quiz_questions_0", com.tallenex.digitoon.R.layout.fragment_quiz_questions);
      sKeys.put("layout/fragment_root_category_0", com.tallenex.digitoon.R.layout.fragment_root_category);
      sKeys.put("layout/fragment_search_0", com.tallenex.digitoon.R.layout.fragment_search);
      sKeys.put("layout/fragment_select_child_0", com.tallenex.digitoon.R.layout.fragment_select_child);
      sKeys.put("layout/fragment_select_file_sku_0", com.tallenex.digitoon.R.layout.fragment_select_file_sku);
      sKeys.put("layout/fragment_select_operator_0", com.tallenex.digitoon.R.layout.fragment_select_operator);
      sKeys.put("layout/fragment_select_sku_0", com.tallenex.digitoon.R.layout.fragment_select_sku);
      sKeys.put("layout/fragment_setting_0", com.tallenex.digitoon.R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_0", com.tallenex.digitoon.R.layout.fragment_splash);
      sKeys.put("layout/fragment_story_ugc_fun_0", com.tallenex.digitoon.R.layout.fragment_story_ugc_fun);
      sKeys.put("layout/fragment_support_0", com.tallenex.digitoon.R.layout.fragment_support);
      sKeys.put("layout/fragment_tags_0", com.tallenex.digitoon.R.layout.fragment_tags);
      sKeys.put("layout/fragment_traffic_0", com.tallenex.digitoon.R.layout.fragment_traffic);
      sKeys.put("layout/fragment_vandar_banks_0", com.tallenex.digitoon.R.layout.fragment_vandar_banks);
      sKeys.put("layout/fragment_video_landing_0", com.tallenex.digitoon.R.layout.fragment_video_landing);
      // The gift_code tag maps to its own resource, and fragment_gift_code has a separate key
      // above.
      sKeys.put("layout/gift_code_0", com.tallenex.digitoon.R.layout.gift_code);
      sKeys.put("layout/grid_normal_item_0", com.tallenex.digitoon.R.layout.grid_normal_item);
      sKeys.put("layout/home_item_ad_banner_0", com.tallenex.digitoon.R.layout.home_item_ad_banner);
      sKeys.put("layout/home_item_category_0", com.tallenex.digitoon.R.layout.home_item_category);
      sKeys.put("layout/home_item_fixed_slider_0", com.tallenex.digitoon.R.layout.home_item_fixed_slider);
      sKeys.put("layout/home_item_fixed_slider_products_0", com.tallenex.digitoon.R.layout.home_item_fixed_slider_products);
      sKeys.put("layout/home_item_full_feature_tag_item_0", com.tallenex.digitoon.R.layout.home_item_full_feature_tag_item);
      sKeys.put("layout/home_item_product_feature_0", com.tallenex.digitoon.R.layout.home_item_product_feature);
      sKeys.put("layout/home_item_product_full_feature_0", com.tallenex.digitoon.R.layout.home_item_product_full_feature);
      sKeys.put("layout/home_item_product_normal_0", com.tallenex.digitoon.R.layout.home_item_product_normal);
      sKeys.put("layout/home_item_product_single_normal_0", com.tallenex.digitoon.R.layout.home_item_product_single_normal);
      sKeys.put("layout/home_item_ugc_fun_0", com.tallenex.digitoon.R.layout.home_item_ugc_fun);
      sKeys.put("layout/home_product_list_0", com.tallenex.digitoon.R.layout.home_product_list);
      sKeys.put("layout/home_root_category_item_0", com.tallenex.digitoon.R.layout.home_root_category_item);
      sKeys.put("layout/interactive_options_container_0", com.tallenex.digitoon.R.layout.interactive_options_container);
      sKeys.put("layout/invited_list_item_0", com.tallenex.digitoon.R.layout.invited_list_item);
      sKeys.put("layout/isp_banner_container_0", com.tallenex.digitoon.R.layout.isp_banner_container);
      sKeys.put("layout/item_add_ugc_fun_0", com.tallenex.digitoon.R.layout.item_add_ugc_fun);
      sKeys.put("layout/item_age_limit_0", com.tallenex.digitoon.R.layout.item_age_limit);
      sKeys.put("layout/item_choice_image_0", com.tallenex.digitoon.R.layout.item_choice_image);
      sKeys.put("layout/item_choice_text_0", com.tallenex.digitoon.R.layout.item_choice_text);
      sKeys.put("layout/item_choice_text_image_0", com.tallenex.digitoon.R.layout.item_choice_text_image);
      sKeys.put("layout/item_connection_error_product_0", com.tallenex.digitoon.R.layout.item_connection_error_product);
      sKeys.put("layout/item_connection_error_product_title_0", com.tallenex.digitoon.R.layout.item_connection_error_product_title);
      sKeys.put("layout/item_empty_0", com.tallenex.digitoon.R.layout.item_empty);
      sKeys.put("layout/item_image_ugc_fun_0", com.tallenex.digitoon.R.layout.item_image_ugc_fun);
      sKeys.put("layout/item_interactive_option_0", com.tallenex.digitoon.R.layout.item_interactive_option);
      sKeys.put("layout/item_kids_mode_sub_category_0", com.tallenex.digitoon.R.layout.item_kids_mode_sub_category);
      // The item_kidsmode_category key has no underscore inside "kidsmode", unlike the
      // sub-category key on the line before.
      sKeys.put("layout/item_kidsmode_category_0", com.tallenex.digitoon.R.layout.item_kidsmode_category);
      sKeys.put("layout/item_kidsmode_file_0", com.tallenex.digitoon.R.layout.item_kidsmode_file);
      sKeys.put("layout/item_kidsmode_product_0", com.tallenex.digitoon.R.layout.item_kidsmode_product);
      sKeys.put("layout/item_mini_navigation_bar_0", com.tallenex.digitoon.R.layout.item_mini_navigation_bar);
      sKeys.put("layout/item_payment_group_package_0", com.tallenex.digitoon.R.layout.item_payment_group_package);
      sKeys.put("layout/item_payment_operator_package_0", com.tallenex.digitoon.R.layout.item_payment_operator_package);
      sKeys.put("layout/item_payment_product_package_collection_product_0", com.tallenex.digitoon.R.layout.item_payment_product_package_collection_product);
      sKeys.put("layout/item_payment_product_package_file_0", com.tallenex.digitoon.R.layout.item_payment_product_package_file);
      sKeys.put("layout/item_payment_product_package_single_file_0", com.tallenex.digitoon.R.layout.item_payment_product_package_single_file);
      sKeys.put("layout/item_payment_product_package_super_collection_0", com.tallenex.digitoon.R.layout.item_payment_product_package_super_collection);
      sKeys.put("layout/item_payment_vandar_bank_0", com.tallenex.digitoon.R.layout.item_payment_vandar_bank);
      sKeys.put("layout/item_product_quiz_0", com.tallenex.digitoon.R.layout.item_product_quiz);
      sKeys.put("layout/item_recommanded_products_0", com.tallenex.digitoon.R.layout.item_recommanded_products);
      sKeys.put("layout/item_related_file_0", com.tallenex.digitoon.R.layout.item_related_file);
      sKeys.put("layout/item_rescue_popup_button_0", com.tallenex.digitoon.R.layout.item_rescue_popup_button);
      sKeys.put("layout/item_rescue_popup_image_0", com.tallenex.digitoon.R.layout.item_rescue_popup_image);
      sKeys.put("layout/item_rescue_popup_input_0", com.tallenex.digitoon.R.layout.item_rescue_popup_input);
      sKeys.put("layout/item_search_root_category_0", com.tallenex.digitoon.R.layout.item_search_root_category);
      sKeys.put("layout/item_select_school_grade_0", com.tallenex.digitoon.R.layout.item_select_school_grade);
      sKeys.put("layout/item_ugc_fun_0", com.tallenex.digitoon.R.layout.item_ugc_fun);
      sKeys.put("layout/layout_product_package_all_episodes_0", com.tallenex.digitoon.R.layout.layout_product_package_all_episodes);
      sKeys.put("layout/layout_quiz_question_0", com.tallenex.digitoon.R.layout.layout_quiz_question);
      sKeys.put("layout/layout_quiz_question_items_choice_0", com.tallenex.digitoon.R.layout.layout_quiz_question_items_choice);
      sKeys.put("layout/layout_quiz_question_items_choice_dropdown_0", com.tallenex.digitoon.R.layout.layout_quiz_question_items_choice_dropdown);
      sKeys.put("layout/layout_quiz_question_items_descriptive_0", com.tallenex.digitoon.R.layout.layout_quiz_question_items_descriptive);
      sKeys.put("layout/layout_quiz_question_items_long_answer_0", com.tallenex.digitoon.R.layout.layout_quiz_question_items_long_answer);
      sKeys.put("layout/layout_quiz_question_items_short_answer_0", com.tallenex.digitoon.R.layout.layout_quiz_question_items_short_answer);
      // The last quiz-question tag maps to its layout, local id 176.
      sKeys.put("layout/layout_quiz_question_items_test_0", com.tallenex.digitoon.R.layout.layout_quiz_question_items_test);
      sKeys.put("layout/lock_toolbar_0", com.tallenex.digitoon.R.layout.lock_toolbar);
      sKeys.put("layout/lock_video_item_0", com.tallenex.digitoon.R.layout.lock_video_item);
      sKeys.put("layout/music_player_bottom_sheet_0", com.tallenex.digitoon.R.layout.music_player_bottom_sheet);
      sKeys.put("layout/next_episode_animation_0", com.tallenex.digitoon.R.layout.next_episode_animation);
      sKeys.put("layout/not_handled_row_mode_0", com.tallenex.digitoon.R.layout.not_handled_row_mode);
      sKeys.put("layout/payment_banner_0", com.tallenex.digitoon.R.layout.payment_banner);
      sKeys.put("layout/payment_toolbar_0", com.tallenex.digitoon.R.layout.payment_toolbar);
      sKeys.put("layout/product_detail_0", com.tallenex.digitoon.R.layout.product_detail);
      sKeys.put("layout/product_detail_comment_item_0", com.tallenex.digitoon.R.layout.product_detail_comment_item);
      sKeys.put("layout/product_detail_episode_item_0", com.tallenex.digitoon.R.layout.product_detail_episode_item);
      sKeys.put("layout/product_detail_promotion_item_0", com.tallenex.digitoon.R.layout.product_detail_promotion_item);
      sKeys.put("layout/product_detail_reply_item_0", com.tallenex.digitoon.R.layout.product_detail_reply_item);
      sKeys.put("layout/product_lock_0", com.tallenex.digitoon.R.layout.product_lock);
      sKeys.put("layout/product_package_not_defined_item_0", com.tallenex.digitoon.R.layout.product_package_not_defined_item);
      sKeys.put("layout/related_files_container_0", com.tallenex.digitoon.R.layout.related_files_container);
      sKeys.put("layout/root_category_item_0", com.tallenex.digitoon.R.layout.root_category_item);
      // "layout/share_card_0" maps to R.layout.share_card, local id 193.
      sKeys.put("layout/share_card_0", com.tallenex.digitoon.R.layout.share_card);
      sKeys.put("layout/story_fun_exo_player_control_view_0", com.tallenex.digitoon.R.layout.story_fun_exo_player_control_view);
      sKeys.put("layout/story_fun_exo_player_control_view_empty_0", com.tallenex.digitoon.R.layout.story_fun_exo_player_control_view_empty);
      sKeys.put("layout/tab_fragment_history_0", com.tallenex.digitoon.R.layout.tab_fragment_history);
      sKeys.put("layout/tab_fragment_profile_0", com.tallenex.digitoon.R.layout.tab_fragment_profile);
      sKeys.put("layout/tab_fragment_ugc_0", com.tallenex.digitoon.R.layout.tab_fragment_ugc);
      sKeys.put("layout/ugc_promotion_item_0", com.tallenex.digitoon.R.layout.ugc_promotion_item);
      sKeys.put("layout/update_dialog_0", com.tallenex.digitoon.R.layout.update_dialog);
      sKeys.put("layout/yara_player_view_0", com.tallenex.digitoon.R.layout.yara_player_view);
      sKeys.put("layout/yara_player_view_kids_0", com.tallenex.digitoon.R.layout.yara_player_view_kids);
      sKeys.put("layout/yara_player_view_story_fun_0", com.tallenex.digitoon.R.layout.yara_player_view_story_fun);
      sKeys.put("layout/yara_track_selection_dialog_0", com.tallenex.digitoon.R.layout.yara_track_selection_dialog);
      // As in the constants, dialog_rescue_popup follows yara_track_selection_dialog. Only the key
      // and value matter to the HashMap, not the position.
      sKeys.put("layout/dialog_rescue_popup_0", com.tallenex.digitoon.R.layout.dialog_rescue_popup);
      sKeys.put("layout/dialog_login_attention_0", com.tallenex.digitoon.R.layout.dialog_login_attention);
      // "layout/exit_dialog_0" maps to R.layout.exit_dialog. dialog_exit_app has its own entry
      // above.
      sKeys.put("layout/exit_dialog_0", com.tallenex.digitoon.R.layout.exit_dialog);
      sKeys.put("layout/fragment_agreement_0", com.tallenex.digitoon.R.layout.fragment_agreement);
      // "layout/fragment_intro_0" maps to R.layout.fragment_intro. activity_intro keeps a separate
      // key.
      sKeys.put("layout/fragment_intro_0", com.tallenex.digitoon.R.layout.fragment_intro);
      // This is the last of the 210 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a
      // matching entry here still binds through getDataBinder, but getLayoutId returns 0 for its
      // tag.
      sKeys.put("layout/fragment_payment_option_dialog_0", com.tallenex.digitoon.R.layout.fragment_payment_option_dialog);
    }
  }
}
