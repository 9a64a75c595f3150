package com.codetroopers.festrooperAndroid.db.service

import com.codetroopers.festrooperAndroid.db.entities.Program
import com.codetroopers.festrooperAndroid.db.entities.Scene
import com.codetroopers.festrooperAndroid.ui.components.filter.Filterable

/**
 * The cast throws ClassCastException if the entity does not implement Filterable; the type
 * argument is not checked.
 */
@Suppress("UNCHECKED_CAST")
private val Program.name: String
    get() = (this as Filterable<String>).name

@Suppress("UNCHECKED_CAST")
private val Scene.name: String
    get() = (this as Filterable<String>).name
