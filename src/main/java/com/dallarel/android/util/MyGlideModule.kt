/*
 * Registers an app-level Glide module with no custom configuration.
 */
package com.dallarel.android.util

import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule()
