/*
 * Lets the user change the profile photo in one of three ways: pick a predefined avatar from a
 * grid loaded through the view model, take a camera photo, or pick a gallery image. The camera and
 * gallery paths check runtime permissions by SDK level and launch an activity for a result. The
 * image then goes through a cropper, and the cropped file is uploaded if it is small enough; the
 * listener also receives its local path. imageFilePath is set when the camera output file is
 * created and read when the camera returns, so it is carried across recreation in the saved
 * instance state. Every message the view model posts about the upload ends the screen with a toast
 * and back navigation.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editprofilephoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogPhotoBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileFactory;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileListener;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel;
import com.tallenex.digitoon.util.GridAutoFitLayoutManager;
import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditPhotoFragment extends BaseFragment<EditProfileViewModel, EditDialogPhotoBinding> {

    /**
     * CAMERA_CODE and GALLERY_CODE share one switch in onActivityResult with the cropper's request
     * code, so they must stay distinct from it. The PERMISSION codes are matched in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_CODE = 0;
    private static final int GALLERY_CODE = 1;

    private static final int PERMISSION_GALLERY = 2;
    private static final int PERMISSION_CAMERA = 3;

    private EditProfileListener listener;

    private EditProfileViewModel viewModel;

    /**
     * From API 33 the gallery needs READ_MEDIA_IMAGES and the camera needs CAMERA. Below that, the
     * gallery asks for both storage permissions and the camera only for WRITE_EXTERNAL_STORAGE.
     */
    private String[] GALLERY_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] GALLERY_PERMISSIONS_TIRAMISU = {Manifest.permission.READ_MEDIA_IMAGES};
    private String[] CAMERA_PERMISSIONS_TIRAMISU = {Manifest.permission.CAMERA};
    private String[] CAMERA_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Passed to FirebaseEvent.changeAvatar to record which source supplied the new avatar.
     */
    final int CHANGE_AVATAR_TYPE_PREDEFINED = 1;
    final int CHANGE_AVATAR_TYPE_GALLERY = 2;
    final int CHANGE_AVATAR_TYPE_CAMERA = 3;

    /**
     * Absolute path of the file the camera app writes into. createImageFile sets it, and the
     * CAMERA_CODE result reads it.
     */
    private String imageFilePath;

    public EditPhotoFragment() {
    }

    public static EditPhotoFragment newInstance() {
        Bundle bundle = new Bundle();
        EditPhotoFragment editPhotoFragment = new EditPhotoFragment();
        editPhotoFragment.setArguments(bundle);
        return editPhotoFragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored path is restored only when this instance has none, so a value still held by a
        // retained instance is kept.
        if (savedInstanceState != null && imageFilePath == null) {
            imageFilePath = savedInstanceState.getString("imageFilePath");
        }
        viewModelFactory = new EditProfileFactory(Injection.INSTANCE.provideUserRepository(), Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        setLayoutBinding();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFilePath", imageFilePath);
    }

    private void setLayoutBinding() {
        if (getBinding() != null) {
            getBinding().editProfileImageToolbar.setNavigationIcon(R.drawable.yellow_back_arrow);
            getBinding().editProfileImageToolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
            getBinding().setViewModel(viewModel);

            // On a predefined avatar, its id goes to the view model and its image value goes to
            // the listener right away. The listener must already be set.
            EditPhotoAdapter adapter = new EditPhotoAdapter(avatar -> {
                viewModel.setAvatars(avatar.getId());
                listener.updateProfile(avatar.getAvatar());
                FirebaseEvent.with(requireContext()).changeAvatar(CHANGE_AVATAR_TYPE_PREDEFINED);
            });
            // The gallery and camera buttons become visible once avatar loading reports false.
            // Nothing here hides them again.
            viewModel.getAvatarLoading().observe(getViewLifecycleOwner(), bool -> {
                if (!bool) {
                    getBinding().chooseGallery.setVisibility(View.VISIBLE);
                    getBinding().chooseCamera.setVisibility(View.VISIBLE);
                }
            });

            // The success text is shown as is, and "response not successful" is replaced by the
            // localized problem text. Any other message is shown as is. In each case the screen
            // closes.
            viewModel.getPhotoSetMessage().observe(getViewLifecycleOwner(), message -> {
                if (getString(R.string.avatar_submit_successfully).equals(message)) {
                    showToast(message);
                    getActivity().onBackPressed();
                } else if ("response not successful".equals(message)) {
                    showToast(getString(R.string.avatar_update_problem));
                    getActivity().onBackPressed();
                } else {
                    showToast(message);
                    getActivity().onBackPressed();
                }
            });
            getBinding().avatarRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(getContext(), 4));
            getBinding().avatarRecyclerView.setAdapter(adapter);

            //send request for avatars to api
            viewModel.getAvatars();


            // From API 33 and on 23 to 32, the camera opens only after its permission set is
            // granted; otherwise the request result reopens it. Below 23 the intent has no
            // EXTRA_OUTPUT, so the photo comes back in the result intent's data instead of a file.
            getBinding().chooseCamera.setOnClickListener(view -> {
                //first check permissions
                //then make camera Intent and launch it
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!hasPermissions(getContext(), CAMERA_PERMISSIONS_TIRAMISU)) {
                        requestPermissions(CAMERA_PERMISSIONS_TIRAMISU, PERMISSION_CAMERA);
                    } else {
                        openCameraIntent();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasPermissions(getContext(), CAMERA_PERMISSIONS)) {
                        requestPermissions(CAMERA_PERMISSIONS, PERMISSION_CAMERA);
                    } else {
                        openCameraIntent();
                    }
                } else {
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intentCamera, CAMERA_CODE);
                }
            });


            // Below API 23 the gallery opens without any runtime check.
            getBinding().chooseGallery.setOnClickListener(view -> {
                //first check permissions
                //then make gallery Intent and launch it
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!hasPermissions(getContext(), GALLERY_PERMISSIONS_TIRAMISU)) {
                        requestPermissions(GALLERY_PERMISSIONS_TIRAMISU, PERMISSION_GALLERY);
                    } else {
                        openGalleryIntent();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasPermissions(getContext(), GALLERY_PERMISSIONS)) {
                        requestPermissions(GALLERY_PERMISSIONS, PERMISSION_GALLERY);
                    } else {
                        openGalleryIntent();
                    }
                } else {
                    openGalleryIntent();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_GALLERY:
                //just open Gallery Intent
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryIntent();
                } else {
                    Logger.appLog("chooseDialog: gallery permission onRequestPermissionsResult: Permission Denied");
                }
                break;

            case PERMISSION_CAMERA:
                //just open camera intent
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraIntent();
                } else {
                    Logger.appLog("chooseDialog: camera permission onRequestPermissionsResult: Permission Denied");
                }

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        Uri imageUri = null;

        // Camera and gallery results are sent into cropImage. The cropper started there reports
        // back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        switch (requestCode) {
            case CAMERA_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // On API 23 and up the camera writes to the file made in createImageFile, so
                    // imageFilePath must still be set here; it is saved in the instance state,
                    // and new File(null) would throw.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //for android 6 and higher
                        //when getting the image, it is needed to set the exact directory we want to store
                        //the image in. so we set the directory as file pass it and use Uri.fromFile(file)
                        Logger.appLog("chooseDialog: image file path onActivityResult: " + imageFilePath);
                        File file = new File(imageFilePath);
                        imageUri = Uri.fromFile(file);
                        cropImage(imageUri);
                    } else {
                        //for android 5 and less
                        // cropImage(dataIntent.getData()) is enough
                        Uri uri = dataIntent.getData();
                        cropImage(uri);
                    }
                    // The event is logged once cropping starts, before any crop result.
                    FirebaseEvent.with(requireContext()).changeAvatar(CHANGE_AVATAR_TYPE_CAMERA);
                }
                break;

            case GALLERY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = dataIntent.getData();
                    cropImage(uri);
                    FirebaseEvent.with(requireContext()).changeAvatar(CHANGE_AVATAR_TYPE_GALLERY);
                }
                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The cropper's result is read before the result code is checked. It is used only
                // on success or on the cropper's error code, so other codes such as a cancel fall
                // through silently.
                CropImage.ActivityResult result = CropImage.getActivityResult(dataIntent);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Logger.appLog("result ok: " + resultUri);
                    // Upload and profile update both use the crop's local file path.
                    sendProfileImageToServer(resultUri.getPath());
                    // The profile is updated with the local path even when the upload is refused
                    // for size. The listener is not restored after process death, so it may be null.
                    if (listener != null) listener.updateProfile(resultUri.getPath());
                }
                //error
                else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    String error = result.getError().getMessage();
                    Logger.appLog("chooseDialog: Error message onActivityResult: " + error);
                }
                break;


            default:
                break;

        }

    }

    /**
     * check if user can upload less than a specific image size
     *
     * @param profileImagePath address of file in the device
     */
    private void sendProfileImageToServer(String profileImagePath) {
        // Uri.getPath() can return null. In that case nothing is checked or sent.
        if (profileImagePath == null) {
            return;
        }
        //check profile file size
        //and display error or send profile image to server
        File file = new File(profileImagePath);
        // The size is rounded down to whole KB. For example, 1,049,599 bytes gives 1024 KB and is
        // sent, while 1,049,600 bytes gives 1025 KB and is refused. A missing file reports length
        // 0 and is sent.
        long fileSize = file.length() / 1024;
        if (fileSize > 1024) {
            //File size is bigger than 1Mb(1024Kb)
            showToast(getString(R.string.avatar_is_big));
        } else {
            viewModel.sendPhoto(file);
        }

    }


    private void openGalleryIntent() {
        Intent intentGallery = new Intent();
        intentGallery.setType("image/*");
        intentGallery.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intentGallery, "Select Picture"), GALLERY_CODE);
    }

    private void openCameraIntent() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //when using camera Intent
        //first create a file to store the output and then use Uri
        //uri is the reference of the place we want to store the image
        if (takePicture.resolveActivity(getActivity().getPackageManager()) == null) {
            return;
        }
        // If the file cannot be created, the stack trace is printed and the camera is not
        // launched.
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (photoFile != null) {
            // The authority must match the FileProvider declared for this package. The content URI
            // lets the camera app write into this app's file.
            Uri imageURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", photoFile);
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);
            startActivityForResult(takePicture, CAMERA_CODE);
        }
    }


    private File createImageFile() throws IOException {
        // File.createTempFile adds a unique part to the prefix, so two photos in the same second
        // still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Setting the path here, before the camera starts, is what lets onActivityResult find the
        // photo.
        imageFilePath = image.getAbsolutePath();

        return image;
    }


    private void cropImage(Uri imageUri) {
        Logger.appLog("chooseDialog: cropping... cropImage: in cropImage" + imageUri + " " + getContext());
        // The 1024 by 1024 request bounds pixel size, not file size, so the KB limit in
        // sendProfileImageToServer can still refuse the result. Starting with this fragment sends
        // the crop result to this fragment's onActivityResult.
        CropImage.activity(imageUri)
                .setRequestedSize(1024, 1024, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                .setFixAspectRatio(true)
                .start(getContext(), this);
    }


    /**
     * Returns true for a null context, a null array or an empty array. Otherwise it returns false
     * at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Must be set before a predefined avatar is chosen, since that call has no null check; a
     * finished crop skips a missing listener.
     */
    public void setListener(EditProfileListener listener) {
        this.listener = listener;
    }
}
