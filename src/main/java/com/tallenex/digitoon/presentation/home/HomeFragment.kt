package com.tallenex.digitoon.presentation.home

/**
 * File-private log tag for this file.
 */
private const val TAG = "HomeFragment"
