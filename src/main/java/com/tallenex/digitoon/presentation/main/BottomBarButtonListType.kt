/*
 * Gson type token that keeps the element type when parsing a BottomBarButton list.
 */
package com.tallenex.digitoon.presentation.main

import com.google.gson.reflect.TypeToken
import com.tallenex.digitoon.data.model.BottomBarButton

class BottomBarButtonListType: TypeToken<List<BottomBarButton>>()
