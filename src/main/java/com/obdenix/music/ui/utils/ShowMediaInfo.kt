package com.obdenix.music.ui.utils

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shimmers while the description loads (null), then shows it under its heading
@Composable
fun ShowMediaInfo(description: String?) {
    LazyColumn {
        if (description == null) {
            item(content = ComposableSingletonsShowMediaInfo.placeholderItem)
        } else {
            item {
                ComposableSingletonsShowMediaInfo.descriptionHeading()
                Text(description)
            }
        }
    }
}
