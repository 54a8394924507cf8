package com.mivatia.module_home.ui.fragment

import androidx.fragment.app.Fragment

/** Names the home tabs from [fragment]'s strings (the tabs' `TabController` reads it). */
class TabTitleProvider(val fragment: Fragment)
