package app.voice

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Modifier.padding/height, Icon and Text have '-' in their JVM names (Dp and Color are inline
// classes), which javac cannot call: the Java composables of this package call these instead.

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

@Composable
fun icon(imageVector: ImageVector, contentDescription: String) = Icon(imageVector, contentDescription)

@Composable
fun text(text: String) = Text(text)
