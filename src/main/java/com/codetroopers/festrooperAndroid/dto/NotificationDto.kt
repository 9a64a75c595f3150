/*
 * Holds one notification's id, timestamp, title, body and an optional topic id.
 */
package com.codetroopers.festrooperAndroid.dto

import java.util.Date

data class NotificationDto(val id: String, val date: Date, val title: String, val content : String, val topicId  : String?)
