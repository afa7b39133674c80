/*
 * Binds a root Category to an icon and a label. The label shows the title, and the icon gets the
 * avatar's hdpi path through setGlideImage, but is hidden when there is nothing to show.
 * Visibility is worked out in two dirty-bit stages. First it checks whether the avatar is null.
 * Then, only for a present avatar, it checks whether its hdpi string is empty. The setter and
 * invalidateAll mark bits and schedule a rebind. executeBindings reads and clears them under the
 * lock and writes all three outputs together.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.data.model.Avatar;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class HomeRootCategoryItemBindingImpl extends HomeRootCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HomeRootCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, all three views come from layout tags: the LinearLayout at 0,
        // the ImageView at 1 and the TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeRootCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; they are stored in the private mboundView fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. With 0x1 for the category it forms the 0x3 mask used
                // throughout executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37, the id setRootCategory announces, is taken. Any other id returns false.
        if (37 == variableId) {
            setRootCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRootCategory(@Nullable Category RootCategory) {
        this.mRootCategory = RootCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a Category after it is set are not observed. Only setRootCategory or
        // invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Category RootCategory = mRootCategory;
        Avatar rootCategoryAvatar = null;
        String rootCategoryAvatarHdpi = null;
        String rootCategoryTitle = null;
        boolean rootCategoryAvatarNull = false;
        boolean rootCategoryAvatarHdpiIsEmpty = false;
        boolean rootCategoryAvatarNullRootCategoryAvatarHdpiIsEmpty = false;
        int rootCategoryAvatarVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null category, avatar and title both stay null. That makes the avatar-null
            // test true and hides the icon.
            if (RootCategory != null) {
                // read RootCategory.avatar
                rootCategoryAvatar = RootCategory.getAvatar();
                // read RootCategory.title
                rootCategoryTitle = RootCategory.getTitle();
            }


            // read RootCategory.avatar == null
            rootCategoryAvatarNull = (rootCategoryAvatar) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x4 marks a present avatar and gates the emptiness check below; 0x8 marks a
                // missing one.
                if (rootCategoryAvatarNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if (rootCategoryAvatar != null) {
                // read RootCategory.avatar.hdpi
                rootCategoryAvatarHdpi = rootCategoryAvatar.getHdpi();
            }
        }

        // Reached only with an avatar present. A null hdpi leaves the emptiness flag false, so the
        // icon stays visible. Traced through: avatar null gives GONE, hdpi "" gives GONE, and hdpi
        // null or non-empty gives VISIBLE.
        if ((dirtyFlags & 0x4L) != 0) {

            if (rootCategoryAvatarHdpi != null) {
                // read RootCategory.avatar.hdpi.isEmpty()
                rootCategoryAvatarHdpiIsEmpty = rootCategoryAvatarHdpi.isEmpty();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // hidden when there is no avatar or its hdpi image is empty
            rootCategoryAvatarNullRootCategoryAvatarHdpiIsEmpty = rootCategoryAvatarNull ? true : rootCategoryAvatarHdpiIsEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if (rootCategoryAvatarNullRootCategoryAvatarHdpiIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden icon takes no space in the LinearLayout.
            rootCategoryAvatarVisibility = rootCategoryAvatarNullRootCategoryAvatarHdpiIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the image call. setGlideImage still runs for a hidden icon,
            // with a null path when the avatar is missing.
            this.mboundView1.setVisibility(rootCategoryAvatarVisibility);
            GlideBindingAdapter.setGlideImage(this.mboundView1, rootCategoryAvatarHdpi);
            TextViewBindingAdapter.setText(this.mboundView2, rootCategoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rootCategory
    flag mapping end*/
}
