/*
 * Holds composable lambdas for the media-info screen: a heading showing the description string,
 * and a loading placeholder row that a lazy-list item wraps in a ShimmerHost. Keeping them as
 * properties of one object means the same lambda instances are reused wherever they are passed.
 */
package com.obdenix.music.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdenix.music.R
import com.obdenix.music.ui.component.shimmer.ShimmerHost
import com.obdenix.music.ui.component.shimmer.TextPlaceholder

internal object ComposableSingletonsShowMediaInfo {
    /**
     * Has no receiver, so it fits any plain composable content slot.
     */
    internal val descriptionHeading: @Composable () -> Unit = {
        Text(stringResource(R.string.description))
    }

    // Shimmer placeholder row shown while the media info is loading
    internal val placeholderRow: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextPlaceholder()
        }
    }

    /**
     * The ColumnScope receiver of placeholderRow matches the ShimmerHost content parameter it is
     * passed to here.
     */
    internal val placeholderItem: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(content = placeholderRow)
    }
}
