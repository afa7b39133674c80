/*
 * Lets an implementer hold a settable, nullable MainNavigatorController reference.
 */
package com.tallenex.digitoon.presentation.base

import com.tallenex.digitoon.presentation.main.MainNavigatorController

interface WithMainNavigation {
    var mainNavigator: MainNavigatorController?
}
