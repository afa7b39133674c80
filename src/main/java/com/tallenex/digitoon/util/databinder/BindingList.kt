/*
 * Connects data-binding layout attributes to the adapters already attached to RecyclerViews, a
 * ViewPager, an ImageView and a TextView, so that a changed bound value is handed to that view's
 * adapter. Every list method reads the view's current adapter, casts it to the one adapter class
 * it expects and forwards the data only when both the adapter and the data are non-null. The
 * adapters must therefore be set on the views before binding runs; otherwise the update is dropped
 * without notice. Several methods share the attribute "app:setup_adapter", and data binding picks
 * among them by the type of the bound value.
 */
package com.tallenex.digitoon.util.databinder

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.ActiveSub
import com.tallenex.digitoon.data.model.AvailableAvatar
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.data.model.Comment
import com.tallenex.digitoon.data.model.CommentReply
import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.InvitedPerson
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Promotion
import com.tallenex.digitoon.data.model.VandarBank
import com.tallenex.digitoon.data.model.payment.Banner
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.downloadmanager.DownloadModel
import com.tallenex.digitoon.presentation.bookmark.BookmarkAdapter
import com.tallenex.digitoon.presentation.category.CategoryAdapter
import com.tallenex.digitoon.presentation.category.productlistadapter.ProductListAdapter
import com.tallenex.digitoon.presentation.download.DownloadAdapter
import com.tallenex.digitoon.presentation.home.HomeAdapter
import com.tallenex.digitoon.presentation.home.HomeItemCategoryAdapter
import com.tallenex.digitoon.presentation.home.HomeItemFeatureAdapter
import com.tallenex.digitoon.presentation.home.HomeItemFixedSliderAdapter
import com.tallenex.digitoon.presentation.home.HomeItemNormalAdapter
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeCategoryAdapter
import com.tallenex.digitoon.presentation.kidsmode.category.KidsModeItemsAdapter
import com.tallenex.digitoon.presentation.login.selectchild.SelectChildAdapter
import com.tallenex.digitoon.presentation.parentcontrol.LockedVideoAdapter
import com.tallenex.digitoon.presentation.payment.PaymentBannerAdapter
import com.tallenex.digitoon.presentation.payment.operator.OperatorPackageAdapter
import com.tallenex.digitoon.presentation.payment.sku.FileProductPackageAdapter
import com.tallenex.digitoon.presentation.payment.sku.GroupPackageAdapter
import com.tallenex.digitoon.presentation.payment.sku.ProductPackageAdapter
import com.tallenex.digitoon.presentation.payment.sku.VandarBankAdapter
import com.tallenex.digitoon.presentation.productdetail.ProductDetailCommentAdapter
import com.tallenex.digitoon.presentation.productdetail.ProductDetailEpisodeAdapter
import com.tallenex.digitoon.presentation.productdetail.ProductDetailPromotionAdapter
import com.tallenex.digitoon.presentation.productdetail.ProductDetailRelatedAdapter
import com.tallenex.digitoon.presentation.productdetail.ProductDetailReplyAdapter
import com.tallenex.digitoon.presentation.productdetail.UgcPromotionAdapter
import com.tallenex.digitoon.presentation.productdetail.download.DownloadDialogAdapter
import com.tallenex.digitoon.presentation.productdetail.promotion.PromotionViewPagerAdapter
import com.tallenex.digitoon.presentation.profile.invitFriends.InvitedListAdapter
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editprofilephoto.EditPhotoAdapter
import com.tallenex.digitoon.presentation.rootcategory.HomeRootCategoryAdapter
import com.tallenex.digitoon.presentation.search.SearchTitleStatus
import com.tallenex.digitoon.presentation.setting.activesubs.ActiveSubsAdapter
import com.tallenex.digitoon.util.Logger

/**
 * Carries no state of its own; it only hosts the companion object whose static methods the
 * generated binding classes call.
 */
class BindingList {

