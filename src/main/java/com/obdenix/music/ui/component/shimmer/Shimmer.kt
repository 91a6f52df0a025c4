/*
 * Loading placeholders for Compose screens: ShimmerHost animates the opacity of its column forever
 * through an infinite transition, and TextPlaceholder gives a fixed-size grey bar to put inside
 * it.
 */
package com.obdenix.music.ui.component.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Lays its placeholders out in a Column whose alpha pulses
@Composable
fun ShimmerHost(content: @Composable ColumnScope.() -> Unit) {
    // Reverse mode runs 0.3 to 1 in 800 ms and back again, so one full pulse lasts 1.6 s.
    val alpha = rememberInfiniteTransition().animateFloat(0.3f, 1f, infiniteRepeatable(tween(800), RepeatMode.Reverse))
    Column(Modifier.alpha(alpha.value), content = content)
}

// A solid rounded bar one line of text high
@Composable
fun TextPlaceholder() {
    // It draws only a background and carries no text, so it adds nothing to the Text semantics.
    Box(Modifier.size(200.dp, 16.dp).background(Color.Gray, RoundedCornerShape(4.dp)))
}
