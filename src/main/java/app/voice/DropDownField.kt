package app.voice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A labelled field showing the selected item. A click opens the list of items below it; choosing
 * one closes the list and reports its index and the item.
 */
@Composable
fun <T> dropDownField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    notSetLabel: String? = null,
    items: List<T>,
    selectedIndex: Int,
    onItemSelected: (index: Int, item: T) -> Unit,
    selectedItemToString: (T) -> String = { it.toString() },
    // menuItem is a ComposableLambda, which Kotlin's cast to a function type rejects: it is called.
    drawItem: @Composable (T, Boolean, Boolean, () -> Unit) -> Unit = { item, selected, itemEnabled, onClick ->
        LargeDropDownMenuComposables.menuItem.invoke(item, selected, itemEnabled, onClick, currentComposer, 0)
    },
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Text(
            items.getOrNull(selectedIndex)?.let(selectedItemToString) ?: notSetLabel ?: "",
            Modifier.fillMaxWidth().clickable(enabled = enabled) { expanded = !expanded }.padding(vertical = 8.dp),
        )
        if (expanded) {
            items.forEachIndexed { index, item ->
                drawItem(item, index == selectedIndex, enabled) {
                    expanded = false
                    onItemSelected(index, item)
                }
            }
        }
    }
}
