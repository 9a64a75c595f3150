@file:JvmName("DeepLinkActivityKt")

package com.codetroopers.festrooperAndroid.ui.activity

import com.codetroopers.festrooperAndroid.db.entities.Program
import com.codetroopers.festrooperAndroid.ui.components.filter.Filterable

// Reads the program's id through its Filterable<String> view
@Suppress("UNCHECKED_CAST")
internal val Program.id: String?
    get() = (this as Filterable<String>).id