    companion object {

        @BindingAdapter("app:home_adapter")
        @JvmStatic
        fun setHomeItems(recyclerView: RecyclerView, items: ArrayList<Homeitem>?) {
            // The nullable cast yields null when no adapter is set, but throws ClassCastException
            // if the RecyclerView holds an adapter of another class; the same holds for every cast
            // in this object.
            val adapter = recyclerView.adapter as HomeAdapter?
            Logger.appLog(
                adapter.toString() + " " + items, 5
            )
            // A null list from the binding, for example before data arrives, leaves the adapter's
            // current contents untouched rather than clearing them.
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Dispatches on the row's rowMode to the adapter class expected for that row; the values
         * share adapters in pairs, so rowMode 3 goes to HomeItemNormalAdapter exactly like 2, and
         * 5 goes to HomeItemFeatureAdapter exactly like 4.
         */
        @BindingAdapter("app:setup_adapter")
        @JvmStatic
        fun setHomeItemProducts(recyclerView: RecyclerView, item: Homeitem?) {
            // A null item makes the subject null, and any rowMode not listed, such as 1 or 17,
            // matches no branch, so the view is left as it is.
            when (item?.rowMode) {
                2 -> {
                    // Each branch hands over the whole Homeitem rather than a list, so each
                    // adapter takes what it needs from the row itself.
                    val adapter = recyclerView.adapter as HomeItemNormalAdapter?
                    if (adapter != null) {
                        adapter.swapData(item)
                    }
                }
                3 -> {
                    val adapter = recyclerView.adapter as HomeItemNormalAdapter?
                    if (adapter != null) {
                        adapter.swapData(item)
                    }
                }
                4 -> {
                    val adapter = recyclerView.adapter as HomeItemFeatureAdapter?
                    if (adapter != null) {
                        adapter.swapData(item)
                    }
                }
                5 -> {
                    val adapter = recyclerView.adapter as HomeItemFeatureAdapter?
                    if (adapter != null) {
                        adapter.swapData(item)
                    }
                }
                15 -> {
                    val adapter = recyclerView.adapter as HomeItemFixedSliderAdapter?
                    if (adapter != null) {
                        adapter.swapData(item)
                    }
                }
                16 -> {
                    val adapter = recyclerView.adapter as HomeItemCategoryAdapter?
                    if (adapter != null) {
                        adapter.swapData(item)
                    }
                }
            }
        }

        /**
         * Shares "app:setup_adapter" with other methods here; the generated binding calls this one
         * only when the bound expression is an ArrayList of Promotion, so the adapter class the
         * view must hold depends on the data type, not on the attribute name.
         */
        @BindingAdapter("app:setup_adapter")
        @JvmStatic
        fun setProductDetailPreview(recyclerView: RecyclerView, items: ArrayList<Promotion>?) {
            val adapter = recyclerView.adapter as ProductDetailPromotionAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Chosen under "app:setup_adapter" when the bound value is an ArrayList of File, and
         * expects a ProductDetailEpisodeAdapter.
         */
        @BindingAdapter("app:setup_adapter")
        @JvmStatic
        fun setProductDetailEpisode(recyclerView: RecyclerView, items: ArrayList<File>?) {
            val adapter = recyclerView.adapter as ProductDetailEpisodeAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        @BindingAdapter("app:setup_related_adapter")
        @JvmStatic
        fun setRelatedProduct(recyclerView: RecyclerView, items: ArrayList<Product>?) {
            val adapter = recyclerView.adapter as ProductDetailRelatedAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Receives the same Comment lists and adapter class as setProductComment below, but calls
         * loadFiveComments instead of swapData, so the attribute on the layout decides which
         * adapter method runs.
         */
        @BindingAdapter("app:setup_adapter")
        @JvmStatic
        fun setProductDetailComment(recyclerView: RecyclerView, items: ArrayList<Comment>?) {
            val adapter = recyclerView.adapter as ProductDetailCommentAdapter?
            if (adapter != null && items != null) {
                adapter.loadFiveComments(items)
            }
        }
        @BindingAdapter("app:comment_adapter")
        @JvmStatic
        fun setProductComment(recyclerView: RecyclerView, items: ArrayList<Comment>?) {
            val adapter = recyclerView.adapter as ProductDetailCommentAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        /**
         * Takes a plain List rather than an ArrayList, so any List of CommentReply bound to
         * "app:reply_adapter" matches.
         */
        @BindingAdapter("app:reply_adapter")
        @JvmStatic
        fun setProductDetailReply(recyclerView: RecyclerView, items: List<CommentReply>?) {
            val adapter = recyclerView.adapter as ProductDetailReplyAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Maps a rating onto one of three drawables: values up to 2, negatives included, give
         * rate_1, values strictly between 2 and 4 give rate_3, and 4 or more give rate_5; for
         * example 3.5 shows rate_3, while exactly 4.0 shows rate_5.
         */
        @BindingAdapter("app:emojy")
        @JvmStatic
        fun setImageResource(imageView: ImageView, rank: Double) {
            // NaN fails all three comparisons, so in that case the ImageView keeps whatever image
            // it already had.
            if (rank <= 2) {
                imageView.setImageResource(R.drawable.rate_1)
            } else if (2 < rank && rank < 4) {
                imageView.setImageResource(R.drawable.rate_3)
            } else if (4<=rank) {
                imageView.setImageResource(R.drawable.rate_5)
            }
        }
        /**
         * Logs under the tag "invlist" whether the adapter or the list was missing before
         * forwarding, so a skipped update can be told apart in the log.
         */
        @BindingAdapter("app:invite_adapter")
        @JvmStatic
        fun setInvitedList(recyclerView: RecyclerView, items: List<InvitedPerson>?) {
            Log.d("invlist", "setInvitedList: ")
            val adapter = recyclerView.adapter as InvitedListAdapter?
            if (adapter==null){
                Log.d("invlist", "adapter==null ")
            }
            if (items==null){
                Log.d("invlist", "item==nul")
            }
            if (adapter != null && items != null) {
                Log.d("invlist", "setInvitedList:  "+items.size)
                adapter.setInvitedList(items)
            }

        }
        /**
         * Chosen under "app:setup_adapter" for a List of Category; the kid-mode and root-category
         * methods take the same type under their own attribute names and expect different
         * adapters.
         */
        @BindingAdapter("app:setup_adapter")
        @JvmStatic
        fun setCategoryList(recyclerView: RecyclerView, items: List<Category>?) {
            val adapter = recyclerView.adapter as CategoryAdapter?
            if (adapter != null && items != null) {
                adapter.setCategoryList(items)
            }

        }
        @BindingAdapter("app:kidmode_adapter")
        @JvmStatic
        fun setKidModeCategoryList(recyclerView: RecyclerView, items: List<Category>?) {
            // Hands the list over through submitList, unlike the swapData calls used by most
            // methods here.
            val adapter = recyclerView.adapter as KidsModeCategoryAdapter?
            if (adapter != null && items != null) {
                adapter.submitList(items)
            }

        }
        /**
         * Both attributes are needed on the view, since requireAll defaults to true for a
         * multi-attribute binding adapter.
         */
        @BindingAdapter(value = ["app:kidsMode_item_adapter", "app:isNotFromLoadMore"])
        @JvmStatic
        fun setKidModeItemList(recyclerView: RecyclerView, items: ArrayList<Product>?, isNotFromLoadMore: Boolean) {
            val adapter = recyclerView.adapter as KidsModeItemsAdapter?
            adapter?.let {
                // When isNotFromLoadMore is true the adapter is cleared before showList runs, so a
                // fresh load replaces the old items; when it is false showList runs on the
                // existing contents without clearing.
                if (isNotFromLoadMore)
                    it.clearList()
                // A null list after a clear leaves the adapter cleared with nothing shown.
                if (items!=null)
                {
                    Log.d("KidsModeCategory", "items != null"+"  ${items.size}"+" ")
                    it.showList(items)
                }
            }
        }
        @BindingAdapter("app:setup_productlist_adapter")
        @JvmStatic
        fun setProductList(recyclerView: RecyclerView, items: List<Product>?) {
            val adapter = recyclerView.adapter as ProductListAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        /**
         * Picks the heading text from the status; a null status falls to the else branch and sets
         * empty text, erasing any earlier heading.
         */
        @BindingAdapter("app:search_result_status")
        @JvmStatic
        fun setSearchResultTitle(view: TextView, status: SearchTitleStatus?) {
            val context = view.context
            val text = when(status) {
                SearchTitleStatus.RECENT -> context.getString(R.string.search_list_recent)
                SearchTitleStatus.TOP -> context.getString(R.string.search_list_most)
                SearchTitleStatus.RESULT -> context.getString(R.string.search_list_result)
                else -> ""
            }
            view.text = text
        }

        /**
         * Bookmarks, product lists and locked videos all take Product lists, but each attribute
         * expects its own adapter class on the view.
         */
        @BindingAdapter("app:setup_bookmark_adapter")
        @JvmStatic
        fun setBookmarkList(recyclerView: RecyclerView, items: List<Product>?) {
            val adapter = recyclerView.adapter as BookmarkAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        @BindingAdapter("app:setup_avatar_adapter")
        @JvmStatic
        fun setAvatarList(recyclerView: RecyclerView, items: List<AvailableAvatar>?) {
            val adapter = recyclerView.adapter as EditPhotoAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * The only method here that targets a ViewPager, so the cast reads the ViewPager's pager
         * adapter instead of a RecyclerView adapter.
         */
        @BindingAdapter("app:setup_viewPager")
        @JvmStatic
        fun setPromotionViewPager(viewPager: ViewPager, items: List<Promotion>?) {
            val adapter = viewPager.adapter as PromotionViewPagerAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Takes the same ArrayList of Promotion as setProductDetailPreview but is reached through
         * its own attribute and expects UgcPromotionAdapter.
         */
        @BindingAdapter("app:setup_ugc_promotion")
        @JvmStatic
        fun setUgcPromotion(recyclerView: RecyclerView, items: ArrayList<Promotion>?) {
            val adapter = recyclerView.adapter as UgcPromotionAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        /**
         * Forwards the list of DownloadQuality entries to the dialog's adapter under the same null
         * checks as the other list methods.
         */
        @BindingAdapter("app:setup_download_dialog")
        @JvmStatic
        fun setDownloadableFile(recyclerView: RecyclerView, items: List<DownloadQuality>?) {
            val adapter = recyclerView.adapter as DownloadDialogAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        @BindingAdapter("app:setup_download")
        @JvmStatic
        fun setDownloadedFile(recyclerView: RecyclerView, items: List<DownloadModel>?) {
            val adapter = recyclerView.adapter as DownloadAdapter?
        }

        /**
         * Expects an ActiveSubsAdapter and skips the update when either the adapter or the list is
         * null.
         */
        @BindingAdapter("app:setup_active_subs_adapter")
        @JvmStatic
        fun setActiveSubsList(recyclerView: RecyclerView, items: List<ActiveSub>?) {
            val adapter = recyclerView.adapter as ActiveSubsAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        @BindingAdapter("app:setup_lock_videos_adapter")
        @JvmStatic
        fun setLockVideosList(recyclerView: RecyclerView, items: List<Product>?) {
            val adapter = recyclerView.adapter as LockedVideoAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        /**
         * Forwards the List of Child entries to SelectChildAdapter only when both are present.
         */
        @BindingAdapter("app:children_adapter")
        @JvmStatic
        fun setChildrenList(recyclerView: RecyclerView, items: List<Child>?) {
            val adapter = recyclerView.adapter as SelectChildAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * With requireAll set to true, data binding uses this method only when the view sets both
         * attributes; fileItems may still be null and is passed on as it is, while a null items
         * skips the update entirely.
         */
        @BindingAdapter(
            value = ["app:product_package_list","app:file_product_packages_list"],
            requireAll = true
        )
        @JvmStatic
        fun setProductPackages(recyclerView: RecyclerView, items: List<ProductPackage>?,fileItems : List<ProductPackage>?) {
            val adapter = recyclerView.adapter as ProductPackageAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items , fileItems)
            }
        }

        /**
         * Bound to the same attribute name as the second parameter of setProductPackages, but
         * expects a FileProductPackageAdapter and takes a single list.
         */
        @BindingAdapter("app:file_product_packages_list")
        @JvmStatic
        fun setFileProductPackages(recyclerView: RecyclerView, items: List<ProductPackage>?) {
            val adapter = recyclerView.adapter as FileProductPackageAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        /**
         * Both this method and setOperatorPackages take OperatorPackage lists, yet each expects a
         * different adapter class, so the attribute used in the layout must match the adapter
         * installed on that RecyclerView.
         */
        @BindingAdapter("app:group_package_adapter")
        @JvmStatic
        fun setGroupPackages(recyclerView: RecyclerView, items: List<OperatorPackage>?) {
            val adapter = recyclerView.adapter as GroupPackageAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        @BindingAdapter("app:operator_package_adapter")
        @JvmStatic
        fun setOperatorPackages(recyclerView: RecyclerView, items: List<OperatorPackage>?) {
            val adapter = recyclerView.adapter as OperatorPackageAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Payment banners go to PaymentBannerAdapter under the same rule of forwarding only when
         * adapter and list are both non-null.
         */
        @BindingAdapter("app:payment_banner_adapter")
        @JvmStatic
        fun setPaymentBanner(recyclerView: RecyclerView, items: List<Banner>?) {
            val adapter = recyclerView.adapter as PaymentBannerAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

        /**
         * Takes the same Category type as setCategoryList but is reached through its own attribute
         * and expects HomeRootCategoryAdapter.
         */
        @BindingAdapter("app:home_root_category_adapter")
        @JvmStatic
        fun setHomeRootCategoryAdapter(recyclerView: RecyclerView, items: List<Category>?) {
            val adapter = recyclerView.adapter as HomeRootCategoryAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }
        /**
         * Another "app:setup_adapter" overload, chosen when the bound value is a List of
         * VandarBank, so the RecyclerView must hold a VandarBankAdapter.
         */
        @BindingAdapter("app:setup_adapter")
        @JvmStatic
        fun setVandarBanksAdapter(recyclerView: RecyclerView, items: List<VandarBank>?) {
            val adapter = recyclerView.adapter as VandarBankAdapter?
            if (adapter != null && items != null) {
                adapter.swapData(items)
            }
        }

    }
}
