package com.tallenex.digitoon.app

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide's annotation processor needs this AppGlideModule subclass to generate GlideApp.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
